/*
 * Produces Java initialization source for an AxisSection property value, working from the editor's
 * current value.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.AxisSection;

public class AxisSectionPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((AxisSection) getValue());
	}

	public static final String buildInitCode(AxisSection obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		// Nothing is appended between the parentheses, so every non-null value gives new
		// com.belnevo.pelvorix.server.AxisSection().
		builder.append("new com.belnevo.pelvorix.server.AxisSection(");

		builder.append(")");
		return builder.toString();
	}
}
