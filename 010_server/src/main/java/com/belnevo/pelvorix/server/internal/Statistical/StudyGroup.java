/*
 * Defines the seven study groups, each paired with an Underlying object that holds its integer
 * value (0 to 6) in the form the com.belnevo.sfxnet Enum base expects. Underlying's static helpers
 * apply arithmetic, bitwise and comparison operators to a value and another Underlying or an
 * Int32, mostly returning fresh wrappers or library Booleans. Conversions go back to the Java enum
 * by exact value match, or to an EnumSet. The wrapper created for each constant is shared:
 * fromStudyGroup hands out that instance itself, and because mValue is public and mutable, a
 * change made through it is seen by every later use of that constant.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Each constant's declaration position equals its value, so ordinal order and value order
 * coincide.
 */
public enum StudyGroup
{
    CentralTendencyMean(0),
    CentralTendencyMedian(1),
    XYCorrelation(2),
    TwoPopulations(3),
    MatchedPopulations(4),
    Anova(5),
    Spc(6);

    /**
     * Runs once per constant and gives each its own Underlying.
     */
    private StudyGroup(final int mValue)
    {
        this.mUnderlyingValue = new Underlying(mValue);
    }

    /**
     * The reference is final but the wrapper's mValue is not, so the constant's value can still be
     * overwritten through it.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Mutable integer box for a StudyGroup value; the operator helpers read mValue directly and
     * ignore the enum constants.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * The default of 0 equals CentralTendencyMean's value.
         */
        public Underlying()
        {
            this(0);
        }

        public int mValue;
        public Underlying(int val)
        {
            this.mValue = val;
        }

        /**
         * Copies the constant's value into a new wrapper through assign and copyFrom, so the
         * result is a separate object from the constant's shared one.
         */
        public Underlying(StudyGroup val)
        {
            assign(val.mUnderlyingValue);
        }

        public Underlying assign(Underlying b)
        {
            return (Underlying)copyFrom(b);
        }

        public Underlying cloneEnum()
        {
            return (Underlying)memberwiseClone();
        }

        /**
         * Plain int copies of the constructor arguments, usable as switch labels against mValue.
         */
        public static final int CentralTendencyMean = 0;
        public static final int CentralTendencyMedian = 1;
        public static final int XYCorrelation = 2;
        public static final int TwoPopulations = 3;
        public static final int MatchedPopulations = 4;
        public static final int Anova = 5;
        public static final int Spc = 6;

        /**
         * Base state is copied first, then the value; a non-Underlying argument fails the cast
         * with ClassCastException, and returning this allows the chained cast in assign.
         */
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super.copyFrom(obj);

            Underlying origin = (Underlying) obj;
            this.mValue = origin.mValue;

            return this;
        }

        /**
         * The values run sequentially rather than one bit per group, so they are not meant to be
         * combined as flags.
         */
        public boolean isFlags()
        {
            return false;
        }

        /**
         * Overwrites left in place, then returns a clone of it; for left 1 and right 4, left
         * becomes 4 and the caller gets a second wrapper holding 4.
         */
        public static Underlying assignValue(final Underlying left, final Underlying right)
        {
            left.mValue = right.mValue;
            return left.cloneEnum();
        }

        /**
         * Operands are left unchanged; TwoPopulations (3) & MatchedPopulations (4) gives 0, the
         * value of CentralTendencyMean.
         */
        public static Underlying bitwiseAnd(final Underlying left, final Underlying right)
        {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOr(final Underlying left, final Underlying right)
        {
            return new Underlying(left.mValue | right.mValue);
        }

        /**
         * Computes the same bitwise AND as bitwiseAnd, evaluates both operands, and returns a
         * wrapper rather than a Boolean.
         */
        public static Underlying logicalAnd(final Underlying left, final Underlying right)
        {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying logicalOr(final Underlying left, final Underlying right)
        {
            return new Underlying(left.mValue | right.mValue);
        }

        /**
         * For Anova (5) ^ Spc (6) the result is 3, TwoPopulations' value.
         */
        public static Underlying exclusiveOr(final Underlying left, final Underlying right)
        {
            return new Underlying(left.mValue ^ right.mValue);
        }

        /**
         * int addition wraps silently on overflow, and sums above 6 match no group, so
         * toStudyGroup throws on them.
         */
        public static Underlying add(final Underlying left, final Underlying right)
        {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(final Underlying left, final Underlying right)
        {
            return new Underlying(left.mValue - right.mValue);
        }

        /**
         * Compares only the stored integers; the Boolean comes from the sfxnet library.
         */
        public static com.belnevo.sfxnet.System.Boolean isEqual(final Underlying left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(final Underlying left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        /**
         * Increments the argument itself and returns a new wrapper with the old value: for 2, the
         * argument becomes 3 and the result holds 2.
         */
        public static Underlying postIncrement(final Underlying value)
        {
            return new Underlying(value.mValue++);
        }

        /**
         * Increments the argument itself and returns a new wrapper with the new value: for 2, both
         * hold 3.
         */
        public static Underlying preIncrement(final Underlying value)
        {
            return new Underlying(++value.mValue);
        }

        public static Underlying postDecrement(final Underlying value)
        {
            return new Underlying(value.mValue--);
        }

        public static Underlying preDecrement(final Underlying value)
        {
            return new Underlying(--value.mValue);
        }

        /**
         * Same as the Underlying overload, but takes the value from the Int32's mValue.
         */
        public static Underlying assignValue(final Underlying left, final Int32 right)
        {
            left.mValue = right.mValue;
            return left.cloneEnum();
        }

        public static Underlying bitwiseAnd(final Underlying left, final Int32 right)
        {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitwiseOr(final Underlying left, final Int32 right)
        {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying logicalAnd(final Underlying left, final Int32 right)
        {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying logicalOr(final Underlying left, final Int32 right)
        {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying exclusiveOr(final Underlying left, final Int32 right)
        {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying add(final Underlying left, final Int32 right)
        {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(final Underlying left, final Int32 right)
        {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(final Underlying left, final Int32 right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(final Underlying left, final Int32 right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(final Underlying left, final Int32 right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(final Underlying left, final Int32 right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(final Underlying left, final Int32 right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(final Underlying left, final Int32 right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Writes into the Int32 argument, then returns a copy of it.
         */
        public static Int32 assignValue(final Int32 left, final Underlying right)
        {
            left.mValue = right.mValue;
            return left.copy();
        }

        /**
         * With an Int32 on the left, the two bitwise operators return Int32, while logicalAnd,
         * logicalOr, exclusiveOr, add and subtract still return Underlying.
         */
        public static Int32 bitwiseAnd(final Int32 left, final Underlying right)
        {
            return new Int32(left.mValue & right.mValue);
        }

        public static Int32 bitwiseOr(final Int32 left, final Underlying right)
        {
            return new Int32(left.mValue | right.mValue);
        }

        public static Underlying logicalAnd(final Int32 left, final Underlying right)
        {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying logicalOr(final Int32 left, final Underlying right)
        {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying exclusiveOr(final Int32 left, final Underlying right)
        {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying add(final Int32 left, final Underlying right)
        {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(final Int32 left, final Underlying right)
        {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(final Int32 left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(final Int32 left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(final Int32 left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(final Int32 left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(final Int32 left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(final Int32 left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Moves the raw integer between wrapper types without checking that it matches a group.
         */
        public static Int32 toInt(final Underlying value)
        {
            return new Int32(value.mValue);
        }
        public static Underlying fromInt(final Int32 value)
        {
            return new Underlying(value.mValue);
        }

        /**
         * Bitwise NOT of the value; for TwoPopulations (3) the result is -4, which matches no
         * group.
         */
        public Underlying complement()
        {
            return new Underlying(~mValue);
        }

        public static Underlying bitwiseNot(final Underlying value)
        {
            return new Underlying(~value.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(final Underlying left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(final Underlying left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(final Underlying left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(final Underlying left, final Underlying right)
        {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Requires the exact class, so instances of any subclass never compare equal; null gives
         * false.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(final com.belnevo.sfxnet.System.Object another)
        {
            if (another == null)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            if (!another.getClass().equals(Underlying.class))
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            Underlying anotherValue = (Underlying) another;

            return new com.belnevo.sfxnet.System.Boolean(this.mValue == anotherValue.mValue);
        }

        /**
         * Equal values give equal hashes, matching valueEquals; the sum wraps on int overflow.
         */
        protected com.belnevo.sfxnet.System.Int32 valueHash()
        {
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
        }

        /**
         * Returns the constant's shared wrapper, not a copy.
         */
        public static Underlying fromStudyGroup(StudyGroup studygroup)
        {
            return studygroup.mUnderlyingValue;
        }

        /**
         * ORs the values together, and the empty set gives 0; because values are not single bits,
         * {CentralTendencyMedian, XYCorrelation} gives 1 | 2 = 3, the same as TwoPopulations
         * alone, and toSet(3) returns only TwoPopulations.
         */
        public static Underlying fromSet(EnumSet<StudyGroup> studygroups)
        {
            int val = 0;
            for (StudyGroup studygroup : studygroups)
            {
                val |= studygroup.mUnderlyingValue.mValue;
            }
            return new Underlying(val);
        }

        /**
         * Linear scan over the seven constants; values outside 0 to 6 throw
         * IllegalArgumentException with no message.
         */
        public static StudyGroup toStudyGroup(Underlying underlying)
        {
            for (StudyGroup studygroup : StudyGroup.values())
            {
                if (studygroup.mUnderlyingValue.mValue == underlying.mValue)
                {
                    return studygroup;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * The returned set holds at most one group and is empty when the value matches none, for
         * example -1 or 7.
         */
        public static EnumSet<StudyGroup> toSet(Underlying underlying)
        {
            StudyGroup[] studygroups = StudyGroup.values();
            // Enum natural order is declaration order, so this keeps the scan ascending by value.
            Arrays.sort(studygroups);

            EnumSet<StudyGroup> result = EnumSet.noneOf(StudyGroup.class);
            int current = underlying.mValue;

            // the group whose value equals the value is added
            for (StudyGroup studygroup : studygroups)
            {
                // The values are sequential, not single bits, so only an exact match denotes a
                // group. CentralTendencyMean appears only in the result for 0.
                if (studygroup.mUnderlyingValue.mValue == current)
                {
                    // Clears the matched value, so later groups, which all have larger values,
                    // cannot match. For 3: only TwoPopulations (3) matches and current becomes 0.
                    current -= studygroup.mUnderlyingValue.mValue;
                    result.add(studygroup);
                }
            }
            return result;
        }

        /**
         * Throws for values that match no group, as toStudyGroup does.
         */
        public Enum<?> toEnum()
        {
            return toStudyGroup(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return toSet(this);
        }

        /**
         * Builds a new assembly object on each call.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Statistical();
        }

        /**
         * Hands back the result of cloneEnum instead of this.
         */
        public com.belnevo.sfxnet.System.Enum asEnum()
        {
            return cloneEnum();
        }

        public ValueType toLibrary()
        {
            return cloneEnum();
        }
    }
}
