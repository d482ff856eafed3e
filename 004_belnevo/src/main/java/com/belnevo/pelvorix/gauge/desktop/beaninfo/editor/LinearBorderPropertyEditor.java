/*
 * Emits Java source that recreates a LinearBorder value by wrapping its Serializer output in a
 * cast and a Serializer.loadObject call; a null value becomes the text null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.LinearBorder;

public class LinearBorderPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        // Any non-null value that is not a LinearBorder makes this cast throw ClassCastException.
        return toInitializationString((LinearBorder) getValue());
    }

    public static final String toInitializationString(LinearBorder value)
    {
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.LinearBorder)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }
}
