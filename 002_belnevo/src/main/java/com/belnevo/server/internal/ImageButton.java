package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * A picture button of the command forms (the grouping form's move arrows): a div of the control's
 * size whose background is the CSS image url (a "url(...)" value), shifted left by the image offset
 * to show one frame of an image strip. The size mode is written as a data- attribute for the page's
 * script.
 */
public class ImageButton extends ClientPanel
{
	private String url;
	private int imageOffset;
	private int sizeMode;

	public ImageButton()
	{
		super("div");
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String value)
	{
		url = value;
	}

	public int getImageOffset()
	{
		return imageOffset;
	}

	/** The horizontal offset of the image in pixels (negative to show a later frame). */
	public void setImageOffset(int value)
	{
		imageOffset = value;
	}

	public int getSizeMode()
	{
		return sizeMode;
	}

	public void setSizeMode(int value)
	{
		sizeMode = value;
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		super.addAttributesToRender(writer);
		if (url != null)
		{
			writer.addStyleAttribute("background-image", url);
			writer.addStyleAttribute("background-position", imageOffset + "px 0px");
			writer.addStyleAttribute("background-repeat", "no-repeat");
		}
		writer.addAttribute("data-size-mode", Integer.toString(sizeMode));
	}
}
