/*
 * Declares a list of ConditionalAttributes that also carries a legend-visibility flag and
 * recalculate, suspend and resume operations. Its nested Resolver converts objects in both
 * directions between this API type and the internal collection. It hands each conversion to
 * ConditionalAttributesCollection.Resolver and exposes itself through the ObjectResolver instance
 * methods.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.fromapi.ConditionalAttributesCollection;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.List;

public interface IConditionalAttributesCollection extends List<ConditionalAttributes>
{
	boolean isShowInLegend();

	void setShowInLegend(boolean value);

	IConditionalAttributesCollection createNew();

	void recalculate();

	void resumeUpdate();

	void suspendUpdate();

	static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object value)
		{
			if (value == null) return null;
			// Null maps to null; any other object that is not this collection type throws
			// IllegalArgumentException.
			if (value instanceof ConditionalAttributesCollection) return ConditionalAttributesCollection.Resolver.getNETObject(value);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null) return null;
			// The reverse direction tests for the internal collection class but still delegates to
			// the imported class's Resolver.
			if (value instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection) return ConditionalAttributesCollection.Resolver.getAPIObject(value);
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		private static ObjectResolver instance = null;

		public static ObjectResolver getResolver()
		{
			// Built on the first call, then reused for later calls.
			if (instance == null) instance = new Resolver();
			return instance;
		}
	}
}
