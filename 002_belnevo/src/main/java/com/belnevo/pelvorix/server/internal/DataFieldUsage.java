/*
 * Defines the field usages as enum constants, each carrying an Underlying object that holds its
 * integer code, and converts between constants, codes and EnumSets. combine ORs the codes of a set
 * into one Underlying. toUsage finds the constant whose code matches exactly. toSet splits a code
 * back into constants by testing bits in declaration order. Several codes share bits (3 is 1 | 2),
 * so a combined value can equal another constant's code.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 Specifies the DataFieldUsage
 
*/
public enum DataFieldUsage
{
	Default(0), 
	Label(1), 
	YValue(2), 
	XValue(3), 
	FromValue(5), 
	/**
	 * KeyLabel is declared after FromValue, so declaration order, which toSet follows, is not code
	 * order.
	 */
	KeyLabel(4), 
	External(6), 
	NotUsed(7);

	private DataFieldUsage(int value)
	{
		this.mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Default = 0;

		public static final int Label = 1;

		public static final int YValue = 2;

		public static final int XValue = 3;

		public static final int FromValue = 5;

		public static final int KeyLabel = 4;

		public static final int External = 6;

		public static final int NotUsed = 7;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(DataFieldUsage sourceEnum)
		{
			this.assign(sourceEnum.mUnderlyingValue);
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
		{
			super._shallowCopyFrom(object);
			this.mValue = ((Underlying)object).mValue;
			return this;
		}

		public Underlying assign(Underlying other)
		{
			return (Underlying)this._shallowCopyFrom(other);
		}

		public Underlying copy()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying of(int value)
		{
			return new Underlying(value);
		}

		/** The browser axis forms' name of of(int). */
		public static Underlying fromValue(int value) { return of(value); }

		public static int intValue(Underlying value)
		{
			return value.mValue;
		}

		public static int intValueOfEnum(com.belnevo.sfxnet.System.Enum value)
		{
			return Underlying.intValue((Underlying)value);
		}

		public static int intValueOfObject(com.belnevo.sfxnet.System.Object value)
		{
			return Underlying.intValue((Underlying)value);
		}

		public boolean isComposite()
		{
			return false;
		}

		public static Underlying fromUsage(DataFieldUsage usage)
		{
			// Returns the constant's own Underlying, not a copy. Because mValue is public,
			// changing it changes the constant's code.
			return usage.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<DataFieldUsage> usages)
		{
			int value = 0;

			for (DataFieldUsage usage: usages)
			{
				// Example: {Label, YValue} gives 1 | 2 = 3, which toUsage maps to XValue. An empty
				// set gives 0, which maps to Default.
				value |= usage.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		public static DataFieldUsage toUsage(Underlying value)
		{
			for (DataFieldUsage usage: DataFieldUsage.values())
			{
				if (usage.mUnderlyingValue.mValue == value.mValue)
				{
					return usage;
				}
			}

			// Reached for any code without a matching constant, such as 8.
			throw new java.lang.IllegalArgumentException();
		}

		public static EnumSet<DataFieldUsage> toSet(Underlying value)
		{
			DataFieldUsage[] usages = DataFieldUsage.values();
			// Enum arrays sort by ordinal, so this keeps declaration order, with FromValue before
			// KeyLabel.
			Arrays.sort(usages);
			EnumSet<DataFieldUsage> result = EnumSet.<DataFieldUsage>noneOf(
				DataFieldUsage.class);
			int remainingValue = value.mValue;

			for (DataFieldUsage usage: usages)
			{
				// Default (0) always passes this test. Example with code 3: Default, Label
				// (remaining 2) and YValue (remaining 0) are added, after which XValue no longer
				// fits, giving {Default, Label, YValue}.
				if ((usage.mUnderlyingValue.mValue &
					remainingValue) == usage.mUnderlyingValue.mValue)
				{
					remainingValue -= usage.mUnderlyingValue.mValue;
					result.add(usage);
				}
			}

			return result;
		}

		public Enum<?> toEnum()
		{
			return Underlying.toUsage(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return Underlying.toSet(this);
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
			{
				return false;
			}

			// Requires the exact Underlying class, so a subclass instance never compares equal.
			// This matches hashCodeValue, which depends only on mValue.
			if (!obj.getClass().equals(Underlying.class))
			{
				return false;
			}

			return this.mValue == ((Underlying)obj).mValue;
		}

		protected int hashCodeValue()
		{
			return Underlying.class.hashCode() + this.mValue;
		}

		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return copy();
		}

		public com.belnevo.sfxnet.internal.CloneableValue copyPersistable()
		{
			return copy();
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public final Underlying mUnderlyingValue;
}
