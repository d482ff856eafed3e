/*
 * Bridges point label events between API listeners and the internal PointEventHandler.
 * DelegateImpl wraps a user's PointLabelListener as an internal handler and forwards each call to
 * it as a PointLabelEvent. ListenerImpl goes the other way, wrapping an internal handler as a
 * listener and invoking it. Resolver picks the wrapper for each direction.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.DelegateTable;

import java.util.EventListener;

/** 
PointLabelListener receives point label events.
@see PointLabelEvent
*/ 
public interface PointLabelListener extends EventListener
{
	public static class DelegateImpl extends com.belnevo.pelvorix.server.internal.PointEventHandler
	{
		private DelegateImpl (PointLabelListener listener)
		{
			// this cannot be passed in the superclass constructor call, so target is set right
			// after it; the name passed matches forward2Listener.
			super(null, "forward2Listener");
			target = this;
			this.mApiObject = listener;
		}
		
		private PointLabelListener getListener()
		{
			return (PointLabelListener) this.mApiObject;
		}
		
		public void forward2Listener(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.server.internal.AxisPointEventArgs args)
		{
			// Converts the sender through the sfxnet Object resolver, then builds the
			// PointLabelEvent from it and the internal args before calling the listener.
			getListener().pointLabelEventHandler((PointLabelEvent) PointLabelEvent.Resolver.getAPIObjectForEvent(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), args));
		}
	}
	
	class ListenerImpl implements PointLabelListener
	{
		private com.belnevo.pelvorix.server.internal.PointEventHandler internalListener = null;
		
		private ListenerImpl(com.belnevo.pelvorix.server.internal.PointEventHandler listener)
		{
			this.internalListener = listener;
			this.internalListener.mApiObject = this;
		}
		
		public void pointLabelEventHandler(PointLabelEvent e)
		{
			this.internalListener.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), (com.belnevo.pelvorix.server.internal.AxisPointEventArgs) PointLabelEvent.Resolver.getNETObject(e));
		}
	}
	
	public static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object object)
		{
			return getNETObject(null, object);
		}
		
		/**
		 * A ListenerImpl gives back its internal handler. Any other listener gets a DelegateImpl;
		 * with a DelegateTable its stored entry is reused and put back, so repeated calls yield
		 * one handler, while the one-argument form passes no table and builds a new one each time.
		 */
		public static Object getNETObject(Object additional, Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof ListenerImpl)
				return ((ListenerImpl) object).internalListener;

			DelegateTable table = (DelegateTable) additional;
			com.belnevo.pelvorix.server.internal.PointEventHandler result = null;
			if (table != null)
				result = (com.belnevo.pelvorix.server.internal.PointEventHandler) table.get(object);
			if (result == null)
				result = new DelegateImpl((PointLabelListener) object);
			if (table != null)
				table.put(object, result);
			return result;
		}
		
		public static Object getAPIObject(Object object)
		{
			// A DelegateImpl keeps the user's listener in mApiObject, so that listener comes back
			// unchanged; an unlinked handler is wrapped in a new ListenerImpl.
			if (object == null)
				return null;
			else if (object instanceof com.belnevo.pelvorix.server.internal.PointEventHandler && ((com.belnevo.pelvorix.server.internal.PointEventHandler) object).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.PointEventHandler) object).mApiObject;
			
			return new ListenerImpl((com.belnevo.pelvorix.server.internal.PointEventHandler) object);
		}
		
		public Object getNetObject(Object object)
		{
			return getNETObject(object);
		}
		
		public Object getApiObject(Object object)
		{
			return getAPIObject(object);
		}
		
		private static ObjectResolver resolver = null;
		
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}
	}
	
	void pointLabelEventHandler(PointLabelEvent e);
}
