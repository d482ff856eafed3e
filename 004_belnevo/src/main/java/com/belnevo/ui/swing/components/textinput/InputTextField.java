package com.belnevo.ui.swing.components.textinput;

import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * A text field that tells its listener when the user confirms the text; its value is the text.
 * Subclasses read other kinds of value from the text.
 */
public class InputTextField extends JTextField
{
	private static final long serialVersionUID = 1L;

	public InputTextField(ActionListener listener)
	{
		super(10);
		addActionListener(listener);
	}

	/** The value the text stands for. */
	public Object getValue()
	{
		return getText();
	}
}
