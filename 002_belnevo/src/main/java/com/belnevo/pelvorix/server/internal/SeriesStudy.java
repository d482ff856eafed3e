/*
 * Holds one series' study setting and persists it. The setting is an int study type, a processor
 * built from that type, a target series reference and an optional raw-data handler. The first
 * three are saved through a PropertyManager whose slots 0, 1 and 2 are TargetSeries,
 * SeriesStudyType and Processor. When the attributes' label-helper statistics report a change,
 * OnCalculatorDataChanged either passes the raw source values to the handler (type -1) or asks the
 * processor to apply the study. getProcessor builds the processor lazily from the type, and
 * setStudyType rebuilds it at once. All persistence entry points share persistState and a scope
 * whose one child is the target series.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public final class SeriesStudy extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
    /**
     * Set only by the attributes constructor, to the attributes' label helper; with the no-arg
     * constructor it stays null, which the processor branch of OnCalculatorDataChanged checks.
     */
    private SeriesStatistics calculatorData = null;
    private DataValuesInvoker dataHandler = null;
    private SeriesAttributes attributes = null;
    /**
     * Cached processor; null until getProcessor builds it, and setting it to null makes the next
     * getProcessor rebuild it from studyType.
     */
    private IStudyProcessor processor = null;
    /**
     * Raw SeriesStudyType code: 0 is None, -1 is Custom and 1 to 5 select a processor in
     * createProcessor.
     */
    private int studyType = 0;
    private SeriesReference targetSeries = null;
    private PropertyManager persistState = new PropertyManager();
    private static String[] persistNames = null;

    static
    {
        persistNames = new String[] { "TargetSeries", "SeriesStudyType", "Processor" };
    }

    public SeriesStudy()
    {
        // Registers the three names in persistNames order, so their array indices are the slot
        // numbers passed to every setValue, shouldRead and shouldWrite call below.
        this.persistState.initialize(persistNames, new int[] { 2 });
        this.targetSeries = new SeriesReference();
        // The changing and changed events reach onTargetRefresh with false and true through
        // _ctor_b__0 and _ctor_b__1, which are named here as strings.
        this.targetSeries.addChangingHandler(new EventHandler(this, "_ctor_b__0"));
        this.targetSeries.addChangedHandler(new EventHandler(this, "_ctor_b__1"));
    }

    public SeriesStudy(SeriesAttributes attributes)
    {
        // Runs the no-arg constructor first so persistState and targetSeries exist before the
        // attributes are wired in.
        this();
        this.attributes = attributes;
        this.calculatorData = this.attributes.getLabelHelper();
        // Makes every label-helper change call OnCalculatorDataChanged; attributes must be
        // non-null here.
        this.attributes.getLabelHelper().addChangeHandler(new EventHandler(this, "OnCalculatorDataChanged"));
    }

    public SeriesStatistics getCalculatorData()
    {  return this.calculatorData;  }

    public DataValuesInvoker getDataHandler()
    {  return this.dataHandler;  }

    /**
     * Example: with the type never set, giving a handler switches studyType to -1 (Custom);
     * clearing the handler while it is still -1 and still unset returns it to 0 (None). Both
     * assignments bypass persistState, so the type stays unset and the second branch can undo the
     * first, while an explicitly set type is left alone.
     */
    public void setDataHandler(DataValuesInvoker dataHandler)
    {
        this.dataHandler = dataHandler;
        if (this.dataHandler == null ? false : !this.isStudyTypeSet())
        {
            this.studyType = -1;
        }
        else if (this.dataHandler != null ? false : (this.getStudyType() == -1 ? !this.isStudyTypeSet() : false))
        {  this.studyType = 0;  }
    }

    public int getLookback()
    {
        // With no processor, as for types 0 and -1, the lookback falls back to 2; otherwise it is
        // the processor's series count.
        return this.getProcessor() != null ? this.getProcessor().getSeriesCount() : 2;
    }

    public IGalleryType getGalleryType()
    {  return this.getProcessor() != null ? this.getProcessor().getGalleryType() : null;  }

    public IGalleryTypeEx getGalleryTypeEx()
    {  return this.getProcessor() != null ? this.getProcessor().getGalleryTypeEx() : null;  }

    public SeriesAttributes getAttributes()
    {  return this.attributes;  }

    public void setAttributes(SeriesAttributes attributes)
    {  this.attributes = attributes;  }

    /**
     * For 0, -1 or any unknown type createProcessor returns null, so the creation is retried on
     * every call and the result stays null.
     */
    public IStudyProcessor getProcessor()
    {
        if (this.processor == null)
        {  this.processor = this.createProcessor();  }
        return this.processor;
    }

    public void setProcessor(IStudyProcessor processor)
    {
        this.processor = processor;
    }

    public int getSeriesIndex()
    {  return this.attributes.getSeries();  }

    public int getStudyType()
    {  return this.studyType;  }

    public void setStudyType(int studyType)
    {
        // Stored through persistState slot 1 so the type counts as set; the processor is then
        // rebuilt, the attribute state reset to 0 and flag 32 invalidated, so attributes must be
        // non-null.
        this.studyType = (Integer) this.persistState.setValue(Integer.valueOf(studyType), 1);
        this.setProcessor(this.createProcessor());
        this.attributes.setState(0);
        this.attributes.invalidate(32);
    }

    public SeriesReference getTargetSeries()
    {
        // The first read while the reference has no ambient hands it the attributes' ambient;
        // later reads return it unchanged.
        if ((this.targetSeries.getAmbient() == null ? this.attributes != null : false))
        {  ((IRequiresAmbient) this.targetSeries).setAmbient(this.attributes.getAmbient());  }
        return this.targetSeries;
    }

    public void _ctor_b__0(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {  this.onTargetRefresh(false);  }

    public void _ctor_b__1(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {  this.onTargetRefresh(true);  }

    /**
     * Type 1 gives linear regression and 2 rate of change. Types 3, 4 and 5 share one
     * moving-average class and differ only in period (7, 30, 50), as in MovingAverage7/30/50. For
     * example type 4 yields a MovingAverageProcessor with period 30. Any other type yields null.
     */
    private IStudyProcessor createProcessor()
    {
        IStudyProcessor processor = null;
        switch (this.studyType)
        {
            case 1: 
                processor = new LinearRegressionProcessor(this);
                break;

            case 2: 
                processor = new RateOfChangeProcessor(this);
                break;

            case 3: 
            case 4: 
            case 5: 
            {
                MovingAverageProcessor movingAverage = new MovingAverageProcessor(this);
                if (this.studyType == 3)
                {
                    movingAverage.setPeriod(7);
                }
                else if (this.studyType == 4)
                {
                    movingAverage.setPeriod(30);
                }
                else if (this.studyType == 5)
                {  movingAverage.setPeriod(50);  }
                processor = movingAverage;
                break;
            }
            default:
                processor = null;
        }
        return processor;
    }

    private PropertyManager.PropertyState createPersistScope()
    {
        // A fresh scope is built on each call around the current targetSeries, so a TargetSeries
        // replaced by readFields is what later save, restore, visit and propagate act on.
        PropertyManager.PropertyState state = new PropertyManager.PropertyState(1);
        state.addChild(this.targetSeries, 0);
        return state;
    }

    /**
     * Reads the three properties in slot order, each only when persistState allows. When style bit
     * 1 is clear, a study type that was not read is reset to 0, and a processor that was not
     * loaded is cleared. Clearing it makes getProcessor rebuild it from the type just read.
     */
    private void readFields(IPersistReader reader)
    {
        if (0 == 0)
        {
            this.persistState.beginRead(reader);
            boolean hasFlag2 = (reader.getStyle() & 2) != 0;
            boolean resetUnread = (reader.getStyle() & 1) == 0;
            boolean succeeded;
            succeeded = false;
            if (this.persistState.shouldRead(reader, 0))
            {
                // The current targetSeries is offered as the existing instance; the result
                // replaces it only when the property reports it loaded.
                IPersistReader.ObjectProperty targetProperty = new IPersistReader.ObjectProperty("TargetSeries", this.targetSeries, Type.typeOf(SeriesReference.class), succeeded);
                Object value = reader.readObject(targetProperty);
                SeriesReference reference = (SeriesReference) value;
                succeeded = targetProperty.loaded;
                if (succeeded)
                {  this.targetSeries = (SeriesReference) this.persistState.setValue(reference, 0);  }
            }
            succeeded = false;
            if (this.persistState.shouldRead(reader, 1))
            {
                IPersistReader.EnumProperty typeProperty = new IPersistReader.EnumProperty("SeriesStudyType", Type.typeOf(SeriesStudyType.Underlying.class), succeeded);
                int value = (int) reader.readEnum(typeProperty);
                succeeded = typeProperty.found;
                if (succeeded)
                {
                    // Goes through setValue so the type counts as set; the processor is not
                    // rebuilt here because the Processor property below supplies or clears it.
                    this.studyType = (Integer) this.persistState.setValue(Integer.valueOf(value), 1);
                }
            }
            if ((!resetUnread ? false : !succeeded))
            {  this.resetStudyType();  }
            succeeded = false;
            if (this.persistState.shouldRead(reader, 2))
            {
                // getProcessor here builds a processor from the freshly read type before reading
                // it back.
                IPersistReader.ObjectProperty processorProperty = new IPersistReader.ObjectProperty("Processor", (com.belnevo.sfxnet.System.Object) this.getProcessor(), null, succeeded);
                Object value = reader.readObject(processorProperty);
                IStudyProcessor processor = (IStudyProcessor) value;
                succeeded = processorProperty.loaded;
                if (succeeded)
                {  this.setProcessor(processor);  }
            }
            if ((!resetUnread ? false : !succeeded))
            {  this.setProcessor((IStudyProcessor) null);  }  
        }
    }

    private void restoreFields()
    {  this.createPersistScope().restore(this.persistState);  }

    /**
     * Invoked through the handler registered in the attributes constructor, on each change of the
     * label helper.
     */
    public void OnCalculatorDataChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {
        // A Custom study with a handler gets the raw source data. Any other non-zero type runs its
        // processor when source data and a processor exist.
        if ((this.getDataHandler() != null ? this.getStudyType() == -1 : false))
        {  this.getDataHandler().Invoke(((PlotData) this.getCalculatorData().getSourceData()).getDataValues());  }
        else if ((this.getStudyType() != 0 ? (this.calculatorData != null ? (this.calculatorData.getSourceData() != null ? this.getProcessor() != null : false) : false) : false))
        {  this.getProcessor().applyStudy(this);  }
    }

    private void onTargetRefresh(boolean changed)
    { }

    private void saveFields()
    {  this.createPersistScope().save(this.persistState);  }

    /**
     * Resets slot 1 with 0 as the default and takes whatever value the manager returns; the
     * processor is left as it is.
     */
    public void resetStudyType()
    {  this.studyType = (Integer) this.persistState.resetValue(1, Integer.valueOf(0));  }

    /**
     * Enters the node at state's level and index, then visits the scope one level deeper from
     * index 0 with both flags cleared; the visit's modified and complete results come back as
     * changed and dirty.
     */
    private void applyState(ProcessingState state)
    {
        this.persistState.enterNode(state.node, state.level, state.index);
        state.dirty = false;
        state.changed = state.dirty;
        PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(this.persistState, state.node, state.level + 1, 0, state.initial, state.changed, state.dirty);
        this.createPersistScope().visit(visit);
        state.changed = visit.modified;
        state.dirty = visit.complete;
    }

    /**
     * Same layering as applyState: enter the item at its level, then propagate the scope's
     * children at level + 1 starting from index 0.
     */
    private void propagateNode(ChartItem item, int level, int index, boolean initial)
    {
        this.persistState.enterItem(item, level, index);
        this.createPersistScope().propagate(this.persistState, item, level + 1, 0, initial);
    }

    /**
     * TargetSeries and SeriesStudyType are written only when persistState allows, but Processor is
     * written on every call, building one through getProcessor if none is cached.
     */
    private void writeFields(IPersistWriter writer)
    {
        if (0 == 0)
        {
            this.persistState.beginWrite(writer);
            boolean hasFlag2 = (writer.getStyle() & 2) != 0;
            if (this.persistState.shouldWrite(writer, 0))
            {  writer.writeObject("TargetSeries", this.targetSeries, Type.typeOf(SeriesReference.class));  }
            if (this.persistState.shouldWrite(writer, 1))
            {
                writer.writeEnum("SeriesStudyType", this.studyType, Type.typeOf(SeriesStudyType.Underlying.class));
            }
            writer.writeObject("Processor", (com.belnevo.sfxnet.System.Object) this.getProcessor(), null);
        }
    }

    private boolean isStudyTypeSet()
    {  return this.persistState.isSet(1);  }

    public void read(IPersistReader reader)
    {  this.readFields(reader);  }

    public void write(IPersistWriter writer)
    {  this.writeFields(writer);  }

    public void restore()
    {  this.restoreFields();  }

    public void save()
    {  this.saveFields();  }

    /**
     * args.recursive travels as ProcessingState.initial; the two result flags are copied back into
     * args after applyState.
     */
    public void applyFrame(IPropertyManagerContainer.PropertyManagerArgs args)
    {
        ProcessingState state = new ProcessingState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        this.applyState(state);
        args.modified = state.changed;
        args.complete = state.dirty;
    }

    /**
     * loadData, onLoad, onSave and applyProperties only forward to propagate, restore, save and
     * applyFrame.
     */
    public void loadData(ChartItem item, int level, int index, boolean recursive) { propagate(item, level, index, recursive); }

    public void onLoad() { restore(); }

    public void onSave() { save(); }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { applyFrame(args); }

    public void propagate(ChartItem item, int level, int index, boolean initial)
    {  this.propagateNode(item, level, index, initial);  }

    /**
     * attributes, processor, handler and targetSeries are shared with other rather than cloned, so
     * both studies then drive the same processor and target; persistState is copied into this
     * study's own manager.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
    {
        super._shallowCopyFrom((SeriesStudy)other);
        this.calculatorData = ((SeriesStudy)other).calculatorData;
        this.dataHandler = ((SeriesStudy)other).dataHandler;
        this.attributes = ((SeriesStudy)other).attributes;
        this.processor = ((SeriesStudy)other).processor;
        this.studyType = ((SeriesStudy)other).studyType;
        this.targetSeries = ((SeriesStudy)other).targetSeries;
        this.persistState.copyFrom(((SeriesStudy)other).persistState);
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        this.resetPersistState();
    }

    /**
     * Swaps in a new manager instance; nothing recorded in the old one carries over.
     */
    public void resetPersistState()
    {  this.persistState = new PropertyManager();  }

    public static Assembly GetAssembly()
    {  return new PelvoRix_WebForms_8();  }

    /**
     * Int names for the first three study codes, equal to SeriesStudyType.Underlying's None,
     * LinearRegression and RateOfChange.
     */
    static final class Constants extends com.belnevo.sfxnet.System.Object
    {
        public static final int RATE_OF_CHANGE = 2;
        public static final int LINEAR_REGRESSION = 1;
        public static final int NONE = 0;

        private Constants()
        { }

        public static Assembly GetAssembly()
        {  return new PelvoRix_WebForms_8();  }
    }

    /**
     * Mutable carrier between applyFrame and applyState: changed and dirty bring args.modified and
     * args.complete in and take the visit results out.
     */
    static class ProcessingState
    {
        public DataItem node = null;
        public int level = 0;
        public int index = 0;
        public boolean initial = false;
        public boolean changed = false;
        public boolean dirty = false;

        private ProcessingState(DataItem node, int level, int index, boolean initial, boolean changed, boolean dirty)
        {
            this.node = node;
            this.level = level;
            this.index = index;
            this.initial = initial;
            this.changed = changed;
            this.dirty = dirty;
        }

        public boolean isChanged()
        {  return this.changed;  }

        public boolean isDirty()
        {  return this.dirty;  }
    }
}
