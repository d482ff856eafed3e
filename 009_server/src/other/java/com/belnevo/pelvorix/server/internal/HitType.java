/*
 * Defines sixteen constants. Each is bound during class initialisation to its own Underlying
 * object carrying an int code from 0 to 15. Underlying holds the code, and its static helpers read
 * mValue from Underlying or Int32 operands and return new Underlying, Int32 or Boolean results.
 * The exceptions are assign and the increment and decrement helpers, which also write into an
 * operand. combine, toHitType and toEnumSet convert between sets of constants, single constants
 * and raw codes. g and h expose the last two as instance methods, and c and i base equality and
 * hashing on the code alone.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Declaration order is ordinal order, which values() and the sort in toEnumSet follow, so
 * reordering constants changes which constant a conversion scan meets first.
 */
public enum HitType
{
    None(Underlying.None),
    Background(Underlying.Background),
    InsideArea(Underlying.InsideArea),
    Between(Underlying.Between),
    Point(Underlying.Point),
    Axis(Underlying.Axis),
    Title(Underlying.Title),
    CustomGridLine(Underlying.CustomGridLine),
    Drag(Underlying.Drag),
    Crosshair(Underlying.Crosshair),
    Zoom(Underlying.Zoom),
    Scroll(Underlying.Scroll),
    LegendBox(Underlying.LegendBox),
    DataGrid(Underlying.DataGrid),
    Other(Underlying.Other),
    AxisSection(Underlying.AxisSection);
    
    /**
     * Runs once per constant when the enum class initialises, so each constant owns exactly one
     * Underlying object for its whole lifetime.
     */
    HitType(int value) {
		mUnderlyingValue = new Underlying(value);
	}

    /**
     * The reference is final but the object's mValue is public and writable, so anything that
     * mutates this object changes the code every later reader of the constant sees.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Codes are consecutive ints from 0 to 15, not single-bit flags, so most codes above 1 share
     * bits with smaller ones; Between (3) has the same bits as Background | InsideArea.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int Background = 1;
        public static final int InsideArea = 2;
        public static final int Between = 3;
        public static final int Point = 4;
        public static final int Axis = 5;
        public static final int Title = 6;
        public static final int CustomGridLine = 7;
        public static final int Drag = 8;
        public static final int Crosshair = 9;
        public static final int Zoom = 10;
        public static final int Scroll = 11;
        public static final int LegendBox = 12;
        public static final int DataGrid = 13;
        public static final int Other = 14;
        public static final int AxisSection = 15;

        public Underlying() {
        	this(None);
        }
        /**
         * Accepts any int, including values outside 0 to 15; nothing range-checks mValue here or
         * later.
         */
        public Underlying(int i) {
			mValue = i;
		}
        
        /**
         * Routes through assign and then b, so the base-class b sees the constant's Underlying
         * before mValue is copied across.
         */
        public Underlying(final HitType rhs) {
            assign(rhs.mUnderlyingValue);
        }
        
        public Underlying assign(final Underlying rhs) {
            return (Underlying) b(rhs);
        }
        
        public Underlying copy() {
            return (Underlying) bT();
        }

        /**
         * Runs the base b first, then copies mValue; the cast throws ClassCastException when
         * source is not an Underlying.
         */
        @Override
        public com.belnevo.sfxnet.System.Object b(final com.belnevo.sfxnet.System.Object source) {
            super.b(source);
            mValue = ((Underlying)source).mValue;
            return this;
        }
        
        /**
         * Writes rhs's code into lhs in place and returns copy() of lhs, so the caller's lhs
         * object changes as well as a result being produced.
         */
        public static Underlying assign(final Underlying lhs, final Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }
        /**
         * For two Underlying operands, and and bitwiseAnd compute the same value, as do or and
         * bitwiseOr. For Point (4) and Axis (5), and gives 4 and or gives 5.
         */
        public static Underlying and(final Underlying lhs, final Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying or(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitwiseAnd(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitwiseOr(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying xor(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        /**
         * Plain Java int arithmetic, so results wrap on overflow and can leave the 0 to 15 range;
         * Axis (5) minus Drag (8) gives -3, which toHitType rejects.
         */
        public static Underlying add(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        /**
         * Comparisons use the raw codes, which rise in declaration order here, so lessThan(Point,
         * Axis) is true.
         */
        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }
        /**
         * Both increment forms mutate value.mValue. The post form returns a new object holding the
         * old code and the pre form one holding the new code: with value at 3, postIncrement
         * returns 3 and leaves 4, while preIncrement returns 4.
         */
        public static Underlying postIncrement(Underlying value) {
            return new Underlying(value.mValue++);
        }
        public static Underlying preIncrement(Underlying value) {
            return new Underlying(++value.mValue);
        }
        /**
         * Mirrors the increment pair; from None (0) either decrement form takes value to -1.
         */
        public static Underlying postDecrement(Underlying value) {
            return new Underlying(value.mValue--);
        }
        public static Underlying preDecrement(Underlying value) {
            return new Underlying(--value.mValue);
        }

        /**
         * Same in-place write as the Underlying overload, with the code taken from an Int32.
         */
        public static Underlying assign(Underlying lhs, Int32 rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }
        public static Underlying and(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying or(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitwiseAnd(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitwiseOr(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying xor(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        public static Underlying add(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        /**
         * Writes into the Int32 operand and returns its copy(), so the Int32 passed in is changed.
         */
        public static Int32 assign(Int32 lhs, Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        /**
         * With an Int32 on the left, and and or return Int32, while bitwiseAnd, bitwiseOr and the
         * arithmetic helpers return Underlying.
         */
        public static Int32 and(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue & rhs.mValue);
        }
        public static Int32 or(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitwiseAnd(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitwiseOr(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying xor(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        public static Underlying add(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalTo(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }
        
        /**
         * Starts at 0 and then overwrites mValue, which ends the same as constructing with
         * rhs.mValue directly; no range check.
         */
        public static Underlying fromInt(final Int32 rhs) {
            Underlying lhs = new Underlying(0);
            lhs.mValue = rhs.mValue;
            return lhs;
        }

        public static Int32 toInt(final Underlying rhs) {
            return new Int32(rhs.mValue);
        }

        /**
         * Bitwise NOT of the code; Point (4) becomes -5, which matches no constant.
         */
        public Underlying complement() {
            return new Underlying(~mValue);
        }
        public static Underlying complement(Underlying value) {
            return new Underlying(~value.mValue);
        }
        
        public boolean f() {
            return false;
        }
        
        public int mValue;

        /**
         * Returns the constant's own Underlying, not a copy, so passing the result to assign, b or
         * the increment and decrement helpers changes that constant.
         */
        public static Underlying underlyingOf(HitType value) {
            return value.mUnderlyingValue;
        }
        
        /**
         * ORs the codes; an empty set yields 0, which is None. {Background, InsideArea} gives 3,
         * the same code as Between, so the result does not record which constants went in.
         */
        public static Underlying combine(EnumSet<HitType> values) {
            int newValue = 0;
            for (HitType v : values) {
                newValue |= v.mUnderlyingValue.mValue;
            }
            return new Underlying(newValue);
        }
        
        /**
         * Exact match on the code, scanning in ordinal order; a code with no constant, such as 16
         * or -1, throws IllegalArgumentException.
         */
        public static HitType toHitType(Underlying combination) {
            for (HitType v : HitType.values()) {
                if (v.mUnderlyingValue.mValue == combination.mValue) {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }
        
        // Adds every value whose bits are all still present in the remaining combination.
        public static EnumSet<HitType> toEnumSet(Underlying combination) {
            HitType[] values = HitType.values();
            // Sorting enum constants uses ordinal order, which fixes the order in which values
            // claim bits from u.
            Arrays.sort(values);
            EnumSet<HitType> result = EnumSet.noneOf(HitType.class);
            int u = combination.mValue;
            // A matched code is subtracted from u, and None (0) always passes. For 5: None is
            // added, Background (1) leaves 4, InsideArea and Between fail against 4, Point (4)
            // leaves 0, and every later value fails, giving {None, Background, Point}.
            for (HitType v : values) {
                if ((v.mUnderlyingValue.mValue & u) != v.mUnderlyingValue.mValue) continue;
                u -= v.mUnderlyingValue.mValue;
                result.add(v);
            }
            return result;
        }

        /**
         * g throws IllegalArgumentException for codes matching no constant; h returns a set for
         * any int, and that set always contains None.
         */
        public Enum<?> g() {return toHitType(this);}
        public EnumSet<?> h() {return toEnumSet(this);}

        /**
         * Equal only when obj is exactly of class Underlying, so a subclass instance compares
         * unequal, and holds the same code; null gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean c(final com.belnevo.sfxnet.System.Object obj) {
            if (null == obj) return new com.belnevo.sfxnet.System.Boolean(false);
            if (false == obj.getClass().equals(Underlying.class)) return new com.belnevo.sfxnet.System.Boolean(false);
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)obj).mValue);
        }

        /**
         * Class hash plus the code, so objects that c treats as equal get equal hashes; the sum
         * wraps on overflow.
         */
        protected Int32 i() {
            return new Int32(Underlying.class.hashCode() + mValue);
        }

		/**
		 * Builds a new object on each call.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}

        /**
         * typedCopy and k both hand back copy().
         */
        public com.belnevo.sfxnet.System.Enum typedCopy() {return copy();}

        public com.belnevo.sfxnet.internal.dm k() {return copy();}
    }
}
