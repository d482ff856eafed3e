/*
 * Converts between API CustomStudyDelegateListener callbacks and internal DataValuesInvoker
 * delegates in both directions. A listener sent inward is wrapped in a DelegateImpl, whose
 * forward2Listener converts the internal DataValues and calls the listener. An invoker handed out
 * is wrapped in a ListenerImpl, which converts DataValues back and calls Invoke. Each wrapper
 * stores its counterpart in mApiObject, so converting back yields the original object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.DataValuesInvoker;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

/**
 Represents the method that handles a custom study calculation for the given data values.
 */
public interface CustomStudyDelegateListener extends EventListener
{
	void customStudyDelegate(final DataValues dataValues);

	public static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;

			// An invoker that went out and comes back is unwrapped rather than wrapped a second
			// time.
			if (obj instanceof ListenerImpl)
				return ((ListenerImpl)obj).netDelegate;

			// Any other listener gets a new DelegateImpl on every call, because nothing here
			// caches it.
			return new DelegateImpl((CustomStudyDelegateListener)obj);
		}

		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;

			// A DelegateImpl returns its source listener here, and a wrapped invoker returns its
			// ListenerImpl. Any object that is not a DataValuesInvoker fails the cast below.
			if (obj instanceof DataValuesInvoker && (Object)((DataValuesInvoker)obj).mApiObject != null)
				return ((DataValuesInvoker)obj).mApiObject;

			return new ListenerImpl((DataValuesInvoker)obj);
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


	static class ListenerImpl implements CustomStudyDelegateListener
	{
		private DataValuesInvoker netDelegate = null;
		private ListenerImpl(DataValuesInvoker dlg)
		{
			this.netDelegate = dlg;
			// Marking the invoker lets later getAPIObject calls return this same wrapper.
			dlg.mApiObject = this;
		}
		public void customStudyDelegate(final DataValues dataValues)
		{
			this.netDelegate.Invoke((com.belnevo.pelvorix.server.internal.DataValues)DataValues.Resolver.getNETObject(dataValues));
		}
	}

	static class DelegateImpl extends DataValuesInvoker
	{
		private DelegateImpl(CustomStudyDelegateListener listener)
		{
			super(null, "forward2Listener");
			// the invoker calls forward2Listener on this object
			this.target = this;
			this.mApiObject = listener;
		}
		private CustomStudyDelegateListener getListener()
		{
			return (CustomStudyDelegateListener)this.mApiObject;
		}
		public void forward2Listener(com.belnevo.pelvorix.server.internal.DataValues dataValues)
		{
			// The internal values are wrapped as API DataValues before the listener sees them.
			getListener().customStudyDelegate((DataValues)DataValues.Resolver.getAPIObject(dataValues));
		}
	}

}
