package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.CharacterStyleDefinition;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialGaugeContract;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.NetObjectWrapper;
import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangeNotifier;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterProperties;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Represents the appearance of a digital portion of a gauge.
 */
public class DigitalAppearance extends NetObjectWrapper implements CharacterProperties, RadialGaugeContract, TipTarget, ValueChangeNotifier, Serializable {
	@java.io.Serial
	private static final long serialVersionUID = 1067103595L;

	static {
		// Registers the wrapper and internal appearance types when the class loads.
		Resolver.init();
	}

	/**
	 * Gets or sets the transparency of an off digit value.
	 */
	public short getOffDigitTransparency() {
		return com.belnevo.sfxnet.System.Byte.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).getOffDigitTransparency());
	}

	/**
	 * Gets or sets the transparency of an off digit value.
	 * @param value value to apply
	 */
	public void setOffDigitTransparency(short value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).setOffDigitTransparency(com.belnevo.sfxnet.System.Byte.fromInt32(new com.belnevo.sfxnet.System.Int32(value)));
	}

	/**
	 * Gets or sets the digital character style.
	 */
	public DigitalCharacterStyle getStyle() {
		// Converted through DigitalCharacterStyle's resolver, so null maps to null in both
		// directions.
		return (DigitalCharacterStyle) DigitalCharacterStyle.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).getStyle());
	}

	/**
	 * Gets or sets the digital character style.
	 * @param value value to set
	 */
	public void setStyle(DigitalCharacterStyle value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).setStyle((CharacterStyleDefinition) DigitalCharacterStyle.Resolver.getNETObject(value));
	}

	/**
	 * Gets the layout of the items.
	 */
	public LayoutAttributes getLayout() {
		// There is no setter; which layout object is exposed is decided by the internal
		// appearance.
		return (LayoutAttributes) LayoutAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).getLayoutAttributes());
	}

	/**
	 * Gets or sets the size of the digital character.
	 */
	public float getSize() {
		return Single.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).getSize());
	}

	/**
	 * Gets or sets the size of the digital character.
	 * @param value value to apply
	 */
	public void setSize(float value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).setSize(Single.fromJava(Float.valueOf(value)));
	}

	/**
	 * Gets the set of characters that the digital gauge supports.
	 */
	public EnumSet<CharacterSets> getSupportedCharacterSet() {
		// The internal character set is a flag value, decoded with getEnumSetValue. The result
		// therefore always contains NONE and ignores bits above 7. For example, 3 gives {NONE,
		// DIGIT_CHARACTER, NON_DIGIT_LOWER_CASE_CHARACTER}.
		return CharacterSets.getEnumSetValue(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).getCharacterSet().mValue);
	}

	/**
	 * Indicates whether a character is supported by the digital gauge.
	 * @param character character to check
	 */
	public boolean supportCharacter(char character) {
		// Answered by the internal isCharacterVisible check for this one character, not by testing
		// getSupportedCharacterSet.
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).isCharacterVisible(Char.fromJava(character)));
	}

	/**
	 * Wraps an existing internal appearance; Resolver.getAPIObject builds a new wrapper through
	 * this on every call.
	 */
	public DigitalAppearance(com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance pNetObj) {
		super(pNetObj);
	}

	/**
	 * Returns a string representation of this object;
	 */
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).toNetString());
	}

	/**
	 * Indicates whether a specified instance is the same value as this instance.
	 * @param obj An object to compare with this instance.
	 * @return Boolean value.
	 * @see #toString
	 */
	@Override
	public boolean equals(Object obj) {
		DigitalAppearance value = (obj instanceof DigitalAppearance) ? (DigitalAppearance) obj : (DigitalAppearance) null;
		if (value == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		// Equality is decided by netEquals on the wrapped objects; a null or non-DigitalAppearance
		// argument gives false.
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObject).netEquals(((DigitalAppearance) value).netObject));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(DigitalAppearance.class, com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance.class);
		}

		public static Object getNETObject(Object apiObj) {
			if (apiObj == null) return null;
			// Null maps to null; any other type throws IllegalArgumentException.
			if (apiObj instanceof DigitalAppearance) return (com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) ((DigitalAppearance) apiObj).netObject;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null) return null;
			if (netObj instanceof com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) return new DigitalAppearance((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) netObj);
			throw new IllegalArgumentException();
		}
	}

	@java.io.Serial
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// Only the internal appearance is serialized; readObject restores it into netObject.
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) this.netObject);
	}

	@java.io.Serial
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		this.netObject = (com.belnevo.pelvorix.gauge.desktop.internal.DigitalAppearance) in.readObject();
	}
}
