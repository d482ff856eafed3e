package com.belnevo.sfxnet.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pairs each public API class with the internal class behind it. Each API class registers its
 * pair from its nested Resolver's init(), which runs when the API class loads.
 */
public final class TypeRegistry
{
    private static final Map<Class<?>, Class<?>> apiToNet = new ConcurrentHashMap<Class<?>, Class<?>>();
    private static final Map<Class<?>, Class<?>> netToApi = new ConcurrentHashMap<Class<?>, Class<?>>();

    private TypeRegistry()
    {
    }

    /**
     * Records the pair; a later registration of the same class replaces the earlier one.
     */
    public static void register(Class<?> apiClass, Class<?> netClass)
    {
        apiToNet.put(apiClass, netClass);
        netToApi.put(netClass, apiClass);
    }

    public static void c(Class<?> apiClass, Class<?> netClass)
    {
        register(apiClass, netClass);
    }

    /**
     * The internal class registered for the API class, or null.
     */
    public static Class<?> getNetClass(Class<?> apiClass)
    {
        return apiToNet.get(apiClass);
    }

    /**
     * The API class registered for the internal class, or null.
     */
    public static Class<?> getApiClass(Class<?> netClass)
    {
        return netToApi.get(netClass);
    }

    /**
     * The internal class for an API class; any other class maps to itself.
     */
    public static Class<?> map(Class<?> c)
    {
        Class<?> net = c == null ? null : apiToNet.get(initialized(c));
        return net != null ? net : c;
    }

    /** An API class registers its pair when it initializes (its Resolver.init), so it is initialized first. */
    private static Class<?> initialized(Class<?> c) { try { return Class.forName(c.getName(), true, c.getClassLoader()); } catch (ClassNotFoundException e) { return c; } }

    /**
     * The API class for an internal class; any other class maps to itself.
     */
    public static Class<?> unmap(Class<?> c)
    {
        Class<?> api = c == null ? null : netToApi.get(c);
        return api != null ? api : c;
    }
}
