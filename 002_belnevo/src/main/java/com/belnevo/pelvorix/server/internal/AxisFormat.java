/*
 * Formats an axis can use, each enum constant paired with an Underlying object that holds its
 * integer value from 0 to 9. Underlying carries the int form used by the sfxnet enum layer: it
 * copies and compares by that int, combine ORs constants together, and toEnum or toEnumSet turn an
 * int back into a constant or a set of constants. Each constant builds its Underlying once in its
 * constructor and shares it through mUnderlyingValue and of.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Values run from 0 to 9 in declaration order, so each constant's ordinal equals its value.
 */
public enum AxisFormat {
    None(0),
    Number(1),
    Currency(2),
    Scientific(3),
    Percentage(4),
    Date(5),
    LongDate(6),
    Time(7),
    DateTime(8),
    TimeSpan(9);

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int None = 0;
        public static final int Number = 1;
        public static final int Currency = 2;
        public static final int Scientific = 3;
        public static final int Percentage = 4;
        public static final int Date = 5;
        public static final int LongDate = 6;
        public static final int Time = 7;
        public static final int DateTime = 8;
        public static final int TimeSpan = 9;

        /**
         * mValue is public and unchecked, so it may hold an int that no constant has; toEnum
         * throws on such a value, while toEnumSet keeps only the constants whose bits fit.
         */
        public int mValue;
        public Underlying() {
            // The no-argument form starts at 0, the value of None.
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        //---------------------------------------------------------------------

        public Underlying(AxisFormat enumeratedValue) {
            // Copies the constant's value through copyFrom, so this new object is separate from
            // the constant's shared Underlying.
            copyFrom(enumeratedValue.mUnderlyingValue);
        }

        //---------------------------------------------------------------------
        // Cloning

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom(source);
            mValue = ((Underlying)source).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying source) {
            return (Underlying)_shallowCopyFrom(source);
        }

        public Underlying copy() {
            return (Underlying)_memberwiseClone();
        }

        /**
         * Any int is accepted here without checking it against the constants.
         */
        public static Underlying fromValue(int value) {
            return new Underlying(value);
        }

        public static int getValue(Underlying underlying) {
            return underlying.mValue;
        }

        public static int valueFromEnum(com.belnevo.sfxnet.System.Enum enumerated) {
            return getValue((Underlying)enumerated);
        }

        public static int valueFromObject(com.belnevo.sfxnet.System.Object object) {
            return getValue((Underlying)object);
        }

        public boolean isFlags() {
            return false;
        }

        //---------------------------------------------------------------------
        // Conversion between the merged and underlying forms

        public static Underlying of(AxisFormat enumeratedValue) {
            // Returns the constant's own Underlying rather than a copy, so writing its mValue
            // would change the value every later caller sees for that constant; call copy first
            // when a value must be changed.
            return enumeratedValue.mUnderlyingValue;
        }

        /**
         * Combines a group of enumerated values into the corresponding underlying combined value.
         */
        public static Underlying combine(EnumSet<AxisFormat> enumeratedValues) {
            int underlyingValue = 0;
            for (AxisFormat enumeratedValue : enumeratedValues) {
                // Values here are not separate bits, so ORing can land on another constant: Number
                // (1) with Currency (2) gives 3, the value of Scientific, and toEnum on that
                // result answers Scientific.
                underlyingValue |= enumeratedValue.mUnderlyingValue.mValue;
            }
            return new Underlying(underlyingValue);
        }

        /**
         * Converts the underlying value to its enumerated equivalent.
         * @throws IllegalArgumentException If the underlying value does not represent a single item from the given enumeration type.
         */
        public static AxisFormat toEnum(Underlying underlyingValue) {
            // Scans in declaration order and returns the first constant whose value matches
            // exactly; 10, or any other value that no constant has, reaches the throw.
            for (AxisFormat enumeratedValue : AxisFormat.values()) {
                if (enumeratedValue.mUnderlyingValue.mValue == underlyingValue.mValue) {
                    return enumeratedValue;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Converts the underlying combined value to its set of enumerated equivalents.
         */
        public static EnumSet<AxisFormat> toEnumSet(Underlying underlyingValue) {
            AxisFormat[] enumeratedValues = AxisFormat.values();
            // Sorting by natural enum order keeps declaration order, which for AxisFormat is also
            // ascending value order.
            Arrays.sort(enumeratedValues);
            EnumSet<AxisFormat> enumeratedSet = EnumSet.noneOf(AxisFormat.class);
            int othersSum = underlyingValue.mValue;
            for (AxisFormat others : enumeratedValues) {
                // A constant is taken when all its bits are still left in othersSum, and those
                // bits are then subtracted. None (0) passes for every input. Trace for 3: None is
                // added, Number takes 1 leaving 2, Currency takes 2 leaving 0, and Scientific (3)
                // no longer fits, giving {None, Number, Currency}.
                if ((others.mUnderlyingValue.mValue & othersSum) == others.mUnderlyingValue.mValue) {
                    othersSum -= others.mUnderlyingValue.mValue;
                    enumeratedSet.add(others);
                }
            }
            return enumeratedSet;
        }

        //---------------------------------------------------------------------

        /**
         * Calls {@link #toEnum(Underlying)} on this instance.
         * @throws IllegalArgumentException If the underlying value does not represent a single item from the given enumeration type.
         */
        public Enum<?> asEnum() {
            return toEnum(this);
        }

        /**
         * Calls {@link #toEnumSet(Underlying)} on this instance.
         */
        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        //---------------------------------------------------------------------
        // Value semantics

        /**
         * Returns true if and only if /obj/ is non-null, is exactly an Underlying and has the same value as this instance.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            }
            // This is an exact class test, so an instance of a subclass is never equal, even with
            // the same value.
            if (!obj.getClass().equals(Underlying.class)) {
                return false;
            }
            return mValue == ((Underlying)obj).mValue;
        }

        /**
         * Returns a hashing code.
         */
        protected int hashCodeValue() {
            // The hash is the class hash plus mValue, so two objects that valueEquals accepts
            // always hash the same.
            return Underlying.class.hashCode() + mValue;
        }

        //---------------------------------------------------------------------
        // Type members

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        //---------------------------------------------------------------------

        public com.belnevo.sfxnet.System.Enum copyUnderlying() {
            return copy();
        }

        public CloneableValue copyCloneable() {
            return copy();
        }

    }

    public final Underlying mUnderlyingValue;

    private AxisFormat(int underlyingValue) {
        mUnderlyingValue = new Underlying(underlyingValue);
    }

}
