package com.belnevo.sfxnet.internal;

/**
 * .NET's TypeConverterAttribute: names the converter class that turns a member's text into its
 * value.
 */
public class ConverterAttribute extends Attribute
{
	private final com.belnevo.sfxnet.System.String converterTypeName;

	public ConverterAttribute(com.belnevo.sfxnet.System.String converterTypeName)
	{
		this.converterTypeName = converterTypeName;
	}

	public com.belnevo.sfxnet.System.String getConverterTypeName()
	{
		return converterTypeName;
	}
}
