/*
 * Supplies getJavaInitializationString for ChartServer property values by delegating to a static
 * builder that callers can also use directly.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.ChartServer;

public class ChartServerPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((ChartServer) getValue());
	}

	public static final String buildInitCode(ChartServer obj) {

		// Null maps to the text null rather than to a constructor call.
		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.ChartServer(");

		builder.append(")");
		return builder.toString();
	}
}
