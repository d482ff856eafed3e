package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * A path to trace with the colour it is filled with. A copy shares the path.
 */
public class PathShape extends com.belnevo.sfxnet.System.Object
{
	private final BoundsAccumulator path;
	private final Color color;

	public PathShape(BoundsAccumulator path, Color color)
	{
		this.path = path;
		this.color = color;
	}

	public BoundsAccumulator getPath()
	{
		return this.path;
	}

	public Color getColor()
	{
		return this.color;
	}

	public PathShape copy()
	{
		return new PathShape(this.path, this.color);
	}
}
