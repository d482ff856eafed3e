package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Pie;

public class PiePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Pie values = (Pie)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Pie gives "new
     * com.belnevo.pelvorix.server.galleries.Pie()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Pie values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Pie(");
        buffer.append(")");
        return buffer.toString();
    }
}
