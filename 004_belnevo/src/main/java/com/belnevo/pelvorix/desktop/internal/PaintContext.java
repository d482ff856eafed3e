package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.StockBrushes;

/**
 * What the command painter draws with (the server's ToolBar.PaintContext): the bar that erases an
 * item's background (else the background brush), the separator pens, the font, the text brushes,
 * the text indent of menu entries, the image margin (negative: the painter's own) and the bar's
 * command styles. Its static drawMarker draws a marker outside a chart pass, under the name the
 * property pages call it by (the server's PaintMark.drawMarkerShape).
 */
public final class PaintContext
{
	public ItemPainter eraser = (ItemPainter) null;
	public Brush backgroundBrush = (Brush) null;
	public Pen separatorPen = (Pen) null;
	public Pen separatorLightPen = (Pen) null;
	public Font font = (Font) null;
	public Int32 imageMargin = new Int32(-1);
	public Int32 textIndent = new Int32(0);
	public Brush textBrush = (Brush) null;
	public Brush disabledTextBrush = (Brush) null;
	public CommandStyles.Underlying styles = new CommandStyles.Underlying(0);

	public PaintContext()
	{
	}

	/** Back to an empty context: no eraser, brushes, pens or font, margin unset, no indent or styles. */
	public void reset()
	{
		this.eraser = (ItemPainter) null;
		this.backgroundBrush = (Brush) null;
		this.separatorPen = (Pen) null;
		this.separatorLightPen = (Pen) null;
		this.font = (Font) null;
		this.imageMargin = new Int32(-1);
		this.textIndent = new Int32(0);
		this.textBrush = (Brush) null;
		this.disabledTextBrush = (Brush) null;
		this.styles = new CommandStyles.Underlying(0);
	}

	/** Takes the other context's values; brushes, pens and font are shared. */
	public PaintContext assign(PaintContext other)
	{
		this.eraser = other.eraser;
		this.backgroundBrush = other.backgroundBrush;
		this.separatorPen = other.separatorPen;
		this.separatorLightPen = other.separatorLightPen;
		this.font = other.font;
		this.imageMargin.set(other.imageMargin);
		this.textIndent.set(other.textIndent);
		this.textBrush = other.textBrush;
		this.disabledTextBrush = other.disabledTextBrush;
		this.styles.mValue = other.styles.mValue;
		return this;
	}

	/** Erases an item's rectangle: the bar paints its background there, else the background brush fills it. */
	public void eraseBackground(RenderOptions graphics, Bounds bounds)
	{
		if (this.eraser != null && graphics instanceof BorderOwner)
			this.eraser.paint((BorderOwner) graphics, bounds);
		else if (this.backgroundBrush != null)
			graphics.fillRectangle(this.backgroundBrush, bounds);
	}

	/**
	 * Draws a marker of the shape centred on (x, y), size pixels from the centre to its edge, filled
	 * with brush (white in monochrome) and outlined in the pen's colour. Font, image and color serve
	 * the character and picture shapes, which a chart element draws as squares.
	 */
	public static void drawMarker(RenderOptions graphics, Int32 x, Int32 y, Int32 size, MarkerShape.Underlying shape, Brush brush, Pen pen, Pen shadowPen, Boolean monochrome, Font font, Image image, Color color)
	{
		ChartHitTester element = new ChartHitTester(graphics);
		element.fill = monochrome.mValue ? StockBrushes.white() : brush;
		element.border = (pen == null || pen.getColor() == null) ? (Brush) null : new SolidBrush(pen.getColor());
		element.drawMarkerShape(x, y, size, shape);
	}
}
