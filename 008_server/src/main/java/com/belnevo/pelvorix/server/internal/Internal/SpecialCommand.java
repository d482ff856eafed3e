/*
 * Wraps the single SpecialCommand constant, Toolbars, in an int-backed Underlying object that the
 * framework's Enum base class can store and compare, and converts between constant and number.
 * Because Toolbars is 0 and isFlags is false, the set helpers have little to do: combine always
 * yields 0 and toCommandSet always yields Toolbars alone.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum SpecialCommand
{
  Toolbars(0);
  private SpecialCommand(int value)
  {
    mUnderlyingValue = new Underlying(value);
  }

  public final Underlying mUnderlyingValue;

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public Underlying()
    {
      this(0);
    }
    public Underlying(int value)
    {
      mValue = value;
    }
    public Underlying(SpecialCommand value)
    {
      // Takes over the constant's number through assign, leaving this new object separate from the
      // constant's own.
      copyFrom(value.mUnderlyingValue);
    }
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
    {
      // The base part is assigned first; obj must be an Underlying, or the cast throws
      // ClassCastException.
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

    public static final int Toolbars = 0;

    public static Underlying fromCommand(SpecialCommand value)
    {
      // Returns the constant's own object; a change to its mValue would be seen by every user of
      // Toolbars.
      return value.mUnderlyingValue;
    }

    public static Underlying combine(EnumSet<SpecialCommand> set)
    {
      int mask = 0;
      for (SpecialCommand value : set)
        mask |= value.mUnderlyingValue.mValue;
      return Underlying.fromInt(mask);
    }

    public static SpecialCommand toCommand(Underlying value)
    {
      // Only 0 finds Toolbars; every other number throws IllegalArgumentException.
      for (SpecialCommand item : SpecialCommand.values())
        if (item.mUnderlyingValue.mValue == value.mValue)
          return item;
      throw new IllegalArgumentException();
    }

    public static EnumSet<SpecialCommand> toCommandSet(Underlying value)
    {
      SpecialCommand[] array = SpecialCommand.values();
      Arrays.sort(array);
      EnumSet<SpecialCommand> set = EnumSet.noneOf(SpecialCommand.class);
      int mask  = value.mValue;
      // Toolbars is 0, so 0 & mask always equals it and it is added for any input, 5 as much as 0.
      for (SpecialCommand item : array)
        if ((item.mUnderlyingValue.mValue & mask) == item.mUnderlyingValue.mValue)
        {
          mask -= item.mUnderlyingValue.mValue;
          set.add(item);
        }
      return set;
    }

    public Enum<?> toEnum()
    {
      return toCommand(this);
    }

    public EnumSet<?> toEnumSet()
    {
      return toCommandSet(this);
    }

   protected boolean isEqualTo(com.belnevo.sfxnet.System.Object object)
    {
      // Equal only to another object of exactly this class holding the same number; subclasses
      // never compare equal.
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
      // Class hash plus the number, so objects equal under isEqualTo get equal hashes.
      return Underlying.class.hashCode() + mValue;
    }
    public static Assembly GetAssembly()
    {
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
