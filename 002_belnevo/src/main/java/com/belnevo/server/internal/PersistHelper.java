package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

/**
 * Reads and writes the drawing value types through the version-8 persistence: each is one string
 * property holding its numbers separated by commas ("x,y,width,height" for a rectangle, "x,y" for
 * a point). The read methods fill the given value in place and tell whether the data holds it.
 */
public class PersistHelper {

    private PersistHelper() {
    }

    public static boolean readRectangle(IPersistReader reader, String propertyName, Rectangle rectangle) {
        int[] values = readNumbers(reader, propertyName, 4);
        if (values == null) {
            return false;
        }
        rectangle.setX(values[0]);
        rectangle.setY(values[1]);
        rectangle.setWidth(values[2]);
        rectangle.setHeight(values[3]);
        return true;
    }

    public static void writeRectangle(IPersistWriter writer, String propertyName, Rectangle rectangle) {
        writer.writeString(propertyName, rectangle.getX() + "," + rectangle.getY() + "," + rectangle.getWidth() + "," + rectangle.getHeight());
    }

    public static boolean readValue(IPersistReader reader, String propertyName, Rectangle rectangle) { return readRectangle(reader, propertyName, rectangle); }

    public static void writeValue(IPersistWriter writer, String propertyName, Rectangle rectangle) { writeRectangle(writer, propertyName, rectangle); }

    public static boolean readPoint(IPersistReader reader, String propertyName, Point point) {
        int[] values = readNumbers(reader, propertyName, 2);
        if (values == null) {
            return false;
        }
        point.setX(values[0]);
        point.setY(values[1]);
        return true;
    }

    public static void writePoint(IPersistWriter writer, String propertyName, Point point) {
        writer.writeString(propertyName, point.getX() + "," + point.getY());
    }

    private static int[] readNumbers(IPersistReader reader, String propertyName, int count) {
        IPersistReader.StringProperty property = new IPersistReader.StringProperty(propertyName, null);
        if (!reader.readString(property)) {
            return null;
        }
        String[] parts = property.value.split(",");
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    /** One value of a runtime type to read: its name, its type, the current value and, after read, whether the data held it. */
    public static class PersistArgs {
        public IPersistReader reader;
        public String propertyName;
        public com.belnevo.sfxnet.System.Type type;
        public com.belnevo.sfxnet.System.Object value;
        public boolean found;

        public PersistArgs(IPersistReader reader, String propertyName, com.belnevo.sfxnet.System.Type type, com.belnevo.sfxnet.System.Object value, boolean found) {
            this.reader = reader;
            this.propertyName = propertyName;
            this.type = type;
            this.value = value;
            this.found = found;
        }
    }

    /** Reads a value by its type: Boolean, Double and String as such, anything else as an object; args.found tells whether the data held it. */
    public static com.belnevo.sfxnet.System.Object read(PersistArgs args) {
        Class<?> c = args.type.getJavaClass();
        if (c == com.belnevo.sfxnet.System.Boolean.class) {
            IPersistReader.BooleanProperty p = new IPersistReader.BooleanProperty(args.propertyName, false);
            args.found = args.reader.readBoolean(p);
            return args.found ? new com.belnevo.sfxnet.System.Boolean(p.value) : args.value;
        }
        if (c == com.belnevo.sfxnet.System.Double.class) {
            IPersistReader.DoubleProperty p = new IPersistReader.DoubleProperty(args.propertyName, 0);
            args.found = args.reader.readDouble(p);
            return args.found ? new com.belnevo.sfxnet.System.Double(p.value) : args.value;
        }
        if (c == com.belnevo.sfxnet.System.String.class) {
            IPersistReader.StringProperty p = new IPersistReader.StringProperty(args.propertyName, null);
            args.found = args.reader.readString(p);
            return args.found ? com.belnevo.sfxnet.System.String.box(p.value) : args.value;
        }
        IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty(args.propertyName, args.value, args.type, false);
        com.belnevo.sfxnet.System.Object result = args.reader.readObject(p);
        args.found = p.loaded;
        return result;
    }

    /** Writes a value by its type, as read reads it back. */
    public static void write(IPersistWriter writer, String propertyName, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Type type) {
        Class<?> c = type.getJavaClass();
        if (c == com.belnevo.sfxnet.System.Boolean.class && value != null) writer.writeBoolean(propertyName, ((com.belnevo.sfxnet.System.Boolean) value).mValue);
        else if (c == com.belnevo.sfxnet.System.Double.class && value != null) writer.writeDouble(propertyName, ((com.belnevo.sfxnet.System.Double) value).mValue);
        else if (c == com.belnevo.sfxnet.System.String.class) writer.writeString(propertyName, value == null ? null : ((com.belnevo.sfxnet.System.String) value).mValue);
        else writer.writeObject(propertyName, value, type);
    }
}
