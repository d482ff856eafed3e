package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.StringFormat;

/**
 * Draws one kind of label onto a Canvas: its colour, its alignment (0 near, 1 centre, 2 far) across and
 * down the box or around the point it is given, its format flags and a rotation given in tenths of a
 * degree (counter-clockwise), optionally about the centre of the box.
 * <p>
 * Flags: 0x800 with far alignment and no rotation takes the typographic format (without its 0x6004
 * bits); 0x200 adds NoClip (0x4000); 0x100, or the absence of 0x400, adds NoWrap (0x1000). The default
 * flags are 256.
 */
public class LabelRenderer extends com.belnevo.sfxnet.System.Object
{
	private float angle = 0.0F;
	private SolidBrush brush = null;
	private StringFormat textFormat = null;
	private boolean centerRotation = false;

	public LabelRenderer(Color color, int alignment, int lineAlignment)
	{
		this(color, alignment, lineAlignment, 256);
	}

	public LabelRenderer(Color color, int alignment, int lineAlignment, int flags)
	{
		this(color, alignment, lineAlignment, flags, 0);
	}

	public LabelRenderer(Color color, int alignment, int lineAlignment, int flags, int angle)
	{
		this.angle = (float)(-(double)angle / 10.0);
		if (alignment == 2 && (flags & 0x800) != 0 && this.angle == 0.0F)
		{
			textFormat = new StringFormat(StringFormat.getTypographic());
			textFormat.setFlags(textFormat.getFlags() & ~0x6004);
		}
		else
		{
			textFormat = new StringFormat();
		}
		textFormat.setAlignment(alignment);
		if ((flags & 0x200) != 0)
		{
			textFormat.setFlags(textFormat.getFlags() | 0x4000);
		}
		if ((flags & 0x100) != 0 || (flags & 0x400) == 0)
		{
			textFormat.setFlags(textFormat.getFlags() | 0x1000);
		}
		textFormat.setLineAlignment(lineAlignment);
		brush = new SolidBrush(color.copy());
	}

	public LabelRenderer(Color color, int alignment, int lineAlignment, int flags, int angle, boolean centered)
	{
		this(color, alignment, lineAlignment, flags, angle);
		centerRotation = centered;
	}

	/** A copy of source's format, angle and centring that draws in color (an axis section's text colour). */
	public LabelRenderer(LabelRenderer source, Color color) { angle = source.angle; textFormat = new StringFormat(source.textFormat); centerRotation = source.centerRotation; brush = new SolidBrush(color.copy()); }

	public Color getColor()
	{
		return brush.getColor();
	}

	public Color getTextColor()
	{
		return getColor();
	}

	public int getAlignment()
	{
		return textFormat.getAlignment().mValue;
	}

	public int getLineAlignment()
	{
		return textFormat.getLineAlignment().mValue;
	}

	public float getAngle()
	{
		return angle;
	}

	public int getFlags()
	{
		return textFormat.getFlags();
	}

	public void setTrimming(int trimming)
	{
		textFormat.setTrimming(trimming);
	}

	/** An equal colour keeps the current brush; otherwise the old brush is disposed and replaced. */
	public void setColor(Color color)
	{
		if (brush != null)
		{
			if (brush.getColor().equals(color))
			{
				return;
			}
			brush.dispose();
		}
		brush = new SolidBrush(color.copy());
	}

	/** The text in the box, in the colour the arguments give (the renderer's own when that is empty). */
	public void draw(DrawArgs args)
	{
		SolidBrush textBrush = brush;
		if (!args.color.isEmpty().mValue)
		{
			textBrush = new SolidBrush(args.color.copy());
		}
		drawInRect(args.canvas, args.font, textBrush, args.text, args.bounds);
		if (textBrush != brush)
		{
			textBrush.dispose();
		}
	}

	/** The text placed around point as the alignments say. */
	public void draw(Canvas canvas, Font font, String text, Point point)
	{
		if (angle != 0.0F)
		{
			canvas.drawTextRotated(text, font, brush, Point.toPointF(point.copy()), textFormat, angle);
		}
		else
		{
			canvas.drawTextAtInt(text, font, brush, point.getX(), point.getY(), textFormat);
		}
	}

	/** The text in the box of the arguments, in the renderer's colour. */
	public void drawText(TextArgs args)
	{
		drawInRect(args.canvas, args.font, brush, args.text, args.bounds);
	}

	private void drawInRect(Canvas canvas, Font font, SolidBrush textBrush, String text, Rectangle bounds)
	{
		RectangleF rect = RectangleF.fromRectangle(bounds.copy());
		if (angle != 0.0F)
		{
			if (centerRotation)
			{
				PointF center = new PointF((bounds.getX() + bounds.getRight()) / 2, (bounds.getY() + bounds.getBottom()) / 2);
				canvas.drawTextAligned(text, font, textBrush, rect, textFormat, angle, center);
			}
			else
			{
				canvas.drawTextInBounds(text, font, textBrush, rect, textFormat, angle);
			}
		}
		else
		{
			canvas.drawText(text, font, textBrush, rect, textFormat);
		}
	}

	/** Ends the renderer's use: its brush and format are released. */
	public void finish()
	{
		dispose();
	}

	public void dispose()
	{
		if (brush != null)
		{
			brush.dispose();
		}
		if (textFormat != null)
		{
			textFormat.dispose();
		}
	}

	/** A renderer equals only itself. */
	public boolean equalsObject(com.belnevo.sfxnet.System.Object other)
	{
		return this == other;
	}

	public int hashCodeValue()
	{
		return System.identityHashCode(this);
	}

	/** What draw(DrawArgs) draws: the canvas, font, text, box and colour (empty: the renderer's own). */
	public static class DrawArgs
	{
		public Canvas canvas = null;
		public Font font = null;
		public String text = null;
		public Rectangle bounds = new Rectangle();
		public Color color = new Color();

		public DrawArgs(Canvas canvas, Font font, String text, Rectangle bounds, Color color)
		{
			this.canvas = canvas;
			this.font = font;
			this.text = text;
			this.bounds.set(bounds);
			this.color.assign(color);
		}
	}

	/** What drawText draws: the canvas, font, text and box. */
	public static class TextArgs
	{
		public Canvas canvas = null;
		public Font font = null;
		public String text = null;
		public Rectangle bounds = new Rectangle();

		public TextArgs(Canvas canvas, Font font, String text, Rectangle bounds)
		{
			this.canvas = canvas;
			this.font = font;
			this.text = text;
			this.bounds.set(bounds);
		}
	}
}
