package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.HitType;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttrFlag;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.ChartBase;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.BoundsUtil;
import com.belnevo.pelvorix.server.internal.ChartState;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.StyleProvider;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.internal.TextRenderer;
import com.belnevo.pelvorix.server.internal.ZoomEventArgs;
import com.belnevo.pelvorix.server.maps.internal.ChartSettingsSnapshot;
import com.belnevo.pelvorix.server.maps.internal.MapGalleryDataProvider;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.IntPoint;
import com.belnevo.sfxnet.internal.ValueCache;
import com.belnevo.sfxnet.internal.Offset;
import com.belnevo.sfxnet.internal.ColorStyleData;
import com.belnevo.sfxnet.internal.InternalPen;
import com.belnevo.sfxnet.internal.InternalBrush;
import com.belnevo.sfxnet.internal.NativeHandle;
import com.belnevo.sfxnet.internal.BoolHolder;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PlatformException;

public class MapGallery extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents {
	private Map map = (Map) null;
	private String baseMap = (String) null;
	private MapElementCollection elements = (MapElementCollection) null;
	private LabelLinkCollection labelLinks = (LabelLinkCollection) null;
	private Int32 currentLevel = new Int32(0);
	private Int32 maxDetailLevel = new Int32(0);
	private ColorStyleData fillSettings = new ColorStyleData();
	private Boolean zoomed = new Boolean(false);
	private Offset borderStyle = new Offset();
	private Double scaleX = new Double(0D);
	private Double scaleY = new Double(0D);
	private Double offsetX = new Double(0D);
	private Double offsetY = new Double(0D);
	private Double dxSquared = new Double(0D);
	private Double dySquared = new Double(0D);
	private Int32 dirtyCount = new Int32(0);
	private Boolean initialized = new Boolean(false);
	private Boolean attached = new Boolean(false);
	private Boolean drillDownPending = new Boolean(false);
	private ChartSettingsSnapshot renderer = (ChartSettingsSnapshot) null;
	private Int32 currentTitle = new Int32(0);
	private String selectedName = (String) null;
	private Boolean forceFull = new Boolean(false);
	private Boolean refreshPending = new Boolean(false);
	private Boolean forceRelayout = new Boolean(false);

	private static class CommandArgs {
		public Boolean enabled = new Boolean(false);
		public GalleryOptions context = (GalleryOptions) null;
		public String label = (String) null;
		public String[] labels = (String[]) null;

		private CommandArgs(Boolean enabled, GalleryOptions context, String label, String[] labels) {
			this.enabled.assign(enabled);
			this.context = context;
			this.label = label;
			this.labels = labels;
		}
	}

	/**
	 * Walks up the element's ancestors and applies the chart's label visibility and font to them.
	 */
	private void propagateStyle(MapElement element) {
		// Style propagation happens only below the top level, for elements with a level of 0 or
		// more, and only when the chart allows inheritance.
		if (Int32.greaterThan(currentLevel, new Int32(0)).mValue && Int32.greaterThanOrEqual(element.getLevel(), new Int32(0)).mValue
				&& renderer.isInheritEnabled().mValue) {
			MapElement current = element;
			// Climbs the parent chain until it reaches a parent index of -1. Ancestors that have
			// their own style are skipped, but the climb continues past them.
			while (Int32.greaterThanOrEqual(current.getLevel(), new Int32(0)).mValue
					&& Int32.notEqual(current.getParentIndex(), Int32.negate(new Int32(1))).mValue) {
				current = elements.getItemMapElement(current.getParentIndex().copy());
				if (Boolean.not(current.hasOwnStyle()).mValue) {
					// Label visibility is copied only when no drill-down is pending. It also
					// requires that the label renderer is inactive or that the ancestor sits on
					// the current page level.
					if (Boolean.not(drillDownPending).mValue && new Boolean(new Boolean(
							Int32.areEqual(current.getLevel(), getPageIndex()).mValue && getLabelRenderer().isActive().mValue).mValue
							|| Boolean.not(getLabelRenderer().isActive()).mValue).mValue && Boolean
									.notEqual(current.isLabelVisible(), renderer.isLabelVisible()).mValue) {
						current.setLabelVisible(renderer.isLabelVisible());
					}
					// The font is copied only to ancestors whose font source is FromChart, and
					// only when it differs from the chart font.
					if (ElementFont.Underlying
							.areEqual(current.getFontSource(), ElementFont.FromChart.mUnderlyingValue).mValue
							&& Font.notEqual(current.getFont(), renderer.getFont()).mValue) {
						current.setFont(renderer.getFont());
					}
				}
			}
		}
	}

	/**
	 * Converts a point from map coordinates to chart coordinates, using the zoom factors when zoomed.
	 */
	public IntPoint transformPoint(IntPoint point) {
		Int32 x = Int32.negate(new Int32(1)).copy();
		Int32 y = Int32.negate(new Int32(1)).copy();
		if (zoomed.mValue) {
			x.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
					com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double
							.multiply(com.belnevo.sfxnet.System.Double.fromInt32(point.getX()), scaleY), dxSquared),
					com.belnevo.sfxnet.System.Double.fromInt32(getPlot().plotArea.left))));
			y.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
					com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double
							.multiply(com.belnevo.sfxnet.System.Double.fromInt32(point.getY()), scaleY), dySquared),
					com.belnevo.sfxnet.System.Double.fromInt32(getPlot().plotArea.top))));
		} else {
			x.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
					com.belnevo.sfxnet.System.Double
							.add(com.belnevo.sfxnet.System.Double.multiply(
									com.belnevo.sfxnet.System.Double
											.fromInt32(point.getX()), scaleX),
									offsetX),
					com.belnevo.sfxnet.System.Double.fromInt32(getPlot().plotArea.left))));
			y.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
					com.belnevo.sfxnet.System.Double
							.add(com.belnevo.sfxnet.System.Double.multiply(
									com.belnevo.sfxnet.System.Double
											.fromInt32(point.getY()), scaleX),
									offsetY),
					com.belnevo.sfxnet.System.Double.fromInt32(getPlot().plotArea.top))));
		}
		return new IntPoint(x.copy(), y.copy());
	}

	private Offset getElementBounds(MapElement element, Boolean relative) {
		return transformBounds(element.getBounds(relative.copy()).copy());
	}

	/**
	 * Scales and moves the given bounds from map coordinates to chart coordinates, in place.
	 */
	private Offset transformBounds(Offset bounds) {
		bounds.setX(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
				com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double
						.multiply(com.belnevo.sfxnet.System.Double.fromInt32(bounds.getX()), scaleX), offsetX),
				com.belnevo.sfxnet.System.Double.fromInt32(getPlot().plotArea.left))));
		bounds.setY(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
				com.belnevo.sfxnet.System.Double
						.add(com.belnevo.sfxnet.System.Double
								.multiply(com.belnevo
										.sfxnet.System.Double.fromInt32(bounds.getY()),
										scaleX),
								offsetY),
				com.belnevo.sfxnet.System.Double.fromInt32(getPlot().plotArea.top))));
		bounds.setWidth(Int32.fromDouble(com.belnevo.sfxnet.System.Double
				.multiply(com.belnevo.sfxnet.System.Double.fromInt32(bounds.getWidth()), scaleX)));
		bounds.setHeight(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(bounds.getHeight()),
				scaleX)));
		return bounds;
	}

	public void refreshView() {
		// Does nothing until initialized.
		if (Boolean.not(initialized).mValue) {
			return;
		}
		// The selection is cleared when the current page is above the maximum detail level's index
		// or when a drill-down is pending.
		if (Int32.lessThan(getPageIndex(), maxDetailLevel).mValue || drillDownPending.mValue) {
			clearSelection();
		}
		applySelection(new Boolean(false), new Boolean(true));
		refreshPending = new Boolean(true);
		applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}

	/**
	 * Turns the zoom rectangle into the new visible area of the map.
	 */
	public void OnZooming(com.belnevo.sfxnet.System.Object source, ZoomEventArgs args) {
		// Normalizes the two drag corners into one rectangle, so dragging in any direction works.
		// For example, x1=50 and x2=10 give left 10 and width 40.
		Offset zoomBounds = new Offset(
				MathUtil.min(args.getX1().copy(),
						args.getX2().copy()).copy(),
				MathUtil.min(args.getY1().copy(), args.getY2().copy()).copy(),
				MathUtil.abs(Int32.subtract(args.getX1(), args.getX2()).copy())
						.copy(),
				MathUtil.abs(Int32.subtract(args.getY1(), args.getY2()).copy())
						.copy());
		// At a scale of 1 the zoom rectangle is used as is, grown by 2 pixels on every side.
		if (com.belnevo.sfxnet.System.Double.areEqual(scaleY, new Double(1D)).mValue) {
			borderStyle.assign(zoomBounds);
			borderStyle.inflate(new Int32(2), new Int32(2));
		} else {
			Double scale = com.belnevo.sfxnet.System.Double
					.divide(scaleX, scaleY).copy();
			ColorStyleData size = new ColorStyleData(
					Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(zoomBounds.getWidth()), scale)
							.copy()),
					Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(zoomBounds.getHeight()), scale)
							.copy()));
			Int32 newX = new Int32(0);
			Int32 newY = new Int32(0);
			// Maps the zoom rectangle from the zoomed view back to the unzoomed layout. A zoomed x
			// is m*scaleY + dxSquared + plotLeft and an unzoomed one is m*scaleX + offsetX +
			// plotLeft, so newX = (left - plotLeft - dxSquared) * scaleX/scaleY + plotLeft +
			// offsetX. The same two variables are then reused for the y axis.
			com.belnevo.sfxnet.System.Double relX = com.belnevo.sfxnet.System.Double
					.subtract(
							com.belnevo.sfxnet.System.Double
									.fromInt32(Int32.subtract(zoomBounds.getLeft(),
											getPlot().plotArea
													.left)),
							dxSquared)
					.copy();
			com.belnevo.sfxnet.System.Double scaledX = com.belnevo.sfxnet.System.Double
					.multiply(relX, scale).copy();
			newX.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(scaledX, com.belnevo.sfxnet.System.Double
					.add(com.belnevo.sfxnet.System.Double.fromInt32(getPlot().plotArea.left), offsetX))));
			relX.assign(
					com.belnevo.sfxnet.System.Double
							.subtract(
									com.belnevo.sfxnet.System.Double
											.fromInt32(
													Int32.subtract(zoomBounds.getTop(),
															getPlot().plotArea
																	.top)),
									dySquared));
			scaledX.assign(com.belnevo.sfxnet.System.Double.multiply(relX, scale));
			newY.assign(
					Int32.fromDouble(
							com.belnevo.sfxnet.System.Double.add(
									com.belnevo.sfxnet.System.Double.add(scaledX,
											com.belnevo.sfxnet.System.Double.fromInt32(
													getPlot().plotArea.top)),
									offsetY)));
			// A zero or negative scaled size leaves the previous border untouched.
			if (Int32.greaterThan(size.getWidth(), new Int32(0)).mValue && Int32.greaterThan(size.getHeight(), new Int32(0)).mValue) {
				borderStyle.setBounds(newX.copy(), newY.copy(), size.getWidth().copy(),
						size.getHeight().copy());
			}
		}
		// Set before the repaint below, because render and transformPoint read it to choose the
		// zoomed factors.
		zoomed = new Boolean(true);
		resetSelectionState();
		applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.copy());
		updateViewState();
		// Marks the event as handled once this gallery has taken the zoom.
		args.setHandled(new Boolean(true));
	}

	private void updateViewState() {
		// Labels are arranged at a fixed 96 DPI here, while render uses getScreenDpi.
		getOwnerChart().repaint((ChartState) null, new Boolean(false), Offset.EMPTY.copy());
		arrangeLabels(new RenderState(((ChartBase) map.getChart()).getPlot()),
				new Single(96F));
	}

	/**
	 * Returns the screen resolution, or 96 DPI when it cannot be read.
	 */
	public static Single getScreenDpi() {
		// 96 DPI is returned when no screen handle is obtained or when reading it throws
		// PlatformException.
		Single dpi = new Single(96F);
		try {
			BoolHolder screen = BoolHolder
					.fromHandle(NativeHandle.ZERO
							.copy());
			if (BoolHolder.notEqual(screen,
					(BoolHolder) null).mValue) {
				dpi.assign(
						screen.getDpiX());
				screen.dispose();
			}
		} catch (PlatformException ex) {
		}
		return dpi;
	}

	public Int32 getSeriesCount(Int32 pointCount) {
		// Always one series, whatever the point count.
		return new Int32(1);
	}

	public GalleryProp.Underlying getProperties(Int32 pointCount) {
		// The same flag set is returned for any point count.
		return GalleryProp.Underlying
				.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(
						GalleryProp.Underlying.or(
								GalleryProp.Underlying.or(
										GalleryProp.Underlying
												.or(GalleryProp.ForcesZoom.mUnderlyingValue,
														GalleryProp.InfoString.mUnderlyingValue),
										GalleryProp.No3D.mUnderlyingValue),
								GalleryProp.AcumSeries.mUnderlyingValue),
						GalleryProp.MustCluster.mUnderlyingValue),
						GalleryProp.Percentage.mUnderlyingValue),
						GalleryProp.NoMulti.mUnderlyingValue);
	}

	public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 series, GalleryAttribute.Underlying which,
			com.belnevo.sfxnet.System.Object arg, PaintContext g) {
		switch (which.mValue) {
		case 1:
			ensureMapSource();
			return new MapGalleryDataProvider(this);
		case 3:
			Bitmap bitmap = loadImage(new String("res.MapGallery.png"));
			bitmap.setName(new String("MapGallery"));
			return bitmap;
		case 4:
			return new Int32(1);
		case 5:
			// The Unused flag is stripped before comparing, so only point hits get a tooltip.
			if (HitType.Underlying
					.areEqual(HitType.Underlying.fromInt32(
							GalleryAttrFlag.Underlying.toInt32(
									GalleryAttrFlag.Underlying.without(((GalleryAttrFlag.Underlying) (Object) arg).copy(),
											GalleryAttrFlag.Unused.mUnderlyingValue)))
							.copy(), HitType.Point.mUnderlyingValue).mValue) {
				// A null map tooltip falls back to the "%l" format.
				if (String.areEqual(map.getToolTip(),
						(String) null).mValue) {
					return new String("%l");
				}
				return map.getToolTip();
			}
			break;
		case 6:
			return Array
					.wrap(new String[] { new String("Map Extension") });
		case 7:
			return getPointAttributes();
		default:
			break;
		}
		// Unhandled attributes, and non-point hits for case 5, yield null.
		return (com.belnevo.sfxnet.System.Object) null;
	}

	/**
	 * Draws the message centered in a framed box over the plot area.
	 */
	private void drawLabel(PaintContext g, String message) {
		// The box is centered on the shrunken plot bounds and padded by 1 pixel on each side. For
		// example, a bounds width of 400 at left 20 with text 100 wide gives x = 200 - 50 + 20 - 1
		// = 169 and a width of 102. Integer division drops any odd half pixel.
		ValueCache measure = g.graphics.measureString(message,
				((StyleProvider) getOwnerChart()).getFont()).copy();
		Offset bounds = BoundsUtil.toOffset(g.plot.bounds).copy();
		// Shrinks the area by 10 horizontally and grows it by 10 vertically before centering.
		bounds.inflate(Int32.negate(new Int32(10)).copy(),
				new Int32(10));
		Offset labelBounds = new Offset(
				Int32.subtract(Int32.add(
						Int32.subtract(Int32.divide(bounds.getWidth(),
								new Int32(2)),
								Int32.divide(Int32.fromSingle(measure.getWidth()),
										new Int32(2))),
						bounds.getLeft()), new Int32(1)).copy(),
				Int32.subtract(Int32.add(
						Int32.subtract(Int32.divide(bounds.getHeight(),
								new Int32(2)),
								Int32.divide(Int32.fromSingle(measure.getHeight()),
										new Int32(2))),
						bounds.getTop()), new Int32(1)).copy(),
				Int32.add(Int32.fromSingle(measure.getWidth()), new Int32(2)).copy(),
				Int32.add(Int32.fromSingle(measure.getHeight()), new Int32(2)).copy());
		InternalPen borderPen = new InternalPen(((StyleProvider) getOwnerChart())
				.getElementColor(ElementColor.Border.mUnderlyingValue.copy()).copy());
		g.graphics.drawRectangle(borderPen, labelBounds.copy());
		InternalBrush fillBrush = new SolidBrush(
				((StyleProvider) getOwnerChart())
						.getElementColor(ElementColor.BorderLight.mUnderlyingValue.copy()).copy());
		g.graphics.fillRectangle(fillBrush, labelBounds.copy());
		// The pen and brush are released right after the frame is drawn; the text below does not
		// use them.
		borderPen.dispose();
		fillBrush.dispose();
		// The text is drawn into the wider bounds, centered both ways and wrapped at word breaks,
		// so it lands inside the framed box.
		TextRenderer labelFormat = new TextRenderer(
				((StyleProvider) getOwnerChart())
						.getElementColor(ElementColor.PointLabels.mUnderlyingValue.copy())
						.copy(),
				StringAlignment.Center.mUnderlyingValue.copy(),
				StringAlignment.Center.mUnderlyingValue.copy(),
				DrawTextStyles.WordBreak.mUnderlyingValue.copy());
		TextRenderer.Request labelArgs = new TextRenderer.Request(g.graphics,
				((StyleProvider) getOwnerChart()).getFont(), message, bounds);
		labelFormat.draw(labelArgs);
		bounds.assign(labelArgs.bounds);
		labelFormat.dispose();
	}

	public void render(IGalleryType.PaintInfo args) {
		// The whole map is painted as one item starting at index 0.
		args.firstIndex = new Int32(0);
		args.itemCount = new Int32(1);
		map.getChart().beginPaint();
		RenderState state = new RenderState(args.context.plot);
		ensureMapSource();
		// Dirty label links are refreshed before the labels are arranged, so the layout sees
		// current links.
		if (labelLinks.isDirty().mValue) {
			refresh(new Boolean(false));
		}
		arrangeLabels(state, getScreenDpi()
				.copy());
		// With no fill settings, only the overlay is painted, at the plot bounds and scale, and
		// the rest of the rendering is skipped.
		if (fillSettings.isEmpty().mValue) {
			paintOverlay(args.context,
					BoundsUtil.toOffset(state.getPlot().bounds.copy()).copy(),
					Int32.fromNumber(state.getPlot().scaleX.copy()),
					Int32.fromNumber(state.getPlot().scaleY.copy()));
			return;
		}
		// A scale of zero or less leaves nothing further to draw.
		if (Int32.lessThanOrEqual(state.getScale(), new Int32(0)).mValue) {
			return;
		}
		// The layout is brought up to date before the zoomed layout is applied and before the
		// overlay is painted over it.
		updateLayout(args.context);
		if (zoomed.mValue) {
			applyLayout(state, args.context);
		}
		paintOverlay(args.context, state.getBounds().copy(),
				state.getScale().copy(),
				state.getScale().copy());
		if (Boolean.not(isSimpleMap()).mValue) {
			drawLabel(args.context, localize(
					new String("IncompleteLink")));
		}
		// Grid bars are drawn last so they sit on top of the overlay and any message box.
		if (zoomed.mValue) {
			drawGridBars(state, args.context);
		}
		map.getChart().endPaint();
	}

	private void updateLayout(PaintContext g) {
		Boolean simpleMap = Boolean
				.not(isSimpleMap()).copy();
		Boolean needsRebuild = new Boolean(labelLinks.isDirty().mValue || forceRelayout.mValue)
				.copy();
		// The local holds the negation of isSimpleMap(). When it is true, elements are emptied and
		// invalidated instead of being laid out.
		if (simpleMap.mValue) {
			elements.clear();
			elements.invalidate();
		} else if (needsRebuild.mValue || evaluateRepaint(new Boolean(true)).mValue) {
			applyRenderState(g);
			// Both force flags are cleared only after applyRenderState has run; otherwise they
			// stay set for the next paint.
			forceFull = new Boolean(false);
			forceRelayout = new Boolean(false);
		}
	}
}
