package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * A thousand-marker style of digital panels: only the name of its image.
 */
public class ThousandMarkerMetaData extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	public ThousandMarkerMetaData(String name)
	{
		super(name);
	}
}
