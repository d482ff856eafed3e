/*
 * Read-only contract for chart settings: image settings, a command collection, X and Y axis
 * enumerables, and three boolean switches read through isSecondaryEnabled, isAnimated and
 * isInteractive. The nested AsObject holder supplies GetAssembly, which returns a new
 * PelvoRix_WebForms instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;

public abstract interface ChartOptions
{
	public abstract ImageSettings getImageSettings();

	public abstract CommandCollection getCommands();

	public abstract Enumerable getXAxes();

	public abstract Enumerable getYAxes();

	public abstract boolean isSecondaryEnabled();

	public abstract boolean isAnimated();

	public abstract boolean isInteractive();

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
