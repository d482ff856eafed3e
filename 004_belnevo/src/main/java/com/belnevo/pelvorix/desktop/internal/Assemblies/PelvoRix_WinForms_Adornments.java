package com.belnevo.pelvorix.desktop.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Identity of PelvoRix.WinForms.Adornments; the version in fullName must equal version.
 */
public class PelvoRix_WinForms_Adornments extends Assembly
{
	public PelvoRix_WinForms_Adornments()
	{
		super();
		fullName = ("PelvoRix.WinForms.Adornments, Version=7.0.1500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce");
		version = new com.belnevo.sfxnet.System.String("7.0.1500.0");
	}
}
