/*
 * Assembly descriptor for System.Web: the constructor sets name to its full display name and
 * location to a dotted number string.
 */
package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class System_Web extends Assembly
{
	public System_Web() {
		super();
		name = new com.belnevo.sfxnet.System.String("System.Web, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
		location = new com.belnevo.sfxnet.System.String("2.0.50727.833");
	}
}
