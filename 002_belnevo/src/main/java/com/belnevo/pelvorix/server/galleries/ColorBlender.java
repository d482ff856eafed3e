package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.internal.ColorGradient;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * Wraps a native ColorGradient. Unlike the gallery wrappers, this class is not final.
 */
public class ColorBlender
{

	///
	/** Gets the color of a specific level.
	/// </summary>
	/// <param name="index">Level index.</param>
	/// <returns>The <see cref="Color"/> value for a specific level</returns>
	*/public java.awt.Color getLevelColor(int index)
	{
		// The index goes unchanged to colorAt. The native color is converted to java.awt.Color.
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(nativeBlender.colorAt(index));
	}
	///
	/** Gets the next Color which should be used for Drawing.
	/// Cycle is started by the first call after StartBlending.
	/// </summary>
	/// <returns>Next Color which should be used for Drawing</returns>
	*/public java.awt.Color nextColor()
	{
		// Each call takes the next color from the native cycle. Call startBlending to begin the
		// cycle again.
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(nativeBlender.next());
	}
	///
	/** Starts the cycle to return colors.
	///
	*/public void startBlending()	{
		nativeBlender.reset();
    }
	/** Initializes a new instance of the <see cref="ColorBlender"/> class.
	///
	/// <param name="fromColor">From color.</param>
	/// <param name="toColor">To color.</param>
	/// <param name="colorCount">The color count.</param>
	*/public ColorBlender(java.awt.Color fromColor, java.awt.Color toColor, int colorCount)
	{
		// Both colors are converted to native colors first. The other constructor then wraps the
		// new gradient.
		this(new com.belnevo.pelvorix.server.internal.ColorGradient(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(fromColor), com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(toColor), new com.belnevo.sfxnet.System.Int32(colorCount)));
	}

	/**
	 * This is declared after the constructors, but the null initializer still runs before the
	 * wrapping constructor's body, so it never overwrites the assigned gradient.
	 */
	protected com.belnevo.pelvorix.server.internal.ColorGradient nativeBlender = null;

	static 	{
		Resolver.init();
	}

	public ColorBlender(com.belnevo.pelvorix.server.internal.ColorGradient value)
	{
		nativeBlender = value;
		// Links the gradient back to this wrapper for getAPIObject. A null value throws
		// NullPointerException.
		nativeBlender.mApiObject = this;
	}

	@Override
	public boolean equals(Object val)	{
		ColorBlender casted = (val instanceof ColorBlender) ? (ColorBlender)val : null;
		if (casted == null)
			return false;
        // A null or non-ColorBlender argument gives false.
        return this.nativeBlender.Equals(casted.nativeBlender);
    }

	/** Returns a string that represents the current Object.
	///
	/// <returns>A string that represents the current Object.</returns>
	*/
	@Override
	public String toString(){
		return nativeBlender.ToString();
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;

		public static void init()
		{
			TypeRegistry.register(ColorBlender.class, com.belnevo.pelvorix.server.internal.ColorGradient.class);
		}

		public static Object getNETObject(Object value)		
		{
			if (value == null)
				return null;
			if (value instanceof ColorBlender)
				return ((ColorBlender)value).nativeBlender;
    		throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)		
		{
    		// Null maps to null. A type other than ColorGradient throws IllegalArgumentException.
    		if (value == null)
				return null;
			if (value instanceof com.belnevo.pelvorix.server.internal.ColorGradient && (((com.belnevo.pelvorix.server.internal.ColorGradient)value).mApiObject != null))
				return ((com.belnevo.pelvorix.server.internal.ColorGradient)value).mApiObject;
			if (value instanceof com.belnevo.pelvorix.server.internal.ColorGradient)
				return new ColorBlender((com.belnevo.pelvorix.server.internal.ColorGradient)value);
    		throw new IllegalArgumentException();
		}

		@Override public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		@Override public Object getApiObject(Object value) {
			return getAPIObject(value);
		}

		static public ObjectResolver getResolver()
		{
    		// Created on the first call and reused after that.
    		if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}

}
