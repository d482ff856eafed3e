/*
 * Wraps an internal map attributes object so API code can use it through the PointAttributes base.
 * toString and equals are passed on to the wrapped object. The nested Resolver converts between
 * wrapper and internal object in both directions, and the static initializer registers that pair
 * once the class is initialized.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.PointAttributes;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Maps wrapper over an internal DefaultAttributes, which is held in the netAttributes field
 * inherited from PointAttributes.
 */
public class DefaultAttributes extends PointAttributes
{
    /**
     * Creates a fresh internal object and hands it to the wrapping constructor below.
     */
    public DefaultAttributes()
    {
        this(new com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes());
    }

    public DefaultAttributes(com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes internalObject1)
    {
        super(internalObject1);
    }

    public  String toString()
    {
        // The cast is needed because netAttributes is declared in the base class, and the
        // describe() text is converted to a Java String.
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes)netAttributes).describe());
    }

    public  boolean equals(Object other)
    {
        // Anything that is not a DefaultAttributes, null included, gives false; otherwise the
        // internal isEqualTo decides.
        DefaultAttributes otherObject = other instanceof DefaultAttributes ? (DefaultAttributes)other : (DefaultAttributes)null;

        if (otherObject == null)
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        else
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes)netAttributes).isEqualTo(otherObject.netAttributes));
    }

    
    static  {
        // Runs once, when the class is initialized, so the type pairing is registered from then
        // on.
        Resolver.init();
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(DefaultAttributes.class, com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes.class);
        }

        public static Object getNETObject(Object apiObject)
        {
            // Null passes through as null, and any type other than DefaultAttributes throws
            // IllegalArgumentException.
            if (apiObject == null)
                return (Object)null;

            if (apiObject instanceof DefaultAttributes)
                return (com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes)((DefaultAttributes)apiObject).netAttributes;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Each call builds a new wrapper, so two calls on one internal object give distinct
         * instances; compare them with equals, not ==.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
                return null;

            if (netObject instanceof com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes)
                return new DefaultAttributes((com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes) netObject);
            else
                throw new IllegalArgumentException();
        }
        
    }
    
}
