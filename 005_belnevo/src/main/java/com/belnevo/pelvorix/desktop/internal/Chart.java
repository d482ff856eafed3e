package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.ISupportInitialize;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.LicenseManager;
import com.belnevo.sfxnet.internal.LicenseProviderType;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.SerializationInfo;
import com.belnevo.sfxnet.internal.StreamingContext;
import com.belnevo.sfxnet.internal.Size;
import java.io.Serializable;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.internal.NullArgumentException;
import java.beans.Beans;
import com.belnevo.pelvorix.desktop.internal.Internal.ContainerFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DockableFrame;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.BackgroundLayout;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.ContextMenu;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.UiDispatcher;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentElement;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.IPaintXMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttrFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.GetInfoStringFlag;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.internal.ComponentSite;
import com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground;
import com.belnevo.pelvorix.desktop.internal.Adornments.GradientType;
import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.desktop.internal.Internal.RandomFlags;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.internal.FileMode;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.FileShare;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.pelvorix.server.internal.Internal.IDataXMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.LicenseTypes;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.ScaleFlags;
import com.belnevo.sfxnet.internal.ControlStyles;
import com.belnevo.sfxnet.internal.ConversionHelper;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.pelvorix.desktop.internal.Internal.IKeyboardXMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutClientState;
import com.belnevo.sfxnet.internal.PaintEventArgs;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.TypedList;
import com.belnevo.sfxnet.internal.Tracer;
import com.belnevo.sfxnet.internal.TraceOutput;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.PropertyFrame;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartException;
import com.belnevo.sfxnet.internal.StreamAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JComponent;

@LicenseProviderType(LicenseProvider.class)
public class Chart extends RuntimeContext implements ChangeNotifier, ChartElement5, ChartHost2, ChartContext, ColorContext, LayoutHost, AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartContainer, ISupportInitialize, IComponent, Serializable {

    /**
     * Holds three boxed Int32 values for drawItem, which reads first as the series asked about and
     * writes the start of that series' group into second and the group's size into third.
     */
    public static class IntTriple {

        public Int32 first;
        public Int32 second;
        public Int32 third;

        /**
         * first gets a new holder filled by assign, but second and third keep the caller's own
         * Int32 objects, so set calls on them reach the caller's holders.
         */
        public IntTriple(Int32 firstValue, Int32 secondValue, Int32 thirdValue) {
            first = new Int32(0);
            second = new Int32(0);
            third = new Int32(0);
            first.assign(firstValue);
            second = secondValue;
            third = thirdValue;
        }
    }
    /**
     * Default padding of 8, kept both as a plain int and as a boxed Int32 in defaultPaddingValue;
     * the two forms must hold the same number.
     */
    public static final int defaultPadding = 8;
    public static final Int32 defaultPaddingValue = new Int32(8);
    private static final int defaultBorder = 15;
    /**
     * getTrialDays returns this value, 15, when the license checker holds no license data and
     * refuses to run.
     */
    private static final Int32 MAX_ATTEMPTS = new Int32(15);
    /**
     * Default control size of 375 by 250, which createDefaultBounds returns; each int constant has
     * a boxed twin, and each pair must stay equal.
     */
    public static final int defaultWidth = 375;
    public static final Int32 DefaultWidth = new Int32(375);
    public static final int defaultHeight = 250;
    public static final Int32 DefaultHeight = new Int32(250);
    /**
     * Gallery 20. updateGalleryState and ShouldSerializeGalleryAttributes compare against it,
     * whereas initialize applies DefaultGallery, which is gallery 1.
     */
    public static final Gallery.Underlying defaultGallery = new Gallery.Underlying(20);
    public static final com.belnevo.sfxnet.System.String defaultMaskName = new com.belnevo.sfxnet.System.String("Mask.Default");
    /**
     * The magnitude 1e108, the same number hiddenValue holds; formatMask starts each field's
     * numeric value from hiddenValue.
     */
    public static final double hugeValue = 1e108D;
    public static final com.belnevo.sfxnet.System.Double hugeValueObject = new com.belnevo.sfxnet.System.Double(1e108D);
    public static final Gallery.Underlying DefaultGallery = new Gallery.Underlying(1);
    // Galleries above 20 are the extensions' galleries.
    public static final Gallery.Underlying ExtensionGalleryStart = new Gallery.Underlying(21);
    /**
     * The base data values. initialize creates them, persist loads them under Data, and
     * clearData(Data) replaces them.
     */
    private DataValues dataValues2;
    /**
     * The data values currently shown. They are the same object as dataValues2 except in preview
     * mode, where setPreviewMode points this at a copy, and after setDataValues.
     */
    private DataValues dataValues;
    /**
     * Created lazily by getDataSourceSettings and persisted under DataSourceSettings;
     * getDataSource returns null while this is still null.
     */
    private DataSourceSettings dataSourceSettings;
    private Margins margins;
    /**
     * Style bits. applyChartStyles sets them in place, while mergeChartStyles replaces the object,
     * so a value returned earlier by getChartStyles can go stale.
     */
    private ChartStyles.Underlying chartStyles;
    /**
     * Allowed interactive changes. scaleInfo keeps its own copy, which setAllowDrag updates;
     * setAllowChanges turns every bit on when any All bit is given.
     */
    private AllowChanges.Underlying allowChanges;
    /**
     * Antialiasing bits, persisted as Antialiasing; applySmoothing hands them to render options
     * after masking the text bits when text smoothing is disabled.
     */
    private SmoothFlags.Underlying smoothFlags;
    /**
     * getLayoutPaused returns this flag and persist stores it as Zoom. Switching it off through
     * setLayoutPaused first restores every axis's scroll offset.
     */
    private com.belnevo.sfxnet.System.Boolean enabled;
    /**
     * Persisted as BackColor. getElementColor serves element 0 from it, and when it is empty, the
     * element color stored in the holder picks the palette color.
     */
    private ColorHolder backColor;
    /**
     * Persisted as PlotAreaColor; getElementColor serves element 2 from it and falls back to the
     * palette when it is empty.
     */
    private ColorHolder highlightColorStore;
    /**
     * Persisted as ForeColor; getElementColor serves elements 8, 9, 11, 13 and 16 from it and
     * falls back to the palette when it is empty.
     */
    private ColorHolder borderColorStore;
    /**
     * Persisted as PageColor. While it is empty, getBackColor returns the parent's back color, or
     * the default color when there is no parent.
     */
    private Color pageColor;
    /**
     * The palette every color lookup goes through. initialize sets it to the shared
     * defaultPalette, and setPaletteName and persistPalette replace it.
     */
    private Palette palette;
    private AxesStyle.Underlying axesStyle;
    /**
     * Bit set read by many members: Serializing, Dirty, IgnoreRepaint, Disposing, HasFont,
     * HasURLs, NoBackground and the platform bits. Or/and updates replace the object, while
     * setInternalFlags assigns into it.
     */
    private InternalFlag.Underlying internalFlags;
    private com.belnevo.sfxnet.System.String designerName;
    /**
     * Content mask that writeFormat uses for format values 0 and 2 and readFormat hands to the XML
     * reader. initialize sets it to Default, and persist stores it as TemplateMask.
     */
    private FileContents.Underlying fileContents;
    /**
     * Content mask for format value 1 in writeFormat; initialize sets it to Template.
     */
    private FileContents.Underlying backupContents;
    /**
     * Culture chosen for the chart and persisted under Culture; getCulture resolves it.
     */
    private CultureSetting cultureHolder;
    private Attributes3D attributes3D;
    /**
     * License checker that LicenseManager.validate returns. isLicensed, getTrialDays,
     * checkLicense, commitPending, recalcLayout and resolveLicense read its state.
     */
    private LicenseChecker dataSource;
    /**
     * Shared by every chart and created once by initResources under initLock; culturedResources is
     * the set loaded for the current culture at that moment.
     */
    private static ResourceManager resourceManager = (ResourceManager) null;
    private static ResourceSet culturedResources = (ResourceSet) null;
    private static com.belnevo.sfxnet.System.Object initLock;
    /**
     * This chart's string set for its own culture. ensureStringResources loads it on demand, and
     * setCulture and disposeComponents dispose it and null it so the next translate reloads it.
     */
    private ResourceSet cfxStrings;
    /**
     * Layout and scale state shared with the parts. It holds the accumulated repaintFlags, a copy
     * of chartStyles and allowChanges, the plot and client rectangles, and the print scaling
     * values.
     */
    private ScaleInfo scaleInfo;
    /**
     * Hit tester of the latest preparePaint; applyPointAttributes passes each point's attributes
     * through its monochrome step while it is set.
     */
    private ChartHitTester currentPaint;
    /**
     * Adornment exposed as the dragged item and persisted under InsideBackObject; it gets this
     * chart as host through bindTo.
     */
    private Adornment cursorController;
    private AxisXCollection axisXCollection;
    private GlobalAttributes globalAttributes;
    private SeriesAttributesCollection seriesAttributes;
    private PointAttributesCollection pointAttributes;
    private TitleCollection titles;
    private PaneCollection panes;
    private HighlightAttributes highlightAttributes;
    private ConditionalAttributesCollection conditionalAttributes;
    private RandomData randomData;
    private PersonalizeAttributes personalizeAttributes;
    private ExtensionCollection extensions;
    private Printer printer;
    private Font font;
    private LegendBox legendBox;
    private DataGrid dataGrid;
    private BarLayout chartEngine;
    private CommandCollection commands;
    private ToolBar toolBar;
    private ToolBar secondaryToolBar;
    private CommandsUI commandsUI;
    /**
     * Palette names. initPaletteNames points this at the shared paletteNames on first read, and
     * setTemplateNames can replace it with any array.
     */
    private com.belnevo.sfxnet.System.String[] dumpNames;
    /**
     * Text overrides keyed by string id. setPropertyValue fills it, translate checks it before the
     * resource strings, and persistStringTable saves it as the StringTable.
     */
    private Hashtable propertyTable;
    /**
     * Code page read and written by persist under CodePage; it defaults to 0.
     */
    private Int32 codePage;
    /**
     * Snapshot taken while preview mode is on: changed flags, series and point collections, and
     * axis X labels. It is null outside preview mode.
     */
    private Chart.ChartCommandHandler chartState;
    /**
     * Default palette shared by all charts; initResources creates it, and initPaletteNames adds
     * the scheme names to it.
     */
    private static Palette defaultPalette;
    private static com.belnevo.sfxnet.System.String[] paletteNames;
    /**
     * Built on the first call to getSerializableObjects and returned unchanged by every later
     * call.
     */
    private AxisHost[] axisHosts;
    /**
     * Platform bits persist writes in place of the chart's own platform bits when saving; the
     * static block sets them to 32.
     */
    public static final InternalFlag.Underlying defaultInternalFlags;
    /**
     * Nesting count of beginUpdate and endUpdate. isUnset is true while it is nonzero, and
     * resetSeriesData then skips the resync.
     */
    private Int32 repaintCount;
    public static final com.belnevo.sfxnet.System.String serializedName;
    private Draw draw;
    /**
     * Size used for exports. getRenderTarget2 uses it when it is not empty and the control's own
     * size otherwise.
     */
    private Size dirtyRegion;
    /**
     * True between startSelection and endSelection; endSelection does nothing unless this is set.
     */
    private com.belnevo.sfxnet.System.Boolean designMode;
    /**
     * Parent control whose change event backParentListener is attached to, kept so the listener
     * can be removed when the parent goes away or the chart is disposed.
     */
    private RuntimeContext hostDocument;
    private EventHandler backParentListener;
    /**
     * Point attribute presets that getPointAttributes creates lazily. They are static, so every
     * chart shares the same objects.
     */
    public static PointAttributes defaultPointAttributes;
    public static PointAttributes plainPointAttributes;
    public static PointAttributes pointPresetC;
    public static PointAttributes highlightPointAttributes;

    /**
     * Builds a ready chart. Fields start empty, initResources loads the shared resources, the
     * license checker is obtained, initialize creates the parts, and commitPending adds or removes
     * the logo adornment to match the license. beginInit and endInit bracket the work, so
     * isInitializing is true throughout.
     */
    public Chart() {
        dataValues2 = (DataValues) null;
        dataValues = (DataValues) null;
        dataSourceSettings = (DataSourceSettings) null;
        margins = (Margins) null;
        chartStyles = new ChartStyles.Underlying();
        allowChanges = new AllowChanges.Underlying();
        smoothFlags = new SmoothFlags.Underlying();
        enabled = new com.belnevo.sfxnet.System.Boolean(false);
        backColor = new ColorHolder();
        highlightColorStore = new ColorHolder();
        borderColorStore = new ColorHolder();
        pageColor = new Color();
        palette = (Palette) null;
        axesStyle = new AxesStyle.Underlying();
        internalFlags = new InternalFlag.Underlying();
        designerName = (com.belnevo.sfxnet.System.String) null;
        fileContents = new FileContents.Underlying();
        backupContents = new FileContents.Underlying();
        cultureHolder = new CultureSetting();
        attributes3D = (Attributes3D) null;
        dataSource = (LicenseChecker) null;
        cfxStrings = (ResourceSet) null;
        scaleInfo = (ScaleInfo) null;
        currentPaint = (ChartHitTester) null;
        cursorController = (Adornment) null;
        axisXCollection = (AxisXCollection) null;
        globalAttributes = (GlobalAttributes) null;
        seriesAttributes = (SeriesAttributesCollection) null;
        pointAttributes = (PointAttributesCollection) null;
        titles = (TitleCollection) null;
        panes = (PaneCollection) null;
        highlightAttributes = (HighlightAttributes) null;
        conditionalAttributes = (ConditionalAttributesCollection) null;
        randomData = (RandomData) null;
        personalizeAttributes = (PersonalizeAttributes) null;
        extensions = (ExtensionCollection) null;
        printer = (Printer) null;
        font = (Font) null;
        legendBox = (LegendBox) null;
        dataGrid = (DataGrid) null;
        chartEngine = (BarLayout) null;
        commands = (CommandCollection) null;
        toolBar = (ToolBar) null;
        secondaryToolBar = (ToolBar) null;
        commandsUI = (CommandsUI) null;
        dumpNames = (com.belnevo.sfxnet.System.String[]) null;
        propertyTable = (Hashtable) null;
        codePage = new Int32(0);
        chartState = (Chart.ChartCommandHandler) null;
        axisHosts = (AxisHost[]) null;
        repaintCount = new Int32(0);
        draw = (Draw) null;
        dirtyRegion = new Size();
        designMode = new com.belnevo.sfxnet.System.Boolean(false);
        hostDocument = (RuntimeContext) null;
        backParentListener = (EventHandler) null;
        initResources();
        beginInit();
        dataSource = (LicenseChecker) LicenseManager.validate(Type.fromClass(Chart.class), this);
        initialize();
        commitPending();
        endInit();
    }

    /**
     * Restores a chart from SerializationInfo. It builds a default chart first, then reads the
     * Data byte array that writeBinaryData stored and loads it through readFormat with the Binary
     * format.
     */
    protected Chart(SerializationInfo info, StreamingContext context) {
        this();
        com.belnevo.sfxnet.System.Byte[] bytes = (com.belnevo.sfxnet.System.Byte[]) Array.unwrap((Array) info.getValue(new com.belnevo.sfxnet.System.String("Data"), Type.fromClass(com.belnevo.sfxnet.System.Byte[].class)));
        MemoryStream stream = new MemoryStream(bytes, new com.belnevo.sfxnet.System.Boolean(false));
        readFormat(FileFormat.Binary.mUnderlyingValue.copy(), stream);
    }

    /**
     * Only gives the fields empty values and creates no parts. Members such as repaint, getAxisX
     * or isBusy dereference scaleInfo, panes and chartEngine, which stay null until
     * attachComponent runs.
     */
    public Chart(int value) {
        super(value);
        dataValues2 = (DataValues) null;
        dataValues = (DataValues) null;
        dataSourceSettings = (DataSourceSettings) null;
        margins = (Margins) null;
        chartStyles = new ChartStyles.Underlying();
        allowChanges = new AllowChanges.Underlying();
        smoothFlags = new SmoothFlags.Underlying();
        enabled = new com.belnevo.sfxnet.System.Boolean(false);
        backColor = new ColorHolder();
        highlightColorStore = new ColorHolder();
        borderColorStore = new ColorHolder();
        pageColor = new Color();
        palette = (Palette) null;
        axesStyle = new AxesStyle.Underlying();
        internalFlags = new InternalFlag.Underlying();
        designerName = (com.belnevo.sfxnet.System.String) null;
        fileContents = new FileContents.Underlying();
        backupContents = new FileContents.Underlying();
        cultureHolder = new CultureSetting();
        attributes3D = (Attributes3D) null;
        dataSource = (LicenseChecker) null;
        cfxStrings = (ResourceSet) null;
        scaleInfo = (ScaleInfo) null;
        currentPaint = (ChartHitTester) null;
        cursorController = (Adornment) null;
        axisXCollection = (AxisXCollection) null;
        globalAttributes = (GlobalAttributes) null;
        seriesAttributes = (SeriesAttributesCollection) null;
        pointAttributes = (PointAttributesCollection) null;
        titles = (TitleCollection) null;
        panes = (PaneCollection) null;
        highlightAttributes = (HighlightAttributes) null;
        conditionalAttributes = (ConditionalAttributesCollection) null;
        randomData = (RandomData) null;
        personalizeAttributes = (PersonalizeAttributes) null;
        extensions = (ExtensionCollection) null;
        printer = (Printer) null;
        font = (Font) null;
        legendBox = (LegendBox) null;
        dataGrid = (DataGrid) null;
        chartEngine = (BarLayout) null;
        commands = (CommandCollection) null;
        toolBar = (ToolBar) null;
        secondaryToolBar = (ToolBar) null;
        commandsUI = (CommandsUI) null;
        dumpNames = (com.belnevo.sfxnet.System.String[]) null;
        propertyTable = (Hashtable) null;
        codePage = new Int32(0);
        chartState = (Chart.ChartCommandHandler) null;
        axisHosts = (AxisHost[]) null;
        repaintCount = new Int32(0);
        draw = (Draw) null;
        dirtyRegion = new Size();
        designMode = new com.belnevo.sfxnet.System.Boolean(false);
        hostDocument = (RuntimeContext) null;
        backParentListener = (EventHandler) null;
    }

    /**
     * Attaches the Swing component and then runs the same setup as the default constructor;
     * beginInit comes first, so the base attach also counts as initializing.
     */
    public void attachComponent(JComponent component) {
        beginInit();
        super.attachComponent(component);
        initResources();
        dataSource = (LicenseChecker) LicenseManager.validate(Type.fromClass(Chart.class), this);
        initialize();
        commitPending();
        endInit();
    }

    /**
     * Nesting depth of beginInit and endInit; isInitializing is true while it is above zero.
     */
    private int initDepth;

    public void beginInit() { initDepth++; }

    public void endInit() { initDepth--; }

    public com.belnevo.sfxnet.System.Boolean isInitializing() { return new com.belnevo.sfxnet.System.Boolean(initDepth > 0); }
    /**
     * True while the frame's update count is above zero, which persist, clearData and
     * beginBatchUpdate each raise by one and lower again.
     */
    public com.belnevo.sfxnet.System.Boolean isBusy() { return Int32.greater(this.chartEngine.getUpdateCount(), new Int32(0)); }

    public LicenseChecker getHost() {
        return dataSource;
    }

    public BarLayout getController() {
        return chartEngine;
    }

    /**
     * When cultureHolder.hasCulture() is true, the thread's current culture is returned; otherwise
     * cultureHolder resolves a culture with a null host.
     */
    public CultureInfo getCulture() {
        return cultureHolder.hasCulture().mValue ? CultureInfo.getCurrentCulture() : cultureHolder.resolveCulture((ChartHost2) null);
    }

    /**
     * The chart counts as licensed when any license flag bit is set on the checker.
     */
    public com.belnevo.sfxnet.System.Boolean isLicensed() {
        return LicFlag.Underlying.notEqual(dataSource.getLicenseFlags(), new LicFlag.Underlying(0));
    }

    public com.belnevo.sfxnet.System.Boolean isSerializing() {
        return InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.Serializing.mUnderlyingValue), new InternalFlag.Underlying(0));
    }

    public Chart getChartElement() {
        return this;
    }

    public InternalFlag.Underlying getInternalFlags() {
        return internalFlags;
    }

    /**
     * Assigns into the current flag object. Setters such as setDirty replace the field with a new
     * object, so a value returned earlier by getInternalFlags may no longer be the live one.
     */
    public void setInternalFlags(InternalFlag.Underlying flags) {
        internalFlags.assign(flags);
    }

    public com.belnevo.sfxnet.System.Boolean isNoBackground() {
        return InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.NoBackground.mUnderlyingValue), new InternalFlag.Underlying(0));
    }

    /**
     * Only toggles the NoBackground bit and requests no repaint. renderBitmap reads the bit to
     * decide whether an export paints the background.
     */
    public void setNoBackground(com.belnevo.sfxnet.System.Boolean value) {
        if (value.mValue) {
            internalFlags = InternalFlag.Underlying.or(internalFlags, InternalFlag.NoBackground.mUnderlyingValue);
        } else {
            internalFlags = InternalFlag.Underlying.and(internalFlags, InternalFlag.Underlying.not(InternalFlag.NoBackground.mUnderlyingValue));
        }

    }

    /**
     * True when smoothFlags holds any bit other than TextSystem, so TextSystem alone reads as
     * false.
     */
    public com.belnevo.sfxnet.System.Boolean isSmoothText() {
        return SmoothFlags.Underlying.notEqual(SmoothFlags.Underlying.and(smoothFlags, SmoothFlags.Underlying.not(SmoothFlags.TextSystem.mUnderlyingValue)), new SmoothFlags.Underlying(0));
    }

    public void setSmoothText(com.belnevo.sfxnet.System.Boolean value) {
        // true selects Default. false selects None when the NoTextSmoothing style is on and
        // TextSystem otherwise. Both cases invalidate everything and refresh the other commands.
        smoothFlags.assign(value.mValue ? SmoothFlags.Default.mUnderlyingValue : (hasChartStyle(ChartStyles.NoTextSmoothing.mUnderlyingValue.copy()).mValue ? SmoothFlags.None.mUnderlyingValue : SmoothFlags.TextSystem.mUnderlyingValue));
        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.CommandsOther.mUnderlyingValue).copy());
    }

    public Gallery.Underlying getGallery() {
        return globalAttributes.getGallery();
    }

    public void setGallery(Gallery.Underlying gallery) {
        globalAttributes.setGallery(gallery);
    }

    public IGalleryType getGalleryType() {
        return globalAttributes.getGalleryType();
    }

    /**
     * Makes the gallery type current. It registers the type among the extensions when needed and
     * applies it between setEnabled(false) and setEnabled(true) on the global attributes, then
     * refreshes all commands and queues a size, invalidation, command and margin repaint. A null
     * type does nothing, and at design time new random data is generated.
     */
    public void setGalleryType(IGalleryType galleryInfo) {
        IGalleryType galleryType = galleryInfo instanceof IGalleryType ? (IGalleryType) galleryInfo : (IGalleryType) null;
        if (com.belnevo.sfxnet.System.Object.notEqual(galleryType, (IGalleryType) null).mValue) {
            Int32 subIndex = new Int32(0);
            // A type already in the extensions keeps its index there, and its sub-index is 0.
            Int32 index = this.getExtensions().indexOf((com.belnevo.sfxnet.System.Object) galleryType).copy();
            if (Int32.lessThan(index, new Int32(0)).mValue) {
                // The type is not in the extensions yet: findIndex supplies its index, and the
                // query object carries back the sub-index.
                ExtensionCollection.IndexQuery entry = new ExtensionCollection.IndexQuery(galleryType, subIndex);
                Int32 addedIndex = extensions.findIndex(entry).copy();
                subIndex.assign(entry.index);
                index.assign(addedIndex);
            } else {
                subIndex = new Int32(0);
            }

            // The gallery index and sub-index found above become the gallery applied to the global
            // attributes.
            globalAttributes.setEnabled(new com.belnevo.sfxnet.System.Boolean(false));
            globalAttributes.applyGalleryType(Gallery.Underlying.fromInt32(index.copy()), subIndex.copy(), galleryType, galleryInfo instanceof IGalleryTypeEx ? (IGalleryTypeEx) galleryInfo : (IGalleryTypeEx) null, new com.belnevo.sfxnet.System.Boolean(false));
            globalAttributes.setEnabled(new com.belnevo.sfxnet.System.Boolean(true));
            repaintCommands(RepaintFlags.CommandsAll.mUnderlyingValue.copy());
            requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.CommandsAll.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue).copy());
            // At design time, sample data is regenerated so the new gallery is shown with values.
            if (isDesignTime().mValue) {
                getRandomData().generate();
            }
        }

    }

    /**
     * Returns the live style object. mergeChartStyles replaces it, so callers should read it again
     * after a style setter.
     */
    public ChartStyles.Underlying getChartStyles() {
        return chartStyles;
    }

    /**
     * Applies the whole style set and refreshes the cached image when needed. If the DoubleBuffer
     * bit changed, updateCacheImage runs. If DoubleBuffer stayed the same, it runs only when the
     * CacheImage bit changed. For example, turning on only CacheImage takes the inner branch once.
     */
    public void setChartStyles(ChartStyles.Underlying styles) {
        RepaintFlags.Underlying repaintFlags = RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy();
        ChartStyles.Underlying previousStyles = chartStyles.copy();
        applyChartStyles(styles.copy());
        // Compares only the DoubleBuffer bit of the new and previous styles.
        if (!ChartStyles.Underlying.notEqual(ChartStyles.Underlying.and(chartStyles, ChartStyles.DoubleBuffer.mUnderlyingValue), ChartStyles.Underlying.and(previousStyles, ChartStyles.DoubleBuffer.mUnderlyingValue)).mValue) {
            if (ChartStyles.Underlying.notEqual(ChartStyles.Underlying.and(chartStyles, ChartStyles.CacheImage.mUnderlyingValue), ChartStyles.Underlying.and(previousStyles, ChartStyles.CacheImage.mUnderlyingValue)).mValue) {
                updateCacheImage();
            }
        } else {
            updateCacheImage();
        }

        if (RepaintFlags.Underlying.notEqual(repaintFlags, new RepaintFlags.Underlying(0)).mValue) {
            requestRepaint(repaintFlags.copy());
        }

    }

    public AllowChanges.Underlying getAllowChanges() {
        return allowChanges;
    }

    /**
     * Copies the bits into the existing object. When any All bit is given, the field is replaced
     * by one with every bit set (Integer.MAX_VALUE). The change then invalidates everything and
     * refreshes all commands.
     */
    public void setAllowChanges(AllowChanges.Underlying changes) {
        allowChanges.mValue = changes.mValue;
        if (AllowChanges.Underlying.notEqual(AllowChanges.Underlying.and(changes, AllowChanges.All.mUnderlyingValue), new AllowChanges.Underlying(0)).mValue) {
            // This new object no longer is the one getAllowChanges handed out before, and
            // scaleInfo's copy is not updated here.
            allowChanges = new AllowChanges.Underlying(Integer.MAX_VALUE);
        }

        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.CommandsAll.mUnderlyingValue).copy());
    }

    public Attributes3D getAttributes3D() {
        return attributes3D;
    }

    /**
     * Rejects null. The new view gets a fresh Layout3D drawing context in scaleInfo, is bound to
     * this chart, and then requests a margin, size, 3D and full invalidation repaint itself.
     */
    public void setAttributes3D(Attributes3D value) {
        if (Attributes3D.equal(value, (Attributes3D) null).mValue) {
            throw new ArgumentNullException();
        } else {
            attributes3D = value;
            // scaleInfo draws through a context built on the new view, so it must be replaced
            // whenever the view changes.
            scaleInfo.drawingContext = new Layout3D(attributes3D);
            ChartUtil.applyToContainer(attributes3D, this);
            attributes3D.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.Commands3D.mUnderlyingValue), RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.Update3D.mUnderlyingValue).copy());
        }
    }

    public Margins getMargins() {
        return margins;
    }

    /**
     * Rejects null. The new margins are bound to this chart and a scale recalculation is
     * requested; applyRepaintState widens that to a layout, margin, invalidation and size repaint.
     */
    public void setMargins(Margins value) {
        if (Margins.equal(value, (Margins) null).mValue) {
            throw new ArgumentNullException();
        } else {
            margins = value;
            ChartUtil.applyToContainer(margins, this);
            requestRepaint(RepaintFlags.RecalcScale.mUnderlyingValue.copy());
        }
    }

    public Color getFillColor() {
        return backColor.resolveColor((ColorContext) this);
    }

    /**
     * Sets the base control's back color and backColor to the same color. It invalidates
     * everything plus the frame, tool bar and menu bar, because the frame and both bars draw with
     * it.
     */
    public void setFillColor(Color color) {
        super.setBackColor(color);
        backColor.setColor(color.copy());
        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue), RepaintFlags.ToolBar.mUnderlyingValue), RepaintFlags.MenuBar.mUnderlyingValue).copy());
    }

    public Color getBorderColor() {
        return borderColorStore.resolveColor((ColorContext) this);
    }

    @Override
    public void setBorderColor(Color color) {
        super.setBorderColor(color);
        borderColorStore.setColor(color.copy());
        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue), RepaintFlags.ToolBar.mUnderlyingValue), RepaintFlags.MenuBar.mUnderlyingValue).copy());
    }

    public Color getHighlightColor() {
        return highlightColorStore.resolveColor((ColorContext) this);
    }

    /**
     * Stores the color in highlightColorStore, which is persisted as PlotAreaColor, and asks for a
     * plain invalidation.
     */
    public void setHighlightColor(Color color) {
        highlightColorStore.setColor(color.copy());
        requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }

    public com.belnevo.sfxnet.System.String getPaletteName() {
        return palette.getName();
    }

    /**
     * Replaces the palette with one built from the name. It invalidates everything plus the frame
     * and bars, and sends ChangeColors to the bars.
     */
    public void setPaletteName(com.belnevo.sfxnet.System.String name) {
        palette = new Palette(name);
        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue), RepaintFlags.ToolBar.mUnderlyingValue), RepaintFlags.MenuBar.mUnderlyingValue).copy());
        // The null check lets this run before initialize has created chartEngine.
        if (com.belnevo.sfxnet.System.Object.notEqual(chartEngine, (BarLayout) null).mValue) {
            chartEngine.fireBarEvent(BarEvent.ChangeColors.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) null);
        }

    }

    public com.belnevo.sfxnet.System.Boolean isDirty() {
        return InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.Dirty.mUnderlyingValue), new InternalFlag.Underlying(0));
    }

    public void setDirty(com.belnevo.sfxnet.System.Boolean value) {
        if (value.mValue) {
            internalFlags = InternalFlag.Underlying.or(internalFlags, InternalFlag.Dirty.mUnderlyingValue);
        } else {
            internalFlags = InternalFlag.Underlying.and(internalFlags, InternalFlag.Underlying.not(InternalFlag.Dirty.mUnderlyingValue));
        }

    }

    public FileContents.Underlying getFileContents() {
        return fileContents;
    }

    public void setFileContents(FileContents.Underlying contents) {
        fileContents.assign(contents);
    }

    public FileContents.Underlying getSecondaryFileContents() {
        return backupContents;
    }

    public void setSecondaryFileContents(FileContents.Underlying contents) {
        backupContents.assign(contents);
    }

    /**
     * Creates the settings on first use, bound to this chart; getDataSource and persist do not
     * create them.
     */
    public DataSourceSettings getDataSourceSettings() {
        if (DataSourceSettings.equal(dataSourceSettings, (DataSourceSettings) null).mValue) {
            dataSourceSettings = new DataSourceSettings(this);
        }

        return dataSourceSettings;
    }

    /**
     * Does not create the settings, so it returns null until a source has been set or the settings
     * loaded.
     */
    public Marker getDataSource() {
        return DataSourceSettings.equal(dataSourceSettings, (DataSourceSettings) null).mValue ? (Marker) null : dataSourceSettings.getDataSource();
    }

    public void setDataSource(Marker source) {
        getDataSourceSettings().setDataSource(source);
    }

    /**
     * Created on first use over the base values dataValues2. persist replaces it on load and
     * rebinds it to the loaded values.
     */
    public RandomData getRandomData() {
        if (RandomData.equal(randomData, (RandomData) null).mValue) {
            randomData = new RandomData(dataValues2);
        }

        return randomData;
    }

    /**
     * Returns the base values, not the possibly different ones shown in preview mode;
     * getCurrentDataValues returns those.
     */
    public DataValues getDataValues() {
        return dataValues2;
    }

    public DataValues getData() { return getDataValues(); }

    public GlobalAttributes getGlobalAttributes() {
        return globalAttributes;
    }

    /** The chart-wide gallery attributes (gallery, gallery properties, fill mode, point labels) the commands UI reads. */
    public AttributesData galleryInfo() { return globalAttributes.getAttributesData(); }

    /**
     * Rejects null. The old attributes are disposed first, and the new ones attach to this chart.
     * Cached points are cleared, the legend refreshed and an invalidation requested. legendBox is
     * used without a null check, so it must exist, as initialize ensures through getLegendBox.
     */
    public void setGlobalAttributes(GlobalAttributes value) {
        if (GlobalAttributes.equal(value, (GlobalAttributes) null).mValue) {
            throw new ArgumentNullException();
        } else {
            if (GlobalAttributes.notEqual(globalAttributes, (GlobalAttributes) null).mValue) {
                ChartDrawingHelper.disposeQuietly(globalAttributes);
            }

            globalAttributes = value;
            globalAttributes.attach(this);
            ChartUtil.applyToContainer(globalAttributes, this);
            clearCachedPoints();
            legendBox.refresh();
            requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
        }
    }

    /**
     * Creates the collection on first use, synced to dataValues. Every call, not just the first,
     * then runs resetSeriesData, which resyncs the collection unless updates are held or the chart
     * is serializing.
     */
    public SeriesAttributesCollection getSeriesAttributesCollection() {
        if (SeriesAttributesCollection.equal(seriesAttributes, (SeriesAttributesCollection) null).mValue) {
            seriesAttributes = new SeriesAttributesCollection(this);
            seriesAttributes.syncWith((SeriesLayout) dataValues);
        }

        resetSeriesData();
        return seriesAttributes;
    }

    /**
     * Rejects null. The old collection is disposed and emptied, the new one is bound to this
     * chart, and each entry is rebound to the chart's first pane and main axes before its links
     * are refreshed.
     */
    public void setSeriesAttributesCollection(SeriesAttributesCollection collection) {
        if (SeriesAttributesCollection.equal(collection, (SeriesAttributesCollection) null).mValue) {
            throw new ArgumentNullException();
        } else {
            if (SeriesAttributesCollection.notEqual(seriesAttributes, (SeriesAttributesCollection) null).mValue) {
                ChartDrawingHelper.disposeQuietly(seriesAttributes);
                seriesAttributes.clearItems();
            }

            seriesAttributes = collection;
            ChartUtil.applyToContainer(seriesAttributes, this);
            Enumerator enumerator = collection.getEnumerator();

            while (enumerator.moveNext().mValue) {
                SeriesAttributes attributes = (SeriesAttributes) enumerator.getCurrent();
                // An entry that already has a pane or axis is pointed at the first pane or main
                // axis, and an entry without one keeps none.
                if (attributes.getPane() != null) {
                    attributes.setPane(getFirstPane());
                }

                if (attributes.getAxisX() != null) {
                    attributes.setAxisX(getAxisX());
                }

                if (attributes.getAxisY() != null) {
                    attributes.setAxisY(getAxisY());
                }

                attributes.refreshLinks();
            }

            // When the sizes differ, random data takes the collection's size; for example, 3
            // entries over data with 2 series set random data to 3 series.
            if (collection.getCount().mValue != getCurrentDataValues().getSeriesCount().mValue) {
                getRandomData().setSeriesCount(collection.getCount().copy());
            }

            requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
        }
    }

    public PointAttributesCollection getPointAttributesCollection() {
        if (PointAttributesCollection.equal(pointAttributes, (PointAttributesCollection) null).mValue) {
            pointAttributes = new PointAttributesCollection(this);
        }

        return pointAttributes;
    }

    /**
     * Created on first use and bound to this chart; setTitles accepts null, after which the next
     * call here builds an empty collection again.
     */
    public TitleCollection getTitles() {
        if (TitleCollection.equal(titles, (TitleCollection) null).mValue) {
            titles = new TitleCollection();
            ChartUtil.applyToContainer(titles, this);
        }

        return titles;
    }

    /**
     * The old titles are disposed and emptied before the swap. No repaint is requested here.
     */
    public void setTitles(TitleCollection collection) {
        if (TitleCollection.notEqual(titles, (TitleCollection) null).mValue) {
            ChartDrawingHelper.disposeQuietly(titles);
            titles.clearItems();
        }

        titles = collection;
        ChartUtil.applyToContainer(titles, this);
    }

    /**
     * Created on first use. It is given the point attribute collection, which
     * getPointAttributesCollection creates if needed.
     */
    public ConditionalAttributesCollection getConditionalAttributesCollection() {
        if (ConditionalAttributesCollection.equal(conditionalAttributes, (ConditionalAttributesCollection) null).mValue) {
            conditionalAttributes = new ConditionalAttributesCollection(this, this.getPointAttributesCollection());
        }

        return conditionalAttributes;
    }

    /**
     * The old collection is disposed and emptied. The new one is refreshed at once, so it must not
     * be null. Cached points are cleared, the legend refreshed and an invalidation requested.
     */
    public void setConditionalAttributesCollection(ConditionalAttributesCollection collection) {
        if (ConditionalAttributesCollection.notEqual(conditionalAttributes, (ConditionalAttributesCollection) null).mValue) {
            ChartDrawingHelper.disposeQuietly(conditionalAttributes);
            conditionalAttributes.clearItems();
        }

        conditionalAttributes = collection;
        ChartUtil.applyToContainer(conditionalAttributes, this);
        conditionalAttributes.refresh();
        clearCachedPoints();
        legendBox.refresh();
        requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }

    public PaneCollection getPanes() {
        return panes;
    }

  
  /**
   * Argument bundle for applyLayout: target is the graphics to lay out with (null asks for a
   * temporary one), enabled is the print-scaling flag, and state holds bounds that applyLayout
   * fills in and callers read back.
   */
  private static class LayoutState
  {
    public RenderOptions target = (RenderOptions)null;
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.internal.Bounds state = new com.belnevo.sfxnet.internal.Bounds();
    
    private LayoutState(RenderOptions target, com.belnevo.sfxnet.System.Boolean enabled, com.belnevo.sfxnet.internal.Bounds state)
    {
      this.target = target;
      this.enabled.set(enabled);
      this.state = state;
    }
  }
  
  /**
   * Out-parameter holder; getLicenseStatusMessage writes the hexadecimal status text into it.
   */
  public static class TextHolder
  {
    public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;
    
    public TextHolder(com.belnevo.sfxnet.System.String text)
    {
      this.text = text;
    }
  }
  
  /**
   * Carries repaint flags into applyRepaintState, which widens them in place; repaint then copies
   * the widened flags back.
   */
  private static class RepaintState
  {
    public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
    
    private RepaintState(RepaintFlags.Underlying flags)
    {
      this.flags = flags;
    }
  }
  
  /**
   * Rejects null. An empty collection first gets one pane, because getFirstPane and the Y axis
   * accessors read index 0. The old panes get onEvent(null) before the swap, the global attributes
   * move to the new first pane, and the scale is recalculated.
   */
  public void setPanes(PaneCollection panes)
  {
    if (PaneCollection.opEquality(panes, (PaneCollection)null).mValue) {
      throw new NullArgumentException();
    }
    if (panes.getCount().mValue == 0) {
      panes.Add(new Pane(this));
    }
    this.panes.onEvent((ChartHost2)null);
    this.panes = panes;
    ChartUtil.applyToContainer(this.panes, this);
    if (this.globalAttributes != null) {
      this.globalAttributes.setPane(this.panes.getItemPane(new Int32(0)));
    }
    requestRepaint(RepaintFlags.RecalcScale.mUnderlyingValue.toValue());
  }
  
  public Pane getFirstPane()
  {
    return this.panes.getItemPane(new Int32(0));
  }
  
  /**
   * Only the first pane's Y axes; getAxes gathers the Y axes of every pane.
   */
  public AxisYCollection getAxisYCollection()
  {
    return this.panes.getItemPane(new Int32(0)).getAxesY();
  }
  
  public AxisXCollection getAxisXCollection()
  {
    return this.axisXCollection;
  }
  
  public AxisX getAxisX()
  {
    return this.axisXCollection.getItemAxisX(new Int32(0));
  }
  
  /**
   * Rejects null and stores the axis at index 0 of the X collection. When its position differs
   * from the old axis's position, the new axis's own position is applied again after it is stored.
   */
  public void setAxisX(AxisX axisX)
  {
    if (AxisX.opEquality(axisX, (AxisX)null).mValue) {
      throw new NullArgumentException();
    }
    AxisPosition.Underlying oldPosition = getAxisX().getPosition();
    AxisPosition.Underlying newPosition = axisX.getPosition().copy();
    this.axisXCollection.setItem(new Int32(0), (Axis)axisX);
    if (!oldPosition.equalsBoxed((com.belnevo.sfxnet.System.Object)newPosition).mValue) {
      axisX.setPosition(newPosition);
    }
  }
  
  public AxisY getAxisY()
  {
    return getAxisYCollection().getItemAxisY(new Int32(0));
  }
  
  public void setAxisY(AxisY axisY)
  {
    if (AxisY.opEquality(axisY, (AxisY)null).mValue) {
      throw new NullArgumentException();
    }
    AxisPosition.Underlying oldPosition = getAxisY().getPosition();
    AxisPosition.Underlying newPosition = axisY.getPosition().copy();
    getAxisYCollection().setItem(new Int32(0), (Axis)axisY);
    if (!oldPosition.equalsBoxed((com.belnevo.sfxnet.System.Object)newPosition).mValue) {
      axisY.setPosition(newPosition);
    }
  }
  
  /**
   * Adds a new AxisY when the first pane has fewer than 2 Y axes, so the first read creates the
   * second axis.
   */
  public AxisY getSecondAxisY()
  {
    if (Int32.lessThan(getAxisYCollection().getCount(), new Int32(2)).mValue) {
      getAxisYCollection().Add(new AxisY());
    }
    return getAxisYCollection().getItemAxisY(new Int32(1));
  }
  
  /**
   * Rejects null. Index 1 is replaced when at least 2 axes exist; otherwise the axis is appended,
   * and with no Y axes at all it lands at index 0.
   */
  public void setSecondAxisY(AxisY axisY)
  {
    if (AxisY.opEquality(axisY, (AxisY)null).mValue) {
      throw new NullArgumentException();
    }
    if (Int32.greaterThan(getAxisYCollection().getCount(), new Int32(1)).mValue) {
      getAxisYCollection().setItem(new Int32(1), axisY);
    } else {
      getAxisYCollection().Add(axisY);
    }
  }
  
  public AxesStyle.Underlying getAxesStyle()
  {
    return this.axesStyle;
  }
  
  public void setAxesStyle(AxesStyle.Underlying axesStyle)
  {
    this.axesStyle.set(axesStyle);
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toValue());
  }
  
  /**
   * The first call builds the collection, because updateCommandCollection forces an active,
   * partial build when it is null; later calls pass active false and return it unchanged.
   */
  public CommandCollection getCommands()
  {
    updateCommandCollection(new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false));
    return this.commands;
  }
  
  public com.belnevo.sfxnet.System.Boolean getAllowDrag()
  {
    return AllowChanges.Underlying.opInequality(AllowChanges.Underlying.and(this.allowChanges, AllowChanges.AllowDrag.mUnderlyingValue), new AllowChanges.Underlying(0));
  }
  
  /**
   * Sets or clears the AllowDrag bit by replacing the object. scaleInfo keeps its own allowChanges
   * copy, which is updated to match, and no repaint is requested.
   */
  public void setAllowDrag(com.belnevo.sfxnet.System.Boolean value)
  {
    if (value.mValue) {
      this.allowChanges = AllowChanges.Underlying.or(this.allowChanges, AllowChanges.AllowDrag.mUnderlyingValue);
    } else {
      this.allowChanges = AllowChanges.Underlying.and(this.allowChanges, AllowChanges.Underlying.not(AllowChanges.AllowDrag.mUnderlyingValue));
    }
    this.scaleInfo.allowChanges.set(this.allowChanges);
  }
  
  public com.belnevo.sfxnet.System.Boolean getCrosshairs()
  {
    return ChartStyles.Underlying.opInequality(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.Crosshairs.mUnderlyingValue), new ChartStyles.Underlying(0));
  }
  
  public void setCrosshairs(com.belnevo.sfxnet.System.Boolean value)
  {
    mergeChartStyles(ChartStyles.Crosshairs.mUnderlyingValue, value.copy());
  }
  
  public com.belnevo.sfxnet.System.Boolean getToolTips()
  {
    return ChartStyles.Underlying.opInequality(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.ToolTips.mUnderlyingValue), new ChartStyles.Underlying(0));
  }
  
  public void setToolTips(com.belnevo.sfxnet.System.Boolean value)
  {
    mergeChartStyles(ChartStyles.ToolTips.mUnderlyingValue, value.copy());
  }
  
  /**
   * designerName is persisted under ToolTipFormat, so this label and that entry are one value.
   */
  public com.belnevo.sfxnet.System.String getLabel()
  {
    return this.designerName;
  }
  
  public void setLabel(com.belnevo.sfxnet.System.String designerName)
  {
    this.designerName = designerName;
  }
  
  public com.belnevo.sfxnet.System.Boolean getMenusOnDemand()
  {
    return ChartStyles.Underlying.opInequality(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.MenusOnDemand.mUnderlyingValue), new ChartStyles.Underlying(0));
  }
  
  public void setMenusOnDemand(com.belnevo.sfxnet.System.Boolean value)
  {
    mergeChartStyles(ChartStyles.MenusOnDemand.mUnderlyingValue, value.copy());
  }
  
  public HighlightAttributes getHighlightAttributes()
  {
    return this.highlightAttributes;
  }
  
  /**
   * Rejects null. It copies five settings into the existing highlightAttributes instead of
   * replacing it, so listeners added through addHighlight stay attached.
   */
  public void setHighlightAttributes(HighlightAttributes attributes)
  {
    if (HighlightAttributes.opEquality(attributes, (HighlightAttributes)null).mValue) {
      throw new NullArgumentException();
    }
    this.highlightAttributes.setUserEnabled(attributes.isUserEnabled().copy());
    this.highlightAttributes.setDimmed(attributes.isDimmed().copy());
    this.highlightAttributes.setIgnorePointAttributes(attributes.isIgnorePointAttributes().copy());
    this.highlightAttributes.setSpeed(attributes.getSpeed().copy());
    this.highlightAttributes.setUrlEnabled(attributes.isUrlEnabled().copy());
    // The object passed in is disposed once its settings are copied.
    ChartDrawingHelper.disposeQuietly(attributes);
  }
  
  public PersonalizeAttributes getPersonalizeAttributes()
  {
    return this.personalizeAttributes;
  }
  
  /**
   * Rejects null. The old attributes are disposed and the new ones are bound to this chart.
   */
  public void setPersonalizeAttributes(PersonalizeAttributes personalizeAttributes)
  {
    if (PersonalizeAttributes.opEquality(personalizeAttributes, (PersonalizeAttributes)null).mValue) {
      throw new NullArgumentException();
    }
    ChartDrawingHelper.disposeQuietly(this.personalizeAttributes);
    this.personalizeAttributes = personalizeAttributes;
    this.personalizeAttributes.setChart(this);
  }
  
  /**
   * Created on first read, registered with the frame through paintTo, and filled from getCommands.
   * The menu bar built by getSecondaryToolBar differs only by starting hidden and passing true to
   * populate.
   */
  public ToolBar getToolBar()
  {
    if (ToolBar.opEquality(this.toolBar, (ToolBar)null).mValue)
    {
      this.toolBar = new ToolBar(this);
      paintTo(this.toolBar);
      CommandHelper.populate(getCommands(), this.toolBar, new com.belnevo.sfxnet.System.Boolean(false), isNotLoaded().copy());
    }
    return this.toolBar;
  }
  
  /**
   * Removes the old bar from the frame and disposes it. null is allowed and leaves the chart
   * without a tool bar until getToolBar builds a new one.
   */
  public void setToolBar(ToolBar toolBar)
  {
    if (ToolBar.opInequality(this.toolBar, (ToolBar)null).mValue)
    {
      this.chartEngine.remove(this.toolBar);
      ChartDrawingHelper.disposeQuietly(this.toolBar);
    }
    this.toolBar = toolBar;
    ChartUtil.applyToContainer(this.toolBar, this);
    if (ToolBar.opInequality(this.toolBar, (ToolBar)null).mValue) {
      paintTo(this.toolBar);
    }
  }
  
  /**
   * Same construction as getToolBar, except that the bar starts hidden and populate gets true.
   */
  public ToolBar getSecondaryToolBar()
  {
    if (ToolBar.opEquality(this.secondaryToolBar, (ToolBar)null).mValue)
    {
      this.secondaryToolBar = new ToolBar(this);
      this.secondaryToolBar.setVisible(new com.belnevo.sfxnet.System.Boolean(false));
      paintTo(this.secondaryToolBar);
      CommandHelper.populate(getCommands(), this.secondaryToolBar, new com.belnevo.sfxnet.System.Boolean(true), isNotLoaded().copy());
    }
    return this.secondaryToolBar;
  }
  
  /**
   * Created on first read and registered with the frame through paintTo.
   */
  public LegendBox getLegendBox()
  {
    if (LegendBox.opEquality(this.legendBox, (LegendBox)null).mValue)
    {
      this.legendBox = new LegendBox(this);
      paintTo(this.legendBox);
    }
    return this.legendBox;
  }
  
  /**
   * Removes and disposes the old legend box. A new one is bound to this chart together with its
   * item attributes and registered with the frame; null leaves none.
   */
  public void setLegendBox(LegendBox legendBox)
  {
    if (LegendBox.opInequality(this.legendBox, (LegendBox)null).mValue)
    {
      this.chartEngine.remove(this.legendBox);
      ChartDrawingHelper.disposeQuietly(this.legendBox);
    }
    this.legendBox = legendBox;
    ChartUtil.applyToContainer(this.legendBox, this);
    if (LegendBox.opInequality(this.legendBox, (LegendBox)null).mValue) {
      ChartUtil.applyToContainer(this.legendBox.getItemAttributes(), this);
    }
    if (LegendBox.opInequality(this.legendBox, (LegendBox)null).mValue) {
      paintTo(this.legendBox);
    }
  }
  
  /**
   * Created on first read and registered with the frame through paintTo.
   */
  public DataGrid getDataGrid()
  {
    if (DataGrid.opEquality(this.dataGrid, (DataGrid)null).mValue)
    {
      this.dataGrid = new DataGrid(this);
      paintTo(this.dataGrid);
    }
    return this.dataGrid;
  }
  
  /**
   * Removes and disposes the old grid, then binds and registers the new one; null leaves none.
   */
  public void setDataGrid(DataGrid grid)
  {
    if (DataGrid.opInequality(this.dataGrid, (DataGrid)null).mValue)
    {
      this.chartEngine.remove(this.dataGrid);
      ChartDrawingHelper.disposeQuietly(this.dataGrid);
    }
    this.dataGrid = grid;
    ChartUtil.applyToContainer(this.dataGrid, this);
    if (DataGrid.opInequality(this.dataGrid, (DataGrid)null).mValue) {
      paintTo(this.dataGrid);
    }
  }
  
  /**
   * Created on first read. hasExtensions does not create it and is false while it is null or
   * empty.
   */
  public ExtensionCollection getExtensions()
  {
    if (ExtensionCollection.opEquality(this.extensions, (ExtensionCollection)null).mValue) {
      this.extensions = new ExtensionCollection(this);
    }
    return this.extensions;
  }
  
  public BorderAdornment getSelectedObject()
  {
    com.belnevo.sfxnet.System.Object selection = (com.belnevo.sfxnet.System.Object)this.chartEngine.getBorder();
    // A selection that is not a BorderAdornment is reported as null.
    return (selection instanceof BorderAdornment) ? (BorderAdornment)selection : (BorderAdornment)null;
  }
  
  public void setSelectedObject(BorderAdornment selectedObject)
  {
    // An object that is not an Adornment is passed as null to the frame.
    this.chartEngine.setPrimarySeries((selectedObject instanceof Adornment) ? (Adornment)selectedObject : (Adornment)null);
  }
  
  /**
   * The annotation is the frame's background adornment; one that is not Adornable reads as null.
   */
  public Adornable getSelectedAnnotation()
  {
    com.belnevo.sfxnet.System.Object selection = (com.belnevo.sfxnet.System.Object)this.chartEngine.getBackground();
    return (selection instanceof Adornable) ? (Adornable)selection : (Adornable)null;
  }
  
  public void setSelectedAnnotation(Adornable annotation)
  {
    this.chartEngine.setSecondarySeries((annotation instanceof Adornment) ? (Adornment)annotation : (Adornment)null);
  }
  
  public Adornable getDraggedItem()
  {
    return (this.cursorController instanceof Adornable) ? (Adornable)this.cursorController : (Adornable)null;
  }
  
  /**
   * Non-Adornment items are stored as null. The chosen adornment gets this chart as host, and an
   * invalidation follows.
   */
  public void setDraggedItem(Adornable item)
  {
    this.cursorController = ((item instanceof Adornment) ? (Adornment)item : (Adornment)null);
    bindTo(this.cursorController);
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toValue());
  }
  
  public com.belnevo.sfxnet.System.Boolean getLayoutPaused()
  {
    return this.enabled;
  }
  
  /**
   * Turning the pause off restores each axis's scroll offset (X axes included), clears tracking on
   * draw and queues a size change and invalidation. Turning it on only refreshes the other
   * commands.
   */
  public void setLayoutPaused(com.belnevo.sfxnet.System.Boolean value)
  {
    if (value.mValue) {
      this.enabled = new com.belnevo.sfxnet.System.Boolean(true);
      requestRepaint(RepaintFlags.CommandsOther.mUnderlyingValue.toValue());
    } else {
      // getAxes(true) yields every pane's Y axes and then the X axes.
      for (Axis axis : getAxes(new com.belnevo.sfxnet.System.Boolean(true))) {
        axis.restoreScrollOffset();
      }
      this.enabled = new com.belnevo.sfxnet.System.Boolean(false);
      this.draw.resetTracking();
      requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.CommandsOther.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).toValue());
    }
  }
  
  public Printer getPrinter()
  {
    if (Printer.opEquality(this.printer, (Printer)null).mValue) {
      this.printer = new Printer(this);
    }
    return this.printer;
  }
  
  /**
   * Drops the cached string set so translate reloads it in the new culture. Existing commands are
   * relabelled from the Tools.Commands resources, and then everything is invalidated.
   */
  public void setCulture(CultureInfo culture)
  {
    this.cultureHolder.setCulture(culture);
    if (com.belnevo.sfxnet.internal.ResourceSet.opInequality(this.cfxStrings, (com.belnevo.sfxnet.internal.ResourceSet)null).mValue)
    {
      this.cfxStrings.dispose();
      this.cfxStrings = ((com.belnevo.sfxnet.internal.ResourceSet)null);
    }
    if (CommandCollection.opInequality(this.commands, (CommandCollection)null).mValue)
    {
      com.belnevo.sfxnet.internal.ResourceSet resources = createStringResource(new com.belnevo.sfxnet.System.String("Tools.Commands"), (Type)null);
      // The four -1 values are passed to drawLabels as given.
      this.commands.drawLabels(resources, Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy(), this);
    }
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.toValue());
  }
  
  /**
   * Real-time settings belong to the base values, not the preview copy.
   */
  public RealTimeSettings getRealTimeSettings()
  {
    return this.dataValues2.getRealTime();
  }
  
  /**
   * Runs a layout first so plotRect is current, then returns it as bounds.
   */
  public com.belnevo.sfxnet.internal.Bounds getRenderTarget()
  {
    refreshLayout();
    return LayoutRectangle.toBounds(this.scaleInfo.plotRect);
  }
  
  /**
   * An empty pageColor falls back to getDefaultColor, which prefers the parent's back color.
   */
  public Color getBackColor()
  {
    return this.pageColor.isEmpty().mValue ? getDefaultColor() : this.pageColor;
  }
  
  /**
   * Only pageColor changes; setFillColor is what sets the base control's back color.
   */
  public void setBackColor(Color color)
  {
    this.pageColor.set(color);
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toValue());
  }
  
  /**
   * Returns MAX_ATTEMPTS (15) only when the checker has no license data and canRun(true) fails,
   * and 0 otherwise.
   */
  public Int32 getTrialDays()
  {
    if ((com.belnevo.sfxnet.System.String.areEqual(this.dataSource.getLicenseData(), (com.belnevo.sfxnet.System.String)null).mValue) && (com.belnevo.sfxnet.System.Boolean.not(this.dataSource.canRun(new com.belnevo.sfxnet.System.Boolean(true))).mValue)) {
      return MAX_ATTEMPTS;
    }
    return new Int32(0);
  }
  
  public Font getChartFont()
  {
    return getFont();
  }
  
  public com.belnevo.sfxnet.System.Boolean isActive()
  {
    return isSerializing();
  }
  
  public CultureInfo getCultureInfo()
  {
    return getCulture();
  }
  
  /**
   * Reads java.beans.Beans' global design-time flag, whereas isDesignTime reads the control's own
   * design mode.
   */
  public com.belnevo.sfxnet.System.Boolean isDesignTime2()
  {
    return new com.belnevo.sfxnet.System.Boolean(Beans.isDesignTime());
  }
  
  public ScaleInfo getLayoutInfo()
  {
    return this.scaleInfo;
  }

  public ScaleInfo getLayout() { return getLayoutInfo(); }

  public ScaleInfo getAxisLayout() { return getLayoutInfo(); }

  public ScaleInfo getScaleInfo() { return getLayoutInfo(); }
  
  public AttributesData getGalleryData()
  {
    return this.globalAttributes.getAttributesData();
  }
  
  public HighlightAttributes getHighlightInfo()
  {
    return this.highlightAttributes;
  }
  
  /**
   * Builds the list once and caches it in axisHosts: the series collection, conditional attributes
   * if present, axis X, each axis's custom grid lines and sections when they should be serialized,
   * the legend's custom items and the gallery type when it is an AxisHost. Entries that are not
   * AxisHost are stored as null.
   */
  public AxisHost[] getSerializableObjects()
  {
    if (Array.arrayEquals((Object)this.axisHosts, (Object)(AxisHost[])null).mValue)
    {
      ArrayList list = new ArrayList();
      SeriesAttributesCollection seriesCollection = getSeriesAttributesCollection();
      list.add((com.belnevo.sfxnet.System.Object)((seriesCollection instanceof AxisHost) ? (AxisHost)seriesCollection : (AxisHost)null));
      if (ConditionalAttributesCollection.opInequality(this.conditionalAttributes, (ConditionalAttributesCollection)null).mValue) {
        list.add((com.belnevo.sfxnet.System.Object)((this.conditionalAttributes instanceof AxisHost) ? (AxisHost)this.conditionalAttributes : (AxisHost)null));
      }
      AxisX axisX = getAxisX();
      list.add((com.belnevo.sfxnet.System.Object)((axisX instanceof AxisHost) ? (AxisHost)axisX : (AxisHost)null));
      for (Axis axis : getAxes(new com.belnevo.sfxnet.System.Boolean(true))) {
        if (axis.ShouldSerializeCustomGridLines().mValue)
        {
          CustomGridLineCollection gridLines = axis.getCustomGridLines();
          list.add((com.belnevo.sfxnet.System.Object)((gridLines instanceof AxisHost) ? (AxisHost)gridLines : (AxisHost)null));
        }
        if (axis.ShouldSerializeSections().mValue)
        {
          AxisSectionCollection sections = axis.getSections();
          list.add((com.belnevo.sfxnet.System.Object)((sections instanceof AxisHost) ? (AxisHost)sections : (AxisHost)null));
        }
      }
      if ((LegendBox.opInequality(this.legendBox, (LegendBox)null).mValue) && (this.legendBox.ShouldSerializeCustomItems().mValue))
      {
        CustomLegendItemCollection customItems = this.legendBox.getCustomItems();
        list.add((com.belnevo.sfxnet.System.Object)((customItems instanceof AxisHost) ? (AxisHost)customItems : (AxisHost)null));
      }
      if ((com.belnevo.sfxnet.System.Object.opInequality(this.globalAttributes.getGalleryType(), (IGalleryType)null).mValue) && ((this.globalAttributes.getGalleryType() instanceof AxisHost)))
      {
        com.belnevo.sfxnet.System.Object galleryType = (com.belnevo.sfxnet.System.Object)this.globalAttributes.getGalleryType();
        list.add((com.belnevo.sfxnet.System.Object)((galleryType instanceof AxisHost) ? (AxisHost)galleryType : (AxisHost)null));
      }
      // The array is sized from the list. For example, series, conditions, axis X and one axis's
      // sections give 4 entries.
      this.axisHosts = new AxisHost[list.getCount().mValue];
      list.copyTo(Array.wrap((Object)this.axisHosts));
    }
    return this.axisHosts;
  }
  
  public com.belnevo.sfxnet.System.Boolean isCultureSupported()
  {
    return ChartDrawingHelper.isNeutralCulture(getCulture());
  }
  
  public com.belnevo.sfxnet.System.Boolean hasEvent()
  {
    return InternalFlag.Underlying.opInequality(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.HasEvent.mUnderlyingValue), new InternalFlag.Underlying(0));
  }
  
  public com.belnevo.sfxnet.System.Boolean hasExtensions()
  {
    return new com.belnevo.sfxnet.System.Boolean((ExtensionCollection.opInequality(this.extensions, (ExtensionCollection)null).mValue) && (Int32.greaterThan(this.extensions.getCount(), new Int32(0)).mValue));
  }
  
  public com.belnevo.sfxnet.System.Boolean hasUrls()
  {
    return InternalFlag.Underlying.opInequality(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.HasURLs.mUnderlyingValue), new InternalFlag.Underlying(0));
  }
  
  /**
   * Also mirrors the value into the highlight attributes' URL setting.
   */
  public void setHasUrls(com.belnevo.sfxnet.System.Boolean value)
  {
    if (value.mValue) {
      this.internalFlags = InternalFlag.Underlying.or(this.internalFlags, InternalFlag.HasURLs.mUnderlyingValue);
    } else {
      this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.not(InternalFlag.HasURLs.mUnderlyingValue));
    }
    this.highlightAttributes.setUrlEnabled(value);
  }
  
  public DataValues getCurrentDataValues()
  {
    return this.dataValues;
  }
  
  public DataValues getBaseDataValues()
  {
    return this.dataValues2;
  }
  
  /**
   * True when dataValues and dataValues2 are different objects and dataValues2's source is not
   * dataValues. setPreviewMode compares against this to skip a request for the state already in
   * effect.
   */
  public com.belnevo.sfxnet.System.Boolean isDataValuesChanged()
  {
    return new com.belnevo.sfxnet.System.Boolean((DataValues.opInequality(this.dataValues, this.dataValues2).mValue) && (com.belnevo.sfxnet.System.Object.opInequality(((this.dataValues2 instanceof DataValues) ? this.dataValues2 : (DataValues)null).getSource(), this.dataValues).mValue));
  }
  
  /**
   * Entering preview saves the changed flags, collections and axis X labels into chartState, nulls
   * the collections so they are rebuilt, and shows a copy of dataValues2. Leaving shows
   * dataValues2 again and restores from chartState.
   */
  public void setPreviewMode(com.belnevo.sfxnet.System.Boolean previewMode)
  {
    // The cast of this to IChartDataHost always succeeds, since the class implements it.
    if (com.belnevo.sfxnet.System.Boolean.areEqual(previewMode, (this instanceof IChartDataHost ? this : (IChartDataHost)null).isDataValuesChanged()).mValue) {
      return;
    }
    if (previewMode.mValue)
    {
      // Save the current attributes and work on a copy of the data
      this.chartState = new Chart.ChartCommandHandler();
      // The series and point getters run first, so chartState always holds built collections.
      this.chartState.flags.set(this.globalAttributes.getChangedFlags());
      this.chartState.seriesState = getSeriesAttributesCollection();
      this.chartState.pointState = getPointAttributesCollection();
      Axis.TitleLabelPair labels = new Axis.TitleLabelPair(this.chartState.primaryState, this.chartState.secondaryState);
      // swapLabels gets the saved labels in the pair, and what the pair holds afterwards is stored
      // back, so the same call both saves and restores axis X labels.
      getAxisX().swapLabels(labels);
      this.chartState.primaryState = labels.title;
      this.chartState.secondaryState = labels.label;
      // Nulling the fields makes the getters build new collections for the preview data.
      this.seriesAttributes = ((SeriesAttributesCollection)null);
      this.pointAttributes = ((PointAttributesCollection)null);
      this.globalAttributes.setChangedFlags(new MultiFlag.Underlying(0L));
      // Edits made in preview change only this copy; dataValues2 stays as it was.
      this.dataValues = this.dataValues2.copy();
    }
    else
    {
      // The copy is dropped and the base values are shown again, whether or not a snapshot exists.
      this.dataValues = this.dataValues2;
      if (Chart.ChartCommandHandler.opInequality(this.chartState, (Chart.ChartCommandHandler)null).mValue)
      {
        this.globalAttributes.setChangedFlags(this.chartState.flags);
        this.seriesAttributes = this.chartState.seriesState;
        this.pointAttributes = this.chartState.pointState;
        Axis.TitleLabelPair labels = new Axis.TitleLabelPair(this.chartState.primaryState, this.chartState.secondaryState);
        getAxisX().swapLabels(labels);
        this.chartState.primaryState = labels.title;
        this.chartState.secondaryState = labels.label;
      }
      this.chartState = ((Chart.ChartCommandHandler)null);
    }
    // In both directions the scale is recalculated, condition caches are cleared (and re-evaluated
    // only on leaving), cached points are dropped, and a margin, layout and full invalidation
    // repaint is requested.
    this.scaleInfo.recalculate();
    if (ConditionalAttributesCollection.opInequality(this.conditionalAttributes, (ConditionalAttributesCollection)null).mValue)
    {
      this.conditionalAttributes.clearCache();
      if (com.belnevo.sfxnet.System.Boolean.not(previewMode).mValue) {
        this.conditionalAttributes.reevaluate();
      }
    }
    ((ChartContext)this).clearCachedPoints();
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.InvalidateAll.mUnderlyingValue).toValue());
  }
  
  public BarLayout getChartEngine()
  {
    return this.chartEngine;
  }

  public BarLayout getEngine() { return getChartEngine(); }

  public Printer printer() { return getPrinter(); }
  // The names the command handler (CommandsUI) reads the chart's parts by.
  public Attributes3D view3D() { return getAttributes3D(); }
  public GlobalAttributes allSeries() { return getGlobalAttributes(); }

  public GlobalAttributes getAllSeries() { return getGlobalAttributes(); }

  /**
   * Shows an error box with the message, and the details on the next line when there are any.
   */
  public void showMessage(com.belnevo.sfxnet.System.String message, com.belnevo.sfxnet.System.String details)
  {
    // Example: message "Load failed" with details "bad header" shows "Load failed\nbad header";
    // null details show the message alone.
    com.belnevo.sfxnet.System.String text = (details == null) ? message : new com.belnevo.sfxnet.System.String(message.mValue + "\n" + details.mValue);
    com.belnevo.sfxnet.internal.MessageDialog.show(text, (com.belnevo.sfxnet.System.String) null, com.belnevo.sfxnet.internal.DialogButtons.OK, com.belnevo.sfxnet.internal.DialogIcon.Error);
  }

  public SeriesAttributesCollection seriesCollection() { return getSeriesAttributesCollection(); }

  public SeriesAttributesCollection seriesAttributes() { return getSeriesAttributesCollection(); }

  public ConditionalAttributesCollection getConditionalAttributes() { return getConditionalAttributesCollection(); }

  public ChartStyles.Underlying getAllStyles() { return getChartStyles(); }

  public void setAllStyles(ChartStyles.Underlying styles) { setChartStyles(styles); }
  public TitleCollection titleCollection() { return getTitles(); }
  public PersonalizeAttributes personalization() { return getPersonalizeAttributes(); }
  public AxisX axisX() { return getAxisX(); }
  public ToolBar toolBarElement() { return getToolBar(); }
  public ToolBar menuBarElement() { return getSecondaryToolBar(); }
  public LegendBox legendBoxElement() { return getLegendBox(); }
  public DataGrid dataGridElement() { return getDataGrid(); }

  public GlobalAttributes getAttributes() { return getGlobalAttributes(); }

  public GlobalAttributes getGalleryAttributes() { return getGlobalAttributes(); }

  public SeriesAttributes getSeriesAt(Int32 series) { return getSeriesAttributes(series); }

  public Boolean isDesignMode() { return isDesignTime(); }

  /**
   * True when any bit of the given change is allowed.
   */
  public Boolean isChangeAllowed(AllowChanges.Underlying change)
  {
    // Same test as isAllowed: true when any bit of change is set in the allowed changes.
    return AllowChanges.Underlying.notEqual(AllowChanges.Underlying.and(getAllowChanges(), change), new AllowChanges.Underlying(0));
  }
    
    /**
     * Only the Designer bit can be set, and only at design time.
     */
    public ContainerFlags.Underlying getContainerFlags() {
        ContainerFlags.Underlying result = new ContainerFlags.Underlying(0);
        if (isDesignTime().mValue) {
            result = ContainerFlags.Underlying.or(result, ContainerFlags.Designer.mUnderlyingValue);
        }
        return result;
    }

	public LicenseChecker getLicenseInfo() {
		return dataSource;
	}

	/**
	 * Gets the chart bounds, enlarged by the scale offset.
	 */
	public Bounds getScaledBounds() {
		Bounds bounds = IntRect.toHitBounds(scaleInfo.clientRect);

		// All three adjustments use axisLeft. Width and height grow by it, Y moves up by it and X
		// stays; for example, client 0,0,300,200 with axisLeft 10 gives 0,-10,310,210.
		bounds.setWidth(Int32.add(bounds.getWidth(),
				scaleInfo.axisLeft));
		bounds.setHeight(Int32.add(bounds.getHeight(),
				scaleInfo.axisLeft));
		bounds.setY(Int32.subtract(bounds.getY(),
				scaleInfo.axisLeft));

		return bounds;
	}

	/**
	 * Gets the name of this chart, prefixed with its parent's name when there is one.
	 */
	public String getFullName() {
		String name = getName();
		if (String.isNullOrEmpty(name).mValue) {
			// An unnamed chart is called Chart1. With a parent named Form1, the result is
			// Form1.Chart1; a parent with a null name adds nothing.
			name = new String("Chart1");
		}
		// A parent with a null name leaves the chart's own name unchanged.
		if (RuntimeContext.areNotEqual(getParent(), (RuntimeContext) null).mValue) {
			String parentName = getParent().getName();
			if (String.valueNotEquals(parentName, (String) null).mValue) {
				name = String.concat(parentName, new String("."), name);
			}
		}
		return name;
	}

	/**
	 * Built from the boxed defaults, so the control starts at 375 by 250.
	 */
	protected Size createDefaultBounds() {
        return new Size(DefaultWidth.intValue(), DefaultHeight.intValue());
	}

	/**
	 * Gets the font set on the chart, or the inherited one when none is set.
	 */
	@Override
	public Font getFont() {
		if (Font.areNotEqual(font, (Font) null).mValue) {
			return font;
		}
		return super.getFont();
	}

	@Override
	public void setFont(Font font) {
		// applyFont records the font and the HasFont bit before the base control sees the font.
		applyFont(font);
		super.setFont(font);
	}

	/**
	 * Gets the chart template encoded as a string.
	 */
	public String getSerializedTemplate() {
		// Returns null unless the chart is dirty. Otherwise the BinaryTemplate format is written
		// to memory and the bytes are encoded as text.
		if (Boolean.not(isDirty()).mValue) {
			return (String) null;
		}
		MemoryStream mStream = new MemoryStream();
		exportTo(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), mStream);
		mStream.flush();
		String result = TextEncoding.encode(mStream.toArray());
		mStream.close();
		return result;
	}

	/**
	 * Restores the chart template from a string made by {@link #getSerializedTemplate()}.
	 */
	public void setSerializedTemplate(String data) {
		// null is ignored. Otherwise the text is decoded and read back through readFormat with the
		// BinaryTemplate format.
		if (String.valueEquals(data, (String) null).mValue) {
			return;
		}
		Byte[] buf = TextEncoding.decode(data);
		MemoryStream mStream = new MemoryStream(buf);
		readFormat(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), mStream);
		mStream.close();
	}

	/**
	 * Always false, so populate and attachCommands receive false for it.
	 */
	private Boolean isNotLoaded() {
		return new Boolean(false);
	}

	public Boolean isDesignTime() {
		return getDesignMode();
	}

	public Draw getDraw() {
		return draw;
	}

	/**
	 * A parent's back color wins. A ManagedException while reading it falls back to the default
	 * color, as does having no parent.
	 */
	private Color getDefaultColor() {
		try {
			if (RuntimeContext.areNotEqual(getParent(), (RuntimeContext) null).mValue) {
				return getParent().getBackColor();
			}
			return Color.getDefault();
		} catch (ManagedException e) {
			return Color.getDefault();
		}
	}

	/**
	 * Gets the property descriptors of the data source settings.
	 */
	public PropertyDescriptorCollection getProperties() {
		// Returns null when there is no data source, and an empty collection when a source is set
		// but resolves no data provider.
		if (com.belnevo.sfxnet.System.Object.areEqual(getDataSource(), (Marker) null).mValue) {
			return (PropertyDescriptorCollection) null;
		}
		DataProvider settings = getDataSourceSettings().resolveDataProvider();
		if (com.belnevo.sfxnet.System.Object.areEqual(settings, (DataSourceSettings) null).mValue) {
			return new PropertyDescriptorCollection(
					new PropertyDescriptor[0]);
		}
		return settings.getProperties();
	}

	/**
	 * The control handed out is draw, the child surface the chart paints on.
	 */
	public com.belnevo.sfxnet.System.Object getControl() {
		return draw;
	}

	/**
	 * The render size for exports; an empty size makes getRenderTarget2 use the control size.
	 */
	public Size getInternalBounds() {
		return dirtyRegion;
	}

	public void setInternalBounds(Size bounds) {
        dirtyRegion.set(bounds);
	}

	/** The size the chart renders an export at (setInternalBounds; empty goes back to the client size). */
	public void setRenderSize(Size size) { setInternalBounds(size); }

	public String getHelpKeyword() {
		return (String) null;
	}

	@Override
	public void setText(String value) {
		throw new NotSupportedException(new String("Use Titles property instead."));
	}

	/**
	 * The base control's background image settings are replaced by adornments. Reads report no
	 * image and the default layout, and writes throw NotSupportedException.
	 */
	public Image getBackgroundImage() {
		return (Image) null;
	}

	public void setBackgroundImage(Image value) {
		throw new NotSupportedException(new String("Use Background property to set an ImageBackground object."));
	}

	public BackgroundLayout.Kind getBackgroundType() {
		return BackgroundLayout.DefaultLayout.mUnderlyingValue;
	}

	public void setBackgroundType(BackgroundLayout.Kind backType) {
		throw new NotSupportedException(new String("Use Background property to set an ImageBackground object."));
	}

	/**
	 * Always reports true; setShowable accepts and ignores a value.
	 */
	public Boolean isShowable() {
		return new Boolean(true);
	}

	public void setShowable(Boolean value) {
	}

	public ContextMenu getCommandSet() {
		return (ContextMenu) null;
	}

	public void setCommandSet(ContextMenu value) {
		throw new NotSupportedException(new String("Use Commands property instead."));
	}

	public static BarLayout createDockableFrame(
			LayoutHost parent) {
		return new DockableFrame(parent);
	}

	// The chart's resources are named after the chart type, as the gauges name theirs.
	public static ResourceManager createResourceManager(String baseName, Type resourceSource) {
		return new ResourceManager(String.concat(new String(Type.typeOf(Chart.class).getNamespace()), new String("."), baseName), Type.typeOf(Chart.class).getAssembly(), resourceSource);
	}

	/**
	 * The unlocked test lets calls return without taking initLock once the resources exist. The
	 * default palette is created only on a call whose first test found resourceManager null.
	 */
	public static void initResources() {
		if (ResourceManager.areEqual(resourceManager, (ResourceManager) null).mValue) {
			try {
				Monitor.enter(initLock);
				try {
					// Checked again under the lock, another thread may have loaded them meanwhile
					if (ResourceManager.areEqual(resourceManager,
							(ResourceManager) null).mValue) {
						String name = Type.of(Chart.class)
								.getName();
						resourceManager = createResourceManager(String
								.concat(new String("Res."), name), (Type) null);
						culturedResources = resourceManager.getResourceSet(CultureInfo.getCurrent(),
								new Boolean(true), new Boolean(true));
						LicenseHelper.setProvider(culturedResources);
					}

					// defaultPalette is checked under the same lock, so only one thread creates
					// it.
					if (Palette.areEqual(defaultPalette, (Palette) null).mValue) {
						defaultPalette = new Palette(new String("Default"));
					}
				} finally {
					Monitor.exit(initLock);
				}
			} catch (Throwable t) {
				throw t;
			}
		}
	}

	/**
	 * Reads the shared culturedResources, so initResources must have run first; each constructor
	 * and setLicenseKey ensure that.
	 */
	public static com.belnevo.sfxnet.System.Object getResourceObject(String name, Boolean palette) {
		return ChartDrawingHelper.resolveResourceObject(culturedResources, name, palette);
	}

	/**
	 * Creates the parts in dependency order: margins and the frame, then 3D and scaleInfo, panes
	 * and axes, the default gallery, palette, styles and data values. The drawing surface comes
	 * next, then colors and culture, then the default border and background adornments and a
	 * visible legend box.
	 */
	public void initialize() {
		margins = new Margins(this);
		chartEngine = new DockableFrame(this);

		attributes3D = new Attributes3D(this);
		scaleInfo = new ScaleInfo(this);

		fileContents.set(FileContents.Default.mUnderlyingValue);

		backupContents.set(FileContents.Template.mUnderlyingValue);
		panes = new PaneCollection(this);

		axisXCollection = new AxisXCollection(this);
		globalAttributes = new GlobalAttributes(this);

		globalAttributes.applyGalleryType(DefaultGallery.copy(), new Int32(1), (IGalleryType) null, (IGalleryTypeEx) null,
				new Boolean(true));
		palette = defaultPalette;

		allowChanges.set(AllowChanges.Default.mUnderlyingValue);
		// Goes through applyChartStyles so that scaleInfo, created just above, gets the same
		// styles.
		applyChartStyles(ChartStyles.Default.mUnderlyingValue.copy());
		smoothFlags.set(SmoothFlags.Default.mUnderlyingValue);

		// Both references start on the same object and only diverge in preview mode or after
		// setDataValues.
		dataValues2 = new DataValues(this);
		dataValues = dataValues2;

		scaleInfo.loadData();

		axesStyle.set(AxesStyle.FlatFrame.mUnderlyingValue);

		font = (Font) null;
		highlightAttributes = new HighlightAttributes(this);
		personalizeAttributes = new PersonalizeAttributes(this);

		// Sets the base back color and paint styles, and creates draw as a child control;
		// updateCacheImage and painting use draw later.
		initDrawing();

		backColor.set(ElementColor.Background.mUnderlyingValue.copy());
		highlightColorStore.set(ElementColor.PlotArea2D.mUnderlyingValue.copy());
		borderColorStore.set(ElementColor.TitlesFore.mUnderlyingValue.copy());

		cultureHolder.initialize();

		// Default border and background go through the frame created above; the background setter
		// also requests a full repaint.
		setDefaultBorder();
		setDefaultBackground();

		// Creates the legend box on first use and shows it, so a new chart has a legend.
		getLegendBox().setVisible(new Boolean(true));
	}

	/**
	 * Sets Disposing and IgnoreRepaint first, so clearData takes its disposing branches and
	 * repaint calls during teardown do nothing. It then releases strings, an owned font, the
	 * attributes, the frame, the dragged adornment, all data, the drawing context, the axes, the
	 * panes and the bars.
	 */
	private void disposeComponents() {
		internalFlags = InternalFlag.Underlying.or(internalFlags, InternalFlag.Underlying.or(InternalFlag.Disposing.mUnderlyingValue, InternalFlag.IgnoreRepaint.mUnderlyingValue));
		if (ResourceSet.areNotEqual(cfxStrings, (ResourceSet) null).mValue) {
			cfxStrings.dispose();
			cfxStrings = (ResourceSet) null;
		}
		// The font counts as owned when HasFont is clear, meaning no font was given through
		// applyFont.
		ChartDrawingHelper.OwnedFontHolder fontHolder = new ChartDrawingHelper.OwnedFontHolder(
				font,
				InternalFlag.Underlying.isEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.HasFont.mUnderlyingValue),
						new InternalFlag.Underlying(0)));
		ChartDrawingHelper.disposeFontIfOwned(fontHolder);
		font = fontHolder.font;

		if (GlobalAttributes.areNotEqual(globalAttributes, (GlobalAttributes) null).mValue) {
			((com.belnevo.sfxnet.internal.Disposable) globalAttributes).dispose();
		}

		if (com.belnevo.sfxnet.System.Object.areNotEqual(chartEngine, (BarLayout) null).mValue) {
			((Renderable) chartEngine).dispose();
		}

		if (com.belnevo.sfxnet.System.Object.areNotEqual(cursorController,
				(Adornment) null).mValue) {
			((Renderable) cursorController).dispose();
			cursorController = (Adornment) null;
		}
		// Every part is cleared, and with Disposing set, tools, adornments, extensions and data
		// binding are disposed.
		clearData(ClearDataFlags.All.mUnderlyingValue.copy());

		if (com.belnevo.sfxnet.System.Object.areNotEqual(scaleInfo.drawingContext, (SurfaceRenderer) null).mValue) {
			((Renderable) scaleInfo.drawingContext).dispose();
		}

		((Renderable) axisXCollection).dispose();
		((Renderable) panes).dispose();

		ChartDrawingHelper.disposeQuietly(toolBar);
		ChartDrawingHelper.disposeQuietly(secondaryToolBar);
		ChartDrawingHelper.disposeQuietly(legendBox);
		ChartDrawingHelper.disposeQuietly(dataGrid);
		ChartDrawingHelper.disposeQuietly(highlightAttributes);
		ChartDrawingHelper.disposeQuietly(printer);
	}

	/**
	 * A null key clears the shared provider. A key is parsed only when no provider exists yet, so
	 * later keys are ignored until the provider is cleared.
	 */
	public static void setLicenseKey(String licenseKey) {
		initResources();

		if (String.valueEquals(licenseKey, (String) null).mValue) {
			LicenseProvider.instance = (LicenseChecker) null;
		} else if (LicenseChecker.areEqual(LicenseProvider.instance, (LicenseChecker) null).mValue) {
			// The checker is built for the Chart type and parsed before it is published, so
			// readers never see an unparsed checker.
			LicenseChecker checker = new LicenseChecker(Type.of(Chart.class));
			checker.parseLicense(licenseKey);
			LicenseProvider.instance = checker;
		}
	}

	/**
	 * Parses the key and adds extra to the checker's status. When the checker has a local nag and
	 * checking is initialized, it either resets the initialized flag (if the check should be
	 * skipped) or clears the nag.
	 */
	private static void applyLicenseWithFlags(LicenseChecker checker, String licenseKey, LicFlag.Underlying extra) {
		checker.parseLicense(licenseKey);
		checker.setStatus(LicFlag.Underlying.or(checker.getStatus(), extra));
		if (checker.isNagLocal().mValue && LicenseChecker.isInitialized().mValue) {
			if (checker.shouldSkipCheck().mValue) {
				LicenseChecker.setInitialized(new Boolean(false));
			} else {
				checker.clearNagLocal();
			}
		}
	}

	public void setTemplateNames(String[] names) {
		dumpNames = names;
	}

	/**
	 * Fills the palette names on first read; a list set through setTemplateNames is kept.
	 */
	public String[] getTemplateNames() {
		initPaletteNames();
		return dumpNames;
	}

	/**
	 * Validation is on while the NoSeriesGalleryValidation bit is clear, and the setter inverts
	 * it.
	 */
	public Boolean isSeriesGalleryValidation() {
		return InternalFlag.Underlying.isEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.NoSeriesGalleryValidation.mUnderlyingValue), new InternalFlag.Underlying(0));
	}

	public void setSeriesGalleryValidation(Boolean value) {
		if (value.mValue) {
			internalFlags = InternalFlag.Underlying.and(internalFlags, InternalFlag.Underlying.complement(InternalFlag.NoSeriesGalleryValidation.mUnderlyingValue));
		} else {
			internalFlags = InternalFlag.Underlying.or(internalFlags, InternalFlag.NoSeriesGalleryValidation.mUnderlyingValue);
		}
	}

	private Boolean getDefaultFlag() {
		return new Boolean(true);
	}

	/**
	 * True while beginUpdate calls outnumber endUpdate calls.
	 */
	public Boolean isUnset() {
		return Int32.notEquals(repaintCount, new Int32(0));
	}

	public void applyFont(Font font2) {
		// Releases the previous font first when the chart created it itself
		if (Font.areNotEqual(font, font2).mValue) {
			ChartDrawingHelper.OwnedFontHolder fontHolder = new ChartDrawingHelper.OwnedFontHolder(
					font,
					InternalFlag.Underlying.isEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.HasFont.mUnderlyingValue),
							new InternalFlag.Underlying(0)));
			ChartDrawingHelper.disposeFontIfOwned(fontHolder);
			font = fontHolder.font;
		}
		// A non-null font sets HasFont, so ShouldSerializeFont persists it. null clears the bit,
		// and getFont falls back to the inherited font. Either way layout and margins are
		// recalculated.
		if (Font.areNotEqual(font2, (Font) null).mValue) {
			font = font2;
			internalFlags = InternalFlag.Underlying.or(internalFlags, InternalFlag.HasFont.mUnderlyingValue);
		} else {
			font = (Font) null;
			internalFlags = InternalFlag.Underlying.and(internalFlags, InternalFlag.Underlying.complement(InternalFlag.HasFont.mUnderlyingValue));
		}
		requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue), RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
	}

	/**
	 * The first call attaches commandsUI whatever show says, because creating it forces show to
	 * true; later calls attach only when show is true.
	 */
	public void showCommands(Boolean show) {
		if (CommandsUI.areEqual(commandsUI, (CommandsUI) null).mValue) {
			commandsUI = new CommandsUI();
			show = new Boolean(true);
		}

		if (show.mValue) {
			commandsUI.attach(this);
		}
	}

	/**
	 * CommandHelper.build runs only when active is true. A missing collection is created, which
	 * forces a partial active build.
	 */
	public void updateCommandCollection(Boolean active, Boolean partial, Boolean validate) {
		if (CommandCollection.areEqual(commands, (CommandCollection) null).mValue) {
			commands = new CommandCollection();
			active = new Boolean(true);
			partial = new Boolean(true);
		}
		if (active.mValue) {
			CommandHelper.build(this, partial.booleanValue(), validate.booleanValue());
		}
	}

	public void repaintCommands(RepaintFlags.Underlying flags) {
		if (CommandsUI.areNotEqual(commandsUI, (CommandsUI) null).mValue) {
			commandsUI.refreshCommands(flags.copy());
		}
	}

	/**
	 * showCommands(false) creates and attaches commandsUI only the first time, so the event always
	 * reaches a handler.
	 */
	public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, CommandEvent ae) {
		showCommands(new Boolean(false));
		commandsUI.OnCommandEvent(sender, ae);
	}

	public void setCommandGallery(Int32 seriesIndex, Int32 commandId) {
		Gallery.Underlying gallery = new Gallery.Underlying();

		// Command ids in this range stand for consecutive gallery types starting at 1
		if (Int32.greaterOrEqual(commandId, new Int32(29481)).mValue &&
				Int32.lessOrEqual(commandId, new Int32(29500)).mValue) {
			// Example: command 29483 gives gallery 3; an id outside the range is used directly as
			// the gallery number.
			gallery.set(Gallery.Underlying.fromInt(Int32.add(Int32.subtract(commandId, new Int32(29481)), new Int32(1))));
		} else {
			gallery.set(Gallery.Underlying.fromInt(commandId));
		}

		SeriesAttributes series = (SeriesAttributes) null;

		// A series index of -1 applies the gallery to all series
		if (Int32.notEquals(seriesIndex, Int32.negate(new Int32(1))).mValue) {
			series = getSeriesAttributesCollection().getItemSeriesAttributes(seriesIndex);
			series.setGallery(gallery);
		} else {
			series = globalAttributes;
		}

		// When applyGalleryAttributes returns false, the gallery commands are refreshed and
		// pending UI work is flushed; a ManagedException from the flush is ignored.
		if (Boolean.not(globalAttributes.applyGalleryAttributes(series, gallery.copy(), new Boolean(true))).mValue) {
			repaintCommands(RepaintFlags.CommandsGallery.mUnderlyingValue.copy());
			try {
				UiDispatcher.getCurrent().flush();
			} catch (ManagedException e) {
			}
		}
	}

    /**
     * Registers a bar with the frame. Its visibility follows design time, and double buffering is
     * switched off for the bar when the chart's DoubleBuffer style is off. removeEntry is called
     * for it unless IgnoreRepaint is set.
     */
    private void paintTo(IDockBar host) {
        chartEngine.setItemVisible(host, isDesignTime());
        if (ChartStyles.Underlying.isEqual(ChartStyles.Underlying.and(chartStyles, ChartStyles.DoubleBuffer.mUnderlyingValue), new ChartStyles.Underlying(0)).mValue) {
            host.handleEvent(BarEvent.SetDoubleBuffer.mUnderlyingValue.copy(),
                    new Boolean(false));
        }
        if (InternalFlag.Underlying.isEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.IgnoreRepaint.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue) {
            chartEngine.removeEntry(host);
        }
    }

    /**
     * Starts a paint pass. It creates the hit tester, stores it in currentPaint for
     * applyPointAttributes, lets extensions paint the background when requested, places labels,
     * and then paints the plot in the order listed below.
     */
    public ChartHitTester preparePaint(PaintBar.Underlying paintMask, RenderOptions renderOptions) {
        if ((PaintBar.Underlying.notEqual(PaintBar.Underlying.bitAnd(paintMask, PaintBar.Background.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)) {
            if ((ExtensionCollection.notEqual(this.extensions, (ExtensionCollection) null)).mValue) {
                this.extensions.invokeExtensions(ExtensionInterface.IPaintX.mUnderlyingValue.copy(), IPaintXMethod.PaintBackground.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[]{(com.belnevo.sfxnet.System.Object) renderOptions, LayoutRectangle.toBounds(this.scaleInfo.plotRect.cloneRect()), this.scaleInfo.isPrintScaled(), Int32.fromInt16(this.scaleInfo.printerDpi), Int32.fromInt16(this.scaleInfo.printScale)});
            }
            // A full-background paint while the frame's layout is dirty also paints the full
            // border.
            if ((PaintBar.Underlying.notEqual(PaintBar.Underlying.bitAnd(paintMask, PaintBar.FullBackground.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) && (this.chartEngine.isLayoutDirty()).mValue) {
                paintMask = PaintBar.Underlying.bitOr(paintMask, PaintBar.FullBorder.mUnderlyingValue);
            }
        }
        // currentPaint keeps this tester after the pass, so applyPointAttributes keeps using it
        // until the next paint.
        ChartHitTester hitTester = new ChartHitTester(this, new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true));
        hitTester.paintMask.set(paintMask);
        hitTester.graphics = renderOptions;
        this.currentPaint = hitTester;
        Int32 dataLabelCustomIndex = new Int32(0);
        ChartHitTester.IndexedItem indexedItem = new ChartHitTester.IndexedItem(this.chartEngine, dataLabelCustomIndex);
        hitTester.placeLabel(indexedItem);
        dataLabelCustomIndex.set(indexedItem.index);
        // The plot, as the server's pass: the panes' frames and Y axes, the axes' back parts (0x1e: grid
        // lines behind the series, labels, titles, custom grid lines; Before marks the back pass), the
        // series (the version-7 gallery driver, point by point), then the grid lines kept in front (0x12).
        Bounds[] areas = this.scaleInfo.getSegments();
        this.panes.updatePanes(hitTester, this.cursorController, new com.belnevo.sfxnet.System.Boolean(true));
        this.panes.measurePanes(hitTester, areas, new AxisPaint.Underlying(AxisPaint.Before.mUnderlyingValue.mValue | 0x1e));
        this.axisXCollection.paintAxes(hitTester, areas, new AxisPaint.Underlying(AxisPaint.Before.mUnderlyingValue.mValue | 0x1e));
        GalleryDriver.paint(hitTester);
        this.panes.measurePanes(hitTester, areas, new AxisPaint.Underlying(0x12));
        this.axisXCollection.paintAxes(hitTester, areas, new AxisPaint.Underlying(0x12));
        return hitTester;
    }

    /**
     * Returns at once while the frame's update count is positive. A pending RecalcLayout runs
     * recalcLayout, and a pending SizeChanged redraws scaleInfo into context.state.
     */
    private void applyLayout(LayoutState context) {
        if ((Int32.greater(this.chartEngine.getUpdateCount(), new Int32(0))).mValue) {
            return;
        }

        // A temporary drawing target is created when none was given and released at the end
        com.belnevo.sfxnet.System.Boolean usedTransientTarget = new com.belnevo.sfxnet.System.Boolean(false);
        // A temporary target is wrapped around this chart and disposed at the end of the method.
        if ((com.belnevo.sfxnet.System.Object.equal(context.target, (RenderOptions) null)).mValue) {
            context.target = ChartDrawingHelper.wrapDrawing(this);
            usedTransientTarget = new com.belnevo.sfxnet.System.Boolean(true);
        }

        // The flag is only read here; recalcLayout clears it.
        if ((RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.bitAnd(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0))).mValue) {
            recalcLayout(context.target, new com.belnevo.sfxnet.System.Boolean(false));
        }

        if ((RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.bitAnd(this.scaleInfo.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), new RepaintFlags.Underlying(0))).mValue) {
            // Empty bounds from the caller mean the draw area; runLayout always passes empty
            // bounds.
            if ((context.state.isEmpty()).mValue) {
                context.state.set(getDrawBounds());
            }
            ScaleInfo.RedrawRequest layoutState = new ScaleInfo.RedrawRequest((BorderOwner) context.target, context.enabled, context.state.copy());
            this.scaleInfo.applyRedraw(layoutState);
            context.state.set(layoutState.context);
        }

        if (usedTransientTarget.mValue) {
            ((Renderable) context.target).dispose();
        }
    }

    /**
     * Lays out with a temporary target and the print-scaling flag; the bounds it produces are
     * discarded.
     */
    private void runLayout() {
        Bounds beforeLayout = Bounds.EMPTY.copy();
        LayoutState context = new LayoutState(null, this.scaleInfo.isPrintScaled(), beforeLayout);
        applyLayout(context);
        beforeLayout.set(context.state);
    }

    private void runLayoutFor(RenderOptions renderOptions, com.belnevo.sfxnet.System.Boolean enabled) {
        Bounds beforeLayout = Bounds.EMPTY.copy();
        LayoutState context = new LayoutState(renderOptions, enabled, beforeLayout);
        applyLayout(context);
        beforeLayout.set(context.state);
    }

    /**
     * Sets the styles in place on both this chart and scaleInfo, so the two copies always match.
     */
    private void applyChartStyles(ChartStyles.Underlying value) {
        this.chartStyles.set(value);
        this.scaleInfo.chartStyles.set(value);
    }

    /**
     * Example: enabling ToolTips ORs its bit in, and disabling it ANDs with the complement,
     * leaving other bits. No repaint is requested.
     */
    private void mergeChartStyles(ChartStyles.Underlying style, com.belnevo.sfxnet.System.Boolean enable) {
        if (enable.mValue) {
            this.chartStyles = ChartStyles.Underlying.bitOr(this.chartStyles, style);
        } else {
            this.chartStyles = ChartStyles.Underlying.bitAnd(this.chartStyles, ChartStyles.Underlying.complement(style));
        }
        this.scaleInfo.chartStyles.set(this.chartStyles);
    }

    public com.belnevo.sfxnet.System.Boolean hasChartStyle(ChartStyles.Underlying style) {
        return (ChartStyles.Underlying.notEqual(ChartStyles.Underlying.bitAnd(this.chartStyles, style), new ChartStyles.Underlying(0))).mValue ? new com.belnevo.sfxnet.System.Boolean(true) : new com.belnevo.sfxnet.System.Boolean(false);
    }

    public com.belnevo.sfxnet.System.Boolean isAllowed(AllowChanges.Underlying value) {
        return (AllowChanges.Underlying.notEqual(AllowChanges.Underlying.bitAnd(this.allowChanges, value), new AllowChanges.Underlying(0))).mValue ? new com.belnevo.sfxnet.System.Boolean(true) : new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * -1 means the global attributes. Otherwise the series collection's entry is used, or, when
     * there is no collection or it has no entry, the global attributes' entry for that index.
     */
    public SeriesAttributes getSeriesAttributes(Int32 series) {
        if ((Int32.equal(series, Int32.negate(new Int32(1)))).mValue) {
            return this.globalAttributes;
        }
        SeriesAttributes seriesAttributes = (SeriesAttributes) null;
        if ((SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection) null)).mValue) {
            seriesAttributes = this.seriesAttributes.getItemSeriesAttributes(series.copy());
        }
        // The global attributes can answer for any index, so series without their own entry share
        // them.
        if ((SeriesAttributes.equal(seriesAttributes, (SeriesAttributes) null)).mValue) {
            seriesAttributes = globalAttributes.getSeriesAttributesAt(series.copy());
        }
        return seriesAttributes;
    }

    /**
     * Finds the series group that contains values.first. Without per-series gallery changes, the
     * group size is the series' gallery value and the start is first rounded down to a multiple of
     * it.
     */
    public void drawItem(IntTriple values) {
        com.belnevo.sfxnet.System.Object attributes = (com.belnevo.sfxnet.System.Object) null;
        if ((com.belnevo.sfxnet.System.Boolean.not(this.globalAttributes.hasMultiFlag(MultiFlag.Gallery.mUnderlyingValue.copy()))).mValue || (com.belnevo.sfxnet.System.Boolean.not(hasCustomAttributes())).mValue) {
            SeriesAttributes seriesAttributes = this.globalAttributes;
            if ((SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection) null)).mValue) {
                seriesAttributes = this.seriesAttributes.getItemSeriesAttributes(values.first.copy());
            }
            values.third.set(seriesAttributes.getGalleryValue());
            // Example: first 5 with a gallery value of 2 gives start 4, since 5 / 2 * 2 is 4; a
            // value of 1 makes each series its own group.
            if ((Int32.equal(values.third, new Int32(1))).mValue) {
                values.second.set(values.first);
            } else {
                Int32 gallery = Int32.divide(values.first, values.third).copy();
                values.second.set(Int32.multiply(gallery, values.third));
            }
            return;
        }
        // Steps through the series groups until one spans values.first
        Int32 currentPoint;
        Int32 currentSeries = new Int32(0);
        // If no group covers first, second stays -1 and third stays 1.
        values.third = new Int32(1);
        values.second.set(Int32.negate(new Int32(1)));
        while ((Int32.less(currentSeries, scaleInfo.seriesCount)).mValue) {
            SeriesAttributes itemSeriesAttributes = getSeriesAttributesCollection().getItemSeriesAttributes(currentSeries.copy());
            IGalleryType type = itemSeriesAttributes.getGalleryType();
            Int32 series = itemSeriesAttributes.getGalleryIndex().copy();
            com.belnevo.sfxnet.System.Object pointsCountObj = type.getAttribute(series.copy(), GalleryAttribute.NumSeriesPaint.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) null, (ChartElement4) null);
            currentPoint = new Int32(0);
            // NumSeriesPaint wins when the gallery returns an Int32; otherwise the gallery type's
            // own series count sets the group size.
            if (pointsCountObj instanceof Int32) {
                currentPoint.set((Int32) pointsCountObj);
            } else {
                Int32 gallery = type.getSeriesCount(series.copy());
                currentPoint.set(gallery);
            }
            // Example: group sizes 2 and 3 with first 3. The first group covers 0 to 1 and the
            // next covers 2 to 4, so second becomes 2 and third 3.
            if ((Int32.greater(Int32.add(currentSeries, currentPoint), values.first)).mValue) {
                values.third.set(currentPoint);
                values.second.set(currentSeries);
                return;
            }
            currentSeries = Int32.add(currentSeries, currentPoint);
        }
    }

    /**
     * Example: name Values becomes the DataFlags namespace followed by ".Values".
     */
    public static com.belnevo.sfxnet.System.String qualifiedDataFlagName(com.belnevo.sfxnet.System.String name) {
        return com.belnevo.sfxnet.System.String.concat(Type.forClass(com.belnevo.pelvorix.desktop.internal.DataFlags.Underlying.class).getNamespaceValue(), new com.belnevo.sfxnet.System.String("."), name);
    }

    public static ResourceManager createFieldDescriptor(com.belnevo.sfxnet.System.String fieldName, Type fieldType) {
        return new ResourceManager(qualifiedDataFlagName(fieldName), Type.forClass(com.belnevo.pelvorix.desktop.internal.Chart.class).getAssembly(), fieldType);
    }

    /**
     * Example: Gallery becomes _Gallery_pers, formatted in the invariant culture.
     */
    public static com.belnevo.sfxnet.System.String getPersonalizedKey(com.belnevo.sfxnet.System.String fieldName) {
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("_{0}_pers"), new com.belnevo.sfxnet.System.Object[]{fieldName});
    }

    /**
     * The resource set for the chart's own culture, loaded with both flags true.
     */
    public com.belnevo.sfxnet.internal.ResourceSet createStringResource(com.belnevo.sfxnet.System.String fieldName, Type fieldType) {
        return createFieldDescriptor(fieldName, fieldType).getResourceSet(getCulture(), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Loads the chart's CfxStrings set once and keeps it until setCulture or disposal drops it.
     */
    public void ensureStringResources() {
        if ((com.belnevo.sfxnet.internal.ResourceSet.equal(this.cfxStrings, (com.belnevo.sfxnet.internal.ResourceSet) null)).mValue) {
            this.cfxStrings = createStringResource(new com.belnevo.sfxnet.System.String("CfxStrings"), (Type) null);
        }
    }

    /**
     * Only element 0 is answered, with the measured height of the top title that findTitle
     * returns. Any other element, or no such title, gives null.
     */
    public com.belnevo.sfxnet.System.Object getAdornmentValue(RenderOptions renderOptions, AdornmentElement.Underlying element) {
        switch (element.mValue) {
            case 0: {
                Title title = findTitle(element.copy());
                if ((Title.notEqual(title, (Title) null)).mValue) {
                    return title.measureHeight(renderOptions);
                }
                break;
            }
            default:
                break;
        }
        return (com.belnevo.sfxnet.System.Object) null;
    }

    /**
     * Only element 1 is handled. A Color sets backColor directly; any other value is cast to
     * ElementColor.Underlying and stored as the element color.
     */
    public void setAdornmentValue(AdornmentElement.Underlying element, com.belnevo.sfxnet.System.Object value) {
        switch (element.mValue) {
            case 1:
                if (value instanceof Color) {
                    this.backColor.setColor(((Color) value).copy());
                } else {
                    this.backColor.setElementColor((ElementColor.Underlying) value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * With no parent graphics the title is marked HiddenByBorder. Otherwise it is laid out to get
     * its bounds, which are copied into the binding, and marked Hidden. Either way the title
     * becomes the frame's tag.
     */
    public void addBinding(AdornmentHost2.AdornmentBinding layoutParams) {
        Title title = findTitle(layoutParams.elementType.copy());
        if ((Title.notEqual(title, (Title) null)).mValue) {
            // Without graphics the title cannot be measured, so it is only flagged.
            if ((com.belnevo.sfxnet.System.Object.equal(layoutParams.parent, (RenderOptions) null)).mValue) {
                title.setFlags(TitleFlags.Underlying.bitOr(title.getFlags(), TitleFlags.HiddenByBorder.mUnderlyingValue));
            } else {
                ChartHitTester hitTester = new ChartHitTester(layoutParams.parent);
                Title.LayoutArgs titleParams = new Title.LayoutArgs(hitTester, null, layoutParams.attributes, new com.belnevo.sfxnet.System.Boolean(true), HighlightState.Normal.mUnderlyingValue);
                title.layoutTitle(titleParams);
                layoutParams.attributes.set(titleParams.bounds);
                title.setFlags(TitleFlags.Underlying.bitOr(title.getFlags(), TitleFlags.Hidden.mUnderlyingValue));
            }
            this.chartEngine.setTag(title);
        }
    }

    /**
     * Paints the frame's background adornment item with the border color and copies the resulting
     * state and rectangle back into paintParams; nothing happens before the frame exists.
     */
    public void addDockBinding(AdornmentHost2.DockBinding paintParams) {
        if ((com.belnevo.sfxnet.System.Object.notEqual(this.chartEngine, (BarLayout) null)).mValue) {
            ChartDrawingHelper.AdornmentItemParams adornmentItemParams = new ChartDrawingHelper.AdornmentItemParams(paintParams.container, paintParams.state, this.chartEngine.getSecondarySeries(), getBorderColor());
            ChartDrawingHelper.paintAdornmentItem(adornmentItemParams);
            paintParams.container.set(adornmentItemParams.itemState);
            paintParams.state.set(adornmentItemParams.rect);
        }
    }

    /**
     * Returns null when there are no titles or the element is not 0.
     */
    private Title findTitle(AdornmentElement.Underlying element) {
        DockArea.Underlying dock = new DockArea.Underlying();
        if ((TitleCollection.equal(this.titles, (TitleCollection) null)).mValue) {
            return (Title) null;
        }
        switch (element.mValue) {
            case 0:
                dock.copyFrom(DockArea.Top.mUnderlyingValue);
                // Only titles docked at the top are searched, with ExcludeFromBorder passed to
                // findTitle.
                Title title = this.titles.findTitle(dock.cloneValue(), TitleFlags.ExcludeFromBorder.mUnderlyingValue.copy());
                return title;

            default:
                return (Title) null;
        }
    }

    /**
     * Re-links every part to this chart, typically after a load. Parts are attached, the
     * horizontal flag is refreshed and serializing ends; then the cache image, gallery state and
     * conditions update, and a full repaint with NoDirty is queued.
     */
    public void refreshAll(com.belnevo.sfxnet.System.Object attachedTo) {
        this.globalAttributes.attach(this);
        this.scaleInfo.horizontal.set(this.globalAttributes.isHorizontalLayout());
        ((ChartContext) this).clearCachedPoints();
        ChartUtil.applyToContainer(this.titles, this);
        ChartUtil.applyToContainer(this.dataValues2, this);
        ChartUtil.applyToContainer(this.seriesAttributes, this);
        ChartUtil.applyToContainer(this.pointAttributes, this);
        ChartUtil.applyToContainer(this.printer, this);
        ChartUtil.applyToContainer(this.conditionalAttributes, this);
        ChartUtil.applyToContainer(this.panes, this);
        ChartUtil.applyToContainer(this.axisXCollection, this);
        ChartUtil.applyToContainer(this.dataGrid, this);
        ChartUtil.applyToContainer(this.legendBox, this);
        ChartUtil.applyToContainer(this.toolBar, this);
        ChartUtil.applyToContainer(this.secondaryToolBar, this);
        ChartUtil.applyToContainer(this.margins, this);
        ChartUtil.applyToContainer(this.attributes3D, this);
        // The dragged item and the frame's border and background adornments get this chart as host
        // again.
        bindTo(this.cursorController);
        bindTo(this.chartEngine.getPrimarySeries());
        bindTo(this.chartEngine.getSecondarySeries());
        if ((DataSourceSettings.notEqual(this.dataSourceSettings, (DataSourceSettings) null)).mValue) {
            this.dataSourceSettings.setChart(this);
        }
        // A nonzero compaction factor is passed back through its setter. A factor of 0.0 is left as
        // it is.
        if ((com.belnevo.sfxnet.System.Double.notEqual(this.dataValues2.getZoom(), new com.belnevo.sfxnet.System.Double(0.0))).mValue) {
            this.dataValues2.setCompactedBy(this.dataValues2.getZoom().copy());
        }
        if ((PersonalizeAttributes.notEqual(this.personalizeAttributes, (PersonalizeAttributes) null)).mValue) {
            this.personalizeAttributes.setChart(this);
        }
        // Clears Serializing and re-enables the global attributes and extensions that persist left
        // disabled after a load.
        endSerializing();
        updateCacheImage();
        updateGalleryState();
        if ((ConditionalAttributesCollection.notEqual(this.conditionalAttributes, (ConditionalAttributesCollection) null)).mValue) {
            this.conditionalAttributes.refresh();
        }
        applyRepaint(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.NoDirty.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue), RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Update3D.mUnderlyingValue), RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.ReorderSeries.mUnderlyingValue), RepaintFlags.CommandsAll.mUnderlyingValue).copy());
    }

    private void bindTo(Adornment objectItem) {
        if ((com.belnevo.sfxnet.System.Object.notEqual(objectItem, (Adornment) null)).mValue) {
            objectItem.setHost(this);
        }
    }

    /**
     * true writes the chart into newStore and false reads it from there.
     */
    public void applyRepaint(com.belnevo.sfxnet.System.Boolean value, PersistenceContext newStore) {
        persist(value.copy(), newStore);
    }
	/**
	 * Highest _Build value persist accepts, and the value it writes when saving.
	 */
	public static final Int32 currentFileVersion = new Int32(8);

	/**
	 * Reads (save false) or writes (save true) the chart through store. A header check comes
	 * first. The frame's update count is raised and Serializing set for the duration, and
	 * FileContents bits from the store choose which groups are handled.
	 */
	public void persist(Boolean save, PersistenceContext store)
	{
		Int32 version = Chart.currentFileVersion.copy();
		// User files skip the build, code page, flags, license, string table and data, and store
		// chart styles bit by bit.
		Boolean user = PersFlags.Underlying.isNotEqual(PersFlags.Underlying.bitAnd(store.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).copy();
		// Throws FormatException with the translated InvalidFileFormat text when the header does
		// not match.
		if (Boolean.not(store.serializeHeader(this.scaleInfo, new String("CFX7"), new PersFlags.Underlying(0))).mValue)
		{
			throw new FormatException(this.translate(new String("InvalidFileFormat")));
		}
		// While the count is above zero, applyLayout and isBusy see the chart as busy.
		this.chartEngine.setUpdateCount(Int32.add(this.chartEngine.getUpdateCount(), new Int32(1)));
		this.beginSerializing();
		FileContents.Underlying underlying = FileContents.Underlying.fromInt32(store.getFormatBits()).copy();
		boolean completed = false;
		try
		{
		if (Boolean.not(user).mValue)
		{
			// _Build is written as currentFileVersion. On load the file's value replaces version,
			// and a file newer than 8 is rejected.
			PersistenceContext.IntProperty prop = new PersistenceContext.IntProperty(new String("_Build"), version, version);
			store.serializeValue(prop).copy();
			version.assign(prop.value);
			// Files written by a newer build are rejected
			if (Int32.isGreater(version, Chart.currentFileVersion).mValue)
			{
				throw new FormatException(this.translate(new String("InvalidFileVersion")));
			}
			PersistenceContext.IntProperty prop2 = new PersistenceContext.IntProperty(new String("CodePage"), this.codePage, new Int32(0));
			store.serializeValue(prop2).copy();
			this.codePage.assign(prop2.value);
			// The content mask is stored under a null name. On load it is handed back to the store
			// through setContents, so later reads use the file's mask.
			underlying.assign((FileContents.Underlying)store.serializeValue((String)null, underlying.copy(), underlying.copy()));
			if (Boolean.not(save).mValue)
			{
				store.setContents(FileContents.Underlying.toInt32(underlying));
			}
			if (save.mValue)
			{
				// Before saving, the platform bits are cleared and replaced by
				// defaultInternalFlags (32).
				this.internalFlags = InternalFlag.Underlying.bitAnd(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.PlatformMask.mUnderlyingValue));
				this.internalFlags = InternalFlag.Underlying.bitOr(this.internalFlags, Chart.defaultInternalFlags);
			}
			InternalFlag.Underlying underlying2 = ((InternalFlag.Underlying)store.serializeValue(new String("InternalFlags"), this.internalFlags.copy(), this.internalFlags.copy())).copy();
			if (Boolean.not(save).mValue)
			{
				// On load the file's platform bits are added to the store's PersFlags. Example for
				// the masking below: file 0x00010025 and current 0x00400008 give 0x00400025.
				store.setFlags(PersFlags.Underlying.bitOr(store.getFlags(), PersFlags.Underlying.fromInt32(InternalFlag.Underlying.toInt32(InternalFlag.Underlying.bitAnd(underlying2, InternalFlag.PlatformMask.mUnderlyingValue)))));
				// Low 16 bits come from the file, the high bits stay as they are
				this.internalFlags.assign(InternalFlag.Underlying.bitOr(InternalFlag.Underlying.bitAnd(underlying2, new InternalFlag.Underlying(65535)), InternalFlag.Underlying.bitAnd(this.internalFlags, new InternalFlag.Underlying(2147418112))));
			}
		}
		store.setVersion(version);
		// License data is persisted only for non-user files that include the License bit.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.License.mUnderlyingValue), new FileContents.Underlying(0)).mValue && Boolean.not(user).mValue)
		{
			this.persistLicense(save.copy(), store);
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.General.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// General group: antialiasing, template mask, margins, 3D view, axes style, chart
			// styles, ToolTipFormat (designerName), personalization, the string table for non-user
			// files, culture and highlight settings.
			this.smoothFlags.assign((SmoothFlags.Underlying)store.serializeValue(new String("Antialiasing"), this.smoothFlags.copy(), SmoothFlags.Default.mUnderlyingValue.copy()));
			this.fileContents.assign((FileContents.Underlying)store.serializeValue(new String("TemplateMask"), this.fileContents.copy(), FileContents.Template.mUnderlyingValue.copy()));
			this.margins = (Margins)store.serializeValue(new String("Margins"), this.margins, new String("Margins"), ObjFlags.NoType.mUnderlyingValue.toFlags());
			this.attributes3D = (Attributes3D)store.serializeValue(new String("View3D"), this.attributes3D, new String("Attributes3D"), new ObjFlags.Underlying(0));
			this.axesStyle.copyFrom((AxesStyle.Underlying)store.serializeValue(new String("AxesStyle"), this.axesStyle.asSelf(), AxesStyle.FlatFrame.mUnderlyingValue.asSelf()));
			this.persistChartStyles(save.copy(), store, user.copy());
			// The ToolTipFormat entry carries designerName, the chart's label.
			PersistenceContext.StringProperty prop3 = new PersistenceContext.StringProperty(new String("ToolTipFormat"), this.designerName);
			store.serializeValue(prop3).copy();
			this.designerName = prop3.value;
			this.personalizeAttributes = (PersonalizeAttributes)store.serializeValue(new String("Personalize"), this.personalizeAttributes, new String("PersonalizeAttributes"), ObjFlags.None.mUnderlyingValue.toFlags());
			if (Boolean.not(user).mValue)
			{
				this.persistStringTable(save.copy(), store);
			}
			this.cultureHolder.persist(new String("Culture"), save.copy(), store);
			this.highlightAttributes = (HighlightAttributes)store.serializeValue(new String("Highlight"), this.highlightAttributes, new String("HighlightAttributes"), ObjFlags.Reuse.mUnderlyingValue.toFlags());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// Colors group: the three color holders, the page color and the dragged adornment,
			// persisted as InsideBackObject.
			this.backColor.persist(new String("BackColor"), store);
			this.highlightColorStore.persist(new String("PlotAreaColor"), store);
			this.borderColorStore.persist(new String("ForeColor"), store);
			PersistenceContext.ColorProperty prop4 = new PersistenceContext.ColorProperty(new String("PageColor"), this.pageColor);
			store.serializeValue(prop4).copy();
			this.pageColor.assign(prop4.value);
			this.cursorController = (Adornment)store.serializeValue(new String("InsideBackObject"), (com.belnevo.sfxnet.System.Object)this.cursorController, (String)null, ObjFlags.External.mUnderlyingValue.toFlags());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Fonts.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// The read font replaces the field directly; HasFont is not changed here.
			PersistenceContext.FontArgs prop5 = new PersistenceContext.FontArgs(new String("Font"), this.font);
			store.serializeValue(prop5).copy();
			this.font = prop5.font;
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && Boolean.not(user).mValue)
		{
			// Data group, skipped for user files. After a load, dataValues points back at the
			// loaded base values and random data is rebound to them.
			this.dataValues2 = (DataValues)store.serializeValue(new String("Data"), this.dataValues2, new String("DataValues"), new ObjFlags.Underlying(0));
			this.randomData = (RandomData)store.serializeValue(new String("RandomData"), this.randomData, new String("RandomData"), new ObjFlags.Underlying(0));
			if (Boolean.not(save).mValue)
			{
				this.dataValues = this.dataValues2;
				if (RandomData.isNotEqual(this.randomData, (RandomData)null).mValue)
				{
					this.randomData.assignData(this.dataValues2);
				}
			}
			// The scale is reset after the data group on both save and load.
			this.scaleInfo.reset();
		}
		// Panes and X axes are always persisted, with the Collection and Reuse flags.
		this.panes = (PaneCollection)store.serializeValue(new String("Panes"), this.panes, new String("PaneCollection"), ObjFlags.Underlying.bitOr(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Reuse.mUnderlyingValue).toFlags());
		this.axisXCollection = (AxisXCollection)store.serializeValue(new String("AxesX"), this.axisXCollection, new String("AxisXCollection"), ObjFlags.Underlying.bitOr(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Reuse.mUnderlyingValue).toFlags());
		// The Zoom entry exists from file version 2 on; older files leave the pause flag
		// unchanged.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ScrollZoomInfo.mUnderlyingValue), new FileContents.Underlying(0)).mValue && Int32.isGreaterOrEqual(version, new Int32(2)).mValue)
		{
			PersistenceContext.BoolProperty prop6 = new PersistenceContext.BoolProperty(new String("Zoom"), this.enabled, new Boolean(false));
			store.serializeValue(prop6).copy();
			this.enabled.assign(prop6.value);
		}
		// Conditional attributes are persisted in every case; the PerPointAttributes branch below
		// depends on how many there are.
		this.conditionalAttributes = (ConditionalAttributesCollection)store.serializeValue(new String("ConditionalAttributes"), this.conditionalAttributes, new String("ConditionalAttributesCollection"), ObjFlags.Collection.mUnderlyingValue.toFlags());
		// Without KeepOldValues, a load disposes the current global attributes and reattaches this
		// chart before AllSeries is read into them.
		if (Boolean.not(save).mValue && PersFlags.Underlying.isEqual(PersFlags.Underlying.bitAnd(store.getFlags(), PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
		{
			ChartDrawingHelper.disposeQuietly(this.globalAttributes);
			this.globalAttributes.attachContext((ChartContext)this);
		}
		// The global attributes are persisted in every case.
		this.globalAttributes = (GlobalAttributes)store.serializeValue(new String("AllSeries"), this.globalAttributes, new String("GlobalAttributes"), new ObjFlags.Underlying(0));
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.SeriesAttributes.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// A load creates a series collection only when the store has a series key, so a file
			// without one leaves it null.
			if (Boolean.not(save).mValue && SeriesAttributesCollection.isEqual(this.seriesAttributes, (SeriesAttributesCollection)null).mValue && store.containsKey(new String("series")).mValue)
			{
				this.seriesAttributes = new SeriesAttributesCollection(this);
				this.seriesAttributes.syncWith(this.dataValues);
			}
			this.seriesAttributes = (SeriesAttributesCollection)store.serializeValue(new String("Series"), this.seriesAttributes, new String("SeriesAttributesCollection"), ObjFlags.Collection.mUnderlyingValue.toFlags());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.PerPointAttributes.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// When conditional attributes exist, point attributes are not persisted and a load
			// drops them. Otherwise Points is persisted, created for a load only when the store
			// contains it.
			if (!ConditionalAttributesCollection.isEqual(this.conditionalAttributes, (ConditionalAttributesCollection)null).mValue && !Int32.isEqual(this.conditionalAttributes.getCount(), new Int32(0)).mValue)
			{
				if (Boolean.not(save).mValue)
				{
					this.pointAttributes = (PointAttributesCollection)null;
				}
			}
			else
			{
				if (Boolean.not(save).mValue && PointAttributesCollection.isEqual(this.pointAttributes, (PointAttributesCollection)null).mValue && store.containsKey(new String("Points")).mValue)
				{
					this.pointAttributes = new PointAttributesCollection(this);
				}
				this.pointAttributes = (PointAttributesCollection)store.serializeValue(new String("Points"), this.pointAttributes, new String("PointAttributesCollection"), ObjFlags.Collection.mUnderlyingValue.toFlags());
			}
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Titles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.titles = (TitleCollection)store.serializeValue(new String("Titles"), this.titles, new String("TitleCollection"), ObjFlags.Collection.mUnderlyingValue.toFlags());
		}
		// The palette belongs to the colors group, although it is persisted after titles.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.persistPalette(save.copy(), store, user.copy());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.PrinterInfo.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.printer = (Printer)store.serializeValue(new String("Printer"), this.printer, new String("Printer"), new ObjFlags.Underlying(0));
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Extensions.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			// The ReuseExtensions bit is passed as persistExtensions' third argument.
			this.persistExtensions(save.copy(), store, FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ReuseExtensions.mUnderlyingValue), new FileContents.Underlying(0)).copy());
		}
		// persistLayout handles the bars, commands and frame, with user as its third argument.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.DockableBars.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.persistLayout(save.copy(), store, user.copy());
		}
		// The data binding settings are persisted as a whole object.
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.DataBind.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
			this.dataSourceSettings = (DataSourceSettings)store.serializeValue(new String("DataSourceSettings"), this.dataSourceSettings, new String("DataSourceSettings"), ObjFlags.None.mUnderlyingValue.toFlags());
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Internet.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
		{
		}
		completed = true;
		}
		finally
		{
		// The update count is lowered even on failure. A failed persist also clears Serializing
		// here, so the chart does not stay frozen.
		this.chartEngine.setUpdateCount(Int32.subtract(this.chartEngine.getUpdateCount(), new Int32(1)));
		if (!completed)
		{
			this.endSerializing();
		}
		}
		store.endSection();
		// A save clears Serializing once the section is closed. A load leaves it set, reports the
		// change through notifyChanged (which marks the chart dirty) and may request a scale
		// recalculation.
		if (save.mValue)
		{
			this.endSerializing();
		}
		else
		{
			((com.belnevo.pelvorix.desktop.internal.ChangeNotifier)this).notifyChanged((com.belnevo.sfxnet.System.Object)null);
			// After a load the scale is recalculated for user files or files without the Scale
			// bit.
			if (user.mValue || FileContents.Underlying.isEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Scale.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
			{
				this.requestRepaint(RepaintFlags.RecalcScale.mUnderlyingValue.toUnderlying());
			}
		}
	}

	/**
	 * While serializing, extensions are detached (their chart set to null) and the global
	 * attributes are disabled; endSerializing reverses both and clears the bit.
	 */
	private void beginSerializing()
	{
		this.internalFlags = InternalFlag.Underlying.bitOr(this.internalFlags, InternalFlag.Serializing.mUnderlyingValue);
		this.globalAttributes.setEnabled(new Boolean(false));
		if (ExtensionCollection.isNotEqual(this.extensions, (ExtensionCollection)null).mValue)
		{
			this.extensions.setChart((Chart)null);
		}
	}
	
	/**
	 * Re-enables the global attributes after the extensions get the chart back.
	 */
	private void endSerializing()
	{
		this.internalFlags = InternalFlag.Underlying.bitAnd(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.Serializing.mUnderlyingValue));
		if (ExtensionCollection.isNotEqual(this.extensions, (ExtensionCollection)null).mValue)
		{
			this.extensions.setChart(this);
		}
		this.globalAttributes.setEnabled(new Boolean(true));
	}

	/**
	 * Persists the license data string and then the status flags, both under empty names, from and
	 * into the store.
	 */
	private void persistLicense(Boolean save, PersistenceContext store)
	{
		String licenseData = this.dataSource.getLicenseData();
		PersistenceContext.StringProperty prop = new PersistenceContext.StringProperty(new String(""), licenseData);
		store.serializeValue(prop).copy();
		String value = prop.value;
		LicFlag.Underlying flags = this.dataSource.getStatus().copy();
		flags.assign((LicFlag.Underlying)store.serializeValue(new String(""), flags.copy(), new LicFlag.Underlying(0)));
		if (Boolean.not(save).mValue)
		{
		}
	}

  /**
   * Called with save as force and user as writing_data. User files store AllowDrag, CrossHairs,
   * ContextMenus, ToolTips and Monochrome as separate entries through computeRangeFlag, each with
   * its bit mask; other files store AllowChanges and ExtraStyle whole. A load applies the result
   * through applyChartStyles.
   */
  private void persistChartStyles(Boolean force, PersistenceContext context,
      Boolean writing_data) {
    ChartStyles.Underlying chart_styles = this.chartStyles.copy();
    // The allow bits go through a UInt32 mask so computeRangeFlag can set or clear AllowDrag.
    if (writing_data.mValue) {
      UInt32 mask = UInt32.fromInt32(AllowChanges.Underlying.toInt32(this.allowChanges)).copy();
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("AllowDrag"), mask.copy(),
          new UInt32(0x1L), new Boolean(false), new Boolean(true)));
      this.allowChanges.set(AllowChanges.Underlying.fromInt32(Int32.fromUInt32(mask)));
      mask.set(UInt32.fromInt32(ChartStyles.Underlying.toInt32(chart_styles)));
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("CrossHairs"), mask.copy(),
          new UInt32(0x10000L), new Boolean(false), new Boolean(true)));
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("ContextMenus"), mask.copy(),
          new UInt32(0x40000L), new Boolean(true), new Boolean(true)));
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("ToolTips"), mask.copy(),
          new UInt32(0x20000L), new Boolean(true), new Boolean(true)));
      mask.set(ChartDrawingHelper.computeRangeFlag(context, new String("Monochrome"), mask.copy(),
          new UInt32(0x200L), new Boolean(false), new Boolean(true)));
      chart_styles.set(ChartStyles.Underlying.fromInt32(Int32.fromUInt32(mask)));
    } else {
      this.allowChanges.set((AllowChanges.Underlying) context.persistValue(new String("AllowChanges"),
          this.allowChanges.copy(), AllowChanges.Default.mUnderlyingValue.copy()));
      chart_styles.set((ChartStyles.Underlying) context.persistValue(new String("ExtraStyle"),
          this.chartStyles.copy(), ChartStyles.Default.mUnderlyingValue.copy()));
    }
    // Only a load (force false) applies the result; saving leaves the chart's styles as they are.
    if (Boolean.not(force).mValue)
      applyChartStyles(chart_styles.copy());
  }

  /**
   * force is persist's save flag: true writes propertyTable, false reads pairs into it. The
   * StringTable boolean tells whether any pairs follow; when saving, it is true exactly when a
   * table exists.
   */
  private void persistStringTable(Boolean force, PersistenceContext context) {
    Boolean repeat = Hashtable.notEqual(this.propertyTable, (Hashtable) null).copy();
    String key_item = (String) null;
    PersistenceContext.BoolProperty collection_item = new PersistenceContext.BoolProperty(
        new String("StringTable"), repeat, new Boolean(false));
    context.persistBoolean(collection_item).copy();
    repeat.set(collection_item.value);
    if (repeat.mValue) {
      // When force is false, pairs come back through persistString and are stored with
      // setPropertyValue. A null or empty key stops the loop before any Value is read.
      if (!force.mValue) {
        String key = String.Empty;
        String value = String.Empty;
        // Keys and values alternate until an empty key ends the table
        do {
          PersistenceContext.StringProperty item = new PersistenceContext.StringProperty(new String("Key"), key);
          context.persistString(item).copy();
          key = item.value;
          if (String.areEqual(key, (String) null).mValue || Int32.areEqual(key.getLength(), new Int32(0)).mValue)
            break;
          item = new PersistenceContext.StringProperty(new String("Value"), value);
          context.persistString(item).copy();
          value = item.value;
          setPropertyValue(key, value);
        } while (true);
      } else {
        // Save side: each table entry goes out as a Key and then a Value.
        try {
          Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.propertyTable.getKeys()).getEnumerator();
          while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
            String table_key = (String) enumerator.getCurrent();
            PersistenceContext.StringProperty key_element = new PersistenceContext.StringProperty(new String("Key"), table_key);
            context.persistString(key_element).copy();
            key_item = key_element.value;
            String value_item = (String) this.propertyTable.get(table_key);
            PersistenceContext.StringProperty value_element = new PersistenceContext.StringProperty(new String("Value"), value_item);
            context.persistString(value_element).copy();
            value_item = value_element.value;
          }
        } finally {
          
        }
        // One empty Key is the terminator the load loop stops on.
        String key = String.Empty;
        PersistenceContext.StringProperty key_element = new PersistenceContext.StringProperty(new String("Key"), key);
        context.persistString(key_element).copy();
        key_item = key_element.value;
      }
    }
  }

  /**
   * Non-user files persist a whole Palette object, and a load starts from a fresh Palette. User
   * files store only the name, and on save only a non-default name; a load rebuilds the palette
   * from the name read, or the default name when none is stored.
   */
  private void persistPalette(Boolean force, PersistenceContext context,
      Boolean writing_data) {
    if (Boolean.not(writing_data).mValue) {
      if (Boolean.not(force).mValue)
        this.palette = new Palette();
      String null_defval = (String) null;
      this.palette = (Palette) context.persistObject(new String("Palette"), this.palette, null_defval,
          ObjFlags.None.mUnderlyingValue.copy());
    } else {
      // On save with the default name nothing is written for user files.
      String name = this.palette.getName();
      if (Boolean.not(force).mValue || String.notEqual(name, Palette.DEFAULT_NAME).mValue) {
        PersistenceContext.StringProperty name_element = new PersistenceContext.StringProperty(new String("Palette"), name);
        context.persistString(name_element).copy();
        name = name_element.value;
        if (Boolean.not(force).mValue) {
          if (String.areEqual(name, (String) null).mValue)
            name = Palette.DEFAULT_NAME;
          this.palette = new Palette(name);
        }
      }
    }
  }

  /**
   * Called with save as force and the ReuseExtensions bit as writing_data. Saving writes the
   * collection as it is. Loading with the bit and existing extensions installs the collection's
   * OnReuseExtension as the store's reuse handler for the read and restores the previous handler
   * after.
   */
  private void persistExtensions(Boolean force, PersistenceContext context,
      Boolean writing_data) {
    if (force.mValue) {
      context.persistObject(new String("Extensions"), this.extensions, new String("ExtensionCollection"),
          ObjFlags.None.mUnderlyingValue.copy());
    } else {
      MethodDelegate tag = (MethodDelegate) null;
      Boolean tags_copied = new Boolean(false);
      // The previous handler is handed to the extensions before they are installed, so they can
      // pass on requests they do not handle.
      if (writing_data.mValue && ExtensionCollection.notEqual(this.extensions, (ExtensionCollection) null).mValue) {
        tag = context.getReuseHandler();
        tags_copied = new Boolean(true);
        this.extensions.setPreviousHandler(tag);
        context.setReuseHandler(new MethodDelegate(this.extensions, new String("OnReuseExtension")));
      } else {
        // Without reuse, the extensions are cleared first so the read builds them fresh.
        this.clearData(ClearDataFlags.Extensions.mUnderlyingValue.copy());
      }
      this.extensions = (com.belnevo.pelvorix.desktop.internal.ExtensionCollection) context
          .persistObject(new String("Extensions"), this.extensions, new String("ExtensionCollection"),
              ObjFlags.None.mUnderlyingValue.copy());
      if (tags_copied.mValue)
        context.setReuseHandler(tag);
    }
  }

  /**
   * Called with save as force and user as writing_data. Non-user files persist the command
   * collection and the frame; user files persist the border and background adornments instead. The
   * tool bar, menu bar, legend box and data grid are persisted in both cases.
   */
  private void persistLayout(Boolean force, PersistenceContext context,
      Boolean writing_data) {
    if (Boolean.not(writing_data).mValue) {
      CommandCollection old_commands = this.commands;
      this.commands = (CommandCollection) context.persistObject((String) null, this.commands,
          new String("CommandCollection"), new ObjFlags.Underlying(0));
      // After a load the commands are rebuilt, partially when the load replaced the collection
      // object.
      if (Boolean.not(force).mValue && CommandCollection.notEqual(this.commands, (CommandCollection) null).mValue) {
        this.updateCommandCollection(new Boolean(true), CommandCollection
            .notEqual(old_commands, this.commands).copy(), new Boolean(true));
      }
    }
    this.toolBar = (com.belnevo.pelvorix.desktop.internal.ToolBar) context.persistObject(new String("ToolBar"),
        this.toolBar, new String("ToolBar"), ObjFlags.None.mUnderlyingValue.copy());
    this.secondaryToolBar = (com.belnevo.pelvorix.desktop.internal.ToolBar) context
        .persistObject(new String("MenuBar"), this.secondaryToolBar, new String("ToolBar"),
            ObjFlags.None.mUnderlyingValue.copy());
    this.legendBox = (com.belnevo.pelvorix.desktop.internal.LegendBox) context.persistObject(
        new String("LegendBox"), this.legendBox, new String("LegendBox"),
        ObjFlags.None.mUnderlyingValue.copy());
    this.dataGrid = (com.belnevo.pelvorix.desktop.internal.DataGrid) context.persistObject(
        new String("DataGrid"), this.dataGrid, new String("DataGrid"),
        ObjFlags.None.mUnderlyingValue.copy());
    // User files: a save writes the frame's border and background, and a load reads them.
    if (writing_data.mValue) {
      if (force.mValue) {
        context.persistObject(new String("Border"),
            (com.belnevo.sfxnet.System.Object) this.chartEngine.getBorder(), (String) null,
            ObjFlags.External.mUnderlyingValue.copy());
        context.persistObject(new String("Background"),
            (com.belnevo.sfxnet.System.Object) this.chartEngine.getBackground(), (String) null,
            ObjFlags.External.mUnderlyingValue.copy());
      } else {
        Adornment new_obj = (Adornment) null;
        new_obj = (Adornment) context.persistObject(new String("Border"),
            (com.belnevo.sfxnet.System.Object) this.chartEngine.getBorder(),
            (String) null, ObjFlags.External.mUnderlyingValue.copy());
        // A loaded adornment replaces the current one. When none is stored, the current one is
        // cleared too unless KeepOldValues is set.
        if (com.belnevo.sfxnet.System.Object.notEqual(new_obj, (Adornment) null).mValue || PersFlags.Underlying
            .areEqual(PersFlags.Underlying.and(context.getFlags(), PersFlags.KeepOldValues.mUnderlyingValue),
                new PersFlags.Underlying(0)).mValue) {
          this.chartEngine.setPrimarySeries(new_obj);
        }
        new_obj = (Adornment) context.persistObject(new String("Background"),
            (com.belnevo.sfxnet.System.Object) this.chartEngine.getBackground(), (String) null,
            ObjFlags.External.mUnderlyingValue.copy());
        if (com.belnevo.sfxnet.System.Object.notEqual(new_obj, (Adornment) null).mValue || PersFlags.Underlying
            .areEqual(PersFlags.Underlying.and(context.getFlags(), PersFlags.KeepOldValues.mUnderlyingValue),
                new PersFlags.Underlying(0)).mValue) {
          this.chartEngine.setSecondarySeries(new_obj);
        }
        // The loaded bars are registered with the frame, or re-docked if already in it.
        repaintElement(this.toolBar);
        repaintElement(this.secondaryToolBar);
        repaintElement((IDockBar) this.legendBox);
        repaintElement((IDockBar) this.dataGrid);
      }
    } else {
      // Non-user files: before a load, draw is detached, then the frame itself is persisted.
      if (Boolean.not(force).mValue)
        this.setDrawAttached(new Boolean(false));
      this.chartEngine = (DockableFrame) context.persistObject((String) null,
          (com.belnevo.sfxnet.System.Object) this.chartEngine, (String) null, new ObjFlags.Underlying(0));
    }
    // After any load, the collection is ensured and its commands are attached to both bars; the
    // menu bar is marked with true.
    if (Boolean.not(force).mValue) {
      this.updateCommandCollection(new Boolean(false), new Boolean(false),
          new Boolean(false));
      CommandHelper.attachCommands(this.commands, this.toolBar, new Boolean(false),
          this.isNotLoaded().copy());
      CommandHelper.attachCommands(this.commands, this.secondaryToolBar, new Boolean(true),
          this.isNotLoaded().copy());
    }
  }

  /**
   * A bar without a layout is registered through paintTo; one already in a layout has its dock
   * area set again to its current value. null is ignored.
   */
  private void repaintElement(IDockBar element) {
    if (com.belnevo.sfxnet.System.Object.notEqual(element, (IDockBar) null).mValue) {
      if (com.belnevo.sfxnet.System.Object.areEqual(element.getBarLayout(), (BarLayout) null).mValue) {
        this.paintTo(element);
      } else {
        element.setDockArea(element.getDockArea());
      }
    }
  }

  /**
   * Forwards to repaint; repaint may widen the flags object passed in.
   */
  public void applyAttributeCode(RepaintFlags.Underlying flags) { repaint(flags); }
  /**
   * Counts the attribute in the series and point collections and adds its MultiFlag to the global
   * changed flags. Returns true only when there is no series or point collection and no
   * conditional attribute.
   */
  public Boolean applyAttributeCode(AttributeCode.Underlying seriesData) {
    if (SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection) null).mValue)
      this.seriesAttributes.countWithFlag(seriesData.copy());
    if (PointAttributesCollection.notEqual(this.pointAttributes, (PointAttributesCollection) null).mValue)
      this.pointAttributes.countAttributes(seriesData.copy());
    this.globalAttributes.setChangedFlags(MultiFlag.Underlying.combine(this.globalAttributes.getChangedFlags(),
        MultiFlag.Underlying.fromValue(AttributesData.getMultiFlag(seriesData.copy()))));
    return new Boolean(PointAttributesCollection
        .areEqual(this.pointAttributes, (PointAttributesCollection) null).mValue && SeriesAttributesCollection
        .areEqual(this.seriesAttributes, (SeriesAttributesCollection) null).mValue && new Boolean(
        ConditionalAttributesCollection.areEqual(this.conditionalAttributes, (ConditionalAttributesCollection) null).mValue || Int32
            .areEqual(this.conditionalAttributes.getCount(), new Int32(0)).mValue).mValue);
  }

  /**
   * Y axes of every pane in pane order, then the X axes when asked. For example, two panes with
   * one Y axis each plus one X axis give three entries.
   */
  public Axis[] getAxes(Boolean include_xaxis) {
    ArrayList axes = new ArrayList();
    try {
      Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.panes).getEnumerator();
      while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue)
        axes.addRange(((Pane) enumerator.getCurrent()).getAxesY());
    } finally {
      
    }
    if (include_xaxis.mValue)
      axes.addRange(this.axisXCollection);
    Axis[] array_element = new Axis[axes.getCount().mValue];
    axes.copyTo(Array.wrap((Object) array_element));
    return array_element;
  }

	private static class RepaintRequest
	{
		private RepaintRequest(RepaintFlags.Underlying flags)
		{
			this.flags = flags;
		}

		public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
	}

	public static final com.belnevo.sfxnet.System.Double hiddenValue = new com.belnevo.sfxnet.System.Double(1E108);

	/**
	 * Returns a resource key. LicExpired when the Date bit is set, with errcode left null;
	 * LicInvalid when the Valid bit is set; LicError otherwise. The last two put the status in
	 * hexadecimal into errcode, for example status 18 gives 12.
	 */
	public com.belnevo.sfxnet.System.String getLicenseStatusMessage(Chart.TextHolder errcode)
	{
		errcode.text = (com.belnevo.sfxnet.System.String) null;
		LicFlag.Underlying status = dataSource.getStatus();
		Int32 lic = LicFlag.Underlying.toInt32(status).copy();
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(status, LicFlag.Date.mUnderlyingValue),
				new LicFlag.Underlying(0)).mValue)
			return new com.belnevo.sfxnet.System.String("LicExpired");
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(status, LicFlag.Valid.mUnderlyingValue),
				new LicFlag.Underlying(0)).mValue)
		{
			// The hexadecimal text uses the chart's culture.
			errcode.text = lic.toStringFormat(new com.belnevo.sfxnet.System.String("X"), getCulture());
			return new com.belnevo.sfxnet.System.String("LicInvalid");
		}
		errcode.text = lic.toStringFormat(new com.belnevo.sfxnet.System.String("X"), getCulture());
		return new com.belnevo.sfxnet.System.String("LicError");
	} 

	/**
	 * Expands a tooltip mask for series point1 and point point2. Each % field appends one value:
	 * %% a percent sign, L point text, N point index, S series index, s series name, v, x and i
	 * values, k and l labels, t and p series total and percentage, T and P point total and
	 * percentage.
	 */
	private com.belnevo.sfxnet.System.String formatMask(com.belnevo.sfxnet.System.String mask,
			HitType.Underlying hitType, Int32 point1, Int32 point2, GetInfoStringFlag.Underlying flags,
			com.belnevo.sfxnet.System.String completeString)
	{
		// Negative indexes are clamped to 0 before any lookup.
		point1.assign(com.belnevo.sfxnet.internal.MathHelper.max(point1.copy(), new Int32(0)));
		point2.assign(com.belnevo.sfxnet.internal.MathHelper.max(point2.copy(), new Int32(0)));
		ChartHost dataObject = (ChartHost) null;
		DataValues dt = dataValues;
		SeriesAttributes series = getSeriesAttributes(point1.copy());
		Axis xAxis = series.getAxisX();
		Axis yAxis = series.getAxisY();
		Gallery.Underlying gallery = series.getGallery();
		GalleryProp.Underlying galleryProp = series.getGalleryProp();
		CultureInfo ci = getCulture();
		ValueFormat xvt = xAxis.getValueFormat();
		ValueFormat yvt = yAxis.getValueFormat();
		// Percentages use N plus the Y axis' decimals written in invariant form; for example, 2
		// decimals give N2.
		com.belnevo.sfxnet.System.String percentageFormat = com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("N"),
				yvt.getDecimals().toText(CultureInfo.invariantCulture()));
		// Ini values are used only when the data has them enabled and the gallery has
		// UseIniValues.
		com.belnevo.sfxnet.System.Boolean bAppIni = new com.belnevo.sfxnet.System.Boolean(dt.getIniValues().isEnabled().mValue
				&& GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(galleryProp,
				GalleryProp.UseIniValues.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue).copy();
		com.belnevo.sfxnet.System.Boolean bAppXY = dt.getXValues().isEnabled().copy();

		if (com.belnevo.sfxnet.System.String.areEqual(mask, (com.belnevo.sfxnet.System.String) null).mValue)
		{
			if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(galleryProp, GalleryProp.InfoString.mUnderlyingValue),
					new GalleryProp.Underlying(0L)).mValue)
			{
				// With no mask and an InfoString gallery, the gallery's ToolTipFormat supplies it.
				// The hit type is passed as the attribute flags, with XData and IniData added when
				// those value sets are in use.
				GalleryAttrFlag.Underlying eflags = GalleryAttrFlag.Underlying.fromInt32(HitType.Underlying.toInt32(hitType))
						.copy();
				if (bAppXY.mValue)
				{
					eflags = GalleryAttrFlag.Underlying.or(eflags, GalleryAttrFlag.XData.mUnderlyingValue);
				}
				if (bAppIni.mValue)
				{
					eflags = GalleryAttrFlag.Underlying.or(eflags, GalleryAttrFlag.IniData.mUnderlyingValue);
				}
				mask = (com.belnevo.sfxnet.System.String) series.getGalleryType()
						.getAttribute(Gallery.Underlying.toInt32(series.getGallery()), GalleryAttribute.ToolTipFormat.mUnderlyingValue.copy(),
						GalleryAttrFlag.Underlying.toInt32(eflags).copy(), (ChartElement4) null);
			}
			else
			{
				// Otherwise a translated mask is picked in this order: Mask.Percentage, Mask.Ini,
				// Mask.XY, Mask.Between (Between hits), then Mask.Default.
				com.belnevo.sfxnet.System.String info = (com.belnevo.sfxnet.System.String) null;
				com.belnevo.sfxnet.System.String maskName;
				if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(galleryProp,
						GalleryProp.Percentage.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue)
					maskName = new com.belnevo.sfxnet.System.String("Mask.Percentage");
				else
				if (bAppIni.mValue)
					maskName = new com.belnevo.sfxnet.System.String("Mask.Ini");
				else
				if (bAppXY.mValue)
					maskName = new com.belnevo.sfxnet.System.String("Mask.XY");
				else
				if (HitType.Underlying.areEqual(hitType, HitType.Between.mUnderlyingValue).mValue)
					maskName = new com.belnevo.sfxnet.System.String("Mask.Between");
				else
					maskName = defaultMaskName;
				mask = translate(maskName);
			}
		}
		// The group size: NumSeriesPaint when the gallery gives one, otherwise the series' gallery
		// value.
		com.belnevo.sfxnet.System.Object numSeriesValue = series.getGalleryType()
				.getAttribute(Gallery.Underlying.toInt32(series.getGallery()), GalleryAttribute.NumSeriesPaint.mUnderlyingValue.copy(),
				(com.belnevo.sfxnet.System.Object) null, (ChartElement4) null);
		Int32 numSeries = new Int32(0);
		if (com.belnevo.sfxnet.System.Object.notEqual(numSeriesValue, (com.belnevo.sfxnet.System.Object) null).mValue)
		{
			numSeries.assign((Int32) numSeriesValue);
		}
		else
		{
			numSeries.assign(series.getGalleryValue());
		}

		// totals are computed on first use; the hidden value marks them as not computed yet
		com.belnevo.sfxnet.System.Double seriesTotal = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double seriesMin = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double seriesMax = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double pointTotal = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double pointMin = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double pointMax = new com.belnevo.sfxnet.System.Double(0.0);
		pointMax.assign(DataValues.EMPTY_VALUE_OBJ);
		pointMin.assign(pointMax);
		pointTotal.assign(pointMin);
		seriesMax.assign(pointTotal);
		seriesMin.assign(seriesMax);
		seriesTotal.assign(seriesMin);

		// Per-field offsets let repeated fields step on, so "%v %v" prints the values at point2
		// and point2+1. All offsets return to 0 when a series digit is used.
		Int32 vOffset = new Int32(0);
		Int32 xOffset = new Int32(0);
		Int32 iOffset = new Int32(0);
		Int32 lOffset = new Int32(0);
		new Int32(0);
		Int32 kOffset = new Int32(0);
		lOffset.assign(kOffset);
		iOffset.assign(lOffset);
		xOffset.assign(iOffset);
		vOffset.assign(xOffset);

		Int32 pos = new Int32(0);
		// The mask must not be null here; a null mask was replaced above.
		Int32 len = mask.length().copy();
		// Tells the group search whether galleries change between series.
		com.belnevo.sfxnet.System.Boolean allSerie = globalAttributes.hasMultiFlag(MultiFlag.Gallery.mUnderlyingValue.copy()).copy();
		Int32 nSeries = dt.getSeriesCount().copy();
		// first series of the group, -1 until a field with a series digit needs it
		Int32 firstSerie = Int32.negate(new Int32(1)).copy();
		Int32 savedPoint1 = point1.copy();
		com.belnevo.sfxnet.internal.TextBuilder sb = new com.belnevo.sfxnet.internal.TextBuilder(new Int32(128));
		while (Int32.lessThan(pos, len).mValue)
		{
			com.belnevo.sfxnet.System.Boolean cont = new com.belnevo.sfxnet.System.Boolean(false);
			Char c = mask.charAt(pos.copy()).copy();
			if (Char.areEqual(c, new Char('%')).mValue)
			{
				Int32.increment(pos);
				if (Int32.lessThan(pos, len).mValue)
					c.assign(mask.charAt(pos.copy()));
				else
					c = new Char('\0');
				// 0 to 9 and a to f count as hexadecimal; such a character after % is later copied
				// out with the %.
				com.belnevo.sfxnet.System.Boolean isHexa = new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(Char.greaterOrEqual(c,
						new Char('0')).mValue && Char.lessOrEqual(c, new Char('9')).mValue).mValue
						|| new com.belnevo.sfxnet.System.Boolean(Char.greaterOrEqual(c, new Char('a')).mValue
						&& Char.lessOrEqual(c, new Char('f')).mValue).mValue).copy();
				// Each field starts from the caller's series, which undoes a digit used by the
				// previous field.
				point1.assign(savedPoint1);
				if (com.belnevo.sfxnet.System.Boolean.not(isHexa).mValue && Int32.lessThan(Int32.add(pos, new Int32(1)), len).mValue)
				{
					Char next = mask.charAt(Int32.add(pos, new Int32(1)).copy()).copy();
					if (Char.isDigit(next.copy()).mValue)
					{
						if (Int32.areEqual(firstSerie, Int32.negate(new Int32(1))).mValue)
						{
							// With per-series galleries, the group start walks back while the
							// previous series has the same gallery.
							if (allSerie.mValue)
							{
								if (Int32.notEqual(firstSerie.assign(point1), new Int32(0)).mValue)
								{
									while (Int32.greaterThan(firstSerie, new Int32(0)).mValue && Gallery.Underlying.areEqual(getSeriesAttributes(Int32.subtract(firstSerie,
											new Int32(1)).copy()).getGallery(), gallery).mValue)
									{
										Int32.decrement(firstSerie);
									}
								}
							}
							else
							{
								// Otherwise point1 is rounded down to a multiple of numSeries; for
								// example, 7 with a group of 3 gives 6.
								firstSerie.assign(Int32.multiply(Int32.divide(point1, numSeries), numSeries));
							}
						}
						// the digit selects a series of the group, starting at 1
						Int32 n = Int32.subtract(Int32.fromChar(next), new Int32(49)).copy();
						Int32.increment(pos);
						// A digit beyond the group, such as 4 with a group of 3, ends the whole
						// expansion, and the text built so far is returned.
						if (Int32.greaterOrEqual(n, numSeries).mValue)
							break;
						point1.assign(Int32.add(firstSerie, n));
						kOffset = new Int32(0);
						lOffset.assign(kOffset);
						iOffset.assign(lOffset);
						xOffset.assign(iOffset);
						vOffset.assign(xOffset);
					}
				}
				com.belnevo.sfxnet.System.String info = (com.belnevo.sfxnet.System.String) null;
				com.belnevo.sfxnet.System.Double ival = hiddenValue.copy();
				ValueFormat vt = yvt;
				com.belnevo.sfxnet.System.Boolean passFormatString = new com.belnevo.sfxnet.System.Boolean(false);
				switch (c.mValue)
				{
					case '%':
					{
						sb.appendChar(new Char('%'));
						break;
					}
					case 'L':
						// Point text comes from the point's attributes and falls back to the
						// all-series (-1) entry for that point.
						if (PointAttributesCollection.notEqual(pointAttributes, (PointAttributesCollection) null).mValue)
						{
							PointAttributes pa = pointAttributes.get(point1.copy(), point2.copy());
							if (PointAttributes.notEqual(pa, (PointAttributes) null).mValue)
								info = pa.getText();
							if (com.belnevo.sfxnet.System.String.areEqual(info,
									(com.belnevo.sfxnet.System.String) null).mValue)
							{
								PointAttributes allSeriesPa = pointAttributes.get(Int32.negate(new Int32(1)).copy(), point2.copy());
								if (PointAttributes.notEqual(allSeriesPa, (PointAttributes) null).mValue)
									info = allSeriesPa.getText();
							}
						}
						passFormatString = new com.belnevo.sfxnet.System.Boolean(true);
						break;
					case 'N':
					{
						// The point index is appended as is, without the value format.
						sb.append(point2.copy());
						break;
					}
					case 'P':                                       // percentage of the point total
					case 'T':                                       // total of the point over all series
					{
						// Point totals are measured once per call and reused by later P and T
						// fields.
						if (DataValues.isEmptyValue(pointTotal.copy()).mValue)
						{
							SeriesLayout.RangePoint ds = new SeriesLayout.RangePoint(point2, pointMin, pointMax);
							com.belnevo.sfxnet.System.Double total = dt.measureRange(ds).copy();
							pointMin.assign(ds.y);
							pointMax.assign(ds.x);
							pointTotal.assign(total);
						}
						if (Char.areEqual(c, new Char('T')).mValue)
						{
							ival.assign(pointTotal);
							break;
						}
						com.belnevo.sfxnet.System.Double percent = new com.belnevo.sfxnet.System.Double(0.0);
						// A zero total gives 0 percent. Example: value 25 of total 200 prints
						// 12.50 with N2.
						if (com.belnevo.sfxnet.System.Double.notEqual(pointTotal, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
							percent.assign(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.divide(dt.getValues()
									.getValue(point1.copy(), point2.copy()), pointTotal), new com.belnevo.sfxnet.System.Double(100.0)));
						else
							percent = new com.belnevo.sfxnet.System.Double(0.0);
						sb.append(percent.format(percentageFormat, ci));
						break;
					}
					case 'S':
					{
						sb.append(point1.copy());
						break;
					}
					case 'i':
						if (bAppIni.mValue)
						{
							// The index point2 plus the offset is taken modulo nSeries, and the
							// value is divided by the Y axis display unit.
							ival.assign(com.belnevo.sfxnet.System.Double.divide(dt.getIniValues()
									.getValue(point1.copy(), Int32.remainder(Int32.add(point2, iOffset), nSeries).copy()), yAxis.getDisplayUnit()));
							Int32.increment(iOffset);
						}
						break;
					case 'k':
					{
						passFormatString = new com.belnevo.sfxnet.System.Boolean(true);
						// Labels come from the data's label host; a field with no label host
						// leaves info null, so the field is dropped.
						AxisLabel labels = dt.getLabelHost(new com.belnevo.sfxnet.System.Boolean(true));
						if (com.belnevo.sfxnet.System.Object.notEqual(labels, (ChartHost) null).mValue)
							info = labels.getName(Int32.remainder(Int32.add(point2, kOffset), nSeries).copy());
						Int32.increment(kOffset);
						break;
					}
					case 'l':
					{
						passFormatString = new com.belnevo.sfxnet.System.Boolean(true);
						AxisLabel labels = dt.getLabelHost(new com.belnevo.sfxnet.System.Boolean(false));
						if (com.belnevo.sfxnet.System.Object.notEqual(labels, (ChartHost) null).mValue)
							info = labels.getName(Int32.remainder(Int32.add(point2, lOffset), nSeries).copy());
						Int32.increment(lOffset);
						break;
					}
					case 'p':                                       // percentage of the series total
					case 't':                                       // total of the series
					{
						if (DataValues.isEmptyValue(seriesTotal.copy()).mValue)
						{
							SeriesLayout.ValuePoint ds = new SeriesLayout.ValuePoint(point1, seriesMin, seriesMax);
							com.belnevo.sfxnet.System.Double total = dt.measureValue(ds).copy();
							seriesMin.assign(ds.y);
							seriesMax.assign(ds.x);
							seriesTotal.assign(total);
						}
						if (Char.areEqual(c, new Char('t')).mValue)
						{
							ival.assign(seriesTotal);
							break;
						}
						com.belnevo.sfxnet.System.Double percent = new com.belnevo.sfxnet.System.Double(0.0);
						if (com.belnevo.sfxnet.System.Double.notEqual(seriesTotal, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
							percent.assign(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.divide(dt.getValues()
									.getValue(point1.copy(), point2.copy()), seriesTotal), new com.belnevo.sfxnet.System.Double(100.0)));
						else
							percent = new com.belnevo.sfxnet.System.Double(0.0);
						sb.append(percent.format(percentageFormat, ci));
						break;
					}
					case 's':
					{
						passFormatString = new com.belnevo.sfxnet.System.Boolean(true);
						// The series name comes from the data's series labels, indexed by point1.
						AxisLabel labels = dt.getSeriesAttributes();
						if (com.belnevo.sfxnet.System.Object.notEqual(labels, (AxisLabel) null).mValue)
							info = labels.getName(point1.copy());
						break;
					}
					case 'v':
					{
						// The value is divided by the Y axis display unit; for example, 2500 with
						// a unit of 1000 prints 2.5 in the axis format. Unlike x and i, the index
						// is not wrapped.
						ival.assign(com.belnevo.sfxnet.System.Double.divide(dt.getValues().getValue(point1.copy(), Int32.add(point2, vOffset).copy()),
								yAxis.getDisplayUnit()));
						Int32.increment(vOffset);
						break;
					}
					case 'x':
						if (bAppXY.mValue)
						{
							// X values use the X axis' display unit and format.
							ival.assign(com.belnevo.sfxnet.System.Double.divide(dt.getXValues()
									.getValue(point1.copy(), Int32.remainder(Int32.add(point2, xOffset), nSeries).copy()), xAxis.getDisplayUnit()));
							vt = xvt;
							Int32.increment(xOffset);
						}
						break;
					default:
						// A hexadecimal character is emitted literally: the % is written and pos
						// steps back, so the character itself is copied next.
						if (isHexa.mValue)
						{
							sb.appendChar(new Char('%'));
							Int32.decrement(pos);
						}
						break;
				}
				// Text fields go through passThroughString with the caller's flags. A numeric
				// field prints only when its value is not the empty value.
				if (passFormatString.mValue)
				{
					if (com.belnevo.sfxnet.System.String.isNullOrEmpty(info).mValue)
						cont = new com.belnevo.sfxnet.System.Boolean(true);
					else
						sb.append(ChartDrawingHelper.passThroughString(ci, info, flags.copy()));
				}
				else if (com.belnevo.sfxnet.System.Boolean.not(DataValues.isEmptyValue(ival.copy())).mValue)
					sb.append(vt.format(ival.copy()));
			}
			else if (com.belnevo.sfxnet.System.String.areNotEqual(completeString, (com.belnevo.sfxnet.System.String) null).mValue
					&& Char.areEqual(c, new Char('\n')).mValue)
				sb.append(completeString);
			else
				sb.appendChar(c.copy());
			// Example of the skipping below: mask "%s - %v" with no series name drops " - " and
			// prints only the value.
			Int32.increment(pos);
			if (cont.mValue)
			{
				// skip the separators that followed the empty field
				while (Int32.lessThan(pos, len).mValue)
				{
					c.assign(mask.charAt(pos.copy()));
					if (Char.notEqual(c, new Char('\n')).mValue && Char.notEqual(c, new Char(' ')).mValue
							&& Char.notEqual(c, new Char('-')).mValue)
						break;
					Int32.increment(pos);
				}
			}
		}
		return sb.build();
	}

	/**
	 * propertyTable overrides win; otherwise the culture's string set is loaded on demand and
	 * asked for the id.
	 */
	private com.belnevo.sfxnet.System.String translate(com.belnevo.sfxnet.System.String stringID)
	{
		if (Hashtable.notEqual(propertyTable, (Hashtable) null).mValue)
		{
			com.belnevo.sfxnet.System.String s = (com.belnevo.sfxnet.System.String) propertyTable.get(stringID);
			if (com.belnevo.sfxnet.System.String.areNotEqual(s, (com.belnevo.sfxnet.System.String) null).mValue)
				return s;
		}
		// Loads the string set on first need, so translate works before any explicit load.
		if (com.belnevo.sfxnet.internal.ResourceSet.equal(cfxStrings, (com.belnevo.sfxnet.internal.ResourceSet) null).mValue)
			ensureStringResources();
		return cfxStrings.getString(stringID);
	}

	/**
	 * Static lookup in the current context's UI culture, independent of any chart; the set is
	 * closed after one read, so each call loads it again.
	 */
	public static com.belnevo.sfxnet.System.String getLocalizedString(com.belnevo.sfxnet.System.String strID)
	{
		com.belnevo.sfxnet.internal.ResourceSet rm = createFieldDescriptor(new com.belnevo.sfxnet.System.String("CfxStrings"), (Type) null)
				.getResourceSet(com.belnevo.sfxnet.internal.CultureContext.current().getUICulture(), new com.belnevo.sfxnet.System.Boolean(true),
				new com.belnevo.sfxnet.System.Boolean(true));
		com.belnevo.sfxnet.System.String msg = rm.getString(strID);
		rm.close();
		return msg;
	} 

	public static com.belnevo.sfxnet.System.String getResourceString(com.belnevo.sfxnet.System.String strID) { return getLocalizedString(strID); }

	public com.belnevo.sfxnet.System.String getString(com.belnevo.sfxnet.System.String strID) { return translate(strID); }

	/**
	 * Formats with the current context's culture; for example, a resource "{0} points" with 5
	 * gives "5 points".
	 */
	public static com.belnevo.sfxnet.System.String formatLocalized(com.belnevo.sfxnet.System.String strID,
			com.belnevo.sfxnet.System.Object[] args)
	{
		com.belnevo.sfxnet.System.String format = getLocalizedString(strID);
		return com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.internal.CultureContext.current().getCulture(), format, args);
	}

	/**
	 * Resets the parts that flags select, with the frame's update count raised meanwhile. With
	 * Disposing set, tools, adornments, extensions and data binding are disposed rather than reset
	 * to defaults.
	 */
	private void clearData(ClearDataFlags.Underlying flags)
	{
		// The Disposing bit, which disposeComponents sets, decides between teardown and reset.
		final com.belnevo.sfxnet.System.Boolean disposing = InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Disposing.mUnderlyingValue), new InternalFlag.Underlying(0)).copy();
		if (com.belnevo.sfxnet.System.Object.notEqual(this.chartEngine, (BarLayout)null).mValue)
		{
			this.chartEngine.setUpdateCount(Int32.add(this.chartEngine.getUpdateCount(), new Int32(1)));
		}
		// New data values replace both references, which ends preview mode's separate copy.
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Data.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			this.dataValues = new DataValues(this);
			this.dataValues2 = this.dataValues;
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.PerSeriesAttributes.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection)null).mValue)
			{
				((Renderable)this.seriesAttributes).dispose();
				this.seriesAttributes.clearItems();
				this.seriesAttributes = (SeriesAttributesCollection)null;
			}
			// Clearing series attributes always clears point attributes too, and it zeroes the
			// global changed flags.
			flags = ClearDataFlags.Underlying.or(flags, ClearDataFlags.PerPointAttributes.mUnderlyingValue);
			if (GlobalAttributes.notEqual(this.globalAttributes, (GlobalAttributes)null).mValue)
			{
				this.globalAttributes.setChangedFlags(new MultiFlag.Underlying(0L));
			}
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.PerPointAttributes.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue && PointAttributesCollection.notEqual(this.pointAttributes, (PointAttributesCollection)null).mValue)
		{
			((Refreshable)this.pointAttributes).refresh();
			this.pointAttributes.Clear();
			this.pointAttributes = (PointAttributesCollection)null;
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.ConditionalAttributes.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue && ConditionalAttributesCollection.notEqual(this.conditionalAttributes, (ConditionalAttributesCollection)null).mValue)
		{
			((Renderable)this.conditionalAttributes).dispose();
			this.conditionalAttributes.removeAll();
			this.conditionalAttributes = (ConditionalAttributesCollection)null;
		}
		// Panes and X axes are emptied, not replaced, so the collection objects stay.
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.AxesAndPanes.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			this.panes.removeAll();
			this.axisXCollection.removeAll();
		}
		// Sections and custom grid lines are cleared per axis, X axes included.
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Underlying.or(ClearDataFlags.AxisSections.mUnderlyingValue, ClearDataFlags.CustomGridLines.mUnderlyingValue)), new ClearDataFlags.Underlying(0)).mValue)
		{
			for (final Axis axis : this.getAxes(new com.belnevo.sfxnet.System.Boolean(true)))
			{
				if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.AxisSections.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
				{
					axis.clearSections();
				}
				if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.CustomGridLines.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
				{
					axis.clearCustomGridLines();
				}
			}
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Titles.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue && TitleCollection.notEqual(this.titles, (TitleCollection)null).mValue)
		{
			((Renderable)this.titles).dispose();
			this.titles.clearItems();
			this.titles = (TitleCollection)null;
		}
		// Labels: series labels reset and every axis's labels cleared.
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Labels.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection)null).mValue)
			{
				this.seriesAttributes.resetLabels();
			}
			for (final Axis axis2 : this.getAxes(new com.belnevo.sfxnet.System.Boolean(true)))
			{
				axis2.clearLabels();
			}
		}
		// Tools: the bars are dropped, not disposed; personalization is disposed only on teardown.
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Tools.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			this.toolBar = (ToolBar)null;
			this.secondaryToolBar = (ToolBar)null;
			this.dataGrid = (DataGrid)null;
			this.legendBox = (LegendBox)null;
			if (PersonalizeAttributes.notEqual(this.personalizeAttributes, (PersonalizeAttributes)null).mValue && disposing.mValue)
			{
				this.personalizeAttributes.dispose();
			}
			this.commandsUI = (CommandsUI)null;
			// setDrawAttached(false) adds draw back as a child outside disposal.
			this.setDrawAttached(disposing.copy());
		}
		// Adornments: disposal releases the background, border and dragged adornments.
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Adornments.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (disposing.mValue)
			{
				ChartDrawingHelper.disposeQuietly((com.belnevo.sfxnet.System.Object)this.getSelectedAnnotation());
				this.setSelectedAnnotation((Adornable)null);
				ChartDrawingHelper.disposeQuietly((com.belnevo.sfxnet.System.Object)this.getSelectedObject());
				this.setSelectedObject((BorderAdornment)null);
				ChartDrawingHelper.disposeQuietly((com.belnevo.sfxnet.System.Object)this.cursorController);
				this.cursorController = (Adornment)null;
			}
			else
			{
				// Outside disposal, the default border and background are put back.
				this.setDefaultBorder();
				this.setDefaultBackground();
			}
		}
		// Commands: the collection is disposed.
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Commands.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (CommandCollection.notEqual(this.commands, (CommandCollection)null).mValue)
			{
				this.commands.dispose();
				this.commands = (CommandCollection)null;
			}
			// Outside disposal, a fresh collection is built and handed to both bars.
			if (com.belnevo.sfxnet.System.Boolean.not(disposing).mValue)
			{
				this.updateCommandCollection(new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false));
				if (ToolBar.notEqual(this.toolBar, (ToolBar)null).mValue)
				{
					this.toolBar.setSelection(this.commands);
				}
				if (ToolBar.notEqual(this.secondaryToolBar, (ToolBar)null).mValue)
				{
					this.secondaryToolBar.setSelection(this.commands);
				}
			}
		}
		// Extensions: the collection is nulled after being emptied.
		if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue && ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Extensions.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (disposing.mValue)
			{
				// Extensions are copied out before clearAll, so each can still be disposed after
				// removal.
				final com.belnevo.sfxnet.System.Object[] array = new com.belnevo.sfxnet.System.Object[this.extensions.getCount().mValue];
				this.extensions.copyTo(Array.wrap((Object)array), new Int32(0));
				this.extensions.clearAll(new com.belnevo.sfxnet.System.Boolean(false));
				for (final com.belnevo.sfxnet.System.Object item : array)
				{
					final Renderable renderable = (item instanceof Renderable) ? (Renderable)item : (Renderable)null;
					if (com.belnevo.sfxnet.System.Object.notEqual(renderable, (Renderable)null).mValue)
					{
						renderable.dispose();
					}
				}
			}
			else
			{
				this.extensions.clearAll(new com.belnevo.sfxnet.System.Boolean(true));
			}
			this.extensions = (ExtensionCollection)null;
		}
		// Data binding: the settings are disposed on teardown and dropped in both cases.
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.DataBinding.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (disposing.mValue)
			{
				ChartDrawingHelper.disposeQuietly(this.dataSourceSettings);
			}
			this.dataSourceSettings = (DataSourceSettings)null;
		}
		// Balances the increment at the top of the method.
		if (com.belnevo.sfxnet.System.Object.notEqual(this.chartEngine, (BarLayout)null).mValue)
		{
			this.chartEngine.setUpdateCount(Int32.subtract(this.chartEngine.getUpdateCount(), new Int32(1)));
		}
	}

	/**
	 * Zooms every axis to the pixel rectangle x1,y1 to x2,y2. The hover event runs first, and a
	 * handler can cancel by marking it handled; after the ranges are set, the wheel event reports
	 * the change.
	 */
	public void zoom(final Int32 x1, final Int32 y1, final Int32 x2, final Int32 y2)
	{
		final BoundsEventArgs zoomingArgs = new BoundsEventArgs(x1, y1, x2, y2);
		// The hover listeners see the rectangle before any normalization.
		this.raiseHover(zoomingArgs);
		if (zoomingArgs.getHandled().mValue)
		{
			return;
		}
		// Horizontal charts send each point's coordinates through normalizePointPair first.
		if (this.scaleInfo.horizontal.mValue)
		{
			final ChartDrawingHelper.PointPairInts pointPairInts = new ChartDrawingHelper.PointPairInts(x1, y1);
			ChartDrawingHelper.normalizePointPair(pointPairInts);
			x1.assign(pointPairInts.firstX);
			y1.assign(pointPairInts.secondX);
			final ChartDrawingHelper.PointPairInts pointPairInts2 = new ChartDrawingHelper.PointPairInts(x2, y2);
			ChartDrawingHelper.normalizePointPair(pointPairInts2);
			x2.assign(pointPairInts2.firstX);
			y2.assign(pointPairInts2.secondX);
		}
		// x1 and x2 go through normalizePointPair when the chart is horizontal with x1 < x2, or
		// vertical with x1 > x2.
		if (new com.belnevo.sfxnet.System.Boolean(this.scaleInfo.horizontal.mValue && Int32.lessThan(x1, x2).mValue).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.scaleInfo.horizontal).mValue && Int32.greaterThan(x1, x2).mValue).mValue)
		{
			final ChartDrawingHelper.PointPairInts pointPairInts3 = new ChartDrawingHelper.PointPairInts(x1, x2);
			ChartDrawingHelper.normalizePointPair(pointPairInts3);
			x1.assign(pointPairInts3.firstX);
			x2.assign(pointPairInts3.secondX);
		}
		if (new com.belnevo.sfxnet.System.Boolean(this.scaleInfo.horizontal.mValue && Int32.lessThan(y1, y2).mValue).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.scaleInfo.horizontal).mValue && Int32.greaterThan(y1, y2).mValue).mValue)
		{
			final ChartDrawingHelper.PointPairInts pointPairInts4 = new ChartDrawingHelper.PointPairInts(y1, y2);
			ChartDrawingHelper.normalizePointPair(pointPairInts4);
			y1.assign(pointPairInts4.firstX);
			y2.assign(pointPairInts4.secondX);
		}
		// convert the pixel rectangle into a value range on every axis
		this.beginBatchUpdate();
		final Axis[] axes = this.getAxes(new com.belnevo.sfxnet.System.Boolean(true));
		for (final Axis axis : axes)
		{
			final com.belnevo.sfxnet.System.Double startValue = new com.belnevo.sfxnet.System.Double(0.0);
			final com.belnevo.sfxnet.System.Double endValue = new com.belnevo.sfxnet.System.Double(0.0);
			if (Axis.notEqual(axis, (Axis)null).mValue)
			{
				// Vertical axes map y2 to the range start and y1 to the end.
				if (axis.isVertical().mValue)
				{
					startValue.assign(axis.tickToValue(y2));
					endValue.assign(axis.tickToValue(y1));
				}
				else
				{
					startValue.assign(axis.tickToValue(x1));
					endValue.assign(axis.tickToValue(x2));
					// On a non-stacked horizontal axis without date labels, the range widens to
					// whole units; for example, 2.3 to 5.6 becomes 2 to 6.
					if (com.belnevo.sfxnet.System.Boolean.not(this.scaleInfo.stacked).mValue && com.belnevo.sfxnet.System.Boolean.not(axis.getLabelsFormat().isDateFormat()).mValue)
					{
						startValue.assign(com.belnevo.sfxnet.internal.MathHelper.floor(startValue));
						endValue.assign(com.belnevo.sfxnet.internal.MathHelper.ceiling(endValue));
					}
				}
				// Each setRange runs inside the batch, so repaints are only recorded until
				// endBatchUpdate.
				axis.setRange(startValue.copy(), endValue.copy());
			}
		}
		// Ending the batch replays every repaint flag gathered while the axes changed.
		this.endBatchUpdate();
		this.raiseWheel(EmptyEventArgs.empty);
	}

	/**
	 * A null adornment removes the background. Otherwise the adornment gets this chart as host,
	 * and everything plus the frame is invalidated.
	 */
	public void setBackgroundAdornment(final Adornment adornment)
	{
		this.chartEngine.setSecondarySeries(adornment);
		if (com.belnevo.sfxnet.System.Object.notEqual(adornment, (Adornment)null).mValue)
		{
			adornment.setHost(this);
		}
		this.applyAttributeCode(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue).toValue());
	}

	/**
	 * Double buffering is re-evaluated, because it depends on the border's DoubleBuffer flag; no
	 * repaint is requested here.
	 */
	public void setBorderAdornment(final Adornment adornment)
	{
		this.chartEngine.setPrimarySeries(adornment);
		if (com.belnevo.sfxnet.System.Object.notEqual(adornment, (Adornment)null).mValue)
		{
			adornment.setHost(this);
		}
		this.updateDoubleBuffer();
	}

	/**
	 * The default background is a vertical gradient; ShouldSerializeBackground treats that as
	 * unchanged.
	 */
	private void setDefaultBackground()
	{
		this.setBackgroundAdornment(new GradientBackground(GradientType.Vertical.mUnderlyingValue));
	}

	private void setDefaultBorder()
	{
		this.setBorderAdornment(new ImageBorder(ImageBorderType.RoundedShadow.mUnderlyingValue));
	}

	// widens the requested repaint flags to everything they imply and queues them
	private void applyRepaintState(RepaintState state)
	{
		// AttributesChanged raises the chart event. The widening chains: DataBind or RecalcScale
		// add RecalcLayout, RecalcLayout adds Margins and Invalidate, and Update3D, ReorderSeries
		// or Margins add SizeChanged; RecalcScale alone ends with all five bits.
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(state.flags, RepaintFlags.AttributesChanged.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
		{
			this.raiseChartEvent(EventArgs.Empty);
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(state.flags, RepaintFlags.Underlying.or(RepaintFlags.DataBind.mUnderlyingValue, RepaintFlags.RecalcScale.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue)
		{
			state.flags = RepaintFlags.Underlying.or(state.flags, RepaintFlags.RecalcLayout.mUnderlyingValue);
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(state.flags, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
		{
			state.flags = RepaintFlags.Underlying.or(state.flags, RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue));
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(state.flags, RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Update3D.mUnderlyingValue, RepaintFlags.ReorderSeries.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue)
		{
			state.flags = RepaintFlags.Underlying.or(state.flags, RepaintFlags.SizeChanged.mUnderlyingValue);
		}
		final ScaleInfo scaleInfo = this.scaleInfo;
		// Flags accumulate in scaleInfo until a layout or paint clears them, even while
		// IgnoreRepaint is set.
		scaleInfo.repaintFlags = RepaintFlags.Underlying.or(scaleInfo.repaintFlags, state.flags);
	}

	/**
	 * Fills the shared paletteNames once under a lock on the Chart type, adding six schemes into a
	 * 10-slot array. Each chart then points dumpNames at that shared array.
	 */
	private void initPaletteNames()
	{
		if (Array.equal((Object)this.dumpNames, (Object)null).mValue)
		{
			Monitor.enter(Type.typeOf(Chart.class));
			try
			{
				if (Array.equal((Object)Chart.paletteNames, (Object)null).mValue)
				{
					// The slot indexes passed with each scheme are used as given.
					Chart.paletteNames = new com.belnevo.sfxnet.System.String[10];
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("Default"), Chart.paletteNames, new Int32[] { new Int32(0) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("Schemes"), Chart.paletteNames, new Int32[] { Int32.negate(new Int32(1)), new Int32(1), new Int32(6), new Int32(8) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("Schemes2"), Chart.paletteNames, new Int32[] { Int32.negate(new Int32(1)), new Int32(2), new Int32(5) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("PelvoRix6"), Chart.paletteNames, new Int32[] { Int32.negate(new Int32(1)), Int32.negate(new Int32(1)), new Int32(4), new Int32(3) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("Schemes3"), Chart.paletteNames, new Int32[] { new Int32(7) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("HighContrast"), Chart.paletteNames, new Int32[] { new Int32(9) });
				}
				// Charts share the array, so a change to it through getPalettes shows in every
				// chart.
				this.dumpNames = Chart.paletteNames;
			}
			finally
			{
				Monitor.exit(Type.typeOf(Chart.class));
			}
		}
	}

	/**
	 * True when a series collection exists and the global changed flags are not zero.
	 */
	public com.belnevo.sfxnet.System.Boolean hasCustomAttributes()
	{
		return new com.belnevo.sfxnet.System.Boolean(SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection)null).mValue && MultiFlag.Underlying.notEqual(this.globalAttributes.getChangedFlags(), new MultiFlag.Underlying(0L)).mValue);
	}

	/**
	 * Skipped while updates are held or serializing. Otherwise the random-data flags on the base
	 * values are cleared and the series collection is resynced to dataValues.
	 */
	private void resetSeriesData()
	{
		if (this.isUnset().mValue || this.isSerializing().mValue)
		{
			return;
		}
		((ChartBuffer)this.dataValues2).setFlags(RandomFlags.None.mUnderlyingValue.copy());
		this.seriesAttributes.syncWith((SeriesLayout)this.dataValues);
	}

	/**
	 * Drops a pending RecalcScale, updates dataValues directly, then requests a size and
	 * invalidation repaint.
	 */
	public void invalidateData()
	{
		final ScaleInfo scaleInfo = this.scaleInfo;
		scaleInfo.repaintFlags = RepaintFlags.Underlying.and(scaleInfo.repaintFlags, RepaintFlags.Underlying.not(RepaintFlags.RecalcScale.mUnderlyingValue));
		this.dataValues.update();
		this.applyAttributeCode(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).toValue());
	}

	/**
	 * IgnoreRepaint makes repaint return after recording flags, and the raised update count holds
	 * layout. endBatchUpdate replays the gathered flags; cancelBatchUpdate discards them.
	 * IgnoreRepaint is a single bit, so ending any batch clears it while an outer batch is still
	 * counted.
	 */
	public void beginBatchUpdate()
	{
		this.internalFlags = InternalFlag.Underlying.or(this.internalFlags, InternalFlag.IgnoreRepaint.mUnderlyingValue);
		this.chartEngine.setUpdateCount(Int32.add(this.chartEngine.getUpdateCount(), new Int32(1)));
	}

	/**
	 * Replays the flags in scaleInfo, which still include any recorded during the batch.
	 */
	public void endBatchUpdate()
	{
		this.chartEngine.setUpdateCount(Int32.subtract(this.chartEngine.getUpdateCount(), new Int32(1)));
		this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.not(InternalFlag.IgnoreRepaint.mUnderlyingValue));
		this.applyAttributeCode(this.scaleInfo.repaintFlags.toValue());
	}

	/**
	 * Clears every pending flag, including flags queued before the batch started.
	 */
	public void cancelBatchUpdate()
	{
		this.chartEngine.setUpdateCount(Int32.subtract(this.chartEngine.getUpdateCount(), new Int32(1)));
		this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.not(InternalFlag.IgnoreRepaint.mUnderlyingValue));
		this.scaleInfo.repaintFlags = new RepaintFlags.Underlying(0);
	}

	/**
	 * A null value removes the key. translate returns the stored text for that id, and
	 * persistStringTable saves the table.
	 */
	public void setPropertyValue(final com.belnevo.sfxnet.System.String name, final com.belnevo.sfxnet.System.String value)
	{
		if (Hashtable.equal(this.propertyTable, (Hashtable)null).mValue)
		{
			this.propertyTable = new Hashtable();
		}
		if (com.belnevo.sfxnet.System.String.notEqual(value, (com.belnevo.sfxnet.System.String)null).mValue)
		{
			this.propertyTable.put(name, value);
		}
		else
		{
			this.propertyTable.remove(name);
		}
		this.applyAttributeCode(RepaintFlags.Invalidate.mUnderlyingValue.toValue());
	}

	/**
	 * Looks text up by id, through the overrides first.
	 */
	public com.belnevo.sfxnet.System.String translateText(final com.belnevo.sfxnet.System.String text)
	{
		return this.translate(text);
	}
    /**
     * Holds a typed value for this chart; nothing in this class reads it.
     */
    private TypedValue typedValue = (TypedValue)null;
    /**
     * Cache that clearCachedPoints nulls whenever attributes, data or preview mode change.
     */
    private AxisHost[] cachedPoints = (AxisHost[])null;

    /**
     * showIndexParams picks the Point hit type and otherwise Between, which selects Mask.Between
     * when no mask is given.
     */
    public com.belnevo.sfxnet.System.String getInfoString(
            com.belnevo.sfxnet.System.String separator,
            Int32 seriesIdx,
            Int32 groupIdx,
            com.belnevo.sfxnet.System.Boolean showIndexParams)
    {
        return this.getInfoString(
            separator,
            (showIndexParams.mValue ? HitType.Point.mUnderlyingValue : HitType.Between.mUnderlyingValue).copy(),
            seriesIdx.copy(),
            groupIdx.copy(),
            new GetInfoStringFlag.Underlying(0));
    }

    /**
     * Renders the border in print-like mode, plus the background unless NoBackground is set. With
     * a stream, the bitmap is saved to it and disposed and null is returned; otherwise the caller
     * owns the bitmap.
     */
    private Bitmap renderBitmap(DataStream dataStream, Size targetBounds, ImageFormat settings)
    {
        PaintBar.Underlying paintBar = PaintBar.Underlying.or(
            PaintBar.Border.mUnderlyingValue,
            PaintBar.PrintLike.mUnderlyingValue).copy();
        if(InternalFlag.Underlying.equal(
            InternalFlag.Underlying.and(this.internalFlags, InternalFlag.NoBackground.mUnderlyingValue),
            new InternalFlag.Underlying(0)).mValue)
        {
            paintBar = PaintBar.Underlying.or(paintBar, PaintBar.Background.mUnderlyingValue);
        }

        // The frame renders at targetBounds with the chosen paint bits.
        Bitmap bitmap = this.chartEngine.renderBar(targetBounds.copy(), paintBar.copy());
        
        if(DataStream.notEqual(dataStream, (DataStream)null).mValue)
        {
            bitmap.save(dataStream, settings);
            bitmap.dispose();
            bitmap = (Bitmap)null;
        }

        return bitmap;
    }

    /**
     * An empty export size falls back to the control size.
     */
    private Size getRenderTarget2()
    {
        return getInternalBounds().isEmpty().mValue ?  getSize() : getInternalBounds();
    }

    public Bitmap createBitmap(DataStream output)
    {
        return this.renderBitmap(output, this.getRenderTarget2().copy(), ImageFormat.getDefault());
    }

    /**
     * Creates a metafile on the canvas's handle (written to output when given), releases the
     * handle, lets the frame draw into it and disposes the canvas. With output, the metafile is
     * disposed and null returned.
     */
    private com.belnevo.sfxnet.internal.Metafile renderToStream(DataStream output, Size bounds, com.belnevo.sfxnet.internal.Canvas rect)
    {
        com.belnevo.sfxnet.System.IntPtr painter = rect.getHandle().copy();
        com.belnevo.sfxnet.internal.Metafile gc = (com.belnevo.sfxnet.internal.Metafile)null;

        com.belnevo.sfxnet.internal.Bounds bound = new com.belnevo.sfxnet.internal.Bounds(
            new com.belnevo.sfxnet.internal.PointD(new Int32(0), new Int32(0)).copy(), bounds.copy());

        // Without output, the metafile stays in memory for the caller, as copyToClipboard needs.
        if(DataStream.areEqual(output, (DataStream)null).mValue)
        {
            gc = new com.belnevo.sfxnet.internal.RenderResult(painter.copy(), bound.copy(), 
                com.belnevo.sfxnet.internal.MetafileUnit.Default.mUnderlyingValue.copy(),
                com.belnevo.sfxnet.internal.MetafileType.Default.mUnderlyingValue.copy());
        }
        else
        {
            gc = new com.belnevo.sfxnet.internal.RenderResult(output, painter.copy(), bound.copy(),
                com.belnevo.sfxnet.internal.MetafileUnit.Default.mUnderlyingValue.copy(),
                com.belnevo.sfxnet.internal.MetafileType.Default.mUnderlyingValue.copy());
        }

        // The handle is released before drawing, once the metafile holds it.
        rect.releaseHandle(painter.copy());
        this.chartEngine.applyStyle(com.belnevo.sfxnet.internal.GraphicsHandle.fromImage(gc), bounds.copy());
        rect.dispose();

        if(DataStream.notEqual(output, (DataStream)null).mValue)
        {
            gc.dispose();
            //return the null instead
            gc = (com.belnevo.sfxnet.internal.Metafile)null;
        }

        return gc;
    }

    /**
     * Uses a painter on the chart's canvas and the export size from getRenderTarget2.
     */
    public com.belnevo.sfxnet.internal.Metafile exportDrawing(DataStream output)
    {
        RenderOptions painter = this.createPainter();
        return this.renderToStream(output, this.getRenderTarget2().copy(), painter.getGraphics());
    }

    /**
     * Writes dataValues as tab-separated text, including X values when the ExportXValues style is
     * set.
     */
    private void saveExtraValues(DataStream dataStream, TextEncoding settings)
    {
        if(DataValues.notEqual(this.dataValues, (DataValues)null).mValue)
        {
            this.dataValues.writeTabText(dataStream, settings, hasChartStyle(ChartStyles.ExportXValues.mUnderlyingValue.copy()).copy());
        }
    }

    /**
     * Sets the content mask on the store and then saves through persist.
     */
    public void writeWithFlags(PersistenceContext store, FileContents.Underlying flags)
    {
        store.setContents(FileContents.Underlying.toInt32(flags));
        this.persist(new com.belnevo.sfxnet.System.Boolean(true), store);
    }

    /**
     * Calls persist with save false, so the store is read into the chart; readFormat and
     * clearAllData use this.
     */
    public void writeContents(PersistenceContext store)
    {
        this.persist(new com.belnevo.sfxnet.System.Boolean(false), store);
    }

    /**
     * The file is closed even when the export throws.
     */
    public void saveToFile(FileFormat.Underlying format, com.belnevo.sfxnet.System.String fileName)
    {
        DataStream dataStream = com.belnevo.sfxnet.internal.FileHelper.create(fileName);
        try
        {
            this.exportTo(format.copy(), dataStream);
        }
        finally
        {
            dataStream.close();
        }
    }

    /**
     * Opens read-only with shared reads and closes the file even when reading throws.
     */
    public void loadFromFile(FileFormat.Underlying format, com.belnevo.sfxnet.System.String fileName)
    {
        DataStream dataStream = com.belnevo.sfxnet.internal.FileHelper.open(fileName, 
            FileMode.Open.mUnderlyingValue.copy(), 
            com.belnevo.sfxnet.internal.FileAccess.Read.mUnderlyingValue.copy(),
            FileShare.Read.mUnderlyingValue.copy());
        try
        {
            this.readFormat(format.copy(), dataStream);
        }
        finally
        {
            dataStream.close();
        }
    }

    /**
     * Format values 0 and 1 write binary, value 1 with the backupContents mask; 2 writes XML with
     * full type names unless AssemblyNameOnly is set; 3 writes tab text, 4 a bitmap and 5 a
     * metafile. The last three return without calling persist.
     */
    private void writeFormat(FileFormat.Underlying format, DataStream dataStream)
    {
        PersistenceContext store = (PersistenceContext)null;
        FileContents.Underlying fileContentsMask = this.fileContents.copy();

        switch(format.mValue)
        {
            case 0:
            {
                store = new BinaryStateWriter(dataStream);
                break;
            }
            case 1:
            {
                store = new BinaryStateWriter(dataStream);
                // Format 1 writes only the parts its mask names.
                fileContentsMask.assign(this.backupContents);
                break;
            }
            case 2:
            {
                // AssemblyNameOnly removes FullName from the flags given to the XML writer.
                PersFlags.Underlying persFlags = PersFlags.FullName.mUnderlyingValue.copy();
                if(ChartStyles.Underlying.notEqual(
                    ChartStyles.Underlying.and(this.chartStyles, ChartStyles.AssemblyNameOnly.mUnderlyingValue),
                    new ChartStyles.Underlying(0)).mValue)
                {
                    persFlags = PersFlags.Underlying.and(persFlags, 
                        PersFlags.Underlying.not(PersFlags.FullName.mUnderlyingValue));
                }

                store = new XmlSerializer(dataStream, this.getCulture(), persFlags.copy());
                break;
            }
            // Values 3 to 5 write their own output and skip persist entirely.
            case 3:
            {
                this.saveExtraValues(dataStream, TextEncoding.getDefault());
                return;
            }
            case 4:
            {
                this.createBitmap(dataStream);
                return;
            }
            case 5:
            {
                this.exportDrawing(dataStream);
                return;
            }
            default:
                throw new com.belnevo.sfxnet.internal.InvalidEnumArgumentException(
                    new com.belnevo.sfxnet.System.String("format"),
                    FileFormat.Underlying.box(format.copy()),
                    Type.forClass(FileFormat.Underlying.class));
        }

        this.writeWithFlags(store, fileContentsMask.copy());
    }

    /**
     * Values 0 and 1 read binary, value 1 with KeepOldValues added. Value 2 reads XML with the
     * fileContents mask. Value 3 loads CSV text as a temporary data source, which is set back to
     * null afterwards. Other values throw.
     */
    public void readFormat(FileFormat.Underlying format, DataStream dataStream)
    {
        PersistenceContext store = (PersistenceContext)null;
        switch(format.mValue)
        {
            case 0:
            {
                store = new ChartObjectSerializer(dataStream);
                break;
            }
            case 1:
            {
                store = new ChartObjectSerializer(dataStream);
                // KeepOldValues changes how persist, persistLayout and the global attributes
                // handle parts missing from the file.
                store.setFlags(PersFlags.Underlying.or(
                    store.getFlags(),
                    PersFlags.KeepOldValues.mUnderlyingValue));
                break;
            }
            case 2:
            {
                // The XML reader gets the fileContents mask, so only those groups are read.
                store = new ChartLabelSource(dataStream, this, this.getCulture());
                store.setContents(FileContents.Underlying.toInt32(this.fileContents));
                break;
            }
            case 3:
            {
                // The reader is closed and the source cleared even when loading fails.
                com.belnevo.sfxnet.internal.TextReader dataSerializer = new com.belnevo.sfxnet.internal.StreamReader(dataStream);

                try
                {
                    this.setDataSource((DataProvider)new CsvDataProvider(dataSerializer));
                }
                finally
                {
                    dataSerializer.close();
                    this.setDataSource((DataProvider)null);
                }
                
                return;
            }
            default:
                throw new com.belnevo.sfxnet.internal.InvalidArgumentException(
                    com.belnevo.sfxnet.System.String.format(
                        this.getCulture(),
                        new com.belnevo.sfxnet.System.String("Invalid format value ({0})"),
                        new com.belnevo.sfxnet.System.Object[] { FileFormat.Underlying.box(format.copy()) }));
        }

        this.writeContents(store);
    }

    public void saveBinary(DataStream dataStream)
    {
        this.exportTo(FileFormat.Binary.mUnderlyingValue.copy(), dataStream);
    }

    public void loadBinary(DataStream dataStream)
    {
        this.readFormat(FileFormat.Binary.mUnderlyingValue.copy(), dataStream);
    }

    /**
     * Clears every part, then runs a load from an empty PersistenceState with every content bit
     * set. Random data is reset, the legend shown again and a full re-layout queued.
     */
    public void clearAllData()
    {
        this.clearData(ClearDataFlags.All.mUnderlyingValue.copy());

        PersistenceState pers = new PersistenceState(new PersFlags.Underlying(0));

        try
        {
            // all content bits (0xFFFFF)
            pers.setPrimaryIndex(new Int32(1048575));
            // A load from the empty state passes through every group of persist once.
            this.writeContents((PersistenceContext)pers);
        }
        finally
        {
            pers.onSave();
        }

        // Random data exists only if something created it.
        if(RandomData.notEqual(this.randomData, (RandomData)null).mValue)
        {
            this.randomData.reset();
        }

        this.getLegendBox().setVisible(new com.belnevo.sfxnet.System.Boolean(true));
        this.applyAttributeCode(RepaintFlags.RecalcLayoutFull.mUnderlyingValue.copy());
    }


    /**
     * Returns PointD.EMPTY for galleries without axes. Otherwise it lays out, runs a hit-test pass
     * at x,y and returns the located point.
     */
    public com.belnevo.sfxnet.internal.PointD hitTest(Int32 x, Int32 y)
    {
        this.runLayout();

        // Galleries without an axis have no point to locate.
        if(GalleryProp.Underlying.equal(
            GalleryProp.Underlying.and(this.scaleInfo.galleryProp, GalleryProp.Axis.mUnderlyingValue),
            new GalleryProp.Underlying(0L)).mValue)
        {
            return com.belnevo.sfxnet.internal.PointD.EMPTY;
        }

        ChartHitTester hitTester = new ChartHitTester(this,
            new com.belnevo.sfxnet.System.Boolean(true),
            new com.belnevo.sfxnet.System.Boolean(true));

        hitTester.graphics = new GraphicsContext((com.belnevo.sfxnet.internal.Canvas)null);
        hitTester.setHitTestMode(new com.belnevo.sfxnet.System.Boolean(true));

        // Negative coordinates are clamped to 0.
        hitTester.leftOffset.assign(com.belnevo.sfxnet.internal.IntOps.max(x.copy(), new Int32(0)));
        hitTester.topOffset.assign(com.belnevo.sfxnet.internal.IntOps.max(y.copy(), new Int32(0)));

        hitTester.prepare();

        // Cluster layouts put the x offset in lastPoint; others put it in firstPoint.
        if(hitTester.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue.copy()).mValue)
        {
            hitTester.firstPoint = new Int32(0);
            hitTester.lastPoint.assign(hitTester.leftOffset);
        }
        else
        {
            hitTester.firstPoint.assign(hitTester.leftOffset);
            hitTester.lastPoint = new Int32(0);
        }

        hitTester.reversedFlag = new com.belnevo.sfxnet.System.Boolean(false);

        Int32 seriesIndex = new Int32(0);
        Int32 valueIndex = new Int32(0);
        ChartHitTester.IntPoint seriesValuePair = new ChartHitTester.IntPoint(seriesIndex, valueIndex);
        hitTester.indexOf(seriesValuePair);
        seriesIndex.assign(seriesValuePair.x);
        valueIndex.assign(seriesValuePair.y);

        com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo info = 
            new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo(hitTester.layoutInfo);

        // locate fills info, whose point is copied back into the tester's layout info before the
        // tester is disposed.
        com.belnevo.sfxnet.internal.PointD hitPoint = hitTester.chartOwner.locate(info).copy();

        hitTester.layoutInfo.assign(info.point);

        com.belnevo.sfxnet.internal.PointD outpoint = hitPoint.copy();
        hitTester.disposeResources();
        return outpoint;
    }

    /**
     * Paints into an external canvas. The license is checked, a pending RecalcLayout is done here,
     * and the frame paints in print-like mode with the style bits. bounds receives the painted
     * area, and the print scale and dpi are reset to 0.
     */
    public void paintWithStyle(
            com.belnevo.sfxnet.internal.Canvas gc, 
            com.belnevo.sfxnet.internal.Bounds bounds,
            PaintStyles.Underlying style)
    {
        // The check passes true for setDefaults, so a failing license also syncs the logo
        // adornment.
        this.checkLicense(new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true));

        GraphicsContext painter = new GraphicsContext(gc, 
            new com.belnevo.sfxnet.System.Boolean(false));

        PaintBar.Underlying paintBar = PaintBar.Underlying.or(          
            PaintBar.Underlying.fromInt32(PaintStyles.Underlying.toInt32(style)).copy(),
                PaintBar.PrintLike.mUnderlyingValue);

        // Only the recalculation runs here, not the frame layout that recalcLayout also does.
        if(RepaintFlags.Underlying.notEqual(
            RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayout.mUnderlyingValue),
            new RepaintFlags.Underlying(0)).mValue)
        {
            this.scaleInfo.recalculate();
            this.scaleInfo.repaintFlags = RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags,
                RepaintFlags.Underlying.not(RepaintFlags.RecalcLayout.mUnderlyingValue));
        }

        BarLayout.PaintRequest eventArgs = new BarLayout.PaintRequest(
            painter, 
            bounds, 
            paintBar);

        this.chartEngine.addPaintRequest(eventArgs);
        
        bounds.assign(eventArgs.bounds);
        // Reset after every call, so print scaling lasts a single paint.
        this.scaleInfo.printScale = new Int16((short)0);
        this.scaleInfo.printerDpi.assign(this.scaleInfo.printScale);
        ((com.belnevo.sfxnet.internal.Disposable)painter).dispose();
    }

    /**
     * zoom is a percentage. The layout pause is lifted and the layout run, and the plot rect is
     * inflated by its size times (100 / zoom - 1) / 2. Then layout is paused and the chart resized
     * to that rect.
     */
    public void setZoom(Int32 zoom)
    {
        this.setLayoutPaused(new com.belnevo.sfxnet.System.Boolean(false));
        this.runLayout();

        com.belnevo.sfxnet.internal.Bounds bounds = 
            LayoutRectangle.toBounds(this.scaleInfo.plotRect).copy();

        // Example: zoom 50 gives (2 - 1) / 2 = 0.5, so a 200 by 100 plot is inflated by 100 and
        // 50; zoom 100 gives 0 and leaves it unchanged.
        com.belnevo.sfxnet.System.Double sizeRatio = 
            com.belnevo.sfxnet.System.Double.divide(
                com.belnevo.sfxnet.System.Double.subtract(
                    com.belnevo.sfxnet.System.Double.divide(
                        new com.belnevo.sfxnet.System.Double(100.0), 
                        com.belnevo.sfxnet.System.Double.fromInt32(zoom)),
                    new com.belnevo.sfxnet.System.Double(1.0)),
                new com.belnevo.sfxnet.System.Double(2.0)).copy();

        bounds.inflate(
            Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(
                com.belnevo.sfxnet.System.Double.fromInt32(bounds.getWidth()), 
                sizeRatio).copy()),
            Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(
                com.belnevo.sfxnet.System.Double.fromInt32(bounds.getHeight()), 
                sizeRatio).copy()));

        // Pausing before the resize keeps the axis scroll offsets that the resize would otherwise
        // affect.
        this.setLayoutPaused(new com.belnevo.sfxnet.System.Boolean(true));

        this.setBoundsCore(
            bounds.getLeft().copy(),
            bounds.getTop().copy(),
            bounds.getWidth().copy(),
            bounds.getHeight().copy());

        this.runLayout();
    }

    /**
     * Runs a layout first, then sets the bounds through setBoundsCore.
     */
    public void setBounds(Int32 left, Int32 top, Int32 width, Int32 height)
    {
        this.refreshLayout();
        this.setBoundsCore(left.copy(), top.copy(), width.copy(), height.copy());
    }

    /**
     * When the checker refuses to run, a nag is applied unless only the narrower check was
     * requested (second argument true) and the nag is already local. With setDefaults,
     * commitPending syncs the logo adornment; otherwise the nag is marked local.
     */
    private void checkLicense(
        com.belnevo.sfxnet.System.Boolean isComponentRegistered,
        com.belnevo.sfxnet.System.Boolean checkOnlyWinForms, 
        com.belnevo.sfxnet.System.Boolean setDefaults)
    {
        com.belnevo.sfxnet.System.Boolean isLocalNag = this.dataSource.isNagLocal().copy();

        if(com.belnevo.sfxnet.System.Boolean.not(
            this.dataSource.canRun(checkOnlyWinForms.copy())).mValue)
        {
            // With checkOnlyWinForms false the nag is always applied on failure.
            if(!checkOnlyWinForms.mValue || !isLocalNag.mValue)
            {
                this.dataSource = this.dataSource.applyNag(
                    new com.belnevo.sfxnet.System.Boolean(true), 
                    isComponentRegistered.copy());

                if(setDefaults.mValue)
                {
                    this.commitPending();
                }
                else
                {
                    this.dataSource.setNagLocal();
                }
            }
        }
    }

    /**
     * Adds the logo adornment when the checker has a local nag and none is present, and releases
     * an existing one when no nag is local. The frame's border tells whether one is present.
     */
    public void commitPending()
    {
        com.belnevo.sfxnet.System.Object logoAttachment = (com.belnevo.sfxnet.System.Object)this.chartEngine.getBorder();
        DevStudioLogoAdornment l = logoAttachment instanceof DevStudioLogoAdornment 
            ? (DevStudioLogoAdornment)logoAttachment : (DevStudioLogoAdornment)null;

        if(this.dataSource.isNagLocal().mValue)
        {
            if(DevStudioLogoAdornment.areEqual(l, (DevStudioLogoAdornment)null).mValue)
            {
                new DevStudioLogoAdornment(this).attach();
            }
        }
        else if(DevStudioLogoAdornment.notEqual(l, (DevStudioLogoAdornment)null).mValue)
        {
            l.release();
        }
    }

    // The scheme an element colour without an explicit colour falls back to: the palette.
    public Color getColor(ElementColor.Underlying element) { return this.palette.getColor(element); }

    /**
     * Element 0 uses backColor, element 2 highlightColorStore, and elements 8, 9, 11, 13 and 16
     * borderColorStore. An empty holder falls back to the palette, where element 0 uses the
     * holder's own element color as the key. Any other element goes straight to the palette.
     */
    public Color getElementColor(ElementColor.Underlying element)
    {
        switch(element.mValue)
        {
            case 0:
            {
                if(this.backColor.isColorEmpty().mValue)
                {
                    return this.palette.getColor(
                        this.backColor.getElementColor().copy());
                }
                else
                {
                    return this.backColor.resolveColor((ColorContext)this);
                }
            }
            case 2:
            {
                if(this.highlightColorStore.isColorEmpty().mValue)
                {
                    return this.palette.getColor(element.copy());
                }
                else
                {
                    return this.highlightColorStore.resolveColor((ColorContext)this);
                }
            }
            case 8:
            case 9:
            case 11:
            case 13:
            case 16:
            {
                if(this.borderColorStore.isColorEmpty().mValue)
                {
                    return this.palette.getColor(element.copy());
                }
                else
                {
                    return this.borderColorStore.resolveColor((ColorContext)this);
                }
            }
            default:
                return this.palette.getColor(element.copy());
        }
    }

    /**
     * A plain invalidation through repaint.
     */
    public void invalidateAll2()
    {
        this.applyAttributeCode(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }

    // Members the public chart (desktop.Chart) calls its internal chart by.
    public void setOwner(JComponent owner) { attachComponent(owner); }
    public void setInitialSize(Size size) { setSize(size); }
    /**
     * Keeps the current height and changes only the width; setHeight does the reverse.
     */
    public void setWidth(Int32 width) { setSize(new Size(width, getHeight())); }
    public void setHeight(Int32 height) { setSize(new Size(getWidth(), height)); }
    public void invalidateAll3() { refresh(); }
    public com.belnevo.sfxnet.System.Boolean isEqualTo(Chart other) { return netEquals(other); }
    public void setMessageText(com.belnevo.sfxnet.System.String key, com.belnevo.sfxnet.System.String text) { setPropertyValue(key, text); }
    public com.belnevo.sfxnet.System.String getMessageText(com.belnevo.sfxnet.System.String key) { return translate(key); }
    public void recalculateScale() { this.scaleInfo.recalculate(); requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.RecalcLayout.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).toValue()); }
    // ChangeNotifier: a change reported by a part (or a load) marks the chart modified, as the server core's onChanged does.
    public void notifyChanged(com.belnevo.sfxnet.System.Object source) { setDirty(new com.belnevo.sfxnet.System.Boolean(true)); }
    public com.belnevo.sfxnet.System.String[] getPalettes() { initPaletteNames(); return dumpNames; }
    public Color[] getColors() { return getPaletteColors(); }
    public void addToolBar(ToolBar toolBar, com.belnevo.sfxnet.System.Boolean docked) { chartEngine.setItemVisible(toolBar, docked); }
    public void removeToolBar(ToolBar toolBar) { chartEngine.remove(toolBar); }
    // ChartContext: the same jobs under the context's names (the position arguments share their holders, so results reach the caller).
    public com.belnevo.sfxnet.System.Boolean attach(ChartContext.AttachParams p) { return convertPosition(new ChangeNotifier.AttachArgs(p.operation, p.row, p.col, p.width, p.height)); }
    public BarLayout getTarget() { return getController(); }
    public IGalleryType findGalleryType(Gallery.Underlying target) { return getGalleryType(target); }
    public void configureTarget(IDockBar dockBar, com.belnevo.sfxnet.System.Boolean flag) { updateBorder(dockBar, flag); }
    // ChartContext, in the order of the server core's GalleryView: getTag (null there too), getRenderer (no desktop entry is a LayoutProvider), getBounds, getLabels/setLabels, setActive,
    // setBounds and setExpanded (the server core's do nothing), layoutLeft/layoutRight, createPoint.
    public com.belnevo.sfxnet.System.Object getSource() { return (com.belnevo.sfxnet.System.Object) null; }
    public LayoutProvider getAppearance() { return (LayoutProvider) null; }
    public com.belnevo.sfxnet.internal.Bounds getRegions() { return getScaledBounds(); }
    // ChangeNotifier: the area annotations outside the plot area are clipped to (the server container's getBounds).
    public com.belnevo.sfxnet.internal.Bounds getPlotBounds() { return getScaledBounds(); }
    public com.belnevo.sfxnet.System.String[] getNames() { return getTemplateNames(); }
    public void setNames(com.belnevo.sfxnet.System.String[] names) { setTemplateNames(names); }
    /**
     * Sets or clears the Serializing bit directly. isSerializing, paintContent and resetSeriesData
     * read that bit.
     */
    public void setActive(com.belnevo.sfxnet.System.Boolean value) { internalFlags.assign(value.mValue ? InternalFlag.Underlying.or(internalFlags, InternalFlag.Serializing.mUnderlyingValue) : InternalFlag.Underlying.and(internalFlags, InternalFlag.Underlying.complement(InternalFlag.Serializing.mUnderlyingValue))); }
    public void setRegions(com.belnevo.sfxnet.internal.Bounds bounds) { }
    public void applyStateChange(ObjectMetadata metadata, com.belnevo.sfxnet.System.Boolean flag) { }
    public PersistenceContext resolveLayout(DataStream stream) { return createRenderer(stream); }
    public PersistenceContext measureLayout(DataStream stream) { return createAltRenderer(stream); }
    public AttributesData createResult(Int32 series, Int32 point, com.belnevo.sfxnet.System.Object item) { return applyPointAttributes(series, point, item); }
    public void attachTarget(IDockBar dockBar) { setBorder(dockBar); }
    // AdornmentHost2: adornment values and layout invalidation under the host's names.
    public com.belnevo.sfxnet.System.Object resolve(BorderOwner parent, AdornmentElement.Underlying elementType) { return getAdornmentValue(parent, elementType); }
    public void assign(AdornmentElement.Underlying elementType, com.belnevo.sfxnet.System.Object value) { setAdornmentValue(elementType, value); }
    public void updateFlags(com.belnevo.sfxnet.System.Boolean recalc, com.belnevo.sfxnet.System.Boolean full) { invalidateLayout(recalc, full); }
    // ChartOwner: the data values ask for a series' axes through an axis binding.
    public void addBounds(ChartOwner.AxisBinding binding) { resolveSeriesAxes(binding); }
    // RepaintTarget (the server core's Drawable: isLocked, queueInsert): design time, and the layout margins before (start) and after (end) the plot.
    public com.belnevo.sfxnet.System.Boolean isPending() { return isDesignTime(); }
    public void addBounds(RepaintTarget.RepaintBounds bounds) { ScaleInfo.MarginPair pair = new ScaleInfo.MarginPair(new com.belnevo.sfxnet.internal.Size(), new com.belnevo.sfxnet.internal.Size()); this.scaleInfo.applyMargins(pair); bounds.start.assign(pair.first); bounds.end.assign(pair.second); }
    // ChartElement5 (the server core's Drawable: isLocked, measure, reset, setDepth, queueInsert), which the chart is as the parent of its
    // bars (LegendBox.setParent) and the colour source of its adornments (AdornmentHost2.getColorSource), with getFont, getColor and invalidate.
    public com.belnevo.sfxnet.System.Boolean isHidden() { return isDesignTime(); }
    public Int32 measureSize(Int32 size) { return this.scaleInfo.scaleValue(size); }
    public void relayout() { repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy()); }
    public void onRepaint(RepaintFlags.Underlying flags) { repaint(RepaintFlags.Underlying.or(flags, RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue))); }
    public void raiseChangedOffsets(ChartElement5.PlotOffsets offsets) { ScaleInfo.MarginPair pair = new ScaleInfo.MarginPair(new com.belnevo.sfxnet.internal.Size(), new com.belnevo.sfxnet.internal.Size()); this.scaleInfo.applyMargins(pair); offsets.leading.assign(pair.first); offsets.trailing.assign(pair.second); }
    public com.belnevo.sfxnet.System.Boolean isSelected(Int32 index) { return isSeriesEnabled(index); }
    public com.belnevo.sfxnet.System.Boolean isHighlighted(Int32 index) { return isSeriesStacked(index); }
    public void requestRepaint2(RepaintFlags.Underlying flags) { repaint(flags); }
    public void linkAxes(Axis first, Axis second) { replaceAxis(first, second); }
    // ChartOwner, in the order of the server core's ChartHost: isCultureDesignable, isLinkEnabled, getHighlight, getSerializableItems, getObject, canHandle.
    public com.belnevo.sfxnet.System.Boolean isEnabled() { return isCultureSupported(); }
    public com.belnevo.sfxnet.System.Boolean isLocked() { return hasEvent(); }
    public HighlightAttributes getStore() { return getHighlightAttributes(); }
    /**
     * Entries that are not ChartHost3 become null, so positions match getSerializableObjects.
     */
    public ChartHost3[] getSeries() { java.util.List<ChartHost3> items = new java.util.ArrayList<>(); for (java.lang.Object item : getSerializableObjects()) items.add(item instanceof ChartHost3 ? (ChartHost3) item : null); return items.toArray(new ChartHost3[0]); }
    public CommandItem2 findCommand(CommandId.Underlying commandId) { return getCommand(commandId); }
    public com.belnevo.sfxnet.System.Boolean matchItem(com.belnevo.sfxnet.System.Object item, Int32 index) { return showPropertyFrame(item, index); }
    // ChartTextFormatter, in the order of the server core's Bindings: buildPostBackUrl, buildPostBackScript, resolveUrl, indexOf, setModified.
    public com.belnevo.sfxnet.System.String formatPattern(com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.System.String pattern) { return formatText(text, pattern); }
    public com.belnevo.sfxnet.System.String formatWithFlag(com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.System.Boolean flag) { return formatTextFlag(text, flag); }
    public com.belnevo.sfxnet.System.String trimText(com.belnevo.sfxnet.System.String text) { return normalizeText(text); }
    public Int32 compareTo(com.belnevo.sfxnet.System.Object value) { return getExtensionValue(value); }
    /** A link's text with its macros filled from the element's series and point, as for a URL. */
    public com.belnevo.sfxnet.System.String formatWithCulture(com.belnevo.sfxnet.System.String text, HitTestable element) { HitEventArgs args = new HitEventArgs(element); return getInfoString(text, element.getHitType(), args.getSeriesIndex(), args.getPointIndex(), GetInfoStringFlag.Url.mUnderlyingValue); }
    public com.belnevo.sfxnet.System.Boolean isCaseSensitive() { return isDirty(); }
    public void setCaseSensitive(com.belnevo.sfxnet.System.Boolean value) { setDirty(value); }
    /** The data removed the series at index: its attributes go too and the later ones move down. */
    public void selectItem(Int32 index) { if (SeriesAttributesCollection.notEqual(seriesAttributes, (SeriesAttributesCollection) null).mValue) seriesAttributes.removeAndRenumber(index); }
    public Color getFillColor(Int32 index) { return getColorAt(index); }
    public Color getBorderColor(Int32 index) { return getPaletteColorAt(index); }
    public void handleEvent(BorderOwner context) { applySmoothing(context); }
    public void notifyChange(BorderOwner context, com.belnevo.sfxnet.System.Boolean flag, com.belnevo.sfxnet.internal.Bounds renderContext) { paintOrDefer(context, flag, renderContext); }
    /**
     * Paints onto a Swing Graphics2D, clipped to its current clip bounds.
     */
    public void render(java.awt.Graphics2D g) { paintContent(new PaintEventArgs(new com.belnevo.sfxnet.internal.Graphics2(g), com.belnevo.sfxnet.internal.Bounds.fromRectangle(g.getClipBounds()))); }
    // The first layout of the public chart hands its real size to the chart through this listener.
    public final transient java.awt.event.ComponentListener resizeListener = new java.awt.event.ComponentAdapter() {
        @Override
        public void componentResized(java.awt.event.ComponentEvent e) { setSize(Size.fromDimension(e.getComponent().getSize())); }
    };

    /**
     * Scales a value through scaleInfo.
     */
    public Int32 getScaleValue(Int32 pointIndex)
    {
        return this.scaleInfo.scaleValue(pointIndex.copy());
    }

    /**
     * Unrelated to the private applyChartStyles overload: it adds SizeChanged and Invalidate to
     * flags and repaints.
     */
    public void applyChartStyles(RepaintFlags.Underlying flags)
    {
        this.applyAttributeCode(
            RepaintFlags.Underlying.or(
                RepaintFlags.Underlying.or(flags, RepaintFlags.SizeChanged.mUnderlyingValue),
                    RepaintFlags.Invalidate.mUnderlyingValue).copy());
    }

    /**
     * Fills start and end with the margins scaleInfo reports before and after the plot.
     */
    public void adjustScaleRange(RepaintTarget.RepaintBounds args)
    {
        ScaleInfo.MarginPair scaleInfoArgs = 
            new ScaleInfo.MarginPair(new com.belnevo.sfxnet.internal.Size(), new com.belnevo.sfxnet.internal.Size());

        this.scaleInfo.applyMargins(scaleInfoArgs);

        args.start.assign(scaleInfoArgs.first);
        args.end.assign(scaleInfoArgs.second);
    }

    public void copyToClipboard(RepaintFlags.Underlying flags)
    {
        this.applyAttributeCode(flags.copy());
    }

    /**
     * Recalculates the layout and invalidates the frame.
     */
    public void invalidateLayout()
    {
        this.applyAttributeCode(
            RepaintFlags.Underlying.or(
                RepaintFlags.InvalidateFrame.mUnderlyingValue,
                    RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
    }

    /**
     * Indexes the palette's color array directly, so the index must be within it.
     */
    public Color getPaletteColorAt(Int32 index)
    {
        return this.palette.getColors()[index.mValue];
    }

    /**
     * Lets the palette resolve the index through getColorAt.
     */
    public Color getColorAt(Int32 index)
    {
        return this.palette.getColorAt(index.copy());
    }

    public com.belnevo.sfxnet.System.String localize(com.belnevo.sfxnet.System.String resourceSection)
    {
        return this.translate(resourceSection);
    }

    public com.belnevo.sfxnet.System.String localized(com.belnevo.sfxnet.System.String resourceSection) { return localize(resourceSection); }

    /**
     * A series' visibility, with -1 meaning the global attributes.
     */
    public com.belnevo.sfxnet.System.Boolean isSeriesEnabled(Int32 seriesIndex)
    {
        return this.getSeriesAttributes(seriesIndex.copy()).isVisible();
    }

    /**
     * True only when the series' gallery supports stacking and the series is stacked.
     */
    public com.belnevo.sfxnet.System.Boolean isSeriesStacked(Int32 seriesIndex)
    {
        SeriesAttributes seriesAttribute = this.getSeriesAttributes(seriesIndex.copy());

        return GalleryProp.Underlying.notEqual(
            GalleryProp.Underlying.and(seriesAttribute.getGalleryProp(), GalleryProp.Stacked.mUnderlyingValue),
            new GalleryProp.Underlying(0L)).mValue
                ? seriesAttribute.isStacked() : new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Fills the binding with the series' X and Y axes, or the global ones for -1.
     */
    public void resolveSeriesAxes(ChartOwner.AxisBinding args)
    {
        SeriesAttributes attributes = 
            this.getSeriesAttributes(args.index.copy());

        args.xAxis = attributes.getAxisX();
        args.yAxis = attributes.getAxisY();
    }

    /**
     * Rebinds every series and then the global attributes from replaced to axis. X is tested
     * first, so an entry that uses replaced as its X axis only changes X.
     */
    public void replaceAxis(Axis replaced, Axis axis)
    {
        com.belnevo.sfxnet.internal.Enumerator enumerator = 
            ((com.belnevo.sfxnet.internal.ICollection)this.getSeriesAttributesCollection()).getEnumerator();

        while(com.belnevo.sfxnet.System.Boolean.equal(
            enumerator.moveNext(), 
            new com.belnevo.sfxnet.System.Boolean(true)).mValue)
        {
            SeriesAttributes seriesAttribute = 
                (SeriesAttributes)enumerator.getCurrent();

            if(AxisX.areEqual(seriesAttribute.getAxisX(), replaced).mValue)
            {
                seriesAttribute.setAxisX((AxisX)axis);
            }
            else if(AxisY.areEqual(seriesAttribute.getAxisY(), replaced).mValue)
            {
                seriesAttribute.setAxisY((AxisY)axis);
            }
        }

        // The global attributes get the same X-before-Y treatment.
        if(AxisX.areEqual(this.globalAttributes.getAxisX(), replaced).mValue)
        {
            this.globalAttributes.setAxisX((AxisX)axis);
        }
        else if(AxisY.areEqual(this.globalAttributes.getAxisY(), replaced).mValue)
        {
            this.globalAttributes.setAxisY((AxisY)axis);
        }
    }

    /**
     * Example: id 29481 reads item 41.
     */
    public Command getCommand(CommandId.Underlying id)
    {
        // command ids are stored relative to 29440
        return ((CommandCollection)this.getCommands()).itemAt(
            Int32.subtract(CommandId.Underlying.toInt32(id), new Int32(29440)).copy());
    }

    public void applySmoothing(RenderOptions options)
    {
        SmoothFlags.Underlying commandFlags = this.smoothFlags.copy();

        if(ChartDrawingHelper.isTextSmoothingDisabled().mValue)
        {
            // clear both text smoothing flags
            commandFlags = SmoothFlags.Underlying.and(
                commandFlags,
                SmoothFlags.Underlying.not(
                    SmoothFlags.Underlying.or(SmoothFlags.Text.mUnderlyingValue, SmoothFlags.TextSystem.mUnderlyingValue)));
        }

        options.setSmoothFlags(commandFlags);
    }

    public void clearCachedPoints()
    {
        this.cachedPoints = (AxisHost[])null;
    }

    /**
     * With enabledFlag set and a non-empty path, the chart lays out into that path and writes the
     * bounds back; otherwise a plain layout runs with the target.
     */
    public void paintOrDefer(RenderOptions target, com.belnevo.sfxnet.System.Boolean enabledFlag, com.belnevo.sfxnet.internal.Bounds path)
    {
        if (enabledFlag.mValue && com.belnevo.sfxnet.System.Boolean.not(path.isEmpty()).mValue)
        {
            final LayoutState state = new LayoutState(
                target, enabledFlag, path);

            this.applyLayout(state);
            path.assign(state.state);
        }
        else
        {
            this.runLayoutFor(target, enabledFlag.copy());
        }
    }

    private CustomPaintHandler resizeHandler = (CustomPaintHandler) null;

    private CustomPaintHandler repaintHandler = (CustomPaintHandler) null;

    private AxisHandler scrollHandler = (AxisHandler) null;

    private PointLabelHandler clickHandler = (PointLabelHandler) null;

    private PaintMarkerHandler dragStartHandler = (PaintMarkerHandler) null;

    private PaintMarkerHandler dragEndHandler = (PaintMarkerHandler) null;

    private ConditionalAttributesHandler focusHandler = (ConditionalAttributesHandler) null;

    private CommandUIHandler keyDownHandler = (CommandUIHandler) null;

    private CommandUIHandler keyUpHandler = (CommandUIHandler) null;

    private ChangedByUserHandler mouseDownHandler = (ChangedByUserHandler) null;

    private AxisLabelHandler mouseUpHandler = (AxisLabelHandler) null;

    private UserZoomHandler wheelHandler = (UserZoomHandler) null;

    private UserZoomingHandler hoverHandler = (UserZoomingHandler) null;

    private ProcessUrlHandler dataHandler = (ProcessUrlHandler) null;

    /**
     * Removes the series' attributes and renumbers the later ones, when a collection exists.
     */
    public void onSeriesIndexChanged(Int32 series) {
        if (SeriesAttributesCollection.opInequality(seriesAttributes, (SeriesAttributesCollection) null).mValue) {
            seriesAttributes.removeAndRenumber(series.copy());
        }
    }

    /**
     * Runs applyDefaultGallery, which raises the mouse-down event with empty args.
     */
    public void refreshLayout2() {
        applyDefaultGallery();
    }

    /**
     * Returns whether the axis includes the value; conditional attributes are applied to the point
     * as a side effect.
     */
    public com.belnevo.sfxnet.System.Boolean mapAxisValue(Axis axis, Int32 series, Int32 point, com.belnevo.sfxnet.System.Double value) {
        com.belnevo.sfxnet.System.Boolean isBetween = axis.includeValue(value.copy()).copy();
        if (ConditionalAttributesCollection.opInequality(conditionalAttributes, (ConditionalAttributesCollection) null).mValue) {
            conditionalAttributes.applyPointAttributes(dataValues, series.copy(), point.copy());
        }
        return isBetween;
    }

    /**
     * Resyncs the series collection to the shown data and recalculates layout with a gallery
     * check.
     */
    public void onSeriesChanged(ChartBuffer data) {
        if (SeriesAttributesCollection.opInequality(seriesAttributes, (SeriesAttributesCollection) null).mValue) {
            seriesAttributes.syncWith((ChartBuffer) dataValues);
        }
        applyAttributeCode(RepaintFlags.Underlying.opBitwiseOr(RepaintFlags.RecalcLayout.mUnderlyingValue,
                RepaintFlags.GalleryCheck.mUnderlyingValue).copy());
    }

    /**
     * Extensions and the extended gallery type hear only about changes to the base values, while
     * stacked charts recalculate the scale for any data change.
     */
    public void onDataSourceChanged(ChartBuffer data) {
        if (com.belnevo.sfxnet.System.Object.opEquality(data, dataValues2).mValue) {
            if (ExtensionCollection.opInequality(extensions, (ExtensionCollection) null).mValue) {
                extensions.invokeExtensions(ExtensionInterface.IDataX.mUnderlyingValue.copy(), IDataXMethod.DataChanged.mUnderlyingValue.copyValue(),
                        new com.belnevo.sfxnet.System.Object[0]);
            }
            if (com.belnevo.sfxnet.System.Object.opInequality(globalAttributes.getGalleryTypeEx(), (IGalleryTypeEx) null).mValue) {
                // The extended gallery type is told the gallery index (as the server core does) so it can adjust to the new
                // data.
                globalAttributes.getGalleryTypeEx().onDataChanged(globalAttributes.getGalleryIndex().copy());
            }
        }
        // Stacking changes the scale, so either chart-wide stacking or per-series stacking
        // triggers RecalcScale.
        if (Stacked.Underlying.opInequality(globalAttributes.getStacked(), Stacked.No.mUnderlyingValue).mValue
                || globalAttributes.hasMultiFlag(MultiFlag.Stacked.mUnderlyingValue.copy()).mValue) {
            applyAttributeCode(RepaintFlags.RecalcScale.mUnderlyingValue.copy());
        }
    }

    /** The data values report their new contents (the server core's addSeries). */
    public void attachData(ChartBuffer data) { onDataSourceChanged(data); }

    /**
     * Resets automatic settings on every enabled axis, X axes included.
     */
    public void resetAutoAxes() {
        for (Axis axis : getAxes(new com.belnevo.sfxnet.System.Boolean(true))) {
            if (axis.isEnabled().mValue) {
                axis.resetAuto();
            }
        }
    }

    /**
     * Enabled axes without the DoNotReset style are reset.
     */
    public void resetAxisStyles() {
        for (Axis axis : getAxes(new com.belnevo.sfxnet.System.Boolean(true))) {
            if (axis.isEnabled().mValue && AxisStyles.Underlying.opEquality(AxisStyles.Underlying.opBitwiseAnd(axis.getStyle(),
                    AxisStyles.DoNotReset.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
                axis.reset();
            }
        }
    }

    public SeriesAttributesCollection getSeriesAttributes(DataValues data) {
        // Providers other than the main dataValues use the series state held by chartState, when
        // one exists. This also applies to getLabels below.
        if (com.belnevo.sfxnet.System.Object.opInequality(data, dataValues).mValue
                && Chart.ChartCommandHandler.opInequality(chartState, (Chart.ChartCommandHandler) null).mValue) {
            return chartState.seriesState;
        }
        return getSeriesAttributesCollection();
    }

    public AxisLabel getLabels(DataValues data, com.belnevo.sfxnet.System.Boolean secondary) {
        if (com.belnevo.sfxnet.System.Object.opInequality(data, dataValues).mValue
                && Chart.ChartCommandHandler.opInequality(chartState, (Chart.ChartCommandHandler) null).mValue) {
            if (secondary.mValue) {
                return chartState.secondaryState;
            }
            return chartState.primaryState;
        } else if (secondary.mValue) {
            return getAxisX().getSecondaryLabels();
        } else {
            return getAxisX().getPrimaryLabels();
        }
    }

    /**
     * Installs data as the data source and keeps the previous source in the settings.
     */
    public void replaceData(DataProvider data) {
        com.belnevo.sfxnet.System.Object source = (com.belnevo.sfxnet.System.Object) getDataSource();
        setDataSource((Marker) data);
        getDataSourceSettings().setSource(source);
    }

    /**
     * Replaces only the shown values, leaving dataValues2, and resets the scale.
     */
    public void setDataValues(DataValues values) {
        dataValues = values;
        scaleInfo.reset();
    }

    /**
     * Design time only: clears the field mappings and the base values, then recalculates layout.
     */
    public void clearData() {
        if (com.belnevo.sfxnet.System.Boolean.opLogicalNot(isDesignTime()).mValue) {
            return;
        }
        FieldMapCollection collection = getDataSourceSettings().getFields();
        if (FieldMapCollection.opInequality(collection, (FieldMapCollection) null).mValue) {
            collection.Clear();
        }
        DataValues source = this.dataValues2;
        if (com.belnevo.sfxnet.System.Object.opInequality(source, (DataValues) null).mValue) {
            source.getValues().Clear();
        }
        applyAttributeCode(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
    }

    /**
     * Reads the series and point from the element's UI values and formats with the Url flag.
     */
    public com.belnevo.sfxnet.System.String getInfoString(com.belnevo.sfxnet.System.String string, ChartElement3 item) {
        Int32 series = ((Int32) item.getValue(UIValue.Series.mUnderlyingValue.copy())).copy();
        Int32 point = ((Int32) item.getValue(UIValue.Point.mUnderlyingValue.copy())).copy();
        return getInfoString(string, item.getHitType(), series.copy(), point.copy(), GetInfoStringFlag.Url.mUnderlyingValue.copy());
    }

    /**
     * Returns -1 when there are no extensions.
     */
    public Int32 getExtensionValue(com.belnevo.sfxnet.System.Object object) {
        if (ExtensionCollection.opInequality(extensions, (ExtensionCollection) null).mValue) {
            return extensions.indexOfItem(object instanceof IExtension ? (IExtension) object : (IExtension) null);
        }
        return Int32.opUnaryNegation(new Int32(1));
    }

    public void attach(LayoutHost.ItemHolder args) {
        // The cell inherits this chart's colors and the frame's background adornment, and the chart
        // becomes its owner. It is not docked to any border.
        args.cell.foreColor.assign(getForeColor());
        args.cell.dockTop = chartEngine.getBackground();
        args.cell.backColor.assign(getBackColor());
        args.cell.owner = this;
        args.cell.border.assign(DockBorder.None.mUnderlyingValue);
    }

    /**
     * Paints with the clip limited to the bar's area and resets the clip afterwards.
     */
    public void addBounds(LayoutHost.BarPaintContext args) {
        args.parent.getGraphics().setClip(args.renderContext);
        preparePaint(args.paintBar, args.parent);
        args.parent.getGraphics().resetClip();
    }

    /**
     * Runs a pending RecalcScale once: it clears the bit, updates the data and returns true;
     * without one pending it returns false.
     */
    public com.belnevo.sfxnet.System.Boolean tryRecalcScale() {
        if (RepaintFlags.Underlying.opInequality(RepaintFlags.Underlying.opBitwiseAnd(scaleInfo.repaintFlags, RepaintFlags.RecalcScale.mUnderlyingValue),
                new RepaintFlags.Underlying(0)).mValue) {
            scaleInfo.repaintFlags = RepaintFlags.Underlying.opBitwiseAnd(scaleInfo.repaintFlags,
                    RepaintFlags.Underlying.opOnesComplement(RepaintFlags.RecalcScale.mUnderlyingValue));
            dataValues.update();
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void reset2() {
        applyAttributeCode(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }

    public Font getDefaultFont() {
        return getFont();
    }

    public Color[] getPaletteColors() {
        return palette.getColors();
    }

    // Mode 0 turns pixel positions into axis values, mode 1 turns axis values into pixel positions
    public com.belnevo.sfxnet.System.Boolean convertPosition(ChangeNotifier.AttachArgs args) {
        if (GalleryProp.Underlying.opEquality(GalleryProp.Underlying.opBitwiseAnd(scaleInfo.galleryProp, GalleryProp.Axis.mUnderlyingValue),
                new GalleryProp.Underlying(0L)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        switch (args.operation.mValue) {
            case 0:
                // Horizontal charts swap roles: the X axis reads y and the Y axis reads x.
                if (scaleInfo.horizontal.mValue) {
                    args.valueX.assign(getAxisX().pixelToValue(args.y.copy()));
                    args.valueY.assign(getAxisY().pixelToValue(args.x.copy()));
                } else {
                    args.valueX.assign(getAxisX().pixelToValue(args.x.copy()));
                    args.valueY.assign(getAxisY().pixelToValue(args.y.copy()));
                }
                return new com.belnevo.sfxnet.System.Boolean(true);
            case 1:
                if (scaleInfo.horizontal.mValue) {
                    args.y.assign(getAxisX().valueToPixel(args.valueX.copy()));
                    args.x.assign(getAxisY().valueToPixel(args.valueY.copy()));
                } else {
                    args.x.assign(getAxisX().valueToPixel(args.valueX.copy()));
                    args.y.assign(getAxisY().valueToPixel(args.valueY.copy()));
                }
                return new com.belnevo.sfxnet.System.Boolean(true);
            default:
                return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }

    /**
     * flag is not used; the bar is registered as paintTo does.
     */
    public void updateBorder(IDockBar host, com.belnevo.sfxnet.System.Boolean flag) {
        paintTo(host);
    }

    /**
     * null is ignored.
     */
    public void setBorder(IDockBar host) {
        if (com.belnevo.sfxnet.System.Object.opInequality(host, (IDockBar) null).mValue) {
            chartEngine.addEntry(host);
        }
    }

    /**
     * Creates the reading store; createAltRenderer creates the writing one.
     */
    public PersistenceContext createRenderer(DataStream stream) {
        return new ChartObjectSerializer(stream);
    }

    public PersistenceContext createAltRenderer(DataStream stream) {
        return new BinaryStateWriter(stream);
    }

    /**
     * The global attributes resolve the gallery number into its type; the extended type they also
     * report is dropped.
     */
    public IGalleryType getGalleryType(Gallery.Underlying underlying) {
        IGalleryType type = (IGalleryType) null;
        IGalleryTypeEx typeEx = (IGalleryTypeEx) null;
        GlobalAttributes.GalleryState state = new GlobalAttributes.GalleryState(underlying, type, typeEx);
        globalAttributes.resolveGallery(state);
        IGalleryType galleryType = state.galleryType;
        IGalleryTypeEx galleryTypeEx = state.galleryTypeEx;
        return galleryType;
    }

    /**
     * Checks the licence field for startValue. T and B fields carry a trial start day and length;
     * I, P, R, S and W give no flags, and L re-checks the licence and gives none. A malformed
     * field or unknown letter gives Invalid, and an empty field gives Invalid with a message.
     */
    public LicenseTypes.Underlying resolveLicense(ChartContext.NamePair args) {
        args.endValue = (com.belnevo.sfxnet.System.String) null;
        com.belnevo.sfxnet.System.String license = dataSource.getFieldValue(args.startValue);
        if (!com.belnevo.sfxnet.System.String.opEquality(license, (com.belnevo.sfxnet.System.String) null).mValue
                && !Int32.opEquality(license.getLength(), new Int32(0)).mValue) {
            try {
                switch (license.charAt(new Int32(0)).copy().mValue) {
                    case 'B':
                    case 'T':
                        {
                            // After the type letter come the start day and the length of the trial, separated by commas
                            Int32 start = new Int32(2);
                            Int32 comma = license.indexOf(new Char(','), start.copy()).copy();
                            Int32 startDay = Int32.parse(license.substring(start.copy(), Int32.opSubtraction(comma, start).copy()), CultureInfo.getInvariantCulture()).copy();
                            start.assign(Int32.opAddition(comma, new Int32(1)));
                            comma.assign(license.indexOf(new Char(','), start.copy()));
                            if (Int32.opEquality(comma, Int32.opUnaryNegation(new Int32(1))).mValue) {
                                comma.assign(license.getLength());
                            }
                            Int32 days = Int32.parse(license.substring(start.copy(), Int32.opSubtraction(comma, start).copy()), CultureInfo.getInvariantCulture()).copy();
                            // The trial starts at the day number plus a fixed 37622, in OLE-date
                            // days, and runs while now is below start plus days.
                            com.belnevo.sfxnet.System.Double trialStart = com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.fromInt32(startDay),
                                    new com.belnevo.sfxnet.System.Double(37622.0)).copy();
                            com.belnevo.sfxnet.System.Double now = DateTime.getNow().toOADate().copy();
                            if (com.belnevo.sfxnet.System.Double.opGreaterThanOrEqual(now, trialStart).mValue
                                    && com.belnevo.sfxnet.System.Double.opLessThan(now,
                                    com.belnevo.sfxnet.System.Double.opAddition(trialStart,
                                    com.belnevo.sfxnet.System.Double.fromInt32(days))).mValue) {
                                return LicenseTypes.Trial.mUnderlyingValue;
                            }
                            args.endValue = com.belnevo.sfxnet.System.String.format(getCulture(),
                                    new com.belnevo.sfxnet.System.String("{0} License has expired"),
                                    new com.belnevo.sfxnet.System.Object[]{args.startValue});
                            return LicenseTypes.Underlying.opBitwiseOr(LicenseTypes.Underlying.opBitwiseOr(LicenseTypes.Trial.mUnderlyingValue,
                                    LicenseTypes.Expired.mUnderlyingValue), LicenseTypes.Invalid.mUnderlyingValue);
                        }
                    // These letters are accepted without type flags.
                    case 'I':
                    case 'P':
                    case 'R':
                    case 'S':
                    case 'W':
                        return new LicenseTypes.Underlying(0);
                    // The check uses setDefaults true, so the logo adornment follows the result.
                    case 'L':
                        {
                            checkLicense(new com.belnevo.sfxnet.System.Boolean(false),
                                    new com.belnevo.sfxnet.System.Boolean(true),
                                    new com.belnevo.sfxnet.System.Boolean(true));
                            LicenseTypes.Underlying underlying = new LicenseTypes.Underlying(0);
                            return underlying;
                        }
                    default:
                        break;
                }
            } catch (com.belnevo.sfxnet.internal.ArgumentOutOfRangeException ignored) {} catch (FormatException ignored) {}
            // Parse errors are caught and fall through to Invalid.
            return LicenseTypes.Invalid.mUnderlyingValue;
        }
        // An empty or missing field gets a message naming the licence.
        args.endValue = com.belnevo.sfxnet.System.String.format(getCulture(),
                new com.belnevo.sfxnet.System.String("Invalid {0} License"),
                new com.belnevo.sfxnet.System.Object[]{args.startValue});
        return LicenseTypes.Invalid.mUnderlyingValue;
    }

    /**
     * Builds the drawing attributes for a point. With real series and point indexes, the color
     * index picks pattern and color, the border is derived, and series, point and monochrome
     * adjustments follow. A PointAttributes argument is then copied on top.
     */
    public AttributesData applyPointAttributes(Int32 series, Int32 point, com.belnevo.sfxnet.System.Object object) {
        if (GlobalAttributes.opEquality(globalAttributes, (GlobalAttributes) null).mValue) {
            return (AttributesData) null;
        }
        AttributesData attributes = globalAttributes.getAttributesData();
        if (AttributesData.opInequality(attributes, (AttributesData) null).mValue && Int32.opInequality(series, Int32.opUnaryNegation(new Int32(1))).mValue
                && Int32.opInequality(point, Int32.opUnaryNegation(new Int32(1))).mValue) {
            Int32 colorIndex = series.copy();
            com.belnevo.sfxnet.System.Boolean eachPoint = new com.belnevo.sfxnet.System.Boolean(false);
            // One-series galleries always color per point. Others do so only with EachBar; for
            // example, series 2, point 5 uses index 5 then and 2 otherwise.
            if (GalleryProp.Underlying.opEquality(GalleryProp.Underlying.opBitwiseAnd(globalAttributes.getGalleryProps(), GalleryProp.OneSeries.mUnderlyingValue),
                    new GalleryProp.Underlying(0L)).mValue) {
                eachPoint.assign(attributes.hasFlag(AttributesFlags.EachBar.mUnderlyingValue.copy()));
            } else {
                eachPoint = new com.belnevo.sfxnet.System.Boolean(true);
            }
            if (eachPoint.mValue) {
                colorIndex.assign(point);
            }
            // The same index selects the hatch pattern.
            attributes.pattern.assign(HatchStyle.Underlying.fromInt32(colorIndex));
            attributes.color.assign(((ChartContext) this).getColorAt(colorIndex.copy()));
            attributes.border.color.assign(ChartDrawingHelper.computeBorderColor(BorderEffect.Opposite.mUnderlyingValue.copy(),
                    attributes.color.getValue()));
            getSeriesAttributesCollection().hasFlagAt(series.copy(), attributes);
            getPointAttributesCollection().anyMatch(series.copy(), point.copy(), attributes);
            // currentPaint remains from the last preparePaint, so monochrome applies after any
            // paint.
            if (ChartHitTester.opInequality(currentPaint, (ChartHitTester) null).mValue) {
                currentPaint.applyMonochrome(attributes);
            }
        }
        // The object must be a PointAttributes or null, given the cast.
        PointAttributes pointAttributes = (PointAttributes) object;
        if (PointAttributes.opInequality(pointAttributes, (PointAttributes) null).mValue && AttributesData.opInequality(attributes, (AttributesData) null).mValue) {
            pointAttributes.copyAttributesTo(attributes);
        }
        return attributes;
    }

    public void redraw() {
        applyDefaultGallery();
    }

    /**
     * An IntPair with both parts negative gives null; otherwise a hit handler for that series and
     * point. Other objects pass through when they are CommandCallbacks.
     */
    public CommandCallback asChartItem(com.belnevo.sfxnet.System.Object object) {
        IntPair hit = object instanceof IntPair ? (IntPair) object : (IntPair) null;
        if (IntPair.opInequality(hit, (IntPair) null).mValue) {
            if (Int32.opLessThan(hit.first, new Int32(0)).mValue && Int32.opLessThan(hit.second, new Int32(0)).mValue) {
                return (CommandCallback) null;
            }
            return new SeriesPointHitHandler(this, hit.first.copy(), hit.second.copy(), com.belnevo.sfxnet.System.Boolean.opLogicalNot(hit.valid).copy(),
                    hit.valid.copy());
        }
        return object instanceof CommandCallback ? (CommandCallback) object : (CommandCallback) null;
    }

    /**
     * Each raise method invokes its combined listener list with this chart and the args, and does
     * nothing when no listener is registered; getDefaultFlag is always true.
     */
    public void raiseResize(ItemEventArgs args) {
        if (getDefaultFlag().mValue && CustomPaintHandler.opInequality(resizeHandler, (CustomPaintHandler) null).mValue) {
            resizeHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseRepaint(ItemEventArgs args) {
        if (getDefaultFlag().mValue && CustomPaintHandler.opInequality(repaintHandler, (CustomPaintHandler) null).mValue) {
            repaintHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseScroll(AxisEventArgs args) {
        if (getDefaultFlag().mValue && AxisHandler.opInequality(scrollHandler, (AxisHandler) null).mValue) {
            scrollHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseClick(LabelEventArgs args) {
        if (getDefaultFlag().mValue && PointLabelHandler.opInequality(clickHandler, (PointLabelHandler) null).mValue) {
            clickHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseDragStart(DockEventArgs args) {
        if (getDefaultFlag().mValue && PaintMarkerHandler.opInequality(dragStartHandler, (PaintMarkerHandler) null).mValue) {
            dragStartHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseDragEnd(DockEventArgs args) {
        if (getDefaultFlag().mValue && PaintMarkerHandler.opInequality(dragEndHandler, (PaintMarkerHandler) null).mValue) {
            dragEndHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseMouseUp(AxisLabelEventArgs args) {
        if (getDefaultFlag().mValue && AxisLabelHandler.opInequality(mouseUpHandler, (AxisLabelHandler) null).mValue) {
            mouseUpHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseWheel(EmptyEventArgs args) {
        if (getDefaultFlag().mValue && UserZoomHandler.opInequality(wheelHandler, (UserZoomHandler) null).mValue) {
            wheelHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseHover(BoundsEventArgs args) {
        if (getDefaultFlag().mValue && UserZoomingHandler.opInequality(hoverHandler, (UserZoomingHandler) null).mValue) {
            hoverHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseKeyDown(HitEventArgs2 args) {
        if (getDefaultFlag().mValue && CommandUIHandler.opInequality(keyDownHandler, (CommandUIHandler) null).mValue) {
            keyDownHandler.invoke(new Object[]{this, args});
        }
    }

    /** The user command event (its listeners are the key-up list, as the public Chart adds them). */
    public void raiseUserCommand(HitEventArgs2 args) { raiseKeyUp(args); }

    public void raiseKeyUp(HitEventArgs2 args) {
        if (getDefaultFlag().mValue && CommandUIHandler.opInequality(keyUpHandler, (CommandUIHandler) null).mValue) {
            keyUpHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseMouseDown(ChartEventArgs args) {
        if (getDefaultFlag().mValue && ChangedByUserHandler.opInequality(mouseDownHandler, (ChangedByUserHandler) null).mValue) {
            mouseDownHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseFocus(IndexPairEventArgs args) {
        if (getDefaultFlag().mValue && ConditionalAttributesHandler.opInequality(focusHandler, (ConditionalAttributesHandler) null).mValue) {
            focusHandler.invoke(new Object[]{this, args});
        }
    }

    /** A click on an item's link (HighlightEvent.Url): the process-URL event gets the item's hit data. */
    public void refreshItem(HitTestable item) { raiseChartEvent(new HitEventArgs(item)); }

    public void raiseChartEvent(EventArgs args) {
        if (getDefaultFlag().mValue && ProcessUrlHandler.opInequality(dataHandler, (ProcessUrlHandler) null).mValue) {
            dataHandler.invoke(new Object[]{this, args});
        }
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColor() {
        return com.belnevo.sfxnet.System.Boolean.opLogicalNot(backColor.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeForeColor() {
        return com.belnevo.sfxnet.System.Boolean.opLogicalNot(borderColorStore.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializePlotAreaColor() {
        return com.belnevo.sfxnet.System.Boolean.opLogicalNot(highlightColorStore.isDefault());
    }

    public void resetBackColor() {
        setHighlightColor(Color.empty);
    }

    /**
     * The border is serialized unless it is the default rounded-shadow ImageBorder with a default
     * color; any other adornment counts as changed.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBorder() {
        com.belnevo.sfxnet.System.Object object = (com.belnevo.sfxnet.System.Object) chartEngine.getBorder();
        ImageBorder border = object instanceof ImageBorder ? (ImageBorder) object : (ImageBorder) null;
        if (ImageBorder.opEquality(border, (ImageBorder) null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        return new com.belnevo.sfxnet.System.Boolean(ImageBorderType.Underlying.opInequality(border.getType(),
                ImageBorderType.RoundedShadow.mUnderlyingValue).mValue || border.ShouldSerializeColor().mValue);
    }

    /**
     * Resets the settings, then reinstalls the default border, which ShouldSerializeBorder then
     * reports as unchanged.
     */
    public void resetStyles() {
        ((AdornmentOwner) this).resetSettings(new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
        setDefaultBorder();
    }
  private LicenseChecker layoutOptions = null;

  /**
   * The background is serialized unless it is a vertical GradientBackground with default colors.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackground()
  {
    com.belnevo.sfxnet.System.Object localObject = (com.belnevo.sfxnet.System.Object)this.chartEngine.getBackground();
    GradientBackground localGradientBackground = (localObject instanceof GradientBackground) ? (GradientBackground)localObject : null;
    if (GradientBackground.areEqual(localGradientBackground, null).mValue)
      return new com.belnevo.sfxnet.System.Boolean(true);
    return new com.belnevo.sfxnet.System.Boolean(GradientType.Underlying.notEquals(localGradientBackground.getGradientType(), GradientType.Vertical.mUnderlyingValue).mValue || localGradientBackground.ShouldSerializeColorFrom().mValue || localGradientBackground.ShouldSerializeColorTo().mValue);
  }

  /**
   * Resets, then reinstalls the default vertical gradient.
   */
  public void resetBackground()
  {
    ((AdornmentOwner)this).applyDefaultBackground(new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
    setDefaultBackground();
  }

  /**
   * Only a non-empty page color is serialized, so resetPageColor clears it.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializePageColor()
  {
    return com.belnevo.sfxnet.System.Boolean.not(this.pageColor.isEmpty());
  }

  public void resetPageColor()
  {
    setBackColor(Color.Empty);
  }

  /**
   * Series are serialized when custom attributes exist and NoDesignTimeSerializeSeries is clear.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeSeries()
  {
    return new com.belnevo.sfxnet.System.Boolean(hasCustomAttributes().mValue && InternalFlag.Underlying.areEqual(InternalFlag.Underlying.and(getInternalFlags(), InternalFlag.NoDesignTimeSerializeSeries.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue);
  }

  /**
   * Point attributes are serialized only when at least one exists.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializePoint()
  {
    return new com.belnevo.sfxnet.System.Boolean(PointAttributesCollection.notEquals(this.pointAttributes, null).mValue && Int32.greaterThan(this.pointAttributes.getCount(), new Int32(0)).mValue);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeTitles()
  {
    return new com.belnevo.sfxnet.System.Boolean(TitleCollection.notEquals(this.titles, null).mValue && Int32.greaterThan(this.titles.getCount(), new Int32(0)).mValue);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeConditionalAttributes()
  {
    return new com.belnevo.sfxnet.System.Boolean(ConditionalAttributesCollection.notEquals(this.conditionalAttributes, null).mValue && Int32.greaterThan(this.conditionalAttributes.getCount(), new Int32(0)).mValue);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeCommands()
  {
    return CommandCollection.notEquals(this.commands, null);
  }

  /**
   * A single pane is the default, so only other counts are serialized, zero included.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializePanes()
  {
    return Int32.notEquals(this.panes.getCount(), new Int32(1));
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeLegendBox()
  {
    return LegendBox.notEquals(this.legendBox, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeDataGrid()
  {
    return DataGrid.notEquals(this.dataGrid, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeToolBar()
  {
    return ToolBar.notEquals(this.toolBar, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeMenuBar()
  {
    return ToolBar.notEquals(this.secondaryToolBar, null);
  }

  /**
   * Automatic margins are the default and are not serialized.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializePlotAreaMargin()
  {
    return com.belnevo.sfxnet.System.Boolean.not(this.margins.isAuto());
  }

  public void resetPlotAreaMargin()
  {
    this.margins.reset();
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeExtensions()
  {
    return ExtensionCollection.notEquals(this.extensions, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeGallery() {
    return this.globalAttributes.ShouldSerializeGallery();
  }

  /**
   * True only for a persistable gallery type while the gallery equals defaultGallery (20).
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeGalleryAttributes()
  {
    Gallery.Underlying localGallery = this.globalAttributes.getGallery();
    return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEquals(getGalleryType(), null).mValue && new com.belnevo.sfxnet.System.Boolean(getGalleryType() instanceof IPersistable).mValue && Gallery.Underlying.areEqual(localGallery, defaultGallery).mValue);
  }

  /**
   * A non-default palette name is serialized.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializePalette()
  {
    return com.belnevo.sfxnet.System.Boolean.not(Palette.isDefault(getPaletteName()));
  }

  private static void initializePart(Chart paramPart) {
  }

  public void applyDefaultGallery() {
    raiseMouseDown(new ChartEventArgs());
  }

  public static void setLicenseChecked(com.belnevo.sfxnet.System.Boolean paramBoolean) {
  }

  public static void applyLicenseKey(com.belnevo.sfxnet.System.Boolean paramBoolean, PersistenceContext paramChart, com.belnevo.sfxnet.System.String paramString, LicFlag.Underlying paramUnderlying) {
  }

  public com.belnevo.sfxnet.System.Boolean allowLayout(RenderOptions paramRenderOptions) {
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  public void onLoadHook() {
  }

  public void attachFrame(DockableFrame paramChart) {
  }

  public void attachFrameFlag(DockableFrame paramChart, com.belnevo.sfxnet.System.Boolean paramBoolean) {
  }

  public com.belnevo.sfxnet.System.String normalizeText(com.belnevo.sfxnet.System.String paramString) {
    return paramString;
  }

  public com.belnevo.sfxnet.System.String formatText(com.belnevo.sfxnet.System.String paramString1, com.belnevo.sfxnet.System.String paramString2)
  {
    return null;
  }

  public com.belnevo.sfxnet.System.String formatTextFlag(com.belnevo.sfxnet.System.String paramString, com.belnevo.sfxnet.System.Boolean paramBoolean) {
    return null;
  }

  @Override
  protected com.belnevo.sfxnet.System.Boolean isInputKey(ConversionHelper.Underlying paramKey)
  {
    // Navigation keys are handled by the chart itself when the base control does not take them
    if (com.belnevo.sfxnet.System.Boolean.not(super.isInputKey(paramKey.copy()).copy()).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.PageDown.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Left.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Up.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.PageUp.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Home.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Down.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.End.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Right.mUnderlyingValue).mValue);
    }
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  @Override
  protected void onHandleDestroyed(EventArgs paramArgs)
  {
    this.draw.handleHandleDestroyed(paramArgs);
    super.onHandleDestroyed(paramArgs);
  }

  /**
   * The load event fires only while the frame is not ready yet; onSizeChanged marks it ready.
   */
  @Override
  protected void onHandleCreated(EventArgs paramArgs)
  {
    if (com.belnevo.sfxnet.System.Boolean.not(this.chartEngine.isReady()).mValue)
      raiseLoad(paramArgs);
    super.onHandleCreated(paramArgs);
  }

  /**
   * Skipped during disposal. Otherwise the bars learn the new visibility, and becoming visible
   * with a pending layout runs it right away with a temporary painter.
   */
  @Override
  protected void onVisibleChanged(EventArgs paramArgs)
  {
    super.onVisibleChanged(paramArgs);
    if (InternalFlag.Underlying.areEqual(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Disposing.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue)
    {
      this.chartEngine.notifyBars(BarEvent.ParentVisible.mUnderlyingValue.copy(), isVisible().copy());
      // Runs the layout before the first paint, so the chart is never shown with stale positions.
      if (isVisible().mValue && RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
      {
        RenderOptions localRenderOptions = createPainter();
        recalcLayout(localRenderOptions, new com.belnevo.sfxnet.System.Boolean(false));
        ((com.belnevo.sfxnet.internal.Disposable)localRenderOptions).dispose();
      }
    }
  }
    
    /**
     * Marks the frame ready before the base handler runs, then queues a layout recalculation.
     */
    @Override
    protected void onSizeChanged(EventArgs e)
    {
        this.chartEngine.setReady(new com.belnevo.sfxnet.System.Boolean(true));
        super.onSizeChanged(e);
        applyRepaint(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
    }

  /**
   * Only resetSeriesData reads this count through isUnset; repaints are not held.
   */
  public void beginUpdate()
  {
    Int32.increment(this.repaintCount);
  }

  public void endUpdate()
  {
    Int32.decrement(this.repaintCount);
  }

  /**
   * True once a font was set through applyFont and not reset.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeFont()
  {
    return InternalFlag.Underlying.notEquals(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.HasFont.mUnderlyingValue), new InternalFlag.Underlying(0));
  }

  /**
   * Disposes the font as owned, whatever HasFont says, then clears HasFont so getFont inherits
   * again.
   */
  public void resetFont()
  {
    ChartDrawingHelper.OwnedFontHolder localOwnedFontHolder = new ChartDrawingHelper.OwnedFontHolder(this.font, new com.belnevo.sfxnet.System.Boolean(true));
    ChartDrawingHelper.disposeFontIfOwned(localOwnedFontHolder);
    this.font = localOwnedFontHolder.font;
    this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.HasFont.mUnderlyingValue));
    repaint(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
  }

  /**
   * The base back color comes from backColor. The paint styles make the control paint itself, and
   * draw is created and added as a child control.
   */
  private void initDrawing()
  {
    super.setBackColor(this.backColor.resolveColor((ColorContext)this));
    setStyle(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Opaque.mUnderlyingValue, ControlStyles.UserPaint.mUnderlyingValue), ControlStyles.ResizeRedraw.mUnderlyingValue), ControlStyles.AllPaintingInWmPaint.mUnderlyingValue), ChartDrawingHelper.DefaultModeFlags).copy(), new com.belnevo.sfxnet.System.Boolean(true));
    this.draw = new Draw(this);
    controls().Add(this.draw);
  }

  /**
   * Tells the frame the new state; false also re-adds draw as a child control.
   */
  private void setDrawAttached(com.belnevo.sfxnet.System.Boolean paramBoolean)
  {
    if (com.belnevo.sfxnet.System.Object.notEquals(this.chartEngine, null).mValue)
      this.chartEngine.notifyChanged(paramBoolean.copy(), this.draw);
    if (com.belnevo.sfxnet.System.Boolean.not(paramBoolean).mValue)
      controls().Add(this.draw);
  }

  /**
   * Double buffering is on only with the DoubleBuffer style, and then only when there is no border
   * or the border allows it.
   */
  private void updateDoubleBuffer()
  {
    com.belnevo.sfxnet.System.Boolean localBoolean = new com.belnevo.sfxnet.System.Boolean(false);
    if (ChartStyles.Underlying.areEqual(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.DoubleBuffer.mUnderlyingValue), new ChartStyles.Underlying(0)).mValue)
    {
      localBoolean = new com.belnevo.sfxnet.System.Boolean(false);
    }
    else
    {
      Adornment localAdornment = this.chartEngine.getBorder();
      localBoolean.set(new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.areEqual(localAdornment, null).mValue || AdornmentFlags.Underlying.notEquals(AdornmentFlags.Underlying.and(localAdornment.getFlags(), AdornmentFlags.DoubleBuffer.mUnderlyingValue), new AdornmentFlags.Underlying(0)).mValue));
    }
    setStyle(ChartDrawingHelper.DefaultModeFlags.copy(), localBoolean.copy());
  }

  /**
   * draw double-buffers only when DoubleBuffer is on and CacheImage is off; the bars follow
   * DoubleBuffer alone.
   */
  private void updateCacheImage()
  {
    com.belnevo.sfxnet.System.Boolean localBoolean = ChartStyles.Underlying.notEquals(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.DoubleBuffer.mUnderlyingValue), new ChartStyles.Underlying(0)).copy();
    this.draw.applyFlag(ChartDrawingHelper.doubleBufferStyle.copy(), new com.belnevo.sfxnet.System.Boolean(localBoolean.mValue && com.belnevo.sfxnet.System.Boolean.not(hasChartStyle(ChartStyles.CacheImage.mUnderlyingValue.copy())).mValue).copy());
    this.chartEngine.notifyBars(BarEvent.SetDoubleBuffer.mUnderlyingValue.copy(), localBoolean.copy());
    updateDoubleBuffer();
  }

  /**
   * Recalculates the scale, clears the RecalcLayoutFull bits and lays out the frame interactively.
   * A local nag adds IgnoreBars, and full adds FullLayout.
   */
  private void recalcLayout(RenderOptions paramRenderOptions, com.belnevo.sfxnet.System.Boolean paramFull)
  {
    this.scaleInfo.recalculate();
    this.scaleInfo.repaintFlags = RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.Underlying.complement(RepaintFlags.RecalcLayoutFull.mUnderlyingValue));
    LayoutFlag.Underlying localLayoutFlag = LayoutFlag.Interactive.mUnderlyingValue.copy();
    if (this.dataSource.isNagLocal().mValue)
      localLayoutFlag = LayoutFlag.Underlying.or(localLayoutFlag, LayoutFlag.IgnoreBars.mUnderlyingValue);
    if (paramFull.mValue)
      localLayoutFlag = LayoutFlag.Underlying.or(localLayoutFlag, LayoutFlag.FullLayout.mUnderlyingValue);
    this.chartEngine.recalcLayout(paramRenderOptions, localLayoutFlag.copy());
  }

  private com.belnevo.sfxnet.internal.Bounds getDrawBounds()
  {
    return this.draw.getBounds();
  }

  /**
   * The series and point arguments are copied, so formatMask's clamping does not reach the caller.
   */
  public com.belnevo.sfxnet.System.String getInfoString(com.belnevo.sfxnet.System.String paramString, HitType.Underlying paramHitType, Int32 paramInt1, Int32 paramInt2, GetInfoStringFlag.Underlying paramFlags)
  {
    // Forwards to formatMask with null as the last argument.
    return formatMask(paramString, paramHitType.copy(), paramInt1.copy(), paramInt2.copy(), paramFlags.copy(), null);
  }

  /**
   * Both names forward to repaint, which widens the flags object passed in.
   */
  public void requestRepaint(RepaintFlags.Underlying flags) { repaint(flags); }

  public void applyRepaint(RepaintFlags.Underlying flags) { repaint(flags); }

  /**
   * Widens the flags, writes them back into the caller's object, and stops when IgnoreRepaint is
   * set. Then it invalidates what the bits name.
   */
  public void repaint(RepaintFlags.Underlying paramUnderlying)
  {
    Chart.RepaintState localRepaintState = new Chart.RepaintState(paramUnderlying);
    applyRepaintState(localRepaintState);
    paramUnderlying.set(localRepaintState.flags);
    if (InternalFlag.Underlying.notEquals(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.IgnoreRepaint.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue)
      return;
    // Invalidate decides whether size changes also invalidate and which code the bars get.
    com.belnevo.sfxnet.System.Boolean localBoolean = RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.Invalidate.mUnderlyingValue), new RepaintFlags.Underlying(0)).copy();
    // A size change invalidates all of draw when Invalidate is set, and sends SizeChanged with 1
    // (invalidate) or 0 to the legend and grid when their bit or InvalidateAll is set.
    if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.SizeChanged.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
      Int32 localInt = (localBoolean.mValue ? new Int32(1) : new Int32(0)).copy();
      if (Draw.notEquals(this.draw, null).mValue && localBoolean.mValue)
        this.draw.invalidate(new com.belnevo.sfxnet.System.Boolean(true));
      if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.Underlying.or(RepaintFlags.LegendBox.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue && LegendBox.notEquals(this.legendBox, null).mValue)
        this.legendBox.handleEvent(BarEvent.SizeChanged.mUnderlyingValue.copy(), localInt.copy());
      if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.Underlying.or(RepaintFlags.DataGrid.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue && DataGrid.notEquals(this.dataGrid, null).mValue)
        this.dataGrid.handleEvent(BarEvent.SizeChanged.mUnderlyingValue.copy(), localInt.copy());
    } else {
      // Without a size change, draw is invalidated unless scaleInfo has IgnoreInvalDraw.
      if (localBoolean.mValue && Draw.notEquals(this.draw, null).mValue && ScaleFlags.Underlying.areEqual(ScaleFlags.Underlying.and(this.scaleInfo.scaleFlags, ScaleFlags.IgnoreInvalDraw.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue)
        this.draw.invalidate();
      // ApplyToAll with Invalidate repaints every bar; otherwise each bar is invalidated by its
      // own bit.
      if (localBoolean.mValue && RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.ApplyToAll.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
        if (com.belnevo.sfxnet.System.Object.notEquals(this.chartEngine, null).mValue)
          this.chartEngine.notifyBars(BarEvent.Repaint.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object)null);
      } else {
        if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.LegendBox.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue && LegendBox.notEquals(this.legendBox, null).mValue)
          this.legendBox.invalidate();
        if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.DataGrid.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue && DataGrid.notEquals(this.dataGrid, null).mValue)
          this.dataGrid.repaint();
        if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.ToolBar.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue && ToolBar.notEquals(this.toolBar, null).mValue)
          this.toolBar.invalidate();
        if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.MenuBar.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue && ToolBar.notEquals(this.secondaryToolBar, null).mValue)
          this.secondaryToolBar.invalidate();
      }
      if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.InvalidateFrame.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
        invalidate();
    }
    // Recalculation needs a full invalidation, whichever branch ran.
    if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
      invalidate(new com.belnevo.sfxnet.System.Boolean(true));
    if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.CommandsAll.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
      repaintCommands(paramUnderlying.copy());
  }

  /**
   * A gallery other than defaultGallery refreshes the gallery commands. The chart is refreshed and
   * draw's tracking reset.
   */
  private void updateGalleryState()
  {
    if (Gallery.Underlying.notEquals(this.globalAttributes.getAttributes().gallery, defaultGallery).mValue)
      repaintCommands(RepaintFlags.CommandsGallery.mUnderlyingValue.copy());
    refresh();
    this.draw.resetTracking();
  }

  /**
   * Writes the Binary format to memory and stores the bytes as Data; the SerializationInfo
   * constructor reads them back.
   */
  protected void writeBinaryData(SerializationInfo paramInfo, StreamingContext paramContext) {
    MemoryStream localStream = new MemoryStream();
    writeFormat(FileFormat.Binary.mUnderlyingValue.copy(), localStream);
    com.belnevo.sfxnet.System.Byte[] localBytes = localStream.toArray();
    paramInfo.addValue(new com.belnevo.sfxnet.System.String("Data"), Array.wrap((Object)localBytes));
  }

  public void writeBinaryDataFrom(SerializationInfo paramInfo, StreamingContext paramContext)
  {
    writeBinaryData(paramInfo, paramContext.copy());
  }

  public static void applyLicense(PersistenceContext paramChart, com.belnevo.sfxnet.System.Boolean paramBoolean) {
  }
    
    /**
     * Shared presets created lazily per gallery: 1 has line width 2 and marker size 4, 2 is plain,
     * and 5 has border width 2, plus a visible border when the series is not highlightable. Other
     * galleries get null. They are static, so a change to one shows in every chart.
     */
    public static PointAttributes getPointAttributes(Gallery.Underlying gallery, com.belnevo.sfxnet.System.Object series2d)
    {
        switch (gallery.mValue)
        {
            case 1:
                if (PointAttributes.equal(Chart.defaultPointAttributes, (PointAttributes)null).mValue)
                {
                    Chart.defaultPointAttributes = new PointAttributes();
                    Chart.defaultPointAttributes.getLine().setLineWidth(new Int16(((short)2)));
                    Chart.defaultPointAttributes.setMarkerSize(new Int16(((short)4)));
                }
                return Chart.defaultPointAttributes;
            case 2:
                if (PointAttributes.equal(Chart.plainPointAttributes, (PointAttributes)null).mValue)
                {
                    Chart.plainPointAttributes = new PointAttributes();
                }
                return Chart.plainPointAttributes;
            case 5:
                com.belnevo.sfxnet.System.Boolean highlighted = new com.belnevo.sfxnet.System.Boolean(false);
                HighlightProvider highlights = (HighlightProvider)(!(series2d instanceof HighlightProvider) ? null : series2d);
                if (com.belnevo.sfxnet.System.Object.notEqual(highlights, (HighlightProvider)null).mValue)
                {
                    highlighted.set(Highlightable.Underlying.notEqual(highlights.getHighlightable(HighlightType.Series.mUnderlyingValue.copy(), new AnchorState()), Highlightable.No.mUnderlyingValue));
                }
                if (highlighted.mValue)
                {
                    if (PointAttributes.equal(Chart.highlightPointAttributes, (PointAttributes)null).mValue)
                    {
                        Chart.highlightPointAttributes = new PointAttributes();
                        Chart.highlightPointAttributes.getBorder().setWidth(new Int16(((short)2)));
                    }
                    return Chart.highlightPointAttributes;
                }
                else
                {
                    if (PointAttributes.equal(Chart.pointPresetC, (PointAttributes)null).mValue)
                    {
                        Chart.pointPresetC = new PointAttributes();
                        Chart.pointPresetC.getBorder().setVisible(new com.belnevo.sfxnet.System.Boolean(true));
                        Chart.pointPresetC.getBorder().setWidth(new Int16(((short)2)));
                    }
                    return Chart.pointPresetC;
                }
        }
        return (PointAttributes)null;
    }

    /**
     * Walks up the parent chain. An Embedded container gives Hosted plus Windowed, and a Frame
     * gives no flags. No match, or a ManagedException while walking, also gives no flags.
     */
    public com.belnevo.sfxnet.internal.RenderMode.Underlying getRenderMode()
    {
        try
        {
            // walk up the parent chain until a known container kind is found
            RuntimeContext owner = this;
            while (com.belnevo.sfxnet.internal.Control.notEqual(owner, (com.belnevo.sfxnet.internal.Control) null).mValue)
            {
                com.belnevo.sfxnet.internal.ContainerKind.Underlying info = owner.getContainer().getKind();
                if (com.belnevo.sfxnet.internal.ContainerKind.Underlying.equal(info, com.belnevo.sfxnet.internal.ContainerKind.Embedded.mUnderlyingValue).mValue)
                {
                    return com.belnevo.sfxnet.internal.RenderMode.Underlying.or(com.belnevo.sfxnet.internal.RenderMode.Hosted.mUnderlyingValue, com.belnevo.sfxnet.internal.RenderMode.Windowed.mUnderlyingValue);
                }
                if (com.belnevo.sfxnet.internal.ContainerKind.Underlying.equal(info, com.belnevo.sfxnet.internal.ContainerKind.Frame.mUnderlyingValue).mValue)
                {
                    return new com.belnevo.sfxnet.internal.RenderMode.Underlying(0);
                }
                owner = owner.getParent();
            }
        }
        catch(ManagedException ex) { /* ignored */ }
        return new com.belnevo.sfxnet.internal.RenderMode.Underlying(0);
    }

    /**
     * Tracing includes the render mode found by getRenderMode.
     */
    public void logEvent(com.belnevo.sfxnet.System.String category, com.belnevo.sfxnet.System.String msg)
    {
        Tracer.write(category, msg, com.belnevo.sfxnet.internal.TraceLevel.Normal.mUnderlyingValue.copy(), com.belnevo.sfxnet.internal.TraceCategory.General.mUnderlyingValue.copy(), TraceOutput.Default.mUnderlyingValue.copy(), getRenderMode().copy());
    }

    /**
     * Records in UnmanagedCode whether the permission demand passed, and returns the same answer.
     */
    public com.belnevo.sfxnet.System.Boolean checkUnmanagedCode()
    {
        try
        {
            (new com.belnevo.sfxnet.internal.SecurityPermission(com.belnevo.sfxnet.internal.SecurityPermissionFlag.UnmanagedCode.mUnderlyingValue.copy())).demand();
            this.internalFlags = InternalFlag.Underlying.or(this.internalFlags, InternalFlag.UnmanagedCode.mUnderlyingValue);
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        catch (ManagedException t)
        {
            this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.UnmanagedCode.mUnderlyingValue));
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }
    
    /**
     * Does nothing while highlighting is off. Otherwise it highlights view, marks selection mode
     * through designMode, sets depth 1 and flags commandsUI for a reset.
     */
    public void startSelection(ChartElement3 view)
    {
        HighlightAttributes highlights = this.highlightAttributes;
        if (com.belnevo.sfxnet.System.Boolean.not(highlights.isEnabled()).mValue)
        {
            return;
        }
        highlights.highlightTarget(view, com.belnevo.sfxnet.internal.MouseButtons.None.mUnderlyingValue.copy());
        this.designMode = new com.belnevo.sfxnet.System.Boolean(true);
        highlights.setDepth(new Int32(1));
        if (CommandsUI.areNotEqual(this.commandsUI, (CommandsUI) null).mValue)
        {
            this.commandsUI.resetPending = new com.belnevo.sfxnet.System.Boolean(true);
        }
    }
    
    /**
     * Only acts after startSelection. The depth goes back to -1, and correct applies a null
     * highlight.
     */
    public void endSelection(com.belnevo.sfxnet.System.Boolean correct)
    {
        if (com.belnevo.sfxnet.System.Boolean.not(this.designMode).mValue)
        {
            return;
        }
        this.designMode = new com.belnevo.sfxnet.System.Boolean(false);
        HighlightAttributes highlights = this.highlightAttributes;
        highlights.setDepth(Int32.negate(new Int32(1)).copy());
        if (correct.mValue)
        {
            highlights.applyHighlight((com.belnevo.sfxnet.System.Object)null);
        }
    }
    
    /**
     * The painter wraps the base control's canvas.
     */
    private RenderOptions createPainter()
    {
        return new GraphicsContext(super.getCanvas());
    }
    
    public void paintPart(com.belnevo.sfxnet.internal.Point elementId, ChartElement3 target, com.belnevo.sfxnet.System.Boolean tryMode)
    {
        this.draw.showCommandMenu(elementId.copy(), target, tryMode.copy());
    }
    
    public void refreshChart()
    {
        this.isReady();
    }

    public void applyGalleryProp(Int32 series, GalleryProp.Underlying galleryProp, com.belnevo.sfxnet.System.Boolean invalidate, com.belnevo.sfxnet.System.Boolean defaultValue, Int32 animStep)
    {
        this.draw.drawBarSeries(series.copy(), galleryProp.copy(), invalidate.copy(), defaultValue.copy(), animStep.copy());
        if (com.belnevo.sfxnet.System.Object.notEqual(this.dataGrid, null).mValue)
        {
            this.dataGrid.refresh();
        }
    }

    public void repaintRange(Int32 axis, com.belnevo.sfxnet.System.Boolean invalidate, com.belnevo.sfxnet.System.Boolean invalidateAll)
    {
        this.draw.drawGridAndAxes(axis.copy(), invalidate.copy(), invalidateAll.copy());
    }

    public PropertyDescriptorCollection describeProperties(com.belnevo.sfxnet.System.Object _function)
    {
        DataProvider dsSett = DataSourceSettings.createDataProvider(_function, this);
        if (com.belnevo.sfxnet.System.Object.equal(dsSett, (DataProvider)null).mValue)
        {
            return (PropertyDescriptorCollection)null;
        }
        return dsSett.getProperties();
    }
    
    /**
     * recalc queues a layout (full when asked); otherwise everything and the frame are
     * invalidated.
     */
    public void invalidateLayout(com.belnevo.sfxnet.System.Boolean recalc, com.belnevo.sfxnet.System.Boolean full)
    {
        if (recalc.mValue)
        {
            applyRepaint((full.mValue ? RepaintFlags.RecalcLayoutFull.mUnderlyingValue : RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
        }
        else
        {
            applyRepaint(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue).copy());
        }
    }
    
    /**
     * Always queues a layout recalculation, full when asked.
     */
    public void requestLayout(com.belnevo.sfxnet.System.Boolean full)
    {
        applyRepaint((full.mValue ? RepaintFlags.RecalcLayoutFull.mUnderlyingValue : RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
    }
    
    /**
     * null until draw exists.
     */
    public com.belnevo.sfxnet.internal.Canvas getCanvas()
    {
        if (Draw.notEqual(this.draw, (Draw)null).mValue)
        {
            return this.draw.getCanvas();
        }
        return (com.belnevo.sfxnet.internal.Canvas)null;
    }

    /**
     * Ignored under IgnoreRepaint. An empty area invalidates all of draw, and Invalidate is
     * recorded in scaleInfo.
     */
    @Override
    public void repaintArea(com.belnevo.sfxnet.internal.Bounds area)
    {
        if (InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.IgnoreRepaint.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue)
        {
            return;
        }
        if (area.isEmpty().mValue)
        {
            this.draw.invalidate();
        }
        else
        {
            this.draw.invalidate(area.copy());
        }
        this.scaleInfo.repaintFlags = RepaintFlags.Underlying.or(this.scaleInfo.repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue);
    }

    /**
     * State 0 requests margins and size. State 1 moves draw to the given bounds. State 2 lays out
     * at once into args.bounds with the Print flag. State 3 requests a size change only.
     */
    public void updateLayout(LayoutEventArgs args, LayoutClientState.Underlying state)
    {
        switch (state.mValue)
        {
            case 0:
                applyRepaint(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy());
                break;
            case 1:
                this.draw.setBounds(args.bounds.getLeft().copy(), args.bounds.getTop().copy(), args.bounds.getWidth().copy(), args.bounds.getHeight().copy());
                applyRepaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue).copy());
                break;
            case 2:
                {
                    applyRepaint(RepaintFlags.SizeChanged.mUnderlyingValue.copy());
                    // Print layouts set enabled from the Print flag in args.flags.
                    Chart.LayoutState ls = new Chart.LayoutState(args.renderContext, LayoutFlag.Underlying.notEqual(LayoutFlag.Underlying.and(args.flags, LayoutFlag.Print.mUnderlyingValue), new LayoutFlag.Underlying(0)), args.bounds);
                    applyLayout(ls);
                    args.bounds.set(ls.state);
                }
                break;
            case 3:
                applyRepaint(RepaintFlags.SizeChanged.mUnderlyingValue.copy());
                break;
        }
    }

    // The bar holder's presses reach the public chart's relays: the handlers named beforeDraw, afterDraw, beforeLayout,
    // afterLayout and beforeSave carry its MouseClick, MouseDoubleClick, MouseDown, MouseUp and MouseMove (enter/leave are its click/double click).
    public void onPointerDown(HitTestResult pargs)
    {
        fireBeforeLayout(pargs);
    }

    public void onPointerUp(HitTestResult pargs)
    {
        fireAfterLayout(pargs);
    }

    public void onPointerMove(HitTestResult pargs)
    {
        fireBeforeSave(pargs);
    }

    public void onPointerEnter(HitTestResult pargs)
    {
        fireBeforeDraw(pargs);
    }

    public void onPointerLeave(HitTestResult pargs)
    {
        fireAfterDraw(pargs);
    }

    @Override
    public void onResized(EventArgs e)
    {
        super.onResized(e);
    }
    
    @Override
    public void onRefreshed(EventArgs e)
    {
        super.onRefreshed(e);
    }

    /**
     * Extensions with keyboard handling can take the focus change; returning true stops the base
     * handler.
     */
    @Override
    protected void onFocusEnter(EventArgs e)
    {
        if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue)
        {
            if (this.extensions.invokeExtensions(ExtensionInterface.IKeyboardX.mUnderlyingValue.copy(), IKeyboardXMethod.SetFocus.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[] { new com.belnevo.sfxnet.System.Boolean(true) }).mValue)
            {
                return;
            }
        }
        super.onFocusEnter(e);
    }

    @Override
    protected void onFocusLeave(EventArgs e)
    {
        if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue)
        {
            if (this.extensions.invokeExtensions(ExtensionInterface.IKeyboardX.mUnderlyingValue.copy(), IKeyboardXMethod.SetFocus.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[] { new com.belnevo.sfxnet.System.Boolean(false) }).mValue)
            {
                return;
            }
        }
        super.onFocusLeave(e);
    }

    @Override
    protected void onMouseWheel(MouseEventArgs mevent)
    {
        super.onMouseWheel(mevent);
        // one scroll step per wheel notch of 120
        if (this.scaleInfo.horizontal.mValue)
        {
            // Example: a delta of 240 scrolls 2 units, and a delta below 120 scrolls none.
            // Horizontal charts add and others subtract, so the direction follows orientation.
            this.getAxisX().setScrollPosition(Int32.add(this.getAxisX().getScrollPosition(), Int32.divide(mevent.getDelta(), new Int32(120))));
        }
        else
        {
            this.getAxisX().setScrollPosition(Int32.subtract(this.getAxisX().getScrollPosition(), Int32.divide(mevent.getDelta(), new Int32(120))));
        }
        raiseScroll(new AxisEventArgs(this.getAxisX()));
    }

    @Override
    protected void onKeyDown(KeyEventArgs kevent)
    {
        if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue)
        {
            if (this.extensions.invokeExtensions(ExtensionInterface.IKeyboardX.mUnderlyingValue.copy(), IKeyboardXMethod.KeyDown.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[] { kevent }).mValue)
            {
                return;
            }
        }
        super.onKeyDown(kevent);
        
        Int32 dx = new Int32(0), dy = new Int32(0);
        
        // Handled keys stop here, and active highlighting takes the keys instead of scrolling.
        if (kevent.isHandled().mValue)
            return;
        if (this.highlightAttributes.isHighlightOn().mValue)
        {
            this.highlightAttributes.highlightIfMatch(new com.belnevo.sfxnet.System.Boolean(true), kevent, this.draw);
            return;
        }
        // Standard key codes 33 to 40: Page Up/Down move one screen, End and Home jump to the
        // scroll ends, Left and Right step X by 1, and Up and Down step Y by 1.
        switch (kevent.getKeyCode().mValue)
        {
            case 35:
                dx.set(Int32.subtract(this.getAxisX().getScrollMaximum(), this.getAxisX().getScrollPosition()));
                break;
            case 33:
                // A screen is the plot width over pixels per unit; for example, 400 pixels at 20
                // per unit pages 20 units.
                dx.set(Int32.negate(Int32.fromDouble(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.from(this.scaleInfo.clientRect.getSpanX()), this.getAxisX().getPixelsPerUnit()))));
                break;
            case 36:
                dx.set(Int32.negate(this.getAxisX().getScrollPosition()));
                break;
            case 34:
                dx.set(Int32.fromDouble(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.from(this.scaleInfo.clientRect.getSpanX()), this.getAxisX().getPixelsPerUnit())));
                break;
            case 37:
                dx.set(Int32.negate(new Int32(1)));
                break;
            case 38:
                dy.set(Int32.plus(new Int32(1)));
                break;
            case 39:
                dx.set(Int32.plus(new Int32(1)));
                break;
            case 40:
                dy.set(Int32.negate(new Int32(1)));
                break;
        }
        // Horizontal charts pass the pair through swapYCoords, so arrows follow the rotated axes.
        if (this.scaleInfo.horizontal.mValue)
        {
            ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(dx, dy);
            ChartDrawingHelper.swapYCoords(pair);
            dx.set(pair.firstX);
            dy.set(pair.secondX);
        }
        if (Int32.notEqual(dx, new Int32(0)).mValue)
        {
            this.getAxisX().setScrollPosition(Int32.add(this.getAxisX().getScrollPosition(), dx));
            raiseScroll(new AxisEventArgs(this.getAxisX()));
        }
        if (Int32.notEqual(dy, new Int32(0)).mValue)
        {
            this.getAxisY().setScrollPosition(Int32.add(this.getAxisY().getScrollPosition(), dy));
            raiseScroll(new AxisEventArgs(this.getAxisY()));
        }
    }
    
    /**
     * Extensions may take the key; active highlighting then gets the key-up.
     */
    @Override
    protected void onKeyUp(KeyEventArgs kevent)
    {
        if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue)
        {
            if (this.extensions.invokeExtensions(ExtensionInterface.IKeyboardX.mUnderlyingValue.copy(), IKeyboardXMethod.KeyUp.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[] { kevent }).mValue)
            {
                return;
            }
        }
        super.onKeyUp(kevent);
        if (this.highlightAttributes.isHighlightOn().mValue)
        {
            this.highlightAttributes.highlightIfMatch(new com.belnevo.sfxnet.System.Boolean(false), kevent, this.draw);
        }
    }
    
    /**
     * Auto-saves the personalization when dirty and not disposing, before validation continues.
     */
    @Override
    protected void onValidating(EventArgs e)
    {
        if (this.personalizeAttributes.getAutoSave().mValue && this.isDirty().mValue && com.belnevo.sfxnet.System.Boolean.not(isDisposing()).mValue)
        {
            this.personalizeAttributes.saveFile();
        }
        super.onValidating(e);
    }
    
    /**
     * Skipped while serializing. A pending layout runs with the paint's graphics, full only when
     * all RecalcLayoutFull bits are set.
     */
    protected void paintContent(PaintEventArgs e)
    {
        if (isSerializing().mValue)
            return;
        GraphicsContext g = new GraphicsContext(com.belnevo.sfxnet.internal.GraphicsHandle.fromGraphics(e.getGraphics().getGraphics2D()));
        com.belnevo.sfxnet.internal.Bounds bounds = this.getClientBounds().copy();
        // The full-layout test requires every RecalcLayoutFull bit, not just one.
        if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
        {
            recalcLayout(g, RepaintFlags.Underlying.equal(RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayoutFull.mUnderlyingValue), RepaintFlags.RecalcLayoutFull.mUnderlyingValue).copy());
        }
        // Pre-paint listeners draw under the chart, post-paint listeners over it, on the same graphics.
        ItemEventArgs paintArgs = new ItemEventArgs(com.belnevo.sfxnet.internal.GraphicsHandle.fromGraphics(e.getGraphics().getGraphics2D()), bounds.getWidth(), bounds.getHeight());
        raiseResize(paintArgs);
        BarLayout.PaintRequest enabled = new BarLayout.PaintRequest(g, bounds, PaintBar.Underlying.or(PaintBar.Background.mUnderlyingValue, PaintBar.Border.mUnderlyingValue));
        // The frame paints background, border and bars; only the bounds written into the paint args
        // are used afterwards.
        this.chartEngine.addPaintRequest(enabled);
        raiseRepaint(paintArgs);
        // The bounds read back are not used further.
        bounds.set(enabled.bounds);
    }
    
    /**
     * A parent change repaints the chart, since the background can come from the parent.
     */
    public void OnBackParentChanged(com.belnevo.sfxnet.System.Object _sender, EventArgs e)
    {
        this.invalidate();
    }
    
    /**
     * Subscribes to the current parent's change event, or unsubscribes from the remembered one
     * when there is no parent, then invalidates. ManagedExceptions are ignored.
     */
    @Override
    protected void subscribeParentChanges(EventArgs e)
    {
        try
        {
            if (com.belnevo.sfxnet.internal.Control.notEqual(this.getParent(), (com.belnevo.sfxnet.internal.Control)null).mValue)
            {
                if (EventHandler.equal(this.backParentListener, (EventHandler)null).mValue)
                {
                    this.backParentListener = new EventHandler(this, new com.belnevo.sfxnet.System.String("OnBackParentChanged"));
                }
                this.getParent().addChangedHandler(this.backParentListener);
                this.hostDocument = this.getParent();
            }
            else if (com.belnevo.sfxnet.internal.Control.notEqual(this.hostDocument, (com.belnevo.sfxnet.internal.Control)null).mValue)
            {
                this.hostDocument.removeChangedHandler(this.backParentListener);
                this.hostDocument = (RuntimeContext)null;
            }
            this.invalidate();
        }
        catch(ManagedException t)
        {
        }
    }
    
    /**
     * At run time the first call auto-loads the personalization when no stream exists, then marks
     * the chart dirty so later calls skip.
     */
    public void commitDirty()
    {
        if (this.isDesignTime2().mValue)
            return;
        if (InternalFlag.Underlying.equal(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Dirty.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue)
        {
            if (com.belnevo.sfxnet.System.Boolean.not(this.personalizeAttributes.hasStream()).mValue && this.personalizeAttributes.getAutoLoad().mValue)
            {
                this.personalizeAttributes.loadFile();
            }
            this.internalFlags = InternalFlag.Underlying.or(this.internalFlags, InternalFlag.Dirty.mUnderlyingValue);
        }
    }
    
    /**
     * Clears Dirty, which is also what getSerializedTemplate and onValidating check.
     */
    public void clearDirty()
    {
        this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.Dirty.mUnderlyingValue));
    }
    
    @Override
    public com.belnevo.sfxnet.System.String getTitle()
    {
        return this.getText();
    }

    /**
     * Forwards to writeFormat.
     */
    public void exportTo(FileFormat.Underlying format, DataStream stream) { writeFormat(format, stream); }

    public void exportTo(FileFormat.Underlying encoderParameters, com.belnevo.sfxnet.System.String fileName)
    {
        this.saveToFile(encoderParameters.copy(), fileName);
    }

    /**
     * Value 3 copies the data as text, 5 a metafile under clipboard format id 14, and 4 a bitmap;
     * other values throw.
     */
    public void copyToClipboard(FileFormat.Underlying encoderParameters)
    {
        switch (encoderParameters.mValue)
        {
            case 3:
                {
                    MemoryStream memoryStream = new MemoryStream();
                    // The chart's data text is decoded with the default encoding and placed on
                    // the clipboard as text.
                    this.saveExtraValues(memoryStream, TextEncoding.getDefault());
                    // Decodes with the same default encoding used to write.
                    Char charData[] = TextEncoding.getDefault().getChars(memoryStream.toArray());
                    com.belnevo.sfxnet.internal.TextBuffer text = new com.belnevo.sfxnet.internal.TextBuffer(new Int32(charData.length).copy());
                    text.append(charData);
                    com.belnevo.sfxnet.internal.Clipboard.setDataObject(new com.belnevo.sfxnet.internal.DataObject(com.belnevo.sfxnet.internal.DataFormats.Text, text), new com.belnevo.sfxnet.System.Boolean(true));
                    memoryStream.close();
                }
                break;
            case 5:
                {
                    com.belnevo.sfxnet.internal.Metafile form = this.exportDrawing((DataStream)null);
                    // The metafile comes from exportDrawing without an output stream, so it stays
                    // in memory.
                    com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper.setClipboardData(this, new Int32(14), form.getHenhmetafile());
                }
                break;
            case 4:
                {
                    Bitmap bitmap = this.createBitmap((DataStream)null);
                    com.belnevo.sfxnet.internal.Clipboard.setDataObject(new com.belnevo.sfxnet.internal.DataObject(com.belnevo.sfxnet.internal.DataFormats.Bitmap, bitmap), new com.belnevo.sfxnet.System.Boolean(true));
                    bitmap.dispose();
                }
                break;
            default:
                throw new com.belnevo.sfxnet.internal.FormatNotSupportedException(com.belnevo.sfxnet.System.String.format(this.getCulture(), new com.belnevo.sfxnet.System.String("Format not supported for the Clipboard ({0})"), new com.belnevo.sfxnet.System.Object[] { encoderParameters.toStringValue() }));
        }
    }

	/**
	 * Shallow copy: parts and listeners' owners are shared with src, and only value holders are
	 * copied with assign.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src) {
		super.copyFrom((Chart)src);
		this.dataValues2 = ((Chart)src).dataValues2;
		this.dataValues = ((Chart)src).dataValues;
		this.dataSourceSettings = ((Chart)src).dataSourceSettings;
		this.margins = ((Chart)src).margins;
		this.chartStyles.assign(((Chart)src).chartStyles);
		this.allowChanges.assign(((Chart)src).allowChanges);
		this.smoothFlags.assign(((Chart)src).smoothFlags);
		this.enabled.assign(((Chart)src).enabled);
		this.backColor.copyOf(((Chart)src).backColor);
		this.highlightColorStore.copyOf(((Chart)src).highlightColorStore);
		this.borderColorStore.copyOf(((Chart)src).borderColorStore);
		this.pageColor.assign(((Chart)src).pageColor);
		this.palette = ((Chart)src).palette;
		this.axesStyle.assign(((Chart)src).axesStyle);
		this.internalFlags.assign(((Chart)src).internalFlags);
		this.designerName = ((Chart)src).designerName;
		this.fileContents.assign(((Chart)src).fileContents);
		this.backupContents.assign(((Chart)src).backupContents);
		this.cultureHolder.assign(((Chart)src).cultureHolder);
		this.attributes3D = ((Chart)src).attributes3D;
		this.dataSource = ((Chart)src).dataSource;
		this.cfxStrings = ((Chart)src).cfxStrings;
		this.scaleInfo = ((Chart)src).scaleInfo;
		this.currentPaint = ((Chart)src).currentPaint;
		this.cursorController = ((Chart)src).cursorController;
		this.axisXCollection = ((Chart)src).axisXCollection;
		this.globalAttributes = ((Chart)src).globalAttributes;
		this.seriesAttributes = ((Chart)src).seriesAttributes;
		this.pointAttributes = ((Chart)src).pointAttributes;
		this.titles = ((Chart)src).titles;
		this.panes = ((Chart)src).panes;
		this.highlightAttributes = ((Chart)src).highlightAttributes;
		this.conditionalAttributes = ((Chart)src).conditionalAttributes;
		this.randomData = ((Chart)src).randomData;
		this.personalizeAttributes = ((Chart)src).personalizeAttributes;
		this.extensions = ((Chart)src).extensions;
		this.printer = ((Chart)src).printer;
		this.font = ((Chart)src).font;
		this.legendBox = ((Chart)src).legendBox;
		this.dataGrid = ((Chart)src).dataGrid;
		this.chartEngine = ((Chart)src).chartEngine;
		this.commands = ((Chart)src).commands;
		this.toolBar = ((Chart)src).toolBar;
		this.secondaryToolBar = ((Chart)src).secondaryToolBar;
		this.commandsUI = ((Chart)src).commandsUI;
		this.dumpNames = ((Chart)src).dumpNames;
		this.propertyTable = ((Chart)src).propertyTable;
		this.codePage.assign(((Chart)src).codePage);
		this.chartState = ((Chart)src).chartState;
		this.axisHosts = ((Chart)src).axisHosts;
		this.repaintCount.assign(((Chart)src).repaintCount);
		this.draw = ((Chart)src).draw;
		this.dirtyRegion.assign(((Chart)src).dirtyRegion);
		this.designMode.assign(((Chart)src).designMode);
		this.hostDocument = ((Chart)src).hostDocument;
		this.backParentListener = ((Chart)src).backParentListener;
		return this;
	}

	/**
	 * After the base reset, initFields gives fresh value holders.
	 */
	@Override
	public void reset() {
		super.reset();
		initFields();
	}

	/**
	 * Fresh value holders only; parts are left as they are. reset and readObject use it.
	 */
	public void initFields() {
		this.chartStyles = new ChartStyles.Underlying();
		this.allowChanges = new AllowChanges.Underlying();
		this.smoothFlags = new SmoothFlags.Underlying();
		this.enabled = new com.belnevo.sfxnet.System.Boolean();
		this.backColor = new ColorHolder();
		this.highlightColorStore = new ColorHolder();
		this.borderColorStore = new ColorHolder();
		this.pageColor = new Color();
		this.axesStyle = new AxesStyle.Underlying();
		this.internalFlags = new InternalFlag.Underlying();
		this.fileContents = new FileContents.Underlying();
		this.backupContents = new FileContents.Underlying();
		this.cultureHolder = new CultureSetting();
		this.codePage = new Int32();
		this.repaintCount = new Int32();
		this.dirtyRegion = new Size();
		this.designMode = new com.belnevo.sfxnet.System.Boolean();
	}

	private static final long serialVersionUID = -337376059L;

	static {
		// initLock ends as a new object at the end of the block; the null here is overwritten
		// before any use.
		initLock = (com.belnevo.sfxnet.System.Object)null;
		defaultPalette = (Palette)null;
		paletteNames = (com.belnevo.sfxnet.System.String[])null;
		defaultInternalFlags = new InternalFlag.Underlying(32);
		serializedName = new com.belnevo.sfxnet.System.String("PelvoRix.Designer, Version=7.0.1500.0");
		defaultPointAttributes = (PointAttributes)null;
		plainPointAttributes = (PointAttributes)null;
		pointPresetC = (PointAttributes)null;
		highlightPointAttributes = (PointAttributes)null;
		initLock = new com.belnevo.sfxnet.System.Object();
	}

	/**
	 * Returns the assembly descriptor for this control.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	// Builds a mouse action for the chart object found at the given point.
	public HitTestResult createLayout(Int32 x, Int32 y, com.belnevo.sfxnet.System.Boolean clientCoords)
	{
		com.belnevo.sfxnet.internal.RuntimeContext owner = null;
		// Client coordinates find the child under the point and are made relative to it. Otherwise
		// draw is the owner, and the coordinates are used as given.
		if (clientCoords.mValue) {
			com.belnevo.sfxnet.internal.PointD p = new com.belnevo.sfxnet.internal.PointD(x.copy(), y.copy());
			try
			{
				owner = getChildAt(p.toPoint());
			}
			catch (ChartException e) {}
			if (com.belnevo.sfxnet.internal.RuntimeContext.notEquals(owner, (com.belnevo.sfxnet.internal.RuntimeContext)null).mValue)
			{
				x = Int32.subtract(x, owner.getOffsetX());
				y = Int32.subtract(y, owner.getOffsetY());
			}
		}
		else
		{
			owner = this.draw;
		}
		com.belnevo.sfxnet.internal.MouseEventArgs ei = new com.belnevo.sfxnet.internal.MouseEventArgs(com.belnevo.sfxnet.internal.MouseButtons.Left.mUnderlyingValue.copy(), new Int32(1), x.copy(), y.copy(), new Int32(0));
		// Only a BarHolder owner redirects the hit test to its bar. Every other owner,
		// including null, is hit-tested against draw.
		BarHolder handler = (owner instanceof BarHolder) ? (BarHolder)owner : null;
		HitTarget currentObject = (BarHolder.notEquals(handler, (BarHolder)null).mValue ? (ChartVisual)handler.getBar() : (ChartVisual)this.draw).getTargetAt(x.copy(), y.copy());
		return new HitTestResult(ei, owner, currentObject);
	}
	/**
	 * Uses draw as the owner, with the coordinates taken as they are.
	 */
	public HitTestResult layoutAt(Int32 x, Int32 y)
	{
		return createLayout(x.copy(), y.copy(), new com.belnevo.sfxnet.System.Boolean(false));
	}

	/**
	 * Runs a plain layout with a temporary target.
	 */
	public void refreshLayout()
	{
		runLayout();
	}

	/**
	 * Shows the property dialog over draw with the PropertyFrame strings in the chart's culture.
	 */
	public com.belnevo.sfxnet.System.Boolean showPropertyFrame(com.belnevo.sfxnet.System.Object actions, Int32 selected)
	{
		return PropertyFrame.showDialog(this.draw, this, (actions instanceof CommandCallback) ? (CommandCallback)actions : null, selected.copy(), createStringResource(new com.belnevo.sfxnet.System.String("UI.PropertyFrame"), Type.fromClass(PropertyFrame.class)));
	}


	/**
	 * Parts are released only when disposing is true, while the parent subscription is always
	 * removed.
	 */
	@Override
	protected void onDispose(com.belnevo.sfxnet.System.Boolean disposing) {
		if (disposing.mValue) {
			disposeComponents();
		}
		if (com.belnevo.sfxnet.internal.RuntimeContext.notEquals(this.hostDocument, (com.belnevo.sfxnet.internal.RuntimeContext)null).mValue) {
			this.hostDocument.removeChangedHandler(backParentListener);
			this.hostDocument = null;
		}
		super.onDispose(disposing.copy());
	}

	/**
	 * Queues a layout recalculation.
	 */
	protected void onRecalcLayout(EventArgs e)
	{
		requestRepaint(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
	}

	/**
	 * A ChartException from the base check reads as not ready.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean isReady() {
		try {
			return super.isReady();
		}
		catch (ChartException e) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
	}

	@Override
	public void invalidate() {
		this.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue).copy());
		super.invalidate();
	}

	/**
	 * The command is cast to HitTarget for the event args.
	 */
	public void fireItemClick(CommandCallback command) {
		if (getDefaultFlag().mValue && HighlightingHandler.opInequality(itemClickHandler, (HighlightingHandler)null).mValue) {
			itemClickHandler.invoke(new Object[]{this, new OwnedElement((HitTarget) command)});
		}
	}

	public void fireBeforeDraw(HitTestResult action) {
		if (getDefaultFlag().mValue && HitTestHandler.opInequality(beforeDrawHandler, (HitTestHandler)null).mValue) {
			beforeDrawHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireAfterDraw(HitTestResult action) {
		if (getDefaultFlag().mValue && HitTestHandler.opInequality(afterDrawHandler, (HitTestHandler)null).mValue) {
			afterDrawHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireBeforeLayout(HitTestResult action) {
		if (getDefaultFlag().mValue && HitTestHandler.opInequality(beforeLayoutHandler, (HitTestHandler)null).mValue) {
			beforeLayoutHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireAfterLayout(HitTestResult action) {
		if (getDefaultFlag().mValue && HitTestHandler.opInequality(afterLayoutHandler, (HitTestHandler)null).mValue) {
			afterLayoutHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireBeforeSave(HitTestResult action) {
		if (getDefaultFlag().mValue && HitTestHandler.opInequality(beforeSaveHandler, (HitTestHandler)null).mValue) {
			beforeSaveHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireUpdate(LabelEventArgs args) {
		if (getDefaultFlag().mValue && PointLabelHandler.opInequality(updateHandler, (PointLabelHandler)null).mValue) {
			updateHandler.invoke(new Object[]{this, args});
		}
	}

	public void fireChange(HitTestEventArgs args) {
		if (getDefaultFlag().mValue && GetTipHandler.opInequality(changeHandler, (GetTipHandler)null).mValue) {
			changeHandler.invoke(new Object[]{this, args});
		}
	}

	/**
	 * Each add or remove method merges a listener into, or takes it out of, the combined handler
	 * that the matching raise or fire method invokes.
	 */
	public void addResizeListener(CustomPaintHandler newListener) {
		resizeHandler = (CustomPaintHandler)CustomPaintHandler.combine(resizeHandler, newListener);
	}

	public void removeResizeListener(CustomPaintHandler oldListener) {
		resizeHandler = (CustomPaintHandler)CustomPaintHandler.remove(resizeHandler, oldListener);
	}

	public void addRepaintListener(CustomPaintHandler newListener) {
		repaintHandler = (CustomPaintHandler)CustomPaintHandler.combine(repaintHandler, newListener);
	}

	public void removeRepaintListener(CustomPaintHandler oldListener) {
		repaintHandler = (CustomPaintHandler)CustomPaintHandler.remove(repaintHandler, oldListener);
	}

	public void addScrollListener(AxisHandler newListener) {
		scrollHandler = (AxisHandler)AxisHandler.combine(scrollHandler, newListener);
	}

	public void removeScrollListener(AxisHandler oldListener) {
		scrollHandler = (AxisHandler)AxisHandler.remove(scrollHandler, oldListener);
	}

	public void addClickListener(PointLabelHandler newListener) {
		clickHandler = (PointLabelHandler)PointLabelHandler.combine(clickHandler, newListener);
	}

	public void removeClickListener(PointLabelHandler oldListener) {
		clickHandler = (PointLabelHandler)PointLabelHandler.remove(clickHandler, oldListener);
	}

	public void addDragStartListener(PaintMarkerHandler newListener) {
		dragStartHandler = (PaintMarkerHandler)PaintMarkerHandler.combine(dragStartHandler, newListener);
	}

	public void removeDragStartListener(PaintMarkerHandler oldListener) {
		dragStartHandler = (PaintMarkerHandler)PaintMarkerHandler.remove(dragStartHandler, oldListener);
	}

	public void addDragEndListener(PaintMarkerHandler newListener) {
		dragEndHandler = (PaintMarkerHandler)PaintMarkerHandler.combine(dragEndHandler, newListener);
	}

	public void removeDragEndListener(PaintMarkerHandler oldListener) {
		dragEndHandler = (PaintMarkerHandler)PaintMarkerHandler.remove(dragEndHandler, oldListener);
	}

	public void addFocusListener(ConditionalAttributesHandler newListener) {
		focusHandler = (ConditionalAttributesHandler)ConditionalAttributesHandler.combine(focusHandler, newListener);
	}

	public void removeFocusListener(ConditionalAttributesHandler oldListener) {
		focusHandler = (ConditionalAttributesHandler)ConditionalAttributesHandler.remove(focusHandler, oldListener);
	}

	public void addKeyDownListener(CommandUIHandler newListener) {
		keyDownHandler = (CommandUIHandler)CommandUIHandler.combine(keyDownHandler, newListener);
	}

	public void removeKeyDownListener(CommandUIHandler oldListener) {
		keyDownHandler = (CommandUIHandler)CommandUIHandler.remove(keyDownHandler, oldListener);
	}

	public void addKeyUpListener(CommandUIHandler newListener) {
		keyUpHandler = (CommandUIHandler)CommandUIHandler.combine(keyUpHandler, newListener);
	}

	public void removeKeyUpListener(CommandUIHandler oldListener) {
		keyUpHandler = (CommandUIHandler)CommandUIHandler.remove(keyUpHandler, oldListener);
	}

	public void addMouseDownListener(ChangedByUserHandler newListener) {
		mouseDownHandler = (ChangedByUserHandler)ChangedByUserHandler.combine(mouseDownHandler, newListener);
	}

	public void removeMouseDownListener(ChangedByUserHandler oldListener) {
		mouseDownHandler = (ChangedByUserHandler)ChangedByUserHandler.remove(mouseDownHandler, oldListener);
	}

	public void addMouseUpListener(AxisLabelHandler newListener) {
		mouseUpHandler = (AxisLabelHandler)AxisLabelHandler.combine(mouseUpHandler, newListener);
	}

	public void removeMouseUpListener(AxisLabelHandler oldListener) {
		mouseUpHandler = (AxisLabelHandler)AxisLabelHandler.remove(mouseUpHandler, oldListener);
	}

	public void addWheelListener(UserZoomHandler newListener) {
		wheelHandler = (UserZoomHandler)UserZoomHandler.combine(wheelHandler, newListener);
	}

	public void removeWheelListener(UserZoomHandler oldListener) {
		wheelHandler = (UserZoomHandler)UserZoomHandler.remove(wheelHandler, oldListener);
	}

	public void addHoverListener(UserZoomingHandler newListener) {
		hoverHandler = (UserZoomingHandler)UserZoomingHandler.combine(hoverHandler, newListener);
	}

	public void removeHoverListener(UserZoomingHandler oldListener) {
		hoverHandler = (UserZoomingHandler)UserZoomingHandler.remove(hoverHandler, oldListener);
	}

	public void addDataHandler(ProcessUrlHandler newListener) {
		dataHandler = (ProcessUrlHandler)ProcessUrlHandler.combine(dataHandler, newListener);
	}

	public void removeDataHandler(ProcessUrlHandler oldListener) {
		dataHandler = (ProcessUrlHandler)ProcessUrlHandler.remove(dataHandler, oldListener);
	}

	/**
	 * Handler list for fireItemClick.
	 */
	private HighlightingHandler itemClickHandler = null;

	public void addItemClickListener(HighlightingHandler newListener) {
		itemClickHandler = (HighlightingHandler)HighlightingHandler.combine(itemClickHandler, newListener);
	}

	public void removeItemClickListener(HighlightingHandler oldListener) {
		itemClickHandler = (HighlightingHandler)HighlightingHandler.remove(itemClickHandler, oldListener);
	}

	private HitTestHandler beforeDrawHandler = null;

	public void addBeforeDrawListener(HitTestHandler newListener) {
		beforeDrawHandler = (HitTestHandler)HitTestHandler.combine(beforeDrawHandler, newListener);
	}

	public void removeBeforeDrawListener(HitTestHandler oldListener) {
		beforeDrawHandler = (HitTestHandler)HitTestHandler.remove(beforeDrawHandler, oldListener);
	}

	private HitTestHandler afterDrawHandler = null;

	public void addAfterDrawListener(HitTestHandler newListener) {
		afterDrawHandler = (HitTestHandler)HitTestHandler.combine(afterDrawHandler, newListener);
	}

	public void removeAfterDrawListener(HitTestHandler oldListener) {
		afterDrawHandler = (HitTestHandler)HitTestHandler.remove(afterDrawHandler, oldListener);
	}

	private HitTestHandler beforeLayoutHandler = null;

	public void addBeforeLayoutListener(HitTestHandler newListener) {
		beforeLayoutHandler = (HitTestHandler)HitTestHandler.combine(beforeLayoutHandler, newListener);
	}

	public void removeBeforeLayoutListener(HitTestHandler oldListener) {
		beforeLayoutHandler = (HitTestHandler)HitTestHandler.remove(beforeLayoutHandler, oldListener);
	}

	private HitTestHandler afterLayoutHandler = null;

	public void addAfterLayoutListener(HitTestHandler newListener) {
		afterLayoutHandler = (HitTestHandler)HitTestHandler.combine(afterLayoutHandler, newListener);
	}

	public void removeAfterLayoutListener(HitTestHandler oldListener) {
		afterLayoutHandler = (HitTestHandler)HitTestHandler.remove(afterLayoutHandler, oldListener);
	}

	private HitTestHandler beforeSaveHandler = null;

	public void addBeforeSaveListener(HitTestHandler newListener) {
		beforeSaveHandler = (HitTestHandler)HitTestHandler.combine(beforeSaveHandler, newListener);
	}

	public void removeBeforeSaveListener(HitTestHandler oldListener) {
		beforeSaveHandler = (HitTestHandler)HitTestHandler.remove(beforeSaveHandler, oldListener);
	}

	private GetTipHandler changeHandler = null;

	public void addChangeListener(GetTipHandler newListener) {
		changeHandler = (GetTipHandler)GetTipHandler.combine(changeHandler, newListener);
	}

	public void removeChangeListener(GetTipHandler oldListener) {
		changeHandler = (GetTipHandler)GetTipHandler.remove(changeHandler, oldListener);
	}

	private PointLabelHandler updateHandler = null;

	public void addUpdateListener(PointLabelHandler newListener) {
		updateHandler = (PointLabelHandler)PointLabelHandler.combine(updateHandler, newListener);
	}

	public void removeUpdateListener(PointLabelHandler oldListener) {
		updateHandler = (PointLabelHandler)PointLabelHandler.remove(updateHandler, oldListener);
	}

	/**
	 * Highlight state listeners live on highlightAttributes, which setHighlightAttributes keeps,
	 * so they survive that setter.
	 */
	public void addHighlight(MethodCaller highlight)
	{
		highlightAttributes.addStateListener(highlight);
	}

	public void removeHighlight(MethodCaller highlight)
	{
		highlightAttributes.removeStateListener(highlight);
	}


	/**
	 * Java serialization writes the chart in the binary store format through an adapter over the
	 * object stream.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		DataStream adapter = StreamAdapter.fromOutputStream(s);
		applyRepaint(com.belnevo.sfxnet.System.Boolean.TRUE, new BinaryStateWriter(adapter));
	}

	/**
	 * Java deserialization does not run this class's constructors, so initFields and
	 * attachComponent rebuild the fields and parts before the stream is read.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		initFields();
		this.attachComponent((JComponent)super.getComponent());
		DataStream adapter = StreamAdapter.fromInputStream(s);
		applyRepaint(com.belnevo.sfxnet.System.Boolean.FALSE, new ChartObjectSerializer(adapter));
	}

	/**
	 * Preview-mode snapshot. Its stream form is a 0 byte followed by the five fields in
	 * declaration order.
	 */
	private static class ChartCommandHandler extends com.belnevo.sfxnet.System.Object implements Serializable {
		public MultiFlag.Underlying flags = new MultiFlag.Underlying();
		public SeriesAttributesCollection seriesState = null;
		public PointAttributesCollection pointState = null;
		public AxisLabel primaryState = null;
		public AxisLabel secondaryState = null;
		public ChartCommandHandler() {}
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src) {
			super.copyFrom((ChartCommandHandler)src);
			this.flags.assign(((ChartCommandHandler)src).flags);
			this.seriesState = ((ChartCommandHandler)src).seriesState;
			this.pointState = ((ChartCommandHandler)src).pointState;
			this.primaryState = ((ChartCommandHandler)src).primaryState;
			this.secondaryState = ((ChartCommandHandler)src).secondaryState;
			return this;
		}
		@Override
		public void resetFields() {
			super.resetFields();
			initFlags();
		}
		public void initFlags() {
			this.flags = new MultiFlag.Underlying();
		}
		/**
		 * The leading byte is read back and skipped by readObject.
		 */
		private void writeObject(ObjectOutputStream s) throws IOException {
			s.write(0);
			s.writeObject(this.flags);
			s.writeObject(this.seriesState);
			s.writeObject(this.pointState);
			s.writeObject(this.primaryState);
			s.writeObject(this.secondaryState);
		}	
		/**
		 * Reads the fields in the same order writeObject writes them.
		 */
		private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
			int version = 0;
			s.readByte();
			initFlags();
			this.flags = (MultiFlag.Underlying)s.readObject();
			this.seriesState = (SeriesAttributesCollection)s.readObject();
			this.pointState = (PointAttributesCollection)s.readObject();
			this.primaryState = (AxisLabel)s.readObject();
			this.secondaryState = (AxisLabel)s.readObject();
		}	
		private static final long serialVersionUID = -1364030266L;
	}

	/**
	 * Called when the command bar leaves a command to the chart: with EnableRestore, the chart's
	 * state before the first change is kept (the personalization stream) so Restore can go back.
	 */
	public void endCommand() {
		if (!isDesignTime().mValue && this.personalizeAttributes != null && !this.personalizeAttributes.hasStream().mValue && this.personalizeAttributes.getEnableRestore().mValue)
			this.personalizeAttributes.saveToStream();
	}

	/** A print job starts or ends (the Printer's BeginPrint and EndPrint): the layout info says whether the chart prints. */
	public void onBeginPrint() { getAxisLayout().printing = new com.belnevo.sfxnet.System.Boolean(true); }

	/**
	 * onBeginPrint sets the same flag to true.
	 */
	public void onEndPrint() { getAxisLayout().printing = new com.belnevo.sfxnet.System.Boolean(false); }

	/**
	 * Created on first call to defaultTarget and not serialized.
	 */
	private transient CommandTarget chartTarget;

	/**
	 * The target of the commands that name no element: the chart itself. The command bar shows its
	 * back colour as the colour and its fore colour as the text colour; its commands are handled by
	 * the chart's own command switch (CommandsUI), so handleCommand has nothing to add.
	 */
	public CommandTarget defaultTarget() {
		if (this.chartTarget == null) {
			this.chartTarget = new CommandTarget() {
				public void handleCommand(CommandTarget.CommandArgs args) { }

				public com.belnevo.sfxnet.System.Object uiValue(com.belnevo.pelvorix.desktop.internal.Internal.UIValue.Underlying key) {
					switch (key.mValue) {
					case com.belnevo.pelvorix.desktop.internal.Internal.UIValue.Underlying.DefaultColor: return getBackColor();
					case com.belnevo.pelvorix.desktop.internal.Internal.UIValue.Underlying.TextColor: return getForeColor();
					default: return null;
					}
				}
			};
		}
		return this.chartTarget;
	}
}
