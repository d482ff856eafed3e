package com.belnevo.sfxnet.internal;

/**
 * .NET's KeyEventArgs under the name the desktop chart's controls (df) hand their key hook; all of
 * it is KeyEventArgs'. mv() the key code as kh names it.
 */
public class ol extends KeyEventArgs
{
	public ol(int keyCode)
	{
		super(keyCode);
	}

	public kh.a mv() { return new kh.a(getKeyCode().mValue); }
}
