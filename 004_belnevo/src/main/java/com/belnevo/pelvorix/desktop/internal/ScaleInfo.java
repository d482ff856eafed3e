/*
 * Lays out a chart's plot area. It loads the data values, renumbers the series, measures margins
 * and computes how the points and series are spaced, along with the 3D depth and the axis
 * directions. recalculate runs the data steps: refreshData (through loadData), reorderSeries,
 * tryLoadPersisted and recalcScale. applyRedraw runs prepareLayout, whose pass calls
 * updatePlaneFlags, computeMargins, computeStacking, updateSeriesOffsets, the axis and pane
 * layout, updateEvenSpacing, updateMarginMarkers and updateAxisDirection in that order. The steps
 * share RenderState fields and the repaintFlags and scaleFlags bits, which each step clears once
 * it has used them. loadData must run before prepareLayout, because prepareLayout reads
 * primaryLayout.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IPaintXMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.RandomFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ScaleFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ab;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.ax;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds the owning chart and the cached layoutMargins. Every other layout value it reads or writes
 * is a field inherited from RenderState, so the private methods talk to each other through those
 * fields rather than through return values.
 */
public final class ScaleInfo extends RenderState implements Serializable {

	/**
	 * These are the fallback margins used by computeLayoutMargins when neither the chart's margins
	 * nor the renderer supply a side. The left side takes DEFAULT_SIZE (35) when the gallery has
	 * axes and DEFAULT_GAP (30) when it does not.
	 */
	private static final int DEFAULT_SIZE_RAW = 35;
	private static final Int32 DEFAULT_SIZE = new Int32(DEFAULT_SIZE_RAW);

	private static final int DEFAULT_MARGIN_RAW = 30;
	private static final Int32 DEFAULT_MARGIN = new Int32(DEFAULT_MARGIN_RAW);

	private static final int DEFAULT_GAP_RAW = 30;
	private static final Int32 DEFAULT_GAP = new Int32(DEFAULT_GAP_RAW);

	private static final int DEFAULT_PAD_RAW = 30;
	private static final Int32 DEFAULT_PAD = new Int32(DEFAULT_PAD_RAW);

	/**
	 * Every data set, attribute block, axis, pane and setting is reached through this chart.
	 * assign shares the same reference rather than copying the chart.
	 */
	private Chart chart = (Chart)null;
	/**
	 * Per-side insets, in unscaled units: minX for left, minY for top, spanX for right and spanY
	 * for bottom. computeMargins adds the scaled minX and minY to plotRect and subtracts the
	 * scaled spanX and spanY from it. applyMargins hands the same four values out, and writeObject
	 * persists them.
	 */
	private IntRect layoutMargins = new IntRect();
		
	/**
	 * Used only with persistence to determine deserialization compatibility.
	 */
	private static final long serialVersionUID = 1066877735L;
	
	/**
	 * Starts with the print scale, plot height, axis offsets and perspective remainder at zero.
	 * repaintFlags is loaded with SizeChanged, Margins and RecalcLayout, so the first applyRedraw
	 * performs a full layout that includes margin measurement.
	 */
	public ScaleInfo(Chart aOwner) {
		super();

		chart = aOwner;
		printScale = new Int16((short) 0);
		// printerDpi is loaded from the zero printScale.
		printerDpi.unboxShort(printScale);
		plotHeight = new Int32(0);
		axisTop = new Int32(0);
		axisLeft = new Int32(0);
		perspective = new Int16((short) 0);
		repaintFlags.copyFrom(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.SizeChanged.mUnderlyingValue));
		// The 3D drawing context is built from the chart's 3D attributes. updatePlaneFlags,
		// computeMargins and updateAxisDirection later read its rotation angles and facing tests.
		drawingContext = new Layout3D(chart.getAttributes3D());
	}
		
	/**
	 * This is true only when the ForceDataDriven style bit is clear, the X values hold data and
	 * the gallery has the XY property. primaryLayout must already be set by loadData.
	 */
	@Override
	public Boolean isLayoutValid() {
		// prepareLayout stores this result in both stacked and hasXValues. When it is true,
		// itemSpacingX comes from the axis's default fixed span and pageSize stays zero.
		return new Boolean(ChartStyles.Underlying.equal(ChartStyles.Underlying.and(chart.getChartStyles(), ChartStyles.ForceDataDriven.mUnderlyingValue), new ChartStyles.Underlying(0)).mValue && primaryLayout.getBottomLayout().isEnabled().mValue && GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(chart.getAttributes().getGalleryProperties(), GalleryProp.XY.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue);
	}
		
	/**
	 * prepareLayout runs only while SizeChanged is set. prepareLayout clears that bit first, so
	 * the second check passes only if something called during the first layout set SizeChanged
	 * again.
	 */
	public void applyRedraw(RedrawRequest request) {
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			// The request is wrapped because prepareLayout may replace args.owner with a graphics
			// it creates and may replace the context. Only the context is copied back, so the
			// request's owner is never swapped.
			PrepareArgs args = new PrepareArgs(request.owner, request.context, request.printing);
			prepareLayout(args).copyBoolean();
			request.context.assign(args.context);
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			PrepareArgs args = new PrepareArgs(request.owner, request.context, request.printing);
			prepareLayout(args).copyBoolean();
			request.context.assign(args.context);
		}
	}
	
	/**
	 * Every exit returns false. The loop leaves through break only when the top layout is disabled
	 * or the gallery has no axes; only in that case does the code after the loop refresh both axes
	 * and run the 3D layout. Otherwise each pass ends in the return at its bottom, or restarts
	 * through continue when a gallery extension handles the pass.
	 */
	private Boolean prepareLayout(PrepareArgs args) {
		Boolean needRecalc = new Boolean(false);
		// SizeChanged is cleared before any work, so a redraw request raised during this layout
		// sets it afresh rather than being lost.
		repaintFlags = RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Underlying.not(RepaintFlags.SizeChanged.mUnderlyingValue));
		GlobalAttributes attrs = chart.getAttributes();
		// The gallery properties and attribute flags are snapshotted here. update3D may overwrite
		// attributes right after, and its values are the ones the rest of the layout sees.
		galleryProp.copyFrom(attrs.getGalleryProperties());
		attributes.copyFrom(attrs.getFlags().flags);
		horizontal = hasAttribute(AttributesFlags.Horizontal.mUnderlyingValue.copy());
		// stacked takes the isLayoutValid result, which reads primaryLayout, so loadData must have run
		// before this layout.
		stacked.setBool(isLayoutValid());
		hasXValues.setBool(stacked);
		allowChanges.copyFrom(chart.getAllowChanges());
		// revision holds the 3D depth setting. computeLayoutMargins scales it into the room
		// reserved on the depth side and on the floor.
		revision.assign(chart.getAttributes3D().getDepth());
		// From here seriesCount holds the series count and startIndex the point count.
		// computeStacking, reorderSeries and the spacing code read them in that sense.
		seriesCount.assign(primaryLayout.getLength());
		startIndex.assign(primaryLayout.getSpacing());
		// update3D runs after the flag snapshot above, so its Show3D and Cluster values replace
		// those just copied.
		update3D();
		clearLayoutState();
		// InvalidGallery is cleared on each layout. computeStacking sets it again if the series
		// groups do not line up with the series count.
		scaleFlags = ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.Underlying.not(ScaleFlags.InvalidGallery.mUnderlyingValue));
		// Paint extensions may replace the drawing context. The possibly changed context is copied
		// back into args before the margins are measured.
		ApplyArgs applyArgs = new ApplyArgs(args.owner, args.context, args.printing);
		runPaintExtensions(applyArgs).copyBoolean();
		args.context.assign(applyArgs.context);
		// margins exists only when the gallery has axes and the chart reports panes to
		// serialize. computeStacking and updateItemPanes skip pane work when it is null.
		PaneCollection panes = new Boolean(GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(galleryProp, GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && chart.ShouldSerializePanes().mValue).mValue ? chart.getPanes() : (PaneCollection)null;
		if (PaneCollection.notEqual(panes, (PaneCollection)null).mValue) {
			// There is one ChartMargins per pane. In computeStacking, leftMargin counts the
			// visible series on that pane, topMargin counts clustered slots and rightMargin counts
			// side-by-side slots, and updateItemPanes stores the pane's client bounds in extent.
			margins = ChartMargins.createArray(panes.getCount());
		}
		else {
			margins = (ChartMargins[])null;
		}
		ChartHitTester basePaintCtx;
		// pageSize stays zero unless a pass finds that the X axis shows fewer points than there
		// are.
		pageSize.assign(new Int32(0));
		while(true) {
			// The Print bit follows the caller's printing flag on every pass. computeLayoutMargins
			// reads it to decide whether to measure with a temporary graphics.
			if (args.printing.mValue) {
				scaleFlags = ScaleFlags.Underlying.or(scaleFlags, ScaleFlags.Print.mUnderlyingValue);
			}
			else {
				scaleFlags = ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.Underlying.not(ScaleFlags.Print.mUnderlyingValue));
			}
			// plotRect is reset from the context's edges on every pass. After a gallery extension
			// replaces the context and the loop continues, the next pass therefore starts from the
			// new rectangle.
			plotRect.setValues(args.context.getLeft().copy(), args.context.getTop().copy(), args.context.getRight().copy(), args.context.getBottom().copy());
			Boolean needRepaint = new Boolean(false);
			// depth starts at the point count, and pointCount starts at the series count;
			// computeStacking subtracts the size of each hidden series group from pointCount.
			depth.assign(startIndex);
			pointCount.assign(seriesCount);
			// A fresh ChartHitTester is made for each pass and disposed before every continue and
			// return.
			basePaintCtx = new ChartHitTester(chart, new Boolean(false), new Boolean(false));
			basePaintCtx.graphics = args.owner;
			basePaintCtx.initLayout(new Boolean(false));
			// The field named printing takes the context's perspective flag.
			printing.setBool(basePaintCtx.perspective);
			// Order matters here. updatePlaneFlags sets borderStyle and fillStyle, which computeMargins
			// and updateSeriesOffsets read. computeMargins fills clientRect, and
			// computeStacking sets plotTop and plotWidth for the depth sizing below.
			updatePlaneFlags(basePaintCtx);
			computeMargins(basePaintCtx);
			computeStacking(basePaintCtx);
			// With no top layout or no axes, there is no point spacing to compute. The loop exits,
			// and the axis refresh after the loop finishes the layout.
			if (Boolean.negate(primaryLayout.getTopLayout().isEnabled()).mValue || GalleryProp.Underlying.equal(GalleryProp.Underlying.and(galleryProp, GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue) {
				break;
			}
			// A OneSeries gallery is sized as if it had a single series.
			if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(galleryProp, GalleryProp.OneSeries.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue) {
				pointCount = new Int32(1);
				offsetY.assign(offsetY);
			}
			// bevelMax is how many item widths the 3D depth takes; it stays 0 without Show3D or in
			// perspective. itemSize starts at depth/100. With one cluster it is further divided by
			// plotWidth*(100/(markerSize+1)). For example, depth 50, plotWidth 2 and markerSize 3
			// give 0.5/(2*25) = 0.01.
			Double bevelMax = new Double(0d);
			Double itemSize = new Double(1d);
			if (basePaintCtx.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
				itemSize.set(Double.opDivision(Double.fromInt(basePaintCtx.depth), new Double(100d)));
				if (Int32.equal(plotTop, new Int32(1)).mValue) {
					itemSize = Double.opDivision(itemSize, Double.opMultiply(Double.fromInt(plotWidth), Double.opDivision(new Double(100d), Double.fromInt(Int32.opAddition(Int32.valueOf(attrs.getFlags().markerSize), new Int32(1))))));
				}
				if (Boolean.negate(basePaintCtx.perspective).mValue) {
					bevelMax.set(Double.opMultiply(itemSize, Double.opMultiply(Layout3D.isoScaleXValue, Double.fromInt(plotTop))));
				}
			}
			// The X and Y extents of clientRect are read here. When clustered (the horizontal
			// setting) is set, they are exchanged through AttributeUtils.swap, so startValue
			// measures the direction the points run along and endValue the other direction.
			Int32 startValue = clientRect.getSpanX().copy();
			Int32 endValue = clientRect.getSpanY().copy();
			if (clustered.mValue) {
				AttributeUtils.IntRange range = new AttributeUtils.IntRange(startValue, endValue);
				AttributeUtils.swap(range);
				startValue.assign(range.start);
				endValue.assign(range.end);
			}
			Boolean ignoreY = chart.getAxisX().hasFixedSpan().copyBoolean();
			// With a set X range and no stacking, depth becomes the range width (max minus min),
			// passed through Int32.w and ap.y.
			if (chart.getAxisX().isRangeSet().mValue && Boolean.negate(stacked).mValue) {
				Double a1 = new Double(0d);
				Double a2 = new Double(0d);
				Axis.ScrollViewArgs aya = new Axis.ScrollViewArgs(a1, a2);
				chart.getAxisX().adjustBounds(aya);
				a1.set(aya.min);
				a2.set(aya.max);
				depth.assign(ap.y(Int32.w(Double.opSubtraction(a2, a1).cloneDouble())));
			}
			else if (ignoreY.mValue && Boolean.negate(stacked).mValue) {
				Double itemWidth = scalePrintDouble(chart.getAxisX().getStep().cloneDouble()).cloneDouble();
				depth.assign(Int32.w(Double.opSubtraction(Double.opDivision(Double.fromInt(startValue), itemWidth), bevelMax)));
			}
			depth.assign(ap.a(depth.copy(), new Int32(1)));
			depth.assign(ap.b(depth.copy(), startIndex.copy()));
			Int32 itemSpacingX = new Int32(0);
			// A stacked layout uses the axis's default fixed span, scaled. Otherwise the length is
			// shared among depth points plus the depth share: startValue 600, depth 10 and
			// bevelMax 2 give 600/12 = 50 after conversion by Int32.w.
			if (stacked.mValue) {
				itemSpacingX.assign(scaleValue(Axis.DEFAULT_FIXED_SPAN.copy()));
			}
			else {
				itemSpacingX.assign(Int32.w(Double.opDivision(Double.fromInt(startValue), Double.opAddition(Double.fromInt(depth), bevelMax))));
			}
			// reqSize is the pixel room the 3D depth takes (spacing times bevelMax). When it
			// exceeds the cap, the spacing is recomputed so that reqSize lands near the cap. For
			// example, endValue 200 gives a cap of 180, and with bevelMax 2 the spacing becomes
			// about 90, which makes reqSize 180.
			Int32 reqSize = Int32.w(Double.opMultiply(Double.fromInt(itemSpacingX), bevelMax)).copy();
			// the depth may take at most nine tenths of the plot height
			Int32 min = Int32.opDivision(Int32.opMultiply(new Int32(9), endValue), new Int32(10)).copy();
			if (Int32.notEqual(reqSize, new Int32(0)).mValue && Int32.greater(reqSize, min).mValue) {
				itemSpacingX.assign(Int32.w(Double.opDivision(Double.fromInt(Int32.w(Double.opDivision(Double.opMultiply(Double.fromInt(min), Double.opAddition(Double.fromInt(depth), bevelMax)), bevelMax)).copy()), Double.opAddition(Double.fromInt(depth), bevelMax))));
				reqSize.assign(Int32.w(Double.opMultiply(Double.fromInt(itemSpacingX), bevelMax)));
			}
			// The depth room is taken from the top edge (minY moves down) and from the right edge
			// (spanX moves in). plotLeft records the amount.
			clientRect.minY = Int32.opAddition(clientRect.minY, reqSize);
			clientRect.spanX = Int32.opSubtraction(clientRect.spanX, reqSize);
			plotLeft.assign(reqSize);
			Int32 szLower = Int32.opSubtraction(endValue, reqSize);
			Int32 szUpper = Int32.opSubtraction(startValue, reqSize);
			// This must come after updatePlaneFlags, because borderStyle and fillStyle pick the
			// edges, and after the clientRect update above, because axisRight copies a clientRect
			// edge.
			updateSeriesOffsets(basePaintCtx, itemSize.cloneDouble(), itemSpacingX.copy());
			// With no owner, a graphics is created for this pass and needRepaint records that. The
			// dispose call before the return therefore runs only for an owner made here.
			if (Object.equal(args.owner, (BorderOwner)null).mValue) {
				needRepaint = new Boolean(true);
				args.owner = createGraphics();
				basePaintCtx.graphics = args.owner;
			}
			// The axes and panes are laid out inside the remaining extents less one pixel. They
			// receive this object, so they read the spacing fields set so far.
			basePaintCtx.prepare();
			chart.getAxisXCollection().forEachAxis(this, args.owner, Int32.opSubtraction(szUpper, new Int32(1)).copy(), Int32.opSubtraction(szLower, new Int32(1)).copy());
			chart.getPanes().renderPanes(this, args.owner, Int32.opSubtraction(szUpper, new Int32(1)).copy(), Int32.opSubtraction(szLower, new Int32(1)).copy());
			// This runs after renderPanes, so each pane's client bounds reflect this pass.
			updateItemPanes();
			// The fixed-span depth is recomputed from the range the axis reports now that the axes
			// have been laid out, replacing the estimate made before it.
			if (Boolean.negate(stacked).mValue && ignoreY.mValue) {
				Double a1 = new Double(0d);
				Double a2 = new Double(0d);
				Axis.BoundsWithFlag aya = new Axis.BoundsWithFlag(a1, a2, new Boolean(true));
				chart.getAxisX().fillRange(aya);
				a1.set(aya.min);
				a2.set(aya.max);
				depth.assign(ap.y(Int32.w(Double.opSubtraction(a2, a1).cloneDouble())));
			}
			// When the X axis shows fewer points than there are (it scrolls), a page is the points one view shows.
			pageSize.assign(Boolean.negate(stacked).mValue && Int32.less(depth, startIndex).mValue ? depth : new Int32(0));
			if (Int32.notEqual(depth, new Int32(0)).mValue) {
				// axisTop is the pixels per point, and perspective keeps the leftover. For
				// example, szUpper 605 and depth 10 give axisTop 60 and a remainder of 5.
				axisTop.assign(AttributeUtils.normalize(Int32.opDivision(szUpper, depth).copy()));
				perspective.unboxShort(Int16.opExplicit(Int32.modulo(szUpper, depth)));
			}
			// updateEvenSpacing may move an edge of clientRect, and updateMarginMarkers
			// copies those edges, so this order is required.
			updateEvenSpacing(szUpper.copy());
			updateMarginMarkers();
			// Axis direction and gallery extensions are applied only when both remaining extents
			// are positive, so a collapsed plot skips them.
			if (Int32.greater(szLower, new Int32(0)).mValue && Int32.greater(szUpper, new Int32(0)).mValue) {
				updateAxisDirection(basePaintCtx, offsetX.copy(), offsetY.copy());
				if (Object.notEqual(attrs.getGalleryTypeEx(), (IGalleryTypeEx)null).mValue) {
					// The extension may replace the context. When it reports the pass as handled,
					// the pass is redone with the new context; args.owner is still set, so the
					// next pass does not create another graphics.
					IGalleryTypeEx.GalleryExArgs galleryEx = new IGalleryTypeEx.GalleryExArgs(attrs.getGalleryIndex(), args.owner, args.context, args.printing);
					Boolean handled = attrs.getGalleryTypeEx().filter(galleryEx).copyBoolean();
					args.context.assign(galleryEx.options);
					if (handled.mValue) {
						basePaintCtx.dispose();
						continue;
					}
				}
			}
			if (needRepaint.mValue) {
				args.owner.dispose();
			}
			basePaintCtx.dispose();
			return new Boolean(false);
		}
		// This is reached only through the break above. Both axes are refreshed and laid out from
		// index 0.
		chart.getAxisX().refreshSection(this);
		chart.getAxisX().updateLayout(this, new Int32(0), new Boolean(true));
		chart.getAxisY().refreshSection(this);
		chart.getAxisY().updateLayout(this, new Int32(0), new Boolean(true));
		// axisTop is the clientRect X extent divided by the point count; it is left unchanged when
		// there are no points.
		if (Int32.notEqual(startIndex, new Int32(0)).mValue) {
			axisTop.assign(AttributeUtils.normalize(Int32.opDivision(clientRect.getSpanX(), startIndex).copy()));
		}
		// The 3D view takes plotRect and a depth computed by mulDiv from the secondary bounds
		// and the context depth over 100. Its result replaces plotRect.
		SurfaceRenderer.ColorRequest viewArgs = new SurfaceRenderer.ColorRequest(new LayoutRectangle(plotRect.minX, plotRect.minY, plotRect.spanX, plotRect.spanY), new Int32(0), AttributeUtils.mulDiv(clientRect.getSpanX().copy(), basePaintCtx.depth.copy(), new Int32(100)));
		// computeLayout fills viewArgs.rect, and plotRect is overwritten with it.
		drawingContext.computeLayout(viewArgs);
		plotRect.setValues(viewArgs.rect.left, viewArgs.rect.top, viewArgs.rect.width, viewArgs.rect.height);
		basePaintCtx.dispose();
		return new Boolean(false);
	}
	
	/**
	 * refreshData must run first. It loads primaryLayout and the series count that reorderSeries uses
	 * to size its order array.
	 */
	public void recalculate() {
		refreshData();
		reorderSeries();
		// This runs after reorderSeries, so the persisted personalization applies to the
		// renumbered series.
		tryLoadPersisted();
		recalcScale();
	}
	
	// Finds the first and last visible series and counts clustered (plotTop) and side-by-side (plotWidth) series
	private void computeStacking(ChartHitTester p) {
		GlobalAttributes attrs = chart.getAttributes();
		// view3D starts from the context's Stacked multi flag and is widened below when the
		// gallery flag is set with stacking on.
		view3D.setBool(p.hasMultiFlag(MultiFlag.Stacked.mUnderlyingValue.copy()));
		// The field named clustered holds isHorizontal(). updateMarginMarkers, updateEvenSpacing and
		// prepareLayout pick edges and swap ranges by it.
		clustered.setBool(attrs.isHorizontal());
		Int32 newMinWidth = new Int32(0);
		// Without the per-series pass, the visible range is 0 to seriesCount-1.
		Int32 newMaxWidth = Int32.opSubtraction(seriesCount, new Int32(1)).copy();
		Boolean uniqueStates = new Boolean(true);
		// The per-series pass runs when stacking, per-series visibility or gallery settings, or
		// panes are in play. Otherwise, the counts come from one chart-wide group size.
		if (this.view3D.mValue || p.hasMultiFlag(MultiFlag.Underlying.or(MultiFlag.Visible.mUnderlyingValue, MultiFlag.Gallery.mUnderlyingValue).copy()).mValue || Array.notEqual(margins, (ChartMargins[])null).mValue) {
			Gallery.Underlying curGallery = new Gallery.Underlying();
			Int32 clusteredSeries = new Int32(0);
			Int32 sbsSeries = new Int32(0);
			Gallery.Underlying lastGallery = new Gallery.Underlying(0);
			view3D.setBool(new Boolean(view3D.mValue || new Boolean(p.hasMultiFlag(MultiFlag.Gallery.mUnderlyingValue.copy()).mValue && Stacked.Underlying.notEqual(p.attributes.stacked, Stacked.No.mUnderlyingValue).mValue).mValue));
			// -1 marks that no visible series has been found yet.
			newMinWidth.assign(Int32.opUnaryNegation(new Int32(1)));
			Int32 galleryBeams = new Int32(0);
			Int32 idx = new Int32(0);
			// idx advances by each series' gallery value, so a group of series is visited once,
			// through its first member.
			while (true) {
				if (!Int32.less(idx, seriesCount).mValue) {
					break;
				}
				SeriesAttributes sa = (SeriesAttributes)null;
				sa = chart.getSeriesAt(idx.copy());
				Gallery.Underlying curGallery2 = sa.getGallery().copy();
				GalleryProp.Underlying curGalleryProp = sa.getGalleryProperties().copy();
				galleryBeams.assign(sa.getGalleryValue());
				// Under GalleryCheck, a group must fit inside seriesCount and every member must
				// share the first member's gallery. A group that runs past the end stops the loop,
				// and in either failure uniqueStates becomes false.
				if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.GalleryCheck.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
					Int32 finish = Int32.opAddition(idx, galleryBeams).copy();
					if (Int32.greater(finish, seriesCount).mValue) {
						uniqueStates = new Boolean(false);
						break;
					}
					else {
						Int32 cur = Int32.opAddition(idx, new Int32(1)).copy();
						while (Int32.less(cur, finish).mValue) {
							SeriesAttributes next = chart.getSeriesAt(cur.copy());
							if (Gallery.Underlying.notEqual(next.getGallery(), curGallery2).mValue) {
								uniqueStates = new Boolean(false);
								break;
							}
							Int32.increment(cur);
						}
					}
				}
				// A hidden group removes its whole size from pointCount and is left out of the
				// visible range and the slot counts.
				if (Boolean.negate(sa.isVisible()).mValue) {
					pointCount = Int32.opSubtraction(pointCount, galleryBeams);
				}
				else {
					if (Int32.equal(newMinWidth, Int32.opUnaryNegation(new Int32(1))).mValue) {
						newMinWidth.assign(idx);
					}
					newMaxWidth.assign(Int32.opSubtraction(Int32.opAddition(idx, galleryBeams), new Int32(1)));
					// A series opens a new slot unless it is stacked in a stacking gallery with
					// the same gallery as the previous one. For example, A unstacked, then B and C
					// stacked with A's gallery, share one slot.
					if (Boolean.negate(new Boolean(chart.getSeriesAt(idx.copy()).isStacked().mValue && GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(curGalleryProp, GalleryProp.Stacked.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue).copyBoolean()).mValue || Gallery.Underlying.notEqual(curGallery2, lastGallery).mValue) {
						if (p.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue.copy()).mValue) {
							Int32.increment(clusteredSeries);
						}
						if (p.hasStyle(ChartStyles.SideBySide.mUnderlyingValue.copy()).mValue || Boolean.negate(p.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue.copy())).mValue && GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(curGalleryProp, GalleryProp.SideBySide.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue) {
							Int32.increment(sbsSeries);
						}
					}
					lastGallery.copyFrom(curGallery2);
					// With panes, counts are charged to the pane of the series' Y axis and then
					// reset, so each series' counts go to its own pane. The pane index must lie
					// within margins.
					if (Array.notEqual(margins, (ChartMargins[])null).mValue) {
						Int32 paneIndex = chart.getSeriesAt(idx.copy()).getAxisY().getPane().getIndex().copy();
						Int32.increment(margins[paneIndex.mValue].leftMargin);
						margins[paneIndex.mValue].topMargin = Int32.opAddition(margins[paneIndex.mValue].topMargin, clusteredSeries);
						margins[paneIndex.mValue].rightMargin = Int32.opAddition(margins[paneIndex.mValue].rightMargin, sbsSeries);
						clusteredSeries = new Int32(0);
						sbsSeries = new Int32(0);
					}
				}
				idx = Int32.opAddition(idx, galleryBeams);
			}
			// The last visible index is limited against seriesCount-1 through ap.b.
			newMaxWidth.assign(ap.b(newMaxWidth.copy(), Int32.opSubtraction(seriesCount, new Int32(1)).copy()));
			if (Array.notEqual(margins, (ChartMargins[])null).mValue) {
				// With panes, each pane's clustered count is adjusted through ap.a with 1, and the
				// chart-wide plotTop and plotWidth are built from all panes, starting at 1.
				plotWidth = new Int32(1);
				plotTop.assign(plotWidth);
				Int32 i = new Int32(0);
				while (true) {
					if (!Int32.less(i, new Int32(margins.length)).mValue) {
						break;
					}
					margins[i.mValue].topMargin.assign(ap.a(margins[i.mValue].topMargin.copy(), new Int32(1)));
					plotTop.assign(ap.a(plotTop.copy(), margins[i.mValue].topMargin.copy()));
					plotWidth.assign(ap.a(plotWidth.copy(), margins[i.mValue].rightMargin.copy()));
					Int32.increment(i);
				}
			}
			else {
				plotTop.assign(ap.a(clusteredSeries.copy(), new Int32(1)));
				plotWidth.assign(ap.a(sbsSeries.copy(), new Int32(1)));
			}
		}
		else {
			// Here all series share the chart's span, and plotTop or plotWidth come from one count
			// derived from it.
			Int32 gBeams = attrs.getGalleryValue().copy();
			if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.GalleryCheck.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
				Int32 setSize = seriesCount.copy();
				// Under GalleryCheck, a group larger than the series count, or one that does not
				// divide it, is invalid; for example, 7 series in groups of 3 leave a remainder of
				// 1.
				if (Int32.greater(gBeams, setSize).mValue || Int32.notEqual(Int32.modulo(setSize, gBeams), new Int32(0)).mValue) {
					uniqueStates = new Boolean(false);
				}
			}
			// This is the number of groups, rounded up: 7 series in groups of 3 give (7+3-1)/3 =
			// 3.
			gBeams.assign(Int32.opDivision(Int32.opSubtraction(Int32.opAddition(seriesCount, gBeams), new Int32(1)), gBeams));
			// Clustering without stacking puts every group into its own cluster. Otherwise there
			// is one cluster, and the groups sit side by side only when the chart is unstacked and
			// the gallery is side-by-side.
			if (new Boolean(p.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue.copy()).mValue && Stacked.Underlying.equal(p.attributes.stacked, Stacked.No.mUnderlyingValue).mValue).mValue) {
				plotTop.assign(gBeams);
				plotWidth = new Int32(1);
			}
			else {
				plotTop = new Int32(1);
				plotWidth.assign(new Boolean(Stacked.Underlying.notEqual(p.attributes.stacked, Stacked.No.mUnderlyingValue).mValue || GalleryProp.Underlying.equal(GalleryProp.Underlying.and(galleryProp, GalleryProp.SideBySide.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue).mValue ? new Int32(1) : gBeams);
			}
		}
		// offsetX and offsetY are the first and last visible series indices. updateAxisDirection
		// may later swap them.
		offsetX.assign(newMinWidth);
		offsetY.assign(newMaxWidth);
		// The gallery check is resolved only when there are points. A failed check disposes the
		// context and sets InvalidGallery, and a passed check clears GalleryCheck so later layouts
		// skip it.
		if (Int32.notEqual(startIndex, new Int32(0)).mValue) {
			if (Boolean.negate(uniqueStates).mValue) {
				p.dispose();
				scaleFlags = ScaleFlags.Underlying.or(scaleFlags, ScaleFlags.InvalidGallery.mUnderlyingValue);
			}
			else {
				repaintFlags = RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Underlying.not(RepaintFlags.GalleryCheck.mUnderlyingValue));
			}
		}
	}
		
	/**
	 * margins was sized from the pane count, so index i names the same pane in both collections.
	 */
	private void updateItemPanes() {
		if (Array.notEqual(margins, (ChartMargins[])null).mValue) {
			Int32 i = new Int32(0);
			while (true) {
				if (!Int32.less(i, new Int32(margins.length)).mValue) {
					break;
				}
				margins[i.mValue].extent.assign(chart.getPanes().getItemPane(i.copy()).getClientBounds(this));
				Int32.increment(i);
			}
		}
	}
	
	/**
	 * The Y angle sets borderStyle and fillStyle, and the X angle sets Floor; without 3D, borderStyle and
	 * fillStyle take fixed values. fillStyle later selects which side takes the depth and which edge
	 * updateSeriesOffsets uses.
	 */
	private void updatePlaneFlags(ChartHitTester aPctx) {
		if (aPctx.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
			Int32 intAngle = drawingContext.getRotationY().copy();
			// In perspective, a Y rotation strictly between 90 and 270 makes borderStyle -1; 90
			// and 270 themselves take Int16.j(1).
			if (aPctx.perspective.mValue && Int32.greater(intAngle, new Int32(90)).mValue && Int32.less(intAngle, new Int32(270)).mValue) {
				borderStyle.unboxShort(Int16.negate(new Int16((short)1)));
			}
			else {
				borderStyle.unboxShort(Int16.j(new Int16((short)1)));
			}
			// fillStyle takes Int16.j(1) only in perspective with a Y rotation above 180; every
			// other case gives -1.
			if ( !Boolean.negate(aPctx.perspective).mValue && !Int32.lessOrEqual(intAngle, new Int32(180)).mValue) {
				fillStyle.unboxShort(Int16.j(new Int16((short)1)));
			}
			else {
				fillStyle.unboxShort(Int16.negate(new Int16((short)1)));
			}
		}
		else {
			borderStyle.unboxShort(Int16.j(new Int16((short)1)));
			fillStyle.unboxShort(Int16.negate(new Int16((short)1)));
		}
		Int32 intAngle2 = drawingContext.getRotationX().copy();
		// The Floor bit is cleared only in perspective with an X rotation above 180, and set
		// otherwise.
		if ( !Boolean.negate(aPctx.perspective).mValue && !Int32.lessOrEqual(intAngle2, new Int32(180)).mValue) {
			scaleFlags = ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.Underlying.not(ScaleFlags.Floor.mUnderlyingValue));
		}
		else {
			scaleFlags = ScaleFlags.Underlying.or(scaleFlags, ScaleFlags.Floor.mUnderlyingValue);
		}
	}
	
	/**
	 * Without 3D the offsets are fixed: axisLeft is 0, axisBottom is 1 and axisRight comes from
	 * the minX edge. With 3D, borderStyle selects axisBottom and fillStyle selects the minX or spanX edge for
	 * axisRight.
	 */
	private void updateSeriesOffsets(ChartHitTester aPctx, Double aSpan3D, Int32 aOrigin) {
		
		if (aPctx.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
			// axisLeft is the item spacing times itemSize times the cluster count: spacing 50,
			// itemSize 0.01 and plotTop 2 give 1.
			axisLeft.assign(AttributeUtils.normalize(Int32.w(Double.opMultiply(Double.opMultiply(Double.fromInt(aOrigin), aSpan3D), Double.fromInt(plotTop)).cloneDouble())));
			if (Int32.less(Int32.valueOf(borderStyle), new Int32(0)).mValue) {
				axisBottom = new Int32(0);
			}
			else {
				axisBottom.assign(AttributeUtils.normalize(ap.a(axisLeft.copy(), new Int32(1)).copy()));
			}
			if (Int32.less(Int32.valueOf(fillStyle), new Int32(0)).mValue) {
				axisRight.assign(AttributeUtils.normalize(clientRect.minX.copy()));
			}
			else {
				axisRight.assign(AttributeUtils.normalize(clientRect.spanX.copy()));
			}
		}
		else {
			axisLeft = new Int32(0);
			axisRight.assign(AttributeUtils.normalize(clientRect.minX.copy()));
			axisBottom = new Int32(1);
		}
	}
	
	/**
	 * Which clientRect edge feeds each marker, and both directions, swap with the horizontal
	 * setting held in visible.
	 */
	private void updateMarginMarkers() {
		// The angle pair takes opposite signs in the two orientations, and each extra edge copies
		// a different clientRect edge in each.
		if (clustered.mValue) {
			angleY.unboxShort(Int16.j(new Int16((short)1)));
			angleX.unboxShort(Int16.negate(new Int16((short)1)));
			extraLeft.assign(AttributeUtils.normalize(clientRect.minX.copy()));
			extraTop.assign(AttributeUtils.normalize(clientRect.spanX.copy()));
			extraRight.assign(AttributeUtils.normalize(clientRect.spanY.copy()));
			extraBottom.assign(AttributeUtils.normalize(clientRect.minY.copy()));
		}
		else {
			angleY.unboxShort(Int16.negate(new Int16((short)1)));
			angleX.unboxShort(Int16.j(new Int16((short)1)));
			extraLeft.assign(AttributeUtils.normalize(clientRect.spanY.copy()));
			extraTop.assign(AttributeUtils.normalize(clientRect.minY.copy()));
			extraRight.assign(AttributeUtils.normalize(clientRect.minX.copy()));
			extraBottom.assign(AttributeUtils.normalize(clientRect.spanX.copy()));
		}
	}
	
	/**
	 * EvenSpacing mirrors the real-time FastScroll setting on every call. When it applies, one
	 * clientRect edge, chosen by the horizontal setting and X axis reversal, is moved and
	 * perspective is reset.
	 */
	private void updateEvenSpacing(Int32 aBound) {
		if (chart.getRealTimeSettings().isFastScroll().mValue) {
			scaleFlags = ScaleFlags.Underlying.or(scaleFlags, ScaleFlags.EvenSpacing.mUnderlyingValue);
		}
		else {
			scaleFlags = ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.Underlying.not(ScaleFlags.EvenSpacing.mUnderlyingValue));
		}
		if (ScaleFlags.Underlying.notEqual(ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.EvenSpacing.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue && Int32.notEqual(depth, new Int32(0)).mValue) {
			// The step is the whole pixels per point: aBound 601 and depth 10 give 60. The far
			// edge is then set to the near edge plus 600, or the near edge to the far edge minus
			// 600 when the X axis is reversed. perspective, which held the remainder, is zeroed
			// because no remainder is left.
			axisTop.assign(AttributeUtils.normalize(Int32.opDivision(Int32.opSubtraction(aBound, new Int32(1)), depth).copy()));
			chart.getAxisX().normalizeBaseScale();
			if (clustered.mValue) {
				if (chart.getAxisX().isReversed().mValue) {
					clientRect.minY.assign(Int32.opSubtraction(clientRect.spanY, Int32.opMultiply(depth, axisTop)));
				}
				else {
					clientRect.spanY.assign(Int32.opAddition(clientRect.minY, Int32.opMultiply(depth, axisTop)));
				}
			}
			else {
				if (chart.getAxisX().isReversed().mValue) {
					clientRect.minX.assign(Int32.opSubtraction(clientRect.spanX, Int32.opMultiply(depth, axisTop)));
				}
				else {
					clientRect.spanX.assign(Int32.opAddition(clientRect.minX, Int32.opMultiply(depth, axisTop)));
				}
			}
			perspective = new Int16((short)0);
		}
	}	
	
	/**
	 * This sets secondaryLayout and primaryLayout. Code that reads primaryLayout, such as isLayoutValid and
	 * prepareLayout, needs it to have run.
	 */
	public DataValues loadData() {
		Chart xAxis = chart;
		DataValues t = xAxis.getCurrentDataValues();
		// The secondary layout and originalData take the chart's current values, while
		// primaryLayout and data take its full data values.
		secondaryLayout = t;
		primaryLayout = xAxis.getDataValues();
		data = xAxis.getDataValues();
		originalData = xAxis.getCurrentDataValues();
		return t;
	}
	
	private void computeMargins(ChartHitTester aPctx) {
		Int32 intAngle = drawingContext.getRotationY().copy();
		// The axis offsets are reset and the margins remeasured only while Margins is set;
		// computeLayoutMargins clears that bit. For example, a Y rotation of 180 in perspective
		// gives axisBottom 0.
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Margins.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			if (aPctx.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
				axisLeft = new Int32(1);
				if (aPctx.perspective.mValue && Int32.greater(intAngle, new Int32(90)).mValue && Int32.less(intAngle, new Int32(270)).mValue) {
					axisBottom = new Int32(0);
				}
				else {
					axisBottom = new Int32(1);
				}
			}
			else {
				axisBottom = new Int32(1);
				axisLeft = new Int32(0);
			}
			// Print is cleared while margins are measured, so computeLayoutMargins uses the
			// context's owner instead of creating one. It is put back afterwards only if
			// isPrintScaled reported it.
			Boolean printValid = isPrintScaled().copyBoolean();
			scaleFlags = ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.Underlying.not(ScaleFlags.Print.mUnderlyingValue));
			computeLayoutMargins(aPctx);
			if (printValid.mValue) {
				scaleFlags = ScaleFlags.Underlying.or(scaleFlags, ScaleFlags.Print.mUnderlyingValue);
			}
		}
		// This runs on every call, so when Margins is clear the cached layoutMargins are reused.
		// clientRect is derived from plotRect and the margins passed through scaleValue.
		clientRect.minX.assign(Int32.opAddition(plotRect.minX, scaleValue(layoutMargins.minX.copy())));
		clientRect.minY.assign(Int32.opAddition(plotRect.minY, scaleValue(layoutMargins.minY.copy())));
		clientRect.spanX.assign(Int32.opSubtraction(plotRect.spanX, scaleValue(layoutMargins.spanX.copy())));
		clientRect.spanY.assign(Int32.opSubtraction(plotRect.spanY, scaleValue(layoutMargins.spanY.copy())));
	}
	
	private void clearLayoutState() {
	}
	
	private Boolean refreshData() {
		Boolean changed = new Boolean(false);
		DataValues t = loadData();
		// A pending DataBind reloads the data source and always counts as a change. Otherwise, the
		// values are refreshed with no random flags and report their own dirty state.
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.DataBind.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			repaintFlags = RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Underlying.not(RepaintFlags.DataBind.mUnderlyingValue));
			chart.getDataSourceSettings().reload();
			changed = new Boolean(true);
		}
		else {
			t.applyRandomFlags(RandomFlags.None.mUnderlyingValue.copy());
			changed.setBool(t.isDirty());
		}
		// The series attributes are matched to the data before the series and point counts are
		// reread.
		chart.getSeriesAttributesCollection().syncWith(primaryLayout);
		seriesCount.assign(primaryLayout.getLength());
		startIndex.assign(primaryLayout.getSpacing());
		return changed;
	}
	
	public Boolean tryLoadPersisted() {
		// This runs once: AutoLoaded stays set after the first load, and it never runs at design
		// time or when AutoLoad is off. saveToStream writes the current state before loadFile
		// reads the stored one, and PersLoading is set only while loadFile runs.
		if (chart.getPersonalizeAttributes().getAutoLoad().mValue && ScaleFlags.Underlying.equal(ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.AutoLoaded.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue && Boolean.negate(chart.isDesignTime()).mValue) {
			chart.getPersonalizeAttributes().saveToStream();
			scaleFlags = ScaleFlags.Underlying.or(scaleFlags, ScaleFlags.Underlying.or(ScaleFlags.AutoLoaded.mUnderlyingValue, ScaleFlags.PersLoading.mUnderlyingValue));
			chart.getPersonalizeAttributes().loadFile();
			scaleFlags = ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.Underlying.not(ScaleFlags.PersLoading.mUnderlyingValue));
			return new Boolean(true);
		}
		else {
			return new Boolean(false);
		}
	}
	
	private Boolean runPaintExtensions(ApplyArgs applyArgs) {
		if (chart.ShouldSerializeExtensions().mValue) {
			// IgnoreInvalDraw is set only around the extension call. When an extension reports
			// PaintRecalc as handled, the layout is reapplied to the context.
			scaleFlags = ScaleFlags.Underlying.or(scaleFlags, ScaleFlags.IgnoreInvalDraw.mUnderlyingValue);
			if (chart.getExtensions().invoke(ExtensionInterface.IPaintX.mUnderlyingValue.copy(), IPaintXMethod.PaintRecalc.mUnderlyingValue.copy(), new Object[] {
			(Object)applyArgs.owner, applyArgs.context, applyArgs.printing
			}).mValue) {
				com.belnevo.sfxnet.internal.Bounds bounds = com.belnevo.sfxnet.internal.Bounds.fromLTRB(plotRect.minX, plotRect.minY, plotRect.spanX, plotRect.spanY);
				AttributeUtils.LayoutArgs res = new AttributeUtils.LayoutArgs(applyArgs.context, bounds);
				AttributeUtils.applyLayout(res);
				applyArgs.context.assign(res.graphicsResult);
				bounds.assign(res.areaResult);
			}
			scaleFlags = ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.Underlying.not(ScaleFlags.IgnoreInvalDraw.mUnderlyingValue));
		}
		// The extension result does not reach the caller; this always returns false.
		return new Boolean(false);
	}
	
	/**
	 * RecalcScale is cleared before recalc runs, and the method returns true only when a
	 * recalculation was done. primaryLayout must be a DataValues.
	 */
	private Boolean recalcScale() {
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.RecalcScale.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			repaintFlags = RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Underlying.not(RepaintFlags.RecalcScale.mUnderlyingValue));
			((DataValues)primaryLayout).update();
			return new Boolean(true);
		}
		else {
			return new Boolean(false);
		}
	}
	
	/**
	 * This runs after prepareLayout copied the attribute flags. When Update3D is set, it
	 * overwrites attributes with the Show3D and Cluster state from View3D.
	 */
	private void update3D() {
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Update3D.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			AttributesData mch = chart.getAttributes().getFlags();
			mch.setFlag(AttributesFlags.Show3D.mUnderlyingValue.copy(), chart.getAttributes3D().isView3D().copyBoolean());
			mch.setFlag(AttributesFlags.Cluster.mUnderlyingValue.copy(), chart.getAttributes3D().getCluster().copyBoolean());
			attributes.copyFrom(mch.flags);
			repaintFlags = RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Underlying.not(RepaintFlags.Update3D.mUnderlyingValue));
		}
	}
	
	private void reorderSeries() {
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.ReorderSeries.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			repaintFlags = RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Underlying.not(RepaintFlags.ReorderSeries.mUnderlyingValue));
			// The order array is sized by the field seriesCount, while the local seriesCount
			// declared next shadows it and counts positions in collection order.
			Int32[] order = Int32.createArray(seriesCount);
			Int32 seriesCount = new Int32(0);
			Boolean newOrder = new Boolean(true);
			Boolean changedOrder = new Boolean(true);
			try {
				Enumerator seriesIterator = chart.getSeriesAttributesCollection().getEnumerator();
				// Each series is renumbered to its position, and its old index is recorded.
				// newOrder stays true only if no index moved, and changedOrder stays true only if
				// every old index equals its original position.
				while (seriesIterator.moveNext().mValue) {
					SeriesAttributes sa = (SeriesAttributes)seriesIterator.getCurrent();
					Int32 serIndex = sa.getIndex().copy();
					if (Int32.notEqual(serIndex, seriesCount).mValue) {
						sa.setIndex(seriesCount);
						newOrder = new Boolean(false);
					}
					order[Int32.increment(seriesCount).mValue].assign(serIndex);
					if (Int32.notEqual(serIndex, sa.getOriginalPosition()).mValue) {
						changedOrder = new Boolean(false);
					}
				}
			}
			catch (Throwable ex) {
				throw ex;
			}
			// The SeriesOrder flag is cleared only when nothing moved and every series is at its
			// original position. If anything moved, the flag is set and the data is permuted by
			// the recorded order. If nothing moved but the order differs from the original, the
			// flag is left as it is.
			if (newOrder.mValue) {
				if (changedOrder.mValue) {
					chart.getAttributes().getFlags().changedFlags = MultiFlag.Underlying.and(chart.getAttributes().getFlags().changedFlags, MultiFlag.Underlying.not(MultiFlag.SeriesOrder.mUnderlyingValue));
				}
			}
			else {
				chart.getAttributes().getFlags().changedFlags = MultiFlag.Underlying.or(chart.getAttributes().getFlags().changedFlags, MultiFlag.SeriesOrder.mUnderlyingValue);
				((DataValues)primaryLayout).applyIndices(order);
			}
		}
	}
	
	/**
	 * plotRect and clientRect are replaced by the outer and inner rectangles of a split
	 * that reserves the chart's bottom reserve.
	 */
	@Override
	public com.belnevo.sfxnet.internal.Bounds[] getSegments() {
		// The value from getTrialDays is the same amount computeLayoutMargins adds to the bottom.
		Int32 gConst = chart.getTrialDays().copy();
		AttributeUtils.BoundsSplitArgs lr = new AttributeUtils.BoundsSplitArgs(plotRect, clientRect, gConst);
		com.belnevo.sfxnet.internal.Bounds[] bounds = AttributeUtils.splitBounds(lr);
		plotRect.a(lr.outer);
		clientRect.a(lr.inner);
		return bounds;
	}
	
	@Override
	public void applyBounds(Bounds aGraphics) {
		// The bounds' value, min and max are passed to drawItem, and the second and third results
		// are copied back into min and max.
		Chart.IntTriple lx = new Chart.IntTriple(aGraphics.value, aGraphics.min, aGraphics.max);
		chart.drawItem(lx);
		aGraphics.min.assign(lx.second);
		aGraphics.max.assign(lx.third);
	}
	
	/**
	 * A graphics to measure with when the chart is laid out without one: it draws on a 1x1 image,
	 * which the caller releases by disposing it.
	 */
	private static BorderOwner createGraphics() {
		return GraphicsContext.fromImage(new com.belnevo.sfxnet.System.Drawing.Bitmap(1, 1));
	}

	/**
	 * A null context gets a fresh ChartHitTester. A temporary graphics is made when there is no
	 * owner or Print is set, and it is disposed at the end.
	 */
	private void computeLayoutMargins(ChartHitTester aPCtx) {
		if (ChartHitTester.equal(aPCtx, (ChartHitTester)null).mValue) {
			aPCtx = new ChartHitTester(chart, new Boolean(false), new Boolean(false));
		}
		BorderOwner lastOwner = (BorderOwner) aPCtx.graphics;
		Boolean useTemp = new Boolean(false);
		if (Object.equal(lastOwner, (BorderOwner)null).mValue || ScaleFlags.Underlying.notEqual(ScaleFlags.Underlying.and(scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue) {
			lastOwner = createGraphics();
			useTemp = new Boolean(true);
		}
		// The flags are snapshotted before Margins is cleared. The snapshot decides which sides
		// are remeasured and is handed to the pane, axis and title measuring.
		RepaintFlags.Underlying lastRepaint = repaintFlags.copy();
		repaintFlags = RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Underlying.not(RepaintFlags.Margins.mUnderlyingValue));
		// This collects the extra room per side, as the margin sums below read it: X for left, Y
		// for top, Width for right and Height for bottom.
		com.belnevo.sfxnet.internal.Bounds inData = new com.belnevo.sfxnet.internal.Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
		Boolean axBase = GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(chart.getAttributes().getGalleryProperties(), GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).copyBoolean();
		if (axBase.mValue) {
			PaneCollection.LayoutContext cCtx = new PaneCollection.LayoutContext(this, lastOwner, lastRepaint, inData);
			chart.getPanes().layoutPanes(cCtx);
			inData.assign(cCtx.bounds);
			AxisCollection.UpdateState lCtx = new AxisCollection.UpdateState(this, lastOwner, lastRepaint, inData);
			chart.getAxisXCollection().updateLayout(lCtx);
			inData.assign(lCtx.graphics);
			// In 3D, depth is reserved on the side fillStyle selects, and on the bottom when
			// isFloorScaled holds. Scroll bar room is added when the ScrollBars style is on and
			// that axis has one.
			if (aPCtx.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
				// The depth room is the scaled 3D depth; axVal2 also counts a scroll-bar arrow
				// through ap.a when the ScrollBars style is on.
				Int32 axVal1 = scaleValue(revision.copy()).copy();
				Int32 axVal2 = axVal1.copy();
				if (hasChartStyle(ChartStyles.ScrollBars.mUnderlyingValue.copy()).mValue) {
					axVal2.assign(ap.a(axVal1.copy(), EmbeddedScrollBar.arrowSize.copy()));
				}
				if (Int32.less(Int32.valueOf(fillStyle), new Int32(0)).mValue) {
					inData.setX(Int32.opAddition(inData.getX(), chart.getAxisY().hasFixedSpan().mValue ? axVal2 : axVal1));
				}
				else {
					inData.setWidth(Int32.opAddition(inData.getWidth(), chart.getAxisY().hasFixedSpan().mValue ? axVal2 : axVal1));
				}
				if (isFloorScaled().mValue) {
					inData.setHeight(Int32.opAddition(inData.height(), chart.getAxisX().hasFixedSpan().mValue ? axVal2 : axVal1));
				}
				if (Boolean.negate(aPCtx.perspective).mValue) {
					// Without perspective, the isometric share of the depth is added to both the
					// top and the right.
					Int32 axVal3 = Int32.w(Double.opMultiply(Double.fromInt(axVal1), Layout3D.isoScaleXValue)).copy();
					inData.setY(Int32.opAddition(inData.getY(), axVal3));
					inData.setWidth(Int32.opAddition(inData.getWidth(), axVal3));
				}
				// A series legend adds its width on the right; the width is scaled unless the
				// legend reports that it handled the arrangement.
				AxisLabel scr = aPCtx.getSeriesLegend();
				if (Object.notEqual(scr, (AxisLabel)null).mValue) {
					Boolean iterate = new Boolean(false);
					AxisLabel.ArrangeArgs rtSettings = new AxisLabel.ArrangeArgs(lastOwner, chart.getAxisX().getFont(), new Boolean(false), iterate);
					Size templ = scr.arrange(rtSettings).oJ();
					iterate.setBool(rtSettings.handled);
					Size axisInfo = templ.oJ();
					if (Boolean.negate(iterate).mValue) {
						axisInfo.setWidth(scaleValue(axisInfo.getWidth().copy()));
					}
					inData.setWidth(Int32.opAddition(inData.getWidth(), axisInfo.getWidth()));
				}
			}
		}
		if (chart.ShouldSerializeTitles().mValue) {
			TitleCollection.LayoutParams dp = new TitleCollection.LayoutParams(lastOwner, lastRepaint, inData);
			chart.getTitles().measureTitles(dp).copy();
			inData.assign(dp.canvas);
		}
		IntRect outPos = chart.getController().getRenderer();
		IntRect defMarg = new IntRect();
		if (axBase.mValue) {
			defMarg.setValues(ScaleInfo.DEFAULT_SIZE.copy(), ScaleInfo.DEFAULT_MARGIN.copy(), ScaleInfo.DEFAULT_GAP.copy(), ScaleInfo.DEFAULT_PAD.copy());
		}
		else {
			defMarg.setValues(ScaleInfo.DEFAULT_GAP.copy(), ScaleInfo.DEFAULT_MARGIN.copy(), ScaleInfo.DEFAULT_GAP.copy(), ScaleInfo.DEFAULT_PAD.copy());
		}
		// Each side is resolved in order: a nonzero chart margin first, else a nonzero renderer
		// margin plus the measured room, else the default; the result is then combined with the
		// room through ap.a. For example, with zero chart and renderer margins on an axis chart,
		// the left side starts from 35.
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(lastRepaint, RepaintFlags.LeftMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			Int32 sz = chart.getMargins().getLeft().copy();
			if (Int32.equal(sz, new Int32(0)).mValue) {
				sz.assign(outPos.minX);
				if (Int32.equal(sz, new Int32(0)).mValue) {
					sz.assign(defMarg.minX);
				}
				else {
					sz = Int32.opAddition(sz, inData.getX());
				}
			}
			layoutMargins.minX.assign(ap.a(sz.copy(), inData.getX().copy()));
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(lastRepaint, RepaintFlags.TopMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			Int32 sz = chart.getMargins().getTop().copy();
			if (Int32.equal(sz, new Int32(0)).mValue) {
				sz.assign(outPos.minY);
				if (Int32.equal(sz, new Int32(0)).mValue) {
					sz.assign(defMarg.minY);
				}
				else {
					sz = Int32.opAddition(sz, inData.getY());
				}
			}
			layoutMargins.minY.assign(ap.a(sz.copy(), inData.getY().copy()));
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(lastRepaint, RepaintFlags.RightMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			Int32 sz = chart.getMargins().getRight().copy();
			if (Int32.equal(sz, new Int32(0)).mValue) {
				sz.assign(outPos.spanX);
				if (Int32.equal(sz, new Int32(0)).mValue) {
					sz.assign(defMarg.spanX);
				}
				else {
					sz = Int32.opAddition(sz, inData.getWidth());
				}
			}
			layoutMargins.spanX.assign(ap.a(sz.copy(), inData.getWidth().copy()));
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(lastRepaint, RepaintFlags.BottomMargin.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			// The bottom adds the chart's getTrialDays amount before its margin is resolved.
			inData.setHeight(Int32.opAddition(inData.height(), chart.getTrialDays()));
			Int32 sz = chart.getMargins().getBottom().copy();
			if (Int32.equal(sz, new Int32(0)).mValue) {
				sz.assign(outPos.spanY);
				if (Int32.equal(sz, new Int32(0)).mValue) {
					sz.assign(defMarg.spanY);
				}
				else {
					sz = Int32.opAddition(sz, inData.height());
				}
			}
			layoutMargins.spanY.assign(ap.a(sz.copy(), inData.height().copy()));
		}
		// Only a graphics made here is disposed; the caller's owner is left open.
		if (useTemp.mValue) {
			lastOwner.dispose();
		}
	}
		
	/**
	 * The margins are remeasured first when Margins is pending. Left and top go out as the first
	 * size and right and bottom as the second.
	 */
	public void applyMargins(MarginPair args) {
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(repaintFlags, RepaintFlags.Margins.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
			computeLayoutMargins((ChartHitTester)null);
		}
		args.first.setWidth(layoutMargins.minX);
		args.first.setHeight(layoutMargins.minY);
		args.second.setWidth(layoutMargins.spanX);
		args.second.setHeight(layoutMargins.spanY);
	}
	
	/**
	 * In perspective, drawingContext.project chooses lineStyle and markerStep. lineStyle decides where aX
	 * and aY land, a reversed X axis changes markerStep, and markerStep decides whether gapX or
	 * gapY takes the depth value.
	 */
	private void updateAxisDirection(ChartHitTester aPCtx, Int32 aX, Int32 aY) {
		Boolean hitCheck = new Boolean(false);
		Point3D bounds = new Point3D();
		lineStyle.unboxShort(Int16.j(new Int16((short)1)));
		markerStep.unboxShort(lineStyle);
		if (aPCtx.perspective.mValue) {
			if (clustered.mValue) {
				// Horizontal layouts test the face toward (0,-100,0) and vertical layouts the face
				// toward (-100,0,0); a front-facing result flips markerStep to -1.
				SurfaceRenderer.FacingArgs hRc = new SurfaceRenderer.FacingArgs(new Int32(0), Int32.opUnaryNegation(new Int32(100)), new Int32(0), bounds);
				hitCheck = drawingContext.isFrontFacing(hRc).copyBoolean();
				bounds.copyFrom(hRc.result);
				if (hitCheck.mValue) {
					markerStep.unboxShort(Int16.negate(new Int16((short)1)));
				}
			}
			else {
				SurfaceRenderer.FacingArgs hRc = new SurfaceRenderer.FacingArgs(Int32.opUnaryNegation(new Int32(100)), new Int32(0), new Int32(0), bounds);
				hitCheck = drawingContext.isFrontFacing(hRc).copyBoolean();
				bounds.copyFrom(hRc.result);
				if (hitCheck.mValue) {
					markerStep.unboxShort(Int16.negate(new Int16((short)1)));
				}
			}
			// The (0,0,100) face decides lineStyle: with several clusters it becomes -1 when that
			// face is not front-facing. A single cluster with several side-by-side slots follows
			// markerStep.
			SurfaceRenderer.FacingArgs vRc = new SurfaceRenderer.FacingArgs(new Int32(0), new Int32(0), new Int32(100), bounds);
			hitCheck = drawingContext.isFrontFacing(vRc).copyBoolean();
			bounds.copyFrom(vRc.result);
			if (Int32.greater(plotTop, new Int32(1)).mValue && Boolean.negate(hitCheck).mValue) {
				lineStyle.unboxShort(Int16.negate(new Int16((short)1)));
			}
			else if (Int32.equal(plotTop, new Int32(1)).mValue && Int32.greater(plotWidth, new Int32(1)).mValue) {
				lineStyle.unboxShort(markerStep);
			}
		}
		else if (Int32.greater(plotTop, new Int32(1)).mValue || new Boolean(Boolean.negate(aPCtx.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue && Stacked.Underlying.equal(aPCtx.attributes.stacked, Stacked.No.mUnderlyingValue).mValue && Boolean.negate(view3D).mValue).mValue) {
			lineStyle.unboxShort(Int16.negate(new Int16((short)1)));
		}
		// A negative lineStyle swaps aX and aY into offsetX and offsetY.
		if (Int32.less(Int32.valueOf(lineStyle), new Int32(0)).mValue) {
			offsetX.assign(aY);
			offsetY.assign(aX);
		}
		else {
			offsetX.assign(aX);
			offsetY.assign(aY);
		}
		if (chart.getAxisX().isReversed().mValue) {
			markerStep.unboxShort(Int16.opExplicit(Int32.opUnaryNegation(Int32.valueOf(markerStep))));
		}
		// The last point index (depth-1) goes to gapX when markerStep is negative and to gapY
		// otherwise; for example, depth 10 gives 9.
		if (Int32.less(Int32.valueOf(markerStep), new Int32(0)).mValue) {
			gapX.assign(Int32.opSubtraction(depth, new Int32(1)));
			gapY = new Int32(0);
		}
		else {
			gapX = new Int32(0);
			gapY.assign(Int32.opSubtraction(depth, new Int32(1)));
		}
	}	
	
	@Override
	public void setLayoutIndex(Int32 aIndex) {
		// An unchanged index does nothing. Stacked layouts store 0 as plotHeight, and a negative
		// index is made positive before it reaches the data grid.
		if (Int32.equal(aIndex, plotHeight).mValue) {
			return;
		}
		plotHeight.assign(stacked.mValue ? new Int32(0) : aIndex);
		if (Int32.less(aIndex, new Int32(0)).mValue) {
			aIndex.assign(Int32.opUnaryNegation(aIndex));
		}
		if (chart.ShouldSerializeDataGrid().mValue && chart.getDataGrid().isScrollLinked().mValue) {
			chart.getDataGrid().setScrollPosition(aIndex);
		}
		if (chart.ShouldSerializeLegendBox().mValue && ((Axis)chart.getAxisX()).isLegendAttached().mValue) {
			chart.getLegendBox().refresh();
		}
	}
	
	@Override
	public Object assign(Object aOtherScaleInfo) {
		// The base layout state is copied, and the same chart is shared, not copied.
		super.copyFrom((ScaleInfo)aOtherScaleInfo);
		chart = ((ScaleInfo)aOtherScaleInfo).chart;
		layoutMargins.a(((ScaleInfo)aOtherScaleInfo).layoutMargins);
		return this;
	}

	@Override
	public void reset() {
		// The base state is reset, and layoutMargins is replaced with an empty rectangle.
		super.reset();
		resetFields();
	}

	@Override
	public void resetFields() {
		layoutMargins = new IntRect();
	}

	/**
	 * Returns the assembly object for the WinForms module.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	/**
	 * Carries the owner, context and printing flag into prepareLayout, which may replace owner and
	 * context. printing is copied through setBool, while owner and context are held by reference.
	 */
	private static class PrepareArgs {
	
		public BorderOwner owner = (BorderOwner)null;
		public com.belnevo.sfxnet.internal.Bounds context = new com.belnevo.sfxnet.internal.Bounds();
		public Boolean printing = new Boolean(false);
		
		private PrepareArgs(BorderOwner aOwner, com.belnevo.sfxnet.internal.Bounds aContext, Boolean aPrinting) {
			super();
			owner = aOwner;
			context = aContext;
			printing.setBool(aPrinting);
		}
	
	}
	
	/**
	 * Note the parameter order owner, printing, context, unlike PrepareArgs and ApplyArgs, which
	 * take owner, context, printing.
	 */
	public static class RedrawRequest {
	
		public BorderOwner owner = (BorderOwner)null;
		public Boolean printing = new Boolean(false);
		public com.belnevo.sfxnet.internal.Bounds context = new com.belnevo.sfxnet.internal.Bounds();
		
		public RedrawRequest(BorderOwner aOwner, Boolean aPrinting, com.belnevo.sfxnet.internal.Bounds aContext) {
			super();
			owner = aOwner;
			printing.setBool(aPrinting);
			context = aContext;
		}
		
	}

	/**
	 * Carries the paint extension's owner, context and printing flag; runPaintExtensions may
	 * replace the context.
	 */
	private static class ApplyArgs {
		
		public BorderOwner owner = (BorderOwner)null;
		public com.belnevo.sfxnet.internal.Bounds context = new com.belnevo.sfxnet.internal.Bounds();
		public Boolean printing = new Boolean(false);
		
		private ApplyArgs(BorderOwner aOwner, com.belnevo.sfxnet.internal.Bounds aContext, Boolean aPrinting) {
			super();
			owner = aOwner;
			context = aContext;
			printing.setBool(aPrinting);
		}
	}

	/**
	 * applyMargins writes left and top into first (as width and height) and right and bottom into
	 * second.
	 */
	public static class MarginPair {
	
		public Size first = new Size();
		public Size second = new Size();
		
		public MarginPair(Size aFirst, Size aSecond) {
			super();
			first = aFirst;
			second = aSecond;
		}
		
	}

	
	/**
	 * Writes a zero marker byte and then layoutMargins, and nothing else from this class. chart is
	 * not written, so a deserialized instance has no chart until assign gives it one.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.write(0);
		
		// Save the layout margins
		oos.writeObject(layoutMargins);		
	}

	private void readObject(ObjectInputStream ois)
	 throws IOException, ClassNotFoundException {		
		// The marker byte must be read before the rectangle so that the stream order matches
		// writeObject.
		ois.readByte();
		
		resetFields();
				
		// Read in the IntRect
		layoutMargins = (IntRect)ois.readObject();
	}

}
