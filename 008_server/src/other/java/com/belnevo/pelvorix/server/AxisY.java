package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The Chart Y-axis.
 */
public class AxisY extends Axis {

	/** Creates a new instance of the AxisY class. */
	public AxisY() {
		// Both public constructors create a fresh native axis and wrap it.
		this(new com.belnevo.pelvorix.server.internal.AxisY());
	}

	/** Creates a new instance of the AxisY class. */
	public AxisY(int pane) {
		this(new com.belnevo.pelvorix.server.internal.AxisY(pane));
	}

	/** The pane in which this Y-axis is located. */
	public Pane getPane() {
		// Each call returns a new Pane wrapper, or null when the native axis reports no pane.
		com.belnevo.pelvorix.server.internal.Pane result = ((com.belnevo.pelvorix.server.internal.AxisY)nativeAxis).getPane();
		return  (Pane)Pane.Resolver.getAPIObject(result);
	}

	/**
	 * Used by Resolver to wrap a native axis; accessors act on that native object.
	 */
	public AxisY(com.belnevo.pelvorix.server.internal.AxisY nativeAxis) {
		super(nativeAxis);
	}

	/** Returns a string that represents the current object. */
	@Override
	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.AxisY)nativeAxis).toStringValue();
	}

	/** Determines whether the specified object is equal to the current object. */
	@Override
	public boolean equals(Object other) {
		AxisY otherX = (other instanceof AxisY) ? (AxisY)other : null;
		if (otherX == null)
			return false;

		return  ((com.belnevo.pelvorix.server.internal.AxisY)nativeAxis).isEqual(otherX.nativeAxis);

	}

	/**
	 * Null maps to null both ways; any type other than AxisY or its native counterpart throws
	 * IllegalArgumentException.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(AxisY.class, com.belnevo.pelvorix.server.internal.AxisY.class);
		}	
		
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null)
				return null;
			if (apiObject instanceof AxisY)
				return (com.belnevo.pelvorix.server.internal.AxisY)((AxisY)apiObject).nativeAxis;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if (nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.AxisY) {
				return new AxisY((com.belnevo.pelvorix.server.internal.AxisY)nativeObject);
			}
			throw new IllegalArgumentException();
		}
	}
	static {
		// Registers the wrapper/native pairing when the class loads.
		Resolver.init();
	}
	
}
