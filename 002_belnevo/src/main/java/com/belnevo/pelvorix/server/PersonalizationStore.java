package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Represents an instance that specifies one of the storage available
 for personalization data.
*/
public enum PersonalizationStore
{
    
    /** 
     User profile.
    */
    USER_PROFILE(0),
    
    /** 
     Cookie.
    */
    COOKIE(1);
    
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
     * Each constant fixes its code in the constructor call: USER_PROFILE is 0 and COOKIE is 1.
     */
    private final int underlyingValue;
    
    PersonalizationStore(int value)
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
            TypeRegistry.register(PersonalizationStore.class, com.belnevo.pelvorix.server.internal.PersonalizationStore.Underlying.class);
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
            
            // A non-null object that is not a PersonalizationStore throws ClassCastException.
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
            
            // The input must be an Integer, otherwise ClassCastException. For example, 1 gives
            // COOKIE, and 2 throws IllegalArgumentException from getEnumValue.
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
                resolverInstance = new PersonalizationStore.Resolver();
            }
            
            return resolverInstance;
        }
        
        public static PersonalizationStore getEnumValue(int value)
        {
            
            // A linear scan over the constants compares each one's code with value.
            for ( PersonalizationStore enumVal : com.belnevo.pelvorix.server.PersonalizationStore.values()) 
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
            return ((PersonalizationStore)enumObj).getUnderlyingValue();
        }
        
        
    }
}
