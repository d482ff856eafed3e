/*
 * Wraps a size and reports the larger and smaller of its width and height.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.SizeCollection;

/**
 * The logical size of a gauge's surface, with its longer and shorter side.
 */
public class DrawingLayout extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private final SizeCollection size;

	public DrawingLayout(SizeCollection size)
	{
		this.size = size;
	}

	public SizeCollection getSize()
	{
		return size.copy();
	}

	public Single getMaximum()
	{
		// For a 200 by 100 size this gives 200 and getMinimum gives 100; a square gives its side
		// for both.
		return new Single(Math.max(size.getWidth().mValue, size.getHeight().mValue));
	}

	public Single getMinimum()
	{
		return new Single(Math.min(size.getWidth().mValue, size.getHeight().mValue));
	}
}
