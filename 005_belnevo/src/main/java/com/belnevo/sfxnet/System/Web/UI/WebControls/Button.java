package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * A push button (.NET Button): an input of type submit showing the text, with the script that
 * runs in the browser when it is clicked.
 */
public class Button extends ClientPanel
{
	private String text;
	private String onClientClick;

	public Button()
	{
		super("input");
	}

	public String getText()
	{
		return text == null ? "" : text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public String getOnClientClick()
	{
		return onClientClick == null ? "" : onClientClick;
	}

	public void setOnClientClick(String value)
	{
		onClientClick = value;
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		writer.addAttribute("type", "submit");
		writer.addAttribute("name", getUniqueId());
		writer.addAttribute("value", getText());
		if (getOnClientClick().length() != 0)
			writer.addAttribute("onclick", getOnClientClick());
		super.addAttributesToRender(writer);
	}
}
