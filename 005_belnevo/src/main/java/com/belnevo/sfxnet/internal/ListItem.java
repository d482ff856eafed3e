package com.belnevo.sfxnet.internal;

/**
 * An entry of a drop-down list (.NET ListItem): the text shown and the value sent back, which is
 * the text unless set apart.
 */
public class ListItem extends com.belnevo.sfxnet.System.Object
{
	private String text;
	private String value;

	public ListItem(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text == null ? "" : text;
	}

	public String getValue()
	{
		return value == null ? getText() : value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
