package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.String;

/**
 * An item of a context menu: its text and the handler called with (item, EventArgs) when it is
 * chosen.
 */
public class MenuItem extends com.belnevo.sfxnet.System.Object
{
	private final String text;
	private final EventHandler click;

	public MenuItem(String text, EventHandler click)
	{
		this.text = text;
		this.click = click;
	}

	public String getText()
	{
		return text;
	}

	/** Calls the item's handler, as choosing it does. */
	public void performClick()
	{
		click.invoke(this, EventArgs.EMPTY);
	}
}
