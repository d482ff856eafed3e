/*
 * Defines a set of style bits, exposed both as a Java enum and as an int-backed Underlying value
 * class. Title and Url use the low bits and the four Encode options use bits 4 to 7, so Encode
 * options can be OR-ed with Title or Url. Underlying converts between ints, single constants and
 * EnumSets, copies itself, and compares by exact class and int value. Each enum constant holds its
 * own Underlying instance, built from its int when the enum is initialized.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ExpandMacroStyles
{
	None(Underlying.None), Title(Underlying.Title), Url(Underlying.Url), EncodeNewLine(Underlying.EncodeNewLine), EncodeWhite(Underlying.EncodeWhite), EncodeChar(Underlying.EncodeChar), EncodeTag(Underlying.EncodeTag);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Title = 1;
		public static final int Url = 2;
		/**
		 * The Encode options take the values 16, 32, 64 and 128, one bit each.
		 */
		public static final int EncodeNewLine = 1 << 4;
		public static final int EncodeWhite = 1 << 5;
		public static final int EncodeChar = 1 << 6;
		public static final int EncodeTag = 1 << 7;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ExpandMacroStyles expandMacroStyles)
		{
			// Takes the constant's mValue through assign, which runs the shallow copy below.
			assign(expandMacroStyles.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromObject)
		{
			super._shallowCopyFrom(fromObject);

			mValue = ((Underlying)fromObject).mValue;

			return this;
		}

		public Underlying assign(Underlying fromObject)
		{
			return (Underlying)_shallowCopyFrom(fromObject);
		}

		public Underlying copy()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromInt(int integerValue)
		{
			return new Underlying(integerValue);
		}

		public static int toInt(Underlying underlyingValue)
		{
			return underlyingValue.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum enumValue)
		{
			return toInt((Underlying)enumValue);
		}

		public static int toInt(com.belnevo.sfxnet.System.Object objValue)
		{
			return toInt((Underlying)objValue);
		}

		public boolean g()
		{
			return true;
		}

		public static Underlying toUnderlying(ExpandMacroStyles expandMacroStyles)
		{
			return expandMacroStyles.mUnderlyingValue;
		}

		/**
		 * ORs the chosen bits together: {Url, EncodeTag} gives 2|128 = 130.
		 */
		public static Underlying combine(EnumSet<ExpandMacroStyles> expandMacroStylesSet)
		{
			int mValue = 0;
			for (ExpandMacroStyles expandMacroStyles : expandMacroStylesSet)
				mValue |= expandMacroStyles.mUnderlyingValue.mValue;
			return new Underlying(mValue);
		}

		/**
		 * Only values equal to a single constant, such as 2 or 16, come back; 130 matches none and
		 * throws IllegalArgumentException.
		 */
		public static ExpandMacroStyles fromUnderlying(Underlying underlyingValue)
		{
			for (ExpandMacroStyles expandMacroStyles : ExpandMacroStyles.values())
			{
				if (expandMacroStyles.mUnderlyingValue.mValue == underlyingValue.mValue)
					return expandMacroStyles;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * None is 0, so it is always included. Value 130 yields None, Url and EncodeTag, and
		 * Title|Url (3) yields None, Title and Url.
		 */
		public static EnumSet<ExpandMacroStyles> decompose(Underlying underlyingValue)
		{
			ExpandMacroStyles[] expandMacroStylesArray = ExpandMacroStyles.values();
			Arrays.sort(expandMacroStylesArray);

			EnumSet<ExpandMacroStyles> expandMacroStylesSet = EnumSet.noneOf(ExpandMacroStyles.class);
			int value = underlyingValue.mValue;
			for (ExpandMacroStyles expandMacroStyles : expandMacroStylesArray)
			{
				if ((expandMacroStyles.mUnderlyingValue.mValue & value) == expandMacroStyles.mUnderlyingValue.mValue)
				{
					value -= expandMacroStyles.mUnderlyingValue.mValue;
					expandMacroStylesSet.add(expandMacroStyles);
				}
			}

			return expandMacroStylesSet;
		}

		public Enum<?> h()
		{
			return fromUnderlying(this);
		}

		public EnumSet<?> i()
		{
			return decompose(this);
		}

		/**
		 * Equal only to an object of exactly this Underlying class with the same mValue; null and
		 * subclasses give false.
		 */
		protected boolean b(com.belnevo.sfxnet.System.Object objValue)
		{
			if (objValue == null)
				return false;

			if (!objValue.getClass().equals(Underlying.class))
				return false;

			return mValue == ((Underlying)objValue).mValue;
		}

		/**
		 * Class hash plus mValue, so values that b treats as equal get the same result.
		 */
		protected int computeHash()
		{
			return Underlying.class.hashCode() + mValue;
		}

		public int mValue;

		public static Assembly GetAssembly() {
	    	return new PelvoRix_WebForms_8();
	    }

	    /**
	     * Both k and l return copy(), which is a memberwise clone of this value.
	     */
	    public com.belnevo.sfxnet.System.Enum k() {
	    	return copy();
	    }

	    public CloneableValue l() {
	    	return copy();
	    }
	}
	
	ExpandMacroStyles(int underlyingValue)
	{
		// toUnderlying returns this very instance, not a copy of it.
		mUnderlyingValue = new ExpandMacroStyles.Underlying(underlyingValue);
	}

	public final ExpandMacroStyles.Underlying mUnderlyingValue;
}
