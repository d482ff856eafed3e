package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * A marker style: only the name of its image.
 */
public class MarkerMetaData extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	public MarkerMetaData(String name)
	{
		super(name);
	}
}
