package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * What a Paint handler of a control gets (.NET PaintEventArgs): the graphics to draw on and the
 * part of the control to draw.
 */
public class PaintArgs extends EventArgs
{
	private final Canvas graphics;
	private final Bounds clipBounds;

	public PaintArgs(Canvas graphics, Bounds clipBounds)
	{
		this.graphics = graphics;
		this.clipBounds = clipBounds;
	}

	public Canvas getGraphics() { return graphics; }
	public Bounds getClipBounds() { return clipBounds; }
}
