/*
 * Builds Java initialization text for AxisX property values: the literal null for null, and
 * otherwise a call to the no-argument AxisX constructor.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.AxisX;

public class AxisXPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((AxisX) getValue());
	}

	public static final String buildInitCode(AxisX obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.AxisX(");

		builder.append(")");
		return builder.toString();
	}
}
