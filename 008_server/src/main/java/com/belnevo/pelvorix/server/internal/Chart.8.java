package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.pelvorix.server.internal.Internal.SpecialObjectsCollection;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.pelvorix.server.internal.ByteSink;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ComponentNode;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.DataStore;
import com.belnevo.sfxnet.internal.DefaultValueAdapter;
import com.belnevo.sfxnet.internal.DesignTarget;
import com.belnevo.sfxnet.internal.ElementCollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.EventHandler;
import com.belnevo.sfxnet.internal.EventTarget;
import com.belnevo.sfxnet.internal.PageNode;
import com.belnevo.sfxnet.internal.PageState;
import com.belnevo.sfxnet.internal.RenderTarget;
import com.belnevo.sfxnet.internal.RequestUrl;
import com.belnevo.sfxnet.internal.StateObject;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.ValueAdapter;

public class Chart extends ControlBase implements ChartOptions, ValueFactory, ChartStateHandler, ChangeListener, ElementPainter, ItemStore, ChartDataModel, GalleryView, IChartContainer, ComponentNode, StateObject, EventTarget, RenderTarget, DesignTarget {

    static {
        syncRoot = new com.belnevo.sfxnet.System.Object();
        instanceCounter = 0;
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
    private ColorValue foreColors = new ColorValue();
    private ColorValue axisStack = new ColorValue();
    private Color pageColor = new Color();
    private Palette palette = null;
    private int axesStyle = 0;
    private int m_flags = 0;
    private String toolTipFormat = null;
    private int defaultFormatFlags = 0;
    private int alternateFormatFlags = 0;
    private CultureSetting cultureHolder = new CultureSetting();
    private Attributes3D attributes3D = null;
    private LicenseInfo license = null;
    private static com.belnevo.sfxnet.System.Object syncRoot;
    private static TypeDescriptor typeDescriptor;
    private ScaleInfo scaleInfo = null;
    private BindingCache cachedBinding = null;
    private Adornment adornment = null;
    private AxisXCollection axisXCollection = null;
    private GlobalAttributes globalAttributes = null;
    private SeriesAttributesCollection seriesAttributes = null;
    private PointAttributesCollection pointAttributes = null;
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
    private ChartPainter renderer = null;
    private CommandCollection commands = null;
    private ToolBar toolBar = null;
    private ToolBar secondaryToolBar = null;
    private CommandsUI commandsUI = null;
    private String[] names = null;
    private Hashtable customProperties = null;
    private int codePage = 0;
    private ChartState savedState = null;
    private static Palette defaultPalette;
    private static String[] defaultNames;
    private DataBinding[] bindings = null;
    private IFileFormat chartAttributes = null;
    private IFileFormat cachedAttributes = null;
    private ChartContext contextHolder = null;
    private String cachedText = null;
    private ImageSettings imageSettings = null;
    private int clientFlags = 0;
    private String contentUrl = null;
    private short[] dataCodes = null;
    private int dataCount = 0;
    private String dataKey = null;
    private DataStore dataStore = null;
    private String dataKey2 = null;
    private boolean dataLoaded = false;
    private static int instanceCounter;
    private String gridText = null;
    private String titleText = null;
    private String subtitleText = null;
    private String footerText = null;
    private boolean ready = false;
    private String errorText = null;
    private static int instanceCounter2;
    private int dataSourceMode = 0;
    private String cultureName = null;
    private boolean autoSize = false;
    private com.belnevo.sfxnet.System.Object lockedObject = null;
    private String cacheKey = null;
    private SpecialObjectsCollection specialObjects = null;
    private boolean disposed = false;

    /**
     * A name that does not resolve clears the selection. Otherwise the layout is refreshed before
     * the frame is selected.
     */
    private void selectPageByName(String name) {
        Frame frame = resolveObject(name);
        if (frame == null) {
            getHighlightAttributes().setSelectedObject(null);
        } else {
            updateLayout();
            getHighlightAttributes().selectObject(frame);
        }
    }

    /**
     * A failed config lookup falls back to a new ReferenceWalker(1), so this never returns null.
     */
    public Serializer findItem(String key) {
        Serializer result = ServerConfig.loadConfig(key);
        return (result == null) ? new ReferenceWalker(1) : result;
    }

    public String resolveKey(String mask) {
        return resolveMask(mask);
    }

    public String buildLabel(String text1, int flags1, int flags2, int flags3, int style) {
        String str;

        // Bit 1 adds 0x90 only when the image DPI setting is 2. Otherwise bit 2 adds 0x60. For
        // example, style 1 at DPI 2 becomes 0x91, and style 2 becomes 0x62.
        if ((style & 1) != 0) {
            if (imageSettings.getDpi() == 2) {
                style |= 0x90;
            }
        } else if ((style & 2) != 0) {
            style |= 0x60;
        }

        // Bit 0x10 alone decides the separator. Style 0x91 gets "<br>", while style 0x62 gets null
        // because 0x60 does not include 0x10.
        String result = ((style & 0x10) == 0) ? null : "<br>";
        str = formatLabel(text1, flags1, flags2, flags3, style, result);

        return str;
    }

    /**
     * This requires a PageNode parent. With checkMode set, the page must also be in the EDITING
     * state.
     */
    public boolean hasEditableLayout(boolean checkMode) {
        return (getParentNode() instanceof PageNode)
                && (!checkMode || PageState.from(getPage()).getState() == PageState.EDITING);
    }

    private void updateLoaderFlags() {
        // Bit 0x400 of m_flags records whether the link is active. It is cleared only when there
        // is no host frame and bit 0x800 is not set. In every other case it is set, the URL is
        // re-formatted and the link is enabled.
        if (!hasHostFrame() && (m_flags & 0x800) == 0) {
            m_flags &= 0xFFFFFBFF;
            globalAttributes.getLink().setEnabled(false);
        } else {
            m_flags |= 0x400;
            formatUrl(com.belnevo.sfxnet.System.String.Empty, true);
            globalAttributes.getLink().setEnabled(true);
        }

        if (hasToolWindow()) {
            personalizeAttributes.setFlags(personalizeAttributes.getFlags() | 0x08);
            formatUrl(com.belnevo.sfxnet.System.String.Empty, true);
        } else {
            // -9 is ~0x08, so this clears only personalize flag 0x08 and leaves every other bit as
            // it was.
            personalizeAttributes.setFlags(personalizeAttributes.getFlags() & -9);
        }
    }

    private void disableToolTip() {
        renderer.setEnabled(false);
    }

    private void prepareName(ContentReference reference) {
        // scaleInfo anchor bit 0x200000 triggers reset2 before the name is prepared.
        if ((scaleInfo.anchorX & 0x200000) != 0) {
            reset2();
        }

        // This reads bit 0x400 as left by updateLoaderFlags. With no tool window and no active
        // link, the grid text is dropped.
        if (!hasToolWindow() && (m_flags & 0x400) == 0) {
            gridText = null;
        }

        // The name is filled in only while it is still null, in the form "<request
        // path>/<reference name>". When there is no request URL, it stays null.
        if (personalizeAttributes.getName() == null) {
            RequestUrl url = ServerConfig.getRequestUrl(this);
            if (url != null) {
                personalizeAttributes.setName(com.belnevo.sfxnet.System.String.concat(url.getPath(), "/", reference.name));
            }
        }

    }

    /**
     * The stages run in a fixed order, and each one receives the bounds left by the one before:
     * layout, then paint, then scale layout, then item insertion. The flags that paint returns
     * replace the computed paint flags, and bit 0x1000 of that result is passed on to the scale
     * layout.
     */
    public void layoutAndRender(Canvas canvas, ChartBounds bounds2, boolean reuseCache) {
        canvas.attach(this);
        layoutCanvas(canvas, bounds2.toRectangle(), reuseCache);

        int paintFlags = getPaintFlags();
        ChartPainter.PaintArgs args1 = new ChartPainter.PaintArgs(canvas, bounds2, paintFlags);
        paintFlags = renderer.paint(args1);
        bounds2.assign(args1.bounds);

        ScaleInfo.LayoutArgs args2 = new ScaleInfo.LayoutArgs(canvas, (paintFlags & 0x1000) != 0, bounds2);
        scaleInfo.layout(args2);
        bounds2.assign(args2.bounds);

        ElementPainter.ItemArgs args3 = new ElementPainter.ItemArgs(paintFlags, canvas, bounds2);
        queueInsert(args3);
        bounds2.assign(args3.bounds);

        // The binding cache is cleared after every full pass, so the next pass starts without it.
        cachedBinding = null;
    }

    /**
     * Every canvas is accepted.
     */
    public boolean isRenderable(Canvas canvas) {
        return true;
    }

    public void onInitialized() {
        // Nothing to do
    }

    /**
     * This does nothing at design time. A state key is created only when restore is enabled and no
     * key exists yet, so repeated calls create at most one key.
     */
    public void refreshSettings() {
        if (isDesignTime()) {
            return;
        }

        if (!personalizeAttributes.hasStateKey() && personalizeAttributes.isEnableRestore()) {
            personalizeAttributes.ensureStateKey();
        }
    }

    public void addDefaultElement() {
        ChartEventArgs2 args = new ChartEventArgs2();
        fireEvent(args);
    }

    public void onReset2() {
        // Nothing to do here
    }

    /**
     * When m_flags bit 0x200000 is set, the call is ignored completely.
     */
    public void applyFlags(int flags) {
        if ((m_flags & 0x200000) != 0) {
            return;
        }

        // notifyFlags may rewrite the value through the holder, and the checks below test the
        // rewritten flags, not the argument.
        FlagsHolder holder = new FlagsHolder(flags);
        notifyFlags(holder);
        flags = holder.flags;

        // A clear bit 0x400000 makes the chart visible. A set bit 0x1000000 also calls
        // setFlags(false, false).
        if ((flags & 0x400000) == 0) {
            setVisibleState(true);
        }

        if ((flags & 0x1000000) != 0) {
            ((ItemStore) this).setFlags(false, false);
        }
    }

    @Override
    public String getChartId() {
        return getID();
    }

    /**
     * dataSourceMode has no floor or ceiling, so each increment needs a matching decrementNesting.
     */
    public void incrementNesting() {
        dataSourceMode++;
    }

    public void decrementNesting() {
        dataSourceMode--;
    }

    public void setOverrideObject(com.belnevo.sfxnet.System.Object value) {
        lockedObject = value;
    }

    protected void dispatchEvent(ElementCollection source) {
        if (!isLocked()) {
            return;
        }

        // The source is used only while the chart is locked. An override object takes the place of
        // the source, after first loading its state from the source.
        com.belnevo.sfxnet.System.Object master = (com.belnevo.sfxnet.System.Object) source;
        if (lockedObject != null) {
            master = lockedObject;
            (lockedObject instanceof SeriesAttributes2 ? (SeriesAttributes2) lockedObject : null)
                    .loadState((com.belnevo.sfxnet.System.Object) source);
        }
        // A master that is not an IMarker sets the data source to null.
        setDataSource(master instanceof IMarker ? (IMarker) master : null);
    }

    @Override
    protected void onBindingChanged(EventArgs e) {
        super.onBindingChanged(e);
        // With more than one pane, each series moves to the pane at the same index in the current
        // collection. Otherwise its Y axis is re-resolved: index 0 goes to the default axis, and
        // any other index goes to the secondary axis.
        if (seriesAttributes != null) {
            Enumerator eN = ((ElementCollection) seriesAttributes).getEnumerator();

            try {
                while (eN.moveNext()) {
                    SeriesAttributes sa = (SeriesAttributes) eN.getCurrent();

                    if (panes != null && panes.getCount() > 1) {
                        Pane old = sa.getPane();
                        sa.setPane(panes.getItemPane(old.getIndex()));
                    } else {
                        sa.setAxisY(sa.getAxisY().getIndex() == 0 ? getDefaultAxisY() : getSecondaryAxisY());
                    }
                }
            } finally {
            }
        }

        // After the series are rebound, the special objects are applied and released, and the
        // chart is marked disposed.
        disposeSpecialObjects();
        disposed = true;
    }

    private void disposeSpecialObjects() {
        // The collection is applied once and then dropped, so a second call does nothing until a
        // new collection is set.
        if (specialObjects != null) {
            specialObjects.applyTo(this);
            this.specialObjects = null;
        }
    }

    @Override
    protected void onLayout(EventArgs args) {
        super.onLayout(args);

        updateLoaderFlags();

        // With no page, or a page that has already pre-rendered, the chart only sets scaleInfo
        // flag 0x400. It becomes visible only when a live page still needs layout.
        if (getPage() == null || getPage().isPreRendered()) {
            scaleInfo.m_flags = scaleInfo.m_flags | 0x400;
        } else {
            if (scaleInfo.needsLayout()) {
                setVisibleState(true);
            }
        }
    }

    /**
     * Both fields of the pair are set to true for the caller to read, and a new default adapter is
     * returned every time.
     */
    public static ValueAdapter createAdapter(BoolPair pair) {
        pair.second = true;
        pair.first = pair.second;
        return new DefaultValueAdapter();
    }

    public void refreshLayout() {
        renderDirect(true);
    }

    /**
     * Formats 4, 6 and 7 map to bmp, jpeg and png. Format 8 maps to png only while the chart has
     * no file format of its own; otherwise the name stays null and exportImageTo gets null. Format
     * 5 first calls renderDirect(false), then exports through exportTo. Every other code goes
     * straight to exportTo without rendering.
     */
    public void exportImage(int format, ByteSink stream) {
        String formatString = null;
        switch (format) {
            case 4:
                formatString = "bmp";
                break;

            case 5:
                renderDirect(false);

                try {
                    disposeSpecialObjects();
                    scaleInfo.invalidate();
                    exportTo(format, stream);
                    return;
                } finally {
                }

            case 6:
                formatString = "jpeg";
                break;

            case 7:
                formatString = "png";
                break;

            case 8:
                if (this.chartAttributes == null) {
                    formatString = "png";
                }
                break;

            default:
                try {
                    disposeSpecialObjects();
                    scaleInfo.invalidate();
                    exportTo(format, stream);
                } finally {
                }

                return;
        }

        // An explicit format bypasses the chart's own file format while exporting
        IFileFormat attr = this.chartAttributes;
        // chartAttributes is cleared only when a format name was chosen, so a null name exports
        // with the chart's own file format. The saved value is put back after exportImageTo
        // returns.
        if (formatString != null) {
            this.chartAttributes = null;
        }

        exportImageTo(formatString, stream, null, null);

        if (formatString != null) {
            this.chartAttributes = attr;
        }
    }

    /**
     * This is serialized only when the 0x40 bit differs from the server-wide setting. For example,
     * server flags 0x40 with clientFlags 0 gives true.
     */
    public boolean ShouldSerializeUseClientLoader() {
        return (ServerConfig.getFlags() & 0x40) != (this.clientFlags & 0x40);
    }

    /**
     * This is the same rule as above for bit 0x80.
     */
    public boolean ShouldSerializeEmbeddedData() {
        return (ServerConfig.getFlags() & 0x80) != (this.clientFlags & 0x80);
    }

    /**
     * The font is written only while m_flags bit 0x10000 is set.
     */
    public boolean ShouldSerializeChartFont() {
        return (m_flags & 0x10000) != 0;
    }

    public void resetChartFont() {
        updateFont((Font) null);
    }

    public void raiseAction(ActionEventArgs args) {
        // The handler is read into a local once, so the null check and the call see the same value
        // even if the field is reassigned in between. A null field means nobody is subscribed.
        PersonalizeRelay relay = this.personalizeHandler;
        if (relay != null) {
            relay.invoke(this, args);
        }
    }

    public void raisePointEvent(PointEventArgs2 args) {
        EventHandlerInvoker invoker = this.hostFrame;
        if (invoker != null) {
            invoker.invoke(this, args);
        }
    }

    public void raiseResult(ResultEventArgs args) {
        UserCallbackRelay relay = this.userCallbackHandler;
        if (relay != null) {
            relay.invoke(this, args);
        }
    }

    // region 5. PUBLIC METHODS

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        // This is a shallow copy: collections, attributes and arrays stay shared with the source.
        // The four colour values and the culture setting are the exception; they are copied into
        // this chart's own instances. Event handler fields are not copied. Passing an object that
        // is not a Chart throws ClassCastException.
        super.copyFrom((Chart) obj);
        dataValues = ((Chart) obj).dataValues;
        dataValues2 = ((Chart) obj).dataValues2;
        dataSourceSettings = ((Chart) obj).dataSourceSettings;
        margins = ((Chart) obj).margins;
        chartFlags = ((Chart) obj).chartFlags;
        allowFlags = ((Chart) obj).allowFlags;
        antialiasMode = ((Chart) obj).antialiasMode;
        dirtyFlag = ((Chart) obj).dirtyFlag;
        backColor.assign(((Chart) obj).backColor);
        foreColors.assign(((Chart) obj).foreColors);
        axisStack.assign(((Chart) obj).axisStack);
        pageColor.assign(((Chart) obj).pageColor);
        palette = ((Chart) obj).palette;
        axesStyle = ((Chart) obj).axesStyle;
        m_flags = ((Chart) obj).m_flags;
        toolTipFormat = ((Chart) obj).toolTipFormat;
        defaultFormatFlags = ((Chart) obj).defaultFormatFlags;
        alternateFormatFlags = ((Chart) obj).alternateFormatFlags;
        cultureHolder.assign(((Chart) obj).cultureHolder);
        attributes3D = ((Chart) obj).attributes3D;
        license = ((Chart) obj).license;
        scaleInfo = ((Chart) obj).scaleInfo;
        cachedBinding = ((Chart) obj).cachedBinding;
        adornment = ((Chart) obj).adornment;
        axisXCollection = ((Chart) obj).axisXCollection;
        globalAttributes = ((Chart) obj).globalAttributes;
        seriesAttributes = ((Chart) obj).seriesAttributes;
        pointAttributes = ((Chart) obj).pointAttributes;
        titles = ((Chart) obj).titles;
        panes = ((Chart) obj).panes;
        highlightAttributes = ((Chart) obj).highlightAttributes;
        conditionalAttributes = ((Chart) obj).conditionalAttributes;
        randomData = ((Chart) obj).randomData;
        personalizeAttributes = ((Chart) obj).personalizeAttributes;
        extensions = ((Chart) obj).extensions;
        printer = ((Chart) obj).printer;
        font = ((Chart) obj).font;
        legendBox = ((Chart) obj).legendBox;
        dataGrid = ((Chart) obj).dataGrid;
        renderer = ((Chart) obj).renderer;
        commands = ((Chart) obj).commands;
        toolBar = ((Chart) obj).toolBar;
        secondaryToolBar = ((Chart) obj).secondaryToolBar;
        commandsUI = ((Chart) obj).commandsUI;
        names = ((Chart) obj).names;
        customProperties = ((Chart) obj).customProperties;
        codePage = ((Chart) obj).codePage;
        savedState = ((Chart) obj).savedState;
        bindings = ((Chart) obj).bindings;
        chartAttributes = ((Chart) obj).chartAttributes;
        cachedAttributes = ((Chart) obj).cachedAttributes;
        contextHolder = ((Chart) obj).contextHolder;
        cachedText = ((Chart) obj).cachedText;
        imageSettings = ((Chart) obj).imageSettings;
        clientFlags = ((Chart) obj).clientFlags;
        contentUrl = ((Chart) obj).contentUrl;
        dataCodes = ((Chart) obj).dataCodes;
        dataCount = ((Chart) obj).dataCount;
        dataKey = ((Chart) obj).dataKey;
        dataStore = ((Chart) obj).dataStore;
        dataKey2 = ((Chart) obj).dataKey2;
        dataLoaded = ((Chart) obj).dataLoaded;
        gridText = ((Chart) obj).gridText;
        titleText = ((Chart) obj).titleText;
        subtitleText = ((Chart) obj).subtitleText;
        footerText = ((Chart) obj).footerText;
        ready = ((Chart) obj).ready;
        errorText = ((Chart) obj).errorText;
        dataSourceMode = ((Chart) obj).dataSourceMode;
        cultureName = ((Chart) obj).cultureName;
        autoSize = ((Chart) obj).autoSize;
        lockedObject = ((Chart) obj).lockedObject;
        cacheKey = ((Chart) obj).cacheKey;
        specialObjects = ((Chart) obj).specialObjects;
        disposed = ((Chart) obj).disposed;
        return this;
    }

    @Override
    public void resetState() {
        super.resetState();
        resetValues();
    }

    /**
     * The five value objects are replaced with new instances, so any object handed out earlier
     * keeps its old contents. All other fields are left as they are.
     */
    public void resetValues() {
        backColor = new ColorValue();
        foreColors = new ColorValue();
        axisStack = new ColorValue();
        pageColor = new Color();
        cultureHolder = new CultureSetting();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
    // endregion

    // region 7. INTERNAL STRUCTS AND ENUM

    public static class BoolPair {
        public boolean first = false;
        public boolean second = false;

        public BoolPair(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * This lets notifyFlags hand back a changed flags value to applyFlags.
     */
    private static class FlagsHolder {
        public int flags = 0;

        private FlagsHolder(int flags) {
            this.flags = flags;
        }
    }

    private static class RequirementState {
        public boolean enabled = false;
        public boolean required = false;
        public int length = 0;

        private RequirementState(boolean enabled, boolean required, int length) {
            this.enabled = enabled;
            this.required = required;
            this.length = length;
        }
    }

    public static class IntTriple {
        public int index = 0;
        public int start = 0;
        public int count = 0;

        public IntTriple(int index, int start, int count) {
            this.index = index;
            this.start = start;
            this.count = count;
        }
    }

    public static class TextHolder {
        public String text = null;

        public TextHolder(String text) {
            this.text = text;
        }
    }
    // endregion

    // region 8. EVENTS

    private PrePaintRelay beforeDrawHandler = null;

    public void addBeforeDrawHandler(PrePaintRelay handler) {
        this.beforeDrawHandler = (PrePaintRelay) PrePaintRelay.combine(this.beforeDrawHandler, handler);
    }

    public void removeBeforeDrawHandler(PrePaintRelay handler) {
        this.beforeDrawHandler = (PrePaintRelay) PrePaintRelay.remove(this.beforeDrawHandler, handler);
    }

    private PrePaintRelay afterDrawHandler = null;

    public void addAfterDrawHandler(PrePaintRelay handler) {
        this.afterDrawHandler = (PrePaintRelay) PrePaintRelay.combine(this.afterDrawHandler, handler);
    }

    public void removeAfterDrawHandler(PrePaintRelay handler) {
        this.afterDrawHandler = (PrePaintRelay) PrePaintRelay.remove(this.afterDrawHandler, handler);
    }

    private ValueEventHandler beforeLayoutHandler = null;

    public void addBeforeLayoutHandler(ValueEventHandler handler) {
        this.beforeLayoutHandler = (ValueEventHandler) ValueEventHandler.combine(this.beforeLayoutHandler, handler);
    }

    public void removeBeforeLayoutHandler(ValueEventHandler handler) {
        this.beforeLayoutHandler = (ValueEventHandler) ValueEventHandler.remove(this.beforeLayoutHandler, handler);
    }

    private PointLabelRelay beforeDataHandler = null;

    public void addBeforeDataHandler(PointLabelRelay handler) {
        this.beforeDataHandler = (PointLabelRelay) PointLabelRelay.combine(this.beforeDataHandler, handler);
    }

    public void removeBeforeDataHandler(PointLabelRelay handler) {
        this.beforeDataHandler = (PointLabelRelay) PointLabelRelay.remove(this.beforeDataHandler, handler);
    }

    private PaintMarkerRelay beforePaintHandler = null;

    public void addBeforePaintHandler(PaintMarkerRelay handler) {
        this.beforePaintHandler = (PaintMarkerRelay) PaintMarkerRelay.combine(this.beforePaintHandler, handler);
    }

    public void removeBeforePaintHandler(PaintMarkerRelay handler) {
        this.beforePaintHandler = (PaintMarkerRelay) PaintMarkerRelay.remove(this.beforePaintHandler, handler);
    }

    private PaintMarkerRelay afterPaintHandler = null;

    public void addAfterPaintHandler(PaintMarkerRelay handler) {
        this.afterPaintHandler = (PaintMarkerRelay) PaintMarkerRelay.combine(this.afterPaintHandler, handler);
    }

    public void removeAfterPaintHandler(PaintMarkerRelay handler) {
        this.afterPaintHandler = (PaintMarkerRelay) PaintMarkerRelay.remove(this.afterPaintHandler, handler);
    }

    private PointEventHandler clickHandler = null;

    public void addClickHandler(PointEventHandler handler) {
        this.clickHandler = (PointEventHandler) PointEventHandler.combine(this.clickHandler, handler);
    }

    public void removeClickHandler(PointEventHandler handler) {
        this.clickHandler = (PointEventHandler) PointEventHandler.remove(this.clickHandler, handler);
    }

    private ActionInvoker beforeSelectHandler = null;

    public void addBeforeSelectHandler(ActionInvoker handler) {
        this.beforeSelectHandler = (ActionInvoker) ActionInvoker.combine(this.beforeSelectHandler, handler);
    }

    public void removeBeforeSelectHandler(ActionInvoker handler) {
        this.beforeSelectHandler = (ActionInvoker) ActionInvoker.remove(this.beforeSelectHandler, handler);
    }

    private ActionInvoker afterSelectHandler = null;

    public void addAfterSelectHandler(ActionInvoker handler) {
        this.afterSelectHandler = (ActionInvoker) ActionInvoker.combine(this.afterSelectHandler, handler);
    }

    public void removeAfterSelectHandler(ActionInvoker handler) {
        this.afterSelectHandler = (ActionInvoker) ActionInvoker.remove(this.afterSelectHandler, handler);
    }

    private ChangedByUserRelay changedByUserHandler = null;

    public void addChangedByUserHandler(ChangedByUserRelay handler) {
        this.changedByUserHandler = (ChangedByUserRelay) ChangedByUserRelay.combine(this.changedByUserHandler, handler);
    }

    public void removeChangedByUserHandler(ChangedByUserRelay handler) {
        this.changedByUserHandler = (ChangedByUserRelay) ChangedByUserRelay.remove(this.changedByUserHandler, handler);
    }

    private PointMethodInvoker pointMethodHandler = null;

    public void addPointMethodHandler(PointMethodInvoker handler) {
        this.pointMethodHandler = (PointMethodInvoker) PointMethodInvoker.combine(this.pointMethodHandler, handler);
    }

    public void removePointMethodHandler(PointMethodInvoker handler) {
        this.pointMethodHandler = (PointMethodInvoker) PointMethodInvoker.remove(this.pointMethodHandler, handler);
    }

    private BoundMethod boundMethodHandler = null;

    public void addBoundMethodHandler(BoundMethod handler) {
        this.boundMethodHandler = (BoundMethod) BoundMethod.combine(this.boundMethodHandler, handler);
    }

    public void removeBoundMethodHandler(BoundMethod handler) {
        this.boundMethodHandler = (BoundMethod) BoundMethod.remove(this.boundMethodHandler, handler);
    }

    private ReflectedCall reflectedCallHandler = null;

    public void addReflectedCallHandler(ReflectedCall handler) {
        this.reflectedCallHandler = (ReflectedCall) ReflectedCall.combine(this.reflectedCallHandler, handler);
    }

    public void removeReflectedCallHandler(ReflectedCall handler) {
        this.reflectedCallHandler = (ReflectedCall) ReflectedCall.remove(this.reflectedCallHandler, handler);
    }

    private EventHandler eventHandler = null;

    public void addEventHandler(EventHandler handler) {
        this.eventHandler = (EventHandler) EventHandler.combine(this.eventHandler, handler);
    }

    public void removeEventHandler(EventHandler handler) {
        this.eventHandler = (EventHandler) EventHandler.remove(this.eventHandler, handler);
    }

    private EventHandler changeListener = null;

    public void addChangeListener(EventHandler handler) {
        this.changeListener = (EventHandler) EventHandler.combine(this.changeListener, handler);
    }

    public void removeChangeListener(EventHandler handler) {
        this.changeListener = (EventHandler) EventHandler.remove(this.changeListener, handler);
    }

    private EventHandlerInvoker hostFrame = null;

    public void addHostFrameHandler(EventHandlerInvoker handler) {
        this.hostFrame = (EventHandlerInvoker) EventHandlerInvoker.combine(this.hostFrame, handler);
    }

    public void removeHostFrameHandler(EventHandlerInvoker handler) {
        this.hostFrame = (EventHandlerInvoker) EventHandlerInvoker.remove(this.hostFrame, handler);
    }

    private PersonalizeRelay personalizeHandler = null;

    public void addPersonalizeHandler(PersonalizeRelay handler) {
        this.personalizeHandler = (PersonalizeRelay) PersonalizeRelay.combine(this.personalizeHandler, handler);
    }

    public void removePersonalizeHandler(PersonalizeRelay handler) {
        this.personalizeHandler = (PersonalizeRelay) PersonalizeRelay.remove(this.personalizeHandler, handler);
    }

    private UserCallbackRelay userCallbackHandler = null;

    public void addUserCallbackHandler(UserCallbackRelay handler) {
        this.userCallbackHandler = (UserCallbackRelay) UserCallbackRelay.combine(this.userCallbackHandler, handler);
    }

    public void removeUserCallbackHandler(UserCallbackRelay handler) {
        this.userCallbackHandler = (UserCallbackRelay) UserCallbackRelay.remove(this.userCallbackHandler, handler);
    }

    // endregion

    // region 12. NESTED CLASSES

    private static class ChartState extends com.belnevo.sfxnet.System.Object {
        /**
         * copyFrom shares the two collections and both label lists with the source instead of
         * duplicating them.
         */
        public long stamp = 0L;
        public SeriesAttributesCollection seriesAttributes = null;
        public PointAttributesCollection pointAttributes = null;
        public LabelList leftState = null;
        public LabelList rightState = null;

        public ChartState() {
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
            super.copyFrom((ChartState) obj);
            stamp = ((ChartState) obj).stamp;
            seriesAttributes = ((ChartState) obj).seriesAttributes;
            pointAttributes = ((ChartState) obj).pointAttributes;
            leftState = ((ChartState) obj).leftState;
            rightState = ((ChartState) obj).rightState;
            return this;
        }
    }

    private static class Binding {

        public Canvas target = null;
        public boolean enabled = false;
        public ChartBounds buffer = new ChartBounds();

        private Binding(Canvas target, boolean enabled, ChartBounds buffer) {
            this.target = target;
            this.enabled = enabled;
            this.buffer = buffer;
        }
    }
    // endregion
}
