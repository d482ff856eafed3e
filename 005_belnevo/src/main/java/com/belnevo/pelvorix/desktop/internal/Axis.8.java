package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Style;
import java.io.Serializable;

public abstract class Axis extends ChartElement6 implements Paintable, HitTarget, IScalable, CommandCallback, Scrollable, Gridded, IPersistable, Editable, AxisHost, com.belnevo.sfxnet.internal.Renderable, Serializable {
   private AxisPosition.Underlying position = new AxisPosition.Underlying();
   private Int32 axisMargin = new Int32(0);
   private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
   private AxisStyles.Underlying styles = new AxisStyles.Underlying();
   private com.belnevo.sfxnet.System.Double rangeStart = new com.belnevo.sfxnet.System.Double(0.0);
   private com.belnevo.sfxnet.System.Double rangeEnd = new com.belnevo.sfxnet.System.Double(0.0);
   private com.belnevo.sfxnet.System.Double[] cachedValues = (com.belnevo.sfxnet.System.Double[])null;
   private Int16 labelAngle = new Int16((short)0);
   private Int32 gap = new Int32(0);
   private Title title = (Title)null;
   public static final Int32 DEFAULT_MINOR_TICKS_VALUE = new Int32(6);
   private static final Int32 MIN_LEVEL_VALUE = new Int32(1);

   private static class Binding {
      public RenderOptions group = (RenderOptions)null;
      public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
      public Style painter = new Style();

      private Binding(RenderOptions group, com.belnevo.sfxnet.System.Boolean visible, Style painter) {
         this.group = group;
         this.visible.setValue(visible);
         this.painter = painter;
      }
   }

   private static class ArrayState {
      public ChartHitTester owner = (ChartHitTester)null;
      public com.belnevo.sfxnet.internal.Bounds[] bounds = (com.belnevo.sfxnet.internal.Bounds[])null;
      public ValueBuffer state = new ValueBuffer();

      private ArrayState(ChartHitTester owner, com.belnevo.sfxnet.internal.Bounds[] bounds, ValueBuffer state) {
         this.owner = owner;
         this.bounds = bounds;
         this.state = state;
      }
   }

   private static class HitAreaLayout {
      public com.belnevo.sfxnet.internal.Bounds[] handles = (com.belnevo.sfxnet.internal.Bounds[])null;
      public ValueBuffer labels = new ValueBuffer();

      private HitAreaLayout(com.belnevo.sfxnet.internal.Bounds[] handles, ValueBuffer labels) {
         this.handles = handles;
         this.labels = labels;
      }
   }

   private static class TickSet {
      public com.belnevo.sfxnet.internal.Bounds[] handles = (com.belnevo.sfxnet.internal.Bounds[])null;
      public ValueBuffer state = new ValueBuffer();

      private TickSet(com.belnevo.sfxnet.internal.Bounds[] handles, ValueBuffer state) {
         this.handles = handles;
         this.state = state;
      }
   }

   private static class ColorPair {
      public ChartHitTester owner = (ChartHitTester)null;
      public Color fillColor = new Color();
      public Color borderColor = new Color();

      private ColorPair(ChartHitTester owner, Color fillColor, Color borderColor) {
         this.owner = owner;
         this.fillColor = fillColor;
         this.borderColor = borderColor;
      }
   }

   private static class SizeState {
      public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
      public Style path = new Style();
      public Int32 index = new Int32(0);

      private SizeState(com.belnevo.sfxnet.System.Boolean enabled, Style path, Int32 index) {
         this.enabled.setValue(enabled);
         this.path = path;
         this.index.set(index);
      }
   }

   public static class DrawContext {
      public IPlotContext context = (IPlotContext)null;
      public RenderOptions graphics = (RenderOptions)null;
      public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
      public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();

      public DrawContext(IPlotContext context, RenderOptions graphics, com.belnevo.sfxnet.internal.Bounds bounds, RepaintFlags.Underlying flags) {
         this.context = context;
         this.graphics = graphics;
         this.bounds = bounds;
         this.repaintFlags.assign(flags);
      }
   }

   public static class PaintContext {
      public ChartHitTester owner = (ChartHitTester)null;
      public com.belnevo.sfxnet.internal.Bounds[] handles = (com.belnevo.sfxnet.internal.Bounds[])null;
      public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
      public AxisPaint.Underlying paint = new AxisPaint.Underlying();
      public AxisSection section = (AxisSection)null;

      public PaintContext(ChartHitTester owner, com.belnevo.sfxnet.internal.Bounds[] handles, RepaintFlags.Underlying repaint, AxisPaint.Underlying paint, AxisSection section) {
         this.owner = owner;
         this.handles = handles;
         this.repaint = repaint;
         this.paint.assign(paint);
         this.section = section;
      }
   }

   public static class DoubleRange {
      public com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.0);
      public com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.0);

      public DoubleRange(com.belnevo.sfxnet.System.Double min, com.belnevo.sfxnet.System.Double max) {
         this.min = min;
         this.max = max;
      }
   }

   /**
    * Builds the per-paint layout state for this axis: side, tick length and offsets, scroll bar
    * size, label area and the total thickness the axis needs.
    */
   private ValueBuffer createValueBuffer(IPlotContext context, RenderOptions graphics, com.belnevo.sfxnet.System.Boolean withScroll, com.belnevo.sfxnet.internal.Bounds[] layers) {
      ValueBuffer buffer = new ValueBuffer();
      buffer.graphics = graphics;
      buffer.scrollEnabled.setValue(withScroll);
      buffer.paintFlags.assign(AxisPaint.None.mUnderlyingValue);
      buffer.farSide.setValue(AxisPosition.Underlying.isEqual(this.position, AxisPosition.Far.mUnderlyingValue));
      buffer.flipped.setValue(this.isFlipped(context));
      buffer.scrollable.setValue(this.canScroll(context));
      // An embedded scroll bar needs all of these: a scrollable axis, scrolling requested, the
      // ScrollBars chart style, the near side, and an axis index of zero or more.
      buffer.embeddedScrollBar.setValue(new com.belnevo.sfxnet.System.Boolean(buffer.scrollable.mValue && withScroll.mValue && context.hasStyle(ChartStyles.ScrollBars.mUnderlyingValue.toLong()).mValue && com.belnevo.sfxnet.System.Boolean.not(buffer.farSide).mValue && this.hasAxisIndex().mValue));
      buffer.tickOffset.set(context.scale(MIN_LEVEL_VALUE.copy()));
      buffer.baseOffset.set(context.scale(this.axisMargin.copy()));
      // The axis line moves outward by the arrow size only for a scrollable axis without an
      // embedded bar. An embedded bar adds no offset, and a non-scrollable axis gets zero either
      // way.
      Int32 scrollSize = (buffer.scrollable.mValue ? EmbeddedScrollBar.arrowSize : new Int32(0)).copy();
      Int32 scrollOffset = (buffer.embeddedScrollBar.mValue ? new Int32(0) : scrollSize).copy();
      Int32 scaledScrollWidth = context.scale(context.scrollBarWidth.copy()).copy();
      // Ticks are dropped when the bar is embedded, or when a non-zero scroll bar width takes
      // their place. They keep the scaled DEFAULT_MINOR_TICKS_VALUE length only when there is no
      // scroll bar width or no scrolling at all.
      if(withScroll.mValue && buffer.embeddedScrollBar.mValue) {
         buffer.tickLength = new Int32(0);
         buffer.scrollBarSize.set(context.scale(com.belnevo.sfxnet.internal.IntOps.subtract(context.scrollBarWidth.copy(), EmbeddedScrollBar.arrowSize.copy()).copy()));
      } else if(withScroll.mValue) {
         buffer.scrollBarSize.set(scaledScrollWidth);
         if(Int32.notEqual(buffer.scrollBarSize, new Int32(0)).mValue) {
            buffer.tickLength = new Int32(0);
         } else {
            buffer.tickLength.set(context.scale(Axis.DEFAULT_MINOR_TICKS_VALUE.copy()));
         }
      } else {
         buffer.scrollBarSize = new Int32(0);
         buffer.tickLength.set(context.scale(Axis.DEFAULT_MINOR_TICKS_VALUE.copy()));
      }

      buffer.reversedSide = new com.belnevo.sfxnet.System.Boolean(false);
      if(buffer.flipped.mValue) {
         if(buffer.farSide.mValue) {
            buffer.margin.set(context.outerMargin);
            // On the far side the tick length is negated so ticks point the other way from the
            // near side.
            buffer.tickLength.set(Int32.negate(buffer.tickLength));
            buffer.layerIndex.set(Int32.fromInt16(ChartDrawingHelper.OneShortBoxed));
            buffer.linePosition.set(Int32.subtract(layers[buffer.layerIndex.mValue].getLeft(), scrollOffset));
         } else {
            // Without depth the near side uses the outer margin. With depth it uses no margin when
            // depthX is positive, and the inner margin otherwise.
            buffer.margin.set(context.hasDepth().mValue? (Int32.greaterThan(Int32.fromInt16(context.depthX), new Int32(0)).mValue?new Int32(0):context.innerMargin):context.outerMargin);
            buffer.layerIndex.set(Int32.fromInt16(ChartDrawingHelper.ThreeShortBoxed));
            buffer.linePosition.set(Int32.add(layers[buffer.layerIndex.mValue].getRight(), scrollOffset));
         }
      } else {
         if(buffer.farSide.mValue) {
            buffer.linePosition.set(Int32.add(layers[Int32.fromInt16(ChartDrawingHelper.TwoShortBoxed).mValue].getBottom(), scrollOffset));
            buffer.tickLength.set(Int32.negate(buffer.tickLength));
            buffer.layerIndex.set(Int32.fromInt16(ChartDrawingHelper.TwoShortBoxed));
         } else {
            buffer.linePosition.set(Int32.subtract(layers[Int32.fromInt16(ChartDrawingHelper.ZeroShortBoxed).mValue].getTop(), scrollOffset));
            buffer.layerIndex.set(Int32.fromInt16(ChartDrawingHelper.ZeroShortBoxed));
         }

         // reversedSide is computed from the position-based farSide before the next line replaces
         // it with resolveFarSide, so these two lines must stay in this order.
         buffer.reversedSide.setValue(com.belnevo.sfxnet.System.Boolean.xor(buffer.farSide, Int32.lessThan(Int32.fromInt16(context.depthX), new Int32(0))));
         buffer.farSide.setValue(this.resolveFarSide(context));
         // This margin reads the farSide that resolveFarSide just set. The inner margin applies
         // only when exactly one of "depthY > 0" and farSide holds.
         buffer.margin.set(com.belnevo.sfxnet.System.Boolean.xor(Int32.greaterThan(Int32.fromInt16(context.depthY), new Int32(0)), buffer.farSide).mValue?context.innerMargin:new Int32(0));
      }

      // This must run after every tickLength negation above, because the tick offset's sign is
      // taken from it. A far-side axis therefore gets a negative offset as well.
      buffer.tickOffset.set(Int32.lessThan(buffer.tickLength, new Int32(0)).mValue?Int32.negate(buffer.tickOffset):buffer.tickOffset);
      if(Title.notEquals(this.title, (Title)null).mValue) {
         buffer.titleSize.set(this.title.measureHeight(graphics));
      } else {
         buffer.titleSize = new Int32(0);
      }

      buffer.twoLevels.setValue(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.Show2Levels.mUnderlyingValue), new AxisStyles.Underlying(0)));
      // Labels are clipped unless NotClipped is set, and then only when the axis has no interval
      // or already has cached values.
      buffer.clipped.setValue(new com.belnevo.sfxnet.System.Boolean(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.NotClipped.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && (new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.hasInterval()).mValue || Array.notEquals(this.cachedValues, (com.belnevo.sfxnet.System.Double[])null).mValue).mValue)));
      // A far-side axis gets -1 and a near-side axis +1. For unflipped axes this uses the side
      // after resolveFarSide.
      buffer.direction.set(buffer.farSide.mValue?Int32.negate(new Int32(1)):Int32.plus(new Int32(1)));
      // layoutLabels writes the measured label area into binding.painter, and the next lines copy
      // it back into the buffer.
      Binding binding = new Binding(graphics, new com.belnevo.sfxnet.System.Boolean(false), buffer.labelArea);
      AxisLabel labels = this.layoutLabels(binding);
      buffer.labelArea.copyFrom(binding.painter);
      buffer.labels = labels;
      // applyGapLimit may shrink labelArea and set clipped on this same buffer.
      HitAreaLayout layout = new HitAreaLayout(layers, buffer);
      this.applyGapLimit(layout);
      buffer.copyFrom(layout.labels);
      if(Int32.notEqual(Int32.fromInt16(this.labelAngle), new Int32(0)).mValue) {
         SizeState sizeState = new SizeState(buffer.flipped, buffer.labelArea, Int32.fromInt16(this.labelAngle));
         this.adjustLabelBounds(sizeState);
         buffer.labelArea.copyFrom(sizeState.path);
      }

      buffer.hasLabels.setValue(com.belnevo.sfxnet.System.Boolean.not(buffer.labels.isEmpty()));
      // A flipped axis measures its labels across their width, an unflipped one across their
      // height.
      buffer.labelExtent.set(buffer.flipped.mValue?buffer.labelArea.getWidth():buffer.labelArea.getHeight());
      buffer.labelStep.set(Int32.negate(new Int32(1)));
      buffer.labelStart = new Int32(0);
      // Takes the smaller end, so the minimum is right for inverted ranges too.
      buffer.minimum.assign(com.belnevo.sfxnet.System.Double.lessThan(this.rangeStart, this.rangeEnd).mValue?this.rangeStart:this.rangeEnd);
      buffer.firstLabel = new Int32(0);
      buffer.lastLabel.set(buffer.firstLabel);
      buffer.startValue = new com.belnevo.sfxnet.System.Double(0.0);
      buffer.endValue = new com.belnevo.sfxnet.System.Double(0.0);
      buffer.totalSize.set(buffer.labelExtent);
      // HideText removes the label extent but keeps ticks, offsets and the title in the total.
      if(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.HideText.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
         buffer.totalSize = new Int32(0);
      }

      if(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.Show2Levels.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
         buffer.totalSize = Int32.multiply(buffer.totalSize, new Int32(2));
      }

      if(com.belnevo.sfxnet.System.Boolean.not(buffer.embeddedScrollBar).mValue && buffer.scrollable.mValue) {
         buffer.totalSize = Int32.add(buffer.totalSize, EmbeddedScrollBar.arrowSize);
      }

      // Worked example, assuming scale returns its input: a label extent of 20 is doubled to 40 by
      // Show2Levels. Adding baseOffset 0, |tickOffset| 1, |tickLength| 6 and a title of 12 gives
      // 59. An arrow size is added on top for a non-embedded scrollable axis.
      buffer.totalSize = Int32.add(buffer.totalSize, Int32.add(Int32.add(Int32.add(buffer.baseOffset, com.belnevo.sfxnet.internal.IntOps.abs(buffer.tickOffset.copy())), com.belnevo.sfxnet.internal.IntOps.abs(buffer.tickLength.copy())), buffer.titleSize));
      return buffer;
   }

   // Limits the label area to the gap percentage of the plot size.
   private void applyGapLimit(HitAreaLayout layout) {
      // A gap of exactly 100 means no limit, and the plot bounds are then never read.
      if(Int32.notEqual(this.gap, new Int32(100)).mValue) {
         com.belnevo.sfxnet.internal.Bounds plotBounds = layout.handles[Int32.fromInt16(ChartDrawingHelper.FourShortBoxed).mValue].copyBounds();
         // Integer arithmetic, so the limit truncates. A 400-pixel plot with a gap of 25 gives 400
         // * 25 / 100 = 100.
         Int32 limit = Int32.divide(Int32.multiply(layout.labels.flipped.mValue ? plotBounds.getWidth() : plotBounds.getHeight(), this.gap), new Int32(100)).copy();
         if(Int32.greaterThan(layout.labels.labelArea.getHeight(), limit).mValue) {
            layout.labels.labelArea.setHeight(limit);
            layout.labels.clipped.setValue(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.NotClipped.mUnderlyingValue), new AxisStyles.Underlying(0)));
         }

         // An empty plot area cannot give a real limit yet, so the container is asked to repaint.
         if(plotBounds.isEmpty().mValue && com.belnevo.sfxnet.System.Object.notEquals(this.getContainer(), (ChartContainer)null).mValue) {
            this.getContainer().invalidate(this.repaintFlags.toFlags());
         }
      }
   }

   public void refreshSection(IPlotContext context) {
      // A vertical-index axis on a chart without X values is laid out as categories. Each point
      // gets a unit slot centered on its index.
      if(this.isActiveOrientation().mValue && com.belnevo.sfxnet.System.Boolean.not(context.hasXValues).mValue) {
         if(this.isAutoScale().mValue) {
            this.rangeStart = new com.belnevo.sfxnet.System.Double(1.0);
         } else {
            this.rangeStart.assign(this.autoMinimum);
         }

         this.rangeStart = com.belnevo.sfxnet.System.Double.subtract(this.rangeStart, new com.belnevo.sfxnet.System.Double(0.5));
         // Example: auto scale with 5 points starts at 1, then shifts to 0.5, so the range is 0.5
         // to 5.5.
         this.rangeEnd.assign(com.belnevo.sfxnet.System.Double.add(this.rangeStart, com.belnevo.sfxnet.System.Double.fromInt32(context.pointCount)));
         // Inverted only swaps the two ends; the span is unchanged.
         if(AxisStyles.Underlying.isNotEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            ChartDrawingHelper.DoublePair pair = new ChartDrawingHelper.DoublePair(this.rangeStart, this.rangeEnd);
            ChartDrawingHelper.swapDoubles(pair);
            this.rangeStart.assign(pair.firstValue);
            this.rangeEnd.assign(pair.secondValue);
         }
      } else {
         this.rangeStart.assign(this.autoMinimum);
         this.rangeEnd.assign(this.autoMaximum);
      }

   }

   /**
    * True only when Hide is clear and the range still holds the PositiveMaxBoxed/NegativeMaxBoxed
    * pair.
    */
   private com.belnevo.sfxnet.System.Boolean isHideRange() {
      return new com.belnevo.sfxnet.System.Boolean(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.Hide.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && com.belnevo.sfxnet.System.Double.equalTo(this.rangeStart, ChartDrawingHelper.PositiveMaxBoxed).mValue && com.belnevo.sfxnet.System.Double.equalTo(this.rangeEnd, ChartDrawingHelper.NegativeMaxBoxed).mValue);
   }

   /**
    * Those sentinel start values decide the result directly, since comparing them with the end
    * would give the wrong answer.
    */
   private com.belnevo.sfxnet.System.Boolean isRangeReversed() {
      if(com.belnevo.sfxnet.System.Double.valueEquals(this.rangeStart, ChartDrawingHelper.PositiveMaxBoxed).mValue) {
         return new com.belnevo.sfxnet.System.Boolean(false);
      } else if(com.belnevo.sfxnet.System.Double.valueEquals(this.rangeStart, ChartDrawingHelper.NegativeMaxBoxed).mValue) {
         return new com.belnevo.sfxnet.System.Boolean(true);
      } else {
         return com.belnevo.sfxnet.System.Double.greaterThan(this.rangeStart, this.rangeEnd);
      }
   }

   /**
    * True when rotated and horizontal agree: both set, or both clear.
    */
   public com.belnevo.sfxnet.System.Boolean isFlipped(IPlotContext context) {
      return new com.belnevo.sfxnet.System.Boolean((new com.belnevo.sfxnet.System.Boolean(context.rotated.mValue && this.horizontal.mValue)).mValue || (new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(context.rotated).mValue && com.belnevo.sfxnet.System.Boolean.not(this.horizontal).mValue)).mValue);
   }

   /**
    * True only when value is false and the axis is an active vertical-index axis.
    */
   private com.belnevo.sfxnet.System.Boolean isEnabledWith(com.belnevo.sfxnet.System.Boolean value) {
      return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(value).mValue && this.isActiveOrientation().mValue);
   }

   private com.belnevo.sfxnet.System.Boolean isActiveOrientation() {
      return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.horizontal).mValue && this.hasAxisIndex().mValue);
   }

   private com.belnevo.sfxnet.System.Boolean resolveFarSide(IPlotContext context) {
      com.belnevo.sfxnet.System.Boolean farSide = AxisPosition.Underlying.isEqual(this.position, AxisPosition.Far.mUnderlyingValue).copyValue();
      if(com.belnevo.sfxnet.System.Boolean.not(this.isFlipped(context)).mValue && Int32.lessThan(Int32.fromInt16(context.depthX), new Int32(0)).mValue) {
         farSide.setValue(com.belnevo.sfxnet.System.Boolean.not(farSide));
      }

      return farSide;
   }

   public com.belnevo.sfxnet.System.Boolean isHorizontal() {
      return this.horizontal;
   }

   private com.belnevo.sfxnet.System.Boolean hasAxisIndex() {
      return Int32.greaterThanOrEqual(this.axisIndex, new Int32(0));
   }

   public Pane getPane() {
      return (Pane)null;
   }

   /**
    * Without BreakZero this is always false. With it, zero must lie strictly inside the range, so
    * a range that only touches zero returns false.
    */
   public com.belnevo.sfxnet.System.Boolean isZeroCrossing() {
      if(AxisStyles.Underlying.isEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.BreakZero.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
         return new com.belnevo.sfxnet.System.Boolean(false);
      }
      com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.0);
      com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.0);
      BoundsWithFlag range = new BoundsWithFlag(min, max, new com.belnevo.sfxnet.System.Boolean(true));
      this.fillRange(range);
      min.assign(range.min);
      max.assign(range.max);
      return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Double.lessThan(min, new com.belnevo.sfxnet.System.Double(0.0)).mValue && com.belnevo.sfxnet.System.Double.greaterThan(max, new com.belnevo.sfxnet.System.Double(0.0)).mValue);
   }

   /**
    * Scrolling needs the Axis gallery property, either AllowScroll or the auto-scroll flag, and a
    * fixedSpan of exactly zero. Once the continuous branch of updateScrollPosition sets a non-zero
    * span, this returns false.
    */
   private com.belnevo.sfxnet.System.Boolean supportsScroll(IPlotContext context) {
      return new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(context.galleryProps, GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && (new com.belnevo.sfxnet.System.Boolean(context.hasStyle(ChartStyles.AllowScroll.mUnderlyingValue.toLong()).mValue || this.autoScrollFlag.mValue)).mValue && com.belnevo.sfxnet.System.Double.equalTo(this.fixedSpan, new com.belnevo.sfxnet.System.Double(0.0)).mValue);
   }

   /**
    * Positive scales round up. Zero and negative scales round down.
    */
   public void normalizeBaseScale() {
      if(com.belnevo.sfxnet.System.Double.greaterThan(this.baseScale, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
         this.baseScale.assign(Rounding.roundUp(this.baseScale.duplicate()));
      } else {
         this.baseScale.assign(Rounding.roundDown(this.baseScale.duplicate()));
      }

   }

   /**
    * size is the available length in pixels. With margins, gridCount + extraMargin is taken off it
    * first.
    */
   private void updateScrollPosition(IPlotContext context, Int32 size, com.belnevo.sfxnet.System.Boolean withMargins) {
      if(withMargins.mValue) {
         size = Int32.subtract(size, Int32.add(this.gridCount, this.extraMargin));
      }

      // No room left resets both the scroll start and the first index to zero.
      if(Int32.lessThanOrEqual(size, new Int32(0)).mValue) {
         this.scrollStart = new Int32(0);
         this.firstIndex.set(this.scrollStart);
         return;
      }

      com.belnevo.sfxnet.System.Double range = this.getZoomedRange().duplicate();
      // A zero zoomed range would divide by zero below, so the current position is kept unchanged.
      if(com.belnevo.sfxnet.System.Double.valueEquals(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
         return;
      }

      // Taken before either branch updates firstIndex, so the repaint check below compares old
      // against new.
      Int32 previous = this.firstIndex.copy();
      if(this.continuous.mValue) {
         this.scrollStart.set(Int32.fromDouble(Rounding.roundUp(com.belnevo.sfxnet.internal.IntOps.absValue(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.subtract(this.endOffset, this.untransformValue(this.rangeStart.duplicate())), this.untransformValue(range.duplicate())).duplicate()).duplicate())));
         this.firstIndex.set(Int32.add(this.scrollStart, Int32.fromDouble(Rounding.roundDown(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.internal.IntOps.absValue(com.belnevo.sfxnet.System.Double.subtract(this.untransformValue(this.rangeEnd.duplicate()), this.endPosition).duplicate()), this.untransformValue(range.duplicate())).duplicate()))));
         // The span is the pixel length minus the arrow size, divided by the absolute value
         // distance.
         this.fixedSpan.assign(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(size, EmbeddedScrollBar.arrowSize)), com.belnevo.sfxnet.internal.IntOps.absValue(com.belnevo.sfxnet.System.Double.subtract(this.endPosition, this.endOffset).duplicate())));
      } else {
         this.firstIndex.set(this.computeIndex(context, size.copy(), range.duplicate()));
         // The scroll start never stays past the first visible index.
         this.scrollStart.set(com.belnevo.sfxnet.internal.IntOps.min(this.scrollStart.copy(), this.firstIndex.copy()));
      }

      // Repaint when the index switches between zero and non-zero.
      if(com.belnevo.sfxnet.System.Boolean.xor(Int32.notEqual(this.firstIndex, new Int32(0)), Int32.notEqual(previous, new Int32(0))).mValue) {
         this.setLabelRotation(this.repaintFlags.toFlags());
      }
   }
}
