/*
 * Wraps one internal Galleries.Curve object for the public IGallery API, exposing a boolean native
 * flag and a float tension. The accessors convert between Java primitives and the sfxnet Boolean
 * and Single types on each call and keep no copy of the values. toString, equals and hashCode
 * delegate to the wrapped object. Class initialization registers the wrapper and internal classes
 * through Resolver.init, and Resolver converts between them. Only the wrapped object is
 * serialized.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Curve implements com.belnevo.pelvorix.desktop.IGallery, java.io.Serializable {
    /**
     * Creates the internal curve and delegates to the wrapping constructor, which stores it.
     */
    public Curve() {
        this(new com.belnevo.pelvorix.desktop.internal.Galleries.Curve());
    }

    /**
     * Forwards to getNativeFlag on the internal object and unboxes the result.
     */
    public boolean isNative () {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeCurve.getNativeFlag());
    }

    /**
     * Boxes the value and writes it through setNativeFlag; the public and internal names differ.
     */
    public void setNative (boolean value) {
        nativeCurve.setNativeFlag(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
    }

    /**
     * Unboxes the float from the internal Single value; no default or bounds are applied in the
     * wrapper.
     */
    public float getTension () {
        return Single.toPrimitive(nativeCurve.getTension());
    }

    /**
     * Passes the float on after boxing with Single.fromFloat; out-of-range values are not checked
     * here.
     */
    public void setTension (float value) {
        nativeCurve.setTension(Single.fromFloat(value));
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(nativeCurve.getName());
    }

    //#region Internal

    protected com.belnevo.pelvorix.desktop.internal.Galleries.Curve nativeCurve = (com.belnevo.pelvorix.desktop.internal.Galleries.Curve) null;

    public Curve(com.belnevo.pelvorix.desktop.internal.Galleries.Curve nativeCurve) {
        this.nativeCurve = nativeCurve;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-Curve argument yields false; two Curves are compared through netEquals on
        // their wrapped objects.
        Curve other = (obj instanceof Curve) ? (Curve)obj : (Curve) null;
        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeCurve.netEquals(other.nativeCurve));
    }

    @Override
    public int hashCode() {
        // Needs a non-null nativeCurve, because hashCode is called on it directly.
        return nativeCurve.hashCode();
    }

    static {
        // Runs at class initialization, before the first Curve is constructed.
        com.belnevo.pelvorix.desktop.galleries.Curve.Resolver.init();
    }

    // Maps between this API wrapper and the internal gallery object.
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Curve.class, com.belnevo.pelvorix.desktop.internal.Galleries.Curve.class);
        }
        /**
         * Null gives null and a Curve gives its wrapped object; other types throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
            {
                return null;
            }
            else if (apiObj instanceof Curve)
            {
                return ((Curve)apiObj).nativeCurve;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Returns a fresh Curve for each call, so callers should use equals rather than == to
         * match results.
         */
        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
            {
                return null;
            }
            else if (netObj instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Curve)
            {
                return new Curve((com.belnevo.pelvorix.desktop.internal.Galleries.Curve)netObj);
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
        out.writeObject(nativeCurve);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Throws ClassCastException if the stream holds something other than an internal curve at
        // this point.
        nativeCurve = (com.belnevo.pelvorix.desktop.internal.Galleries.Curve) in.readObject();
    }


    private static final long serialVersionUID = -408312337L;
    //#endregion

}
