package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.pelvorix.server.ILegendBoxItemCollection;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The class represents information about the Surface gallery and link to internal class.
 */
public final class Surface implements IExtension, IGallery, ILegendBoxItemCollection {

	/**
	 * Initializes a new instance of the Surface class.
	 */
	public Surface() {
		// Creates a fresh internal surface and hands it to the wrapping constructor, which links
		// the two objects both ways.
		this(new com.belnevo.pelvorix.server.internal.Galleries.Surface());
	}

	/**
	 * Gets the colors that are used to draw contour lines.
	 *
	 * @return 
	 * Returns the colors that are used to draw contour lines.
	 */
	public java.awt.Color[] getColors() {
		// Each call builds a new java.awt array, so changing the returned array or its slots does
		// not change the chart until it is passed back to setColors.
		com.belnevo.sfxnet.System.Drawing.Color[] sysRresult = internalSurface.getColors();
		java.awt.Color[] result = new java.awt.Color[sysRresult.length];
		for (int i = 0; i < sysRresult.length; i++) {
			// Each color is converted on its own by the color resolver, keeping the same order and
			// index as the internal array.
			result[i] = (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(sysRresult[i]);
		}
		return result;
	}
	/**
	 * Sets the colors that are used to draw contour lines.
	 *
	 * @param value 
	 * Set the colors that are used to draw contour lines.
	 */
	public void setColors(java.awt.Color[] value) {
		// A null array throws NullPointerException here, before the internal surface is touched;
		// an empty array is passed on as an empty array.
		com.belnevo.sfxnet.System.Drawing.Color[] netColors = new com.belnevo.sfxnet.System.Drawing.Color[value.length];
		for (int index = 0; index < value.length; index++) {
			netColors[index] = (com.belnevo.sfxnet.System.Drawing.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value[index]);
		}
		// The whole converted array replaces the internal colors in one call, only after every
		// element has been converted.
		internalSurface.setColors(netColors);
	}

	/**
	 * Gets a value indicating whether the chart displays contour lines.
	 *
	 * @return 
	 * Returns true if the chart displays contour lines; otherwise, false.
	 */
	public boolean isShowContourLines() {
		boolean result = internalSurface.getShowContourLines();
		return result;
	}
	/**
	 * Sets a value indicating whether the chart displays contour lines.
	 *
	 * @param value 
	 * Set to true if the chart displays contour lines; otherwise, false.
	 */
	public void setShowContourLines(boolean value) {
		internalSurface.setShowContourLines(value);
	}

	/**
	 * Gets a value indicating whether the chart displays grid lines.
	 *
	 * @return 
	 * Returns true if the chart displays grid lines; otherwise, false.
	 */
	public boolean isShowGridLines() {
		boolean result = internalSurface.getShowGridLines();
		return result;
	}
	/**
	 * Sets a value indicating whether the chart displays grid lines.
	 *
	 * @param value 
	 * Set to true if the chart displays grid lines; otherwise, false.
	 */
	public void setShowGridLines(boolean value) {
		internalSurface.setShowGridLines(value);
	}

	/**
	 * Gets the step between points.
	 *
	 * @return 
	 * Gets the step between points.
	 */
	public double getStep() {
		double result = internalSurface.getStep();
		return result;
	}
	/**
	 * Sets the step between points.
	 *
	 * @param value 
	 * Sets the step between points.
	 */
	public void setStep(double value) {
		internalSurface.setStep(value);
	}

	/**
	 * Resets the ShowContourLines property to its default value.
	 */
	public void resetShowContourLines() {
		internalSurface.resetShowContourLines();
	}

	/**
	 * Resets the ShowGridLines property to its default value.
	 */
	public void resetShowGridLines() {
		internalSurface.resetShowGridLines();
	}

	/**
	 * Resets the Step property to its default value.
	 */
	public void resetStep() {
		internalSurface.resetStep();
	}

	/**
	 * Returns a String that represents the current object.
	 *
	 * @return 
	 * A String that represents the current object.
	 */
	public String toString() {
		String result = internalSurface.ToString();
		return result;
	}

	/**
	 * Set only by the wrapping constructor; every accessor dereferences it without a null check.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Surface internalSurface = null;

	//static constructor
	static {
		// Registers the wrapper and internal class pair when this class loads, so the registry
		// knows the pair before any instance is converted.
		Resolver.init();
	}

	//constructor to create API Wrapper for internal object. Allows client classes initialized internal object and control
	//all properties through API Object
	public Surface(com.belnevo.pelvorix.server.internal.Galleries.Surface surface) {
		this.internalSurface = surface;
		// Storing the back link makes Resolver.getAPIObject return this wrapper instead of
		// building another one for the same internal surface. A null surface throws
		// NullPointerException here.
		surface.mApiObject = this;
	}

	//Equals Method. Gives public access to the internal Equals method
	/**
	 * Determines whether the specified object is equal to the current object.
	 *
	 * @param obj 
	 * System.Object
	 * true if the specifed object is equal to the current object; otherwise, false
	 */
	public boolean equals(Object obj) {
		// Null or any non-Surface object compares unequal; otherwise equality is whatever the
		// internal surfaces report.
		Surface realObj = obj instanceof Surface ? (Surface)obj : null;
		if (realObj == null) {
			return false;
		}
		return this.internalSurface.Equals(realObj.internalSurface);
	}

	public int hashCode() {
		return java.util.Objects.hashCode(this.internalSurface);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static void init() {
			TypeRegistry.register(Surface.class, com.belnevo.pelvorix.server.internal.Galleries.Surface.class);
		}

		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			if (api instanceof Surface)
				return ((Surface)api).internalSurface;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null)
				return null;
			// Reuses the wrapper already linked to this internal surface. Otherwise a new wrapper
			// is built, and its constructor links it, so later lookups return that same wrapper.
			if (netObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface && 
				((com.belnevo.pelvorix.server.internal.Galleries.Surface)netObj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.Galleries.Surface)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface)
				return new Surface((com.belnevo.pelvorix.server.internal.Galleries.Surface)netObj);
			// Null maps to null in both directions; any other type is rejected with
			// IllegalArgumentException.
			throw new IllegalArgumentException();
		}

		@Override
		public Object getNetObject(Object api) {
			// The instance methods only forward to the static ones, so the registry can work
			// through an ObjectResolver object.
			return getNETObject(api);
		}

		@Override
		public Object getApiObject(Object netObj) {
			return getAPIObject(netObj);
		}

		public static ObjectResolver getResolver() {
			// Created on first request and reused after that.
			if (instance == null)
				instance = new Resolver();
			return instance;
		}
	}
}
