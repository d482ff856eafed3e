/*
 * A property-sheet editor for StyleUtils. It emits Java source that casts Serializer.loadObject of
 * the held value's saved form, or the text null when the value is null.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.StyleUtils;

public class StyleUtilsPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        // Casts the current value, so any other type throws ClassCastException.
        return StyleUtilsPropertyEditor.toInitializationString((StyleUtils)this.getValue());
    }

    public static final String toInitializationString(StyleUtils value) {
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.StyleUtils)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
