package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Pen;

/**
 * Draws path shapes on a trace sink: filled with their colour, or outlined with a pen.
 */
final class TracePainter
{
	private TracePainter()
	{
	}

	static void paintPath(TraceSink sink, PathShape shape)
	{
		SolidBrush brush = new SolidBrush(shape.getColor());
		try
		{
			sink.fillPath(brush, shape.getPath());
		}
		finally
		{
			brush.dispose();
		}
	}

	static void paintPathOutline(TraceSink sink, PathShape shape, Single lineWidth, Color penColor)
	{
		Pen pen = new Pen(penColor, lineWidth);
		try
		{
			sink.drawPath(pen, shape.getPath());
		}
		finally
		{
			pen.dispose();
		}
	}
}
