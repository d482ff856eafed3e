package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointF;

/**
 * A radial border style: how far out the scales may reach (as a part of the gauge's radius, so
 * also the size ratio of what is drawn inside the border), the arc the border is made for, and
 * where its centre sits.
 */
public class RadialBorderMetaData extends LayerItem
{
	private static final long serialVersionUID = 1L;

	private Single maxScaleRadius = new Single(1.0F);
	private Single startAngle = new Single(225.0F);
	private Single sweepAngle = new Single(270.0F);
	private PointF offset = new PointF(0.0F, 0.0F);

	public RadialBorderMetaData(String name)
	{
		super(name);
	}

	/** The defaults: scales may reach the rim, and the arc is the radial scale's default one (225, 270). */
	@Override
	public void initialize()
	{
		maxScaleRadius = new Single(1.0F);
		startAngle = new Single(225.0F);
		sweepAngle = new Single(270.0F);
		offset = new PointF(0.0F, 0.0F);
	}

	public Single getMaxScaleRadius()
	{
		return maxScaleRadius.copy();
	}

	public void setMaxScaleRadius(Single value)
	{
		maxScaleRadius = value.copy();
	}

	public void setStartAngle(Single value)
	{
		startAngle = value.copy();
	}

	public void setSweepAngle(Single value)
	{
		sweepAngle = value.copy();
	}

	public void setOffset(PointF value)
	{
		offset = value;
	}

	/** Where an inner element (inner gauge, title, image) of the gauge is placed: the border's centre. */
	public PointF getAnchorPoint(com.belnevo.pelvorix.gauge.desktop.internal.Primitives.GaugeInnerElement.Underlying element, GaugeType.Underlying gaugeType)
	{
		return offset.copy();
	}
}
