package com.belnevo.sfxnet.internal;

import java.awt.geom.Point2D;

/**
 * Points between the public gauge classes (Java2D points) and the internal ones.
 */
public final class PointConverter
{
	private PointConverter()
	{
	}

	public static Point2D.Float toPoint2D(PointF p)
	{
		return PointF.toJava(p);
	}

	/** A Java2D point as a pivot, which serves wherever a point is taken. */
	public static Pivot fromPoint2D(Point2D.Float p)
	{
		return p == null ? null : new Pivot(new com.belnevo.sfxnet.System.Single(p.x), new com.belnevo.sfxnet.System.Single(p.y));
	}

	public static Point fromJava(java.awt.Point p)
	{
		return Point.fromJava(p);
	}
}
