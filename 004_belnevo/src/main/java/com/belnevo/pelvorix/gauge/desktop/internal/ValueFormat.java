/*
 * Holds the number-formatting settings used by a gauge (format kind, decimal count, culture and
 * custom pattern) and turns a double into display text with them. Each property has a local field
 * plus a bit in flags. While the owner has a parent format and the bit is clear, the getter
 * returns the parent's value instead. Setters set the bit and ask the owner's gauge to rebuild;
 * the reset methods call the setter and then clear the bit again. format gets a pattern from
 * getFormatString, formats through the effective culture and, for automatic decimals, strips
 * trailing fractional zeros. State is persisted both through serialize, which routes flags via the
 * nested accessor, and through Java serialization with a leading version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.bg;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public final  class ValueFormat extends com.belnevo.sfxnet.System.Object implements com.belnevo.desktop.internal.Persistable, Serializable
{
  /**
   * Local format kind; it is returned only while the FormatType bit in flags is set or there is no
   * parent format.
   */
  private ValueFormatType.Underlying formatType = new ValueFormatType.Underlying();
  /**
   * -1 (unsetDecimals) means automatic: getFormatString then uses FormatDefaults.DEFAULT_DECIMALS,
   * and format trims trailing zeros. 0 or more is a fixed digit count.
   */
  private Int32 decimals = new Int32(0);
  /**
   * Null means no culture of its own. getCulture then falls back to the gauge's culture, and
   * ShouldSerializeCulture returns false.
   */
  private CultureInfo culture = (CultureInfo) null;
  private String formatCustom = (String) null;
  /**
   * Supplies both the parent whose format is inherited and the gauge to rebuild. getParentFormat
   * and invalidateGauge call it unconditionally, so it must be non-null.
   */
  private Owner owner = (Owner) null;
  /**
   * Bit set of FormatField values. A set bit means the matching property holds a local value and
   * is not taken from the parent format.
   */
  private FormatField.Underlying flags = new FormatField.Underlying();
  /**
   * Value 0 is both the reset target for formatType and the default handed to the serializer.
   */
  private static final ValueFormatType.Underlying defaultFormatType = new ValueFormatType.Underlying(0);
  private static final int unsetDecimalsValue = -1;
  private static final Int32 unsetDecimals = new Int32(-1);
  private static String defaultFormatCustom = (String) null;
  private static final long serialVersionUID = 1083587342L;
  
  static
  {
    ValueFormat.defaultFormatCustom = String.Empty;
  }
  
  /**
   * Starts with every flag clear, so while the owner has a parent every getter returns the
   * parent's value. The local fields hold the defaults used when there is no parent.
   */
  public ValueFormat(Owner owner) {
    this.owner = owner;
    decimals.assign(unsetDecimals);
    formatCustom = defaultFormatCustom;
    formatType.assign(defaultFormatType);
    flags.assign(FormatField.None.mUnderlyingValue);
  }
  
  /**
   * Returns null when the owner has no parent. Otherwise the cast assumes the parent is a
   * TickmarkSet and returns that set's format.
   */
  private ValueFormat getParentFormat() {
    if (com.belnevo.sfxnet.System.Object.notEqual(owner.getParent(), (Owner)null).mValue)
      return ((TickmarkSet)owner.getParent()).getFormat(); 
    return null;
  }
  
  /**
   * isFormatCustomSet is true when the value is inherited (parent present, local bit clear). In
   * that case the parent's getter runs, and it may in turn defer to its own parent.
   */
  public String getFormatCustom() {
    if (isFormatCustomSet().mValue)
      return getParentFormat().getFormatCustom(); 
    return formatCustom;
  }
  
  public void setFormatCustom(final String value) {
    // Null is rejected before any state changes. An empty string is accepted; it is what
    // resetFormatCustom stores.
    if (com.belnevo.sfxnet.System.String.equal(value, (com.belnevo.sfxnet.System.String)null).mValue)
      throw new com.belnevo.sfxnet.internal.ArgumentNullException(); 
    // Setting the bit makes this local value win over the parent's from now on.
    flags = FormatField.Underlying.logicalOr(flags, FormatField.FormatCustom.mUnderlyingValue);
    formatCustom = value;
    // Each setter ends here, so the owner's gauge, if any, rebuilds its root node with the new
    // setting.
    invalidateGauge();
  }
  
  public ValueFormatType.Underlying getFormatType() {
    if (isFormatTypeSet().mValue)
      return getParentFormat().getFormatType(); 
    return formatType;
  }
  
  public void setFormatType(final ValueFormatType.Underlying value) {
    // The value goes to SizeValidator.validate before flags or formatType change.
    SizeValidator.validate(value.asSelf());
    flags = FormatField.Underlying.logicalOr(flags, FormatField.FormatType.mUnderlyingValue);
    formatType.assign(value);
    invalidateGauge();
  }
  
  public Int32 getDecimals() {
    if (isDecimalsSet().mValue)
      return getParentFormat().getDecimals(); 
    return decimals;
  }
  
  /**
   * There is no range check, and any Int32 is stored. getFormatString and format treat every
   * negative value as automatic, not only -1.
   */
  public void setDecimals(final Int32 value) {
    flags = FormatField.Underlying.logicalOr(flags, FormatField.Decimals.mUnderlyingValue);
    decimals.assign(value);
    invalidateGauge();
  }
  
  /**
   * Three-step lookup: the parent's culture while inherited, otherwise the local culture. When the
   * local culture is null and the owner has a gauge, the gauge's culture is used. The result is
   * null only if neither exists.
   */
  public CultureInfo getCulture() {
    if (isCultureSet().mValue)
      return getParentFormat().getCulture(); 
    if (CultureInfo.equal(culture, (CultureInfo)null).mValue && BaseGauge.notEqual(owner.getGauge(), (BaseGauge)null).mValue)
      return owner.getGauge().getCulture(); 
    return culture;
  }
  
  public void setCulture(final CultureInfo value) {
    // ColorNames.validateCulture sees the value first; resetCulture passes null here.
    ColorNames.validateCulture(value);
    flags = FormatField.Underlying.logicalOr(flags, FormatField.Culture.mUnderlyingValue);
    culture = value;
    invalidateGauge();
  }
  
  @Override
  public String toNetString() {
    final bg sb = new bg();
    sb.v(this.getFormatType().toNetString());
    sb.v(new String(", "));
    sb.v(this.getCulture().getName());
    return sb.n();
  }
  
  private void invalidateGauge() {
    // Does nothing when the owner has no gauge.
    if (BaseGauge.notEqual(owner.getGauge(), (BaseGauge)null).mValue)
      owner.getGauge().rebuildRootNode();
  }
  
  /**
   * Runs every field through one ObjectSerializer built by TickmarkFactory around a
   * ValueFormatAccessor, reassigning each field from what comes back. Flags go first under
   * FLAGS_KEY with None as default, then culture, Decimals (default -1), FormatType (default 0)
   * and FormatCustom. Fields are written directly, not through setters, so flags are not altered
   * by the later steps and the gauge is not rebuilt.
   */
  public void serialize(final Boolean dump, final ObjectSerializer s) {
    final ObjectSerializer serializer = TickmarkFactory.createSerializer(new ValueFormatAccessor(this), dump.copyBoolean(), s);
    flags.assign((FormatField.Underlying)serializer.serializeValue(TickmarkFactory.FLAGS_KEY, flags.asSelf(), FormatField.None.mUnderlyingValue.asSelf()));
    final ColorNames.CultureArgs cultureSerializer = new ColorNames.CultureArgs(dump, serializer, culture);
    ColorNames.serializeCulture(cultureSerializer);
    // serializeCulture may replace the culture held in the args object, so it is read back from
    // there.
    culture = cultureSerializer.culture;
    final ObjectSerializer.Int32Entry decimalsEntry = new ObjectSerializer.Int32Entry(new String("Decimals"), decimals, unsetDecimals);
    serializer.serializeValue(decimalsEntry).copyBoolean();
    // The Boolean from serializeValue is dropped; the resulting value is taken from the entry
    // object.
    decimals.assign(decimalsEntry.value);
    formatType.assign((ValueFormatType.Underlying)serializer.serializeValue(new String("FormatType"), formatType.asSelf(), defaultFormatType.asSelf()));
    final ObjectSerializer.StringEntry formatEntry = new ObjectSerializer.StringEntry(new String("FormatCustom"), formatCustom);
    serializer.serializeValue(formatEntry).copyBoolean();
    formatCustom = formatEntry.value;
  }
  
  /**
   * True means inherited: a parent format exists and the FormatCustom bit is clear. With no parent
   * it is always false, so the local value is used.
   */
  public Boolean isFormatCustomSet() {
    return new Boolean(notEqual(getParentFormat(), (ValueFormat)null).mValue && FormatField.Underlying.isEqualTo(FormatField.Underlying.logicalAnd(flags, FormatField.FormatCustom.mUnderlyingValue), new FormatField.Underlying(0)).mValue);
  }
  
  public Boolean ShouldSerializeFormatCustom() {
    // Only a local, non-empty pattern is serialized: false while inherited or when the pattern
    // equals the empty default.
    return new Boolean(Boolean.negate(isFormatCustomSet()).mValue && String.notEqual(getFormatCustom(), defaultFormatCustom).mValue);
  }
  
  /**
   * Order matters. setFormatCustom sets the bit and triggers the rebuild, so the bit is cleared
   * only afterwards; swapping the two lines would leave the property marked local.
   */
  public void resetFormatCustom() {
    setFormatCustom(defaultFormatCustom);
    flags = FormatField.Underlying.logicalAnd(flags, FormatField.Underlying.complement(FormatField.FormatCustom.mUnderlyingValue));
  }
  
  /**
   * Same inherited test as isFormatCustomSet, using the FormatType bit.
   */
  public Boolean isFormatTypeSet() {
    return new Boolean(notEqual(getParentFormat(), (ValueFormat)null).mValue && FormatField.Underlying.isEqualTo(FormatField.Underlying.logicalAnd(flags, FormatField.FormatType.mUnderlyingValue), new FormatField.Underlying(0)).mValue);
  }
  
  public Boolean ShouldSerializeFormatType() {
    // True only for a local type other than the default 0.
    return new Boolean(Boolean.negate(isFormatTypeSet()).mValue && ValueFormatType.Underlying.isNotEqualTo(getFormatType(), defaultFormatType).mValue);
  }
  
  /**
   * As in resetFormatCustom, the setter runs first and the bit is cleared after it.
   */
  public void resetFormatType() {
    setFormatType(defaultFormatType);
    flags = FormatField.Underlying.logicalAnd(flags, FormatField.Underlying.complement(FormatField.FormatType.mUnderlyingValue));
  }
  
  /**
   * Same inherited test, using the Decimals bit.
   */
  public Boolean isDecimalsSet() {
    return new Boolean(notEqual(getParentFormat(), (ValueFormat)null).mValue && FormatField.Underlying.isEqualTo(FormatField.Underlying.logicalAnd(flags, FormatField.Decimals.mUnderlyingValue), new FormatField.Underlying(0)).mValue);
  }
  
  public Boolean isDecimalsNonZero() {
    // True only when decimals are local and below zero, such as the default -1; a local 0 gives
    // false.
    return new Boolean(Boolean.negate(isDecimalsSet()).mValue && Int32.less(getDecimals(), new Int32(0)).mValue);
  }
  
  public Boolean ShouldSerializeDecimals() {
    // Reduces to local and decimals of 0 or more. For example, local 2 gives true, local -1 gives
    // false, and inherited gives false.
    return new Boolean(Boolean.negate(isDecimalsSet()).mValue && Boolean.negate(isDecimalsNonZero()).mValue);
  }
  
  public void resetDecimals() {
    // The setter stores -1 and sets the bit; the next line clears the bit so the value is
    // inherited again.
    setDecimals(unsetDecimals);
    flags = FormatField.Underlying.logicalAnd(flags, FormatField.Underlying.complement(FormatField.Decimals.mUnderlyingValue));
  }
  
  public Boolean isCultureSet() {
    // Same inherited test, using the Culture bit.
    return new Boolean(notEqual(getParentFormat(), (ValueFormat)null).mValue && FormatField.Underlying.isEqualTo(FormatField.Underlying.logicalAnd(flags, FormatField.Culture.mUnderlyingValue), new FormatField.Underlying(0)).mValue);
  }
  
  public Boolean ShouldSerializeCulture() {
    // Tests the culture field, not getCulture, so a culture taken from the gauge or the parent is
    // never written out.
    return new Boolean(Boolean.negate(isCultureSet()).mValue && CultureInfo.notEqual(culture, (CultureInfo)null).mValue);
  }
  
  /**
   * setCulture sets the Culture bit, and the following line clears it so the culture is inherited
   * again.
   */
  public void resetCulture() {
    // Storing null makes getCulture fall back to the gauge's culture whenever nothing is
    // inherited.
    setCulture((CultureInfo)null);
    flags = FormatField.Underlying.logicalAnd(flags, FormatField.Underlying.complement(FormatField.Culture.mUnderlyingValue));
  }
  
  public String format(final Double value) {
    // Passes the effective culture, the pattern "{0:" + getFormatString() + "}" and the value to
    // String.b. Trimming below runs only for automatic (negative) decimals and a non-Custom type.
    String result = String.b(getCulture(), String.concat(new String("{0:"), getFormatString(), new String("}")), new com.belnevo.sfxnet.System.Object[] { value });
    // With automatic decimals, trailing zeros after the decimal separator are removed
    if (Int32.less(getDecimals(), new Int32(0)).mValue && ValueFormatType.Underlying.isNotEqualTo(getFormatType(), ValueFormatType.Custom.mUnderlyingValue).mValue) {
      // The whole separator string is used to locate it later, but the scan below compares only
      // its first character.
      final String nfis = getCulture().getNumberFormat().getDecimalSeparator();
      final Char ds = nfis.getChar(new Int32(0)).Copy();
      // Start index of the suffix. It stays at the full length when no cut point is found, which
      // leaves suffix empty.
      final Int32 lastNonZeroIndex = result.getLength().copy();
      final Int32 n = new Int32(0);
      Boolean b = new Boolean(false);
      String suffix = String.Empty;
      // Numeric results are trimmed as a whole. For other types, text after the fraction is cut
      // off here and appended again after trimming.
      if (ValueFormatType.Underlying.isNotEqualTo(getFormatType(), ValueFormatType.Numeric.mUnderlyingValue).mValue) {
        // Split off any text following the number so it is kept after trimming
        for (Int32 i = new Int32(0); Int32.less(i, result.getLength()).mValue; Int32.increment(i)) {
          final Char ch = result.getChar(i.copy()).Copy();
          final Int32 parseArgs = new Int32(ch.mValue >= '0' && ch.mValue <= '9' ? ch.mValue - '0' : 0);
          final Boolean isdigit = new Boolean(ch.mValue >= '0' && ch.mValue <= '9');
          n.assign(parseArgs);
          // The cut point is the first character after the separator that is neither a digit nor
          // the separator. Non-digits before the separator (sign, currency symbol, group
          // separator) leave b false and stay in result. For "12.50%" the cut is at index 5,
          // giving suffix "%" and result "12.50".
          if (Boolean.negate(isdigit).mValue) {
            if (!Char.opInequality(ch, ds).mValue) {
              b = new Boolean(true);
            }
            else if (b.mValue) {
              lastNonZeroIndex.assign(i);
              break;
            }
          }
        }
        suffix = result.substring(lastNonZeroIndex.copy());
        result = result.substring(new Int32(0), lastNonZeroIndex.copy());
      }
      // With no separator in the result, nothing is trimmed and the untrimmed text is returned
      // below.
      final Int32 dpi = result.indexOfString(nfis).copy();
      if (Int32.greaterOrEqual(dpi, new Int32(0)).mValue) {
        Int32 numZeros = new Int32(0);
        Int32 i = Int32.opSubtraction(result.getLength(), new Int32(1)).copy();
        // Counts trailing '0' characters, stopping at the first position after the separator so
        // integer digits are never removed.
        while (Int32.greaterOrEqual(i, Int32.opAddition(dpi, nfis.getLength())).mValue && !Char.opInequality(result.getChar(i.copy()), new Char('0')).mValue) {
          Int32.increment(numZeros);
          Int32.decrement(i);
        }
        Int32 zpi = Int32.opSubtraction(result.getLength(), numZeros).copy();
        // If every fractional digit was zero, the separator goes too. For "12.00", zpi is 3, which
        // equals dpi+1, so it becomes 2, yielding "12" and then "12%". For "12.50", zpi is 4,
        // giving "12.5%".
        if (Int32.equal(zpi, Int32.opAddition(dpi, nfis.getLength())).mValue) {
          zpi = Int32.opSubtraction(zpi, nfis.getLength());
        }
        return String.concatValues(result.substring(new Int32(0), zpi.copy()), suffix);
      }
    }
    return result;
  }
  
  private String getFormatString() {
    // Negative decimals mean automatic and use FormatDefaults.DEFAULT_DECIMALS. The count is
    // carried as a Single for the comparisons below.
    final Single iPrecision = Single.valueOf(Int32.less(getDecimals(), new Int32(0)).mValue ? FormatDefaults.DEFAULT_DECIMALS : getDecimals()).cloneSingle();
    final bg sb = new bg();
    // Type 0 starts with "f", 1 with "c" and 2 with "E", each then passing the precision to sb.q.
    // Type 3 builds a percent picture, 4 uses the custom pattern, and any other value throws
    // InvalidEnumArgumentException.
    switch (this.getFormatType().mValue) {
      case 0: {
        sb.v(new String("f"));
        if (Single.greaterThanOrEqual(iPrecision, new Single(0.0f)).mValue) {
          sb.q(iPrecision.cloneSingle());
          break;
        }
        break;
      }
      case 1: {
        sb.v(new String("c"));
        if (Single.greaterThanOrEqual(iPrecision, new Single(0.0f)).mValue) {
          sb.q(iPrecision.cloneSingle());
          break;
        }
        break;
      }
      case 2: {
        sb.v(new String("E"));
        if (Single.greaterThanOrEqual(iPrecision, new Single(0.0f)).mValue) {
          sb.q(iPrecision.cloneSingle());
          break;
        }
        break;
      }
      case 3: {
        // Builds the percent picture piece by piece. Precision 2 hands "0", ".", "0", "0", "%" in
        // turn; precision 0 omits the "." and hands only "0" and "%".
        sb.v(new String("0"));
        if (Single.greaterThanOrEqual(iPrecision, new Single(0.0f)).mValue) {
          if (Single.greaterThan(iPrecision, new Single(0.0f)).mValue) {
            sb.v(new String("."));
          }
          for (Int32 i = new Int32(0); Single.lessThan(Single.valueOf(i), iPrecision).mValue; Int32.increment(i)) {
            sb.v(new String("0"));
          }
        }
        sb.v(new String("%"));
        break;
      }
      case 4: {
        // getFormatCustom applies any inherited pattern, and the precision is ignored for this
        // type.
        sb.v(getFormatCustom());
        break;
      }
      default: {
        throw new com.belnevo.sfxnet.internal.InvalidEnumArgumentException();
      }
    }
    return sb.n();
  }
  
  @Override
  public Object a(final Object objFrom) {
    super.a((ValueFormat)objFrom);
    formatType.assign(((ValueFormat)objFrom).formatType);
    decimals.assign(((ValueFormat)objFrom).decimals);
    culture = ((ValueFormat)objFrom).culture;
    formatCustom = ((ValueFormat)objFrom).formatCustom;
    flags.assign(((ValueFormat)objFrom).flags);
    return this;
  }
  
  @Override
  public void gk() {
    // Runs the base gk, then gives this instance fresh wrapper objects for formatType, decimals
    // and flags.
    super.gk();
    this.initializeFields();
  }
  
  /**
   * Replaces the three mutable wrappers with new default instances, so flags becomes 0. culture,
   * formatCustom and owner are untouched. readObject also calls this before reading.
   */
  public void initializeFields() {
    formatType = new ValueFormatType.Underlying();
    decimals = new Int32();
    flags = new FormatField.Underlying();
  }
  
  public static Assembly GetAssembly() {
    // Each call returns a new PelvoRix_WinForms_Gauge object.
    return new PelvoRix_WinForms_Gauge();
  }
  
  /**
   * One bit per inheritable property. Values combine in flags, so 0 means nothing is local and 15
   * (1+2+4+8) means every property is local.
   */
  private enum FormatField
  {
    None(0), 
    Culture(1), 
    FormatCustom(2), 
    Decimals(4), 
    FormatType(8);
    
    public final Underlying mUnderlyingValue;
    
    private FormatField(final int value) {
      this.mUnderlyingValue = new Underlying(value);
    }
    
    /**
     * Mutable int wrapper holding a FormatField combination. Most static helpers return new
     * instances, while assign, assignFrom and the increment and decrement helpers change the
     * object passed in.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public int mValue;
      public static final int None = 0;
      public static final int Culture = 1;
      public static final int FormatCustom = 2;
      public static final int Decimals = 4;
      public static final int FormatType = 8;
      
      public Underlying() {
        this(0);
      }
      
      public Underlying(final int enumValue) {
        this.mValue = enumValue;
      }
      
      public Underlying(final FormatField enumValue) {
        this.assign(enumValue.mUnderlyingValue);
      }
      
      @Override
      public Object a(final Object objFrom) {
        super.a(objFrom);
        this.mValue = ((Underlying)objFrom).mValue;
        return this;
      }
      
      public Underlying assign(final Underlying enumValue) {
        // Copies mValue from enumValue into this object, so every holder of this instance sees the
        // change.
        return (Underlying)this.a(enumValue);
      }
      
      public Underlying asSelf() {
        return (Underlying)this.cloneSafely();
      }
      
      /**
       * Writes into self, then returns self.asSelf() rather than self.
       */
      public static Underlying assignFrom(final Underlying self, final Underlying enumValue) {
        self.mValue = enumValue.mValue;
        return self.asSelf();
      }
      
      public static Underlying bitAnd(final Underlying enum1, final Underlying enum2) {
        return new Underlying(enum1.mValue & enum2.mValue);
      }
      
      public static Underlying bitOr(final Underlying enum1, final Underlying enum2) {
        return new Underlying(enum1.mValue | enum2.mValue);
      }
      
      /**
       * Same bitwise AND as bitAnd. ValueFormat pairs it with complement to clear one bit; for
       * example, flags 6 & ~2 gives 4.
       */
      public static Underlying logicalAnd(final Underlying enum1, final Underlying enum2) {
        return new Underlying(enum1.mValue & enum2.mValue);
      }
      
      public static Underlying logicalOr(final Underlying enum1, final Underlying enum2) {
        return new Underlying(enum1.mValue | enum2.mValue);
      }
      
      public static Underlying bitXor(final Underlying enum1, final Underlying enum2) {
        return new Underlying(enum1.mValue ^ enum2.mValue);
      }
      
      public static Underlying add(final Underlying enum1, final Underlying enum2) {
        return new Underlying(enum1.mValue + enum2.mValue);
      }
      
      public static Underlying subtract(final Underlying enum1, final Underlying enum2) {
        return new Underlying(enum1.mValue - enum2.mValue);
      }
      
      public static Boolean isEqualTo(final Underlying enum1, final Underlying enum2) {
        return new Boolean(enum1.mValue == enum2.mValue);
      }
      
      public static Boolean isNotEqualTo(final Underlying enum1, final Underlying enum2) {
        return new Boolean(enum1.mValue != enum2.mValue);
      }
      
      public static Boolean isLessOrEqual(final Underlying enum1, final Underlying enum2) {
        return new Boolean(enum1.mValue <= enum2.mValue);
      }
      
      public static Boolean isGreaterOrEqual(final Underlying enum1, final Underlying enum2) {
        return new Boolean(enum1.mValue >= enum2.mValue);
      }
      
      public static Boolean isLess(final Underlying enum1, final Underlying enum2) {
        return new Boolean(enum1.mValue < enum2.mValue);
      }
      
      public static Boolean isGreater(final Underlying enum1, final Underlying enum2) {
        return new Boolean(enum1.mValue > enum2.mValue);
      }
      
      /**
       * Returns the old value and increments self; self 4 becomes 5 and the result holds 4.
       */
      public static Underlying postIncrement(final Underlying self) {
        return new Underlying(self.mValue++);
      }
      
      public static Underlying preIncrement(final Underlying self) {
        return new Underlying(++self.mValue);
      }
      
      public static Underlying postDecrement(final Underlying self) {
        return new Underlying(self.mValue--);
      }
      
      public static Underlying preDecrement(final Underlying self) {
        return new Underlying(--self.mValue);
      }
      
      public static Underlying assignFromInt32(final Underlying self, final Int32 int32Value) {
        self.mValue = int32Value.mValue;
        return self.asSelf();
      }
      
      public static Underlying bitAndInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Underlying(enum1.mValue & int32Value2.mValue);
      }
      
      public static Underlying bitOrInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Underlying(enum1.mValue | int32Value2.mValue);
      }
      
      public static Underlying logicalAndInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Underlying(enum1.mValue & int32Value2.mValue);
      }
      
      public static Underlying logicalOrInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Underlying(enum1.mValue | int32Value2.mValue);
      }
      
      public static Underlying bitXorInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Underlying(enum1.mValue ^ int32Value2.mValue);
      }
      
      public static Underlying addInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Underlying(enum1.mValue + int32Value2.mValue);
      }
      
      public static Underlying subtractInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Underlying(enum1.mValue - int32Value2.mValue);
      }
      
      public static Boolean isEqualToInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Boolean(enum1.mValue == int32Value2.mValue);
      }
      
      public static Boolean isNotEqualToInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Boolean(enum1.mValue != int32Value2.mValue);
      }
      
      public static Boolean isLessOrEqualInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Boolean(enum1.mValue <= int32Value2.mValue);
      }
      
      public static Boolean isGreaterOrEqualInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Boolean(enum1.mValue >= int32Value2.mValue);
      }
      
      public static Boolean isLessInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Boolean(enum1.mValue < int32Value2.mValue);
      }
      
      public static Boolean isGreaterInt32(final Underlying enum1, final Int32 int32Value2) {
        return new Boolean(enum1.mValue > int32Value2.mValue);
      }
      
      public static Int32 assignToInt32(final Int32 int32Value1, final Underlying enumValue2) {
        int32Value1.mValue = enumValue2.mValue;
        return int32Value1.copy();
      }
      
      public static Int32 bitAndUnderlying(final Int32 int32Value1, final Underlying value2) {
        return new Int32(int32Value1.mValue & value2.mValue);
      }
      
      public static Int32 bitOrUnderlying(final Int32 int32Value1, final Underlying value2) {
        return new Int32(int32Value1.mValue | value2.mValue);
      }
      
      public static Underlying logicalAndUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Underlying(int32Value1.mValue & enumValue2.mValue);
      }
      
      public static Underlying logicalOrUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Underlying(int32Value1.mValue | enumValue2.mValue);
      }
      
      public static Underlying bitXorUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Underlying(int32Value1.mValue ^ enumValue2.mValue);
      }
      
      public static Underlying addUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Underlying(int32Value1.mValue + enumValue2.mValue);
      }
      
      public static Underlying subtractUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Underlying(int32Value1.mValue - enumValue2.mValue);
      }
      
      public static Boolean isEqualToUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Boolean(int32Value1.mValue == enumValue2.mValue);
      }
      
      public static Boolean isNotEqualToUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Boolean(int32Value1.mValue != enumValue2.mValue);
      }
      
      public static Boolean isLessOrEqualUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Boolean(int32Value1.mValue <= enumValue2.mValue);
      }
      
      public static Boolean isGreaterOrEqualUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Boolean(int32Value1.mValue >= enumValue2.mValue);
      }
      
      public static Boolean isLessUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Boolean(int32Value1.mValue < enumValue2.mValue);
      }
      
      public static Boolean isGreaterUnderlying(final Int32 int32Value1, final Underlying enumValue2) {
        return new Boolean(int32Value1.mValue > enumValue2.mValue);
      }
      
      public static Underlying fromInt32(final Int32 value) {
        return new Underlying(value.mValue);
      }
      
      public static Int32 toInt32(final Underlying enumValue) {
        return new Int32(enumValue.mValue);
      }
      
      public Underlying complementSelf() {
        return new Underlying(~this.mValue);
      }
      
      public static Underlying complement(final Underlying enumValue) {
        // ~2 is -3 in two's complement, which clears only the value-2 bit when combined by AND.
        return new Underlying(~enumValue.mValue);
      }
      
      public boolean e() {
        return true;
      }
      
      public static Underlying of(final FormatField field) {
        return field.mUnderlyingValue;
      }
      
      /**
       * ORs the members' values; an empty set gives 0.
       */
      public static Underlying fromSet(final EnumSet<FormatField> set) {
        int value = 0;
        for (final FormatField field : set) {
          value |= field.mUnderlyingValue.mValue;
        }
        final Underlying res = new Underlying(value);
        return res;
      }
      
      /**
       * Only exact member values map back. A combined value such as 3 (Culture | FormatCustom)
       * throws IllegalArgumentException.
       */
      public static FormatField toFormatField(final Underlying value) {
        final FormatField[] values = FormatField.values();
        for (int i = 0; i < values.length; ++i) {
          final FormatField nextField = values[i];
          if (nextField.mUnderlyingValue.mValue == value.mValue) {
            return nextField;
          }
        }
        throw new IllegalArgumentException();
      }
      
      public static EnumSet<FormatField> toFieldSet(final Underlying value) {
        final FormatField[] values = FormatField.values();
        // Sorting keeps declaration order, with None first. None always matches because 0 & x ==
        // 0, so every result contains it. For example, 6 gives {None, FormatCustom, Decimals}.
        // Bits with no member, such as 16, are ignored.
        Arrays.sort(values);
        final EnumSet<FormatField> set = EnumSet.noneOf(FormatField.class);
        int contains = value.mValue;
        for (int j = 0, size2 = values.length; j < size2; ++j) {
          final FormatField field = values[j];
          if ((field.mUnderlyingValue.mValue & contains) == field.mUnderlyingValue.mValue) {
            contains -= field.mUnderlyingValue.mValue;
            set.add(field);
          }
        }
        return set;
      }
      
      public Enum<?> f() {
        // Uses the exact-value lookup, so it throws for combined flags, unlike g.
        return toFormatField((this));
      }
      
      public EnumSet<?> g() {
        return toFieldSet((this));
      }
      
      /**
       * Equal only to another object of exactly this class with the same mValue; subclasses and
       * null compare unequal.
       */
      protected Boolean equalsValue(final Object other) {
        if (other == null) {
          return new Boolean(false);
        }
        if (!other.getClass().equals(Underlying.class)) {
          return new Boolean(false);
        }
        return new Boolean(this.mValue == ((Underlying)other).mValue);
      }
      
      protected Int32 hashValue() {
        return new Int32(Underlying.class.hashCode() + this.mValue);
      }
      
      public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
      }
      
      public com.belnevo.sfxnet.System.Enum i() {
        return this.asSelf();
      }
      
      public com.belnevo.sfxnet.internal.gk typedCopy() {
        return this.asSelf();
      }
    }
  }
  
  /**
   * Adapter handed to TickmarkFactory.createSerializer. It exposes the owning format's flags as an
   * Int32 and writes incoming values straight into that format's flags object.
   */
  private final static class ValueFormatAccessor extends Object implements ValueHolder, Serializable
  {
    private ValueFormat format;
    private static final long serialVersionUID = 1630904349L;
    
    public ValueFormatAccessor(final ValueFormat format) {
      this.format = (ValueFormat) null;
      this.format = format;
    }
    
    public Int32 getValue() {
      return FormatField.Underlying.toInt32(format.flags);
    }
    
    public void setValue(final Int32 value) {
      // Goes through assign, so the format's existing flags object is changed rather than
      // replaced.
      this.format.flags.assign(FormatField.Underlying.fromInt32(value));
    }
    
    public Persistable getPersistable() {
      return this.format;
    }
    
    public Type getValueType() {
      return format.flags.getNetType();
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
      // Version byte 1 comes first. readObject reads it back and reads the format only when it is
      // above zero.
      out.write(1);

      out.writeObject(this.format);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      int nVersion = 0;
      nVersion = in.readByte();
      if (nVersion > 0) this.format = (ValueFormat)in.readObject();
      
    }
    
  }
  
  private void writeObject(ObjectOutputStream out) throws IOException {
    // Version byte 1 comes first, then the six fields in a fixed order that readObject must mirror
    // exactly.
    out.write(1);
    
    out.writeObject(this.formatType);
    out.writeObject(this.decimals);
    out.writeObject(this.culture);
    out.writeObject(this.formatCustom);
    out.writeObject(this.owner);
    out.writeObject(this.flags);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    int nVersion = 0;
    // Reads the version byte, then reads the fields in the write order. owner is read only when
    // the version is above zero, so a version-0 stream goes from formatCustom straight to flags.
    nVersion = in.readByte();
    this.initializeFields();
    this.formatType = (ValueFormatType.Underlying)in.readObject();
    this.decimals = (Int32)in.readObject();
    this.culture = (CultureInfo)in.readObject();
    this.formatCustom = (String)in.readObject();
    if (nVersion > 0) this.owner = (Owner)in.readObject();
    
    this.flags = (FormatField.Underlying)in.readObject(); 
  }
  
  
}
