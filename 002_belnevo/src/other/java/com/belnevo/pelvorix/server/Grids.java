/*
 * Wraps an internal Grids object and exposes its interlacing settings and its major and minor grid
 * lines as Java types. Each accessor forwards to nativeGrids. Colors are converted by the sfxnet
 * Color resolver and grid lines by GridLine.Resolver. Each wrapper stores itself in the internal
 * object's mApiObject, so the nested Resolver returns that same wrapper when converting back
 * instead of building a second one. Loading the class registers the type pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

public final class Grids {
    public boolean isInterlaced() {
        return nativeGrids.getInterlaced();
    }

    public void setInterlaced(boolean interlaced) {
        nativeGrids.setInterlaced(interlaced);
    }

    public Color getInterlacedColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(nativeGrids.getInterlacedColor());
    }

    public void setInterlacedColor(Color interlacedColor) {
        nativeGrids.setInterlacedColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(interlacedColor));
    }

    public GridLine getMajor() {
        return (GridLine) GridLine.Resolver.getAPIObject(nativeGrids.getMajor());
    }

    public GridLine getMinor() {
        return (GridLine) GridLine.Resolver.getAPIObject(nativeGrids.getMinor());
    }

    public void resetInterlaced() {
        nativeGrids.resetInterlaced();
    }

    public void resetInterlacedColor() {
        nativeGrids.resetInterlacedColor();
    }

    @Override
    public String toString() {
        return nativeGrids.ToString();
    }

    /**
     * Set by the constructor. A null argument fails at the back-reference assignment, so a
     * constructed wrapper always holds an internal object.
     */
    protected com.belnevo.pelvorix.server.internal.Grids nativeGrids = null;

    public Grids(com.belnevo.pelvorix.server.internal.Grids nativeGrids) {
        this.nativeGrids = nativeGrids;
        // Records this wrapper on the internal object so that Resolver.getAPIObject can hand back
        // this instance.
        nativeGrids.mApiObject = this;
    }

    public Grids() {
        this(new com.belnevo.pelvorix.server.internal.Grids());
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-Grids argument becomes null and compares unequal; otherwise the internal
        // objects decide equality.
        Grids other = (Grids) ((obj instanceof Grids) ? obj : null);
        if (other == null) {
            return false;
        }
        return this.nativeGrids.Equals(other.nativeGrids);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(Grids.class, com.belnevo.pelvorix.server.internal.Grids.class);
        }

        public Object getNetObject(Object apiObject) {
            return getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject) {
            return getAPIObject(netObject);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof Grids) {
                return ((Grids) apiObject).nativeGrids;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }
            // Reuses the wrapper recorded by the constructor. Only an internal Grids with no
            // wrapper yet gets a new one, and that new one records itself. Any other type throws.
            if ((netObject instanceof com.belnevo.pelvorix.server.internal.Grids) && (((com.belnevo.pelvorix.server.internal.Grids) netObject).mApiObject != null)) {
                return ((com.belnevo.pelvorix.server.internal.Grids) netObject).mApiObject;
            }
            if (netObject instanceof com.belnevo.pelvorix.server.internal.Grids) {
                return new Grids((com.belnevo.pelvorix.server.internal.Grids) netObject);
            }
            throw new IllegalArgumentException();
        }

        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new Resolver();
            }
            return resolver;
        }
    }

    static {
        // Runs at class load, so the registration exists before the first instance is used.
        Resolver.init();
    }
}
