package com.belnevo.pelvorix.server.adornments;

/**
 * Specifies the possible gradient types of a GradientBackground.
 * 
 */
public enum GradientType
{
/// <summary>
/// The gradient is horizontal.
/// </summary>
   HORIZONTAL ( 0 )
   
,
/// <summary>
/// The gradient is vertical.
/// </summary>
   VERTICAL ( 1 )
   
,
/// <summary>
/// The gradient is backward diagonal.
/// </summary>
   BACKWARD_DIAGONAL ( 2 )
   
,
/// <summary>
/// The gradient is forward diagonal.
/// </summary>
   FORWARD_DIAGONAL ( 3 )
   
,
/// <summary>
/// The gradient is radial.
/// </summary>
   RADIAL ( 4 )
   
,
/// <summary>
/// The gradient is angled.
/// </summary>
   ANGLED ( 5 )
   
;

   /**
    * This number is what the internal layer stores. Lookup uses this field, not ordinal(), so
    * constants may be reordered as long as the numbers stay the same.
    */
   private final int underlyingValue;
   public int getUnderlyingValue() { return underlyingValue; }
   private GradientType(int underlyingValue) { this.underlyingValue = underlyingValue; }

   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
   {
      private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

      public static void init()
      {
         com.belnevo.sfxnet.internal.TypeRegistry.register(GradientType.class, com.belnevo.pelvorix.server.internal.Adornments.GradientType.Underlying.class);
      }

/// <summary>
/// Converts the specified enum to its underlying value.
/// </summary>
      public static Object getNETObject(Object apiObj)
      {
         if(apiObj == null)
            return null;
         return toUnderlyingValue(apiObj);
      }

/// <summary>
/// Converts the specified underlying value to enum.
/// </summary>
      public static Object getAPIObject(Object netObj)
      {
         if(netObj == null)
            return null;
         // netObj must be an Integer; any other type throws ClassCastException.
         return getEnumValue((Integer)netObj);
      }

      @Override
      public Object getNetObject(Object apiObj)
      {
         return getNETObject(apiObj);
      }

      @Override
      public Object getApiObject(Object netObj)
      {
         return getAPIObject(netObj);
      }

      public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
      {
         if(resolver == null)
            resolver = new Resolver();
         return resolver;
      }

      public static GradientType getEnumValue(int underlyingValue)
      {
         // This is a linear search over six constants; an unknown number such as 6 throws
         // IllegalArgumentException.
         for(GradientType de : GradientType.values())
            if(de.getUnderlyingValue() == underlyingValue)
               return de;

         throw new IllegalArgumentException();
      }

      public static int toUnderlyingValue(Object de)
      {
         // A non-GradientType throws ClassCastException; getNETObject screens out null before
         // calling this.
         return ((GradientType)de).getUnderlyingValue();
      }
   }

}
