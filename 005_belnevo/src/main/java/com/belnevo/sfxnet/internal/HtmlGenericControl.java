package com.belnevo.sfxnet.internal;

/**
 * HtmlDivControl under its .NET name (HtmlGenericControl), as some forms declare it.
 */
public class HtmlGenericControl extends HtmlDivControl
{
	public HtmlGenericControl(String tagName)
	{
		super(tagName);
	}
}
