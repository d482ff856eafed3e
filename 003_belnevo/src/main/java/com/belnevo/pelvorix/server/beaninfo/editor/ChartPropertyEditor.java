/*
 * Builds Java initialization text for a Chart property value, either null or new
 * com.belnevo.pelvorix.server.Chart().
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.Chart;

public class ChartPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((Chart) getValue());
	}

	public static final String buildInitCode(Chart obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		// The fully qualified name lets the generated code compile without an import.
		builder.append("new com.belnevo.pelvorix.server.Chart(");

		builder.append(")");
		return builder.toString();
	}
}
