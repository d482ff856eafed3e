package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.internal.Graphics2;

/**
 * A graphics context a gauge draws itself on (its window, an export bitmap), holding the render
 * filter set for the time the tree is rendered.
 */
public class GraphicsSurface extends GraphicsContext
{
	private RenderFilter filter;

	public GraphicsSurface(Graphics2 graphics)
	{
		super(graphics);
	}

	public void setFilter(RenderFilter filter)
	{
		this.filter = filter;
	}

	/** Lets go of the filter; the graphics stay with whoever made them. */
	public void dispose()
	{
		filter = null;
	}
}
