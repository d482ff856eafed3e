package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.ContainerFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DockableFrame;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BackgroundLayout;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ByteEncoding;
import com.belnevo.sfxnet.internal.CommandSet;
import com.belnevo.sfxnet.internal.ComponentOwner;
import com.belnevo.sfxnet.internal.ContainerControl;
import com.belnevo.sfxnet.internal.ContainerHost;
import com.belnevo.sfxnet.internal.LicenseProviderType;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.UiDispatcher;
import java.io.Serializable;

@LicenseProviderType(LicenseProvider.class)
public class Chart extends RuntimeContext implements ChartElement, ChartHost, Configurable,
        AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartComponent, ComponentOwner,
        ContainerControl, ContainerHost, Serializable {

	private static class LayoutState {
		private LayoutState(PaintTarget target, Boolean enabled, Bounds state) {
			super();
			this.target = target;
			this.enabled.set(enabled);
			this.state = state;
		}

		public PaintTarget target = null;
		public Boolean enabled = new Boolean(false);
		public Bounds state = new Bounds();
	}

	public static class IntTriple {
		public Int32 first = new Int32(0);
		public Int32 second = new Int32(0);
		public Int32 third = new Int32(0);

		public IntTriple(Int32 i0, Int32 i1, Int32 i2) {
			super();
			first.set(i0);
			second = i1;
			third = i2;
		}
	}

    public static final Int32 DefaultWidth = new Int32(375);
    public static final Int32 DefaultHeight = new Int32(250);
	public static final Gallery.Underlying DefaultGallery = new Gallery.Underlying(1);

	public static class TextHolder {
		public String text = null;

		public TextHolder(String text) {
			super();
			this.text = text;
		}
	}
    
    /**
     * Returns no flags at run time and only the Designer flag at design time.
     */
    public ContainerFlags.Underlying getContainerFlags() {
        ContainerFlags.Underlying result = new ContainerFlags.Underlying(0);
        if (isDesignTime().mValue) {
            result = ContainerFlags.Underlying.or(result, ContainerFlags.Designer.mUnderlyingValue);
        }
        return result;
    }

	public LicenseInfo getLicenseInfo() {
		return dataSource;
	}

	/**
	 * Gets the chart bounds, enlarged by the scale offset.
	 */
	public Bounds getScaledBounds() {
		// Builds a new Bounds from the scale bounds, so the changes below never touch
		// scaleInfo.bounds.
		Bounds bounds = new Bounds(scaleInfo.bounds.x.intValue(),
				scaleInfo.bounds.y.intValue(), scaleInfo.bounds.getWidth().intValue(),
				scaleInfo.bounds.getHeight().intValue());

		// Width and height grow by the offset and y moves up by it while x stays put; offset 5
		// turns (10, 20, 100, 50) into (10, 15, 105, 55).
		bounds.setWidth(Int32.add(bounds.getWidth(),
				scaleInfo.offset));
		bounds.setHeight(Int32.add(bounds.getHeight(),
				scaleInfo.offset));
		bounds.setY(Int32.subtract(bounds.getY(),
				scaleInfo.offset));

		return bounds;
	}

	private DataValues dataValues2 = (DataValues) null;
	private DataValues dataValues = (DataValues) null;

	private Margins margins = (Margins) null;
	private Draw draw = (Draw) null;

	private ChartStyles.Underlying chartStyles = new ChartStyles.Underlying();
	private AllowChanges.Underlying allowChanges = new AllowChanges.Underlying();

	private SmoothFlags.Underlying smoothFlags = new SmoothFlags.Underlying();

	private ColorHolder backColor = new ColorHolder();
	private ColorHolder highlightColorStore = new ColorHolder();
	private ColorHolder borderColorStore = new ColorHolder();
	private Palette palette = (Palette) null;

	private AxesStyle.Underlying axesStyle = new AxesStyle.Underlying();

    private InternalFlag.Underlying internalFlags = new InternalFlag.Underlying();

    private FileContents.Underlying fileContents = new FileContents.Underlying();
    private FileContents.Underlying backupContents = new FileContents.Underlying();

	private CultureHolder cultureHolder = new CultureHolder();

	private Size dirtyRegion = new Size();

	private Attributes3D attributes3D = (Attributes3D) null;

	private LicenseChecker dataSource = (LicenseChecker) null;

	private static ResourceManager resourceManager = (ResourceManager) null;
	private static ResourceSet culturedResources = (ResourceSet) null;

	private static Object initLock;

	private ResourceSet cfxStrings = (ResourceSet) null;

	private ScaleInfo scaleInfo = (ScaleInfo) null;

	private Adornment cursorController = (Adornment) null;
	private AxisXCollection axisXCollection = (AxisXCollection) null;
	private GlobalAttributes globalAttributes = (GlobalAttributes) null;
	private PaneCollection panes = (PaneCollection) null;
	private HighlightAttributes highlightAttributes = (HighlightAttributes) null;
	private PersonalizeAttributes personalizeAttributes = (PersonalizeAttributes) null;
	private Printer printer = (Printer) null;
	private Font font = (Font) null;
	private LegendBox legendBox = (LegendBox) null;
	private DataGrid dataGrid = (DataGrid) null;
	private ChartController dockableFrame = (ChartController) null;
	private CommandCollection commands = (CommandCollection) null;
	private ToolBar toolBar = (ToolBar) null;
	private ToolBar secondaryToolBar = (ToolBar) null;

	private CommandsUI commandsUI = (CommandsUI) null;

	private String[] dumpNames = (String[]) null;
	private static Palette defaultPalette;

	private Int32 repaintCount = new Int32(0);

	/**
	 * Gets the name of this chart, prefixed with its parent's name when there is one.
	 */
	public String getFullName() {
		String name = getName();
		// A null or empty name falls back to "Chart1".
		if (String.isNullOrEmpty(name).mValue) {
			name = new String("Chart1");
		}
		if (RuntimeContext.areNotEqual(getParent(), (RuntimeContext) null).mValue) {
			String parentName = getParent().getName();
			// Only a null parent name is skipped; an empty one still gives a leading dot, as in
			// ".Chart1". A parent named Form1 gives "Form1.Chart1".
			if (String.valueNotEquals(parentName, (String) null).mValue) {
				name = String.concat(parentName, new String("."), name);
			}
		}
		return name;
	}

	protected Size createDefaultBounds() {
        // The default size is 375 by 250.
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
		// The chart's own font is updated before the base class is told, so getFont returns the
		// new font at once.
		applyFont(font);
		super.setFont(font);
	}

	/**
	 * Gets the chart template encoded as a string.
	 */
	public String getSerializedTemplate() {
		// Returns null while the chart is not dirty; the string round-trips through
		// setSerializedTemplate.
		if (Boolean.not(isDirty()).mValue) {
			return (String) null;
		}
		MemoryStream mStream = new MemoryStream();
		exportTo(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), mStream);
		mStream.flush();
		String result = ByteEncoding.encode(mStream.toArray());
		mStream.close();
		return result;
	}

	/**
	 * Restores the chart template from a string made by {@link #getSerializedTemplate()}.
	 */
	public void setSerializedTemplate(String data) {
		// A null string leaves the chart unchanged.
		if (String.valueEquals(data, (String) null).mValue) {
			return;
		}
		Byte[] buf = ByteEncoding.decode(data);
		MemoryStream mStream = new MemoryStream(buf);
		readFormat(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), mStream);
		mStream.close();
	}

	private Boolean isNotLoaded() {
		return new Boolean(false);
	}

	public Boolean isDesignTime() {
		return getDesignMode();
	}

	public Draw getDraw() {
		return draw;
	}

	private Color getDefaultColor() {
		try {
			// Uses the parent's back color when there is a parent; if reading it throws, the
			// default color is used.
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
		// Null when there is no data source, and an empty collection when the source has no
		// settings.
		if (Object.areEqual(getDataSource(), (DataSource) null).mValue) {
			return (PropertyDescriptorCollection) null;
		}
		DataSourceSettings settings = getDataSourceSettings().getSettings();
		if (Object.areEqual(settings, (DataSourceSettings) null).mValue) {
			return new PropertyDescriptorCollection(
					new PropertyDescriptor[0]);
		}
		return settings.getProperties();
	}

	public Object getComponent() {
		return draw;
	}

	public Size getInternalBounds() {
		return dirtyRegion;
	}

	public void setInternalBounds(Size bounds) {
        dirtyRegion.set(bounds);
	}

	public String getHelpKeyword() {
		return (String) null;
	}

	@Override
	public void setText(String value) {
		throw new NotSupportedException(new String("Use Titles property instead."));
	}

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

	public Boolean isShowable() {
		return new Boolean(true);
	}

	public void setShowable(Boolean value) {
	}

	public CommandSet getCommandSet() {
		return (CommandSet) null;
	}

	public void setCommandSet(CommandSet value) {
		throw new NotSupportedException(new String("Use Commands property instead."));
	}

	public static ChartController createDockableFrame(
			Configurable parent) {
		return new DockableFrame(parent);
	}

	public static void initResources() {
		// The first check runs without the lock; both the resource set and the default palette are
		// created only on this path.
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
						// The license helper receives the culture-specific resource set once the
						// set is loaded.
						LicenseHelper.setProvider(culturedResources);
					}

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
	 * Reads from culturedResources, which stays null until initResources has run.
	 */
	public static Object getResourceObject(String name, Boolean palette) {
		return ChartDrawingHelper.resolveResourceObject(culturedResources, name, palette.booleanValue());
	}

	public void initialize() {
		margins = new Margins(this);
		dockableFrame = new DockableFrame(this);

		attributes3D = new Attributes3D(this);
		scaleInfo = new ScaleInfo(this);

		fileContents.set(FileContents.Default.mUnderlyingValue);

		backupContents.set(FileContents.Template.mUnderlyingValue);
		panes = new PaneCollection(this);

		axisXCollection = new AxisXCollection(this);
		globalAttributes = new GlobalAttributes(this);

		globalAttributes.initGallery(DefaultGallery.copy(), new Int32(1), (IGalleryType) null, (IGalleryTypeEx) null,
				new Boolean(true));
		// Takes the shared default palette, which is null unless initResources ran before this.
		palette = defaultPalette;

		allowChanges.set(AllowChanges.Default.mUnderlyingValue);
		applyChartStyles(ChartStyles.Default.mUnderlyingValue.copy());
		smoothFlags.set(SmoothFlags.Default.mUnderlyingValue);

		dataValues2 = new DataValues(this);
		// Both data value fields start out as the same instance.
		dataValues = dataValues2;

		scaleInfo.initialize();

		axesStyle.set(AxesStyle.FlatFrame.mUnderlyingValue);

		font = (Font) null;
		highlightAttributes = new HighlightAttributes(this);
		personalizeAttributes = new PersonalizeAttributes(this);

		initDrawing();

		backColor.set(ElementColor.Background.mUnderlyingValue.copy());
		highlightColorStore.set(ElementColor.InsideBackground.mUnderlyingValue.copy());
		borderColorStore.set(ElementColor.TitlesFore.mUnderlyingValue.copy());

		cultureHolder.reset();

		initStyles();
		initPalettes();

		// The legend is made visible last, after styles and palettes are set up.
		getLegendBox().setVisible(new Boolean(true));
	}

	private void disposeComponents() {
		// Sets Disposing and IgnoreRepaint before anything is torn down, so paintTo stops updating
		// the frame during disposal.
		internalFlags = InternalFlag.Underlying.or(internalFlags, InternalFlag.Underlying.or(InternalFlag.Disposing.mUnderlyingValue, InternalFlag.IgnoreRepaint.mUnderlyingValue));
		if (ResourceSet.areNotEqual(cfxStrings, (ResourceSet) null).mValue) {
			cfxStrings.dispose();
			cfxStrings = (ResourceSet) null;
		}
		// The font counts as owned only while HasFont is clear; a font handed in through applyFont
		// sets HasFont and is never disposed here.
		ChartDrawingHelper.OwnedFontHolder fontHolder = new ChartDrawingHelper.OwnedFontHolder(
				font,
				InternalFlag.Underlying.isEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.HasFont.mUnderlyingValue),
						new InternalFlag.Underlying(0)));
		ChartDrawingHelper.disposeFontIfOwned(fontHolder);
		font = fontHolder.font;

		if (GlobalAttributes.areNotEqual(globalAttributes, (GlobalAttributes) null).mValue) {
			((Renderable) globalAttributes).dispose();
		}

		if (Object.areNotEqual(dockableFrame, (ChartController) null).mValue) {
			((Renderable) dockableFrame).dispose();
		}

		if (Object.areNotEqual(cursorController,
				(Adornment) null).mValue) {
			((Renderable) cursorController).dispose();
			// Only the cursor controller is cleared after disposal; the other fields keep their
			// disposed objects.
			cursorController = (Adornment) null;
		}
		clearData(ClearDataFlags.All.mUnderlyingValue.copy());

		if (Object.areNotEqual(scaleInfo.renderer, (SurfaceRenderer) null).mValue) {
			((Renderable) scaleInfo.renderer).dispose();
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

	public static void setLicenseKey(String licenseKey) {
		initResources();

		// A null key removes the installed checker. A non-null key is applied only when no checker
		// exists, so a later key is ignored while one is installed.
		if (String.valueEquals(licenseKey, (String) null).mValue) {
			LicenseProvider.instance = (LicenseChecker) null;
		} else if (LicenseChecker.areEqual(LicenseProvider.instance, (LicenseChecker) null).mValue) {
			LicenseChecker checker = new LicenseChecker(Type.of(Chart.class));
			checker.setKey(licenseKey);
			LicenseProvider.instance = checker;
		}
	}

	private static void applyLicenseWithFlags(LicenseChecker checker, String licenseKey, LicFlag.Underlying extra) {
		checker.setKey(licenseKey);
		// Extra flags are ORed into the status; this never clears a bit.
		checker.setStatus(LicFlag.Underlying.or(checker.getStatus(), extra));
		// With a local nag while checking is initialized, either initialization is reset when the
		// checker says to skip, or the local nag is cleared.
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

	public String[] getTemplateNames() {
		// Reloads the names on every read before returning the array.
		loadTemplateNames();
		return dumpNames;
	}

	public Boolean isSeriesGalleryValidation() {
		// The stored bit is the negative form, so a cleared flag word means validation is on.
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

	public Boolean isUnset() {
		// True whenever repaintCount is not zero.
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
		// A non-null font marks HasFont; null clears the flag, and getFont then falls back to the
		// inherited font.
		if (Font.areNotEqual(font2, (Font) null).mValue) {
			font = font2;
			internalFlags = InternalFlag.Underlying.or(internalFlags, InternalFlag.HasFont.mUnderlyingValue);
		} else {
			font = (Font) null;
			internalFlags = InternalFlag.Underlying.and(internalFlags, InternalFlag.Underlying.complement(InternalFlag.HasFont.mUnderlyingValue));
		}
		// A font change affects margins and layout, so it asks for a full invalidate, margin
		// update and layout recalculation.
		requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue), RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
	}

	public void showCommands(Boolean show) {
		// The first call creates the UI and forces attach, whatever show says.
		if (CommandsUI.areEqual(commandsUI, (CommandsUI) null).mValue) {
			commandsUI = new CommandsUI();
			show = new Boolean(true);
		}

		if (show.mValue) {
			commandsUI.attach(this);
		}
	}

	public void updateCommandCollection(Boolean active, Boolean partial, Boolean validate) {
		// On first use the collection is created and a partial build is forced, whatever the
		// caller passed.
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
			commandsUI.repaint(flags.copy());
		}
	}

	public void OnCommandEvent(Object sender, CommandEvent ae) {
		// Passing false only makes sure commandsUI exists before the event is forwarded.
		showCommands(new Boolean(false));
		commandsUI.OnCommandEvent(sender, ae);
	}

	public void setCommandGallery(Int32 seriesIndex, Int32 commandId) {
		Gallery.Underlying gallery = new Gallery.Underlying();

		// Command ids in this range stand for consecutive gallery types starting at 1
		if (Int32.greaterOrEqual(commandId, new Int32(29481)).mValue &&
				Int32.lessOrEqual(commandId, new Int32(29500)).mValue) {
			// Maps command ids 29481 to 29500 onto gallery values 1 to 20, so 29483 gives 3; any
			// other id is taken as the gallery value itself.
			gallery.set(Gallery.Underlying.fromInt(Int32.add(Int32.subtract(commandId, new Int32(29481)), new Int32(1))));
		} else {
			gallery.set(Gallery.Underlying.fromInt(commandId));
		}

		SeriesAttributes series = (SeriesAttributes) null;

		// A series index of -1 applies the gallery to all series
		if (Int32.notEquals(seriesIndex, Int32.negate(new Int32(1))).mValue) {
			series = getSeriesAttributesCollection().getItemSeriesAttributes(seriesIndex.intValue());
			// Only a single series gets the gallery set here; for -1 the global attributes object
			// is passed to changeGallery instead.
			series.setGallery(gallery);
		} else {
			series = globalAttributes;
		}

		// When changeGallery returns false, the gallery command is repainted and the UI dispatcher
		// is flushed; an exception from the flush is swallowed.
		if (Boolean.not(globalAttributes.changeGallery(series, gallery.copy(), new Boolean(true))).mValue) {
			repaintCommands(RepaintFlags.CommandsGallery.mUnderlyingValue.copy());
			try {
				UiDispatcher.getCurrent().flush();
			} catch (ManagedException e) {
			}
		}
	}

    private void paintTo(ToolBarHost host) {
        dockableFrame.attach(host, isDesignTime().booleanValue());
        // Double buffering is switched off on the host whenever the DoubleBuffer style bit is
        // clear.
        if (ChartStyles.Underlying.isEqual(ChartStyles.Underlying.and(chartStyles, ChartStyles.DoubleBuffer.mUnderlyingValue), new ChartStyles.Underlying(0)).mValue) {
            host.raiseEvent(BarEvent.SetDoubleBuffer.mUnderlyingValue.copy(),
                    new Boolean(false));
        }
        // The frame is not updated while IgnoreRepaint is set, as during disposal.
        if (InternalFlag.Underlying.isEqual(InternalFlag.Underlying.and(internalFlags, InternalFlag.IgnoreRepaint.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue) {
            dockableFrame.update(host);
        }
    }
}
