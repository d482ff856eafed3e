/*
 * Assembly descriptor for System.Design: the constructor sets name to its full display name and
 * location to a dotted number string.
 */
package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class System_Design extends Assembly
{
	public System_Design() {
		super();
		name = new com.belnevo.sfxnet.System.String("System.Design, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
		location = new com.belnevo.sfxnet.System.String("2.0.50727.312");
	}
}
