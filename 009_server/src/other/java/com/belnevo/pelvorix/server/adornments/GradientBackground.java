package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.NetEnumerator;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Thin wrapper over the internal GradientBackground. It holds no state of its own: every getter
 * and setter converts between Java or AWT types and the native ones, then delegates.
 */
public class GradientBackground implements IBackgroundAdornment
{
  /**
   * Set by the wrapping constructor, which every other constructor calls, so any instance built
   * through them has this field assigned.
   */
  protected com.belnevo.pelvorix.server.internal.Adornments.GradientBackground nativeBackground = (com.belnevo.pelvorix.server.internal.Adornments.GradientBackground) null;

  // Summary:
  // Initializes a new instance of the GradientBackground class with default settings.

  public GradientBackground()
  {
    this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground());
  }

  // Summary:
  // Initializes a new instance of the GradientBackground class with the specified gradient type.

  // Parameters:
  // value:
  // The gradient type.
  public GradientBackground(GradientType value)
  {
    // The type is passed by its underlying number. A null type throws NullPointerException inside
    // getUnderlyingValue.
    this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground(new com.belnevo.pelvorix.server.internal.Adornments.GradientType.Underlying(GradientType.getUnderlyingValue(value))));
  }

  // Summary:
  // Gets or sets the angle of gradient.

  // Parameters:
  // value:
  // A float value for angle.
  public float getAngle()
  {
    return Single.toFloat(this.nativeBackground.getAngle());
  }

  public void setAngle(float value)
  {
    this.nativeBackground.setAngle(Single.fromFloat(Float.valueOf(value)));
  }

  /**
   * Wraps the given native object without copying it. Changes made through this wrapper and
   * through any other holder of the same native object are seen by both.
   */
  public GradientBackground(com.belnevo.pelvorix.server.internal.Adornments.GradientBackground value)
  {
    this.nativeBackground = value;
  }

  // Summary:
  // Gets or sets the start color of the gradient.

  // Parameters:
  // value:
  // A Color value.
  public Color getColorFrom()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.nativeBackground.getColorFrom());
  }

  public void setColorFrom(Color value)
  {
    this.nativeBackground.setColorFrom(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  // Summary:
  // Gets or sets the end color of the gradient.

  // Parameters:
  // value:
  // A Color value.
  public Color getColorTo()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.nativeBackground.getColorTo());
  }

  // Summary:
  // Determines whether two objects are equal.
  @Override
  public boolean equals(Object obj)
  {
    // Equality is decided by the native objects' isEqual. Null or any other type gives false.
    GradientBackground gradientBackground = (obj instanceof GradientBackground) ? (GradientBackground) obj : (GradientBackground) null;
    if (gradientBackground == null)
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.nativeBackground.isEqual(gradientBackground.nativeBackground));
  }

  @Override
  public int hashCode()
  {
    // Equality is decided by the native isEqual, so all instances share one hash code.
    return 0;
  }

  public void setColorTo(Color value)
  {
    this.nativeBackground.setColorTo(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  public ColorCollection getColors()
  {
    // Each call builds a new ColorCollection around the native list. The result is live: adding,
    // setting or clearing through it changes this background. A null native list gives null.
    return (ColorCollection) ColorCollection.Resolver.getAPIObject(this.nativeBackground.getColors());
  }

  public FloatCollection getPosition()
  {
    // A live view like getColors, with a new wrapper on each call.
    return (FloatCollection) FloatCollection.Resolver.getAPIObject(this.nativeBackground.getPosition());
  }

  public FloatCollection getFactor()
  {
    // A live view like getColors, with a new wrapper on each call.
    return (FloatCollection) FloatCollection.Resolver.getAPIObject(this.nativeBackground.getFactor());
  }

  public GradientType getType()
  {
    // Throws IllegalArgumentException if the native type number is not one of 0 to 5.
    return GradientType.getEnumValue(this.nativeBackground.getType().mValue);
  }

  // Summary:
  // Sets the gradient type.

  // Parameters:
  // value:
  // A GradientType value.
  public void setType(GradientType value)
  {
    this.nativeBackground.setType(new com.belnevo.pelvorix.server.internal.Adornments.GradientType.Underlying(GradientType.getUnderlyingValue(value)));
  }

  // Summary:
  // Gets or sets the effect area of the gradient.
  public int getEffectArea()
  {
    return Int32.toInt(this.nativeBackground.getEffectArea());
  }

  public void setEffectArea(int value)
  {
    this.nativeBackground.setEffectArea(Int32.fromInteger(Integer.valueOf(value)));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.nativeBackground.toNetString());
  }

  // Summary:
  // Fills the specified background rectangle of the specified graphics.

  // Parameters:
  // graphics:
  // A graphics to draw on.

  // rect:
  // The rectangle of adornment background to draw on.

  // baseColor:
  // Base color to use for drawing.
  public void draw(Graphics2D graphics, Rectangle rect, Color baseColor)
  {
    // Converts the AWT graphics, rectangle and base colour to their native forms, and the native
    // background does the drawing.
    this.nativeBackground.draw(GraphicsHandle.fromGraphics(graphics), Bounds.fromRectangle(rect), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(baseColor));
  }

  /**
   * Live Collection view over the native colour list. add, set, clear and copyTo write straight
   * through to it, and removal is not supported.
   */
  public static class ColorCollection implements Iterable<Color>, Collection<Color>
  {
    protected com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection nativeCollection = (com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection) null;

    // Summary:
    // Initializes a new instance of the GradientBackground.ColorCollection class.

    public ColorCollection()
    {
      this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection());
    }

    // Summary:
    // Gets a color of item with specified index in the ColorCollection.

    // Parameters:
    // i:
    // An int value representing the index of an item that has to be returned.
    public Color get(int i)
    {
      return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.nativeCollection.getItemColor(Int32.fromInteger(Integer.valueOf(i))));
    }

    public ColorCollection(com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection value)
    {
      this.nativeCollection = value;
    }

    // Summary:
    // Sets a color of item with specified index in the ColorCollection.
    public void set(int i, Color value)
    {
      this.nativeCollection.setItemColor(Int32.fromInteger(Integer.valueOf(i)), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    // Summary:
    // Converts the specified array and passes it to the underlying collection's copy operation, starting at the specified index.

    // Parameters:
    // array:
    // The one-dimensional array to convert.

    // index:
    // An int value that represents the zero-based index at which copying begins.
    public void copyTo(Color[] array, int index)
    {
      // The whole array is converted, not only from index onward; index only tells the native copy
      // where to start. A null array throws NullPointerException at array.length.
      com.belnevo.sfxnet.System.Drawing.Color[] arrayOfColor = new com.belnevo.sfxnet.System.Drawing.Color[array.length];
      for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i))
        arrayOfColor[i.mValue] = com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(array[i.mValue]);
      this.nativeCollection.copyTo(arrayOfColor, Int32.fromInteger(Integer.valueOf(index)));
    }

    // Summary:
    // Returns string representation of this object.
    @Override
    public String toString()
    {
      return com.belnevo.sfxnet.System.String.toJavaString(this.nativeCollection.toNetString());
    }

    /**
     * Registers the wrapper and native type pair with TypeRegistry once, when this class is
     * initialized.
     */
    static
    {
      ColorCollection.Resolver.init();
    }

    // Summary:
    // Determines whether two objects are equal.

    // Returns:
    // true if the Object is equal to the current Object. False otherwise.

    // Parameters:
    // obj:
    // The Object to compare with the current Object.
    @Override
    public boolean equals(Object obj)
    {
      ColorCollection colorCollection = (obj instanceof ColorCollection) ? (ColorCollection) obj : (ColorCollection) null;
      if (colorCollection == null)
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.nativeCollection.isEqual(colorCollection.nativeCollection));
    }

    public static class Resolver
    {
      public static void init()
      {
        TypeRegistry.register(ColorCollection.class, com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection.class);
      }

      public static Object getNETObject(Object value)
      {
        // Null maps to null. Any object that is not a ColorCollection is rejected with
        // IllegalArgumentException.
        if (value == null)
          return null;
        if (value instanceof ColorCollection)
          return ((ColorCollection) value).nativeCollection;
        throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object value)
      {
        if (value == null)
          return null;
        // Builds a fresh wrapper on every call, so two results for the same native list are
        // distinct objects.
        if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection)
          return new ColorCollection((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection) value);
        throw new IllegalArgumentException();
      }
    }

    /**
     * Adapts the native enumerator to java.util.Iterator with one element of lookahead. hasMore
     * tells whether getCurrent holds an element not yet returned.
     */
    private static class IteratorImpl implements Iterator<Color>
    {
      NetEnumerator source;
      boolean hasMore = false;

      private void advance()
      {
        this.hasMore = this.source.moveNext().mValue;
      }

      IteratorImpl(NetEnumerator value)
      {
        this.source = value;
        // Moving to the first element here lets hasNext answer without touching the enumerator.
        // For an empty collection hasMore is false from the start.
        advance();
      }

      public Color next()
      {
        if (!hasNext())
          throw new NoSuchElementException();
        // The current element must be read before advance moves the enumerator on.
        Color localObject = com.belnevo.sfxnet.System.Drawing.Color.toAwtColor((com.belnevo.sfxnet.System.Drawing.Color) this.source.getCurrent());
        advance();
        return localObject;
      }

      public boolean hasNext()
      {
        return this.hasMore;
      }

      public void remove()
      {
        throw new UnsupportedOperationException();
      }
    }

    public Iterator<Color> iterator()
    {
      return new IteratorImpl(this.nativeCollection.getEnumerator());
    }

    // Summary:
    // Gets the number of elements actually contained in the ColorCollection.

    // Returns:
    // An int value representing the number of elements actually contained in the ColorCollection.
    public int size()
    {
      return Int32.toInt(this.nativeCollection.getCount());
    }

    public boolean isEmpty()
    {
      return size() == 0;
    }

    // Summary:
    // Adds the specified object to the ColorCollection.

    // Parameters:
    // object:
    // A Color value.
    public boolean add(Color object)
    {
      this.nativeCollection.Add(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(object));
      // Reports a change on every call, as the Collection contract asks when an element is
      // accepted.
      return true;
    }

    public boolean remove(Object object)
    {
      // Removal is unsupported. removeAll therefore throws for any non-empty argument and returns
      // false for an empty one.
      throw new UnsupportedOperationException();
    }

    public boolean contains(Object object)
    {
      // Null and non-Color objects are never contained. Otherwise this is a linear scan using
      // Color.equals, which compares the RGB and alpha value.
      if ((object instanceof Color) == false)
        return false;
      Iterator<Color> localIterator = iterator();
      while (localIterator.hasNext())
      {
        Color localObject = localIterator.next();
        if ((localObject).equals(object))
          return true;
      }
      return false;
    }

    public void clear()
    {
      this.nativeCollection.Clear();
    }

    public boolean addAll(Collection<? extends Color> c)
    {
      // True only if c had at least one element, since add always returns true. An empty c leaves
      // the result false.
      boolean localObject = false;
      for (Iterator<? extends Color> localObject1 = c.iterator(); ((Iterator<? extends Color>) localObject1).hasNext();)
      {
        Color localObject2 = (Color) ((Iterator<? extends Color>) localObject1).next();
        if (add((Color) localObject2))
          localObject = true;
      }
      return localObject;
    }

    public boolean containsAll(Collection<?> c)
    {
      for (Object localObject : c)
        if (contains(localObject) == false)
          return false;
      return true;
    }

    public boolean removeAll(Collection<?> c)
    {
      boolean b = false;
      for (Object localObject1 : c)
        if (remove(localObject1))
        {
          b = true;
          continue;
        }
      return b;
    }

    public boolean retainAll(Collection<?> c)
    {
      boolean b = false;
      for (Color localObject : this)
        if ((c.contains(localObject) == false) && (remove(localObject)))
          b = true;
      return b;
    }

    public Object[] toArray()
    {
      // The array is sized from size() before iterating. The collection must not grow in between,
      // or copyInto writes past the end.
      Object[] arrOfObject = new Color[size()];
      copyInto(arrOfObject);
      return arrOfObject;
    }

    private void copyInto(Object[] paramArrayOfObject)
    {
      // Assumes the target has at least size() slots. It is filled from index 0 in iteration
      // order.
      int i = 0;
      Iterator<Color> localIterator = iterator();
      while (localIterator.hasNext())
        paramArrayOfObject[(i++)] = localIterator.next();
    }

    public <T> T[] toArray(T[] a)
    {
      // Only arrays that can hold a Color pass, such as Object[], Color[] or Paint[]. Any other
      // component type gets ArrayStoreException before anything is copied.
      if (!a.getClass().getComponentType().isAssignableFrom(Color.class))
        throw new ArrayStoreException();
      // When a is large enough, it is filled from index 0 and returned itself.
      if (a.length >= size())
      {
        copyInto(a);
        return a;
      }
      // A new array of the same component type is created when the given one is too small.
      T[] arrayOfT = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
      copyInto((Object[]) arrayOfT);
      return arrayOfT;
    }
  }

  /**
   * The same live view as ColorCollection, over the native float list. Elements convert between
   * Float and the native Single.
   */
  public static class FloatCollection implements Iterable<Float>, Collection<Float>
  {
    protected com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.FloatCollection nativeCollection = (com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.FloatCollection) null;

    // Summary:
    // Initializes a new instance of the GradientBackground.FloatCollection class.

    public FloatCollection()
    {
      this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.FloatCollection());
    }

    // Summary:
    // Gets the float value of item with specified index in this FloatCollection.

    // Parameters:
    // i:
    // An int representing index of item that has to be returned.
    public float get(int i)
    {
      return Single.toFloat(this.nativeCollection.getItemSingle(Int32.fromInteger(Integer.valueOf(i))));
    }

    public FloatCollection(com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.FloatCollection value)
    {
      this.nativeCollection = value;
    }

    // Summary:
    // Returns string representation of this object.
    @Override
    public String toString()
    {
      return com.belnevo.sfxnet.System.String.toJavaString(this.nativeCollection.toNetString());
    }

    // Summary:
    // Sets the float value of item with specified index in the FloatCollection.
    public void set(int i, float value)
    {
      this.nativeCollection.setItemSingle(Int32.fromInteger(Integer.valueOf(i)), Single.fromFloat(Float.valueOf(value)));
    }

    // Summary:
    // Converts the specified array and passes it to the underlying collection's copy operation, starting at the specified index.

    // Parameters:
    // array:
    // An array of float values.

    // index:
    // An int representing the zero-based index at which copying begins.
    public void copyTo(float[] array, int index)
    {
      // As in ColorCollection.copyTo, the whole array is converted and index only guides the
      // native copy.
      Single[] arrayOfSingle = new Single[array.length];
      for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i))
        arrayOfSingle[i.mValue] = Single.fromFloat(Float.valueOf(array[i.mValue]));
      this.nativeCollection.copyTo(arrayOfSingle, Int32.fromInteger(Integer.valueOf(index)));
    }

    static
    {
      FloatCollection.Resolver.init();
    }

    // Summary:
    // Determines whether two objects are equal.

    // Returns:
    // true if the Object is equal to the current Object. False otherwise.

    // Parameters:
    // obj:
    // The Object to compare with the current Object.
    @Override
    public boolean equals(Object obj)
    {
      FloatCollection floatCollection = (obj instanceof FloatCollection) ? (FloatCollection) obj : (FloatCollection) null;
      if (floatCollection == null)
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.nativeCollection.isEqual(floatCollection.nativeCollection));
    }

    public static class Resolver
    {
      public static void init()
      {
        TypeRegistry.register(FloatCollection.class, com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.FloatCollection.class);
      }

      public static Object getNETObject(Object value)
      {
        if (value == null)
          return null;
        if (value instanceof FloatCollection)
          return ((FloatCollection) value).nativeCollection;
        throw new IllegalArgumentException();
      }

      public static Object getAPIObject(Object value)
      {
        if (value == null)
          return null;
        if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.FloatCollection)
          return new FloatCollection((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.FloatCollection) value);
        throw new IllegalArgumentException();
      }
    }

    private static class IteratorImpl implements Iterator<Float>
    {
      NetEnumerator source;
      boolean hasMore = false;

      private void advance()
      {
        this.hasMore = this.source.moveNext().mValue;
      }

      IteratorImpl(NetEnumerator value)
      {
        this.source = value;
        advance();
      }

      public Float next()
      {
        if (!hasNext())
          throw new NoSuchElementException();
        // The current Single must be read before advancing, as in ColorCollection's iterator.
        Float localObject = Single.toFloat((Single) this.source.getCurrent());
        advance();
        return localObject;
      }

      public boolean hasNext()
      {
        return this.hasMore;
      }

      public void remove()
      {
        throw new UnsupportedOperationException();
      }
    }

    public Iterator<Float> iterator()
    {
      return new IteratorImpl(this.nativeCollection.getEnumerator());
    }

    // Summary:
    // Returns an int representing the number of elements actually contained in this FloatCollection.
    public int size()
    {
      return Int32.toInt(this.nativeCollection.getCount());
    }

    public boolean isEmpty()
    {
      return size() == 0;
    }

    // Summary:
    // Adds the specified float value to the FloatCollection.
    public boolean add(Float object)
    {
      this.nativeCollection.Add(Single.fromFloat(object));
      return true;
    }

    public boolean remove(Object object)
    {
      throw new UnsupportedOperationException();
    }

    public boolean contains(Object object)
    {
      // Null and non-Float objects are never contained. Float.equals compares bit patterns, so NaN
      // matches NaN while 0.0f and -0.0f do not match.
      if ((object instanceof Float) == false)
        return false;
      Iterator<Float> localIterator = iterator();
      while (localIterator.hasNext())
      {
        Float localObject = localIterator.next();
        if ((localObject).equals(object))
          return true;
      }
      return false;
    }

    public void clear()
    {
      this.nativeCollection.Clear();
    }

    public boolean addAll(Collection<? extends Float> c)
    {
      boolean localObject = false;
      for (Iterator<? extends Float> localObject1 = c.iterator(); ((Iterator<? extends Float>) localObject1).hasNext();)
      {
        Float localObject2 = (Float) ((Iterator<? extends Float>) localObject1).next();
        if (add((Float) localObject2))
          localObject = true;
      }
      return localObject;
    }

    public boolean containsAll(Collection<?> c)
    {
      for (Object localObject : c)
        if (contains(localObject) == false)
          return false;
      return true;
    }

    public boolean removeAll(Collection<?> c)
    {
      boolean b = false;
      for (Object localObject1 : c)
        if (remove(localObject1))
        {
          b = true;
          continue;
        }
      return b;
    }

    public boolean retainAll(Collection<?> c)
    {
      boolean b = false;
      for (Float localObject : this)
        if ((c.contains(localObject) == false) && (remove(localObject)))
          b = true;
      return b;
    }

    public Object[] toArray()
    {
      // Sized from size() before iterating, so the collection must not grow during the copy.
      Object[] arrOfObject = new Float[size()];
      copyInto(arrOfObject);
      return arrOfObject;
    }

    private void copyInto(Object[] paramArrayOfObject)
    {
      int i = 0;
      Iterator<Float> localIterator = iterator();
      while (localIterator.hasNext())
        paramArrayOfObject[(i++)] = localIterator.next();
    }

    public <T> T[] toArray(T[] a)
    {
      // Only arrays that can hold a Float pass, such as Object[], Number[] or Float[]. Others get
      // ArrayStoreException.
      if (!a.getClass().getComponentType().isAssignableFrom(Float.class))
        throw new ArrayStoreException();
      if (a.length >= size())
      {
        copyInto(a);
        return a;
      }
      // A new array of the same component type is created when the given one is too small.
      T[] arrayOfT = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
      copyInto((Object[]) arrayOfT);
      return arrayOfT;
    }
  }

  /**
   * Registers the GradientBackground pair with TypeRegistry on class initialization.
   */
  static
  {
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(GradientBackground.class, com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.class);
    }

    public static Object getNETObject(Object value)
    {
      // Null passes through unchanged. Any object that is not a GradientBackground throws
      // IllegalArgumentException.
      if (value == null)
        return null;
      if (value instanceof GradientBackground)
        return ((GradientBackground) value).nativeBackground;
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object value)
    {
      if (value == null)
        return null;
      if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)
        return new GradientBackground((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground) value);
      throw new IllegalArgumentException();
    }
  }
}
