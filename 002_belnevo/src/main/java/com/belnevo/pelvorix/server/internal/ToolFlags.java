/*
 * Defines three bit-flag tool states and a mutable integer holder, Underlying, that converts
 * between raw int masks, single constants and EnumSets. Each constant builds its own Underlying
 * when constructed, so mUnderlyingValue carries the bit value that combine, toFlags and toFlagSet
 * compare against. Holders are copied with assign or copy, compared by exact class and value, and
 * hashed from the class hash plus the value.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ToolFlags
{
	ShowTextOnly( 2 ),
	Dirty( 4 ),
	Processing( 32 );

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int ShowTextOnly = 2;
		public static final int Dirty = 4;
		public static final int Processing = 32;

		/**
		 * Raw bit mask, not limited to the declared constants, so any int combination, including
		 * undeclared bits, can be held.
		 */
		public int mValue;
		// The server core's (008) names of the int conversions of this holder.
		public static Underlying box(int value) { return new Underlying(value); }
		public static int toInt(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }

		public Underlying()
		{
			this( 0 );
		}

		public Underlying( int value )
		{
			this.mValue = value;
		}

		public Underlying( ToolFlags value )
		{
			// Copies the constant's bit value into this new holder through _shallowCopyFrom, so
			// the result does not share the constant's own holder object.
			assign( value.mUnderlyingValue );
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object obj )
		{
			super._shallowCopyFrom( obj );
			this.mValue = ( ( Underlying )obj ).mValue;
			return this;
		}

		public Underlying assign( Underlying underlyingEnum )
		{
			return ( Underlying )_shallowCopyFrom( underlyingEnum );
		}

		public Underlying copy()
		{
			return ( Underlying )_memberwiseClone();
		}

		public static Underlying of( int value )
		{
			return new Underlying( value );
		}

		public static int getValue( Underlying underlyingEnum )
		{
			return underlyingEnum.mValue;
		}

		public static int valueOfEnum( com.belnevo.sfxnet.System.Enum value )
		{
			return getValue( ( Underlying )value );
		}

		public static int valueOfObject( com.belnevo.sfxnet.System.Object value )
		{
			return getValue( ( Underlying )value );
		}

		public boolean isFlags()
		{
			return true;
		}

		public static Underlying fromFlags( ToolFlags enumSet )
		{
			return enumSet.mUnderlyingValue;
		}

		/**
		 * ORs the bit of each member; an empty set yields 0, and {ShowTextOnly, Dirty} yields 2 |
		 * 4 = 6.
		 */
		public static Underlying combine( EnumSet<ToolFlags> enumSet )
		{
			int value = 0;
			for( ToolFlags flag : enumSet )
				value |= flag.mUnderlyingValue.mValue;
			return new Underlying( value );
		}

		/**
		 * Only a value equal to one constant matches; combined values such as 6, or 0, throw
		 * IllegalArgumentException.
		 */
		public static ToolFlags toFlags( Underlying underlyingEnum )
		{
			for( ToolFlags value : ToolFlags.values() )
				if( value.mUnderlyingValue.mValue == underlyingEnum.mValue )
					return value;
			throw new IllegalArgumentException();
		}

		/**
		 * Walks the constants in declaration order, takes each whose bits are all present and
		 * clears them from the remainder; 38 yields ShowTextOnly, Dirty and Processing, while bits
		 * with no constant, such as 1, are dropped.
		 */
		public static EnumSet<ToolFlags> toFlagSet( Underlying underlyingEnum )
		{
			ToolFlags[] values = ToolFlags.values();
			Arrays.sort( values );
			EnumSet<ToolFlags> enumSet = EnumSet.noneOf( ToolFlags.class );
			int bits = getValue( underlyingEnum );
			for( ToolFlags value : values )
			{
				int mask = getValue( value.mUnderlyingValue );
				if( ( bits & mask ) == mask )
				{
					bits -= mask;
					enumSet.add( value );
				}
			}
			return enumSet;
		}

		public Enum<?> toEnum()
		{
			return toFlags( this );
		}

		public EnumSet<?> toEnumSet()
		{
			return toFlagSet( this );
		}

		protected boolean valueEquals( com.belnevo.sfxnet.System.Object obj )
		{
			if( obj == null )
				return false;
			// Requires the exact Underlying class, so an instance of any subclass never compares
			// equal.
			if( !obj.getClass().equals( Underlying.class ) )
				return false;
			return mValue == ( ( Underlying )obj ).mValue;
		}

		protected int valueHashCode()
		{
			int hash = Underlying.class.hashCode();
			hash += mValue;
			return hash;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return copy();
		}

		public CloneableValue cloneValue()
		{
			return copy();
		}
	}

	private ToolFlags( int value )
	{
		mUnderlyingValue = new Underlying( value );
	}

	public final Underlying mUnderlyingValue;
}
