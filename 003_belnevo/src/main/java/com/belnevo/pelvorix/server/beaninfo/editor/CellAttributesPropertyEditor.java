/*
 * Emits Java initialization source for a CellAttributes property value taken from the editor.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.CellAttributes;

public class CellAttributesPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		return buildInitCode((CellAttributes) getValue());
	}

	public static final String buildInitCode(CellAttributes obj) {

		// A null value returns the text null before any builder is created; any other value gives
		// new com.belnevo.pelvorix.server.CellAttributes().
		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.CellAttributes(");

		builder.append(")");
		return builder.toString();
	}
}
