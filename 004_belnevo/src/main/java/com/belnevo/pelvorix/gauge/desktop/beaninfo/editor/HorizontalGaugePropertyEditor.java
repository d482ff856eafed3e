/*
 * Builds Java source that recreates the edited HorizontalGauge: the editor's current value is cast
 * and passed to the static builder, which appends a HorizontalGauge cast, a Serializer.loadObject
 * call and the Serializer.saveObject output as its argument.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.HorizontalGauge;

public class HorizontalGaugePropertyEditor extends PropertySheetEditor {

	public HorizontalGaugePropertyEditor() {
	}

	public String getJavaInitializationString() {
		return HorizontalGaugePropertyEditor.toInitializationString((HorizontalGauge) getValue());
	}

	public static final String toInitializationString(HorizontalGauge value) {
		// With no value the result is the text null rather than a loadObject call.
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.HorizontalGauge").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
