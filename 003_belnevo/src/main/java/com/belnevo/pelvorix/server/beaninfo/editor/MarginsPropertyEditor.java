/*
 * Property editor that renders a Margins value as Java source text: a no-argument constructor
 * call, or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Margins;

public class MarginsPropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((Margins) getValue());
	}

	public static final String buildInitializationString(Margins value) {
		// Only nullness is checked, and the margin values themselves do not appear in the output.
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.Margins(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
