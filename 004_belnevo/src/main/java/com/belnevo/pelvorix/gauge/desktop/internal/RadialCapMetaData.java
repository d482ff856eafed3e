package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

/**
 * A radial cap style; a rotating cap turns with the first needle of its scale.
 */
public class RadialCapMetaData extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	private boolean rotating;

	public RadialCapMetaData(String name)
	{
		super(name);
	}

	public void setRotating(Boolean value)
	{
		rotating = value.mValue;
	}

	/** Whether the cap turns with a needle. */
	public Boolean followsNeedle()
	{
		return new Boolean(rotating);
	}
}
