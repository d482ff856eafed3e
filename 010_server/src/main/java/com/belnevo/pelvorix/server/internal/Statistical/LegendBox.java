/*
 * Keeps a legend box that lists the studies of a Statistics object, one row per study, and docks
 * beside the chart. Each row can carry an optional colour box, a check mark, the study name and a
 * right-aligned value. A size request from the core goes through dispatchEvent into
 * handleBarEvent, which measures the rows in measureLegend when a layout is pending and then sizes
 * the scroll bar in updateScrollBar. The arrange pass goes through doArrange into paintLegend,
 * which draws the rows from scrollPosition onward. Setters that change what is drawn set
 * layoutPending, so the next size or paint pass measures again.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.BarArgs;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartElement;
import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.pelvorix.server.internal.ColorSlot;
import com.belnevo.pelvorix.server.internal.CommandId;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.DockArea;
import com.belnevo.pelvorix.server.internal.DockBorder;
import com.belnevo.pelvorix.server.internal.FileContents;
import com.belnevo.pelvorix.server.internal.FontState;
import com.belnevo.pelvorix.server.internal.HitTestable;
import com.belnevo.pelvorix.server.internal.HitType;
import com.belnevo.pelvorix.server.internal.Internal.BarEvent;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.ScrollBar;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.StringPainter;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.pelvorix.server.statistical.internal.PropertyBagStore;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.Size;

/**
 * Besides painting, the element answers hit-testing, UI-string and command queries, and reads or
 * writes its settings through a property bag.
 */
final public class LegendBox extends ChartElement implements Copyable, HitTestable, ChartElement3, Disposable, com.belnevo.pelvorix.server.internal.ModelHolder
{
    /**
     * Chart host taken from the statistics in setStatistics; the font and text colour fall back to
     * it, so it stays null until statistics are attached.
     */
    private ChartHost owner = (ChartHost) null;
    private Statistics statistics = (Statistics) null;
    private ColorSlot textColor = new ColorSlot();
    /**
     * True while the measured sizes are stale; only measureLegend clears it, and only once it
     * reaches the end of its loop.
     */
    private Boolean layoutPending = new Boolean(false);
    private FontState font = new FontState();
    /**
     * Bounds of the last paint, kept so drawScrollBar can place the scroll bar against its right
     * edge.
     */
    private Bounds layoutRect = new Bounds();
    private Bitmap checkBitmap = (Bitmap) null;
    /**
     * Height of one row: one and a half times the font height, so a 12-pixel font gives 18.
     */
    private Int32 itemHeight = new Int32(0);
    /**
     * Measured width of the rows, without the scroll bar.
     */
    private Int32 contentWidth = new Int32(0);
    /**
     * Despite its name, the sum of all row heights in pixels, not a count of rows.
     */
    private Int32 totalRows = new Int32(0);
    /**
     * Index of the first row shown, counted in rows and kept between 0 and scrollSteps.
     */
    private Int32 scrollPosition = new Int32(0);
    /**
     * Number of rows that can be scrolled past; zero means everything fits and no scroll bar is
     * shown.
     */
    private Int32 scrollSteps = new Int32(0);
    /**
     * Visible height over total row height, handed to the scroll bar.
     */
    private Double scrollRatio = new Double(0.0d);
    private Boolean showValues = new Boolean(false);
    private ScrollBar scrollBar = (ScrollBar) null;

    /**
     * Carries the canvas to measure with, the bounds and the printing flag into measureLegend; a
     * null canvas makes measureLegend create and dispose one of its own.
     */
    private static class MeasureArgs
    {
        public Canvas context = (Canvas) null;
        public Bounds bounds = new Bounds();
        public Boolean valuesVisible = new Boolean(false);

        private MeasureArgs(Canvas paintArgs, Bounds layoutRect, Boolean z) {
            this.context = paintArgs;
            this.bounds = layoutRect;
            this.valuesVisible.assign(z);
        }
    }

    /**
     * Carries the bounds that updateScrollBar compares the total row height against.
     */
    private static class ScrollArgs
    {
        public Bounds bounds = new Bounds();

        private ScrollArgs(Bounds layoutRect) {
            this.bounds = layoutRect;
        }
    }

    /**
     * Starts hidden, docked on the right, auto-sized, with an external border, a 12-pixel margin
     * and 5-pixel padding, and with both layoutPending and showValues set so the first size
     * request measures with values shown.
     */
    public LegendBox() {
        super(ElementColor.LegendBackground.mUnderlyingValue.mValue);
        this.layoutPending = new Boolean(true);
        this.showValues = new Boolean(true);
        setVisible(false);
        setDockArea(DockArea.Right.mUnderlyingValue);
        setAutoSize(true);
        setDockBorder(DockBorder.External.mUnderlyingValue);
        setMargin(new Int32(12));
        this.textColor.initialize(ElementColor.LegendText.mUnderlyingValue.mValue);
        this.font.initialize();
        // The check mark bitmap is loaded as a resource next to Statistics, and its mask colour is
        // made transparent so it can be drawn over the colour box.
        this.checkBitmap = new Bitmap(Type.fromClass(Statistics.class), new String("res.check.bmp"));
        this.checkBitmap.makeTransparent(Color.maskColor().copy());
        setPadding(new Int32(5));
    }

    /**
     * Same defaults as the plain constructor, then attaches the statistics, which also sets the
     * owner.
     */
    public LegendBox(Statistics statistics) {
        this();
        setStatistics(statistics);
    }

    public HitType.Underlying getHitType() {
        return HitType.LegendBox.mUnderlyingValue;
    }

    public Object getCachedValue() {
        return (Object) null;
    }

    public Object getHitTarget() { return getCachedValue(); }

    protected int getDefaultBorder() {
        return DockBorder.External.mUnderlyingValue.mValue;
    }

    protected DockArea.Underlying getDefaultDockArea() {
        return DockArea.Right.mUnderlyingValue;
    }

    /**
     * Uses the font set on this legend, or the host's font when none is set.
     */
    public Font getFont() {
        return this.font.resolveFont(this.owner);
    }

    /**
     * Layout has to be redone because row height and widths depend on the font.
     */
    public void setFont(Font font) {
        this.font.setFont(font);
        requestLayout(new Boolean(true));
        recalcLayout(new Boolean(true));
    }

    public Color getTextColor() {
        return this.textColor.resolveColor(this.owner);
    }

    public void setTextColor(Color color) {
        this.textColor.setColor(color.copy());
        invalidate();
    }

    /**
     * Returns the live field, so a caller holding it sees later assign() calls, but not the fresh
     * object that reset puts in its place.
     */
    public Boolean getShowValues() {
        return this.showValues;
    }

    public void setShowValues(Boolean bool) {
        this.showValues.assign(bool);
        requestLayout(new Boolean(true));
        recalcLayout(new Boolean(true));
    }

    /**
     * statistics must be non-null, because its host is read at once; the host becomes the owner
     * used for font and colour fallbacks.
     */
    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
        this.owner = statistics.getHost();
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * The check bitmap is disposed only once and then nulled, so a second dispose call skips it;
     * the font state is disposed each time.
     */
    public void dispose() {
        if (Bitmap.notEqual(this.checkBitmap, (Bitmap) null).mValue) {
            this.checkBitmap.dispose();
            this.checkBitmap = (Bitmap) null;
        }
        this.font.dispose();
    }

    public void serialize(Boolean writing, PropertyStore store) { exchange(writing, store); }

    /**
     * Exchanges the base element's settings, then TextColor, Font and ShowValues (default true),
     * in that order, using the same bag for reading and writing.
     */
    public void exchange(Boolean bool, PropertyStore propertyStore) {
        super.handleChange(bool.mValue, ((PropertyBagStore) propertyStore).getBag());
        FileContents.Underlying contents = FileContents.Underlying.fromInt(propertyStore.getContents()).copy();
        this.textColor.applyChange("TextColor", ((PropertyBagStore) propertyStore).getBag());
        this.font.applyFont("Font", ((PropertyBagStore) propertyStore).getBag());
        PropertyStore.BoolParameter boolParameter = new PropertyStore.BoolParameter(new String("ShowValues"), this.showValues, new Boolean(true));
        propertyStore.exchange(boolParameter).copy();
        this.showValues.assign(boolParameter.value);
        // ScrollPosition is exchanged only when the store's contents flags include ScrollZoomInfo,
        // so a plain settings exchange leaves the scroll position as it is.
        if (FileContents.Underlying.notEqual(FileContents.Underlying.and(contents, FileContents.ScrollZoomInfo.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
            PropertyStore.IntParameter intParameter = new PropertyStore.IntParameter(new String("ScrollPosition"), this.scrollPosition, new Int32(0));
            propertyStore.exchange(intParameter).copy();
            this.scrollPosition.assign(intParameter.value);
        }
    }

    /**
     * Sums the row heights and finds the widest row, storing the results in itemHeight,
     * contentWidth and totalRows for the size request and the paint pass.
     */
    private void measureLegend(MeasureArgs measureArgs) {
        // Returns without clearing layoutPending, so the next pass measures again once the host
        // and studies exist.
        if (Object.areEqual(this.owner, (ChartHost) null).mValue || StudiesCollection.areEqual(this.statistics.getStudies(), (StudiesCollection) null).mValue) {
            return;
        }
        Boolean bool = new Boolean(false);
        Int32 rowsHeight = new Int32(0);
        Size nameSize = new Size();
        Size valueSize = new Size();
        Int32 checkWidth = new Int32(0);
        Int32 fontHeight = new Int32(0);
        Boolean ownsContext;
        // When no canvas is given, a measuring target is made here and disposed after the loop,
        // and ownsContext records which case applied.
        if (Object.areEqual(measureArgs.context, (Canvas) null).mValue) {
            measureArgs.context = ChartElement.createMeasureTarget();
            ownsContext = new Boolean(true);
        } else {
            ownsContext = new Boolean(false);
        }
        Font font = getFont();
        Font boldFont = new Font(font, FontStyle.Bold.mUnderlyingValue.toValue());
        // Row height is integer font height times 3 over 2; a 13-pixel font gives 39 / 2 = 19.
        this.itemHeight.assign(Int32.divide(Int32.multiply(font.getHeight(), new Int32(3)), new Int32(2)));
        fontHeight.assign(font.getHeight());
        Int32 nameWidth = new Int32(0);
        Int32 valueWidth = new Int32(0);
        Int32 indent = new Int32(0);
        Int32 plainWidth = new Int32(0);
        Int32 valueIndex = this.statistics.getValueIndex().copy();
        try {
            Enumerator enumerator = ((Enumerable) this.statistics.getStudies()).getEnumerator();
            while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
                IStatisticsPainter painter = (IStatisticsPainter) enumerator.getCurrent();
                Font itemFont = painter.isBold().mValue ? boldFont : font;
                indent.assign(painter.isIndented().mValue ? fontHeight : new Int32(0));
                // A check mark or colour box reserves a square one font-height wide in front of
                // the name.
                checkWidth.assign(new Boolean(painter.isChecked().mValue || painter.isColored().mValue).mValue ? fontHeight : new Int32(0));
                nameSize.assign(measureArgs.context.measureString(painter.getText().mValue, itemFont).toSize());
                Double scale = new Double(this.statistics.getChart().getAxisY().getScaleUnit());
                // A scale above 1 gives 3 decimals. Otherwise the negated integer part of
                // log10(scale) is used, for example 0 for a scale of 1 and 2 for a scale of 0.01.
                Int32 decimals = (Double.greaterThan(scale, new Double(1.0d)).mValue ? new Int32(3) : Int32.negate(Int32.fromDouble(MathUtil.log10(scale.copy())))).copy();
                // With showValues off, valueText stays null, so a row without a box falls into the
                // plain-width branch.
                String valueText = this.showValues.mValue ? painter.getValueText(valueIndex.copy()) : (String) null;
                if (String.notEqual(valueText, (String) null).mValue || Int32.notEqual(checkWidth, new Int32(0)).mValue) {
                    // A blank value is measured as a run of zeros so the value column keeps a width
                    if (String.notEqual(valueText, (String) null).mValue && Int32.greaterThan(valueText.length(), new Int32(0)).mValue && Int32.areEqual(valueText.trim().length(), new Int32(0)).mValue) {
                        valueText = new String(new Char('0'), Int32.add(valueText.length(), decimals).copy());
                    }
                    valueSize.assign(String.notEqual(valueText, (String) null).mValue ? measureArgs.context.measureString(valueText.mValue, itemFont).toSize() : new Size(new Int32(0), new Int32(0)));
                    // The name column width adds the name, the box square, the indent and one more
                    // font height as a gap before the value column; for example 60 + 12 + 0 + 12
                    // gives 84.
                    nameWidth.assign(MathUtil.max(nameWidth.copy(), Int32.add(Int32.add(Int32.add(nameSize.getWidth(), checkWidth), indent), fontHeight).copy()));
                    valueWidth.assign(MathUtil.max(valueWidth.copy(), valueSize.getWidth().copy()));
                } else {
                    // Rows with neither a value nor a box take only name plus indent and are
                    // measured apart from the two-column rows.
                    plainWidth.assign(MathUtil.max(plainWidth.copy(), Int32.add(nameSize.getWidth(), indent).copy()));
                }
                // Every row adds one item height, whichever branch it took.
                rowsHeight = Int32.add(rowsHeight, this.itemHeight);
            }
        } catch (Throwable th) {
            throw th;
        }
        // The bold font was created here, so it is disposed here; the canvas is disposed only when
        // measureLegend created it.
        boldFont.dispose();
        if (ownsContext.mValue) {
            ((Disposable) measureArgs.context).dispose();
        }
        // Content width is the wider of the two-column total and the plain rows; with nameWidth
        // 84, valueWidth 40 and plainWidth 100 it becomes 124.
        this.contentWidth.assign(MathUtil.max(Int32.add(nameWidth, valueWidth).copy(), plainWidth.copy()));
        this.totalRows.assign(rowsHeight);
        this.layoutPending = new Boolean(false);
    }

    /**
     * Decides whether the rows overflow the given height. If they do, it sets up the scroll bar
     * and returns its width so the caller can widen the legend; otherwise it resets scrolling and
     * returns 0.
     */
    private Int32 updateScrollBar(ScrollArgs scrollArgs) {
        if (Int32.greaterThan(this.totalRows, scrollArgs.bounds.getHeight()).mValue) {
            // The steps are the overflow divided by row height, rounded up: 180 pixels of rows in
            // a 100-pixel box with 18-pixel rows give ceil(80 / 18) = 5.
            this.scrollSteps.assign(Int32.fromDouble(MathUtil.ceiling(Double.divide(Double.fromInt32(Int32.subtract(this.totalRows, scrollArgs.bounds.getHeight())), Double.fromInt32(this.itemHeight)).copy())));
            // The position is clamped so that shrinking content never leaves it past the last
            // step.
            this.scrollPosition.assign(MathUtil.min(this.scrollPosition.copy(), this.scrollSteps.copy()));
            // In the same example the ratio is 100 / 180, about 0.56.
            this.scrollRatio.assign(Double.divide(Double.fromInt32(scrollArgs.bounds.getHeight()), Double.fromInt32(this.totalRows)));
            if (ScrollBar.areEqual(this.scrollBar, (ScrollBar) null).mValue) {
                this.scrollBar = new ScrollBar(this);
            }
            this.scrollBar.setPosition(this.scrollPosition.mValue);
            this.scrollBar.update(Int32.subtract(scrollArgs.bounds.getHeight(), new Int32(1)).mValue, this.scrollRatio.mValue, this.scrollSteps.mValue, ScrollBar.Flags.Underlying.or(ScrollBar.Flags.Underlying.or(ScrollBar.Flags.Top2Bottom.mUnderlyingValue, ScrollBar.Flags.DrawBox.mUnderlyingValue), ScrollBar.Flags.DrawBox.mUnderlyingValue).mValue);
            // The returned width is added to contentWidth by the size request.
            return ScrollBar.WIDTH;
        }
        // When everything fits, steps and position drop to zero and the scroll bar is released, so
        // paintLegend draws no bar.
        this.scrollSteps = new Int32(0);
        this.scrollPosition.assign(this.scrollSteps);
        this.scrollBar = (ScrollBar) null;
        return new Int32(0);
    }

    /**
     * Called by the scroll bar when it moves; the new first row takes effect on the repaint that
     * invalidate requests.
     */
    public void syncScrollPosition(ScrollBar scrollBar) {
        this.scrollPosition.assign(new Int32(scrollBar.getPosition()));
        invalidate();
    }

    /**
     * Asks the host to prepare its layout first, so the returned bar matches the current size; the
     * result is null when the rows fit.
     */
    public ScrollBar getScrollBar(Boolean bool) {
        this.owner.prepareLayout((Canvas) null, false, new com.belnevo.sfxnet.System.Drawing.Rectangle());
        return this.scrollBar;
    }

    public String getTitle() {
        return new String(getDisplayName());
    }

    /**
     * Handles the core's element events; every case returns 0.
     */
    protected Int32 handleBarEvent(BarEvent.Underlying underlying, Object obj) {
        switch (underlying.mValue) {
            // Event 2 marks the layout stale only when its Boolean argument is true.
            case 2:
                if (((Boolean) (java.lang.Object) obj).mValue) {
                    this.layoutPending = new Boolean(true);
                    break;
                }
                break;
            // Event 3 always marks the layout stale, and repaints only when its Int32 argument is
            // non-zero.
            case 3:
                this.layoutPending = new Boolean(true);
                if (Int32.notEqual((Int32) obj, new Int32(0)).mValue) {
                    invalidate();
                    break;
                }
                break;
            // Event 4 is the size request: the width comes from the preferred size, the height
            // from the available size.
            case 4:
                BarArgs barArgs = (BarArgs) (java.lang.Object) obj;
                Int32 width = barArgs.preferred.getWidth().copy();
                Bounds layoutRect = new Bounds();
                layoutRect.setBounds(new Int32(0), new Int32(0), width.copy(), barArgs.available.getHeight().copy());
                if (this.layoutPending.mValue) {
                    // A null canvas makes measureLegend create its own measuring target.
                    MeasureArgs measureArgs = new MeasureArgs(null, layoutRect, barArgs.printing);
                    measureLegend(measureArgs);
                    layoutRect.assign(measureArgs.bounds);
                }
                ScrollArgs scrollArgs = new ScrollArgs(layoutRect);
                Int32 scrollWidth = updateScrollBar(scrollArgs).copy();
                layoutRect.assign(scrollArgs.bounds);
                // The answer is the content width plus any scroll bar width, and the total row
                // height, which may exceed the available height when the scroll bar is used.
                barArgs.result.setWidth(Int32.add(this.contentWidth, scrollWidth));
                barArgs.result.setHeight(this.totalRows);
                break;
            default:
                break;
        }
        return new Int32(0);
    }

    /**
     * Draws the visible rows into the target bounds and returns true, or returns false without
     * drawing when the statistics have no studies or no chart.
     */
    protected Boolean paintLegend(PaintRequest paintRequest) {
        if (!StudiesCollection.areEqual(this.statistics.getStudies(), (StudiesCollection) null).mValue && !Chart.areEqual(this.statistics.getChart(), (Chart) null).mValue) {
            Canvas paintArgs = paintRequest.target.graphics;
            this.owner.applyRenderFlags(paintArgs);
            // A pass counts as printing when its flags include either Print or PrintLike.
            Boolean printing = PaintBar.Underlying.notEqual(PaintBar.Underlying.and(paintRequest.flags,
                    PaintBar.Underlying.or(PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue)),
                    new PaintBar.Underlying(0)).copy();
            // If measuring is still pending it is done here with the paint canvas, so a paint
            // without a preceding size request still has sizes.
            if (this.layoutPending.mValue) {
                MeasureArgs measureArgs = new MeasureArgs(paintRequest.target.graphics, paintRequest.target.bounds, printing);
                measureLegend(measureArgs);
                paintRequest.target.bounds.assign(measureArgs.bounds);
            }
            // The bounds are kept for drawScrollBar, which runs after the rows.
            this.layoutRect.assign(paintRequest.target.bounds);
            Font font = getFont();
            Font boldFont = new Font(font, FontStyle.Bold.mUnderlyingValue.toValue());
            Int32 boxSize = font.getHeight().copy();
            Bounds itemRect = this.layoutRect.copy();
            // Shrinks the rows' area by a third of the font height at top and bottom; a 12-pixel
            // font moves the top down 4 pixels and cuts the height by 8.
            itemRect.inflate(new Int32(0), Int32.divide(Int32.negate(boxSize), new Int32(3)).copy());
            // When a scroll bar is shown, its width is taken off the right so values are not drawn
            // under it.
            if (Int32.notEqual(this.scrollSteps, new Int32(0)).mValue) {
                itemRect.setWidth(Int32.subtract(itemRect.getWidth(), ScrollBar.WIDTH));
            }
            // Same formula as itemHeight, so painted rows line up with the measured total.
            Int32 lineHeight = Int32.divide(Int32.multiply(font.getHeight(), new Int32(3)), new Int32(2)).copy();
            Int32 y = itemRect.getY().copy();
            Color color = getTextColor().copy();
            StringPainter namePainter = new StringPainter(color.copy(), StringAlignment.Near.mUnderlyingValue.mValue,
                    StringAlignment.Near.mUnderlyingValue.mValue,
                    DrawTextStyles.Underlying.or(DrawTextStyles.NoClipping.mUnderlyingValue,
                    DrawTextStyles.SingleLine.mUnderlyingValue).mValue);
            // Values are far-aligned and drawn at the right edge of the row area, so they line up
            // on the right.
            StringPainter valuePainter = new StringPainter(color.copy(), StringAlignment.Far.mUnderlyingValue.mValue,
                    StringAlignment.Near.mUnderlyingValue.mValue,
                    DrawTextStyles.Underlying.or(DrawTextStyles.NoClipping.mUnderlyingValue,
                    DrawTextStyles.SingleLine.mUnderlyingValue).mValue);
            Int32 drawnCount = new Int32(0);
            y.copy();
            Pen pen = new Pen(color.copy());
            // index counts every study, drawn or not, which makes scrollPosition a count of rows.
            Int32 index = new Int32(0);
            Int32 valueIndex = this.statistics.getValueIndex().copy();
            try {
                Enumerator enumerator = ((Enumerable) this.statistics.getStudies()).getEnumerator();
                while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
                    IStatisticsPainter painter = (IStatisticsPainter) enumerator.getCurrent();
                    // Rows above the scroll position are skipped
                    if (Int32.lessThan(Int32.postIncrement(index), this.scrollPosition).mValue) {
                        continue;
                    }
                    Int32 x = itemRect.getX().copy();
                    paintArgs.measureString(painter.getText().mValue, font).toSize().copy();
                    if (painter.isIndented().mValue) {
                        x = Int32.add(x, boxSize);
                    }
                    Boolean checked = painter.isChecked().copy();
                    Boolean colored = painter.isColored().copy();
                    // Only rows that are checked or coloured get a box, which shifts the name
                    // right by one font height.
                    if (checked.mValue || colored.mValue) {
                        // The filled square is inset one pixel from the row top and is two pixels
                        // smaller than the font height.
                        if (colored.mValue) {
                            Brush brush = new SolidBrush(painter.getColor().copy());
                            paintArgs.fillRectangle(brush, x.mValue, Int32.add(y, new Int32(1)).mValue, Int32.subtract(boxSize, new Int32(2)).mValue,
                                    Int32.subtract(boxSize, new Int32(2)).mValue);
                            brush.dispose();
                            // The check mark is drawn only over a coloured box.
                            if (checked.mValue) {
                                paintArgs.drawImage(this.checkBitmap, x.mValue, Int32.add(y, new Int32(1)).mValue);
                            }
                        }
                        // The outline is drawn for both checked and coloured rows, over any fill.
                        paintArgs.drawRectangle(pen, x.mValue, Int32.add(y, new Int32(1)).mValue, Int32.subtract(boxSize, new Int32(2)).mValue,
                                Int32.subtract(boxSize, new Int32(2)).mValue);
                        // For checked rows the box is registered as a region owned by the painter
                        // when it is a ChartElement3; the owner is cleared afterwards so it
                        // applies only to this region.
                        if (checked.mValue) {
                            paintArgs.setOwner((Object) (painter instanceof ChartElement3 ? (ChartElement3) painter : (ChartElement3) null));
                            paintArgs.registerRegion(new Matrix(), new com.belnevo.sfxnet.System.Drawing.Rectangle(x.mValue, Int32.add(y, new Int32(1)).mValue, Int32.subtract(boxSize, new Int32(2)).mValue,
                                    Int32.subtract(boxSize, new Int32(2)).mValue));
                            paintArgs.setOwner((Object) null);
                        }
                        // The name starts after the box square.
                        x = Int32.add(x, boxSize);
                    }
                    Int32.postIncrement(drawnCount);
                    Font itemFont = painter.isBold().mValue ? boldFont : font;
                    namePainter.draw(paintArgs, itemFont, painter.getText(), new Point(x.copy(), y.copy()).copy());
                    if (this.showValues.mValue) {
                        // Values are drawn only when showValues is on, for the same value index
                        // that measureLegend used.
                        valuePainter.draw(paintArgs, itemFont, painter.getValueText(valueIndex.copy()), new Point(itemRect.getRight().copy(), y.copy()).copy());
                    }
                    y = Int32.add(y, lineHeight);
                }
            } catch (Throwable th) {
                throw th;
            }
            pen.dispose();
            boldFont.dispose();
            namePainter.dispose();
            valuePainter.dispose();
            // The scroll bar is painted last, over the rows, and only when there are steps to
            // scroll.
            if (Int32.notEqual(this.scrollSteps, new Int32(0)).mValue) {
                drawScrollBar(paintArgs, new Boolean(false));
            }
            return new Boolean(true);
        }
        return new Boolean(false);
    }

    /**
     * Paints the scroll bar against the right edge of the last paint bounds, in the legend's
     * background colour and the host's axes-and-gridlines colour.
     */
    private void drawScrollBar(Canvas paintArgs, Boolean bool) {
        // The bar sits 3 pixels in from the right edge and is one pixel shorter than the legend.
        Bounds layoutRect = new Bounds(Int32.subtract(this.layoutRect.getRight(), new Int32(3)).copy(), this.layoutRect.getTop().copy(), ScrollBar.WIDTH.copy(), Int32.subtract(this.layoutRect.getHeight(), new Int32(1)).copy());
        ScrollBar.PaintParams info = new ScrollBar.PaintParams(paintArgs, getBackColor(), ((ChartHost) this.owner).getColor(ElementColor.AxesAndGridlines.mUnderlyingValue.mValue), com.belnevo.sfxnet.System.Drawing.Rectangle.fromRectangle(Bounds.toRectangle(layoutRect)));
        this.scrollBar.paint(info);
        layoutRect.assign(Bounds.fromRectangle(info.bounds.toAwt()));
    }

    /**
     * Picks the command that is ToolLeft plus the current dock area value, marks it checked on the
     * host, and returns 99.
     */
    public Int32 handleToolLeft() {
        CommandId.Underlying commandId = new CommandId.Underlying(CommandId.ToolLeft.mUnderlyingValue.mValue + getDockArea().mValue);
        this.owner.getObject(commandId.mValue).setChecked(true);
        return new Int32(99);
    }

    /**
     * The command id arrives in the event's width field and its argument in the height field.
     */
    public void handleCommand(ChartElement3.CommandArgs chartEventArgs) {
        switch (CommandId.Underlying.fromInt(chartEventArgs.eventArgs.width).mValue) {
            case 29465:
                // Opens a font editor on the current font and applies what it returns, which also
                // marks the layout stale.
                setFont(StatisticalHelper.editFont(getFont()));
                return;
            case 29540:
                // The new dock area value is read from the event's height field.
                setDockArea(new DockArea.Underlying(chartEventArgs.eventArgs.height));
                return;
            default:
                return;
        }
    }

    /**
     * Only value 5 is answered, with the attached statistics; every other value gives null.
     */
    public Object getUIValue(UIValue.Underlying underlying) {
        switch (underlying.mValue) {
            case 5:
                return this.statistics;
            default:
                return (Object) null;
        }
    }

    /**
     * Only string 1 is answered; every other string gives null.
     */
    public String getUIString(UIString.Underlying underlying) {
        switch (underlying.mValue) {
            case 1:
                return new String("L");
            default:
                return (String) null;
        }
    }

    public Boolean isOverCell(Int32 int32, Int32 int322) {
        return new Boolean(false);
    }

    /**
     * Marks the layout stale in every case; a true argument also requests a repaint.
     */
    public void requestLayout(Boolean bool) {
        this.layoutPending = new Boolean(true);
        if (bool.mValue) {
            invalidate();
        }
    }

    /**
     * recalcLayout and setDirty both just delegate to requestLayout.
     */
    public void recalcLayout(Boolean repaint) { requestLayout(repaint); }

    public void setDirty(Boolean repaint) { requestLayout(repaint); }

    @Override
    public java.lang.String getDisplayName() {
        return "Legend Box";
    }

    public void refresh() {
        recalcLayout(new Boolean(true));
    }

    /**
     * True when the text colour differs from its default, so only changed colours are written out.
     */
    public Boolean ShouldSerializeTextColor() {
        return Boolean.not(new Boolean(this.textColor.isDefault()));
    }

    /**
     * True when a font has been set on the legend rather than taken from the host.
     */
    public Boolean ShouldSerializeFont() {
        return Boolean.not(new Boolean(this.font.isFontUnset()));
    }

    @Override
    public Object copyFrom(Object obj) {
        super.copyFrom((LegendBox) obj);
        this.owner = ((LegendBox) obj).owner;
        this.statistics = ((LegendBox) obj).statistics;
        this.textColor.copyFrom(((LegendBox) obj).textColor);
        // The measured sizes and the stale flag are copied as they are, so the copy does not
        // re-measure unless the source was stale.
        this.layoutPending.assign(((LegendBox) obj).layoutPending);
        this.font.copyFrom(((LegendBox) obj).font);
        this.layoutRect.assign(((LegendBox) obj).layoutRect);
        // The scroll bar, owner and statistics are shared with the source, not duplicated. Each
        // legend keeps its own check bitmap.
        if (!Bitmap.notEqual(this.checkBitmap, (Bitmap) null).mValue) {
            this.checkBitmap = new Bitmap(Type.fromClass(Statistics.class), new String("res.check.bmp"));
            this.checkBitmap.makeTransparent(Color.maskColor().copy());
        }
        this.itemHeight.assign(((LegendBox) obj).itemHeight);
        this.contentWidth.assign(((LegendBox) obj).contentWidth);
        this.totalRows.assign(((LegendBox) obj).totalRows);
        this.scrollPosition.assign(((LegendBox) obj).scrollPosition);
        this.scrollSteps.assign(((LegendBox) obj).scrollSteps);
        this.scrollRatio.assign(((LegendBox) obj).scrollRatio);
        this.showValues.assign(((LegendBox) obj).showValues);
        this.scrollBar = ((LegendBox) obj).scrollBar;
        return this;
    }

    @Override
    public void reinitialize() {
        super.reinitialize();
        reset();
    }

    /**
     * Puts back the constructor's text colour, font and showValues, marks the layout stale, and
     * clears all measured and scroll values; fresh objects replace the old ones rather than being
     * reassigned. Dock, margin, padding, statistics and scroll bar are left as they are.
     */
    public void reset() {
        this.textColor = new ColorSlot();
        this.textColor.initialize(ElementColor.LegendText.mUnderlyingValue.mValue);
        this.layoutPending = new Boolean(true);
        this.font = new FontState();
        this.font.initialize();
        this.layoutRect = new Bounds();
        this.itemHeight = new Int32();
        this.contentWidth = new Int32();
        this.totalRows = new Int32();
        this.scrollPosition = new Int32();
        this.scrollSteps = new Int32();
        this.scrollRatio = new Double();
        this.showValues = new Boolean(true);
    }

    public com.belnevo.sfxnet.System.Boolean isEqualTo(java.lang.Object other) { return new com.belnevo.sfxnet.System.Boolean(equals(other)); }

    // The core's ChartElement names: dock, border, the bar events and the arrange (paint) pass.

    private Int32 margin = new Int32(0);
    private Int32 padding = new Int32(0);

    /**
     * The dock area is kept in the base element's index.
     */
    protected int getDefaultDock() { return getDefaultDockArea().mValue; }

    public DockArea.Underlying getDockArea() { return new DockArea.Underlying(getIndex()); }

    public void setDockArea(DockArea.Underlying value) { setIndex(value.mValue); }

    /**
     * The dock border is stored in the base element's X field.
     */
    public void setDockBorder(DockBorder.Underlying value) { setX(value.mValue); }

    /** The gap kept around the legend, in pixels. */
    public void setMargin(Int32 value) { this.margin.assign(value); requestLayout(new Boolean(true)); }

    /** The space between the legend's edge and its rows, in pixels. */
    public void setPadding(Int32 value) { this.padding.assign(value); requestLayout(new Boolean(true)); }

    /**
     * The core's element events go to handleBarEvent; the size request (4) carries the core's
     * render state: the space offered, and the size wanted with margin and padding added.
     */
    @Override
    protected int dispatchEvent(int id, Object arg) {
        if (id != 4)
            return handleBarEvent(BarEvent.Underlying.fromValue(id), arg).mValue;
        com.belnevo.pelvorix.server.internal.RenderState state = (com.belnevo.pelvorix.server.internal.RenderState) arg;
        // Margin and padding are taken off both sides, so a 12-pixel margin and 5-pixel padding
        // remove 34 pixels from each axis.
        int inset = 2 * (this.margin.mValue + this.padding.mValue);
        Size available = new Size(state.secondaryBuffer.getWidth() - inset, state.secondaryBuffer.getHeight() - inset);
        // The available size serves as both the offered and the preferred size, and the state's
        // dirty flag is passed as the printing flag.
        BarArgs barArgs = new BarArgs(available, available, new Boolean(state.dirty));
        handleBarEvent(BarEvent.Underlying.fromValue(id), barArgs);
        // The inset is added back, so a result 150 pixels wide becomes a 184-pixel request.
        state.primaryBuffer.setWidth(barArgs.result.getWidth().mValue + inset);
        state.primaryBuffer.setHeight(barArgs.result.getHeight().mValue + inset);
        return 0;
    }

    /** The core's arrange pass paints the legend inside its bounds less margin and padding. */
    @Override
    protected boolean doArrange(ChartElement.MeasureArgs args) {
        com.belnevo.sfxnet.System.Drawing.Rectangle r = args.state.bounds;
        // Each side is inset by margin plus padding, 17 pixels with the defaults, so the rows are
        // drawn inside the area that dispatchEvent asked for.
        int inset = this.margin.mValue + this.padding.mValue;
        Bounds bounds = new Bounds(r.getX() + inset, r.getY() + inset, r.getWidth() - 2 * inset, r.getHeight() - 2 * inset);
        return paintLegend(new PaintRequest(new PaintBar.Underlying(args.flags), args.state.painter, bounds)).mValue;
    }

    /** What paintLegend draws: the pass flags and the target canvas and bounds. */
    protected static class PaintRequest {
        public PaintBar.Underlying flags;
        public Target target;

        public PaintRequest(PaintBar.Underlying flags, Canvas graphics, Bounds bounds) {
            this.flags = flags;
            this.target = new Target();
            this.target.graphics = graphics;
            this.target.bounds = bounds;
        }

        public static class Target {
            public Canvas graphics;
            public Bounds bounds;
        }
    }

    /** The bag reaches the legend through the Copyable settings exchange. */
    @Override
    public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { serialize(new Boolean(writing), new PropertyBagStore(bag)); }

    // ModelHolder: the scroll bar reports its position and asks for itself by these names.
    public void setModel(ScrollBar model) { syncScrollPosition(model); }

    /**
     * The flag is passed on, but getScrollBar does not use it.
     */
    public ScrollBar getModel(boolean flag) { return getScrollBar(new Boolean(flag)); }

    public java.lang.String getDescription() { return getDisplayName(); }

    /**
     * Returns the assembly object this statistical element is registered under.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Statistical();
    }
}
