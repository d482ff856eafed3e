/*
 * Wraps a native MapTreeNode so it can be handed around on the Java side; it does not extend
 * Throwable, so it is a plain value object and cannot be thrown. toString forwards to the node's
 * native text and equals compares through the node's sameAs. The nested Resolver converts between
 * wrapper and node, and the pairing is registered with TypeRegistry on class initialization.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.maps.internal.MapTreeNode;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class MapSourceException  
{
    protected MapTreeNode nativeException = (MapTreeNode)null;
    
    public MapSourceException(final MapTreeNode exception)
    {
        nativeException = exception;
    }

    static
    {
        Resolver.init();
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(nativeException.toNetString());
    }

    @Override
    public boolean equals(final Object other)
    {
        // Null and non-wrappers give false before the native comparison runs.
        MapSourceException _other = other instanceof MapSourceException ? (MapSourceException)other : null;

        if (_other == null)
            return false;

        return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeException.sameAs(_other.nativeException));
    }
    
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(MapSourceException.class, MapTreeNode.class);
        }

        public static Object getNETObject(final Object apiObject)
        {
            if (apiObject == null)
                return null;

            if (apiObject instanceof MapSourceException)
                return ((MapSourceException)apiObject).nativeException;

            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(final Object netObject)
        {
            if (netObject == null)
                return null;

            // Each call builds a fresh wrapper, so two conversions of one node are distinct
            // objects that are still equal under equals when sameAs reports them the same.
            if (netObject instanceof MapTreeNode)
                return new MapSourceException((MapTreeNode)netObject);

            throw new IllegalArgumentException();
        }
    }
}
