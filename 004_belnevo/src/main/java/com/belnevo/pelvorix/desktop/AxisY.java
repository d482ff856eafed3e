/*
 * Wraps an internal AxisY object held in the inherited netSection field and exposes it as a
 * serializable API type. It can be built empty, with an int id converted to the internal Int32
 * type, or around an existing internal axis. Loading the class registers the API and internal
 * types with TypeRegistry. The nested Resolver then converts between them: getNETObject unwraps to
 * the shared internal object, and getAPIObject builds a new wrapper. Text, equality, the owning
 * pane and serialized form all come from the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class AxisY extends com.belnevo.pelvorix.desktop.Axis implements java.io.Serializable
{
    private static final long serialVersionUID = 794394256;
    static
    {
        AxisY.Resolver.init();
    }
    
    public AxisY()
    {
        super(new com.belnevo.pelvorix.desktop.internal.AxisY());
    }
    
    public AxisY(int id)
    {
        // The id is boxed and converted to Int32 before the internal AxisY is constructed with it.
        super(new com.belnevo.pelvorix.desktop.internal.AxisY(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(id))));
    }
    
    
    
    public com.belnevo.pelvorix.desktop.Pane getPane()
    {
        // Asks the internal axis for its pane and converts that result through
        // Pane.Resolver.getAPIObject.
        return (com.belnevo.pelvorix.desktop.Pane)com.belnevo.pelvorix.desktop.Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.AxisY)this.netSection).getPane());
    }
    
    
    
    
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.AxisY)this.netSection).toNetString());
    }
    
    
    
    
    /**
     * Anything that is not an AxisY, including null, is unequal; otherwise the internal objects'
     * netEquals decides.
     */
    public boolean equals(Object obj)
    {
        AxisY val = (obj instanceof AxisY) ? (AxisY)obj : (AxisY)null;
        if (val == null)
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.AxisY)this.netSection).netEquals(val.netSection));
    }
    

    public AxisY(com.belnevo.pelvorix.desktop.internal.AxisY nsec)
    {
        super(nsec);
    }
    
    
    
    public static class Resolver
    {
        // Maps this API type to its internal counterpart
        public static void init()
        {
            TypeRegistry.register(AxisY.class, com.belnevo.pelvorix.desktop.internal.AxisY.class);
        }
        
        /**
         * Null passes through, any non-AxisY throws IllegalArgumentException, and an AxisY yields
         * the internal object it shares.
         */
        public static Object getNETObject(Object obj)
        {
            if (obj == null)
                return null;
            
            if (obj instanceof AxisY)
                return (com.belnevo.pelvorix.desktop.internal.AxisY)((AxisY)obj).netSection;
            else
				throw new IllegalArgumentException();
            
        }
        
        /**
         * Each call creates a new wrapper, so repeated calls on one internal axis give distinct
         * but equal AxisY instances.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
                return null;
            
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisY)
                return new AxisY((com.belnevo.pelvorix.desktop.internal.AxisY)obj);
            else
				throw new IllegalArgumentException();
            
        }
    }
    
    private void writeObject(java.io.ObjectOutputStream s)
        throws java.io.IOException
    {
        // Only the internal axis is written, and readObject restores netSection from that single
        // object.
        s.writeObject((com.belnevo.pelvorix.desktop.internal.AxisY)this.netSection);
    }
    
    private void readObject(java.io.ObjectInputStream s)
        throws java.io.IOException, ClassNotFoundException
    {
        this.netSection = (com.belnevo.pelvorix.desktop.internal.AxisY)s.readObject();
    }
}
