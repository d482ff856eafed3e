/*
 * Wraps internal cached event arguments as a java.util.EventObject for a zoom notification.
 * Besides its source, it exposes only string conversion and equality, both delegated to the
 * wrapped arguments. The nested Resolver registers the type pairing and converts in both
 * directions, and it needs a source to build the event.
 */
package com.belnevo.pelvorix.server;

public final class UserZoomEvent extends java.util.EventObject
{
	
	public UserZoomEvent(Object source, com.belnevo.pelvorix.server.internal.CachedEventArgs nativeWrapper)
	{
		super(source);
		
		nativeZoomEvent = nativeWrapper;
	}
	
	@Override
	public java.lang.String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(nativeZoomEvent.asString());
	}
	
	@Override
	public boolean equals(Object ob)
	{
		UserZoomEvent obAsType = (ob instanceof UserZoomEvent) ? (UserZoomEvent) ob : (UserZoomEvent) null;
		if (obAsType == null)
		{
			// Null and objects that are not a UserZoomEvent compare unequal; otherwise the wrapped
			// arguments decide.
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeZoomEvent.isEqual(obAsType.nativeZoomEvent));
	}
	
	static
	{
		Resolver.init();
	}
	
	protected com.belnevo.pelvorix.server.internal.CachedEventArgs nativeZoomEvent = (com.belnevo.pelvorix.server.internal.CachedEventArgs) null;
	
	public static class Resolver
	{
		
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(UserZoomEvent.class, com.belnevo.pelvorix.server.internal.CachedEventArgs.class);
		}
		
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof UserZoomEvent)
				{
					return (com.belnevo.pelvorix.server.internal.CachedEventArgs) ((UserZoomEvent) obj).nativeZoomEvent;
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
		
		/**
		 * Besides the exception thrown here for a wrong argument type, a null source with non-null
		 * arguments makes the EventObject constructor throw IllegalArgumentException.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object source, java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof com.belnevo.pelvorix.server.internal.CachedEventArgs)
				{
					return new UserZoomEvent(source, (com.belnevo.pelvorix.server.internal.CachedEventArgs) obj);
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
	}
}
