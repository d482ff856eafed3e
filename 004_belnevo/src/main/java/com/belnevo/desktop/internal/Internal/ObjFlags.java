/*
 * Declares a set of bit flags as a Java enum whose constants each carry an Underlying object
 * holding their int mask. Underlying is a mutable int holder built on the sfxnet Enum type, with
 * static operator-style methods that combine Underlying and Int32 operands into new objects and
 * compare them into Boolean wrappers. Conversions run both ways: fromFlags ORs an EnumSet into one
 * mask, toFlags splits a mask back into constants, and toFlag maps an exact value to a single
 * constant.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Every value except None is a distinct power of two, so constants can be ORed into one mask
 * without overlap, and declaration order is ascending by value.
 */
public enum ObjFlags
{
    None(0),
    PrefixName(1),
    Reference(2),
    Collection(4),
    NoCode(8),
    NoName(16),
    Array(32),
    External(64),
    NoType(128),
    Reuse(256),
    ItemType(512),
    NoChildType(1024);

    /**
     * One instance per constant for the program's lifetime; fromFlag returns this same object, so
     * writing its mValue changes what the constant reports everywhere.
     */
    public final Underlying mUnderlyingValue;

    private ObjFlags(int iUnderlyingValue)
    {
        mUnderlyingValue = new Underlying(iUnderlyingValue);
    }

    /**
     * Most operator methods build a new Underlying and leave their operands alone; only the
     * assign, increment and decrement methods write into an argument.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * May hold any int, including combined masks and bits that no constant defines.
         */
        public int mValue;

        /**
         * Plain int copies of the enum masks for code that works on raw values.
         */
        public static final int None = 0;
        public static final int PrefixName = 1;
        public static final int Reference = 2;
        public static final int Collection = 4;
        public static final int NoCode = 8;
        public static final int NoName = 16;
        public static final int Array = 32;
        public static final int External = 64;
        public static final int NoType = 128;
        public static final int Reuse = 256;
        public static final int ItemType = 512;
        public static final int NoChildType = 1024;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int iValue)
        {
            mValue = iValue;
        }

        /**
         * Copies the constant's value through assignFrom, so the new object never shares the
         * constant's own instance.
         */
        public Underlying(ObjFlags refEnumObj)
        {
            assignFrom(refEnumObj.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object refSrc)
        {
            // The superclass copies its state first; the cast below throws ClassCastException if
            // refSrc is not an Underlying.
            super.copyFrom(refSrc);
            mValue = (((Underlying)refSrc).mValue);
            return this;
        }

        public Underlying assignFrom(Underlying refSrc)
        {
            return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)refSrc);
        }

        public Underlying duplicate()
        {
            return (Underlying)cloneObject();
        }
        /**
         * Writes the value into refToObj and returns a duplicate of it, so the result holds the
         * same value but is a separate object from refToObj.
         */
        public static Underlying assignValue(Underlying refToObj, Underlying refFromObj)
        {
            refToObj.mValue = refFromObj.mValue;
            return refToObj.duplicate();
        }
        /**
         * and and intersect compute the same bitwise AND, and or, union, bitwiseOr and bitOr all
         * compute OR; for example, or(PrefixName, Collection) gives 1 | 4 = 5.
         */
        public static Underlying and(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue & refRhsObj.mValue);
        }
        public static Underlying or(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue | refRhsObj.mValue);
        }
        public static Underlying intersect(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue & refRhsObj.mValue);
        }
        public static Underlying union(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue | refRhsObj.mValue);
        }
        public static Underlying bitwiseOr(Underlying refLhsObj, Underlying refRhsObj) { return or(refLhsObj, refRhsObj); }
        public static Underlying bitOr(Underlying refLhsObj, Underlying refRhsObj) { return or(refLhsObj, refRhsObj); }
        public Underlying toFlags() { return duplicate(); }
        public Underlying cloneUnderlying() { return duplicate(); }
        public Underlying copyFlags() { return duplicate(); }
        public int getValue() { return mValue; }
        public int intValue() { return mValue; }
        /**
         * XOR toggles bits: 5 ^ 1 gives 4, dropping PrefixName from PrefixName|Collection.
         */
        public static Underlying xor(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue ^ refRhsObj.mValue);
        }
        /**
         * Plain int arithmetic with Java wraparound, not a flag operation: add(PrefixName,
         * PrefixName) gives 2, which reads as Reference, whereas or gives 1.
         */
        public static Underlying add(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue + refRhsObj.mValue);
        }
        public static Underlying subtract(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue - refRhsObj.mValue);
        }
        /**
         * Compares raw int values, so ordering follows the numeric mask, not set inclusion.
         */
        public static Boolean equalTo(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue == refRhsObj.mValue);
        }
        public static Boolean notEqualTo(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue != refRhsObj.mValue);
        }
        public static Boolean lessOrEqual(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue <= refRhsObj.mValue);
        }
        public static Boolean greaterOrEqual(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue >= refRhsObj.mValue);
        }
        public static Boolean lessThan(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue < refRhsObj.mValue);
        }
        public static Boolean greaterThan(Underlying refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue > refRhsObj.mValue);
        }
        /**
         * Mutates the argument and returns its old value: with mValue 4, the argument becomes 5
         * and the result holds 4, while preIncrement would return 5.
         */
        public static Underlying postIncrement(Underlying refLhsObj)
        {
            return new Underlying(refLhsObj.mValue++);
        }
        public static Underlying preIncrement(Underlying refLhsObj)
        {
            return new Underlying(++refLhsObj.mValue);
        }
        public static Underlying postDecrement(Underlying refLhsObj)
        {
            return new Underlying(refLhsObj.mValue--);
        }
        public static Underlying preDecrement(Underlying refLhsObj)
        {
            return new Underlying(--refLhsObj.mValue);
        }
        /**
         * Same as assignValue but takes its value from an Int32.
         */
        public static Underlying assignInt(Underlying refToObj, Int32 refFromObj)
        {
            refToObj.mValue = refFromObj.mValue;
            return refToObj.duplicate();
        }
        public static Underlying and(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Underlying(refLhsObj.mValue & refRhsObj.mValue);
        }
        public static Underlying or(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Underlying(refLhsObj.mValue | refRhsObj.mValue);
        }
        public static Underlying intersect(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Underlying(refLhsObj.mValue & refRhsObj.mValue);
        }
        public static Underlying union(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Underlying(refLhsObj.mValue | refRhsObj.mValue);
        }
        public static Underlying xor(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Underlying(refLhsObj.mValue ^ refRhsObj.mValue);
        }
        public static Underlying add(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Underlying(refLhsObj.mValue + refRhsObj.mValue);
        }
        public static Underlying subtract(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Underlying(refLhsObj.mValue - refRhsObj.mValue);
        }
        public static Boolean equalTo(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Boolean(refLhsObj.mValue == refRhsObj.mValue);
        }
        public static Boolean notEqualTo(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Boolean(refLhsObj.mValue != refRhsObj.mValue);
        }
        public static Boolean lessOrEqual(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Boolean(refLhsObj.mValue <= refRhsObj.mValue);
        }
        public static Boolean greaterOrEqual(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Boolean(refLhsObj.mValue >= refRhsObj.mValue);
        }
        public static Boolean lessThan(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Boolean(refLhsObj.mValue < refRhsObj.mValue);
        }
        public static Boolean greaterThan(Underlying refLhsObj, Int32 refRhsObj)
        {
            return new Boolean(refLhsObj.mValue > refRhsObj.mValue);
        }
        /**
         * Writes into the Int32 argument and returns its duplicateInt32 copy.
         */
        public static Int32 assignToInt(Int32 refToObj, Underlying refFromObj)
        {
            refToObj.mValue = refFromObj.mValue;
            return refToObj.duplicateInt32();
        }
        /**
         * With an Int32 on the left, and and or return Int32, while intersect, union, xor, add and
         * subtract return Underlying.
         */
        public static Int32 and(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Int32(refLhsObj.mValue & refRhsObj.mValue);
        }
        public static Int32 or(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Int32(refLhsObj.mValue | refRhsObj.mValue);
        }
        public static Underlying intersect(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue & refRhsObj.mValue);
        }
        public static Underlying union(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue | refRhsObj.mValue);
        }
        public static Underlying xor(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue ^ refRhsObj.mValue);
        }
        public static Underlying add(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue + refRhsObj.mValue);
        }
        public static Underlying subtract(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Underlying(refLhsObj.mValue - refRhsObj.mValue);
        }
        public static Boolean equalTo(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue == refRhsObj.mValue);
        }
        public static Boolean notEqualTo(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue != refRhsObj.mValue);
        }
        public static Boolean lessOrEqual(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue <= refRhsObj.mValue);
        }
        public static Boolean greaterOrEqual(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue >= refRhsObj.mValue);
        }
        public static Boolean lessThan(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue < refRhsObj.mValue);
        }
        public static Boolean greaterThan(Int32 refLhsObj, Underlying refRhsObj)
        {
            return new Boolean(refLhsObj.mValue > refRhsObj.mValue);
        }
        public static Underlying fromInt(Int32 refIntObj)
        {
            return new Underlying(refIntObj.mValue);
        }
        public static Int32 toInt(Underlying refUnderlyingObj)
        {
            return new Int32(refUnderlyingObj.mValue);
        }
        /**
         * Flips all 32 bits, so not() on PrefixName gives -2, which sets every other bit,
         * including ones no constant defines.
         */
        public Underlying not()
        {
            return new Underlying(~mValue);
        }
        public static Underlying bitNot(Underlying refValueObj)
        {
            return new Underlying(~refValueObj.mValue);
        }
        /**
         * Returns true for any mValue, including undefined bits.
         */
        public boolean isValid()
        {
            return true;
        }
        /**
         * Hands out the constant's own instance rather than a copy.
         */
        public static Underlying fromFlag(ObjFlags enumValue)
        {
            return enumValue.mUnderlyingValue;
        }

        /**
         * ORs each member's mask; an empty set gives 0, and {PrefixName, NoCode} gives 9.
         */
        public static Underlying fromFlags(EnumSet<ObjFlags> flags)
        {
            int iE = 0;
            for (ObjFlags flag : flags)
                iE |= flag.mUnderlyingValue.mValue;
            return new Underlying(iE);
        }

        /**
         * Only an exact value match succeeds: 0 maps to None, while a combined mask such as 3 has
         * no single constant and throws IllegalArgumentException.
         */
        public static ObjFlags toFlag(Underlying value)
        {
            for (ObjFlags v : ObjFlags.values())
                if (v.mUnderlyingValue.mValue == value.mValue)
                    return v;
            throw new IllegalArgumentException();
        }

        /**
         * None's mask 0 passes the subset test for any input, so the result always contains None;
         * 5 yields {None, PrefixName, Collection}, and bits no constant defines, such as 2048, are
         * dropped without error.
         */
        public static EnumSet<ObjFlags> toFlags(Underlying value)
        {
            ObjFlags[] eEnums = ObjFlags.values();
            Arrays.sort(eEnums);
            EnumSet<ObjFlags> flags = EnumSet.noneOf(ObjFlags.class);
            int iV = value.mValue;
            for (ObjFlags eEnum : eEnums)
                if ((eEnum.mUnderlyingValue.mValue & iV) == eEnum.mUnderlyingValue.mValue)
                {
                    // Clearing the matched bit from iV means later tests see only the bits not yet
                    // claimed.
                    iV -= eEnum.mUnderlyingValue.mValue;
                    flags.add(eEnum);
                }
            return flags;
        }

        /**
         * Goes through toFlag, so it throws for combined masks; toEnumSet handles those.
         */
        public Enum<?> toEnum() { return toFlag(this); }

        public EnumSet<?> toEnumSet() { return toFlags(this); }

        /**
         * Requires exactly the Underlying class, so a subclass instance with the same value
         * compares unequal.
         */
        protected Boolean valueEquals(com.belnevo.sfxnet.System.Object rhs)
        {
            if (rhs == null)
                return new Boolean(false);
            if (!rhs.getClass().equals(Underlying.class))
                return new Boolean(false);
            return new Boolean(mValue == ((Underlying)rhs).mValue);
        }

        /**
         * Built from the class hash plus the value, so objects equal under valueEquals get equal
         * hashes.
         */
        protected int computeHash()
        {
            return Underlying.class.hashCode() + mValue;
        }

        /**
         * Creates a new PelvoRix_WinForms_Base object on each call.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Base();
        }

        /**
         * Both this and duplicateInstance return a duplicate, so callers receive a copy and not
         * this object.
         */
        public com.belnevo.sfxnet.System.Enum duplicateEnum()
        {
            return duplicate();
        }

        public ICloneableValue duplicateInstance()
        {
            return duplicate();
        }
    }
}
