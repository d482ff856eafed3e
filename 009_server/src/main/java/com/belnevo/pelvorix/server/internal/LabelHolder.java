/*
 * Besides the label accessors and subscribe, the nested AsObject holder has a single static
 * GetAssembly that returns a new PelvoRix_WebForms instance on every call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * Holds a label and registers a StatusReporter through subscribe.
 */
public abstract interface LabelHolder
{
	public String getLabel();
	public void setLabel(String label);
	public void subscribe(StatusReporter view);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
