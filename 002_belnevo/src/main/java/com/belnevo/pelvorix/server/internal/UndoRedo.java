/*
 * Records chart edits as undo and redo steps and replays them onto the chart. beginAction
 * snapshots the chart into pendingStream and pendingState, and nested calls only raise
 * actionDepth. The outermost commitAction builds an UndoRedoRecord through createRecord and pushes
 * it onto undoStack after cutting off any redo entries. The outermost rollbackAction instead
 * merges the snapshot with the chart's current property data through mergeDiff and loads the
 * result back. undo and redo move undoIndex and replay a record through applyUndo or applyRedo.
 * Enabled, LastActionIndex and UndoStack are persisted through the property manager and the
 * IPersistReader and IPersistWriter methods.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.BinaryReader;
import com.belnevo.server.internal.BinaryWriter;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MemoryStream;

public final class UndoRedo extends com.belnevo.sfxnet.System.Object implements IPersistable, com.belnevo.server.internal.Internal.IPropertyManagerContainer
{
  private Chart chart = null;
  private boolean enabled = false;
  /**
   * Position of the most recently applied record in undoStack, with -1 meaning nothing to undo;
   * commit, undo and redo keep it between -1 and count - 1, and it is persisted as
   * LastActionIndex.
   */
  private int undoIndex = 0;
  /**
   * Nesting count of open beginAction calls; commitAction and rollbackAction only touch the
   * snapshot when this drops back to zero.
   */
  private int actionDepth = 0;
  /**
   * A non-null value marks an action in progress; it holds the chart state written by
   * serializeContext, rewound to position 0 so createRecord can read it back.
   */
  private DataStream pendingStream = null;
  /**
   * Short array returned by writeState when the action began; mergeDiff uses it as the base, and
   * it becomes a record's after-undo state.
   */
  private short[] pendingState = null;
  /**
   * Stays null until the first committed action; clear sets it back to null.
   */
  private List<UndoRedoRecord> undoStack = null;
  private com.belnevo.server.internal.PropertyManager propertyManager = new com.belnevo.server.internal.PropertyManager();
  /**
   * The order of the names fixes the indices 0, 1 and 2 used with setProperty, canRead, canWrite
   * and PersistKeys.
   */
  private static String[] propertyNames = null;

  static
  {
    String[] arrayOfString = new String[3];
    arrayOfString[0] = "Enabled";
    arrayOfString[1] = "LastActionIndex";
    arrayOfString[2] = "UndoStack";
    propertyNames = arrayOfString;
  }

  /**
   * Leaves the chart null, so setChart must be called before beginAction, commitAction or
   * rollbackAction, since each of them calls methods on the chart.
   */
  private UndoRedo()
  {
    this((Chart)null);
  }

  public UndoRedo(Chart paramChart)
  {
    this.propertyManager.registerProperties(propertyNames, new int[] { 1, 2 });

    this.chart = paramChart;

    // Starting at -1 makes canUndo false, and the first commit moves the index to 0.
    this.undoIndex = -1;
    this.enabled = true;
    this.actionDepth = 0;
  }

  public boolean canRedo()
  {
    // True only when a record exists above undoIndex; for example, with three records index 1
    // gives 1 < 2, true, while index 2 gives false, and a null stack gives false.
    return (this.enabled) && (this.undoStack != null) && (this.undoIndex < this.undoStack.getCount().mValue - 1);
  }

  public boolean canUndo()
  {
    return (this.enabled) && (this.undoIndex >= 0);
  }

  public Chart getChart()
  {
    return this.chart;
  }

  public void setChart(Chart paramChart)
  {
    this.chart = paramChart;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public void setEnabled(boolean paramBoolean)
  {
    // The value returned by the manager for property 0 is stored, so the field and the manager's
    // record of Enabled stay in step.
    this.enabled = ((Boolean)this.propertyManager.setProperty(Boolean.valueOf(paramBoolean), 0)).booleanValue();
  }

  private int getUndoIndex()
  {
    return this.undoIndex;
  }

  private List<UndoRedoRecord> getUndoStack()
  {
    return this.undoStack;
  }

  /**
   * Returns true only for the call that actually takes the snapshot. When undo is disabled it
   * returns false without raising actionDepth, so a matching commit or rollback then finds depth
   * zero and also returns false.
   */
  public boolean beginAction()
  {
    boolean bool2 = false;
    if (!this.enabled)
    {
      bool2 = false;
    }
    else
    {
      this.actionDepth += 1;
      // An open outer action already owns the snapshot, so a nested call only counts depth and
      // returns false.
      if (this.pendingStream != null)
        bool2 = false;
      else
      {
        // serializeContext replaces the context's stream with a new MemoryStream, so pendingStream
        // must be read back from the context afterwards.
        UndoRedo.SaveContext localSaveContext = new UndoRedo.SaveContext(this.chart, this.chart.getSaveLevel(), this.pendingStream);
        short[] state = serializeContext(localSaveContext);
        this.pendingStream = localSaveContext.stream;
        this.pendingState = state;

        bool2 = true;
      }
    }
    return bool2;
  }

  /**
   * Writes the chart's state at the context's save level into a fresh stream and returns
   * writeState's result as a short array. The stream is rewound to 0 so it can be loaded later,
   * and the chart's onSave is called only after the snapshot is taken.
   */
  public static short[] serializeContext(UndoRedo.SaveContext paramSaveContext)
  {
    paramSaveContext.stream = new MemoryStream();
    short[] arrayOfShort;
    BinaryWriter localBinaryWriter = new BinaryWriter(paramSaveContext.stream);
    try {
      arrayOfShort = paramSaveContext.chart.writeState(localBinaryWriter, paramSaveContext.level, true).toShortArray();
    }
    finally
    {
      // Disposed in finally so the writer is released even when writeState throws.
      localBinaryWriter.dispose();
    }
    paramSaveContext.stream.setPosition(0L);
    paramSaveContext.chart.onSave();
    return arrayOfShort;
  }

  /**
   * Ends an action without recording it and returns true only when the outermost call restored the
   * chart. It writes the chart's current property data into a buffer, merges that buffer over the
   * snapshot with mergeDiff and loads the result with the last flag false.
   */
  public boolean rollbackAction()
  {
    int i = 0;
    boolean bool1 = false;
    boolean bool2 = false;
    if ((!this.enabled) || (this.actionDepth == 0))
    {
      bool2 = false;
      return bool2;
    }

    // Depth drops before the checks, so an inner rollback only closes one level and leaves the
    // snapshot for the outer call.
    --this.actionDepth;
    if (this.actionDepth > 0)
    {
      bool2 = false;
      return bool2; } if (this.pendingStream == null)
    {
      bool2 = false;
      return bool2;
    }

    // The stream is closed and cleared first, while pendingState is cleared only after loadData
    // returns.
    this.pendingStream.close();
    this.pendingStream = null;
    MemoryStream localMemoryStream = new MemoryStream();
    try
    {
      IPropertyManagerContainer.PropertyManagerArgs localPropertyManagerArgs = new IPropertyManagerContainer.PropertyManagerArgs(new DataItem(localMemoryStream), 0, 0, false, false, false);
      this.chart.applyProperties(localPropertyManagerArgs);
      int j = localPropertyManagerArgs.modified ? 1 : 0;
      int k = localPropertyManagerArgs.complete ? 1 : 0;
      localMemoryStream.setPosition(0L);
      // The snapshot from beginAction is the base, and the properties just collected are matched
      // against it.
      DataStream localStream = mergeDiff(this.pendingState, localMemoryStream.toShortArray());
      try {
        this.chart.loadData(new ChartItem(localStream), 0, 0, false);
        this.pendingState = null;
      } finally {
        localStream.dispose();
      }
    }
    finally
    {
      localMemoryStream.dispose();
    }
    bool1 = true;
    return bool1;
  }

  /**
   * Drops every record, but actionDepth and the pending snapshot are left alone, so an action that
   * is still open can be committed and starts a new stack.
   */
  public void clear()
  {
    this.undoStack = null;
    this.undoIndex = -1;
  }

  /**
   * Removes every record after undoIndex so that a new record replaces the redo history. For
   * example, with count 5 and index 2, removeRange(3, 2) drops entries 3 and 4 and the index stays
   * 2; with index -1 and count 3, all three are removed and the index stays -1.
   */
  private void trimRedoHistory()
  {
    this.undoStack.removeRange(this.undoIndex + 1, this.undoStack.getCount().mValue - this.undoIndex - 1);
    this.undoIndex = (this.undoStack.getCount().mValue - 1);
  }

  /**
   * Builds a property stream by walking each property record of the first array. A record also
   * found in the second array is written with the second array's header; when both sizes match,
   * writeDiff combines the values. A record missing from the second array is copied as it is.
   * Properties present only in the second array are not emitted, because the loop walks the first
   * array alone. The result is rewound to 0 before it is returned.
   */
  private static DataStream mergeDiff(short[] paramArrayOfShort1, short[] paramArrayOfShort2)
  {
    // The first array's length is only the initial capacity; the output can grow when the second
    // array's values are longer.
    MemoryStream localMemoryStream = new MemoryStream(paramArrayOfShort1.length);
    DataItem localDataItem = new DataItem(localMemoryStream);
    ChartItem localChartItem1 = new ChartItem(new MemoryStream(paramArrayOfShort1));
    ChartItem localChartItem2 = new ChartItem(new MemoryStream(paramArrayOfShort2));
    while (localChartItem1.getBaseStream().getPosition() < paramArrayOfShort1.length)
    {
      com.belnevo.server.internal.PropertyManager.PropertyHeader header1 = new com.belnevo.server.internal.PropertyManager.PropertyHeader(localChartItem1, 0, 0);
      // The returned value is the byte size of the property value that follows the header, and it
      // drives the copy loop and the skip.
      int i = com.belnevo.server.internal.PropertyManager.readHeader(header1);
      int j = header1.level;
      int k = header1.index;
      if (com.belnevo.server.internal.PropertyManager.findProperty(localChartItem2, j, k))
      {
        com.belnevo.server.internal.PropertyManager.PropertyHeader header2 = new com.belnevo.server.internal.PropertyManager.PropertyHeader(localChartItem2, j, k);
        int m = com.belnevo.server.internal.PropertyManager.readHeader(header2);
        j = header2.level;
        k = header2.index;
        com.belnevo.server.internal.PropertyManager.writeHeader(localDataItem, j, k, m);
        if (i == m)
        {
          com.belnevo.server.internal.PropertyManager.writeDiff(localDataItem, localChartItem2, localChartItem1, i);
        }
        else
        {
          // sizes differ: take the new value and skip the old one
          for (int n = 0; n < m; ++n)
            localDataItem.writeByte(localChartItem2.readByte());
          localChartItem1.getBaseStream().seek(i, 1);
        }
      }
      else
      {
        com.belnevo.server.internal.PropertyManager.writeHeader(localDataItem, j, k, i);
        for (int i1 = 0; i1 < i; ++i1)
          localDataItem.writeByte(localChartItem1.readByte());
      }
    }
    localMemoryStream.setPosition(0L);
    return localMemoryStream;
  }

  /**
   * Returns true only when the outermost commit produced a record. In every case that reaches the
   * snapshot, the snapshot is closed and cleared, whether or not a record was made.
   */
  public boolean commitAction(String paramString)
  {
    int i = 0;
    boolean bool2 = false;
    if ((!this.enabled) || (this.actionDepth == 0))
    {
      bool2 = false;
      return bool2;
    }

    --this.actionDepth;
    if (this.actionDepth > 0)
    {
      bool2 = false;
      return bool2; } if (this.pendingStream == null)
    {
      bool2 = false;
      return bool2;
    }

    if (this.undoStack == null) {
      this.undoStack = new List();
    }
    else {
      // After trimming, undoIndex equals count - 1, so the increment below points at the record
      // about to be added. For example, count 3 and index 0 trim to count 1, and the add gives
      // count 2 with index 1.
      trimRedoHistory();
    }
    // Passing true makes createRecord also capture the full redo state; it returns null when its
    // property pass does not report complete.
    UndoRedoRecord localUndoRedoRecord = createRecord(this.chart, this.chart.getSaveLevel(), this.pendingStream, this.pendingState, true);
    if (localUndoRedoRecord != null)
    {
      localUndoRedoRecord.setDescription(paramString);
      this.chart.updateFlags(983040);
      this.undoStack.add(localUndoRedoRecord);
      this.undoIndex += 1;
    }

    this.pendingStream.close();
    this.pendingStream = null;
    this.pendingState = null;

    bool2 = localUndoRedoRecord != null;
    return bool2;
  }

  /**
   * Builds one record from the chart's current state and the snapshot taken at beginAction. With
   * the flag true, the full state is written in style 1 and kept as redo data, and the stream
   * returned by writeState serves as the property source. With the flag false, a first
   * applyProperties pass fills a buffer and carries its modified and complete results into the
   * second pass.
   */
  public static UndoRedoRecord createRecord(Chart paramChart, int paramInt, DataStream paramStream, short[] paramArrayOfShort, boolean paramBoolean)
  {
    short[] redoData = null;
    boolean bool1 = false;
    boolean bool2 = false;
    MemoryStream localMemoryStream1;
    if (paramBoolean)
    {
      MemoryStream localMemoryStream3 = new MemoryStream();
      BinaryWriter localBinaryWriter2 = new BinaryWriter(localMemoryStream3);
      try
      {
        localBinaryWriter2.setStyle(1);
        localMemoryStream1 = paramChart.writeState(localBinaryWriter2, paramInt, false);
      }
      finally
      {
        localBinaryWriter2.dispose();
      }
      redoData = localMemoryStream3.toShortArray();
    }
    else
    {
      localMemoryStream1 = new MemoryStream();
      IPropertyManagerContainer.PropertyManagerArgs localArgs1 = new IPropertyManagerContainer.PropertyManagerArgs(new DataItem(localMemoryStream1), 0, 0, false, bool1, bool2);
      paramChart.applyProperties(localArgs1);
      bool1 = localArgs1.modified;
      bool2 = localArgs1.complete;
    }

    // Rewound so the second applyProperties pass, whose fourth argument is true, starts at the
    // beginning of the stream.
    localMemoryStream1.setPosition(0L);
    IPropertyManagerContainer.PropertyManagerArgs localArgs2 = new IPropertyManagerContainer.PropertyManagerArgs(new DataItem(localMemoryStream1), 0, 0, true, bool1, bool2);
    paramChart.applyProperties(localArgs2);
    bool1 = localArgs2.modified;
    bool2 = localArgs2.complete;

    UndoRedoRecord localUndoRedoRecord = null;
    // A pass that does not report complete yields no record, and the chart is left without the
    // merge below.
    if (!bool2)
    {
      localUndoRedoRecord = null;
    }
    else
    {
      // These property bytes become the after-redo state, which applyRedo loads after the full
      // redo data.
      short[] arrayOfShort = localMemoryStream1.toShortArray();
      localMemoryStream1.setPosition(0L);
      DataStream localStream = mergeDiff(paramArrayOfShort, localMemoryStream1.toShortArray());
      // The chart receives the snapshot merged with the new properties before the previous state
      // is rebuilt.
      paramChart.loadData(new ChartItem(localStream), 0, 0, true);

      // rebuild the previous chart state to capture the undo data
      Chart localChart = new Chart();
      if (paramChart.getLicense().isShared())
        localChart.setLicenseContext(paramChart.getLicenseContext());
      // paramStream was rewound by serializeContext, so the temporary chart loads the state from
      // the beginning of the action.
      BinaryReader localBinaryReader = new BinaryReader(paramStream);
      try
      {
        localChart.load(localBinaryReader);
      }
      finally
      {
        localBinaryReader.dispose();
      }

      localChart.loadData(new ChartItem(localMemoryStream1), 0, 0, false);
      MemoryStream localMemoryStream2 = new MemoryStream();
      BinaryWriter localBinaryWriter1 = new BinaryWriter(localMemoryStream2);
      try
      {
        localBinaryWriter1.setStyle(1);
        // The rebuilt chart's state, written in style 1, becomes the undo data that applyUndo
        // loads.
        localChart.writeState(localBinaryWriter1, paramInt, false);
      }
      finally
      {
        localBinaryWriter1.dispose();
      }

      paramChart.updateFlags(1024);

      localUndoRedoRecord = new UndoRedoRecord();
      localUndoRedoRecord.setUndoData(localMemoryStream2.toShortArray());
      // The beginAction snapshot is what applyUndo loads after the undo data.
      localUndoRedoRecord.setAfterUndoState(paramArrayOfShort);
      localUndoRedoRecord.setAfterRedoState(arrayOfShort);
      localUndoRedoRecord.setRedoData(redoData);
    }

    return localUndoRedoRecord;
  }

  private com.belnevo.server.internal.PropertyManager.PropertyKeys getPersistKeys()
  {
    return null;
  }

  /**
   * When style bit 0x1 is clear, any property absent from the stream is reset: Enabled to true via
   * enableUndo, LastActionIndex to -1 and UndoStack to null. With the bit set, absent properties
   * keep their current values.
   */
  private void readProperties(IPersistReader paramIPersistReader)
  {
    // beginRead is called on the manager before any canRead check against this reader.
    this.propertyManager.beginRead(paramIPersistReader);

    int i = (paramIPersistReader.getStyle() & 0x2) != 0 ? 1 : 0;
    boolean bool1 = (paramIPersistReader.getStyle() & 0x1) == 0;
    boolean bool2 = false;
    if (this.propertyManager.canRead(paramIPersistReader, 0))
    {
      IPersistReader.BooleanProperty localBooleanProperty1 = new IPersistReader.BooleanProperty("Enabled", false);
      bool2 = paramIPersistReader.readBoolean(localBooleanProperty1);
      boolean bool3 = localBooleanProperty1.value;
      if (bool2) {
        this.enabled = ((Boolean)this.propertyManager.setProperty(Boolean.valueOf(bool3), 0)).booleanValue();
      }
    }
    if ((bool1) && (!bool2)) enableUndo();

    // The found flag is reset before each property, so each reset below only reflects whether that
    // one property was present.
    bool2 = false;
    if (this.propertyManager.canRead(paramIPersistReader, 1))
    {
      IPersistReader.IntProperty localIntProperty = new IPersistReader.IntProperty("LastActionIndex", 0);
      bool2 = paramIPersistReader.readInt(localIntProperty);
      int j = localIntProperty.value;
      if (bool2) this.undoIndex = j;
    }
    if ((bool1) && (!bool2)) this.undoIndex = -1;

    bool2 = false;
    if (this.propertyManager.canRead(paramIPersistReader, 2))
    {
      // The current stack is handed to the collection reader, and the list it returns replaces the
      // field only when the property was found.
      IPersistReader.CollectionProperty localCollectionProperty = new IPersistReader.CollectionProperty("UndoStack", this.undoStack, Type.typeOf(List.class), Type.typeOf(UndoRedoRecord.class), bool2);

      ICollection localICollection = paramIPersistReader.readCollection(localCollectionProperty);
      bool2 = localCollectionProperty.found;
      List localList = (List)localICollection;
      if (bool2) this.undoStack = localList;
    }
    if ((bool1) && (!bool2)) this.undoStack = null;
  }

  private void doInitialize()
  {
    this.propertyManager.initialize();
  }

  /**
   * Advances the index before applying, the reverse of undo. For example, with index 0 and three
   * records, record 1 is applied and the index becomes 1.
   */
  public void redo()
  {
    if (!canRedo())
      return;
    this.undoIndex += 1;
    applyRedo(this.chart, (UndoRedoRecord)this.undoStack.get(this.undoIndex));
  }

  /**
   * Loads the full redo state with reader style 1 first, then the after-redo property data with
   * the last flag true, so the property values are applied on top of the loaded state.
   */
  public static void applyRedo(Chart paramChart, UndoRedoRecord paramUndoRedoRecord)
  {
    MemoryStream localMemoryStream = new MemoryStream(paramUndoRedoRecord.getRedoData(), false);
    BinaryReader localBinaryReader = new BinaryReader(localMemoryStream);
    try
    {
      localBinaryReader.setStyle(1);
      paramChart.loadFrom(localBinaryReader);
    }
    finally
    {
      localBinaryReader.dispose();
    }

    paramChart.loadData(new ChartItem(new MemoryStream(paramUndoRedoRecord.getAfterRedoState(), false)), 0, 0, true);
  }

  private void doDispose()
  {
    this.propertyManager.dispose();
  }

  /**
   * Uses resetProperty rather than setProperty for index 0; readProperties calls it when Enabled
   * is absent and the style bit 0x1 is clear.
   */
  public void enableUndo()
  {
    this.enabled = ((Boolean)this.propertyManager.resetProperty(0, Boolean.valueOf(true))).booleanValue();
  }

  /**
   * Writes this object's properties into the given writer at the requested level and index, then
   * reports the manager's modified and dirty state back through the same holder.
   */
  private void applyPropertyState(UndoRedo.PropertyState paramPropertyState)
  {
    UndoRedo localUndoRedo = this;

    localUndoRedo.propertyManager.saveProperties(paramPropertyState.writer, paramPropertyState.level, paramPropertyState.index);
    paramPropertyState.modified = localUndoRedo.propertyManager.isModified();
    paramPropertyState.dirty = localUndoRedo.propertyManager.isDirty();
  }

  private void loadPropertyData(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    this.propertyManager.loadProperties(paramChartItem, paramInt1, paramInt2);
  }

  /**
   * Enabled is written only when canWrite allows index 0, while LastActionIndex and UndoStack are
   * always written.
   */
  private void writeProperties(IPersistWriter paramIPersistWriter)
  {
    this.propertyManager.beginWrite(paramIPersistWriter);

    int i = (paramIPersistWriter.getStyle() & 0x2) != 0 ? 1 : 0;
    if (this.propertyManager.canWrite(paramIPersistWriter, 0))
    {
      paramIPersistWriter.writeBoolean("Enabled", this.enabled);
    }
    paramIPersistWriter.writeInt("LastActionIndex", this.undoIndex);
    paramIPersistWriter.writeCollection("UndoStack", this.undoStack, Type.typeOf(List.class), Type.typeOf(UndoRedoRecord.class));
  }

  private boolean hasPropertyFlag()
  {
    return this.propertyManager.hasFlag(0);
  }

  public void read(IPersistReader reader) { loadFrom(reader); }

  public void write(IPersistWriter writer) { saveTo(writer); }

  public void loadFrom(IPersistReader paramIPersistReader)
  {
    readProperties(paramIPersistReader);
  }

  public void saveTo(IPersistWriter paramIPersistWriter)
  {
    writeProperties(paramIPersistWriter);
  }

  public void initialize()
  {
    doInitialize();
  }

  public void dispose()
  {
    doDispose();
  }

  /** The property-manager container's names of initialize and dispose: bring back and keep the baseline. */
  public void onLoad() { initialize(); }

  public void onSave() { dispose(); }

  /**
   * Wraps the arguments in a PropertyState and maps its dirty result into complete, the flag that
   * createRecord checks before building a record.
   */
  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs paramPropertyManagerArgs)
  {
    UndoRedo.PropertyState localPropertyState = new UndoRedo.PropertyState(paramPropertyManagerArgs.node, paramPropertyManagerArgs.level, paramPropertyManagerArgs.index, paramPropertyManagerArgs.recursive, paramPropertyManagerArgs.modified, paramPropertyManagerArgs.complete);

    applyPropertyState(localPropertyState);

    paramPropertyManagerArgs.modified = localPropertyState.isModified();
    paramPropertyManagerArgs.complete = localPropertyState.isDirty();
  }

  public void loadData(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    loadPropertyData(paramChartItem, paramInt1, paramInt2, paramBoolean);
  }

  /**
   * Applies the record at the current index and then steps back, so a following redo re-applies
   * the same record. For example, with index 2, undo applies record 2 and leaves 1; redo then
   * moves to 2 and applies record 2 again.
   */
  public void undo()
  {
    if (canUndo()) {
      applyUndo(this.chart, (UndoRedoRecord)this.undoStack.get(this.undoIndex));

      this.undoIndex -= 1;
    }
  }

  /**
   * Loads the undo data and then the after-undo property data with the last flag true.
   */
  public static void applyUndo(Chart paramChart, UndoRedoRecord paramUndoRedoRecord)
  {
    MemoryStream localMemoryStream = new MemoryStream(paramUndoRedoRecord.getUndoData(), false);
    BinaryReader localBinaryReader = new BinaryReader(localMemoryStream);
    try
    {
      // Adds bit 0x1 to the reader's existing style, whereas applyRedo replaces the style with 1;
      // in this file's readers that bit keeps properties absent from the stream instead of
      // resetting them.
      localBinaryReader.setStyle(localBinaryReader.getStyle() | 0x1);
      paramChart.loadFrom(localBinaryReader);
    }
    finally
    {
      localBinaryReader.dispose();
    }

    paramChart.loadData(new ChartItem(new MemoryStream(paramUndoRedoRecord.getAfterUndoState(), false)), 0, 0, true);
  }

  /**
   * Field assignment copies references, so both objects share the same undo list, pending stream
   * and snapshot array. The property manager is instead copied into this object's own instance.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom(paramObject);
    this.chart = ((UndoRedo)paramObject).chart;
    this.enabled = ((UndoRedo)paramObject).enabled;
    this.undoIndex = ((UndoRedo)paramObject).undoIndex;
    this.actionDepth = ((UndoRedo)paramObject).actionDepth;
    this.pendingStream = ((UndoRedo)paramObject).pendingStream;
    this.pendingState = ((UndoRedo)paramObject).pendingState;
    this.undoStack = ((UndoRedo)paramObject).undoStack;
    this.propertyManager.copyFrom(((UndoRedo)paramObject).propertyManager);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Gives this object a new, empty PropertyManager in place of the one it held.
    resetPropertyManager();
  }

  public void resetPropertyManager()
  {
    this.propertyManager = new com.belnevo.server.internal.PropertyManager();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /**
   * Holds one undoable step: undo and redo data are full chart states written in style 1, and the
   * two after-states are property streams loaded after them; createRecord fills all four, leaving
   * the redo data null when its flag is false.
   */
  public static class UndoRedoRecord extends com.belnevo.sfxnet.System.Object
    implements IPersistable
  {
    private short[] afterRedoState = null;
    private short[] afterUndoState = null;
    private String description = null;
    private short[] redoData = null;
    private short[] undoData = null;

    public short[] getAfterRedoState()
    {
      return this.afterRedoState;
    }

    public void setAfterRedoState(short[] paramArrayOfShort)
    {
      this.afterRedoState = paramArrayOfShort;
    }

    public short[] getAfterUndoState()
    {
      return this.afterUndoState;
    }

    public void setAfterUndoState(short[] paramArrayOfShort)
    {
      this.afterUndoState = paramArrayOfShort;
    }

    public String getDescription()
    {
      return this.description;
    }

    public void setDescription(String paramString)
    {
      this.description = paramString;
    }

    public short[] getRedoData()
    {
      return this.redoData;
    }

    public void setRedoData(short[] paramArrayOfShort)
    {
      this.redoData = paramArrayOfShort;
    }

    public short[] getUndoData()
    {
      return this.undoData;
    }

    public void setUndoData(short[] paramArrayOfShort)
    {
      this.undoData = paramArrayOfShort;
    }

    /**
     * Reads Description and then the four arrays. When style bit 0x1 is clear, each field missing
     * from the stream is set to null; when the bit is set, a missing field keeps its current
     * value.
     */
    protected void readFields(IPersistReader paramIPersistReader)
    {
      int i = (paramIPersistReader.getStyle() & 0x2) != 0 ? 1 : 0;
      boolean bool1 = (paramIPersistReader.getStyle() & 0x1) == 0;

      IPersistReader.StringProperty localStringProperty = new IPersistReader.StringProperty("Description", null);
      boolean bool2 = paramIPersistReader.readString(localStringProperty);
      String str = localStringProperty.value;
      if (bool2) setDescription(str); else if (bool1) setDescription(null);

      IPersistReader.ArrayProperty localArrayProperty = new IPersistReader.ArrayProperty("AfterUndoState", null, Type.typeOf(com.belnevo.sfxnet.System.Byte[].class), null, bool2);

      Array localArray = paramIPersistReader.readArray(localArrayProperty);
      boolean bool3 = localArrayProperty.found;
      short[] arrayOfShort = (short[])(short[])Array.unwrap(localArray);
      if (bool3) setAfterUndoState(arrayOfShort); else if (bool1) setAfterUndoState((short[])null);

      localArrayProperty = new IPersistReader.ArrayProperty("AfterRedoState", null, Type.typeOf(com.belnevo.sfxnet.System.Byte[].class), null, bool3);

      localArray = paramIPersistReader.readArray(localArrayProperty);
      bool3 = localArrayProperty.found;
      arrayOfShort = (short[])(short[])Array.unwrap(localArray);
      if (bool3) setAfterRedoState(arrayOfShort); else if (bool1) setAfterRedoState((short[])null);

      localArrayProperty = new IPersistReader.ArrayProperty("UndoData", null, Type.typeOf(com.belnevo.sfxnet.System.Byte[].class), null, bool3);

      localArray = paramIPersistReader.readArray(localArrayProperty);
      bool3 = localArrayProperty.found;
      arrayOfShort = (short[])(short[])Array.unwrap(localArray);
      if (bool3) setUndoData(arrayOfShort); else if (bool1) setUndoData((short[])null);

      localArrayProperty = new IPersistReader.ArrayProperty("RedoData", null, Type.typeOf(com.belnevo.sfxnet.System.Byte[].class), null, bool3);

      localArray = paramIPersistReader.readArray(localArrayProperty);
      bool3 = localArrayProperty.found;
      arrayOfShort = (short[])(short[])Array.unwrap(localArray);
      if (bool3) setRedoData(arrayOfShort); else if (bool1) setRedoData((short[])null);
    }

    public void read(IPersistReader reader) { readFrom(reader); }

    public void write(IPersistWriter writer) { writeTo(writer); }

    public void readFrom(IPersistReader paramIPersistReader)
    {
      readFields(paramIPersistReader);
    }

    /**
     * Writes the same names in the same order that readFields reads them, so the two methods must
     * change together.
     */
    protected void writeFields(IPersistWriter paramIPersistWriter)
    {
      int i = (paramIPersistWriter.getStyle() & 0x2) != 0 ? 1 : 0;
      paramIPersistWriter.writeString("Description", getDescription());

      paramIPersistWriter.writeArray("AfterUndoState", (Array)Array.wrap(getAfterUndoState()), (Type)Type.typeOf(com.belnevo.sfxnet.System.Byte[].class), null);

      paramIPersistWriter.writeArray("AfterRedoState", (Array)Array.wrap(getAfterRedoState()), (Type)Type.typeOf(com.belnevo.sfxnet.System.Byte[].class), null);

      paramIPersistWriter.writeArray("UndoData", (Array)Array.wrap(getUndoData()), (Type)Type.typeOf(com.belnevo.sfxnet.System.Byte[].class), null);

      paramIPersistWriter.writeArray("RedoData", (Array)Array.wrap(getRedoData()), (Type)Type.typeOf(com.belnevo.sfxnet.System.Byte[].class), null);
    }

    public void writeTo(IPersistWriter paramIPersistWriter)
    {
      writeFields(paramIPersistWriter);
    }

    public void loadFrom(IPersistReader paramIPersistReader)
    {
      readFields(paramIPersistReader);
    }

    public void saveTo(IPersistWriter paramIPersistWriter)
    {
      writeFields(paramIPersistWriter);
    }

    /**
     * Copies array references, so both records share the same state buffers.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom(paramObject);
      this.afterRedoState = ((UndoRedo.UndoRedoRecord)paramObject).afterRedoState;
      this.afterUndoState = ((UndoRedo.UndoRedoRecord)paramObject).afterUndoState;
      this.description = ((UndoRedo.UndoRedoRecord)paramObject).description;
      this.redoData = ((UndoRedo.UndoRedoRecord)paramObject).redoData;
      this.undoData = ((UndoRedo.UndoRedoRecord)paramObject).undoData;

      return this;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Index constants matching the positions of the names in propertyNames.
   */
  static final class PersistKeys extends com.belnevo.sfxnet.System.Object
  {
    public static final int ENABLED = 0;
    public static final int LAST_ACTION_INDEX = 1;
    public static final int UndoStack = 2;

    private PersistKeys()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Works as an in and out holder: callers pass the chart and save level, and serializeContext
   * puts the new stream into stream.
   */
  public static class SaveContext
  {
    public Chart chart = null;
    public int level = 0;
    public DataStream stream = null;

    public SaveContext(Chart paramChart, int paramInt, DataStream paramStream)
    {
      this.chart = paramChart;
      this.level = paramInt;
      this.stream = paramStream;
    }

    public DataStream getStream()
    {
      return this.stream;
    }
  }

  /**
   * Carries applyProperties arguments into applyPropertyState; its dirty result is returned to
   * callers as complete.
   */
  static class PropertyState
  {
    public DataItem writer = null;
    public int level = 0;
    public int index = 0;
    public boolean recursive = false;
    public boolean modified = false;
    public boolean dirty = false;

    private PropertyState(DataItem paramDataItem, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    {
      this.writer = paramDataItem;
      this.level = paramInt1;
      this.index = paramInt2;
      this.recursive = paramBoolean1;
      this.modified = paramBoolean2;
      this.dirty = paramBoolean3;
    }

    public boolean isModified()
    {
      return this.modified;
    }

    public boolean isDirty()
    {
      return this.dirty;
    }
  }
}
