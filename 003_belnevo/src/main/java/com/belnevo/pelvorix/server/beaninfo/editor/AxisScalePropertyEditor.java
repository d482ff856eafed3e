package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.AxisScale;

public class AxisScalePropertyEditor extends  PropertySheetEditor
{
	public String getJavaInitializationString()
	{
		return AxisScalePropertyEditor.initializationString((AxisScale)getValue());
	}

	/**
	 * For null the text is "null". Any AxisScale yields "new
	 * com.belnevo.pelvorix.server.AxisScale()", dropping its current settings.
	 */
	static public final String initializationString(AxisScale value)
	{
		if (value == null)
			return "null";

		StringBuilder sb = new StringBuilder();
		sb.append("new com.belnevo.pelvorix.server.AxisScale(");
		sb.append(")");
		return sb.toString();
	}

}
