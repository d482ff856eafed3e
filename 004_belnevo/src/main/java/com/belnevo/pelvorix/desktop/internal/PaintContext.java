package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.StockBrushes;

/**
 * Marker drawing outside a chart pass, under the name the property pages call it by (the server's
 * PaintMark.drawMarkerShape): the shape is drawn as a chart element draws its markers.
 */
public final class PaintContext
{
	private PaintContext()
	{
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
