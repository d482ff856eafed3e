/*
 * Event object that carries an internal axis label event and exposes its text and axis as Java
 * values. The text setter writes straight into the internal object, and Resolver turns internal
 * events into new wrappers bound to a given source.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class AxisLabelEvent extends EventObject {

	public String getText() {
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs)netEvent).getText());
	}

	public void setText(String value) {
		((com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs)netEvent).setText(com.belnevo.sfxnet.System.String.fromJava(value));
	}

	public Axis getAxis() {
		// Converts the internal axis through Axis.Resolver; the cast assumes that call yields an
		// Axis.
		return (Axis)Axis.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs)netEvent).getAxis());
	}

	protected com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs netEvent = null;

	static {
		// Registers the wrapper/internal type pair when the class is first initialized, before any
		// instance exists.
		Resolver.init();
	}

	public AxisLabelEvent(Object source, com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs netEvent) {
		super(source);
		this.netEvent = netEvent;
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(netEvent.toNetString());
	}

	/**
	 * Equality is delegated to the internal objects through netEquals; anything that is not an
	 * AxisLabelEvent, including null, compares unequal.
	 */
	public boolean equals(Object o) {
		AxisLabelEvent ale_o = o instanceof AxisLabelEvent ? (AxisLabelEvent)o : null;
		if (null == ale_o)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toJava(netEvent.netEquals(ale_o.netEvent));
	}

	// Converts between this wrapper and the internal event object.
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(AxisLabelEvent.class, com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;

			if (obj instanceof AxisLabelEvent)
				return ((AxisLabelEvent)obj).netEvent;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object source, Object obj) {
			if (obj == null)
				return null;

			// Each call builds a new wrapper, so two conversions of the same internal event are
			// distinct objects; compare them with equals, not ==.
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs)
				return new AxisLabelEvent(source, (com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs)obj);

			throw new IllegalArgumentException();
		}
	}

}
