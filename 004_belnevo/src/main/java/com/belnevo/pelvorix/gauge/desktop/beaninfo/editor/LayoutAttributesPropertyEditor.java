/*
 * Converts a LayoutAttributes property value into Java source: the value is saved with Serializer
 * and embedded in a cast around Serializer.loadObject, so running that source restores it.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.LayoutAttributes;

public class LayoutAttributesPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        return toInitializationString((LayoutAttributes) getValue());
    }

    public static final String toInitializationString(LayoutAttributes value)
    {
        // Null short-circuits to the literal null, so the serializer never sees a null value.
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.LayoutAttributes)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }
}
