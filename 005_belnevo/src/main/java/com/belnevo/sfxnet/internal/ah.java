package com.belnevo.sfxnet.internal;

/**
 * .NET's Region under the name the desktop chart and the statistical extension use; all of it is
 * Region's. b() disposes.
 */
public class ah extends Region
{
	public ah(Bounds r)
	{
		super(r);
	}

	public void b() { dispose(); }
}
