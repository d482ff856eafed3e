/*
 * A property-sheet editor that turns the Annotation it holds into Java source.
 * getJavaInitializationString casts the current value and delegates to the static
 * toInitializationString, which wraps the saved form in a cast and a call to
 * Serializer.loadObject.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Annotation;

public class AnnotationPropertyEditor extends PropertySheetEditor {
    public String getJavaInitializationString() {
        return AnnotationPropertyEditor.toInitializationString((Annotation)this.getValue());
    }

    public static final String toInitializationString(Annotation value) {
        // A missing value becomes the text null, so the generated code assigns null and never
        // calls loadObject.
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.Annotation)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
