/*
 * Maps nine cursor kinds to the integers 0 to 8 and wraps each integer in a mutable Underlying
 * object that the sfxnet Enum base works with. Each constant builds its own Underlying once and
 * keeps it in mUnderlyingValue. Underlying converts back with toEnum for one exact value or with
 * toEnumSet for a bit-by-bit split, and fromInt and fromSet go the other way. Equality and hashing
 * look only at the stored integer.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

/**
 * @namespace com.belnevo.pelvorix.server.internal.Annotation
 */
public enum CursorsEnum
{
	Normal (0),
	Move (1),
	LeftRight (2),
	UpDown (3),
	UpLeft (4),
	UpRight (5),
	Cross (6),
	Activate (7),
	Max (8)
;

	/**
	 * Runs once per constant when the enum class loads, so each constant owns one Underlying for
	 * its whole life.
	 */
	CursorsEnum (int value)
	{
		mUnderlyingValue = new Underlying(value);
	}



	///Represents the underlying value for CursorsEnum
	/**
	 * @class Underlying
	 */
	public static class Underlying
		extends com.belnevo.sfxnet.System.Enum

	{
		public Underlying()
		{
			// A default-built value holds 0, which toEnum maps to Normal.
			this(0);
		}

		public Underlying (CursorsEnum enm)
		{
			// Reads enm.mUnderlyingValue first, so a null argument throws NullPointerException
			// before any copying.
			copyFrom(enm.mUnderlyingValue);
		}

		/**
		 * Constructs a new instance of Underlying with the provided int value
		 * @constructor
		 * @param mValue int
		 */
		public Underlying(int mValue)
		{
			this.mValue = mValue;
		}

		/**
		 * These compile-time constants repeat the constructor arguments above and must be kept
		 * equal to them by hand, since nothing links the two lists.
		 */
		public static final int Normal = 0;
		public static final int Move = 1;
		public static final int LeftRight = 2;
		public static final int UpDown = 3;
		public static final int UpLeft = 4;
		public static final int UpRight = 5;
		public static final int Cross = 6;
		public static final int Activate = 7;
		public static final int Max = 8;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			// The cast throws ClassCastException when value is the Underlying of another enum or
			// any other type.
			CursorsEnum.Underlying typed = (CursorsEnum.Underlying)(value);

			this.mValue = typed.mValue;
			
			return this;
		}

		public CursorsEnum.Underlying copyFrom (CursorsEnum.Underlying value)
		{
			return (CursorsEnum.Underlying)_shallowCopyFrom(value);
		}

		public CursorsEnum.Underlying duplicate()
		{
			return (CursorsEnum.Underlying)_memberwiseClone();
		}

		public static CursorsEnum.Underlying fromInt (int value)
		{
			return new CursorsEnum.Underlying(value);
		}
	
		public static int getValue(CursorsEnum.Underlying value) {
			return value.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((CursorsEnum.Underlying)value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((CursorsEnum.Underlying)value);
		}

		public boolean isFlags() { return false; }

		public static Underlying getUnderlying(CursorsEnum enm)
		{
			return enm.mUnderlyingValue;
		}

		/**
		 * ORs the members' integers together; an empty set gives 0.
		 */
		public static Underlying fromSet(java.util.EnumSet<CursorsEnum> set)
		{
			int value = 0;

			for (CursorsEnum e : set)
				value |= e.mUnderlyingValue.mValue;

			return new Underlying(value);
		}

		/**
		 * Linear search by value, so any integer outside 0 to 8, such as fromInt(9), ends at the
		 * throw.
		 */
		public static CursorsEnum toEnum(Underlying value)
		{
			for (CursorsEnum el : CursorsEnum.values())
			{
				if (el.mUnderlyingValue.mValue == value.mValue)
					return el;
			}

			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<CursorsEnum> toEnumSet(Underlying value)
		{
			CursorsEnum[] values = CursorsEnum.values();
			// Enum arrays sort by ordinal, which here is also ascending value.
			java.util.Arrays.sort(values);

			java.util.EnumSet<CursorsEnum> result = java.util.EnumSet.noneOf(CursorsEnum.class);

			int left = value.mValue;
			for (CursorsEnum e : values)
			{
				// The 0 member passes for every input because 0 & left is 0. For 3, Normal is
				// added, Move (1) leaves 2, LeftRight (2) leaves 0, and nothing else fits.
				if ((e.mUnderlyingValue.mValue & left) == e.mUnderlyingValue.mValue)
				{
					left -= e.mUnderlyingValue.mValue;
					result.add(e);
				}
			}

			return result;
		}

		public java.lang.Enum<?> getEnum()
		{
			return CursorsEnum.Underlying.toEnum(this);
		}

		public java.util.EnumSet<?> getEnumSet()
		{
			return CursorsEnum.Underlying.toEnumSet(this);
		}

		public com.belnevo.sfxnet.System.Enum clone()
		{
			return duplicate();
		}

		public com.belnevo.sfxnet.internal.ICloneableValue cloneInterface()
		{
			return duplicate();
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null) {
				return false;
			}

			// Needs an exact class match, so a subclass instance never compares equal, even with
			// the same integer.
			if (!obj.getClass().equals(CursorsEnum.Underlying.class)) {
				return false;
			}

			CursorsEnum.Underlying other = (CursorsEnum.Underlying)obj;
			return this.mValue == other.mValue;
		}

		protected int getHashCode()
		{
			// Equal integers give equal hashes, which keeps this consistent with equalsValue.
			return CursorsEnum.Underlying.class.hashCode() + this.mValue;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8();
		}

		/**
		 * Public and mutable, and getUnderlying hands out the constant's own instance, so a write
		 * here changes that constant's value for every later reader.
		 */
		public int mValue;
	}			

	public final CursorsEnum.Underlying mUnderlyingValue;


}
