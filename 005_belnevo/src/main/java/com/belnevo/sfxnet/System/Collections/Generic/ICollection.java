package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * .NET's generic ICollection: a counted collection of T that items are added to and removed from.
 */
public interface ICollection<T> extends com.belnevo.sfxnet.internal.IGenericCollection<T>
{
	/** The version-8 server's name of Add. */
	default void h(T item) { Add(item); }
}
