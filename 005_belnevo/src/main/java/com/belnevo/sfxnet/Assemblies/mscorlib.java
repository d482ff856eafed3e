package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Fixed identity for the core library assembly; location holds a dotted number, not a path.
 */
public class mscorlib extends Assembly
{
	public mscorlib() {
		super();
		name = new com.belnevo.sfxnet.System.String("mscorlib, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089");
		location = new com.belnevo.sfxnet.System.String("2.0.50727.312");
	}
}
