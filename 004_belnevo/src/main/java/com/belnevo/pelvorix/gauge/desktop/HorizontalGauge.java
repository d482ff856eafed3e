/*
 * Exposes an internal horizontal gauge as a public LinearGauge subclass. The wrapped object is
 * kept in the inherited gauge field, and toString, equals and serialization forward to it. The
 * nested Resolver converts between the public and internal types and is registered in TypeRegistry
 * when the class is initialized, so the registry can map either type to the other.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Represents a horizontal gauge. */
public class HorizontalGauge extends LinearGauge implements Serializable {
	
	/**
	 * Wraps an existing internal gauge as it is. Both the no-argument constructor and
	 * Resolver.getAPIObject go through here.
	 */
	public HorizontalGauge(com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge internalGauge) {
		super(internalGauge);
	}

	/**
	 * Initializes a new instance of the HorizontalGauge class.
	 */
	public HorizontalGauge() {
		// The internal gauge must be created inside the this(...) call, where Java does not allow
		// a reference to this. So the finished wrapper is handed to it afterwards, through
		// copyFrom.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge(0));
		gauge.copyFrom(this);
	}

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge) gauge).toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// Any argument that is not a HorizontalGauge, null included, compares unequal. Otherwise
		// the two internal gauges decide.
		HorizontalGauge item = obj instanceof HorizontalGauge ? (HorizontalGauge) obj : (HorizontalGauge) null;
		if (item == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge) gauge).netEquals(item.gauge));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(HorizontalGauge.class,
					com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge.class);
		}

		/**
		 * Unwraps to the internal gauge. Null maps to null, and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof HorizontalGauge)
				return (com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge) ((HorizontalGauge) value).gauge;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge)
				return new HorizontalGauge((com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge) value);
			throw new IllegalArgumentException();
		}
	}

	static {
		Resolver.init();
	}

	private final static long serialVersionUID = -719431226L;

	/**
	 * Only the internal gauge is written, and readObject reads it back into the inherited field in
	 * the same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge) gauge);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		gauge = (com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge) in.readObject();
	}
}
