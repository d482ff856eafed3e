/*
 * Wraps an internal drill-down element held in internalElement and passes toString and equals on
 * to it. Resolver maps between wrapper and internal object, and the static initializer registers
 * that type pair when the class is initialized.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class DrillDownElement
{
	/**
	 * Set by the constructor, every method reads the wrapped object through it, and
	 * Resolver.getNETObject returns it directly.
	 */
	protected com.belnevo.pelvorix.server.internal.Maps.DrillDownElement  internalElement = (com.belnevo.pelvorix.server.internal.Maps.DrillDownElement)null;

	public DrillDownElement()
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.DrillDownElement());
	}
	/**
	 * Stores the given object itself rather than a copy, so changes made to it elsewhere show
	 * through this wrapper.
	 */
	public  DrillDownElement(com.belnevo.pelvorix.server.internal.Maps.DrillDownElement ownerElement)
	{
	internalElement = ownerElement;
	}


	public  String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalElement.describe());
	}

	public  boolean equals(Object other)
	{
		// Anything that is not a DrillDownElement, null included, gives false; otherwise the
		// internal isEqualTo compares both wrapped elements.
		DrillDownElement otherObject = other instanceof DrillDownElement ? (DrillDownElement)other : (DrillDownElement)null;

		if (otherObject == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalElement.isEqualTo(otherObject.internalElement));
	}
static  {
    Resolver.init();
}
public static class Resolver
{
    public static void init()
    {
        TypeRegistry.register(DrillDownElement.class, com.belnevo.pelvorix.server.internal.Maps.DrillDownElement.class);
    }

    public static Object getNETObject(Object apiObject)
    {
        if (apiObject == null)
            return (Object)null;

        if (apiObject instanceof DrillDownElement)
            return ((DrillDownElement)apiObject).internalElement;
        else
            throw new IllegalArgumentException();
    }

    /**
     * Returns a new wrapper on each call; null gives null and any other type throws
     * IllegalArgumentException.
     */
    public static Object getAPIObject(Object netObject)
    {
        if (netObject == null)
            return null;

        if (netObject instanceof com.belnevo.pelvorix.server.internal.Maps.DrillDownElement)
            return new DrillDownElement((com.belnevo.pelvorix.server.internal.Maps.DrillDownElement) netObject);
        else
            throw new IllegalArgumentException();
    }
    
}
}
