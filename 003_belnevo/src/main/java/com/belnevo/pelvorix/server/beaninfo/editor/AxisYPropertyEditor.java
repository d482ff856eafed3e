/*
 * Generates Java initialization source for an AxisY property value from the editor's current
 * value.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.AxisY;

public class AxisYPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((AxisY) getValue());
	}

	public static final String buildInitCode(AxisY obj) {

		// Null maps to the text null; any other value maps to new
		// com.belnevo.pelvorix.server.AxisY().
		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.AxisY(");

		builder.append(")");
		return builder.toString();
	}
}
