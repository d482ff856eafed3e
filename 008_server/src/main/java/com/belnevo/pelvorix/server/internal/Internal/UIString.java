/*
 * Maps the two UIString constants, Title and ID, to int-backed Underlying objects that the
 * framework's Enum base class can hold and compare, and converts numbers back to constants. The
 * values 0 and 1 are plain ordinals, and isFlags reports false. The mask helpers shared with the
 * flag enums still work on them bitwise.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum UIString
{
  Title(0), ID(1);
  private UIString(int value)
  {
    // Each constant creates its own Underlying once; fromString later returns that same object.
    mUnderlyingValue = new Underlying(value);
  }

  public final Underlying mUnderlyingValue;

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public Underlying()
    {
      // A default object holds 0, the value of Title.
      this(0);
    }
    public Underlying(int value)
    {
      mValue = value;
    }
    public Underlying(UIString value)
    {
      // Copies the constant's number, so this object and the constant's own stay independent.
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

    public static final int Title = 0;
    public static final int ID = 1;

    public static Underlying fromString(UIString value)
    {
      return value.mUnderlyingValue;
    }

    public static Underlying combine(EnumSet<UIString> set)
    {
      int mask = 0;
      // {Title, ID} and {ID} both give 1; an empty set gives 0.
      for (UIString value : set)
        mask |= value.mUnderlyingValue.mValue;
      return Underlying.fromInt(mask);
    }

    public static UIString toUIString(Underlying value)
    {
      // 0 returns Title and 1 returns ID; any other number throws IllegalArgumentException.
      for (UIString item : UIString.values())
        if (item.mUnderlyingValue.mValue == value.mValue)
          return item;
      throw new IllegalArgumentException();
    }

    public static EnumSet<UIString> toUIStringSet(Underlying value)
    {
      UIString[] array = UIString.values();
      Arrays.sort(array);
      EnumSet<UIString> set = EnumSet.noneOf(UIString.class);
      int mask  = value.mValue;
      // Title is 0, so it matches every mask: 1 yields Title and ID, and 0 yields Title alone.
      for (UIString item : array)
        if ((item.mUnderlyingValue.mValue & mask) == item.mUnderlyingValue.mValue)
        {
          mask -= item.mUnderlyingValue.mValue;
          set.add(item);
        }
      return set;
    }

    public Enum<?> toEnum()
    {
      return toUIString(this);
    }

    public EnumSet<?> toEnumSet()
    {
      return toUIStringSet(this);
    }

   protected boolean isEqualTo(com.belnevo.sfxnet.System.Object object)
    {
      // null and objects of any other class, subclasses included, are unequal.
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
      // Adding the number to the class hash keeps equal objects on equal hashes.
      return Underlying.class.hashCode() + mValue;
    }
    public static Assembly GetAssembly()
    {
      // A fresh Assembly object is built on each call.
      return new PelvoRix_WebForms_Base();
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
