package com.belnevo.sfxnet.internal;

import java.awt.image.BufferedImage;

/**
 * A throw-away control made only to read the display's resolution (.NET "new Control()" then
 * CreateGraphics): createComponent gives a graphics compatible with the display, whose getDpi is
 * the display's resolution. Both are disposed once it is read.
 */
public class ComponentFactory extends com.belnevo.sfxnet.System.Object
{
	private BufferedImage surface = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

	public GraphicsHandle createComponent()
	{
		return new GraphicsHandle(surface.createGraphics());
	}

	public void dispose()
	{
		surface = null;
	}
}
