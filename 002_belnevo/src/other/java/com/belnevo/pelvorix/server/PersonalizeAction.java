package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Represents an instance that specifies one of the personalization
 actions.
*/
public enum PersonalizeAction
{
    
    /** 
     Save the chart.
    */
    SAVE(0),
    
    /** 
     Load the chart.
    */
    LOAD(1);
    
    /** {@code Gets underlying type value.}
     *  {@code @return Underlying type value.}
     */
    public int getUnderlyingValue()
    {
        // This code, not ordinal(), is what crosses to the internal layer, so reordering the
        // constants does not change it.
        return underlyingValue;
    }
    
    /**
     * Each constant fixes its code in the constructor call: SAVE is 0 and LOAD is 1.
     */
    private final int underlyingValue;
    
    PersonalizeAction(int value)
    {
        underlyingValue = value;
    }
    
    public static class Resolver implements ObjectResolver
    {
        
        private static ObjectResolver resolverInstance = null;
        
        /** 
         Initializes NET resolvers for this type. 
        */
        public static void init()
        {
            // The enum is registered against the internal Underlying type, so values cross the
            // boundary as plain ints.
            TypeRegistry.register(PersonalizeAction.class, com.belnevo.pelvorix.server.internal.PersonalizeAction.Underlying.class);
        }
        
        /** 
         Gets NET object from API object. 
        
         @param object Input API object.
        
         @returns NET object.
        */
        public static java.lang.Object getNETObject(java.lang.Object object)
        {
            if(object == null)
            {
                return null;
            }
            
            // A non-null object that is not a PersonalizeAction throws ClassCastException.
            return toUnderlyingValue(object);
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
            
            // The input must be an Integer, otherwise ClassCastException. For example, 0 gives
            // SAVE, and 5 throws IllegalArgumentException.
            return getEnumValue((Integer)object);
        }
        
        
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
                resolverInstance = new PersonalizeAction.Resolver();
            }
            
            return resolverInstance;
        }
        
        public static PersonalizeAction getEnumValue(int value)
        {
            
            // A linear scan over the constants compares each one's code with value.
            for ( PersonalizeAction enumVal : com.belnevo.pelvorix.server.PersonalizeAction.values()) 
            {
                if (value == enumVal.getUnderlyingValue())            
                {
                    return  enumVal;
                }    
            }
            // A code with no matching constant is rejected instead of returning null.
            throw new java.lang.IllegalArgumentException();
            
            
        }
        
        
        public static int toUnderlyingValue(Object enumObj)
        {
            return ((PersonalizeAction)enumObj).getUnderlyingValue();
        }
        
        
    }
}
