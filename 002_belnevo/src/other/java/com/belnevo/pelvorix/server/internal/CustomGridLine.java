/*
 * Models one custom grid line on a chart axis: a line drawn at a constant or calculated value,
 * with an optional title, link, highlight and series binding. Settings live both in fields and in
 * a PropertyManager whose slots 0 to 8 follow propertyNames, so setters write through the bag,
 * readFields and writeFields persist the same slots, and restoreState and applyPropertyLevel layer
 * levels over them. When the value comes from a calculation, the line subscribes to the ambient's
 * calculator, and OnCalculatorValuesChanged rewrites the drawn value. Painting runs through
 * paintLine or drawOverlay into paintLineWithContext, which draws the baseline, the adjust hotspot
 * and the text. AdjustHotSpot and AdjustableCustomGridLineLogic turn a drag on the client back
 * into setLineValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AdjustGridLineBehavior;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightObject;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ICalculator;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IOverlayItem;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresIndex;
import com.belnevo.pelvorix.server.internal.Internal.IVisualHitTestElement;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuBehavior;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.Ajax.IHotSpotWithBehavior;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.HotSpotSource;
import com.belnevo.server.internal.Link;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CanvasBrush;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.TypeNames;
import com.belnevo.sfxnet.internal.ScriptEncoder;

/**
 * The style int is a bit set read throughout this class. Bit 0x1 hides the text, 0x2 suppresses
 * paintLine, 0x8 picks the side, 0x20 hides the line, 0x40 puts the text outside, 0x80 appends the
 * value to the text, and 0x100 allows dragging.
 */
public class CustomGridLine extends Line implements ILabelAwareCollectionItem, ISupportActionBar, IHighlightObject, IHitTestElement, ILegendItem, IOverlayItem, IRequiresAmbient, IRequiresIndex, IVisualHitTestElement, ICommandContext, IHotSpot, IPersistable, IPropertyManagerContainer, IStyledComponent, Disposable {
	/**
	 * This flag doubles as overlay visibility. While it is true, paintLine skips normal painting
	 * and setLineValue calls invalidateChart instead of notifyChanged.
	 */
	private boolean highlighted = false;
	/**
	 * paintLineWithContext refills this hotspot rectangle when hotspots are collected, and
	 * getActionBarBounds returns it.
	 */
	private Rectangle bounds = new Rectangle();
	private Axis axis = null;
	/**
	 * Set by attach. setText pushes the title text into it at this line's index, and it is also
	 * exposed as the legend item collection.
	 */
	private ILabelAwareCollection labelCollection = null;
	/**
	 * Created on first use by getAdjustHotSpot and then reused.
	 */
	private AdjustHotSpot adjustHotSpot = null;
	private ConditionalHighlightAttributes highlightAttributes = null;
	private int index = 0;
	private Link link = null;
	/**
	 * The position actually drawn: the constant from lineValue, or the last result from the
	 * calculator. It holds 0 while a calculation has not reported yet.
	 */
	private double value = 0.0D;
	private SeriesReference seriesReference = null;
	/**
	 * Bit set of display options. Setters route it through the property bag, and the field keeps
	 * the value the bag returns.
	 */
	private int style = 0;
	private Title title = null;
	private CustomGridLineValue lineValue = null;
	/**
	 * Slots 0 to 8 match propertyNames and CommandIds. The bag records which properties are set,
	 * so reset, persistence and level layering can tell explicit values from defaults.
	 */
	private PropertyManager propertyBag = new PropertyManager();
	private static String[] propertyNames = (String[]) null;
	static {
		// The order of this array fixes each property's slot index.
		propertyNames = new String[] { "Value","ExtraStyle","ShowText","ShowLine","OutsideText","Link","Highlight","Title","Series" };
	}

	public CustomGridLine()
	{
		super(6);
		this.propertyBag.initialize(propertyNames, new int[] { 6 });
		this.highlightAttributes = new ConditionalHighlightAttributes();
		// Starts from a constant 0. With no ambient yet, the calculator and invalidation steps
		// inside setLineValue have nothing to act on.
		setLineValue(CustomGridLineValue.ofValue(0.0D));
	}

	public CustomGridLine(CustomGridLineValue value, String title)
	{
		this();
		setLineValue(value);
		// ensureTitle creates the title on demand, so a title always exists after this
		// constructor.
		ensureTitle().setText(title);
	}

	public boolean isAdjustable()
	{
		// Drag adjusting needs bit 0x100, a constant value rather than a calculation, and a layout
		// with the 3D engine off. The call assumes an ambient is already set.
		return (getStyleFlags() & 0x100) != 0 && getLineValue().getCalculation() == 0 && !super.getAmbient().getLayoutInfo().engine3D.isEnabled() ? true : false;
	}

	public void setAdjustable(boolean value)
	{
		// 256 is the same bit 0x100 that isAdjustable tests.
		setStyleFlag(value, 256);
	}

	public int getAlignment() {
		// Alignment lives on the title, so reading it creates a title if none exists.
		return ensureTitle().getAlignment();
	}

	public void setAlignment(int value)
	{
		ensureTitle().setAlignment(value);
	}

	public Axis getAxis()
	{
		return this.axis;
	}

	public void setAxis(Axis value)
	{
		this.axis = value;
	}

	public com.belnevo.sfxnet.System.Object getHitValue()
	{
		return null;
	}

	public int getHitIndex()
	{
		return 7;
	}

	public ILegendItemCollection getLegendItemCollection()
	{
		// The cast assumes the attached collection also implements ILegendItemCollection. The
		// result is null before attach is called.
		return (ILegendItemCollection)this.labelCollection;
	}

	public boolean isLegendVisible()
	{
		return false;
	}

	public int getIndex()
	{
		return this.index;
	}

	public String getLegendText()
	{
		return null;
	}

	public String getLegendTitle() {
		// Unlike getText, this reads the title without creating one.
		return this.title != null ? this.title.getText() : null;
	}

	public LegendBoxItemReference getLegendStyle()
	{
		// Without a series binding there is no legend style. Otherwise the reference is resolved
		// against the chart's series attributes, which requires the ambient to be a Chart.
		LegendBoxItemReference lbir = this.seriesReference == null ? (LegendBoxItemReference)null : this.seriesReference.findReference(((Chart)super.getAmbient()).getSeriesAttributes());

		return lbir;
	}

	public boolean isOverlayVisible()
	{
		return this.highlighted;
	}

	public void setOverlayVisible(boolean value)
	{
		this.highlighted = value;
	}

	public Color getForeColor() {
		return super.getColor();
	}

	public Font getFont()
	{
		return ensureTitle().getComputedFont();
	}

	public Color getBackColor()
	{
		// The back color is taken from the title's text color, so getBackColor and getTextColor
		// report the same value.
		return ensureTitle().getTextColor();
	}

	public int getActionBarHeight()
	{
		// Reserves one unit only for a horizontal, non-inverted axis. Vertical or inverted axes
		// get 0.
		return getAxis().isVerticalAxis() ? 0 : getAxis().getInverted() ? 0 : 1;
	}

	public Rectangle getActionBarBounds() {
		return this.bounds;
	}

	public int[] getActionBarSizes() {
		// The menu starts with a null title, and only the returned count is kept.
		ICommandContext.MenuUpdate menu = new ICommandContext.MenuUpdate(null);
		int itemCount = ((ICommandContext)this).getCommandTitle(menu);

		return new int[] { itemCount };
	}

	public boolean isActionBarVisible()
	{
		return false;
	}

	public int getStyleFlags() {
		return this.style;
	}

	public void setStyleFlags(int value)
	{
		// The bag may hand back a value other than the one given, so the field takes the returned
		// one.
		this.style = ((Integer)this.propertyBag.set(Integer.valueOf(value), 1)).intValue();
		invalidateLayout();
	}

	public Font getTitleFont()
	{
		return ensureTitle().getComputedFont();
	}

	public void setTitleFont(Font value)
	{
		ensureTitle().setFont(value);
	}

	public ConditionalHighlightAttributes getHighlightAttributes() {
		return this.highlightAttributes;
	}

	private AdjustHotSpot getAdjustHotSpot()
	{
		if (this.adjustHotSpot == null) {
			this.adjustHotSpot = new AdjustHotSpot(this);
		}
		return this.adjustHotSpot;
	}

	public int getTitleRotation() {
		return ensureTitle().getLineAlignment();
	}

	public void setTitleRotation(int value)
	{
		ensureTitle().setLineAlignment(value);
	}

	public Link getLink()
	{
		if (this.link == null) {
			// Created lazily and attached to the current ambient. getHotSpotLink reads the field
			// directly, so it returns null until this method has run.
			this.link = new Link(this, super.getAmbient());
		}
		return this.link;
	}

	public double getConstantValue() {
		return this.value;
	}

	public boolean isOutsideText() {
		// Bit 0x40 set means the text goes outside. ShowText and ShowLine, by contrast, use bits
		// whose meaning is inverted.
		return (this.style & 0x40) != 0 ? true : false;
	}

	public void setOutsideText(boolean value)
	{
		// Records the Boolean in slot 4, then setStyleFlag stores the updated bit set in slot 1.
		this.propertyBag.set(Boolean.valueOf(value), 4);
		setStyleFlag(value, 64);
		invalidateLayout();
	}

	public SeriesReference getSeriesReference() {
		// Created lazily and wired so that a change of series first drops the old calculator
		// subscription and then subscribes again.
		if (this.seriesReference == null) {
			this.seriesReference = new SeriesReference(super.getAmbient());
			this.seriesReference.addChangingHandler(new EventHandler(this, "get_Series_b__1"));
			this.seriesReference.addChangedHandler(new EventHandler(this, "get_Series_b__2"));
		}
		return this.seriesReference;
	}

	public boolean isShowLine() {
		// The bit is a hide flag: when it is clear, the line shows.
		return (this.style & 0x20) == 0 ? true : false;
	}

	public void setShowLine(boolean value)
	{
		this.propertyBag.set(Boolean.valueOf(value), 3);
		// Stores the inverted value because bit 0x20 means hidden. For example, setShowLine(false)
		// sets 0x20.
		setStyleFlag(!value, 32);
		// Only notifyChanged is called here, whereas the text options invalidate the layout.
		notifyChanged();
	}

	public boolean isShowText() {
		return (this.style & 0x1) == 0 ? true : false;
	}

	public void setShowText(boolean value)
	{
		this.propertyBag.set(Boolean.valueOf(value), 2);
		setStyleFlag(!value, 1);
		invalidateLayout();
	}

	public String getHotSpotKey()
	{
		String hotSpotKey = null;
		if (this.axis != null) {
			hotSpotKey = ((IHotSpot)this.axis).getHotSpotKey();
			// The key is G, the index and the axis key joined by commas in the invariant culture.
			// For example, index 3 with axis key ax gives G,3,ax. The key is null when there is no
			// axis.
			hotSpotKey = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1},{2}", new com.belnevo.sfxnet.System.Object[] { Char.valueOf('G'), Int32.valueOf(this.index), com.belnevo.sfxnet.System.String.valueOf(hotSpotKey) });
		}

		return hotSpotKey;
	}

	public ILink getHotSpotLink() {
		return this.link;
	}

	public String getTitle() {
		// The hotspot title follows the display text, which may include the value.
		return getDisplayText();
	}

	public String getClassName()
	{
		return "CustomGridLine";
	}

	public String getText() {
		return ensureTitle().getText();
	}

	public void setText(String value)
	{
		ensureTitle().setText(value);
		if (this.labelCollection != null) {
			// Keeps the label collection entry in step with the title, reading back the text the
			// title actually stored.
			this.labelCollection.setLabel(this.index, ensureTitle().getText());
		}
		invalidateLayout();
	}

	public Color getTextColor()
	{
		return ensureTitle().getTextColor();
	}

	public void setTextColor(Color value)
	{
		ensureTitle().setTextColor(value);
	}

	/**
	 * Creates the title on first use, with layout and line indexes 0 copied into its alignment and
	 * line alignment, and parents it to this line. If an ambient is already present, it applies
	 * the ambient and invalidates the layout so the new title is measured. Getters such as getFont
	 * and getAlignment therefore create a title as a side effect.
	 */
	public Title ensureTitle()
	{
		if (this.title == null) {
			this.title = new Title();
			this.title.setLayoutIndex(0);
			this.title.setAlignment(this.title.getLayoutIndex());
			this.title.setLineIndex(0);
			this.title.setLineAlignment(this.title.getLineIndex());
			this.title.setParentElement(this);
			if (super.getAmbient() != null) {
				AmbientUtils.applyAmbient(this.title, super.getAmbient());
				invalidateLayout();
			}
		}
		return this.title;
	}

	public CustomGridLineValue getLineValue() {
		return this.lineValue;
	}

	public void setLineValue(CustomGridLineValue value)
	{
		// Captured before the overwrite so the branches below can compare the old and new
		// calculation state. A null old value counts as not calculated.
		boolean isCalculation = (this.lineValue != null) && (this.lineValue.getCalculation() != 0);
		this.lineValue = ((CustomGridLineValue)this.propertyBag.set(value, 0));
		// A calculated value drops to 0 here. The calculator supplies the real number later
		// through OnCalculatorValuesChanged.
		this.value = (this.lineValue.getCalculation() == 0 ? CustomGridLineValue.getValueOrNaN(value) : 0.0D);
		if ((this.lineValue.getCalculation() != 0) && (!isCalculation))
		{
			// Switching into a calculation subscribes, and subscribing also computes the value
			// once right away.
			updateCalculatorListener(true);
		}
		else if ((this.lineValue.getCalculation() == 0) && (isCalculation))
		{
			// Leaving a calculation unsubscribes, so later calculator changes no longer overwrite
			// the constant.
			updateCalculatorListener(false);
		}
		else if ((this.lineValue.getCalculation() != 0) && (super.getAmbient() != null))
		{
			// The calculation stayed on but may have changed kind, so the value is recomputed from
			// the current calculator without touching the subscription.
			ICalculator dc = super.getAmbient().getRenderState().getCalculator(getSeriesReference());
			if (dc != null)
				OnCalculatorValuesChanged((com.belnevo.sfxnet.System.Object)dc, EventArgs.Empty);
		}
		// Conditional attributes can refer to grid lines, so they are refreshed after every value
		// change.
		if ((super.getAmbient() != null) && (((Chart)super.getAmbient()).getConditionalAttributes() != null)) {
			((Chart)super.getAmbient()).getConditionalAttributes().refresh();
		}
		// While the line is shown as an overlay, invalidateChart passes an action code instead of
		// the full invalidate.
		if (!((IOverlayItem)this).isOverlayVisible()) {
			notifyChanged();
		} else {
			invalidateChart(134217728);
		}
	}
	/**
	 * Runs before the series reference changes, so the calculator looked up is the old series'
	 * one, and that is the one unsubscribed.
	 */
	public void get_Series_b__1(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		updateCalculatorListener(false);
	}

	public void get_Series_b__2(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		// Runs after the change and subscribes to the new series' calculator, but only when the
		// value is calculated.
		if ((this.lineValue != null) && (this.lineValue.getCalculation() != 0))
			updateCalculatorListener(true);
	}

	public void attach(ILabelAwareCollection collection)
	{
		this.labelCollection = collection;
	}

	public boolean isHighlightedBy(Chart sender, com.belnevo.sfxnet.System.Object context, HighlightEventArgs2 args)
	{
		// Always claims the highlight and leaves the resolving to a GridLineHighlightResolver for
		// this line.
		args.setResolver(new GridLineHighlightResolver(sender, this));
		return true;
	}

	public ElementAttributes createLegendEntry(ChartRenderer renderer)
	{
		// Starts from the renderer's item attributes via copyForEdit, then turns off the marker
		// and takes the fill color, width and dash style from the line.
		ElementAttributes attr = renderer.item.copyForEdit();
		attr.markerShape = 0;
		attr.fillColor.setColor(super.getColor());
		attr.lineStyle.width = ((short)super.getWidth());
		attr.lineStyle.style = super.getStyle();
		attr.lastUpdate |= 66L;

		if (renderer.dragStart != 0)
		{
			ConditionalHighlightAttributes highlightAttributes = getHighlightAttributes();
			// Without a series binding, -2 is passed as the series index.
			renderer.canDrawPoint(attr, this.seriesReference != null ? this.seriesReference.getSeriesIndex() : -2, highlightAttributes.getPoint(), false);
		}

		return attr;
	}

	public boolean isEntryVisible(ElementAttributes entryAttributes)
	{
		return true;
	}

	public void drawOverlay(IGraphicsEx g)
	{
		// Overlay drawing reuses the normal path against the layout element, with rightOrTop
		// always false.
		PaintMark paintMark = new PaintMark((Chart)super.getAmbient(), g, 2);
		ChartElementBase element = super.getAmbient().getLayoutInfo();
		paintLineWithContext(paintMark, getAxis(), false, g, element);
	}

	public void setIndex(int value)
	{
		this.index = value;
	}

	public DataField getDataField() {
		DataField dataField = null;
		// Null when the line is not bound to a series.
		dataField = this.seriesReference == null ? (DataField)null : this.seriesReference.getDataField();

		return dataField;
	}
	public void populateActionBar(ICollection attributes, ActionBar actionBar) {
	}

	public void applyTransformer(DataField field, IDataAnalysisTransformer transformer) {
		// Only the field is stored on the series reference, which is created if needed.
		getSeriesReference().setDataField(field);
	}

	/**
	 * With bit 0x80 set, builds the title text, an equals sign and the axis-formatted value. For
	 * example, title Limit with value 50 gives Limit=50 under a plain format, and an empty title
	 * gives just the value. This branch creates a title via ensureTitle. Without the bit, the
	 * result is the plain title text, or an empty string when there is no title.
	 */
	private String getDisplayText() {
		String text = null;
		if ((this.style & 0x80) != 0)
		{
			ScriptBuilder sb = new ScriptBuilder(ensureTitle().getText());
			if (this.axis != null) {
				if (sb.getLength() != 0) {
					sb.append("=");
				}
				sb.append(this.axis.getValueFormat().format(this.value));
			}

			text = sb.ToString();
		}
		else
		{
			text = this.title != null ? this.title.getText() : "";
		}

		return text;
	}

	/**
	 * The offset is non-zero only for outside text that is shown and has a title. Alignment 0
	 * gives 8 on a placeholder axis and 1 otherwise; any other alignment gives 2 or 4.
	 */
	public int getLabelOffset(ChartElementBase element, Axis axis)
	{
		int offset = 0;
		if (((this.style & 0x40) != 0) && ((this.style & 0x1) == 0) && (this.title != null)) {
			boolean isPlaceholder = axis.isPlaceholder(element);

			if (this.title.getAlignment() == 0) {
				offset = isPlaceholder ? 8 : 1;
			} else {
				offset = isPlaceholder ? 2 : 4;
			}
		}
		return offset;
	}

	private PropertyManager.PropertyState getPropertyState()
	{
		// Lists the object-valued slots 0, 5, 6, 7 and 8, so reset, clear, visit and applyLevel
		// reach the child objects.
		PropertyManager.PropertyState state = new PropertyManager.PropertyState(5);
		state.add(this.lineValue, 0);
		state.add(this.link, 5);
		state.add(this.highlightAttributes, 6);
		state.add(this.title, 7);
		state.add(this.seriesReference, 8);
		return state;
	}

	@Override
	protected void readFields(IPersistReader reader)
	{
		// Base Line fields are read first, matching the order used by writeFields.
		super.readFields(reader);
		this.propertyBag.beginRead(reader);
		// Reader style bit 0x2 gates the three boolean options. A clear bit 0x1 means every
		// property the stream lacks is reset to its default.
		boolean hasGridLineStyles = (reader.getStyle() & 0x2) != 0;
		boolean inSeries = (reader.getStyle() & 0x1) == 0;
		boolean isSet = false;
		if (this.propertyBag.canRead(reader, 0)) {
			// Each block follows the same pattern. It reads only if the bag allows the slot, keeps
			// the result only if the reader found it, and stores it through the bag.
			IPersistReader.ObjectProperty member = new IPersistReader.ObjectProperty("Value", this.lineValue, Type.of(CustomGridLineValue.class), isSet);
			com.belnevo.sfxnet.System.Object value = reader.readObject(member);
			isSet = member.found;
			CustomGridLineValue reference = (CustomGridLineValue)value;
			if (isSet)
				this.lineValue = ((CustomGridLineValue)this.propertyBag.set(reference, 0));
		}
		if ((inSeries) && (!isSet)) {
			this.lineValue = ((CustomGridLineValue)this.propertyBag.reset(0, null));
		}
		isSet = false;
		if (this.propertyBag.canRead(reader, 1)) {
			IPersistReader.EnumProperty member2 = new IPersistReader.EnumProperty("ExtraStyle", Type.of(CustomGridLineStyles.Underlying.class), isSet);
			long value = reader.readEnum(member2);
			isSet = member2.found;
			int reference = (int)value;
			if (isSet)
				this.style = ((Integer)this.propertyBag.set(Integer.valueOf(reference), 1)).intValue();
		}
		if ((inSeries) && (!isSet)) {
			resetExtraStyle();
		}
		if (hasGridLineStyles) {
			isSet = false;
			if (this.propertyBag.canRead(reader, 2)) {
				IPersistReader.BooleanProperty member3 = new IPersistReader.BooleanProperty("ShowText", false);
				isSet = reader.readBoolean(member3);
				boolean value = ((IPersistReader.BooleanProperty)member3).value;
				// ShowText true clears bit 0x1 and false sets it. For example, style 0x41 with
				// true becomes 0x40.
				int reference = value ? this.style & 0xFFFFFFFE : this.style | 0x1;
				if (isSet)
				{
					this.style = ((Integer)this.propertyBag.set(Integer.valueOf(reference), 2)).intValue();
				}
			}
			if ((inSeries) && (!isSet)) {
				resetShowText();
			}
			isSet = false;
			if (this.propertyBag.canRead(reader, 3)) {
				IPersistReader.BooleanProperty member3 = new IPersistReader.BooleanProperty("ShowLine", false);
				isSet = reader.readBoolean(member3);
				boolean value = ((IPersistReader.BooleanProperty)member3).value;
				// ShowLine uses the same inversion on bit 0x20.
				int reference = value ? this.style & 0xFFFFFFDF : this.style | 0x20;
				if (isSet)
					this.style = ((Integer)this.propertyBag.set(Integer.valueOf(reference), 3)).intValue();
			}
			if ((inSeries) && (!isSet)) {
				resetShowLine();
			}
			isSet = false;
			if (this.propertyBag.canRead(reader, 4)) {
				IPersistReader.BooleanProperty member3 = new IPersistReader.BooleanProperty("OutsideText", false);
				isSet = reader.readBoolean(member3);
				boolean value = ((IPersistReader.BooleanProperty)member3).value;
				// OutsideText is not inverted: true sets bit 0x40.
				int reference = value ? this.style | 0x40 : this.style & 0xFFFFFFBF;
				if (isSet)
				{
					this.style = ((Integer)this.propertyBag.set(Integer.valueOf(reference), 4)).intValue();
				}
			}
			if ((inSeries) && (!isSet))
			{
				resetOutsideText();
			}
		}
		isSet = false;
		if (this.propertyBag.canRead(reader, 5)) {
			IPersistReader.ObjectProperty member = new IPersistReader.ObjectProperty("Link", this.link, Type.of(Link.class), isSet);
			com.belnevo.sfxnet.System.Object value = reader.readObject(member);
			isSet = member.found;
			Link reference = (Link)value;
			if (isSet)
				this.link = ((Link)this.propertyBag.set(reference, 5));
		}
		if ((inSeries) && (!isSet)) {
			this.link = ((Link)this.propertyBag.reset(5, null));
		}
		isSet = false;
		if (this.propertyBag.canRead(reader, 6)) {
			IPersistReader.ObjectProperty member = new IPersistReader.ObjectProperty("Highlight", this.highlightAttributes, Type.of(ConditionalHighlightAttributes.class), isSet);
			com.belnevo.sfxnet.System.Object value = reader.readObject(member);
			isSet = member.found;
			ConditionalHighlightAttributes cha = (ConditionalHighlightAttributes)value;
			// The highlight is assigned directly rather than through the bag.
			if (isSet)
				this.highlightAttributes = cha;
		}
		if ((inSeries) && (!isSet)) {
			// A reset leaves the highlight null rather than creating a fresh object.
			this.highlightAttributes = null;
		}
		// Only streams of version 20 or later carry a title. Older streams keep the current title
		// even when resetting.
		if (reader.getVersion() >= 20) {
			isSet = false;
			if (this.propertyBag.canRead(reader, 7)) {
				IPersistReader.ObjectProperty member = new IPersistReader.ObjectProperty("Title", this.title, Type.of(Title.class), isSet);
				com.belnevo.sfxnet.System.Object value = reader.readObject(member);
				isSet = member.found;
				Title reference = (Title)value;
				if (isSet)
					this.title = ((Title)this.propertyBag.set(reference, 7));
			}
			if ((inSeries) && (!isSet)) {
				this.title = ((Title)this.propertyBag.reset(7, null));
			}
		}
		isSet = false;
		if (this.propertyBag.canRead(reader, 8)) {
			IPersistReader.ObjectProperty member = new IPersistReader.ObjectProperty("Series", this.seriesReference, Type.of(SeriesReference.class), isSet);
			com.belnevo.sfxnet.System.Object value = reader.readObject(member);
			isSet = member.found;
			SeriesReference reference = (SeriesReference)value;
			if (isSet)
				this.seriesReference = ((SeriesReference)this.propertyBag.set(reference, 8));
		}
		if ((inSeries) && (!isSet))
			this.seriesReference = ((SeriesReference)this.propertyBag.reset(8, null));
	}

	@Override
	protected void resetValues()
	{
		super.resetValues();
		// Resets the child-object slots listed by getPropertyState.
		getPropertyState().reset(this.propertyBag);
	}

	public void OnCalculatorValuesChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		ICalculator dc = (ICalculator)sender;
		// The initial 5 is always replaced below. The selection code depends on the calculator
		// kind, on whether the calculation is 1, and on the axis direction. For example, a
		// non-statistics calculator with calculation 2 on a horizontal axis gives 5.
		int cc = 5;
		if ((sender instanceof SeriesStatisticsCalculator)) {
			if (getLineValue().getCalculation() == 1)
				cc = getAxis().isVerticalAxis() ? 4 : 9;
			else {
				cc = getAxis().isVerticalAxis() ? 3 : 8;
			}
		}
		else if (getLineValue().getCalculation() == 1)
			cc = getAxis().isVerticalAxis() ? 1 : 6;
		else {
			cc = getAxis().isVerticalAxis() ? 0 : 5;
		}

		// The calculator's result becomes the drawn value directly, then an invalidate follows.
		this.value = dc.calculate(cc);
		notifyChanged();
	}

	public void paintLine(PaintMark paintMark, Axis axis, boolean rightOrTop)
	{
		// Normal painting is skipped while the line is drawn as an overlay or while bit 0x2 is
		// set.
		if ((!((IOverlayItem)this).isOverlayVisible()) && ((this.style & 0x2) == 0)) {
			paintLineWithContext(paintMark, axis, rightOrTop, paintMark.graphics, paintMark.element);
		}
	}

	private void paintLineWithContext(PaintMark paintMark, Axis axis, boolean rightOrTop, IGraphicsEx g, ChartElementBase element)
	{
		// Everything drawn until the end of this method is attributed to this line's hotspot.
		g.setHotSpot(this);
		boolean isPlaceholder = axis.isPlaceholder(element);
		int flags = 0;
		// Highlight flags are fetched only while highlighting; otherwise 0 is passed.
		if (paintMark.isHighlighting()) {
			flags = paintMark.highlight.getFlagsFor(8, this);
		}

		// -1 marks that no baseline was drawn, and the text and hotspot positions depend on it.
		int labelPosition = -1;

		// Draws on the side whose rightOrTop matches bit 0x8. When paint option 256 is on, it also
		// draws on every call for lines without bit 0x8. The baseline is told whether the line is
		// shown.
		if ((rightOrTop == ((this.style & 0x8) != 0)) || ((paintMark.hasOption(256)) && ((this.style & 0x8) == 0))) {
			labelPosition = paintMark.drawBaselineAt(rightOrTop, this.value, axis, isPlaceholder, this, (this.style & 0x20) == 0, flags);
		}

		// The adjuster appears only when isAdjustable holds, which means a constant value with the
		// 3D engine off.
		if (isAdjustable()) {
			getAdjustHotSpot().paintHotSpot(paintMark, element, flags, labelPosition);
		}
		// Text needs a title, a non-reversed element, the show-text bit clear and a drawn
		// baseline.
		if ((this.title != null) && (!paintMark.element.reversed) && ((this.style & 0x1) == 0) && (labelPosition != -1)) {
			paintText(paintMark, element, isPlaceholder, flags, labelPosition);
		}
		// The hotspot band is 10 wide, centred on the label position and spanning the full clip
		// rectangle across. For example, labelPosition 120 on a placeholder axis gives x from 115
		// to 125.
		if (paintMark.collectHotSpots) {
			if (isPlaceholder)
				this.bounds.setBounds(labelPosition - 5, element.clipRect.getTop(), 10, element.clipRect.getHeight());
			else {
				this.bounds.setBounds(element.clipRect.getLeft(), labelPosition - 5, element.clipRect.getWidth(), 10);
			}
		}
		// The hotspot is cleared before endHotSpot, so later drawing is not attributed to this
		// line.
		g.setHotSpot(null);
		g.endHotSpot();
	}

	private void paintText(PaintMark paintMark, ChartElementBase element, boolean isPlaceholder, int flags, int labelPosition)
	{
		Rectangle bounds = new Rectangle();
		// Outside text uses one of the element's hit rectangles, chosen by title alignment and
		// axis kind. Inside text uses the clip rectangle.
		if ((this.style & 0x40) != 0) {
			Rectangle[] hitRects = element.getHitRects();
			if (this.title.getAlignment() == 0) {
				if (isPlaceholder)
					bounds.copyFrom(hitRects[3]);
				else
					bounds.copyFrom(hitRects[0]);
			}
			else if (isPlaceholder)
				bounds.copyFrom(hitRects[1]);
			else
				bounds.copyFrom(hitRects[2]);
		}
		else
		{
			bounds.copyFrom(element.clipRect);
		}
		Size size = this.title.measure(paintMark.graphics, false).toSize();

		int offset = element.scaleInt(2);
		// Narrows the area to a band twice the text height, centred on the label position. It then
		// grows the band along the line and shrinks it across by the scaled offset. For example,
		// height 12 and labelPosition 200 start the band at 188 with size 24.
		if (isPlaceholder) {
			bounds.setX(labelPosition - size.getHeight());
			bounds.setWidth(size.getHeight() * 2);
			bounds.inflate(offset, -offset);
		} else {
			bounds.setY(labelPosition - size.getHeight());
			bounds.setHeight(size.getHeight() * 2);
			bounds.inflate(-offset, offset);
		}

		// On placeholder axes the band is rotated, the text is aligned inside it, and the aligned
		// box is rotated back about the band's centre. The text is then painted with rotation 900
		// instead of 0.
		if (isPlaceholder)
			Utils.rotateRectangle(bounds);
		Rectangle textBounds = Utils.alignRectangle(bounds, size, this.title.getAlignment(), this.title.getLineAlignment(), false, false).copy();
		if (isPlaceholder) {
			// rotate around the center of the unaligned text area
			Utils.rotateRectangleAround(textBounds, new Point((bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2));
		}

		this.title.paint(paintMark, textBounds, isPlaceholder ? 900 : 0, flags);
	}

	private void updateCalculatorListener(boolean value) {
		// With no ambient there is no calculator and nothing subscribes. setAmbient3 subscribes
		// later.
		if (super.getAmbient() != null) {
			ICalculator dc = super.getAmbient().getRenderState().getCalculator(getSeriesReference());
			if (dc != null)
				if (value) {
					// Pulls the current value before adding the handler, so the line is correct
					// before any change event arrives.
					OnCalculatorValuesChanged((com.belnevo.sfxnet.System.Object)dc, EventArgs.Empty);
					dc.addChangeHandler(new EventHandler(this, "OnCalculatorValuesChanged"));
				} else {
					dc.removeChangeHandler(new EventHandler(this, "OnCalculatorValuesChanged"));
				}
		}
	}

	private void notifyChanged()
	{
		// Full invalidation. invalidateChart and invalidateLayout pass an action code instead.
		if (super.getAmbient() != null)
			super.getAmbient().invalidate();
	}

	protected void invalidateChart(int actions)
	{
		if (super.getAmbient() != null)
			super.getAmbient().setActiveIndex(actions);
	}

	@Override
	protected void clearValues()
	{
		super.clearValues();
		// Clears the child-object slots listed by getPropertyState.
		getPropertyState().clear(this.propertyBag);
	}

	public void resetExtraStyle()
	{
		// Resets ExtraStyle to 0, clearing every bit, including those behind the boolean options.
		this.style = ((Integer)this.propertyBag.reset(1, Integer.valueOf(0))).intValue();
		notifyChanged();
	}

	public void resetOutsideText()
	{
		// Each boolean reset clears only its own bit and keeps whatever the bag returns, then
		// invalidates. For example, resetShowText on 0x41 gives 0x40, which shows the text.
		this.style = ((Integer)this.propertyBag.reset(4, Integer.valueOf(this.style & 0xFFFFFFBF))).intValue();
		notifyChanged();
	}

	public void resetShowLine()
	{
		this.style = ((Integer)this.propertyBag.reset(3, Integer.valueOf(this.style & 0xFFFFFFDF))).intValue();
		notifyChanged();
	}

	public void resetShowText()
	{
		this.style = ((Integer)this.propertyBag.reset(2, Integer.valueOf(this.style & 0xFFFFFFFE))).intValue();
		notifyChanged();
	}

	@Override
	protected void restoreState(Line.PropertyState state)
	{
		// Applies this line's own bag at the given level, then the base class at the next level
		// with index 0, then the child objects at the next level with index 1. startSet and endSet
		// are copied back after each step, so every later step continues from where the previous
		// one left them.
		this.propertyBag.applyLevel(state.manager, state.level, state.index);
		Line.PropertyState line = new Line.PropertyState(state.manager, state.level + 1, 0, state.levelSet, state.startSet, state.endSet);
		super.restoreState(line);
		state.startSet = line.startSet;
		state.endSet = line.endSet;
		PropertyManager.PropertyState.PropertyBatchVisit customGridLine = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyBag, state.manager, state.level + 1, 1, state.levelSet, state.startSet, state.endSet);
		getPropertyState().visit(customGridLine);
		state.startSet = customGridLine.startSet;
		state.endSet = customGridLine.endSet;
	}

	@Override
	protected void applyPropertyLevel(ChartItem item, int level, int index, boolean place)
	{
		// Uses the same layering as restoreState: own bag, then the base class at level+1 index 0,
		// then the child objects at level+1 index 1.
		this.propertyBag.applyLevel(item, level, index);
		super.applyPropertyLevel(item, level + 1, 0, place);
		getPropertyState().applyLevel(this.propertyBag, item, level + 1, 1, place);
	}

	@Override
	protected void writeFields(IPersistWriter writer)
	{
		super.writeFields(writer);
		this.propertyBag.beginWrite(writer);
		// Mirrors readFields so a round trip keeps the slot order. The boolean options are written
		// only when writer style bit 0x2 is set.
		boolean hasGridLineStyles = (writer.getStyle() & 0x2) != 0;
		if (this.propertyBag.canWrite(writer, 0)) {
			writer.writeObject("Value", this.lineValue, Type.of(CustomGridLineValue.class));
		}
		if (this.propertyBag.canWrite(writer, 1)) {
			writer.writeEnum("ExtraStyle", this.style, Type.of(CustomGridLineStyles.Underlying.class));
		}
		if (hasGridLineStyles) {
			if (this.propertyBag.canWrite(writer, 2)) {
				writer.writeBoolean("ShowText", isShowText());
			}
			if (this.propertyBag.canWrite(writer, 3)) {
				writer.writeBoolean("ShowLine", isShowLine());
			}
			if (this.propertyBag.canWrite(writer, 4)) {
				writer.writeBoolean("OutsideText", isOutsideText());
			}
		}
		if (this.propertyBag.canWrite(writer, 5)) {
			writer.writeObject("Link", this.link, Type.of(Link.class));
		}
		// The highlight is always written, whatever the bag holds for slot 6.
		writer.writeObject("Highlight", this.highlightAttributes, Type.of(ConditionalHighlightAttributes.class));
		if (this.propertyBag.canWrite(writer, 7)) {
			writer.writeObject("Title", this.title, Type.of(Title.class));
		}
		if (this.propertyBag.canWrite(writer, 8))
			writer.writeObject("Series", this.seriesReference, Type.of(SeriesReference.class));
	}

	@Override
	protected void setAmbient3(IAmbient value)
	{
		super.setAmbient3(value);
		// Passes the new ambient to the title and series reference, and reattaches an existing
		// link.
		AmbientUtils.applyAmbient(this.title, value);
		AmbientUtils.applyAmbient(this.seriesReference, value);
		if (this.link != null) {
			this.link.attach(this, value);
		}
		// Now that an ambient is available, takes the constant as the drawn value, or subscribes
		// to the calculator for a calculated value.
		if (this.lineValue != null)
			if (this.lineValue.getCalculation() == 0)
				this.value = this.lineValue.getValue();
			else
				updateCalculatorListener(true);
	}

	private void setStyleFlag(boolean value, int flag)
	{
		// Sets or clears the given bits and stores the result in slot 1. flag ^ 0xFFFFFFFF is the
		// complement, so clearing 0x40 from 0x41 gives 0x01.
		int style = value ? this.style | flag : this.style & (flag ^ 0xFFFFFFFF);
		this.style = ((Integer)this.propertyBag.set(Integer.valueOf(style), 1)).intValue();
	}

	private boolean hasExtraStyle()
	{
		// These helpers report whether a slot was explicitly set in the bag.
		return this.propertyBag.isSet(1);
	}

	private boolean hasOutsideText() {
		return this.propertyBag.isSet(4);
	}

	private boolean hasShowLine() {
		return this.propertyBag.isSet(3);
	}

	private boolean hasShowText() {
		return this.propertyBag.isSet(2);
	}

	public int getCommandTitle(ICommandContext.MenuUpdate menuUpdate)
	{
		// Falls back to a localized default title when the title text is null or empty. The
		// returned number is passed on unchanged to callers such as getActionBarSizes.
		menuUpdate.title = (com.belnevo.sfxnet.System.String.isNullOrEmpty(ensureTitle().getText()) ? Chart.getLocalizedString("MenuTitleCustomGridLine") : ensureTitle().getText());

		return 29563;
	}

	public void executeCommand(ICommandContext.CommandEvent commandEvent) {
		// Unknown commands are flagged unhandled, so that another handler can take them.
		int cmd = commandEvent.command.id;
		switch (cmd) {
		case 29468:
			// Recolors the line from the series border color chosen by the command argument,
			// keeping the current alpha.
			super.setColor(Color.fromArgb(super.getColor().getAlpha(), super.getAmbient().getSeriesBorderColor(commandEvent.command.argument).toArgb()));
			break;
		case 29469:
			// Recolors the title text the same way, again keeping its alpha.
			ensureTitle().setTextColor(Color.fromArgb(ensureTitle().getTextColor().getAlpha(), super.getAmbient().getSeriesBorderColor(commandEvent.command.argument).toArgb()));
			break;
		case 29522:
			setShowText(!isShowText());
			break;
		case 29564:
			// Removes every conditional attribute whose condition targets this line, then removes
			// the line from its axis. i is stepped back after a removal so the item that moved
			// into slot i is not skipped.
			Chart chart = (Chart)super.getAmbient();
			if (chart.getConditionalAttributes() != null)
				for (int i = 0; i < chart.getConditionalAttributes().getCount(); i++) {
					ConditionalAttributes attr = (ConditionalAttributes)chart.getConditionalAttributes().getItem(i);
					if ((attr.getCondition() instanceof CustomGridLineCondition)) {
						Condition o = attr.getCondition();
						CustomGridLineCondition con = (o instanceof CustomGridLineCondition) ? (CustomGridLineCondition)o : null;
						if (con.getGridLine() == this) {
							chart.getConditionalAttributes().remove(attr);
							i--;
						}
					}
				}
			getAxis().getCustomGridLines().remove(this);
			break;
		default:
			commandEvent.command.unhandled = true;
		}
	}

	public void dispose()
	{
		// Only the title is disposed.
		Utils.disposeQuietly(this.title);
	}

	@Override
	public String ToString()
	{
		// Uses the title text when present. Otherwise it returns Constant followed by the drawn
		// value in the current culture, for example Constant 2.5.
		return (this.title == null) || (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.title.getText())) ? com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "Constant {0}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.valueOf(this.value) }) : this.title.getText();
	}

	private void invalidateLayout()
	{
		// Requests the layout pass through an action code rather than a full invalidate.
		if (super.getAmbient() != null)
			super.getAmbient().setActiveIndex(47);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Reference fields are shared with the source, so both lines use the same title, link,
		// series reference, axis and adjust hotspot. Bounds and the bag are copied into this
		// object's own instances.
		super._shallowCopyFrom((CustomGridLine)source);
		this.highlighted = ((CustomGridLine)source).highlighted;
		this.bounds.copyFrom(((CustomGridLine)source).bounds);
		this.axis = ((CustomGridLine)source).axis;
		this.labelCollection = ((CustomGridLine)source).labelCollection;
		this.adjustHotSpot = ((CustomGridLine)source).adjustHotSpot;
		this.highlightAttributes = ((CustomGridLine)source).highlightAttributes;
		this.index = ((CustomGridLine)source).index;
		this.link = ((CustomGridLine)source).link;
		this.value = ((CustomGridLine)source).value;
		this.seriesReference = ((CustomGridLine)source).seriesReference;
		this.style = ((CustomGridLine)source).style;
		this.title = ((CustomGridLine)source).title;
		this.lineValue = ((CustomGridLine)source).lineValue;
		this.propertyBag.copyFrom(((CustomGridLine)source).propertyBag);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		resetPropertyManager();
	}

	@Override
	public void resetPropertyManager()
	{
		// Replaces bounds and the bag with fresh instances, dropping any recorded set state.
		this.bounds = new Rectangle();
		this.propertyBag = new PropertyManager();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

	static final class AdjustHotSpot extends com.belnevo.sfxnet.System.Object implements IHotSpotWithBehavior, ICommandContext, IHotSpot
	{
		/**
		 * Encoded once and cached for every hotspot instance.
		 */
		private static String logicTypeName = null;
		/**
		 * Null until the first drawAdjuster, so before the first paint getBehaviors returns a null
		 * entry.
		 */
		private AdjustGridLineBehavior behavior = null;
		private CustomGridLine line = null;

		public AdjustHotSpot(CustomGridLine line) {
			this.line = line;
		}

		private static String getLogicTypeName()
		{
			if (logicTypeName == null) {
				// The client receives the encoded full name of AdjustableCustomGridLineLogic,
				// which applies the drag result.
				logicTypeName = TypeNames.encode(Type.of(CustomGridLine.AdjustableCustomGridLineLogic.class).getFullName());
			}
			return logicTypeName;
		}

		public HotSpotSource getHotSpotBehaviorSource() {
			return null;
		}

		public AjaxBehavior[] getBehaviors() {
			return new AjaxBehavior[] { this.behavior, new ContextMenuBehavior() };
		}

		public String getHotSpotKey()
		{
			// Shares the line's key, so the adjuster and the line map to the same hotspot.
			return ((IHotSpot)this.line).getHotSpotKey();
		}

		public ILink getHotSpotLink() {
			return null;
		}

		public String getTitle() {
			return "Drag to adjust position";
		}

		/**
		 * Builds a strip 4 thick centred on the label position, with arrowHeight 2 on each side,
		 * and trims it by a scaled 2 at the ends. It picks the bottom or left adjuster image by
		 * axis alignment and places it at the strip's end. The strip is filled only when hotspots
		 * are collected.
		 */
		public void paintHotSpot(PaintMark paintMark, ChartElementBase element, int flags, int labelPosition) {
			Rectangle[] hitRects = element.getHitRects();
			Rectangle r = element.clipRect.copy();
			int arrowHeight = 2;
			boolean isVertical = this.line.getAxis().isAligned();
			int h = element.scaleInt(2);
			if (isVertical) {
				r.setX(labelPosition - arrowHeight);
				r.setWidth(arrowHeight * 2);
				r.inflate(0, -h);
				r.setY(r.getY() + h);
			} else {
				r.setY(labelPosition - arrowHeight);
				r.setHeight(arrowHeight * 2);
				r.inflate(-h, 0);
				int px = r.getX();
				r.setX(px - h);
			}
			Image green = (Image)Chart.getStringResource(this.line.getAxis().isAligned() ? "lineAdjusterBottom.png" : "lineAdjusterLeft.png", true);
			Point p = new Point();
			if (isVertical) {
				p.setLocation(r.getLeft() + r.getWidth() / 2 - green.getWidth() / 2 + 1, r.getBottom() - arrowHeight);
			} else {
				p.setLocation(r.getLeft() - green.getWidth() + arrowHeight, r.getTop() + r.getHeight() / 2 - green.getHeight() / 2);
			}
			if (paintMark.collectHotSpots) {
				paintMark.graphics.fillRectangle(paintMark.hotSpotBrush, paintMark.hotSpotFill, r.copy());
			}
			paintMark.graphics.drawImage(green, p.getX(), p.getY());
			drawAdjuster(paintMark, p.copy(), green.getWidth(), green.getHeight());
		}

		private void drawAdjuster(PaintMark pm, Point location, int w, int h) {
			// A new behavior is made on each paint, so it carries the current color, the value's
			// pixel position, the orientation and the clip rectangle as drag limits.
			this.behavior = new AdjustGridLineBehavior();
			this.behavior.logicTypeName = getLogicTypeName();
			this.behavior.color = com.belnevo.sfxnet.internal.ColorUtils.format(this.line.getColor().toArgb());
			this.behavior.value = this.line.getAxis().valueToPixelAuto(pm.element, CustomGridLineValue.getValueOrNaN(this.line.getLineValue()));
			this.behavior.horizontal = this.line.getAxis().isAligned();
			this.behavior.minX = pm.element.clipRect.getLeft();
			this.behavior.minY = pm.element.clipRect.getTop();
			this.behavior.maxX = pm.element.clipRect.getRight();
			this.behavior.maxY = pm.element.clipRect.getBottom();
			pm.graphics.setHotSpot(this);
			Brush p = com.belnevo.sfxnet.internal.BrushUtils.create();
			CanvasBrush b = new CanvasBrush(p);
			// Fills the image area, less one pixel on each side, under this hotspot, which makes
			// it the drag target.
			Rectangle r = new Rectangle(location.getX() + 1, location.getY() + 1, w - 2, h - 2);
			pm.graphics.fillRectangle(p, b, r.copy());
			pm.graphics.endHotSpot();
		}

		public int getCommandTitle(ICommandContext.MenuUpdate menuUpdate) {
			// Delegates the title and the command count to the line through a copy, so the menu
			// matches the line's own menu.
			ICommandContext.MenuUpdate u = new ICommandContext.MenuUpdate(menuUpdate.title);
			int commands = ((ICommandContext)this.line).getCommandTitle(u);
			menuUpdate.title = u.title;
			return commands;
		}

		public void executeCommand(ICommandContext.CommandEvent commandEvent) {
			// Runs the line's command on a copy of the event and copies back only the result.
			ICommandContext.CommandEvent ev = new ICommandContext.CommandEvent(commandEvent.source, commandEvent.command, commandEvent.result);
			((ICommandContext)this.line).executeCommand(ev);
			commandEvent.result = ev.result;
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom((AdjustHotSpot)source);
			this.behavior = ((AdjustHotSpot)source).behavior;
			this.line = ((AdjustHotSpot)source).line;
			return this;
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}

	static final class AdjustableCustomGridLineLogic extends com.belnevo.sfxnet.System.Object
			implements IGuiActionLogic
	{
		public AdjustableCustomGridLineLogic()
		{
		}

		public void execute(Dictionary<String, ContextMenuControlState> args, ActionContext context)
		{
			((Chart)context.getControl()).invalidateLayout2();
			new ScriptEncoder();
			// newValue is a pixel position sent as text. It is parsed as a double and truncated,
			// so 123.7 gives 123. It is then converted through the axis to a scale value and
			// stored as a constant.
			int pos = (int)com.belnevo.sfxnet.System.Double.parse(((ContextMenuControlState)args.get("newValue")).value);
			CustomGridLine line = (CustomGridLine)context.getTarget();
			line.setLineValue(CustomGridLineValue.ofValue(ChartDateValue.toDouble(line.getAxis().toScaleValue(pos))));
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}

	static final class CommandIds extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * These constants mirror the slot indexes given by propertyNames.
		 */
		public static final int Value = 0;
		public static final int ExtraStyle = 1;
		public static final int ShowText = 2;
		public static final int ShowLine = 3;
		public static final int OutsideText = 4;
		public static final int Link = 5;
		public static final int Highlight = 6;
		public static final int Title = 7;
		public static final int Series = 8;

		private CommandIds()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
