/*
 * Contract for objects that can be told to update through one method. The nested class gives the
 * interface an assembly accessor returning PelvoRix_WebForms.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Updatable2
{
	void update();

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
