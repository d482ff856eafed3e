/*
 * Wraps a native image format. Static factories build a wrapper around each native format, and
 * Resolver converts between wrapper and native object.
 */
package com.belnevo;

import com.belnevo.sfxnet.internal.NativeImageFormat;

public final class ImageFormat
{
  protected NativeImageFormat nativeFormat;
  
  /**
   * The constructor is private, so instances come only from the factories and
   * Resolver.getAPIObject.
   */
  private ImageFormat(NativeImageFormat nativeFormat)
  {
    this.nativeFormat = nativeFormat;
  }
  
  public static ImageFormat getBmp() {
    // Each call builds a new wrapper, and the class does not override equals, so two calls are not
    // equal as Java objects.
    return new ImageFormat(NativeImageFormat.getBmp());
  }
  
  public static ImageFormat getWmf() {
    return new ImageFormat(NativeImageFormat.getWmf());
  }
  
  public static ImageFormat getGif() {
    return new ImageFormat(NativeImageFormat.getGif());
  }
  
  public static ImageFormat getJpeg() {
    return new ImageFormat(NativeImageFormat.getJpeg());
  }
  
  public static ImageFormat getPng() {
    return new ImageFormat(NativeImageFormat.getPng());
  }
  
  public static class Resolver
  {
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof ImageFormat)) {
        return ((ImageFormat)apiObject).nativeFormat;
      }
      throw new IllegalArgumentException();
    }
    
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      if ((netObject instanceof NativeImageFormat)) {
        // Wraps whatever native format is passed in, not only those the factories produce.
        return new ImageFormat((NativeImageFormat)netObject);
      }
      throw new IllegalArgumentException();
    }
  }
}
