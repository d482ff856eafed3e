/*
 * Maps each extension interface to an int from 0 to 5 and wraps that int in Underlying, the sfxnet
 * Enum form used elsewhere. Underlying converts between an int, a single constant and an EnumSet.
 * The values are sequential rather than bit flags, which isFlagged reports by returning false.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ExtensionInterface
{
	IExtensionX(Underlying.IExtensionX),
	IPaintX(Underlying.IPaintX),
	IMouseX(Underlying.IMouseX),
	IKeyboardX(Underlying.IKeyboardX),
	IDataX(Underlying.IDataX),
	IGalleryTypeX(Underlying.IGalleryTypeX);

    /**
     * Each constant owns one Underlying, and ofInterface returns that shared instance.
     */
    private ExtensionInterface (int value){
        mUnderlyingValue = new Underlying(value);
    }
	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public final static int IExtensionX = 0;
		public final static int IPaintX = 1;
		public final static int IMouseX = 2;
		public final static int IKeyboardX = 3;
		public final static int IDataX = 4;
		public final static int IGalleryTypeX = 5;
		public int mValue;

		public Underlying() {
			this(0);
		}
		public Underlying(int value) {
			this.mValue = value;
		}
		public Underlying(ExtensionInterface value) {
			assign(value.mUnderlyingValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value) {
			super.assign(value);
			this.mValue = ((Underlying) value).mValue;
			return this;
		}
		public Underlying assign(Underlying value) {
			return (Underlying)assign((com.belnevo.sfxnet.System.Object)value);
		}
		public Underlying copy() {
			return (Underlying)memberwiseClone();
		}
		public static Underlying of(int value) {
			return new Underlying(value);
		}
		public static int toInt(Underlying value) {
			return value.mValue;
		}
		public static int toInt(com.belnevo.sfxnet.System.Enum value) {
			return toInt((Underlying)value);
		}
		public static int toInt(com.belnevo.sfxnet.System.Object value) {
			return toInt((Underlying)value);
		}
		public boolean isFlagged() {
			return false;
		}
		public static Underlying ofInterface(ExtensionInterface value) {
			return value.mUnderlyingValue;
		}
		/**
		 * ORs the values together. Example: {IPaintX, IKeyboardX} gives 1 | 3 = 3, which
		 * toInterface maps to IKeyboardX alone.
		 */
		public static Underlying fromSet(EnumSet<ExtensionInterface> value) {
			int value2 = 0;
			for (ExtensionInterface item : value) {
				value2 |= item.mUnderlyingValue.mValue;
			}
			return new Underlying(value2);
		}
		/**
		 * Throws IllegalArgumentException for an int with no constant, such as 6.
		 */
		public static ExtensionInterface toInterface(Underlying value) {
			for (ExtensionInterface item : ExtensionInterface.values()) {
			    if (item.mUnderlyingValue.mValue == value.mValue) {
			        return item;
			    }
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Walks the constants in ordinal order, taking each one whose bits are all still present
		 * and subtracting it; IExtensionX (0) always matches. Example: 3 gives IExtensionX, then
		 * IPaintX (3 - 1 = 2), then IMouseX (2 - 2 = 0).
		 */
		public static EnumSet<ExtensionInterface> toSet(Underlying value) {
			final ExtensionInterface[] values = ExtensionInterface.values();
			Arrays.sort(values);
			final EnumSet<ExtensionInterface> retVal = EnumSet.noneOf(ExtensionInterface.class);
			int currentValue = value.mValue;
			for (ExtensionInterface item : values) {
				if ((item.mUnderlyingValue.mValue & currentValue) == item.mUnderlyingValue.mValue) {
					currentValue -= item.mUnderlyingValue.mValue;
					retVal.add(item);
				}
			}
			return retVal;
		}
		public Enum<?> toEnum() {
			return toInterface(this);
		}
		public EnumSet<?> toEnumSet() {
			return toSet(this);
		}
		/**
		 * Equal only to an object whose class is exactly Underlying and whose mValue is the same.
		 */
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object rhs) {
			if (rhs == null) {
				return false;
			}
			if (!((java.lang.Object)rhs).getClass().equals(Underlying.class)) {
				return false;
			}
			return this.mValue == ((Underlying)rhs).mValue;
		}
		protected int hashValue() {
			return Underlying.class.hashCode() + this.mValue;
		}
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}
		/**
		 * Returns a copy, so changing mValue on the result leaves the constant's shared value
		 * unchanged.
		 */
		public com.belnevo.sfxnet.System.Enum toEnumValue()
		{
		    return copy();
		}
		public com.belnevo.sfxnet.internal.IEnumValue toHolder()
		{
		    return copy();
		}
	}
}
