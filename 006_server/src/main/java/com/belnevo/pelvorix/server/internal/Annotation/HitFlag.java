/*
 * Lists hit-test results as bit flags, and isFlags returns true here. Most members hold one bit
 * between 16 and 32768, and each Size direction combines the Size bit with one higher bit.
 * Underlying carries the integer: fromSet ORs members together, toEnumSet splits an integer back
 * into members, and toEnum accepts only a value equal to a single member.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

/**
 * @namespace com.belnevo.pelvorix.server.internal.Annotation
 */
public enum HitFlag
{
	NoHit (0),
	Move (16),
	Select (32),
	Size (64),
	/**
	 * 320 is 256 plus 64, so SizeUp includes the Size bit; SizeDown is 512 plus 64, SizeLeft 1024
	 * plus 64 and SizeRight 2048 plus 64.
	 */
	SizeUp (320),
	SizeDown (576),
	SizeLeft (1088),
	SizeRight (2112),
	Multi (4096),
	Activate (8192),
	Modify (16384),
	Capture (32768),
	/**
	 * 15 sets bits 0 to 3, which no other member uses.
	 */
	Cursor (15)
;

	/**
	 * Each constant builds its own Underlying once, at class load.
	 */
	HitFlag (int value)
	{
		mUnderlyingValue = new Underlying(value);
	}



	///Represents the underlying value for HitFlag
	/**
	 * @class Underlying
	 */
	public static class Underlying
		extends com.belnevo.sfxnet.System.Enum

	{
		public Underlying()
		{
			this(0);
		}

		public Underlying (HitFlag enm)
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
		 * These must stay equal to the constructor arguments above; nothing checks it.
		 */
		public static final int NoHit = 0;
		public static final int Move = 16;
		public static final int Select = 32;
		public static final int Size = 64;
		public static final int SizeUp = 320;
		public static final int SizeDown = 576;
		public static final int SizeLeft = 1088;
		public static final int SizeRight = 2112;
		public static final int Multi = 4096;
		public static final int Activate = 8192;
		public static final int Modify = 16384;
		public static final int Capture = 32768;
		public static final int Cursor = 15;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			HitFlag.Underlying typed = (HitFlag.Underlying)(value);

			this.mValue = typed.mValue;
			
			return this;
		}

		public HitFlag.Underlying copyFrom (HitFlag.Underlying value)
		{
			return (HitFlag.Underlying)_shallowCopyFrom(value);
		}

		public HitFlag.Underlying duplicate()
		{
			return (HitFlag.Underlying)_memberwiseClone();
		}

		public static HitFlag.Underlying fromInt (int value)
		{
			return new HitFlag.Underlying(value);
		}
	
		public static int getValue(HitFlag.Underlying value) {
			return value.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum value) {
			return getValue((HitFlag.Underlying)value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value) {
			return getValue((HitFlag.Underlying)value);
		}

		public boolean isFlags() { return true; }

		public static Underlying getUnderlying(HitFlag enm)
		{
			return enm.mUnderlyingValue;
		}

		/**
		 * {Move, Select} gives 16 | 32 = 48, and an empty set gives 0.
		 */
		public static Underlying fromSet(java.util.EnumSet<HitFlag> set)
		{
			int value = 0;

			for (HitFlag e : set)
				value |= e.mUnderlyingValue.mValue;

			return new Underlying(value);
		}

		/**
		 * Only exact member values match, so a combination such as 48 reaches the throw.
		 */
		public static HitFlag toEnum(Underlying value)
		{
			for (HitFlag el : HitFlag.values())
			{
				if (el.mUnderlyingValue.mValue == value.mValue)
					return el;
			}

			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<HitFlag> toEnumSet(Underlying value)
		{
			HitFlag[] values = HitFlag.values();
			// Sorting goes by ordinal, not by value, so Cursor (15) is tried last although its
			// value is small.
			java.util.Arrays.sort(values);

			java.util.EnumSet<HitFlag> result = java.util.EnumSet.noneOf(HitFlag.class);

			int left = value.mValue;
			for (HitFlag e : values)
			{
				// For 48, NoHit is added because 0 always fits, Move leaves 32, Select leaves 0,
				// and no later member fits, giving {NoHit, Move, Select}.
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
			return HitFlag.Underlying.toEnum(this);
		}

		public java.util.EnumSet<?> getEnumSet()
		{
			return HitFlag.Underlying.toEnumSet(this);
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

			// Exact class comparison, so a subclass instance never equals this one.
			if (!obj.getClass().equals(HitFlag.Underlying.class)) {
				return false;
			}

			HitFlag.Underlying other = (HitFlag.Underlying)obj;
			return this.mValue == other.mValue;
		}

		protected int getHashCode()
		{
			// Equal integers give equal hashes, matching equalsValue.
			return HitFlag.Underlying.class.hashCode() + this.mValue;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8();
		}

		/**
		 * Public and mutable while shared with the constant through getUnderlying, so a write here
		 * alters that constant's value for all readers.
		 */
		public int mValue;
	}			

	public final HitFlag.Underlying mUnderlyingValue;


}
