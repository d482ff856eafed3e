package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Renderable;
import java.io.Serializable;

/// <summary>
/// The base class for all axes.
/// </summary>
public abstract class Axis extends ChartElement6
    implements Paintable, 
        HitTarget, 
        IScalable, 
        CommandCallback, 
        Scrollable, 
        Gridded, 
        IPersistable, 
        Editable,
        AxisHost,
        Renderable,
        Serializable
{

    /// <summary>
    /// The axis index of this axis.
    /// </summary>
    private Int32 axisIndex = new Int32(0);
    
    /// <summary>
    /// The font of the axis.
    /// </summary>
    private FontHolder font = new FontHolder();

    /// <summary>
    /// The line of the axis.
    /// </summary>
    private Line axisLine = (Line) null;

    /// <summary>
    /// This is one of the enum values of the type 
    /// AxisPosition.
    /// </summary>
    private AxisPosition.Underlying position = new AxisPosition.Underlying();
    
    /// <summary>
    /// The separation of the axis.
    /// </summary>
    private Int32 separation = new Int32(0);

    /// <summary>
    /// A combination of AxisStyles enum values.
    /// </summary>
    private AxisStyles.Underlying styles = new AxisStyles.Underlying();
    
    /// <summary>
    /// The minimum value of the axis.
    /// </summary>
    private com.belnevo.sfxnet.System.Double autoMinimum = new com.belnevo.sfxnet.System.Double(0.0);
    
    /// <summary>
    /// The maximum value of the axis.
    /// </summary>
    private com.belnevo.sfxnet.System.Double autoMaximum = new com.belnevo.sfxnet.System.Double(0.0);

    /// <summary>
    /// The number of pixels covered by one value of the axis.
    /// </summary>
    private com.belnevo.sfxnet.System.Double fixedSpan = new com.belnevo.sfxnet.System.Double(0.0);

    /// <summary>
    /// The logarithmic base.
    /// </summary>
    private com.belnevo.sfxnet.System.Double logBase = new com.belnevo.sfxnet.System.Double(0.0);
    
    /// <summary>
    /// The step size.
    /// </summary>
    private com.belnevo.sfxnet.System.Double step = new com.belnevo.sfxnet.System.Double(0.0);
    
    /// <summary>
    /// The minor step size.
    /// </summary>
    private com.belnevo.sfxnet.System.Double innerOffset = new com.belnevo.sfxnet.System.Double(0.0);
    
    /// <summary>
    /// A custom steplist.
    /// </summary>
    private com.belnevo.sfxnet.System.Double[] cachedValues = (com.belnevo.sfxnet.System.Double[]) null;

    /// <summary>
    /// The axis scroll position.
    /// </summary>
    private Int32 scrollPosition = new Int32(0);
    
    /// <summary>
    /// The scrollbar for this axis.
    /// </summary>
    private EmbeddedScrollBar scrollBar = (EmbeddedScrollBar) null;

    /// <summary>
    /// If the axis is zoomed this is true.
    /// </summary>
    private com.belnevo.sfxnet.System.Boolean autoScrollFlag = new com.belnevo.sfxnet.System.Boolean(false);

    /// <summary>
    /// The number of pixels covered by one value of the axis
    /// before the axis was zoomed.
    /// </summary>
    private com.belnevo.sfxnet.System.Double pixelsPerUnitBeforeZoom = new com.belnevo.sfxnet.System.Double(0.0);
    
    /// <summary>
    /// The format of the labels.
    /// </summary>
    private ValueFormat valueFormat = (ValueFormat) null;
    
    /// <summary>
    /// The format of the data.
    /// </summary>
    private ValueFormat alternateFormat = (ValueFormat) null;

    /// <summary>
    /// The label value.
    /// </summary>
    private com.belnevo.sfxnet.System.Double scaleFactor = new com.belnevo.sfxnet.System.Double(0.0);
    
    /// <summary>
    /// The scale unit.
    /// </summary>
    private com.belnevo.sfxnet.System.Double lineOffset = new com.belnevo.sfxnet.System.Double(0.0);
    
    /// <summary>
    /// This is the index of the first label.
    /// </summary>
    private Int32 firstLabel = new Int32(0);
    
    /// <summary>
    /// The angle of the labels in degrees.
    /// </summary>
    private Int16 labelAngle = new Int16((short) 0);

    /// <summary>
    /// The line spacing of the labels.
    /// </summary>
    private com.belnevo.sfxnet.System.Double lineSpacing = new com.belnevo.sfxnet.System.Double(0.0);

    /// <summary>
    /// The maximum size of the labels, as a percentage.
    /// </summary>
    private Int32 gap = new Int32(0);
    
    /// <summary>
    /// The trimming of the labels.
    /// </summary>
    private com.belnevo.sfxnet.internal.TextTrimming.Underlying labelStyle = new com.belnevo.sfxnet.internal.TextTrimming.Underlying();

    /// <summary>
    /// This is the title of the axis.
    /// </summary>
    private Title title = (Title) null;

    /// <summary>
    /// This is the collection of all key labels.
    /// </summary>
    private AxisLabel keyLabels = (AxisLabel) null;
    
    /// <summary>
    /// This is the collection of all labels.
    /// </summary>
    private AxisLabel labels = (AxisLabel) null;
    
    /// <summary>
    /// A list of all sections.
    /// </summary>
    private AxisSectionCollection sections = (AxisSectionCollection) null;

    /// <summary>
    /// A list of all custom gridlines.
    /// </summary>
    private CustomGridLineCollection customGridLines = (CustomGridLineCollection) null;

    /// <summary>
    /// The default maximum size of labels, as a percentage.
    /// </summary>
    private static final Int32 DefaultMaxSizePercentage = new Int32(100);
    
    /// <summary>
    /// The default separation.
    /// </summary>
    private static final Int32 DEFAULT_TICK_SIZE_VALUE = new Int32(4);
    /**
     * Default for LineSpacing in serialize. Values equal to 1.5 are treated as the default.
     */
    private static final com.belnevo.sfxnet.System.Double DEFAULT_LINE_SPACING_VALUE =
        new com.belnevo.sfxnet.System.Double(1.5);

    /**
     * Bundles the arguments for painting one axis, optionally restricted to a section.
     */
    public static class PaintContext {
                
        public PaintTarget owner = (PaintTarget) null;
        public Bounds[] handles = (Bounds[]) null;        
        public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
        public AxisPaint.Underlying paint = new AxisPaint.Underlying();
        public AxisSection section = (AxisSection) null;
        
        public PaintContext(PaintTarget owner, Bounds[] handles,
            final RepaintFlags.Underlying repaint, final AxisPaint.Underlying paint, AxisSection section)
        {
            this.owner = owner;
            this.handles = handles;          
            // repaint, handles, owner and section refer to the caller's objects. paint keeps its
            // own instance and is filled through copyFrom.
            this.repaint = repaint;
            this.paint.copyFrom(paint);
            this.section = section;
        }
    }

    /**
     * Pairs a handle array with a ValueBuffer. Both refer to the caller's objects.
     */
    private static class TickSet {

        public Bounds[] handles = (Bounds[]) null;
        public ValueBuffer state = new ValueBuffer();
        
        private TickSet(final Bounds[] handles, final ValueBuffer state) {
            this.handles = handles;
            this.state = state;
        }
    }
    
    /**
     * Per-tick painting state.
     */
    private static class TickState {
    
        public PaintTarget owner = (PaintTarget) null;
        public Brush source = (Brush) null;
        public Int32 index = new Int32(0);
        public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
        public ValueBuffer state = new ValueBuffer();
        public Int32 count = new Int32(0);
        
        private TickState(PaintTarget owner, Brush source, final Int32 index,
            final com.belnevo.sfxnet.System.Boolean enabled, final ValueBuffer state, final Int32 count) 
        {
            this.owner = owner;
            this.source = source;
            // index, enabled and count keep their own boxed instances and take the argument's
            // value through set. owner, source and state refer to the caller's objects.
            this.index.set(index);
            this.enabled.set(enabled);
            this.state = state;
            this.count.set(count);
        }
    }    
    
    /**
     * True only when the collection exists and has at least one entry, and the axis either has no
     * owner or an owner that is not shared. The null test comes first so that getCount is never
     * called on null.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeCustomGridLines() {
        
        // Collection is set and has entries.
        return new com.belnevo.sfxnet.System.Boolean(
            (CustomGridLineCollection.notEqual(this.customGridLines, 
                (CustomGridLineCollection) null)).mValue && 
            (Int32.greaterThan(this.customGridLines.getCount(), 
                new Int32(0))).mValue &&
            (com.belnevo.sfxnet.System.Object.areEqual(getOwner(), 
                (ElementOwner) null).mValue ||
            (com.belnevo.sfxnet.System.Boolean.not(
                getOwner().isShared()).mValue)));
    }
    
    /**
     * One method serves both directions. isStoring only selects the fixups that follow a load,
     * such as relinking labels, pointing sections and gridlines at this axis, and the Hide
     * restore.
     */
    public void serialize(final com.belnevo.sfxnet.System.Boolean isStoring, PropertyStore store)
    {
        // The contents mask is read once. Each block below runs only when its FileContents bit is
        // set, and a block that is skipped leaves its fields as they were.
        FileContents.Underlying tmpUnderlyingA = 
            FileContents.Underlying.fromValue(store.getContents()).copy();
        // Snapshot of the styles taken before any section loads. The Hide restore near the end of
        // this method depends on it holding the pre-load bits.
        AxisStyles.Underlying tmpUnderlyingC = this.styles.copy();
      
        // Element Index
        {PropertyStore.IntProperty tmp = new PropertyStore.IntProperty(new com.belnevo.sfxnet.System.String("Index"),
            this.axisIndex, this.axisIndex); store.serialize(tmp).complete(); this.axisIndex.set(tmp.value); }
        
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(
            tmpUnderlyingA, FileContents.General.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {
            // Style must be handled before the Scale block. That block tests the AutoScale bit in
            // styles to choose the Min/Max defaults, so moving this load later would change which
            // defaults a loaded file is compared against.
            this.styles.set((AxisStyles.Underlying) store.serialize(new com.belnevo.sfxnet.System.String("Style"), 
                this.styles.copy(), AxisStyles.Default.mUnderlyingValue.copy()));
            
            // With the User flag, the style bits are also stored one by one under readable names.
            // Bits that are not named here still pass through unchanged, because the word starts
            // from the current styles.
            if ((PersFlags.Underlying.notEqual(PersFlags.Underlying.and(store.getPersFlags(), 
                PersFlags.User.mUnderlyingValue), 
                new PersFlags.Underlying(0))).mValue)
            {
                //=========================
                // Auto Scale
                UInt32 tmpUINTG =
                    UInt32.fromValue(AxisStyles.Underlying.toValue(this.styles)).copy();                
                    // Each serializeFlag call takes the word returned by the previous call and
                    // gives back an updated word. Every call must keep feeding tmpUINTG forward,
                    // or earlier results are lost.
                    tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("AutoScale"), 
                    tmpUINTG.copy(), new UInt32(256L << 4), 
                    new com.belnevo.sfxnet.System.Boolean(true),
                    new com.belnevo.sfxnet.System.Boolean(true)));                                        

                //=========================
                // Notify
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("Notify"), tmpUINTG.copy(),
                    new UInt32(1L << 1),
                    new com.belnevo.sfxnet.System.Boolean(false),
                    new com.belnevo.sfxnet.System.Boolean(true)));

                //=========================
                // Visible
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("Visible"), 
                    tmpUINTG.copy(), new UInt32(1L << 6),
                    new com.belnevo.sfxnet.System.Boolean(true),
                    new com.belnevo.sfxnet.System.Boolean(false)));                
                
                //=========================
                // Forcezero Scale
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("ForceZero"), tmpUINTG.copy(),
                    new UInt32(256L << 5),
                    new com.belnevo.sfxnet.System.Boolean(true),
                    new com.belnevo.sfxnet.System.Boolean(true)));

                //=========================
                // Staggered-Labels
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("Staggered"), tmpUINTG.copy(),
                    new UInt32(1L << 2),
                    new com.belnevo.sfxnet.System.Boolean(false),
                    new com.belnevo.sfxnet.System.Boolean(true)));
                
                //=========================
                // Inverted
                tmpUINTG.set(ChartUtil.serializeFlag(
                    store, new com.belnevo.sfxnet.System.String("Inverted"), tmpUINTG.copy(),
                    new UInt32(1L << 18),
                    new com.belnevo.sfxnet.System.Boolean(false),
                    new com.belnevo.sfxnet.System.Boolean(true)));


                // The unsigned word goes back through Int32 into styles. This replaces the Style
                // value loaded just above, so the per-flag names decide the final state of those
                // six bits.
                this.styles.set(AxisStyles.Underlying.fromInt32(Int32.fromUInt32(tmpUINTG)));
            }            
                        
            // LabelsFormat and DataFormat share the ValueFormat type name and pass no ObjFlags.
            // Line, further down, passes Reuse instead.
            this.valueFormat = (ValueFormat) store.serialize(new com.belnevo.sfxnet.System.String("LabelsFormat"), 
                this.valueFormat, new com.belnevo.sfxnet.System.String("ValueFormat"),
                new ObjFlags.Underlying(0));
            
            this.alternateFormat = (ValueFormat) store.serialize(new com.belnevo.sfxnet.System.String("DataFormat"), 
                this.alternateFormat, new com.belnevo.sfxnet.System.String("ValueFormat"),
                new ObjFlags.Underlying(0));
            
            // Logarithmic Base
            {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("LogBase"), 
                    this.logBase, new com.belnevo.sfxnet.System.Double(0.0)); store.serialize(tmp).complete(); this.logBase.set(tmp.value); }
            
            // Label Angle
            {PropertyStore.ShortProperty tmp = new PropertyStore.ShortProperty(new com.belnevo.sfxnet.System.String("LabelAngle"), 
                this.labelAngle, new Int16((short) 0)); store.serialize(tmp).complete(); this.labelAngle.set(tmp.value); }
            
            // Common properties sit between LabelAngle and FirstLabel.
            serializeCommon(store);
            
            {PropertyStore.IntProperty tmp = new PropertyStore.IntProperty(new com.belnevo.sfxnet.System.String("FirstLabel"),
                this.firstLabel, new Int32(0)); store.serialize(tmp).complete(); this.firstLabel.set(tmp.value); }
            
            // Line
            this.axisLine = (Line) store.serialize(new com.belnevo.sfxnet.System.String("Line"), 
                this.axisLine, new com.belnevo.sfxnet.System.String("Line"), ObjFlags.Reuse.mUnderlyingValue.copy());
            
            // Line Position            
            this.position.set((AxisPosition.Underlying) store.serialize(new com.belnevo.sfxnet.System.String("Position"), 
                this.position.copy(), (this.isNearDefault()).mValue ? 
                AxisPosition.Near.mUnderlyingValue.copy() : 
                AxisPosition.Far.mUnderlyingValue.copy()));
                       
            // Separation
            {PropertyStore.IntProperty tmp = new PropertyStore.IntProperty(new com.belnevo.sfxnet.System.String("Separation"),
                this.separation, DEFAULT_TICK_SIZE_VALUE); store.serialize(tmp).complete(); this.separation.set(tmp.value); }
            
            {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("LineSpacing"),
                this.lineSpacing, DEFAULT_LINE_SPACING_VALUE); 
                store.serialize(tmp).complete(); this.lineSpacing.set(tmp.value); }            
                                    
            // Only stored from version 5 on.
            if ((Int32.greaterOrEqual(store.getVersion(), new Int32(5))).mValue)
            {
                {PropertyStore.IntProperty tmp = new PropertyStore.IntProperty(new com.belnevo.sfxnet.System.String("MaxSizePercentage"),
                    this.gap, DefaultMaxSizePercentage); store.serialize(tmp).complete(); 
                    // MaxSizePercentage is kept in the field gap. Its default is
                    // DefaultMaxSizePercentage, which is 100.
                    this.gap.set(tmp.value); }
                
                // Like MaxSizePercentage, LabelTrimming is handled only from version 5 on. An
                // older store leaves gap and labelStyle at their current values.
                this.labelStyle.set((com.belnevo.sfxnet.internal.TextTrimming.Underlying) store.serialize(new com.belnevo.sfxnet.System.String("LabelTrimming"),
                    this.labelStyle.copy(), com.belnevo.sfxnet.internal.TextTrimming.DefaultTrimming.mUnderlyingValue.copy()));
            }
        }

        // Text block: the label and key label collections, both of type LabelCollection.
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.Text.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {
            // Labels Collection
            this.labels = (AxisLabel) store.serialize(new com.belnevo.sfxnet.System.String("Labels"), 
                (com.belnevo.sfxnet.System.Object) this.labels, new com.belnevo.sfxnet.System.String("LabelCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
            
            // KeyLabels Collection
            this.keyLabels = (AxisLabel) store.serialize(new com.belnevo.sfxnet.System.String("KeyLabels"), 
                (com.belnevo.sfxnet.System.Object) this.keyLabels, new com.belnevo.sfxnet.System.String("LabelCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
                    
            // After loading, both collections get the axis's current linked state. This runs only
            // when reading, and only for a collection that is not null. The casts require that the
            // loaded objects are LabelCollection instances.
            if (com.belnevo.sfxnet.System.Boolean.not(isStoring).mValue)            
            {
                if (com.belnevo.sfxnet.System.Object.notEqual(this.labels, 
                    (AxisLabel) null).mValue)
                {
                    ((LabelCollection) (this.labels)).setLinked(this.isLabelsLinked());
                }
                
                if (com.belnevo.sfxnet.System.Object.notEqual(this.keyLabels, 
                    (AxisLabel) null).mValue)
                {
                    ((LabelCollection) (this.keyLabels)).setLinked(this.isLabelsLinked());                
                }
            }
        }                
        
        
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.Fonts.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {        
            // The font holder serializes itself under the name "Font".
            this.font.serialize(new com.belnevo.sfxnet.System.String("Font"), store);
        }        

        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.Scale.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {                
            // The AutoScale bit may have been set by the General block above. When it is set, Min
            // and Max use their own current values as defaults. Otherwise they use
            // ChartUtil.DefaultMin and ChartUtil.DefaultMax.
            if ((AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles,
                AxisStyles.AutoScale.mUnderlyingValue), 
                new AxisStyles.Underlying(0))).mValue)
            {
                {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("Min"), 
                    this.autoMinimum, this.autoMinimum); store.serialize(tmp).complete(); 
                    this.autoMinimum.set(tmp.value); }
                    
                {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("Max"), 
                    this.autoMaximum, this.autoMaximum); store.serialize(tmp).complete(); 
                    this.autoMaximum.set(tmp.value); }  
            }
            else
            {
                {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("Min"), 
                    this.autoMinimum,
                    ChartUtil.DefaultMin); store.serialize(tmp).complete(); 
                    this.autoMinimum.set(tmp.value); }
                    
                {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("Max"), 
                    this.autoMaximum,
                    ChartUtil.DefaultMax); store.serialize(tmp).complete(); 
                    this.autoMaximum.set(tmp.value); }
            }

            {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("Step"), 
                this.step, com.belnevo.sfxnet.System.Double.areEqual(this.step, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? 
                new com.belnevo.sfxnet.System.Double(0.0) : this.step); store.serialize(tmp).complete(); 
                this.step.set(tmp.value); }
            
            {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("MinorStep"), 
                this.innerOffset, com.belnevo.sfxnet.System.Double.areEqual(this.innerOffset, 
                new com.belnevo.sfxnet.System.Double(0.0)).mValue ? 
                new com.belnevo.sfxnet.System.Double(0.0) : this.innerOffset); store.serialize(tmp).complete(); 
                this.innerOffset.set(tmp.value); }
            
            {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("ScaleUnit"), 
                this.lineOffset, new com.belnevo.sfxnet.System.Double(1.0)); store.serialize(tmp).complete(); 
                // ScaleUnit is kept in lineOffset, with a default of 1.0.
                this.lineOffset.set(tmp.value); }
            {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("LabelValue"), 
                this.scaleFactor, new com.belnevo.sfxnet.System.Double(1.0)); store.serialize(tmp).complete(); 
                // LabelValue is kept in scaleFactor, with a default of 1.0.
                this.scaleFactor.set(tmp.value); }
            {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("PixelsPerUnit"), 
                this.fixedSpan, new com.belnevo.sfxnet.System.Double(0.0)); store.serialize(tmp).complete(); 
                // PixelsPerUnit is kept in fixedSpan, with a default of 0.0.
                this.fixedSpan.set(tmp.value); }
            

            // Custom steps
            if ((com.belnevo.sfxnet.System.Boolean.not(isStoring)).mValue &&
                (Array.areEqual((Object) this.cachedValues, 
                    (Object) (com.belnevo.sfxnet.System.Double[]) null)).mValue &&
                PersFlags.Underlying.notEqual(PersFlags.Underlying.and(store.getPersFlags(), 
                    PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
            {
                // When loading with the User flag and there is no step list, an empty array is
                // passed in its place. If nothing is read into it, the check below turns it back
                // into null.
                this.cachedValues = com.belnevo.sfxnet.System.Double.newArray(new Int32(0));
            }
              
            // The step array goes through Array.wrap and Array.unwrap with an empty type name and
            // the Array flag.
            this.cachedValues = 
                (com.belnevo.sfxnet.System.Double[]) Array.unwrap((Array) store.serialize(
                    new com.belnevo.sfxnet.System.String("CustomSteps"), 
                        Array.wrap((Object) this.cachedValues), 
                    com.belnevo.sfxnet.System.String.Empty,
                        ObjFlags.Array.mUnderlyingValue.copy()));
            
            // An empty list is kept as no list.
            if (
                (Array.notEqual(this.cachedValues, 
                    (com.belnevo.sfxnet.System.Double[]) null).mValue) &&
                (Int32.areEqual(new Int32(this.cachedValues.length), 
                    new Int32(0)).mValue))
            {
                // After this point cachedValues is either null or holds at least one value. A
                // length of 0 never remains.
                this.cachedValues = (com.belnevo.sfxnet.System.Double[]) null;
            }
        }
        else if (com.belnevo.sfxnet.System.Boolean.not(isStoring).mValue)
        {
            // Keep the Hide flag as it was before loading.
            this.styles = AxisStyles.Underlying.and(this.styles,
                AxisStyles.Underlying.not(AxisStyles.Hide.mUnderlyingValue));

            // tmpUnderlyingC was taken before Style loaded. When the Scale block is absent on
            // load, this undoes any change to Hide made by that load, and every other loaded bit
            // stays as read.
            this.styles = AxisStyles.Underlying.or(this.styles,
                AxisStyles.Underlying.and(tmpUnderlyingC, AxisStyles.Hide.mUnderlyingValue));               
        }

        
        // Scroll and zoom state: ScrollPosition, Zoomed (kept in autoScrollFlag) and
        // PixelsPerUnitBeforeZoom. All default to zero or false.
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.ScrollZoomInfo.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {        
            // Serialize scroll position 
            {PropertyStore.IntProperty tmp = new PropertyStore.IntProperty(new com.belnevo.sfxnet.System.String("ScrollPosition"), 
                this.scrollPosition, new Int32(0)); store.serialize(tmp).complete(); this.scrollPosition.set(tmp.value); }
            {PropertyStore.BooleanProperty tmp = new PropertyStore.BooleanProperty(new com.belnevo.sfxnet.System.String("Zoomed"), 
                this.autoScrollFlag, new com.belnevo.sfxnet.System.Boolean(false)); store.serialize(tmp).complete(); 
                this.autoScrollFlag.set(tmp.value); }
            
            {PropertyStore.DoubleProperty tmp = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("PixelsPerUnitBeforeZoom"),
                this.pixelsPerUnitBeforeZoom, 
                new com.belnevo.sfxnet.System.Double(0.0)); store.serialize(tmp).complete(); 
                this.pixelsPerUnitBeforeZoom.set(tmp.value); }
        }              
            
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.Titles.mUnderlyingValue), new FileContents.Underlying(0))).mValue)
        {    
            // Title passes no ObjFlags, whereas Line passes Reuse.
            this.title = (Title) store.serialize(new com.belnevo.sfxnet.System.String("Title"), 
                this.title, new com.belnevo.sfxnet.System.String("Title"),
                new ObjFlags.Underlying(0));
        }
        
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(tmpUnderlyingA,
            FileContents.AxisSections.mUnderlyingValue), new FileContents.Underlying(0))).mValue)
        {
            this.sections = (AxisSectionCollection) store.serialize(new com.belnevo.sfxnet.System.String("Sections"), 
                this.sections, new com.belnevo.sfxnet.System.String("AxisSectionCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
                   
            if ((com.belnevo.sfxnet.System.Boolean.not(isStoring)).mValue && 
                (AxisSectionCollection.notEqual(this.sections, 
                    (AxisSectionCollection) null)).mValue)
            {
                // Loaded sections are pointed back at this axis. This happens only on load and
                // only when the store returned a collection.
                this.sections.setAxis(this);
            }
        }                                             
        
        // Check for custom gridlines.
        if ((FileContents.Underlying.notEqual(FileContents.Underlying.and(
            FileContents.Underlying.fromValue(store.getContents()), 
            FileContents.CustomGridlines.mUnderlyingValue), 
            new FileContents.Underlying(0))).mValue)
        {            
            this.customGridLines = 
                (CustomGridLineCollection) store.serialize(new com.belnevo.sfxnet.System.String("CustomGridlines"), 
                this.customGridLines,
                new com.belnevo.sfxnet.System.String("CustomGridLineCollection"),
                ObjFlags.Collection.mUnderlyingValue.copy());
            
            if ((com.belnevo.sfxnet.System.Boolean.not(isStoring)).mValue && 
                (CustomGridLineCollection.notEqual(this.customGridLines,
                    (CustomGridLineCollection) null)).mValue)
            {
                // Loaded custom gridlines are pointed back at this axis, under the same rule as
                // sections: on load only, and only when not null.
                this.customGridLines.setAxis(this);
            }
        }
    }    
    
    /// <summary>
    /// Disposes the axis and its associated data.
    /// </summary>
    public void dispose() {
        
        // Labels, sections and custom gridlines are released through the axis's own helpers. Title
        // and scrollBar go through ChartUtil.dispose.
        this.disposeLabels();
        this.disposeSections();
        this.clearGridLines();
        ChartUtil.dispose(this.title);
        // The font holder is created with the axis and is released directly.
        this.font.dispose();
        ChartUtil.dispose(this.scrollBar);
        ChartUtil.dispose(this.title);                                        
    }

    /// <summary>
    /// Detaches the axis and its parts from the given parent.
    /// </summary>
    /// <param name="parent"></param>
    @Override
    public void detach(final ElementOwner parent) {
        
        // The axis itself is detached first. Each owned part is then detached from the same
        // parent.
        super.detachSelf(parent);
        
        OwnerLinks.detach(this.customGridLines, parent);
        OwnerLinks.detach((com.belnevo.sfxnet.System.Object) this.labels, parent);
        OwnerLinks.detach((com.belnevo.sfxnet.System.Object) this.keyLabels, parent);
        OwnerLinks.detach(this.title, parent);
        OwnerLinks.detach(this.axisLine, parent);
        OwnerLinks.detach(this.valueFormat, parent);
        OwnerLinks.detach(this.alternateFormat, parent);
        OwnerLinks.detach(this.sections, parent);
                
        // The title, just detached from parent, is given this axis as its owner. After detach it
        // therefore stays attached to the axis.
        if ((Title.notEqual(this.title, 
            (Title) null)).mValue)
        {
            this.title.setOwner(this);
        }
    }    
}
