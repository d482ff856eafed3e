package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/**
 * A text writer that collects what is written into a string (.NET StringWriter). Text is
 * appended as given, so the culture (which only formatted writes would use) plays no part.
 */
public class StringWriter extends com.belnevo.sfxnet.System.Object
{
    private final StringBuilder content = new StringBuilder();
    public StringWriter(CultureInfo culture)
    {
    }

    public void write(java.lang.String text)
    {
        content.append(text);
    }

    /** Closing keeps the text readable. */
    public void close()
    {
    }

    public java.lang.String getContent()
    {
        return content.toString();
    }

    public void write(com.belnevo.sfxnet.System.String text) { write(com.belnevo.sfxnet.System.String.toJava(text)); }
    public com.belnevo.sfxnet.System.String getText() { return com.belnevo.sfxnet.System.String.fromJava(getContent()); }
}
