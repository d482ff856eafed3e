/*
 * Keeps a named analysis view over a chart's data: a set of data fields, a transformer whose row,
 * column and value lists point into those fields, optional parameters, and an optional drill-down
 * child view. getDataFields resolves the fields lazily from the ambient chart, from a
 * container-backed consumer or from the parent view, then rebinds the transformer to them.
 * applyToChart pushes copies of the fields and a clone of the transformer into a chart, captures
 * an undo record, and raises the change event. Calling setLoaded(false) later applies that undo
 * record. Property indices 0 to 7 tie each property to its PropertyManager slot and to the order
 * readProperties and writeProperties use.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.StreamPersistReader;
import com.belnevo.server.internal.StreamPersistWriter;
import com.belnevo.server.internal.LocalizedReader;
import com.belnevo.server.internal.LocalizedWriter;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Data.AnalysisDataTransformer;
import com.belnevo.server.internal.Data.DataConsumer;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.InvalidEnumArgumentException;
import com.belnevo.sfxnet.internal.SizeValue;

/**
 * Equality and hashing both go through getID, so two views with the same custom ID, or the same
 * name and no custom ID, count as the same view in hashed or searched collections.
 */
public class DataAnalysisView extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IPersistable, IPropertyManagerContainer {

   /**
    * Persisted as property 7, but stored directly rather than through the property manager.
    */
   private boolean fromGroup = false;
   /**
    * Once true, getDataFields stops copying fields from the ambient and relies on the consumer;
    * setDataSourceProvider sets it.
    */
   private boolean fieldsLoaded = false;
   /**
    * Set only by a parent's setDrillDownView; a non-null parent makes this view take its fields
    * and data source from that parent.
    */
   private DataAnalysisView parentView = null;
   /**
    * Holds the combined delegate built by addDataChanged and removeDataChanged; it is null when no
    * handler is attached.
    */
   private EventHandler dataChanged = null;
   private IAmbient ambient = null;
   /**
    * Created on first use by getConsumer; setAmbient keeps its container in step with the ambient.
    */
   private DataAnalysisView.ContainerConsumer consumer = null;
   private DataFieldCollection dataFields = null;
   private DataAnalysisView drillDownView = null;
   /**
    * When non-null this overrides m_name as the view's identity in getID, Equals and GetHashCode.
    */
   private String customId = null;
   private boolean isLoaded = false;
   private String m_name = null;
   private List<DataAnalysisViewParameter> parameters = null;
   private IDataAnalysisTransformer transformer = null;
   /**
    * Filled by captureUndo during applyToChart and consumed by setLoaded(false), which applies it
    * to the ambient chart.
    */
   private UndoRedo.UndoRedoRecord undoRecord = null;
   private PropertyManager propertyManager = new PropertyManager();
   /**
    * Entry order must match the PropertyIndex constants, because every set, reset, canRead and
    * canWrite call uses these positions.
    */
   private static String[] propertyNames = null;


   public DataAnalysisView() {
      // Registers the eight property names so the integer indices used throughout this class
      // resolve to them.
      this.propertyManager.register(DataAnalysisView.propertyNames, new int[] {
                  7
               });
      // The record exists from construction on, so setLoaded can query getUndoData before any
      // capture has happened.
      this.undoRecord = new UndoRedo.UndoRedoRecord();
   }

   private DataConsumer getConsumer() {
      // The consumer gets the ambient as its container only when the ambient implements
      // IDataFieldContainer; otherwise it has no container until setAmbient supplies one.
      if (this.consumer == null)
         this.consumer = new DataAnalysisView.ContainerConsumer(this.ambient instanceof IDataFieldContainer ? (IDataFieldContainer)this.ambient : null);

      return this.consumer;
   }

   public DataFieldCollection getDataFields() {
      // An empty collection counts as unresolved, so a view whose lookup produced no fields tries
      // the lookup again on every call.
      if (this.dataFields == null || this.dataFields.getCount() == 0) {
         if (this.getParentView() == null) {
            // A version-7 chart ambient is no IDataFieldContainer: its data source settings hold the fields.
            if (this.ambient != null && !this.isFieldsLoaded())
               this.dataFields = this.copyFields(this.ambient instanceof IDataFieldContainer ? ((IDataFieldContainer)this.ambient).getDataFields() : ((Chart)this.ambient).getDataSourceSettings().getDataFields());

            // Fallback when the ambient copy is empty or skipped: the consumer loads fields from
            // the resolved data source provider.
            if (this.dataFields == null || this.dataFields.getCount() == 0) {
               IDataSourceProvider sourceProvider = this.getDataSourceProvider();
               // Loads only when the consumer holds no fields yet, so repeated calls do not reload
               // from the provider.
               if (sourceProvider != null && this.getConsumer().getDataFields().getCount() == 0) {
                  this.getConsumer().setDataSourceProvider(sourceProvider);
                  this.getConsumer().loadDataFields();
               }

               // The consumer's own collection is used directly here, unlike the ambient and
               // parent branches, which build a new collection.
               this.dataFields = this.getConsumer().getDataFields();
            }
         } else
            this.dataFields = this.copyFields(this.getParentView().getDataFields());

         // Rebinding runs on every fresh resolution, so the transformer's lists refer to entries
         // of the collection just stored; getTransformer creates a default transformer if none
         // exists.
         this.bindFields(this.getTransformer(), this.dataFields);
      }
      return this.dataFields;
   }

   public void setDataFields(DataFieldCollection value) {
      // Stores a new collection built from value, which must be non-null because copyFields
      // enumerates it.
      this.dataFields = this.copyFields(value);
   }

   public IDataSourceProvider getDataSourceProvider() {
      IDataSourceProvider ds = null;
      // Lookup order: a child view without its own consumer provider asks its parent; a root view
      // without a consumer reads the ambient chart's settings; otherwise the consumer's provider
      // is used.
      if (this.getParentView() != null && (this.consumer == null || this.consumer.getDataSourceProvider() == null))
         ds = ((DataAnalysisView)this.getParentView()).getDataSourceProvider();
      else if (this.consumer == null && this.ambient != null)
         ds = ((Chart)this.ambient).getDataSourceSettings().getDataSourceProvider();
      else if (this.consumer != null)
         ds = this.consumer.getDataSourceProvider();

      return ds;
   }

   public void setDataSourceProvider(IDataSourceProvider value) {
      // Going through getConsumer creates the consumer if needed, so getDataSourceProvider returns
      // this value from then on.
      this.getConsumer().setDataSourceProvider(value);
      // Marking fields as loaded makes getDataFields skip the ambient copy and load from this
      // provider through the consumer.
      this.setFieldsLoaded(true);
   }

   public DataAnalysisView getDrillDownView() {
      return this.drillDownView;
   }

   public void setDrillDownView(DataAnalysisView value) {
      // The value passes through property slot 3, and the result is what gets stored and linked.
      this.drillDownView = (DataAnalysisView)this.propertyManager.set(value, 3);
      if (this.drillDownView != null)
         this.drillDownView.setParentView(this);

   }

   public boolean isFromGroup() {
      return this.fromGroup;
   }

   public void setFromGroup(boolean value) {
      this.fromGroup = value;
   }

   public boolean isFieldsLoaded() {
      return this.fieldsLoaded;
   }

   public void setFieldsLoaded(boolean value) {
      this.fieldsLoaded = value;
   }

   public String getID() {
      // Example: with name "Sales" and no custom ID the result is "Sales"; after setID("S1") it is
      // "S1".
      return this.customId == null ? this.m_name : this.customId;
   }

   public void setID(String value) {
      this.customId = (String)this.propertyManager.set(value, 6);
   }

   public boolean isLoaded() {
      return this.isLoaded;
   }

   public void setLoaded(boolean value) {
      // Rollback happens only on a true-to-false change with captured undo data; the old isLoaded
      // value is tested before the flag is overwritten below.
      if (this.isLoaded && !value && this.undoRecord.getUndoData() != null) {
         UndoRedo.applyUndo((Chart)this.ambient, this.undoRecord);
         // Clearing both parts of the record keeps a second setLoaded(false) from applying the
         // same undo again.
         this.undoRecord.setUndoData(null);
         this.undoRecord.setAfterUndoState((short[])null);
      }

      this.isLoaded = ((Boolean)this.propertyManager.set(Boolean.valueOf(value), 5)).booleanValue();
   }

   public String getName() {
      return this.m_name;
   }

   public void setName(String value) {
      this.m_name = (String)this.propertyManager.set(value, 0);
   }

   public List<DataAnalysisViewParameter> getParameters() {
      // Created on first access, but buildPersistState and writeProperties read the raw field and
      // may see null.
      if (this.parameters == null)
         this.parameters = new List();

      return this.parameters;
   }

   public DataAnalysisView getParentView() {
      return this.parentView;
   }

   private void setParentView(DataAnalysisView value) {
      this.parentView = value;
   }

   public IDataAnalysisTransformer getTransformer() {
      if (this.transformer == null)
         this.transformer = (IDataAnalysisTransformer)this.propertyManager.set(new AnalysisDataTransformer(), 1);

      return this.transformer;
   }

   public void setTransformer(IDataAnalysisTransformer value) {
      this.transformer = (IDataAnalysisTransformer)this.propertyManager.set(value, 1);
      // Rebinding makes the new transformer's row, column and value entries point at this view's
      // field objects; value must be non-null because bindFields reads its lists.
      this.bindFields(this.transformer, this.getDataFields());
   }

   private void loadUndoRecord(IPersistReader reader) {
      // Both undo helpers create an empty record if none exists, so reading and writing always
      // handle an undo block, even for a fresh view.
      if (this.undoRecord == null)
         this.undoRecord = new UndoRedo.UndoRedoRecord();

      this.undoRecord.readFrom(reader);
   }

   private void saveUndoRecord(IPersistWriter writer) {
      if (this.undoRecord == null)
         this.undoRecord = new UndoRedo.UndoRedoRecord();

      this.undoRecord.writeTo(writer);
   }

   private void captureUndo(Chart chart) {
      // Capture happens only when the chart has a configure delegate; without one the existing
      // undoRecord is kept.
      if (chart.getConfigureChartViewDelegate() != null) {
         // Masks bits out of the chart's dirty count before the pre-delegate state is serialized
         // with it.
         int flags = chart.getDirtyCount() & -4718593;
         UndoRedo.SaveContext context = new UndoRedo.SaveContext(chart, flags, null);
         // The chart is serialized before the delegate runs, so the record built below holds the
         // state from before this view configured the chart.
         short[] state0 = UndoRedo.serializeContext(context);
         DataStream stream0 = context.stream;
         short[] state = state0;
         ((ChartAnalysisInvoker) chart.getConfigureChartViewDelegate()).Invoke(chart, this);
         UndoRedo.UndoRedoRecord r = UndoRedo.createRecord(chart, flags, stream0, state, false);
         // A null result from createRecord leaves the previous record in place.
         if (r != null)
            this.undoRecord = r;
         // The snapshot stream is closed and disposed only after createRecord has used it.
         stream0.close();
         stream0.dispose();
      }
   }

   private void resetLoaded(DataAnalysisView.ReadState state) {
      // Clears the flag directly without the property manager at the start of every read, so the
      // view starts unloaded whatever the stream holds.
      this.isLoaded = false;
   }

   public void setAmbient(IAmbient value) {
      this.ambient = value;
      // Only an existing consumer is updated; when none exists yet, getConsumer reads the current
      // ambient once it creates one.
      if (this.consumer != null)
         this.consumer.setContainer(this.ambient instanceof IDataFieldContainer ? (IDataFieldContainer)this.ambient : null);

   }

   private DataFieldCollection copyFields(DataFieldCollection fields) {
      // Builds a new collection, adding each field through DataFieldUtils.copyField in source
      // order; an empty source gives an empty collection, and a null source fails when enumerated.
      DataFieldCollection copy = new DataFieldCollection();
      IEnumerator enumerator = ((IEnumerable)fields).getEnumerator();

      while (enumerator.moveNext()) {
         DataField field = (DataField)enumerator.getCurrent();
         copy.add(DataFieldUtils.copyField(field));
      }

      // Parents are bound once all copies have been added, so fields can link to entries that
      // appear later in the collection.
      copy.bindParents();
      return copy;
   }

   public IDataAnalysisTransformer cloneTransformer(IDataAnalysisTransformer value) {
      return DataFieldUtils.cloneTransformer(value);
   }

   public void applyFieldValues(DataFieldCollection fields) {
      // For each of this view's fields, copies the field state from the entry in fields with the
      // same ID, so fields must hold an entry for every one of those IDs.
      IEnumerator enumerator = ((IEnumerable)this.getDataFields()).getEnumerator();

      while (enumerator.moveNext()) {
         DataField field = (DataField)enumerator.getCurrent();
         ((IDataFieldEx)field).setFieldState(((IDataFieldEx)fields.get(field.getID())).getFieldState());
      }

   }

   @Override
   public boolean Equals(com.belnevo.sfxnet.System.Object obj) {
      DataAnalysisView item = obj instanceof DataAnalysisView ? (DataAnalysisView)obj : null;
      boolean result;
      if (item == null) {
         result = false;
      } else if (this.getID() == null) {
         result = item.getID() == null;
      } else {
         result = com.belnevo.sfxnet.System.String.areEqual(this.getID(), item.getID()).mValue;
      }

      return result;
   }

   public void save(int format, DataStream stream) {
      // The writer type follows format through createWriter; an unknown format throws before
      // anything is written.
      IPersistWriter writer = createWriter(format, stream);

      try {
         // This header name is the one load passes to readHeader, so the two must stay identical.
         writer.writeHeader(this, "DataAnalysisView");
         // These content flags include bit 524288, so writeProperties writes Transformer and
         // DataFields when saving through this method.
         writer.setContentFlags(33554431);
         PropertyManager.write(this, writer, false);
      } finally {
         // Closing in finally releases the writer even when writing throws.
         writer.close();
      }

   }

   @Override
   public int GetHashCode() {
      int result;
      if (this.getID() == null) {
         // A null ID hashes to 0, matching Equals, where all null-ID views are equal.
         result = 0;
      } else {
         result = com.belnevo.sfxnet.System.String.getHashCode(this.getID());
      }

      return result;
   }

   private PropertyManager.PropertyState buildPersistState() {
      // Lists the child persistables in slots 1 to 4 for the property-bag read and write calls and
      // for the visits; it reads the raw fields, so null children are passed as they are.
      PropertyManager.PropertyState state = new PropertyManager.PropertyState(4);
      // A transformer that does not implement IPropertyManagerContainer is passed as null.
      state.add(this.transformer instanceof IPropertyManagerContainer ? (IPropertyManagerContainer)this.transformer : null, 1);
      state.add(this.dataFields, 2);
      state.add(this.getDrillDownView(), 3);
      state.add(new PropertyManager.ListWrapper(this.parameters), 4);
      return state;
   }

   public static IPersistReader createReader(int fileFormat, DataStream s) {
      IPersistReader result = null;
      // Formats 0 and 1 share the plain stream reader; format 2 uses a localized reader fixed to
      // the invariant culture; any other value throws InvalidEnumArgumentException.
      switch(fileFormat) {
      case 0:
      case 1:
         result = new StreamPersistReader(s);
         break;
      case 2:
         result = new LocalizedReader(s, CultureInfo.getInvariantCulture());
         break;
      default:
         throw new InvalidEnumArgumentException("format", fileFormat, Type.typeOf(FileFormat.Underlying.class));
      }

      return (IPersistReader)result;
   }

   public static IPersistWriter createWriter(int fileFormat, DataStream s) {
      // Mirrors createReader case for case, so a stream can be read back only with the format it
      // was written in.
      Object result = null;
      switch(fileFormat) {
      case 0:
      case 1:
         result = new StreamPersistWriter(s);
         break;
      case 2:
         result = new LocalizedWriter(s, CultureInfo.getInvariantCulture());
         break;
      default:
         throw new InvalidEnumArgumentException("format", fileFormat, Type.typeOf(FileFormat.Underlying.class));
      }

      return (IPersistWriter)result;
   }

   public void load(int format, DataStream stream) {
      IPersistReader reader = createReader(format, stream);

      try {
         // The default assembly is set to the one that declares DataField before the header and
         // content are read.
         reader.setDefaultAssembly(Type.typeOf(DataField.class).getAssembly().getFullName());
         reader.readHeader(this, "DataAnalysisView");
         // Reads this view as the root object named "Container", filling this instance rather than
         // creating a new one.
         IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("Container", this, Type.typeOf(DataAnalysisView.class), false);
         reader.readObject(p);
         boolean found = p.loaded;
      } finally {
         // The reader is closed in finally, even when the header does not match or reading throws.
         reader.close();
      }

   }

   protected void readProperties(IPersistReader __pReader) {
      // The state is built as not read-only, so the property block below always runs.
      DataAnalysisView.ReadState __pState = new DataAnalysisView.ReadState(__pReader, false);
      this.resetLoaded(__pState);
      if (!__pState.isReadOnly()) {
         this.propertyManager.beginRead(__pReader);
         // Style bit 2 means a save-style stream, which holds no IsLoaded entry; style bit 1 clear
         // means properties missing from the stream are reset to their defaults.
         boolean __bSaving = (__pReader.getStyle() & 2) != 0;
         boolean __bReading = (__pReader.getStyle() & 1) == 0;
         // The order below must match writeProperties: Name, then Transformer and DataFields when
         // flagged, DrillDownView, Parameters, IsLoaded, ID, FromGroup and finally the undo
         // record.
         int flags = __pReader.getContentFlags();
         String name = null;
         boolean bName = false;
         if (this.propertyManager.canRead(__pReader, 0)) {
            IPersistReader.StringProperty name1Prop = new IPersistReader.StringProperty("Name", (String)name);
            bName = __pReader.readString(name1Prop);
            name = name1Prop.value;
            if (bName)
               this.m_name = (String)this.propertyManager.set(name, 0);
         }

         // Example: in reading mode a stream with no Name entry resets m_name to null, so getID
         // then uses the custom ID alone.
         if (__bReading && !bName)
            this.resetName();

         // Transformer and DataFields appear only when content flag bit 524288 is set, mirroring
         // the same test in writeProperties.
         if ((flags & 524288) != 0) {
            IDataAnalysisTransformer transformer1 = null;
            boolean btransformer0 = false;
            if (this.propertyManager.canRead(__pReader, 1)) {
               IPersistReader.ObjectProperty transformerProp = new IPersistReader.ObjectProperty("Transformer", (com.belnevo.sfxnet.System.Object)this.transformer, null, btransformer0);
               transformer1 = (IDataAnalysisTransformer)__pReader.readObject(transformerProp);
               btransformer0 = transformerProp.loaded;
               if (btransformer0)
                  this.transformer = (IDataAnalysisTransformer)this.propertyManager.set(transformer1, 1);
            }

            if (__bReading && !btransformer0)
               this.transformer = (IDataAnalysisTransformer)this.propertyManager.reset(1, null);

            DataFieldCollection dataFields1 = null;
            boolean dataFields0 = false;
            if (this.propertyManager.canRead(__pReader, 2)) {
               IPersistReader.CollectionProperty dataFieldsProp = new IPersistReader.CollectionProperty("DataFields", this.dataFields, Type.typeOf(DataFieldCollection.class), null, dataFields0);
               dataFields1 = (DataFieldCollection)__pReader.readCollection(dataFieldsProp);
               dataFields0 = dataFieldsProp.found;
               if (dataFields0)
                  this.dataFields = (DataFieldCollection)this.propertyManager.set(dataFields1, 2);
            }

            if (__bReading && !dataFields0)
               this.dataFields = (DataFieldCollection)this.propertyManager.reset(2, null);
         }

         DataAnalysisView drillDownView1 = null;
         boolean bdrillDownView0 = false;
         if (this.propertyManager.canRead(__pReader, 3)) {
            IPersistReader.ObjectProperty drillDownViewProp = new IPersistReader.ObjectProperty("DrillDownView", this.getDrillDownView(), Type.typeOf(DataAnalysisView.class), bdrillDownView0);
            drillDownView1 = (DataAnalysisView)__pReader.readObject(drillDownViewProp);
            bdrillDownView0 = drillDownViewProp.loaded;
            if (bdrillDownView0)
               this.setDrillDownView((DataAnalysisView)this.propertyManager.set(drillDownView1, 3));
         }

         if (__bReading && !bdrillDownView0)
            this.setDrillDownView((DataAnalysisView)this.propertyManager.reset(3, (DataAnalysisView)null));

         List parameters1 = null;
         boolean bparameters0 = false;
         if (this.propertyManager.canRead(__pReader, 4)) {
            IPersistReader.CollectionProperty parametersProp = new IPersistReader.CollectionProperty("Parameters", this.parameters, Type.typeOf(List.class), null, bparameters0);
            parameters1 = (List)__pReader.readCollection(parametersProp);
            bparameters0 = parametersProp.found;
            if (bparameters0)
               this.parameters = (List)this.propertyManager.set(parameters1, 4);
         }

         if (__bReading && !bparameters0)
            this.parameters = (List)this.propertyManager.reset(4, null);

         // Skipped for save-style streams, because writeProperties does not write IsLoaded for
         // them.
         if (!__bSaving) {
            boolean ba = false;
            boolean loaded = false;
            if (this.propertyManager.canRead(__pReader, 5)) {
               IPersistReader.BooleanProperty p1 = new IPersistReader.BooleanProperty("IsLoaded", false);
               ba = __pReader.readBoolean(p1);
               loaded = p1.value;
               if (ba)
                  this.isLoaded = ((Boolean)this.propertyManager.set(Boolean.valueOf(loaded), 5)).booleanValue();
            }

            if (__bReading && !ba)
               this.resetIsLoaded();
         }

         String sds = null;
         boolean bsds = false;
         if (this.propertyManager.canRead(__pReader, 6)) {
            IPersistReader.StringProperty iDProp = new IPersistReader.StringProperty("ID", (String)sds);
            bsds = __pReader.readString(iDProp);
            sds = iDProp.value;
            if (bsds)
               this.customId = (String)this.propertyManager.set(sds, 6);
         }

         if (__bReading && !bsds)
            this.resetId();

         boolean sa = false;
         boolean fromGroupValue = false;
         if (this.propertyManager.canRead(__pReader, 7)) {
            IPersistReader.BooleanProperty p1 = new IPersistReader.BooleanProperty("FromGroup", false);
            sa = __pReader.readBoolean(p1);
            fromGroupValue = p1.value;
            // FromGroup is stored directly, like setFromGroup elsewhere, and not through the
            // property manager.
            if (sa)
               this.setFromGroup(fromGroupValue);
         }

         if (__bReading && !sa)
            this.setFromGroup(false);

         // The undo record comes last, because writeProperties writes it after every named
         // property.
         this.loadUndoRecord(__pReader);
      }
   }

   public void applyToChart(Chart chart) {
      // Does nothing for a null or locked chart.
      if (chart != null && !chart.isLocked()) {
         // The view is marked loaded before the chart changes, so a later setLoaded(false) is a
         // true-to-false transition.
         this.setLoaded(true);
         // Existing transformers, field maps and bindings are cleared so the chart holds only this
         // view's setup afterwards.
         chart.getDataSourceSettings().getTransformers().Clear();
         chart.getDataSourceSettings().getFieldMaps().Clear();
         chart.getAllSeries().getBindings().Clear();
         chart.getPointAttributes().Clear();
         IEnumerator enumerator = ((IEnumerable)chart.getSeries()).getEnumerator();

         while (enumerator.moveNext()) {
            SeriesAttributes item = (SeriesAttributes)enumerator.getCurrent();
            item.getBindings().Clear();
         }

         // The chart's data source object is replaced only when this view has a provider and it
         // differs from the chart's current source.
         if (chart.getDataSource() != this.getDataSourceProvider() && this.getDataSourceProvider() != null)
            chart.getDataSourceSettings().setDataSourceObject((com.belnevo.sfxnet.System.Object) this.getDataSourceProvider());

         chart.getDataSourceSettings().getDataFields().Clear();
         // The chart gets a newly built collection, so later edits to the chart's field list do
         // not alter this view's collection.
         chart.getDataSourceSettings().getDataFields().addRange((IEnumerable)this.copyFields(this.getDataFields()));
         // The chart gets a clone so that binding below does not repoint this view's own
         // transformer.
         IDataAnalysisTransformer transformer = this.cloneTransformer(this.getTransformer());
         // Binds the clone to the collection just added to the chart, so its row, column and value
         // entries refer to the chart's fields.
         this.bindFields(transformer, chart.getDataSourceSettings().getDataFields());
         chart.getDataSourceSettings().getTransformers().add(transformer);
         // Undo is captured once the chart has the view's fields and transformer, and before the
         // flags update and change event.
         this.captureUndo(chart);
         chart.updateFlags(16416);
         this.raiseChanged();
      }
   }

   protected void readPropertyBag() {
      // Passes the read notification on to the transformer, fields, drill-down view and parameters
      // through the persist state.
      this.buildPersistState().onRead(this.propertyManager);
   }

   protected void raiseChanged() {
      // Handlers receive this view and EventArgs.Empty; nothing happens when no handler is
      // attached.
      if (this.dataChanged != null)
         this.dataChanged.Invoke(new Object[] {
                  this,
                  EventArgs.Empty
               });

   }

   protected void writePropertyBag() {
      this.buildPersistState().onWrite(this.propertyManager);
   }

   public void resetId() {
      // Each reset restores a slot default: null for the ID and name, false for IsLoaded.
      this.customId = (String)this.propertyManager.reset(6, null);
   }

   public void resetIsLoaded() {
      this.isLoaded = ((Boolean)this.propertyManager.reset(5, Boolean.valueOf(false))).booleanValue();
   }

   public void resetName() {
      this.m_name = (String)this.propertyManager.reset(0, null);
   }

   protected void visitPropertiesCore(DataAnalysisView.TraversalState state) {
      // Visits this node, then its children at the next level starting from index 0.
      this.propertyManager.visitNode(state.node, state.level, state.index);
      state.stopped = false;
      // Both flags are cleared before the child visit, so only the batch visit's results go back
      // to the caller.
      state.skipped = state.stopped;
      PropertyManager.PropertyState.PropertyBatchVisit _bv = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, state.node, state.level + 1, 0, state.descend, state.skipped, state.stopped);
      this.buildPersistState().visit(_bv);
      // The batch's modified and complete results become this state's skipped and stopped flags.
      state.skipped = _bv.modified;
      state.stopped = _bv.complete;
   }

   protected void visitChild(ChartItem item, int level, int index, boolean traverseAllChildren) {
      this.propertyManager.visitItem(item, level, index);
      // Child items are visited one level below item, starting from index 0.
      this.buildPersistState().visitChildren(this.propertyManager, item, level + 1, 0, traverseAllChildren);
   }

   protected void writeProperties(IPersistWriter __pWriter) {
      if (0 == 0) {
         // Writes in the order readProperties reads; each entry is guarded by canWrite except
         // FromGroup and the undo record.
         this.propertyManager.beginWrite(__pWriter);
         boolean ___bSaving = (__pWriter.getStyle() & 2) != 0;
         int flags = __pWriter.getContentFlags();
         if (this.propertyManager.canWrite(__pWriter, 0))
            __pWriter.writeString("Name", this.m_name);

         if ((flags & 524288) != 0) {
            if (this.propertyManager.canWrite(__pWriter, 1))
               __pWriter.writeObject("Transformer", (com.belnevo.sfxnet.System.Object)this.transformer, null);

            if (this.propertyManager.canWrite(__pWriter, 2))
               __pWriter.writeCollection("DataFields", this.dataFields, Type.typeOf(DataFieldCollection.class), null);
         }

         if (this.propertyManager.canWrite(__pWriter, 3))
            __pWriter.writeObject("DrillDownView", this.getDrillDownView(), Type.typeOf(DataAnalysisView.class));

         if (this.propertyManager.canWrite(__pWriter, 4))
            __pWriter.writeCollection("Parameters", this.parameters, Type.typeOf(List.class), null);

         // Save-style writers (style bit 2) omit IsLoaded, so the loaded state is not saved by
         // such streams.
         if (!___bSaving && this.propertyManager.canWrite(__pWriter, 5))
            __pWriter.writeBoolean("IsLoaded", this.isLoaded);

         if (this.propertyManager.canWrite(__pWriter, 6))
            __pWriter.writeString("ID", this.customId);

         // FromGroup is always written, without a canWrite check.
         __pWriter.writeBoolean("FromGroup", this.isFromGroup());
         // The undo record is written last, where readProperties expects it.
         this.saveUndoRecord(__pWriter);
      }
   }

   private boolean hasIdValue() {
      // Each has-method asks the property manager whether its slot holds a value: 6 for the ID, 5
      // for IsLoaded, 0 for the name.
      return this.propertyManager.hasValue(6);
   }

   private boolean hasIsLoadedValue() {
      return this.propertyManager.hasValue(5);
   }

   private boolean hasNameValue() {
      return this.propertyManager.hasValue(0);
   }

   /**
    * The interface entry points below only route into readProperties, writeProperties, the
    * property-bag methods and the visits.
    */
   public void read(IPersistReader reader) { readContent(reader); }

   public void write(IPersistWriter writer) { writeContent(writer); }

   public void readContent(IPersistReader iPersistReader) {
      this.readProperties(iPersistReader);
   }

   public void writeContent(IPersistWriter iPersistWriter) {
      this.writeProperties(iPersistWriter);
   }

   public void onRead() {
      this.readPropertyBag();
   }

   public void onWrite() {
      this.writePropertyBag();
   }

   public void visitProperties(IPropertyManagerContainer.PropertyManagerArgs state) {
      // Maps recursive to descend, modified to skipped and complete to stopped, then copies the
      // flags back after the visit.
      DataAnalysisView.TraversalState state1 = new DataAnalysisView.TraversalState(state.node, state.level, state.index, state.recursive, state.modified, state.complete);
      this.visitPropertiesCore(state1);
      state.modified = state1.skipped;
      state.complete = state1.stopped;
   }

   /**
    * Despite its name, loadData only runs the child visit.
    */
   public void loadData(ChartItem item, int level, int index, boolean recursive) { visitChildren(item, level, index, recursive); }

   public void onLoad() { onRead(); }

   public void onSave() { onWrite(); }

   public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { visitProperties(args); }

   public void visitChildren(ChartItem item, int level, int index, boolean traverseAllChildren) {
      this.visitChild(item, level, index, traverseAllChildren);
   }

   @Override
   public String ToString() {
      String result = null;
      // Example: name null with custom ID "S1" gives "S1"; with both null the result is an empty
      // string, never null.
      result = this.getName();
      if (result == null)
         result = this.getID() == null ? "" : this.getID();

      return result;
   }

   private void bindFields(IDataAnalysisTransformer transformer, DataFieldCollection tds) {
      // Replaces each row, column and value entry with the field in tds that has the same ID,
      // keeping positions; every transformer field ID must exist in tds for the binding to be
      // complete.
      for(int i = 0; i < transformer.getRowFields().getCount(); ++i)
         transformer.getRowFields().set(i, tds.get(((DataField)transformer.getRowFields().get(i)).getID()));

      for(int i = 0; i < transformer.getColumnFields().getCount(); ++i)
         transformer.getColumnFields().set(i, tds.get(((DataField)transformer.getColumnFields().get(i)).getID()));

      for(int i = 0; i < transformer.getValueFields().getCount(); ++i)
         transformer.getValueFields().set(i, tds.get(((DataField)transformer.getValueFields().get(i)).getID()));

   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object ___sourceObj) {
      // Field values are copied as references, so this view shares the consumer, fields,
      // transformer, parameters, undo record and handlers with the source; only the property
      // manager state is copied into this view's own manager.
      super._shallowCopyFrom((DataAnalysisView)___sourceObj);
      this.fromGroup = ((DataAnalysisView)___sourceObj).fromGroup;
      this.fieldsLoaded = ((DataAnalysisView)___sourceObj).fieldsLoaded;
      this.parentView = ((DataAnalysisView)___sourceObj).parentView;
      this.dataChanged = ((DataAnalysisView)___sourceObj).dataChanged;
      this.ambient = ((DataAnalysisView)___sourceObj).ambient;
      this.consumer = ((DataAnalysisView)___sourceObj).consumer;
      this.dataFields = ((DataAnalysisView)___sourceObj).dataFields;
      this.drillDownView = ((DataAnalysisView)___sourceObj).drillDownView;
      this.customId = ((DataAnalysisView)___sourceObj).customId;
      this.isLoaded = ((DataAnalysisView)___sourceObj).isLoaded;
      this.m_name = ((DataAnalysisView)___sourceObj).m_name;
      this.parameters = ((DataAnalysisView)___sourceObj).parameters;
      this.transformer = ((DataAnalysisView)___sourceObj).transformer;
      this.undoRecord = ((DataAnalysisView)___sourceObj).undoRecord;
      this.propertyManager.copyFrom(((DataAnalysisView)___sourceObj).propertyManager);
      return this;
   }

   @Override
   public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();
      // Replaces the property manager with a new instance, dropping any slot state it held.
      this.resetPropertyManager();
   }

   public void resetPropertyManager() {
      this.propertyManager = new PropertyManager();
   }

   public static Assembly GetAssembly() {
      // Returns a new assembly descriptor on each call.
      return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
   }

   public void addDataChanged(EventHandler value) {
      // Starts from a snapshot of the current handlers; each pass combines that snapshot with the
      // new handler.
      EventHandler current = this.dataChanged;
      EventHandler previous = null;

      // retry until the handler field is swapped without a concurrent change
      do {
         previous = current;
         EventHandler combined = (EventHandler)MethodDelegate.Combine(previous, value);
         Interlocked.ExchangeArgs args = new Interlocked.ExchangeArgs(this.dataChanged, combined, previous);
         // compareExchange stores combined only when the field still equals previous, and returns
         // the value it found.
         current = (EventHandler)Interlocked.compareExchange(args);
         // The exchanged location lives in args, so it is copied back to the field after each
         // attempt.
         this.dataChanged = (EventHandler)args.location;
      } while(current != previous);

   }

   public void removeDataChanged(EventHandler value) {
      EventHandler current = this.dataChanged;
      EventHandler previous = null;

      // retry until the handler field is swapped without a concurrent change
      do {
         previous = current;
         // Same retry loop as addDataChanged, but each pass removes value from the snapshot
         // instead of adding it.
         EventHandler remaining = (EventHandler)MethodDelegate.Remove(previous, value);
         Interlocked.ExchangeArgs args = new Interlocked.ExchangeArgs(this.dataChanged, remaining, previous);
         current = (EventHandler)Interlocked.compareExchange(args);
         this.dataChanged = (EventHandler)args.location;
      } while(current != previous);

   }

   static {
      DataAnalysisView.propertyNames = null;
      // Positions 0 to 7 must match the PropertyIndex constants and the indices used in reads and
      // writes.
      DataAnalysisView.propertyNames = new String[] {
            "Name",
            "Transformer",
            "DataFields",
            "DrillDownView",
            "Parameters",
            "IsLoaded",
            "ID",
            "FromGroup"
         };
   }

   /**
    * A data consumer whose data-change notifications go to an IDataFieldContainer, and which
    * persists that container as its one property, "Container".
    */
   static class ContainerConsumer extends DataConsumer implements IPropertyManagerContainer {

      private IDataFieldContainer container = null;
      private PropertyManager propertyManager = new PropertyManager();
      private static String[] propertyNames = null;


      public ContainerConsumer() {
         super();
         // Registers the single "Container" name for slot 0.
         this.propertyManager.register(DataAnalysisView.ContainerConsumer.propertyNames, new int[1]);
      }

      public ContainerConsumer(IDataFieldContainer value) {
         super();
         this.propertyManager.register(DataAnalysisView.ContainerConsumer.propertyNames, new int[1]);
         this.setContainer(value);
      }

      public IDataFieldContainer getContainer() {
         return this.container;
      }

      public void setContainer(IDataFieldContainer value) {
         this.container = value;
      }

      protected String getDataMember() {
         return "";
      }

      private PropertyManager.PropertyState buildPersistState() {
         return null;
      }

      @Override
      protected void readProperties(IPersistReader reader) {
         // Base consumer properties are read first, then Container, matching the order
         // writeProperties uses.
         super.readProperties(reader);
         if (0 == 0) {
            this.propertyManager.beginRead(reader);
            boolean __bSaving = (reader.getStyle() & 2) != 0;
            boolean __bReading = (reader.getStyle() & 1) == 0;
            boolean bcontainer0 = false;
            if (this.propertyManager.canRead(reader, 0)) {
               IPersistReader.ObjectProperty containerProp = new IPersistReader.ObjectProperty("Container", (com.belnevo.sfxnet.System.Object)this.getContainer(), null, bcontainer0);
               IDataFieldContainer container1 = (IDataFieldContainer)reader.readObject(containerProp);
               bcontainer0 = containerProp.loaded;
               if (bcontainer0)
                  this.setContainer(container1);
            }

            // In reading mode a stream with no Container entry clears the container.
            if (__bReading && !bcontainer0)
               this.setContainer((IDataFieldContainer)null);

         }
      }

      @Override
      protected void readPropertyBag() {
         super.readPropertyBag();
         this.propertyManager.onRead();
      }

      public void OnDataChanged(com.belnevo.sfxnet.System.Object sender, SizeValue e) {
         // Change notifications are dropped when no container is set.
         if (this.getContainer() != null)
            this.getContainer().onDataChanged(e);

      }

      protected void onCleared() {
      }

      @Override
      protected void writePropertyBag() {
         super.writePropertyBag();
         this.propertyManager.onWrite();
      }

      @Override
      protected void visitPropertiesCore(DataConsumer.TraversalState state) {
         // Visits this node, then the base consumer's properties one level deeper from index 0.
         this.propertyManager.visitNode(state.node, state.level, state.index);
         DataConsumer.TraversalState ___cbv = new DataConsumer.TraversalState(state.node, state.level + 1, 0, state.descend, state.skipped, state.stopped);
         super.visitPropertiesCore(___cbv);
         state.skipped = ___cbv.skipped;
         state.stopped = ___cbv.stopped;
         // A skip or stop from this consumer's property manager is OR-ed with the base visit's
         // result.
         state.skipped = this.propertyManager.isSkipped() || state.skipped;
         state.stopped = this.propertyManager.isStopped() || state.stopped;
      }

      @Override
      public void loadData(ChartItem item, int level, int index, boolean recursive) { visitChild(item, level, index, recursive); }

      protected void visitChild(ChartItem root, int level, int index, boolean traverseAllChildren) {
         this.propertyManager.visitItem(root, level, index);
         // The base consumer's children are visited one level below root, starting from index 0.
         super.visitChild(root, level + 1, 0, traverseAllChildren);
      }

      @Override
      protected void writeProperties(IPersistWriter writer) {
         // Base properties are written before Container, the order readProperties expects.
         super.writeProperties(writer);
         if (0 == 0) {
            this.propertyManager.beginWrite(writer);
            boolean ___bSaving = (writer.getStyle() & 2) != 0;
            // Container is always written, without a canWrite check.
            writer.writeObject("Container", (com.belnevo.sfxnet.System.Object)this.getContainer(), null);
         }
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object ___sourceObj) {
         super._shallowCopyFrom((DataAnalysisView.ContainerConsumer)___sourceObj);
         // The container is shared with the source, not copied.
         this.container = ((DataAnalysisView.ContainerConsumer)___sourceObj).container;
         this.propertyManager.copyFrom(((DataAnalysisView.ContainerConsumer)___sourceObj).propertyManager);
         return this;
      }

      @Override
      public void _initializeValueTypeFields() {
         super._initializeValueTypeFields();
         // Replaces the property manager with a new instance, dropping any slot state it held.
         this.resetPropertyManager();
      }

      public void resetPropertyManager() {
         this.propertyManager = new PropertyManager();
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }

      static {
         DataAnalysisView.ContainerConsumer.propertyNames = null;
         DataAnalysisView.ContainerConsumer.propertyNames = new String[] {
               "Container"
            };
      }

      static final class ConsumerConstants extends com.belnevo.sfxnet.System.Object {

         /**
          * The only constant, 0, matches the slot index of "Container".
          */
         public static final int root = 0;


         private ConsumerConstants() {
         }

         public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
         }
      }
   }

   /**
    * The constants name the slots used in the property-manager calls and must stay aligned with
    * propertyNames.
    */
   static final class PropertyIndex extends com.belnevo.sfxnet.System.Object {

      public static final int Name = 0;
      public static final int Transformer = 1;
      public static final int DataFields = 2;
      public static final int DrillDownView = 3;
      public static final int Parameters = 4;
      public static final int IsLoaded = 5;
      public static final int ID = 6;
      public static final int FromGroup = 7;


      private PropertyIndex() {
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }

   /**
    * Holds the reader and a read-only flag; readProperties skips its whole property block when the
    * flag is set.
    */
   static class ReadState {

      public IPersistReader reader = null;
      public boolean readOnly = false;


      private ReadState(IPersistReader reader, boolean readOnly) {
         this.reader = reader;
         this.readOnly = readOnly;
      }

      public boolean isReadOnly() {
         return this.readOnly;
      }
   }

   /**
    * Carries a visit's position and flags; descend controls recursion, while skipped and stopped
    * return the visit's modified and complete results to the caller.
    */
   public static class TraversalState {

      public DataItem node = null;
      public int level = 0;
      public int index = 0;
      public boolean descend = false;
      public boolean skipped = false;
      public boolean stopped = false;


      public TraversalState(DataItem root, int level, int index, boolean descend, boolean skipped, boolean stopped) {
         this.node = root;
         this.level = level;
         this.index = index;
         this.descend = descend;
         this.skipped = skipped;
         this.stopped = stopped;
      }

      public boolean isSkipped() {
         return this.skipped;
      }

      public boolean isStopped() {
         return this.stopped;
      }
   }
}
