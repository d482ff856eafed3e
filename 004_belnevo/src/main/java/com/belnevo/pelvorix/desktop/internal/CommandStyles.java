/*
 * Models a set of command style bit flags as a Java enum whose constants each carry a mutable
 * Underlying int holder, so flag values can be combined and compared as integers. Underlying
 * supplies arithmetic, bitwise and comparison operations as static helpers over its mValue, plus
 * variants that take or return the library Int32, and most of them build a new Underlying for the
 * result. Conversion runs both ways: combine ORs an EnumSet into one value, toStyle looks up a
 * single constant by exact value, and toStyles splits a value back into the constants whose bits
 * it contains.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Every value is a single power of two except None, which is zero, and GroupHead, which is 6, the
 * union of Group (2) and Head (4).
 */
public enum CommandStyles {
    None(0),
    TwoState(1),
    Group(2),
    Head(4),
    GroupHead(6),
    Selector(8),
    PreferImage(16),
    OwnerDraw(32),
    ChildImage(64),
    VirtualList(128),
    SmartList(256),
    ShowTextOnly(512),
    SelectorChild(1024),
    Transposed(2048);

    /**
     * Each constant's own Underlying instance. The field is final, but its mValue is public and
     * writable, so code holding this reference can change the value the constant reports.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Integer holder behind one constant or any mix of them. mValue may hold any int, including
     * combinations such as 9 (TwoState | Selector) that match no single constant.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public int mValue;

        /**
         * Plain int copies of the constant values, usable in switch labels and other constant
         * expressions where the enum's holders cannot go.
         */
        public static final int None = 0;
        public static final int TwoState = 1;
        public static final int Group = 2;
        public static final int Head = 4;
        public static final int GroupHead = 6;
        public static final int Selector = 8;
        public static final int PreferImage = 16;
        public static final int OwnerDraw = 32;
        public static final int ChildImage = 64;
        public static final int VirtualList = 128;
        public static final int SmartList = 256;
        public static final int ShowTextOnly = 512;
        public static final int SelectorChild = 1024;
        public static final int Transposed = 2048;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Takes its value through assign and copyFrom, so the new holder gets the constant's
         * current mValue but is a separate object from the constant's own holder.
         */
        public Underlying(CommandStyles commandStyles) {
            assign(commandStyles.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
            super.copyFrom(object);
            mValue = ((CommandStyles.Underlying)object).mValue;
            return this;
        }

        public CommandStyles.Underlying assign(CommandStyles.Underlying underlying) {
            return (CommandStyles.Underlying)copyFrom(underlying);
        }

        public CommandStyles.Underlying copy() { return new CommandStyles.Underlying(mValue); }

        public CommandStyles.Underlying cloneUnderlying() {
            return (CommandStyles.Underlying)cloneObject();
        }

        /**
         * Writes right's value into left itself and then returns whatever cloneUnderlying gives
         * for left, so the caller's left object is changed in every case.
         */
        public static CommandStyles.Underlying assignFrom(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            left.mValue = right.mValue;
            return left.cloneUnderlying();
        }

        /**
         * and and intersect compute the same bitwise AND, and or and union the same OR; for
         * example Group (2) | Head (4) gives 6, the GroupHead value.
         */
        public static CommandStyles.Underlying and(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue & right.mValue);
        }

        public static CommandStyles.Underlying or(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue | right.mValue);
        }

        public static CommandStyles.Underlying intersect(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue & right.mValue);
        }

        public static CommandStyles.Underlying union(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue | right.mValue);
        }

        public static CommandStyles.Underlying xor(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue ^ right.mValue);
        }

        /**
         * Plain integer addition, not a flag union: Group + Head gives 6 like OR does, but Group +
         * Group gives 4, which is Head, where OR would keep 2.
         */
        public static CommandStyles.Underlying add(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue + right.mValue);
        }

        /**
         * Integer subtraction: removing Group from GroupHead gives 6 - 2 = 4, but subtracting a
         * flag that is not set goes negative, e.g. 2 - 4 = -2.
         */
        public static CommandStyles.Underlying subtract(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        /**
         * Orders by the raw int value, so TwoState (1) is less than Transposed (2048) whatever
         * bits the two values share.
         */
        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(CommandStyles.Underlying left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Increments the argument's own mValue and returns a new holder with the value from before
         * the step; given 1, the argument becomes 2 and the result holds 1.
         */
        public static CommandStyles.Underlying postIncrement(CommandStyles.Underlying underlying) {
            return new CommandStyles.Underlying(underlying.mValue++);
        }

        /**
         * Increments the argument in place and returns a new holder with the stepped value, so the
         * argument and the result are distinct objects.
         */
        public static CommandStyles.Underlying preIncrement(CommandStyles.Underlying underlying) {
            return new CommandStyles.Underlying(++underlying.mValue);
        }

        /**
         * Decrements in place and returns the value from before the step, so from 0 the argument
         * becomes -1 while the result holds 0.
         */
        public static CommandStyles.Underlying postDecrement(CommandStyles.Underlying underlying) {
            return new CommandStyles.Underlying(underlying.mValue--);
        }

        public static CommandStyles.Underlying preDecrement(CommandStyles.Underlying underlying) {
            return new CommandStyles.Underlying(--underlying.mValue);
        }

        /**
         * Same in-place write as assignFrom, but the value comes from an Int32, so any int can be
         * stored, including ones that are no combination of the flags.
         */
        public static CommandStyles.Underlying assignInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            left.mValue = right.mValue;
            return left.cloneUnderlying();
        }

        public static CommandStyles.Underlying andInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new CommandStyles.Underlying(left.mValue & right.mValue);
        }

        public static CommandStyles.Underlying orInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new CommandStyles.Underlying(left.mValue | right.mValue);
        }

        public static CommandStyles.Underlying intersectInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new CommandStyles.Underlying(left.mValue & right.mValue);
        }

        public static CommandStyles.Underlying unionInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new CommandStyles.Underlying(left.mValue | right.mValue);
        }

        public static CommandStyles.Underlying xorInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new CommandStyles.Underlying(left.mValue ^ right.mValue);
        }

        public static CommandStyles.Underlying addInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new CommandStyles.Underlying(left.mValue + right.mValue);
        }

        public static CommandStyles.Underlying subtractInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new CommandStyles.Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqualInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqualInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterInt(CommandStyles.Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Reverse direction: writes the flag value into the Int32 left and returns left's
         * cloneInt32 result.
         */
        public static com.belnevo.sfxnet.System.Int32 assignToInt(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            left.mValue = right.mValue;
            return left.cloneInt32();
        }

        public static com.belnevo.sfxnet.System.Int32 intAndToInt(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Int32(left.mValue & right.mValue);
        }

        public static com.belnevo.sfxnet.System.Int32 intOrToInt(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Int32(left.mValue | right.mValue);
        }

        /**
         * Int32 first operand with an Underlying result; the ToInt variants above keep the result
         * as Int32 instead.
         */
        public static CommandStyles.Underlying intAnd(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue & right.mValue);
        }

        public static CommandStyles.Underlying intOr(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue | right.mValue);
        }

        public static CommandStyles.Underlying intXor(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue ^ right.mValue);
        }

        public static CommandStyles.Underlying intAdd(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue + right.mValue);
        }

        public static CommandStyles.Underlying intSubtract(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new CommandStyles.Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsEqual(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsNotEqual(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsLess(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean intIsGreater(com.belnevo.sfxnet.System.Int32 left, CommandStyles.Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        public static CommandStyles.Underlying fromInt(com.belnevo.sfxnet.System.Int32 int32) {
            return new CommandStyles.Underlying(int32.mValue);
        }

        public static com.belnevo.sfxnet.System.Int32 toInt(CommandStyles.Underlying underlying) {
            return new com.belnevo.sfxnet.System.Int32(underlying.mValue);
        }

        /**
         * Flips all 32 bits, so None (0) becomes -1, which is no combination of defined flags;
         * ANDing a value with a complement clears flags, e.g. 6 & ~2 gives 4.
         */
        public CommandStyles.Underlying complement() {
            return new CommandStyles.Underlying(~mValue);
        }

        public static CommandStyles.Underlying complementOf(CommandStyles.Underlying underlying) {
            return new CommandStyles.Underlying(~underlying.mValue);
        }

        /**
         * Returns the constant's own holder rather than a new one, so in-place calls such as
         * preIncrement or assignInt on the result change the constant itself.
         */
        public static CommandStyles.Underlying fromStyle(CommandStyles commandStyles) {
            return commandStyles.mUnderlyingValue;
        }

        /**
         * ORs the values of every constant in the set: an empty set yields 0, {TwoState, Selector}
         * yields 1 | 8 = 9, and a null set throws NullPointerException at the loop.
         */
        public static CommandStyles.Underlying combine(EnumSet<CommandStyles> commandStyleses) {
            int value = 0;

            for (CommandStyles commandStyles : commandStyleses)
                value |= commandStyles.mUnderlyingValue.mValue;

            return new CommandStyles.Underlying(value);
        }

        /**
         * Finds a constant only by exact value match, so 6 returns GroupHead, while 3 (TwoState |
         * Group) matches none and throws IllegalArgumentException.
         */
        public static CommandStyles toStyle(CommandStyles.Underlying underlying) {
            for (CommandStyles commandStyles : CommandStyles.values())
                if (commandStyles.mUnderlyingValue.mValue == underlying.mValue)
                    return commandStyles;

            throw new java.lang.IllegalArgumentException();
        }

        /**
         * Walks the constants in declaration order, the natural order of an enum that the sort
         * uses. It takes each constant whose bits are all still present in the remaining value and
         * removes them as it goes. For 6, TwoState (1) fails, Group (2) matches and leaves 4, Head
         * (4) matches and leaves 0, and GroupHead (6) then fails, so Group and Head are taken.
         * None, with value 0, passes the test for every input and is also in the result. Bits that
         * belong to no constant stay in the remainder and are ignored.
         */
        public static EnumSet<CommandStyles> toStyles(CommandStyles.Underlying underlying) {
            CommandStyles[] all_values = CommandStyles.values();
            java.util.Arrays.sort(all_values);

            EnumSet<CommandStyles> result = EnumSet.noneOf(CommandStyles.class);

            int value = underlying.mValue;

            for (CommandStyles commandStyles : all_values) {
                if ((value & commandStyles.mUnderlyingValue.mValue) == commandStyles.mUnderlyingValue.mValue) {
                    value -= commandStyles.mUnderlyingValue.mValue;
                    result.add(commandStyles);
                }
            }

            return result;
        }

        /**
         * Single-constant view through toStyle; it throws when the value is a combination such as
         * 3.
         */
        public Enum<?> toEnum() {
            return toStyle(this);
        }

        /**
         * Set view through toStyles; unlike toEnum it does not throw for combined values.
         */
        public EnumSet<?> toEnumSet() {
            return toStyles(this);
        }

        /**
         * Returns a new PelvoRix_WinForms assembly object on every call.
         */
        public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
        /**
         * Equal only to an object of exactly this class, not a subclass, holding the same mValue;
         * null gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object object) {
          if( object == null ) return new com.belnevo.sfxnet.System.Boolean( false );
          if( !object.getClass().equals(com.belnevo.pelvorix.desktop.internal.CommandStyles.Underlying.class) ) return new com.belnevo.sfxnet.System.Boolean( false );
          return new com.belnevo.sfxnet.System.Boolean( com.belnevo.pelvorix.desktop.internal.CommandStyles.Underlying.this.mValue == ((com.belnevo.pelvorix.desktop.internal.CommandStyles.Underlying)object).mValue );
        }
        /**
         * Mixes the class hash with mValue, so holders that are equal under valueEquals also hash
         * alike.
         */
        protected com.belnevo.sfxnet.System.Int32 hashValue() { return new com.belnevo.sfxnet.System.Int32( CommandStyles.Underlying.class.hashCode() + this.mValue ); }
        /**
         * Reports true, marking these values as bit flags that may be combined.
         */
        public boolean isFlags() { return true; }
        public com.belnevo.sfxnet.System.Enum cloneEnum() { return cloneUnderlying(); }
        public com.belnevo.sfxnet.internal.CopyableValue cloneValue() { return cloneUnderlying(); }
        /**
         * areEqual and equal compare mValue just as isEqual does, and combine and mask repeat or
         * and and for two holders.
         */
        public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static Underlying combine(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static Underlying mask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
    }

    /**
     * Each constant builds its own Underlying from its declared int, so no two constants share a
     * holder.
     */
    CommandStyles(int value) {
        mUnderlyingValue = new Underlying(value);
    }
}
