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
            return toNetResult(method.invoke(target, toJavaArguments(args)));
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

    /**
     * A boxed runtime value (Boolean, Int16, Int32, …) given for a primitive parameter is handed
     * over as its mValue, which Java unboxes and widens as .NET's default binder does.
     */
    private java.lang.Object[] toJavaArguments(Object[] args)
    {
        Class<?>[] types = method.getParameterTypes();
        if (args == null || args.length != types.length)
            return args;
        java.lang.Object[] result = new java.lang.Object[args.length];
        for (int i = 0; i < args.length; i++)
        {
            result[i] = args[i];
            if (types[i].isPrimitive() && args[i] != null)
            {
                try { result[i] = args[i].getClass().getField("mValue").get(args[i]); }
                catch (ReflectiveOperationException e) { }
            }
        }
        return result;
    }

    /** A primitive result comes back boxed as the runtime's value type, as .NET boxes it. */
    private static Object toNetResult(java.lang.Object result)
    {
        if (result instanceof java.lang.Boolean) return Boolean.fromJava((java.lang.Boolean) result);
        if (result instanceof java.lang.Integer) return com.belnevo.sfxnet.System.Int32.fromJava((java.lang.Integer) result);
        if (result instanceof java.lang.Short) return com.belnevo.sfxnet.System.Int16.fromJava((java.lang.Short) result);
        if (result instanceof java.lang.Long) return com.belnevo.sfxnet.System.Int64.fromJava((java.lang.Long) result);
        if (result instanceof java.lang.Double) return com.belnevo.sfxnet.System.Double.fromJava((java.lang.Double) result);
        return (Object) result;
    }

}
