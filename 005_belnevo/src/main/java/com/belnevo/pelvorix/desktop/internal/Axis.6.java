package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UsedMargins;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.Style;
import java.io.Serializable;

public abstract class Axis extends AxisBase implements AxisSettings, ScaleProvider, LabelProvider, GridLineOwner, SectionOwner, ScrollableAxis, LayoutElement, VisibilityProvider, FormatProvider, Renderable, Serializable
{
	private Boolean horizontal = new Boolean(false);

	private Int32 axisIndex = new Int32(0);

	private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();

	private AxisStyles.Underlying styles = new AxisStyles.Underlying();

	private AxisLink labelRenderer = (AxisLink) null;

	private Double[] cachedValues = (Double[]) null;

	private Int32 firstIndex = new Int32(0);

	private ValueFormat valueFormat = (ValueFormat) null;

	private CustomGridLineCollection customGridLines = (CustomGridLineCollection) null;

	private Int32 gridCount = new Int32(0);

	private Int32 indexH = new Int32(0);

	public void setAxisIndex(Int32 index)
	{
		axisIndex.bF(index);
	}

	private Boolean hasStyle(AxisStyles.Underlying style)
	{
		return AxisStyles.Underlying.j(AxisStyles.Underlying.d(styles, style), new AxisStyles.Underlying(0));
	}

	/**
	 * Only the styles field changes. No invalidation is triggered here.
	 */
	private void setStyle(AxisStyles.Underlying style, Boolean enabled)
	{
		if (enabled.mValue)
		{
			styles = AxisStyles.Underlying.e(styles, style);
		}
		else
		{
			styles = AxisStyles.Underlying.d(styles, AxisStyles.Underlying.g(style));
		}
	}

	public void clearGridLines()
	{
		// The collection is released through Renderable before the reference is dropped.
		if (CustomGridLineCollection.b(customGridLines, (CustomGridLineCollection) null).mValue)
		{
			((Renderable) customGridLines).b();
			customGridLines = (CustomGridLineCollection) null;
		}
	}

	protected void setFirstIndex(Int32 offset)
	{
		firstIndex.bF(offset);
	}

	/**
	 * Steps run in a fixed order: the section, title dock and label renderer are refreshed before
	 * offsets and size are applied, and updateScale always runs after the label or scroll-range
	 * step. The renderer is rebuilt on every layout pass.
	 */
	public void layout(AxisLayout layout, RenderOptions graphics, Int32 lengthA, Int32 lengthB, Int32 offsetA, Int32 offsetB)
	{
		refreshSection(layout);
		updateTitleDock(layout);
		applyLayout(layout);
		setOffsets(offsetA.lx(), offsetB.lx());
		// The length along the axis is lengthB when horizontal is set, otherwise lengthA. It is
		// then combined with gridCount and indexH, and computeLabels repeats this same adjustment
		// when its flag is set.
		Int32 size = Int32.k((horizontal.mValue ? lengthB : lengthA).lx(), Int32.i(gridCount, indexH));
		if (isHidden().mValue)
		{
			computeLabels(layout, graphics, size.lx(), new Boolean(false));
			refreshLayout(layout, size.lx(), new Boolean(false));
		}
		else
		{
			resetScrollRange();
		}
		updateScale(size.lx(), new Boolean(false));
		if (canScroll(layout).mValue)
		{
			layoutScrollBar(layout, size.lx());
		}
		// Flags derived from repaintFlags are merged into the layout's usedMargins on every pass.
		layout.usedMargins = UsedMargins.Underlying.e(layout.usedMargins, UsedMargins.Underlying.ex(RepaintFlags.Underlying.f(repaintFlags)));
	}

	/**
	 * A null data source makes createRenderer take the layout transform and the chart layout
	 * spacing.
	 */
	private void applyLayout(AxisLayout layout)
	{
		labelRenderer = createRenderer(layout, (DataSource) null);
	}

	/**
	 * The renderer kind is chosen in priority order: ValuesAxisLink over cachedValues, then
	 * FormatAxisLink when the format compares with 5 and the label source is empty, otherwise
	 * DefaultAxisLink.
	 */
	public AxisLink createRenderer(AxisLayout layout, DataSource dataSource)
	{
		if (Array.b(cachedValues, (Double[]) null).mValue)
		{
			return new ValuesAxisLink(this, cachedValues);
		}
		Int32 index = new Int32(0);
		AxisTransform defaultTransform = (AxisTransform) null;
		AxisTransform transform;
		if (Object.a(dataSource, (DataSource) null).mValue)
		{
			// The layout transform is used only when transforms are enabled and the
			// layout.interactive check also holds; otherwise transform stays null.
			transform = new Boolean(isTransformEnabled().mValue && Boolean.K(layout.interactive).mValue).mValue ? layout.transform.getTransform() : (AxisTransform) null;
			index.bF(getChart().getLayout().spacing);
		}
		else
		{
			transform = dataSource.getTransform();
			index.bF(dataSource.getSize());
		}
		if (Int32.D(AxisFormat.Underlying.f(valueFormat.getFormat()), new Int32(5)).mValue && getLabelSource().isEmpty().mValue)
		{
			return new FormatAxisLink(this, transform, index.lx());
		}
		return new DefaultAxisLink(this, transform, index.lx());
	}

	public void setLabelHeight(Double value)
	{
		labelHeight.I(value);
	}

	public void computeLabels(AxisLayout layout, RenderOptions graphics, Int32 index, Boolean flag)
	{
		Double value = new Double(0.0);
		Style style = new Style();
		if (Double.D(innerOffset, new Double(0.0)).mValue)
		{
			innerOffset = new Double(0.0);
		}
		// Returns with step untouched when the Hide style is set, the scale is disabled, or
		// rangeStart fails the range check.
		if (AxisStyles.Underlying.j(AxisStyles.Underlying.d(styles, AxisStyles.Hide.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue || Boolean.K(isScaleDisabled()).mValue || Boolean.K(isWithinRange(rangeStart.tO())).mValue)
		{
			return;
		}
		// The log-scale path derives step from logBase and the untransformed rangeStart, then
		// returns before any label measuring.
		if (Double.q(logBase, new Double(0.0)).mValue)
		{
			step.I(Double.K(IntOps.f(logBase.tO(), IntOps.j(untransformValue(rangeStart.tO()).tO()).tO())));
			return;
		}
		if (flag.mValue)
		{
			index = Int32.k(index, Int32.i(gridCount, indexH));
		}
		// The renderer is created lazily here in case layout has not run yet.
		if (Object.a(labelRenderer, (AxisLink) null).mValue)
		{
			applyLayout(layout);
		}
		if (labelRenderer.cb().mValue && Boolean.K(useSecondaryRange).mValue)
		{
			// On the secondary-range path, step is left unchanged if either auto bound fails the
			// range check.
			if (!isWithinRange(autoMaximum.tO()).mValue || !isWithinRange(autoMinimum.tO()).mValue)
			{
				return;
			}
			value.I(Double.i(autoMaximum, autoMinimum));
		}
		else
		{
			value.I(useSecondaryRange.mValue ? IntOps.c(Double.i(endPosition, endOffset).tO()) : IntOps.c(Double.i(rangeEnd, rangeStart).tO()));
		}
		if (Int32.E(index, new Int32(0)).mValue)
		{
			step.I(Double.K(IntOps.c(value.tO())));
			return;
		}
		value.I(computeOffsetValue(layout, value.tO(), index.lx()));
		// A zero measured range gives a zero step, and label measuring is skipped.
		if (Double.z(value, new Double(0.0)).mValue)
		{
			step = new Double(0.0);
			return;
		}
		Binding binding = new Binding(graphics, new Boolean(false), style);
		LabelMeasure labelResult = measureLabels(binding);
		style.h(binding.painter);
		Boolean rotate = Boolean.K(labelResult.gi()).ld();
		// These snapshots are taken before the auto layout changes styles or labelAngle. They are
		// compared afterwards to decide whether to invalidate.
		AxisStyles.Underlying savedStyles = styles.oj();
		Int32 savedAngle = Int32.f(labelAngle).lx();
		if (AxisStyles.Underlying.j(AxisStyles.Underlying.d(styles, AxisStyles.AutoLabelLayout.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
		{
			// Auto layout always measures first with the Normal arrangement: no second level and
			// angle 0.
			setLabelRotation(LabelLayout.Normal.mUnderlyingValue.hF());
		}
		layoutLabels(layout, value.tO(), index.lx(), style.oJ(), rotate.ld());
		if (needsRelayout(layout).mValue && AxisStyles.Underlying.j(AxisStyles.Underlying.d(styles, AxisStyles.AutoLabelLayout.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
		{
			if (rotate.mValue)
			{
				// Try each of the remaining label layouts in turn.
				LabelLayout.Underlying first = LabelLayout.Normal.mUnderlyingValue.hF();
				LabelLayout.Underlying current = LabelLayout.Underlying.g(LabelLayout.Normal.mUnderlyingValue, new LabelLayout.Underlying(1)).hF();
				for (; LabelLayout.Underlying.m(current, LabelLayout.End.mUnderlyingValue).mValue; LabelLayout.Underlying.b(current))
				{
					Double previous = IntOps.c(step.tO()).tO();
					setLabelRotation(current.hF());
					layoutLabels(layout, value.tO(), index.lx(), style.oJ(), rotate.ld());
					if (Double.C(IntOps.c(step.tO()), previous).mValue)
					{
						first.a(current);
					}
				}
				setLabelRotation(first.hF());
				// Repaint only when the final arrangement differs from the one in place before
				// auto layout.
				if (AxisStyles.Underlying.j(styles, savedStyles).mValue || Int32.s(savedAngle, Int32.f(labelAngle)).mValue)
				{
					invalidate(repaintFlags.bo());
				}
			}
		}
	}

	private void layoutLabels(AxisLayout layout, Double value, Int32 index, Style style, Boolean rotated)
	{
		Boolean stacked = needsRelayout(layout).ld();
		Int32 offset = layout.offsetBy(Int32.B(getFont().fv().l())).lx();
		// index and offset are rescaled only when Show2Levels is set and either the layout or
		// needsRelayout reports stacking.
		if (AxisStyles.Underlying.j(AxisStyles.Underlying.d(styles, AxisStyles.Show2Levels.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && new Boolean(Boolean.K(layout.stacked).mValue || Boolean.K(stacked).mValue).mValue)
		{
			index = Int32.o(index, new Int32(2));
			offset = Int32.m(offset, new Int32(2));
		}
		style.ax(Int32.i(style.gR(), offset));
		style.aw(Int32.w(Double.m(Double.di(style.ft()), lineSpacing)));
		if (Int32.s(Int32.f(labelAngle), new Int32(0)).mValue)
		{
			SizeState sizeState = new SizeState(stacked, style, Int32.f(labelAngle));
			adjustLabelBounds(sizeState);
			style.h(sizeState.path);
		}
		Int32 span = new Int32(0);
		if (layout.stacked.mValue)
		{
			Point3D point3 = new Point3D();
			PointD startPoint = new PointD();
			PointD endPoint = new PointD();
			point3.m();
			// origin and both offsets start at zero, so the first projection is the baseline
			// point. The second projection moves only one end by index.
			point3.origin = new Int32(0);
			point3.startOffset.bF(point3.origin);
			point3.endOffset.bF(point3.startOffset);
			SurfaceRenderer.HitInfo hit1 = new SurfaceRenderer.HitInfo(point3);
			PointD projected = layout.projector.a(hit1).ha();
			point3.a(hit1.o);
			startPoint.g(projected);
			if (stacked.mValue)
			{
				point3.endOffset.bF(index);
			}
			else
			{
				point3.startOffset.bF(index);
			}
			SurfaceRenderer.HitInfo hit2 = new SurfaceRenderer.HitInfo(point3);
			PointD projected2 = layout.projector.a(hit2).ha();
			point3.a(hit2.o);
			endPoint.g(projected2);
			span.bF(Int32.m(IntOps.y(Int32.k(endPoint.getX(), startPoint.getX()).lx()), style.gR()));
			// The vertical screen distance joins the span only in the needsRelayout case or on the
			// RotateText style check.
			if (Boolean.K(stacked).mValue || AxisStyles.Underlying.i(AxisStyles.Underlying.d(styles, AxisStyles.RotateText.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
			{
				span.bF(IntOps.a(Int32.m(IntOps.y(Int32.k(endPoint.getY(), startPoint.getY()).lx()), style.ft()).lx().lx(), span.lx()));
			}
		}
		else
		{
			span.bF(Int32.m(index, stacked.mValue ? style.gR() : style.ft()));
		}
		Double stepValue = IntOps.c(Double.k(value, Double.di(IntOps.a(span.lx(), new Int32(1)))).tO()).tO();
		stepValue.I(IntOps.d(stepValue.tO(), labelHeight.tO()));
		Double step2 = stepValue.tO();
		if (Boolean.K(rotated).mValue && AxisStyles.Underlying.j(AxisStyles.Underlying.d(styles, AxisStyles.RoundStep.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
		{
			AxisLink.RangeStep rangeStep = new AxisLink.RangeStep(value, step2, stepValue);
			labelRenderer.a(rangeStep);
			step2.I(rangeStep.adjustedStep);
			stepValue.I(rangeStep.adjustedSpacing);
		}
		// A zero step falls back to a value derived from 1 for both innerOffset and step. It
		// returns before any rounding.
		if (Double.z(step2, new Double(0.0)).mValue)
		{
			innerOffset.I(Double.di(Int32.bI(new Int32(1))));
			step.I(innerOffset);
			return;
		}
		// step2 is passed through AngleHelper.roundValue scaled by lineOffset. Next the same
		// happens with scaleFactor, which also runs whenever rotated is set and then overwrites
		// stepValue.
		if (Double.q(lineOffset, new Double(1.0)).mValue)
		{
			step2.I(Double.m(AngleHelper.roundValue(Double.k(step2, lineOffset).tO()), lineOffset));
		}
		if (rotated.mValue || Double.q(scaleFactor, new Double(1.0)).mValue)
		{
			step2.I(Double.m(AngleHelper.roundValue(Double.k(step2, scaleFactor).tO()), scaleFactor));
			stepValue.I(step2);
		}
		step.I(Double.K(step2));
		if (Double.D(innerOffset, new Double(0.0)).mValue)
		{
			innerOffset.I(Double.K(stepValue));
		}
	}

	/**
	 * Case 1 alone keeps the second label level. Cases 0 and 1 use angle 0, case 2 uses 45 and
	 * case 3 uses 90. Any other value leaves styles and labelAngle unchanged.
	 */
	private void setLabelRotation(LabelLayout.Underlying underlying)
	{
		switch (underlying.mValue)
		{
		case 0:
			styles = AxisStyles.Underlying.d(styles, AxisStyles.Underlying.g(AxisStyles.Show2Levels.mUnderlyingValue));
			labelAngle = new Int16((short) 0);
			break;
		case 1:
			styles = AxisStyles.Underlying.e(styles, AxisStyles.Show2Levels.mUnderlyingValue);
			labelAngle = new Int16((short) 0);
			break;
		case 2:
			styles = AxisStyles.Underlying.d(styles, AxisStyles.Underlying.g(AxisStyles.Show2Levels.mUnderlyingValue));
			labelAngle = new Int16((short) 45);
			break;
		case 3:
			styles = AxisStyles.Underlying.d(styles, AxisStyles.Underlying.g(AxisStyles.Show2Levels.mUnderlyingValue));
			labelAngle = new Int16((short) 90);
			break;
		}
	}

	/**
	 * Both the auto bounds and the range bounds go through swapDoubles and are written back from
	 * the pair.
	 */
	private void normalizeRanges()
	{
		ChartDrawingHelper.DoublePair pair1 = new ChartDrawingHelper.DoublePair(autoMinimum, autoMaximum);
		ChartDrawingHelper.swapDoubles(pair1);
		autoMinimum.I(pair1.firstValue);
		autoMaximum.I(pair1.secondValue);
		ChartDrawingHelper.DoublePair pair2 = new ChartDrawingHelper.DoublePair(rangeStart, rangeEnd);
		ChartDrawingHelper.swapDoubles(pair2);
		rangeStart.I(pair2.firstValue);
		rangeEnd.I(pair2.secondValue);
	}

	/**
	 * Returns true only if at least one bound moved. With the AutoScale check failing, or with a
	 * value DataValues rejects, nothing changes.
	 */
	public Boolean extendRange(Double value)
	{
		Boolean changed = new Boolean(false);
		if (AxisStyles.Underlying.i(AxisStyles.Underlying.d(styles, AxisStyles.AutoScale.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue || DataValues.i(value.tO()).mValue)
		{
			return new Boolean(false);
		}
		// The inverted branch uses the same comparisons with the minimum and maximum roles
		// exchanged.
		if (AxisStyles.Underlying.i(AxisStyles.Underlying.d(styles, AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
		{
			if (Double.C(value, autoMinimum).mValue)
			{
				autoMinimum.I(value);
				changed = new Boolean(true);
			}
			if (Double.A(value, autoMaximum).mValue)
			{
				autoMaximum.I(value);
				changed = new Boolean(true);
			}
		}
		else
		{
			// Bounds are normalized first, so the comparisons below see ordered or reset bounds.
			if (Double.C(autoMinimum, autoMaximum).mValue || Double.z(autoMinimum, ChartDrawingHelper.dF).mValue)
			{
				normalizeRanges();
			}
			if (Double.C(value, autoMaximum).mValue)
			{
				autoMaximum.I(value);
				changed = new Boolean(true);
			}
			if (Double.A(value, autoMinimum).mValue)
			{
				autoMinimum.I(value);
				changed = new Boolean(true);
			}
		}
		return changed;
	}

	public ValueFormat getActiveValueFormat()
	{
		// alternateFormat takes precedence over valueFormat, depending on its null check.
		return ValueFormat.b(alternateFormat, (ValueFormat) null).mValue ? alternateFormat : valueFormat;
	}

	/**
	 * Argument bundle for measureLabels. computeLabels reads painter back after the call.
	 */
	private static class Binding
	{
		public RenderOptions group = (RenderOptions) null;
		public Boolean visible = new Boolean(false);
		public Style painter = new Style();
		private Binding(RenderOptions group, Boolean visible, Style painter)
		{
			this.group = group;
			this.visible.C(visible);
			this.painter = painter;
		}
	}

	private static class SizeState
	{
		public Boolean enabled = new Boolean(false);
		public Style path = new Style();
		public Int32 index = new Int32(0);
		private SizeState(Boolean enabled, Style path, Int32 index)
		{
			this.enabled.C(enabled);
			this.path = path;
			this.index.bF(index);
		}
	}

	public static class BoundsWithFlag
	{
		public Double min = new Double(0.0);
		public Double max = new Double(0.0);
		public Boolean flag = new Boolean(false);
		public BoundsWithFlag(Double min, Double max, Boolean flag)
		{
			this.min = min;
			this.max = max;
			this.flag.C(flag);
		}
	}

	private static class TickSet
	{
		public Bounds[] handles = (Bounds[]) null;
		public ValueBuffer state = new ValueBuffer();
		private TickSet(Bounds[] handles, ValueBuffer state)
		{
			this.handles = handles;
			this.state = state;
		}
	}

	public static class DoubleRange
	{
		public Double min = new Double(0.0);
		public Double max = new Double(0.0);
		public DoubleRange(Double min, Double max)
		{
			this.min = min;
			this.max = max;
		}
	}

	private static class LabelContext
	{
		public ChartHitTester owner = (ChartHitTester) null;
		public Bounds[] bounds = (Bounds[]) null;
		public ValueBuffer layout = new ValueBuffer();
		public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();
		private LabelContext(ChartHitTester owner, Bounds[] bounds, ValueBuffer layout, DrawTextStyles.Underlying textStyles)
		{
			this.owner = owner;
			this.bounds = bounds;
			this.layout = layout;
			this.textStyles = textStyles;
		}
	}

	private static class TickState
	{
		public ChartHitTester owner = (ChartHitTester) null;
		public Brush source = (Brush) null;
		public Int32 index = new Int32(0);
		public Boolean enabled = new Boolean(false);
		public ValueBuffer state = new ValueBuffer();
		public Int32 count = new Int32(0);
		private TickState(ChartHitTester owner, Brush source, Int32 index, Boolean enabled, ValueBuffer state, Int32 count)
		{
			this.owner = owner;
			this.source = source;
			this.index.bF(index);
			this.enabled.C(enabled);
			this.state = state;
			this.count.bF(count);
		}
	}

	private static class HitAreaOwnerContext
	{
		public ChartHitTester owner = (ChartHitTester) null;
		public Bounds[] items = (Bounds[]) null;
		public ValueBuffer buffer = new ValueBuffer();
		private HitAreaOwnerContext(ChartHitTester owner, Bounds[] items, ValueBuffer buffer)
		{
			this.owner = owner;
			this.items = items;
			this.buffer = buffer;
		}
	}
}
