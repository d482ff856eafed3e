/*
 * Exposes a target string, a name and enabled, visible and read-only flags, with a nested class
 * that returns the PelvoRix_WebForms_Base assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface TargetInfo
{
	String getTarget();

	String getName();

	boolean isEnabled();

	boolean isVisible();

	boolean isReadOnly();

	// Gives access to the assembly that owns this interface.
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
