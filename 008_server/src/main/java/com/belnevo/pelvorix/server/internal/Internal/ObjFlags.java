/*
 * Defines int bit flags with None as the empty value, and an Underlying class that holds a
 * combination as a mutable int and converts between constants, EnumSets and raw values. fromSet
 * ORs constants together, toEnum returns the constant equal to a value, and toEnumSet splits a
 * value back into constants; equality and hashing follow the number.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ObjFlags
{
	/**
	 * None has no bits; every other value is a distinct power of two up to 1024, so all
	 * combinations fit in an int.
	 */
	None(0),
	PrefixName(1),
	Reference(2),
	Collection(4),
	NoCode(8),
	NoName(16),
	Array(32),
	External(64),
	NoType(128),
	Reuse(256),
	ItemType(512),
	NoChildType(1024);

	public final Underlying mUnderlyingValue;

	private ObjFlags(int iUnderlyingValue)
	{
		mUnderlyingValue = new Underlying(iUnderlyingValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int PrefixName = 1;
		public static final int Reference = 2;
		public static final int Collection = 4;
		public static final int NoCode = 8;
		public static final int NoName = 16;
		public static final int Array = 32;
		public static final int External = 64;
		public static final int NoType = 128;
		public static final int Reuse = 256;
		public static final int ItemType = 512;
		public static final int NoChildType = 1024;
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int mValue)
		{
			this.mValue = mValue;
		}

		public Underlying(ObjFlags flags)
		{
			// Copies the constant's number, so the result never shares the constant's own
			// instance.
			assign(flags.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super.copyFrom(source);
			mValue = ((Underlying) source).mValue;
			return this;
		}

		public Underlying assign(Underlying source)
		{
			return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) source);
		}

		public Underlying copy()
		{
			return (Underlying) memberwiseClone();
		}

		// The copy under the name ChartObjectReader uses.

		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}

		public static int toValue(Underlying value)
		{
			return value.mValue;
		}

		public static int toValueFromEnum(com.belnevo.sfxnet.System.Enum value)
		{
			return toValue((Underlying) value);
		}

		public static int toValueFromObject(com.belnevo.sfxnet.System.Object value)
		{
			return toValue((Underlying) value);
		}

		public boolean isFlags()
		{
			return true;
		}

		public static Underlying underlyingOf(ObjFlags flags)
		{
			return flags.mUnderlyingValue;
		}

		public static Underlying fromSet(EnumSet<ObjFlags> set)
		{
			// An empty set gives 0, the value of None; {Reference, Array} gives 2 | 32 = 34.
			int value = 0;
			for (ObjFlags flags : set)
			{
				value |= flags.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static ObjFlags toEnum(Underlying value)
		{
			for (ObjFlags flags : ObjFlags.values())
			{
				// Because None is 0, a value of 0 maps to None; a combination such as 34 matches
				// nothing and throws IllegalArgumentException.
				if (flags.mUnderlyingValue.mValue == value.mValue)
				{
					return flags;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<ObjFlags> toEnumSet(Underlying value)
		{
			ObjFlags[] allFlags = ObjFlags.values();
			Arrays.sort(allFlags);
			EnumSet<ObjFlags> set = EnumSet.noneOf(ObjFlags.class);
			int mValue = value.mValue;
			//Collect every flag whose bits are all set
			for (ObjFlags flags : allFlags)
			{
				// None's zero passes this test for every input, so it is always in the result; for
				// 5 the loop collects None, PrefixName (1, leaving 4) and Collection (4).
				if ((flags.mUnderlyingValue.mValue & mValue) == flags.mUnderlyingValue.mValue)
				{
					mValue -= flags.mUnderlyingValue.mValue;
					set.add(flags);
				}
			}
			return set;
		}

		public Enum<?> asEnum()
		{
			return toEnum(this);
		}

		public EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
			{
				return false;
			}
			if (!other.getClass().equals(Underlying.class))
			{
				return false;
			}
			return mValue == ((Underlying) other).mValue;
		}

		protected int valueHashCode()
		{
			// Adding mValue to the class hash may overflow and wrap, which still gives equal
			// hashes for equal values.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			// Builds a new PelvoRix_WebForms_Base instance on each call.
			return new PelvoRix_WebForms_Base();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return copy();
		}

		public IEnumValue cloneEnumValue()
		{
			return copy();
		}
	}
}
