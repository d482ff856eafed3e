/*
 * Turns the edited InnerRadialGauge into Java source: the editor's value is cast and passed to the
 * static builder, which writes an InnerRadialGauge cast around Serializer.loadObject over the
 * saved form of the value.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.InnerRadialGauge;

public class InnerRadialGaugePropertyEditor extends PropertySheetEditor {

	public InnerRadialGaugePropertyEditor() {
	}

	public String getJavaInitializationString() {
		return InnerRadialGaugePropertyEditor.toInitializationString((InnerRadialGauge) getValue());
	}

	public static final String toInitializationString(InnerRadialGauge value) {
		// A missing value returns the text null without calling the serializer.
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.InnerRadialGauge").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
