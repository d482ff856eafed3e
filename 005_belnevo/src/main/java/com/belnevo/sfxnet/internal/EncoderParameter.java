package com.belnevo.sfxnet.internal;

/**
 * One encoder parameter (.NET's EncoderParameter): the setting it is for and its value, e.g. quality 80.
 */
public final class EncoderParameter extends com.belnevo.sfxnet.System.Object
{
	private final ImageEncoder encoder;
	private final long value;

	public EncoderParameter(ImageEncoder encoder, long value)
	{
		this.encoder = encoder;
		this.value = value;
	}

	public ImageEncoder getEncoder()
	{
		return encoder;
	}

	public long getValue()
	{
		return value;
	}
}
