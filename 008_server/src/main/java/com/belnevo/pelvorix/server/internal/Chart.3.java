package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.DockableFrame;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.LicFlag;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.pelvorix.server.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.pelvorix.server.internal.AttributesSource;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ComponentBase;
import com.belnevo.sfxnet.internal.DeserializationCallback;
import com.belnevo.sfxnet.internal.DisposableComponent;
import com.belnevo.sfxnet.internal.EnumerableCollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FileFormatException;
import com.belnevo.sfxnet.internal.InitializableComponent;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.ResourceHandle;
import com.belnevo.sfxnet.internal.SerializableComponent;
import com.belnevo.sfxnet.internal.SerializerBase;
import com.belnevo.sfxnet.internal.ServiceComponent;

public class Chart extends ComponentBase implements ChartOptions, ValueFactory, ChartStateHandler, ChangeListener, ElementPainter, ItemStore, ChartDataModel,
        GalleryView, IChartContainer, DeserializationCallback, DisposableComponent, SerializableComponent, InitializableComponent,
        ServiceComponent {
    // Nested Types
    public static class BoolPair {
        // Fields
        public boolean first = false;
        public boolean second = false;

        // Constructors
        public BoolPair(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }
    }

    public static class IntTriple {
        // Fields
        public int index = 0;
        public int start = 0;
        public int count = 0;

        // Constructors
        public IntTriple(int index, int start, int count) {
            this.index = index;
            this.start = start;
            this.count = count;
        }
    }

    public static class TextHolder {
        // Fields
        public String text = null;

        // Constructors
        public TextHolder(String text) {
            this.text = text;
        }
    }

    private static class Binding {
        // Fields
        public DrawingContext target = null;
        public boolean enabled = false;
        public Bounds buffer = new Bounds();

        // Constructors
        private Binding(DrawingContext target, boolean enabled, Bounds buffer) {
            this.target = target;
            this.enabled = enabled;
            this.buffer = buffer;
        }
    }

    private static class ChartState extends com.belnevo.sfxnet.System.Object {
        // Fields
        public long stamp = 0L;
        public SeriesAttributesCollection seriesAttributes = null;
        public PointAttributesCollection pointAttributes = null;
        public SavedState leftState = null;
        public SavedState rightState = null;

        public ChartState() {
        }

        @Override
        public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object dst) {
            super.a(((ChartState) dst));
            this.stamp = ((ChartState) dst).stamp;
            this.seriesAttributes = ((ChartState) dst).seriesAttributes;
            this.pointAttributes = ((ChartState) dst).pointAttributes;
            this.leftState = ((ChartState) dst).leftState;
            this.rightState = ((ChartState) dst).rightState;
            return this;
        }
    }

    private static class FlagsHolder {

        public int flags = 0;

        private FlagsHolder(int flags) {
            this.flags = flags;
        }
    }

    private DataValues dataValues = null;
    private DataValues dataValues2 = null;
    private DataSourceSettings dataSourceSettings = null;
    private Margins margins = null;
    private int chartFlags = 0;
    private int allowFlags = 0;
    private int antialiasMode = 0;
    private boolean dirtyFlag = false;
    private ColorValue backColor = new ColorValue();
    private ColorValue axisStack = new ColorValue();
    private ColorValue foreColors = new ColorValue();
    private Color pageColor = new Color();
    private Palette palette = null;
    private int axesStyle = 0;
    private int m_flags = 0;
    private String toolTipFormat = null;
    private int alternateFormatFlags = 0;
    private CultureSetting cultureHolder = new CultureSetting();
    private Attributes3D attributes3D = null;
    private License license = null;
    private static ResourceHandle sharedCache;
    private ScaleInfo scaleInfo = null;
    private ChartElement legacyForegroundContent = null;
    private AxisXCollection axesX = null;
    private GlobalAttributes allSeries = null;
    private SeriesAttributesCollection series = null;
    private PointAttributesCollection points = null;
    private TitleCollection titles = null;
    private PaneCollection panes = null;
    private HighlightAttributes highlightAttributes = null;
    private ConditionalAttributesCollection conditionalAttributes = null;
    private RandomData randomData = null;
    private PersonalizeAttributes personalizeAttributes = null;
    private ExtensionCollection extensions = null;
    private Printer printer = null;
    private Font font = null;
    private LegendBox legendBox = null;
    private DataGrid dataGrid = null;
    private ChartFrame renderer = null;
    private CommandCollection commands = null;
    private ToolBar toolBar = null;
    private ToolBar secondaryToolBar = null;
    private Hashtable customProperties = null;
    private int codePage = 0;
    private ImageSettings imageSettings = null;

    private void setChartFlag(int flag, boolean set) {
        if (set) {
            this.chartFlags |= flag;
        } else
            this.chartFlags &= ~flag;

        // Every change is mirrored into scaleInfo, which must therefore exist before any flag is
        // set.
        this.scaleInfo.chartFlags = chartFlags;
    }

    public boolean hasChartFlag(int flag) {
        return (this.chartFlags & flag) != 0;
    }

    public boolean hasAllowFlag(int flag) {
        return (this.allowFlags & flag) != 0;
    }

    public SeriesAttributes getSeriesAttributes(int index) {
        // An index of -1 selects the global attributes shared by all series.
        if (index == -1)
            return this.allSeries;
        SeriesAttributes attr = null;
        if (this.series != null)
            attr = this.series.getSeriesAttributes(index);
        // A series without its own attributes falls back to the global attributes for that index.
        if (attr == null)
            attr = this.allSeries.getSeriesAttributes(index);
        return attr;
    }

    public void resolveSeriesRange(Chart.IntTriple geom) {
        if (this.allSeries.hasFlag(524288L) && this.hasAttributeFlags()) {
            // If the walk ends without reaching geom.index, the result stays count 1 and start -1.
            geom.count = 1;
            geom.start = -1;
            for (int n = 0, c; n < this.scaleInfo.seriesCount; n += c) {
                SeriesAttributes attr = this.getSeriesCollection().getItemSeriesAttributes(n);
                IGalleryType gal = attr.getGalleryType();
                int gi = attr.getGalleryIndex();
                // A gallery property 8 that is an Int32 overrides the gallery's own series group
                // size.
                com.belnevo.sfxnet.System.Object obj = gal.getProperty(gi, 8, null, null);
                if (obj instanceof Int32)
                    c = Int32.b(obj);
                else
                    c = gal.getSeriesGroupSize(gi);
                // The group holding geom.index is the first one whose end passes it; with groups
                // of 2 and index 5, n runs 0, 2, 4 and stops at start 4, count 2.
                if (n + c > geom.index) {
                    geom.count = c;
                    geom.start = n;
                    return;
                }
            }
        } else {
            SeriesAttributes attr = this.allSeries;
            if (this.series != null)
                attr = this.series.getSeriesAttributes(geom.index);

            geom.count = attr.getGalleryDefaultValue();
            if (geom.count == 1)
                geom.start = geom.index;
            else
                geom.start = (geom.index / geom.count) * geom.count;
        }
    }

    public static String getQualifiedName(String name) {
        // The name is prefixed with the namespace of DataFlags.Underlying and a dot.
        return com.belnevo.sfxnet.System.String.a(Type.d(DataFlags.Underlying.class).getNamespace(), ".", name);
    }

    public static AttributesSource createStorageKey(String name, Type type) {
        return new AttributesSource(getQualifiedName(name), Type.d(Chart.class).bQ(), type);
    }

    public static String getPersonalizeKey(String key) {
        // The key is inserted into the "_{0}_pers" pattern using the culture returned by
        // CultureInfo.mc().
        return com.belnevo.sfxnet.System.String.b(CultureInfo.mc(), "_{0}_pers",
                new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.cw(key) });
    }

    public ResourceHandle createResourceHandle(String key, Type type) {
        return createStorageKey(key, type).open(this.getCulture(), true, true);
    }

    public void ensureStrings() {
        // The string cache is static and created once, so every chart shares the handle opened
        // with the culture of the first chart that calls this.
        if (Chart.sharedCache == null)
            Chart.sharedCache = this.createResourceHandle("CfxStrings", null);
    }

    public com.belnevo.sfxnet.System.Object getItem(DrawingContext dc, int item) {
        // Only item 0, the measured height of the title found by findTitle(1, 4), is supported;
        // every other item returns null.
        switch (item) {
        case 0:
            Title title = this.getTitleAt(item);
            if (title != null)
                return Int32.bS(title.getMeasuredHeight(dc));
            break;

        }
        return null;
    }

    public void setItem(int item, com.belnevo.sfxnet.System.Object value) {
        switch (item) {
        case 1:
            // A Color sets the back color directly from its ARGB value; any other value is
            // converted to an element color.
            if (value instanceof Color)
                this.backColor.setArgb(((Color) value).hG());
            else
                this.backColor.setElementColor(ElementColor.Underlying.toInt(value));
            break;

        }
    }

    public void applyItemEntry(ItemStore.ItemEntry item) {

        Title title = this.getTitleAt(item.element);
        if (title != null) {
            // A null target only sets flag 0x8000; otherwise the title is laid out and its
            // resulting area is copied back into item.options.
            if (item.target == null)
                title.setFlags(title.getFlags() | 0x8000);
            else {
                ChartView view = new ChartView(item.target);
                Title.LayoutArgs la = new Title.LayoutArgs(view, null, item.options, true, 0);
                title.handleCommand(la);
                item.options.assign(la.area);
                title.setFlags(title.getFlags() | 2);
            }
            // The title is invalidated in both cases.
            this.renderer.invalidate(title);
        }

    }

    public void applyItemRemoval(ItemStore.ItemRemoval removal) {
        // Without a renderer nothing is painted and the removal's region and range are left as
        // passed.
        if (this.renderer != null) {
            ChartUtilities.PaintState st = new ChartUtilities.PaintState(removal.region, removal.range, this.renderer.getPainter(),
                    this.getBackground());
            ChartUtilities.paintFill(st);
            removal.region.assign(st.state);
            removal.range.assign(st.bounds);
        }
    }

    private Title getTitleAt(int index) {

        if (this.titles == null)
            return null;

        switch (index) {
        case 0:
            return this.titles.findTitle(1, 4);

        default:
            return null;
        }
    }

    /**
     * This dereferences renderer, dataValues, allSeries and scaleInfo without null checks, so all
     * four must be set before binding finishes.
     */
    public void finishBinding(com.belnevo.sfxnet.System.Object source) {
        // allSeries is bound first because the horizontal layout value below is read from it.
        this.allSeries.setChart(this);
        this.scaleInfo.horizontal = this.allSeries.isHorizontalLayout();
        ((TileCacheOwner) this).clearTileCache();

        ChartHelper.attachTo(this.titles, this);
        ChartHelper.attachTo(this.dataValues, this);
        ChartHelper.attachTo(this.series, this);
        ChartHelper.attachTo(this.points, this);
        ChartHelper.attachTo(this.printer, this);
        ChartHelper.attachTo(this.conditionalAttributes, this);
        ChartHelper.attachTo(this.panes, this);
        ChartHelper.attachTo(this.axesX, this);
        ChartHelper.attachTo(this.dataGrid, this);
        ChartHelper.attachTo(this.legendBox, this);
        ChartHelper.attachTo(this.toolBar, this);
        ChartHelper.attachTo(this.secondaryToolBar, this);
        ChartHelper.attachTo(this.margins, this);
        ChartHelper.attachTo(this.attributes3D, this);

        this.attachBackObject(this.legacyForegroundContent);
        this.attachBackObject(this.renderer.getSavedPainter());
        this.attachBackObject(this.renderer.getPainter());

        if (this.dataSourceSettings != null)
            this.dataSourceSettings.setChart(this);

        if (this.personalizeAttributes != null)
            this.personalizeAttributes.setChart(this);

        // Events resume only after every child has been attached to this chart.
        this.endSerialization();

        // Compaction is reapplied only when the loaded factor is nonzero.
        if (this.dataValues.getCompactedBy() != 0.0)
            this.dataValues.applyCompaction(this.dataValues.getCompactedBy());

        this.ensureImageSettings();
        if (this.conditionalAttributes != null)
            this.conditionalAttributes.refresh();

        this.applyFlags(6230271);
    }

    private void attachBackObject(ChartElement element) {
        if (element != null)
            element.setChart(this);
    }

    public void serialize(boolean save, Serializer serializer) {
        this.serializeChart(save, serializer);
    }

    // Reads the chart from the serializer, or writes it when save is true.
    private void serializeChart(boolean save, Serializer serializer) {
        int build = 10;
        final boolean flagsOnly = (serializer.getFlags() & 2) != 0;

        // The signature is checked before any flag, depth or event state changes, so a rejected
        // stream leaves the chart untouched.
        if (!serializer.checkSignature(this.scaleInfo, "CFX7", 0))
            throw new FileFormatException(this.resolveMask("InvalidFileFormat"));

        this.setInternalFlagsPending(save);
        // This depth increase is undone only after every section has been handled, just before the
        // serializer finishes.
        this.renderer.setDepth(this.renderer.getDepth() + 1);

        // Events on allSeries stay off and extensions stay detached until endSerialization runs,
        // either directly after a save or through finishBinding after a load.
        this.beginSerialization();

        int fc = serializer.getRowCount();
        // In flags-only mode no build, code page, content mask or internal flags are read or
        // written, so fc keeps the serializer's own value and build stays 10.
        if (flagsOnly == false) {
            Serializer.IntProperty _build = new Serializer.IntProperty("_Build", build, build);
            serializer.serializeInt(_build);
            build = _build.n;
            // Files from a later build than 10 are rejected; older builds load, and build-gated
            // values such as Zoom, which needs build 2 or higher, are skipped.
            if (build > 10)
                throw new FileFormatException(this.resolveMask("InvalidFileVersion"));

            Serializer.IntProperty _codePage = new Serializer.IntProperty("CodePage", this.codePage, 0);
            serializer.serializeInt(_codePage);
            this.codePage = _codePage.n;

            fc = FileContents.Underlying.toInt(serializer.serializeEnum(null, FileContents.Underlying.box(fc), FileContents.Underlying.box(fc)));
            // The content mask read from the file is handed to the serializer, and every later
            // section is read only when its bit is set in fc.
            if (!save)
                serializer.setContents(fc);

            if (save) {
                // Before a save, bits 0x20, 0x40 and 0x80 of m_flags are cleared and only 0x40 is
                // set, so every written file carries 0x40 and never 0x20 or 0x80 in that group.
                this.m_flags &= ~0xe0;
                this.m_flags |= 0x40;
            }
            int flags = InternalFlag.Underlying.toInt(serializer.serializeEnum("InternalFlags", InternalFlag.Underlying.box(this.m_flags),
                    InternalFlag.Underlying.box(this.m_flags)));
            if (!save) {
                // Operator precedence makes this getFlags() | (flags & 0xe0), so only the three
                // bits from the file's group are added to the serializer flags.
                serializer.setFlags(serializer.getFlags() | flags & 0xe0);
                // On load the low 16 bits come from the file and bits 16 to 30 keep their current
                // value, so 0x1234 read into m_flags 0x00050000 gives 0x00051234; bit 31 is always
                // cleared.
                this.m_flags = flags & 0xffff | this.m_flags & 0x7fff0000;
            }
        }
        serializer.setBuild(build);
        if (((fc & 0x10000) != 0) && !flagsOnly)
            this.serializeLicense(save, serializer);

        if ((fc & 1) != 0) {
            this.antialiasMode = SmoothFlags.Underlying.toInt(serializer.serializeEnum("Antialiasing", SmoothFlags.Underlying.box(this.antialiasMode),
                    SmoothFlags.Underlying.box(11)));
            this.alternateFormatFlags = FileContents.Underlying.toInt(serializer.serializeEnum("TemplateMask",
                    FileContents.Underlying.box(this.alternateFormatFlags), FileContents.Underlying.box(1109051)));

            this.margins = (Margins) serializer.serializeObject("Margins", this.margins, "Margins", 128);
            this.attributes3D = (Attributes3D) serializer.serializeObject("View3D", this.attributes3D, "Attributes3D", 0);

            this.axesStyle = AxesStyle.Underlying.toInt(serializer.serializeEnum("AxesStyle", AxesStyle.Underlying.box(this.axesStyle),
                    AxesStyle.Underlying.box(3)));
            this.serializeFlags(save, serializer, flagsOnly);

            Serializer.StringProperty _toolTipFormat = new Serializer.StringProperty("ToolTipFormat", this.toolTipFormat);
            serializer.serializeString(_toolTipFormat);
            this.toolTipFormat = _toolTipFormat.s;
            this.personalizeAttributes = (PersonalizeAttributes) serializer.serializeObject("Personalize", this.personalizeAttributes,
                    "PersonalizeAttributes", 0);

            if (!flagsOnly)
                this.serializeStringTable(save, serializer);

            this.cultureHolder.serialize("Culture", save, serializer);
            this.highlightAttributes = (HighlightAttributes) serializer.serializeObject("Highlight", this.highlightAttributes,
                    "HighlightAttributes", 256);
        }
        if ((fc & 0x10) != 0) {
            this.backColor.serialize("BackColor", serializer);
            this.axisStack.serialize("PlotAreaColor", serializer);
            this.foreColors.serialize("ForeColor", serializer);
            Serializer.ColorProperty _pageColor = new Serializer.ColorProperty("PageColor", this.pageColor);
            serializer.serializeColor(_pageColor);
            this.pageColor.j(_pageColor.color);
            this.legacyForegroundContent = (ChartElement) serializer.serializeObject("InsideBackObject",
                    (com.belnevo.sfxnet.System.Object) this.legacyForegroundContent, null, 64);
        }
        if ((fc & 2) != 0) {
            Serializer.FontProperty _font = new Serializer.FontProperty("Font", this.font);
            serializer.serializeFont(_font);
            this.font = _font.font;
        }
        if (((fc & 0x200) != 0) && !flagsOnly) {
            this.dataValues = (DataValues) serializer.serializeObject("Data", this.dataValues, "DataValues", 0);
            this.randomData = (RandomData) serializer.serializeObject("RandomData", this.randomData, "RandomData", 0);
            if (save == false) {
                // After a load both data fields refer to the same DataValues object, and random
                // data is pointed at it.
                this.dataValues2 = this.dataValues;

                if (this.randomData != null)
                    this.randomData.setSource(this.dataValues);

            }
            this.scaleInfo.invalidateData();
        }

        this.panes = (PaneCollection) serializer.serializeObject("Panes", this.panes, "PaneCollection", 260);
        this.axesX = (AxisXCollection) serializer.serializeObject("AxesX", this.axesX, "AxisXCollection", 260);
        if ((fc & 0x40000) != 0 && build >= 2) {
            Serializer.BooleanProperty _dirtyFlag = new Serializer.BooleanProperty("Zoom", this.dirtyFlag, false);
            serializer.serializeBoolean(_dirtyFlag);
            this.dirtyFlag = _dirtyFlag.value;
        }
        // Conditional attributes must be read before the Points section, because that section
        // depends on whether any were loaded.
        this.conditionalAttributes = (ConditionalAttributesCollection) serializer.serializeObject("ConditionalAttributes",
                this.conditionalAttributes, "ConditionalAttributesCollection", 4);
        // Without serializer flag 1, a load disposes and resets the global series attributes
        // first, so values absent from the file fall back to the reset state instead of the
        // previous ones.
        if (!save && (serializer.getFlags() & 1) == 0) {
            ChartUtilities.disposeIfDisposable(this.allSeries);
            this.allSeries.reset(this);
        }
        this.allSeries = (GlobalAttributes) serializer.serializeObject("AllSeries", this.allSeries, "GlobalAttributes", 0);

        if ((fc & 0x20) != 0) {
            // The collection is created before reading so the deserialized series are bound to
            // this chart and to the loaded data.
            if (save == false && this.series == null && serializer.hasObject("series")) {
                this.series = new SeriesAttributesCollection(this);
                this.series.setData(this.dataValues2);
            }

            this.series = (SeriesAttributesCollection) serializer.serializeObject("Series", this.series, "SeriesAttributesCollection", 4);
        }
        if ((fc & 0x40) != 0) {
            // While conditional attributes exist, per-point attributes are neither written nor
            // read, and a load discards any existing ones.
            if (this.conditionalAttributes != null && this.conditionalAttributes.getCount() != 0) {
                if (!save)
                    this.points = null;
            } else {
                if (save == false && this.points == null && serializer.hasObject("Points"))
                    this.points = new PointAttributesCollection(this);

                this.points = (PointAttributesCollection) serializer.serializeObject("Points", this.points, "PointAttributesCollection", 4);
            }
        }
        if ((fc & 8) != 0) {
            this.titles = (TitleCollection) serializer.serializeObject("Titles", this.titles, "TitleCollection", 4);
        }
        if ((fc & 0x10) != 0) {
            this.serializePalette(save, serializer, flagsOnly);
        }

        if ((fc & 0x1000) != 0)
            this.printer = (Printer) serializer.serializeObject("Printer", this.printer, "Printer", 0);

        if ((fc & 0x800) != 0)
            this.serializeExtensions(save, serializer, (fc & 0x100000) != 0);

        if ((fc & 0x400) != 0) {
            this.serializeCommandsAndToolBars(save, serializer, flagsOnly);

        }
        if ((fc & 0x80000) != 0) {
            this.dataSourceSettings = (DataSourceSettings) serializer.serializeObject("DataSourceSettings", this.dataSourceSettings,
                    "DataSourceSettings", 0);
        }
        if ((fc & 0x20000) != 0) {
            this.serializeImplicit(serializer, save);
        }

        this.renderer.setDepth(this.renderer.getDepth() - 1);
        ((SerializerBase) serializer).finish();

        if (save) {
            this.endSerialization();
        } else {
            ((DeserializationCallback) this).finishBinding(null);

            // Flag 2097152 is applied only when the flags-only mode was used or bit 4 is absent
            // from the content mask.
            if (flagsOnly || (fc & 4) == 0)
                this.applyFlags(2097152);

        }

    }

    private void beginSerialization() {
        this.m_flags |= 0x800000;
        this.allSeries.setEventsEnabled(false);
        if (this.extensions != null)
            this.extensions.setChart(null);
    }

    private void endSerialization() {
        this.m_flags &= ~0x800000;
        if (this.extensions != null)
            this.extensions.setChart(this);
        this.allSeries.setEventsEnabled(true);
    }

    private void serializeLicense(boolean save, Serializer serializer) {
        String key = this.license.getKey();
        Serializer.StringProperty _key = new Serializer.StringProperty("", key);
        serializer.serializeString(_key);
        key = _key.s;
        LicFlag.Underlying.toInt(serializer.serializeEnum("", LicFlag.Underlying.box(this.license.getLicenseFlags()), LicFlag.Underlying.box(0)));
    }

    private void serializeFlags(boolean save, Serializer serializer, boolean flagsOnly) {
        int flags = this.chartFlags;
        // In flags-only mode only the five named options are exchanged, and every other bit keeps
        // the current chartFlags value.
        if (flagsOnly) {
            this.allowFlags = (int) ChartUtilities.setFlag(serializer, "AllowDrag", this.allowFlags, 1L, false, true);
            flags = (int) ChartUtilities.setFlag(serializer, "CrossHairs", flags, 65536L, false, true);
            flags = (int) ChartUtilities.setFlag(serializer, "ContextMenus", flags, 262144L, true, true);
            flags = (int) ChartUtilities.setFlag(serializer, "ToolTips", flags, 131072L, true, true);
            flags = (int) ChartUtilities.setFlag(serializer, "Monochrome", flags, 512L, false, true);
        } else {
            this.allowFlags = AllowChanges.Underlying.toInt(serializer.serializeEnum("AllowChanges", AllowChanges.Underlying.box(this.allowFlags),
                    AllowChanges.Underlying.box(4094)));
            flags = ChartStyles.Underlying.toInt(serializer.serializeEnum("ExtraStyle", ChartStyles.Underlying.box(this.chartFlags),
                    ChartStyles.Underlying.box(2016258)));
        }
        // Layout flags change only on load; a save leaves chartFlags unchanged.
        if (!save)
            this.setLayoutFlags(flags);
    }

    private void serializeStringTable(boolean save, Serializer serializer) {
        Serializer.BooleanProperty _customProperties = new Serializer.BooleanProperty("StringTable", this.customProperties != null, false);
        serializer.serializeBoolean(_customProperties);
        // On save the flag is true only when a property table exists; on load it reports whether
        // the file holds one.
        if (_customProperties.value) {
            if (save) {
                String value = com.belnevo.sfxnet.System.String.Cm;
                String key = com.belnevo.sfxnet.System.String.Cm;
                Enumerator e = ((EnumerableCollection) this.customProperties.cL()).getEnumerator();
                try {
                    while (e.moveNext()) {
                        key = com.belnevo.sfxnet.System.String.S((e.getCurrent()));
                        Serializer.StringProperty _key = new Serializer.StringProperty("Key", key);
                        serializer.serializeString(_key);

                        value = com.belnevo.sfxnet.System.String.S((this.customProperties.y(com.belnevo.sfxnet.System.String.cw(key))));

                        Serializer.StringProperty _value = new Serializer.StringProperty("Value", value);
                        serializer.serializeString(_value);
                        value = _value.s;
                    }
                } finally {

                }

                // The table is closed with the same terminator key that the reader stops on.
                key = com.belnevo.sfxnet.System.String.Cm;
                Serializer.StringProperty _key = new Serializer.StringProperty("Key", key);
                serializer.serializeString(_key);
                key = _key.s;
            } else {
                String value = com.belnevo.sfxnet.System.String.Cm;
                String key = com.belnevo.sfxnet.System.String.Cm;
                // An empty key ends the table.
                while (true) {
                    Serializer.StringProperty _key = new Serializer.StringProperty("Key", key);
                    serializer.serializeString(_key);

                    key = _key.s;

                    // A null key also ends the table, and each pair read goes through setProperty.
                    if (key == null || com.belnevo.sfxnet.System.String.cx(key) == 0)
                        break;

                    Serializer.StringProperty _value = new Serializer.StringProperty("Value", value);
                    serializer.serializeString(_value);

                    value = _value.s;

                    this.setProperty(key, value);
                }
            }

        }
    }

    private void serializePalette(boolean save, Serializer serializer, boolean flagsOnly) {
        if (flagsOnly == false) {
            // A full load reads the palette into a fresh Palette instance.
            if (save == false)
                this.palette = new Palette();

            this.palette = (Palette) serializer.serializeObject("Palette", this.palette, null, 0);
        } else {
            String name = (this.palette).getName();

            if (!save || com.belnevo.sfxnet.System.String.G(name, "Default")) {
                Serializer.StringProperty _palette = new Serializer.StringProperty("Palette", name);
                serializer.serializeString(_palette);
                name = _palette.s;
                if (!save) {
                    // A missing palette name loads as the "Default" palette.
                    if (name == null)
                        name = "Default";

                    this.palette = new Palette(name);
                }
            }
        }
    }

    private void serializeExtensions(boolean save, Serializer serializer, boolean settingsOnly) {
        if (save) {
            serializer.serializeObject("Extensions", this.extensions, "ExtensionCollection", 0);
        } else {
            MethodDelegate client = null;
            boolean loadedExts = false;
            // When only settings are loaded into existing extensions, the reuse handler is routed
            // to the extensions, and the previous handler is kept for restoring after the read.
            if (settingsOnly && this.extensions != null) {
                client = serializer.getReuseHandler();
                loadedExts = true;
                this.extensions.setPreviousHandler(client);
                serializer.setReuseHandler(new MethodDelegate(this.extensions, "OnReuseExtension"));
            } else {
                // Any other load clears the current extensions before reading new ones.
                this.clearByFlags(1024);
            }
            this.extensions = (ExtensionCollection) serializer.serializeObject("Extensions", this.extensions, "ExtensionCollection", 0);
            if (loadedExts)
                serializer.setReuseHandler(client);
        }
    }

    private void serializeCommandsAndToolBars(boolean save, Serializer serializer, boolean flagsOnly) {
        if (flagsOnly == false) {
            CommandCollection oldCommands = this.commands;
            this.commands = (CommandCollection) serializer.serializeObject(null, this.commands, "CommandCollection", 0);
            if (save == false && this.commands != null) {
                // The second argument tells ensureCommands whether the read produced a different
                // collection object.
                this.ensureCommands(true, (oldCommands != this.commands), true);
            }
        }

        this.toolBar = (ToolBar) serializer.serializeObject("ToolBar", this.toolBar, "ToolBar", 0);
        this.secondaryToolBar = (ToolBar) serializer.serializeObject("MenuBar", this.secondaryToolBar, "ToolBar", 0);
        this.legendBox = (LegendBox) serializer.serializeObject("LegendBox", this.legendBox, "LegendBox", 0);
        this.dataGrid = (DataGrid) serializer.serializeObject("DataGrid", this.dataGrid, "DataGrid", 0);

        if (flagsOnly) {
            if (save) {
                serializer.serializeObject("Border", (com.belnevo.sfxnet.System.Object) this.renderer.getSavedPainter(), null, 64);
                serializer.serializeObject("Background", (com.belnevo.sfxnet.System.Object) this.renderer.getPainter(), null, 64);
            } else {

                ChartElement content = (ChartElement) serializer.serializeObject("Border",
                        (com.belnevo.sfxnet.System.Object) this.renderer.getSavedPainter(), null, 64);
                // With serializer flag 1, an element missing from the file keeps the current one;
                // without it, the missing element is replaced by null.
                if (content != null || (serializer.getFlags() & 1) == 0)
                    this.renderer.setSavedPainter(content);
                content = (ChartElement) serializer.serializeObject("Background",
                        (com.belnevo.sfxnet.System.Object) this.renderer.getPainter(), null, 64);
                if (content != null || (serializer.getFlags() & 1) == 0)
                    this.renderer.setPainter(content);
                // Elements loaded in flags-only mode are attached back to this chart here, since
                // this mode does not replace the renderer.
                this.attachElement(this.toolBar);
                this.attachElement(this.secondaryToolBar);
                this.attachElement(this.legendBox);
                this.attachElement(this.dataGrid);
            }
        } else {
            if (!save) {
                this.setFlagSet(false);
            }

            // Outside flags-only mode the whole renderer is replaced by the deserialized one.
            this.renderer = (DockableFrame) serializer.serializeObject(null, (com.belnevo.sfxnet.System.Object) this.renderer, null, 0);
        }
        if (!save) {
            // After any load, commands are ensured and bound to both toolbars; the second toolbar
            // is bound with the flag set to true.
            this.ensureCommands(false, false, false);
            CommandBinder.bind(this.commands, this.toolBar, false, this.isNeedsRefresh());
            CommandBinder.bind(this.commands, this.secondaryToolBar, true, this.isNeedsRefresh());
        }
    }

}
