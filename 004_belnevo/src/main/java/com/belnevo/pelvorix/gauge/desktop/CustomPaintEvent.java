package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.CustomPaintEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Provides data for the CustomPaint event.
 */
public final class CustomPaintEvent extends EventObject {
	/**
	 * Get the width of the client area of the gauge control.
	 */
	public int getWidth() {
		return Int32.toJava(internalEvent.getWidth());
	}

	/**
	 * Get the height of the client area of the gauge control.
	 */
	public int getHeight() {
		return Int32.toJava(internalEvent.getHeight());
	}

	/**
	 * Gets the graphics used to paint.
	 */
	public java.awt.Graphics2D getGraphics() {
		// The internal graphics is converted on every call.
		return Graphics2.toGraphics2D(internalEvent.getGraphics());
	}

	/**
	 * The underlying event data.
	 */
	protected CustomPaintEventArgs internalEvent = (CustomPaintEventArgs) null;

	static {
		// Registers the event against the internal event-args type when the class loads.
		Resolver.init();
	}

	/**
	 * Initialize a new instance of the CustomPaintEvent class.
	 */
	public CustomPaintEvent(Object source, CustomPaintEventArgs internalEvent) {
		// EventObject rejects a null source with IllegalArgumentException. The paint data itself
		// stays in internalEvent.
		super(source);
		this.internalEvent = internalEvent;
	}

	/**
	 * Returns a string representation of this object;
	 */
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(internalEvent.toNetString());
	}

	/**
	 * Indicates whether a specified instance is the same value as this instance.
	 * @param obj An object to compare with this instance.
	 * @return Boolean value.
	 * @see #toString
	 */
	@Override
	public boolean equals(Object obj) {
		CustomPaintEvent value = (obj instanceof CustomPaintEvent) ? (CustomPaintEvent) obj : (CustomPaintEvent) null;
		if (value == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		// Equality is decided by netEquals on the internal event data; the event source plays no
		// part.
		return com.belnevo.sfxnet.System.Boolean.toJava(internalEvent.netEquals(value.internalEvent));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(CustomPaintEvent.class, CustomPaintEventArgs.class);
		}

		public static Object getNETObject(Object apiObj) {
			if (apiObj == null) return null;
			if (apiObj instanceof CustomPaintEvent) return ((CustomPaintEvent) apiObj).internalEvent;
			throw new IllegalArgumentException();
		}

		/**
		 * Unlike the other resolvers, this one needs the source as well, because an EventObject
		 * cannot be built without one.
		 */
		public static Object getAPIObject(Object source, Object netObj) {
			if (netObj == null) return null;
			if (netObj instanceof CustomPaintEventArgs) return new CustomPaintEvent(source, (CustomPaintEventArgs) netObj);
			throw new IllegalArgumentException();
		}
	}
}
