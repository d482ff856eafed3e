package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/**
 * StringWriter (.NET StringWriter) under the name the desktop licence validator writes.
 */
public class StringTextWriter extends StringWriter
{
    public StringTextWriter(CultureInfo culture)
    {
        super(culture);
    }
}
