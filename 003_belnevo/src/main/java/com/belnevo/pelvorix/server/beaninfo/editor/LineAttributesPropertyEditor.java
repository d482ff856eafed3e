/*
 * Property editor that renders a LineAttributes value as Java source text: a no-argument
 * constructor call, or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.LineAttributes;

public class LineAttributesPropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((LineAttributes) getValue());
	}

	public static final String buildInitializationString(LineAttributes value) {
		// Only nullness is checked, and none of the object's fields appear in the generated text.
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.LineAttributes(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
