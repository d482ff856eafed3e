package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * A digital character style: how its characters are mapped to glyphs (segments or LED images).
 */
public abstract class StyleSettings extends StyleMetaData
{
	private static final long serialVersionUID = 1L;

	protected StyleSettings(String name)
	{
		super(name);
	}

	public abstract DigitalMappingType.Underlying getMappingType();
}
