package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * A one-line text field (.NET TextBox): an input of type text, named by the control's unique id,
 * holding the text.
 */
public class TextBox extends ClientPanel
{
	private String text;

	public TextBox()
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

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		writer.addAttribute("type", "text");
		writer.addAttribute("name", getUniqueId());
		writer.addAttribute("value", getText());
		super.addAttributesToRender(writer);
	}
}
