/*
 * Defines four extension interface constants with the values 0 to 3, each carrying an Underlying
 * object that holds its int. Underlying converts between a constant, its int and an EnumSet.
 * fromSet ORs the values together, toSet collects each constant whose bits all lie within the int,
 * and toExtensionInterface finds the constant whose value equals the int. Equality and hashing use
 * only the exact class and the int.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ExtensionInterface
{
  IExtensionX(0), IPaintX(1), IDataX(2), IGalleryTypeX(3);

  public final ExtensionInterface.Underlying mUnderlyingValue;

  private ExtensionInterface(int value)
  {
    this.mUnderlyingValue = new ExtensionInterface.Underlying(value);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public int mValue;
    public static final int IExtensionX = 0;
    public static final int IPaintX = 1;
    public static final int IDataX = 2;
    public static final int IGalleryTypeX = 3;

    public Underlying()
    {
      this(0);
    }

    public Underlying(int value)
    {
      this.mValue = value;
    }

    public Underlying(ExtensionInterface source)
    {
      // Takes the int from the constant's own Underlying through copyFrom and _shallowCopyFrom.
      copyFrom(source.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
      super._shallowCopyFrom(source);
      this.mValue = ((Underlying)source).mValue;

      return this;
    }

    public Underlying copyFrom(Underlying source)
    {
      return (Underlying)_shallowCopyFrom(source);
    }

    public Underlying cloneValue()
    {
      return (Underlying)_memberwiseClone();
    }

    public static Underlying of(int value)
    {
      return new Underlying(value);
    }

    public static int toInt(Underlying underlying)
    {
      return underlying.mValue;
    }

    public static int enumToInt(com.belnevo.sfxnet.System.Enum value)
    {
      return toInt((Underlying)value);
    }

    public static int objectToInt(com.belnevo.sfxnet.System.Object value)
    {
      return toInt((Underlying)value);
    }

    public boolean isFlags()
    {
      return false;
    }

    public static Underlying toUnderlying(ExtensionInterface value)
    {
      return value.mUnderlyingValue;
    }

    /**
     * Example: {IPaintX, IDataX} gives 1 | 2 = 3, the same int as IGalleryTypeX alone, and an
     * empty set gives 0.
     */
    public static Underlying fromSet(EnumSet<ExtensionInterface> set)
    {
      int combined = 0;

      for (ExtensionInterface value : set)
      {
        combined |= value.mUnderlyingValue.mValue;
      }

      return new Underlying(combined);
    }

    public static ExtensionInterface toExtensionInterface(Underlying underlying)
    {
      // Linear search over the constants; an int with no matching constant, such as 4, throws
      // IllegalArgumentException.
      ExtensionInterface[] values = ExtensionInterface.values();
      int count = values.length;

      for (int index = 0; index < count; index++)
      {
        ExtensionInterface candidate = values[index];

        if (candidate.mUnderlyingValue.mValue == underlying.mValue)
          return candidate;
      }

      throw new IllegalArgumentException();
    }

    public static EnumSet<ExtensionInterface> toSet(Underlying underlying)
    {
      ExtensionInterface[] values = ExtensionInterface.values();

      // sort orders by declaration order, which here is also ascending value, so lower values are
      // tested first.
      Arrays.sort(values);

      EnumSet set = EnumSet.noneOf(ExtensionInterface.class);
      int remaining = underlying.mValue;
      int count = values.length;

      for (int index = 0; index < count; index++)
      {
        ExtensionInterface candidate = values[index];

        // Example: for 3, IExtensionX is added because 0 & 3 equals 0, then IPaintX leaves 2, then
        // IDataX leaves 0, and IGalleryTypeX fails because 3 & 0 is 0; IExtensionX is in every
        // result.
        if ((candidate.mUnderlyingValue.mValue & remaining) == candidate.mUnderlyingValue.mValue)
        {
          remaining -= candidate.mUnderlyingValue.mValue;
          set.add(candidate);
        }
      }

      return set;
    }

    public Enum<?> toEnum()
    {
      return toExtensionInterface(this);
    }

    public EnumSet<?> toEnumSet()
    {
      return toSet(this);
    }

    protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
    {
      if (other == null)
        return false;
      // The exact class must match, so a subclass of Underlying holding the same int is not equal.
      if (!((Object)other).getClass().equals(Underlying.class))
        return false;

      return this.mValue == ((Underlying)other).mValue;
    }

    protected int hashValue()
    {
      // Matches equalsValue: two equal ints of this class give the same hash.
      return Underlying.class.hashCode() + this.mValue;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public com.belnevo.sfxnet.System.Enum cloneEnum()
    {
      return cloneValue();
    }

    public CloneableValue cloneProto()
    {
      return cloneValue();
    }
  }
}
