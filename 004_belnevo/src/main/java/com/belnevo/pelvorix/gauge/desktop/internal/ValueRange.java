package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;

/**
 * A closed interval from one value to another (from is the lower end).
 */
public class ValueRange extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Double from;
	private final Double to;

	public ValueRange(Double from, Double to)
	{
		this.from = from.copy();
		this.to = to.copy();
	}

	public Double getFrom()
	{
		return from.copy();
	}

	public Double getTo()
	{
		return to.copy();
	}

	public Double getStart()
	{
		return getFrom();
	}

	public Double getEnd()
	{
		return getTo();
	}

	/** Whether the value lies in the range, both ends included. */
	public Boolean contains(Double value)
	{
		return new Boolean(value.mValue >= from.mValue && value.mValue <= to.mValue);
	}

	/** The same range object (or both null). */
	public static Boolean areEqual(ValueRange a, ValueRange b)
	{
		return new Boolean(a == b);
	}

	public static Boolean areNotEqual(ValueRange a, ValueRange b)
	{
		return new Boolean(a != b);
	}
}
