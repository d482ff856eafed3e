/*
 * Maps the four margin sides onto single bits and wraps each one in Underlying, an integer holder
 * that the sfxnet runtime treats as a flags enum. fromFlags ORs a set of sides into one integer
 * and toFlags splits an integer back into a set. toMargins only resolves integers that name
 * exactly one side. Equality and hashing depend on the integer alone.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum UsedMargins {
    Left(1), Top(2), Right(4), Bottom(8);
    public static class Underlying extends com.belnevo.sfxnet.System.Enum 
	{
		public static final int Left = 1;
		public static final int Top = 2;
		public static final int Right = 4;
		public static final int Bottom = 8;
		public int mValue;
		/**
		 * The default value 0 names no side: toFlags turns it into an empty set and toMargins
		 * rejects it.
		 */
		public Underlying() { this(0); }

		public Underlying(int value)
		{
			mValue = value;
		}
		public Underlying(UsedMargins value)
		{
			// Copies the integer from the constant's own holder, so the new holder does not change
			// when that one does.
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
		public boolean isFlagsEnum() 
		{
			return true;
		}	
		
		public static Underlying toUnderlying(UsedMargins file)
		{
			return file.mUnderlyingValue;
		}

		/**
		 * For {Left, Bottom} this ORs 1 and 8 into 9; an empty set gives 0.
		 */
		public static Underlying fromFlags(EnumSet<UsedMargins> flags)
		{
			int value = 0;
			for (UsedMargins flag : flags)
			{
				value |= flag.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}
		/**
		 * A combined value such as 9 matches no constant and throws IllegalArgumentException.
		 */
		public static UsedMargins toMargins(Underlying value)
		{
			for(UsedMargins v : UsedMargins.values())
				if(v.mUnderlyingValue.mValue == value.mValue)
					return v;

			throw new IllegalArgumentException();
		}

		public static EnumSet<UsedMargins> toFlags(Underlying underlying)
		{
			UsedMargins[] values = UsedMargins.values();
			Arrays.sort(values);

			//Initialize an empty set
			EnumSet<UsedMargins> out = EnumSet.noneOf(UsedMargins.class);

			//Mask
			int prev = underlying.mValue;
			// Tracing 5: Left (1) fits and leaves 4, Top (2) does not fit, Right (4) fits and
			// leaves 0, and Bottom does not fit, giving {Left, Right}. Bits above 8 are ignored,
			// so 16 gives an empty set.
			for (UsedMargins value : values)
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
			return toMargins(this);
		}
		public EnumSet<?> toEnumSet() {
			return toFlags(this);
		}
		protected boolean isEqual (com.belnevo.sfxnet.System.Object other) {
            if (other == null) {
				return false;
			}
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
    
        /**
         * Both asEnum and toConvertible return a fresh copy, so changing mValue on the result
         * leaves this holder unchanged.
         */
        public com.belnevo.sfxnet.System.Enum asEnum() {
            return copy();
        }

        public CloneableValue toConvertible() {
            return copy();
        }
		
    }
	public final Underlying mUnderlyingValue;
	private UsedMargins(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }
}
