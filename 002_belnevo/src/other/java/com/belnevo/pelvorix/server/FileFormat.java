package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
* <summary>
* Defines file formats
* </summary>
**/
public enum FileFormat {
    /**
    * <summary>
    * The stream is using a binary file format.
    * </summary>
    **/
    BINARY(0),
    /**
    * <summary>
    * The stream is using a binary file format for the purposes of a chart template.
    * </summary>
    **/
    BINARY_TEMPLATE(1),
    /**
    * <summary>
    * The stream is using an XML format.
    * </summary>
    **/
    XML(2),
    /**
    * <summary>
    * The stream is using a CSV text format.
    * </summary>
    **/
    TEXT(3),
    /**
    * <summary>
    * The stream is using a bitmap format.
    * </summary>
    **/
    BITMAP(4),
    /**
    * <summary>
    * The stream is using a Metafile format.
    * </summary>
    **/
    METAFILE(5),
    /**
    * <summary>
    * The stream is using a JPEG format.
    * </summary>
    **/
    JPEG(6),
    /**
    * <summary>
    * The stream is using a PNG format.
    * </summary>
    **/
    PNG(7),
    /**
    * <summary>
    * The stream will be handled by the calling application.
    * </summary>
    **/
    EXTERNAL(8),
    /**
    * <summary>
    * The stream is using a SVG format.
    * </summary>
    **/
    SVG(9);
    /**
     * Values run from 0 to 9 in declaration order, but conversions still go through this field and
     * not through ordinal().
     */
    private final int underlyingValue;
    public int getUnderlyingValue() {
        return underlyingValue;
    }
    FileFormat(int value) {
        this.underlyingValue = value;
    }
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        public static void init() {TypeRegistry.register(FileFormat.class, com.belnevo.pelvorix.server.internal.FileFormat.Underlying.class);}
        public static Object getNETObject(Object vNObj) {
            if (vNObj == null)
                return null;
            else
                return toUnderlyingValue(vNObj);
        }
        /**
         * Expects an Integer; another type throws ClassCastException. A value outside 0 to 9
         * throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            else
                return getEnumValue((Integer)o);
        }
        @Override
        public Object getNetObject(Object vNObj)
        {
            return getNETObject(vNObj);
        }
        @Override
        public Object getApiObject(Object vVNObj)
        {
            return getAPIObject(vVNObj);
        }
        /**
         * Created on the first call and reused afterwards.
         */
        public static ObjectResolver getResolver() {
            if (instance == null)
            instance = new Resolver();
            return instance;
        }
        /**
         * Linear search by underlying value. Each value appears once, so the match is unique.
         */
        public static FileFormat getEnumValue(int n) {
            for(FileFormat entry : FileFormat.values())
            {
                if (entry.getUnderlyingValue() == n)
                {
                    return entry;
                }
            }
            throw new IllegalArgumentException();
        }
        /**
         * Null throws NullPointerException, and a different enum throws ClassCastException.
         */
        public static int toUnderlyingValue(Object o) {
            return ((FileFormat) o).getUnderlyingValue();
        }
    }
}
