package com.belnevo.sfxnet.internal;

/**
 * Finds, for any object, its counterpart through the pairs in TypeRegistry: the internal object
 * behind an API object, or the API object for an internal one. The object's class and then its
 * superclasses are looked up; an object of no registered class has no counterpart (null).
 */
public final class NetObjectMap
{
    private NetObjectMap()
    {
    }

    public static Object getNETObject(Object apiObject)
    {
        if (apiObject == null)
        {
            return null;
        }
        for (Class<?> c = apiObject.getClass(); c != null; c = c.getSuperclass())
        {
            if (TypeRegistry.getNetClass(c) != null)
            {
                return ObjectResolver.callResolver(c, "getNETObject", apiObject);
            }
        }
        return null;
    }

    public static Object getAPIObject(Object netObject)
    {
        if (netObject == null)
        {
            return null;
        }
        for (Class<?> c = netObject.getClass(); c != null; c = c.getSuperclass())
        {
            Class<?> apiClass = TypeRegistry.getApiClass(c);
            if (apiClass != null)
            {
                return ObjectResolver.callResolver(apiClass, "getAPIObject", netObject);
            }
        }
        return null;
    }
}
