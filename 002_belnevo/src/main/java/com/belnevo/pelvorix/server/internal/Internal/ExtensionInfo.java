/*
 * Holds a mutable description of one extension member: a descriptor, name, description, category,
 * a short index, an int of flag bits, and also a version, an image and a collection of commands.
 * Callers fill it through the setters and read it back through the getters, and no setter checks
 * its value. The nested Flag enum names the flag bits, and its Underlying class converts between a
 * raw int, one constant and an EnumSet. _shallowCopyFrom moves every field over from another
 * instance, so a copy and its source share the same descriptor, image and commands objects.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.MemberDescriptor;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public class ExtensionInfo extends com.belnevo.sfxnet.System.Object
{
	public enum Flag
	{
		/**
		 * The only bit constant. combine of {NoDesignTimeSerializeSeries} gives 1, and
		 * toEnumSet(3) gives back just this constant because the leftover bit 2 matches nothing.
		 */
		NoDesignTimeSerializeSeries(1);
		
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int NoDesignTimeSerializeSeries = 1;
			
			public int mValue;
			
			public Underlying() 
			{
				this(0);
			}

			public Underlying(int value)
			{
				mValue = value;
			}

			public Underlying(Flag value)
			{ 
				// Copies mValue from the constant's own Underlying into this new object, so later
				// writes to this instance leave the constant unchanged.
				copyFrom(value.mUnderlyingValue); 
			}

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original)
			{
				super._shallowCopyFrom(original);
				mValue = ((Underlying)original).mValue;
				return this;
			}

			public Underlying copyFrom(Underlying original)
			{
				return (Underlying)_shallowCopyFrom(original);
			}

			public Underlying duplicate()
			{				
				return (Underlying)_memberwiseClone();
			}

			public static Underlying fromValue(int value)
			{ 
				return new Underlying(value); 
			}

			public static int getValue(Underlying value)
			{
				return value.mValue;
			}

			public static int toInt(com.belnevo.sfxnet.System.Enum value)
			{
				return getValue((Underlying)value);
			}

			public static int toInt(com.belnevo.sfxnet.System.Object value)
			{
				return getValue((Underlying)value);
			}

			public boolean isFlagsEnum()
			{
				return true;
			}

			public static Underlying toUnderlying(Flag value)
			{ 
				// Returns the constant's own public instance, not a new one, so writing its mValue
				// changes what combine, toEnum and toEnumSet later read for that constant.
				return value.mUnderlyingValue; 
			}
			
			public static Underlying combine(EnumSet<Flag> flags)
			{
				int result = 0;
				for (Flag v : flags)
				{
					result |= v.mUnderlyingValue.mValue;
				}

				return fromValue(result);
			}
			
			/**
			 * Only an exact match returns a constant, so toEnum(1) gives
			 * NoDesignTimeSerializeSeries while 0, or any other value, throws
			 * IllegalArgumentException.
			 */
			public static Flag toEnum(Underlying underlyingValue)
			{
				Flag[] values = Flag.values();
				for (Flag e : values)
				{
					if (e.mUnderlyingValue.mValue == underlyingValue.mValue)
					{
						return e;
					}
				}

				throw new IllegalArgumentException();
			}

			public static EnumSet<Flag> toEnumSet(Underlying underlyingValue)
			{
				Flag[] constants = Flag.values();
				// Enum constants sort by declaration order, so bits are tested in the order the
				// constants are declared.
				Arrays.sort(constants);
				EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

				int value = getValue(underlyingValue);
				for (Flag e : constants)
				{
					int v = getValue(e.mUnderlyingValue);
					// A constant is added only if all of its bits are still left in value, and
					// removing them afterwards stops a later constant made of the same bits from
					// matching again.
					if ((v & value) == v)
					{
						value -= v;
						flags.add(e);
					}
				}

				return flags;
			}
			
			public Enum<?> asEnum()
			{
				return toEnum(this);
			}

			public EnumSet<?> asEnumSet()
			{
				return toEnumSet(this);
			}

			protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
			{
				if (other == null)
				{
					return false;
				}
				// Compares exact classes, so an instance of a subclass is never equal, even when
				// it has the same mValue.
				if (!other.getClass().equals(Underlying.class))
				{
					return false;
				}
				return this.mValue == ((Underlying) other).mValue;
			}

			protected int valueHashCode()
			{
				// Equal mValue gives an equal hash, which keeps this consistent with valueEquals.
				return Underlying.class.hashCode() + this.mValue;
			}
			



			public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
			{
				// Creates a new assembly object on every call.
				return new PelvoRix_WebForms_8();
			}

			
			public com.belnevo.sfxnet.System.Enum copyAsEnum()
			{
				return duplicate();
			}

			public CloneableValue copyAsCloneableValue()
			{
				return duplicate();
			}
		}
		
		public final Flag.Underlying mUnderlyingValue;
		
		private Flag(int value) 
		{
			mUnderlyingValue = new Flag.Underlying(value);

		}
	}
	
	private MemberDescriptor descriptor = null;	
	
	private String description = null;	
	
	/**
	 * A plain int that is not checked against Flag's values, so any bits are accepted.
	 */
	private int flags = 0;	
	
	private String name = null;	
	
	private short index = 0;	
	
	private String category = null;	
	
	
	public MemberDescriptor getDescriptor()
	{
		return this.descriptor;
	}

	public void setDescriptor(MemberDescriptor value)
	{
		this.descriptor = value;
	}
	
	public String getDescription()
	{
		return this.description;
	}

	public void setDescription(String value)
	{
		this.description = value;
	}
	
	public int getFlags()
	{
		return this.flags;
	}

	public void setFlags(int value)
	{
		this.flags = value;
	}
	
	public String getName()
	{
		return this.name;
	}

	public void setName(String value)
	{
		this.name = value;
	}
	
	public short getIndex()
	{
		return this.index;
	}

	/**
	 * Writes the same field as setIndex; no separate type id is stored.
	 */
	public void setTypeId(short value) { setIndex(value); }

	public void setIndex(short value)
	{
		this.index = value;
	}
	
	public String getCategory()
	{
		return this.category;
	}

	public void setCategory(String value)
	{
		this.category = value;
	}

	// The version-7 map extension's members: its version, image and the commands it offers (name, description).
	private short version = 0;
	private com.belnevo.pelvorix.server.internal.ImageEntry image = null;
	/**
	 * Starts as an empty collection, so getCommands returns a non-null value unless
	 * _shallowCopyFrom copies in another instance's value.
	 */
	private com.belnevo.sfxnet.System.Collections.Specialized.NameValueCollection commands = new com.belnevo.sfxnet.System.Collections.Specialized.NameValueCollection();
	public short getVersion() { return this.version; }
	/**
	 * Reads the wrapper's mValue, so passing null throws NullPointerException.
	 */
	public void setVersion(com.belnevo.sfxnet.System.Int16 value) { this.version = value.mValue; }
	public void setImage(com.belnevo.pelvorix.server.internal.ImageEntry value) { this.image = value; }
	public com.belnevo.sfxnet.System.Collections.Specialized.NameValueCollection getCommands() { return this.commands; }
	

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original)
	{
		// The cast is evaluated before the call to super, so an argument that is not an
		// ExtensionInfo throws ClassCastException before any field is written.
		super._shallowCopyFrom((ExtensionInfo)original);
		this.descriptor = ((ExtensionInfo)original).descriptor;
		this.description = ((ExtensionInfo)original).description;
		this.flags = ((ExtensionInfo)original).flags;
		this.name = ((ExtensionInfo)original).name;
		this.index = ((ExtensionInfo)original).index;
		this.category = ((ExtensionInfo)original).category;
		this.version = ((ExtensionInfo)original).version;
		this.image = ((ExtensionInfo)original).image;
		// Copies the reference, so afterwards both instances use one commands collection and a
		// change made through either one is seen by both.
		this.commands = ((ExtensionInfo)original).commands;
		return this;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
