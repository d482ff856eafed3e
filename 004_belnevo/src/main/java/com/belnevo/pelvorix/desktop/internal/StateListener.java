package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * An object that keeps its properties through a PersistenceHost: the serializers call it with the
 * host to write or read its values, and the flag the caller passes on. It is an IPersistable, so
 * the binary stores and the XML writer persist it as they persist any other.
 */
public interface StateListener extends IPersistable
{
	public void onStateChanged(Boolean flag, PersistenceHost host);

	/** The same pass through a PersistenceContext, seen as a host. */
	default void persist(Boolean flag, PersistenceContext context) { onStateChanged(flag, PersistenceContextHost.of(context)); }
}
