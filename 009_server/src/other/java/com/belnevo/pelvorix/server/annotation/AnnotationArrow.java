package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.ArrowCapConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Annotation representing an arrow.
 * */
public final class AnnotationArrow extends AnnotationObject {

    static {
        // Registers the pairing when the class is initialized, so TypeRegistry knows it before any
        // wrapper is created.
        Resolver.init();
    }

    /**
     * Creates an instance of the class.
     *
     * */
    public AnnotationArrow() {
        // Wraps a freshly created underlying arrow.
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow());
    }

    /**
     * Arrow style for the starting point
     * */
    public AdjustableArrowCap getStartCap() {
        // Converted through ArrowCapConverter on every call; the start and end caps are read and
        // set independently.
        return ArrowCapConverter.toApi(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow)this.annotation).getStartCap());
    }

    /**
     * Arrow style for the starting point
     * */
    public void setStartCap(AdjustableArrowCap value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow)this.annotation).setStartCap(ArrowCapConverter.toNet(value));
    }

    /**
     * Arrow style for the ending point
     * */
    public AdjustableArrowCap getEndCap() {
        // Same conversion as the start cap, applied to the other end of the arrow.
        return ArrowCapConverter.toApi(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow)this.annotation).getEndCap());
    }

    /**
     * Arrow style for the ending point
     * */
    public void setEndCap(AdjustableArrowCap value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow)this.annotation).setEndCap(ArrowCapConverter.toNet(value));
    }

    /**
     * Creates an instance of the class wrapping the given underlying object instance. This method is intended for internal use.
     *
     * @param underlyingObject underlying .NET object
     * */
    public AnnotationArrow(com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow underlyingObject) {
        super(underlyingObject);
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow)this.annotation).toNetString());
    }

    @Override
    public boolean equals(Object obj) {
        // null and objects of any other class compare unequal.
        AnnotationArrow other = obj instanceof AnnotationArrow ? (AnnotationArrow)obj : (AnnotationArrow)null;
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality is decided by the underlying objects, not by wrapper identity.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow)this.annotation).netEquals(other.annotation));
    }

    /**
     * A resolver that is used to associate API class with underlying .NET implementation. This method is intended for internal use.
     * */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationArrow.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            // Returns the wrapped object; any other type throws IllegalArgumentException.
            if (obj instanceof AnnotationArrow) {
                return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow)((AnnotationArrow)obj).annotation;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) {
                // Each call builds a new wrapper, so compare results with equals, not ==.
                return new AnnotationArrow((com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow)obj);
            }
            throw new IllegalArgumentException();
        }
    }
}
