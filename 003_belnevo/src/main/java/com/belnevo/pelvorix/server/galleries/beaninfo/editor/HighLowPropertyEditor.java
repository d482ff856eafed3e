package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.HighLow;

public class HighLowPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        HighLow values = (HighLow)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other HighLow gives "new
     * com.belnevo.pelvorix.server.galleries.HighLow()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(HighLow values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.HighLow(");
        buffer.append(")");
        return buffer.toString();
    }
}
