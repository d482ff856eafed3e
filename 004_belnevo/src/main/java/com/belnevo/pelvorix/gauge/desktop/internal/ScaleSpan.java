package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * Where a linear gauge's scale runs along its long axis, in logical coordinates.
 */
public class ScaleSpan extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private final Single minimum;
	private final Single maximum;

	public ScaleSpan(Single minimum, Single maximum)
	{
		this.minimum = minimum.copy();
		this.maximum = maximum.copy();
	}

	public Single getMinimum()
	{
		return minimum.copy();
	}

	public Single getMaximum()
	{
		return maximum.copy();
	}

	/** The length from the minimum to the maximum. */
	public Single getExtent()
	{
		return Single.subtract(maximum, minimum);
	}
}
