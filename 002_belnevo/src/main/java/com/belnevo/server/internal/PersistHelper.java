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
}
