/*
 * Bridges the public ProcessUrlListener callback and the native HitTestEventHandler delegate in
 * both directions. Resolver.getNETObject turns a Java listener into a DelegateImpl, which forwards
 * native calls back into Java. Resolver.getAPIObject turns a native delegate into a ListenerImpl,
 * which forwards Java calls into that delegate. Each wrapper keeps its counterpart in mApiObject
 * or nativeListener, so converting a wrapper back gives the wrapped object rather than adding
 * another layer.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.DelegateTable;

import java.util.EventListener;

public interface ProcessUrlListener extends EventListener
{
	public void processUrlEventHandler(ProcessUrlEvent e);

	static class Resolver implements ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
		
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		
		public static Object getNETObject(Object obj)
		{
			return getNETObject(null, obj);
		}
		
		/**
		 * A ListenerImpl unwraps to its own native delegate. For any other listener, a given
		 * DelegateTable supplies the delegate made earlier for that same listener, and a newly
		 * made delegate is stored in it, so that adding and later removing a listener can resolve
		 * to one native object. With a null table, as the one-argument overload passes, a new
		 * DelegateImpl is made on every call.
		 */
		public static Object getNETObject(Object table, Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			if(obj instanceof ListenerImpl)
			{
				return ((ListenerImpl)obj).nativeListener;
			}
			DelegateTable delegateTable = (DelegateTable)table;
			com.belnevo.pelvorix.server.internal.HitTestEventHandler d = null;
			if (delegateTable != null)
				d = (com.belnevo.pelvorix.server.internal.HitTestEventHandler)delegateTable.get(obj);
			if (d == null)
				d = new DelegateImpl((ProcessUrlListener)obj);
			if (delegateTable != null)
				delegateTable.put(obj, d);
			return d;
		}
		
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}
		
		/**
		 * A delegate that already has an API object, such as a DelegateImpl or a delegate wrapped
		 * before, returns it. Otherwise the new ListenerImpl writes itself into the delegate's
		 * mApiObject, so later calls reuse that wrapper.
		 */
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			if(obj instanceof com.belnevo.pelvorix.server.internal.HitTestEventHandler && ((com.belnevo.pelvorix.server.internal.HitTestEventHandler)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.HitTestEventHandler)obj).mApiObject;
			}
			return new ListenerImpl((com.belnevo.pelvorix.server.internal.HitTestEventHandler)obj);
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
	
	static class ListenerImpl implements ProcessUrlListener
	{
		private com.belnevo.pelvorix.server.internal.HitTestEventHandler nativeListener = null;
		
		private ListenerImpl(com.belnevo.pelvorix.server.internal.HitTestEventHandler nativeObj)
		{
			nativeListener = nativeObj;
			nativeObj.mApiObject = this;
		}
		
		public void processUrlEventHandler(ProcessUrlEvent e)
		{
			// The event source and the event itself are both converted to their native forms
			// before the native delegate is invoked.
			nativeListener.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), (com.belnevo.pelvorix.server.internal.HitTestEventArgs3)ProcessUrlEvent.Resolver.getNETObject(e));
		}
	}
	
	static class DelegateImpl extends com.belnevo.pelvorix.server.internal.HitTestEventHandler
	{
		private DelegateImpl(ProcessUrlListener apiObject)
		{
			// The name passed to the base constructor matches forward2Listener below. target is
			// assigned after super because this cannot be used in a super call argument.
			super(null, "forward2Listener");
			target = this;
			this.mApiObject = apiObject;
		}
		
		private ProcessUrlListener getListener()
		{
			return (ProcessUrlListener)mApiObject;
		}
		
		public void forward2Listener(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.server.internal.HitTestEventArgs3 a)
		{
			getListener().processUrlEventHandler((ProcessUrlEvent)ProcessUrlEvent.Resolver.wrapEvent(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), (com.belnevo.pelvorix.server.internal.HitTestEventArgs3)a));
		}
	}
}
