package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.DetectionFill;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Style;
import java.io.Serializable;

/**
 * Abstract chart axis. The state kept here is the style flags and the label angle, which drive
 * label layout and the painting of ticks, grid lines and the title.
 */
public abstract class Axis extends ChartElement6 implements Paintable, HitTarget, IScalable, ChartElement3, Scrollable, Gridded, IPersistable, Editable,
        AxisHost, com.belnevo.sfxnet.internal.Renderable, Serializable {
    private AxisStyles.Underlying styles = new AxisStyles.Underlying();
    /**
     * Label angle in whole degrees. Zero means unrotated text, and 90 or 270 count as vertical.
     * fillLayoutInfo returns it scaled by ten.
     */
    private Int16 labelAngle = new Int16((short) 0);

    public static class DoubleRange {
        public com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.0);
        public com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.0);

        /**
         * Both bounds are stored by reference, not copied.
         */
        public DoubleRange(com.belnevo.sfxnet.System.Double minValue, com.belnevo.sfxnet.System.Double maxValue) {
            min = minValue;
            max = maxValue;
        }
    }

    public static class BoundsWithFlag {
        public com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.0);
        public com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.0);
        public com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);

        public BoundsWithFlag(com.belnevo.sfxnet.System.Double minValue, com.belnevo.sfxnet.System.Double maxValue,
                com.belnevo.sfxnet.System.Boolean flagValue) {
            min = minValue;
            max = maxValue;
            // Unlike min and max, the flag is copied by value, so later changes to flagValue do
            // not reach this object.
            flag.set(flagValue);
        }
    }

    private static class GridLineState {
        public RenderOptions group = (RenderOptions) null;
        public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
        public Style painter = new Style();

        private GridLineState(RenderOptions group, com.belnevo.sfxnet.System.Boolean visible, Style painter) {
            this.group = group;
            // The visible flag is copied by value; group and painter are shared with the caller.
            this.visible.set(visible);
            this.painter = painter;
        }
    }

    private static class HitAreaLayout {
        public Bounds[] handles = (Bounds[]) null;
        public ValueBuffer labels = new ValueBuffer();

        private HitAreaLayout(Bounds[] handles, ValueBuffer labels) {
            this.handles = handles;
            this.labels = labels;
        }
    }

    private static class SectionContext {
        public ChartHitTester owner = (ChartHitTester) null;
        public ValueBuffer state = new ValueBuffer();
        public AxisSection section = (AxisSection) null;

        private SectionContext(ChartHitTester owner, ValueBuffer state, AxisSection section) {
            this.owner = owner;
            this.state = state;
            this.section = section;
        }
    }

    public static class PaintContext {
        public ChartHitTester owner = (ChartHitTester) null;
        public Bounds[] handles = (Bounds[]) null;
        public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
        public AxisPaint.Underlying paint = new AxisPaint.Underlying();
        public AxisSection section = (AxisSection) null;

        public PaintContext(ChartHitTester owner, Bounds[] handles,
                RepaintFlags.Underlying repaint, AxisPaint.Underlying paint, AxisSection section) {
            this.owner = owner;
            this.handles = handles;
            this.repaint = repaint;
            // Only the paint flags are copied. Handles, repaint flags and section stay shared with
            // the caller.
            this.paint.copyFrom(paint);
            this.section = section;
        }
    }

    private static class TickSet {
        public Bounds[] handles = (Bounds[]) null;
        public ValueBuffer state = new ValueBuffer();

        private TickSet(Bounds[] handles, ValueBuffer state) {
            this.handles = handles;
            this.state = state;
        }
    }

    private static class ColorPair {
        public ChartHitTester owner = (ChartHitTester) null;
        public Color fillColor = new Color();
        public Color borderColor = new Color();

        private ColorPair(ChartHitTester owner, Color fillColor, Color borderColor) {
            this.owner = owner;
            this.fillColor = fillColor;
            this.borderColor = borderColor;
        }
    }

    private static class LabelContext {
        public ChartHitTester owner = (ChartHitTester) null;
        public Bounds[] bounds = (Bounds[]) null;
        public ValueBuffer layout = new ValueBuffer();
        public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

        private LabelContext(ChartHitTester owner, Bounds[] bounds, ValueBuffer layout,
                DrawTextStyles.Underlying textStyles) {
            this.owner = owner;
            this.bounds = bounds;
            this.layout = layout;
            this.textStyles = textStyles;
        }
    }

    private static class ArrayState {
        public ChartHitTester owner = (ChartHitTester) null;
        public Bounds[] bounds = (Bounds[]) null;
        public ValueBuffer state = new ValueBuffer();

        private ArrayState(ChartHitTester owner, Bounds[] bounds, ValueBuffer state) {
            this.owner = owner;
            this.bounds = bounds;
            this.state = state;
        }
    }

    // Sets the label alignments and returns the label angle in tenths of a degree.
    private Int32 fillLayoutInfo(LabelContext ctx) {
        // Tenths of a degree, so an angle of 45 gives 450. The projected slope below is added in
        // the same unit.
        Int32 result = Int32.multiply(Int32.widen(labelAngle), new Int32(10)).copy();
        // Auto-fit starts on only for horizontal axes. Any nonzero label angle turns it off, and
        // so does 3D without the rotate-text case.
        com.belnevo.sfxnet.System.Boolean autoFit = ctx.layout.horizontal.copy();
        if (ctx.owner.view3D.mValue && ctx.layout.horizontal.mValue && AxisStyles.Underlying.notEquals(AxisStyles.Underlying.and(styles,
                AxisStyles.RotateText.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
            // Projects two points of the plot area and adds the slope between them to the angle
            Point3D pointA = new Point3D();
            // Integer midpoint, truncated: left 10 and right 21 give 15.
            Int32 midX = Int32.divide(Int32.add(ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getRight(),
                    ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getLeft()), new Int32(2)).copy();
            Int32 midY = Int32.divide(Int32.add(ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getBottom(),
                    ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getTop()), new Int32(2)).copy();
            pointA.x.set(midX);
            pointA.y.set(midY);
            // Both points sit at depth zero, so the slope depends only on how the projection tilts
            // the plane.
            pointA.z = new Int32(0);
            SurfaceRenderer.FaceRun runA = new SurfaceRenderer.FaceRun(pointA);
            ctx.owner.projector.project(runA);
            pointA.copyFrom(runA.point);
            Point3D pointB = new Point3D();
            pointB.x.set(ctx.bounds[Int32.widen(ChartDrawingHelper.FiveShortBoxed).mValue].getRight());
            pointB.y.set(midY);
            pointB.z = new Int32(0);
            SurfaceRenderer.FaceRun runB = new SurfaceRenderer.FaceRun(pointB);
            ctx.owner.projector.project(runB);
            pointB.copyFrom(runB.point);
            // Rotations strictly between 90 and 270 negate both atan2 operands, which shifts the
            // added angle by 180 degrees. Exactly 90 or 270 take the else branch. Example for the
            // else branch: A at (100, 50) and B at (200, 0) give atan2(50, 100), about 26.6
            // degrees, so about 266 tenths are added.
            if (!Int32.greaterOrEqual(ctx.owner.projector.getRotation(), new Int32(270)).mValue && !Int32.lessOrEqual(ctx.owner.projector.getRotation(), new Int32(90)).mValue) {
                result = Int32.add(result,
                        Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(AngleHelper.toDegrees(IntOps.atan2(com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(pointB.y),
                        com.belnevo.sfxnet.System.Double.fromInt32(pointA.y)).toDouble(),
                        com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(pointA.x),
                        com.belnevo.sfxnet.System.Double.fromInt32(pointB.x)).toDouble()).toDouble()),
                        new com.belnevo.sfxnet.System.Double(10.0))));
            } else {
                result = Int32.add(result,
                        Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(AngleHelper.toDegrees(IntOps.atan2(com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(pointA.y),
                        com.belnevo.sfxnet.System.Double.fromInt32(pointB.y)).toDouble(),
                        com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.fromInt32(pointB.x),
                        com.belnevo.sfxnet.System.Double.fromInt32(pointA.x)).toDouble()).toDouble()),
                        new com.belnevo.sfxnet.System.Double(10.0))));
            }
        } else if (ctx.owner.view3D.mValue) {
            // In 3D without rotated text, staggering stays allowed only on non-horizontal axes.
            autoFit = new com.belnevo.sfxnet.System.Boolean(false);
            ctx.layout.allowStagger.set(new com.belnevo.sfxnet.System.Boolean(ctx.layout.allowStagger.mValue
                    && com.belnevo.sfxnet.System.Boolean.not(ctx.layout.horizontal).mValue));
        }
        StringAlignment.Ref lineNear = StringAlignment.Near.mUnderlyingValue.toRef();
        StringAlignment.Ref lineFar = StringAlignment.Far.mUnderlyingValue.toRef();
        StringAlignment.Ref textNear = StringAlignment.Near.mUnderlyingValue.toRef();
        StringAlignment.Ref textFar = StringAlignment.Far.mUnderlyingValue.toRef();
        StringAlignment.Ref textCenter = StringAlignment.Center.mUnderlyingValue.toRef();
        // During detection the angle is ignored for alignment, so the near/far defaults below stay
        // in place.
        if (Int32.notEquals(Int32.widen(labelAngle), new Int32(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(ctx.owner.detecting).mValue) {
            // True for any angle up to 180, including negative ones.
            com.belnevo.sfxnet.System.Boolean upsideDown = Int32.lessOrEqual(Int32.widen(labelAngle), new Int32(180)).copy();
            com.belnevo.sfxnet.System.Boolean vertical = new com.belnevo.sfxnet.System.Boolean(Int32.areEqual(Int32.widen(labelAngle),
                    new Int32(90)).mValue || Int32.areEqual(Int32.widen(labelAngle), new Int32(270)).mValue).copy();
            autoFit = new com.belnevo.sfxnet.System.Boolean(false);
            textFar.set(StringAlignment.Center.mUnderlyingValue);
            // Rotated text centres along its own line, whichever side it is on.
            textNear.set(textFar);
            if (vertical.mValue && com.belnevo.sfxnet.System.Boolean.not(ctx.layout.horizontal).mValue) {
                lineFar.set(StringAlignment.Center.mUnderlyingValue);
                lineNear.set(lineFar);
                // Vertical text on a non-horizontal axis: the opposite side and the half-turn each
                // flip the alignment, so together they cancel.
                textCenter.set(com.belnevo.sfxnet.System.Boolean.xor(ctx.layout.opposite, upsideDown).mValue ? StringAlignment.Near.mUnderlyingValue
                        : StringAlignment.Far.mUnderlyingValue);
            } else if (com.belnevo.sfxnet.System.Boolean.not(upsideDown).mValue && ctx.layout.horizontal.mValue) {
                lineFar.set(StringAlignment.Near.mUnderlyingValue);
                lineNear.set(StringAlignment.Far.mUnderlyingValue);
            }
        }
        // Reset on every call. SingleLine is added only for horizontal axes without auto-fit, and
        // the caller reads the result from ctx.
        ctx.textStyles = new DrawTextStyles.Underlying(0);
        if (ctx.layout.horizontal.mValue) {
            ctx.layout.lineAlignment.set(ctx.layout.opposite.mValue ? textFar : textNear);
            if (com.belnevo.sfxnet.System.Boolean.not(autoFit).mValue) {
                // The comparison of depth and width units is inverted when the layout is not
                // rotated.
                com.belnevo.sfxnet.System.Boolean textFlipped = Int16.lessThan(ctx.owner.axisLayout.depthUnit, ctx.owner.axisLayout.widthUnit).copy();
                if (com.belnevo.sfxnet.System.Boolean.not(ctx.owner.axisLayout.isRotated()).mValue) {
                    textFlipped.set(com.belnevo.sfxnet.System.Boolean.not(textFlipped));
                }
                // lineNear when opposite and textFlipped differ, lineFar when they match.
                if (!new com.belnevo.sfxnet.System.Boolean(ctx.layout.opposite.mValue && textFlipped.mValue).mValue
                        && !new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(ctx.layout.opposite).mValue
                        && com.belnevo.sfxnet.System.Boolean.not(textFlipped).mValue).mValue) {
                    ctx.layout.alignment.set(lineNear);
                } else {
                    ctx.layout.alignment.set(lineFar);
                }
                ctx.textStyles = DrawTextStyles.Underlying.or(ctx.textStyles, DrawTextStyles.SingleLine.mUnderlyingValue);
            } else {
                ctx.layout.alignment.set(StringAlignment.Center.mUnderlyingValue);
            }
        } else {
            ctx.layout.lineAlignment.set(textCenter);
            // A rotated label depends only on the side of the axis. An unrotated one depends on
            // the LeftAligned style.
            if (Int32.notEquals(Int32.widen(labelAngle), new Int32(0)).mValue) {
                ctx.layout.alignment.set(ctx.layout.opposite.mValue ? lineNear : lineFar);
            } else {
                ctx.layout.alignment.set(AxisStyles.Underlying.notEquals(AxisStyles.Underlying.and(styles, AxisStyles.LeftAligned.mUnderlyingValue),
                        new AxisStyles.Underlying(0)).mValue ? lineNear : lineFar);
            }
        }
        return result;
    }

    private void drawAxisLine(ArrayState context) {
        try {
            // The brush is disposed in the finally block, even if drawing throws.
            Brush brush = context.owner.createBrush(axisLine, ElementColor.AxesAndGridlines.mUnderlyingValue.toIndex());
            try {
                if (context.state.horizontal.mValue) {
                    // Horizontal axis line: from left + gridCount to right - indexH - 1, at
                    // position - offset.
                    context.owner.projector.drawLine(context.owner.graphics, brush, Int32.add(context.bounds[context.state.boundsIndex.mValue].getLeft(), gridCount).copy(),
                            Int32.subtract(context.state.position, context.state.offset).copy(), context.state.depth.copy(),
                            Int32.subtract(Int32.subtract(context.bounds[context.state.boundsIndex.mValue].getRight(), indexH), new Int32(1)).copy(),
                            Int32.subtract(context.state.position, context.state.offset).copy(), context.state.depth.copy());
                } else {
                    // Vertical axis line: from top + indexH + 1 to bottom - gridCount, at position
                    // + offset. The offset sign is the reverse of the horizontal case.
                    context.owner.projector.drawLine(context.owner.graphics, brush, Int32.add(context.state.position, context.state.offset).copy(),
                            Int32.add(Int32.add(context.bounds[context.state.boundsIndex.mValue].getTop(), indexH), new Int32(1)).copy(), context.state.depth.copy(),
                            Int32.add(context.state.position, context.state.offset).copy(), Int32.subtract(context.bounds[context.state.boundsIndex.mValue].getBottom(), gridCount).copy(),
                            context.state.depth.copy());
                }
            } finally {
                brush.dispose();
            }
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    private static void drawTickMarks(IndexContext context) {
        // In 3D the projected helper draws the tick, then its layout state is copied back so the
        // caller sees it.
        if (context.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.toMask()).mValue) {
            TickState tick = new TickState(context.owner, context.paintInfo.pen, context.secondaryOffset,
                    context.paintInfo.gridVisible, context.layout, context.trailingSize);
            drawAxisSegment(tick);
            context.layout.copyFrom(tick.state);
        } else {
            if (TickMark.Underlying.notEquals(context.paintInfo.tickMark, TickMark.None.mUnderlyingValue).mValue) {
                // Tick extent with offset 0, position 100 and trailingSize 5: Inside gives
                // 100..105, Outside gives 95..100, and any other mark gives 95..105.
                context.owner.graphics.drawLine(context.paintInfo.pen,
                        (TickMark.Underlying.areEqual(context.paintInfo.tickMark, TickMark.Inside.mUnderlyingValue).mValue
                        ? Int32.add(context.layout.position, context.layout.offset) : Int32.add(Int32.subtract(context.layout.position, context.trailingSize), context.layout.offset)).copy(),
                        context.secondaryOffset.copy(),
                        (TickMark.Underlying.notEquals(context.paintInfo.tickMark, TickMark.Outside.mUnderlyingValue).mValue
                        ? Int32.add(Int32.add(context.layout.position, context.trailingSize), context.layout.offset) : context.layout.position).copy(),
                        context.secondaryOffset.copy());
            }
            // In 2D the grid line is drawn after the tick.
            if (context.paintInfo.gridVisible.mValue) {
                context.owner.drawHorizontalGridLine(context.paintInfo.pen, context.secondaryOffset.copy(), new com.belnevo.sfxnet.System.Boolean(true));
            }
        }
    }

    private static void drawTickMarksAlt(ForwardLabelPass context) {
        if (context.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.toMask()).mValue) {
            ExtentState extent = new ExtentState(context.owner, context.paintInfo.pen, context.primaryOffset,
                    context.paintInfo.gridVisible, context.layout, context.leadingSize);
            drawAxisSegment3D(extent);
            context.layout.copyFrom(extent.state);
        } else {
            // Same rule along the other direction, with signs reversed. With offset 0, position
            // 100 and leadingSize 5: Inside gives 100..95, Outside gives 105..100, and any other
            // mark gives 105..95.
            if (TickMark.Underlying.notEquals(context.paintInfo.tickMark, TickMark.None.mUnderlyingValue).mValue) {
                context.owner.graphics.drawLine(context.paintInfo.pen, context.primaryOffset.copy(),
                        (TickMark.Underlying.areEqual(context.paintInfo.tickMark, TickMark.Inside.mUnderlyingValue).mValue
                        ? Int32.subtract(context.layout.position, context.layout.offset) : Int32.subtract(Int32.add(context.layout.position, context.leadingSize), context.layout.offset)).copy(),
                        context.primaryOffset.copy(),
                        (TickMark.Underlying.notEquals(context.paintInfo.tickMark, TickMark.Outside.mUnderlyingValue).mValue
                        ? Int32.subtract(Int32.subtract(context.layout.position, context.leadingSize), context.layout.offset) : context.layout.position).copy());
            }
            if (context.paintInfo.gridVisible.mValue) {
                context.owner.drawVerticalGridLine(context.paintInfo.pen, context.primaryOffset.copy(), new com.belnevo.sfxnet.System.Boolean(true));
            }
        }
    }

    // Draws a tick in 3D: along the depth at the front plane, else along the axis.
    private static void drawAxisSegment(TickState tick) {
        // The grid line is drawn first, so the tick paints over it.
        if (tick.enabled.mValue) {
            tick.owner.drawHorizontalGridLine(tick.source, tick.index.copy(), tick.state.fullGrid.copy());
        }
        AxisLayout axisLayout = tick.owner.axisLayout;
        // A nonzero tick size replaces the caller's count.
        if (Int32.notEquals(tick.state.tickSize, new Int32(0)).mValue) {
            tick.count.set(tick.state.tickSize);
        }
        // At the front plane the tick runs into the depth, from frontZ to frontZ + depthUnit *
        // count, one unit left of position.
        if (Int32.areEqual(tick.state.depth, axisLayout.frontZ).mValue && Int32.notEquals(tick.state.tickSize, new Int32(0)).mValue) {
            tick.owner.projector.drawLine(tick.owner.graphics, tick.source, Int32.subtract(tick.state.position, new Int32(1)).copy(), tick.index.copy(), axisLayout.frontZ.copy(),
                    Int32.subtract(tick.state.position, new Int32(1)).copy(), tick.index.copy(),
                    Int32.add(axisLayout.frontZ, Int32.multiply(Int32.widen(axisLayout.depthUnit), tick.count)).copy());
        } else {
            // Elsewhere it runs along the axis. With widthUnit 4 and count 3 it spans 8 units,
            // from position to position + 8.
            tick.owner.projector.drawLine(tick.owner.graphics, tick.source, tick.state.position.copy(), tick.index.copy(), tick.state.depth.copy(),
                    Int32.add(tick.state.position, Int32.multiply(Int32.widen(axisLayout.widthUnit), Int32.subtract(tick.count, new Int32(1)))).copy(), tick.index.copy(),
                    tick.state.depth.copy());
        }
    }

    private static void drawAxisSegment3D(ExtentState ext) {
        AxisLayout axisLayout = ext.owner.axisLayout;
        if (Int32.notEquals(ext.state.tickSize, new Int32(0)).mValue) {
            ext.count.set(ext.state.tickSize);
        }
        // Ticks are drawn only in the rotated layout. Otherwise just the full-height grid line is
        // drawn, if enabled.
        if (axisLayout.isRotated().mValue) {
            if (ext.enabled.mValue) {
                ext.owner.drawVerticalGridLine(ext.source, ext.primaryOffset.copy(), ext.state.fullGrid.copy());
            }
            // At the front plane the tick goes into the depth, one unit below position.
            if (Int32.areEqual(ext.state.depth, axisLayout.frontZ).mValue && Int32.notEquals(ext.state.tickSize, new Int32(0)).mValue) {
                ext.owner.projector.drawLine(ext.owner.graphics, ext.source, ext.primaryOffset.copy(), Int32.add(ext.state.position, new Int32(1)).copy(), axisLayout.frontZ.copy(), ext.primaryOffset.copy(),
                        Int32.add(ext.state.position, new Int32(1)).copy(), Int32.add(axisLayout.frontZ, Int32.multiply(Int32.widen(axisLayout.depthUnit), ext.count)).copy());
            } else {
                // Here count is not scaled by a unit: a count of 3 spans position to position + 2.
                ext.owner.projector.drawLine(ext.owner.graphics, ext.source, ext.primaryOffset.copy(), ext.state.position.copy(), ext.state.depth.copy(), ext.primaryOffset.copy(),
                        Int32.subtract(Int32.add(ext.state.position, ext.count), new Int32(1)).copy(), ext.state.depth.copy());
            }
        } else if (ext.enabled.mValue) {
            // Full plot height at the front plane; the bottom edge is excluded.
            ext.owner.projector.drawLine(ext.owner.graphics, ext.source, ext.primaryOffset.copy(), axisLayout.plotBounds.top.copy(), axisLayout.frontZ.copy(), ext.primaryOffset.copy(),
                    Int32.subtract(axisLayout.plotBounds.bottom, new Int32(1)).copy(), axisLayout.frontZ.copy());
        }
    }

    private void drawCustomGridLines(LabelPass pass) {
        // Skipped during detection, when there is no collection, or when the paint flags lack
        // CustomGrid.
        if (com.belnevo.sfxnet.System.Boolean.not(pass.owner.detecting).mValue
                && CustomGridLineCollection.notEquals(customGridLines, (CustomGridLineCollection) null).mValue
                && AxisPaint.Underlying.notEquals(AxisPaint.Underlying.and(pass.paint, AxisPaint.CustomGrid.mUnderlyingValue),
                new AxisPaint.Underlying(0)).mValue) {
            // The Before flag tells the collection which pass this is.
            customGridLines.draw(pass.owner, this,
                    AxisPaint.Underlying.notEquals(AxisPaint.Underlying.and(pass.paint, AxisPaint.Before.mUnderlyingValue),
                    new AxisPaint.Underlying(0)).copy());
            // Records in the store's flags, not in pass.paint, that custom grid lines were
            // handled, and adds After.
            pass.store.paintFlags = AxisPaint.Underlying.or(pass.store.paintFlags,
                    AxisPaint.Underlying.or(AxisPaint.CustomGrid.mUnderlyingValue, AxisPaint.After.mUnderlyingValue));
        }
    }

    private void drawTitle(HighlightContext context) {
        // Without a title nothing is drawn and the state is left untouched.
        if (Title.areEqual(title, (Title) null).mValue) {
            return;
        }
        BoundsState boundsState = new BoundsState(context.owner, context.item, context.state);
        Bounds outerBounds = computeBounds(boundsState).copy();
        // Copies back any state changes made while computing the bounds.
        context.state.copyFrom(boundsState.state);
        Bounds innerBounds = outerBounds.copy();
        if (context.owner.detecting.mValue) {
            // Detection fills the whole title bounds, so hits anywhere inside them register.
            context.owner.graphics.fillRegion(DetectionFill.create(), innerBounds.copy());
            if (context.owner.isEnabled().mValue) {
                // With the DetectArea style the title keeps DetectedTitle but loses the general
                // Detected flag.
                context.state.paintFlags = AxisPaint.Underlying.or(context.state.paintFlags, AxisPaint.DetectedTitle.mUnderlyingValue);
                if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.and(styles, AxisStyles.DetectArea.mUnderlyingValue),
                        new AxisStyles.Underlying(0)).mValue) {
                    context.state.paintFlags = AxisPaint.Underlying.and(context.state.paintFlags,
                            AxisPaint.Underlying.not(AxisPaint.Detected.mUnderlyingValue));
                }
            }
        } else {
            Title.LayoutArgs args = new Title.LayoutArgs(context.owner, null, innerBounds,
                    new com.belnevo.sfxnet.System.Boolean(false), context.highlight);
            title.layoutTitle(args);
            innerBounds.set(args.bounds);
        }
    }
}
