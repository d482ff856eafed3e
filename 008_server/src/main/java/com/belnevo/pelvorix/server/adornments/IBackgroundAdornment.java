/*
 * Marks background adornments and converts between their public wrapper objects and the internal
 * objects they wrap. The Resolver checks GradientBackground, ImageBackground and SolidBackground
 * in that order and delegates to that class's own Resolver. Null maps to null in both directions,
 * and any other type throws IllegalArgumentException.
 */
package com.belnevo.pelvorix.server.adornments;

/**
 * Base interface for all Adornment classes used to draw various backgrounds.
 */
public interface IBackgroundAdornment
    {
  public static class Resolver
    {
      public static Object getNETObject(Object api_underlying)
        {
          if (api_underlying == null)
	    	return null;
          if (api_underlying instanceof GradientBackground)
	    	return GradientBackground.Resolver.getNETObject(api_underlying);
          if (api_underlying instanceof ImageBackground)
	    	return ImageBackground.Resolver.getNETObject(api_underlying);
          if (api_underlying instanceof SolidBackground)
	    	return SolidBackground.Resolver.getNETObject(api_underlying);
          // Any non-null object that is none of the three wrapper classes ends here, including
          // other implementations of this interface.
          throw new IllegalArgumentException();
	    }
        /**
         * Works in reverse, choosing the public wrapper by the internal object's class, so callers
         * get the matching public type.
         */
        public static Object getAPIObject(Object net_underlying)
        {
          if (net_underlying == null)
     	    return null;
          if (net_underlying instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)
	         return GradientBackground.Resolver.getAPIObject(net_underlying);
          if (net_underlying instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBackground)
	         return ImageBackground.Resolver.getAPIObject(net_underlying);
          if (net_underlying instanceof com.belnevo.pelvorix.server.internal.Adornments.SolidBackground)
	         return SolidBackground.Resolver.getAPIObject(net_underlying);
          throw new IllegalArgumentException();
	    }
     }
}
