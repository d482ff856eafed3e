/*
 * Wraps one internal Galleries.Bubble object for the public IGallery API, exposing its maximum
 * bubble size as a Java int. The getter and setter convert through the sfxnet Int32 type on every
 * call. toString, equals and hashCode are passed on to the wrapped object. Initializing the class
 * runs Resolver.init, which registers the wrapper and internal classes with TypeRegistry. Resolver
 * converts between the two forms, and Java serialization writes and reads only the wrapped object.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Bubble implements com.belnevo.pelvorix.desktop.IGallery, java.io.Serializable {
    /**
     * Builds a new internal bubble and hands it to the wrapping constructor.
     */
    public Bubble() {
        this(new com.belnevo.pelvorix.desktop.internal.Galleries.Bubble());
    }

    /**
     * Unboxes the size that the internal object's getMaxBubbleSize returns; the public name
     * differs from the internal one.
     */
    public int getMaximumBubbleSize () {
        return Int32.toPrimitive(nativeBubble.getMaxBubbleSize());
    }

    /**
     * No range check happens here; the int is boxed with Int32.fromInteger and passed on as given,
     * negative values included.
     */
    public void setMaximumBubbleSize (int maxBubbleSize) {
        nativeBubble.setMaxBubbleSize(Int32.fromInteger(maxBubbleSize));
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(nativeBubble.getName());
    }

    //#region Internal

    protected com.belnevo.pelvorix.desktop.internal.Galleries.Bubble nativeBubble = (com.belnevo.pelvorix.desktop.internal.Galleries.Bubble) null;

    public Bubble(com.belnevo.pelvorix.desktop.internal.Galleries.Bubble nativeBubble) {
        this.nativeBubble = nativeBubble;
    }

    @Override
    public boolean equals(Object obj) {
        // Non-Bubble arguments, null among them, give false; otherwise netEquals on the two
        // wrapped objects decides.
        Bubble other = (obj instanceof Bubble) ? (Bubble)obj : (Bubble) null;
        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativeBubble.netEquals(other.nativeBubble));
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null nativeBubble instead of throwing, unlike equals,
        // which still needs a non-null field.
        return java.util.Objects.hashCode(nativeBubble);
    }

    static {
        // Executed once at class initialization, so the class pair is registered before any Bubble
        // instance exists.
        com.belnevo.pelvorix.desktop.galleries.Bubble.Resolver.init();
    }

    // Maps between this API wrapper and the internal gallery object.
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Bubble.class, com.belnevo.pelvorix.desktop.internal.Galleries.Bubble.class);
        }
        /**
         * Unwraps a Bubble and maps null to null; other types throw IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
            {
                return null;
            }
            else if (apiObj instanceof Bubble)
            {
                return ((Bubble)apiObj).nativeBubble;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Wraps the internal object in a new Bubble on every call, so identity is not preserved
         * across calls.
         */
        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
            {
                return null;
            }
            else if (netObj instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Bubble)
            {
                return new Bubble((com.belnevo.pelvorix.desktop.internal.Galleries.Bubble)netObj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
    }

    // Only the wrapped internal gallery is serialized.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writing fails with NotSerializableException unless a non-null internal object is
        // Serializable.
        out.writeObject(nativeBubble);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads back the one object written by writeObject; a mismatched type in the stream throws
        // ClassCastException.
        nativeBubble = (com.belnevo.pelvorix.desktop.internal.Galleries.Bubble) in.readObject();
    }


    private static final long serialVersionUID = -940378202L;
    //#endregion

}
