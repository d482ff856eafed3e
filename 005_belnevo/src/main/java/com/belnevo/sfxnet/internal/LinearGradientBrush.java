package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.RectangleF;

import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.geom.Point2D;

/**
 * Blends from one colour to another along a line, repeating past the line's ends (GDI+'s Tile
 * wrap mode).
 */
public class LinearGradientBrush extends Brush
{
	private Point2D.Float start;
	private Point2D.Float end;
	private Color startColor;
	private Color endColor;
	private ColorBlend interpolation;
	private Blend blend;
	private MultipleGradientPaint.CycleMethod cycle = MultipleGradientPaint.CycleMethod.REPEAT;

	public LinearGradientBrush(PointF start, PointF end, Color startColor, Color endColor)
	{
		this.start = new Point2D.Float(start.getX(), start.getY());
		this.end = new Point2D.Float(end.getX(), end.getY());
		this.startColor = startColor;
		this.endColor = endColor;
	}

	public LinearGradientBrush(Point start, Point end, Color startColor, Color endColor)
	{
		this(start.toPointF(), end.toPointF(), startColor, endColor);
	}

	/**
	 * Across the rectangle: Horizontal left to right, Vertical top to bottom, ForwardDiagonal top
	 * left to bottom right, BackwardDiagonal top right to bottom left.
	 */
	public LinearGradientBrush(RectangleF rect, Color startColor, Color endColor, int mode)
	{
		this.startColor = startColor;
		this.endColor = endColor;
		float x = rect.getX(), y = rect.getY(), r = rect.getRight(), b = rect.getBottom();
		if (mode == LinearGradientMode.Vertical.mUnderlyingValue.mValue)
		{
			start = new Point2D.Float(x, y);
			end = new Point2D.Float(x, b);
		}
		else if (mode == LinearGradientMode.ForwardDiagonal.mUnderlyingValue.mValue)
		{
			start = new Point2D.Float(x, y);
			end = new Point2D.Float(r, b);
		}
		else if (mode == LinearGradientMode.BackwardDiagonal.mUnderlyingValue.mValue)
		{
			start = new Point2D.Float(r, y);
			end = new Point2D.Float(x, b);
		}
		else
		{
			start = new Point2D.Float(x, y);
			end = new Point2D.Float(r, y);
		}
	}

	public LinearGradientBrush(RectangleF rect, Color startColor, Color endColor, LinearGradientMode.Value mode)
	{
		this(rect, startColor, endColor, mode.mValue);
	}

	public LinearGradientBrush(Rectangle rect, Color startColor, Color endColor, int mode)
	{
		this(rect.toRectangleF(), startColor, endColor, mode);
	}

	public LinearGradientBrush(Rectangle rect, Color startColor, Color endColor, LinearGradientMode.Value mode)
	{
		this(rect.toRectangleF(), startColor, endColor, mode.mValue);
	}

	public LinearGradientBrush(Bounds rect, Color startColor, Color endColor, LinearGradientMode.Value mode)
	{
		this(new RectangleF(rect.getX().mValue, rect.getY().mValue, rect.getWidth().mValue, rect.getHeight().mValue), startColor, endColor, mode.mValue);
	}

	/**
	 * At an angle in degrees, clockwise from the x axis, spanning the rectangle: the line runs
	 * through the centre, from the corner lowest along that direction to the highest.
	 */
	public LinearGradientBrush(RectangleF rect, Color startColor, Color endColor, com.belnevo.sfxnet.System.Single angle, com.belnevo.sfxnet.System.Boolean isAngleScaleable) { this(rect, startColor, endColor, angle.mValue, isAngleScaleable.mValue); }

	public LinearGradientBrush(RectangleF rect, Color startColor, Color endColor, float angle, boolean isAngleScaleable)
	{
		this.startColor = startColor;
		this.endColor = endColor;
		double a = Math.toRadians(angle);
		double dx = Math.cos(a), dy = Math.sin(a);
		double cx = rect.getX() + rect.getWidth() / 2.0, cy = rect.getY() + rect.getHeight() / 2.0;
		double half = Math.abs(rect.getWidth() / 2.0 * dx) + Math.abs(rect.getHeight() / 2.0 * dy);
		start = new Point2D.Float((float) (cx - dx * half), (float) (cy - dy * half));
		end = new Point2D.Float((float) (cx + dx * half), (float) (cy + dy * half));
	}

	public Color[] getLinearColors() { return new Color[] { startColor, endColor }; }

	public ColorBlend getInterpolationColors() { return interpolation; }

	/**
	 * Colours at positions along the line, replacing the two end colours while set.
	 */
	public void setInterpolationColors(ColorBlend blend) { interpolation = blend; }

	public void setColorBlend(ColorBlend blend) { setInterpolationColors(blend); }

	public Color[] getColors() { return getLinearColors(); }
	public Blend getBlend() { return blend; }
	public ColorBlend getStops() { return getInterpolationColors(); }

	/**
	 * The gradient's extent: a square centred on the gradient line, as wide as the line is long, so
	 * the horizontal gradient across it, turned by getTransform about its centre, runs from the
	 * start point to the end point.
	 */
	public RectangleF getRectangle()
	{
		float length = (float) start.distance(end);
		return new RectangleF((start.x + end.x - length) / 2f, (start.y + end.y - length) / 2f, length, length);
	}

	/** The turn from the x axis to the gradient line, about the centre of getRectangle. */
	public Matrix getTransform()
	{
		Matrix m = new Matrix();
		float angle = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
		if (angle != 0f)
		{
			m.rotateAt(angle, (start.x + end.x) / 2f, (start.y + end.y) / 2f);
		}
		return m;
	}

	/**
	 * The blend as interpolation colours: at each position the start and end colours mixed by the
	 * factor (0 all start colour, 1 all end colour), channel by channel.
	 */
	public void setBlend(Blend value)
	{
		blend = value;
		int n = value.getFactors().length;
		ColorBlend colors = new ColorBlend(n);
		java.awt.Color a = startColor.getAwtColor(), b = endColor.getAwtColor();
		for (int i = 0; i < n; i++)
		{
			float f = value.getFactors()[i];
			colors.getColors()[i] = new Color(mix(a.getRed(), b.getRed(), f), mix(a.getGreen(), b.getGreen(), f), mix(a.getBlue(), b.getBlue(), f), mix(a.getAlpha(), b.getAlpha(), f));
			colors.getPositions()[i] = new com.belnevo.sfxnet.System.Single(value.getPositions()[i]);
		}
		interpolation = colors;
	}

	private static int mix(int from, int to, float factor) { return Math.round(from + (to - from) * factor); }

	/** How the gradient goes on past its line: Tile repeats it, the TileFlip modes mirror every other repeat, Clamp keeps the end colours. */
	public void setWrapMode(WrapMode.Underlying value) { cycle = value.mValue == WrapMode.Tile.mUnderlyingValue.mValue ? MultipleGradientPaint.CycleMethod.REPEAT : value.mValue == WrapMode.Clamp.mUnderlyingValue.mValue ? MultipleGradientPaint.CycleMethod.NO_CYCLE : MultipleGradientPaint.CycleMethod.REFLECT; }

	@Override
	public Paint getPaint()
	{
		Point2D.Float e = end;
		if (start.equals(end))
		{
			// Java2D needs two distinct points; a zero-length line shows the start colour.
			e = new Point2D.Float(start.x + 0.001f, start.y);
		}
		float[] fractions = { 0f, 1f };
		java.awt.Color[] colors = { startColor.getAwtColor(), endColor.getAwtColor() };
		if (interpolation != null && interpolation.getColors().length >= 2)
		{
			int n = interpolation.getColors().length;
			fractions = new float[n];
			colors = new java.awt.Color[n];
			for (int i = 0; i < n; i++)
			{
				// Java2D wants strictly rising fractions; a repeated position is nudged forward.
				float f = Math.max(0f, Math.min(1f, interpolation.getPositions()[i].mValue));
				fractions[i] = i > 0 && f <= fractions[i - 1] ? Math.nextUp(fractions[i - 1]) : f;
				colors[i] = interpolation.getColors()[i].getAwtColor();
			}
		}
		return new LinearGradientPaint(start, e, fractions, colors, cycle);
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		LinearGradientBrush copy = new LinearGradientBrush(new PointF(start.x, start.y), new PointF(end.x, end.y), startColor, endColor);
		copy.interpolation = interpolation;
		copy.blend = blend;
		copy.cycle = cycle;
		return copy;
	}

	@Override
	public void flush()
	{
	}

	public static com.belnevo.sfxnet.System.Boolean notEquals(LinearGradientBrush a, LinearGradientBrush b)
	{
		return new com.belnevo.sfxnet.System.Boolean(a != b);
	}
	/** The rectangle, transform and wrap mode under the names the 009 Flash writer gives them. */
	public RectF getBounds() { RectangleF r = getRectangle(); return new RectF(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public Matrix getMatrix() { return getTransform(); }
	public WrapMode getWrapMode() { return cycle == MultipleGradientPaint.CycleMethod.REPEAT ? WrapMode.Tile : cycle == MultipleGradientPaint.CycleMethod.NO_CYCLE ? WrapMode.Clamp : WrapMode.TileFlipXY; }
}
