package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents margins between inner object and its owner
 *
 */
public class Margins
{
	/**
     * Returns the left padding of an element inside its owner
     */
	public int getLeft()
	{
		return internalMargins.getLeft();
	}	

	/**
     * Sets the left padding of an element inside its owner
     */
    public void setLeft(int left)
	{
        // Values are passed through with no range check at this level. The other sides below
        // behave the same way.
        internalMargins.setLeft(left);
	}	

	/**
     * Returns the right padding of an element inside its owner
     */
	public int getRight()
	{
		return internalMargins.getRight();
	}	

	/**
     * Sets the right padding of an element inside its owner
     */
    public void setRight(int right)
	{
        internalMargins.setRight(right);
	}	

	/**
     * Returns the top padding of an element inside its owner
     */
	public int getTop()
	{
		return internalMargins.getTop();
	}	

	/**
     * Sets the top padding of an element inside its owner
     */
    public void setTop(int top)
	{
        internalMargins.setTop(top);
	}	

	/**
     * Returns the bottom padding of an element inside its owner
     */
	public int getBottom()
	{
		return internalMargins.getBottom();
	}	

	/**
     * Sets the bottom padding of an element inside its owner
     */
    public void setBottom(int bottom)
	{
        internalMargins.setBottom(bottom);
	}	

    /**
     * Returns the string representation of the current Margins object
     */    
    @Override
    public String toString()
    {
        return internalMargins.toString();
    }

    /**
     * Resets margin properties to defaults
     */
    public void reset()
    {
        // The reset is applied to the internal object, so every wrapper sharing it sees the reset
        // values.
        internalMargins.reset();
    }	

	protected com.belnevo.pelvorix.server.internal.Margins internalMargins = null;	
	
	
    /**
     * Creates object from the internal type
     * 
     * @param internal
     *            internal Margins object
     */
    public Margins(com.belnevo.pelvorix.server.internal.Margins internal)
    {
        // This is the only constructor, so a Margins always wraps an existing internal object,
        // such as one passed in by Resolver.getAPIObject.
        this.internalMargins = internal;
    }

    
    /**
     * Allows comparing of Margins objects
     * 
     * @param obj
     *            Margins object should be compared to this
     * @return true if objects identical, otherwise false
     */
    @Override
    public boolean equals(Object obj)
    {
        // Null and other types compare unequal. Otherwise sameAs on the internal objects decides.
        Margins margins = (obj instanceof Margins)?(Margins) obj:null;
        if (margins == null)
        {
            return false;
        }
        return internalMargins.equals(margins.internalMargins);
    }

    
    static
    {
        // Registers the pairing of Margins and its internal type once, when this class is
        // initialized.
        Resolver.init();
    }
    static public class Resolver
    {
        static public void init()
        {
            TypeRegistry.register(Margins.class, com.belnevo.pelvorix.server.internal.Margins.class);
        }
        
        static public Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof Margins)
            {
                // Unwraps to the internal object. Null maps to null, and other types throw
                // IllegalArgumentException.
                return ((Margins)obj).internalMargins;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        static public Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof com.belnevo.pelvorix.server.internal.Margins)
            {
                // Each call builds a new wrapper, so repeated calls for one internal object return
                // distinct instances.
                return new Margins((com.belnevo.pelvorix.server.internal.Margins)obj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }        
    }    
}
