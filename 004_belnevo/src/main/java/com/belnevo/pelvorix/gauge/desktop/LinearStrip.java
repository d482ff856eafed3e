package com.belnevo.pelvorix.gauge.desktop;

import java.awt.Color;
import java.io.IOException;
import java.io.Serializable;

/**
* This class represents a filled band with fixed dimensions and visual properties.You can fill strip areas with a color, image or gradient on a linear gauge.
 */
public final class LinearStrip extends Strip implements Serializable
{
	// registers the mapping between this wrapper and its internal type
	static {
		// Runs once when the class is loaded, so the wrapper-to-internal type link is registered
		// before any strip is created.
		LinearStrip.Resolver.init();
	}


	public LinearStrip(com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip value)
	{
		super(value);
	}

	/** Initializes a new instance of LinearStrip object and sets minimum and maximum values and created fill color of a strip.
	* 	@param minimum The lowest value of a strip.
	*  	@param maximum The highest value of a strip.
	*  	@param fillColor The color used to fill the strip.
	*/
	public LinearStrip(final double minimum, final double maximum, final Color fillColor)
	{
		// The AWT color is converted to the internal color type. Minimum and maximum are passed on
		// without an ordering check.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip(com.belnevo.sfxnet.System.Double.fromDouble(minimum), com.belnevo.sfxnet.System.Double.fromDouble(maximum), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(fillColor)));
	}

	/** Initializes a new instance of LinearStrip object and sets minimum and maximum values of a strip.
	* 	@param minimum The lowest value of a strip.
	*  	@param maximum The highest value of a strip.
	*/
	public LinearStrip(final double minimum, final double maximum)
	{
		this(new com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip(com.belnevo.sfxnet.System.Double.fromDouble(minimum), com.belnevo.sfxnet.System.Double.fromDouble(maximum)));
	}

	/** Initializes a new instance of LinearStrip object.
	*/
	public LinearStrip()
	{
		this(new com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip());
	}

	/** Gets or sets a fixed strip offset.
	*/
	public float getOffset()
	{
		return com.belnevo.sfxnet.System.Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)netObject).getOffset());
	}
	
	public void setOffset(final float lpval)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)netObject).setOffset(com.belnevo.sfxnet.System.Single.fromFloat(Float.valueOf(lpval)));
	}

	public static class Resolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(LinearStrip.class, com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip.class);
		}

		public static Object getNETObject(final Object obj)
		{
			// Null maps to null, letting an unset strip pass through unchanged.
			if (obj == null) {
				return null;
			}

			if (obj instanceof LinearStrip) {
				return (com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)((LinearStrip)obj).netObject;
			}

			// Any object other than a LinearStrip is rejected instead of being cast.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(final Object obj)
		{
			if (obj == null) {
				return null;
			}

			if (obj instanceof com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip) {
				// A new wrapper is built on every call, so results must be compared with equals.
				return new LinearStrip((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)obj);
			}

			throw new IllegalArgumentException();
		}
	}


	@Override
	public String toString() 
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)netObject).toNetString());
	}

	@Override
	public boolean equals(final Object obj) 
	{
		// Null and objects of any other type always compare unequal.
		final LinearStrip lv_obj = (obj instanceof LinearStrip) ? (LinearStrip)obj : (LinearStrip)null;

		if (lv_obj == null) {
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}

		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)netObject).netEquals(lv_obj.netObject));
	}

	//	serialization
	private void writeObject(java.io.ObjectOutputStream stream) throws IOException 
	{
		// Only the wrapped internal strip is written. readObject must read back exactly this one
		// object.
		stream.writeObject(((com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)netObject));
	}

	private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		netObject = (com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip)stream.readObject();
	}


//-----------------------------------------------
	private static final long serialVersionUID = (long)-1378094868;
}
