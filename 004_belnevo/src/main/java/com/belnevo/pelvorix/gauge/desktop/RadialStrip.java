/*
 * Represents a strip of a radial scale by forwarding its radius to an internal RadialStrip held in
 * the inherited nativeObject field, with the min, max and color given at construction converted to
 * the internal types. Every public constructor ends in the wrapping one, which passes the internal
 * strip to Strip. The nested Resolver converts between the two layers, making a new wrapper on
 * each internal-to-public conversion, and serialization writes only the internal strip.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** Declares the <code>RadialStrip</code> class.  This class defines the properties of a strip for a radial scale. */
public final class RadialStrip extends com.belnevo.pelvorix.gauge.desktop.Strip implements java.io.Serializable 
{
    private static final long serialVersionUID = 1421484042L;

	/**
	 * Registers the public and internal strip types once, when the class is initialized.
	 */
	static 
	{
		Resolver.init();
	}

    /** Initializes a new instance of the <code>RadialStrip</code> class. */
    public RadialStrip(double min, double max, java.awt.Color color)
    {
		// Min and max go through Double.fromDouble and the AWT color through Color.fromAwtColor;
		// this class does not check that min is below max.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip(com.belnevo.sfxnet.System.Double.fromDouble(min),com.belnevo.sfxnet.System.Double.fromDouble(max),com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color)));
    }
    
/** Initializes a new instance of the <code>RadialStrip</code> class. */
    public RadialStrip(double min, double max)
    {
		// Without a color argument, the color is left to the internal two-argument constructor.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip(com.belnevo.sfxnet.System.Double.fromDouble(min),com.belnevo.sfxnet.System.Double.fromDouble(max)));

    }

/** Initializes a new instance of the <code>RadialStrip</code> class. */
    public RadialStrip()
    {
        this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip());
    }
    /** Gets the radius of the strip. */
	public float getRadius()
	{
		// Casts nativeObject to the internal strip type and unwraps the radius with
		// Single.toFloat; setRadius boxes with Float.valueOf before Single.fromFloat.
		return Single.toFloat((((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)this.nativeObject).getRadius()));
	}

    /** Sets the radius of the strip. */
	public void setRadius(float radius2)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)this.nativeObject).setRadius(Single.fromFloat(Float.valueOf(radius2)));
	}

/** Initializes a new instance of the <code>RadialStrip</code> class. */
    public RadialStrip(com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip p)
    {
        // Every other constructor ends here, so the internal strip passed in becomes nativeObject
        // through Strip.
        super(p);

    }
    
	public String toString()
	{
		// The text comes from the internal strip's describe method, converted to a Java string.
		return com.belnevo.sfxnet.System.String.toJavaString((((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)this.nativeObject).describe()));
	}
    
/** Indicates whether two radial strip instances are equal. */
	public boolean equals(Object o)
	{
		// Non-RadialStrip arguments, null included, give false; otherwise the internal netEquals
		// on the two held strips decides.
		RadialStrip p = (o instanceof RadialStrip) ? (RadialStrip)o : null;
		if (p == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean((((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)this.nativeObject).netEquals(p.nativeObject)));
	}

    public static class Resolver
    {
   	
    	public static void init()
    	{
    		TypeRegistry.register(RadialStrip.class, com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip.class);
    	}
    
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            if (apiObject instanceof RadialStrip)
            {
                // Returns the held internal strip itself, not a converted value.
                return (com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)(((RadialStrip)apiObject).nativeObject);
            }
    		throw new IllegalArgumentException();
        }
    
        public static Object getAPIObject(Object implObject)
        {
            if (implObject == null)
            {
                return null;
            }
            else
            	if(implObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)
            	{
            		// Each call builds a new wrapper, so results for the same internal strip are
            		// distinct objects that compare equal.
            		return new RadialStrip ((com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)implObject);
            	}
    		throw new IllegalArgumentException();
        }
    }
    private void writeObject( java.io.ObjectOutputStream out ) throws java.io.IOException
    {
		// Only the internal strip goes into the stream, and readObject expects exactly that one
		// object back.
		out.writeObject( (com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)this.nativeObject);
    }

    private void readObject( java.io.ObjectInputStream in ) throws java.io.IOException, java.lang.ClassNotFoundException
    {
			// A stream holding any other type fails here with ClassCastException.
			this.nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip)in.readObject();	
    }
    
}
