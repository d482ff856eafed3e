package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Radar;

public class RadarPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Radar values = (Radar)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Radar gives "new
     * com.belnevo.pelvorix.server.galleries.Radar()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Radar values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Radar(");
        buffer.append(")");
        return buffer.toString();
    }
}
