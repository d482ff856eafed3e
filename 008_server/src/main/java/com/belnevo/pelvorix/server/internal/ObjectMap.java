package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The objects a walk over the chart has already met, each under its key. Keys are told apart by
 * identity, so an object used as its own key is found again only as that same instance.
 */
public final class ObjectMap extends com.belnevo.sfxnet.System.Object
{
	private final java.util.IdentityHashMap<com.belnevo.sfxnet.System.Object, com.belnevo.sfxnet.System.Object> entries = new java.util.IdentityHashMap<com.belnevo.sfxnet.System.Object, com.belnevo.sfxnet.System.Object>();

	/** The object registered under key, or null. */
	public com.belnevo.sfxnet.System.Object find(com.belnevo.sfxnet.System.Object key)
	{
		return entries.get(key);
	}

	public void add(com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Object key)
	{
		entries.put(key, value);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
