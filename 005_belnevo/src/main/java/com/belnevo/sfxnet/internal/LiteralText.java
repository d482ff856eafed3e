package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * Markup text between the controls of a form (.NET LiteralControl), written out as it is.
 */
public class LiteralText extends ControlBase
{
	private String text;

	public LiteralText()
	{
	}

	public LiteralText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text == null ? "" : text;
	}

	public void setText(String value)
	{
		text = value;
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		writer.write(text);
	}
}
