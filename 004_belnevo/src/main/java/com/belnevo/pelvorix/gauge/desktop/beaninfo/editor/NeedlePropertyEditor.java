/*
 * Builds Java initialization source for a Needle property: null becomes the text null, and any
 * other value is serialized and wrapped in a cast around Serializer.loadObject.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Needle;

public class NeedlePropertyEditor extends PropertySheetEditor
{

    @Override
    public String getJavaInitializationString()
    {
        // A non-null value that is not a Needle makes this cast throw ClassCastException.
        return toInitializationString((Needle) getValue());
    }

    public static final String toInitializationString(Needle value)
    {
        if (value == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.Needle)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }
}
