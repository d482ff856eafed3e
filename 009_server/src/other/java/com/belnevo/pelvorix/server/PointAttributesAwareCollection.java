/*
 * Abstract base for collections that also implement the legend-box item interfaces. It adds
 * toString, equals and resolver support on top of LabelAwareCollection, whose inherited
 * underlyingCollection holds the internal object given to the constructor. Its Resolver recognises
 * only the two concrete collection types, ConditionalAttributesCollection and
 * CustomLegendItemCollection, and delegates each to its own resolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public abstract class PointAttributesAwareCollection
									extends LabelAwareCollection
	implements ILegendBoxItem, ILegendBoxItemCollection
{
	@Override
	public String toString()
	{
		// Casts the inherited underlyingCollection to the internal aware-collection type that the
		// constructor receives.
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection)underlyingCollection).ToString());
	}

	@Override
	public boolean equals(Object arg)
	{
		PointAttributesAwareCollection sobj = arg instanceof PointAttributesAwareCollection ? (PointAttributesAwareCollection)arg : (PointAttributesAwareCollection)null;
		// An argument that is not a PointAttributesAwareCollection, null included, compares
		// unequal.
		if (sobj == null)
			return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));

		return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection)underlyingCollection).Equals(sobj.underlyingCollection));
	}


	public PointAttributesAwareCollection(com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection iobj)
	{
		super(iobj);
	}

	static
	{
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(PointAttributesAwareCollection.class, com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection.class);
		}

		/**
		 * Only the two concrete types are recognised; any other non-null object raises
		 * IllegalArgumentException, since this class itself is abstract.
		 */
		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;

			if (o instanceof ConditionalAttributesCollection)
				return ConditionalAttributesCollection.Resolver.getNETObject(o);

			if (o instanceof CustomLegendItemCollection)
				return CustomLegendItemCollection.Resolver.getNETObject(o);

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object o)
		{
			if (o == null)
				return null;

			if (o instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)
				return ConditionalAttributesCollection.Resolver.getAPIObject(o);

			if (o instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)
				return CustomLegendItemCollection.Resolver.getAPIObject(o);

			throw new IllegalArgumentException();
		}
	}
}
