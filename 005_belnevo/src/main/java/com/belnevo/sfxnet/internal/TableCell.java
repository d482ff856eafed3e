package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A cell of a web table (.NET TableCell): a td element holding its child controls, or its text
 * when it has none.
 */
public class TableCell extends ClientPanel
{
	private String text;

	public TableCell()
	{
		super("td");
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
