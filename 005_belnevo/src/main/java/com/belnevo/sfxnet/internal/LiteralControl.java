package com.belnevo.sfxnet.internal;

/**
 * LiteralText under its .NET name (LiteralControl), as some forms declare it.
 */
public class LiteralControl extends LiteralText
{
	public LiteralControl(String text)
	{
		super(text);
	}
}
