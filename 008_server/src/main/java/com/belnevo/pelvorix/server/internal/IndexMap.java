package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Maps a point's position in the data to its place on the axis and back, as the version-8 label
 * collection asks the layout. The version-7 core draws points in their data order, so a position
 * is its own place.
 */
public final class IndexMap extends com.belnevo.sfxnet.System.Object
{
	public int mapIndex(int index)
	{
		return index;
	}

	public int unmapIndex(int index)
	{
		return index;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
