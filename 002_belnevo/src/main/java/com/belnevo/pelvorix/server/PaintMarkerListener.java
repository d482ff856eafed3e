/*
 * Bridges marker-painting callbacks between public listeners and internal PaintPointEventHandler
 * delegates in both directions. ListenerImpl presents an internal handler as a listener and
 * converts each PaintMarkerEvent back before invoking it; DelegateImpl presents a listener as an
 * internal handler whose forward2Listener turns the internal arguments into a PaintMarkerEvent.
 * Both record the other side in mApiObject, which the Resolver reads so a round trip returns the
 * original object rather than a new wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.DelegateCache;

import java.util.EventListener;

public interface PaintMarkerListener extends EventListener
{
	void paintMarkerEventHandler(PaintMarkerEvent event);
	static class Resolver implements ObjectResolver
	{
		/**
		 * When target is not null it is a DelegateCache keyed by listener, so repeated conversions
		 * of one listener with the same cache yield the same handler.
		 */
		public static Object getNETObject(Object target, Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			// A listener that already wraps an internal handler is unwrapped instead of being
			// wrapped a second time.
			if (obj instanceof PaintMarkerListener.ListenerImpl)
			{
				return (com.belnevo.pelvorix.server.internal.PaintPointEventHandler)((PaintMarkerListener.ListenerImpl)obj).core;
			}
			else
			{
				com.belnevo.pelvorix.server.internal.PaintPointEventHandler proxy;
				DelegateCache table = (DelegateCache)target;
				proxy = null;
				if (table != null)
				{
					proxy = (com.belnevo.pelvorix.server.internal.PaintPointEventHandler)table.get(obj);
				}
				if (proxy == null)
				{
					proxy = new PaintMarkerListener.DelegateImpl((com.belnevo.pelvorix.server.PaintMarkerListener)obj);
				}
				// The proxy is stored even when it came from the cache, which simply rewrites the
				// same entry.
				if (table != null)
				{
					table.put(obj, proxy);
				}
				return proxy;
			}
		}
		/**
		 * With no cache, every call for a plain listener builds a new DelegateImpl.
		 */
		public static Object getNETObject(Object obj)
		{
			return getNETObject(null, obj);
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			// A DelegateImpl carries its original listener and a wrapped handler points back at
			// its ListenerImpl, so either way the existing public object is returned.
			if (obj instanceof com.belnevo.pelvorix.server.internal.PaintPointEventHandler && ((com.belnevo.pelvorix.server.internal.PaintPointEventHandler)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.PaintPointEventHandler)obj).mApiObject;
			}
			// Any other argument is cast to the internal handler type, so a wrong type throws
			// ClassCastException.
			return new PaintMarkerListener.ListenerImpl((com.belnevo.pelvorix.server.internal.PaintPointEventHandler)obj);
		}
		private static ObjectResolver resolver = null;
		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}
		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new com.belnevo.pelvorix.server.PaintMarkerListener.Resolver();
			}
			return resolver;
		}
	}
	static class ListenerImpl implements com.belnevo.pelvorix.server.PaintMarkerListener
	{
		public void paintMarkerEventHandler(com.belnevo.pelvorix.server.PaintMarkerEvent event)
		{
			// Converts the event source and the event to their internal forms before invoking the
			// wrapped handler.
			this.core.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(event.getSource()), (com.belnevo.pelvorix.server.internal.PaintPointEventArgs)com.belnevo.pelvorix.server.PaintMarkerEvent.Resolver.getNETObject(event));
		}
		private ListenerImpl(com.belnevo.pelvorix.server.internal.PaintPointEventHandler core)
		{
			this.core = core;
			// Linking the handler back to this wrapper lets getAPIObject return this same listener
			// for that handler.
			core.mApiObject = this;
		}
		private com.belnevo.pelvorix.server.internal.PaintPointEventHandler core = null;
	}
	static class DelegateImpl extends com.belnevo.pelvorix.server.internal.PaintPointEventHandler
	{
		private DelegateImpl(com.belnevo.pelvorix.server.PaintMarkerListener listener)
		{
			// the delegate invokes forward2Listener on itself, looked up by name
			super(null, "forward2Listener");
			// Java does not allow this as an argument to an explicit super call, so the target is
			// set after the superclass constructor has run.
			this.target = this;
			// getListener reads this field, and getAPIObject returns it, so the delegate converts
			// back to the original listener.
			this.mApiObject = listener;
		}
		public void forward2Listener(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.server.internal.PaintPointEventArgs e)
		{
			// Rebuilds the public event from the converted sender and the internal arguments, then
			// hands it to the stored listener.
			getListener().paintMarkerEventHandler((com.belnevo.pelvorix.server.PaintMarkerEvent)com.belnevo.pelvorix.server.PaintMarkerEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), e));
		}
		private com.belnevo.pelvorix.server.PaintMarkerListener getListener()
		{
			return (com.belnevo.pelvorix.server.PaintMarkerListener)this.mApiObject;
		}
	}
}
