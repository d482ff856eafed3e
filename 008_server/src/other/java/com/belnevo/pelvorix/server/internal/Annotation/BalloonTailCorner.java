/*
 * Defines the four balloon tail corners, each backed by an Underlying integer wrapper that fits
 * the Java enum into the sfxnet Enum base type. Underlying converts between raw ints, wrappers and
 * members: toCorner matches a value to one member, while combine and toSet read the values as bit
 * masks. Because the values run 0 to 3 and are not distinct bits, mask round trips do not return
 * the members that went in.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.internal.CloneableObject;

import java.util.Arrays;
import java.util.EnumSet;

public enum BalloonTailCorner
{
	TopLeft(0),
	TopRight(1),
	BottomRight(2),
	BottomLeft(3);

	BalloonTailCorner(int value)
	{
		// Each constant builds its own wrapper once, when the enum loads. The int constants at the
		// end of Underlying mirror these numbers and must stay in step.
		mUnderlyingValue = new Underlying(value);
	}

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
		public Underlying(final BalloonTailCorner enumMember)
		{
			// mValue is 0 until assign copies the member's value over it.
			this.assign(enumMember.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(final com.belnevo.sfxnet.System.Object object)
		{
			// The base assign runs before the cast. A non-Underlying argument therefore throws a
			// ClassCastException after the base step.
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

		public static Underlying underlyingOf(final BalloonTailCorner enumMember)
		{
			return enumMember.mUnderlyingValue;
		}

		public static Underlying combine(final EnumSet<BalloonTailCorner> enumSet)
		{
			// Ors the values together. For example, {TopRight, BottomRight} gives 1|2 = 3, which
			// toCorner maps to BottomLeft.
			int intValue = 0;
			for (BalloonTailCorner entry : enumSet)
				intValue |= entry.mUnderlyingValue.mValue;

			return new Underlying(intValue);
		}

		public static BalloonTailCorner toCorner(final Underlying instance)
		{
			// Returns the first member with an equal value. It throws IllegalArgumentException
			// when none matches.
			for (BalloonTailCorner member : BalloonTailCorner.values())
				if (member.mUnderlyingValue.mValue == instance.mValue)
					return member;

			throw new IllegalArgumentException();
		}

	public static EnumSet<BalloonTailCorner> toSet(final Underlying instance)
		{
			// values() returns a new array, and the sort puts it in ordinal order.
			BalloonTailCorner[] values = BalloonTailCorner.values();
			Arrays.sort(values);

			EnumSet<BalloonTailCorner> enumSet = EnumSet.noneOf(BalloonTailCorner.class);
			int intValue = instance.mValue;
			int underlyingValue;

			for (BalloonTailCorner entry : values)
			{
				underlyingValue = entry.mUnderlyingValue.mValue;

				// TopLeft's 0 always passes, so TopLeft is in every result. For example, 2 gives
				// {TopLeft, BottomRight}, since 2&1=0 skips TopRight. And 3 gives {TopLeft,
				// TopRight, BottomRight}, because after TopRight and BottomRight are subtracted
				// the remaining 0 fails BottomLeft's mask of 3.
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
			return Underlying.toCorner(this);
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
			// Equal values give equal hashes, which matches equalsValue.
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

		public static final int TopLeft = 0;
		public static final int TopRight = 1;
		public static final int BottomRight = 2;
		public static final int BottomLeft = 3;
	}
}
