/*
 * Models a shaded band on a chart axis between a From and a To bound, with a fill colour, font,
 * label and visibility, which paint fills through the view. Visual setters end in invalidate(),
 * and handleChange exchanges the same state with a property bag, gated by content-mask bits.
 * accept and accepts plug the section into highlighting, and handleCommand and getUIString fall
 * back to a command handler that paint replaces with the axis being drawn. Bounds may be fixed or
 * calculated: boundValue works a calculated bound out from a calculator resolved through the
 * axis's chart for the series held in order, and the series reference's change handler recomputes
 * the bounds.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Brush;

/**
 * Chart element for one axis band. Its runtime links (label sink, command handler, axis) are held
 * by reference, while numeric and flag state lives in value holders that setters update through
 * set.
 */
public class AxisSection extends NativeAxisSectionBase implements SharedMarker, ChartFilter, ChartElement3, LabelHolder, ChangeListener {
    /**
     * Carrier for accepts: the caller passes the view, and accepts writes the section and text
     * highlight states into the two fields.
     */
    public static class HighlightContext {
        public ChartView context = null;
        public HighlightState.Underlying sectionState = new HighlightState.Underlying();
        public HighlightState.Underlying textState = new HighlightState.Underlying();

        public HighlightContext(ChartView x, HighlightState.Underlying sectionState, HighlightState.Underlying textState) {
            this.context = x;
            this.sectionState = sectionState;
            this.textState = textState;
        }
    }

    /**
     * Single subscriber told of label changes with this section's seriesIndex. When it is null,
     * setLabel only invalidates.
     */
    private StatusReporter labelSink = (StatusReporter) null;
    private FontStyle.Underlying font = new FontStyle.Underlying();
    /**
     * The constructor replaces this 0.0 with Double.MinValue and to with Double.MaxValue, so a new
     * section spans the whole axis.
     */
    private Double from = new Double(0.0d);
    private Double to = new Double(0.0d);
    private ColorSlot backColor = new ColorSlot();
    private Int32 order = new Int32(0);
    private Int32 depth = new Int32(0);
    /**
     * Fallback for UI strings and unhandled commands. paint overwrites it with the axis being
     * drawn, and getVersion and the default UI-string path dereference it, so it must be set
     * before they run.
     */
    private ChartElement3 commandHandler = (ChartElement3) null;
    private Int32 seriesIndex = new Int32(0);
    private com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
    private String text = (String) null;
    private Axis axis = (Axis) null;
    /**
     * Chooses in accept between a value filter on the axis and a range filter on this section.
     */
    public com.belnevo.sfxnet.System.Boolean highlightEnabled = new com.belnevo.sfxnet.System.Boolean(false);

    public void setCommandHandler(ChartElement3 value) {
        this.commandHandler = value;
    }

    @Override
    public HitType.Underlying getHitType() {
        return HitType.AxisSection.mUnderlyingValue;
    }

    @Override
    public Object getValue() {
        return Double.valueOf(this.axis.getScaleUnit());
    }

    public Axis getAxis() {
        return this.axis;
    }

    public void setAxis(Axis value) {
        this.axis = value;
    }

    public Double getFrom() {
        return this.from;
    }

    public void setFrom(Double value) {
        // Like the other visual setters this ends in invalidate(); setOrder, setDepth and
        // setSeriesIndex do not invalidate.
        this.from.set(value);
        invalidate();
    }

    public Double getTo() {
        return this.to;
    }

    public void setTo(Double value) {
        this.to.set(value);
        invalidate();
    }

    public FontStyle.Underlying getFont() {
        return this.font;
    }

    public void setFont(FontStyle.Underlying value) {
        this.font.set(value);
        invalidate();
    }

    public Color getBackColor() {
        // Resolved against the chart on every read, so an element-colour default set in the
        // constructor follows the chart's own colours.
        return this.backColor.resolveColor(getChart());
    }

    public void setBackColor(Color value) {
        this.backColor.setColor(value.copy());
        invalidate();
    }

    public com.belnevo.sfxnet.System.Boolean getVisible() {
        return this.visible;
    }

    public void setVisible(com.belnevo.sfxnet.System.Boolean value) {
        this.visible.set(value);
        invalidate();
    }

    public String getLabel() {
        return this.text;
    }

    public void setLabel(String value) {
        this.text = value;
        // The sink hears of the new label before invalidate runs, with text converted to a Java
        // string.
        if (Object.notEquals(this.labelSink, (StatusReporter) null).mValue) {
            this.labelSink.report(this.seriesIndex.intValue(), String.toJava(this.text));
        }
        invalidate();
    }

    public Int32 getOrder() {
        return this.order;
    }

    public void setOrder(Int32 value) {
        this.order.set(value);
    }

    public Int32 getDepth() {
        return this.depth;
    }

    public void setDepth(Int32 value) {
        this.depth.set(value);
    }

    public void handleChange(boolean serialize, ChartPropertyBag serializer) {
        // The content mask is read before serializeState runs; the Scale, Fonts and ColorsAndStyles
        // bits below decide whether range, font and back color are exchanged at all.
        FileContents.Underlying fileContents = new FileContents.Underlying(serializer.getContents());
        // Base state is exchanged first; each property below then uses its holder object both to
        // write the current value and to read back what the bag leaves in it.
        serializeState(serializer);
        // Visible defaults to true, matching the constructor.
        ChartPropertyBag.BooleanProperty bv = new ChartPropertyBag.BooleanProperty("Visible", this.visible.mValue, true);
        serializer.setBooleanProperty(bv);
        this.visible.set(new com.belnevo.sfxnet.System.Boolean(bv.value));
        ChartPropertyBag.StringProperty ntv = new ChartPropertyBag.StringProperty("Text", String.toJava(this.text));
        serializer.setStringProperty(ntv);
        this.text = String.fromJava(ntv.value);
        // Only when the mask has the Scale bit are the bounds exchanged; for a mask without it the
        // and-result is 0 and From and To stay as they are.
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(fileContents, FileContents.Scale.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
            // The defaults Double.MinValue and Double.MaxValue match the constructor's full-axis
            // range.
            ChartPropertyBag.DoubleRangeProperty dv = new ChartPropertyBag.DoubleRangeProperty("From", this.from.mValue, Double.MinValue.mValue);
            serializer.setDoubleRangeProperty(dv);
            this.from.set(new Double(dv.value));
            dv = new ChartPropertyBag.DoubleRangeProperty("To", this.to.mValue, Double.MaxValue.mValue);
            serializer.setDoubleRangeProperty(dv);
            this.to.set(new Double(dv.value));
        }
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(fileContents, FileContents.Fonts.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
            // Font is read as an enum with Regular as the default.
            this.font.set((FontStyle.Underlying) serializer.resolveEnum("FontStyle", this.font.copy(), FontStyle.Regular.mUnderlyingValue.copy()));
        }
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(fileContents, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
            // Back colour is exchanged by the colour slot itself, under the ColorsAndStyles bit.
            this.backColor.serialize("BackColor", serializer);
        }
    }

    public Int32 getSeriesIndex() { return this.seriesIndex; }

    public void setSeriesIndex(Int32 value) {
        this.seriesIndex.set(value);
    }

    /**
     * Replaces any earlier subscriber; only one sink is kept.
     */
    public void subscribe(StatusReporter sink) {
        this.labelSink = sink;
    }

    /**
     * Builds a new assembly object on each call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    @Override
    public Int32 getVersion() {
        // Refreshes the handler's command states and sets the AxisGrid command's check from the
        // major grid's visibility before returning the constant.
        this.commandHandler.updateCommandStates();
        getChart().getCommand(CommandId.AxisGrid.mUnderlyingValue.mValue).setChecked(getGrids().getMajor().isVisible());
        return new Int32(35);
    }

    @Override
    public int updateCommandStates() { return getVersion().intValue(); }

    @Override
    public void handleCommand(ChartElement3.CommandArgs e) {
        // OnCommandEvent gets the command first. Only if it leaves the args dirty is the command
        // passed on, with dirty cleared and handled copied back from the forwarded args.
        OnCommandEvent(e.command, e.eventArgs);
        // Commands not handled here are passed on to the owning element
        if (e.eventArgs.dirty && Object.notEquals(this.commandHandler, (ChartElement3) null).mValue) {
            e.eventArgs.dirty = false;
            ChartElement3.CommandArgs forwarded = new ChartElement3.CommandArgs(e.command, e.eventArgs, e.handled);
            this.commandHandler.handleCommand(forwarded);
            e.handled = forwarded.handled;
        }
    }

    @Override
    public String getUIString(UIString.Underlying text) {
        // Case 1 and case 0 are answered here; every other request goes to the command handler.
        switch (text.mValue) {
            case 1:
                {
                    // Identifier built from the owner's id and this section's index
                    String command = this.commandHandler.getUIString(UIString.ID.mUnderlyingValue.copy());
                    // The invariant culture keeps the index format fixed. With seriesIndex 2 and
                    // an owner id "a1" the result is the prefix char, then ",2,a1".
                    return String.format(CultureInfo.getInvariantCulture(), new String("{0},{1},{2}"), new Object[]{com.belnevo.sfxnet.System.Char.valueOf(Link.TokenCodes.PrefixLowerS), this.seriesIndex, command});
                }
            case 0:
                return getDisplayText();
            default:
                return this.commandHandler.getUIString(text.copy());
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean hitTest(Int32 lastX, Int32 lastY) {
        // Returns false for every point, so the section is never picked by hit testing.
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public boolean accept(Chart chart, Object o, ModeArgs info) {
        // The value branch casts o to Double, so callers must pass a Double there; otherwise the
        // section's own From/To range is the filter.
        if (this.highlightEnabled.mValue && Axis.notEquals(this.axis, (Axis) null).mValue) {
            info.setStyleInfo(new AxisValueFilter(chart, this.axis, ((Double) o).mValue, HighlightCondition.GreaterThan.mUnderlyingValue.mValue, true));
        } else {
            info.setStyleInfo(new AxisSectionRange(chart, this.axis, this));
        }
        // The Immediate bit is ORed in, so mode bits already set stay, and both branches accept.
        info.setMode(info.getMode() | HighlightModes.Immediate.mUnderlyingValue.mValue);
        return true;
    }

    public com.belnevo.sfxnet.System.Boolean accepts(HighlightContext context) {
        // A zero mask means no highlighting: both states are reset to Normal and false is
        // returned.
        if (context.context.highlightMask != 0) {
            AxisSectionTarget source = new AxisSectionTarget(this.axis, this);
            // The same target is classified twice, once as the band and once as its text.
            context.sectionState.set(new HighlightState.Underlying(context.context.highlightFilter.classify(HighlightType.AxisSection.mUnderlyingValue.mValue, source)));
            context.textState.set(new HighlightState.Underlying(context.context.highlightFilter.classify(HighlightType.AxisSectionText.mUnderlyingValue.mValue, source)));
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        context.sectionState.set(HighlightState.Normal.mUnderlyingValue);
        context.textState.set(HighlightState.Normal.mUnderlyingValue);
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void paint(ChartView x, Axis axis, HighlightState.Underlying state) {
        Color color = getBackColor().copy();
        // Nothing is drawn for an invisible section or a transparent colour.
        if (com.belnevo.sfxnet.System.Boolean.not(this.visible).mValue || Color.areEqual(color.copy(), Color.getTransparent().copy()).mValue) {
            return;
        }
        Brush brush = null;
        Object old = null;
        x.backgroundPainter.setActiveObject(this);
        // From here on, UI strings and forwarded commands go to this axis.
        this.commandHandler = axis;
        // With render flag 512 set, the fill becomes light gray before the highlight adjustment
        // below.
        if (x.hasRenderFlag(512)) {
            color.set(Color.getLightGray());
        }
        // The highlight state passed in shifts the colour, so highlighted and normal sections
        // differ.
        color.set(x.adjustColor(color.copy(), state.mValue));
        brush = new SolidBrush(color.copy());
        x.fillSection(brush, color.copy(), this.from.doubleValue(), this.to.doubleValue(), axis);
        // The brush is disposed right after its one fill.
        brush.dispose();
        x.backgroundPainter.setActiveObject(old);
    }

    public String getDisplayText() {
        // With no text the label is built from the bounds in the current culture: from 10 and to
        // 20 give "From 10 To 20".
        if (String.isNullOrEmpty(this.text).mValue) {
            return String.format(CultureInfo.getCurrentCulture(), new String("From {0} To {1}"), new Object[]{this.from, this.to});
        }
        return this.text;
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColor() {
        // Back colour is written only when it differs from the element default.
        return new com.belnevo.sfxnet.System.Boolean(!this.backColor.isDefault());
    }

    public AxisSection() {
        // Base is built with no host; the axis and chart links come later.
        super((ChartHost) null);
        this.font.set(FontStyle.Regular.mUnderlyingValue);
        this.from.set(Double.MinValue);
        this.to.set(Double.MaxValue);
        this.depth = new Int32(-3);
        // Order takes depth's value, so both start at -3.
        this.order.set(this.depth);
        this.backColor.setElementColor(ElementColor.AxisSections.mUnderlyingValue.mValue);
        this.visible = new com.belnevo.sfxnet.System.Boolean(true);
    }

    public AxisSection(Double from, Double to, Color color) {
        // Runs the default constructor first, so font, depth, order and visibility defaults hold
        // before the bounds and colour are replaced.
        this();
        this.from.set(from);
        this.to.set(to);
        this.backColor.setColor(color.copy());
    }

    @Override
    public Object copyFrom(Object rhs) {
        // rhs must be an AxisSection or the cast throws. Sink, handler, axis and text are shared
        // by reference, and the other state is copied into this section's holders.
        super.copyFrom((AxisSection) rhs);
        this.labelSink = ((AxisSection) rhs).labelSink;
        this.font.set(((AxisSection) rhs).font);
        this.from.set(((AxisSection) rhs).from);
        this.to.set(((AxisSection) rhs).to);
        this.backColor.copyFrom(((AxisSection) rhs).backColor);
        this.order.set(((AxisSection) rhs).order);
        this.depth.set(((AxisSection) rhs).depth);
        this.commandHandler = ((AxisSection) rhs).commandHandler;
        this.seriesIndex.set(((AxisSection) rhs).seriesIndex);
        this.visible.set(((AxisSection) rhs).visible);
        this.text = ((AxisSection) rhs).text;
        this.axis = ((AxisSection) rhs).axis;
        this.highlightEnabled.set(((AxisSection) rhs).highlightEnabled);
        return this;
    }

    @Override
    public void reset() {
        super.reset();
        // Fresh holders replace the old ones, so objects handed out earlier by getFrom, getTo and
        // the like no longer track this section.
        this.font = new FontStyle.Underlying();
        this.from = new Double();
        this.to = new Double();
        this.backColor = new ColorSlot();
        this.order = new Int32();
        this.depth = new Int32();
        this.seriesIndex = new Int32();
        this.visible = new com.belnevo.sfxnet.System.Boolean();
        this.highlightEnabled = new com.belnevo.sfxnet.System.Boolean();
    }

    // The series the version-8 highlight resolver asks about: the section's highlight series, held in order (-3, none, until set).
    public SeriesReference getSeriesReference() { SeriesReference reference = new SeriesReference(); reference.setSeriesIndex(getOrder().intValue()); reference.addChangedHandler(new com.belnevo.sfxnet.System.EventHandler(this, "get_Series_b__2")); return reference; }

    /** A series set on the reference (the browser data form) becomes the section's series, and calculated bounds follow it. */
    public void get_Series_b__2(Object sender, com.belnevo.sfxnet.System.EventArgs e) { setOrder(new Int32(((SeriesReference) sender).getSeriesIndex())); if (fromBound != null && fromBound.getCalculation() != 0) setFrom(fromBound); if (toBound != null && toBound.getCalculation() != 0) setTo(toBound); }

    /** Version 8's plain-double bounds (SectionCondition reads them on each match). */
    public double getFromValue() { return this.from.mValue; }

    /**
     * Counterpart of getFromValue for the upper bound.
     */
    public double getToValue() { return this.to.mValue; }

    /** Version 8's highlight settings of a section (point, enabled, condition), which the section resolver reads. */
    private final AxisSectionHighlightAttributes highlightAttributes = new AxisSectionHighlightAttributes();

    public AxisSectionHighlightAttributes getHighlightAttributes() { return this.highlightAttributes; }

    /** The version-8 name of the section's fill colour (the browser section form). */
    public Color getColor() { return getBackColor(); }

    /**
     * Goes through setBackColor, so the colour is copied and the section invalidated.
     */
    public void setColor(Color value) { setBackColor(value); }

    /**
     * The section's text as a title, for the version-8 browser title form (a version-8 section keeps
     * its text in a Title; a version-7 section keeps only its label): a title seeded with the label
     * whose text setter writes it back to the label. Colours, font and dock stay on the title.
     */
    public Title getTitleObject() {
        // The initializer seeds the text with linked still false, so seeding never writes back.
        // After that, every setText also calls setLabel, which notifies the sink and invalidates.
        return new Title() {
            boolean linked;
            { setText(String.toJava(AxisSection.this.getLabel())); linked = true; }
            @Override public void setText(java.lang.String value) { super.setText(value); if (linked) AxisSection.this.setLabel(new String(value)); }
        };
    }

    /**
     * Version 8's bounds, each a fixed value or a calculation (AxisSectionCalculation) over the section's series: 1 the
     * series' range end, 2 to 4 its centre less (From) or plus (To) one to three spreads. A calculated bound is worked
     * out from the chart's series statistics when it is set; the section draws the fixed bounds getFrom and getTo hold.
     */
    private com.belnevo.pelvorix.server.internal.AxisSectionValue fromBound = null;
    /**
     * Counterpart of fromBound; null or a calculation of 0 means the bound is fixed.
     */
    private com.belnevo.pelvorix.server.internal.AxisSectionValue toBound = null;
    /**
     * A calculated bound is returned as stored; otherwise a fixed wrapper around the current From
     * value, so later setFrom(Double) calls show through.
     */
    public com.belnevo.pelvorix.server.internal.AxisSectionValue getFromBound() { return fromBound != null && fromBound.getCalculation() != 0 ? fromBound : com.belnevo.pelvorix.server.internal.AxisSectionValue.ofValue(getFromValue()); }
    public com.belnevo.pelvorix.server.internal.AxisSectionValue getToBound() { return toBound != null && toBound.getCalculation() != 0 ? toBound : com.belnevo.pelvorix.server.internal.AxisSectionValue.ofValue(getToValue()); }
    /**
     * Same value as getFromValue; getToNumber mirrors it.
     */
    public double getFromNumber() { return getFromValue(); }
    public double getToNumber() { return getToValue(); }
    /**
     * The bound is stored before its value is worked out, and the Double overload then
     * invalidates. A null value fails in boundValue when getCalculation is called.
     */
    public void setFrom(com.belnevo.pelvorix.server.internal.AxisSectionValue value) { fromBound = value; setFrom(new Double(boundValue(value, true))); }
    public void setTo(com.belnevo.pelvorix.server.internal.AxisSectionValue value) { toBound = value; setTo(new Double(boundValue(value, false))); }

    /** Version 8's OnCalculatorValuesChanged for one bound, from the statistics of the axis's chart; a bound with no axis, chart or statistics keeps the current value. */
    private double boundValue(com.belnevo.pelvorix.server.internal.AxisSectionValue value, boolean from) {
        // Calculation 0 is a fixed bound and returns its stored value unchanged.
        int calculation = value.getCalculation();
        if (calculation == 0)
            return value.getValue();
        // A calculator is sought only when the axis's ambient is a Chart, and it is resolved for
        // the series held in order.
        com.belnevo.pelvorix.server.internal.Internal.ICalculator calculator = getAxis() != null && getAxis().getAmbient() instanceof Chart ? ((Chart) getAxis().getAmbient()).getGlobalAttributes().getStateTracker().resolve(getSeriesReference()) : null;
        if (calculator == null)
            return from ? getFromValue() : getToValue();
        boolean x = getAxis() instanceof AxisX;
        boolean statistics = calculator instanceof SeriesStatisticsCalculator;
        // Mode and index depend on the calculator kind, on calculation 1 versus 2 to 4, on the
        // side and on whether the axis is an X axis.
        int mode = statistics ? (calculation == 1 ? 3 : 4) : (calculation == 1 ? 0 : 1);
        int index = calculation == 1 ? (statistics ? (from ? (x ? 1 : 6) : (x ? 2 : 7)) : (from ? (x ? 3 : 8) : (x ? 4 : 9))) : (statistics ? (x ? 0 : 5) : (x ? 2 : 7));
        // Calculation 1 returns one calculated value with no spread.
        if (calculation == 1)
            return calculator.calculate(index);
        // Spread multiplier: calculation 3 gives 2.0, calculation 4 gives 3.0, and 2 gives 1.0.
        double scale = calculation == 3 ? 2.0 : calculation == 4 ? 3.0 : 1.0;
        // For calculation 3 with calculate(mode) 50 and calculate(index) 5, From is 50 - 5 * 2 =
        // 40 and To is 50 + 5 * 2 = 60.
        return calculator.calculate(mode) + (from ? -1 : 1) * calculator.calculate(index) * scale;
    }
}
