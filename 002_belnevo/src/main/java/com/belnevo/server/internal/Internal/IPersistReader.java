package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

/**
 * The reading side of the version-8 persistence: each property is read by name into an argument
 * object (value, and found/loaded for the forms that report it). Style bit 1 keeps a value the data
 * lacks (clear: the caller resets it), bit 2 is the binary form; getFlags/getOptions are the mask
 * of file contents being read. PropertyBagPersist reads a version-7 ChartPropertyBag through it.
 */
public interface IPersistReader {

    int getStyle();

    int getFlags();

    /** The data's format version. The by-name readers (PropertyBagPersist) hold no version: each property
     *  is read when the data has it, as the newest format reads, so they report the newest. */
    default int getVersion() {
        return Integer.MAX_VALUE;
    }

    default int getOptions() {
        return getFlags();
    }

    /** Reads the flag into property.value; true when the data holds it. */
    boolean readBoolean(BooleanProperty property);

    /** Reads the number into property.value; true when the data holds it. */
    boolean readInt(IntProperty property);

    boolean readLong(ReadLongArgs property);

    boolean readDouble(DoubleProperty property);

    boolean readFloat(FloatProperty property);

    boolean readShort(ShortProperty property);

    boolean readString(StringProperty property);

    boolean readCulture(CultureValue property);

    /** Reads the colour into color (assigned in place); true when the data holds it. */
    boolean readColor(String propertyName, Color color);

    /** Reads the enum's numeric value; property.found tells whether the data holds it. */
    long readEnum(EnumProperty property);

    /** Reads the object (which reads its own properties); property.loaded tells whether it was there. */
    com.belnevo.sfxnet.System.Object readObject(ObjectProperty property);

    default boolean read(BooleanProperty property) {
        return readBoolean(property);
    }

    default boolean read(IntProperty property) {
        return readInt(property);
    }

    default boolean read(ReadLongArgs property) {
        return readLong(property);
    }

    default com.belnevo.sfxnet.System.Object read(ObjectProperty property) {
        return readObject(property);
    }

    default boolean readProperty(BooleanProperty property) {
        return readBoolean(property);
    }

    default boolean readProperty(IntProperty property) {
        return readInt(property);
    }

    default boolean readProperty(DoubleProperty property) {
        return readDouble(property);
    }

    default boolean readInteger(IntProperty property) {
        return readInt(property);
    }

    /**
     * Reads the collection (collectionType, holding items of itemType) into property.value or a new
     * one; property.found tells whether the data holds it. The caller's type receives the result.
     */
    <T> T readCollection(CollectionProperty property);

    /** Reads the array (arrayType); property.found tells whether the data holds it. */
    com.belnevo.sfxnet.System.Array readArray(ArrayProperty property);

    /** readObject for callers that take the result from property.found. */
    default com.belnevo.sfxnet.System.Object readProperty(PropertyRequest property) {
        com.belnevo.sfxnet.System.Object result = readObject(property);
        property.found = property.loaded;
        return result;
    }

    default com.belnevo.sfxnet.System.Object read(ReadItem property) {
        return readProperty(property);
    }

    /** readCollection for callers that take the result from property.loaded. */
    default <T> T readCollection(ReadRequest property) {
        T result = readCollection((CollectionProperty) property);
        property.loaded = property.found;
        return result;
    }

    /** Reads the font into property.font; true when the data holds it. */
    default boolean readFont(FontEntry property) {
        ObjectProperty holder = new ObjectProperty(property.propertyName, property.font, Type.fromClass(Font.class), false);
        com.belnevo.sfxnet.System.Object result = readObject(holder);
        if (holder.loaded) {
            property.font = (Font) result;
        }
        return holder.loaded;
    }

    /** Reads the image into property.value; true when the data holds it. */
    default boolean readImage(ImageArgs property) {
        ObjectProperty holder = new ObjectProperty(property.propertyName, property.value, Type.fromClass(Image.class), false);
        com.belnevo.sfxnet.System.Object result = readObject(holder);
        if (holder.loaded) {
            property.value = (Image) result;
        }
        return holder.loaded;
    }

    /** Ends the reading; the stream stays open for its owner. */
    void close();

    /** The object the data starts with (references to it are written as the root). */
    void setRoot(com.belnevo.sfxnet.System.Object root, String rootName);

    /** The assembly type names are resolved in; the version-7 bag resolves them itself, so this records nothing. */
    default void setAssemblyName(com.belnevo.sfxnet.System.String assemblyName) { }

    /** Reads the root object's own properties; rootName names the root the data starts with. */
    default void readRoot(IPersistable root, String rootName) {
        root.read(this);
    }

    class BooleanProperty {
        public String propertyName;
        public boolean value;

        public BooleanProperty(String propertyName, boolean value) {
            this.propertyName = propertyName;
            this.value = value;
        }
    }

    class BooleanEntry extends BooleanProperty {
        public BooleanEntry(String propertyName, boolean value) { super(propertyName, value); }
    }

    class BooleanArgs extends BooleanProperty {
        public BooleanArgs(String propertyName, boolean value) { super(propertyName, value); }
    }

    class BoolValue extends BooleanProperty {
        public BoolValue(String propertyName, boolean value) { super(propertyName, value); }
    }

    class IntProperty {
        public String propertyName;
        public int value;

        public IntProperty(String propertyName, int value) {
            this.propertyName = propertyName;
            this.value = value;
        }
    }

    class IntValue extends IntProperty {
        public IntValue(String propertyName, int value) { super(propertyName, value); }
    }

    class ReadIntArgs extends IntProperty {
        public ReadIntArgs(String propertyName, int value) { super(propertyName, value); }
    }

    class IntEntry extends IntProperty {
        public IntEntry(String propertyName, int value) { super(propertyName, value); }
    }

    class IntArgs extends IntProperty {
        public IntArgs(String propertyName, int value) { super(propertyName, value); }
    }

    class NamedIntValue extends IntProperty {
        public NamedIntValue(String propertyName, int value) { super(propertyName, value); }
    }

    class IntegerProperty extends IntProperty {
        public IntegerProperty(String propertyName, int value) { super(propertyName, value); }
    }

    class ReadLongArgs {
        public String propertyName;
        public long value;

        public ReadLongArgs(String propertyName, long value) {
            this.propertyName = propertyName;
            this.value = value;
        }
    }

    class StringProperty {
        public String propertyName;
        public String value;

        public StringProperty(String propertyName, String value) {
            this.propertyName = propertyName;
            this.value = value;
        }
    }

    class DoubleProperty {
        public String propertyName;
        public double value;

        public DoubleProperty(String propertyName, double value) {
            this.propertyName = propertyName;
            this.value = value;
        }
    }

    class FloatProperty {
        public String propertyName;
        public float value;

        public FloatProperty(String propertyName, float value) {
            this.propertyName = propertyName;
            this.value = value;
        }
    }

    class FloatArgs extends FloatProperty {
        public FloatArgs(String propertyName, float value) { super(propertyName, value); }
    }

    class ShortProperty {
        public String propertyName;
        public short value;

        public ShortProperty(String propertyName, short value) {
            this.propertyName = propertyName;
            this.value = value;
        }
    }

    class StringArgs extends StringProperty {
        public StringArgs(String propertyName, String value) { super(propertyName, value); }
    }

    class StringValue extends StringProperty {
        public StringValue(String propertyName, String value) { super(propertyName, value); }
    }

    class StringEntry extends StringProperty {
        public StringEntry(String propertyName, String value) { super(propertyName, value); }
    }

    class CultureValue {
        public String propertyName;
        public CultureInfo culture;

        public CultureValue(String propertyName, CultureInfo culture) {
            this.propertyName = propertyName;
            this.culture = culture;
        }
    }

    /** The enum type names the values the data may hold; found is set by readEnum. */
    class EnumProperty {
        public String propertyName;
        public Type enumType;
        public boolean found;

        public EnumProperty(String propertyName, Type enumType, boolean found) {
            this.propertyName = propertyName;
            this.enumType = enumType;
            this.found = found;
        }
    }

    class EnumValue extends EnumProperty {
        public EnumValue(String propertyName, Type enumType, boolean found) { super(propertyName, enumType, found); }
    }

    class EnumArgs extends EnumProperty {
        public EnumArgs(String propertyName, Type enumType, boolean found) { super(propertyName, enumType, found); }
    }

    class EnumEntry extends EnumProperty {
        public EnumEntry(String propertyName, Type enumType, boolean found) { super(propertyName, enumType, found); }
    }

    /** value is the object to read into (null: one of valueType is made); loaded is set by readObject. */
    class ObjectProperty {
        public String propertyName;
        public com.belnevo.sfxnet.System.Object value;
        public Type valueType;
        public boolean loaded;

        public ObjectProperty(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType, boolean loaded) {
            this.propertyName = propertyName;
            this.value = value;
            this.valueType = valueType;
            this.loaded = loaded;
        }
    }

    class ObjectEntry extends ObjectProperty {
        public ObjectEntry(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType, boolean loaded) { super(propertyName, value, valueType, loaded); }
    }

    class ObjectValue extends ObjectProperty {
        public ObjectValue(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType, boolean loaded) { super(propertyName, value, valueType, loaded); }
    }

    class ObjectArgs extends ObjectProperty {
        public ObjectArgs(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType, boolean loaded) { super(propertyName, value, valueType, loaded); }
    }

    /** value is the collection to read into (null: one of collectionType is made); found is set by readCollection. */
    class CollectionProperty {
        public String propertyName;
        public com.belnevo.sfxnet.System.Object value;
        public Type collectionType;
        public Type itemType;
        public boolean found;

        public CollectionProperty(String propertyName, com.belnevo.sfxnet.System.Object value, Type collectionType, Type itemType, boolean found) {
            this.propertyName = propertyName;
            this.value = value;
            this.collectionType = collectionType;
            this.itemType = itemType;
            this.found = found;
        }
    }

    /** value is the array to read into (null: a new one); found is set by readArray. */
    class ArrayProperty {
        public String propertyName;
        public com.belnevo.sfxnet.System.Array value;
        public Type arrayType;
        public Type itemType;
        public boolean found;

        public ArrayProperty(String propertyName, com.belnevo.sfxnet.System.Array value, Type arrayType, Type itemType, boolean found) {
            this.propertyName = propertyName;
            this.value = value;
            this.arrayType = arrayType;
            this.itemType = itemType;
            this.found = found;
        }
    }

    class CollectionArgs extends CollectionProperty {
        public CollectionArgs(String propertyName, com.belnevo.sfxnet.System.Object value, Type collectionType, Type itemType, boolean found) { super(propertyName, value, collectionType, itemType, found); }
    }

    class CollectionRequest extends CollectionProperty {
        public CollectionRequest(String propertyName, com.belnevo.sfxnet.System.Object value, Type collectionType, Type itemType, boolean found) { super(propertyName, value, collectionType, itemType, found); }
    }

    class ArrayArgs extends ArrayProperty {
        public ArrayArgs(String propertyName, com.belnevo.sfxnet.System.Array value, Type arrayType, Type itemType, boolean found) { super(propertyName, value, arrayType, itemType, found); }
    }

    class Entry extends ArrayProperty {
        public Entry(String propertyName, com.belnevo.sfxnet.System.Array value, Type arrayType, Type itemType, boolean found) { super(propertyName, value, arrayType, itemType, found); }
    }

    class PropertyRequest extends ObjectProperty {
        public boolean found;

        public PropertyRequest(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType, boolean found) {
            super(propertyName, value, valueType, found);
            this.found = found;
        }
    }

    class ReadItem extends PropertyRequest {
        public ReadItem(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType, boolean found) { super(propertyName, value, valueType, found); }
    }

    class ReadRequest extends CollectionProperty {
        public boolean loaded;

        public ReadRequest(String propertyName, com.belnevo.sfxnet.System.Object value, Type collectionType, Type itemType, boolean loaded) {
            super(propertyName, value, collectionType, itemType, loaded);
            this.loaded = loaded;
        }
    }

    class FontEntry {
        public String propertyName;
        public Font font;

        public FontEntry(String propertyName, Font font) {
            this.propertyName = propertyName;
            this.font = font;
        }
    }

    class ImageArgs {
        public String propertyName;
        public Image value;

        public ImageArgs(String propertyName, Image value) {
            this.propertyName = propertyName;
            this.value = value;
        }
    }

    class TypedProperty extends EnumProperty {
        public TypedProperty(String propertyName, Type enumType, boolean found) { super(propertyName, enumType, found); }
    }

    /** Version 8's names for starting the data with its root object and naming the assembly types resolve in. */
    default void begin(com.belnevo.sfxnet.System.Object root, String rootName) { setRoot(root, rootName); }

    default void readHeader(com.belnevo.sfxnet.System.Object root, String rootName) { setRoot(root, rootName); }

    default void registerType(com.belnevo.sfxnet.System.String assemblyName) { setAssemblyName(assemblyName); }

    default void setDefaultAssembly(com.belnevo.sfxnet.System.String assemblyName) { setAssemblyName(assemblyName); }

    /** The mask of file contents (FileContents bits) being read. */
    default int getContentFlags() { return getFlags(); }
}
