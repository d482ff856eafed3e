/*
 * Carries a native ChartEventArgs2 as a java.util.EventObject, pairing it with the source object
 * that listeners see. toString and equals forward to the native arguments. The nested Resolver
 * converts in both directions and needs the source as an extra argument when it wraps a native
 * value. Loading the class registers the pairing with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartEventArgs2;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
* Represents the ChangedByUser event.
*/
public final class ChangedByUserEvent extends java.util.EventObject
{
    static
    {
        Resolver.init();
    }
	
    /**
    * Initializes a new instance of the ChangedByUserEvent class.
    * @param source - the source object.
    * @param handle - Handle.
    */
	public ChangedByUserEvent(Object source, ChartEventArgs2 handle)
	{
		// EventObject holds the source, and the native arguments are kept separately in handle.
		super(source);
		this.handle = handle;
	}
	
//equals ToString	
    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(handle.ToString());
    }
    
    @Override
    public boolean equals(Object o)
    {
        ChangedByUserEvent obj = (o instanceof ChangedByUserEvent) ? (ChangedByUserEvent) o : null;
        if (obj == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Two events are equal when their native arguments report Equals, whatever their sources
        // are.
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(handle.Equals(obj.handle));
    }
    
    /// <exclude/>
    public static class Resolver
    {
        /// <exclude/>
        public static void init()
        {
            TypeRegistry.register(ChangedByUserEvent.class, ChartEventArgs2.class);
        }
        
        /// <exclude/>
        public static Object getNETObject(Object o)
        {
            if (o == null) return null;
			
            if (o instanceof ChangedByUserEvent)
            {
            	return ((ChangedByUserEvent) o).handle;
            }
            throw new IllegalArgumentException();
        }
        
        /// <exclude/>
        public static Object getAPIObject(Object source, Object o)
        {
            if (o == null) return null;
			
            if (o instanceof ChartEventArgs2)
            {
            	// Each call builds a new event. Null stays null, and a value that is not a
            	// ChartEventArgs2 raises IllegalArgumentException.
            	return new ChangedByUserEvent(source, (ChartEventArgs2) o);
            }
            throw new IllegalArgumentException();
        }
    }
    
	/// <exclude/>
    protected ChartEventArgs2 handle = (ChartEventArgs2) null;
}
