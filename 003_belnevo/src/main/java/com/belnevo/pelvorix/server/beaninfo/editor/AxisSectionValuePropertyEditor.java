/*
 * Produces Java source text that recreates an AxisSectionValue property value, and returns it from
 * getJavaInitializationString for the editor's current value.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.AxisSectionValue;

public class AxisSectionValuePropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		// The cast throws ClassCastException if the current value is not an AxisSectionValue.
		return buildInitCode((AxisSectionValue) getValue());
	}

	public static final String buildInitCode(AxisSectionValue obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.AxisSectionValue(");

		builder.append(")");
		return builder.toString();
	}
}
