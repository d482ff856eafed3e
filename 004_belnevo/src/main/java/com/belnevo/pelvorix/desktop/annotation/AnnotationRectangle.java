/*
 * Wraps an internal rectangle annotation object behind a public Java type. The constructors pass
 * the internal object to the superclass. toString and equals delegate to it and convert the bridge
 * results to Java values. The nested Resolver maps instances in both directions, a static block
 * registers the type pair when the class loads, and serialization carries only the wrapped object.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationRectangle extends AnnotationObject implements Serializable {
    private static final long serialVersionUID = 34914223;

    public AnnotationRectangle() {
        super(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle());
    }

    /**
     * Resolver.getAPIObject uses this constructor to wrap an internal rectangle that already
     * exists.
     */
    public AnnotationRectangle(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle annotationRectangle) {
        super(annotationRectangle);
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle) this.internalObject).toNetString());
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or any other type yields false; otherwise the internal objects'
        // netEquals decides.
        AnnotationRectangle annotationRectangle = obj instanceof AnnotationRectangle ? (AnnotationRectangle) obj : (AnnotationRectangle) null;
        if (annotationRectangle == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle) this.internalObject).netEquals(annotationRectangle.internalObject));
    }

    public static class Resolver {

        public static void init() {
            TypeRegistry.register(AnnotationRectangle.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle.class);
        }

        /**
         * Unwraps a public rectangle to its internal object; null gives null and any other type
         * throws IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof AnnotationRectangle) {
                return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle) ((AnnotationRectangle) obj).internalObject;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Builds a new public wrapper on each call, so repeated calls for one internal object
         * return distinct instances.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle) {
                return new AnnotationRectangle((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle) obj);
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Only the internal object is written, and readObject reads it back and assigns it directly.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeObject((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle) this.internalObject);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        this.internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle) objectInputStream.readObject();
    }

    static {
        // Registration happens once, at class initialization, with no call needed from users of
        // the class.
        AnnotationRectangle.Resolver.init();
    }
}
