package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.TextWriter;

/**
 * Lets the chart's HTML output go to a page's text writer: every call is passed on to the
 * wrapped writer as it is.
 */
public final class HtmlWriterProxy
extends com.belnevo.sfxnet.System.Object
implements HtmlWriter
{
    private TextWriter writer = null;

    public HtmlWriterProxy(TextWriter writer)
    {
        this.writer = writer;
    }

    public void write(String text)
    {
        writer.write(text);
    }

    public void writeLine(String text)
    {
        writer.writeLine(text);
    }

    public void flush()
    {
        writer.flush();
    }
}
