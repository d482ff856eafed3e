/*
 * Presents an internal HitTestEventArgs3 as a java.util.EventObject, exposing its point, series,
 * target and url read-only. As in the other wrappers, the constructor links the event and the
 * internal object both ways. Resolver.wrapEvent needs the event source, so it replaces the
 * getAPIObject found elsewhere, and this Resolver does not implement ObjectResolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class ProcessUrlEvent extends EventObject
{
	static
	{
		Resolver.init();
	}
	
	protected com.belnevo.pelvorix.server.internal.HitTestEventArgs3 nativeEvent = null;
	
	public ProcessUrlEvent(Object source, com.belnevo.pelvorix.server.internal.HitTestEventArgs3 nativeObj)
	{
		// EventObject rejects a null source with IllegalArgumentException, so every event needs a
		// source.
		super(source);
		nativeEvent = nativeObj;
		// Back-link that lets wrapEvent find this event again.
		nativeObj.mApiObject = this;
	}
	
	public String toString()
	{
		return nativeEvent.ToString();
	}
	
	public boolean equals(Object obj)
	{
		// Equality is decided by the wrapped internal objects, not by the source.
		ProcessUrlEvent temp = obj instanceof ProcessUrlEvent ? (ProcessUrlEvent)obj : null;
		if (temp == null)
			return false;
		return nativeEvent.Equals(temp.nativeEvent);
	}
	
	public int getPoint()
	{
		return nativeEvent.getPoint();
	}
	
	public int getSeries()
	{
		return nativeEvent.getSeries();
	}
	
	public String getTarget()
	{
		return nativeEvent.getTarget();
	}
	
	public String getUrl()
	{
		return nativeEvent.getUrl();
	}
	
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(ProcessUrlEvent.class, com.belnevo.pelvorix.server.internal.HitTestEventArgs3.class);
		}
		
		public static Object getNETObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			if(obj instanceof ProcessUrlEvent)
			{
				return ((ProcessUrlEvent)obj).nativeEvent;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * When a wrapper already exists it is returned unchanged, and the source passed here is
		 * ignored, so the event keeps the source from its first wrapping.
		 */
		public static Object wrapEvent(Object source, Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			if(obj instanceof com.belnevo.pelvorix.server.internal.HitTestEventArgs3 && ((com.belnevo.pelvorix.server.internal.HitTestEventArgs3)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.HitTestEventArgs3)obj).mApiObject;
			}
			if(obj instanceof com.belnevo.pelvorix.server.internal.HitTestEventArgs3)
			{
				return new ProcessUrlEvent(source, (com.belnevo.pelvorix.server.internal.HitTestEventArgs3)obj);
			}
			throw new IllegalArgumentException();
		}
	}
}
