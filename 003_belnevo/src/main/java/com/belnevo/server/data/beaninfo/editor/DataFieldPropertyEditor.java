/*
 * Produces Java source text that recreates the DataField value edited in a property sheet, as a
 * no-argument constructor call.
 */
package com.belnevo.server.data.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.server.data.DataField;

public class DataFieldPropertyEditor extends PropertySheetEditor {
	public String getJavaInitializationString() {
		return createInitializationString((DataField) getValue());
	}
	public static final String createInitializationString(DataField field) {
		if (field == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		// Fully qualified, so generated code needs no import.
		builder.append("new com.belnevo.server.data.DataField(");
		builder.append(")");
		return(builder.toString());
	}
}
