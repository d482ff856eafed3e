/*
 * Lists five highlight states: two negative (Never -3 and Always -2), Normal at 0 and two
 * positive. Each state is wrapped in an Underlying for conversion among ints, constants and
 * EnumSets. isFlags reports false, and toState accepts only an exact value, while combine and
 * toStateSet still apply bit operations to these values.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 The HighlightState enumeration defines the values representing the state used during highlighting.
*/
public enum HighlightState
{
	Never(-3),
	Always(-2),
	Normal(0),
	Highlighted(1),
	Dimmed(2);

	private HighlightState(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public static final int Never = -3;

		public static final int Always = -2;

		public static final int Normal = 0;

		public static final int Highlighted = 1;

		public static final int Dimmed = 2;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HighlightState value)
		{
			assign(value.mUnderlyingValue);
		}

		public Underlying assign(Underlying src)
		{
			return (Underlying)_shallowCopyFrom(src);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
		{
			super._shallowCopyFrom(src);

			mValue = ((Underlying)src).mValue;

			return this;
		}

		public Underlying cloneUnderlying()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}

		public static int toInt(Underlying value)
		{
			return value.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum value)
		{
			return toInt((Underlying)value);
		}

		public static int toInt(com.belnevo.sfxnet.System.Object value)
		{
			return toInt((Underlying)(value));
		}

		public boolean isFlags()
		{
			return false;
		}

		public static Underlying ofState(HighlightState state)
		{
			// Returns the constant's own wrapper, not a copy.
			return state.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<HighlightState> states)
		{
			int value = 0;
			for (HighlightState state : states)
			{
				// Negative members set many bits: {Never, Always} gives -3 | -2 = -1, and
				// {Highlighted, Dimmed} gives 3; toState throws for both because no constant
				// matches.
				value |= state.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		public static HighlightState toState(Underlying value)
		{
			for (HighlightState state : HighlightState.values())
			{
				if (state.mUnderlyingValue.mValue == value.mValue)
				{
					return state;
				}
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<HighlightState> toStateSet(Underlying value)
		{
			HighlightState[] states = HighlightState.values();
			// Natural enum order is declaration order, so states are tested from Never to Dimmed.
			Arrays.sort(states);

			EnumSet<HighlightState> stateSet = EnumSet.noneOf(HighlightState.class);
			int statesValue = value.mValue;

			for (HighlightState state : states)
			{
				// Normal is 0, so its test always passes and it appears in every result. For -3
				// the scan takes Never, which leaves 0, and then Normal; for 1 it takes Normal and
				// Highlighted.
				if ((state.mUnderlyingValue.mValue & statesValue) == state.mUnderlyingValue.mValue)
				{
					statesValue -= state.mUnderlyingValue.mValue;
					stateSet.add(state);
				}
			}

			return stateSet;
		}

		public Enum<?> toEnum()
		{
			return toState(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toStateSet(this);
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object o)
		{
			if (o == null)
			{
				return false;
			}

			// Requires the exact class, so a subclass instance with the same value is not equal.
			if ((o.getClass().equals(Underlying.class)) == false)
			{
				return false;
			}

			return mValue == ((Underlying)(o)).mValue;
		}

		protected int valueHashCode()
		{
			return (Underlying.class.hashCode() + mValue);
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return cloneUnderlying();
		}

		public CloneableValue cloneValue()
		{
			return cloneUnderlying();
		}
	}
}
