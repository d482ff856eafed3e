/*
 * Maps each usage constant to an int held in an Underlying object, and converts in both directions
 * between those ints, the Java constants and EnumSets. Each constant builds its holder once when
 * the class loads. Underlying's static helpers wrap, unwrap, OR together or decode ints, and its
 * overrides let the sfxnet Enum base class compare, hash, copy and report it as a non-flags enum.
 * Decoding walks values() in declaration order, so KeyLabel (4) is tried after FromValue (5).
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum FieldUsage
{
    Default(0),
    Label(1),
    Value(2),
    XValue(3),
    FromValue(5),
    KeyLabel(4),
    ColumnHeading(6),
    RowHeading(7),
    NotUsed(8),

    ;

    /**
     * Built once per constant and returned as is by toUnderlying, so every caller shares this
     * object. Its mValue field is not final, and copy() gives an independent holder.
     */
    public final Underlying mUnderlyingValue;

    FieldUsage(int mValue) {
        this.mUnderlyingValue = new Underlying(mValue);
    }

    /// <summary> Underlying enumeration. </summary>
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Default = 0;
        public static final int Label = 1;
        public static final int Value = 2;
        public static final int XValue = 3;
        public static final int FromValue = 5;
        public static final int KeyLabel = 4;
        public static final int ColumnHeading = 6;
        public static final int RowHeading = 7;
        public static final int NotUsed = 8;

        /**
         * The no-argument form holds 0, which toEnum maps to Default.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Copies the constant's number into this new holder through copyFrom instead of sharing
         * the constant's instance.
         */
        public Underlying(FieldUsage value) {
            copyFrom(value.mUnderlyingValue);
        }

        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static Underlying of(int value) { return new Underlying(value); }
        /** The constant's name for a value (the number itself when no constant has it, as .NET's Enum.ToString). */
        public static String nameOf(int value) { for (FieldUsage c : FieldUsage.values()) { if (c.mUnderlyingValue.mValue == value) { return c.name(); } } return Integer.toString(value); }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            // The base class copies its own state first. The cast then throws ClassCastException
            // when source is a holder of another type.
            super._shallowCopyFrom(source);
            this.mValue = ((Underlying)source).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying source) {
            return (Underlying)_shallowCopyFrom(source);
        }

        public Underlying copy() {
            return (Underlying)_memberwiseClone();
        }

        public static Underlying fromInt(int value) {
            return new Underlying(value);
        }

        public static int intValueOf(Underlying value) {
            return value.mValue;
        }

        /**
         * Both toInt overloads cast and then read mValue. A holder of another enum fails with
         * ClassCastException, and null fails with NullPointerException inside intValueOf.
         */
        public static int toInt(com.belnevo.sfxnet.System.Enum value) {
            return intValueOf((Underlying) value);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object value) {
            return intValueOf((Underlying) value);
        }

        @Override
        public boolean isFlags() {
            return false;
        }

        public static Underlying toUnderlying(FieldUsage value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the numbers of the given constants, and an empty set gives 0. These values are not
         * bit flags, so {Label, Value} gives 1 | 2 = 3, the same number as XValue.
         */
        public static Underlying combine(EnumSet<FieldUsage> values) {
            int mValue = 0;
            for(FieldUsage value : values) {
                mValue |= value.mUnderlyingValue.mValue;
            }
            return new Underlying(mValue);
        }

        /**
         * Searches for the first constant with the same number. A number that no constant has,
         * such as 9, throws IllegalArgumentException instead of falling back to the number the way
         * nameOf does.
         */
        public static FieldUsage toEnum(Underlying value) {
            for(FieldUsage e : FieldUsage.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) {
                    return e;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Arrays.sort orders enum constants by ordinal, which is declaration order. Each constant
         * whose bits all remain in restMask is added, and its bits are then removed. Trace for 3:
         * Default (0) always matches, Label takes 1 leaving 2, Value takes 2 leaving 0, and XValue
         * no longer fits, giving {Default, Label, Value}.
         */
        public static EnumSet<FieldUsage> toEnumSet(Underlying value) {
            FieldUsage[] possibleValues = FieldUsage.values();
            Arrays.sort(possibleValues);
            EnumSet<FieldUsage> result = EnumSet.noneOf(FieldUsage.class);
            int restMask = value.mValue;
            for(final FieldUsage mask : possibleValues) {
                if ((mask.mUnderlyingValue.mValue & restMask) == mask.mUnderlyingValue.mValue) {
                    restMask -= mask.mUnderlyingValue.mValue;
                    result.add(mask);
                }
            }
            return result;
        }

        @Override
        public Enum<?> toEnum() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return false;
            // Demands the exact holder class, so a subclass, or another enum's holder with the
            // same number, is never equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying)obj).mValue;
        }

        @Override
        protected int computeHash() {
            // Equal numbers give equal hashes, which matches equalsUnderlying.
            return Underlying.class.hashCode() + mValue;
        }

        /**
         * Creates a new assembly object on every call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum clone() {
            return copy();            
        }

        @Override
        public CloneableValue cloneAsValue() {
            return copy();
        }
    }

}
