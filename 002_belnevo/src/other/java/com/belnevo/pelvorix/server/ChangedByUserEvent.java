/*
 * Wraps a ChartEventArgs object as a java.util.EventObject that carries an event source.
 * Resolver.wrapEvent builds this event from a ChartEventArgs, reusing any wrapper already stored
 * in that object's mApiObject field, and getNETObject returns the wrapped object. The static
 * initializer registers this class with ChartEventArgs through TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import java.util.EventObject;

public final class ChangedByUserEvent extends EventObject
{
	static
	{
		com.belnevo.pelvorix.server.ChangedByUserEvent.Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.ChangedByUserEvent.class, com.belnevo.pelvorix.server.internal.ChartEventArgs.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			if (obj instanceof ChangedByUserEvent)
			{
				return (Object)((ChangedByUserEvent)obj).underlying;
			} 
			throw new IllegalArgumentException();
		}
		/**
		 * The source is used only when a new wrapper is created; if the arguments object already
		 * has a wrapper, that wrapper keeps the source it was built with, whatever source is
		 * passed now.
		 */
		public static Object wrapEvent(Object source, Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			if (obj instanceof com.belnevo.pelvorix.server.internal.ChartEventArgs && ((com.belnevo.pelvorix.server.internal.ChartEventArgs)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.ChartEventArgs)obj).mApiObject;
			} 
			if (obj instanceof com.belnevo.pelvorix.server.internal.ChartEventArgs)
			{
				return (Object)new ChangedByUserEvent(source, (com.belnevo.pelvorix.server.internal.ChartEventArgs)obj);
			} 
			throw new IllegalArgumentException();
		}
	}
	/**
	 * Returns a <b>String</b> representing this instance.
	 * @return A <b>String</b> representing this instance.
	 */
	public String toString()
	{
		return underlying.ToString();
	}
	/**
	 * @param value
	 * @return true if the specified <b>Object</b> is equal to this instance; otherwise, false.
	 */
	public boolean equals(Object value)
	{
		// Null or other types give false; otherwise equality follows the wrapped objects' Equals.
		final ChangedByUserEvent other = value instanceof ChangedByUserEvent ? (ChangedByUserEvent)value : null;
		if (other == null)
		{
			return false;
		} 
		return underlying.Equals(other.underlying);
	}
	protected com.belnevo.pelvorix.server.internal.ChartEventArgs underlying = null;
	public ChangedByUserEvent(Object source, com.belnevo.pelvorix.server.internal.ChartEventArgs internal)
	{
		// EventObject's constructor throws IllegalArgumentException for a null source, so the
		// source must be non-null.
		super(source);
		this.underlying = internal;
		// This back-reference is what lets wrapEvent return the same event for the same arguments
		// object.
		underlying.mApiObject = this;
	}
}
