package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Receives a sender object plus mode arguments. AsObject returns a new assembly object per call.
 */
public interface Notifier
{
	void notify(com.belnevo.sfxnet.System.Object sender, ModeArgs mode);
	// Gives access to the assembly that owns this interface.
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
