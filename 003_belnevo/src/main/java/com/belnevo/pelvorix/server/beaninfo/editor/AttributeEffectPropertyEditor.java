package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.AttributeEffect;

public class AttributeEffectPropertyEditor extends  PropertySheetEditor
{
	public String getJavaInitializationString()
	{
		return AttributeEffectPropertyEditor.initializationString((AttributeEffect)getValue());
	}

	/**
	 * Null gives "null". Otherwise the result is a no-argument "new
	 * com.belnevo.pelvorix.server.AttributeEffect()", whatever the value holds.
	 */
	static public final String initializationString(AttributeEffect value)
	{
		if (value == null)
			return "null";

		StringBuilder sb = new StringBuilder();
		sb.append("new com.belnevo.pelvorix.server.AttributeEffect(");
		sb.append(")");
		return sb.toString();
	}

}
