/*
 * Produces Java source text that rebuilds the edited GaugeFont: getJavaInitializationString casts
 * the editor's current value and passes it to the static builder, which wraps the
 * Serializer.saveObject output in a GaugeFont cast and a Serializer.loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.GaugeFont;

public class GaugeFontPropertyEditor extends PropertySheetEditor {

	public GaugeFontPropertyEditor() {
	}

	public String getJavaInitializationString() {
		return GaugeFontPropertyEditor.toInitializationString((GaugeFont) getValue());
	}

	public static final String toInitializationString(GaugeFont value) {
		// A null value yields the text null, so the emitted code simply assigns null.
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.GaugeFont").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
