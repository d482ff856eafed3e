package com.belnevo.sfxnet.internal;

/**
 * Reads text held in a string.
 */
public class TextSource extends TextReader
{
    public TextSource(com.belnevo.sfxnet.System.String text)
    {
        this(text.mValue);
    }

    public TextSource(java.lang.String text)
    {
        super(new java.io.StringReader(text));
    }
}
