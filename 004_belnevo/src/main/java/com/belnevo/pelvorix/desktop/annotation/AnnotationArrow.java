/*
 * Wraps an internal arrow annotation and exposes its start and end caps as AdjustableArrowCap
 * values, converting each through ArrowCapConverter on the way in and out. toString and equals
 * delegate to the internal object, and Resolver maps between a wrapper and its internal instance
 * for TypeRegistry. Serialization stores only the internal object. The static block registers the
 * type pair when the class is initialized.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.ArrowCapConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationArrow extends AnnotationObject implements Serializable {
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -511385761L;

	static {
		// Registers the public/internal type pair with TypeRegistry once, when this class is
		// initialized.
		AnnotationArrow.Resolver.init();
	}

	public AnnotationArrow() {
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow());
	}

	/**
	* Gets or sets the display style for the start of the arrow.
	* @property startCap
	* @type AdjustableArrowCap
	*/
	public AdjustableArrowCap getStartCap() {
		// This wrapper holds no cap of its own. The cap is converted from the internal form by
		// toApi on every call.
		return ArrowCapConverter.toApi(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)internalObject).getStartCap());
	}

	/**
	 * Converts the cap to the internal form first, so the internal arrow receives only what
	 * toInternal returns.
	 */
	public void setStartCap(AdjustableArrowCap value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)internalObject).setStartCap(ArrowCapConverter.toInternal(value));
	}

	/**
	* Gets or sets the display style for the end of the arrow.
	* @property endCap
	* @type AdjustableArrowCap
	*/
	public AdjustableArrowCap getEndCap() {
		// Uses the same conversion path as getStartCap, for the end of the arrow.
		return ArrowCapConverter.toApi(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)internalObject).getEndCap());
	}

	public void setEndCap(AdjustableArrowCap value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)internalObject).setEndCap(ArrowCapConverter.toInternal(value));
	}

	// region internal
	public AnnotationArrow(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow internalObject) {
		// Wraps an existing internal arrow; Resolver.getAPIObject uses this constructor to present
		// internal objects as API objects.
		super(internalObject);
	}
	// endregion internal
	
	@Override
	public String toString() {
	    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)internalObject).toNetString());	
	}
	
	@Override
	public boolean equals(Object value) {
	    // Null and non-AnnotationArrow arguments give false. Two distinct wrappers are equal when
	    // their internal arrows are equal by netEquals.
	    AnnotationArrow nullableY = value instanceof AnnotationArrow ? (AnnotationArrow)value : (AnnotationArrow) null;
	    if (nullableY == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
	    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)internalObject).netEquals(nullableY.internalObject));
	}
	
	// region internal
    public static class Resolver
    {
        public static void init() {
            TypeRegistry.register(AnnotationArrow.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow.class);
        }
        
        /**
         * Returns the wrapped internal arrow itself, null for null, and throws
         * IllegalArgumentException for any other type.
         */
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof AnnotationArrow) {
                return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)((AnnotationArrow)value).internalObject;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            // Null maps to null, and anything other than an internal arrow throws
            // IllegalArgumentException.
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow) {
                // Each call makes a new wrapper around the given internal arrow.
                return new AnnotationArrow((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)value);
            }
            throw new IllegalArgumentException();
        }
    }
	// endregion internal
	
	// region private serialization
	private void writeObject(ObjectOutputStream output) throws IOException {
        com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow target = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)internalObject;
        // Only the internal arrow goes into the stream, with no default field data, so readObject
        // must read exactly one object back.
        output.writeObject(target);
    }
	
	private void readObject(ObjectInputStream input) throws IOException, java.lang.ClassNotFoundException {
        // Restores the wrapper by replacing its internal object with the one read. A stream
        // holding a different type fails the cast with ClassCastException.
        internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow)input.readObject();
	}
	// endregion private serialization
}
