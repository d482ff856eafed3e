package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.ActionBarSettings;

public class ActionBarSettingsPropertyEditor extends  PropertySheetEditor
{
	public String getJavaInitializationString()
	{
		return ActionBarSettingsPropertyEditor.initializationString((ActionBarSettings)getValue());
	}

	/**
	 * Null gives the text "null". Any other value gives "new
	 * com.belnevo.pelvorix.server.ActionBarSettings()", with none of its settings carried over.
	 */
	static public final String initializationString(ActionBarSettings value)
	{
		if (value == null)
			return "null";

		StringBuilder sb = new StringBuilder();
		sb.append("new com.belnevo.pelvorix.server.ActionBarSettings(");
		sb.append(")");
		return sb.toString();
	}

}
