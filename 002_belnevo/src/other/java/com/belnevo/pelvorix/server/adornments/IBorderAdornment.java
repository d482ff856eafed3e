/*
 * Declares the border color accessors and a nested Resolver that converts border objects between
 * the public API and the internal Adornments types. Each conversion dispatches on runtime type to
 * the resolver of ImageBorder, SimpleBorder or VectorBorder, and the first instanceof check that
 * matches decides the result. The instance methods required by ObjectResolver simply delegate to
 * the static ones, so both paths give identical results. The resolver is stateless apart from the
 * lazily created shared instance returned by getResolver.
 */
package com.belnevo.pelvorix.server.adornments;

/**
 * Represents the border settings.
 * 
 */
public interface IBorderAdornment
{
/// <summary>
/// Gets color of the border.
/// </summary>
   public abstract java.awt.Color getColor( );

/// <summary>
/// Sets color of the border.
/// </summary>
   public abstract void setColor( java.awt.Color value );

   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
   {
      private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

      public static Object getNETObject(Object apiObj)
      {
         // Null maps to null rather than failing, which lets callers convert an unset border
         // without checking it first.
         if(apiObj == null)
            return null;
         if(apiObj instanceof ImageBorder)
            return ImageBorder.Resolver.getNETObject(apiObj);
         if(apiObj instanceof SimpleBorder)
            return SimpleBorder.Resolver.getNETObject(apiObj);
         if(apiObj instanceof VectorBorder)
            return VectorBorder.Resolver.getNETObject(apiObj);
         // An unrecognized border type is rejected with IllegalArgumentException instead of being
         // returned as it is.
         throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object netObj)
      {
         if(netObj == null)
            return null;
         // This checks internal classes, so an API object passed here falls through to the
         // exception.
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)
            return ImageBorder.Resolver.getAPIObject(netObj);
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder)
            return SimpleBorder.Resolver.getAPIObject(netObj);
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.VectorBorder)
            return VectorBorder.Resolver.getAPIObject(netObj);
         throw new IllegalArgumentException();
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

   }

}
