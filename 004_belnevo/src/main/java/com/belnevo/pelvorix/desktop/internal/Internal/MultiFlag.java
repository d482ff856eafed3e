/*
 * Declares thirty-six single-bit flags as a Java enum and pairs it with Underlying, a mutable
 * 64-bit holder that can carry any combination of them. Each constant owns one Underlying, built
 * in its constructor. fromFlag and fromSet turn constants or EnumSets into bits, and toFlag and
 * toSet turn bits back. The static operators combine Underlying values with each other or with
 * Int64 using plain long arithmetic. The combining operators build a new holder, while assign,
 * assignInt64, assignToInt64 and the increment and decrement methods also change an argument.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.EnumSet;

/**
 * Each constant is one bit, but 0x1 and 0x800000000 belong to no constant, so those bits in a
 * value match nothing.
 */
public enum MultiFlag
{
	CylSides(0x2L),
	MarkerShape(0x4L),
	MarkerSize(0x8L),
	Picture(0x10L),
	Volume(0x20L),
	BorderWidth(0x40L),
	BorderStyle(0x80L),
	BorderColor(0x100L),
	PointLabelAlignment(0x200L),
	PointLabelAngle(0x400L),
	FillMode(0x800L),
	BorderEffect(0x1000L),
	Color(0x2000L),
	BkColor(0x4000L),
	Link(0x8000L),
	MarkerStep(0x10000L),
	Stacked(0x20000L),
	AxisY(0x40000L),
	Gallery(0x80000L),
	Pattern(0x100000L),
	Visible(0x200000L),
	Border(0x400000L),
	PointLabels(0x800000L),
	SeparateSlice(0x1000000L),
	PointLabelTextColor(0x2000000L),
	PointLabelBackColor(0x4000000L),
	PointLabelBorderColor(0x8000000L),
	PointLabelBorderWidth(0x10000000L),
	PointLabelFont(0x20000000L),
	Tag(0x40000000L),
	/**
	 * Text is 2^31, the first value past a signed 32-bit int, which is why every value is a long.
	 */
	Text(0x80000000L),
	AxisX(0x100000000L),
	LineCap(0x200000000L),
	MarkerFont(0x400000000L),
	InternalBorder(0x1000000000L),
	SeriesOrder(0x2000000000L);

    /**
     * The static long fields repeat the enum's bits and must stay equal to the constructor
     * arguments above wherever code mixes the two.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final long CylSides = 0x2L;
        public static final long MarkerShape = 0x4L;
        public static final long MarkerSize = 0x8L;
        public static final long Picture = 0x10L;
        public static final long Volume = 0x20L;
        public static final long BorderWidth = 0x40L;
        public static final long BorderStyle = 0x80L;
        public static final long BorderColor = 0x100L;
        public static final long PointLabelAlignment = 0x200L;
        public static final long PointLabelAngle = 0x400L;
        public static final long FillMode = 0x800L;
        public static final long BorderEffect = 0x1000L;
        public static final long Color = 0x2000L;
        public static final long BkColor = 0x4000L;
        public static final long Link = 0x8000L;
        public static final long MarkerStep = 0x10000L;
        public static final long Stacked = 0x20000L;
        public static final long AxisY = 0x40000L;
        public static final long Gallery = 0x80000L;
        public static final long Pattern = 0x100000L;
        public static final long Visible = 0x200000L;
        public static final long Border = 0x400000L;
        public static final long PointLabels = 0x800000L;
        public static final long SeparateSlice = 0x1000000L;
        public static final long PointLabelTextColor = 0x2000000L;
        public static final long PointLabelBackColor = 0x4000000L;
        public static final long PointLabelBorderColor = 0x8000000L;
        public static final long PointLabelBorderWidth = 0x10000000L;
        public static final long PointLabelFont = 0x20000000L;
        public static final long Tag = 0x40000000L;
        public static final long Text = 0x80000000L;
        public static final long AxisX = 0x100000000L;
        public static final long LineCap = 0x200000000L;
        public static final long MarkerFont = 0x400000000L;
        public static final long InternalBorder = 0x1000000000L;
        public static final long SeriesOrder = 0x2000000000L;

        public long mValue;

        public Underlying () { this(0); }
        public Underlying (long value) { mValue = value; }
        /**
         * The constant's bits are copied into this new holder, so later changes to this object
         * leave the constant as it was.
         */
        public Underlying(MultiFlag value)
        {
            assignFrom(value.mUnderlyingValue);
        }
        @Override
        public Object copyFrom(Object value) { super.copyFrom(value); mValue = ((Underlying) value).mValue; return this; }
        /**
         * copyFrom takes the base state and then mValue; assignFrom is the same call typed as
         * Underlying.
         */
        public Underlying assignFrom (Underlying value) { return (Underlying) copyFrom(value); }
        public Underlying copy () { return (Underlying) cloneValue(); }
        /**
         * Unlike the combining operators, this changes a itself and then returns a copy of it.
         */
        public static Underlying assign(Underlying a, Underlying b) { a.mValue = b.mValue; return a.copy (); }
        /**
         * bitAnd, intersect and and compute the same AND; bitOr, union, combine, or and
         * bitwiseOrAlt compute the same OR.
         */
        public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying bitOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying union(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying bitXor(Underlying a, Underlying b) { return new Underlying(a.mValue ^ b.mValue); }
        /**
         * add and subtract are plain arithmetic, not set operations. CylSides plus MarkerShape
         * gives 6, the same as OR, but CylSides plus CylSides gives 4, which is MarkerShape.
         */
        public static Underlying add(Underlying a, Underlying b) { return new Underlying(a.mValue + b.mValue); }
        public static Underlying subtract(Underlying a, Underlying b) { return new Underlying(a.mValue - b.mValue); }
        public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
        public static Boolean lessOrEqual(Underlying a, Underlying b) { return new Boolean(a.mValue <= b.mValue); }
        public static Boolean greaterOrEqual(Underlying a, Underlying b) { return new Boolean(a.mValue >= b.mValue); }
        public static Boolean less(Underlying a, Underlying b) { return new Boolean(a.mValue < b.mValue); }
        public static Boolean greater(Underlying a, Underlying b) { return new Boolean(a.mValue > b.mValue); }
        /**
         * The post forms return the old value and the pre forms the new one, and all four also
         * change a.
         */
        public static Underlying postIncrement(Underlying a) { return new Underlying(a.mValue++); }
        public static Underlying preIncrement(Underlying a) { return new Underlying(++a.mValue); }
        public static Underlying postDecrement(Underlying a) { return new Underlying(a.mValue--); }
        public static Underlying preDecrement(Underlying a) { return new Underlying(--a.mValue); }
        public static Underlying assignInt64(Underlying a, Int64 b) { a.mValue = b.mValue; return a.copy (); }
        public static Underlying bitAndInt64(Underlying a, Int64 b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying bitOrInt64(Underlying a, Int64 b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying intersectInt64(Underlying a, Int64 b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying unionInt64(Underlying a, Int64 b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying bitXorInt64(Underlying a, Int64 b) { return new Underlying(a.mValue ^ b.mValue); }
        public static Underlying addInt64(Underlying a, Int64 b) { return new Underlying(a.mValue + b.mValue); }
        public static Underlying subtractInt64(Underlying a, Int64 b) { return new Underlying(a.mValue - b.mValue); }
        public static Boolean equalInt64(Underlying a, Int64 b) { return new Boolean(a.mValue == b.mValue); }
        public static Boolean notEqualInt64(Underlying a, Int64 b) { return new Boolean(a.mValue != b.mValue); }
        public static Boolean lessOrEqualInt64(Underlying a, Int64 b) { return new Boolean(a.mValue <= b.mValue); }
        public static Boolean greaterOrEqualInt64(Underlying a, Int64 b) { return new Boolean(a.mValue >= b.mValue); }
        public static Boolean lessInt64(Underlying a, Int64 b) { return new Boolean(a.mValue < b.mValue); }
        public static Boolean greaterInt64(Underlying a, Int64 b) { return new Boolean(a.mValue > b.mValue); }
        /**
         * Writes into the Int64 a in place before returning its copy.
         */
        public static Int64 assignToInt64(Int64 a, Underlying b) { a.mValue = b.mValue; return a.copy(); }
        public static Int64 bitAndFromInt64(Int64 a, Underlying b) { return new Int64(a.mValue & b.mValue); }
        public static Int64 bitOrFromInt64(Int64 a, Underlying b) { return new Int64(a.mValue | b.mValue); }
        public static Underlying intersectFromInt64(Int64 a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying unionFromInt64(Int64 a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying bitXorFromInt64(Int64 a, Underlying b) { return new Underlying(a.mValue ^ b.mValue); }
        public static Underlying addFromInt64(Int64 a, Underlying b) { return new Underlying(a.mValue + b.mValue); }
        public static Underlying subtractFromInt64(Int64 a, Underlying b) { return new Underlying(a.mValue - b.mValue); }
        public static Boolean equalFromInt64(Int64 a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
        public static Boolean notEqualFromInt64(Int64 a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
        public static Boolean lessOrEqualFromInt64(Int64 a, Underlying b) { return new Boolean(a.mValue <= b.mValue); }
        public static Boolean greaterOrEqualFromInt64(Int64 a, Underlying b) { return new Boolean(a.mValue >= b.mValue); }
        public static Boolean lessFromInt64(Int64 a, Underlying b) { return new Boolean(a.mValue < b.mValue); }
        public static Boolean greaterFromInt64(Int64 a, Underlying b) { return new Boolean(a.mValue > b.mValue); }
        public static Underlying fromInt64(Int64 value) { return new Underlying(value.mValue); }
        public static Int64 toInt64(Underlying value) { return new Int64(value.mValue); }
        /**
         * Flips all 64 bits, including those no constant uses. The complement of 0 is -1, which
         * toSet maps to all thirty-six flags and toFlag rejects.
         */
        public static Underlying complementOf(Underlying value) { return new Underlying(~value.mValue); }
        public Underlying complement() { return new Underlying(~this.mValue); }
        public boolean hasFlags() { return true; }
        /**
         * Returns the constant's own holder, not a copy. An assign or increment on the result
         * would change the bits that toFlag and toSet see for that constant.
         */
        public static Underlying fromFlag(MultiFlag value) { return value.mUnderlyingValue; }
        public static Underlying fromSet(EnumSet<MultiFlag> value)
        {
            // An empty set gives 0. Because the bits are distinct, CylSides with Color gives
            // 0x2002.
            long val = 0;
            java.util.Iterator<MultiFlag> it = value.iterator();
            while (it.hasNext ())
                val |= it.next ().mUnderlyingValue.mValue;
            return new Underlying(val);
        }

        /**
         * The value must exactly match one constant's bits, so 0 or a combination such as 0x6
         * throws IllegalArgumentException.
         */
        public static MultiFlag toFlag(Underlying a)
        {
            for (final MultiFlag value : MultiFlag.values ())
                if (value.mUnderlyingValue.mValue == a.mValue)
                    return value;

            throw new IllegalArgumentException ();
        }

        public static EnumSet<MultiFlag> toSet(Underlying value)
        {
            final MultiFlag[] allValues = MultiFlag.values ();
            // values() returns a fresh array and enums sort in declaration order, so the scan runs
            // from CylSides to SeriesOrder.
            java.util.Arrays.sort (allValues);
            EnumSet <MultiFlag> ret = EnumSet.noneOf (MultiFlag.class);
            long rest = value.mValue;
            for (MultiFlag f : allValues)
            if ((f.mUnderlyingValue.mValue & rest) == f.mUnderlyingValue.mValue)
            {
                rest -= f.mUnderlyingValue.mValue;
                ret.add (f);
            }

            return ret;
        }

        public Enum <?> getEnumValue ()
        {
            // Throws for any value that is not exactly one flag; getEnumSet handles combinations.
            return Underlying.toFlag(this);
        }

        public EnumSet <?> getEnumSet ()
        {
            return Underlying.toSet(this);
        }

        protected Boolean valueEquals(Object a)
        {
            if (a == null)
                return new Boolean(false);

            // Requires the exact class, so a subclass instance never equals an Underlying, even
            // with the same bits.
            if (!a.getClass ().equals (Underlying.class))
                return new Boolean(false);

            return new Boolean(mValue == ((Underlying)a).mValue);
        }

        protected Int32 valueHashCode()
        {
            // The cast keeps only the low 32 bits, so AxisX (2^32) hashes like 0, and AxisX with
            // CylSides hashes like CylSides alone. The hash also changes whenever mValue is
            // changed.
            return new Int32(Underlying.class.hashCode () + (int)mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms();
        }

        public com.belnevo.sfxnet.System.Enum asEnum()
        {
            return this.copy ();
        }

        public CloneableBase asCloneableBase()
        {
            return this.copy ();
        }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying combine(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		/**
		 * Builds a new holder from a's bits; not performs the same flip as complementOf.
		 */
		public static Underlying fromValue(Underlying a) { return new Underlying(a.mValue); }
		public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying bitwiseOrAlt(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
    }

    /**
     * Each constant gets its own holder, built once when the enum is initialised.
     */
    private MultiFlag(long value)
    {
      mUnderlyingValue = new Underlying(value);
    }

    /**
     * Only the reference is final; the bits inside can still change through the mutable holder.
     */
    public final Underlying mUnderlyingValue;
}
