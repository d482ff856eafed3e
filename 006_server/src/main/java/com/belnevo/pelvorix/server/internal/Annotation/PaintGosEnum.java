/*
 * Names three values, Title (0), Url (1) and UrlTarget (2), and keeps each in an Underlying object
 * for the sfxnet Enum base. Constants build their Underlying once. toEnum looks a value up
 * exactly, toEnumSet splits it by bits, and fromInt and fromSet create values. Equality and
 * hashing depend only on the integer.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

/**
 * @namespace com.belnevo.pelvorix.server.internal.Annotation
 */
public enum PaintGosEnum
{
	Title (0),
	Url (1),
	UrlTarget (2)
;

	/**
	 * Executed once per constant at class load.
	 */
	PaintGosEnum (int value)
	{
		mUnderlyingValue = new Underlying(value);
	}



	///Represents the underlying value for PaintGosEnum
	/**
	 * @class Underlying
	 */
	public static class Underlying
		extends com.belnevo.sfxnet.System.Enum

	{
		public Underlying()
		{
			// A default-built value holds 0, which toEnum maps to Title.
			this(0);
		}

		public Underlying (PaintGosEnum enm)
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
		 * Must equal the constructor arguments above; nothing enforces it.
		 */
		public static final int Title = 0;
		public static final int Url = 1;
		public static final int UrlTarget = 2;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			// Throws ClassCastException for any other type.
			PaintGosEnum.Underlying typed = (PaintGosEnum.Underlying)(value);

			this.mValue = typed.mValue;
			
			return this;
		}

		public PaintGosEnum.Underlying copyFrom (PaintGosEnum.Underlying value)
		{
			return (PaintGosEnum.Underlying)_shallowCopyFrom(value);
		}

		public PaintGosEnum.Underlying duplicate()
		{
			return (PaintGosEnum.Underlying)_memberwiseClone();
		}

		public static PaintGosEnum.Underlying fromInt (int value)
		{
			return new PaintGosEnum.Underlying(value);
		}
	
		public static int getValue(PaintGosEnum.Underlying value) {
			return value.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((PaintGosEnum.Underlying)value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((PaintGosEnum.Underlying)value);
		}

		public boolean isFlags() { return false; }

		public static Underlying getUnderlying(PaintGosEnum enm)
		{
			return enm.mUnderlyingValue;
		}

		/**
		 * ORs member values; an empty set gives 0, the same as Title.
		 */
		public static Underlying fromSet(java.util.EnumSet<PaintGosEnum> set)
		{
			int value = 0;

			for (PaintGosEnum e : set)
				value |= e.mUnderlyingValue.mValue;

			return new Underlying(value);
		}

		/**
		 * Any integer other than 0, 1 or 2 reaches the throw.
		 */
		public static PaintGosEnum toEnum(Underlying value)
		{
			for (PaintGosEnum el : PaintGosEnum.values())
			{
				if (el.mUnderlyingValue.mValue == value.mValue)
					return el;
			}

			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<PaintGosEnum> toEnumSet(Underlying value)
		{
			PaintGosEnum[] values = PaintGosEnum.values();
			java.util.Arrays.sort(values);

			java.util.EnumSet<PaintGosEnum> result = java.util.EnumSet.noneOf(PaintGosEnum.class);

			int left = value.mValue;
			for (PaintGosEnum e : values)
			{
				// For 2, Title is added because 0 always fits, Url fails since 1 & 2 is 0, and
				// UrlTarget is added, leaving 0.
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
			return PaintGosEnum.Underlying.toEnum(this);
		}

		public java.util.EnumSet<?> getEnumSet()
		{
			return PaintGosEnum.Underlying.toEnumSet(this);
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

			// Exact class match, so subclasses never count as equal.
			if (!obj.getClass().equals(PaintGosEnum.Underlying.class)) {
				return false;
			}

			PaintGosEnum.Underlying other = (PaintGosEnum.Underlying)obj;
			return this.mValue == other.mValue;
		}

		protected int getHashCode()
		{
			// Equal integers give equal hashes, matching equalsValue.
			return PaintGosEnum.Underlying.class.hashCode() + this.mValue;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8();
		}

		/**
		 * Shared with the constant through getUnderlying, so a write here changes the constant's
		 * value everywhere.
		 */
		public int mValue;
	}			

	public final PaintGosEnum.Underlying mUnderlyingValue;


}
