/*
 * A property-sheet editor for Range. Its Java initialization text comes from the static
 * toInitializationString, which serializes the held Range and wraps the result in a typed
 * Serializer.loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;

public class RangePropertyEditor extends PropertySheetEditor {
    /**
     * The sheet's current value is cast to Range, so any other type throws ClassCastException,
     * while null passes through and yields the text null.
     */
    public String getJavaInitializationString() {
        return RangePropertyEditor.toInitializationString((Range)this.getValue());
    }

    /**
     * Java source for restoring a Range. For saved form S it is
     * "(…Range)com.belnevo.Serializer.loadObject(S)", and "null" when absent.
     */
    public static final String toInitializationString(Range value) {
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.Range)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
