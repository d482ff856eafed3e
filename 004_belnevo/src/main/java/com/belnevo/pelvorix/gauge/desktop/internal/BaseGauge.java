/*
 * Provides the abstract base of a gauge control, which builds a node tree, draws it, saves and
 * loads its settings, and exports images of it. getRootNode builds the tree once: the border node
 * sits under the root, and the images, titles and inner-gauge nodes sit under the border's content
 * node. A lazily built graphical tree renders that node tree into an off-screen bitmap in draw,
 * and refreshTree asks it to invalidate nodes. The same serializeProperties pass both writes and
 * reads settings for XML and binary streams, and cloneGauge reuses it in memory. A gauge hosted
 * inside another through innerBaseGauge takes its culture, font, palette, property lookup,
 * rendering context and enabled state from that parent.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.HitTestTargetStack;
import com.belnevo.pelvorix.gauge.desktop.internal.Internal.DelayedReferenceCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.LocalImageCache;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.Processing.FoundTargetBoundCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.UI.DevStudioPrompt;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.desktop.internal.GraphicsSurface;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.EventDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AnimationHost;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.BindableComponent;
import com.belnevo.sfxnet.internal.Binding;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.CollectionChangeEventArgs;
import com.belnevo.sfxnet.internal.CollectionChangeEventHandler;
import com.belnevo.sfxnet.internal.ContextMenu;
import com.belnevo.sfxnet.internal.ControlStyles;
import com.belnevo.sfxnet.internal.DialogForm;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.sfxnet.internal.DockStyle;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.EventDescriptor;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.FileAccess;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.FileMode;
import com.belnevo.sfxnet.internal.FileStream;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.InvalidFileException;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.Keys;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseManager;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.MenuItem;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.MouseButtons;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Nullable;
import com.belnevo.sfxnet.internal.OpenFileDialog;
import com.belnevo.sfxnet.internal.PaintEventArgs;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.SaveFileDialog;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.StringFormat;

import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.XmlParseException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JComponent;

/**
 * LicenseManager.validate in both constructors resolves the license for BaseGauge through the
 * provider named here, and the SfxLicense it returns feeds every rendering context the gauge
 * creates.
 */
@com.belnevo.sfxnet.internal.LicenseProviderType(GaugeLicenseProvider.class)
public abstract class BaseGauge extends AnimationHost implements BindableComponent, AntialiasingProvider, GaugeContainer, MethodDelegate, GaugeElement4, CharacterRenderable, com.belnevo.desktop.internal.Persistable, com.belnevo.sfxnet.internal.Cloneable, com.belnevo.sfxnet.internal.CustomTypeDescriptor, com.belnevo.sfxnet.internal.Disposable, Serializable {

	/**
	 * Mode value 3 is used two ways: it is the starting mode set by both constructors, and it is
	 * the default value passed to the serializer for the Antialiasing entry.
	 */
	private static final AntialiasingModes.Underlying defaultAntialiasing = new AntialiasingModes.Underlying(3);
	/**
	 * Holds one palette shared by the whole class: every gauge copies it in at construction,
	 * resetPalette copies it back, and palette serialization and ShouldSerializePalette compare
	 * against it.
	 */
	private static InternalPalette defaultPalette = new InternalPalette();

	static {
		// Runs once when the class loads, so defaultPalette already holds the default palette
		// before any constructor copies from it.
		defaultPalette.assign(InternalPalette.getDefault());
	}

	/**
	 * Serves as the starting tool tip set by both constructors; getToolTip already maps a null
	 * tool tip to empty.
	 */
	private static final String emptyString = new String("");
	/**
	 * Shared by all gauges; setDebugMode assigns into this one object instead of replacing it, so
	 * a caller that kept the result of getDebugMode sees later changes.
	 */
	private static Boolean debugMode = new Boolean(false);
	/**
	 * Monitor guarding the one-time creation of the static resourceManager and resourceSet in
	 * initResources.
	 */
	private static com.belnevo.sfxnet.System.Object lockObject = new com.belnevo.sfxnet.System.Object();

	/**
	 * The order of these steps matters. Static resources and the resource set reach LicenseHelper
	 * before the license is validated. initializeSettings creates the tool tip provider that
	 * setToolTipEnabled then calls through refreshToolTip.
	 */
	protected BaseGauge() {
		this.renderSettings = new RenderSettings();
		initResources();
		// The license is checked against the BaseGauge type and not against the subclass. The
		// result is kept for rendering contexts, export contexts and the upgrade prompt in
		// onActivated.
		this.license = (SfxLicense) LicenseManager.validate(Type.typeOf(BaseGauge.class), this);
		initializeSettings();
		this.antialiasing.assign(defaultAntialiasing);
		this.palette.assign(defaultPalette);
		this.font = null;
		setToolTip(emptyString);
		setToolTipEnabled(defaultToolTipEnabled);
		// A starting template is imported only when the setting is non-null and the file exists. A
		// name ending in ".xml" selects XML; any other name, such as "base.gauge", selects binary.
		if ((String.areNotEqual(AssemblySettings.getInstance().getStartingTemplate(), null).mValue) && (FileHelper.exists(AssemblySettings.getInstance().getStartingTemplate()).mValue)) {
			com.belnevo.sfxnet.System.String file = AssemblySettings.getInstance().getStartingTemplate();
			FileFormat.Underlying format = new FileFormat.Underlying();
			if (file.endsWith(new com.belnevo.sfxnet.System.String(".xml")).mValue) {
				format.assign(FileFormat.Xml.mUnderlyingValue);
			} else {
				format.assign(FileFormat.Binary.mUnderlyingValue);
			}
			// The import ends in refreshTree. For a gauge without a parent, setRootNode returns
			// early while no graphical tree exists, so no tree is built here, before shapes are
			// set.
			importFromFile(format.copy(), file);
		}
		// getGraphicalTree passes getShapes to the tree it builds, so the shapes must be in place
		// before the first paint, hit test or rebuildRootNode.
		setShapes(new GaugeLayers());
	}

	/**
	 * Parses the type once from the runtime class name and caches it in the nullable field; later
	 * calls, and copies made by copyFrom, return the cached value.
	 */
	public GaugeType.Underlying getGaugeType() {
		if (Boolean.negate(this.gaugeType.hasValue()).mValue) {
			String gaugeTypeName = getType().getName();
			this.gaugeType.assign(Nullable.of(GaugeType.parseGaugeType(gaugeTypeName)));
		}
		return ((GaugeType.Underlying) this.gaugeType.getValue());
	}

	private Nullable<GaugeType.Underlying> gaugeType = new Nullable();

	public SfxLicense getLicense() {
		return this.license;
	}

	private SfxLicense license = null;

	/**
	 * A hosted gauge uses its direct parent's graphical tree cache, so images are cached once per
	 * parent and not once per inner gauge.
	 */
	public LocalImageCache getImageCache() {
		if (isNotEqual(getParentGauge(), null).mValue) {
			return getParentGauge().getGraphicalTree().getImageCache();
		}
		return getGraphicalTree().getImageCache();
	}

	/**
	 * Built on first use from the rendering context, root node and shapes. The listener names
	 * tree_BeforeInvalidate by string, so that method must keep its name and parameters.
	 */
	private GraphicalTree getGraphicalTree() {
		if (GraphicalTree.isEqual(this.graphicalTree, null).mValue) {
			this.graphicalTree = new GraphicalTree(getRenderingContext(), getRootNode(), getShapes());
			this.graphicalTree.addChangeListener(new InvalidatingEventHandler(this, new String("tree_BeforeInvalidate")));
		}
		return this.graphicalTree;
	}

	private GraphicalTree graphicalTree = null;

	/**
	 * Gives the z-order as the layer list of the shapes object set at the end of construction.
	 */
	public Collection<GaugeLayer> getZOrder() {
		return getShapes().getLayers();
	}

	public GaugeLayers getShapes() {
		return this.shapes;
	}

	private GaugeLayers shapes = null;

	private void setShapes(GaugeLayers value) {
		this.shapes = value;
	}

	/**
	 * Built once and then kept. A hosted gauge wraps the context lifecycle of its parent's
	 * rendering system, so both draw through one context. A gauge without a parent builds its own
	 * through createRenderingContext. A parent set after this first call is not picked up.
	 */
	public ContextRenderingSystem getRenderingContext() {
		if (ContextRenderingSystem.isEqual(this.renderingContext, null).mValue) {
			ContextLifecycle srcContext = null;
			if (isNotEqual(getParentGauge(), null).mValue) {
				srcContext = getParentGauge().getRenderingContext().getContext();
			} else {
				srcContext = createRenderingContext();
			}
			this.renderingContext = new ContextRenderingSystem(createSurface(), srcContext, getLicense(), this);
		}
		return this.renderingContext;
	}

	private ContextRenderingSystem renderingContext = null;

	public BaseGauge getSelf() {
		return this;
	}

	/** True while a builder tool shows the gauge at design time (java.beans.Beans.isDesignTime). */
	public Boolean getDesignMode() {
		return new Boolean(java.beans.Beans.isDesignTime());
	}

	/** The measures of the gauge as drawn: the rendering context. */
	public ContextRenderingSystem getMetrics() {
		return getRenderingContext();
	}

	/**
	 * Delegates to netEquals, so comparing gauges follows the base object's equality and not any
	 * gauge state.
	 */
	public Boolean equalsGauge(BaseGauge other) {
		return netEquals(other);
	}

	/** The rendering context the gauge is drawn through; its size is the drawn area. */
	public ContextRenderingSystem getViewport() {
		return getRenderingContext();
	}

	/**
	 * Walks up the parent chain, so a hosted gauge is enabled exactly when its topmost parent
	 * control is enabled.
	 */
	public Boolean isEnabled() {
		if (isNotEqual(getParentGauge(), null).mValue) {
			return getParentGauge().isEnabled();
		}
		return isEnabledState();
	}

	public static Boolean getDebugMode() {
		return debugMode;
	}

	public static void setDebugMode(Boolean value) {
		debugMode.assign(value);
	}

	/**
	 * Set to Importing or Exporting for the length of a stream pass. While it is not None,
	 * tree_BeforeInvalidate cancels every invalidation the tree raises.
	 */
	public SerializationStatus.Underlying getSerializationStatus() {
		return this.serializationStatus;
	}

	private SerializationStatus.Underlying serializationStatus = new SerializationStatus.Underlying();

	/** Makes the shapes of the gauge's styles. */
	public ShapeFactory getShapeFactory() {
		// Returns a new factory on each call; callers should not expect to share state through it.
		return new ShapeFactory();
	}

	/** The node changed: its layer is drawn again on the next paint, which is asked for. */
	public void invalidate(DigitGroup node) {
		GaugeLayers.notifyInvalidated(node);
		invalidate();
	}

	/** The outer and inner areas of the gauge as they are now. */
	public GaugeLayout getLayout() {
		return new GaugeLayout(this);
	}

	/**
	 * Returns 300 by 300. getPreferredSize returns this size, and serializeAppearance uses its
	 * width and height as the defaults for the Width and Height entries.
	 */
	protected Size getDefaultSize() {
		return new Size(new Int32(300), new Int32(300));
	}

	/**
	 * Builds the tree on first use through ensureRootNode, so the returned node already holds the
	 * border, images, titles and inner-gauge nodes.
	 */
	public DigitGroup getRootNode() {
		ensureRootNode();
		return this.rootNode;
	}

	public DigitGroup getNode() { return getRootNode(); }

	/**
	 * Lookup order: this gauge's own culture, then the parent's (recursively), then the current
	 * culture. For a hosted gauge with no culture whose parent has none either, the result is the
	 * current culture.
	 */
	public CultureInfo getCulture() {
		if (CultureInfo.isEqual(this.culture, null).mValue) {
			if (isNotEqual(getParentGauge(), null).mValue) {
				return getParentGauge().getCulture();
			}
			return CultureInfo.getCurrentCulture();
		}
		return this.culture;
	}

	/**
	 * ColorNames.validateCulture runs before the field changes, so a value it rejects leaves the
	 * culture as it was. The tree is refreshed because text drawn by the gauge depends on the
	 * culture.
	 */
	public void setCulture(CultureInfo value) {
		ColorNames.validateCulture(value);
		this.culture = value;
		refreshTree();
	}

	/**
	 * Same fallback as culture: the own font first, then the parent's font, and
	 * GaugeFont.defaultFont only for a gauge without a parent.
	 */
	public GaugeFont getFont() {
		GaugeFont result = null;
		if (GaugeFont.isEqual(this.font, null).mValue) {
			if (isEqual(getParentGauge(), null).mValue) {
				result = GaugeFont.defaultFont;
			} else {
				result = getParentGauge().getFont();
			}
		} else {
			result = this.font;
		}
		return result;
	}

	/**
	 * The old font is disposed before it is replaced, so a font passed in becomes owned by this
	 * gauge. Sharing it with another gauge, or calling resetFont, which passes null, disposes it
	 * under the other user.
	 */
	public void setFont(GaugeFont value) {
		if (GaugeFont.isNotEqual(this.font, null).mValue) {
			this.font.dispose();
		}
		this.font = value;
		refreshTree();
	}

	private CultureInfo culture = null;

	private GaugeFont font = null;

	/**
	 * Created on demand. Its node joins the border's content node when attachChildren runs, not
	 * here.
	 */
	public TitleCollection getTitles() {
		if (TitleCollection.isEqual(this.titles, null).mValue) {
			this.titles = new TitleCollection(this);
		}
		return this.titles;
	}

	/**
	 * Null is rejected before anything changes. The old collection's node is detached from the
	 * border's content node and the collection cleared before the new node is added. Add appends,
	 * so after a replacement the titles node follows the inner-gauge node.
	 */
	public void setTitles(TitleCollection value) {
		if (TitleCollection.isEqual(value, null).mValue) {
			throw new ArgumentNullException();
		}
		if (TitleCollection.isNotEqual(this.titles, null).mValue) {
			getBorder().getContentNode().getChildren().remove(this.titles.getNode());
			this.titles.Clear();
		}
		this.titles = value;
		getBorder().getContentNode().getChildren().Add(this.titles.getNode());
		this.titles.setGauge(this);
	}

	private TitleCollection titles = null;

	public ImageCollection getImages() {
		if (ImageCollection.isEqual(this.images, null).mValue) {
			this.images = new ImageCollection(this);
		}
		return this.images;
	}

	/**
	 * Follows the same swap as setTitles: null is rejected, the old node is detached and the old
	 * collection cleared, then the new node is appended and the collection is tied to this gauge.
	 */
	public void setImages(ImageCollection value) {
		if (ImageCollection.isEqual(value, null).mValue) {
			throw new ArgumentNullException();
		}
		if (ImageCollection.isNotEqual(this.images, null).mValue) {
			getBorder().getContentNode().getChildren().remove(this.images.getNode());
			this.images.Clear();
		}
		this.images = value;
		getBorder().getContentNode().getChildren().Add(this.images.getNode());
		this.images.setGauge(this);
	}

	private ImageCollection images = null;

	/** The elements placed in the gauge: its inner gauges. */
	public InnerGaugeCollection getElements() { return getInnerGauges(); }

	public InnerGaugeCollection getInnerGauges() {
		if (InnerGaugeCollection.isEqual(this.innerGauges, null).mValue) {
			this.innerGauges = new InnerGaugeCollection(this);
		}
		return this.innerGauges;
	}

	/**
	 * Follows the same swap as setTitles. Clearing the old collection also drops the inner gauges
	 * it held, the same call releaseResources makes.
	 */
	public void setInnerGauges(InnerGaugeCollection value) {
		if (InnerGaugeCollection.isEqual(value, null).mValue) {
			throw new ArgumentNullException();
		}
		if (InnerGaugeCollection.isNotEqual(this.innerGauges, null).mValue) {
			getBorder().getContentNode().getChildren().remove(this.innerGauges.getNode());
			this.innerGauges.Clear();
		}
		this.innerGauges = value;
		getBorder().getContentNode().getChildren().Add(this.innerGauges.getNode());
		this.innerGauges.setGauge(this);
	}

	private InnerGaugeCollection innerGauges = null;

	/**
	 * The host wrapper placing this gauge inside a parent gauge; every parent lookup in the class
	 * goes through it.
	 */
	public InnerBaseGauge getInnerBaseGauge() {
		return this.innerBaseGauge;
	}

	public void setInnerBaseGauge(InnerBaseGauge value) {
		this.innerBaseGauge = value;
	}

	private InnerBaseGauge innerBaseGauge = null;

	/**
	 * Null unless both the wrapper and the wrapper's gauge are set, so a wrapper not yet attached
	 * leaves this gauge acting as a gauge without a parent.
	 */
	public BaseGauge getParentGauge() {
		if ((InnerBaseGauge.isNotEqual(this.innerBaseGauge, null).mValue) && (isNotEqual(this.innerBaseGauge.getGauge(), null).mValue)) {
			return this.innerBaseGauge.getGauge();
		}
		return null;
	}

	public AntialiasingModes.Underlying getAntialiasing() {
		return this.antialiasing;
	}

	/**
	 * A hosted gauge always throws here because it draws through its parent's context. The value
	 * is copied into the existing mode object, then the tree is refreshed.
	 */
	public void setAntialiasing(AntialiasingModes.Underlying value) {
		if (isNotEqual(getParentGauge(), null).mValue) {
			throw new InvalidOperationException(new String("The InnerGauge cannot have its own antialiasing mode."));
		}
		this.antialiasing.assign(value);
		refreshTree();
	}

	private AntialiasingModes.Underlying antialiasing = new AntialiasingModes.Underlying();

	/**
	 * Always reports false, and the setter ignores its argument, so customization cannot be
	 * switched on for this class.
	 */
	public Boolean isCustomizable() {
		return new Boolean(false);
	}

	public void setCustomizable(Boolean value) {
	}

	/**
	 * When isPaletteCustomized is true (a parent exists and no palette was set locally), the
	 * parent's palette is returned. For example, a hosted gauge that never called setPalette draws
	 * with its parent's colors.
	 */
	public InternalPalette getPalette() {
		if (isPaletteCustomized().mValue) {
			return getParentGauge().getPalette();
		}
		return this.palette;
	}

	/**
	 * The palette is copied in, not shared. Marking it modified makes a hosted gauge stop
	 * following its parent's palette from now on.
	 */
	public void setPalette(InternalPalette palette) {
		this.palette.assign(palette);
		this.paletteModified = new Boolean(true);
		refreshTree();
	}

	private InternalPalette palette = new InternalPalette();

	private Boolean paletteModified = new Boolean(false);

	public Int32 getLayer() {
		return this.layer;
	}

	/**
	 * Assigns into the existing Int32, then raises the value-changed handlers. This is the only
	 * place in the class that raises them.
	 */
	public void setLayer(Int32 value) {
		this.layer.assign(value);
		if (EventHandler.isNotEqual(this.valueChangedHandler, null).mValue) {
			this.valueChangedHandler.invoke(new Object[] { this, EventArgs.EMPTY });
		}
	}

	private Int32 layer = new Int32(0);

	/**
	 * Reads BeingDrawn while draw runs and PreviouslyDrawn after the first draw finishes.
	 */
	public DrawingStatus.Underlying getDrawingStatus() {
		return this.drawingStatus;
	}

	private DrawingStatus.Underlying drawingStatus = new DrawingStatus.Underlying();

	public Boolean getToolTipEnabled() {
		return this.toolTipEnabled;
	}

	public void setToolTipEnabled(Boolean value) {
		this.toolTipEnabled.assign(value);
		refreshToolTip();
	}

	private Boolean toolTipEnabled = new Boolean(false);

	/**
	 * Resolved through ColorNames for this gauge; it is not stored on the gauge.
	 */
	public String getGaugeName() {
		return ColorNames.getName(this);
	}

	/** The record of the properties whose values come from bindings (the lookup under its other name). */
	public PropertyLookup getPropertyStore() {
		return getLookup();
	}

	/**
	 * A hosted gauge always returns its topmost parent's lookup, so only a gauge without a parent
	 * ever creates one. Lookups created by a hosted gauge before it was attached are no longer
	 * returned.
	 */
	public PropertyLookup getLookup() {
		if (isNotEqual(getParentGauge(), null).mValue) {
			return getParentGauge().getLookup();
		}
		if (PropertyLookup.isEqual(this.lookup, null).mValue) {
			this.lookup = new PropertyLookup(this);
		}
		return this.lookup;
	}

	private PropertyLookup lookup = null;

	protected Size getPreferredSize() {
		return getDefaultSize();
	}

	/** The gauge's own tool tip, shown where no element under the cursor has one. */
	public String getToolTipText() {
		return getToolTip();
	}

	/** The tool tip the control shows now; empty when it shows none. */
	public String getDisplayedToolTip() {
		JComponent component = getComponent();
		// Either a missing component or a null tip text yields String.Empty.
		return component == null || component.getToolTipText() == null ? String.Empty : new String(component.getToolTipText());
	}

	public String getToolTip() {
		// A stored null reads as empty; serializeProperties relies on this to write an empty tool
		// tip as null.
		return String.areEqual(this.toolTip, null).mValue ? String.EMPTY : this.toolTip;
	}

	public void setToolTip(String value) {
		this.toolTip = value;
	}

	/**
	 * The bindings made on this gauge in this run (a stand-in for the WinForms control's data
	 * bindings; see GaugeDataBindings).
	 */
	public GaugeDataBindings getDataBindings() {
		if (this.dataBindings == null) {
			this.dataBindings = new GaugeDataBindings();
		}
		return this.dataBindings;
	}

	private GaugeDataBindings dataBindings = null;

	/**
	 * No designer sites the gauge here, so binding changes have no container to notify.
	 */
	public com.belnevo.sfxnet.System.Object getContainer() {
		return null;
	}

	public com.belnevo.sfxnet.System.Object getInstance() {
		return this;
	}

	public PropertyDescriptor getPropertyDescriptor() {
		return null;
	}

	/**
	 * The adapter is created on first use. Its constructor subscribes to collection changes of
	 * getDataBindings, so that collection exists from then on.
	 */
	public DataBindingSupport getDataBinding() {
		if (WinFormsBindingAdapter.isEqual(this.bindingAdapter, null).mValue) {
			this.bindingAdapter = new WinFormsBindingAdapter(this);
		}
		return this.bindingAdapter;
	}

	/**
	 * Returns null for a hosted gauge, and the binding adapter treats that null as a request only
	 * to notify. A gauge without a parent creates the collection on first use.
	 */
	public DelayedReferenceCollection getDelayedReferences() {
		if (isNotEqual(getParentGauge(), null).mValue) {
			return null;
		}
		if (DelayedReferenceCollection.isEqual(this.delayedReferences, null).mValue) {
			this.delayedReferences = new DelayedReferenceCollection();
		}
		return this.delayedReferences;
	}

	public com.belnevo.sfxnet.System.Object getCopyable() {
		return new GaugeCopyable(this);
	}

	public static final int DEFAULT_WIDTH = 375;
	public static final Int32 DEFAULT_WIDTH_VALUE = new Int32(DEFAULT_WIDTH);
	public static final int DEFAULT_HEIGHT = 250;
	public static final Int32 DEFAULT_HEIGHT_VALUE = new Int32(DEFAULT_HEIGHT);

	/**
	 * The license, font, inner gauges, rendering context and tree are released in this order. Only
	 * the tree field is cleared, so a later getGraphicalTree builds a new one.
	 */
	protected void releaseResources() {
		this.license.dispose();
		if (GaugeFont.isNotEqual(this.font, null).mValue) {
			this.font.dispose();
		}
		getInnerGauges().Clear();
		if (ContextRenderingSystem.isNotEqual(this.renderingContext, null).mValue) {
			this.renderingContext.dispose();
		}
		if (GraphicalTree.isNotEqual(this.graphicalTree, null).mValue) {
			this.graphicalTree.dispose();
			this.graphicalTree = null;
		}
	}

	/**
	 * Returns the text unchanged; the values are not formatted into it.
	 */
	public static String localizeString(String text, com.belnevo.sfxnet.System.Object[] values) {
		return text;
	}

	/**
	 * The three settings and resource calls run on every call. The resource manager and set are
	 * created once under lockObject. The name passed is "Res." plus the full type name, and
	 * getResourceName prefixes the full type name again, so a type named X gives "X.Res.X".
	 */
	public static void initResources() {
		AssemblySettings.ensureInitialized();
		GaugeResources.initialize();
		AssemblySettings.saveOrLoad(null);
		if (ResourceManager.isEqual(resourceManager, null).mValue) {
			try {
				Monitor.enter(lockObject);
				try {
					// checked again once the lock is held
					if (ResourceManager.isEqual(resourceManager, null).mValue) {
						com.belnevo.sfxnet.System.String fullName = Type.typeOf(BaseGauge.class).getFullName();
						resourceManager = createResourceManager(String.concat(new String("Res."), fullName), null);
						// Loads the invariant-culture set and hands it to LicenseHelper, which the
						// license check in the constructor depends on.
						resourceSet = resourceManager.getResourceSet(CultureInfo.getInvariantCulture(), new Boolean(true), new Boolean(true));
						LicenseHelper.setResources(resourceSet);
					}
				} finally {
					Monitor.exit(lockObject);
				}
			} finally {
			}
		}
	}

	private static ResourceManager resourceManager = null;

	/**
	 * A null key clears the runtime license. A non-null key is stored only when none is set yet,
	 * so a second key is ignored until null is passed first.
	 */
	public static void setLicenseKey(String password) {
		initResources();
		if (String.areEqual(password, null).mValue) {
			GaugeLicenseProvider.runtimeLicense = null;
		} else if (SfxLicense.isEqual(GaugeLicenseProvider.runtimeLicense, null).mValue) {
			SfxLicense res = new SfxLicense(Type.typeOf(BaseGauge.class));
			res.setKey(password);
			GaugeLicenseProvider.runtimeLicense = res;
		}
	}

	/**
	 * Uses the runtime key when one is set, otherwise asks LicenseHelper with a new provider. It
	 * reports true only when a license exists and its status equals status value 0.
	 */
	public static Boolean isLicensed() {
		initResources();
		SfxLicense result = GaugeLicenseProvider.runtimeLicense;
		if (SfxLicense.isEqual(result, null).mValue) {
			result = LicenseHelper.getLicense((LicenseContext) null, Type.typeOf(BaseGauge.class), null, new Boolean(false), new GaugeLicenseProvider());
		}
		return new Boolean((SfxLicense.isNotEqual(result, null).mValue) && (LicenseStatus.Value.isEqual(result.getLicenseStatus(), new LicenseStatus.Value(0)).mValue));
	}

	/**
	 * Joins the full BaseGauge type name, a dot and the given name.
	 */
	public static String getResourceName(String name) {
		return String.concat(Type.typeOf(BaseGauge.class).getFullName(), new String("."), name);
	}

	public static ResourceManager createResourceManager(String baseName, Type resourceSource) {
		return new ResourceManager(getResourceName(baseName), Type.typeOf(BaseGauge.class).getAssembly(), resourceSource);
	}

	private static ResourceSet resourceSet = null;

	/**
	 * Pushes the context into every inner gauge's rendering system before this gauge's own.
	 * exportImage calls this twice: once to swap in a bitmap context, and again in its finally
	 * block to restore the previous one.
	 */
	public void setRenderingContext(ContextLifecycle previousContext) {
		try {
			Enumerator affectedInnerGauges = ((Enumerable) getInnerGauges()).getEnumerator();
			while (Boolean.areEqual(affectedInnerGauges.moveNext(), new Boolean(true)).mValue) {
				InnerBaseGauge innerGauge = (InnerBaseGauge) affectedInnerGauges.getCurrent();
				innerGauge.getGauge().getRenderingContext().setContext(previousContext);
			}
		} finally {
		}
		getRenderingContext().setContext(previousContext);
	}

	/**
	 * Named by string in ensureRootNode as the root node's update handler; it does nothing.
	 */
	public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, RenderContext args) {
	}

	public void refresh() {
		refreshTree();
	}

	/**
	 * Wraps the border, which getBorder creates on demand, so the drawing surface follows whatever
	 * createBorder returns.
	 */
	public RenderingFactory createSurface() {
		return new BorderRenderingFactory(getBorder());
	}

	public ObjectSerializer createReadContext(DataStream stream) {
		return new BinaryDeserializer(stream);
	}

	public ObjectSerializer createWriteContext(DataStream stream) {
		return new BinarySerializer(stream);
	}

	/**
	 * Runs in both directions, as isSaving chooses. After this gauge's properties, each inner
	 * gauge wrapper is updated, so hosted gauges pick up what was just read.
	 */
	public void loadSettings(Boolean isSaving, ObjectSerializer serializer) {
		serializeProperties(isSaving.copy(), serializer);
		try {
			Enumerator affectedInnerGauges = ((Enumerable) getInnerGauges()).getEnumerator();
			while (Boolean.areEqual(affectedInnerGauges.moveNext(), new Boolean(true)).mValue) {
				InnerBaseGauge innerGauge = (InnerBaseGauge) affectedInnerGauges.getCurrent();
				innerGauge.update();
			}
		} finally {
		}
	}

	/**
	 * The same code reads and writes, so the order of entries here is the file layout; reordering
	 * or renaming an entry breaks existing files. The root node is built first so the collections
	 * it attaches exist before they are serialized.
	 */
	protected void serializeProperties(Boolean isSaving, ObjectSerializer serializer) {
		FileContents.Underlying content = FileContents.Underlying.fromValue(serializer.getContents()).copy();
		ensureRootNode();
		// Version, gauge type and the meta block are handled only when the serializer's contents
		// include the MetaInformation bit.
		if (FileContents.Underlying.areNotEqual(FileContents.Underlying.bitwiseAnd(content, FileContents.MetaInformation.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			SchemaVersion.Underlying savedVersion = SchemaVersion.Lastest.mUnderlyingValue.copy();
			// On save the latest version is written. On load the file's value is returned, or
			// NoSpecified when the entry is absent, and the serializer is told which version it is
			// reading.
			savedVersion.assign((SchemaVersion.Underlying) serializer.serializeValue(new com.belnevo.sfxnet.System.String("Version"), savedVersion.copy(), SchemaVersion.NoSpecified.mUnderlyingValue.copy()));
			serializer.setVersion(new Int32(savedVersion.mValue));
			String gaugeTypeToImport = getType().getName();
			ObjectSerializer.StringEntry typeEntry = new ObjectSerializer.StringEntry(new String("GaugeType"), gaugeTypeToImport);
			serializer.serializeEntry(typeEntry).copy();
			String gaugeType = typeEntry.value;
			// Checked only on load. A file saved by a gauge of another class throws
			// InvalidFileException before any appearance entry is read.
			if ((Boolean.negate(isSaving).mValue) && (String.areNotEqual(gaugeType, getType().getName()).mValue)) {
				throw new InvalidFileException(new String("The file is related to a gauge of a different type."));
			}
			GaugeMetaSerializer.serialize(isSaving.copy(), serializer);
		}
		serializeAppearance(isSaving.copy(), serializer);
		this.antialiasing.assign((AntialiasingModes.Underlying) serializer.serializeValue(new com.belnevo.sfxnet.System.String("Antialiasing"), this.antialiasing.copy(), defaultAntialiasing.copy()));
		// A back color equal to the default is written as empty. On load only a non-empty color is
		// applied, so a missing or empty entry keeps the current back color.
		Color backgroundColor = getBackColor().copy();
		if (Color.areEqual(backgroundColor.copy(), AnimationHost.getDefaultBackColor().copy()).mValue) {
			backgroundColor.assign(Color.EMPTY);
		}
		ObjectSerializer.ColorEntry colorEntry = new ObjectSerializer.ColorEntry(new com.belnevo.sfxnet.System.String("BackColor"), backgroundColor);
		serializer.serializeEntry(colorEntry).copy();
		backgroundColor.assign(colorEntry.value);
		if ((Boolean.negate(isSaving).mValue) && (Color.areNotEqual(backgroundColor.copy(), Color.EMPTY.copy()).mValue)) {
			setBackColor(backgroundColor);
		}
		// The border and the three collections are serialized into the objects this gauge already
		// holds (the Reuse flag). The font is the only object here whose field is replaced by the
		// serializer's result.
		serializer.serializeObject(new com.belnevo.sfxnet.System.String("Border"), this.border, (String) null, ObjFlags.Reuse.mUnderlyingValue.copy());
		// The culture goes through an args object, and the result is stored in the field directly.
		// setCulture is skipped, so its validation and refresh do not run here.
		ColorNames.CultureArgs cultureArgs = new ColorNames.CultureArgs(isSaving, serializer, this.culture);
		ColorNames.serializeCulture(cultureArgs);
		this.culture = cultureArgs.culture;
		this.font = (GaugeFont) serializer.serializeObject(new com.belnevo.sfxnet.System.String("Font"), this.font, Type.typeOf(GaugeFont.class).getName(), ObjFlags.None.mUnderlyingValue.copy());
		serializer.serializeObject(new com.belnevo.sfxnet.System.String("InnerGauges"), this.innerGauges, (String) null, ObjFlags.Underlying.bitwiseOr(ObjFlags.Reuse.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue).copy());
		serializer.serializeObject(new com.belnevo.sfxnet.System.String("Images"), this.images, (String) null, ObjFlags.Underlying.bitwiseOr(ObjFlags.Reuse.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue).copy());
		// With the User flag set, a save writes the palette only when it was modified, and a load
		// always reads it and takes the modified state from the reader. Without the flag, an
		// explicit ModifiedPalette entry is kept, and the palette itself is persisted on every
		// pass.
		if (PersFlags.Underlying.notEqual(PersFlags.Underlying.and(serializer.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
			if (Boolean.negate(isSaving).mValue || new Boolean(isSaving.mValue && this.paletteModified.mValue).mValue) {
				Boolean isModified = new Boolean(false);
				ColorNames.PaletteArgs paramsGroup = new ColorNames.PaletteArgs(isSaving, serializer, this.palette, defaultPalette, StyleSerializationOption.AlwaysSave.mUnderlyingValue, new String("Palette"), isModified);
				GaugeStyle loadedPalette = ColorNames.serializePalette(paramsGroup);
				isModified.assign(paramsGroup.modified);
				this.palette.assign((InternalPalette) loadedPalette);
				if (Boolean.negate(isSaving).mValue) {
					this.paletteModified.assign(isModified);
				}
			}
		} else {
			ObjectSerializer.BooleanEntry modifiedEntry = new ObjectSerializer.BooleanEntry(new com.belnevo.sfxnet.System.String("ModifiedPalette"), this.paletteModified, new Boolean(false));
			serializer.serializeEntry(modifiedEntry).copy();
			this.paletteModified.assign(modifiedEntry.value);
			this.palette.assign((InternalPalette) ColorNames.persistStyle(isSaving.copy(), serializer, this.palette.copy(), defaultPalette.copy(), StyleSerializationOption.AlwaysSave.mUnderlyingValue.copy(), new String("Palette")));
		}
		serializer.serializeObject(new com.belnevo.sfxnet.System.String("Titles"), this.titles, (String) null, ObjFlags.Underlying.bitwiseOr(ObjFlags.Underlying.bitwiseOr(ObjFlags.Reuse.mUnderlyingValue, ObjFlags.NoChildType.mUnderlyingValue), ObjFlags.Collection.mUnderlyingValue).copy());
		// An empty tool tip is written as null. On load the value read is passed to setToolTip,
		// and getToolTip turns a null back into empty.
		String toolTip = String.areEqual(getToolTip(), String.EMPTY).mValue ? null : getToolTip();
		ObjectSerializer.StringEntry toolTipEntry = new ObjectSerializer.StringEntry(new com.belnevo.sfxnet.System.String("ToolTip"), toolTip);
		serializer.serializeEntry(toolTipEntry).copy();
		String deserializedToolTip = toolTipEntry.value;
		if (Boolean.negate(isSaving).mValue) {
			setToolTip(deserializedToolTip);
		}
		// Written with a default of true. On load the value is assigned straight into the field,
		// without going through setToolTipEnabled.
		ObjectSerializer.BooleanEntry toolTipEnabledEntry = new ObjectSerializer.BooleanEntry(new com.belnevo.sfxnet.System.String("ToolTipEnabled"), this.toolTipEnabled, defaultToolTipEnabled);
		serializer.serializeEntry(toolTipEnabledEntry).copy();
		this.toolTipEnabled.assign(toolTipEnabledEntry.value);
	}

	/**
	 * The layout value treated as the default: serializeAppearance writes it as null, and so
	 * leaves it out.
	 */
	private static final String defaultImageLayout = new String("Tile");

	/**
	 * The runtime class must have a public parameterless constructor. The copy is filled by a full
	 * export into memory and a re-import; format value 1 matches none of the cases in the format
	 * switches, so it takes their binary branch.
	 */
	public com.belnevo.sfxnet.System.Object cloneGauge() {
		try {
			BaseGauge cloneTarget = (BaseGauge) getType().getConstructor(new com.belnevo.sfxnet.System.Type[0]).invoke(new com.belnevo.sfxnet.System.Object[0]);
			FileFormat.Binary.mUnderlyingValue.copy();
			// the copy is made by a binary export and import through memory
			MemoryStream memoryStream = new MemoryStream();
			try {
				exportToStream(new FileFormat.Underlying(1), memoryStream);
				memoryStream.setPosition(0L);
				cloneTarget.importFromStream(new FileFormat.Underlying(1), memoryStream);
			} finally {
				memoryStream.dispose();
			}
			return cloneTarget;
		} catch (XmlParseException e) {
			throw new InvalidOperationException(new String("Error when cloning the gauge"), e);
		}
	}

	/**
	 * Format values 0 and 3 select XML, and 2 and any other value select binary. The status is set
	 * to Exporting so tree invalidations are cancelled during the pass. The serializer is disposed
	 * and the status reset even when saving fails; an XmlParseException is rethrown wrapped in
	 * InvalidOperationException.
	 */
	public void exportToStream(FileFormat.Underlying format, DataStream stream) {
		SizeValidator.validate(format.copy());
		if (DataStream.isEqual(stream, null).mValue) {
			throw new ArgumentNullException(new String("stream"));
		}
		if (Boolean.negate(stream.canWrite()).mValue) {
			throw new ArgumentException(new String("The stream is not writable"));
		}
		StreamSerializer serializer = null;
		switch(format.mValue) {
		case 0:
			serializer = new XmlSerializer(stream, getCulture());
			break;
		case 2:
			serializer = new BinarySerializer(stream);
			break;
		case 3:
			serializer = new XmlSerializer(stream, getCulture());
			break;
		default:
			serializer = new BinarySerializer(stream);
			break;
		}
		try {
			this.serializationStatus.assign(SerializationStatus.Exporting.mUnderlyingValue);
			ColorNames.prepareSerializer(serializer, format.copy(), this);
			loadSettings(new Boolean(true), serializer);
		} catch (XmlParseException e) {
			throw new InvalidOperationException(new String("Error when exporting the gauge"), e);
		} finally {
			serializer.dispose();
			this.serializationStatus.assign(SerializationStatus.None.mUnderlyingValue);
		}
	}

	/**
	 * FileMode.Create creates the file or overwrites an existing one. The stream is disposed even
	 * when the export throws.
	 */
	public void exportToFile(FileFormat.Underlying format, String fileName) {
		FileStream fileStream = new FileStream(fileName, FileMode.Create.mUnderlyingValue.copy(), FileAccess.Write.mUnderlyingValue.copy());
		try {
			exportToStream(format.copy(), fileStream);
		} finally {
			fileStream.dispose();
		}
	}

	/**
	 * Writes an image at the current context size; see exportToStreamDefault.
	 */
	public void exportToFileFormat(ImageFormat imageFormat, String fileName) {
		FileStream fileStream = new FileStream(fileName, FileMode.Create.mUnderlyingValue.copy(), FileAccess.Write.mUnderlyingValue.copy());
		try {
			exportToStreamDefault(imageFormat, fileStream);
		} finally {
			fileStream.dispose();
		}
	}

	public void exportToStreamDefault(ImageFormat imageFormat, DataStream stream) {
		// Uses the current size of the rendering context, so the image matches what is on screen.
		exportToStreamSized(imageFormat, stream, ((ContextBase) getRenderingContext().getContext()).getSize().copy());
	}

	public void exportToStreamSized(ImageFormat imageFormat, DataStream stream, Size size) {
		// Passes true for the render-size swap, so the gauge is laid out for the requested size
		// and not the on-screen one. All layers are drawn with antialiasing left on.
		exportImage(imageFormat, stream, size.copy(), new Boolean(true), GaugeLayerType.All.mUnderlyingValue.copy(), new Boolean(false));
	}

	public void exportToFileSized(ImageFormat imageFormat, String fileName, Size size) {
		FileStream fileStream = new FileStream(fileName, FileMode.Create.mUnderlyingValue.copy(), FileAccess.Write.mUnderlyingValue.copy());
		try {
			exportToStreamSized(imageFormat, fileStream, size.copy());
		} finally {
			fileStream.dispose();
		}
	}

	/**
	 * Same as exportToStreamSized, except that a single layer can be drawn and antialiasing can be
	 * turned off in the bitmap context.
	 */
	public void exportImageLayer(ImageFormat imageFormat, DataStream stream, Size size, GaugeLayerType.Underlying layer, Boolean disableAntialiasing) {
		exportImage(imageFormat, stream, size.copy(), new Boolean(true), layer.copy(), disableAntialiasing.copy());
	}

	public void exportImageAll(ImageFormat imageFormat, DataStream stream) {
		// Passes false for the render-size swap, so the gauge draws through its current context at
		// its current size.
		exportImage(imageFormat, stream, ((ContextBase) getRenderingContext().getContext()).getSize().copy(), new Boolean(false), GaugeLayerType.All.mUnderlyingValue.copy(), new Boolean(false));
	}

	/**
	 * All checks run before any bitmap is made. For example, a size of 0 by 100 throws
	 * ArgumentException, as does the Emf format. The previous context is taken before the try so
	 * the finally block can restore it. The bitmap and graphics are disposed only after save has
	 * written the image.
	 */
	public void exportImage(ImageFormat imageFormat, DataStream stream, Size size, Boolean setPreferredRenderSize, GaugeLayerType.Underlying layer, Boolean disableAntialiasing) {
		if (DataStream.isEqual(stream, null).mValue) {
			throw new ArgumentNullException(new String("stream"));
		}
		if (ImageFormat.isEqual(imageFormat, null).mValue) {
			throw new ArgumentNullException(new String("format"));
		}
		if (Boolean.negate(stream.canWrite()).mValue) {
			throw new ArgumentException(new String("The stream is not writable"));
		}
		if ((size.isEmpty().mValue) || (Int32.isLessOrEqual(size.getHeight(), new Int32(0)).mValue) || (Int32.isLessOrEqual(size.getWidth(), new Int32(0)).mValue)) {
			throw new ArgumentException(new String("The size of the exported bitmap cannot be empty."));
		}
		if (ImageFormat.isEqual(imageFormat, ImageFormat.getEmf()).mValue) {
			throw new ArgumentException(new String("MetaFile are not supported."));
		}
		Bitmap data = null;
		Graphics2 src = null;
		ContextLifecycle previousContext = getRenderingContext().getContext();
		try {
			data = new Bitmap(size.getWidth().copy(), size.getHeight().copy());
			if (setPreferredRenderSize.mValue) {
				// setRenderingContext also swaps the inner gauges, so they are laid out for the
				// bitmap too until the finally block restores the previous context.
				setRenderingContext((ContextLifecycle) new BitmapRenderingContext(data, getLicense(), disableAntialiasing.copy()));
			}
			src = Graphics2.fromImage(data);
			// Draws into the whole bitmap, from (0,0) to the requested width and height, for the
			// chosen layer.
			draw(new GraphicsSurface(src), new RectangleConverter(new Single(0.0F), new Single(0.0F), Single.fromInt32(size.getWidth().copy()), Single.fromInt32(size.getHeight().copy())).copy(), layer.copy());
			data.save(stream, imageFormat);
		} finally {
			if (Bitmap.isNotEqual(data, null).mValue) {
				data.dispose();
			}
			if (Graphics2.isNotEqual(src, null).mValue) {
				src.dispose();
			}
			if (setPreferredRenderSize.mValue) {
				setRenderingContext(previousContext);
			}
		}
	}

	public void importFromStream(FileFormat.Underlying format, DataStream stream) {
		importGauge(format.copy(), stream, new Boolean(false));
	}

	/**
	 * Uses the same format mapping as exportToStream. The status goes back to None before
	 * refreshTree, because tree_BeforeInvalidate cancels invalidations while it is Importing. The
	 * finally block resets the status again for the failure path.
	 */
	private void importGauge(FileFormat.Underlying format, DataStream stream, Boolean deferredRefresh) {
		if (DataStream.isEqual(stream, null).mValue) {
			throw new ArgumentNullException(new String("stream"));
		}
		if (Boolean.negate(stream.canRead()).mValue) {
			throw new ArgumentException(new String("The stream is not readable."));
		}
		StreamSerializer serializer = null;
		switch(format.mValue) {
		case 0:
			serializer = new XmlDeserializer(stream, Type.typeOf(BaseGauge.class), getCulture());
			break;
		case 2:
			serializer = new BinaryDeserializer(stream);
			break;
		case 3:
			serializer = new XmlDeserializer(stream, Type.typeOf(BaseGauge.class), getCulture());
			break;
		default:
			serializer = new BinaryDeserializer(stream);
			break;
		}
		try {
			this.serializationStatus.assign(SerializationStatus.Importing.mUnderlyingValue);
			ColorNames.prepareSerializer(serializer, format.copy(), this);
			loadSettings(new Boolean(false), serializer);
			this.serializationStatus.assign(SerializationStatus.None.mUnderlyingValue);
			if (Boolean.negate(deferredRefresh).mValue) {
				refreshTree();
			}
		} catch (XmlParseException e) {
			throw new InvalidOperationException(new String("Error when importing the gauge"), e);
		} finally {
			serializer.dispose();
			this.serializationStatus.assign(SerializationStatus.None.mUnderlyingValue);
		}
	}

	/**
	 * Opens the file read-only and disposes the stream even when the import throws.
	 */
	public void importFromFile(FileFormat.Underlying format, String fileName) {
		FileStream fileStream = new FileStream(fileName, FileMode.Open.mUnderlyingValue.copy(), FileAccess.Read.mUnderlyingValue.copy());
		try {
			importFromStream(format.copy(), fileStream);
		} finally {
			fileStream.dispose();
		}
	}

	/**
	 * Created on demand through createBorder, so a subclass overriding that method decides the
	 * border the whole tree hangs from.
	 */
	public Border getBorder() {
		if (Border.isEqual(this.border, null).mValue) {
			this.border = createBorder();
		}
		return this.border;
	}

	private Border border = null;

	public Border createBorder() {
		return new LinearBorder(this);
	}

	/**
	 * Builds the root node once, subscribes rootNode_Update by name, and attaches the children.
	 * getRootNode and serializeProperties both call it.
	 */
	private void ensureRootNode() {
		if (DigitGroup.isEqual(this.rootNode, null).mValue) {
			this.rootNode = new DigitGroup();
			this.rootNode.addUpdateHandler(new NodeUpdateHandler(this, new com.belnevo.sfxnet.System.String("rootNode_Update")));
			attachChildren();
		}
	}

	/**
	 * The children are added with no duplicate check, so this must run only once per root node;
	 * rootNode must already be set. The content node's children are added in this order: images,
	 * titles, inner gauges.
	 */
	public void attachChildren() {
		this.rootNode.getChildren().Add(getBorder().getNode());
		getBorder().getContentNode().getChildren().Add(getImages().getNode());
		getBorder().getContentNode().getChildren().Add(getTitles().getNode());
		getBorder().getContentNode().getChildren().Add(getInnerGauges().getNode());
	}

	private DigitGroup rootNode = null;

	public void resetCulture() {
		this.culture = null;
	}

	/**
	 * True only when a culture was set on this gauge; a culture inherited or taken from the
	 * current culture is not counted.
	 */
	public Boolean ShouldSerializeCulture() {
		return CultureInfo.isNotEqual(this.culture, null);
	}

	public Boolean ShouldSerializeFont() {
		return GaugeFont.isNotEqual(this.font, null);
	}

	/**
	 * True only for a hosted gauge with no font of its own, which therefore draws with the
	 * parent's font.
	 */
	public Boolean isFontInherited() {
		return new Boolean((GaugeFont.isEqual(this.font, null).mValue) && (isNotEqual(getParentGauge(), null).mValue));
	}

	public void resetFont() {
		setFont((GaugeFont) null);
	}

	/**
	 * Each of these three is true only when its collection has at least one item; calling them
	 * creates the collection if it is still null.
	 */
	public Boolean ShouldSerializeTitles() {
		return Int32.isGreater(getTitles().getCount(), new Int32(0));
	}

	public Boolean ShouldSerializeImages() {
		return Int32.isGreater(getImages().getCount(), new Int32(0));
	}

	public Boolean ShouldSerializeInnerGauges() {
		return Int32.isGreater(getInnerGauges().getCount(), new Int32(0));
	}

	/**
	 * True when the gauge has a parent and setPalette has not been used; getPalette then returns
	 * the parent's palette.
	 */
	public Boolean isPaletteCustomized() {
		return new Boolean((isNotEqual(getParentGauge(), null).mValue) && (Boolean.areEqual(this.paletteModified, new Boolean(false)).mValue));
	}

	/**
	 * A palette is reported only when this gauge does not take its parent's palette and its
	 * palette differs from the shared default.
	 */
	public Boolean ShouldSerializePalette() {
		return new Boolean((Boolean.negate(isPaletteCustomized()).mValue) && (InternalPalette.isNotEqual(getPalette().copy(), defaultPalette.copy()).mValue));
	}

	/**
	 * setPalette marks the palette modified, so the flag is cleared afterwards; a hosted gauge
	 * then takes its parent's palette again.
	 */
	public void resetPalette() {
		setPalette(defaultPalette);
		this.paletteModified = new Boolean(false);
	}

	public Color getMappedColor(PaletteMappingTarget.Underlying colorMappingTarget) {
		// Resolves the palette through the shared resource library each time and reads the color
		// for the given target.
		return ResourceLibrary.getInstance().resolvePalette(getPalette().copy()).getColor(colorMappingTarget.copy());
	}

	/**
	 * Raised by the graphical tree before it invalidates. During import or export the invalidation
	 * is cancelled and no handler runs. Otherwise the subclass hook runs before the invalidate
	 * handlers.
	 */
	public void tree_BeforeInvalidate(com.belnevo.sfxnet.System.Object sender, InvalidatingEventArgs args) {
		if (SerializationStatus.Underlying.areNotEqual(getSerializationStatus(), SerializationStatus.None.mUnderlyingValue).mValue) {
			args.setCancel(new Boolean(true));
			return;
		}
		onBeforeInvalidate(args);
		if (EventHandler.isNotEqual(this.invalidateHandler, null).mValue) {
			this.invalidateHandler.invoke(new Object[] { this, EventArgs.EMPTY });
		}
	}

	/**
	 * Hook for subclasses, called before the invalidate handlers; it does nothing here.
	 */
	public void onBeforeInvalidate(InvalidatingEventArgs args) {
	}

	private DelayedReferenceCollection delayedReferences = null;

	private WinFormsBindingAdapter bindingAdapter = null;

	/**
	 * A hosted gauge passes the request up to its parent, so only the topmost gauge's tree
	 * invalidates anything. A gauge without a parent and without a tree does nothing. Otherwise
	 * its tree invalidates the given node, where null is passed through as is.
	 */
	public void setRootNode(DigitGroup newNode) {
		if (isNotEqual(getParentGauge(), null).mValue) {
			// Called through refreshTree on a hosted gauge whose root is attached: the observer of
			// that root's parent is invalidated, then the parent is asked to invalidate this
			// gauge's root node. For example, setFont on an inner gauge ends with the top gauge's
			// tree invalidating the inner root.
			if ((DigitGroup.isEqual(newNode, null).mValue) && (DigitGroup.isNotEqual(getRootNode().getParent(), null).mValue)) {
				((IStripObserver) getRootNode().getParent()).getObserver().invalidate();
				getParentGauge().setRootNode(getRootNode());
			} else {
				getParentGauge().setRootNode(newNode);
			}
		} else {
			if (GraphicalTree.isEqual(this.graphicalTree, null).mValue) {
				return;
			}
			if (GraphicalTree.isNotEqual(this.graphicalTree, null).mValue) {
				this.graphicalTree.invalidateItem(newNode);
			}
		}
	}

	/**
	 * Does nothing on a gauge without a parent until its graphical tree has been built.
	 */
	public void refreshTree() {
		setRootNode((DigitGroup) null);
	}

	/**
	 * Unlike refreshTree, this builds the graphical tree if needed and always reaches
	 * invalidateItem with null.
	 */
	public void rebuildRootNode() {
		getGraphicalTree().invalidateItem((DigitGroup) null);
	}

	/**
	 * Recurses depth-first through the inner gauges and ends at a gauge with none; at each level
	 * it only walks the collection.
	 */
	public void prepareInnerGauges() {
		try {
			Enumerator affectedInnerGauges = ((Enumerable) getInnerGauges()).getEnumerator();
			while (Boolean.areEqual(affectedInnerGauges.moveNext(), new Boolean(true)).mValue) {
				InnerBaseGauge innerGauge = (InnerBaseGauge) affectedInnerGauges.getCurrent();
				innerGauge.getGauge().prepareInnerGauges();
			}
		} finally {
		}
	}

	public void draw(TraceSink drawSurface) {
		// Reads renderingContext through the field and not through getRenderingContext, so the
		// context must already exist, as it does after a paint or after getMetrics.
		draw(drawSurface, new RectangleConverter(new Single(0.0F), new Single(0.0F), Single.fromInt32(this.renderingContext.getSize().getWidth().copy()), Single.fromInt32(this.renderingContext.getSize().getHeight().copy())).copy());
	}

	private void draw(TraceSink drawSurface, RectangleConverter bounds) {
		draw(drawSurface, bounds.copy(), GaugeLayerType.All.mUnderlyingValue.copy());
	}

	private void draw(TraceSink drawSurface, RectangleConverter bounds, GaugeLayerType.Underlying layer) {
		// A context of zero width or height draws nothing and leaves drawingStatus unchanged.
		if ((Int32.areEqual(((ContextBase) getRenderingContext().getContext()).getSize().getHeight(), new Int32(0)).mValue) || (Int32.areEqual(((ContextBase) getRenderingContext().getContext()).getSize().getWidth(), new Int32(0)).mValue)) {
			return;
		}
		this.drawingStatus.assign(DrawingStatus.BeingDrawn.mUnderlyingValue);
		// the gauge is rendered into an off-screen bitmap first and then copied to the surface
		Bitmap temporaryBitmap = new Bitmap(this.renderingContext.getSize().getWidth().copy(), this.renderingContext.getSize().getHeight().copy());
		Graphics2 temporaryGraphics = Graphics2.fromImage(temporaryBitmap);
		GraphicsSurface temporarySurface = new GraphicsSurface(temporaryGraphics);
		// The back color fills the whole bitmap only when the context asks for a filled
		// background; otherwise untouched pixels stay as the new bitmap holds them.
		if (getRenderingContext().getContext().getFillBackground().mValue) {
			try {
				Brush fillBrush = new SolidBrush(getBackColor().copy());
				try {
					temporarySurface.fillRectangle(fillBrush, new Bounds(Point.EMPTY.copy(), ((ContextBase) getRenderingContext().getContext()).getSize().copy()).copy());
				} finally {
					fillBrush.dispose();
				}
			} finally {
			}
		}
		// Runs before the license check so inner gauges are prepared whether or not drawing
		// continues.
		prepareInnerGauges();
		LicenseDrawState stateSnapshot = new LicenseDrawState(this);
		// Only the ContinueDrawing status draws the gauge; with any other status, only finish runs
		// on the target surface.
		if (LicenseContinuationStatus.Underlying.areEqual(stateSnapshot.getStatus(), LicenseContinuationStatus.ContinueDrawing.mUnderlyingValue).mValue) {
			CustomPaintEventArgs args = new CustomPaintEventArgs(temporarySurface.getGraphics(), getRenderingContext().getSize().copy());
			if (PreDrawHandler.isNotEqual(this.beforeDrawHandler, null).mValue) {
				this.beforeDrawHandler.invoke(new Object[] { this, args });
			}
			// Suppressed drawing skips tree rendering and the final copy, but the before-draw and
			// after-draw handlers and the watermark still run on the off-screen surface.
			if (Boolean.negate(getRenderingContext().isDrawingSuppressed()).mValue) {
				// The filter is set only around the two tree rendering calls and removed before
				// the after-draw handlers paint.
				temporarySurface.setFilter(new GaugeRenderFilter());
				getGraphicalTree().renderToContext(temporarySurface);
				getGraphicalTree().renderLayers(temporarySurface, temporaryBitmap, layer.copy());
				temporarySurface.setFilter((com.belnevo.desktop.internal.RenderFilter) null);
			}
			if (PostDrawHandler.isNotEqual(this.afterDrawHandler, null).mValue) {
				this.afterDrawHandler.invoke(new Object[] { this, args });
			}
			drawWatermark(temporarySurface);
			if (Boolean.negate(getRenderingContext().isDrawingSuppressed()).mValue) {
				// The same rectangle is used as source and target, so only that region is copied.
				// For example, onPaint with a clip of (10,10,50,20) copies just those 50 by 20
				// pixels.
				drawSurface.getGraphics().drawImage(temporaryBitmap, bounds.copy(), bounds.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy());
			}
		}
		// Runs whether or not drawing continued, and is given the target surface, not the
		// off-screen one.
		stateSnapshot.finish(drawSurface);
		this.drawingStatus.assign(DrawingStatus.PreviouslyDrawn.mUnderlyingValue);
		temporarySurface.dispose();
		temporaryGraphics.dispose();
		temporaryBitmap.dispose();
	}

	/**
	 * Draws nothing when the watermark text is empty or null. Otherwise the text is drawn in black
	 * in the gauge font's family at size 10, with near alignment and far line alignment over the
	 * whole context area.
	 */
	private void drawWatermark(TraceSink drawSurface) {
		final String licensedString = Watermark.getText();
		if ((String.areEqual(licensedString, String.EMPTY).mValue) || (String.areEqual(licensedString, null).mValue)) {
			return;
		}
		Font webColorFont = new Font(getFont().getFamilyName(), new Single(10.0F));
		StringFormat format = new StringFormat();
		format.setAlignment(StringAlignment.Near.mUnderlyingValue);
		format.setLineAlignment(StringAlignment.Far.mUnderlyingValue);
		drawSurface.drawString(licensedString, webColorFont, StockBrushes.black(), RectangleConverter.fromRectangle(new Bounds(Point.EMPTY.copy(), getRenderingContext().getSize().copy()).copy()), format);
		format.dispose();
		webColorFont.dispose();
	}

	private void handleFlags(Boolean isImport, Boolean behavior, Boolean backwardsCompatibility) {
	}

	public void onReady() {
	}

	/**
	 * Goes through getGraphicalTree, so a hit test builds the tree if no paint has done so yet.
	 */
	public FoundTargetBoundCollection hitTestBounds(Point hitTestProperties) {
		return getGraphicalTree().findTargetBounds(hitTestProperties.copy());
	}

	public HitTestTargetStack hitTest(Point point) { return hitTestStack(point); }

	/**
	 * Turns the bounds found at the point into a stack of targets resolved against this gauge.
	 */
	public HitTestTargetStack hitTestStack(Point hitTestProperties) {
		return hitTestBounds(hitTestProperties.copy()).getHitTestTargets(this);
	}

	/**
	 * Each descriptor query in this block passes true as its last argument and returns
	 * TypeDescriptor's answer for this object unchanged.
	 */
	public AttributeCollection getAttributes() {
		return TypeDescriptor.getAttributes(this, new Boolean(true));
	}

	public String getClassName() {
		return TypeDescriptor.getClassName(this, new Boolean(true));
	}

	public String getComponentName() {
		return TypeDescriptor.getComponentName(this, new Boolean(true));
	}

	public TypeConverter getConverter() {
		return TypeDescriptor.getConverter(this, new Boolean(true));
	}

	public EventDescriptor getDefaultEvent() {
		return TypeDescriptor.getDefaultEvent(this, new Boolean(true));
	}

	public PropertyDescriptor getDefaultProperty() {
		return TypeDescriptor.getDefaultProperty(this, new Boolean(true));
	}

	public com.belnevo.sfxnet.System.Object getEditor(Type editorBaseType) {
		return (com.belnevo.sfxnet.System.Object) TypeDescriptor.getEditor(this, editorBaseType, new Boolean(true));
	}

	public EventDescriptorCollection getEvents() {
		return TypeDescriptor.getEvents(this, new Boolean(true));
	}

	public EventDescriptorCollection getFilteredEvents(Attribute[] attributes) {
		return TypeDescriptor.getEvents(this, attributes, new Boolean(true));
	}

	public PropertyDescriptorCollection getDefaultProperties() {
		return getFilteredProperties(new Attribute[0]);
	}

	/**
	 * A gauge without a parent answers from its property lookup, which tracks bound properties. A
	 * hosted gauge asks TypeDescriptor directly.
	 */
	public PropertyDescriptorCollection getFilteredProperties(Attribute[] attributes) {
		if (isEqual(getParentGauge(), null).mValue) {
			return getLookup().getProperties(attributes);
		}
		return TypeDescriptor.getProperties(this, attributes, new Boolean(true));
	}

	public com.belnevo.sfxnet.System.Object getPropertyOwner(PropertyDescriptor pd) {
		return this;
	}

	/**
	 * Sets the four paint styles, turns double buffering on or off from the assembly performance
	 * flags, creates the tool tip provider, and adds the context menu only when the settings
	 * enable it.
	 */
	private void initializeSettings() {
		setStyle(ControlStyles.UserPaint.mUnderlyingValue.copy(), new Boolean(true));
		setStyle(ControlStyles.AllPaintingInWmPaint.mUnderlyingValue.copy(), new Boolean(true));
		setStyle(ControlStyles.ResizeRedraw.mUnderlyingValue.copy(), new Boolean(true));
		setStyle(ControlStyles.SupportsTransparentBackColor.mUnderlyingValue.copy(), new Boolean(true));
		// Double buffering is on only when the DoubleBuffer bit of the performance setting is set;
		// any other bits are ignored.
		applyDoubleBuffer((PerformanceSettings.Underlying.areNotEqual(PerformanceSettings.Underlying.bitwiseAnd(AssemblySettings.getInstance().getPerformance(), PerformanceSettings.DoubleBuffer.mUnderlyingValue), new PerformanceSettings.Underlying(0))).copy());
		this.toolTipProvider = new ToolTipProvider(this);
		if (AssemblySettings.getInstance().getContextMenu().mValue) {
			this.contextMenu = new ContextMenu();
			// The three menu handlers are named by string and must keep their names and
			// parameters: miExport_Click, miImport_Click and miAbout_Click.
			this.contextMenu.getMenuItems().add(new MenuItem(new com.belnevo.sfxnet.System.String("Export..."), new EventHandler(this, new com.belnevo.sfxnet.System.String("miExport_Click"))));
			this.contextMenu.getMenuItems().add(new MenuItem(new com.belnevo.sfxnet.System.String("Import..."), new EventHandler(this, new com.belnevo.sfxnet.System.String("miImport_Click"))));
			this.contextMenu.getMenuItems().add(new MenuItem(new com.belnevo.sfxnet.System.String("About..."), new EventHandler(this, new com.belnevo.sfxnet.System.String("miAbout_Click"))));
			setContextMenu(this.contextMenu);
		}
	}

	private RenderSettings renderSettings = null;

	private void applyDoubleBuffer(Boolean doubleBuffer) {
		super.setStyle(ControlStyles.OptimizedDoubleBuffer.mUnderlyingValue.copy(), doubleBuffer.copy());
	}

	/**
	 * The background image and its layout are skipped in both directions while debug mode is on,
	 * so a file saved then has no such entries, and a load then leaves them unchanged.
	 */
	protected void serializeAppearance(Boolean isSaving, ObjectSerializer serializer) {
		if (Boolean.negate(getDebugMode()).mValue) {
			Image value = getBackgroundImage();
			ObjectSerializer.ImageEntry imageEntry = new ObjectSerializer.ImageEntry(new com.belnevo.sfxnet.System.String("BackgroundImage"), value);
			serializer.serializeEntry(imageEntry).copy();
			value = imageEntry.value;
			// A null image read from the file leaves the current background image in place.
			if ((Boolean.negate(isSaving).mValue) && (Image.isNotEqual(value, null).mValue)) {
				setBackgroundImage(value);
			}
			// The layout is found by property name. When no such property exists, nothing is
			// written on save and the value read is ignored on load.
			PropertyDescriptor bkgLoadLayout = TypeDescriptor.getAllProperties(this).find(new com.belnevo.sfxnet.System.String("BackgroundImageLayout"));
			String bkgImageLayoutValue = null;
			if ((isSaving.mValue) && (PropertyDescriptor.isNotEqual(bkgLoadLayout, null).mValue)) {
				PropertyDescriptor descr = bkgLoadLayout;
				bkgImageLayoutValue = descr.getTypeConverter().convertToString((com.belnevo.sfxnet.System.Object) descr.getValue(this));
				// The default layout, "Tile", is written as null.
				if (String.areEqual(bkgImageLayoutValue, defaultImageLayout).mValue) {
					bkgImageLayoutValue = null;
				}
			}
			ObjectSerializer.StringEntry layout = new ObjectSerializer.StringEntry(new com.belnevo.sfxnet.System.String("BackgroundImageLayout"), bkgImageLayoutValue);
			serializer.serializeEntry(layout).copy();
			bkgImageLayoutValue = layout.value;
			if ((Boolean.negate(isSaving).mValue) && (String.areNotEqual(bkgImageLayoutValue, null).mValue) && (PropertyDescriptor.isNotEqual(bkgLoadLayout, null).mValue)) {
				PropertyDescriptor descr = bkgLoadLayout;
				descr.setValue(this, descr.getTypeConverter().convertFromString(bkgImageLayoutValue));
			}
		}
		// Width and height use the preferred size as their defaults. The values read are applied
		// through setWidth and setHeight only on load.
		Int32 criticalPixelSize = getWidth().copy();
		ObjectSerializer.Int32Entry widthEntry = new ObjectSerializer.Int32Entry(new com.belnevo.sfxnet.System.String("Width"), criticalPixelSize, getPreferredSize().getWidth());
		serializer.serializeEntry(widthEntry).copy();
		criticalPixelSize.assign(widthEntry.value);
		if (Boolean.negate(isSaving).mValue) {
			setWidth(criticalPixelSize);
		}
		Int32 defaultMarginValue = getHeight().copy();
		ObjectSerializer.Int32Entry heightEntry = new ObjectSerializer.Int32Entry(new com.belnevo.sfxnet.System.String("Height"), defaultMarginValue, getPreferredSize().getHeight());
		serializer.serializeEntry(heightEntry).copy();
		defaultMarginValue.assign(heightEntry.value);
		if (Boolean.negate(isSaving).mValue) {
			setHeight(defaultMarginValue);
		}
	}

	/**
	 * Builds the context used by a gauge without a parent; getRenderingContext calls this only
	 * when no parent is present.
	 */
	public ContextLifecycle createRenderingContext() {
		return new WinFormsRenderingContext(this, getLicense());
	}

	/**
	 * Resolves the dialog type by its alias from the loaded assembly, builds it with this gauge as
	 * its one Object argument, and shows it modally over the gauge.
	 */
	public void miAbout_Click(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		((DialogForm) ShareUtils.loadChartAssembly().resolveTypeCore(ShareUtils.designerNameAlias, new Boolean(false), new Boolean(true)).getConstructor(new Type[] { Type.typeOf(com.belnevo.sfxnet.System.Object.class) }).invoke(new com.belnevo.sfxnet.System.Object[] { this })).showDialog(this);
	}

	/**
	 * Filter index 1 saves binary and 2 saves XML; any other index, such as 3, saves a PNG image
	 * at the current context size. Cancelling the dialog saves nothing.
	 */
	public void miExport_Click(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		SaveFileDialog saveDialog = new SaveFileDialog();
		saveDialog.setInitialDirectory(GaugeSettings.getInstance().getPaths().getDirectory());
		saveDialog.setFilter(GaugeResources.getInstance().getString(new com.belnevo.sfxnet.System.String("ExportFilter")));
		if (DialogResult.Underlying.areEqual(saveDialog.showDialog(this), DialogResult.OK.mUnderlyingValue).mValue) {
			if ((Int32.areEqual(saveDialog.getFilterIndex(), new Int32(1)).mValue) || (Int32.areEqual(saveDialog.getFilterIndex(), new Int32(2)).mValue)) {
				exportToFile((Int32.areEqual(saveDialog.getFilterIndex(), new Int32(1)).mValue ? FileFormat.Binary.mUnderlyingValue : FileFormat.Xml.mUnderlyingValue).copy().copy(), saveDialog.getFileName());
			} else {
				exportToFileFormat(ImageFormat.getPng(), saveDialog.getFileName());
			}
		}
	}

	public void miImport_Click(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		OpenFileDialog openDialog = new OpenFileDialog();
		// The dialog starts in the directory from the gauge settings, and its filter text comes
		// from the ImportFilter resource.
		openDialog.setInitialDirectory(GaugeSettings.getInstance().getPaths().getDirectory());
		openDialog.setFilter(GaugeResources.getInstance().getString(new com.belnevo.sfxnet.System.String("ImportFilter")));
		if (DialogResult.Underlying.areEqual(openDialog.showDialog(this), DialogResult.OK.mUnderlyingValue).mValue) {
			// Filter index 1 imports binary and any other index imports XML.
			importFromFile((Int32.areEqual(openDialog.getFilterIndex(), new Int32(1)).mValue ? FileFormat.Binary.mUnderlyingValue : FileFormat.Xml.mUnderlyingValue).copy().copy(), openDialog.getFileName());
		}
	}

	/**
	 * Passes the current flag to the provider, which initializeSettings must already have created.
	 */
	private void refreshToolTip() {
		this.toolTipProvider.setEnabled(getToolTipEnabled());
	}

	/**
	 * Raises the render handlers with the given tip arguments; when none are added, nothing
	 * happens.
	 */
	public void raiseUpdated(GetTipEventImpl args) {
		if (GetTipEventHandler.isNotEqual(this.renderHandler, null).mValue) {
			this.renderHandler.invoke(new Object[] { this, args });
		}
	}

	/**
	 * Releases gauge resources first, then the about panel and context menu if they exist, stops
	 * the tool tip provider, and only then lets the base class dispose.
	 */
	@Override
	protected void dispose(com.belnevo.sfxnet.System.Boolean disposing) {
		releaseResources();
		if (AboutPanel.isNotEqual(this.aboutItem, null).mValue) {
			this.aboutItem.dispose();
		}
		if (ContextMenu.isNotEqual(this.contextMenu, null).mValue) {
			this.contextMenu.dispose();
		}
		this.toolTipProvider.stop();
		super.dispose(disposing.copy());
	}

	/**
	 * When the call needs invoking, ThrowErrorWhenInvokeIsRequired is run through invoke, and it
	 * throws the InvokeRequiredError message, so paint and bounds changes fail instead of running.
	 */
	private void checkInvoke() {
		if (isInvokeRequired().mValue) {
			invoke(new EventHandler(this, new String("ThrowErrorWhenInvokeIsRequired")), new com.belnevo.sfxnet.System.Object[] { this, EventArgs.EMPTY });
		}
	}

	public void ThrowErrorWhenInvokeIsRequired(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		throw new InvalidOperationException(GaugeResources.getInstance().format(new com.belnevo.sfxnet.System.String("InvokeRequiredError"), new com.belnevo.sfxnet.System.Object[0]));
	}

	private Boolean isEnabledState() {
		return isControlEnabled();
	}

	/**
	 * The clip rectangle becomes the bounds for draw, so only the invalidated region is copied to
	 * the screen.
	 */
	protected void onPaint(PaintEventArgs e) {
		checkInvoke();
		draw(new GraphicsSurface(e.getGraphics()), RectangleConverter.fromRectangle(e.getClipRectangle().copy()).copy());
	}

	@Override
	protected void onBoundsChanged(EventArgs e) {
		checkInvoke();
		super.onBoundsChanged(e);
	}

	@Override
	protected void onActivated(MouseEventArgs e) {
		// Ctrl+Shift+Alt with a double click shows the about panel
		if ((Keys.Underlying.areEqual(AnimationHost.getModifierKeys(), Keys.Underlying.bitwiseOr(Keys.Underlying.bitwiseOr(Keys.Control.mUnderlyingValue, Keys.Shift.mUnderlyingValue), Keys.Alt.mUnderlyingValue)).mValue) && (Int32.areEqual(e.getClicks(), new Int32(2)).mValue) && (MouseButtons.Underlying.areEqual(e.getButton(), MouseButtons.Left.mUnderlyingValue).mValue)) {
			// The panel is created only once, fills the control, and is removed again by
			// about_Click.
			if (AboutPanel.isEqual(this.aboutItem, null).mValue) {
				this.aboutItem = new AboutPanel(this);
				this.aboutItem.setDock(DockStyle.Fill.mUnderlyingValue);
				this.aboutItem.addClick(new EventHandler(this, new com.belnevo.sfxnet.System.String("about_Click")));
				getControls().Add(this.aboutItem);
			}
		} else if ((MouseButtons.Underlying.areEqual(e.getButton(), MouseButtons.Left.mUnderlyingValue).mValue) && (getLicense().shouldPromptUpgrade().mValue)) {
			DevStudioPrompt devStudioPrompt = new DevStudioPrompt();
			if (DialogResult.Underlying.areEqual(devStudioPrompt.showDialog(this), DialogResult.OK.mUnderlyingValue).mValue) {
				if (devStudioPrompt.isMoreInfoChecked().mValue) {
					ShareUtils.openInBrowser(new com.belnevo.sfxnet.System.String("http://www.gaugevendor.example/upgradedevstudio/"), new com.belnevo.sfxnet.System.String("DevStudio Upgrade"));
				}
				getLicense().setUpgradePrompted();
			}
		}
		// The base handler runs for every click, whichever branch ran.
		super.onActivated(e);
	}

	/**
	 * Mouse interaction of the component showing the gauge: a move (with or without a button held)
	 * goes to onMouseDownInteraction, a press to onMouseUpInteraction and a release to
	 * onClickInteraction, the three steps a dragged indicator goes through (hover, grab, drop).
	 */
	private final transient java.awt.event.MouseAdapter interactionListener = new java.awt.event.MouseAdapter() {
		// Each move, with or without a button held, first raises the mouse-move handlers and then
		// calls the interaction hook; each call builds its own event arguments.
		@Override
		public void mouseMoved(java.awt.event.MouseEvent e) { raiseMouseMove(toMouseEventArgs(e)); onMouseDownInteraction(toMouseEventArgs(e)); }

		@Override
		public void mouseDragged(java.awt.event.MouseEvent e) { raiseMouseMove(toMouseEventArgs(e)); onMouseDownInteraction(toMouseEventArgs(e)); }

		// Leaving the component raises both leave handler lists, without calling any interaction
		// hook.
		@Override
		public void mouseExited(java.awt.event.MouseEvent e) { raiseMouseLeave(); }

		@Override
		public void mousePressed(java.awt.event.MouseEvent e) { onMouseUpInteraction(toMouseEventArgs(e)); }

		@Override
		public void mouseReleased(java.awt.event.MouseEvent e) { onClickInteraction(toMouseEventArgs(e)); }
	};

	/**
	 * Maps Swing buttons 1, 2 and 3 to Left, Middle and Right, and any other to None, with the
	 * wheel delta always 0. For example, a double right click at (5,7) gives Right, 2 clicks, x 5,
	 * y 7.
	 */
	private static MouseEventArgs toMouseEventArgs(java.awt.event.MouseEvent e) {
		MouseButtons button = e.getButton() == java.awt.event.MouseEvent.BUTTON1 ? MouseButtons.Left : e.getButton() == java.awt.event.MouseEvent.BUTTON2 ? MouseButtons.Middle : e.getButton() == java.awt.event.MouseEvent.BUTTON3 ? MouseButtons.Right : MouseButtons.None;
		return new MouseEventArgs(button.mUnderlyingValue.copy(), new Int32(e.getClickCount()), new Int32(e.getX()), new Int32(e.getY()), new Int32(0));
	}

	private com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler mouseMoveHandler = null;

	private com.belnevo.sfxnet.internal.MethodDelegate leaveHandler = null;

	private com.belnevo.sfxnet.internal.MethodDelegate mouseLeaveHandler = null;

	/**
	 * Handlers are only combined; the class has no matching remove for mouse move or either leave
	 * list.
	 */
	public void addMouseMove(com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler value) {
		this.mouseMoveHandler = (com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler) com.belnevo.sfxnet.internal.MethodDelegate.combine(this.mouseMoveHandler, value);
	}

	/** The pointer left the control. */
	public void addLeave(com.belnevo.sfxnet.internal.MethodDelegate value) {
		this.leaveHandler = com.belnevo.sfxnet.internal.MethodDelegate.combine(this.leaveHandler, value);
	}

	/** The pointer left the control's area. */
	public void addMouseLeave(com.belnevo.sfxnet.internal.MethodDelegate value) {
		this.mouseLeaveHandler = com.belnevo.sfxnet.internal.MethodDelegate.combine(this.mouseLeaveHandler, value);
	}

	private void raiseMouseMove(MouseEventArgs e) {
		if (this.mouseMoveHandler != null) {
			this.mouseMoveHandler.dynamicInvoke(this, e);
		}
	}

	/**
	 * The leave handlers always run before the mouse-leave handlers, both with empty arguments.
	 */
	private void raiseMouseLeave() {
		if (this.leaveHandler != null) {
			this.leaveHandler.dynamicInvoke(this, EventArgs.EMPTY);
		}
		if (this.mouseLeaveHandler != null) {
			this.mouseLeaveHandler.dynamicInvoke(this, EventArgs.EMPTY);
		}
	}

	/** The pointer moved over the gauge; a gauge with indicators to drag overrides this. */
	protected void onMouseDownInteraction(MouseEventArgs e) {
	}

	/** A mouse button went down over the gauge; a gauge with indicators to drag overrides this. */
	protected void onMouseUpInteraction(MouseEventArgs e) {
	}

	/** A mouse button came up over the gauge; a gauge with indicators to drag overrides this. */
	protected void onClickInteraction(MouseEventArgs e) {
	}

	/**
	 * Removes the panel from the controls before disposing it, clears the field so the next
	 * key-and-click gesture builds a new panel, and refreshes the tree.
	 */
	public void about_Click(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		getControls().remove(this.aboutItem);
		this.aboutItem.dispose();
		this.aboutItem = null;
		refreshTree();
	}

	/**
	 * False for a hosted gauge, whose getDelayedReferences is null, and false when the collection
	 * is empty.
	 */
	public Boolean ShouldSerializeBeforeDataBinding() {
		return new Boolean((DelayedReferenceCollection.isNotEqual(getDelayedReferences(), null).mValue) && (Int32.isGreater(getDelayedReferences().getCount(), new Int32(0)).mValue));
	}

	/**
	 * A shallow copy: the tree, context, collections, border, license and handlers' owners are
	 * shared with the source. Value fields such as palette, antialiasing and layer are assigned
	 * into this gauge's own objects, so those objects keep their identity.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
		super.copyFrom((BaseGauge) value);
		this.culture = ((BaseGauge) value).culture;
		this.palette.assign(((BaseGauge) value).palette);
		this.paletteModified.assign(((BaseGauge) value).paletteModified);
		this.rootNode = ((BaseGauge) value).rootNode;
		this.innerBaseGauge = ((BaseGauge) value).innerBaseGauge;
		this.titles = ((BaseGauge) value).titles;
		this.images = ((BaseGauge) value).images;
		this.innerGauges = ((BaseGauge) value).innerGauges;
		this.font = ((BaseGauge) value).font;
		this.border = ((BaseGauge) value).border;
		this.toolTipEnabled.assign(((BaseGauge) value).toolTipEnabled);
		this.renderingContext = ((BaseGauge) value).renderingContext;
		this.graphicalTree = ((BaseGauge) value).graphicalTree;
		this.antialiasing.assign(((BaseGauge) value).antialiasing);
		this.license = ((BaseGauge) value).license;
		this.serializationStatus.assign(((BaseGauge) value).serializationStatus);
		this.layer.assign(((BaseGauge) value).layer);
		this.drawingStatus.assign(((BaseGauge) value).drawingStatus);
		this.lookup = ((BaseGauge) value).lookup;
		this.renderSettings = ((BaseGauge) value).renderSettings;
		this.gaugeType.assign(((BaseGauge) value).gaugeType);
		this.shapes = ((BaseGauge) value).shapes;
		this.toolTipProvider = ((BaseGauge) value).toolTipProvider;
		this.aboutItem = ((BaseGauge) value).aboutItem;
		this.contextMenu = ((BaseGauge) value).contextMenu;
		this.toolTip = ((BaseGauge) value).toolTip;
		this.delayedReferences = ((BaseGauge) value).delayedReferences;
		this.bindingAdapter = ((BaseGauge) value).bindingAdapter;
		return this;
	}

	@Override
	public void reinitialize() {
		// The base class resets first; initializeFields then gives every value field a new default
		// object.
		super.reinitialize();
		initializeFields();
	}

	/**
	 * Replaces each value field with a new default. readObject calls this first so none of these
	 * fields is null before the stream fills them.
	 */
	public void initializeFields() {
		this.palette = new InternalPalette();
		this.paletteModified = new Boolean();
		this.toolTipEnabled = new Boolean();
		this.antialiasing = new AntialiasingModes.Underlying();
		this.serializationStatus = new SerializationStatus.Underlying();
		this.layer = new Int32();
		this.drawingStatus = new DrawingStatus.Underlying();
		this.gaugeType = new Nullable();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}

	/**
	 * Holds no handler until one is added; combine and remove return the updated chain, and draw
	 * raises it only when it is not null.
	 */
	private PreDrawHandler beforeDrawHandler = null;

	public void addBeforeDrawHandler(PreDrawHandler value) {
		this.beforeDrawHandler = (PreDrawHandler) PreDrawHandler.combine(this.beforeDrawHandler, value);
	}

	public void removeBeforeDrawHandler(PreDrawHandler value) {
		this.beforeDrawHandler = (PreDrawHandler) PreDrawHandler.remove(this.beforeDrawHandler, value);
	}

	private PostDrawHandler afterDrawHandler = null;

	public void addAfterDrawHandler(PostDrawHandler value) {
		this.afterDrawHandler = (PostDrawHandler) PostDrawHandler.combine(this.afterDrawHandler, value);
	}

	public void removeAfterDrawHandler(PostDrawHandler value) {
		this.afterDrawHandler = (PostDrawHandler) PostDrawHandler.remove(this.afterDrawHandler, value);
	}

	/**
	 * Raised only by setLayer.
	 */
	private EventHandler valueChangedHandler = null;

	public void addValueChangedHandler(EventHandler value) {
		this.valueChangedHandler = (EventHandler) EventHandler.combine(this.valueChangedHandler, value);
	}

	public void removeValueChangedHandler(EventHandler value) {
		this.valueChangedHandler = (EventHandler) EventHandler.remove(this.valueChangedHandler, value);
	}

	/**
	 * Raised by tree_BeforeInvalidate after onBeforeInvalidate, and never while an import or
	 * export is running.
	 */
	private EventHandler invalidateHandler = null;

	public void addInvalidateHandler(EventHandler value) {
		this.invalidateHandler = (EventHandler) EventHandler.combine(this.invalidateHandler, value);
	}

	public void removeInvalidateHandler(EventHandler value) {
		this.invalidateHandler = (EventHandler) EventHandler.remove(this.invalidateHandler, value);
	}

	/**
	 * Raised by raiseUpdated.
	 */
	private GetTipEventHandler renderHandler = null;

	public void addRenderHandler(GetTipEventHandler value) {
		this.renderHandler = (GetTipEventHandler) GetTipEventHandler.combine(this.renderHandler, value);
	}

	public void removeRenderHandler(GetTipEventHandler value) {
		this.renderHandler = (GetTipEventHandler) GetTipEventHandler.remove(this.renderHandler, value);
	}

	/**
	 * Links the owner's data bindings to its bindable values: it turns binding changes into
	 * delayed references and notifications, and wraps bindings as binding items.
	 */
	private static final class WinFormsBindingAdapter extends com.belnevo.sfxnet.System.Object implements DataBindingSupport, Serializable {

		/**
		 * Subscribes by method name, so DataBindings_CollectionChanged must keep its name and
		 * parameters.
		 */
		public WinFormsBindingAdapter(BaseGauge owner) {
			this.owner = owner;
			this.owner.getDataBindings().addCollectionChangedHandler(new CollectionChangeEventHandler(this, new String("DataBindings_CollectionChanged")));
		}

		/**
		 * Built on first use for the owner and kept for the adapter's lifetime.
		 */
		public BindableValueCollection getBindings() {
			if (BindableValueList.isEqual(this.bindingList, null).mValue) {
				this.bindingList = new BindableValueList(this.owner);
			}
			return this.bindingList;
		}

		private BaseGauge owner = null;

		private BindableValueList bindingList = null;

		/**
		 * A hosted owner only notifies. Otherwise the references are rebuilt from nothing: for
		 * each binding, every bindable value with the bound property's name adds its reference.
		 * For example, bindings on Value and Min with values named Value and Max add one
		 * reference.
		 */
		public void DataBindings_CollectionChanged(com.belnevo.sfxnet.System.Object sender, CollectionChangeEventArgs e) {
			DelayedReferenceCollection delayedReferences = this.owner.getDelayedReferences();
			if (DelayedReferenceCollection.isEqual(delayedReferences, null).mValue) {
				ShareUtils.notifyBinding((BindableComponent) this.owner);
				return;
			}
			delayedReferences.Clear();
			try {
				Enumerator dataBindings = ((Enumerable) this.owner.getDataBindings()).getEnumerator();
				while (Boolean.areEqual(dataBindings.moveNext(), new Boolean(true)).mValue) {
					Binding dataBinding = (Binding) dataBindings.getCurrent();
					for (BindableValue binding : getBindings().getItems()) {
						if (String.areEqual(binding.getName(), dataBinding.getPropertyName()).mValue) {
							this.owner.getDelayedReferences().addReference(binding.getReference());
						}
					}
				}
			} finally {
			}
			ShareUtils.notifyBinding((BindableComponent) this.owner);
		}

		/**
		 * Wraps every current binding in a BindingEntry, in the order the collection enumerates
		 * them.
		 */
		public BindingItem[] getBindingItems() {
			ArrayList result = new ArrayList();
			try {
				Enumerator updatedBindings = ((Enumerable) this.owner.getDataBindings()).getEnumerator();
				while (Boolean.areEqual(updatedBindings.moveNext(), new Boolean(true)).mValue) {
					Binding updatedBinding = (Binding) updatedBindings.getCurrent();
					result.add(new BaseGauge.BindingEntry(updatedBinding));
				}
			} finally {
			}
			return (BindingItem[]) (BindingItem[]) Array.toJavaArray(result.toArray(Type.typeOf(BindingItem.class)));
		}

		/**
		 * Removes only the first binding whose property name matches, notifies once, and returns
		 * at once, so enumeration never continues over the changed collection. With no match,
		 * nothing is removed and there is no notification.
		 */
		public void updateBinding(BindingItem bindingItem) {
			try {
				Enumerator existingBindings = ((Enumerable) this.owner.getDataBindings()).getEnumerator();
				while (Boolean.areEqual(existingBindings.moveNext(), new Boolean(true)).mValue) {
					Binding existingBinding = (Binding) existingBindings.getCurrent();
					if (String.areEqual(existingBinding.getPropertyName(), bindingItem.getPropertyName()).mValue) {
						this.owner.getDataBindings().remove(existingBinding);
						ShareUtils.notifyBinding((BindableComponent) this.owner);
						return;
					}
				}
			} finally {
			}
		}

		/**
		 * Binds the value's name to the source and member, then notifies the owner.
		 */
		public void addBinding(BindableValue chartValue, com.belnevo.sfxnet.System.Object dataSource, String dataMember) {
			this.owner.getDataBindings().add(chartValue.getName(), dataSource, dataMember);
			ShareUtils.notifyBinding((BindableComponent) this.owner);
		}

		/**
		 * Always throws; this adapter supports only direct property bindings.
		 */
		public void addExpressionBinding(BindableValue chartValue, String expression) {
			throw new NotSupportedException(new String("The expression are not supported in WinForms."));
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
			super.copyFrom((WinFormsBindingAdapter) value);
			this.bindingList = ((WinFormsBindingAdapter) value).bindingList;
			return this;
		}

		private static final long serialVersionUID = 72421831L;

		/**
		 * Writes a single version byte, then the owner and the binding list, in the order
		 * readObject expects.
		 */
		private void writeObject(ObjectOutputStream s) throws IOException {
			int version = 1;
			s.write(version);
			s.writeObject(this.owner);
			s.writeObject(this.bindingList);
		}

		private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
			// The owner is read only when the version byte is above 0; the binding list is read in
			// every case.
			int loadedVersion = s.readByte();
			if (loadedVersion > 0) {
				this.owner = (BaseGauge) s.readObject();
			}
			this.bindingList = (BindableValueList) s.readObject();
		}

	}

	/**
	 * Presents one binding as a binding item: the binding object, its source and member, and its
	 * property name.
	 */
	private static final class BindingEntry extends com.belnevo.sfxnet.System.Object implements BindingItem, Serializable {

		public BindingEntry(Binding item) {
			this.item = item;
		}

		public com.belnevo.sfxnet.System.Object getBinding() {
			return this.item;
		}

		public BindingSourceInfo getSource() {
			// Builds a new source description on each call from the binding's data source and
			// member.
			return new BindingSourceInfo(this.item.getDataSource(), this.item.getBindingMemberInfo().getBindingMember());
		}

		public String getPropertyName() {
			return this.item.getPropertyName();
		}

		private Binding item = null;

		private static final long serialVersionUID = 548713432L;

		private void writeObject(ObjectOutputStream s) throws IOException {
			int version = 1;
			s.write(version);
			s.writeObject(this.item);
		}

		/**
		 * Reads the one version byte and reads the binding only when that byte is above 0.
		 */
		private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
			int loadedVersion = s.readByte();
			if (loadedVersion > 0) {
				this.item = (Binding) s.readObject();
			}
		}

	}

	private static final boolean serializeFlag = true;
	private static final boolean trueValue = true;
	private static final Boolean trueFlag = new Boolean(trueValue);
	/**
	 * Used by both constructors and as the ToolTipEnabled serializer default, so tool tips start
	 * enabled.
	 */
	private static final Boolean defaultToolTipEnabled = new Boolean(true);

	/**
	 * Created in initializeSettings; refreshToolTip and dispose use it without checking for null.
	 */
	private ToolTipProvider toolTipProvider = null;

	private AboutPanel aboutItem = null;

	private ContextMenu contextMenu = null;

	private String toolTip = null;

	private static final long serialVersionUID = -2083991648L;

	/**
	 * s.write writes only the low byte of the version, which readObject reads back with readByte.
	 * The field order here must match readObject exactly.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		int version = 1;
		s.write(version);
		s.writeObject(this.culture);
		s.writeObject(this.palette);
		s.writeObject(this.paletteModified);
		s.writeObject(this.rootNode);
		s.writeObject(this.innerBaseGauge);
		s.writeObject(this.titles);
		s.writeObject(this.images);
		s.writeObject(this.innerGauges);
		s.writeObject(this.font);
		s.writeObject(this.border);
		s.writeObject(this.toolTipEnabled);
		s.writeObject(this.renderingContext);
		s.writeObject(this.graphicalTree);
		s.writeObject(this.antialiasing);
		s.writeObject(this.license);
		s.writeObject(this.serializationStatus);
		s.writeObject(this.layer);
		s.writeObject(this.drawingStatus);
		s.writeObject(this.lookup);
		s.writeObject(this.renderSettings);
		s.writeObject(this.gaugeType);
		s.writeObject(this.shapes);
		s.writeObject(this.toolTipProvider);
		s.writeObject(this.aboutItem);
		s.writeObject(this.contextMenu);
		s.writeObject(this.toolTip);
		s.writeObject(this.delayedReferences);
		s.writeObject(this.bindingAdapter);
		s.writeObject(this.beforeDrawHandler);
		s.writeObject(this.afterDrawHandler);
		s.writeObject(this.valueChangedHandler);
		s.writeObject(this.invalidateHandler);
		s.writeObject(this.renderHandler);
	}

	/**
	 * initializeFields runs before the fields are read, and every field is then replaced. The five
	 * handler chains are read only when the version byte is above 0.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		int loadedVersion = s.readByte();
		initializeFields();
		this.culture = (CultureInfo) s.readObject();
		this.palette = (InternalPalette) s.readObject();
		this.paletteModified = (Boolean) s.readObject();
		this.rootNode = (DigitGroup) s.readObject();
		this.innerBaseGauge = (InnerBaseGauge) s.readObject();
		this.titles = (TitleCollection) s.readObject();
		this.images = (ImageCollection) s.readObject();
		this.innerGauges = (InnerGaugeCollection) s.readObject();
		this.font = (GaugeFont) s.readObject();
		this.border = (Border) s.readObject();
		this.toolTipEnabled = (Boolean) s.readObject();
		this.renderingContext = (ContextRenderingSystem) s.readObject();
		this.graphicalTree = (GraphicalTree) s.readObject();
		this.antialiasing = (AntialiasingModes.Underlying) s.readObject();
		this.license = (SfxLicense) s.readObject();
		this.serializationStatus = (SerializationStatus.Underlying) s.readObject();
		this.layer = (Int32) s.readObject();
		this.drawingStatus = (DrawingStatus.Underlying) s.readObject();
		this.lookup = (PropertyLookup) s.readObject();
		this.renderSettings = (RenderSettings) s.readObject();
		this.gaugeType = (Nullable) s.readObject();
		this.shapes = (GaugeLayers) s.readObject();
		this.toolTipProvider = (ToolTipProvider) s.readObject();
		this.aboutItem = (AboutPanel) s.readObject();
		this.contextMenu = (ContextMenu) s.readObject();
		this.toolTip = (String) s.readObject();
		this.delayedReferences = (DelayedReferenceCollection) s.readObject();
		this.bindingAdapter = (WinFormsBindingAdapter) s.readObject();
		if (loadedVersion > 0) {
			this.beforeDrawHandler = (PreDrawHandler) s.readObject();
			this.afterDrawHandler = (PostDrawHandler) s.readObject();
			this.valueChangedHandler = (EventHandler) s.readObject();
			this.invalidateHandler = (EventHandler) s.readObject();
			this.renderHandler = (GetTipEventHandler) s.readObject();
		}
	}

	/**
	 * Passes the mode to the base class and skips all setup; initializeComponent does that setup
	 * later.
	 */
	BaseGauge(int initMode) {
		super(initMode);
	}

	/**
	 * Repeats the public constructor's setup for a gauge built through the mode constructor, with
	 * layout suspended for the whole setup. The mouse listeners are attached to the component
	 * first, so the interaction hooks receive events from then on.
	 */
	public void initializeComponent(JComponent component) {
		suspendLayout();
		super.initializeComponent(component);
		component.addMouseListener(this.interactionListener);
		component.addMouseMotionListener(this.interactionListener);
		this.renderSettings = new RenderSettings();
		initResources();
		this.license = (SfxLicense) LicenseManager.validate(Type.typeOf(BaseGauge.class), this);
		initializeSettings();
		this.antialiasing.assign(defaultAntialiasing);
		this.palette.assign(defaultPalette);
		this.font = null;
		setToolTip(emptyString);
		setToolTipEnabled(defaultToolTipEnabled);
		if ((String.areNotEqual(AssemblySettings.getInstance().getStartingTemplate(), null).mValue) && (FileHelper.exists(AssemblySettings.getInstance().getStartingTemplate()).mValue)) {
			com.belnevo.sfxnet.System.String file = AssemblySettings.getInstance().getStartingTemplate();
			FileFormat.Underlying format = new FileFormat.Underlying();
			if (file.endsWith(new com.belnevo.sfxnet.System.String(".xml")).mValue) {
				format.assign(FileFormat.Xml.mUnderlyingValue);
			} else {
				format.assign(FileFormat.Binary.mUnderlyingValue);
			}
			importFromFile(format.copy(), file);
		}
		setShapes(new GaugeLayers());
		resumeLayout();
	}

}
