package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Dimensions;
import com.belnevo.sfxnet.internal.Graphics2;

/**
 * The rendering context of an export: the size is the bitmap's, which never changes, and the
 * bitmap is drawn once, so there is nothing to repaint.
 */
public class BitmapRenderingContext extends ContextBase
{
	private final Bitmap bitmap;
	private final SfxLicense license;
	private final Boolean disableAntialiasing;
	private ResizeHandler sizeChangedHandler;

	public BitmapRenderingContext(Bitmap bitmap, SfxLicense license, Boolean disableAntialiasing)
	{
		this.bitmap = bitmap;
		this.license = license;
		this.disableAntialiasing = disableAntialiasing.copy();
	}

	public SfxLicense getLicense()
	{
		return license;
	}

	public Dimensions getDimensions()
	{
		return new Dimensions(bitmap.getWidth(), bitmap.getHeight());
	}

	public void addSizeChanged(ResizeHandler handler)
	{
		sizeChangedHandler = (ResizeHandler) ResizeHandler.combine(sizeChangedHandler, handler);
	}

	public void removeSizeChanged(ResizeHandler handler)
	{
		sizeChangedHandler = (ResizeHandler) ResizeHandler.remove(sizeChangedHandler, handler);
	}

	public TraceSink createGraphicsContext()
	{
		return new GraphicsContext(Graphics2.fromImage(bitmap));
	}

	/** The bitmap is drawn once for the export; nothing shows it again. */
	public void invalidate()
	{
	}

	public void applyState(Bounds area)
	{
	}

	public Boolean supportsClipping()
	{
		return new Boolean(true);
	}

	public Boolean supportsAntialiasing()
	{
		return Boolean.negate(disableAntialiasing);
	}
}
