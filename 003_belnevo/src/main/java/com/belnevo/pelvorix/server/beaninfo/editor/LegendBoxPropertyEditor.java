/*
 * Property editor that renders a LegendBox value as Java source text: a no-argument constructor
 * call, or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.LegendBox;

public class LegendBoxPropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((LegendBox) getValue());
	}

	public static final String buildInitializationString(LegendBox value) {
		// A null value gives the text null; any other value gives "new
		// com.belnevo.pelvorix.server.LegendBox()", whatever its state.
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.LegendBox(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
