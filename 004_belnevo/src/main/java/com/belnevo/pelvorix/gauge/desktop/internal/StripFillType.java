/*
 * Three strip fill styles, Solid, Gradient and Pattern, each paired with an Underlying object
 * whose mValue holds its int value, so it can be assigned in place, compared and combined bitwise.
 * The static operators build new Underlying objects from mValue; the increment, decrement and
 * assign operators also change their first argument. toEnum and toEnumSet map a raw value back to
 * the constants, and the int constants 0, 1 and 2 mirror the ordinals the enum constructor uses.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Convertible;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum StripFillType
{
    Solid , 
    Gradient , 
    Pattern ;

    public final Underlying mUnderlyingValue;

    private StripFillType()
    {
        // Values come from ordinal(), so reordering the constants changes every value and puts
        // them out of step with the int constants in Underlying.
        this.mUnderlyingValue = new Underlying(ordinal());
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Solid = 0;
        public static final int Gradient = 1;
        public static final int Pattern = 2;
        /**
         * Public and mutable; Strip keeps one instance per field and updates it in place through
         * assign.
         */
        public int mValue;

        /**
         * The default value 0 is Solid.
         */
        public Underlying()
        {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        /**
         * Takes the constant's value through copyFrom.
         */
        public Underlying(StripFillType copy) {
            assign(copy.mUnderlyingValue);
        }

        @Override
        public Object copyFrom(Object objectFrom)
        {
            super.copyFrom(objectFrom);
            // The argument must be an Underlying or the cast fails.
            this.mValue = ((Underlying)objectFrom).mValue;
            return this;
        }

        public Underlying assign(Underlying from) {
            return (Underlying)copyFrom((Object)from);
        }

        public Underlying copy() {
            return (Underlying)shallowCopy();
        }

        /**
         * Writes into to and returns to.copy(), not to itself.
         */
        public static Underlying assignFrom(Underlying to, Underlying from)
        {
            to.mValue = from.mValue;
            return to.copy();
        }

        public static Underlying and(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying or(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitAnd(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying bitOr(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying xor(Underlying a, Underlying b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static Underlying add(Underlying a, Underlying b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying subtract(Underlying a, Underlying b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static Boolean equal(Underlying a, Underlying b) {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean notEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Boolean lessOrEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue <= b.mValue);
        }

        public static Boolean greaterOrEqual(Underlying a, Underlying b) {
            return new Boolean(a.mValue >= b.mValue);
        }

        public static Boolean less(Underlying a, Underlying b) {
            return new Boolean(a.mValue < b.mValue);
        }

        public static Boolean greater(Underlying a, Underlying b) {
            return new Boolean(a.mValue > b.mValue);
        }

        /**
         * The increment and decrement operators change a itself; the post forms return the old
         * value, so a at 1 gives a result of 1 and leaves a at 2.
         */
        public static Underlying postIncrement(Underlying a) {
            return new Underlying(a.mValue++);
        }

        public static Underlying preIncrement(Underlying a) {
            return new Underlying(++a.mValue);
        }

        public static Underlying postDecrement(Underlying a) {
            return new Underlying(a.mValue--);
        }

        public static Underlying preDecrement(Underlying a) {
            return new Underlying(--a.mValue);
        }

        public static Underlying assignInt(Underlying to, Int32 from)
        {
            to.mValue = from.mValue;
            return to.copy();
        }

        public static Underlying andInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying orInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitAndInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying bitOrInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying xorInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static Underlying addInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying subtractInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static Boolean equalInt(Underlying a, Int32 b) {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean notEqualInt(Underlying a, Int32 b) {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Boolean lessOrEqualInt(Underlying a, Int32 b) {
            return new Boolean(a.mValue <= b.mValue);
        }

        public static Boolean greaterOrEqualInt(Underlying a, Int32 b) {
            return new Boolean(a.mValue >= b.mValue);
        }

        public static Boolean lessInt(Underlying a, Int32 b) {
            return new Boolean(a.mValue < b.mValue);
        }

        public static Boolean greaterInt(Underlying a, Int32 b) {
            return new Boolean(a.mValue > b.mValue);
        }

        public static Int32 assignToInt(Int32 to, Underlying from)
        {
            to.mValue = from.mValue;
            return to.copy();
        }

        public static Int32 andFromInt(Int32 a, Underlying b) {
            return new Int32(a.mValue & b.mValue);
        }

        public static Int32 orFromInt(Int32 a, Underlying b) {
            return new Int32(a.mValue | b.mValue);
        }

        public static Underlying bitAndFromInt(Int32 a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying bitOrFromInt(Int32 a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying xorFromInt(Int32 a, Underlying b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static Underlying addFromInt(Int32 a, Underlying b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying subtractFromInt(Int32 a, Underlying b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static Boolean equalFromInt(Int32 a, Underlying b) {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean notEqualFromInt(Int32 a, Underlying b) {
            return new Boolean(a.mValue != b.mValue);
        }

        public static Boolean lessOrEqualFromInt(Int32 a, Underlying b) {
            return new Boolean(a.mValue <= b.mValue);
        }

        public static Boolean greaterOrEqualFromInt(Int32 a, Underlying b) {
            return new Boolean(a.mValue >= b.mValue);
        }

        public static Boolean lessFromInt(Int32 a, Underlying b) {
            return new Boolean(a.mValue < b.mValue);
        }

        public static Boolean greaterFromInt(Int32 a, Underlying b) {
            return new Boolean(a.mValue > b.mValue);
        }

        public static Underlying ofInt(Int32 from) {
            return new Underlying(from.mValue);
        }

        public static Int32 toInt(Underlying from) {
            return new Int32(from.mValue);
        }

        /**
         * XOR with all bits set is bitwise NOT: Solid 0 becomes -1 and Pattern 2 becomes -3,
         * neither of them a defined member.
         */
        public Underlying complement()
        {
            return new Underlying(this.mValue ^ 0xFFFFFFFF);
        }

        public static Underlying complementOf(Underlying arg) {
            return new Underlying(arg.mValue ^ 0xFFFFFFFF);
        }

        /**
         * Reports that values are not flag combinations, although combine and toEnumSet still
         * treat them bitwise.
         */
        public boolean isFlags() {
            return false;
        }

        public static Underlying fromEnum(StripFillType enumValue) {
            return enumValue.mUnderlyingValue;
        }

        /**
         * ORs the members' values: {Gradient, Pattern} gives 1 | 2 = 3, which toEnum cannot map,
         * and an empty set gives 0, the Solid value.
         */
        public static Underlying combine(EnumSet<StripFillType> enumSet)
        {
            int result = 0;

            Iterator enumSetIt = enumSet.iterator();

            while (enumSetIt.hasNext()) {
                StripFillType item = (StripFillType)enumSetIt.next();
                result |= item.mUnderlyingValue.mValue;
            }

            return new Underlying(result);
        }

        /**
         * Linear search over all constants; a value with no matching constant, such as 3 or -1,
         * throws IllegalArgumentException.
         */
        public static StripFillType toEnum(Underlying value)
        {
            Iterator enumIt = EnumSet.allOf(StripFillType.class).iterator();

            while (enumIt.hasNext()) {
                StripFillType item = (StripFillType)enumIt.next();
                if (item.mUnderlyingValue.mValue == value.mValue) {
                    return item;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<StripFillType> toEnumSet(Underlying value)
        {
            EnumSet<StripFillType> resultSet = EnumSet.noneOf(StripFillType.class);

            StripFillType[] enumValues = StripFillType.values();
            // Enum constants sort by ordinal, the order values() already returns.
            Arrays.sort(enumValues);

            int tempValue = value.mValue;

            for (int i = 0; i < enumValues.length; ++i) {
                StripFillType item = enumValues[i];
                // A member is kept when all its bits are in the remaining value, and Solid's 0
                // always passes, so Solid is in every result. For 2, Solid is kept, Gradient fails
                // since 1 & 2 is 0, and Pattern passes, giving {Solid, Pattern}; for 3 all three
                // are kept.
                if ((item.mUnderlyingValue.mValue & tempValue) == item.mUnderlyingValue.mValue) {
                    tempValue -= item.mUnderlyingValue.mValue;
                    resultSet.add(item);
                }
            }
            return resultSet;
        }

        /**
         * Throws for any value outside 0 to 2, as toEnum does.
         */
        public Enum<?> getEnumValue() {
            return toEnum(this);
        }

        public EnumSet<?> getEnumSet() {
            return toEnumSet(this);
        }

        protected Boolean equalsValue(Object obj)
        {
            if (obj == null)
                return new Boolean(false);
            // Requires the exact Underlying class, so subclass instances never compare equal.
            if (!obj.getClass().equals(Underlying.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((StripFillType.Underlying)obj).mValue);
        }

        protected Int32 hashValue()
        {
            // Equal mValues give equal hashes, which keeps the hash consistent with equalsValue.
            int hash = Underlying.class.hashCode();
            hash += this.mValue;
            return new Int32(hash);
        }

        public com.belnevo.sfxnet.System.Enum toEnumBase()
        {
            // Both boxing methods return copy(), not this.
            return copy();
        }

        public Convertible toBoxed()
        {
            return copy();
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
