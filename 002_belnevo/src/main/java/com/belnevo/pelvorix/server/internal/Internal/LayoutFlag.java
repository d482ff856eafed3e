/*
 * Defines layout option bits as an enum whose constants each carry an Underlying int: single bits
 * from 1 to 16384, and None as 0. combine packs a set of options into one int and toEnumSet
 * unpacks it, while toEnum only maps an int equal to one constant's value. Underlying reports
 * itself as a flag enum and compares by its int.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum LayoutFlag
{
	None(0),

    FullLayout(1),

    NoVisible(2),

    ClientImage(4),

    BuiltinBorder(8),

    IgnoreBars(16),

    Print(4096),

    PrintLike(8192),

    Interactive(16384);

	private LayoutFlag(int value) {
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{

		public static final int None = 0;

	    public static final int FullLayout = 1;

	    public static final int NoVisible = 2;

	    public static final int ClientImage = 4;

	    public static final int BuiltinBorder = 8;

	    public static final int IgnoreBars = 16;

	    public static final int Print = 4096;

	    public static final int PrintLike = 8192;

	    public static final int Interactive = 16384;


		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(LayoutFlag value) {
			copyFrom(value.mUnderlyingValue);
		}


		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
				com.belnevo.sfxnet.System.Object input) {
			super._shallowCopyFrom(input);
			mValue = ((Underlying)input).mValue;
			return this;			
		}

		public Underlying copyFrom(Underlying from) {
			return (Underlying) _shallowCopyFrom(from);
		}

		public Underlying copy() {
			return (Underlying) _memberwiseClone();
		}

		public static Underlying fromValue(int value) {
			return new Underlying(value);
		}

		public static int getValue(Underlying from) {
			return from.mValue;
		}
		
		public static int valueOfEnum(com.belnevo.sfxnet.System.Enum from) {
			return getValue((Underlying) from);
		}
		
		public static int valueOfObject(com.belnevo.sfxnet.System.Object from) {
			return getValue((Underlying) from);
		}


		public boolean isFlagEnum() {
			return true;
		}


		public static Underlying underlyingOf(LayoutFlag fromEnum) {
			return fromEnum.mUnderlyingValue;
		}


		/**
		 * ORs every member's value: {ClientImage, Print} gives 4 | 4096 = 4100, and an empty set
		 * gives 0.
		 */
		public static Underlying combine(EnumSet<LayoutFlag> fromEnum) {
			int combined = 0;
			for (LayoutFlag e : fromEnum)
			{
				combined |= e.mUnderlyingValue.mValue;
			}
	
			return Underlying.fromValue(combined);
		}


		/**
		 * A packed value such as 4100 equals no single constant and throws
		 * IllegalArgumentException, so mixed flags need toEnumSet.
		 */
		public static LayoutFlag toEnum(Underlying from) {
			for (LayoutFlag value : LayoutFlag.values()) {
				if (value.mUnderlyingValue.mValue == from.mValue)
					return value;
			}
	
			throw new IllegalArgumentException();
		}


		/**
		 * Worked trace for 4100: None matches because 0 & 4100 == 0, ClientImage matches and
		 * leaves 4096, and Print matches and leaves 0, so the set is {None, ClientImage, Print}.
		 * Bits that no constant owns, such as 32, are dropped.
		 */
		public static EnumSet<LayoutFlag> toEnumSet(Underlying from) {
			LayoutFlag[] all = LayoutFlag.values();
			// Sorting keeps declaration order, which here is also ascending value order.
			Arrays.sort(all);

			EnumSet<LayoutFlag> e = EnumSet
					.noneOf(LayoutFlag.class);
			int junkEnum = from.mValue;
	
			for (LayoutFlag possible : all) {
			int optionValue = possible.mUnderlyingValue.mValue;
				if ((optionValue & junkEnum) == optionValue) {
					junkEnum -= optionValue;
					e.add(possible);
				}
			}
	
			return e;
		}

		public Enum<?> getEnum() {
			return toEnum(this);
		}

		public EnumSet<?> getEnumSet() {
			return toEnumSet(this);
		}

		/**
		 * Null, or any class other than Underlying itself, gives false; otherwise the ints decide.
		 */
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object from) {
			if (from == null)  {
				return false;
			}
			if (!from.getClass().equals(Underlying.class))  {
				return false;
			}
			return mValue == ((Underlying)from).mValue;
	
		}
		protected int valueHashCode() {
			return Underlying.class.hashCode() + mValue;
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return copy();
		}

		public com.belnevo.sfxnet.internal.CloneableValue copyAsCloneableValue() {
			return copy();
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}
		
	}

	/**
	 * One instance per constant, shared by all users; copy() or new Underlying(constant) gives an
	 * independent one.
	 */
	public final Underlying mUnderlyingValue;
}
