/*
 * Defines the personalization option bits and an Underlying wrapper that carries a combined int
 * for the sfxnet enum base class. The bits are AutoLoad 0x01, AutoSave 0x02, EnableRestore 0x04,
 * ServerSide 0x08 and EnableLoadSave 0x10, with Default 0x14 equal to EnableRestore plus
 * EnableLoadSave. Each constant holds a single Underlying instance, whose mValue callers read to
 * build and test masks. Underlying converts between ints, single constants and EnumSets.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersonalizeFlags
{
	Default(0x14),
	None(0x00),
	AutoLoad(0x01),
	AutoSave(0x02),
	EnableRestore(0x04),
	ServerSide(0x08),
	EnableLoadSave(0x10);
	
	static public class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Default = (0x14);
		public static final int None = (0x00);
		public static final int AutoLoad = (0x01);
		public static final int AutoSave = (0x02);
		public static final int EnableRestore = (0x04);
		public static final int ServerSide = (0x08);
		public static final int EnableLoadSave = (0x10);
		
		public int mValue;
		
		public Underlying()
		{
			this(0);
		}
		
		public Underlying(int value)
		{
			this.mValue = value;
		}
		
		public Underlying(PersonalizeFlags flag)
		{
			// assign copies mValue from the constant's instance, so this object does not share
			// that instance.
			this.assign(flag.mUnderlyingValue);
			
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			
			super._shallowCopyFrom ((Underlying)obj);
			
			this.mValue = ((Underlying)obj).mValue;
			
			return this;
			
		}
		
		public Underlying assign(Underlying obj)
		{
			return (Underlying) this._shallowCopyFrom(obj);
			
		}
		
		public Underlying copy()
		{
			return (Underlying) this._memberwiseClone();
		}
		
		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}
		
		public static int toInt(Underlying value)
		{
			return value.mValue;
		}
		
		public static int enumToInt(com.belnevo.sfxnet.System.Enum value)
		{
			return toInt((Underlying) value);
		}
		
		public static int objectToInt(com.belnevo.sfxnet.System.Object value)
		{
			return toInt((Underlying) value);
		}
		
		@Override
		public boolean isFlagEnum()
		{
			return true;
		}
		
		public static Underlying fromFlag(PersonalizeFlags flag)
		{
			// Returns the constant's own instance rather than a copy, so changing its mValue would
			// change the constant for every caller.
			return flag.mUnderlyingValue;
		}
		
		public static Underlying fromFlagSet(EnumSet<PersonalizeFlags> flagSet)
		{
			int value = 0;
			for (PersonalizeFlags flag : flagSet)
			{
				value |= flag.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}
		
		public static PersonalizeFlags toFlag(Underlying flagUnderlying)
		{
			// Matches only exact values; 0x15, for example, equals no constant, so it throws
			// IllegalArgumentException.
			for (PersonalizeFlags flag : PersonalizeFlags.values())
			{
				if (flag.mUnderlyingValue.mValue == flagUnderlying.mValue)
					return flag;
			}
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<PersonalizeFlags> toFlagSet(Underlying flagUnderlying)
		{
			PersonalizeFlags[] flagValues = PersonalizeFlags.values();
			// Sorting by ordinal puts Default first. For 0x14 the result is {Default, None}, and
			// for 0x15 it is {Default, None, AutoLoad}. None is always included, because 0 & x
			// equals 0.
			Arrays.sort(flagValues);
			EnumSet set = EnumSet.noneOf(PersonalizeFlags.class);
			int flagValue = flagUnderlying.mValue;
			for (PersonalizeFlags flag : flagValues)
			{
				if ((flag.mUnderlyingValue.mValue & flagValue) == flag.mUnderlyingValue.mValue)
				{
					flagValue -= flag.mUnderlyingValue.mValue;
					set.add(flag);
				}
			}
			return set;
		}
		
		@Override
		public Enum<?> toEnum()
		{
			return toFlag(this);
		}
		
		@Override
		public EnumSet<?> toEnumSet()
		{
			return toFlagSet(this);
		}
		
		@Override
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
			{
				return false;
			}
			else
			{
				if (!(obj.getClass().equals(Underlying.class)))
					return false;
				return this.mValue == ((Underlying) obj).mValue;
			}
		}
		
		@Override
		protected int hashValue()
		{
			// Depends only on mValue, like valueEquals, so equal values hash alike.
			return Underlying.class.hashCode() + this.mValue;
		}
		
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum asEnum()
		{
			// Returns a copy, so callers can change it without affecting this value.
			return this.copy();
		}
		
		public ValueType asValue()
		{
			return this.copy();
		}
		
		
	}
	
	private PersonalizeFlags(int value)
	{
		this.mUnderlyingValue = new Underlying(value);
	}
	
	public final Underlying mUnderlyingValue;
}
