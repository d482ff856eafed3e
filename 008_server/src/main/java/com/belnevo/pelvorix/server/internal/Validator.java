/*
 * Declares a reset and a boolean check of a point on a Chart with ModeArgs, plus a nested class
 * that returns the PelvoRix_WebForms assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Point;

public interface Validator
{
	void reset();
	// Gives access to the assembly that owns this interface.
    public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
	boolean check(Chart chart, Point point, ModeArgs modeArgs);
}
