/*
 * Maps six border effects, None through Shadow, to the int codes 0 to 5 through a nested
 * Underlying holder. The holder extends the sfxnet Enum base, which copies, compares and hashes it
 * by that code alone. Each constant creates its holder once. Static helpers convert between ints,
 * holders, constants and EnumSets, and toEffect and toEffects find constants by searching values()
 * for matching codes. The holder's int constants repeat the codes for callers that work with plain
 * ints.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum BorderEffect {

    None( 0 ),

    Raised( 1 ),

    Light( 2 ),

    Dark( 3 ),

    Opposite( 4 ),

    Shadow( 5 );

    private BorderEffect( int value ) {
        // Every constant owns a distinct holder. If two constants shared a code, toEffect would
        // return only the first of them in declaration order.
        mUnderlyingValue = new Underlying( value );
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

	public static final int None = 0;
	public static final int Raised = 1;
	public static final int Light = 2;
	public static final int Dark = 3;
	public static final int Opposite = 4;
	public static final int Shadow = 5;

	public Underlying() {
		this(0);
	}

	public Underlying( int value ) {
	        mValue = value;
	}

	public Underlying( BorderEffect value ) {
		// The constant's code is copied in through _shallowCopyFrom. The result is therefore a new
		// holder rather than the constant's own.
		copyFrom( value.mUnderlyingValue );
	}

	public Underlying copyFrom( Underlying value ) {
		return (Underlying)_shallowCopyFrom( value );
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object value ) {
	    		super._shallowCopyFrom( value );
	    		// Casts value to Underlying after the base copy runs. Passing any other sfxnet
	    		// Object throws ClassCastException at this point.
	    		this.mValue = ((Underlying)value).mValue;
	    	return this;
	}

	public Underlying copy() {
		return (Underlying)_memberwiseClone();
	}

        public static Underlying valueOf( int value ) {
        	return new Underlying( value );
        }

        public static int getValue( Underlying _this ) {
            return _this.mValue;
        }

        public static int getValueOfEnum( com.belnevo.sfxnet.System.Enum value ) {
        	return Underlying.getValue( (Underlying)value );
        }

        public static int getValueOfObject( com.belnevo.sfxnet.System.Object value ) {
        	return Underlying.getValue( (Underlying)value );
        }

        @Override
        public boolean isFlags() {
            return false;
        }

        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static Underlying box(int value) { return new Underlying(value); }
        /**
         * Declared with an sfxnet Enum parameter, but the cast still throws ClassCastException
         * unless the argument is this Underlying.
         */
        public static int unbox(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }
        public static int objectToInt(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }

	public static Underlying underlyingOf( BorderEffect e ) {
            return e.mUnderlyingValue;
	}

	/**
	 * Combines the codes with bitwise OR, so an empty set yields 0. For example, Raised with Dark
	 * gives 1 | 3 = 3, the same code as Dark alone.
	 */
	public static Underlying combine( EnumSet<BorderEffect> values ) {
	    int val = 0;
            for ( BorderEffect e : values) {
                val |= e.mUnderlyingValue.mValue;
            }
	    return new Underlying( val );
	}

	/**
	 * Returns the first constant in declaration order whose code matches. An unmatched code such
	 * as 9 throws IllegalArgumentException.
	 */
	public static BorderEffect toEffect( Underlying value ) {
                for (BorderEffect e : BorderEffect.values()) {
                    if( e.mUnderlyingValue.mValue == value.mValue ) {
		        return e;
                    }
            	}
                throw new IllegalArgumentException();
	}

	public static EnumSet<BorderEffect> toEffects( Underlying value ) {
        	BorderEffect[] vals = BorderEffect.values();

		// values() returns a new array, and sorting it by ordinal keeps declaration order, None
		// through Shadow.
		Arrays.sort(vals);

		EnumSet<BorderEffect> ies = EnumSet.noneOf(BorderEffect.class);
		int val = value.mValue;

		for( BorderEffect ulv : vals) {
                    // A constant is kept when its bits are all still present in val, and its code
                    // is then removed from val. Tracing 4: None is kept because 4 & 0 is 0.
                    // Raised, Light and Dark fail because 4 shares no bits with 1, 2 or 3.
                    // Opposite is kept, leaving 0, and Shadow fails. The result is {None,
                    // Opposite}.
                    if( ( val & ulv.mUnderlyingValue.mValue ) == ulv.mUnderlyingValue.mValue ) {
                         val -= ulv.mUnderlyingValue.mValue;
                         ies.add(ulv);
                    }
		}
		return ies;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public com.belnevo.sfxnet.System.Enum copyAsEnum() {
		return (com.belnevo.sfxnet.System.Enum)copy();
	}

        @Override
        public Enum<?> toEnum() {
            return (Enum<?>)toEffect( this );
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return (EnumSet<?>)toEffects( this );
        }

	@Override
	public CloneableValue copyAsCloneableValue() {
		return (CloneableValue)copy();
	}

	@Override
	protected boolean equalsUnderlying( com.belnevo.sfxnet.System.Object other ) {
		if( other == null ) {
			return false;
		}
		// Only an object of exactly this Underlying class can be equal. Null and holders of other
		// enums return false before the codes are compared.
		if( !(other.getClass().equals( Underlying.class ) ) ) {
			return false;
		}
		return mValue == ((Underlying)other).mValue;
	}

	@Override
	protected int computeHash() {
	    // Class hash plus code, so equal codes always give equal hashes, which keeps hashing
	    // consistent with equalsUnderlying.
	    return Underlying.class.hashCode() + mValue;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
	    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
    }
}
