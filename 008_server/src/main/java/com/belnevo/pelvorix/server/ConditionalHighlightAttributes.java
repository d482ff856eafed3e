package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wrapper over the internal ConditionalHighlightAttributes; every property reads or writes the
 * wrapped object directly.
 */
public final class ConditionalHighlightAttributes
{
	public ConditionalHighlightAttributes()
	{
	        // A no-argument instance gets its own newly constructed internal object.
	        this(new com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes());
	}

	/**
	 * Gets the index of the series containing the point.
	 * @return Returns the index of the series containing the point.
	 */
	public int getSeries()
	{
		return netAttributes.getSeries();
	}

	/**
	 * Sets the index of the series containing the point.
	 * @param set The index of the series containing the point.
	 */
	public void setSeries( int set )
	{
		netAttributes.setSeries(set);
	}

	/**
	 * Gets the index of the point to be highlighted.
	 * @return Returns the index of the point to be highlighted.
	 */
	public int getPoint()
	{
		return netAttributes.getPoint();
	}

	/**
	 * Sets the index of the point to be highlighted.
	 * @param set The index of the point to be highlighted.
	 */
	public void setPoint( int set )
	{
		netAttributes.setPoint(set);
	}

	/**
	 * Gets the mouse and selection state used to determine when to highlight the data point.
	 * @return Returns the mouse and selection state used to determine when to highlight the data point.
	 */
	public HighlightCondition getCondition()
	{
		// The condition is stored as an int and converted back to a HighlightCondition on each
		// read.
		return (HighlightCondition) HighlightCondition.getEnumValue(netAttributes.getCondition());
	}

	/**
	 * Sets the mouse and selection state used to determine when to highlight the data point.
	 * @param set A mouse and selection state used to determine when to highlight the data point.
	 */
	public void setCondition( HighlightCondition set )
	{
	        // Null is rejected before the condition is converted to its underlying int.
	        if (set == null) throw new IllegalArgumentException();
		netAttributes.setCondition(HighlightCondition.getUnderlyingValue(set));
	}

    protected com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes netAttributes = null;


    public ConditionalHighlightAttributes(com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes obj)
    {
        // The given object is kept by reference, so changes made through either side are shared.
        netAttributes = obj;
    }

	public String toString()
    {
    	return netAttributes.toString();
    }

    public boolean equals(Object obj)
    {
    	ConditionalHighlightAttributes t = obj instanceof ConditionalHighlightAttributes ? (ConditionalHighlightAttributes) obj : null;
    	if (t == null)
    	{
    		return false;
    	}
    	else
    	{
    		// Equality is decided by the wrapped objects; null or other types give false.
    		return netAttributes.isEqual(t.netAttributes);
    	}
    }


	public static class Resolver
	{

		public static void init()
		{
	        	TypeRegistry.c( ConditionalHighlightAttributes.class, com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes.class );
		}

		/**
		 * Unwraps to the internal object; null maps to null and other types throw.
		 */
		public static Object getNETObject(Object obj)
		{
    			if ( obj == null )
    	        {
    				return null;
    			}
    			if ( obj instanceof ConditionalHighlightAttributes )
    			{
    	            return ((ConditionalHighlightAttributes)obj).netAttributes;
    	        }

    	        throw new IllegalArgumentException();
    	}

        /**
         * Wraps without copying, building a new wrapper on every call.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
            	return null;
            }
            if (obj instanceof com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes)
            {
            	return new ConditionalHighlightAttributes((com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes)obj);
            }

            throw new IllegalArgumentException();
        }
	}

	/**
	 * Runs Resolver.init once, when this class is first initialized.
	 */
	static
	{
    	Resolver.init();
	}
}
