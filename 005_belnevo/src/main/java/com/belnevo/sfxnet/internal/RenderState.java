package com.belnevo.sfxnet.internal;

import java.awt.Graphics2D;

/**
 * The state of a drawing surface (transform, clip, hints) under the name the gauges' trace sinks
 * give it: taken by save and put back by restore.
 */
public class RenderState extends GraphicsState
{
	public RenderState(Graphics2D g)
	{
		super(g);
	}
}
