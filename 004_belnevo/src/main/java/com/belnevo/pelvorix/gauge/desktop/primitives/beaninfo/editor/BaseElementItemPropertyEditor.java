/*
 * A property-sheet editor for BaseElementItem values. Its code generation casts the held value and
 * passes it to toInitializationString, which emits a cast around Serializer.loadObject of the
 * saved form, or null.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElementItem;

public class BaseElementItemPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        return BaseElementItemPropertyEditor.toInitializationString((BaseElementItem)this.getValue());
    }

    /**
     * Public and static, so other code can produce the same source text without an editor
     * instance.
     */
    public static final String toInitializationString(BaseElementItem value) {
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.BaseElementItem)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
