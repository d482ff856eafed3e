package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Arguments of the property bag's resolve-type event: the type about to be created (from the
 * given assembly); a handler that holds an object of that type hands it back for reuse.
 */
public class ReuseEventArgs extends EventArgs
{
	private final Type type;
	private com.belnevo.sfxnet.System.Object instance = null;

	public ReuseEventArgs(Type type, Assembly assembly)
	{
		this.type = type;
	}

	public Type getExtensionType()
	{
		return type;
	}

	public com.belnevo.sfxnet.System.Object getInstance()
	{
		return instance;
	}

	public void setExtension(com.belnevo.sfxnet.System.Object value)
	{
		instance = value;
	}
}
