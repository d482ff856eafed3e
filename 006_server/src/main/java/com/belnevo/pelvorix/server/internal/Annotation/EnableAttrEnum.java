/*
 * Gives the attribute states None, Move and Modify the integers 0, 1 and 2, each held in an
 * Underlying object that the sfxnet Enum base handles. toEnum finds the one constant with an exact
 * value, and toEnumSet splits an integer into members by bits. fromInt and fromSet build values,
 * and bitwiseNot complements one. isFlags reports false for this type.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

/**
 * @namespace com.belnevo.pelvorix.server.internal.Annotation
 */
public enum EnableAttrEnum
{
	None (0),
	Move (1),
	Modify (2)
;

	/**
	 * Each constant creates its Underlying once, at class load.
	 */
	EnableAttrEnum (int value)
	{
		mUnderlyingValue = new Underlying(value);
	}



	///Represents the underlying value for EnableAttrEnum
	/**
	 * @class Underlying
	 */
	public static class Underlying
		extends com.belnevo.sfxnet.System.Enum

	{
		public Underlying()
		{
			// A default-built value holds 0, the value of None.
			this(0);
		}

		public Underlying (EnableAttrEnum enm)
		{
			// A null enm throws NullPointerException when its field is read.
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
		 * Must match the constructor arguments above by hand.
		 */
		public static final int None = 0;
		public static final int Move = 1;
		public static final int Modify = 2;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			// Throws ClassCastException for any argument that is not an EnableAttrEnum.Underlying.
			EnableAttrEnum.Underlying typed = (EnableAttrEnum.Underlying)(value);

			this.mValue = typed.mValue;
			
			return this;
		}

		public EnableAttrEnum.Underlying copyFrom (EnableAttrEnum.Underlying value)
		{
			return (EnableAttrEnum.Underlying)_shallowCopyFrom(value);
		}

		public EnableAttrEnum.Underlying duplicate()
		{
			return (EnableAttrEnum.Underlying)_memberwiseClone();
		}

		public static EnableAttrEnum.Underlying fromInt (int value)
		{
			return new EnableAttrEnum.Underlying(value);
		}
	
		public static int getValue(EnableAttrEnum.Underlying value) {
			return value.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((EnableAttrEnum.Underlying)value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((EnableAttrEnum.Underlying)value);
		}

		public boolean isFlags() { return false; }
		/**
		 * Flips all 32 bits into a new object and leaves the argument unchanged. ~2 is -3 and ~0
		 * is -1, values that toEnum matches to no constant, so it throws on them.
		 */
		public static Underlying bitwiseNot(Underlying value) { return new Underlying(~value.mValue); }

		public static Underlying getUnderlying(EnableAttrEnum enm)
		{
			return enm.mUnderlyingValue;
		}

		/**
		 * An empty set gives 0, and {Move, Modify} gives 1 | 2 = 3.
		 */
		public static Underlying fromSet(java.util.EnumSet<EnableAttrEnum> set)
		{
			int value = 0;

			for (EnableAttrEnum e : set)
				value |= e.mUnderlyingValue.mValue;

			return new Underlying(value);
		}

		/**
		 * Only 0, 1 and 2 find a constant; any other integer reaches the throw.
		 */
		public static EnableAttrEnum toEnum(Underlying value)
		{
			for (EnableAttrEnum el : EnableAttrEnum.values())
			{
				if (el.mUnderlyingValue.mValue == value.mValue)
					return el;
			}

			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<EnableAttrEnum> toEnumSet(Underlying value)
		{
			EnableAttrEnum[] values = EnableAttrEnum.values();
			java.util.Arrays.sort(values);

			java.util.EnumSet<EnableAttrEnum> result = java.util.EnumSet.noneOf(EnableAttrEnum.class);

			int left = value.mValue;
			for (EnableAttrEnum e : values)
			{
				// For 2, None is added because 0 always fits, Move fails since 1 & 2 is 0, and
				// Modify is added, leaving 0.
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
			return EnableAttrEnum.Underlying.toEnum(this);
		}

		public java.util.EnumSet<?> getEnumSet()
		{
			return EnableAttrEnum.Underlying.toEnumSet(this);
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

			// Exact class comparison, so subclasses never count as equal.
			if (!obj.getClass().equals(EnableAttrEnum.Underlying.class)) {
				return false;
			}

			EnableAttrEnum.Underlying other = (EnableAttrEnum.Underlying)obj;
			return this.mValue == other.mValue;
		}

		protected int getHashCode()
		{
			// Class hash plus the integer, so equal values hash alike.
			return EnableAttrEnum.Underlying.class.hashCode() + this.mValue;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8();
		}

		/**
		 * Shared with the constant through getUnderlying; writing it changes the constant's value
		 * everywhere.
		 */
		public int mValue;
	}			

	public final EnableAttrEnum.Underlying mUnderlyingValue;


}
