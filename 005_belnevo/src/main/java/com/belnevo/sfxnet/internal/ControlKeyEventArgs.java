package com.belnevo.sfxnet.internal;

/**
 * .NET's KeyEventArgs as the desktop chart's controls (df) hand it to their key hook; all of it is
 * KeyEventArgs'. getKeys() the key code as kh names it.
 */
public class ControlKeyEventArgs extends KeyEventArgs
{
	public ControlKeyEventArgs(int keyCode)
	{
		super(keyCode);
	}

	public Keys.Underlying getKeys() { return new Keys.Underlying(getKeyCode().mValue); }
}
