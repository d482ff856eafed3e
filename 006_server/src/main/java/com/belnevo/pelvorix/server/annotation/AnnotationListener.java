/*
 * Bridges annotation events between Java listeners and internal ElementEventHandler delegates in
 * both directions. ListenerImpl lets an internal handler be called as an AnnotationListener,
 * converting the event and its source to internal objects before invoking it. DelegateImpl wraps a
 * Java listener as an internal handler whose named method forward2Listener wraps the internal
 * arguments and calls the listener. Resolver picks the direction and can keep delegates in a
 * ListenerTable so one listener keeps one delegate.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs;
import com.belnevo.pelvorix.server.internal.annotation.ElementEventHandler;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ListenerTable;

import java.util.EventListener;

/**
 * Listener interface that must be implemented to catch annotation events
 *
 */
public interface AnnotationListener
	extends EventListener
{
	public void annotationEventHandler(AnnotationEvent value);

	public static class ListenerImpl
		implements AnnotationListener
	{
		private ElementEventHandler netHandler = null;

		private ListenerImpl(ElementEventHandler h)
		{
			netHandler = h;
			// The back-link makes Resolver.getAPIObject return this wrapper for the handler.
			h.mApiObject = this;
		}

		public void annotationEventHandler(AnnotationEvent e)
		{
			netHandler.Invoke(
				com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()),
				(ElementEventArgs)AnnotationEvent.Resolver.getNETObject(e));
		}
	}

	static class DelegateImpl
		extends ElementEventHandler
	{
		private DelegateImpl(AnnotationListener o)
		{
			// The handler method is given by name; target can only be set to this after the super
			// call, and mApiObject keeps the listener that forward2Listener calls.
			super (null, "forward2Listener");
			this.target = this;
			mApiObject = o;
		}

		private AnnotationListener getListener()
		{
			return (AnnotationListener)mApiObject;
		}

		public void forward2Listener(com.belnevo.sfxnet.System.Object sender, ElementEventArgs e)
		{
			AnnotationEvent args = (AnnotationEvent)AnnotationEvent.Resolver.wrapEvent(
				com.belnevo.sfxnet.System.Object.Resolver.getAPIObject((com.belnevo.sfxnet.System.Object)sender),
				(ElementEventArgs)e);
			getListener().annotationEventHandler(args);
		}
	}

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static Object getNETObject(Object apiObj)
		{
			return getNETObject(null, apiObj);
		}

		/**
		 * table may be null: then a new delegate is built on every call; otherwise an existing
		 * delegate is reused and stored back under the listener.
		 */
		public static Object getNETObject(Object table, Object apiObj)
		{
			if (apiObj == null)
			{
				return null;
			}
			else if (apiObj instanceof ListenerImpl)
			{
				return ((ListenerImpl)apiObj).netHandler;
			}
			else
			{
				ListenerTable listenerTable = (ListenerTable)table;
				ElementEventHandler e = null;
				if (listenerTable != null)
				{
					e = (ElementEventHandler)listenerTable.getDelegate(apiObj);
				}
				if (e == null)
				{
					e = new DelegateImpl((AnnotationListener)apiObj);
				}
				if (listenerTable != null)
				{
					listenerTable.putDelegate(apiObj, e);
				}
				return e;
			}
		}

		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
			{
				return null;
			}
			// A handler without a stored API object is cast to ElementEventHandler and wrapped, so
			// any other type throws ClassCastException.
			if (netObj instanceof ElementEventHandler && ((ElementEventHandler)netObj).mApiObject != null)
			{
				return ((ElementEventHandler)netObj).mApiObject;
			}
			else
			{
				return new ListenerImpl((ElementEventHandler)netObj);
			}
		}

		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}
		public static ObjectResolver getResolver()
		{
			if (instance == null)
			{
				instance = new Resolver();
			}
			return instance;
		}
	}
}
