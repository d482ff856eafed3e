/*
 * Wraps an internal Pareto gallery object in a public gallery type that has no settings of its
 * own. Its string, equality and hash behaviour all come from the wrapped object. The wrapper and
 * the wrapped object point at each other: the constructor stores the wrapper in the wrapped
 * object's mApiObject field, and the nested Resolver uses that link to turn either side into the
 * other. Loading the class registers the pair of types with TypeRegistry before any instance can
 * be built.
 */
package com.belnevo.pelvorix.server.galleries;

public final class Pareto implements com.belnevo.pelvorix.server.IExtension, com.belnevo.pelvorix.server.IGallery
{
    public Pareto()
    {
        // The no-argument form creates a fresh internal object and passes it to the wrapping
        // constructor, so the back-link is set up the same way on both paths.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Pareto());
    }
    
    @Override
    public String toString()
    {
        return this.nativePareto.ToString();
    }
    
    /**
     * The wrapped object that toString, equals and hashCode all read; the constructor sets it, and
     * Resolver.getNETObject hands it out.
     */
    protected com.belnevo.pelvorix.server.internal.Galleries.Pareto nativePareto = null;
    
    static 
    {
        Pareto.Resolver.init();
    }
    
    public Pareto(com.belnevo.pelvorix.server.internal.Galleries.Pareto value)
    {
        this.nativePareto = value;
        // value must not be null, because this assignment dereferences it and would throw
        // NullPointerException.
        this.nativePareto.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj)
    {
        Pareto other = obj instanceof Pareto ? (Pareto)obj : null;
        if(other == null)
        {
            return false;
        } else
        {
            // Equality is decided by the wrapped objects, so two distinct wrappers around equal
            // internal objects compare equal.
            return this.nativePareto.Equals(other.nativePareto);
        }
    }

    @Override
    public int hashCode()
    {
        // Objects.hashCode gives 0 if the field is null and otherwise the wrapped object's own
        // hashCode.
        return java.util.Objects.hashCode(this.nativePareto);
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
    {

        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Pareto.class, com.belnevo.pelvorix.server.internal.Galleries.Pareto.class);
        }

        public static Object getNETObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else if ( obj instanceof Pareto)
            {
                // Unwraps to the internal object; any argument that is neither null nor a Pareto
                // is rejected with IllegalArgumentException.
                return ((Pareto) obj).nativePareto;
            } else
            {
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else if (( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pareto) && ((com.belnevo.pelvorix.server.internal.Galleries.Pareto) obj).mApiObject != null)
            {
                // Reuses the wrapper recorded by the constructor, so converting one internal
                // object twice returns the same wrapper.
                return ((com.belnevo.pelvorix.server.internal.Galleries.Pareto) obj).mApiObject;
            } else if ( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pareto)
            {
                // No wrapper exists yet. The constructor creates one and stores it in mApiObject,
                // so the next call for the same object takes the branch above.
                return new Pareto((com.belnevo.pelvorix.server.internal.Galleries.Pareto) obj);
            } else
            {
                throw new IllegalArgumentException();
            }
        }

        public Object getNetObject(Object obj)
        {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj)
        {
            return Resolver.getAPIObject(obj);
        }

        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
        {
            // Built on first request and kept in cachedResolver; later calls return that same
            // instance.
            if ( cachedResolver == null)
            {
                cachedResolver = new Resolver();
            }

            return cachedResolver;
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver cachedResolver = null;
    }

}
