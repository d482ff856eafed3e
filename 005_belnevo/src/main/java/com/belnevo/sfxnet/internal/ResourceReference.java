package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * Names a resource of an assembly by its manifest name; an embedded one ships with the assembly's
 * classes rather than as a file of its own.
 */
public class ResourceReference extends com.belnevo.sfxnet.System.Object
{
	private final String name;
	private final Assembly assembly;
	private boolean embedded;

	public ResourceReference(String name, Assembly assembly)
	{
		this.name = name;
		this.assembly = assembly;
	}

	public String getName()
	{
		return this.name;
	}

	public Assembly getAssembly()
	{
		return this.assembly;
	}

	public Boolean isEmbedded()
	{
		return new Boolean(this.embedded);
	}

	public void setEmbedded(Boolean value)
	{
		this.embedded = value.mValue;
	}
}
