package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;

/**
 * Characters drawn as LED images, with a spacing between two characters (a part of a
 * character's width; 0 unless the style sets it).
 */
public class ImageCharacterMetaData extends StyleSettings
{
	private static final long serialVersionUID = 1L;

	private Single spacing = new Single(0.0F);

	public ImageCharacterMetaData(String name)
	{
		super(name);
	}

	@Override
	public DigitalMappingType.Underlying getMappingType()
	{
		return DigitalMappingType.Led.mUnderlyingValue.copy();
	}

	public void setSpacing(Single value)
	{
		spacing = value.copy();
	}
}
