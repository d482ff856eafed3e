package com.belnevo.pelvorix.server.adornments;

/**
 * The ImageBorder class represents a border drawn with an image.
 * 
 */
public final  class ImageBorder implements IBorderAdornment
{
/// <summary>
/// Creates an instance of the ImageBorder class. 
/// </summary>
   public ImageBorder()
   {
      // All border state lives in the wrapped internal object; this class only forwards calls and
      // converts values.
      this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder());
   }

/// <summary>
/// Creates an instance of the ImageBorder class with a specified border type.
/// </summary>
/// <param name="type">
/// The ImageBorderType.
/// </param>
   public ImageBorder(ImageBorderType type)
   {
      // A null type throws NullPointerException here, before any internal object is built.
      this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(type.getUnderlyingValue()));
   }

/// <summary>
/// Creates an instance of the ImageBorder class with a specified file name.
/// </summary>
/// <param name="filename">
/// The name of an image file.
/// </param>
   public ImageBorder(String filename)
   {
      this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(filename));
   }

/// <summary>
/// Creates an instance of the ImageBorder class with a specified border type and color.
/// </summary>
/// <param name="type">
/// The ImageBorderType.
/// </param>
/// <param name="color">
/// The border color.
/// </param>
   public ImageBorder(ImageBorderType type, java.awt.Color color)
   {
      // Both arguments are converted before the internal constructor runs; a null type throws
      // NullPointerException.
      this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(type.getUnderlyingValue(), (com.belnevo.sfxnet.System.Drawing.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(color)));
   }

   public java.awt.Color getColor()
   {
      return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(netBorder.getColor());
   }

   public void setColor(java.awt.Color value)
   {
      netBorder.setColor((com.belnevo.sfxnet.System.Drawing.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
   }

   public ImageBorderType getType()
   {
      // getEnumValue throws IllegalArgumentException if the internal number has no matching
      // ImageBorderType.
      return (ImageBorderType)ImageBorderType.Resolver.getEnumValue(netBorder.getType());
   }

   public void setType(ImageBorderType value)
   {
      // Null is rejected here so the caller gets IllegalArgumentException instead of a
      // NullPointerException from getUnderlyingValue.
      if(value == null)
         throw new IllegalArgumentException();
      netBorder.setType(value.getUnderlyingValue());
   }

   public void resetColor()
   {
      netBorder.resetColor();
   }

   public void resetType()
   {
      netBorder.resetType();
   }

   @Override
   public String toString()
   {
      return netBorder.ToString();
   }

   static
   {
      // Registers the ImageBorder pair when the class is first loaded.
      Resolver.init();
   }

   protected com.belnevo.pelvorix.server.internal.Adornments.ImageBorder netBorder = null;

   public ImageBorder(com.belnevo.pelvorix.server.internal.Adornments.ImageBorder netBorder)
   {
      this.netBorder = netBorder;
      // The back-link makes Resolver.getAPIObject return this wrapper for this internal object. A
      // null argument throws NullPointerException here.
      netBorder.mApiObject = this;
   }

   @Override
   public boolean equals(Object other)
   {
      ImageBorder otherIB = other instanceof ImageBorder ? (ImageBorder)other : null;
      if(otherIB == null)
         return false;
      // Any non-ImageBorder, including null, gives false; otherwise equality is decided by the
      // internal Equals.
      return netBorder.Equals(otherIB.netBorder);
   }

   @Override
   public int hashCode()
   {
      return netBorder.hashCode();
   }

   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
   {
      private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

      public static void init()
      {
         com.belnevo.sfxnet.internal.TypeRegistry.register(ImageBorder.class, com.belnevo.pelvorix.server.internal.Adornments.ImageBorder.class);
      }

      public static Object getNETObject(Object apiObj)
      {
         if(apiObj == null)
            return null;
         if(apiObj instanceof ImageBorder)
            return ((ImageBorder)apiObj).netBorder;
         throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object netObj)
      {
         if(netObj == null)
            return null;
         // Returns the existing linked wrapper first, so each internal object maps to one wrapper.
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBorder
           && ((com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)netObj).mApiObject != null)
            return ((com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)netObj).mApiObject;
         // There is no wrapper yet, so one is made; its constructor sets the back-link.
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)
            return new ImageBorder((com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)netObj);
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
