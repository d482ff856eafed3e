package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Maps a point's position in the data to its place on the axis and back, as the label collection
 * asks the layout (the desktop side of the server core's IndexMap). The version-7 chart draws
 * points in their data order, so a position is its own place.
 */
public final class IndexMap extends com.belnevo.sfxnet.System.Object
{
	public Int32 map(Int32 index)
	{
		return index;
	}

	public Int32 unmap(Int32 index)
	{
		return index;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
}
