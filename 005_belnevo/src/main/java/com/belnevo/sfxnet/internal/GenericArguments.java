package com.belnevo.sfxnet.internal;

/**
 * The type argument of a generic object at run time (.NET keeps it; Java reads it from the class that fixes it,
 * e.g. {@code NumericParameter extends DataAnalysisViewParameterOperand<Double>}). Java's Boolean, Double, Integer
 * and String stand for the runtime's System types, as ObjectWrapper boxes them.
 */
public final class GenericArguments
{
    private GenericArguments()
    {
    }

    /** The first type argument the object's class (or the nearest superclass that fixes one) gives its generic superclass. */
    public static Class<?> classOf(java.lang.Object instance)
    {
        for (Class<?> c = instance.getClass(); c != null && c != java.lang.Object.class; c = c.getSuperclass())
        {
            java.lang.reflect.Type s = c.getGenericSuperclass();
            if (s instanceof java.lang.reflect.ParameterizedType)
            {
                java.lang.reflect.Type a = ((java.lang.reflect.ParameterizedType) s).getActualTypeArguments()[0];
                if (a instanceof Class) return (Class<?>) a;
                if (a instanceof java.lang.reflect.ParameterizedType) return (Class<?>) ((java.lang.reflect.ParameterizedType) a).getRawType();
            }
        }
        return com.belnevo.sfxnet.System.Object.class;
    }

    /** typeof(T) as the runtime's Type. */
    public static com.belnevo.sfxnet.System.Type typeOf(java.lang.Object instance)
    {
        Class<?> c = classOf(instance);
        if (c == java.lang.Boolean.class) c = com.belnevo.sfxnet.System.Boolean.class;
        else if (c == java.lang.Double.class) c = com.belnevo.sfxnet.System.Double.class;
        else if (c == java.lang.Integer.class) c = com.belnevo.sfxnet.System.Int32.class;
        else if (c == java.lang.String.class) c = com.belnevo.sfxnet.System.String.class;
        return com.belnevo.sfxnet.System.Type.of(c);
    }

    /** default(T): false and 0 for Java's Boolean and numbers, a new value for a runtime value type (DateTime, TimeSpan), else null. */
    public static java.lang.Object defaultValue(java.lang.Object instance)
    {
        Class<?> c = classOf(instance);
        if (c == java.lang.Boolean.class) return java.lang.Boolean.FALSE;
        if (c == java.lang.Double.class) return 0.0;
        if (c == java.lang.Integer.class) return 0;
        if (ValueType.class.isAssignableFrom(c))
        {
            try
            {
                return c.getConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
