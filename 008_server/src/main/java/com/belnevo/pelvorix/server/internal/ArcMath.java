package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * The angle and ellipse helpers under the names the version-7 core calls them by, with that
 * part's holder classes for values passed by reference. The work is done by MathUtil.
 */
public final class ArcMath
{
	private ArcMath()
	{
	}

	/** A double angle in degrees, normalized in place. */
	public static class Angle extends MathUtil.DegreeAngle
	{
		public Angle(double degrees)
		{
			super(degrees);
		}
	}

	/** A double angle read back from its angle field. */
	public static class AngleArgs
	{
		public double angle = 0.0;

		public AngleArgs(double angle)
		{
			this.angle = angle;
		}
	}

	/** An int angle in degrees, normalized in place. */
	public static class AngleRef extends MathUtil.IntAngle
	{
		public AngleRef(int angle)
		{
			super(angle);
		}
	}

	/** A point at an angle on an ellipse of radii radiusX (x) and radiusY (y) around a center. */
	public static class PointOffset extends MathUtil.RotationIntPoint
	{
		public PointOffset(double degrees, int radiusX, int radiusY, int centerX, int centerY, int x, int y)
		{
			super(degrees, radiusX, radiusY, centerX, centerY, x, y);
		}
	}

	public static class EllipsePoint extends PointOffset
	{
		public EllipsePoint(double degrees, int radiusX, int radiusY, int centerX, int centerY, int x, int y)
		{
			super(degrees, radiusX, radiusY, centerX, centerY, x, y);
		}
	}

	/** A label rectangle moved toward the edge of the ellipse bounded by remaining, along radians. */
	public static class LabelClip
	{
		public Rectangle bounds = null;
		public Rectangle remaining = null;
		public double radians = 0.0;

		public LabelClip(Rectangle bounds, Rectangle remaining, double radians)
		{
			this.bounds = bounds;
			this.remaining = remaining;
			this.radians = radians;
		}
	}

	public static void normalizeAngle(MathUtil.DegreeAngle angle)
	{
		MathUtil.normalizeAngle(angle);
	}

	public static void normalizeAngle(MathUtil.IntAngle angle)
	{
		MathUtil.normalizeAngle(angle);
	}

	public static void normalizeAngle(AngleArgs angle)
	{
		MathUtil.DegreeAngle degrees = new MathUtil.DegreeAngle(angle.angle);
		MathUtil.normalizeAngle(degrees);
		angle.angle = degrees.degrees;
	}

	public static void computeOffset(PointOffset point)
	{
		MathUtil.rotatePoint(point);
	}

	public static void computePoint(EllipsePoint point)
	{
		MathUtil.rotatePoint(point);
	}

	/** False when a corner of the label lies outside the ellipse; the label is left where it was. */
	public static boolean clipLabel(LabelClip clip)
	{
		return MathUtil.moveToEllipseEdge(clip.bounds, clip.remaining, clip.radians);
	}

	public static double ellipseAngle(double degrees, int radiusX, int radiusY)
	{
		return MathUtil.passThrough(degrees, radiusX, radiusY);
	}

	public static double angleOf(double x, double y)
	{
		return MathUtil.angleOf(x, y);
	}

	public static double toRadians(double degrees)
	{
		return MathUtil.toRadians(degrees);
	}

	/** The angle in radians that a slope is taken from. */
	public static double toTangent(double degrees)
	{
		return MathUtil.toRadians(degrees);
	}

	public static double toDegrees(double radians)
	{
		return MathUtil.toDegrees(radians);
	}

	/** Floor that takes values within 1e-13 below an integer as that integer: 2.99999999999999 gives 3. */
	public static double floor(double x)
	{
		return MathHelper.floor(x + MathUtil.TOLERANCE);
	}

	/** Ceiling that takes values within 1e-13 above an integer as that integer: 3.00000000000001 gives 3. */
	public static double ceiling(double x)
	{
		return MathHelper.ceil(x - MathUtil.TOLERANCE);
	}
}
