package com.belnevo.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

/**
 * Reads and writes version-8 persistable objects through a version-7 ChartPropertyBag (which both
 * reads and writes with the same calls). The bag's flags are the style, its contents the file
 * contents mask. On reading, each holder starts with the caller's value as its default, so a
 * property the data lacks keeps it and reports not found. On writing, the owner has already chosen
 * what to write (PropertyManager), so the holder's default is made to differ from the value and the
 * bag never drops it as a default.
 */
public class PropertyBagPersist implements IPersistReader, IPersistWriter {

    private final ChartPropertyBag bag;

    public PropertyBagPersist(ChartPropertyBag bag) {
        this.bag = bag;
    }

    public void close() { bag.dispose(); }

    /** Version 8's names on a stream reader or writer: the bag it works through, its style (the bag's flags) and its disposal. */
    public ChartPropertyBag getBag() { return bag; }

    public void setStyle(int style) { bag.setFlags(style); }

    public void dispose() { close(); }

    /** The core's binary bag (DataWriter, read back by TextSerializer) holds values by position, not by name. */
    public boolean isPositional() { return bag instanceof com.belnevo.pelvorix.server.internal.DataWriter || bag instanceof com.belnevo.pelvorix.server.internal.TextSerializer; }

    /** The version-7 bag writes and reads no root record (it holds no references), so this records nothing. */
    public void setRoot(com.belnevo.sfxnet.System.Object root, String rootName) { }

    public int getStyle() {
        return bag.getFlags();
    }

    public int getFlags() {
        return bag.getContents();
    }

    public int getOptions() {
        return getFlags();
    }

    public boolean readBoolean(IPersistReader.BooleanProperty property) {
        ChartPropertyBag.BooleanProperty holder = new ChartPropertyBag.BooleanProperty(property.propertyName, property.value, property.value);
        boolean found = bag.setBooleanProperty(holder);
        property.value = holder.value;
        return found;
    }

    public boolean readInt(IPersistReader.IntProperty property) {
        ChartPropertyBag.IntPairProperty holder = new ChartPropertyBag.IntPairProperty(property.propertyName, property.value, property.value);
        boolean found = bag.setIntPairProperty(holder);
        property.value = holder.value;
        return found;
    }

    public boolean readLong(IPersistReader.ReadLongArgs property) {
        ChartPropertyBag.DoubleRangeProperty holder = new ChartPropertyBag.DoubleRangeProperty(property.propertyName, property.value, property.value);
        boolean found = bag.setDoubleRangeProperty(holder);
        property.value = (long) holder.value;
        return found;
    }

    public boolean readDouble(IPersistReader.DoubleProperty property) {
        ChartPropertyBag.DoubleRangeProperty holder = new ChartPropertyBag.DoubleRangeProperty(property.propertyName, property.value, property.value);
        boolean found = bag.setDoubleRangeProperty(holder);
        property.value = holder.value;
        return found;
    }

    public boolean readFloat(IPersistReader.FloatProperty property) {
        ChartPropertyBag.FloatRangeProperty holder = new ChartPropertyBag.FloatRangeProperty(property.propertyName, property.value, property.value);
        boolean found = bag.setFloatRangeProperty(holder);
        property.value = holder.value;
        return found;
    }

    public boolean readShort(IPersistReader.ShortProperty property) {
        ChartPropertyBag.ShortRangeProperty holder = new ChartPropertyBag.ShortRangeProperty(property.propertyName, property.value, property.value);
        boolean found = bag.setShortRangeProperty(holder);
        property.value = holder.value;
        return found;
    }

    public boolean readString(IPersistReader.StringProperty property) {
        ChartPropertyBag.StringProperty holder = new ChartPropertyBag.StringProperty(property.propertyName, property.value);
        boolean found = bag.setStringProperty(holder);
        property.value = holder.value;
        return found;
    }

    /** The culture goes by its name. */
    public boolean readCulture(IPersistReader.CultureValue property) {
        ChartPropertyBag.StringProperty holder = new ChartPropertyBag.StringProperty(property.propertyName, property.culture == null ? null : property.culture.getName().mValue);
        boolean found = bag.setStringProperty(holder);
        if (found) {
            property.culture = holder.value == null ? null : new CultureInfo(holder.value);
        }
        return found;
    }

    public boolean readColor(String propertyName, Color color) {
        ChartPropertyBag.ColorProperty holder = new ChartPropertyBag.ColorProperty(propertyName, color.copy());
        boolean found = bag.setColorProperty(holder);
        if (found) {
            color.assign(holder.color);
        }
        return found;
    }

    /** The font goes as the bag's own font entry. */
    public boolean readFont(IPersistReader.FontEntry property) {
        ChartPropertyBag.FontProperty holder = new ChartPropertyBag.FontProperty(property.propertyName, property.font);
        boolean found = bag.setFontProperty(holder);
        property.font = holder.font;
        return found;
    }

    public long readEnum(IPersistReader.EnumProperty property) {
        ChartPropertyBag.IntPairProperty holder = new ChartPropertyBag.IntPairProperty(property.propertyName, 0, 0);
        property.found = bag.setIntPairProperty(holder);
        return holder.value;
    }

    public com.belnevo.sfxnet.System.Object readObject(IPersistReader.ObjectProperty property) {
        com.belnevo.sfxnet.System.Object result = readSelfSaving(property.propertyName, property.value);
        if (result == null) result = bag.resolveValue(property.propertyName, property.value, typeName(property.valueType), 0x40); // the object's own type, as written
        property.loaded = result != null;
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> T readCollection(IPersistReader.CollectionProperty property) {
        com.belnevo.sfxnet.System.Object result = readSelfSaving(property.propertyName, property.value);
        if (result == null) result = bag.resolveValue(property.propertyName, property.value, typeName(property.collectionType), 0);
        property.found = result != null;
        return (T) result;
    }

    public com.belnevo.sfxnet.System.Array readArray(IPersistReader.ArrayProperty property) {
        com.belnevo.sfxnet.System.Object result = bag.resolveValue(property.propertyName, property.value, typeName(property.arrayType), 0x20); // an array of plain values
        property.found = result != null;
        return fromPlain((com.belnevo.sfxnet.System.Array) result, property.arrayType);
    }

    public void writeBoolean(String propertyName, boolean value) {
        bag.setBooleanProperty(new ChartPropertyBag.BooleanProperty(propertyName, value, !value));
    }

    public void writeInt(String propertyName, int value) {
        bag.setIntPairProperty(new ChartPropertyBag.IntPairProperty(propertyName, value, ~value));
    }

    public void writeLong(String propertyName, long value) {
        bag.setDoubleRangeProperty(new ChartPropertyBag.DoubleRangeProperty(propertyName, value, -1.0 - value));
    }

    public void writeDouble(String propertyName, double value) {
        bag.setDoubleRangeProperty(new ChartPropertyBag.DoubleRangeProperty(propertyName, value, -1.0 - value));
    }

    public void writeFloat(String propertyName, float value) {
        bag.setFloatRangeProperty(new ChartPropertyBag.FloatRangeProperty(propertyName, value, -1.0f - value));
    }

    public void writeString(String propertyName, String value) {
        bag.setStringProperty(new ChartPropertyBag.StringProperty(propertyName, value));
    }

    public void writeCulture(String propertyName, CultureInfo culture) {
        writeString(propertyName, culture == null ? null : culture.getName().mValue);
    }

    public void writeColor(String propertyName, Color color) {
        bag.setColorProperty(new ChartPropertyBag.ColorProperty(propertyName, color));
    }

    public void writeFont(String propertyName, com.belnevo.sfxnet.System.Drawing.Font font) {
        bag.setFontProperty(new ChartPropertyBag.FontProperty(propertyName, font));
    }

    public void writeEnum(String propertyName, long value, Type enumType) {
        writeInt(propertyName, (int) value);
    }

    public void writeObject(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType) {
        if (!writeSelfSaving(propertyName, value)) bag.resolveValue(propertyName, value, typeName(valueType), 0x40); // with the object's own type, which the reader makes
    }

    public void writeCollection(String propertyName, com.belnevo.sfxnet.System.Object value, Type collectionType, Type itemType) {
        if (!writeSelfSaving(propertyName, value)) bag.resolveValue(propertyName, value, typeName(collectionType), 0);
    }

    public void writeArray(String propertyName, com.belnevo.sfxnet.System.Array value, Type arrayType, Type itemType) {
        bag.resolveValue(propertyName, toPlain(value), typeName(arrayType), 0x20); // an array of plain values
    }

    /** Points (a polygon's vertices) go through the bag as the plain values x0, y0, x1, y1, … . */
    private static com.belnevo.sfxnet.System.Array toPlain(com.belnevo.sfxnet.System.Array value) {
        if (!(com.belnevo.sfxnet.System.Array.unwrap(value) instanceof com.belnevo.sfxnet.System.Drawing.Point[] points))
            return value;
        int[] xy = new int[points.length * 2];
        for (int i = 0; i < points.length; i++) { xy[2 * i] = points[i].getX(); xy[2 * i + 1] = points[i].getY(); }
        return com.belnevo.sfxnet.System.Array.wrap(xy);
    }

    private static com.belnevo.sfxnet.System.Array fromPlain(com.belnevo.sfxnet.System.Array value, Type arrayType) {
        if (arrayType == null || arrayType.getJavaClass() != com.belnevo.sfxnet.System.Drawing.Point[].class || !(com.belnevo.sfxnet.System.Array.unwrap(value) instanceof int[] xy))
            return value;
        com.belnevo.sfxnet.System.Drawing.Point[] points = new com.belnevo.sfxnet.System.Drawing.Point[xy.length / 2];
        for (int i = 0; i < points.length; i++) points[i] = new com.belnevo.sfxnet.System.Drawing.Point(xy[2 * i], xy[2 * i + 1]);
        return com.belnevo.sfxnet.System.Array.wrap(points);
    }

    /**
     * The version-7 bag writes only objects it runs itself (ChangeListener); to a positional bag an object that
     * saves itself (IPersistable) goes as its type's name and then its own properties, any other as no name and
     * then through the bag. True when the object saved itself.
     */
    private boolean writeSelfSaving(String propertyName, com.belnevo.sfxnet.System.Object value) {
        if (!isPositional()) return false;
        boolean self = value instanceof IPersistable && !(value instanceof com.belnevo.pelvorix.server.internal.ChangeListener);
        writeString(propertyName, self ? value.getClass().getName() : null);
        if (self) ((IPersistable) value).write(this);
        return self;
    }

    /** What writeSelfSaving wrote: the object given when it is of the type written, else a new one, read; null when the bag holds it. */
    private com.belnevo.sfxnet.System.Object readSelfSaving(String propertyName, com.belnevo.sfxnet.System.Object value) {
        if (!isPositional()) return null;
        ChartPropertyBag.StringProperty type = new ChartPropertyBag.StringProperty(propertyName, null);
        bag.setStringProperty(type);
        if (type.value == null) return null;
        try {
            if (value == null || !value.getClass().getName().equals(type.value)) {
                Class<?> made = Class.forName(type.value);
                try { value = (com.belnevo.sfxnet.System.Object) made.getConstructor().newInstance(); }
                // a data field is made with its ID, which it then reads
                catch (NoSuchMethodException e) { value = (com.belnevo.sfxnet.System.Object) made.getConstructor(String.class).newInstance((Object) null); }
            }
        } catch (ReflectiveOperationException e) {
            throw new com.belnevo.sfxnet.internal.FileFormatException("The data holds an object that can't be made: " + type.value, e);
        }
        ((IPersistable) value).read(this);
        return value;
    }

    private static String typeName(Type type) {
        return type == null ? null : type.getFullName().mValue;
    }

    /** Both faces start the data the same way and read the same contents mask. */
    public void begin(com.belnevo.sfxnet.System.Object root, String rootName) { setRoot(root, rootName); }

    public int getContentFlags() { return getFlags(); }

    /** The mask of file contents written is the bag's contents. */
    public void setContentFlags(int flags) { bag.setContents(flags); }
}
