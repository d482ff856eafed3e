package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A link element of a page head (.NET HtmlLink), such as a style sheet link: written as
 * &lt;link href="..." with its attributes, in the order they were added.
 */
public class HtmlLink extends ControlBase
{
	private String href;
	private final StringDictionary attributes = new StringDictionary();

	public void setHref(String value)
	{
		href = value;
	}

	public StringDictionary getAttributes()
	{
		return attributes;
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		writer.addAttribute("href", href);
		Enumerator e = attributes.getKeys().getEnumerator();
		while (e.moveNext().mValue)
		{
			String key = com.belnevo.sfxnet.System.String.unbox(e.getCurrent());
			writer.addAttribute(key, attributes.get(key));
		}
		writer.renderBeginTag("link");
		writer.renderEndTag();
	}
}
