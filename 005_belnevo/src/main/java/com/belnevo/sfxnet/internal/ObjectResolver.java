package com.belnevo.sfxnet.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Converts between a public API object and the internal object behind it. Every API class has a
 * nested class named Resolver implementing this, with static getNETObject(Object) and
 * getAPIObject(Object); the static helpers here call those by the API class's name.
 */
public interface ObjectResolver
{
    Object getNetObject(Object apiObject);

    Object getApiObject(Object netObject);

    /**
     * The internal object for apiObject when it is an instance of the named API class, else null.
     */
    static Object getNETObject(String apiClassName, Object apiObject)
    {
        Class<?> apiClass = load(apiClassName);
        if (!apiClass.isInstance(apiObject))
        {
            return null;
        }
        return callResolver(apiClass, "getNETObject", apiObject);
    }

    /**
     * The API object for netObject when it is an instance of the named internal class, else null (also when that
     * class is not there: an extension not installed has no objects).
     */
    static Object getAPIObject(String apiClassName, String netClassName, Object netObject)
    {
        if (!isInstance(netClassName, netObject))
        {
            return null;
        }
        return callResolver(load(apiClassName), "getAPIObject", netObject);
    }

    static Object getNetObject(String apiClassName, Object apiObject)
    {
        return getNETObject(apiClassName, apiObject);
    }

    static Object toNetObject(String apiClassName, Object apiObject)
    {
        return getNETObject(apiClassName, apiObject);
    }

    static Object resolveNative(String apiClassName, Object apiObject)
    {
        return getNETObject(apiClassName, apiObject);
    }

    static Object getApiObject(String apiClassName, String netClassName, Object netObject)
    {
        return getAPIObject(apiClassName, netClassName, netObject);
    }

    static Object toApiObject(String apiClassName, String netClassName, Object netObject)
    {
        return getAPIObject(apiClassName, netClassName, netObject);
    }

    static Object resolveApi(String apiClassName, String netClassName, Object netObject)
    {
        return getAPIObject(apiClassName, netClassName, netObject);
    }

    /**
     * Loads and initializes the class, so that its Resolver has registered its pair.
     */
    static boolean isInstance(String className, Object object)
    {
        try { return Class.forName(className).isInstance(object); } catch (ClassNotFoundException e) { return false; }
    }

    static Class<?> load(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new TypeLoadException(className + " type not found!");
        }
    }

    /**
     * Calls the static method of cls's nested Resolver (or, lacking one, of cls itself) on the
     * object. A Resolver's own exception comes through unwrapped.
     */
    static Object callResolver(Class<?> cls, String methodName, Object obj)
    {
        Class<?> owner = cls;
        for (Class<?> nested : cls.getDeclaredClasses())
        {
            if (nested.getSimpleName().equals("Resolver"))
            {
                owner = nested;
                break;
            }
        }
        try
        {
            Method method = owner.getDeclaredMethod(methodName, Object.class);
            method.setAccessible(true);
            return method.invoke(null, obj);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
            {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error)
            {
                throw (Error) cause;
            }
            throw new TargetInvocationException(cause);
        }
        catch (NoSuchMethodException | IllegalAccessException e)
        {
            throw new ReflectionException(e);
        }
    }
}
