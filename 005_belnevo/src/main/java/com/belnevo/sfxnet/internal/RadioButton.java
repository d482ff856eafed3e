package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.String;

import javax.swing.JRadioButton;

/**
 * An option button (.NET's Windows Forms RadioButton) on a Swing JRadioButton: CheckedChanged is
 * raised, with (this button, EventArgs), each time the button is checked or unchecked.
 */
public class RadioButton extends RuntimeContext
{
	private final JRadioButton button = new JRadioButton();
	private MethodDelegate checkedChanged;

	public RadioButton()
	{
		button.addItemListener(e -> onCheckedChanged());
		attachComponent(button);
	}

	private void onCheckedChanged()
	{
		MethodDelegate handlers = checkedChanged;
		if (handlers != null)
		{
			handlers.invokeTarget(this, new EventArgs());
		}
	}

	/** The Swing button, which the form puts in one group with the other radio buttons. */
	JRadioButton getButton()
	{
		return button;
	}

	public Boolean isChecked()
	{
		return new Boolean(button.isSelected());
	}

	public void setChecked(Boolean value)
	{
		button.setSelected(value.mValue);
	}

	public void addCheckedChanged(MethodDelegate handler)
	{
		checkedChanged = MethodDelegate.combine(checkedChanged, handler);
	}

	@Override
	public void setText(String value)
	{
		super.setText(value);
		button.setText(value == null ? "" : value.mValue);
	}
}
