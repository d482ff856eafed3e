package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;

/**
 * The point a radial scale turns about, in the gauge's own coordinates, whose origin is the
 * gauge's centre: the default pivot is that centre.
 */
public class Pivot extends PointF
{
	private static final long serialVersionUID = 1L;

	public static final Pivot defaultPivot = new Pivot();

	public Pivot()
	{
	}

	public Pivot(Single x, Single y)
	{
		super(x, y);
	}

	/** The pivot as a plain point. */
	public PointF getPointValue()
	{
		return new PointF(getX(), getY());
	}

	public static Boolean isEqual(PointF a, PointF b)
	{
		return PointF.equal(a, b);
	}

	public static Boolean differsFrom(PointF a, PointF b)
	{
		return PointF.notEqual(a, b);
	}

	@Override
	public Pivot copy()
	{
		return new Pivot(getX(), getY());
	}
}
