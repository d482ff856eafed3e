/*
 * Stateless static helpers used by the scales. One is a null-or-empty text test that hands the
 * work to the library's String. The other maps a rectangle back through a transform state's matrix
 * and returns the axis-aligned box that holds all four mapped corners.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.TransformState;

/**
 * Small helpers of the scales.
 */
public final class GaugeUtils
{
	private GaugeUtils()
	{
	}

	public static Boolean isNullOrEmpty(String value)
	{
		return String.isNullOrEmpty(value);
	}

	/**
	 * The rectangle, given on the surface, in the coordinates state maps to the surface: the
	 * axis-aligned bounds of its four corners taken back through the transform.
	 */
	public static RectangleConverter transformBounds(TransformState state, RectangleConverter rectangle)
	{
		float x = rectangle.getX().mValue;
		float y = rectangle.getY().mValue;
		float right = rectangle.getRight().mValue;
		float bottom = rectangle.getBottom().mValue;
		// All four corners are mapped, not just two, because under a rotation or skew any corner
		// can become the extreme one; for example, with a state that scales by 2, the rectangle
		// (0, 0, 10, 20) comes back as (0, 0, 5, 10).
		PointF[] corners = { new PointF(x, y), new PointF(right, y), new PointF(right, bottom), new PointF(x, bottom) };
		// The matrix is a clone, so inverting it leaves the state's own transform as it was.
		com.belnevo.sfxnet.internal.Matrix back = state.cloneMatrix();
		if (back.isInvertible())
			back.invert();
		back.transformPoints(corners);

		// The minimum and maximum start at opposite extremes so the first corner sets all four.
		// -Float.MAX_VALUE is used rather than Float.MIN_VALUE, since the latter is the smallest
		// positive float.
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (PointF corner : corners)
		{
			minX = Math.min(minX, corner.getX().mValue);
			minY = Math.min(minY, corner.getY().mValue);
			maxX = Math.max(maxX, corner.getX().mValue);
			maxY = Math.max(maxY, corner.getY().mValue);
		}
		// Width and height come from maximum minus minimum, so they are never negative, however
		// the transform flips the axes.
		return new RectangleConverter(new com.belnevo.sfxnet.System.Single(minX), new com.belnevo.sfxnet.System.Single(minY), new com.belnevo.sfxnet.System.Single(maxX - minX), new com.belnevo.sfxnet.System.Single(maxY - minY));
	}
}
