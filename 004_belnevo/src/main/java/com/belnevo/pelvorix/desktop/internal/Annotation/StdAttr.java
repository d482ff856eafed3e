/*
 * Defines ten annotation attribute constants, each backed by an int, and a mutable int holder
 * (Underlying) that lets that int be used like a value-type enum. The holder offers arithmetic,
 * bitwise and comparison helpers that return new holders or Boolean wrappers, and conversions to
 * and from Int32, the enum constant and an EnumSet. Each constant owns exactly one Underlying,
 * built in the enum constructor, and fromAttr hands out that same instance. toAttr and toSet scan
 * values() and compare stored ints. Equality and hashing go by exact class and the stored int.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The numbers given to the constants equal their ordinals and the matching int fields in
 * Underlying, so toAttr finds each constant from its own number.
 */
public enum StdAttr {
    Color(0),
    Border(1),
    BorderColor(2),
    BorderWidth(3),
    BorderStyle(4),
    Attach(5),
    Enable(6),
    Link(7),
    Visible(8),
    Pattern(9);

    /**
     * Runs once per constant at class initialisation, so each constant gets its own Underlying
     * rather than sharing one.
     */
    private StdAttr(int value) {mUnderlyingValue=new Underlying(value);}
    /**
     * The reference is final, but its mValue is a public mutable int, so whatever changes it also
     * changes what this constant compares as in toAttr, toSet and fromSet.
     */
    public final Underlying mUnderlyingValue;

    // Integer-backed value type carrying the numeric value of a StdAttr constant.
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * Plain int copies of the enum numbers, usable where a compile-time int constant is
         * needed.
         */
        public static final int Color = 0;
        public static final int Border = 1;
        public static final int BorderColor = 2;
        public static final int BorderWidth = 3;
        public static final int BorderStyle = 4;
        public static final int Attach = 5;
        public static final int Enable = 6;
        public static final int Link = 7;
        public static final int Visible = 8;
        public static final int Pattern = 9;

        /**
         * Public and mutable: the increment and decrement helpers and both assignFrom forms write
         * it in place.
         */
        public int mValue;

        /**
         * Defaults to 0, the value Color carries, so toAttr on a fresh holder returns Color.
         */
        public Underlying() {
            this(0);
        }
        public Underlying(int value) {
            mValue = value;
        }
        /**
         * Copies the constant's number through copyFrom; a null argument fails with
         * NullPointerException when mUnderlyingValue is read.
         */
        public Underlying(StdAttr objValue) {
            assignFrom(objValue.mUnderlyingValue);
        }

        /**
         * Lets the base class copy its own state first, then takes mValue; passing any object that
         * is not an Underlying throws ClassCastException at the cast.
         */
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
            super.copyFrom(other);
            mValue = ((Underlying) other).mValue;
            return this;
        }

        public Underlying assignFrom(Underlying other) { return (Underlying)copyFrom(other); }
        public Underlying copy() { return (Underlying)cloneObject(); }

        /**
         * Writes the new value into aSelf itself and returns aSelf.copy(), so the caller's holder
         * is changed and the returned object comes from copy().
         */
        public static Underlying assignFrom(Underlying aSelf, Underlying other) {
            aSelf.mValue = other.mValue;   
            return aSelf.copy(); 
        }
        /**
         * and and bitAnd compute the same thing, as do or and bitOr; e.g. 5 and 3 give 1, 5 or 3
         * give 7.
         */
        public static Underlying and(Underlying aSelf, Underlying other) { return new Underlying(aSelf.mValue & other.mValue); }
        public static Underlying or(Underlying aSelf, Underlying other) { return new Underlying(aSelf.mValue | other.mValue); }
        public static Underlying bitAnd(Underlying aSelf, Underlying other) { return new Underlying(aSelf.mValue & other.mValue); }
        public static Underlying bitOr(Underlying aSelf, Underlying other) { return new Underlying(aSelf.mValue | other.mValue);
        }
        public static Underlying xor(Underlying aSelf, Underlying other) { return new Underlying(aSelf.mValue ^ other.mValue); }

        
        /**
         * Plain int arithmetic, so results wrap on overflow: Integer.MAX_VALUE plus 1 gives
         * Integer.MIN_VALUE, and the result need not match any constant.
         */
        public static Underlying add(Underlying aSelf, Underlying other) { return new Underlying(aSelf.mValue + other.mValue); }
        public static Underlying subtract(Underlying aSelf, Underlying other) { return new Underlying(aSelf.mValue - other.mValue); }
        /**
         * Comparisons return a new library Boolean wrapping the primitive result, not a
         * java.lang.Boolean.
         */
        public static com.belnevo.sfxnet.System.Boolean equal(Underlying aSelf, Underlying other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue == other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying aSelf, Underlying other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue != other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying aSelf, Underlying other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue <= other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying aSelf, Underlying other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue >= other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean less(Underlying aSelf, Underlying other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue < other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean greater(Underlying aSelf, Underlying other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue > other.mValue); }
        /**
         * The post forms return the old value and the pre forms the new one, and all four change
         * aSelf: with aSelf at 4, postIncrement returns 4 and leaves 5, preIncrement returns 5.
         */
        public static Underlying postIncrement(Underlying aSelf) { return new Underlying(aSelf.mValue++); }
        public static Underlying preIncrement(Underlying aSelf) { return new Underlying(++aSelf.mValue); }
        public static Underlying postDecrement(Underlying aSelf) { return new Underlying(aSelf.mValue--); }
        public static Underlying preDecrement(Underlying aSelf) { return new Underlying(--aSelf.mValue); }
        
        /**
         * Same as the Underlying forms above, with the right operand read from an Int32's mValue.
         */
        public static Underlying assignFromInt(Underlying aSelf, Int32 other) {aSelf.mValue = other.mValue;   return aSelf.copy(); }
        public static Underlying andInt(Underlying aSelf, Int32 other) { return new Underlying(aSelf.mValue & other.mValue); }
        public static Underlying orInt(Underlying aSelf, Int32 other) {return new Underlying(aSelf.mValue | other.mValue); }
        public static Underlying bitAndInt(Underlying aSelf, Int32 other) {return new Underlying(aSelf.mValue & other.mValue); }
        public static Underlying bitOrInt(Underlying aSelf, Int32 other) { return new Underlying(aSelf.mValue | other.mValue); }
        public static Underlying xorInt(Underlying aSelf, Int32 other) { return new Underlying(aSelf.mValue ^ other.mValue); }
        public static Underlying addInt(Underlying aSelf, Int32 other) { return new Underlying(aSelf.mValue + other.mValue); }
        public static Underlying subtractInt(Underlying aSelf, Int32 other) {return new Underlying(aSelf.mValue - other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean equalInt(Underlying aSelf, Int32 other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue == other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEqualInt(Underlying aSelf, Int32 other) {return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue != other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying aSelf, Int32 other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue <= other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying aSelf, Int32 other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue >= other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean lessInt(Underlying aSelf, Int32 other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue < other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean greaterInt(Underlying aSelf, Int32 other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue > other.mValue); }

        /**
         * Reversed operand order: an Int32 on the left is set from the holder, and a duplicate of
         * it is returned.
         */
        public static Int32 assignFromUnderlying(Int32 aSelf, Underlying other) {aSelf.mValue = other.mValue; return aSelf.duplicate(); }
        /**
         * These two return Int32, while the bitAnd, bitOr and later forms with an Int32 on the
         * left return Underlying.
         */
        public static Int32 andWithUnderlying(Int32 aSelf, Underlying other) {return new Int32(aSelf.mValue & other.mValue); }
        public static Int32 orWithUnderlying(Int32 aSelf, Underlying other) {return new Int32(aSelf.mValue | other.mValue); }
        public static Underlying bitAndToUnderlying(Int32 aSelf, Underlying other) { return new Underlying(aSelf.mValue & other.mValue); }
        public static Underlying bitOrToUnderlying(Int32 aSelf, Underlying other) { return new Underlying(aSelf.mValue | other.mValue); }
        public static Underlying xorToUnderlying(Int32 aSelf, Underlying other) {return new Underlying(aSelf.mValue ^ other.mValue); }
        public static Underlying addToUnderlying(Int32 aSelf, Underlying other) { return new Underlying(aSelf.mValue + other.mValue); }
        public static Underlying subtractToUnderlying(Int32 aSelf, Underlying other) { return new Underlying(aSelf.mValue - other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean equalToUnderlying(Int32 aSelf, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue == other.mValue);}
        public static com.belnevo.sfxnet.System.Boolean notEqualToUnderlying(Int32 aSelf, Underlying other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue != other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqualToUnderlying(Int32 aSelf, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue <= other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualToUnderlying(Int32 aSelf, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue >= other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean lessToUnderlying(Int32 aSelf, Underlying other) { return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue < other.mValue); }
        public static com.belnevo.sfxnet.System.Boolean greaterToUnderlying(Int32 aSelf, Underlying other) {return new com.belnevo.sfxnet.System.Boolean(aSelf.mValue > other.mValue);}

        public static Underlying fromInt(Int32 self) {return new Underlying(self.mValue); }
        public static Int32 toInt(Underlying value) {return new Int32(value.mValue); }

        /**
         * Bitwise NOT of the int, e.g. 2 becomes -3; not does the same for a given holder.
         */
        public Underlying complement() { return new Underlying(~mValue);  }
        public static Underlying not(Underlying aSelf) { return new Underlying(~aSelf.mValue);  }

        /**
         * Always false, even though toSet and fromSet treat values as OR-ed bits.
         */
        public boolean isFlagged     ( ){return false;}
        
        /**
         * Returns the constant's own holder, not a new one.
         */
        public static Underlying fromAttr(StdAttr en) {return en.mUnderlyingValue;}
        /**
         * ORs the numbers of all members; {Border, BorderColor} gives 1|2 = 3, the same as
         * {BorderWidth}, and an empty set gives 0.
         */
        public static Underlying fromSet(EnumSet<StdAttr> aSet) {
            int u = 0;
            for (StdAttr attr : aSet) {
                u |= attr.mUnderlyingValue.mValue;
            }
            return new Underlying(u);
        }                         


        /**
         * Linear scan over values(); any number with no constant, such as 10 or -1, throws
         * IllegalArgumentException.
         */
        public static StdAttr toAttr(Underlying value) {
            for (StdAttr en : StdAttr.values()) {
                if (en.mUnderlyingValue.mValue == value.mValue) {
                    return en;
                }
            }
            throw new IllegalArgumentException();
        }
        // Adds every constant whose bits are all contained in the value.
        public static EnumSet<StdAttr> toSet(Underlying value) {
            // Enum sorting uses declaration order, so the scan runs from Color up to Pattern.
            StdAttr[] enumVals = StdAttr.values();
            Arrays.sort(enumVals);
            EnumSet<StdAttr> aSet = EnumSet.noneOf(StdAttr.class);
            int u = value.mValue;
            for (StdAttr en : enumVals) {
                // Matched bits are taken out of u, so later constants test only what remains;
                // Color (0) always matches. For value 3: Color is added, Border leaves 2,
                // BorderColor leaves 0, giving {Color, Border, BorderColor}.
                if ((en.mUnderlyingValue.mValue & u) == en.mUnderlyingValue.mValue) {
                    u = u - en.mUnderlyingValue.mValue;
                    aSet.add(en);
                }
            }
            return aSet;
        }

        /**
         * Throws IllegalArgumentException through toAttr when the stored number matches no
         * constant.
         */
        public Enum<?> toEnum() { return toAttr(this); }
        public EnumSet<?> toEnumSet() { return toSet(this); }

        /**
         * Requires the exact class Underlying, so a subclass instance or null compares unequal.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj==null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (!obj.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying) obj).mValue);
        }

        /**
         * Equal values give equal hashes; the sum wraps on int overflow.
         */
        protected Int32 valueHash() {
            return new Int32(Underlying.class.hashCode()+mValue);
        }
        
        /**
         * Builds a new assembly object on every call.
         */
        public static Assembly GetAssembly() { return new PelvoRix_WinForms_Annotation(); }

        /**
         * Both hand out the result of copy(), so keys and enum views are separate objects from
         * this holder.
         */
        public com.belnevo.sfxnet.System.Enum asEnum() { return copy(); }
        
        public CloneableBase toKey() {return copy(); }
    }
}
