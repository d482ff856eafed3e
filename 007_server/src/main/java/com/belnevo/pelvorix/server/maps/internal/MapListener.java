/*
 * Callback interface with one handle method that receives a MapToggleable; the nested AsObject
 * class only supplies the assembly accessor.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface MapListener
{
	void handle(MapToggleable element);
	class AsObject
	{		
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Maps();
		} // MapListener method
		
	} // MapListener AsObject class
} // MapListener interface
