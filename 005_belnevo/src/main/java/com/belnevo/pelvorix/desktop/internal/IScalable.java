package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.Bounds;

/**
 * An element whose area follows the chart's scale (axes, legend box). ScaleArgs carries the
 * chart's layout and the element's bounds, filled in by the element.
 */
public interface IScalable
{
	public static class ScaleArgs
	{
		public RenderState source = (RenderState)null;
		public Bounds bounds = new Bounds();
	}
}
