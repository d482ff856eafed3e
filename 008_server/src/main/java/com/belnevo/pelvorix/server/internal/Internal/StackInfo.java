/*
 * Maps the StackInfo constants First, Middle and Last, which sit on bits 9 to 11, to int-backed
 * Underlying objects for the framework's Enum base class, and back again. combine ORs constants
 * into one mask, and toStackInfo finds the constant with an exact number. toStackInfoSet splits a
 * mask into the constants whose bit it holds. isFlags still reports false.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum StackInfo
{
  /**
   * Each value is a single bit and they equal the shifted constants in Underlying, so ORing them
   * never overlaps.
   */
  First(512), Middle(1024), Last(2048);
  private StackInfo(int value)
  {
    mUnderlyingValue = new Underlying(value);
  }

  public final Underlying mUnderlyingValue;

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public Underlying()
    {
      // A default object holds 0, which matches no constant.
      this(0);
    }
    public Underlying(int value)
    {
      mValue = value;
    }
    public Underlying(StackInfo value)
    {
      copyFrom(value.mUnderlyingValue);
    }
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
    {
      super.assign(obj);
      mValue = ((Underlying) obj).mValue;
      return this;
    }
    public Underlying copyFrom(Underlying obj)
    {
      return (Underlying) assign(obj);
    }
    public Underlying copy()
    {
      return (Underlying) memberwiseClone();
    }

    public static Underlying fromInt(int value)
    {
      return new Underlying(value);
    }
    public static int getValue(Underlying arg) { return arg.mValue; }
    public static int getEnumValue(com.belnevo.sfxnet.System.Enum arg) { return getValue((Underlying) arg); }
    public static int getObjectValue(com.belnevo.sfxnet.System.Object arg) { return getValue((Underlying) arg); }
    public boolean isFlags() { return false; }

    public static final int First = 1 << 9;
    public static final int Middle = 1 << 10;
    public static final int Last = 1 << 11;

    public static Underlying fromInfo(StackInfo value)
    {
      // Returns the constant's own object, shared by every caller, not a copy.
      return value.mUnderlyingValue;
    }

    public static Underlying combine(EnumSet<StackInfo> set)
    {
      // {First, Last} gives 512 | 2048 = 2560; an empty set gives 0.
      int mask = 0;
      for (StackInfo value : set)
        mask |= value.mUnderlyingValue.mValue;
      return Underlying.fromInt(mask);
    }

    public static StackInfo toStackInfo(Underlying value)
    {
      // 2560 matches no single constant and throws; only 512, 1024 or 2048 succeed.
      for (StackInfo item : StackInfo.values())
        if (item.mUnderlyingValue.mValue == value.mValue)
          return item;
      throw new IllegalArgumentException();
    }

    public static EnumSet<StackInfo> toStackInfoSet(Underlying value)
    {
      StackInfo[] array = StackInfo.values();
      Arrays.sort(array);
      EnumSet<StackInfo> set = EnumSet.noneOf(StackInfo.class);
      int mask  = value.mValue;
      // For 2560 the result is First and Last; bits outside 9 to 11, as in 513, are ignored, and 0
      // gives an empty set.
      for (StackInfo item : array)
        if ((item.mUnderlyingValue.mValue & mask) == item.mUnderlyingValue.mValue)
        {
          // Matched bits leave the mask before the next constant is tested.
          mask -= item.mUnderlyingValue.mValue;
          set.add(item);
        }
      return set;
    }

    public Enum<?> toEnum()
    {
      return toStackInfo(this);
    }

    public EnumSet<?> toEnumSet()
    {
      return toStackInfoSet(this);
    }

   protected boolean isEqualTo(com.belnevo.sfxnet.System.Object object)
    {
      if(object == null)
        return false;
      else if (!object.getClass().equals(Underlying.class))
        return false;
      else
      {
        Underlying obj = (Underlying)object;
        return mValue == obj.mValue;
      }
    }
    protected int computeHashCode()
    {
      // Class hash plus the number keeps equal objects on equal hashes.
      return Underlying.class.hashCode() + mValue;
    }
    public static Assembly GetAssembly()
    {
      // Creates a new Assembly object on each call.
      return new PelvoRix_WebForms();
    }

    public int mValue;
    public com.belnevo.sfxnet.System.Enum cloneEnum()
    {
      return this.copy();
    }

    public IEnumValue cloneValue()
    {
      return this.copy();
    }
  }
}
