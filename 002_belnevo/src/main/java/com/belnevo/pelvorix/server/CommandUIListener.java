/*
 * Bridges a Java listener for CommandUIEvent and the internal HitTestInvoker delegate, in both
 * directions. A Java listener passed to the internal side is wrapped in a DelegateImpl, whose
 * forward2Listener turns each native call into a CommandUIEvent. An internal delegate passed to
 * Java is wrapped in a ListenerImpl that calls the delegate back. Each wrapper is recorded in the
 * invoker's mApiObject, so converting back returns the starting object instead of stacking
 * wrappers.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.HitTestEventArgs;
import com.belnevo.pelvorix.server.internal.HitTestInvoker;
import com.belnevo.sfxnet.internal.DelegateCache;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

public abstract interface CommandUIListener extends EventListener
{
	public abstract void commandUIEventHandler(CommandUIEvent event);

	public static class ListenerImpl implements CommandUIListener
	{
		public void commandUIEventHandler(CommandUIEvent event)
		{
			// Converts the event's source and the event itself to their native forms before
			// invoking; a null event fails at getSource with NullPointerException.
			this.delegate.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(event.getSource()), (HitTestEventArgs) CommandUIEvent.Resolver.getNETObject(event));
		}

		private ListenerImpl(HitTestInvoker hitTestInvoker)
		{
			this.delegate = hitTestInvoker;
			// This back-pointer lets Resolver.getAPIObject hand out this same wrapper for the
			// delegate next time.
			hitTestInvoker.mApiObject = this;
		}

		private HitTestInvoker delegate = null;
	}

	public static class DelegateImpl extends HitTestInvoker
	{
		private DelegateImpl(CommandUIListener listener)
		{
			super(null, "forward2Listener");
			// Invocations are dispatched to forward2Listener on this instance
			this.target = this;
			this.mApiObject = listener;
		}

		private CommandUIListener getListener()
		{
			return (CommandUIListener) this.mApiObject;
		}

		public void forward2Listener(com.belnevo.sfxnet.System.Object sender, HitTestEventArgs args)
		{
			getListener().commandUIEventHandler((CommandUIEvent) CommandUIEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), args));
		}
	}

	public static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object listener)
		{
			return getNETObject(null, listener);
		}

		/**
		 * A ListenerImpl is unwrapped to its original delegate rather than wrapped again. Without
		 * a cache, each call for a plain listener builds a new DelegateImpl, so two calls give two
		 * distinct delegates.
		 */
		public static Object getNETObject(Object delegateCache, Object listener)
		{
			HitTestInvoker hitTestInvoker = null;
			if (listener == null) return null;
			if (listener instanceof CommandUIListener.ListenerImpl)
			{
				return ((CommandUIListener.ListenerImpl) listener).delegate;
			}
			// Reuse a delegate already created for this listener when a cache is given
			DelegateCache cache = (DelegateCache) delegateCache;
			if (cache != null) hitTestInvoker = (HitTestInvoker) cache.get(listener);
			if (hitTestInvoker == null) hitTestInvoker = new CommandUIListener.DelegateImpl((CommandUIListener) listener);
			if (cache != null) cache.put(listener, hitTestInvoker);
			return hitTestInvoker;
		}

		/**
		 * An object without mApiObject set is cast to HitTestInvoker and wrapped, so a non-invoker
		 * throws ClassCastException; for a DelegateImpl this returns the original listener.
		 */
		public static Object getAPIObject(Object nativeDelegate)
		{
			if (nativeDelegate == null) return null;
			if ((nativeDelegate instanceof HitTestInvoker) && (((HitTestInvoker) nativeDelegate).mApiObject != null))
			{
				return ((HitTestInvoker) nativeDelegate).mApiObject;
			}
			return new CommandUIListener.ListenerImpl((HitTestInvoker) nativeDelegate);
		}
		
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}

		private static ObjectResolver resolver = null;
	}
}
