package com.belnevo.pelvorix.desktop.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Identity of the PelvoRix.WinForms assembly; the version in fullName must equal version.
 */
public class PelvoRix_WinForms extends Assembly
{
	public PelvoRix_WinForms()
	{
		super();
		fullName = ("PelvoRix.WinForms, Version=7.0.1500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce");
		version = new com.belnevo.sfxnet.System.String("7.0.1500.0");
	}

	/** The client assembly's version, the one in the display name (what -clientversion prints). */
	public com.belnevo.sfxnet.System.String getClientVersion() { return version; }
}
