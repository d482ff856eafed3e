package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.BorderProperties;
import com.belnevo.pelvorix.gauge.desktop.internal.EffectProperties;
import com.belnevo.pelvorix.gauge.desktop.internal.FillProperties;
import com.belnevo.pelvorix.gauge.desktop.internal.NetObjectWrapper;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

/**
 * Defines the properties for classes that implement gauge borders.
 */
public abstract class Border extends NetObjectWrapper implements BorderProperties, EffectProperties, FillProperties, Serializable {
	@java.io.Serial
	private static final long serialVersionUID = -1285987701L;

	static {
		// Registers the abstract wrapper against the internal Border type when the class loads.
		Resolver.init();
	}

	/**
	 * Gets or sets a value indicating whether a shine effect is applied to the border.
	 */
	public boolean isGlare() {
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Border) netObject).getGlare());
	}

	/**
	 * Gets or sets a value indicating whether a shine effect is applied to the border.
	 * @param value value to apply
	 */
	public void setGlare(boolean value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Border) netObject).setGlare(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	/**
	 * Gets or sets a value indicating whether shine and shadow effects are applied to the border.
	 */
	public boolean isInsideEffects() {
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Border) netObject).getInsideEffects());
	}

	/**
	 * Gets or sets a value indicating whether shine and shadow effects are applied to the border.
	 * @param value value to apply
	 */
	public void setInsideEffects(boolean value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Border) netObject).setInsideEffects(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	/**
	 * Gets or sets a value that represents the fill color of the border.
	 */
	public java.awt.Color getInsideColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Border) netObject).getInsideColor());
	}

	/**
	 * Gets or sets a value that represents the fill color of the border.
	 * @param value value to apply
	 */
	public void setInsideColor(java.awt.Color value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Border) netObject).setInsideColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	/**
	 * Subclasses pass their own internal border; every accessor casts netObject to the internal
	 * Border, so it must be one.
	 */
	public Border(com.belnevo.pelvorix.gauge.desktop.internal.Border pNetObj) {
		super(pNetObj);
	}

	/**
	 * Returns a string representation of this object;
	 */
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Border) netObject).toNetString());
	}

	/**
	 * Indicates whether a specified instance is the same value as this instance.
	 * @param obj An object to compare with this instance.
	 * @return Boolean value.
	 * @see #toString
	 */
	@Override
	public boolean equals(Object obj) {
		Border value = (obj instanceof Border) ? (Border) obj : (Border) null;
		if (value == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Border) netObject).netEquals(((Border) value).netObject));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Border.class, com.belnevo.pelvorix.gauge.desktop.internal.Border.class);
		}

		/**
		 * Tries the LinearBorder lookup, then the RadialBorder one, by class name; the first
		 * non-null result wins.
		 */
		public static Object getNETObject(Object apiObj) {
			if (apiObj == null) return null;
			Object netObj = (Object) null;
			try {
				netObj = (Object) ObjectResolver.getNetObject("com.belnevo.pelvorix.gauge.desktop.LinearBorder", apiObj);
			}
			finally {
				// A return inside finally discards any exception from the try. If the lookup threw
				// and netObj is still null, the exception propagates and the RadialBorder lookup
				// is never tried.
				if (netObj != null) return netObj;
			}
			try {
				netObj = (Object) ObjectResolver.getNetObject("com.belnevo.pelvorix.gauge.desktop.RadialBorder", apiObj);
			}
			finally {
				if (netObj != null) return netObj;
			}
			// Reached only when both lookups returned null without throwing.
			throw new IllegalArgumentException();
		}

		/**
		 * Same order and rules as getNETObject; each lookup receives both the API and the internal
		 * class names.
		 */
		public static Object getAPIObject(Object netObj) {
			if (netObj == null) return null;
			Object apiObj = (Object) null;
			try {
				// An exception here with apiObj still null propagates and skips the RadialBorder
				// attempt.
				apiObj = (Object) ObjectResolver.getApiObject("com.belnevo.pelvorix.gauge.desktop.LinearBorder", "com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder", netObj);
			}
			finally {
				if (apiObj != null) return apiObj;
			}
			try {
				apiObj = (Object) ObjectResolver.getApiObject("com.belnevo.pelvorix.gauge.desktop.RadialBorder", "com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder", netObj);
			}
			finally {
				if (apiObj != null) return apiObj;
			}
			// Reached only when neither subclass produced an API object.
			throw new IllegalArgumentException();
		}
	}

	@java.io.Serial
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// Only the internal border is serialized; readObject restores it into netObject.
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Border) this.netObject);
	}

	@java.io.Serial
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		this.netObject = (com.belnevo.pelvorix.gauge.desktop.internal.Border) in.readObject();
	}
}
