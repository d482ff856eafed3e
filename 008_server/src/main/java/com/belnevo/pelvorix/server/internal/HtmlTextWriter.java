package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.TextWriter;

/**
 * The runtime's HTML text writer as a page writer: what the formats write goes to the given text
 * writer (a StreamWriter over the output stream, or a CultureWriter that collects it).
 */
public class HtmlTextWriter extends com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter implements HtmlWriter
{
	public HtmlTextWriter(TextWriter writer)
	{
		super(writer);
	}

	@Override
	public void writeLineFormat(String format, com.belnevo.sfxnet.System.Object[] args)
	{
		writeFormattedLine(format, args);
	}

}
