/*
 * Wraps an internal vertical gauge object, kept in the gauge field inherited from LinearGauge, as
 * a public serializable gauge. The nested Resolver registers the wrapper/internal type pair with
 * TypeRegistry when the class is initialized, and converts between the two types. Serialization,
 * toString and equals all delegate to the internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class VerticalGauge extends LinearGauge implements Serializable {
	private static final long serialVersionUID = 542705592L;
	
	/**
	 * Creates a new internal gauge through the innerObject constructor, then calls copyFrom on the
	 * inherited gauge field with this wrapper; Java lets that call come only after this(...).
	 */
	public VerticalGauge() {
		this(new com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge(0));
		gauge.copyFrom(this);
	}
	
	
	public VerticalGauge(com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge innerObject) {
		super(innerObject);
	}
	
	// Maps between this public wrapper and the internal gauge object.
	public static class Resolver  {
		public static void init() {
			TypeRegistry.register(VerticalGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge.class);
		}
		
		/**
		 * Unwrapping: null gives null, a VerticalGauge gives its gauge field, and any other type
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object o) {
			if (o == null) {
				return null;
			}
			if (o instanceof VerticalGauge) {
				return (com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge)((VerticalGauge)o).gauge;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * Builds a new wrapper on every call, so repeated calls with one internal gauge yield
		 * distinct VerticalGauge instances.
		 */
		public static Object getAPIObject(Object o) {
			if (o == null) {
				return null;
			}
			if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge) {
				return new VerticalGauge((com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge)o);
			}
			throw new IllegalArgumentException();
		}
	}
	
	static {
		// Registration happens at class initialization, before any instance or Resolver
		// conversion.
		Resolver.init();
	}
	
	/**
	 * Only the internal gauge is written, and readObject reassigns gauge from that single object.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge)gauge);
    }
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        gauge = (com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge)stream.readObject();
    }
	@Override public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge)gauge).toNetString());
	}
	
	/**
	 * Returns false for null or a non-VerticalGauge argument; otherwise the result is the internal
	 * gauge's netEquals applied to the other wrapper's gauge.
	 */
	@Override public boolean equals(Object o) {
		VerticalGauge p = o instanceof VerticalGauge ? (VerticalGauge)o : (VerticalGauge)null;
		if (p == null) {
			return Boolean.toJavaBoolean(new Boolean(false));
		}
		return Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge)gauge).netEquals(p.gauge));
	}
}
