package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.TextFormats;
import com.belnevo.sfxnet.internal.Validator;
import java.io.Serializable;

/**
 * Abstract base for chart axes: it holds the scale range, tick values, padding and scroll state,
 * and asks for a repaint whenever a setter changes something that affects drawing.
 */
public abstract class Axis extends ChartElementBase implements Paintable, HitTarget, IScalable, ChartElement, Scrollable, Gridded, IPersistable, Editable, AxisHost, Renderable, Serializable {
	private Boolean horizontal = new Boolean(false);
	private Line axisLine = (Line) null;
	private Int32 indexB = new Int32(0);
	private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
	private Double autoMinimum = new Double(0.0);
	private Double autoMaximum = new Double(0.0);
	private Double rangeStart = new Double(0.0);
	private Double rangeEnd = new Double(0.0);
	private Double endOffset = new Double(0.0);
	private Double endPosition = new Double(0.0);
	private Double baseScale = new Double(0.0);
	private Double[] cachedValues = (Double[]) null;
	private Int32 firstIndex = new Int32(0);
	private Int32 indexD = new Int32(0);
	private Double lineSpacing = new Double(0.0);
	private Int32 gap = new Int32(0);
	private TextFormats.LabelStyle labelStyle = new TextFormats.LabelStyle();
	private AxisSectionCollection sections = (AxisSectionCollection) null;
	private CustomGridLineCollection customGridLines = (CustomGridLineCollection) null;
	private Int32 gridCount = new Int32(0);

	// Private holder classes used by Axis.
	private static class TickSet {
		public Bounds[] handles = (Bounds[]) null;
		public ValueBuffer state = new ValueBuffer();

		private TickSet(Bounds[] handles2, ValueBuffer state2) {
			handles = handles2;
			state = state2;
		}
	}

	private static class ColorPair {
		public ChartHitTester owner = (ChartHitTester) null;
		public Color fillColor = new Color();
		public Color borderColor = new Color();

		private ColorPair(ChartHitTester owner2, Color fillColor, Color borderColor) {
			owner = owner2;
			this.fillColor = fillColor;
			this.borderColor = borderColor;
		}
	}

	private static class LabelContext {
		public ChartHitTester owner = (ChartHitTester) null;
		public Bounds[] bounds = (Bounds[]) null;
		public ValueBuffer layout = new ValueBuffer();
		public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

		private LabelContext(ChartHitTester owner2, Bounds[] bounds2, ValueBuffer layout2,
				DrawTextStyles.Underlying textStyles2) {
			owner = owner2;
			bounds = bounds2;
			layout = layout2;
			textStyles = textStyles2;
		}
	}

	private static class ArrayState {
		public ChartHitTester owner = (ChartHitTester) null;
		public Bounds[] bounds = (Bounds[]) null;
		public ValueBuffer state = new ValueBuffer();

		private ArrayState(ChartHitTester owner2, Bounds[] bounds2, ValueBuffer state2) {
			owner = owner2;
			bounds = bounds2;
			state = state2;
		}
	}

	private static class TickState {
		public ChartHitTester owner = (ChartHitTester) null;
		public Brush source = (Brush) null;
		public Int32 index = new Int32(0);
		public Boolean enabled = new Boolean(false);
		public ValueBuffer state = new ValueBuffer();
		public Int32 count = new Int32(0);

		private TickState(ChartHitTester owner2, Brush source, Int32 index2, Boolean enabled2, ValueBuffer state2,
				Int32 count2) {
			owner = owner2;
			this.source = source;
			index.assign(index2);
			enabled.assign(enabled2);
			state = state2;
			count.assign(count2);
		}
	}

	private static class BoundsState {
		public ChartHitTester context = (ChartHitTester) null;
		public Bounds item = new Bounds();
		public ValueBuffer state = new ValueBuffer();

		private BoundsState(ChartHitTester context2, Bounds item2, ValueBuffer state2) {
			context = context2;
			item.assign(item2);
			state = state2;
		}
	}

	public void setInverted(Boolean inverted) {
		// Normalizes only when the minimum is not the positiveMax sentinel (the auto-scale marker)
		// and the stored order matches the condition: min > max when inverting, or min < max when
		// not inverting. This runs before setStyle, so normalizeRanges still sees the old Inverted
		// flag.
		if (Double.op_Inequality(autoMinimum, ChartDrawingHelper.positiveMax).mValue
				&& (new Boolean(inverted.mValue && Double.op_GreaterThan(autoMinimum, autoMaximum).mValue).mValue
						|| new Boolean(Boolean.op_LogicalNot(inverted).mValue
								&& Double.op_LessThan(autoMinimum, autoMaximum).mValue).mValue)) {
			normalizeRanges();
		}
		setStyle(AxisStyles.Inverted.mUnderlyingValue.copy(), inverted.copy());
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Margins.mUnderlyingValue,
				RepaintFlags.ReloadDesignTimeData.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	/**
	 * Returns the live field rather than a copy, so assigning into the result changes the axis
	 * without a repaint.
	 */
	public Int32 getThickness() {
		return indexB;
	}

	/**
	 * Repaints with this axis's current repaint flags plus Invalidate. setOffset and setGap do the
	 * same.
	 */
	public void setThickness(Int32 thickness) {
		indexB.assign(thickness);
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	public Line getLine() {
		return axisLine;
	}

	/**
	 * Null is rejected. The new line is attached to the current chart context.
	 */
	public void setLine(Line line) {
		if (Line.op_Equality(line, (Line) null).mValue) {
			throw new ArgumentNullException();
		}
		axisLine = line;
		ObjectAttacher.attach(axisLine, getChartContext());
	}

	public Int32 getPadding() {
		return indexD;
	}

	/**
	 * Negative sizes are clamped to 0. Nothing happens when the value is unchanged. The scroll bar
	 * is laid out again and a resize repaint is requested only when the axis has items.
	 */
	public void setPadding(Int32 size) {
		Int32 value = size.copy();
		if (Int32.op_LessThan(value, new Int32(0)).mValue) {
			value = new Int32(0);
		}
		if (Int32.op_Inequality(value, indexD).mValue) {
			indexD.assign(value);
			if (Int32.op_GreaterThan(getItemCount(), new Int32(0)).mValue) {
				layoutScrollBar(getChartContext().getAxisLayout());
				requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Invalidate.mUnderlyingValue,
						RepaintFlags.SizeChanged.mUnderlyingValue).toFlags());
			}
		}
	}

	public Int32 getScrollPosition() {
		Validator.check(com.belnevo.sfxnet.System.Object.op_Inequality(getChartContext(),
				(ChartContext) null).copy());
		// Recalculates the whole chart first so firstIndex reflects the current layout. This
		// requires a chart context.
		getChartContext().recalculate((RenderOptions) null, new Boolean(false), Bounds.Empty.copy());
		return firstIndex;
	}

	public Boolean isAutoFitEnabled() {
		Validator.check(com.belnevo.sfxnet.System.Object.op_Inequality(getChartContext(),
				(ChartContext) null).copy());
		if (com.belnevo.sfxnet.System.Object.op_Equality(getChartContext(), (ChartContext) null).mValue) {
			return Boolean.op_LogicalNot(horizontal);
		}
		return isHorizontalLayout(getChartContext().getAxisLayout());
	}

	public Double[] getTickValues() {
		return cachedValues;
	}

	/**
	 * Stores a new array, so the caller's array object is not kept. Passing null clears the tick
	 * values. Either way a resize repaint follows.
	 */
	public void setTickValues(Double[] values) {
		if (Array.op_Equality((Object) values, (Object) (Double[]) null).mValue) {
			cachedValues = (Double[]) null;
		} else {
			cachedValues = Double.newArray(new Int32(values.length));
			Array.valueOf((Object) values).copyTo(Array.valueOf((Object) cachedValues), new Int32(0));
		}
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue)
				.toFlags());
	}

	public Double getOffset() {
		return lineSpacing;
	}

	public void setOffset(Double offset) {
		lineSpacing.assign(offset);
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	public Int32 getGap() {
		return gap;
	}

	public void setGap(Int32 gap2) {
		gap.assign(gap2);
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	public TextFormats.LabelStyle getLabelStyle() {
		return labelStyle;
	}

	public void setLabelStyle(TextFormats.LabelStyle labelStyle2) {
		labelStyle.assign(labelStyle2);
		requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toFlags());
	}

	/**
	 * Created on first access, so this getter never returns null.
	 */
	public CustomGridLineCollection getCustomGridLines() {
		if (CustomGridLineCollection.op_Equality(customGridLines, (CustomGridLineCollection) null).mValue) {
			customGridLines = new CustomGridLineCollection(getChartContext(), this);
		}
		return customGridLines;
	}

	/**
	 * Existing grid lines are cleared before the new collection replaces them. setAxis is called
	 * only when the new collection is non-null.
	 */
	public void setCustomGridLines(CustomGridLineCollection customGridLines2) {
		clearGridLines();
		customGridLines = customGridLines2;
		ObjectAttacher.attach(customGridLines, getChartContext());
		if (CustomGridLineCollection.op_Inequality(customGridLines, (CustomGridLineCollection) null).mValue) {
			customGridLines.setAxis(this);
		}
	}

	public AxisSectionCollection getSections() {
		if (AxisSectionCollection.op_Equality(sections, (AxisSectionCollection) null).mValue) {
			sections = new AxisSectionCollection(getChartContext(), this);
		}
		return sections;
	}

	/**
	 * Existing sections are disposed before the new collection replaces them. setAxis is called
	 * only when the new collection is non-null.
	 */
	public void setSections(AxisSectionCollection sections2) {
		disposeSections();
		sections = sections2;
		ObjectAttacher.attach(sections, getChartContext());
		if (AxisSectionCollection.op_Inequality(sections, (AxisSectionCollection) null).mValue) {
			sections.setAxis(this);
		}
	}

	protected Double getScaleMinBacking() {
		return rangeStart;
	}

	protected void setScaleMinBacking(Double min) {
		rangeStart.assign(min);
	}

	protected Double getScaleMaxBacking() {
		return rangeEnd;
	}

	protected void setScaleMaxBacking(Double max) {
		rangeEnd.assign(max);
	}

	protected Double getScaleStepBacking() {
		return endOffset;
	}

	protected void setScaleStepBacking(Double step2) {
		endOffset.assign(step2);
	}

	protected Double getScaleOriginBacking() {
		return endPosition;
	}

	protected void setScaleOriginBacking(Double origin) {
		endPosition.assign(origin);
	}

	protected Double getScaleExtentBacking() {
		return baseScale;
	}

	protected void setScaleExtentBacking(Double extent) {
		baseScale.assign(extent);
	}

	protected Int32 getMargin() {
		return gridCount;
	}

	public RepaintFlags.Underlying getRepaintFlags() {
		return repaintFlags;
	}

	public Int32 getDecimals() {
		return decimals;
	}

	public Boolean hasInterval() {
		// True for a step of zero or more. getInterval returns the magnitude, so a negative step
		// still reports a positive interval here.
		return Double.op_GreaterThanOrEqual(step, new Double(0.0));
	}

	public Double getInterval() {
		return MathHelper.abs(step.copy());
	}

	public Boolean isEnabled() {
		return enabled;
	}

	public Boolean isReversed() {
		return reversed;
	}

	public Double getRangeStart() {
		return rangeStart;
	}

	public Double getRangeEnd() {
		return rangeEnd;
	}

	public Double getSpan() {
		return span;
	}

	public Boolean isHorizontal() {
		return horizontal;
	}

	public Double getAutoMinimum() {
		return autoMinimum;
	}

	/**
	 * A value outside isWithinRange switches the axis to auto-scale and stores the positiveMax
	 * sentinel. A value in range turns AutoScale off. In design mode the design-time data is
	 * reloaded as well.
	 */
	public void setAutoMinimum(Double min) {
		if (isWithinRange(min.copy()).mValue) {
			autoMinimum.assign(min);
			styles = AxisStyles.Underlying.op_BitwiseAnd(styles, AxisStyles.Underlying.op_OnesComplement(AxisStyles.AutoScale.mUnderlyingValue));
		} else {
			autoMinimum.assign(ChartDrawingHelper.positiveMax);
			styles = AxisStyles.Underlying.op_BitwiseOr(styles, AxisStyles.AutoScale.mUnderlyingValue);
		}
		if (com.belnevo.sfxnet.System.Object.op_Inequality(getChartContext(), (ChartContext) null).mValue
				&& getChartContext().isDesignMode().mValue) {
			requestRepaint(RepaintFlags.ReloadDesignTimeData.mUnderlyingValue.toFlags());
		}
		markInvalidated();
	}

	public Double getAutoMaximum() {
		return autoMaximum;
	}

	/**
	 * Mirrors setAutoMinimum, but uses negativeMax as the auto-scale sentinel for the maximum.
	 */
	public void setAutoMaximum(Double max) {
		autoMaximum.assign(max);
		if (isWithinRange(max.copy()).mValue) {
			autoMaximum.assign(max);
			styles = AxisStyles.Underlying.op_BitwiseAnd(styles, AxisStyles.Underlying.op_OnesComplement(AxisStyles.AutoScale.mUnderlyingValue));
		} else {
			autoMaximum.assign(ChartDrawingHelper.negativeMax);
			styles = AxisStyles.Underlying.op_BitwiseOr(styles, AxisStyles.AutoScale.mUnderlyingValue);
		}
		if (com.belnevo.sfxnet.System.Object.op_Inequality(getChartContext(), (ChartContext) null).mValue
				&& getChartContext().isDesignMode().mValue) {
			requestRepaint(RepaintFlags.ReloadDesignTimeData.mUnderlyingValue.toFlags());
		}
		markInvalidated();
	}

	/**
	 * Hidden exactly when the Hide bit is set in styles.
	 */
	public Boolean isHidden() {
		return AxisStyles.Underlying.op_Inequality(AxisStyles.Underlying.op_BitwiseAnd(styles, AxisStyles.Hide.mUnderlyingValue),
				new AxisStyles.Underlying(0));
	}

	public void setHidden(Boolean hidden) {
		setStyle(AxisStyles.Hide.mUnderlyingValue.copy(), Boolean.op_LogicalNot(hidden).copy());
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).toFlags());
	}

	public ValueFormat getValueFormat() {
		return valueFormat;
	}

	/**
	 * Null is rejected. The format is attached to the current chart context.
	 */
	public void setValueFormat(ValueFormat format) {
		if (ValueFormat.op_Equality(format, (ValueFormat) null).mValue) {
			throw new ArgumentNullException();
		}
		valueFormat = format;
		ObjectAttacher.attach(valueFormat, getChartContext());
	}

	/**
	 * The title is created on first access. It is docked, attached and given this axis as owner
	 * only when a chart context exists. Without a context it is returned without an owner.
	 */
	public Title getTitle() {
		if (Title.op_Equality(title, (Title) null).mValue) {
			title = new Title();
			if (com.belnevo.sfxnet.System.Object.op_Inequality(getChartContext(), (ChartContext) null).mValue) {
				updateTitleDock(getChartContext().getAxisLayout());
				ObjectAttacher.attach(title, getChartContext());
				title.setOwner(this);
				requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.SizeChanged.mUnderlyingValue, repaintFlags).toFlags());
			}
		}
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
		requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toFlags());
	}

	public Boolean isForceZero() {
		return hasStyle(AxisStyles.ForceZero.mUnderlyingValue.copy());
	}

	public void setForceZero(Boolean forceZero) {
		setStyle(AxisStyles.ForceZero.mUnderlyingValue.copy(), forceZero.copy());
	}

	public AxisPosition.Underlying getPosition() {
		return position;
	}

	public void setPosition(AxisPosition.Underlying underlying) {
		position.assign(underlying);
		requestRepaint(RepaintFlags.Underlying.op_BitwiseOr(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue)
				.toFlags());
	}

	/**
	 * Always returns an empty flag set.
	 */
	public AxisFlags.Underlying getAxisFlags() {
		return new AxisFlags.Underlying(0);
	}

	// Raises the minimum in place to the size the given count needs on this layout.
	private Double applyScrollMinimum(AxisLayout layout, Double minimum, Int32 count) {
		Double size = new Double(0.0);
		Double unit = new Double(0.0);
		if (isScrollable(layout).mValue) {
			unit.assign(layout.measure(unitSize.copy()));
			size.assign(Double.op_Division(Double.fromInt32(count), unit));
			if (Double.op_GreaterThan(size, minimum).mValue) {
				minimum.assign(size);
			}
		}
		return minimum;
	}

	// Number of whole steps left in the scale range once the count is taken off; never below zero.
	private Int32 computeScrollSteps(AxisLayout layout, Int32 count, Double stepSize) {
		Int32 steps = new Int32(0);
		if (isScrollable(layout).mValue) {
			// Both ends go through toScaleValue before subtracting, and abs makes the range the
			// same whichever end is larger.
			Double range = MathHelper.abs(Double.op_Subtraction(toScaleValue(rangeEnd.copy()),
					toScaleValue(rangeStart.copy())).copy()).copy();
			if (Double.op_Inequality(stepSize, new Double(0.0)).mValue) {
				Double unit = layout.measure(unitSize.copy()).copy();
				steps.assign(Int32.fromDouble(NumberHelper.floor(Double.op_Division(Double.op_Subtraction(range,
						Double.op_Division(Double.fromInt32(count), unit)), stepSize).copy())));
				steps.assign(MathHelper.max(steps.copy(), new Int32(0)));
			}
		}
		return steps;
	}

	/**
	 * Shown only when not printing, when the layout has the ScrollBars style, and when firstIndex
	 * is non-zero.
	 */
	private Boolean isScrollBarVisible(AxisLayout layout) {
		return new Boolean(Boolean.op_LogicalNot(layout.isPrinting()).mValue
				&& layout.hasStyle(ChartStyles.ScrollBars.mUnderlyingValue.copy()).mValue
				&& Int32.op_Inequality(firstIndex, new Int32(0)).mValue);
	}

	/**
	 * The scroll bar is created on first use. DrawBox is always set and Horz is added only for
	 * horizontal layouts. Its size comes from the padding value.
	 */
	private void updateScrollBar(AxisLayout layout, Int32 length) {
		if (EmbeddedScrollBar.op_Equality(scrollBar, (EmbeddedScrollBar) null).mValue) {
			scrollBar = new EmbeddedScrollBar(this);
		}
		EmbeddedScrollBar.Flags.Underlying scrollFlags = EmbeddedScrollBar.Flags.DrawBox.mUnderlyingValue.copy();
		if (isHorizontalLayout(layout).mValue) {
			scrollFlags = EmbeddedScrollBar.Flags.Underlying.op_BitwiseOr(scrollFlags, EmbeddedScrollBar.Flags.Horz.mUnderlyingValue);
		}
		scrollBar.setSize(indexD);
		// Thumb proportion = (origin - step) / (max - min). For example, (30 - 10) / (100 - 0) =
		// 0.2.
		scrollBar.update(length.copy(),
				Double.op_Division(Double.op_Subtraction(endPosition, endOffset),
						Double.op_Subtraction(rangeEnd, rangeStart)).copy(), firstIndex.copy(), scrollFlags.copy());
	}
}
