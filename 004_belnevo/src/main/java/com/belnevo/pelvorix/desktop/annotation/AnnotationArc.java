/*
 * Wraps an internal arc annotation object behind the public AnnotationObject type, and every
 * member forwards to that internal object. toString and equals delegate to it, and Resolver
 * converts between a wrapper and its internal instance for TypeRegistry. Java serialization writes
 * and reads only the internal object. Initializing the class registers the type pair.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationArc extends AnnotationObject implements Serializable {
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 745242756L;

	static {
		// Registers the public/internal type pair with TypeRegistry once, when this class is
		// initialized.
		AnnotationArc.Resolver.init();
	}

	public AnnotationArc() {
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc());
	}

	// region internal
	public AnnotationArc(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc internalObject) {
		// The AnnotationObject constructor receives the internal object. The methods here reach it
		// through the inherited internalObject field and cast it back to the arc type.
		super(internalObject);
	}
	// endregion internal
	
	@Override
	public String toString() {
	    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc)internalObject).toNetString());	
	}
	
	@Override
	public boolean equals(Object value) {
	    // instanceof is false for null, so null and objects of other types both return false
	    // without touching the internal object. Otherwise the internal netEquals decides.
	    AnnotationArc nullableY = value instanceof AnnotationArc ? (AnnotationArc)value : (AnnotationArc) null;
	    if (nullableY == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
	    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc)internalObject).netEquals(nullableY.internalObject));
	}
	
	// region internal
    public static class Resolver
    {
        public static void init() {
            TypeRegistry.register(AnnotationArc.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc.class);
        }
        
        /**
         * Null passes through as null, and any object that is not an AnnotationArc throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof AnnotationArc) {
                return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc)((AnnotationArc)value).internalObject;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Null maps to null, and any object that is not an internal arc throws
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc) {
                // Each call builds a new wrapper around the same internal object. Two calls
                // therefore give distinct wrappers, which equals compares through netEquals.
                return new AnnotationArc((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc)value);
            }
            throw new IllegalArgumentException();
        }
    }
	// endregion internal
	
	// region private serialization
	private void writeObject(ObjectOutputStream output) throws IOException {
        // Only the internal object is written, with no default field data, so readObject must read
        // back exactly that one object.
        com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc target = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc)internalObject;
        output.writeObject(target);
    }
	
	private void readObject(ObjectInputStream input) throws IOException, java.lang.ClassNotFoundException {
        // The cast throws ClassCastException if the stream holds anything other than an internal
        // arc.
        internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc)input.readObject();
	}
	// endregion private serialization
}
