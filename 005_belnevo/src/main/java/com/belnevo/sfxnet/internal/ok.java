package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * .NET's SizeF under the name the gauges' linear scale uses; all of it is SizeCollection's. mt() is a copy, gf() and fZ()
 * the width and height.
 */
public class ok extends SizeCollection
{
	private static final long serialVersionUID = 1L;

	public ok()
	{
	}

	public ok(Single width, Single height)
	{
		super(width, height);
	}

	public ok mt() { return new ok(getWidth(), getHeight()); }
	public Single gf() { return getWidth(); }
	public Single fZ() { return getHeight(); }
}
