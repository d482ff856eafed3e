package com.belnevo.sfxnet.internal;

/**
 * .NET's ICustomFormatter: formats a value by a format string and a culture's rules, for the types a format
 * provider hands it.
 */
public interface ICustomFormatter
{
    java.lang.String formatObject(java.lang.String format, com.belnevo.sfxnet.System.Object arg, IFormatProvider formatProvider);
}
