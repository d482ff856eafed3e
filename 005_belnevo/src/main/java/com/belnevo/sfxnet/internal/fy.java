package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

/**
 * .NET's GraphicsPath under the name the annotation extension uses; all of it is GraphicsPath's.
 * ea() starts a figure, eb() closes it, a(p1, p2) adds a line, a(rect, start, sweep) an arc,
 * d() disposes.
 */
public class fy extends GraphicsPath
{
	public fy()
	{
	}

	public void ea() { startFigure(); }

	public void eb() { closeFigure(); }

	public void a(Point p1, Point p2) { addLine(p1, p2); }

	public void a(Rectangle rect, int startAngle, int sweepAngle) { addArc(rect, startAngle, sweepAngle); }

	public void d() { dispose(); }
}
