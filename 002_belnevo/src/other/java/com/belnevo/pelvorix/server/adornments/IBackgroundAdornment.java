/*
 * Converts background settings between the public API objects and the internal Adornments objects
 * through the nested Resolver. Each conversion checks the runtime type and hands the object to the
 * resolver of the matching GradientBackground, ImageBackground or SolidBackground class. The
 * static methods do the work, and the instance overrides let the shared ObjectResolver returned by
 * getResolver be passed where the interface is expected.
 */
package com.belnevo.pelvorix.server.adornments;

/**
 * Represents the background settings.
 * 
 */
public interface IBackgroundAdornment
{
   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
   {
      private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

      public static Object getNETObject(Object apiObj)
      {
         // A null input gives null back, so empty settings pass through both directions unchanged.
         if(apiObj == null)
            return null;
         if(apiObj instanceof GradientBackground)
            return GradientBackground.Resolver.getNETObject(apiObj);
         if(apiObj instanceof ImageBackground)
            return ImageBackground.Resolver.getNETObject(apiObj);
         if(apiObj instanceof SolidBackground)
            return SolidBackground.Resolver.getNETObject(apiObj);
         // Any other runtime type, including another implementation of the interface, raises
         // IllegalArgumentException with no message.
         throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object netObj)
      {
         if(netObj == null)
            return null;
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)
            return GradientBackground.Resolver.getAPIObject(netObj);
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBackground)
            return ImageBackground.Resolver.getAPIObject(netObj);
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.SolidBackground)
            return SolidBackground.Resolver.getAPIObject(netObj);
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
         // The first call creates the shared instance, and every later call returns that same
         // object.
         if(resolver == null)
            resolver = new Resolver();
         return resolver;
      }

   }

}
