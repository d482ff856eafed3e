/*
 * Property editor that renders a LogarithmicAxisScale value as Java source text: a no-argument
 * constructor call, or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.LogarithmicAxisScale;

public class LogarithmicAxisScalePropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((LogarithmicAxisScale) getValue());
	}

	public static final String buildInitializationString(LogarithmicAxisScale value) {
		// Any non-null value yields "new com.belnevo.pelvorix.server.LogarithmicAxisScale()", with
		// none of its state.
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.LogarithmicAxisScale(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
