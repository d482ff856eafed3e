/*
 * Property editor that renders a Pane value as Java source text: a no-argument constructor call,
 * or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Pane;

public class PanePropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((Pane) getValue());
	}

	public static final String buildInitializationString(Pane value) {
		// Any non-null value yields "new com.belnevo.pelvorix.server.Pane()", regardless of its
		// contents.
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.Pane(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
