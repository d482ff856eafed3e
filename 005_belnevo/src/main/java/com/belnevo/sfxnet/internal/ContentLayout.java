package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Image;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Puts a .NET ContentAlignment and image on the Swing label or button that shows a control's text.
 */
final class ContentLayout
{
	private ContentLayout()
	{
	}

	/** The Swing horizontal alignment of the place: left, center or right column. */
	static int horizontal(ContentAlignment.Underlying align)
	{
		int v = align.mValue;
		if ((v & (ContentAlignment.TopCenter.mUnderlyingValue.mValue | ContentAlignment.MiddleCenter.mUnderlyingValue.mValue | ContentAlignment.BottomCenter.mUnderlyingValue.mValue)) != 0)
		{
			return SwingConstants.CENTER;
		}
		if ((v & (ContentAlignment.TopRight.mUnderlyingValue.mValue | ContentAlignment.MiddleRight.mUnderlyingValue.mValue | ContentAlignment.BottomRight.mUnderlyingValue.mValue)) != 0)
		{
			return SwingConstants.RIGHT;
		}
		return SwingConstants.LEFT;
	}

	/** The Swing vertical alignment of the place: top, middle or bottom row. */
	static int vertical(ContentAlignment.Underlying align)
	{
		int v = align.mValue;
		if (v < ContentAlignment.MiddleLeft.mUnderlyingValue.mValue)
		{
			return SwingConstants.TOP;
		}
		if (v >= ContentAlignment.BottomLeft.mUnderlyingValue.mValue)
		{
			return SwingConstants.BOTTOM;
		}
		return SwingConstants.CENTER;
	}

	static ImageIcon icon(Image image)
	{
		return image == null || image.nativeImage == null ? null : new ImageIcon(image.nativeImage);
	}

	static void setTextAlign(AbstractButton button, ContentAlignment.Underlying align)
	{
		button.setHorizontalAlignment(horizontal(align));
		button.setVerticalAlignment(vertical(align));
	}

	static void setTextAlign(JLabel label, ContentAlignment.Underlying align)
	{
		label.setHorizontalAlignment(horizontal(align));
		label.setVerticalAlignment(vertical(align));
	}

	/** The text goes to the side opposite to the image's place. */
	static void setImageAlign(AbstractButton button, ContentAlignment.Underlying align)
	{
		int h = horizontal(align);
		button.setHorizontalTextPosition(h == SwingConstants.LEFT ? SwingConstants.RIGHT : h == SwingConstants.RIGHT ? SwingConstants.LEFT : SwingConstants.CENTER);
	}

	static void setImageAlign(JLabel label, ContentAlignment.Underlying align)
	{
		int h = horizontal(align);
		label.setHorizontalTextPosition(h == SwingConstants.LEFT ? SwingConstants.RIGHT : h == SwingConstants.RIGHT ? SwingConstants.LEFT : SwingConstants.CENTER);
	}
}
