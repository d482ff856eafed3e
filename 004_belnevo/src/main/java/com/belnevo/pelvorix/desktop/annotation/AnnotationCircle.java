/*
 * Wraps an internal circle annotation behind the public AnnotationObject type, and every member
 * forwards to that internal object. toString and equals delegate to it, and Resolver converts
 * between a wrapper and its internal instance for TypeRegistry. Serialization writes and reads
 * only the internal object. Initializing the class registers the type pair.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationCircle extends AnnotationObject implements Serializable {
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -2099940468L;

	static {
		// Registers the public/internal type pair with TypeRegistry once, when this class is
		// initialized.
		AnnotationCircle.Resolver.init();
	}

	public AnnotationCircle() {
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle());
	}

	// region internal
	public AnnotationCircle(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle internalObject) {
		// The AnnotationObject constructor receives the internal circle, which the methods here
		// reach through the inherited internalObject field.
		super(internalObject);
	}
	// endregion internal
	
	@Override
	public String toString() {
	    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle)internalObject).toNetString());	
	}
	
	@Override
	public boolean equals(Object value) {
	    // instanceof is false for null, so null and other types return false. Otherwise the
	    // internal circles' netEquals decides, even when the wrappers are distinct.
	    AnnotationCircle nullableY = value instanceof AnnotationCircle ? (AnnotationCircle)value : (AnnotationCircle) null;
	    if (nullableY == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
	    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle)internalObject).netEquals(nullableY.internalObject));
	}
	
	// region internal
    public static class Resolver
    {
        public static void init() {
            TypeRegistry.register(AnnotationCircle.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle.class);
        }
        
        /**
         * Returns the wrapped internal circle itself, null for null, and throws
         * IllegalArgumentException for any other type.
         */
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof AnnotationCircle) {
                return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle)((AnnotationCircle)value).internalObject;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            // Null maps to null, and anything other than an internal circle throws
            // IllegalArgumentException.
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle) {
                // Each call builds a fresh wrapper around the given internal circle.
                return new AnnotationCircle((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle)value);
            }
            throw new IllegalArgumentException();
        }
    }
	// endregion internal
	
	// region private serialization
	private void writeObject(ObjectOutputStream output) throws IOException {
        // Writes only the internal circle, with no default field data, so readObject must read
        // exactly that one object back.
        com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle target = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle)internalObject;
        output.writeObject(target);
    }
	
	private void readObject(ObjectInputStream input) throws IOException, java.lang.ClassNotFoundException {
        // Replaces the internal object with the one read; any other stored type fails the cast
        // with ClassCastException.
        internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle)input.readObject();
	}
	// endregion private serialization
}
