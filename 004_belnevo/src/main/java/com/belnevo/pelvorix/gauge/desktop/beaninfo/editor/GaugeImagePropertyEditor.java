/*
 * Turns the edited GaugeImage into Java source: getJavaInitializationString casts the current
 * value, and the static builder emits a GaugeImage cast around Serializer.loadObject applied to
 * whatever Serializer.saveObject gives for that value.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.GaugeImage;

public class GaugeImagePropertyEditor extends PropertySheetEditor {

	public GaugeImagePropertyEditor() {
	}

	public String getJavaInitializationString() {
		// The cast throws ClassCastException if the editor holds anything other than a GaugeImage.
		return GaugeImagePropertyEditor.toInitializationString((GaugeImage) getValue());
	}

	public static final String toInitializationString(GaugeImage value) {
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.GaugeImage").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
