package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BindingFlags.BindingFlagSet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A method found by reflection, callable on a target with the runtime's objects as arguments.
 */
public class MethodInfo extends ObjectBase
{
    private final Method method;

    public MethodInfo(Method method)
    {
        this.method = method;
    }

    public Method getMethod()
    {
        return method;
    }

    public Boolean isStaticMethod()
    {
        return new Boolean(Modifier.isStatic(method.getModifiers()));
    }

    public Boolean isPublicMethod()
    {
        return new Boolean(Modifier.isPublic(method.getModifiers()));
    }

    public Type getReturnType()
    {
        return Type.of(method.getReturnType());
    }

    public Type[] getParameterTypes()
    {
        Class<?>[] classes = method.getParameterTypes();
        Type[] types = new Type[classes.length];
        for (int i = 0; i < classes.length; i++)
        {
            types[i] = Type.of(classes[i]);
        }
        return types;
    }

    @Override
    public String getSimpleName2()
    {
        return new String(method.getName());
    }

    @Override
    public Type getDeclaringType()
    {
        return Type.of(method.getDeclaringClass());
    }

    public Object invoke(Object target, Object[] args)
    {
        return invoke(target, null, null, args, null);
    }

    /** The server core's (008) form with the binding flags as an int. */
    public Object invoke(Object target, int flags, Binder binder, Object[] args, CultureInfo culture) { return invoke(target, new BindingFlagSet(flags), binder, args, culture); }

    /**
     * Calls the method; an exception thrown by the method comes back wrapped in a
     * TargetInvocationException, wrong arguments give an ArgumentException.
     */
    public Object invoke(Object target, BindingFlagSet flags, Binder binder, Object[] args, CultureInfo culture)
    {
        try
        {
            method.setAccessible(true);
            return (Object) method.invoke(target, (java.lang.Object[]) args);
        }
        catch (InvocationTargetException e)
        {
            throw new TargetInvocationException(e.getCause());
        }
        catch (IllegalArgumentException e)
        {
            throw new ArgumentException(e.getMessage());
        }
        catch (IllegalAccessException e)
        {
            throw new ReflectionException(e);
        }
    }
}
