/*
 * Defines four license kinds as single-bit flags, each constant owning one Underlying object that
 * holds its int value. Underlying is a mutable int wrapper. Its static methods act as operators:
 * bitwise, arithmetic and comparison, taking another Underlying or an Int32 on either side. It
 * also converts in three ways: an EnumSet is ORed into one int by combine, toEnumSet splits an int
 * back into a set, and toLicenseType maps an exact value to a single constant. Values built this
 * way may be combinations or numbers that match no constant, so only toLicenseType demands an
 * exact match.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The values are distinct powers of two, so any combination ORs to a unique int; for example,
 * Trial plus Local gives 2 | 4 = 6.
 */
public enum LicenseTypes {
    Invalid(1),
    Trial(2),
    Local(4),
    Expired(8);

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Invalid = 1;
        public static final int Trial = 2;
        public static final int Local = 4;
        public static final int Expired = 8;
        /**
         * Public and mutable: assign and the increment and decrement methods write to it directly,
         * and any int is accepted, including 0 or combined flags.
         */
        public int mValue;
    
        public Underlying() {
            // The default 0 matches no constant, so toLicenseType throws on it, while toEnumSet
            // returns an empty set.
            this(0);
        }
    
        public Underlying(int val) {
            mValue = val;
        }
    
        public Underlying(LicenseTypes v) {
            // Copies the constant's value into this new object, so later changes here leave the
            // constant untouched.
            copyFrom(v.mUnderlyingValue);
        }
    
        //region Methods
    
        @Override
        public Object copyFrom(Object from) {
            super.copyFrom(from);
    
            // The cast throws ClassCastException when from is not an Underlying; the base copy has
            // already run by then.
            mValue = ((Underlying)from).mValue;
    
            return this;
        }
    
        public Underlying copyFrom(Underlying from) {
            return (Underlying)copyFrom((Object)from);
        }
    
        public Underlying copy() {
            return (Underlying)cloneObject();
        }
    
        public static Underlying assign( Underlying left,  Underlying right) {

            // The left operand is changed in place and a separate copy is returned, so the caller
            // ends up with two objects holding the same value.
            left.mValue = right.mValue;
            return left.copy();
        }
    
        public static Underlying bitAnd( Underlying left,  Underlying right) {

            // bitAnd and intersect compute the same AND, and bitOr and union the same OR; for
            // example, 6 & 4 gives 4, which is Local.
            return new Underlying(left.mValue & right.mValue);
        }
    
        public static Underlying bitOr( Underlying left,  Underlying right) {

            return new Underlying(left.mValue | right.mValue);
        }
    
        public static Underlying intersect( Underlying left,  Underlying right) {

            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying union( Underlying left,  Underlying right) {

            return new Underlying(left.mValue | right.mValue);
        }
    
        public static Underlying bitXor( Underlying left,  Underlying right) {

            return new Underlying(left.mValue ^ right.mValue);
        }
    
        public static Underlying add( Underlying left,  Underlying right) {

            // Plain int arithmetic that wraps on overflow and may land on any value; for example,
            // Trial plus Trial gives 4, the same as Local.
            return new Underlying(left.mValue + right.mValue);
        }
    
        public static Underlying subtract( Underlying left,  Underlying right) {

            return new Underlying(left.mValue - right.mValue);
        }
    
        public static Boolean equal( Underlying left,  Underlying right) {

            return new Boolean(left.mValue == right.mValue);
        }
    
        public static Boolean notEqual( Underlying left,  Underlying right) {

            return new Boolean(left.mValue != right.mValue);
        }
    
        public static Boolean lessOrEqual( Underlying left,  Underlying right) {

            return new Boolean(left.mValue <= right.mValue);
        }
    
        public static Boolean greaterOrEqual( Underlying left,  Underlying right) {

            return new Boolean(left.mValue >= right.mValue);
        }
    
        public static Boolean less( Underlying left,  Underlying right) {

            return new Boolean(left.mValue < right.mValue);
        }
    
        public static Boolean greater( Underlying left,  Underlying right) {

            return new Boolean(left.mValue > right.mValue);
        }
    
        public static Underlying postIncrement( Underlying val) {

            // Returns the old value and increments val in place; with val at 2, the result holds 2
            // and val becomes 3.
            return new Underlying(val.mValue++);
        }
    
        public static Underlying preIncrement( Underlying val) {

            // The pre form returns the value after the change; with val at 2, both the result and
            // val hold 3.
            return new Underlying(++val.mValue);
        }
    
        public static Underlying postDecrement( Underlying val) {

            return new Underlying(val.mValue--);
        }
    
        public static Underlying preDecrement( Underlying val) {

            return new Underlying(--val.mValue);
        }

        /**
         * These Int32 overloads mirror the Underlying ones above, reading the int from the Int32
         * operand.
         */
        public static Underlying assign( Underlying left,  Int32 right) {

            left.mValue = right.mValue;
            return left.copy();
        }
    
        public static Underlying bitAnd( Underlying left,  Int32 right) {

            return new Underlying(left.mValue & right.mValue);
        }
    
        public static Underlying bitOr( Underlying left,  Int32 right) {

            return new Underlying(left.mValue | right.mValue);
        }
    
        public static Underlying intersect( Underlying left,  Int32 right) {

            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying union( Underlying left,  Int32 right) {

            return new Underlying(left.mValue | right.mValue);
        }
    
        public static Underlying bitXor( Underlying left,  Int32 right) {

            return new Underlying(left.mValue ^ right.mValue);
        }
    
        public static Underlying add( Underlying left,  Int32 right) {

            return new Underlying(left.mValue + right.mValue);
        }
    
        public static Underlying subtract( Underlying left,  Int32 right) {

            return new Underlying(left.mValue - right.mValue);
        }
    
        public static Boolean equal( Underlying left,  Int32 right) {

            return new Boolean(left.mValue == right.mValue);
        }
    
        public static Boolean notEqual( Underlying left,  Int32 right) {

            return new Boolean(left.mValue != right.mValue);
        }
    
        public static Boolean lessOrEqual( Underlying left,  Int32 right) {

            return new Boolean(left.mValue <= right.mValue);
        }
    
        public static Boolean greaterOrEqual( Underlying left,  Int32 right) {

            return new Boolean(left.mValue >= right.mValue);
        }
    
        public static Boolean less( Underlying left,  Int32 right) {

            return new Boolean(left.mValue < right.mValue);
        }
    
        public static Boolean greater( Underlying left,  Int32 right) {

            return new Boolean(left.mValue > right.mValue);
        }

        public static Int32 assign( Int32 left,  Underlying right) {

            left.mValue = right.mValue;
            return left.copy();
        }
    
        /**
         * With an Int32 on the left, assign, bitAnd and bitOr return Int32, while the other mixed
         * operations return Underlying.
         */
        public static Int32 bitAnd( Int32 left,  Underlying right) {

            return new Int32(left.mValue & right.mValue);
        }
    
        public static Int32 bitOr( Int32 left,  Underlying right) {

            return new Int32(left.mValue | right.mValue);
        }
    
        public static Underlying intersect( Int32 left,  Underlying right) {

            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying union( Int32 left,  Underlying right) {

            return new Underlying(left.mValue | right.mValue);
        }
    
        public static Underlying bitXor( Int32 left,  Underlying right) {

            return new Underlying(left.mValue ^ right.mValue);
        }
    
        public static Underlying add( Int32 left,  Underlying right) {

            return new Underlying(left.mValue + right.mValue);
        }
    
        public static Underlying subtract( Int32 left,  Underlying right) {

            return new Underlying(left.mValue - right.mValue);
        }
    
        public static Boolean equal( Int32 left,  Underlying right) {

            return new Boolean(left.mValue == right.mValue);
        }
    
        public static Boolean notEqual( Int32 left,  Underlying right) {

            return new Boolean(left.mValue != right.mValue);
        }
    
        public static Boolean lessOrEqual( Int32 left,  Underlying right) {

            return new Boolean(left.mValue <= right.mValue);
        }
    
        public static Boolean greaterOrEqual( Int32 left,  Underlying right) {

            return new Boolean(left.mValue >= right.mValue);
        }
    
        public static Boolean less( Int32 left,  Underlying right) {

            return new Boolean(left.mValue < right.mValue);
        }
    
        public static Boolean greater( Int32 left,  Underlying right) {

            return new Boolean(left.mValue > right.mValue);
        }

        public static Underlying ofInt( Int32 v) {

            return new Underlying(v.mValue);
        }
        
        public static Int32 toInt( Underlying v) {

            return new Int32(v.mValue);
        }
    
        public Underlying bitNot() {
            // The ~ operator flips all 32 bits, so ~1 gives -2; toEnumSet of -2 yields Trial,
            // Local and Expired.
            return new Underlying(~mValue);
        }
    
        public static Underlying bitNot( Underlying err) {
            return new Underlying(~err.mValue);
        }
    
        public boolean isValid() {
            // Always returns true, whatever the stored value.
            return true;
        }
    
        public static Underlying fromType( LicenseTypes at) {
            // Returns the constant's own instance, not a copy; changing it through assign or the
            // increment methods would alter that constant's value for every later use.
            return at.mUnderlyingValue;
        }
    
        public static Underlying combine(EnumSet<LicenseTypes> types) {
            int val = 0;
            for (LicenseTypes at : types) {
                // An empty set leaves the value at 0; the set {Invalid, Local} gives 1 | 4 = 5.
                val |= at.mUnderlyingValue.mValue;
            }
    
            return new Underlying(val);
        }
    
        public static LicenseTypes toLicenseType( Underlying v) {
            for (LicenseTypes at : LicenseTypes.values()) {
                // Only an exact match succeeds, so combined values such as 3, and also 0, reach
                // the throw.
                if (at.mUnderlyingValue.mValue == v.mValue) {
                    return at;
                }
            }
    
            throw new IllegalArgumentException();
        }
    
        public static EnumSet<LicenseTypes> toEnumSet( Underlying v) {
    
            LicenseTypes[] values = LicenseTypes.values();
            // values() returns a new array in declaration order, and sorting enums by ordinal
            // keeps that ascending bit order.
            Arrays.sort(values);
    
            EnumSet<LicenseTypes> result = EnumSet.noneOf(LicenseTypes.class);
    
            int value = v.mValue;
            for (LicenseTypes at : values) {
                // Each constant is tested against what remains, and subtracting clears exactly its
                // bit. For 5: Invalid matches and leaves 4, Trial fails, Local matches and leaves
                // 0, and Expired fails, giving {Invalid, Local}. Bits above 8 are ignored.
                if ((at.mUnderlyingValue.mValue & value) == at.mUnderlyingValue.mValue) {
                    value -= at.mUnderlyingValue.mValue;
                    result.add(at);
                }
            }
    
            return result;
        }
    
        public java.lang.Enum<?> toEnum() {
            return toLicenseType(this);
        }
    
        public EnumSet<?> toEnumSetView() {
            return toEnumSet(this);
        }
        
        protected Boolean equalsObject(Object obj) {
    
            if (obj == null) {
                return new Boolean(false);
            }
    
            // The class must match exactly, so an instance of a subclass is never equal.
            if (!obj.getClass().equals(Underlying.class)) {
                return new Boolean(false);
            }
    
            return new Boolean(this.mValue == ((Underlying)obj).mValue);
        }
    
        protected int computeHash() {
            // Equal values give equal hashes, which keeps this consistent with equalsObject.
            return Underlying.class.hashCode() + mValue;
        }
    
        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms();
        }

        public com.belnevo.sfxnet.System.Enum asEnum() {
            // Returns a copy, so changes to the result do not reach this object.
            return this.copy();
        }

        public CloneableBase asBase() {
            return this.copy();
        }

        //endregion Methods
        public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
    }

    //region Fields

    public final Underlying mUnderlyingValue;

    //endregion Fields

    //region Constructors

    private LicenseTypes(int v) {
        // Each constant gets one Underlying, created once when the enum class is initialised.
        mUnderlyingValue = new Underlying(v);
    }

    //endregion Constructors
}
