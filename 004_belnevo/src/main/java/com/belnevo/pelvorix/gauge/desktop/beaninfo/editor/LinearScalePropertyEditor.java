/*
 * Generates the Java source for a LinearScale property by serializing the value and wrapping the
 * result in a cast around Serializer.loadObject; null yields the text null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.LinearScale;

public class LinearScalePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        // A non-null value of any other type makes this cast throw ClassCastException.
        return toInitializationString((LinearScale) getValue());
    }

    public static final String toInitializationString(LinearScale value)
    {
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.LinearScale)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }
}
