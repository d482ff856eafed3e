/*
 * Wraps a Java2D AffineTransform as a mutable 2D affine matrix that callers build up with
 * translate, scale, rotate, shear and multiply calls. Each of these is combined with the held
 * transform through one private apply step, in the order a MatrixOrder value gives. The transform
 * then maps arrays of several point types in place, rounding to whole pixels for the integer ones.
 * Copies in and out go through AffineTransform's copy constructor, so no caller shares the held
 * transform.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Single;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * A 3x2 affine transform (.NET's Matrix) on a Java2D AffineTransform. Elements are in GDI+'s
 * order m11, m12, m21, m22, dx, dy, and a point (x, y) goes to (x*m11 + y*m21 + dx, x*m12 +
 * y*m22 + dy). An operation in Prepend order is applied to points before the transform already
 * held, in Append order after it; Prepend is the default.
 */
public class Matrix extends com.belnevo.sfxnet.System.Object
{
	/**
	 * The only state; every operation changes it in place, and no other object holds a reference
	 * to it.
	 */
	private AffineTransform at;

	public Matrix()
	{
		at = new AffineTransform();
	}

	public Matrix(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		// Java's constructor takes m00, m10, m01, m11, m02, m12, which is the same order as GDI+'s
		// m11, m12, m21, m22, dx, dy, so the arguments pass straight through.
		at = new AffineTransform(m11, m12, m21, m22, dx, dy);
	}

	public Matrix(AffineTransform t)
	{
		at = new AffineTransform(t);
	}

	/**
	 * Returns a copy, so changing it leaves this matrix as it was.
	 */
	public AffineTransform getAffineTransform() { return new AffineTransform(at); }

	public static Matrix fromJava(AffineTransform t) { return t == null ? null : new Matrix(t); }

	public static AffineTransform toJava(Matrix m) { return m == null ? null : m.getAffineTransform(); }

	/**
	 * m11, m12, m21, m22, dx, dy.
	 */
	public float[] getElements()
	{
		return new float[] { (float) at.getScaleX(), (float) at.getShearY(), (float) at.getShearX(), (float) at.getScaleY(),
			(float) at.getTranslateX(), (float) at.getTranslateY() };
	}

	public float getOffsetX() { return (float) at.getTranslateX(); }
	public float getOffsetY() { return (float) at.getTranslateY(); }

	public boolean isIdentity() { return at.isIdentity(); }

	/**
	 * The determinant is tested against exactly zero, so a nearly singular matrix still reports
	 * true.
	 */
	public boolean isInvertible() { return at.getDeterminant() != 0.0; }

	public void reset() { at.setToIdentity(); }

	private void apply(AffineTransform op, int order)
	{
		// Only Append's value is tested, so any other order value acts as Prepend, even one that
		// no MatrixOrder member has. Example: if the matrix holds translate(10, 0), a Prepend
		// scale(2, 2) maps (1, 1) to (12, 2) because the scale acts first, while an Append scale
		// maps it to (22, 2).
		if (order == MatrixOrder.Append.mUnderlyingValue.mValue)
		{
			at.preConcatenate(op);
		}
		else
		{
			at.concatenate(op);
		}
	}

	public void multiply(Matrix m) { multiply(m, MatrixOrder.Prepend.mUnderlyingValue.mValue); }
	public void multiply(Matrix m, int order) { apply(m.at, order); }
	public void multiply(Matrix m, MatrixOrder.Underlying order) { apply(m.at, order.mValue); }

	public void translate(float dx, float dy) { translate(dx, dy, MatrixOrder.Prepend.mUnderlyingValue.mValue); }
	public void translate(float dx, float dy, int order) { apply(AffineTransform.getTranslateInstance(dx, dy), order); }
	public void translate(float dx, float dy, MatrixOrder.Underlying order) { translate(dx, dy, order.mValue); }
	public void translate(Single dx, Single dy) { translate(dx.mValue, dy.mValue); }

	public void scale(float sx, float sy) { scale(sx, sy, MatrixOrder.Prepend.mUnderlyingValue.mValue); }
	public void scale(float sx, float sy, int order) { apply(AffineTransform.getScaleInstance(sx, sy), order); }
	public void scale(float sx, float sy, MatrixOrder.Underlying order) { scale(sx, sy, order.mValue); }
	public void scale(Single sx, Single sy) { scale(sx.mValue, sy.mValue); }

	/**
	 * Degrees, clockwise on the screen (y down).
	 */
	public void rotate(float angle) { rotate(angle, MatrixOrder.Prepend.mUnderlyingValue.mValue); }
	/**
	 * Degrees are turned into radians for Java; rotate(90) maps (1, 0) to (0, 1).
	 */
	public void rotate(float angle, int order) { apply(AffineTransform.getRotateInstance(Math.toRadians(angle)), order); }
	public void rotate(float angle, MatrixOrder.Underlying order) { rotate(angle, order.mValue); }
	public void rotate(Single angle) { rotate(angle.mValue); }

	/**
	 * Rotation by the angle about the point.
	 */
	public void rotateAt(float angle, float x, float y) { rotateAt(angle, x, y, MatrixOrder.Prepend.mUnderlyingValue.mValue); }
	/**
	 * Java's rotate-about-point instance moves the point to the origin, rotates, and moves it
	 * back, so (x, y) itself stays fixed.
	 */
	public void rotateAt(float angle, float x, float y, int order) { apply(AffineTransform.getRotateInstance(Math.toRadians(angle), x, y), order); }

	/**
	 * Shear takes no order argument and always acts as Prepend.
	 */
	public void shear(float shx, float shy) { apply(AffineTransform.getShearInstance(shx, shy), MatrixOrder.Prepend.mUnderlyingValue.mValue); }

	/**
	 * A transform with no inverse (determinant 0) throws TransformException and stays as it is.
	 */
	public void invert()
	{
		try
		{
			at.invert();
		}
		catch (NoninvertibleTransformException e)
		{
			throw new TransformException();
		}
	}

	public void transform(com.belnevo.sfxnet.System.Drawing.PointF[] points) { transformPoints(points); }

	public void transformPoints(com.belnevo.sfxnet.System.Drawing.PointF[] points)
	{
		for (com.belnevo.sfxnet.System.Drawing.PointF p : points)
		{
			// Each point is sent through a pair of doubles and written back into the same object,
			// so the caller's array elements change in place; an empty array does nothing.
			double[] d = { p.getX(), p.getY() };
			at.transform(d, 0, d, 0, 1);
			p.setX((float) d[0]);
			p.setY((float) d[1]);
		}
	}

	public void transformPoints(PointF[] points)
	{
		for (PointF p : points)
		{
			double[] d = { p.getX().mValue, p.getY().mValue };
			at.transform(d, 0, d, 0, 1);
			p.setX(new Single((float) d[0]));
			p.setY(new Single((float) d[1]));
		}
	}

	/**
	 * Integer points are rounded to the nearest pixel.
	 */
	public void transformPoints(com.belnevo.sfxnet.System.Drawing.Point[] points)
	{
		for (com.belnevo.sfxnet.System.Drawing.Point p : points)
		{
			double[] d = { p.getX(), p.getY() };
			at.transform(d, 0, d, 0, 1);
			// Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2.
			p.setX((int) Math.round(d[0]));
			p.setY((int) Math.round(d[1]));
		}
	}

	public void transformPoints(PointD[] points)
	{
		for (PointD p : points)
		{
			double[] d = { p.getX().mValue, p.getY().mValue };
			at.transform(d, 0, d, 0, 1);
			p.setX(new com.belnevo.sfxnet.System.Int32((int) Math.round(d[0])));
			p.setY(new com.belnevo.sfxnet.System.Int32((int) Math.round(d[1])));
		}
	}

	public void transformPoints(Point[] points)
	{
		for (Point p : points)
		{
			double[] d = { p.getX().mValue, p.getY().mValue };
			at.transform(d, 0, d, 0, 1);
			p.setX(new com.belnevo.sfxnet.System.Int32((int) Math.round(d[0])));
			p.setY(new com.belnevo.sfxnet.System.Int32((int) Math.round(d[1])));
		}
	}

	/**
	 * A clone holds its own copy of the AffineTransform, so later changes to either matrix don't
	 * reach the other.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object clone() { return new Matrix(at); }

	public Matrix cloneMatrix() { return new Matrix(at); }
	public Matrix copy() { return new Matrix(at); }

	public void dispose()
	{
	}

	/**
	 * Two matrices are equal when all six elements match exactly as doubles, which agrees with
	 * hashCode taken from the same AffineTransform.
	 */
	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof Matrix && ((Matrix) obj).at.equals(at); }

	@Override
	public int hashCode() { return at.hashCode(); }
}
