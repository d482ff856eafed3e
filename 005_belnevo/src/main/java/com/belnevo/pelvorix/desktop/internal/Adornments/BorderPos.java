/*
 * Defines the border positions as a Java enum, with each member wrapping an integer code held in
 * the nested Underlying class. Each code packs a position ID in the low five bits (masked by
 * MaskID) with direction flags in bits 8 to 16 (masked by MaskPos), so composite members such as
 * TopCenter are the OR of their flags and an ID. Underlying carries the mutable int and supplies
 * arithmetic, bitwise and comparison helpers against itself and Int32. It also converts between a
 * single member, an EnumSet of members and the raw int. Converting back to a single member needs
 * an exact match, while converting to a set splits the bits greedily.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.internal.gk;

public enum BorderPos
{
	/**
	 * Single direction flags, each setting one bit above the ID field; MaskPos (0x1ff00) is the OR
	 * of all nine.
	 */
	Top(Underlying.Top),
	Middle(Underlying.Middle),
	Bottom(Underlying.Bottom),
	Vert(Underlying.Vert),
	Left(Underlying.Left),
	Center(Underlying.Center),
	Right(Underlying.Right),
	Horz(Underlying.Horz),
	Rect(Underlying.Rect),
	MaskPos(Underlying.MaskPos),

	/**
	 * Bare position IDs run from 1 to 0x1a with no flag bits; MaskID (0x1f) covers every ID, so
	 * value & MaskID yields the ID part of any composite member.
	 */
	TopLeftID(Underlying.TopLeftID),
	TopCenterID(Underlying.TopCenterID),
	TopRightID(Underlying.TopRightID),
	MiddleLeftID(Underlying.MiddleLeftID),
	MiddleRightID(Underlying.MiddleRightID),
	BottomLeftID(Underlying.BottomLeftID),
	BottomCenterID(Underlying.BottomCenterID),
	BottomRightID(Underlying.BottomRightID),
	VertTopID(Underlying.VertTopID),
	VertMiddleID(Underlying.VertMiddleID),
	VertBottomID(Underlying.VertBottomID),
	HorzLeftID(Underlying.HorzLeftID),
	HorzCenterID(Underlying.HorzCenterID),
	HorzRightID(Underlying.HorzRightID),
	TopLeftRectID(Underlying.TopLeftRectID),
	TopRectID(Underlying.TopRectID),
	TopRightRectID(Underlying.TopRightRectID),
	LeftRectID(Underlying.LeftRectID),
	RightRectID(Underlying.RightRectID),
	BottomLeftRectID(Underlying.BottomLeftRectID),
	BottomRectID(Underlying.BottomRectID),
	BottomRightRectID(Underlying.BottomRightRectID),
	ExtMaskTopLeftID(Underlying.ExtMaskTopLeftID),
	ExtMaskTopRightID(Underlying.ExtMaskTopRightID),
	ExtMaskBottomLeftID(Underlying.ExtMaskBottomLeftID),
	ExtMaskBottomRightID(Underlying.ExtMaskBottomRightID),

	MaskID(Underlying.MaskID),

	/**
	 * Composite members are the OR of their flags and ID, for example TopCenter = Top (0x100) |
	 * Center (0x2000) | Horz (0x8000) | TopCenterID (0x2) = 0xa102.
	 */
	TopLeft(Underlying.TopLeft),
	TopCenter(Underlying.TopCenter),
	TopRight(Underlying.TopRight),
	MiddleLeft(Underlying.MiddleLeft),
	MiddleRight(Underlying.MiddleRight),
	BottomLeft(Underlying.BottomLeft),
	BottomCenter(Underlying.BottomCenter),
	BottomRight(Underlying.BottomRight),
	VertTop(Underlying.VertTop),
	VertMiddle(Underlying.VertMiddle),
	VertBottom(Underlying.VertBottom),
	HorzLeft(Underlying.HorzLeft),
	HorzCenter(Underlying.HorzCenter),
	HorzRight(Underlying.HorzRight),
	/**
	 * The Rect variants add the Rect bit: TopLeftRect = 0x10000 + Left 0x1000 + Top 0x100 +
	 * TopLeftRectID 0xf = 0x1110f.
	 */
	TopLeftRect(Underlying.TopLeftRect),
	TopRightRect(Underlying.TopRightRect),
	BottomLeftRect(Underlying.BottomLeftRect),
	BottomRightRect(Underlying.BottomRightRect),
	TopCenterRect(Underlying.TopCenterRect),
	MiddleLeftRect(Underlying.MiddleLeftRect),
	MiddleRightRect(Underlying.MiddleRightRect),
	BottomCenterRect(Underlying.BottomCenterRect),
	ExtMaskTopLeft(Underlying.ExtMaskTopLeft),
	ExtMaskTopRight(Underlying.ExtMaskTopRight),
	ExtMaskBottomLeft(Underlying.ExtMaskBottomLeft),
	ExtMaskBottomRight(Underlying.ExtMaskBottomRight);

	/**
	 * One instance per member, seen by every user of that member; its mValue is public and
	 * writable, which is why fromBorderPos goes through copy() instead of returning this object.
	 */
	public final Underlying mUnderlyingValue;

	BorderPos(int val)
	{
		mUnderlyingValue = new Underlying(val);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Top = 0x00000100;
		public static final int Middle = 0x00000200;
		public static final int Bottom = 0x00000400;
		public static final int Vert = 0x00000800;
		public static final int Left = 0x00001000;
		public static final int Center = 0x00002000;
		public static final int Right = 0x00004000;
		public static final int Horz = 0x00008000;
		public static final int Rect = 0x00010000;
		public static final int MaskPos = 0x0001ff00;
		public static final int TopLeftID = 0x00000001;
		public static final int TopCenterID = 0x00000002;
		public static final int TopRightID = 0x00000003;
		public static final int MiddleLeftID = 0x00000004;
		public static final int MiddleRightID = 0x00000005;
		public static final int BottomLeftID = 0x00000006;
		public static final int BottomCenterID = 0x00000007;
		public static final int BottomRightID = 0x00000008;
		public static final int VertTopID = 0x00000009;
		public static final int VertMiddleID = 0x0000000a;
		public static final int VertBottomID = 0x0000000b;
		public static final int HorzLeftID = 0x0000000c;
		public static final int HorzCenterID = 0x0000000d;
		public static final int HorzRightID = 0x0000000e;
		public static final int TopLeftRectID = 0x0000000f;
		public static final int TopRectID = 0x00000010;
		public static final int TopRightRectID = 0x00000011;
		public static final int LeftRectID = 0x00000012;
		public static final int RightRectID = 0x00000013;
		public static final int BottomLeftRectID = 0x00000014;
		public static final int BottomRectID = 0x00000015;
		public static final int BottomRightRectID = 0x00000016;
		public static final int ExtMaskTopLeftID = 0x00000017;
		public static final int ExtMaskTopRightID = 0x00000018;
		public static final int ExtMaskBottomLeftID = 0x00000019;
		public static final int ExtMaskBottomRightID = 0x0000001a;
		public static final int MaskID = 0x0000001f;
		public static final int TopLeft = 0x00001101;
		public static final int TopCenter = 0x0000a102;
		public static final int TopRight = 0x00004103;
		public static final int MiddleLeft = 0x00001a04;
		public static final int MiddleRight = 0x00004a05;
		public static final int BottomLeft = 0x00001406;
		public static final int BottomCenter = 0x0000a407;
		public static final int BottomRight = 0x00004408;
		public static final int VertTop = 0x00000809;
		public static final int VertMiddle = 0x0000080a;
		public static final int VertBottom = 0x0000080b;
		public static final int HorzLeft = 0x0000800c;
		public static final int HorzCenter = 0x0000800d;
		public static final int HorzRight = 0x0000800e;
		public static final int TopLeftRect = 0x0001110f;
		public static final int TopRightRect = 0x00014111;
		public static final int BottomLeftRect = 0x00011414;
		public static final int BottomRightRect = 0x00014416;
		public static final int TopCenterRect = 0x0001a110;
		public static final int MiddleLeftRect = 0x00011a12;
		public static final int MiddleRightRect = 0x00014a13;
		public static final int BottomCenterRect = 0x0001a415;
		public static final int ExtMaskTopLeft = 0x00001117;
		public static final int ExtMaskTopRight = 0x00004118;
		public static final int ExtMaskBottomLeft = 0x00001419;
		public static final int ExtMaskBottomRight = 0x0000441a;

		/**
		 * Raw code, public and writable, so the static operators that take an Underlying, and
		 * set(), can change it in place.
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

		/**
		 * Takes its value through assign(), which runs the base-class a() step before copying
		 * mValue.
		 */
		public Underlying(BorderPos value)
		{
			assign(value.mUnderlyingValue);
		}

		public Underlying assign(Underlying other)
		{
			return (Underlying)a(other);
		}

		/**
		 * Copies mValue from other after the base-class step and returns this; other must be an
		 * Underlying, or the cast throws ClassCastException.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object other)
		{
			super.a(other);
			mValue = ((Underlying)other).mValue;
			return this;
		}
		
		public Underlying copy()
		{
			return (Underlying)memberwiseClone();
		}

		/**
		 * Writes b's value into a, then returns copy() of a, so the caller's a changes as well as
		 * a separate result being returned.
		 */
		public static Underlying assign(Underlying a, Underlying b)
			{ a.mValue = b.mValue; return a.copy(); }
		/**
		 * Unlike assign, these operators leave both inputs untouched and build a new Underlying;
		 * add and subtract wrap around on overflow as Java int arithmetic does.
		 */
		public static Underlying bitAnd(Underlying a, Underlying b)
			{ return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr(Underlying a, Underlying b)
			{ return new Underlying(a.mValue | b.mValue); }
		/**
		 * With two Underlying arguments, bitAnd2 and bitOr2 give the same result as bitAnd and
		 * bitOr; the variants differ only in the Int32-first overloads below, where they choose
		 * the result type.
		 */
		public static Underlying bitAnd2(Underlying a, Underlying b)
			{ return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr2(Underlying a, Underlying b)
			{ return new Underlying(a.mValue | b.mValue); }
		public static Underlying bitXor(Underlying a, Underlying b)
			{ return new Underlying(a.mValue ^ b.mValue); }
		public static Underlying add(Underlying a, Underlying b)
			{ return new Underlying(a.mValue + b.mValue); }
		public static Underlying subtract(Underlying a, Underlying b)
			{ return new Underlying(a.mValue - b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean less(Underlying a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean greater(Underlying a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue); }
		/**
		 * Post forms return the old value and pre forms the new one, and both change a itself:
		 * with a at 5, postIncrement returns 5 and leaves a at 6, while preIncrement returns 6.
		 */
		public static Underlying postIncrement(Underlying a)
			{ return new Underlying(a.mValue++); }
		public static Underlying preIncrement(Underlying a)
			{ return new Underlying(++a.mValue); }
		public static Underlying postDecrement(Underlying a)
			{ return new Underlying(a.mValue--); }
		public static Underlying preDecrement(Underlying a)
			{ return new Underlying(--a.mValue); }

		/**
		 * These mirror the Underlying-Underlying overloads above, reading the right operand from
		 * Int32's mValue and still returning Underlying or Boolean.
		 */
		public static Underlying assign(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ a.mValue = b.mValue; return a.copy(); }
		public static Underlying bitAnd(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new Underlying(a.mValue | b.mValue); }
		public static Underlying bitAnd2(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr2(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new Underlying(a.mValue | b.mValue); }
		public static Underlying bitXor(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new Underlying(a.mValue ^ b.mValue); }
		public static Underlying add(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new Underlying(a.mValue + b.mValue); }
		public static Underlying subtract(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new Underlying(a.mValue - b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean less(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean greater(Underlying a, com.belnevo.sfxnet.System.Int32 b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue); }

		/**
		 * With Int32 on the left, assign, bitAnd and bitOr return Int32, while bitAnd2, bitOr2,
		 * bitXor, add and subtract return Underlying; assign writes into the Int32 argument.
		 */
		public static com.belnevo.sfxnet.System.Int32 assign(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ a.mValue = b.mValue; return a.copy(); }
		public static com.belnevo.sfxnet.System.Int32 bitAnd(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Int32(a.mValue & b.mValue); }
		public static com.belnevo.sfxnet.System.Int32 bitOr(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Int32(a.mValue | b.mValue); }
		public static Underlying bitAnd2(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr2(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new Underlying(a.mValue | b.mValue); }
		public static Underlying bitXor(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new Underlying(a.mValue ^ b.mValue); }
		public static Underlying add(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new Underlying(a.mValue + b.mValue); }
		public static Underlying subtract(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new Underlying(a.mValue - b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean less(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean greater(com.belnevo.sfxnet.System.Int32 a, Underlying b)
			{ return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue); }

		public static Underlying fromInt32(com.belnevo.sfxnet.System.Int32 value)
			{ return new Underlying(value.mValue); }
		public static com.belnevo.sfxnet.System.Int32 toInt32(Underlying value)
			{ return new com.belnevo.sfxnet.System.Int32(value.mValue); }

		/**
		 * Flips all 32 bits, so the result also sets bits outside the ID and flag fields: ~Top
		 * (0x100) is 0xfffffeff, which matches no member and makes toBorderPos throw.
		 */
		public Underlying bitwiseNot() {return new Underlying(~mValue);}
		public static Underlying bitwiseNot(Underlying value) {return new Underlying(~value.mValue);}

		/**
		 * Returns false for every value.
		 */
		public boolean e()
		{
			return false;
		}

		/**
		 * Goes through copy() instead of returning the member's own Underlying, whose mValue is
		 * shared by all users of that member.
		 */
		public static Underlying fromBorderPos(BorderPos value)
			{ return value.mUnderlyingValue.copy(); }
		/**
		 * ORs the codes of all members in the set; an empty set gives 0, and {Top, Left} gives
		 * 0x100 | 0x1000 = 0x1100, which is not itself a member's code.
		 */
		public static Underlying toUnderlying(java.util.EnumSet<BorderPos> value)
		{
			int v = 0;
			for (BorderPos b : value)
			{
				v |= b.mUnderlyingValue.mValue;
			}
			return new Underlying(v);
		}

		/**
		 * Linear scan for a member with exactly this code; all codes are distinct, so at most one
		 * matches. Combinations no member declares, such as 0x1100, and 0 itself, throw
		 * IllegalArgumentException.
		 */
		public static BorderPos toBorderPos(Underlying value)
		{
			for (BorderPos m : BorderPos.values())
				if (m.mUnderlyingValue.mValue == value.mValue)
					return m;
			throw new IllegalArgumentException();
		}

		// Splits the value into the members whose bits it contains, in declaration order.
		public static java.util.EnumSet<BorderPos> toEnumSet(Underlying value)
		{
			// Sorting by the enum's natural order puts the array in declaration order, so the
			// single flags are tested before the IDs and the composites.
			BorderPos[] a = BorderPos.values();
			java.util.Arrays.sort(a);
			java.util.EnumSet<BorderPos> result = java.util.EnumSet.noneOf(BorderPos.class);
			int v = value.mValue;
			for (BorderPos b : a)
			{
				// A member matches only while all its bits are still left in v, and subtracting
				// then clears exactly those bits. For TopLeft (0x1101): Top takes 0x100, Left
				// takes 0x1000 and TopLeftID takes 0x1, leaving v at 0, so TopLeft itself no
				// longer matches and the result is {Top, Left, TopLeftID}.
				if((b.mUnderlyingValue.mValue & v) == b.mUnderlyingValue.mValue)
				{
					v -= b.mUnderlyingValue.mValue;
					result.add(b);
				}
			}
			// Bits that no member claims are dropped. For 0 the result is empty, since no member
			// has code 0.
			return result;
		}

		/**
		 * Throws IllegalArgumentException when the value is not exactly one member's code.
		 */
		public Enum<?> f()
		{
			return toBorderPos(this);
		}

		public java.util.EnumSet<?> g()
		{
			return toEnumSet(this);
		}

		/**
		 * Requires the exact class Underlying, so subclass instances compare unequal, then
		 * compares mValue; null gives false.
		 */
		protected com.belnevo.sfxnet.System.Boolean b(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
				return new com.belnevo.sfxnet.System.Boolean(false);
			if(!other.getClass().equals(Underlying.class))
				return new com.belnevo.sfxnet.System.Boolean(false);
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)other).mValue);
		}

		/**
		 * Equal values of the same class give equal hashes, which keeps this consistent with b();
		 * the sum wraps on int overflow.
		 */
		protected com.belnevo.sfxnet.System.Int32 h()
		{
			return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
		}

		/**
		 * Builds a new assembly object on every call.
		 */
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
			{return new PelvoRix_WinForms_Adornments();}

		public com.belnevo.sfxnet.System.Enum asEnum()
			{return copy();}

		public gk typedCopy()
			{return copy();}
		/**
		 * and and intersect perform the same operation as bitAnd, and isNotEqual the same as
		 * notEqual.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		/**
		 * Changes this instance in place and returns it, whereas the static assign returns a copy.
		 */
		public Underlying set(Underlying a) { mValue = a.mValue; return this; }
		/**
		 * Unlike b(), this does no null or class check: null throws NullPointerException, and a
		 * non-Underlying argument throws ClassCastException.
		 */
		public com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object a) { return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying) a).mValue); }
	}
}
