/*
 * Defines the random-data style flags and a mutable int wrapper, Underlying, that converts between
 * a combined bit mask, a single constant and an EnumSet. Each constant owns one Underlying holding
 * its bit. fromFlags ORs a set into a mask, and toFlags splits a mask back into a set. toStyle
 * accepts only a mask equal to one constant. RandomData keeps its style as such a mask and tests
 * bit 16, Disabled, before it regenerates data.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 Bit flags that control how random data is generated.
*/
public enum RandomDataStyles
{
/**
 * Each non-zero value is a distinct power of two, so flags combine with OR without overlapping.
 * None is zero and so sets no bit.
 */
None(0),
XValues(1),
FromValues(2),
NegativeValues(4),
Labels(8),
Disabled(16);

private RandomDataStyles(int underlyingValue)
{
mUnderlyingValue = new Underlying(underlyingValue);
}


/**
 * underlyingOf returns this same instance rather than a new one, so every caller shares it.
 */
public final Underlying mUnderlyingValue;

public static class Underlying extends com.belnevo.sfxnet.System.Enum
{
	/**
	 * The values of this enum are bit flags that may be combined.
	 */
	public boolean isFlagsEnum()
	{
		return true;
	}
	public static final int None = 0;
	public static final int XValues = 1;
	public static final int FromValues = 2;
	public static final int NegativeValues = 4;
	public static final int Labels = 8;
	public static final int Disabled = 16;

  
   public static RandomDataStyles.Underlying underlyingOf(RandomDataStyles value)
   {
	   return value.mUnderlyingValue;
   }
   
   
   /**
    * Walks the set and ORs each constant's bit into the result. For example, {XValues, Labels}
    * gives 1 | 8 = 9, and an empty set gives 0.
    */
   public static RandomDataStyles.Underlying fromFlags(EnumSet<RandomDataStyles> flags)
   {
      Iterator<RandomDataStyles> iterator;
      iterator = flags.iterator();
      RandomDataStyles currentValue;
      int ret;
      ret = 0;
      for (iterator.hasNext(); iterator.hasNext();)
      {
         currentValue = iterator.next();
         ret = ret | currentValue.mUnderlyingValue.mValue;
      }
      return new RandomDataStyles.Underlying(ret);
   }
   
   
   /**
    * Looks for the one constant whose value equals the whole mask. A combined mask such as 12
    * matches none and throws IllegalArgumentException, while 0 returns None.
    */
   public static RandomDataStyles toStyle(RandomDataStyles.Underlying underlying)
   {
      RandomDataStyles styles[];
      RandomDataStyles currentStyle;
      styles = RandomDataStyles.values();
      int length;
      length = styles.length;
      for (int iter = 0; iter < length; iter++)
      {
         currentStyle = styles[iter];
         if (currentStyle.mUnderlyingValue.mValue == underlying.mValue)
         {
            return currentStyle;
         }
      }
      throw new IllegalArgumentException();
   }
   
   
   public static EnumSet<RandomDataStyles> toFlags(RandomDataStyles.Underlying underlying)
   {
	   RandomDataStyles styles[];
	   styles = RandomDataStyles.values();
	   // Enum arrays sort by declaration order, which here is ascending by value, so lower bits
	   // are tested first.
	   Arrays.sort(styles);
	   
	   int length;
	   length = styles.length;
	   
	   RandomDataStyles currentStyle;
	   EnumSet<RandomDataStyles> ret;
	   ret = EnumSet.noneOf(RandomDataStyles.class);

	   int currentValue;
       currentValue = underlying.mValue;
	   for (int iter = 0; iter < length; iter++)
	   {
		  currentStyle = styles[iter];
		  // A flag is taken when all its bits are still set in the remaining value. None, whose
		  // mask 0 always passes the first test, is taken only when the whole input is 0. Trace
		  // for 12: None is skipped, XValues and FromValues fail, NegativeValues takes 4 and
		  // leaves 8, Labels takes 8 and leaves 0, and Disabled fails, giving {NegativeValues,
		  // Labels}. Bits that no constant covers, such as 32, are left over and ignored.
		  if ((currentStyle.mUnderlyingValue.mValue & currentValue) == currentStyle.mUnderlyingValue.mValue
		        && (currentStyle.mUnderlyingValue.mValue != 0 || underlying.mValue == 0))
	      {
	         currentValue -= currentStyle.mUnderlyingValue.mValue;
             ret.add(currentStyle);
	      }
	   }
	   return ret;
   }
   
   
   public Enum<?> asEnum()
   {
      return RandomDataStyles.Underlying.toStyle(this);
   }
   
   
   public EnumSet<?> asFlags()
   {
      return RandomDataStyles.Underlying.toFlags(this);
   }

	public Underlying()
	{
		this(0);
	}
	
	public int mValue;

	
	public Underlying(int value)
	{
		super();
		this.mValue = value;
	}
	
	
	public Underlying(RandomDataStyles enumerator)
	{
		super();
		// Copies the constant's current mValue into this new instance, so later changes to either
		// int do not affect the other.
		this.assignFrom(enumerator.mUnderlyingValue);
	}


	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
	{
		super._shallowCopyFrom(object);
		this.mValue = ((RandomDataStyles.Underlying)object).mValue;
		return this;
	}
	
	
	public static int getValue(RandomDataStyles.Underlying value)
	{
		return value.mValue;
	}


	public static int getEnumValue(com.belnevo.sfxnet.System.Enum value)
	{
		return RandomDataStyles.Underlying.getValue((RandomDataStyles.Underlying)value);
	}


	public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
	{
		return RandomDataStyles.Underlying.getValue((RandomDataStyles.Underlying)value);
	}
	
	
	public static RandomDataStyles.Underlying ofValue(int value)
	{
		RandomDataStyles.Underlying enumerator;
		enumerator = new RandomDataStyles.Underlying(value);
		return enumerator;
	}
	
	
	public RandomDataStyles.Underlying assignFrom(RandomDataStyles.Underlying value)
	{
		return (RandomDataStyles.Underlying)this._shallowCopyFrom(value);
	}
	
	
	public RandomDataStyles.Underlying copy()
	{
		return (RandomDataStyles.Underlying)this._memberwiseClone();
	}
	
	
	/**
	 * Equal only to an object of exactly this class with the same mValue; null and subclasses
	 * compare unequal.
	 */
	protected boolean equalsValue(com.belnevo.sfxnet.System.Object object)
	{
		if (object == null)
		{
			return false;
		}
		if (!((Object) object).getClass().equals(RandomDataStyles.Underlying.class))
		{
			return false;
		}
		return this.mValue == ((RandomDataStyles.Underlying)object).mValue;
	}
	
	
	/**
	 * Equal mValues give equal hashes, which keeps this consistent with equalsValue.
	 */
	protected int hashValue()
	{
		return RandomDataStyles.Underlying.class.hashCode() + this.mValue;
	}


	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}


	public com.belnevo.sfxnet.System.Enum asEnumCopy() {
		return copy();
	}


	public CloneableValue asReflection() {
		return copy();
	}
}
}
