package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * .NET's IFormattable: a value that writes itself with a format string and a format provider.
 */
public interface Formattable
{
	String format(String format, FormatProvider formatProvider);
}
