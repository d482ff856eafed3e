package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.Style;
import java.io.Serializable;

public abstract class Axis extends ChartElement implements Paintable, HitTarget, IScalable, ChartComponent, Scrollable, Gridded, IPersistable, Editable, AxisHost, Renderable, Serializable
{
    public static class BoundsWithFlag
    {
        public Double min = new Double(0.0D);
        public Double max = new Double(0.0D);
        public Boolean flag = new Boolean(false);

        public BoundsWithFlag(Double min, Double max, Boolean flag)
        {
            this.min = min;
            this.max = max;
            this.flag.set(flag);
        }
    }

    private static class TickSet
    {
        public Bounds[] handles = (Bounds[])null;

        public LayoutInfo state = new LayoutInfo();

        private TickSet(Bounds[] handles, LayoutInfo state)
        {
            this.handles = handles;
            this.state = state;
        }
    }

    private static class LabelContext
    {
        public ChartOwner owner = (ChartOwner)null;
        public Bounds[] bounds = (Bounds[])null;
        public LayoutInfo layout = new LayoutInfo();
        public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

        private LabelContext(ChartOwner owner, Bounds[] bounds, LayoutInfo layout, DrawTextStyles.Underlying textStyles)
        {
            this.owner = owner;
            this.bounds = bounds;
            this.layout = layout;
            this.textStyles = textStyles;
        }
    }

    private static class ColorPair
    {
        public ChartOwner owner = (ChartOwner)null;
        public Color fillColor = new Color();
        public Color borderColor = new Color();

        private ColorPair(ChartOwner owner, Color fillColor, Color borderColor)
        {
            this.owner = owner;
            this.fillColor = fillColor;
            this.borderColor = borderColor;
        }
    }

    private static class TickState
    {
        public ChartOwner owner = (ChartOwner)null;
        public Brush source = (Brush)null;

        public Int32 index = new Int32(0);

        public Boolean enabled = new Boolean(false);
        public LayoutInfo state = new LayoutInfo();
        public Int32 count = new Int32(0);

        private TickState(ChartOwner owner, Brush source, Int32 index, Boolean enabled, LayoutInfo state, Int32 count)
        {
            this.owner = owner;
            this.source = source;
            this.index.set(index);
            this.enabled.set(enabled);
            this.state = state;
            this.count.set(count);
        }
    }

    public static class DoubleRange
    {
        public Double min = new Double(0.0D);
        public Double max = new Double(0.0D);

        public DoubleRange(Double min, Double max)
        {
            this.min = min;
            this.max = max;
        }
    }

    public static class DrawContext
    {
        public AxisLayout context = (AxisLayout)null;
        public ChartGraphics graphics = (ChartGraphics)null;

        public Bounds bounds = new Bounds();

        public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();

        public DrawContext(AxisLayout context, ChartGraphics graphics, Bounds bounds, RepaintFlags.Underlying repaintFlags)
        {
            this.context = context;
            this.graphics = graphics;
            this.bounds = bounds;
            this.repaintFlags.set(repaintFlags);
        }
    }

    private Boolean horizontal = new Boolean(false);

    private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();

    private AxisStyles.Underlying styles = new AxisStyles.Underlying();

    private Double rangeStart = new Double(0.0D);
    private Double autoMinimum = new Double(0.0D);
    private Double autoMaximum = new Double(0.0D);

    private Double baseScale = new Double(0.0D);
    private Double logBase = new Double(0.0D);
    private ValueFormat valueFormat = (ValueFormat)null;
    private ValueFormat secondaryFormat = (ValueFormat)null;

    private AxisLabel customLabels = (AxisLabel)null;
    private AxisLabel fallbackLabels = (AxisLabel)null;
    private CustomGridLineCollection customGridLines = (CustomGridLineCollection)null;

    private Int32 startOffset = new Int32(0);
    private Int32 endOffset = new Int32(0);

    public void fillRange(BoundsWithFlag box)
    {
        if (Boolean.not(box.flag).mValue)
        {
            box.min.set(this.autoMinimum);
            box.max.set(this.autoMaximum);
        }
        else if (Double.lessThan(this.autoMinimum, this.autoMaximum).mValue)
        {
            box.min.set(transformValue(this.autoMinimum.copy()));
            box.max.set(transformValue(this.autoMaximum.copy()));
        }
        else
        {
            box.min.set(transformValue(this.autoMaximum.copy()));
            box.max.set(transformValue(this.autoMinimum.copy()));
        }
    }

    private void updateScale(Int32 length, Boolean enableShift)
    {
        Int32 count = length;

        if (enableShift.mValue)
        {
            count = Int32.subtract(length, Int32.add(this.startOffset, this.endOffset));
        }

        this.baseScale.set(new Boolean(Double.notEqual(this.rangeStart, ChartDrawingHelper.NegativeMaxBoxed).mValue && Double.notEqual(this.autoMaximum, this.autoMinimum).mValue).mValue ? Double.divide(Double.fromInt32(count), Double.subtract(this.autoMaximum, this.autoMinimum)) : new Double(1.0D));
    }

    public Int32 valueToPosition(AxisLayout layout, Double value)
    {
        Double index = Double.add(Double.multiply(Double.subtract(untransformValue(value.copy()), this.autoMinimum), this.baseScale), new Double(0.5D));
        index = index.copy();

        // Keep the pixel offset well inside the Int32 range
        if (Double.greaterThan(index, Double.fromInt32(Int32.divide(Int32.MaxValue, new Int32(2)))).mValue)
        {
            index.set(Double.fromInt32(Int32.divide(Int32.MaxValue, new Int32(2))));
        }
        else if (Double.lessThan(index, Double.fromInt32(Int32.divide(Int32.MinValue, new Int32(2)))).mValue)
        {
            index.set(Double.fromInt32(Int32.divide(Int32.MinValue, new Int32(2))));
        }

        index = Double.add(index, Double.fromInt32(this.startOffset));

        if (this.horizontal.mValue)
        {
            return Int32.add(layout.originX, Int32.multiply(Int32.from(layout.directionX), Int32.fromDouble(index)));
        }

        return Int32.add(layout.originY, Int32.multiply(Int32.from(layout.directionY), Int32.fromDouble(index)));
    }

    public Double positionToValue(AxisLayout layout, Int32 position)
    {
        Double value = new Double(0.0D);

        if (this.horizontal.mValue)
        {
            value.set(Double.add(Double.divide(Double.fromInt32(Int32.subtract(Int32.subtract(position, layout.originX), Int32.multiply(Int32.from(layout.directionX), this.startOffset))), Double.multiply(this.baseScale, Double.from(layout.directionX))), this.autoMinimum));
        }
        else
        {
            value.set(Double.add(Double.divide(Double.fromInt32(Int32.add(Int32.subtract(position, layout.originY), Int32.multiply(Int32.from(layout.directionX), this.startOffset))), Double.multiply(this.baseScale, Double.from(layout.directionY))), this.autoMinimum));
        }

        return transformValue(value.copy());
    }

    // Raises the logarithmic base, if any, to the given scale value
    public Double transformValue(Double value)
    {
        if (Double.notEqual(this.logBase, new Double(0.0D)).mValue)
        {
            if (Double.equal(this.logBase, IntOps.E).mValue)
            {
                return IntOps.exp(value.copy());
            }

            return IntOps.pow(this.logBase.copy(), value.copy());
        }

        return value;
    }

    // Takes the logarithm in the axis base, if any, to get the linear scale value
    public Double untransformValue(Double value)
    {
        if (Double.notEqual(this.logBase, new Double(0.0D)).mValue)
        {
            if (Double.lessThanOrEqual(value, new Double(0.0D)).mValue)
            {
                return Double.fromInt32(Int32.negate(this.valueFormat.getLogLimit()));
            }

            if (Double.equal(this.logBase, new Double(10.0D)).mValue)
            {
                return IntOps.log10(value.copy());
            }

            if (Double.equal(this.logBase, IntOps.E).mValue)
            {
                return IntOps.log(value.copy());
            }

            return ChartDrawingHelper.log(value.copy(), this.logBase.copy());
        }

        return value;
    }

    public void updateRepaintFlags(AxisLayout layout)
    {
        Boolean opposite = isOpposite(layout).copy();

        if (isVertical(layout).copy().mValue)
        {
            this.repaintFlags.set(opposite.mValue ? RepaintFlags.TopMargin.mUnderlyingValue : RepaintFlags.RightMargin.mUnderlyingValue);
        }
        else
        {
            this.repaintFlags.set(opposite.mValue ? RepaintFlags.BottomMargin.mUnderlyingValue : RepaintFlags.LeftMargin.mUnderlyingValue);
        }

        this.valueFormat.setRepaintFlags(this.repaintFlags);

        if (ValueFormat.notEqual(this.secondaryFormat, (ValueFormat)null).mValue)
        {
            this.secondaryFormat.setRepaintFlags(this.repaintFlags);
        }
    }

    private void setOffsets(Int32 startOffset, Int32 endOffset)
    {
        this.startOffset.set(startOffset);
        this.endOffset.set(endOffset);
    }

    public void render(DrawContext ctx)
    {
        updateRepaintFlags(ctx.context);

        if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(this.repaintFlags, ctx.repaintFlags), new RepaintFlags.Underlying(0)).mValue)
        {
            refreshSection(ctx.context);

            ChartDrawingHelper.RepaintParams params = new ChartDrawingHelper.RepaintParams(ctx.bounds, this.repaintFlags, measureSize(ctx.context, ctx.graphics));
            ChartDrawingHelper.applyRepaintOffset(params);
            ctx.bounds.set(params.rect);

            if (CustomGridLineCollection.notEqual(this.customGridLines, (CustomGridLineCollection)null).mValue)
            {
                CustomGridLineCollection.RecalcContext context = new CustomGridLineCollection.RecalcContext(ctx.context, this, ctx.repaintFlags, ctx.bounds, ctx.graphics);
                this.customGridLines.recalculate(context);
                ctx.bounds.set(context.bounds);
            }
        }
    }

    private void markInvalidated()
    {
        invalidate(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(this.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
    }

    public Int32 measureSize(AxisLayout layout, ChartGraphics g)
    {
        if (Boolean.not(isVisible()).mValue)
        {
            return new Int32(0);
        }

        Bounds[] bounds = layout.getPlotBounds();
        return computeLabelLayout(layout, g, layout.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.getValue()).copy(), bounds).getResult().size;
    }

    public AxisLabel getLabelSource()
    {
        AxisLabel baseLabel = (AxisLabel)null;

        if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.and(this.styles, AxisStyles.IgnoreLabels.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
        {
            baseLabel = (AxisLabel)null;
        }
        else
        {
            baseLabel = this.customLabels;

            Boolean enabled = new Boolean(false);

            if (com.belnevo.sfxnet.System.Object.notEqual(this.customLabels, (AxisLabel)null).mValue)
            {
                enabled.set(Boolean.not(this.customLabels.isEmpty()));
            }

            if (Boolean.not(enabled).mValue)
            {
                baseLabel = this.fallbackLabels;
            }
        }

        if (com.belnevo.sfxnet.System.Object.equal(baseLabel, (AxisLabel)null).mValue)
        {
            baseLabel = NullScaleProvider.getInstance();
        }

        return baseLabel;
    }

    private AxisLabel layoutLabels(GridLineState context)
    {
        AxisLabel labels = getLabelSource();

        Style size = new Style();
        if (labels.isEmpty().mValue)
        {
            size.set(measureLabels(context.group, getFont(), context.visible.copy()));
        }
        else
        {
            Boolean enabled = new Boolean(false);
            AxisLabel.ArrangeArgs args = new AxisLabel.ArrangeArgs(context.group, getFont(), new Boolean(true), enabled);

            size.set(labels.arrange(args).getSize());
            enabled.set(args.adjusted);
        }

        context.painter.setSize(Int32.add(size.getWidth(), new Int32(2)).copy(), Int32.add(size.getHeight(), new Int32(1)).copy());
        return labels;
    }

    private Style measureLabel(ChartGraphics g, Font font, Double value, Double fallback, ValueFormat format)
    {
        if (Boolean.not(isWithinRange(value.copy())).mValue)
        {
            value.set(fallback);
        }

        if (isWithinRange(value.copy()).mValue)
        {
            return g.measureString(format.formatValue(Double.divide(Double.multiply(value, this.scaleFactor), this.displayDivisor).copy()), font).toSize().copy();
        }

        return new Style(new Int32(0), new Int32(0));
    }

    public Style measureLabels(ChartGraphics g, Font font, Boolean useAlternateFormat)
    {
        Style baseSize = new Style();
        Style maxSize = new Style();

        ValueFormat format = useAlternateFormat.mValue ? getAlternateFormat() : this.valueFormat;

        if (Boolean.not(format.isDateTime()).mValue)
        {
            baseSize.set(measureLabel(g, font, this.rangeEnd.copy(), this.defaultEnd.copy(), format));
            maxSize.set(measureLabel(g, font, this.rangeStart.copy(), this.defaultStart.copy(), format));

            return new Style(IntOps.max(maxSize.getWidth().copy(), baseSize.getWidth().copy()).copy(), IntOps.max(maxSize.getHeight().copy(), baseSize.getHeight().copy()).copy());
        }

        return measureDateLabels(g, font, format);
    }

    private static Bounds createLabelBounds(StringAlignment.Value primary, StringAlignment.Value secondary, Style size)
    {
        Bounds bounds = new Bounds(new Int32(0), new Int32(0), size.getWidth().copy(), size.getHeight().copy());

        if (StringAlignment.Value.equal(secondary, StringAlignment.Far.mUnderlyingValue).mValue)
        {
            bounds.setY(Int32.negate(size.getHeight()));
        }
        else if (StringAlignment.Value.equal(secondary, StringAlignment.Center.mUnderlyingValue).mValue)
        {
            bounds.setY(Int32.add(Int32.divide(Int32.negate(size.getHeight()), new Int32(2)), new Int32(1)));
        }

        if (StringAlignment.Value.equal(primary, StringAlignment.Far.mUnderlyingValue).mValue)
        {
            bounds.setX(Int32.negate(size.getWidth()));
        }
        else if (StringAlignment.Value.equal(primary, StringAlignment.Center.mUnderlyingValue).mValue)
        {
            bounds.setX(Int32.divide(Int32.negate(size.getWidth()), new Int32(2)));
        }

        return bounds;
    }

    private Style alignLabel(Double position, Boolean enabled, Boolean reverse, Boolean shift, Style size)
    {
        if (enabled.mValue)
        {
            Int32 index = IntOps.absInt32(toPixels(IntOps.abs(position.copy()).copy()).copy()).copy();

            if (shift.mValue)
            {
                index = Int32.multiply(index, new Int32(2));
            }

            Style path = new Style();

            if (reverse.mValue)
            {
                path.setWidth(index);
                path.setHeight(size.getHeight());
            }
            else
            {
                path.setHeight(index);
                path.setWidth(size.getWidth());
            }

            LayoutState state = new LayoutState(reverse, path, Int32.from(this.labelAngle));
            adjustLabelBounds(state);

            path.set(state.path);

            return path;
        }

        return size;
    }

    // Grows the label size to the bounding box of the text rotated by the label angle
    private static void adjustLabelBounds(LayoutState state)
    {
        if (Int32.equal(state.index, new Int32(0)).mValue)
        {
            return;
        }

        Double angle = AngleHelper.toRadians(Double.fromInt32(state.index.copy())).copy();
        Double x = IntOps.abs(IntOps.sin(angle.copy()).copy()).copy();
        Double y = IntOps.abs(IntOps.cos(angle.copy()).copy()).copy();

        if (state.enabled.mValue)
        {
            Int32 width = Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(state.path.getWidth()), y), Double.multiply(Double.fromInt32(state.path.getHeight()), x))).copy();

            if (Double.greaterThan(x, AngleHelper.Tolerance).mValue)
            {
                Int32 limitedWidth = Int32.fromDouble(Double.divide(Double.fromInt32(state.path.getHeight()), x)).copy();
                if (Int32.lessThan(limitedWidth, width).mValue)
                {
                    width.set(limitedWidth);
                }
            }

            state.path.setHeight(Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(state.path.getWidth()), x), Double.divide(Double.multiply(Double.fromInt32(state.path.getHeight()), y), new Double(2.0D)))));
            state.path.setWidth(width);
        }
        else
        {
            Int32 height = Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(state.path.getWidth()), x), Double.multiply(Double.fromInt32(state.path.getHeight()), y))).copy();

            if (Double.greaterThan(y, AngleHelper.Tolerance).mValue)
            {
                Int32 limitedHeight = Int32.fromDouble(Double.divide(Double.fromInt32(state.path.getHeight()), y)).copy();
                if (Int32.lessThan(limitedHeight, height).mValue)
                {
                    height.set(limitedHeight);
                }
            }

            state.path.setWidth(Int32.fromDouble(Double.add(Double.multiply(Double.fromInt32(state.path.getWidth()), y), Double.multiply(Double.fromInt32(state.path.getHeight()), x))));
            state.path.setHeight(height);
        }
    }
}
