package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Line;

public class LinePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Line values = (Line)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Line gives "new
     * com.belnevo.pelvorix.server.galleries.Line()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Line values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Line(");
        buffer.append(")");
        return buffer.toString();
    }
}
