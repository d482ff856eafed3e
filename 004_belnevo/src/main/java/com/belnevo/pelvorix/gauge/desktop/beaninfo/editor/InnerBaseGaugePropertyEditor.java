/*
 * Converts the edited InnerBaseGauge into Java source text: the current value is cast and handed
 * to the static builder, which writes an InnerBaseGauge cast followed by Serializer.loadObject
 * with the Serializer.saveObject output inside.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.InnerBaseGauge;

public class InnerBaseGaugePropertyEditor extends PropertySheetEditor {

	public InnerBaseGaugePropertyEditor() {
	}

	public String getJavaInitializationString() {
		return InnerBaseGaugePropertyEditor.toInitializationString((InnerBaseGauge) getValue());
	}

	public static final String toInitializationString(InnerBaseGauge value) {
		// Null gives the text null, so no serialization happens for an empty property.
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.InnerBaseGauge").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
