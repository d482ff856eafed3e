package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Surface;

public class SurfacePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Surface values = (Surface)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Surface gives "new
     * com.belnevo.pelvorix.server.galleries.Surface()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Surface values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Surface(");
        buffer.append(")");
        return buffer.toString();
    }
}
