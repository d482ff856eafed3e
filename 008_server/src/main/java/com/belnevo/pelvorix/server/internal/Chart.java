package com.belnevo.pelvorix.server.internal;
import com.belnevo.pelvorix.server.internal.Dhtml.Dummy;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.pelvorix.server.internal.Internal.SpecialObjectsCollection;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ComponentSupport;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.EventSupport;
import com.belnevo.sfxnet.internal.ISupportInitialize;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.PropertySupport;
import com.belnevo.sfxnet.internal.StateSupport;
import com.belnevo.pelvorix.server.internal.Internal.DockableFrame;
import com.belnevo.pelvorix.server.internal.Internal.IPaintXMethod;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.LicFlag;
import com.belnevo.pelvorix.server.internal.Internal.SmoothFlags;
import com.belnevo.pelvorix.server.internal.AttributesSource;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.IDeserializationCallback;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FileFormatException;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.pelvorix.server.internal.Adornments.GradientBackground;
import com.belnevo.pelvorix.server.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttrFlag;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.pelvorix.server.internal.Internal.IDataXMethod;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ParseException;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.sfxnet.System.Web.UI.WebControls.WebParts.PersonalizationDictionary;
import com.belnevo.sfxnet.internal.CallbackOptions;
import com.belnevo.sfxnet.internal.CommandException;
import com.belnevo.sfxnet.internal.ComponentEntry;
import com.belnevo.sfxnet.internal.ComponentHost;
import com.belnevo.sfxnet.internal.ComponentModel;
import com.belnevo.sfxnet.internal.ComponentSite;
import com.belnevo.sfxnet.internal.DataColumn;
import com.belnevo.sfxnet.internal.DataResult;
import com.belnevo.sfxnet.internal.DataSourceEntry;
import com.belnevo.sfxnet.internal.DataSourceProvider;
import com.belnevo.sfxnet.internal.DataView;
import com.belnevo.sfxnet.internal.Decoder;
import com.belnevo.sfxnet.internal.WebResponse;
import com.belnevo.sfxnet.internal.PersonalizationEntry;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.ResponseWriter;
import com.belnevo.sfxnet.internal.ServiceContainer;
import com.belnevo.sfxnet.internal.TextWriter;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PageNode;
import com.belnevo.sfxnet.internal.PageState;
import com.belnevo.sfxnet.internal.RequestUrl;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.TypeConverter;

public class Chart extends com.belnevo.sfxnet.internal.ChartComponent implements ChartOptions, ValueFactory, ChartStateHandler, ChangeListener, ElementPainter, ItemStore, ChartDataModel, GalleryView, IChartContainer, ComponentSupport, ISupportInitialize, PropertySupport, EventSupport, StateSupport, IExtensionHost, com.belnevo.pelvorix.server.internal.Internal.IAmbient, com.belnevo.pelvorix.server.internal.Internal.IContainerX {

	/**
	 * The frame created in initializeComponents (a DockableFrame) that holds the docked bars, the
	 * border painter (getSavedPainter) and the background painter (getPainter). Its depth counter
	 * is raised around serialization, clearByFlags and beginUpdate2, and applyLayout does nothing
	 * while the depth is above zero, so layout waits until the outermost caller lowers it again.
	 */
	private ChartPainter renderer;

	/**
	 * Created on first use by ensureCommands and bound to both tool bars. clearByFlags bit 0x800
	 * disposes it; when the chart is not being released a fresh collection is made at once and
	 * handed to the tool bars as their model.
	 */
	private CommandCollection commands;

	private ToolBar toolBar;

	private ToolBar secondaryToolBar;

	private CommandsUI commandsUI;

	/**
	 * Palette scheme names that getLabels returns; initSchemes points this at the shared
	 * defaultNames array on first use, while setLabels may replace it with the caller's own array.
	 */
	private String[] names;
	
	/**
	 * The chart's string table, keyed by string. resolveMask looks here before the shared resource
	 * strings, so an entry overrides a localized mask or message; it is written and read as the
	 * StringTable section of serializeChart.
	 */
	private Hashtable customProperties;

	private int codePage;

	/**
	 * Non-null only while setActive2(true) is in effect: it holds the global multi flags, series
	 * and point attributes and the X axis labels set aside, which
	 * getSeriesAttributes(ChartSeriesSource) and createLabels hand to any source other than
	 * dataValues2.
	 */
	private ChartState savedState;

	/**
	 * Shared by every chart and built once, under resourceLock, by loadPalette. initSchemes reads
	 * it directly, so it must already have been created by some chart's initializeComponents
	 * before scheme names are asked for.
	 */
	private static Palette defaultPalette;

	private static String[] defaultNames;

	/**
	 * Cache of getSerializableItems; clearTileCache sets it back to null so the next call rebuilds
	 * the list from the current series, axes, legend and gallery.
	 */
	private ItemRenderer[] bindings;

	/**
	 * The chart's own output format writer, taken from ServerConfig.getWriter in initImage and
	 * passed to most ServerConfig.findWriter calls. exportImage clears it for the duration of an
	 * export with an explicit image format, then puts it back.
	 */
	private FrameListener chartAttributes;

	/**
	 * The writer resolved for formatName by ensureRenderer and reused by later calls.
	 * setCachedText, setChartData and the state serializer set it to null, so the next
	 * ensureRenderer call resolves it again with the new settings.
	 */
	private FrameListener cachedAttributes;

	/**
	 * Codec obtained from ServerConfig.getHandler by ensureRenderContext. It turns the binary view
	 * state into text and back when embedded data is off, and creates the output entries
	 * renderPass writes into; disposeRenderContext disposes it with the chart.
	 */
	private CodecInterface contextHolder;

	/**
	 * The render format name (getRenderFormat). exportImageTo falls back to it when no MIME type
	 * is given, buildResultString passes it to createReference as the format, and the state
	 * serializer saves it as RenderFormat.
	 */
	private String cachedText;

	/**
	 * Pixel size and output options of the rendered image: created by initImage, replaced when the
	 * state serializer reads one, and linked back to the chart by ensureImageSettings after a
	 * load.
	 */
	private ImageSettings imageSettings;

	/**
	 * Client option bits, seeded from ServerConfig.getFlags in initImage: 0x40 is UseClientLoader,
	 * 0x80 EmbeddedData (state text-encoded instead of through the codec, and writer output held
	 * in memory), 0x400 forces the script wrapper in wrapRenderer. The value is also OR-ed into
	 * each ContentReference's flags.
	 */
	private int clientFlags;
	
	/**
	 * Base URL put on content references. With it set and no refresh needed, createReference may
	 * write only the image header instead of running the whole render chain.
	 */
	private String contentUrl;

	private short[] dataCodes;

	private int dataCount;

	private String dataKey;

	private com.belnevo.sfxnet.internal.DataStream dataStore;

	private String dataKey2;

	private boolean dataLoaded;

	/**
	 * Call counter for writeNagMessage; it is static, so every chart advances the same count, and
	 * it is reset to 1 each time the notice is written.
	 */
	private static int instanceCounter;

	private static final int FLAG_LIMIT = 64;

	public static final String DESIGNER_VERSION = "PelvoRix.Designer, Version=7.0.1500.0";

	/**
	 * Script template for a client callback with a {0} placeholder, built by formatUrl from the
	 * page and saved in the state as PostBackURL. prepareName drops it when neither a tool window
	 * handler nor link bit 0x400 needs it.
	 */
	private String gridText;

	/**
	 * gridText with "javascript:" in front, rebuilt by updateScriptUrl whenever gridText is built
	 * or read back; formatUrl returns this form when inSync is true.
	 */
	private String titleText;

	/**
	 * The page's callback reference with {0} and {1} placeholders, built once by formatScriptCall
	 * and reused for every later call on this chart.
	 */
	private String subtitleText;

	/**
	 * Read and written as the ProxyUri entry of the state serializer, and only when the bag has
	 * six or more columns.
	 */
	private String footerText;

	/**
	 * Visibility as the chart reports it: false until the constructor finishes, then kept equal to
	 * the base control's visibility by setVisible, and read and written as the Visible entry of
	 * the state.
	 */
	private boolean ready;

	/**
	 * Result text of the last serialize ('U') callback command; buildResultString puts it into the
	 * result record sent back to the client.
	 */
	private String errorText;
	
	private static int licenseCounter;

	/**
	 * Nesting counter moved by incrementNesting and decrementNesting. While it is nonzero,
	 * DataSourceID is read and written through dataSourceId here instead of the base control.
	 */
	private int dataSourceMode;

	private String cultureName;

	/**
	 * One field serves both the export mode and the read-only properties. With it set, getPanes
	 * returns a new collection without the default pane, and getSeriesAttributes returns null when
	 * option bit 0x4000000 is also set.
	 */
	private boolean autoSize;

	/**
	 * Set through setOverrideObject. When present, dispatchEvent loads the incoming source into it
	 * and makes it the data source in place of the source itself.
	 */
	private com.belnevo.sfxnet.System.Object lockedObject;

	/**
	 * Result string of the last callback: getResultString builds it and keeps it until it is set
	 * to null, and applyCommand and applyCommandChecked put a formatted CommandException text here
	 * instead.
	 */
	private String cacheKey;

	/**
	 * Built by getSpecialObjects2 and consumed once by disposeSpecialObjects, which applies it to
	 * the chart and drops it before painting, exporting and after a binding change.
	 */
	private SpecialObjectsCollection specialObjects;

	/**
	 * Set by onBindingChanged. From then on canRenderImage returns false, which turns
	 * isNeedsRefresh off, and needsData on a page no longer reports that data is needed.
	 */
	private boolean disposed;

	/**
	 * Fallback for the selection colour: getSelectionColor returns it whenever pageColor is empty.
	 * The constructor gives it the default colour.
	 */
	private Color textColor;
	
	public static final int DEFAULT_MARGIN = 10;

	private static final int MAX_ITEMS = 15;

	public static final int DEFAULT_WIDTH = 375;

	public static final int DEFAULT_HEIGHT = 250;
	
	public static final int DEFAULT_SPACING = 20;
	
	public static final String MASK_DEFAULT = "Mask.Default";

	public static final double HUGE_VALUE = 1E108;

	/** The value that hides a data point (the maps extension compares with it). */
	public static final com.belnevo.sfxnet.System.Double hiddenValue = new com.belnevo.sfxnet.System.Double(HUGE_VALUE);
	
	public static final int DEFAULT_STEP = 1;
	
	/**
	 * The chart's primary data. Built in initializeComponents, replaced when serializeChart reads
	 * a Data section and by clearByFlags bit 1; getRandomData, refreshSeries, isActive2 and
	 * addSeries work on it.
	 */
	private DataValues dataValues;

	/**
	 * The data the chart shows. It is the same object as dataValues except while setActive2(true)
	 * holds an empty copy or setValues has put another set in; formatLabel, hitTestAxis and the
	 * series collection read this one.
	 */
	private DataValues dataValues2;

	private DataSourceSettings dataSourceSettings;

	private Margins margins;

	/**
	 * Chart style bits (ExtraStyle). setLayoutFlags and setChartFlag keep scaleInfo.layoutMask
	 * equal to it. Bits used here include 0x2, 0x8000 (cleared during paint), 0x10000 crosshairs,
	 * 0x20000 tool tips, 0x40000 context menus and 0x400000 callbacks for events.
	 */
	private int chartFlags;

	/**
	 * Allow-changes bits (AllowChanges, default 4094); bit 1 is drag. setDragOptions widens any
	 * nonzero value to all bits, and setAllowDrag copies the result into scaleInfo.styleMask.
	 */
	private int allowFlags;

	/**
	 * Smoothing bits written as Antialiasing: 11 when on, 8 or 0 when off. applyRenderFlags clears
	 * bits 4 and 8 where they are unsupported, and isHighQualityText reads bit 4.
	 */
	private int antialiasMode;

	/**
	 * The zoom state that isZoomed reports; setZoom sets and clears it, and serializeChart reads
	 * and writes it as Zoom from build 2 on.
	 */
	private boolean dirtyFlag;

	private ColorSlot backColor;

	private ColorSlot foreColors;

	private ColorSlot borderColor;

	/**
	 * Selection colour. An empty colour makes getSelectionColor fall back to textColor, and
	 * ShouldSerializePageColor writes it only when it is not empty.
	 */
	private Color pageColor;

	private Palette palette;

	/**
	 * Serialized as AxesStyle with default 3, and also read and written by getSelectedPaneIndex
	 * and setSelectedPaneIndex; setting it applies flag 32.
	 */
	private int axesStyle;

	/**
	 * Internal state bits. Among those used here: 1 design mode (also read as isVisibleFlag),
	 * 0x400 link enabled, 0x10000 user-set font, 0x20000 dirty, 0x40000 isFlagSet, 0x100000
	 * batched update, 0x200000 releasing, 0x800000 serializing or design time, 0x1000000 made for
	 * a page, 0x8000000 inactive, 0x10000000 interactive. A load takes the low 16 bits from the
	 * file and keeps bits 16 to 30.
	 */
	private int m_flags;

	private String toolTipFormat;

	/**
	 * Content mask for format 0 writes (writeInternal, getWholeState, getSaveLevel) and for
	 * AttributeLookup reads; initialized to 2097151 (0x1FFFFF). While its bit 0x10000 is clear,
	 * createReference adds the server licence query. getDirtyCount returns it.
	 */
	private int defaultFormatFlags;

	/**
	 * Content mask for format 1 writes, used for personalization and the alternate state; written
	 * as TemplateMask with default 1109051, the value initializeComponents sets.
	 */
	private int alternateFormatFlags;

	private CultureSetting cultureHolder;

	private Attributes3D attributes3D;

	/**
	 * Either the shared licence registered through registerResourceKey or one made for this chart;
	 * licenseCheck may replace it with the reconfigured object it gets back.
	 */
	private License license;
	
	private static com.belnevo.sfxnet.internal.ResourceManager resourceBundle = null;

	private static com.belnevo.sfxnet.internal.ResourceSet resourceStrings = null;

	/**
	 * Guards the shared palette, resource bundle and string cache; the static initializer sets it
	 * to the same object as syncRoot before any chart is built.
	 */
	private static com.belnevo.sfxnet.System.Object resourceLock;

	/**
	 * Strings in a chart culture, shared by every chart and loaded lazily by ensureStrings.
	 * setCultureInfo closes and drops it so the next lookup loads the new culture; resolveMask and
	 * setCultureInfo touch it only under resourceLock.
	 */
	private static com.belnevo.sfxnet.internal.ResourceSet sharedCache;

	/**
	 * Layout and scale state. Besides its own fields it holds the pending request bits in anchorX
	 * that applyFlags accumulates and painting consumes, and mirrors of chartFlags (layoutMask)
	 * and allowFlags (styleMask).
	 */
	private ScaleInfo scaleInfo;

	/**
	 * The view made by the last createPaneView; createPoint applies highlight state through it
	 * while it is set, and layoutAndRender clears it after each render.
	 */
	private ChartView cachedBinding;

	/**
	 * Plot-area background adornment (getCurrentAxisHolder); refreshVisibility2 passes it to the
	 * panes when they render, and releaseAll disposes it.
	 */
	private LayoutElement2 adornment;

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
	
	/**
	 * Holds what setActive2(true) takes away from the chart (multi flags stamp, series and point
	 * attributes, X axis labels) so setActive2(false) can put it back. copyFrom copies references,
	 * so both objects then point at the same collections.
	 */
	private static class ChartState extends com.belnevo.sfxnet.System.Object {
		
		public long stamp;

		public SeriesAttributesCollection seriesAttributes;

		public PointAttributesCollection pointAttributes;

		public LabelList leftState;

		public LabelList rightState;

		public ChartState() {
			stamp = 0L;
			seriesAttributes = null;
			pointAttributes = null;
			leftState = null;
			rightState = null;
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
	
	/**
	 * In and out argument of applyLayout: target may be null (a temporary canvas is then made and
	 * disposed), enabled is the scaling flag, and buffer carries the requested bounds in and the
	 * laid-out bounds out.
	 */
	private static class Binding {
		
		public Canvas target;

		public boolean enabled;

		public Rectangle buffer;

		private Binding(Canvas canvas, boolean state, Rectangle bounds) {
			this.target = null;
			this.enabled = false;
			this.buffer = new Rectangle();
			this.target = canvas;
			this.enabled = state;
			this.buffer = bounds;
		}		
	}

	public static class TextHolder {
		
		public String text;

		public TextHolder(String value) {
			this.text = null;
			this.text = value;
		}				
	}
	
	/**
	 * In and out argument of queueInsert(FlagsHolder), which widens the flags before they are
	 * merged into scaleInfo.anchorX; applyFlags reads the widened value back.
	 */
	private static class FlagsHolder {		
		
		public int flags;

		private FlagsHolder(int value) {
			this.flags = 0;
			this.flags = value;
		}		
	}
	
	/**
	 * Argument of serializeState(RequirementState): enabled asks for a fresh format 1 image,
	 * required forces a write when no cached state exists, and length returns the number of valid
	 * entries in the array returned.
	 */
	private static class RequirementState {
		
		public boolean enabled;

		public boolean required;

		public int length;

		private RequirementState(boolean on, boolean need, int size) {
			this.enabled = false;
			this.required = false;
			this.length = 0;
			this.enabled = on;
			this.required = need;
			this.length = size;
		}				
	}

	public static class BooleanPair {

		public boolean first;

		public boolean second;

		public BooleanPair(boolean first, boolean second) {
			this.first = false;
			this.second = false;
			this.first = first;
			this.second = second;
		}
	}
	
	public Chart() {
		dataValues = null;
		dataValues2 = null;
		dataSourceSettings = null;
		margins = null;				
		chartFlags = 0;
		allowFlags = 0;
		antialiasMode = 0;
		dirtyFlag = false;	
		backColor = new ColorSlot();		
		foreColors = new ColorSlot();		
		borderColor = new ColorSlot();
		pageColor = new Color();	
		palette = null;		
		axesStyle = 0;
		m_flags = 0;		
		toolTipFormat = null;
		defaultFormatFlags = 0;
		alternateFormatFlags = 0;
		cultureHolder = new CultureSetting();
		attributes3D = null;
		license = null;	
		scaleInfo = null;
		cachedBinding = null;
		adornment = null;
		axisXCollection = null;
		globalAttributes = null;				
		seriesAttributes = null;						
		pointAttributes = null;
		titles = null;
		panes = null;		
		highlightAttributes = null;		
		conditionalAttributes = null;
		randomData = null;
		personalizeAttributes = null;
		extensions = null;
		printer = null;	
		font = null;
		legendBox = null;
		dataGrid = null;		
		renderer = null;
		commands = null;		
		toolBar = null;
		secondaryToolBar = null;		
		commandsUI = null;
		names = null;		
		customProperties = null;		
		codePage = 0;		
		savedState = null;	
		bindings = null;
		chartAttributes = null;
		cachedAttributes = null;
		contextHolder = null;
		cachedText = null;
		imageSettings = null;	
		clientFlags = 0;
		contentUrl = null;
		dataCodes = null;
		dataCount = 0;
		dataKey = null;
		dataStore = null;
		dataKey2 = null;
		dataLoaded = false;	
		gridText = null;
		titleText = null;
		subtitleText = null;
		footerText = null;
		ready = false;
		errorText = null;			
		dataSourceMode = 0;
		cultureName = null;
		autoSize = false;
		lockedObject = null;
		cacheKey = null;
		specialObjects = null;
		disposed = false;	
		textColor = new Color();
		textColor.assign(Color.getDefaultColor());		
		loadResources();
		Dummy.ensureLoaded();
		// initImage must run before setWidth and setHeight below, which write the pixel size into
		// imageSettings; it also sets formatName and the writer that ensureRenderer later
		// resolves.
		initImage(375, 250);
		initializeComponents();
		// 375 by 250 pixels, the values of DEFAULT_WIDTH and DEFAULT_HEIGHT; pixel units are
		// copied into imageSettings and each call marks the chart dirty.
		setWidth(new com.belnevo.sfxnet.internal.Unit(375));
		setHeight(new com.belnevo.sfxnet.internal.Unit(250));
		// A license cached in LicenseProvider is shared. Otherwise each chart creates its own.
		license = (LicenseProvider.cached == null) ? new License(Type.getType(Chart.class)) : LicenseProvider.cached;
		// the license is refreshed on every 40th instance
		if (license.isValid()) {
			licenseCounter = (licenseCounter + 1) % 40;
			if (licenseCounter == 0)
				license.refresh();
		}		
		// ready is set last, so isVisible reports false for the whole of construction.
		ready = true;
	}

	/**
	 * Builds a runtime chart for a page: design mode is turned off, bit 0x1000000 is set, which
	 * makes needsData report false, and interactive image output is disabled.
	 */
	public Chart(com.belnevo.sfxnet.internal.Page context) {
		this();
		setPage(context);
		setDesignMode(false);
		m_flags |= 16777216;		
		getImageSettings().setInteractive(false);
	}

	/**
	 * Double-checked creation: the first test skips the lock once the palette exists, and the
	 * second test inside the lock keeps two threads from both creating it.
	 */
	private static Palette loadPalette() {
		if (defaultPalette == null) {
			Monitor.enter(resourceLock);
			try {
				if (defaultPalette == null)
					defaultPalette = new Palette("Default");
			} finally {
				Monitor.exit(resourceLock);
			}
		}
		return defaultPalette;
	}	

	// The version-8 painter's name of the licence.
	public License getLicenseInfo() { return getLicense(); }

	public License getLicense() {
		return license;
	}

	public ChartPainter getEventHandler() {
		return renderer;
	}

	/**
	 * The current thread's culture unless a culture has been set on the chart; getCultureInfo, by
	 * contrast, always asks the culture holder.
	 */
	public CultureInfo getCulture() {
		return cultureHolder.isCultureDefault() ? CultureInfo.getCurrentCulture() : cultureHolder.getCulture((ChartHost) null);
	}

	public boolean hasMessage() {
		return license.getMessage() != null;
	}

	public boolean isDesignTimeFlag() {
		return (m_flags & 8388608) != 0;
	}

	public Drawable getRowStore() {
		return this;
	}

	public int getOptionFlags() {
		return m_flags;
	}

	public void setOptionFlags(int value) {
		m_flags = value;
	}

	public boolean isFlagSet() {
		return (m_flags & 262144) != 0;
	}

	/**
	 * Bit 0x40000: renderBitmap adds render flag 2 only while it is clear, setNoBackground writes
	 * it, and a load holds it set until the renderer section is read.
	 */
	public void setFlagSet(boolean value) {
		if (value == true) {
			m_flags |= 262144;
		} else {
			m_flags &= ~262144;
		}
	}

	/**
	 * True when any antialias bit other than 8 is set; the value 8 alone or 0 reports false.
	 */
	public boolean hasCustomAntialias() {
		return (antialiasMode & 0xFFFFFFF7) != 0;
	}

	/**
	 * On gives 11; off gives 8, or 0 when chart flag 0x10000000 is set. Example: off with that
	 * flag clear leaves 8, which hasCustomAntialias reports as false.
	 */
	public void setAntialiasing(boolean value) {
		antialiasMode = (value == true) ? 11 : (hasChartFlag(268435456) ? 0 : 8);
		applyFlags(1114144);
	}
	
	public int getGlobalValue() {
		return globalAttributes.getGallery();
	}

	public void setGlobalValue(int value) {
		globalAttributes.setGallery(value);
	}
	
	public IGallery getGalleryType() {
		return getGalleryType(globalAttributes.getGallery());
	}

	/**
	 * Only an IGalleryType is taken; anything else leaves the gallery unchanged. Index 0 from
	 * indexOfInternal makes the extensions search for a slot that holds the gallery, and that slot
	 * becomes the sub-index. The global attributes are marked uninitialized around applyGallery,
	 * then command state 0xF0000 is forwarded and layout flags applied; bound charts also refresh
	 * their random data.
	 */
	public void setGallery(IGallery value) {
		int subIndex = 0;
		IGalleryType galleryType = (value instanceof IGalleryType) ? (IGalleryType) value : null;
		if (galleryType != null) {
			int galleryIndex = getExtensions().indexOfInternal((com.belnevo.sfxnet.System.Object) galleryType);
			if (galleryIndex == 0) {
				ExtensionCollection.GalleryTypeQuery query = new ExtensionCollection.GalleryTypeQuery(galleryType, subIndex);
				galleryIndex = extensions.findSlotIndex(query);
				subIndex = query.slot;
			}
			globalAttributes.setInitialized(false);
			globalAttributes.applyGallery(galleryIndex, subIndex, galleryType, (value instanceof IGalleryTypeEx) ? (IGalleryTypeEx) value : null, false);
			globalAttributes.setInitialized(true);
			forwardCommandState(983040);
			applyFlags(2031679);
			if (isDataBound())
				getRandomData().refresh();
		}		
	}

	public int getChartOptions() {
		return chartFlags;
	}

	/**
	 * Stores the new options in chartFlags and scaleInfo.layoutMask through setLayoutFlags, then
	 * applies flags 48 (bits 4 and 5) whatever changed.
	 */
	public void setChartOptions(int value) {		
		int flags = 48;
		int oldFlags = chartFlags;
		setLayoutFlags(value);
		if ((chartFlags & 0x2) == (oldFlags & 0x2) && (chartFlags & 0x400) != (oldFlags & 0x400)) {
		}
		if (flags != 0)
			applyFlags(flags);
	}

	public int getAllowFlags() {
		return allowFlags;
	}

	/**
	 * Any value with a bit in the low 31 set becomes 0x7FFFFFFF, so every allow bit is on: for
	 * example 1 becomes 2147483647. A value of 0 stays 0. Flags 2031664 are applied afterwards.
	 */
	public void setDragOptions(int value) {
		allowFlags = value;
		if ((allowFlags & 0x7FFFFFFF) != 0)
			allowFlags = 2147483647;
		applyFlags(2031664);
	}

	public Attributes3D getAttributes3D() {
		return attributes3D;
	}

	public Margins getMargins() {
		return margins;
	}

	@Override
	public Color getBackground() {
		return backColor.resolveColor(this);
	}

	/**
	 * The base control keeps its own colour and the slot keeps the ARGB value that getBackground
	 * resolves from; flags 1059872 follow.
	 */
	@Override
	public void setBackground(Color value) {
		super.setBackground(value);
		backColor.setColor(value.toArgb());
		applyFlags(1059872);
	}

	public Color getBorderColor() {
		return borderColor.resolveColor(this);
	}

	@Override
	public void setBorderColor(Color value) {
		super.setBorderColor(value);
		borderColor.setColor(value.toArgb());
		applyFlags(1059872);
	}

	public Color getForeColor() {
		return foreColors.resolveColor(this);
	}

	public void setForeColor(Color value) {
		foreColors.setColor(value.toArgb());
		applyFlags(32);
	}

	/**
	 * axisStack is the plot-area colour slot, declared further down with an initializer so it
	 * exists before initializeComponents sets its index to 11.
	 */
	public Color getPlotAreaColor() {
		return axisStack.resolveColor(this);
	}

	public void setPlotAreaColor(Color value) {
		axisStack.setColor(value.toArgb());
		applyFlags(32);
	}

	public String getPalette() {
		return palette.getName();
	}

	/**
	 * A new Palette is built from the name each time, flags 1059872 are applied, and the
	 * renderer's frames are told with code 9 when a renderer exists.
	 */
	public void setPalette(String value) {
		palette = new Palette(value);
		applyFlags(1059872);
		if (renderer != null)
			renderer.notifyFrames(9, null);
	}

	public boolean isDirty() {
		return (m_flags & 0x20000) != 0;
	}

	/**
	 * Bit 0x20000 drives state writing: while it is set, saveState and serializeState write the
	 * state again instead of reusing the cached copy, and a successful write clears it.
	 */
	public void setDirty(boolean value) {
		if (value == true) {
			m_flags |= 131072;
		} else {
			m_flags &= ~131072;
		}
	}

	/**
	 * Returns the format 0 content mask held in defaultFormatFlags, and setDirtyCount replaces it;
	 * getRenderCount and setRenderCount do the same for the format 1 mask.
	 */
	public int getDirtyCount() {
		return defaultFormatFlags;
	}

	public void setDirtyCount(int value) {
		defaultFormatFlags = value;
	}

	public int getRenderCount() {
		return alternateFormatFlags;
	}

	public void setRenderCount(int value) {
		alternateFormatFlags = value;
	}
	
	/**
	 * Created on first use with the chart as owner; getDataSource, by contrast, returns null
	 * without creating the settings.
	 */
	public DataSourceSettings getDataSourceSettings() {
		if (dataSourceSettings == null)
			dataSourceSettings = new DataSourceSettings(this);
		return dataSourceSettings;
	}

	public IMarker getDataSource() {
		if (dataSourceSettings == null)
			return null;
		return dataSourceSettings.getDataSourceHolder();
	}

	public void setDataSource(IMarker value) {
		getDataSourceSettings().setDataSource(value);
	}

	/**
	 * Created on first use over dataValues. serializeChart may replace it and then gives it the
	 * newly read data as owner.
	 */
	public RandomData getRandomData() {
		if (randomData == null)
			randomData = new RandomData(dataValues);
		return randomData;
	}
	// The version-7 maps extension's name for the data settings it sets styles on and refreshes.
	public RandomData getDataSettings() { return getRandomData(); }
	
	public DataValues getDataValues() {
		return dataValues;
	}

	public GlobalAttributes getGlobalAttributes() {
		return globalAttributes;
	}

	/**
	 * The collection is made on first use and given dataValues2 unless the chart has no second
	 * data set. Every call runs refreshSeries, which refreshes the data and syncs the number of
	 * series entries with it, so the count can change between calls.
	 */
	public SeriesAttributesCollection getSeriesAttributes() {
		SeriesAttributesCollection collection = null;
		if (autoSize && (getOptionFlags() & 0x4000000) != 0)
			return null;
		if (seriesAttributes == null) {
			collection = seriesAttributes = new SeriesAttributesCollection(this);
			if (!isUnbound())
				collection.attachData(dataValues2);
		}
		refreshSeries();
		return seriesAttributes;
	}

	public PointAttributesCollection getPointAttributes() {
		if (pointAttributes == null)
			pointAttributes = new PointAttributesCollection(this);
		return pointAttributes;
	}

	public TitleCollection getTitles() {
		if (titles == null) {
			titles = new TitleCollection();
			ChartLinker.attach(titles, this);
		}
		return titles;
	}

	public ConditionalAttributesCollection getConditionalAttributes() {
		if (conditionalAttributes == null)
			conditionalAttributes = new ConditionalAttributesCollection(this, getPointAttributes());
		return conditionalAttributes;
	}

	/**
	 * Outside export mode the live collection is returned. In export mode a new collection gets
	 * every pane from index 1 on, each keeping its original index, so the default pane is left
	 * out.
	 */
	public PaneCollection getPanes() {
		if (!autoSize)
			return panes;
		PaneCollection paneCollection = new PaneCollection(this, false);
		for (int index = 1; index < panes.getCount(); index++) {
			Pane pane = panes.getItemPane(Int32.wrap(index));
			paneCollection.Add(pane);
			((IIndexSetter) pane).setIndex(index);
		}
		return paneCollection;
	}

	/**
	 * Pane 0 is the default pane; getDefaultAxesY and getDefaultAxisY read its Y axes.
	 */
	public Pane getDefaultPane() {
		return panes.getItemPane(Int32.wrap(0));
	}

	public AxisYCollection getDefaultAxesY() {
		return panes.getItemPane(Int32.wrap(0)).getAxesY();
	}

	public AxisXCollection getAxesX() {
		return axisXCollection;
	}

	public AxisX getDefaultAxisX() {
		return axisXCollection.getItemAxisX(0);
	}

	public AxisY getDefaultAxisY() {
		return getDefaultAxesY().getItemAxisY(0);
	}

	public AxisX getAxisX() { return getDefaultAxisX(); }

	public AxisY getAxisY() { return getDefaultAxisY(); }

	/**
	 * The default pane gets a second Y axis on first request, so calling this changes the chart
	 * when only one Y axis exists.
	 */
	public AxisY getSecondaryAxisY() {
		if (getDefaultAxesY().getCount() < 2)
			getDefaultAxesY().Add(new AxisY());
		return getDefaultAxesY().getItemAxisY(1);
	}
	
	public int getSelectedPaneIndex() {
		return axesStyle;
	}

	public void setSelectedPaneIndex(int value) {
		axesStyle = value;
		applyFlags(32);
	}
	
	public CommandCollection getCommands() {
		ensureCommands(false, false, false);
		return commands;
	}
	
	public boolean isDragAllowed() {
		return (allowFlags & 0x1) != 0;
	}

	/**
	 * Also copies the new flags into scaleInfo.styleMask, so scaleInfo must already exist.
	 */
	public void setAllowDrag(boolean value) {
		if (value == true) {
			allowFlags |= 1;
		} else {
			allowFlags &= ~1;
		}
		scaleInfo.styleMask = allowFlags;
	}

	public boolean isCrosshairs() {
		return (chartFlags & 0x10000) != 0;
	}

	public void setCrosshairs(boolean value) {
		setChartFlag(65536, value);
	}

	public boolean isToolTips() {
		return (chartFlags & 0x20000) != 0;
	}

	public void setToolTips(boolean value) {
		setChartFlag(131072, value);
	}
	
	public String getToolTipFormat() {
		return toolTipFormat;
	}

	public void setToolTipFormat(String value) {
		toolTipFormat = value;
	}

	/**
	 * Reads chart flag 0x40000, the same bit setContextMenus writes; getXAxes and getYAxes use it
	 * to decide which commands to offer.
	 */
	public boolean isAnimated() {
		return (chartFlags & 0x40000) != 0;
	}

	public void setContextMenus(boolean value) {
		setChartFlag(262144, value);
	}

	public HighlightAttributes getHighlightAttributes() {
		return highlightAttributes;
	}

	public PersonalizeAttributes getPersonalizeAttributes() {
		return personalizeAttributes;
	}

	/**
	 * Made on first use: the bar is added to the renderer as a frame and then gets its menu layout
	 * from the command collection, which getCommands creates if needed.
	 */
	public ToolBar getToolBar() {
		if (toolBar == null) {
			toolBar = new ToolBar(this);
			renderToGraphics((IVisualElement) toolBar);
			GalleryHelper.applyMenuLayout(getCommands(), toolBar, false, isNeedsRefresh());
		}
		return toolBar;
	}

	/**
	 * The second bar shows no images and is laid out from the same commands with the second-bar
	 * flag set to true; serializeChart writes it as MenuBar.
	 */
	public ToolBar getSecondToolBar() {
		if (secondaryToolBar == null) {
			secondaryToolBar = new ToolBar(this);
			secondaryToolBar.setShowImages(false);
			renderToGraphics((IVisualElement) secondaryToolBar);
			GalleryHelper.applyMenuLayout(getCommands(), secondaryToolBar, true, isNeedsRefresh());
		}
		return secondaryToolBar;
	}

	public LegendBox getLegendBox() {
		if (legendBox == null) {
			legendBox = new LegendBox(this);
			renderToGraphics((IVisualElement) legendBox);
		}
		return legendBox;		
	}

	public DataGrid getDataGrid() {
		if (dataGrid == null) {
			dataGrid = new DataGrid(this);
			renderToGraphics((IVisualElement) dataGrid);
		}
		return dataGrid;
	}
	
	public ExtensionCollection getExtensions() {
		if (extensions == null)
			extensions = new ExtensionCollection(this);
		return extensions;
	}

	/**
	 * Returns null when the saved painter is not a IBorderAdornment.
	 */
	public IBorderAdornment getEventTarget() {
		com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object) renderer.getSavedPainter();
		return (obj instanceof IBorderAdornment) ? (IBorderAdornment) obj : null;
	}

	/**
	 * Only a LayoutElement2 is installed as the border; any other value, null included, removes
	 * it.
	 */
	public void setEventTarget(IBorderAdornment value) {
		addAdornment((value instanceof LayoutElement2) ? (LayoutElement2) value : null);
	}
	
	public IBackgroundAdornment getEventSource() {
		com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object) renderer.getPainter();
		return (obj instanceof IBackgroundAdornment) ? (IBackgroundAdornment) obj : null;
	}

	public void setEventSource(IBackgroundAdornment value) {
		setBackground((value instanceof LayoutElement2) ? (LayoutElement2) value : null);
	}

	public IBackgroundAdornment getCurrentAxisHolder() {
		return (adornment instanceof IBackgroundAdornment) ? (IBackgroundAdornment) adornment : null;
	}
	// The version-8 painters' name of the plot area background (PlotAreaBackground).
	public IBackgroundAdornment getPlotAdornment() { return getCurrentAxisHolder(); }

	/**
	 * A value that is not a LayoutElement2 clears the plot-area background. The new adornment gets
	 * the chart as its state before flag 32 is applied.
	 */
	public void setCurrentAxisHolder(IBackgroundAdornment value) {
		adornment = (value instanceof LayoutElement2) ? (LayoutElement2) value : null;
		attachBackObject(adornment);
		applyFlags(32);
	}
	
	public boolean isZoomed() {
		return dirtyFlag;
	}

	/**
	 * Turning zoom on only sets the state and applies 65536 (0x10000). Turning it off first resets
	 * the zoom of every X and Y axis, then applies 65584, which is 65536 plus 48.
	 */
	public void setZoom(boolean value) {
		if (value) {
			dirtyFlag = true;
			applyFlags(65536);
		} else {
			Axis[] axises = getAxes(true);
			for (Axis axis : axises) {
				axis.resetZoom();
			}
			dirtyFlag = false;
			applyFlags(65584);
		}
	}
	
	public Printer getPrinter() {
		if (printer == null)
			printer = new Printer(this);
		return printer;
	}

	public CultureInfo getCultureInfo() {
		return cultureHolder.getCulture((ChartHost) null);
	}

	/**
	 * The shared strings are closed under resourceLock so the next resolveMask loads them in the
	 * new culture; the command texts are relocalized at once when commands exist, and flags
	 * 1048608 follow.
	 */
	public void setCultureInfo(CultureInfo value) {
		cultureHolder.setCulture(value);
		Monitor.enter(resourceLock);
		try {
			if (sharedCache != null) {
				sharedCache.close();
				sharedCache = null;
			}
		} finally {
			Monitor.exit(resourceLock);
		}
		if (commands != null) {
			com.belnevo.sfxnet.internal.ResourceSet context = createResourceHandle("Tools.Commands", null);
			commands.paintSeries(context, -1, -1, -1, -1, this);
		}
		applyFlags(1048608);
	}

	public RealTimeSettings getRealTimeSettings() {
		return dataValues.getRealTime();
	}

	/**
	 * refreshLayout renders the chart once onto a temporary canvas, so innerMargins reflect the
	 * current size and data before the plot rectangle is read.
	 */
	public com.belnevo.sfxnet.System.Drawing.Rectangle getBounds2() {
		refreshLayout();
		return new Rectangle(scaleInfo.innerMargins.left, scaleInfo.innerMargins.top, scaleInfo.innerMargins.getWidth(), scaleInfo.innerMargins.getHeight());		
	}

	public Color getSelectionColor() {
		return (pageColor.isEmpty().mValue) ? textColor : pageColor;
	}

	public void setSelectionColor(Color value) {
		pageColor.assign(value);
		applyFlags(32);
	}

	/**
	 * 15 when the licence has a message and fails validation, 0 otherwise.
	 */
	public int getMessageFlags() {
		if (license.getMessage() != null && !license.validate(true))
			return 15;
		return 0;
	}

	public Font getDefaultFont() {
		return getFontOrDefault();
	}

	/**
	 * The design-time bit; dispatchEvent acts only while it is set, and isAmbientEnabled reports
	 * it.
	 */
	public boolean isLocked() {
		return isDesignTimeFlag();
	}

	public CultureInfo getCultureForDisplay() {
		return getCultureInfo();
	}
	
	public boolean isInitialized() {
		return super.isLoaded();
	}

	public ScaleInfo getScaleInfo() {
		return scaleInfo;
	}

	public DataPointAttributes getStyleAttributes() {
		return globalAttributes.getState();
	}

	public com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager getHighlight() {
		return highlightAttributes;
	}

	/**
	 * Built on first call and cached in bindings: the series collection, conditional attributes if
	 * any, the default X axis, each axis's custom grid lines and sections when they would be
	 * serialized, the legend's custom items, and the gallery when it is an ItemRenderer. Entries
	 * that are not ItemRenderers are stored as null, so callers must skip nulls.
	 */
	public ItemRenderer[] getSerializableItems() {
		if (bindings == null) {
			ArrayList arrayList = new ArrayList();
			SeriesAttributesCollection collection = getSeriesAttributes();
			arrayList.add((com.belnevo.sfxnet.System.Object) ((collection instanceof ItemRenderer) ? (ItemRenderer) collection : null));
			if (conditionalAttributes != null)
				arrayList.add((com.belnevo.sfxnet.System.Object) ((conditionalAttributes instanceof ItemRenderer) ? conditionalAttributes : null));
			AxisX axisX = getDefaultAxisX();
			arrayList.add((com.belnevo.sfxnet.System.Object) ((axisX instanceof ItemRenderer) ? (ItemRenderer) axisX : null));
			Axis[] axises = getAxes(true);
			for (Axis axis : axises) {
				if (axis.ShouldSerializeCustomGridLines()) {
					CustomGridLineCollection gridLineCollection = axis.getCustomGridLines();
					arrayList.add((com.belnevo.sfxnet.System.Object) ((gridLineCollection instanceof ItemRenderer) ? (ItemRenderer) gridLineCollection : null));
				}
				if (axis.ShouldSerializeSections()) {
					AxisSectionCollection sectionCollection = axis.getSections();
					arrayList.add((com.belnevo.sfxnet.System.Object) ((sectionCollection instanceof ItemRenderer) ? (ItemRenderer) sectionCollection : null));
				}
			}
			if (legendBox != null && legendBox.ShouldSerializeCustomItems()) {
				CustomLegendItemCollection customLegendItemCollection = legendBox.getCustomItems();
				arrayList.add((com.belnevo.sfxnet.System.Object) ((customLegendItemCollection instanceof ItemRenderer) ? (ItemRenderer) customLegendItemCollection : null));
			}
			if (getGalleryType() != null && getGalleryType() instanceof ItemRenderer) {
				com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object) getGalleryType();
				arrayList.add((com.belnevo.sfxnet.System.Object) ((obj instanceof ItemRenderer) ? (ItemRenderer) obj : null));
			}
			bindings = new ItemRenderer[arrayList.getCount().mValue];
			arrayList.copyTo(Array.wrap(bindings));
		}
		return bindings;
	}

	public boolean isCultureDesignable() {
		return ChartRenderHelper.isRightToLeft(getCultureInfo());
	}

	/**
	 * Bit 0x400, set by updateLoaderFlags when a host frame handler or bit 0x800 calls for links
	 * and cleared otherwise.
	 */
	public boolean isLinkEnabled() {
		return (m_flags & 0x400) != 0;
	}
	
	public boolean hasExtensions() {
		return extensions != null && extensions.getCount() > 0;
	}

	@Override
	public ScaleInfo getLayout2() {
		return getScaleInfo();
	}

	public boolean isVisibleFlag() {
		return (m_flags & 1) != 0;
	}

	/**
	 * Shares bit 1 with isDesignMode, so this also switches design mode; the highlight is enabled
	 * or disabled with the same value.
	 */
	public void setVisibleFlag(boolean value) {
		if (value == true) {
			m_flags |= 1;
		} else {
			m_flags &= ~1;
		}
		highlightAttributes.setEnabled(value);
	}

	/**
	 * The data the chart currently shows; getPreviousState returns the primary data, and the two
	 * are the same object except while setActive2(true) or setValues has replaced the shown set.
	 */
	public ChartDataSource getState() {
		return dataValues2;
	}

	public ChartDataSource getPreviousState() {
		return dataValues;
	}
	
	/**
	 * True while the shown data is neither the primary data nor its compacted copy, which is the
	 * state setActive2(true) creates.
	 */
	public boolean isActive2() {
		ChartDataSource chartDataSource = (dataValues instanceof ChartDataSource) ? dataValues : null;
		return (dataValues2 != dataValues && chartDataSource.getCompacted() != dataValues2);
	}

	/**
	 * Nothing happens when the state already matches. Turning on sets aside the multi flags,
	 * series and point attributes and the X axis labels and shows an empty copy of the data;
	 * turning off puts them back and shows the primary data again. Either way the scale state is
	 * reset, the tile cache cleared and flags 1052719 applied.
	 */
	public void setActive2(boolean value) {
		if (value == ((this instanceof ChartStateHandler) ? this : null).isActive2())
			return;
		if (value) {
			// A new ChartState starts with null labels, so the first swap hands the axis null and
			// keeps the axis's own labels in the saved state.
			savedState = new ChartState();
			savedState.stamp = globalAttributes.getMultiFlags();
			savedState.seriesAttributes = getSeriesAttributes();
			savedState.pointAttributes = getPointAttributes();
			// swapLabels swaps: the axis takes the pair's labels and hands back its own. The
			// same call is used to stash the labels here and to restore them in the off branch.
			Axis.LabelSwap labelPair = new Axis.LabelSwap(savedState.leftState, savedState.rightState);
			getDefaultAxisX().swapLabels(labelPair);
			savedState.leftState = labelPair.labels;
			savedState.rightState = labelPair.keyLabels;
			seriesAttributes = null;
			pointAttributes = null;
			globalAttributes.setMultiFlags(0L);
			dataValues2 = dataValues.copyEmpty();
		} else {
			dataValues2 = dataValues;
			if (savedState != null) {
				globalAttributes.setMultiFlags(savedState.stamp);
				seriesAttributes = savedState.seriesAttributes;
				pointAttributes = savedState.pointAttributes;
				Axis.LabelSwap labelPair = new Axis.LabelSwap(savedState.leftState, savedState.rightState);
				getDefaultAxisX().swapLabels(labelPair);
				savedState.leftState = labelPair.labels;
				savedState.rightState = labelPair.keyLabels;				
			}
			savedState = null;			
		}
		// Conditional attributes are rebound to the current attributes in both directions, but the
		// conditions are applied again only when turning off.
		scaleInfo.reset();
		if (conditionalAttributes != null) {
			conditionalAttributes.bindAttributes();
			if (!value)
				conditionalAttributes.applyConditions();
		}
		((ChartHost) this).clearTileCache();
		applyFlags(1052719);
	}

	public ChartPainter getLayout() {
		return renderer;
	}

	/**
	 * Bit 4 is always reported; bit 1 is added for a data-bound chart, so a bound chart reports 5
	 * and an unbound one 4.
	 */
	public int getFlags() {
		int flags = 4;
		if (isDataBound())
			flags |= 1;
		return flags;
	}

	public ValidationState getRenderer() {
		return license;
	}

	/**
	 * The outer margin rectangle grown by paddingRight in both directions and moved up by the same
	 * amount. Example: outer 10,20 sized 100 by 50 with padding 5 gives 10,15 sized 105 by 55.
	 */
	public com.belnevo.sfxnet.System.Drawing.Rectangle getBounds() {
		Rectangle bounds = new Rectangle(scaleInfo.outerMargins.left, scaleInfo.outerMargins.top, scaleInfo.outerMargins.getWidth(), scaleInfo.outerMargins.getHeight());
		bounds.setWidth(bounds.getWidth() + scaleInfo.paddingRight);
		bounds.setHeight(bounds.getHeight() + scaleInfo.paddingRight);
		bounds.setY(bounds.getY() - scaleInfo.paddingRight);
		return bounds;
	}

	public String[] getLabels() {
		initSchemes();
		return names;
	}

	public void setLabels(String[] value) {
		names = value;
	}
	
	/**
	 * Active means bit 0x8000000 is clear; setActive(true) clears it with the mask 0xF7FFFFFF and
	 * false sets it.
	 */
	public boolean isActive() {
		return (m_flags & 0x8000000) == 0;
	}

	public void setActive(boolean value) {
		if (value) {
			m_flags &= 0xF7FFFFFF;
		} else {
			m_flags |= 0x8000000;
		}
	}
	
	private CodecInterface getContextHolder() {
		ensureRenderContext();
		return contextHolder;
	}

	private String getCachedText() {
		return cachedText;
	}

	private void setCachedText(String value) {
		cachedAttributes = null;
		cachedText = value;
	}

	private ColorSlot axisStack = new ColorSlot();
	private String proxyUri = null;
	private String dataSourceId = null;

	/**
	 * Tool window handler; hasToolWindow checks it, updateLoaderFlags switches personalization
	 * flag 8 on its presence, and prepareName keeps the script templates while it exists.
	 */
	private EventHandler toolWindowHandler = null;

	public static class BoolPair
	{
		public boolean first = false;
		public boolean second = false;

		
		public BoolPair(boolean first, boolean second)
		{
			this.first = first;
			this.second = second;
		}
	}

	/**
	 * True only when the resolved writer has flag 4, the image settings are dirty, the licence is
	 * not restricted, the chart is not disposed, and there is a page, data is still needed, or
	 * interactive bit 0x10000000 is set. ensureRenderer runs first so cachedAttributes is resolved
	 * before it is tested.
	 */
	private boolean isNeedsRefresh()
	{
		ensureRenderer();
		return (cachedAttributes != null && (cachedAttributes.getFlags() & 4) != 0 && imageSettings.isDirty() && license.isRestricted() == false && canRenderImage() && (getPage() != null || needsData() || (m_flags & 0x10000000) != 0));
	}

	/**
	 * Also true without isNeedsRefresh when the writer has flag 0x10000 and the licence is not
	 * restricted.
	 */
	private boolean isRenderingRequired()
	{
		ensureRenderer();
		return (isNeedsRefresh() || (cachedAttributes != null && (cachedAttributes.getFlags() & 0x10000) != 0 && license.isRestricted() == false));
	}

	/**
	 * The && in the middle binds tighter than the || around it: the test is (restricted, or design
	 * mode, or a nonzero DPI setting, or needs refresh or link bit 0x400 while a page exists) and
	 * not bound through a DataSourceID.
	 */
	private boolean isSimpleLayout()
	{
		return (license.isRestricted() || isDesignMode() || imageSettings.getDpi() != 0 || (isNeedsRefresh() || (m_flags & 0x400) != 0) && getPage() != null) && isBoundUsingDataSourceID() == false;
	}

	private boolean isVisibleFlagSet()
	{
		return this.dataLoaded;
	}

	/**
	 * Setting it also marks the chart dirty; clearing it leaves the dirty bit as it is.
	 */
	private void setVisibleState(boolean visible)
	{
		this.dataLoaded = visible;
		if (visible)
			this.setDirty(true);
	}

	public boolean isPaintPending()
	{
		return isVisibleFlagSet();
	}

	public boolean isVisibleMode()
	{
		return this.dataLoaded;
	}

	@Override
	public com.belnevo.sfxnet.internal.Unit getWidth()
	{
		return super.getWidth();
	}

	/**
	 * Only pixel units (type 1) reach imageSettings, but any width marks the chart dirty through
	 * setDefaultFlags. The constructor relies on imageSettings existing before its first call.
	 */
	@Override
	public void setWidth(com.belnevo.sfxnet.internal.Unit value)
	{
		super.setWidth(value);
		if (value.getType() == 1)
			this.imageSettings.setWidth((int) value.getValue());
		setDefaultFlags();
	}

	@Override
	public com.belnevo.sfxnet.internal.Unit getHeight()
	{
		return super.getHeight();
	}

	@Override
	public void setHeight(com.belnevo.sfxnet.internal.Unit value)
	{
		super.setHeight(value);
		if (value.getType() == 1)
			this.imageSettings.setHeight((int) value.getValue());
		setDefaultFlags();
	}

	public String getContentUrl()
	{
		return this.contentUrl;
	}

	public void setContentUrl(String url)
	{
		this.contentUrl = url;
	}

	@Override
	public boolean isVisible()
	{
		if (this.ready == false)
			return false;
		return super.isVisible();
	}

	/**
	 * ready follows the base control after the change, and isVisible returns it from then on.
	 */
	@Override
	public void setVisible(boolean value)
	{
		super.setVisible(value);
		this.ready = super.isVisible();
	}

	public TextBlock getPreferredSize()
	{
		return new TextBlock(this.imageSettings.getWidth(), this.imageSettings.getHeight());
	}

	public void applySize(TextBlock newSize)
	{
		this.imageSettings.setWidth(newSize.getWidth());
		this.imageSettings.setHeight(newSize.getHeight());
	}

	public int getCodePage()
	{
		return this.codePage;
	}

	public void setCodePage(int value)
	{
		this.codePage = value;
	}

	public com.belnevo.sfxnet.System.Object getDefaultSource()
	{
		return null;
	}

	
	private static boolean isEnabledByDefault()
	{
		return true;
	}

	public boolean isExportMode()
	{
		return this.autoSize;
	}

	public void setExportMode(boolean value)
	{
		this.autoSize = value;
	}

	@Override
	public String getCssClass()
	{
		return super.getCssClass();
	}

	@Override
	public void setCssClass(String value)
	{
		super.setCssClass(value);
	}

	@Override
	public String getToolTip()
	{
		return super.getToolTip();
	}

	@Override
	public void setToolTip(String value)
	{
		super.setToolTip(value);
	}

	public com.belnevo.sfxnet.System.Object getTag()
	{
		return null;
	}

	/**
	 * When bound through a DataSourceID, the descriptors come from getDescriptorsFor with that ID,
	 * and a failure stores the translated NoData text plus the error message in the string table
	 * and returns an empty collection. Otherwise the active provider's descriptors are returned,
	 * or null when there is none.
	 */
	public PropertyDescriptorCollection getDescriptors()
	{
		setProperty("NoData", (String) null);
		DataViewSource dataView = this.getDataSourceSettings().getActiveProvider();
		com.belnevo.sfxnet.System.Object dataSource = (com.belnevo.sfxnet.System.Object) this.getDataSource();
		if (this.isDataBound() && isBoundUsingDataSourceID())
		{
			try
			{
				return ((ChartDataModel)this).getDescriptorsFor(com.belnevo.sfxnet.System.String.wrap(this.getDataSourceID()));
			}
			catch (com.belnevo.sfxnet.internal.SystemException exception)
			{
				String noData = translate("NoData");
				setProperty("NoData", com.belnevo.sfxnet.System.String.format(getCultureInfo(), "{0}\r\n{1}", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.wrap(noData), com.belnevo.sfxnet.System.String.wrap(exception.getMessageText())}));
				if (this.isDataBound())
					return new PropertyDescriptorCollection(new PropertyDescriptor[0]);
				throw exception;
			}
		}
		if (dataView != null)
			return dataView.getDescriptors();
		return null;
	}

	/**
	 * The renderer's clip size, or the image settings' size when the clip is empty.
	 */
	public TextBlock getCachedSize()
	{
		TextBlock result = new TextBlock(renderer.getClipBounds().getWidth(), renderer.getClipBounds().getHeight());
		if (result.isEmpty())
			result = new TextBlock(this.imageSettings.getWidth(), this.imageSettings.getHeight());
		return result;
	}

	/**
	 * Needs data when there is no page or the chart is not disposed, bit 0x1000000 (page
	 * constructor) is clear, and the primary data is missing or invalid.
	 */
	public boolean needsData()
	{
		return (this.getPage() == null || this.disposed == false) && (this.m_flags & 0x1000000) == 0 && (dataValues == null || dataValues.isValid() == false);
	}

	public FrameListener getCollection()
	{
		ensureRenderer();
		return this.cachedAttributes;
	}

	public CodecInterface getOwner()
	{
		return getContextHolder();
	}

	public boolean isReadOnly()
	{
		return this.autoSize;
	}

	public void setReadOnly(boolean value)
	{
		this.autoSize = value;
	}

	/**
	 * Collects commands: every tool bar item's command when the main tool bar is missing or hidden
	 * and context menus are on (isAnimated), plus four fixed commands when chart flag 0x100000 is
	 * set. Calling it creates the tool bar, and the commands, if needed.
	 */
	public com.belnevo.sfxnet.internal.Enumerable getXAxes()
	{
		ArrayList list = new ArrayList();
		if ((this.toolBar == null || this.toolBar.isVisible() == false) && this.isAnimated())
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable) getToolBar()).getEnumerator();
			while (enumerator.moveNext().mValue)
			{
				ToolBarItem item = (ToolBarItem) enumerator.getCurrent();
				if (item.getCommand() != null)
					list.add((com.belnevo.sfxnet.System.Object) item.getCommand());
			}
		}
		if (this.hasChartFlag(1048576))
		{
			list.add(getCommands().getItemCommand(29549));
			list.add(getCommands().getItemCommand(29551));
			list.add(getCommands().getItemCommand(29550));
			list.add(getCommands().getItemCommand(29552));
		}
		return list;
	}

	/**
	 * Null when context menus are off. Otherwise two commands are disabled as a side effect and
	 * eight fixed commands are returned in this order.
	 */
	public com.belnevo.sfxnet.internal.Enumerable getYAxes()
	{
		if (this.isAnimated() == false)
			return null;
		CommandCollection collection = getCommands();
		collection.getItemCommand(29449).setEnabled(false);
		collection.getItemCommand(29450).setEnabled(false);
		ArrayList list = new ArrayList(new Int32(8));
		list.add(collection.getItemCommand(29475));
		list.add(collection.getItemCommand(29474));
		list.add(collection.getItemCommand(29477));
		list.add(collection.getItemCommand(29479));
		list.add(collection.getItemCommand(29473));
		list.add(collection.getItemCommand(29480));
		list.add(collection.getItemCommand(29476));
		list.add(collection.getItemCommand(29539));
		return list;
	}

	/**
	 * Needs a refresh and either a page or the interactive bit 0x10000000.
	 */
	public boolean isSecondaryEnabled()
	{
		return this.isNeedsRefresh() && (getPage() != null || (this.m_flags & 0x10000000) != 0);
	}

	/**
	 * Bit 0x10000000, set by applyCommandChecked and buildResultString before they render for a
	 * callback.
	 */
	public boolean isInteractive()
	{
		return (this.m_flags & 0x10000000) != 0;
	}

	/**
	 * Layout may be modified while bit 0x10000 of the format 0 mask is clear; createReference then
	 * attaches the server licence query to the reference.
	 */
	private boolean canModifyLayout()
	{
		return (this.defaultFormatFlags & 0x10000) == 0;
	}

	public String getSessionKey()
	{
		return this.dataKey;
	}

	/**
	 * Shares bit 1 with isVisibleFlag and setVisibleFlag, so setting that visible flag also turns
	 * on design mode.
	 */
	public boolean isDesignMode()
	{
		return (this.m_flags & 1) != 0;
	}

	/**
	 * Formatted with the invariant culture: the download path, a slash, a fixed assembly file
	 * name, a hash and a fixed type name.
	 */
	protected String getClientKey()
	{
		return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}/{1}#PelvoRix.NetIEClient.Chart", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.wrap(ServerConfig.getDownloadPath()), com.belnevo.sfxnet.System.String.wrap("PelvoRix.NetIEClient.dll")});
	}

	public boolean isDataBound()
	{
		return this.isBoundUsingDataSourceID();
	}

	@Override
	public String getDataMember()
	{
		return super.getDataMember();
	}

	@Override
	public void setDataMember(String value)
	{
		// For a bound chart a new data member resets the random data so the next refresh reads it
		// again.
		super.setDataMember(value);
		if (this.isDataBound())
			this.getRandomData().reset();
	}

	public Font getFontProperty()
	{
		return getFontOrDefault();
	}

	public void applyFont(Font value)
	{
		updateFont(value);
	}

	/**
	 * The default font is made on first use and kept, but bit 0x10000 stays clear, so
	 * ShouldSerializeChartFont still reports no user font.
	 */
	public Font getFontOrDefault()
	{
		if (this.font == null)
			this.font = ChartRenderHelper.createDefaultFont();
		return this.font;
	}

	public void updateFont(Font value)
	{
		setFontInternal(value);
	}

	public String getRenderFormat()
	{
		return getCachedText();
	}

	/**
	 * The cached writer is dropped, and 4128 (0x1020) is applied; queueInsert widens it to 0x103F.
	 */
	public void setRenderFormat(String value)
	{
		setCachedText(value);

		applyFlags(4128);
	}

	public ImageSettings getImageSettings()
	{
		return this.imageSettings;
	}

	public ChartElement2 getChartData()
	{
		return this.chartAttributes;
	}

	public void setChartData(ChartElement2 value)
	{
		// Values that are not an FrameListener are stored as null. The cached attributes are dropped
		// either way.
		this.chartAttributes = value instanceof FrameListener ? (FrameListener) value : null;
		this.cachedAttributes = null;
	}

	/**
	 * A new collection is built on every call with the border, background and gallery when they
	 * differ from their defaults, and the data source when one is set; it replaces any collection
	 * a previous call left in specialObjects.
	 */
	public SpecialObjectsCollection getSpecialObjects2()
	{
		this.specialObjects = new SpecialObjectsCollection();
		if (ShouldSerializeBorder())
			this.specialObjects.add((com.belnevo.sfxnet.System.Object) getEventTarget());
		if (ShouldSerializeBackground())
			this.specialObjects.add((com.belnevo.sfxnet.System.Object) getEventSource());
		if (ShouldSerializeGalleryAttributes())
			this.specialObjects.add((com.belnevo.sfxnet.System.Object) getGalleryType());
		if (getDataSource() != null)
			this.specialObjects.add((com.belnevo.sfxnet.System.Object) getDataSource());
		return this.specialObjects;
	}

	/**
	 * Bit 0x40 of clientFlags; ShouldSerializeUseClientLoader compares it with the server default.
	 */
	public boolean isUseClientLoader()
	{
		return (this.clientFlags & 0x40) != 0;
	}

	public void setUseClientLoader(boolean value)
	{
		if (value)
			this.clientFlags |= 0x40;
		else
			this.clientFlags &= ~0x40;
	}

	public boolean isEmbeddedData()
	{
		return (this.clientFlags & 0x80) != 0;
	}

	public void setEmbeddedData(boolean value)
	{
		if (value)
			this.clientFlags |= 0x80;
		else
			this.clientFlags &= ~0x80;
	}

	public String getProxyUri()
	{
		return this.proxyUri;
	}

	public void setProxyUri(String value)
	{
		this.proxyUri = value;
	}

	/**
	 * Chart flag 0x400000; buildPostBackLink and formatUrl choose between the callback form and
	 * the other form of the script with it.
	 */
	public boolean isUseCallbacksForEvents()
	{
		return this.hasChartFlag(4194304);
	}

	public void setUseCallbacksForEvents(boolean value)
	{
		this.setChartFlag(4194304, value);
	}

	@Override
	public int getBorderStyle()
	{
		return super.getBorderStyle();
	}

	@Override
	public void setBorderStyle(int value)
	{
		super.setBorderStyle(value);
	}

	@Override
	public com.belnevo.sfxnet.internal.Unit getBorderWidth()
	{
		return super.getBorderWidth();
	}

	@Override
	public void setBorderWidth(com.belnevo.sfxnet.internal.Unit value)
	{
		super.setBorderWidth(value);
	}

	/**
	 * While dataSourceMode is nonzero the ID lives in dataSourceId, so code between
	 * incrementNesting and decrementNesting does not change the base control's ID.
	 */
	@Override
	public String getDataSourceID()
	{
		if (this.dataSourceMode == 0)
			return super.getDataSourceID();
		return this.dataSourceId;
	}

	@Override
	public void setDataSourceID(String value)
	{
		if (this.dataSourceMode == 0)
			super.setDataSourceID(value);
		else
			this.dataSourceId = value;
	}

	private boolean hasHostFrame()
	{
		return (this.hostFrame != null);
	}

	private boolean hasToolWindow()
	{
		return (this.toolWindowHandler != null);
	}

	public static ChartPainter createDockable(ElementPainter builder)
	{
		return new DockableFrame(builder);
	}

	/**
	 * Double-checked loading under resourceLock: the resource set is loaded in the invariant
	 * culture and handed to LicenseValidator, and resourceBundle is assigned last, after
	 * resourceStrings has been filled and registered.
	 */
	public static void loadResources()
	{
		if (Chart.resourceBundle == null)
		{
			Monitor.enter(Chart.resourceLock);
			try
			{
				com.belnevo.sfxnet.internal.ResourceManager bundle = null;
				if (Chart.resourceBundle == null)
				{
					bundle = createStorageKey(com.belnevo.sfxnet.System.String.concat("Res.", Type.fromClass(Chart.class).getName()), (Type) null);
					Chart.resourceStrings = bundle.getResourceSet(CultureInfo.getInvariantCulture(), true, true);
					LicenseValidator.setLicenseProvider(Chart.resourceStrings);
					Chart.resourceBundle = bundle;
				}
			}
			finally
			{
				Monitor.exit(Chart.resourceLock);
			}
		}
	}

	public static String getVectorTemplate(String name) { return com.belnevo.server.internal.Internal.Vector.ResourceDictionary.vectorTemplates.getText(name); }

	public static com.belnevo.sfxnet.System.Object getResource(String id, boolean optional)
	{
		return ChartRenderHelper.getObjectValue(Chart.resourceStrings, id, optional);
	}

	/**
	 * Builds the parts in dependency order: renderer before anything registers frames or painters,
	 * scaleInfo before setLayoutFlags and prepareState write into it, and the data before
	 * prepareState. The defaults here (template mask 1109051, allow 4094, styles 2016258,
	 * antialias 11, axes style 3) are the same values serializeChart uses as defaults. It ends
	 * with the default border, gradient background and a visible legend.
	 */
	public void initializeComponents()
	{
		this.margins = new Margins(this);
		this.renderer = new DockableFrame(this);
		this.attributes3D = new Attributes3D(this);
		this.scaleInfo = new ScaleInfo(this);
		this.defaultFormatFlags = 2097151;
		this.alternateFormatFlags = 1109051;
		this.panes = new PaneCollection(this);
		this.axisXCollection = new AxisXCollection(this);
		this.globalAttributes = new GlobalAttributes(this);
		// Gallery 1 with sub-index 1 and no gallery objects is the starting gallery.
		this.globalAttributes.applyGallery(1, 1, null, null, true);
		this.palette = this.loadPalette();
		this.allowFlags = 4094;
		this.setLayoutFlags(2016258);
		this.antialiasMode = 11;
		// Both fields start as the same object; they differ only through setActive2 or setValues.
		this.dataValues2 = this.dataValues = new DataValues(this);
		this.scaleInfo.prepareState();
		this.axesStyle = 3;
		this.font = null;
		this.highlightAttributes = new HighlightAttributes(this);
		this.personalizeAttributes = new PersonalizeAttributes(this);
		// Colour slots point at palette element indexes 0 (back), 2 (fore) and 11 (plot area);
		// getColor maps those indexes back to the slots.
		this.backColor.setIndex(0);
		this.foreColors.setIndex(2);
		this.axisStack.setIndex(11);
		this.cultureHolder.reset();
		this.addImageBorder();
		this.addGradientBackground();
		getLegendBox().setVisible(true);
	}

	/**
	 * Releases resources associated with
	 * the chart.
	 * 
	 */
	private void releaseAll()
	{
		// Bits 0x100000 and 0x200000: applyFlags ignores every request from here on, and
		// clearByFlags below treats the parts as owned and disposes them instead of rebuilding
		// defaults.
		this.m_flags |= 0x300000;
		// The holder carries whether the font is the chart's default (bit 0x10000 clear); font
		// then takes back what disposeFont leaves in the holder.
		ChartRenderHelper.OwnedFontHolder tempDisposeHolder = new ChartRenderHelper.OwnedFontHolder(this.font, (this.m_flags & 0x10000) == 0);
		ChartRenderHelper.disposeFont(tempDisposeHolder);
		this.font = tempDisposeHolder.font;
		if (this.globalAttributes != null)
			((com.belnevo.sfxnet.internal.Disposable) this.globalAttributes).dispose();
		if (this.renderer != null)
			((com.belnevo.sfxnet.internal.Disposable) this.renderer).dispose();
		if (this.adornment != null)
		{
			((com.belnevo.sfxnet.internal.Disposable) this.adornment).dispose();
			this.adornment = null;
		}
		// 0x0FFFFFFF selects every part clearByFlags knows about.
		clearByFlags(268435455);
		if (this.scaleInfo.borderStyle != null)
			((com.belnevo.sfxnet.internal.Disposable) this.scaleInfo.borderStyle).dispose();
		((com.belnevo.sfxnet.internal.Disposable) this.axisXCollection).dispose();
		((com.belnevo.sfxnet.internal.Disposable) this.panes).dispose();
		ChartRenderHelper.disposeIfDisposable(this.toolBar);
		ChartRenderHelper.disposeIfDisposable(this.secondaryToolBar);
		ChartRenderHelper.disposeIfDisposable(this.legendBox);
		ChartRenderHelper.disposeIfDisposable(this.dataGrid);
		ChartRenderHelper.disposeIfDisposable(this.highlightAttributes);
		ChartRenderHelper.disposeIfDisposable(this.printer);
	}

	/**
	 * Null drops the shared licence; otherwise the first key registered wins, and later keys are
	 * ignored while a shared licence exists. Charts built afterwards use the shared licence
	 * instead of making their own.
	 */
	public static void registerResourceKey(String value)
	{
		loadResources();
		if (value == null)
			LicenseProvider.cached = null;
		else if (LicenseProvider.cached == null)
		{
			License license;
			license = new License(Type.fromClass(Chart.class));
			license.setKey(value);
			LicenseProvider.cached = license;
		}
	}

	private static void configureResourceKey(License license, String value, int state)
	{
		license.setKey(value);
		license.setState(license.getState() | state);
		if (license.isRestricted() && License.isLoaded())
		{
			if (license.shouldPrompt())
				License.setLoaded(false);
			else
				license.clearInvalid();
		}
	}

	/**
	 * A different font is first handed to disposeFont with its ownership bit. A non-null value
	 * becomes the user font and sets bit 0x10000; null clears the bit so getFontOrDefault makes a
	 * default font on the next call. Flags 1052719 are applied either way.
	 */
	public void setFontInternal(Font value)
	{
		if (this.font != value)
		{
			ChartRenderHelper.OwnedFontHolder tempDisposeHolder = new ChartRenderHelper.OwnedFontHolder(this.font, (this.m_flags & 0x10000) == 0);
			ChartRenderHelper.disposeFont(tempDisposeHolder);
			this.font = tempDisposeHolder.font;
		}
		if (value != null)
		{
			this.font = value;
			this.m_flags |= 0x10000;
		}
		else
		{
			this.font = null;
			this.m_flags &= ~0x10000;
		}
		applyFlags(1052719);
	}

	/**
	 * The UI is made once; making it forces an attach, and update=true reattaches an existing one.
	 */
	public void ensureCommandsUI(boolean update)
	{
		if (this.commandsUI == null)
		{
			this.commandsUI = new CommandsUI();
			update = true;
		}
		if (update)
			this.commandsUI.attach(this);
	}

	/**
	 * A new collection forces both update and all; otherwise the print commands are applied only
	 * when update is asked for. The third parameter shadows the field and is passed through to
	 * applyPrintCommands.
	 */
	public void ensureCommands(boolean update, boolean all, boolean commands)
	{
		if (this.commands == null)
		{
			this.commands = new CommandCollection();
			all = true;
			update = true;
		}
		if (update)
		{
			GalleryHelper.applyPrintCommands(this, all, commands);
		}
	}

	public void forwardCommandState(int state)
	{
		if (this.commandsUI != null)
			this.commandsUI.updateCommands(state);
	}

	public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, ImageItemArgs e)
	{
		ensureCommandsUI(false);
		this.commandsUI.OnCommandEvent(sender, e);
	}

	/**
	 * Attribute -1 changes the global attributes; otherwise the series entry gets the gallery
	 * first. Example: value 29483 becomes gallery 3, while values outside 29481 to 29500 pass
	 * unchanged. If applyToSeries reports false, command state 0x20000 is forwarded.
	 */
	public void setSeriesAttribute(int attribute, int value)
	{
		// Command ids 29481-29500 map to 1-based values
		int target;
		if (value >= 29481 && value <= 29500)
			target = value - 29481 + 1;
		else
			target = value;
		SeriesAttributes series;
		if (attribute != -1)
		{
			series = this.getSeriesAttributes().getItemSeriesAttributes(attribute);
			series.setGallery(target);
		}
		else
			series = this.globalAttributes;
		if (this.globalAttributes.applyToSeries(series, target, true) == false)
			forwardCommandState(131072);
	}

	/**
	 * Registers the element as a frame. With chart flag 2 clear the element is sent lookup 5 with
	 * false, and outside a batched update (bit 0x100000 clear) the renderer is told at once that
	 * the frame changed.
	 */
	private void renderToGraphics(IVisualElement painter)
	{
		this.renderer.addFrame(painter, this.isDataBound());
		if ((this.chartFlags & 2) == 0)
			painter.lookup(5, com.belnevo.sfxnet.System.Boolean.wrap(false));
		if ((this.m_flags & 0x100000) == 0)
			this.renderer.onFrameChanged(painter);
	}

	/**
	 * With flag 2 each extension gets a paint call with the canvas, the inner plot rectangle,
	 * whether DPI scaling is on and the scale base and shift; flag 8 with an open renderer adds
	 * 0x80. The view is kept in cachedBinding for createPoint until layoutAndRender clears it.
	 */
	public ChartView createPaneView(int flags, Canvas buffer)
	{
		if ((flags & 2) != 0)
		{
			if (this.extensions != null)
			{
				this.extensions.invokeExtensions(1, IPaintXMethod.Underlying.fromValue(0), new com.belnevo.sfxnet.System.Object[] {(com.belnevo.sfxnet.System.Object) buffer, new Rectangle(this.scaleInfo.innerMargins.left, this.scaleInfo.innerMargins.top, this.scaleInfo.innerMargins.getWidth(), this.scaleInfo.innerMargins.getHeight()), com.belnevo.sfxnet.System.Boolean.wrap(this.scaleInfo.isDpiScaled()), Int32.wrap(this.scaleInfo.scaleBase), Int32.wrap(this.scaleInfo.scaleShift)});
			}
			if ((flags & 8) != 0 && this.renderer.isOpen())
				flags |= 0x80;
		}
		ChartView binding = new ChartView(this, false, true);
		binding.paintFlags = flags;
		binding.backgroundPainter = buffer;
		this.cachedBinding = binding;
		ChartView.PaintRequest request = new ChartView.PaintRequest(this.renderer, flags, 0);
		binding.bindFormat(request);
		int resultFlags = request.resultFlags;
		return binding;
	}

	/**
	 * Skipped entirely while the renderer depth is above zero (serialization, clearByFlags,
	 * batched update). Pending bit 0x1000 in anchorX triggers a direct paint, and pending bit 0x10
	 * a scale layout starting from the pane bounds when the request has none.
	 */
	private void applyLayout(Binding request)
	{
		if (this.renderer.getDepth() > 0)
			return;

		boolean createTarget = false;
		// A request without a target gets a wrapper canvas made here and disposed at the end.
		if (request.target == null)
		{
			request.target = ChartRenderHelper.createWrapper(this);
			createTarget = true;
		}
		if ((this.scaleInfo.anchorX & 0x1000) != 0)
			paintDirect(request.target, false);
		if ((this.scaleInfo.anchorX & 0x10) != 0)
		{
			if (request.buffer.isEmpty())
				request.buffer.set(this.getPaneBounds());
			ScaleInfo.LayoutArgs args = new ScaleInfo.LayoutArgs(request.target, request.enabled, request.buffer);
			this.scaleInfo.layout(args);
			request.buffer.set(args.bounds);
		}
		if (createTarget)
			((com.belnevo.sfxnet.internal.Disposable) request.target).dispose();
	}

	/**
	 * Runs applyLayout on an empty rectangle with the DPI scaling flag; callers use only its
	 * effects on scaleInfo, not the bounds it returns.
	 */
	private void updateLayout()
	{
		com.belnevo.sfxnet.System.Drawing.Rectangle bounds = com.belnevo.sfxnet.System.Drawing.Rectangle.EMPTY.copy();
		Binding request = new Binding(null, this.scaleInfo.isDpiScaled(), bounds);
		this.applyLayout(request);
		bounds.set(request.buffer);
	}

	public void prepareLayout(Canvas target, boolean scale, Rectangle bounds)
	{
		this.applyLayout(new Binding(target, scale, bounds));
	}

	private void updateLayoutFor(Canvas painter, boolean scale)
	{
		com.belnevo.sfxnet.System.Drawing.Rectangle bounds = com.belnevo.sfxnet.System.Drawing.Rectangle.EMPTY.copy();
		Binding request = new Binding(painter, scale, bounds);
		this.applyLayout(request);
		bounds.set(request.buffer);
	}

	private void setLayoutFlags(int flags)
	{
		this.chartFlags = flags;
		this.scaleInfo.layoutMask = flags;
	}

    /**
     * In and out argument of resolveSeriesRange: index goes in, start and count come out.
     */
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
    private ChartElement legacyForegroundContent = null;

    /**
     * Keeps scaleInfo.layoutMask in step with chartFlags, as setLayoutFlags does.
     */
    private void setChartFlag(int flag, boolean set) {
        if (set) {
            this.chartFlags |= flag;
        } else
            this.chartFlags &= ~flag;

        this.scaleInfo.layoutMask = chartFlags;
    }

    public boolean hasChartFlag(int flag) {
        return (this.chartFlags & flag) != 0;
    }

    public boolean hasAllowFlag(int flag) {
        return (this.allowFlags & flag) != 0;
    }

    /**
     * -1 means the global attributes. Otherwise the series entry when the collection exists and
     * has one, else the global attributes' entry for that index.
     */
    public SeriesAttributes getSeriesAttributes(int index) {
        if (index == -1)
            return this.globalAttributes;
        SeriesAttributes attr = null;
        if (this.seriesAttributes != null)
            attr = this.seriesAttributes.getItemOrNull(index);
        if (attr == null)
            attr = this.globalAttributes.getSeriesAttributes(index);
        return attr;
    }

    /**
     * Finds the group of series that index belongs to. With gallery grouping (1 << 19) and
     * attribute flags set, groups are walked from series 0 using each series' group size;
     * otherwise the group size comes from the series default and the start is index rounded down
     * to a multiple of it.
     */
    public void resolveSeriesRange(Chart.IntTriple geom) {
        if (this.globalAttributes.hasFlag(524288L) && this.hasAttributeFlags()) {
            geom.count = 1;
            geom.start = -1;
            // Example with groups of 2 and index 3: n=0 covers 0..1, n=2 covers 2..3, so start 2
            // and count 2. When no group below rowIndex holds the index, start stays -1 and count
            // 1.
            for (int n = 0, c; n < this.scaleInfo.rowIndex; n += c) {
                SeriesAttributes attr = this.getSeriesCollection().getItemSeriesAttributes(n);
                IGalleryType gal = attr.getGalleryType();
                int gi = attr.getGalleryIndex();
                com.belnevo.sfxnet.System.Object obj = gal.createGalleryValue(gi, 8, null, null);
                if (obj instanceof Int32)
                    c = Int32.toInt(obj);
                else
                    c = attr.getGalleryInt();
                if (n + c > geom.index) {
                    geom.count = c;
                    geom.start = n;
                    return;
                }
            }
        } else {
            SeriesAttributes attr = this.globalAttributes;
            if (this.seriesAttributes != null)
                attr = this.seriesAttributes.getItemSeriesAttributes(geom.index);

            geom.count = attr.getGalleryDefaultValue();
            // Example: count 3 and index 7 give start 6; a count of 1 makes each series its own
            // group.
            if (geom.count == 1)
                geom.start = geom.index;
            else
                geom.start = (geom.index / geom.count) * geom.count;
        }
    }

    /**
     * Example: "Foo" becomes the namespace of DataFlags.Underlying, a dot and Foo.
     */
    public static String getQualifiedName(String name) {
        return com.belnevo.sfxnet.System.String.concat(Type.fromClass(DataFlags.Underlying.class).getNamespace(), ".", name);
    }

    /**
     * A ResourceManager for the qualified name, looked up in Chart's own assembly.
     */
    public static ResourceManager createStorageKey(String name, Type type) {
        return new ResourceManager(new com.belnevo.sfxnet.System.String(getQualifiedName(name)), Type.fromClass(Chart.class).getAssembly(), type);
    }

    /**
     * Example: key "Chart1" gives "_Chart1_pers", the cookie name readStoredState looks for.
     */
    public static String getPersonalizeKey(String key) {
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "_{0}_pers",
                new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(key) });
    }

    /**
     * Opens the named set in the chart's culture (getCulture), so a chart without its own culture
     * uses the thread's.
     */
    public ResourceSet createResourceHandle(String key, Type type) {
        return createStorageKey(key, type).getResourceSet(this.getCulture(), true, true);
    }

    /**
     * Fills the shared string cache once; resolveMask calls it under resourceLock after checking
     * for null itself.
     */
    public void ensureStrings() {
        if (Chart.sharedCache == null)
            Chart.sharedCache = this.createResourceHandle("CfxStrings", null);
    }

    /**
     * Only item 0 is answered: the measured height of the title getTitleAt(0) finds. Any other
     * item, or no title, gives null.
     */
    public com.belnevo.sfxnet.System.Object getItem(Canvas dc, int item) {
        switch (item) {
        case 0:
            Title title = this.getTitleAt(item);
            if (title != null)
                return Int32.box(title.getMeasuredHeight(dc));
            break;

        }
        return null;
    }

    /**
     * Only item 1 is handled: a Color sets the background slot to its ARGB value, anything else is
     * read as an element colour index.
     */
    public void setItem(int item, com.belnevo.sfxnet.System.Object value) {
        switch (item) {
        case 1:
            if (value instanceof Color)
                this.backColor.setArgb(((Color) value).toArgb().mValue);
            else
                this.backColor.setElementColor(ElementColor.Underlying.toInt(value));
            break;

        }
    }

    /**
     * A null target only marks the title with 0x8000. With a target the title is laid out in
     * options, the area it used is written back and it is marked with 2. Either way the renderer
     * is given the title.
     */
    public void applyItemEntry(ItemStore.ItemEntry item) {

        Title title = this.getTitleAt(item.element);
        if (title != null) {
            if (item.target == null)
                title.setFlags(title.getFlags() | 0x8000);
            else {
                ChartView view = new ChartView(item.target);
                Title.LayoutArgs la = new Title.LayoutArgs(view, null, item.options, true, 0);
                title.layout(la);
                item.options.assign(la.area);
                title.setFlags(title.getFlags() | 2);
            }
            this.renderer.setTitle(title);
        }

    }

    /**
     * Fills the removal area with the chart background through the renderer's painter, then writes
     * the painted state and bounds back into the removal.
     */
    public void applyItemRemoval(ItemStore.ItemRemoval removal) {
        if (this.renderer != null) {
            ChartRenderHelper.PaintState st = new ChartRenderHelper.PaintState(removal.region, removal.range, this.renderer.getPainter(),
                    this.getBackground());
            ChartRenderHelper.paintFill(st);
            removal.region.assign(st.state);
            removal.range.assign(st.bounds);
        }
    }

    /**
     * Index 0 finds the title docked with the values 1 and 4; every other index, or no titles,
     * gives null.
     */
    private Title getTitleAt(int index) {

        if (this.titles == null)
            return null;

        switch (index) {
        case 0:
            return this.titles.findDockable(1, 4);

        default:
            return null;
        }
    }

    /**
     * Runs after a load to reconnect the parts to this chart: global attributes first, then the
     * collections and bars, the adornments, data source and personalization settings.
     * endSerialization reattaches the extensions, then compaction, image settings and conditions
     * are reapplied, and flags 6230271 finish it.
     */
    public void finishBinding(com.belnevo.sfxnet.System.Object source) {
        this.globalAttributes.setChart(this);
        // The chart counts as rotated, for zoomTo and resolvePlacement, when the loaded global
        // attributes use a horizontal layout.
        this.scaleInfo.isSelectable = this.globalAttributes.isHorizontalLayout();
        this.clearTileCache();

        ChartRenderHelper.attachTo(this.titles, this);
        ChartRenderHelper.attachTo(this.dataValues, this);
        ChartRenderHelper.attachTo(this.seriesAttributes, this);
        ChartRenderHelper.attachTo(this.pointAttributes, this);
        ChartRenderHelper.attachTo(this.printer, this);
        ChartRenderHelper.attachTo(this.conditionalAttributes, this);
        ChartRenderHelper.attachTo(this.panes, this);
        ChartRenderHelper.attachTo(this.axisXCollection, this);
        ChartRenderHelper.attachTo(this.dataGrid, this);
        ChartRenderHelper.attachTo(this.legendBox, this);
        ChartRenderHelper.attachTo(this.toolBar, this);
        ChartRenderHelper.attachTo(this.secondaryToolBar, this);
        ChartRenderHelper.attachTo(this.margins, this);
        ChartRenderHelper.attachTo(this.attributes3D, this);

        this.attachBackObject(this.legacyForegroundContent);
        this.attachBackObject(this.renderer.getSavedPainter());
        this.attachBackObject(this.renderer.getPainter());

        if (this.dataSourceSettings != null)
            this.dataSourceSettings.setChart(this);

        if (this.personalizeAttributes != null)
            this.personalizeAttributes.setChart(this);

        this.endSerialization();

        // A stored compaction factor is applied again to the loaded data.
        if (this.dataValues.getCompactedBy() != 0.0)
            this.dataValues.applyCompaction(this.dataValues.getCompactedBy());

        this.ensureImageSettings();
        if (this.conditionalAttributes != null)
            this.conditionalAttributes.applyConditions();

        this.applyFlags(6230271);
    }

    private void attachBackObject(ChartElement element) {
        if (element != null)
            element.attach(this);
    }

    /** A writer over the response is attached back as the target the chart renders its content to. */
    private void attachBackObject(com.belnevo.sfxnet.internal.TextWriter writer) { renderToStream(writer); }

    /** An adornment is attached back through its state, as setBackground and addAdornment do. */
    private void attachBackObject(LayoutElement2 element) {
        if (element != null)
            element.setState(this);
    }

    public void serialize(boolean save, ChartPropertyBag serializer) {
        this.serializeChart(save, serializer);
    }

    // ChangeListener's name for the same step: the property bag reads or writes the chart.
    public void handleChange(boolean save, ChartPropertyBag serializer) {
        // Same step as serialize, reached through the listener interface.
        this.serializeChart(save, serializer);
    }

    // Reads the chart from the serializer, or writes it when save is true.
    private void serializeChart(boolean save, ChartPropertyBag serializer) {
        // Build 10 is the newest layout this code writes; a load that finds a higher _Build stops
        // with InvalidFileVersion.
        int build = 10;
        // Bag flag 2 marks the flags-only mode: switches go one by one as booleans, the palette as
        // a name, and the licence, string table, data and commands are skipped.
        final boolean flagsOnly = (serializer.getFlags() & 2) != 0;

        if (!serializer.checkSignature(this.scaleInfo, "CFX7", 0))
            throw new FileFormatException(this.resolveMask("InvalidFileFormat"));

        this.setInternalFlagsPending(save);
        // Raising the renderer depth makes applyLayout a no-op for the whole read or write; it is
        // lowered again just before commitChanges.
        this.renderer.setDepth(this.renderer.getDepth() + 1);

        this.beginSerialization();

        // fc is the content mask: writeWithFlags stores it in the bag's row count, and it decides
        // which sections below are read or written.
        int fc = serializer.getRowCount();
        if (flagsOnly == false) {
            ChartPropertyBag.IntProperty _build = new ChartPropertyBag.IntProperty("_Build", build, build);
            serializer.serializeInt(_build);
            build = _build.value;
            // Example: a stream with _Build 11 is rejected; any build up to 10 is read, and Zoom
            // is only read from build 2 on.
            if (build > 10)
                throw new FileFormatException(this.resolveMask("InvalidFileVersion"));

            ChartPropertyBag.IntProperty _codePage = new ChartPropertyBag.IntProperty("CodePage", this.codePage, 0);
            serializer.serializeInt(_codePage);
            this.codePage = _codePage.value;

            // The mask itself is part of the stream, so a load uses the mask the file was written
            // with and passes it on to the bag.
            fc = FileContents.Underlying.toInt(serializer.serializeEnum(null, FileContents.Underlying.box(fc), FileContents.Underlying.box(fc)));
            if (!save)
                serializer.setContents(fc);

            // Before writing, the 0xe0 group is cleared and 0x40 set, so every saved file carries
            // 0x40 in that group.
            if (save) {
                this.m_flags &= ~0xe0;
                this.m_flags |= 0x40;
            }
            int flags = InternalFlag.Underlying.toInt(serializer.serializeEnum("InternalFlags", InternalFlag.Underlying.box(this.m_flags),
                    InternalFlag.Underlying.box(this.m_flags)));
            // A load gives the bag the file's 0xe0 bits and keeps the chart's own bits 16 to 30.
            // Example: file 0x00120041 and chart 0x00020000 give 0x00020041.
            if (!save) {
                serializer.setFlags(serializer.getFlags() | flags & 0xe0);
                this.m_flags = flags & 0xffff | this.m_flags & 0x7fff0000;
            }
        }
        serializer.setBuild(build);
        // The licence section needs mask bit 0x10000 and full mode.
        if (((fc & 0x10000) != 0) && !flagsOnly)
            this.serializeLicense(save, serializer);

        // Mask bit 1: general settings, margins, 3D view, axes style, switches, tool tip format,
        // personalization, string table, culture and highlight.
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

            ChartPropertyBag.StringProperty _toolTipFormat = new ChartPropertyBag.StringProperty("ToolTipFormat", this.toolTipFormat);
            serializer.serializeString(_toolTipFormat);
            this.toolTipFormat = _toolTipFormat.value;
            this.personalizeAttributes = (PersonalizeAttributes) serializer.serializeObject("Personalize", this.personalizeAttributes,
                    "PersonalizeAttributes", 0);

            if (!flagsOnly)
                this.serializeStringTable(save, serializer);

            this.cultureHolder.loadCulture("Culture", save, serializer);
            this.highlightAttributes = (HighlightAttributes) serializer.serializeObject("Highlight", this.highlightAttributes,
                    "HighlightAttributes", 256);
        }
        // Mask bit 0x10: the colour slots, the selection colour and the foreground content; the
        // palette is handled later under the same bit.
        if ((fc & 0x10) != 0) {
            this.backColor.serialize("BackColor", serializer);
            this.axisStack.serialize("PlotAreaColor", serializer);
            this.foreColors.serialize("ForeColor", serializer);
            ChartPropertyBag.ColorProperty _pageColor = new ChartPropertyBag.ColorProperty("PageColor", this.pageColor);
            serializer.serializeColor(_pageColor);
            this.pageColor.set(_pageColor.color);
            this.legacyForegroundContent = (ChartElement) serializer.serializeObject("InsideBackObject",
                    (com.belnevo.sfxnet.System.Object) this.legacyForegroundContent, null, 64);
        }
        // The font field is assigned directly, so bit 0x10000 and the old font are left as they
        // are, unlike setFontInternal.
        if ((fc & 2) != 0) {
            ChartPropertyBag.FontProperty _font = new ChartPropertyBag.FontProperty("Font", this.font);
            serializer.serializeFont(_font);
            this.font = _font.font;
        }
        // Mask bit 0x200 in full mode: data and random data. A load makes the shown data the
        // primary data again and hands the random data its new owner before prepareState.
        if (((fc & 0x200) != 0) && !flagsOnly) {
            this.dataValues = (DataValues) serializer.serializeObject("Data", this.dataValues, "DataValues", 0);
            this.randomData = (RandomData) serializer.serializeObject("RandomData", this.randomData, "RandomData", 0);
            if (save == false) {
                this.dataValues2 = this.dataValues;

                if (this.randomData != null)
                    this.randomData.setOwner(this.dataValues);

            }
            this.scaleInfo.prepareState();
        }

        // Panes and X axes are part of every stream, whatever the mask.
        this.panes = (PaneCollection) serializer.serializeObject("Panes", this.panes, "PaneCollection", 260);
        this.axisXCollection = (AxisXCollection) serializer.serializeObject("AxesX", this.axisXCollection, "AxisXCollection", 260);
        if ((fc & 0x40000) != 0 && build >= 2) {
            ChartPropertyBag.BooleanProperty _dirtyFlag = new ChartPropertyBag.BooleanProperty("Zoom", this.dirtyFlag, false);
            serializer.serializeBoolean(_dirtyFlag);
            this.dirtyFlag = _dirtyFlag.value;
        }
        this.conditionalAttributes = (ConditionalAttributesCollection) serializer.serializeObject("ConditionalAttributes",
                this.conditionalAttributes, "ConditionalAttributesCollection", 4);
        // Without bag flag 1, a load disposes the global attributes' state and reinitializes it
        // before reading; with the flag, the current global attributes are read into as they are.
        if (!save && (serializer.getFlags() & 1) == 0) {
            ChartRenderHelper.disposeIfDisposable(this.globalAttributes);
            this.globalAttributes.initState(this);
        }
        this.globalAttributes = (GlobalAttributes) serializer.serializeObject("AllSeries", this.globalAttributes, "GlobalAttributes", 0);

        if ((fc & 0x20) != 0) {
            // A load creates the series collection only when the stream has a series object, so
            // charts without one keep none.
            if (save == false && this.seriesAttributes == null && serializer.hasObject("series")) {
                this.seriesAttributes = new SeriesAttributesCollection(this);
                this.seriesAttributes.setData(this.dataValues2);
            }

            this.seriesAttributes = (SeriesAttributesCollection) serializer.serializeObject("Series", this.seriesAttributes, "SeriesAttributesCollection", 4);
        }
        if ((fc & 0x40) != 0) {
            // While conditional attributes have entries, point attributes are not in the stream,
            // and a load drops any the chart had.
            if (this.conditionalAttributes != null && this.conditionalAttributes.getCount() != 0) {
                if (!save)
                    this.pointAttributes = null;
            } else {
                if (save == false && this.pointAttributes == null && serializer.hasObject("Points"))
                    this.pointAttributes = new PointAttributesCollection(this);

                this.pointAttributes = (PointAttributesCollection) serializer.serializeObject("Points", this.pointAttributes, "PointAttributesCollection", 4);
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

        // Mask bit 0x100000 limits a load to the extensions' settings, reusing the existing
        // extension objects.
        if ((fc & 0x800) != 0)
            this.serializeExtensions(save, serializer, (fc & 0x100000) != 0);

        if ((fc & 0x400) != 0) {
            this.serializeCommandsAndToolBars(save, serializer, flagsOnly);

        }
        if ((fc & 0x80000) != 0) {
            this.dataSourceSettings = (DataSourceSettings) serializer.serializeObject("DataSourceSettings", this.getDataSourceSettings(),
                    "DataSourceSettings", 0);
        }
        if ((fc & 0x20000) != 0) {
            this.serializeState(serializer, save);
        }

        // Depth goes back down before the bag commits, so layout can run again by the time
        // finishBinding applies its flags.
        this.renderer.setDepth(this.renderer.getDepth() - 1);
        serializer.commitChanges();

        if (save) {
            this.endSerialization();
        } else {
            this.finishBinding(null);

            // Flag 2097152 (rescale) is applied when the flags-only mode was used, bit 4 is absent
            // from the content mask, or data (0x200) was read: auto-scaled axes store no Min/Max.
            if (flagsOnly || (fc & 4) == 0 || (fc & 0x200) != 0)
                this.applyFlags(2097152);

        }

    }

    /**
     * Bit 0x800000 is the bit isDesignTimeFlag reads, so refreshSeries skips its work while
     * serializing; extensions stay detached until endSerialization.
     */
    private void beginSerialization() {
        this.m_flags |= 0x800000;
        this.globalAttributes.setInitialized(false);
        if (this.extensions != null)
            this.extensions.attachChart(null);
    }

    /**
     * Undoes beginSerialization; finishBinding calls it after a load and serializeChart itself
     * after a save.
     */
    private void endSerialization() {
        this.m_flags &= ~0x800000;
        if (this.extensions != null)
            this.extensions.attachChart(this);
        this.globalAttributes.setInitialized(true);
    }

    /**
     * The licence key and flags go under empty property names, only when the content mask includes
     * the licence section in full mode.
     */
    private void serializeLicense(boolean save, ChartPropertyBag serializer) {
        String key = this.license.getKey();
        ChartPropertyBag.StringProperty _key = new ChartPropertyBag.StringProperty("", key);
        serializer.serializeString(_key);
        key = _key.value;
        LicFlag.Underlying.toInt(serializer.serializeEnum("", LicFlag.Underlying.box(this.license.getFlags()), LicFlag.Underlying.box(0)));
    }

    /**
     * Flags-only mode writes each switch as a boolean property with its default; full mode writes
     * the allow and style masks as enums. allowFlags takes the result in both directions,
     * chartFlags only on load, through setLayoutFlags.
     */
    private void serializeFlags(boolean save, ChartPropertyBag serializer, boolean flagsOnly) {
        int flags = this.chartFlags;
        if (flagsOnly) {
            this.allowFlags = (int) ChartRenderHelper.setFlag(serializer, "AllowDrag", this.allowFlags, 1L, false, true);
            flags = (int) ChartRenderHelper.setFlag(serializer, "CrossHairs", flags, 65536L, false, true);
            flags = (int) ChartRenderHelper.setFlag(serializer, "ContextMenus", flags, 262144L, true, true);
            flags = (int) ChartRenderHelper.setFlag(serializer, "ToolTips", flags, 131072L, true, true);
            flags = (int) ChartRenderHelper.setFlag(serializer, "Monochrome", flags, 512L, false, true);
        } else {
            this.allowFlags = AllowChanges.Underlying.toInt(serializer.serializeEnum("AllowChanges", AllowChanges.Underlying.box(this.allowFlags),
                    AllowChanges.Underlying.box(4094)));
            flags = ChartStyles.Underlying.toInt(serializer.serializeEnum("ExtraStyle", ChartStyles.Underlying.box(this.chartFlags),
                    ChartStyles.Underlying.box(2016258)));
        }
        if (!save)
            this.setLayoutFlags(flags);
    }

    /**
     * A StringTable boolean says whether a table follows. A save writes every key with its value
     * and then one last Key entry; a load reads pairs until a key comes back null or empty and
     * stores each with setProperty, which also applies flag 32.
     */
    private void serializeStringTable(boolean save, ChartPropertyBag serializer) {
        ChartPropertyBag.BooleanProperty _customProperties = new ChartPropertyBag.BooleanProperty("StringTable", this.customProperties != null, false);
        serializer.serializeBoolean(_customProperties);
        if (_customProperties.value) {
            if (save) {
                String value = com.belnevo.sfxnet.System.String.Cm;
                String key = com.belnevo.sfxnet.System.String.Cm;
                Enumerator e = ((ICollection) this.customProperties.getKeys()).getEnumerator();
                try {
                    while (e.moveNext().mValue) {
                        key = com.belnevo.sfxnet.System.String.unbox((e.getCurrent()));
                        ChartPropertyBag.StringProperty _key = new ChartPropertyBag.StringProperty("Key", key);
                        serializer.serializeString(_key);

                        value = com.belnevo.sfxnet.System.String.unbox((this.customProperties.get(com.belnevo.sfxnet.System.String.box(key))));

                        ChartPropertyBag.StringProperty _value = new ChartPropertyBag.StringProperty("Value", value);
                        serializer.serializeString(_value);
                        value = _value.value;
                    }
                } finally {

                }

                key = com.belnevo.sfxnet.System.String.Cm;
                ChartPropertyBag.StringProperty _key = new ChartPropertyBag.StringProperty("Key", key);
                serializer.serializeString(_key);
                key = _key.value;
            } else {
                String value = com.belnevo.sfxnet.System.String.Cm;
                String key = com.belnevo.sfxnet.System.String.Cm;
                // An empty key ends the table.
                while (true) {
                    ChartPropertyBag.StringProperty _key = new ChartPropertyBag.StringProperty("Key", key);
                    serializer.serializeString(_key);

                    key = _key.value;

                    if (key == null || com.belnevo.sfxnet.System.String.getLength(key) == 0)
                        break;

                    ChartPropertyBag.StringProperty _value = new ChartPropertyBag.StringProperty("Value", value);
                    serializer.serializeString(_value);

                    value = _value.value;

                    this.setProperty(key, value);
                }
            }

        }
    }

    /**
     * In full mode the palette is an object, and a load starts from a fresh Palette to read into.
     * In flags-only mode only the name goes through: a save writes it just when it is "Default",
     * and a load takes a missing name as "Default" and builds the palette from the name.
     */
    private void serializePalette(boolean save, ChartPropertyBag serializer, boolean flagsOnly) {
        if (flagsOnly == false) {
            if (save == false)
                this.palette = new Palette();

            this.palette = (Palette) serializer.serializeObject("Palette", this.palette, null, 0);
        } else {
            String name = (this.palette).getName();

            if (!save || com.belnevo.sfxnet.System.String.Equals(name, "Default")) {
                ChartPropertyBag.StringProperty _palette = new ChartPropertyBag.StringProperty("Palette", name);
                serializer.serializeString(_palette);
                name = _palette.value;
                if (!save) {
                    if (name == null)
                        name = "Default";

                    this.palette = new Palette(name);
                }
            }
        }
    }

    /**
     * A save writes the collection. A load with settingsOnly and existing extensions swaps the
     * bag's render settings handler for the extensions' OnReuseExtension so existing objects are
     * reused, and restores the old handler afterwards; otherwise the extensions are cleared first
     * (clearByFlags 0x400).
     */
    private void serializeExtensions(boolean save, ChartPropertyBag serializer, boolean settingsOnly) {
        if (save) {
            serializer.serializeObject("Extensions", this.extensions, "ExtensionCollection", 0);
        } else {
            EventHandler client = null;
            boolean loadedExts = false;
            if (settingsOnly && this.extensions != null) {
                client = serializer.getRenderSettings();
                loadedExts = true;
                this.extensions.setCallback(client);
                serializer.setRenderSettings(new EventHandler(this.extensions, new com.belnevo.sfxnet.System.String("OnReuseExtension")));
            } else {
                this.clearByFlags(1024);
            }
            this.extensions = (ExtensionCollection) serializer.serializeObject("Extensions", this.extensions, "ExtensionCollection", 0);
            if (loadedExts)
                serializer.setRenderSettings(client);
        }
    }

    /**
     * Full mode reads or writes the commands, and a load that brings a different collection
     * reapplies all print commands. The bars go through in both modes. Flags-only mode handles the
     * border and background painters as objects, while full mode serializes the renderer itself.
     */
    private void serializeCommandsAndToolBars(boolean save, ChartPropertyBag serializer, boolean flagsOnly) {
        if (flagsOnly == false) {
            CommandCollection oldCommands = this.commands;
            this.commands = (CommandCollection) serializer.serializeObject(null, this.commands, "CommandCollection", 0);
            if (save == false && this.commands != null) {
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

                LayoutElement2 content = (LayoutElement2) serializer.serializeObject("Border",
                        (com.belnevo.sfxnet.System.Object) this.renderer.getSavedPainter(), null, 64);
                // With bag flag 1 a painter missing from the stream leaves the current one in
                // place; without it the missing painter is removed.
                if (content != null || (serializer.getFlags() & 1) == 0)
                    this.renderer.setSavedPainter(content);
                content = (LayoutElement2) serializer.serializeObject("Background",
                        (com.belnevo.sfxnet.System.Object) this.renderer.getPainter(), null, 64);
                if (content != null || (serializer.getFlags() & 1) == 0)
                    this.renderer.setPainter(content);
                this.refreshVisibility(this.toolBar);
                this.refreshVisibility(this.secondaryToolBar);
                this.refreshVisibility(this.legendBox);
                this.refreshVisibility(this.dataGrid);
            }
        } else {
            // A full-mode load clears bit 0x40000, which setInternalFlagsPending set at the start
            // of the load.
            if (!save) {
                this.setFlagSet(false);
            }

            this.renderer = (DockableFrame) serializer.serializeObject(null, (com.belnevo.sfxnet.System.Object) this.renderer, null, 0);
        }
        if (!save) {
            // After any load, commands are ensured and bound to both toolbars (a toolbar whose items were not read
            // gets the default layout); the second toolbar is bound with the flag set to true.
            this.ensureCommands(false, false, false);
            GalleryHelper.applyMenuLayoutIfNeeded(this.commands, this.toolBar, false, this.isNeedsRefresh());
            GalleryHelper.applyMenuLayoutIfNeeded(this.commands, this.secondaryToolBar, true, this.isNeedsRefresh());
        }
    }

  /**
   * A bar without a layout yet is registered as a frame; one that has a layout is given its own
   * visibility again so the frame updates.
   */
  private void refreshVisibility(IVisualElement element)
  {
    if (element != null)
      if (element.getLayout() == null)
        renderToGraphics(element);
      else
        element.setVisible(element.isVisible());
  }

  /**
   * Removes the given attribute flags from series, points and the global multi flags. Returns true
   * only when neither series nor point collections exist and there are no conditional attributes
   * with entries.
   */
  public boolean clearAttributes(int flags)
  {
    if (this.seriesAttributes != null)
      this.seriesAttributes.clearAttributeAll(flags);
    if (this.pointAttributes != null)
      this.pointAttributes.isAllValid(flags);
    this.globalAttributes.setMultiFlags(this.globalAttributes.getMultiFlags() & ~DataPointAttributes.getFlagMask(flags));
    return (this.pointAttributes == null) && (this.seriesAttributes == null) && ((this.conditionalAttributes == null) || (this.conditionalAttributes.getCount() == 0));
  }

  /**
   * The Y axes of each pane in pane order, then the X axes when includeX is true; the array is new
   * on each call.
   */
  public Axis[] getAxes(boolean includeX)
  {
    ArrayList list = new ArrayList();
    try
    {
      Enumerator enumerator = ((Enumerable) this.panes).getEnumerator();
      while (enumerator.moveNext().mValue) {
        Pane pane = (Pane)enumerator.current();
        for (com.belnevo.sfxnet.internal.Enumerator axes = ((com.belnevo.sfxnet.internal.Enumerable) pane.getAxesY()).getEnumerator(); axes.moveNext().mValue;) list.add(axes.getCurrent());
      }
    }
    catch (Throwable localThrowable) {
      throw localThrowable;
    }
    if (includeX)
      for (com.belnevo.sfxnet.internal.Enumerator axes = ((com.belnevo.sfxnet.internal.Enumerable) this.axisXCollection).getEnumerator(); axes.moveNext().mValue;) list.add(axes.getCurrent());
    Axis[] axes = new Axis[list.getCount().mValue];
    list.copyTo(Array.wrap(axes));
    return axes;
  }

  // Expands a label mask: '%' codes are replaced by values, totals, percentages and labels of the
  // given series and point; an optional digit after the code selects a series within its group.
  private String formatLabel(String mask, int maskCat, int seriesIndex0, int pointIndex0, int quoting, String lineBreak)
  {
    // Negative indexes are clamped to 0, so -1 formats series 0 and point 0.
    int si = MathUtil.max(seriesIndex0, 0);
    int pi = MathUtil.max(pointIndex0, 0);

    DataValues dataSource = this.dataValues2;
    SeriesAttributes attr = getSeriesAttributes(si);

    Axis axisX = attr.getAxisX();
    Axis axisY = attr.getAxisY();
    int chartType = attr.getGallery();
    long ga = attr.getGalleryValue();

    CultureInfo cinfo = getCultureInfo();

    ValueFormat formatX = axisX.getValueFormat();
    ValueFormat formatY = axisY.getValueFormat();

    // Percentages use the Y axis decimals: 2 decimals give the format "N2".
    String format1 = com.belnevo.sfxnet.System.String.concat("N",
        Int32.valueOf(formatY.getDecimals()).toString(CultureInfo.getInvariantCulture()));

    // From-values mode needs valid from-values in the shown data and gallery bit 0x40000.
    boolean inifiniteValues = dataSource.getYFromValues().isValid() && ((ga & 0x40000L) != 0L);
    boolean hasX = dataSource.getXValues().isValid();
    // Without a mask, a gallery with bit 0x80000 supplies its own, asked with maskCat plus 256
    // when there are X values and 512 in from-values mode; other galleries get a resource mask in
    // this priority: percentage, from-values, XY, between (maskCat 3), default.
    if (mask == null) {
      if ((ga & 0x80000L) != 0L)
      {
        int underlyingMode = maskCat;
        if (hasX)
          underlyingMode |= 256;
        if (inifiniteValues)
          underlyingMode |= 512;
        mask = com.belnevo.sfxnet.System.String.asString(attr.getGalleryType()
            .createGalleryValue(attr.getGallery(), 5, GalleryAttrFlag.Underlying.fromValue(underlyingMode), null));
      }
      else
      {
        String defaultMask;
        if ((ga & 0x20000L) != 0L)
          defaultMask = "Mask.Percentage";
        else if (inifiniteValues)
          defaultMask = "Mask.Ini";
        else if (hasX)
          defaultMask = "Mask.XY";
        else if (maskCat == 3)
          defaultMask = "Mask.Between";
        else {
          defaultMask = "Mask.Default";
        }
        mask = resolveMask(defaultMask);
      }
    }

    // Group size for the digit selector: the gallery's value 8 when it has one, else the series'
    // gallery int.
    com.belnevo.sfxnet.System.Object groupSize = attr.getGalleryType().createGalleryValue(attr.getGallery(), 8, null, null);

    int series_count;
    if (groupSize != null)
      series_count = Int32.toInt(groupSize);
    else
      series_count = attr.getGalleryInt();

    // 1.0E+108 marks a total that has not been computed yet
    double point_total_end = 1.0E+108D;
    double point_total_start = point_total_end;
    double point_total = point_total_start;
    double series_total_end = point_total;
    double series_total_start = series_total_end;
    double series_total = series_total_start;

    // Per-code offsets: each repeated code moves one point on, so "%v %v" shows the values at pi
    // and pi+1. A digit selector resets them.
    int point_k = 0;
    int point_l = 0;
    int point_i = 0;
    int point_x = 0;
    int point_y = 0;
    int set_x = 0;

    int chartLength = com.belnevo.sfxnet.System.String.length(mask);
    // With gallery grouping, a group starts at the first of the adjacent series that share this
    // gallery; otherwise at si rounded down to the group size.
    boolean groupByGalery = this.globalAttributes.hasFlag(524288L);
    int points = dataSource.getPoints();
    int series = -1;
    TextBuilder sb = new TextBuilder(128);
    while (set_x < chartLength)
    {
      boolean skipSeparators = false;
      char ch = com.belnevo.sfxnet.System.String.charAt(mask, set_x);
      if (ch == '%')
      {
        char ch1;
        if (++set_x < chartLength)
          ch1 = com.belnevo.sfxnet.System.String.charAt(mask, set_x);
        else
          ch1 = '\0';
        // A digit or a to f right after % is not a code; the default case writes it back out with
        // the %.
        boolean isCode = ((ch1 >= '0') && (ch1 <= '9')) || ((ch1 >= 'a') && (ch1 <= 'f'));
        int si_local = si;

        // Only after a real code letter: a digit right after it picks a series within the group.
        if (!isCode && (set_x + 1 < chartLength))
        {
          char digit = com.belnevo.sfxnet.System.String.charAt(mask, set_x + 1);
          if (Char.IsDigit(digit))
          {
            if (series == -1) {
              if (groupByGalery)
              {
                series = si_local;
                if (si_local != 0) {
                  // first series of the run with the same gallery
                  for (; series > 0 && getSeriesAttributes(series - 1).getGallery() == chartType; series--) {
                  }
                }
              }
              else {
                series = si_local / series_count * series_count;
              }
            }
            // '1' selects the first series of the group. Example: group size 3, si 4, no gallery
            // grouping: group start 3, so "%v2" reads series 4. A digit at or beyond the group
            // size ends the whole expansion, and the text so far is returned.
            int index = digit - 49;
            set_x++;
            if (index >= series_count) {
              break;
            }
            si_local = series + index;
            point_k = 0;
            point_l = 0;
            point_i = 0;
            point_x = 0;
            point_y = 0;
          }
        }

        String str = null;
        double value = 1.0E+108D;
        ValueFormat valueFormat = formatY;
        boolean bString = false;
        // '%%' writes one percent sign.
        switch (ch1) {
        case '%':
          sb.appendChar('%');
          break;
        // Point text from the series' point attributes, then from the all-series entry (-1) for
        // that point.
        case 'L':
          if (this.pointAttributes != null) {
            PointAttributes pa = this.pointAttributes.find(si_local, pi);
            if (pa != null)
              str = pa.getText();
            if (str == null) {
              PointAttributes pointDefaults = this.pointAttributes.find(-1, pi);
              if (pointDefaults != null) {
                str = pointDefaults.getText();
              }
            }
          }
          bString = true;
          break;
        case 'N':
          sb.appendInt(pi);
          break;
        case 'P':
        case 'T': {
          // The point total over all series is computed once per call and reused by later P and T
          // codes.
          if (DataValues.isEmpty(point_total)) {
            ChartSeriesSource.PointRange pntRng = new ChartSeriesSource.PointRange(pi, point_total_start, point_total_end);
            double total = dataSource.computePointTotals(pntRng);
            point_total_start = pntRng.start;
            point_total_end = pntRng.end;
            point_total = total;
          }
          if (ch1 == 'T') {
            value = point_total;
            break;
          }
          double tmpValue;
          // Example: value 25 of a total 200 writes 12.5 in the "N2" format of the chart culture;
          // a zero total writes 0.
          if (point_total != 0.0D)
            tmpValue = dataSource.getYValues().getValue(si_local, pi) / point_total * 100.0D;
          else
            tmpValue = 0.0D;
          sb.append(com.belnevo.sfxnet.System.Double.valueOf(tmpValue).toString(format1, cinfo));
          break;
        }
        case 'S':
          sb.appendInt(si_local);
          break;
        case 'i':
          // From-values wrap around the point count, as x, k and l do; v does not wrap.
          if (inifiniteValues) {
            value = dataSource.getYFromValues().getValue(si_local, (pi + point_i) % points)
              / axisY.getScaleUnit();
            point_i++;
          }
          break;
        case 'k': {
          bString = true;
          LabelList valueSource = dataSource.getCollection(true);
          // Labels wrap at the point count: with 5 points, pi 4 and a second %k reads label 0.
          if (valueSource != null)
            str = valueSource.getLabel((pi + point_k) % points);
          point_k++;
          break;
        }
        case 'l': {
          bString = true;
          LabelList valueSource = dataSource.getCollection(false);
          if (valueSource != null)
            str = valueSource.getLabel((pi + point_l) % points);
          point_l++;
          break;
        }
        case 'p':
        case 't': {
          if (DataValues.isEmpty(series_total)) {
            ChartSeriesSource.SeriesRange srsRng = new ChartSeriesSource.SeriesRange(si_local, series_total_start, series_total_end);
            double total = dataSource.computeSeriesTotals(srsRng);
            series_total_start = srsRng.start;
            series_total_end = srsRng.end;
            series_total = total;
          }
          if (ch1 == 't') {
            value = series_total;
            break;
          }
          double tmpValue;
          if (series_total != 0.0D)
            tmpValue = dataSource.getYValues().getValue(si_local, pi) / series_total * 100.0D;
          else
            tmpValue = 0.0D;
          sb.append(com.belnevo.sfxnet.System.Double.valueOf(tmpValue).toString(format1, cinfo));
          break;
        }
        case 's': {
          bString = true;
          LabelList valueSource = dataSource.getSeriesAttributes();
          if (valueSource != null)
            str = valueSource.getLabel(si_local);
          break;
        }
        // Values are divided by the Y axis scale unit before formatting.
        case 'v':
          value = dataSource.getYValues().getValue(si_local, pi + point_y)
            / axisY.getScaleUnit();
          point_y++;
          break;
        case 'x':
          if (hasX) {
            value = dataSource.getXValues().getValue(si_local, (pi + point_x) % points)
              / axisX.getScaleUnit();
            valueFormat = formatX;
            point_x++;
          }
          break;
        default:
          // an unknown code is written out as typed
          if (isCode) {
            sb.appendChar('%');
            set_x--;
          }
          break;
        }
        // A string code that yields nothing writes nothing: "%L - %v" with no point text writes
        // only the value, since the separators after %L are skipped too.
        if (bString) {
          if (com.belnevo.sfxnet.System.String.isNullOrEmpty(str))
            skipSeparators = true;
          else
            sb.append(ChartRenderHelper.encodeHtml(cinfo, str, quoting));
        }
        else if (!(DataValues.isEmpty(value))) {
          sb.append(valueFormat.formatValue(value));
        }
      } else if ((lineBreak != null) && (ch == '\n'))
      {
        // With a line break text, such as "<br>" from buildLabel, each newline in the mask is
        // replaced by it.
        sb.append(lineBreak);
      }
      else {
        sb.appendChar(ch);
      }
      set_x++;
      // an empty label also drops the separators that follow it
      if (skipSeparators) {
        for (; set_x < chartLength; set_x++) {
          char next = com.belnevo.sfxnet.System.String.charAt(mask, set_x);
          if ((next != '\n') && (next != ' ') && (next != '-')) {
            break;
          }
        }
      }
    }

    return sb.getText().mValue;
  }

  /**
   * Returns a resource key for the licence state and puts the state in hex into rlsd for the
   * invalid and error cases. Example: state 0x2000010 gives "LicInvalid" with text "2000010".
   */
  public String getLicenseMessage(TextHolder rlsd)
  {
    rlsd.text = null;
    int state = this.license.getState();
    if ((state & 0x1) != 0) {
      return "LicExpired";
    }if ((state & 0x2000000) != 0) {
      rlsd.text = Int32.valueOf(state).toString("X", getCultureInfo());
      return "LicInvalid";
    }

    rlsd.text = Int32.valueOf(state).toString("X", getCultureInfo());
    return "LicError";
  }

  /**
   * Opens the shared strings in the current culture for each lookup and closes them again, so it
   * needs no chart instance.
   */
  public static String lookupString(String key)
  {
    ResourceSet cache = createStorageKey("CfxStrings", (Type) null)
        .getResourceSet(CultureInfo.getCurrentCulture(), true, true);
    String result = cache.getString(key);
    cache.close();
    return result;
  }

  public static String formatString(String key, com.belnevo.sfxnet.System.Object[] args)
  {
    String fmt = lookupString(key);
    return com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), fmt, args);
  }

  /**
   * The chart's string table wins; otherwise the shared strings are read under resourceLock,
   * loaded first when none are loaded yet or setCultureInfo dropped them.
   */
  private String resolveMask(String key)
  {
    if (this.customProperties != null) {
      String result = com.belnevo.sfxnet.System.String.asString(
          this.customProperties.get(com.belnevo.sfxnet.System.String.box(key)));
      if (result != null)
        return result;
    }
    Monitor.enter(resourceLock);
    try {
      if (sharedCache == null)
        ensureStrings();
      return sharedCache.getString(key);
    } finally {
      Monitor.exit(resourceLock);
    }
  }

  /**
   * Each bit clears one part: 1 data, 0x40 series (and points, and the global multi flags), 0x2000
   * points, 8 conditional attributes, 0x10 panes and X axes, 2 sections, 4 custom grid lines,
   * 0x100 titles, 0x80 labels, 0x200 bars, 0x4000 adornments, 0x800 commands, 0x400 extensions,
   * 0x8000 data source settings.
   */
  private void clearByFlags(int rflags)
  {
    // During releaseAll (bit 0x200000) parts are owned and disposed; otherwise defaults are
    // rebuilt where a part has one.
    boolean bOwned = (this.m_flags & 0x200000) != 0;
    // The renderer depth is raised for the whole clear, so layout does not run on half-cleared
    // state.
    if (this.renderer != null)
      this.renderer.setDepth(this.renderer.getDepth() + 1);
    if ((rflags & 0x1) != 0) {
      this.dataValues = (this.dataValues2 = new DataValues(this));
    }
    if ((rflags & 0x40) != 0) {
      if (this.seriesAttributes != null) {
        ((Disposable) this.seriesAttributes).dispose();
        this.seriesAttributes.Clear();
        this.seriesAttributes = null;
      }
      rflags |= 8192;
      if (this.globalAttributes != null) {
        this.globalAttributes.setMultiFlags(0L);
      }
    }
    if ((rflags & 0x2000) != 0) {
      if (this.pointAttributes != null) {
        ((Disposable) this.pointAttributes).dispose();
        this.pointAttributes.Clear();
        this.pointAttributes = null;
      }
    }
    if ((rflags & 0x8) != 0) {
      if (this.conditionalAttributes != null) {
        ((Disposable) this.conditionalAttributes).dispose();
        this.conditionalAttributes.Clear();
        this.conditionalAttributes = null;
      }
    }
    // Panes and X axes are emptied, not replaced, so the collection objects stay in place.
    if ((rflags & 0x10) != 0) {
      this.panes.Clear();
      this.axisXCollection.Clear();
    }

    if ((rflags & 0x6) != 0) {
      Axis[] axes = getAxes(true);
      for (int i = 0; i < axes.length; i++) {
        Axis axis = axes[i];
        if ((rflags & 0x2) != 0) {
          axis.clearSections();
        }
        if ((rflags & 0x4) != 0) {
          axis.clearCustomGridLines();
        }
      }
    }

    if ((rflags & 0x100) != 0) {
      if (this.titles != null) {
        ((Disposable) this.titles).dispose();
        this.titles.Clear();
        this.titles = null;
      }
    }
    if ((rflags & 0x80) != 0) {
      if (this.seriesAttributes != null) {
        this.seriesAttributes.refreshSeries();
      }
      Axis[] axes = getAxes(true);
      for (int i = 0; i < axes.length; i++) {
        Axis axis = axes[i];
        axis.clearLabels();
      }
    }
    // The bars are set to null here, not disposed, and the renderer's frames are cleared through
    // applyRedraw.
    if ((rflags & 0x200) != 0) {
      this.toolBar = (this.secondaryToolBar = null);
      this.dataGrid = null;
      this.legendBox = null;
      if ((this.personalizeAttributes != null) && (bOwned)) {
        this.personalizeAttributes.release();
      }
      this.commandsUI = null;

      applyRedraw(bOwned);
    }
    // When released, the background, border and plot adornments are disposed and removed.
    // Otherwise the default border and gradient background are put back.
    if ((rflags & 0x4000) != 0) {
      if (bOwned) {
        ChartRenderHelper.disposeIfDisposable((com.belnevo.sfxnet.System.Object) getEventSource());
        setEventSource((IBackgroundAdornment) null);

        ChartRenderHelper.disposeIfDisposable((com.belnevo.sfxnet.System.Object) getEventTarget());
        setEventTarget((IBorderAdornment) null);

        ChartRenderHelper.disposeIfDisposable((com.belnevo.sfxnet.System.Object) this.adornment);
        this.adornment = null;
      }
      else {
        addImageBorder();
        addGradientBackground();
      }
    }

    // When not releasing, a new command collection is made at once and both bars switch to it.
    if ((rflags & 0x800) != 0) {
      if (this.commands != null) {
        this.commands.dispose();
        this.commands = null;
      }
      if (!bOwned)
      {
        ensureCommands(false, false, false);
        if (this.toolBar != null)
          this.toolBar.setModel(this.commands);
        if (this.secondaryToolBar != null)
          this.secondaryToolBar.setModel(this.commands);
      }
    }
    // Released extensions are copied out, the collection reset and each disposable one disposed;
    // otherwise the collection is reset with true. The field is null in both cases, and
    // getExtensions makes a new one.
    if ((this.extensions != null) && ((rflags & 0x400) != 0)) {
      if (bOwned) {
        com.belnevo.sfxnet.System.Object[] elements = new com.belnevo.sfxnet.System.Object[this.extensions.getCount()];
        this.extensions.copyTo(Array.wrap(elements), 0);
         this.extensions.reset(Boolean.FALSE.booleanValue());
        for (int index = 0; index < elements.length; ++index) {
          Disposable element = elements[index] instanceof Disposable ? (Disposable)elements[index] : null;

          if (element != null)
            element.dispose();
        }
      }
      else
      {
         this.extensions.reset(Boolean.TRUE.booleanValue());
      }

      this.extensions = null;
    }

    // Settings are disposed only when owned; the field is always dropped, and
    // getDataSourceSettings makes new ones.
    if ((rflags & 0x8000) != 0) {
      if (bOwned)
        ChartRenderHelper.disposeIfDisposable(this.dataSourceSettings);
      this.dataSourceSettings = null;
    }

    if (this.renderer != null)
      this.renderer.setDepth(this.renderer.getDepth() - 1);
  }

  /**
   * The zooming event is raised first, and a handler that marks it handled cancels the zoom.
   * Otherwise each axis zooms to the range between the pixel corners inside one batched update,
   * and the zoom event follows.
   */
  public void zoomTo(int x1, int y1, int x2, int y2)
  {
    UserZoomingArgs args = new UserZoomingArgs(x1, y1, x2, y2);
    fireCommand(args);
    if (!args.isHandled()) {
      ChartRenderHelper.IntPair pts;

      // When the chart is rotated (scaleInfo.isSelectable), each point's two coordinates are exchanged before ordering.
      if (scaleInfo.isSelectable) {
        pts = new ChartRenderHelper.IntPair(x1, y1);
        ChartRenderHelper.swapInts(pts);
        x1 = pts.firstValue;
        y1 = pts.secondValue;

        pts = new ChartRenderHelper.IntPair(x2, y2);
        ChartRenderHelper.swapInts(pts);
        x2 = pts.firstValue;
        y2 = pts.secondValue;
      }

      // Endpoints are ordered ascending, or descending when rotated, so each axis range is built
      // from consistently ordered pixels.
      if ((scaleInfo.isSelectable && (x1 < x2)) || ((!scaleInfo.isSelectable) && (x1 > x2))) {
        pts = new ChartRenderHelper.IntPair(x1, x2);
        ChartRenderHelper.swapInts(pts);
        x1 = pts.firstValue;
        x2 = pts.secondValue;
      }

      if ((scaleInfo.isSelectable && (y1 < y2)) || ((!scaleInfo.isSelectable) && (y1 > y2))) {
        pts = new ChartRenderHelper.IntPair(y1, y2);
        ChartRenderHelper.swapInts(pts);
        y1 = pts.firstValue;
        y2 = pts.secondValue;
      }

      beginUpdate2();

      Axis[] axes = getAxes(true);
      for (int i = 0; i < axes.length; i++) {
        Axis axis = axes[i];

        double minVal = 0.0D; double maxVal = 0.0D;

        if (axis != null)
        {
          // Vertical axes take y2 as minimum and y1 as maximum, horizontal axes x1 to x2, matching
          // the ordering above.
          if (axis.isVertical()) {
            minVal = axis.getValueAt(y2);
            maxVal = axis.getValueAt(y1);
          } else {
            minVal = axis.getValueAt(x1);
            maxVal = axis.getValueAt(x2);

            // Horizontal axes that are not date formatted are rounded outward to whole values
            // unless the scale is auto-sized: 2.3 to 7.6 becomes 2 to 8.
            if ((!scaleInfo.isAutoSized) && (!axis.getFormat().isDateTimeFormat())) {
              minVal = ArcMath.floor(minVal);
              maxVal = ArcMath.ceiling(maxVal);
            }

          }

          axis.zoom(minVal, maxVal);
        }

      }

      // endUpdate2 applies the flags accumulated while the axes zoomed, in one call.
      endUpdate2();

      fireKey(UserZoomArgs.create());
    }
  }

  public void setBackground(LayoutElement2 value)
  {
    this.renderer.setPainter(value);

    if (value != null) {
      value.setState(this);
    }
    applyFlags(1056800);
  }

  public void addAdornment(LayoutElement2 value)
  {
    this.renderer.setSavedPainter(value);

    if (value != null)
      value.setState(this);
  }

  private void addGradientBackground()
  {
    setBackground((LayoutElement2) new GradientBackground(1));
  }

  private void addImageBorder() {
    addAdornment(new ImageBorder(18));
  }

  private void queueInsert(FlagsHolder rflags)
  {
    if ((rflags.flags & 0x2000000) != 0) {
      fireEvent(EventArgs.EMPTY);
    }

    if ((rflags.flags & 0x204000) != 0) {
      rflags.flags |= 4096;
    }

    if ((rflags.flags & 0x1000) != 0) {
      rflags.flags |= 47;
    }

    if ((rflags.flags & 0xCF) != 0) {
      rflags.flags |= 16;
    }
    // Flags accumulate into scaleInfo.anchorX and are never cleared here.
    this.scaleInfo.anchorX |= rflags.flags;
  }

  private void initSchemes()
  {
    if (this.names == null)
      try {
        Monitor.enter(Type.getType(Chart.class));
        try {
          if (defaultNames == null) {
            defaultNames = new String[10];
            defaultPalette.fillNames("Default", defaultNames, new int[] { 0 });
            defaultPalette.fillNames("Schemes", defaultNames, new int[] { -1, 1, 6, 8 });
            defaultPalette.fillNames("Schemes2", defaultNames, new int[] { -1, 2, 5 });
            defaultPalette.fillNames("PelvoRix6", defaultNames, new int[] { -1, -1, 4, 3 });
            defaultPalette.fillNames("Schemes3", defaultNames, new int[] { 7 });
            defaultPalette.fillNames("HighContrast", defaultNames, new int[] { 9 });
          }
          this.names = defaultNames;
        }
        finally
        {
          Monitor.exit(Type.getType(Chart.class));
        }
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
  }

  public boolean hasAttributeFlags()
  {
    return (this.seriesAttributes != null) && (this.globalAttributes.getMultiFlags() != 0L);
  }

  private void refreshSeries()
  {
    if ((isUnbound()) || (isDesignTimeFlag()))
      return;
    this.dataValues.refresh(0);
    if (this.seriesAttributes != null)
      this.seriesAttributes.syncSeriesCount(this.dataValues2);
  }

  public void reset2()
  {
    this.scaleInfo.anchorX = (this.scaleInfo.anchorX & 0xFFDFFFFF);
    this.dataValues2.autoScaleAxes();
    applyFlags(48);
  }

  public void beginUpdate2()
  {
    this.m_flags |= 1048576;
    this.renderer.setDepth(this.renderer.getDepth() + 1);
  }

  public void endUpdate2()
  {
    this.renderer.setDepth(this.renderer.getDepth() - 1);
    this.m_flags &= -1048577;
    applyFlags(this.scaleInfo.anchorX);
  }


    public void popRenderState() {
        renderer.setDepth(renderer.getDepth() - 1);
        m_flags &= ~0x100000;
        scaleInfo.anchorX = 0;
    }

    public void setProperty(final String key, final String value) {
        if (customProperties == null)
            customProperties = new Hashtable();
        if (value != null)
            customProperties.set(com.belnevo.sfxnet.System.String.box(key), com.belnevo.sfxnet.System.String.box(value));
        else
            customProperties.asObject(com.belnevo.sfxnet.System.String.box(key));
        applyFlags(32);
    }

    public String translate(final String source) {
        return resolveMask(source);
    }

    public String formatString(final String source, final int placement, final int index, boolean user) {
        return buildLabel(source, user ? 4 : 3, placement, index, 0);
    }

    private Bitmap renderBitmap(final DataStream stream, final TextBlock size, final ImageFormat format) {
        int dwFlags = 8208;
        if ((m_flags & 0x40000) == 0)
            dwFlags |= 2;
        final Bitmap bmp = renderer.renderBitmap(size.getBounds(), dwFlags);
        if (stream != null) {
            bmp.save(stream, format);
            bmp.dispose();
            return null;
        } else
            return bmp;
    }

    private TextBlock resolveRenderSize() {
        return getPreferredSize().isEmpty() ? getCachedSize() : getPreferredSize();
    }

    public Bitmap drawToBitmap(final DataStream stream) {
        return renderBitmap(stream, resolveRenderSize().getBounds(), ImageFormat.getBmp());
    }

    private com.belnevo.sfxnet.internal.RenderResult renderToGraphics(final DataStream stream, final TextBlock size, final com.belnevo.sfxnet.internal.ChartGraphics gr) {
        final com.belnevo.sfxnet.System.Drawing.Rectangle reTarget = gr.getClipBounds().toRectangle();
        com.belnevo.sfxnet.internal.RenderResult rres = (com.belnevo.sfxnet.internal.RenderResult)null;
        final com.belnevo.sfxnet.System.Drawing.Rectangle gbe = new com.belnevo.sfxnet.System.Drawing.Rectangle(new com.belnevo.sfxnet.System.Drawing.Point(0, 0).copy(), size.getBounds());
        if (stream == null)
            rres = new com.belnevo.sfxnet.internal.RenderResult(reTarget, gbe.toSize(), 2, 5);
        else
            rres = new com.belnevo.sfxnet.internal.RenderResult(stream, reTarget, gbe.toSize(), 2, 5);
        gr.beginLayer(reTarget);
        renderer.renderTo(com.belnevo.sfxnet.internal.GraphicsHandle.fromImage(rres), size);
        gr.endLayer();
        if (stream != null) {
            rres.dispose();
            rres = null;
        }
        return rres;
    }

    public com.belnevo.sfxnet.internal.RenderResult renderGraphics(final DataStream stream) {
        final Canvas gr = createGraphics();
        try {
            return renderToGraphics(stream, resolveRenderSize().getBounds(), gr.getGraphics());
        } finally {
            ((Disposable) gr).dispose();
        }
    }

    private void writeChart(final DataStream stream, final TextEncoding encoder) {
        if (dataValues2 != null)
            dataValues2.writeData(stream, encoder, hasChartFlag(16384));
    }

    public void writeWithFlags(final ChartPropertyBag p, final int flags) {
        p.setRowCount(flags);
        serializeChart(true, p);
    }

    public void writeObject(final ChartPropertyBag p) {
        serializeChart(false, p);
    }

    public void saveToFile(final int fmt, final String stream) {
        final DataStream _strSink = new com.belnevo.sfxnet.internal.FileStream(stream, com.belnevo.sfxnet.internal.FileMode.Create.mUnderlyingValue, com.belnevo.sfxnet.internal.FileAccess.ReadWrite.mUnderlyingValue);
        exportImage(fmt, _strSink);
        _strSink.close();
    }

    public void exportToFile(final int fmt, final String stream) {
        final DataStream _strSink = new com.belnevo.sfxnet.internal.FileStream(stream, com.belnevo.sfxnet.internal.FileMode.Open.mUnderlyingValue, com.belnevo.sfxnet.internal.FileAccess.Read.mUnderlyingValue);
        try {
            writeFormatted(fmt, _strSink);
        } finally {
            _strSink.close();
        }
    }

    private void writeInternal(final int format, final DataStream stream) {
        ChartPropertyBag target = (ChartPropertyBag)null;
        int level = defaultFormatFlags;
        switch (format) {
            case 0: {
                target = new DataWriter(stream);
                break;
            }
            case 1: {
                target = new DataWriter(stream);
                level = alternateFormatFlags;
                break;
            }
            case 2: {
                int dwFlags = 4;
                if ((chartFlags & 0x8000000) != 0)
                    dwFlags &= -5;
                target = new ImageWriter(stream, getCultureInfo(), dwFlags);
                break;
            }
            case 3: {
                final TextEncoding encoder = TextEncoding.getDefault();
                writeChart(stream, encoder);
                return;
            }
            case 4: {
                drawToBitmap(stream);
                return;
            }
            case 5: {
                renderGraphics(stream);
                return;
            }
            default:
                {
                    throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("format", format, Type.fromClass(FileFormat.Underlying.class));
                }
        }
        writeWithFlags(target, level);
    }

    public void writeFormatted(final int format, final DataStream stream) {
        ChartPropertyBag target = (ChartPropertyBag)null;
        switch (format) {
            case 0: {
                target = (new TextSerializer(stream));
                break;
            }
            case 1: {
                ChartPropertyBag s = (new TextSerializer(stream));
                s.setFlags(s.getFlags() | 1);
                target = s;
                break;
            }
            case 2: {
                ChartPropertyBag s = (new AttributeLookup(stream, this, getCultureInfo()));
                s.setRowCount(defaultFormatFlags);
                target = s;
                break;
            }
            case 3: {
                com.belnevo.sfxnet.internal.TextReader g = new com.belnevo.sfxnet.internal.StreamReader(stream);
                try {
                    setDataSource((IMarker)new StreamMarker(g));
                } finally {
                    g.close();
                    setDataSource((IMarker)null);
                }
                return;
            }
            default:
                {
                    throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException(com.belnevo.sfxnet.System.String.format(getCultureInfo(), "Invalid format value ({0})",
                            new com.belnevo.sfxnet.System.Object[] { FileFormat.Underlying.fromInt(format).getName2() }));
                }
        }
        writeObject(target);
    }

    public void exportCompact(final DataStream stream) {
        exportImage(0, stream);
    }

    public void exportFull(final DataStream stream) {
        writeFormatted(0, stream);
    }

    public void refreshView() {
        clearByFlags(268435455);
        final ReferenceWalker _stream = new ReferenceWalker(0);
        try {
            _stream.setRowCount(1048575);
            writeObject(_stream);
        } finally {
            _stream.reset();
        }
        if (randomData != null)
            randomData.refreshView();
        getLegendBox().setVisible(true);
        applyFlags(67112960);
    }

    /**
     * Returns Point2.Empty unless bit 12 (the gallery has axes) of scaleInfo.timestamp is set after the layout update. Negative
     * width or height are clamped to 0.
     */
    public com.belnevo.sfxnet.System.Drawing.Point getContentBounds(final int width, final int height) {
        updateLayout();
        if ((scaleInfo.timestamp & (1 << 12)) == 0)
            return com.belnevo.sfxnet.System.Drawing.Point.Empty;
        final ChartView view = new ChartView(this, true, true);
        view.backgroundPainter = new CanvasWrapper(null);
        view.initLayout(true);
        view.marginLeft = com.belnevo.sfxnet.internal.MathUtil.max(width, 0);
        view.marginTop = com.belnevo.sfxnet.internal.MathUtil.max(height, 0);
        view.finishRender();
        if (view.testDataMask(1 << 17)) {
            view.barHeight = 0;
            view.barSpacing = view.marginLeft;
        } else {
            view.barHeight = view.marginLeft;
            view.barSpacing = 0;
        }
        view.isStacked = false;
        final ChartView.IntPair sz = new ChartView.IntPair(0, 0);
        view.measureInto(sz);
        int iRealWidth = sz.width;
        int iRealHeight = sz.height;
        final Point3D gs = view.appearance.copy();
        final com.belnevo.sfxnet.System.Drawing.Point pt = view.textLayout.toScreenPoint(gs);
        final com.belnevo.sfxnet.System.Drawing.Point contentBounds = pt.copy();
        view.appearance.copyFrom(gs);
        final com.belnevo.sfxnet.System.Drawing.Point szBBox = contentBounds.copy();
        view.releaseResources();
        return szBBox;
    }

    public void renderRegion(final com.belnevo.sfxnet.internal.ChartGraphics graphics, final com.belnevo.sfxnet.System.Drawing.Rectangle gbe, final int flags) {
        licenseCheck(false, false, true);
        final CanvasWrapper canvas = new CanvasWrapper(graphics, false);
        int dwFlags = flags;
        if ((dwFlags & 32768) == 0)
            dwFlags |= 8192;
        else
            dwFlags |= 64;
        final boolean fShow = (scaleInfo.anchorX & (1 << 12)) != 0;
        if (fShow) {
            scaleInfo.refresh();
            scaleInfo.anchorX = scaleInfo.anchorX & (-4097);
        }
        final ChartPainter.RegionArgs a = new ChartPainter.RegionArgs(canvas, gbe, dwFlags);
        renderer.notifyLayout(a);
        gbe.setTo(a.bounds);
        // The print scales (labelIndex, scaleBase) are zeroed after every region render.
        scaleInfo.labelIndex = 0;
        scaleInfo.scaleBase = scaleInfo.labelIndex;
        canvas.dispose();
    }

    public void zoomBy(final int zoom) {
        setZoom(false);
        updateLayout();
        final com.belnevo.sfxnet.System.Drawing.Rectangle gbe = new Rectangle(scaleInfo.outerMargins.left, scaleInfo.outerMargins.top, scaleInfo.outerMargins.getWidth(), scaleInfo.outerMargins.getHeight());
        final double adx = (100.0 / (double)zoom - 1.0) / 2.0;
        final int vdx = (int)(adx * gbe.getWidth());
        final int vdy = (int)(adx * gbe.getHeight());
        gbe.inflate(vdx, vdy);
        setZoom(true);
        zoomTo(gbe.getX(), gbe.getY(), gbe.getRight(), gbe.getBottom());
        updateLayout();
    }

    public void setViewRect(final int left, final int top, final int right, final int bottom) {
        refreshLayout();
        zoomTo(left, top, right, bottom);
    }

    private void licenseCheck(final boolean hardCheck, final boolean invalidCheck, final boolean remoteCheck) {
        if (invalidCheck)
            license = license.configure(true, false);
        else {
            final boolean prevState = license.isRestricted();
            if (!license.checkLocalOnly(invalidCheck)) {
                if (invalidCheck && prevState)
                    return;
                license = license.configure(true, hardCheck);
                if (remoteCheck)
                    syncLogo();
                else
                    license.markInvalid();
            }
        }
    }

    public void syncLogo() {
        final com.belnevo.sfxnet.System.Object current = (com.belnevo.sfxnet.System.Object)renderer.getPainter();
        DevStudioLogo painter = current instanceof DevStudioLogo ? (DevStudioLogo)current : null;
        if (license.isRestricted()) {
            if (painter == null)
                new DevStudioLogo(this).attach();
        } else if (painter != null)
            painter.detach();
    }

    public Color getColor(final int index) {
        switch (index) {
            case 0:
            {
                if (backColor.hasColor())
                    return palette.getElementColor(backColor.getIndex());
                else
                    return backColor.resolveColor(this);
            }
            case 2:
            {
                if (foreColors.hasColor())
                    return palette.getElementColor(index);
                else
                    return foreColors.resolveColor(this);
            }
            case 8:
            case 9:
            case 11:
            case 13:
            case 16:
            {
                if (axisStack.hasColor())
                    return palette.getElementColor(index);
                else
                    return axisStack.resolveColor(this);
            }
            default:
                return palette.getElementColor(index);
        }
    }

    public void reset() {
        applyFlags(32);
    }

    public int measure(int n) {
        return scaleInfo.scaleValue(n);
    }
    public void setDepth(int n) {
        applyFlags(n | 16 | 32);
    }

    public void queueInsert(final Drawable.TablePair table) {
        final ScaleInfo.SizePair fPair = new ScaleInfo.SizePair(table.first, table.second);
        scaleInfo.getSize(fPair);
        table.first.assign(fPair.first);
        table.second.assign(fPair.second);
    }
    public void invalidate(int n) {
        applyFlags(n);
    }

    public com.belnevo.sfxnet.System.Drawing.Color getPaletteColor(int n) {
        return palette.getColors()[n];
    }

    public com.belnevo.sfxnet.System.Drawing.Color getPaletteEntry(int n) {
        return palette.getSeriesColor(n);
    }

    public String localize(String source) {
        return resolveMask(source);
    }

    public boolean isSeriesEnabled(int n) {
        return getSeriesAttributes(n).isVisible();
    }
    public boolean isSeriesSelected(int n) {
        final SeriesAttributes sa = getSeriesAttributes(n);
        if ((sa.getGalleryValue() & 16) == 0)
            return false;
        return sa.isStacked();
    }
    // ChartHost's name for fillAxisSelection.
    public void setAxisSelection(ChartHost.AxisSelection selection) { fillAxisSelection(selection); }

    public void fillAxisSelection(ChartHost.AxisSelection refSel) {
        final SeriesAttributes sa = getSeriesAttributes(refSel.index);
        refSel.xAxis = sa.getAxisX();
        refSel.yAxis = sa.getAxisY();
    }

    public void replaceAxis(Axis oldAxis, Axis newAxis) {
        final com.belnevo.sfxnet.internal.Enumerator it = ((com.belnevo.sfxnet.internal.Enumerable)getSeriesAttributes()).getEnumerator();
        while (it.moveNext().mValue) {
            final SeriesAttributes sa = (SeriesAttributes)it.current();
            if (sa.getAxisX() == oldAxis)
                sa.setAxisX((AxisX)newAxis);
            else if (sa.getAxisY() == oldAxis)
                sa.setAxisY((AxisY)newAxis);
        }
        if (globalAttributes.getAxisX() == oldAxis)
            globalAttributes.setAxisX((AxisX)newAxis);
        else if (globalAttributes.getAxisY() == oldAxis)
            globalAttributes.setAxisY((AxisY)newAxis);
    }

    public MenuItem getObject(int index) {
        return getCommands().getButtonCommand(index - 29440);
    }

    public boolean isHighQualityText() { return (antialiasMode & 4) != 0; }

    public void applyRenderFlags(Canvas gc) {
        int aflags = antialiasMode;
        if (ChartRenderHelper.isUnsupported())
            aflags &= ~(4 | 8);
        gc.setFlags(aflags);
    }
    public void clearTileCache() {bindings = null;}

    public void drawDeferred(Canvas gc, boolean forced, com.belnevo.sfxnet.System.Drawing.Rectangle gbe) {
        if (!forced || gbe.isEmpty()) {
            updateLayoutFor(gc, forced);
            return;
        }
        final Binding b = new Binding(gc, forced, gbe);
        applyLayout(b);
        gbe.setTo(b.buffer);
    }

    public void clearSeries(final int index) {
        if (seriesAttributes != null) {
            seriesAttributes.removeItemAt(index);
        }
    }


    public void resetView() {
        addDefaultElement();
    }

    public boolean hitTestAxis(Axis axis, int index, int value, double x) {
        boolean fInRange = axis.includeValue(x);
        if (conditionalAttributes != null)
            conditionalAttributes.updatePoint(dataValues2, index, value);
        return fInRange;
    }
    public void removeSeries(ChartSeriesSource series) {
        if (seriesAttributes != null)
            seriesAttributes.syncSeriesCount(dataValues2);
        applyFlags(36864);
    }

    public void addSeries(final ChartSeriesSource series) {
        // Extensions and the gallery extension (told that the data changed) are refreshed only when the added source is the primary
        // data values.
        if (series == dataValues) {
            if (extensions != null)
                extensions.invokeExtensions(4, IDataXMethod.Underlying.ofValue(0), new com.belnevo.sfxnet.System.Object[0]);
            if (globalAttributes.getGalleryTypeEx() != null)
                globalAttributes.getGalleryTypeEx().applyGalleryIndex(globalAttributes.getGalleryIndex());
        }
        // Requests bit 21 when the gallery is stacked or global flag 1 << 17 is set.
        if (globalAttributes.getState().stacked != 0 || globalAttributes.hasFlag((long)1 << 17))
            applyFlags(1 << 21);
    }

    public void beginUpdate() {
        for (Axis axis : getAxes(true)) {
            if (axis.isAutoScale())
                axis.adjustMinMax();
        }
    }
    public void endUpdate() {
        for (Axis axis : getAxes(true)) {
            if (axis.isAutoScale() && (axis.getStyle() & ((int)1 << 29)) == 0)
                axis.resetMinMax();
        }
    }

    public SeriesAttributesCollection getSeriesAttributes(ChartSeriesSource src) {
        // Any source other than dataValues2 reads from the saved state whenever one exists.
        if (src != dataValues2 && savedState != null)
            return savedState.seriesAttributes;
        return getSeriesAttributes();
    }

    public LabelList createLabels(ChartSeriesSource src, boolean fRight) {
        if (src != dataValues2 && savedState != null)
            return fRight ? savedState.rightState : savedState.leftState;
        return fRight ? getAxisX().getKeyLabels() : getAxisX().getActiveLabels();
    }

    public void setDataSource(final DataViewSource dataSource0) {
        com.belnevo.sfxnet.System.Object oldSource = (com.belnevo.sfxnet.System.Object)getDataSource();
        setDataSource((IMarker)dataSource0);
        getDataSourceSettings().sourceChanged(oldSource);
    }
    public void setValues(DataValues values) {
        dataValues2 = values;
        scaleInfo.prepareState();
    }

    public void invalidate() {
        if (!isDataBound())
            return;
        FieldMapCollection mapColl = getDataSourceSettings().getFieldMaps();
        if (mapColl != null)
            mapColl.Clear();
        final DataValues source = dataValues;
        if (source != null)
            source.getSeriesAttributes().refreshSeries();
        applyFlags(4096);
    }
    public String formatWithVector(final String source, final ChartElement3 point) {
        final int index = Int32.unbox(point.getItem(1));
        final int placement = Int32.unbox(point.getItem(0));
        return buildLabel(source, point.getHitType().mValue, index, placement, 2);
    }

    // Bindings' name: a link key "E,<index>,..." carries the index of the extension its element belongs to.
    public int indexOf(com.belnevo.sfxnet.System.Object tag) { return indexOfExtension(tag); }

    public int indexOfExtension(com.belnevo.sfxnet.System.Object xsn) {
        if (extensions != null)
            return extensions.indexOfExtension((xsn instanceof IExtension) ? (IExtension)xsn : null);
        else
            return -1;
    }

    public void fillElementContext(ElementPainter.ElementContext ctx) {
        ctx.element.fillColor.set(getBackground());
        ctx.element.line = renderer.getPainter();
        ctx.element.borderColor.set(getSelectionColor());
        ctx.element.fill = this;
        ctx.element.mode = 0;
    }
    // ItemStore's names for applyItemEntry and applyItemRemoval.
    public void queueInsert(ItemStore.ItemEntry item) { applyItemEntry(item); }
    public void queueDelete(ItemStore.ItemRemoval removal) { applyItemRemoval(removal); }

    // ElementPainter's names for fillElementContext and paintItem.
    public void queueDelete(ElementPainter.ElementContext ctx) { fillElementContext(ctx); }
    public void queueInsert(ElementPainter.ItemArgs args) { paintItem(args); }

    public void paintItem(final ElementPainter.ItemArgs args) {
        args.graphics.getGraphics().beginLayer(args.bounds);
        refreshVisibility2(args.index, args.graphics);
        args.graphics.getGraphics().popBounds();
    }
    /**
     * The plot itself, on the item's graphics: the pass's view (createPaneView), the panes' frames and
     * axis sections, the titles in the cells around the plot (each takes its cell's share, as they
     * were measured), the axes' back parts (grid lines behind the series, labels, titles, custom grid
     * lines; 0x8000 marks the back pass), the series through the version-8 painter (which also draws
     * the baselines, the licence text and the watermark), then the grid lines kept in front.
     */
    private void refreshVisibility2(int flags, Canvas graphics) {
        ChartView view = createPaneView(flags, graphics);
        view.initLayout(true);
        Rectangle[] areas = scaleInfo.getSegments();
        getPanes().renderPanes(view, adornment, true);
        if (titles != null)
            titles.layout(view, areas);
        getPanes().measurePanes(view, areas, 0x8000 | 0x1e);
        getAxesX().arrange(view, areas, 0x8000 | 0x1e);
        new PaintMark(this, (com.belnevo.server.internal.Internal.IGraphicsEx) graphics, flags).paint();
        getPanes().measurePanes(view, areas, 0x12);
        getAxesX().arrange(view, areas, 0x12);
        view.releaseResources();
    }

    /**
     * The version-7 gallery driver. A gallery that builds no version-8 items (Pie, Radar, Surface, Scatter, and the
     * statistical galleries that wrap one of them) is painted here, where the painter hands it its series: for each
     * series a paint model (ChartView on the painter's graphics) is filled (series in marginLeft, the series range
     * in hoverIndex..pressIndex and the point range in scrollOffset..zoomLevel, the plot bounds in labelList, the
     * Y range in clipLeft..clipTop, the series' total of absolute values in bottomEdge, its style and pen
     * through getSeriesOffset), then point by point (marginTop, its style and value through finishRender,
     * whether it holds a value in isStacked, the paint pass 0 in rowIndex, the series' first message in isAutoScale (a gallery sets up
     * its per-series state then), its pixel position in appearance) the gallery gets the
     * message code 4 (paint). It answers the start index and the step of the points it is sent (firstResult,
     * secondResult); the messages go on from the point by that step, and a step of 0 means it painted the whole
     * series on that message. Each message also carries the bar fields (fillPointFields); a gallery that joins the
     * series along Z is driven point by point instead (processConnectedPoints). Markers and point labels of
     * the galleries that want them are drawn by the painter after this, as for its own galleries.
     */
    public void processPoints(IGalleryType gallery, PaintContext mark, ElementAttributes[] styles) {
        ChartSeriesSource source = scaleInfo.primaryBrush;
        int points = source.getPoints();
        for (ElementAttributes style : styles) {
            if (style == null || points == 0)
                continue;
            if ((style.lastUpdate & 0x400000L) != 0L) {
                processConnectedPoints(gallery, mark, style, points);
                return;
            }
            int series = style.sortIndex;
            ChartView model = createPointModel(mark, points);
            model.marginLeft = series;
            model.bottomEdge = 0.0;
            for (int point = 0; point < points; point++)
                model.bottomEdge += Math.abs(DataValues.valueOrZero(source.getAxisData().getValue(series, point)));
            model.getSeriesOffset(series);
            model.labelFont = model.styleSource.labelAttributes.font;
            int step = 1;
            for (int point = 0; point < points && step != 0; point += step) {
                model.marginTop = point;
                model.finishRender();
                model.isStacked = !DataValues.isEmpty(model.scaleY);
                model.rowIndex = 0;
                model.isAutoScale = point == 0;
                if (model.isStacked && style.axisScale != null)
                    model.appearance.set(style.axisX.toPixelInScale(mark.plotContext, style.axisX.getScale(), mark.computeAxisValue(series, point, style.axisX, style.lastUpdate)),
                        style.axisY.toPixelInScale(mark.plotContext, style.axisScale, model.scaleY), 0);
                fillPointFields(model, mark, style, series, point);
                IGalleryType.ProcessPointArgs args = new IGalleryType.ProcessPointArgs(new Int32(4), model, new Int32(0), new Int32(1));
                gallery.processPoint(args);
                step = args.secondResult.mValue;
            }
            model.releaseResources();
        }
    }

    private ChartView createPointModel(PaintContext mark, int points) {
        ChartView model = new ChartView(this, (Canvas) mark.graphics);
        model.initLayout(true);
        model.cultureInfo = getCultureInfo();
        model.hoverIndex = Math.min(mark.zOrder, mark.depth);
        model.pressIndex = Math.max(mark.zOrder, mark.depth);
        model.scrollOffset = 0;
        model.zoomLevel = points - 1;
        model.labelList.copyFrom(mark.clipBounds);
        model.clipLeft = model.axisY.getMin();
        model.clipTop = model.axisY.getMax();
        return model;
    }

    /**
     * A gallery that joins the series along Z (capability ConnectedZAxis, 0x400000: Surface, Contour) builds each
     * cell from a series and the one before it at a point and the point before, so it is sent every series of the
     * pass at each point, point by point, first series first, on one model (its answer is not read). The painter
     * hands it the series one by one (back to front, the first handed is the pass's zOrder): all go out on that
     * first call, the others send nothing. Besides the fields above, the point's pixel y goes in seriesCount and
     * the pixel of the Y minimum in outerPadding, both on the axis's own scale, on which the gallery cuts its
     * colour bands. In 3D each series of the pass takes an equal row of the plot's depth (layoutWidth), the series'
     * row starting at appearance.z, first series in front: the gallery places a cell between the two rows.
     */
    private void processConnectedPoints(IGalleryType gallery, PaintContext mark, ElementAttributes style, int points) {
        if (style.sortIndex != mark.zOrder)
            return;
        ChartView model = createPointModel(mark, points);
        model.outerPadding = model.axisY.valueToPixel(model.owner, model.clipLeft);
        model.layoutWidth = mark.plotContext.lineWidth / (model.pressIndex - model.hoverIndex + 1);
        model.isAutoScale = true;
        for (int point = 0; point < points; point++)
            for (int series = model.hoverIndex; series <= model.pressIndex; series++) {
                model.marginLeft = series;
                model.marginTop = point;
                model.getSeriesOffset(series);
                model.finishRender();
                model.isStacked = !DataValues.isEmpty(model.scaleY);
                model.rowIndex = 0;
                if (model.isStacked)
                    model.appearance.set(style.axisX.toPixelInScale(mark.plotContext, style.axisX.getScale(), mark.computeAxisValue(series, point, style.axisX, style.lastUpdate)),
                        model.seriesCount = model.axisY.valueToPixel(model.owner, model.scaleY), (series - model.hoverIndex) * model.layoutWidth);
                fillPointFields(model, mark, style, series, point);
                gallery.processPoint(new IGalleryType.ProcessPointArgs(new Int32(4), model, new Int32(0), new Int32(1)));
                model.isAutoScale = false;
            }
        model.releaseResources();
    }

    /**
     * The version-7 point fields the bar-like galleries read (the statistical BoxPlot), sized as the painter sizes its
     * own items: the distance between points in pixels (pointSpacing), the series' volume share of it (barWidth), the
     * layout's series direction (negative: series drawn in reverse), the Outside bits of the value against the Y range
     * (1 above, 2 below), whether the series' border has a width (hasOutline), and the hit-test pass
     * (suppressExtras); the driver runs no overlay pass (drawOverlays stays false).
     */
    private void fillPointFields(ChartView model, PaintContext mark, ElementAttributes style, int series, int point) {
        double x = mark.computeAxisValue(series, point, style.axisX, style.lastUpdate);
        model.pointSpacing = Math.abs(style.axisX.toPixelInScale(mark.plotContext, style.axisX.getScale(), x + 1) - style.axisX.toPixelInScale(mark.plotContext, style.axisX.getScale(), x));
        model.barWidth = model.pointSpacing * getSeries(series).getVolume() / 100;
        model.direction = scaleInfo.seriesDirection;
        model.outside = !model.isStacked ? 0 : model.scaleY > model.clipTop ? 1 : model.scaleY < model.clipLeft ? 2 : 0;
        model.hasOutline = model.styleSource.borderInfo.width.mValue > 0;
        model.suppressExtras = mark.isHitTesting();
    }

    public boolean hasChanged() {
        // Consumes pending bit 21, so it reports true once per set and rescales the axes from dataValues2.
        // dataValues2 must be non-null at that point.
        if ((scaleInfo.anchorX & ((int)1 << 21)) != 0) {
            scaleInfo.anchorX = scaleInfo.anchorX & ~((int)1 << 21);
            dataValues2.autoScaleAxes();
            return true;
        } else
            return false;
    }

    public void refresh2() {
        refreshSeries();
    }
    public Font getFont() {
        return getFontOrDefault();
    }

    public Color[] getColors() {
        return palette.getColors();
    }

    /**
     * Kind 0 converts pixels to values and kind 1 converts values to pixels. A rotated chart swaps
     * which pixel coordinate belongs to which axis. Returns false before layout (bit 12 clear) or
     * for any other kind.
     */
    // GalleryView's names for resolvePlacement and validateLicense.
    public boolean queueDelete(GalleryView.Placement args) { return resolvePlacement(args); }
    public int queueInsert(GalleryView.NamedText entry) { return validateLicense(entry); }

    public boolean resolvePlacement(final GalleryView.Placement args) {
        if ((scaleInfo.timestamp & (1 << 12)) == 0)
            return false;
        switch(args.kind) {
            case 0:
            {
                if (scaleInfo.isSelectable) {
                    args.dx = getAxisX().getValueAt(args.y);
                    args.dy = getAxisY().getValueAt(args.x);
                }
                else {
                    args.dx = getAxisX().getValueAt(args.x);
                    args.dy = getAxisY().getValueAt(args.y);
                }
                break;
            }
            case 1:
            {
                if (scaleInfo.isSelectable) {
                    args.y = getAxisX().toPixelPosition(args.dx);
                    args.x = getAxisY().toPixelPosition(args.dy);
                }
                else {
                    args.x = getAxisX().toPixelPosition(args.dx);
                    args.y = getAxisY().toPixelPosition(args.dy);
                }
                break;
            }
            default:
                return false;
        }
        return true;
    }
    public void setHighlighted(IVisualElement element, boolean selected) {
        refreshVisibility(element);
    }
    public void addElement(IVisualElement element) {
        if (element != null)
            renderer.addFrame(element, true);
    }
    // GalleryView's name for addElement.
    public void selectItem(IVisualElement element) { addElement(element); }

    public ChartPropertyBag layoutLeft(DataStream sink) {
        return new TextSerializer(sink);
    }
    public ChartPropertyBag layoutRight(DataStream sink) {
        return new DataWriter(sink);
    }

    public IGalleryType getGalleryType(int seriesIndex) {
        final GlobalAttributes.GalleryState gstate = new GlobalAttributes.GalleryState(seriesIndex, null, null);
        globalAttributes.resolveGallery(gstate);
        IGalleryType igt = gstate.galleryType;
        IGalleryTypeEx igtx = gstate.galleryTypeEx;
        return igt;
    }

    public int validateLicense(GalleryView.NamedText entry) {
        entry.text = null;
        final String key = license.getField(entry.name);
        if (key == null || com.belnevo.sfxnet.System.String.length(key) == 0) {
            entry.text = com.belnevo.sfxnet.System.String.format(
                    getCultureInfo(),"Invalid {0} License", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(entry.name) });
            return 1;
        }
        try {
            final char first = com.belnevo.sfxnet.System.String.charAt(key, 0);
            switch (first) {
                case 'T':
                case 'B': {
                    // the key holds a start day and a period in days, separated by commas
                    int ch = 2;
                    int at = com.belnevo.sfxnet.System.String.indexOf(key, ',', ch);
                    final int startDay = Int32.parse(com.belnevo.sfxnet.System.String.substring(key, ch, at - ch), CultureInfo.getInvariantCulture());
                    ch = at + 1;
                    at = com.belnevo.sfxnet.System.String.indexOf(key, ',', ch);
                    if (at == -1)
                        at = com.belnevo.sfxnet.System.String.length(key);
                    final int period = Int32.parse(com.belnevo.sfxnet.System.String.substring(key, ch, at - ch), CultureInfo.getInvariantCulture());
                    final double startDate = (double)startDay + 37622.0;
                    final double today = DateTime.getNow().toOADate().mValue;
                    if (today < startDate || today > startDate + (double)period) {
                        entry.text = com.belnevo.sfxnet.System.String.format(
                                getCultureInfo(), "{0} License has expired", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(entry.name) });
                        return 11;
                    }
                    return 2;
                }
                case 'W':
                case 'S':
                case 'I':
                case 'P':
                case 'R': {
                    break;
                }
                case 'L': {
                    licenseCheck(false, true, true);
                    break;
                }
                default:
                    return 1;
            }
        } catch (final com.belnevo.sfxnet.internal.FormatException ex) {
            return 1;
        } catch (ParseException ex) {
            return 1;
        }
        return 0;
    }

	private static PropertyDescriptor propertyDescriptor;
	private String formatName = null;
	private short[] stateData = null;
	private int stateLength = 0;
	private String encodedState = null;
	private com.belnevo.sfxnet.internal.SystemException pendingError = null;
	private String clientState = null;

	private PrePaintRelay beforeDrawHandler = null;

	private PrePaintRelay afterDrawHandler = null;

	private ValueEventHandler beforeLayoutHandler = null;

	private PointLabelRelay beforeDataHandler = null;

	private PaintMarkerRelay beforePaintHandler = null;

	private PaintMarkerRelay afterPaintHandler = null;

	private PointEventHandler clickHandler = null;

	private ActionInvoker beforeSelectHandler = null;

	private ActionInvoker afterSelectHandler = null;

	private ChangedByUserRelay resizeHandler = null;

	private PointMethodInvoker pointerHandler = null;

	private BoundMethod keyHandler = null;

	private ReflectedCall commandHandler = null;

	private EventHandler eventHandler = null;

	public DataPointAttributes createPoint(int seriesIndex, int pointIndex, com.belnevo.sfxnet.System.Object obj)
	{
		if (globalAttributes == null)
		{
			return null;
		}

		DataPointAttributes state = globalAttributes.getState().copy();
		if (state != null && seriesIndex != -1 && pointIndex != -1)
		{
			boolean planes = (globalAttributes.getGalleryValue() & 1L) != 0 ? true : state.hasFlag(65536);
			state.paletteIndex = (planes ? pointIndex : seriesIndex);
			state.fillColor.set(((ChartHost)this).getPaletteEntry(state.paletteIndex));

			state.altColor.set(ChartRenderHelper.selectColorVariant(4, state.fillColor.copy()));

			getSeriesAttributes().applyStateToItem(seriesIndex, state);
			applyStateToPoint(seriesIndex, pointIndex, state);
			if (cachedBinding != null)
			{
				cachedBinding.applyHighlight(state);
			}
		}

		PointAttributes attr = (PointAttributes)obj;

		if (attr != null && state != null)
		{
			attr.applyStateTo(state);
		}

		return state;
	}

	public void refresh()
	{
		addDefaultElement();
	}

	public ChartElement3 convert(com.belnevo.sfxnet.System.Object element)
	{
		GridPosition pos = null;
		if (element instanceof GridPosition)
		{
			pos = (GridPosition)element;
		}
		if (pos != null)
		{
			if (pos.row < 0 && pos.column < 0)
			{
				return null;
			}

			return new PointContext(this, pos.row, pos.column, !pos.flagged, pos.flagged);
		}
		// the version-8 painter tags what it draws with the same series and point under its own name
		if (element instanceof com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex)
		{
			com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex index = (com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex)element;
			return new PointContext(this, index.seriesIndex, index.pointIndex, !index.dirty, index.dirty);
		}

		return (element instanceof ChartElement3) ? (ChartElement3)element : null;
	}

	public void fireBeforeDraw(ResizeEventArgs e)
	{
		if (isEnabledByDefault() && beforeDrawHandler != null)
		{
			beforeDrawHandler.invoke(this, e);
		}
	}


	public void fireAfterDraw(ResizeEventArgs e)
	{
		if (isEnabledByDefault() && afterDrawHandler != null)
		{
			afterDrawHandler.invoke(this, e);
		}
	}


	public void fireBeforeLayout(AxisTextArgs e)
	{
		if (isEnabledByDefault() && beforeLayoutHandler != null)
		{
			beforeLayoutHandler.invoke(this, e);
		}
	}


	public void fireBeforeData(PointLabelEventArgs e)
	{
		if (isEnabledByDefault() && beforeDataHandler != null)
		{
			beforeDataHandler.invoke(this, e);
		}
	}


	public void fireBeforePaint(SeriesPointEventArgs e)
	{
		if (isEnabledByDefault() && beforePaintHandler != null)
		{
			beforePaintHandler.invoke(this, e);
		}
	}


	public void fireAfterPaint(SeriesPointEventArgs e)
	{
		if (isEnabledByDefault() && afterPaintHandler != null)
		{
			afterPaintHandler.invoke(this, e);
		}
	}


	public void firePointer(AxisEventArgs e)
	{
		if (isEnabledByDefault() && pointerHandler != null)
		{
			pointerHandler.invoke(this, e);
		}
	}


	public void fireKey(UserZoomArgs e)
	{
		if (isEnabledByDefault() && keyHandler != null)
		{
			keyHandler.invoke(this, e);
		}
	}


	public void fireCommand(UserZoomingArgs e)
	{
		if (isEnabledByDefault() && commandHandler != null)
		{
			commandHandler.invoke(this, e);
		}
	}


	public void fireBeforeSelect(CommandUIArgs e)
	{
		if (isEnabledByDefault() && beforeSelectHandler != null)
		{
			beforeSelectHandler.invoke(this, e);
		}
	}


	public void fireAfterSelect(CommandUIArgs e)
	{
		if (isEnabledByDefault() && afterSelectHandler != null)
		{
			afterSelectHandler.invoke(this, e);
		}
	}


	public void fireResize(ChartEventArgs2 e)
	{
		if (isEnabledByDefault() && resizeHandler != null)
		{
			resizeHandler.invoke(this, e);
		}
	}


	public void fireClick(PointEventArgs e)
	{
		if (isEnabledByDefault() && clickHandler != null)
		{
			clickHandler.invoke(this, e);
		}
	}

	public void fireEvent(EventArgs e)
	{
		if (isEnabledByDefault() && eventHandler != null)
		{
			eventHandler.invoke(new Object[] {this, e});
		}
	}

	public boolean ShouldSerializeBackColor()
	{
		return !backColor.isDefault();
	}

	public boolean ShouldSerializeForeColor()
	{
		return !foreColors.isDefault();
	}

	public boolean ShouldSerializePlotAreaColor()
	{
		return !axisStack.isDefault();
	}

	public void resetPlotAreaColor()
	{
		setPlotAreaColor(Color.Empty);
	}

	public boolean ShouldSerializeBorder()
	{
		com.belnevo.sfxnet.System.Object painter = (com.belnevo.sfxnet.System.Object)getEventTarget();
		ImageBorder border = painter instanceof ImageBorder ? (ImageBorder)painter : null;
		if (border == null)
		{
			return true;
		}

		return border.getType() != 18 || border.ShouldSerializeColor();
	}

	public void resetBorder()
	{
		((ItemStore)this).setFlags(true, true);
		addImageBorder();
	}

	public boolean ShouldSerializeBackground()
	{
		com.belnevo.sfxnet.System.Object painter = (com.belnevo.sfxnet.System.Object)getEventSource();
		GradientBackground bg = painter instanceof GradientBackground ? (GradientBackground)painter : null;
		if (bg == null)
		{
			return true;
		}

		return (bg.getType() != 1) || (bg.ShouldSerializeColorFrom() || bg.ShouldSerializeColorTo());
	}

	public void resetBackground()
	{
		((ItemStore)this).setFlags(true, true);
		addGradientBackground();
	}

	public boolean ShouldSerializePageColor()
	{
		return !pageColor.isEmpty().mValue;
	}

	public void resetPageColor()
	{
		setSelectionColor(Color.Empty);
	}

	public boolean ShouldSerializeSeries()
	{
		return hasAttributeFlags() && (getOptionFlags() & 0x4000000) == 0;
	}

	public boolean ShouldSerializePoint()
	{
		return pointAttributes != null && pointAttributes.getCount() != 0;
	}

	public boolean ShouldSerializeTitles()
	{
		return titles != null && titles.getCount() != 0;
	}

	public boolean ShouldSerializeConditionalAttributes()
	{
		return conditionalAttributes != null && conditionalAttributes.getCount() != 0;
	}

	public boolean ShouldSerializeCommands()
	{
		return commands != null;
	}

	public boolean ShouldSerializePanes()
	{
		return panes.getCount() > 1;
	}

	public boolean ShouldSerializeLegendBox()
	{
		return legendBox != null;
	}

	public boolean ShouldSerializeDataGrid()
	{
		return dataGrid != null;
	}

	public boolean ShouldSerializeToolBar()
	{
		return toolBar != null;
	}

	public boolean ShouldSerializeMenuBar()
	{
		return secondaryToolBar != null;
	}

	public boolean ShouldSerializePlotAreaMargin()
	{
		return !margins.getIsEmpty();
	}

	public void resetPlotAreaMargin()
	{
		margins.reset();
	}

	public boolean ShouldSerializeExtensions()
	{
		return extensions != null;
	}

	public boolean ShouldSerializeGallery()
	{
		return globalAttributes.ShouldSerializeGallery();
	}

	public boolean ShouldSerializeGalleryAttributes()
	{
		int galleryType = globalAttributes.getGallery();
		return getGalleryType() != null && getGalleryType() instanceof ChangeListener && galleryType <= 20;
	}

	public boolean ShouldSerializePalette()
	{
		return !Palette.isDefault(getPalette());
	}

	private void initImage(int width, int height)
	{
		this.formatName = "Image";
		imageSettings = new ImageSettings(this, width, height);
		clientFlags = ServerConfig.getFlags();
		chartAttributes = ServerConfig.getWriter();
	}

	private void disposeRenderContext()
	{
		if (contextHolder != null)
		{
			((com.belnevo.sfxnet.internal.Disposable)contextHolder).dispose();
		}
	}

	@Override
	protected void onPreRender(EventArgs e)
	{
		super.onPreRender(e);
		ensureRenderContext();
		ensureRenderer();

		cachedAttributes.saveChartState();

		if (getPage() != null)
		{
			ClientScriptHelper.registerClientScript(this);
			ClientScriptHelper.registerCallbacks(this);
			if (isRenderingRequired())
			{
				saveState();
				ClientScriptHelper.registerViewState(this, encodedState);
			}
		}
	}

	private void ensureRenderContext()
	{
		licenseCheck(false, false, false);
		if (contextHolder == null)
		{
			contextHolder = ServerConfig.getHandler(isDesignMode());
		}
	}

	private void ensureRenderer()
	{
		if (cachedAttributes == null)
		{
			cachedAttributes = ServerConfig.findWriter(formatName, false, this, chartAttributes);
		}
	}

	private void writeImageHeader(FrameListener renderer, ContentReference reference)
	{
		reference.ownerPage = getPage();
		reference.viewState = encodedState;
		reference.setFlag(1, isSimpleLayout());
		reference.setFlag(512, isRenderingRequired());
		reference.setFlag(4, isDesignMode());

		int x = 64;
		com.belnevo.sfxnet.internal.TextBuilder str = new com.belnevo.sfxnet.internal.TextBuilder(x);
		str.append(" WIDTH=\"");

		if ((renderer.getFlags() & 4) != 0 && !imageSettings.isCompressed())
		{
			str.append(Int32.valueOf(imageSettings.getWidth()).format(getCultureInfo()));
			str.append("\" HEIGHT=\"");
			str.append(Int32.valueOf(imageSettings.getHeight()).format(getCultureInfo()));
		}
		else
		{
			str.append(getWidth().format(getCultureInfo()));
			str.append("\" HEIGHT=\"");
			str.append(getHeight().format(getCultureInfo()));
		}

		str.append("\" ");
		if (getStyle().getCount() != 0)
		{

			str.append("style=\"");
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)getStyle().getKeys()).getEnumerator();
			while (enumerator.moveNext().mValue)
			{
				String key = com.belnevo.sfxnet.System.String.valueOf(enumerator.getCurrent());
				str.appendFormat(getCultureInfo(), "{0}={1}; ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(key), com.belnevo.sfxnet.System.String.box(getStyle().get(key)) });
			}

			str.append("\" ");
		}

		reference.cacheKey = str.toString();
		updateLoaderFlags();
	}

	public ContentReference createReference(HtmlWriter writer, HtmlWriter refreshWriter, boolean allowPreview, String format, String fragment)
	{
		ContentReference result = new ContentReference();
		result.fragment = fragment;

		if (ChartRenderHelper.isNullOrEmpty(format))
		{
			format = formatName;
		}

		FrameListener renderer = cachedAttributes == null ? ServerConfig.findWriter(format, allowPreview, this, chartAttributes) : cachedAttributes;

		// A content URL is used as is unless the format can cache a simple layout itself
		boolean useContentUrl = false;
		if (!ChartRenderHelper.isNullOrEmpty(contentUrl) && !isNeedsRefresh())
		{
			result.baseUrl = contentUrl;
			if ((renderer.getFlags() & 4) != 0 && isSimpleLayout())
			{
				result.formatFlags = 8192;
			}
			else
			{
				useContentUrl = true;
			}
		}

		if (canModifyLayout())
		{
			result.query = ServerConfig.getLicense();
		}

		if (!useContentUrl)
		{
			renderPass(null, renderer, refreshWriter, writer, result);
		}
		else
		{
			writeImageHeader(renderer, result);
			result.anchor = getClientKey();
			result.resourceRegistry = this;
			result.resourceHandler = this;
			result.resourceContext = imageSettings;
			result.flags |= clientFlags;

			renderer.beginWrite(null, writer, result);
			renderer.endWrite(null, writer, result);
		}

		return result;
	}

	private FrameListener wrapRenderer(FrameListener renderer)
	{
		if ((clientFlags & 0x400) == 0 && (com.belnevo.sfxnet.internal.WebContext.getCurrent() == null || com.belnevo.sfxnet.System.String.indexOf(com.belnevo.sfxnet.internal.WebContext.getCurrent().getRequest().getUserAgent(), "AXCompat") == -1))
		{
			return renderer;
		}

		return new ScriptBlock(renderer);
	}

	// Formats flagged 0x40 are deferred and written after the main chain has been rendered
	private void renderPass(DataStream stream, FrameListener renderer, HtmlWriter refreshWriter, HtmlWriter writer, ContentReference result)
	{
		if (pendingError != null)
		{
			ServerConfig.reportError(writer, pendingError, this);
			pendingError = null;
			return;
		}

		DataStream originalStream = stream;
		Stack data = null;

		ensureRenderContext();
		writeImageHeader(renderer, result);
		while (true)
		{
			FrameListener savedRenderer = renderer;

			result.formatFlags = renderer.getFlags();

			result.resourceRegistry = this;
			result.resourceHandler = this;
			result.resourceContext = imageSettings;

			try
			{
				if ((result.formatFlags & 0x40) != 0)
				{
					renderDirect(false);

					if (data == null)
					{
						data = new Stack();
					}

					if (originalStream == null && (result.formatFlags & 0x80) != 0)
					{
						stream = contextHolder.createEntry(writer, renderer, result);
					}

					data.push(new NamedBinding(renderer, stream, result.path));
				}
				else
				{
					if (originalStream == null && (result.formatFlags & 0x2000) == 0)
					{
						if ((clientFlags & 0x80) != 0)
						{
							result.formatFlags |= 0x100;
						}

						if ((result.formatFlags & 0x100) != 0)
						{
							stream = new MemoryStream();
						}
						else
						{
							stream = contextHolder.createEntry(writer, renderer, result);
						}
					}
					else
					{
						stream = originalStream;
					}

					if ((result.formatFlags & 0x4000) != 0)
					{
						renderer = wrapRenderer(renderer);
					}
				}
			}
			catch (com.belnevo.sfxnet.internal.SystemException ex)
			{
				ServerConfig.reportError(writer, ex, this);
				break;
			}

			if ((result.formatFlags & 2) == 0)
			{
				prepareName(result);
				result.anchor = getClientKey();
				result.flags |= clientFlags;

				renderer.beginWrite(stream, writer, result);

				if ((result.flags & 0x20) != 0)
				{
					if (originalStream == null)
					{
						stream.close();
						stream = null;
					}

					renderer = renderer.getParent();
					if (renderer == null)
					{
						renderer = ServerConfig.findWriter(formatName, false, this, null);
					}

					result.flags &= ~0x38;
					continue;
				}

				if ((result.formatFlags & 8) != 0 && (result.flags & 8) == 0)
				{
					RequirementState req = new RequirementState(false, true, 0);
					stream.write(serializeState(req), 0, req.length);

					if ((result.flags & 0x10) != 0)
					{
						layoutAndRender(renderer instanceof Canvas ? (Canvas)renderer : null, new Rectangle(0, 0, imageSettings.getWidth(), imageSettings.getHeight()).toRectangle(), true);
					}
				}

				renderer.endWrite(stream, writer, result);
			}
			else
			{
				Canvas buffer;
				if ((result.formatFlags & 4) != 0)
				{
					buffer = renderer.createObject(refreshWriter, result);
				}
				else
				{
					buffer = savedRenderer instanceof Canvas ? (Canvas)savedRenderer : null;
				}

				renderer.beginWrite(stream, writer, result);

				layoutAndRender(buffer, new Rectangle(0, 0, imageSettings.getWidth(), imageSettings.getHeight()).toRectangle(), true);

				renderer.endWrite(stream, writer, result);
				((com.belnevo.sfxnet.internal.Disposable)buffer).dispose();
			}

			if ((result.formatFlags & 0x40) == 0 && renderer.getParent() == null || originalStream != null)
			{
				break;
			}

			renderer = renderer.getParent();
			if (renderer == null)
			{
				renderer = ServerConfig.findWriter(formatName, false, this, null);
			}
		}

		if (data != null)
		{
			result.flags |= 2;
			while (data.getCount().mValue > 0)
			{
				NamedBinding item = (NamedBinding)data.pop();

				FrameListener deferred = item.getFormat();
				result.path = item.getName();
				int flags = deferred.getFlags();

				DataStream target = (flags & 0x80) != 0 ? item.getStream() : originalStream;
				deferred.beginWrite(target, writer, result);
				deferred.endWrite(target, writer, result);
				if ((flags & 0x80) != 0 && target != originalStream)
				{
					target.close();
				}
			}
		}

		if (stream != originalStream)
		{
			stream.dispose();
		}

		disableToolTip();
	}

	protected void renderToStream(com.belnevo.sfxnet.internal.TextWriter writer)
	{
		HtmlWriterProxy proxy = new HtmlWriterProxy(writer);
		createReference(proxy, proxy, false, formatName, getUniqueId());
		writeNagMessage(proxy);
	}

	// Subscription notice, shown more often as the remaining time runs short
	private void writeNagMessage(HtmlWriter writer)
	{
		if (writer == null)
		{
			return;
		}

		if (license.isSubscription() && license.getErrorCode() <= 60)
		{
			int d = license.getErrorCode();
			int skip = (d < 0) ? 15 : (d <= 7) ? 25 : (d <= 30) ? 50 : 100;
			if ((instanceCounter % skip) != 0)
			{
				instanceCounter++;
				return;
			}

			instanceCounter = 1;

			DataStream s = com.belnevo.sfxnet.internal.ResourceStream.forOwner(Chart.class, Chart.class.getPackageName() + ".Res.SubscriptionNagHTML.txt");
			com.belnevo.sfxnet.internal.StreamReader reader = new com.belnevo.sfxnet.internal.StreamReader(s);
			String nagText = reader.readToEnd().mValue;

			reader.close();
			s.close();

			nagText = com.belnevo.sfxnet.System.String.replace(nagText, "{DownloadFolder}", ServerConfig.getDownloadPath());
			nagText = com.belnevo.sfxnet.System.String.replace(nagText, "{SerialNumber}", license.computeSerial());
			nagText = com.belnevo.sfxnet.System.String.replace(nagText, "{WarningLevel}", (d < 0) ? "1" : (d <= 7) ? "2" : (d <= 30) ? "3" : "4");

			writer.write(nagText);
		}
	}


	protected com.belnevo.sfxnet.System.Object saveState()
	{
		pendingError = null;
		if (!isDirty() && encodedState != null)
		{
			clientState = null;
		}
		else
		{
			RequirementState req = new RequirementState(false, true, 0);
			short[] dat = serializeState(req);

			int len = req.length;
			try
			{
				if ((clientFlags & 0x80) != 0)
				{
					encodedState = TextEncoding.encode(dat, 0, len);
				}
				else
				{
					encodedState = getContextHolder().decode(dat, len);
				}
			}
			catch (com.belnevo.sfxnet.internal.SystemException ex)
			{
				pendingError = ex;
			}

			if (personalizeAttributes.isAutoSave())
			{
				personalizeAttributes.saveState();
			}
		}
		return com.belnevo.sfxnet.System.String.box(encodedState);
	}

	/** Loads the view state a callback request brings back (the callback servlet calls it). */
	public void loadViewState(com.belnevo.sfxnet.System.Object state)
	{
		loadState(state);
	}

	protected void loadState(com.belnevo.sfxnet.System.Object state)
	{
		String temp0 = com.belnevo.sfxnet.System.String.valueOf(state);
		String temp1 = ClientScriptHelper.getViewState(this);

		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(temp1))
		{
			temp0 = temp1;
			clientState = temp0;
		}

		short[] dat = decodeState(temp0);

		if (dat != null)
		{
			stateData = dat;
			stateLength = stateData.length;

			DataStream buffer = new MemoryStream(stateData, false);

			writeFormatted(0, buffer);
			buffer.close();
			this.encodedState = temp0;

			DataStream temp2 = readStoredState();

			if (temp2 != null)
			{
				writeFormatted(1, temp2);
				temp2.close();

				setVisibleState(true);
			}
			else
			{
				setDirty(false);
			}

		}
	}

	public short[] decodeState(String key)
	{
		if ((clientFlags & 0x80) != 0)
		{
			return TextEncoding.decode(key);
		}
		else
		{
			return getContextHolder().encode(key);
		}
	}

	private short[] serializeState(RequirementState req)
	{
		if (req.enabled)
		{
			MemoryStream temp0 = new MemoryStream();
			writeInternal(1, temp0);
			req.length = (int)temp0.getLength();

			temp0.close();
			return temp0.toShortArray();
		}
		else if (stateData == null || isDirty())
		{
			if (!req.required)
			{
				req.length = 0;
				return null;
			}

			MemoryStream temp1 = new MemoryStream();
			writeInternal(0, temp1);

			stateData = temp1.toShortArray();
			stateLength = (int)temp1.getLength();

			temp1.close();
			setDirty(false);
		}

		req.length = stateLength;
		return stateData;
	}

	private DataStream readStoredState()
	{
		if (getPage() == null)
		{
			return null;
		}

		String temp0 = getPage().getRequest().getCookies().get(getPersonalizeKey(getUniqueId()));
		if ((temp0 != null) && (com.belnevo.sfxnet.System.String.length(temp0) != 0))
		{
			try
			{

				short[] dat = TextEncoding.decode(temp0);
				return new MemoryStream(dat, false);
			}
			catch (com.belnevo.sfxnet.internal.SystemException ex)
			{
				return null;
			}
		}

		return null;
	}

	public static final double LARGE_VALUE = 1E108;

	private EventHandler changeListener = null;
	private PersonalizeRelay personalizeHandler = null;

	private static class AttributeSnapshot extends com.belnevo.sfxnet.System.Object
	{
		public long mask = 0L;
		public SeriesAttributesCollection seriesAttributes = null;
		public PointAttributesCollection pointAttributes = null;
		public ValueFormat primaryFormat = null;
		public ValueFormat secondaryFormat = null;

		public AttributeSnapshot()
		{
		}

		@Override public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super.copyFrom((AttributeSnapshot)source);
			mask = ((AttributeSnapshot)source).mask;
			seriesAttributes = ((AttributeSnapshot)source).seriesAttributes;
			pointAttributes = ((AttributeSnapshot)source).pointAttributes;
			primaryFormat = ((AttributeSnapshot)source).primaryFormat;
			secondaryFormat = ((AttributeSnapshot)source).secondaryFormat;
			return this;
		}
	}

	private static class PaintRequest
	{
		public Canvas canvas = null;
		public boolean redraw = false;
		public Rectangle bounds = new Rectangle();

		private PaintRequest(Canvas canvas, boolean redraw, Rectangle bounds)
		{
			this.canvas = canvas;
			this.redraw = redraw;
			this.bounds = bounds;
		}
	}

	public static class IndexTriple
	{
		public int first = 0;
		public int second = 0;
		public int third = 0;

		public IndexTriple(int first, int second, int third)
		{
			this.first = first;
			this.second = second;
			this.third = third;
		}
	}

	private void exportImageTo(String mimeType, DataStream stream, TextWriter writer1, TextWriter writer2)
	{
		MemoryStream memory = null;

		if (mimeType == null || com.belnevo.sfxnet.System.String.getLength(mimeType) == 0)
			mimeType = cachedText;

		FrameListener format = ServerConfig.findWriter(mimeType, false, this, chartAttributes);
		WebResponse context = null;

		if (stream == null)
		{
			context = getHttpContext().getResponse();
			if ((format.getFlags() & 0x01) != 0)
				stream = memory = new MemoryStream();
			else
				stream = context.getOutputStream();

			context.setContentType(format.getDisplayName());
		}

		HtmlWriterProxy proxy1 = null;
		if (writer1 != null)
			proxy1 = new HtmlWriterProxy(writer1);

		HtmlWriterProxy proxy2 = null;
		if (writer2 != null)
			proxy2 = new HtmlWriterProxy(writer2);

		ContentReference reference = new ContentReference();
		reference.fragment = getControlId();
		reference.baseUrl = contentUrl;

		renderPass(stream, format, proxy1, proxy2, reference);

		writeNagMessage(proxy2);

		if (memory != null)
		{
			short[] bdata = memory.toShortArray();
			context.getOutputStream().write(bdata, 0, (int)memory.getLength());
		}
	}

	public void forwardEvent(com.belnevo.sfxnet.System.Object source)
	{
		loadState(source);
	}

	public com.belnevo.sfxnet.System.Object getCurrentValue()
	{
		return saveState();
	}

	public void savePersonalization(PersonalizationDictionary dict)
	{
		RequirementState requirement = new RequirementState(true, true, 0);
		short[] bdata = serializeState(requirement);

		dict.put(new com.belnevo.sfxnet.System.String("Prop"), new PersonalizationEntry(com.belnevo.sfxnet.System.Array.wrap(bdata), 0));
	}

	public void loadPersonalization(PersonalizationDictionary dict)
	{
		if (dict == null)
			return;

		PersonalizationEntry property = (PersonalizationEntry) dict.get(new com.belnevo.sfxnet.System.String("Prop"));
		if (property != null)
		{
			MemoryStream memory = new MemoryStream((short[])com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array)property.getValue()), false);
			writeFormatted(1, memory);
			memory.close();
		}
	}

	public void emitContent()
	{
		attachBackObject(new ResponseWriter(getHttpContext().getResponse().getOutput()));
	}

	public void exportImage(DataStream stream, TextWriter writer1, TextWriter writer2)
	{
		exportImageTo(null, stream, writer1, writer2);
	}

	public void exportToDefault()
	{
		exportImageTo(null, null, null, null);
	}

	private static void restoreAttribute(boolean writingState, ChartPropertyBag bag, String propertyName, int defaultFormat)
	{
	}


	private void refreshIfNeeded(boolean updateLicense)
	{
		if (updateLicense && !license.isRestricted() && !isDataBound())
			licenseCheck(true, false, false);
	}
	private void applyRedraw(boolean allowUpdate)
	{
		if (renderer != null)
			renderer.clearFrames(allowUpdate, null);
	}

	public int getDefaultOffset()
	{
		return 0;
	}

	public static PointAttributes findPointAttributes(final int index, com.belnevo.sfxnet.System.Object context)
	{
		return null;
	}

	public void setExpanded(TargetInfo owner, boolean value)
	{
	}

	public com.belnevo.sfxnet.internal.ChartGraphics getSeriesData()
	{
		return createGraphics().getGraphics();
	}

	public void setBounds(Rectangle size)
	{
	}

	public String encodeText(String text)
	{
		return htmlEncode(text);
	}

	/** .NET HttpUtility.HtmlEncode: the text with &amp;, &lt;, &gt;, &quot; and ' written as entities. */
	private static String htmlEncode(String text)
	{
		if (text == null)
			return null;
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	/**
	 * The callback reference is built once with {0} and {1} placeholders and then reused. Its
	 * double quotes become &quot; so the text can sit inside a quoted HTML attribute.
	 */
	public String formatScriptCall(String method, String value)
	{
		if (subtitleText == null)
		{
			CallbackOptions builder = new CallbackOptions(this);
			builder.setArgument("{0}");
			builder.setContext("{1}");
			builder.setAsync(true);

			subtitleText = com.belnevo.sfxnet.System.String.replace(getPage().getClientScript().getCallbackReference(builder), "\"", "&quot;");
		}

		return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), subtitleText, new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(encodeScriptTarget(method)), com.belnevo.sfxnet.System.String.box(formatUrl(value, false)) });
	}

	// Bindings' names (what links ask the chart for) for the methods here.
	public String buildPostBackUrl(String postBackUrl, String key) { return formatScriptCall(postBackUrl, key); }
	public String buildPostBackScript(String key, boolean callback) { return buildPostBackLink(key, callback); }
	public String replaceMacros(String text, ChartElement3 element) { return formatWithVector(text, element); }
	public void setModified(boolean value) { setDirty(value); }

	/**
	 * An application-relative URL ("~/...") is resolved against the application path of the
	 * request; any other URL is returned as it is.
	 */
	public String resolveUrl(String url)
	{
		if (url == null || !url.startsWith("~/") || getHttpContext() == null)
			return url;
		String appPath = getHttpContext().getRequest().getApplicationPath();
		return appPath.endsWith("/") ? appPath + url.substring(2) : appPath + url.substring(1);
	}

	public String buildPostBackLink(String value, boolean useFloating)
	{
		if (useFloating != isUseCallbacksForEvents())
			return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), com.belnevo.sfxnet.System.String.concat("javascript:", ClientScriptHelper.buildCallbackCall(getControlId(), "{0}", true)), new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(value) });

		return formatUrl(value, true);
	}

	private String formatUrl(String value, boolean inSync)
	{
		if (gridText == null)
		{
			if (getPage() != null)
				gridText = ClientScriptHelper.buildCallbackCall(getControlId(), "{0}", isUseCallbacksForEvents());
			if (gridText == null)
				return null;

			updateScriptUrl();
		}

		String result = inSync ? titleText : gridText;
		return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), result, new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(value) });
	}

	private void updateScriptUrl()
	{
		if (gridText != null)
			titleText = com.belnevo.sfxnet.System.String.concat("javascript:", gridText);
	}


	public void setFlags(final boolean scaleChanged, boolean flag)
	{
		if (changeListener != null)
		{
			changeListener.invoke(new Object[] { null, EventArgs.EMPTY });
		}
	}

	public void setBatchMode(boolean mode)
	{
	}

	public void flush()
	{
	}

	public void layoutItem(ArrangeContext item, int mode)
	{
		switch (mode)
		{
			case 1:
			{
				scaleInfo.anchorX = scaleInfo.anchorX | 0x10;

				ScaleInfo.LayoutArgs info = new ScaleInfo.LayoutArgs(item.canvas, (item.m_flags & 0x1000) != 0, item.bounds);
				scaleInfo.layout(info);
				item.bounds.setBounds(info.bounds);
			}
			break;

			default:
				break;
		}
	}

	public void draw(com.belnevo.sfxnet.System.Drawing.Point point, ChartElement3 region, boolean inSync)
	{
	}

	public boolean canHandle(com.belnevo.sfxnet.System.Object source, int upData)
	{
		return false;
	}

	public void onPreRender()
	{
	}

	public void setRange(int index, long m_DataItem, boolean value, boolean vertical, int dataCells)
	{
	}

	public void setVisibility(int index, boolean value, boolean vertical)
	{
	}


	public PropertyDescriptorCollection getDescriptorsFor(com.belnevo.sfxnet.System.Object key)
	{
		String name	= (key instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.unbox(key) : null;
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(name))
			return null;

		ServiceContainer context	= findContext();
		if (context == null)
			return null;

		ComponentHost instance	= (ComponentHost)context.getService(Type.forClass(ComponentHost.class));
		if (instance == null)
			return null;

		ComponentEntry element	= instance.getContainer().getComponents().find(name);
		if (element == null)
			return null;

		com.belnevo.sfxnet.System.Object m_Source	= (com.belnevo.sfxnet.System.Object)instance.getInstance(element);

		DataSourceProvider auxiliary	= (m_Source instanceof DataSourceProvider) ? (DataSourceProvider)m_Source : null;
		if (auxiliary == null)
			return null;

		DataView backer	= auxiliary.getView(getDataMember());
		if (backer == null)
			return null;

		DataViewSource provider	= null;

		if (element instanceof DataSourceEntry)
		{
			DataView.SelectArgs selectArgs	= new DataView.SelectArgs(0, false);
			DataResult selected	= backer.select(selectArgs);

			if (selected != null)
				provider	= DataSourceSettings.createProvider((com.belnevo.sfxnet.System.Object)selected, this);
		}
		else if (backer.getTable() != null)
		{
			DataColumn[] columns	= backer.getTable().getColumns();
			if (columns.length > 0)
				provider	= new DataSourceView(columns);
		}

		return (provider != null) ? provider.getDescriptors() : null;
	}


	private ComponentSite findContext()
	{
		ComponentModel model	= this;
		ComponentSite context	= null;

		do
		{
			context	= model.getComponentSite();
			model	= (model.getParentComponent());
		}
		while ((context == null) && (model != null));

		return context;
	}


	private Rectangle getPaneBounds()
	{
		return renderer.getBounds();
	}

	private void updateLoadFlag(boolean isLoaded)
	{
		if (isLoaded && hasEditableLayout(true))
			m_flags |= 0x200;
	}

	private void ensureImageSettings()
	{
		if (imageSettings == null)
			imageSettings = new ImageSettings(this);

		ChartLinker.link(imageSettings, this);
	}


	private void serializeState(ChartPropertyBag pb, boolean isStateOnly)
	{
		String controlId = getControlId();
		ChartPropertyBag.StringProperty strId = new ChartPropertyBag.StringProperty("ID", controlId);
		pb.setStringProperty(strId);
		controlId = strId.value;

		ChartPropertyBag.StringProperty postBackRef = new ChartPropertyBag.StringProperty("PostBackURL", gridText);
		pb.setStringProperty(postBackRef);
		gridText = postBackRef.value;

		if (pb.getColumnCount() >= 6)
		{
			ChartPropertyBag.StringProperty strProxy = new ChartPropertyBag.StringProperty("ProxyUri", footerText);
			pb.setStringProperty(strProxy);
			footerText = strProxy.value;
		}

		imageSettings = (ImageSettings)pb.resolveValue("ImageSettings", imageSettings, "ImageSettings", 0);
		ChartPropertyBag.StringProperty strProperty = new ChartPropertyBag.StringProperty("RenderFormat", cachedText);
		pb.setStringProperty(strProperty);
		cachedText = strProperty.value;

		ChartPropertyBag.BooleanProperty boolProperty = new ChartPropertyBag.BooleanProperty("Visible", ready, true);
		pb.setBooleanProperty(boolProperty);
		ready = boolProperty.value;

		if (!isStateOnly)
		{
			updateScriptUrl();
			cachedAttributes = null;
		}
	}

	@Override public void dispose()
	{
		try
		{
			releaseAll();

			if (hasAdapter())
				getAdapter().dispose();

			disposeRenderContext();
		}
		finally
		{
			super.dispose();
		}
	}

	private Canvas createGraphics()
	{
		com.belnevo.sfxnet.internal.ChartGraphics context = ServerConfig.createDefaultSettings().createCanvas(null, imageSettings.getWidth(), imageSettings.getHeight());

		return new CanvasWrapper(context);
	}


	/// <summary>
	/// Renders to graphics context.
	/// </summary>
	public void renderDirect(boolean bUseMemoryDC)
	{
		Canvas c = createGraphics();
		renderToTarget(c, bUseMemoryDC);
		((Disposable)c).dispose();
	}

	public void renderToTarget(Canvas canvas, boolean direct)
	{
		paintRegion(canvas, new Rectangle(0, 0, imageSettings.getWidth(), imageSettings.getHeight()).normalized(), direct);
	}

	/**
	 * Repaints until the scale no longer asks for it. The first pass runs when isCg is true or bit
	 * 0x1000 of scaleInfo.anchorX is set. Later passes run only if painting sets 0x1000 again,
	 * because isCg is cleared after each pass.
	 */
	public void paintRegion(Canvas canvas, Rectangle bounds, boolean isCg)
	{
		if (!isDataBound())
			licenseCheck(true, false, true);

		disposeSpecialObjects();

		do
		{
			if ((isCg) || ((scaleInfo.anchorX & 0x1000) != 0))
			{
				renderer.applyRegion(bounds);

				int layoutFlags = chartFlags;
				setLayoutFlags(chartFlags & ~0x8000);

				paintWithFlags(canvas);

				setLayoutFlags(layoutFlags);

				renderer.setTitle(null);
			}
			else
				break;

			isCg = false;
		}
		while (true);
	}

	private void paintWithFlags(Canvas canvas)
	{
		int paintFlags = 0x21;
		if (license.isRestricted())
			paintFlags |= 0x10;
		if (isRenderingRequired())
			paintFlags |= 0x4000;

		scaleInfo.refresh();	
		scaleInfo.anchorX = scaleInfo.anchorX & ~0x1000;

		renderer.setCanvas(canvas, paintFlags);		
	}

	/** The area the chart control takes: its image size, at the origin. */
	private Rectangle getControlBounds()
	{
		return new Rectangle(0, 0, this.imageSettings.getWidth(), this.imageSettings.getHeight());
	}

	private void paintDirect(Canvas canvas, boolean isStatic)
	{
		renderer.applyRegion(new Rectangle(new Point(), getControlBounds().getSize()));

		paintWithFlags(canvas);
	}

	private int getPaintFlags()
	{
		int paintFlags = 0x17;
		if (isRenderingRequired())
			paintFlags |= 0x4000;
		if (license.isRestricted())
			paintFlags |= 0x400;

		return paintFlags;
	}

	private static void onInitialize()
	{
	}

	private static void onFinalize()
	{
	}

	private static void onShutdown()
	{
	}

	public void applyCommand(String commands)
	{
		try
		{
			dispatchCommand(commands);
		}
		catch (CommandException x)
		{
			cacheKey = CommandFormatter.formatError(x);
		}
	}

	public void applyCommandChecked(String command)
	{
		cacheKey = null;

		try
		{
			m_flags |= 0x10000000;
			dispatchCommand(command);
		}
		catch (CommandException x)
		{
			cacheKey = CommandFormatter.formatError(x);
		}
	}

	/**
	 * The result is built only once and then cached until cacheKey is cleared. The data kept under dataKey2 is
	 * released from the context holder only when a new result is built.
	 */
	public String getResultString()
	{
		if (cacheKey == null)
		{
			cacheKey = buildResultString();
			if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(dataKey2))
				getContextHolder().setCodecName(dataKey2);
		}

		return cacheKey;
	}

	private void dispatchCommand(String key)
	{
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(key))
			return;

		char command = com.belnevo.sfxnet.System.String.charAt(key, 0);
		key = com.belnevo.sfxnet.System.String.substring(key, 2);

		switch (command)
		{
			case 'A':
				handleActionCommand(key);
				break;
			case 'C':
				attachListener(key);
				break;
			case 'U':
				handleSerializeCommand(key);
				break;
			case 'P':
				handlePersonalizeCommand(key);
				break;
			case 'H':
				selectPageByName(key);
				break;
		}
	}

	private void handleActionCommand(String key)
	{
		if (CommandFormatter.startsWithMarker(key))
			handleStyleCommand(key);
		else
			handleItemCommand(key);
	}

	private void handleStyleCommand(String key)
	{
		CommandFormatter.ParsedCommand parsed = new CommandFormatter.ParsedCommand(key, null, null);
		int command = CommandFormatter.parseCommand(parsed);

		String element = parsed.suffix;
		String[] items = parsed.parts;

		switch (command)
		{
			case 29463:
			{
				MemoryStream memory = new MemoryStream();
				writeInternal(3, memory);

				Decoder decoder = TextEncoding.getDefault().getDecoder();
				short[] buffer = memory.toShortArray();
				char[] chars = new char[decoder.getCharCount(buffer, 0, buffer.length) + 1];
				decoder.getChars(buffer, 0, buffer.length, chars, 0, true);

				// the first decoded character is left out of the result
				String text = new String(chars, 1, chars.length - 1);
				cacheKey = CommandFormatter.buildCommand(29463, text);

			}
			break;

			case 29465:
			{
				if (items == null || items.length < 5)
					break;

				int font_style = 0;
				if (com.belnevo.sfxnet.System.String.isEqual(items[2], "true"))
					font_style |= 1;

				if (com.belnevo.sfxnet.System.String.isEqual(items[3], "true"))
					font_style |= 2;

				if (com.belnevo.sfxnet.System.String.isEqual(items[4], "true"))
					font_style |= 4;

				Font font = new Font(items[0], Int32.parse(items[1], CultureInfo.getDefault()), font_style);

				if (element != null)
				{
					ChartElement3 target = resolveObject(element);
					if (target != null)
					{
						PropertyInfo pi = ((com.belnevo.sfxnet.System.Object)target).getNetType().getProperty("Font", Type.forClass(Font.class));
						if (pi != null)
						{
							pi.setValue((com.belnevo.sfxnet.System.Object)target, font, null);
							font = null;
						}
					}
				}

				if (font != null)
					updateFont(font);
			}
			break;
		}
	}

	private void handleItemCommand(String key)
	{
		((ChartDataSource)dataValues).refresh(0);
		ensureCommands(false, false, false);

		CommandFormatter.ParsedArgs items = new CommandFormatter.ParsedArgs(key, 0, 0, null);
		CommandFormatter.parseArgs(items);

		int element	= items.firstValue;
		int param	= items.secondValue;
		String suffix	= items.suffix;

		ChartElement3 target = null;
		if (suffix != null)
			target = resolveObject(suffix);

		ImageItemArgs info2 = new ImageItemArgs(commands.getItemCommand(element), 0, element, 0, param);
		info2.frame = target;

		OnCommandEvent(this, info2);
	}

	private ChartElement3 resolveObject(String key)
	{
		return resolveObjectPath(com.belnevo.sfxnet.System.String.split(key, new char[] { ',' }));
	}

	private ChartElement3 resolveObjectPath(String[] parts)
	{
		if (parts.length < 2 || com.belnevo.sfxnet.System.String.isNullOrEmpty(parts[0]))
			return null;

		int index;

		Int32.ParseState parseState	= new Int32.ParseState(parts[1], 7, CultureInfo.getDefault(), 0);
		Int32.tryParse(parseState);
		index	= parseState.result;

		switch (com.belnevo.sfxnet.System.String.charAt(parts[0], 0))
		{
			case 'P':
			{
				if (parts.length < 3)
					return null;

				int pointIndex	= index;
				int dataIndex	= Int32.parse(parts[2], getCultureInfo());

				return new PointContext(this, pointIndex, dataIndex, true, false);
			}
			case 'T':
			{
				return titles.getItemTitleDockable(index);
			}

			case 't':
			{
				String[] array = new String[parts.length - 2];
				com.belnevo.sfxnet.System.Array.copy(com.belnevo.sfxnet.System.Array.wrap(parts), 2, com.belnevo.sfxnet.System.Array.wrap(array), 0, array.length);
				ChartElement3 inner = resolveObjectPath(array);
				return (inner instanceof Axis) ? ((Axis)inner).getTitleObject() : null;
			}
			case 'X':
			{
				return axisXCollection.getItemAxisX(index);
			}
			case 'Y':
			{
				if (parts.length < 3)
					return null;

				int dataIndex	= Int32.parse(parts[2], CultureInfo.getDefault());
				return panes.getItemPane(Int32.wrap(index)).getAxesY().getItemAxisY(dataIndex);
			}
			case 'B':
			{
				return panes.getItemPane(Int32.wrap(index));
			}
			case 'G':
			{
				String[] array = new String[parts.length - 2];
				com.belnevo.sfxnet.System.Array.copy(com.belnevo.sfxnet.System.Array.wrap(parts), 2, com.belnevo.sfxnet.System.Array.wrap(array), 0, array.length);
				ChartElement3 inner = resolveObjectPath(array);
				return (inner instanceof Axis) ? ((Axis)inner).getCustomGridLines().getItemCustomGridLine(index) : null;
			}
			case 's':
			{
				String[] array = new String[parts.length - 2];
				com.belnevo.sfxnet.System.Array.copy(com.belnevo.sfxnet.System.Array.wrap(parts), 2, com.belnevo.sfxnet.System.Array.wrap(array), 0, array.length);
				ChartElement3 inner = resolveObjectPath(array);
				if (!(inner instanceof ModelHolder) || com.belnevo.sfxnet.System.String.isNullOrEmpty(parts[1]))
					return null;
				return ((ModelHolder)inner).getModel(com.belnevo.sfxnet.System.String.charAt(parts[1], 0) == 'H');
			}
			case 'D':
			{
				Enumerator items = renderer.getStyle().getEnumerator();
				while (items.moveNext().mValue)
				{
					ChartElement node = (ChartElement)items.getCurrent();
					if (node.getZOrder() == index)
						return node instanceof ChartElement3 ? (ChartElement3)node : null;
				}
			}
			break;
			
			case 'E':
			{
				// Extensions receive the remaining parts as they are and resolve them themselves; an element that is no ChartElement3 gives null.
				IExtensionX ext	= (IExtensionX)extensions.getItemIExtension(index);

				String[] array	= new String[parts.length - 2];
				com.belnevo.sfxnet.System.Array.copy(com.belnevo.sfxnet.System.Array.wrap(parts), 2, com.belnevo.sfxnet.System.Array.wrap(array), 0, array.length);
				java.lang.Object hit = ext.GetUIObjectFromString(array); return hit instanceof ChartElement3 ? (ChartElement3) hit : null;
			}
			case 'S':
			{
				String s[]	= new String[parts.length - 2];
				com.belnevo.sfxnet.System.Array.copy(com.belnevo.sfxnet.System.Array.wrap(parts), 2, com.belnevo.sfxnet.System.Array.wrap(s), 0, s.length);
				ChartElement3 inner = resolveObjectPath(s);
				return (inner instanceof Axis) ? ((Axis)inner).getSections().getItemAxisSection(Int32.wrap(index)) : null;
			}
		}

		return null;
	}

	private String buildResultString()
	{
		m_flags |= 0x10000000;

		String text = com.belnevo.sfxnet.System.String.unbox(saveState());
		FormattedTextWriter writer1 = new FormattedTextWriter(128, getCultureInfo());
		FormattedTextWriter writer2 = new FormattedTextWriter(1024, getCultureInfo());

		ContentReference reference = createReference(writer1, writer2, false, cachedText, getControlId());
		return CommandFormatter.buildRecord(getControlId(), cachedAttributes.getOutputType(), text, reference.getContentUrl(), errorText, writer2.getText());
	}

	/**
	 * The element gets the first chance to handle the command. raisePointEvent is called only if the
	 * element leaves it unhandled. A key that does not resolve does nothing.
	 */
	public void attachListener(String buffer)
	{
		ChartElement3.CommandArgs context = null;

		ChartElement3 element = resolveObject(buffer);
		if (element == null)
			return;

		PointEventArgs2 args = new PointEventArgs2(element);

		context = new ChartElement3.CommandArgs(this, new ImageItemArgs(-1, 0), false);
		element.handleCommand(context);

		if (!context.handled)
			raisePointEvent(args);
	}

	private void handlePersonalizeCommand(String key)
	{
		if (personalizeHandler != null)
		{
			int id = PersonalizeAttributes.parseAction(key);
			DataStream stream = null;
			if (id == 0)
				stream = readStoredState();

			ActionEventArgs context = new ActionEventArgs(id, stream);
			personalizeHandler.invoke(this, context);

			if (id == 1 && context.getData() != null)
				writeFormatted(1, context.getData());
		}
	}

	private void handleSerializeCommand(String key)
	{
		ResultEventArgs context = new ResultEventArgs(key);
		raiseResult(context);

		errorText = context.getResult();
	}


    static {
        resourceLock = syncRoot = new com.belnevo.sfxnet.System.Object();
        instanceCounter = 0;
    }
    private static com.belnevo.sfxnet.System.Object syncRoot;
    private static TypeDescriptor typeDescriptor;
    private static int instanceCounter2;

    /**
     * A name that does not resolve releases the highlight. Otherwise the layout is refreshed before
     * the frame is highlighted.
     */
    private void selectPageByName(String name) {
        ChartElement3 frame = resolveObject(name);
        if (frame == null) {
            getHighlightAttributes().release(this);
        } else {
            updateLayout();
            getHighlightAttributes().highlightFromElement((com.belnevo.sfxnet.System.Object) frame);
        }
    }

    public ChartPropertyBag findItem(String key) {
        ChartPropertyBag result = ServerConfig.loadConfig(key);
        return (result == null) ? new ReferenceWalker(1) : result;
    }

    public String resolveKey(String mask) {
        return resolveMask(mask);
    }

    public String buildLabel(String text1, int flags1, int flags2, int flags3, int style) {
        String str;

        if ((style & 1) != 0) {
            if (imageSettings.getDpi() == 2) {
                style |= 0x90;
            }
        } else if ((style & 2) != 0) {
            style |= 0x60;
        }

        String result = ((style & 0x10) == 0) ? null : "<br>";
        str = formatLabel(text1, flags1, flags2, flags3, style, result);

        return str;
    }

    public boolean hasEditableLayout(boolean checkMode) {
        return (getParentNode() instanceof PageNode)
                && (!checkMode || PageState.from(getPage()).getState() == PageState.EDITING);
    }

    private void updateLoaderFlags() {
        if (!hasHostFrame() && (m_flags & 0x800) == 0) {
            m_flags &= 0xFFFFFBFF;
            globalAttributes.getSeriesLink().setEnabled(false);
        } else {
            m_flags |= 0x400;
            formatUrl("", true);
            globalAttributes.getSeriesLink().setEnabled(true);
        }

        if (hasToolWindow()) {
            personalizeAttributes.setFlags(personalizeAttributes.getFlags() | 0x08);
            formatUrl("", true);
        } else {
            personalizeAttributes.setFlags(personalizeAttributes.getFlags() & -9);
        }
    }

    private void disableToolTip() {
        renderer.setTitle(null);
    }

    private void prepareName(ContentReference reference) {
        if ((scaleInfo.anchorX & 0x200000) != 0) {
            reset2();
        }

        if (!hasToolWindow() && (m_flags & 0x400) == 0) {
            gridText = null;
        }

        if (personalizeAttributes.getName() == null) {
            RequestUrl url = ServerConfig.getRequestUrl(this);
            if (url != null) {
                personalizeAttributes.setName(com.belnevo.sfxnet.System.String.concat(url.getPath(), "/", reference.fragment));
            }
        }

    }

    public void layoutAndRender(Canvas canvas, Rectangle bounds2, boolean reuseCache) {
        canvas.setFormat(this);
        paintRegion(canvas, bounds2.toRectangle(), reuseCache);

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

        cachedBinding = null;
    }

    public boolean isRenderable(Canvas canvas) {
        return true;
    }

    public void onInitialized() {
        // Nothing to do
    }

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

    public void applyFlags(int flags) {
        if ((m_flags & 0x200000) != 0) {
            return;
        }

        FlagsHolder holder = new FlagsHolder(flags);
        queueInsert(holder);
        flags = holder.flags;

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

    public void incrementNesting() {
        dataSourceMode++;
    }

    public void decrementNesting() {
        dataSourceMode--;
    }

    public void setOverrideObject(com.belnevo.sfxnet.System.Object value) {
        lockedObject = value;
    }

    protected void dispatchEvent(Enumerable source) {
        if (!isLocked()) {
            return;
        }

        com.belnevo.sfxnet.System.Object master = (com.belnevo.sfxnet.System.Object) source;
        if (lockedObject != null) {
            master = lockedObject;
            (lockedObject instanceof SeriesAttributes2 ? (SeriesAttributes2) lockedObject : null)
                    .loadState((com.belnevo.sfxnet.System.Object) source);
        }
        setDataSource(master instanceof IMarker ? (IMarker) master : null);
    }

    @Override
    protected void onBindingChanged(EventArgs e) {
        super.onBindingChanged(e);
        if (seriesAttributes != null) {
            Enumerator eN = ((Enumerable) seriesAttributes).getEnumerator();

            try {
                while (eN.moveNext().mValue) {
                    SeriesAttributes sa = (SeriesAttributes) eN.getCurrent();

                    if (panes != null && panes.getCount() > 1) {
                        Pane old = sa.getPane();
                        sa.setPane(panes.getItemPane(Int32.wrap(old.getIndex())));
                    } else {
                        sa.setAxisY(sa.getAxisY().getIndex() == 0 ? getDefaultAxisY() : getSecondaryAxisY());
                    }
                }
            } finally {
            }
        }

        disposeSpecialObjects();
        disposed = true;
    }

    private void disposeSpecialObjects() {
        if (specialObjects != null) {
            specialObjects.applyTo(this);
            this.specialObjects = null;
        }
    }

    @Override
    protected void onLayout(EventArgs args) {
        super.onLayout(args);

        updateLoaderFlags();

        if (getPage() == null || getPage().isPreRendered()) {
            scaleInfo.m_flags = scaleInfo.m_flags | 0x400;
        } else {
            if (scaleInfo.tryRefresh()) {
                setVisibleState(true);
            }
        }
    }

    public static TypeConverter createAdapter(BoolPair pair) {
        pair.second = true;
        pair.first = pair.second;
        return new TypeConverter();
    }

    public void refreshLayout() {
        renderDirect(true);
    }

    /**
     * Formats 4, 6 and 7 map to bmp, jpeg and png. Format 8 maps to png only while the chart has
     * no file format of its own; otherwise the name stays null and exportImageTo gets null. Format
     * 5 first calls renderDirect(false), then exports through writeInternal. Every other code goes
     * straight to writeInternal without rendering.
     */
    public void exportImage(int format, DataStream stream) {
        String formatString = null;
        switch (format) {
            case 4:
                formatString = "bmp";
                break;

            case 5:
                renderDirect(false);

                try {
                    disposeSpecialObjects();
                    scaleInfo.refresh();
                    writeInternal(format, stream);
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
                    scaleInfo.refresh();
                    writeInternal(format, stream);
                } finally {
                }

                return;
        }

        // An explicit format bypasses the chart's own file format while exporting
        FrameListener attr = this.chartAttributes;
        if (formatString != null) {
            this.chartAttributes = null;
        }

        exportImageTo(formatString, stream, null, null);

        if (formatString != null) {
            this.chartAttributes = attr;
        }
    }

    public boolean ShouldSerializeUseClientLoader() {
        return (ServerConfig.getFlags() & 0x40) != (this.clientFlags & 0x40);
    }

    public boolean ShouldSerializeEmbeddedData() {
        return (ServerConfig.getFlags() & 0x80) != (this.clientFlags & 0x80);
    }

    public boolean ShouldSerializeChartFont() {
        return (m_flags & 0x10000) != 0;
    }

    public void resetChartFont() {
        updateFont((Font) null);
    }

    public void raiseAction(ActionEventArgs args) {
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

    public void resetValues() {
        backColor = new ColorSlot();
        foreColors = new ColorSlot();
        axisStack = new ColorSlot();
        pageColor = new Color();
        cultureHolder = new CultureSetting();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    // endregion
    // region 7. INTERNAL STRUCTS AND ENUM

    // endregion
    // region 8. EVENTS

    public void addBeforeDrawHandler(PrePaintRelay handler) {
        this.beforeDrawHandler = (PrePaintRelay) PrePaintRelay.combine(this.beforeDrawHandler, handler);
    }

    public void removeBeforeDrawHandler(PrePaintRelay handler) {
        this.beforeDrawHandler = (PrePaintRelay) PrePaintRelay.remove(this.beforeDrawHandler, handler);
    }

    public void addAfterDrawHandler(PrePaintRelay handler) {
        this.afterDrawHandler = (PrePaintRelay) PrePaintRelay.combine(this.afterDrawHandler, handler);
    }

    public void removeAfterDrawHandler(PrePaintRelay handler) {
        this.afterDrawHandler = (PrePaintRelay) PrePaintRelay.remove(this.afterDrawHandler, handler);
    }

    public void addBeforeLayoutHandler(ValueEventHandler handler) {
        this.beforeLayoutHandler = (ValueEventHandler) ValueEventHandler.combine(this.beforeLayoutHandler, handler);
    }

    public void removeBeforeLayoutHandler(ValueEventHandler handler) {
        this.beforeLayoutHandler = (ValueEventHandler) ValueEventHandler.remove(this.beforeLayoutHandler, handler);
    }

    public void addBeforeDataHandler(PointLabelRelay handler) {
        this.beforeDataHandler = (PointLabelRelay) PointLabelRelay.combine(this.beforeDataHandler, handler);
    }

    public void removeBeforeDataHandler(PointLabelRelay handler) {
        this.beforeDataHandler = (PointLabelRelay) PointLabelRelay.remove(this.beforeDataHandler, handler);
    }

    public void addBeforePaintHandler(PaintMarkerRelay handler) {
        this.beforePaintHandler = (PaintMarkerRelay) PaintMarkerRelay.combine(this.beforePaintHandler, handler);
    }

    public void removeBeforePaintHandler(PaintMarkerRelay handler) {
        this.beforePaintHandler = (PaintMarkerRelay) PaintMarkerRelay.remove(this.beforePaintHandler, handler);
    }

    public void addAfterPaintHandler(PaintMarkerRelay handler) {
        this.afterPaintHandler = (PaintMarkerRelay) PaintMarkerRelay.combine(this.afterPaintHandler, handler);
    }

    public void removeAfterPaintHandler(PaintMarkerRelay handler) {
        this.afterPaintHandler = (PaintMarkerRelay) PaintMarkerRelay.remove(this.afterPaintHandler, handler);
    }

    // The public Chart registers these events as PrePaint, GetPointLabel and PaintMarker.
    public void addPrePaintHandler(PrePaintRelay handler) { addBeforeDrawHandler(handler); }
    public void removePrePaintHandler(PrePaintRelay handler) { removeBeforeDrawHandler(handler); }
    public void addGetPointLabelHandler(PointLabelRelay handler) { addBeforeDataHandler(handler); }
    public void removeGetPointLabelHandler(PointLabelRelay handler) { removeBeforeDataHandler(handler); }
    public void addPaintMarkerHandler(PaintMarkerRelay handler) { addAfterPaintHandler(handler); }
    public void removePaintMarkerHandler(PaintMarkerRelay handler) { removeAfterPaintHandler(handler); }

    public void addClickHandler(PointEventHandler handler) {
        this.clickHandler = (PointEventHandler) PointEventHandler.combine(this.clickHandler, handler);
    }

    public void removeClickHandler(PointEventHandler handler) {
        this.clickHandler = (PointEventHandler) PointEventHandler.remove(this.clickHandler, handler);
    }

    public void addBeforeSelectHandler(ActionInvoker handler) {
        this.beforeSelectHandler = (ActionInvoker) ActionInvoker.combine(this.beforeSelectHandler, handler);
    }

    public void removeBeforeSelectHandler(ActionInvoker handler) {
        this.beforeSelectHandler = (ActionInvoker) ActionInvoker.remove(this.beforeSelectHandler, handler);
    }

    public void addAfterSelectHandler(ActionInvoker handler) {
        this.afterSelectHandler = (ActionInvoker) ActionInvoker.combine(this.afterSelectHandler, handler);
    }

    public void removeAfterSelectHandler(ActionInvoker handler) {
        this.afterSelectHandler = (ActionInvoker) ActionInvoker.remove(this.afterSelectHandler, handler);
    }


    public void addChangedByUserHandler(ChangedByUserRelay handler) {
        this.resizeHandler = (ChangedByUserRelay) ChangedByUserRelay.combine(this.resizeHandler, handler);
    }

    public void removeChangedByUserHandler(ChangedByUserRelay handler) {
        this.resizeHandler = (ChangedByUserRelay) ChangedByUserRelay.remove(this.resizeHandler, handler);
    }


    public void addPointMethodHandler(PointMethodInvoker handler) {
        this.pointerHandler = (PointMethodInvoker) PointMethodInvoker.combine(this.pointerHandler, handler);
    }

    public void removePointMethodHandler(PointMethodInvoker handler) {
        this.pointerHandler = (PointMethodInvoker) PointMethodInvoker.remove(this.pointerHandler, handler);
    }


    public void addBoundMethodHandler(BoundMethod handler) {
        this.keyHandler = (BoundMethod) BoundMethod.combine(this.keyHandler, handler);
    }

    public void removeBoundMethodHandler(BoundMethod handler) {
        this.keyHandler = (BoundMethod) BoundMethod.remove(this.keyHandler, handler);
    }


    public void addReflectedCallHandler(ReflectedCall handler) {
        this.commandHandler = (ReflectedCall) ReflectedCall.combine(this.commandHandler, handler);
    }

    public void removeReflectedCallHandler(ReflectedCall handler) {
        this.commandHandler = (ReflectedCall) ReflectedCall.remove(this.commandHandler, handler);
    }

    public void addEventHandler(EventHandler handler) {
        this.eventHandler = (EventHandler) EventHandler.combine(this.eventHandler, handler);
    }

    public void removeEventHandler(EventHandler handler) {
        this.eventHandler = (EventHandler) EventHandler.remove(this.eventHandler, handler);
    }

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

    // Version-8 names of the members above, used by the 002 callers.
    public void setGalleryCode(int value) { setGlobalValue(value); }
    public IGallery getGallery() { return getGalleryType(); }
    // The statistical extension's names of the gallery object the chart shows.
    public IGallery getGalleryObject() { return getGalleryType(); }
    public void setGalleryObject(IGallery value) { setGallery(value); }
    public SeriesAttributesCollection getSeriesList() { return getSeriesAttributes(); }
    public SeriesAttributes getSeries(int index) { return getSeriesAttributes(index); }
    public com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<SeriesAttributes> getSeries() { return () -> com.belnevo.sfxnet.System.Collections.Generic.IEnumerator.fromEnumerator(getSeriesAttributes().getEnumerator()); }
    public SeriesAttributes findSeriesById(String id) { return getSeriesAttributes().findById(id); }
    // Version 8: the X axis whose bindings label it with the data field of this ID (null when none does).
    public AxisX findAxisById(String id) { for (int i = 0; i < getAxesX().getCount(); i++) { AxisX axis = getAxesX().getItemAxisX(i); if (axis.getBindings().getLabel() != null && com.belnevo.sfxnet.System.String.areEqual(axis.getBindings().getLabel().getID(), id).mValue) return axis; } return null; }
    public ChartDataSource getSeriesInfo() { return getState(); }
    public DataValues getData() { return getDataValues(); }
    public PaneCollection getPaneList() { return getPanes(); }
    public void updateFlags(int flags) { applyFlags(flags); }
    public Color getChartAreaColor() { return getPlotAreaColor(); }
    public void setChartAreaColor(Color value) { setPlotAreaColor(value); }
    public Attributes3D getView3D() { return getAttributes3D(); }
    public SeriesAttributesCollection getSeriesCollection() { return getSeriesAttributes(); }
    public SeriesAttributesCollection getActiveSeries() { return getSeriesAttributes(); }
    public GlobalAttributes getAllSeries() { return getGlobalAttributes(); }
    public static String getLocalizedString(String key) { return lookupString(key); }
    public AxisYCollection getAxesY() { return getDefaultAxesY(); }
    public CommandCollection getCommandCollection() { return getCommands(); }
    public com.belnevo.sfxnet.internal.Page palette() { return getPage(); }

    // endregion
    // region 12. NESTED CLASSES
    // endregion

    // The extensions' licence requests (maps: IExtensionHost, statistical: ChartHost), both checked by validateLicense above.
    public com.belnevo.pelvorix.server.internal.Internal.LicenseTypes.Underlying validateLicense(IExtensionHost.LicenseRequest request) { final GalleryView.NamedText entry = new GalleryView.NamedText(com.belnevo.sfxnet.System.String.toJava(request.name), com.belnevo.sfxnet.System.String.toJava(request.version)); final int result = validateLicense(entry); request.message = com.belnevo.sfxnet.System.String.fromJava(entry.text); return new com.belnevo.pelvorix.server.internal.Internal.LicenseTypes.Underlying(result); }
    public com.belnevo.pelvorix.server.internal.Internal.LicenseTypes.Underlying checkLicense(ChartHost.LicenseRequest request) { final GalleryView.NamedText entry = new GalleryView.NamedText(com.belnevo.sfxnet.System.String.toJava(request.name), com.belnevo.sfxnet.System.String.toJava(request.details)); final int result = validateLicense(entry); request.details = com.belnevo.sfxnet.System.String.fromJava(entry.text); return new com.belnevo.pelvorix.server.internal.Internal.LicenseTypes.Underlying(result); }

    // IContainerX: the container the version-8 extensions (annotations, maps) attach to, served by the version-7 core.
    // Its bars live in renderer (a DockableFrame), which is no version-8 IFrame: the core has no IFrame to give.
    public com.belnevo.pelvorix.server.internal.Internal.IFrame getFrame() { return null; }
    public boolean isHidden() { return !isVisible(); }
    public void setHidden(boolean value) { setVisible(!value); }
    public void addBar(IVisualElement bar, boolean notify) { addElement(bar); if (notify) invalidate(); }
    public void removeBar(IVisualElement bar) { renderer.removeFrame(bar); }
    public void dockBar(com.belnevo.pelvorix.server.internal.Internal.IDockableBar bar, boolean notify) { if (bar instanceof IVisualElement) addBar((IVisualElement) bar, notify); }
    public void undockBar(com.belnevo.pelvorix.server.internal.Internal.IDockableBar bar) { if (bar instanceof IVisualElement) removeBar((IVisualElement) bar); }
    public com.belnevo.server.internal.Internal.IGraphicsEx getGraphics() { return (com.belnevo.server.internal.Internal.IGraphicsEx) createGraphics(); }
    public DataPointAttributes getPointAt(int seriesIndex, int pointIndex, PointAttributes flags) { return createPoint(seriesIndex, pointIndex, flags); }
    // An extension is named as the chart's file names it: "Item" and its index among the extensions.
    public String getExtensionName(IExtension curExtension) { return "Item" + Int32.box(getExtensions().indexOfExtension(curExtension)).format(getCultureInfo()); }
    public void linkTo(com.belnevo.server.internal.Internal.ILink link, boolean empty) { final Link chartLink = globalAttributes.getSeriesLink(); chartLink.setUrl(empty ? "" : link.getUrl()); chartLink.setTarget(empty ? "" : link.getTarget()); }
    public boolean hitTest(com.belnevo.pelvorix.server.internal.Internal.IContainerX.PointOperation po) { final GalleryView.Placement p = new GalleryView.Placement(po.operation, po.x, po.y, po.dx, po.dy); final boolean done = resolvePlacement(p); po.x = p.x; po.y = p.y; po.dx = p.dx; po.dy = p.dy; return done; }
    // The undo steps the extensions name (see CommandTracker): one record serves both names.
    private final CommandTracker commandTracker = new CommandTracker();
    public CommandTracker getCommandTracker() { return commandTracker; }
    public CommandTracker getUndoManager() { return commandTracker; }

    // IAmbient: the version-8 classes' ambient, served by the version-7 core (Drawable/ElementPainter/ChartHost names).
    public SeriesStatisticsCalculator getRenderState() { return new SeriesStatisticsCalculator(this); }
    public boolean isAnimating() { return isAnimated(); }
    public boolean isSelectionEnabled() { return getHighlightAttributes().isHighlightEnabled(); }
    public com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager getHighlightManager() { return getHighlightAttributes(); }
    public com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection[] getLegendItems() { return java.util.Arrays.stream(getSerializableItems()).filter(com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection.class::isInstance).map(com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection.class::cast).toArray(com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection[]::new); }
    public ScaleInfo getLayoutInfo() { return getScaleInfo(); }
    public MenuItem getCommand(int id) { return getObject(id); }
    public Color getSeriesColor(int index) { return getPaletteEntry(index); }
    public Color getSeriesBorderColor(int index) { return getPaletteEntry(index); }
    public Color getAmbientColor(int index) { return getColor(index); }
    public void hitTest(com.belnevo.pelvorix.server.internal.Internal.IAmbient.AxisSelection as) { final ChartHost.AxisSelection sel = new ChartHost.AxisSelection(as.index, null, null); fillAxisSelection(sel); as.axisX = sel.xAxis; as.axisY = sel.yAxis; }
    public boolean isSeriesVisible(int index) { return isSeriesEnabled(index); }
    // A data field named by a version-8 element is read on the next data rebind.
    public void bindDataField(com.belnevo.server.internal.Data.DataField field) { registerField(field); }
    public void registerField(com.belnevo.server.internal.Data.DataField field) { invalidate(); }
    public void paintGraphics(com.belnevo.server.internal.Internal.IGraphicsEx graphics) { renderToTarget(graphics, false); }
    public void selectSeries(int index) { getHighlightAttributes().highlightFromElement(new PointHotSpot(this, index, -1, false, true)); }
    public void setActiveIndex(int flags) { applyFlags(flags); }
    public void bindAxes(Axis axisY, Axis axisX) { globalAttributes.setAxisY((AxisY)axisY); globalAttributes.setAxisX((AxisX)axisX); }
    public void invalidateLayout() { reset(); }
    public void onChanged() { setModified(true); }
    private final java.util.ArrayList<com.belnevo.pelvorix.server.internal.Internal.IOverlayItem> overlayItems = new java.util.ArrayList<>();
    public void addOverlayItem(com.belnevo.pelvorix.server.internal.Internal.IOverlayItem item) { overlayItems.add(item); }
    public void removeOverlayItem(com.belnevo.pelvorix.server.internal.Internal.IOverlayItem item) { overlayItems.remove(item); }
    public void drawOverlay(com.belnevo.server.internal.Internal.IGraphicsEx graphics, boolean delta, Rectangle clipRect) { for (com.belnevo.pelvorix.server.internal.Internal.IOverlayItem item : overlayItems) if (item.isOverlayVisible()) item.drawOverlay(graphics); }
    public DataPointAttributes getPointDescriptor() { return getStyleAttributes(); }
    public String getString(String key) { return resolveKey(key); }
    public Font getDisplayFont() { return getFont(); }
    public Color getDisplayColor(int index) { return getColor(index); }
    public int getDisplayWidth(int value) { return measure(value); }
    public void refreshDisplay() { reset(); }
    public void layoutToolBar() { getToolBar().requestRelayout(); }
    public void setToolBarBounds(Rectangle value) { reset(); }
    public com.belnevo.sfxnet.System.Object getAmbientValue() { return getFont(); }
    public boolean isAmbientEnabled() { return isLocked(); }
    public void layoutAmbient(com.belnevo.server.internal.Internal.IGraphicsEx graphics, com.belnevo.sfxnet.System.Drawing.Size before, com.belnevo.sfxnet.System.Drawing.Size after) { final Drawable.TablePair pair = new Drawable.TablePair(new TextBlock(), new TextBlock()); queueInsert(pair); before.copySizeFrom(pair.first); after.copySizeFrom(pair.second); }
    public void setAmbientDepth(int depth) { setDepth(depth); }
    // The version-8 point hot spot's names (w3hilite): a repaint is an invalidate; data may be edited while the data grid is not read-only,
    // and viewed always (the version-7 core always has its data grid); editing a point brings it into the grid's view; a point's highlight
    // state is asked of the highlight attributes as the paint model asks it (kind 1 by point, 0 whole series, 2 one point).
    public void repaint() { invalidate(); }
    public boolean canEditData() { return !getDataGrid().getReadOnly(); }
    public boolean canViewData() { return true; }
    public void handleDataPoint(int series, int point) { getDataGrid().setScrollPosition(point); }
    public int hitTestIndex(int series, int point) { final HighlightPosition target = new HighlightPosition(); if (series != -1) target.setSeries(series); if (point >= 0) target.setPoint(point); return getHighlightAttributes().getStateFor(series == -1 ? 1 : point < 0 ? 0 : 2, target); }

    // Steps the core's methods call under these names.
    /** A chart without its second data set (before it is built, after dispose) has no data to attach or sync. */
    private boolean isUnbound() { return dataValues2 == null; }
    /** A new width or height marks the chart dirty, so the image is made again at the new size. */
    private void setDefaultFlags() { setDirty(true); }
    /** An image can be made for a chart that is not disposed. */
    private boolean canRenderImage() { return !disposed; }
    /** A load keeps bit 0x40000 (isFlagSet) until the renderer section is read; a save clears it. */
    private void setInternalFlagsPending(boolean save) { setFlagSet(!save); }
    /** The method name as a script string literal, HTML-encoded to sit in the quoted attribute the callback text goes in. */
    private static String encodeScriptTarget(String method) { return htmlEncode(method == null ? "null" : "'" + method.replace("\\", "\\\\").replace("'", "\\'") + "'"); }
    /** .NET Control.Adapter: no browser-specific control adapters are configured on this host, so the chart renders itself. */
    private boolean hasAdapter() { return getAdapter() != null; }
    private com.belnevo.sfxnet.internal.Layoutable getAdapter() { return null; }
    /** The point attributes of (all series, point) and then of (series, point) go into the state, in the order the collection's applyStyle takes them. */
    private void applyStateToPoint(int seriesIndex, int pointIndex, DataPointAttributes state) { PointAttributes all = getPointAttributes().getPointAttributes(-1, pointIndex); if (all != null) all.applyStateTo(state); PointAttributes own = getPointAttributes().getPointAttributes(seriesIndex, pointIndex); if (own != null) own.applyStateTo(state); }

    // The version-8 painter's (PaintMark) and X axis menu's (AxisX) names, on the version-7 core's state. The plot
    // pass (refreshVisibility2) paints the series through a PaintMark; panes and axes go through ChartView.
    /** Point selection: the version-7 core selects series and panes, never single points, so no point is selected. */
    public final class SelectedPoints { public boolean contains(int series, int point) { return false; } public PointAttributes getAttributes() { return new PointAttributes(); } }
    private final SelectedPoints selectedPoints = new SelectedPoints();
    public SelectedPoints getSelectedPoints() { return selectedPoints; }
    /** Plot stripes are the axes' sections, which the version-7 core draws through ChartView (Axis.drawSections): nothing is drawn here, no flags come back. */
    public final class PlotStripePainter { public void prepare(PaintContext mark) { } public int paint(PaintContext mark, Rectangle[] rectangles, int flags) { return 0; } }
    private final PlotStripePainter stripePainter = new PlotStripePainter();
    public PlotStripePainter getStripePainter() { return stripePainter; }
    /** The plot border: the plot area's adornment, when it is a version-8 adornment, drawn over each pane rectangle in the plot area colour; no flags come back, so no second pass runs. */
    public final class PlotBorderPainter { private com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment adornment = null; public void prepare(PaintContext mark, com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment adornment, boolean panes) { this.adornment = adornment; } public int paint(PaintContext mark, Rectangle[] rectangles, int flags) { if (adornment != null) for (Rectangle r : rectangles) adornment.paint(mark.graphics, r, getPlotAreaColor()); return 0; } }
    private final PlotBorderPainter borderPainter = new PlotBorderPainter();
    public PlotBorderPainter getBorderPainter() { return borderPainter; }
    /** The overlay: the overlay items (addOverlayItem), drawn as drawOverlay draws them; none when there are no items. */
    public final class Overlay { public void paint(PaintContext mark, Rectangle[] rectangles) { drawOverlay(mark.graphics, false, mark.clipBounds); } }
    private final Overlay overlay = new Overlay();
    public Overlay getOverlay() { return overlayItems.isEmpty() ? null : overlay; }
    /** The version-8 grouping/pivot commands of the X axis menu: the version-7 core has neither them nor an extended command set. */
    public static final class CommandOptions { public boolean isExtended() { return false; } }
    private static final CommandOptions commandOptions = new CommandOptions();
    public CommandOptions getCommandOptions() { return commandOptions; }
    public boolean isScaleCommandAvailable() { return false; }
    public boolean isRangeCommandAvailable() { return false; }

    // The version-8 browser dialogs' names: the allow-changes test (hasFlag, AllowChanges bits), the text colour
    // (the fore colour), the chart font, the back colour and the chart background adornment (the API's Background).
    public boolean hasFlag(int flag) { return hasAllowFlag(flag); }
    public Color getTextColor() { return getForeColor(); }
    public void setTextColor(Color value) { setForeColor(value); }
    public void setFont(Font value) { updateFont(value); }
    public Color getBackColor() { return getBackground(); }
    public void setBackColor(Color value) { setBackground(value); }
    public void resetBackColor() { backColor.assign(new ColorSlot()); applyFlags(1059872); }
    public IBackgroundAdornment getBackgroundAdornment() { return getEventSource(); }
    public void setBackgroundAdornment(IBackgroundAdornment value) { setEventSource(value); }
    public void resetPrimaryAdornment() { resetBackground(); }
    public String getClientID() { return getControlId(); }
    /** The gallery menu's options (custom and hidden galleries) are held by the extensions, as in version 8. */
    public ExtensionCollection getGalleryOptions() { return getExtensions(); }
    /** The chart as the ambient of the objects the dialogs make for it (a saved view). */
    public com.belnevo.pelvorix.server.internal.Internal.IAmbient getAmbient() { return this; }
    public String localizeString(String text) { return localize(text); }
    /** The chart's data as the data-analysis dialogs reach it (version 8's DataAnalysis and DataModel): the data source settings. */
    public DataSourceSettings getDataAnalysis() { return getDataSourceSettings(); }
    public DataSourceSettings getDataModel() { return getDataSourceSettings(); }
    /** Version 8's action bar (the small tool bar over an axis or the legend), made on first use. */
    private ActionBar actionBar;
    public ActionBar getActionBar() { if (actionBar == null) actionBar = new ActionBar(); return actionBar; }
    /** Version 8's settings of the action bars (their Enabled is the action bar's), made on first use. */
    private ActionBarSettings actionBarSettings;
    public ActionBarSettings getActionBarSettings() { if (actionBarSettings == null) actionBarSettings = new ActionBarSettings(this); return actionBarSettings; }
    /** Version-8 names: ContextMenus (chart flag 0x40000, which isAnimated reads), ToolTips, and the tool bar docked on the chart. */
    public boolean getContextMenus() { return (chartFlags & 0x40000) != 0; }
    public boolean getToolTips() { return isToolTips(); }
    public ToolBar getDockableToolBar() { return getToolBar(); }

    /** Version 8's delegate that configures a data-analysis view as the chart applies it (a ChartAnalysisInvoker, invoked with the chart and the view). */
    private com.belnevo.sfxnet.internal.MethodDelegate configureChartViewDelegate = null;
    public com.belnevo.sfxnet.internal.MethodDelegate getConfigureChartViewDelegate() { return configureChartViewDelegate; }
    public void setConfigureChartViewDelegate(com.belnevo.sfxnet.internal.MethodDelegate value) { configureChartViewDelegate = value; }

    /** Version 8: the conditional attributes if the chart has made them, null otherwise (unlike getConditionalAttributes, which makes them). */
    public ConditionalAttributesCollection getExistingConditionalAttributes() { return conditionalAttributes; }

    /** The web forms designer's names: the gallery code, the data source, the extensions, painting, design time and the adornment-change listeners. */
    public int getGalleryValue() { return getGlobalValue(); }
    public void setGalleryValue(int value) { setGlobalValue(value); }
    public IMarker getMarker() { return getDataSource(); }
    public void setMarker(IMarker value) { setDataSource(value); }
    public com.belnevo.sfxnet.internal.Enumerable getElements() { return getExtensions(); }
    public void paint(Canvas canvas, Rectangle bounds, boolean reuseCache) { layoutAndRender(canvas, bounds, reuseCache); }
    public void setDesignTime(boolean value) { m_flags = value ? (m_flags | 8388608) : (m_flags & ~8388608); }
    public void addAdornmentDirtyHandler(EventHandler handler) { addChangeListener(handler); }

    /** Version 8's saved data-analysis views, made on first use with the chart as their ambient; setting the current one applies it to the chart. */
    private DataAnalysisViewCollection dataAnalysisViews;
    public DataAnalysisViewCollection getDataAnalysisViews() { if (dataAnalysisViews == null) dataAnalysisViews = new DataAnalysisViewCollection(this); return dataAnalysisViews; }
    public DataAnalysisViewCollection getViews() { return getDataAnalysisViews(); }

    /** The element a callback's element key names ("T,0", "X,0", "G,1,Y,0,0", ...), as the 'A' and 'C' commands resolve it; null when none. */
    public ChartElement3 resolveElement(String key) { return resolveObject(key); }

    /** Version 8's point and series selection (enabled, the selected series and point, the attributes that paint them), made on first use. */
    private SelectionAttributes selection;
    public SelectionAttributes getSelection() { if (selection == null) selection = new SelectionAttributes(this); return selection; }

    /**
     * Version 8's chart state for the undo/redo history. The whole state is the chart's binary view state, written at a
     * level (getSaveLevel, the view state's) and read back through a reader's bag (style bit 1 keeps what the data
     * lacks). The property state, which in version 8 marks the properties that are set, holds no marks in a version-7
     * chart: its visit (applyProperties) writes none and reports the chart modified and dirty when its whole state
     * differs from the baseline onSave kept, so loadData has nothing to read back.
     */
    private short[] baselineState = null;
    public int getSaveLevel() { return defaultFormatFlags; }
    public MemoryStream writeState(com.belnevo.server.internal.BinaryWriter writer, int level, boolean withProperties) {
        writeWithFlags(writer.getBag(), level);
        MemoryStream state = new MemoryStream();
        if (withProperties)
            applyProperties(new com.belnevo.server.internal.Internal.IPropertyManagerContainer.PropertyManagerArgs(new com.belnevo.sfxnet.internal.DataItem(state), 0, 0, true, false, false));
        state.setPosition(0L);
        return state;
    }
    public void load(com.belnevo.server.internal.BinaryReader reader) { loadFrom(reader); }
    public void loadFrom(com.belnevo.server.internal.Internal.PropertyBagPersist reader) { writeObject(reader.getBag()); }
    public void onSave() { baselineState = getWholeState(); }
    public void applyProperties(com.belnevo.server.internal.Internal.IPropertyManagerContainer.PropertyManagerArgs args) {
        if (!java.util.Arrays.equals(baselineState, getWholeState())) {
            args.modified = true;
            args.complete = true;
        }
    }
    public void loadData(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean recursive) { }
    private short[] getWholeState() { MemoryStream state = new MemoryStream(); writeInternal(0, state); return state.toShortArray(); }
    /** Version 8's licence context a chart hands to a chart it makes (when its licence is the shared one): the licence itself. */
    public License getLicenseContext() { return license; }
    public void setLicenseContext(License value) { license = value; }

    /** The 009 server's names of members above (DevStudioLogoAdornment). */
    public ChartPainter getEventDispatcher() { return getEventHandler(); }
    public void addBackground(AdornmentHost2 value) { setBackground((LayoutElement2) value); }
    public static com.belnevo.sfxnet.System.Object getResourceObject(com.belnevo.sfxnet.System.String id, com.belnevo.sfxnet.System.Boolean optional) { return getResource(id == null ? null : id.mValue, optional.mValue); }
    public void setNoBackground(com.belnevo.sfxnet.System.Boolean value) { setFlagSet(value.mValue); }
    public void setImageSize(com.belnevo.sfxnet.internal.Size size) { applySize(new com.belnevo.sfxnet.internal.TextBlock(size.getWidth().mValue, size.getHeight().mValue)); }
    public com.belnevo.sfxnet.internal.RenderResult renderDrawing(com.belnevo.sfxnet.internal.Stream stream) { return renderGraphics(stream); }
    public Bitmap renderToBitmap(com.belnevo.sfxnet.internal.Stream stream) { return drawToBitmap(stream); }
}
