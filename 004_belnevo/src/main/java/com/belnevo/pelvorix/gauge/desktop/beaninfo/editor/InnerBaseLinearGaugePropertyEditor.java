/*
 * Generates Java source that restores the edited InnerBaseLinearGauge: getJavaInitializationString
 * casts the current value, and the static builder writes an InnerBaseLinearGauge cast around
 * Serializer.loadObject over the saved form.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.InnerBaseLinearGauge;

public class InnerBaseLinearGaugePropertyEditor extends PropertySheetEditor {

	public InnerBaseLinearGaugePropertyEditor() {
	}

	public String getJavaInitializationString() {
		// A value of any other type makes this cast throw ClassCastException.
		return InnerBaseLinearGaugePropertyEditor.toInitializationString((InnerBaseLinearGauge) getValue());
	}

	public static final String toInitializationString(InnerBaseLinearGauge value) {
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.InnerBaseLinearGauge").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
