/*
 * Wraps an internal field collection for public code, with the two objects linked both ways: the
 * constructor stores the internal object and sets its mApiObject back to the wrapper. The nested
 * Resolver converts in either direction and reuses that back link, so one internal object keeps
 * handing out the same wrapper. Loading the class registers the class pair with TypeRegistry.
 * toString, equals and hashCode all delegate to the internal object.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The fields of a data source, the public wrapper of the internal DataFieldCollection.
 */
public class DataFieldCollection
{
	static
	{
		// Runs once, when the class loads, so the pair is registered before any constructor or
		// resolver call.
		Resolver.init();
	}

	/** The internal object every member works on; it points back to this wrapper. */
	protected com.belnevo.server.internal.Data.DataFieldCollection internalDataFieldCollection = null;

	public DataFieldCollection()
	{
		// Makes a fresh internal collection and links it through the other constructor.
		this(new com.belnevo.server.internal.Data.DataFieldCollection());
	}

	public DataFieldCollection(com.belnevo.server.internal.Data.DataFieldCollection value)
	{
		internalDataFieldCollection = value;
		// This back link lets getAPIObject return this wrapper later; a second wrapper on the same
		// internal object overwrites it.
		value.mApiObject = this;
	}

	@Override
	public String toString()
	{
		return internalDataFieldCollection.ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
		DataFieldCollection other = obj instanceof DataFieldCollection ? (DataFieldCollection) obj : null;
		// A null or a non-wrapper argument gives false; two wrappers are equal when their internal
		// objects are.
		return other != null && internalDataFieldCollection.Equals(other.internalDataFieldCollection);
	}

	@Override
	public int hashCode()
	{
		return internalDataFieldCollection.hashCode();
	}

	/** Converts between this wrapper and the internal object; null maps to null, other types throw. */
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static void init()
		{
			TypeRegistry.register(DataFieldCollection.class, com.belnevo.server.internal.Data.DataFieldCollection.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			if (apiObject instanceof DataFieldCollection)
				return ((DataFieldCollection) apiObject).internalDataFieldCollection;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			// Reuses the wrapper already linked to this internal object.
			if (netObject instanceof com.belnevo.server.internal.Data.DataFieldCollection && ((com.belnevo.server.internal.Data.DataFieldCollection) netObject).mApiObject != null)
				return ((com.belnevo.server.internal.Data.DataFieldCollection) netObject).mApiObject;
			// The new wrapper links itself in its constructor, so the next call takes the branch
			// above.
			if (netObject instanceof com.belnevo.server.internal.Data.DataFieldCollection)
				return new DataFieldCollection((com.belnevo.server.internal.Data.DataFieldCollection) netObject);
			throw new IllegalArgumentException();
		}

		/**
		 * The instance methods only forward to the static ones, so the resolver can be passed
		 * around as an ObjectResolver.
		 */
		public Object getNetObject(Object apiObject)
		{
			return getNETObject(apiObject);
		}

		public Object getApiObject(Object netObject)
		{
			return getAPIObject(netObject);
		}

		public static ObjectResolver getResolver()
		{
			// Created on the first call and shared by every later call.
			if (instance == null)
				instance = new Resolver();
			return instance;
		}
	}
}
