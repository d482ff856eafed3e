package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.RenderState;
import com.belnevo.sfxnet.internal.StringFormat;

/**
 * The drawing surface the gauges render and trace into: the graphics it wraps, with its state
 * saved and put back, its transform set or combined, and rectangles, paths and text drawn in the
 * gauges' own types.
 */
public class TraceSink extends com.belnevo.sfxnet.System.Object
{
	private Graphics2 graphics;

	public TraceSink(Graphics2 graphics)
	{
		this.graphics = graphics;
	}

	public Graphics2 getGraphics()
	{
		return graphics;
	}

	public RenderState save()
	{
		return new RenderState(graphics.getGraphics2D());
	}

	public void restore(RenderState state)
	{
		state.restore(graphics.getGraphics2D());
	}

	public void setTransform(Matrix transform)
	{
		graphics.setTransform(transform);
	}

	/** Combines the transform with the current one, before or after it as the order says. */
	public void applyTransform(Matrix transform, MatrixOrder.Underlying order)
	{
		graphics.multiplyTransform(transform, order.mValue);
	}

	public void drawRectangle(Pen pen, Single x, Single y, Single width, Single height)
	{
		graphics.drawRectangle(pen, x.mValue, y.mValue, width.mValue, height.mValue);
	}

	public void fillRectangle(Brush brush, Single x, Single y, Single width, Single height)
	{
		graphics.fillRectangle(brush, x.mValue, y.mValue, width.mValue, height.mValue);
	}

	public void fillRectangle(Brush brush, Bounds bounds)
	{
		graphics.fillRectangle(brush, bounds.getX().mValue, bounds.getY().mValue, bounds.getWidth().mValue, bounds.getHeight().mValue);
	}

	public void drawPath(Pen pen, BoundsAccumulator path)
	{
		graphics.drawShape(pen, path.getPath().getShape());
	}

	public void fillPath(Brush brush, BoundsAccumulator path)
	{
		graphics.fillShape(brush, path.getPath().getShape());
	}

	public void drawString(String text, Font font, Brush brush, RectangleConverter layout, StringFormat format)
	{
		graphics.drawString(String.toJava(text), font, brush, new RectangleF(layout.getX().mValue, layout.getY().mValue, layout.getWidth().mValue, layout.getHeight().mValue), format);
	}
}
