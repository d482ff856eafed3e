/*
 * Abstract base for collections that wrap an internal point-attribute-aware collection and act as
 * legend box items. Its Resolver knows only two concrete collection kinds and delegates each one
 * to that kind's resolver. Any other non-null value, wrapper or internal, raises
 * IllegalArgumentException. toString and equals cast the inherited internalCollection back to the
 * internal type.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public abstract  class PointAttributesAwareCollection extends LabelAwareCollection implements com.belnevo.pelvorix.server.ILegendBoxItem, com.belnevo.pelvorix.server.ILegendBoxItemCollection 
{
static
{
PointAttributesAwareCollection.Resolver.init();
}



public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(com.belnevo.pelvorix.server.PointAttributesAwareCollection.class,com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection.class);
	}		
	
	/**
	 * Null maps to null. This direction checks the wrapper types, while getAPIObject checks the
	 * internal types.
	 */
	public static java.lang.Object getNETObject(java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof com.belnevo.pelvorix.server.ConditionalAttributesCollection)return com.belnevo.pelvorix.server.ConditionalAttributesCollection.Resolver.getNETObject(v);
		if(v instanceof com.belnevo.pelvorix.server.CustomLegendItemCollection)return com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.getNETObject(v);		
		throw new IllegalArgumentException();
	}

	public static java.lang.Object getAPIObject(java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)return com.belnevo.pelvorix.server.ConditionalAttributesCollection.Resolver.getAPIObject(v);
		if(v instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)return com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.getAPIObject(v);
		throw new IllegalArgumentException();
	}
}




   public PointAttributesAwareCollection(com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection other)
   {
      // The internal collection goes to the parent, and toString and equals later cast
      // internalCollection back to this internal type.
      super(other);
   }

   public java.lang.String toString() { return ((com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection)internalCollection).toString(); }

   /**
    * Compares through the internal isEqual method rather than equals; a null or foreign argument
    * gives false.
    */
   public boolean equals(java.lang.Object obj)
	{
	    PointAttributesAwareCollection n= (obj instanceof PointAttributesAwareCollection) ? (PointAttributesAwareCollection)obj : null;

		if(n == null)return false;

		return ((com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection)internalCollection).isEqual(n.internalCollection);

	}
}
