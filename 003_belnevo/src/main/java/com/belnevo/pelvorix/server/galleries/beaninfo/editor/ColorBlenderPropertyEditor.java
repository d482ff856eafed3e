package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.ColorBlender;

public class ColorBlenderPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        ColorBlender values = (ColorBlender)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other ColorBlender gives "new
     * com.belnevo.pelvorix.server.galleries.ColorBlender()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(ColorBlender values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.ColorBlender(");
        buffer.append(")");
        return buffer.toString();
    }
}
