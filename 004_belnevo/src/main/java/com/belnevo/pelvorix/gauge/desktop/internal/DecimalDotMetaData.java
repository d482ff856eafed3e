package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * A decimal-dot style of digital panels: only the name of its image.
 */
public class DecimalDotMetaData extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	public DecimalDotMetaData(String name)
	{
		super(name);
	}
}
