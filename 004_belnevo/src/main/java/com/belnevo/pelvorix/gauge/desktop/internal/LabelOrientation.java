/*
 * Defines three label orientations, each holding a mutable integer wrapper, Underlying, that
 * carries the constant's number. Underlying offers operator-style static helpers for bitwise,
 * arithmetic and comparison work in three forms: wrapper with wrapper, wrapper with Int32, and
 * Int32 with wrapper. Most helpers build a fresh result object. The assign and increment/decrement
 * helpers instead write into their first argument. Conversions back to a constant search values()
 * for an equal number, while conversions to and from EnumSet OR the numbers together or test them
 * bit by bit.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum LabelOrientation {

    Horizontal(0),
    Tangent(1),
    Perpendicular(2);

    /**
     * valueOf returns this same instance, and its mValue is public and writable, so a change made
     * through it is seen by every later use of the constant.
     */
    public final Underlying mUnderlyingValue;
    private LabelOrientation(int value) {
        mUnderlyingValue = new Underlying(value);
    }
    /**
     * Integer holder for one orientation value; nothing keeps mValue within 0..2, so arithmetic
     * results such as 3 or -1 are representable but map to no constant.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
            
        /**
         * Plain int copies of the constant numbers, matching the arguments passed to the enum
         * constructors above.
         */
        static public final int Horizontal = 0;
        static public final int Tangent = 1;
        static public final int Perpendicular = 2;
    
    
    public int mValue;
    
    /**
     * Zero is the number of Horizontal, so a default-constructed wrapper reads as Horizontal.
     */
    public Underlying() {
        this(0);
    }
    
    public Underlying(int value) {
        mValue = value;
    }
    
    /**
     * Routes through assign, so the superclass assign step also runs, not just the mValue copy.
     */
    public Underlying(LabelOrientation enumValue) {
        copyFrom(enumValue.mUnderlyingValue);
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
    {
        super.assign(source);
        // The cast means a source of any other type fails with ClassCastException after
        // super.assign has already run.
        mValue = ((Underlying)source).mValue;
        return this;
    }
    
    public Underlying copyFrom(Underlying other) {
        return (Underlying)assign(other);
    }
    
    public Underlying asUnderlying() {
        return (Underlying)cloneValue();
    }
    
    /**
     * Writes into obj itself and returns asUnderlying of it, so the first argument is always
     * changed.
     */
    public static Underlying assignValue(Underlying obj, Underlying other) {
        obj.mValue = other.mValue;
        return obj.asUnderlying();
    }
    /**
     * bitAnd and andValues compute the same expression, as do bitOr and orValues.
     */
    public static Underlying bitAnd(Underlying obj, Underlying other) {
        return new Underlying(obj.mValue & other.mValue);
    }
    public static Underlying bitOr(Underlying obj, Underlying other) {
        return new Underlying(obj.mValue | other.mValue);
    }
    public static Underlying andValues(Underlying obj, Underlying other) {
        return new Underlying(obj.mValue & other.mValue);
    }
    public static Underlying orValues(Underlying obj, Underlying other) {
        return new Underlying(obj.mValue | other.mValue);
    }
    public static Underlying bitXor(Underlying obj, Underlying other) {
        return new Underlying(obj.mValue ^ other.mValue);
    }
    public static Underlying add(Underlying obj, Underlying other) {
        return new Underlying(obj.mValue + other.mValue);
    }
    public static Underlying subtract(Underlying obj, Underlying other) {
        return new Underlying(obj.mValue - other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean equalsValue(Underlying obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue == other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean notEqualsValue(Underlying obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue != other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue <= other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue >= other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue < other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue > other.mValue);
    }
    
    /**
     * Example: with obj at 1, the returned wrapper holds 1 and obj is left at 2.
     */
    public static Underlying postIncrement(Underlying obj) {
        return new Underlying(obj.mValue++);
    }
    
    /**
     * Example: with obj at 1, both obj and the returned wrapper hold 2.
     */
    public static Underlying preIncrement(Underlying obj) {
        return new Underlying(++obj.mValue);
    }
    
    public static Underlying postDecrement(Underlying obj) {
        return new Underlying(obj.mValue--);
    }
    
    public static Underlying preDecrement(Underlying obj) {
        return new Underlying(--obj.mValue);
    }
    
    public static Underlying assignInt32(Underlying obj, Int32 value) {
        obj.mValue = value.mValue;
        return obj.asUnderlying();
    }
    public static Underlying bitAndInt32(Underlying obj, Int32 value) {
        return new Underlying(obj.mValue & value.mValue);
    }
    public static Underlying bitOrInt32(Underlying obj, Int32 value) {
        return new Underlying(obj.mValue | value.mValue);
    }
    public static Underlying andValuesInt32(Underlying obj, Int32 value) {
        return new Underlying(obj.mValue & value.mValue);
    }
    public static Underlying orValuesInt32(Underlying obj, Int32 value) {
        return new Underlying(obj.mValue | value.mValue);
    }
    public static Underlying bitXorInt32(Underlying obj, Int32 value) {
        return new Underlying(obj.mValue ^ value.mValue);
    }
    public static Underlying addInt32(Underlying obj, Int32 value) {
        return new Underlying(obj.mValue + value.mValue);
    }
    public static Underlying subtractInt32(Underlying obj, Int32 value) {
        return new Underlying(obj.mValue - value.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean equalsInt32(Underlying obj, Int32 value) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue == value.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean notEqualsInt32(Underlying obj, Int32 value) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue != value.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt32(Underlying obj, Int32 value) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue <= value.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt32(Underlying obj, Int32 value) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue >= value.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean lessThanInt32(Underlying obj, Int32 value) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue < value.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean greaterThanInt32(Underlying obj, Int32 value) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue > value.mValue);
    }
    
    /**
     * Writes into the Int32 argument, then returns obj.copy() of it.
     */
    public static Int32 assignToInt32(Int32 obj, Underlying other) {
        obj.mValue = other.mValue;
        return obj.copy();
    }
    /**
     * int32BitAnd and int32BitOr return Int32, while int32AndValues and int32OrValues return
     * Underlying for the same expressions.
     */
    public static Int32 int32BitAnd(Int32 obj, Underlying other) {
        return new Int32(obj.mValue & other.mValue);
    }
    public static Int32 int32BitOr(Int32 obj, Underlying other) {
        return new Int32(obj.mValue | other.mValue);
    }
    public static Underlying int32AndValues(Int32 obj, Underlying other) {
        return new Underlying(obj.mValue & other.mValue);
    }
    public static Underlying int32OrValues(Int32 obj, Underlying other) {
        return new Underlying(obj.mValue | other.mValue);
    }
    public static Underlying int32BitXor(Int32 obj, Underlying other) {
        return new Underlying(obj.mValue ^ other.mValue);
    }
    public static Underlying int32Add(Int32 obj, Underlying other) {
        return new Underlying(obj.mValue + other.mValue);
    }
    public static Underlying int32Subtract(Int32 obj, Underlying other) {
        return new Underlying(obj.mValue - other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean int32Equals(Int32 obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue == other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean int32NotEquals(Int32 obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue != other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean int32LessOrEqual(Int32 obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue <= other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean int32GreaterOrEqual(Int32 obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue >= other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean int32LessThan(Int32 obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue < other.mValue);
    }
    public static com.belnevo.sfxnet.System.Boolean int32GreaterThan(Int32 obj, Underlying other) {
        return new com.belnevo.sfxnet.System.Boolean(obj.mValue > other.mValue);
    }
    public static Underlying fromInt32(Int32 value) {
        return new Underlying(value.mValue);
    }
    
    public static Int32 toInt32(Underlying obj) {
        return new Int32(obj.mValue);
    }
    
    /**
     * Bitwise NOT gives values outside the constants, for example ~0 is -1 and ~2 is -3, so
     * toOrientation on the result throws.
     */
    public Underlying complement()
    {
        return new Underlying(~ mValue);
    }
    
    public static Underlying complementOf(Underlying obj)
    {
        return new Underlying(~obj.mValue);
    }
    
    /**
     * Reports that this is not a flags type, even though toOrientationSet still decodes values bit
     * by bit.
     */
    public boolean isFlags() {
        return false;
    }
    
    public static Underlying valueOf(LabelOrientation obj) {
        return obj.mUnderlyingValue;
    }
    
    /**
     * ORs the numbers of the members: {Tangent, Perpendicular} gives 1|2 = 3, while {Horizontal}
     * and the empty set both give 0.
     */
    public static Underlying toUnderlying(EnumSet<LabelOrientation> obj) {
        int result = 0;
        for (LabelOrientation oneEnum : obj)
            result |= oneEnum.mUnderlyingValue.mValue;
        return new Underlying(result);
    }
    
    /**
     * Linear search for an exact numeric match; an unmatched value such as 3 throws
     * IllegalArgumentException.
     */
    public static LabelOrientation toOrientation(Underlying obj) {
        for (LabelOrientation oneEnum : LabelOrientation.values()) {
            if (oneEnum.mUnderlyingValue.mValue == obj.mValue)
                return oneEnum;
        }
        throw new IllegalArgumentException();
    }
    
    public static EnumSet<LabelOrientation> toOrientationSet(Underlying obj) {
        LabelOrientation[] values = LabelOrientation.values();
        // Enums sort by declaration order, so constants are tested in ascending value order 0, 1,
        // 2.
        Arrays.sort(values);
        EnumSet<LabelOrientation> result = EnumSet.noneOf(LabelOrientation.class);
        int orgValue = obj.mValue;
        // collect every constant whose bits are all set in the value
        for (LabelOrientation oneEnum : values) {
            // Horizontal has value 0, and 0 & x equals 0, so it is added for every input. Trace 3:
            // Horizontal added, remainder 3; Tangent 1&3 = 1, added, remainder 2; Perpendicular
            // 2&2 = 2, added. Bits matching no constant are dropped, so 4 yields just
            // {Horizontal}.
            if ((oneEnum.mUnderlyingValue.mValue & orgValue) == oneEnum.mUnderlyingValue.mValue) {
                orgValue -= oneEnum.mUnderlyingValue.mValue;
                result.add(oneEnum);
            }
        }
        return result;
    }
    
    /**
     * Throws IllegalArgumentException when mValue matches no constant.
     */
    public java.lang.Enum<?> toEnum() {
        return toOrientation(this);
    }
      
    public EnumSet<?> toEnumSet() {
        return toOrientationSet(this);
    }
    
    protected com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object other)
    {
        if (other == null) return new com.belnevo.sfxnet.System.Boolean(false);
        // Requires the exact class, so a subclass instance never compares equal.
        if (!other.getClass().equals(Underlying.class)) return new com.belnevo.sfxnet.System.Boolean(false);
        return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)other).mValue);
    }
    
    protected Int32 hashCodeValue() {
        // Equal mValue gives an equal hash, which keeps it consistent with isEqualTo.
        return new Int32(Underlying.class.hashCode() + mValue);
    }
    
    /**
     * Builds a new assembly descriptor on each call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }
    
    /**
     * toEnumValue and toObjectValue both return asUnderlying().
     */
    public com.belnevo.sfxnet.System.Enum toEnumValue() {
        return asUnderlying();
    }

    public com.belnevo.sfxnet.internal.Convertible toObjectValue() {
        return asUnderlying();
    }

    }
    
}
