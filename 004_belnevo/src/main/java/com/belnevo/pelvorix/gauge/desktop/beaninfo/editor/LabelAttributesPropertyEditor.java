/*
 * Builds the Java initialization text for a LabelAttributes property by serializing the value and
 * wrapping it in a cast plus a Serializer.loadObject call; null becomes the text null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.LabelAttributes;

public class LabelAttributesPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        return toInitializationString((LabelAttributes) getValue());
    }

    public static final String toInitializationString(LabelAttributes value)
    {
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.LabelAttributes)com.belnevo.Serializer.loadObject(");
        // The saved form becomes the only argument of loadObject.
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }
}
