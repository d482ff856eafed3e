package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Dimensions;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.TransformState;

/**
 * Maps a gauge's logical coordinates to the pixels of its surface. Logical coordinates have their
 * origin at the centre of the surface and one unit is the surface's shorter side, so a radial
 * scale of radius 0.5 touches the edge of a square gauge; relative sizes (a digital panel's 0.4, a
 * scale's thickness) are logical lengths as they are. The border's orientation is the gauge's.
 */
public class GaugeRenderingTarget extends com.belnevo.sfxnet.System.Object implements RenderingTarget, com.belnevo.sfxnet.internal.Cloneable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final ContextBase context;
	private final Border border;

	public GaugeRenderingTarget(ContextBase context, Border border)
	{
		this.context = context;
		this.border = border;
	}

	private float width()
	{
		return Math.max(1, context.getWidth().mValue);
	}

	private float height()
	{
		return Math.max(1, context.getHeight().mValue);
	}

	/** Pixels per logical unit: the shorter side of the surface. */
	private float unit()
	{
		return Math.min(width(), height());
	}

	/** The whole surface in logical coordinates. */
	public RectangleConverter getDrawingBounds()
	{
		float w = width() / unit();
		float h = height() / unit();
		return new RectangleConverter(new Single(-w / 2), new Single(-h / 2), new Single(w), new Single(h));
	}

	public RenderFrame getRenderFrame()
	{
		return border;
	}

	public Dimensions getSnapshot()
	{
		return context.getDimensions();
	}

	public RectangleConverter getBrushes()
	{
		return getDrawingBounds();
	}

	public RectangleConverter getPens()
	{
		return getDrawingBounds();
	}

	public RectangleConverter getFonts()
	{
		return getDrawingBounds();
	}

	/** The centre of the surface, in pixels. */
	public Point getStateList()
	{
		return new Point((int) (width() / 2), (int) (height() / 2));
	}

	public Orientation.Underlying getOrientation()
	{
		return border == null ? Orientation.Horizontal.mUnderlyingValue : border.getOrientation();
	}

	public Single getScale()
	{
		return new Single(1.0f);
	}

	/** A logical point to pixels. */
	public Point transformPoint(Point point)
	{
		return new Point(Math.round(width() / 2 + point.getX().mValue * unit()), Math.round(height() / 2 + point.getY().mValue * unit()));
	}

	/** A pixel to the logical point it falls in, rounded to whole units. */
	public Point inverseTransformPoint(Point point)
	{
		return new Point(Math.round((point.getX().mValue - width() / 2) / unit()), Math.round((point.getY().mValue - height() / 2) / unit()));
	}

	public Single toDevice(Single point)
	{
		return new Single(point.mValue * unit());
	}

	public Single toLogical(Single point)
	{
		return new Single(point.mValue / unit());
	}

	public SizeCollection transformRect(SizeCollection rectangle)
	{
		return new SizeCollection(new Single(rectangle.getWidth().mValue * unit()), new Single(rectangle.getHeight().mValue * unit()));
	}

	public SizeCollection inverseTransformRect(SizeCollection rectangle)
	{
		return new SizeCollection(new Single(rectangle.getWidth().mValue / unit()), new Single(rectangle.getHeight().mValue / unit()));
	}

	public Single scaleToDevice(Single size)
	{
		return Single.multiply(size, getScale());
	}

	public Single scaleToLogical(Single size)
	{
		return Single.divide(size, getScale());
	}

	/** Logical coordinates to pixels: to the centre of the surface, then a unit to its shorter side. */
	public TransformState createFrame()
	{
		TransformState frame = new TransformState();
		frame.translate(width() / 2, height() / 2);
		frame.scale(unit(), unit());
		return frame;
	}

	/** The logical size of the surface, its longer and its shorter side. */
	public DrawingLayout getLayout()
	{
		return new DrawingLayout(new SizeCollection(new Single(width() / unit()), new Single(height() / unit())));
	}

	/** The logical length of a relative length along the gauge's long axis (1 is the whole axis). */
	public Single scaleLength(Single length)
	{
		float axis = Orientation.Underlying.valueEquals(getOrientation(), Orientation.Vertical.mUnderlyingValue).mValue ? height() : width();
		return new Single(length.mValue * axis / unit());
	}
}
