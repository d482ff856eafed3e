/*
 * Stores the settings of one series: a key name, an ordering number, three display strings, a
 * member descriptor as its source and a set of bit flags. Flag names the defined bit, and its
 * nested Underlying class carries the raw int for any flag combination, supplying bitwise,
 * arithmetic and comparison operators as static helpers plus conversion to and from Flag and
 * EnumSet. order and selectedFlags are this object's own instances, updated in place by their
 * setters and by assign, while the strings and source are stored by reference. Serialization
 * writes a version byte and then each field, and readObject restores them in the same order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public class SeriesSettings extends com.belnevo.sfxnet.System.Object
		implements Serializable {
	
	/**
	 * Leaves every String and the source null, order at 0 and selectedFlags with no bits set.
	 */
	public SeriesSettings ()
	{
	}
	
	public com.belnevo.sfxnet.System.String getKeyName() { return this.keyName; }
	public void setKeyName(final com.belnevo.sfxnet.System.String value) { this.keyName = value; }
	private com.belnevo.sfxnet.System.String keyName;
	
	public Int16 getOrder() { return this.order; }
	/**
	 * Copies the value into the existing order instance via setFrom instead of keeping the
	 * argument itself.
	 */
	public void setOrder(final Int16 value) { this.order.setFrom(value); }
	private Int16 order = new Int16((short) 0);
	
	public com.belnevo.sfxnet.System.String getTitle() { return this.title; }
	public void setTitle(final com.belnevo.sfxnet.System.String value) { this.title = value; }
	private com.belnevo.sfxnet.System.String title;
	
	public com.belnevo.sfxnet.System.String getSubtitle() { return this.subtitle; }
	public void setSubtitle(final com.belnevo.sfxnet.System.String value) { this.subtitle = value; }
	private com.belnevo.sfxnet.System.String subtitle;
	
	public com.belnevo.sfxnet.System.String getCaption() { return this.caption; }
	public void setCaption(final com.belnevo.sfxnet.System.String value) { this.caption = value; }
	private com.belnevo.sfxnet.System.String caption;
	
	public com.belnevo.sfxnet.internal.MemberDescriptor getSource() { return this.source; }
	public void setSource(final com.belnevo.sfxnet.internal.MemberDescriptor value) { this.source = value; }
	private com.belnevo.sfxnet.internal.MemberDescriptor source;
	
	public Flag.Underlying getSelectedFlags() { return this.selectedFlags; }
	/**
	 * Copies the argument's bits into the held instance, so later changes to the argument do not
	 * reach this object.
	 */
	public void setSelectedFlags(final Flag.Underlying value) { this.selectedFlags.assign(value); }
	private Flag.Underlying selectedFlags = new Flag.Underlying();
	
	@Override
	public com.belnevo.sfxnet.System.Object assign(final com.belnevo.sfxnet.System.Object obj) {
		// obj must be a SeriesSettings; source and the strings are shared with obj, while order
		// and the flags are copied into this object's own instances.
		super.assign((SeriesSettings) obj);
		this.order.setFrom(((SeriesSettings) obj).order);
		this.title = ((SeriesSettings) obj).title;
		this.subtitle = ((SeriesSettings) obj).subtitle;
		this.caption = ((SeriesSettings) obj).caption;
		this.keyName = ((SeriesSettings) obj).keyName;
		this.source = ((SeriesSettings) obj).source;
		this.selectedFlags.assign(((SeriesSettings) obj).selectedFlags);
		return this;
	}
	
	@Override
	public void reinitialize() {
		super.reinitialize();
		this.reset();
	}
	
	public void reset() {
		// Swaps in fresh default order (0) and flags (0); the strings, key name and source are not
		// touched.
		this.order = new Int16();
		this.selectedFlags = new SeriesSettings.Flag.Underlying();
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
	
	public static enum Flag
	{
		NoDesignTimeSerializeSeries(1);
	;
		Flag(int value)
		{
			// Each constant owns one Underlying built from its int; NoDesignTimeSerializeSeries
			// holds 1.
			this.mUnderlyingValue = new SeriesSettings.Flag.Underlying(value);
		}
		
		public final Underlying mUnderlyingValue;
		
		// bit-flag value backing Flag
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			/**
			 * Same bit as the enum constant, for places that need a plain int.
			 */
			public static final int NoDesignTimeSerializeSeries = 1;
			/**
			 * Raw bit pattern; any int is accepted, including combinations and bits that no
			 * constant names.
			 */
			public int mValue;
			
			public Underlying()
			{
				this(0);
			}
			
			public Underlying(int value)
			{
				this.mValue = value;
			}
			
			public Underlying(SeriesSettings.Flag value)
			{
				// Copies the constant's int through assign instead of sharing the constant's
				// Underlying object.
				assign(value.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
			{
				super.assign(obj);
				// Throws ClassCastException when obj is not a Flag.Underlying.
				this.mValue = ((SeriesSettings.Flag.Underlying)obj).mValue;
				return this;
			}
			
			public Underlying assign(Underlying other)
			{
				return (Underlying)assign((com.belnevo.sfxnet.System.Object)other);
			}
			
			public Underlying copy()
			{
				return (Underlying)(cloneObject());
			}
			
			public static Underlying assignValue(Underlying x, Underlying y)
			{
				// x itself changes, and the caller gets x.copy() as the result of the assignment.
				x.mValue = y.mValue;
				return x.copy();
			}
			
			public static Underlying and(Underlying x, Underlying y)
			{
				// Each operator builds a new Underlying and leaves both operands unchanged; for
				// example, and(3, 1) yields 1 and or(2, 1) yields 3.
				return new Underlying(x.mValue & y.mValue);
			}
			
			public static Underlying or(Underlying x, Underlying y)
			{
				return new Underlying(x.mValue | y.mValue);
			}
			
			public static Underlying and2(Underlying x, Underlying y)
			{
				// Computes the same bitwise AND as and.
				return new Underlying(x.mValue & y.mValue);
			}
			
			
			public static Underlying xor(Underlying x, Underlying y)
			{
				return new Underlying(x.mValue ^ y.mValue);
			}
			
			public static Underlying add(Underlying x, Underlying y)
			{
				// add and subtract use plain int arithmetic, so they wrap on overflow and can
				// produce bits that no flag defines; for example, 1 - 1 gives 0 and 0 - 1 gives
				// -1.
				return new Underlying(x.mValue + y.mValue);
			}
			
			public static Underlying subtract(Underlying x, Underlying y)
			{
				return new Underlying(x.mValue - y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isEqualTo(Underlying x, Underlying y)
			{
				// Comparisons look only at mValue and return a new sfxnet Boolean.
				return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isNotEqualTo(Underlying x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isLess(Underlying x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
			}
			
			public static Underlying postIncrement(Underlying x)
			{
				// Changes x and returns the old value: with x at 1, the result holds 1 and x
				// becomes 2.
				return new Underlying(x.mValue++);
			}
			
			public static Underlying preIncrement(Underlying x)
			{
				// Changes x and returns the new value: with x at 1, both x and the result hold 2.
				return new Underlying(++x.mValue);
			}
			
			public static Underlying postDecrement(Underlying x)
			{
				// Returns the value before decrementing; x at 1 yields 1 and leaves x at 0.
				return new Underlying(x.mValue--);
			}
			
			public static Underlying preDecrement(Underlying x)
			{
				return new Underlying(--x.mValue);
			}
			
			public static Underlying assignInt(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				// The Int32 overloads mirror the Underlying ones, reading the Int32's mValue as
				// the right operand.
				x.mValue = y.mValue;
				return x.copy();
			}
			
			public static Underlying and(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new Underlying(x.mValue & y.mValue);
			}
			
			public static Underlying or(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new Underlying(x.mValue | y.mValue);
			}
			
			public static Underlying and2(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new Underlying(x.mValue & y.mValue);
			}
			
			
			public static Underlying xor(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new Underlying(x.mValue ^ y.mValue);
			}
			
			public static Underlying add(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new Underlying(x.mValue + y.mValue);
			}
			
			public static Underlying subtract(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new Underlying(x.mValue - y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isEqualTo(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isNotEqualTo(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isLess(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying x, com.belnevo.sfxnet.System.Int32 y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Int32 assignToInt(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				// Stores y's bits into the Int32 x and returns x.duplicate() as the result of the
				// assignment.
				x.mValue = y.mValue;
				return x.duplicate();
			}
			
			public static com.belnevo.sfxnet.System.Int32 bitwiseAnd(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				// With an Int32 on the left, bitwiseAnd and bitwiseOr return an Int32, while the
				// Flags variants return an Underlying holding the same bits.
				return new com.belnevo.sfxnet.System.Int32(x.mValue & y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Int32 bitwiseOr(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Int32(x.mValue | y.mValue);
			}
			
			public static Underlying bitwiseAndFlags(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new Underlying(x.mValue & y.mValue);
			}
			
			public static Underlying bitwiseOrFlags(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new Underlying(x.mValue | y.mValue);
			}
			
			public static Underlying bitwiseXor(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new Underlying(x.mValue ^ y.mValue);
			}
			
			public static Underlying add(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new Underlying(x.mValue + y.mValue);
			}
			
			public static Underlying subtract(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new Underlying(x.mValue - y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isNotEqualTo(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isLess(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean isGreater(com.belnevo.sfxnet.System.Int32 x, Underlying y)
			{
				return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
			}
			
			public static Underlying fromInt(com.belnevo.sfxnet.System.Int32 value)
			{
				return new Underlying(value.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Int32 toInt(Underlying value)
			{
				return new com.belnevo.sfxnet.System.Int32(value.mValue);
			}
			
			public Underlying complement()
			{
				// Flips all 32 bits, so the complement of 1 is -2, with every bit except the
				// lowest set.
				return new Underlying(~this.mValue);
			}
			
			public static Underlying complementOf(Underlying value)
			{
				return new Underlying(~value.mValue);
			}
			
			public boolean supportsFlags()
			{
				return true;
			}
			
			public static Underlying fromFlag(Flag flag)
			{
				// Returns the instance stored in the constant, not a new one.
				return flag.mUnderlyingValue;
			}
			
			public static Underlying combine(EnumSet<Flag> flags)
			{
				// ORs together the bits of every flag in the set; an empty set gives 0.
				int result = 0;
				for(Flag flag : flags)
				{
					result |= flag.mUnderlyingValue.mValue;
				}
				return new Underlying(result);
			}
			
			public static Flag toFlag(Underlying value)
			{
				// Needs an exact match on the whole int: 1 gives NoDesignTimeSerializeSeries,
				// while 0 or a combination with extra bits throws IllegalArgumentException.
				for (Flag flag : Flag.values())
				{
					if (flag.mUnderlyingValue.mValue == value.mValue)
					{
						return flag;
					}
				}
				throw new IllegalArgumentException();
			}
			
			public static EnumSet<Flag> toFlagSet(Underlying value)
			{
				Flag[] values = Flag.values();
				// Sorts into declaration order, which is the natural order of an enum.
				Arrays.sort(values);
				EnumSet<Flag> result = EnumSet.noneOf(Flag.class);
				int left = value.mValue;
				for(Flag flag : values)
				{
					// A flag is taken when all its bits are still present in left, and those bits
					// are then removed. For 3, NoDesignTimeSerializeSeries matches and left drops
					// to 2; that leftover bit is dropped because no flag covers it. A value of 0
					// yields an empty set.
					if ((flag.mUnderlyingValue.mValue & left) == flag.mUnderlyingValue.mValue)
					{
						left -= flag.mUnderlyingValue.mValue;
						result.add(flag);
					} 
				} 
				return result;
			}
			
			public Enum<?> toEnum()
			{
				// Goes through toFlag, so it throws unless mValue equals exactly one flag.
				return toFlag(this);
			}
			
			public EnumSet<?> asFlagSet()
			{
				return toFlagSet(this);
			}
			
			protected com.belnevo.sfxnet.System.Boolean valueEquals(final com.belnevo.sfxnet.System.Object obj) {
				// Only the exact Flag.Underlying class counts as equal; null, other types and
				// subclasses compare unequal.
				if (obj == null || (!obj.getClass().equals(SeriesSettings.Flag.Underlying.class)))
					return new com.belnevo.sfxnet.System.Boolean(false);
				return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((SeriesSettings.Flag.Underlying) obj).mValue);
			}
			
			protected Int32 hashValue() {
				// Sums the raw value and the class hash code, so equal values give equal hashes,
				// as valueEquals requires.
				return new Int32(this.mValue + SeriesSettings.Flag.Underlying.class.hashCode());
			}
			
			public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
				return new PelvoRix_WinForms();
			}
			
			public com.belnevo.sfxnet.System.Enum enumCopy()
			{
				// Both copy hooks return the result of copy().
				return this.copy();
			}
			
			public com.belnevo.sfxnet.internal.ValueType valueCopy()
			{
				return this.copy();
			}
		}
	}
	
		    private static final long serialVersionUID = 509626447L;
	
	private void writeObject(ObjectOutputStream s) throws IOException {
		// stream format version
		s.write(0);
		// Written after a single version byte in a fixed order that readObject mirrors; source and
		// every other field must be serializable for ObjectOutputStream to accept them.
		s.writeObject(order);
		s.writeObject(title);
		s.writeObject(subtitle);
		s.writeObject(caption);
		s.writeObject(keyName);
		s.writeObject(source);
		s.writeObject(selectedFlags);
    }
    
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    	// Consumes the leading version byte so the reads below line up with writeObject; the
    	// byte's value is not used.
    	int version = s.readByte();
    	// reset supplies fresh order and flag objects, which the stream values then replace.
    	reset();
    	// Fields are read in exactly the order they were written: order, title, subtitle, caption,
    	// keyName, source, selectedFlags.
    	order = (Int16)s.readObject();
    	title = (com.belnevo.sfxnet.System.String)s.readObject();
    	subtitle = (com.belnevo.sfxnet.System.String)s.readObject();
    	caption = (com.belnevo.sfxnet.System.String)s.readObject();
    	keyName = (com.belnevo.sfxnet.System.String)s.readObject();
    	source = (com.belnevo.sfxnet.internal.MemberDescriptor)s.readObject();
    	selectedFlags = (Flag.Underlying)s.readObject();
    }
}
