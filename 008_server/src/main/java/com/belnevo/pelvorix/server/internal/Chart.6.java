package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.GradientBackground;
import com.belnevo.pelvorix.server.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.CallbackHandler;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ChartStateProxy;
import com.belnevo.sfxnet.internal.EventHandler;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.NamingContainer;
import com.belnevo.sfxnet.internal.PostBackHandler;
import com.belnevo.sfxnet.internal.StateHolder;
import com.belnevo.sfxnet.internal.Stream;
import com.belnevo.sfxnet.internal.TextEncoding;

public class Chart extends ChartStateProxy implements ChartOptions, ValueFactory, ChartStateHandler, ChangeListener, ElementPainter, ItemStore, ChartDataModel, GalleryView, IChartContainer, com.belnevo.sfxnet.internal.ServerComponent, StateHolder, CallbackHandler, PostBackHandler, NamingContainer
{
	private Margins margins = null;

	private ColorSlot backColor = new ColorSlot();
	private ColorSlot plotAreaColor = new ColorSlot();
	private ColorSlot foreColor = new ColorSlot();
	
	private Color pageColor = new Color();

	private License license = null;
	private static com.belnevo.sfxnet.internal.PropertyDescriptor propertyDescriptor;
	private PointBinding cachedBinding = null;
	private GlobalAttributes globalAttributes = null;
	private PointAttributesCollection pointAttributes = null;
	private TitleCollection titles = null;
	private PaneCollection panes = null;
	private ConditionalAttributesCollection conditionalAttributes = null;
	private PersonalizeAttributes personalizeAttributes = null;
	private ExtensionCollection extensions = null;
	private LegendBox legendBox = null;
	private DataGrid dataGrid = null;
	private AdornmentSet adornments = null;
	private CommandCollection commands = null;
	private ToolBar toolBar = null;
	private ToolBar secondaryToolBar = null;
	private IFileFormat defaultFormat = null;
	private IFileFormat cachedFormat = null;
	private CodecInterface contextHolder = null;
	private String formatName = null;
	private ImageSettings imageSettings = null;
	private int clientFlags = 0;
	private String contentUrl = null;
	private short[] stateData = null;
	private int stateLength = 0;
	private String encodedState = null;
	private com.belnevo.sfxnet.internal.SystemException pendingError = null;
	private String clientState = null;
	private static int instanceCounter;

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
			boolean planes = (globalAttributes.getAttributeFlags() & 1L) != 0 ? true : state.hasFlag(65536);
			state.paletteIndex = (planes ? pointIndex : seriesIndex);
			state.fillColor.set(((ChartHost)this).getPaletteEntry(state.paletteIndex));

			state.altColor.set(ChartRenderHelper.selectColorVariant(4, state.fillColor.get()));

			getSeriesAttributes().applyStateToItem(seriesIndex, state);
			getPointAttributes().applyStateToPoint(seriesIndex, pointIndex, state);
			if (cachedBinding != null)
			{
				cachedBinding.applyHighlight(state);
			}
		}

		PointAttributes attr = (PointAttributes)obj;

		if (attr != null && state != null)
		{
			attr.applyTo(state);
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


	public void firePointer(AxisArgs e)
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
		return !foreColor.isDefault();
	}

	public boolean ShouldSerializePlotAreaColor()
	{
		return !plotAreaColor.isDefault();
	}

	public void resetPlotAreaColor()
	{
		setPlotAreaColor(Color.Empty);
	}

	public boolean ShouldSerializeBorder()
	{
		com.belnevo.sfxnet.System.Object painter = (com.belnevo.sfxnet.System.Object)adornments.getBorder();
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
		com.belnevo.sfxnet.System.Object painter = (com.belnevo.sfxnet.System.Object)adornments.getBackground();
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
		return !pageColor.isEmpty();
	}

	public void resetPageColor()
	{
		setPageColor(Color.Empty);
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
		return !margins.isEmpty();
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
		int galleryType = globalAttributes.getGalleryType();
		return getGalleryAttributes() != null && getGalleryAttributes() instanceof ChangeListener && galleryType <= 20;
	}

	public boolean ShouldSerializePalette()
	{
		return Palette.isCustom(getPalette());
	}

	private static class ChartState extends com.belnevo.sfxnet.System.Object
	{
		public long stamp = 0L;
		public SeriesAttributesCollection seriesAttributes = null;
		public PointAttributesCollection pointAttributes = null;
		public LabelList leftState = null;
		public LabelList rightState = null;

		public ChartState()
		{
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.copyFrom((ChartState)obj);
			stamp = ((ChartState)obj).stamp;
			seriesAttributes = ((ChartState)obj).seriesAttributes;
			pointAttributes = ((ChartState)obj).pointAttributes;
			leftState = ((ChartState)obj).leftState;
			rightState = ((ChartState)obj).rightState;
			return this;
		}
	}

	private static class Binding
	{
		public Canvas target = null;
		public boolean enabled = false;
		public ChartBounds buffer = new ChartBounds();
		private Binding(Canvas target, boolean enabled, ChartBounds buffer)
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

	private void initImage(int width, int height)
	{
		this.formatName = "Image";
		imageSettings = new ImageSettings(this, width, height);
		clientFlags = ServerConfig.getFlags();
		defaultFormat = ServerConfig.getDefaultFormat();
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

		cachedFormat.prepare();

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
		updateLicenseState(false, false, false);
		if (contextHolder == null)
		{
			contextHolder = ServerConfig.createRenderContext(isDesignMode());
		}
	}

	private void ensureRenderer()
	{
		if (cachedFormat == null)
		{
			cachedFormat = ServerConfig.findFormat(formatName, false, this, defaultFormat);
		}
	}

	private void writeImageHeader(IFileFormat renderer, ContentReference reference)
	{
		reference.ownerPage = getPage();
		reference.viewState = encodedState;
		reference.setFlag(1, isSimpleLayout());
		reference.setFlag(512, isRenderingRequired());
		reference.setFlag(4, isDesignMode());

		int x = 64;
		com.belnevo.sfxnet.internal.StringBuilder str = new com.belnevo.sfxnet.internal.StringBuilder(x);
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
			while (enumerator.moveNext())
			{
				String key = com.belnevo.sfxnet.System.String.valueOf(enumerator.getCurrent());
				str.appendFormat(getCultureInfo(), "{0}={1}; ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(key), com.belnevo.sfxnet.System.String.box(getStyle().get(key)) });
			}

			str.append("\" ");
		}

		reference.htmlAttributes = str.toString();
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

		IFileFormat renderer = cachedFormat == null ? ServerConfig.findFormat(format, allowPreview, this, defaultFormat) : cachedFormat;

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

	private IFileFormat wrapRenderer(IFileFormat renderer)
	{
		if ((clientFlags & 0x400) == 0 && (com.belnevo.sfxnet.internal.RequestContext.getCurrent() == null || com.belnevo.sfxnet.System.String.indexOf(com.belnevo.sfxnet.internal.RequestContext.getCurrent().getRequest().getUserAgent(), "AXCompat") == -1))
		{
			return renderer;
		}

		return new ScriptBlock(renderer);
	}

	// Formats flagged 0x40 are deferred and written after the main chain has been rendered
	private void renderPass(Stream stream, IFileFormat renderer, HtmlWriter refreshWriter, HtmlWriter writer, ContentReference result)
	{
		if (pendingError != null)
		{
			ServerConfig.reportError(writer, pendingError, this);
			pendingError = null;
			return;
		}

		Stream originalStream = stream;
		Stack data = null;

		ensureRenderContext();
		writeImageHeader(renderer, result);
		while (true)
		{
			IFileFormat savedRenderer = renderer;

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
						renderer = ServerConfig.findFormat(formatName, false, this, null);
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
						layoutAndRender(renderer instanceof Canvas ? (Canvas)renderer : null, new ChartBounds(0, 0, imageSettings.getWidth(), imageSettings.getHeight()).toRectangle(), true);
					}
				}

				renderer.endWrite(stream, writer, result);
			}
			else
			{
				Canvas buffer;
				if ((result.formatFlags & 4) != 0)
				{
					buffer = renderer.createCanvas(refreshWriter, result);
				}
				else
				{
					buffer = savedRenderer instanceof Canvas ? (Canvas)savedRenderer : null;
				}

				renderer.beginWrite(stream, writer, result);

				layoutAndRender(buffer, new ChartBounds(0, 0, imageSettings.getWidth(), imageSettings.getHeight()).toRectangle(), true);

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
				renderer = ServerConfig.findFormat(formatName, false, this, null);
			}
		}

		if (data != null)
		{
			result.flags |= 2;
			while (data.getCount() > 0)
			{
				NamedBinding item = (NamedBinding)data.pop();

				IFileFormat deferred = item.getFormat();
				result.path = item.getName();
				int flags = deferred.getFlags();

				Stream target = (flags & 0x80) != 0 ? item.getStream() : originalStream;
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

			Stream s = getHost().getAssembly().getResourceManager().getResourceStream(getHost(), "Res.SubscriptionNagHTML.txt");
			com.belnevo.sfxnet.internal.StreamReader reader = new com.belnevo.sfxnet.internal.StreamReader(s);
			String nagText = reader.readToEnd();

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
					encodedState = getContextHolder().encode(dat, len);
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

			Stream buffer = new MemoryStream(stateData, false);

			readState(0, buffer);
			buffer.close();
			this.encodedState = temp0;

			Stream temp2 = readStoredState();

			if (temp2 != null)
			{
				readState(1, temp2);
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
			return getContextHolder().decode(key);
		}
	}

	private short[] serializeState(RequirementState req)
	{
		if (req.enabled)
		{
			MemoryStream temp0 = new MemoryStream();
			writeState(1, temp0);
			req.length = (int)temp0.getLength();

			temp0.close();
			return temp0.toArray();
		}
		else if (stateData == null || isDirty())
		{
			if (!req.required)
			{
				req.length = 0;
				return null;
			}

			MemoryStream temp1 = new MemoryStream();
			writeState(0, temp1);

			stateData = temp1.toArray();
			stateLength = (int)temp1.getLength();

			temp1.close();
			setDirty(false);
		}

		req.length = stateLength;
		return stateData;
	}

	private Stream readStoredState()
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

}
