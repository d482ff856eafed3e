package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Bubble;

public class BubblePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Bubble values = (Bubble)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Bubble gives "new
     * com.belnevo.pelvorix.server.galleries.Bubble()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Bubble values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Bubble(");
        buffer.append(")");
        return buffer.toString();
    }
}
