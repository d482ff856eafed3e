package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;

/**
 * A needle style: its image and the needle's length in the image's units.
 */
public class NeedleMetaData extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	private Single length = new Single(0.0F);

	public NeedleMetaData(String name)
	{
		super(name);
	}

	public void setLength(Single value)
	{
		length = value.copy();
	}
}
