package com.belnevo.pelvorix.server;

import com.belnevo.DashStyle;
import com.belnevo.LineCap;
import com.belnevo.pelvorix.server.internal.MarkerLineAttributes;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Holds line's appearance properties and methods to work with them
 *
 */
public final class LineAttributes
{
	/**
     * Returns the width of a line.
     */
	public short getWidth()
	{
		return internalAttributes.getWidth();
	}	

	/**
     * Sets width of a line.
     */
    public void setWidth(short width)
	{
        internalAttributes.setWidth(width);
	}	

	/**
     * Returns the style of a line.
     */
    public DashStyle getStyle()
	{
		return DashStyle.getEnumValue(internalAttributes.getStyle());
	}	

	/**
     * Sets the style of a line.
     */
    public void setStyle(DashStyle style)
	{
        // Null is rejected with IllegalArgumentException before conversion to the underlying
        // value.
        if (style == null)
        {
            throw new IllegalArgumentException();
        }
        internalAttributes.setStyle(DashStyle.getUnderlyingValue(style));
	}	

	/**
     * Returns the start cap style of a line.
     */
    public LineCap getStartCap()
	{
		return LineCap.getEnumValue(internalAttributes.getStartCap());
	}	

	/**
     * The start cap style of a line.
     */
    public void setStartCap(LineCap cap)
	{
        if (cap == null)
        {
            throw new IllegalArgumentException();
        }
        internalAttributes.setStartCap(LineCap.getUnderlyingValue(cap));
	}	

	/**
     * Returns the end cap style of a line.
     */
    public LineCap getEndCap()
	{
		return LineCap.getEnumValue(internalAttributes.getEndCap());
	}	

	/**
     * end cap style of a line.
     */
    public void setEndCap(LineCap cap)
	{
        if (cap == null)
        {
            throw new IllegalArgumentException();
        }
        internalAttributes.setEndCap(LineCap.getUnderlyingValue(cap));
	}
	
	/**
     * Returns the string representation of the current LineAttributes object
     */    
    @Override
    public String toString()
    {
        return internalAttributes.toString();
    }

	/**
	 * All state lives in this internal object, and the wrapper keeps none of its own.
	 */
	protected MarkerLineAttributes internalAttributes = null;
	
    /**
     * Creates object from the internal type
     * 
     * @param internalAttrs
     *            internal line attributes object
     */
    public LineAttributes(MarkerLineAttributes internalAttrs)
    {
        // This is the only constructor, so a LineAttributes always wraps an existing internal
        // object, for example one passed in by Resolver.getAPIObject.
        internalAttributes = internalAttrs;
    }

    
    /**
     * Allows comparing of LineAttributes objects
     * 
     * @param obj
     *            LineAttributes object should be compared to this
     * @return true if objects identical, otherwise false
     */
    @Override
    public boolean equals(Object obj)
    {
        // Null and other types compare unequal. Otherwise sameAs on the internal objects decides.
        LineAttributes lA = (obj instanceof LineAttributes)?(LineAttributes) obj:null;
        if (lA == null)
        {
            return false;
        }
        return internalAttributes.equals(lA.internalAttributes);
    }

    /**
     * Returns a hash code consistent with equals
     */
    @Override
    public int hashCode()
    {
        return internalAttributes.hashCode();
    }

    
    static
    {
        // Registers the pairing of LineAttributes and MarkerLineAttributes once, when this class
        // is initialized.
        Resolver.init();
    }
    static public class Resolver
    {
        static public void init()
        {
            TypeRegistry.register(LineAttributes.class, MarkerLineAttributes.class);
        }
        
        static public Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof LineAttributes)
            {
                // Unwraps to the internal object. Null maps to null, and other types throw
                // IllegalArgumentException.
                return ((LineAttributes)obj).internalAttributes;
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
            else if (obj instanceof MarkerLineAttributes)
            {
                // Each call builds a new wrapper, so repeated calls for one internal object return
                // distinct instances.
                return new LineAttributes((MarkerLineAttributes)obj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }        
    }    
}
