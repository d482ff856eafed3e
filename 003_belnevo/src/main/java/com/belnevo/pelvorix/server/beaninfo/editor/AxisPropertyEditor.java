/*
 * Produces Java source text for an Axis property. getJavaInitializationString casts the current
 * value to Axis and delegates to the static initializationString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Axis;

public class AxisPropertyEditor extends  PropertySheetEditor
{
	public String getJavaInitializationString()
	{
		// Throws ClassCastException if the current value is some other type.
		return AxisPropertyEditor.initializationString((Axis)getValue());
	}

	/**
	 * null becomes "null". Any Axis becomes "new com.belnevo.pelvorix.server.Axis()" without
	 * arguments.
	 */
	static public final String initializationString(Axis value)
	{
		if (value == null)
			return "null";

		StringBuilder sb = new StringBuilder();
		sb.append("new com.belnevo.pelvorix.server.Axis(");
		sb.append(")");
		return sb.toString();
	}

}
