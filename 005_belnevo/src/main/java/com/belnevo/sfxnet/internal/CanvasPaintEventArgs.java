package com.belnevo.sfxnet.internal;

/**
 * .NET's PaintEventArgs as the desktop chart's controls paint with it; all of it is
 * PaintEventArgs'. getCanvas() the graphics as cj.
 */
public class CanvasPaintEventArgs extends PaintEventArgs
{
	private final Canvas graphics;

	public CanvasPaintEventArgs(Canvas graphics, Bounds clipRectangle)
	{
		super(new Graphics2(graphics.getGraphics2D()), clipRectangle);
		this.graphics = graphics;
	}

	public Canvas getCanvas() { return graphics; }
}
