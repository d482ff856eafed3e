/*
 * Converts a ComplexDataCondition property value into Java source that initializes it, through a
 * static builder that other callers can also use.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.ComplexDataCondition;

public class ComplexDataConditionPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((ComplexDataCondition) getValue());
	}

	public static final String buildInitCode(ComplexDataCondition obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		// The class name is fully qualified, so the emitted expression needs no import in the
		// generated code.
		builder.append("new com.belnevo.pelvorix.server.ComplexDataCondition(");

		builder.append(")");
		return builder.toString();
	}
}
