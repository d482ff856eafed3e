/*
 * Defines three tooltip styles and an Underlying class that carries a style as a mutable int, so
 * it can be handled like a value-type enum. Each constant builds one Underlying when it is created
 * and exposes it through mUnderlyingValue. Static helpers mirror the integer operators for each
 * pairing of Underlying and Int32. Most return a new object, but the assign overloads and the
 * increment and decrement helpers change their argument. toImageToolTipStyle maps a number to one
 * constant, toEnumSet and combine treat numbers as bits, and valueEquals and valueHashCode define
 * equality by number.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

public enum ImageToolTipStyle {
    
    None(0),
    
    AsTitle(1),
        
    WithMouse(2);
        
    private ImageToolTipStyle(final int value) {
        mUnderlyingValue = new Underlying(value);
    }
    
    /**
     * One shared instance per constant; applying assign or an increment helper to it directly
     * would change the constant's number for every user.
     */
    public final Underlying mUnderlyingValue;
    
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        /**
         * Runs the base copy first, then mValue; the cast requires object to be an Underlying.
         */
        @Override
        public Object copyFrom(Object object) {
            super.copyFrom( object );

            this.mValue = ((Underlying) object).mValue;
            return this;
        }
        
        public Underlying assign(final Underlying object) {
            return ( Underlying )copyFrom( object );
        }
        
        public Underlying copy() {
            return ( Underlying )duplicate();
        }
        
        /**
         * Writes right into left, then returns a copy, so left has changed while the returned
         * object is separate from it.
         */
        public static Underlying assign(final Underlying left, final Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }
        
        /**
         * and and bitwiseAnd compute the same thing, as do or and bitwiseOr; both spellings exist
         * for each operand pairing.
         */
        public static Underlying and(final Underlying left, final Underlying right) {
            return new Underlying( left.mValue & right.mValue );
        }
    
        public static Underlying or(final Underlying left, final Underlying right) {
            return new Underlying( left.mValue | right.mValue );
        }
        
        public static Underlying bitwiseAnd(final Underlying left, final Underlying right) {
            return new Underlying( left.mValue & right.mValue );
        }
    
        public static Underlying bitwiseOr(final Underlying left, final Underlying right) {
            return new Underlying( left.mValue | right.mValue );
        }
    
        public static Underlying xor(final Underlying left, final Underlying right) {
            return new Underlying( left.mValue ^ right.mValue );
        }
        
        /**
         * Plain int arithmetic, so results can fall outside 0 to 2 and wrap on overflow;
         * toImageToolTipStyle rejects such numbers.
         */
        public static Underlying add(final Underlying left, final Underlying right) {
            return new Underlying( left.mValue + right.mValue );
        }
        
        public static Underlying subtract(final Underlying left, final Underlying right) {
            return new Underlying( left.mValue - right.mValue );
        }
        
        public static Boolean equalTo(final Underlying left, final Underlying right) {
            return new Boolean( left.mValue == right.mValue );
        }
        
        public static Boolean notEqualTo(final Underlying left, final Underlying right) {
            return new Boolean( left.mValue != right.mValue );
        }
        
        public static Boolean lessOrEqual(final Underlying left, final Underlying right) {
            return new Boolean( left.mValue <= right.mValue );
        }
        
        public static Boolean greaterOrEqual(final Underlying left, final Underlying right) {
            return new Boolean( left.mValue >= right.mValue );
        }
        
        public static Boolean lessThan(final Underlying left, final Underlying right) {
            return new Boolean( left.mValue < right.mValue );
        }
        
        public static Boolean greaterThan(final Underlying left, final Underlying right) {
            return new Boolean( left.mValue > right.mValue );
        }
        
        /**
         * Changes x in place and returns its old number in a new object: for x = 1 the result
         * holds 1 and x now holds 2, where preIncrement would return 2.
         */
        public static Underlying postIncrement(Underlying x) {
            return new Underlying( x.mValue++ );
        }
        
        public static Underlying preIncrement(Underlying x) {
            return new Underlying( ++x.mValue );
        }
        
        public static Underlying postDecrement(Underlying x) {
            return new Underlying( x.mValue-- );
        }
        
        public static Underlying preDecrement(Underlying x) {
            return new Underlying( --x.mValue );
        }
        
        /**
         * The Int32 overloads read right.mValue directly, so any int can be stored, whether or not
         * it names a style.
         */
        public static Underlying assign(final Underlying left, final Int32 right) {
            left.mValue = right.mValue;
            return left.copy();
        }
        
        public static Underlying and(final Underlying left, final Int32 right) {
            return new Underlying( left.mValue & right.mValue );
        }
    
        public static Underlying or(final Underlying left, final Int32 right) {
            return new Underlying( left.mValue | right.mValue );
        }
        
        public static Underlying bitwiseAnd(final Underlying left, final Int32 right) {
            return new Underlying( left.mValue & right.mValue );
        }
    
        public static Underlying bitwiseOr(final Underlying left, final Int32 right) {
            return new Underlying( left.mValue | right.mValue );
        }
    
        public static Underlying xor(final Underlying left, final Int32 right) {
            return new Underlying( left.mValue ^ right.mValue );
        }
        
        public static Underlying add(final Underlying left, final Int32 right) {
            return new Underlying( left.mValue + right.mValue );
        }
        
        public static Underlying subtract(final Underlying left, final Int32 right) {
            return new Underlying( left.mValue - right.mValue );
        }
        
        public static Boolean equalTo(final Underlying left, final Int32 right) {
            return new Boolean( left.mValue == right.mValue );
        }
        
        public static Boolean notEqualTo(final Underlying left, final Int32 right) {
            return new Boolean( left.mValue != right.mValue );
        }
        
        public static Boolean lessOrEqual(final Underlying left, final Int32 right) {
            return new Boolean( left.mValue <= right.mValue );
        }
        
        public static Boolean greaterOrEqual(final Underlying left, final Int32 right) {
            return new Boolean( left.mValue >= right.mValue );
        }
        
        public static Boolean lessThan(final Underlying left, final Int32 right) {
            return new Boolean( left.mValue < right.mValue );
        }
        
        public static Boolean greaterThan(final Underlying left, final Int32 right) {
            return new Boolean( left.mValue > right.mValue );
        }

        
        /**
         * Writes the style's number into the Int32 and returns a copy of it.
         */
        public static Int32 assign(final Int32 left, final Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }
        
        /**
         * With an Int32 on the left, and and or return Int32, while bitwiseAnd and bitwiseOr
         * return Underlying.
         */
        public static Int32 and(final Int32 left, final Underlying right) {
            return new Int32( left.mValue & right.mValue );
        }
    
        public static Int32 or(final Int32 left, final Underlying right) {
            return new Int32( left.mValue | right.mValue );
        }
        
        public static Underlying bitwiseAnd(final Int32 left, final Underlying right) {
            return new Underlying( left.mValue & right.mValue );
        }
    
        public static Underlying bitwiseOr(final Int32 left, final Underlying right) {
            return new Underlying( left.mValue | right.mValue );
        }
    
        public static Underlying xor(final Int32 left, final Underlying right) {
            return new Underlying( left.mValue ^ right.mValue );
        }
        
        public static Underlying add(final Int32 left, final Underlying right) {
            return new Underlying( left.mValue + right.mValue );
        }
        
        public static Underlying subtract(final Int32 left, final Underlying right) {
            return new Underlying( left.mValue - right.mValue );
        }
        
        public static Boolean equalTo(final Int32 left, final Underlying right) {
            return new Boolean( left.mValue == right.mValue );
        }
        
        public static Boolean notEqualTo(final Int32 left, final Underlying right) {
            return new Boolean( left.mValue != right.mValue );
        }
        
        public static Boolean lessOrEqual(final Int32 left, final Underlying right) {
            return new Boolean( left.mValue <= right.mValue );
        }
        
        public static Boolean greaterOrEqual(final Int32 left, final Underlying right) {
            return new Boolean( left.mValue >= right.mValue );
        }
        
        public static Boolean lessThan(final Int32 left, final Underlying right) {
            return new Boolean( left.mValue < right.mValue );
        }
        
        public static Boolean greaterThan(final Int32 left, final Underlying right) {
            return new Boolean( left.mValue > right.mValue );
        }

        
        public static Underlying fromInt(final Int32 system) {
            return new Underlying( system.mValue );
        }
        
        public static Int32 toInt(final Underlying user) {
            return new Int32( user.mValue );
        }
        
        /**
         * Bitwise NOT of all 32 bits: AsTitle (1) gives -2. It is usually combined with AND to
         * clear bits.
         */
        public Underlying complement() {
            return new Underlying( ~mValue );
        }
        
        public static Underlying complement(final Underlying value) {
            return new Underlying( ~value.mValue );
        }
        
        /**
         * Zero matches None.
         */
        public Underlying() {
            this( 0 );
        }
    
        public Underlying(final int value) {
            mValue = value;
        }
    
        /**
         * Copies the constant's number through assign, so the new object does not share the
         * constant's instance.
         */
        public Underlying(final ImageToolTipStyle value) {
            this.assign( value.mUnderlyingValue );
        }
    
        /**
         * The same numbers as the enum constants, available as compile-time ints.
         */
        public static final int None = 0;
        public static final int AsTitle = 1;
        public static final int WithMouse = 2;
        
        public int mValue;
        

        /**
         * false, though toEnumSet and combine still treat the numbers as bits.
         */
        public boolean isFlagsEnum() {
            return false;
        }
        
        public static Underlying underlyingOf(final ImageToolTipStyle e) {
            return e.mUnderlyingValue;
        }
        
        /**
         * ORs the numbers of the set's members: {AsTitle, WithMouse} gives 1 | 2 = 3, which
         * matches no single constant, and an empty set gives 0, the number of None.
         */
        public static Underlying combine(final java.util.EnumSet<ImageToolTipStyle> set) {
            int value = 0;
            for (ImageToolTipStyle element : set) {
                value |= element.mUnderlyingValue.mValue;
            }
            
            return new Underlying( value );
        }
    
        /**
         * Linear search over values(); any number other than 0, 1 or 2 ends in
         * IllegalArgumentException.
         */
        public static ImageToolTipStyle toImageToolTipStyle(final Underlying value) {
            for (ImageToolTipStyle e : ImageToolTipStyle.values()) {
                if (e.mUnderlyingValue.mValue == value.mValue) return e;
            }
                throw new IllegalArgumentException();
        }
        
        /**
         * Adds each constant whose bits are all present in what remains, then removes those bits.
         * None (0) passes for every input. For 3: None is added; AsTitle 1 & 3 = 1 is added and u
         * becomes 2; WithMouse 2 & 2 = 2 is added, giving all three. For 2 the result is None and
         * WithMouse.
         */
        public static java.util.EnumSet<ImageToolTipStyle> toEnumSet(final Underlying value) {
            final ImageToolTipStyle[] enums = ImageToolTipStyle.values();
            // Natural order is ordinal order, which for these constants is also ascending number.
            java.util.Arrays.sort(enums);
            final java.util.EnumSet<ImageToolTipStyle> set = java.util.EnumSet.noneOf(ImageToolTipStyle.class);
            int u = value.mValue;
            for (ImageToolTipStyle e : enums) {
                if ((e.mUnderlyingValue.mValue & u) == e.mUnderlyingValue.mValue) {
                    u -= e.mUnderlyingValue.mValue;
                    set.add(e);
                }
            }
            
            return set;
        }
        
        /**
         * Throws as toImageToolTipStyle does when mValue is not 0, 1 or 2.
         */
        @Override
        public Enum<?> toEnum() {
            return toImageToolTipStyle( this );
        }
        
        @Override
        public java.util.EnumSet<?> toEnumSet() {
            return toEnumSet( this );
        }
              
        @Override
        protected Boolean valueEquals(final Object obj) {
            // Requires the exact class Underlying, so subclasses and other wrappers never compare
            // equal, even when they hold the same number.
            if (obj == null) return new Boolean( false );
            boolean equal = (! obj.getClass().equals(Underlying.class) ? false : true);
            if (!equal) return new Boolean( false );
            return new Boolean( mValue == ((Underlying)obj).mValue );
        }
    
        @Override
        protected Int32 valueHashCode() {
            // For this class the hash depends only on mValue, so values that valueEquals accepts
            // hash alike.
            return new Int32( Underlying.class.hashCode() + mValue );
        }    
        
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        } 

        /**
         * copyEnum and copyValue both delegate to copy().
         */
        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return copy();
        }

        public ValueType copyValue() {
            return copy();
        }
        
    }
    
}
