package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import javax.swing.JLabel;

/**
 * A text label (.NET's Windows Forms Label) on a Swing JLabel.
 */
public class Label extends RuntimeContext
{
	private final JLabel label = new JLabel();
	private boolean autoSize;

	public Label()
	{
		attachComponent(label);
	}

	@Override
	public void setText(String value)
	{
		super.setText(value);
		label.setText(value == null ? "" : value.mValue);
		fitSize();
	}

	/** An auto-sized label takes the size its text and image need, now and whenever they change. */
	public void setAutoSize(com.belnevo.sfxnet.System.Boolean value)
	{
		autoSize = value.mValue;
		fitSize();
	}

	private void fitSize()
	{
		if (autoSize)
		{
			java.awt.Dimension d = label.getPreferredSize();
			setSize(new Size(d.width, d.height));
		}
	}

	public void setImage(com.belnevo.sfxnet.System.Drawing.Image value)
	{
		label.setIcon(ContentLayout.icon(value));
		fitSize();
	}

	public void setImageAlign(ContentAlignment.Underlying value)
	{
		ContentLayout.setImageAlign(label, value);
	}

	/** The label has no image list, so an image index selects nothing; setImage gives the image. */
	public void setImageIndex(com.belnevo.sfxnet.System.Int32 value)
	{
	}

	public void setTextAlign(ContentAlignment.Underlying value)
	{
		ContentLayout.setTextAlign(label, value);
	}
}
