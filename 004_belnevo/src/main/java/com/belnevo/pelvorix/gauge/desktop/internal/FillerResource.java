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

	/** True for a series (repeater) filler, drawn as discrete steps along the scale; false for a bar fill. */
	public com.belnevo.sfxnet.System.Boolean isLinear()
	{
		return new com.belnevo.sfxnet.System.Boolean(this instanceof SeriesSettings);
	}
}
