/*
 * Edits a CellAttributesCollection property: it makes a default CellAttributes for each added item
 * and turns the collection into Java source that rebuilds it element by element.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.CellAttributes;
import com.belnevo.pelvorix.server.CellAttributesCollection;

import java.io.Serializable;

public class CellAttributesCollectionPropertyEditor extends com.belnevo.beans.editors.CollectionEditorSupport {

	@Override
	protected Object getNewCollectionItem() {
		// Each new entry starts from the no-argument CellAttributes constructor.
		return new CellAttributes();
	}

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((CellAttributesCollection) getValue());
	}

	public static final String buildInitCode(CellAttributesCollection obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.CellAttributesCollection(");

		// Each element is passed to Serializer.saveObject and wrapped in a cast loadObject call,
		// with a comma and newline written only between elements. An empty collection yields new
		// com.belnevo.pelvorix.server.CellAttributesCollection(), and an element that is not
		// Serializable makes the cast throw.
		for (java.util.Iterator i = obj.iterator(); i.hasNext();) {
			builder.append("(com.belnevo.pelvorix.server.CellAttributes)com.belnevo.Serializer.loadObject(" + com.belnevo.Serializer.saveObject((Serializable) i.next()) + ")");
			if (i.hasNext()) {
				builder.append(",\n");
			}
		}
		builder.append(")");
		return builder.toString();
	}
}
