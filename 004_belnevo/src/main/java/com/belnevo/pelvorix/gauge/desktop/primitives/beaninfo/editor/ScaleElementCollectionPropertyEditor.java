/*
 * A list editor for ScaleElementCollection on ListEditorSupport. Code generation casts the held
 * collection and hands it to toInitializationString, which saves it with Serializer and emits a
 * cast around loadObject of that saved form.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ScaleElementCollection;

public class ScaleElementCollectionPropertyEditor extends ListEditorSupport {
    protected Object getNewCollectionItem() {
        throw new IllegalStateException("Incomplete implementation of ScaleElementCollectionPropertyEditor.");
    }

    public String getJavaInitializationString() {
        // A value of another type makes this cast throw ClassCastException.
        return ScaleElementCollectionPropertyEditor.toInitializationString((ScaleElementCollection)this.getValue());
    }

    public static final String toInitializationString(ScaleElementCollection value) {
        // Null yields the text null rather than a loadObject call.
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.ScaleElementCollection)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
