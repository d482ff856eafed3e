/*
 * Returns Java source that initializes a ChartBindingSources property: either the literal null or
 * a no-argument constructor call with the fully qualified class name.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.ChartBindingSources;

public class ChartBindingSourcesPropertyEditor extends com.belnevo.beans.editors.propertysheet.PropertySheetEditor {

	@Override
	public String getJavaInitializationString() {
		// Because the value is cast first, a value of another type fails with ClassCastException.
		return buildInitCode((ChartBindingSources) getValue());
	}

	public static final String buildInitCode(ChartBindingSources obj) {

		if (obj == null) {
			return "null";
		}

		StringBuilder builder = new StringBuilder();

		builder.append("new com.belnevo.pelvorix.server.ChartBindingSources(");

		builder.append(")");
		return builder.toString();
	}
}
