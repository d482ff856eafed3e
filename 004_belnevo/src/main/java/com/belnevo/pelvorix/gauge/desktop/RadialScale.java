/*
 * Forwards every property of a radial scale (pivot, radius, start and sweep angles, strips and
 * cap) to an internal RadialScale held in the inherited nativeObject field. Numbers are converted
 * through the Single and Double wrappers and points through PointConverter. Each public
 * constructor builds the internal scale and hands it to the wrapping constructor, which passes it
 * to Scale. The nested Resolver translates between the two layers and creates a new wrapper each
 * time it goes from internal to public, and serialization writes only the internal scale.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.PointConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.geom.Point2D;

/** Declares the <code>RadialScale</code> class.  This class defines the properties of a radial scale. */
public final class RadialScale extends com.belnevo.pelvorix.gauge.desktop.Scale implements java.io.Serializable 
{
    private static final long serialVersionUID = 473493530L;

	/**
	 * Registers the public and internal types once, during class initialization.
	 */
	static 
	{
		Resolver.init();
	}

    /** Defines a new instance of the <code>RadialScale</code> class. */
    public RadialScale()
    {
        this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialScale());
    }
    
    /** Defines a new instance of the <code>RadialScale</code> class. */
    public RadialScale(double x,double y)
    {
        // Each coordinate is converted with Double.fromDouble before it reaches the internal
        // constructor.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialScale(com.belnevo.sfxnet.System.Double.fromDouble(x) , com.belnevo.sfxnet.System.Double.fromDouble(y)));
    }
    /** Defines a new instance of the <code>RadialScale</code> class. */
    public RadialScale(double x,double y,float radius,float sweepAngle)
    {
        // Radius and sweep angle are boxed with Float.valueOf and then converted by
        // Single.fromFloat; x and y go through Double.fromDouble as in the two-argument form.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialScale(com.belnevo.sfxnet.System.Double.fromDouble(x) , com.belnevo.sfxnet.System.Double.fromDouble(y),Single.fromFloat(Float.valueOf(radius)),Single.fromFloat(Float.valueOf(sweepAngle))));
    }
    
    /** Gets the center of the scale. */
	public Point2D.Float getPivot()
	{
		// Every accessor casts nativeObject to the internal RadialScale type, so a wrapper holding
		// another type fails with ClassCastException.
		return PointConverter.toPoint2D((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).getPivot()));
	}
    /** Sets the center of the scale. */
	public void setPivot(Point2D.Float pivot)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).setPivot(PointConverter.fromPoint2D(pivot));
	}
    
    /** Gets the radius of the scale. */
	public float getRadius()
	{
		// Single.toFloat unwraps the internal value; setRadius reverses the path by boxing and
		// converting with Single.fromFloat.
		return Single.toFloat((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).getRadius()));
	}
    /** Sets the radius of the scale. */
	public void setRadius(float radius2)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).setRadius(Single.fromFloat(Float.valueOf(radius2)));
	}
    
    /** Gets the stripes that define the scale. */
	public com.belnevo.pelvorix.gauge.desktop.RadialStripCollection getStripes()
	{
		// The public stripes property maps to the internal strips property, converted through
		// RadialStripCollection.Resolver here and through its getNETObject in setStripes.
		return (com.belnevo.pelvorix.gauge.desktop.RadialStripCollection)RadialStripCollection.Resolver.getAPIObject((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).getStrips()));
	}
    /** Sets the stripes that define the scale. */
	public void setStripes(com.belnevo.pelvorix.gauge.desktop.RadialStripCollection stripes)
	{
    	((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).setStrips(
    			(com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection)RadialStripCollection.Resolver.getNETObject(stripes));
	}
    
    /** Gets the start angle. */
	public float getStartAngle()
	{
		// No range check happens in this class, so any float given to setStartAngle or
		// setSweepAngle, negative or NaN included, reaches the internal scale unchanged apart from
		// the Single conversion.
		return Single.toFloat((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).getStartAngle()));
	}
    /** Sets the start angle. */
	public void setStartAngle(float startAngle2)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).setStartAngle(Single.fromFloat(Float.valueOf(startAngle2)));
	}
    
    /** Gets the sweep angle. */
	public float getSweepAngle()
	{
		return Single.toFloat((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).getSweepAngle()));
	}
    /** Sets the sweep angle. */
	public void setSweepAngle(float sweepAngle2)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).setSweepAngle(Single.fromFloat(Float.valueOf(sweepAngle2)));
	}
    
    /** Gets the cap. */
	public com.belnevo.pelvorix.gauge.desktop.RadialCap getCap()
	{
		// The cap is read only; RadialCap.Resolver converts the internal cap to the public type.
		return (com.belnevo.pelvorix.gauge.desktop.RadialCap)RadialCap.Resolver.getAPIObject((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).getCap()));
	}
    
/** Initializes a new instance of the <code>RadialScale</code> class. */
    public RadialScale(com.belnevo.pelvorix.gauge.desktop.internal.RadialScale s)
    {
        // Every other constructor ends here, so the internal scale passed in becomes nativeObject
        // through Scale.
        super(s);

    }
    
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).describe()));
	}
    
/** Indicates whether two radial scale instances are equal. */
	public boolean equals(Object o)
	{
		// Non-RadialScale arguments, null included, give false; otherwise the internal netEquals
		// on the two held scales decides.
		RadialScale p = (o instanceof RadialScale) ? (RadialScale)o : null;
		if (p == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean((((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject).netEquals(p.nativeObject)));
	}

    public static class Resolver
    {
    	
    	public static void init()
    	{
    		TypeRegistry.register(RadialScale.class, com.belnevo.pelvorix.gauge.desktop.internal.RadialScale.class);
    	}
    
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            if (apiObject instanceof RadialScale)
            {
                // Returns the held internal object itself, so changes made through it show in this
                // wrapper.
                return (com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)(((RadialScale)apiObject).nativeObject);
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
            	if(implObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)
            	{
            		// A new wrapper is built on each call, so two results for the same internal
            		// scale are distinct objects that still compare equal.
            		return new RadialScale((com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)implObject);
            	}
    		throw new IllegalArgumentException();
        }
    }
    private void writeObject( java.io.ObjectOutputStream out ) throws java.io.IOException
    {
		// Only the internal scale is written; readObject restores nativeObject from that single
		// object.
		out.writeObject( (com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)this.nativeObject);
    }

    private void readObject( java.io.ObjectInputStream in ) throws java.io.IOException, java.lang.ClassNotFoundException
    {
			this.nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.RadialScale)in.readObject();	
    }
    
}
