/*
 * Pairs each direction constant with a mutable integer holder, Underlying, which the sfxnet
 * runtime treats as an enum value. Conversions run both ways: fromInt and fromFlags build holders,
 * toDirection maps a holder back to the constant with the same integer, and toFlags splits an
 * integer into a set of constants. Equality and hashing use only the integer, and copy, asEnum and
 * toConvertible hand out separate holders.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum UITrackDirection {
    /**
     * The values are not distinct bits: Both (3) equals Horizontal (1) OR Vertical (2), and None
     * is 0.
     */
    None(0), Horizontal(1), Vertical(2), Both(3), Splitter(4);
    public static class Underlying extends com.belnevo.sfxnet.System.Enum 
	{
		public static final int None = 0;
		public static final int Horizontal = 1;
		public static final int Vertical = 2;
		public static final int Both = 3;
		public static final int Splitter = 4;
		public int mValue;
		public Underlying() { this(0); }

		public Underlying(int value)
		{
			mValue = value;
		}
		public Underlying(UITrackDirection value)
		{
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom (com.belnevo.sfxnet.System.Object _source)
        {
            super._shallowCopyFrom(_source);
            this.mValue = ((Underlying)_source).mValue;
            return this;
        }
        public Underlying copyFrom (Underlying _source)
        {
            return (Underlying)(_shallowCopyFrom(_source));
        }
        public Underlying copy ()
        {
            return (Underlying)(_memberwiseClone());
        }
		
		public static Underlying fromInt(int n)
		{
			return new Underlying(n);
		}

		public static int toInt(Underlying val)
		{
			return val.mValue;
		}
		public static int toInt(com.belnevo.sfxnet.System.Enum b) 
		{
			return toInt(((Underlying) b));
		}
		public static int toInt(com.belnevo.sfxnet.System.Object b) 
		{
			return toInt(((Underlying) b));
		}
		/**
		 * Returns false, which marks these values as single choices rather than a bit set.
		 */
		public boolean isFlagsEnum() 
		{
			return false;
		}	
		
		/**
		 * Returns the holder owned by the constant itself, not a copy.
		 */
		public static Underlying toUnderlying(UITrackDirection file)
		{
			return file.mUnderlyingValue;
		}

		public static Underlying fromFlags(EnumSet<UITrackDirection> flags)
		{
			int value = 0;
			for (UITrackDirection flag : flags)
			{
				value |= flag.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}
		/**
		 * Searches the constants in order; an integer that matches none of them, such as 5, throws
		 * IllegalArgumentException.
		 */
		public static UITrackDirection toDirection(Underlying value)
		{
			for(UITrackDirection v : UITrackDirection.values())
				if(v.mUnderlyingValue.mValue == value.mValue)
					return v;

			throw new IllegalArgumentException();
		}

		public static EnumSet<UITrackDirection> toFlags(Underlying underlying)
		{
			UITrackDirection[] values = UITrackDirection.values();
			// Enum arrays sort by ordinal, which here is declaration order, so bits are tested
			// from None up to Splitter.
			Arrays.sort(values);

			//Initialize an empty set
			EnumSet<UITrackDirection> out = EnumSet.noneOf(UITrackDirection.class);

			//Mask
			int prev = underlying.mValue;
			// Tracing 3: None passes because 0 AND 3 is 0, so it is always added; Horizontal takes
			// 1 and leaves 2; Vertical takes 2 and leaves 0; Both and Splitter then fail; the
			// result is {None, Horizontal, Vertical}.
			for (UITrackDirection value : values)
				//If flag is set then add it to out
				if((value.mUnderlyingValue.mValue & prev) == value.mUnderlyingValue.mValue)
				{
					//Remove the flag from bitmask
					prev = prev - value.mUnderlyingValue.mValue;
					out.add(value);
				}

			return out;
		}
		public Enum<?> toEnum() {
			return toDirection(this);
		}
		public EnumSet<?> toEnumSet() {
			return toFlags(this);
		}
		protected boolean isEqual (com.belnevo.sfxnet.System.Object other) {
            if (other == null) {
				return false;
			}
            // The check needs an exact class match, so a subclass instance with the same mValue
            // compares unequal.
            if (other.getClass() != Underlying.class) {
				return false;
			}
            return mValue == ((Underlying)other).mValue;
        }
        protected int hashCodeValue() {
            return Underlying.class.hashCode() + mValue;
        }
		/**
         * Returns the assembly where this type belongs to.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    
        public com.belnevo.sfxnet.System.Enum asEnum() {
            return copy();
        }

        public CloneableValue toConvertible() {
            return copy();
        }
		
    }
	public final Underlying mUnderlyingValue;
	private UITrackDirection(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }
}
