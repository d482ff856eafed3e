/*
 * Wraps an internal scatter gallery object in a public gallery type that has no settings of its
 * own. Its string, equality and hash results all come from the wrapped object. The constructor
 * stores the wrapper in the wrapped object's mApiObject field, and the nested Resolver follows
 * that link in one direction and the nativeScatter field in the other. Loading the class registers
 * the pair of types with TypeRegistry before any instance exists.
 */
package com.belnevo.pelvorix.server.galleries;

public final class Scatter implements com.belnevo.pelvorix.server.IExtension, com.belnevo.pelvorix.server.IGallery
{
    public Scatter()
    {
        // The no-argument form creates a fresh internal object and passes it to the wrapping
        // constructor, so both construction paths set the back-link.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Scatter());
    }
    
    @Override
    public String toString()
    {
        return this.nativeScatter.ToString();
    }
    
    /**
     * The wrapped object that toString, equals and hashCode read, and that Resolver.getNETObject
     * returns.
     */
    protected com.belnevo.pelvorix.server.internal.Galleries.Scatter nativeScatter = null;
    
    static 
    {
        // Runs when the class is loaded, so the type pair is registered before any Scatter is
        // built.
        Scatter.Resolver.init();
    }
    
    public Scatter(com.belnevo.pelvorix.server.internal.Galleries.Scatter value)
    {
        this.nativeScatter = value;
        // value must not be null; storing the back-link dereferences it and would throw
        // NullPointerException.
        this.nativeScatter.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj)
    {
        Scatter other = obj instanceof Scatter ? (Scatter)obj : null;
        if(other == null)
        {
            return false;
        } else
        {
            // Equality is delegated, so two wrappers around equal internal objects compare equal.
            return this.nativeScatter.Equals(other.nativeScatter);
        }
    }

    @Override
    public int hashCode()
    {
        // Objects.hashCode gives 0 for a null field and otherwise the wrapped object's hashCode.
        return java.util.Objects.hashCode(this.nativeScatter);
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
    {

        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Scatter.class, com.belnevo.pelvorix.server.internal.Galleries.Scatter.class);
        }

        public static Object getNETObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else if ( obj instanceof Scatter)
            {
                // Unwraps to the internal object; any argument that is neither null nor a Scatter
                // is rejected.
                return ((Scatter) obj).nativeScatter;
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
            } else if (( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Scatter) && ((com.belnevo.pelvorix.server.internal.Galleries.Scatter) obj).mApiObject != null)
            {
                // Reuses the wrapper recorded by the constructor, so converting one internal
                // object twice returns the same wrapper.
                return ((com.belnevo.pelvorix.server.internal.Galleries.Scatter) obj).mApiObject;
            } else if ( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Scatter)
            {
                // The constructor stores the new wrapper in mApiObject, so the next call for this
                // object takes the branch above.
                return new Scatter((com.belnevo.pelvorix.server.internal.Galleries.Scatter) obj);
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
            if ( cachedResolver == null)
            {
                // Created lazily and kept in cachedResolver, so every caller shares one instance.
                cachedResolver = new Resolver();
            }

            return cachedResolver;
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver cachedResolver = null;
    }

}
