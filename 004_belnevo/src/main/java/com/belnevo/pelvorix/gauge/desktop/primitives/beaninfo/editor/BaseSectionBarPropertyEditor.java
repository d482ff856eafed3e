/*
 * Edits a BaseSectionBar in a property sheet and produces source that rebuilds it. The held value
 * is cast and given to toInitializationString, which wraps Serializer's saved form in a typed
 * loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSectionBar;

public class BaseSectionBarPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        return BaseSectionBarPropertyEditor.toInitializationString((BaseSectionBar)this.getValue());
    }

    public static final String toInitializationString(BaseSectionBar value) {
        if (value == null) {
            // No value gives the text null.
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.BaseSectionBar)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
