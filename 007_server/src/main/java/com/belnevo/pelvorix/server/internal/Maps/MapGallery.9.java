package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationList;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject;
import com.belnevo.pelvorix.server.internal.Annotation.Annotations;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.FileContents;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.TitleDockable;
import com.belnevo.pelvorix.server.internal.MapButton;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.ElementHolder;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.maps.internal.ChartSettingsSnapshot;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Offset;
import com.belnevo.sfxnet.internal.ColorStyleData;
import com.belnevo.sfxnet.internal.ItemEnumerator;
import com.belnevo.sfxnet.internal.ItemEnumerable;

/**
 * Map gallery type: owns map elements, label links, annotations and drill-down state, and saves
 * and restores them through GalleryOptions.
 */
public class MapGallery extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents {
    private Map map = (Map) null;
    private Annotations annotations = (Annotations) null;
    private com.belnevo.sfxnet.System.String baseMap = (com.belnevo.sfxnet.System.String) null;
    private DefaultAttributes defaultAttributes = (DefaultAttributes) null;
    private MapElementCollection elements = (MapElementCollection) null;
    private LabelLinkCollection labelLinks = (LabelLinkCollection) null;
    private PointAttributes pointAttributes = (PointAttributes) null;
    private Int32 currentLevel = new Int32(0);
    private Int32 maxDetailLevel = new Int32(0);
    private com.belnevo.sfxnet.System.String[] cachedNames = (com.belnevo.sfxnet.System.String[]) null;
    private com.belnevo.sfxnet.System.String[] cachedLabels = (com.belnevo.sfxnet.System.String[]) null;
    private LabelStyles.Underlying labelStyle = new LabelStyles.Underlying();
    private ColorStyleData fillSettings = new ColorStyleData();
    private com.belnevo.sfxnet.System.String mapName = (com.belnevo.sfxnet.System.String) null;
    private Int32 indexOffset = new Int32(0);
    private com.belnevo.sfxnet.System.Boolean zoomed = new com.belnevo.sfxnet.System.Boolean(false);
    private Offset borderStyle = new Offset();
    private com.belnevo.sfxnet.System.Boolean enabledFlag = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean dirty = new com.belnevo.sfxnet.System.Boolean(false);
    private Int32 itemCount = new Int32(0);
    private Int32 bottomMargin = new Int32(0);
    private com.belnevo.sfxnet.System.Boolean initialized = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean attached = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean drillDownPending = new com.belnevo.sfxnet.System.Boolean(false);
    private ChartSettingsSnapshot renderer = (ChartSettingsSnapshot) null;
    private Int32 currentTitle = new Int32(0);
    private com.belnevo.sfxnet.System.String selectedName = (com.belnevo.sfxnet.System.String) null;
    private Font font = (Font) null;
    private Stack drillDownStack = (Stack) null;
    private com.belnevo.sfxnet.System.Boolean dirty2 = new com.belnevo.sfxnet.System.Boolean(false);
    private MapElement selectedElement = (MapElement) null;
    private com.belnevo.sfxnet.System.Boolean deferred = new com.belnevo.sfxnet.System.Boolean(false);
    private DrillDownMode.Underlying drillDownMode = new DrillDownMode.Underlying();
    private WinnerSeriesType.Underlying winnerSeriesType = new WinnerSeriesType.Underlying();
    private TitleDockable titleDock = (TitleDockable) null;
    private com.belnevo.sfxnet.System.Boolean forceRelayout = new com.belnevo.sfxnet.System.Boolean(false);
    private static final int COMMAND_COUNT = 7;
    private com.belnevo.sfxnet.System.Boolean adjusted = new com.belnevo.sfxnet.System.Boolean(false);

    /**
     * One drill-down step: the element, its button bounds, frame, position and scale.
     */
    private static class DrillDownState {
        public ElementHolder element = (ElementHolder) null;
        public MapButton bounds = (MapButton) null;
        public Offset frame = new Offset();
        public Int32 left = new Int32(0);
        public Int32 column = new Int32(0);
        public com.belnevo.sfxnet.System.Double scale = new com.belnevo.sfxnet.System.Double(0.0);

        private DrillDownState(ElementHolder elementValue, MapButton boundsValue, Offset frameValue, Int32 leftValue, Int32 columnValue, com.belnevo.sfxnet.System.Double scaleValue) {
            this.element = elementValue;
            this.bounds = boundsValue;
            frame = frameValue;
            left.assign(leftValue);
            column.assign(columnValue);
            scale.assign(scaleValue);
        }
    }

    /**
     * Arguments for persistLabels. labels carries the array in and the restored array out.
     */
    private static class CommandArgs {
        public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
        public GalleryOptions context = (GalleryOptions) null;
        public com.belnevo.sfxnet.System.String label = (com.belnevo.sfxnet.System.String) null;
        public com.belnevo.sfxnet.System.String[] labels = (com.belnevo.sfxnet.System.String[]) null;

        private CommandArgs(com.belnevo.sfxnet.System.Boolean enabledValue, GalleryOptions contextValue, com.belnevo.sfxnet.System.String labelValue, com.belnevo.sfxnet.System.String[] labelsValue) {
            this.enabled.assign(enabledValue);
            this.context = contextValue;
            this.label = labelValue;
            this.labels = labelsValue;
        }
    }

    /**
     * Attaches this gallery to map and returns true. A null map detaches instead and returns
     * false.
     */
    public com.belnevo.sfxnet.System.Boolean attachMap(Map map) {
        IExtensionX extension = (IExtensionX) null;
        if (Map.areEqual(map, (Map) null).mValue) {
            detach();
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        this.map = map;
        // dirty2 is set only after saveState has read state back, so the freshly loaded default
        // attributes get their gallery link here on the next attach.
        if (this.dirty2.mValue) {
            this.defaultAttributes.setGallery(this);
        }
        // Takes a new settings snapshot of the chart on every attach.
        this.renderer = new ChartSettingsSnapshot(this.map.getChart());
        ((IExtensionX)(this.annotations instanceof IExtensionX ? this.annotations : (IExtensionX) null)).Attach(this.map.getChart());
        // Cleared so that later attaches do not relink the default attributes.
        this.dirty2 = new com.belnevo.sfxnet.System.Boolean(false);
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Unhooks annotations from any chart host and resets commands. The map field itself is kept.
     */
    private void detach() {
        this.attached = new com.belnevo.sfxnet.System.Boolean(false);
        ((IExtensionX)(this.annotations instanceof IExtensionX ? this.annotations : (IExtensionX) null)).Attach((com.belnevo.pelvorix.server.internal.ChartHost) null);
        resetCommands();
    }

    /**
     * Always returns false once the commands are initialized.
     */
    public com.belnevo.sfxnet.System.Boolean handleCommands(CommandCollection collection) {
        initCommands(collection);
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Persists the annotation list under the annotations extension's own version, then restores
     * the caller's version. It writes or reads only with the Data bit set and the User flag clear.
     * Otherwise the list comes back unchanged.
     */
    private AnnotationList serializeAnnotations(GalleryOptions context, AnnotationList list) {
        FileContents.Underlying underlying = FileContents.Underlying.fromValue(context.getContents()).copy();
        Object extension = this.annotations instanceof IExtensionX ? this.annotations : (IExtensionX) null;
        Int32 previousState = context.getVersion().copy();
        // Requires annotations to implement IExtensionX; the cast result is dereferenced directly.
        context.setVersion(Int32.fromValue(((IExtensionX) extension).getExtensionInfo().getVersion()));
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && PersFlags.Underlying.areEqual(PersFlags.Underlying.and(context.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
            list = (AnnotationList) context.persistObject(new com.belnevo.sfxnet.System.String("AnnotationList"), list, (com.belnevo.sfxnet.System.String) null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).box());
        }
        context.setVersion(previousState);
        return list;
    }

    // Writes the gallery state, or reads it back and applies it when existing is set.
    public void saveState(com.belnevo.sfxnet.System.Boolean existing, GalleryOptions context) {
        // The map source must be ready before any state is read into it.
        if (existing.mValue) {
            ensureMapSource();
        }
        AnnotationList list = (AnnotationList) null;
        DefaultAttributes defaultAttrs = (DefaultAttributes) null;
        PointAttributes pointAttrs = (PointAttributes) null;
        // The SVG size goes through locals so that writing never changes fillSettings. Reading
        // applies it at line 277.
        Int32 mapSvgWidth = this.fillSettings.getWidth().copy();
        Int32 mapSvgHeight = this.fillSettings.getHeight().copy();
        FileContents.Underlying underlying = FileContents.Underlying.fromValue(context.getContents()).copy();
        // True when the User flag is set. In that case annotations, elements, label arrays, backup
        // commands and zoom info are neither written nor read.
        com.belnevo.sfxnet.System.Boolean persistAll = PersFlags.Underlying.notEquals(PersFlags.Underlying.and(context.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).copy();
        Int32 buildVersion = Map.defaultBuild.copy();
        Int32 previousState = context.getVersion().copy();
        GalleryOptions.IntEntry buildEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("_Build"), buildVersion, buildVersion);
        context.persistInt(buildEntry).copy();
        buildVersion.assign(buildEntry.value);
        // Later entries are written and read under the stored build number, not the caller's
        // version; line 309 puts the caller's version back, so every path through this method must
        // reach it.
        context.setVersion(buildVersion);
        AnnotationList annotationList;
        DefaultAttributes defaultAttributes;
        PointAttributes pointAttributes;
        // Writing uses the live objects. Reading starts from fresh instances that persistObject
        // fills, and they replace the fields only at the end.
        if (existing.mValue) {
            annotationList = this.annotations.getList();
            defaultAttributes = this.defaultAttributes;
            pointAttributes = this.pointAttributes;
        } else {
            annotationList = new AnnotationList();
            defaultAttributes = new DefaultAttributes();
            pointAttributes = new PointAttributes();
        }
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            annotationList = this.serializeAnnotations(context, annotationList);
        }
        DefaultAttributes savedDefaultAttributes = (DefaultAttributes) context.persistObject(new com.belnevo.sfxnet.System.String("DefaultAttributes"), defaultAttributes, (com.belnevo.sfxnet.System.String) null, ObjFlags.External.mUnderlyingValue.box());
        PointAttributes savedPointAttributes = (PointAttributes) context.persistObject(new com.belnevo.sfxnet.System.String("PointAttributes"), pointAttributes, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue.box());
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            // On read this replaces the element collection; line 292 then points it back at this
            // gallery.
            this.elements = (MapElementCollection) context.persistObject(new com.belnevo.sfxnet.System.String("MapElementCollection"), this.elements, (com.belnevo.sfxnet.System.String) null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).box());
        }
        this.labelLinks = (LabelLinkCollection) context.persistObject(new com.belnevo.sfxnet.System.String("LabelLinkCollection"), this.labelLinks, (com.belnevo.sfxnet.System.String) null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).box());
        // LabelStyles defaults to ShowRegionBorders when absent.
        this.labelStyle.assign((LabelStyles.Underlying) context.persistEnum(new com.belnevo.sfxnet.System.String("LabelStyles"), this.labelStyle.box(), LabelStyles.ShowRegionBorders.mUnderlyingValue.box()));
        // Each entry carries the current value and a default. The value is copied back after the
        // call, so reading updates the field. Defaults: DetailLevel 0, MaxDetailLevel -1.
        GalleryOptions.IntEntry detailLevelEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("DetailLevel"), this.currentLevel, new Int32(0));
        context.persistInt(detailLevelEntry).copy();
        this.currentLevel.assign(detailLevelEntry.value);
        GalleryOptions.IntEntry maxDetailLevelEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("MaxDetailLevel"), this.maxDetailLevel, Int32.negate(new Int32(1)));
        context.persistInt(maxDetailLevelEntry).copy();
        this.maxDetailLevel.assign(maxDetailLevelEntry.value);
        GalleryOptions.StringEntry baseMapEntry = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("BaseMap"), this.baseMap);
        context.persistString(baseMapEntry).copy();
        this.baseMap = baseMapEntry.value;
        // With the User flag clear but no Data bit requested, both cached label arrays are dropped
        // even when writing.
        if (com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
                // persistLabels fills CommandArgs.labels, which is copied back into the field
                // after each call.
                CommandArgs origLabelsArgs = new CommandArgs(existing, context, new com.belnevo.sfxnet.System.String("OrigLabels"), this.cachedNames);
                persistLabels(origLabelsArgs);
                this.cachedNames = origLabelsArgs.labels;
                CommandArgs origLabelsBackupArgs = new CommandArgs(existing, context, new com.belnevo.sfxnet.System.String("OrigLabelsBackup"), this.cachedLabels);
                persistLabels(origLabelsBackupArgs);
                this.cachedLabels = origLabelsBackupArgs.labels;
            }
            else {
                this.cachedNames = (com.belnevo.sfxnet.System.String[]) null;
                this.cachedLabels = (com.belnevo.sfxnet.System.String[]) null;
            }
        }
        // CurrentTitle defaults to -1 and TitleAdded to 0 when absent.
        GalleryOptions.IntEntry currentTitleEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("CurrentTitle"), this.currentTitle, Int32.negate(new Int32(1)));
        context.persistInt(currentTitleEntry).copy();
        this.currentTitle.assign(currentTitleEntry.value);
        GalleryOptions.IntEntry titleAddedEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("TitleAdded"), this.indexOffset, new Int32(0));
        context.persistInt(titleAddedEntry).copy();
        this.indexOffset.assign(titleAddedEntry.value);
        GalleryOptions.StringEntry titleSeparatorEntry = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("TitleSeparator"), this.selectedName);
        context.persistString(titleSeparatorEntry).copy();
        this.selectedName = titleSeparatorEntry.value;
        GalleryOptions.FontEntry titleFontEntry = new GalleryOptions.FontEntry(new com.belnevo.sfxnet.System.String("TitleFont"), this.font);
        context.persistFont(titleFontEntry).copy();
        this.font = titleFontEntry.value;
        GalleryOptions.IntEntry svgWidthEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("MapSvgSizeWidth"), mapSvgWidth, new Int32(0));
        context.persistInt(svgWidthEntry).copy();
        mapSvgWidth.assign(svgWidthEntry.value);
        GalleryOptions.IntEntry svgHeightEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("MapSvgSizeHeight"), mapSvgHeight, new Int32(0));
        context.persistInt(svgHeightEntry).copy();
        mapSvgHeight.assign(svgHeightEntry.value);
        // DrillDownMode defaults to ShowDefault and WinnerSeriesType to Max.
        this.drillDownMode.assign((DrillDownMode.Underlying) context.persistEnum(new com.belnevo.sfxnet.System.String("DrillDownMode"), this.drillDownMode.box(), DrillDownMode.ShowDefault.mUnderlyingValue.box()));
        this.winnerSeriesType.assign((WinnerSeriesType.Underlying) context.persistEnum(new com.belnevo.sfxnet.System.String("WinnerSeriesType"), this.winnerSeriesType.box(), WinnerSeriesType.Max.mUnderlyingValue.box()));
        // Backup commands follow the same Data bit and User flag rule as the elements.
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            this.syncBackupCommands(existing.copy(), context);
        }
        // The drill-down stack is synced whatever the Data bit and User flag, unlike the backup
        // commands above.
        this.syncDrillDownStack(existing.copy(), context);
        if (com.belnevo.sfxnet.System.Boolean.not(existing).mValue) {
            // Reading needs a fresh dock object for persistObject to fill. Writing saves the
            // current one.
            this.titleDock = new TitleDockable();
        }
        this.titleDock = (TitleDockable) context.persistObject(new com.belnevo.sfxnet.System.String("TitleDockableSaved"), this.titleDock, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue.box());
        this.winnerSeriesType.assign((WinnerSeriesType.Underlying) context.persistEnum(new com.belnevo.sfxnet.System.String("WinnerSeriesType"), this.winnerSeriesType.box(), WinnerSeriesType.Max.mUnderlyingValue.box()));
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.ScrollZoomInfo.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            this.selectedElement = (MapElement) context.persistObject(new com.belnevo.sfxnet.System.String("ZoomedElement"), this.selectedElement, (com.belnevo.sfxnet.System.String) null, ObjFlags.External.mUnderlyingValue.box());
            // The entries in this block pass no name. Change their order or guards only on both
            // sides together.
            GalleryOptions.BoolEntry zoomedEntry = new GalleryOptions.BoolEntry((com.belnevo.sfxnet.System.String) null, this.zoomed, new com.belnevo.sfxnet.System.Boolean(false));
            context.persistBool(zoomedEntry).copy();
            this.zoomed.assign(zoomedEntry.value);
            if (this.zoomed.mValue) {
                // Reading a zoomed state marks the gallery dirty and enabled. Writing leaves both
                // flags alone.
                if (com.belnevo.sfxnet.System.Boolean.not(existing).mValue) {
                    this.dirty.assign(this.zoomed);
                    this.enabledFlag.assign(this.dirty);
                }
                GalleryOptions.IntEntry itemCountEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, this.itemCount, new Int32(0));
                context.persistInt(itemCountEntry).copy();
                this.itemCount.assign(itemCountEntry.value);
                GalleryOptions.IntEntry bottomMarginEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, this.bottomMargin, new Int32(0));
                context.persistInt(bottomMarginEntry).copy();
                this.bottomMargin.assign(bottomMarginEntry.value);
                // The border rectangle is stored only when zoomed with no zoomed element. On read,
                // that decision uses the element and flag restored just above, so keep these
                // entries in this order.
                if (MapElement.areEqual(this.selectedElement, (MapElement) null).mValue) {
                    Int32 borderFirst = this.borderStyle.getX().copy();
                    Int32 borderSecond = this.borderStyle.getY().copy();
                    Int32 borderThird = this.borderStyle.getWidth().copy();
                    Int32 borderFourth = this.borderStyle.getHeight().copy();
                    GalleryOptions.IntEntry borderFirstEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, borderFirst, new Int32(0));
                    context.persistInt(borderFirstEntry).copy();
                    borderFirst.assign(borderFirstEntry.value);
                    GalleryOptions.IntEntry borderSecondEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, borderSecond, new Int32(0));
                    context.persistInt(borderSecondEntry).copy();
                    borderSecond.assign(borderSecondEntry.value);
                    GalleryOptions.IntEntry borderThirdEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, borderThird, new Int32(0));
                    context.persistInt(borderThirdEntry).copy();
                    borderThird.assign(borderThirdEntry.value);
                    GalleryOptions.IntEntry borderFourthEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, borderFourth, new Int32(0));
                    context.persistInt(borderFourthEntry).copy();
                    borderFourth.assign(borderFourthEntry.value);
                    if (com.belnevo.sfxnet.System.Boolean.not(existing).mValue) {
                        this.borderStyle.setBounds(borderFirst.copy(), borderSecond.copy(), borderThird.copy(), borderFourth.copy());
                    }
                }
            }
        }
        // MapSourceBasePath exists only from build 2 on, so older data keeps the current mapName
        // instead of reading an entry it never wrote.
        if (Int32.greaterOrEqual(buildVersion, new Int32(2)).mValue) {
            GalleryOptions.StringEntry sourceBasePathEntry = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("MapSourceBasePath"), this.mapName);
            context.persistString(sourceBasePathEntry).copy();
            this.mapName = sourceBasePathEntry.value;
        }
        if (com.belnevo.sfxnet.System.Boolean.not(existing).mValue) {
            this.fillSettings.setWidth(mapSvgWidth);
            this.fillSettings.setHeight(mapSvgHeight);
            if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
                // Reading replaces the whole annotation list with the restored one rather than
                // merging.
                this.annotations.getList().Clear();
                try {
                    ItemEnumerator iterator = ((ItemEnumerable) annotationList).getEnumerator();
                    while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                        AnnotationObject annotation = (AnnotationObject) iterator.getCurrent();
                        this.annotations.getList().Add(annotation);
                    }
                }
                catch (Throwable exception){
                    throw exception;
                }
            }
            this.elements.setGallery(this);
            this.labelLinks.setGallery(this);
            // Only on read do the deserialized attribute objects replace the live ones. When
            // writing, the returned objects are discarded.
            this.defaultAttributes = savedDefaultAttributes;
            this.pointAttributes = savedPointAttributes;
            // Forces a relayout and a reattach of default attributes once the restored state is
            // used.
            this.forceRelayout = new com.belnevo.sfxnet.System.Boolean(true);
            this.dirty2 = new com.belnevo.sfxnet.System.Boolean(true);
            // When reading zoomed state that stored no element, choose one: the first visible
            // element if no drill-down is pending, else the top of the drill-down stack. An empty
            // stack leaves selectedElement null.
            if (this.zoomed.mValue) {
                this.deferred = new com.belnevo.sfxnet.System.Boolean(true);
                if (MapElement.areEqual(this.selectedElement, (MapElement) null).mValue) {
                    if (com.belnevo.sfxnet.System.Boolean.not(this.drillDownPending).mValue) {
                        this.selectedElement = this.elements.findFirstVisibleElement();
                    }
                    else if (Int32.greaterThan(this.drillDownStack.getCount(), new Int32(0)).mValue)
                        this.selectedElement = ((DrillDownElement) this.drillDownStack.peek()).getMapElement();
                }
            }
        }
        context.setVersion(previousState);
    }

}
