package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * A converter made for one type (.NET's converters that take the converted type in their
 * constructor, or for none); the conversions are TypeConverter's unless a subclass overrides them.
 */
public class TypeConverterBase extends TypeConverter
{
	protected final Type type;

	public TypeConverterBase()
	{
		this(null);
	}

	public TypeConverterBase(Type type)
	{
		this.type = type;
	}
}
