/*
 * Property editor that turns an IncrementNumericEffect value into Java source text: either a
 * no-argument constructor call or the literal null.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.IncrementNumericEffect;

public class IncrementNumericEffectPropertyEditor extends PropertySheetEditor {

	public String getJavaInitializationString() {
		// The cast throws ClassCastException if the editor holds a value of another type.
		return buildInitializationString((IncrementNumericEffect) getValue());
	}

	public static final String buildInitializationString(IncrementNumericEffect value) {
		// Only nullness matters here: any non-null value yields "new
		// com.belnevo.pelvorix.server.IncrementNumericEffect()", and none of its state reaches the
		// text.
		if (value == null) {
			return "null";
		}
		StringBuilder javaInitStr = new StringBuilder();
		javaInitStr.append("new com.belnevo.pelvorix.server.IncrementNumericEffect(");
		javaInitStr.append(")");
		return javaInitStr.toString();
	}

}
