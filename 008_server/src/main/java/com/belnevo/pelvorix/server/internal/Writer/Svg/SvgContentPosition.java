/*
 * Gives each of the five SvgContentPosition constants an Underlying companion holding its integer
 * code from 0 to 4, which lets the value be handled as an sfxnet Enum. Underlying builds codes
 * from ints or constants, maps a code back to a single constant with fromValue, merges a set with
 * combine by bitwise OR, and breaks a code into a set with toFlags. Two Underlying objects are
 * equal only when both are exactly Underlying and carry the same code.
 */
package com.belnevo.pelvorix.server.internal.Writer.Svg;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Svg;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.EnumSet;

public enum SvgContentPosition
{
  BeforeOpenMainTag (0),
  AfterOpenMainTag (1),
  BeforeCloseMainTag (2),
  AfterCloseMainTag (3),
  InsideMainTag (4);

	/**
	 * One instance per constant, created in the enum constructor and returned as is, not copied,
	 * by getUnderlying.
	 */
	public final Underlying mUnderlyingValue;
	
	private SvgContentPosition(int underlyingValue)
	{
		this.mUnderlyingValue = new Underlying(underlyingValue);
	}
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
	  public int mValue;
	  
	  public static final int BeforeOpenMainTag = 0;
	  public static final int AfterOpenMainTag = 1;
	  public static final int BeforeCloseMainTag = 2;
	  public static final int AfterCloseMainTag = 3;
	  public static final int InsideMainTag = 4;
	  
	  public Underlying()
	  {
	    this(0);
	  }
	  
	  public Underlying(int value)
	  {
	    this.mValue = value;
	  }
	  
	  /**
	   * assign copies the constant's code into this new object, so later changes here leave the
	   * constant untouched.
	   */
	  public Underlying(SvgContentPosition another)
	  {
	    assign(another.mUnderlyingValue);
	  }
	  
	  public Underlying assign(Underlying another)
	  {
	    return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)another);
	  }
	  
	  /**
	   * Delegates to the base class copyObject and casts the result back; copyEnum and copyValue
	   * both route through here.
	   */
	  public Underlying copy()
	  {
	    return (Underlying)super.copyObject();
	  }
	  
	  @Override
	  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object another)
	  {
	    super.copyFrom(another);
	    mValue = ((Underlying)another).mValue;
	    return this;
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
	    return toInt((Underlying)value);
	  }
	  
	  public static int objectToInt(com.belnevo.sfxnet.System.Object value)
	  {
	    return toInt((Underlying)value);
	  }
	  
	  public boolean isNullable()
	  {
	    return false;
	  }
	  
	  public static Underlying getUnderlying(SvgContentPosition e)
	  {
	    return e.mUnderlyingValue;
	  }
	  
	  /**
	   * Starts from 0, so an empty set yields 0. Combining AfterOpenMainTag and BeforeCloseMainTag
	   * gives 1 | 2 = 3, which is the code of AfterCloseMainTag.
	   */
	  public static Underlying combine(EnumSet<SvgContentPosition> flags)
	  {
	    int r = 0;
	    for (SvgContentPosition f : flags)
	      r |= getUnderlying(f).mValue;
	    return fromInt(r);
	  }
	  
	  /**
	   * Maps only the exact codes 0 to 4; a combined code such as 5 or 7 throws
	   * IllegalArgumentException.
	   */
	  public static SvgContentPosition fromValue(Underlying underlyingValue)
	  {
	    if (underlyingValue.mValue == BeforeOpenMainTag) return SvgContentPosition.BeforeOpenMainTag;
	    if (underlyingValue.mValue == AfterOpenMainTag) return SvgContentPosition.AfterOpenMainTag;
	    if (underlyingValue.mValue == BeforeCloseMainTag) return SvgContentPosition.BeforeCloseMainTag;
	    if (underlyingValue.mValue == AfterCloseMainTag) return SvgContentPosition.AfterCloseMainTag;
	    if (underlyingValue.mValue == InsideMainTag) return SvgContentPosition.InsideMainTag;
	    throw new IllegalArgumentException();
	  }
	  
	  // Collects, in declaration order, every constant whose bits are all still set in the value.
	  public static EnumSet<SvgContentPosition> toFlags(Underlying value)
	  {
	    EnumSet<SvgContentPosition> list = EnumSet.noneOf(SvgContentPosition.class);
	    
	    // Each match subtracts its code from gLeft, so bits already claimed by an earlier constant
	    // cannot be claimed again. Tracing 5: BeforeOpenMainTag matches, AfterOpenMainTag matches
	    // (5 & 1 = 1, gLeft becomes 4), BeforeCloseMainTag fails (4 & 2 = 0), AfterCloseMainTag
	    // fails (4 & 3 = 0), and InsideMainTag matches, giving three constants.
	    int gLeft = value.mValue;
	    
	    // With a code of 0 this test holds for every input, so BeforeOpenMainTag is in each
	    // result.
	    if ((gLeft & BeforeOpenMainTag) == BeforeOpenMainTag)
	    {
	      gLeft -= BeforeOpenMainTag;
	      list.add(SvgContentPosition.BeforeOpenMainTag);
	    }
	    if ((gLeft & AfterOpenMainTag) == AfterOpenMainTag)
	    {
	      gLeft -= AfterOpenMainTag;
	      list.add(SvgContentPosition.AfterOpenMainTag);
	    }
	    if ((gLeft & BeforeCloseMainTag) == BeforeCloseMainTag)
	    {
	      gLeft -= BeforeCloseMainTag;
	      list.add(SvgContentPosition.BeforeCloseMainTag);
	    }
	    if ((gLeft & AfterCloseMainTag) == AfterCloseMainTag)
	    {
	      gLeft -= AfterCloseMainTag;
	      list.add(SvgContentPosition.AfterCloseMainTag);
	    }
	    if ((gLeft & InsideMainTag) == InsideMainTag)
	    {
	      gLeft -= InsideMainTag;
	      list.add(SvgContentPosition.InsideMainTag);
	    }
	    return list;
	  }
	  
	  public com.belnevo.sfxnet.System.Enum copyEnum()
	  {
	    return copy();
	  }
	  
	  public IEnumValue copyValue()
	  {
	    return copy();
	  }
	  
	  public Enum<?> toEnum()
	  {
	    return fromValue(this);
	  }
	  
	  public EnumSet<?> toEnumSet()
	  {
	    return toFlags(this);
	  }
	  
	  protected boolean valueEquals(com.belnevo.sfxnet.System.Object another)
	  {
	    if (another == null) return false;
	    if (!((Object)another).getClass().equals(Underlying.class)) return false;
	    return mValue == ((Underlying)another).mValue;
	  }
	  
	  /**
	   * Adds the code to the class hash, matching valueEquals, which compares only class and code.
	   */
	  protected int valueHashCode()
	  {
	    return Underlying.class.hashCode() + mValue;
	  }
	  
	  public static Assembly GetAssembly()
	  {
	    return new PelvoRix_WebForms_Writer_Svg();
	  }
	}
}
