package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Annotation object representing an arc.
 * */
public final class AnnotationArc extends AnnotationObject {

    static {
        // Registers the pairing when the class is initialized, so TypeRegistry knows it before any
        // wrapper is created.
        Resolver.init();
    }

    /**
     * Creates an instance of the class.
     *
     * */
    public AnnotationArc() {
        // Wraps a freshly created underlying arc.
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc());
    }

    /**
     * Creates an instance of the class wrapping the given underlying object instance. This method is intended for internal use.
     *
     * @param underlyingObject underlying .NET object
     * */
    public AnnotationArc(com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc underlyingObject) {
        super(underlyingObject);
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc)this.annotation).toNetString());
    }

    @Override
    public boolean equals(Object obj) {
        // null and objects of any other class compare unequal.
        AnnotationArc other = obj instanceof AnnotationArc ? (AnnotationArc)obj : (AnnotationArc)null;
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality is decided by the underlying objects, not by wrapper identity.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc)this.annotation).netEquals(other.annotation));
    }

    /**
     * A resolver that is used to associate API class with underlying .NET implementation. This method is intended for internal use.
     * */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationArc.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            // Returns the wrapped object itself, not a copy made here.
            if (obj instanceof AnnotationArc) {
                return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc)((AnnotationArc)obj).annotation;
            }
            // Any object that is not an AnnotationArc throws, rather than returning null.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc) {
                // Each call builds a new wrapper, so compare results with equals, not ==.
                return new AnnotationArc((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc)obj);
            }
            throw new IllegalArgumentException();
        }
    }
}
