/*
 * Wraps an internal RadialGauge held in the inherited gauge field, turning each accessor into a
 * call on that object with values converted by the matching Resolver classes. The nested Resolver
 * moves values between the two layers: unwrapping returns the held object, while wrapping builds a
 * new RadialGauge on each call, so two wrappers can share one internal gauge. Serialization writes
 * and reads only the internal gauge.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

/** Declares the <code>RadialGauge</code> class. */
public class RadialGauge extends Gauge implements java.io.Serializable 
{
    private static final long serialVersionUID = -1154681007L;
    
	/**
	 * Runs the type registration once, when the class is initialized, before any instance exists.
	 */
	static 
	{
		Resolver.init();
	}

    /** Defines a new instance of the <code>RadialGauge</code> class. */
    public RadialGauge()
    {
        // Hands an internal gauge built with argument 0 to the wrapping constructor, then passes
        // this wrapper to that gauge's copyFrom; the order matters because gauge is read only
        // after this(...) returns.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge(0));
		gauge.copyFrom(this);
    }
    
    /** Gets the border. */
	public com.belnevo.pelvorix.gauge.desktop.RadialBorder getGaugeBorder()
	{
		return (com.belnevo.pelvorix.gauge.desktop.RadialBorder)RadialBorder.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)this.gauge).getRadialBorder());
	}
    /** Gets the scales. */
	public com.belnevo.pelvorix.gauge.desktop.RadialScaleCollection getScales()
	{
		// RadialScaleCollection.Resolver wraps the internal collection in a new
		// RadialScaleCollection on each call, or returns null when the gauge has none.
		return (com.belnevo.pelvorix.gauge.desktop.RadialScaleCollection)RadialScaleCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)this.gauge).getRadialScales());
	}
    /** Sets the scales. */
	public void setScales(com.belnevo.pelvorix.gauge.desktop.RadialScaleCollection scales3)
	{
    	((com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)this.gauge).setScales(
    			(com.belnevo.pelvorix.gauge.desktop.internal.RadialScaleCollection)RadialScaleCollection.Resolver.getNETObject(scales3));
	}
    
    /** Gets the main scale. */
	public com.belnevo.pelvorix.gauge.desktop.RadialScale getMainScale()
	{
		// Each call yields a fresh RadialScale wrapper, so compare results with equals rather than
		// ==.
		return (com.belnevo.pelvorix.gauge.desktop.RadialScale)RadialScale.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)this.gauge).getScale());
	}
    

    /** Defines a new instance of the <code>RadialGauge</code> class. */
    public RadialGauge(com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge nativeRadialGauge)
    {
        super(nativeRadialGauge);

    }
    
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)this.gauge).toNetString());
	}
    
/** Indicates whether two radial-gauge instances are equal. */
	public boolean equals(Object o)
	{
		// Anything that is not a RadialGauge, null included, gives false; otherwise the internal
		// netEquals on the two held gauges decides, so separate wrappers around equal gauges
		// compare equal.
		RadialGauge p = (o instanceof RadialGauge) ? (RadialGauge)o : null;
		if (p == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)this.gauge).netEquals((p.gauge)));
	}

    public static class Resolver
    {
   	
    	public static void init()
    	{
    		TypeRegistry.register(RadialGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge.class);
    	}
    
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            if (apiObject instanceof RadialGauge)
            {
                return (com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)((RadialGauge)apiObject).gauge;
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
            	if(implObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)
            	{
            		// A new wrapper is built on every call; no cache maps an internal gauge to an
            		// earlier wrapper.
            		return new RadialGauge ((com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)implObject);
            	}
    		throw new IllegalArgumentException();
        }
    }
    private void writeObject( java.io.ObjectOutputStream out ) throws java.io.IOException
    {
		// Only the internal gauge goes into the stream, and readObject must read back exactly that
		// one object.
		out.writeObject( (com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)this.gauge);
    }

    private void readObject( java.io.ObjectInputStream in ) throws java.io.IOException, java.lang.ClassNotFoundException
    {
		// A stream whose object is not an internal RadialGauge fails here with ClassCastException.
		this.gauge = (com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)in.readObject();	
    }
    
}
