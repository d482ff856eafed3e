/*
 * Requires every frame adornment to expose a color and converts between public border wrappers and
 * their internal objects. The Resolver tests ImageBorder, SimpleBorder and VectorBorder in that
 * order and hands the object to that class's own Resolver. Null passes through as null, and
 * anything else throws IllegalArgumentException.
 */
package com.belnevo.pelvorix.server.adornments;

import java.awt.Color;

/**
 * Base interface for Adornment classes that can be used to frame chart elements.
 */
public interface IBorderAdornment
     {
          /**
           * Each border kind reads and writes a java.awt.Color, so callers can change a frame's
           * color without knowing its concrete class.
           */
          Color getColor();    void setColor(Color value);

  public static class Resolver
    {
      public static Object getNETObject(Object api_underlying)
        {
          if (api_underlying == null)
		        return null;
          if (api_underlying instanceof ImageBorder)
		   	 	return ImageBorder.Resolver.getNETObject(api_underlying);
          if (api_underlying instanceof SimpleBorder)
			    return SimpleBorder.Resolver.getNETObject(api_underlying);
          if (api_underlying instanceof VectorBorder)
			    return VectorBorder.Resolver.getNETObject(api_underlying);
     	  // Any non-null object that is not one of the three wrappers ends here, even another
     	  // implementation of this interface.
     	  throw new IllegalArgumentException();
	    }
        public static Object getAPIObject(Object net_underlying)
          {
          	if (net_underlying == null)
	          	return null;
          	if (net_underlying instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)
			    	return ImageBorder.Resolver.getAPIObject(net_underlying);
          	if (net_underlying instanceof com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder)
			    	return SimpleBorder.Resolver.getAPIObject(net_underlying);
          	if (net_underlying instanceof com.belnevo.pelvorix.server.internal.Adornments.VectorBorder)
			    	return VectorBorder.Resolver.getAPIObject(net_underlying);
          	// Internal types other than the border classes throw.
          	throw new IllegalArgumentException();
          }
    }
}
