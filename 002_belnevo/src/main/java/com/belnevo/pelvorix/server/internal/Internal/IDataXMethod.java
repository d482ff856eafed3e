/*
 * Wraps the IDataX method names as an enum over an int, with one member, DataChanged, whose value
 * is 0. Underlying carries the value through the sfxnet Enum base for copying, equality and
 * hashing, and converts between ints, constants and EnumSets. Because the only member is 0,
 * toMethod succeeds only for 0 and toSet always returns {DataChanged}.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum IDataXMethod
{
	DataChanged(0);
	
	/**
	 * Created once per constant and returned as-is by getUnderlying, so all callers share it.
	 */
	public final Underlying mUnderlyingValue;

	IDataXMethod(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying()
		{
			// Zero is DataChanged's value, so a default instance maps to that member.
			this(0);
		}
		
		public Underlying(int value)
		{
			mValue = value;
		}
		
		public Underlying(IDataXMethod method)
		{
			// Copies the constant's value into this new object rather than keeping a reference to
			// the shared instance.
			assignFrom(method.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom(source);
			mValue = ((Underlying)source).mValue;
			return this;
		}

		public Underlying assignFrom(Underlying source)
		{
			return (Underlying)_shallowCopyFrom(source);
		}
		
		public Underlying copyValue()
		{
			return (Underlying)_memberwiseClone();
		}
		
		public static Underlying ofValue(int value)
		{
			return new Underlying(value);
		}

		public static int getValue(Underlying eu)
		{
			return eu.mValue;
		}

		public static int getEnumValue(com.belnevo.sfxnet.System.Enum e)
		{
			Underlying value = (Underlying)e;
			return getValue(value);
		}

		public static int getObjectValue(com.belnevo.sfxnet.System.Object o)
		{
			Underlying value = (Underlying)o;
			return getValue(value);
		}

		@Override
		public
		boolean isFlags()
		{
			// Not a flag set: the values are meant to be matched one at a time.
			return false;
		}
		
		public static Underlying getUnderlying(IDataXMethod method)
		{
			return method.mUnderlyingValue;
		}

		public static Underlying fromSet(EnumSet<IDataXMethod> values)
		{
			// With DataChanged as the only member, any set gives 0.
			int newValue = 0;
			for (IDataXMethod value : values)
				newValue |= value.mUnderlyingValue.mValue;
			return new Underlying(newValue);
		}

		/**
		 * Only 0 matches; any other value throws IllegalArgumentException.
		 */
		public static IDataXMethod toMethod(Underlying eu)
		{
			for (IDataXMethod value : IDataXMethod.values())
				if (value.mUnderlyingValue.mValue == eu.mValue)
					return value;
			throw new IllegalArgumentException();
		}

		public static EnumSet<IDataXMethod> toSet(Underlying eu)
		{
			IDataXMethod[] members = IDataXMethod.values();
			Arrays.sort(members);
			EnumSet<IDataXMethod> set = EnumSet.noneOf(IDataXMethod.class);
			int value = eu.mValue;
			// Collects every member whose bits are all present in the remaining value
			for (IDataXMethod member : members)
			{
				// With a member value of 0 this test always passes, so DataChanged is added for
				// every input, even 5, and subtracting 0 leaves the value unchanged.
				if ((value & member.mUnderlyingValue.mValue) == member.mUnderlyingValue.mValue)
				{
					value -= member.mUnderlyingValue.mValue;
					set.add(member);
				}
			}
			return set;
		}
		
		@Override
		public
		Enum<?> toEnum()
		{
			return toMethod(this);
		}
		@Override
		public
		EnumSet<?> toEnumSet()
		{
			return toSet(this);
		}

		@Override
		protected
		boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
				return false;
			// Requires this exact class, so instances of a subclass are never equal.
			if (!obj.getClass().equals(Underlying.class))
				return false;
			Underlying ocp = (Underlying)obj;
			return mValue == ocp.mValue;
		}
		
		@Override
		protected
		int computeHash()
		{
			// Adds the value to the class hash code; int arithmetic wraps on overflow.
			return mValue + Underlying.class.hashCode();
		}
		
		public int mValue;
		
		/**
		 * Raw int equal to the DataChanged constant, for code that compares plain values.
		 */
		public static final int DataChanged = 0;


		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copyValue();
		}
		
		@Override
		public CloneableValue copyAsCloneableValue()
		{
			return copyValue();
		}

	}
}
