package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The values are sequential, not bit flags.
 */
public enum FileFormat
{
    /**
     * The Chart FX file.
     */
    BINARY(0),

    /**
     * The Chart FX template file.
     */
    BINARY_TEMPLATE(1),

    /**
     * The Chart FX XML file.
     */
    XML(2),

    /**
     * The plain text file. Can be used to export data from the chart.
     */
    TEXT(3),

    /**
     * The image file.
     */
    BITMAP(4),

    /**
     * The Windows metafile.
     */
    METAFILE(5),

    /**
     * The JPEG file.
     */
    JPEG(6),

    /**
     * The PNG file.
     */
    PNG(7),

    /**
     * For internal use only.
     */
    EXTERNAL(8);

    private final int underlying;
    FileFormat(int underlying)
    {
        this.underlying = underlying;
    }

    public static int getUnderlyingValue(FileFormat instance)
    {
        return instance.underlying;
    }

    /**
     * Matches exact numbers only. Numbers outside 0 to 8 throw IllegalArgumentException.
     */
    public static FileFormat getEnumValue(int underlying)
    {
        for (FileFormat elem: values())
            if (getUnderlyingValue(elem) == underlying)
                return elem;
        throw new IllegalArgumentException();
    }

    /**
     * 3 decomposes to {BINARY, BINARY_TEMPLATE, XML}, not TEXT. BINARY(0) matches every input.
     */
    public static EnumSet<FileFormat> getEnumSetValue(int underlying)
    {
        FileFormat[] values = values();
        Arrays.sort(values);
        EnumSet<FileFormat> result = EnumSet.noneOf(FileFormat.class);
        for (FileFormat elem: values) {
            int value = getUnderlyingValue(elem);
            if ((value & underlying) == value) {
                underlying -= value;
                result.add(elem);
            }
        }

        return result;
    }

    /**
     * An empty set and {BINARY} both give 0.
     */
    public static int getUnderlyingValue(EnumSet<FileFormat> set)
    {
        int result = 0;
        for (FileFormat elem: set)
            result |= getUnderlyingValue(elem);
        return result;
    }
}
