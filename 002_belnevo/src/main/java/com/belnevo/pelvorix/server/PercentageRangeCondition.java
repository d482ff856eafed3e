package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Defines a range condition.
*/
public final  class PercentageRangeCondition  extends RangeConditionBase 
{
    
    /**
     * Registers the wrapper and internal type pair at class load time.
     */
    static 
    {
        Resolver.init();
    }
    
    /** 
     Initializes a new instance of the class. 
    */
    public PercentageRangeCondition()
    {
        // The default constructor leaves From, To and the open flags at the internal condition's
        // defaults.
        this(new com.belnevo.pelvorix.server.internal.PercentageRangeCondition());
    }
    
    /** 
     Initializes a new instance of the class. 
    
     @param from Inits the From property.
    
     @param to Inits the To property.
    */
    public PercentageRangeCondition(double from, double to)
    {
        // From and to are passed unchanged. This class does not check that from is at most to.
        this(new com.belnevo.pelvorix.server.internal.PercentageRangeCondition(from, to));
    }
    
    
    /** 
     Gets the from percentage value.
    
     @returns From percentage value.
    
     @see #resetFrom
    */
    public double getFrom() 
    {
        // internalCondition is the base class field. The cast holds because every constructor in
        // this class gives the base a percentage condition.
        return ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).getFrom();
    }
    /** 
     Sets the from percentage value.
    
     @param value From percentage value.
    
     @see #resetFrom
    */
    public void setFrom(double value) 
    {
        ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).setFrom(value);
    }
    
    
    
    /** 
     Gets a value indicating whether the lower boundary is open.
    
     @returns True if from is open; otherwise false.
    
     @see #resetFromOpen
    */
    public boolean isFromOpen() 
    {
        // Only the flag is read here. How an open bound affects matching is decided by the
        // internal condition.
        return ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).isFromOpen();
    }
    /** 
     Sets a value indicating whether the lower boundary is open.
    
     @param value True if from is open; otherwise false.
    
     @see #resetFromOpen
    */
    public void setFromOpen(boolean value) 
    {
        ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).setFromOpen(value);
    }
    
    
    
    /** 
     Gets the upper percentage value.
    
     @returns To percentage value.
    
     @see #resetTo
    */
    public double getTo() 
    {
        return ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).getTo();
    }
    /** 
     Sets the upper percentage value.
    
     @param value To percentage value.
    
     @see #resetTo
    */
    public void setTo(double value) 
    {
        ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).setTo(value);
    }
    
    
    
    /** 
     Gets a value indicating whether the upper boundary is open.
    
     @returns True if to is open; otherwise false.
    
     @see #resetToOpen
    */
    public boolean isToOpen() 
    {
        return ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).isToOpen();
    }
    /** 
     Sets a value indicating whether the upper boundary is open.
    
     @param value True if to is open; otherwise false.
    
     @see #resetToOpen
    */
    public void setToOpen(boolean value) 
    {
        ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).setToOpen(value);
    }
    
    
    
    /** 
     Checks whether value matches condition criteria.
    
     @param value Value to check.
    
     @returns True if condition is matched; otherwise false.
    */
    @Override
    public boolean evaluate(double value) 
    {
        // Matching is done entirely by the internal matchesValue. This class adds no range logic
        // of its own.
        return ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).matchesValue(value);
    }
    

    /** 
     Causes the reset value to be invoked for the From property.
    */
    public void resetFrom() 
    {
        ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).resetFromDefault();
    }
    /** 
     Causes the reset value to be invoked for the FromOpen property.
    */
    public void resetFromOpen() 
    {
        ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).resetFromOpenDefault();
    }

    /** 
     Causes the reset value to be invoked for the To property.
    */
    public void resetTo() 
    {
        ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).resetToDefault();
    }
    /** 
     Causes the reset value to be invoked for the ToOpen property.
    */
    public void resetToOpen() 
    {
        ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).resetToOpenDefault();
    }

    /** 
     Returns a string that represents the current object.
    
     @returns A string that represents the current object.
    */
    @Override
    public String  toString() 
    {
        // The text comes from the internal condition's ToString.
        return ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).ToString();
    }

    
    
    
    
    //  ==========  PRIVATE  ===============================
    
    
    public PercentageRangeCondition(com.belnevo.pelvorix.server.internal.PercentageRangeCondition internalPercentageCondition)
    {
        // This constructor only hands the condition to the base and does not set mApiObject
        // itself. Wrapper reuse in getAPIObject therefore depends on that field being set
        // elsewhere.
        super(internalPercentageCondition);
    }
    
    /**
     * Converts between the public condition and its internal percentage condition.
     */
    public static class Resolver implements ObjectResolver
    {
        
        private static ObjectResolver resolverInstance = null;
        
        /** 
         Initializes NET resolvers for this type. 
        */
        public static void init()
        {
            TypeRegistry.register(PercentageRangeCondition.class, com.belnevo.pelvorix.server.internal.PercentageRangeCondition.class);
        }
        
        /** 
         Gets NET object from API object. 
        
         @param object Input API object.
        
         @returns NET object.
        */
        public static java.lang.Object getNETObject(java.lang.Object object)
        {
            // Null maps to null in both directions.
            if(object == null)
            {
                return null;
            }
            
            if(object instanceof PercentageRangeCondition)
            {
                // The cast narrows the inherited field to the exact internal type registered for
                // this class.
                return (com.belnevo.pelvorix.server.internal.PercentageRangeCondition)((PercentageRangeCondition)object).internalCondition;
            }
            
            // Other range condition types are rejected, including other subclasses of
            // RangeConditionBase.
            throw new java.lang.IllegalArgumentException();
        }
        
        /** 
         Gets API object from NET object. 
        
         @param object Input NET object.
        
         @returns API object.
        */
        public static java.lang.Object getAPIObject(java.lang.Object object)
        {
            if(object == null)
            {
                return null;
            }
            
            // An internal condition that already has a wrapper returns that wrapper, keeping one
            // public object per internal condition.
            if(object instanceof com.belnevo.pelvorix.server.internal.PercentageRangeCondition &&
                ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)object).mApiObject != null)
            {
                return ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)object).mApiObject;
            }
            
            if(object instanceof com.belnevo.pelvorix.server.internal.PercentageRangeCondition)
            {
                // Otherwise a new wrapper is created around the internal condition.
                return new PercentageRangeCondition((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)object);
            }
            
            throw new java.lang.IllegalArgumentException();
        }
        
        
        /**
         * The instance methods forward to the static ones, so the resolver can be used through
         * ObjectResolver.
         */
        @Override
        public Object getNetObject(Object object) 
        {
            return getNETObject(object);
        }
        
        
        @Override
        public Object getApiObject(Object object) 
        {
            return getAPIObject(object);
        }
        
        /** 
         Gets resolver instance. 
        
         @returns Resolver instance.
        */
        public static ObjectResolver getResolver()
        {
            // The instance is created on first use and then reused.
            if(resolverInstance == null)
            {
                resolverInstance = new PercentageRangeCondition.Resolver();
            }
            
            return resolverInstance;
        }
    }
    
    /** {@code Tests equality of this object with another one.}
     *  {@code @param obj Object to compare with.}
     *  {@code @return True if objects are equal, otherwise false.}
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // Returns false for null and for other condition types. Otherwise the internal Equals
        // decides.
        PercentageRangeCondition tmp = obj instanceof PercentageRangeCondition ? (PercentageRangeCondition)obj : null;
        if (tmp == null) return false;
        return ((com.belnevo.pelvorix.server.internal.PercentageRangeCondition)internalCondition).Equals(tmp.internalCondition);
    }
    
}
