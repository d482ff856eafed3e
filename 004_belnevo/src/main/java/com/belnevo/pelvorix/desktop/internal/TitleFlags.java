/*
 * Defines the title option bits as an enum whose constants each carry an Underlying wrapper, and
 * Underlying holds a plain int, so any combination of bits can be stored and passed around. Static
 * helpers on Underlying do bitwise, add, subtract and comparison work on Underlying and Int32
 * operands, returning new values and leaving their operands unchanged. fromFlag, fromFlagSet,
 * toFlag and toFlagSet convert between the int, single constants and EnumSet. Default shares value
 * 1 with PlotAreaOnly, which shapes how conversions back to constants behave.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum TitleFlags
{
	PlotAreaOnly(1),
	Hidden(2),
	ExcludeFromBorder(4),
	NoChangeDockArea(8),
	RichText(16),
	/**
	 * 32768 is 1 << 15, so it never overlaps the low bits 1 through 16 when combined.
	 */
	HiddenByBorder(32768),
	/**
	 * Same value as PlotAreaOnly, so toFlag(1) returns PlotAreaOnly, the earlier constant, and
	 * never Default.
	 */
	Default(1)
	;
		
	private TitleFlags(int value)
	{
	    this.mUnderlyingValue = new Underlying(value);
	}
	
	/**
	 * Built once per constant and shared; fromFlag hands out this very instance, so changing its
	 * mValue through set or assign would change the constant for every user.
	 */
	public final Underlying mUnderlyingValue;

  /**
   * Represents a value of {@link TitleFlags}.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
	/**
	 * Public and mutable; holds any OR of the bit values, not only a single constant's value.
	 */
	public int mValue;
	
	public Underlying()
	{
		this(0);
	}
	
	public Underlying(int value)
	{
		mValue = value;
	}
	
	public Underlying(TitleFlags value)
	{
		// Copies the constant's int into this new wrapper via assign, so this instance is separate
		// from the constant's own wrapper.
		assignValue(value.mUnderlyingValue);
	}
	
	@Override 
	public Object assign(Object source) 
	{
		super.assign(source);
		mValue = ((Underlying)source).mValue;
		return this;
	}
	
	public Underlying assignValue(Underlying value)
	{
		return(Underlying)this.assign((Object) value);
	}
	
	public Underlying copy()
	{
		return(Underlying)this.cloneValue();
	}

    public static Underlying assign(Underlying target, Underlying source)
	{
		// Writes source's int into target itself; the return is target.copy(), taken after the
		// write.
		target.mValue = source.mValue;
		return target.copy();
	}

	public static Underlying bitAnd(Underlying self, Underlying other)
	{
		return new Underlying(self.mValue & other.mValue);
	}
	
	public static Underlying bitOr(Underlying self, Underlying other)
	{
		return new Underlying(self.mValue | other.mValue);
	}
	
  /**
   * Same masking as bitAnd; TitleCollection.findTitle and TitleDockable use this form.
   */
  public static Underlying bitAnd2(Underlying self, Underlying other)
  {
    return new Underlying(self.mValue & other.mValue);
  }

  public static Underlying bitOr2(Underlying self, Underlying other)
  {
    return new Underlying(self.mValue | other.mValue);
  }

  public static Underlying bitXor(Underlying self, Underlying other)
	{
		return new Underlying(self.mValue ^ other.mValue);
	}

	public static Underlying add(Underlying self, Underlying other)
	{
	    return new Underlying(self.mValue + other.mValue);
	}
	
	public static Underlying subtract(Underlying self, Underlying other)
	{
	    return new Underlying(self.mValue - other.mValue);
	}
	
	public static Boolean equal(Underlying self, Underlying other)
	{
		return new Boolean(self.mValue == other.mValue);
	}
	
	public static Boolean notEqualTo(Underlying self, Underlying other)
	{
		return new Boolean(self.mValue != other.mValue);
	}
	
	public static Boolean lessOrEqual(Underlying self, Underlying other)
	{
		return new Boolean(self.mValue <= other.mValue);
	}
	
	public static Boolean greaterOrEqual(Underlying self, Underlying other)
	{
		return new Boolean(self.mValue >= other.mValue);
	}
	
	public static Boolean less(Underlying self, Underlying other)
	{
		return new Boolean(self.mValue < other.mValue);
	}

	public static Boolean greater(Underlying self, Underlying other)
	{
		return new Boolean(self.mValue > other.mValue);
	}

	/**
	 * Post forms return the old value and pre forms the new one, and both change self: with self
	 * at 4, postIncrement returns 4 and leaves 5, while preIncrement returns 5.
	 */
	public static Underlying postIncrement(Underlying self)
	{
		return new Underlying(self.mValue++);
	}

	public static Underlying preIncrement(Underlying self)
	{
		return new Underlying(++self.mValue);
	}

	public static Underlying postDecrement(Underlying self)
	{
		return new Underlying(self.mValue--);
	}
	
	public static Underlying preDecrement(Underlying self)
	{
		return new Underlying(--self.mValue);
	}
    
    public static Underlying assign(Underlying target, Int32 source)
	{
		target.mValue = source.mValue;
		return target.copy();
	}

	public static Underlying bitAnd(Underlying self, Int32 other)
	{
		return new Underlying(self.mValue & other.mValue);
	}
	
	public static Underlying bitOr(Underlying self, Int32 other)
	{
		return new Underlying(self.mValue | other.mValue);
	}
	
	  public static Underlying bitAnd2(Underlying self, Int32 other)
	  {
	    return new Underlying(self.mValue & other.mValue);
	  }

	  public static Underlying bitOr2(Underlying self, Int32 other)
	  {
	    return new Underlying(self.mValue | other.mValue);
	  }

	  public static Underlying bitXor(Underlying self, Int32 other)
	{
		return new Underlying(self.mValue ^ other.mValue);
	}

	public static Underlying add(Underlying self, Int32 other)
	{
	    return new Underlying(self.mValue + other.mValue);
	}
	
	public static Underlying subtract(Underlying self, Int32 other)
	{
	    return new Underlying(self.mValue - other.mValue);
	}
	
	public static Boolean equal(Underlying self, Int32 other)
	{
		return new Boolean(self.mValue == other.mValue);
	}
	
	public static Boolean notEqualTo(Underlying self, Int32 other)
	{
		return new Boolean(self.mValue != other.mValue);
	}
	
	public static Boolean lessOrEqual(Underlying self, Int32 other)
	{
		return new Boolean(self.mValue <= other.mValue);
	}
	
	public static Boolean greaterOrEqual(Underlying self, Int32 other)
	{
		return new Boolean(self.mValue >= other.mValue);
	}
	
	public static Boolean less(Underlying self, Int32 other)
	{
		return new Boolean(self.mValue < other.mValue);
	}

	public static Boolean greater(Underlying self, Int32 other)
	{
		return new Boolean(self.mValue > other.mValue);
	}
    
    public static Int32 assignTo(Int32 target, Underlying source)
	{
		target.mValue = source.mValue;
		return target.copy();
	}

	/**
	 * With the Int32 operand first, bitAnd and bitOr return an Int32, while bitAnd2, bitOr2,
	 * bitXor, add and subtract return Underlying.
	 */
	public static Int32 bitAnd(Int32 self, Underlying other)
	{
		return new Int32(self.mValue & other.mValue);
	}
	
	public static Int32 bitOr(Int32 self, Underlying other)
	{
		return new Int32(self.mValue | other.mValue);
	}
	
	  public static Underlying bitAnd2(Int32 self, Underlying other)
	  {
	    return new Underlying(self.mValue & other.mValue);
	  }

	  public static Underlying bitOr2(Int32 self, Underlying other)
	  {
	    return new Underlying(self.mValue | other.mValue);
	  }

	  public static Underlying bitXor(Int32 self, Underlying other)
	{
		return new Underlying(self.mValue ^ other.mValue);
	}

	public static Underlying add(Int32 self, Underlying other)
	{
	    return new Underlying(self.mValue + other.mValue);
	}
	
	public static Underlying subtract(Int32 self, Underlying other)
	{
	    return new Underlying(self.mValue - other.mValue);
	}
	
	public static Boolean equal(Int32 self, Underlying other)
	{
		return new Boolean(self.mValue == other.mValue);
	}
	
	public static Boolean notEqualTo(Int32 self, Underlying other)
	{
		return new Boolean(self.mValue != other.mValue);
	}
	
	public static Boolean lessOrEqual(Int32 self, Underlying other)
	{
		return new Boolean(self.mValue <= other.mValue);
	}
	
	public static Boolean greaterOrEqual(Int32 self, Underlying other)
	{
		return new Boolean(self.mValue >= other.mValue);
	}
	
	public static Boolean less(Int32 self, Underlying other)
	{
		return new Boolean(self.mValue < other.mValue);
	}

	public static Boolean greater(Int32 self, Underlying other)
	{
		return new Boolean(self.mValue > other.mValue);
	}
    
    public static Underlying fromInt(Int32 value)
	{
		return new Underlying(value.mValue);
	}
	
	public static Int32 toInt(Underlying value)
	{
		return new Int32(value.mValue);
	}

	public Underlying bitNot()
	{
		// Flips all 32 bits: ~1 is -2, every bit but the lowest, which is how a single flag is
		// cleared with bitAnd2.
		return new Underlying(~this.mValue);
	}
	
	public static Underlying bitNot(Underlying value)
	{
		return new Underlying(~value.mValue);
	}
    
	public boolean isValid()
	{
		// Always true, whatever bits mValue holds.
		return true;
	}
	
	/**
	 * Plain int forms of the constants' values, usable where a compile-time constant is needed,
	 * such as switch labels.
	 */
	public static final int PlotAreaOnly = (int)1;
	public static final int Hidden = (int)2;
	public static final int ExcludeFromBorder = (int)4;
	public static final int NoChangeDockArea = (int)8;
	public static final int RichText = (int)16;
	public static final int HiddenByBorder = (int)32768;
	public static final int Default = (int)1;
	
	public static Underlying fromFlag(TitleFlags source)
	{
		return source.mUnderlyingValue;
	}
	
	public static Underlying fromFlagSet(EnumSet<TitleFlags> set)
	{
		// An empty set gives 0; {Hidden, RichText} gives 2 | 16 = 18, and a set holding both
		// PlotAreaOnly and Default gives 1.
		int value = 0;
		for (TitleFlags flag: set)
		{
			value |= flag.mUnderlyingValue.mValue;
		}
		
		return new Underlying(value);
	}
	
	/**
	 * Only an exact match with a single constant's value succeeds; a combined value such as 3, or
	 * 0, throws IllegalArgumentException.
	 */
	public static TitleFlags toFlag(Underlying source)
	{
		for (TitleFlags flag: TitleFlags.values())
		{
			if (flag.mUnderlyingValue.mValue == source.mValue)
			{
				return flag;
			}	
		}
		
		throw new IllegalArgumentException();
	}
	
	public static EnumSet<TitleFlags> toFlagSet(Underlying source)
	{
		TitleFlags[] sourceValues = TitleFlags.values();
		// values() is already in declaration order and enums sort by that order, so Default,
		// declared last, is tested after PlotAreaOnly.
		Arrays.sort(sourceValues);

		EnumSet<TitleFlags> target = EnumSet.noneOf(TitleFlags.class);
		int sourceValue = source.mValue;
		for (TitleFlags flag: sourceValues)
		{
			if ((sourceValue & flag.mUnderlyingValue.mValue) == flag.mUnderlyingValue.mValue)
			{
				// Subtracting matched bits keeps Default from being added once PlotAreaOnly took
				// bit 1: for 5, PlotAreaOnly leaves 4, ExcludeFromBorder leaves 0, and Default
				// tests 0 & 1, giving {PlotAreaOnly, ExcludeFromBorder}. For 0 every test fails
				// and the set is empty; bits matching no constant, such as 64, are dropped.
				sourceValue -= flag.mUnderlyingValue.mValue;
				target.add(flag);
			}
		}
		return target;
	}

	@Override
	public Enum<?> toEnum()
	{
		// Goes through toFlag, so it throws for any value that is not exactly one constant's.
		return toFlag(this);
	}

	@Override
	public EnumSet<?> toEnumSet() 
	{
		return toFlagSet(this);
	}
	
	protected Boolean valueEquals(Object other)
	{
		if (other == null)
		{
			return new Boolean(false);
		}
		
		// Exact class match, so a subclass of Underlying with the same int is not equal.
		if (!other.getClass().equals(Underlying.class))
		{
			return new Boolean(false);
		}
		return new Boolean(this.mValue == ((Underlying)other).mValue);		
	}

	protected Int32 hashCodeValue()
	{
		// Equal values give equal hashes, matching valueEquals.
		return new Int32(Underlying.class.hashCode() + this.mValue);
	}
	
	 public static Assembly GetAssembly()
	  {
	    return new PelvoRix_WinForms();
	  }
	 
	 public com.belnevo.sfxnet.System.Enum asEnum() {		 
		return this.copy();
	 }
	 
	 @Override
	 public com.belnevo.sfxnet.internal.CloneableBase asValue() {		 
	 	return this.copy();
	 }
	/**
	 * Aliases of the operations above: and and opBitwiseAnd mask like bitAnd; complement, not and
	 * opOnesComplement flip like bitNot; or and opBitwiseOr combine like bitOr.
	 */
	public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
	public static Underlying complement(Underlying a) { return new Underlying(~a.mValue); }
	public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
	public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
	public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
	public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	public static Boolean opEquality(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
	public static Underlying opOnesComplement(Underlying a) { return new Underlying(~a.mValue); }
	public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
	/**
	 * Unlike the static assign, set changes this instance and returns it rather than a copy.
	 */
	public Underlying set(Underlying a) { mValue = a.mValue; return this; }
  }
}
