package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.AxisSectionBase;

public class AxisSectionBasePropertyEditor extends  PropertySheetEditor
{
	public String getJavaInitializationString()
	{
		return AxisSectionBasePropertyEditor.initializationString((AxisSectionBase)getValue());
	}

	/**
	 * Null maps to "null". Any other value maps to "new
	 * com.belnevo.pelvorix.server.AxisSectionBase()", with no constructor arguments.
	 */
	static public final String initializationString(AxisSectionBase value)
	{
		if (value == null)
			return "null";

		StringBuilder sb = new StringBuilder();
		sb.append("new com.belnevo.pelvorix.server.AxisSectionBase(");
		sb.append(")");
		return sb.toString();
	}

}
