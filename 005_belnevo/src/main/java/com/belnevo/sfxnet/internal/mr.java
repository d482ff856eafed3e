package com.belnevo.sfxnet.internal;

/**
 * .NET's PaintEventArgs under the name the desktop chart's controls paint with; all of it is
 * PaintEventArgs'. gs() the graphics as cj.
 */
public class mr extends PaintEventArgs
{
	private final cj graphics;

	public mr(cj graphics, Bounds clipRectangle)
	{
		super(new Graphics2(graphics.getGraphics2D()), clipRectangle);
		this.graphics = graphics;
	}

	public cj gs() { return graphics; }
}
