package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.PropertyFrame;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataListener;
import com.belnevo.sfxnet.internal.ChartException;
import com.belnevo.sfxnet.internal.PersistableState;
import com.belnevo.sfxnet.internal.StreamWriterAdapter;
import com.belnevo.sfxnet.internal.StreamReaderAdapter;
import com.belnevo.sfxnet.internal.Style;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JComponent;

@com.belnevo.sfxnet.internal.LicensedBy(LicenseProvider.class)

public class Chart extends com.belnevo.sfxnet.internal.RuntimeContext
    implements ChartElement, ChartHost, Configurable, AdornmentOwner, IPersistable, IChartDataHost, PaintTarget, 
		ChartObjectSerializer, com.belnevo.pelvorix.desktop.internal.LicenseChecker,
		com.belnevo.sfxnet.internal.StateContainer, PersistableState, Serializable {

	private DataValues dataValues2 = null;

	private DataValues dataValues = null;

	private DataSourceSettings dataSourceSettings = null;

	private Margins margins = null;

	private ChartStyles.Underlying chartStyles = new ChartStyles.Underlying();

	private AllowChanges.Underlying allowChanges = new AllowChanges.Underlying();

	private SmoothFlags.Underlying smoothFlags = new SmoothFlags.Underlying();

	private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);

	private ColorHolder backColor = new ColorHolder();

	private ColorHolder highlightColorStore = new ColorHolder();

	private ColorHolder borderColorStore = new ColorHolder();

	private Color pageColor = new Color();

	private Palette palette = null;

	private AxesStyle.Underlying axesStyle = new AxesStyle.Underlying();

	private InternalFlag.Underlying internalFlags = new InternalFlag.Underlying();

	private com.belnevo.sfxnet.System.String designerName = null;

	private FileContents.Underlying fileContents = new FileContents.Underlying();

	private FileContents.Underlying backupContents = new FileContents.Underlying();

	private CultureHolder cultureHolder = new CultureHolder();

	private Attributes3D attributes3D = null;

	private DataProvider dataSource = null;

	private static com.belnevo.sfxnet.System.Object initLock = null;

	private com.belnevo.sfxnet.internal.ResourceObject resourceObject = null;

	private ScaleInfo scaleInfo = null;

	private ChartHitTester currentPaint = null;

	private Adornment cursorController = null;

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

	private ChartController chartEngine = null;

	private CommandCollection commands = null;

	private ToolBar toolBar = null;

	private ToolBar secondaryToolBar = null;

	private CommandsUI commandsUI = null;

	private com.belnevo.sfxnet.System.String[] dumpNames = null;

	private Hashtable propertyTable = null;

	private Int32 codePage = new Int32(0);

	private ChartCommandHandler chartState = null;

	private static Palette defaultPalette = null;

	private AxisHost[] axisHosts = null;

	private Int32 repaintCount = new Int32(0);

	private Draw draw = null;

	private Style dirtyRegion = new Style();

	private com.belnevo.sfxnet.System.Boolean designMode = new com.belnevo.sfxnet.System.Boolean(false);

	private com.belnevo.sfxnet.internal.RuntimeContext hostDocument = null;

	private DataListener backParentListener = null;

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src) {
		// Reference fields are shared with src, not cloned, while value holders (flags, colors,
		// Int32, Boolean, Style) are copied into this instance's own holders through assign or
		// copyOf. Passing anything that is not a Chart throws ClassCastException.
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
		this.resourceObject = ((Chart)src).resourceObject;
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

	@Override
	public void reset() {
		super.reset();
		initFields();
	}

	/**
	 * Gives every value-holder field a fresh default instance. readObject relies on this because
	 * Java deserialization skips this class's field initializers, so these holders would otherwise
	 * be null when the state reader fills them.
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
		this.cultureHolder = new CultureHolder();
		this.codePage = new Int32();
		this.repaintCount = new Int32();
		this.dirtyRegion = new Style();
		this.designMode = new com.belnevo.sfxnet.System.Boolean();
	}

	/**
	 * Changing this value makes previously serialized Chart streams fail to deserialize.
	 */
	private static final long serialVersionUID = -337376059L;

	static {
		// initLock is cleared first and only given a real lock object as the last step of static
		// initialization.
		initLock = (com.belnevo.sfxnet.System.Object)null;
		defaultPalette = (Palette)null;
		paletteNames = (com.belnevo.sfxnet.System.String[])null;
		defaultInternalFlags = new InternalFlag.Underlying(32);
		serializedName = new com.belnevo.sfxnet.System.String("PelvoRix.Designer, Version=7.0.1500.0");
		defaultPointAttributes = (PointAttributes)null;
		plainPointAttributes = (PointAttributes)null;
		presetPointAttributes = (PointAttributes)null;
		highlightPointAttributes = (PointAttributes)null;
		initLock = new com.belnevo.sfxnet.System.Object();
	}

	/**
	 * Each call returns a new instance, so callers should not compare results by identity.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	// Builds a mouse action for the chart object found at the given point.
	public MouseAction createLayout(Int32 x, Int32 y, com.belnevo.sfxnet.System.Boolean clientCoords)
	{
		com.belnevo.sfxnet.internal.RuntimeContext owner = null;
		if (clientCoords.mValue) {
			com.belnevo.sfxnet.internal.PointD p = new com.belnevo.sfxnet.internal.PointD(x.copy(), y.copy());
			// A ChartException from the lookup is swallowed, leaving owner null. The event is then
			// built with the original coordinates and a null owner.
			try
			{
				owner = getChildAt(p.toPoint());
			}
			catch (ChartException e) {}
			if (com.belnevo.sfxnet.internal.RuntimeContext.notEquals(owner, (com.belnevo.sfxnet.internal.RuntimeContext)null).mValue)
			{
				// Converts to the child's local space. For example, x = 120 over a child whose
				// offset X is 100 becomes 20.
				x = Int32.subtract(x, owner.getOffsetX());
				y = Int32.subtract(y, owner.getOffsetY());
			}
		}
		else
		{
			owner = this.draw;
		}
		com.belnevo.sfxnet.internal.EventInfo ei = new com.belnevo.sfxnet.internal.EventInfo(com.belnevo.sfxnet.internal.EventKinds.Pointer.mUnderlyingValue.copy(), new Int32(1), x.copy(), y.copy(), new Int32(0));
		// Only a BarInteractionHandler owner redirects the hit test to its bar. Every other owner,
		// including null, is hit-tested against draw.
		BarInteractionHandler handler = (owner instanceof BarInteractionHandler) ? (BarInteractionHandler)owner : null;
		ChartObject currentObject = (BarInteractionHandler.notEquals(handler, (BarInteractionHandler)null).mValue ? handler.getBar() : this.draw).getTargetAt(x.copy(), y.copy());
		return new MouseAction(ei, owner, currentObject);
	}
	public MouseAction layoutAt(Int32 x, Int32 y)
	{
		// Passing false always makes draw the owner, with no child lookup.
		return createLayout(x.copy(), y.copy(), new com.belnevo.sfxnet.System.Boolean(false));
	}

	public void refreshLayout()
	{
		runLayout();
	}

	public com.belnevo.sfxnet.System.Boolean showPropertyFrame(com.belnevo.sfxnet.System.Object actions, Int32 selected)
	{
		// An actions value that is not a CommandCallback reaches the dialog as null rather than
		// failing.
		return PropertyFrame.showDialog(this.draw, this, (actions instanceof CommandCallback) ? (CommandCallback)actions : null, selected.copy(), createStringResource(new com.belnevo.sfxnet.System.String("UI.PropertyFrame"), Type.fromClass(ResourceOwner.class)));
	}


	@Override
	protected void onDispose(com.belnevo.sfxnet.System.Boolean disposing) {
		// Child components are disposed only on an explicit dispose, not when disposing is false.
		if (disposing.mValue) {
			disposeComponents();
		}
		// The host listener is detached on both paths. Clearing hostDocument makes a repeated
		// dispose skip the removal.
		if (com.belnevo.sfxnet.internal.RuntimeContext.notEquals(this.hostDocument, (com.belnevo.sfxnet.internal.RuntimeContext)null).mValue) {
			this.hostDocument.removeDataListener(backParentListener);
			this.hostDocument = null;
		}
		// The base class is disposed last, after this class has released its children and its host
		// link.
		super.onDispose(disposing.copy());
	}

	protected void onRecalcLayout(EventArgs e)
	{
		// A layout recalculation is turned into a repaint request carrying the RecalcLayout flag,
		// rather than being performed here.
		requestRepaint(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean isReady() {
		// A ChartException from the base check is reported as not ready instead of propagating.
		try {
			return super.isReady();
		}
		catch (ChartException e) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
	}

	@Override
	public void invalidate() {
		// Both the InvalidateAll and InvalidateFrame flags are queued before the base invalidation
		// runs, so the pending repaint covers the frame as well as the content.
		this.requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue).copy());
		super.invalidate();
	}

	/**
	 * Every fire method follows one rule: nothing is raised unless getDefaultFlag() is true and a
	 * listener is registered. Handlers receive the array {this, args}.
	 */
	public void fireItemClick(CommandCallback command) {
		if (getDefaultFlag().mValue && ItemClickListener.notEquals(itemClickHandler, (ItemClickListener)null).mValue) {
			itemClickHandler.invoke(new Object[]{this, new ItemClickEventArgs(command)});
		}
	}

	public void fireBeforeDraw(MouseAction action) {
		if (getDefaultFlag().mValue && DrawListener.notEquals(beforeDrawHandler, (DrawListener)null).mValue) {
			beforeDrawHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireAfterDraw(MouseAction action) {
		if (getDefaultFlag().mValue && DrawListener.notEquals(afterDrawHandler, (DrawListener)null).mValue) {
			afterDrawHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireBeforeLayout(MouseAction action) {
		if (getDefaultFlag().mValue && DrawListener.notEquals(beforeLayoutHandler, (DrawListener)null).mValue) {
			beforeLayoutHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireAfterLayout(MouseAction action) {
		if (getDefaultFlag().mValue && DrawListener.notEquals(afterLayoutHandler, (DrawListener)null).mValue) {
			afterLayoutHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireBeforeSave(MouseAction action) {
		if (getDefaultFlag().mValue && DrawListener.notEquals(beforeSaveHandler, (DrawListener)null).mValue) {
			beforeSaveHandler.invoke(new Object[]{this, action});
		}
	}

	public void fireUpdate(UpdateEventArgs args) {
		if (getDefaultFlag().mValue && ActionListener.notEquals(updateHandler, (ActionListener)null).mValue) {
			updateHandler.invoke(new Object[]{this, args});
		}
	}

	public void fireChange(ChangeEventArgs args) {
		if (getDefaultFlag().mValue && ChangeListener.notEquals(changeHandler, (ChangeListener)null).mValue) {
			changeHandler.invoke(new Object[]{this, args});
		}
	}

	/**
	 * target and state are kept by reference, while enabled is copied into the instance's own
	 * Boolean.
	 */
	private static class LayoutState {
		public RenderOptions target = null;
		public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
		public com.belnevo.sfxnet.internal.Bounds state = new com.belnevo.sfxnet.internal.Bounds();
		private LayoutState(RenderOptions target, com.belnevo.sfxnet.System.Boolean enabled, com.belnevo.sfxnet.internal.Bounds state) {
			this.target = target;
			this.enabled.assign(enabled);
			this.state = state;
		}
	}

	
	/**
	 * Each event keeps one combined listener. add merges the new listener in through combine, and
	 * remove takes it out through remove on the same listener type.
	 */
	private ResizeListener resizeHandler = null;

	public void addResizeListener(ResizeListener newListener) {
		resizeHandler = (ResizeListener)ResizeListener.combine(resizeHandler, newListener);
	}

	public void removeResizeListener(ResizeListener oldListener) {
		resizeHandler = (ResizeListener)ResizeListener.remove(resizeHandler, oldListener);
	}

	private ResizeListener repaintHandler = null;

	public void addRepaintListener(ResizeListener newListener) {
		repaintHandler = (ResizeListener)ResizeListener.combine(repaintHandler, newListener);
	}

	public void removeRepaintListener(ResizeListener oldListener) {
		repaintHandler = (ResizeListener)ResizeListener.remove(repaintHandler, oldListener);
	}

	private ScrollListener scrollHandler = null;

	public void addScrollListener(ScrollListener newListener) {
		scrollHandler = (ScrollListener)ScrollListener.combine(scrollHandler, newListener);
	}

	public void removeScrollListener(ScrollListener oldListener) {
		scrollHandler = (ScrollListener)ScrollListener.remove(scrollHandler, oldListener);
	}

	private ActionListener clickHandler = null;

	public void addClickListener(ActionListener newListener) {
		clickHandler = (ActionListener)ActionListener.combine(clickHandler, newListener);
	}

	public void removeClickListener(ActionListener oldListener) {
		clickHandler = (ActionListener)ActionListener.remove(clickHandler, oldListener);
	}

	private DragListener dragStartHandler = null;

	public void addDragStartListener(DragListener newListener) {
		dragStartHandler = (DragListener)DragListener.combine(dragStartHandler, newListener);
	}

	public void removeDragStartListener(DragListener oldListener) {
		dragStartHandler = (DragListener)DragListener.remove(dragStartHandler, oldListener);
	}

	private DragListener dragEndHandler = null;

	public void addDragEndListener(DragListener newListener) {
		dragEndHandler = (DragListener)DragListener.combine(dragEndHandler, newListener);
	}

	public void removeDragEndListener(DragListener oldListener) {
		dragEndHandler = (DragListener)DragListener.remove(dragEndHandler, oldListener);
	}

	private FocusListener focusHandler = null;

	public void addFocusListener(FocusListener newListener) {
		focusHandler = (FocusListener)FocusListener.combine(focusHandler, newListener);
	}

	public void removeFocusListener(FocusListener oldListener) {
		focusHandler = (FocusListener)FocusListener.remove(focusHandler, oldListener);
	}

	private KeyListener keyDownHandler = null;

	public void addKeyDownListener(KeyListener newListener) {
		keyDownHandler = (KeyListener)KeyListener.combine(keyDownHandler, newListener);
	}

	public void removeKeyDownListener(KeyListener oldListener) {
		keyDownHandler = (KeyListener)KeyListener.remove(keyDownHandler, oldListener);
	}

	private KeyListener keyUpHandler = null;

	public void addKeyUpListener(KeyListener newListener) {
		keyUpHandler = (KeyListener)KeyListener.combine(keyUpHandler, newListener);
	}

	public void removeKeyUpListener(KeyListener oldListener) {
		keyUpHandler = (KeyListener)KeyListener.remove(keyUpHandler, oldListener);
	}

	private MouseDownListener mouseDownHandler = null;

	public void addMouseDownListener(MouseDownListener newListener) {
		mouseDownHandler = (MouseDownListener)MouseDownListener.combine(mouseDownHandler, newListener);
	}

	public void removeMouseDownListener(MouseDownListener oldListener) {
		mouseDownHandler = (MouseDownListener)MouseDownListener.remove(mouseDownHandler, oldListener);
	}

	private MouseUpListener mouseUpHandler = null;

	public void addMouseUpListener(MouseUpListener newListener) {
		mouseUpHandler = (MouseUpListener)MouseUpListener.combine(mouseUpHandler, newListener);
	}

	public void removeMouseUpListener(MouseUpListener oldListener) {
		mouseUpHandler = (MouseUpListener)MouseUpListener.remove(mouseUpHandler, oldListener);
	}

	private WheelListener wheelHandler = null;

	public void addWheelListener(WheelListener newListener) {
		wheelHandler = (WheelListener)WheelListener.combine(wheelHandler, newListener);
	}

	public void removeWheelListener(WheelListener oldListener) {
		wheelHandler = (WheelListener)WheelListener.remove(wheelHandler, oldListener);
	}

	private HoverListener hoverHandler = null;

	public void addHoverListener(HoverListener newListener) {
		hoverHandler = (HoverListener)HoverListener.combine(hoverHandler, newListener);
	}

	public void removeHoverListener(HoverListener oldListener) {
		hoverHandler = (HoverListener)HoverListener.remove(hoverHandler, oldListener);
	}

	private DataListener dataHandler = null;

	public void addDataHandler(DataListener newListener) {
		dataHandler = (DataListener)DataListener.combine(dataHandler, newListener);
	}

	public void removeDataHandler(DataListener oldListener) {
		dataHandler = (DataListener)DataListener.remove(dataHandler, oldListener);
	}

	private ItemClickListener itemClickHandler = null;

	public void addItemClickListener(ItemClickListener newListener) {
		itemClickHandler = (ItemClickListener)ItemClickListener.combine(itemClickHandler, newListener);
	}

	public void removeItemClickListener(ItemClickListener oldListener) {
		itemClickHandler = (ItemClickListener)ItemClickListener.remove(itemClickHandler, oldListener);
	}

	private DrawListener beforeDrawHandler = null;

	public void addBeforeDrawListener(DrawListener newListener) {
		beforeDrawHandler = (DrawListener)DrawListener.combine(beforeDrawHandler, newListener);
	}

	public void removeBeforeDrawListener(DrawListener oldListener) {
		beforeDrawHandler = (DrawListener)DrawListener.remove(beforeDrawHandler, oldListener);
	}

	private DrawListener afterDrawHandler = null;

	public void addAfterDrawListener(DrawListener newListener) {
		afterDrawHandler = (DrawListener)DrawListener.combine(afterDrawHandler, newListener);
	}

	public void removeAfterDrawListener(DrawListener oldListener) {
		afterDrawHandler = (DrawListener)DrawListener.remove(afterDrawHandler, oldListener);
	}

	private DrawListener beforeLayoutHandler = null;

	public void addBeforeLayoutListener(DrawListener newListener) {
		beforeLayoutHandler = (DrawListener)DrawListener.combine(beforeLayoutHandler, newListener);
	}

	public void removeBeforeLayoutListener(DrawListener oldListener) {
		beforeLayoutHandler = (DrawListener)DrawListener.remove(beforeLayoutHandler, oldListener);
	}

	private DrawListener afterLayoutHandler = null;

	public void addAfterLayoutListener(DrawListener newListener) {
		afterLayoutHandler = (DrawListener)DrawListener.combine(afterLayoutHandler, newListener);
	}

	public void removeAfterLayoutListener(DrawListener oldListener) {
		afterLayoutHandler = (DrawListener)DrawListener.remove(afterLayoutHandler, oldListener);
	}

	private DrawListener beforeSaveHandler = null;

	public void addBeforeSaveListener(DrawListener newListener) {
		beforeSaveHandler = (DrawListener)DrawListener.combine(beforeSaveHandler, newListener);
	}

	public void removeBeforeSaveListener(DrawListener oldListener) {
		beforeSaveHandler = (DrawListener)DrawListener.remove(beforeSaveHandler, oldListener);
	}

	private ChangeListener changeHandler = null;

	public void addChangeListener(ChangeListener newListener) {
		changeHandler = (ChangeListener)ChangeListener.combine(changeHandler, newListener);
	}

	public void removeChangeListener(ChangeListener oldListener) {
		changeHandler = (ChangeListener)ChangeListener.remove(changeHandler, oldListener);
	}

	private ActionListener updateHandler = null;

	public void addUpdateListener(ActionListener newListener) {
		updateHandler = (ActionListener)ActionListener.combine(updateHandler, newListener);
	}

	public void removeUpdateListener(ActionListener oldListener) {
		updateHandler = (ActionListener)ActionListener.remove(updateHandler, oldListener);
	}

	public void addHighlight(Highlight highlight)
	{
		// highlightAttributes starts null and is not set by initFields, so calling this before it
		// is assigned throws NullPointerException.
		highlightAttributes.addHighlight(highlight);
	}

	public void removeHighlight(Highlight highlight)
	{
		highlightAttributes.removeHighlight(highlight);
	}


	private void writeObject(ObjectOutputStream s) throws IOException {
		// Writing and reading share applyRepaint. TRUE with a writer saves the state, and FALSE
		// with a reader loads it, so both directions walk the same field order.
		StreamWriterAdapter adapter = new StreamWriterAdapter(s);
		applyRepaint(com.belnevo.sfxnet.System.Boolean.TRUE, new BinaryStateWriter(adapter));
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		// Value holders must exist before the reader fills them, and the component must be
		// attached before the state is applied.
		initFields();
		this.attachComponent((JComponent)super.component);
		StreamReaderAdapter adapter = new StreamReaderAdapter(s);
		applyRepaint(com.belnevo.sfxnet.System.Boolean.FALSE, new BinaryStateReader(adapter));
	}

	/**
	 * Serializable holder for command state. Its custom stream format must stay in step between
	 * writeObject and readObject.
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
		public void reset() {
			super.reset();
			initFlags();
		}
		public void initFlags() {
			this.flags = new MultiFlag.Underlying();
		}
		private void writeObject(ObjectOutputStream s) throws IOException {
			// A single leading byte precedes the objects. readObject consumes it before reading
			// anything else.
			s.write(0);
			// Field order here defines the stream layout. readObject reads flags, seriesState,
			// pointState, primaryState and secondaryState in this same order.
			s.writeObject(this.flags);
			s.writeObject(this.seriesState);
			s.writeObject(this.pointState);
			s.writeObject(this.primaryState);
			s.writeObject(this.secondaryState);
		}	
		private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
			int version = 0;
			// Discards the leading byte written by writeObject so that the next read lands on
			// flags.
			s.readByte();
			initFlags();
			// The deserialized flags replace the default set just created. If the stream holds
			// null, flags becomes null.
			this.flags = (MultiFlag.Underlying)s.readObject();
			this.seriesState = (SeriesAttributesCollection)s.readObject();
			this.pointState = (PointAttributesCollection)s.readObject();
			this.primaryState = (AxisLabel)s.readObject();
			this.secondaryState = (AxisLabel)s.readObject();
		}	
		private static final long serialVersionUID = -1364030266L;
	}

	private static class RepaintState
	{
		/**
		 * The constructor stores the caller's flags instance itself, so later changes the caller
		 * makes to it are visible here.
		 */
		public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();

		private RepaintState(RepaintFlags.Underlying flags)
		{
			this.flags = flags;
		}

	}

	public static class IntTriple
	{
		public Int32 first = new Int32(0);

		public Int32 second = new Int32(0);

		public Int32 third = new Int32(0);

		public IntTriple(Int32 first, Int32 second, Int32 third)
		{
			// first is copied into this object's own Int32, while second and third keep the
			// caller's instances. Caller changes therefore reach second and third but not first.
			this.first.assign(first);
			this.second = second;
			this.third = third;
		}

	}

	public static class TextHolder
	{
		public com.belnevo.sfxnet.System.String text = null;

		public TextHolder(com.belnevo.sfxnet.System.String text)
		{
			this.text = text;
		}

	}

}
