package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;

/**
 * The chart's drawing surface: a Graphics with the pixel offset mode, transforms applied before or
 * after the current one (MatrixOrder Prepend 0, Append 1), images drawn at their own size and
 * rectangle outlines by bounds.
 */
public class ChartGraphics extends Graphics
{
	private int pixelOffsetMode;
	private final ArrayDeque<Object[]> saved = new ArrayDeque<Object[]>();

	/** Draws on the same Java2D surface as the given graphics. */
	public ChartGraphics(Graphics graphics)
	{
		super(graphics.getGraphics2D());
	}

	public ChartGraphics(Graphics2D g)
	{
		super(g);
	}

	public int getPixelOffsetMode()
	{
		return pixelOffsetMode;
	}

	public SizeF measureText(String text, Font font, int width) { return measureString(text, font, width, null); }

	/**
	 * .NET PixelOffsetMode: HighQuality (2) and Half (4) place strokes exactly where the
	 * coordinates say (Java2D pure strokes); Default, HighSpeed and None (0, 1, 3) snap them to
	 * whole pixels.
	 */
	public void setPixelOffsetMode(int value)
	{
		pixelOffsetMode = value;
		boolean exact = value == 2 || value == 4;
		getGraphics2D().setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, exact ? RenderingHints.VALUE_STROKE_PURE : RenderingHints.VALUE_STROKE_NORMALIZE);
	}

	// transforms

	public void translate(float dx, float dy)
	{
		translateTransform(dx, dy);
	}

	public void translate(float dx, float dy, int order)
	{
		transform(AffineTransform.getTranslateInstance(dx, dy), order);
	}

	/** Rotates by the angle in degrees, clockwise. */
	public void rotate(float angle)
	{
		rotateTransform(angle);
	}

	public void rotate(float angle, int order)
	{
		transform(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
	}

	public void scale(float sx, float sy, int order)
	{
		transform(AffineTransform.getScaleInstance(sx, sy), order);
	}

	public void skew(float shx, float shy, int order)
	{
		transform(AffineTransform.getShearInstance(shx, shy), order);
	}

	/**
	 * Prepend (0) applies t to drawing before the current transform, Append (1) after it.
	 */
	private void transform(AffineTransform t, int order)
	{
		Graphics2D g = getGraphics2D();
		if (order == MatrixOrder.Append.mUnderlyingValue.mValue)
		{
			AffineTransform total = new AffineTransform(t);
			total.concatenate(g.getTransform());
			g.setTransform(total);
		}
		else
		{
			g.transform(t);
		}
	}

	// drawing

	/** Draws the image at its own size with its top left corner at (x, y). */
	public void drawImageAt(Image image, int x, int y)
	{
		drawImage(image, (float) x, (float) y);
	}

	public void drawBounds(Pen pen, Rectangle bounds)
	{
		drawRectangle(pen, bounds);
	}

	// nested areas: each push saves the transform and clip, each pop puts back the last saved

	/** Limits drawing to the area of the given size at the origin until popBounds. */
	public void pushBounds(Size size)
	{
		saved.push(save());
		getGraphics2D().clip(new java.awt.Rectangle(0, 0, size.getWidth(), size.getHeight()));
	}

	public void popBounds()
	{
		restore(saved.pop());
	}

	/** Starts a layer over the given area: drawing is limited to it until endLayer. */
	public void beginLayer(Rectangle area)
	{
		saved.push(save());
		getGraphics2D().clip(new java.awt.Rectangle(area.getX(), area.getY(), area.getWidth(), area.getHeight()));
	}

	public void endLayer()
	{
		restore(saved.pop());
	}
}
