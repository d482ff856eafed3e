/*
 * Holds a row and column pair with a flag, and defines a one-constant enum whose int values can be
 * boxed. Positions compare by row and column only. boxRow returns the boxed row when it is
 * non-negative, and the enum's zero value otherwise. copyFrom copies all three fields.
 * InternalEnum.Underlying wraps the int behind each constant and converts between ints, constants
 * and flag sets.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public final class GridPosition

    extends Object {

    public GridPosition(int r, int c) {
        
        row = r;
        column = c;
    
    }

    public int
        row = 0;

    public int
        column = 0;

    public Object boxRow() {
    	
    	// Row 5 gives an Int32 box of 5. Row -1 gives an Underlying with mValue 0, so negative
    	// rows come back as a different boxed type.
    	if (row >= 0) {
    		return (Object)Int32.box(row);
    	}
    	else {
    		return (Object)InternalEnum.Underlying.of(0);
    	}
    	
    }

    @Override
    public boolean equals(java.lang.Object obj) {

    	// Anything that is not a GridPosition, including null, becomes null here and makes the
    	// result false.
    	GridPosition o = ((obj instanceof GridPosition) ? (GridPosition)obj : null);

        // flagged is left out, so positions that differ only in flagged are equal.
        return (o != null) &&
               (o.row == row) &&
               (o.column == column);

    }

    @Override
    public int hashCode() {
        // Row 2, column 3 gives 2 * 65535 + 3 = 131073. Equal positions always hash alike, because
        // the hash uses the same two fields that equals compares.
        return (this.row * 65535) + this.column;
    }

    @Override
    public Object copyFrom(Object obj) {
        
        super.copyFrom((GridPosition)obj);
        this.row = ((GridPosition)obj).row;
        this.column = ((GridPosition)obj).column;

        this.flagged = ((GridPosition)obj).flagged;

        return (Object)this;

    }
    
	public boolean 
		flagged = false;

	public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    public static enum InternalEnum {

    	All(0),
    	;

    	public final Underlying mUnderlyingValue;

    	private InternalEnum(int value) {
    		mUnderlyingValue = new Underlying(value);
    	}

    	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

    		public int mValue;
    		public Underlying() {
    			this(0);
    		}

    		public Underlying(int value) {
    			mValue = value;
    		}

    		public Underlying(InternalEnum source) {
    			assign(source.mUnderlyingValue);
    		}

    		public Underlying assign(Underlying source) {
    			return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)source);
    		}

    		@Override
    		public Object copyFrom(Object _other) {
    			super.copyFrom(_other);
    			mValue = ((InternalEnum.Underlying)_other).mValue;
    			return this;
    		}

    		public Underlying cloneUnderlying() {
    			return (Underlying)cloneObject();
    		}

        	public Enum<?> toEnumValue() {
        		return toEnum(this);
    		}

        	public EnumSet<?> toFlagSet() {
        		return toFlags(this);
    		}

    		public com.belnevo.sfxnet.System.Enum cloneEnum() {
    			return cloneUnderlying();
    		}

    		public com.belnevo.sfxnet.internal.ValueType cloneValue() {
    			return cloneUnderlying();
    		}

    		public static Underlying fromEnum(InternalEnum enumValue) {
    			// Returns the constant's own instance, not a copy, so changing its public mValue
    			// changes the value every later lookup sees.
    			return(enumValue.mUnderlyingValue);
    		}

    		public static Underlying fromFlags(EnumSet<InternalEnum> flagSet) {
    			// An empty set gives 0. Otherwise each member's value is ORed in.
    			int value = 0;
        		for (InternalEnum flag: flagSet) {	
    					value |= flag.mUnderlyingValue.mValue;
        		}
        		return Underlying.of(value);
    		}

    		public static Underlying of(int value) {
    			return new Underlying(value);
    		}

    		public static InternalEnum toEnum(Underlying underlying) {
        		for (InternalEnum value: InternalEnum.values()) {
        			// Only 0 maps to All. Any other value, such as 3, falls through and throws
        			// IllegalArgumentException.
        			if (value.mUnderlyingValue.mValue == underlying.mValue) {
        				return value;
        			}
        		}
        		throw new IllegalArgumentException();
    		}

            public static EnumSet<InternalEnum> toFlags(Underlying underlying) {
                InternalEnum[] members = InternalEnum.values();
                // Enum constants sort by ordinal, so members are tested in declaration order.
                Arrays.sort(members);
                EnumSet<InternalEnum> set = EnumSet.<InternalEnum>noneOf(InternalEnum.class);
                int _value = underlying.mValue;
                for(InternalEnum value : members) {
                    // With All worth 0, 0 & x == 0 holds for every x. All is therefore always
                    // added and nothing is subtracted, so a value of 5 yields the set {All}.
                    if ((value.mUnderlyingValue.mValue & _value) 
                            == value.mUnderlyingValue.mValue) {
                        _value -= value.mUnderlyingValue.mValue;
                        set.add(value);
                    }
                }
                return set;            
            }

    		public static int valueOf(Underlying underlying) {
    			return underlying.mValue;
    		}

    		public static int valueOfEnum(com.belnevo.sfxnet.System.Enum underlying) {
    			return valueOf((Underlying)underlying);
    		}

    		public static int valueOfObject(com.belnevo.sfxnet.System.Object underlying) {
    			return valueOf((Underlying)underlying);
    		}

            public boolean isFlags() {
            	return false;
            }

    		protected boolean valueEquals(Object _other) {
    			if (_other == null) {
    				return false;
    			}
    			// The exact class must match, so a subclass instance is never equal, even with the
    			// same mValue.
    			if (!_other.getClass().equals(Underlying.class)) {
    				return false;
    			}
    			return (this.mValue == ((Underlying)_other).mValue);
    		}

    		protected int valueHash() {
    			return (Underlying.class.hashCode()) + mValue;
    		}

    		public static final int All = 0;

    		public static Assembly GetAssembly() {
    			return new PelvoRix_WebForms();
    		}
    	}

    }

}
