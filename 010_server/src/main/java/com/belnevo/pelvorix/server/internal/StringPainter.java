package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.StringFormatFlags;

/**
 * Draws text in one colour with a fixed horizontal and vertical alignment at a point: with Far
 * alignment the text ends at the point. DrawTextStyles SingleLine keeps the text on one line and
 * NoClipping lets it run past its box.
 */
public final class StringPainter extends com.belnevo.sfxnet.System.Object
{
	private final SolidBrush brush;
	private final StringFormat format;

	public StringPainter(Color color, int alignment, int lineAlignment, int styles)
	{
		this.brush = new SolidBrush(color);
		int flags = 0;
		if ((styles & DrawTextStyles.Underlying.SingleLine) != 0)
			flags |= StringFormatFlags.NoWrap.mUnderlyingValue.mValue;
		if ((styles & DrawTextStyles.Underlying.NoClipping) != 0)
			flags |= StringFormatFlags.NoClip.mUnderlyingValue.mValue;
		this.format = new StringFormat(flags);
		this.format.setAlignment(alignment);
		this.format.setLineAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(lineAlignment));
	}

	public void draw(Canvas canvas, Font font, String text, Point at)
	{
		if (text != null)
			canvas.drawTextAtInt(text.mValue, font, brush, at.getX().mValue, at.getY().mValue, format);
	}

	public void dispose()
	{
		brush.dispose();
		format.dispose();
	}
}
