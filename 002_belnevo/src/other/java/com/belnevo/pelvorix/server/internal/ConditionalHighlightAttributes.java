/*
 * Holds two persisted settings, Point and Condition, each mirrored in a PropertyManager slot (0
 * and 1), so reads, writes, resets and change tracing go through one place. The public
 * IPersistable and container methods readFrom, writeTo, resetProperties, clearState, traceRecord
 * and traceChildren each forward to one private method that does the work. Condition is saved and
 * loaded as an enum of HighlightCondition.Underlying, while Point is a plain int.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public final class ConditionalHighlightAttributes extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
  /**
   * Condition is 1 after construction, the same value that resetCondition restores.
   */
  private int condition = 0;
  /**
   * Point is 0 after construction, while resetPoint stores -3 through the manager, so a freshly
   * built object and a reset one hold different Point values.
   */
  private int point = 0;
  private PropertyManager propertyManager = new PropertyManager();

  private static String[] propertyNames = null;

  static
  {
    propertyNames = new String[] { "Point", "Condition" };
  }

  public ConditionalHighlightAttributes()
  {
    propertyManager.registerProperties(propertyNames, new int[0]);
    this.condition = 1;
  }

  public int getCondition()
  {
    return this.condition;
  }

  public void setCondition(int value)
  {
    // Slot 1 is Condition. The field holds whatever the manager's setValue returns.
    this.condition = ((Integer)propertyManager.setValue(Integer.valueOf(value), 1)).intValue();
  }

  public int getPoint()
  {
    return this.point;
  }

  public void setPoint(int value)
  {
    // Slot 0 is Point, stored the same way as Condition.
    this.point = ((Integer)propertyManager.setValue(Integer.valueOf(value), 0)).intValue();
  }

  private PropertyManager.PropertyState getPersistState()
  {
    return null;
  }

  private void loadState(IPersistReader reader)
  {
    if (0 == 0)
    {
      propertyManager.beginRead(reader);
      int styleFlag = 0;
      if ((reader.getStyle() & 0x2) != 0)
        styleFlag = 1;
      int resetMissing = 0;
      // With style bit 0x1 clear, each property missing from the reader is reset to its default
      // instead of being left as it is.
      if ((reader.getStyle() & 0x1) == 0)
        resetMissing = 1;
      boolean bool = false;
      if (propertyManager.shouldRead(reader, 0))
      {
        IPersistReader.IntProperty pointProperty = new IPersistReader.IntProperty("Point", 0);
        // readInt reports whether Point was present, and only then is the read value stored.
        bool = reader.readInt(pointProperty);
        if (bool)
          this.point = ((Integer)propertyManager.setValue(Integer.valueOf(pointProperty.value), 0)).intValue();
      }
      if ((resetMissing != 0) && (!bool))
        resetPoint();
      // Cleared so the outcome for Point cannot stop Condition from being reset when Condition is
      // missing.
      bool = false;
      if (propertyManager.shouldRead(reader, 1))
      {
        IPersistReader.EnumProperty conditionProperty = new IPersistReader.EnumProperty("Condition", Type.fromClass(HighlightCondition.Underlying.class), bool);
        long value = reader.readEnum(conditionProperty);
        // Presence comes from the property's found flag, not from the returned value. The long
        // result is narrowed to int before it is stored.
        bool = conditionProperty.found;
        if (bool)
          this.condition = ((Integer)propertyManager.setValue(Integer.valueOf((int)value), 1)).intValue();
      }
      if ((resetMissing != 0) && (!bool))
        resetCondition();
    }
  }

  private void resetState()
  {
    propertyManager.reset();
  }

  public void resetCondition()
  {
    this.condition = ((Integer)propertyManager.resetValue(1, Integer.valueOf(1))).intValue();
  }

  private void clearPropertyManager()
  {
    propertyManager.clear();
  }

  public void resetPoint()
  {
    // The default -3 is passed to resetValue, and the field takes whatever it returns.
    this.point = ((Integer)propertyManager.resetValue(0, Integer.valueOf(-3))).intValue();
  }

  private void traceItem(ConditionalHighlightAttributes.TraceEntry entry)
  {
    propertyManager.trace(entry.trace, entry.level, entry.index);
    // The flags are overwritten with this manager's state only, because nothing below this object
    // is traced.
    entry.hasChanged = propertyManager.isChanged();
    entry.hasLayout = propertyManager.isLayoutChanged();
  }

  private void traceChild(ChartItem item, int level, int index, boolean flag)
  {
    // The flag argument is not used here.
    propertyManager.trace(item, level, index);
  }

  private void saveState(IPersistWriter writer)
  {
    if (0 == 0)
    {
      propertyManager.beginWrite(writer);
      boolean bool = false;
      if ((writer.getStyle() & 0x2) != 0)
        bool = true;
      if (propertyManager.shouldWrite(writer, 0))
        writer.writeInt("Point", this.point);
      if (propertyManager.shouldWrite(writer, 1))
        writer.writeEnum("Condition", this.condition, Type.fromClass(HighlightCondition.Underlying.class));
    }
  }

  private boolean shouldSerializeCondition()
  {
    return propertyManager.shouldSerialize(1);
  }

  private boolean ShouldSerializePoint()
  {
    return propertyManager.shouldSerialize(0);
  }

  /**
   * Mutable carrier for one trace call. traceRecord fills it from its arguments and reads its two
   * flags back.
   */
  static class TraceEntry
  {
    public DataItem trace = null;
    public int level = 0;
    public int index = 0;
    public boolean isAttached = false;
    public boolean hasChanged = false;
    public boolean hasLayout = false;

    private TraceEntry(DataItem trace, int level, int index, boolean isAttached, boolean hasChanged, boolean hasLayout)
    {
       this.trace = trace;
       this.level = level;
       this.index = index;
       this.isAttached = isAttached;
       this.hasChanged = hasChanged;
       this.hasLayout = hasLayout;
    }

    public boolean isChanged()
    {
      return this.hasChanged;
    }

    public boolean isLayoutChanged()
    {
      return this.hasLayout;
    }
  }

  public void readFrom(IPersistReader reader)
  {
    loadState(reader);
  }

  public void writeTo(IPersistWriter writer)
  {
    saveState(writer);
  }

  public void resetProperties()
  {
    resetState();
  }

  public void clearState()
  {
    clearPropertyManager();
  }

  public void traceRecord(IPropertyManagerContainer.PropertyManagerArgs args)
  {
    // Copies the caller's fields in, runs the trace, then writes only hasChanged and hasLayout
    // back to args.
    ConditionalHighlightAttributes.TraceEntry entry = new ConditionalHighlightAttributes.TraceEntry(args.trace, args.level, args.index, args.isAttached, args.hasChanged, args.hasLayout);
    traceItem(entry);
    args.hasChanged = entry.isChanged();
    args.hasLayout = entry.isLayoutChanged();
  }

  public void traceChildren(ChartItem item, int level, int index, boolean flag)
  {
    traceChild(item, level, index, flag);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((ConditionalHighlightAttributes)source);
    // Copies both fields and the manager state, so the copy persists and traces like the source.
    this.condition = ((ConditionalHighlightAttributes)source).condition;
    this.point = ((ConditionalHighlightAttributes)source).point;
    this.propertyManager.copyFrom(((ConditionalHighlightAttributes)source).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Gives this object a fresh manager instance in place of the one created by the field
    // initializer.
    createPropertyManager();
  }

  public void createPropertyManager()
  {
    this.propertyManager = new PropertyManager();
  }

  // Indices of the entries in propertyNames
  static final class Defaults extends com.belnevo.sfxnet.System.Object
  {
    public static final int conditionId = 1;
    public static final int Point = 0;

    private Defaults()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
