/*
 * Handler contract for a highlight event raised by a sender; the nested AsObject holder only
 * supplies GetAssembly, which returns a new PelvoRix_WebForms instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface Dispatcher
{
	public void dispatch(Object sender, HighlightEventArgs e);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
