package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * Writes values of one type as text and reads them back, the way a property grid or a saved file
 * keeps them.
 */
public abstract class Converter extends com.belnevo.sfxnet.System.Object
{
	public abstract String convertToString(com.belnevo.sfxnet.System.Object value);

	/** The value a text stands for. */
	public abstract com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object text);

	/** The value as the type asked for; only text is offered. */
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		if (destinationType.getJavaClass() == String.class)
		{
			return convertToString(value);
		}
		throw new NotSupportedException("Cannot convert to " + destinationType.getJavaClass().getName() + ".");
	}
}
