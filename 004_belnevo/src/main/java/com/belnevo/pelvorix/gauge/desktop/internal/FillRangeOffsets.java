package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * How the step image of a stepped filler fits the fill: each step is the image scaled to the
 * fill's thickness (divisor 1: one image across the fill), and reaches along the scale its height
 * over its width times that (the ratio). An empty image counts as square.
 */
public class FillRangeOffsets extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Single ratio;

	public FillRangeOffsets(TransformContext image)
	{
		RectangleConverter bounds = image == null || image.getState() == null ? null : image.getBounds();
		this.ratio = bounds == null || bounds.getWidth().mValue <= 0 ? new Single(1.0F) : new Single(bounds.getHeight().mValue / bounds.getWidth().mValue);
	}

	public Single getDivisor()
	{
		return new Single(1.0F);
	}

	public Single getRatio()
	{
		return ratio.copy();
	}
}
