/*
 * Wraps one internal Galleries.HighLow object for the public IGallery API, exposing a single
 * boolean for its close-4-series setting. The getter and setter convert through the sfxnet Boolean
 * type on each call and store nothing in the wrapper. toString and equals delegate to the wrapped
 * object. Class initialization registers the wrapper and internal classes via Resolver.init, and
 * Resolver maps between the two. Serialization carries only the wrapped object.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class HighLow implements com.belnevo.pelvorix.desktop.IGallery, java.io.Serializable {
    /**
     * Builds a new internal high-low object and delegates to the wrapping constructor.
     */
    public HighLow() {
        this(new com.belnevo.pelvorix.desktop.internal.Galleries.HighLow());
    }

    /**
     * Forwards to getClose4Series and unboxes the result.
     */
    public boolean isHighLowClose4Series () {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeHighLow.getClose4Series());
    }

    /**
     * Boxes the argument and writes it through setClose4Series, so every wrapper around the same
     * internal object sees the new value.
     */
    public void setHighLowClose4Series (boolean value) {
        nativeHighLow.setClose4Series(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(nativeHighLow.getName());
    }

    //#region Internal

    protected com.belnevo.pelvorix.desktop.internal.Galleries.HighLow nativeHighLow = (com.belnevo.pelvorix.desktop.internal.Galleries.HighLow) null;

    public HighLow(com.belnevo.pelvorix.desktop.internal.Galleries.HighLow nativeHighLow) {
        this.nativeHighLow = nativeHighLow;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and non-HighLow arguments give false; other HighLows are compared by netEquals on
        // the wrapped objects.
        HighLow other = (obj instanceof HighLow) ? (HighLow)obj : (HighLow) null;
        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeHighLow.netEquals(other.nativeHighLow));
    }

    /**
     * Constant, so it agrees with equals whatever netEquals compares.
     */
    @Override
    public int hashCode() {
        return HighLow.class.getName().hashCode();
    }

    static {
        // Executed once at class initialization, ahead of the first HighLow construction.
        com.belnevo.pelvorix.desktop.galleries.HighLow.Resolver.init();
    }

    // Maps between this API wrapper and the internal gallery object.
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(HighLow.class, com.belnevo.pelvorix.desktop.internal.Galleries.HighLow.class);
        }
        /**
         * Unwraps a HighLow, maps null to null and throws IllegalArgumentException for anything
         * else.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
            {
                return null;
            }
            else if (apiObj instanceof HighLow)
            {
                return ((HighLow)apiObj).nativeHighLow;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Each call wraps the internal object in a new HighLow; the constant hashCode puts any two
         * such wrappers in the same hash bucket.
         */
        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
            {
                return null;
            }
            else if (netObj instanceof com.belnevo.pelvorix.desktop.internal.Galleries.HighLow)
            {
                return new HighLow((com.belnevo.pelvorix.desktop.internal.Galleries.HighLow)netObj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
    }

    // Only the wrapped internal gallery is serialized.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // A non-null internal object must be Serializable, or ObjectOutputStream throws
        // NotSerializableException.
        out.writeObject(nativeHighLow);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads the single object that writeObject wrote; a different type at this position throws
        // ClassCastException.
        nativeHighLow = (com.belnevo.pelvorix.desktop.internal.Galleries.HighLow) in.readObject();
    }


    private static final long serialVersionUID = -700240150L;
    //#endregion

}
