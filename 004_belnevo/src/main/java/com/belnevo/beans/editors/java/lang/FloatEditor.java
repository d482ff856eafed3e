/*
 * Edits a float in a FloatTextField, reading text such as " 2.5 " as 2.5F and writing the code
 * "2.5F".
 */
package com.belnevo.beans.editors.java.lang;

import com.belnevo.ui.swing.components.textinput.FloatTextField;
import com.belnevo.ui.swing.components.textinput.InputTextField;

/**
 * Edits a float property in a text field.
 */
public class FloatEditor extends BasicInputTextFieldEditor
{
	private FloatTextField floatField;

	/**
	 * Swaps the base text field for a FloatTextField, created once; the base class's setValue and
	 * layout reach it through this method.
	 */
	@Override
	protected InputTextField getInputTextField()
	{
		if (floatField == null)
			floatField = new FloatTextField(this);
		return floatField;
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		setValue(Float.valueOf(text.trim()));
	}

	@Override
	public String getJavaInitializationString()
	{
		Object value = getValue();
		return value == null ? "null" : value + "F";
	}
}
