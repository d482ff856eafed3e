package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Single;

/**
 * One tickmark to draw: the tickmark (major, medium or minor of a section or scale), the scale
 * value it marks and where that value lies along the scale (Scale.valueToPosition).
 */
public class TickmarkItem extends com.belnevo.sfxnet.System.Object implements ITickmarkItem, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Tickmark tickmark;
	private final Double value;
	private final Single location;

	/** The location is that of value on the tickmark's scale. */
	public TickmarkItem(Tickmark tickmark, Double value)
	{
		this(tickmark, value, tickmark.getSection().resolveScale().valueToPosition(value.copy()));
	}

	public TickmarkItem(Tickmark tickmark, Double value, Single location)
	{
		this.tickmark = tickmark;
		this.value = value.copy();
		this.location = location.copy();
	}

	public Tickmark getTickmark()
	{
		return this.tickmark;
	}

	public Double getValue()
	{
		return this.value.copy();
	}

	public Single getLocation()
	{
		return this.location.copy();
	}

	public TickmarkType.Underlying getTickmarkType()
	{
		return this.tickmark.getTickmarkType();
	}

	public BaseSection getSection()
	{
		return this.tickmark.getSection();
	}

	public Scale getScale()
	{
		return this.tickmark.getSection().resolveScale();
	}
}
