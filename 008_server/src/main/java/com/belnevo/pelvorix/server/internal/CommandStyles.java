/*
 * Gives each chart command style a named enum constant that wraps a one-bit int flag, with
 * GroupHead (6) being Group plus Head. Each constant owns one Underlying object that holds its
 * int. Underlying converts between raw ints, single constants and EnumSets. Combining ORs the bits
 * together, and splitting tests each constant's bits in declaration order.
 */
package com.belnevo.pelvorix.server.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandStyles
{
	None(Underlying.None),
	TwoState(Underlying.TwoState),
	Group(Underlying.Group),
	Head(Underlying.Head),
	GroupHead(Underlying.GroupHead),
	Selector(Underlying.Selector),
	PreferImage(Underlying.PreferImage),
	OwnerDraw(Underlying.OwnerDraw),
	ChildImage(Underlying.ChildImage),
	VirtualList(Underlying.VirtualList),
	SmartList(Underlying.SmartList),
	ShowTextOnly(Underlying.ShowTextOnly),
	SelectorChild(Underlying.SelectorChild),
	Transposed(Underlying.Transposed),
	;
	
	/**
	 * Mutable holder for a style bit mask; mValue may hold any OR of the constants below, not only
	 * one constant's value.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum implements com.belnevo.sfxnet.internal.ICloneable
	{
		public int mValue;
		
		public Underlying()
		{
			this(0);
		}
		public Underlying(int value)
		{
			this.mValue=value;
		}
		/**
		 * Copies the constant's value into a new object, so later changes to this object leave the
		 * constant's own Underlying unchanged.
		 */
		public Underlying(CommandStyles value)
		{
			this.copyFrom(value.mUnderlyingValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object rightValue)
		{
			super.assign(rightValue);
			// The cast requires rightValue to be an Underlying; any other type throws
			// ClassCastException.
			this.mValue=((Underlying)rightValue).mValue;
			return this;
		}
		public Underlying copyFrom(Underlying rightValue)
		{
			return (Underlying)assign(rightValue);
		}
		public Underlying cloneUnderlying()
		{
			return (Underlying)cloneObject();
		}
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}
		public static int getValue(Underlying value)
		{
			return value.mValue;
		}
		public static int getValueOf(com.belnevo.sfxnet.System.Enum value)
		{
			return getValue((Underlying)value);
		}
		public static int getValueOfObject(com.belnevo.sfxnet.System.Object value)
		{
			return getValue((Underlying)value);
		}

		public boolean hasFlags()
		{
			return true;
		}
		public static final int None=(int)(0);
		public static final int TwoState=(int)(1);
		public static final int Group=(int)(2);
		public static final int Head=(int)(4);
		public static final int GroupHead=(int)(6);
		public static final int Selector=(int)(8);
		public static final int PreferImage=(int)(16);
		public static final int OwnerDraw=(int)(32);
		public static final int ChildImage=(int)(64);
		public static final int VirtualList=(int)(128);
		public static final int SmartList=(int)(256);
		public static final int ShowTextOnly=(int)(512);
		public static final int SelectorChild=(int)(1024);
		public static final int Transposed=(int)(2048);

		/**
		 * Returns the constant's own Underlying rather than a copy, so changing it through assign
		 * changes the value every user of that constant sees.
		 */
		public static Underlying fromStyles(CommandStyles value)
		{
			return value.mUnderlyingValue;
		}
		/**
		 * ORs the bits of every member; an empty set gives 0, and {TwoState, Selector} gives 1|8 =
		 * 9.
		 */
		public static Underlying combine(EnumSet<CommandStyles> values)
		{
			int i=0;
			for(CommandStyles value:values)
			{
				i|=value.mUnderlyingValue.mValue;
			}
			return new Underlying(i);
		}
		/**
		 * Matches only an exact value, so 6 returns GroupHead while 3 (TwoState|Group) throws
		 * IllegalArgumentException.
		 */
		public static CommandStyles toStyles(Underlying value)
		{
			for(CommandStyles commandStyles: CommandStyles.values())
			{
				if(commandStyles.mUnderlyingValue.mValue==value.mValue)
				{
					return commandStyles;
				}
			}
			throw new IllegalArgumentException();
		}
		public static EnumSet<CommandStyles> toStyleSet(Underlying value)
		{
			CommandStyles[] l=CommandStyles.values();
			// Enum sorting follows declaration order, which here is ascending by value.
			Arrays.sort(l);
	
			EnumSet<CommandStyles> result=EnumSet.noneOf(CommandStyles.class);
			int left=value.mValue;
			for(CommandStyles element:l)
			{
				// A constant is taken when all its bits are still left, and those bits are then
				// removed. None (0) always passes. For 6, the result is None, Group (left 4), then
				// Head (left 0), and never GroupHead. Bits that no constant covers are ignored.
				if((left&element.mUnderlyingValue.mValue)==element.mUnderlyingValue.mValue)
				{
					left-=element.mUnderlyingValue.mValue;
					result.add(element);
				}
			}
			return result;
		}
		public Enum<?> toEnum()
		{
			return toStyles(this);
		}
		public EnumSet<?> toEnumSet()
		{
			return toStyleSet(this);
		}
		protected boolean equals2(com.belnevo.sfxnet.System.Object obj)
		{
			if(obj==null)
			{
				return false;
			}
			// Requires the exact class, so a subclass instance never compares equal.
			if(!(obj.getClass().equals(Underlying.class)))
			{
				return false;
			}
			return (this.mValue==((Underlying)obj).mValue);
		}
		protected int getHashCode()
		{
			return (Underlying.class.hashCode()+this.mValue);
		}
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}
		public com.belnevo.sfxnet.System.Enum cloneAsEnum()
		{
			return this.cloneUnderlying();
		}
		public com.belnevo.sfxnet.internal.ICloneable cloneAsHandle()
		{
			return this.cloneUnderlying();
		}
	};
	
	/**
	 * Gives each constant its own Underlying, built from the int constant of the same name.
	 */
	private CommandStyles(int value)
	{
		this.mUnderlyingValue=new Underlying(value);
	}
	public final Underlying mUnderlyingValue;
}
