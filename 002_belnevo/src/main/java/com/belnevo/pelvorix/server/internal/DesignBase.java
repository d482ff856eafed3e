/*
 * Extends ClientPanel without adding members; GetAssembly returns a new PelvoRix_WebForms_8
 * assembly object on each call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ClientPanel;

public class DesignBase extends ClientPanel 
	{
	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	}
