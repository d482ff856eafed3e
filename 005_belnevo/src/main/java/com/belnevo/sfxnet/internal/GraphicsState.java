package com.belnevo.sfxnet.internal;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * A drawing surface's state as saved (.NET's GraphicsState): its transform, clip and rendering
 * hints, put back by restore.
 */
public class GraphicsState extends com.belnevo.sfxnet.System.Object
{
	private final AffineTransform transform;
	private final Shape clip;
	private final RenderingHints hints;

	public GraphicsState(Graphics2D g)
	{
		transform = g.getTransform();
		clip = g.getClip();
		hints = (RenderingHints) g.getRenderingHints().clone();
	}

	public void restore(Graphics2D g)
	{
		g.setTransform(transform);
		g.setClip(clip);
		g.setRenderingHints(hints);
	}
}
