/*
 * Minimal contract for objects with a readable and writable Color; the nested AsObject holder
 * supplies GetAssembly, which returns a new PelvoRix_WebForms_Base instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface ColorProvider
{
	public abstract Color getColor();

	public abstract void setColor(Color value);

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
