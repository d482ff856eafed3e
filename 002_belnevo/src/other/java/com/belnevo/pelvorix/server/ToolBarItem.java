package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the toolbar gallery item.
 */
public final class ToolBarItem
{
    static
    {
        // Registering on class load puts the mapping in place before the first conversion.
        com.belnevo.pelvorix.server.ToolBarItem.Resolver.init();
    }
    
    /**
     * Creates a new instance of the ToolBarItem class.
     */
    public ToolBarItem()
    {
        this(new com.belnevo.pelvorix.server.internal.ToolBarItem());
    }
    
    /**
     * Creates a new instance of the ToolBarItem class.
     * @param commandId int
     */
    public ToolBarItem(int commandId)
    {
        // Any integer is accepted. It is not checked against the CommandId constants.
        this(new com.belnevo.pelvorix.server.internal.ToolBarItem(commandId));
    }
    
    /**
     * Creates a new instance of the ToolBarItem class.
     * @param commandId CommandId
     */
    public ToolBarItem(CommandId commandId)
    {
        // A null CommandId throws NullPointerException when its underlying value is read.
        this(new com.belnevo.pelvorix.server.internal.ToolBarItem(commandId.getUnderlyingValue()));
    }
    
    /**
     * Gets the ID of the command from the CommandId enumeration.
     * @return int
     */
    public int getCommandId()
    {
        // Returns the raw integer. It is not converted back to a CommandId, so values without a
        // constant are returned too.
        return netItem.getCommandId();
    }
    /**
     * Sets the ID of the command from the CommandId enumeration.
     * @param value int
     */
    public void setCommandId(int value)
    {
        // Any integer is stored unchecked.
        netItem.setCommandId(value);
    }
    
    
    /**
     * Assigned once by the wrapping constructor. Every accessor dereferences it.
     */
    protected com.belnevo.pelvorix.server.internal.ToolBarItem netItem = null;
    
    /**
     * Creates a new instance of the ToolBarItem class.
     * @param netToolBarItem the .NET version of the ToolBarItem class.
     */
    public ToolBarItem(com.belnevo.pelvorix.server.internal.ToolBarItem netToolBarItem)
    {
        netItem = netToolBarItem;
        // This back-link lets Resolver.getAPIObject return this wrapper instead of building a new
        // one. A null argument throws NullPointerException.
        netToolBarItem.mApiObject = this;
    }
    
    /**
     * Returns a string that represents this object.
     * @return String
     */
    @Override
    public String toString()
    {
        return netItem.ToString();
    }
    
    /**
     * Determines if this object is equal to another object.
     * @return boolean
     */
    @Override
    public boolean equals(Object o)
    {
        ToolBarItem equalObj = (o instanceof ToolBarItem) ? (ToolBarItem)o : null;
        if (equalObj == null)
            return false;
        // Equality is decided by the internal items, so wrappers around one internal item compare
        // equal.
        return netItem.Equals(equalObj.netItem);
    }
    
    /**
     * Maps between ToolBarItem objects and their internal counterparts.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        public static void init()
        {
            // Pairs ToolBarItem with its internal counterpart in the registry.
            TypeRegistry.register(ToolBarItem.class, com.belnevo.pelvorix.server.internal.ToolBarItem.class);
        }
        
        public Object getNetObject(Object o)
        {
            return getNETObject(o);
        }
        public Object getApiObject(Object o)
        {
            return getAPIObject(o);
        }
        public static Object getNETObject(Object o)
        {
            if (o == null) return null;
            // Null maps to null. Any argument that is not a ToolBarItem is rejected with
            // IllegalArgumentException.
            if (o instanceof ToolBarItem) return ((ToolBarItem)o).netItem;
            throw new IllegalArgumentException();
        }
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
            // An internal item that is already linked returns its existing wrapper, keeping
            // identity across conversions.
            if (o instanceof com.belnevo.pelvorix.server.internal.ToolBarItem && ((com.belnevo.pelvorix.server.internal.ToolBarItem)o).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.ToolBarItem)o).mApiObject;
            // The new wrapper links itself in its constructor, so later lookups take the branch
            // above.
            if (o instanceof com.belnevo.pelvorix.server.internal.ToolBarItem) return new ToolBarItem((com.belnevo.pelvorix.server.internal.ToolBarItem)o);
            throw new IllegalArgumentException();
        }
        
        public static ObjectResolver getResolver()
        {
            // Created on first request and reused after that.
            if (resolver == null)
            {
                resolver = new Resolver();
            }
            return resolver;
        }
    }
    
    
}
