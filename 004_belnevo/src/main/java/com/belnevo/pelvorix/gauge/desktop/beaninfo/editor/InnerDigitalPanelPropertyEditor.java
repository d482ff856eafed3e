/*
 * Builds Java source that recreates the edited InnerDigitalPanel: the editor's value is cast and
 * passed to the static builder, which appends an InnerDigitalPanel cast, a Serializer.loadObject
 * call and the Serializer.saveObject result as argument.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.InnerDigitalPanel;

public class InnerDigitalPanelPropertyEditor extends PropertySheetEditor {

	public InnerDigitalPanelPropertyEditor() {
	}

	public String getJavaInitializationString() {
		return InnerDigitalPanelPropertyEditor.toInitializationString((InnerDigitalPanel) getValue());
	}

	public static final String toInitializationString(InnerDigitalPanel value) {
		// With no value the output is just the text null.
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.InnerDigitalPanel").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
