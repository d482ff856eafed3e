package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * An HTML element of a form's markup that runs at the server (.NET HtmlGenericControl), most
 * often a div: its attributes and style as set, and inside it its inner text once one is set,
 * else its child controls.
 */
public class HtmlDivControl extends ClientPanel
{
	private String innerHtml;

	public HtmlDivControl()
	{
		this("span");
	}

	public HtmlDivControl(String tagName)
	{
		super(tagName);
	}

	/**
	 * Sets the contents to the text, HTML-encoded; it takes the place of the child controls.
	 */
	public void setInnerText(String value)
	{
		innerHtml = value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		if (innerHtml != null)
			writer.write(innerHtml);
		else
			renderChildren(writer);
	}
}
