/*
 * Holds a legend highlight flag word and an optional owner, and serves as the base for the data
 * grid highlight settings. Flags packs single-bit options and composite masks into m_flags.
 * loadFlags passes the masked word through a ChartPropertyBag and keeps the result. assign copies
 * an instance and resetReferences then drops the owner. getHost and getStyle return null, and
 * attachHost, setDirty and resetStatic do nothing.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public class HighlightLegendAttributes extends com.belnevo.sfxnet.System.Object implements SettingsSerializable
{
	private int m_flags;
	private ChartHost owner = null;
	
	/**
	 * Leaves m_flags at 0 and owner null; only the owner constructor applies the 0x700 default.
	 */
	public HighlightLegendAttributes()
	{
		m_flags = 0;
	}
	
	public HighlightLegendAttributes(ChartHost owner)
	{
		m_flags = 0;
	
		// init runs before owner is stored and only sets m_flags to 0x700.
		init();
		this.owner = owner;
	}
	
	public ChartHost getOwner()
	{
		return this.owner;
	}
	public void setOwner(ChartHost value)
	{
		this.owner = value;
	}
	
	public ChartHost getHost()
	{
		return null;
	}
	
	/**
	 * Tests only the Source bit, while setEnabled changes Source and Target together; a word
	 * holding only Target (0x200) reports false.
	 */
	public boolean isEnabled()
	{
		return (m_flags & Flags.Underlying.Source) != 0;
	}
	public void setEnabled(boolean value)
	{
	    // Touches bits 0x100 and 0x200 and keeps the rest; 0x700 with false gives 0x400, leaving
	    // Urls set.
	    m_flags = value ? m_flags | (Flags.Underlying.Source | Flags.Underlying.Target) : m_flags & ~(Flags.Underlying.Source | Flags.Underlying.Target);
	}
	
	public com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager getStyle()
	{
		return null;
	}

	// The name the legend box and the data grid use for the manager above.
	public com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager getHighlight() { return getStyle(); }
	
	/**
	 * fromView is not read; only the flag word is loaded.
	 */
	public void handleChange(boolean fromView, ChartPropertyBag s)
	{
		loadFlags(s);
	}
	
	public void attachHost(ChartHost host)
	{
	}
	
	public void loadFlags(ChartPropertyBag s)
	{
	    // Masks with Serialized (0x700) before the call, so GlobalUrls (0x20) is not passed; the
	    // returned value replaces m_flags whole, so that bit survives only if the bag returns it.
	    // The fallback is 0x700.
	    m_flags = Flags.Underlying.toIntFromEnum(s.serializeEnum("Flags", Flags.Underlying.fromInt(m_flags & Flags.Underlying.Serialized), Flags.Underlying.fromInt(Flags.Underlying.Default)));
	}
	
	private void init()
	{
		m_flags = Flags.Underlying.Default;
	}
	
	private static void resetStatic()
	{
	}
	
	public void setDirty(boolean value)
	{
	}

	// After a copy (assign shares the owner), the copy lets go of the shared owner.
	public void resetReferences()
	{
		this.owner = null;
	}
	
	/**
	 *  Assigns the values of another instance.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
	{
		super.assign(obj);
		// obj must be a HighlightLegendAttributes, or the cast throws ClassCastException; the flag
		// word is an int, so later changes to either instance's flags stay separate.
		this.m_flags = ((HighlightLegendAttributes)obj).m_flags;
		this.owner = ((HighlightLegendAttributes)obj).owner;
	
		return this;
	}
	
	/**
	 * Flags for legend highlighting.
	 **/
	public enum Flags
	{
		/**
		 * Single bits are declared first and the masks last, which toEnumSet relies on, since it
		 * consumes the single bits before testing the masks. Default and Serialized both equal
		 * 0x700, that is Source | Target | Urls.
		 */
		GlobalUrls(0x20),
		Source(0x100),
		Target(0x200),
		
		Urls(0x400),
		
		Default(0x700),
		Serialized(0x700);
	
		public final Underlying mUnderlyingValue;
	
		Flags(int value)
		{
			mUnderlyingValue = new Underlying(value);
		}
	
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int GlobalUrls = 0x20;
			public static final int Source = 0x100;
			public static final int Target = 0x200;
			public static final int Urls = 0x400;
			public static final int Default = 0x700;
			public static final int Serialized = 0x700;
	
	
			public int mValue;
	
			public Underlying()
			{
				this(0);
			}
	
			public Underlying(int value)
			{
				mValue = value;
			}
	
			public Underlying(Flags enumValue)
			{
				this.copyFrom(enumValue.mUnderlyingValue);
			}
	
			@Override
			public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
			{
				super.assign(obj);
				this.mValue = ((Underlying)obj).mValue;
	
				return this;
			}
	
			public Underlying copyFrom(Underlying obj)
			{
				return (Underlying)assign(obj);
			}
	
			public Underlying copy()
			{
				return (Underlying)cloneObject();
			}
	
			public static Underlying fromInt(int value)
			{
				return new Underlying(value);
			}
	
			public static int toInt(Underlying obj)
			{
				return obj.mValue;
			}
	
			public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum obj)
			{
				return Underlying.toInt((Underlying)obj);
			}
	
			public static int toIntFromObject(com.belnevo.sfxnet.System.Object obj)
			{
				return Underlying.toInt((Underlying)obj);
			}
	
			public boolean isFlags()
			{
				return true;
			}
	
			public static Underlying toUnderlying(Flags enumValue)
			{
				return enumValue.mUnderlyingValue;
			}
	
			public static Underlying combine(EnumSet<Flags> flags)
			{
				int combinedValue = 0;
				Iterator<Flags> it = flags.iterator();
				while (it.hasNext())
					combinedValue |= it.next().mUnderlyingValue.mValue;
	
				return new Underlying(combinedValue);
			}
	
			/**
			 * Searches in declaration order, so 0x700 always returns Default and never Serialized;
			 * a combined word such as 0x300 throws IllegalArgumentException.
			 */
			public static Flags toEnum(Underlying obj)
			{
				Flags[] enums = Flags.values();
				for(int i=0; i<enums.length; i++)
					if (enums[i].mUnderlyingValue.mValue == obj.mValue)
						return enums[i];
	
				throw new IllegalArgumentException();
			}
	
			/**
			 * For 0x700, GlobalUrls fails (0x20 & 0x700 = 0); Source, Target and Urls match,
			 * bringing the remainder to 0x600, 0x400 and 0; Default and Serialized then fail,
			 * giving {Source, Target, Urls}.
			 */
			public static EnumSet<Flags> toEnumSet(Underlying obj)
			{
				Flags[] enums = Flags.values();
				Arrays.sort(enums);
	
				EnumSet<Flags> flags = EnumSet.noneOf(Flags.class);
	
				int flagsValue = obj.mValue;
	
				for(int i=0; i < enums.length; i++)
				{
					Flags candidate = enums[i];
					if((candidate.mUnderlyingValue.mValue & flagsValue) == candidate.mUnderlyingValue.mValue)
					{
						flagsValue -= candidate.mUnderlyingValue.mValue;
						flags.add(candidate);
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
	
			@Override
			protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
			{
				if(obj == null) return false;
				// The class test is exact, so a GridFlags.Underlying holding the same number is
				// not equal.
				if(!obj.getClass().equals(Underlying.class))
					return false;
	
				return this.mValue == ((Underlying)obj).mValue;
			}
	
			@Override
			protected int computeHash()
			{
				return Underlying.class.hashCode() + mValue;
			}
	
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}
	
			@Override
			public com.belnevo.sfxnet.System.Enum copyEnum()
			{
				return copy();
			}
	
			@Override
			public com.belnevo.sfxnet.internal.IEnumValue copyValue()
			{
				return copy();
			}
		}
	}
	
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
