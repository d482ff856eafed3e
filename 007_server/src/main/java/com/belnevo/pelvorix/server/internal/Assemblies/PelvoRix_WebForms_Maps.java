/*
 * Describes the assembly that the map classes return from GetAssembly. The constructor sets its
 * full identity string and a separate version string.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class PelvoRix_WebForms_Maps extends Assembly
{
	public PelvoRix_WebForms_Maps()
	{
		fullName = ("PelvoRix.WebForms.Maps, Version=7.0.1500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce");
		version = new String ("7.0.1500.0");
	}
}
