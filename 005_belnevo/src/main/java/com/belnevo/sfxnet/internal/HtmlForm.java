package com.belnevo.sfxnet.internal;

/**
 * The form of a page (.NET HtmlForm): a form element whose attributes (name, method, action) are
 * set by name.
 */
public class HtmlForm extends ClientPanel
{
	public HtmlForm()
	{
		super("form");
	}
}
