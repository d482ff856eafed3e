/*
 * A property-sheet editor for BaseElement. getJavaInitializationString takes the value the sheet
 * currently holds, casts it and uses toInitializationString to get source that reloads it through
 * Serializer.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElement;

public class BaseElementPropertyEditor extends PropertySheetEditor {
    /**
     * Throws ClassCastException when the held value is not a BaseElement, and returns "null" when
     * nothing is held.
     */
    public String getJavaInitializationString() {
        return BaseElementPropertyEditor.toInitializationString((BaseElement)this.getValue());
    }

    /**
     * For a saved form S the result is
     * "(com.belnevo.pelvorix.gauge.desktop.primitives.BaseElement)com.belnevo.Serializer.loadObject(S)".
     * Null gives "null".
     */
    public static final String toInitializationString(BaseElement value) {
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.BaseElement)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
