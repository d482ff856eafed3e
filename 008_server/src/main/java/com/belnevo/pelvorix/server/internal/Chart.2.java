package com.belnevo.pelvorix.server.internal;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.server.internal.Internal.DockableFrame;
import com.belnevo.pelvorix.server.internal.Internal.IPaintXMethod;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.pelvorix.server.internal.Internal.SpecialObjectsCollection;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.HostedComponent;
import com.belnevo.sfxnet.internal.StateContainer;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.pelvorix.server.internal.Size;
import com.belnevo.sfxnet.internal.EventHandlerContract;
import com.belnevo.sfxnet.internal.DataBoundWebControl;
import com.belnevo.sfxnet.internal.RenderContract;

public class Chart extends DataBoundWebControl implements ChartOptions, ValueFactory, ChartStateHandler, ChangeListener, ElementPainter, ItemStore, ChartDataModel, GalleryView, IChartContainer, com.belnevo.sfxnet.internal.ControlContract, HostedComponent, StateContainer, EventHandlerContract, RenderContract {
	private DataValues dataValues = null;
	private DataValues dataValues2 = null;
	private Margins margins = null;
	private int chartFlags = 0;
	private int allowFlags = 0;
	private int antialiasMode = 0;
	private ColorSlot backColor = new ColorSlot();
	private ColorSlot foreColors = new ColorSlot();
	private ColorSlot axisStack = new ColorSlot();
	private Palette palette = null;
	private int axesStyle = 0;
	private int m_flags = 0;
	private int defaultFormatFlags = 0;
	private int alternateFormatFlags = 0;
	private CultureSetting cultureHolder = new CultureSetting();
	private Attributes3D attributes3D = null;
	private License license = null;
	private static com.belnevo.sfxnet.internal.ResourceManager resourceBundle = null;
	private static com.belnevo.sfxnet.internal.ResourceSet resourceStrings = null;
	private static com.belnevo.sfxnet.System.Object resourceLock;
	private static com.belnevo.sfxnet.internal.ResourceSet sharedCache;
	private ScaleInfo scaleInfo = null;
	private ChartView cachedBinding = null;
	private LayoutElement2 adornment = null;
	private AxisXCollection axisXCollection = null;
	private GlobalAttributes globalAttributes = null;
	private PaneCollection panes = null;
	private HighlightAttributes highlightAttributes = null;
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
	private int codePage = 0;
	private IFileFormat chartAttributes = null;
	private IFileFormat cachedAttributes = null;
	private ImageSettings imageSettings = null;
	private int clientFlags = 0;
	private String contentUrl = null;
	private String dataKey = null;
	private boolean dataLoaded = false;
	private String proxyUri = null;
	private boolean ready = false;
	private int dataSourceMode = 0;
	private String dataSourceId = null;
	private boolean autoSize = false;
	private SpecialObjectsCollection specialObjects = null;
	private boolean disposed = false;

	private HostFrame hostFrame = null;

	private ToolWindowHandler toolWindowHandler = null;

	public static final double HUGE_VALUE = 1.0E108D;

	private static class ChartState extends com.belnevo.sfxnet.System.Object
	{
		public long stamp = 0;
		public SeriesAttributesCollection seriesAttributes = null;
		public PointAttributesCollection pointAttributes = null;
		public LabelList leftState = null;
		public LabelList rightState = null;

		
		public ChartState()
		{
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
		{
			// A shallow copy: the collections and label lists are shared with the source, not
			// cloned.
			super.copyFrom((ChartState) from);
			this.stamp = ((ChartState) from).stamp;
			this.seriesAttributes = ((ChartState) from).seriesAttributes;
			this.pointAttributes = ((ChartState) from).pointAttributes;
			this.leftState = ((ChartState) from).leftState;
			this.rightState = ((ChartState) from).rightState;
			return this;
		}
	}

	private static class Binding
	{
		public Canvas target = null;
		public boolean enabled = false;
		public com.belnevo.sfxnet.internal.ChartBounds buffer = new com.belnevo.sfxnet.internal.ChartBounds();

		
		private Binding(Canvas target, boolean enabled, com.belnevo.sfxnet.internal.ChartBounds buffer)
		{
			this.target = target;
			this.enabled = enabled;
			this.buffer = buffer;
		}
	}

	public static class TextHolder
	{
		public String text = null;

		
		public TextHolder(String text)
		{
			this.text = text;
		}
	}

	private static class FlagsHolder
	{
		public int flags = 0;

		
		private FlagsHolder(int flags)
		{
			this.flags = flags;
		}
	}

	private static class RequirementState
	{
		public boolean enabled = false;
		public boolean required = false;
		public int length = 0;

		
		private RequirementState(boolean enabled, boolean required, int length)
		{
			this.enabled = enabled;
			this.required = required;
			this.length = length;
		}
	}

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

	private boolean isNeedsRefresh()
	{
		// cachedAttributes and the renderer state are read below, so the renderer is ensured
		// first.
		ensureRenderer();
		return (cachedAttributes != null && (cachedAttributes.getFlags() & 4) != 0 && imageSettings.isDirty() && license.isRestricted() == false && canRenderImage() && (getPage() != null || needsData() || (m_flags & 0x10000000) != 0));
	}

	private boolean isRenderingRequired()
	{
		ensureRenderer();
		// Either a pending refresh or attribute flag 0x10000 forces rendering, but never under a
		// restricted license.
		return (isNeedsRefresh() || (cachedAttributes != null && (cachedAttributes.getFlags() & 0x10000) != 0 && license.isRestricted() == false));
	}

	private boolean isSimpleLayout()
	{
		// && binds tighter than ||, so the page check applies only to the refresh/0x400 pair; any
		// of the alternatives then still needs the chart not to be bound through DataSourceID.
		return (license.isRestricted() || isDesignMode() || imageSettings.getDpi() != 0 || (isNeedsRefresh() || (m_flags & 0x400) != 0) && getPage() != null) && isBoundUsingDataSourceID() == false;
	}

	private boolean isVisibleFlagSet()
	{
		return this.dataLoaded;
	}

	private void setVisibleState(boolean visible)
	{
		this.dataLoaded = visible;
		// Only becoming visible marks the chart dirty; hiding it does not.
		if (visible)
			this.setDirty(true);
	}

	public boolean isPaintPending()
	{
		return isPaintRequested();
	}

	public boolean isVisibleMode()
	{
		// Reads the same field as isVisibleFlagSet.
		return this.dataLoaded;
	}

	@Override
	public com.belnevo.sfxnet.internal.Unit getWidth()
	{
		return super.getWidth();
	}

	@Override
	public void setWidth(com.belnevo.sfxnet.internal.Unit value)
	{
		super.setWidth(value);
		// Only unit type 1 is copied into the image settings, truncated to int; flags are reset
		// whatever the unit type.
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
		// ready mirrors the base visibility recorded by setVisible; until that runs the chart
		// reports invisible.
		if (this.ready == false)
			return false;
		return super.isVisible();
	}

	@Override
	public void setVisible(boolean value)
	{
		super.setVisible(value);
		// ready takes the base's answer rather than the requested value.
		this.ready = super.isVisible();
	}

	public Size getPreferredSize()
	{
		return new Size(this.imageSettings.getWidth(), this.imageSettings.getHeight());
	}

	public void applySize(Size newSize)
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
	public Color getBorderColor()
	{
		return super.getBorderColor();
	}

	@Override
	public void setBorderColor(Color value)
	{
		super.setBorderColor(value);
		this.setEventTarget((ColorProvider) new SimpleBorder(1, value.copy()));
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

	public PropertyDescriptorCollection getDescriptors()
	{
		setProperty("NoData", (String) null);
		DataViewSource dataView = this.getDataSourceSettings().getDataView();
		// The stale NoData message from an earlier call is cleared at line 357, so it is set only
		// when this call fails.
		com.belnevo.sfxnet.System.Object dataSource = (com.belnevo.sfxnet.System.Object) this.getDataSource();
		if (this.isDataBound() && hasDataSourceControl())
		{
			try
			{
				return ((ChartDataModel)this).getDescriptorsFor(com.belnevo.sfxnet.System.String.wrap(this.getDataSourceID()));
			}
			catch (com.belnevo.sfxnet.internal.SystemException exception)
			{
				// The message joins the translated NoData text and the exception text on two
				// lines.
				String noData = translate("NoData");
				setProperty("NoData", com.belnevo.sfxnet.System.String.format(getCultureInfo(), "{0}\r\n{1}", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.wrap(noData), com.belnevo.sfxnet.System.String.wrap(exception.getMessageText())}));
				// While bound, a failure yields an empty descriptor collection instead of
				// propagating.
				if (this.isDataBound())
					return new PropertyDescriptorCollection(new PropertyDescriptor[0]);
				throw exception;
			}
		}
		// With no data view, null is returned rather than an empty collection.
		if (dataView != null)
			return dataView.getItemProperties();
		return null;
	}

	public Size getCachedSize()
	{
		// When the renderer has no clip area, the configured image width and height are reported
		// instead.
		Size result = renderer.getClipBounds().getBounds().getSize();
		if (result.isEmpty())
			result.set(this.imageSettings.getWidth(), this.imageSettings.getHeight());
		return result;
	}

	public boolean needsData()
	{
		// A disposed chart that still has a page never needs data. Otherwise bit 0x1000000
		// suppresses loading; with neither in the way, data is needed when none exists or it is
		// invalid.
		return (this.getPage() == null || this.disposed == false) && (this.m_flags & 0x1000000) == 0 && (dataValues == null || dataValues.isValid() == false);
	}

	public IFileFormat getCollection()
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
		// Shares autoSize with isExportMode, so read-only and export mode always change together.
		return this.autoSize;
	}

	public void setReadOnly(boolean value)
	{
		this.autoSize = value;
	}

	public com.belnevo.sfxnet.internal.ElementCollection getXAxes()
	{
		ArrayList list = new ArrayList();
		// Toolbar commands are offered here only when the toolbar is absent or hidden and the
		// chart is animated.
		if ((this.toolBar == null || this.toolBar.isVisible() == false) && this.isAnimated())
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.ElementCollection) getToolBar()).getEnumerator();
			while (enumerator.moveNext())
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

	public com.belnevo.sfxnet.internal.ElementCollection getYAxes()
	{
		if (this.isAnimated() == false)
			return null;
		CommandCollection collection = getCommands();
		// Side effect: two commands are disabled every time this list is built.
		collection.getItemCommand(29449).setEnabled(false);
		collection.getItemCommand(29450).setEnabled(false);
		ArrayList list = new ArrayList(8);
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

	public boolean isSecondaryEnabled()
	{
		return this.isNeedsRefresh() && (getPage() != null || (this.m_flags & 0x10000000) != 0);
	}

	public boolean isInteractive()
	{
		return (this.m_flags & 0x10000000) != 0;
	}

	private boolean canModifyLayout()
	{
		return (this.defaultFormatFlags & 0x10000) == 0;
	}

	public String getSessionKey()
	{
		return this.dataKey;
	}

	private boolean isDesignMode()
	{
		return (this.m_flags & 1) != 0;
	}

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
		// Values that are not an IFileFormat are stored as null. The cached attributes are dropped
		// either way.
		this.chartAttributes = value instanceof IFileFormat ? (IFileFormat) value : null;
		this.cachedAttributes = null;
	}

	public SpecialObjectsCollection getSpecialObjects2()
	{
		// A new collection is built on every call, in this order: border, background, gallery
		// attributes, data source.
		this.specialObjects = new SpecialObjectsCollection();
		if (ShouldSerializeBorder())
			this.specialObjects.add((com.belnevo.sfxnet.System.Object) getEventTarget());
		if (ShouldSerializeBackground())
			this.specialObjects.add((com.belnevo.sfxnet.System.Object) getEventSource());
		if (ShouldSerializeGalleryAttributes())
			this.specialObjects.add((com.belnevo.sfxnet.System.Object) getSpecialObjects());
		if (getDataSource() != null)
			this.specialObjects.add((com.belnevo.sfxnet.System.Object) getDataSource());
		return this.specialObjects;
	}

	public boolean isUseClientLoader()
	{
		return (this.clientFlags & 0x40) != 0;
	}

	public void setUseClientLoader(boolean value)
	{
		// Bits 0x40 and 0x80 of clientFlags are independent; each setter touches only its own bit.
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

	@Override
	public String getDataSourceID()
	{
		// With mode 0 the base class owns the id; any other mode keeps it in a local field.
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

	public static void loadResources()
	{
		// Checked again under the lock so only one thread builds the bundle. resourceBundle is
		// assigned last, so once it is non-null the strings and license provider are already in
		// place.
		if (Chart.resourceBundle == null)
		{
			Monitor.enter(Chart.resourceLock);
			try
			{
				com.belnevo.sfxnet.internal.ResourceManager bundle = null;
				if (Chart.resourceBundle == null)
				{
					bundle = createStorageKey(com.belnevo.sfxnet.System.String.concat("Res.", Type.fromClass(Chart.class).getNamespace()), (Type) null);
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

	public static com.belnevo.sfxnet.System.Object getResource(String id, boolean optional)
	{
		return ChartRenderHelper.getObjectValue(Chart.resourceStrings, id, optional);
	}

	public void initializeComponents()
	{
		this.margins = new Margins(this);
		this.renderer = new DockableFrame(this);
		this.attributes3D = new Attributes3D(this);
		this.scaleInfo = new ScaleInfo(this);
		// Format flags are set before panes and axes are constructed.
		this.defaultFormatFlags = 2097151;
		this.alternateFormatFlags = 1109051;
		this.panes = new PaneCollection(this);
		this.axisXCollection = new AxisXCollection(this);
		this.globalAttributes = new GlobalAttributes(this);
		// globalAttributes must exist before a gallery can be applied to it.
		this.globalAttributes.applyGallery(1, 1, null, null, true);
		this.palette = this.loadPalette();
		this.allowFlags = 4094;
		// Needs scaleInfo, created a few lines above, because setLayoutFlags writes into it.
		this.setLayoutFlags(2016258);
		this.antialiasMode = 11;
		// Both fields start out as the same instance.
		this.dataValues2 = this.dataValues = new DataValues(this);
		this.scaleInfo.initialize();
		this.axesStyle = 3;
		// Left null so getFontOrDefault creates the default font on first use.
		this.font = null;
		this.highlightAttributes = new HighlightAttributes(this);
		this.personalizeAttributes = new PersonalizeAttributes(this);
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
		// Set before anything is disposed; it includes 0x100000, so renderToGraphics skips the
		// overlay from here on.
		this.m_flags |= 0x300000;
		// The chart disposes the font only when bit 0x10000 is clear, i.e. no font was assigned
		// through setFontInternal. The holder's font is read back because disposeFont may replace
		// it.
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
			// Only the adornment reference is cleared; other disposed members keep their
			// references.
			this.adornment = null;
		}
		// 268435455 is 0x0FFFFFFF, clearing with the low 28 bits set.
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

	public static void registerResourceKey(String value)
	{
		loadResources();
		// A null key clears the cached license. A non-null key is used only if none is cached, so
		// a second key is ignored until null is passed.
		if (value == null)
			LicenseProvider.cachedLicense = null;
		else if (LicenseProvider.cachedLicense == null)
		{
			License license;
			license = new License(Type.fromClass(Chart.class));
			license.setKey(value);
			LicenseProvider.cachedLicense = license;
		}
	}

	private static void configureResourceKey(License license, String value, int state)
	{
		license.setKey(value);
		// State bits are ORed in and accumulate; this never clears earlier bits.
		license.setState(license.getState() | state);
		if (license.isRestricted() && License.isLoaded())
		{
			if (license.shouldPrompt())
				License.setLoaded(false);
			else
				license.clearInvalid();
		}
	}

	public void setFontInternal(Font value)
	{
		// The old font goes through the ownership check only when it is actually being replaced.
		// Passing the current font again leaves it untouched.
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

	public void ensureCommandsUI(boolean update)
	{
		if (this.commandsUI == null)
		{
			this.commandsUI = new CommandsUI();
			// A newly created UI is always attached, whatever the caller asked for.
			update = true;
		}
		if (update)
			this.commandsUI.attach(this);
	}

	public void ensureCommands(boolean update, boolean all, boolean commands)
	{
		if (this.commands == null)
		{
			this.commands = new CommandCollection();
			// A newly created collection always gets a full update.
			all = true;
			update = true;
		}
		if (update)
		{
			ChartCommands.applyPrintCommands(this, all, commands);
		}
	}

	public void forwardCommandState(int state)
	{
		if (this.commandsUI != null)
			this.commandsUI.updateCommandState(state);
	}

	public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, ImageItemArgs e)
	{
		ensureCommandsUI(false);
		// Makes sure the UI exists before the event is forwarded.
		this.commandsUI.OnCommandEvent(sender, e);
	}

	public void setSeriesAttribute(int attribute, int value)
	{
		// Command ids 29481-29500 map to 1-based values
		int target;
		// Command ids 29481..29500 become 1..20, e.g. 29490 gives 10. Other values pass through
		// unchanged.
		if (value >= 29481 && value <= 29500)
			target = value - 29481 + 1;
		else
			target = value;
		SeriesAttributes series;
		// -1 targets the global attributes instead of one series.
		if (attribute != -1)
		{
			series = this.getSeriesAttributes().getItemSeriesAttributes(attribute);
			series.setGallery(target);
		}
		else
			series = this.globalAttributes;
		// When the gallery change is refused, the commands UI, if any, is told through state
		// 131072.
		if (this.globalAttributes.changeGallery(series, target, true) == false)
			forwardCommandState(131072);
	}

	private void renderToGraphics(IVisualElement painter)
	{
		// Overlay painting is skipped once bit 0x100000 is set, as releaseAll does.
		this.renderer.paint(painter, this.isDataBound());
		if ((this.chartFlags & 2) == 0)
			painter.lookup(5, com.belnevo.sfxnet.System.Boolean.wrap(false));
		if ((this.m_flags & 0x100000) == 0)
			this.renderer.paintOverlay(painter);
	}

	public ChartView createPaneView(int flags, Canvas buffer)
	{
		if ((flags & 2) != 0)
		{
			// Extensions are invoked only when flag 2 is set and extensions exist.
			if (this.extensions != null)
			{
				this.extensions.invokeExtensions(1, IPaintXMethod.Underlying.fromValue(0), new com.belnevo.sfxnet.System.Object[] {(com.belnevo.sfxnet.System.Object) buffer, Padding.fromBounds(this.scaleInfo.innerMargins.getBounds()), com.belnevo.sfxnet.System.Boolean.wrap(this.scaleInfo.isDpiScaled()), Int32.wrap(this.scaleInfo.scaleBase), Int32.wrap(this.scaleInfo.scaleShift)});
			}
			// Flag 0x80 is added only with flags 2 and 8 set and a valid renderer layout.
			if ((flags & 8) != 0 && this.renderer.hasValidLayout())
				flags |= 0x80;
		}
		ChartView binding = new ChartView(this, false, true);
		binding.paintFlags = flags;
		binding.canvas = buffer;
		// Each call replaces the previously cached view.
		this.cachedBinding = binding;
		ChartView.PaintRequest request = new ChartView.PaintRequest(this.renderer, flags, 0);
		binding.bindFormat(request);
		int resultFlags = request.resultFlags;
		return binding;
	}

	private void applyLayout(Binding request)
	{
		// Layout is not recalculated while the renderer is locked.
		if (this.renderer.getLockCount() > 0)
			return;

		boolean createTarget = false;
		// A wrapper made here is disposed at the end; a caller-supplied target is never disposed.
		if (request.target == null)
		{
			request.target = ChartRenderHelper.createWrapper(this);
			createTarget = true;
		}
		if ((this.scaleInfo.anchorX & 0x1000) != 0)
			paintDirect(request.target, false);
		if ((this.scaleInfo.anchorX & 0x10) != 0)
		{
			// An empty buffer is seeded with the pane bounds. The recalculated bounds are written
			// back to the same buffer.
			if (request.buffer.isEmpty())
				request.buffer.set(this.getPaneBounds());
			ScaleInfo.LayoutArgs args = new ScaleInfo.LayoutArgs(request.target, request.enabled, request.buffer);
			this.scaleInfo.recalculate(args);
			request.buffer.set(args.bounds);
		}
		if (createTarget)
			((com.belnevo.sfxnet.internal.Disposable) request.target).dispose();
	}

	private void updateLayout()
	{
		// Starting empty makes applyLayout seed the bounds from the pane bounds.
		com.belnevo.sfxnet.internal.ChartBounds bounds = com.belnevo.sfxnet.internal.ChartBounds.EMPTY.copy();
		Binding request = new Binding(null, this.scaleInfo.isDpiScaled(), bounds);
		this.applyLayout(request);
		bounds.set(request.buffer);
	}

	private void updateLayoutFor(Canvas painter, boolean scale)
	{
		com.belnevo.sfxnet.internal.ChartBounds bounds = com.belnevo.sfxnet.internal.ChartBounds.EMPTY.copy();
		Binding request = new Binding(painter, scale, bounds);
		this.applyLayout(request);
		bounds.set(request.buffer);
	}

	private void setLayoutFlags(int flags)
	{
		this.chartFlags = flags;
		// chartFlags and scaleInfo.layoutMask must stay equal. scaleInfo must already exist, which
		// is why initializeComponents creates it before calling this.
		this.scaleInfo.layoutMask = flags;
	}
}
