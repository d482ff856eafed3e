package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

/**
 * The writing side of the version-8 persistence: each property is written by name. getStyle and
 * getFlags/getOptions mean what they mean on IPersistReader. PropertyBagPersist writes a version-7
 * ChartPropertyBag through it.
 */
public interface IPersistWriter {

    int getStyle();

    int getFlags();

    default int getOptions() {
        return getFlags();
    }

    void writeBoolean(String propertyName, boolean value);

    void writeInt(String propertyName, int value);

    void writeLong(String propertyName, long value);

    void writeDouble(String propertyName, double value);

    void writeFloat(String propertyName, float value);

    void writeString(String propertyName, String value);

    void writeCulture(String propertyName, CultureInfo culture);

    void writeColor(String propertyName, Color color);

    /** Writes the enum's numeric value; enumType names the enum. */
    void writeEnum(String propertyName, long value, Type enumType);

    /** Writes the object, which writes its own properties. */
    void writeObject(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType);

    /** Writes the collection (collectionType, holding items of itemType). */
    void writeCollection(String propertyName, com.belnevo.sfxnet.System.Object value, Type collectionType, Type itemType);

    /** Writes the array (arrayType). */
    void writeArray(String propertyName, com.belnevo.sfxnet.System.Array value, Type arrayType, Type itemType);

    default void write(String propertyName, boolean value) {
        writeBoolean(propertyName, value);
    }

    default void write(String propertyName, int value) {
        writeInt(propertyName, value);
    }

    default void write(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType) {
        writeObject(propertyName, value, valueType);
    }

    default void writeProperty(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType) {
        writeObject(propertyName, value, valueType);
    }

    default void writeFont(String propertyName, Font font) {
        writeObject(propertyName, font, Type.fromClass(Font.class));
    }

    default void writeImage(String propertyName, Image image) {
        writeObject(propertyName, image, Type.fromClass(Image.class));
    }

    /** Ends the writing; the stream stays open for its owner. */
    void close();

    /** The object the data starts with (references to it are written as the root). */
    void setRoot(com.belnevo.sfxnet.System.Object root, String rootName);

    /** Writes the root object's own properties; rootName names the root the data starts with. */
    default void writeRoot(IPersistable root, String rootName) {
        root.write(this);
    }

    /** Version 8's name for the typed writes (PercentageRangeCondition). */
    default void writeValue(String propertyName, double value) { writeDouble(propertyName, value); }

    default void writeValue(String propertyName, boolean value) { writeBoolean(propertyName, value); }

    /** Version 8's names for starting the data with its root object. */
    default void begin(com.belnevo.sfxnet.System.Object root, String rootName) { setRoot(root, rootName); }

    default void writeHeader(com.belnevo.sfxnet.System.Object root, String rootName) { setRoot(root, rootName); }

    /** The mask of file contents (FileContents bits) being written. */
    default int getContentFlags() { return getFlags(); }

    /** Sets the mask of file contents being written; only a writer that keeps one (PropertyBagPersist) takes it. */
    default void setContentFlags(int flags) { throw new com.belnevo.sfxnet.internal.NotSupportedException("IPersistWriter.setContentFlags"); }
}
