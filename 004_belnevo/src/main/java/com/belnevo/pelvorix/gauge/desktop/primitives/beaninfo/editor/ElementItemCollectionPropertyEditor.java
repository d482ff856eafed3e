/*
 * A list editor for ElementItemCollection based on ListEditorSupport. Code generation casts the
 * held collection and passes it to toInitializationString. That method serializes the whole
 * collection at once and wraps the saved form in a cast and a loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ElementItemCollection;

public class ElementItemCollectionPropertyEditor extends ListEditorSupport {
    protected Object getNewCollectionItem() {
        throw new IllegalStateException("Incomplete implementation of ElementItemCollectionPropertyEditor.");
    }

    public String getJavaInitializationString() {
        // Throws ClassCastException if the held value is another type.
        return ElementItemCollectionPropertyEditor.toInitializationString((ElementItemCollection)this.getValue());
    }

    public static final String toInitializationString(ElementItemCollection value) {
        // A null collection gives the source text null.
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.ElementItemCollection)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
