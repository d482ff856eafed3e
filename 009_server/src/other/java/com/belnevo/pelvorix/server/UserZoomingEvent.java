/*
 * Wraps internal zooming arguments as a java.util.EventObject, exposing a handled flag and two
 * coordinate pairs read from the wrapped object. setHandled writes through to the internal
 * arguments, so whoever holds that object sees a handler's choice; the coordinates can only be
 * read. The nested Resolver creates the event from a source and internal arguments and unwraps it
 * again.
 */
package com.belnevo.pelvorix.server;

public final class UserZoomingEvent extends java.util.EventObject
{
	
	public boolean isHandled()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeZoomingEvent.isHandled());
	}
	
	/**
	 * Stores the flag in the wrapped arguments, not in this event, so another wrapper built around
	 * the same arguments reports the same value.
	 */
	public void setHandled(boolean value)
	{
		nativeZoomingEvent.setHandled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}
	
	/**
	 * Each coordinate is fetched from the wrapped arguments on every call and converted from Int32
	 * to int; nothing is cached here.
	 */
	public int getX1()
	{
		return com.belnevo.sfxnet.System.Int32.toJava(nativeZoomingEvent.getX1());
	}
	
	public int getY1()
	{
		return com.belnevo.sfxnet.System.Int32.toJava(nativeZoomingEvent.getY1());
	}
	
	public int getX2()
	{
		return com.belnevo.sfxnet.System.Int32.toJava(nativeZoomingEvent.getX2());
	}
	
	public int getY2()
	{
		return com.belnevo.sfxnet.System.Int32.toJava(nativeZoomingEvent.getY2());
	}
	
	public UserZoomingEvent(Object source, com.belnevo.pelvorix.server.internal.ArgumentType nativeWrapper)
	{
		super(source);
		
		nativeZoomingEvent = nativeWrapper;
	}
	
	@Override
	public java.lang.String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(nativeZoomingEvent.asString());
	}
	
	@Override
	public boolean equals(Object ob)
	{
		UserZoomingEvent obAsType = (ob instanceof UserZoomingEvent) ? (UserZoomingEvent) ob : (UserZoomingEvent) null;
		if (obAsType == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeZoomingEvent.isEqual(obAsType.nativeZoomingEvent));
	}
	
	static
	{
		Resolver.init();
	}
	
	protected com.belnevo.pelvorix.server.internal.ArgumentType nativeZoomingEvent = (com.belnevo.pelvorix.server.internal.ArgumentType) null;
	
	public static class Resolver
	{
		
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(UserZoomingEvent.class, com.belnevo.pelvorix.server.internal.ArgumentType.class);
		}
		
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof UserZoomingEvent)
				{
					return (com.belnevo.pelvorix.server.internal.ArgumentType) ((UserZoomingEvent) obj).nativeZoomingEvent;
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
		
		/**
		 * A null arguments object gives null; a non-null one of the wrong type throws
		 * IllegalArgumentException, as does a null source through the EventObject constructor.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object source, java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof com.belnevo.pelvorix.server.internal.ArgumentType)
				{
					return new UserZoomingEvent(source, (com.belnevo.pelvorix.server.internal.ArgumentType) obj);
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
	}
}
