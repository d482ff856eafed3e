package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Scatter;

public class ScatterPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Scatter values = (Scatter)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Scatter gives "new
     * com.belnevo.pelvorix.server.galleries.Scatter()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Scatter values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Scatter(");
        buffer.append(")");
        return buffer.toString();
    }
}
