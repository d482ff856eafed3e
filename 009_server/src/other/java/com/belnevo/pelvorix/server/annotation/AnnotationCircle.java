package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Annotation object representing a circle.
 * */
public final class AnnotationCircle extends AnnotationObject {

    static {
        // Registers the pairing when the class is initialized, so TypeRegistry knows it before any
        // wrapper is created.
        Resolver.init();
    }

    /**
     * Creates an instance of the class.
     *
     * */
    public AnnotationCircle() {
        // Wraps a freshly created underlying circle.
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle());
    }

    /**
     * Creates an instance of the class wrapping the given underlying object instance. This method is intended for internal use.
     *
     * @param underlyingObject underlying .NET object
     * */
    public AnnotationCircle(com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle underlyingObject) {
        super(underlyingObject);
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle)this.annotation).toNetString());
    }

    @Override
    public boolean equals(Object obj) {
        // null and objects of any other class compare unequal.
        AnnotationCircle other = obj instanceof AnnotationCircle ? (AnnotationCircle)obj : (AnnotationCircle)null;
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality is decided by the underlying objects, not by wrapper identity.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle)this.annotation).netEquals(other.annotation));
    }

    /**
     * A resolver that is used to associate API class with underlying .NET implementation. This method is intended for internal use.
     * */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationCircle.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            // Returns the wrapped object; any other type throws IllegalArgumentException.
            if (obj instanceof AnnotationCircle) {
                return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle)((AnnotationCircle)obj).annotation;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle) {
                // Each call builds a new wrapper, so compare results with equals, not ==.
                return new AnnotationCircle((com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle)obj);
            }
            throw new IllegalArgumentException();
        }
    }
}
