package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Settings of the reader that parses vector images: whitespace between elements and comments are
 * not returned as nodes, so the parser meets only elements, their text and end tags.
 */
public class XmlReaderOptions
{
    public boolean isIgnoreWhitespace()
    {
        return true;
    }

    public boolean isIgnoreComments()
    {
        return true;
    }
}
