/*
 * A property-sheet editor for BaseViewable. It produces Java source that recreates the held value
 * by casting the result of Serializer.loadObject applied to its saved form.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable;

public class BaseViewablePropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        return BaseViewablePropertyEditor.toInitializationString((BaseViewable)this.getValue());
    }

    public static final String toInitializationString(BaseViewable value) {
        // Null short-circuits to the text null before Serializer is called.
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.BaseViewable)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
