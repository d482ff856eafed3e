package com.belnevo.pelvorix.desktop.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Identity of PelvoRix.WinForms.Statistical; the version in fullName must equal version.
 */
public class PelvoRix_WinForms_Statistical extends Assembly
{
	public PelvoRix_WinForms_Statistical()
	{
		super();
		fullName = ("PelvoRix.WinForms.Statistical, Version=7.0.1500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce");
		version = new com.belnevo.sfxnet.System.String("7.0.1500.0");
	}
}
