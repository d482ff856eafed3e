package com.belnevo.sfxnet.internal;

/**
 * .NET's GraphicsPath under the name the desktop chart uses; all of it is GraphicsPath's.
 */
public class Mesh extends GraphicsPath
{
	public Mesh()
	{
	}
}
