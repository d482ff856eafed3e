/*
 * Bridges a Java callback, which computes a double from a data array and three indexes, with the
 * internal DataArrayFunctionInvoker delegate. DelegateImpl lets the internal side call a Java
 * listener through forward2Listener, converting the data array to its API form. ListenerImpl lets
 * Java code call an internal delegate, converting the array the other way. Both wrappers record
 * the API-side object in mApiObject, so a round trip yields the starting object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.DataArrayFunctionInvoker;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

public abstract interface CompactFormulaListener extends EventListener
{
	public abstract double compactFormulaHandler(IDataArray dataArray, int index1, int index2, int index3);

	public static class ListenerImpl implements CompactFormulaListener
	{
		public double compactFormulaHandler(IDataArray dataArray, int index1, int index2, int index3)
		{
			// The delegate's double result is returned unchanged.
			return this.delegate.Invoke((com.belnevo.pelvorix.server.internal.IDataArray) IDataArray.Resolver.getNETObject(dataArray), index1, index2, index3);
		}

		private ListenerImpl(DataArrayFunctionInvoker dataArrayFunctionInvoker)
		{
			this.delegate = dataArrayFunctionInvoker;
			dataArrayFunctionInvoker.mApiObject = this;
		}

		private DataArrayFunctionInvoker delegate = null;
	}

	public static class DelegateImpl extends DataArrayFunctionInvoker
	{
		private DelegateImpl(CompactFormulaListener listener)
		{
			super(null, "forward2Listener");
			// Invocations are dispatched to forward2Listener on this instance
			this.target = this;
			this.mApiObject = listener;
		}

		private CompactFormulaListener getListener()
		{
			return (CompactFormulaListener) this.mApiObject;
		}

		public double forward2Listener(com.belnevo.pelvorix.server.internal.IDataArray dataArray, int index1, int index2, int index3)
		{
			return getListener().compactFormulaHandler((IDataArray) IDataArray.Resolver.getAPIObject(dataArray), index1, index2, index3);
		}
	}

	public static class Resolver implements ObjectResolver
	{
		/**
		 * There is no delegate cache here, so every call for a plain listener creates a fresh
		 * DelegateImpl; only a ListenerImpl is unwrapped to its existing delegate.
		 */
		public static Object getNETObject(Object listener)
		{
			if (listener == null) return null;
			if (listener instanceof CompactFormulaListener.ListenerImpl)
			{
				return ((CompactFormulaListener.ListenerImpl) listener).delegate;
			}
			return new CompactFormulaListener.DelegateImpl((CompactFormulaListener) listener);
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		/**
		 * A delegate already tied to an API object returns that object, e.g. the listener inside a
		 * DelegateImpl. Otherwise a new ListenerImpl is made, which stores itself in mApiObject so
		 * later calls reuse it.
		 */
		public static Object getAPIObject(Object nativeDelegate)
		{
			if (nativeDelegate == null) return null;
			if ((nativeDelegate instanceof DataArrayFunctionInvoker) && (((DataArrayFunctionInvoker) nativeDelegate).mApiObject != null))
			{
				return ((DataArrayFunctionInvoker) nativeDelegate).mApiObject;
			}
			return new CompactFormulaListener.ListenerImpl((DataArrayFunctionInvoker) nativeDelegate);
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
