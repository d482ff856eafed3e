/*
 * Attributes for one grid line of a Grids object. On top of its Line base, it keeps a Visible flag
 * and a TickMark value, stored through its own PropertyManager at index 0 and 1. The major and
 * enabled flags are plain fields that only decide the defaults applied by resetVisible and
 * resetTickMark, and setMajor re-applies both. readFields, writeFields, resetValues and
 * clearValues call the Line base first. restoreState and applyPropertyLevel handle this manager
 * first and pass the base one level down. Changes notify the ambient through notifyChanged.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;

public final class GridLine extends Line implements IPersistable, IPropertyManagerContainer
{
  private boolean major = false;
  private boolean enabled = false;
  /**
   * Starts at 1 in the constructor, the non-major default, and is persisted as a
   * TickMark.Underlying enum value.
   */
  private int tickMark = 0;
  private boolean visible = false;
  private PropertyManager propertyManager = new PropertyManager();
  private static String[] propertyNames = null;

  static
  {
    propertyNames = new String[] {
        "Visible",
        "TickMark"
      };
  }

  public GridLine()
  {
    this(null);
  }

  public GridLine(IAmbient ambient)
  {
    // Passes the ambient to Line, then registers the two names so that indices 0 and 1 are valid
    // before any setter runs.
    super(ambient, 4);
    this.propertyManager.registerProperties(propertyNames, new int[0]);
    this.tickMark = 1;
  }

  @Override
  protected final int defaultStyle()
  {
    return 0;
  }

  private int defaultTickMark()
  {
    // Major lines default to tick mark 0 and all others to 1.
    return this.major ? 0 : 1;
  }

  private boolean defaultVisible()
  {
    // Visible by default only when enabled and not major: enabled true with major false gives
    // true, and major true gives false.
    return (this.enabled) && (!this.major);
  }

  public final boolean getMajor()
  {
    return this.major;
  }
  /**
   * Changing major passes both new defaults to the manager's reset, so Visible and TickMark follow
   * the new role. For example, with enabled false, setMajor(false) yields Visible false and
   * TickMark 1.
   */
  public final void setMajor(boolean value) { this.major = value;
    resetVisible();
    resetTickMark(); }

  public final boolean getEnabled() {
    return this.enabled;
  }
  /**
   * A plain write that does not reset Visible; defaultVisible reads it only when resetVisible or
   * setMajor runs.
   */
  public final void setEnabled(boolean value) { this.enabled = value; } 
  public final int getTickMark() {
    return this.tickMark;
  }
  public final void setTickMark(int value) {
    this.tickMark = ((Integer)this.propertyManager.setValue(Integer.valueOf(value), 1)).intValue();
    notifyChanged();
  }

  public final boolean getVisible()
  {
    return this.visible;
  }
  public final void setVisible(boolean value) {
    this.visible = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 0)).booleanValue();
    notifyChanged();
  }

  private PropertyManager.PropertyState getPropertyState() {
    return null;
  }

  @Override
  protected void readFields(IPersistReader reader)
  {
    // The base Line fields are read first, in the same order writeFields writes them. Visible and
    // TickMark then follow, each reset to its default when absent and style bit 0x1 is clear.
    super.readFields(reader);
    this.propertyManager.beginRead(reader);
    boolean useReadStyle = (reader.getStyle() & 0x2) != 0;
    boolean setDefaults = (reader.getStyle() & 0x1) == 0;
    boolean wasRead = false;
    boolean hasProperty = this.propertyManager.canRead(reader, 0);

    if (hasProperty)
    {
      IPersistReader.BooleanProperty booleanProp = new IPersistReader.BooleanProperty("Visible", false);
      wasRead = reader.readBoolean(booleanProp);
      boolean typedValue = booleanProp.value;
      if (wasRead)
      {
        this.visible = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(typedValue), 0)).booleanValue();
      }
    }
    if ((setDefaults) && (!wasRead))
    {
      resetVisible();
    }

    wasRead = false;
    hasProperty = this.propertyManager.canRead(reader, 1);

    if (hasProperty)
    {
      // TickMark is read as a TickMark.Underlying enum, and the long result is narrowed to int
      // before being stored at index 1.
      IPersistReader.EnumProperty enumProp = new IPersistReader.EnumProperty("TickMark", Type.fromClass(TickMark.Underlying.class), wasRead);
      long enumRet = reader.readEnum(enumProp);
      wasRead = enumProp.wasRead;
      int typedEnumValue = (int)enumRet;
      if (wasRead)
      {
        this.tickMark = ((Integer)this.propertyManager.setValue(Integer.valueOf(typedEnumValue), 1)).intValue();
      }
    }
    if ((setDefaults) && (!wasRead))
    {
      resetTickMark();
    }
  }

  @Override
  protected void resetValues()
  {
    super.resetValues();
    // After the base reset, opens a change batch in this manager; clearValues closes it with
    // endChanges after its own base call.
    this.propertyManager.beginChanges();
  }

  private void notifyChanged() {
    // Sends nothing when the Line base has no ambient.
    if (super.getAmbient() != null)
      super.getAmbient().setActiveIndex(32);
  }

  @Override
  protected void clearValues()
  {
    super.clearValues();
    this.propertyManager.endChanges();
  }

  public void resetTickMark()
  {
    this.tickMark = ((Integer)this.propertyManager.resetValue(1, Integer.valueOf(defaultTickMark()))).intValue();
    notifyChanged();
  }

  public void resetVisible()
  {
    this.visible = ((Boolean)this.propertyManager.resetValue(0, Boolean.valueOf(defaultVisible()))).booleanValue();
    notifyChanged();
  }

  @Override
  protected void restoreState(Line.PropertyState value)
  {
    // This manager is placed at the caller's level and index, and the base Line state goes one
    // level deeper at index 0. The caller's startSet and endSet then come back as the base result
    // ORed with this manager's own flags, so either level being set reports true.
    this.propertyManager.setLevel(value.manager, value.level, value.index);
    Line.PropertyState propValue = new Line.PropertyState(value.manager, value.level + 1, 0, value.levelSet, value.startSet, value.endSet);
    super.restoreState(propValue);
    value.startSet = propValue.startSet;
    value.endSet = propValue.endSet;
    value.startSet = ((this.propertyManager.isStartSet()) || (value.startSet));
    value.endSet = ((this.propertyManager.isEndSet()) || (value.endSet));
  }

  @Override
  protected void applyPropertyLevel(ChartItem item, int index, int level, boolean ready)
  {
    // Same layout as restoreState: this manager at the given index and level, and the base at
    // index + 1 and level 0.
    this.propertyManager.setItemLevel(item, index, level);
    super.applyPropertyLevel(item, index + 1, 0, ready);
  }

  @Override
  protected void writeFields(IPersistWriter writer)
  {
    super.writeFields(writer);
    this.propertyManager.beginWrite(writer);
    boolean useWriteStyle = (writer.getStyle() & 0x2) != 0;
    boolean hasProperty = this.propertyManager.canWrite(writer, 0);

    if (hasProperty)
    {
      writer.writeBoolean("Visible", this.visible);
    }
    hasProperty = this.propertyManager.canWrite(writer, 1);

    if (hasProperty)
    {
      writer.writeEnum("TickMark", this.tickMark, Type.fromClass(TickMark.Underlying.class));
    }
  }

  private boolean ShouldSerializeTickMark()
  {
    return this.propertyManager.isModified(1);
  }

  public final boolean ShouldSerializeVisible()
  {
    return this.propertyManager.isModified(0);
  }

  @Override
  public String ToString() {
    return "Gridlines and Tickmarks attributes";
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
  {
    // Copies every field from another GridLine, and the manager's state is copied into this
    // object's own manager through copyFrom.
    super._shallowCopyFrom((GridLine)value);
    this.major = ((GridLine)value).major;
    this.enabled = ((GridLine)value).enabled;
    this.tickMark = ((GridLine)value).tickMark;
    this.visible = ((GridLine)value).visible;
    this.propertyManager.copyFrom(((GridLine)value).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces the manager with a new instance after the base initialization.
    resetPropertyManager();
  }

  @Override
  public void resetPropertyManager()
  {
    this.propertyManager = new PropertyManager();
  }

  public static Assembly GetAssembly() { return new PelvoRix_WebForms_8(); }

  /**
   * Index constants matching propertyNames and the integers used with the manager.
   */
  static final class PropertyIndices extends com.belnevo.sfxnet.System.Object
  {
    public static final int Visible = 0;
    public static final int TickMark = 1;

    private PropertyIndices()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
}
