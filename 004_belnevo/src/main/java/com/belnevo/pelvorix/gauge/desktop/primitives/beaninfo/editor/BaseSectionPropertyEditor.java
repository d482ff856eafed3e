/*
 * A property-sheet editor for BaseSection. getJavaInitializationString hands the cast value to
 * toInitializationString, whose result is a cast followed by Serializer.loadObject of the saved
 * form.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;

public class BaseSectionPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        // A value that is not a BaseSection throws ClassCastException here.
        return BaseSectionPropertyEditor.toInitializationString((BaseSection)this.getValue());
    }

    public static final String toInitializationString(BaseSection value) {
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.BaseSection)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
