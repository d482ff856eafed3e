/*
 * Turns a Marker property value into Java source by wrapping its Serializer output in a cast and a
 * Serializer.loadObject call, and returns the text null for a null value.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Marker;

public class MarkerPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        return toInitializationString((Marker) getValue());
    }

    public static final String toInitializationString(Marker value)
    {
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        // Fully qualified names keep the generated expression free of imports.
        sb.append("(com.belnevo.pelvorix.gauge.desktop.Marker)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }
}
