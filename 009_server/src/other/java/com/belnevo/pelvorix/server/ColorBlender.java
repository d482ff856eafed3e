/*
 * Wraps an internal color gradient for Java Color values: the constructor fixes the start color,
 * end color and step count, startBlending resets the gradient, and nextColor returns its next
 * color. All state lives in the wrapped ColorGradient, so two wrappers around the same gradient
 * share one position.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ColorGradient;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

public class ColorBlender {

	static {
		ColorBlender.Resolver.init();
	}

	public ColorBlender(Color startcolor, Color endcolor, int steps) {
		// Both colors go through the sfxnet Color conversion, and steps is boxed to Int32 before
		// the internal gradient is built.
		this(new ColorGradient(com.belnevo.sfxnet.System.Drawing.Color.fromJava(startcolor),
				com.belnevo.sfxnet.System.Drawing.Color.fromJava(endcolor), Int32.fromJava(Integer.valueOf(steps))));
	}

	public void startBlending() {
		// Resets the wrapped gradient; later nextColor calls read from that same gradient.
		blender.reset();
	}

	public Color nextColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(blender.next());
	}

	protected ColorGradient blender = (ColorGradient) null;

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(blender.toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// Arguments that are not a ColorBlender, null included, are unequal; otherwise netEquals
		// on the wrapped gradients decides.
		ColorBlender blenderObj = (obj instanceof ColorBlender) ? (ColorBlender) obj : (ColorBlender) null;
		if (blenderObj == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(blender.netEquals(blenderObj.blender));
	}

	// Maps between the public wrapper and the internal object it wraps.
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(ColorBlender.class, ColorGradient.class);
		}

		/**
		 * null maps to null; any object that is not a ColorBlender throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object value) {
			if (value != null) {
				if ((value instanceof ColorBlender)) {
					return ((ColorBlender) value).blender;
				}
				throw new IllegalArgumentException();
			}
			return (ColorGradient) null;
		}

		public static Object getAPIObject(Object value) {
			if (value != null) {
				if ((value instanceof ColorGradient)) {
					return new ColorBlender((ColorGradient) value);
				}
				throw new IllegalArgumentException();
			}
			return (ColorBlender) null;
		}
	}

	public ColorBlender(ColorGradient blender) {
		this.blender = blender;
	}
}
