package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;

/**
 * The part of a scale a section or strip takes (or, owned by the scale, a part none takes), as an
 * indicator looks it up by its value.
 */
public class RangeInterval extends FillSegment
{
	private static final long serialVersionUID = 1L;

	public RangeInterval(Double min, Double max, Range range)
	{
		super(min, max, range);
	}

	public Range getRange()
	{
		return getOwner();
	}

	public Double getMin()
	{
		return getFrom();
	}

	public Double getMax()
	{
		return getTo();
	}

	/** Whether the value lies strictly inside the interval; a value on an end does not. */
	@Override
	public Boolean contains(Double value)
	{
		return new Boolean(value.mValue > getFrom().mValue && value.mValue < getTo().mValue);
	}
}
