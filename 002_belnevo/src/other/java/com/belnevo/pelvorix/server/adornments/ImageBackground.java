package com.belnevo.pelvorix.server.adornments;

/**
 * The ImageBackground class represents an image used as a background.
 * 
 */
public class ImageBackground implements IBackgroundAdornment
{
/// <summary>
/// Creates an instance of the ImageBackground class.
/// </summary>
   public ImageBackground()
   {
      // All image background state lives in the wrapped internal object; this class only forwards
      // calls and converts values.
      this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground());
   }

/// <summary>
/// Creates an instance of the ImageBackground class with a specified file name.
/// </summary>
/// <param name="filename">
/// The name of the image file.
/// </param>
   public ImageBackground(String filename)
   {
      // The file name goes to the internal constructor unchanged.
      this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground(filename));
   }

/// <summary>
/// Creates an instance of the ImageBackground class with a specified image.
/// </summary>
/// <param name="image">
/// The background image.
/// </param>
   public ImageBackground(java.awt.Image image)
   {
      // The AWT image is converted through the Image resolver before the internal object is built.
      this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground((com.belnevo.sfxnet.System.Drawing.Image)com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject(image)));
   }

/// <summary>
/// Gets the background color of the image.
/// </summary>
   public java.awt.Color getBackColor()
   {
      // The internal colour is converted back to java.awt.Color on every call.
      return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(netBackground.getBackColor());
   }

/// <summary>
/// Sets the background color of the image.
/// </summary>
   public void setBackColor(java.awt.Color value)
   {
      netBackground.setBackColor((com.belnevo.sfxnet.System.Drawing.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
   }

/// <summary>
/// Gets the image used as the background.
/// </summary>
   public java.awt.Image getImage()
   {
      return (java.awt.Image)com.belnevo.sfxnet.System.Drawing.Image.Resolver.getAPIObject(netBackground.getImage());
   }

/// <summary>
/// Sets the image used as the background.
/// </summary>
   public void setImage(java.awt.Image value)
   {
      netBackground.setImage((com.belnevo.sfxnet.System.Drawing.Image)com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject(value));
   }

/// <summary>
/// Gets the ImageMode specifying the way the image is drawn.
/// </summary>
   public ImageMode getMode()
   {
      // getEnumValue throws IllegalArgumentException if the internal number has no matching
      // ImageMode.
      return (ImageMode)ImageMode.Resolver.getEnumValue(netBackground.getMode());
   }

/// <summary>
/// Sets the ImageMode specifying the way the image is drawn.
/// </summary>
   public void setMode(ImageMode value)
   {
      // Null is rejected here so the caller gets IllegalArgumentException instead of a
      // NullPointerException from getUnderlyingValue.
      if(value == null)
         throw new IllegalArgumentException();
      netBackground.setMode(value.getUnderlyingValue());
   }

/// <summary>
/// Restores the backColor to default. 
/// </summary>
   public void resetBackColor()
   {
      netBackground.resetBackColor();
   }

/// <summary>
/// Restores the image to default.
/// </summary>
   public void resetImage()
   {
      netBackground.resetImage();
   }

/// <summary>
/// Restores the mode to default.
/// </summary>
   public void resetMode()
   {
      netBackground.resetMode();
   }

/// <summary>
/// Returns a string that represents this object.
/// </summary>
/// <returns>
/// The System.String that represents this object.
/// </returns>
   @Override
   public String toString()
   {
      return netBackground.ToString();
   }

   static
   {
      // Registers the ImageBackground pair when the class is first loaded.
      Resolver.init();
   }

   protected com.belnevo.pelvorix.server.internal.Adornments.ImageBackground netBackground = null;

   public ImageBackground(com.belnevo.pelvorix.server.internal.Adornments.ImageBackground netBackground)
   {
      this.netBackground = netBackground;
      // The back-link makes Resolver.getAPIObject return this wrapper for this internal object. A
      // null argument throws NullPointerException here.
      netBackground.mApiObject = this;
   }

   @Override
   public boolean equals(Object other)
   {
      ImageBackground otherIB = other instanceof ImageBackground ? (ImageBackground)other : null;
      if(otherIB == null)
         return false;
      // Any non-ImageBackground, including null, gives false; otherwise equality is decided by the
      // internal Equals.
      return netBackground.Equals(otherIB.netBackground);
   }

   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
   {
      private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

      public static void init()
      {
         com.belnevo.sfxnet.internal.TypeRegistry.register(ImageBackground.class, com.belnevo.pelvorix.server.internal.Adornments.ImageBackground.class);
      }

      public static Object getNETObject(Object apiObj)
      {
         if(apiObj == null)
            return null;
         // Only ImageBackground instances map; any other type throws IllegalArgumentException.
         if(apiObj instanceof ImageBackground)
            return ((ImageBackground)apiObj).netBackground;
         throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object netObj)
      {
         if(netObj == null)
            return null;
         // Returns the existing linked wrapper first, so each internal object maps to one wrapper.
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBackground
           && ((com.belnevo.pelvorix.server.internal.Adornments.ImageBackground)netObj).mApiObject != null)
            return ((com.belnevo.pelvorix.server.internal.Adornments.ImageBackground)netObj).mApiObject;
         // There is no wrapper yet, so one is made; its constructor sets the back-link.
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBackground)
            return new ImageBackground((com.belnevo.pelvorix.server.internal.Adornments.ImageBackground)netObj);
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
         // Lazy creation without locking; duplicates are interchangeable because Resolver holds no
         // instance state.
         if(resolver == null)
            resolver = new Resolver();
         return resolver;
      }

   }

}
