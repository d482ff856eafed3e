/*
 * Lets a property sheet edit a BaseColorable and emit Java source that rebuilds it. The editor's
 * current value goes to the static toInitializationString, which puts Serializer's saved form
 * inside a cast and a loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseColorable;

public class BaseColorablePropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        // If the current value is not a BaseColorable, this cast throws ClassCastException.
        return BaseColorablePropertyEditor.toInitializationString((BaseColorable)this.getValue());
    }

    public static final String toInitializationString(BaseColorable value) {
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.BaseColorable)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
