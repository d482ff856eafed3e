package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.galleries.Pareto;

public class ParetoPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        Pareto values = (Pareto)getValue();
        return toInitializationString(values);
    }

    /**
     * Returns the text "null" for a null value. Any other Pareto gives "new
     * com.belnevo.pelvorix.server.galleries.Pareto()", a fully qualified no-argument call.
     */
    public final static String toInitializationString(Pareto values)
    {
        if (values == null)
            return "null";
        StringBuilder buffer = new StringBuilder();
        buffer.append("new com.belnevo.pelvorix.server.galleries.Pareto(");
        buffer.append(")");
        return buffer.toString();
    }
}
