package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import javax.swing.JLabel;

/**
 * A text label (.NET's Windows Forms Label) on a Swing JLabel.
 */
public class Label extends RuntimeContext
{
	private final JLabel label = new JLabel();

	public Label()
	{
		attachComponent(label);
	}

	@Override
	public void setText(String value)
	{
		super.setText(value);
		label.setText(value == null ? "" : value.mValue);
	}
}
