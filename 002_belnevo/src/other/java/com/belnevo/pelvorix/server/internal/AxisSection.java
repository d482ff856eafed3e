/*
 * Models one shaded range on a chart axis, stored as a from edge and a to edge. Each edge is
 * either a fixed number or a calculated value that follows the series calculator. Setters and
 * persistence go through a PropertyManager that is indexed by the PropertyIndex constants. Fixed
 * edges are cached in fromValue and toValue when set or when an ambient is applied, while
 * calculated edges are refilled by OnCalculatorValuesChanged. Painting clamps the cached values to
 * the axis scale, fills the band, computes pixel bounds and then draws the title and the drag
 * handles. The nested DragIcon turns each handle into a hot spot whose client-side drag runs
 * AdjustableAxisSectionLogic, which writes a new fixed edge back through setFrom or setTo.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AdjustAxisSectionBehavior;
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
import com.belnevo.pelvorix.server.internal.Internal.IUIObjPaint;
import com.belnevo.pelvorix.server.internal.Internal.IVisualHitTestElement;
import com.belnevo.server.internal.PropertyManager;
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
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.je;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.qw;

/**
 * Acts at once as a legend item, a highlight source, a hot spot and command context, and a
 * persistable, styled component, so many members below are thin adapters that route to the axis,
 * the title or the property manager.
 */
public class AxisSection extends AxisSectionBase implements ILabelAwareCollectionItem, ISupportActionBar, IHighlightObject, IHitTestElement, ILegendItem, IOverlayItem, IRequiresAmbient, IRequiresIndex, IVisualHitTestElement, ICommandContext, IHotSpot, IPersistable, IPropertyManagerContainer, IStyledComponent, je {

    /**
     * Backs isOverlayVisible; while it is true, paintSectionBody draws nothing.
     */
    private boolean selected = false;
    private boolean conditional = false;
    private boolean adjustable = false;
    private Axis axis = null;
    private Color color = new Color();
    private DragIcon fromDragIcon = null;
    /**
     * Pixel rectangle of the band, filled in by layoutSection during painting and read by
     * getLabelBounds, paintTitle and getActionBarBounds.
     */
    private Rectangle bounds = new Rectangle();
    private ILabelAwareCollection labelCollection = null;
    private int fontStyle = 0;
    private AxisSectionValue from = null;
    /**
     * Numeric from edge actually used for painting; for a calculated edge it holds the last value
     * pushed by OnCalculatorValuesChanged.
     */
    private double fromValue = 0.0d;
    private AxisSectionHighlightAttributes highlightAttributes = null;
    private int m_index = 0;
    /**
     * True only after the last layoutSection found the clamped edges different, which means bounds
     * describe a band of non-zero extent.
     */
    private boolean rangeValid = false;
    private SeriesReference series = null;
    private Title title = null;
    private AxisSectionValue to = null;
    private double toValue = 0.0d;
    private DragIcon toDragIcon = null;
    private boolean visible = false;
    private PropertyManager properties = new PropertyManager();
    /**
     * Persisted property names, in the same order as the PropertyIndex constants, so name i and
     * index i refer to the same property.
     */
    private static String[] propertyNames;

    static {
        propertyNames = new String[]{"Visible", "From", "To", "FontStyle", "BackColor", "Highlight", "Adjustable", "Series",
                "Title"};
    }

    /**
     * Index constants shared by properties.setValue, resetValue, canRead, shouldWrite and isSet;
     * each value equals the position of its name in propertyNames.
     */
    static final class PropertyIndex extends com.belnevo.sfxnet.System.Object {

        public static final int Adjustable = 6;
        public static final int BackColor = 4;
        public static final int FontStyle = 3;
        public static final int From = 1;
        public static final int Highlight = 5;
        public static final int Series = 7;
        public static final int Title = 8;
        public static final int To = 2;
        public static final int Visible = 0;

        private PropertyIndex() {
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    public AxisSection() {
        super(null);
        // The index array passed here names property 5, the Highlight entry in PropertyIndex.
        this.properties.initialize(propertyNames, new int[]{5});
        this.fontStyle = 0;
        // Infinite defaults make a new section cover the whole axis; layoutSection later clamps
        // both edges to the scale range, for example to 0 and 100.
        this.from = AxisSectionValue.ofValue(Double.NEGATIVE_INFINITY);
        this.to = AxisSectionValue.ofValue(Double.POSITIVE_INFINITY);
        this.fromValue = Double.NEGATIVE_INFINITY;
        this.toValue = Double.POSITIVE_INFINITY;
        this.color.set(Color.Empty);
        this.visible = true;
        this.highlightAttributes = new AxisSectionHighlightAttributes();
    }

    public AxisSection(AxisSectionValue from, AxisSectionValue to, Color color) {
        this();
        setFrom(from);
        setTo(to);
        // Routing the color through properties.setValue records BackColor as assigned, which
        // getColor and ShouldSerializeBackColor both consult.
        this.color.set((Color) this.properties.setValue(color.copyColor(), 4));
    }

    /**
     * Dragging needs both edges fixed (calculation 0), because a calculated edge would be
     * overwritten on the next calculator update, and it is also turned off for static render
     * output.
     */
    public boolean isInteractive() {
        return this.adjustable && getFrom().getCalculation() == 0 && getTo().getCalculation() == 0 && !super.getAmbient().getLayoutInfo().renderOptions.isStatic();
    }

    public void setAdjustable(boolean value) {
        this.adjustable = (Boolean) this.properties.setValue(Boolean.valueOf(value), 6);
    }

    public Axis getAxis() {
        return this.axis;
    }

    public void setAxis(Axis value) {
        this.axis = value;
    }

    public Color getColor() {
        // The assigned flags decide whether the stored color or an ambient-derived one is
        // returned; 4 is the BackColor property index.
        return AmbientUtils.resolveColor(this.properties.getAssignedFlags(), super.getAmbient(), this.color.copyColor(), 4, 7);
    }

    public void setColor(Color value) {
        this.color.set((Color) this.properties.setValue(value.copyColor(), 4));
    }

    private DragIcon getFromDragIcon() {
        // Created lazily and then reused, so the same handle object keeps its adjust behavior
        // between paint and hot-spot queries.
        if (this.fromDragIcon == null) {
            this.fromDragIcon = new DragIcon(this, false);
        }
        return this.fromDragIcon;
    }

    public com.belnevo.sfxnet.System.Object getHitValue() {
        return com.belnevo.sfxnet.System.Double.i(this.axis.getCurrentValue());
    }

    public int getHitIndex() {
        // A fixed hit index that identifies hits on an axis section; the hit value comes from the
        // axis's current value, not from this section.
        return 15;
    }

    public ILegendItemCollection getLegendItemCollection() {
        return (ILegendItemCollection) this.labelCollection;
    }

    public boolean isLegendVisible() {
        return false;
    }

    public int getIndex() {
        return this.m_index;
    }

    public String getLegendText() {
        return null;
    }

    public String getLegendTitle() {
        return this.title != null ? this.title.getText() : null;
    }

    public AxisSectionHighlightResolver getLegendStyle() {
        AxisSectionHighlightResolver style;
        if (this.series == null) {
            style = null;
        } else {
            // The ambient is cast to Chart, so this path assumes the section is hosted in a Chart.
            style = this.series.resolveAttributes(((Chart) super.getAmbient()).getSeriesCollection());
        }
        return style;
    }

    public boolean isOverlayVisible() {
        return this.selected;
    }

    public void setOverlayVisible(boolean value) {
        this.selected = value;
    }

    public Color getForeColor() {
        return getColor();
    }

    public Font getFont() {
        return this.axis.getLabelFont();
    }

    public Color getBackColor() {
        return super.getTextColor();
    }

    public int getActionBarHeight() {
        // Vertical-axis sections report 2 and horizontal-axis sections report 0.
        return getAxis().isXAxis() ? 0 : 2;
    }

    public Rectangle getActionBarBounds() {
        return this.bounds;
    }

    public int[] getActionBarSizes() {
        ICommandContext.CommandInfo info = new ICommandContext.CommandInfo(null);
        // Builds a throwaway CommandInfo only to read the menu constant; getContextMenu still
        // writes a title into it, and that title is discarded.
        return new int[]{getContextMenu(info)};
    }

    public boolean isActionBarVisible() {
        return false;
    }

    public boolean isConditional() {
        return this.conditional;
    }

    public void setConditional(boolean value) {
        this.conditional = value;
    }

    private int getHandleSize() {
        return 9;
    }

    public double getPixelOffset() {
        if (!isInteractive()) {
            return 0.0d;
        }
        // Measures, in axis units, how far one handle width (9 pixels) reaches from the from edge:
        // the edge is converted to pixels, 9 is added, the result is converted back and subtracted
        // from fromValue. For non-interactive sections this is 0.
        return MathHelper.s(getFromValue() - ChartDateValue.toDouble(getAxis().toScaleValue(getAxis().unitToPixel(ChartDateValue.of(getFromValue())) + getHandleSize())));
    }

    public int getFontStyle() {
        return this.fontStyle;
    }

    public void setFontStyle(int value) {
        this.fontStyle = (Integer) this.properties.setValue(Integer.valueOf(value), 3);
    }

    public AxisSectionValue getFrom() {
        return this.from;
    }

    public void setFrom(AxisSectionValue value) {
        // Capture whether the old edge was calculated before replacing it, so the branches below
        // can tell a fixed-to-calculated change from a calculated-to-calculated one.
        boolean wasCalculated = this.from != null && this.from.getCalculation() != 0;
        this.from = (AxisSectionValue) this.properties.setValue(value, 1);
        if (this.from.getCalculation() == 0) {
            // Only fixed edges update the cache here; a calculated edge keeps its old fromValue
            // until the calculator pushes a new one.
            this.fromValue = AxisSectionValue.getValueOrNaN(this.from);
        }
        // Fixed to calculated subscribes, which also pulls values once. Calculated to fixed
        // unsubscribes. Calculated to calculated keeps the existing subscription but recomputes at
        // once so a changed calculation kind takes effect.
        if (this.from.getCalculation() != 0 && !wasCalculated) {
            updateCalculatorSubscription(true);
        } else if (this.from.getCalculation() == 0 && wasCalculated) {
            updateCalculatorSubscription(false);
        } else if (this.from.getCalculation() != 0 && super.getAmbient() != null) {
            com.belnevo.sfxnet.System.Object sender = (com.belnevo.sfxnet.System.Object) super.getAmbient().getRenderState().getCalculator(getSeriesReference());
            if (sender != null) {
                OnCalculatorValuesChanged(sender, EventArgs.hC);
            }
        }
        // Conditional attributes may reference this section's range, so they are invalidated after
        // every edge change, even when the value is unchanged.
        if (!(super.getAmbient() == null || ((Chart) super.getAmbient()).getConditionalAttributes() == null)) {
            ((Chart) super.getAmbient()).getConditionalAttributes().invalidate();
        }
    }

    public double getFromValue() {
        return this.fromValue;
    }

    public AxisSectionHighlightAttributes getHighlightAttributes() {
        return this.highlightAttributes;
    }

    public int getPoint() {
        return getHighlightAttributes().getPoint();
    }

    public void setPoint(int value) {
        getHighlightAttributes().setPoint(value);
    }

    public SeriesReference getSeriesReference() {
        // Created lazily with the current ambient; the two handlers drop the calculator
        // subscription before the series changes and restore it afterwards, because the calculator
        // is looked up by this reference.
        if (this.series == null) {
            this.series = new SeriesReference(super.getAmbient());
            this.series.addChangingHandler(new EventHandler(this, "get_Series_b__0"));
            this.series.addChangedHandler(new EventHandler(this, "get_Series_b__1"));
        }
        return this.series;
    }

    public String getHotSpotId() {
        String axisId = ((IHotSpot) this.axis).getHotSpotId();
        // Produces an id such as "S,2,Y0" for section index 2 on an axis whose hot-spot id is
        // "Y0".
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "{0},{1},{2}",
                new com.belnevo.sfxnet.System.Object[]{Char.box('S'), Int32.box(this.m_index),
                com.belnevo.sfxnet.System.String.box(axisId)});
    }

    public ILink getHotSpotLink() {
        return super.getLink();
    }

    public String getTitle() {
        ChartElementBase layout = super.getAmbient().getLayoutInfo();
        // When x values are present and not suppressed, the edges are read as 1-based positions
        // into the x values instead of raw numbers.
        boolean isDescending = !layout.suppressXValues && layout.data.getXValues().hasValues();
        ValueFormat format = this.axis.getValueFormat();
        // Truncates and shifts to a 0-based index: a fromValue of 3.7 gives index 2.
        int index1 = ((int) this.fromValue) - 1;
        int index2 = ((int) this.toValue) - 1;
        double value1 = isDescending ? layout.data.getXValues().getItemDouble(index1) : this.fromValue;
        double value2 = isDescending ? layout.data.getXValues().getItemDouble(index2) : this.toValue;
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "From {0} To {1}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(format.formatNumber(value1)),
                com.belnevo.sfxnet.System.String.box(format.formatNumber(value2))});
    }

    public String getName() {
        // Appends "_Section" to the axis name, for example "AxisY_Section".
        return com.belnevo.sfxnet.System.String.concatJava((Object) ((IStyledComponent) this.axis).getName(), (Object) "_Section");
    }

    public String getText() {
        return getTitleObject().getText();
    }

    public void setText(String value) {
        getTitleObject().setText(value);
        // Keeps any attached label collection in step, using this section's index as the slot.
        if (this.labelCollection != null) {
            this.labelCollection.setLabel(this.m_index, value);
        }
    }

    public Title getTitleObject() {
        // Lazy creation applies title defaults before parenting and ambient, so the ambient pass
        // sees the section-specific defaults.
        if (this.title == null) {
            this.title = new Title();
            applyTitleDefaults();
            this.title.setParentElement(this);
            if (super.getAmbient() != null) {
                AmbientUtils.applyAmbient(this.title, super.getAmbient());
            }
        }
        return this.title;
    }

    public AxisSectionValue getTo() {
        return this.to;
    }

    public void setTo(AxisSectionValue value) {
        boolean wasCalculated = this.to != null && this.to.getCalculation() != 0;
        // Mirrors setFrom for the to edge; the same transition rules and conditional invalidation
        // apply.
        this.to = (AxisSectionValue) this.properties.setValue(value, 2);
        if (this.to.getCalculation() == 0) {
            this.toValue = AxisSectionValue.getValueOrNaN(this.to);
        }
        if (this.to.getCalculation() != 0 && !wasCalculated) {
            updateCalculatorSubscription(true);
        } else if (this.to.getCalculation() == 0 && wasCalculated) {
            updateCalculatorSubscription(false);
        } else if (this.to.getCalculation() != 0 && super.getAmbient() != null) {
            com.belnevo.sfxnet.System.Object sender = (com.belnevo.sfxnet.System.Object) super.getAmbient().getRenderState().getCalculator(getSeriesReference());
            if (sender != null) {
                OnCalculatorValuesChanged(sender, EventArgs.hC);
            }
        }
        if (!(super.getAmbient() == null || ((Chart) super.getAmbient()).getConditionalAttributes() == null)) {
            ((Chart) super.getAmbient()).getConditionalAttributes().invalidate();
        }
    }

    public double getToValue() {
        return this.toValue;
    }

    private DragIcon getToDragIcon() {
        if (this.toDragIcon == null) {
            this.toDragIcon = new DragIcon(this, true);
        }
        return this.toDragIcon;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean value) {
        this.visible = (Boolean) this.properties.setValue(Boolean.valueOf(value), 0);
    }

    public void get_Series_b__0(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
        // Fired before the series reference changes: detaches from the calculator of the old
        // series.
        updateCalculatorSubscription(false);
    }

    public void get_Series_b__1(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
        // Fired after the change: attaches to the new series' calculator and pulls its current
        // values.
        updateCalculatorSubscription(true);
    }

    private void ensureGrids(IPersistReader reader) {
        // After loading, a deserialized title gets the section defaults again; unset alignment and
        // separation are reset to those defaults while serialized ones are kept.
        if (this.title != null) {
            applyTitleDefaults();
        }
    }

    public Rectangle getLabelBounds() {
        Rectangle labelRect = ((IUIObjPaint) this.axis).getPaintRectangle().toRectangle();
        Rectangle sectionRect = this.bounds.toRectangle();
        Rectangle computedRect = new Rectangle();
        // An empty axis paint rectangle or an empty section rectangle yields an empty result
        // rather than a negative-sized one.
        if (labelRect.isEmpty() || sectionRect.isEmpty()) {
            computedRect.setTo(Rectangle.Empty);
        } else if (!this.axis.isAligned()) {
            // Unaligned axes get a horizontal strip between the axis label area and the band edge.
            // For position 0, label right 50 and section spanning 40 to 200, the result starts at
            // x 50 with width 150.
            if (this.axis.getPosition() == 0) {
                computedRect.set(labelRect.getRight(), sectionRect.getTop(), sectionRect.getRight() - labelRect.getRight(), sectionRect.getHeight());
            } else {
                computedRect.set(sectionRect.getLeft(), sectionRect.getTop(), labelRect.getLeft() - sectionRect.getLeft(), sectionRect.getHeight());
            }
        } else if (this.axis.getPosition() == 0) {
            // Aligned axes get a vertical strip, either above the label area (position 0) or below
            // it.
            computedRect.set(sectionRect.getLeft(), sectionRect.getTop(), sectionRect.getWidth(), labelRect.getTop() - sectionRect.getTop());
        } else {
            computedRect.set(sectionRect.getLeft(), labelRect.getBottom(), sectionRect.getWidth(), sectionRect.getBottom() - labelRect.getBottom());
        }
        return computedRect;
    }

    private void layoutSection(Axis axis, ChartElementBase layout) {
        Axis.DoubleRange range = new Axis.DoubleRange(0.0d, 0.0d);
        axis.getScaleRange(range);
        double rangeMin = range.min;
        double rangeMax = range.max;
        // Reset first so a section that collapses to zero width after clamping is not titled with
        // stale bounds.
        this.rangeValid = false;
        // Clamping keeps infinite or out-of-range edges on the visible scale. With range 0..100,
        // from −∞ and to 30 give 0 and 30, while from 120 and to 150 both become 100 and nothing
        // is laid out.
        double value1 = Utils.clamp(this.fromValue, rangeMin, rangeMax);
        double value2 = Utils.clamp(this.toValue, rangeMin, rangeMax);
        if (value1 != value2) {
            int pixel2 = axis.valueToPixelAuto(layout, value2);
            // The from pixel is pulled back by one pixel before the rectangle is built.
            int pixel1 = axis.valueToPixelAuto(layout, value1) - 1;
            if (!axis.isAligned()) {
                // Unaligned axes map values to y, so the band spans the plot width and runs from
                // pixel2 down to pixel1.
                this.bounds.set(layout.plotRect.getLeft(), pixel2, layout.plotRect.getWidth(), pixel1 - pixel2);
            } else {
                // Aligned axes map values to x, so the band spans the plot height and runs from
                // pixel1 to pixel2.
                this.bounds.set(pixel1, layout.plotRect.getTop(), pixel2 - pixel1, layout.plotRect.getHeight());
            }
            this.rangeValid = true;
        }
    }

    public void attach(ILabelAwareCollection collection) {
        this.labelCollection = collection;
    }

    public boolean beginHighlight(Chart chart, com.belnevo.sfxnet.System.Object value, HighlightContext context) {
        // A section with highlighting disabled refuses, and the caller keeps its existing
        // highlighter.
        if (!this.highlightAttributes.isEnabled()) {
            return false;
        }
        // Conditional sections highlight around the hovered axis value; other sections highlight
        // their own range.
        if (isConditional() && this.axis != null) {
            context.setHighlighter(new AxisValueHighlighter(chart, this.axis, com.belnevo.sfxnet.System.Double.unbox(value), 1, true));
        } else {
            context.setHighlighter(new AxisSectionHighlighter(chart, this.axis, this));
        }
        // Adds a mode bit on top of any bits already set in the context.
        context.setMode(context.getMode() | 0x10000);
        return true;
    }

    public PaintStyle createHighlightStyle(HighlightPaintContext context) {
        PaintStyle style = context.styles.create();
        style.kind = 1;
        style.color.b(getColor());
        // The text color replaces the section color when di() on the style color returns zero.
        if (style.color.di() == 0) {
            style.color.b(super.getTextColor());
        }
        style.flags |= 0x4000000;
        if (context.mode != 0) {
            // Series index −1 is used when no series reference was ever created, which avoids
            // creating one lazily here.
            context.apply(style, this.series == null ? -1 : getSeriesReference().getSeriesIndex(), getHighlightAttributes().getPoint(), false);
        }
        return style;
    }

    public boolean isHighlightedBy(PaintStyle style) {
        return false;
    }

    public void paintHighlight(IGraphicsEx graphics) {
        // Highlight painting uses dim mode 1 and the simple band path, which limits the color
        // value passed to the brush.
        paintBand(new PaintMark((Chart) super.getAmbient(), graphics, 2), getAxis(), 1, true);
    }

    public void setIndex(int index) {
        this.m_index = index;
    }

    public DataField getDataField() {
        DataField field;
        if (this.series == null) {
            field = null;
        } else {
            field = this.series.getDataField();
        }
        return field;
    }

    public void fillActionBar(ICollection items, ActionBar bar) {
    }

    public void setDataField(DataField field, IDataAnalysisTransformer transformer) {
        getSeriesReference().setDataField(field);
    }

    // Selects the calculator result for the section edge and stores the base result index in info.mode
    private int getCalculatorIndex(CalculationInfo info) {
        int index;
        // Y-axis results are always the x-axis result plus five (1→6, 2→7, 0→5, 3→8, 4→9). For
        // example, calculation 1 on the leading side of an x axis gives mode 3 and index 1.
        if (info.isFromSide) {
            if (info.sectionValue.getCalculation() == 1) {
                info.mode = 3;
                if (info.isLeading) {
                    index = getAxis().isXAxis() ? 1 : 6;
                } else {
                    index = getAxis().isXAxis() ? 2 : 7;
                }
            } else {
                info.mode = 4;
                index = getAxis().isXAxis() ? 0 : 5;
            }
        } else if (info.sectionValue.getCalculation() == 1) {
            info.mode = 0;
            if (info.isLeading) {
                index = getAxis().isXAxis() ? 3 : 8;
            } else {
                index = getAxis().isXAxis() ? 4 : 9;
            }
        } else {
            info.mode = 1;
            index = getAxis().isXAxis() ? 2 : 7;
        }
        return index;
    }

    public boolean computeHighlightRange(HighlightRange range) {
        // Without an active highlight the range is zeroed and false is returned, so callers can
        // skip index-based work.
        if (range.mark.isHighlightActive()) {
            AxisSectionHighlightFilter filter = new AxisSectionHighlightFilter(this.axis, this);
            // Start and end indices come from the highlighter using queries 5 and 6 with a filter
            // bound to this axis and section.
            range.startIndex = range.mark.highlighter.findIndex(5, filter);
            range.endIndex = range.mark.highlighter.findIndex(6, filter);
            return true;
        }
        range.startIndex = 0;
        range.endIndex = 0;
        return false;
    }

    private com.belnevo.server.internal.PropertyManager.PropertyState createSectionState() {
        // Groups the child objects that carry their own state (From, To, Highlight, Series, Title)
        // with their property indices, for use by store, restore, visit and register.
        com.belnevo.server.internal.PropertyManager.PropertyState state = new com.belnevo.server.internal.PropertyManager.PropertyState(5);
        state.add(this.from, 1);
        state.add(this.to, 2);
        state.add(this.highlightAttributes, 5);
        state.add(this.series, 7);
        state.add(this.title, 8);
        return state;
    }

    private double getValueScale(int calculation) {
        // Scale factor applied to the calculator spread: calculation 2 gives 1, 3 gives 2, 4 gives
        // 3, and anything else gives 1.
        switch (calculation) {
            case 2:
                return 1.0d;
            case 3:
                return 2.0d;
            case 4:
                return 3.0d;
            default:
                return 1.0d;
        }
    }

    private void applyTitleDefaults() {
        this.title.setDefaultAlignment(1);
        this.title.setDefaultLineAlignment(1);
        this.title.setDefaultFontScale(0.75F);
        this.title.setDefaultSeparation(10);
        // Only values that were not explicitly serialized are reset, so user choices survive while
        // the new defaults apply to everything else.
        if (!this.title.ShouldSerializeAlignment()) {
            this.title.resetAlignment();
        }
        if (!this.title.ShouldSerializeLineAlignment()) {
            this.title.resetLineAlignment();
        }
        if (!this.title.ShouldSerializeSeparation()) {
            this.title.resetSeparation();
        }
    }

    @Override
    protected void loadState(IPersistReader reader) {
        super.loadState(reader);
        if (0 == 0) {
            this.properties.beginRead(reader);
            // Two reader style bits are read: bit value 2 sets ignoreAllErrors, and a clear bit
            // value 1 means properties missing from the input fall back to their defaults.
            boolean ignoreAllErrors = (reader.getStyle() & 2) != 0;
            boolean assignElementDefaults = (reader.getStyle() & 1) == 0;
            int members = reader.getMembers();
            boolean found = false;
            // Each property follows the same pattern: read it only if the manager allows, store it
            // through setValue when found, and otherwise reset it when defaults are being
            // assigned.
            if (this.properties.canRead(reader, 0)) {
                IPersistReader.BooleanProperty valueInfo = new IPersistReader.BooleanProperty("Visible", false);
                found = reader.readBoolean(valueInfo);
                boolean propertyValue = valueInfo.value;
                if (found) {
                    this.visible = (Boolean) this.properties.setValue(Boolean.valueOf(propertyValue), 0);
                }
            }
            if (assignElementDefaults && !found) {
                resetVisible();
            }
            Object value = null;
            found = false;
            if (this.properties.canRead(reader, 1)) {
                IPersistReader.ObjectProperty valueInfo = new IPersistReader.ObjectProperty("From", this.from, Type.fromClass(AxisSectionValue.class), false);
                value = reader.readObject(valueInfo);
                found = valueInfo.found;
                AxisSectionValue propertyValue = (AxisSectionValue) value;
                if (found) {
                    // Edges are assigned directly rather than through setFrom or setTo, so
                    // fromValue, toValue and calculator subscriptions are not touched here;
                    // applyAmbient refreshes the cached fixed values.
                    this.from = (AxisSectionValue) this.properties.setValue(propertyValue, 1);
                }
            }
            if (assignElementDefaults && !found) {
                this.from = (AxisSectionValue) this.properties.resetValue(1, AxisSectionValue.ofValue(Double.NEGATIVE_INFINITY));
            }
            value = null;
            found = false;
            if (this.properties.canRead(reader, 2)) {
                IPersistReader.ObjectProperty valueInfo = new IPersistReader.ObjectProperty("To", this.to, Type.fromClass(AxisSectionValue.class), false);
                value = reader.readObject(valueInfo);
                found = valueInfo.found;
                AxisSectionValue propertyValue = (AxisSectionValue) value;
                if (found) {
                    this.to = (AxisSectionValue) this.properties.setValue(propertyValue, 2);
                }
            }
            if (assignElementDefaults && !found) {
                this.to = (AxisSectionValue) this.properties.resetValue(2, AxisSectionValue.ofValue(Double.POSITIVE_INFINITY));
            }
            // FontStyle is only considered when the member mask has bit value 2, and BackColor
            // below only with bit value 16; writeState uses the same tests.
            if ((members & 2) != 0) {
                found = false;
                if (this.properties.canRead(reader, 3)) {
                    IPersistReader.EnumProperty valueInfo = new IPersistReader.EnumProperty("FontStyle", Type.fromClass(FontStyle.Underlying.class), false);
                    long valueEx = reader.readEnum(valueInfo);
                    found = valueInfo.found;
                    int propertyValue = (int) valueEx;
                    if (found) {
                        this.fontStyle = (Integer) this.properties.setValue(Integer.valueOf(propertyValue), 3);
                    }
                }
                if (assignElementDefaults && !found) {
                    resetFontStyle();
                }
            }
            if ((members & 16) != 0) {
                found = false;
                if (this.properties.canRead(reader, 4)) {
                    Color propertyValue = new Color().copyColor();
                    found = reader.readColor("BackColor", propertyValue);
                    if (found) {
                        this.color.set((Color) this.properties.setValue(propertyValue.copyColor(), 4));
                    }
                }
                if (assignElementDefaults && !found) {
                    resetBackColor();
                }
            }
            value = null;
            found = false;
            if (this.properties.canRead(reader, 5)) {
                IPersistReader.ObjectProperty valueInfo = new IPersistReader.ObjectProperty("Highlight", this.highlightAttributes, Type.fromClass(AxisSectionHighlightAttributes.class), false);
                value = reader.readObject(valueInfo);
                found = valueInfo.found;
                AxisSectionHighlightAttributes propertyValue = (AxisSectionHighlightAttributes) value;
                if (found) {
                    // Highlight is taken as read without passing through setValue, so the property
                    // manager's state for index 5 is not changed by loading.
                    this.highlightAttributes = propertyValue;
                }
            }
            if (assignElementDefaults && !found) {
                this.highlightAttributes = new AxisSectionHighlightAttributes();
            }
            found = false;
            if (this.properties.canRead(reader, 6)) {
                IPersistReader.BooleanProperty valueInfo = new IPersistReader.BooleanProperty("Adjustable", false);
                boolean propertyValue2 = reader.readBoolean(valueInfo);
                boolean propertyValue = valueInfo.value;
                // readBoolean reports whether the entry was found, and the value itself arrives in
                // valueInfo.value.
                found = propertyValue2;
                if (found) {
                    this.adjustable = (Boolean) this.properties.setValue(Boolean.valueOf(propertyValue), 6);
                }
            }
            if (assignElementDefaults && !found) {
                resetAdjustable();
            }
            value = null;
            found = false;
            if (this.properties.canRead(reader, 7)) {
                IPersistReader.ObjectProperty valueInfo = new IPersistReader.ObjectProperty("Series", this.series, Type.fromClass(SeriesReference.class), false);
                value = reader.readObject(valueInfo);
                found = valueInfo.found;
                SeriesReference propertyValue = (SeriesReference) value;
                if (found) {
                    this.series = (SeriesReference) this.properties.setValue(propertyValue, 7);
                }
            }
            if (assignElementDefaults && !found) {
                // Resetting to null drops any lazily created reference; getSeriesReference
                // rebuilds one with fresh handlers on next use.
                this.series = (SeriesReference) this.properties.resetValue(7, (Object) null);
            }
            value = null;
            found = false;
            if (this.properties.canRead(reader, 8)) {
                IPersistReader.ObjectProperty valueInfo = new IPersistReader.ObjectProperty("Title", this.title, Type.fromClass(Title.class), false);
                value = reader.readObject(valueInfo);
                found = valueInfo.found;
                Title propertyValue = (Title) value;
                if (found) {
                    this.title = (Title) this.properties.setValue(propertyValue, 8);
                }
            }
            if (assignElementDefaults && !found) {
                this.title = (Title) this.properties.resetValue(8, (Object) null);
            }
            ensureGrids(reader);
        }
    }

    @Override
    protected void restoreState() {
        super.restoreState();
        // Restores the child objects after the base state, mirroring the order used in storeState.
        createSectionState().restore(this.properties);
    }

    public void OnCalculatorValuesChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
        ICalculator calculator = (ICalculator) sender;
        // The sender type decides the second constructor argument below, which lands in
        // isFromSide, while the third argument is true for the from edge and false for the to
        // edge, which lands in isLeading.
        boolean isStatistics = sender instanceof SeriesStatisticsCalculator;
        if (this.from.getCalculation() != 0) {
            CalculationInfo measureData = new CalculationInfo(this.from, isStatistics, true, 0);
            int index = getCalculatorIndex(measureData);
            int mode = measureData.getMode();
            // For calculations other than 1 the edge is centre minus scaled spread. For example,
            // with calculation 3, calculate(mode) 50 and calculate(index) 5, fromValue becomes 50
            // − 5 × 2 = 40.
            if (this.from.getCalculation() != 1) {
                this.fromValue = calculator.calculate(mode) - (calculator.calculate(index) * getValueScale(this.from.getCalculation()));
            } else {
                // Calculation 1 takes the calculator result at the chosen index directly.
                this.fromValue = calculator.calculate(index);
            }
        }
        if (this.to.getCalculation() != 0) {
            CalculationInfo measureData = new CalculationInfo(this.to, isStatistics, false, 0);
            int index = getCalculatorIndex(measureData);
            int mode = measureData.getMode();
            if (this.to.getCalculation() != 1) {
                // The to edge adds the scaled spread, so the earlier example gives 50 + 5 × 2 = 60
                // and a band of 40 to 60 that is symmetric about the centre.
                this.toValue = calculator.calculate(mode) + (calculator.calculate(index) * getValueScale(this.to.getCalculation()));
            } else {
                this.toValue = calculator.calculate(index);
            }
        }
    }

    public void paintSection(PaintMark mark) {
        if (!isInteractive()) {
            return;
        }
        // Only the drag handles are drawn here; the band itself is painted by paintSectionBody.
        paintHandles(mark, mark.layout.plotRect.gK());
    }

    public void paintSectionBody(PaintMark mark, Axis axis, int dimMode) {
        // The cast goes through the interface method, which reads the selected flag.
        if (!((IOverlayItem) this).isOverlayVisible()) {
            // Marking this section as the hot-spot object makes the band's drawing register as its
            // hot spot; clearing and flushing afterwards stops later drawing from being attributed
            // to it.
            mark.graphics.setHotSpotObject(this);
            paintBand(mark, axis, dimMode, false);
            mark.graphics.setHotSpotObject(null);
            mark.graphics.flushHotSpot();
        }
    }

    private void paintBand(PaintMark mark, Axis axis, int dimMode, boolean simple) {
        Color backColor = getColor().copyColor();
        // An invisible section, or a color whose hash code is zero, paints nothing, and no layout
        // or title follows.
        if (this.visible && backColor.hashCode() != 0) {
            IGraphicsEx g = mark.graphics;
            ChartElementBase layout = mark.layout;
            backColor.set(mark.applyDimMode(backColor.copyColor(), dimMode));
            if (mark.hasStyleFlag(512)) {
                backColor.set(Color.dx());
            }
            // In the simple (highlight) path a color hash code above 192 is replaced by
            // Color.a(192, color).
            if (simple && backColor.hashCode() > 192) {
                backColor.set(Color.a(192, backColor.copyColor()));
            }
            Brush brush = new SolidBrush(backColor.copyColor());
            // The brush is released in finally so it is freed even if fillBand throws.
            try {
                mark.fillBand(brush, backColor.copyColor(), this.fromValue, this.toValue, axis);
            } finally {
                brush.release();
            }
            // Layout runs after filling because fillBand works from values, while the title and
            // other users of bounds need pixel bounds.
            layoutSection(axis, layout);
            if ((this.title == null || mark.layout.suppressTitles || !this.rangeValid) ? false : true) {
                paintTitle(mark, layout, axis.isPlaceholder(layout), dimMode);
            }
            paintOverlay(mark, false);
        }
    }

    public void paintHandles(PaintMark mark, Rectangle rect) {
        if (isInteractive()) {
            // The to handle is drawn before the from handle; both use the 9-pixel handle size and
            // a copy of the plot rectangle.
            getToDragIcon().paintIcon(mark, getHandleSize(), rect.toRectangle());
            getFromDragIcon().paintIcon(mark, getHandleSize(), rect.toRectangle());
        }
    }

    public void paintOverlay(PaintMark mark, boolean selected) {
    }

    private void paintTitle(PaintMark mark, ChartElementBase layout, boolean isVertical, int dimMode) {
        Rectangle boundsEx = this.bounds.toRectangle();
        int mainMargin = layout.getMargin(2);
        // The title is inset by the layout margin on all sides before alignment.
        boundsEx.inflate(-mainMargin, -mainMargin);
        Size measuredBounds = this.title.measure(mark.graphics, false).gX();
        if (isVertical) {
            // For vertical titles the box is rotated before alignment, and the aligned box is then
            // rotated back about the band centre, so measured width runs along the band.
            Utils.swapDimensions(boundsEx);
        }
        Rectangle targetBounds = Utils.alignRectangle(boundsEx, measuredBounds, this.title.getAlignment(), this.title.getLineAlignment(), false, false).gK();
        if (isVertical) {
            Utils.rotateAround(targetBounds, new Point((boundsEx.getLeft() + boundsEx.getRight()) / 2, (boundsEx.getTop() + boundsEx.getBottom()) / 2));
        }
        // The angle argument is 900 for vertical titles and 0 otherwise.
        this.title.paint(mark, targetBounds, isVertical ? 900 : 0, dimMode);
    }

    private void updateCalculatorSubscription(boolean subscribe) {
        // Without an ambient or a calculator nothing happens; applyAmbient subscribes again once
        // an ambient arrives.
        if (super.getAmbient() != null) {
            ICalculator calculator = super.getAmbient().getRenderState().getCalculator(getSeriesReference());
            if (calculator != null) {
                if (subscribe) {
                    // Values are pulled once before the handler is attached, so calculated edges
                    // are valid immediately rather than only after the calculator's next change.
                    OnCalculatorValuesChanged((com.belnevo.sfxnet.System.Object) calculator, EventArgs.hC);
                    calculator.addChangeHandler(new EventHandler(this, "OnCalculatorValuesChanged"));
                    return;
                }
                // Removal passes a new EventHandler naming the same target and method as the one
                // added above.
                calculator.removeChangeHandler(new EventHandler(this, "OnCalculatorValuesChanged"));
            }
        }
    }

    public void resetAdjustable() {
        this.adjustable = (Boolean) this.properties.resetValue(6, Boolean.valueOf(false));
    }

    public void resetBackColor() {
        this.color.set((Color) this.properties.resetValue(4, Color.Empty.copyColor()));
    }

    @Override
    protected void storeState() {
        super.storeState();
        createSectionState().store(this.properties);
    }

    public void resetFontStyle() {
        this.fontStyle = (Integer) this.properties.resetValue(3, Integer.valueOf(0));
    }

    public void resetVisible() {
        this.visible = (Boolean) this.properties.resetValue(0, Boolean.valueOf(true));
    }

    @Override
    protected void applySectionState(AxisSectionBase.SectionState state) {
        // Registers this object's properties, then passes the base class a copy one level deeper
        // at index 0 and copies its visible and dirty results back.
        this.properties.register(state.section, state.level, state.index);
        AxisSectionBase.SectionState state2 = new AxisSectionBase.SectionState(state.section, state.level + 1, 0,
                state.selected, state.visible, state.dirty);
        super.applySectionState(state2);
        state.visible = state2.visible;
        state.dirty = state2.dirty;
        // The child objects are then visited one level deeper at index 1, starting from the flags
        // returned by the base call; their combined result becomes the final visible and dirty
        // state.
        com.belnevo.server.internal.PropertyManager.PropertyState.PropertyBatchVisit visit =
                new com.belnevo.server.internal.PropertyManager.PropertyState.PropertyBatchVisit(this.properties, state.section,
                state.level + 1, 1, state.selected, state.visible, state.dirty);
        createSectionState().visit(visit);
        state.visible = visit.visible;
        state.dirty = visit.dirty;
    }

    @Override
    protected void insertSection(DataItem section, int flags, int level, boolean persist) {
        // Uses the same layering as applySectionState: this object at the given flags, then the
        // base at flags + 1 index 0, then the child objects at flags + 1 index 1.
        this.properties.register(section, flags, level);
        super.insertSection(section, flags + 1, 0, persist);
        createSectionState().register(this.properties, section, flags + 1, 1, persist);
    }

    @Override
    protected void writeState(IPersistWriter writer) {
        super.writeState(writer);
        if (0 == 0) {
            this.properties.beginWrite(writer);
            boolean ignoreAllErrors = (writer.getStyle() & 2) != 0;
            int members = writer.getMembers();
            if (this.properties.shouldWrite(writer, 0)) {
                writer.writeBoolean("Visible", this.visible);
            }
            if (this.properties.shouldWrite(writer, 1)) {
                writer.writeObject("From", this.from, Type.fromClass(AxisSectionValue.class));
            }
            if (this.properties.shouldWrite(writer, 2)) {
                writer.writeObject("To", this.to, Type.fromClass(AxisSectionValue.class));
            }
            if ((members & 2) != 0 && this.properties.shouldWrite(writer, 3)) {
                writer.writeEnum("FontStyle", this.fontStyle, Type.fromClass(FontStyle.Underlying.class));
            }
            if ((members & 16) != 0 && this.properties.shouldWrite(writer, 4)) {
                writer.writeColor("BackColor", this.color.copyColor());
            }
            // Highlight is written on every call, without a shouldWrite check, unlike the other
            // properties.
            writer.writeObject("Highlight", this.highlightAttributes, Type.fromClass(AxisSectionHighlightAttributes.class));
            if (this.properties.shouldWrite(writer, 6)) {
                writer.writeBoolean("Adjustable", this.adjustable);
            }
            if (this.properties.shouldWrite(writer, 7)) {
                writer.writeObject("Series", this.series, Type.fromClass(SeriesReference.class));
            }
            if (this.properties.shouldWrite(writer, 8)) {
                writer.writeObject("Title", this.title, Type.fromClass(Title.class));
            }
        }
    }

    @Override
    protected void applyAmbient(IAmbient value) {
        super.applyAmbient(value);
        // Title and series get the new ambient first, because calculator lookup in
        // updateCalculatorSubscription uses the series reference.
        AmbientUtils.applyAmbient(this.title, value);
        AmbientUtils.applyAmbient(this.series, value);
        // Fixed edges reload their cached numbers from the stored values; calculated edges are
        // left for the calculator to fill.
        if (!(this.from == null || this.from.getCalculation() != 0)) {
            this.fromValue = this.from.getValue();
        }
        if (!(this.to == null || this.to.getCalculation() != 0)) {
            this.toValue = this.to.getValue();
        }
        // A subscription is made when either edge is calculated, which also pulls the current
        // values for both.
        if (!(this.from.getCalculation() == 0 && this.to.getCalculation() == 0)) {
            updateCalculatorSubscription(true);
        }
    }

    private boolean shouldSerializeAdjustable() {
        return this.properties.isSet(6);
    }

    private boolean ShouldSerializeBackColor() {
        return this.properties.isSet(4);
    }

    private boolean shouldSerializeFontStyle() {
        return this.properties.isSet(3);
    }

    private boolean ShouldSerializeVisible() {
        return this.properties.isSet(0);
    }

    public int getContextMenu(ICommandContext.CommandInfo info) {
        // bm decides between the localized MenuTitleSection string and the section's own title
        // text as the menu title.
        info.title = com.belnevo.sfxnet.System.String.bm(getTitleObject().getText()) ? Chart.getLocalizedString("MenuTitleSection") : getTitleObject().getText();
        return 29562;
    }

    public void onCommand(ICommandContext.CommandArgs cmdData) {
        // The base handler runs first for every command, before any section-specific handling.
        super.OnCommandEvent(cmdData.sender, cmdData.args);
        if (cmdData.args.command == 29564) {
            Chart chart = (Chart) super.getAmbient();
            // For command 29564, conditional attributes whose SectionCondition refers to this
            // section are removed. The count is re-read on each pass and i is decremented after a
            // removal, so the item that shifts into slot i is not skipped.
            for (int i = 0; chart.getConditionalAttributes() != null && i < chart.getConditionalAttributes().getCount(); i++) {
                ConditionalAttributes attr = (ConditionalAttributes) chart.getConditionalAttributes().get(i);
                if (attr.getCondition() instanceof SectionCondition) {
                    Condition condition = attr.getCondition();
                    SectionCondition sectionCondition = condition instanceof SectionCondition ? (SectionCondition) condition : null;
                    if (sectionCondition.getSection() == this) {
                        chart.getConditionalAttributes().remove(attr);
                        i--;
                    }
                }
            }
            // The section is removed from its axis only after the dependent conditions are gone.
            getAxis().getSections().remove(this);
        }
        if (cmdData.args.propagate && this.axis != null) {
            // Propagation is cleared before forwarding to the axis, and the axis's result is
            // copied back into this command's data.
            cmdData.args.propagate = false;
            ICommandContext.CommandArgs cmdData2 = new ICommandContext.CommandArgs(cmdData.sender, cmdData.args, cmdData.result);
            ((ICommandContext) this.axis).onCommand(cmdData2);
            cmdData.result = cmdData2.result;
        }
    }

    public void d() {
        // Disposes the title, if any, through Utils.disposeQuietly.
        Utils.disposeQuietly(this.title);
    }

    @Override
    public String ToString() {
        int mode;
        ChartElementBase layout = null;
        if (super.getAmbient() != null) {
            layout = super.getAmbient().getLayoutInfo();
        }
        // Same formatting as getTitle but tolerant of a missing ambient or axis: without layout
        // info the raw edge values are formatted with a default ValueFormat.
        boolean isDescending = (layout == null || layout.suppressXValues || !layout.data.getXValues().hasValues()) ? false : true;
        ValueFormat format = this.axis != null ? this.axis.getValueFormat() : new ValueFormat();
        int index1 = ((int) this.fromValue) - 1;
        int index2 = ((int) this.toValue) - 1;
        double value1 = isDescending ? layout.data.getXValues().getItemDouble(index1) : this.fromValue;
        double value2 = isDescending ? layout.data.getXValues().getItemDouble(index2) : this.toValue;
        // Explicit title text wins; the "From … To …" form is used only when there is no title or
        // bm rejects its text.
        if (this.title == null || com.belnevo.sfxnet.System.String.bm(this.title.getText())) {
            mode = 1;
        } else {
            mode = 0;
        }
        return mode != 0 ? com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "From {0} To {1}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(format.formatNumber(value1)),
                com.belnevo.sfxnet.System.String.box(format.formatNumber(value2))}) : this.title.getText();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        super._shallowCopyFrom((AxisSection) source);
        this.selected = ((AxisSection) source).selected;
        this.conditional = ((AxisSection) source).conditional;
        this.adjustable = ((AxisSection) source).adjustable;
        this.axis = ((AxisSection) source).axis;
        // Value-type fields are copied into this object's own Color and Rectangle; reference
        // fields are shared with the source.
        this.color.set(((AxisSection) source).color);
        // Copied drag icons keep their section field pointing at the source section.
        this.fromDragIcon = ((AxisSection) source).fromDragIcon;
        this.bounds.setTo(((AxisSection) source).bounds);
        this.labelCollection = ((AxisSection) source).labelCollection;
        this.fontStyle = ((AxisSection) source).fontStyle;
        this.from = ((AxisSection) source).from;
        this.fromValue = ((AxisSection) source).fromValue;
        this.highlightAttributes = ((AxisSection) source).highlightAttributes;
        this.m_index = ((AxisSection) source).m_index;
        this.rangeValid = ((AxisSection) source).rangeValid;
        this.series = ((AxisSection) source).series;
        this.title = ((AxisSection) source).title;
        this.to = ((AxisSection) source).to;
        this.toValue = ((AxisSection) source).toValue;
        this.toDragIcon = ((AxisSection) source).toDragIcon;
        this.visible = ((AxisSection) source).visible;
        this.properties.copyFrom(((AxisSection) source).properties);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        resetFields();
    }

    @Override
    public void resetFields() {
        // Fresh value-type instances keep a reset object from sharing Color, Rectangle or
        // PropertyManager state with another.
        this.color = new Color();
        this.bounds = new Rectangle();
        this.properties = new PropertyManager();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    /**
     * Carries one edge's inputs into getCalculatorIndex and brings the chosen mode back out in the
     * mode field.
     */
    static class CalculationInfo {

        public AxisSectionValue sectionValue = null;
        public boolean isFromSide = false;
        public boolean isLeading = false;
        public int mode = 0;

        private CalculationInfo(AxisSectionValue sectionValue, boolean isFromSide, boolean isLeading, int mode) {
            this.sectionValue = sectionValue;
            this.isFromSide = isFromSide;
            this.isLeading = isLeading;
            this.mode = mode;
        }

        public int getMode() {
            return this.mode;
        }
    }

    /**
     * In-out argument for computeHighlightRange: mark is read, startIndex and endIndex are
     * written.
     */
    public static class HighlightRange {

        public PaintMark mark = null;
        public int startIndex = 0;
        public int endIndex = 0;

        public HighlightRange(PaintMark mark, int startIndex, int endIndex) {
            this.mark = mark;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        public int getStartIndex() {
            return this.startIndex;
        }

        public int getEndIndex() {
            return this.endIndex;
        }
    }

    static final class DragIcon extends com.belnevo.sfxnet.System.Object implements IHotSpotWithBehavior, ICommandContext, IHotSpot {

        /**
         * Rebuilt by drawIcon on every paint and null until the first paint; getBehaviors returns
         * it alongside a context-menu behavior.
         */
        private AdjustAxisSectionBehavior adjustBehavior = null;
        private AxisSection section = null;
        /**
         * Selects which edge this handle moves: true for the to edge, false for the from edge.
         */
        private boolean toIcon = false;

        static final class AdjustableAxisSectionLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {

            public AdjustableAxisSectionLogic() {
            }

            public void execute(Dictionary<String, ContextMenuControlState> data,
                    com.belnevo.server.internal.ActionContext context) {
                ((Chart) context.getControl()).resetLayout();
                // The dropped position arrives as text, is converted to a number and truncated to
                // an int pixel before it is mapped back to a scale value.
                int newValue = (int) com.belnevo.sfxnet.System.Double.Q(((ContextMenuControlState) data.get("newValue")).value);
                boolean asTop = com.belnevo.sfxnet.System.Boolean.parseText(((ContextMenuControlState) data.get("top")).value);
                AxisSection section = (AxisSection) context.getTarget();
                double newPosition = ChartDateValue.toDouble(section.getAxis().toScaleValue(newValue));
                section.getAxis().unitToPixel(ChartDateValue.of(newPosition));
                boolean isInverted = section.getAxis().getInverted();
                // On a normal axis the top handle moves the to edge, and on an inverted axis it
                // moves the from edge. The value is written as a fixed AxisSectionValue, so the
                // section stays interactive.
                if (asTop && !isInverted || !asTop && isInverted) {
                    section.setTo(AxisSectionValue.ofValue(newPosition));
                } else {
                    section.setFrom(AxisSectionValue.ofValue(newPosition));
                }
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms_8();
            }
        }

        public DragIcon(AxisSection section, boolean toIcon) {
            this.section = section;
            this.toIcon = toIcon;
        }

        public double getFrom() {
            return AxisSectionValue.getValueOrNaN(this.section.getFrom());
        }

        public com.belnevo.server.internal.HotSpotArea getHotSpotArea() {
            return null;
        }

        public AjaxBehavior[] getBehaviors() {
            return new AjaxBehavior[]{this.adjustBehavior, new ContextMenuBehavior()};
        }

        public String getHotSpotId() {
            // Handles share the section's hot-spot id, so commands from a handle are treated as
            // commands on the section.
            return ((IHotSpot) this.section).getHotSpotId();
        }

        public ILink getHotSpotLink() {
            return null;
        }

        public String getTitle() {
            return "Drag to adjust position";
        }

        public double getTo() {
            return AxisSectionValue.getValueOrNaN(this.section.getTo());
        }

        private boolean isToIcon() {
            return this.toIcon;
        }

        public double getValue() {
            return isToIcon() ? getTo() : getFrom();
        }

        public void paintIcon(PaintMark mark, int handleSize, Rectangle bounds) {
            IGraphicsEx g = mark.graphics;
            boolean aligned = this.section.getAxis().isAligned();
            int pixelFrom = this.section.getAxis().valueToPixelAuto(mark.layout, getFrom());
            int pixelTo = this.section.getAxis().valueToPixelAuto(mark.layout, getTo());
            int valuePixel = isToIcon() ? pixelTo : pixelFrom;
            boolean isInverted = this.section.getAxis().getInverted();
            // True for the to handle on a normal axis or the from handle on an inverted axis; this
            // picks the icon image and the drag limits.
            boolean stick = isToIcon() && !isInverted || !isToIcon() && isInverted;
            Rectangle hitBounds = mark.layout.getHitRects()[4].gK();
            if (aligned) {
                // On aligned axes the edge pixels are widened by one each way before positioning.
                pixelFrom--;
                pixelTo++;
                // A handle whose edge lies outside hit rectangle 4 is not drawn and gets no hot
                // spot.
                if (valuePixel < hitBounds.getLeft() || valuePixel > hitBounds.getRight()) {
                    return;
                }
            } else if (valuePixel > hitBounds.getBottom() || valuePixel < hitBounds.getTop()) {
                return;
            }
            Image icon = null;
            // Icon images differ by axis position 0 (or option 256), by aligned versus unaligned,
            // and by the stick flag.
            if (!(this.section.getAxis().getPosition() == 0 || mark.hasOption(256))) {
                if (stick) {
                    icon = (Image) Chart.getStringResource(aligned ? "stripeAdjusterBottomLeft.png" : "stripeAdjusterTopRight.png", true);
                } else {
                    icon = (Image) Chart.getStringResource(aligned ? "stripeAdjusterBottomRight.png" : "stripeAdjusterBottomRight.png", true);
                }
            } else if (stick) {
                icon = (Image) Chart.getStringResource("stripeAdjusterTopLeft.png", true);
            } else {
                icon = (Image) Chart.getStringResource(aligned ? "stripeAdjusterTopRight.png" : "stripeAdjusterBottomLeft.png", true);
            }
            // The anchor offsets move the icon to one side of its edge. On a normal aligned axis
            // the to icon starts at pixelTo, while the from icon starts one icon width left of
            // pixelFrom.
            int anchorOffsetX = isInverted ? 0 : 1;
            int anchorOffsetY = isInverted ? -1 : 0;
            Point position = new Point();
            if (!(this.section.getAxis().getPosition() == 0 || mark.hasOption(256))) {
                if (aligned && isToIcon()) {
                    // For the aligned case the icon sits just above the plot rectangle; the
                    // branches for axis position 0 place it just below.
                    position.setLocation(pixelTo + (anchorOffsetY * icon.getWidth()), bounds.getTop() - icon.getHeight());
                } else if (aligned) {
                    position.setLocation(pixelFrom - (anchorOffsetX * icon.getWidth()), bounds.getTop() - icon.getHeight());
                } else if (isToIcon()) {
                    // For unaligned axes the icon sits just right of the plot rectangle here, and
                    // in the later branches just left of it.
                    position.setLocation(bounds.getRight(), pixelTo - (anchorOffsetX * icon.getHeight()));
                } else {
                    position.setLocation(bounds.getRight(), pixelFrom + (anchorOffsetY * icon.getHeight()));
                }
            } else if (aligned && isToIcon()) {
                position.setLocation(pixelTo + (anchorOffsetY * icon.getWidth()), bounds.getBottom());
            } else if (aligned) {
                position.setLocation(pixelFrom - (anchorOffsetX * icon.getWidth()), bounds.getBottom());
            } else if (isToIcon()) {
                position.setLocation(bounds.getLeft() - icon.getWidth(), pixelTo - (anchorOffsetX * icon.getHeight()));
            } else {
                position.setLocation(bounds.getLeft() - icon.getWidth(), pixelFrom + (anchorOffsetY * icon.getHeight()));
            }
            // The hot spot is registered before the image is drawn, using a copy of the position
            // so the later drawImage call is not affected.
            drawIcon(mark, position.clone(), icon.getWidth(), icon.getHeight(), pixelFrom, pixelTo);
            g.drawImage(icon, position.getX(), position.getY());
        }

        private void drawIcon(PaintMark mark, Point drawPoint, int width, int height, int pixelFrom, int pixelTo) {
            boolean isInverted = this.section.getAxis().getInverted();
            boolean stick = isToIcon() && !isInverted || !isToIcon() && isInverted;
            this.adjustBehavior = new AdjustAxisSectionBehavior();
            this.adjustBehavior.logicTypeName = qw.cn(Type.fromClass(AdjustableAxisSectionLogic.class).getTypeName());
            // Inverted axes swap the two edge pixels, so from and to passed to the client behavior
            // follow screen order.
            int from = isInverted ? pixelTo : pixelFrom;
            int to = isInverted ? pixelFrom : pixelTo;
            this.adjustBehavior.from = from;
            this.adjustBehavior.to = to;
            this.adjustBehavior.top = stick;
            Color c = Color.a(128, this.section.getColor().copyColor()).copyColor();
            this.adjustBehavior.color = com.belnevo.sfxnet.internal.fp.d(c.copyColor());
            boolean aligned = this.section.getAxis().isAligned();
            this.adjustBehavior.horizontal = aligned;
            Rectangle bounds = mark.layout.plotRect.gK();
            if (aligned) {
                if (stick) {
                    // The moving edge cannot cross the fixed one. With plot left 40, right 400 and
                    // from 120, a sticking handle on an aligned axis may move from x 120 to x 400.
                    this.adjustBehavior.minX = MathHelper.max(from, bounds.getLeft());
                    this.adjustBehavior.maxX = bounds.getRight();
                } else {
                    this.adjustBehavior.minX = bounds.getLeft();
                    this.adjustBehavior.maxX = MathHelper.min(to, bounds.getRight());
                }
                this.adjustBehavior.minY = bounds.getTop();
                this.adjustBehavior.maxY = bounds.getBottom();
            } else {
                this.adjustBehavior.minX = bounds.getLeft();
                this.adjustBehavior.maxX = bounds.getRight();
                if (stick) {
                    // On unaligned axes the limits apply to y, capped by the other edge's pixel
                    // and by the plot top or bottom.
                    this.adjustBehavior.maxY = MathHelper.min(from, bounds.getBottom());
                    this.adjustBehavior.minY = bounds.getTop();
                } else {
                    this.adjustBehavior.maxY = bounds.getBottom();
                    this.adjustBehavior.minY = MathHelper.max(to, bounds.getTop());
                }
            }
            mark.graphics.setHotSpotObject(this);
            Brush blend = com.belnevo.sfxnet.internal.StockBrushes.dd();
            Pen br = new Pen(blend);
            // The hot-spot rectangle is inset by one pixel on each side: a 16×16 icon at (100, 50)
            // registers (101, 51, 14, 14).
            mark.graphics.fillRectangle(blend, br, new Rectangle(drawPoint.getX() + 1, drawPoint.getY() + 1,
                    width - 2, height - 2).toRectangle());
            mark.graphics.flushHotSpot();
        }

        public int getContextMenu(ICommandContext.CommandInfo info) {
            ICommandContext.CommandInfo ainfo = new ICommandContext.CommandInfo(info.title);
            // Context menus on a handle show the section's menu and title.
            int mask = ((ICommandContext) this.section).getContextMenu(ainfo);
            info.title = ainfo.title;
            return mask;
        }

        public void onCommand(ICommandContext.CommandArgs data) {
            // Commands are forwarded to the owning section in a copied argument object, and its
            // result is copied back.
            ICommandContext.CommandArgs cmdData = new ICommandContext.CommandArgs(data.sender, data.args, data.result);
            ((ICommandContext) this.section).onCommand(cmdData);
            data.result = cmdData.result;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom((DragIcon) source);
            this.adjustBehavior = ((DragIcon) source).adjustBehavior;
            this.section = ((DragIcon) source).section;
            this.toIcon = ((DragIcon) source).toIcon;
            return this;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }
}
