/*
 * Generates Java initialization text for a CompactFormulas property value: null stays null, and
 * any other value becomes new com.belnevo.pelvorix.server.CompactFormulas().
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.CompactFormulas;

public class CompactFormulasPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		// A value that is not a CompactFormulas makes this cast throw ClassCastException.
		return buildInitCode((CompactFormulas) getValue());
	}

	public static final String buildInitCode(CompactFormulas obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.CompactFormulas(");

		builder.append(")");
		return builder.toString();
	}
}
