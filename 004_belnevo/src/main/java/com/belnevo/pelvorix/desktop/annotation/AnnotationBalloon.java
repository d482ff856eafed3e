/*
 * Wraps an internal balloon annotation and extends the text annotation wrapper with balloon
 * geometry: tail factor, corner radius, shadow, arrow tip position, tail corner, arrow cap and
 * whether an arrow is used. Each accessor forwards to the internal object. Ints convert through
 * Int32, booleans through the sfxnet Boolean type, caps through ArrowCapConverter, and the tail
 * corner through BalloonTailCorner codes. toString and equals delegate to the internal object,
 * Resolver maps between a wrapper and its internal instance for TypeRegistry, and serialization
 * stores only the internal object.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ArrowCapConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationBalloon extends AnnotationText implements Serializable {
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -509397041L;

	static {
		// Registers the public/internal type pair with TypeRegistry once, when this class is
		// initialized.
		AnnotationBalloon.Resolver.init();
	}

	public AnnotationBalloon() {
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon());
	}

	/**
	* Gets or sets the tail factor of the balloon.
	* @property tailFactor
	* @type int
	*/
	public int getTailFactor() {
		// Nothing is cached in this wrapper. Each getter reads the internal balloon and each
		// setter writes to it, so the values returned are those the internal object reports.
		return Int32.toJavaInt(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).getTailFactor());
	}

	/**
	 * Converts the Java int with Int32.fromJavaInt before handing it to the internal balloon; the
	 * getter uses toJavaInt for the reverse.
	 */
	public void setTailFactor(int value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).setTailFactor(Int32.fromJavaInt(value));
	}

	/**
	* Gets or sets the corner radius of the balloon.
	* @property cornerRadius
	* @type int
	*/
	public int getCornerRadius() {
		return Int32.toJavaInt(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).getCornerRadius());
	}

	public void setCornerRadius(int value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).setCornerRadius(Int32.fromJavaInt(value));
	}

	/**
	* Gets or sets the shadow offset of the balloon.
	* @property shadow
	* @type int
	*/
	public int getShadow() {
		// The public name shadow maps to the internal shadow offset property.
		return Int32.toJavaInt(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).getShadowOffset());
	}

	public void setShadow(int value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).setShadowOffset(Int32.fromJavaInt(value));
	}

	/**
	* Gets or sets the x position of the tip of the arrow.
	* @property arrowX
	* @type int
	*/
	public int getArrowX() {
		// arrowX and arrowY read and write the internal tail coordinates, getTailX/setTailX and
		// getTailY/setTailY.
		return Int32.toJavaInt(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).getTailX());
	}

	public void setArrowX(int value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).setTailX(Int32.fromJavaInt(value));
	}

	/**
	* Gets or sets the y position of the tip of the arrow.
	* @property arrowY
	* @type int
	*/
	public int getArrowY() {
		return Int32.toJavaInt(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).getTailY());
	}
        /**
         * Pairs with getArrowY and writes the internal tail Y coordinate after converting through
         * Int32.
         */
        public void setArrowY(int value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).setTailY(Int32.fromJavaInt(value));
	}
	/**
	* Gets or sets the corner of the balloon that the arrow comes out of.
	* @property tailCorner
	* @type BalloonTailCorner
	*/
	public BalloonTailCorner getTailCorner() {
		// Reads the internal corner's raw code from mValue and resolves it to the public
		// BalloonTailCorner constant with that code.
		return BalloonTailCorner.getEnumValue(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).getTailCorner().mValue);
	}
	/**
	 * Converts the public constant to its int code and wraps it in the internal
	 * BalloonTailCorner.Underlying holder before passing it to the internal balloon.
	 */
	public void setTailCorner(BalloonTailCorner value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).setTailCorner(new com.belnevo.pelvorix.desktop.internal.Annotation.BalloonTailCorner.Underlying(BalloonTailCorner.getUnderlyingValue(value)));
	}
	public AdjustableArrowCap getArrowCap() {
		// The cap is rebuilt from the internal cap by ArrowCapConverter.toApi on each call.
		return ArrowCapConverter.toApi(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).getArrowCap());
	}
	/**
	 * Only the cap converted by toInternal reaches the internal balloon.
	 */
	public void setArrowCap(AdjustableArrowCap value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).setArrowCap(ArrowCapConverter.toInternal(value));
	}
	public boolean isUseArrow() {
		// Converts the internal boolean with toJavaBoolean; setUseArrow goes the other way with
		// fromJavaBoolean.
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).getUseArrow());
	}
	public void setUseArrow(boolean value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).setUseArrow(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}

	// region internal
	public AnnotationBalloon(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon internalObject) {
		// Passes the internal balloon up through AnnotationText, so this wrapper and its text base
		// work on one internal object.
		super(internalObject);
	}
	// endregion internal
	
	@Override
	public String toString() {
	    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).toNetString());	
	}
	
	@Override
	public boolean equals(Object value) {
	    // Null and other types give false. Otherwise equality is the internal balloons' netEquals,
	    // so distinct wrappers around equal internal objects compare equal.
	    AnnotationBalloon nullableY = value instanceof AnnotationBalloon ? (AnnotationBalloon)value : (AnnotationBalloon) null;
	    if (nullableY == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
	    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject).netEquals(nullableY.internalObject));
	}
	
	// region internal
    public static class Resolver
    {
        public static void init() {
            TypeRegistry.register(AnnotationBalloon.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon.class);
        }
        
        /**
         * Unwraps to the internal balloon. Null stays null, and other types throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof AnnotationBalloon) {
                return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)((AnnotationBalloon)value).internalObject;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            // Null maps to null, and anything other than an internal balloon throws
            // IllegalArgumentException.
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon) {
                // Each call makes a new wrapper around the given internal balloon.
                return new AnnotationBalloon((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)value);
            }
            throw new IllegalArgumentException();
        }
    }
	// endregion internal
	
	// region private serialization
	private void writeObject(ObjectOutputStream output) throws IOException {
        // The stream receives only the internal balloon, with no default field data, so readObject
        // reads one object back in the same order.
        com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon target = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)internalObject;
        output.writeObject(target);
    }
	
	private void readObject(ObjectInputStream input) throws IOException, java.lang.ClassNotFoundException {
        // A stream holding any other type fails this cast with ClassCastException.
        internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon)input.readObject();
	}
	// endregion private serialization
}
