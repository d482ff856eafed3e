package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
* <summary>
* Specifies the usage of a field in a cube or table
* </summary>
**/
public enum FieldUsage {
    /**
    * <summary>
    * The field is used for calculating the series for the chart
    * </summary>
    **/
    DEFAULT(0),
    /**
    * <summary>
    * The field is used the display a hierarchy of labels for each point on the X axis
    * </summary>
    **/
    LABEL(1),
    /**
    * <summary>
    * The field is used for calculating the data point
    * </summary>
    **/
    VALUE(2),
    /**
    * <summary>
    * The field is used to calculate the X value of the data point
    * </summary>
    **/
    XVALUE(3),
    /**
    * <summary>
    * The field is used to calculate the pick-back series.
    * </summary>
    **/
    FROM_VALUE(5),
    /**
    * <summary>
    * The field is used to label a key series.
    * </summary>
    **/
    KEY_LABEL(4),
    /**
    * <summary>
    * The field is used to display a column heading in in a Grid series
    * </summary>
    **/
    COLUMN_HEADING(6),
    /**
    * <summary>
    * The field is used the display a row heading in a Grid series
    * </summary>
    **/
    ROW_HEADING(7),
    /**
    * <summary>
    * The field is not used to display data in the chart
    * </summary>
    **/
    NOT_USED(8);
    /**
     * Values are not ordinals. FROM_VALUE (5) is declared before KEY_LABEL (4), so conversions
     * always use this field and never ordinal().
     */
    private final int underlyingValue;
    public int getUnderlyingValue() {
        return underlyingValue;
    }
    FieldUsage(int value) {
        this.underlyingValue = value;
    }
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        public static void init() {TypeRegistry.register(FieldUsage.class, com.belnevo.pelvorix.server.internal.FieldUsage.Underlying.class);}
        /**
         * An enum value crosses over as its boxed integer value.
         */
        public static Object getNETObject(Object vNObj) {
            if (vNObj == null)
                return null;
            else
                return toUnderlyingValue(vNObj);
        }
        /**
         * Expects an Integer; another type throws ClassCastException. An unknown value throws
         * IllegalArgumentException from getEnumValue.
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
        public static ObjectResolver getResolver() {
            if (instance == null)
            instance = new Resolver();
            return instance;
        }
        /**
         * Linear search by underlying value. Every value from 0 to 8 appears once, and anything
         * else throws.
         */
        public static FieldUsage getEnumValue(int n) {
            for(FieldUsage entry : FieldUsage.values())
            {
                if (entry.getUnderlyingValue() == n)
                {
                    return entry;
                }
            }
            throw new IllegalArgumentException();
        }
        /**
         * A non-FieldUsage throws ClassCastException and null throws NullPointerException, which
         * also makes FieldMap(name, null) fail.
         */
        public static int toUnderlyingValue(Object o) {
            return ((FieldUsage) o).getUnderlyingValue();
        }
    }
}
