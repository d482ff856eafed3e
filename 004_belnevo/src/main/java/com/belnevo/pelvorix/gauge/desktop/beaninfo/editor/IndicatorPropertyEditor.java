/*
 * Produces Java source for the edited Indicator: getJavaInitializationString casts the current
 * value, and the static builder emits an Indicator cast around Serializer.loadObject over the text
 * from Serializer.saveObject.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Indicator;

public class IndicatorPropertyEditor extends PropertySheetEditor {

	public IndicatorPropertyEditor() {
	}

	public String getJavaInitializationString() {
		return IndicatorPropertyEditor.toInitializationString((Indicator) getValue());
	}

	public static final String toInitializationString(Indicator value) {
		// A null value returns the text null, skipping serialization.
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.Indicator").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
