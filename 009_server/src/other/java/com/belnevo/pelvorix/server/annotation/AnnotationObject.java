package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AnchorStyles;
import com.belnevo.HatchStyle;
import com.belnevo.StringAlignment;
import com.belnevo.pelvorix.server.Line;
import com.belnevo.pelvorix.server.Link;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.InternalAnchorStyles;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EnumSet;

/**
 * This class implements an abstraction of an annotation. 
 *
 */
public abstract class AnnotationObject{
    
    /**
     * Gets line that specifies border line. 
     */
    public Line getBorder() {
        // The internal border is turned into its API Line through Line.Resolver, so the wrapper is
        // built on each call.
        return (Line) Line.Resolver.getAPIObject(annotation.getBorder());
    }
    
    /**
     * Sets line that specifies border line. 
     */
    public void setBorder(Line value) {
        // Only the internal Line behind the given API object is stored on the annotation.
        annotation.setBorder((com.belnevo.pelvorix.server.internal.Line) Line.Resolver.getNETObject(value));
    }
    
    /**
     * Gets color that specifies color to fill annotation. 
     */
    public java.awt.Color getColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(annotation.getColor());
    }
    
    /**
     * Sets color that specifies color to fill annotation. 
     */
    public void setColor(java.awt.Color value) {
        annotation.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }
    
    /**
     * Gets value that specifies left bound of the annotation.
     */
    public int getLeft() {
        // The bounds are kept as internal Int32 values. Each getter and setter converts at this
        // boundary, so callers only see plain ints.
        return Int32.toInt(annotation.getLeft());
    }
    
    /**
     * Sets value that specifies left bound of the annotation.
     */
    public void setLeft(int value) {
        annotation.setLeft(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(value)));
    }
    
    /**
     * Gets value that specifies top bound of the annotation.
     */
    public int getTop() {
        return Int32.toInt(annotation.getTop());
    }
    
    /**
     * Sets value that specifies top bound of the annotation.
     */
    public void setTop(int value) {
        annotation.setTop(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(value)));
    }
    
    /**
     * Gets value that specifies width of the annotation.
     */
    public int getWidth() {
        return Int32.toInt(annotation.getWidth());
    }
    
    /**
     * Sets value that specifies width of the annotation.
     */
    public void setWidth(int value) {
        annotation.setWidth(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(value)));
    }
    
    /**
     * Gets value that specifies height of the annotation.
     */
    public int getHeight() {
        return Int32.toInt(annotation.getHeight());
    }
    
    /**
     * Sets value that specifies height of the annotation.
     */
    public void setHeight(int value) {
        annotation.setHeight(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(value)));
    }
    
    /**
     * Gets value that can store any information.
     */
    public Object getTag() {
        return com.belnevo.sfxnet.System.Object.getAPIObject(annotation.getTag());
    }
    
    /**
     * Sets value that can store any information.
     */
    public void setTag(Object value) {
        annotation.setTag(com.belnevo.sfxnet.System.Object.fromJavaObject(value));
    }
    
    /**
     * Gets whether the annotation can be moved.
     */
    public boolean isAllowMove() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(annotation.getAllowMove());
    }
    
    /**
     * Sets whether the annotation can be moved.
     */
    public void setAllowMove(boolean value) {
        annotation.setAllowMove(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    
    /**
     * Gets whether the annotation can be modified.
     */
    public boolean isAllowModify() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(annotation.getAllowModify());
    }
    
    /**
     * Sets whether the annotation can be modified.
     */
    public void setAllowModify(boolean value) {
        annotation.setAllowModify(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    
    /**
     * Gets value that specifies the hatch style. 
     */
    public HatchStyle getPattern() {
        // The hatch style crosses between the API enum and the internal enum by its underlying
        // value, so both enums must use matching values.
        return HatchStyle.getEnumValue(annotation.getPattern().mValue);
    }
    
    /**
     * Sets value that specifies the hatch style. 
     */
    public void setPattern(HatchStyle value) {
        annotation.setPattern(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(HatchStyle.getUnderlyingValue(value)));
    }
    
    /**
     * Gets whether the annotation is visible.
     */
    public boolean isVisible() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(annotation.getVisible());
    }
    
    /**
     * Sets whether the annotation is visible.
     */
    public void setVisible(boolean value) {
        annotation.setVisible(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    
    /**
     * Gets link that specifies hyperlink attached to the annotation.
     */
    public Link getLink() {
        // Only a getter is exposed for the link.
        return (Link) Link.Resolver.getAPIObject(annotation.getLink());
    }
    
    /**
     * Gets whether the annotation can only appear within plot area.
     */
    public boolean isPlotAreaOnly() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(annotation.getPlotAreaOnly());
    }
    
    /**
     * Sets whether the annotation can only appear within plot area.
     */
    public void setPlotAreaOnly(boolean value) {
        annotation.setPlotAreaOnly(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    
    /**
     * Gets the anchor style of the annotation.
     */
    public EnumSet<AnchorStyles> getAnchor() {
        // The anchor is stored as one underlying value and expanded into an EnumSet here.
        // setAnchor folds the set back through AnchorStyles.getUnderlyingValue.
        return AnchorStyles.getEnumSetValue(annotation.getAnchor().mValue);
    }
    
    /**
     * Sets the anchor style of the annotation.
     */
    public void setAnchor(EnumSet<AnchorStyles> value) {
        annotation.setAnchor(new InternalAnchorStyles.Value(AnchorStyles.getUnderlyingValue(value)));
    }
    
    /**
     * Gets the bounds of annotation.
     */
    public java.awt.Rectangle getObjectBounds() {
        return Bounds.toRectangle(annotation.getObjectBounds());
    }
    
    /**
     * Sets the bounds of annotation.
     */
    public void setObjectBounds(java.awt.Rectangle value) {
        annotation.setObjectBounds(Bounds.fromRectangle(value));
    }
    
    /**
     * Gets whether draw annotation before series
     */
    public boolean isPaintBefore() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(annotation.getPaintBefore());
    }
    
    /**
     * Sets whether draw annotation before series
     */
    public void setPaintBefore(boolean value) {
        annotation.setPaintBefore(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    
    
    /**
     * This is the internal annotation that every member delegates to. Subclasses cast it to their
     * own internal type, so it must hold the type their constructor received.
     */
    protected com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject annotation = null;
    
    static {
        // Registers the API and internal class pair with TypeRegistry once, when this class is
        // first initialized.
        Resolver.init();
    }
    
    /**
     * Rotates the annotation.
     */
    public void rotate(boolean rotateLeft) {
        annotation.rotate(com.belnevo.sfxnet.System.Boolean.fromBoolean(rotateLeft));
    }
    
    /**
     * Flips the annotation horizontally or vertically.
     */
    public void flip(boolean verticalFlip) {
        annotation.flip(com.belnevo.sfxnet.System.Boolean.fromBoolean(verticalFlip));
    }
    
    /**
     * Detaches the annotation.
     */
    public void detach() {
        annotation.detach();
    }
    
    /**
     * Attaches the annotation.
     */
    public void attach(StringAlignment alignment, double anchor, StringAlignment alignment0, double value) {
        // The arguments reach attachAligned in the order they are given: the first alignment with
        // anchor, then alignment0 with value.
        annotation.attachAligned(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Value(StringAlignment.getUnderlyingValue(alignment)), com.belnevo.sfxnet.System.Double.fromDouble(anchor), new com.belnevo.sfxnet.System.Drawing.StringAlignment.Value(StringAlignment.getUnderlyingValue(alignment0)), com.belnevo.sfxnet.System.Double.fromDouble(value));
    }
    
    /**
     * Attaches the annotation to the coordinate in plot area.
     */
    public void attach(double curveValueX, double curveValueY) {
        annotation.attachToValue(com.belnevo.sfxnet.System.Double.fromDouble(curveValueX), com.belnevo.sfxnet.System.Double.fromDouble(curveValueY));
    }
    
    /**
     * Attaches the annotation to the range in plot area.
     */
    public void attach(double minX, double maxX, double minY, double maxY) {
        annotation.attachToRange(com.belnevo.sfxnet.System.Double.fromDouble(minX), com.belnevo.sfxnet.System.Double.fromDouble(maxX), com.belnevo.sfxnet.System.Double.fromDouble(minY), com.belnevo.sfxnet.System.Double.fromDouble(maxY));
    }
    
    /**
     * Refreshes annotation.
     */
    public void refresh() {
        annotation.refresh();
    }
    
    /**
     * Releases all resources used by the AnnotationObject.
     */
    public void dispose() {
        annotation.dispose();
    }
    
    /**
     * Initializes a new instance of the AnnotationObject class.
     */
    public AnnotationObject(com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject annotation) {
        // The argument is stored without a null check. A null here makes every later accessor
        // throw NullPointerException.
        this.annotation = annotation;
    }
    
    /**
     * Returns a String that represents the current AnnotationObject.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(annotation.toNetString());
    }
    
    /**
     * Determines whether the specified object is equal to the current AnnotationObject.
     */
    @Override
    public boolean equals(Object obj) {
        // A null or non-AnnotationObject argument fails the instanceof test and yields false.
        // Otherwise equality is whatever the internal isEqualTo decides.
        AnnotationObject identity = obj instanceof AnnotationObject ? (AnnotationObject)obj : (AnnotationObject)null;
        if (identity == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        
        return com.belnevo.sfxnet.System.Boolean.toBoolean(annotation.isEqualTo(identity.annotation));
    }
    
    
    /**
     * Converts between the public API wrappers and the internal annotation objects.
     */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationObject.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject.class);
        }
                
        /**
         * Dispatches on the concrete API subclass. A null input returns null, and any type not
         * listed throws IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof AnnotationArc) return AnnotationArc.Resolver.getNETObject(obj);
            if (obj instanceof AnnotationArrow) return AnnotationArrow.Resolver.getNETObject(obj);
            if (obj instanceof AnnotationBalloon) return AnnotationBalloon.Resolver.getNETObject(obj);
            if (obj instanceof AnnotationCircle) return AnnotationCircle.Resolver.getNETObject(obj);
            if (obj instanceof AnnotationGroup) return AnnotationGroup.Resolver.getNETObject(obj);
            if (obj instanceof AnnotationPicture) return AnnotationPicture.Resolver.getNETObject(obj);
            if (obj instanceof AnnotationPolygon) return AnnotationPolygon.Resolver.getNETObject(obj);
            if (obj instanceof AnnotationRectangle) return AnnotationRectangle.Resolver.getNETObject(obj);
            if (obj instanceof AnnotationText) return AnnotationText.Resolver.getNETObject(obj);
            throw new IllegalArgumentException();
        }
        
        /**
         * This is the reverse mapping from the internal class to the matching API subclass. Null
         * gives null, and an unlisted internal type throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationArc) return AnnotationArc.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationArrow) return AnnotationArrow.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) return AnnotationBalloon.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationCircle) return AnnotationCircle.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup) return AnnotationGroup.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationPicture) return AnnotationPicture.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationPolygon) return AnnotationPolygon.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationRectangle) return AnnotationRectangle.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) return AnnotationText.Resolver.getAPIObject(obj);
            throw new IllegalArgumentException();
        }
    }
}
