/*
 * A list editor for BaseGaugeElementCollection built on ListEditorSupport. Only code generation is
 * shown here: the held collection is cast and passed to toInitializationString. That method saves
 * the whole collection with Serializer and wraps the saved form in a typed loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseGaugeElementCollection;

public class BaseGaugeElementCollectionPropertyEditor extends ListEditorSupport {
    protected Object getNewCollectionItem() {
        throw new IllegalStateException("Incomplete implementation of BaseGaugeElementCollectionPropertyEditor.");
    }

    public String getJavaInitializationString() {
        // A value of another type makes this cast throw ClassCastException.
        return BaseGaugeElementCollectionPropertyEditor.toInitializationString((BaseGaugeElementCollection)this.getValue());
    }

    public static final String toInitializationString(BaseGaugeElementCollection value) {
        // A null collection yields the source text null.
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.primitives.BaseGaugeElementCollection)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");

        return sb.toString();
    }
}
