package com.belnevo.pelvorix.desktop.adornments;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * This class represents a gradient background adornment.
 */
public class GradientBackground implements IBackgroundAdornment, java.io.Serializable
{
    /**
     * Kept fixed so serialized instances stay readable after this class changes. The stream holds
     * only the inner background written by writeObject.
     */
    private static final long serialVersionUID = 1703121369L;
    /**
     * A collection of colors which is needed to specify the view of gradient background adornment.
     */
    public static class ColorCollection implements java.io.Serializable, java.lang.Iterable<Color>, java.util.Collection<Color>
    {
        /**
         * A color for representation of color item.
         * @param i The index of the item to get.
         * @return
         * A color for representation of color item.
         */
        public Color get(int i) {
            // Index i goes unchanged to the inner collection, which decides what an out-of-range
            // index does. The result is converted to an AWT color on every read.
            return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(innerColors.getItemColor(Int32.fromInteger(i)));
        }

        /**
         * A color for representation of color item.
         * @param i The index of the item to get.
         * @param value The new value of the item.
         */
        public void set(int i, Color value) {
            innerColors.setItemColor(Int32.fromInteger(i), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
        }

        /**
         * Method copies all elements of the collection into a specified array.
         * @param array Destination array.
         * @param index The index in an array where copying will be started.
         */
        public void copyTo(Color[] array, int index) {
            // The converted copy has the full length of the destination, so index means the same
            // position in both arrays. The inner copyTo writes into this copy.
            com.belnevo.sfxnet.System.Drawing.Color[] array1 = new com.belnevo.sfxnet.System.Drawing.Color[array.length];
            com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
            while (Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(array.length)).mValue)
            {
                array1[i.mValue] = com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(array[i.mValue]);
                Int32.increment(i);
            }
            innerColors.copyTo(com.belnevo.sfxnet.System.Array.wrap(array1), com.belnevo.sfxnet.System.Int32.fromInteger(index));
            for (int j = index; j < index + size(); j++)
                array[j] = com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(array1[j]);
        }

        /**
         * Constructor.
         */
        public ColorCollection() {

            this(new com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.ColorCollection());
        }

        /**
         * Wraps the given object without copying it, so every read and write goes straight to it.
         * A null argument is stored, and later calls then throw NullPointerException.
         */
        public ColorCollection(com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.ColorCollection innerColors) {
            this.innerColors = innerColors;
        }

        protected com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.ColorCollection innerColors = null;
        private static final long serialVersionUID = 608984346L;

        static {
            // Registers the pairing with TypeRegistry when the class loads, before any instance
            // exists or is converted.
            Resolver.init();
        }

        public String toString() {
            return com.belnevo.sfxnet.System.String.toJavaString(innerColors.toNetString());
        }

        public boolean equals(Object o) {
            // null and any other type give false. Two wrappers are equal when their inner
            // collections compare equal, even if the wrappers are different objects.
            ColorCollection item = o instanceof ColorCollection ? (ColorCollection)o: (ColorCollection)null;
            if (item == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
            return com.belnevo.sfxnet.System.Boolean.toBoolean(innerColors.netEquals(item.innerColors));
        }

        public int hashCode() {
            return innerColors.hashCode();
        }

        /**
         * Resolves a mapping between API and NET class.
         */
        public static class Resolver {

            public static void init() {
                TypeRegistry.register(ColorCollection.class, com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.ColorCollection.class);
            }

            /**
             * Get NET object from API object.
             * @param obj API Object.
             * @return
             * NET object return value.
             */
            public static Object getNETObject(Object obj) {
                // null maps to null. Any object that is not a ColorCollection throws
                // IllegalArgumentException.
                if (obj == null)
                    return null;
                if (obj instanceof ColorCollection)
                    return ((ColorCollection)obj).innerColors;
                else throw new IllegalArgumentException();
            }

            /**
             * Get API object from NET object.
             * @param obj NET Object.
             * @return
             * API object return value.
             */
            public static Object getAPIObject(Object obj) {
                if (obj == null)
                    return null;
                // Builds a new wrapper on every call, so two calls for the same inner object give
                // distinct wrappers that are equal by equals but not by ==.
                if (obj instanceof com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.ColorCollection)
                    return new ColorCollection((com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.ColorCollection)obj);
                else throw new IllegalArgumentException();
            }

        }

        /**
         * Read-only adapter from the inner enumerator to java.util.Iterator. It looks one step
         * ahead: hasItems says whether the enumerator currently sits on an element.
         */
        private static class IteratorImpl implements java.util.Iterator<Color>
        {
            public Color next() {
                if (!hasNext())
                    throw new java.util.NoSuchElementException();
                // The current element must be read before advance, because advance moves the
                // enumerator on to the next one.
                Color item = com.belnevo.sfxnet.System.Drawing.Color.toAwtColor((com.belnevo.sfxnet.System.Drawing.Color)source.getCurrent());
                advance();
                return item;
            }

            Enumerator source;
            boolean hasItems = false;

            IteratorImpl(Enumerator source) {
                this.source = source;
                // Moves onto the first element up front so that hasNext is correct before the
                // first next call. For an empty collection hasItems starts false.
                advance();
            }

            public boolean hasNext() {
                return hasItems;
            }

            public void remove() {
                throw new java.lang.UnsupportedOperationException();
            }

            private void advance() {
                hasItems = source.moveNext().mValue;
            }

        }

        /**
         * Each call starts a fresh pass from the first element.
         */
        public java.util.Iterator<Color> iterator() {
            return new IteratorImpl(innerColors.getEnumerator());
        }

        public int size() {
            return Int32.toInt(innerColors.getCount());
        }

        public boolean isEmpty() {
            return size() == 0;
        }

        /**
         * Always reports a change, so addAll returns true for any non-empty argument.
         */
        public boolean add(Color item) {
            innerColors.Add(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(item));
            return true;
        }

        /**
         * Removal is not supported. As a result removeAll throws for any non-empty argument and
         * returns false for an empty one.
         */
        public boolean remove(Object item) {
            throw new java.lang.UnsupportedOperationException();
        }

        /**
         * Linear scan through the iterator. null or a non-Color argument gives false without
         * scanning.
         */
        public boolean contains(Object item) {
            if (item instanceof Color) {
                for (Color nextItem : this) {
                    if (nextItem.equals(item))
                        return true;
                }
            }
            return false;
        }

        public void clear() {
            innerColors.Clear();
        }

        public boolean addAll(java.util.Collection<? extends Color> c) {
            boolean ret = false;
            for (Color item : c) {
                if (add(item))
                    ret = true;
            }
            return ret;
        }

        /**
         * An empty argument gives true. Each lookup is a full scan, so the cost is size() times
         * c.size().
         */
        public boolean containsAll(java.util.Collection<?> c) {
            for (Object item : c) {
                if (!contains(item))
                    return false;
            }
            return true;
        }

        public boolean removeAll(java.util.Collection<?> c) {
            boolean ret = false;
            for (Object item : c) {
                if (remove(item))
                    ret = true;
            }
            return ret;
        }

        public boolean retainAll(java.util.Collection<?> c) {
            boolean ret = false;
            for (Color item : this) {
                if (!c.contains(item) && remove(item))
                    ret = true;
            }
            return ret;
        }

        public Object[] toArray() {
            Color[] ret = new Color[size()];
            fillArray(ret);
            return ret;
        }

        /**
         * Writes elements from slot 0 in iteration order, so the caller must pass an array with at
         * least size() slots. Slots past the last element keep their old content.
         */
        private void fillArray(Object[] arr) {
            int i = 0;
            for (java.util.Iterator<Color> item = iterator(); item.hasNext(); ) 
                arr[i++] = item.next();
        }

        public <T> T[] toArray(T[] arr) {
            Class<?> clazz = Color.class;
            // The array's component type must accept Color. Object[] and Color[] pass, while
            // String[] throws ArrayStoreException before anything is written.
            if (!arr.getClass().getComponentType().isAssignableFrom(clazz))
                throw new ArrayStoreException();
            // A large enough array is filled in place and returned as is.
            if (arr.length >= size()) {
                fillArray(arr);
                return arr;
            }
            // too small: allocate a new array of the same component type
            T[] ret = (T[])java.lang.reflect.Array.newInstance(arr.getClass().getComponentType(), size());
            fillArray(ret);
            return ret;
        }

        /**
         * Only the inner collection goes into the stream, with no default fields, so it must
         * itself be serializable. readObject must read back exactly this one object.
         */
        private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
            stream.writeObject(innerColors);
        }

        private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
            innerColors = (com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.ColorCollection)stream.readObject();
        }

    }

    /**
     * A collection of floats which is needed to specify the view of gradient background adornment.
     */
    public static class FloatCollection implements java.io.Serializable, java.lang.Iterable<Float>, java.util.Collection<Float>
    {
        /**
         * A float value of an item.
         * @param i The index of the item to get.
         * @return
         * The float value of the item.
         */
        public float get(int i) {
            // The inner Single is converted to a primitive float on each read.
            return Single.toFloat(innerFloats.getItemSingle(Int32.fromInteger(i)));
        }

        /**
         * A float value of an item.
         * @param i The index of the item to set.
         * @param value The new value of the item.
         */
        public void set(int i, float value) {
            innerFloats.setItemSingle(Int32.fromInteger(i), Single.fromFloat(value));
        }

        /**
         * Method copies all elements of the collection into a specified array.
         * @param array Destination array.
         * @param index The index in an array where copying will be started.
         */
        public void copyTo(float[] array, int index) {
            // Same scheme as ColorCollection.copyTo: the converted copy matches the destination
            // length, so index keeps its meaning.
            com.belnevo.sfxnet.System.Single[] array1 = new com.belnevo.sfxnet.System.Single[array.length];
            com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
            while (Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(array.length)).mValue)
            {
                array1[i.mValue] = Single.fromFloat(array[i.mValue]);
                Int32.increment(i);
            }
            innerFloats.copyTo(com.belnevo.sfxnet.System.Array.wrap(array1), com.belnevo.sfxnet.System.Int32.fromInteger(index));
            for (int j = index; j < index + size(); j++)
                array[j] = Single.toFloat(array1[j]);
        }

        /**
         * Constructor.
         */
        public FloatCollection() {

            this(new com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.FloatCollection());
        }

        /**
         * Wraps without copying, so reads and writes go to the given inner collection.
         */
        public FloatCollection(com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.FloatCollection innerFloats) {
            this.innerFloats = innerFloats;
        }

        protected com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.FloatCollection innerFloats = null;
        private static final long serialVersionUID = -1745497403L;

        static {
            // Registers the pairing with TypeRegistry when the class loads.
            Resolver.init();
        }

        public String toString() {
            return com.belnevo.sfxnet.System.String.toJavaString(innerFloats.toNetString());
        }

        public boolean equals(Object o) {
            FloatCollection item = o instanceof FloatCollection ? (FloatCollection)o: (FloatCollection)null;
            if (item == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
            return com.belnevo.sfxnet.System.Boolean.toBoolean(innerFloats.netEquals(item.innerFloats));
        }

        public int hashCode() {
            return innerFloats.hashCode();
        }

        /**
         * Resolves a mapping between API and NET class.
         */
        public static class Resolver {

            public static void init() {
                TypeRegistry.register(FloatCollection.class, com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.FloatCollection.class);
            }

            /**
             * Get NET object from API object.
             * @param obj API Object.
             * @return
             * NET object return value.
             */
            public static Object getNETObject(Object obj) {
                if (obj == null)
                    return null;
                if (obj instanceof FloatCollection)
                    return ((FloatCollection)obj).innerFloats;
                else throw new IllegalArgumentException();
            }

            /**
             * Get API object from NET object.
             * @param obj NET Object.
             * @return
             * API object return value.
             */
            public static Object getAPIObject(Object obj) {
                if (obj == null)
                    return null;
                // Builds a new wrapper on each call, as in ColorCollection.
                if (obj instanceof com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.FloatCollection)
                    return new FloatCollection((com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.FloatCollection)obj);
                else throw new IllegalArgumentException();
            }

        }

        private static class IteratorImpl implements java.util.Iterator<Float>
        {
            public Float next() {
                if (!hasNext())
                    throw new java.util.NoSuchElementException();
                // The enumerator must yield Single values. Anything else throws ClassCastException
                // here.
                Single nextItem = (Single)source.getCurrent();
                float item = Single.toFloat(nextItem);
                advance();
                return item;
            }

            Enumerator source;
            boolean hasItems = false;

            IteratorImpl(Enumerator source) {
                this.source = source;
                // Looks one element ahead, as in the color iterator, so hasNext is false at once
                // for an empty collection.
                advance();
            }

            public boolean hasNext() {
                return hasItems;
            }

            public void remove() {
                throw new java.lang.UnsupportedOperationException();
            }

            private void advance() {
                hasItems = source.moveNext().mValue;
            }

        }

        public java.util.Iterator<Float> iterator() {
            return new IteratorImpl(innerFloats.getEnumerator());
        }

        public int size() {
            return Int32.toInt(innerFloats.getCount());
        }

        public boolean isEmpty() {
            return size() == 0;
        }

        public boolean add(Float item) {
            innerFloats.Add(Single.fromFloat(item));
            return true;
        }

        public boolean remove(Object item) {
            throw new java.lang.UnsupportedOperationException();
        }

        public boolean contains(Object item) {
            if (item instanceof Float) {
                for (Float nextItem : this) {
                    // Float.equals compares bit patterns: NaN matches NaN, while 0.0f and -0.0f do
                    // not match each other.
                    if (nextItem.equals(item))
                        return true;
                }
            }
            return false;
        }

        public void clear() {
            innerFloats.Clear();
        }

        public boolean addAll(java.util.Collection<? extends Float> c) {
            boolean ret = false;
            for (Float item : c) {
                if (add(item))
                    ret = true;
            }
            return ret;
        }

        public boolean containsAll(java.util.Collection<?> c) {
            for (Object item : c) {
                if (!contains(item))
                    return false;
            }
            return true;
        }

        public boolean removeAll(java.util.Collection<?> c) {
            boolean ret = false;
            for (Object item : c) {
                if (remove(item))
                    ret = true;
            }
            return ret;
        }

        public boolean retainAll(java.util.Collection<?> c) {
            boolean ret = false;
            for (Float item : this) {
                if (!c.contains(item) && remove(item))
                    ret = true;
            }
            return ret;
        }

        public Object[] toArray() {
            Float[] ret = new Float[size()];
            fillArray(ret);
            return ret;
        }

        private void fillArray(Object[] arr) {
            int i = 0;
            for (java.util.Iterator<Float> item = iterator(); item.hasNext(); ) 
                arr[i++] = item.next();
        }

        public <T> T[] toArray(T[] arr) {
            Class<?> clazz = Float.class;
            // Accepts Float[], Number[] or Object[]. Any other component type throws
            // ArrayStoreException before anything is written.
            if (!arr.getClass().getComponentType().isAssignableFrom(clazz))
                throw new ArrayStoreException();
            if (arr.length >= size()) {
                fillArray(arr);
                return arr;
            }
            // too small: allocate a new array of the same component type
            T[] ret = (T[])java.lang.reflect.Array.newInstance(arr.getClass().getComponentType(), size());
            fillArray(ret);
            return ret;
        }

        /**
         * Only the inner collection is written. readObject must read the same single object back.
         */
        private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
            stream.writeObject(innerFloats);
        }

        private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
            innerFloats = (com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.FloatCollection)stream.readObject();
        }

    }

    /**
     * All state lives in this inner object. Getters and setters convert values on each call and
     * keep no copy here.
     */
    protected com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground innerBackground = null;

    static {
        // Registers the mapping at class load so TypeRegistry can convert between the two classes
        // before any instance is used.
        GradientBackground.Resolver.init();
    }

    /**
     * Initializes a new instance of the <see cref="GradientBackground"/> class.
     */
    public GradientBackground() {
        this(new com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground());

    }

    /**
     * Initializes a new instance of the <see cref="GradientBackground"/> class.
     */
    public GradientBackground(GradientType type) {
        // The enum reaches the inner object as its int value. A null type throws
        // NullPointerException in getUnderlyingValue.
        this(new com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground(new com.belnevo.pelvorix.desktop.internal.Adornments.GradientType.Underlying(GradientType.getUnderlyingValue(type))));

    }

    /**
     * The first color of the background.
     * @return
     * Returns a first color for this background.
     */
    public Color getColorFrom() {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(innerBackground.getColorFrom());
    }
    /**
     * The first color of the background.
     * @param value The first color for this background to set.
     */
    public void setColorFrom(Color value) {
        innerBackground.setColorFrom(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
     * The second color of the background.
     * @return
     * Returns a second color for this background.
     */
    public Color getColorTo() {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(innerBackground.getColorTo());
    }
    /**
     * The second color of the background.
     * @param value The second color for this background to set.
     */
    public void setColorTo(Color value) {
        innerBackground.setColorTo(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
     * A collection of colors of the gradient background adornment.
     * @return
     * Returns the collection of colors of the gradient background adornment.
     */
    public ColorCollection getColors() {
        // Returns a new wrapper around the collection the inner background returns, or null if it
        // returns null. Writes through the wrapper go to that collection.
        return (ColorCollection)ColorCollection.Resolver.getAPIObject(innerBackground.getColors());
    }

    /**
     * A collection of positions of the colors defined in <see cref="IBackgroundAdornment.Colors"/> property.
     * @return
     * Returns the collection of positions of the colors of the gradient background adornment.
     */
    public FloatCollection getPosition() {
        // Same wrapping as getColors: a new wrapper per call, and null for null.
        return (FloatCollection)FloatCollection.Resolver.getAPIObject(innerBackground.getPositions());
    }

    public FloatCollection getFactor() {
        return (FloatCollection)FloatCollection.Resolver.getAPIObject(innerBackground.getFactors());
    }

    /**
     * A gradient angle for angled gradient.
     * @return
     * Returns the angle of the gradient background.
     */
    public float getAngle() {
        return Single.toFloat(innerBackground.getAngle());
    }
    /**
     * A gradient angle for angled gradient.
     * @param value The angle of the gradient background to set.
     */
    public void setAngle(float value) {
        innerBackground.setAngle(Single.fromFloat(value));
    }

    /**
     * The gradient type.
     * @return
     * Returns the current gradient type of the gradient background
     */
    public GradientType getType() {
        // An inner value outside 0 to 5 has no GradientType and throws IllegalArgumentException.
        return GradientType.getEnumValue(innerBackground.getGradientType().mValue);
    }
    /**
     * The gradient type.
     * @param value The gradient type to set for the gradient background.
     */
    public void setType(GradientType value) {
        // A null value throws NullPointerException before the inner object is touched.
        innerBackground.setGradientType(new com.belnevo.pelvorix.desktop.internal.Adornments.GradientType.Underlying(GradientType.getUnderlyingValue(value)));
    }

    public int getEffectArea() {
        return Int32.toInt(innerBackground.getEffectArea());
    }
    public void setEffectArea(int value) {
        innerBackground.setEffectArea(Int32.fromInteger(value));
    }

    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(innerBackground.toNetString());
    }

    /**
     * Draws the <see cref="IBackgroundAdornment"/>.
     * @param g The <see cref="Graphics"/> to describe the gradient background visual
     * @param r The rectangle to describe the size and position of the background adornment
     * @param defaultColor
     * The default background color.
     */
    public void draw(java.awt.Graphics2D g, java.awt.Rectangle r, java.awt.Color defaultColor) {
        // Graphics, rectangle and default color are converted on every call. Nothing is kept
        // between draws.
        innerBackground.draw(GraphicsHandle.fromGraphics(g), Bounds.fromRectangle(r), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(defaultColor));
    }

    /**
     * Initializes a new instance of the <see cref="GradientBackground"/> class.
     */
    public GradientBackground(com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground innerBackground) {
        // Wraps without copying. Resolver.getAPIObject uses this constructor, so two wrappers over
        // one inner object share all state.
        this.innerBackground = innerBackground;
    }

    public boolean equals(Object o) {
        GradientBackground item = o instanceof GradientBackground ? (GradientBackground)o: (GradientBackground)null;
        if (item == null)
        return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        // Equality is delegated to the inner objects, so distinct wrappers over equal backgrounds
        // compare equal.
        return com.belnevo.sfxnet.System.Boolean.toBoolean(innerBackground.netEquals(item.innerBackground));
    }

    public int hashCode() {
        // No hash of the inner object is known to match netEquals, so all instances share one
        // value.
        return 0;
    }

    /**
     * Resolves a mapping between API and NET class.
     */
    public static class Resolver {

        public static void init() {
            TypeRegistry.register(GradientBackground.class, com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground.class);
        }

        /**
         * Get NET object from API object.
         * @param obj API Object.
         * @return
         * NET object return value.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null)
                return null;
            // null maps to null. Only GradientBackground is accepted, and other types throw
            // IllegalArgumentException.
            if (obj instanceof GradientBackground)
                return ((GradientBackground)obj).innerBackground;
            else throw new IllegalArgumentException();
        }

        /**
         * Get API object from NET object.
         * @param obj NET Object.
         * @return
         * API object return value.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null)
                return null;
            // A new wrapper is built per call, so repeated calls never return the same instance.
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground)
                return new GradientBackground((com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground)obj);
            else throw new IllegalArgumentException();
        }

    }

    /**
     * Serializes only the inner background. What is written here and read in readObject must stay
     * matched.
     */
    private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
        stream.writeObject(innerBackground);
    }

    private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
        innerBackground = (com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground)stream.readObject();
    }

}
