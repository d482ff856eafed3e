/*
 * Defines the three attach modes, each backed by an Underlying integer wrapper that fits the Java
 * enum into the sfxnet Enum base type. Underlying converts between raw ints, wrappers and members:
 * toMode looks up the member whose value matches, while combine and toSet treat the values as bit
 * masks over EnumSets. Equality and hashing depend only on the exact class and mValue.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.internal.CloneableObject;

import java.util.Arrays;
import java.util.EnumSet;

public enum AttachMode
{
	None(0),
	Point(1),
	Elastic(2);

	AttachMode(int value)
	{
		// Each constant builds its own wrapper once, when the enum class loads. The int constants
		// at the end of Underlying must keep these same numbers.
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it is public and can be changed.
	 */
	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying()
		{
			this(0);
		}
		public Underlying(final int value)
		{
			mValue = value;
		}
		public Underlying(final AttachMode enumMember)
		{
			// mValue starts at 0 and is then overwritten by assign, which copies the member's
			// value.
			this.assign(enumMember.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(final com.belnevo.sfxnet.System.Object object)
		{
			// The base assign runs first. An argument that is not an Underlying then fails the
			// cast with a ClassCastException.
			super.assign(object);

			final Underlying other = (Underlying)object;
			this.mValue = other.mValue;

			return this;
		}
		public Underlying assign(final Underlying object)
		{
			return (Underlying)this.assign((com.belnevo.sfxnet.System.Object)object);
		}

		public Underlying duplicate()
		{
			return (Underlying)this.memberwiseClone();
		}

		public static Underlying create(final int value)
		{
			return new Underlying(value);
		}

		public static int getValue(final Underlying instance)
		{
			return instance.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum value)
		{
			return Underlying.getValue((Underlying)value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value)
		{
			return Underlying.getValue((Underlying)value);
		}

		public boolean isFlags()
		{
			return false;
		}

		public static Underlying underlyingOf(final AttachMode enumMember)
		{
			return enumMember.mUnderlyingValue;
		}

		public static Underlying combine(final EnumSet<AttachMode> enumSet)
		{
			// Ors the member values together. For example, {Point, Elastic} gives 1|2 = 3, and
			// toMode rejects 3 because no member holds it.
			int intValue = 0;
			for (AttachMode entry : enumSet)
				intValue |= entry.mUnderlyingValue.mValue;

			return new Underlying(intValue);
		}

		public static AttachMode toMode(final Underlying instance)
		{
			// Linear scan over the members. It throws IllegalArgumentException when no member has
			// the value.
			for (AttachMode member : AttachMode.values())
				if (member.mUnderlyingValue.mValue == instance.mValue)
					return member;

			throw new IllegalArgumentException();
		}

	public static EnumSet<AttachMode> toSet(final Underlying instance)
		{
			// values() returns a new array each call, so sorting it touches no shared state.
			// Sorting orders members by ordinal, which is declaration order.
			AttachMode[] values = AttachMode.values();
			Arrays.sort(values);

			EnumSet<AttachMode> enumSet = EnumSet.noneOf(AttachMode.class);
			int intValue = instance.mValue;
			int underlyingValue;

			for (AttachMode entry : values)
			{
				underlyingValue = entry.mUnderlyingValue.mValue;

				// A zero value always passes this mask test, so None is in every result. For
				// example, 3 gives None, then Point (3&1=1, leaving 2), then Elastic (2&2=2), so
				// the result is {None, Point, Elastic}.
				if ((intValue & underlyingValue) == underlyingValue)
				{
					intValue -= underlyingValue;
					enumSet.add(entry);
				}
			}

			return enumSet;
		}

		public Enum<?> toEnum()
		{
			return Underlying.toMode(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return Underlying.toSet(this);
		}

		protected boolean equalsValue(final com.belnevo.sfxnet.System.Object object)
		{
			if (object == null)
				return false;

			// Exact class match, so a subclass instance never compares equal.
			if (!object.getClass().equals(Underlying.class))
				return false;

			return this.mValue == ((Underlying)object).mValue;
		}

		protected int hashValue()
		{
			// Equal mValues give equal hashes, which is consistent with equalsValue.
			return Underlying.class.hashCode() + mValue;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Annotation();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return this.duplicate();
		}

		public CloneableObject cloneValue()
		{
			return this.duplicate();
		}

		public static final int None = 0;
		public static final int Point = 1;
		public static final int Elastic = 2;
	}
}
