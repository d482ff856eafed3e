/*
 * Builds an object by reflection. It walks the runtime class's public constructors, keeps the
 * first whose parameter count and types accept the values, and calls it. Failures surface as the
 * constructor's own runtime exception, a TargetInvocationException or a ReflectionException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * .NET's Activator, as the 002 server uses it: createInstance(type, args) makes an instance of the
 * type with the public constructor that takes the arguments (none for null).
 */
public final class Activator
{
    private Activator()
    {
    }

    public static com.belnevo.sfxnet.System.Object createInstance(Type type, com.belnevo.sfxnet.System.Object[] args)
    {
        if (type == null)
        {
            throw new ArgumentNullException("type");
        }
        java.lang.Object[] values = args == null ? new java.lang.Object[0] : args;
        // Constructors are tried in the order getConstructors returns, which Java does not fix, so
        // when two constructors both fit, which one is chosen can vary.
        for (Constructor<?> c : type.getRuntimeClass().getConstructors())
        {
            Class<?>[] p = c.getParameterTypes();
            if (p.length != values.length)
            {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < p.length && fits; i++)
            {
                // A null value fits any reference parameter. A value never fits a primitive
                // parameter, because isInstance on a primitive class is false.
                fits = values[i] == null ? !p[i].isPrimitive() : p[i].isInstance(values[i]);
            }
            if (!fits)
            {
                continue;
            }
            try
            {
                return (com.belnevo.sfxnet.System.Object) c.newInstance(values);
            }
            catch (InvocationTargetException ex)
            {
                // A checked exception or Error thrown by the constructor is wrapped; a runtime
                // exception is rethrown as it is.
                throw ex.getCause() instanceof RuntimeException ? (RuntimeException) ex.getCause() : new TargetInvocationException(ex.getCause());
            }
            catch (InstantiationException | IllegalAccessException ex)
            {
                throw new ReflectionException(ex);
            }
        }
        // Reached when no constructor has both the right count and fitting types, including when
        // the class has no public constructor.
        throw new ReflectionException(type.getRuntimeClass().getName() + " has no such constructor");
    }
}
