package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.IntPoint;
import com.belnevo.sfxnet.internal.ItemEnumerable;
import com.belnevo.sfxnet.internal.ItemEnumerator;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.Validator;
import java.io.Serializable;

public abstract class Axis extends ChartElement implements Paintable, HitTarget, IScalable, CommandCallback, Scrollable, Gridded, IPersistable, Editable, AxisHost, Renderable, Serializable {
	private Title title = null;
	private AxisLabel detachedPrimaryLabels = null;
	private AxisSectionCollection sections = null;
	private Bounds bounds = new Bounds();

	private static class Binding {
		public ChartHitTester owner = null;
		public Bounds bounds = new Bounds();
		public ValueBuffer binding = new ValueBuffer();

		private Binding(ChartHitTester value, Bounds value2, ValueBuffer value3) {
			owner = value;
			bounds.set(value2);
			binding = value3;
		}
	}

	public static class DoubleRange {
		public Double min = new Double(0.0);
		public Double max = new Double(0.0);

		public DoubleRange(Double value, Double value2) {
			min = value;
			max = value2;
		}
	}

	public static class BoundsWithFlag {
		public Double min = new Double(0.0);
		public Double max = new Double(0.0);
		public Boolean flag = new Boolean(false);

		public BoundsWithFlag(Double value, Double value2, Boolean value3) {
			min = value;
			max = value2;
			flag.set(value3);
		}
	}

	public static class DrawContext {
		public AxisLayout context = null;
		public RenderOptions graphics = null;
		public Bounds bounds = new Bounds();
		public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();

		public DrawContext(AxisLayout value, RenderOptions value2, Bounds value3, RepaintFlags.Underlying value4) {
			context = value;
			graphics = value2;
			bounds = value3;
			repaintFlags.set(value4);
		}
	}

	private static class TickSet {
		public Bounds[] handles = null;
		public ValueBuffer state = new ValueBuffer();

		private TickSet(Bounds[] value, ValueBuffer value2) {
			handles = value;
			state = value2;
		}
	}

	private static class ColorPair {
		public ChartHitTester owner = null;
		public Color fillColor = new Color();
		public Color borderColor = new Color();

		private ColorPair(ChartHitTester value, Color value2, Color value3) {
			owner = value;
			fillColor = value2;
			borderColor = value3;
		}
	}

	private static class LabelContext {
		public ChartHitTester owner = null;
		public Bounds[] bounds = null;
		public ValueBuffer layout = new ValueBuffer();
		public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

		private LabelContext(ChartHitTester value, Bounds[] value2, ValueBuffer value3, DrawTextStyles.Underlying value4) {
			owner = value;
			bounds = value2;
			layout = value3;
			textStyles = value4;
		}
	}

	private static class TickState {
		public ChartHitTester owner = null;
		public Brush source = null;
		public Int32 index = new Int32(0);
		public Boolean enabled = new Boolean(false);
		public ValueBuffer state = new ValueBuffer();
		public Int32 count = new Int32(0);

		private TickState(ChartHitTester value, Brush value2, Int32 value3, Boolean value4, ValueBuffer value5, Int32 value6) {
			owner = value;
			source = value2;
			index.set(value3);
			enabled.set(value4);
			state = value5;
			count.set(value6);
		}
	}

	private static class BoundsState {
		public ChartHitTester context = null;
		public Bounds item = new Bounds();
		public ValueBuffer state = new ValueBuffer();

		private BoundsState(ChartHitTester value, Bounds value2, ValueBuffer value3) {
			context = value;
			item.set(value2);
			state = value3;
		}
	}

	// Positions the axis band inside the given bounds, projecting its edge in 3D charts.
	private static Bounds computeBounds(BoundsState value) {
		AxisLayout layout = value.context.layout;

		// Opposite axes are first moved in by the layout margin, right by margin and up by margin,
		// before the gap and size are applied.
		if (value.state.opposite.mValue) {
			value.item.translate(layout.margin.copy(), Int32.negate(layout.margin).copy());
		}
		if (value.state.horizontal.mValue) {
			if (Boolean.not(value.state.opposite).mValue) {
				// Non-opposite horizontal axes sit against the bottom edge, e.g. bottom 400, size
				// 20 and gap 5 give Y 376.
				value.item.setY(Int32.add(Int32.subtract(Int32.subtract(value.item.getBottom(), value.state.size), value.state.gap), new Int32(1)));
			} else {
				value.item.setY(Int32.add(value.item.getY(), value.state.gap));
			}
			value.item.setHeight(value.state.size);
		} else {
			if (value.context.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
				// The width is read here because setWidth below replaces it with the axis size,
				// and the projected X is offset by this earlier width.
				Int32 width = value.item.getWidth().copy();

				value.item.setWidth(value.state.size);
				if (Boolean.not(value.state.opposite).mValue) {
					value.item.setX(Int32.subtract(value.state.position, width));
					// Both points lie on the edge at the axis position and the axis depth, so the
					// band follows that edge after 3D projection. Its height is the projected
					// bottom Y minus the projected top Y.
					Point3D top = new Point3D(Int32.add(value.item.getX(), width).copy(), value.item.getY().copy(), value.state.depth.copy());
					Point3D bottom = new Point3D(Int32.add(value.item.getX(), width).copy(), value.item.getBottom().copy(), value.state.depth.copy());
					Projection3D.PointRef topRef = new Projection3D.PointRef(top);
					IntPoint projectedTop = value.context.projection.project(topRef).copy();
					top.set(topRef.point);
					IntPoint topPoint = projectedTop.copy();
					Projection3D.PointRef bottomRef = new Projection3D.PointRef(bottom);
					IntPoint projectedBottom = value.context.projection.project(bottomRef).copy();
					bottom.set(bottomRef.point);
					IntPoint bottomPoint = projectedBottom.copy();

					value.item.setX(Int32.subtract(topPoint.getX(), width));
					value.item.setY(topPoint.getY());
					value.item.setHeight(Int32.subtract(bottomPoint.getY(), topPoint.getY()));
				} else {
					value.item.setX(value.state.position);
					Point3D top = new Point3D(value.item.getX().copy(), value.item.getY().copy(), value.state.depth.copy());
					Point3D bottom = new Point3D(value.item.getX().copy(), value.item.getBottom().copy(), value.state.depth.copy());
					Projection3D.PointRef topRef = new Projection3D.PointRef(top);
					IntPoint projectedTop = value.context.projection.project(topRef).copy();
					top.set(topRef.point);
					IntPoint topPoint = projectedTop.copy();
					Projection3D.PointRef bottomRef = new Projection3D.PointRef(bottom);
					IntPoint projectedBottom = value.context.projection.project(bottomRef).copy();
					bottom.set(bottomRef.point);
					IntPoint bottomPoint = projectedBottom.copy();

					// The opposite side keeps the projected edge at X plus the earlier width and
					// extends the band leftwards by the new width.
					value.item.setX(Int32.subtract(Int32.add(topPoint.getX(), width), value.item.getWidth()));
					value.item.setY(topPoint.getY());
					value.item.setHeight(Int32.subtract(bottomPoint.getY(), topPoint.getY()));
				}
			}
			// This also runs after the 3D placement, so gap and opposite alignment stack on the
			// projected box. Opposite vertical axes align to the right edge: right 300, size 20
			// and gap 5 give X 276.
			if (value.state.opposite.mValue) {
				value.item.setX(Int32.add(Int32.subtract(Int32.subtract(value.item.getRight(), value.state.size), value.state.gap), new Int32(1)));
			} else {
				value.item.setX(Int32.add(value.item.getX(), value.state.gap));
			}
			value.item.setWidth(value.state.size);
		}
		return value.item;
	}

	private void updateTitleDock(AxisLayout value) {
		if (Title.equal(title, null).mValue) {
			return;
		}
		// NoChangeDockArea is cleared only around the dock-area change, so on return it is always
		// set.
		title.setFlags(TitleFlags.Underlying.and(title.getFlags(), TitleFlags.Underlying.not(TitleFlags.NoChangeDockArea.mUnderlyingValue)));
		if (isOpposite(value).mValue) {
			title.setDockArea(isHorizontal(value).mValue ? DockArea.Top.mUnderlyingValue : DockArea.Left.mUnderlyingValue);
		} else {
			title.setDockArea(isHorizontal(value).mValue ? DockArea.Bottom.mUnderlyingValue : DockArea.Left.mUnderlyingValue);
		}
		title.setFlags(TitleFlags.Underlying.or(title.getFlags(), TitleFlags.NoChangeDockArea.mUnderlyingValue));
	}

	public void highlightSections(ChartHitTester value) {
		// No-op without sections or when the hit tester suppresses highlighting.
		if (AxisSectionCollection.equal(sections, null).mValue || value.suppressHighlight.mValue) {
			return;
		}
		try {
			ItemEnumerator item = ((ItemEnumerable) sections).getEnumerator();

			while (Boolean.equal(item.moveNext(), new Boolean(true)).mValue) {
				AxisSection section = (AxisSection)item.getCurrent();
				HighlightState.Underlying startState = new HighlightState.Underlying();
				HighlightState.Underlying endState = new HighlightState.Underlying();
				AxisSection.HighlightArgs args = new AxisSection.HighlightArgs(value, startState, endState);

				// The resolved states come back through args and must be copied out before they
				// are applied.
				section.resolveHighlight(args).copy();
				startState.set(args.startState);
				endState.set(args.endState);
				section.applyHighlight(value, this, startState.copy());
			}
		} catch (Throwable ex) {
			throw ex;
		}
	}

	private void paintSections(HitAreaOwnerContext value) {
		RenderOptions graphics = value.owner.graphics;

		// The axis hit area is painted only when there are no sections or the collection is empty.
		if (!AxisSectionCollection.equal(sections, null).mValue && !Int32.equal(sections.getCount(), new Int32(0)).mValue) {
		} else {
			// The hit object is set only for this fill and cleared afterwards, so later drawing is
			// not tagged with this axis.
			graphics.setHitObject(this);
			if (value.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
				// In 3D the hit area is the axis rectangle placed at the axis depth and projected
				// as a quadrilateral.
				Point3D[] array = new Point3D[] {
					new Point3D(bounds.getX().copy(), bounds.getY().copy(), value.state.depth.copy()),
					new Point3D(bounds.getRight().copy(), bounds.getY().copy(), value.state.depth.copy()),
					new Point3D(bounds.getRight().copy(), bounds.getBottom().copy(), value.state.depth.copy()),
					new Point3D(bounds.getX().copy(), bounds.getBottom().copy(), value.state.depth.copy())
				};

				value.owner.projection.fillPolygon(value.owner.graphics, array, new Int32(4), StockBrushes.getHitTestBrush(), (Brush)null);
			} else {
				graphics.fillRectangle(StockBrushes.getHitTestBrush(), bounds.toRectangle());
			}
			graphics.setHitObject((com.belnevo.sfxnet.System.Object)null);
		}
		if (!value.state.showScrollBar.mValue) {
		} else {
			graphics.setHitObject(this);
			Binding binding = new Binding(value.owner, value.items[Int32.fromInt16(BoxedValue.FiveShortBoxed).mValue], value.state);

			buildScrollBarLayout(binding);
			// The scroll-bar layout result replaces the caller's state.
			value.state.set(binding.binding);
			graphics.setHitObject((com.belnevo.sfxnet.System.Object)null);
		}
	}

	public CommandCallback hitTest(HitTestArgs value) {
		// Reset on every call, so it is true only when this call returned because of a scroll-bar
		// hit.
		scrollHit = new Boolean(false);
		// Custom grid lines are tested on their own: this path never checks the axis, title or
		// scroll bar.
		if (value.testCustomGridLines.mValue) {
			if (CustomGridLineCollection.notEqual(customGridLines, null).mValue) {
				return customGridLines.hitTest(value.owner, this, new Boolean(false));
			}
			return null;
		}
		AxisSection section = null;
		PaintContext context = new PaintContext(value.owner, value.areas, value.result,
				AxisPaint.Underlying.or(AxisPaint.All.mUnderlyingValue, AxisPaint.Before.mUnderlyingValue), section);
		AxisPaint.Underlying paintResult = paint(context).copy();

		value.result.set(context.result);
		AxisSection hitSection = context.section;
		AxisPaint.Underlying detected = paintResult.copy();

		if (AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(detected, AxisPaint.Detected.mUnderlyingValue),
				new AxisPaint.Underlying(0)).mValue) {
			Int32 position = (isHorizontal(value.owner.layout).mValue ? value.x : value.y).copy();
			Double hit = tickToValue(position.copy()).copy();

			// Shifted axes place values half a unit off, so 0.5 is removed to return to the value
			// scale.
			if (isShifted(value.owner.layout.offsetFlag.copy()).mValue) {
				hit = Double.subtract(hit, new Double(0.5));
			}
			// gridStep wins when nonzero; otherwise autoGridStep is used.
			Double step = (Double.notEqual(gridStep, new Double(0.0)).mValue ? gridStep : autoGridStep).copy();
			// Snap to the grid when the grid value maps to the same pixel
			Double snapped = Double.add(Double.multiply(Double.fromInt32(Int32.fromDouble(Double.divide(Double.subtract(hit,
					gridOrigin), step))).copy(), step), gridOrigin);

			// The grid value is kept only if it maps to the same pixel, so snapping never moves
			// the hit visibly.
			if (Int32.equal(valueToIndex(snapped.copy()), position).mValue) {
				hit.set(snapped);
			}
			hitValue.set(hit);
			// A hit section takes precedence over the axis. Axis and section hits are checked
			// first, then the title, then the scroll bar.
			if (AxisSection.notEqual(hitSection, null).mValue) {
				return hitSection;
			}
			return this;
		}
		if (AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(detected, AxisPaint.DetectedTitle.mUnderlyingValue),
				new AxisPaint.Underlying(0)).mValue) {
			return title;
		}
		if (AxisPaint.Underlying.notEqual(AxisPaint.Underlying.and(detected, AxisPaint.DetectedScroll.mUnderlyingValue),
				new AxisPaint.Underlying(0)).mValue) {
			scrollHit = new Boolean(true);
			return this;
		}
		return null;
	}

	public void exchangeLayers(AxisLink value) {
		AxisLabel secondary = value.secondaryLabels;
		AxisLabel primary = value.primaryLabels;

		// The link receives this axis's current labels, and the labels it held are kept here as
		// detached labels until disposeLabels.
		value.secondaryLabels = getSecondaryLabels();
		value.primaryLabels = getPrimaryLabels();
		detachedSecondaryLabels = secondary;
		detachedPrimaryLabels = primary;
	}

	public void disposeSections() {
		if (!AxisSectionCollection.notEqual(sections, null).mValue) {
		} else {
			((Renderable) sections).dispose();
			sections = null;
		}
	}

	public void disposeLabels() {
		if (com.belnevo.sfxnet.System.Object.notEqual(detachedSecondaryLabels, (AxisLabel) null).mValue) {
			detachedSecondaryLabels.dispose();
			detachedSecondaryLabels = null;
		}
		if (com.belnevo.sfxnet.System.Object.notEqual(detachedPrimaryLabels, (AxisLabel) null).mValue) {
			detachedPrimaryLabels.dispose();
			detachedPrimaryLabels = null;
		}
		// An invalidate is always requested. Visible axes also request layout, command and legend
		// updates, since their labels take space.
		RepaintFlags.Underlying value = RepaintFlags.Invalidate.mUnderlyingValue.copy();

		if (!isVisible().mValue) {
		} else {
			value = RepaintFlags.Underlying.or(
						value, 
						RepaintFlags.Underlying.or(
								RepaintFlags.Underlying.or(
									RepaintFlags.CommandsOther.mUnderlyingValue, 
									RepaintFlags.RecalcLayout.mUnderlyingValue
								),
								RepaintFlags.LegendBox.mUnderlyingValue
								)	
							);
		}
		repaint(value.copy());
	}

	/**
	 * The two max values mark an auto range that no data has set yet.
	 */
	private static Boolean isWithinRange(Double value) {
		return new Boolean(Double.notEqual(value, BoxedValue.PositiveMaxBoxed).mValue
				&& Double.notEqual(value, BoxedValue.NegativeMaxBoxed).mValue);
	}

	public Int32 valueToPosition(Double value) {
		// The 0.5 added before conversion rounds the pixel. Where the conversion truncates, 12.6
		// gives 13.
		return Int32.fromDouble(Double.add(Double.multiply(untransformValue(value.copy()), baseScale), new Double(0.5)));
	}

	public Int32 valueToIndex(Double value) {
		// An owner is required because the layout comes from it.
		Validator.check(com.belnevo.sfxnet.System.Object.notEqual(getOwner(), (ChartOwner) null).copy());
		return computePosition(getOwner().getLayout(), value.copy());
	}

	public Double tickToValue(Int32 value) {
		Validator.check(com.belnevo.sfxnet.System.Object.notEqual(getOwner(), (ChartOwner) null).copy());
		return positionToValue(getOwner().getLayout(), value.copy());
	}

	public void resetAutoScale() {
		// Min starts at the largest value and max at the smallest, so the first data value
		// replaces both. applyScaleRange treats this state as empty.
		autoMinimum.set(BoxedValue.PositiveMaxBoxed);
		autoMaximum.set(BoxedValue.NegativeMaxBoxed);
		styles = AxisStyles.Underlying.or(styles, AxisStyles.AutoScale.mUnderlyingValue);
		repaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, repaintFlags).copy());
	}

	public void applyScaleRange() {
		styles = AxisStyles.Underlying.or(styles, AxisStyles.AutoScale.mUnderlyingValue);
		// Nothing happens while the auto minimum is still unset.
		if (Double.equal(autoMinimum, BoxedValue.PositiveMaxBoxed).mValue) {
		} else {
			// The range is swapped when it is reversed or the axis is inverted. It is swapped back
			// after adjustRange, so the two swaps must stay paired.
			Boolean flag = new Boolean(Double.greaterThan(autoMinimum, autoMaximum).mValue || AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(styles, AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue).copy();

			if (flag.mValue) {
				BoxedValue.DoublePair pair = new BoxedValue.DoublePair(autoMinimum, autoMaximum);

				BoxedValue.swap(pair);
				autoMinimum.set(pair.first);
				autoMaximum.set(pair.second);
			}
			applyLayout(getOwner().getLayout());
			ScaleCalculator.Range range = new ScaleCalculator.Range(autoMinimum, autoMaximum);

			labelRenderer.adjustRange(range);
			autoMinimum.set(range.min);
			autoMaximum.set(range.max);
			if (flag.mValue) {
				BoxedValue.DoublePair pair = new BoxedValue.DoublePair(autoMinimum, autoMaximum);

				BoxedValue.swap(pair);
				autoMinimum.set(pair.first);
				autoMaximum.set(pair.second);
			}
			repaint(RepaintFlags.Underlying.or(repaintFlags, RepaintFlags.Invalidate.mUnderlyingValue).copy());
		}
	}

	/**
	 * The index is returned unchanged and value2 is not used.
	 */
	public Int32 clampIndex(Int32 value, Int32 value2) {
		return value;
	}

	public SeriesAttributes getDefaultHolder(SeriesAttributes value) {
		return (SeriesAttributes)null;
	}

	public Boolean ShouldSerializeMin() {
		// Min is written only when autoscaling is off and a minimum has been set.
		// ShouldSerializeMax follows the same rule.
		return new Boolean(AxisStyles.Underlying.equal(AxisStyles.Underlying.and(styles, AxisStyles.AutoScale.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && Double.notEqual(autoMinimum, BoxedValue.PositiveMaxBoxed).mValue);
	}

	public Boolean ShouldSerializeMax() {
		return new Boolean(AxisStyles.Underlying.equal(AxisStyles.Underlying.and(styles, AxisStyles.AutoScale.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && Double.notEqual(autoMaximum, BoxedValue.NegativeMaxBoxed).mValue);
	}

	public Boolean ShouldSerializePosition() {
		// True for a primary axis not at Near, or a non-primary axis at Near.
		return Boolean.equal(isPrimary(), AxisPosition.Underlying.notEqual(position, AxisPosition.Near.mUnderlyingValue));
	}
}
