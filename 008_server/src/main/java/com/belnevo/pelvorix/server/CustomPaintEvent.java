package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ResizeEventArgs;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Graphics2D;
import java.util.EventObject;

/**
 * Class intended for holding data associated with the CustomPaint Event.
 */
public final class CustomPaintEvent extends EventObject {
	/**
	 * Indicates whether the event need not be handled any further.
	 */
	public boolean isHandled() {
		return internalEvent.isHandled();
	}

	/**
	 * Indicates whether the event need not be handled any further.
	 */
	public void setHandled(boolean value) {
		// The flag is written straight to the internal event args; this wrapper holds no copy.
		internalEvent.setHandled(value);
	}

	/**
	 * Obtains the width of the chart strip.
	 */
	public int getWidth() {
		return internalEvent.getWidth();
	}

	/**
	 * Obtains the height of the chart strip.
	 */
	public int getHeight() {
		return internalEvent.getHeight();
	}

	/**
	 * Obtains the Graphics object associated with the chart strip.
	 */
	public Graphics2D getGraphics() {
		// The internal chart object is converted to Graphics2D through ChartGraphics on every
		// call.
		return internalEvent.getChart().getGraphics().getGraphics2D();
	}

	/**
	 * Provides access to the internal implementation of core.
	 */
	protected ResizeEventArgs internalEvent = null;

	static {
		Resolver.init();
	}

	/**
	 * src becomes the EventObject source, and EventObject rejects a null source. All other state
	 * comes from the internal ResizeEventArgs.
	 */
	public CustomPaintEvent(Object src, ResizeEventArgs net) {
		super(src);
		internalEvent = net;
	}

	/**
	 * Returns a string that represents the current value of the property.
	 */
	@Override
	public String toString() {
		return internalEvent.toString();
	}

	/**
	 * Compares the current value of the property with the specified value.
	 */
	@Override
	public boolean equals(Object obj) {
		CustomPaintEvent o = obj instanceof CustomPaintEvent ? (CustomPaintEvent)obj : null;
		if (o == null)
			return false;
		return internalEvent.equals(o.internalEvent);
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(CustomPaintEvent.class, ResizeEventArgs.class);
		}

		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			if (api instanceof CustomPaintEvent)
				return ((CustomPaintEvent)api).internalEvent;
			throw new IllegalArgumentException();
		}

		/**
		 * Unlike the other resolvers, this one also takes the source, because a new event wrapper
		 * needs one for EventObject.
		 */
		public static Object getAPIObject(Object src, Object net) {
			if (net == null)
				return null;
			if (net instanceof ResizeEventArgs)
				return new CustomPaintEvent(src, (ResizeEventArgs)net);
			throw new IllegalArgumentException();
		}
	}
}
