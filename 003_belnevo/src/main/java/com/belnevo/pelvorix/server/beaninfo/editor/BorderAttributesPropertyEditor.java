/*
 * Converts a BorderAttributes property value into Java source text that initializes it, through
 * the static buildInitCode helper.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.BorderAttributes;

public class BorderAttributesPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((BorderAttributes) getValue());
	}

	/**
	 * buildInitCode is public and static, so it can be called with any BorderAttributes without
	 * creating an editor instance.
	 */
	public static final String buildInitCode(BorderAttributes obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.BorderAttributes(");

		builder.append(")");
		return builder.toString();
	}
}
