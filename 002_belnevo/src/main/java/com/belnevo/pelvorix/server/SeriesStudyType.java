package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the series study type.
 */
public enum SeriesStudyType
{
    /**
     * The custom study attached to the series.
     */
    CUSTOM(-1),
    /**
     * The series has no study attached.
     */
    NONE(0),
    /**
     * The series has a linear regression study attached.
     */
    LINEAR_REGRESSION(1),
    /**
     * The series has a rate of change study attached.
     */
    RATE_OF_CHANGE(2),
    /**
     * The series has a 7 points moving average study attached.
     */
    MOVING_AVERAGE_7(3),
    /**
     * The series has a 30 points moving average study attached.
     */
    MOVING_AVERAGE_30(4),
    /**
     * The series has a 50 points moving average study attached.
     */
    MOVING_AVERAGE_50(5);

    /**
     * This is the integer exchanged with the internal type. CUSTOM is -1, so the values are not
     * ordinal positions: getEnumValue(-1) gives CUSTOM, whose ordinal is 0.
     */
    public int getUnderlyingValue() { return underlyingValue; }
    private final int underlyingValue;
    
    SeriesStudyType(int underlyingValue)
    {
        this.underlyingValue = underlyingValue;
    }
    
    /**
     * Maps between SeriesStudyType values and their underlying integer values.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        public static void init()
        {
            // Pairs this enum with the internal underlying type so the registry can convert
            // between them.
            TypeRegistry.register(SeriesStudyType.class, com.belnevo.pelvorix.server.internal.SeriesStudyType.Underlying.class);
        }
        
        public Object getNetObject(Object o)
        {
            return getNETObject(o);
        }
        public Object getApiObject(Object o)
        {
            return getAPIObject(o);
        }
        public static Object getNETObject(Object o)
        {
            if (o == null) return null;
            // toUnderlyingValue casts its argument, so a non-SeriesStudyType throws
            // ClassCastException.
            return toUnderlyingValue(o);
        }
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
            // The argument must be an Integer. An unmatched value throws IllegalArgumentException
            // from getEnumValue.
            return getEnumValue((Integer)o);
        }
        
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new Resolver();
            }
            return resolver;
        }
        
        public static SeriesStudyType getEnumValue(int value)
        {
            for (SeriesStudyType e : SeriesStudyType.values())
            {
                // Linear scan over the seven constants. values() returns a new array on each call.
                if (e.getUnderlyingValue() == value) return e;
            }
            // Any value outside -1 to 5 has no constant and is rejected.
            throw new IllegalArgumentException();
        }
        
        public static int toUnderlyingValue(Object enumObj)
        {
            SeriesStudyType e = (SeriesStudyType)enumObj;
            return e.getUnderlyingValue();
        }
    }
    
}
