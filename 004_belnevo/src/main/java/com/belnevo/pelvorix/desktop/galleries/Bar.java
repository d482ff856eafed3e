/*
 * Wraps one internal Galleries.Bar object for the public IGallery API, exposing its overlap flag
 * and forwarding toString, equals and hashCode to it. Each accessor converts between Java
 * primitives and the sfxnet Boolean type on every call, so no state is kept outside the wrapped
 * object. Class initialization calls Resolver.init to register the class pair with TypeRegistry.
 * Resolver maps wrappers to internal objects and back. Serialization stores only the wrapped
 * object.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Bar implements com.belnevo.pelvorix.desktop.IGallery, java.io.Serializable {
    /**
     * Delegates to the wrapping constructor with a newly created internal bar.
     */
    public Bar() {
        this(new com.belnevo.pelvorix.desktop.internal.Galleries.Bar());
    }

    /**
     * Reads the flag from the internal object each time and unboxes it; nothing is cached in the
     * wrapper.
     */
    public boolean isOverlap () {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeBar.getOverlap());
    }

    /**
     * The boxed value is written straight through, so every wrapper around the same internal
     * object sees the change.
     */
    public void setOverlap (boolean overlap) {
        nativeBar.setOverlap(com.belnevo.sfxnet.System.Boolean.fromPrimitive(overlap));
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(nativeBar.getName());
    }

    //#region Internal

    protected com.belnevo.pelvorix.desktop.internal.Galleries.Bar nativeBar = (com.belnevo.pelvorix.desktop.internal.Galleries.Bar) null;

    public Bar(com.belnevo.pelvorix.desktop.internal.Galleries.Bar nativeBar) {
        this.nativeBar = nativeBar;
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a Bar, null included, yields false; two Bars compare through
        // netEquals on their wrapped objects.
        Bar other = (obj instanceof Bar) ? (Bar)obj : (Bar) null;
        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeBar.netEquals(other.nativeBar));
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the wrapped object directly, so it throws NullPointerException while
        // nativeBar is null.
        return nativeBar.hashCode();
    }

    static {
        // Class initialization runs this before the first Bar is constructed.
        com.belnevo.pelvorix.desktop.galleries.Bar.Resolver.init();
    }

    // Maps between this API wrapper and the internal gallery object.
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Bar.class, com.belnevo.pelvorix.desktop.internal.Galleries.Bar.class);
        }
        /**
         * Returns the wrapped object of a Bar and null for null; any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
            {
                return null;
            }
            else if (apiObj instanceof Bar)
            {
                return ((Bar)apiObj).nativeBar;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Each call creates a new Bar around the given internal object, so results are distinct
         * instances even for the same input.
         */
        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
            {
                return null;
            }
            else if (netObj instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Bar)
            {
                return new Bar((com.belnevo.pelvorix.desktop.internal.Galleries.Bar)netObj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
    }

    // Only the wrapped internal gallery is serialized.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // A non-null internal object must be Serializable itself, or ObjectOutputStream throws
        // NotSerializableException.
        out.writeObject(nativeBar);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the single field written above; a different object type in the stream makes the
        // cast throw ClassCastException.
        nativeBar = (com.belnevo.pelvorix.desktop.internal.Galleries.Bar) in.readObject();
    }


    private static final long serialVersionUID = -759860867L;
    //#endregion

}
