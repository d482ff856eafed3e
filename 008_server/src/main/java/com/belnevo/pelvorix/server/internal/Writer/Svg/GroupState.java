/*
 * Pairs each GroupState constant with an Underlying object carrying its integer code, 0 through 4,
 * so the value can travel through the sfxnet Enum base type. Underlying converts in both
 * directions: fromValue turns one exact code into a constant, combine ORs a set of constants into
 * a single code, and toFlags splits a code back into a set. Equality and hashing of Underlying
 * depend only on its exact class and its code.
 */
package com.belnevo.pelvorix.server.internal.Writer.Svg;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Svg;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.EnumSet;

public enum GroupState
{
  Unknown (0),
  Waiting (1),
  Series (2),
  Point (3),
  Other (4);

  /**
   * Built once per constant in the enum constructor; its mValue stays public and writable, and
   * getUnderlying hands out this same instance.
   */
  public final Underlying mUnderlyingValue;
  
  private GroupState(int underlyingValue)
  {
    this.mUnderlyingValue = new Underlying(underlyingValue);
  }
  
  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public int mValue;
    
    public static final int Unknown = 0;
    public static final int Waiting = 1;
    public static final int Series = 2;
    public static final int Point = 3;
    public static final int Other = 4;
    
    public Underlying()
    {
      this(0);
    }
    
    public Underlying(int value)
    {
      this.mValue = value;
    }
    
    /**
     * mValue starts at the int default of 0, then assign overwrites it with the constant's code,
     * giving an object separate from the constant's own instance.
     */
    public Underlying(GroupState another)
    {
      assign(another.mUnderlyingValue);
    }
    
    public Underlying assign(Underlying another)
    {
      return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)another);
    }
    
    public Underlying copy()
    {
      return (Underlying)super.copyObject();
    }
    
    /**
     * Lets the base class copy its part first, then takes the code; a non-Underlying argument
     * fails the cast with ClassCastException.
     */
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
    
    public static Underlying getUnderlying(GroupState e)
    {
      return e.mUnderlyingValue;
    }
    
    /**
     * ORs the codes together, so an empty set gives 0. For Waiting and Series, 1 | 2 = 3, the same
     * code as Point, so a combined code does not always map back to the set it came from.
     */
    public static Underlying combine(EnumSet<GroupState> flags)
    {
      int r = 0;
      for (GroupState f : flags)
        r |= getUnderlying(f).mValue;
      return fromInt(r);
    }
    
    /**
     * Accepts only the five exact codes; any other, such as 7 from combining Point and Other,
     * throws IllegalArgumentException.
     */
    public static GroupState fromValue(Underlying underlyingValue)
    {
      if (underlyingValue.mValue == Unknown) return GroupState.Unknown;
      if (underlyingValue.mValue == Waiting) return GroupState.Waiting;
      if (underlyingValue.mValue == Series) return GroupState.Series;
      if (underlyingValue.mValue == Point) return GroupState.Point;
      if (underlyingValue.mValue == Other) return GroupState.Other;
      throw new IllegalArgumentException();
    }
    
    // Collects, in declaration order, every constant whose bits are all still set in the value.
    public static EnumSet<GroupState> toFlags(Underlying value)
    {
      EnumSet<GroupState> list = EnumSet.noneOf(GroupState.class);
      
      // gLeft loses each matched constant's bits, so later tests see only what remains. Tracing 3:
      // Unknown matches, Waiting matches (3 & 1 = 1, gLeft becomes 2), Series matches (gLeft
      // becomes 0), and Point and Other fail, giving Unknown, Waiting and Series.
      int gLeft = value.mValue;
      
      // Unknown is 0, and x & 0 always equals 0, so this test passes for every input and every
      // returned set contains Unknown.
      if ((gLeft & Unknown) == Unknown)
      {
        gLeft -= Unknown;
        list.add(GroupState.Unknown);
      }
      if ((gLeft & Waiting) == Waiting)
      {
        gLeft -= Waiting;
        list.add(GroupState.Waiting);
      }
      if ((gLeft & Series) == Series)
      {
        gLeft -= Series;
        list.add(GroupState.Series);
      }
      if ((gLeft & Point) == Point)
      {
        gLeft -= Point;
        list.add(GroupState.Point);
      }
      if ((gLeft & Other) == Other)
      {
        gLeft -= Other;
        list.add(GroupState.Other);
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
    
    /**
     * Requires the exact Underlying class, so subclasses never compare equal, and then compares
     * codes; valueHashCode adds the code to the class hash to stay consistent with this.
     */
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object another)
    {
      if (another == null) return false;
      if (!((Object)another).getClass().equals(Underlying.class)) return false;
      return mValue == ((Underlying)another).mValue;
    }
    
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
