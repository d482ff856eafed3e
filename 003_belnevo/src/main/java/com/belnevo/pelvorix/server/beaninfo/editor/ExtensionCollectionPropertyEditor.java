/*
 * Produces Java source for an ExtensionCollection property by turning each element into its
 * serialized text and wrapping that in a call that loads it back. getJavaInitializationString
 * casts the editor's current value and passes it to toJavaString. The generated constructor
 * receives one loadObject expression per element, in the collection's iteration order.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.ExtensionCollection;

import java.io.Serializable;
import java.util.Iterator;

public class ExtensionCollectionPropertyEditor extends CollectionEditorSupport {
    protected Object getNewCollectionItem() {
        throw new IllegalStateException("Incomplete implementation of ExtensionCollectionPropertyEditor.");
    }

    public String getJavaInitializationString() {
        return ExtensionCollectionPropertyEditor.toJavaString((ExtensionCollection)super.getValue());
    }
    public static final String toJavaString(ExtensionCollection extensionCollection) {
        if (extensionCollection == null) {
            return "null";
        }

        // An empty collection gives "new com.belnevo.pelvorix.server.ExtensionCollection()"; two
        // elements A and B give the constructor with "(IExtension)...loadObject(A)" and
        // "(IExtension)...loadObject(B)" as arguments, joined by a comma and newline.
        final StringBuilder builder = new StringBuilder();
        builder.append("new com.belnevo.pelvorix.server.ExtensionCollection(");
        Object next;
        for (Iterator extensionsIterator = extensionCollection.iterator(); extensionsIterator.hasNext(); ) {
            next = extensionsIterator.next();
            // The Serializable cast throws ClassCastException for any element that does not
            // implement it. The saveObject result is spliced into the text as-is, and the
            // IExtension cast in the output applies when the generated code runs.
            builder.append("(com.belnevo.pelvorix.server.IExtension)com.belnevo.Serializer.loadObject(" + Serializer.saveObject((Serializable) next) + ")");
            // Checking hasNext after appending puts separators only between elements, never after
            // the last.
            if (extensionsIterator.hasNext()) {
                builder.append(",\n");
            }
        }
        builder.append(")");
        return builder.toString();
    }
}
