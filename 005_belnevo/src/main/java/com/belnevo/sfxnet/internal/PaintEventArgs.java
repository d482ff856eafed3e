package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * Arguments of a control's paint: the graphics to draw on and the part of the control to redraw.
 */
public class PaintEventArgs extends EventArgs
{
	private final Graphics2 graphics;
	private final Bounds clipRectangle;

	public PaintEventArgs(Graphics2 graphics, Bounds clipRectangle)
	{
		this.graphics = graphics;
		this.clipRectangle = clipRectangle;
	}

	public Graphics2 getGraphics()
	{
		return graphics;
	}

	public Bounds getClipRectangle()
	{
		return clipRectangle;
	}
}
