package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A chart part that is shown in a control of its own and hit-tested there (the drawing area, the
 * legend box): the holder casts its bar to this name to find the element under the pointer.
 */
public interface ChartVisual
{
	/** The element under the point (the part itself where nothing smaller is hit). */
	HitTarget getTargetAt(Int32 x, Int32 y);
}
