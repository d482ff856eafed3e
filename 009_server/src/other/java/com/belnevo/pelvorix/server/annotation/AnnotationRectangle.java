/*
 * Rectangle annotation that adds no properties of its own: it wraps an internal rectangle and
 * takes everything else from AnnotationObject. The static block registers the type pair, and
 * Resolver converts between the wrapper and the internal rectangle.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Implements an annotation that is a rectangle. 
 *
 */
public final class AnnotationRectangle extends AnnotationObject{
    
    static {
        // Runs once, at class initialization, before any instance or Resolver call is used.
        AnnotationRectangle.Resolver.init();
    }
    
    /**
     * Initializes a new instance of the AnnotationRectangle class. 
     */
    public AnnotationRectangle() {
        // Creates a fresh internal rectangle, so the new annotation has the internal type's
        // default bounds and style.
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle());
    }
    
    
    /**
     * Wraps an existing internal rectangle without copying; Resolver.getAPIObject goes through
     * here.
     */
    public AnnotationRectangle(com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle annotation) {
        super(annotation);
    }
    
    /**
     * Returns a String that represents the current AnnotationRectangle.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)annotation).toNetString());
    }
    
    /**
     * Determines whether the specified object is equal to the current AnnotationRectangle.
     */
    @Override
    public boolean equals(Object obj) {
        // Null and non-rectangle objects give false, even another annotation type with the same
        // bounds; otherwise isEqualTo decides.
        AnnotationRectangle identity = obj instanceof AnnotationRectangle ? (AnnotationRectangle)obj : (AnnotationRectangle)null;
        if (identity == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)annotation).isEqualTo(identity.annotation));
    }
    
    
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationRectangle.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle.class);
        }
                
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Unwraps to the shared internal rectangle; anything other than an AnnotationRectangle
            // throws IllegalArgumentException.
            if (obj instanceof AnnotationRectangle) return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)((AnnotationRectangle)obj).annotation;
            throw new IllegalArgumentException();
        }
        
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Builds a new wrapper on each call around the given internal rectangle.
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle) return new AnnotationRectangle((com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle)obj);
            throw new IllegalArgumentException();
        }
    }
}
