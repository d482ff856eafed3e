/*
 * Produces Java initialization text for a Condition property value from the editor's current
 * value.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.Condition;

public class ConditionPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((Condition) getValue());
	}

	public static final String buildInitCode(Condition obj) {

		// Null is emitted as the literal null; every other value yields new
		// com.belnevo.pelvorix.server.Condition().
		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.Condition(");

		builder.append(")");
		return builder.toString();
	}
}
