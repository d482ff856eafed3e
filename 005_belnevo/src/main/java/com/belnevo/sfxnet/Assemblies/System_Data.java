/*
 * Assembly descriptor for System.Data: the constructor sets name to its full display name and
 * location to a dotted number string.
 */
package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class System_Data extends Assembly
{
	public System_Data() {
		super();
		name = new com.belnevo.sfxnet.System.String("System.Data, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089");
		location = new com.belnevo.sfxnet.System.String("2.0.50727.312");
	}
}
