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
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ComponentSupport;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.EventSupport;
import com.belnevo.sfxnet.internal.InitializeSupport;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.PropertySupport;
import com.belnevo.sfxnet.internal.StateSupport;

public class Chart extends ControlBase implements ChartOptions, ValueFactory, ChartStateHandler, ChangeListener, ElementPainter, ItemStore, ChartDataModel, GalleryView, IChartContainer, ComponentSupport, InitializeSupport, PropertySupport, EventSupport, StateSupport {

	private ChartPainter renderer;

	private CommandCollection commands;

	private ToolBar toolBar;

	private ToolBar secondaryToolBar;

	private CommandsUI commandsUI;

	private String[] names;
	
	private Hashtable customProperties;

	private int codePage;

	private ChartState savedState;

	private static Palette defaultPalette;

	private static String[] defaultNames;

	private ItemRenderer[] bindings;

	private IFileFormat chartAttributes;

	private IFileFormat cachedAttributes;

	private CodecInterface contextHolder;

	private String cachedText;

	private ImageSettings imageSettings;

	private int clientFlags;
	
	private String contentUrl;

	private short[] dataCodes;

	private int dataCount;

	private String dataKey;

	private com.belnevo.sfxnet.internal.DataStore dataStore;

	private String dataKey2;

	private boolean dataLoaded;

	private static int instanceCounter;

	private static final int FLAG_LIMIT = 64;

	public static final String DESIGNER_VERSION = "PelvoRix.Designer, Version=7.0.1500.0";

	private String gridText;

	private String titleText;

	private String subtitleText;

	private String footerText;

	private boolean ready;

	private String errorText;
	
	private static int licenseCounter;

	private int dataSourceMode;

	private String cultureName;

	private boolean autoSize;

	private com.belnevo.sfxnet.System.Object lockedObject;

	private String cacheKey;

	private SpecialObjectsCollection specialObjects;

	private boolean disposed;

	private Color textColor;
	
	public static final int DEFAULT_MARGIN = 10;

	private static final int MAX_ITEMS = 15;

	public static final int DEFAULT_WIDTH = 375;

	public static final int DEFAULT_HEIGHT = 250;
	
	public static final int DEFAULT_SPACING = 20;
	
	public static final String MASK_DEFAULT = "Mask.Default";

	public static final double HUGE_VALUE = 1E108;
	
	public static final int DEFAULT_STEP = 1;
	
	private DataValues dataValues;

	private DataValues dataValues2;

	private DataSourceSettings dataSourceSettings;

	private Margins margins;

	private int chartFlags;

	private int allowFlags;

	private int antialiasMode;

	private boolean dirtyFlag;

	private ColorSlot backColor;

	private ColorSlot foreColors;

	private ColorSlot borderColor;

	private Color pageColor;

	private Palette palette;

	private int axesStyle;

	private int m_flags;

	private String toolTipFormat;

	private int defaultFormatFlags;

	private int alternateFormatFlags;

	private CultureSetting cultureHolder;

	private Attributes3D attributes3D;

	private License license;
	
	private static com.belnevo.sfxnet.internal.ResourceSet resourceBundle = null;

	private static com.belnevo.sfxnet.internal.ResourceHandle resourceStrings = null;

	private static com.belnevo.sfxnet.System.Object resourceLock;

	private static com.belnevo.sfxnet.internal.ResourceHandle sharedCache;

	private ScaleInfo scaleInfo;

	private ChartView cachedBinding;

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
	 * Snapshot kept by setActive2 while the temporary data is active. copyFrom copies references,
	 * so both states share the same collections and label lists.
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
	
	private static class Binding {
		
		public Canvas target;

		public boolean enabled;

		public ChartBounds buffer;

		/**
		 * The defaults set first are overwritten by the arguments, including buffer.
		 */
		private Binding(Canvas canvas, boolean state, ChartBounds bounds) {
			this.target = null;
			this.enabled = false;
			this.buffer = new ChartBounds();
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
	
	private static class FlagsHolder {		
		
		public int flags;

		private FlagsHolder(int value) {
			this.flags = 0;
			this.flags = value;
		}		
	}
	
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
	
	/**
	 * Resources are loaded before any component is initialized. ready becomes true only after
	 * size, components and license are all set up. The size 375x250 equals DEFAULT_WIDTH and
	 * DEFAULT_HEIGHT.
	 */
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
		initializeSize(375, 250);
		initializeComponents();
		setWidth(new com.belnevo.sfxnet.internal.Unit(375));
		setHeight(new com.belnevo.sfxnet.internal.Unit(250));
		// A license cached in LicenseRegistry is shared. Otherwise each chart creates its own.
		license = (LicenseRegistry.cachedLicense == null) ? new License(Type.getType(Chart.class)) : LicenseRegistry.cachedLicense;
		// the license is refreshed on every 40th instance
		if (license.isValid()) {
			// Only valid licenses advance the counter. It is static, so the count spans all
			// instances and cycles from 0 to 39.
			licenseCounter = (licenseCounter + 1) % 40;
			if (licenseCounter == 0)
				license.refresh();
		}		
		ready = true;
	}

	/**
	 * Runs the default constructor first, then sets bit 16777216 in m_flags and turns
	 * interactivity off for images.
	 */
	public Chart(com.belnevo.sfxnet.internal.PageContext context) {
		this();
		setContext(context);
		setDesignMode(false);
		m_flags |= 16777216;		
		getImageSettings().setInteractive(false);
	}

	/**
	 * The null check is repeated inside the lock so that two threads racing past the first check
	 * create only one default palette.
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

	public License getLicense() {
		return license;
	}

	public ChartPainter getEventHandler() {
		return renderer;
	}

	/**
	 * The default culture setting resolves to the current thread culture rather than the stored
	 * one.
	 */
	public CultureInfo getCulture() {
		return cultureHolder.isCultureDefault() ? CultureInfo.getCurrentCulture() : cultureHolder.getCulture((PlotSettings) null);
	}

	public boolean hasMessage() {
		return license.getMessageCount() != 0;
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

	public void setFlagSet(boolean value) {
		if (value == true) {
			m_flags |= 262144;
		} else {
			m_flags &= ~262144;
		}
	}

	/**
	 * Bit 8 is masked out, so a mode of 0 or 8 reads as not custom. The value 11 set by
	 * setAntialiasing(true) leaves 3 after the mask and reads as custom.
	 */
	public boolean hasCustomAntialias() {
		return (antialiasMode & 0xFFFFFFF7) != 0;
	}

	public void setAntialiasing(boolean value) {
		// true gives 11. false gives 0 when chart flag 268435456 is set, otherwise 8.
		antialiasMode = (value == true) ? 11 : (hasChartFlag(268435456) ? 0 : 8);
		applyFlags(1114144);
	}
	
	public int getGlobalValue() {
		return globalAttributes.getValue();
	}

	public void setGlobalValue(int value) {
		globalAttributes.setValue(value);
	}
	
	public IGallery getGalleryType() {
		return globalAttributes.getGallery();
	}

	/**
	 * Values that are not an IGalleryType are ignored entirely. When indexOfInternal yields 0, the
	 * slot is looked up with a query, which also supplies the sub-index.
	 */
	public void setGallery(IGallery value) {
		int subIndex = 0;
		IGalleryType galleryType = (value instanceof IGalleryType) ? (IGalleryType) value : null;
		if (galleryType != null) {
			int galleryIndex = getExtensions().indexOfInternal((com.belnevo.sfxnet.System.Object) galleryType);
			if (galleryIndex == 0) {
				ExtensionCollection.GalleryTypeQuery query = new ExtensionCollection.GalleryTypeQuery(galleryType, subIndex);
				galleryIndex = extensions.findSlotIndex(query);
				subIndex = query.subIndex;
			}
			// The initialized flag is cleared around applyGallery and set again afterwards.
			globalAttributes.setInitialized(false);
			globalAttributes.applyGallery(galleryIndex, subIndex, galleryType, (value instanceof IGalleryTypeEx) ? (IGalleryTypeEx) value : null, false);
			globalAttributes.setInitialized(true);
			forwardCommandState(983040);
			applyFlags(2031679);
			// Random data is regenerated only when the chart is data bound.
			if (isDataBound())
				getRandomData().generate();
		}		
	}

	public int getChartOptions() {
		return chartFlags;
	}

	/**
	 * flags is always 48, so applyFlags(48) runs on every call.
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
	 * Any value with a bit set in the low 31 bits is widened to 0x7FFFFFFF. For example, 1 becomes
	 * 2147483647. A value of 0, or one with only the sign bit set, is kept as given.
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
		return backColor.resolveColor((ColorResolver) this);
	}

	/**
	 * The base control is updated first. The slot keeps the color as an ARGB integer.
	 */
	@Override
	public void setBackground(Color value) {
		super.setBackground(value);
		backColor.setColor(value.toArgb());
		applyFlags(1059872);
	}

	public Color getBorderColor() {
		return borderColor.resolveColor((ColorResolver) this);
	}

	@Override
	public void setBorderColor(Color value) {
		super.setBorderColor(value);
		borderColor.setColor(value.toArgb());
		applyFlags(1059872);
	}

	public Color getForeColor() {
		return foreColors.resolveColor((ColorResolver) this);
	}

	public void setForeColor(Color value) {
		foreColors.setColor(value.toArgb());
		applyFlags(32);
	}

	public String getPalette() {
		return palette.getName();
	}

	/**
	 * Always replaces the palette with a new one by name. The renderer is notified only when
	 * present.
	 */
	public void setPalette(String value) {
		palette = new Palette(value);
		applyFlags(1059872);
		if (renderer != null)
			renderer.onChange(9, null);
	}

	public boolean isDirty() {
		return (m_flags & 0x20000) != 0;
	}

	public void setDirty(boolean value) {
		if (value == true) {
			m_flags |= 131072;
		} else {
			m_flags &= ~131072;
		}
	}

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
	
	public DataSourceSettings getDataSourceSettings() {
		if (dataSourceSettings == null)
			dataSourceSettings = new DataSourceSettings(this);
		return dataSourceSettings;
	}

	public IMarker getDataSource() {
		if (dataSourceSettings == null)
			return null;
		return dataSourceSettings.getDataSource();
	}

	public void setDataSource(IMarker value) {
		getDataSourceSettings().setDataSource(value);
	}

	/**
	 * Created once over dataValues as it stands at the first call. The same reference is kept
	 * after that.
	 */
	public RandomData getRandomData() {
		if (randomData == null)
			randomData = new RandomData(dataValues);
		return randomData;
	}
	
	public DataValues getDataValues() {
		return dataValues;
	}

	public GlobalAttributes getGlobalAttributes() {
		return globalAttributes;
	}

	/**
	 * Returns null when autoSize is on and bit 0x4000000 of the option flags is set. Otherwise the
	 * collection is created on first use and attached to dataValues2 only when the chart is not
	 * unbound. refreshSeries runs on every call, not just the first.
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
	 * Outside autoSize the stored collection itself is returned. With autoSize each call builds a
	 * new collection that leaves out pane 0. Every pane keeps its index from the full collection,
	 * so the first pane returned has index 1.
	 */
	public PaneCollection getPanes() {
		if (!autoSize)
			return panes;
		PaneCollection paneCollection = new PaneCollection(this, false);
		for (int index = 1; index < panes.getCount(); index++) {
			Pane pane = panes.getItemPane(index);
			paneCollection.Add(pane);
			((IIndexSetter) pane).setIndex(index);
		}
		return paneCollection;
	}

	public Pane getDefaultPane() {
		return panes.getItemPane(0);
	}

	public AxisYCollection getDefaultAxesY() {
		return panes.getItemPane(0).getAxesY();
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

	/**
	 * Has a side effect: if fewer than two Y axes exist in the default pane, one is added before
	 * index 1 is read.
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
	 * Also copies the new flags into scaleInfo.dragFlags, so scaleInfo must already exist.
	 */
	public void setAllowDrag(boolean value) {
		if (value == true) {
			allowFlags |= 1;
		} else {
			allowFlags &= ~1;
		}
		scaleInfo.dragFlags = allowFlags;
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
	 * Created once. It is registered for rendering before the command menu layout is applied to
	 * it.
	 */
	public ToolBar getToolBar() {
		if (toolBar == null) {
			toolBar = new ToolBar(this);
			renderToGraphics((DockableElement) toolBar);
			ChartCommands.applyMenuLayout(getCommands(), toolBar, false, isNeedsRefresh());
		}
		return toolBar;
	}

	/**
	 * Same as getToolBar, but images are hidden and true is passed to the menu layout.
	 */
	public ToolBar getSecondToolBar() {
		if (secondaryToolBar == null) {
			secondaryToolBar = new ToolBar(this);
			secondaryToolBar.setShowImages(false);
			renderToGraphics((DockableElement) secondaryToolBar);
			ChartCommands.applyMenuLayout(getCommands(), secondaryToolBar, true, isNeedsRefresh());
		}
		return secondaryToolBar;
	}

	public LegendBox getLegendBox() {
		if (legendBox == null) {
			legendBox = new LegendBox(this);
			renderToGraphics((DockableElement) legendBox);
		}
		return legendBox;		
	}

	public DataGrid getDataGrid() {
		if (dataGrid == null) {
			dataGrid = new DataGrid(this);
			renderToGraphics((DockableElement) dataGrid);
		}
		return dataGrid;
	}
	
	public ExtensionCollection getExtensions() {
		if (extensions == null)
			extensions = new ExtensionCollection(this);
		return extensions;
	}

	/**
	 * Returns null when the saved painter is not a ColorProvider.
	 */
	public ColorProvider getEventTarget() {
		com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object) renderer.getSavedPainter();
		return (obj instanceof ColorProvider) ? (ColorProvider) obj : null;
	}

	public void setEventTarget(ColorProvider value) {
		addAdornment((value instanceof LayoutElement2) ? (LayoutElement2) value : null);
	}
	
	public BackgroundAdornment getEventSource() {
		com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object) renderer.getPainter();
		return (obj instanceof BackgroundAdornment) ? (BackgroundAdornment) obj : null;
	}

	public void setEventSource(BackgroundAdornment value) {
		setSourceAdornment((value instanceof LayoutElement2) ? (LayoutElement2) value : null);
	}

	public BackgroundAdornment getCurrentAxisHolder() {
		return (adornment instanceof BackgroundAdornment) ? (BackgroundAdornment) adornment : null;
	}

	/**
	 * Values that are not a LayoutElement2 store null.
	 */
	public void setCurrentAxisHolder(BackgroundAdornment value) {
		adornment = (value instanceof LayoutElement2) ? (LayoutElement2) value : null;
		attachBackObject(adornment);
		applyFlags(32);
	}
	
	public boolean isZoomed() {
		return dirtyFlag;
	}

	/**
	 * Turning zoom on only marks the state. Turning it off first restores every axis, then clears
	 * the mark. The flags applied, 65584, are 65536 plus 48.
	 */
	public void setZoom(boolean value) {
		if (value) {
			dirtyFlag = true;
			applyFlags(65536);
		} else {
			Axis[] axises = getAxes(true);
			for (Axis axis : axises) {
				axis.restoreZoom();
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
		return cultureHolder.getCulture((PlotSettings) null);
	}

	/**
	 * sharedCache is static, so releasing it here affects every chart instance. Commands are
	 * re-localised only if they have already been created.
	 */
	public void setCultureInfo(CultureInfo value) {
		cultureHolder.setCulture(value);
		if (sharedCache != null) {
			sharedCache.release();
			sharedCache = null;
		}
		if (commands != null) {
			com.belnevo.sfxnet.internal.ResourceHandle context = createResourceHandle("Tools.Commands", null);
			((ChartContext) commands).applyResources(context, -1, -1, -1, -1, this);
		}
		applyFlags(1048608);
	}

	public RealTimeSettings getRealTimeSettings() {
		return dataValues.getRealTime();
	}

	public com.belnevo.sfxnet.internal.ChartBounds getBounds2() {
		refreshLayout();
		return BoundsHelper.toBounds(scaleInfo.innerMargins.toRectangle());		
	}

	/**
	 * An empty page color falls back to textColor.
	 */
	public Color getSelectionColor() {
		return (pageColor.isEmpty()) ? textColor : pageColor;
	}

	public void setSelectionColor(Color value) {
		pageColor.assign(value);
		applyFlags(32);
	}

	/**
	 * Returns 15 only when the license has a message and validation fails. Otherwise it returns 0.
	 */
	public int getMessageFlags() {
		if (license.getMessage() != null && !license.validate(true))
			return 15;
		return 0;
	}

	public Font getDefaultFont() {
		return getFontOrDefault();
	}

	public boolean isLocked() {
		return isDesignTimeFlag();
	}

	public CultureInfo getCultureForDisplay() {
		return getCultureInfo();
	}
	
	public boolean isInitialized() {
		return super.isLoaded();
	}

	public LayoutElement getScaleInfo() {
		return scaleInfo;
	}

	public StyleSettings getStyleAttributes() {
		return globalAttributes.getStyleSettings();
	}

	public PlotElementHost getHighlight() {
		return highlightAttributes;
	}

	/**
	 * Built once and cached in bindings. Later changes to axes, legend items or gallery are not
	 * picked up while bindings stays set. The order is series, conditional attributes, default X
	 * axis, then grid lines and sections per axis, legend custom items, and finally the gallery.
	 * Entries whose source is not an ItemRenderer are added as null.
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
			if (globalAttributes.getGallery() != null && globalAttributes.getGallery() instanceof ItemRenderer) {
				com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object) globalAttributes.getGallery();
				arrayList.add((com.belnevo.sfxnet.System.Object) ((obj instanceof ItemRenderer) ? (ItemRenderer) obj : null));
			}
			bindings = new ItemRenderer[arrayList.getCount()];
			arrayList.copyTo(Array.wrap(bindings));
		}
		return bindings;
	}

	public boolean isCultureDesignable() {
		return ChartRenderHelper.isRightToLeft(getCultureInfo());
	}

	public boolean isLinkEnabled() {
		return (m_flags & 0x400) != 0;
	}
	
	public boolean hasExtensions() {
		return extensions != null && extensions.getCount() > 0;
	}

	@Override
	public com.belnevo.sfxnet.internal.LayoutInfo getLayout2() {
		return super.getLayout2();
	}

	public boolean isVisibleFlag() {
		return (m_flags & 1) != 0;
	}

	public void setVisibleFlag(boolean value) {
		if (value == true) {
			m_flags |= 1;
		} else {
			m_flags &= ~1;
		}
		highlightAttributes.setEnabled(value);
	}

	public ChartDataSource getState() {
		return dataValues2;
	}

	public ChartDataSource getPreviousState() {
		return dataValues;
	}
	
	public boolean isActive2() {
		ChartDataSource chartDataSource = (dataValues instanceof ChartDataSource) ? dataValues : null;
		return (dataValues2 != dataValues && chartDataSource.getOriginal() != dataValues2);
	}

	/**
	 * Switches between the live data and a temporary empty copy. It does nothing when the
	 * requested state already holds. Turning it on saves the multi flags, series and point
	 * attributes and the default X axis labels into savedState. Turning it off puts them back, so
	 * the two branches must stay mirror images.
	 */
	public void setActive2(boolean value) {
		if (value == ((this instanceof ChartStateHandler) ? this : null).isActive2())
			return;
		if (value) {
			savedState = new ChartState();
			savedState.stamp = globalAttributes.getMultiFlags();
			// Read through the getters before the fields are nulled below. This makes sure the
			// saved collections exist and are the ones in use.
			savedState.seriesAttributes = getSeriesAttributes();
			savedState.pointAttributes = getPointAttributes();
			// exchangeLabels swaps: the axis takes the pair's labels and hands back its own. The
			// same call is used to stash the labels here and to restore them in the off branch.
			Axis.LabelPair labelPair = new Axis.LabelPair(savedState.leftState, savedState.rightState);
			getDefaultAxisX().exchangeLabels(labelPair);
			savedState.leftState = labelPair.first;
			savedState.rightState = labelPair.second;
			// Cleared so the getters lazily build fresh collections for the temporary data.
			seriesAttributes = null;
			pointAttributes = null;
			globalAttributes.setMultiFlags(0L);
			// From here on dataValues2 differs from dataValues. That difference is how the
			// temporary state is recognised.
			dataValues2 = dataValues.copyEmpty();
		} else {
			dataValues2 = dataValues;
			if (savedState != null) {
				globalAttributes.setMultiFlags(savedState.stamp);
				seriesAttributes = savedState.seriesAttributes;
				pointAttributes = savedState.pointAttributes;
				Axis.LabelPair labelPair = new Axis.LabelPair(savedState.leftState, savedState.rightState);
				getDefaultAxisX().exchangeLabels(labelPair);
				savedState.leftState = labelPair.first;
				savedState.rightState = labelPair.second;				
			}
			savedState = null;			
		}
		// Runs in both directions. Layout, conditional bindings and tile cache all depend on which
		// data set is current.
		scaleInfo.reset();
		if (conditionalAttributes != null) {
			conditionalAttributes.bindAttributes();
			if (!value)
				conditionalAttributes.refresh();
		}
		((PlotSettings) this).clearTileCache();
		applyFlags(1052719);
	}

	public ChartPainter getLayout() {
		return renderer;
	}

	public int getFlags() {
		// Always 4, plus 1 when data bound, so the result is 4 or 5.
		int flags = 4;
		if (isDataBound())
			flags |= 1;
		return flags;
	}

	public ValidationState getRenderer() {
		return license;
	}

	/**
	 * Widens the outer margin rectangle by the 3D depth and shifts it up by the same amount. For
	 * example, 0,0 100x50 with depth 5 becomes 0,-5 105x55.
	 */
	public com.belnevo.sfxnet.internal.ChartBounds getBounds() {
		ChartBounds bounds = new ChartBounds(scaleInfo.outerMargins.left, scaleInfo.outerMargins.top, scaleInfo.outerMargins.getWidth(), scaleInfo.outerMargins.getHeight());
		bounds.setWidth(bounds.getWidth() + scaleInfo.depth);
		bounds.setHeight(bounds.getHeight() + scaleInfo.depth);
		bounds.setY(bounds.getY() - scaleInfo.depth);
		return bounds;
	}

	/**
	 * initSchemes runs before names is returned.
	 */
	public String[] getLabels() {
		initSchemes();
		return names;
	}

	public void setLabels(String[] value) {
		names = value;
	}
	
	/**
	 * The bit is inverted: the chart is active while bit 0x8000000 is clear.
	 */
	public boolean isActive() {
		return (m_flags & 0x8000000) == 0;
	}

	public void setActive(boolean value) {
		if (value) {
			// 0xF7FFFFFF clears only bit 0x8000000 and keeps all other option bits.
			m_flags &= 0xF7FFFFFF;
		} else {
			m_flags |= 0x8000000;
		}
	}
	
	/**
	 * The render context is ensured before the holder is read.
	 */
	private CodecInterface getContextHolder() {
		ensureRenderContext();
		return contextHolder;
	}

	private String getCachedText() {
		return cachedText;
	}

	/**
	 * Cached attributes are discarded whenever the text changes.
	 */
	private void setCachedText(String value) {
		cachedAttributes = null;
		cachedText = value;
	}

}
