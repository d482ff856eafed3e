/*
 * Defines draw-state bit flags for an item and a mutable integer wrapper, Underlying, that carries
 * them as a value. Each enum constant builds one Underlying holding its number, and Underlying
 * supplies static operator methods for bitwise, arithmetic and comparison work against other
 * Underlying or Int32 values. Conversions run both ways: combine ORs an EnumSet into one value,
 * toState finds the single constant with an exact value, and toStates splits a value back into the
 * constants whose bits it holds. Apart from None, each constant uses one distinct bit, so any of
 * them combine without overlap.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * No constant uses the bits from 0x0040 to 0x0800, so toStates drops those bits.
 */
public enum DrawItemCmdState
{
	///region
	None           (0x0000),
	Selected       (0x0001), // The item is selected.
	Grayed         (0x0002), // The item is grayed.
	Disabled       (0x0004), // The item is disabled.
	Checked        (0x0008), // The item is checked.
	Focus          (0x0010), // The item has focus.
	Default        (0x0020), // The item is the default item.
	ComboBoxEdit   (0x1000), // The item is drawn as a part of the edit control (in a combo box).
	Toolbar        (0x2000), // The item is for a toolbar.
	;
	//----------------------------------------------------------------------------
	///endregion

	///region
	//----------------------------------------------------------------------------
	public final Underlying mUnderlyingValue;
	//----------------------------------------------------------------------------
	private DrawItemCmdState(int value)
	{
		// Each constant owns this one Underlying; fromState hands it out directly, so a change to
		// its mValue through that reference is seen by every later use of the constant.
		this.mUnderlyingValue = new Underlying(value);
	}
	//----------------------------------------------------------------------------
	///endregion

	///region
	//========================================================================================
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
	///region
	//----------------------------------------------------------------------------
	public static final int None           = 0x0000;
	/**
	 * These ints repeat the enum's numbers, and nothing in this class ties the two lists, so a
	 * change to one must be made in the other by hand.
	 */
	public static final int Selected       = 0x0001; 
	public static final int Grayed         = 0x0002; 
	public static final int Disabled       = 0x0004; 
	public static final int Checked        = 0x0008; 
	public static final int Focus          = 0x0010; 
	public static final int Default        = 0x0020; 
	public static final int ComboBoxEdit   = 0x1000; 
	public static final int Toolbar        = 0x2000; 
	//----------------------------------------------------------------------------
	public int mValue;
	//----------------------------------------------------------------------------
	///endregion

	///region
	//----------------------------------------------------------------------------
	public Underlying()
	{
		super();
		// A default value is 0, the same number as None.
		mValue = 0;
	}
	//----------------------------------------------------------------------------
	public Underlying(int value)
	{
		super();
		mValue = value;
	}
	//----------------------------------------------------------------------------
	public Underlying(DrawItemCmdState content)
	{
		super();
		// Goes through copyFrom, so the new value holds the constant's number in its own object
		// instead of sharing the constant's instance.
		assignFrom(content.mUnderlyingValue);
	}
	//----------------------------------------------------------------------------
	@Override public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	{
		super.copyFrom(other);
		// other must be an Underlying, or the cast throws ClassCastException.
		mValue = ((Underlying)other).mValue;
		return this;
	}
	//----------------------------------------------------------------------------
	public Underlying assignFrom(Underlying other)
	{
		return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)other);
	}
	//----------------------------------------------------------------------------
	public Underlying copy()
	{
		return (Underlying)memberwiseClone();
	}
	//----------------------------------------------------------------------------
	///endregion

	///region operator
	//----------------------------------------------------------------------------
	public static Underlying assign(Underlying x, Underlying y) { x.mValue = y.mValue; return x.copy(); }

	/**
	 * and and intersect compute the same value, as do or and union; each returns a new object and
	 * leaves x and y unchanged, so for Selected with Checked, or gives 0x0009 and and gives 0.
	 */
	public static Underlying and(Underlying x, Underlying y) { return new Underlying(x.mValue & y.mValue); }
	public static Underlying or(Underlying x, Underlying y) { return new Underlying(x.mValue | y.mValue); }
	public static Underlying intersect(Underlying x, Underlying y) { return new Underlying(x.mValue & y.mValue); }
	public static Underlying union(Underlying x, Underlying y) { return new Underlying(x.mValue | y.mValue); }
	public static Underlying xor(Underlying x, Underlying y) { return new Underlying(x.mValue ^ y.mValue); }

	/**
	 * Plain integer arithmetic, not flag logic: Selected plus Selected gives 2, which is Grayed,
	 * and results past the int range wrap as Java int arithmetic does.
	 */
	public static Underlying add(Underlying x, Underlying y) { return new Underlying(x.mValue + y.mValue); }
	public static Underlying subtract(Underlying x, Underlying y) { return new Underlying(x.mValue - y.mValue); }

	/**
	 * Comparisons look only at mValue, so they order flags by number, not by how many bits are
	 * set.
	 */
	public static Boolean isEqual(Underlying x, Underlying y) { return new Boolean(x.mValue == y.mValue); }
	public static Boolean notEqual(Underlying x, Underlying y) { return new Boolean(x.mValue != y.mValue); }

	public static Boolean lessOrEqual(Underlying x, Underlying y) { return new Boolean(x.mValue <= y.mValue); }
	public static Boolean greaterOrEqual(Underlying x, Underlying y) { return new Boolean(x.mValue >= y.mValue); }
	public static Boolean less(Underlying x, Underlying y) { return new Boolean(x.mValue < y.mValue); }
	public static Boolean greater(Underlying x, Underlying y) { return new Boolean(x.mValue > y.mValue); }

	/**
	 * These change x itself; the post forms return the old number and the pre forms the new one,
	 * so with x at 1 postIncrement returns 1 and a following preIncrement returns 3.
	 */
	public static Underlying postIncrement(Underlying x) { return new Underlying(x.mValue++); }
	public static Underlying preIncrement(Underlying x) { return new Underlying(++x.mValue); }
	public static Underlying postDecrement(Underlying x) { return new Underlying(x.mValue--); }
	public static Underlying preDecrement(Underlying x) { return new Underlying(--x.mValue); }

	/**
	 * Like the assign above but taking the number from an Int32; x is changed in place.
	 */
	public static Underlying assign(Underlying x, Int32 y) { x.mValue = y.mValue; return x.copy(); }

	public static Underlying and(Underlying x, Int32 y) { return new Underlying(x.mValue & y.mValue); }
	public static Underlying or(Underlying x, Int32 y) { return new Underlying(x.mValue | y.mValue); }
	public static Underlying intersect(Underlying x, Int32 y) { return new Underlying(x.mValue & y.mValue); }
	public static Underlying union(Underlying x, Int32 y) { return new Underlying(x.mValue | y.mValue); }
	public static Underlying xor(Underlying x, Int32 y) { return new Underlying(x.mValue ^ y.mValue); }

	public static Underlying add(Underlying x, Int32 y) { return new Underlying(x.mValue + y.mValue); }
	public static Underlying subtract(Underlying x, Int32 y) { return new Underlying(x.mValue - y.mValue); }

	public static Boolean isEqual(Underlying x, Int32 y) { return new Boolean(x.mValue == y.mValue); }
	public static Boolean notEqual(Underlying x, Int32 y) { return new Boolean(x.mValue != y.mValue); }

	public static Boolean lessOrEqual(Underlying x, Int32 y) { return new Boolean(x.mValue <= y.mValue); }
	public static Boolean greaterOrEqual(Underlying x, Int32 y) { return new Boolean(x.mValue >= y.mValue); }
	public static Boolean less(Underlying x, Int32 y) { return new Boolean(x.mValue < y.mValue); }
	public static Boolean greater(Underlying x, Int32 y) { return new Boolean(x.mValue > y.mValue); }

	/**
	 * Here the Int32 x is the one changed, taking y's number before copyValue is returned.
	 */
	public static Int32 assignToInt(Int32 x, Underlying y) { x.mValue = y.mValue; return x.copyValue(); }

	/**
	 * With an Int32 on the left, and and or return Int32 while intersect, union and xor return
	 * Underlying.
	 */
	public static Int32 and(Int32 x, Underlying y) { return new Int32(x.mValue & y.mValue); }
	public static Int32 or(Int32 x, Underlying y) { return new Int32(x.mValue | y.mValue); }
	public static Underlying intersect(Int32 x, Underlying y) { return new Underlying(x.mValue & y.mValue); }
	public static Underlying union(Int32 x, Underlying y) { return new Underlying(x.mValue | y.mValue); }
	public static Underlying xor(Int32 x, Underlying y) { return new Underlying(x.mValue ^ y.mValue); }

	public static Underlying add(Int32 x, Underlying y) { return new Underlying(x.mValue + y.mValue); }
	public static Underlying subtract(Int32 x, Underlying y) { return new Underlying(x.mValue - y.mValue); }

	public static Boolean isEqual(Int32 x, Underlying y) { return new Boolean(x.mValue == y.mValue); }
	public static Boolean notEqual(Int32 x, Underlying y) { return new Boolean(x.mValue != y.mValue); }

	public static Boolean lessOrEqual(Int32 x, Underlying y) { return new Boolean(x.mValue <= y.mValue); }
	public static Boolean greaterOrEqual(Int32 x, Underlying y) { return new Boolean(x.mValue >= y.mValue); }
	public static Boolean less(Int32 x, Underlying y) { return new Boolean(x.mValue < y.mValue); }
	public static Boolean greater(Int32 x, Underlying y) { return new Boolean(x.mValue > y.mValue); }

	/**
	 * No range check: any int becomes a value, even one that matches no constant.
	 */
	public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
																	
	public static Int32 toInt(Underlying value)					{ return new Int32(value.mValue); }
	//----------------------------------------------------------------------------
	public Underlying  not()             { return new Underlying(~mValue); }
	//----------------------------------------------------------------------------
	public static Underlying not(Underlying value)               { return new Underlying(~value.mValue); }
	//----------------------------------------------------------------------------
	///endregion

	///region
	//----------------------------------------------------------------------------
	public boolean isValid()
	{ return true; }
	//----------------------------------------------------------------------------
	public static Underlying fromState(DrawItemCmdState source)
	{
		// Returns the constant's own instance, not a new one.
		return source.mUnderlyingValue;
	}
	//----------------------------------------------------------------------------
	public static Underlying combine(EnumSet<DrawItemCmdState> states)
	{
		// An empty set gives 0, the same as None; for Selected and Checked the loop ORs 0x0001 and
		// 0x0008 into 0x0009.
		int value = 0;
		for(DrawItemCmdState state : states)
		{ value |= state.mUnderlyingValue.mValue; }
		return new Underlying(value);
	}
	//----------------------------------------------------------------------------
	public static DrawItemCmdState toState(Underlying value)
	{
		// Matches whole values only, so a combined value such as 0x0009 finds no constant and
		// throws IllegalArgumentException, while 0 returns None.
		DrawItemCmdState[] numbers = DrawItemCmdState.values();
		for(DrawItemCmdState state : numbers)
		{ if (state.mUnderlyingValue.mValue == value.mValue) { return state; }}
		throw new IllegalArgumentException();
	}
	//----------------------------------------------------------------------------
	public static EnumSet<DrawItemCmdState> toStates(Underlying value)
	{
		DrawItemCmdState[] numbers = DrawItemCmdState.values();
		// values() is already in declaration order, which is the enum's natural order, so the sort
		// keeps None first and the flags in ascending order.
		Arrays.sort(numbers);
		EnumSet<DrawItemCmdState> output = EnumSet.noneOf(DrawItemCmdState.class);
		int cur = value.mValue;
		// A constant is taken when all its bits are set in cur, and its bits are then removed from
		// cur; None has no bits and passes for every input, so it is in every returned set, and
		// 0x1009 yields None, Selected, Checked and ComboBoxEdit.
		for(DrawItemCmdState state : numbers)
		{ if ((state.mUnderlyingValue.mValue & cur) == state.mUnderlyingValue.mValue)
			{ cur -= state.mUnderlyingValue.mValue; output.add(state); } }
		return output;
	}
	//----------------------------------------------------------------------------
	public java.lang.Enum<?> toEnum()
	{
		// Throws for any value that is not exactly one constant's number.
		return (DrawItemCmdState)toState(this);
	}
	//----------------------------------------------------------------------------
	public EnumSet<?> toStateSet()
	{
		return toStates(this);
	}
	//----------------------------------------------------------------------------
	///endregion

	///region equals and hashcode
	//-----------------------------------------------------------------------------------------
	protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
	{
		// Only an object whose class is exactly Underlying can be equal; a subclass instance with
		// the same number is not.
		if(obj == null) return new Boolean(false);	if(!(obj.getClass().equals(Underlying.class))) return new Boolean(false);
		Underlying other = (Underlying)obj;			return new Boolean(mValue == other.mValue);
	}
	//-----------------------------------------------------------------------------------------
	protected Int32 hashValue()
	{
		// Equal values share the same class and number and so get the same hash, which keeps
		// hashValue consistent with equalsValue.
		return new Int32(Underlying.class.hashCode() + mValue);
	}
	//-----------------------------------------------------------------------------------------
	///endregion
	///region assembly
	//-----------------------------------------------------------------------------------------
	public static Assembly GetAssembly()
	{
		// Returns a new object on each call.
		return new PelvoRix_WebForms();
	}
	//-----------------------------------------------------------------------------------------
	public com.belnevo.sfxnet.System.Enum copyAsEnum() { return copy(); }
	//----------------------------------------------------------------------------
	public CopyableValue copyAsValue() { return copy(); }
	//----------------------------------------------------------------------------
	///endregion

	} // Underlying
	//----------------------------------------------------------------------------
	///endregion
}
