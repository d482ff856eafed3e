/*
 * Emits Java source for the edited InnerHorizontalGauge: getJavaInitializationString casts the
 * current value, and the static builder wraps the Serializer.saveObject output in an
 * InnerHorizontalGauge cast and a Serializer.loadObject call.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.InnerHorizontalGauge;

public class InnerHorizontalGaugePropertyEditor extends PropertySheetEditor {

	public InnerHorizontalGaugePropertyEditor() {
	}

	public String getJavaInitializationString() {
		return InnerHorizontalGaugePropertyEditor.toInitializationString((InnerHorizontalGauge) getValue());
	}

	public static final String toInitializationString(InnerHorizontalGauge value) {
		// Null yields the text null, so the generated assignment clears the property.
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.InnerHorizontalGauge").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
