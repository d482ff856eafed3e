package com.belnevo.sfxnet.internal;

/**
 * A mouse cursor shape, by its java.awt.Cursor type (the stock shapes come from wu).
 */
public final class ws
{
	private final int type;

	public ws(int type)
	{
		this.type = type;
	}

	public int getType()
	{
		return type;
	}
}
