/*
 * Converts between API CustomPaintListener handlers and internal GraphicsPaintEventInvoker
 * delegates in both directions. A listener sent inward becomes a DelegateImpl, whose
 * forward2Listener turns the sender and GraphicsPaintEventArgs into a CustomPaintEvent. An invoker
 * handed out becomes a ListenerImpl, which unwraps the event and calls Invoke. When a DelegateMap
 * container is given, the delegate made for a listener is stored and reused, so adding and later
 * removing the same listener hand over one delegate.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.GraphicsPaintEventArgs;
import com.belnevo.pelvorix.server.internal.GraphicsPaintEventInvoker;
import com.belnevo.sfxnet.internal.DelegateMap;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

/**
 Represents the method for handling the CustomPaint event of a Chart.
 */
public interface CustomPaintListener extends EventListener
{
	void customPaintEventHandler(CustomPaintEvent event);

	public static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object obj)
		{
			// Without a container nothing is looked up or stored, so each call builds a fresh
			// delegate.
			return getNETObject(null, obj);
		}
		
		public static Object getNETObject(Object container, Object value)
		{
			if (value == null)
				return null;

			if (value instanceof ListenerImpl)
				return ((ListenerImpl)value).netDelegate;

			// reuse the delegate already created for this listener, if any
			DelegateMap table = (DelegateMap)container;
			GraphicsPaintEventInvoker dlg = null;
			// The container must be a DelegateMap. A hit means this listener was converted before,
			// for example on add, and its delegate is reused, for example on remove.
			if (table != null)
				dlg = (GraphicsPaintEventInvoker)table.findDelegate(value);

			if (dlg == null)
				dlg = new DelegateImpl((CustomPaintListener)value);

			// The listener and delegate pair is recorded whenever a container exists, including on
			// a hit.
			if (table != null)
				table.addDelegate(value, dlg);

			return (Object)dlg;
		}

		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;

			// A DelegateImpl yields its original listener, and an invoker already wrapped yields
			// its ListenerImpl.
			if (obj instanceof GraphicsPaintEventInvoker && (Object)((GraphicsPaintEventInvoker)obj).mApiObject != null)
				return ((GraphicsPaintEventInvoker)obj).mApiObject;

			return new ListenerImpl((GraphicsPaintEventInvoker)obj);
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		private static ObjectResolver resolver = null;
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new Resolver();

			return resolver;
		}
	}


	static class ListenerImpl implements CustomPaintListener
	{
		private GraphicsPaintEventInvoker netDelegate = null;
		private ListenerImpl(GraphicsPaintEventInvoker dlg)
		{
			this.netDelegate = dlg;
			dlg.mApiObject = this;
		}
		public void customPaintEventHandler(final CustomPaintEvent e)
		{
			// The source and the event are both turned back into internal objects before the
			// invoker runs.
			this.netDelegate.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()),
			(GraphicsPaintEventArgs)CustomPaintEvent.Resolver.getNETObject(e));
		}
	}

	static class DelegateImpl extends GraphicsPaintEventInvoker
	{
		private DelegateImpl(CustomPaintListener listener)
		{
			super(null, "forward2Listener");
			// the invoker calls forward2Listener on this object
			this.target = this;
			this.mApiObject = listener;
		}
		private CustomPaintListener getListener()
		{
			return (CustomPaintListener)this.mApiObject;
		}
		public void forward2Listener(com.belnevo.sfxnet.System.Object s, GraphicsPaintEventArgs e)
		{
			// The sender is converted first because a new CustomPaintEvent takes it as its source.
			// Event arguments that already carry a wrapper return that wrapper unchanged.
			getListener().customPaintEventHandler((CustomPaintEvent)CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(s), e));
		}
	}

}
