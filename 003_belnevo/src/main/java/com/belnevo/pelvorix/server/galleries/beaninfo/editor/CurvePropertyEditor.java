package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Curve;

public class CurvePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Curve values = (Curve)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Curve gives "new
     * com.belnevo.pelvorix.server.galleries.Curve()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Curve values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Curve(");
        buffer.append(")");
        return buffer.toString();
    }
}
