package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.sfxnet.System.Double;

/**
 * A stretch of scale values from start to end (start is the lower end) that belongs to a scale or
 * to a section of it.
 */
public class FillSegment extends ValueRange
{
	private static final long serialVersionUID = 1L;

	private final BaseSection owner;

	/** The whole range of the scale. */
	public FillSegment(Scale scale)
	{
		this(scale.getStart(), scale.getEnd(), scale);
	}

	public FillSegment(Double start, Double end, BaseSection owner)
	{
		super(start, end);
		this.owner = owner;
	}

	public BaseSection getOwner()
	{
		return owner;
	}

	public Scale getScale()
	{
		return owner.getScale();
	}

	public Double getStart()
	{
		return getFrom();
	}

	public Double getEnd()
	{
		return getTo();
	}

	/** The value the segment starts at on an ascending scale (its lower end). */
	public Double getSpan()
	{
		return getFrom();
	}

	/** The value the segment starts at on a descending scale (its upper end). */
	public Double getAbsoluteSpan()
	{
		return getTo();
	}
}
