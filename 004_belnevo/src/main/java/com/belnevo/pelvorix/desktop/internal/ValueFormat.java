/*
 * Describes how a chart value is shown as text and read back from text, using a format code, a
 * count of decimals, an optional custom format string from the user, and a culture. The
 * customFormat field has two roles. While the CustomFormat bit in formatFlags is clear,
 * invalidateFormat rebuilds it from the format code and decimals after each setter. While the bit
 * is set, it holds the user's text and is left unchanged. Formatting and parsing both switch on
 * the numeric format code, with codes 5 to 8 handled as dates and code 4 as percent, and changes
 * are reported to an attached ChartHost2 as repaint requests.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.NumberStyles;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public final class ValueFormat extends com.belnevo.sfxnet.System.Object implements DrawListener, ValueHolder, StateListener, Serializable {
  /**
   * Host that receives repaint requests and is passed to cultureFormat when the culture is
   * resolved. It is null until the second constructor, onEvent or setValue sets it, and while it
   * is null invalidateFormat sends no repaint.
   */
  private ChartHost2 parent = null;
  
  /**
   * Bit set whose only defined bit, CustomFormat, marks customFormat as the user's text rather
   * than a string built by buildFormatString.
   */
  private FormatKind.Underlying formatFlags = new FormatKind.Underlying();
  
  private AxisFormat.Underlying axisFormat = new AxisFormat.Underlying();
  
  /**
   * This is the pattern passed to every format call. It is either the user's custom format or,
   * when the CustomFormat bit is clear, a built string such as "N2".
   */
  private String customFormat = null;
  
  private Int32 decimals = new Int32(0);
  
  /**
   * Index of the first ';' in a user custom format, or -1. When it is above zero,
   * formatDateTimeWith uses only the text before it.
   */
  private Int32 sectionIndex = new Int32(0);
  
  private CultureSetting cultureFormat = new CultureSetting();
  
  /**
   * Extra bits that invalidateFormat ORs into every repaint request it sends.
   */
  private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
  
  /**
   * Flag enumeration with one member, CustomFormat, whose value is 1. The formatFlags field stores
   * the Underlying wrapper, not the enum itself.
   */
  private enum FormatKind {
    CustomFormat(1); 
    
    private FormatKind(int mUnderlyingValue) {
      this.mUnderlyingValue = new Underlying(mUnderlyingValue);
    }
    
    public final Underlying mUnderlyingValue;
    
    /**
     * Mutable int wrapper whose static helpers stand in for operators. Bitwise and arithmetic
     * helpers build new instances, while the assign and increment or decrement helpers change
     * their first argument.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public static final int CustomFormat = 1;
      
      public int mValue;
      
      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
        super.copyFrom(value);
        mValue = ((Underlying)value).mValue;
        return this;
      }
      
      public Underlying assignFrom(Underlying value) {
        return (Underlying)copyFrom(value);
      }
      
      public Underlying cloneUnderlying() {
        return (Underlying)cloneValue();
      }
      
      /**
       * Overwrites a's value with b's value and returns a clone of a rather than a itself.
       */
      public static Underlying assignValue(Underlying a, Underlying b) {
        a.mValue = b.mValue;
        return a.cloneUnderlying();
      }
      
      public static Underlying and(Underlying a, Underlying b) {
        return new Underlying(a.mValue & b.mValue);
      }
      
      public static Underlying or(Underlying a, Underlying b) {
        return new Underlying(a.mValue | b.mValue);
      }
      
      public static Underlying bitwiseAnd(Underlying a, Underlying b) {
        return new Underlying(a.mValue & b.mValue);
      }
      
      public static Underlying bitwiseOr(Underlying a, Underlying b) {
        return new Underlying(a.mValue | b.mValue);
      }
      
      public static Underlying bitwiseXor(Underlying a, Underlying b) {
        return new Underlying(a.mValue ^ b.mValue);
      }
      
      public static Underlying add(Underlying a, Underlying b) {
        return new Underlying(a.mValue + b.mValue);
      }
      
      public static Underlying subtract(Underlying a, Underlying b) {
        return new Underlying(a.mValue - b.mValue);
      }
      
      public static Boolean isEqual(Underlying a, Underlying b) {
        return new Boolean(a.mValue == b.mValue);
      }
      
      public static Boolean isNotEqual(Underlying a, Underlying b) {
        return new Boolean(a.mValue != b.mValue);
      }
      
      public static Boolean isLessOrEqual(Underlying a, Underlying b) {
        return new Boolean(a.mValue <= b.mValue);
      }
      
      public static Boolean isGreaterOrEqual(Underlying a, Underlying b) {
        return new Boolean(a.mValue >= b.mValue);
      }
      
      public static Boolean isLess(Underlying a, Underlying b) {
        return new Boolean(a.mValue < b.mValue);
      }
      
      public static Boolean isGreater(Underlying a, Underlying b) {
        return new Boolean(a.mValue > b.mValue);
      }
      
      /**
       * Changes a and returns its earlier value. For example, when a holds 1, the result holds 1
       * and a then holds 2.
       */
      public static Underlying postIncrement(Underlying a) {
        return new Underlying(a.mValue++);
      }
      
      public static Underlying preIncrement(Underlying a) {
        return new Underlying(++a.mValue);
      }
      
      public static Underlying postDecrement(Underlying a) {
        return new Underlying(a.mValue--);
      }
      
      public static Underlying preDecrement(Underlying a) {
        return new Underlying(--a.mValue);
      }
      
      
      public Underlying() {
        this(0);
      }
      
      public Underlying(int value) {
        mValue = value;
      }
      
      /**
       * Starts at 0 through the field default, then copies the member's value in through
       * assignFrom.
       */
      public Underlying(ValueFormat.FormatKind enumValue) {
        assignFrom(enumValue.mUnderlyingValue);
      }
      
      
      public static Underlying assignInt(Underlying a, Int32 b) {
        a.mValue = b.mValue;
        return a.cloneUnderlying();
      }
      
      public static Underlying and(Underlying a, Int32 b) {
        return new Underlying(a.mValue & b.mValue);
      }
      
      public static Underlying or(Underlying a, Int32 b) {
        return new Underlying(a.mValue | b.mValue);
      }
      
      public static Underlying bitwiseAnd(Underlying a, Int32 b) {
        return new Underlying(a.mValue & b.mValue);
      }
      
      public static Underlying bitwiseOr(Underlying a, Int32 b) {
        return new Underlying(a.mValue | b.mValue);
      }
      
      public static Underlying bitwiseXor(Underlying a, Int32 b) {
        return new Underlying(a.mValue ^ b.mValue);
      }
      
      public static Underlying add(Underlying a, Int32 b) {
        return new Underlying(a.mValue + b.mValue);
      }
      
      public static Underlying subtract(Underlying a, Int32 b) {
        return new Underlying(a.mValue - b.mValue);
      }
      
      public static Boolean isEqual(Underlying a, Int32 b) {
        return new Boolean(a.mValue == b.mValue);
      }
      
      public static Boolean isNotEqual(Underlying a, Int32 b) {
        return new Boolean(a.mValue != b.mValue);
      }
      
      public static Boolean isLessOrEqual(Underlying a, Int32 b) {
        return new Boolean(a.mValue <= b.mValue);
      }
      
      public static Boolean isGreaterOrEqual(Underlying a, Int32 b) {
        return new Boolean(a.mValue >= b.mValue);
      }
      
      public static Boolean isLess(Underlying a, Int32 b) {
        return new Boolean(a.mValue < b.mValue);
      }
      
      public static Boolean isGreater(Underlying a, Int32 b) {
        return new Boolean(a.mValue > b.mValue);
      }
      
      /**
       * Writes b's value into the Int32 a, then returns a copy of a.
       */
      public static Int32 assignToInt(Int32 a, Underlying b) {
        a.mValue = b.mValue;
        return a.copyInt();
      }
      
      public static Int32 and(Int32 a, Underlying b) {
        return new Int32(a.mValue & b.mValue);
      }
      
      public static Int32 or(Int32 a, Underlying b) {
        return new Int32(a.mValue | b.mValue);
      }
      
      public static Underlying bitwiseAnd(Int32 a, Underlying b) {
        return new Underlying(a.mValue & b.mValue);
      }
      
      public static Underlying bitwiseOr(Int32 a, Underlying b) {
        return new Underlying(a.mValue | b.mValue);
      }
      
      public static Underlying bitwiseXor(Int32 a, Underlying b) {
        return new Underlying(a.mValue ^ b.mValue);
      }
      
      public static Underlying add(Int32 a, Underlying b) {
        return new Underlying(a.mValue + b.mValue);
      }
      
      public static Underlying subtract(Int32 a, Underlying b) {
        return new Underlying(a.mValue - b.mValue);
      }
      
      public static Boolean isEqual(Int32 a, Underlying b) {
        return new Boolean(a.mValue == b.mValue);
      }
      
      public static Boolean isNotEqual(Int32 a, Underlying b) {
        return new Boolean(a.mValue != b.mValue);
      }
      
      public static Boolean isLessOrEqual(Int32 a, Underlying b) {
        return new Boolean(a.mValue <= b.mValue);
      }
      
      public static Boolean isGreaterOrEqual(Int32 a, Underlying b) {
        return new Boolean(a.mValue >= b.mValue);
      }
      
      public static Boolean isLess(Int32 a, Underlying b) {
        return new Boolean(a.mValue < b.mValue);
      }
      
      public static Boolean isGreater(Int32 a, Underlying b) {
        return new Boolean(a.mValue > b.mValue);
      }
      
      
      public static Underlying fromInt(Int32 value) {
        return new Underlying(value.mValue);
      }
      
      public static Int32 toInt(Underlying underlying) {
        return new Int32(underlying.mValue);
      }
      
      
      public Underlying complement() {
        return new Underlying(~mValue);
      }
      
      public static Underlying complementStatic(Underlying value) {
        return new Underlying(~value.mValue);
      }
      
      
      public boolean isEnumerated() {
        return true;
      }
      
      public static Underlying fromEnum(FormatKind enumValue) {
        return enumValue.mUnderlyingValue;
      }
      
      /**
       * ORs the values of the members in the set. An empty set gives 0.
       */
      public static Underlying combineFlags(java.util.EnumSet<FormatKind> enumSet) {
        int result = 0;
        for (FormatKind enumValue : enumSet) {
          result |= enumValue.mUnderlyingValue.mValue;
        }
        return new Underlying(result);
      }
      
      /**
       * Only an exact value match converts. A value of 0 or 2, for example, has no member, so the
       * loop ends and the exception is thrown.
       */
      public static FormatKind fromValue(Underlying value) {
        for (FormatKind enumValue : FormatKind.values()) {
          if (enumValue.mUnderlyingValue.mValue == value.mValue) {
            return enumValue;
          }
        }
        throw new IllegalArgumentException(); // Only valid values can be converted.
      }
      
      /**
       * Each member whose bits are all present is added and its bits are subtracted. For example,
       * flags 1 give {CustomFormat} and flags 0 give an empty set.
       */
      public static java.util.EnumSet<FormatKind> toEnumSet(Underlying flags) {
        FormatKind[] enumValues = FormatKind.values();
        Arrays.sort(enumValues);
        int value = flags.mValue;
        EnumSet<FormatKind> result = EnumSet.noneOf(FormatKind.class);
        for (FormatKind enumValue : enumValues) {
          if ((enumValue.mUnderlyingValue.mValue & value) == enumValue.mUnderlyingValue.mValue) {
            value -= enumValue.mUnderlyingValue.mValue;
            result.add(enumValue);
          }
        }
        return result;
      }
      
      public Enum<?> getEnum() {
        return fromValue(this);
      }
      
      public java.util.EnumSet<?> getEnumSet() {
        return toEnumSet(this);
      }
      
      
      /**
       * Only an object whose class is exactly Underlying can be equal, even if a subclass holds
       * the same value.
       */
      protected Boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
        if (value == null) return new Boolean(false);
        if (!value.getClass().equals(Underlying.class)) return new Boolean(false);
        return new Boolean(mValue == ((Underlying)value).mValue);
      }
      
      /**
       * Adds the value to the class hash, so equal values give equal hashes.
       */
      protected Int32 hashCodeValue() {
        return new Int32(Underlying.class.hashCode() + mValue);
      }
      
      
      public CloneableBase cloneInstance() {
        return cloneUnderlying();
      }
      
      public com.belnevo.sfxnet.System.Enum cloneEnum() {
        return cloneUnderlying();
      }
      
      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
      }
      
    }
    
    
  }
  
  /**
   * The first call runs with the CustomFormat bit clear and parent null. It therefore only builds
   * customFormat from the default code and decimals and sends no repaint. Then sectionIndex is set
   * to -1.
   */
  public ValueFormat() {
    invalidateFormat(new Boolean(false));
    sectionIndex.assign(Int32.negate(new Int32(1)));
    cultureFormat.initialize();
  }
  
  public ValueFormat(final ChartHost2 parent) {
    this();
    this.parent = parent;
  }
  
  public RepaintFlags.Underlying getRepaintFlags() {
    return repaintFlags;
  }
  public void setRepaintFlags(RepaintFlags.Underlying value) {
    repaintFlags.assignFrom(value);
  }
  
  /**
   * Returns "" while the CustomFormat bit is clear, so a built string such as "f2" is never
   * reported as a custom format.
   */
  public String getCustomFormat() {
    if (FormatKind.Underlying.isNotEqual(FormatKind.Underlying.bitwiseAnd(formatFlags, FormatKind.CustomFormat.mUnderlyingValue), new FormatKind.Underlying(0)).mValue)
      return customFormat; else return new String(""); 
  }
  /**
   * Non-empty text sets the bit and records the first ';'. For example, "0.00;(0.00)" gives
   * sectionIndex 4. Null or empty text clears the bit and sets sectionIndex to -1, so
   * invalidateFormat then rebuilds the standard string. With the bit set, invalidateFormat returns
   * at its first check and sends no repaint.
   */
  public void setCustomFormat(String value) {
    customFormat = value;
    if (Boolean.not(String.isNullOrEmpty(customFormat)).mValue) {
      formatFlags = FormatKind.Underlying.bitwiseOr(formatFlags, FormatKind.CustomFormat.mUnderlyingValue);
      sectionIndex.assign(customFormat.indexOf(new Char(';')));
    } else {
      formatFlags = FormatKind.Underlying.bitwiseAnd(formatFlags, FormatKind.Underlying.complementStatic(FormatKind.CustomFormat.mUnderlyingValue));
      sectionIndex.assign(Int32.negate(new Int32(1)));
    }
    invalidateFormat(new Boolean(true));
  }
  
  public AxisFormat.Underlying getAxisFormat() {
    return axisFormat;
  }
  public AxisFormat.Underlying getFormat() { return getAxisFormat(); }

  /**
   * The standard string is rebuilt only when no custom format is set. formatNumber and parseNumber
   * still switch on the new code either way.
   */
  public void setAxisFormat(AxisFormat.Underlying value) {
    axisFormat.assignFrom(value);
    invalidateFormat(new Boolean(true));
  }
  
  public Int32 getDecimals() {
    return decimals;
  }
  /**
   * With no custom format, changing decimals from 2 to 3 under code 0 turns "f2" into "f3".
   */
  public void setDecimals(Int32 value) {
    decimals.assign(value);
    invalidateFormat(new Boolean(true));
  }
  
  public CultureInfo getCulture() {
    return cultureFormat.resolveCulture(parent);
  }
  public void setCulture(CultureInfo value) {
    cultureFormat.setCulture(value);
  }
  
  
  /**
   * Depends on the ordering of AxisFormat values: Date and every code above it count as date
   * formats.
   */
  public Boolean isDateFormat() {
    return AxisFormat.Underlying.isGreaterOrEqual(axisFormat, AxisFormat.Date.mUnderlyingValue);
  }
  
  public Boolean isDateOrLongDate() {
    return new Boolean(AxisFormat.Underlying.isEqual(axisFormat, AxisFormat.Date.mUnderlyingValue).mValue || AxisFormat.Underlying.isEqual(axisFormat, AxisFormat.LongDate.mUnderlyingValue).mValue);
  }
  
  public Boolean isDateTimeOrTime() {

    return new Boolean(AxisFormat.Underlying.isEqual(axisFormat, AxisFormat.DateTime.mUnderlyingValue).mValue || AxisFormat.Underlying.isEqual(axisFormat, AxisFormat.Time.mUnderlyingValue).mValue);
  }
  
  public Boolean isPercentageFormat() {
    return AxisFormat.Underlying.isEqual(axisFormat, AxisFormat.Percentage.mUnderlyingValue);
  }
  
  public void onStateChanged(final Boolean isTransient, PersistenceHost ph) {
    // Exchanges the format code under "Format", with None as the default value.
    axisFormat.assignFrom((AxisFormat.Underlying)ph.exchangeValue(new String("Format"), axisFormat.box(), AxisFormat.None.mUnderlyingValue.box()));
    final PersistenceHost.Int32Entry decimalsE = new PersistenceHost.Int32Entry(new String("Decimals"), decimals, new Int32(0));
    ph.exchange(decimalsE).copyBoolean();
    decimals.assign(decimalsE.first);
    final String def = null;
    // Runs when isTransient is false, or when a custom format is active, so that the user's text
    // takes part in the exchange.
    if (Boolean.not(isTransient).mValue || FormatKind.Underlying.isNotEqual(FormatKind.Underlying.bitwiseAnd(formatFlags, FormatKind.CustomFormat.mUnderlyingValue), new FormatKind.Underlying(0)).mValue) {
      // When isTransient is false, the custom state is cleared first. The flag and sectionIndex
      // then follow only the text that comes back from the exchange.
      if (Boolean.not(isTransient).mValue) {
        customFormat = null;
        sectionIndex.assign(Int32.negate(new Int32(1)));
        formatFlags = FormatKind.Underlying.bitwiseAnd(formatFlags, FormatKind.Underlying.complementStatic(FormatKind.CustomFormat.mUnderlyingValue));
      }
      final PersistenceHost.TextEntry customFormatE = new PersistenceHost.TextEntry(new String("CustomFormat"), customFormat);
      ph.exchange(customFormatE).copyBoolean();
      customFormat = customFormatE.text;
      // A non-empty result restores the custom flag and the ';' position. An empty result leaves
      // the flag clear, so invalidateFormat at the end rebuilds the standard string.
      if (Boolean.not(isTransient).mValue && Boolean.not(String.isNullOrEmpty(customFormat)).mValue) {
        formatFlags = FormatKind.Underlying.bitwiseOr(formatFlags, FormatKind.CustomFormat.mUnderlyingValue);
        sectionIndex.assign(customFormat.indexOf(new Char(';')));
      }
    } else {
      // Here customFormat holds a built string, so null is passed in its place and the returned
      // text is dropped, which leaves customFormat unchanged.
      final PersistenceHost.TextEntry customFormatE = new PersistenceHost.TextEntry(new String("CustomFormat"), def);
      ph.exchange(customFormatE).copyBoolean();
      final String tmpName = customFormatE.text;
    }
    // Hands the culture setting to cultureFormat under the "Culture" key, with the same transient
    // flag.
    cultureFormat.loadCulture(new String("Culture"), isTransient.copyBoolean(), ph);
    // Rebuilds the standard string after a non-transient exchange without sending a repaint. It
    // does nothing if a custom format was restored.
    if (Boolean.not(isTransient).mValue) invalidateFormat(new Boolean(false));
  }
  
  
  public void onEvent(ChartHost2 state) {
    parent = state;
  }
  
  
  /**
   * True exactly when a parent host is attached.
   */
  public Boolean isActive() {
    return Object.notEquals(parent,(ChartHost2)null);
  }
  
  
  public Object getState() {
    return ((Object)parent);
  }
  
  /**
   * The value must be a ChartHost2 or null, or the cast fails. Since this class implements
   * DrawListener, the call always reaches onEvent, which stores the value as parent.
   */
  public void setValue(Object value) {
    ((this instanceof DrawListener) ? (DrawListener)(this) : (DrawListener)null).onEvent((ChartHost2)value);
  }
  
  
  /**
   * Returns '_' when customFormat is null or empty. invalidateFormat compares this character
   * before and after a rebuild.
   */
  public Char getFirstChar() {
    if (String.isNullOrEmpty(customFormat).mValue) return new Char('_');
    return customFormat.charAt(new Int32(0));
  }
  
  
  /**
   * Returns at once while a custom format is active, so the user's text is never overwritten by a
   * built string.
   */
  public void invalidateFormat(Boolean needRepaint) {
    if (FormatKind.Underlying.isNotEqual(FormatKind.Underlying.bitwiseAnd(formatFlags, FormatKind.CustomFormat.mUnderlyingValue), new FormatKind.Underlying(0)).mValue) return;
    final Char prevFirstChar = getFirstChar().copyChar();
    customFormat = buildFormatString();
    if (needRepaint.mValue && Object.notEquals(parent, (ChartHost2)null).mValue) {
      // Every request adds the Invalidate and DataGrid bits to the stored repaintFlags.
      RepaintFlags.Underlying flags = RepaintFlags.Underlying.bitwiseOr(RepaintFlags.Underlying.bitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.DataGrid.mUnderlyingValue).copy();
      // RecalcScale is added only when the first letter of the format changes. For example, "f2"
      // to "N2" adds it, but "f2" to "f3" does not.
      if (Char.notEquals(getFirstChar(), prevFirstChar).mValue) {
        flags = RepaintFlags.Underlying.bitwiseOr(flags, RepaintFlags.RecalcScale.mUnderlyingValue);
      }
      parent.requestRepaint2(flags.copy());
    }
  }
  
  /**
   * Codes 0 to 4 append the decimal count to a letter, so code 1 with 2 decimals gives "N2". Codes
   * 5 to 8 give a fixed single letter that ignores decimals. Any other code falls back to the same
   * string as code 0.
   */
  private String buildFormatString() {
    switch (axisFormat.mValue) {
    case 0:
      return String.concat(new String("f"), decimals.copyInt());
    case 1:
      return String.concat(new String("N"), decimals.copyInt());
    case 2:
      return String.concat(new String("C"), decimals.copyInt());
    case 3:
      return String.concat(new String("E"), decimals.copyInt());
    case 4:
      return String.concat(new String("P"), decimals.copyInt());
    case 5:
      return new String("d");
    case 6:
      return new String("D");
    case 7:
      return new String("T");
    case 8:
      return new String("G");
    default:
      return String.concat(new String("f"), decimals.copyInt());
    }
  }
  
  /**
   * Switches on the format code even when customFormat holds the user's text, so a custom pattern
   * is applied as a number or as a date depending on the code.
   */
  private String formatNumber(Double value, CultureInfo culture) {
    switch (axisFormat.mValue) {
    case 4: {
        // Sets the percent pattern on a duplicate of the culture, so the culture returned by
        // getCulture is left unchanged.
        CultureInfo numberCulture = (CultureInfo)culture.duplicate();
        numberCulture.getNumberFormat().setPercentPattern(new Int32(1));
        try {
        return value.format(customFormat, numberCulture);
        } finally {
        }
      }
    case 5:
    case 6:
    case 7:
    // The double is converted to a DateTime through AttributeUtils and formatted with the date
    // path, including its ';' section rule.
    case 8: {
        return formatDateTimeWith(com.belnevo.pelvorix.desktop.internal.AttributeUtils.toDateTime(value.copyDouble()).copyDateTime(), culture);
      }
    default: return value.format(customFormat, culture);
    }
  }
  
  /**
   * Starts from styles that allow white space at either end, a leading sign and a decimal point.
   * Each code then adds its own styles, and the parsed value is divided by scaleValue.
   */
  private Double parseNumber(String value, CultureInfo culture) {
    Double scaleValue = new Double(1.0);
    NumberStyles.Underlying style = NumberStyles.Underlying.bitwiseOr(NumberStyles.Underlying.bitwiseOr(NumberStyles.Underlying.bitwiseOr(NumberStyles.AllowLeadingWhite.mUnderlyingValue, NumberStyles.AllowTrailingWhite.mUnderlyingValue), NumberStyles.AllowLeadingSign.mUnderlyingValue), NumberStyles.AllowDecimalPoint.mUnderlyingValue).copy();
    switch (axisFormat.mValue) {
    case 1: {
        style = NumberStyles.Underlying.bitwiseOr(style, NumberStyles.AllowThousands.mUnderlyingValue);
        break;
      }
    case 2: {
        style = NumberStyles.Underlying.bitwiseOr(style, NumberStyles.Underlying.bitwiseOr(NumberStyles.AllowCurrencySymbol.mUnderlyingValue, NumberStyles.AllowThousands.mUnderlyingValue));
        break;
      }
    case 3: {
        style = NumberStyles.Underlying.bitwiseOr(style, NumberStyles.AllowExponent.mUnderlyingValue);
        break;
      }
    case 4: {
        // The percent sign and anything after it are cut off before parsing
        final Int32 percentPos = value.indexOf(new Char('%')).copyInt();
        if (Int32.isGreaterOrEqual(percentPos, new Int32(0)).mValue) value = value.substring(new Int32(0), percentPos.copyInt());
        style = NumberStyles.Underlying.bitwiseOr(style, NumberStyles.Underlying.bitwiseOr(NumberStyles.AllowThousands.mUnderlyingValue, NumberStyles.PercentStyle.mUnderlyingValue));
        // The parsed value is divided by 100. For example, "45%" is cut to "45" and returns 0.45.
        scaleValue = new Double(100.0);
        break;
      }
    case 5:
    case 6:
    case 7:
    case 8: {
        // Date codes bypass the number styles. The text is parsed as a DateTime in the culture and
        // converted back to a double through AttributeUtils.
        return com.belnevo.pelvorix.desktop.internal.AttributeUtils.toDouble(DateTime.parse(value, culture).copyDateTime());
      }
    default:
      break;
    }
    return Double.divide(Double.parseWithStyleAndProvider(value, style.copy(), culture), scaleValue);
  }
  
  /**
   * Returns the result of memberwiseClone, cast to ValueFormat.
   */
  public ValueFormat cloneFormat() {
    return ((ValueFormat)memberwiseClone());
  }
  
  /**
   * Formats with the built standard string even while a custom format is active. customFormat and
   * sectionIndex are swapped out only for the formatDouble call and restored after it returns.
   */
  public String formatWithStandard(Double value) {
    String oldCustomFormat = customFormat;
    Int32 oldSectionIndex = sectionIndex.copyInt();
    customFormat = buildFormatString();
    sectionIndex.assign(Int32.negate(new Int32(1)));
    String result = formatDouble(value.copyDouble());
    customFormat = oldCustomFormat;
    sectionIndex.assign(oldSectionIndex);
    return result;
  }
  
  @Override
  public String toStringValue() {
    return axisFormat.toStringValue();
  }
  
  
  
  public String formatDouble(Double value) {
    return formatNumber(value.copyDouble(), getCulture());
  }

  public String format(Double value) { return formatDouble(value); }
  
  public String formatDateTime(DateTime value) {
    return formatDateTimeWith(value.copyDateTime(), getCulture());
  }
  
  /**
   * When sectionIndex is above zero, only the part before the first ';' is used. For example,
   * "dd/MM;HH" uses "dd/MM". With -1 or 0, the whole string is used.
   */
  public String formatDateTimeWith(final DateTime value, com.belnevo.sfxnet.internal.IFormatProvider dfs) {
    if (Int32.isGreater(sectionIndex, new Int32(0)).mValue) {
      return value.format2(customFormat.substring(new Int32(0), sectionIndex.copyInt()), dfs);
    } else {
      return value.format2(customFormat, dfs);
    }
  }
  
  public Double parseDouble(String value) {
    return parseNumber(value, getCulture());
  }
  
  
  @Override
  public Object copyFrom(Object other) {
    super.copyFrom((ValueFormat)other);
    this.parent = ((ValueFormat)other).parent;
    formatFlags.assignFrom(((ValueFormat)other).formatFlags);
    axisFormat.assignFrom(((ValueFormat)other).axisFormat);
    customFormat = ((ValueFormat)other).customFormat;
    decimals.assign(((ValueFormat)other).decimals);
    sectionIndex.assign(((ValueFormat)other).sectionIndex);
    cultureFormat.copyFrom(((ValueFormat)other).cultureFormat);
    repaintFlags.assignFrom(((ValueFormat)other).repaintFlags);
    return this;
  }
  
  
  /**
   * Calls initializeClone on the base class, then replaces the fields with fresh defaults.
   */
  public void resetState() {
    super.initializeClone();
    resetFields();
  }
  
  /**
   * Leaves customFormat and parent unchanged, so they can disagree with the new defaults until a
   * setter or invalidateFormat runs.
   */
  public void resetFields() {
    formatFlags = new FormatKind.Underlying();
    axisFormat = new AxisFormat.Underlying();
    decimals = new Int32();
    sectionIndex = new Int32();
    cultureFormat = new CultureSetting();
    repaintFlags = new RepaintFlags.Underlying();
  }
  
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
  }
  
  private static final long serialVersionUID = -496455895L;
  /**
   * Writes a leading zero byte, then the fields in a fixed order that readObject must match.
   * parent is not written, so a deserialized instance stays without a host until onEvent or
   * setValue supplies one.
   */
  private void writeObject(final ObjectOutputStream oos) throws IOException {
    oos.write(0);
    oos.writeObject(formatFlags);
    oos.writeObject(axisFormat);
    oos.writeObject(customFormat);
    oos.writeObject(decimals);
    oos.writeObject(sectionIndex);
    oos.writeObject(cultureFormat);
    oos.writeObject(repaintFlags);
  }
  
  /**
   * Skips the leading byte and reads the fields in the order writeObject wrote them. Changing
   * either order breaks the stream format.
   */
  private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.readByte();
    resetFields();
    formatFlags = ((FormatKind.Underlying)in.readObject());
    axisFormat = ((AxisFormat.Underlying)in.readObject());
    customFormat = ((String)in.readObject());
    decimals = ((Int32)in.readObject());
    sectionIndex = ((Int32)in.readObject());
    cultureFormat = ((CultureSetting)in.readObject());
    repaintFlags = ((RepaintFlags.Underlying)in.readObject());
  }
}
