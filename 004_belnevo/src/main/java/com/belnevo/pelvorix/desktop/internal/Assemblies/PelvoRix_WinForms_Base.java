package com.belnevo.pelvorix.desktop.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Identity of PelvoRix.WinForms.Base; the version in fullName must equal version.
 */
public class PelvoRix_WinForms_Base extends Assembly
{
	public PelvoRix_WinForms_Base()
	{
		super();
		fullName = ("PelvoRix.WinForms.Base, Version=7.0.1500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce");
		version = new com.belnevo.sfxnet.System.String("7.0.1500.0");
	}
}
