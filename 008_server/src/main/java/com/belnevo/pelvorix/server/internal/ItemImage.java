package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * The image of one entry of a command's sub-menu, asked of the handlers before the menu is written: the
 * command's id and the entry (for the colour commands the entry is the palette index). A handler may
 * give an HTML format whose {0} receives the URL of the image it names; without one the menu writes the
 * entry's own icon.
 */
public class ItemImage extends EventArgs
{
	private int index = 0;
	private int subIndex = 0;
	private String htmlFormat = null;
	private String imageName = null;

	public int getIndex()
	{
		return this.index;
	}

	public void setIndex(int value)
	{
		this.index = value;
	}

	public int getSubIndex()
	{
		return this.subIndex;
	}

	public void setSubIndex(int value)
	{
		this.subIndex = value;
	}

	/** The palette entry a colour command's menu entry stands for: the entry itself. */
	public int getPaletteIndex()
	{
		return this.subIndex;
	}

	public String getHtmlFormat()
	{
		return this.htmlFormat;
	}

	public void setHtmlFormat(String value)
	{
		this.htmlFormat = value;
	}

	public void setHtml(String value)
	{
		setHtmlFormat(value);
	}

	public String getImageName()
	{
		return this.imageName;
	}

	public void setImageName(String value)
	{
		this.imageName = value;
	}

	public void setImageUrl(String value)
	{
		setImageName(value);
	}
}
