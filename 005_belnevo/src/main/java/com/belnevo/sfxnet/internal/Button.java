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
	private MethodDelegate click;

	public Button()
	{
		button.addActionListener(e -> onClick());
		attachComponent(button);
	}

	/** Click handlers run, with (this button, EventArgs), before the dialog result is set. */
	private void onClick()
	{
		if (click != null)
		{
			click.invokeTarget(this, new com.belnevo.sfxnet.System.EventArgs());
		}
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

	public void addClick(MethodDelegate handler)
	{
		click = MethodDelegate.combine(click, handler);
	}

	/** Flat and popup styles draw no raised border. */
	public void setFlatStyle(FlatStyle.Value value)
	{
		button.setBorderPainted(value.mValue != FlatStyle.Flat.mUnderlyingValue.mValue && value.mValue != FlatStyle.Popup.mUnderlyingValue.mValue);
	}

	public void setImage(com.belnevo.sfxnet.System.Drawing.Image value)
	{
		button.setIcon(ContentLayout.icon(value));
	}

	public void setImageAlign(ContentAlignment.Underlying value)
	{
		ContentLayout.setImageAlign(button, value);
	}

	/** The button has no image list, so an image index selects nothing; setImage gives the image. */
	public void setImageIndex(com.belnevo.sfxnet.System.Int32 value)
	{
	}

	public void setTextAlign(ContentAlignment.Underlying value)
	{
		ContentLayout.setTextAlign(button, value);
	}
}
