package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Bit flags selecting which kinds of content are cleared.
 */
public enum ClearDataFlags {
  ///<summary>
  ///Data.
  ///</summary>
  Data(0x1), 
  ///<summary>
  ///Axis sections.
  ///</summary>
  AxisSections(0x2), 
  ///<summary>
  ///Custom grid lines.
  ///</summary>
  CustomGridLines(0x4), 
  ///<summary>
  ///Conditional attributes.
  ///</summary>
  ConditionalAttributes(0x8), 
  ///<summary>
  ///Axes and panes.
  ///</summary>
  AxesAndPanes(0x10), 
  ///<summary>
  ///Colors and patterns.
  ///</summary>
  ColorsAndPatterns(0x20), 
  ///<summary>
  ///Per series attributes.
  ///</summary>
  PerSeriesAttributes(0x40),
  ///<summary>
  ///Labels.
  ///</summary>
  Labels(0x80),
  ///<summary>
  ///Titles.
  ///</summary>
  Titles(0x100),
  ///<summary>
  ///Strings.
  ///</summary>
  Strings(0x180),
  ///<summary>
  ///Tools.
  ///</summary>
  Tools(0x200), 
  ///<summary>
  ///Extensions.
  ///</summary>
  Extensions(0x400), 
  ///<summary>
  ///Commands.
  ///</summary>
  Commands(0x800), 
  ///<summary>
  ///Fonts.
  ///</summary>
  Fonts(0x1000), 
  ///<summary>
  ///Per point attributes.
  ///</summary>
  PerPointAttributes(0x2000), 
  ///<summary>
  ///Adornments.
  ///</summary>
  Adornments(0x4000), 
  ///<summary>
  ///Data binding.
  ///</summary>
  DataBinding(0x8000),
  ///<summary>
  ///All.
  ///</summary>
  All(0xFFFFFFF);

  /**
   * Int-backed counterpart of the enum that can hold any mix of bits, including ones no constant
   * names, such as Data | Titles = 0x101. Strings is the union of Labels and Titles (0x80 | 0x100
   * = 0x180), and All covers the low 28 bits, 0xFFFFFFF.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    ///<summary>
    ///Data.
    ///</summary>
    public final static int Data = 0x1; 
    ///<summary>
    ///Axis sections.
    ///</summary>
    public final static int AxisSections = 0x2; 
    ///<summary>
    ///Custom grid lines.
    ///</summary>
    public final static int CustomGridLines = 0x4;
    ///<summary>
    ///Conditional attributes.
    ///</summary>
    public final static int ConditionalAttributes = 0x8; 
    ///<summary>
    ///Axes and panes.
    ///</summary>
    public final static int AxesAndPanes = 0x10; 
    ///<summary>
    ///Colors and patterns.
    ///</summary>
    public final static int ColorsAndPatterns = 0x20;
    ///<summary>
    ///Per series attributes.
    ///</summary>
    public final static int PerSeriesAttributes = 0x40; 
    ///<summary>
    ///Labels.
    ///</summary>
    public final static int Labels = 0x80; 
    ///<summary>
    ///Titles.
    ///</summary>
    public final static int Titles = 0x100; 
    ///<summary>
    ///Strings.
    ///</summary>
    public final static int Strings = 0x180; 
    ///<summary>
    ///Tools.
    ///</summary>
    public final static int Tools = 0x200; 
    ///<summary>
    ///Extensions.
    ///</summary>
    public final static int Extensions = 0x400;
    ///<summary>
    ///Commands.
    ///</summary>
    public final static int Commands = 0x800; 
    ///<summary>
    ///Fonts.
    ///</summary>
    public final static int Fonts = 0x1000;
    ///<summary>
    ///Per point attributes.
    ///</summary>
    public final static int PerPointAttributes = 0x2000; 
    ///<summary>
    ///Adornments.
    ///</summary>
    public final static int Adornments = 0x4000; 
    ///<summary>
    ///Data binding.
    ///</summary>
    public final static int DataBinding = 0x8000;
    ///<summary>
    ///All.
    ///</summary>
    public final static int All = 0xFFFFFFF;

    public int mValue;

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Copies the constant's value into this new holder, so a later write to mValue leaves the
     * enum's shared holder unchanged.
     */
    public Underlying(ClearDataFlags value) {
      assign(value.mUnderlyingValue);
    }

    public Underlying() {
      this(0);
    }

    /**
     * True here because each single constant is one bit, so ORing constants gives a value that
     * names each of them.
     */
    public boolean isFlagsEnum() {
      return true;
    }

	@Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object rhs) {
      super.copyFrom(rhs);
      mValue = ((Underlying)rhs).mValue;
      return this;
    }

    public Underlying assign(Underlying rhs) {
      return (Underlying)copyFrom(rhs);
    }

    public Underlying copy() {
      return (Underlying)super.shallowCopy();
    }

    public static Underlying fromInt(int value) {
      return new Underlying(value);
    }

    public static int toInt(Underlying value) {
      return value.mValue;
    }

    public static int toInt(com.belnevo.sfxnet.System.Object value) {
      return toInt((Underlying)value);
    }

    public static int toInt(com.belnevo.sfxnet.System.Enum value) {
      return toInt((Underlying)value);
    }

    public static Underlying underlyingOf(ClearDataFlags value) {
      return value.mUnderlyingValue;
    }

    /**
     * An empty set gives 0. Overlapping members simply merge, so {Labels, Strings} gives 0x180,
     * the same as Strings alone.
     */
    public static Underlying ofFlags(EnumSet<ClearDataFlags> flags) {
      int value = 0;
      for (Iterator<ClearDataFlags> iter = flags.iterator(); iter.hasNext(); ) {
        value |= iter.next().mUnderlyingValue.mValue;
      }
      return new Underlying(value);
    }

    /**
     * Exact match only: 0x180 returns Strings, while a mix with no constant of its own, such as
     * 0x101, throws IllegalArgumentException.
     */
    public static ClearDataFlags toFlags(Underlying value) {
      ClearDataFlags[] flags = values();
      for (int x = 0, n = flags.length; x < n; x++) {
        if (flags[x].mUnderlyingValue.mValue == value.mValue) {
          return flags[x];
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Takes each constant, in declaration order, whose bits are all still in the remaining value,
     * and removes those bits. Single flags come first, so 0x180 yields {Labels, Titles} and never
     * Strings, and All is never reached through its bits. Leftover bits that no constant covers
     * are dropped, and 0 gives an empty set.
     */
    public static EnumSet<ClearDataFlags> toFlagSet(Underlying value) {
      ClearDataFlags[] flags = values();
      // Enums sort by declaration order, so this keeps the order of values(), which the loop above
      // depends on.
      Arrays.sort(flags);
      EnumSet<ClearDataFlags> flagSet = EnumSet.noneOf(ClearDataFlags.class);
      int remaining = value.mValue;
      for (ClearDataFlags flag : flags) {
        if ((remaining & flag.mUnderlyingValue.mValue) == flag.mUnderlyingValue.mValue) {
          remaining = remaining - flag.mUnderlyingValue.mValue;
          flagSet.add(flag);
        }
      }
      return flagSet;
    }

    public Enum<?> toEnum() {
      return toFlags(this);
    }

    public EnumSet<?> toEnumSet() {
      return toFlagSet(this);
    }

    /**
     * Only an object whose class is exactly Underlying can compare equal; a subclass with the same
     * mValue does not.
     */
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
      if (other == null) {
        return false;
      }
      if (!other.getClass().equals(Underlying.class)) {
        return false;
      }
      return mValue == ((Underlying)other).mValue;
    }

    /**
     * Equal values give equal hashes, matching valueEquals.
     */
    protected int valueHashCode() {
      return Underlying.class.hashCode() + mValue;
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms();
    }

    public com.belnevo.sfxnet.System.Enum copyEnum() {
      return copy();
    }

    public com.belnevo.sfxnet.internal.CopyableValue copyValue() {
      return copy();
    }
  }

  private ClearDataFlags(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  /**
   * One holder per constant, shared by every user of that constant. Its mValue is writable, so it
   * must not be changed in place.
   */
  public final Underlying mUnderlyingValue;
}
