package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Dimensions;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.Size;

/**
 * A surface a gauge renders to (its window, a bitmap): its size, the graphics it draws with, and
 * the repaint of all of it or of a region. Resize listeners are the subclass's size-changed
 * handlers.
 */
public abstract class ContextBase extends com.belnevo.sfxnet.System.Object implements ContextLifecycle, com.belnevo.sfxnet.internal.Cloneable
{
	public abstract Dimensions getDimensions();

	public abstract void addSizeChanged(ResizeHandler handler);

	public abstract void removeSizeChanged(ResizeHandler handler);

	public abstract TraceSink createGraphicsContext();

	/** Repaints the whole surface. */
	public abstract void invalidate();

	/** Repaints the part of the surface within the bounds. */
	public abstract void applyState(Bounds area);

	public abstract Boolean supportsClipping();

	public Size getSize()
	{
		return getDimensions();
	}

	public Int32 getWidth()
	{
		return getDimensions().getWidth();
	}

	public Int32 getHeight()
	{
		return getDimensions().getHeight();
	}

	public void addResizeListener(ResizeHandler handler)
	{
		addSizeChanged(handler);
	}

	public void removeResizeListener(ResizeHandler handler)
	{
		removeSizeChanged(handler);
	}

	/** Ready once the surface has an area to draw on. */
	public Boolean isInitialized()
	{
		Dimensions size = getDimensions();
		return new Boolean(size.getWidth().mValue > 0 && size.getHeight().mValue > 0);
	}

	/** A gauge fills its area with its back colour before it draws; no surface here brings a background of its own. */
	public Boolean getFillBackground()
	{
		return new Boolean(true);
	}

	public TraceSink createGraphics()
	{
		return createGraphicsContext();
	}

	public void invalidateAll()
	{
		invalidate();
	}

	/** Repaints the whole pixels the area touches. */
	public void invalidateRegion(RectangleConverter area)
	{
		int left = (int) Math.floor(area.getX().mValue);
		int top = (int) Math.floor(area.getY().mValue);
		int right = (int) Math.ceil(area.getX().mValue + area.getWidth().mValue);
		int bottom = (int) Math.ceil(area.getY().mValue + area.getHeight().mValue);
		applyState(new Bounds(left, top, right - left, bottom - top));
	}

	/** Only a surface that clips can repaint a region rather than all of itself. */
	public Boolean supportsOptimizedInvalidation()
	{
		return supportsClipping();
	}
}
