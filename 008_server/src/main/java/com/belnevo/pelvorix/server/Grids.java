package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * API wrapper over an internal Grids object; every call is forwarded to internalGrids, which stays
 * null until a constructor sets it.
 */
public final class Grids {
	
	protected com.belnevo.pelvorix.server.internal.Grids internalGrids = null;

	/**
	Provides settings for the major grid line appearance of an axis.
	*/
	public GridLine getMajor() {
		// Returns a new GridLine wrapper on each call, or null if the internal major line is null.
		return (GridLine)GridLine.Resolver.getAPIObject(internalGrids.getMajor());
	}

	/**
	Provides settings for the minor grid line appearance of an axis.
	*/
	public GridLine getMinor() {
		return (GridLine)GridLine.Resolver.getAPIObject(internalGrids.getMinor());
	}

	/**
	Used to specify whether the interlacing should be utilized for grids.
	*/
	public boolean isInterlaced() {
		return internalGrids.getInterlaced();
	}

	public void setInterlaced(boolean value) {
		internalGrids.setInterlaced(value);
	}

	/**
	The interlaced color for grids.
	*/
	public Color getInterlacedColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalGrids.getInterlacedColor());
	}

	public void setInterlacedColor(Color value) {
		internalGrids.setInterlacedColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/**
	Creates an initialized instance of the Grids object.
	*/
	public Grids() {
		this(new com.belnevo.pelvorix.server.internal.Grids());
	}

	static {
		// Registers the wrapper/internal type pair when the class is first initialized.
		Resolver.init();
	}

	/**
	Maps between API wrappers and internal objects.
	*/
	public static class Resolver {

		public static void init() {
			TypeRegistry.register(Grids.class, com.belnevo.pelvorix.server.internal.Grids.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) return null;
			if (value instanceof Grids) return (com.belnevo.pelvorix.server.internal.Grids)((Grids)value).internalGrids;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null) return null;
			if (value instanceof com.belnevo.pelvorix.server.internal.Grids) return new Grids((com.belnevo.pelvorix.server.internal.Grids)value);
			throw new IllegalArgumentException();
		}

	}

	/**
	 * netValue must be non-null, since every accessor dereferences it.
	 */
	public Grids(com.belnevo.pelvorix.server.internal.Grids netValue) {
		internalGrids = netValue;
	}

	public String toString() {
		return internalGrids.ToString();
	}


	/**
	 * Equality is delegated to the internal objects' isEqual, not wrapper identity.
	 */
	public boolean equals(Object obj) {
		Grids api = obj instanceof Grids ? (Grids)obj : null;
		if (api == null) return false;
		else return internalGrids.isEqual(api.internalGrids);
	}

}
