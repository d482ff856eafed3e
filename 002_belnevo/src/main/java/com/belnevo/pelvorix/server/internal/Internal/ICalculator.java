/*
 * Computes a double for a given index and lets listeners register and unregister EventHandler
 * callbacks for changes.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ICalculator
{
	double calculate(int index);

	/**
	 * Handlers are added and removed in pairs; a removal names the same handler object that was
	 * added.
	 */
	void addChangeHandler(EventHandler value);
	void removeChangeHandler(EventHandler value);
	
	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
