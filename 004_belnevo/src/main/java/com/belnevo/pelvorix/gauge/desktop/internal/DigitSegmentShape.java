package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * One segment (or LED dot) of a digital panel glyph, in digit units: a polygon, or an ellipse
 * when built from a centre and radius. A lit segment takes the panel's colour; a dark one the same
 * colour at the panel's off-digit transparency.
 */
public class DigitSegmentShape extends FillShape
{
	private static final long serialVersionUID = 1L;

	private final float[] points;
	private final boolean ellipse;
	private final boolean lit;

	/** A polygon through the points, given as x0, y0, x1, y1, … */
	public DigitSegmentShape(DigitalAppearance panel, float[] points, boolean lit)
	{
		super(panel, panel);
		this.points = points.clone();
		this.ellipse = false;
		this.lit = lit;
	}

	/** A round dot around (x, y). */
	public DigitSegmentShape(DigitalAppearance panel, float x, float y, float radius, boolean lit)
	{
		super(panel, panel);
		this.points = new float[] { x - radius, y - radius, 2 * radius, 2 * radius };
		this.ellipse = true;
		this.lit = lit;
	}

	public boolean isLit()
	{
		return lit;
	}

	@Override
	protected BoundsAccumulator createOutline()
	{
		BoundsAccumulator outline = new BoundsAccumulator();
		if (ellipse)
		{
			outline.getPath().addEllipse(points[0], points[1], points[2], points[3]);
		}
		else
		{
			PointF[] corners = new PointF[points.length / 2];
			for (int i = 0; i < corners.length; i++)
			{
				corners[i] = new PointF(points[2 * i], points[2 * i + 1]);
			}
			outline.getPath().addPolygon(corners);
		}
		return outline;
	}

	@Override
	protected void draw(TraceSink sink)
	{
		Color color = this.getColors().getBaseColor();
		if (!lit)
		{
			color = Color.fromArgb(Int32.fromByte(((DigitalAppearance) this.getElement()).getOffDigitTransparency()), color);
		}
		SolidBrush brush = new SolidBrush(color);
		BoundsAccumulator outline = this.createOutline();
		try
		{
			sink.fillPath(brush, outline);
		}
		finally
		{
			outline.dispose();
			brush.dispose();
		}
	}
}
