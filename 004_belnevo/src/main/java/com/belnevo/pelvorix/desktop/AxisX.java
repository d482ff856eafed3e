/*
 * Wraps an internal AxisX object held in the inherited netSection field and exposes it as a
 * serializable API type. Loading the class registers the API and internal classes with
 * TypeRegistry, and the nested Resolver converts between the two in either direction. Text,
 * equality and serialized form all come from the internal object rather than from wrapper fields.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class AxisX extends com.belnevo.pelvorix.desktop.Axis implements java.io.Serializable
{
    private static final long serialVersionUID = -771689685;
    static
    {
        AxisX.Resolver.init();
    }
    
    public AxisX()
    {
        super(new com.belnevo.pelvorix.desktop.internal.AxisX());
    }
    
    
    
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.AxisX)this.netSection).toNetString());
    }
    
    
    
    
    /**
     * Anything that is not an AxisX, including null, is unequal; otherwise the internal objects'
     * netEquals decides, not wrapper identity.
     */
    public boolean equals(Object obj)
    {
        AxisX val = (obj instanceof AxisX) ? (AxisX)obj : (AxisX)null;
        if (val == null)
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.AxisX)this.netSection).netEquals(val.netSection));
    }
    

    public AxisX(com.belnevo.pelvorix.desktop.internal.AxisX nsec)
    {
        super(nsec);
    }
    
    
    
    public static class Resolver
    {
        // Maps this API type to its internal counterpart
        public static void init()
        {
            TypeRegistry.register(AxisX.class, com.belnevo.pelvorix.desktop.internal.AxisX.class);
        }
        
        /**
         * Unwraps an API axis to the internal object it shares. Null passes through, and any other
         * type throws IllegalArgumentException.
         */
        public static Object getNETObject(Object obj)
        {
            if (obj == null)
                return null;
            
            if (obj instanceof AxisX)
                return (com.belnevo.pelvorix.desktop.internal.AxisX)((AxisX)obj).netSection;
            else
				throw new IllegalArgumentException();
            
        }
        
        /**
         * Creates a new wrapper on each call, so two calls on the same internal object give
         * distinct but equal AxisX instances.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
                return null;
            
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisX)
                return new AxisX((com.belnevo.pelvorix.desktop.internal.AxisX)obj);
            else
				throw new IllegalArgumentException();
            
        }
    }
    
    private void writeObject(java.io.ObjectOutputStream s)
        throws java.io.IOException
    {
        // Only the internal object is written, and readObject restores netSection from that single
        // object.
        s.writeObject((com.belnevo.pelvorix.desktop.internal.AxisX)this.netSection);
    }
    
    private void readObject(java.io.ObjectInputStream s)
        throws java.io.IOException, ClassNotFoundException
    {
        this.netSection = (com.belnevo.pelvorix.desktop.internal.AxisX)s.readObject();
    }
}
