package com.belnevo.beans.editors.java.lang;

import com.belnevo.beans.internal.PanelPropertyEditor;
import com.belnevo.ui.swing.components.textinput.InputTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Edits a String property in a text field; confirming the text sets the value. Subclasses give
 * another field for other kinds of value.
 */
public class BasicInputTextFieldEditor extends PanelPropertyEditor implements ActionListener
{
	private InputTextField inputTextField;

	protected InputTextField getInputTextField()
	{
		if (inputTextField == null)
			inputTextField = new InputTextField(this);
		return inputTextField;
	}

	/** The label put before the field; null for none. */
	protected String getInputFieldLabelText()
	{
		return null;
	}

	@Override
	protected void addCustomComponents(JPanel panel)
	{
		String label = getInputFieldLabelText();
		if (label != null)
			panel.add(new JLabel(label));
		panel.add(getInputTextField());
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		getInputTextField().setText(value == null ? "" : getAsText());
	}

	@Override
	public String getJavaInitializationString()
	{
		Object value = getValue();
		return value == null ? "null" : quote(value.toString());
	}

	/** The Java literal of a string. */
	protected static String quote(String text)
	{
		StringBuilder code = new StringBuilder("\"");
		for (char c : text.toCharArray())
		{
			switch (c)
			{
				case '"': code.append("\\\""); break;
				case '\\': code.append("\\\\"); break;
				case '\n': code.append("\\n"); break;
				case '\r': code.append("\\r"); break;
				case '\t': code.append("\\t"); break;
				default: code.append(c);
			}
		}
		return code.append('"').toString();
	}

	public void actionPerformed(ActionEvent event)
	{
		setValue(getInputTextField().getValue());
	}
}
