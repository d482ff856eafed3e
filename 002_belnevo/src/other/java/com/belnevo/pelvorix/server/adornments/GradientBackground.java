/*
 * Wraps an internal gradient background object and exposes its angle, colors, color list, effect
 * area, factor and position lists and gradient type through Java types. Each accessor forwards to
 * the wrapped object held in netGradient, converting values on the way with the Color, Single,
 * Collection and GradientType resolvers. The wrapper and the wrapped object point at each other:
 * the binding constructor stores the internal object and sets its mApiObject back to the wrapper,
 * so Resolver.getAPIObject hands out the same wrapper for it. ColorCollection adapts an internal
 * color collection to java.util.List<Color> in the same way, building the bulk operations on top
 * of size, add, remove, contains and iteration.
 */
package com.belnevo.pelvorix.server.adornments;

import java.awt.Color;

/**
 * The GradientBackground class represents a gradient background.
 * 
 */
public class GradientBackground implements IBackgroundAdornment
{
   /// <summary>
   /// Creates an instance of the GradientBackground class.
   /// </summary>
   public GradientBackground()
   {
      // Creates a fresh internal gradient and binds to it through the wrapping constructor, which
      // sets the back-reference.
      this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground());
   }

   /// <summary>
   /// Creates an instance of the GradientBackground class with the specified gradient type.
   /// </summary>
   /// <param name="type">
   /// The gradient type.
   /// </param>
   public GradientBackground(GradientType type)
   {
      // The enum is passed as its integer underlying value, so HORIZONTAL becomes 0 and RADIAL
      // becomes 4; a null type throws NullPointerException from the call on it.
      this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground(type.getUnderlyingValue()));
   }

   public float getAngle()
   {
      return netGradient.getAngle();
   }

   public void setAngle(float value)
   {
      netGradient.setAngle(value);
   }

   public java.awt.Color getColorFrom()
   {
      // Reads through getColorFromResolved, while setColorFrom writes through setColorFromValue, a
      // different accessor of the internal object.
      return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(netGradient.getColorFromResolved());
   }

   public void setColorFrom(java.awt.Color value)
   {
      netGradient.setColorFromValue((com.belnevo.sfxnet.System.Drawing.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
   }

   public java.util.List<Color> getColors()
   {
      // Each call builds the list with Collection.Resolver.toApiList, which converts elements with
      // the Color resolver.
      return (java.util.List<Color>)com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.toApiList(netGradient.getColorList(), com.belnevo.sfxnet.System.Drawing.Color.Resolver.getResolver());
   }

   public java.awt.Color getColorTo()
   {
      return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(netGradient.getColorToResolved());
   }

   public void setColorTo(java.awt.Color value)
   {
      // As with the start color, reading uses getColorToResolved and writing uses setColorTo.
      netGradient.setColorTo((com.belnevo.sfxnet.System.Drawing.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
   }

   public int getEffectArea()
   {
      return netGradient.getEffectArea();
   }

   public void setEffectArea(int value)
   {
      netGradient.setEffectArea(value);
   }

   public java.util.List<Float> getFactor()
   {
      // Elements are converted with the Single resolver, which yields the Float values of this
      // list; getPosition works the same way.
      return (java.util.List<Float>)com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.toApiList(netGradient.getFactorList(), com.belnevo.sfxnet.System.Single.Resolver.getResolver());
   }

   public java.util.List<Float> getPosition()
   {
      return (java.util.List<Float>)com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.toApiList(netGradient.getPositionList(), com.belnevo.sfxnet.System.Single.Resolver.getResolver());
   }

   public GradientType getType()
   {
      // getEnumValue scans the constants for a matching underlying value and throws
      // IllegalArgumentException when none matches, so an internal value of 5 gives ANGLED.
      return (GradientType)GradientType.Resolver.getEnumValue(netGradient.getType());
   }

   public void setType(GradientType value)
   {
      // Rejects null before getUnderlyingValue would be called on it.
      if(value == null)
         throw new IllegalArgumentException();
      netGradient.setType(value.getUnderlyingValue());
   }

   public void resetAngle()
   {
      // The reset methods cover only the angle, effect area and type; the colors and lists have no
      // reset here.
      netGradient.resetAngle();
   }

   public void resetEffectArea()
   {
      netGradient.resetEffectArea();
   }

   public void resetType()
   {
      netGradient.resetType();
   }

   @Override
   public String toString()
   {
      return netGradient.ToString();
   }

/// <summary>
/// Represents a collection of colors.
/// </summary>
   public static class ColorCollection implements java.util.List<java.awt.Color>
   {
      /// <summary>
      /// Creates an instance of the ColorCollection class.
      /// </summary>
      public ColorCollection()
      {
         this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection());
      }

      /**
       * The internal collection that holds the colors; the wrapper keeps no elements of its own.
       */
      protected com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection netColors = null;

      static
      {
         // Registers the wrapper and internal types with TypeRegistry when the class loads.
         Resolver.init();
      }

      /// <summary>
      /// Creates an instance of the ColorCollection class.
      /// </summary>
      public ColorCollection(com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection netColors)
      {
         this.netColors = netColors;
         // The back-reference lets Resolver.getAPIObject return this wrapper for the internal
         // collection instead of making a new one.
         netColors.mApiObject = this;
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
         return netColors.ToString();
      }

      @Override
      public boolean equals(Object other)
      {
         // Null or any non-ColorCollection gives false; otherwise equality is decided by the
         // internal objects' Equals.
         ColorCollection otherCC = other instanceof ColorCollection ? (ColorCollection)other : null;
         if(otherCC == null)
            return false;
         return netColors.Equals(otherCC.netColors);
      }

      public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
      {
         /**
          * Cached instance, created on the first getResolver call.
          */
         private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

         public static void init()
         {
            com.belnevo.sfxnet.internal.TypeRegistry.register(ColorCollection.class, com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection.class);
         }

         public static Object getNETObject(Object apiObj)
         {
            // null maps to null, a wrapper maps to its internal collection, and anything else
            // throws IllegalArgumentException.
            if(apiObj == null)
               return null;
            if(apiObj instanceof ColorCollection)
               return ((ColorCollection)apiObj).netColors;
            throw new IllegalArgumentException();
         }

         public static Object getAPIObject(Object netObj)
         {
            if(netObj == null)
               return null;
            // Reuses the wrapper already bound to this internal object.
            if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection
              && ((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection)netObj).mApiObject != null)
               return ((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection)netObj).mApiObject;
            // Otherwise wraps it; the new constructor sets mApiObject, so later lookups return
            // this same wrapper.
            if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection)
               return new ColorCollection((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection)netObj);
            throw new IllegalArgumentException();
         }

         /**
          * The instance methods let the singleton be passed where an ObjectResolver is expected.
          */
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
               resolver = new ColorCollection.Resolver();
            return resolver;
         }

      }

      @Override
      public java.util.Iterator<java.awt.Color> iterator()
      {
         // Wraps the internal enumerator so each element is converted to java.awt.Color as it is
         // read.
         return (java.util.Iterator<java.awt.Color>)com.belnevo.sfxnet.System.Collections.Generic.IEnumerator.Resolver.toApiIterator
                 ( netColors.getEnumerator()
                 , com.belnevo.sfxnet.System.Drawing.Color.Resolver.getResolver()
                 );
      }

      @Override
      public int size()
      {
         return netColors.getCount();
      }

      @Override
      public boolean isEmpty()
      {
         return size() == 0;
      }

      @Override
      public boolean add(java.awt.Color arg0)
      {
         int oldSize = size();
         netColors.add((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(arg0));
         // Reports a change only when the count moved, so an add the internal collection ignores
         // returns false; from size 3 to size 4 it returns true.
         return oldSize != size();
      }

      @Override
      public boolean remove(Object arg0)
      {
         int oldSize = size();
         // The argument is cast to Color, so a non-Color argument throws ClassCastException.
         netColors.remove(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject((java.awt.Color)arg0));
         return oldSize != size();
      }

      @Override
      public boolean contains(Object arg0)
      {
         // Non-Color arguments, null included since instanceof is false for null, give false
         // without reaching the internal collection.
         if(arg0 instanceof java.awt.Color)
            return netColors.contains(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject((java.awt.Color)arg0));
         else
            return false;
      }

      @Override
      public void clear()
      {
         netColors.Clear();
      }

      @Override
      public boolean addAll(java.util.Collection<? extends java.awt.Color> arg0)
      {
         // Items go in one at a time through add; the result is true if the net count changed.
         int oldSize = size();
         for (java.awt.Color item : arg0)
            add(item);
         return oldSize != size();
      }

      @Override
      public boolean containsAll(java.util.Collection<?> arg0)
      {
         // An empty argument collection gives true.
         for (Object item : arg0)
            if(!contains(item))
               return false;
         return true;
      }

      @Override
      public boolean removeAll(java.util.Collection<?> arg0)
      {
         boolean changed = false;
         // Each item of arg0 is passed once to remove; the result is true if any call changed the
         // count.
         for (Object item : arg0)
            if(remove(item))
               changed = true;
         return changed;
      }

      @Override
      public boolean retainAll(java.util.Collection<?> arg0)
      {
         boolean changed = false;
         // Loops over the toArray snapshot, so removing items does not disturb the loop.
         for (Object item : toArray())
            if(!arg0.contains(item))
               if(remove(item))
                  changed = true;
         return changed;
      }

      @Override
      public Object[] toArray()
      {
         // The array's runtime type is Color[], so storing a non-Color into the returned array
         // throws ArrayStoreException.
         Object[] array = (Object[])new java.awt.Color[size()];
         fillArray(array);
         return array;
      }

      private void fillArray(Object[] array)
      {
         // Writes elements from index 0 in iteration order; the caller must supply an array at
         // least size() long, and slots past size() are left as they were.
         int i = 0;
         for (java.util.Iterator<java.awt.Color> iter = iterator(); iter.hasNext();)
            array[i++] = iter.next();
      }

      @Override
      public  <T> T[] toArray(T[] arg0)
      {
         // The component type must accept Color, so Object[] or Color[] pass and String[] throws
         // ArrayStoreException.
         if ( !arg0.getClass().getComponentType().isAssignableFrom(java.awt.Color.class) )
            throw new ArrayStoreException();

         // If the input array is too small, just create a new array dynamically
         if(arg0.length >= size())
         {
            fillArray(arg0);
            return arg0;
         }

         // Makes an array of exactly size() with the caller's component type; a Color[0] with
         // three elements present gives a new Color[3].
         T[] retArray = (T[])java.lang.reflect.Array.newInstance(arg0.getClass().getComponentType(), size());
         fillArray(retArray);
         return retArray;
      }

      @Override
      public boolean addAll(int arg0, java.util.Collection<? extends java.awt.Color> arg1)
      {
         int oldSize = size();
         // Inserts consecutively from arg0, so index 1 with [a, b] puts a at 1 and b at 2.
         int i = arg0;
         for (java.awt.Color item : arg1)
            add(i++, item);
         return oldSize != size();
      }

      @Override
      public java.awt.Color get(int arg0)
      {
         // The stored item is cast to the internal Color type and then converted to
         // java.awt.Color.
         return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject((com.belnevo.sfxnet.System.Drawing.Color)netColors.getItem(arg0));
      }

      @Override
      public java.awt.Color set(int arg0, java.awt.Color arg1)
      {
         // The old value is read before overwriting so it can be returned.
         java.awt.Color oldColor = get(arg0);
         netColors.setItem(arg0, com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(arg1));
         return oldColor;
      }

      @Override
      public void add(int arg0, java.awt.Color arg1)
      {
         netColors.insert(arg0, com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(arg1));
      }

      @Override
      public java.awt.Color remove(int arg0)
      {
         // Reads the element before removing it so it can be returned.
         java.awt.Color oldColor = get(arg0);
         netColors.removeAt(arg0);
         return oldColor;
      }

      @Override
      public int indexOf(Object arg0)
      {
         // The argument is cast to Color, so a non-Color argument throws ClassCastException.
         return netColors.indexOf(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject((java.awt.Color)arg0));
      }

      @Override
      public int lastIndexOf(Object arg0)
      {
         com.belnevo.sfxnet.System.Drawing.Color netColor = com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject((java.awt.Color)arg0);
         // Searches from the end; items are matched by Equals.
         for(int i = netColors.getCount()-1; i>=0; i--)
         {
            com.belnevo.sfxnet.System.Drawing.Color light = (com.belnevo.sfxnet.System.Drawing.Color)netColors.getItem(i);
            // The identity test lets a null search value match a null item, since Equals is only
            // called on a non-null item.
            if(light == netColor || (light != null && light.Equals(netColor)))
               return i;
         }
         return -1;
      }

      @Override
      public java.util.ListIterator<java.awt.Color> listIterator()
      {
         // The iterator runs over the internal collection and converts elements with the Color
         // resolver.
         return new com.belnevo.sfxnet.internal.ResolvingListIterator(netColors, com.belnevo.sfxnet.System.Drawing.Color.Resolver.getResolver());
      }

      @Override
      public java.util.ListIterator<java.awt.Color> listIterator(int arg0)
      {
         // Same as above, but starting at position arg0.
         return new com.belnevo.sfxnet.internal.ResolvingListIterator(netColors, com.belnevo.sfxnet.System.Drawing.Color.Resolver.getResolver(), arg0);
      }

      // Returns a copy of the range, not a view backed by this collection.
      @Override
      public java.util.List<java.awt.Color> subList(int arg0, int arg1)
      {
         java.util.ArrayList<java.awt.Color> arraList = new java.util.ArrayList<java.awt.Color>();
         // The range runs from arg0 inclusive to arg1 exclusive, so arg0 equal to arg1 gives an
         // empty list; each element is fetched through get.
         for(int i = arg0; i < arg1; i++)
            arraList.add(get(i));
         return arraList;
      }

   }

   static
   {
      // Registers GradientBackground with its internal type when the class loads.
      Resolver.init();
   }

   /**
    * The wrapped internal gradient that every accessor forwards to.
    */
   protected com.belnevo.pelvorix.server.internal.Adornments.GradientBackground netGradient = null;

   public GradientBackground(com.belnevo.pelvorix.server.internal.Adornments.GradientBackground netGradient)
   {
      this.netGradient = netGradient;
      // Sets the back-reference so Resolver.getAPIObject returns this wrapper for the internal
      // object.
      netGradient.mApiObject = this;
   }

   @Override
   public boolean equals(Object other)
   {
      GradientBackground otherGB = other instanceof GradientBackground ? (GradientBackground)other : null;
      if(otherGB == null)
         return false;
      // Null or any non-GradientBackground gives false; otherwise the internal objects' Equals
      // decides.
      return netGradient.Equals(otherGB.netGradient);
   }

   public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
   {
      private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

      public static void init()
      {
         com.belnevo.sfxnet.internal.TypeRegistry.register(GradientBackground.class, com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.class);
      }

      public static Object getNETObject(Object apiObj)
      {
         // null maps to null, a wrapper maps to netGradient, and anything else throws
         // IllegalArgumentException.
         if(apiObj == null)
            return null;
         if(apiObj instanceof GradientBackground)
            return ((GradientBackground)apiObj).netGradient;
         throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object netObj)
      {
         if(netObj == null)
            return null;
         // Reuses the wrapper already bound to the internal object.
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground
           && ((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)netObj).mApiObject != null)
            return ((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)netObj).mApiObject;
         // Otherwise wraps it, and the constructor binds the new wrapper for later lookups.
         if(netObj instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)
            return new GradientBackground((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)netObj);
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
         // Creates the shared resolver on first use and returns the same instance afterwards.
         if(resolver == null)
            resolver = new Resolver();
         return resolver;
      }

   }

}
