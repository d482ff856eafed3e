package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ArrowCapConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Annotation object representing a balloon-like object.
 * */
public final class AnnotationBalloon extends AnnotationText {

    static {
        // Registers the pairing when the class is initialized, so TypeRegistry knows it before any
        // wrapper is created.
        Resolver.init();
    }

    /**
     * Creates an instance of the class.
     *
     * */
    public AnnotationBalloon() {
        // Wraps a freshly created underlying balloon.
        this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon());
    }

    /**
     * Tail length factor.
     * */
    public int getTailFactor() {
        // The int crosses to and from the underlying object through Int32 on each get and set. No
        // range is checked here.
        return Int32.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).getTailFactor());
    }

    /**
     * Tail length factor.
     * */
    public void setTailFactor(int value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).setTailFactor(Int32.fromJava(value));
    }

    /**
     * Corner radius.
     * */
    public int getCornerRadius() {
        return Int32.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).getCornerRadius());
    }

    /**
     * Corner radius.
     * */
    public void setCornerRadius(int value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).setCornerRadius(Int32.fromJava(value));
    }

    /**
     * Shadow size.
     * */
    public int getShadow() {
        return Int32.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).getShadow());
    }

    /**
     * Shadow size.
     * */
    public void setShadow(int value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).setShadow(Int32.fromJava(value));
    }

    /**
     * X, Y coordinats of the tip of the arrow or a tail end tip
     * */
    public int getArrowX() {
        // The tip X and Y are stored separately, so moving the tip takes both setters.
        return Int32.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).getArrowX());
    }

    /**
     * X, Y coordinats of the tip of the arrow or a tail end tip
     * */
    public void setArrowX(int value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).setArrowX(Int32.fromJava(value));
    }

    /**
     * X, Y coordinats of the tip of the arrow or a tail end tip
     * */
    public int getArrowY() {
        return Int32.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).getArrowY());
    }

    /**
     * X, Y coordinats of the tip of the arrow or a tail end tip
     * */
    public void setArrowY(int value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).setArrowY(Int32.fromJava(value));
    }

    /**
     * Specifies a tail corner to connect tail to
     * */
    public BalloonTailCorner getTailCorner() {
        // mValue is the raw underlying value. The round trip holds only while BalloonTailCorner's
        // values match the underlying enum's, since the setter passes getUnderlyingValue.
        return BalloonTailCorner.getEnumValue(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).getTailCorner().mValue);
    }

    /**
     * Specifies a tail corner to connect tail to
     * */
    public void setTailCorner(BalloonTailCorner value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).setTailCorner(new com.belnevo.pelvorix.server.internal.Annotation.BalloonTailCorner.Underlying(BalloonTailCorner.getUnderlyingValue(value)));
    }

    /**
     * Specifies the arrow cap.
     * */
    public AdjustableArrowCap getArrowCap() {
        // Converted through ArrowCapConverter on every call, like the arrow caps of
        // AnnotationArrow.
        return ArrowCapConverter.toApi(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).getArrowCap());
    }

    /**
     * Specifies the arrow cap.
     * */
    public void setArrowCap(AdjustableArrowCap value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).setArrowCap(ArrowCapConverter.toNet(value));
    }

    /**
     * Whether the balloon uses an arrow
     * */
    public boolean isUseArrow() {
        // Reads the flag from the underlying object on every call; nothing is cached in this
        // wrapper.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).isUseArrow());
    }

    /**
     * Whether the balloon uses an arrow
     * */
    public void setUseArrow(boolean value) {
        ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).setUseArrow(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Creates an instance of the class wrapping the given underlying object instance. This method is intended for internal use.
     *
     * @param underlyingObject underlying .NET object
     * */
    public AnnotationBalloon(com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon underlyingObject) {
        // The casts to the balloon type in this class rely on the inherited annotation field
        // holding this object.
        super(underlyingObject);
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).toNetString());
    }

    @Override
    public boolean equals(Object obj) {
        // null, a plain AnnotationText and objects of any other class compare unequal here.
        AnnotationBalloon other = obj instanceof AnnotationBalloon ? (AnnotationBalloon)obj : (AnnotationBalloon)null;
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality is decided by the underlying objects.
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)this.annotation).netEquals(other.annotation));
    }

    /**
     * A resolver that is used to associate API class with underlying .NET implementation. This method is intended for internal use.
     * */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(AnnotationBalloon.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof AnnotationBalloon) {
                // Returns the wrapped object; any other type throws IllegalArgumentException.
                return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)((AnnotationBalloon)obj).annotation;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon) {
                // Always builds an AnnotationBalloon wrapper, and a new one on each call.
                return new AnnotationBalloon((com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)obj);
            }
            throw new IllegalArgumentException();
        }
    }
}
