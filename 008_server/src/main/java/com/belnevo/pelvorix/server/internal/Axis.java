/*
 * Holds one chart axis's settings and turns them into a scale, a layout and drawing. Most setters
 * store a value and call invalidate with this axis's side bits plus 0x10 (layout) and 0x20
 * (repaint). layout() then derives, in order, the range (computeRange), the step (calculateStep),
 * the scroll window (computeScroll) and pixelsPerUnit. Values map to pixels through toAxisScale
 * (logarithmic when logBase is nonzero), visibleStart and pixelsPerUnit, and pixelToValue inverts
 * that mapping. draw() builds a dw layout record with createLayout, walks the ticks in
 * drawGridAndLabels and reserves its space. hitTest runs the same draw in hit-test mode and reads
 * bits of its result; the style int is a bit set that getters, setters and drawing all share.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.internal.Pen;

import java.util.Arrays;
import java.util.EnumSet;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

/**
 * Abstract base for the kinds of axis. It owns the scale arithmetic, layout, drawing, hit testing,
 * serialization and the item-renderer hooks, while the abstract members near the end leave naming,
 * per-side measuring and command updates to the subclasses. Min and max use ±1.79769E308 as
 * "unset" marks throughout, and computed steps are stored negated so that isStepAuto still reads
 * them as automatic.
 */
public abstract class Axis extends NativeAxisSectionBase implements ChangeListener, ModelHolder, ItemRenderer, IIndexSetter, SettingsSerializable, ChartElement3, com.belnevo.sfxnet.internal.Layoutable, com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient
{
	/**
	 * Raw orientation, true for a Y axis. isHorizontalFor combines it with element.isSelectable to
	 * get the on-screen direction, so a vertical axis can still run across the page.
	 */
	private boolean vertical = false;
	/**
	 * Position of the axis in its collection. Only index 0 is primary (isPrimary), and the
	 * constructor stores -1 until setIndex or serialize assigns one.
	 */
	private int m_index = 0;
	/**
	 * The axis's own font, if one was set. getFont resolves it against the chart, and
	 * ShouldSerializeFont writes it only when it is not unset.
	 */
	private FontState fontSettings = new FontState();
	/**
	 * Pen settings for the axis line. drawScrollBar falls back to palette colour 4 when it is
	 * null.
	 */
	private Line axisLine = null;
	/**
	 * Side of the plot: the constructor stores 0 for the near side and 2 for the far side.
	 * isOpposite and createLayout test it against 2, and ShouldSerializePosition compares it with
	 * isPrimary.
	 */
	private int position = 0;
	/**
	 * Gap in unscaled pixels before the title. createLayout scales it into layout.sw, and
	 * getTitleBounds offsets the title band by it.
	 */
	private int separation = 0;
	/**
	 * Set by setZoom and cleared at the start of every draw. While it is set, calculateStep
	 * measures the visible window and updateScroll derives the offset and density from the
	 * window's position.
	 */
	private boolean rangeSet = false;
	/**
	 * Side bits from updateChangeFlags: 8 near or 2 far for a horizontal axis, 1 near or 4 far for
	 * a vertical one. Setters OR them into invalidate so that only this axis's side is laid out
	 * again.
	 */
	private int changeFlags = 0;
	/**
	 * Bit set read through hasStyle and masks. 0x1000 is auto scale, 0x40 hidden, 4 staggered,
	 * 0x40000 inverted, 0x2000 force zero, 2 notify and 0x2000000 automatic label layout, as the
	 * accessors below show.
	 */
	private int style = 0;
	/**
	 * User or auto-scaled bounds. 1.79769E308 for min and -1.79769E308 for max mean unset, which
	 * lets the first includeValue replace both. On an inverted axis min is kept above max.
	 */
	private double minValue = 0.0;
	private double maxValue = 0.0;
	/**
	 * Range computeRange derives for this layout, from min and max or from the point count. A
	 * start above the end means a descending axis, and several methods branch on that order.
	 */
	private double rangeStart = 0.0;
	private double rangeEnd = 0.0;
	/**
	 * Visible window in axis scale, which is log units when logBase is set. Scrolling and zoom
	 * narrow it. valueToPixel measures from visibleStart, and computePixelsPerUnit spreads the
	 * window over the axis length.
	 */
	private double visibleStart = 0.0;
	private double visibleEnd = 0.0;
	/**
	 * Pixels per axis-scale unit, recomputed at the end of every layout. The constructor sets 1 so
	 * that positions stay defined before the first layout.
	 */
	private double pixelsPerUnit = 0.0;
	/**
	 * Density the scroll logic aims for. 0 disables auto scroll (isAutoScrollEnabled). setZoom
	 * zeroes it, and updateScroll refits it while zoomed.
	 */
	private double scrollPixelsPerUnit = 0.0;
	/**
	 * 0 for a linear scale. Any other value is the base toAxisScale and fromAxisScale use, and 10
	 * and e are matched exactly to take their dedicated functions.
	 */
	private double logBase = 0.0;
	/**
	 * Scale strategy that computes the first step, the offsets between ticks and the text
	 * formatting. initStepper replaces it on every layout through createStepper.
	 */
	private AxisScale stepper = null;
	/**
	 * Major step. A value of 0 or less means automatic, and calculateStepForSize stores its result
	 * negated so the step stays automatic on the next layout.
	 */
	private double step = 0.0;
	/**
	 * Minor step, following the same sign rule as step. getScrollStep prefers it over step as the
	 * unit of scrolling.
	 */
	private double minorStep = 0.0;
	/**
	 * Lower limit calculateStepForSize puts on the minor step. It is set only through
	 * setTickOffset.
	 */
	private double tickOffset = 0.0;
	/**
	 * Explicit tick positions. When present, createStepper returns a CustomStepScaling, and labels
	 * go into fixed-size boxes.
	 */
	private double[] customSteps = null;
	/**
	 * Number of scroll steps by which the full range exceeds one window. scrollOffset is clamped
	 * to 0..scrollSize, and 0 means no scroll bar.
	 */
	private int scrollSize = 0;
	/**
	 * How many scroll steps the window sits past the range start. applyScroll turns it into
	 * visibleStart.
	 */
	private int scrollOffset = 0;
	/**
	 * Created by updateScrollBar when a layout needs one. draw drops it when the layout has no bar
	 * and no section hit is pending.
	 */
	private ScrollBar scrollBar = null;
	private boolean zoomed = false;
	/**
	 * scrollPixelsPerUnit as it was before the first zoom. resetZoom restores it.
	 */
	private double pixelsPerUnitBeforeZoom = 0.0;
	/**
	 * labelsFormat formats axis labels. dataFormat, when present, formats data values, and
	 * getEffectiveDataFormat falls back to labelsFormat while it is null.
	 */
	private ValueFormat labelsFormat = null;
	private ValueFormat dataFormat = null;
	/**
	 * Data units per label. Drawn values are multiplied by labelValue / scaleUnit, and label
	 * indices are divided by labelValue. The setter turns 0 into 1, so it is never a zero divisor.
	 */
	private double labelValue = 0.0;
	private double scaleUnit = 0.0;
	private int firstLabel = 0;
	/**
	 * Rotation in degrees. setLabelAngle normalizes it, while automatic label layout writes 0, 45
	 * or 90 directly through applyLabelLayout.
	 */
	private short labelAngle = 0;
	/**
	 * Factor on the label height when calculateStepForSize works out how many labels fit.
	 */
	private double lineSpacing = 0.0;
	/**
	 * Cap on the label width as a percentage of the plot area. applyMaxSize skips the cap at 100.
	 */
	private int maxSizePercentage = 0;
	/**
	 * Trimming mode handed to the LabelRenderer for every pass in draw.
	 */
	private int labelTrimming = 0;
	private Title title = null;
	/**
	 * keyLabels win over labels when getDisplayLabels chooses the labels to show; labels are the
	 * data labels that handleRequest and getLabel read first.
	 */
	private LabelList keyLabels = null;
	private LabelList labels = null;
	/**
	 * Created by their getters on first use, released and set to null by clearSections and
	 * clearCustomGridLines.
	 */
	private AxisSectionCollection sections = null;
	private CustomGridLineCollection customGridLines = null;
	/**
	 * Pixels left free at the start and end of the axis. layout subtracts both from the length,
	 * valueToPixel adds leadingInset to every position, and rangeBounds is trimmed by both.
	 */
	private int leadingInset = 0;
	private int trailingInset = 0;
	/**
	 * Rectangle the axis took in the last draw, filled by reserveSpace. hitTestAxis, the title and
	 * the background fill read it.
	 */
	private com.belnevo.sfxnet.System.Drawing.Rectangle rangeBounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
	/**
	 * Set when hitTest sees bit 0x8000 and cleared at the start of each hitTest. getHitType and
	 * hitTest(Int32, Int32) report it.
	 */
	private boolean hitSection = false;
	/**
	 * Data value under the last axis hit, or NaN before any hit. getLabel(0) maps it to a label
	 * index.
	 */
	private double hitValue = 0.0;
	/**
	 * These constants equal the literals used in the code: 40.0 in setAutoScroll, 6 for tick
	 * length in createLayout, and 100, 4 and 1.5 as the constructor defaults.
	 */
	public static final int AUTO_SCROLL_PIXELS_PER_UNIT = 40;
	public static final int TICK_MARK_SIZE = 6;
	private static final int MIN_TICK_GAP = 1;
	private static final int DEFAULT_MAX_SIZE_PERCENTAGE = 100;
	private static final int DEFAULT_SEPARATION = 4;
	private static final double DEFAULT_LINE_SPACING = 1.5;

	/**
	 * Starts with an empty range, min at the high mark and max at the low one, so the first
	 * includeValue sets both. labelValue and scaleUnit start at 1, which makes the label
	 * arithmetic an identity until they are changed.
	 */
	public Axis(boolean vertical, boolean nearSide)
	{
		this.vertical = vertical;
		this.labelsFormat = new ValueFormat(this.getChart());
		this.labelValue = 1.0;
		this.scaleUnit = this.labelValue;
		// Default style bits. serialize passes the same number as Style's default.
		this.style = 250132520;
		this.minValue = 1.79769E308;
		this.rangeStart = this.minValue;
		this.maxValue = -1.79769E308;
		this.rangeEnd = this.maxValue;
		this.pixelsPerUnit = 1.0;
		this.separation = 4;
		// Near side maps to 0 and any other side to 2. ShouldSerializePosition treats 0 as the
		// default for the primary axis and 2 for the others.
		this.position = nearSide ? 0 : 2;
		this.fontSettings.initialize();
		this.axisLine = new Line(4);
		// -1 means no index yet, so isPrimary and isMainAxis are false until setIndex(0) or
		// serialize assigns one.
		this.m_index = -1;
		this.lineSpacing = 1.5;
		// NaN makes getLabel(0) skip label lookup until hitTest stores a real value.
		this.hitValue = Double.NaN;
		this.maxSizePercentage = 100;
		this.labelTrimming = 0;
	}

	/**
	 * 11 after a hitTest that set hitSection, otherwise 5.
	 */
	@Override
	public HitType.Underlying getHitType()
	{
		return new HitType.Underlying(this.hitSection ? 11 : 5);
	}

	/**
	 * Boxes hitValue, which stays NaN until hitTest records a value.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object getValue()
	{
		return com.belnevo.sfxnet.System.Double.valueOf(this.hitValue);
	}

	/** An axis is a reference type: it hashes by identity, so a table keyed by an axis (the stacked auto-scale's running totals) finds it after its range changes. */
	@Override
	public Int32 getHashCodeValue() { return new Int32(System.identityHashCode(this)); }

	/**
	 * Always false while timestamp bit 0x40000000 is set on the chart's scale element. Otherwise
	 * it is true when timestamp bit 1 is set, when testDataMask(65536) holds, or when key labels
	 * exist.
	 */
	public boolean isVisibleFlag()
	{
		return (this.getChart().getScaleInfo().timestamp & 0x40000000L) == 0L && ((this.getChart().getScaleInfo().timestamp & 1L) != 0L || this.getChart().getScaleInfo().testDataMask(65536) || this.keyLabels != null && this.keyLabels.getCount() > 0);
	}

	public boolean hasLabels()
	{
		return this.hasKeyLabels();
	}

	private boolean hasLabelsFromData()
	{
		return this.labels != null && this.labels.getCount() != 0;
	}

	private boolean hasKeyLabels()
	{
		return this.keyLabels != null && this.keyLabels.getCount() != 0;
	}

	/**
	 * Prefers data labels, then key labels, and creates empty data labels through getActiveLabels
	 * when neither exists, so the result is never null.
	 */
	public LabelList getLabelCollection()
	{
		LabelList labelCollection = this.labels == null ? this.keyLabels : this.labels;
		if (labelCollection == null)
		{
			labelCollection = this.getActiveLabels();
		}

		return labelCollection;
	}

	/**
	 * Created on first use. Until then getEffectiveDataFormat returns labelsFormat instead.
	 */
	public ValueFormat getDataValueFormat()
	{
		if (this.dataFormat == null)
		{
			this.dataFormat = new ValueFormat(this.getChart());
		}

		return this.dataFormat;
	}

	public double getScaleUnit()
	{
		return this.scaleUnit;
	}

	/**
	 * 0 is replaced by 1 because scaleUnit divides label values in measureValueLabel and
	 * drawGridAndLabels. Example: labelValue 1 and scaleUnit 1000 draw the value 5000 as 5.
	 */
	public void setScaleUnit(double scaleUnit)
	{
		this.scaleUnit = scaleUnit != 0.0 ? scaleUnit : 1.0;
		this.invalidate(this.changeFlags | 0x10 | 0x20);
	}

	/**
	 * While the step is auto and getChart().isLocked() is true, callers see 0 rather than the computed
	 * step.
	 */
	public double getStep()
	{
		return this.isStepAuto() && this.getChart() != null && this.getChart().isLocked() ? 0.0 : this.step;
	}

	/**
	 * A positive value fixes the step; 0 or a negative value leaves it automatic. Only
	 * non-negative values invalidate, so storing a negative step requests no new layout.
	 */
	public void setStep(double step)
	{
		this.step = step;
		if (step >= 0.0)
		{
			this.invalidate(48);
		}
	}

	/**
	 * Like getStep, it reports 0 instead of a computed (non-positive) minor step while the chart
	 * is locked.
	 */
	public double getMinorStep()
	{
		return !(this.minorStep > 0.0) && this.getChart() != null && this.getChart().isLocked() ? 0.0 : this.minorStep;
	}

	public void setMinorStep(double minorStep)
	{
		this.minorStep = minorStep;
		this.invalidate(48);
	}

	public double getLogBase()
	{
		return this.logBase;
	}

	/**
	 * The visible window is stored in axis-scale units, so it goes stale when the base changes
	 * until the layout requested here recomputes it. Setting 0 makes the scale linear again.
	 */
	public void setLogBase(double logBase)
	{
		this.logBase = logBase;
		this.invalidate(this.changeFlags | 0x10 | 0x20 | 0x100);
	}

	public Font getFont()
	{
		return this.fontSettings.resolveFont(this.getChart());
	}

	/**
	 * Only the font state changes. The repaint covers this side so that label sizes are measured
	 * again.
	 */
	public void setFont(Font font)
	{
		this.fontSettings.setFont(font);
		this.invalidate(this.changeFlags | 0x20);
	}

	public int getStyle()
	{
		return this.style;
	}

	public void setStyle(int style)
	{
		this.style = style;
		this.invalidate(this.changeFlags | 0x10 | 0x20 | 0x80000);
	}

	public double getPixelsPerUnit()
	{
		return this.pixelsPerUnit;
	}

	/**
	 * Stores the wanted scroll density, not pixelsPerUnit itself, because computePixelsPerUnit
	 * recomputes that at every layout. Any nonzero value also makes isAutoScrollEnabled true.
	 */
	public void setPixelsPerUnit(double pixelsPerUnit)
	{
		this.scrollPixelsPerUnit = pixelsPerUnit;
		this.invalidate(48);
	}

	public boolean isAutoScrollEnabled()
	{
		return this.scrollPixelsPerUnit != 0.0;
	}

	/**
	 * Turning scrolling on keeps an existing density and falls back to 40 pixels per unit only
	 * when none is set. Turning it off zeroes the density, which isScrollable tests.
	 */
	public void setAutoScroll(boolean autoScroll)
	{
		if (autoScroll)
		{
			if (this.scrollPixelsPerUnit == 0.0)
			{
				this.scrollPixelsPerUnit = 40.0;
			}
		}
		else
		{
			this.scrollPixelsPerUnit = 0.0;
		}

		this.invalidate(this.changeFlags | 0x20);
	}

	public double getLabelValue()
	{
		return this.labelValue;
	}

	/**
	 * 0 becomes 1 because labelValue is a divisor in getLabel and drawLabel. Example: labelValue 2
	 * makes value 4 map to label index 2.
	 */
	public void setLabelValue(double labelValue)
	{
		this.labelValue = labelValue != 0.0 ? labelValue : 1.0;
		this.invalidate(this.changeFlags | 0x10 | 0x20);
	}

	/**
	 * Lazily created through createLabels, so the data labels are never null after this call.
	 */
	public LabelCollection getActiveLabels()
	{
		if (this.labels == null)
		{
			this.labels = this.createLabels();
		}

		return (LabelCollection)this.labels;
	}

	/**
	 * Same lazy creation as getActiveLabels. swapLabels and serialize rely on both getters
	 * returning collections.
	 */
	public LabelCollection getKeyLabels()
	{
		if (this.keyLabels == null)
		{
			this.keyLabels = this.createLabels();
		}

		return (LabelCollection)this.keyLabels;
	}

	public short getLabelAngle()
	{
		return this.labelAngle;
	}

	/**
	 * The angle is normalized to 0..359 through ArcMath and the result is stored. Setting an angle explicitly turns
	 * off automatic label layout (bit 0x2000000).
	 */
	public void setLabelAngle(short labelAngle)
	{
		this.labelAngle = labelAngle;
		ArcMath.AngleRef angleArgs = new ArcMath.AngleRef(this.labelAngle);
		ArcMath.normalizeAngle(angleArgs);
		this.labelAngle = (short)angleArgs.angle;
		this.style &= 0xfdffffff;
		this.invalidate(this.changeFlags | 0x20 | 0x80000);
	}

	public boolean isAutoScale()
	{
		return this.hasStyle(4096);
	}

	/**
	 * Only flips the bit, without invalidating. computeRange and includeValue read it at the next
	 * layout or data pass.
	 */
	public void setAutoScale(boolean autoScale)
	{
		this.setStyleBit(4096, autoScale);
	}

	public boolean getNotify()
	{
		return this.hasStyle(2);
	}

	public void setNotify(boolean notify)
	{
		// Flips the bit and requests a plain repaint of the whole axis.
		this.setStyleBit(2, notify);
		this.invalidate();
	}

	public int getFirstLabel()
	{
		return this.firstLabel;
	}

	/**
	 * Index of the first label drawn. drawGridAndLabels shifts the first tick by it (times a
	 * positive minor step) on linear axes.
	 */
	public void setFirstLabel(int firstLabel)
	{
		this.firstLabel = firstLabel;
		this.invalidate(32);
	}

	public boolean isStaggered()
	{
		return this.hasStyle(4);
	}

	/**
	 * Also clears automatic label layout (bit 0x2000000), so calculateStep no longer overrides the
	 * staggering with its own choice.
	 */
	public void setStaggered(boolean staggered)
	{
		this.setStyleBit(4, staggered);
		this.style &= 0xfdffffff;
		this.invalidate(this.changeFlags | 0x10 | 0x20 | 0x80000);
	}

	public boolean getInverted()
	{
		return this.hasStyle(262144);
	}

	/**
	 * Keeps min and max ordered to match the flag: inverted wants min above max. The swap is
	 * skipped while min still holds the unset mark.
	 */
	public void setInverted(boolean inverted)
	{
		if (this.minValue != 1.79769E308 && (inverted && this.minValue < this.maxValue || !inverted && this.minValue > this.maxValue))
		{
			this.swapMinMax();
		}

		this.setStyleBit(262144, inverted);
		this.invalidate(8388655);
	}

	public int getSeparation()
	{
		return this.separation;
	}

	public void setSeparation(int separation)
	{
		// Only the repaint of this side is needed, because createLayout reads separation at
		// drawing time.
		this.separation = separation;
		this.invalidate(this.changeFlags | 0x20);
	}

	public Line getLine()
	{
		return this.axisLine;
	}

	public int getScrollPosition()
	{
		return this.scrollOffset;
	}

	/**
	 * Negative positions become 0. The window is only moved right away when getSuspendCount() is 0.
	 */
	public void setScrollPosition(int scrollPosition)
	{
		// Equal positions do nothing, so a repeated scroll event causes no invalidation.
		int newPosition = scrollPosition;
		if (newPosition < 0)
		{
			newPosition = 0;
		}

		if (newPosition != this.scrollOffset)
		{
			this.scrollOffset = newPosition;
			if (this.getSuspendCount().mValue == 0)
			{
				// applyScroll moves the window at once. While suspended, only the offset changes,
				// and the next layout applies it through computeScroll.
				this.applyScroll(this.getChart().getScaleInfo());
				this.invalidate(48);
			}
		}
	}

	/** The version-8 scales' test of a bound: any value but the empty-value mark. */
	public static boolean isValidValue(double value) { return !DataValues.isEmpty(value); }
	/** The version-8 scroll by fraction: 0 the start of the scroll range, 1 its end. */
	public void setScrollPositionPercentage(double position) { this.setScrollPosition((int)Math.round(position * this.getScrollSize())); }

	/**
	 * drawDeferred runs first because only layout (updateScroll) updates scrollSize.
	 */
	public int getScrollSize()
	{
		com.belnevo.sfxnet.internal.Debug.assertTrue(this.getChart() != null);
		this.getChart().drawDeferred(null, false, Rectangle.Empty.toRectangle());
		return this.scrollSize;
	}

	/**
	 * Falls back to the raw orientation when no chart is attached. Otherwise it asks
	 * isHorizontalFor with the chart's scale element.
	 */
	public boolean isHorizontal()
	{
		com.belnevo.sfxnet.internal.Debug.assertTrue(this.getChart() != null);
		if (this.getChart() == null)
		{
			return !this.vertical;
		}

		return this.isHorizontalFor(this.getChart().getScaleInfo());
	}

	public double[] getCustomSteps()
	{
		return this.customSteps;
	}

	/**
	 * Null brings back computed steps. Any array makes createStepper return CustomStepScaling,
	 * ahead of every other stepper.
	 */
	public void setCustomSteps(double[] customSteps)
	{
		if (customSteps == null)
		{
			this.customSteps = null;
		}
		else
		{
			this.customSteps = new double[customSteps.length];
			Array.fromArray(customSteps).areEqual(Array.fromArray(this.customSteps), 0);
		}

		this.invalidate(48);
	}

	public double getLineSpacing()
	{
		return this.lineSpacing;
	}

	/**
	 * Read by calculateStepForSize as a multiplier on label height. Example: a 12-pixel label at
	 * 1.5 counts as 18 pixels.
	 */
	public void setLineSpacing(double lineSpacing)
	{
		this.lineSpacing = lineSpacing;
		this.invalidate(this.changeFlags | 0x20);
	}

	public int getMaxSizePercentage()
	{
		return this.maxSizePercentage;
	}

	/**
	 * applyMaxSize caps label width at this percentage of the plot area's height (horizontal axis)
	 * or width (vertical axis). Example: 50 on a 300-pixel-high plot gives 150.
	 */
	public void setMaxSizePercentage(int maxSizePercentage)
	{
		this.maxSizePercentage = maxSizePercentage;
		this.invalidate(this.changeFlags | 0x20);
	}

	public int getLabelTrimming()
	{
		return this.labelTrimming;
	}

	public void setLabelTrimming(int labelTrimming)
	{
		this.labelTrimming = labelTrimming;
		this.invalidate(32);
	}

	/**
	 * Created on first use with this axis as owner. serialize and adjustPlotArea work only on an
	 * existing collection.
	 */
	public CustomGridLineCollection getCustomGridLines()
	{
		if (this.customGridLines == null)
		{
			this.customGridLines = new CustomGridLineCollection(this.getChart(), this);
		}

		return this.customGridLines;
	}

	public AxisSectionCollection getSections()
	{
		if (this.sections == null)
		{
			this.sections = new AxisSectionCollection(this.getChart(), this);
		}

		return this.sections;
	}

	public double getScaleMin()
	{
		return this.rangeStart;
	}

	/**
	 * Writes the range start directly, without invalidating. computeRange overwrites it at the
	 * next layout.
	 */
	public void setScaleMin(double value)
	{
		this.rangeStart = value;
	}

	public double getScaleMax()
	{
		return this.rangeEnd;
	}

	public void setScaleMax(double value)
	{
		this.rangeEnd = value;
	}

	protected double getVisibleStart()
	{
		return this.visibleStart;
	}

	protected void setVisibleStart(double value)
	{
		this.visibleStart = value;
	}

	protected double getVisibleEnd()
	{
		return this.visibleEnd;
	}

	protected void setVisibleEnd(double value)
	{
		this.visibleEnd = value;
	}

	protected double getUnitPixels()
	{
		return this.pixelsPerUnit;
	}

	protected void setUnitPixels(double value)
	{
		this.pixelsPerUnit = value;
	}

	protected int getLeadingInset()
	{
		return this.leadingInset;
	}

	public int getChangeFlags()
	{
		return this.changeFlags;
	}

	public int getIndex()
	{
		return this.m_index;
	}

	public double getRawStep()
	{
		return this.step;
	}

	/**
	 * Zero or negative counts as automatic, which is why calculated steps are stored as negatives.
	 */
	public boolean isStepAuto()
	{
		return this.step <= 0.0;
	}

	/**
	 * Magnitude of the step, whether it is fixed (positive) or computed (stored negative).
	 */
	public double getAbsStep()
	{
		return MathHelper.abs(this.step);
	}

	public boolean isZoomed()
	{
		return this.zoomed;
	}

	public boolean isRangeSet()
	{
		return this.rangeSet;
	}

	public double getRangeEndValue()
	{
		return this.rangeStart;
	}

	public double getRangeStartValue()
	{
		return this.rangeEnd;
	}

	public com.belnevo.sfxnet.System.Object getHitValue()
	{
		return this.getValue();
	}

	public boolean isVertical()
	{
		return this.vertical;
	}

	public double getMin()
	{
		return this.minValue;
	}

	/**
	 * Either unset mark (±1.79769E308) clears the user minimum and turns auto scaling back on. Any
	 * other value fixes the minimum and turns auto scaling off, so includeValue stops widening it.
	 */
	public void setMin(double min)
	{
		if (isFiniteValue(min))
		{
			this.minValue = min;
			this.style &= ~0x1000;
		}
		else
		{
			this.minValue = 1.79769E308;
			this.style |= 0x1000;
		}

		if (this.getChart() != null && this.getChart().isLocked())
		{
			this.invalidate(8388608);
		}

		this.invalidateScale();
	}

	public double getMax()
	{
		return this.maxValue;
	}

	/**
	 * Mirrors setMin: an unset mark turns auto scaling on, and a real value fixes max and turns
	 * auto scaling off.
	 */
	public void setMax(double max)
	{
		this.maxValue = max;
		if (isFiniteValue(max))
		{
			this.maxValue = max;
			this.style &= ~0x1000;
		}
		else
		{
			this.maxValue = -1.79769E308;
			this.style |= 0x1000;
		}

		if (this.getChart() != null && this.getChart().isLocked())
		{
			this.invalidate(8388608);
		}

		this.invalidateScale();
	}

	/**
	 * Bit 0x40 set means hidden. canDraw and calculateStep test the same bit directly.
	 */
	public boolean isVisible()
	{
		return (this.style & 0x40) == 0;
	}

	/**
	 * The bit is stored inverted, so a visible axis has 0x40 cleared.
	 */
	public void setVisible(boolean visible)
	{
		this.setStyleBit(64, !visible);
		this.invalidate(this.changeFlags | 0x20);
	}

	public ValueFormat getLabelsFormat()
	{
		return this.labelsFormat;
	}

	/**
	 * Creates the title lazily. When a chart is attached, it also docks the title on the axis's
	 * side, links it to the chart, makes this axis its parent and asks for a layout.
	 */
	public Title getTitleObject()
	{
		if (this.title == null)
		{
			this.title = new Title();
			if (this.getChart() != null)
			{
				this.updateTitleAlignment(this.getChart().getScaleInfo());
				ChartLinker.link(this.title, this.getChart());
				this.title.setParent(this);
				this.invalidate(0x10 | this.changeFlags);
			}
		}

		return this.title;
	}

	public void setTitle(Title title)
	{
		this.title = title;
		this.invalidate(32);
	}

	public boolean isForceZero()
	{
		return this.hasStyle(8192);
	}

	public void setForceZero(boolean forceZero)
	{
		this.setStyleBit(8192, forceZero);
	}

	public int getPosition()
	{
		return this.position;
	}

	/**
	 * 47 is 0x2F: the four side bits 1, 2, 4 and 8 plus repaint 0x20, since the axis may leave one
	 * side for another.
	 */
	public void setPosition(int position)
	{
		this.position = position;
		this.invalidate(47);
	}

	public int getFlags()
	{
		return this.style;
	}

	/**
	 * When scrolling applies, the usable range shrinks to what fits at the wanted density: size /
	 * scaled density. Example: 400 pixels at 40 pixels per unit and scale 1 give 10 units, so a
	 * range of 50 becomes 10.
	 */
	private double limitRangeForScroll(LayoutElement element, double range, int size)
	{
		if (this.isScrollable(element))
		{
			double visibleRange = size / element.scaleDouble(this.scrollPixelsPerUnit);
			if (visibleRange < range)
			{
				range = visibleRange;
			}
		}

		return range;
	}

	/**
	 * Counts the scroll steps by which the full range exceeds one window. Example: range 50, 400
	 * pixels at 40 px/unit (10 units visible), scroll step 5: ceil((50 - 10) / 5) = 8. The result
	 * is never negative, and it is 0 when the step is 0 or scrolling is off.
	 */
	private int computeScrollSize(LayoutElement element, int size, double scrollStep)
	{
		int result = 0;
		if (this.isScrollable(element))
		{
			double range = MathHelper.abs(this.toAxisScale(this.rangeEnd) - this.toAxisScale(this.rangeStart));
			if (scrollStep != 0.0)
			{
				result = MathHelper.max((int)Math.ceil((range - size / element.scaleDouble(this.scrollPixelsPerUnit)) / scrollStep), 0);
			}
		}

		return result;
	}

	/**
	 * A bar is shown only when the element is not DPI-scaled, style mask 524288 is set, and some
	 * scrolling exists.
	 */
	private boolean hasScrollBar(LayoutElement element)
	{
		return !element.isDpiScaled() && element.testStyleMask(524288) && this.scrollSize != 0;
	}

	/**
	 * The thumb's size is the visible fraction of the range. Example: window 10 of range 50 gives
	 * 0.2. Flag 2 is always passed, and 1 is added on horizontal axes.
	 */
	private void updateScrollBar(LayoutElement element, int size)
	{
		if (this.scrollBar == null)
		{
			this.scrollBar = new ScrollBar(this);
		}

		int scrollFlags = 2;
		if (this.isHorizontalFor(element))
		{
			scrollFlags |= 1;
		}

		this.scrollBar.setPosition(this.scrollOffset);
		this.scrollBar.update(size, (this.visibleEnd - this.visibleStart) / (this.rangeEnd - this.rangeStart), this.scrollSize, scrollFlags);
	}

	/**
	 * Trims the bounds by the insets along the axis, then places a 10-pixel bar one pixel from the
	 * axis line at layout.sr. The side of the line it goes on depends on orientation and on
	 * isOpposite.
	 */
	private void drawScrollBar(ScrollBarArgs args)
	{
		LayoutElement element = args.context.owner;
		if (element.isSelectable)
		{
			args.bounds.setX(args.bounds.getX() + this.leadingInset);
			args.bounds.setWidth(args.bounds.getWidth() - (this.leadingInset + this.trailingInset));
		}
		else
		{
			args.bounds.setY(args.bounds.getY() + this.trailingInset);
			args.bounds.setHeight(args.bounds.getHeight() - (this.leadingInset + this.trailingInset));
		}

		int linePosition = args.layout.sr;
		// When the bar lies in the 3D wall (sx), the line position moves by the depth sp, outward
		// for horizontal axes and inward for vertical ones.
		if (args.layout.sx)
		{
			linePosition += args.layout.fM ? args.layout.sp : -args.layout.sp;
		}

		com.belnevo.sfxnet.System.Drawing.Rectangle barBounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		boolean opposite = this.isOpposite(element);
		// Opposite axes are shifted by element.sortOrder diagonally, and the line position follows
		// the same shift.
		if (opposite)
		{
			args.bounds.translate(element.sortOrder, -element.sortOrder);
			if (args.layout.fM)
			{
				linePosition -= element.sortOrder;
			}
			else
			{
				linePosition += element.sortOrder;
			}
		}

		if (args.layout.fM)
		{
			if (!opposite)
			{
				barBounds.set(args.bounds.getX(), linePosition - 10 - 1, args.bounds.getWidth(), 10);
			}
			else
			{
				barBounds.set(args.bounds.getX(), linePosition + 1, args.bounds.getWidth(), 10);
			}
		}
		else if (!opposite)
		{
			barBounds.set(linePosition + 1, args.bounds.getY(), 10, args.bounds.getHeight());
		}
		else
		{
			barBounds.set(linePosition - 10 - 1, args.bounds.getY(), 10, args.bounds.getHeight());
		}

		// A fully transparent palette colour 2 falls back to palette colour 0, so the bar always
		// has a visible background.
		Color backColor = this.getChart().getPaletteColor(2).copyColor();
		if (backColor.getAlpha().mValue == 0)
		{
			backColor.set(this.getChart().getPaletteColor(0));
		}

		Color lineColor = (this.axisLine == null ? this.getChart().getPaletteColor(4) : this.axisLine.getColor()).copyColor();
		ScrollBar.PaintParams paintArgs = new ScrollBar.PaintParams(args.context.backgroundPainter, backColor, lineColor, barBounds);
		this.scrollBar.paint(paintArgs);
		barBounds.setTo(paintArgs.bounds);
	}

	// Finds the widest date label by trying every month and day name
	private Size measureDateLabel(Canvas graphics, Font font, ValueFormat format)
	{
		// Measures a fixed sample date first. If the formatted sample contains 'M', it tries six
		// following days and keeps the widest; if it contains 'D', it tries all twelve months on
		// the widest day found. All sizes grow independently in width and height.
		DateTime date = new DateTime(1970, 12, 21);
		DateTime widestDate = date.copy();
		boolean hasMonth = false;
		Size size = new Size();
		Size maxSize = this.measureValueLabel(graphics, font, ChartRenderHelper.toOaDate(date.copy()), 0.0, format).clone();
		CultureInfo info = new CultureInfo("en-US");
		String pattern = format.formatDateWith(date.copy(), info);
		if (pattern.indexOf('M') != -1)
		{
			hasMonth = true;
			for (int dayIndex = 0; dayIndex < 6; dayIndex++)
			{
				date.set(date.addDays(1.0));
				size.copySizeFrom(this.measureValueLabel(graphics, font, ChartRenderHelper.toOaDate(date.copy()), 0.0, format));
				if (size.getWidth() > maxSize.getWidth())
				{
					widestDate.set(date);
				}

				maxSize.h(MathHelper.max(size.getWidth(), maxSize.getWidth()), MathHelper.max(size.getHeight(), maxSize.getHeight()));
			}
		}

		if (pattern.indexOf('D') != -1)
		{
			DateTime widestMonth = widestDate.copy();
			for (int month = 1; month <= 12; month++)
			{
				date.setDate(widestDate.getYear(), new Int32(month), widestDate.getDay());
				size.copySizeFrom(this.measureValueLabel(graphics, font, ChartRenderHelper.toOaDate(date.copy()), 0.0, format));
				if (size.getWidth() > maxSize.getWidth())
				{
					widestMonth.set(date);
				}

				maxSize.h(MathHelper.max(size.getWidth(), maxSize.getWidth()), MathHelper.max(size.getHeight(), maxSize.getHeight()));
			}

			// With both letters present, it finds a day in the widest month that has the same
			// weekday as the widest day, within seven tries, and measures that combination too.
			if (hasMonth)
			{
				date.setDate(new Int32(1970), widestMonth.getMonth(), new Int32(12));
				for (int dayIndex = 0; dayIndex < 7 && date.getDayOfWeek() != widestDate.getDayOfWeek(); dayIndex++)
				{
					date.set(date.addDays(1.0));
				}

				size.copySizeFrom(this.measureValueLabel(graphics, font, ChartRenderHelper.toOaDate(date.copy()), 0.0, format));
				maxSize.h(MathHelper.max(size.getWidth(), maxSize.getWidth()), MathHelper.max(size.getHeight(), maxSize.getHeight()));
			}
		}

		return maxSize;
	}

	/**
	 * New collections map indices. serialize later sets the mapping to isMainAxis() when its
	 * reading argument is false.
	 */
	private LabelCollection createLabels()
	{
		LabelCollection collection = new LabelCollection(this.getChart());
		collection.setMapIndices(true);
		return collection;
	}

	/**
	 * Snaps the visible window outward to whole minor steps measured from rangeStart. Example:
	 * rangeStart 0, minor step 5, window 3..12 becomes 0..15. A zero minor step returns at once.
	 */
	private void restoreZoom()
	{
		double absMinorStep = MathHelper.abs(this.minorStep);
		if (absMinorStep == 0.0)
		{
			return;
		}

		// Log axes snap to whole log units instead, clipped to the scaled range.
		if (this.logBase != 0.0)
		{
			this.visibleStart = MathHelper.max(this.toAxisScale(this.rangeStart), MathHelper.floor(this.visibleStart));
			this.visibleEnd = MathHelper.min(this.toAxisScale(this.rangeEnd), MathHelper.ceiling(this.visibleEnd));
			return;
		}

		if (this.rangeStart < this.rangeEnd)
		{
			this.visibleStart = this.rangeStart + Math.floor((this.visibleStart - this.rangeStart) / absMinorStep) * absMinorStep;
			this.visibleEnd = this.rangeStart + Math.ceil((this.visibleEnd - this.rangeStart) / absMinorStep) * absMinorStep;
		}
		else
		{
			this.visibleStart = this.rangeStart + Math.ceil((this.visibleStart - this.rangeStart) / absMinorStep) * absMinorStep;
			this.visibleEnd = this.rangeStart + Math.floor((this.visibleEnd - this.rangeStart) / absMinorStep) * absMinorStep;
		}
	}

	/**
	 * Moves the window to the bar's position, then reports the change through the chart's pointer
	 * event with an AxisEventArgs.
	 */
	public void onScroll(ScrollBar source)
	{
		this.setScrollPosition(source.getPosition());
		((Chart)this.getChart()).firePointer(new AxisEventArgs(this));
	}

	/**
	 * The create argument is not read. The bar exists only after a layout in which hasScrollBar
	 * was true.
	 */
	public ScrollBar getScrollBar(boolean create)
	{
		com.belnevo.sfxnet.internal.Debug.assertTrue(this.getChart() != null);
		this.getChart().drawDeferred(null, false, Rectangle.Empty.toRectangle());
		return this.scrollBar;
	}

	/**
	 * getLabel(1): "Y,<pane index>,<axis index>" for an AxisY, otherwise "X,<axis index>".
	 */
	public String getIdentifier()
	{
		return ((ChartElement3)this).getLabel(1);
	}

	/**
	 * Copies this axis's grid, staggering, angle, interlace and title state into the checked and
	 * enabled flags of the chart's menu objects. On a main axis with date labels, it inserts
	 * command 29558 two places before the end of menu 29475 when that command is missing, with the
	 * command host deferred during the insert.
	 */
	@Override
	public int updateCommandStates()
	{
		this.getChart().getObject(29523).setChecked(this.getGrids().getMajor().isVisible());
		this.getChart().getObject(29528).setChecked(this.hasStyle(4));
		this.getChart().getObject(29527).setChecked(this.labelAngle == 90);
		this.getChart().getObject(29524).setChecked(this.getGrids().getInterlaced());
		this.getChart().getObject(29450).setEnabled(this.title == null || !this.title.isRichText());
		MenuItem menu = this.getChart().getObject(29475);
		int itemIndex = menu.getSubCommands().indexOf(29558);
		boolean dateFormat = this.isMainAxis() && this.labelsFormat.isDateTimeFormat();
		boolean previousState = menu.getCommandHost().isDeferred();
		menu.getCommandHost().setDeferred(true);
		if (itemIndex < 0 && dateFormat)
		{
			menu.getSubCommands().insertInt32(new Int32(menu.getSubCommands().getCount() - 2), new Int32(29558));
		}

		menu.getCommandHost().setDeferred(previousState);
		return 35;
	}

	/**
	 * Each known command id toggles one axis property through its setter, so the usual
	 * invalidation follows. The date commands only mark the event dirty, and only on a main axis
	 * with date labels. Any other id goes to the base handler.
	 */
	@Override
	public void handleCommand(ChartElement3.CommandArgs args)
	{
		switch (args.eventArgs.width)
		{
		case 29524:
			this.getGrids().setInterlaced(!this.getGrids().getInterlaced());
			break;
		case 29525:
			this.setVisible(!this.isVisible());
			break;
		case 29526:
			// Toggles style bit 1, which createLayout and drawGridAndLabels read to leave out
			// label space and labels.
			if ((this.getStyle() & 1) == 0)
			{
				this.setStyle(this.getStyle() | 1);
				break;
			}

			this.setStyle(this.getStyle() & ~1);
			break;
		case 29527:
			this.setLabelAngle(this.getLabelAngle() == 0 ? (short)90 : (short)0);
			break;
		case 29528:
			this.setStaggered(!this.isStaggered());
			break;
		case 29560:
		case 29562:
		case 29563:
		case 29564:
			if (this.isMainAxis() && this.labelsFormat.isDateTimeFormat())
			{
				args.eventArgs.dirty = true;
			}
			break;
		default:
			super.OnCommandEvent(args.command, args.eventArgs);
			break;
		}
	}

	/**
	 * Kind 0 names what was hit, and kind 1 builds the identifier; any other kind returns null.
	 */
	@Override
	public String getLabel(int kind)
	{
		switch (kind)
		{
		case 0:
			if (!com.belnevo.sfxnet.System.Double.isNaN(this.hitValue) && this.hasLabelsFromData())
			{
				// Rounds to the nearest label. Example: rangeStart 0.5, labelValue 1, hitValue 3.2
				// gives floor(2.7 + 0.5) = 3.
				int labelIndex = (int)Math.floor((this.hitValue - this.rangeStart) / this.labelValue + 0.5);
				return this.labels.getLabel(labelIndex);
			}

			if (this.title != null)
			{
				return this.title.getText();
			}

			// With no hit label and no title, the localized "YAxis" or "XAxis" text is used,
			// chosen by the raw orientation.
			return this.getChart().localize(this.vertical ? "YAxis" : "XAxis");
		case 1:
			{
				AxisY axisY = this instanceof AxisY ? (AxisY)this : null;
				if (axisY != null)
				{
					return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "{0},{1},{2}", new com.belnevo.sfxnet.System.Object[] {Char.box('Y'), Int32.box(axisY.getPane().getIndex()), Int32.box(this.m_index)});
				}

				return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "{0},{1}", new com.belnevo.sfxnet.System.Object[] {Char.box('X'), Int32.box(this.m_index)});
			}
		default:
			return null;
		}
	}

	/**
	 * Ignores the point and reports what the last hitTest(HitTestRequest) left in hitSection.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean hitTest(Int32 x, Int32 y)
	{
		return new com.belnevo.sfxnet.System.Boolean(this.hitSection);
	}

	public int getLabelCount()
	{
		// Labels are partial when the data labels' line count differs from their count.
		boolean partialLabels = this.labels != null && this.labels.getLineCount() != this.labels.getCount();
		// When the scale element shows fewer columns (maxWidth) than it holds (columnIndex), the
		// visible labels starting at scrollOffset are counted, minus the empty ones. Example:
		// maxWidth 5 with two empty labels gives 3.
		if (partialLabels && this.getChart().getScaleInfo().maxWidth != this.getChart().getScaleInfo().columnIndex)
		{
			int count = this.getChart().getScaleInfo().maxWidth;
			for (int offset = 0; offset < this.getChart().getScaleInfo().maxWidth; offset++)
			{
				if (com.belnevo.sfxnet.System.String.getLength(this.labels.getLabel(this.scrollOffset + offset)) == 0)
				{
					count--;
				}
			}

			return count;
		}

		// Without partial labels, every visible column counts as one entry.
		return partialLabels ? this.labels.getLineCount() : this.getChart().getScaleInfo().maxWidth;
	}

	/**
	 * True only for X values that are both valid and shared, which is the case handleRequest and
	 * measureItem format as numbers.
	 */
	private static boolean hasNumericXValues(LayoutElement element)
	{
		return element.primaryBrush.getXValues().isValid() && element.primaryBrush.getXValues().isShared();
	}

	/**
	 * Reads only the target's flags: true when timestamp bit 2 is set and style flag 256 is not.
	 */
	public boolean setItem(ChartModelBase target)
	{
		return (target.timestamp & 2L) != 0L && !target.hasStyleFlag(256);
	}

	/**
	 * Sets the item index range hoverIndex..pressIndex, swapped when firstFlag is set. marginLeft
	 * starts one step before the first item because handleRequest moves first and then reads.
	 */
	public void addEntry(ItemRenderer.ViewState args)
	{
		if (args.secondFlag)
		{
			args.item.hoverIndex = args.item.owner.minWidth;
			args.item.pressIndex = args.item.hoverIndex + args.item.owner.maxWidth - 1;
		}
		else
		{
			args.item.hoverIndex = 0;
			args.item.pressIndex = args.item.owner.columnIndex - 1;
		}

		if (args.firstFlag)
		{
			ChartRenderHelper.IntPair swapArgs = new ChartRenderHelper.IntPair(args.item.hoverIndex, args.item.pressIndex);
			ChartRenderHelper.swapInts(swapArgs);
			args.item.hoverIndex = swapArgs.firstValue;
			args.item.pressIndex = swapArgs.secondValue;
		}

		// dragIndex is the walk direction, -1 when reversed. Example: secondFlag false,
		// columnIndex 4: hoverIndex 0, pressIndex 3, dragIndex 1, marginLeft -1, and handleRequest
		// then yields 0, 1, 2, 3.
		args.item.dragIndex = args.firstFlag ? -1 : 1;
		args.item.marginLeft = args.item.hoverIndex - args.item.dragIndex;
	}

	public void removeItem(ChartModelBase target)
	{
	}

	/**
	 * Returns false once marginLeft has reached pressIndex. Otherwise it advances one item and
	 * fills text2 (main text) and text1 (short text); count is -1 on the false path.
	 */
	public boolean handleRequest(ItemRenderer.Request args)
	{
		args.text2 = null;
		args.text1 = args.text2;
		args.style = null;
		args.count = -1;
		if (args.item.marginLeft == args.item.pressIndex)
		{
			return false;
		}

		args.item.marginLeft = args.item.marginLeft + args.item.dragIndex;
		args.count = args.item.marginLeft;
		args.item.tryHit(-1, args.item.marginLeft, false);
		args.item.adjustIndex(args.item.marginLeft);
		args.item.setEnabled(false);
		// Forces marker shape 1 unless timestamp bit 0x40 is set, or unless the item is in the 256
		// style with a gallery other than 4.
		if ((args.item.timestamp & 0x40L) == 0L || args.item.hasStyleFlag(256) && args.item.styleSource.gallery != 4)
		{
			args.item.styleSource.markerShape = 1;
		}

		// Text source order is data labels, then numeric X values formatted with the effective
		// data format, then key labels.
		if (this.hasLabelsFromData())
		{
			args.text2 = this.labels.getLabel(args.item.marginLeft);
		}
		else if (hasNumericXValues(args.item.owner))
		{
			args.text2 = this.getEffectiveDataFormat().formatValue(args.item.owner.primaryBrush.getXValues().getItemDouble(args.item.marginLeft));
		}

		if (this.hasKeyLabels())
		{
			args.text1 = this.keyLabels.getLabel(args.item.marginLeft);
		}

		if (args.text2 == null)
		{
			args.text2 = args.text1;
		}

		// With no text from any source, text2 is the localized "LegMask.Values" mask filled with
		// the 1-based item index, and text1 becomes that index alone. Example: marginLeft 2 gives
		// "3".
		if (args.text2 == null)
		{
			String mask = this.getChart().localize("LegMask.Values");
			CultureInfo info = this.getChart().getCultureForDisplay();
			args.text2 = com.belnevo.sfxnet.System.String.format(info, mask, new com.belnevo.sfxnet.System.Object[] {Int32.box(args.item.marginLeft + 1)});
			if (args.text1 == null)
			{
				args.text1 = Int32.box(args.item.marginLeft + 1).ToString(info);
			}
		}

		return true;
	}

	// The legend's names (ItemRenderer): labels of its own, its label collection, a click on item index.
	public boolean isEnabled() { return hasLabels(); }
	/** The legend lists the axis's points (isVisibleFlag: one-series galleries, a colour per point, key labels), one entry per label. */
	public boolean isListed() { return isVisibleFlag(); }
	public int getEntryCount() { return getLabelCount(); }
	public LabelList getLayout() { return getLabelCollection(); }
	public boolean handleClick(Chart chart, int index, ModeArgs args) { return attachCommand(chart, index, args); }
	public com.belnevo.sfxnet.internal.TextBlock findIndex(ItemRenderer.TextInfo args) { Size size = this.measureItem(args); return new com.belnevo.sfxnet.internal.TextBlock(size.getWidth(), size.getHeight()); }

	/**
	 * Stores the key-label size (or the widest index text) in args.size and returns the main text
	 * size, following the same order of text sources as handleRequest. args.bold reports whether
	 * text was clipped or synthesized.
	 */
	public Size measureItem(ItemRenderer.TextInfo args)
	{
		if (this.hasKeyLabels())
		{
			LabelList.LabelStyle measureArgs = new LabelList.LabelStyle(args.graphics, args.font, true, args.bold);
			Size size = this.keyLabels.addEntry(measureArgs).clone();
			args.bold = measureArgs.clipText;
			args.size.copySizeFrom(size);
		}
		else if (!this.hasLabelsFromData() && !hasNumericXValues(this.getChart().getScaleInfo()))
		{
			// Index texts are measured with the largest index, rangeEnd truncated to an int, as
			// the widest case.
			args.bold = true;
			String text = Int32.box((int)this.rangeEnd).ToString(this.getChart().getCultureForDisplay());
			args.size.copySizeFrom(args.graphics.measureString(text, args.font).toSize());
		}
		else
		{
			args.size.copySizeFrom(Size.Empty);
		}

		if (this.hasLabelsFromData())
		{
			LabelList.LabelStyle measureArgs = new LabelList.LabelStyle(args.graphics, args.font, true, args.bold);
			Size size = this.labels.addEntry(measureArgs).clone();
			args.bold = measureArgs.clipText;
			return size;
		}

		// Numeric X values measure the widest of the two range ends through measureMaxLabel with
		// the data format.
		if (hasNumericXValues(this.getChart().getScaleInfo()))
		{
			args.bold = false;
			return this.measureMaxLabel(args.graphics, args.font, true);
		}

		args.bold = true;
		String mask = this.getChart().localize("LegMask.Values");
		String text = com.belnevo.sfxnet.System.String.format(this.getChart().getCultureForDisplay(), mask, new com.belnevo.sfxnet.System.Object[] {Int32.box((int)this.rangeEnd)});
		return args.graphics.measureString(text, args.font).toSize();
	}

	/**
	 * A click selects the point with that index through a highlight resolver and adds mode bit
	 * 0x10000.
	 */
	public boolean attachCommand(Chart chart, int command, ModeArgs commandList)
	{
		commandList.setStyleInfo((ElementCollection)new SeriesPointHighlightResolver(chart, -1, command));
		commandList.setMode(commandList.getMode() | 0x10000);
		return true;
	}

	/**
	 * Zooms to from..to in data values, then asks for a layout of this side.
	 */
	public void setZoom(double from, double to)
	{
		com.belnevo.sfxnet.internal.Debug.assertTrue(this.getChart() != null);
		this.getChart().drawDeferred(null, false, Rectangle.Empty.toRectangle());
		// On a main category axis the request widens by half a unit on each side, because points
		// sit centred in unit slots. Example: points 2..4 become 1.5..4.5.
		if (this.usesCategoryOffset(this.getChart().getScaleInfo().isAutoSized))
		{
			from -= 0.5;
			to += 0.5;
		}

		double start;
		double end;
		// The request is clipped to the range in its own direction. An empty result (start not
		// beyond end for descending ranges, start not below end otherwise) leaves everything
		// unchanged.
		if (this.rangeStart > this.rangeEnd)
		{
			start = MathHelper.min(from, this.rangeStart);
			end = MathHelper.max(to, this.rangeEnd);
			if (start <= end)
			{
				return;
			}
		}
		else
		{
			start = MathHelper.max(from, this.rangeStart);
			end = MathHelper.min(to, this.rangeEnd);
			if (start >= end)
			{
				return;
			}
		}

		this.visibleStart = this.toAxisScale(start);
		this.visibleEnd = this.toAxisScale(end);
		// Zooming switches the auto-scroll density off and sets rangeSet, so the next
		// calculateStep and updateScroll measure the window instead of the full range.
		this.scrollPixelsPerUnit = 0.0;
		this.rangeSet = true;
		int flags = 48;
		if (this.isMainAxis() && ((ItemRenderer)this).isListed())
		{
			flags |= 0x300;
		}

		this.invalidate(flags);
	}

	/**
	 * On horizontal axes, when po().isAutoSized is false, each end is moved in by half a unit. Example:
	 * 0.5..10.5 is reported as 1..10.
	 */
	public void getDisplayRange(Axis.Range range)
	{
		com.belnevo.sfxnet.internal.Debug.assertTrue(this.getChart() != null);
		// The incoming min and max are overwritten. normalized false returns the raw window in
		// axis-scale units.
		RangeQuery query = new RangeQuery(range.min, range.max, false);
		this.getVisibleRange(query);
		range.min = query.min;
		range.max = query.max;
		if (!this.vertical && !this.getChart().getScaleInfo().isAutoSized)
		{
			range.min += 0.5;
			range.max -= 0.5;
		}
	}

	/**
	 * Only the first zoom saves the density, so repeated zooms still let resetZoom restore the
	 * original one. The window is then snapped to whole minor steps.
	 */
	public void zoom(double from, double to)
	{
		if (!this.zoomed)
		{
			this.zoomed = true;
			this.pixelsPerUnitBeforeZoom = this.scrollPixelsPerUnit;
		}

		this.setZoom(from, to);
		this.restoreZoom();
	}

	/**
	 * Does nothing unless the axis is zoomed. It restores the saved density, and the layout this
	 * invalidation triggers rebuilds the window from the range.
	 */
	public void resetZoom()
	{
		if (!this.zoomed)
		{
			return;
		}

		this.scrollPixelsPerUnit = this.pixelsPerUnitBeforeZoom;
		this.zoomed = false;
		int flags = 1048624;
		if (this.isMainAxis())
		{
			flags |= 0x1000;
		}

		this.invalidate(flags);
	}

	public boolean ShouldSerializeFont()
	{
		return !this.fontSettings.isFontUnset();
	}

	/**
	 * An angle chosen by automatic label layout (bit 0x2000000) is not written. setLabelAngle
	 * clears that bit, so an explicit angle is written.
	 */
	public boolean ShouldSerializeLabelAngle()
	{
		return this.labelAngle != 0 && !this.hasStyle(33554432);
	}

	public boolean ShouldSerializeStaggered()
	{
		return this.isStaggered() && !this.hasStyle(33554432);
	}

	/**
	 * Sections and custom gridlines are written only when they exist, hold items and the chart is
	 * not in design time.
	 */
	public boolean ShouldSerializeSections()
	{
		return this.sections != null && this.sections.getCount() > 0 && (this.getChart() == null || !((Chart)this.getChart()).isDesignTimeFlag());
	}

	public boolean ShouldSerializeCustomGridLines()
	{
		return this.customGridLines != null && this.customGridLines.getCount() != 0 && (this.getChart() == null || !((Chart)this.getChart()).isDesignTimeFlag());
	}

	/**
	 * Each block runs only when its bit is set in serializer.getContents().
	 */
	public void serialize(boolean reading, ChartPropertyBag serializer)
	{
		int parts = serializer.getContents();
		int previousStyle = this.style;
		// Index is exchanged whatever parts selects.
		ChartPropertyBag.IntPairProperty indexArgs = new ChartPropertyBag.IntPairProperty("Index", this.m_index, this.m_index);
		serializer.setIntPairProperty(indexArgs);
		this.m_index = indexArgs.value;
		if ((parts & 1) != 0)
		{
			this.style = (int)((AxisStyles.Underlying)serializer.serializeEnum("Style", new AxisStyles.Underlying(this.style), new AxisStyles.Underlying(250132520))).mValue;
			// When serializer flags bit 2 is set, the style bits are also exchanged as separate
			// named booleans: AutoScale, Notify, Visible, ForceZero, Staggered and Inverted. Each
			// call takes the previous call's result, innermost first.
			if ((serializer.getFlags() & 2) != 0)
			{
				this.style = (int)ChartRenderHelper.setFlag(serializer, "Inverted", ChartRenderHelper.setFlag(serializer, "Staggered", ChartRenderHelper.setFlag(serializer, "ForceZero", ChartRenderHelper.setFlag(serializer, "Visible", ChartRenderHelper.setFlag(serializer, "Notify", ChartRenderHelper.setFlag(serializer, "AutoScale", this.style, 4096L, true, true), 2L, false, true), 64L, true, false), 8192L, true, true), 4L, false, true), 262144L, false, true);
			}

			this.labelsFormat = (ValueFormat)serializer.serializeObject("LabelsFormat", this.labelsFormat, "ValueFormat", 0);
			this.dataFormat = (ValueFormat)serializer.serializeObject("DataFormat", this.dataFormat, "ValueFormat", 0);
			ChartPropertyBag.DoubleRangeProperty logBaseArgs = new ChartPropertyBag.DoubleRangeProperty("LogBase", this.logBase, 0.0);
			serializer.setDoubleRangeProperty(logBaseArgs);
			this.logBase = logBaseArgs.value;
			ChartPropertyBag.ShortRangeProperty angleArgs = new ChartPropertyBag.ShortRangeProperty("LabelAngle", this.labelAngle, (short)0);
			serializer.setShortRangeProperty(angleArgs);
			this.labelAngle = angleArgs.value;
			this.serializeState(serializer);
			ChartPropertyBag.IntPairProperty firstLabelArgs = new ChartPropertyBag.IntPairProperty("FirstLabel", this.firstLabel, 0);
			serializer.setIntPairProperty(firstLabelArgs);
			this.firstLabel = firstLabelArgs.value;
			this.axisLine = (Line)serializer.serializeObject("Line", this.axisLine, "Line", 256);
			// Position's default depends on isPrimary: 0 for the primary axis and 2 otherwise,
			// matching ShouldSerializePosition.
			this.position = AxisPosition.Underlying.valueFromEnum(serializer.serializeEnum("Position", AxisPosition.Underlying.fromValue(this.position), AxisPosition.Underlying.fromValue(this.isPrimary() ? 0 : 2)));
			ChartPropertyBag.IntPairProperty separationArgs = new ChartPropertyBag.IntPairProperty("Separation", this.separation, 4);
			serializer.setIntPairProperty(separationArgs);
			this.separation = separationArgs.value;
			ChartPropertyBag.DoubleRangeProperty lineSpacingArgs = new ChartPropertyBag.DoubleRangeProperty("LineSpacing", this.lineSpacing, 1.5);
			serializer.setDoubleRangeProperty(lineSpacingArgs);
			this.lineSpacing = lineSpacingArgs.value;
			// MaxSizePercentage and LabelTrimming are only exchanged when serializer.getColumnCount() is at
			// least 5.
			if (serializer.getColumnCount() >= 5)
			{
				ChartPropertyBag.IntPairProperty maxSizeArgs = new ChartPropertyBag.IntPairProperty("MaxSizePercentage", this.maxSizePercentage, 100);
				serializer.setIntPairProperty(maxSizeArgs);
				this.maxSizePercentage = maxSizeArgs.value;
				this.labelTrimming = com.belnevo.sfxnet.internal.TextTrimming.Underlying.toInt(serializer.serializeEnum("LabelTrimming", com.belnevo.sfxnet.internal.TextTrimming.Underlying.fromInt(this.labelTrimming), com.belnevo.sfxnet.internal.TextTrimming.Underlying.fromInt(0)));
			}
		}

		if ((parts & 0x80) != 0)
		{
			// Goes through getActiveLabels and getKeyLabels, so a collection always exists to be
			// read into or written from.
			this.labels = (LabelList)serializer.serializeObject("Labels", (com.belnevo.sfxnet.System.Object)this.getActiveLabels(), "LabelCollection", 4);
			this.keyLabels = (LabelList)serializer.serializeObject("KeyLabels", (com.belnevo.sfxnet.System.Object)this.getKeyLabels(), "LabelCollection", 4);
			if (!reading)
			{
				if (this.labels != null)
				{
					((LabelCollection)this.labels).setMapIndices(this.isMainAxis());
				}

				if (this.keyLabels != null)
				{
					((LabelCollection)this.keyLabels).setMapIndices(this.isMainAxis());
				}
			}
		}

		if ((parts & 2) != 0)
		{
			this.fontSettings.applyFont("Font", serializer);
		}

		if ((parts & 4) != 0)
		{
			// With auto scale on, min and max pass their own current values as the default.
			// Otherwise the unset marks are the defaults.
			if ((this.style & 0x1000) != 0)
			{
				ChartPropertyBag.DoubleRangeProperty minArgs = new ChartPropertyBag.DoubleRangeProperty("Min", this.minValue, this.minValue);
				serializer.setDoubleRangeProperty(minArgs);
				this.minValue = minArgs.value;
				ChartPropertyBag.DoubleRangeProperty maxArgs = new ChartPropertyBag.DoubleRangeProperty("Max", this.maxValue, this.maxValue);
				serializer.setDoubleRangeProperty(maxArgs);
				this.maxValue = maxArgs.value;
			}
			else
			{
				ChartPropertyBag.DoubleRangeProperty minArgs = new ChartPropertyBag.DoubleRangeProperty("Min", this.minValue, 1.79769E308);
				serializer.setDoubleRangeProperty(minArgs);
				this.minValue = minArgs.value;
				ChartPropertyBag.DoubleRangeProperty maxArgs = new ChartPropertyBag.DoubleRangeProperty("Max", this.maxValue, -1.79769E308);
				serializer.setDoubleRangeProperty(maxArgs);
				this.maxValue = maxArgs.value;
			}

			// The default is 0 for any non-negative step and the step itself when it is negative,
			// so a computed step counts as default.
			ChartPropertyBag.DoubleRangeProperty stepArgs = new ChartPropertyBag.DoubleRangeProperty("Step", this.step, this.step >= 0.0 ? 0.0 : this.step);
			serializer.setDoubleRangeProperty(stepArgs);
			this.step = stepArgs.value;
			ChartPropertyBag.DoubleRangeProperty minorStepArgs = new ChartPropertyBag.DoubleRangeProperty("MinorStep", this.minorStep, this.minorStep >= 0.0 ? 0.0 : this.minorStep);
			serializer.setDoubleRangeProperty(minorStepArgs);
			this.minorStep = minorStepArgs.value;
			ChartPropertyBag.DoubleRangeProperty scaleUnitArgs = new ChartPropertyBag.DoubleRangeProperty("ScaleUnit", this.scaleUnit, 1.0);
			serializer.setDoubleRangeProperty(scaleUnitArgs);
			this.scaleUnit = scaleUnitArgs.value;
			ChartPropertyBag.DoubleRangeProperty labelValueArgs = new ChartPropertyBag.DoubleRangeProperty("LabelValue", this.labelValue, 1.0);
			serializer.setDoubleRangeProperty(labelValueArgs);
			this.labelValue = labelValueArgs.value;
			ChartPropertyBag.DoubleRangeProperty pixelsArgs = new ChartPropertyBag.DoubleRangeProperty("PixelsPerUnit", this.scrollPixelsPerUnit, 0.0);
			serializer.setDoubleRangeProperty(pixelsArgs);
			this.scrollPixelsPerUnit = pixelsArgs.value;
			// Writing with flags bit 2 sends an empty array instead of null. Reading an empty
			// array turns it back into null, so an empty list never selects CustomStepScaling.
			if (!reading && this.customSteps == null && (serializer.getFlags() & 2) != 0)
			{
				this.customSteps = new double[0];
			}

			this.customSteps = (double[])Array.toNative((Array)serializer.serializeObject("CustomSteps", Array.fromArray(this.customSteps), com.belnevo.sfxnet.System.String.Cm, 32));
			if (this.customSteps != null && this.customSteps.length == 0)
			{
				this.customSteps = null;
			}
		}
		else if (!reading)
		{
			// When this part is skipped and reading is false, bit 0x40 (hidden) is put back to
			// what it was before the Style exchange above.
			this.style &= ~0x40;
			this.style |= previousStyle & 0x40;
		}

		// Scroll position, zoom state and the density saved before the zoom travel together under
		// bit 0x40000.
		if ((parts & 0x40000) != 0)
		{
			ChartPropertyBag.IntPairProperty scrollArgs = new ChartPropertyBag.IntPairProperty("ScrollPosition", this.scrollOffset, 0);
			serializer.setIntPairProperty(scrollArgs);
			this.scrollOffset = scrollArgs.value;
			ChartPropertyBag.BooleanProperty zoomedArgs = new ChartPropertyBag.BooleanProperty("Zoomed", this.zoomed, false);
			serializer.setBooleanProperty(zoomedArgs);
			this.zoomed = zoomedArgs.value;
			ChartPropertyBag.DoubleRangeProperty beforeZoomArgs = new ChartPropertyBag.DoubleRangeProperty("PixelsPerUnitBeforeZoom", this.pixelsPerUnitBeforeZoom, 0.0);
			serializer.setDoubleRangeProperty(beforeZoomArgs);
			this.pixelsPerUnitBeforeZoom = beforeZoomArgs.value;
		}

		if ((parts & 8) != 0)
		{
			this.title = (Title)serializer.serializeObject("Title", this.title, "Title", 0);
		}

		if ((parts & 0x4000) != 0)
		{
			this.sections = (AxisSectionCollection)serializer.serializeObject("Sections", this.sections, "AxisSectionCollection", 4);
			// Sections and custom gridlines read back get this axis as owner again.
			if (!reading && this.sections != null)
			{
				this.sections.setAxis(this);
			}
		}

		if ((serializer.getContents() & 0x8000) != 0)
		{
			this.customGridLines = (CustomGridLineCollection)serializer.serializeObject("CustomGridlines", this.customGridLines, "CustomGridLineCollection", 4);
			if (!reading && this.customGridLines != null)
			{
				this.customGridLines.setAxis(this);
			}
		}
	}

	/**
	 * Releases labels (which also invalidates), sections, custom gridlines, title, font and scroll
	 * bar.
	 */
	public void b()
	{
		this.clearLabels();
		this.clearSections();
		this.clearCustomGridLines();
		ChartRenderHelper.disposeIfDisposable(this.title);
		this.fontSettings.resetFont();
		ChartRenderHelper.disposeIfDisposable(this.scrollBar);
		ChartRenderHelper.disposeIfDisposable(this.title);
	}

	public void dispose() { this.b(); }

	private static com.belnevo.sfxnet.System.Drawing.Point toIo(com.belnevo.sfxnet.System.Drawing.Point point) { return new com.belnevo.sfxnet.System.Drawing.Point(point.getX(), point.getY()); }

	/** The base's repaint request, public as Layoutable declares it. */
	@Override
	public void invalidate() { super.invalidate(); }

	/**
	 * Links every owned child to the new host, so they format and resolve fonts against it. The
	 * title also gets this axis as its parent again.
	 */
	@Override
	public void setChart(ChartHost owner)
	{
		super.setChart(owner);
		ChartLinker.link(this.customGridLines, owner);
		ChartLinker.link((com.belnevo.sfxnet.System.Object)this.labels, owner);
		ChartLinker.link((com.belnevo.sfxnet.System.Object)this.keyLabels, owner);
		ChartLinker.link(this.title, owner);
		ChartLinker.link(this.axisLine, owner);
		ChartLinker.link(this.labelsFormat, owner);
		ChartLinker.link(this.dataFormat, owner);
		ChartLinker.link(this.sections, owner);
		if (this.title != null)
		{
			this.title.setParent(this);
		}
	}

	public void setIndex(int m_index)
	{
		this.m_index = m_index;
	}

	private boolean hasStyle(int mask)
	{
		return (this.style & mask) != 0;
	}

	/**
	 * Sets or clears the bits of mask without invalidating; callers decide what to invalidate.
	 */
	private void setStyleBit(int mask, boolean value)
	{
		if (value)
		{
			this.style |= mask;
		}
		else
		{
			this.style &= ~mask;
		}
	}

	public void clearCustomGridLines()
	{
		if (this.customGridLines != null)
		{
			this.customGridLines.dispose();
			this.customGridLines = null;
		}
	}

	protected void setScrollSize(int scrollSize)
	{
		this.scrollSize = scrollSize;
	}

	/**
	 * Order matters here. The range comes first because the step is derived from it, then the
	 * stepper, then the insets before the length is taken, the step before the scroll (which moves
	 * in steps), and pixelsPerUnit last from the final window. Example: width 500 with insets 20
	 * and 30 gives a length of 450 on a horizontal axis.
	 */
	public void layout(LayoutElement element, Canvas graphics, int width, int height, int leading, int trailing)
	{
		this.computeRange(element);
		this.updateTitleAlignment(element);
		this.initStepper(element);
		this.setInsets(leading, trailing);
		int size = (this.vertical ? height : width) - (this.leadingInset + this.trailingInset);
		if (this.isVisible())
		{
			this.calculateStep(element, graphics, size, false);
			this.computeScroll(element, size, false);
		}
		else
		{
			// A hidden axis skips step and scroll and shows its whole range.
			this.resetVisibleRange();
		}

		this.computePixelsPerUnit(size, false);
		if (this.hasScrollBar(element))
		{
			this.updateScrollBar(element, size);
		}

		// The side flags are ORed into element.layerIndex.
		element.layerIndex |= this.changeFlags;
	}

	private void initStepper(LayoutElement element)
	{
		this.stepper = this.createStepper(element, (ChartSeriesSource)null);
	}

	/**
	 * Custom steps take priority over every other stepper. Only the main axis passes the element's
	 * values, and only when element.isAutoSized is false.
	 */
	public AxisScale createStepper(LayoutElement element, ChartSeriesSource series)
	{
		if (this.customSteps != null)
		{
			return new CustomStepScaling(this, this.customSteps);
		}

		// Explicit series use their own X values and point count. Otherwise the point count is the
		// scale element's columnIndex.
		DoubleData values;
		int pointCount;
		if (series == null)
		{
			values = this.isMainAxis() && !element.isAutoSized ? element.primaryBrush.getXValues() : null;
			pointCount = this.getChart().getScaleInfo().columnIndex;
		}
		else
		{
			values = series.getXValues();
			pointCount = series.getPoints();
		}

		if (this.labelsFormat.getFormatCode() >= 5 && this.getDisplayLabels().isEmpty())
		{
			return new AxisScaling(this, values, pointCount);
		}

		return new AxisScaling(this, values, pointCount);
	}

	public void setTickOffset(double tickOffset)
	{
		this.tickOffset = tickOffset;
	}

	/**
	 * Computes step and minorStep only when the axis is visible, the step is automatic and the
	 * range start is set; a fixed step is left untouched. subtractInsets says whether size still
	 * includes the insets.
	 */
	public void calculateStep(LayoutElement element, Canvas graphics, int size, boolean subtractInsets)
	{
		Size labelSize = new Size();
		// A negative (computed) minor step is cleared, so it is recomputed on every call unless
		// the user fixed it.
		if (this.minorStep <= 0.0)
		{
			this.minorStep = 0.0;
		}

		if ((this.style & 0x40) == 0 && this.isStepAuto() && isFiniteValue(this.rangeStart))
		{
			if (this.logBase != 0.0)
			{
				// Log axes take one power of the base at or below rangeStart, negated. Example:
				// base 10 and rangeStart 250 give log 2.39, floored to 2, so the step is -100.
				this.step = -MathHelper.pow(this.logBase, MathHelper.floor(this.toAxisScale(this.rangeStart)));
				return;
			}

			if (subtractInsets)
			{
				size -= this.leadingInset + this.trailingInset;
			}

			if (this.stepper == null)
			{
				this.initStepper(element);
			}

			double range;
			// When stepper.isDataAvailable() is true and there is no zoom, the step comes from the min/max
			// span. It leaves the step unchanged while either bound is still the unset sentinel.
			if (this.stepper.isDataAvailable() && !this.rangeSet)
			{
				if (!isFiniteValue(this.maxValue) || !isFiniteValue(this.minValue))
				{
					return;
				}

				range = this.maxValue - this.minValue;
			}
			else
			{
				range = this.rangeSet ? MathHelper.abs(this.visibleEnd - this.visibleStart) : MathHelper.abs(this.rangeEnd - this.rangeStart);
			}

			// A negative length gives one step covering the whole range.
			if (size < 0)
			{
				this.step = -MathHelper.abs(range);
				return;
			}

			double visibleRange = this.limitRangeForScroll(element, range, size);
			// A zero range stores step 0. draw then returns without drawing.
			if (visibleRange == 0.0)
			{
				this.step = 0.0;
				return;
			}

			LabelMeasureArgs measureArgs = new LabelMeasureArgs(graphics, false, labelSize);
			LabelList displayLabels = this.measureLabels(measureArgs);
			labelSize.copySizeFrom(measureArgs.size);
			boolean textLabels = !displayLabels.isEmpty();
			int previousStyle = this.style;
			short previousAngle = this.labelAngle;
			// With automatic label layout, the plain layout is measured first.
			if ((this.style & 0x2000000) != 0)
			{
				this.applyLabelLayout(0);
			}

			this.calculateStepForSize(element, visibleRange, size, labelSize.clone(), textLabels);
			// Try each label layout and keep the one giving the smallest step
			if (this.isHorizontalFor(element) && (this.style & 0x2000000) != 0 && textLabels)
			{
				int bestLayout = 0;
				for (int layout = 1; layout < 4; layout++)
				{
					double previousStep = MathHelper.abs(this.step);
					this.applyLabelLayout(layout);
					this.calculateStepForSize(element, visibleRange, size, labelSize.clone(), textLabels);
					if (MathHelper.abs(this.step) < previousStep)
					{
						bestLayout = layout;
					}
				}

				this.applyLabelLayout(bestLayout);
				// Invalidates this side when the winning layout changed the style bits or the
				// angle, because the axis thickness changes.
				if (this.style != previousStyle || previousAngle != this.labelAngle)
				{
					this.invalidate(this.changeFlags);
				}
			}

			return;
		}
	}

	/**
	 * Divides the axis length by one label's footprint to get how many labels fit, then the range
	 * by that count to get the step. Example: length 400, label 60 wide plus padding 20 (font size
	 * 20 at scale 1) is 80, so 5 labels fit, and a range of 100 gives a step of 20.
	 */
	private void calculateStepForSize(LayoutElement element, double range, int size, Size labelSize, boolean textLabels)
	{
		boolean horizontal = this.isHorizontalFor(element);
		int padding = element.scaleValue((int)this.getFont().getSize().mValue);
		// Staggered labels use two rows, so twice the length is available and half the padding is
		// used per label. This does not apply to a horizontal axis when element.isInverted is set.
		if ((this.style & 4) != 0 && (!element.isInverted || !horizontal))
		{
			size *= 2;
			padding /= 2;
		}

		labelSize.setWidth(labelSize.getWidth() + padding);
		// Height is scaled by lineSpacing. Example: 12 at 1.5 gives 18.
		labelSize.setHeight((int)(labelSize.getHeight() * this.lineSpacing));
		if (this.labelAngle != 0)
		{
			RotationArgs rotation = new RotationArgs(horizontal, labelSize, this.labelAngle);
			rotateSize(rotation);
			labelSize.copySizeFrom(rotation.size);
		}

		int labelCount;
		// When element.isInverted is set, the axis length is measured by projecting the origin and the
		// point at size through element.borderStyle. The label count then comes from the projected extent.
		if (element.isInverted)
		{
			Point3D point = new Point3D();
			com.belnevo.sfxnet.System.Drawing.Point origin = new com.belnevo.sfxnet.System.Drawing.Point();
			com.belnevo.sfxnet.System.Drawing.Point end = new com.belnevo.sfxnet.System.Drawing.Point();
			point.reset();
			point.z = 0;
			point.y = point.z;
			point.x = point.y;
			com.belnevo.sfxnet.System.Drawing.Point projectedOrigin = toIo(element.borderStyle.toScreenPoint(point));
			origin.set(projectedOrigin);
			if (horizontal)
			{
				point.x = size;
			}
			else
			{
				point.y = size;
			}

			com.belnevo.sfxnet.System.Drawing.Point projectedEnd = toIo(element.borderStyle.toScreenPoint(point));
			end.set(projectedEnd);
			// Counts labels along the projected horizontal extent. For vertical axes, or without
			// style bit 0x400, the vertical extent may allow more, and the larger count is kept.
			labelCount = MathHelper.abs(end.getX() - origin.getX()) / labelSize.getWidth();
			if (!horizontal || (this.style & 0x400) == 0)
			{
				labelCount = MathHelper.max(MathHelper.abs(end.getY() - origin.getY()) / labelSize.getHeight(), labelCount);
			}
		}
		else
		{
			// Without projection, a horizontal axis counts label widths and a vertical axis counts
			// label heights.
			labelCount = size / (horizontal ? labelSize.getWidth() : labelSize.getHeight());
		}

		// max(count, 1) avoids division by zero when not even one label fits, and tickOffset acts
		// as a floor. Example: range 100 with 0 labels fitting gives 100.
		double minor = MathHelper.max(MathHelper.abs(range / MathHelper.max(labelCount, 1)), this.tickOffset);
		double major = minor;
		// Numeric labels with style bit 0x8000 let the stepper round major and minor to its own
		// spacing.
		if (!textLabels && (this.style & 0x8000) != 0)
		{
			AxisScale.Spacing roundArgs = new AxisScale.Spacing(range, major, minor);
			this.stepper.setSpacing(roundArgs);
			major = roundArgs.height;
			minor = roundArgs.after;
		}

		// A zero major step marks both steps -1, which is still automatic.
		if (major == 0.0)
		{
			this.minorStep = -1.0;
			this.step = this.minorStep;
			return;
		}

		if (this.scaleUnit != 1.0)
		{
			// Rounds up to a multiple of scaleUnit. Example: 7 with a unit of 5 gives 10.
			major = Math.ceil(major / this.scaleUnit) * this.scaleUnit;
		}

		if (textLabels || this.labelValue != 1.0)
		{
			// Text labels, or a labelValue other than 1, round up to whole labels, and the minor
			// step equals the major one. Example: 2.3 with labelValue 1 gives 3.
			major = Math.ceil(major / this.labelValue) * this.labelValue;
			minor = major;
		}

		// Stored negated so isStepAuto stays true. An unfixed minor step is negated the same way.
		this.step = -major;
		if (this.minorStep <= 0.0)
		{
			this.minorStep = -minor;
		}
	}

	/**
	 * Applies one of the layouts LabelLayout names: 0 plain, 1 staggered, 2 at 45 degrees, 3 at 90
	 * degrees. Any other value does nothing.
	 */
	private void applyLabelLayout(int layout)
	{
		switch (layout)
		{
		case 0:
			this.style &= ~4;
			this.labelAngle = 0;
			break;
		case 1:
			this.style |= 4;
			this.labelAngle = 0;
			break;
		case 2:
			this.style &= ~4;
			this.labelAngle = 45;
			break;
		case 3:
			this.style &= ~4;
			this.labelAngle = 90;
			break;
		default:
			break;
		}
	}

	/**
	 * Swaps both pairs together so min/max and the derived range keep the same order.
	 */
	private void swapMinMax()
	{
		ChartRenderHelper.DoublePair minMax = new ChartRenderHelper.DoublePair(this.minValue, this.maxValue);
		ChartRenderHelper.swapDoubles(minMax);
		this.minValue = minMax.first;
		this.maxValue = minMax.second;
		ChartRenderHelper.DoublePair range = new ChartRenderHelper.DoublePair(this.rangeStart, this.rangeEnd);
		ChartRenderHelper.swapDoubles(range);
		this.rangeStart = range.first;
		this.rangeEnd = range.second;
	}

	/**
	 * Widens min/max to include value. It does so only while auto scaling (bit 0x1000) is on and
	 * the value is not the empty-point sentinel (DataValues.isEmpty).
	 */
	public boolean includeValue(double value)
	{
		boolean changed = false;
		if ((this.style & 0x1000) != 0 && !DataValues.isEmpty(value))
		{
			// On a normal axis the value only widens: a lower value replaces min and a higher one
			// replaces max.
			if ((this.style & 0x40000) == 0)
			{
				if (value < this.minValue)
				{
					this.minValue = value;
					changed = true;
				}

				if (value > this.maxValue)
				{
					this.maxValue = value;
					changed = true;
				}
			}
			else
			{
				// Inverted axes keep min above max, so the pair is swapped first when it is in
				// normal order or still unset. Example: inverted with min 10 and max 2, the value
				// 12 becomes the new min.
				if (this.minValue < this.maxValue || this.minValue == 1.79769E308)
				{
					this.swapMinMax();
				}

				if (value < this.maxValue)
				{
					this.maxValue = value;
					changed = true;
				}

				if (value > this.minValue)
				{
					this.minValue = value;
					changed = true;
				}
			}

			return changed;
		}

		return false;
	}

	public ValueFormat getEffectiveDataFormat()
	{
		return this.dataFormat != null ? this.dataFormat : this.labelsFormat;
	}

	/**
	 * normalized converts back to data values ordered low to high. Example: base 10 with window
	 * 3..1 gives 10..1000. Without normalized, the raw window is returned in stored order.
	 */
	public void getVisibleRange(RangeQuery query)
	{
		if (!query.normalized)
		{
			query.min = this.visibleStart;
			query.max = this.visibleEnd;
		}
		else if (this.visibleStart < this.visibleEnd)
		{
			query.min = this.fromAxisScale(this.visibleStart);
			query.max = this.fromAxisScale(this.visibleEnd);
		}
		else
		{
			query.min = this.fromAxisScale(this.visibleEnd);
			query.max = this.fromAxisScale(this.visibleStart);
		}
	}

	/**
	 * Example: length 450 over window 0..90 gives 5 pixels per unit. It falls back to 1 when the
	 * range is unset or the window is empty, which avoids division by zero.
	 */
	private void computePixelsPerUnit(int size, boolean subtractInsets)
	{
		if (subtractInsets)
		{
			size -= this.leadingInset + this.trailingInset;
		}

		this.pixelsPerUnit = this.rangeStart != 1.79769E308 && this.visibleEnd != this.visibleStart ? size / (this.visibleEnd - this.visibleStart) : 1.0;
	}

	/**
	 * The offset is clamped to about ±2^30 so the int cast cannot overflow for values far outside
	 * the window. The inset is then added, and the result is multiplied by the element's gap sign
	 * from its anchor. Example: value 30, visibleStart 0, 5 px/unit, inset 20: 150.5 + 20
	 * truncates to 170.
	 */
	public int valueToPixel(LayoutElement element, double value)
	{
		double offset = (this.toAxisScale(value) - this.visibleStart) * this.pixelsPerUnit + 0.5;
		if (offset > 1.073741823E09)
		{
			offset = 1.073741823E09;
		}
		else if (offset < -1.073741824E09)
		{
			offset = -1.073741824E09;
		}

		double pixelOffset = offset + this.leadingInset;
		if (this.vertical)
		{
			return element.anchorY + element.primaryGap * (int)pixelOffset;
		}

		return element.anchorHeight + element.secondaryGap * (int)pixelOffset;
	}

	/**
	 * Inverse of valueToPixel without its +0.5 rounding, converted back from axis scale at the
	 * end.
	 */
	public double pixelToValue(LayoutElement element, int pixel)
	{
		double value;
		if (this.vertical)
		{
			value = (pixel - element.anchorY - element.primaryGap * this.leadingInset) / (this.pixelsPerUnit * element.primaryGap) + this.visibleStart;
		}
		else
		{
			value = (pixel - element.anchorHeight - element.secondaryGap * this.leadingInset) / (this.pixelsPerUnit * element.secondaryGap) + this.visibleStart;
		}

		return this.fromAxisScale(value);
	}

	/**
	 * e is matched exactly and uses exp. Every other base goes through pow.
	 */
	public double fromAxisScale(double value)
	{
		if (this.logBase != 0.0)
		{
			if (this.logBase == 2.718281828459045)
			{
				return MathHelper.exp(value);
			}

			return MathHelper.pow(this.logBase, value);
		}

		return value;
	}

	public double toAxisScale(double value)
	{
		if (this.logBase != 0.0)
		{
			// Zero or negative values have no logarithm. They map to minus the label format's
			// decimal count.
			if (value <= 0.0)
			{
				return -this.labelsFormat.getDecimals();
			}

			// Bases 10 and e are matched by exact equality. Any other base, including values
			// merely close to these, goes through the general MathHelper.log path.
			if (this.logBase == 10.0)
			{
				return MathHelper.log10(value);
			}

			if (this.logBase == 2.718281828459045)
			{
				return MathHelper.log(value);
			}

			return com.belnevo.sfxnet.internal.MathHelper.log(value, this.logBase);
		}

		return value;
	}

	/** Tells the chart what changed (side bits, 0x10 layout, 0x20 repaint...); the base holds it back while suspended. */
	protected void invalidate(int flags) { this.invalidate(new com.belnevo.pelvorix.server.internal.Internal.RepaintFlags.Underlying(flags)); }

	/**
	 * Near side: horizontal 8, vertical 1. Far side: horizontal 2, vertical 4. The formats get the
	 * same bits, so their changes invalidate only this side.
	 */
	public void updateChangeFlags(LayoutElement element)
	{
		boolean horizontal = this.isHorizontalFor(element);
		if (this.isOpposite(element))
		{
			this.changeFlags = horizontal ? 2 : 4;
		}
		else
		{
			this.changeFlags = horizontal ? 8 : 1;
		}

		this.labelsFormat.setFlags(this.changeFlags);
		if (this.dataFormat != null)
		{
			this.dataFormat.setFlags(this.changeFlags);
		}
	}

	private void setInsets(int leading, int trailing)
	{
		this.leadingInset = leading;
		this.trailingInset = trailing;
	}

	/**
	 * Acts only when this axis's side is among args.flags. It shrinks the plot bounds on that side
	 * by the axis thickness from measureSize, then lets the custom gridlines take their own space.
	 */
	public void adjustPlotArea(Axis.PlotAreaArgs args)
	{
		this.updateChangeFlags(args.element);
		if ((this.changeFlags & args.flags) != 0)
		{
			this.computeRange(args.element);
			ChartRenderHelper.ResizeArgs shrinkArgs = new ChartRenderHelper.ResizeArgs(args.bounds, this.changeFlags, this.measureSize(args.element, args.graphics));
			ChartRenderHelper.applyResize(shrinkArgs);
			args.bounds.setTo(shrinkArgs.bounds);
			if (this.customGridLines != null)
			{
				CustomGridLineCollection.RenderArgs gridArgs = new CustomGridLineCollection.RenderArgs(args.element, this, args.flags, args.bounds, args.graphics);
				this.customGridLines.addEntry(gridArgs);
				args.bounds.setTo(gridArgs.bounds);
			}
		}
	}

	private void invalidateScale()
	{
		this.invalidate(this.changeFlags | 0x10 | 0x20);
	}

	/**
	 * 0 when the axis is hidden or its range is unset. Otherwise it returns createLayout's total
	 * thickness sT on a copy of the layout.
	 */
	public int measureSize(LayoutElement element, Canvas graphics)
	{
		if (!this.canDraw())
		{
			return 0;
		}

		com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = element.getSegments();
		return this.createLayout(element, graphics, element.testDataMask(256), areas).copy().sT;
	}

	/**
	 * Style bit 0x10000 ignores both label collections. Key labels are used unless keyLabels.isEmpty()
	 * is true. The result is never null, because NullCollection.getInstance() is used as a fallback.
	 */
	public LabelList getDisplayLabels()
	{
		LabelList displayLabels;
		if ((this.style & 0x10000) != 0)
		{
			displayLabels = null;
		}
		else
		{
			boolean useKeyLabels = false;
			displayLabels = this.keyLabels;
			if (this.keyLabels != null)
			{
				useKeyLabels = !this.keyLabels.isEmpty();
			}

			if (!useKeyLabels)
			{
				displayLabels = this.labels;
			}
		}

		if (displayLabels == null)
		{
			displayLabels = NullCollection.getInstance();
		}

		return displayLabels;
	}

	/**
	 * Falls back to measuring the widest value label when there are no text labels. A margin of 2
	 * pixels wide and 1 high is added, and the size goes into args.size.
	 */
	private LabelList measureLabels(LabelMeasureArgs args)
	{
		LabelList displayLabels = this.getDisplayLabels();
		Size size = new Size();
		if (displayLabels.isEmpty())
		{
			size.copySizeFrom(this.measureMaxLabel(args.graphics, this.getFont(), args.dataFormat));
		}
		else
		{
			LabelList.LabelStyle measureArgs = new LabelList.LabelStyle(args.graphics, this.getFont(), true, false);
			Size labelsSize = displayLabels.addEntry(measureArgs).clone();
			size.copySizeFrom(labelsSize);
		}

		args.size.h(size.getWidth() + 2, size.getHeight() + 1);
		return displayLabels;
	}

	/**
	 * Measures the value as it is drawn, value * labelValue / scaleUnit. Example: 5000 with
	 * labelValue 1 and scaleUnit 1000 measures "5". An unset value takes the fallback, and if both
	 * are unset the size is 0 by 0.
	 */
	private Size measureValueLabel(Canvas graphics, Font font, double value, double fallback, ValueFormat format)
	{
		if (!isFiniteValue(value))
		{
			value = fallback;
		}

		if (isFiniteValue(value))
		{
			return graphics.measureString(format.formatValue(value * this.labelValue / this.scaleUnit), font).toSize();
		}

		return new Size(0, 0);
	}

	/**
	 * Measures both range ends and keeps the larger width and height, since either end can give
	 * the longer text (for example -1000 against 10). Date formats go through measureDateLabel.
	 */
	public Size measureMaxLabel(Canvas graphics, Font font, boolean useDataFormat)
	{
		Size maxSize = new Size();
		Size minSize = new Size();
		ValueFormat format = useDataFormat ? this.getEffectiveDataFormat() : this.labelsFormat;
		if (!format.isDateFormat())
		{
			maxSize.copySizeFrom(this.measureValueLabel(graphics, font, this.rangeEnd, this.maxValue, format));
			minSize.copySizeFrom(this.measureValueLabel(graphics, font, this.rangeStart, this.minValue, format));
			return new Size(MathHelper.max(minSize.getWidth(), maxSize.getWidth()), MathHelper.max(minSize.getHeight(), maxSize.getHeight()));
		}

		return this.measureDateLabel(graphics, font, format);
	}

	/**
	 * Places a label box relative to its anchor point: alignment 0, 1 or 2 puts the anchor at the
	 * left, centre or right, and lineAlignment does the same for top, middle or bottom. Example: a
	 * 40x10 box with alignment 1 and lineAlignment 2 starts at x -20, y -10.
	 */
	private static com.belnevo.sfxnet.System.Drawing.Rectangle alignRect(int alignment, int lineAlignment, Size size)
	{
		com.belnevo.sfxnet.System.Drawing.Rectangle rect = new com.belnevo.sfxnet.System.Drawing.Rectangle(0, 0, size.getWidth(), size.getHeight());
		if (lineAlignment == 2)
		{
			rect.setY(-size.getHeight());
		}
		else if (lineAlignment == 1)
		{
			rect.setY(-size.getHeight() / 2 + 1);
		}

		if (alignment == 2)
		{
			rect.setX(-size.getWidth());
		}
		else if (alignment == 1)
		{
			rect.setX(-size.getWidth() / 2);
		}

		return rect;
	}

	/**
	 * With fixed-size boxes, the box is one step long along the axis (twice that when staggered)
	 * and keeps the measured thickness across; the result is then rotated. Otherwise size is
	 * returned unchanged.
	 */
	private Size computeLabelSize(double step, boolean fixedStep, boolean horizontal, boolean staggered, Size size)
	{
		if (fixedStep)
		{
			int length = MathHelper.abs(this.valueToLength(MathHelper.abs(step)));
			if (staggered)
			{
				length *= 2;
			}

			Size result = new Size();
			if (horizontal)
			{
				result.setWidth(length);
				result.setHeight(size.getHeight());
			}
			else
			{
				result.setHeight(length);
				result.setWidth(size.getWidth());
			}

			RotationArgs rotation = new RotationArgs(horizontal, result, this.labelAngle);
			rotateSize(rotation);
			result.copySizeFrom(rotation.size);
			return result;
		}

		return size;
	}

	/**
	 * Computes the bounding box of a rotated label, with the length along the axis capped at
	 * thickness / sin. Example, horizontal, 60x10 at 45 degrees: width 49 capped to 14, height
	 * 42.4 + 3.5 = 45. The 1e-13 check keeps 0 and 180 degrees from dividing by zero.
	 */
	private static void rotateSize(RotationArgs args)
	{
		if (args.angle == 0)
		{
			return;
		}

		double radians = Math.toRadians(args.angle);
		double sin = MathHelper.abs(MathHelper.sin(radians));
		double cos = MathHelper.abs(MathHelper.cos(radians));
		if (args.horizontal)
		{
			int width = (int)(args.size.getWidth() * cos + args.size.getHeight() * sin);
			if (sin > 1e-13)
			{
				int maxWidth = (int)(args.size.getHeight() / sin);
				if (maxWidth < width)
				{
					width = maxWidth;
				}
			}

			args.size.setHeight((int)(args.size.getWidth() * sin + args.size.getHeight() * cos / 2.0));
			args.size.setWidth(width);
		}
		else
		{
			int height = (int)(args.size.getWidth() * sin + args.size.getHeight() * cos);
			if (cos > 1e-13)
			{
				int maxHeight = (int)(args.size.getHeight() / cos);
				if (maxHeight < height)
				{
					height = maxHeight;
				}
			}

			args.size.setWidth((int)(args.size.getWidth() * cos + args.size.getHeight() * sin));
			args.size.setHeight(height);
		}
	}

	/**
	 * Builds the layout record for one pass from the element's areas. It fixes where the axis line
	 * sits (sr, at an edge of area su), the tick length sq, the 3D depth sp, label size and
	 * alignment data, and the total thickness sT. Horizontal axes use area 1 (far) or 3 (near);
	 * vertical axes use 2 (far) or 0 (near).
	 */
	private dw createLayout(LayoutElement element, Canvas graphics, boolean is3D, com.belnevo.sfxnet.System.Drawing.Rectangle[] areas)
	{
		dw layout = new dw();
		layout.aO = graphics;
		layout.sL = is3D;
		layout.sR = 0;
		layout.st = this.position == 2;
		layout.fM = this.isHorizontalFor(element);
		layout.sN = this.hasScrollBar(element);
		layout.sx = layout.sN && is3D && element.testStyleMask(524288) && !layout.st && this.isPrimary();
		layout.so = element.scaleValue(1);
		layout.sw = element.scaleValue(this.separation);
		// A scroll bar takes 10 pixels, and the line moves by that gap unless the bar sits in the
		// 3D wall.
		int scrollSpace = layout.sN ? 10 : 0;
		int scrollGap = layout.sx ? 0 : scrollSpace;
		int depth = element.scaleValue(element.hitTestIndex);
		// In the 3D wall the ticks have no length of their own and the depth is at least 10. Other
		// 3D axes use the element's depth, and 6-pixel ticks only when that depth is 0.
		if (is3D && layout.sx)
		{
			layout.sq = 0;
			layout.sp = element.scaleValue(MathHelper.max(element.hitTestIndex, 10));
		}
		else if (is3D)
		{
			layout.sp = depth;
			if (layout.sp != 0)
			{
				layout.sq = 0;
			}
			else
			{
				layout.sq = element.scaleValue(6);
			}
		}
		else
		{
			layout.sp = 0;
			layout.sq = element.scaleValue(6);
		}

		layout.sD = false;
		if (layout.fM)
		{
			if (layout.st)
			{
				layout.ss = element.paddingTop;
				layout.sq = -layout.sq;
				layout.su = 1;
				layout.sr = areas[layout.su].getBottom() - scrollGap;
			}
			else
			{
				layout.ss = element.isHighlighted() ? element.leftInset > 0 ? 0 : element.paddingRight : element.paddingTop;
				layout.su = 3;
				layout.sr = areas[layout.su].getTop() + scrollGap;
			}
		}
		else
		{
			if (layout.st)
			{
				layout.sr = areas[2].getLeft() + scrollGap;
				layout.sq = -layout.sq;
				layout.su = 2;
			}
			else
			{
				layout.sr = areas[0].getRight() - scrollGap;
				layout.su = 0;
			}

			// sD is set when the far side and the sign of element.leftInset disagree. After that,
			// st is recomputed by isOpposite, which may flip for negative leftInset.
			layout.sD = layout.st != element.leftInset < 0;
			layout.st = this.isOpposite(element);
			layout.ss = element.bottomInset > 0 != layout.st ? element.paddingRight : 0;
		}

		// The axis-to-tick gap takes the sign of the tick length, so far-side axes grow outward as
		// well.
		layout.so = layout.sq < 0 ? -layout.so : layout.so;
		if (this.title != null)
		{
			layout.sv = this.title.getMeasuredHeight(graphics);
		}
		else
		{
			layout.sv = 0;
		}

		layout.sz = (this.style & 4) != 0;
		// Labels go into fixed boxes when style bit 0x80 is clear and the step is fixed or custom
		// steps exist.
		layout.sA = (this.style & 0x80) == 0 && (!this.isStepAuto() || this.customSteps != null);
		layout.sC = layout.st ? -1 : 1;
		LabelMeasureArgs measureArgs = new LabelMeasureArgs(graphics, false, layout.jf);
		LabelList displayLabels = this.measureLabels(measureArgs);
		layout.jf.copySizeFrom(measureArgs.size);
		layout.sE = displayLabels;
		LayoutArgs maxSizeArgs = new LayoutArgs(areas, layout);
		this.applyMaxSize(maxSizeArgs);
		layout.assignFrom(maxSizeArgs.layout);
		if (this.labelAngle != 0)
		{
			RotationArgs rotation = new RotationArgs(layout.fM, layout.jf, this.labelAngle);
			rotateSize(rotation);
			layout.jf.copySizeFrom(rotation.size);
		}

		// sB records whether text labels exist, sH is the label thickness across the axis, and sK
		// is the lower end of the range.
		layout.sB = !layout.sE.isEmpty();
		layout.sH = layout.fM ? layout.jf.getHeight() : layout.jf.getWidth();
		layout.sI = -1;
		layout.sJ = 0;
		layout.sK = this.rangeStart < this.rangeEnd ? this.rangeStart : this.rangeEnd;
		layout.yGap = 0;
		layout.xGap = layout.yGap;
		layout.sF = 0.0;
		layout.sG = 0.0;
		// Thickness is the label thickness (0 with style bit 1, doubled when staggered), plus the
		// 10-pixel bar unless it is in the wall, plus separation, gap, ticks and title. Example:
		// labels 12, staggered 24, bar 10, separation 4, gap 1, ticks 6, no title: 45.
		layout.sT = layout.sH;
		if ((this.style & 1) != 0)
		{
			layout.sT = 0;
		}

		if ((this.style & 4) != 0)
		{
			layout.sT *= 2;
		}

		if (!layout.sx && layout.sN)
		{
			layout.sT += 10;
		}

		layout.sT += layout.sw + MathHelper.abs(layout.so) + MathHelper.abs(layout.sq) + layout.sv;
		return layout;
	}

	/**
	 * Area 4 is the plot area. Example: a plot 300 pixels high on a horizontal axis at 50 caps the
	 * label width at 150, and fixed-size boxes switch on unless style bit 0x80 is set.
	 */
	private void applyMaxSize(LayoutArgs args)
	{
		if (this.maxSizePercentage != 100)
		{
			com.belnevo.sfxnet.System.Drawing.Rectangle plotArea = args.areas[4].toRectangle();
			int maxSize = (args.layout.fM ? plotArea.getHeight() : plotArea.getWidth()) * this.maxSizePercentage / 100;
			if (args.layout.jf.getWidth() > maxSize)
			{
				args.layout.jf.setWidth(maxSize);
				args.layout.sA = (this.style & 0x80) == 0;
			}

			// When plotArea.isEmpty() is true, the chart is given this axis's side flags so the cap is
			// worked out again.
			if (plotArea.isEmpty() && this.getChart() != null)
			{
				this.getChart().invalidate(this.changeFlags);
			}
		}
	}

	/**
	 * A main category axis (primary X with element.isAutoSized false) runs from half a unit before
	 * the first point to half a unit after the last. Example: 5 points with auto scale give
	 * 0.5..5.5, swapped on an inverted axis. Every other axis uses min and max as they are.
	 */
	public void computeRange(LayoutElement element)
	{
		if (this.isMainAxis() && !element.isAutoSized)
		{
			if (this.isAutoScale())
			{
				this.rangeStart = 1.0;
			}
			else
			{
				this.rangeStart = this.minValue;
			}

			this.rangeStart -= 0.5;
			this.rangeEnd = this.rangeStart + element.columnIndex;
			if ((this.style & 0x40000) != 0)
			{
				ChartRenderHelper.DoublePair range = new ChartRenderHelper.DoublePair(this.rangeStart, this.rangeEnd);
				ChartRenderHelper.swapDoubles(range);
				this.rangeStart = range.first;
				this.rangeEnd = range.second;
			}
		}
		else
		{
			this.rangeStart = this.minValue;
			this.rangeEnd = this.maxValue;
		}
	}

	/**
	 * False for a hidden axis or while either end of the range is unset.
	 */
	private boolean canDraw()
	{
		return (this.style & 0x40) == 0 && this.rangeStart != 1.79769E308 && this.rangeEnd != -1.79769E308;
	}

	/**
	 * An unset start counts as ascending, and a start at the low mark counts as descending.
	 */
	private boolean isDescending()
	{
		if (this.rangeStart == 1.79769E308)
		{
			return false;
		}

		if (this.rangeStart == -1.79769E308)
		{
			return true;
		}

		return this.rangeStart > this.rangeEnd;
	}

	/**
	 * True when exactly one of element.isSelectable and vertical is set. A vertical axis is laid out
	 * horizontally when element.isSelectable is set.
	 */
	public boolean isHorizontalFor(LayoutElement element)
	{
		return element.isSelectable && this.vertical || !element.isSelectable && !this.vertical;
	}

	/**
	 * True on the main axis when the given flag is false. Callers pass element.isAutoSized, which
	 * is also the condition under which computeRange centres the points.
	 */
	private boolean usesCategoryOffset(boolean numericX)
	{
		return !numericX && this.isMainAxis();
	}

	/**
	 * Only the primary X axis is the main axis. It alone takes category offsets, index mapping and
	 * the main-axis commands.
	 */
	private boolean isMainAxis()
	{
		return !this.vertical && this.isPrimary();
	}

	/**
	 * Position 2 is the far side (the constructor maps nearSide to 0, otherwise 2). Axes that run
	 * horizontally never flip; the others flip sides when element.leftInset is negative.
	 */
	private boolean isOpposite(LayoutElement element)
	{
		boolean opposite = this.position == 2;
		if (!this.isHorizontalFor(element) && element.leftInset < 0)
		{
			opposite = !opposite;
		}

		return opposite;
	}

	public boolean isYAxis()
	{
		return this.vertical;
	}

	private boolean isPrimary()
	{
		return this.m_index == 0;
	}

	public Pane getPane()
	{
		return null;
	}

	/**
	 * Requires style bit 0x20. The visible data range must strictly contain 0, so a range starting
	 * exactly at 0 returns false.
	 */
	public boolean crossesZero()
	{
		if ((this.style & 0x20) == 0)
		{
			return false;
		}

		RangeQuery query = new RangeQuery(0.0, 0.0, true);
		this.getVisibleRange(query);
		double min = query.min;
		double max = query.max;
		return min < 0.0 && max > 0.0;
	}

	// The version-8 baseline, as version 7 draws it: the zero line, shown when the axis style asks for
	// it and the visible range contains zero, in the axis line's style.
	public boolean isBaselineVisible(ChartElementBase element) { return crossesZero(); }
	public double getBaseline() { return 0.0; }
	public Line getBaselineLine() { return getLine(); }
	// The version-8 painters' names: the value bars and areas grow from (the baseline held inside the
	// visible range), the gap between scale sections (the axis separation), the scroll offset in
	// pixels, and the labels the axis shows.
	public double getBaseValue(ChartElementBase element) { RangeQuery query = new RangeQuery(0.0, 0.0, true); this.getVisibleRange(query); return Math.max(query.min, Math.min(query.max, this.getBaseline())); }
	public int getScaleGap() { return this.getSeparation(); }
	/**
	 * Pixels the window has scrolled past the range start. Example: visibleStart 3 units past the
	 * scaled rangeStart at 5 px/unit gives 15.
	 */
	public int getScrollPositionPixel() { return (int)((this.visibleStart - this.toAxisScale(this.rangeStart)) * this.pixelsPerUnit); }
	// The version-8 painters' value of category point n (0-based): computeRange centres it on first + n,
	// first being 1 (auto scale) or the axis minimum; a centred item (a line's point) sits there, others
	// (bars) take the slot from its left edge, half a unit before.
	public double getPointValue(int point, boolean centered) { return (this.isAutoScale() ? 1.0 : this.minValue) + point - (centered ? 0.0 : 0.5); }
	/**
	 * Falls back to an empty collection when the displayed list does not implement
	 * ILabelCollection.
	 */
	public com.belnevo.pelvorix.server.internal.Internal.ILabelCollection getLabels() { LabelList labels = this.getDisplayLabels(); return labels instanceof com.belnevo.pelvorix.server.internal.Internal.ILabelCollection ? (com.belnevo.pelvorix.server.internal.Internal.ILabelCollection)labels : EmptyLabelCollection.getInstance(); }

	/**
	 * Scrolling needs element.timestamp bit 0x1000, either element.testStyleMask(1048576) or an active zoom, and a
	 * nonzero scroll density.
	 */
	private boolean isScrollable(LayoutElement element)
	{
		return (element.timestamp & 0x1000L) != 0L && (element.testStyleMask(1048576) || this.zoomed) && this.scrollPixelsPerUnit != 0.0;
	}

	/**
	 * Rounds toward zero, so the density never grows and the window still fits the length.
	 */
	public void roundPixelsPerUnit()
	{
		if (this.pixelsPerUnit > 0.0)
		{
			this.pixelsPerUnit = Math.floor(this.pixelsPerUnit);
		}
		else
		{
			this.pixelsPerUnit = Math.ceil(this.pixelsPerUnit);
		}
	}

	/**
	 * Skipped when the length is not positive or there is no step. subtractInsets says whether
	 * size still includes the insets.
	 */
	private void updateScroll(LayoutElement element, int size, boolean subtractInsets)
	{
		if (subtractInsets)
		{
			size -= this.leadingInset + this.trailingInset;
		}

		if (size <= 0)
		{
			return;
		}

		double scrollStep = this.getScrollStep();
		if (scrollStep == 0.0)
		{
			return;
		}

		int previousSize = this.scrollSize;
		// While zoomed, the offset and size come from where the window sits in the range, and the
		// density is refit to the window minus the 10-pixel bar. Example: range 0..50, window
		// 10..20, step 5: offset 2, size 2 + 6 = 8.
		if (this.rangeSet)
		{
			this.scrollOffset = (int)Math.floor(MathHelper.abs((this.visibleStart - this.toAxisScale(this.rangeStart)) / this.toAxisScale(scrollStep)));
			this.scrollSize = this.scrollOffset + (int)Math.ceil(MathHelper.abs(this.toAxisScale(this.rangeEnd) - this.visibleEnd) / this.toAxisScale(scrollStep));
			this.scrollPixelsPerUnit = (size - 10) / MathHelper.abs(this.visibleEnd - this.visibleStart);
		}
		else
		{
			// Otherwise the size is recomputed and the offset clamped, so a shrunk range cannot
			// leave the window past the end.
			this.scrollSize = this.computeScrollSize(element, size, scrollStep);
			this.scrollOffset = MathHelper.min(this.scrollOffset, this.scrollSize);
		}

		// When the scroll bar appears or disappears the axis thickness changes, so this side is
		// laid out again.
		if ((this.scrollSize != 0) != (previousSize != 0))
		{
			this.invalidate(this.changeFlags);
		}
	}

	/**
	 * Places the window scrollOffset steps into the range and scrollSize - scrollOffset steps
	 * before its end. Example: range 0..50, step 5, size 8, offset 2 gives 10..20. On a descending
	 * range the step is negated.
	 */
	private void applyScroll(LayoutElement element)
	{
		double scrollStep = this.getScrollStep();
		if (this.rangeStart > this.rangeEnd)
		{
			scrollStep = -scrollStep;
		}

		// Without a step the whole range is visible.
		if (scrollStep == 0.0)
		{
			this.visibleStart = this.toAxisScale(this.rangeStart);
			this.visibleEnd = this.toAxisScale(this.rangeEnd);
			return;
		}

		this.visibleStart = this.toAxisScale(this.rangeStart) + this.scrollOffset * this.toAxisScale(scrollStep);
		if (scrollStep != 0.0)
		{
			this.visibleEnd = this.toAxisScale(this.rangeEnd) - (this.scrollSize - this.scrollOffset) * this.toAxisScale(scrollStep);
		}
		else
		{
			this.visibleEnd = this.toAxisScale(this.rangeEnd);
		}

		// The main category axis passes the number of units scrolled, visibleStart - rangeStart,
		// to element.applyDepth.
		if (this.usesCategoryOffset(element.isAutoSized))
		{
			element.applyDepth((int)(this.visibleStart - this.rangeStart));
		}
	}

	/**
	 * Scrolling moves in minor steps, or in major steps when there is no minor step.
	 */
	private double getScrollStep()
	{
		double scrollStep = MathHelper.abs(this.minorStep);
		if (scrollStep == 0.0)
		{
			scrollStep = MathHelper.abs(this.step);
		}

		return scrollStep;
	}

	/**
	 * The offset and size must be updated before the window is placed from them.
	 */
	public void computeScroll(LayoutElement element, int size, boolean subtractInsets)
	{
		this.updateScroll(element, size, subtractInsets);
		this.applyScroll(element);
	}

	/**
	 * Used for hidden axes. It copies the range as it is, without converting to axis scale.
	 */
	private void resetVisibleRange()
	{
		this.visibleEnd = this.rangeEnd;
		this.visibleStart = this.rangeStart;
	}

	/**
	 * Inside rangeBounds, it returns 16384 (0x4000) for the title, otherwise 8192 (0x2000) with
	 * any section under the point highlighted. Outside it returns 0.
	 */
	private int hitTestAxis(HitTestArgs args)
	{
		if (this.rangeBounds.contains(args.context.hitX, args.context.hitY))
		{
			if (this.title != null)
			{
				TitleBoundsArgs boundsArgs = new TitleBoundsArgs(args.context, this.rangeBounds, args.layout);
				com.belnevo.sfxnet.System.Drawing.Rectangle titleBounds = getTitleBounds(boundsArgs).toRectangle();
				args.layout.assignFrom(boundsArgs.layout);
				if (titleBounds.toRectangle().contains(args.context.hitX, args.context.hitY))
				{
					return 16384;
				}
			}

			args.section = this.hitTestSection(args.context, args.context.hitX, args.context.hitY);
			if (args.section != null)
			{
				args.section.highlightEnabled = new com.belnevo.sfxnet.System.Boolean(true);
			}

			return 8192;
		}

		return 0;
	}

	/**
	 * Searches from the last section to the first, so the one drawn on top wins. In 3D each
	 * section is filled in hit-test mode and the context's hit flag is checked. In 2D the point is
	 * converted to a value and tested against from..to inclusive.
	 */
	private AxisSection hitTestSection(ChartView context, int x, int y)
	{
		if (this.sections == null)
		{
			return null;
		}

		if (context.hasStyleFlag(256))
		{
			for (int sectionIndex = this.sections.getCount() - 1; sectionIndex >= 0; sectionIndex--)
			{
				AxisSection section = this.sections.getItemAxisSection(new Int32(sectionIndex));
				context.fillSection(context.regionBrush, context.styleSource.fillColor.copyColor(), section.getFrom().mValue, section.getTo().mValue, this);
				if (context.isHitFound())
				{
					return section;
				}
			}
		}
		else
		{
			double value = this.pixelToValue(this.isHorizontalFor(context.owner) ? x : y);
			for (int sectionIndex = this.sections.getCount() - 1; sectionIndex >= 0; sectionIndex--)
			{
				AxisSection section = this.sections.getItemAxisSection(new Int32(sectionIndex));
				if (value >= section.getFrom().mValue && value <= section.getTo().mValue)
				{
					return section;
				}
			}
		}

		return null;
	}

	/**
	 * Draws the line, ticks, gridlines, labels, marker, title and custom gridlines, and returns
	 * result bits that hitTest reads. Nothing is drawn and 0 is returned until the range is set
	 * and a step exists.
	 */
	public int draw(DrawArgs args)
	{
		args.section = null;
		if (this.canDraw() && this.step != 0.0)
		{
			// rangeSet is cleared here, so the zoomed path in calculateStep and updateScroll
			// applies only to the layout that follows a setZoom.
			this.rangeSet = false;
			LayoutElement element = args.context.owner;
			Canvas graphics = args.context.backgroundPainter;
			dw layout = this.createLayout(element, graphics, args.context.hasStyleFlag(256), args.areas).copy();
			if (!layout.sN && !this.hitSection)
			{
				this.scrollBar = null;
			}

			int colorResult = 0;
			as state = new as();
			Size labelSize = new Size();
			Color textColor = new Color();
			Color originalTextColor = new Color();
			Color interlaceColor = new Color();
			drawing:
			{
				// In hit tests sections are checked first. With style bit 0x80000 and a context
				// that is not inverted, the rectangle test in hitTestAxis replaces drawing, and
				// its result becomes the return value.
				if (args.context.hitTest)
				{
					if (this.sections != null && args.context.hitBounds.contains(args.context.hitX, args.context.hitY))
					{
						args.section = this.hitTestSection(args.context, args.context.hitX, args.context.hitY);
						if (args.section != null)
						{
							args.section.highlightEnabled = new com.belnevo.sfxnet.System.Boolean(false);
							return 8192;
						}
					}

					if (!args.context.isInverted && (this.style & 0x80000) != 0)
					{
						HitTestArgs hitArgs = new HitTestArgs(args.context, layout, args.section);
						int hitResult = this.hitTestAxis(hitArgs);
						layout.assignFrom(hitArgs.layout);
						args.section = hitArgs.section;
						layout.sR = hitResult;
						break drawing;
					}
				}

				if ((args.parts & 6) != 0)
				{
					if (layout.fM)
					{
						// args.sides collects the side bits of axes already drawn (draw ORs its
						// own in below), so sy is true for the first axis on its side. Only that
						// axis draws the axis line.
						layout.sy = (args.sides & 2) == 0 && layout.st || (args.sides & 8) == 0 && !layout.st;
					}
					else
					{
						layout.sy = (args.sides & 4) == 0 && layout.st || (args.sides & 1) == 0 && !layout.st;
					}

					if (!layout.sN && !layout.sy)
					{
						AxisLineArgs lineArgs = new AxisLineArgs(args.context, args.areas, layout);
						this.drawAxisLine(lineArgs);
						layout.assignFrom(lineArgs.layout);
					}

					// Render flag 512 forces black text. resolveColors may then blend text and
					// interlace colours for a highlighted axis.
					textColor.set(args.context.hasRenderFlag(512) ? Color.black() : this.getTextColor());
					originalTextColor.set(textColor);
					interlaceColor.set(this.getGrids().getInterlacedColor());
					ColorArgs colorArgs = new ColorArgs(args.context, textColor, interlaceColor);
					int resolved = this.resolveColors(colorArgs);
					textColor.set(colorArgs.textColor);
					interlaceColor.set(colorArgs.interlaceColor);
					colorResult = resolved;
					layout.sP = colorResult;
					// A colour result of 1 is drawn like 0.
					if (layout.sP == 1)
					{
						layout.sP = 0;
					}

					AlignmentArgs alignmentArgs = new AlignmentArgs(args.context, args.areas, layout, 0);
					int rotation = this.computeAlignment(alignmentArgs);
					layout.assignFrom(alignmentArgs.layout);
					int labelFlags = alignmentArgs.flags;
					labelSize.copySizeFrom(this.computeLabelSize(this.step, layout.sA, layout.fM, layout.sz, layout.jf.clone()));
					layout.sM.setTo(alignRect(layout.alignment, layout.sS, labelSize.clone()));
					// Flags for the label renderer: plain text labels without staggering or style
					// bit 8 use box mode 0x400 when boxes are fixed, and every other case uses
					// 0x100. 0x200 marks free labels, and 0x800 follows style bit 0x1000000 for
					// text labels.
					if ((this.style & 8) == 0 && layout.sB && !layout.sz)
					{
						if (layout.sA)
						{
							labelFlags |= 0x400;
						}
					}
					else
					{
						labelFlags |= 0x100;
					}

					if (!layout.sA)
					{
						labelFlags |= 0x200;
					}

					if (layout.sB && (this.style & 0x1000000) != 0)
					{
						labelFlags |= 0x800;
					}

					// sO comes from parts bit 0x8000. With style bit 0x20000 it also adds 0x4002
					// to the result.
					layout.sO = (args.parts & 0x8000) != 0;
					if (layout.sO && (this.style & 0x20000) != 0)
					{
						layout.sR |= 0x4002;
					}

					RangeQuery query = new RangeQuery(0.0, 0.0, true);
					this.getVisibleRange(query);
					double min = query.min;
					double max = query.max;
					state.resetValues();
					state.gd = new LabelRenderer(textColor.copyColor(), layout.alignment, layout.sS, labelFlags, rotation);
					state.gd.setTrimming(this.labelTrimming);
					state.aH = this.fontSettings.resolveFont(this.getChart());
					state.ge.set(interlaceColor);
					state.gi = this.getGrids().getInterlaced();
					GridArgs gridArgs = new GridArgs(args.context, args.areas, args.sides, args.parts, state, layout, min, max);
					this.drawGridAndLabels(gridArgs);
					state.assignFrom(gridArgs.state);
					layout.assignFrom(gridArgs.layout);
					args.section = layout.sQ;
					state.gd.setColor(originalTextColor);
					MarkerArgs markerArgs = new MarkerArgs(args.context, layout, state, layout.aj, layout.ak);
					this.drawMarker(markerArgs);
					layout.assignFrom(markerArgs.layout);
					state.assignFrom(markerArgs.state);
					state.gd.finish();
				}
			}

			// A hit on a label already set 0x2000, and that result returns before any space is
			// reserved.
			if (args.context.hitTest && (layout.sR & 0x2000) != 0)
			{
				return layout.sR;
			}

			// Space is reserved after drawing, and this axis's side bits are then added for the
			// axes that follow on the same side.
			SpaceArgs spaceArgs = new SpaceArgs(args.areas, layout);
			this.reserveSpace(spaceArgs);
			layout.assignFrom(spaceArgs.layout);
			args.sides |= this.changeFlags;
			BackgroundArgs backgroundArgs = new BackgroundArgs(args.context, args.areas, layout);
			this.drawBackground(backgroundArgs);
			layout.assignFrom(backgroundArgs.layout);
			if ((args.parts & 8) != 0)
			{
				TitleDrawArgs titleArgs = new TitleDrawArgs(args.context, this.rangeBounds, layout, colorResult);
				this.drawTitle(titleArgs);
				layout.assignFrom(titleArgs.layout);
			}

			graphics.setCurrentObject(null);
			CustomGridArgs customGridArgs = new CustomGridArgs(args.context, args.parts, layout);
			this.drawCustomGridLines(customGridArgs);
			layout.assignFrom(customGridArgs.layout);
			return layout.sR;
		}

		return 0;
	}

	/**
	 * Walks tick values from the start by the stepper's increments up to max, drawing a tick and
	 * gridline per value, and draws labels only on the major pass. When the visible range crosses
	 * zero, it walks up from 0 and then restarts at -increment walking down.
	 */
	private void drawGridAndLabels(GridArgs args)
	{
		ChartView context = args.target instanceof ChartView ? (ChartView)args.target : null;
		Canvas graphics = context.backgroundPainter;
		LayoutElement element = context.owner;
		boolean is3D = context.hasStyleFlag(256);
		int savedMode = graphics.getFlags();
		// A tick at either end of the area is drawn only when the depth pass allows it or when the
		// axis is the first on its side. The two end flags are then used to skip ticks within a
		// pixel of each end.
		boolean includeNear = !(context.depthPass != 0 && (!is3D || context.depthPass != 2));
		int tickX = 0;
		int tickY = 0;
		if (args.layout.fM)
		{
			if (args.layout.st)
			{
				if ((args.sides & 2) != 0)
				{
					includeNear = true;
				}
			}
			else if ((args.sides & 8) != 0)
			{
				includeNear = true;
			}

			tickY = args.layout.sr;
			// The label gap is the axis-to-tick gap plus either the tick length or, in 3D on the
			// first axis of a side with depth, the depth itself.
			args.layout.yGap = args.layout.so;
			if (is3D && args.layout.ss != element.paddingTop && args.layout.sy && args.layout.sp != 0)
			{
				args.layout.yGap = args.layout.yGap + args.layout.sp;
			}
			else
			{
				args.layout.yGap = args.layout.yGap + args.layout.sq;
			}
		}
		else
		{
			if (args.layout.st)
			{
				if ((args.sides & 4) != 0)
				{
					includeNear = true;
				}
			}
			else if ((args.sides & 1) != 0)
			{
				includeNear = true;
			}

			tickX = args.layout.sr;
			args.layout.xGap = args.layout.so;
			if (is3D && args.layout.ss != element.paddingTop && args.layout.sy && args.layout.sp != 0)
			{
				args.layout.xGap = args.layout.xGap - element.bottomInset * args.layout.sp;
			}
			else
			{
				args.layout.xGap = args.layout.xGap + args.layout.sq;
			}
		}

		boolean includeFar = includeNear || context.depthPass == 2;
		boolean categoryOffset = this.usesCategoryOffset(element.isAutoSized);
		double offset = 0.0;
		// Category axes offset values by half a unit, and the walk's max is reduced by that half.
		if (categoryOffset)
		{
			offset = 0.5;
			args.max -= offset;
		}

		// The minor grid pass runs first, then the major pass that also draws the labels
		boolean major = this.minorStep == this.step || this.minorStep == 0.0;
		boolean pending = true;
		while (pending)
		{
			boolean drawLabels;
			int firstLabel;
			double currentStep;
			GridLine line;
			if (major)
			{
				// Labels need style bit 1 clear and parts bit 4.
				drawLabels = (this.style & 1) == 0 && (args.parts & 4) != 0;
				firstLabel = this.firstLabel;
				currentStep = this.step;
				line = this.getGrids().getMajor();
				pending = false;
			}
			else
			{
				drawLabels = false;
				firstLabel = 0;
				currentStep = this.minorStep;
				line = this.getGrids().getMinor();
			}

			args.state.applyToGridLine(context, line, args.layout.sP);
			args.state.ct = major;
			// No gridlines are drawn in hit tests. Otherwise gridlines appear only in the pass
			// whose sO matches style bit 0x20000.
			if (context.hitTest)
			{
				args.state.gf = false;
			}

			if (args.layout.sO)
			{
				if ((this.style & 0x20000) != 0)
				{
					args.state.gf = false;
				}
			}
			else if ((this.style & 0x20000) == 0)
			{
				args.state.gf = false;
			}

			args.layout.sI = -1;
			args.layout.sJ = 0;
			int firstPoint = 0;
			double halfOffset = 0.0;
			if (categoryOffset)
			{
				halfOffset = offset;
				// Category passes read the first shown point and the maximum point index from the
				// element's main series.
				firstPoint = element.primaryBrush.getMinimumPoints();
				args.layout.sJ = element.primaryBrush.getMaximumPoints();
			}

			boolean fromZero = this.crossesZero();
			double start = fromZero ? 0.0 : args.min + offset;
			boolean snap = major && (this.style & 0x200) != 0;
			double base = this.toAxisScale(fromZero ? 0.0 : args.layout.sK + offset);
			// The stepper returns the first increment from the scaled start and base, and reports
			// whether labels sit centred between ticks (inclusive).
			AxisScale.Interval firstStepArgs = new AxisScale.Interval(this.toAxisScale(start), base, currentStep, snap);
			double firstStep = this.stepper.computeStep(firstStepArgs);
			boolean centered = firstStepArgs.inclusive;
			double increment = MathHelper.max(firstStep, 0.0);
			// The ends get forced ticks with style bit 0x4000 or centred labels.
			boolean clampEnds = (this.style & 0x4000) != 0 || centered;
			int tickLength = args.layout.sq;
			if (!major)
			{
				tickLength /= 2;
			}

			args.layout.sF = 0.0;
			if (centered)
			{
				if (categoryOffset)
				{
					args.layout.sF = offset;
				}

				if ((this.style & 0x800) != 0 && major && !context.isInverted)
				{
					if (args.layout.sq < 0)
					{
						tickLength -= args.layout.sH;
					}
					else
					{
						tickLength += args.layout.sH;
					}
				}
			}

			// Linear axes start at firstLabel, times a positive minor step; category axes subtract
			// one. Example: firstLabel 3 on a category axis gives an increment of 2.
			if (this.logBase == 0.0 && firstLabel != 0)
			{
				double labelStart = firstLabel;
				if (this.minorStep > 0.0)
				{
					labelStart *= this.minorStep;
				}

				if (categoryOffset)
				{
					increment = labelStart - 1.0;
				}
				else
				{
					increment = labelStart;
				}
			}

			args.layout.sG = 0.0;
			// Aligns ticks with multiples of the step when scrolled to a later point. Example:
			// firstPoint 7 and step 5 leave a remainder of 2, so the increment grows by 3 and the
			// first tick lands at point 10.
			if (categoryOffset && firstPoint != 0)
			{
				double absStep = MathHelper.abs(this.step);
				args.layout.sG = firstPoint - args.layout.sJ - Math.floor((firstPoint - args.layout.sJ) / absStep) * absStep;
				int remainder = (int)(firstPoint - Math.floor(firstPoint / absStep) * absStep);
				if (remainder != 0)
				{
					increment += absStep - remainder;
				}
			}

			double current = start + increment;
			int index = (int)(args.min + offset);
			if (this.sections != null)
			{
				this.sections.resetSearch(new com.belnevo.sfxnet.System.Boolean(false));
			}

			int position = 0;
			int lastStaggeredPosition = centered ? this.valueToPixel(args.min) : 0;
			int lastPosition = lastStaggeredPosition;
			boolean reachedMin = false;
			boolean reachedMax = false;
			int direction = 1;
			boolean first = true;
			while (true)
			{
				// The tolerance, a thousandth of the step, keeps the last tick from being lost to
				// rounding.
				double tolerance = direction * (increment / 1000.0);
				boolean forced = false;
				// Past max the walk ends, unless ends are clamped; then one forced tick is drawn
				// exactly at max. With fromZero the walk instead restarts below zero.
				if (current > args.max + tolerance)
				{
					if (!clampEnds || reachedMax || current == args.max + increment)
					{
						if (fromZero)
						{
							// Continue from zero towards the minimum
							current = -increment;
							increment = -increment;
							direction = -1;
							index = 1;
							if (this.sections != null)
							{
								AxisSectionCollection.RefreshArgs resetArgs = new AxisSectionCollection.RefreshArgs(args.state.toAppearance());
								this.sections.refresh(resetArgs);
								args.state.copyFromAppearance(resetArgs.state);
								this.sections.resetSearch(new com.belnevo.sfxnet.System.Boolean(true));
							}

							continue;
						}

						break;
					}

					increment = args.max - (current - increment);
					reachedMax = true;
					current = args.max;
					lastPosition = position;
					forced = true;
				}

				// The same clamping applies below min. There is no restart because the downward
				// walk is the last.
				if (current < args.min - tolerance)
				{
					if (!clampEnds || reachedMin || current == args.min + increment)
					{
						break;
					}

					current = args.min;
					reachedMin = true;
					lastPosition = position;
					forced = true;
				}

				double labelOffset = args.layout.sG;
				double labelPosition = current + args.layout.sJ + args.layout.sG;
				// The stepper returns the next step and reports whether to check overlap, whether
				// to show this label and the raw value to format.
				AxisScale.Extent stepArgs = new AxisScale.Extent(current, args.max, false, false, labelPosition);
				double nextStep = this.stepper.computeOffset(stepArgs);
				boolean checkOverlap = stepArgs.minInclusive;
				boolean showLabel = stepArgs.maxInclusive;
				double rawValue = stepArgs.low;
				double nextIncrement = direction * MathHelper.max(nextStep, 0.0);
				// Example: raw 2500, labelValue 1, scaleUnit 1000 display 2.5.
				double displayValue = rawValue * this.labelValue / this.scaleUnit;
				if (this.sections != null)
				{
					AxisSectionCollection.SearchArgs sectionArgs = new AxisSectionCollection.SearchArgs(context, this, major, displayValue, args.state.toAppearance());
					AxisSection section = this.sections.findSection(sectionArgs);
					args.state.copyFromAppearance(sectionArgs.state);
					args.layout.sQ = section;
				}

				boolean drawTick = args.state.gh != 0;
				// Interlacing fills every other cell, with the parity taken from the first point
				// so the bands stay put while scrolling.
				if ((major && args.state.gi && args.layout.sO && !context.hitTest) && (index & 1) != (firstPoint & 1))
				{
					Brush brush = new SolidBrush(args.state.ge.copyColor());
					if (direction < 0)
					{
						context.fillSection(brush, args.state.ge.copyColor(), current + nextIncrement + args.layout.sF, current + args.layout.sF, this);
					}
					else
					{
						context.fillSection(brush, args.state.ge.copyColor(), current + args.layout.sF, current + args.layout.sF + nextIncrement, this);
					}

					brush.b();
				}

				com.belnevo.sfxnet.System.Object savedTag = graphics.getUserData();
				graphics.setCurrentObject(null);
				position = this.valueToPixel(element, current + args.layout.sF);
				// Dashed 2D pens (gj) draw with canvas flags 0 and restore the saved flags
				// afterwards.
				if (args.state.gj)
				{
					graphics.setFlags(0);
				}

				if (args.layout.fM)
				{
					tickX = position;
					if ((drawTick || args.state.gf) && (includeFar || tickX < args.areas[args.layout.su].getRight() - 1) && (includeNear || tickX > args.areas[args.layout.su].getLeft() + 1))
					{
						TickXArgs tickArgs = new TickXArgs(context, args.layout, tickX, args.state, tickLength);
						drawTickX(tickArgs);
						args.layout.assignFrom(tickArgs.layout);
						args.state.assignFrom(tickArgs.state);
					}
				}
				else
				{
					tickY = position;
					if ((drawTick || args.state.gf) && (includeFar || tickY > args.areas[args.layout.su].getTop() + this.trailingInset + 1) && (includeNear || tickY < args.areas[args.layout.su].getBottom() - this.leadingInset - 1))
					{
						TickYArgs tickArgs = new TickYArgs(context, args.layout, tickY, args.state, tickLength);
						drawTickY(tickArgs);
						args.layout.assignFrom(tickArgs.layout);
						args.state.assignFrom(tickArgs.state);
					}
				}

				if (args.state.gj)
				{
					graphics.setFlags(savedMode);
				}

				// Centred labels move back half a step. The first one is dropped when the step is
				// 0, and otherwise forced.
				if (centered)
				{
					labelOffset -= increment / 2.0 - halfOffset;
					if (first)
					{
						if (categoryOffset)
						{
							labelOffset -= offset;
						}
						else if (increment == 0.0)
						{
							showLabel = false;
						}
						else
						{
							forced = true;
						}
					}
				}

				graphics.setCurrentObject(savedTag);
				// A label is drawn when it is shown and its offset position is inside the range at
				// either end.
				if (drawLabels && showLabel && (labelOffset == 0.0 || current + labelOffset <= args.max || current + labelOffset >= args.min))
				{
					// Custom steps vary in length, so the label box is resized to each step.
					if (args.layout.sA && this.customSteps != null)
					{
						Size customSize = this.computeLabelSize(increment, args.layout.sA, args.layout.fM, args.layout.sz, args.layout.jf.clone()).clone();
						args.layout.sM.setTo(alignRect(args.layout.alignment, args.layout.sS, customSize.clone()));
					}

					LabelArgs labelArgs = new LabelArgs(context, args.layout, tickX, tickY, args.state, current, index, position, lastPosition, lastStaggeredPosition, forced, labelOffset, displayValue, checkOverlap);
					this.drawLabel(labelArgs);
					args.layout.assignFrom(labelArgs.layout);
					args.state.assignFrom(labelArgs.state);
					lastPosition = labelArgs.lastPosition;
					lastStaggeredPosition = labelArgs.lastStaggeredPosition;
					// When context.hitTest is set and context.mR() reports a hit on a label, the walk
					// stops and sets 0x2000. hitTest reads that bit as a hit on the axis.
					if (context.hitTest && context.isHitFound())
					{
						args.layout.sR = args.layout.sR | 0x2000;
						break;
					}
				}

				index++;
				increment = nextIncrement;
				current += increment;
				first = false;
			}

			if (this.sections != null)
			{
				AxisSectionCollection.RefreshArgs resetArgs = new AxisSectionCollection.RefreshArgs(args.state.toAppearance());
				this.sections.refresh(resetArgs);
				args.state.copyFromAppearance(resetArgs.state);
			}

			if (args.state.gg != null)
			{
				args.state.gg.dispose();
			}

			// After the minor pass the major pass follows. The major pass clears pending, so at
			// most two passes run.
			major = true;
		}

		// The last tick position is kept for drawMarker.
		args.layout.aj = tickX;
		args.layout.ak = tickY;
	}

	/**
	 * Requires highlightMask bit 1 and the filter's consent. It then draws a tick at the filter's
	 * value and, unless sO, a boxed value label 6 pixels beside it in black on white.
	 */
	private void drawMarker(MarkerArgs args)
	{
		if ((args.context.highlightMask & 1) == 0)
		{
			return;
		}

		Canvas graphics = args.context.backgroundPainter;
		AxisValue markerInfo = new AxisValue(this);
		ElementCollection handler = args.context.highlightFilter;
		boolean visible = false;
		if (handler.classify(3, markerInfo) == 1)
		{
			visible = handler.prepareItem(4, markerInfo) != 1;
		}

		if (visible)
		{
			args.state.applyToLine(args.context, this.getGrids().getMajor(), this.getGrids().getMajor().getTickMark(), true, -2);
			double value = markerInfo.getValue();
			// The marker is offset by the same sF as the ticks, so it lines up with them.
			int pixel = this.valueToPixel(value + args.layout.sF);
			int savedMode = graphics.getFlags();
			if (args.state.gj)
			{
				graphics.setFlags(0);
			}

			if (args.layout.fM)
			{
				args.x = pixel;
				TickXArgs tickArgs = new TickXArgs(args.context, args.layout, args.x, args.state, args.layout.sq);
				drawTickX(tickArgs);
				args.layout.assignFrom(tickArgs.layout);
				args.state.assignFrom(tickArgs.state);
			}
			else
			{
				args.y = pixel;
				TickYArgs tickArgs = new TickYArgs(args.context, args.layout, args.y, args.state, args.layout.sq);
				drawTickY(tickArgs);
				args.layout.assignFrom(tickArgs.layout);
				args.state.assignFrom(tickArgs.state);
			}

			if (args.state.gj)
			{
				graphics.setFlags(savedMode);
			}

			if (args.layout.sO)
			{
				args.layout.sR = args.layout.sR | 0x4002;
			}
			else
			{
				double labelPosition = value + args.layout.sJ + args.layout.sG;
				String text = this.stepper.format(labelPosition, this.getEffectiveDataFormat());
				Size textSize = args.layout.aO.measureString(text, this.getFont()).toSize().clone();
				if (args.layout.fM)
				{
					if (!args.layout.st)
					{
						args.x += 6;
						args.y -= textSize.getHeight() + 6;
					}
					else
					{
						args.x -= textSize.getWidth() + 6;
						args.y += 6;
					}
				}
				else
				{
					if (args.layout.st)
					{
						args.x -= textSize.getWidth() + 6;
					}
					else
					{
						args.x += 6;
					}

					args.y += 4;
				}

				com.belnevo.sfxnet.System.Drawing.Rectangle textBounds = new com.belnevo.sfxnet.System.Drawing.Rectangle(new com.belnevo.sfxnet.System.Drawing.Point(args.x, args.y).copy(), textSize.clone());
				textBounds.inflate(2, 1);
				args.layout.aO.drawRectangle(StockBrushes.white(), textBounds.toRectangle());
				args.layout.aO.drawBounds(GraphicsPens.black(), textBounds.toRectangle());
				textBounds.inflate(-2, -1);
				args.layout.aO.drawTextAtInt(text, this.getFont(), StockBrushes.black(), textBounds.getX(), textBounds.getY(), StringFormat.genericTypographic());
			}
		}
	}

	private void drawLabel(LabelArgs args)
	{
		// When the label offset differs from the tick's, the label is placed at its own pixel
		// instead of the tick's.
		if (args.offset != args.layout.sF)
		{
			int pixel = this.valueToPixel(args.value + args.offset);
			if (args.layout.fM)
			{
				args.x = pixel;
			}
			else
			{
				args.y = pixel;
			}
		}

		args.x -= args.layout.xGap;
		args.y += args.layout.yGap;
		com.belnevo.sfxnet.System.Drawing.Point point = new com.belnevo.sfxnet.System.Drawing.Point();
		// In 3D the point is projected at depth ss, further back by leftInset * depth on the back
		// wall.
		if (args.layout.sL)
		{
			Point3D point3D = new Point3D();
			point3D.x = args.x;
			point3D.y = args.y;
			point3D.z = args.layout.ss;
			LayoutElement element = args.context.owner;
			if (args.layout.ss == element.paddingTop)
			{
				point3D.z += element.leftInset * args.layout.sp;
			}

			com.belnevo.sfxnet.System.Drawing.Point projected = toIo(args.context.textLayout.toScreenPoint(point3D));
			point.set(projected);
		}
		else
		{
			point.set(args.x, args.y);
		}

		// Alternate labels, with parity taken against sJ, move one label thickness further out in
		// the direction sC.
		boolean staggered = args.layout.sz && (args.index & 1) == (args.layout.sJ & 1);
		if (staggered)
		{
			if (args.layout.fM)
			{
				point.setY(point.getY() + args.layout.sC * args.layout.jf.getHeight());
			}
			else
			{
				point.setX(point.getX() - args.layout.sC * args.layout.jf.getWidth());
			}
		}

		if (args.layout.sD && args.layout.alignment == 2)
		{
			point.setX(point.getX() + args.layout.jf.getWidth());
		}

		String text = com.belnevo.sfxnet.System.String.Cm;
		// The label index rounds with a 0.1 bias. Example: value 3.5, sK 0.5, sG 0, labelValue 1
		// gives floor(3.1) = 3. sI can suppress one index.
		int labelIndex = (int)Math.floor((args.value - args.layout.sK + args.layout.sG) / this.labelValue + 0.1);
		if (args.layout.sB)
		{
			if (labelIndex != args.layout.sI)
			{
				text = args.layout.sE.getLabel(labelIndex);
			}
		}
		else
		{
			text = this.stepper.format(args.labelValue, this.labelsFormat);
			// Free or forced value labels are dropped when their measured length exceeds the
			// distance to the last label drawn in the same row. Example: 40 pixels of text with 30
			// pixels of space draws nothing.
			if (!args.layout.sA && args.checkOverlap || args.forced)
			{
				int space = MathHelper.abs(args.position - (staggered ? args.lastStaggeredPosition : args.lastPosition));
				Size textSize = args.layout.aO.measureString(text, args.state.aH).toSize().clone();
				if (this.labelAngle != 0)
				{
					RotationArgs rotation = new RotationArgs(args.layout.fM, textSize, this.labelAngle);
					rotateSize(rotation);
					textSize.copySizeFrom(rotation.size);
				}

				if (args.layout.fM && textSize.getWidth() > space || !args.layout.fM && textSize.getHeight() > space)
				{
					text = com.belnevo.sfxnet.System.String.Cm;
				}
				else if (staggered)
				{
					args.lastStaggeredPosition = args.position;
				}
				else
				{
					args.lastPosition = args.position;
				}
			}
		}

		com.belnevo.sfxnet.System.Drawing.Rectangle textBounds = new com.belnevo.sfxnet.System.Drawing.Rectangle(args.layout.sM.getLeft() + point.getX(), args.layout.sM.getTop() + point.getY(), args.layout.sM.getWidth(), args.layout.sM.getHeight());
		// Hit tests fill the label box in black so the canvas can report whether the point falls
		// inside.
		if (args.context.hitTest)
		{
			args.layout.aO.drawRectangle(StockBrushes.black(), textBounds.toRectangle());
		}
		else
		{
			String displayText = args.context.getAxisText(this, text);
			if (args.layout.sA)
			{
				// Fixed boxes are as tall as the axis thickness unless renderer flag 0x1000 is
				// set.
				if ((args.state.gd.getFlags() & 0x1000) == 0)
				{
					textBounds.setHeight(args.layout.sT);
				}

				LabelRenderer.TextArgs drawArgs = new LabelRenderer.TextArgs(args.layout.aO, args.state.aH, displayText, textBounds);
				args.state.gd.drawText(drawArgs);
				textBounds.setTo(drawArgs.bounds);
			}
			else
			{
				args.state.gd.draw(args.layout.aO, args.state.aH, displayText, point.copy());
			}
		}
	}

	/**
	 * Takes min(sT, area size) from area su on the axis's side, records that strip minus the
	 * insets in rangeBounds, and shrinks the area so the next axis on the side stacks beyond it.
	 * Example: a 400-pixel area and sT 45 on a near horizontal axis leave 355.
	 */
	private void reserveSpace(SpaceArgs args)
	{
		com.belnevo.sfxnet.System.Drawing.Rectangle area = args.areas[args.layout.su].toRectangle();
		if (args.layout.fM)
		{
			int size = MathHelper.min(args.layout.sT, area.getHeight());
			if (args.layout.st)
			{
				this.rangeBounds.set(area.getLeft(), area.getBottom() - size, area.getWidth(), size);
			}
			else
			{
				this.rangeBounds.set(area.getLeft(), area.getTop(), area.getWidth(), size);
				area.setY(area.getY() + size);
			}

			area.setHeight(area.getHeight() - size);
			this.rangeBounds.setX(this.rangeBounds.getX() + this.leadingInset);
			this.rangeBounds.setWidth(this.rangeBounds.getWidth() - (this.leadingInset + this.trailingInset));
		}
		else
		{
			int size = MathHelper.min(args.layout.sT, area.getWidth());
			if (args.layout.st)
			{
				this.rangeBounds.set(area.getLeft(), area.getTop(), size, area.getHeight());
				area.setX(area.getX() + size);
			}
			else
			{
				this.rangeBounds.set(area.getRight() - size, area.getTop(), size, area.getHeight());
			}

			area.setWidth(area.getWidth() - size);
			this.rangeBounds.setY(this.rangeBounds.getY() + this.trailingInset);
			this.rangeBounds.setHeight(this.rangeBounds.getHeight() - (this.leadingInset + this.trailingInset));
		}

		args.areas[args.layout.su].setTo(area);
	}

	/**
	 * Returns -3 when context.highlightMask is 0. A handler result of 2 marks the axis as highlighted, and
	 * both text and interlace colours are then passed through context.v.
	 */
	private int resolveColors(ColorArgs args)
	{
		int result = -3;
		if (args.context.highlightMask == 0)
		{
			return result;
		}

		boolean highlighted = false;
		AxisValue markerInfo = new AxisValue(this);
		ElementCollection handler = args.context.highlightFilter;
		// An item the filter prepares as 1 gives result 0 and no highlight. Otherwise the filter's
		// classification is returned.
		if (handler.prepareItem(3, markerInfo) != 1)
		{
			markerInfo.setAxis(this);
			result = handler.classify(3, markerInfo);
			if (result == 2)
			{
				highlighted = true;
			}
		}
		else
		{
			result = 0;
		}

		if (highlighted)
		{
			args.interlaceColor.set(args.context.blendColor(args.interlaceColor.copyColor()));
		}

		if (highlighted)
		{
			args.textColor.set(args.context.blendColor(args.textColor.copyColor()));
		}

		return result;
	}

	/**
	 * Returns the label rotation in tenths of a degree (45 degrees gives 450). It sets alignment
	 * along the axis and sS across it, and returns renderer flags in args.flags.
	 */
	private int computeAlignment(AlignmentArgs args)
	{
		int rotation = this.labelAngle * 10;
		boolean centered = args.layout.fM;
		// When context.isInverted is set and style bit 0x400 is on, horizontal labels are turned by the
		// on-screen slope of the axis. The slope is taken from projecting the centre of area [5]
		// and its right edge.
		if (args.context.isInverted && args.layout.fM && (this.style & 0x400) != 0)
		{
			Point3D center = new Point3D();
			int centerX = (args.areas[5].getRight() + args.areas[5].getLeft()) / 2;
			int centerY = (args.areas[5].getBottom() + args.areas[5].getTop()) / 2;
			center.x = centerX;
			center.y = centerY;
			center.z = 0;
			args.context.textLayout.projectPoint(center);
			Point3D edge = new Point3D();
			edge.x = args.areas[5].getRight();
			edge.y = centerY;
			edge.z = 0;
			args.context.textLayout.projectPoint(edge);
			// The slope angle is taken from the projected centre and right edge, mirrored when the
			// view is turned past 90 degrees.
			if (args.context.textLayout.getAngleY() < 270 && args.context.textLayout.getAngleY() > 90)
			{
				rotation += (int)(Math.toDegrees(MathHelper.atan2((double)edge.y - center.y, (double)center.x - edge.x)) * 10.0);
			}
			else
			{
				rotation += (int)(Math.toDegrees(MathHelper.atan2((double)center.y - edge.y, (double)edge.x - center.x)) * 10.0);
			}
		}
		else if (args.context.isInverted)
		{
			centered = false;
			args.layout.sz = args.layout.sz && !args.layout.fM;
		}

		int nearAlignment = 0;
		int farAlignment = 2;
		int nearLineAlignment = 0;
		int farLineAlignment = 2;
		int sideLineAlignment = 1;
		// Rotated labels are centred across the axis. Upright labels on vertical axes are centred
		// along it and aligned by side and direction, and downward rotations on horizontal axes
		// swap near and far.
		if (this.labelAngle != 0 && !args.context.hitTest)
		{
			boolean upward = this.labelAngle <= 180;
			boolean upright = this.labelAngle == 90 || this.labelAngle == 270;
			centered = false;
			farLineAlignment = 1;
			nearLineAlignment = farLineAlignment;
			if (upright && !args.layout.fM)
			{
				farAlignment = 1;
				nearAlignment = farAlignment;
				sideLineAlignment = args.layout.st == upward ? 0 : 2;
			}
			else if (!upward && args.layout.fM)
			{
				farAlignment = 0;
				nearAlignment = 2;
			}
		}

		args.flags = 0;
		if (args.layout.fM)
		{
			args.layout.sS = args.layout.st ? farLineAlignment : nearLineAlignment;
			if (!centered)
			{
				// Horizontal labels that are not centred align by side, element insets and
				// highlight, and get renderer flag 0x100.
				boolean sameDirection = args.context.owner.leftInset == args.context.owner.bottomInset;
				if (!args.context.owner.isHighlighted())
				{
					sameDirection = !sameDirection;
				}

				if (args.layout.st && sameDirection || !args.layout.st && !sameDirection)
				{
					args.layout.alignment = farAlignment;
				}
				else
				{
					args.layout.alignment = nearAlignment;
				}

				args.flags |= 0x100;
			}
			else
			{
				args.layout.alignment = 1;
			}
		}
		else
		{
			args.layout.sS = sideLineAlignment;
			if (this.labelAngle != 0)
			{
				args.layout.alignment = args.layout.st ? nearAlignment : farAlignment;
			}
			else
			{
				// Unrotated labels on vertical axes use near alignment with style bit 0x10000000,
				// otherwise far alignment.
				args.layout.alignment = (this.style & 0x10000000) != 0 ? nearAlignment : farAlignment;
			}
		}

		return rotation;
	}

	/**
	 * Draws the line along the edge at sr, shifted one pixel outward by sC and kept between the
	 * insets. The pen is disposed even when drawing throws.
	 */
	private void drawAxisLine(AxisLineArgs args)
	{
		Pen pen = args.context.getLineStyle(this.axisLine, 4);
		try
		{
			if (args.layout.fM)
			{
				args.context.textLayout.drawTextBlock((com.belnevo.server.internal.Internal.IGraphicsEx)args.context.backgroundPainter, pen, args.areas[args.layout.su].getLeft() + this.leadingInset, args.layout.sr - args.layout.sC, args.layout.ss, args.areas[args.layout.su].getRight() - this.trailingInset - 1, args.layout.sr - args.layout.sC, args.layout.ss);
			}
			else
			{
				args.context.textLayout.drawTextBlock((com.belnevo.server.internal.Internal.IGraphicsEx)args.context.backgroundPainter, pen, args.layout.sr + args.layout.sC, args.areas[args.layout.su].getTop() + this.trailingInset + 1, args.layout.ss, args.layout.sr + args.layout.sC, args.areas[args.layout.su].getBottom() - this.leadingInset, args.layout.ss);
			}
		}
		finally
		{
			pen.dispose();
		}
	}

	/**
	 * Where the tick goes depends on gh: 1 draws from sr - length to sr, 2 from sr to sr + length,
	 * and other nonzero values both ways, all shifted by sC. A gridline across the plot follows
	 * when gf is set.
	 */
	private static void drawTickY(TickYArgs args)
	{
		if (args.context.hasStyleFlag(256))
		{
			Tick3DYArgs tickArgs = new Tick3DYArgs(args.context, args.state.gg, args.y, args.state.gf, args.layout, args.length);
			drawTick3DY(tickArgs);
			args.layout.assignFrom(tickArgs.layout);
		}
		else
		{
			if (args.state.gh != 0)
			{
				args.context.backgroundPainter.drawLine(args.state.gg, args.state.gh == 2 ? args.layout.sr + args.layout.sC : args.layout.sr - args.length + args.layout.sC, args.y, args.state.gh != 1 ? args.layout.sr + args.length + args.layout.sC : args.layout.sr, args.y);
			}

			if (args.state.gf)
			{
				args.context.drawHorizontalLine(args.state.gg, args.y, true);
			}
		}
	}

	/**
	 * Mirror of drawTickY for horizontal axes, where the tick runs in y and outward is up.
	 */
	private static void drawTickX(TickXArgs args)
	{
		if (args.context.hasStyleFlag(256))
		{
			Tick3DXArgs tickArgs = new Tick3DXArgs(args.context, args.state.gg, args.x, args.state.gf, args.layout, args.length);
			drawTick3DX(tickArgs);
			args.layout.assignFrom(tickArgs.layout);
		}
		else
		{
			if (args.state.gh != 0)
			{
				args.context.backgroundPainter.drawLine(args.state.gg, args.x, args.state.gh == 2 ? args.layout.sr - args.layout.sC : args.layout.sr + args.length - args.layout.sC, args.x, args.state.gh != 1 ? args.layout.sr - args.length - args.layout.sC : args.layout.sr);
			}

			if (args.state.gf)
			{
				args.context.drawVerticalLine(args.state.gg, args.x, true);
			}
		}
	}

	/**
	 * In 3D a nonzero depth replaces the tick length. On the back wall (ss == paddingTop) the tick
	 * runs in depth by leftInset * length; otherwise it runs across at depth ss.
	 */
	private static void drawTick3DY(Tick3DYArgs args)
	{
		if (args.drawGrid)
		{
			args.context.drawHorizontalLine(args.pen, args.y, args.layout.sO);
		}

		LayoutElement element = args.context.owner;
		if (args.layout.sp != 0)
		{
			args.length = args.layout.sp;
		}

		if (args.layout.ss == element.paddingTop && args.layout.sp != 0)
		{
			args.context.textLayout.drawTextBlock((com.belnevo.server.internal.Internal.IGraphicsEx)args.context.backgroundPainter, args.pen, args.layout.sr - 1, args.y, element.paddingTop, args.layout.sr - 1, args.y, element.paddingTop + element.leftInset * args.length);
		}
		else
		{
			args.context.textLayout.drawTextBlock((com.belnevo.server.internal.Internal.IGraphicsEx)args.context.backgroundPainter, args.pen, args.layout.sr, args.y, args.layout.ss, args.layout.sr + element.bottomInset * (args.length - 1), args.y, args.layout.ss);
		}
	}

	/**
	 * Elements that are not highlighted draw only a full-height gridline between the outer
	 * margins, and no tick.
	 */
	private static void drawTick3DX(Tick3DXArgs args)
	{
		LayoutElement element = args.context.owner;
		if (args.layout.sp != 0)
		{
			args.length = args.layout.sp;
		}

		if (element.isHighlighted())
		{
			if (args.drawGrid)
			{
				args.context.drawVerticalLine(args.pen, args.x, args.layout.sO);
			}

			if (args.layout.ss == element.paddingTop && args.layout.sp != 0)
			{
				args.context.textLayout.drawTextBlock((com.belnevo.server.internal.Internal.IGraphicsEx)args.context.backgroundPainter, args.pen, args.x, args.layout.sr + 1, element.paddingTop, args.x, args.layout.sr + 1, element.paddingTop + element.leftInset * args.length);
			}
			else
			{
				args.context.textLayout.drawTextBlock((com.belnevo.server.internal.Internal.IGraphicsEx)args.context.backgroundPainter, args.pen, args.x, args.layout.sr, args.layout.ss, args.x, args.layout.sr + args.length - 1, args.layout.ss);
			}
		}
		else if (args.drawGrid)
		{
			args.context.textLayout.drawTextBlock((com.belnevo.server.internal.Internal.IGraphicsEx)args.context.backgroundPainter, args.pen, args.x, element.outerMargins.bottom, element.paddingTop, args.x, element.outerMargins.top - 1, element.paddingTop);
		}
	}

	/**
	 * Skipped in hit tests. Otherwise drawn when parts bit 0x10 is set, and 0x4010 is added to the
	 * result.
	 */
	private void drawCustomGridLines(CustomGridArgs args)
	{
		if (!args.context.hitTest && this.customGridLines != null && (args.parts & 0x10) != 0)
		{
			this.customGridLines.draw(args.context, this, (args.parts & 0x8000) != 0);
			args.layout.sR = args.layout.sR | 0x4010;
		}
	}

	/**
	 * In hit tests the title box is filled to detect a hit, which sets 0x4000 and, with style bit
	 * 0x80000, clears 0x2000 so that the title wins over the axis.
	 */
	private void drawTitle(TitleDrawArgs args)
	{
		if (this.title == null)
		{
			return;
		}

		TitleBoundsArgs boundsArgs = new TitleBoundsArgs(args.context, args.bounds, args.layout);
		com.belnevo.sfxnet.System.Drawing.Rectangle titleBounds = getTitleBounds(boundsArgs).toRectangle();
		args.layout.assignFrom(boundsArgs.layout);
		com.belnevo.sfxnet.System.Drawing.Rectangle drawBounds = titleBounds.toRectangle();
		if (args.context.hitTest)
		{
			args.context.backgroundPainter.drawRectangle(StockBrushes.black(), drawBounds.toRectangle());
			if (args.context.isHitFound())
			{
				args.layout.sR = args.layout.sR | 0x4000;
				if ((this.style & 0x80000) != 0)
				{
					args.layout.sR = args.layout.sR & ~0x2000;
				}
			}
		}
		else
		{
			Title.LayoutArgs titleArgs = new Title.LayoutArgs(args.context, null, drawBounds, false, args.colorResult);
			this.title.layout(titleArgs);
			drawBounds.setTo(titleArgs.area);
		}
	}

	/**
	 * Cuts a band of title thickness sv at the outer edge of the axis rectangle, inside the
	 * separation sw. On vertical axes in 3D, the band's position and height come from projecting
	 * its top and bottom.
	 */
	private static com.belnevo.sfxnet.System.Drawing.Rectangle getTitleBounds(TitleBoundsArgs args)
	{
		LayoutElement element = args.context.owner;
		if (args.layout.st)
		{
			args.bounds.translate(element.sortOrder, -element.sortOrder);
		}

		if (args.layout.fM)
		{
			if (!args.layout.st)
			{
				args.bounds.setY(args.bounds.getBottom() - args.layout.sv - args.layout.sw + 1);
			}
			else
			{
				args.bounds.setY(args.bounds.getY() + args.layout.sw);
			}

			args.bounds.setHeight(args.layout.sv);
		}
		else
		{
			if (args.context.hasStyleFlag(256))
			{
				int width = args.bounds.getWidth();
				args.bounds.setWidth(args.layout.sv);
				if (!args.layout.st)
				{
					args.bounds.setX(args.layout.sr - width);
					Point3D topPoint = new Point3D(args.bounds.getX() + width, args.bounds.getY(), args.layout.ss);
					Point3D bottomPoint = new Point3D(args.bounds.getX() + width, args.bounds.getBottom(), args.layout.ss);
					com.belnevo.sfxnet.System.Drawing.Point projectedTop = toIo(args.context.textLayout.toScreenPoint(topPoint));
					com.belnevo.sfxnet.System.Drawing.Point top = projectedTop.copy();
					com.belnevo.sfxnet.System.Drawing.Point projectedBottom = toIo(args.context.textLayout.toScreenPoint(bottomPoint));
					com.belnevo.sfxnet.System.Drawing.Point bottom = projectedBottom.copy();
					args.bounds.setX(top.getX() - width);
					args.bounds.setY(top.getY());
					args.bounds.setHeight(bottom.getY() - top.getY());
				}
				else
				{
					args.bounds.setX(args.layout.sr);
					Point3D topPoint = new Point3D(args.bounds.getX(), args.bounds.getY(), args.layout.ss);
					Point3D bottomPoint = new Point3D(args.bounds.getX(), args.bounds.getBottom(), args.layout.ss);
					com.belnevo.sfxnet.System.Drawing.Point projectedTop = toIo(args.context.textLayout.toScreenPoint(topPoint));
					com.belnevo.sfxnet.System.Drawing.Point top = projectedTop.copy();
					com.belnevo.sfxnet.System.Drawing.Point projectedBottom = toIo(args.context.textLayout.toScreenPoint(bottomPoint));
					com.belnevo.sfxnet.System.Drawing.Point bottom = projectedBottom.copy();
					args.bounds.setX(top.getX() + width - args.bounds.getWidth());
					args.bounds.setY(top.getY());
					args.bounds.setHeight(bottom.getY() - top.getY());
				}
			}

			if (args.layout.st)
			{
				args.bounds.setX(args.bounds.getRight() - args.layout.sv - args.layout.sw + 1);
			}
			else
			{
				args.bounds.setX(args.bounds.getX() + args.layout.sw);
			}

			args.bounds.setWidth(args.layout.sv);
		}

		return args.bounds;
	}

	/**
	 * Clears title flag 8 while the dock changes and sets it again afterwards. Horizontal axes
	 * dock at 1 (far) or 3 (near), vertical ones at 0.
	 */
	private void updateTitleAlignment(LayoutElement element)
	{
		if (this.title == null)
		{
			return;
		}

		this.title.setFlags(this.title.getFlags() & ~8);
		if (this.isOpposite(element))
		{
			this.title.setDock(this.isHorizontalFor(element) ? 1 : 0);
		}
		else
		{
			this.title.setDock(this.isHorizontalFor(element) ? 3 : 0);
		}

		this.title.setFlags(this.title.getFlags() | 8);
	}

	/**
	 * Each section first reports its highlight state and is then painted with it. Nothing is drawn
	 * in hit tests.
	 */
	public void drawSections(ChartView context)
	{
		if (this.sections != null && !context.hitTest)
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.sections).getEnumerator();
			while (enumerator.moveNext().mValue)
			{
				AxisSection section = (AxisSection)enumerator.getCurrent();
				AxisSection.HighlightContext sectionArgs = new AxisSectionArgsHolder(context).args;
				section.accepts(sectionArgs);
				HighlightState.Underlying colorResult = sectionArgs.sectionState;
				section.paint(context, this, colorResult);
			}
		}
	}

	/**
	 * Builds a highlight context with both states at 0 for one section query.
	 */
	private static class AxisSectionArgsHolder
	{
		public AxisSection.HighlightContext args;

		private AxisSectionArgsHolder(ChartView context)
		{
			this.args = new AxisSection.HighlightContext(context, new HighlightState.Underlying(0), new HighlightState.Underlying(0));
		}
	}

	/**
	 * Without sections, fills rangeBounds with the hit-test brush while this axis is the canvas's
	 * current object, as a projected polygon in 3D. The scroll bar follows when the layout has
	 * one.
	 */
	private void drawBackground(BackgroundArgs args)
	{
		Canvas graphics = args.context.backgroundPainter;
		if (this.sections == null || this.sections.getCount() == 0)
		{
			graphics.setCurrentObject(this);
			if (args.context.hasStyleFlag(256))
			{
				Point3D[] corners = {new Point3D(this.rangeBounds.getX(), this.rangeBounds.getY(), args.layout.ss), new Point3D(this.rangeBounds.getRight(), this.rangeBounds.getY(), args.layout.ss), new Point3D(this.rangeBounds.getRight(), this.rangeBounds.getBottom(), args.layout.ss), new Point3D(this.rangeBounds.getX(), this.rangeBounds.getBottom(), args.layout.ss)};
				args.context.textLayout.fillPolygon((com.belnevo.server.internal.Internal.IGraphicsEx)args.context.backgroundPainter, corners, 4, StockBrushes.getHitTestBrush(), null);
			}
			else
			{
				graphics.drawRectangle(StockBrushes.getHitTestBrush(), this.rangeBounds.toRectangle());
			}

			graphics.setCurrentObject(null);
		}

		if (args.layout.sN)
		{
			graphics.setCurrentObject(this);
			ScrollBarArgs scrollArgs = new ScrollBarArgs(args.context, args.areas[5], args.layout);
			this.drawScrollBar(scrollArgs);
			args.layout.assignFrom(scrollArgs.layout);
			graphics.setCurrentObject(null);
		}
	}

	/**
	 * Runs draw in hit-test mode with parts 32799 and reads the result: 0x2000 returns the section
	 * or the axis, 0x4000 the title, and 0x8000 sets hitSection and returns the axis.
	 */
	public ChartElement3 hitTest(HitTestRequest request)
	{
		this.hitSection = false;
		if (request.customGridOnly)
		{
			if (this.customGridLines != null)
			{
				return this.customGridLines.drawUntil(request.context, this, false);
			}

			return null;
		}

		DrawArgs drawArgs = new DrawArgs(request.context, request.areas, request.sides, 32799, null);
		int result = this.draw(drawArgs);
		request.sides = drawArgs.sides;
		AxisSection section = drawArgs.section;
		if ((result & 0x2000) != 0)
		{
			int pixel = this.isHorizontalFor(request.context.owner) ? request.x : request.y;
			double value = this.pixelToValue(pixel);
			if (this.usesCategoryOffset(request.context.owner.isAutoSized))
			{
				value -= 0.5;
			}

			// Snaps the value to a whole minor (or major) step when that step lands on the same
			// pixel. Example: rangeStart 0, step 5, value 10.1 truncates to 10, which is kept if
			// 10 maps to the hit pixel.
			double hitStep = this.minorStep != 0.0 ? this.minorStep : this.step;
			double snapped = (int)((value - this.rangeStart) / hitStep) * hitStep + this.rangeStart;
			if (this.valueToPixel(snapped) == pixel)
			{
				value = snapped;
			}

			this.hitValue = value;
			if (section != null)
			{
				return section;
			}

			return this;
		}

		if ((result & 0x4000) != 0)
		{
			return this.title;
		}

		if ((result & 0x8000) != 0)
		{
			this.hitSection = true;
			return this;
		}

		return null;
	}

	/**
	 * Hands the current collections back through swap, created if missing, and installs the new
	 * ones without invalidating.
	 */
	public void swapLabels(LabelSwap swap)
	{
		LabelList newLabels = swap.labels;
		LabelList newKeyLabels = swap.keyLabels;
		swap.labels = this.getActiveLabels();
		swap.keyLabels = this.getKeyLabels();
		this.labels = newLabels;
		this.keyLabels = newKeyLabels;
	}

	public void clearSections()
	{
		if (this.sections != null)
		{
			((com.belnevo.sfxnet.internal.Layoutable)this.sections).b();
			this.sections = null;
		}
	}

	/**
	 * Clears and drops both collections. The main axis also requests 0x11200, since its labels
	 * feed the item rendering.
	 */
	public void clearLabels()
	{
		if (this.labels != null)
		{
			this.labels.clear();
			this.labels = null;
		}

		if (this.keyLabels != null)
		{
			this.keyLabels.clear();
			this.keyLabels = null;
		}

		int flags = 32;
		if (this.isMainAxis())
		{
			flags |= 0x11200;
		}

		this.invalidate(flags);
	}

	/**
	 * False only for the two unset marks; NaN and infinities count as set.
	 */
	private static boolean isFiniteValue(double value)
	{
		return value != 1.79769E308 && value != -1.79769E308;
	}

	/**
	 * A span length rather than a position: no visibleStart and no inset. Example: 5 units at 5.5
	 * px/unit give 28.
	 */
	public int valueToLength(double value)
	{
		return (int)(this.toAxisScale(value) * this.pixelsPerUnit + 0.5);
	}

	/**
	 * Uses the chart's scale element as the layout element, so a chart must be attached.
	 */
	public int valueToPixel(double value)
	{
		com.belnevo.sfxnet.internal.Debug.assertTrue(this.getChart() != null);
		return this.valueToPixel(this.getChart().getScaleInfo(), value);
	}
	/** The statistical studies' call, on the runtime's value types. */
	public Int32 valueToPixel(com.belnevo.sfxnet.System.Double value) { return new Int32(valueToPixel(value.mValue)); }

	public double pixelToValue(int pixel)
	{
		com.belnevo.sfxnet.internal.Debug.assertTrue(this.getChart() != null);
		return this.pixelToValue(this.getChart().getScaleInfo(), pixel);
	}

	/**
	 * Alternative names for pixel mapping, formats, orientation and pane that other callers use.
	 */
	public double getValueAt(int pixel) { return this.pixelToValue(pixel); }

	public int toPixelPosition(double value) { return this.valueToPixel(value); }

	public ValueFormat getFormat() { return this.getLabelsFormat(); }

	public ValueFormat getValueFormat() { return this.getEffectiveDataFormat(); }

	/** Version 8 names the axis labels' format DataFormat (its public LabelsFormat reads it, its DataFormat the other one). */
	public ValueFormat getDataFormat() { return this.getLabelsFormat(); }

	public boolean isVerticalAxis() { return this.isVertical(); }

	public double toLogValue(double value) { return this.toAxisScale(value); }

	public Pane getOwnerPane() { return this.getPane(); }

	/**
	 * Returns to the empty range with auto scaling on, so includeValue rebuilds the bounds from
	 * the data.
	 */
	public void resetMinMax()
	{
		this.minValue = 1.79769E308;
		this.maxValue = -1.79769E308;
		this.style |= 0x1000;
		this.invalidate(0x20 | this.changeFlags);
	}

	/**
	 * Turns auto scaling on, then lets the stepper round the bounds in ascending order, swapping
	 * around the call for inverted or reversed pairs. An unset min stops after the bit is set.
	 */
	public void adjustMinMax()
	{
		this.style |= 0x1000;
		if (this.minValue == 1.79769E308)
		{
			return;
		}

		boolean swapped = this.minValue > this.maxValue || (this.style & 0x40000) != 0;
		if (swapped)
		{
			ChartRenderHelper.DoublePair minMax = new ChartRenderHelper.DoublePair(this.minValue, this.maxValue);
			ChartRenderHelper.swapDoubles(minMax);
			this.minValue = minMax.first;
			this.maxValue = minMax.second;
		}

		this.initStepper(this.getChart().getScaleInfo());
		AxisScale.Range roundArgs = new AxisScale.Range(this.minValue, this.maxValue);
		this.stepper.nextStep(roundArgs);
		this.minValue = roundArgs.min;
		this.maxValue = roundArgs.max;
		if (swapped)
		{
			ChartRenderHelper.DoublePair minMax = new ChartRenderHelper.DoublePair(this.minValue, this.maxValue);
			ChartRenderHelper.swapDoubles(minMax);
			this.minValue = minMax.first;
			this.maxValue = minMax.second;
		}

		this.invalidate(this.changeFlags | 0x20);
	}

	public int getItemIndex(int index, int series)
	{
		return index;
	}

	public SeriesAttributes getChildElement(SeriesAttributes element)
	{
		return null;
	}

	/**
	 * Only user-fixed bounds are written, because auto-scaled ones come back from the data.
	 */
	public boolean ShouldSerializeMin()
	{
		return (this.style & 0x1000) == 0 && this.minValue != 1.79769E308;
	}

	public boolean ShouldSerializeMax()
	{
		return (this.style & 0x1000) == 0 && this.maxValue != -1.79769E308;
	}

	/**
	 * True when the position differs from the default: 0 for the primary axis and 2 for the
	 * others.
	 */
	public boolean ShouldSerializePosition()
	{
		return this.isPrimary() == (this.position != 0);
	}

	/**
	 * Copies every field from another axis. Reference fields such as labels, title, sections,
	 * stepper, formats, line and scroll bar end up shared by both axes, while the font state and
	 * rangeBounds go into this axis's own objects.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object object)
	{
		super.a((Axis)object);
		Axis source = (Axis)object;
		this.vertical = source.vertical;
		this.m_index = source.m_index;
		this.fontSettings.copyFrom(source.fontSettings);
		this.axisLine = source.axisLine;
		this.position = source.position;
		this.separation = source.separation;
		this.rangeSet = source.rangeSet;
		this.changeFlags = source.changeFlags;
		this.style = source.style;
		this.minValue = source.minValue;
		this.maxValue = source.maxValue;
		this.rangeStart = source.rangeStart;
		this.rangeEnd = source.rangeEnd;
		this.visibleStart = source.visibleStart;
		this.visibleEnd = source.visibleEnd;
		this.pixelsPerUnit = source.pixelsPerUnit;
		this.scrollPixelsPerUnit = source.scrollPixelsPerUnit;
		this.logBase = source.logBase;
		this.stepper = source.stepper;
		this.step = source.step;
		this.minorStep = source.minorStep;
		this.tickOffset = source.tickOffset;
		this.customSteps = source.customSteps;
		this.scrollSize = source.scrollSize;
		this.scrollOffset = source.scrollOffset;
		this.scrollBar = source.scrollBar;
		this.zoomed = source.zoomed;
		this.pixelsPerUnitBeforeZoom = source.pixelsPerUnitBeforeZoom;
		this.labelsFormat = source.labelsFormat;
		this.dataFormat = source.dataFormat;
		this.labelValue = source.labelValue;
		this.scaleUnit = source.scaleUnit;
		this.firstLabel = source.firstLabel;
		this.labelAngle = source.labelAngle;
		this.lineSpacing = source.lineSpacing;
		this.maxSizePercentage = source.maxSizePercentage;
		this.labelTrimming = source.labelTrimming;
		this.title = source.title;
		this.keyLabels = source.keyLabels;
		this.labels = source.labels;
		this.sections = source.sections;
		this.customGridLines = source.customGridLines;
		this.leadingInset = source.leadingInset;
		this.trailingInset = source.trailingInset;
		this.rangeBounds.setTo(source.rangeBounds);
		this.hitSection = source.hitSection;
		this.hitValue = source.hitValue;
		return this;
	}

	@Override
	public void initFields()
	{
		super.initFields();
		this.resetFontAndRangeBounds();
	}

	/**
	 * Gives the axis a fresh font state and an empty rangeBounds.
	 */
	public void resetFontAndRangeBounds()
	{
		this.fontSettings = new FontState();
		this.rangeBounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	// Version-8 members that AxisX and AxisY, the kinds of axis, call or supply. The chart host is the ambient.
	public com.belnevo.pelvorix.server.internal.Internal.IAmbient getAmbient() { return this.getChart(); }
	// ModelHolder's names for the scroll bar members: the bar moved, the bar, and the name it goes by.
	public void setModel(ScrollBar model) { this.onScroll(model); }
	public ScrollBar getModel(boolean create) { return this.getScrollBar(create); }
	public String getDescription() { return this.getIdentifier(); }
	// ChangeListener's name for serialize: the property bag reads or writes the axis.
	public void handleChange(boolean save, ChartPropertyBag serializer) { this.serialize(save, serializer); }
	// Each kind names itself, measures along its side of the version-8 layout and lists its command states.
	protected abstract String getDefaultName();
	protected abstract void setDefaultName(String value);
	protected abstract int computeLabelSize(ChartElementBase wrapper, int offset);
	protected abstract int measureStep(ChartElementBase wrapper, int increment);
	public abstract int measureExtent(ChartElementBase wrapper);
	protected abstract void applyUpdates(com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates updates);
	// The axis's own state persists through serialize(ChartPropertyBag); these version-8 state passes
	// carry only what a kind of axis adds, so the axis's own part of each has nothing to do.
	protected void readState(com.belnevo.server.internal.Internal.IPersistReader reader) { }
	protected void writeState(com.belnevo.server.internal.Internal.IPersistWriter writer) { }
	protected void restoreState() { }
	protected void storeState() { }
	protected void applySectionState(AxisSectionBase.SectionState state) { }
	protected void insertSection(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean recursive) { }
	// IPropertyManagerContainer's names for these passes, which AxisX and AxisY declare: load and save
	// restore and store the state, loadData inserts a section node, applyProperties applies one.
	public void onLoad() { this.restoreState(); }
	public void onSave() { this.storeState(); }
	public void loadData(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean recursive) { this.insertSection(node, level, index, recursive); }
	/**
	 * Packs the container's arguments into a SectionState, lets the kind of axis apply it, and
	 * writes visible back as modified and dirty as complete.
	 */
	public void applyProperties(com.belnevo.server.internal.Internal.IPropertyManagerContainer.PropertyManagerArgs args) { AxisSectionBase.SectionState state = new AxisSectionBase.SectionState(args.node, args.level, args.index, args.recursive, args.modified, args.complete); this.applySectionState(state); args.modified = state.visible; args.complete = state.dirty; }
	// The version-8 menu and data-binding hooks a kind of axis fills in (AxisX): the axis itself adds
	// no context commands of its own, and has no field bindings for a transformer to label.
	protected int[] computeTickPositions() { return new int[0]; }
	protected void applyTransformer(com.belnevo.server.internal.Data.DataField field, com.belnevo.server.internal.Data.IDataAnalysisTransformer transformer) { }
	// Both ModelHolder and ChartElement3 name it: the axis is shown under its description.
	public String getDisplayName() { return this.getDescription(); }
	// A new ambient that is a chart host becomes the axis's chart.
	protected void applyAmbient(com.belnevo.pelvorix.server.internal.Internal.IAmbient value) { if (value instanceof ChartHost) this.setChart((ChartHost) value); }
	/**
	 * Only chart hosts are taken; any other ambient is ignored.
	 */
	public void setAmbient(com.belnevo.pelvorix.server.internal.Internal.IAmbient value) { applyAmbient(value); }
	// The version-8 painters' plot context: Y values run from its marginBottom in the direction priority,
	// X values from marginRight in the direction colShift (both set by the layout, turned for a
	// horizontal chart). The offset is valueToPixel's; this axis holds one scale, so the scale adds none.
	public int getDirection(ChartElementBase element) { return this.vertical ? element.priority : element.colShift; }
	// The scale sections of the version-8 kinds of axis (AxisX, AxisY); the first is made with the collection.
	private AxisScaleCollection scales = null;
	public AxisScaleCollection getScaleCollection() { return this.getScales(); }
	/**
	 * Created lazily with the ambient chart and this axis.
	 */
	public AxisScaleCollection getScales() { if (this.scales == null) this.scales = new AxisScaleCollection(this.getAmbient(), this); return this.scales; }
	// The version-8 axis passes (002 AxisCollection) on this axis's version-7 operations of the same role: a
	// PaintMark paints and hit-tests through a ChartView on its chart and graphics; the version-8 parent element
	// is no version-7 layout element, so the chart's ScaleInfo (the element the version-7 passes hand in) serves.
	private static ChartView viewOf(PaintContext mark) { return new ChartView(mark.chart, mark.graphics); }
	/**
	 * Uses the chart's ScaleInfo as the layout element and copies the shrunk bounds back into the
	 * caller's rectangle.
	 */
	public void arrange(ChartElementBase parent, com.belnevo.server.internal.Internal.IGraphicsEx g, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, int flags) { final PlotAreaArgs args = new PlotAreaArgs(this.getChart().getScaleInfo(), g, bounds, flags); this.adjustPlotArea(args); bounds.setTo(args.bounds); }
	// The six leading arguments are the version-7 layout's (extent along and across, then the two insets); the version-7 layout reads neither the collection nor stacking.
	public void layoutAxis(ChartElementBase parent, com.belnevo.server.internal.Internal.IGraphicsEx g, int leftDist, int rightDist, int topUsed, int bottomUsed, AxisCollection<?> axes, boolean stacking) { this.layout(this.getChart().getScaleInfo(), g, leftDist, rightDist, topUsed, bottomUsed); }
	/**
	 * The view is built from the mark's chart and graphics. The sides bits and the hit section are
	 * written back into ds.
	 */
	public int paintAxis(DrawState ds) { final DrawArgs args = new DrawArgs(viewOf(ds.mark), ds.clip, ds.level, ds.flags, ds.section); final int result = this.draw(args); ds.level = args.sides; ds.section = args.section; return result; }
	public void paintSections(PaintMark mark) { this.drawSections(viewOf(mark)); }
	// A version-7 hit that is no version-8 hit element (the axis, a section) is not reported to the version-8 caller.
	public com.belnevo.pelvorix.server.internal.Internal.IHitTestElement hitTest(HitInfo hi) { final HitTestRequest request = new HitTestRequest(viewOf(hi.mark), hi.vertFlags, hi.horzFlags, hi.rectangles, hi.flags, hi.textInfo); final ChartElement3 hit = this.hitTest(request); hi.flags = request.sides; return hit instanceof com.belnevo.pelvorix.server.internal.Internal.IHitTestElement ? (com.belnevo.pelvorix.server.internal.Internal.IHitTestElement) hit : null; }
	/** A version-8 paint pass over one axis: the sides drawn so far come in as level and go out updated (DrawArgs.sides). */
	public static class DrawState
	{
		public PaintMark mark; public com.belnevo.sfxnet.System.Drawing.Rectangle[] clip; public int level; public int flags; public AxisSection section; public ScaleSection scale;
		public DrawState(PaintMark mark, com.belnevo.sfxnet.System.Drawing.Rectangle[] clip, int level, int flags, AxisSection section, ScaleSection scale) { this.mark = mark; this.clip = clip; this.level = level; this.flags = flags; this.section = section; this.scale = scale; }
	}
	/** A version-8 hit test over one axis: the point, the areas, and the sides flags handed on to the next axis (HitTestRequest.sides). */
	public static class HitInfo
	{
		public PaintMark mark; public int vertFlags; public int horzFlags; public com.belnevo.sfxnet.System.Drawing.Rectangle[] rectangles; public int flags; public boolean textInfo;
		public HitInfo(PaintMark mark, int vertFlags, int horzFlags, com.belnevo.sfxnet.System.Drawing.Rectangle[] rectangles, int flags, boolean textInfo) { this.mark = mark; this.vertFlags = vertFlags; this.horzFlags = horzFlags; this.rectangles = rectangles; this.flags = flags; this.textInfo = textInfo; }
	}
	/** A value drawn on a scale section; a kind of axis that clamps it (isOutOfRange) writes the pixel into index. */
	public static class ScaleValue
	{
		public ChartElementBase context = null;
		public double value = 0.0;
		public ScaleSection scale = null;
		public int index = 0;

		public ScaleValue(ChartElementBase context, double value, ScaleSection scale)
		{
			this.context = context;
			this.value = value;
			this.scale = scale;
		}
	}
	/** The axis's own single scale never clamps; AxisY clamps values outside one of several scales. */
	protected boolean isOutOfRange(ScaleValue res) { return false; }
	/**
	 * Same arithmetic as valueToPixel(LayoutElement, double), measured from marginBottom or
	 * marginRight with getDirection's sign. Example: visibleStart 0, 5 px/unit, value 10, inset
	 * 20: 50.5 + 20 truncates to 70. A clamping subclass returns its own pixel first.
	 */
	public int valueToPixel(ChartElementBase element, ScaleSection scale, double value)
	{
		ScaleValue clamped = new ScaleValue(element, value, scale);
		if (scale != null && this.isOutOfRange(clamped))
			return clamped.index;
		double offset = Math.max(-1.073741824E09, Math.min(1.073741823E09, (this.toAxisScale(value) - this.visibleStart) * this.pixelsPerUnit + 0.5));
		int pixelOffset = (int) (offset + this.leadingInset);
		return (this.vertical ? element.marginBottom : element.marginRight) + getDirection(element) * pixelOffset;
	}
	public int toPixelInScale(ChartElementBase element, ScaleSection scale, double value) { return valueToPixel(element, scale, value); }
	public int toPixel(ChartElementBase element, double value) { return valueToPixel(element, null, value); }
	// A Y axis lies across the page when the plot context is laid out horizontally (enabled), an X axis when not.
	public boolean isHorizontalIn(ChartElementBase element) { return element.enabled == this.vertical; }

	/**
	 * Names the layouts applyLabelLayout tries; End follows the last one.
	 */
	private enum LabelLayout
	{
		Normal(0),
		Staggered(1),
		FortyFive(2),
		Vertical(3),
		End(4);

		public final Underlying mUnderlyingValue;

		LabelLayout(int value)
		{
			mUnderlyingValue = new Underlying(value);
		}

		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int Normal = 0;
			public static final int Staggered = 1;
			public static final int FortyFive = 2;
			public static final int Vertical = 3;
			public static final int End = 4;
			public int mValue;

			public Underlying()
			{
				this(0);
			}

			public Underlying(int mValue)
			{
				this.mValue = mValue;
			}

			public Underlying(LabelLayout layout)
			{
				assign(layout.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object object)
			{
				super.a(object);
				mValue = ((Underlying)object).mValue;
				return this;
			}

			public Underlying assign(Underlying underlying)
			{
				return (Underlying)a((com.belnevo.sfxnet.System.Object)underlying);
			}

			public Underlying copy()
			{
				return (Underlying)memberwiseClone();
			}

			public static Underlying fromValue(int value)
			{
				return new Underlying(value);
			}

			public static int toInt(Underlying underlying)
			{
				return underlying.mValue;
			}

			public static int toInt(com.belnevo.sfxnet.System.Enum value)
			{
				return toInt((Underlying)value);
			}

			public static int toInt(com.belnevo.sfxnet.System.Object object)
			{
				return toInt((Underlying)object);
			}

			public boolean d()
			{
				return false;
			}

			public static Underlying of(LabelLayout layout)
			{
				return layout.mUnderlyingValue;
			}

			/**
			 * ORs the members' values. Example: Staggered and FortyFive give 3.
			 */
			public static Underlying ofSet(EnumSet<LabelLayout> set)
			{
				int value = 0;
				for (LabelLayout layout : set)
				{
					value |= layout.mUnderlyingValue.mValue;
				}

				return new Underlying(value);
			}

			/**
			 * Returns the member with exactly this value and throws IllegalArgumentException for
			 * any other value.
			 */
			public static LabelLayout toEnum(Underlying underlying)
			{
				for (LabelLayout layout : LabelLayout.values())
				{
					if (layout.mUnderlyingValue.mValue == underlying.mValue)
					{
						return layout;
					}
				}

				throw new IllegalArgumentException();
			}

			/**
			 * Takes members greedily in sorted order while their bits remain. Normal (0) always
			 * matches. Example: 3 gives Normal, Staggered and FortyFive.
			 */
			public static EnumSet<LabelLayout> toEnumSet(Underlying underlying)
			{
				LabelLayout[] layouts = LabelLayout.values();
				Arrays.sort(layouts);
				EnumSet<LabelLayout> set = EnumSet.noneOf(LabelLayout.class);
				int remaining = underlying.mValue;
				for (LabelLayout layout : layouts)
				{
					if ((layout.mUnderlyingValue.mValue & remaining) == layout.mUnderlyingValue.mValue)
					{
						remaining -= layout.mUnderlyingValue.mValue;
						set.add(layout);
					}
				}

				return set;
			}

			public Enum<?> e()
			{
				return toEnum(this);
			}

			public EnumSet<?> f()
			{
				return toEnumSet(this);
			}

			/**
			 * Equal only to another instance of exactly this class with the same value.
			 */
			protected boolean c(com.belnevo.sfxnet.System.Object object)
			{
				if (object == null)
				{
					return false;
				}

				if (!((Object)object).getClass().equals(Underlying.class))
				{
					return false;
				}

				return mValue == ((Underlying)object).mValue;
			}

			protected int g()
			{
				return Underlying.class.hashCode() + mValue;
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}

			public com.belnevo.sfxnet.System.Enum h()
			{
				return copy();
			}

			public com.belnevo.sfxnet.internal.ValueType copyAsValueType()
			{
				return copy();
			}
		}
	}

	/**
	 * The bounds are copied, so drawScrollBar can trim and shift them without changing the area it
	 * came from.
	 */
	private static class ScrollBarArgs
	{
		public ChartView context = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		public dw layout = new dw();

		private ScrollBarArgs(ChartView context, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, dw layout)
		{
			this.context = context;
			this.bounds.setTo(bounds);
			this.layout = layout;
		}
	}

	public static class Range
	{
		public double min = 0.0;
		public double max = 0.0;

		public Range(double min, double max)
		{
			this.min = min;
			this.max = max;
		}
	}

	/**
	 * normalized true asks for data values ordered low to high; false asks for the raw window in
	 * axis-scale units.
	 */
	public static class RangeQuery
	{
		public double min = 0.0;
		public double max = 0.0;
		public boolean normalized = false;

		public RangeQuery(double min, double max, boolean normalized)
		{
			this.min = min;
			this.max = max;
			this.normalized = normalized;
		}
	}

	/**
	 * bounds is held by reference, so adjustPlotArea's shrinking reaches the caller's rectangle.
	 */
	public static class PlotAreaArgs
	{
		public LayoutElement element = null;
		public Canvas graphics = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		public int flags = 0;

		public PlotAreaArgs(LayoutElement element, Canvas graphics, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, int flags)
		{
			this.element = element;
			this.graphics = graphics;
			this.bounds = bounds;
			this.flags = flags;
		}
	}

	/**
	 * size is the caller's object, and measureLabels writes the measured label size into it.
	 */
	private static class LabelMeasureArgs
	{
		public Canvas graphics = null;
		public boolean dataFormat = false;
		public Size size = new Size();

		private LabelMeasureArgs(Canvas graphics, boolean dataFormat, Size size)
		{
			this.graphics = graphics;
			this.dataFormat = dataFormat;
			this.size = size;
		}
	}

	/**
	 * size is updated in place by rotateSize.
	 */
	private static class RotationArgs
	{
		public boolean horizontal = false;
		public Size size = new Size();
		public int angle = 0;

		private RotationArgs(boolean horizontal, Size size, int angle)
		{
			this.horizontal = horizontal;
			this.size = size;
			this.angle = angle;
		}
	}

	private static class LayoutArgs
	{
		public com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = null;
		public dw layout = new dw();

		private LayoutArgs(com.belnevo.sfxnet.System.Drawing.Rectangle[] areas, dw layout)
		{
			this.areas = areas;
			this.layout = layout;
		}
	}

	private static class HitTestArgs
	{
		public ChartView context = null;
		public dw layout = new dw();
		public AxisSection section = null;

		private HitTestArgs(ChartView context, dw layout, AxisSection section)
		{
			this.context = context;
			this.layout = layout;
			this.section = section;
		}
	}

	/**
	 * sides collects the side bits of the axes already drawn and goes out updated; parts selects
	 * what to draw; section returns any section hit.
	 */
	public static class DrawArgs
	{
		public ChartView context = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = null;
		public int sides = 0;
		public int parts = 0;
		public AxisSection section = null;

		public DrawArgs(ChartView context, com.belnevo.sfxnet.System.Drawing.Rectangle[] areas, int sides, int parts, AxisSection section)
		{
			this.context = context;
			this.areas = areas;
			this.sides = sides;
			this.parts = parts;
			this.section = section;
		}
	}

	/**
	 * target is cast to ChartView in drawGridAndLabels. min and max are the visible data range.
	 */
	private static class GridArgs
	{
		public ChartModelBase target = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = null;
		public int sides = 0;
		public int parts = 0;
		public as state = new as();
		public dw layout = new dw();
		public double min = 0.0;
		public double max = 0.0;

		private GridArgs(ChartModelBase target, com.belnevo.sfxnet.System.Drawing.Rectangle[] areas, int sides, int parts, as state, dw layout, double min, double max)
		{
			this.target = target;
			this.areas = areas;
			this.sides = sides;
			this.parts = parts;
			this.state = state;
			this.layout = layout;
			this.min = min;
			this.max = max;
		}
	}

	private static class MarkerArgs
	{
		public ChartView context = null;
		public dw layout = new dw();
		public as state = new as();
		public int x = 0;
		public int y = 0;

		private MarkerArgs(ChartView context, dw layout, as state, int x, int y)
		{
			this.context = context;
			this.layout = layout;
			this.state = state;
			this.x = x;
			this.y = y;
		}
	}

	/**
	 * lastPosition and lastStaggeredPosition go out updated, so the next label's overlap test
	 * measures from the last label drawn in its row.
	 */
	private static class LabelArgs
	{
		public ChartView context = null;
		public dw layout = new dw();
		public int x = 0;
		public int y = 0;
		public as state = new as();
		public double value = 0.0;
		public int index = 0;
		public int position = 0;
		public int lastPosition = 0;
		public int lastStaggeredPosition = 0;
		public boolean forced = false;
		public double offset = 0.0;
		public double labelValue = 0.0;
		public boolean checkOverlap = false;

		private LabelArgs(ChartView context, dw layout, int x, int y, as state, double value, int index, int position, int lastPosition, int lastStaggeredPosition, boolean forced, double offset, double labelValue, boolean checkOverlap)
		{
			this.context = context;
			this.layout = layout;
			this.x = x;
			this.y = y;
			this.state = state;
			this.value = value;
			this.index = index;
			this.position = position;
			this.lastPosition = lastPosition;
			this.lastStaggeredPosition = lastStaggeredPosition;
			this.forced = forced;
			this.offset = offset;
			this.labelValue = labelValue;
			this.checkOverlap = checkOverlap;
		}
	}

	private static class SpaceArgs
	{
		public com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = null;
		public dw layout = new dw();

		private SpaceArgs(com.belnevo.sfxnet.System.Drawing.Rectangle[] areas, dw layout)
		{
			this.areas = areas;
			this.layout = layout;
		}
	}

	private static class ColorArgs
	{
		public ChartView context = null;
		public Color textColor = new Color();
		public Color interlaceColor = new Color();

		private ColorArgs(ChartView context, Color textColor, Color interlaceColor)
		{
			this.context = context;
			this.textColor = textColor;
			this.interlaceColor = interlaceColor;
		}
	}

	private static class AlignmentArgs
	{
		public ChartView context = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = null;
		public dw layout = new dw();
		public int flags = 0;

		private AlignmentArgs(ChartView context, com.belnevo.sfxnet.System.Drawing.Rectangle[] areas, dw layout, int flags)
		{
			this.context = context;
			this.areas = areas;
			this.layout = layout;
			this.flags = flags;
		}
	}

	private static class AxisLineArgs
	{
		public ChartView context = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = null;
		public dw layout = new dw();

		private AxisLineArgs(ChartView context, com.belnevo.sfxnet.System.Drawing.Rectangle[] areas, dw layout)
		{
			this.context = context;
			this.areas = areas;
			this.layout = layout;
		}
	}

	private static class TickYArgs
	{
		public ChartView context = null;
		public dw layout = new dw();
		public int y = 0;
		public as state = new as();
		public int length = 0;

		private TickYArgs(ChartView context, dw layout, int y, as state, int length)
		{
			this.context = context;
			this.layout = layout;
			this.y = y;
			this.state = state;
			this.length = length;
		}
	}

	private static class TickXArgs
	{
		public ChartView context = null;
		public dw layout = new dw();
		public int x = 0;
		public as state = new as();
		public int length = 0;

		private TickXArgs(ChartView context, dw layout, int x, as state, int length)
		{
			this.context = context;
			this.layout = layout;
			this.x = x;
			this.state = state;
			this.length = length;
		}
	}

	private static class Tick3DYArgs
	{
		public ChartView context = null;
		public Pen pen = null;
		public int y = 0;
		public boolean drawGrid = false;
		public dw layout = new dw();
		public int length = 0;

		private Tick3DYArgs(ChartView context, Pen pen, int y, boolean drawGrid, dw layout, int length)
		{
			this.context = context;
			this.pen = pen;
			this.y = y;
			this.drawGrid = drawGrid;
			this.layout = layout;
			this.length = length;
		}
	}

	private static class Tick3DXArgs
	{
		public ChartView context = null;
		public Pen pen = null;
		public int x = 0;
		public boolean drawGrid = false;
		public dw layout = new dw();
		public int length = 0;

		private Tick3DXArgs(ChartView context, Pen pen, int x, boolean drawGrid, dw layout, int length)
		{
			this.context = context;
			this.pen = pen;
			this.x = x;
			this.drawGrid = drawGrid;
			this.layout = layout;
			this.length = length;
		}
	}

	private static class CustomGridArgs
	{
		public ChartView context = null;
		public int parts = 0;
		public dw layout = new dw();

		private CustomGridArgs(ChartView context, int parts, dw layout)
		{
			this.context = context;
			this.parts = parts;
			this.layout = layout;
		}
	}

	/**
	 * bounds is copied, so getTitleBounds can move it without changing rangeBounds.
	 */
	private static class TitleDrawArgs
	{
		public ChartView context = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		public dw layout = new dw();
		public int colorResult = 0;

		private TitleDrawArgs(ChartView context, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, dw layout, int colorResult)
		{
			this.context = context;
			this.bounds.setTo(bounds);
			this.layout = layout;
			this.colorResult = colorResult;
		}
	}

	private static class TitleBoundsArgs
	{
		public ChartView context = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		public dw layout = new dw();

		private TitleBoundsArgs(ChartView context, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, dw layout)
		{
			this.context = context;
			this.bounds.setTo(bounds);
			this.layout = layout;
		}
	}

	private static class BackgroundArgs
	{
		public ChartView context = null;
		public com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = null;
		public dw layout = new dw();

		private BackgroundArgs(ChartView context, com.belnevo.sfxnet.System.Drawing.Rectangle[] areas, dw layout)
		{
			this.context = context;
			this.areas = areas;
			this.layout = layout;
		}
	}

	/**
	 * sides goes out updated by hitTest for the next axis.
	 */
	public static class HitTestRequest
	{
		public ChartView context = null;
		public int x = 0;
		public int y = 0;
		public com.belnevo.sfxnet.System.Drawing.Rectangle[] areas = null;
		public int sides = 0;
		public boolean customGridOnly = false;

		public HitTestRequest(ChartView context, int x, int y, com.belnevo.sfxnet.System.Drawing.Rectangle[] areas, int sides, boolean customGridOnly)
		{
			this.context = context;
			this.x = x;
			this.y = y;
			this.areas = areas;
			this.sides = sides;
			this.customGridOnly = customGridOnly;
		}
	}

	/**
	 * Filled with the new collections before swapLabels and holding the old ones after.
	 */
	public static class LabelSwap
	{
		public LabelList labels = null;
		public LabelList keyLabels = null;

		public LabelSwap(LabelList labels, LabelList keyLabels)
		{
			this.labels = labels;
			this.keyLabels = keyLabels;
		}
	}

	/**
	 * The appearance one axis pass draws with, handed from step to step and copied back with assignFrom():
	 * the label renderer (gd) and font (aH), the interlace colour (ge), whether ticks and gridlines
	 * show (gf), the pen (gg), the tick mark style (gh: 0 none, 1 one side, 2 the other), whether
	 * alternate cells are interlaced (gi), whether the pen is dashed in a 2D chart so it is drawn
	 * without antialiasing (gj), and whether the pass is the major one (ct).
	 */
	static final class as
	{
		public LabelRenderer gd = null;
		public Font aH = null;
		public Color ge = new Color();
		public boolean gf = false;
		public Pen gg = null;
		public int gh = 0;
		public boolean gi = false;
		public boolean gj = false;
		public boolean ct = false;

		/** Clears the value fields for a new pass; the renderer, font and pen are kept. */
		public void resetValues()
		{
			ge = new Color();
			gf = false;
			gh = 0;
			gi = false;
			gj = false;
			ct = false;
		}

		/** Takes the other state's values, sharing its renderer, font and pen. */
		public void assignFrom(as other)
		{
			gd = other.gd;
			aH = other.aH;
			ge.set(other.ge);
			gf = other.gf;
			gg = other.gg;
			gh = other.gh;
			gi = other.gi;
			gj = other.gj;
			ct = other.ct;
		}

		/** The pen, tick mark and visibility of a gridline, in the given highlight state. */
		public void applyToGridLine(ChartView context, GridLine line, int highlight)
		{
			applyToLine(context, line, line.getTickMark(), line.isVisible(), highlight);
		}

		/**
		 * The same values as the section collection's AppearanceState: gd its textPainter, aH its
		 * font, ge its color, gf visible, gg brush, gh tickMark, gi shadow (interlaced), gj render3D.
		 */
		public AppearanceState toAppearance()
		{
			AppearanceState state = new AppearanceState();
			state.textPainter = gd;
			state.font = aH;
			state.color.set(ge);
			state.visible = new com.belnevo.sfxnet.System.Boolean(gf);
			state.brush = gg;
			state.tickMark = new TickMark.Underlying(gh);
			state.shadow = new com.belnevo.sfxnet.System.Boolean(gi);
			state.render3D = new com.belnevo.sfxnet.System.Boolean(gj);
			return state;
		}

		/** Takes back the values a section search or refresh left in the AppearanceState. */
		public void copyFromAppearance(AppearanceState other)
		{
			gd = other.textPainter;
			aH = other.font;
			ge.set(other.color);
			gf = other.visible.mValue;
			gg = other.brush;
			gh = other.tickMark.mValue;
			gi = other.shadow.mValue;
			gj = other.render3D.mValue;
		}

		public void applyToLine(ChartView context, Line line, int tickMark, boolean visible, int highlight)
		{
			gh = tickMark;
			gf = visible;
			// getLineStyle creates the pen for the highlight state, and drawGridAndLabels disposes
			// it after each pass.
			gg = context.getLineStyle(line, highlight);
			gj = !context.chart.getAttributes3D().isEnabled() && gg.getDashStyle() != 0;
		}
	}

	/**
	 * The layout of one axis pass, handed from step to step and copied back with assignFrom(). Lengths are
	 * in pixels; sT is the total thickness the axis takes from its area.
	 */
	static final class dw
	{
		/** The canvas the pass measures and draws with. */
		public Canvas aO = null;
		/** Gap between the axis line and the tick marks, signed like the ticks. */
		public int so = 0;
		/** 3D depth of the axis, 0 without 3D. */
		public int sp = 0;
		/** Tick mark length, negative on the far side. */
		public int sq = 0;
		/** Position of the axis line. */
		public int sr = 0;
		/** Depth (z) at which the axis is drawn. */
		public int ss = 0;
		/** The axis is on the far side of the plot. */
		public boolean st = false;
		/** Index of the area the axis takes its space from. */
		public int su = 0;
		/** Title thickness. */
		public int sv = 0;
		/** Separation between the labels and the title. */
		public int sw = 0;
		/** The scroll bar is embedded in the 3D wall. */
		public boolean sx = false;
		/**
		 * True for the first axis drawn on its side; only then is the axis line drawn.
		 */
		public boolean sy = false;
		/** Labels are staggered. */
		public boolean sz = false;
		/** Labels go into fixed-size boxes. */
		public boolean sA = false;
		/** Labels come from the label collection. */
		public boolean sB = false;
		/** Direction (1 or -1) in which the labels move away from the line. */
		public int sC = 0;
		/**
		 * Set for vertical axes when the far side and the sign of leftInset disagree. Labels
		 * aligned right are then shifted by one label width.
		 */
		public boolean sD = false;
		/**
		 * The label list chosen for this pass by getDisplayLabels.
		 */
		public LabelList sE = null;
		/**
		 * Value offset added to tick and marker positions: half a unit for centred category
		 * labels, otherwise 0.
		 */
		public double sF = 0.0;
		/**
		 * Offset in values that keeps category steps aligned when scrolled. It is also added to
		 * label indices.
		 */
		public double sG = 0.0;
		/** Label thickness. */
		public int sH = 0;
		/**
		 * A label index drawLabel does not repeat; each pass resets it to -1.
		 */
		public int sI = 0;
		/**
		 * Maximum point index on category passes. It is added to label positions and gives the
		 * staggering parity.
		 */
		public int sJ = 0;
		/** Start of the range. */
		public double sK = 0.0;
		/** The pass is in 3D. */
		public boolean sL = false;
		/**
		 * Label box relative to its anchor, from alignRect.
		 */
		public com.belnevo.sfxnet.System.Drawing.Rectangle sM = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		/** The axis has a scroll bar. */
		public boolean sN = false;
		/**
		 * Parts bit 0x8000 for this pass. It selects which pass draws gridlines and adds 0x4002 to
		 * the result.
		 */
		public boolean sO = false;
		/**
		 * Colour result from resolveColors, passed as the highlight state when gridline pens are
		 * made.
		 */
		public int sP = 0;
		/**
		 * Section found at the last tick visited; draw reports it.
		 */
		public AxisSection sQ = null;
		/**
		 * Result bits draw returns. hitTest reads 0x2000 as the axis, 0x4000 as the title and
		 * 0x8000 as a section hit.
		 */
		public int sR = 0;
		/**
		 * Label alignment across the axis: 0 near, 1 centre, 2 far.
		 */
		public int sS = 0;
		public int sT = 0;
		/** The axis is laid out horizontally. */
		public boolean fM = false;
		/** Size of the largest label. */
		public Size jf = new Size();
		/**
		 * Label alignment along the axis, with the same 0, 1 and 2.
		 */
		public int alignment = 0;
		/**
		 * Offsets from the tick to the label anchor: xGap is subtracted from x and yGap added to
		 * y.
		 */
		public int xGap = 0;
		public int yGap = 0;
		/**
		 * Last tick x and y from drawGridAndLabels; drawMarker starts from them.
		 */
		public int aj = 0;
		public int ak = 0;

		/** Takes every value of other; the rectangle and size are copied into this layout's own. */
		public void assignFrom(dw other)
		{
			if (other == this)
			{
				return;
			}

			this.aO = other.aO;
			this.so = other.so;
			this.sp = other.sp;
			this.sq = other.sq;
			this.sr = other.sr;
			this.ss = other.ss;
			this.st = other.st;
			this.su = other.su;
			this.sv = other.sv;
			this.sw = other.sw;
			this.sx = other.sx;
			this.sy = other.sy;
			this.sz = other.sz;
			this.sA = other.sA;
			this.sB = other.sB;
			this.sC = other.sC;
			this.sD = other.sD;
			this.sE = other.sE;
			this.sF = other.sF;
			this.sG = other.sG;
			this.sH = other.sH;
			this.sI = other.sI;
			this.sJ = other.sJ;
			this.sK = other.sK;
			this.sL = other.sL;
			this.sM.setTo(other.sM);
			this.sN = other.sN;
			this.sO = other.sO;
			this.sP = other.sP;
			this.sQ = other.sQ;
			this.sR = other.sR;
			this.sS = other.sS;
			this.sT = other.sT;
			this.fM = other.fM;
			this.jf.copySizeFrom(other.jf);
			this.alignment = other.alignment;
			this.xGap = other.xGap;
			this.yGap = other.yGap;
			this.aj = other.aj;
			this.ak = other.ak;
		}

		/** A copy that shares nothing mutable with this layout. */
		public dw copy()
		{
			dw copy = new dw();
			copy.assignFrom(this);
			return copy;
		}
	}
	// The version-8 dialogs' names: the resolved label font and the scale limits of this axis.
	public Font getResolvedFont() { return this.getFont(); }
	public double getMinimumValue() { return this.getMin(); }
	public double getMaximumValue() { return this.getMax(); }
	/** The version-8 highlight filters' name: true for an axis of the X orientation (not vertical), whose series use the X values. */
	public com.belnevo.sfxnet.System.Boolean getEnabled2() { return new com.belnevo.sfxnet.System.Boolean(!this.isVerticalAxis()); }
}
