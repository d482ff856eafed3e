/*
 * Produces Java source text for an AxisSectionHighlightAttributes property.
 * getJavaInitializationString casts the editor's current value and passes it to the static
 * initializationString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.AxisSectionHighlightAttributes;

public class AxisSectionHighlightAttributesPropertyEditor extends  PropertySheetEditor
{
	public String getJavaInitializationString()
	{
		// A value of any other type makes this cast throw ClassCastException, while null passes
		// the cast and yields "null".
		return AxisSectionHighlightAttributesPropertyEditor.initializationString((AxisSectionHighlightAttributes)getValue());
	}

	/**
	 * Null gives "null". Otherwise the result is "new
	 * com.belnevo.pelvorix.server.AxisSectionHighlightAttributes()", with no arguments and no
	 * copied settings.
	 */
	static public final String initializationString(AxisSectionHighlightAttributes value)
	{
		if (value == null)
			return "null";

		StringBuilder sb = new StringBuilder();
		sb.append("new com.belnevo.pelvorix.server.AxisSectionHighlightAttributes(");
		sb.append(")");
		return sb.toString();
	}

}
