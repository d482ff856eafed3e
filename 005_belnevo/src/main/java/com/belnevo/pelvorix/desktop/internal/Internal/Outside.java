/*
 * Defines a bit-flag enumeration: Up, Down, Left and Right each own one bit, Vertical and
 * Horizontal are unions of two of them, and each constant holds an Underlying wrapper of its int.
 * Underlying carries that raw int and supplies operator-style static methods (bitwise, arithmetic,
 * comparison, increment) over Underlying and Int32 operands. Most of them build a new wrapper, but
 * the increments and the static assign overloads also write into their first argument. Conversion
 * runs both ways: of and combine turn constants into a value, toOutside maps a value back to the
 * one constant with exactly that int, and toEnumSet splits it into members by bit mask.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

public enum Outside {
	/**
	 * None holds 0, so it matches no bit and is what combine returns for an empty set.
	 */
	None(0),
	Up(0x1),
	Down(0x2),
	Vertical(0x1 | 0x2), // Up | Down
	Left(0x4),
	Right(0x8),
	Horizontal(0x4 | 0x8); // Left | Right

	private Outside(int value) {
		// Each constant gets its own wrapper at class load, and the conversion methods below read
		// the int through this field.
		this.mUnderlyingValue = new Underlying(value);
	}

	/**
	 * Wraps the raw flag int so flag values can be passed, combined and compared as objects of the
	 * sfxnet Enum type, with the int constants mirroring the enum constants' values.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int None = 0x0;
		public static final int Up = 0x01;
		public static final int Down = 0x02;
		public static final int Vertical = Up | Down;
		public static final int Left = 0x04;
		public static final int Right = 0x08;
		public static final int Horizontal = Left | Right;

		/**
		 * The raw bit pattern; every operator below reads it directly, and it may hold any int,
		 * including bit mixes that match no single constant.
		 */
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int v) {
			mValue = v;
		}

		public Underlying(Outside v) {
			// Copies the constant's int through the assign override instead of sharing its
			// wrapper, and the base assign runs first.
			assign(v.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object _y) {
			super.assign(_y);
			// The cast requires the argument to be an Underlying; any other sfxnet Object type
			// fails here with a ClassCastException.
			mValue = ((Underlying)_y).mValue;

			return this;
		}

		public Underlying assign(Underlying v) {
			return (Underlying) assign((com.belnevo.sfxnet.System.Object) v);
		}

		public Underlying copy() {
			return (Underlying) duplicate();
		}

		public static Underlying assign(Underlying x, Underlying y) {
			// x is changed in place; the caller receives whatever copy() returns for the updated
			// x.
			x.mValue = y.mValue;
			return x.copy();
		}

		public static Outside.Underlying and(Outside.Underlying a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue & b.mValue);
		}

		public static Outside.Underlying or(Outside.Underlying a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue | b.mValue);
		}

		/**
		 * Gives the same result as and; the two names exist side by side, and only in the Int32
		 * overloads below do they differ in return type.
		 */
		public static Outside.Underlying and$(Outside.Underlying a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue & b.mValue);
		}

		public static Outside.Underlying or$(Outside.Underlying a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue | b.mValue);
		}

		public static Outside.Underlying xor(Outside.Underlying a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue ^ b.mValue);
		}

		public static Outside.Underlying add(Outside.Underlying a, Outside.Underlying b) {
			// Plain integer addition, not a bitwise union: Up + Up gives 2, which is Down, while
			// Up + Left gives 5, the same as or.
			return new Outside.Underlying(a.mValue + b.mValue);
		}

		public static Outside.Underlying subtract(Outside.Underlying a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue - b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean eq(Outside.Underlying a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean ne(Outside.Underlying a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean le(Outside.Underlying a, Outside.Underlying b) {
			// Compares the raw ints as signed numbers, so a value built by not, such as ~1 = -2,
			// sorts below None.
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean ge(Outside.Underlying a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lt(Outside.Underlying a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean gt(Outside.Underlying a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}

		public static Outside.Underlying postIncrement(Outside.Underlying v) {
			// Bumps v in place and returns a wrapper of the old value: with v at 1 the result
			// holds 1 and v now holds 2, matching Down.
			return new Outside.Underlying(v.mValue++);
		}

		public static Outside.Underlying preIncrement(Outside.Underlying v) {
			// Bumps v in place and returns the new value, so with v at 1 both hold 2.
			return new Outside.Underlying(++v.mValue);
		}

		public static Outside.Underlying postDecrement(Outside.Underlying v) {
			return new Outside.Underlying(v.mValue--);
		}

		public static Outside.Underlying preDecrement(Outside.Underlying v) {
			return new Outside.Underlying(--v.mValue);
		}

		public static Outside.Underlying assign(Outside.Underlying x, com.belnevo.sfxnet.System.Int32 y) {
			// Writes the Int32's int into x unchecked, so x can end up holding a value that no
			// constant has.
			x.mValue = y.mValue;
			return x.copy();
		}

		public static Outside.Underlying and(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new Outside.Underlying(a.mValue & b.mValue);
		}

		public static Outside.Underlying or(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new Outside.Underlying(a.mValue | b.mValue);
		}

		public static Outside.Underlying and$(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new Outside.Underlying(a.mValue & b.mValue);
		}

		public static Outside.Underlying or$(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new Outside.Underlying(a.mValue | b.mValue);
		}

		public static Outside.Underlying xor(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new Outside.Underlying(a.mValue ^ b.mValue);
		}

		public static Outside.Underlying add(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new Outside.Underlying(a.mValue + b.mValue);
		}

		public static Outside.Underlying subtract(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new Outside.Underlying(a.mValue - b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean eq(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean ne(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean le(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean ge(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lt(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean gt(Outside.Underlying a, com.belnevo.sfxnet.System.Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 assign(com.belnevo.sfxnet.System.Int32 x, Outside.Underlying y) {
			x.mValue = y.mValue;
			return x.copy();
		}

		public static com.belnevo.sfxnet.System.Int32 and(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			// Returns an Int32 with the masked bits, whereas and$ with the same operands returns
			// an Underlying.
			return new com.belnevo.sfxnet.System.Int32(a.mValue & b.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 or(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Int32(a.mValue | b.mValue);
		}

		public static Outside.Underlying and$(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue & b.mValue);
		}

		public static Outside.Underlying or$(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue | b.mValue);
		}

		public static Outside.Underlying xor(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue ^ b.mValue);
		}

		public static Outside.Underlying add(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue + b.mValue);
		}

		public static Outside.Underlying subtract(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new Outside.Underlying(a.mValue - b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean eq(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean ne(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean le(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean ge(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lt(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean gt(com.belnevo.sfxnet.System.Int32 a, Outside.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
		}

		public static Outside.Underlying of(com.belnevo.sfxnet.System.Int32 i) {
			return new Outside.Underlying(i.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 toInt32(Outside.Underlying i) {
			return new com.belnevo.sfxnet.System.Int32(i.mValue);
		}

		public Outside.Underlying not() {
			// Inverts all 32 bits, so ~Up is -2, which toOutside rejects and toEnumSet splits into
			// None, Down, Left and Right.
			return new Outside.Underlying(~mValue);
		}

		public static Outside.Underlying not(Outside.Underlying v) {
			return new Outside.Underlying(~v.mValue);
		}

	@Override
		public boolean isFlags() {
			// Tells the base type that values are bit combinations rather than single choices.
			return true;
		}

	// Outside to Underlying ---------------------------------------------------

		public static Outside.Underlying of(Outside v) {
			return new Outside.Underlying(v);
		}

		// combine ORs the underlying values of all members of the set
		public static Outside.Underlying combine(EnumSet<Outside> list) {
			// Starts from 0 so an empty set gives None; the set {Up, Left} gives 0x1 | 0x4 = 0x5.
			int v = 0x0;
			for (Outside c : list)
				v |= c.mUnderlyingValue.mValue;
			return new Outside.Underlying(v);
		}

	// Underlying to Outside ---------------------------------------------------

		public static Outside toOutside(Outside.Underlying v) {
			// Looks for an exact int match only, so a combination such as 0x5 (Up | Left) matches
			// no constant and ends in the exception below.
			for (Outside c : Outside.values())
				if (c.mUnderlyingValue.mValue == v.mValue)
					return c;
			throw new IllegalArgumentException();
		}

		public static EnumSet<Outside> toEnumSet(Outside.Underlying v) {
			Outside[] a = Outside.values();
			// Enum natural order is declaration order, so this leaves None first, single bits
			// before the unions that contain them.
			Arrays.sort(a);
	
			EnumSet<Outside> list = EnumSet.noneOf(Outside.class);
			int v_Tmp = v.mValue;
			for (Outside c : a) {
				// None's mask is 0, so it always passes and is in every result; for 0x3, Up takes
				// bit 0x1 and Down takes 0x2, leaving 0 so Vertical's test 0x3 & 0 fails.
				if ((c.mUnderlyingValue.mValue & v_Tmp) == c.mUnderlyingValue.mValue) {
					// Removing matched bits means a union is only added if its bits are still
					// left, which the earlier single-bit members of this declaration order always
					// consume first; bits above 0x8 are left in v_Tmp and ignored.
					v_Tmp -= c.mUnderlyingValue.mValue;
					list.add(c);
				}
			}
			return list;
		}

	// Additional overrides ----------------------------------------------------

		public Enum<?> asEnum() {
			// Only values equal to a constant's int convert; any other combination propagates the
			// IllegalArgumentException from toOutside.
			return Outside.Underlying.toOutside(this);
		}

		@Override
		public EnumSet<?> asEnumSet() {
			// Unlike asEnum this never throws for a flag mix, since unmatched bits are just
			// dropped.
			return Outside.Underlying.toEnumSet(this);
		}

		protected com.belnevo.sfxnet.System.Boolean equalsCore(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null)
				return new com.belnevo.sfxnet.System.Boolean(false);

			// Requires the exact class, so an instance of a subclass is never equal to an
			// Underlying even with the same int.
			if (!obj.getClass().equals(Outside.Underlying.class))
				return new com.belnevo.sfxnet.System.Boolean(false);
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Outside.Underlying) obj).mValue);
		}

		protected com.belnevo.sfxnet.System.Int32 hashCodeCore() {
			// Equal ints give equal hashes, matching equalsCore; the class hash only offsets the
			// value.
			return new com.belnevo.sfxnet.System.Int32(Outside.Underlying.class.hashCode() + mValue);
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		    // Builds a new assembly object on each call.
		    return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms(); 
		}

		// copy of this value typed as the base enum
		public com.belnevo.sfxnet.System.Enum copyEnum() {
			// Returns the same copy as copy(), typed for callers that work with the base enum
			// type.
			return copy();
		}

		// copy of this value typed as a copyable value
		public Underlying copyValue() {
			return copy();
		}

		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		/**
		 * Same as and: intersect(Vertical, Up) keeps only 0x1, while union below matches or.
		 */
		public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static Underlying union(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	}

	public final Underlying mUnderlyingValue;
}
