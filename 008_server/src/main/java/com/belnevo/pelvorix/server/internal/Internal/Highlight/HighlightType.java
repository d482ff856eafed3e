/*
 * Numbers the kinds of highlight target from 0 to 10 and wraps each number in a nested Underlying
 * object that is marked as not a flags type. Conversions between int, constant and EnumSet go
 * through the Underlying statics, which compare against the value each constant stored when it was
 * built. Because the numbers are sequential codes rather than separate bits, OR-ing them mixes
 * codes: fromSet of {Point, SeriesPoint} gives 1 | 2 = 3, which is the code of Axis.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum HighlightType {

	Series(0),
	Point(1),
	SeriesPoint(2),
	Axis(3),
	AxisValue(4),
	AxisSection(5),
	AxisSectionText(6),
	Attributes(7),
	CustomGridLine(8),
	Pane(9),
	Unknown(10);

    /**
     * Int-backed counterpart of the enum; isFlags reports false, so a value names one target kind.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Series = 0;
        public static final int Point = 1;
        public static final int SeriesPoint = 2;
        public static final int Axis = 3;
        public static final int AxisValue = 4;
        public static final int AxisSection = 5;
        public static final int AxisSectionText = 6;
        public static final int Attributes = 7;
        public static final int CustomGridLine = 8;
        public static final int Pane = 9;
        public static final int Unknown = 10;

        /**
         * The only state; the conversions, equality and hash all read it, and the no-argument
         * constructor sets it to 0, the code of Series.
         */
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int internalValue) {
            mValue = internalValue;
        }

        /**
         * Takes the number from the constant's shared Underlying through copyFrom; the new object
         * is separate from that shared one.
         */
        public Underlying(HighlightType value) {
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
            super.copyFrom(source);
            mValue = (int) ((Underlying) source).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying source) {
            return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) source);
        }

        public Underlying cloneUnderlying() {
            return (Underlying) memberwiseClone();
        }

        public static Underlying fromInt(int value) {
            return new Underlying(value);
        }

        public static int toInt(Underlying value) {
            return value.mValue;
        }

        public static int enumToInt(com.belnevo.sfxnet.System.Enum anEnum) {
            return toInt((Underlying) anEnum);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object obj) {
            return toInt((Underlying) obj);
        }

        public boolean isFlags() {
            return false;
        }

        /**
         * Returns the constant's own Underlying object, not a new one, so it is the same instance
         * every time for a given constant.
         */
        public static Underlying fromEnum(HighlightType value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the codes of the members; an empty set gives 0, which toEnum reads back as Series.
         */
        public static Underlying fromSet(EnumSet<HighlightType> value) {
            int underlying = 0;

            Iterator<HighlightType> iter = value.iterator();
            while (iter.hasNext()) {
                HighlightType it = iter.next();
                underlying |= it.mUnderlyingValue.mValue;
            }

            return new Underlying(underlying);
        }

        /**
         * Scans constants in declaration order for an equal code; numbers outside 0 to 10, such as
         * 11 or -1, throw IllegalArgumentException.
         */
        public static HighlightType toEnum(Underlying value) {
            HighlightType[] values = HighlightType.values();
            for (HighlightType it : values)
                if (it.mUnderlyingValue.mValue == value.mValue)
                    return it;
            throw new IllegalArgumentException();
        }

        /**
         * Adds each constant whose bits all remain in mask, subtracting them as it goes. For 3,
         * Series (0) is added, Point leaves mask 2, SeriesPoint leaves 0, and Axis (3) no longer
         * fits, giving {Series, Point, SeriesPoint}.
         */
        public static EnumSet<HighlightType> toEnumSet(Underlying value) {
            HighlightType[] values = HighlightType.values();
            Arrays.sort(values);
            EnumSet<HighlightType> set = EnumSet.noneOf(HighlightType.class);
            int mask = value.mValue;
            for (HighlightType it : values) {
                if ((it.mUnderlyingValue.mValue & mask) == it.mUnderlyingValue.mValue) {
                    mask -= it.mUnderlyingValue.mValue;
                    set.add(it);
                }
            }
            return set;
        }

        public Enum<?> asEnum() {
            return toEnum(this);
        }

        public EnumSet<?> asEnumSet() {
            return toEnumSet(this);
        }

        /**
         * Equal only to an object of exactly this class with the same mValue; getHashCode adds
         * mValue to the class hash, so equal objects hash alike.
         */
        protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return false;
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return (mValue == ((Underlying) obj).mValue);
        }

        protected int getHashCode() {
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }

        /**
         * cloneEnum and cloneEnumValue both return the cloneUnderlying result, typed for the two
         * interfaces that callers use.
         */
        public com.belnevo.sfxnet.System.Enum cloneEnum() {
            return cloneUnderlying();
        }

        public IEnumValue cloneEnumValue() {
            return (IEnumValue) cloneUnderlying();
        }
    }

	final public Underlying mUnderlyingValue;

	/**
	 * Each constant creates its Underlying once, from the number in its declaration.
	 */
	HighlightType(int internalValue) {
		mUnderlyingValue = new Underlying(internalValue);
	}

}
