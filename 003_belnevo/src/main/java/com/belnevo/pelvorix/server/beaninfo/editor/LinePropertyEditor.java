/*
 * Property editor that renders a Line value as Java source text: a no-argument constructor call,
 * or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Line;

public class LinePropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((Line) getValue());
	}

	public static final String buildInitializationString(Line value) {
		// A non-null value always yields "new com.belnevo.pelvorix.server.Line()".
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.Line(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
