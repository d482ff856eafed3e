package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Bar;

public class BarPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Bar values = (Bar)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Bar gives "new
     * com.belnevo.pelvorix.server.galleries.Bar()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Bar values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Bar(");
        buffer.append(")");
        return buffer.toString();
    }
}
