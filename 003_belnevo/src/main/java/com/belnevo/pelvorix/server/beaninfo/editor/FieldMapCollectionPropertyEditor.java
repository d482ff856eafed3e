/*
 * Produces Java source for a FieldMapCollection property and supplies new FieldMap items for the
 * collection editor. toJavaString turns each element into serialized text wrapped in a cast
 * FieldMap loadObject call. These calls become the constructor arguments, in iteration order.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.FieldMap;
import com.belnevo.pelvorix.server.FieldMapCollection;

import java.io.Serializable;
import java.util.Iterator;

public class FieldMapCollectionPropertyEditor extends CollectionEditorSupport {
    protected Object getNewCollectionItem() {
        // Each item added through the editor starts as a FieldMap built with its no-argument
        // constructor.
        return new FieldMap();
    }

    public String getJavaInitializationString() {
        return FieldMapCollectionPropertyEditor.toJavaString((FieldMapCollection)super.getValue());
    }
    public static final String toJavaString(FieldMapCollection fieldMapCollection) {
        if (fieldMapCollection == null) {
            return "null";
        }

        // A null collection gives null. An empty one gives a constructor call with no arguments,
        // and three maps give three loadObject expressions separated by ",\n".
        final StringBuilder builder = new StringBuilder();
        builder.append("new com.belnevo.pelvorix.server.FieldMapCollection(");
        Object next;
        for (Iterator fieldMapCollectionIterator = fieldMapCollection.iterator(); fieldMapCollectionIterator.hasNext(); ) {
            next = fieldMapCollectionIterator.next();
            // An element that is not Serializable makes this cast throw ClassCastException before
            // anything is written for it. The saveObject text is inserted unchanged.
            builder.append("(com.belnevo.pelvorix.server.FieldMap)com.belnevo.Serializer.loadObject(" + Serializer.saveObject((Serializable) next) + ")");
            if (fieldMapCollectionIterator.hasNext()) {
                builder.append(",\n");
            }
        }
        builder.append(")");
        return builder.toString();
    }
}
