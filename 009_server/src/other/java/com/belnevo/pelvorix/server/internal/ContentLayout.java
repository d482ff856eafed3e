/*
 * Pairs the four layout constants with Underlying, a mutable int wrapper that extends the sfxnet
 * Enum type. Each constant holds one Underlying built from its number. fromLayout and toLayout
 * convert between a constant and a wrapper by matching numbers. fromLayouts and toLayouts turn an
 * EnumSet into an OR of numbers and back by bit tests. The static operator helpers combine two
 * wrappers, or a wrapper and an Int32, and mostly return a new object, while assignFrom and the
 * increment and decrement helpers change their first argument.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ContentLayout
{
	/**
	 * The numbers run 0 to 3 and are not separate bits, so the set conversions see overlapping
	 * masks; for example Near OR Center gives 3, the same number as Far.
	 */
	Spread(0),
	Near(1),
	Center(2),
	Far(3);

	/**
	 * The reference is final but mValue inside it is public and not final, and the converters
	 * below read that field at each call.
	 */
	public final Underlying mUnderlyingValue;

	ContentLayout(int v)
	{
		// Each constant owns this one instance for its whole lifetime; fromLayout returns a copy of
		// it.
		mUnderlyingValue = new Underlying(v);
	}

	/**
	 * Its int constants hold the same numbers as the enum constants.
	 */
	@SuppressWarnings("serial")
        public static class Underlying
		extends com.belnevo.sfxnet.System.Enum
	{
	public static final int Spread = 0;
	public static final int Near = 1;
	public static final int Center = 2;
	public static final int Far = 3;
        public int mValue;

	public Underlying()
	{
		// A wrapper made without an argument holds 0, Spread's number.
		this(Spread);
	}

	public Underlying(int initialValue)
	{
		mValue = initialValue;
	}

	/**
	 * Takes the constant's number through copyFrom, so the new wrapper and the constant's own
	 * wrapper are separate objects.
	 */
	public Underlying(ContentLayout t)
	{
		copyFrom(t.mUnderlyingValue);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src)
	{
		// The base copy runs first; the cast that follows throws ClassCastException when src is
		// not an Underlying.
		super.copyFrom(src);
		mValue = ((Underlying)src).mValue;
		return this;
	}

	public Underlying copyFrom(Underlying s)
	{
		return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)s);
	}

	public Underlying duplicate()
	{
		return (Underlying)memberwiseClone();
	}

	/**
	 * Writes s's number into d itself before duplicating it, so d changes even if the result is
	 * ignored; d at 0 and s at 3 leave d at 3.
	 */
	public static Underlying assignFrom(Underlying d, Underlying s)
	{
		d.mValue = s.mValue;
		return d.duplicate();
	}

	/**
	 * bitwiseAnd and maskAnd compute the same value here, and neither changes d or s.
	 */
	public static Underlying bitwiseAnd(Underlying d, Underlying s)
	{
		return new Underlying(d.mValue & s.mValue);
	}

	public static Underlying bitwiseOr(Underlying d, Underlying s)
	{
		return new Underlying(d.mValue | s.mValue);
	}

	public static Underlying maskAnd(Underlying d, Underlying s)
	{
		return new Underlying(d.mValue & s.mValue);
	}

	public static Underlying maskOr(Underlying d, Underlying s)
	{
		return new Underlying(d.mValue | s.mValue);
	}

	public static Underlying bitwiseXor(Underlying d, Underlying s)
	{
		return new Underlying(d.mValue ^ s.mValue);
	}

	public static Underlying plus(Underlying d, Underlying s)
	{
		return new Underlying(d.mValue + s.mValue);
	}

	public static Underlying minus(Underlying d, Underlying s)
	{
		return new Underlying(d.mValue - s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue == s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue != s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isAtMost(Underlying d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue <= s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isAtLeast(Underlying d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue >= s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isLess(Underlying d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue < s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue > s.mValue);
	}

	/**
	 * Returns the old number and leaves d one higher: d at 2 gives a result of 2 and d becomes 3.
	 * Far plus one gives 4, which toLayout does not match.
	 */
	public static Underlying postIncrement(Underlying d)
	{
		return new Underlying(d.mValue++);
	}

	/**
	 * Returns the new number: d at 2 becomes 3 and the result holds 3.
	 */
	public static Underlying preIncrement(Underlying d)
	{
		return new Underlying(++d.mValue);
	}

	public static Underlying postDecrement(Underlying d)
	{
		return new Underlying(d.mValue--);
	}

	public static Underlying preDecrement(Underlying d)
	{
		return new Underlying(--d.mValue);
	}

			// overloaded operations with Int

	public static Underlying assignFrom(Underlying d, Int32 s)
	{
		// As in the two-wrapper form, d takes s's number before the duplicate is returned.
		d.mValue = s.mValue;
		return d.duplicate();
	}

	public static Underlying bitwiseAnd(Underlying d, Int32 s)
	{
		return new Underlying(d.mValue & s.mValue);
	}

	public static Underlying bitwiseOr(Underlying d, Int32 s)
	{
		return new Underlying(d.mValue | s.mValue);
	}

	public static Underlying maskAnd(Underlying d, Int32 s)
	{
		return new Underlying(d.mValue & s.mValue);
	}

	public static Underlying maskOr(Underlying d, Int32 s)
	{
		return new Underlying(d.mValue | s.mValue);
	}

	public static Underlying bitwiseXor(Underlying d, Int32 s)
	{
		return new Underlying(d.mValue ^ s.mValue);
	}

	public static Underlying plus(Underlying d, Int32 s)
	{
		return new Underlying(d.mValue + s.mValue);
	}

	public static Underlying minus(Underlying d, Int32 s)
	{
		return new Underlying(d.mValue - s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying d, Int32 s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue == s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying d, Int32 s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue != s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isAtMost(Underlying d, Int32 s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue <= s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isAtLeast(Underlying d, Int32 s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue >= s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isLess(Underlying d, Int32 s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue < s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying d, Int32 s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue > s.mValue);
	}

	public static Int32 assignFrom(Int32 d, Underlying s)
	{
		d.mValue = s.mValue;
		return d.cloneInt32();
	}

	/**
	 * With an Int32 on the left, assignFrom, bitwiseAnd and bitwiseOr give an Int32, while
	 * maskAnd, maskOr, bitwiseXor, plus and minus give an Underlying.
	 */
	public static Int32 bitwiseAnd(Int32 d, Underlying s)
	{
		return new Int32(d.mValue & s.mValue);
	}

	public static Int32 bitwiseOr(Int32 d, Underlying s)
	{
		return new Int32(d.mValue | s.mValue);
	}

	public static Underlying maskAnd(Int32 d, Underlying s)
	{
		return new Underlying(d.mValue & s.mValue);
	}

	public static Underlying maskOr(Int32 d, Underlying s)
	{
		return new Underlying(d.mValue | s.mValue);
	}

	public static Underlying bitwiseXor(Int32 d, Underlying s)
	{
		return new Underlying(d.mValue ^ s.mValue);
	}

	public static Underlying plus(Int32 d, Underlying s)
	{
		return new Underlying(d.mValue + s.mValue);
	}

	public static Underlying minus(Int32 d, Underlying s)
	{
		return new Underlying(d.mValue - s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isEqual(Int32 d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue == s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isNotEqual(Int32 d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue != s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isAtMost(Int32 d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue <= s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isAtLeast(Int32 d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue >= s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isLess(Int32 d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue < s.mValue);
	}

	public static com.belnevo.sfxnet.System.Boolean isGreater(Int32 d, Underlying s)
	{
		return new com.belnevo.sfxnet.System.Boolean(d.mValue > s.mValue);
	}

	public static Underlying fromInt(Int32 s)
	{
		return new Underlying(s.mValue);
	}

	public static Int32 toInt(Underlying d)
	{
		return new Int32(d.mValue);
	}

		// end overloaded operations with Int

	public Underlying complement()
	{
		// Flips every bit, so Spread (0) becomes -1, a number no constant matches.
		return new Underlying(~mValue);
	}

	public static Underlying complement(Underlying d)
	{
		return new Underlying(~d.mValue);
	}

		// end bitwise operations

	public boolean isNull()
	{
		// Always false, so a wrapper is never reported as null.
		return false;
	}

		// overloaded conversion support
	
	public static Underlying fromLayout(ContentLayout t)
	{
		// Returns a copy of the constant's value, so changing it, for example with preIncrement,
		// leaves the constant alone.
		return new Underlying(t);
	}
	
	public static Underlying fromLayouts(EnumSet<ContentLayout> t)
	{
		// Starts at 0, so an empty set gives Spread's number; each member's number is ORed in, so
		// {Near, Far} gives 1|3 = 3.
		int value = 0;
		for (ContentLayout element : t)
		{
			value |= element.mUnderlyingValue.mValue;
		}
		return new Underlying(value);
	}
	
	public static ContentLayout toLayout(Underlying d)
	{
		// Returns the first constant in declaration order whose number equals d's. Any other
		// number, such as 4 or -1, throws IllegalArgumentException with no message.
		final ContentLayout values[] = ContentLayout.values();
		for (ContentLayout e : values)
		{
			if (e.mUnderlyingValue.mValue == d.mValue)
			{
				return e;
			}
		}
		throw new IllegalArgumentException();
	}
	
	public static EnumSet<ContentLayout> toLayouts(Underlying d)
	{
		final ContentLayout[] values = ContentLayout.values();
		// Enums compare by declaration order, so the scan below runs Spread, Near, Center, Far.
		Arrays.sort(values);
		EnumSet<ContentLayout> tSet = EnumSet.noneOf(ContentLayout.class);
		int mask = d.mValue;
		for (int i = 0, size = values.length; i < size; ++i)
		{
			// A constant is taken when all its bits are still in mask, and then its bits are
			// removed; Spread (0) always passes. For 3: Spread is taken, Near (1) is taken leaving
			// 2, Center (2) is taken leaving 0, and Far (3) fails, giving {Spread, Near, Center}.
			if ((values[i].mUnderlyingValue.mValue & mask) == values[i].mUnderlyingValue.mValue)
			{
				mask -= values[i].mUnderlyingValue.mValue;
				tSet.add(values[i]);
			}
		}
		return tSet;
	}

	/**
	 * Both forward to the static converters, so toEnum throws just as toLayout does.
	 */
	public Enum<?> toEnum() { return toLayout(this); }
	public EnumSet<?> toLayoutSet() { return toLayouts(this); }
	
	protected com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
	{
		if (obj == null)
			return new com.belnevo.sfxnet.System.Boolean(false);
		// Requires the exact class Underlying, so a subclass instance never compares equal;
		// otherwise only mValue is compared.
		if (!((Object)obj).getClass().equals(Underlying.class))
			return new com.belnevo.sfxnet.System.Boolean(false);
		return new com.belnevo.sfxnet.System.Boolean((mValue == ((Underlying)obj).mValue));
	}
	
	protected Int32 getHashValue()
	{
		// Equal mValue gives an equal hash, which agrees with isEqualTo.
		return new Int32(Underlying.class.hashCode() + mValue);
	}
	
	/**
	 * Builds a new PelvoRix_WebForms on each call.
	 */
	public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
	
/**
 * Both clone hooks return duplicate()'s result, typed as each base type asks.
 */
public com.belnevo.sfxnet.System.Enum cloneEnum()
{
	return duplicate();
	}
	
public com.belnevo.sfxnet.internal.ValueType cloneValueType()
{
	return duplicate();
	}
	
}; // end of Underlying
};
