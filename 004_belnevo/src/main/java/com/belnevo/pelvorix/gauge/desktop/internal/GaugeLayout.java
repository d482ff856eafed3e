package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * The areas of a gauge in logical coordinates: the outer area is the whole surface the border is
 * drawn on, the inner area what the border holds (the outer area placed by the border's
 * inside-items transform).
 */
public class GaugeLayout extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private final Area outer;
	private final Area inner;

	public GaugeLayout(BaseGauge gauge)
	{
		RectangleConverter bounds = gauge.getRenderingContext().getDrawingBounds();
		this.outer = new Area(bounds);
		Border border = gauge.getBorder();
		this.inner = new Area(border == null ? bounds : GaugeUtils.transformBounds(border.getInsideItemsNode().getLocalTransform(), bounds));
	}

	public Area getOuterArea()
	{
		return outer;
	}

	public Area getInnerArea()
	{
		return inner;
	}

	/** One area of the gauge. */
	public static class Area extends com.belnevo.sfxnet.System.Object
	{
		private static final long serialVersionUID = 1L;

		private final RectangleConverter bounds;

		public Area(RectangleConverter bounds)
		{
			this.bounds = bounds;
		}

		public RectangleConverter getBounds()
		{
			return bounds.copy();
		}
	}
}
