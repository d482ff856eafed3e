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
	private MethodDelegate click;

	public RadioButton()
	{
		button.addItemListener(e -> onCheckedChanged());
		button.addActionListener(e ->
		{
			if (click != null)
			{
				click.invokeTarget(this, new EventArgs());
			}
		});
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

	public Boolean getChecked() { return isChecked(); }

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

	public void addClick(MethodDelegate handler)
	{
		click = MethodDelegate.combine(click, handler);
	}

	/** Button appearance shows the option as a push button that stays down while checked. */
	public void setAppearance(Appearance.Value value)
	{
		button.setBorderPainted(value.mValue == Appearance.Button.mUnderlyingValue.mValue);
		button.setHorizontalAlignment(value.mValue == Appearance.Button.mUnderlyingValue.mValue ? javax.swing.SwingConstants.CENTER : javax.swing.SwingConstants.LEADING);
	}

	/** The place of the round box against the text. */
	public void setCheckAlign(ContentAlignment.Underlying value)
	{
		button.setHorizontalTextPosition(ContentLayout.horizontal(value) == javax.swing.SwingConstants.RIGHT ? javax.swing.SwingConstants.LEFT : javax.swing.SwingConstants.RIGHT);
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
