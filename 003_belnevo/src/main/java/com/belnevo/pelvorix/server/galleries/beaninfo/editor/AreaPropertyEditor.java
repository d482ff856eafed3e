package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Area;

public class AreaPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Area values = (Area)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Area gives "new
     * com.belnevo.pelvorix.server.galleries.Area()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Area values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Area(");
        buffer.append(")");
        return buffer.toString();
    }
}
