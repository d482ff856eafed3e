/*
 * Wraps one internal Galleries.Area object behind the public IGallery API, keeping it in
 * nativeArea and forwarding toString, equals and hashCode to it. Initializing the class runs
 * Resolver.init, which hands the wrapper class and the internal class to TypeRegistry.register.
 * Resolver converts in both directions, passing null through and rejecting other types. Java
 * serialization writes and reads only the wrapped object.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Area implements com.belnevo.pelvorix.desktop.IGallery, java.io.Serializable {
    /**
     * Creates a fresh internal gallery and passes it to the wrapping constructor, so nativeArea is
     * assigned in one place only.
     */
    public Area() {
        this(new com.belnevo.pelvorix.desktop.internal.Galleries.Area());
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(nativeArea.getName());
    }

    //#region Internal

    protected com.belnevo.pelvorix.desktop.internal.Galleries.Area nativeArea = (com.belnevo.pelvorix.desktop.internal.Galleries.Area) null;

    /**
     * Stores the reference as given; if it is null, toString, equals and hashCode each throw
     * NullPointerException when called.
     */
    public Area(com.belnevo.pelvorix.desktop.internal.Galleries.Area nativeArea) {
        this.nativeArea = nativeArea;
    }


    @Override
    public boolean equals(Object obj) {
        // A non-Area argument, including null, becomes null here and yields false; otherwise the
        // answer is what netEquals reports for the two wrapped objects.
        Area other = (obj instanceof Area) ? (Area)obj : (Area) null;
        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeArea.netEquals(other.nativeArea));
    }

    @Override
    public int hashCode() {
        return nativeArea.hashCode();
    }

    static {
        // Runs once, when the class is initialized, so the registration has happened before the
        // first Area is constructed.
        com.belnevo.pelvorix.desktop.galleries.Area.Resolver.init();
    }

    // Maps between this API wrapper and the internal gallery object.
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Area.class, com.belnevo.pelvorix.desktop.internal.Galleries.Area.class);
        }
        /**
         * Null maps to null and an Area to its wrapped object; any other argument throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
            {
                return null;
            }
            else if (apiObj instanceof Area)
            {
                return ((Area)apiObj).nativeArea;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Builds a new wrapper on every call, so two calls with the same internal object return
         * distinct instances; compare them with equals, not ==.
         */
        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
            {
                return null;
            }
            else if (netObj instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Area)
            {
                return new Area((com.belnevo.pelvorix.desktop.internal.Galleries.Area)netObj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
    }

    // Only the wrapped internal gallery is serialized.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // ObjectOutputStream requires a non-null internal object to be Serializable itself, or it
        // throws NotSerializableException.
        out.writeObject(nativeArea);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The cast throws ClassCastException if the stream holds an object of another type at this
        // position.
        nativeArea = (com.belnevo.pelvorix.desktop.internal.Galleries.Area) in.readObject();
    }


    /**
     * A stream written under a different value fails to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1112472495L;
    //#endregion

}
