/*
 * Builds the Java initialization string for a ConditionalAttributes property value, giving either
 * the text null or a no-argument constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.ConditionalAttributes;

public class ConditionalAttributesPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((ConditionalAttributes) getValue());
	}

	public static final String buildInitCode(ConditionalAttributes obj) {

		// This check comes before the builder is used, so a null value never produces constructor
		// text.
		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.ConditionalAttributes(");

		builder.append(")");
		return builder.toString();
	}
}
