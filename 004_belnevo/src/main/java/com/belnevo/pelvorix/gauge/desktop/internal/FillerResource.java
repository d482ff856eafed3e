package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * A filler style: either a bar drawn from brush images (FillerStyleResource) or a series of
 * repeated steps (SeriesSettings).
 */
public abstract class FillerResource extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	protected FillerResource(String name)
	{
		super(name);
	}
}
