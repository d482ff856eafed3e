/*
 * Wraps one internal Galleries.Line object for the public IGallery API without exposing any
 * properties of its own. toString, equals and hashCode are handed on to the wrapped object, with
 * hashCode tolerating a null field. Initializing the class runs Resolver.init to register the
 * wrapper and internal classes with TypeRegistry. Resolver converts between the two forms, and
 * Java serialization writes and reads only the wrapped object.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Line implements com.belnevo.pelvorix.desktop.IGallery, java.io.Serializable {
    /**
     * Creates a fresh internal line and passes it to the wrapping constructor.
     */
    public Line() {
        this(new com.belnevo.pelvorix.desktop.internal.Galleries.Line());
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(nativeLine.n());
    }

    //#region Internal

    protected com.belnevo.pelvorix.desktop.internal.Galleries.Line nativeLine = (com.belnevo.pelvorix.desktop.internal.Galleries.Line) null;

    /**
     * Stores the reference unchanged; equals needs it to be non-null.
     */
    public Line(com.belnevo.pelvorix.desktop.internal.Galleries.Line nativeLine) {
        this.nativeLine = nativeLine;
    }

    @Override
    public boolean equals(Object obj) {
        // A non-Line argument, including null, becomes null and gives false; otherwise netEquals
        // on the two wrapped objects decides.
        Line other = (obj instanceof Line) ? (Line)obj : (Line) null;
        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeLine.netEquals(other.nativeLine));
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null nativeLine rather than throwing.
        return java.util.Objects.hashCode(nativeLine);
    }

    static {
        // Runs when the class is initialized, so registration happens before any Line instance is
        // created.
        com.belnevo.pelvorix.desktop.galleries.Line.Resolver.init();
    }

    // Maps between this API wrapper and the internal gallery object.
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Line.class, com.belnevo.pelvorix.desktop.internal.Galleries.Line.class);
        }
        /**
         * Null maps to null and a Line to its wrapped object; other types throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
            {
                return null;
            }
            else if (apiObj instanceof Line)
            {
                return ((Line)apiObj).nativeLine;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Wraps the internal object in a new Line on every call, so the results are distinct
         * instances.
         */
        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
            {
                return null;
            }
            else if (netObj instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Line)
            {
                return new Line((com.belnevo.pelvorix.desktop.internal.Galleries.Line)netObj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
    }

    // Only the wrapped internal gallery is serialized.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // ObjectOutputStream requires a non-null internal object to be Serializable, or it throws
        // NotSerializableException.
        out.writeObject(nativeLine);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The cast throws ClassCastException when the stream holds another type.
        nativeLine = (com.belnevo.pelvorix.desktop.internal.Galleries.Line) in.readObject();
    }


    private static final long serialVersionUID = 285700894L;
    //#endregion

}
