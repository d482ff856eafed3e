/*
 * Wraps an internal LinearScale object, kept in the inherited netObject, and exposes its
 * properties as plain Java values. Each getter and setter casts netObject back to the internal
 * type and converts between Java primitives and the sfxnet Boolean, Single and Double types. The
 * nested Resolver maps in both directions: it unwraps a wrapper to its internal scale and builds a
 * fresh wrapper around an internal one. The static block registers that pair in TypeRegistry when
 * the class loads. Equality, text and serialization all go through the wrapped object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ScaleApi;
import com.belnevo.pelvorix.gauge.desktop.internal.LinearScaleApi;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElementApi;

import java.io.IOException;
import java.io.Serializable;

/**
* This class represents a linear axis object that has values arranged in a straight line.
 */
public final class LinearScale extends Scale implements ScaleApi, LinearScaleApi, GaugeElementApi, Serializable
{
	// registers the mapping between this wrapper and its internal type
	static {
		// Runs once, when the class is loaded, so the type pair is registered before any wrapper
		// of this class is built or resolved.
		LinearScale.Resolver.init();
	}


	/**
	 * The superclass keeps the given object as netObject, and every accessor below casts it back
	 * to the internal LinearScale type.
	 */
	public LinearScale(com.belnevo.pelvorix.gauge.desktop.internal.LinearScale value)
	{
		super(value);
	}

	/** Initializes a new instance of LinearScale object.
	 */
	public LinearScale()
	{
		this(new com.belnevo.pelvorix.gauge.desktop.internal.LinearScale());
	}

	/** Initializes a new instance of LinearScale object and sets minimum and maximum values.
	 */
	public LinearScale(final double minimum, final double maximum)
	{
		// Both bounds are boxed into sfxnet Double values and handed on unchecked; no test of
		// minimum against maximum happens here.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.LinearScale(com.belnevo.sfxnet.System.Double.fromDouble(minimum), com.belnevo.sfxnet.System.Double.fromDouble(maximum)));
	}

	/** Gets or sets a value that indicates whether an axis' value increments from the top-down or from the bottom-up.
	*/
	public boolean isInverted()
	{
		// The internal getter returns an sfxnet Boolean, which is unboxed to a Java boolean.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).isInverted());
	}
	
	public void setInverted(final boolean lpval)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).setInverted(com.belnevo.sfxnet.System.Boolean.fromBoolean(lpval));
	}
	/** Gets or sets the filler volume.
	*/
	public float getFillerVolume()
	{
		return com.belnevo.sfxnet.System.Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).getFillerVolume());
	}
	
	/**
	 * The float is boxed with Float.valueOf before conversion to an sfxnet Single.
	 */
	public void setFillerVolume(final float lpval)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).setFillerVolume(com.belnevo.sfxnet.System.Single.fromFloat(Float.valueOf(lpval)));
	}
	/** Gets a collection of color ranges used in a scale.
	*/
	public LinearStripCollection getStripes()
	{
		// Each call wraps whatever strip collection the internal scale holds now in a new
		// LinearStripCollection; a null internal value comes back as null.
		return (LinearStripCollection)LinearStripCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).getStrips());
	}
	
	/**
	 * A null argument is unwrapped to null; an object that is not a LinearStripCollection makes
	 * the resolver throw IllegalArgumentException.
	 */
	public void setStripes(final LinearStripCollection lpval)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).setStrips((com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection)LinearStripCollection.Resolver.getNETObject(lpval));
	}
	/**
	*	Gets or sets the scale size.
	*/
	public float getSize()
	{
		return com.belnevo.sfxnet.System.Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).getSize());
	}
	
	public void setSize(final float lpval)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).setSize(com.belnevo.sfxnet.System.Single.fromFloat(Float.valueOf(lpval)));
	}
	/**
	*	Gets the layout attributes of the scale.
	*/
	public LayoutAttributes getLayout()
	{
		return (LayoutAttributes)LayoutAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).getLayout());
	}
	

	public static class Resolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(LinearScale.class, com.belnevo.pelvorix.gauge.desktop.internal.LinearScale.class);
		}

		public static Object getNETObject(final Object obj)
		{
			// Null maps to null in both directions, so optional values pass through without
			// wrapping.
			if (obj == null) {
				return null;
			}

			if (obj instanceof LinearScale) {
				return (com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)((LinearScale)obj).netObject;
			}

			// Any other type is rejected rather than passed to the internal side.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(final Object obj)
		{
			if (obj == null) {
				return null;
			}

			if (obj instanceof com.belnevo.pelvorix.gauge.desktop.internal.LinearScale) {
				// A new wrapper is built on every call, so two lookups of one internal scale give
				// distinct Java objects; compare them with equals, not ==.
				return new LinearScale((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)obj);
			}

			throw new IllegalArgumentException();
		}
	}


	@Override
	public String toString() 
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).toNetString());
	}

	@Override
	public boolean equals(final Object obj) 
	{
		final LinearScale lv_obj = (obj instanceof LinearScale) ? (LinearScale)obj : (LinearScale)null;

		// Null and objects of any other class are never equal to this scale.
		if (lv_obj == null) {
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}

		// Equality is decided by the internal netEquals on the two wrapped objects.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject).netEquals(lv_obj.netObject));
	}

	//	serialization
	private void writeObject(java.io.ObjectOutputStream stream) throws IOException 
	{
		// Only the internal object is written, and readObject must read back exactly that one
		// object.
		stream.writeObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)netObject));
	}

	private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		netObject = (com.belnevo.pelvorix.gauge.desktop.internal.LinearScale)stream.readObject();
	}


//-----------------------------------------------
	private static final long serialVersionUID = (long)450369992;
}
