/*
 * Property editor for a LegendItemAttributesCollection. It supplies new default items to
 * CollectionEditorSupport and renders the whole collection as Java source. That source is a
 * collection constructor call whose arguments rebuild each element from text made by
 * com.belnevo.Serializer.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.LegendItemAttributes;
import com.belnevo.pelvorix.server.LegendItemAttributesCollection;

import java.io.Serializable;
import java.util.Iterator;

public class LegendItemAttributesCollectionPropertyEditor extends CollectionEditorSupport {

	/**
	 * Each call returns a fresh LegendItemAttributes built by its no-argument constructor.
	 */
	protected Object getNewCollectionItem() {
		return new LegendItemAttributes();
	}

	public String getJavaInitializationString() {
		return buildInitializationString((LegendItemAttributesCollection) getValue());
	}

	/**
	 * A null value gives the text null, and an empty collection gives the constructor call with no
	 * arguments.
	 */
	public static final String buildInitializationString(LegendItemAttributesCollection value) {
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.LegendItemAttributesCollection(");
		Iterator legendItemAttributesCollectionIter = value.iterator();
		while (legendItemAttributesCollectionIter.hasNext()) {
			// Each element is cast to Serializable, which throws ClassCastException if it is not.
			// It is then saved with Serializer.saveObject, and that text is pasted as-is into a
			// loadObject call cast back to LegendItemAttributes.
			javaInitStr.append("("
					+ "com.belnevo.pelvorix.server.LegendItemAttributes"
					+ ")"
					+ "com.belnevo.Serializer.loadObject("
					+ Serializer.saveObject((Serializable) legendItemAttributesCollectionIter.next()) + ")");
			// With items X and Y the output is "new ...Collection(X,\nY)": the separator goes only
			// between items, never after the last.
			if (legendItemAttributesCollectionIter.hasNext()) {
				javaInitStr.append(",\n");
			}
		}
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
