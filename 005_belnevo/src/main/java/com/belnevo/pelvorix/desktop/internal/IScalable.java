package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.Bounds;

/**
 * An element whose area follows the chart's scale (axes, legend box). ScaleArgs carries the
 * control the element is shown in (the chart's control for an axis, its holder for a bar) and
 * the element's bounds, filled in by the element.
 */
public interface IScalable
{
	public static class ScaleArgs
	{
		public com.belnevo.sfxnet.System.Object source = (com.belnevo.sfxnet.System.Object)null;
		public Bounds bounds = new Bounds();
	}
}
