package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.SymmetricProjectionUsage;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.SizeCollection;

/**
 * A linear border style: up to three brush images (main, mask, glow; a missing one is null), the
 * margins between the border's edge and its inside (parts of the gauge's width and height), the
 * inset, and where the inside starts. It is named after its mask brush, which every linear border
 * has.
 */
public class LinearBorderMetaData extends LayerItem
{
	private static final long serialVersionUID = 1L;

	private final String brushName;
	private final String maskBrushName;
	private final String glowBrushName;
	private final SymmetricProjection projection;
	private SizeCollection margin = new SizeCollection();
	private Single inset = new Single(0.0F);
	private PointF offset = new PointF(0.0F, 0.0F);

	public LinearBorderMetaData(String brushName, String maskBrushName, String glowBrushName, SymmetricProjectionUsage.Underlying usage)
	{
		super(maskBrushName);
		this.brushName = brushName;
		this.maskBrushName = maskBrushName;
		this.glowBrushName = glowBrushName;
		this.projection = new SymmetricProjection(usage);
	}

	public SymmetricProjection getProjection()
	{
		return projection;
	}

	public void setMargin(SizeCollection value)
	{
		margin = value;
	}

	public void setInset(Single value)
	{
		inset = value.copy();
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
