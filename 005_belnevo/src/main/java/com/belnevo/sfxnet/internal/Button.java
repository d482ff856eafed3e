package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import javax.swing.JButton;

/**
 * A push button (.NET's Windows Forms Button) on a Swing JButton. A button given a dialog result
 * other than none sets that result on the form it sits in when clicked, which closes the form.
 */
public class Button extends RuntimeContext
{
	private final JButton button = new JButton();
	private DialogResult.Underlying dialogResult = new DialogResult.Underlying(0);

	public Button()
	{
		button.addActionListener(e -> onClick());
		attachComponent(button);
	}

	private void onClick()
	{
		if (dialogResult.mValue == 0)
		{
			return;
		}
		for (RuntimeContext c = getParent(); c != null; c = c.getParent())
		{
			if (c instanceof Form)
			{
				((Form) c).setDialogResult(dialogResult);
				return;
			}
		}
	}

	public DialogResult.Underlying getDialogResult()
	{
		return dialogResult;
	}

	public void setDialogResult(DialogResult.Underlying value)
	{
		dialogResult = value.copy();
	}

	@Override
	public void setText(String value)
	{
		super.setText(value);
		button.setText(value == null ? "" : value.mValue);
	}
}
