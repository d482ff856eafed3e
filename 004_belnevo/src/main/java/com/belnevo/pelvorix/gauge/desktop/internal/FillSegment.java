package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.sfxnet.System.Double;

/**
 * A stretch of scale values from start to end (start is the lower end) that belongs to a range of
 * a scale: the scale itself, a section or a strip.
 */
public class FillSegment extends ValueRange
{
	private static final long serialVersionUID = 1L;

	private final Range owner;

	/** The whole range of the scale. */
	public FillSegment(Scale scale)
	{
		this(scale.getStart(), scale.getEnd(), scale);
	}

	public FillSegment(Double start, Double end, Range owner)
	{
		super(start, end);
		this.owner = owner;
	}

	public Range getOwner()
	{
		return owner;
	}

	/** The range the segment belongs to (the scale for a part no section or strip covers). */
	public Range getScale()
	{
		return owner;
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
