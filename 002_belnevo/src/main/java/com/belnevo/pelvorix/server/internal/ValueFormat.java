/*
 * Holds one value-format setting (format code, decimals, custom format string and culture) and
 * uses it to turn doubles, dates and time spans into text and to parse text back into numbers.
 * Each of the four settings sits in a numbered PropertyManager slot that records whether it was
 * set explicitly. When no custom format is set, customFormat is rebuilt from the format code and
 * decimals, so setters, reads and resets all end in ensureCustomFormat. Formatting first tries the
 * StringMethodCall formatter and otherwise picks number, date or time-span output by format code.
 * Persistence reads and writes the four slots by name, and handleChange adapts this to a property
 * bag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Data.Internal.TimeSpanFormat;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.ICustomFormatter;
import com.belnevo.sfxnet.internal.IFormatProvider;

final public class ValueFormat extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IPersistable, IPropertyManagerContainer, ICustomFormatter, ChangeListener {
  /**
   * Slot numbers in propertyStore, in the same order as propertyNames; several methods use the
   * literals 2 and 3 for CUSTOM_FORMAT and CULTURE instead.
   */
  static final class PropertyIndex extends com.belnevo.sfxnet.System.Object {
    public final static int FORMAT = 0;
    public final static int DECIMALS = 1;
    public final static int CUSTOM_FORMAT = 2;
    public final static int CULTURE = 3;
    private PropertyIndex() {}
    public static Assembly GetAssembly() { return new PelvoRix_WebForms_8(); }
  };
  /**
   * Carries the arguments of one applyProperties call into syncPropertyStateInternal; valueSet and
   * defaultSet are overwritten with the store's answers.
   */
  static class PropertyState {
    public DataItem key = null;
    public int level = 0;
    public int index = 0;
    public boolean pending = false;
    public boolean valueSet = false;
    public boolean defaultSet = false;

    private PropertyState(DataItem key, int level, int index, boolean pending, boolean valueSet, boolean defaultSet) {
      this.key = key;
      this.level = level;
      this.index = index;
      this.pending = pending;
      this.valueSet = valueSet;
      this.defaultSet = defaultSet;
    }

    public boolean isValueSet() { return valueSet; }
    public boolean isDefaultSet() { return defaultSet; }
  };
  public ValueFormat() {
    this((IAmbient) null);
  }
  /**
   * Names must be registered before ensureCustomFormat queries slot 2; with code 0 and decimals 0
   * the derived format starts as "f0", and semicolonIndex -1 makes dates use the whole string.
   */
  public ValueFormat(IAmbient ambient) {
    propertyStore.registerProperties(propertyNames, new int[0]);
    ensureCustomFormat();
    this.ambient = ambient;
    semicolonIndex = -1;
  }
  public int getFlags() {
    return flags;
  }
  public void setFlags(int flags) {
    this.flags = flags;
  }
  /**
   * Unlike getCustomFormat, this also returns the derived default, e.g. "N2" for code 1 with 2
   * decimals, since customFormat is rebuilt whenever slot 2 is unset.
   */
  public String getFormatString() {
    return ((customFormat == null) ? "" : customFormat);
  }
  public CultureInfo getCulture() {
    return AmbientUtils.resolveCulture(propertyStore, ambient, culture, 3);
  }
  public void setCulture(CultureInfo value) {
    culture = (CultureInfo) propertyStore.set((Object)value, 3);
  }
  public StringMethodCall getFormatter() {
    return formatter;
  }
  public void setFormatter(StringMethodCall formatter) {
    this.formatter = formatter;
  }
  /**
   * Returns "" unless slot 2 was set explicitly, so callers such as formatTimeSpan never see the
   * derived default.
   */
  public String getCustomFormat() {
    return (String) (propertyStore.isSet(2) ? customFormat : "");
  }
  public void setCustomFormat(String value) {
    // Null or empty clears slot 2 to ""; notifyChanged below then replaces that with the derived
    // default.
    if (com.belnevo.sfxnet.System.String.isNullOrEmpty(value)) {
      resetCustomFormat();
      semicolonIndex = -1;
    } else {
      customFormat = (String) propertyStore.set(value, 2);
      // Caches the first ';' for formatDateWith, e.g. "dd MMM;HH:mm" gives 6.
      semicolonIndex = com.belnevo.sfxnet.System.String.indexOf((String)customFormat, ';');
    }

    notifyChanged(true);
  }
  public int getDecimals() {
    return decimals;
  }
  /**
   * Marks slot 1 as set; notifyChanged then rebuilds an unset custom format, e.g. code 1 with 3
   * decimals becomes "N3".
   */
  public void setDecimals(int value) {
    decimals = ((Integer)propertyStore.set(Integer.valueOf(value), 1)).intValue();
    notifyChanged(true);
  }
  public int getFormatCode() {
    return formatCode;
  }
  public void setFormatCode(int value) {
    // Code 4 with 1 decimal rebuilds an unset custom format as "P1".
    formatCode = ((Integer)propertyStore.set(Integer.valueOf(value), 0)).intValue();
    notifyChanged(true);
  }
  public boolean isDateFormat() {
    return ((formatCode == 5) || (formatCode == 6));
  }
  public boolean isDateTimeFormat() {
    // Covers every code from 5 up, including 9, which formatNumberWith treats as a time span.
    return (formatCode >= 5);
  }
  public boolean isNumericFormat() {
    // Because isDateTimeFormat already covers 5 and above, this is true exactly when formatCode is
    // below 5.
    return !isDateFormat() && !isDateTimeFormat() && !isTimeFormat();
  }
  public boolean isPercentFormat() {
    return (formatCode == 4);
  }
  public boolean isTimeFormat() {
    return ((formatCode == 8) || (formatCode == 7));
  }
  private void onDeserialized(IPersistReader reader) {
    // An empty format sets semicolonIndex to -1.
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(customFormat)) {
      // Reading stores customFormat without touching semicolonIndex, so it is recomputed here from
      // the restored string.
      semicolonIndex = com.belnevo.sfxnet.System.String.indexOf((String)customFormat, ';');
    } else {
      semicolonIndex = -1;
    }

    ensureCustomFormat();
  }
  // Builds the standard format string for the current format code and number of decimals.
  private String buildDefaultFormat() {
    String result = null;
    // Codes 0 to 4 append the decimal count, e.g. code 3 with 4 decimals gives "E4"; codes 5 to 8
    // ignore decimals; 9 and unknown codes fall back to code 0's "f" form.
    switch (formatCode) {
      case 0: result = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.literal("f"), Int32.toString(decimals)); break;
      case 1: result = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.literal("N"), Int32.toString(decimals)); break;
      case 2: result = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.literal("C"), Int32.toString(decimals)); break;
      case 3: result = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.literal("E"), Int32.toString(decimals)); break;
      case 4: result = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.literal("P"), Int32.toString(decimals)); break;
      case 5: result = "d"; break;
      case 6: result = "D"; break;
      case 7: result = "T"; break;
      case 8: result = "G"; break;
      default: result = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.literal("f"), Int32.toString(decimals)); break;
    }
    return result;
  }
  public void setAmbient(IAmbient ambient) {
    this.ambient = ambient;
  }
  public ValueFormat cloneFormat() {
    return (ValueFormat)super.memberwiseClone();
  }
  public String formatDate(DateTime time) {
    return formatDateWith(time.copy(), getCulture());
  }
  public String formatDateWith(DateTime time, IFormatProvider provider) {
    String result = null;
    // A formatter takes precedence and gets this object plus the wrapped time. A ';' at index 0 is
    // not treated as a split, because the check needs semicolonIndex > 0.
    if (getFormatter() != null) result = getFormatter().call(this, new ChartDateValue(time.copy()));
    // Only the part before the first ';' is used for dates.
    else if (semicolonIndex > 0) result = time.format(com.belnevo.sfxnet.System.String.substring(customFormat, 0, semicolonIndex), provider);
    else result = time.format(customFormat, provider);
    return result;
  }
  public String formatNumber(double value) {
    return formatNumberWith(value, getCulture());
  }
  public String formatValue(double value) { return formatNumber(value); }
  public String format(DateTime time, String format) { return time.format(format, getCulture()); }
  public int getFormatType() { return getFormatCode(); }
  public void setFormatType(int value) { setFormatCode(value); }
  public int getKind() { return getFormatCode(); }
  public boolean isDateTime() { return isDateTimeFormat(); }
  private String formatNumberWith(double value, IFormatProvider provider) {
    String result = null;
    // Order matters: hidden values give "" even when a formatter is set, and only then is the
    // formatter tried.
    if (ChartDateValue.isHiddenValue(value)) return "";
    if (getFormatter() != null) result = getFormatter().call(this, new ChartDateValue(value));
    else {
      switch (formatCode) {
        case 4: {
          // The provider must be a cloneable CultureInfo here; the clone keeps the percent style
          // change away from the caller's provider before falling through to numeric formatting.
          CultureInfo percentCulture = (CultureInfo) ((ICloneable) provider).duplicate();
          percentCulture.getNumberFormat().setPercentStyle(1);
          provider = percentCulture;
          break;
        }
        // Time spans use the explicit custom format only, which may be "".
        case 9: return formatTimeSpan(ChartDateValue.toTimeSpan(value).copy(), provider);
        case 5:
        case 6:
        case 7:
        // Codes 5 to 8 return through the date path; all other codes reach the numeric format
        // below, e.g. "C2" for code 2 with 2 decimals.
        case 8: return formatDateWith(ChartDateValue.toDateTime(value).copy(), provider);
      }

      result = com.belnevo.sfxnet.System.Double.valueOf(value).format(com.belnevo.sfxnet.System.String.box(customFormat), provider).mValue;
    }

    return result;
  }
  public String formatTimeSpan(TimeSpan span, IFormatProvider provider) {
    // With no explicit custom format this passes "", not the derived "f" default.
    String format = getCustomFormat();
    return TimeSpanFormat.format(span.copy(), format, provider);
  }
  public char getFormatSymbol() {
    // notifyChanged compares this before and after a change; switching code 1 to 2 turns 'N' into
    // 'C'.
    return com.belnevo.sfxnet.System.String.isNullOrEmpty(customFormat) ? '_' : com.belnevo.sfxnet.System.String.charAt(customFormat, 0);
  }
  private PropertyManager.PropertyState getPendingEntry() {
    return null;
  }
  /**
   * Each slot is read in index order and only if canRead allows it. A found value is stored as
   * explicitly set. When style bit 1 is clear, a missing value is reset to its default (code 0,
   * decimals 0, custom format "", culture null); when set, the current value stays.
   */
  private void readProperties(IPersistReader reader) {
    if (0 != 0) return;
    propertyStore.beginRead(reader);
    boolean verbose = (reader.getStyle() & 2) != 0;
    boolean useDefaults = (reader.getStyle() & 1) == 0;
    boolean found = false;
    if (propertyStore.canRead(reader, PropertyIndex.FORMAT)) {
      IPersistReader.EnumValue formatValue = new IPersistReader.EnumValue("Format", Type.typeOf(AxisFormat.Underlying.class), found);
      long rawFormat = reader.readEnum(formatValue);
      found = formatValue.found;
      // The enum is read as a long and narrowed to the int code; found comes back through
      // formatValue.
      int format = (int)rawFormat;
      if (found) formatCode = ((Integer)propertyStore.set(Integer.valueOf(format), PropertyIndex.FORMAT)).intValue();
    }

    if (useDefaults && !found) resetFormatCode();
    found = false;
    if (propertyStore.canRead(reader, PropertyIndex.DECIMALS)) {
      IPersistReader.IntValue decimalsValue = new IPersistReader.IntValue("Decimals", 0);
      found = reader.readInt(decimalsValue);
      int readDecimals = decimalsValue.value;
      if (found) decimals = ((Integer)propertyStore.set(Integer.valueOf(readDecimals), PropertyIndex.DECIMALS)).intValue();
    }

    if (useDefaults && !found) resetDecimals();
    found = false;
    if (propertyStore.canRead(reader, PropertyIndex.CUSTOM_FORMAT)) {
      IPersistReader.StringValue customFormatValue = new IPersistReader.StringValue("CustomFormat", null);
      found = reader.readString(customFormatValue);
      String readFormat = customFormatValue.value;
      if (found) customFormat = (String) propertyStore.set(readFormat, PropertyIndex.CUSTOM_FORMAT);
    }

    if (useDefaults && !found) resetCustomFormat();
    found = false;
    if (propertyStore.canRead(reader, PropertyIndex.CULTURE)) {
      IPersistReader.CultureValue cultureValue = new IPersistReader.CultureValue("Culture", null);
      found = reader.readCulture(cultureValue);
      CultureInfo readCulture = cultureValue.culture;
      if (found) culture = (CultureInfo) propertyStore.set(readCulture, PropertyIndex.CULTURE);
    }

    if (useDefaults && !found) resetCulture();
    // Must run after all four slots, because the custom format may have been reset to "" and needs
    // rebuilding.
    onDeserialized(reader);
  }
  private void initializeStoreInternal() {
    propertyStore.restore();
  }
  public double parseNumber(String text) {
    return parseNumberWith(text, getCulture());
  }
  /**
   * Code-specific bits are added to the base parse flags. Code 4 cuts text from the first '%' and
   * divides by 100, so "12.5%" gives 0.125. Codes 5 to 8 parse a DateTime and convert it, while 0,
   * 9 and unknown codes use the base flags unchanged.
   */
  private double parseNumberWith(String text, CultureInfo info) {
    double value = 0.0;
    double scale = 1;
    // Number style flags passed to the parser.
    int parseOptions = 60;
    switch (formatCode) {
      case 1: parseOptions = (parseOptions | 0x40); break;
      case 2: parseOptions = (parseOptions | 0x140); break;
      case 3: parseOptions = (parseOptions | 0x80); break;
      case 4: {
        int offset = com.belnevo.sfxnet.System.String.indexOf((String)text, '%');
        if (offset >= 0) text = com.belnevo.sfxnet.System.String.substring(text, 0, offset);
        parseOptions = (parseOptions | 0x42);
        scale = 100;
        break;
      }
      case 5:
      case 6:
      case 7:
      case 8: return ChartDateValue.fromDateTime(DateTime.parse((String)text, info).copy());
    }

    value = com.belnevo.sfxnet.System.Double.parse((String)text, parseOptions, info) / scale;
    return value;
  }
  public void resetCulture() {
    // Resets do not call notifyChanged; resetCustomFormat leaves "" until ensureCustomFormat runs.
    culture = (CultureInfo) propertyStore.reset(PropertyIndex.CULTURE, null);
  }
  public void resetCustomFormat() {
    customFormat = (String) propertyStore.reset(PropertyIndex.CUSTOM_FORMAT, "");
  }
  public void resetDecimals() {
    decimals = ((Integer)propertyStore.reset(PropertyIndex.DECIMALS, Integer.valueOf(0))).intValue();
  }
  private void clearStoreInternal() {
    propertyStore.clear();
  }
  public void resetFormatCode() {
    formatCode = ((Integer)propertyStore.reset(PropertyIndex.FORMAT, Integer.valueOf(0))).intValue();
  }
  private void syncPropertyStateInternal(ValueFormat.PropertyState state) {
    // Positions the store at the given key, level and index before asking for its modified and
    // flag state.
    propertyStore.visit(state.key, state.level, state.index);
    state.valueSet = propertyStore.isModified();
    state.defaultSet = propertyStore.isFlagSet();
  }
  private void setStoreValue(ChartItem item, int level, int index, boolean flag) {
    // Inserts the item at the given level and index in the store.
    propertyStore.insert(item, level, index);
  }
  /**
   * Uses the same names and slot order as readProperties. The written customFormat may be the
   * derived default, which handleChange undoes on reading.
   */
  private void writeProperties(IPersistWriter writer) {
    if (0 != 0) return;
    propertyStore.beginWrite(writer);
    boolean verbose = (writer.getStyle() & 2) != 0;
    if (propertyStore.canWrite(writer, PropertyIndex.FORMAT)) writer.writeEnum("Format", formatCode, Type.typeOf(AxisFormat.Underlying.class));

    if (propertyStore.canWrite(writer, PropertyIndex.DECIMALS)) writer.writeInt("Decimals", decimals);
    if (propertyStore.canWrite(writer, PropertyIndex.CUSTOM_FORMAT)) writer.writeString("CustomFormat", customFormat);
    if (propertyStore.canWrite(writer, PropertyIndex.CULTURE)) writer.writeCulture("Culture", culture);
  }
  /**
   * Each of these answers whether a slot was set explicitly rather than left at its default.
   */
  private boolean isCultureSet() {
    return propertyStore.isSet(PropertyIndex.CULTURE);
  }
  private boolean isCustomFormatSet() {
    return propertyStore.isSet(PropertyIndex.CUSTOM_FORMAT);
  }
  private boolean isDecimalsSet() {
    return propertyStore.isSet(PropertyIndex.DECIMALS);
  }
  private boolean isFormatCodeSet() {
    return propertyStore.isSet(PropertyIndex.FORMAT);
  }
  public void read(IPersistReader reader) {
    readProperties(reader);
  }
  public void write(IPersistWriter writer) {
    writeProperties(writer);
  }
  /**
   * The version-7 chart's view state and files go through a ChartPropertyBag (an axis's "LabelsFormat", "DataFormat").
   * A positional bag (the view state) writes and reads every slot, so an absent culture and a custom format that only
   * mirrors format and decimals are left unset again, as they were written.
   */
  public void handleChange(boolean writing, ChartPropertyBag bag) {
    // After reading, a custom format equal to the derived one is unset again. For example, code 1,
    // decimals 2 and "N2" in the bag leave slot 2 unset, so a later setDecimals(3) still yields
    // "N3"; ensureCustomFormat then refills the text.
    if (writing) write(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag));
    else { read(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); if (culture == null) resetCulture(); if (com.belnevo.sfxnet.System.String.isEqual(customFormat, buildDefaultFormat())) resetCustomFormat(); ensureCustomFormat(); }
  }
  public void onLoad() {
    // Loading restores the store; saving clears it.
    initializeStoreInternal();
  }
  public void onSave() {
    clearStoreInternal();
  }
  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
    // Only modified and complete are copied back to args after the store is queried.
    ValueFormat.PropertyState state = new ValueFormat.PropertyState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
    syncPropertyStateInternal(state);
    args.modified = state.valueSet;
    args.complete = state.defaultSet;
  }
  public void loadData(ChartItem item, int level, int index, boolean flag) {
    setStoreValue(item, level, index, flag);
  }
  /**
   * Null gives null. A DateTime uses the date path only for codes 5 and up, doubles go through
   * formatNumberWith with the given provider, and TimeSpan and other values fall back to ToString.
   */
  public String formatObject(String format, com.belnevo.sfxnet.System.Object value, IFormatProvider provider) {
    String result = null;
    if (com.belnevo.sfxnet.System.Object.op_Equality(value, null)) return null;
    if (value instanceof DateTime) {
      DateTime time = (DateTime)value;
      time = time.copy();
      if (formatCode >= 5) result = formatDateWith(time.copy(), provider);
      else result = time.toDisplayString();
    } else if (((java.lang.Object) value) instanceof TimeSpan) {
      result = value.ToString();
    } else if (value instanceof com.belnevo.sfxnet.System.Double) {
      result = formatNumberWith(com.belnevo.sfxnet.System.Double.unbox(value), provider);
    } else {
      result = value.ToString();
    }

    return result;
  }
  @Override
  public String ToString() {
    // Shows the name of the format code rather than the format string.
    return AxisFormat.Underlying.fromValue(formatCode).ToString();
  }
  private void ensureCustomFormat() {
    // An explicit custom format survives later changes to code or decimals; only an unset slot is
    // rebuilt.
    if (!propertyStore.isSet(PropertyIndex.CUSTOM_FORMAT)) customFormat = buildDefaultFormat();
  }
  private void notifyChanged(boolean notify) {
    // The symbol is taken before rebuilding so the check below sees a change caused by the rebuild
    // itself.
    char symbol = getFormatSymbol();
    ensureCustomFormat();
    // Without an ambient the format is still rebuilt, but nothing is signalled.
    if ((notify) && (ambient != null)) {
      int flag = (((getFlags() | 32)
            | 256));
      // Extra flag when the leading character of the format string changed.
      if (getFormatSymbol() != symbol) flag |= 0x200000;
      ambient.setActiveIndex(flag);
    }
  }
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
    super._shallowCopyFrom((ValueFormat)source);
    flags = ((ValueFormat)source).flags;
    formatter = ((ValueFormat)source).formatter;
    ambient = ((ValueFormat)source).ambient;
    formatCode = ((ValueFormat)source).formatCode;
    culture = ((ValueFormat)source).culture;
    customFormat = ((ValueFormat)source).customFormat;
    decimals = ((ValueFormat)source).decimals;
    semicolonIndex = ((ValueFormat)source).semicolonIndex;
    // Copies the store's state into this object's own propertyStore instead of taking the source's
    // reference.
    propertyStore.copyFrom(((ValueFormat)source).propertyStore);
    return this;
  }
  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    // Gives the object a fresh PropertyManager through createStore.
    createStore();
  }
  public void createStore() {
    propertyStore = new PropertyManager();
  }
  public static Assembly GetAssembly() { return new PelvoRix_WebForms_8(); }
  private int flags = 0;
  private StringMethodCall formatter = null;
  private IAmbient ambient = null;
  private int formatCode = 0;
  private CultureInfo culture = null;
  /**
   * Either the explicit custom format or the string derived by buildDefaultFormat.
   */
  private String customFormat = null;
  private int decimals = 0;
  /**
   * Index of the first ';' in an explicit custom format, -1 when there is none; the constructor
   * replaces this initial 0.
   */
  private int semicolonIndex = 0;
  private PropertyManager propertyStore = new PropertyManager();
  private static String[] propertyNames = null;
  static  {
    // Order must match PropertyIndex, since registration and persistence address slots by
    // position.
    propertyNames = new String[]{ "Format", "Decimals", "CustomFormat", "Culture" };
  }
  // The axis dialogs' names for the format code (AxisFormat: 2 Currency, 3 Scientific, 4 Percentage).
  public int getFormatValue() { return getFormatCode(); }
  public void setFormat(int value) { setFormatCode(value); }
  /**
   * Code 2, whose derived format is "C" followed by the decimals.
   */
  public boolean isCurrency() { return formatCode == 2; }
  public boolean isScientific() { return formatCode == 3; }
  public boolean isPercentage() { return isPercentFormat(); }
}
