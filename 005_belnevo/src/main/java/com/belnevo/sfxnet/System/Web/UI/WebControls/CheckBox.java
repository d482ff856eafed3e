package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * A check box with its text (.NET CheckBox): an input of type checkbox, named by the control's
 * unique id, and a label for it after it.
 */
public class CheckBox extends ClientPanel
{
	private String text;
	private boolean checked;

	public String getText()
	{
		return text == null ? "" : text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean value)
	{
		checked = value;
	}

	/** The type of the input element. */
	protected String getInputType()
	{
		return "checkbox";
	}

	/** The name the input is posted under. */
	protected String getInputName()
	{
		return getUniqueId();
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		String id = getClientID();
		writer.addAttribute("id", id);
		writer.addAttribute("type", getInputType());
		writer.addAttribute("name", getInputName());
		writer.addAttribute("value", getID() == null ? id : getID());
		if (checked)
			writer.addAttribute("checked", "checked");
		if (!isEnabled())
			writer.addAttribute("disabled", "disabled");
		writer.renderBeginTag("input");
		writer.renderEndTag();
		if (getText().length() != 0)
		{
			writer.addAttribute("for", id);
			writer.renderBeginTag("label");
			writer.write(getText());
			writer.renderEndTag();
		}
	}
}
