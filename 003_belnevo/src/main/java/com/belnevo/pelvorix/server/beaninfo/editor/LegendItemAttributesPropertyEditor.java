/*
 * Property editor that renders a LegendItemAttributes value as Java source text: a no-argument
 * constructor call, or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.LegendItemAttributes;

public class LegendItemAttributesPropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((LegendItemAttributes) getValue());
	}

	public static final String buildInitializationString(LegendItemAttributes value) {
		// Any non-null value, whatever its state, yields "new
		// com.belnevo.pelvorix.server.LegendItemAttributes()".
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.LegendItemAttributes(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
