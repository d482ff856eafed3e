/*
 * Holds the chart settings of one data field: the field itself, its x-axis preference, its usage,
 * a related field id and a preferred color index. Each value lives both in a plain field and in a
 * PropertyManager registered with the five persistNames entries, whose positions are the keys 0 to
 * 4. Setters and resets go through the store and cache what it returns. readFields and writeFields
 * walk the same keys in the same order against a reader or writer. Load, save, apply and insert
 * handle the store first and then the data field, the only child buildState holds, while
 * computeColorIndex picks an index not yet claimed by other fields of the same container.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.SizeValue;

public class ExtendedDataFieldChartSettings extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
  private DataField dataField;
  private int preferredColorIndex;
  private String relatedFieldId;
  private int usage;
  private int xAxisPreference;
  private PropertyManager propertyStore;
  /**
   * Names passed to registerProperties in the private constructor; the position of each name is
   * the key later given to setValue, resetValue, canRead, canWrite and isSet.
   */
  private static String[] persistNames;
  /**
   * A 0 by 0 size, the only argument notifyDataFieldChanged ever passes to the container.
   */
  private static SizeValue defaultSize;

  private DataField getDataField()
  {
    return this.dataField;
  }

  private int getPreferredColorIndex()
  {
    return this.preferredColorIndex;
  }

  private void setPreferredColorIndex(int index)
  {
    // Unlike the public setters, this stores key 4 without notifying the container;
    // computeColorIndex is its only caller here.
    this.preferredColorIndex = ((Integer)this.propertyStore.setValue(Integer.valueOf(index), 4)).intValue();
  }

  public String getRelatedFieldId()
  {
    return this.relatedFieldId;
  }

  public void setRelatedFieldId(String id)
  {
    // The field keeps whatever setValue hands back, so the cache and the store agree before the
    // container is notified.
    this.relatedFieldId = ((String)this.propertyStore.setValue(id, 3));
    notifyDataFieldChanged();
  }

  public int getUsage()
  {
    return this.usage;
  }

  public void setUsage(int value)
  {
    this.usage = ((Integer)this.propertyStore.setValue(Integer.valueOf(value), 2)).intValue();
    notifyDataFieldChanged();
  }

  public int getXAxisPreference()
  {
    return this.xAxisPreference;
  }

  public void setXAxisPreference(int value)
  {
    this.xAxisPreference = ((Integer)this.propertyStore.setValue(Integer.valueOf(value), 1)).intValue();
    notifyDataFieldChanged();
  }

  private PropertyManager.PropertyState buildState()
  {
    // The data field is the only entry, under key 0, so loadState, saveState, applyState and
    // applyToItemInternal reach it as a child of this object; a new holder is built on each call,
    // so it always carries the current field.
    PropertyManager.PropertyState state = new PropertyManager.PropertyState(1);

    state.add(this.dataField, 0);

    return state;
  }

  private void notifyDataFieldChanged()
  {
    // The cast requires the data field to implement IDataFieldEx; a field whose container is null
    // gets no propagation.
    IDataFieldContainer container = ((IDataFieldEx)this.dataField).getContainer();

    if (container != null)
      container.propagate(defaultSize);
  }

  protected void readFields(IPersistReader reader)
  {
    if (null == null)
    {
      // The five properties are then read in key order 0 to 4, the same order and names
      // writeFields uses.
      this.propertyStore.beginRead(reader);

      boolean styleBit2 = (reader.getStyle() & 0x2) != 0;
      // Properties missing from the stream are reset to their defaults unless style bit 1 is set
      boolean resetMissing = 0x0 == (reader.getStyle() & 0x1);

      // found is cleared before each property so a hit on one property cannot suppress the reset
      // of the next.
      boolean found = false;

      if (this.propertyStore.canRead(reader, 0))
      {
        IPersistReader.ObjectProperty objectProperty = new IPersistReader.ObjectProperty("DataField", this.dataField, null, found);
        com.belnevo.sfxnet.System.Object value = reader.readObject(objectProperty);
        // Only when loaded reports a DataField in the stream is the read object stored; otherwise
        // the current field stays unless resetMissing applies.
        found = objectProperty.loaded;
        DataField field = (DataField)value;

        if (found)
          this.dataField = ((DataField)this.propertyStore.setValue(field, 0));
      }
      // Resetting key 0 uses null as the default, so the data field becomes null.
      if ((resetMissing) && (!found))
        this.dataField = ((DataField)this.propertyStore.resetValue(0, null));
      found = false;
      if (this.propertyStore.canRead(reader, 1))
      {
        IPersistReader.EnumProperty enumProperty = new IPersistReader.EnumProperty("XAxisPreference", Type.of(XAxisPreference.Underlying.class), found);
        long raw = reader.readEnum(enumProperty);
        found = enumProperty.found;
        // The enum arrives as a long and is narrowed to int, the type usage and xAxisPreference
        // are kept in.
        int value = (int)raw;

        if (found)
          this.xAxisPreference = ((Integer)this.propertyStore.setValue(Integer.valueOf(value), 1)).intValue();
      }
      if ((resetMissing) && (!found))
        resetXAxisPreference();
      found = false;
      if (this.propertyStore.canRead(reader, 2))
      {
        IPersistReader.EnumProperty enumProperty = new IPersistReader.EnumProperty("Usage", Type.of(DataFieldUsage.Underlying.class), found);
        long raw = reader.readEnum(enumProperty);
        found = enumProperty.found;
        int value = (int)raw;

        if (found)
          this.usage = ((Integer)this.propertyStore.setValue(Integer.valueOf(value), 2)).intValue();
      }
      if ((resetMissing) && (!found))
        resetUsage();
      found = false;
      if (this.propertyStore.canRead(reader, 3))
      {
        // Here readString's return value stands for found, whereas the object and enum reads
        // report it through their property holder.
        IPersistReader.StringProperty stringProperty = new IPersistReader.StringProperty("RelatedFieldId", null);
        boolean read = reader.readString(stringProperty);
        String value = stringProperty.value;
        found = read;

        if (found)
          this.relatedFieldId = ((String)this.propertyStore.setValue(value, 3));
      }
      if ((resetMissing) && (!found))
        resetRelatedFieldId();
      found = false;
      if (this.propertyStore.canRead(reader, 4))
      {
        IPersistReader.IntProperty intProperty = new IPersistReader.IntProperty("PreferredColorIndex", 0);
        boolean read = reader.readInt(intProperty);
        int value = intProperty.value;
        found = read;

        if (found)
          this.preferredColorIndex = ((Integer)this.propertyStore.setValue(Integer.valueOf(value), 4)).intValue();
      }
      if ((resetMissing) && (!found))
        resetPreferredColorIndex();
    }
  }

  protected void loadState()
  {
    buildState().restore(this.propertyStore);
  }

  protected void saveState()
  {
    buildState().store(this.propertyStore);
  }

  /**
   * Each reset stores its default through resetValue and caches what comes back: 0 for the color
   * index and usage, null for the related id, 1 for the x-axis preference.
   */
  public void resetPreferredColorIndex()
  {
    this.preferredColorIndex = ((Integer)this.propertyStore.resetValue(4, Integer.valueOf(0))).intValue();
  }

  public void resetRelatedFieldId()
  {
    this.relatedFieldId = ((String)this.propertyStore.resetValue(3, null));
  }

  public void resetUsage()
  {
    this.usage = ((Integer)this.propertyStore.resetValue(2, Integer.valueOf(0))).intValue();
  }

  public void resetXAxisPreference()
  {
    this.xAxisPreference = ((Integer)this.propertyStore.resetValue(1, Integer.valueOf(1))).intValue();
  }

  protected void applyState(PropertyApplyState state)
  {
    // The store visits this item first; dirty and locked are then both cleared, so the child visit
    // starts from false whatever the caller passed in.
    this.propertyStore.visit(state.item, state.level, state.index);
    state.locked = false;
    state.dirty = state.locked;

    // The child visit runs one level deeper at index 0, the same place applyToItemInternal inserts
    // the data field.
    PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyStore, state.item, state.level + 1, 0, state.isNew, state.dirty, state.locked);

    buildState().visit(visit);
    // The child's modified and complete flags become the results applyProperties hands back to its
    // caller.
    state.dirty = visit.modified;
    state.locked = visit.complete;
  }

  protected void applyToItemInternal(ChartItem item, int level, int index, boolean isNew)
  {
    // This object's store goes at the given level and index, then the data field at level + 1,
    // index 0, beneath it.
    this.propertyStore.insert(item, level, index);
    buildState().insert(this.propertyStore, item, level + 1, 0, isNew);
  }

  protected void writeFields(IPersistWriter writer)
  {
    if (null == null)
    {
      // Each property is written only if canWrite allows that key for this writer, in key order.
      this.propertyStore.beginWrite(writer);

      int styleBit2 = ((writer.getStyle() & 0x2) != 0) ? 1 : 0;

      if (this.propertyStore.canWrite(writer, 0))
        writer.writeObject("DataField", this.dataField, null);
      if (this.propertyStore.canWrite(writer, 1))
        writer.writeEnum("XAxisPreference", this.xAxisPreference, Type.of(XAxisPreference.Underlying.class));
      if (this.propertyStore.canWrite(writer, 2))
        writer.writeEnum("Usage", this.usage, Type.of(DataFieldUsage.Underlying.class));
      if (this.propertyStore.canWrite(writer, 3))
        writer.writeString("RelatedFieldId", this.relatedFieldId);
      if (this.propertyStore.canWrite(writer, 4))
        writer.writeInt("PreferredColorIndex", this.preferredColorIndex);
    }
  }

  /**
   * These four ask the store about one key each; the keys match PropertyKeys.
   */
  private boolean isPreferredColorIndexSet()
  {
    return this.propertyStore.isSet(4);
  }

  private boolean isRelatedFieldIdSet()
  {
    return this.propertyStore.isSet(3);
  }

  private boolean isUsageSet()
  {
    return this.propertyStore.isSet(2);
  }

  private boolean isXAxisPreferenceSet()
  {
    return this.propertyStore.isSet(1);
  }

  /**
   * read and write forward through readFrom and writeTo to readFields and writeFields.
   */
  public void read(IPersistReader reader) { readFrom(reader); }

  public void write(IPersistWriter writer) { writeTo(writer); }

  public void readFrom(IPersistReader reader)
  {
    readFields(reader);
  }

  public void writeTo(IPersistWriter writer)
  {
    writeFields(writer);
  }

  public void restoreState()
  {
    loadState();
  }

  public void persistState()
  {
    saveState();
  }

  // IPropertyManagerContainer's names for restoreState and persistState.
  public void onLoad() { restoreState(); }

  public void onSave() { persistState(); }

  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args)
  {
    // args.recursive travels as the isNew flag; modified and complete go in as dirty and locked
    // and come back from the child visit.
    PropertyApplyState state = new PropertyApplyState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);

    applyState(state);
    args.modified = state.dirty;
    args.complete = state.locked;
  }

  /**
   * recursive is passed through as isNew.
   */
  public void loadData(ChartItem item, int level, int index, boolean recursive) { applyToItem(item, level, index, recursive); }

  public void applyToItem(ChartItem item, int level, int index, boolean isNew)
  {
    applyToItemInternal(item, level, index, isNew);
  }

  /**
   * holder.colorIndex comes in as the proposed index and goes out as the chosen one; once key 4 is
   * set, the stored preference wins and the proposal is ignored.
   */
  public void computeColorIndex(ColorIndexHolder holder)
  {
    if (this.propertyStore.isSet(4))
    {
      holder.colorIndex = getPreferredColorIndex();
    }
    else
    {
      // Every field of this field's container is scanned, but only those whose settings have key 4
      // set take part, so this field, whose key 4 is not set, never collides with itself.
      IDataFieldEx fieldEx = (IDataFieldEx)this.dataField;
      IDataFieldContainer container = fieldEx.getContainer();
      IEnumerable dataFields = (IEnumerable)container.getDataFields();
      boolean taken = false;
      int maxIndex = 0;
      try
      {
        IEnumerator enumerator = dataFields.getGenericEnumerator();

        while (enumerator.moveNext())
        {
          DataField field = (DataField)enumerator.getCurrent();
          ExtendedDataFieldChartSettings settings = DataFieldUtils.getChartSettings(field);

          if (settings.propertyStore.isSet(4))
          {
            int index = settings.getPreferredColorIndex();

            if (holder.colorIndex == index)
              taken = true;
            if (index > maxIndex)
              maxIndex = index;
          }
        }
      }
      catch (Throwable e)
      {
        throw e;
      }

      // An index already preferred by another field is moved past the highest preferred index
      if (taken)
        holder.colorIndex = maxIndex + holder.colorIndex + 1;

      // Example: a proposal of 2 with other fields preferring 2 and 5 is taken and maxIndex is 5,
      // so the result is 5 + 2 + 1 = 8; storing it sets key 4, so later calls return 8 directly.
      setPreferredColorIndex(holder.colorIndex);
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The source must be an ExtendedDataFieldChartSettings or the casts fail; the cached values
    // are copied first, then the store's state through copyFrom.
    super._shallowCopyFrom((ExtendedDataFieldChartSettings)source);
    this.dataField = ((ExtendedDataFieldChartSettings)source).dataField;
    this.preferredColorIndex = ((ExtendedDataFieldChartSettings)source).preferredColorIndex;
    this.relatedFieldId = ((ExtendedDataFieldChartSettings)source).relatedFieldId;
    this.usage = ((ExtendedDataFieldChartSettings)source).usage;
    this.xAxisPreference = ((ExtendedDataFieldChartSettings)source).xAxisPreference;
    this.propertyStore.copyFrom(((ExtendedDataFieldChartSettings)source).propertyStore);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // initPropertyStore gives a new PropertyManager and, unlike the private constructor, does not
    // call registerProperties.
    initPropertyStore();
  }

  public void initPropertyStore()
  {
    this.propertyStore = new PropertyManager();
  }

  private ExtendedDataFieldChartSettings()
  {
    this.dataField = null;
    this.preferredColorIndex = 0;
    this.relatedFieldId = null;
    this.usage = 0;
    this.xAxisPreference = 0;
    this.propertyStore = new PropertyManager();
    this.propertyStore.registerProperties(persistNames, new int[0]);
    // The x-axis preference starts at 1, the same value resetXAxisPreference restores, set on the
    // field directly and not through the store.
    this.xAxisPreference = 1;
  }

  public ExtendedDataFieldChartSettings(DataField field)
  {
    this();
    // Stored through setValue so key 0 holds the field as well as the cache; the container is not
    // notified here.
    this.dataField = ((DataField)this.propertyStore.setValue(field, 0));
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  static
  {
    persistNames = null;
    defaultSize = null;
    defaultSize = new SizeValue(0, 0);
    // The order of these names fixes the keys listed in PropertyKeys; reordering it would shift
    // every key this class uses.
    persistNames = new String[] { "DataField", "XAxisPreference", "Usage", "RelatedFieldId", "PreferredColorIndex" };
  }

  /**
   * Carries applyProperties' arguments into applyState and its dirty and locked results back out.
   */
  public static class PropertyApplyState
  {
    public DataItem item = null;

    public int level = 0;

    public int index = 0;

    public boolean isNew = false;

    public boolean dirty = false;

    public boolean locked = false;

    public PropertyApplyState(DataItem item, int level, int index, boolean isNew, boolean dirty, boolean locked)
    {
      this.item = item;
      this.level = level;
      this.index = index;
      this.isNew = isNew;
      this.dirty = dirty;
      this.locked = locked;
    }

    public boolean getDirty()
    {
      return this.dirty;
    }

    public boolean getLocked()
    {
      return this.locked;
    }
  }

  /**
   * In-and-out holder for computeColorIndex: the caller sets the proposed index and reads the
   * chosen one afterwards.
   */
  public static class ColorIndexHolder
  {
    public int colorIndex = 0;

    public ColorIndexHolder(int colorIndex)
    {
      this.colorIndex = colorIndex;
    }

    public int getColorIndex()
    {
      return this.colorIndex;
    }
  }

  // Indices of the properties in persistNames
  static final class PropertyKeys extends com.belnevo.sfxnet.System.Object
  {
    public static final int dataFieldKey = 0;
    public static final int preferredColorIndexKey = 4;
    public static final int relatedFieldIdKey = 3;
    public static final int usageKey = 2;
    public static final int xAxisPreferenceKey = 1;

    private PropertyKeys()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
}
