package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A web control that writes text in a span (.NET Label); a label with child controls writes
 * those instead of its text.
 */
public class LabelControl extends ClientPanel
{
	private String text;

	public LabelControl()
	{
		super("span");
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
	protected void renderContents(HtmlTextWriter writer)
	{
		if (getControls().getCount().mValue != 0)
			renderChildren(writer);
		else
			writer.write(getText());
	}
}
