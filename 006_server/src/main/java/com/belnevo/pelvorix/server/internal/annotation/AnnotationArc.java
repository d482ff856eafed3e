/*
 * Draws a quarter of an ellipse, either as an outline arc or as a filled pie, inside the
 * annotation's bounds. The signs of the raw bounds' width and height choose the quadrant and the
 * start angle. A pie is drawn when the annotation's color equals the empty color, and an outline
 * arc otherwise. Flipping passes the opposite axis to the base class.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

public final class AnnotationArc extends AnnotationBase
{
	@Override
	protected String getTypeLabel()
	{
		return "AnnotationArc";
	}

	@Override
	protected void paint(IGraphicsEx g, Brush fillBrush, Pen drawPen,
			boolean clip, Rectangle arcBounds)
	{
		double fStart = 90.0D;
		// Empty bounds draw nothing.
		if (GeometryUtils.isEmpty(arcBounds.copy()))
		{
			return;
		}
		Rectangle r = super.normalize(arcBounds.copy()).copy();
		int iHalfWidth = r.getWidth();
		int iHalfHeight = r.getHeight();

		// The arc is a quarter of an ellipse twice the size of the bounds;
		// the drag direction picks the quadrant and the start angle.
		r.setWidth(2 * iHalfWidth);
		r.setHeight(2 * iHalfHeight);
		// Example: normalized r at (100,50) sized 20x10 with a negative raw width and a
		// non-negative height becomes the ellipse (80,40) sized 40x20, drawn from 0 to 90 degrees.
		if (arcBounds.getWidth() < 0)
		{
			r.setX(r.getX() - iHalfWidth);
			if (arcBounds.getHeight() < 0)
			{
				fStart = 270.0D;
			}
			else
			{
				r.setY(r.getY() - iHalfHeight);
				fStart = 0.0D;
			}
		}
		else if (arcBounds.getHeight() < 0)
		{
			fStart = 180.0D;
		}
		else
		{
			r.setY(r.getY() - iHalfHeight);
		}

		// The colors are compared through their ARGB values.
		if (this.color.toArgb().mValue == Color.getEmpty().toArgb().mValue)
		{
			g.drawPie(fillBrush, drawPen, r.copy(), fStart, 90.0D);
		}
		else
		{
			g.drawArc(drawPen, r.getX(), r.getY(), r.getWidth(), r.getHeight(), fStart, 90.0D);
		}
	}

	@Override
	public void flipAroundPoint(boolean xAxis, Point point)
	{
		// The base class is called with the opposite axis.
		super.flipAroundPoint(!xAxis, point.copy());
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation_8();
	}
}
