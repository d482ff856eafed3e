/*
 * Assigns each data state flag an int bit mask and wraps it in Underlying, an Enum subclass marked
 * as a flag set, so flags move between ints, single constants and EnumSets. Most constants are
 * single bits, while UserFlags and Default are masks over several high bits. Each constant owns
 * one Underlying made when the enum is loaded, which fromFlags returns as is. combine ORs a set
 * into a new value, toEnum needs an exact match and toSet breaks a value into constants.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataFlags
{
  None(0),
  HasData(1),
  HasRealData(2),
  ChangeSeriesCount(4),
  ChangePointCount(16),
  ClearData(32),
  ForceNewData(64),
  Rescale(128),
  NeedsCommit(256),
  DataSizeChanged(512),
  AllocHidden(4096),
  AggresiveAlloc(8192),
  InterpolateHidden(16384),
  /**
   * 61440 covers the bits 4096, 8192, 16384 and 32768.
   */
  UserFlags(61440),
  /**
   * 12288 is AllocHidden plus AggresiveAlloc, that is 4096 + 8192.
   */
  Default(12288);

  public final Underlying mUnderlyingValue;

  private DataFlags(int value)
  {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public Underlying()
    {
      this(None);
    }

    public Underlying(int value)
    {
      mValue = value;
    }

    public Underlying(DataFlags source)
    {
      copyFrom(source.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
    {
      super.assign(value);
      mValue = (((Underlying)value).mValue);
      return this;
    }

    public Underlying copyFrom(Underlying value)
    {
      return (Underlying)assign(value);
    }

    public Underlying copy()
    {
      return (Underlying)cloneObject();
    }

    public boolean isFlags()
    {
      return true;
    }

    public static Underlying fromInt(int value)
    {
      return new Underlying(value);
    }

    public static int toInt(Underlying value)
    {
      return value.mValue;
    }

    public static int toInt(com.belnevo.sfxnet.System.Object value)
    {
      return toInt((Underlying)value);
    }

    public static int toInt(com.belnevo.sfxnet.System.Enum value)
    {
      return toInt((Underlying)value);
    }

    public static Underlying fromFlags(DataFlags flags)
    {
      return flags.mUnderlyingValue;
    }

    public static Underlying combine(EnumSet<DataFlags> set)
    {
      // Starts from 0 and ORs every member, so overlapping masks merge: {Default, AllocHidden}
      // gives 12288.
      int value = None;
      for (DataFlags flags : set)
        value |= flags.mUnderlyingValue.mValue;
      return new Underlying(value);
    }

    public static DataFlags toEnum(Underlying value)
    {
      DataFlags[] values = DataFlags.values();
      for (DataFlags flags : values)
        if (flags.mUnderlyingValue.mValue == value.mValue)
          return flags;
      // Exact match only: 12288 returns Default, but 12289 matches no constant and lands here.
      throw new IllegalArgumentException();
    }

    public static EnumSet<DataFlags> toSet(Underlying value)
    {
      DataFlags[] values = DataFlags.values();
      Arrays.sort(values);
      EnumSet<DataFlags> set = EnumSet.noneOf(DataFlags.class);

      // Takes constants in declaration order, so single bits are taken before the masks that
      // contain them. Example: 12288 takes None, AllocHidden and AggresiveAlloc, leaving 0, so
      // Default is not in the set. 61440 takes the three single bits and leaves 32768, which
      // neither mask then matches. Bits with no constant of their own, such as 8, are dropped.
      int remainingValue = value.mValue;
      for (DataFlags flags : values)
      {
        if ((flags.mUnderlyingValue.mValue & remainingValue) == flags.mUnderlyingValue.mValue)
        {
          remainingValue -= flags.mUnderlyingValue.mValue;
          set.add(flags);
        }
      }
      return set;
    }

    public Enum<?> asEnum()
    {
      return toEnum(this);
    }

    public EnumSet<?> asSet()
    {
      return toSet(this);
    }

    protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
    {
      // Only the exact Underlying class matches, so a subclass instance is never equal.
      if (obj == null || !(obj.getClass().equals(Underlying.class)))
        return false;

      return mValue == (((Underlying)obj).mValue);
    }

    protected int computeHash()
    {
      // The hash is the class hash plus the value, so equal values give equal hashes.
      return Underlying.class.hashCode() + mValue;
    }

    public int mValue;

    public static final int None = 0;
    public static final int HasData = 1;
    public static final int HasRealData = 2;
    public static final int ChangeSeriesCount = 4;
    public static final int ChangePointCount = 16;
    public static final int ClearData = 32;
    public static final int ForceNewData = 64;
    public static final int Rescale = 128;
    public static final int NeedsCommit = 256;
    public static final int DataSizeChanged = 512;
    public static final int AllocHidden = 4096;
    public static final int AggresiveAlloc = 8192;
    public static final int InterpolateHidden = 16384;
    public static final int UserFlags = 61440;
    public static final int Default = 12288;

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }

    public com.belnevo.sfxnet.System.Enum asEnumObject()
    {
      return copy();
    }

    public ValueType asHashable()
    {
      return copy();
    }
  }
}
