/*
 * Defines the two ways the automatic major step can be chosen, each constant holding its own
 * Underlying int holder (0 and 1). Code that keeps the mode as a plain int works through
 * Underlying and turns it back into the enum with toEnum or toEnumSet. The copy, assign and
 * equality helpers move or compare only mValue.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Labeling;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * How the automatic major step is chosen: the best nice step, or the next bigger one.
 */
public enum MajorAutoStepComputationMode
{
    BestStep(0),
    BiggerStepToBest(1);

    public final Underlying mUnderlyingValue;

    private MajorAutoStepComputationMode(int value)
    {
        this.mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable int holder standing in for the enum in property and serialization code.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * These ints equal the constants' values, so code can test mValue against them directly;
         * for example mValue == BiggerStepToBest means 1.
         */
        public static final int BestStep = 0;
        public static final int BiggerStepToBest = 1;
        public int mValue;

        /**
         * The default holder is 0, which toEnum maps to BestStep.
         */
        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            this.mValue = value;
        }

        /**
         * The base copy runs first, then only mValue is taken over; an argument that is not an
         * Underlying fails the cast with ClassCastException.
         */
        @Override
        public Object copyFrom(Object objectFrom)
        {
            super.copyFrom(objectFrom);
            this.mValue = ((Underlying)objectFrom).mValue;
            return this;
        }

        /**
         * Changes this holder in place and returns it, so the result is the receiver, not a new
         * object.
         */
        public Underlying assign(Underlying from)
        {
            return (Underlying)copyFrom((Object)from);
        }

        /**
         * Returns a separate holder, so changing its mValue leaves the original, such as a
         * constant's own holder, as it was.
         */
        public Underlying copy()
        {
            return new Underlying(this.mValue);
        }

        /**
         * Compares mValue only; a null argument throws NullPointerException.
         */
        public static Boolean equalTo(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean notEqualTo(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue != b.mValue);
        }

        public boolean isFlags()
        {
            return false;
        }

        /**
         * Linear search over the constants; a value with no constant throws IllegalArgumentException.
         */
        public static MajorAutoStepComputationMode toEnum(Underlying value)
        {
            for (MajorAutoStepComputationMode item : MajorAutoStepComputationMode.values())
            {
                if (item.mUnderlyingValue.mValue == value.mValue)
                    return item;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Each constant whose bits are all set in value, the zero constant included.
         */
        public static EnumSet<MajorAutoStepComputationMode> toEnumSet(Underlying value)
        {
            EnumSet<MajorAutoStepComputationMode> resultSet = EnumSet.noneOf(MajorAutoStepComputationMode.class);
            for (MajorAutoStepComputationMode item : MajorAutoStepComputationMode.values())
            {
                // BestStep is 0, so this test always holds for it; for example value 1 yields both
                // BestStep and BiggerStepToBest, and value 0 yields BestStep alone.
                if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                    resultSet.add(item);
            }
            return resultSet;
        }

        /**
         * Goes through toEnum, so a value such as 2 throws IllegalArgumentException here too.
         */
        public java.lang.Enum<?> getJavaEnum()
        {
            return toEnum(this);
        }

        public com.belnevo.sfxnet.System.Enum getRawValue()
        {
            return copy();
        }

        public EnumSet<?> getEnumSet()
        {
            return toEnumSet(this);
        }

        protected Boolean equalsValue(Object obj)
        {
            // Requires the exact class, so a subclass instance is never equal even with the same
            // mValue.
            if (obj == null || !obj.getClass().equals(Underlying.class))
                return new Boolean(false);
            return new Boolean(this.mValue == ((Underlying)obj).mValue);
        }

        protected Int32 hashValue()
        {
            return new Int32(Underlying.class.hashCode() + this.mValue);
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms_Gauge();
        }
    }
}
