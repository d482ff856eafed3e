package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Pyramid;

public class PyramidPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Pyramid values = (Pyramid)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Pyramid gives "new
     * com.belnevo.pelvorix.server.galleries.Pyramid()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Pyramid values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Pyramid(");
        buffer.append(")");
        return buffer.toString();
    }
}
