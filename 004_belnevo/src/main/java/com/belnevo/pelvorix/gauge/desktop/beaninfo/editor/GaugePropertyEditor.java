/*
 * Emits Java source for a Gauge property value, built as a Gauge cast around Serializer.loadObject
 * whose argument is the text Serializer.saveObject produces from the value;
 * getJavaInitializationString feeds it the editor's current value.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Gauge;

public class GaugePropertyEditor extends PropertySheetEditor {

	public GaugePropertyEditor() {
	}

	public String getJavaInitializationString() {
		return GaugePropertyEditor.toInitializationString((Gauge) getValue());
	}

	public static final String toInitializationString(Gauge value) {
		// Null short-circuits to the text null before any serialization is attempted.
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.Gauge").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
