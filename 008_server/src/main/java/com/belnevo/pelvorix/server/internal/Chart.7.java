package com.belnevo.pelvorix.server.internal;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.WebParts.PersonalizationDictionary;
import com.belnevo.sfxnet.internal.CallbackOptions;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ChartComponent;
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
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.EncodingProvider;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.EventHandler;
import com.belnevo.sfxnet.internal.GraphicsContext;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.ICallbackHandler;
import com.belnevo.sfxnet.internal.IDesignerSupport;
import com.belnevo.sfxnet.internal.IGenericLayoutable;
import com.belnevo.sfxnet.internal.IPersonalizable;
import com.belnevo.sfxnet.internal.IPostBackHandler;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.PersonalizationEntry;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.PropertyAccessor;
import com.belnevo.sfxnet.internal.ResponseWriter;
import com.belnevo.sfxnet.internal.ServiceContainer;
import com.belnevo.sfxnet.internal.Stream;
import com.belnevo.sfxnet.internal.TextWriter;

public class Chart

	extends

		ChartComponent

	implements

		ChartOptions,
		ValueFactory,
		ChartStateHandler,
		ChangeListener,

		ElementPainter,
		ItemStore,
		ChartDataModel,
		GalleryView,
		IChartContainer,

		IGenericLayoutable,
		IPersonalizable,
		IPostBackHandler,
		ICallbackHandler,
		IDesignerSupport
{
	public static final double LARGE_VALUE = 1E108;

	private DataValues dataValues = null;
	private int chartFlags = 0;
	private int m_flags = 0;
	private License license = null;
	private ScaleInfo scaleInfo = null;
	private AxisXCollection axisXCollection = null;
	private TitleCollection titles = null;
	private PaneCollection panes = null;
    private ExtensionCollection extensions = null;
	private ChartPainter renderer = null;

	private CommandCollection commands = null;

	private IFileFormat chartAttributes = null;
	private IFileFormat cachedAttributes = null;

	private String cachedText = null;
	private String dataKey2 = null;
	private String gridText = null;
	private String titleText = null;
	private String subtitleText = null;
	private String footerText = null;

	private ImageSettings imageSettings = null;
	private String contentUrl = null;
	
	private boolean ready = false;
	private String errorText = null;
	private String cacheKey = null;

	private EventHandler changeListener = null;
	private PersonalizeRelay personalizeHandler = null;

	private static class AttributeSnapshot extends com.belnevo.sfxnet.System.Object
	{
		public long mask = 0L;
		public SeriesAttributesCollection seriesAttributes = null;
		public PointAttributesCollection pointAttributes = null;
		public FormatInfo primaryFormat = null;
		public FormatInfo secondaryFormat = null;

		public AttributeSnapshot()
		{
		}

		/**
		 * Copies references: the collections and formats end up shared with the source.
		 */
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
		public ChartBounds bounds = new ChartBounds();

		private PaintRequest(Canvas canvas, boolean redraw, ChartBounds bounds)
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
		public int count = 0;

		private RequirementState(boolean enabled, boolean required, int count)
		{
			this.enabled = enabled;
			this.required = required;
			this.count = count;
		}
	}

	public static class BooleanPair
	{
		public boolean primary = false;
		public boolean secondary = false;

		public BooleanPair(boolean primary, boolean secondary)
		{
			this.primary = primary;
			this.secondary = secondary;
		}
	}

	/**
	 * An empty or null MIME type falls back to the RenderFormat value (cachedText). Without a
	 * stream, the output goes to the HTTP response, whose content type is set before rendering.
	 */
	private void exportImageTo(String mimeType, Stream stream, TextWriter writer1, TextWriter writer2)
	{
		MemoryStream memory = null;

		if (mimeType == null || com.belnevo.sfxnet.System.String.getLength(mimeType) == 0)
			mimeType = cachedText;

		IFileFormat format = ServerConfig.findWriter(mimeType, false, this, chartAttributes);
		HttpResponse context = null;

		if (stream == null)
		{
			context = getHttpContext().getResponse();
			// Formats with bit 0x01 in their flags are rendered into memory first and copied to
			// the response only after rendering completes.
			if ((format.getFlags() & 0x01) != 0)
				stream = memory = new MemoryStream();
			else
				stream = context.getOutputStream();

			context.setContentType(format.getContentType());
		}

		HtmlWriterProxy proxy1 = null;
		if (writer1 != null)
			proxy1 = new HtmlWriterProxy(writer1);

		HtmlWriterProxy proxy2 = null;
		if (writer2 != null)
			proxy2 = new HtmlWriterProxy(writer2);

		ContentReference reference = new ContentReference();
		reference.fragmentName = getControlId();
		reference.baseUrl = contentUrl;

		renderPass(stream, format, proxy1, proxy2, reference);

		completeWriter(proxy2);

		if (memory != null)
		{
			// Only the first getLength() entries are copied, not the whole buffer.
			short[] bdata = memory.getBuffer();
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

	public void resetValues()
	{
		resetState();
	}

	public void savePersonalization(PersonalizationDictionary dict)
	{
		// Saved under "Prop". loadPersonalization reads the same key, so the two names must match.
		RequirementState requirement = new RequirementState(true, true, 0);
		short[] bdata = saveToBuffer(requirement);

		dict.put("Prop", new PersonalizationEntry(com.belnevo.sfxnet.System.Array.wrap(bdata), 0));
	}

	public void loadPersonalization(PersonalizationDictionary dict)
	{
		if (dict == null)
			return;

		// A dictionary without "Prop" leaves the current settings untouched.
		PersonalizationEntry property = dict.get("Prop");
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

	public void exportImage(Stream stream, TextWriter writer1, TextWriter writer2)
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


	/**
	 * Updates only when asked to, when the license is not restricted and when the chart is not
	 * data bound.
	 */
	private void refreshIfNeeded(boolean updateLicense)
	{
		if (updateLicense && !license.isRestricted() && !isDataBound())
			updateLicenseState(true, false, false);
	}
	private void applyRedraw(boolean allowUpdate)
	{
		if (renderer != null)
			renderer.invalidate(allowUpdate, null);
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

	public GraphicsContext getSeriesData()
	{
		return createGraphics().getGraphics();
	}

	public void setBounds(ChartBounds size)
	{
	}

	public String encodeText(String text)
	{
		return htmlEncode(text);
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

	public String buildPostBackLink(String value, boolean useFloating)
	{
		// When useFloating differs from the callback setting, this builds an explicit callback
		// call rather than using the cached text.
		if (useFloating != isUseCallbacksForEvents())
			return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), com.belnevo.sfxnet.System.String.concat("javascript:", ClientScriptHelper.buildCallbackCall(getControlId(), "{0}", true)), new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(value) });

		return formatUrl(value, true);
	}

	/**
	 * gridText is built lazily and only when a page exists. Without a page this returns null, and
	 * the next call tries again. titleText is the same call with a "javascript:" prefix and is
	 * chosen when inSync is true.
	 */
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


	/**
	 * Both arguments are ignored. Listeners are notified with a null sender and empty arguments.
	 */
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

	/**
	 * Only mode 1 performs layout, and it marks bit 0x10 dirty before laying out. Other modes do
	 * nothing.
	 */
	public void layoutItem(LayoutItem item, int mode)
	{
		switch (mode)
		{
			case 1:
			{
				scaleInfo.dirtyFlags = scaleInfo.dirtyFlags | 0x10;

				ScaleInfo.LayoutArgs info = new ScaleInfo.LayoutArgs(item.size, (item.m_flags & 0x1000) != 0, item.layoutTarget);
				scaleInfo.layout(info);
				item.layoutTarget.setBounds(info.bounds);
			}
			break;

			default:
				break;
		}
	}

	public void draw(com.belnevo.sfxnet.internal.Point2 point, ChartElement3 region, boolean inSync)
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


	/**
	 * Every missing step yields null. The key must be a non-empty string that names a component in
	 * the host container whose instance provides data. Data source entries are described from a
	 * selection, and other entries from the columns of their table. A table with no columns yields
	 * null.
	 */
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

		GalleryDataSource provider	= null;

		if (element instanceof DataSourceEntry)
		{
			DataView.SelectArgs selectArgs	= new DataView.SelectArgs(0, false);
			DataResult selected	= backer.select(selectArgs);

			if (selected != null)
				provider	= DataSourceSettings.createDescriptor(selected);
		}
		else if (backer.getTable() != null)
		{
			DataColumn[] columns	= backer.getTable().getColumns();
			if (columns.length > 0)
				provider	= new DataSourceView(columns);
		}

		return (provider != null) ? provider.getProperties() : null;
	}


	/**
	 * Walks up the parent chain from this component and returns the first site found, or null at
	 * the top.
	 */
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


	private ChartBounds getPaneBounds()
	{
		return Padding.toRectangle(scaleInfo.plotArea.getBounds());
	}

	/**
	 * Bit 0x200 is only ever set here, never cleared.
	 */
	private void updateLoadFlag(boolean isLoaded)
	{
		if (isLoaded && hasEditableLayout(true))
			m_flags |= 0x200;
	}

	/**
	 * The settings are linked to this chart on every call, including when they already exist.
	 */
	private void ensureImageSettings()
	{
		if (imageSettings == null)
			imageSettings = new ImageSettings(this);

		ChartLinker.link(imageSettings, this);
	}


	/**
	 * Each property is passed through the bag and read back, so the same code both stores and
	 * restores a value.
	 */
	private void serializeState(ChartPropertyBag pb, boolean isStateOnly)
	{
		String controlId = getControlId();
		ChartPropertyBag.StringProperty strId = new ChartPropertyBag.StringProperty("ID", controlId);
		pb.setStringProperty(strId);
		controlId = strId.value;

		ChartPropertyBag.StringProperty postBackRef = new ChartPropertyBag.StringProperty("PostBackURL", gridText);
		pb.setStringProperty(postBackRef);
		gridText = postBackRef.value;

		// ProxyUri exists only when the bag has at least six columns.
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

		// When more than state was read, titleText is rebuilt from the possibly changed
		// PostBackURL and the cached attributes are dropped.
		if (!isStateOnly)
		{
			updateScriptUrl();
			cachedAttributes = null;
		}
	}

	/**
	 * The base dispose runs even if releasing resources throws.
	 */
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
		GraphicsContext context = ServerConfig.getGraphicsFactory().createContext(null, imageSettings.getWidth(), imageSettings.getHeight());

		return new ChartRenderer(context);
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
		paintRegion(canvas, new ChartBounds(0, 0, imageSettings.getWidth(), imageSettings.getHeight()).normalized(), direct);
	}

	/**
	 * Repaints until the scale no longer asks for it. The first pass runs when isCg is true or bit
	 * 0x1000 of scaleInfo.dirtyFlags is set. Later passes run only if painting sets 0x1000 again,
	 * because isCg is cleared after each pass.
	 */
	public void paintRegion(Canvas canvas, ChartBounds bounds, boolean isCg)
	{
		if (!isDataBound())
			updateLicenseState(true, false, true);

		disposeSpecialObjects();

		do
		{
			if ((isCg) || ((scaleInfo.dirtyFlags & 0x1000) != 0))
			{
				renderer.setBounds(bounds);

				// Bit 0x8000 of the layout flags is off only while painting and is restored
				// afterwards. The saved value is taken before the change so that restoring it
				// cannot drop other bits.
				int layoutFlags = chartFlags;
				setLayoutFlags(chartFlags & ~0x8000);

				paintWithFlags(canvas);

				setLayoutFlags(layoutFlags);

				renderer.endPaint(true);
			}
			else
				break;

			isCg = false;
		}
		while (true);
	}

	private void paintWithFlags(Canvas canvas)
	{
		// Worked value: a restricted license with rendering required gives 0x21 | 0x10 | 0x4000 =
		// 0x4031.
		int paintFlags = 0x21;
		if (license.isRestricted())
			paintFlags |= 0x10;
		if (isRenderingRequired())
			paintFlags |= 0x4000;

		// Clearing 0x1000 after the recalculation is what ends the loop in paintRegion. If it were
		// left set, paintRegion would keep repainting.
		scaleInfo.recalculate();	
		scaleInfo.dirtyFlags = scaleInfo.dirtyFlags & ~0x1000;

		renderer.setCanvas(canvas, paintFlags);		
	}

	private void paintDirect(Canvas canvas, boolean isStatic)
	{
		renderer.setBounds(new ChartBounds(Point2.ORIGIN.toPoint(), getControlBounds().getSize()));

		paintWithFlags(canvas);
	}

	private int getPaintFlags()
	{
		// This set differs from paintWithFlags: the base is 0x17 and a restricted license adds
		// 0x400. With both conditions true the result is 0x17 | 0x400 | 0x4000 = 0x4417.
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

	/**
	 * cacheKey is not cleared here. Unless an error replaces it, getResultString keeps returning
	 * whatever result was cached before.
	 */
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

	/**
	 * Unlike applyCommand, this clears the previous result first, so getResultString either
	 * returns the formatted error or builds a fresh result.
	 */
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
	 * The result is built only once and then cached until cacheKey is cleared. dataKey2 is added
	 * to the context holder only when a new result is built.
	 */
	public String getResultString()
	{
		if (cacheKey == null)
		{
			cacheKey = buildResultString();
			if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(dataKey2))
				getContextHolder().addKey(dataKey2);
		}

		return cacheKey;
	}

	/**
	 * A command is one letter, one separator character and then the payload. substring(2) drops
	 * both. Letters other than A, C, U, P and H are ignored.
	 */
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

		String element = parsed.target;
		String[] items = parsed.arguments;

		switch (command)
		{
			case 29463:
			{
				MemoryStream memory = new MemoryStream();
				writeState(3, memory);

				Decoder decoder = EncodingProvider.getDefault().getDecoder();
				short[] buffer = memory.toArray();
				char[] chars = new char[decoder.getCharCount(buffer, 0, buffer.length) + 1];
				decoder.getChars(buffer, 0, buffer.length, chars, 0, true);

				// the first decoded character is left out of the result
				String text = new String(chars, 1, chars.length - 1);
				cacheKey = CommandFormatter.buildCommand(29463, text);

			}
			break;

			case 29465:
			{
				// Expects the font name, the size, then three "true"/"false" flags. Fewer than
				// five items leave everything unchanged.
				if (items == null || items.length < 5)
					break;

				// Each flag that is exactly "true" sets one bit. For example, "false", "true",
				// "true" gives 2 | 4 = 6.
				int font_style = 0;
				if (com.belnevo.sfxnet.System.String.isEqual(items[2], "true"))
					font_style |= 1;

				if (com.belnevo.sfxnet.System.String.isEqual(items[3], "true"))
					font_style |= 2;

				if (com.belnevo.sfxnet.System.String.isEqual(items[4], "true"))
					font_style |= 4;

				Font font = new Font(items[0], Int32.parse(items[1], CultureInfo.getDefault()), font_style);

				// The font goes to the target's Font property when the target has one. Otherwise,
				// or when no target resolves, it is applied to the chart through updateFont.
				if (element != null)
				{
					ChartElement3 target = resolveObject(element);
					if (target != null)
					{
						PropertyAccessor pi = ((com.belnevo.sfxnet.System.Object)target).getType().getProperty("Font", Type.forClass(Font.class));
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
		((ChartDataSource)dataValues).setState(0);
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
		info2.target = target;

		OnCommandEvent(this, info2);
	}

	private ChartElement3 resolveObject(String key)
	{
		return resolveObjectPath(com.belnevo.sfxnet.System.String.split(key, new char[] { ',' }));
	}

	/**
	 * parts[0] picks the kind of element by its first character, and parts[1] is its index. Paths
	 * with fewer than two parts, or with an empty kind, resolve to null. Unknown kinds also
	 * resolve to null.
	 */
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

			// The nested kinds (t, G, s, S) resolve everything from the third part on as an inner
			// path and then look into the result. For example, "G,3,X,0" is custom grid line 3 of
			// X axis 0, and "t,0,X,1" is the title of X axis 1. The index of 't' is not used.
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
				return panes.getItemPane(index).getAxesY().getItemAxisY(dataIndex);
			}
			case 'B':
			{
				return panes.getItemPane(index);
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
				// For 's', the second part is not an index: a leading 'H' selects one of the two
				// items and anything else selects the other.
				if (!(inner instanceof ModelHolder) || com.belnevo.sfxnet.System.String.isNullOrEmpty(parts[1]))
					return null;
				return ((ModelHolder)inner).getItem(com.belnevo.sfxnet.System.String.charAt(parts[1], 0) == 'H');
			}
			case 'D':
			{
				// Looks up the element whose z-order equals the index. If no element matches, or
				// the match is not a ChartElement3, the result is null.
				Enumerator items = renderer.getStyle().getElements();
				while (items.moveNext())
				{
					ChartElement node = (ChartElement)items.getCurrent();
					if (node.getZOrder() == index)
						return node instanceof ChartElement3 ? (ChartElement3)node : null;
				}
			}
			break;
			
			case 'E':
			{
				// Extensions receive the remaining parts as they are and resolve them themselves.
				IExtensionX ext	= (IExtensionX)extensions.getItemIExtension(index);

				String[] array	= new String[parts.length - 2];
				com.belnevo.sfxnet.System.Array.copy(com.belnevo.sfxnet.System.Array.wrap(parts), 2, com.belnevo.sfxnet.System.Array.wrap(array), 0, array.length);
				return ext.GetUIObjectFromString(array);
			}
			case 'S':
			{
				String s[]	= new String[parts.length - 2];
				com.belnevo.sfxnet.System.Array.copy(com.belnevo.sfxnet.System.Array.wrap(parts), 2, com.belnevo.sfxnet.System.Array.wrap(s), 0, s.length);
				ChartElement3 inner = resolveObjectPath(s);
				return (inner instanceof Axis) ? ((Axis)inner).getSections().getItemAxisSection(index) : null;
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

		// The record combines the saved state, the content URL and the text written to writer2
		// with errorText. errorText is the value left by the last 'U' command.
		ContentReference reference = renderContent(writer1, writer2, false, cachedText, getControlId());
		return CommandFormatter.buildRecord(getControlId(), cachedAttributes.getName(), text, reference.getContentUrl(), errorText, writer2.getText());
	}

	/**
	 * The element gets the first chance to handle the command. onPointEvent is raised only if the
	 * element leaves it unhandled. A key that does not resolve does nothing.
	 */
	public void attachListener(String buffer)
	{
		CommandArgs context = null;

		ChartElement3 element = resolveObject(buffer);
		if (element == null)
			return;

		PointEventArgs2 args = new PointEventArgs2(element);

		context = new CommandArgs(this, new ImageItemArgs(-1, 0), false);
		element.handleCommand(context);

		if (!context.handled)
			onPointEvent(args);
	}

	/**
	 * Does nothing when no handler is attached. Action 0 hands the stored state to the handler.
	 * Action 1 loads the stream that the handler returns, if there is one, in the same way as
	 * loadPersonalization.
	 */
	private void handlePersonalizeCommand(String key)
	{
		if (personalizeHandler != null)
		{
			int id = PersonalizeAttributes.parseAction(key);
			Stream stream = null;
			if (id == 0)
				stream = readStoredState();

			ActionEventArgs context = new ActionEventArgs(id, stream);
			personalizeHandler.raise(this, context);

			if (id == 1 && context.getStream() != null)
				writeFormatted(1, context.getStream());
		}
	}

	private void handleSerializeCommand(String key)
	{
		ResultEventArgs context = new ResultEventArgs(key);
		onResultRequest(context);

		errorText = context.getResult();
	}
}
