package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's MouseEventArgs under the name the desktop chart's controls (df) hand their mouse hooks;
 * all of it is MouseEventArgs'. gS()/gT() the position, iD() the button as bi names it.
 */
public class ii extends MouseEventArgs
{
	public ii(MouseButtons.Underlying button, Int32 clicks, Int32 x, Int32 y, Int32 delta)
	{
		super(button, clicks, x, y, delta);
	}

	public MouseButtons.Underlying iD() { return new MouseButtons.Underlying(getButton().mValue); }
}
