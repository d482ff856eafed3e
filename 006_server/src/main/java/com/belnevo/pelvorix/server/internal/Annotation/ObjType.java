/*
 * Numbers ten object kinds from None (0) to Polygon (9) and holds each number in an Underlying
 * object that the sfxnet Enum base handles. Each constant builds its Underlying once. toEnum maps
 * an integer back to the constant with that exact value, toEnumSet splits it by bits, and fromInt
 * and fromSet build values. Equality and hashing use the integer alone.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

/**
 * @namespace com.belnevo.pelvorix.server.internal.Annotation
 */
public enum ObjType
{
	None (0),
	Rect (1),
	Circle (2),
	Arrow (3),
	Arc (4),
	Picture (5),
	Text (6),
	Balloon (7),
	Group (8),
	Polygon (9)
;

	/**
	 * Runs once per constant when the class loads.
	 */
	ObjType (int value)
	{
		mUnderlyingValue = new Underlying(value);
	}



	///Represents the underlying value for ObjType
	/**
	 * @class Underlying
	 */
	public static class Underlying
		extends com.belnevo.sfxnet.System.Enum

	{
		public Underlying()
		{
			// A default-built value holds 0, which toEnum maps to None.
			this(0);
		}

		public Underlying (ObjType enm)
		{
			// Reads enm's field first, so null throws NullPointerException.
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
		 * Hand-kept copies of the constructor arguments above; change both together.
		 */
		public static final int None = 0;
		public static final int Rect = 1;
		public static final int Circle = 2;
		public static final int Arrow = 3;
		public static final int Arc = 4;
		public static final int Picture = 5;
		public static final int Text = 6;
		public static final int Balloon = 7;
		public static final int Group = 8;
		public static final int Polygon = 9;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			// Any argument that is not an ObjType.Underlying throws ClassCastException here.
			ObjType.Underlying typed = (ObjType.Underlying)(value);

			this.mValue = typed.mValue;
			
			return this;
		}

		public ObjType.Underlying copyFrom (ObjType.Underlying value)
		{
			return (ObjType.Underlying)_shallowCopyFrom(value);
		}

		public ObjType.Underlying duplicate()
		{
			return (ObjType.Underlying)_memberwiseClone();
		}

		public static ObjType.Underlying fromInt (int value)
		{
			return new ObjType.Underlying(value);
		}
	
		public static int getValue(ObjType.Underlying value) {
			return value.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((ObjType.Underlying)value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((ObjType.Underlying)value);
		}

		public boolean isFlags() { return false; }

		public static Underlying getUnderlying(ObjType enm)
		{
			return enm.mUnderlyingValue;
		}

		/**
		 * ORs member values; an empty set gives 0, the value of None.
		 */
		public static Underlying fromSet(java.util.EnumSet<ObjType> set)
		{
			int value = 0;

			for (ObjType e : set)
				value |= e.mUnderlyingValue.mValue;

			return new Underlying(value);
		}

		/**
		 * Integers outside 0 to 9, negative ones included, end at the throw.
		 */
		public static ObjType toEnum(Underlying value)
		{
			for (ObjType el : ObjType.values())
			{
				if (el.mUnderlyingValue.mValue == value.mValue)
					return el;
			}

			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<ObjType> toEnumSet(Underlying value)
		{
			ObjType[] values = ObjType.values();
			// Ordinal order equals ascending value for this enum.
			java.util.Arrays.sort(values);

			java.util.EnumSet<ObjType> result = java.util.EnumSet.noneOf(ObjType.class);

			int left = value.mValue;
			for (ObjType e : values)
			{
				// For 5, None is added because 0 always fits, Rect (1) leaves 4, Circle and Arrow
				// fail, Arc (4) leaves 0, and nothing more fits, giving {None, Rect, Arc}.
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
			return ObjType.Underlying.toEnum(this);
		}

		public java.util.EnumSet<?> getEnumSet()
		{
			return ObjType.Underlying.toEnumSet(this);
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

			// Requires the exact class, so subclass instances never compare equal.
			if (!obj.getClass().equals(ObjType.Underlying.class)) {
				return false;
			}

			ObjType.Underlying other = (ObjType.Underlying)obj;
			return this.mValue == other.mValue;
		}

		protected int getHashCode()
		{
			// Adds the integer to the class hash, so equal values hash alike.
			return ObjType.Underlying.class.hashCode() + this.mValue;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8();
		}

		/**
		 * Mutable and shared with its constant through getUnderlying; writing it changes the
		 * constant for every reader.
		 */
		public int mValue;
	}			

	public final ObjType.Underlying mUnderlyingValue;


}
