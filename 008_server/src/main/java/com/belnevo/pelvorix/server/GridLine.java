/*
 * Wraps an internal grid line object, held in the inherited internalLine field, and forwards each
 * property to it, casting that field to the internal grid line type on every access. Tick marks
 * cross the boundary through TickMark's int conversions. Loading the class registers the wrapper
 * and internal type pair with TypeRegistry. The nested Resolver then converts in both directions,
 * creating a new wrapper on each getAPIObject call.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class GridLine extends Line {
	
	public boolean isVisible() {
		return ((com.belnevo.pelvorix.server.internal.GridLine)internalLine).isVisible();
	}

	public void setVisible(boolean value) {
		((com.belnevo.pelvorix.server.internal.GridLine)internalLine).setVisible(value);
	}

	public TickMark getTickMark() {
		return TickMark.getEnumValue(((com.belnevo.pelvorix.server.internal.GridLine)internalLine).getTickMark());
	}

	public void setTickMark(TickMark value) {
		// Null is rejected here, so no null reaches the conversion or the internal setter.
		if (value == null) throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.GridLine)internalLine).setTickMark(TickMark.getUnderlyingValue(value));
	}

	/**
	Creates an initialized instance of the GridLine.
	*/
	public GridLine() {
		super(new com.belnevo.pelvorix.server.internal.GridLine());
	}

	static {
		Resolver.init();
	}

	/**
	Maps between API wrappers and internal objects.
	*/
	public static class Resolver {

		public static void init() {
			TypeRegistry.register(GridLine.class, com.belnevo.pelvorix.server.internal.GridLine.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) return null;
			if (value instanceof GridLine) return (com.belnevo.pelvorix.server.internal.GridLine)((GridLine)value).internalLine;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null) return null;
			// Each call wraps anew, so two wrappers of one internal object are different instances
			// that still compare equal through equals.
			if (value instanceof com.belnevo.pelvorix.server.internal.GridLine) return new GridLine((com.belnevo.pelvorix.server.internal.GridLine)value);
			throw new IllegalArgumentException();
		}

	}

	public GridLine(com.belnevo.pelvorix.server.internal.GridLine netValue) {
		super(netValue);
	}

	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.GridLine)internalLine).getName();
	}


	public boolean equals(Object obj) {
		GridLine api = obj instanceof GridLine ? (GridLine)obj : null;
		if (api == null) return false;
		else return ((com.belnevo.pelvorix.server.internal.GridLine)internalLine).equals(api.internalLine);
	}

}
