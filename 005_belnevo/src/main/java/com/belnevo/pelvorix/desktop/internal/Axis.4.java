package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.MouseButtons;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.ScrollBarHandle;
import com.belnevo.sfxnet.internal.Style;
import com.belnevo.sfxnet.internal.Validator;
import java.io.Serializable;

public abstract class Axis extends ChartElement6 implements Paintable, HitTarget, IScalable, ChartElement3, Scrollable, Gridded, IPersistable, Editable, AxisHost, Renderable, Serializable
{
	private Boolean horizontal = new Boolean(false);
	private AxisLayoutState2 font = new AxisLayoutState2();
	private Boolean rangeChanged = new Boolean(false);
	private AxisStyles.Underlying styles = new AxisStyles.Underlying();

	private Double rangeStart = new Double(0.0), rangeEnd = new Double(0.0), endOffset = new Double(0.0), endPosition = new Double(0.0), fixedSpan = new Double(0.0);
	private Int32 labelStartIndex = new Int32(0);
	private Boolean autoScrollFlag = new Boolean(false);
	private Double pixelsPerUnitBeforeZoom = new Double(0.0);
	private AxisLabel secondaryLabels;
	private AxisLabel labels;
	private Boolean highlightDisabled = new Boolean(false);

	/**
	 * min and max keep the objects passed in, while flag gets its own copy of the value; callers
	 * read the results back from the fields after fillRange.
	 */
	public static class BoundsWithFlag
	{
		public Double min;
		public Double max;
		public Boolean flag;
		public BoundsWithFlag(Double defaultMin, Double defaultMax, Boolean defaultFlag)
		{
			min = new Double(0.0);
			max = new Double(0.0);
			flag = new Boolean(false);
			min = defaultMin;
			max = defaultMax;
			flag.assign(defaultFlag);
		}
	}
	private static class TickSet
	{
		public Bounds[] handles;
		public ValueBuffer state;
		private TickSet(Bounds[] defaultHandles, ValueBuffer defaultState)
		{
			handles = null;
			state = new ValueBuffer();
			handles = defaultHandles;
			state = defaultState;
		}
	}
	private static class ColorPair
	{
		public ChartHitTester owner;
		public Color fillColor;
		public Color borderColor;
		private ColorPair(ChartHitTester defaultOwner, Color defaultFillColor, Color defaultBorderColor)
		{
			owner = null;
			fillColor = new Color();
			borderColor = new Color();
			owner = defaultOwner;
			fillColor = defaultFillColor;
			borderColor = defaultBorderColor;
		}
	}
	private static class LabelContext
	{
		public ChartHitTester owner;
		public Bounds[] bounds;
		public ValueBuffer layout;
		public DrawTextStyles.Underlying textStyles;
		private LabelContext(ChartHitTester defaultOwner, Bounds[] defaultBounds, ValueBuffer defaultLayout, DrawTextStyles.Underlying defaultTextStyles)
		{
			owner = null;
			bounds = null;
			layout = new ValueBuffer();
			textStyles = new DrawTextStyles.Underlying();
			owner = defaultOwner;
			bounds = defaultBounds;
			layout = defaultLayout;
			textStyles = defaultTextStyles;
		}
	}
	private static class TickState
	{
		public ChartHitTester owner;
		public ScrollBarHandle source;
		public Int32 index;
		public Boolean enabled;
		public ValueBuffer state;
		public Int32 count;
		private TickState(ChartHitTester defaultOwner, ScrollBarHandle defaultSource, Int32 defaultIndex, Boolean defaultEnabled, ValueBuffer defaultState, Int32 defaultCount)
		{
			owner = null;
			source = null;
			index = new Int32(0);
			enabled = new Boolean(false);
			state = new ValueBuffer();
			count = new Int32(0);
			owner = defaultOwner;
			source = defaultSource;
			index.assign(defaultIndex);
			enabled.assign(defaultEnabled);
			state = defaultState;
			count.assign(defaultCount);
		}
	}
	private static class ExtentState
	{
		public ChartHitTester owner;
		public ScrollBarHandle source;
		public Int32 primaryOffset;
		public Boolean enabled;
		public ValueBuffer state;
		public Int32 count;
		private ExtentState(ChartHitTester defaultOwner, ScrollBarHandle defaultSource, Int32 defaultPrimaryOffset, Boolean defaultEnabled, ValueBuffer defaultState, Int32 defaultCount)
		{
			owner = null;
			source = null;
			primaryOffset = new Int32(0);
			enabled = new Boolean(false);
			state = new ValueBuffer();
			count = new Int32(0);
			owner = defaultOwner;
			source = defaultSource;
			primaryOffset.assign(defaultPrimaryOffset);
			enabled.assign(defaultEnabled);
			state = defaultState;
			count.assign(defaultCount);
		}
	}
	public Boolean applyValueHighlight(Chart chart, Object value, Canvas canvas)
	{
		// With highlighting disabled, nothing is added and the highlight mode stays unchanged.
		if (highlightDisabled.mValue)
		{
			return new Boolean(false);
		}
		// A right click selects the whole axis and needs no value.
		if (MouseButtons.Value.areEqual(canvas.getMouseButton(), MouseButtons.Right.mUnderlyingValue).mValue)
		{
			canvas.addHighlight(new AxisSelection(this));
		}
		else
		{
			// Outside a right click, a null value gives no highlight and returns false.
			if (Object.referenceEquals(value, null).mValue)
			{
				return new Boolean(false);
			}
			Double position = ((Double) value).copy();
			if (isBetweenTicks(getCore().getData().betweenTicks.copy()).mValue)
			{
				Object galleryObject = (Object) chart.getGalleryObject();
				IGalleryType type = galleryObject instanceof IGalleryType ? (IGalleryType) galleryObject : null;
				Double min = new Double(0.0);
				Double max = new Double(0.0);
				BoundsWithFlag bounds = new BoundsWithFlag(min, max, new Boolean(true));
				fillRange(bounds);
				min.assign(bounds.min);
				max.assign(bounds.max);
				// The item count is max cut to an integer; fillRange is asked with flag true here.
				Int32 count = Int32.fromDouble(max).copy();
				// connected galleries place points half a tick further and have one segment less
				if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(type.getProperties(new Int32(0)), GalleryProp.Connected.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue)
				{
					position = Double.add(position, new Double(0.5));
					Int32.decrement(count);
				}
				// Maps a between-ticks value to a zero-based point index: position 3.2 floors to 3
				// and gives index 2, while a connected gallery first shifts 2.7 to 3.2 for the
				// same index. Indexes outside 0..count-1 give no highlight and return false.
				Int32 index = Int32.subtract(Int32.fromDouble(ScaleMath.floor(position.copy())), new Int32(1)).copy();
				if (Int32.lessThan(index, new Int32(0)).mValue || Int32.greaterThanOrEqual(index, count).mValue)
				{
					return new Boolean(false);
				}
				canvas.addHighlight(new SeriesPointHighlighter(chart, Int32.negate(new Int32(1)).copy(), index.copy(), (Pane) null, new Boolean(true), new Boolean(true)));
			}
			else
			{
				canvas.addHighlight(new AxisValueHighlighter(chart, this, position.copy(), (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.HighlightValues.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue ? HighlightCondition.GreaterThan.mUnderlyingValue : HighlightCondition.None.mUnderlyingValue).copy(), new Boolean(true)));
			}
		}
		// Every path that adds a highlight makes it immediate.
		canvas.setHighlightMode(HighlightModes.Underlying.or(canvas.getHighlightMode(), HighlightModes.Immediate.mUnderlyingValue));
		return new Boolean(true);
	}
	public Int32 getVisibleLabelCount()
	{
		// True only when labels exist and some of them are unfilled; with every label filled, the
		// plain visible count is used.
		Boolean hasLabels = new Boolean(Object.referenceNotEquals(labels, null).mValue && Int32.notEqual(labels.getFilledCount(), labels.getCount()).mValue).copy();
		if (hasLabels.mValue && Int32.notEqual(getCore().getData().visibleCount, getCore().getData().totalCount).mValue)
		{
			Int32 count = getCore().getData().visibleCount.copy();
			Int32 i = new Int32(0);
			// empty labels in the visible window are not counted
			while (Int32.lessThanOrEqual(i, getCore().getData().visibleCount).mValue)
			{
				if (Int32.areEqual(labels.getLabel(Int32.add(labelStartIndex, i).copy()).getLength(), new Int32(0)).mValue)
				{
					Int32.decrement(count);
				}
				Int32.increment(i);
			}
			return count;
		}
		return hasLabels.mValue ? labels.getFilledCount() : getCore().getData().visibleCount;
	}
	/**
	 * True when the X data holds numeric values; labels then come from those values instead of
	 * item numbers.
	 */
	private static Boolean isSpecialValueMode(ChartData data)
	{
		return new Boolean(data.dataSource.getXData().hasValues().mValue && data.dataSource.getXData().isNumeric().mValue);
	}
	public Boolean needsPenFor(ChartElement4 element)
	{
		return new Boolean(GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(element.galleryProps, GalleryProp.NeedPen.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && Boolean.not(element.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue);
	}
	public void advancePosition(AxisHost.LayoutArgs layout)
	{
		if (layout.visibleOnly.mValue)
		{
			layout.element.startIndex.assign(layout.element.data.firstVisible);
			// The visible window is inclusive at both ends: firstVisible 5 and visibleCount 3 give
			// indexes 5 to 7, and with step 1 the cursor starts at 4.
			layout.element.endIndex.assign(Int32.subtract(Int32.add(layout.element.startIndex, layout.element.data.visibleCount), new Int32(1)));
		}
		else
		{
			layout.element.startIndex = new Int32(0);
			layout.element.endIndex.assign(Int32.subtract(layout.element.data.totalCount, new Int32(1)));
		}
		if (layout.reversed.mValue)
		{
			ChartDrawingHelper.PointPairInts pointPairInt = new ChartDrawingHelper.PointPairInts(layout.element.startIndex, layout.element.endIndex);
			ChartDrawingHelper.swapYCoords(pointPairInt);
			layout.element.startIndex.assign(pointPairInt.firstX);
			layout.element.endIndex.assign(pointPairInt.secondX);
		}
		// The step direction follows the reversed flag so nextLegendItem walks from startIndex to
		// endIndex either way.
		layout.element.step.assign(layout.reversed.mValue ? Int32.negate(new Int32(1)) : Int32.unaryPlus(new Int32(1)));
		// start one step before the first item so that the first advance lands on it
		layout.element.currentIndex.assign(Int32.subtract(layout.element.startIndex, layout.element.step));
	}
	public void onPrepare(ChartElement4 element)
	{
	}
	public Boolean nextLegendItem(AxisHost.LegendItemArgs item)
	{
		// Outputs are reset first, so a false return leaves no text, tag or index from the
		// previous item.
		item.text = null;
		item.shortText = item.text;
		item.tag = null;
		item.index.assign(Int32.negate(new Int32(1)));
		// endIndex is inclusive: the item at endIndex is returned on the call before this check
		// stops the walk.
		if (Int32.areEqual(item.element.currentIndex, item.element.endIndex).mValue)
		{
			return new Boolean(false);
		}
		item.element.currentIndex = Int32.add(item.element.currentIndex, item.element.step);
		item.index.assign(item.element.currentIndex);
		item.element.moveTo(Int32.negate(new Int32(1)).copy(), item.element.currentIndex.copy(), new Boolean(false));
		item.element.refresh(new Boolean(false));
		// Elements whose gallery has no marker, and 3D scatter elements, are given a rectangle
		// marker for the legend.
		if (GalleryProp.Underlying.areEqual(GalleryProp.Underlying.and(item.element.galleryProps, GalleryProp.Marker.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue
				|| new Boolean(item.element.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue
				&& Gallery.Underlying.areEqual(item.element.style.gallery, Gallery.Scatter.mUnderlyingValue).mValue).mValue)
		{
			item.element.style.markerShape.set(MarkerShape.Rect.mUnderlyingValue);
		}
		if (hasCustomLabels().mValue)
		{
			item.text = labels.getLabel(item.element.currentIndex.copy());
		}
		else if (isSpecialValueMode(item.element.data).mValue)
		{
			item.text = getLabelsFormat().format(item.element.data.dataSource.getXData().getItemDouble(item.element.currentIndex.copy()).copy());
		}
		if (hasSecondaryLabels().mValue)
		{
			item.shortText = secondaryLabels.getLabel(item.element.currentIndex.copy());
		}
		// Text precedence is custom labels, then numeric X values, then secondary labels; the
		// short text falls back the other way only when it is still unset.
		if (String.areEqual(item.text, null).mValue)
		{
			item.text = item.shortText;
		}
		// fall back to the numbered default text
		if (String.areEqual(item.text, null).mValue)
		{
			String format = getCore().getString(new String("LegMask.Values"));
			CultureInfo info = getCore().getCulture();
			// Item numbers shown to the user are 1-based, so index 0 appears as 1.
			item.text = String.format(info, format, new Object[]{Int32.add(item.element.currentIndex, new Int32(1))});
			if (String.areEqual(item.shortText, null).mValue)
			{
				item.shortText = Int32.add(item.element.currentIndex, new Int32(1)).format(info);
			}
		}
		return new Boolean(true);
	}
	public Style render(AxisHost.RenderArgs render)
	{
		// The result field carries the secondary label size, or the widest plain number, while the
		// return value is the primary label size.
		if (hasSecondaryLabels().mValue)
		{
			AxisLabel.ArrangeArgs arrangeArg = new AxisLabel.ArrangeArgs(render.graphics, render.layout, new Boolean(true), render.flag);
			Style style = secondaryLabels.arrange(arrangeArg).toStyle();
			render.flag.assign(arrangeArg.flag);
			render.result.assign(style);
		}
		else if (Boolean.not(hasCustomLabels()).mValue && Boolean.not(isSpecialValueMode(getCore().getData())).mValue)
		{
			render.flag = new Boolean(true);
			// rangeEnd, cut to an integer, is measured as the longest item number expected.
			String str = Int32.fromDouble(rangeEnd).format(getCore().getCulture());
			render.result.assign(render.graphics.measureString(str, render.layout).asStyle());
		}
		else
		{
			render.result.assign(Style.Empty);
		}
		if (hasCustomLabels().mValue)
		{
			AxisLabel.ArrangeArgs arrangeArg1 = new AxisLabel.ArrangeArgs(render.graphics, render.layout, new Boolean(true), render.flag);
			Style style1 = labels.arrange(arrangeArg1).toStyle();
			render.flag.assign(arrangeArg1.flag);
			return style1;
		}
		if (isSpecialValueMode(getCore().getData()).mValue)
		{
			render.flag = new Boolean(false);
			return measureValueLabel(render.graphics, render.layout, new Boolean(true));
		}
		render.flag = new Boolean(true);
		String str1 = getCore().getString(new String("LegMask.Values"));
		String str2 = String.format(getCore().getCulture(), str1, new Object[]{Int32.fromDouble(rangeEnd)});
		return render.graphics.measureString(str2, render.layout).asStyle();
	}
	public Boolean applyIndexHighlight(Chart chart, Int32 index, Canvas canvas)
	{
		canvas.addHighlight(new SeriesPointHighlighter(chart, Int32.negate(new Int32(1)).copy(), index.copy()));
		canvas.setHighlightMode(HighlightModes.Underlying.or(canvas.getHighlightMode(), HighlightModes.Immediate.mUnderlyingValue));
		return new Boolean(true);
	}
	public void setRange(Double start, Double end)
	{
		Validator.check(Object.referenceNotEquals(getCore(), null).copy());
		getCore().invalidate(null, new Boolean(false), Bounds.Empty.copy());
		if (isBetweenTicks(getCore().getData().betweenTicks.copy()).mValue)
		{
			// Between ticks, each item owns a unit-wide slot, so the request shrinks by half a
			// unit per side; 1..10 becomes 1.5..9.5.
			start = Double.add(start, new Double(0.5));
			end = Double.subtract(end, new Double(0.5));
		}
		// clamp the requested range to the axis limits, which may be reversed
		if (Double.greaterThan(rangeStart, rangeEnd).mValue)
		{
			// Without the between-ticks shift these assign into the caller's objects, which is why
			// setPadding passes copies.
			start.assign(IntOps.min(start.copy(), rangeStart.copy()));
			end.assign(IntOps.max(end.copy(), rangeEnd.copy()));
			if (Double.lessThanOrEqual(start, end).mValue)
			{
				return;
			}
		}
		else
		{
			start.assign(IntOps.max(start.copy(), rangeStart.copy()));
			end.assign(IntOps.min(end.copy(), rangeEnd.copy()));
			if (Double.greaterThanOrEqual(start, end).mValue)
			{
				return;
			}
		}
		// The visible window is kept in untransformed units, and clearing fixedSpan makes the
		// explicit range take effect.
		endOffset.assign(untransformValue(start.copy()));
		endPosition.assign(untransformValue(end.copy()));
		fixedSpan = new Double(0.0);
		rangeChanged = new Boolean(true);
		RepaintFlags.Underlying flagToRepaint = RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).copy();
		// Changing a category axis that has a legend attached also changes which items the legend
		// box and data grid show, so those repaint too.
		if (isCategoryAxis().mValue && ((AxisHost) this).isLegendAttached().mValue)
		{
			flagToRepaint = RepaintFlags.Underlying.or(flagToRepaint, RepaintFlags.Underlying.or(RepaintFlags.LegendBox.mUnderlyingValue, RepaintFlags.DataGrid.mUnderlyingValue));
		}
		repaint(flagToRepaint.copy());
	}
	public void adjustBounds(DoubleRange range)
	{
		Validator.check(Object.referenceNotEquals(getCore(), null).copy());
		BoundsWithFlag boundsWithFlag = new BoundsWithFlag(range.min, range.max, new Boolean(false));
		fillRange(boundsWithFlag);
		range.min.assign(boundsWithFlag.min);
		range.max.assign(boundsWithFlag.max);
		// A vertical axis over non-continuous data gets half a unit of padding per side so end
		// items are not drawn on the edge: 1..10 becomes 0.5..10.5.
		if (Boolean.not(horizontal).mValue && Boolean.not(getCore().getData().isContinuous()).mValue)
		{
			range.min = Double.subtract(range.min, new Double(0.5));
			range.max = Double.add(range.max, new Double(0.5));
		}
	}
	public void setPadding(Double start, Double end)
	{
		// Only the first call saves fixedSpan, so repeated calls keep the value from before the
		// first one, and restoreScrollOffset returns to it.
		if (Boolean.not(autoScrollFlag).mValue)
		{
			autoScrollFlag = new Boolean(true);
			pixelsPerUnitBeforeZoom.assign(fixedSpan);
		}
		setRange(start.copy(), end.copy());
		updateRange();
	}
	public void restoreScrollOffset()
	{
		// Does nothing unless setPadding ran since the last restore.
		if (Boolean.not(autoScrollFlag).mValue)
		{
			return;
		}
		fixedSpan.assign(pixelsPerUnitBeforeZoom);
		autoScrollFlag = new Boolean(false);
		RepaintFlags.Underlying restoreFlag = RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).copy();
		// A category axis also needs the layout recalculated when its span is restored.
		if (isCategoryAxis().mValue)
		{
			restoreFlag = RepaintFlags.Underlying.or(restoreFlag, RepaintFlags.RecalcLayout.mUnderlyingValue);
		}
		repaint(restoreFlag.copy());
	}
	public Boolean ShouldSerializeFont()
	{
		return Boolean.not(font.isDefault());
	}
	public Boolean ShouldSerializeLabelAngle()
	{
		// The angle is saved only while AutoLabelLayout is off and the angle is nonzero.
		return new Boolean(Int32.notEqual(Int32.valueOf(labelAngle), new Int32(0)).mValue && Boolean.not(hasStyle(AxisStyles.AutoLabelLayout.mUnderlyingValue.copy())).mValue);
	}
	public Boolean ShouldSerializeStaggered()
	{
		// Two-level labels are saved only while AutoLabelLayout is off.
		return new Boolean(isShowTwoLevels().mValue && Boolean.not(hasStyle(AxisStyles.AutoLabelLayout.mUnderlyingValue.copy())).mValue);
	}
	public Boolean ShouldSerializeSections()
	{
		// Sections are saved only when some exist, and never while the core is initializing; with
		// no core they are saved.
		return new Boolean(new Boolean(AxisSectionCollection.referenceNotEquals(sections, null).mValue && Int32.greaterThan(sections.getCount(), new Int32(0)).mValue).mValue && new Boolean(Object.referenceEquals(getCore(), null).mValue || Boolean.not(getCore().isInitializing()).mValue).mValue);
	}
}
