/*
 * Property editor that renders a LinearizableAxisScale value as Java source text: a no-argument
 * constructor call, or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.LinearizableAxisScale;

public class LinearizableAxisScalePropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((LinearizableAxisScale) getValue());
	}

	public static final String buildInitializationString(LinearizableAxisScale value) {
		// Any non-null value yields "new com.belnevo.pelvorix.server.LinearizableAxisScale()",
		// with none of its state.
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.LinearizableAxisScale(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
