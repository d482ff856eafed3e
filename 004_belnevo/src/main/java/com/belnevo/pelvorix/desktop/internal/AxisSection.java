/*
 * Models a highlighted band on a chart axis, from a start to an end coordinate, with a back color,
 * font style, label and visibility. It paints that band through the hit tester and takes part in
 * highlighting by choosing a range or section highlight target and querying highlight states.
 * Command hits, hit indexes and most UI text are delegated to a command handler, which paint
 * replaces with the axis being drawn. onStateChanged reads or writes fields through a
 * PersistenceHost, gated by the file's content flags, and Java serialization writes a version byte
 * followed by the fields in a fixed order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.BrushBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents a highlighted section of the axis.
 */
public class AxisSection extends ChartElement implements ChartEventHandler, IndexSettable, CommandHandler, FormatOwner, ChartMarker2, FormatSource, FormatHost, Labeled, Serializable
{
    /**
     * Set by apply; while it is non-null, setLabel pushes each new label into it under this
     * section's index.
     */
    private ItemSetter labelStore = (ItemSetter)null;
    private Axis axis = (Axis) null;
    /**
     * Resolved against the chart in getBackColor, and ShouldSerializeBackColor reports whether it
     * still holds its default.
     */
    private ColorHolder backColor = new ColorHolder();
    private FontStyle.Underlying fontStyle = new FontStyle.Underlying();
    private Double from = new Double(0);
    private Double to = new Double(0);
    private Int32 maxIndex = new Int32(0);
    private Int32 minIndex = new Int32(0);
    private String text = (String)null;
    private Boolean visible = new Boolean(false);

    /**
     * Chooses the target built in handle: when true and an axis is set, a RangeHighlight is built
     * instead of an AxisSectionHighlight.
     */
    public Boolean highlightRange = new Boolean(false);

    /**
     * Assigned through onIndexChanged; it keys the label store, forms part of the ID text, and
     * isActive treats -1 as not placed.
     */
    private Int32 index = new Int32(0);
    /**
     * Receives delegated hit-index, command and text requests; paint overwrites it with the axis
     * it draws on, so after painting those requests go to the axis.
     */
    private CommandHandler commandHandler = (CommandHandler)null;

    /**
     * Carries the hit tester plus the two state holders that setHitInfo(HighlightContext) fills in
     * for the section body and its text.
     */
    public static class HighlightContext
    {
	public ChartHitTester context = (ChartHitTester)null;
        public HighlightState.Underlying sectionState = new HighlightState.Underlying();
        public HighlightState.Underlying textState = new HighlightState.Underlying();

	public HighlightContext(ChartHitTester context, HighlightState.Underlying sectionState, HighlightState.Underlying textState)
	{
	    this.context = context; this.sectionState = sectionState; this.textState = textState;
	}
    }

    public AxisSection()
    {
        // Starts with no owner; a chart is attached later through onEvent.
        super((ChartOwner)null);

        this.fontStyle.set(FontStyle.Regular.mUnderlyingValue);
        // The default section spans Double.lowerBound to Double.upperBound, the same defaults
        // onStateChanged uses for From and To.
        this.from.set(Double.lowerBound);
        this.to.set(Double.upperBound);

        // maxIndex gets a new holder of -3 and minIndex takes that value through set, so both
        // start at -3 while remaining separate objects.
        this.maxIndex = new Int32(-3);
        this.minIndex.set(this.maxIndex);

        this.backColor.set(ElementColor.AxisSections.mUnderlyingValue.copy());
	this.visible = new Boolean(true);
    }

    public AxisSection(Double from, Double to, Color color)
    {
	// Calls the default constructor first so every default is set before from, to and the color
	// override it.
	this();

	this.from.set(from);
	this.to.set(to);

	this.backColor.setColor(color.copy());
    }

    /**
     * Sets the command handler for a specified axis section.
     * @param commandHandler The CommandHandler object that receives commands issued from the axis section instance.
     */
    public void setCommandHandler(CommandHandler commandHandler)
    {
	this.commandHandler = commandHandler;
    }

    @Override
    public HitType.Underlying getHitType()
    {
	return HitType.AxisSection.mUnderlyingValue;
    }

    @Override
    public Object getHitTag()
    {
	// Requires an axis; with none set this throws NullPointerException.
	return this.axis.getSpan();
    }

    /** Attaching the section to a chart points its grids and link at that chart. */
    public void onEvent(ChartHost2 owner) { updateChart(owner); }

    /**
     * Specifies to which axis the current axis section instance refers.
     * @return Axis
     */
    public Axis getAxis()
    {
	return this.axis;
    }

    public void setAxis(Axis axis)
    {
	this.axis = axis;
    }

    /**
     * Gets the coordinate of the starting point of the highlighted axis section.
     * @return Double
     */
    public Double getFrom()
    {
	return this.from;
    }

    public void setFrom(Double value)
    {
	this.from.set(value);

	// Each setter of a drawn property ends with repaint so the change shows at once.
	repaint();
    }

    /**
     * Gets the coordinate of the ending point of the highlighted axis section.
     * @return Double
     */
    public Double getTo()
    {
	return this.to;
    }

    public void setTo(Double value)
    {
	this.to.set(value);

	repaint();
    }

    /**
     * Gets the font style of a highlighted axis section.
     * @return FontStyle
     */
    public FontStyle.Underlying getFontStyle()
    {
        return this.fontStyle;
    }

    public void setFontStyle(FontStyle.Underlying value)
    {
        this.fontStyle.set(value);

	repaint();
    }

    /**
     * Gets the background color of a highlighted axis section.
     * @return Color
     */
    public Color getBackColor()
    {
	// Casts the owning chart to ColorContext so a color stored as a chart-relative value is
	// resolved against that chart.
	Color result = backColor.resolveColor((ColorContext)this.getChart());

	return result;
    }

    public void setBackColor(Color value)
    {
	backColor.setColor(value.copy());

	repaint();
    }

    /**
     * Gets/sets a value indicating whether the instance of the AxisSection class is visible.
     * @return Boolean
     */
    public Boolean getVisible()
    {
	return this.visible;
    }

    public void setVisible(Boolean value)
    {
	this.visible.set(value);

	repaint();
    }

    /**
     * Gets the text assigned to the axis section.
     * @return String
     */
    public String getLabel()
    {
        return this.text;
    }

    public void setLabel(String value)
    {
        this.text = value;

	// Without a label store from apply, the label is only kept locally.
	if (Object.notEquals(this.labelStore,(ItemSetter)null).mValue)
	{
	    this.labelStore.setItem(this.index.copy(), this.text);
	}

	repaint();
    }

    /**
     * Gets the minimum index of the axis section.
     * @return Int32
     */
    public Int32 getMinIndex()
    {
	return this.minIndex;
    }

    /** The series the section belongs to, which minIndex stores (-3 for none). */
    public Int32 getSeriesIndex() { return getMinIndex(); }
    public Int32 seriesIndex() { return getSeriesIndex(); }

    public void setMinIndex(Int32 value)
    {
	// Unlike the drawn properties, the index setters do not repaint.
	this.minIndex.set(value);
    }

    /**
     * Gets the maximum index of the axis section.
     * @return Int32
     */
    public Int32 getMaxIndex()
    {
	return this.maxIndex;
    }

    public void setMaxIndex(Int32 value)
    {
	this.maxIndex.set(value);
    }

    public void onStateChanged(Boolean _default, PersistenceHost stream)
    {
	// Reads the content flags from the stream's index; every block below builds an entry holding a
	// name, the current value and a default, passes it to the stream, and then copies the entry's
	// value back into the field, so whatever the stream leaves in the entry becomes the field's
	// value.
	FileContents.Underlying currentFileContents = FileContents.Underlying.fromValue(stream.getIndex()).copy();

	this.serializeFields(stream);

	{ //"Visible"
	    // Visible and Text are handled regardless of which content flags are present.
	    PersistenceHost.StringEntry entry = new PersistenceHost.StringEntry(new String("Visible"), this.visible, new Boolean(true));

	    stream.tryWriteString(entry).ignore();

	    visible.set(entry.enabled);
	}

	{ //"Text"
	    PersistenceHost.CustomFormatParam entry = new PersistenceHost.CustomFormatParam(new String("Text"), this.text);

	    stream.tryWriteText(entry).ignore();

	    this.text = entry.text;
	}

	// Each flag test ANDs the contents with one flag and compares against zero: with Scale present
	// the result is nonzero and From and To are processed; without it both keep their current
	// values.
	if (FileContents.Underlying.notEquals(FileContents.Underlying.and(currentFileContents, FileContents.Scale.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
	{
	    { //"From"
		PersistenceHost.DoubleEntry entry = new PersistenceHost.DoubleEntry(new String("From"), from, Double.lowerBound);

		stream.tryWriteDouble(entry).ignore();

		this.from.set(entry.first);
	    }

	    { //"To"
		PersistenceHost.DoubleEntry entry = new PersistenceHost.DoubleEntry(new String("To"), to, Double.upperBound);

		stream.tryWriteDouble(entry).ignore();

		this.to.set(entry.first);
	    }
	}

	// FontStyle is read only when the Fonts flag is present, falling back to Regular.
	if (FileContents.Underlying.notEquals(FileContents.Underlying.and(currentFileContents, FileContents.Fonts.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
	{
	    { //"FontStyle"
		this.fontStyle.set((FontStyle.Underlying)stream.readEnum(new String("FontStyle"), this.fontStyle.copy(), FontStyle.Regular.mUnderlyingValue.copy()));
	    }
	}

	// BackColor is loaded only when the ColorsAndStyles flag is present.
	if (FileContents.Underlying.notEquals(FileContents.Underlying.and(currentFileContents, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
	{
	    { //"BackColor"
		this.backColor.loadColor(new String("BackColor"), stream);
	    }
	}
    }

    public void onIndexChanged(Int32 index)
    {
	this.index.set(index);
    }

    public void apply(ItemSetter labelStore)
    {
	this.labelStore = labelStore;
    }

    @Override
    public Int32 getHitIndex()
    {
        // Calls the command handler first, so one must be set; its result is discarded and this
        // method always returns 35.
        this.commandHandler.getHitIndex();

        // Sync the axis grid command with the grid visibility (a command item's setEnabled sets its
        // Checked state)
        this.getChart().findCommand(CommandId.AxisGrid.mUnderlyingValue.copy()).setEnabled(getGrids().getMajor().getVisible());

        return new Int32(35);
    }

    @Override
    public void setHitInfo(HitResult result)
    {
	// Handles the command locally first; if that marked it handled and a command handler exists,
	// the handled flag is cleared, a fresh HitResult is forwarded, and the handler's flag is
	// copied back into the caller's result.
	OnCommandEvent(result.value, result.element);

        if (result.element.handled.mValue && Object.notEquals(this.commandHandler,(CommandHandler)null).mValue)
        {
		result.element.handled = new Boolean(false);
		HitResult result2 = new HitResult(result.value, result.element, result.flag);
		this.commandHandler.setHitInfo(result2);
		result.flag.set(result2.flag);
        }
    }

    @Override
    public String getText(UIString.Underlying type)
    {
        // Case 0 gives the display string; case 1 builds an ID as service code, index and the
        // handler's ID joined by commas in invariant culture, so the text does not vary with
        // locale; any other type is delegated to the command handler.
        switch (type.mValue)
	{
            case 0:
	    {
                return toNetString();
	    }
            case 1:
	    {
		String subText = this.commandHandler.getText(UIString.ID.mUnderlyingValue.copy());
		return String.format(CultureInfo.getInvariantCulture(),new String("{0},{1},{2}"), new Object[]
		    {
			Link.ServiceCodes.codeSObj, this.index, subText
		    });
	    }
            default:
	    {
		return this.commandHandler.getText(type.copy());
	    }
        }
    }

    @Override
    public Boolean isHit(Int32 x, Int32 y)
    {
	// Never reports a hit from a point test.
	return new Boolean(false);
    }

    public Boolean handle(Chart chart, Object param, HighlightEventArgs hc)
    {
	// In the range branch param must be a Double, since it is cast directly; otherwise the section
	// itself becomes the highlight target.
	if (this.highlightRange.mValue && Axis.notEquals(this.axis, (Axis)null).mValue)
        {
	    hc.setTarget(new RangeHighlight(chart, this.axis, ((Double)param).copy(), HighlightCondition.GreaterThan.mUnderlyingValue.copy(), new Boolean(true)));
        }
        else
	{
	    hc.setTarget(new AxisSectionHighlight(chart, this.axis, this));
	}

	HighlightModes.Underlying mode = hc.getHighlightMode();
	// ORs Immediate into the existing mode, so any mode bits already set are kept.
	hc.setHighlightMode(HighlightModes.Underlying.or(mode, HighlightModes.Immediate.mUnderlyingValue));

        return new Boolean(true);
    }

    public Boolean setHitInfo(HighlightContext hi)
    {
	// When highlighting is enabled, both states come from the highlighter for the same
	// AxisBinding, one under AxisSection and one under AxisSectionText; otherwise both fall back
	// to Normal and false is returned.
	if (hi.context.isHighlightEnabled().mValue)
	{
	    {
		AxisBinding source = new AxisBinding(this.axis, this);
		hi.sectionState.set(hi.context.eventHandler.getHighlighter().getState
		(
		    HighlightType.AxisSection.mUnderlyingValue.copy(),
		    source
		));
		hi.textState.set(hi.context.eventHandler.getHighlighter().getState
		(
		    HighlightType.AxisSectionText.mUnderlyingValue.copy(),
		    source
		));
	    }

	    return new Boolean(true);
	}
	else
	{
	    hi.sectionState.set(HighlightState.Normal.mUnderlyingValue);
	    hi.textState.set(HighlightState.Normal.mUnderlyingValue);

	    return new Boolean(false);
	}
    }

    public void paint(ChartHitTester cs, Axis axis, HighlightState.Underlying state)
    {
        // Nothing is drawn, and no hit object is set, when the section is invisible or its
        // resolved color is transparent.
        Color color = this.getBackColor().copy();
	if (Boolean.not(this.visible).mValue || Color.areEqual(color.copy(), Color.getTransparent().copy()).mValue)
	{
	    return;
	}

	Object oldRenderObject = (Object)null, undolist = (Object)null;

	// The section is the hit object while its band is drawn; afterwards the hit object is set back
	// to null.
	cs.graphics.setHitObject(this);

	this.commandHandler = axis;

	// Monochrome paints the section in the background colour (white) before the highlight state
	// adjusts it, so highlighting still shows on monochrome charts.
	if (cs.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue)
	{
	    color.set(cs.getBackground());
	}

	    // The highlight state adjusts the color after any monochrome substitution, then a solid
	    // brush fills the band from from to to along the given axis and is disposed right after
	    // drawing.
	    color.set(cs.applyHighlight(color.copy(), state.copy()));

	    BrushBase brush = new SolidBrush(color.copy());
	    cs.drawBaseline(brush, color.copy(), this.from.copy(), this.to.copy(), axis);
	    brush.dispose();

	cs.graphics.setHitObject(undolist);
    }

    @Override
    public String toNetString()
    {
	// With no label, the text is built from the range in the current culture, so a section from 10
	// to 20 reads "From 10 To 20".
	if (String.isNullOrEmpty(this.text).mValue)
	{
	    return String.format(CultureInfo.getCurrentCulture(),new String("From {0} To {1}"), new Object[] {this.from, this.to});
	}
	else
	{
	    return this.text;
	}
    }

    public Boolean ShouldSerializeBackColor()
    {
        return Boolean.not(this.backColor.isDefault());
    }

    @Override
    public Boolean isActive()
    {
        // Active only when attached to a chart and given an index other than -1; the field's
        // initial index is 0.
        return new Boolean(Object.notEquals(this.getChart(),(ChartOwner)null).mValue && Int32.notEquals(this.index, Int32.negate(new Int32(1))).mValue);
    }

    @Override
    public Object getState()
    {
        // Captures the chart and index; setValue restores them through onEvent and onIndexChanged,
        // in that order, and expects an AxisSectionState.
        return new AxisSectionState(this.getChart(), this.index.copy());
    }

    @Override
    public void setValue(Object state)
    {
        AxisSectionState sectionState = state instanceof AxisSectionState ? (AxisSectionState)state : (AxisSectionState)null;

        ((FormatOwner)this).onEvent(sectionState.owner);
        ((IndexSettable)this).onIndexChanged(sectionState.index.copy());
    }

    /**
     * Java serialization of this state writes only a version byte and the index, so a deserialized
     * state has no owner.
     */
    public static class AxisSectionState extends Object implements Serializable
    {
        public ChartOwner owner = (ChartOwner)null;
        public Int32 index = new Int32(0);

        public AxisSectionState(ChartOwner owner, Int32 index)
	{
	    super();
	    this.owner = owner; this.index.set(index);
	}

        @Override
        public Object copyFrom(Object source)
	{
	    super.copyFrom((AxisSectionState)source);

	    this.owner = ((AxisSectionState)source).owner;
	    this.index.set(((AxisSectionState)source).index);

	    return this;
	}

        @Override
        public void resetFields()
	{
	    super.resetFields();

	    initialize();
	}

        public void initialize()
	{
	    this.index = new Int32();
	}

	private void writeObject (ObjectOutputStream o) throws IOException
	{
		// Writes a version byte of 0 before the index; readObject reads that byte and then the
		// index in the same order.
		byte major_version = 0;
		o.write(major_version);

		o.writeObject(this.index);
	}

	private void readObject (ObjectInputStream o) throws IOException, ClassNotFoundException
	{
		int version = o.readByte();

		initialize();

		this.index = (Int32)o.readObject();
	}

	private static final long serialVersionUID = -1058164674L;
    }

    @Override
    public Object copyFrom(Object source)
    {
	// Value holders are copied through set or assignFrom, while labelStore, commandHandler, text
	// and axis are shared with the source.
	super.copyFrom((AxisSection)source);

	this.labelStore = ((AxisSection)source).labelStore;
	this.fontStyle.set(((AxisSection)source).fontStyle);
	this.from.set(((AxisSection)source).from);
	this.to.set(((AxisSection)source).to);
	this.backColor.assignFrom(((AxisSection)source).backColor);
	this.minIndex.set(((AxisSection)source).minIndex);
	this.maxIndex.set(((AxisSection)source).maxIndex);
	this.commandHandler = ((AxisSection)source).commandHandler;
	this.index.set(((AxisSection)source).index);
	this.visible.set(((AxisSection)source).visible);
	this.text = ((AxisSection)source).text;
	this.axis = ((AxisSection)source).axis;
	this.highlightRange.set(((AxisSection)source).highlightRange);

	return this;
    }

    @Override
    public void reset()
    {
	super.reset();

	this.initialize();
    }

    @Override
    public void initialize()
    {
	// Replaces every value holder with a fresh default one; labelStore, text, axis and
	// commandHandler are left as they are. reset calls this after the base reset.
	this.fontStyle = new FontStyle.Underlying();
	this.from = new Double();
	this.to = new Double();
	this.backColor = new ColorHolder();
	this.minIndex = new Int32();
	this.maxIndex = new Int32();
	this.index = new Int32();
	this.visible = new Boolean();
	this.highlightRange = new Boolean();
    }

    public static Assembly GetAssembly()
    {
	return new PelvoRix_WinForms();
    }

    private void writeObject (ObjectOutputStream o) throws IOException
    {
	    // Writes a version byte of 0, then the fields in a fixed order that readObject must follow
	    // exactly.
	    byte major_version = 0;
	    o.write(major_version);

	    o.writeObject(this.labelStore);
	    o.writeObject(this.fontStyle);
	    o.writeObject(this.from);
	    o.writeObject(this.to);
	    o.writeObject(this.backColor);
	    o.writeObject(this.minIndex);
	    o.writeObject(this.maxIndex);
	    o.writeObject(this.commandHandler);
	    o.writeObject(this.index);
	    o.writeObject(this.visible);
	    o.writeObject(this.text);
	    o.writeObject(this.axis);
	    o.writeObject(this.highlightRange);
    }

    private void readObject (ObjectInputStream o) throws IOException, ClassNotFoundException
    {
	int version = o.readByte();

	// Starts from fresh holders, which the stream then replaces field by field in the order
	// writeObject used.
	this.initialize();

	    this.labelStore = (ItemSetter)o.readObject();
	    this.fontStyle = (FontStyle.Underlying)o.readObject();
	    this.from = (Double)o.readObject();
	    this.to = (Double)o.readObject();
	    this.backColor = (ColorHolder)o.readObject();
	    this.minIndex = (Int32)o.readObject();
	    this.maxIndex = (Int32)o.readObject();
	    this.commandHandler = (CommandHandler)o.readObject();
	    this.index = (Int32)o.readObject();
	    this.visible = (Boolean)o.readObject();
	    this.text = (String)o.readObject();
	    this.axis = (Axis)o.readObject();
	    this.highlightRange = (Boolean)o.readObject();
    }

    private static final long serialVersionUID = 484684975L;

}
