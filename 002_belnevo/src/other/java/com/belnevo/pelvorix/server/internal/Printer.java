/*
 * Holds a chart's print settings: compress, draw background, force colors, margins, orientation
 * and printer-resolution use. Each setter passes its value through the PropertyManager under a
 * fixed key from PropertyKeys and keeps whatever the manager returns, and the reset methods do the
 * same with a default. readProperties and writeProperties persist the settings by name in the
 * order of propertyNames. loadPropertyState and applyStoredValue move manager state in and out,
 * with PropertyState carrying it on the way in.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Printing.Margins;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;

public class Printer extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IPersistable, IPropertyManagerContainer, Disposable
{
  
  public Printer()
  {
    // The propertyManager field initializer and the static block have already run here, so both
    // the manager and the names exist; the second array lists only key 4, the Margins key, and
    // margins then start at 50 on every side.
    this.propertyManager.registerProperties(Printer.propertyNames, new int[] { 4 });
    this.margins = new MyMargins(50, 50, 50, 50);
  }
  
  public Printer(Chart chart)
  {
    // Runs the default constructor first, so properties are registered before the chart is stored
    // as both chart and ambient.
    this();
    this.chart = chart;
    ambient = chart;
  }
  
  private IAmbient ambient = null;
  private Chart chart = null;
  private boolean compress = false;
  private boolean drawBackground = false;
  private boolean forceColors = false;
  /**
   * Can become null after readProperties replaces values and finds no Margins entry; getMargins
   * then returns null.
   */
  private MyMargins margins = null;
  
  private int orientation = 0;
  private boolean usePrinterResolution = false;
  
  public boolean isCompress()
  {
    return this.compress;
  }
  
  public void setCompress(boolean value)
  {
    // Like every setter here, the field takes the value setValue returns rather than the argument;
    // 2 equals PropertyKeys.Compress.
    this.compress = (Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 2);
  }
  
  public boolean isDrawBackground()
  {
    return this.drawBackground;
  }
  
  public void setDrawBackground(boolean value)
  {
    this.drawBackground = (Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 5);
  }
  
  public boolean isForceColors()
  {
    return this.forceColors;
  }
  
  public void setForceColors(boolean value)
  {
    this.forceColors = (Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 0);
  }
  
  public Margins getMargins()
  {
    return margins;
  }
  
  public void setMargins(Margins value)
  {
    // Wraps the argument in a new MyMargins before handing it to the manager under key 4,
    // PropertyKeys.Margins.
    this.margins = (MyMargins)this.propertyManager.setValue(new MyMargins(value), 4);
  }
  
  public int getOrientation()
  {
    return orientation;
  }
  
  public void setOrientation(int value)
  {
    this.orientation = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 3);
  }
  
  public boolean isUsePrinterResolution()
  {
    return usePrinterResolution;
  }
  
  public void setUsePrinterResolution(boolean value)
  {
    this.usePrinterResolution = (Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 1);
  }
  
  private PropertyManager propertyManager = new PropertyManager();
  
  /**
   * Each name's position equals its PropertyKeys constant, ForceColors 0 through DrawBackground 5,
   * so reordering one without the other mismatches names and keys.
   */
  private static String[] propertyNames = null;
  static{
  Printer.propertyNames = new String[] { "ForceColors", "UsePrinterResolution", "Compress", "Orientation", "Margins", "DrawBackground" };
  
  }

  private PropertyManager.CachedValue getCachedValue()
  {
    return null;
  }
  
  public void setAmbient(IAmbient ambient)
  {
    this.ambient = ambient;
    // The ambient is cast to Chart, so an ambient that is not a Chart throws ClassCastException.
    this.chart = (Chart)ambient;
  }
  
  /**
   * Reads each setting only when the manager allows it for this reader; with style bit 1 clear, a
   * setting not found is reset to its default. For example, with style 0 and no ForceColors entry
   * forceColors becomes false, while with style 1 it keeps its value.
   */
  protected void readProperties(IPersistReader read)
  {
    propertyManager.beginRead(read);
    boolean assureValues = (read.getStyle() & 2) != 0;
    boolean replaceValues = (read.getStyle() & 1) == 0;
    boolean hasValue = false;
    if (propertyManager.canRead(read, PropertyKeys.ForceColors))
    {
      IPersistReader.BooleanProperty np = new IPersistReader.BooleanProperty("ForceColors", false);
      boolean flag = read.readBoolean(np);
      hasValue = flag;
      boolean value = np.value;
      if (hasValue)
        this.forceColors = (Boolean)propertyManager.setValue(Boolean.valueOf(value), PropertyKeys.ForceColors);
    }
    if (replaceValues && !hasValue)
      resetForceColors();
    // hasValue is cleared before each setting so a value found earlier cannot suppress the reset
    // of a later one.
    hasValue = false;
    if (propertyManager.canRead(read, PropertyKeys.UsePrinterResolution))
    {
      IPersistReader.BooleanProperty np = new IPersistReader.BooleanProperty("UsePrinterResolution", false);
      boolean flag = read.readBoolean(np);
      hasValue = flag;
      boolean value = np.value;
      if (hasValue)
        this.usePrinterResolution = (Boolean)propertyManager.setValue(Boolean.valueOf(value), PropertyKeys.UsePrinterResolution);
    }
    if (replaceValues && !hasValue)
      resetUsePrinterResolution();
    hasValue = false;
    if (propertyManager.canRead(read, PropertyKeys.Compress))
    {
      IPersistReader.BooleanProperty np = new IPersistReader.BooleanProperty("Compress", false);
      boolean flag = read.readBoolean(np);
      hasValue = flag;
      boolean value = np.value;
      if (hasValue)
        this.compress = (Boolean)propertyManager.setValue(Boolean.valueOf(value), PropertyKeys.Compress);
    }
    if (replaceValues && !hasValue)
      resetCompress();
    hasValue = false;
    if (propertyManager.canRead(read, PropertyKeys.Orientation))
    {
      IPersistReader.EnumProperty cp = new IPersistReader.EnumProperty("Orientation", Type.typeOf(PageOrientation.Underlying.class), hasValue);
      // The enum arrives as a long and is narrowed to int; whether it was found comes from
      // cp.found rather than a return value.
      long lvalue = read.readEnum(cp);
      hasValue = cp.found;
      int value = (int)lvalue;
      if (hasValue)
        this.orientation = (Integer)propertyManager.setValue(Integer.valueOf(value), PropertyKeys.Orientation);
    }
    if (replaceValues && !hasValue)
      resetOrientation();
    hasValue = false;
    if (propertyManager.canRead(read, PropertyKeys.Margins))
    {
      // The current margins go in with the request, and a found value is stored directly without
      // passing through the manager.
      IPersistReader.ObjectProperty np = new IPersistReader.ObjectProperty("Margins", this.margins, Type.typeOf(MyMargins.class), hasValue);
      Object value = read.readObject(np);
      hasValue = np.found;
      MyMargins nvalue = (MyMargins)value;
      if (hasValue)
        this.margins = nvalue;
    }
    // Margins have no reset method; replacing with no entry clears them to null.
    if (replaceValues && !hasValue)
      this.margins = null;
    hasValue = false;
    if (propertyManager.canRead(read, PropertyKeys.DrawBackground))
    {
      IPersistReader.BooleanProperty np = new IPersistReader.BooleanProperty("DrawBackground", false);
      boolean flag = read.readBoolean(np);
      hasValue = flag;
      boolean value = np.value;
      if (hasValue)
        this.drawBackground = (Boolean)propertyManager.setValue(Boolean.valueOf(value), PropertyKeys.DrawBackground);
    }
    if (replaceValues && !hasValue)
      resetDrawBackground();
  }
  
  protected void initializeValues()
  {
    propertyManager.initialize();
  }
  
  /**
   * Each reset passes its default (false, or 0 for orientation) to the manager and keeps the
   * manager's result in the field.
   */
  public void resetCompress()
  {
    this.compress = (Boolean)this.propertyManager.resetValue(PropertyKeys.Compress, false);
  }
  
  protected void resetValues()
  {
    this.propertyManager.reset();
  }
  
  public void resetDrawBackground()
  {
    this.drawBackground = (Boolean)this.propertyManager.resetValue(PropertyKeys.DrawBackground, false);
  }
  
  public void resetForceColors()
  {
    this.forceColors = (Boolean)this.propertyManager.resetValue(PropertyKeys.ForceColors, false);
  }
  
  public void resetOrientation()
  {
    this.orientation = (Integer)this.propertyManager.resetValue(PropertyKeys.Orientation, Integer.valueOf(0));
  }
  
  public void resetUsePrinterResolution()
  {
    this.usePrinterResolution = (Boolean)this.propertyManager.resetValue(PropertyKeys.UsePrinterResolution, false);
  }
  
  /**
   * Loads manager state for the given manager, level and index, then reports back whether the
   * manager is modified or inherited.
   */
  protected void restoreState(PropertyState state)
  {
    this.propertyManager.loadState(state.manager, state.level, state.index);
    state.modified = this.propertyManager.isModified();
    state.inherited = this.propertyManager.isInherited();
  }
  
  protected void storeValue(ChartItem source, int level, int state, boolean invalidate)
  {
    this.propertyManager.storeState(source, level, state);
  }
  
  /**
   * Writes each setting in key order when the manager allows it, except Margins, which is written
   * every time, even when null.
   */
  protected void writeProperties(IPersistWriter write)
  {
    propertyManager.beginWrite(write);
    boolean assureValues = (write.getStyle() & 2) != 0;
    if (propertyManager.canWrite(write, PropertyKeys.ForceColors))
    {
      write.writeBoolean("ForceColors", this.forceColors);
    }
    if (propertyManager.canWrite(write, PropertyKeys.UsePrinterResolution))
    {
      write.writeBoolean("UsePrinterResolution", this.usePrinterResolution);
    }
    if (propertyManager.canWrite(write, PropertyKeys.Compress))
    {
      write.writeBoolean("Compress", this.compress);
    }
    if (propertyManager.canWrite(write, PropertyKeys.Orientation))
    {
      write.writeEnum("Orientation", this.orientation, Type.typeOf(PageOrientation.Underlying.class));
    }
    write.writeObject("Margins", this.margins, Type.typeOf(MyMargins.class));
    if (propertyManager.canWrite(write, PropertyKeys.DrawBackground))
    {
      write.writeBoolean("DrawBackground", this.drawBackground);
    }
  }
  
  static final class PropertyKeys extends com.belnevo.sfxnet.System.Object
  {
    public static final int Compress = 2;
    public static final int DrawBackground = 5;
    public static final int ForceColors = 0;
    public static final int Margins = 4;
    public static final int Orientation = 3;
    public static final int UsePrinterResolution = 1;

    private PropertyKeys()
    {
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }
  
  public static class PropertyState
  {
    
    /**
     * The state argument is stored in index and size in loaded.
     */
    public PropertyState(DataItem manager, int level, int state, boolean size, boolean modified, boolean inherited)
    {
      this.manager = manager;
      this.level = level;
      this.index = state;
      this.loaded = size;
      this.modified = modified;
      this.inherited = inherited;
    }
    
    public DataItem manager = null;
    public int level = 0;
    public int index = 0;
    public boolean loaded = false;
    public boolean modified = false;
    public boolean inherited = false;
    
    public boolean isModified()
    {
      return this.modified;
    }
    
    public boolean isInherited()
    {
      return this.inherited;
    }
  }
  
  /**
   * These ask the manager whether it holds a value for each key.
   */
  private boolean hasCompressValue()
  {
    return this.propertyManager.hasValue(PropertyKeys.Compress);
  }
  
  private boolean hasDrawBackgroundValue()
  {
    return this.propertyManager.hasValue(PropertyKeys.DrawBackground);
  }
  
  private boolean hasForceColorsValue()
  {
    return this.propertyManager.hasValue(PropertyKeys.ForceColors);
  }
  
  private boolean hasOrientationValue()
  {
    return this.propertyManager.hasValue(PropertyKeys.Orientation);
  }
  
  private boolean hasUsePrinterResolutionValue()
  {
    return this.propertyManager.hasValue(PropertyKeys.UsePrinterResolution);
  }
  
  public void read(IPersistReader read)
  {
    readProperties(read);
  }
  
  public void write(IPersistWriter write)
  {
    writeProperties(write);
  }
  
  public void initializeManager()
  {
    initializeValues();
  }
  
  public void resetManager()
  {
    resetValues();
  }
  
  /**
   * Copies the event arguments into a PropertyState, restores from it and copies the modified and
   * inherited results back into e.
   */
  public void loadPropertyState(IPropertyManagerContainer.PropertyManagerArgs e)
  {
    PropertyState state = new PropertyState(e.manager, e.level, e.index, e.loaded, e.modified, e.inherited);
    restoreState(state);
    e.modified = state.modified;
    e.inherited = state.inherited;
  }
  
  /**
   * Forwards source, level and state to the manager's storeState.
   */
  public void applyStoredValue(ChartItem source, int level, int state, boolean invalidate)
  {
    storeValue(source, level, state, invalidate);
  }
  
  public void dispose()
  {
  }

  /**
   * Copies every field by reference, margins included, but copies the other manager's contents
   * into this object's own propertyManager instead of sharing it.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object native_values) {
    super._shallowCopyFrom ((Printer)native_values);
    this.ambient = ((Printer)native_values).ambient;
    this.chart = ((Printer)native_values).chart;
    this.compress = ((Printer)native_values).compress;
    this.drawBackground = ((Printer)native_values).drawBackground;
    this.forceColors = ((Printer)native_values).forceColors;
    this.margins = ((Printer)native_values).margins;
    this.orientation = ((Printer)native_values).orientation;
    this.usePrinterResolution = ((Printer)native_values).usePrinterResolution;
    this.propertyManager.copyFrom(((Printer)native_values).propertyManager);
    return this;
  }
  
  @Override
  public void _initializeValueTypeFields() {
    // Afterwards the propertyManager is replaced by a fresh instance from createPropertyManager.
    super._initializeValueTypeFields();
    this.createPropertyManager();
  }

  public void createPropertyManager() {
    this.propertyManager = new PropertyManager();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
