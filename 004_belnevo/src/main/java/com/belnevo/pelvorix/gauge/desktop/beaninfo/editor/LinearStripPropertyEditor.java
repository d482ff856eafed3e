/*
 * Produces Java source that restores a LinearStrip property: the value's Serializer output becomes
 * the argument of Serializer.loadObject, cast back to LinearStrip, and null maps to the text null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.LinearStrip;

public class LinearStripPropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        // The cast throws ClassCastException for a non-null value of another type.
        return toInitializationString((LinearStrip) getValue());
    }

    public static final String toInitializationString(LinearStrip value)
    {
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.LinearStrip)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }
}
