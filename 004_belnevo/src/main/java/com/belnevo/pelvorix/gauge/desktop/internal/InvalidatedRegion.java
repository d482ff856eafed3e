package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.Disposable;

/**
 * The part of the surface a change has to redraw: either all of it, or the area gathered, in
 * surface coordinates.
 */
public class InvalidatedRegion extends com.belnevo.sfxnet.System.Object implements Disposable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean invalidateAll;
	private transient BoundsAccumulator area = new BoundsAccumulator();

	public Boolean getInvalidateAll()
	{
		return new Boolean(invalidateAll);
	}

	public void setInvalidateAll(Boolean value)
	{
		invalidateAll = value.mValue;
	}

	public BoundsAccumulator getArea()
	{
		return area;
	}

	public void dispose()
	{
		area.dispose();
	}
}
