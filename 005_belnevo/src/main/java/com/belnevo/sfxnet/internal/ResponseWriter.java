package com.belnevo.sfxnet.internal;

/**
 * An HTML text writer over the text output of a response (.NET new HtmlTextWriter(Response.Output)):
 * what a control renders goes straight to the response body.
 */
public class ResponseWriter extends com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter
{
	public ResponseWriter(TextWriter output)
	{
		super(output);
	}
}
