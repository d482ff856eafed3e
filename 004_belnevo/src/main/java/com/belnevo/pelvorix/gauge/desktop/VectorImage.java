/*
 * Wraps an internal vector image object as a public, serializable image type whose byte content is
 * exchanged as short arrays. Every public constructor builds a new internal image and passes it to
 * the innerObject constructor, which hands it to BaseImageItem; every later call goes through the
 * inherited inner field. The nested Resolver registers the wrapper/internal type pair with
 * TypeRegistry when the class is initialized, and converts objects in both directions.
 * Serialization, toString and equals all go to the internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.BaseImageItem;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.StreamAdapter;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class VectorImage extends BaseImageItem implements Serializable {
	private static final long serialVersionUID = 801375365L;
	
	/**
	 * Each short is turned into one Byte through Byte.fromShort, and then the inner image is built
	 * from those values; a null array throws NullPointerException on value.length before any inner
	 * object exists.
	 */
	public VectorImage(short[] value) {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.VectorImage(toByteArray(value)));
	}
	
	/**
	 * Produces a Byte array of the same length, filled in index order; an empty input gives an
	 * empty array.
	 */
	private static Byte[] toByteArray(short[] value) {
		Byte[] res = new Byte[value.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(value.length)).mValue; Int32.postIncrement(i)) {
			res[i.mValue] = Byte.fromShort(value[i.mValue]);
		}
		return res;
	}
	
	public VectorImage() {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.VectorImage());
	}
	
	public VectorImage(final String text) {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.VectorImage(com.belnevo.sfxnet.System.String.fromJavaString(text)));
	}
	
	public VectorImage(final java.io.InputStream info) {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.VectorImage(StreamAdapter.fromInputStream(info)));
	}
	
	/**
	 * Reads the inner object's bytes into a newly allocated short array, so writing to the
	 * returned array does not change the image.
	 */
	public short[] getContent() {
		Byte[] res = ((com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)inner).getContent();
		short[] value = new short[res.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(value.length)).mValue; Int32.postIncrement(i)) {
			value[i.mValue] = Byte.toShort(res[i.mValue]);
		}
		return value;
	}
	/**
	 * Does the same element-wise conversion as toByteArray, inline, and passes the new array to
	 * the inner object.
	 */
	public void setContent(short[] value) {
		Byte[] res = new Byte[value.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(value.length)).mValue; Int32.postIncrement(i)) {
			res[i.mValue] = Byte.fromShort(value[i.mValue]);
		}
		((com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)inner).setContent(res);
	}
	
	@Override
	public Dimension getPhysicalSize() {
		// The size comes from the inner object's getSizeUnit and is converted to an AWT Dimension
		// by Size.toDimension.
		return Size.toDimension(((com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)inner).getSizeUnit());
	}
	
	@Override
	public void dispose() {
		((com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)inner).dispose();
	}
	
	
	/**
	 * Every other constructor here ends in this one, and so does Resolver.getAPIObject.
	 */
	public VectorImage(com.belnevo.pelvorix.gauge.desktop.internal.VectorImage innerObject) {
		super(innerObject);
	}
	
	// Maps between this public wrapper and the internal image object.
	public static class Resolver  {
		public static void init() {
			TypeRegistry.register(VectorImage.class, com.belnevo.pelvorix.gauge.desktop.internal.VectorImage.class);
		}
		
		/**
		 * Unwrapping: null gives null, a VectorImage gives its inner object, and any other type
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object o) {
			if (o == null) {
				return null;
			}
			if (o instanceof VectorImage) {
				return (com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)((VectorImage)o).inner;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * Each call creates a new wrapper, so two calls with the same internal image return
		 * distinct VectorImage instances.
		 */
		public static Object getAPIObject(Object o) {
			if (o == null) {
				return null;
			}
			if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.VectorImage) {
				return new VectorImage((com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)o);
			}
			throw new IllegalArgumentException();
		}
	}
	
	static {
		// Runs at class initialization, so the type pair is registered before any VectorImage is
		// constructed or resolved.
		Resolver.init();
	}
	
	/**
	 * The stream holds only the inner object; readObject restores the inherited inner field from
	 * that one object.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)inner);
    }
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        inner = (com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)stream.readObject();
    }
	@Override public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)inner).toNetString());
	}
	
	/**
	 * A null or non-VectorImage argument gives false; otherwise the result is the inner object's
	 * netEquals applied to the other wrapper's inner object.
	 */
	@Override public boolean equals(Object o) {
		VectorImage p = o instanceof VectorImage ? (VectorImage)o : (VectorImage)null;
		if (p == null) {
			return Boolean.toJavaBoolean(new Boolean(false));
		}
		return Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.VectorImage)inner).netEquals(p.inner));
	}
}
