package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.Outside;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintMarkFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.PointD;

/**
 * The desktop's version-7 gallery driver (the server core's Chart.processPoints and fillPointFields):
 * the chart's paint pass hands its gallery the data point by point on the paint context
 * (ChartElement4), message code 4 (paint), each message after the fields the galleries read are
 * filled: the series and point, the pass's ranges (firstSeries..lastSeries, firstPoint..lastPoint,
 * the first and last point in startIndex, endIndex), the point's paint attributes, brushes and value, the series'
 * total of absolute values, the stack's base and totals at the point, its pixel place (currentPoint,
 * position, pointTop, baseY, valuePixel), the slot and bar of a point (slotSize, the series' volume
 * share of it in barWidth, xPosition, clusterCount, clusterIndex), the Y range (min, max, limitLow,
 * limitHigh) and the Outside bits of the value against it; the first message of the pass
 * (isFirstPass), the series' first point (isFirst; accumulated starts again), the empty points
 * before it (emptyCount), whether the series' border has a width (hasBorder), in 3D the series' depth and z,
 * Pareto's bar top and Y range, whether hidden points are joined (interpolate). The gallery answers how the pass goes on
 * (row: the series step, column: the point step): along the series, or through the series at the
 * same point (stacked bars, a surface joining the series), or (0, 0) to stop (a hit found). A gallery
 * without axes (Pie, Pyramid, Radar) lays out and walks the data itself: it gets one message per
 * series (OneSeries) or one for the pass.
 */
public final class GalleryDriver
{
	private GalleryDriver()
	{
	}

	/**
	 * The chart's paint pass on the chart's axes: each series goes to its own gallery, as the server's
	 * painter hands each series its gallery; a run of series sharing one gallery is driven together.
	 */
	public static void paint(ChartHitTester ctx)
	{
		ctx.axisX = ctx.chart.getAxisX();
		ctx.axisY = ctx.chart.getAxisY();
		ctx.axis = ctx.axisY;
		// The server model's isInverted: a rotated 3D view (initLayout's perspective).
		ctx.inverted.assign(ctx.perspective);
		// The point labels are queued in the chart's organizer when it is enabled and laid out once
		// all series are drawn (the server painter's pointLabels); otherwise each is drawn at once.
		PointLabelOrganizer labels = ctx.chart.getGlobalAttributes().getPointLabelOrganizer();
		if (!labels.getEnabled().mValue)
			labels = null;
		else
			labels.startBatch();
		int count = ctx.data.getLength().mValue;
		for (int first = 0, s = 1; s <= count; s++)
		{
			IGalleryType gallery = ctx.chart.getSeriesAt(new Int32(first)).getGalleryType();
			if (s == count || ctx.chart.getSeriesAt(new Int32(s)).getGalleryType() != gallery)
			{
				drive(gallery, ctx, first, s, labels);
				first = s;
			}
		}
		if (labels == null)
			return;
		labels.drawLabels(ctx.graphics, new Boolean((ctx.galleryProp.mValue & GalleryProp.Connected.mUnderlyingValue.mValue) != 0L));
		labels.endBatch();
	}

	/** Sends the gallery the data of ctx (its data, layout and axes set) as the pass walks it. */
	public static void drive(IGalleryType gallery, ChartElement4 ctx)
	{
		drive(gallery, ctx, 0, ctx.data.getLength().mValue, null);
	}

	/** Drives the gallery over the series first (inclusive) to end (exclusive); labels: the organizer the point labels are queued in, or null. */
	static void drive(IGalleryType gallery, ChartElement4 ctx, int first, int end, PointLabelOrganizer labels)
	{
		int points = ctx.data.getSpacing().mValue;
		if (end <= first || points == 0)
			return;
		ctx.firstSeries.assign(new Int32(first));
		ctx.lastSeries.assign(new Int32(end - 1));
		ctx.firstPoint.assign(new Int32(0));
		ctx.lastPoint.assign(new Int32(points - 1));
		// The galleries read the pass's first and last point in startIndex and endIndex (Line's markers).
		ctx.startIndex.assign(ctx.firstPoint);
		ctx.endIndex.assign(ctx.lastPoint);
		ctx.setPainting(new Boolean(true));
		// Hidden points are joined over when the data interpolates them (Area, Curve); Pareto's line
		// is drawn on an upright chart (the server's Pareto draws none rotated).
		ctx.interpolate.assign(new Boolean(ctx.data instanceof DataValues && ((DataValues) ctx.data).isEnabled().mValue));
		ctx.showLine.assign(new Boolean(!ctx.layout.horizontal.mValue));
		fillPoint(ctx, first, 0);
		GalleryProp.Underlying props = gallery.getProp(ctx.attributes.galleryIndex.copy());
		ctx.galleryProp.assign(props);
		if ((props.mValue & GalleryProp.Axis.mUnderlyingValue.mValue) == 0L)
		{
			int messages = (props.mValue & GalleryProp.OneSeries.mUnderlyingValue.mValue) != 0L ? end - first : 1;
			for (int s = first; s < first + messages; s++)
			{
				fillPoint(ctx, s, 0);
				IGalleryType.GalleryArgs args = send(gallery, ctx);
				// A gallery that drew through to the pass's last series (Pyramid's levels) ends the pass.
				if (args.row.mValue == 0 && args.column.mValue == 0 || ctx.currentSeries.mValue == ctx.lastSeries.mValue)
					return;
			}
			return;
		}
		int s = first, p = 0;
		ctx.isFirstPass.assign(new Boolean(true));
		while (s < end && p < points)
		{
			fillPoint(ctx, s, p);
			IGalleryType.GalleryArgs args = send(gallery, ctx);
			ctx.isFirstPass.assign(new Boolean(false));
			// A clustered group (HighLow) puts the series back to the group's first one, a gallery that
			// goes through the points again (Curve's second pass) puts the point back.
			s = ctx.series.mValue;
			p = Math.min(p, ctx.point.mValue);
			if (args.column.mValue != 0)
			{
				p += args.column.mValue;
				if (p >= points)
				{
					p = 0;
					s++;
				}
			}
			else if (args.row.mValue != 0)
			{
				s += args.row.mValue;
				if (s >= end)
				{
					s = first;
					p++;
				}
			}
			else
				return;
		}
		// After the gallery, the point labels of the points with a value whose series or point shows them,
		// none on a hit-test pass nor where the value is off the Y axis (the server painter's paintMarkersAndLabels).
		for (s = first; s < end && !ctx.hitTesting.mValue; s++)
			for (p = 0; p < points; p++)
			{
				fillPoint(ctx, s, p);
				if (ctx.hasValue.mValue && ctx.attributes.pointLabels.visible.mValue && ctx.outside.mValue == 0)
					drawLabel(ctx, labels);
			}
	}

	/**
	 * The current point's label (projected in 3D): queued in labels, or drawn at once without (drawPointLabel).
	 * As the server painter's computeLabelAlignment, an inverted Y axis swaps both alignments (Near and Far),
	 * a stacked series the vertical one and a value below its base the horizontal one (with an angle or on a
	 * horizontal chart the vertical one); as its getItemLocation2, on a gallery with markers the label moves
	 * the marker size + 1 away from the point (along the label's angle) unless it is centred or the
	 * organizer arranges it, then by the label's own offset (y up, x and y swapped on a horizontal chart).
	 */
	private static void drawLabel(ChartElement4 ctx, PointLabelOrganizer labels)
	{
		PointD at = ctx.projector != null ? ctx.projector.locate(new SurfaceRenderer.HitInfo(ctx.currentPoint)) : new PointD(ctx.currentPoint.x, ctx.currentPoint.y);
		com.belnevo.pelvorix.desktop.internal.Internal.PointLabelAttributesBase style = ctx.attributes.pointLabels;
		int distance = Integer.signum(ctx.top.mValue - ctx.baseLine.mValue), angle = style.angle.mValue, size = ctx.scaleValue(Int32.fromInt16(ctx.attributes.markerSize)).mValue + 1;
		int align = style.alignment.mValue, line = style.lineAlignment.mValue, x = style.offset.getX().mValue, y = -style.offset.getY().mValue;
		boolean negative = (ctx.pointTop.mValue - ctx.baseY.mValue) * distance < 0, horizontal = ctx.layout.horizontal.mValue;
		if (ctx.axis.getInverted().mValue)
		{
			align = 2 - align;
			line = 2 - line;
		}
		if (Stacked.Underlying.notEqual(ctx.attributes.stacked, Stacked.No.mUnderlyingValue).mValue)
			line = 2 - line;
		if (negative && horizontal == (angle == 0))
			align = 2 - align;
		else if (negative)
			line = 2 - line;
		if ((labels == null || !labels.getAutoArrange().mValue) && (ctx.galleryProp.mValue & GalleryProp.Marker.mUnderlyingValue.mValue) != 0L && !ctx.suppressMarkers.mValue && style.lineAlignment.mValue != 1)
		{
			int away = style.lineAlignment.mValue == (negative ? 2 : 0) ? -1 : 1;
			x += away * (int) (-Math.sin(Math.toRadians(angle)) * size);
			y += away * (angle != 0 ? (int) (-Math.cos(Math.toRadians(angle)) * size) : distance * size);
		}
		at = new PointD(at.getX().mValue + (horizontal ? y : x), at.getY().mValue + (horizontal ? x : y));
		RichTextPainter painter = new RichTextPainter(style.textColor, new StringAlignment.Underlying(align), new StringAlignment.Underlying(line));
		com.belnevo.sfxnet.System.String text = ctx.applyFormat(ctx.labelFormat, ctx.formatValue(null, ctx.value));
		if (labels == null)
			ctx.drawText(painter, text, at);
		else
			labels.addItem(painter, text, at, new Int32(0), style.font, new SolidBrush(style.backColor), style.borderWidth.mValue > 0 ? new SolidBrush(style.borderColor) : null);
	}

	/** One paint message (code 4) on ctx; the answer holds the series step (row) and the point step (column). */
	private static IGalleryType.GalleryArgs send(IGalleryType gallery, ChartElement4 ctx)
	{
		IGalleryType.GalleryArgs args = new IGalleryType.GalleryArgs(new Int32(4), ctx, new Int32(0), new Int32(1));
		gallery.filter(args);
		return args;
	}

	private static double valueAt(ChartElement4 ctx, int series, int point)
	{
		return DataValues.validValue(ctx.data.getTopLayout().getCell(new Int32(series), new Int32(point))).mValue;
	}

	private static int pixel(Axis axis, ChartElement4 ctx, double value)
	{
		return axis.valueToPosition(ctx.layout, new Double(value)).mValue;
	}

	/** Makes (series, point) the current point of ctx and fills the fields the galleries read of it. */
	static void fillPoint(ChartElement4 ctx, int series, int point)
	{
		Int32 s = new Int32(series), p = new Int32(point);
		ctx.seriesIndex.assign(s);
		ctx.currentSeries.assign(s);
		ctx.moveTo(s, p);
		ctx.refresh();
		ctx.loadValue();
		AttributesData style = ctx.attributes;
		boolean has = !DataValues.isEmptyValue(ctx.value).mValue;
		ctx.hasValue.assign(new Boolean(has));
		ctx.visible = new Boolean(has);
		ctx.drawEnabled.assign(new Boolean(has));
		ctx.drawPoint.assign(new Boolean(has));
		ctx.isHidden.assign(new Boolean(!has));
		// The series' first point, the empty points just before this one and the border's width (hasOutline).
		ctx.isFirst.assign(new Boolean(point == 0));
		if (point == 0)
			ctx.accumulated.assign(new Double(0.0));
		ctx.font = style.pointLabels.font;
		ctx.labelFormat = style.pointLabels.format;
		int empty = 0;
		while (empty < point && DataValues.isEmptyValue(ctx.data.getTopLayout().getCell(s, new Int32(point - empty - 1))).mValue)
			empty++;
		ctx.emptyCount.assign(new Int32(empty));
		ctx.hasBorder.assign(new Boolean(style.border.width.mValue > 0));
		// An empty point draws no marker and does not become the line's previous point (Line).
		ctx.showMarkers.assign(new Boolean(!has));
		ctx.suppressMarkers.assign(MarkerShape.Underlying.equal(style.markerShape, MarkerShape.None.mUnderlyingValue));
		ctx.pen = new SolidBrush(style.color);
		ctx.fill = new SolidBrush(style.color);
		ctx.brushA = ctx.fill;
		ctx.border = new SolidBrush(style.border.color);
		ctx.outsidePen = ctx.border;
		ctx.linePen = ctx.border;
		ctx.fillColor.assign(style.color);
		ctx.borderColor.assign(style.border.color);
		boolean stacked = Stacked.Underlying.notEqual(style.stacked, Stacked.No.mUnderlyingValue).mValue;
		double value = DataValues.validValue(ctx.value).mValue, total = 0.0, base = 0.0, positive = 0.0, negative = 0.0;
		for (int i = 0; i <= ctx.lastPoint.mValue; i++)
			total += Math.abs(valueAt(ctx, series, i));
		for (int i = ctx.firstSeries.mValue; i <= ctx.lastSeries.mValue; i++)
		{
			double v = valueAt(ctx, i, point);
			if (v >= 0.0)
				positive += v;
			else
				negative += v;
			if (stacked && i < series && (v >= 0.0) == (value >= 0.0))
				base += v;
		}
		ctx.total.assign(new Double(total));
		ctx.positiveTotal.assign(new Double(positive));
		ctx.negativeTotal.assign(new Double(negative));
		ctx.baseValue.assign(new Double(base));
		Axis axis = ctx.axis;
		double min = axis.getMin().mValue, max = axis.getMax().mValue, top = stacked ? base + value : value;
		ctx.min.assign(new Double(min));
		ctx.max.assign(new Double(max));
		ctx.minValue.assign(ctx.min);
		ctx.maxValue.assign(ctx.max);
		ctx.limitLow.assign(new Int32(Math.min(pixel(axis, ctx, min), pixel(axis, ctx, max))));
		ctx.limitHigh.assign(new Int32(Math.max(pixel(axis, ctx, min), pixel(axis, ctx, max))));
		ctx.outside.assign(new Outside.Underlying(!has ? 0 : top > max ? Outside.Up.mUnderlyingValue.mValue : top < min ? Outside.Down.mUnderlyingValue.mValue : 0));
		ctx.outsideY.assign(ctx.outside);
		// The X value: the point's X with X data, else its slot (index + 1), as toPixelX places it.
		boolean xData = (ctx.paintFlags.mValue & PaintMarkFlags.UseXData.mUnderlyingValue.mValue) != 0;
		double xv = xData ? ctx.data.getBottomLayout().getCell(s, p).mValue : point + 1;
		int x = pixel(ctx.axisX, ctx, xv), y = pixel(axis, ctx, top);
		ctx.xValue.assign(new Double(xv));
		// In 3D each depth row (a clustered series, else one row for all) takes an equal share of the
		// plot's depth (axisLeft); with several rows a series is thinned by its volume and centred
		// in its row (the server painter's seriesDepth, itemDepth and z).
		int rows = ctx.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue).mValue ? Math.max(ctx.layout.plotTop.mValue, 1) : 1;
		double rowDepth = ctx.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue).mValue ? ctx.layout.axisLeft.mValue / (double) rows : 0.0;
		double itemDepth = rows > 1 ? rowDepth * style.volume.mValue / 100 : rowDepth;
		ctx.depth.assign(new Int32((int) itemDepth));
		ctx.depthSize.assign(ctx.depth);
		ctx.offset.assign(ctx.depth);
		ctx.currentPoint.assign(new Point3D(new Int32(x), new Int32(y), new Int32((int) ((rows > 1 ? series : 0) * rowDepth + (rowDepth - itemDepth) / 2))));
		ctx.position.assign(ctx.currentPoint);
		ctx.pointTop.assign(new Int32(y));
		ctx.pixelY.assign(new Int32(y));
		ctx.valueY.assign(new Int32(y));
		ctx.valuePixel.assign(new Int32(y));
		ctx.baseY.assign(new Int32(pixel(axis, ctx, stacked ? base : axis.getBaseValue().mValue)));
		// The area's lower edge (the stack's base); Pareto's bar top and the Y range it scales its line in.
		ctx.currentDepth.assign(ctx.baseY);
		ctx.barStart.assign(ctx.pointTop);
		ctx.baseLine.assign(new Int32(pixel(axis, ctx, min)));
		ctx.top.assign(new Int32(pixel(axis, ctx, max)));
		int slot = Math.abs(pixel(ctx.axisX, ctx, xv + 1) - x);
		ctx.slotSize.assign(new Int32(slot));
		ctx.barWidth.assign(new Int32(slot * style.volume.mValue / 100));
		boolean sideBySide = (ctx.galleryProp.mValue & GalleryProp.SideBySide.mUnderlyingValue.mValue) != 0L && !stacked && !ctx.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue).mValue;
		ctx.clusterCount.assign(new Int32(sideBySide ? ctx.lastSeries.mValue - ctx.firstSeries.mValue + 1 : 1));
		ctx.clusterIndex.assign(new Int32(sideBySide ? series - ctx.firstSeries.mValue : 0));
		// The slot's leading edge, in the layout's direction (the bar galleries move on from it).
		ctx.xPosition.assign(new Int32(x - ctx.layout.markerStep.mValue * slot / 2));
	}
}
