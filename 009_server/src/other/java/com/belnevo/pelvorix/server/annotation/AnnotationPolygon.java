/*
 * Wraps an internal polygon annotation and adds vertex handling to the inherited annotation
 * properties. Vertices are converted between java.awt.Point and PointF arrays on every get and
 * set, and booleans and counts pass through the sfxnet wrapper types. All state lives in the
 * inherited annotation field. The static block registers the public and internal types with
 * TypeRegistry when the class is initialized, and Resolver maps one type to the other.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Implements an annotation that is a polygon. 
 *
 */
public final class AnnotationPolygon extends AnnotationObject{
    
    static {
        // Runs once, when the class is initialized, so the type pairing exists even if polygons
        // only ever arrive through Resolver.getAPIObject.
        AnnotationPolygon.Resolver.init();
    }
    
    /**
     * Gets value that specifies the number of vertexes. 
     */
    public int getNumVertex() {
        // The count comes from the internal polygon on each call, so it always matches the
        // vertices last stored there.
        return Int32.toInt(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)annotation).getVertexCount());
    }
    
    /**
     * Gets an array of vertexes. 
     */
    public java.awt.Point[] getVertices() {
        // The returned array is allocated on each call, so replacing its elements does not change
        // the polygon; pass the array back to setVertices to store changes.
        PointF[] value = ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)annotation).getVertices();
        java.awt.Point[] res = new java.awt.Point[value.length];
        // The Int32 counter runs from 0 while it is below the length, and mValue gives the raw int
        // index; with three vertices it visits 0, 1 and 2, then lessThan(3, 3) ends the loop.
        for (Int32 tmpCounter = new Int32(0); Int32.lessThan(tmpCounter, new Int32(value.length)).mValue; Int32.increment(tmpCounter)) {
            res[tmpCounter.mValue] = PointF.toPoint(value[tmpCounter.mValue]);
        }
        return res;
    }
    
    /**
     * Sets an array of vertexes. 
     */
    public void setVertices(java.awt.Point[] value) {
        // A null array throws NullPointerException here, before the polygon is touched; an empty
        // array stores an empty vertex list.
        PointF[] tmp = new PointF[value.length];
        for (Int32 tmpCounter = new Int32(0); Int32.lessThan(tmpCounter, new Int32(value.length)).mValue; Int32.increment(tmpCounter)) {
            // Points are converted index by index, so vertex order, and with it the edge order, is
            // preserved.
            tmp[tmpCounter.mValue] = PointF.fromPoint(value[tmpCounter.mValue]);
        }
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)annotation).setVertices(tmp);
    }
    
    /**
     * Gets value that specifies whether the polygon is closed. 
     */
    public boolean isClosed() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)annotation).getClosed());
    }
    
    /**
     * Sets value that specifies whether the polygon is closed. 
     */
    public void setClosed(boolean value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)annotation).setClosed(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    
    /**
     * Recalculates the bounds of annotation. 
     */
    public void recalcBounds() {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)annotation).recalcBounds();
    }
    
    
    /**
     * Initializes a new instance of the AnnotationPolygon class. 
     */
    public AnnotationPolygon() {
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon());
    }
    
    
    /**
     * Initializes a new instance of the AnnotationPolygon class with specified vertexes. 
     */
    public AnnotationPolygon(java.awt.Point[] points) {
        // A call to this(...) must be the first statement, so the point conversion runs in a
        // static helper inside the argument expression.
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon(convertPoints(points)));
    }
    
    /**
     * Same conversion as setVertices; a null array throws NullPointerException before any
     * annotation is created.
     */
    private static PointF[] convertPoints(java.awt.Point[] points) {
        PointF[] pts = new PointF[points.length];
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(points.length)).mValue; Int32.increment(i)) {
            pts[i.mValue] = PointF.fromPoint(points[i.mValue]);
        }
        return pts;
    }
    
    /**
     * Wraps the given internal polygon as it is; Resolver.getAPIObject uses this to expose
     * existing internal objects.
     */
    public AnnotationPolygon(com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon annotation) {
        super(annotation);
    }
    
    /**
     * Returns a String that represents the current AnnotationPolygon.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)annotation).toNetString());
    }
    
    /**
     * Determines whether the specified object is equal to the current AnnotationPolygon.
     */
    @Override
    public boolean equals(Object obj) {
        // Null and objects of any other class give false; otherwise the comparison is delegated to
        // the internal polygon's isEqualTo.
        AnnotationPolygon identity = obj instanceof AnnotationPolygon ? (AnnotationPolygon)obj : (AnnotationPolygon)null;
        if (identity == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)annotation).isEqualTo(identity.annotation));
    }
    
    
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationPolygon.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon.class);
        }
                
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Returns the wrapped internal object itself, so edits made through it show up in this
            // wrapper.
            if (obj instanceof AnnotationPolygon) return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)((AnnotationPolygon)obj).annotation;
            throw new IllegalArgumentException();
        }
        
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Each call creates a new wrapper, so two results for the same internal polygon are
            // distinct Java objects that still compare equal through equals.
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon) return new AnnotationPolygon((com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon)obj);
            throw new IllegalArgumentException();
        }
    }
}
