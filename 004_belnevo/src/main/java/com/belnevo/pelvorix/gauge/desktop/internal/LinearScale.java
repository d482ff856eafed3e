/*
 * LinearScale places a gauge's values along a straight line and converts between a value and an
 * offset along that line, reversing the direction when it is inverted. Its length comes from the
 * size setting and the gauge's current bounds width, so the conversions follow the gauge as it
 * resizes. layout(ScaleContext) drives label placement in two passes: the measure pass records
 * label extents and edge-label offsets in the context, and the arrange pass hides overflowing
 * labels and sets the node transform. State is saved both by persistProperties and by Java
 * serialization, which writes a version byte before the fields.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.IndicatorSubHitTests;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.SizeDimensionType;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ab;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.ax;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.PointF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A straight scale whose value-to-offset mapping and label layout depend on the mutable size,
 * fillerVolume and inverted boxes and on the current gauge metrics.
 */
public final class LinearScale extends Scale implements AppearanceProvider, GaugeElement, IScaleState, Serializable
{
    private static final float DEFAULT_SIZE_FLOAT = 0.8F;
    /**
     * The boxed defaults are built in the static block at the end, with the same values as the
     * primitive constants beside them, and are passed to the serializer entries in
     * persistProperties.
     */
    private static final Single DEFAULT_SIZE;
    private static final float DEFAULT_FILLER_VOLUME_FLOAT = 1.0F;
    private static final Single DEFAULT_FILLER_VOLUME;
    private static final boolean DEFAULT_INVERTED_BOOLEAN = false;
    private static final Boolean DEFAULT_INVERTED;
    
    /**
     * Set in the constructor and replaced only by setStrips, copyFrom or readObject.
     */
    private LinearStripCollection strips = (LinearStripCollection)null;
    private LayoutAttributes layout = (LayoutAttributes)null;
    /**
     * A fraction, not an absolute length; getEffectiveSize combines it with the gauge bounds width
     * each time it is read.
     */
    private Single size = new Single(0.0F);
    private Single fillerVolume = new Single(0.0F);
    private Boolean inverted = new Boolean(false);
    
    public LinearScale()
    {
        // Delegates with Range.defaultMin and Range.defaultMax, so both constructors share one
        // initialisation path.
        this(Range.defaultMin, Range.defaultMax);
    }
    
    public LinearScale(final Double min, final Double max)
    {
        super(min, max);
        
        // The defaults are copied into the existing boxes: inverted false, size 0.8, filler volume
        // 1.0.
        this.inverted.setBool(LinearScale.DEFAULT_INVERTED);
        this.size.set(LinearScale.DEFAULT_SIZE);
        this.fillerVolume.set(LinearScale.DEFAULT_FILLER_VOLUME);
        
        // The strip collection's own node children are cleared before its elements are inserted at
        // index 0 of this scale's node children, so the strips become the scale node's first
        // child.
        this.strips = new LinearStripCollection(this);
        this.strips.getNode().getChildren().Clear();
        
        this.getNode().getChildren().insert(new Int32(0), this.strips.getElements());
        this.layout = new LayoutAttributes(this, new Boolean(false));
        
        // Attach the strip observer
        this.getObservers().add((IStripObserver)this.strips.getElements());
    }
    
    /**
     * Returns a new object on every call, so callers can change it without affecting other
     * callers.
     */
    protected Single getDefaultMargin()
    {
        return new Single(0.15F);
    }
    
    public Boolean isInverted()
    {
        return this.inverted;
    }
    
    /**
     * Copies into the existing box rather than replacing it, then invalidates so the next render
     * picks up the new direction.
     */
    public void setInverted(final Boolean inverted)
    {
        this.inverted.setBool(inverted);
        this.invalidate();
    }
    
    /**
     * An alias that returns the same object as isInverted.
     */
    public Boolean isReversed() { return isInverted(); }
    
    public Single getFillRatio() { return getFillerVolume(); }
    
    /** The length of the scale on the gauge. */
    public Single getLength() { return getEffectiveSize(); }
    
    public Single getFillerVolume()
    {
        return this.fillerVolume;
    }
    
    /**
     * Accepts the closed range from 0 to 1: both 0 and 1 are stored, while 1.01 or -0.01 throws
     * before anything changes. A valid value is copied into the existing box and then the scale is
     * invalidated.
     */
    public void setFillerVolume(final Single fillerVolume)
    {
        if (!Single.opLessThan(fillerVolume, new Single(0.0F)).mValue && !Single.opGreaterThan(fillerVolume, new Single(1.0F)).mValue)
        {
            this.fillerVolume.set(fillerVolume);
            this.invalidate();
        }
        else
        {
            throw new ArgumentException(new String("The margin should be between zero and one."));
        }
    }
    
    public LinearStripCollection getStrips()
    {
        return this.strips;
    }
    
    /**
     * Rejects null with ArgumentNullException and points the new collection back at this scale.
     * Only the field and that back-reference change; the node child and the observer registered in
     * the constructor stay as they were.
     */
    public void setStrips(final LinearStripCollection strips)
    {
        if (LinearStripCollection.areEqual(strips, (LinearStripCollection)null).mValue)
        {
            throw new ArgumentNullException();
        }
        this.strips = strips;
        this.strips.setScale(this);
    }
    
    public Single getSize()
    {
        return this.size;
    }
    
    /**
     * Throws ArgumentException when the Single.x check against zero holds; otherwise the value is
     * copied into the existing box and the scale is invalidated.
     */
    public void setSize(final Single size)
    {
        if (Single.x(size, new Single(0.0F)).mValue)
        {
            throw new ArgumentException(new String("The lenght should be greater than zero."));
        }
        
        this.size.set(size);
        this.invalidate();
    }
    
    /**
     * Derived from the size setting and the width of the gauge metrics bounds, so it needs a gauge
     * to be attached and changes whenever the gauge bounds do.
     */
    private Single getEffectiveSize()
    {
        return Single.g(this.getSize(), this.getGauge().getMetrics().getBounds().getWidth());
    }
    
    public LayoutAttributes getLayout()
    {
        return this.layout;
    }
    
    /**
     * For the AnchorPoint layout target, the node transform is set here from the scale's own
     * bounds with an empty offset. For every other target, updateTickRegion sets it in the arrange
     * pass instead, and that method returns early for AnchorPoint, so each target has exactly one
     * place that sets the transform.
     */
    @Override
    public void rootNode_Update(Object sender, RenderContext ctx)
    {
        super.rootNode_Update(sender, ctx);
        
        if (LayoutTarget.Underlying.valueEquals(this.getLayout().getTarget(), LayoutTarget.AnchorPoint.mUnderlyingValue).mValue)
        {
            RectangleConverter gaugeBounds = this.getScaleBounds().copy();
            DigitalNode digitalNode = new DigitalNode(this, gaugeBounds.getSize().copy(), PointF.Empty.copy());
            
            this.getNode().setTransform(digitalNode.getTransform());
        }
    }
    
    /**
     * Merges the layout's alignment with the gauge metrics alignment; both computeOffsets and
     * updateTickRegion branch on the result.
     */
    private com.belnevo.sfxnet.internal.ContentAlignment.Underlying computeAnchor()
    {
        return DigitalNode.combineAlignment(this.getLayout().getAlignment().copy(), this.getGauge().getMetrics().getAlignment().copy());
    }
    
    /**
     * Keeps the size of the context bounds and moves only the origin, using computeOffsets.
     */
    private RectangleConverter computeBounds(ScaleContext context)
    {
        return new RectangleConverter(this.computeOffsets(context).copy(), context.getBounds().getSize().copy());
    }
    
    /**
     * The AnchorPoint target just uses the origin of the context bounds. Otherwise dx comes from
     * whichever of the groups 1/16/256, 2/32/512 or 4/64/1024 holds the alignment, and dy from the
     * groups 1/2/4, 16/32/64 or 256/512/1024, so each alignment picks one case in each switch. Any
     * other value leaves that coordinate at 0.
     */
    private PointF computeOffsets(ScaleContext context)
    {
        RectangleConverter gaugeBounds = context.getBounds().copy();
        
        if (LayoutTarget.Underlying.valueEquals(this.getLayout().getTarget(), LayoutTarget.AnchorPoint.mUnderlyingValue).mValue)
        {
            return new PointF(gaugeBounds.getX().cloneSingle(), gaugeBounds.getY().cloneSingle());
        }
        else
        {
            com.belnevo.sfxnet.internal.ContentAlignment.Underlying scaleAlign = this.computeAnchor().copy();
            RectangleConverter radial = context.getPrimaryReference().getBounds().copy();
            RectangleConverter leftPanel = context.getSecondaryReference().getBounds().copy();
            RectangleConverter scaleBounds = this.getScaleBounds().copy();
            
            Single dx = new Single(0.0f);
            switch (scaleAlign.mValue)
            {
                case 1:
                case 16:
                case 256:
                    dx.set(leftPanel.getX());
                    break;
                case 2:
                case 32:
                case 512:
                    dx.set(Single.opSubtraction(scaleBounds.getX(),
                            Single.e(Single.opSubtraction(gaugeBounds.getWidth(), scaleBounds.getWidth()), new Single(2.0f))));
                    break;
                case 4:
                case 64:
                case 1024:
                    // Example: with a secondary reference at x 10 and width 40 and a gauge width
                    // of 200, dx = 10 - (200 - 40) = -150.
                    dx.set(Single.opSubtraction(leftPanel.getX(), Single.opSubtraction(gaugeBounds.getWidth(), leftPanel.getWidth())));
                    break;
                default:
                    break;
            }
            
            Single dy = new Single(0.0f);
            switch (scaleAlign.mValue)
            {
                case 1:
                case 2:
                case 4:
                    dy.set(radial.getY());
                    break;
                case 16:
                case 32:
                case 64:
                    dy.set(Single.opSubtraction(scaleBounds.getY(),
                            Single.e(Single.opSubtraction(gaugeBounds.getHeight(), scaleBounds.getHeight()), new Single(2.0f))));
                    break;
                case 256:
                case 512:
                case 1024:
                    // Same shape as the dx case above, using the primary reference's y and height
                    // against the gauge height.
                    dy.set(Single.opSubtraction(radial.getY(), Single.opSubtraction(gaugeBounds.getHeight(), radial.getHeight())));
                    break;
                default:
                    break;
            }
            
            return new PointF(dx.cloneSingle(), dy.cloneSingle());
        }
    }
    
    /**
     * Handles only the first label (with Near) and the last label (with Far); labels in between
     * are handled by computeMaxLabelExtent.
     */
    private void layoutEdgeLabels(ScaleContext context)
    {
        LabelCollection labels = context.getLabels();
        
        this.placeEdgeLabel(StringAlignment.Near.mUnderlyingValue.getRawValue(), labels.getFirst(), context);
        this.placeEdgeLabel(StringAlignment.Far.mUnderlyingValue.getRawValue(), labels.getLast(), context);
    }
    
    /**
     * Does nothing for a null item, or when the extents already hold an entry for the label's
     * value, so within one context the first offset stored for a value is kept. An offset is
     * computed only for a label that is not outside the bounds but is too wide for them. It comes
     * from the fitted width and the label's width, and the Far label's offset is combined with -1.
     */
    private void placeEdgeLabel(StringAlignment.Underlying align, LabelItem item, ScaleContext context)
    {
        if (LabelItem.areEqual(item, (LabelItem)null).mValue)
        {
            return;
        }
        
        LabelPayload labelData = (LabelPayload)item.getTag();
        if (context.getExtents().contains(labelData.getValue().cloneDouble()).mValue)
        {
            return;
        }
        
        RectangleConverter gaugeBounds = this.computeBounds(context).copy();
        
        if (LabelItem.areNotEqual(item, (LabelItem)null).mValue)
        {
            if (Boolean.negate(item.isOutside(gaugeBounds.copy())).mValue)
            {
                if (item.exceedsWidth(gaugeBounds.copy()).mValue)
                {
                    Single offset = Single.e(item.fitTo(gaugeBounds.copy(),
                            SizeDimensionType.Width.mUnderlyingValue.copy()).copy().getWidth(), item.getWidth()).cloneSingle();
                    if (StringAlignment.Underlying.i(align, StringAlignment.Far.mUnderlyingValue).mValue)
                    {
                        offset = Single.g(offset, Single.valueOf(Int32.opUnaryNegation(new Int32(1))));
                    }
                    // The offset is stored only when the value derived from it through ap.a with 4
                    // and then ap.c is at most 0.5; otherwise nothing is recorded for this label.
                    if (Double.lessOrEqual(
                            ap.c(ap.a(Double.R(offset.cloneSingle()), new Int32(4)).cloneDouble().cloneDouble()),
                            new Double(0.5)).mValue)
                    {
                        context.getExtents().put(labelData.getValue().cloneDouble(), offset.cloneSingle());
                    }
                }
            }
        }
    }
    
    /**
     * Works in two passes. The first collects the section of every visible label that does not fit
     * the bounds with the configured label gap. The second hides every visible label whose owner
     * has one of those sections, so all labels of a section disappear together even if only one of
     * them overflowed.
     */
    private void hideOverlappingLabels(ScaleContext context)
    {
        RectangleConverter gaugeBounds = this.computeBounds(context).copy();
        LabelCollection labels = context.getLabels();
        
        // Collect the sections of the labels that do not fit the bounds
        ArrayList hidden = new ArrayList();
        ax labelsEnum = ((ab)labels).getItemEnumerator();
        while (Boolean.equal(labelsEnum.aX(), new Boolean(true)).mValue)
        {
            LabelItem item = (LabelItem)labelsEnum.aW();
            if (Boolean.negate(item.isVisible()).mValue)
            {
                continue;
            }
            if (Boolean.negate(item.fitsWithin(gaugeBounds.copy(), AssemblySettings.getInstance().getLabelGap().cloneSingle()))
                    .mValue)
            {
                hidden.add(((LabelPayload)item.getTag()).getOwner().getSection());
            }
        }
        
        // With nothing collected the second pass is skipped. A section collected twice does no
        // harm, because the inner loop stops at the first match.
        if (Int32.greater(hidden.getCount(), new Int32(0)).mValue)
        {
            labelsEnum = ((ab)labels).getItemEnumerator();
            while (Boolean.equal(labelsEnum.aX(), new Boolean(true)).mValue)
            {
                LabelItem item = (LabelItem)labelsEnum.aW();
                if (Boolean.negate(item.isVisible()).mValue)
                {
                    continue;
                }
                
                LabelPayload labelData = (LabelPayload)item.getTag();
                ax tickLabelsEnum = ((ab)hidden).getItemEnumerator();
                while (Boolean.equal(tickLabelsEnum.aX(), new Boolean(true)).mValue)
                {
                    BaseSection tick = (BaseSection)tickLabelsEnum.aW();
                    if (BaseSection.areEqual(labelData.getOwner().getSection(), tick).mValue)
                    {
                        item.hide();
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Starts at 1 and takes into account only visible labels that are not contained in the bounds.
     * With no such labels, the stored extent is 1.
     */
    private void computeMaxLabelExtent(ScaleContext context)
    {
        RectangleConverter gaugeBounds = computeBounds(context).copy();
        LabelCollection labels = context.getLabels();
        ExtentHolder extentHolder = context.getExtents();
        
        Single maxExtent = new Single(1f);
        
        ax labelsEnum = ((ab)labels).getItemEnumerator();
        while (Boolean.equal(labelsEnum.aX(), new Boolean(true)).mValue)
        {
            LabelItem item = (LabelItem)labelsEnum.aW();
            if (Boolean.negate(item.isVisible()).mValue)
            {
                continue;
            }
            if (gaugeBounds.contains(item.getBounds().copy()).mValue)
            {
                continue;
            }
            
            LabelPayload labelData = ((LabelPayload)item.getTag());
            
            SizeDimensionType.Underlying labelSize = SizeDimensionType.None.mUnderlyingValue.copy();
            // Labels between the first and last are fitted in both dimensions. The first and last
            // are fitted only when they are too tall, and otherwise skipped, because
            // placeEdgeLabel deals with their width.
            if (LabelItem.areNotEqual(item, labels.getFirst()).mValue
                    && LabelItem.areNotEqual(item, labels.getLast()).mValue)
            {
                labelSize.assign(SizeDimensionType.Both.mUnderlyingValue);
            }
            else if (item.exceedsHeight(gaugeBounds.copy()).mValue)
            {
                labelSize.assign(SizeDimensionType.Height.mUnderlyingValue);
            }
            if (SizeDimensionType.Underlying.valueEquals(labelSize, SizeDimensionType.None.mUnderlyingValue).mValue)
            {
                continue;
            }
            
            RectangleConverter layout = item.fitTo(gaugeBounds.copy(), labelSize.copy())
                    .copy();
            
            Single layoutExtent = new Single(1f);
            Single layoutWidth = item.measureWidth(layout.copy()).cloneSingle();
            Single layoutHeight = item.measureHeight(layout.copy()).cloneSingle();
            
            switch (labelSize.mValue)
            {
                case 1:
                    layoutExtent.set(layoutHeight);
                    break;
                case 2:
                    layoutExtent.set(layoutWidth);
                    break;
                // When fitting both dimensions and one measured dimension is 0, the other is used
                // on its own rather than being combined with 0 through ap.D.
                case 3:
                    if (Single.isEqual(layoutHeight, new Single(0.0f)).mValue)
                    {
                        layoutExtent.set(layoutWidth);
                    }
                    else if (Single.isEqual(layoutWidth, new Single(0.0f)).mValue)
                    {
                        layoutExtent.set(layoutHeight);
                    }
                    else
                    {
                        layoutExtent.set(ap.D(layoutHeight.cloneSingle(), layoutWidth.cloneSingle()));
                    }
                    break;
                default:
            }
            
            // Non-positive extents are ignored, so a label that measured 0 cannot change the
            // running value.
            if (Single.opGreaterThan(layoutExtent, new Single(0f)).mValue)
            {
                maxExtent.set(ap.D(maxExtent.cloneSingle(), layoutExtent.cloneSingle()));
            }
        }
        extentHolder.setExtent(maxExtent.cloneSingle());
    }
    
    /**
     * Sets the node transform for every target except AnchorPoint, which rootNode_Update covers.
     * MiddleRight, BottomLeft and BottomCenter use the scale bounds size with no offset. All other
     * alignments use the primary reference's size and an offset built from its position.
     */
    private void updateTickRegion(ScaleContext context)
    {
        if (LayoutTarget.Underlying.valueEquals(this.getLayout().getTarget(), LayoutTarget.AnchorPoint.mUnderlyingValue).mValue)
        {
            return;
        }
        
        RectangleConverter gaugeBounds = this.getScaleBounds().copy();
        
        DigitalNode digitalNode = null;
        com.belnevo.sfxnet.internal.ContentAlignment.Underlying scaleAlign = this.computeAnchor().copy();
        if (Boolean.valueOf(scaleAlign.mValue == com.belnevo.sfxnet.internal.ContentAlignment.MiddleRight.mUnderlyingValue.mValue).mValue
                || Boolean.valueOf(scaleAlign.mValue == com.belnevo.sfxnet.internal.ContentAlignment.BottomLeft.mUnderlyingValue.mValue).mValue
                || Boolean.valueOf(scaleAlign.mValue == com.belnevo.sfxnet.internal.ContentAlignment.BottomCenter.mUnderlyingValue.mValue).mValue)
        {
            digitalNode = new DigitalNode(this, gaugeBounds.getSize().copy(), PointF.Empty.copy());
        }
        else
        {
            RectangleConverter stripBounds = context.getPrimaryReference().getBounds().copy();
            Single tickWidth = stripBounds.getX().cloneSingle();
            // For TopRight, TopLeft, MiddleCenter and TopCenter the x position is combined with
            // -1; other alignments such as MiddleLeft keep it as it is.
            if (Boolean.valueOf(scaleAlign.mValue == com.belnevo.sfxnet.internal.ContentAlignment.TopRight.mUnderlyingValue.mValue).mValue
                    || Boolean.valueOf(scaleAlign.mValue == com.belnevo.sfxnet.internal.ContentAlignment.TopLeft.mUnderlyingValue.mValue).mValue)
            {
                tickWidth = Single.g(tickWidth, Single.valueOf(Int32.opUnaryNegation(new Int32(1))));
            }
            else if (Boolean.valueOf(scaleAlign.mValue == com.belnevo.sfxnet.internal.ContentAlignment.MiddleCenter.mUnderlyingValue.mValue).mValue
                    || Boolean.valueOf(scaleAlign.mValue == com.belnevo.sfxnet.internal.ContentAlignment.TopCenter.mUnderlyingValue.mValue).mValue)
            {
                tickWidth = Single.g(tickWidth, Single.valueOf(Int32.opUnaryNegation(new Int32(1))));
            }
            
            // The y offset is the negated bottom edge of the primary reference: with y 20 and
            // height 30 it becomes -50.
            Single tickHeight = Single.opUnaryNegation(
                    Single.opAddition(stripBounds.getY(), stripBounds.getHeight())).cloneSingle();
            
            digitalNode = new DigitalNode(this,
                    stripBounds.getSize().copy(),
                    new PointF(tickWidth.cloneSingle(), tickHeight.cloneSingle()).copy());
        }
        
        this.getNode().setTransform(digitalNode.getTransform());
    }
    
    /**
     * The base layout runs first. The two flags are checked separately, so a context that reports
     * both passes runs all four steps. Within a pass, the order matters: the maximum extent is
     * computed before the edge labels add their entries, and labels are hidden before the
     * transform is set.
     */
    @Override
    public void layout(final ScaleContext context)
    {
        super.layout(context);
        
        if (context.isMeasurePass().mValue)
        {
            this.computeMaxLabelExtent(context);
            this.layoutEdgeLabels(context);
        }
        
        if (context.isArrangePass().mValue)
        {
            this.hideOverlappingLabels(context);
            this.updateTickRegion(context);
        }
    }
    
    public Single roundToPixels(Single value)
    {
        // Goes through a double, ap.a with 5, and back to Single.
        return Single.a(ap.a(Double.R(value.cloneSingle()), new Int32(5)));
    }
    
    /**
     * The call order FillerVolume, Inverted, Layout, Size, Stripes is the order of the persisted
     * entries. After each value entry is processed, the field is set from the entry's value, so
     * whatever value the serializer leaves in the entry becomes the field's value.
     */
    @Override
    protected void persistProperties(Boolean deep, ObjectSerializer os)
    {
        super.persistProperties(deep.copyBoolean(), os);
        
        ObjectSerializer.SingleEntry sb = new ObjectSerializer.SingleEntry(new String("FillerVolume"), this.fillerVolume,
                DEFAULT_FILLER_VOLUME);
        os.persistSingle(sb).copyBoolean();
        this.fillerVolume.set(sb.value);
        
        ObjectSerializer.BooleanEntry bb = new ObjectSerializer.BooleanEntry(new String("Inverted"), this.inverted, DEFAULT_INVERTED);
        os.persistBoolean(bb).copyBoolean();
        this.inverted.setBool(bb.value);
        
        os.persistObject(new String("Layout"), this.layout, (String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
        sb = new ObjectSerializer.SingleEntry(new String("Size"), this.size, DEFAULT_SIZE);
        os.persistSingle(sb).copyBoolean();
        this.size.set(sb.value);
        // Saved under the name "Stripes", which matches ShouldSerializeStripes, with the Reuse and
        // Collection flags combined.
        os.persistObject(new String("Stripes"), this.strips, (String)null,
                ObjFlags.Underlying.or(ObjFlags.Reuse.mUnderlyingValue,
                        ObjFlags.Collection.mUnderlyingValue).copy());
    }
    
    /**
     * True when the collection holds at least one strip.
     */
    public Boolean ShouldSerializeStripes()
    {
        return Int32.notEqual(this.getStrips().count(), new Int32(0));
    }
    
    /**
     * A rectangle sitting above the baseline: with thickness 10 and an effective size of 160 it is
     * x 0, y -10, width 160, height 10.
     */
    private RectangleConverter getScaleBounds()
    {
        return new RectangleConverter(
                new PointF(new Single(0.0F), Single.opUnaryNegation(this.getThickness()).cloneSingle()).copy(),
                new SizeCollection(this.getEffectiveSize().cloneSingle(), this.getThickness().cloneSingle()).copy());
    }
    
    @Override
    public StripCollection getStripCollection()
    {
        return this.getStrips();
    }
    
    /**
     * A zero span returns 0 before the division, so a degenerate range maps every value to the
     * start. Example: with min 0, max 100, effective size 200 and value 25, the offset is 200 /
     * 100 * 25 = 50, or 200 - 50 = 150 when inverted.
     */
    @Override
    public Single valueToOffset(final Double value)
    {
        if (Double.equal(this.getScaleMin(), this.getScaleMax()).mValue)
        {
            return new Single(0f);
        }
        
        // The clamped value is written back into the argument object, so the caller's Double holds
        // the clamped value after the call.
        value.set(this.clampValue(value.cloneDouble()));
        Double offset = Double.opMultiply(
                Double.opDivision(Double.R(this.getEffectiveSize()), Double.opSubtraction(this.getScaleMax(), this.getScaleMin())), Double.opSubtraction(value, this.getScaleMin()))
                .cloneDouble();
        
        if (this.isInverted().mValue)
        {
            offset.set(Double.opSubtraction(Double.R(this.getEffectiveSize()), offset));
        }
        
        return Single.a(offset);
    }
    
    public Single valueToPixel(Double value) { return valueToOffset(value); }

    /** The scale's Min and Max values (Min is the larger one on a reversed scale). */
    public Double getMinimum() { return getMin(); }

    public Double getMaximum() { return getMax(); }

    /**
     * The inverse of valueToOffset. Because offset is the same object as the argument, inversion
     * also changes the caller's Single. Example: with min 0, max 100 and effective size 200,
     * offset 50 gives 50 * 100 / 200 + 0 = 25; inverted, 150 first becomes 50 and also gives 25.
     */
    @Override
    public Double offsetToValue(final Single value)
    {
        Single offset = value;
        if (this.isInverted().mValue)
        {
            offset.set(Single.opSubtraction(this.getEffectiveSize(), offset));
        }
        
        Double result = Double
                .opAddition(Double.opDivision(Double.opMultiply(Double.R(offset), Double.opSubtraction(this.getScaleMax(), this.getScaleMin())),
                Double.R(this.getEffectiveSize())), this.getScaleMin())
                .cloneDouble();
        
        // Clamp the result to the allowed range
        result.set(ap.d(this.getMinimum().cloneDouble(), result.cloneDouble()));
        result.set(ap.e(this.getMaximum().cloneDouble(), result.cloneDouble()));
        
        // The result is converted back to an offset and passed, with the adjusted offset and a
        // tolerance of 3, to ImageTypeSerializer.verify.
        Single back = this.valueToOffset(result.cloneDouble());
        
        ImageTypeSerializer.verify(offset.cloneSingle(), back.cloneSingle(), new Single(3.0F));
        
        return result;
    }
    
    /**
     * Uses only the x coordinate of the point; y and the flags play no part in the value.
     */
    @Override
    public Double hitTestValue(com.belnevo.sfxnet.internal.PointF position, IndicatorSubHitTests.Underlying flags)
    {
        return this.offsetToValue(position.getX().cloneSingle());
    }
    
    /**
     * A new helper is created on each call; it reads the scale live rather than taking a snapshot.
     */
    @Override
    public TickSettings createTickSettings()
    {
        return new LabelMetricsHelper(this);
    }
    
    /**
     * The strip collection is shared by reference between the two scales, while size, filler
     * volume and inverted are copied into this scale's own boxes. The layout is not taken from the
     * source.
     */
    @Override
    public Object copyFrom(final Object value)
    {
        super.copyFrom((LinearScale)value);
        
        this.strips = ((LinearScale)value).strips;
        this.size.set(((LinearScale)value).size);
        this.fillerVolume.set(((LinearScale)value).fillerVolume);
        this.inverted.setBool(((LinearScale)value).inverted);
        
        return this;
    }
    
    /**
     * The base reset runs first; then the value boxes are replaced with newly constructed ones.
     */
    @Override
    public void reset()
    {
        super.reset();
        this.initFields();
    }
    
    /**
     * Creates new objects instead of changing the old ones, so references handed out earlier by
     * the getters no longer follow this scale.
     */
    @Override
    public void initFields()
    {
        this.size = new Single();
        this.fillerVolume = new Single();
        this.inverted = new Boolean();
    }
    
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }
    
    /**
     * Tick settings derived on every call from the scale's effective size and its gauge's metrics,
     * so they follow resizes without any cache.
     */
    private static final class LabelMetricsHelper extends Object implements TickSettings, Serializable
    {
        private static final float OFFSET_FLOAT = 3.75F;
        private static final Single OFFSET = new Single(3.75F);
        private LinearScale scale = (LinearScale)null;
        private static final long serialVersionUID = 1745758849L;
        
        public LabelMetricsHelper(LinearScale scale)
        {
            this.scale = scale;
        }
        
        /**
         * The gauge metrics' scaleLength applied to the effective size.
         */
        public Single getStepValue()
        {
            return this.scale.getGauge().getMetrics().scaleLength(
                    this.scale.getEffectiveSize().cloneSingle());
        }
        
        public Single getMinValue()
        {
            return new Single(0.2F);
        }
        
        /**
         * The gauge metrics' scaleLength applied to 1.
         */
        public Single getMaxValue()
        {
            return this.scale.getGauge().getMetrics().scaleLength(
                    new Single(1f));
        }
        
        /**
         * Derived from the bounds' width and height through Single.e, combined with OFFSET through
         * Single.g, and converted to Int32.
         */
        public Int32 getDivisionCount()
        {
            SizeCollection boundsSize = this.scale.getGauge().getMetrics().getBounds().getSize()
                    .copy();
            Single aspectRatio = Single.e(boundsSize.getX(), boundsSize.getY()).cloneSingle();
            return Int32.valueOf(Single.g(OFFSET, aspectRatio).cloneSingle());
        }
        
        /**
         * The length between two major tickmarks: the scale's length times the major step over
         * the span.
         */
        public Single getSpacing()
        {
            // The absolute value keeps the span positive when min is larger than max; a zero span
            // returns 0 to avoid dividing by zero. Example: step 200, major tickmark value 10 and
            // span 100 give 200 * 10 / 100 = 20.
            double span = Math.abs(this.scale.getMax().mValue - this.scale.getMin().mValue);
            if (span == 0.0)
                return new Single(0.0F);
            return new Single((float)(this.getStepValue().mValue * this.scale.getTickmarkSet().getMajorTickmark().getValue().mValue / span));
        }
        
        private void writeObject(ObjectOutputStream stream) throws IOException
        {
            // A single version byte comes first, and readObject reads it back with readByte before
            // anything else.
            stream.write((byte)1);
            stream.writeObject(this.scale);
        }
        
        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
        {
            byte version = 0;
            
            version = stream.readByte();
            
            // The scale is read only for versions above 0; a version-0 stream leaves it null.
            if (version > 0)
            {
                this.scale = (LinearScale)stream.readObject();
            }
        }
    }
    
    /**
     * Writes version byte 1, then strips, layout, size, fillerVolume and inverted; readObject must
     * read them back in this exact order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        stream.write((byte)1);
        stream.writeObject(this.strips);
        stream.writeObject(this.layout);
        stream.writeObject(this.size);
        stream.writeObject(this.fillerVolume);
        stream.writeObject(this.inverted);
    }
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        byte version = 0;
        
        version = stream.readByte();
        
        // Deserialization does not run this class's constructors or field initialisers, so the
        // boxes are created here first. The layout is read only for versions above 0, and for an
        // older stream it remains null.
        this.initFields();
        this.strips = (LinearStripCollection)stream.readObject();
        if (version > 0)
            this.layout = (LayoutAttributes)stream.readObject();
        this.size = (Single)stream.readObject();
        this.fillerVolume = (Single)stream.readObject();
        this.inverted = (Boolean)stream.readObject();
    }
    
    /**
     * Changing this value makes previously serialized streams unreadable by this class.
     */
    private static final long serialVersionUID = -1781454445L;
    
    /**
     * Builds the boxed defaults with the same values as DEFAULT_SIZE_FLOAT,
     * DEFAULT_FILLER_VOLUME_FLOAT and DEFAULT_INVERTED_BOOLEAN.
     */
    static
    {
        DEFAULT_SIZE = new Single(0.8F);
        DEFAULT_FILLER_VOLUME = new Single(1.0F);
        DEFAULT_INVERTED = new Boolean(false);
    }
}
