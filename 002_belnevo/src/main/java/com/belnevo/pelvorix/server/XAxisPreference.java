/*
 * Converts between the two category-value preferences and the integers the internal layer uses:
 * LABEL is 0 and GROUPING is 1. The Resolver registers this enum against the internal Underlying
 * type. getNETObject turns a constant into its integer, and getAPIObject turns an integer back
 * into a constant. Null passes through both directions unchanged.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Gets or sets the preference for the category values.
 * 
 */
public enum XAxisPreference
{

	/**Category values form standard axis labels.
	*/
	LABEL(0),

	/**Category values are used to group data points.
	*/
	GROUPING(1);

	
	private final int underlyingValue;

    public int getUnderlyingValue()
	{
		return underlyingValue;
	}

    XAxisPreference(int underlyingValue)  
	{ 
		this.underlyingValue = underlyingValue;
	} 
        
	static public class Resolver implements ObjectResolver 
 	{ 
 		public static void init() 
		{ 
			TypeRegistry.register(XAxisPreference.class, com.belnevo.pelvorix.server.internal.XAxisPreference.Underlying.class); 
		} 
		
		public static Object getNETObject(Object arg) 
 		{ 
 			if(arg == null) 
				return null; 
			
 			return toUnderlyingValue(arg); 
 		} 
  
 		public static Object getAPIObject(Object arg) 
 		{ 
 			if(arg == null) 
				return null; 
			  
 			// The argument must be an Integer, and any other type throws ClassCastException; for
 			// example, 1 resolves to GROUPING.
 			return getEnumValue(((Integer)arg).intValue()); 
 		} 
		
		public Object getNetObject(Object arg) 
		{
			return getNETObject(arg);
		}
		
		public Object getApiObject(Object arg) 
		{
			return getAPIObject(arg);
		}
		
		private static ObjectResolver instance = null;
		/**
		 * The resolver is created on the first call, and the same instance is returned on later
		 * calls.
		 */
		public static ObjectResolver getResolver()
		{
			if(instance == null)
				instance = new Resolver();
		
			return instance;
		}
		
 		/**
 		 * Scans values() in declaration order and returns the first constant whose underlying
 		 * value matches; a value with no constant, such as 2, throws IllegalArgumentException.
 		 */
 		public static XAxisPreference getEnumValue(int value) 
 		{ 
 			for (XAxisPreference var : values()) 
 				if (var.getUnderlyingValue() == value) 
 					return var; 
				
 			throw new IllegalArgumentException(); 
 		} 
		

        /**
         * A non-XAxisPreference argument throws ClassCastException; getNETObject screens out null
         * before calling here.
         */
        public static int toUnderlyingValue(Object arg) 
		{ 
			return ((XAxisPreference)arg).getUnderlyingValue(); 
		} 
 	}
       
}
