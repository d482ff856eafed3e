package com.belnevo.sfxnet.internal;

/**
 * IFormatProvider under the name some parts write. Every provider of the runtime (CultureInfo, NumberFormatInfo,
 * DateTimeFormatInfo) implements it, so either name takes any provider.
 */
public interface FormatProvider extends IFormatProvider
{
}
