package com.belnevo.sfxnet.internal;

/**
 * A table from listeners to the delegates made for them, so that adding and removing one listener
 * refers to one delegate. The annotation resolvers call it under two pairs of names.
 */
public interface ListenerTable
{
	Object getDelegate(Object listener);

	void putDelegate(Object listener, Object delegate);

	default Object lookup(Object listener)
	{
		return getDelegate(listener);
	}

	default void store(Object listener, Object delegate)
	{
		putDelegate(listener, delegate);
	}
}
