/*
 * Adds per-axis minimum and maximum setters and an int clamp to ChartElement3, with a nested class
 * that returns the PelvoRix_WebForms_Base assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Bounds extends ChartElement3
{
	int clamp(int value, int z);

	void setMin(int value, int axis);

	void setMax(int value, int axis);

	// Gives access to the assembly that owns this interface.
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
