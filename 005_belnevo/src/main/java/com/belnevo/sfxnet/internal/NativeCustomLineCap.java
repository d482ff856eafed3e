package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineJoin;
import com.belnevo.sfxnet.System.Single;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * A line-end shape drawn at the end of a line in units of the pen's width: the cap shape points
 * along the line, its tip at the end point. The transformed shape is the cap placed on a line.
 */
public class NativeCustomLineCap extends com.belnevo.sfxnet.System.Object
{
	private Shape capShape;
	private Shape transformedShape;
	private LineJoin.Underlying strokeJoin = new LineJoin.Underlying(LineJoin.Miter);
	private LineCap.Underlying baseCap = new LineCap.Underlying(LineCap.Flat);
	private Single baseInset = new Single(0f);
	private Single widthScale = new Single(1f);

	public NativeCustomLineCap()
	{
	}

	public NativeCustomLineCap(Shape capShape)
	{
		this.capShape = capShape;
	}

	public Shape getCapShape() { return capShape; }

	protected void setCapShape(Shape value) { capShape = value; }

	public Shape getTransformedShape() { return transformedShape; }

	public void setTransformedShape(Shape value) { transformedShape = value; }

	public LineJoin.Underlying getStrokeJoin() { return strokeJoin; }

	public void setStrokeJoin(LineJoin.Underlying value) { strokeJoin = value; }

	public LineCap.Underlying getBaseCap() { return baseCap; }

	public void setBaseCap(LineCap.Underlying value) { baseCap = value; }

	public Single getBaseInset() { return baseInset; }

	public void setBaseInset(Single value) { baseInset = value; }

	public Single getWidthScale() { return widthScale; }

	public void setWidthScale(Single value) { widthScale = value; }

	/**
	 * The cap shape placed at (x, y), pointing at the given angle (radians, 0 along +x), scaled by
	 * the pen width times the width scale. The result is kept as the transformed shape.
	 */
	public Shape placeAt(double x, double y, double angle, float penWidth)
	{
		Shape shape = getCapShape();
		if (shape == null)
		{
			return null;
		}
		double scale = penWidth * widthScale.mValue;
		AffineTransform at = new AffineTransform();
		at.translate(x, y);
		// The cap is built pointing up the -y axis; a rotation of angle + 90 degrees turns it
		// along the line.
		at.rotate(angle + Math.PI / 2);
		at.scale(scale, scale);
		transformedShape = at.createTransformedShape(shape);
		return transformedShape;
	}

	public com.belnevo.sfxnet.System.String toNetString()
	{
		return new com.belnevo.sfxnet.System.String(getClass().getName());
	}

	/**
	 * Reference equality, as the .NET cap has.
	 */
	public Boolean netEquals(com.belnevo.sfxnet.System.Object obj)
	{
		return new Boolean(this == obj);
	}
}
