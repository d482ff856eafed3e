/*
 * Maps four bar shapes to the int codes 0 to 3. It does this through a nested Underlying holder
 * that the sfxnet Enum base can copy, compare and hash by that code alone. Each constant builds
 * its own holder once, and the static helpers convert between ints, holders, single constants and
 * EnumSets. Holders and constants are tied together only by the int: toShape and toShapes find
 * constants by searching values() for matching codes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum BarShape {

    Rectangle( 0 ),

    Cylinder( 1 ),

    Cone( 2 ),

    Pyramid( 3 );

    private BarShape( int value ) {
        // Each constant gets a distinct holder carrying its code. If two constants shared a code,
        // toShape would always return the earlier one in declaration order.
        mUnderlyingValue = new Underlying( value );
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

	public static final int Rectangle = 0;
	public static final int Cylinder = 1;
	public static final int Cone = 2;
	public static final int Pyramid = 3;

	public Underlying() {
		this(0);
	}

	public Underlying( int value ) {
	        mValue = value;
	}

	public Underlying( BarShape value ) {
		// Copies the constant's code through copyFrom and _shallowCopyFrom. The new holder is a
		// separate object from the constant's own holder, so changing one leaves the other alone.
		copyFrom( value.mUnderlyingValue );
	}

	public Underlying copyFrom( Underlying value ) {
		return (Underlying)_shallowCopyFrom( value );
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object value ) {
	    		super._shallowCopyFrom( value );
	    		// The cast assumes value is an Underlying. Any other sfxnet Object throws
	    		// ClassCastException here, after the base copy has already run.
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
        public static int unbox(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
        public static int objectToInt(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }

	public static Underlying underlyingOf( BarShape e ) {
            return e.mUnderlyingValue;
	}

	/**
	 * ORs together the codes of every constant in the set. An empty set gives 0, and Cylinder with
	 * Cone gives 1 | 2 = 3.
	 */
	public static Underlying combine( EnumSet<BarShape> values ) {
	    int val = 0;
            for ( BarShape e : values) {
                val |= e.mUnderlyingValue.mValue;
            }
	    return new Underlying( val );
	}

	/**
	 * Linear search in declaration order. A code with no constant, such as 7, throws
	 * IllegalArgumentException, and a null holder throws NullPointerException when value.mValue is
	 * read.
	 */
	public static BarShape toShape( Underlying value ) {
                for (BarShape e : BarShape.values()) {
                    if( e.mUnderlyingValue.mValue == value.mValue ) {
		        return e;
                    }
            	}
                throw new IllegalArgumentException();
	}

	public static EnumSet<BarShape> toShapes( Underlying value ) {
		BarShape[] vals = BarShape.values();

		// Sorting the fresh values() array orders it by ordinal, which is declaration order. The
		// loop therefore visits Rectangle, Cylinder, Cone, then Pyramid.
		Arrays.sort(vals);

		EnumSet<BarShape> ies = EnumSet.noneOf(BarShape.class);
		int val = value.mValue;

		for( BarShape ulv : vals) {
                    // A constant is taken when all its bits remain in val, and its code is then
                    // subtracted so later constants test only what is left. Rectangle's code 0
                    // passes for any input. Tracing 3: Rectangle is added, Cylinder is added
                    // leaving 2, Cone is added leaving 0, and Pyramid is skipped.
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
            return (Enum<?>)toShape( this );
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return (EnumSet<?>)toShapes( this );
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
		// Requires exactly the Underlying class, so a holder from another enum with the same code
		// is never equal.
		if( !(other.getClass().equals( Underlying.class ) ) ) {
			return false;
		}
		return mValue == ((Underlying)other).mValue;
	}

	@Override
	protected int computeHash() {
	    // Adds the code to the class hash, so holders that equalsUnderlying treats as equal also
	    // hash alike.
	    return Underlying.class.hashCode() + mValue;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
	    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
    }
}
