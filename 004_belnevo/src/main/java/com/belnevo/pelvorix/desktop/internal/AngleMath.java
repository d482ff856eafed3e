/*
 * Angle and ellipse geometry helpers in degrees, built on the sfxnet Double, Int32 and Int16
 * wrappers and IntMath. The nested holder classes act as in/out parameters: a caller fills one, a
 * static method writes results into the objects it holds, and the caller reads them back.
 * computeOffsets is the shared core, and computeRoundedOffsets and computeAngle each wrap their
 * own result objects in a Transform before calling it. adjustAngle works from the axis lengths
 * directly, and fitRotatedRect calls computeDistance once per corner of a rectangle. The class
 * holds no state of its own: the constructor is private and every calculation method is static.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AngleMath extends com.belnevo.sfxnet.System.Object implements Serializable
{

	/**
	 * Fixed so that a stream written by one build still matches the class identity when read by
	 * another.
	 */
	private static final long serialVersionUID = 1510581980;

	/**
	 * In/out holder for computeRoundedOffsets: angle in degrees, width and height as scale
	 * factors, x and y as origin, and roundedX and roundedY for the integer results.
	 */
	public static class RoundedTransform
	{

		public com.belnevo.sfxnet.System.Double angle = new com.belnevo.sfxnet.System.Double(0.0);
		public Int32 width = new Int32(0);
		public Int32 height = new Int32(0);
		public Int32 x = new Int32(0);
		public Int32 y = new Int32(0);
		public Int32 roundedX = new Int32(0);
		public Int32 roundedY = new Int32(0);

		public RoundedTransform(com.belnevo.sfxnet.System.Double aAngle, Int32 aWidth, Int32 aHeight, Int32 aX, Int32 aY, Int32 aRoundedX, Int32 aRoundedY)
		{
			// angle, width, height, x and y stay their own field instances and are only written
			// into, so they do not share the caller's objects.
			this.angle.set(aAngle);
			this.width.assign(aWidth);
			this.height.assign(aHeight);
			this.x.assign(aX);
			this.y.assign(aY);
			// roundedX and roundedY keep the caller's objects themselves, so the values
			// computeRoundedOffsets assigns into them land in whatever the caller passed.
			this.roundedX = aRoundedX;
			this.roundedY = aRoundedY;
		}
	}


	/**
	 * In/out holder for computeOffsets: angle in degrees, width and height scale the two terms, x
	 * and y are added as origin, and resultX and resultY receive the output.
	 */
	public static class Transform
	{

		public com.belnevo.sfxnet.System.Double angle = new com.belnevo.sfxnet.System.Double(0.0);
		public Int32 width = new Int32(0);
		public Int32 height = new Int32(0);
		public Int32 x = new Int32(0);
		public Int32 y = new Int32(0);
		public com.belnevo.sfxnet.System.Double resultX = new com.belnevo.sfxnet.System.Double(0.0);
		public com.belnevo.sfxnet.System.Double resultY = new com.belnevo.sfxnet.System.Double(0.0);

		public Transform(com.belnevo.sfxnet.System.Double aAngle, Int32 aWidth, Int32 aHeight, Int32 aX, Int32 aY, com.belnevo.sfxnet.System.Double aResultX, com.belnevo.sfxnet.System.Double aResultY)
		{
			this.angle.set(aAngle);
			this.width.assign(aWidth);
			this.height.assign(aHeight);
			this.x.assign(aX);
			this.y.assign(aY);
			// Kept by reference, so computeOffsets writes straight into the caller's resultX and
			// resultY objects; computeAngle and computeRoundedOffsets rely on this.
			this.resultX = aResultX;
			this.resultY = aResultY;
		}
	}


	/**
	 * Holder for normalizeIntAngle; the loop there replaces the angle field, so the result must be
	 * read back from the holder, not from the object passed in.
	 */
	public static class IntAngle
	{

		public Int32 angle = new Int32(0);

		public IntAngle(Int32 aAngle)
		{
			this.angle = aAngle;
		}
	}


	/**
	 * Holder for normalizeShortAngle; the result is read back from angle after the call.
	 */
	public static class ShortAngle
	{

		public Int16 angle = new Int16((short) 0);

		public ShortAngle(Int16 aAngle)
		{
			this.angle = aAngle;
		}
	}


	/**
	 * Holder for normalizeAngle; the loops only reassign the field, so the Double first passed in
	 * keeps its value.
	 */
	public static class DoubleAngle
	{

		public com.belnevo.sfxnet.System.Double angle = new com.belnevo.sfxnet.System.Double(0.0);

		public DoubleAngle(com.belnevo.sfxnet.System.Double aAngle)
		{
			this.angle = aAngle;
		}
	}


	/**
	 * Input to fitRotatedRect: rect is the rectangle that gets moved, otherRect gives the centre
	 * and half-sizes to test against, and angle is the direction of the move.
	 */
	public static class RotatedRect
	{

		public Bounds rect = new Bounds();
		public Bounds otherRect = new Bounds();
		public com.belnevo.sfxnet.System.Double angle = new com.belnevo.sfxnet.System.Double(0.0);

		public RotatedRect(Bounds aRect, Bounds aOtherRect, com.belnevo.sfxnet.System.Double aAngle)
		{
			// rect is shared with the caller, so fitRotatedRect moves the caller's own Bounds in
			// place.
			this.rect = aRect;
			this.otherRect = aOtherRect;
			this.angle.set(aAngle);
		}
	}


	/**
	 * In/out holder for computeSizeBounds: size is the count to split, width and height receive
	 * the grid dimensions.
	 */
	public static class SizeBounds
	{

		public Int32 size = new Int32(0);
		public Int32 width = new Int32(0);
		public Int32 height = new Int32(0);

		public SizeBounds(Int32 aSize, Int32 aWidth, Int32 aHeight)
		{
			this.size.assign(aSize);
			// width and height keep the caller's objects so the results assigned by
			// computeSizeBounds reach the caller; size is copied into its own instance.
			this.width = aWidth;
			this.height = aHeight;
		}
	}

	/**
	 * The same tolerance held as a primitive and as a wrapped Double; the rounding helpers below
	 * use the wrapped one.
	 */
	public static final double EPSILON = 1.0E-13;
	public static final com.belnevo.sfxnet.System.Double EPSILON_DOUBLE = new com.belnevo.sfxnet.System.Double(1.0E-13);

	private AngleMath()
	{
	}

	/**
	 * Subtracts EPSILON_DOUBLE before handing the value to IntMath.g.
	 */
	public static com.belnevo.sfxnet.System.Double ceilTolerant(com.belnevo.sfxnet.System.Double aD)
	{
		return IntMath.g(com.belnevo.sfxnet.System.Double.opSubtraction((aD), EPSILON_DOUBLE).cloneDouble());
	}

	/**
	 * Adds EPSILON_DOUBLE before handing the value to IntMath.j.
	 */
	public static com.belnevo.sfxnet.System.Double floorTolerant(com.belnevo.sfxnet.System.Double aD)
	{
		return IntMath.j(com.belnevo.sfxnet.System.Double.opAddition((aD), EPSILON_DOUBLE).cloneDouble());
	}

	/**
	 * Degrees times IntMath.PI over 180: 90 gives IntMath.PI / 2, 180 gives IntMath.PI.
	 */
	public static com.belnevo.sfxnet.System.Double toRadians(com.belnevo.sfxnet.System.Double aDegrees)
	{
		return com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply((aDegrees), IntMath.PI), new com.belnevo.sfxnet.System.Double(180.0));
	}

	/**
	 * Inverse of toRadians: radians times 180 over IntMath.PI, so IntMath.PI gives 180.
	 */
	public static com.belnevo.sfxnet.System.Double toDegrees(com.belnevo.sfxnet.System.Double aRadians)
	{
		return com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply((aRadians), new com.belnevo.sfxnet.System.Double(180.0)), IntMath.PI);
	}

	// Difference between the ellipse radius along the direction of the point and the point's distance from the center
	public static com.belnevo.sfxnet.System.Double computeDistance(Int32 aX1, Int32 aY1, Int32 aX2, Int32 aY2, Int32 aWidth, Int32 aHeight)
	{
		com.belnevo.sfxnet.System.Double dist = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double dist1 = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double sidesRatioSquared = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double coefficient = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double widthSquare = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double heightSquare = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double sin = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double cos = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double angle = new com.belnevo.sfxnet.System.Double(0.0);

		// Offsets of the point from the centre; for a point (13, 14) and centre (10, 10) these are
		// 3 and 4.
		Int32 deltaX = Int32.opSubtraction((aX1), (aX2));
		Int32 deltaY = Int32.opSubtraction((aY1), (aY2));

		// Returns early whenever the point shares a row or a column with the centre, which also
		// keeps the deltaY / deltaX division below from dividing by a zero deltaX.
		if (Int32.equal((deltaX), new Int32(0)).mValue || Int32.equal((deltaY), new Int32(0)).mValue)
			return com.belnevo.sfxnet.System.Double.fromInt(IntMath.a((aWidth).copy(), (aHeight).copy()));

		// For deltas 3 and 4 this ratio is 4 / 3; it is then passed through IntMath.f, and the sin
		// and cos variables are taken from that value.
		com.belnevo.sfxnet.System.Double tan = com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.fromInt((deltaY)), com.belnevo.sfxnet.System.Double.fromInt((deltaX)));
		angle.set((tan).cloneDouble());
		angle.set(IntMath.f((angle).cloneDouble()));
		sin.set(IntMath.o((angle).cloneDouble()));
		cos.set(IntMath.h((angle).cloneDouble()));
		// Widths and heights are turned into doubles before squaring, so these products are
		// computed in floating point rather than in 32-bit integers.
		widthSquare.set(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt((aWidth)), com.belnevo.sfxnet.System.Double.fromInt((aWidth))));
		heightSquare.set(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt((aHeight)), com.belnevo.sfxnet.System.Double.fromInt((aHeight))));
		sidesRatioSquared.set(com.belnevo.sfxnet.System.Double.opMultiply((widthSquare), (heightSquare)));
		// Weighted sum widthSquare·sin² + heightSquare·cos²; sidesRatioSquared is divided by it
		// and passed to IntMath.p to give the first term of the result.
		coefficient.set(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((widthSquare), (sin)), (sin)), com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((heightSquare), (cos)), (cos))));
		coefficient.set(IntMath.p(com.belnevo.sfxnet.System.Double.opDivision((sidesRatioSquared), (coefficient)).cloneDouble()));
		// Sum of squared offsets passed to IntMath.p; with deltas 3 and 4 the sum is 25. The
		// result is the first term minus this one.
		dist.set(IntMath.p(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt((deltaX)), com.belnevo.sfxnet.System.Double.fromInt((deltaX))), com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt((deltaY)), com.belnevo.sfxnet.System.Double.fromInt((deltaY)))).cloneDouble()));
		return com.belnevo.sfxnet.System.Double.opSubtraction((coefficient), (dist));
	}

	// Moves the rectangle along the angle by the smallest corner distance; fails if any corner lies outside
	public static com.belnevo.sfxnet.System.Boolean fitRotatedRect(RotatedRect aRect)
	{
		Int32 centerX = new Int32(0);
		Int32 centerY = new Int32(0);
		Int32 width = new Int32(0);
		Int32 height = new Int32(0);
		com.belnevo.sfxnet.System.Double bestDistance = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double currentDistance = new com.belnevo.sfxnet.System.Double(0.0);

		// Half-sizes and centre of otherRect; with X 0, right edge 100 and width 100, centerX is
		// 50 and width is 50.
		width.assign(Int32.opDivision((aRect).otherRect.getWidth(), new Int32(2)));
		height.assign(Int32.opDivision((aRect).otherRect.height(), new Int32(2)));
		centerX.assign(Int32.opDivision(Int32.opAddition((aRect).otherRect.getX(), (aRect).otherRect.getRight()), new Int32(2)));
		centerY.assign(Int32.opDivision(Int32.opAddition((aRect).otherRect.getY(), (aRect).otherRect.getBottom()), new Int32(2)));

		// Corners are checked in the order (right, top), (right, bottom), (left, bottom), (left,
		// top), each against the same centre and half-sizes.
		currentDistance.set(computeDistance((aRect).rect.getRight().copy(), (aRect).rect.getY().copy(), (centerX).copy(), (centerY).copy(), (width).copy(), (height).copy()));
		// A negative result for any corner returns false at once, before rect is changed, so a
		// failed fit leaves the caller's rectangle as it was.
		if (com.belnevo.sfxnet.System.Double.lessThan((currentDistance), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
			return new com.belnevo.sfxnet.System.Boolean(false);
		// The first corner seeds the minimum; each later corner replaces it only if strictly
		// smaller.
		bestDistance.set((currentDistance));

		currentDistance.set(computeDistance((aRect).rect.getRight().copy(), (aRect).rect.getBottom().copy(), (centerX).copy(), (centerY).copy(), (width).copy(), (height).copy()));
		if (com.belnevo.sfxnet.System.Double.lessThan((currentDistance), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
			return new com.belnevo.sfxnet.System.Boolean(false);
		if (com.belnevo.sfxnet.System.Double.lessThan((currentDistance), (bestDistance)).mValue)
			bestDistance.set((currentDistance));

		currentDistance.set(computeDistance((aRect).rect.getX().copy(), (aRect).rect.getBottom().copy(), (centerX).copy(), (centerY).copy(), (width).copy(), (height).copy()));
		if (com.belnevo.sfxnet.System.Double.lessThan((currentDistance), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
			return new com.belnevo.sfxnet.System.Boolean(false);
		if (com.belnevo.sfxnet.System.Double.lessThan((currentDistance), (bestDistance)).mValue)
			bestDistance.set((currentDistance));

		currentDistance.set(computeDistance((aRect).rect.getX().copy(), (aRect).rect.getY().copy(), (centerX).copy(), (centerY).copy(), (width).copy(), (height).copy()));
		if (com.belnevo.sfxnet.System.Double.lessThan((currentDistance), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
			return new com.belnevo.sfxnet.System.Boolean(false);
		if (com.belnevo.sfxnet.System.Double.lessThan((currentDistance), (bestDistance)).mValue)
			bestDistance.set((currentDistance));

		(aRect).rect.setX(Int32.opAddition((aRect).rect.getX(), Int32.w(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply((bestDistance), IntMath.h((aRect).angle.cloneDouble())), new com.belnevo.sfxnet.System.Double(2.0)))));
		(aRect).rect.setY(Int32.opAddition((aRect).rect.getY(), Int32.w(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply((bestDistance), IntMath.o((aRect).angle.cloneDouble())), new com.belnevo.sfxnet.System.Double(2.0)))));

		// Reached only when all four corners passed; just before, rect was shifted in place by
		// half of bestDistance times what IntMath.h and IntMath.o give for aRect.angle, each
		// converted with Int32.w.
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Brings the angle into 0 (inclusive) to 360 (exclusive) by whole turns: 725 becomes 365 then
	 * 5, and -30 becomes 330.
	 */
	public static void normalizeAngle(DoubleAngle aAngle)
	{
		// Each pass moves one turn, so the number of passes grows with the size of the input
		// angle.
		while (com.belnevo.sfxnet.System.Double.greaterOrEqual(((aAngle).angle), new com.belnevo.sfxnet.System.Double(360.0)).mValue)
			(aAngle).angle = com.belnevo.sfxnet.System.Double.opSubtraction(((aAngle).angle), new com.belnevo.sfxnet.System.Double(360.0));
		while (com.belnevo.sfxnet.System.Double.lessThan(((aAngle).angle), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
			(aAngle).angle = com.belnevo.sfxnet.System.Double.opAddition(((aAngle).angle), new com.belnevo.sfxnet.System.Double(360.0));
	}

	/**
	 * The angle brought into 0 (inclusive) to 360 (exclusive), as a new value.
	 */
	public static com.belnevo.sfxnet.System.Double normalizeAngle(com.belnevo.sfxnet.System.Double aAngle)
	{
		// The copy gives the loops a holder of their own, so the caller's Double is left
		// untouched.
		DoubleAngle holder = new DoubleAngle(new com.belnevo.sfxnet.System.Double(aAngle.mValue));
		normalizeAngle(holder);
		return holder.angle;
	}

	/**
	 * Same whole-turn loops as normalizeAngle on a 16-bit angle; the comparisons widen the value
	 * to Int32, and the steps go through Int16.e and Int16.c with 360.
	 */
	public static void normalizeShortAngle(ShortAngle aAngle)
	{
		while (Int32.greaterOrEqual(Int32.valueOf((aAngle).angle), new Int32(360)).mValue)
			(aAngle).angle = Int16.e(((aAngle).angle), new Int16((short) 360));
		while (Int32.less(Int32.valueOf((aAngle).angle), new Int32(0)).mValue)
			(aAngle).angle = Int16.c(((aAngle).angle), new Int16((short) 360));
	}

	/**
	 * Same whole-turn loops on an Int32: -725 becomes -365, then -5, then 355.
	 */
	public static void normalizeIntAngle(IntAngle aAngle)
	{
		while (Int32.greaterOrEqual((aAngle).angle, new Int32(360)).mValue)
			(aAngle).angle = Int32.opSubtraction((aAngle).angle, new Int32(360));
		while (Int32.less((aAngle).angle, new Int32(0)).mValue)
			(aAngle).angle = Int32.opAddition((aAngle).angle, new Int32(360));
	}

	/**
	 * Result of computeAngle is the angle of the point (axisX·cos, axisY·sin) from computeOffsets,
	 * taken back through atan2Degrees.
	 */
	public static com.belnevo.sfxnet.System.Double computeAngle(com.belnevo.sfxnet.System.Double aAngle, Int32 aAxisX, Int32 aAxisY)
	{
		com.belnevo.sfxnet.System.Double resultX = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double resultY = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double newAngle = new com.belnevo.sfxnet.System.Double(0.0);

		// Nearly equal axes: the angle needs no correction
		if (Int32.lessOrEqual(IntMath.y(Int32.opSubtraction((aAxisX), (aAxisY)).copy()), new Int32(2)).mValue)
			return (aAngle);

		// Origin 0, 0 with the axes as width and height; resultX and resultY are the objects the
		// Transform writes into.
		Transform transform = new Transform((aAngle), (aAxisX), (aAxisY), new Int32(0), new Int32(0), (resultX), (resultY));
		computeOffsets(transform);
		resultX.set((transform).resultX);
		resultY.set((transform).resultY);

		com.belnevo.sfxnet.System.Double result = atan2Degrees((resultX).cloneDouble(), (resultY).cloneDouble()).cloneDouble();
		// A negative result is lifted by a full turn only when the input angle is positive: -30
		// with an input of 45 gives 330, while with an input of -45 or 0 it stays -30.
		if (com.belnevo.sfxnet.System.Double.lessThan((result), new com.belnevo.sfxnet.System.Double(0.0)).mValue && com.belnevo.sfxnet.System.Double.greaterThan((aAngle), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
		{
			result = com.belnevo.sfxnet.System.Double.opAddition((result), new com.belnevo.sfxnet.System.Double(360.0));
		}
		newAngle.set((result));

		return (newAngle);
	}

	/**
	 * Hands aY and then aX to IntMath.a, and converts what it returns from radians to degrees.
	 */
	public static com.belnevo.sfxnet.System.Double atan2Degrees(com.belnevo.sfxnet.System.Double aX, com.belnevo.sfxnet.System.Double aY)
	{
		return toDegrees((IntMath.a((aY).cloneDouble(), (aX).cloneDouble())).cloneDouble());
	}

	public static void computeOffsets(Transform aTransform)
	{
		// angle is taken as degrees; sin and cos are computed from its radian value.
		com.belnevo.sfxnet.System.Double angleRadians = toRadians((aTransform).angle.cloneDouble()).cloneDouble();
		com.belnevo.sfxnet.System.Double sin = IntMath.o((angleRadians).cloneDouble()).cloneDouble();
		com.belnevo.sfxnet.System.Double cos = IntMath.h((angleRadians).cloneDouble()).cloneDouble();

		// Only when both come out exactly zero are they replaced with 0 and 1, so resultX becomes
		// x + width and resultY becomes y: x 5, width 20 gives 25.
		if (com.belnevo.sfxnet.System.Double.equal(((sin)), new com.belnevo.sfxnet.System.Double(0.0)).mValue && com.belnevo.sfxnet.System.Double.equal(((cos)), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
		{
			sin = new com.belnevo.sfxnet.System.Double(0.0);
			cos = new com.belnevo.sfxnet.System.Double(1.0);
		}

		(aTransform).resultY.set(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.fromInt((aTransform).y), com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt((aTransform).height), (sin))));
		(aTransform).resultX.set(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.fromInt((aTransform).x), com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt((aTransform).width), cos)));
	}

	public static void computeRoundedOffsets(RoundedTransform aRoundedTransform)
	{
		com.belnevo.sfxnet.System.Double resultX = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double resultY = new com.belnevo.sfxnet.System.Double(0.0);

		// The local resultX and resultY are handed to the Transform, so computeOffsets fills them
		// directly; each then gets 0.5 added before IntMath.j and Int32.w turn it into roundedX
		// and roundedY.
		Transform transform = new Transform((aRoundedTransform).angle, (aRoundedTransform).width, (aRoundedTransform).height, (aRoundedTransform).x, (aRoundedTransform).y, (resultX), (resultY));
		computeOffsets(transform);
		resultX.set((transform).resultX);
		resultY.set((transform).resultY);

		(aRoundedTransform).roundedY.assign(Int32.w(IntMath.j(com.belnevo.sfxnet.System.Double.opAddition((resultY), new com.belnevo.sfxnet.System.Double(0.5)).cloneDouble())));
		(aRoundedTransform).roundedX.assign(Int32.w(IntMath.j(com.belnevo.sfxnet.System.Double.opAddition((resultX), new com.belnevo.sfxnet.System.Double(0.5)).cloneDouble())));
	}

	/**
	 * Corrects an angle in degrees for axes of different lengths; aInvert forces the half-turn
	 * shift described below.
	 */
	public static com.belnevo.sfxnet.System.Double adjustAngle(com.belnevo.sfxnet.System.Double aAngle, com.belnevo.sfxnet.System.Double aAxisX, com.belnevo.sfxnet.System.Double aAxisY, com.belnevo.sfxnet.System.Boolean aInvert)
	{
		com.belnevo.sfxnet.System.Double newAxisX = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double newAxisY = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double newAngle = new com.belnevo.sfxnet.System.Double(0.0);

		// Nearly equal axes: the angle needs no correction
		if (com.belnevo.sfxnet.System.Double.lessOrEqual(IntMath.c(com.belnevo.sfxnet.System.Double.opSubtraction((aAxisX), (aAxisY)).cloneDouble()), new com.belnevo.sfxnet.System.Double(2.0)).mValue)
			return (aAngle);

		// angleRadians is taken from the input angle before any shift, so the 180 subtracted below
		// affects only the final subtraction, not newAxisX or newAxisY.
		com.belnevo.sfxnet.System.Double angleRadians = toRadians((aAngle).cloneDouble()).cloneDouble();
		// d is derived from axisY² times IntMath.q of the radian angle, passed through Double.K,
		// together with axisX², by IntMath.a; the sin and cos below are taken from d.
		com.belnevo.sfxnet.System.Double d = IntMath.a(com.belnevo.sfxnet.System.Double.K(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((aAxisY), (aAxisY)), IntMath.q((angleRadians).cloneDouble()))).cloneDouble(), com.belnevo.sfxnet.System.Double.opMultiply((aAxisX), (aAxisX)).cloneDouble()).cloneDouble();
		com.belnevo.sfxnet.System.Double sin = IntMath.o((d).cloneDouble()).cloneDouble();
		com.belnevo.sfxnet.System.Double cos = IntMath.h((d).cloneDouble()).cloneDouble();

		// Both new axes share the divisor IntMath.p(axisX²·sin² + axisY²·cos²) and the factor
		// axisX·axisY; newAxisX uses IntMath.h of d plus the angle, newAxisY uses IntMath.o.
		newAxisX.set(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((aAxisX), (aAxisY)), IntMath.h(com.belnevo.sfxnet.System.Double.opAddition((d), (angleRadians)).cloneDouble())), IntMath.p(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((aAxisX), (aAxisX)), sin), sin), com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((aAxisY), (aAxisY)), cos), cos)).cloneDouble())));
		newAxisY.set(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((aAxisX), (aAxisY)), IntMath.o(com.belnevo.sfxnet.System.Double.opAddition((d), (angleRadians)).cloneDouble())), IntMath.p(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((aAxisX), (aAxisX)), sin), sin), com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opMultiply((aAxisY), (aAxisY)), cos), cos)).cloneDouble())));

		// The shift applies when aInvert is set or the angle lies in [-270, -90): -100 becomes
		// -280, while -90 itself is not shifted and -270 is.
		if ((aInvert).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Double.lessThan((aAngle), com.belnevo.sfxnet.System.Double.fromInt(Int32.opUnaryNegation(new Int32(90)))).mValue && com.belnevo.sfxnet.System.Double.greaterOrEqual((aAngle), com.belnevo.sfxnet.System.Double.fromInt(Int32.opUnaryNegation(new Int32(270)))).mValue).mValue)
			aAngle = com.belnevo.sfxnet.System.Double.opSubtraction((aAngle), new com.belnevo.sfxnet.System.Double(180.0));

		// The result is the possibly shifted input angle minus the angle of the new axis point
		// from atan2Degrees.
		com.belnevo.sfxnet.System.Double angle = atan2Degrees((newAxisX).cloneDouble(), (newAxisY).cloneDouble()).cloneDouble();
		newAngle.set((com.belnevo.sfxnet.System.Double.opSubtraction((aAngle), (angle))));

		return (newAngle);
	}

	// Splits a count into a near-square grid of width x height cells
	public static void computeSizeBounds(SizeBounds aBounds)
	{
		// width comes from IntMath.j and height from IntMath.g of the same value that IntMath.p
		// gives for size.
		com.belnevo.sfxnet.System.Double sqrt = (IntMath.p(com.belnevo.sfxnet.System.Double.fromInt((aBounds).size.copy()))).cloneDouble();
		(aBounds).width.assign(Int32.w(IntMath.j((sqrt).cloneDouble())));
		(aBounds).height.assign(Int32.w(IntMath.g((sqrt).cloneDouble())));

		// At most one extra row: height grows by one only when width·height still falls short of
		// size.
		if (Int32.less(Int32.opMultiply((aBounds).width, (aBounds).height), (aBounds).size).mValue)
			Int32.increment((aBounds).height);
	}

	public static com.belnevo.sfxnet.System.Double squaredDistance(PointD aPoint1, PointD aPoint2)
	{
		// Differences are squared and summed in Int32 before conversion and IntMath.p; for (1, 2)
		// and (4, 6) the differences are -3 and -4, and the sum is 9 + 16 = 25.
		return IntMath.p(com.belnevo.sfxnet.System.Double.fromInt(Int32.opAddition(Int32.opMultiply(Int32.opSubtraction((aPoint1).getX(), (aPoint2).getX()), Int32.opSubtraction((aPoint1).getX(), (aPoint2).getX())), Int32.opMultiply(Int32.opSubtraction((aPoint1).getY(), (aPoint2).getY()), Int32.opSubtraction((aPoint1).getY(), (aPoint2).getY()))).copy()));
	}

	/**
	 * Floor that takes a value within EPSILON below an integer as that integer: 2.99999999999999
	 * gives 3. (floorTolerant computes the same.)
	 */
	public static com.belnevo.sfxnet.System.Double floor(com.belnevo.sfxnet.System.Double aD) { return IntMath.j(com.belnevo.sfxnet.System.Double.opAddition((aD), EPSILON_DOUBLE).cloneDouble()); }

	/**
	 * Ceiling that takes a value within EPSILON above an integer as that integer: 3.00000000000001
	 * gives 3. (ceilTolerant computes the same.)
	 */
	public static com.belnevo.sfxnet.System.Double ceiling(com.belnevo.sfxnet.System.Double aD) { return IntMath.g(com.belnevo.sfxnet.System.Double.opSubtraction((aD), EPSILON_DOUBLE).cloneDouble()); }

	// The names the Pie gallery calls these by.
	public static void normalize(DoubleAngle aAngle) { normalizeAngle(aAngle); }
	/**
	 * Forwards to computeRoundedOffsets, so the caller's roundedX and roundedY objects receive the
	 * result.
	 */
	public static void toPoint(RoundedTransform aRoundedTransform) { computeRoundedOffsets(aRoundedTransform); }
	/**
	 * Forwards to computeAngle with the same arguments, including its early return for close axes.
	 */
	public static com.belnevo.sfxnet.System.Double toEllipseAngle(com.belnevo.sfxnet.System.Double aAngle, Int32 aAxisX, Int32 aAxisY) { return computeAngle(aAngle, aAxisX, aAxisY); }
	/**
	 * Forwards to atan2Degrees; aX and aY keep the same order.
	 */
	public static com.belnevo.sfxnet.System.Double angleOf(com.belnevo.sfxnet.System.Double aX, com.belnevo.sfxnet.System.Double aY) { return atan2Degrees(aX, aY); }
	/**
	 * Forwards to fitRotatedRect, so on success aRect.rect is moved in place.
	 */
	public static com.belnevo.sfxnet.System.Boolean fitInside(RotatedRect aRect) { return fitRotatedRect(aRect); }

	/**
	 * A new PelvoRix_WinForms instance on each call, typed as Assembly.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * The stream form is exactly one zero byte; readObject must consume the same single byte to
	 * stay in step.
	 */
	private void writeObject(ObjectOutputStream aOut)
			throws IOException
	{
		aOut.write(0);
	}

	/**
	 * Reads and discards the one byte written by writeObject; the class has no instance fields to
	 * restore.
	 */
	private void readObject(ObjectInputStream aIn)
			throws IOException, ClassNotFoundException
	{
		int b = 0;
		b = (int) aIn.readByte();
	}
}
