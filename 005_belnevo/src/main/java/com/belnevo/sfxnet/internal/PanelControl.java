package com.belnevo.sfxnet.internal;

/**
 * A web control that writes its child controls inside one div (.NET Panel).
 */
public class PanelControl extends ClientPanel
{
	public PanelControl()
	{
		super("div");
	}
}
