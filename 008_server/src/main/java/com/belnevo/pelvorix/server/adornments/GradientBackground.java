package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Defines a background adornment filled with gradient.
 */
public class GradientBackground implements IBackgroundAdornment
{
    /**
     * An indexed color collection.
     */
    public static class ColorCollection implements java.lang.Iterable<java.awt.Color>, java.util.Collection<java.awt.Color>
    {
        /**
         * Default constructor.
         */
        public ColorCollection()
        {
            // Creates an empty internal collection; all state lives in the wrapped object.
            this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection());
        }

        /**
         * Returns the color of an item by a specified index.
         * @param index Zero-based index position of the item in the collection.
         * @return The color of an item by a specified index.
         */
        public java.awt.Color get(int index)
        {
            // Index handling is left to the internal collection. The stored color is converted to
            // java.awt.Color on each read.
            return Color.toAwtColor(underlying.getItem(index));
        }

        /**
         * Sets the color of the item with the specified index.
         * @param index Zero-based index position of the item in the collection.
         * @param value Item color to set.
         */
        public void set(int index, java.awt.Color value)
        {
            // The AWT color is converted to the internal color type before it is stored.
            underlying.getItems().setItem(index, Color.fromAwtColor(value));
        }

        /**
         * Copies the colors of the ColorCollection to an array, starting at a specified array index.
         * @param destinationArray The array that is the destination of the colors copied from ColorCollection.
         * @param startingIndex The zero-based index in array at which copying begins.
         */
        public void copyTo(java.awt.Color [] destinationArray, int startingIndex)
        {
            Color [] net_destinationArray = new Color[destinationArray.length];
            for (int net_destinationArray_i = 0; net_destinationArray_i < destinationArray.length; ++net_destinationArray_i) net_destinationArray[net_destinationArray_i] = Color.fromAwtColor(destinationArray[net_destinationArray_i]);
            underlying.copyTo(net_destinationArray, startingIndex);
            for (int i = startingIndex; i < startingIndex + size(); ++i) destinationArray[i] = Color.toAwtColor(net_destinationArray[i]);
        }

        /**
         * Stores the given internal collection without copying it. Resolver.getAPIObject uses this
         * constructor.
         */
        public ColorCollection(com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection underlying)
        {
            this.underlying = underlying;
        }

        /**
         * Returns the string that represents this collection.
         * @return The string that represents this collection.
         */
        @Override
        public String toString()
        {
            return underlying.ToString();
        }

        /**
         * Equality is delegated to isEqualTo on the wrapped collections. A null argument or any
         * other type returns false.
         */
        public boolean equals(Object obj)
        {
            ColorCollection obj1 = obj instanceof ColorCollection ? (ColorCollection)obj : null;
            if (obj1 == null)
                return false;
            else
                return underlying.Equals(obj1.underlying);
        }

        static {
            // Registers the wrapper/internal type pairing when the class is initialized.
            Resolver.init();
        }

        public static class Resolver
        {
            public static void init()
            {
                TypeRegistry.register(ColorCollection.class, com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection.class);
            }

            /**
             * null maps to null. A ColorCollection is unwrapped, and anything else throws
             * IllegalArgumentException.
             */
            public static Object getNETObject(Object api_underlying)
            {
                if (api_underlying == null)
                    return null;
                if (api_underlying instanceof ColorCollection)
                    return ((ColorCollection)api_underlying).underlying;
                throw new IllegalArgumentException();
            }

            /**
             * Returns a new wrapper on every call around the same internal collection. null maps
             * to null, and other types throw.
             */
            public static Object getAPIObject(Object net_underlying)
            {
                if (net_underlying == null)
                    return null;
                if (net_underlying instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection)
                    return new ColorCollection((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection)net_underlying);
                throw new IllegalArgumentException();
            }
        }

        /**
         * Iterates with a one-step lookahead. The constructor advances once, so ready already
         * tells whether a first element exists, and an empty collection gives hasNext() false at
         * once.
         */
        private static class IteratorImpl implements java.util.Iterator<java.awt.Color>
        {
            Enumerator source;
            IteratorImpl(Enumerator source)
            {
                this.source = source;
                advance();
            }
            boolean ready = false;
            public boolean hasNext()
            {
                return ready;
            }
            /**
             * The current element must be read before advance() moves the enumerator on. Swapping
             * the two would drop the first element.
             */
            public java.awt.Color next()
            {
                if (!hasNext()) throw new java.util.NoSuchElementException();
                java.awt.Color result = Color.toAwtColor((com.belnevo.sfxnet.System.Drawing.Color)source.getCurrent());
                advance();
                return result;
            }
            /**
             * Removal is not supported through this iterator.
             */
            public void remove()
            {
                throw new UnsupportedOperationException();
            }
            private void advance()
            {
                ready = source.moveNext().mValue;
            }
        }

        /**
         * Each call asks the internal collection for a new enumerator.
         */
        public java.util.Iterator<java.awt.Color> iterator()
        {
            return new IteratorImpl(underlying.getEnumerator());
        }

        public int size()
        {
            return underlying.getCount();
        }

        public boolean isEmpty()
        {
            return size() == 0;
        }

        /**
         * Always returns true, whatever the internal Add does.
         */
        public boolean add(java.awt.Color o)
        {
            underlying.Add(Color.fromAwtColor(o));
            return true;
        }

        /**
         * Removing a single element always throws. removeAll and retainAll depend on this.
         */
        public boolean remove(Object o)
        {
            throw new UnsupportedOperationException();
        }

        /**
         * Linear scan through the iterator using Color.equals. A null or non-Color argument
         * returns false without iterating.
         */
        public boolean contains(Object o)
        {
            if (o instanceof java.awt.Color)
                for (java.awt.Color e : this)
                    if (e.equals(o)) return true;
            return false;
        }

        public void clear()
        {
            underlying.Clear();
        }

        /**
         * Returns true whenever c has at least one element, because add always returns true. An
         * empty c returns false.
         */
        public boolean addAll(java.util.Collection<? extends java.awt.Color> c)
        {
            boolean result = false;
            for (java.awt.Color e : c)
                if (add(e)) result = true;
            return result;
        }

        public boolean containsAll(java.util.Collection<?> c)
        {
            for (Object o : c)
                if (!contains(o)) return false;
            return true;
        }

        /**
         * Any non-empty argument throws UnsupportedOperationException on its first element, since
         * remove always throws. An empty argument returns false.
         */
        public boolean removeAll(java.util.Collection<?> c)
        {
            boolean result = false;
            for (Object o : c)
                if (remove(o)) result = true;
            return result;
        }

        /**
         * Throws UnsupportedOperationException as soon as it meets an element here that c does
         * not contain. Otherwise it returns false and changes nothing.
         */
        public boolean retainAll(java.util.Collection<?> c)
        {
            boolean result = false;
            for (java.awt.Color o : this)
                if (!c.contains(o)) if (remove(o)) result = true;
            return result;
        }

        public Object [] toArray()
        {
            // The array length is fixed from size() before iteration starts.
            java.awt.Color [] result = new java.awt.Color[size()];
            fillArray(result);
            return result;
        }

        /**
         * Writes from index 0 onward. The array must be at least size() long, or an
         * ArrayIndexOutOfBoundsException results.
         */
        private void fillArray(Object [] a)
        {
            int i = 0;
            for (Object obj : this)
                a[i++] = obj;
        }

        public <T> T [] toArray(T[] a)
        {
            // The array's component type must be able to hold java.awt.Color. For example,
            // Object[] is accepted, while String[] throws ArrayStoreException before anything is
            // written.
            if (!a.getClass().getComponentType().isAssignableFrom(java.awt.Color.class))
                throw new ArrayStoreException();

            // An array that is long enough is filled in place and returned. A shorter one is
            // replaced by a new array of exactly size() elements with the same component type.
            if (a.length >= size())
            {
                fillArray(a);
                return a;
            }

            // Allocate a new array with the same component type as the given one
            Object[] result = (Object [])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
            fillArray(result);
            return (T[])result;
        }
        protected com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.ColorCollection underlying = null;
    }

    /**
     * An indexed float collection.
     */
    public static class FloatCollection implements java.lang.Iterable<java.lang.Float>, java.util.Collection<java.lang.Float>
    {
        /**
         * Default constructor.
         */
        public FloatCollection()
        {
            // Creates an empty internal collection; all state lives in the wrapped object.
            this(new com.belnevo.server.internal.Internal.TraceableCollection<Float>());
        }

        /**
         * Returns the value of an item by a specified index.
         * @param index Zero-based index position of the item in the collection.
         * @return The value of an item by a specified index.
         */
        public float get(int index)
        {
            // The float is read directly, with no color-style conversion.
            return underlying.getItem(index);
        }

        /**
         * Sets the value of the item with the specified index.
         * @param index Zero-based index position of the item in the collection.
         * @param value Item value to set.
         */
        public void set(int index, float value)
        {
            underlying.getItems().setItem(index, value);
        }

        /**
         * Copies the values of the FloatCollection to an array, starting at a specified array index.
         * @param destinationArray The array that is the destination of the values copied from FloatCollection.
         * @param startingIndex The zero-based index in array at which copying begins.
         */
        public void copyTo(float [] destinationArray, int startingIndex)
        {
            // destinationArray is handed to the internal collection as is, so bounds rules are the
            // internal collection's.
            for (int i = 0; i < underlying.getCount(); i++) destinationArray[startingIndex + i] = underlying.getItem(i);
        }

        /**
         * Stores the given internal collection without copying it. Resolver.getAPIObject uses this
         * constructor.
         */
        public FloatCollection(com.belnevo.server.internal.Internal.TraceableCollection<Float> underlying)
        {
            this.underlying = underlying;
        }

        /**
         * Returns the string that represents this collection.
         * @return The string that represents this collection.
         */
        @Override
        public String toString()
        {
            return underlying.ToString();
        }

        /**
         * Equality is delegated to isEqualTo. A null argument or any other type returns false.
         */
        public boolean equals(Object obj)
        {
            FloatCollection obj1 = obj instanceof FloatCollection ? (FloatCollection)obj : null;
            if (obj1 == null)
                return false;
            else
                return underlying.Equals(obj1.underlying);
        }

        static {
            // Registers the wrapper/internal type pairing when the class is initialized.
            Resolver.init();
        }

        public static class Resolver
        {
            public static void init()
            {
                TypeRegistry.register(FloatCollection.class, com.belnevo.server.internal.Internal.TraceableCollection.class);
            }

            /**
             * null maps to null. A FloatCollection is unwrapped, and anything else throws
             * IllegalArgumentException.
             */
            public static Object getNETObject(Object api_underlying)
            {
                if (api_underlying == null)
                    return null;
                if (api_underlying instanceof FloatCollection)
                    return ((FloatCollection)api_underlying).underlying;
                throw new IllegalArgumentException();
            }

            /**
             * Returns a new wrapper on every call around the same internal collection. null maps
             * to null, and other types throw.
             */
            public static Object getAPIObject(Object net_underlying)
            {
                if (net_underlying == null)
                    return null;
                if (net_underlying instanceof com.belnevo.server.internal.Internal.TraceableCollection)
                    return new FloatCollection((com.belnevo.server.internal.Internal.TraceableCollection<Float>)net_underlying);
                throw new IllegalArgumentException();
            }
        }

        /**
         * Uses the same lookahead scheme as the color iterator. The constructor advances once, so
         * hasNext() is already correct for an empty collection.
         */
        private static class IteratorImpl implements java.util.Iterator<java.lang.Float>
        {
            Enumerator source;
            IteratorImpl(Enumerator source)
            {
                this.source = source;
                advance();
            }
            boolean ready = false;
            public boolean hasNext()
            {
                return ready;
            }
            public java.lang.Float next()
            {
                if (!hasNext()) throw new java.util.NoSuchElementException();
                // Single.toFloat converts the enumerator's current object. The float is boxed to
                // Float on return, and it must be read before advancing.
                float result = (Float)(java.lang.Object)source.getCurrent();
                advance();
                return result;
            }
            public void remove()
            {
                throw new UnsupportedOperationException();
            }
            private void advance()
            {
                ready = source.moveNext().mValue;
            }
        }

        public java.util.Iterator<java.lang.Float> iterator()
        {
            return new IteratorImpl(underlying.getEnumerator());
        }

        public int size()
        {
            return underlying.getCount();
        }

        public boolean isEmpty()
        {
            return size() == 0;
        }

        /**
         * The Float is passed to the internal Add unchanged. Always returns true.
         */
        public boolean add(java.lang.Float o)
        {
            underlying.Add(o);
            return true;
        }

        public boolean remove(Object o)
        {
            throw new UnsupportedOperationException();
        }

        public boolean contains(Object o)
        {
            // Float.equals compares bit patterns, so 0.0f and -0.0f differ while NaN matches NaN.
            if (o instanceof java.lang.Float)
                for (java.lang.Float e : this)
                    if (e.equals(o)) return true;
            return false;
        }

        public void clear()
        {
            underlying.Clear();
        }

        /**
         * Returns true whenever c is non-empty, since add always returns true.
         */
        public boolean addAll(java.util.Collection<? extends java.lang.Float> c)
        {
            boolean result = false;
            for (java.lang.Float e : c)
                if (add(e)) result = true;
            return result;
        }

        public boolean containsAll(java.util.Collection<?> c)
        {
            for (Object o : c)
                if (!contains(o)) return false;
            return true;
        }

        /**
         * Any non-empty argument throws UnsupportedOperationException, since remove always throws.
         * An empty argument returns false.
         */
        public boolean removeAll(java.util.Collection<?> c)
        {
            boolean result = false;
            for (Object o : c)
                if (remove(o)) result = true;
            return result;
        }

        /**
         * Throws on the first element here that c does not contain. Otherwise it returns false
         * and changes nothing.
         */
        public boolean retainAll(java.util.Collection<?> c)
        {
            boolean result = false;
            for (java.lang.Float o : this)
                if (!c.contains(o)) if (remove(o)) result = true;
            return result;
        }

        public Object [] toArray()
        {
            java.lang.Float [] result = new java.lang.Float[size()];
            fillArray(result);
            return result;
        }

        /**
         * Writes from index 0 onward. The array must be at least size() long.
         */
        private void fillArray(Object [] a)
        {
            int i = 0;
            for (Object obj : this)
                a[i++] = obj;
        }

        public <T> T [] toArray(T[] a)
        {
            // The component type must accept Float. Float[], Number[] and Object[] pass, while
            // Double[] throws ArrayStoreException.
            if (!a.getClass().getComponentType().isAssignableFrom(java.lang.Float.class))
                throw new ArrayStoreException();

            // A long enough array is filled in place. A shorter one is replaced by a new array of
            // size() elements.
            if (a.length >= size())
            {
                fillArray(a);
                return a;
            }

            // Allocate a new array with the same component type as the given one
            Object[] result = (Object [])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
            fillArray(result);
            return (T[])result;
        }
        protected com.belnevo.server.internal.Internal.TraceableCollection<Float> underlying = null;
    }

    /**
     * Default constructor.
     */
    public GradientBackground()
    {
        // Creates a new internal gradient with the internal defaults.
        this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground());
    }

    /**
     * Creates a gradient background of the specified type.
     */
    public GradientBackground(GradientType type)
    {
        // getUnderlyingValue dereferences its argument, so a null type throws NullPointerException
        // here rather than the IllegalArgumentException that setType raises.
        this(new com.belnevo.pelvorix.server.internal.Adornments.GradientBackground(GradientType.getUnderlyingValue(type)));
    }

    /**
     * Starting color of the gradient.
     * @return Starting color of the gradient.
     */
    public java.awt.Color getColorFrom()
    {
        return Color.toAwtColor(underlying.getColorFrom());
    }

    /**
     * Starting color of the gradient.
     * @param value Starting color of the gradient.
     */
    public void setColorFrom(java.awt.Color value)
    {
        // The AWT color is converted before it is stored, and converted back on read.
        underlying.setColorFrom(Color.fromAwtColor(value));
    }

    /**
     * Ending color of the gradient.
     * @return Ending color of the gradient.
     */
    public java.awt.Color getColorTo()
    {
        return Color.toAwtColor(underlying.getColorTo());
    }

    /**
     * Ending color of the gradient.
     * @param value Ending color of the gradient.
     */
    public void setColorTo(java.awt.Color value)
    {
        underlying.setColorTo(Color.fromAwtColor(value));
    }

    /**
     * Indexed color collection.
     * @return Indexed color collection.
     */
    public ColorCollection getColors()
    {
        // Wraps whatever the internal gradient returns in a new ColorCollection on every call.
        // Edits through it act on that internal object, and a null result yields null.
        return (ColorCollection)ColorCollection.Resolver.getAPIObject(underlying.getColors());
    }

    /**
     * Indexed position collection.
     * @return Indexed position collection.
     */
    public FloatCollection getPosition()
    {
        // Returns a new FloatCollection wrapper per call over the internal position collection.
        // null stays null.
        return (FloatCollection)FloatCollection.Resolver.getAPIObject(underlying.getPositionList());
    }

    /**
     * Factors that define color blend.
     * @return Factors that define color blend.
     */
    public FloatCollection getFactor()
    {
        // Returns a new FloatCollection wrapper per call over the internal factor collection. null
        // stays null.
        return (FloatCollection)FloatCollection.Resolver.getAPIObject(underlying.getFactorList());
    }

    /**
     * Gets or sets angle of the gradient.
     * @return Angle of the gradient.
     */
    public float getAngle()
    {
        return underlying.getAngle();
    }

    /**
     * Gets or sets angle of the gradient.
     * @param value Angle of the gradient.
     */
    public void setAngle(float value)
    {
        underlying.setAngle(value);
    }

    /**
     * Gets or sets a value specifying the type of the gradient fill.
     * @return A value specifying the type of the gradient fill.
     */
    public GradientType getType()
    {
        // An internal value matching no GradientType makes getEnumValue throw
        // IllegalArgumentException.
        return GradientType.getEnumValue(underlying.getType());
    }

    /**
     * Gets or sets a value specifying the type of the gradient fill.
     * @param value A value specifying the type of the gradient fill.
     */
    public void setType(GradientType value)
    {
        // null is rejected before conversion, so the current type is kept.
        if (value == null)
            throw new IllegalArgumentException();
        underlying.setType(GradientType.getUnderlyingValue(value));
    }

    /**
     * Gets or sets a value specifying the effective area.
     * @return A value specifying the effective area.
     */
    public int getEffectArea()
    {
        // The effect area is a raw int passed through without checks here.
        return underlying.getEffectArea();
    }

    /**
     * Gets or sets a value specifying the effective area.
     * @param value A value specifying the effective area.
     */
    public void setEffectArea(int value)
    {
        underlying.setEffectArea(value);
    }

    /**
     * Returns the string that represents this gradient.
     * @return The string that represents this gradient.
     */
    @Override
    public String toString()
    {
        return underlying.ToString();
    }

    /**
     * Draws the background adornment.
     * @param g Graphics context where to draw.
     * @param bounds Rectangle specifying position and size of the background.
     * @param defaultColor Default background color.
     */
    public void draw(java.awt.Graphics2D g, java.awt.Rectangle bounds, java.awt.Color defaultColor)
    {
        // Each AWT argument is converted to its bridge type before the internal draw runs.
        underlying.paint(new com.belnevo.pelvorix.server.internal.CanvasWrapper(new ChartGraphics(g)), Rectangle.fromRectangle(bounds), Color.fromAwtColor(defaultColor));
    }

    /**
     * Stores the internal gradient without copying it. Resolver.getAPIObject uses this
     * constructor.
     */
    public GradientBackground(com.belnevo.pelvorix.server.internal.Adornments.GradientBackground underlying)
    {
        this.underlying = underlying;
    }

    /**
     * Equality is delegated to isEqualTo. A null argument or any other type returns false.
     */
    public boolean equals(Object obj)
    {
        GradientBackground obj1 = obj instanceof GradientBackground ? (GradientBackground)obj : null;
        if (obj1 == null)
            return false;
        else
            return underlying.Equals(obj1.underlying);
    }

    public int hashCode()
    {
        return underlying.hashCode();
    }

    static {
        // Registers the wrapper/internal type pairing when the class is initialized.
        Resolver.init();
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(GradientBackground.class, com.belnevo.pelvorix.server.internal.Adornments.GradientBackground.class);
        }

        /**
         * null maps to null, and types other than GradientBackground throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object api_underlying)
        {
            if (api_underlying == null)
                return null;
            if (api_underlying instanceof GradientBackground)
                return ((GradientBackground)api_underlying).underlying;
            throw new IllegalArgumentException();
        }

        /**
         * Builds a new wrapper per call. null maps to null, and other types throw.
         */
        public static Object getAPIObject(Object net_underlying)
        {
            if (net_underlying == null)
                return null;
            if (net_underlying instanceof com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)
                return new GradientBackground((com.belnevo.pelvorix.server.internal.Adornments.GradientBackground)net_underlying);
            throw new IllegalArgumentException();
        }
    }

    protected com.belnevo.pelvorix.server.internal.Adornments.GradientBackground underlying = null;
}
