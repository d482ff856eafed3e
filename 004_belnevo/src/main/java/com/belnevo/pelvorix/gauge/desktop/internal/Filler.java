/*
 * Filler is a gauge indicator that shades a band of a linear scale, from an origin (the scale
 * minimum or a custom value) to the indicator's snapped value. Its settings go through setters
 * that redraw the gauge, and persistProperties passes them to a serializer by name. On each
 * rootNode_Update a FillLayout converts origin and value to pixels and picks a drawing strategy
 * from the style's resource: a bar, gradient rectangles, or a row of separate steps. It then
 * rebuilds the root node's children. Several fillers on one scale share its thickness as equal
 * lanes, shifted sideways by their position on the scale.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.FillerCoverage;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.SizeCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Filler extends Indicator implements Serializable
{
    /**
     * Shared default style, filled from FillStyle.createDefault() in the static block below. The
     * default constructor, resetStyle, ShouldSerializeStyle and persistProperties all read it.
     */
    private static FillStyle s_defaultStyle = new FillStyle();
    private static final boolean s_defaultFlag = false;
    private static final com.belnevo.sfxnet.System.Boolean s_defaultUseFillerAsBar = new com.belnevo.sfxnet.System.Boolean(false);
    private static final FillerOrigin.Underlying s_defaultOrigin = new FillerOrigin.Underlying(0);
    private static final double s_defaultValue2 = 0.0;
    private static final com.belnevo.sfxnet.System.Double s_defaultOriginCustom = new com.belnevo.sfxnet.System.Double(0.0);
    /**
     * Each setter writes into the existing field object with set and then calls invalidateGauge.
     * The getters return these same field objects.
     */
    private FillStyle style = new FillStyle();
    private com.belnevo.sfxnet.System.Boolean useFillerAsBar = new com.belnevo.sfxnet.System.Boolean(false);
    private FillerOrigin.Underlying origin = new FillerOrigin.Underlying();
    private com.belnevo.sfxnet.System.Double originCustom = new com.belnevo.sfxnet.System.Double(0.0);
    private static final long serialVersionUID = -1700176650L;

    /**
     * Runs once at class load, after the field initializer above, so s_defaultStyle holds the
     * default style before any constructor reads it.
     */
    static
    {
        s_defaultStyle.set(FillStyle.createDefault());
    }

    public Filler()
    {
        this(s_defaultStyle);
    }

    public Filler(FillStyle style1)
    {
        this(style1, Color.Empty);
    }

    /**
     * The base class gets the color first. The style goes through setStyle, and the other settings
     * take the static defaults: no background bar, origin underlying value 0, custom origin 0.0.
     */
    public Filler(FillStyle style1, Color paramColor)
    {
        super(paramColor);
        setStyle(style1);
        useFillerAsBar.set(s_defaultUseFillerAsBar);
        origin.set(s_defaultOrigin);
        originCustom.set(s_defaultOriginCustom);
    }

    public com.belnevo.sfxnet.System.Boolean getUseFillerAsBar()
    {
        return useFillerAsBar;
    }

    /**
     * Only controls whether fill() also draws a background bar beneath the fill.
     */
    public void setUseFillerAsBar(com.belnevo.sfxnet.System.Boolean paramBoolean)
    {
        useFillerAsBar.set(paramBoolean);
        invalidateGauge();
    }

    public FillerOrigin.Underlying getOrigin()
    {
        return origin;
    }

    /**
     * Stores the origin. The new value's underlying value is passed to SizeValidator.validate
     * before it is stored.
     */
    public void setRangeType(FillerOrigin.Underlying paramUnderlying)
    {
        SizeValidator.validate(paramUnderlying.getValue());
        origin.set(paramUnderlying);
        invalidateGauge();
    }

    public com.belnevo.sfxnet.System.Double getOriginCustom()
    {
        return originCustom;
    }

    /**
     * Only read when the origin is not OriginAtMin; FillLayout then measures the fill from this
     * value to the snapped value.
     */
    public void setOriginCustom(com.belnevo.sfxnet.System.Double paramDouble)
    {
        originCustom.set(paramDouble);
        invalidateGauge();
    }

    public FillStyle getStyle()
    {
        return style;
    }

    /**
     * Also called from the constructor, so construction itself calls invalidateGauge.
     */
    public void setStyle(FillStyle paramFillStyle)
    {
        style.set(paramFillStyle);
        invalidateGauge();
    }

    /**
     * Base class properties are handled first, then Origin, OriginCustom, the style and
     * UseFillerAsBar in that order. Each one is passed to the serializer with its default, and the
     * value the serializer leaves behind is stored back into the field.
     */
    @Override
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean paramBoolean, ObjectSerializer paramObjectSerializer)
    {
        super.persistProperties(paramBoolean.copy(), paramObjectSerializer);
        origin.set((FillerOrigin.Underlying) paramObjectSerializer.serializeValue(new com.belnevo.sfxnet.System.String("Origin"),
            origin.getValue(), s_defaultOrigin.getValue()));

        ObjectSerializer.DoubleEntry localDoubleEntry = new ObjectSerializer.DoubleEntry(new com.belnevo.sfxnet.System.String("OriginCustom"),
            originCustom, s_defaultOriginCustom);

        // The return value is discarded; the result is taken from the entry's value field on the
        // next line.
        paramObjectSerializer.serializeDouble(localDoubleEntry).copy();
        originCustom.set(localDoubleEntry.value);
        // The style goes through ColorNames.persistStyle with copies of the current and default
        // styles, and its result is cast back to FillStyle.
        style.set((FillStyle) ColorNames.persistStyle(paramBoolean.copy(), paramObjectSerializer, style.copy(), s_defaultStyle.copy()));
        ObjectSerializer.BooleanEntry localBooleanEntry = new ObjectSerializer.BooleanEntry(new com.belnevo.sfxnet.System.String("UseFillerAsBar"),
            useFillerAsBar, s_defaultUseFillerAsBar);

        paramObjectSerializer.serializeBoolean(localBooleanEntry).copy();
        useFillerAsBar.set(localBooleanEntry.value);
    }

    /**
     * True when the current style differs from s_defaultStyle, compared on copies of both.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeStyle()
    {
        return FillStyle.isNotEqual(getStyle().copy(), s_defaultStyle.copy());
    }

    /**
     * Restores the shared default through setStyle, so the gauge is invalidated as well.
     */
    public void resetStyle()
    {
        setStyle(s_defaultStyle);
    }

    /**
     * The drawing is rebuilt on every update. The base update runs first, then a new FillLayout
     * reads the current settings and scale and regenerates the root node's children.
     */
    @Override
    public void rootNode_Update(com.belnevo.sfxnet.System.Object paramObject, RenderContext paramRenderContext)
    {
        super.rootNode_Update(paramObject, paramRenderContext);
        new FillLayout(this).fill(paramRenderContext);
    }

    /**
     * The argument must be a Filler, or the casts throw ClassCastException. Base state is copied
     * first, then the four settings, and this instance is returned.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
        super.copyFrom((Filler) paramObject);
        style.set(((Filler) paramObject).style);
        useFillerAsBar.set(((Filler) paramObject).useFillerAsBar);
        origin.set(((Filler) paramObject).origin);
        originCustom.set(((Filler) paramObject).originCustom);
        return this;
    }

    @Override
    public void reset()
    {
        super.reset();
        initFields();
    }

    /**
     * Puts fresh default-constructed objects in the four settings rather than the static defaults.
     * Objects handed out earlier by the getters are no longer this filler's fields afterwards.
     */
    @Override
    public void initFields()
    {
        style = new FillStyle();
        useFillerAsBar = new com.belnevo.sfxnet.System.Boolean();
        origin = new FillerOrigin.Underlying();
        originCustom = new com.belnevo.sfxnet.System.Double();
    }

    /**
     * Builds a new assembly object on every call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * Per-update helper holding the fill extent in scale pixels and a direction flag. It also
     * supplies the lane width, intervals and scale that the strategies read through getOwner().
     */
    private static final class FillLayout extends com.belnevo.sfxnet.System.Object implements Serializable
    {
        private Filler owner = (Filler) null;
        /**
         * True when startValue is the origin side of the fill and endValue the value side; false
         * when the two were taken the other way round.
         */
        private com.belnevo.sfxnet.System.Boolean flipped = new com.belnevo.sfxnet.System.Boolean(false);
        private Single startValue = new Single(0.0F);
        private Single endValue = new Single(0.0F);
        private static final long serialVersionUID = 636878189L;

        /**
         * Origin at minimum: on a normal scale, start is the minimum and end the snapped value. On
         * a reversed scale the two trade places and flipped becomes false. Any other origin uses
         * the custom origin and the snapped value, put in ascending pixel order.
         */
        public FillLayout(Filler paramFiller)
        {
            owner = paramFiller;
            flipped = new com.belnevo.sfxnet.System.Boolean(true);

            if (FillerOrigin.Underlying.isEqual(paramFiller.getOrigin(), FillerOrigin.OriginAtMin.mUnderlyingValue).mValue) {
                com.belnevo.sfxnet.System.Double localDouble1 = new com.belnevo.sfxnet.System.Double(0.0);
                com.belnevo.sfxnet.System.Double localDouble2 = new com.belnevo.sfxnet.System.Double(0.0);

                if (getScale().isReversed().mValue) {
                    localDouble1.set(paramFiller.getSnappedValue());
                    localDouble2.set(getScale().getMinimum());
                    flipped = new com.belnevo.sfxnet.System.Boolean(false);
                } else {
                    localDouble1.set(getScale().getMinimum());
                    localDouble2.set(paramFiller.getSnappedValue());
                }

                startValue.set(getScale().valueToPixel(localDouble1.copy()));
                endValue.set(getScale().valueToPixel(localDouble2.copy()));
            } else {
                // Custom origin: the two pixels can come out in either order, depending on which
                // side of the origin the value lies.
                startValue.set(getScale().valueToPixel(paramFiller.getOriginCustom().copy()));
                endValue.set(getScale().valueToPixel(paramFiller.getSnappedValue().copy()));

                // Example: custom origin at pixel 120 and value at pixel 40 give start 40, end 120
                // and flipped false. In this branch startValue never ends up above endValue.
                if (Single.greaterThan(startValue, endValue).mValue) {
                    ShareUtils.SinglePair localSinglePair = new ShareUtils.SinglePair(startValue, endValue);
                    ShareUtils.swapSinglePair(localSinglePair);
                    startValue.set(localSinglePair.first);
                    endValue.set(localSinglePair.second);
                    flipped = new com.belnevo.sfxnet.System.Boolean(false);
                }
            }
        }

        private com.belnevo.sfxnet.System.Double computeRange()
        {
            return MathUtil.min(MathUtil.max(getScale().getStart().copy(), owner.getOriginCustom().copy())
                .copy(), getScale().getEnd().copy());
        }

        /**
         * Looks up the resource for the current style in the shared ResourceLibrary on each call;
         * its isLinear flag picks the strategy family in fill().
         */
        public FillerResource getResource()
        {
            return ResourceLibrary.getInstance().getFiller(owner.getStyle().copy());
        }

        public FillerOrigin.Underlying getOrigin()
        {
            return owner.getOrigin();
        }

        public com.belnevo.sfxnet.System.Double getOriginCustom()
        {
            return owner.getOriginCustom();
        }

        /**
         * Number of Filler indicators the parent scale reports; getRangeSpan and addOutline use it
         * as the number of lanes.
         */
        public Int32 getFillerIndex()
        {
            return owner.getParentScale().countIndicators(Type.fromClass(Filler.class));
        }

        /**
         * This filler's position from the parent scale's indexOf; addOutline repeats its offset
         * step this many times.
         */
        public Int32 getCount()
        {
            return owner.getParentScale().indexOf(owner);
        }

        /**
         * The parent scale is cast to LinearScale, so any other scale type throws
         * ClassCastException here.
         */
        public LinearScale getScale()
        {
            return (LinearScale) owner.getParentScale();
        }

        /**
         * Lane width: the scale thickness split evenly among the fillers, then scaled by the fill
         * ratio. Example: thickness 20, two fillers and ratio 0.8 give 20 / 2 * 0.8 = 8.
         */
        public Single getRangeSpan()
        {
            return Single.multiply(Single.divide(getScale().getThickness(), Single.fromInt32(getFillerIndex())),
                getScale().getFillRatio());
        }

        public Single getStartValue()
        {
            return startValue;
        }

        public Single getEndValue()
        {
            return endValue;
        }

        public com.belnevo.sfxnet.System.Boolean getFlipped()
        {
            return flipped;
        }

        /**
         * Intervals for the indicator's range type. Both linear strategies treat a null result as
         * no intervals and draw the plain start-to-end extent.
         */
        public RangeIntervalCollection getRanges()
        {
            return owner.getIntervals(owner.getRangeType().copy());
        }

        /**
         * In fill(), true selects RangeFillStrategy and false selects StepFillStrategy.
         */
        private com.belnevo.sfxnet.System.Boolean isSpanBelowLimit(RenderContext context)
        {
            // The critical pixel size is multiplied by the rotated span of one unit under the
            // current transform. With that span at 1 and a critical size of 4, a band narrower than
            // 4 is below the limit.
            Single localSingle = ShareUtils.calcRotatedSpan(new Int32(1), context.getRotation()).copy();

            return Single.lessThan(getRangeSpan(),
                Single.multiply(localSingle, Single.fromInt32(AssemblySettings.getInstance().getCriticalPixelSize())));
        }

        /**
         * Children are cleared before the checks, so a hidden filler, a zero-width lane or a
         * zero-length scale leaves nothing drawn. A linear resource gets RangeFillStrategy when
         * the lane is below the critical size, otherwise StepFillStrategy. Any other resource gets
         * BarFillStrategy.
         */
        public void fill(RenderContext context)
        {
            owner.getRootNode().getChildren().Clear();

            if (!com.belnevo.sfxnet.System.Boolean.not(owner.isVisible()).mValue
                && !Single.isEqual(getRangeSpan(), new Single(0.0F)).mValue
                && !Single.isEqual(getScale().getLength(), new Single(0.0F)).mValue)
            {
                FillStrategy localFillStrategy = null;

                if (getResource().isLinear().mValue) {
                    if (isSpanBelowLimit(context).mValue) {
                        localFillStrategy = new RangeFillStrategy(this);
                    }
                    else
                    {
                        localFillStrategy = new StepFillStrategy(this);
                    }
                } else {
                    localFillStrategy = new BarFillStrategy(this);
                }

                DigitGroup localDigitGroup;
                // The background bar, colored from the parent scale's fill colors, is added before
                // the fill, so it comes first in the child list. A null group is skipped.
                if (owner.getUseFillerAsBar().mValue) {
                    localDigitGroup = localFillStrategy.createBackground(owner.getParentScale().getFillColors(), owner);
                    if (DigitGroup.isNotEqual(localDigitGroup, (DigitGroup) null).mValue) {
                        addOutline(localDigitGroup);
                        owner.getRootNode().getChildren().Add(localDigitGroup);
                    }
                }

                // The filler itself serves as both color source and renderable for the fill. Each
                // group gets the same sideways offset from addOutline.
                localDigitGroup = localFillStrategy.createFill(owner, owner);
                if (DigitGroup.isNotEqual(localDigitGroup, (DigitGroup) null).mValue)
                {
                    addOutline(localDigitGroup);
                    owner.getRootNode().getChildren().Add(localDigitGroup);
                }

                return;
            }
        }

        /**
         * Shifts a group into this filler's lane by setting a Y offset; X stays 0.
         */
        private void addOutline(DigitGroup paramDigitGroup)
        {
            // Gap between the fillers that share the scale
            Single localSingle1 = Single.divide(Single.subtract(getScale().getThickness(), Single.multiply(getRangeSpan(), Single.fromInt32(getFillerIndex())))
                .copy(), Single.fromInt32(Int32.add(new Int32(1), getFillerIndex())))
                .copy();

            // The first step moves back by half a lane plus one gap, and each later step by a
            // further gap plus a full lane. Example: thickness 20, two fillers, lane 8 gives gap
            // (20 - 16) / 3 = 1.333. Index 0 keeps offset 0, index 1 gives -5.333 and index 2
            // gives -14.667.
            Single localSingle2 = new Single(0.0F);
            Int32 localInt = new Int32(0);
            while (Int32.lessThan(localInt, getCount()).mValue) {
                if (Int32.isEqual(localInt, new Int32(0)).mValue) {
                    localSingle2.set(Single.negate(Single.add(Single.divide(getRangeSpan(), new Single(2.0F)), localSingle1)));
                } else {
                    localSingle2 = Single.subtract(Single.subtract(localSingle2, localSingle1), getRangeSpan());
                }
                Int32.increment(localInt);
            }
            paramDigitGroup.setOffset(new com.belnevo.sfxnet.internal.PointF(new Single(0.0F), localSingle2.copy()));
        }

        /**
         * Base of the three drawing strategies; each builds a fill group and a background group
         * for the layout it was created with.
         */
        private abstract static class FillStrategy extends com.belnevo.sfxnet.System.Object implements Serializable
        {
            private Filler.FillLayout owner = (Filler.FillLayout) null;
            private static final long serialVersionUID = -977456870L;

            protected FillStrategy(Filler.FillLayout paramFillLayout)
            {
                owner = paramFillLayout;
            }

            public Filler.FillLayout getOwner()
            {
                return owner;
            }

            public abstract DigitGroup createFill(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable);

            public abstract DigitGroup createBackground(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable);

            /**
             * Writes a one-byte marker before the owner. readObject only reads the owner back when
             * that byte is positive, so the two methods must agree.
             */
            private void writeObject(ObjectOutputStream out)
                throws IOException
            {
                out.write(1);
                out.writeObject(owner);
            }

            private void readObject(ObjectInputStream in)
                throws IOException, ClassNotFoundException
            {
                int i = 0;
                if (in.readByte() > 0) {
                    owner = (Filler.FillLayout) in.readObject();
                }
            }
        }

        /**
         * Base for RangeFillStrategy: draws gradient rectangles along the lane, and its background
         * is one rectangle from the scale's start to its end.
         */
        private abstract static class LinearFillStrategy extends Filler.FillLayout.FillStrategy implements Serializable
        {
            private static final long serialVersionUID = 14395245L;

            public LinearFillStrategy(Filler.FillLayout paramFillLayout)
            {
                super(paramFillLayout);
            }

            /**
             * The rectangle has x from the first argument alone, y 0, width equal to the distance
             * between the two pixels and height equal to the lane width. The smaller pixel must
             * come first. Example: 30 and 70 with lane 8 give a 40 by 8 rectangle at (30, 0).
             */
            protected FillShape createSegment(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable, Single paramSingle1, Single paramSingle2)
            {
                PointF localPoint = new PointF(paramSingle1.copy(), new Single(0.0F));

                SizeCollection localSizeCollection = new SizeCollection(
                    MathUtil.abs(Single.subtract(paramSingle1, paramSingle2).copy()).copy(), getOwner()
                    .getRangeSpan().copy());
                RectangleConverter localRectangle = new RectangleConverter(localPoint.getX(), localPoint.getY(), localSizeCollection.getWidth(), localSizeCollection.getHeight());
                return new GradientFillShape(localRectangle, paramCharacterRenderable, paramColorSource);
            }

            /**
             * Converts both ends to pixels and orders them, so a range given high to low still
             * yields a rectangle starting at the smaller pixel.
             */
            protected FillShape createSegmentFromRange(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable, ValueRange paramValueRange)
            {
                Single localSingle1 = getOwner().getScale()
                    .valueToPixel(paramValueRange.getFrom().copy()).copy();

                Single localSingle2 = getOwner().getScale()
                    .valueToPixel(paramValueRange.getTo().copy()).copy();

                return createSegment(paramColorSource, paramCharacterRenderable,
                    MathUtil.min(localSingle1.copy(), localSingle2.copy()).copy(),
                    MathUtil.max(localSingle1.copy(), localSingle2.copy()).copy());
            }

            /**
             * Range from the scale's getStart() to getEnd(), used for the full-length background.
             */
            protected ValueRange getEndpoints()
            {
                return new ValueRange(getOwner().getScale()
                    .getStart().copy(),
                    getOwner().getScale()
                    .getEnd().copy());
            }

            @Override
            public DigitGroup createBackground(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable)
            {
                DigitGroup localDigitGroup = new DigitGroup();
                localDigitGroup.getChildren().Add(
                    createSegmentFromRange(paramColorSource, paramCharacterRenderable, getEndpoints()));

                return localDigitGroup;
            }

            private void writeObject(ObjectOutputStream out)
                throws IOException
            {
                out.write(1);
            }

            private void readObject(ObjectInputStream in)
                throws IOException, ClassNotFoundException
            {
                int i = 0;
                in.readByte();
            }
        }

        /**
         * Used for non-linear resources. Fill and background are each one BarFill built from the
         * resource, cast to FillerStyleResource, and a FillParameters holding a pixel extent.
         */
        private static final class BarFillStrategy extends Filler.FillLayout.FillStrategy implements Serializable
        {
            private static final long serialVersionUID = -406217773L;

            public BarFillStrategy(Filler.FillLayout paramFillLayout)
            {
                super(paramFillLayout);
            }

            @Override
            public DigitGroup createFill(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable)
            {
                return new BarFill(paramCharacterRenderable, paramColorSource, (FillerStyleResource) getOwner()
                    .getResource(),
                    new FillParameters(getOwner(), getOwner().getStartValue().copy(),
                    getOwner().getEndValue().copy()));
            }

            /**
             * Background covers the scale minimum to maximum, converted to pixels and ordered low
             * to high; the fill uses the layout's own start and end.
             */
            @Override
            public DigitGroup createBackground(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable)
            {
                Single localSingle1 = getOwner().getScale()
                    .valueToPixel(getOwner().getScale().getMinimum().copy()).copy();

                Single localSingle2 = getOwner().getScale()
                    .valueToPixel(getOwner().getScale().getMaximum().copy()).copy();

                return new BarFill(paramCharacterRenderable, paramColorSource, (FillerStyleResource) getOwner()
                    .getResource(),
                    new FillParameters(getOwner(),
                    MathUtil.min(localSingle1.copy(), localSingle2.copy()).copy(),
                    MathUtil.max(localSingle1.copy(), localSingle2.copy()).copy()));
            }

            private void writeObject(ObjectOutputStream out)
                throws IOException
            {
                out.write(1);
            }

            private void readObject(ObjectInputStream in)
                throws IOException, ClassNotFoundException
            {
                int i = 0;
                in.readByte();
            }

            /**
             * View passed to BarFill: a fixed pixel extent, plus direction, lane width and
             * coverage read from the layout each time.
             */
            private static class FillParameters extends com.belnevo.sfxnet.System.Object implements FillParameterSet, Serializable
            {
                private Filler.FillLayout owner = (Filler.FillLayout) null;
                private Single startValue = new Single(0.0F);
                private Single endValue = new Single(0.0F);
                private static final long serialVersionUID = -51658021L;

                public FillParameters(Filler.FillLayout paramFillLayout, Single paramSingle1, Single paramSingle2)
                {
                    owner = paramFillLayout;
                    startValue.set(paramSingle1);
                    endValue.set(paramSingle2);
                }

                /**
                 * NoFlip when the layout's flipped flag is true, Flip when it is false.
                 */
                public Flipping.Underlying getFlipping()
                {
                    return owner.getFlipped().mValue ? Flipping.NoFlip.mUnderlyingValue : Flipping.Flip.mUnderlyingValue;
                }

                public Single getRangeSpan()
                {
                    return owner.getRangeSpan();
                }

                public Single getStartValue()
                {
                    return startValue;
                }

                public Single getEndValue()
                {
                    return endValue;
                }

                /**
                 * Negation of the layout flag, so it is true exactly when getFlipping returns
                 * Flip.
                 */
                public com.belnevo.sfxnet.System.Boolean isFlipped()
                {
                    return com.belnevo.sfxnet.System.Boolean.not(owner.getFlipped());
                }

                /**
                 * Both of these flags are constant true for every bar this strategy builds.
                 */
                public com.belnevo.sfxnet.System.Boolean isEnabled()
                {
                    return new com.belnevo.sfxnet.System.Boolean(true);
                }

                public com.belnevo.sfxnet.System.Boolean isFilled()
                {
                    return new com.belnevo.sfxnet.System.Boolean(true);
                }

                public FillerCoverage.Underlying getCoverage()
                {
                    return ((FillerStyleResource) owner.getResource()).getCoverage();
                }

                private void writeObject(ObjectOutputStream out)
                    throws IOException
                {
                    out.write(1);
                    out.writeObject(owner);
                    out.writeObject(startValue);
                    out.writeObject(endValue);
                }

                /**
                 * One marker byte gates all three reads, so the order owner, start, end must match
                 * writeObject.
                 */
                private void readObject(ObjectInputStream in)
                    throws IOException, ClassNotFoundException
                {
                    int i = 0;
                    byte readByte = in.readByte();
                    if (readByte > 0) {
                        owner = (Filler.FillLayout) in.readObject();
                    }
                    if (readByte > 0) {
                        startValue = (Single) in.readObject();
                    }
                    if (readByte > 0) {
                        endValue = (Single) in.readObject();
                    }
                }
            }
        }

        /**
         * Draws the fill as gradient rectangles: one per interval when the indicator has
         * intervals, otherwise one from the layout's start pixel to its end pixel.
         */
        private static final class RangeFillStrategy
            extends Filler.FillLayout.LinearFillStrategy
            implements Serializable
        {
            private static final long serialVersionUID = 666524962L;

            public RangeFillStrategy(Filler.FillLayout paramFillLayout)
            {
                super(paramFillLayout);
            }

            @Override
            public DigitGroup createFill(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable)
            {
                DigitGroup localDigitGroup = new DigitGroup();
                Enumerable localEnumerable = getOwner().getRanges();
                // Each interval is drawn over its full from-to range; it is not clipped to the
                // current value.
                if (RangeIntervalCollection.isNotEqual(localEnumerable, (RangeIntervalCollection) null).mValue) {
                    try {
                        Enumerator localEnumerator = localEnumerable.getEnumerator();
                        while (com.belnevo.sfxnet.System.Boolean.isEqual(localEnumerator.moveNext(),
                            new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                            FillSegment localFillSegment = (FillSegment) localEnumerator.getCurrent();
                            // Segments of this scale use the given colors, others their own scale's colors
                            ColorSource localColorSource = com.belnevo.sfxnet.System.Object.referenceEquals(localFillSegment.getScale(), getOwner().getScale()).mValue
                                ? paramColorSource
                                : (ColorSource) localFillSegment.getScale();
                            localDigitGroup.getChildren().Add(
                                createSegmentFromRange(localColorSource, paramCharacterRenderable, localFillSegment));
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                else {
                    // No intervals: one rectangle over the layout extent, with x taken from
                    // startValue.
                    localDigitGroup.getChildren().Add(
                        createSegment(paramColorSource, paramCharacterRenderable, getOwner()
                        .getStartValue().copy(),
                        getOwner().getEndValue().copy()));
                }
                return localDigitGroup;
            }

            private void writeObject(ObjectOutputStream out)
                throws IOException
            {
                out.write(1);
            }

            private void readObject(ObjectInputStream in)
                throws IOException, ClassNotFoundException
            {
                int i = 0;
                in.readByte();
            }
        }

        /**
         * Draws the fill as a row of separate LineFill steps of equal width and spacing, sized
         * from the resource's template and minimum gap.
         */
        private static final class StepFillStrategy
            extends Filler.FillLayout.FillStrategy
            implements Serializable
        {
            /**
             * span is the width given to each LineFill, fullSpan the length one step takes along
             * the scale, and stepSize the extra spacing between steps. All three are set once in
             * the constructor.
             */
            private Single span = new Single(0.0F);
            private Single stepSize = new Single(0.0F);
            private FillRangeOffsets range = (FillRangeOffsets) null;
            private Single fullSpan = new Single(0.0F);
            private static final long serialVersionUID = 1703303207L;

            public StepFillStrategy(Filler.FillLayout paramFillLayout)
            {
                super(paramFillLayout);
                // The resource is cast to SeriesSettings, so a resource of any other type throws
                // ClassCastException here.
                SeriesSettings localSeriesSettings = (SeriesSettings) getOwner().getResource();

                range = new FillRangeOffsets(getTransform());
                // The lane width divided by the offsets' divisor gives the drawn width; multiplied
                // by the ratio it gives the step length.
                span.set(Single.divide(getOwner().getRangeSpan(), range.getDivisor()));
                fullSpan.set(Single.multiply(range.getRatio(), span));

                // Minimum gap between steps in pixels, scaled by ratio and span in the same way as
                // a step.
                Single localSingle2Single = Single.multiply(Single.multiply(localSeriesSettings.getMinimumGap(), range.getRatio()), span)
                    .copy();
                Single localSingle1Single = paramFillLayout.getScale().getLength().copy();

                // Number of steps that fit on the scale
                Int32 localInt = Int32.fromDouble(
                    MathUtil.ceiling(com.belnevo.sfxnet.System.Double.fromSingle(Single.divide(Single.subtract(localSingle1Single, localSingle2Single),
                    Single.add(fullSpan, localSingle2Single))
                    .copy()))).copy();

                // Example: scale length 100, fullSpan 8 and minimum gap 2 give ceil((100 - 2) / (8
                // + 2)) = 10 steps, then stepSize (100 - 80) / 9 = 2.222, so ten steps and nine
                // spaces fill the length exactly. A count of 1 or below zero leaves stepSize at 0.
                if (Int32.greaterThan(localInt, new Int32(1)).mValue) {
                    stepSize.set(Single.divide(Single.subtract(localSingle1Single,
                        Single.multiply(Single.fromInt32(localInt), fullSpan)),
                        Single.subtract(Single.fromInt32(localInt), new Single(1.0F))));
                }
                else if (Int32.isEqual(localInt, new Int32(0)).mValue) {
                    stepSize = new Single(0.0F);
                }
            }

            /**
             * Builds a new TransformContext from the resource template on each call, so the
             * constructor and each createRangeFills call get their own.
             */
            private TransformContext getTransform()
            {
                SeriesSettings localSeriesSettings = (SeriesSettings) getOwner().getResource();
                return new TransformContext(localSeriesSettings.getTemplate());
            }

            /**
             * Lays steps from one end of the pixel span toward the other: from paramSingle1 upward
             * when flipped, from paramSingle2 downward otherwise. Example: flipped, 0 to 100,
             * fullSpan 8, stepSize 2.222. Steps cover 0-8, 10.22-18.22 and so on up to 92-100. The
             * next far edge, 110.22, passes 100, so ten steps are drawn.
             */
            private DigitGroup createRangeFills(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable, RangeIntervalCollection paramRangeIntervalCollection, Single paramSingle1, Single paramSingle2)
            {
                SeriesSettings localSeriesSettings = (SeriesSettings) getOwner().getResource();
                LinearScale localLinearScale = getOwner().getScale();
                TransformContext localTransformContext = getTransform();
                DigitGroup localDigitGroup = new DigitGroup();
                // Cursor is the near edge of the current step, in pixels.
                Single localSingle1Single = (getOwner().getFlipped().mValue ? paramSingle1 : paramSingle2).copy();
                Single localSingle2Single = (getOwner().getFlipped().mValue ? new Single(1.0F) : Single.negate(new Single(1.0F)))
                    .copy();

                while (true)
                {
                    ColorSource localColorSource = paramColorSource;
                    findColor:
                    {
                        // A step keeps the given colors unless an interval from another scale
                        // covers its near edge or its far edge. The first such interval's scale
                        // supplies the colors and the search stops. With no intervals the given
                        // colors are kept.
                        if (RangeIntervalCollection.isNotEqual(paramRangeIntervalCollection, (RangeIntervalCollection) null).mValue)
                        {
                            localLinearScale.offsetToValue(Single.add(localSingle1Single,
                                Single.multiply(Single.multiply(span, range.getRatio()), localSingle2Single)).copy()).copy();
                            try {
                                Enumerator localEnumerator = ((Enumerable) paramRangeIntervalCollection)
                                    .getEnumerator();
                                while (com.belnevo.sfxnet.System.Boolean.isEqual(localEnumerator.moveNext(),
                                    new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                                    FillSegment localFillSegment = (FillSegment) localEnumerator.getCurrent();

                                    // Intervals on this same scale never change a step's color.
                                    if (com.belnevo.sfxnet.System.Object.referenceEquals(localFillSegment.getScale(), localLinearScale).mValue)
                                    {
                                        continue;
                                    }

                                    Single localSingle1 = localLinearScale.valueToPixel(localFillSegment.getFrom().copy()).copy();
                                    Single localSingle2 = localLinearScale.valueToPixel(localFillSegment.getTo().copy()).copy();

                                    // The interval's pixel ends are ordered so the ValueRange
                                    // below is built low to high.
                                    if (Single.greaterThan(localSingle1, localSingle2).mValue) {
                                        ShareUtils.SinglePair localSinglePair = new ShareUtils.SinglePair(localSingle1, localSingle2);
                                        ShareUtils.swapSinglePair(localSinglePair);
                                        localSingle1.set(localSinglePair.first);
                                        localSingle2.set(localSinglePair.second);
                                    }

                                    ValueRange localValueRange = new ValueRange(
                                        com.belnevo.sfxnet.System.Double.fromSingle(localSingle1.copy()),
                                        com.belnevo.sfxnet.System.Double.fromSingle(localSingle2.copy()));

                                    if (localValueRange.contains(com.belnevo.sfxnet.System.Double.fromSingle(localSingle1Single.copy())).mValue
                                        || localValueRange.contains(com.belnevo.sfxnet.System.Double.fromSingle(Single.add(localSingle1Single,
                                        Single.multiply(Single.multiply(span, range.getRatio()), localSingle2Single)).copy())).mValue)
                                    {
                                        localColorSource = (ColorSource) localFillSegment.getScale();
                                        break findColor;
                                    }
                                }
                            } catch (Throwable throwable) {
                                throw throwable;
                            }
                        }
                    }

                    // Far edge of the step, rounded to five decimals so float drift from the
                    // repeated additions does not decide the stop test below.
                    Single localSingle3 = Single.fromDouble(
                        MathUtil.round(com.belnevo.sfxnet.System.Double.fromSingle(Single.add(localSingle1Single,
                        Single.multiply(fullSpan, localSingle2Single)).copy()), new Int32(5)))
                        .copy();

                    // Flipped: stop when the far edge passes the end, so a step ending exactly
                    // on the end is drawn. Otherwise: stop when it falls below the start, so a
                    // step ending exactly on the start is drawn.
                    if (getOwner().getFlipped().mValue ? Single.greaterThan(localSingle3, paramSingle2).mValue : Single.lessThan(localSingle3, paramSingle1).mValue) {
                        return localDigitGroup;
                    }
                    // Each step gets a new LineFill with the chosen colors and this call's
                    // transform.
                    LineFill localLineFill = new LineFill(paramCharacterRenderable, localColorSource, localTransformContext);

                    // Centered half a step length from the near edge in the direction of travel,
                    // at Y 0. The width is span, not fullSpan.
                    localLineFill.setLocation(new PointF(Single.add(localSingle1Single,
                        Single.multiply(Single.divide(Single.multiply(span, range.getRatio()), new Single(2.0F)), localSingle2Single)).copy(),
                        new Single(0.0F)));
                    localLineFill.setWidth(span);
                    localDigitGroup.getChildren().Add(localLineFill);
                    // Advances by one step length plus the spacing: with fullSpan 8 and stepSize
                    // 2.222 the cursor moves 10.222 per step.
                    localSingle1Single = Single.add(localSingle1Single, Single.multiply(
                        Single.add(fullSpan, stepSize), localSingle2Single));
                }
            }

            /**
             * Steps cover the layout's start-to-end extent and are colored according to the
             * indicator's intervals.
             */
            @Override
            public DigitGroup createFill(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable)
            {
                return createRangeFills(paramColorSource, paramCharacterRenderable, getOwner().getRanges(),
                    getOwner().getStartValue().copy(), getOwner().getEndValue().copy());
            }

            /**
             * Background steps ignore intervals and always use the given colors. With the origin
             * at the minimum, one run covers minimum to maximum. Otherwise two runs, custom origin
             * to maximum and custom origin to minimum, each with ordered ends, are nested in one
             * group.
             */
            @Override
            public DigitGroup createBackground(ColorSource paramColorSource, CharacterRenderable paramCharacterRenderable)
            {
                if (FillerOrigin.Underlying.isEqual(getOwner().getOrigin(), FillerOrigin.OriginAtMin.mUnderlyingValue).mValue) {
                    Single localSingle1 = getOwner().getScale()
                        .valueToPixel(getOwner().getScale().getMinimum().copy()).copy();

                    Single localSingle2 = getOwner().getScale()
                        .valueToPixel(getOwner().getScale().getMaximum().copy()).copy();

                    return createRangeFills(paramColorSource, paramCharacterRenderable, (RangeIntervalCollection) null,
                        MathUtil.min(localSingle1.copy(), localSingle2.copy()).copy(),
                        MathUtil.max(localSingle1.copy(), localSingle2.copy()).copy());
                }

                Single localSingle1 = getOwner().getScale()
                    .valueToPixel(getOwner().getScale().getMinimum().copy()).copy();

                Single localSingle2 = getOwner().getScale()
                    .valueToPixel(getOwner().getOriginCustom().copy()).copy();

                Single localSingle3 = getOwner().getScale()
                    .valueToPixel(getOwner().getScale().getMaximum().copy()).copy();
                DigitGroup localDigitGroup = new DigitGroup();
                localDigitGroup.getChildren().Add(
                    createRangeFills(paramColorSource, paramCharacterRenderable, (RangeIntervalCollection) null,
                    MathUtil.min(localSingle2.copy(), localSingle3.copy()).copy(),
                    MathUtil.max(localSingle2.copy(), localSingle3.copy()).copy()));

                localDigitGroup.getChildren().Add(
                    createRangeFills(paramColorSource, paramCharacterRenderable, (RangeIntervalCollection) null,
                    MathUtil.min(localSingle2.copy(), localSingle1.copy()).copy(),
                    MathUtil.max(localSingle2.copy(), localSingle1.copy()).copy()));
                return localDigitGroup;
            }

            /**
             * Marker byte, then the four computed values in this order; readObject gates all four
             * on that marker.
             */
            private void writeObject(ObjectOutputStream out)
                throws IOException
            {
                out.write(1);
                out.writeObject(span);
                out.writeObject(stepSize);
                out.writeObject(range);
                out.writeObject(fullSpan);
            }

            private void readObject(ObjectInputStream in)
                throws IOException, ClassNotFoundException
            {
                int i = 0;
                byte readByte = in.readByte();
                if (readByte > 0) {
                    span = (Single) in.readObject();
                }
                if (readByte > 0) {
                    stepSize = (Single) in.readObject();
                }
                if (readByte > 0) {
                    range = (FillRangeOffsets) in.readObject();
                }
                if (readByte > 0) {
                    fullSpan = (Single) in.readObject();
                }
            }
        }

        /**
         * Marker byte, then owner, direction flag and pixel extent; readObject expects this same
         * order.
         */
        private void writeObject(ObjectOutputStream out)
            throws IOException
        {
            out.write(1);
            out.writeObject(owner);
            out.writeObject(flipped);
            out.writeObject(startValue);
            out.writeObject(endValue);
        }

        /**
         * A positive marker restores all four fields; a marker of zero or less skips every read.
         */
        private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
        {
            int i = 0;
            byte readByte = in.readByte();
            if (readByte > 0) {
                owner = (Filler) in.readObject();
            }
            if (readByte > 0) {
                flipped = (com.belnevo.sfxnet.System.Boolean) in.readObject();
            }
            if (readByte > 0) {
                startValue = (Single) in.readObject();
            }
            if (readByte > 0) {
                endValue = (Single) in.readObject();
            }
        }
    }

    /**
     * Marker byte first, then the four settings; readObject reads them back in exactly this order.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.write(1);
        out.writeObject(style);
        out.writeObject(useFillerAsBar);
        out.writeObject(origin);
        out.writeObject(originCustom);
    }

    /**
     * The marker is read but not checked. initFields gives every setting a fresh object first,
     * then each is replaced by the stored one.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        int i = 0;
        in.readByte();
        initFields();
        style = (FillStyle) in.readObject();
        useFillerAsBar = (com.belnevo.sfxnet.System.Boolean) in.readObject();
        origin = (FillerOrigin.Underlying) in.readObject();
        originCustom = (com.belnevo.sfxnet.System.Double) in.readObject();
    }
}
