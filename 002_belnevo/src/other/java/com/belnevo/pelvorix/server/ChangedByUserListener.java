/*
 * Connects Java ChangedByUserListener objects with the internal ChartEventInvoker delegate, in
 * both directions. When a Java listener is registered on the internal side, DelegateImpl wraps it,
 * and its forward2Listener method turns the internal sender and ChartEventArgs into a
 * ChangedByUserEvent before calling the listener. When an internal invoker is handed to Java code,
 * ListenerImpl wraps it, unwraps each event and calls Invoke. Resolver picks the wrapper and, when
 * given a DelegateCache, reuses one delegate per listener so that removal finds the object that
 * was added.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartEventInvoker;

import java.util.EventListener;

public interface ChangedByUserListener extends EventListener
{
	void changedByUserEventHandler(ChangedByUserEvent event);	

	static class ListenerImpl implements ChangedByUserListener
	{
		private ChartEventInvoker underlying = null;
		private ListenerImpl(ChartEventInvoker delegate)
		{
			underlying = delegate;
			// Linking back through mApiObject lets Resolver.getAPIObject return this same wrapper
			// the next time the invoker is seen, instead of building another one.
			underlying.mApiObject = this;
		}
		public void changedByUserEventHandler(ChangedByUserEvent apiEvent)
		{
			com.belnevo.pelvorix.server.internal.ChartEventArgs netevent = (com.belnevo.pelvorix.server.internal.ChartEventArgs) ChangedByUserEvent.Resolver.getNETObject(apiEvent);
			underlying.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(apiEvent.getSource()), netevent);
		}
	}

	static class DelegateImpl extends ChartEventInvoker
	{
		private DelegateImpl(ChangedByUserListener apiObject)
		{
			// the invoker calls "forward2Listener" by name on this instance
			super(null, "forward2Listener");
			invokeTarget = this;
			mApiObject = apiObject;
		}
		
		private ChangedByUserListener getListener() {
			return (ChangedByUserListener) mApiObject;
		}
		
		public void forward2Listener(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.server.internal.ChartEventArgs netevent) {
			ChangedByUserEvent ev = (ChangedByUserEvent) ChangedByUserEvent.Resolver.wrapEvent(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), netevent);
			getListener().changedByUserEventHandler(ev);
		}
	}

	static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

		public static Object getNETObject(Object obj)
		{
			return getNETObject(null, obj);
		}
		public static Object getNETObject(Object cache, Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			// A ListenerImpl already wraps an internal invoker, so returning that invoker avoids
			// stacking a DelegateImpl on top of a ListenerImpl.
			if (obj instanceof ListenerImpl)
			{
				return ((ListenerImpl)obj).underlying;
			}
			com.belnevo.sfxnet.internal.DelegateCache internalCache = (com.belnevo.sfxnet.internal.DelegateCache)cache;
			ChartEventInvoker delegate = null;
			if (internalCache != null)
			{
				delegate = (ChartEventInvoker)internalCache.get(obj);
			} 
			// A new delegate is built when there is no cache or the cache has no entry for this
			// listener. Storing it afterwards makes a second call for the same listener return the
			// same delegate.
			if (delegate == null)
			{
				delegate = new DelegateImpl((ChangedByUserListener)obj);
			} 
			if (internalCache != null)
			{
				internalCache.put(obj, delegate);
			} 
			return (Object)delegate;
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			} 
			if (obj instanceof ChartEventInvoker && ((ChartEventInvoker)obj).mApiObject != null)
			{
				return ((ChartEventInvoker)obj).mApiObject;
			} 
			return (Object)new com.belnevo.pelvorix.server.ChangedByUserListener.ListenerImpl((ChartEventInvoker)obj);
		}
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			} 
			return resolver;
		}
	}

}
