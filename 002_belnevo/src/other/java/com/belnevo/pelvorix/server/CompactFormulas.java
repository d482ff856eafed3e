/*
 * Exposes the internal layer's predefined compact formulas as CompactFormulaListener objects, and
 * separately wraps an internal CompactFormulas instance for conversion, string and equality
 * purposes. Each static getter fetches a native formula delegate and converts it through
 * CompactFormulaListener.Resolver.getAPIObject. That conversion stores the new ListenerImpl in the
 * delegate's mApiObject. So if the internal method returns the same delegate on each call, the
 * getter returns the same listener each time. The Resolver pairs each wrapper with its internal
 * object through the same mApiObject back-pointer.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class CompactFormulas
{
	/**
	 * Like the other getters, the returned listener calls straight into the internal formula; no
	 * computation happens on the Java side.
	 */
	public static CompactFormulaListener getAverage()
	{
		return (CompactFormulaListener) CompactFormulaListener.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.CompactFormulas.averageFormulaRef());
	}

	public static CompactFormulaListener getFirst()
	{
		return (CompactFormulaListener) CompactFormulaListener.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.CompactFormulas.firstFormulaRef());
	}

	public static CompactFormulaListener getHiLowClose()
	{
		return (CompactFormulaListener) CompactFormulaListener.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.CompactFormulas.highLowCloseFormulaRef());
	}

	public static CompactFormulaListener getLast()
	{
		return (CompactFormulaListener) CompactFormulaListener.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.CompactFormulas.lastFormulaRef());
	}

	public static CompactFormulaListener getMax()
	{
		return (CompactFormulaListener) CompactFormulaListener.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.CompactFormulas.maxFormulaRef());
	}

	public static CompactFormulaListener getMin()
	{
		return (CompactFormulaListener) CompactFormulaListener.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.CompactFormulas.minFormulaRef());
	}

	public static CompactFormulaListener getOpenHiLowClose()
	{
		return (CompactFormulaListener) CompactFormulaListener.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.CompactFormulas.openHighLowCloseFormulaRef());
	}

	@Override
	public String toString()
	{
		// Both toString and equals defer to the wrapped internal object; equals returns false for
		// null or any other type.
		return this.nativeFormulas.ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
		CompactFormulas other = (obj instanceof CompactFormulas) ? (CompactFormulas)obj : null;
		if (other == null) return false;
		return this.nativeFormulas.Equals(other.nativeFormulas);
	}

	/**
	 * Setting mApiObject here makes Resolver.getAPIObject return this wrapper for the same
	 * internal object from then on; a null argument throws NullPointerException.
	 */
	public CompactFormulas(com.belnevo.pelvorix.server.internal.CompactFormulas nativeFormulas)
	{
		this.nativeFormulas = nativeFormulas;
		nativeFormulas.mApiObject = this;
	}

	protected com.belnevo.pelvorix.server.internal.CompactFormulas nativeFormulas = null;

	static
	{
		Resolver.init();
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(CompactFormulas.class, com.belnevo.pelvorix.server.internal.CompactFormulas.class);
			return;
		}

		/**
		 * Only null or a CompactFormulas is accepted; anything else throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null) return null;
			if ((obj instanceof CompactFormulas))
			{
				return ((CompactFormulas) obj).nativeFormulas;
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		/**
		 * Reuses an existing wrapper when one is attached, otherwise constructs one, which
		 * attaches itself. Input that is not the internal type throws IllegalArgumentException.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null) return null;
			if ((obj instanceof com.belnevo.pelvorix.server.internal.CompactFormulas) && (((com.belnevo.pelvorix.server.internal.CompactFormulas) obj).mApiObject != null))
			{
				return ((com.belnevo.pelvorix.server.internal.CompactFormulas) obj).mApiObject;
			}
			if ((obj instanceof com.belnevo.pelvorix.server.internal.CompactFormulas))
			{
				return new CompactFormulas((com.belnevo.pelvorix.server.internal.CompactFormulas) obj);
			}
			throw new IllegalArgumentException();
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
