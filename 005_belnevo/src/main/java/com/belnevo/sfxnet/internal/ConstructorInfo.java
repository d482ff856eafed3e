/*
 * Holds one java.lang.reflect.Constructor for the runtime, reading its name and declaring type
 * from it. Both shorter invoke forms end in the four-argument one, which calls newInstance and
 * turns reflection failures into the runtime's exceptions. That form does not use its flags,
 * binder or culture.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BindingFlags.BindingFlagSet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * A constructor found by reflection, which makes new instances from the runtime's objects.
 */
public class ConstructorInfo extends ObjectBase
{
    private final Constructor<?> constructor;

    public ConstructorInfo(Constructor<?> constructor)
    {
        this.constructor = constructor;
    }

    public Constructor<?> getConstructor()
    {
        return constructor;
    }

    @Override
    public String getSimpleName2()
    {
        return new String(constructor.getName());
    }

    @Override
    public Type getDeclaringType()
    {
        return Type.of(constructor.getDeclaringClass());
    }

    public Object invoke(Object[] args)
    {
        return invoke(null, null, args, null);
    }

    /** The server core's (008) form with the binding flags as an int. */
    public Object invoke(int flags, Binder binder, Object[] args, CultureInfo culture) { return invoke(new BindingFlagSet(flags), binder, args, culture); }

    /**
     * Makes a new instance; an exception thrown by the constructor comes back wrapped in a
     * TargetInvocationException.
     */
    public Object invoke(BindingFlagSet flags, Binder binder, Object[] args, CultureInfo culture)
    {
        try
        {
            // Opens non-public constructors before the call.
            constructor.setAccessible(true);
            // Each element of args is one constructor argument; a null args is taken as no
            // arguments.
            return (Object) constructor.newInstance((java.lang.Object[]) args);
        }
        catch (InvocationTargetException e)
        {
            throw new TargetInvocationException(e.getCause());
        }
        catch (IllegalArgumentException e)
        {
            // A wrong argument count or argument type arrives here, and the reflection message is
            // kept.
            throw new ArgumentException(e.getMessage());
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            // An abstract class, or a constructor that reflection still may not open, ends here.
            throw new ReflectionException(e);
        }
    }

    public static Boolean opEquality(ConstructorInfo left, ConstructorInfo right)
    {
        // True for two nulls, for the same wrapper, or for wrappers of equal constructors; a null
        // against a non-null gives false.
        return new Boolean(left == right || (left != null && right != null && left.constructor.equals(right.constructor)));
    }
}
