package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

/**
 * Implementers bind a canvas to the given chart bounds. AsObject returns the owning assembly.
 */
public interface Binder
{
	void bind(Canvas grxBinder, Rectangle bounds);
	// Gives access to the assembly that owns this interface.
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
