/*
 * Declares six kinds of study and pairs each with an Underlying holder carrying its integer code,
 * which other code uses for arithmetic, comparisons and switch cases on mValue. Underlying is a
 * mutable value type. Its static operators read mValue from their arguments and mostly return new
 * holders, while assign, set, assignValue and the increment and decrement helpers write into the
 * holder passed in. Conversions run both ways between holders, Int32, enum constants and EnumSet,
 * matching codes by value.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum StudyType 
{
	/**
	 * Codes run from 0 to 5 in declaration order, so ordinal and code agree for every constant.
	 */
	Analysis(0),
	Test(1),
	AnalysisMulti(2),
	TestMulti(3),
	Distribution(4),
	Custom(5);

    /**
     * Wraps the code in a plain int so that callers can switch on mValue against the int constants
     * below, as StudyTest does with type.mValue.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * These int constants repeat the enum codes; keep both in step when adding a kind.
         */
        public final static int Analysis = 0;
        public final static int Test = 1;
        public final static int AnalysisMulti = 2;
        public final static int TestMulti = 3;
        public final static int Distribution = 4;
        public final static int Custom = 5;

        /**
         * Public and mutable: assign, set, assignValue and the increment and decrement helpers
         * change it in place.
         */
        public int mValue;

        public Underlying(int value)
        {
            this.mValue = value;
        }

        /**
         * Leaves mValue at 0, the code of Analysis.
         */
        public Underlying()
        {

        }

        public Underlying(StudyType mode)
        {
            // Copies the constant's code into this new holder, so later changes to this holder
            // leave the constant untouched.
            this.assign( mode.mUnderlyingValue );
        }

        @Override
        public Object copyFrom(Object value)
        {
            super.copyFrom(value);

            // The base copy runs first, then the code is taken from the source holder.
            this.mValue = ((Underlying)value).mValue;

            return this;
        }

        public Underlying assign(Underlying value)
        {
            // Copies value into this holder and returns this same holder, not a new one.
            return (Underlying)this.copyFrom(value);
        }

        public Underlying copy()
        {
            // Returns a separate holder with the same code; StudyTest copies results this way
            // before keeping them.
            return (Underlying)this.memberwiseClone();
        }

        /**
         * Writes y's code into x, then returns a copy of x, so the caller's result and x are
         * separate holders.
         */
        public static Underlying assignValue(Underlying x, Underlying y)
        {
            x.mValue = y.mValue;
            return x.copy();
        }

        public static Underlying and(Underlying x, Underlying y)
        {
            // The bitwise operators build new holders and leave both arguments unchanged; and2
            // computes the same result as and.
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying or(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue | y.mValue);
        }

        public static Underlying and2(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying xor(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }

        public static Underlying add(Underlying x, Underlying y)
        {
            // Plain int arithmetic with no range check, so a result may match no constant: Custom
            // + Test gives 6, which toStudyType rejects.
            return new Underlying(x.mValue + y.mValue);
        }

        public static Underlying subtract(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue - y.mValue);
        }

        public static Boolean isEqual(Underlying x, Underlying y)
        {
            // Compares codes, not holder identity, so two separate holders for Test are equal.
            return new Boolean(x.mValue == y.mValue);
        }

        // The names the studies call these by; equal compares the values, not the holders.
        public static Boolean equal(Underlying x, Underlying y) { return isEqual(x, y); }
        public static Boolean greaterOrEqual(Underlying x, Underlying y) { return isGreaterOrEqual(x, y); }
        public static Boolean lessThan(Underlying x, Underlying y) { return isLess(x, y); }
        public static Underlying fromInt32(Int32 value) { return fromInt(value); }
        public static Underlying valueOf(Int32 value) { return fromInt(value); }
        public static Int32 toInt32(Underlying value) { return toInt(value); }

        public static Boolean isNotEqual(Underlying x, Underlying y)
        {
            return new Boolean(x.mValue != y.mValue);
        }

        public static Boolean isLessOrEqual(Underlying x, Underlying y)
        {
            return new Boolean(x.mValue <= y.mValue);
        }

        public static Boolean isGreaterOrEqual(Underlying x, Underlying y)
        {
            return new Boolean(x.mValue >= y.mValue);
        }

        public static Boolean isLess(Underlying x, Underlying y)
        {
            return new Boolean(x.mValue < y.mValue);
        }

        public static Boolean isGreater(Underlying x, Underlying y)
        {
            return new Boolean(x.mValue > y.mValue);
        }

        public static Underlying postIncrement(Underlying x)
        {
            // Returns a holder with the old code and increments x itself: an x at 2 ends at 3
            // while the result holds 2.
            Underlying temp = new Underlying(x.mValue++);
            return temp;
        }

        public static Underlying preIncrement(Underlying x)
        {
            // Increments x first, then returns a new holder with the new code.
            x.mValue++;
            return new Underlying(x.mValue);
        }

        public static Underlying postDecrement(Underlying x)
        {
            Underlying temp =new Underlying(x.mValue--);
            return temp;
        }

        public static Underlying preDecrement(Underlying x)
        {
            x.mValue--;
            return new Underlying(x.mValue);
        }

        public static Underlying set(Underlying x, Int32 y)
        {
            // Overwrites x's code from the Int32 and returns a copy, following the same pattern as
            // assignValue.
            x.mValue = y.mValue;
            return x.copy();
        }

        public static Underlying and(Underlying x, Int32 y)
        {
            // The Int32 overloads mirror the holder-only ones, reading y.mValue as the right
            // operand.
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying or(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue | y.mValue);
        }

        public static Underlying and2(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying xor(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }

        public static Underlying add(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue + y.mValue);
        }

        public static Underlying subtract(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue - y.mValue);
        }

        public static Boolean isEqual(Underlying x, Int32 y)
        {
            return new Boolean(x.mValue == y.mValue);
        }

        public static Boolean isNotEqual(Underlying x, Int32 y)
        {
            return new Boolean(x.mValue != y.mValue);
        }

        public static Boolean isLessOrEqual(Underlying x, Int32 y)
        {
            return new Boolean(x.mValue <= y.mValue);
        }

        public static Boolean isGreaterOrEqual(Underlying x, Int32 y)
        {
            return new Boolean(x.mValue >= y.mValue);
        }

        public static Boolean isLess(Underlying x, Int32 y)
        {
            return new Boolean(x.mValue < y.mValue);
        }

        public static Boolean isGreater(Underlying x, Int32 y)
        {
            return new Boolean(x.mValue > y.mValue);
        }

        public static Int32 assignToInt(Int32 x, Underlying y)
        {
            // Writes into the Int32 argument, then returns a copy of it.
            x.mValue = y.mValue;
            return x.copy();
        }

        public static Int32 and(Int32 x, Underlying y)
        {
            // With Int32 on the left, and and or return Int32, while and2, or2, xor, add and
            // subtract return Underlying.
            return new Int32(x.mValue & y.mValue);
        }

        public static Int32 or(Int32 x, Underlying y)
        {
            return new Int32(x.mValue | y.mValue);
        }

        public static Underlying and2(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue & y.mValue);
        }

        public static Underlying or2(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue | y.mValue);
        }

        public static Underlying xor(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }

        public static Underlying add(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue + y.mValue);
        }

        public static Underlying subtract(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue - y.mValue);
        }

        public static Boolean isEqual(Int32 x, Underlying y)
        {
            return new Boolean(x.mValue == y.mValue);
        }

        public static Boolean isNotEqual(Int32 x, Underlying y)
        {
            return new Boolean(x.mValue != y.mValue);
        }

        public static Boolean isLessOrEqual(Int32 x, Underlying y)
        {
            return new Boolean(x.mValue <= y.mValue);
        }

        public static Boolean isGreaterOrEqual(Int32 x, Underlying y)
        {
            return new Boolean(x.mValue >= y.mValue);
        }

        public static Boolean isLess(Int32 x, Underlying y)
        {
            return new Boolean(x.mValue < y.mValue);
        }

        public static Boolean isGreater(Int32 x, Underlying y)
        {
            return new Boolean(x.mValue > y.mValue);
        }

        public static Underlying fromInt(Int32 value)
        {
            // Any int is accepted, including codes with no constant; the check happens only in
            // toStudyType.
            return new Underlying(value.mValue);
        }

        public static Int32 toInt(Underlying value)
        {
            return new Int32(value.mValue);
        }

        public Underlying bitwiseNot()
        {
            // Both the instance form and the static form return a new holder, so the original
            // keeps its code.
            return new Underlying(~this.mValue);
        }

        public static Underlying bitwiseNot(Underlying x)
        {
            return new Underlying(~x.mValue);
        }

        public boolean isFlags()
        {
            return false;
        }

        public static Underlying fromStudyType(StudyType value)
        {
            // Returns the constant's own holder, not a copy, so writing into the result changes
            // the constant's code.
            return value.mUnderlyingValue;
        }

        public static Underlying fromSet(EnumSet<StudyType> value)
        {
            // ORs the codes of every member: {Test, Distribution} gives 1 | 4 = 5, and an empty
            // set gives 0, the code of Analysis.
            int bitvalue = 0;
            Iterator<StudyType> iterator = value.iterator();
            while(iterator.hasNext())
            {
                StudyType next = iterator.next();

                int enumBitvalue = next.mUnderlyingValue.mValue;

                bitvalue |= enumBitvalue;
            }

            return new Underlying(bitvalue);
        }

        public static StudyType toStudyType(Underlying value)
        {
            // Searches linearly by code in declaration order and returns the first match.
            StudyType[] enums = StudyType.values();
            for(int i=0; i<enums.length; i++)
            {
                StudyType next = enums[i];
                if(next.mUnderlyingValue.mValue == value.mValue)
                {
                    return next;
                }
            }

            // Reached when the code matches no constant, such as 6 or -1.
            throw new IllegalArgumentException();
        }

        public static EnumSet<StudyType> toSet(Underlying value)
        {
            int sfxvalue = value.mValue;

            StudyType[] enums = StudyType.values();
            // Sorting puts the constants in ordinal order, which here is also code order.
            Arrays.sort(enums);

            EnumSet<StudyType> result = EnumSet.noneOf(StudyType.class);

            int remainingValue = sfxvalue;
            // A constant is taken when all its bits are still in the remainder, and its bits are
            // then removed; Analysis, with code 0, passes this test for every input.
            for(int i=0; i<enums.length; i++)
            {
                StudyType next = enums[i];

                int bitvalue = next.mUnderlyingValue.mValue;

                // if we have a mask in sfx enum
                if((remainingValue & bitvalue) == bitvalue)
                {
                    remainingValue -= bitvalue;
                    result.add(next);
                }
            }

            return result;
        }

        public Enum<?> toEnum()
        {
            return Underlying.toStudyType(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return Underlying.toSet(this);
        }

        protected Boolean valueEquals(Object obj)
        {
            // Only an object of exactly this class can be equal; null or any other class,
            // subclasses included, gives false.
            if(obj == null)
            {
                return new Boolean(false);
            }
            else if(obj.getClass().equals(Underlying.class) == false)
            {
                return new Boolean(false);
            }
            else
            {
                Underlying rhs = (Underlying)obj;

                return new Boolean(this.mValue == rhs.mValue);
            }
        }

        protected Int32 valueHash()
        {
            // Holders with equal codes get equal hashes, which keeps valueHash consistent with
            // valueEquals.
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly() { return new PelvoRix_WebForms_Statistical(); }

        public com.belnevo.sfxnet.System.Enum copyAsEnum()
        {
            // Both copy methods return a separate holder made by copy().
            return this.copy();
        }

        public ValueType copyAsEnumBase()
        {
            return this.copy();
        }

    }

    /**
     * The reference is final, but the holder's public mValue can still be changed through it.
     */
    public final Underlying mUnderlyingValue;

    private StudyType(int value)
    {
        // Each constant gets its own holder when the enum is initialized.
        mUnderlyingValue = new Underlying(value);
    }
}
