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
import com.belnevo.sfxnet.internal.ISerializable;
import com.belnevo.sfxnet.internal.Initializable;
import com.belnevo.sfxnet.internal.ItemEnumerator;
import com.belnevo.sfxnet.internal.LicenseManager;
import com.belnevo.sfxnet.internal.LicenseProviderType;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ParentChangeListener;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.SerializationInfo;
import com.belnevo.sfxnet.internal.StreamingContext;
import com.belnevo.sfxnet.internal.Style;
import java.io.Serializable;

import javax.swing.JComponent;

/**
 * Chart is the root element: it owns the data, attribute collections, titles, panes, legend and
 * toolbars, and routes property changes into repaint requests.
 */
@LicenseProviderType(LicenseProvider.class)
public class Chart extends RuntimeContext implements ChartElement, ChartHost, Configurable, AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartContainer, Initializable, IComponent, ISerializable, Serializable {

    public static class IntTriple {

        public Int32 first;
        public Int32 second;
        public Int32 third;

        public IntTriple(Int32 firstValue, Int32 secondValue, Int32 thirdValue) {
            first = new Int32(0);
            second = new Int32(0);
            third = new Int32(0);
            first.assign(firstValue);
            second = secondValue;
            third = thirdValue;
        }
    }
    public static final int defaultPadding = 8;
    public static final Int32 defaultPaddingValue = new Int32(8);
    private static final int defaultBorder = 15;
    private static final Int32 MAX_ATTEMPTS = new Int32(15);
    public static final int defaultWidth = 375;
    public static final Int32 DefaultWidth = new Int32(375);
    public static final int defaultHeight = 250;
    public static final Int32 DefaultHeight = new Int32(250);
    public static final Gallery.Underlying defaultGallery = new Gallery.Underlying(20);
    public static final com.belnevo.sfxnet.System.String defaultMaskName = new com.belnevo.sfxnet.System.String("Mask.Default");
    public static final double hugeValue = 1e108D;
    public static final com.belnevo.sfxnet.System.Double hugeValueObject = new com.belnevo.sfxnet.System.Double(1e108D);
    public static final Gallery.Underlying DefaultGallery = new Gallery.Underlying(1);
    private DataValues dataValues2;
    private DataValues dataValues;
    private DataSourceSettings dataSourceSettings;
    private Margins margins;
    private ChartStyles.Underlying chartStyles;
    private AllowChanges.Underlying allowChanges;
    private SmoothFlags.Underlying smoothFlags;
    private com.belnevo.sfxnet.System.Boolean enabled;
    private ColorHolder backColor;
    private ColorHolder highlightColorStore;
    private ColorHolder borderColorStore;
    private Color pageColor;
    private Palette palette;
    private AxesStyle.Underlying axesStyle;
    private InternalFlag.Underlying internalFlags;
    private com.belnevo.sfxnet.System.String designerName;
    private FileContents.Underlying fileContents;
    private FileContents.Underlying backupContents;
    private CultureHolder cultureHolder;
    private Attributes3D attributes3D;
    private LicenseChecker licenseChecker;
    private static ResourceManager resourceManager = (ResourceManager) null;
    private static ResourceSet culturedResources = (ResourceSet) null;
    private static com.belnevo.sfxnet.System.Object initLock;
    private ResourceSet cfxStrings;
    private ScaleInfo scaleInfo;
    private ChartHitTester currentPaint;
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
    private ChartController chartEngine;
    private CommandCollection commands;
    private ToolBar toolBar;
    private ToolBar secondaryToolBar;
    private CommandsUI commandsUI;
    private com.belnevo.sfxnet.System.String[] dumpNames;
    private Hashtable propertyTable;
    private Int32 codePage;
    private Chart.ChartCommandHandler chartState;
    private static Palette defaultPalette;
    private static com.belnevo.sfxnet.System.String[] paletteNames;
    private AxisHost[] axisHosts;
    public static final InternalFlag.Underlying defaultInternalFlags;
    private Int32 repaintCount;
    public static final com.belnevo.sfxnet.System.String serializedName;
    private Draw draw;
    private Style dirtyRegion;
    private com.belnevo.sfxnet.System.Boolean designMode;
    private RuntimeContext hostDocument;
    private ParentChangeListener backParentListener;
    public static PointAttributes defaultPointAttributes;
    public static PointAttributes plainPointAttributes;
    public static PointAttributes pointPresetC;
    public static PointAttributes highlightPointAttributes;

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
        cultureHolder = new CultureHolder();
        attributes3D = (Attributes3D) null;
        licenseChecker = (LicenseChecker) null;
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
        chartEngine = (ChartController) null;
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
        dirtyRegion = new Style();
        designMode = new com.belnevo.sfxnet.System.Boolean(false);
        hostDocument = (RuntimeContext) null;
        backParentListener = (ParentChangeListener) null;
        initResources();
        // Initialization runs between beginInit and endInit. The license check runs before
        // initialize(), so the checker is set by the time the chart builds its parts.
        beginInit();
        licenseChecker = (LicenseChecker) LicenseManager.validate(Type.fromClass(Chart.class), this);
        initialize();
        commitPending();
        endInit();
    }

    /**
     * Runs the full default construction first, then replaces the content with the "Data" byte
     * array, read as a binary chart file.
     */
    protected Chart(SerializationInfo info, StreamingContext context) {
        this();
        com.belnevo.sfxnet.System.Byte[] bytes = (com.belnevo.sfxnet.System.Byte[]) Array.unwrap((Array) info.getValue(new com.belnevo.sfxnet.System.String("Data"), Type.fromClass(com.belnevo.sfxnet.System.Byte[].class)));
        MemoryStream stream = new MemoryStream(bytes, new com.belnevo.sfxnet.System.Boolean(false));
        importChart(FileFormat.Binary.mUnderlyingValue.copy(), stream);
    }

    /**
     * Only sets field defaults. Resources, the license check and initialization are left to
     * attachComponent, so getHost() returns null and isLicensed() cannot be used until then.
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
        cultureHolder = new CultureHolder();
        attributes3D = (Attributes3D) null;
        licenseChecker = (LicenseChecker) null;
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
        chartEngine = (ChartController) null;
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
        dirtyRegion = new Style();
        designMode = new com.belnevo.sfxnet.System.Boolean(false);
        hostDocument = (RuntimeContext) null;
        backParentListener = (ParentChangeListener) null;
    }

    /**
     * Same setup order as the default constructor. Here beginInit comes before the component is
     * attached, so attaching happens inside the init bracket.
     */
    public void attachComponent(JComponent component) {
        beginInit();
        super.attachComponent(component);
        initResources();
        licenseChecker = (LicenseChecker) LicenseManager.validate(Type.fromClass(Chart.class), this);
        initialize();
        commitPending();
        endInit();
    }

    public LicenseChecker getHost() {
        return licenseChecker;
    }

    public ChartController getController() {
        return chartEngine;
    }

    public CultureInfo getCulture() {
        // A culture holder left at its default means the current culture is used; otherwise the
        // holder's own culture is resolved with no context.
        return cultureHolder.isDefault().mValue ? CultureInfo.getCurrentCulture() : cultureHolder.resolve((ChartContext) null);
    }

    public com.belnevo.sfxnet.System.Boolean isLicensed() {
        // True when any license flag bit is set; a flag value of zero means unlicensed.
        return LicFlag.Underlying.notEqual(licenseChecker.getLicenseFlags(), new LicFlag.Underlying(0));
    }

    public com.belnevo.sfxnet.System.Boolean isSerializing() {
        return InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.Serializing.mUnderlyingValue), new InternalFlag.Underlying(0));
    }

    public ChartObject getChartElement() {
        return this;
    }

    public InternalFlag.Underlying getInternalFlags() {
        return internalFlags;
    }

    public void setInternalFlags(InternalFlag.Underlying flags) {
        internalFlags.assign(flags);
    }

    public com.belnevo.sfxnet.System.Boolean isNoBackground() {
        return InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.NoBackground.mUnderlyingValue), new InternalFlag.Underlying(0));
    }

    /**
     * Sets or clears only the NoBackground bit; all other internal flags are kept.
     */
    public void setNoBackground(com.belnevo.sfxnet.System.Boolean value) {
        if (value.mValue) {
            internalFlags = InternalFlag.Underlying.or(internalFlags, InternalFlag.NoBackground.mUnderlyingValue);
        } else {
            internalFlags = InternalFlag.Underlying.and(internalFlags, InternalFlag.Underlying.not(InternalFlag.NoBackground.mUnderlyingValue));
        }

    }

    public com.belnevo.sfxnet.System.Boolean isSmoothText() {
        // True when any smoothing flag other than TextSystem is set. TextSystem on its own counts
        // as not smooth.
        return SmoothFlags.Underlying.notEqual(SmoothFlags.Underlying.and(smoothFlags, SmoothFlags.Underlying.not(SmoothFlags.TextSystem.mUnderlyingValue)), new SmoothFlags.Underlying(0));
    }

    public void setSmoothText(com.belnevo.sfxnet.System.Boolean value) {
        // true selects Default. false selects None when the NoTextSmoothing chart style is set,
        // and TextSystem otherwise.
        smoothFlags.assign(value.mValue ? SmoothFlags.Default.mUnderlyingValue : (hasChartStyle(ChartStyles.NoTextSmoothing.mUnderlyingValue.copy()).mValue ? SmoothFlags.None.mUnderlyingValue : SmoothFlags.TextSystem.mUnderlyingValue));
        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.CommandsOther.mUnderlyingValue).copy());
    }

    public Gallery.Underlying getGallery() {
        return globalAttributes.getGallery();
    }

    public void setGallery(Gallery.Underlying gallery) {
        globalAttributes.setGallery(gallery);
    }

    public GalleryInfo getGalleryType() {
        return globalAttributes.getGalleryType();
    }

    /**
     * Only gallery objects that implement IGalleryType take effect; any other argument leaves the
     * chart unchanged.
     */
    public void setGalleryType(GalleryInfo galleryInfo) {
        IGalleryType galleryType = galleryInfo instanceof IGalleryType ? (IGalleryType) galleryInfo : (IGalleryType) null;
        if (com.belnevo.sfxnet.System.Object.notEqual(galleryType, (IGalleryType) null).mValue) {
            Int32 subIndex = new Int32(0);
            Int32 index = this.getExtensions().indexOf((com.belnevo.sfxnet.System.Object) galleryType).copy();
            // A gallery type not yet registered is added to the extensions. Its position becomes
            // the gallery index, and the entry supplies the sub-index.
            if (Int32.lessThan(index, new Int32(0)).mValue) {
                ExtensionCollection.Entry entry = new ExtensionCollection.Entry(galleryType, subIndex);
                Int32 addedIndex = extensions.add(entry).copy();
                subIndex.assign(entry.subIndex);
                index.assign(addedIndex);
            } else {
                subIndex = new Int32(0);
            }

            // Notifications are off while the gallery type is applied, so this change raises none
            // of its own; the command and chart repaints below are requested once afterwards.
            globalAttributes.setNotifyEnabled(new com.belnevo.sfxnet.System.Boolean(false));
            globalAttributes.setGalleryType(Gallery.Underlying.fromValue(index.copy()), subIndex.copy(), galleryType, galleryInfo instanceof IGalleryTypeEx ? (IGalleryTypeEx) galleryInfo : (IGalleryTypeEx) null, new com.belnevo.sfxnet.System.Boolean(false));
            globalAttributes.setNotifyEnabled(new com.belnevo.sfxnet.System.Boolean(true));
            repaintCommands(RepaintFlags.CommandsAll.mUnderlyingValue.copy());
            requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.CommandsAll.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue).copy());
            // At design time new random data is generated, so the new gallery has sample values to
            // display.
            if (isDesignTime().mValue) {
                getRandomData().generate();
            }
        }

    }

    public ChartStyles.Underlying getChartStyles() {
        return chartStyles;
    }

    public void setChartStyles(ChartStyles.Underlying styles) {
        RepaintFlags.Underlying repaintFlags = RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy();
        // The previous styles are kept so the DoubleBuffer and CacheImage bits can be compared
        // after the new styles apply.
        ChartStyles.Underlying previousStyles = chartStyles.copy();
        applyChartStyles(styles.copy());
        // The cache image is updated when the DoubleBuffer bit changed. If that bit is unchanged,
        // it is updated only when the CacheImage bit changed. Example: DoubleBuffer and CacheImage
        // both flipping leads to a single update.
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

    public void setAllowChanges(AllowChanges.Underlying changes) {
        allowChanges.setValue(changes);
        // If the request includes any bit of All, the field is replaced by a value with all 31
        // non-sign bits set, so every change flag counts as allowed, including ones not listed in
        // the request.
        if (AllowChanges.Underlying.notEqual(AllowChanges.Underlying.and(changes, AllowChanges.All.mUnderlyingValue), new AllowChanges.Underlying(0)).mValue) {
            allowChanges = new AllowChanges.Underlying(Integer.MAX_VALUE);
        }

        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.CommandsAll.mUnderlyingValue).copy());
    }

    public Attributes3D getAttributes3D() {
        return attributes3D;
    }

    public void setAttributes3D(Attributes3D value) {
        // A null argument is rejected, so the 3D attributes are never reset to null through this
        // setter.
        if (Attributes3D.equal(value, (Attributes3D) null).mValue) {
            throw new ArgumentNullException();
        } else {
            attributes3D = value;
            // The 3D layout is rebuilt from the new attributes before they are attached and
            // repainted, so the repaint uses the new layout. This requires scaleInfo to be set.
            scaleInfo.layout3D = new Layout3D(attributes3D);
            ObjectAttacher.attach(attributes3D, this);
            attributes3D.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.Commands3D.mUnderlyingValue), RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.Update3D.mUnderlyingValue).copy());
        }
    }

    public Margins getMargins() {
        return margins;
    }

    public void setMargins(Margins value) {
        // Null is rejected. The new margins are attached to this chart, and the scale is
        // recalculated because margins change the plot area.
        if (Margins.equal(value, (Margins) null).mValue) {
            throw new ArgumentNullException();
        } else {
            margins = value;
            ObjectAttacher.attach(margins, this);
            requestRepaint(RepaintFlags.RecalcScale.mUnderlyingValue.copy());
        }
    }

    @Override
    public Color getBackColor() {
        return backColor.getColor((PropertyOwner) this);
    }

    @Override
    public void setBackColor(Color color) {
        // The base class is updated first, then the stored color. The repaint also covers the
        // frame, toolbar and menu bar, which use the back color.
        super.setBackColor(color);
        backColor.setColor(color.copy());
        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue), RepaintFlags.ToolBar.mUnderlyingValue), RepaintFlags.MenuBar.mUnderlyingValue).copy());
    }

    public Color getBorderColor() {
        return borderColorStore.getColor((PropertyOwner) this);
    }

    @Override
    public void setBorderColor(Color color) {
        super.setBorderColor(color);
        borderColorStore.setColor(color.copy());
        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue), RepaintFlags.ToolBar.mUnderlyingValue), RepaintFlags.MenuBar.mUnderlyingValue).copy());
    }

    public Color getHighlightColor() {
        return highlightColorStore.getColor((PropertyOwner) this);
    }

    public void setHighlightColor(Color color) {
        // Only the chart area is invalidated; the highlight color does not affect the frame or
        // bars.
        highlightColorStore.setColor(color.copy());
        requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }

    public com.belnevo.sfxnet.System.String getPaletteName() {
        return palette.getName();
    }

    public void setPaletteName(com.belnevo.sfxnet.System.String name) {
        // A new palette is built from the name. The repaint covers the frame and bars as well,
        // because they are drawn with palette colors.
        palette = new Palette(name);
        requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue), RepaintFlags.ToolBar.mUnderlyingValue), RepaintFlags.MenuBar.mUnderlyingValue).copy());
        // The controller may not exist yet; colors-changed is raised only when it does.
        if (com.belnevo.sfxnet.System.Object.notEqual(chartEngine, (ChartController) null).mValue) {
            chartEngine.raiseBarEvent(BarEvent.ChangeColors.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) null);
        }

    }

    public com.belnevo.sfxnet.System.Boolean isDirty() {
        return InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.Dirty.mUnderlyingValue), new InternalFlag.Underlying(0));
    }

    /**
     * Sets or clears only the Dirty bit; all other internal flags are kept.
     */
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
     * Created on first request, so a chart that never uses a data source carries no settings
     * object.
     */
    public DataSourceSettings getDataSourceSettings() {
        if (DataSourceSettings.equal(dataSourceSettings, (DataSourceSettings) null).mValue) {
            dataSourceSettings = new DataSourceSettings(this);
        }

        return dataSourceSettings;
    }

    public DataSourceBinding getDataSource() {
        // Unlike getDataSourceSettings, this getter never creates the settings and returns null
        // while none exist.
        return DataSourceSettings.equal(dataSourceSettings, (DataSourceSettings) null).mValue ? (DataSourceBinding) null : dataSourceSettings.getDataSource();
    }

    public void setDataSource(DataSourceBinding source) {
        getDataSourceSettings().setDataSource(source);
    }

    /**
     * Created on first use and bound to the data values set at that moment. Later changes to the
     * data values field do not rebind it.
     */
    public RandomData getRandomData() {
        if (RandomData.equal(randomData, (RandomData) null).mValue) {
            randomData = new RandomData(dataValues2);
        }

        return randomData;
    }

    public DataValues getDataValues() {
        return dataValues2;
    }

    public GlobalAttributes getGlobalAttributes() {
        return globalAttributes;
    }

    public void setGlobalAttributes(GlobalAttributes value) {
        // Null is rejected. The old attributes are disposed before the replacement is attached, so
        // only one instance stays bound to this chart.
        if (GlobalAttributes.equal(value, (GlobalAttributes) null).mValue) {
            throw new ArgumentNullException();
        } else {
            if (GlobalAttributes.notEqual(globalAttributes, (GlobalAttributes) null).mValue) {
                ChartDrawingHelper.disposeQuietly(globalAttributes);
            }

            globalAttributes = value;
            globalAttributes.setChart(this);
            ObjectAttacher.attach(globalAttributes, this);
            // Cached points and legend items depend on the global attributes, so both are rebuilt.
            // This requires the legend box to exist.
            clearCachedPoints();
            legendBox.refreshItems();
            requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
        }
    }

    public SeriesAttributesCollection getSeriesAttributesCollection() {
        // Created lazily, with the data values as its source. Every call syncs the collection with
        // the data before returning it.
        if (SeriesAttributesCollection.equal(seriesAttributes, (SeriesAttributesCollection) null).mValue) {
            seriesAttributes = new SeriesAttributesCollection(this);
            seriesAttributes.setDataSource((DataSource) dataValues);
        }

        syncSeriesAttributes();
        return seriesAttributes;
    }

    public void setSeriesAttributesCollection(SeriesAttributesCollection collection) {
        // Null is rejected. The old collection is disposed and released before the new one is
        // attached.
        if (SeriesAttributesCollection.equal(collection, (SeriesAttributesCollection) null).mValue) {
            throw new ArgumentNullException();
        } else {
            if (SeriesAttributesCollection.notEqual(seriesAttributes, (SeriesAttributesCollection) null).mValue) {
                ChartDrawingHelper.disposeQuietly(seriesAttributes);
                seriesAttributes.release();
            }

            seriesAttributes = collection;
            ObjectAttacher.attach(seriesAttributes, this);
            ItemEnumerator enumerator = collection.getEnumerator();

            // Each series gets pane and axis links to this chart's objects, then refreshes its
            // links.
            while (enumerator.moveNext().mValue) {
                SeriesAttributes attributes = (SeriesAttributes) enumerator.getCurrent();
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

            // When the collection's series count differs from the current data, the random data is
            // resized to match. Example: 3 entries over 5 data series set the random series count
            // to 3.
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

    public TitleCollection getTitles() {
        if (TitleCollection.equal(titles, (TitleCollection) null).mValue) {
            titles = new TitleCollection();
            ObjectAttacher.attach(titles, this);
        }

        return titles;
    }

    public void setTitles(TitleCollection collection) {
        // The previous collection is disposed and released before the replacement is attached.
        if (TitleCollection.notEqual(titles, (TitleCollection) null).mValue) {
            ChartDrawingHelper.disposeQuietly(titles);
            titles.release();
        }

        titles = collection;
        ObjectAttacher.attach(titles, this);
    }

    public ConditionalAttributesCollection getConditionalAttributesCollection() {
        if (ConditionalAttributesCollection.equal(conditionalAttributes, (ConditionalAttributesCollection) null).mValue) {
            // Creating the conditional attributes also creates the point attributes collection,
            // because the conditional collection is built on top of it.
            conditionalAttributes = new ConditionalAttributesCollection(this, this.getPointAttributesCollection());
        }

        return conditionalAttributes;
    }

    public void setConditionalAttributesCollection(ConditionalAttributesCollection collection) {
        // The old collection is disposed and released. The new one is refreshed, and cached points
        // and legend items are rebuilt, because conditional attributes change how points look.
        if (ConditionalAttributesCollection.notEqual(conditionalAttributes, (ConditionalAttributesCollection) null).mValue) {
            ChartDrawingHelper.disposeQuietly(conditionalAttributes);
            conditionalAttributes.release();
        }

        conditionalAttributes = collection;
        ObjectAttacher.attach(conditionalAttributes, this);
        conditionalAttributes.refresh();
        clearCachedPoints();
        legendBox.refreshItems();
        requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }

    public PaneCollection getPanes() {
        return panes;
    }
}
