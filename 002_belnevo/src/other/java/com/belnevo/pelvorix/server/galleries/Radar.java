/*
 * Presents an internal radar gallery object as a public gallery type with six boolean settings.
 * Each getter and setter passes straight through to the object held in nativeRadar. The reset
 * methods do not call matching reset methods: each one turns a setting on or off directly, and
 * resetFlags calls resetDefaults. The wrapper and the wrapped object are linked through
 * mApiObject, which the nested Resolver uses to convert in either direction, and loading the class
 * registers the type pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server.galleries;

public final class Radar implements com.belnevo.pelvorix.server.IExtension, com.belnevo.pelvorix.server.IGallery
{
    public Radar()
    {
        // Creates a fresh internal radar and passes it to the wrapping constructor, so the
        // back-link is set up.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Radar());
    }
    public boolean isCircular ()
    {
        return this.nativeRadar.isCircular();
    }
    
    public void setCircular(boolean value)
    {
        this.nativeRadar.setCircular(value);
    }
    
    public boolean isClockwise ()
    {
        return this.nativeRadar.isClockwise();
    }
    
    public void setClockwise(boolean value)
    {
        this.nativeRadar.setClockwise(value);
    }
    
    public boolean isClosed ()
    {
        return this.nativeRadar.isClosed();
    }
    
    public void setClosed(boolean value)
    {
        this.nativeRadar.setClosed(value);
    }
    
    public boolean isFillArea ()
    {
        return this.nativeRadar.isFillArea();
    }
    
    public void setFillArea(boolean value)
    {
        this.nativeRadar.setFillArea(value);
    }
    
    public boolean isShadows ()
    {
        return this.nativeRadar.isShadows();
    }
    
    public void setShadows(boolean value)
    {
        this.nativeRadar.setShadows(value);
    }
    
    public boolean isShowLines ()
    {
        return this.nativeRadar.isShowLines();
    }
    
    public void setShowLines(boolean value)
    {
        this.nativeRadar.setShowLines(value);
    }
    
    /**
     * Resetting is done by switching the setting directly. Circular, FillArea and Shadows are
     * reset through disable calls; Clockwise, Closed and ShowLines are reset through enable calls.
     */
    public void resetCircular()
    {
        this.nativeRadar.disableCircular();
    }

    public void resetClockwise()
    {
        this.nativeRadar.enableClockwise();
    }

    public void resetClosed()
    {
        this.nativeRadar.enableClosed();
    }

    public void resetFillArea()
    {
        this.nativeRadar.disableFillArea();
    }

    public void resetFlags()
    {
        // Unlike the per-setting resets, resetFlags goes to the wrapped radar's resetDefaults.
        this.nativeRadar.resetDefaults();
    }

    public void resetShadows()
    {
        this.nativeRadar.disableShadows();
    }

    public void resetShowLines()
    {
        this.nativeRadar.enableShowLines();
    }

    @Override
    public String toString()
    {
        return this.nativeRadar.ToString();
    }
    
    /**
     * The wrapped radar that every accessor and reset method here uses; only the constructor
     * assigns it.
     */
    protected com.belnevo.pelvorix.server.internal.Galleries.Radar nativeRadar = null;
    
    static 
    {
        // Registers the type pair when the class loads, before any Radar can be constructed.
        Radar.Resolver.init();
    }
    
    public Radar(com.belnevo.pelvorix.server.internal.Galleries.Radar value)
    {
        this.nativeRadar = value;
        // value must not be null; this assignment dereferences it.
        this.nativeRadar.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj)
    {
        Radar other = obj instanceof Radar ? (Radar)obj : null;
        if(other == null)
        {
            return false;
        } else
        {
            // Equality is delegated to the wrapped radars, so separate wrappers around equal
            // internal objects compare equal.
            return this.nativeRadar.Equals(other.nativeRadar);
        }
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hashCode(this.nativeRadar);
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
    {

        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Radar.class, com.belnevo.pelvorix.server.internal.Galleries.Radar.class);
        }

        public static Object getNETObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else if ( obj instanceof Radar)
            {
                // Unwraps to the internal radar; any argument that is neither null nor a Radar is
                // rejected with IllegalArgumentException.
                return ((Radar) obj).nativeRadar;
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
            } else if (( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Radar) && ((com.belnevo.pelvorix.server.internal.Galleries.Radar) obj).mApiObject != null)
            {
                // Returns the existing wrapper recorded by the constructor, so one internal radar
                // maps to one wrapper.
                return ((com.belnevo.pelvorix.server.internal.Galleries.Radar) obj).mApiObject;
            } else if ( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Radar)
            {
                // The new wrapper's constructor fills mApiObject, so later calls for this object
                // reuse it.
                return new Radar((com.belnevo.pelvorix.server.internal.Galleries.Radar) obj);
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
            // Built on first use and cached; later calls return the same instance.
            if ( cachedResolver == null)
            {
                cachedResolver = new Resolver();
            }

            return cachedResolver;
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver cachedResolver = null;
    }

}
