package com.belnevo.ui.swing.components.textinput;

import java.awt.event.ActionListener;

/**
 * A text field that holds a float.
 */
public class FloatTextField extends InputTextField
{
	private static final long serialVersionUID = 1L;

	public FloatTextField(ActionListener listener)
	{
		super(listener);
		setColumns(6);
	}

	public void setValue(float value)
	{
		setText(Float.toString(value));
	}

	/** The float the text stands for; a text that is no number is an error. */
	public float getFloatValue()
	{
		return Float.parseFloat(getText().trim());
	}

	@Override
	public Object getValue()
	{
		return Float.valueOf(getFloatValue());
	}
}
