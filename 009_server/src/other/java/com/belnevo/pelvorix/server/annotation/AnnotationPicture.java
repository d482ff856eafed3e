package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Implements an annotation that is a picture. 
 *
 */
public final class AnnotationPicture extends AnnotationObject{
    
    static {
        // Java initializes AnnotationObject first, so its registration runs before this subclass
        // registration.
        AnnotationPicture.Resolver.init();
    }
    
    /**
     * Gets value that specifies how a picture is rendered. 
     */
    public AnnImageMode getMode() {
        // The cast holds because every constructor supplies an internal AnnotationPicture. If
        // annotation were reassigned to another type, the cast would throw ClassCastException.
        return AnnImageMode.getEnumValue(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)annotation).getImageMode().mValue);
    }
    
    /**
     * Sets value that specifies how a picture is rendered. 
     */
    public void setMode(AnnImageMode value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)annotation).setImageMode(new com.belnevo.pelvorix.server.internal.Annotation.AnnImageMode.Underlying(AnnImageMode.getUnderlyingValue(value)));
    }
    
    /**
     * Gets picture that is been rendered. 
     */
    public java.awt.Image getPicture() {
        // The internal image is converted to an AWT image on every call.
        return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)annotation).getImage());
    }
    
    /**
     * Sets picture that is been rendered. 
     */
    public void setPicture(java.awt.Image value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)annotation).setImage(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(value));
    }
    
    /**
     * Updates the annotation bounds to fit the current picture. 
     */
    public void sizeToFit() {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)annotation).updateBounds();
    }
    
    
    /**
     * Initializes a new instance of the AnnotationPicture class. 
     */
    public AnnotationPicture() {
        // Creates a fresh internal picture with no image passed in.
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture());
    }
    
    
    /**
     * Initializes a new instance of the AnnotationPicture class with specified picture. 
     */
    public AnnotationPicture(java.awt.Image pic) {
        // The AWT image is converted before the internal object exists, because the conversion has
        // to sit inside the this(...) argument.
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(pic)));
    }
    
    /**
     * This wraps an existing internal picture without copying it, and Resolver.getAPIObject uses
     * it.
     */
    public AnnotationPicture(com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture annotation) {
        super(annotation);
    }
    
    /**
     * Returns a String that represents the current AnnotationPicture.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)annotation).toNetString());
    }
    
    /**
     * Determines whether the specified object is equal to the current AnnotationPicture.
     */
    @Override
    public boolean equals(Object obj) {
        AnnotationPicture identity = obj instanceof AnnotationPicture ? (AnnotationPicture)obj : (AnnotationPicture)null;
        if (identity == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        
        // Only another AnnotationPicture can compare equal. Null and other annotation kinds return
        // false.
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)annotation).isEqualTo(identity.annotation));
    }
    
    
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationPicture.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture.class);
        }
                
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Returns the wrapped internal instance itself, so changes made through it show
            // through this wrapper.
            if (obj instanceof AnnotationPicture) return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)((AnnotationPicture)obj).annotation;
            throw new IllegalArgumentException();
        }
        
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // A new wrapper is allocated on every call, so == between results is false. Use equals
            // to compare them.
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture) return new AnnotationPicture((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture)obj);
            throw new IllegalArgumentException();
        }
    }
}
