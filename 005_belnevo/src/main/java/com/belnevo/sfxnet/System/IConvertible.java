package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.IFormatProvider;

/**
 * Enum's implementations return null when the value cannot be read at that width.
 */
public interface IConvertible
{
	Int16 toInt16(IFormatProvider provider);
	Int32 toInt32(IFormatProvider provider);
	Int64 toInt64(IFormatProvider provider);
	UInt32 toUInt32(IFormatProvider provider);
	Double toDouble(IFormatProvider provider);
	/** The value as a float (.NET ToSingle), through its double. */
	default float toSingle(IFormatProvider provider) { return (float) toDouble(provider).mValue; }
}
