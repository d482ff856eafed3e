package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * A band along a scale, over the value range the appearance gives: the scale's own bar, a strip
 * or a section bar. On a radial scale it is a ring segment about the pivot, from the angle of the
 * lower value through the scale's sweep to the angle of the upper one, reaching in from the
 * scale's radius by the band's thickness; on a linear scale a rectangle from the offset of the
 * lower value to that of the upper one, as thick as the band. Coordinates are the gauge's logical
 * ones (a radius of 1 is half the shorter side), filled with the appearance's main colour.
 */
public class SectionShapeNode extends FillShape
{
	private static final long serialVersionUID = 1L;

	private final ScaleAppearance appearance;
	private final Scale scale;

	public SectionShapeNode(CharacterRenderable element, ScaleAppearance appearance, Scale scale)
	{
		super(element, element instanceof ColorSource ? (ColorSource) element : null);
		this.appearance = appearance;
		this.scale = scale;
	}

	/** The band's thickness, in logical units. */
	private float thickness()
	{
		return Math.abs(appearance.getBarWidth().mValue);
	}

	@Override
	protected BoundsAccumulator createOutline()
	{
		BoundsAccumulator outline = new BoundsAccumulator();
		double min = appearance.getMinValue().mValue;
		double max = appearance.getMaxValue().mValue;
		if (scale instanceof RadialScale)
		{
			RadialScale radial = (RadialScale) scale;
			double scaleMin = radial.getMin().mValue;
			double scaleMax = radial.getMax().mValue;
			float start = radial.getStartAngle().mValue;
			float sweep = radial.getSweepAngle().mValue;
			float from = start;
			float to = start;
			if (scaleMax != scaleMin)
			{
				from = (float) (start + (clamp(min, scaleMin, scaleMax) - scaleMin) / (scaleMax - scaleMin) * sweep);
				to = (float) (start + (clamp(max, scaleMin, scaleMax) - scaleMin) / (scaleMax - scaleMin) * sweep);
			}
			float outer = radial.getRadius().mValue / 2;
			float inner = Math.max(0.0f, outer - thickness() / 2);
			com.belnevo.sfxnet.internal.GraphicsPath path = outline.getPath();
			path.addArc(-outer, -outer, 2 * outer, 2 * outer, from, to - from);
			path.addArc(-inner, -inner, 2 * inner, 2 * inner, to, from - to);
			path.closeFigure();
		}
		else
		{
			float from = scale.valueToOffset(new com.belnevo.sfxnet.System.Double(min)).mValue;
			float to = scale.valueToOffset(new com.belnevo.sfxnet.System.Double(max)).mValue;
			float t = thickness();
			if (scale.getGauge() != null && scale.getGauge().getRenderingContext().getOrientation().mValue == com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation.Vertical.mUnderlyingValue.mValue)
			{
				outline.getPath().addRectangle(-t / 2, Math.min(from, to), t, Math.abs(to - from));
			}
			else
			{
				outline.getPath().addRectangle(Math.min(from, to), -t / 2, Math.abs(to - from), t);
			}
		}
		return outline;
	}

	private static double clamp(double value, double a, double b)
	{
		return Math.max(Math.min(a, b), Math.min(Math.max(a, b), value));
	}

	@Override
	protected void draw(TraceSink sink)
	{
		Color color = appearance.getBackColor();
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
