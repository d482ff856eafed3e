/*
 * Wraps one internal Galleries.Pareto object for the public IGallery API, adding no properties of
 * its own. toString, equals and hashCode forward to the wrapped object. Class initialization runs
 * Resolver.init, which registers the wrapper and internal classes with TypeRegistry. Resolver
 * converts between the two forms, passing null through and rejecting other types, and
 * serialization writes and reads only the wrapped object.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Pareto implements com.belnevo.pelvorix.desktop.IGallery, java.io.Serializable {
    /**
     * Creates a new internal Pareto gallery and delegates to the wrapping constructor.
     */
    public Pareto() {
        this(new com.belnevo.pelvorix.desktop.internal.Galleries.Pareto());
    }

    @Override
    public String toString() {
        // Converts the internal object's getName result to a Java String on each call; nothing is
        // cached.
        return com.belnevo.sfxnet.System.String.toJavaString(nativePareto.getName());
    }

    //#region Internal

    protected com.belnevo.pelvorix.desktop.internal.Galleries.Pareto nativePareto = (com.belnevo.pelvorix.desktop.internal.Galleries.Pareto) null;

    /**
     * Keeps the given reference as is; equals and hashCode both throw NullPointerException while
     * it is null.
     */
    public Pareto(com.belnevo.pelvorix.desktop.internal.Galleries.Pareto nativePareto) {
        this.nativePareto = nativePareto;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and non-Pareto arguments give false; two Paretos compare through netEquals on their
        // wrapped objects.
        Pareto other = (obj instanceof Pareto) ? (Pareto)obj : (Pareto) null;
        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativePareto.netEquals(other.nativePareto));
    }

    /**
     * Delegates to the wrapped gallery, matching equals.
     */
    @Override
    public int hashCode() {
        return nativePareto.hashCode();
    }

    static {
        // Executed once at class initialization, before the first Pareto is constructed.
        com.belnevo.pelvorix.desktop.galleries.Pareto.Resolver.init();
    }

    // Maps between this API wrapper and the internal gallery object.
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Pareto.class, com.belnevo.pelvorix.desktop.internal.Galleries.Pareto.class);
        }
        /**
         * Unwraps a Pareto and returns null for null; any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
            {
                return null;
            }
            else if (apiObj instanceof Pareto)
            {
                return ((Pareto)apiObj).nativePareto;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Creates a new Pareto for every call, so compare results with equals rather than ==.
         */
        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
            {
                return null;
            }
            else if (netObj instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Pareto)
            {
                return new Pareto((com.belnevo.pelvorix.desktop.internal.Galleries.Pareto)netObj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
    }

    // Only the wrapped internal gallery is serialized.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writing requires a non-null internal object to be Serializable, or
        // NotSerializableException is thrown.
        out.writeObject(nativePareto);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // A different object type in the stream at this position throws ClassCastException.
        nativePareto = (com.belnevo.pelvorix.desktop.internal.Galleries.Pareto) in.readObject();
    }


    /**
     * Deserializing a stream written under a different value fails with InvalidClassException.
     */
    private static final long serialVersionUID = 819877437L;
    //#endregion

}
