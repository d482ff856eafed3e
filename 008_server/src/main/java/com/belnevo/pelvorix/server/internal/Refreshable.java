/*
 * Declares a single refresh operation, plus a static GetAssembly through AsObject.
 */
package com.belnevo.pelvorix.server.internal;

public interface Refreshable
{
	void refresh();

	public class AsObject
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}
	}
}
