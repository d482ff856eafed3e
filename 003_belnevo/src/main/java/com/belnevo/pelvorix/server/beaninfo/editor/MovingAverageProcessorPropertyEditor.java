/*
 * Property editor that renders a MovingAverageProcessor value as Java source text: a no-argument
 * constructor call, or null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.MovingAverageProcessor;

public class MovingAverageProcessorPropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		return buildInitializationString((MovingAverageProcessor) getValue());
	}

	public static final String buildInitializationString(MovingAverageProcessor value) {
		// Any non-null value yields "new com.belnevo.pelvorix.server.MovingAverageProcessor()",
		// with none of its settings.
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.MovingAverageProcessor(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
