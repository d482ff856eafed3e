/*
 * Identifies one chart series either by an explicit series index or by a data field, and resolves
 * it against a SeriesAttributesCollection. Both values are kept in a PropertyManager bag, with
 * slot 0 holding SeriesIndex and slot 1 holding DataField. Whether slot 0 is set decides which
 * lookup findSeries uses. Each setter raises the changing handler, stores the value through the
 * bag and then raises the changed handler. The persistence entry points (read, write, onLoad,
 * onSave) and the property-manager entry points (applyProperties, loadData) all lead into
 * readProperties, writeProperties, loadState, saveState, applyContext and propagateValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Interlocked;

public class SeriesReference extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IPersistable, IPropertyManagerContainer {
  /**
   * Mutable carrier for one property-manager visit. applyArgs copies the incoming args into it,
   * applyContext overwrites changed and done, and applyArgs copies those two back.
   */
  public static class PropertyContext {
    public DataItem container = null;

    public int level = 0;

    public int index = 0;

    public boolean allowCreate = false;

    public boolean changed = false;

    public boolean done = false;

    public PropertyContext(final DataItem container, final int level, final int index, final boolean allowCreate, final boolean changed, final boolean done) {
      super();
      this.container = container;
      this.level = level;
      this.index = index;
      this.allowCreate = allowCreate;
      this.changed = changed;
      this.done = done;
    }

    public boolean isChanged() {
      return this.changed;
    }

    public boolean isDone() {
      return this.done;
    }
  }

  /**
   * Slot numbers in the property bag. They match the positions of the names in propertyNames and
   * the literal 0 and 1 used throughout this class.
   */
  static final class FieldIds extends com.belnevo.sfxnet.System.Object {
    public static final int seriesIndexId = 0;

    public static final int dataFieldId = 1;

    private FieldIds() {
      super();
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
      return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
    }
  }

  /**
   * Set by the constructor or by setAmbient. getSeriesIndex casts it to Chart to fall back on the
   * chart's active series.
   */
  private IAmbient ambient = null;

  private DataField dataField = null;

  /**
   * Starts at -1 in the no-arg constructor and goes back to -1 in resetSeriesIndex. findSeries
   * uses it as a list index only when bag slot 0 is set.
   */
  private int seriesIndex = 0;

  private EventHandler changedHandler = null;

  private EventHandler changingHandler = null;

  private PropertyManager propertyBag;

  /**
   * The array order fixes the bag slots: index 0 is SeriesIndex and index 1 is DataField.
   */
  private static String[] propertyNames = new String[] { "SeriesIndex", "DataField" };

  public SeriesReference() {
    super();
    propertyBag = new PropertyManager();
    propertyBag.initialize(SeriesReference.propertyNames, new int[0]);
    // The -1 is written straight to the field after the bag is initialized, not through
    // propertyBag.setValue.
    seriesIndex = -1;
  }

  public SeriesReference(final IAmbient ambient) {
    // Chains to the no-arg constructor so the bag exists before the ambient is stored.
    this();
    assignAmbient(ambient);
  }

  public IAmbient getAmbient() {
    return this.ambient;
  }

  private void assignAmbient(final IAmbient ambient) {
    this.ambient = ambient;
  }

  public DataField getDataField() {
    return this.dataField;
  }

  public void setDataField(final DataField dataField) {
    if (this.changingHandler != null) {
      this.changingHandler.Invoke(new Object[] { this, EventArgs.Empty });
    }
    // The field takes whatever setValue returns for slot 1, so it mirrors the bag. The changing
    // handler fires before this store and the changed handler after it, each with this object and
    // empty args.
    this.dataField = ((DataField)propertyBag.setValue(dataField, 1));
    if (this.changedHandler != null) {
      this.changedHandler.Invoke(new Object[] { this, EventArgs.Empty });
    }
  }

  public int getSeriesIndex() {
    // When no explicit index is set and an ambient exists, the index comes from matching dataField
    // against the chart's active series. For example, if dataField is the primary field of a
    // series reporting 3, this returns 3 while the field still holds -1. If nothing matches, the
    // stored field is returned.
    if ((propertyBag.isSet(0) == false) && (getAmbient() != null)) {
      final SeriesAttributes series = findSeries(((Chart)getAmbient()).getActiveSeries());
      if (series != null) {
        return series.getSeries();
      }
    }
    return this.seriesIndex;
  }

  public void setSeriesIndex(final int seriesIndex) {
    if (this.changingHandler != null) {
      this.changingHandler.Invoke(new Object[] { this, EventArgs.Empty });
    }
    // Boxes the int into bag slot 0 and unboxes the returned value back into the field.
    this.seriesIndex = ((Integer)propertyBag.setValue(Integer.valueOf(seriesIndex), 0)).intValue();
    if (this.changedHandler != null) {
      this.changedHandler.Invoke(new Object[] { this, EventArgs.Empty });
    }
  }

  public void setAmbient(final IAmbient ambient) {
    assignAmbient(ambient);
  }

  /**
   * An explicit index wins: once slot 0 is set, the list is indexed directly and dataField is
   * ignored. Otherwise the result is the first series whose primary or binding field is the same
   * object as dataField, compared by reference. With neither set, the result is null.
   */
  public SeriesAttributes findSeries(final SeriesAttributesCollection list) {
    SeriesAttributes series = null;
    if (propertyBag.isSet(0)) {
      series = list.getItemSeriesAttributes(this.seriesIndex);
    }
    else if (this.dataField != null) {
      final com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)list).getEnumerator();
      while (enumerator.moveNext().mValue) {
        final SeriesAttributes attr = (SeriesAttributes)enumerator.getCurrent();
        if ((attr.getBindings().getPrimaryField() == this.dataField) || (attr.getBindings().getBindingField() == this.dataField)) {
          series = attr;
          break;
        }
      }
    }
    return series;
  }

  /**
   * Returns null when findSeries finds nothing. Otherwise the list is paired with the series
   * number the attributes report, which can differ from the item's position in the list.
   */
  public LegendBoxItemReference findReference(final SeriesAttributesCollection list) {
    final SeriesAttributes series = findSeries(list);
    LegendBoxItemReference reference = null;
    if (series != null) {
      reference = new LegendBoxItemReference(list, series.getSeries());
    }
    return reference;
  }

  /**
   * The buffer is sized for two slots but only DataField is added, at slot 1. loadState,
   * saveState, applyContext and propagateValue all work through this buffer.
   */
  private PropertyManager.PropertyState newPropertyBuffer() {
    final PropertyManager.PropertyState buffer = new PropertyManager.PropertyState(2);
    buffer.add(this.dataField, 1);
    return buffer;
  }

  protected void readProperties(final IPersistReader reader) {
    if ((0) == 0) {
      propertyBag.beginRead(reader);
      final boolean lazy = (reader.getStyle() & 2) != 0;
      // A clear low bit in the reader style means properties missing from the stream are reset to
      // their defaults below. With that bit set, missing properties keep their current values.
      final boolean expired = (reader.getStyle() & 1) == 0;
      boolean seriesIndexFound = false;
      if (propertyBag.shouldRead(reader, 0)) {
        final IPersistReader.IntProperty p = new IPersistReader.IntProperty("SeriesIndex", 0);
        // readProperty reports whether the value was present, and p.value is applied only in that
        // case.
        seriesIndexFound = reader.readProperty(p);
        final int seriesIndex = p.value;
        if (seriesIndexFound) {
          this.seriesIndex = ((Integer)propertyBag.setValue(Integer.valueOf(seriesIndex), 0)).intValue();
        }
      }
      // The reset happens only when the style asks for it and the property was absent or was
      // skipped by shouldRead. It returns seriesIndex to -1.
      if ((expired != false) && (seriesIndexFound == false)) {
        resetSeriesIndex();
      }
      boolean dataFieldFound = false;
      if (propertyBag.shouldRead(reader, 1)) {
        // The current dataField is passed in as the existing object. p.loaded, not the returned
        // object, tells whether anything was read.
        final IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("DataField", this.dataField, null, false);
        final com.belnevo.sfxnet.System.Object dataField = reader.readObject(p);
        dataFieldFound = p.loaded;
        if (dataFieldFound) {
          this.dataField = ((DataField)propertyBag.setValue(((DataField)dataField), 1));
        }
      }
      if ((expired != false) && (dataFieldFound == false)) {
        // Resets bag slot 1 with a null default and stores the returned value in the field.
        this.dataField = ((DataField)propertyBag.resetValue(1, null));
      }
    }
  }

  protected void loadState() {
    newPropertyBuffer().restore(propertyBag);
  }

  protected void saveState() {
    newPropertyBuffer().store(propertyBag);
  }

  public void resetSeriesIndex() {
    // Resets bag slot 0 with -1 as the default and mirrors the result into the field.
    this.seriesIndex = ((Integer)propertyBag.resetValue(0, Integer.valueOf(-1))).intValue();
  }

  /**
   * First visits this object's own bag at the given level and index, then visits the buffered
   * child properties one level deeper, starting at index 0. For example, a visit at level 2 places
   * DataField at level 3, index 0. changed and done are cleared beforehand, so the values reported
   * afterwards come only from the batch visit.
   */
  protected void applyContext(final PropertyContext context) {
    propertyBag.visit(context.container, context.level, context.index);
    context.changed = (context.done = false);
    final PropertyManager.PropertyState.PropertyBatchVisit buffered = new PropertyManager.PropertyState.PropertyBatchVisit(propertyBag, context.container, (context.level + 1), 0, context.allowCreate, context.changed, context.done);
    newPropertyBuffer().visit(buffered);
    context.changed = buffered.modified;
    context.done = buffered.complete;
  }

  /**
   * Follows the same two steps as applyContext: the bag is inserted at the given level, then the
   * buffered DataField one level deeper at index 0, with reset passed through.
   */
  protected void propagateValue(final ChartItem itemSource, final int level, final int index, final boolean reset) {
    propertyBag.insert(itemSource, level, index);
    newPropertyBuffer().insert(propertyBag, itemSource, (level + 1), 0, reset);
  }

  protected void writeProperties(final IPersistWriter writer) {
    if ((0) == 0) {
      propertyBag.beginWrite(writer);
      final boolean replace = (writer.getStyle() & 2) != 0;
      // Each property is written only when shouldWrite allows it for its slot. SeriesIndex is
      // written from the raw field.
      if (propertyBag.shouldWrite(writer, 0)) {
        writer.writeInt("SeriesIndex", this.seriesIndex);
      }
      if (propertyBag.shouldWrite(writer, 1)) {
        writer.writeObject("DataField", this.dataField, null);
      }
    }
  }

  private boolean hasSeriesIndex() {
    return propertyBag.isSet(0);
  }

  public void read(IPersistReader reader) { readState(reader); }

  public void write(IPersistWriter writer) { writeState(writer); }

  public void readState(final IPersistReader reader) {
    readProperties(reader);
  }

  public void writeState(final IPersistWriter writer) {
    writeProperties(writer);
  }

  public void onLoad() {
    loadState();
  }

  public void onSave() {
    saveState();
  }

  /**
   * Copies the args into a PropertyContext, runs applyContext, and writes modified and complete
   * back, so the caller sees the results on the same args object it passed in.
   */
  public void applyArgs(final IPropertyManagerContainer.PropertyManagerArgs args) {
    final PropertyContext context = new PropertyContext(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
    applyContext(context);
    args.modified = context.changed;
    args.complete = context.done;
  }

  /**
   * Maps loadData onto propagate, with recursive arriving as reset.
   */
  public void loadData(ChartItem item, int level, int index, boolean recursive) { propagate(item, level, index, recursive); }

  // IPropertyManagerContainer's name for applyArgs.
  public void applyProperties(final IPropertyManagerContainer.PropertyManagerArgs args) { applyArgs(args); }

  public void propagate(final ChartItem itemSource, final int level, final int index, final boolean reset) {
    propagateValue(itemSource, level, index, reset);
  }

  /**
   * Copies every field, including both handler chains, so the copy raises the same handlers. This
   * object keeps its own bag instance and copies the source bag's contents into it.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object obj) {
    super._shallowCopyFrom((SeriesReference)obj);
    this.ambient = ((SeriesReference)obj).ambient;
    this.dataField = ((SeriesReference)obj).dataField;
    this.seriesIndex = ((SeriesReference)obj).seriesIndex;
    this.changedHandler = ((SeriesReference)obj).changedHandler;
    this.changingHandler = ((SeriesReference)obj).changingHandler;
    this.propertyBag.copyFrom(((SeriesReference)obj).propertyBag);
    return this;
  }

  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    initValueFields();
  }

  /**
   * Replaces the bag with a new PropertyManager without calling initialize with propertyNames,
   * unlike the constructor.
   */
  public void initValueFields() {
    this.propertyBag = new PropertyManager();
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }

  // Handler lists are updated with a compare-and-exchange retry loop.
  public void addChangedHandler(final EventHandler func) {
    // Builds the new chain from the snapshot tmp0 and retries until the compare-and-exchange
    // returns that same snapshot, which means no other update landed in between. The exchanged
    // location is then written back into the field from the args object.
    EventHandler tmp0;
    EventHandler tmp1 = this.changedHandler;
    do {
      tmp0 = tmp1;
      final EventHandler tmp2 = ((EventHandler)MethodDelegate.Combine(tmp0, func));
      final Interlocked.CompareExchangeArgs exchange = new Interlocked.CompareExchangeArgs(this.changedHandler, tmp2, tmp0);
      tmp1 = ((EventHandler)Interlocked.compareExchange(exchange));
      this.changedHandler = (EventHandler)exchange.location;
    }
    while (tmp1 != tmp0);
  }

  /**
   * Same retry loop as addChangedHandler, but MethodDelegate.Remove builds the new chain.
   */
  public void removeChangedHandler(final EventHandler func) {
    EventHandler tmp0;
    EventHandler tmp1 = this.changedHandler;
    do {
      tmp0 = tmp1;
      final EventHandler tmp2 = ((EventHandler)MethodDelegate.Remove(tmp0, func));
      final Interlocked.CompareExchangeArgs exchange = new Interlocked.CompareExchangeArgs(this.changedHandler, tmp2, tmp0);
      tmp1 = ((EventHandler)Interlocked.compareExchange(exchange));
      this.changedHandler = (EventHandler)exchange.location;
    }
    while (tmp1 != tmp0);
  }

  /**
   * Same retry loop as addChangedHandler, applied to the changing handler chain.
   */
  public void addChangingHandler(final EventHandler func) {
    EventHandler tmp0;
    EventHandler tmp1 = this.changingHandler;
    do {
      tmp0 = tmp1;
      final EventHandler tmp2 = ((EventHandler)MethodDelegate.Combine(tmp0, func));
      final Interlocked.CompareExchangeArgs exchange = new Interlocked.CompareExchangeArgs(this.changingHandler, tmp2, tmp0);
      tmp1 = ((EventHandler)Interlocked.compareExchange(exchange));
      this.changingHandler = (EventHandler)exchange.location;
    }
    while (tmp1 != tmp0);
  }

  /**
   * Same retry loop as removeChangedHandler, applied to the changing handler chain.
   */
  public void removeChangingHandler(final EventHandler func) {
    EventHandler tmp0;
    EventHandler tmp1 = this.changingHandler;
    do {
      tmp0 = tmp1;
      final EventHandler tmp2 = ((EventHandler)MethodDelegate.Remove(tmp0, func));
      final Interlocked.CompareExchangeArgs exchange = new Interlocked.CompareExchangeArgs(this.changingHandler, tmp2, tmp0);
      tmp1 = ((EventHandler)Interlocked.compareExchange(exchange));
      this.changingHandler = (EventHandler)exchange.location;
    }
    while (tmp1 != tmp0);
  }
}
