package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * An item of a scale as laid out in one update: its bounds in the scale's coordinates, what it
 * shows (a StripPayload), whether it is still shown, and the rectangle it has to stay in (none
 * when nothing limits it).
 */
public class StripItem extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final RectangleConverter bounds;
	private final StripPayload payload;
	private RectangleConverter limits;
	private boolean shown = true;

	public StripItem(RectangleConverter bounds, StripPayload payload)
	{
		this.bounds = bounds.copy();
		this.payload = payload;
	}

	public StripPayload getPayload()
	{
		return this.payload;
	}

	public com.belnevo.sfxnet.internal.RectangleConverter getBounds()
	{
		return com.belnevo.sfxnet.internal.RectangleConverter.of(this.bounds);
	}

	public static RectangleConverter boundsOf(StripItem item)
	{
		return item.bounds.copy();
	}

	public RectangleConverter getLimits()
	{
		return this.limits;
	}

	public void setLimits(RectangleConverter value)
	{
		this.limits = value == null ? null : value.copy();
	}

	public Boolean isShown()
	{
		return new Boolean(this.shown);
	}

	public Boolean isVisible()
	{
		return this.isShown();
	}

	public void hide()
	{
		this.shown = false;
	}

	public Boolean intersects(RectangleConverter rectangle)
	{
		return this.bounds.intersectsWith(rectangle);
	}

	/** The largest distance from point to a corner of the item. */
	public Single distanceFrom(com.belnevo.sfxnet.internal.PointF point)
	{
		float px = point.getX().mValue;
		float py = point.getY().mValue;
		float dx = Math.max(Math.abs(this.bounds.getLeft().mValue - px), Math.abs(this.bounds.getRight().mValue - px));
		float dy = Math.max(Math.abs(this.bounds.getTop().mValue - py), Math.abs(this.bounds.getBottom().mValue - py));
		return new Single((float)Math.sqrt(dx * dx + dy * dy));
	}

	/** The part of rectangle inside the limits (all of it without limits). */
	public RectangleConverter clip(RectangleConverter rectangle)
	{
		RectangleConverter result = rectangle.copy();
		if (this.limits != null)
			result.intersect(this.limits);
		return result;
	}

	/**
	 * The share of the item's width that clipped keeps, when it keeps less than all of it; 0 when
	 * the width is not cut. For example an item 40 wide clipped to 30 gives 0.75.
	 */
	public Single horizontalFit(RectangleConverter clipped)
	{
		return fit(clipped.getWidth().mValue, this.bounds.getWidth().mValue);
	}

	/** As horizontalFit, for the height. */
	public Single verticalFit(RectangleConverter clipped)
	{
		return fit(clipped.getHeight().mValue, this.bounds.getHeight().mValue);
	}

	private static Single fit(float kept, float whole)
	{
		if (whole <= 0.0F || kept >= whole)
			return new Single(0.0F);
		return new Single(Math.max(kept, 0.0F) / whole);
	}
}
