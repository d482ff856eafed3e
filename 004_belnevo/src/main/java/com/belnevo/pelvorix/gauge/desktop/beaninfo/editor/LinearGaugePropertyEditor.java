/*
 * Writes Java initialization source for a LinearGauge property. The value is serialized with
 * Serializer and placed inside a cast around Serializer.loadObject, and null gives the text null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.LinearGauge;

public class LinearGaugePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        return toInitializationString((LinearGauge) getValue());
    }

    public static final String toInitializationString(LinearGauge value)
    {
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        // The full class name in the cast lets the generated expression compile without imports.
        sb.append("(com.belnevo.pelvorix.gauge.desktop.LinearGauge)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }

}
