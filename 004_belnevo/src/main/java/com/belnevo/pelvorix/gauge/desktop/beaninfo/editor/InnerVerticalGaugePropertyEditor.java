/*
 * Turns an InnerVerticalGauge value into Java source that rebuilds it. The edited value is saved
 * through Serializer and wrapped in a cast around a Serializer.loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.InnerVerticalGauge;

public class InnerVerticalGaugePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        // A non-null value of another type makes this cast throw ClassCastException.
        return toInitializationString((InnerVerticalGauge) getValue());
    }

    public static final String toInitializationString(InnerVerticalGauge value)
    {
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        // Names are fully qualified so the generated expression compiles without imports.
        sb.append("(com.belnevo.pelvorix.gauge.desktop.InnerVerticalGauge)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }
}
