/*
 * Provides the abstract base for gauges that show a value through indicators placed on scales. The
 * scale collection is built lazily by a subclass factory, and one scale is kept flagged as main.
 * The value accessors all forward to the first indicator flagged active, which is found, promoted
 * or created on demand. The shadow effect chooses a lazily built renderer, and a gauge nested in a
 * parent Gauge uses its parent's renderer. Mouse handling tracks a drag across mouse-down,
 * mouse-up and click calls and turns pointer positions into indicator values by inverting the node
 * transforms. Custom Java serialization writes the state fields and handler chains after a
 * one-byte format marker.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.IndicatorSubHitTests;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Queue;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Cursor;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.Point;

import com.belnevo.sfxnet.internal.Matrix;

import java.io.Serializable;

/**
 * Subclasses supply the concrete collection, scale and indicator types through the three abstract
 * factory methods. Everything else in the class works on those objects only through the Scale,
 * ScaleCollection and Indicator APIs.
 */
public abstract class Gauge extends BaseGauge implements
        GaugeValue,
        Serializable
{
    /**
     * Fixed stream identifier for Java serialization; changing it makes streams written earlier
     * unreadable by this class.
     */
    private static final long serialVersionUID = 1695625315L;
    public static final String DESIGNER_TYPE_NAME = new String("PelvoRix.Designer.Gauge, Culture=neutral, PublicKeyToken=a1878e2052c08dce, Version = 2.0.0.0");
    /**
     * Shared template value built once from underlying value 0. The protected constructor copies
     * it into each new instance, and serializeProperties passes it to serializeValue as the
     * default for the Shadow property.
     */
    private static final ShadowEffect.Underlying defaultShadow;
    static
    {
        defaultShadow = new ShadowEffect.Underlying(0);
    }

    /**
     * Stays null until getScales or setScales first runs. Read it through getScales so the
     * subclass factory gets the chance to create it.
     */
    private ScaleCollection scales = (ScaleCollection) null;
    /**
     * Cached renderer for the current shadow effect. setShadow disposes it and sets it back to
     * null, so the next getRenderer call builds one that matches the new effect.
     */
    private ShadowRenderer renderer = (ShadowRenderer) null;
    /**
     * Kept as a mutable holder: the constructor, setShadow and copyFrom assign into it rather than
     * replacing it, while readObject and initializeGaugeFields replace it.
     */
    private ShadowEffect.Underlying shadow = new ShadowEffect.Underlying();

    /**
     * Multicast handler chain built by combine and remove in the add and remove methods. It is
     * null while no handler is registered, which is why each raise checks it first.
     */
    private ValueChangedHandler2 changedHandler = (ValueChangedHandler2) null;

    /**
     * Set by a mouse-down on an indicator that can be dragged, and set back to null by a click
     * that ends the drag or by the next mouse-down that starts over.
     */
    private DragState dragState = (DragState) null;


    /**
     * Only this constructor seeds shadow from defaultShadow. The int overload leaves it at the
     * value from its field initializer and hands the argument to BaseGauge.
     */
    protected Gauge()
    {
        this.shadow.assign(Gauge.defaultShadow);
    }

    public Gauge(int i)
    {
        super(i);
    }

    /**
     * Only looks up the indicator: unlike getOrCreateIndicator, it never creates, adds or
     * activates one, so calling it does not change the scales.
     */
    public Boolean hasIndicator()
    {
        return Indicator.opInequality(this.findActiveIndicator(), (Indicator) null);
    }

    /**
     * Resolution order: first, the first indicator already flagged active in any scale. Next, the
     * first indicator of the first scale that has any, which then becomes active. Last, a new
     * indicator from createIndicator, flagged active and added to the main scale. Example: scale A
     * has no indicators and scale B holds x and y, none active; the loop skips A, flags x active
     * and returns x.
     */
    public Indicator getOrCreateIndicator()
    {
        Indicator retval = this.findActiveIndicator();

        if (Indicator.opEquality(retval, (Indicator) null).mValue)
        {
            // Fetched before the search, so getActiveScale may flag or create a main scale even
            // when an existing indicator is found afterwards.
            final Scale activeScale = this.getActiveScale();
            try
            {
                Enumerable list = this.getScales();
                for (Enumerator it = list.getEnumerator(); Boolean.equalsValue(it.moveNext(), new Boolean(true)).mValue; )
                {
                    Scale scaleNative = (Scale) it.getCurrent();
                    // Scales without indicators are skipped, and the break stops at the first
                    // scale that has one, so later scales are never examined.
                    if (Int32.greaterThan(scaleNative.getIndicators().getCount(), new Int32(0)).mValue)
                    {
                        retval = scaleNative.getIndicators().getItemIndicator(new Int32(0));
                        retval.setActive(new Boolean(true));
                        break;
                    }
                }
            }
            finally
            {
                ;
            }

            // Reached only when no scale held any indicator at all, so the new indicator is the
            // first one in the gauge.
            if (Indicator.opEquality(retval, (Indicator) null).mValue)
            {
                retval = this.createIndicator();
                retval.setActive(new Boolean(true));
                activeScale.getIndicators().add(retval);
            }
        }

        return retval;
    }

    /**
     * Swaps the active indicator for the given one. Both checks run before any change: null is
     * rejected, and so is a type that the main scale's indicator collection does not support. The
     * previous indicator is removed from its own scale, which need not be the main scale; if none
     * existed, getOrCreateIndicator first creates one, which is then removed again.
     */
    public void setIndicator(Indicator indicator)
    {
        if (Indicator.opEquality(indicator, (Indicator) null).mValue)
        {
            throw new com.belnevo.sfxnet.internal.NullArgumentException();
        }

        if (Boolean.not(this.getActiveScale().getIndicators().isSupportedType(indicator.getNetType())).mValue)
        {
            throw new com.belnevo.sfxnet.internal.InvalidArgumentException(new String("The type of the indicator is not valid for the type of the gauge."));
        }

        Indicator previousIndicator = this.getOrCreateIndicator();
        // The removal is bracketed by setUpdating(true) and setUpdating(false) on the owning
        // collection, the same pattern this class uses around other bulk changes to collections.
        previousIndicator.getScale().getIndicators().setUpdating(new Boolean(true));
        previousIndicator.getScale().getIndicators().remove(previousIndicator);
        previousIndicator.getScale().getIndicators().setUpdating(new Boolean(false));

        // Guards against adding the same indicator twice when it already belongs to the main
        // scale. If it was the previous indicator, it was just removed and so is added back here.
        if (Boolean.not(this.getActiveScale().getIndicators().contains(indicator)).mValue)
        {
            this.getActiveScale().getIndicators().add(indicator);
        }

        // Activation comes last. Because the previous active indicator has been removed,
        // findActiveIndicator then returns this one, unless another indicator flagged active sits
        // earlier in scale order.
        indicator.setActive(new Boolean(true));
    }

    /**
     * Common route for the GaugeValue accessors below; any of them can create an indicator the
     * first time it is called.
     */
    private GaugeValue getValueOwner()
    {
        return this.getOrCreateIndicator();
    }

    /**
     * getMainValue, setMainValueInternal and the value-object pair all read and write the value of
     * the same active indicator.
     */
    public com.belnevo.sfxnet.System.Object getMainValue()
    {
        return this.getOrCreateIndicator().getValue();
    }

    public void setMainValueInternal(com.belnevo.sfxnet.System.Object value)
    {
        this.getOrCreateIndicator().setValue(value);
    }

    public com.belnevo.sfxnet.System.Object getValueObject()
    {
        return this.getMainValue();
    }

    public void setValueObject(com.belnevo.sfxnet.System.Object value)
    {
        this.setMainValueInternal(value);
    }

    /**
     * Resolves the renderer in this order. A child of a Gauge parent always returns the parent's
     * renderer and never builds its own. Otherwise a renderer is built lazily, but only while
     * shadow is not None, so with None and nothing cached the result is null.
     */
    public ShadowRenderer getRenderer()
    {
        if (BaseGauge.opInequality(getParentGauge(), (BaseGauge) null).mValue && getParentGauge() instanceof Gauge)
        {
            return ((Gauge) getParentGauge()).getRenderer();
        }

        if (ShadowEffect.Underlying.notEquals(this.getShadow(),
                ShadowEffect.None.mUnderlyingValue).mValue && ShadowRenderer.opEquality(this.renderer,
                (ShadowRenderer) null).mValue)
        {
            // Chooses on the raw underlying value: 2 selects the alternate renderer, and every
            // other value that is not None selects the default one.
            switch (this.getShadow().mValue)
            {
                case 2:
                    this.renderer = new AlternateShadowRenderer(this);
                break;
                default:
                    this.renderer = new DefaultShadowRenderer(this);
                break;
            }
        }

        return this.renderer;
    }

    public ShadowEffect.Underlying getShadow()
    {
        return this.shadow;
    }

    /**
     * The value is checked on a copy by SizeValidator.validate before the field changes. The stale
     * renderer is then dropped, and rebuildRootNode runs last, once both shadow and renderer
     * reflect the new value.
     */
    public void setShadow(ShadowEffect.Underlying value)
    {
        SizeValidator.validate(value.copy());
        this.shadow.assign(value);

        if (ShadowRenderer.opInequality(this.renderer, (ShadowRenderer) null).mValue)
        {
            // Disposed before the reference is cleared so its resources are released. The next
            // getRenderer call constructs a replacement for the new effect.
            this.renderer.dispose();
            this.renderer = (ShadowRenderer) null;
        }

        this.rebuildRootNode();
    }

    /**
     * Each of these GaugeValue members forwards to the active indicator and so may create one on
     * first use.
     */
    public com.belnevo.sfxnet.System.Object getTagValue()
    {
        return this.getValueOwner().getTagValue();
    }

    public com.belnevo.sfxnet.System.Object getValue()
    {
        return this.getValueOwner().getValue();
    }

    public void setValue(com.belnevo.sfxnet.System.Object value)
    {
        this.getValueOwner().setValue(value);
    }

    public Double getDoubleValue()
    {
        return this.getValueOwner().getDoubleValue();
    }

    public void setDoubleValue(Double value)
    {
        this.getValueOwner().setDoubleValue(value);
    }

    /**
     * Adds up the indicator counts of every scale without activating or creating any indicator.
     * Example: scales holding 2 and 3 indicators give 5; an empty collection gives 0.
     */
    public Int32 getTotalIndicatorCount()
    {
        Int32 retval = new Int32(0);
        try
        {
            Enumerable list = this.getScales();
            for (Enumerator it = list.getEnumerator(); Boolean.equalsValue(it.moveNext(), new Boolean(true)).mValue; )
            {
                Scale scaleNative = (Scale) it.getCurrent();
                retval = Int32.add(retval, scaleNative.getIndicators().getCount());
            }
        }
        finally
        {
            ;
        }

        return retval;
    }

    /**
     * True only when every condition holds: a component exists and has an enabled parent, the
     * control is enabled, the gauge is not in design mode, and the viewport size is not empty.
     * Java's && stops at the first false test, so a missing component or parent is never
     * dereferenced.
     */
    public Boolean isInteractive()
    {
        return new Boolean((this.getComponent() != null && this.getComponent().getParent() != null && this.getComponent().getParent().isEnabled()) && this.isControlEnabled().mValue && Boolean.not(
                this.getDesignMode()).mValue && Size.notEqual(this.getViewport().getSize().copy(),
                Size.Empty.copy()).mValue);
    }

    /**
     * Disposes the cached renderer and then every indicator in every scale, and only after that
     * lets the base class release its own resources.
     */
    @Override
    protected void releaseResources()
    {
        if (ShadowRenderer.opInequality(this.renderer, (ShadowRenderer) null).mValue)
        {
            this.renderer.dispose();
        }

        try
        {
            Enumerable scales = this.getScales();
            for (Enumerator scaleIt = scales.getEnumerator(); Boolean.equalsValue(scaleIt.moveNext(), new Boolean(true)).mValue; )
            {
                Scale scale = (Scale) scaleIt.getCurrent();

                try
                {
                    Enumerable indicators = scale.getIndicators();
                    for (Enumerator indicatorsIt = indicators.getEnumerator(); Boolean.equalsValue(indicatorsIt.moveNext(), new Boolean(true)).mValue; )
                    {
                        Indicator indicator = (Indicator) indicatorsIt.getCurrent();
                        indicator.dispose();
                    }
                }
                finally
                {
                    ;
                }
            }
        }
        finally
        {
            ;
        }

        super.releaseResources();
    }

    @Override
    protected void serializeProperties(Boolean layout, ObjectSerializer serializer)
    {
        // The base properties are written first. The scale collection is then serialized between
        // setUpdating(true) and setUpdating(false), using the flags Reuse, Collection and
        // NoChildType combined with or.
        super.serializeProperties(layout.copy(), serializer);

        this.scales.setUpdating(new Boolean(true));
        serializer.serializeObject(new String("Scales"), this.scales, (String) null,
                ObjFlags.Underlying.or(ObjFlags.Underlying.or(ObjFlags.Reuse.mUnderlyingValue,
                        ObjFlags.Collection.mUnderlyingValue),
                        ObjFlags.NoChildType.mUnderlyingValue).copy());
        this.scales.setUpdating(new Boolean(false));

        // The value returned by serializeValue is assigned back into shadow, with defaultShadow
        // given as the default for the Shadow entry.
        this.shadow.assign((ShadowEffect.Underlying) serializer.serializeValue(new String("Shadow"),
                this.shadow.copy(),
                Gauge.defaultShadow.copy()));
    }

    /**
     * After the base handling, the renderer is invalidated only when the event carries no item.
     * The layout cache of every scale, and of every section in those scales, is invalidated on
     * every call regardless of the item.
     */
    @Override
    public void onBeforeInvalidate(InvalidatingEventArgs e)
    {
        super.onBeforeInvalidate(e);

        if (DigitGroup.opEquality(e.getItem(), (DigitGroup) null).mValue)
        {
            if (ShadowRenderer.opInequality(this.renderer, (ShadowRenderer) null).mValue)
            {
                this.renderer.invalidate();
            }
        }

        try
        {
            Enumerable scales = this.getScales();
            for (Enumerator scaleIt = scales.getEnumerator(); Boolean.equalsValue(scaleIt.moveNext(), new Boolean(true)).mValue; )
            {
                Scale scale = (Scale) scaleIt.getCurrent();
                scale.getLayoutCache().invalidate();

                try
                {
                    Enumerable sections = scale.getSections();
                    for (Enumerator sectionsIt = sections.getEnumerator(); Boolean.equalsValue(sectionsIt.moveNext(), new Boolean(true)).mValue; )
                    {
                        Section section = (Section) sectionsIt.getCurrent();
                        section.getLayoutCache().invalidate();
                    }
                }
                finally
                {
                    ;
                }
            }
        }
        finally
        {
            ;
        }
    }

    /**
     * Both results are discarded; the calls run only for their side effects, so that a main scale
     * and an active indicator exist once the inner gauges are prepared.
     */
    @Override
    public void prepareInnerGauges()
    {
        super.prepareInnerGauges();
        this.getActiveScale();
        this.getOrCreateIndicator();
    }

    /**
     * Factory for a single scale; getActiveScale calls it when the collection is empty.
     */
    public abstract Scale createScale();

    /**
     * Factory called once by getScales to create the collection lazily.
     */
    public abstract ScaleCollection createScaleCollection();

    /**
     * Factory called by getOrCreateIndicator when no scale holds any indicator; the result must be
     * a type the main scale's indicator collection supports.
     */
    public abstract Indicator createIndicator();

    /**
     * Creates the collection on the first call and returns the same instance afterwards, until
     * setScales replaces it.
     */
    public ScaleCollection getScales()
    {
        if (ScaleCollection.opEquality(this.scales, (ScaleCollection) null).mValue)
        {
            this.scales = this.createScaleCollection();
        }

        return this.scales;
    }

    /**
     * Null is rejected before anything changes. The old collection's node is detached from the
     * border's content node and the old collection is emptied inside setUpdating. Only then is the
     * new collection's node attached and the collection given this gauge, so a caller holding the
     * old collection finds it empty.
     */
    public void setScales(ScaleCollection value)
    {
        if (ScaleCollection.opEquality(value, (ScaleCollection) null).mValue)
        {
            throw new com.belnevo.sfxnet.internal.NullArgumentException();
        }

        if (ScaleCollection.opInequality(this.scales, (ScaleCollection) null).mValue)
        {
            this.getBorder().getContentNode().getChildren().remove(this.scales.getNode());
            this.scales.setUpdating(new Boolean(true));
            this.scales.Clear();
            this.scales.setUpdating(new Boolean(false));
        }

        this.scales = value;
        this.getBorder().getContentNode().getChildren().Add(this.scales.getNode());
        this.scales.setGauge(this);
    }

    @Override
    public void attachChildren()
    {
        // Goes through getScales, so the collection is created here if nothing has accessed it
        // yet.
        super.attachChildren();
        this.getBorder().getContentNode().getChildren().Add(this.getScales().getNode());
    }

    public Scale getScale(Int32 index)
    {
        // Looks up by position in the collection; the valid range of indexes is whatever the
        // collection's getScale accepts.
        return this.getScales().getScale(index.copy());
    }

    /**
     * Returns the first scale flagged main. If none is flagged, the first scale is flagged and
     * returned, and if the collection is empty a new scale from createScale is flagged main.
     * Example: three scales, none flagged main, so the scale at index 0 is flagged and returned.
     */
    public Scale getActiveScale()
    {
        Scale retval = (Scale) null;
        try
        {
            Enumerable scales = this.getScales();
            for (Enumerator scaleIt = scales.getEnumerator(); Boolean.equalsValue(scaleIt.moveNext(), new Boolean(true)).mValue; )
            {
                Scale scaleNative = (Scale) scaleIt.getCurrent();
                if (scaleNative.isMain().mValue)
                {
                    retval = scaleNative;
                    break;
                }
            }
        }
        finally
        {
            ;
        }

        if (Scale.opEquality(retval, (Scale) null).mValue)
        {
            if (Int32.greaterThan(this.getScales().getCount(), new Int32(0)).mValue)
            {
                retval = this.getScale(new Int32(0));
                retval.setMain(new Boolean(true));
            }
            else
            {
                retval = this.createScale();
                retval.setMain(new Boolean(true));
                this.scales.indexOfElement(retval);
            }
        }

        return retval;
    }

    /**
     * Walks the scales in order and the indicators inside each, returning the first one flagged
     * active, so when several are active the earliest wins. It returns null when none is active
     * and never creates anything.
     */
    public Indicator findActiveIndicator()
    {
        try
        {
            Enumerable scales = this.getScales();
            for (Enumerator scaleIt = scales.getEnumerator(); Boolean.equalsValue(scaleIt.moveNext(), new Boolean(true)).mValue; )
            {
                Scale scale = (Scale) scaleIt.getCurrent();

                try
                {
                    Enumerable indicators = scale.getIndicators();
                    for (Enumerator indicatorsIt = indicators.getEnumerator(); Boolean.equalsValue(indicatorsIt.moveNext(), new Boolean(true)).mValue; )
                    {
                        Indicator indicator = (Indicator) indicatorsIt.getCurrent();
                        if (indicator.isActive().mValue)
                        {
                            return indicator;
                        }
                    }
                }
                finally
                {
                    ;
                }
            }
        }
        finally
        {
            ;
        }

        return (Indicator) null;
    }

    /**
     * Gives false when no indicator is active, rather than creating one just to answer.
     */
    public Boolean ShouldSerializeMainValue()
    {
        Indicator indicator = this.findActiveIndicator();

        if (Indicator.opInequality(indicator, (Indicator) null).mValue)
        {
            return indicator.ShouldSerializeValue();
        }

        return new Boolean(false);
    }

    public void resetMainValue()
    {
        // The check keeps the reset from creating an indicator. When one is active,
        // getOrCreateIndicator returns that same indicator.
        if (Indicator.opInequality(this.findActiveIndicator(), (Indicator) null).mValue)
        {
            this.getOrCreateIndicator().resetValue();
        }
    }

    /**
     * Raises two channels. changedHandler fires only for changes on the active indicator and gets
     * EventArgs.Empty, while valueChangedHandler2 fires for every indicator and gets the original
     * event arguments. changedHandler is raised first.
     */
    public void onValueChangedEvent(IndicatorEventArgs e)
    {
        if (e.getIndicator().isActive().mValue && ValueChangedHandler2.opInequality(this.changedHandler,
                (ValueChangedHandler2) null).mValue)
        {
            this.changedHandler.invoke(new Object[]{
                    this, EventArgs.Empty});
        }

        if (IndicatorEventHandler.opInequality(this.valueChangedHandler2, (IndicatorEventHandler) null).mValue)
        {
            this.valueChangedHandler2.invoke(new Object[]{
                    this, e});
        }
    }

    /**
     * Forwards to mouseDownHandler with this gauge as sender; it does nothing while no handler is
     * registered.
     */
    public void onMouseDownEvent(NativeRangeEvent e)
    {
        if (NativeRangeEventHandler.opInequality(this.mouseDownHandler, (NativeRangeEventHandler) null).mValue)
        {
            this.mouseDownHandler.invoke(new Object[]{
                    this, e});
        }
    }

    /**
     * Forwards to mouseUpHandler with this gauge as sender; it does nothing while no handler is
     * registered.
     */
    public void onMouseUpEvent(NativeRangeEvent e)
    {
        if (NativeRangeEventHandler.opInequality(this.mouseUpHandler, (NativeRangeEventHandler) null).mValue)
        {
            this.mouseUpHandler.invoke(new Object[]{
                    this, e});
        }
    }

    // Returns the hit indicator target with the highest level, or null when no indicator was hit.
    private Target findTopHitTarget(Point result)
    {
        // Hit-tests at the given point; only bounds whose hit object is an Indicator can win.
        Enumerable list = this.hitTestBounds(result.copy());
        FoundTargetBound retval = (FoundTargetBound) null;
        try
        {
            for (Enumerator it = list.getEnumerator(); Boolean.equalsValue(it.moveNext(), new Boolean(true)).mValue; )
            {
                FoundTargetBound bound = (FoundTargetBound) it.getCurrent();
                if (Boolean.not(new Boolean(bound.getTarget().getHitObject() instanceof Indicator)).mValue)
                {
                    continue;
                }

                if (FoundTargetBound.opEquality(retval, (FoundTargetBound) null).mValue)
                {
                    retval = bound;
                    continue;
                }

                // Only a strictly higher level replaces the current best, so ties keep the bound
                // found first. Example: indicator bounds with levels 1, 3 and 3 return the first
                // bound of level 3.
                if (Int32.lessThan(retval.getLevel(), bound.getLevel()).mValue)
                {
                    retval = bound;
                }
            }
        }
        finally
        {
            ;
        }

        return FoundTargetBound.opEquality(retval, (FoundTargetBound) null).mValue ? (Target) null : retval.getTarget();
    }

    /**
     * Formatting follows the active indicator's rules, creating an indicator first if none exists.
     */
    public String formatValue(com.belnevo.sfxnet.System.Object value)
    {
        return this.getValueOwner().formatValue(value);
    }

    private void onChangedEvent(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {
        if (ValueChangedHandler2.opInequality(this.changedHandler, (ValueChangedHandler2) null).mValue)
        {
            this.changedHandler.invoke(new Object[]{
                    this, e});
        }
    }

    public Color getPaletteColor(Int32 colorIndex)
    {
        PaletteMappingTarget.Underlying mapping = new PaletteMappingTarget.Underlying();
        if (Int32.lessThan(colorIndex, new Int32(0)).mValue)
        {
            mapping.assign(PaletteMappingTarget.AlternateSection1.mUnderlyingValue);
        }

        // The index modulo 3 selects one of three palette sections. Example: index 7 gives 7 % 3 =
        // 1, which maps to AlternateSection2, while index 9 gives 0, which maps to
        // AlternateSection1.
        switch (Int32.modulo(colorIndex, new Int32(3)).mValue)
        {
            case 0:    // map color index 0, 3, 6, 9, 12, ...
                mapping.assign(PaletteMappingTarget.AlternateSection1.mUnderlyingValue);
            break;
            case 1:    // map color index 1, 4, 7, 10, 13, ...
                mapping.assign(PaletteMappingTarget.AlternateSection2.mUnderlyingValue);
            break;
            default:
                mapping.assign(PaletteMappingTarget.AlternateSection3.mUnderlyingValue);
            break;
        }

        return this.getMappedColor(mapping.copy());
    }

    @Override
    protected void serializeAppearance(Boolean layout, ObjectSerializer serializer)
    {
        super.serializeAppearance(layout.copy(), serializer);
    }

    // Maps the mouse position into the coordinate space of the indicator's scale and sets the indicator value there.
    private void setValueFromPoint(MouseEventArgs e, Indicator indicator,
            IndicatorSubHitTests.Underlying subHitTest)
    {
        ScaleElement scaleElement = (ScaleElement) indicator;
        Scale scale = indicator.getScale();
        try
        {
            // The matrix starts as identity and collects the transforms of the nodes that
            // collectPath queues between this gauge's node and the scale's node, appended in
            // dequeue order.
            Matrix docRect = new Matrix();
            try
            {
                docRect.reset();

                Queue digitGroups = new Queue();
                this.getNode().collectPath(scale.getNode(), digitGroups);

                while (Int32.greaterThan(digitGroups.getCount(), new Int32(0)).mValue)
                {
                    Matrix indicatorBounds = new Matrix();
                    try
                    {
                        // Reset to identity before fillTransform writes into it. The finally block
                        // disposes each temporary matrix even if filling or multiplying throws.
                        indicatorBounds.reset();
                        ((DigitGroup) digitGroups.dequeue()).fillTransform(indicatorBounds);
                        docRect.multiply(indicatorBounds, MatrixOrder.Append.mUnderlyingValue.copy());
                    }
                    finally
                    {
                        indicatorBounds.dispose();
                    }
                }

                try
                {
                    // The viewport frame is appended after the node transforms, so the composed
                    // matrix ends in viewport space.
                    Matrix gaugeTransform = this.getViewport().createFrame();
                    try
                    {
                        docRect.multiply(gaugeTransform, MatrixOrder.Append.mUnderlyingValue.copy());
                    }
                    finally
                    {
                        gaugeTransform.dispose();
                    }
                }
                catch (Throwable throwable)
                {
                    throw throwable;
                }

                PointF[] points = PointF.createArray(new Int32(1));

                // The mouse coordinates are converted to single-precision floats for the point
                // array used by transformPoints.
                points[0].set(Single.fromInt32(e.getX().copy()),
                        Single.fromInt32(e.getY().copy()));

                // Inverting the composed matrix maps the mouse point from viewport space back into
                // the scale's own space, which is where valueFromPoint reads it.
                docRect.invert();
                docRect.transformPoints(points);

                Double absValue = scale.valueFromPoint(points[0].copy(), subHitTest.copy()).copy();
                // The computed number is wrapped in a NumericalValue together with the indicator's
                // own null value before it is set on the indicator.
                indicator.setValue(new NumericalValue(absValue.copy(), indicator.getNullValue().copy(),
                        new Boolean(false)), new Boolean(true));
            }
            finally
            {
                docRect.dispose();
            }
        }
        finally
        {
            ;
        }
    }

    @Override
    protected void onMouseDownInteraction(MouseEventArgs e)
    {
        // Two branches. With no drag in progress, the click is hit-tested and a new drag state may
        // be prepared. Once a drag state has been marked by mouse-up, each later mouse-down moves
        // the dragged indicator's value to the pointer. The base handler runs last in both cases.
        if (DragState.opEquality(this.dragState, (DragState) null).mValue || Boolean.not(this.dragState.getDragging()).mValue)
        {
            // Hit-testing uses the current cursor position converted to client coordinates, not
            // the coordinates carried by the event.
            Point hitTest = getCursorPosition().copy();
            hitTest.set(this.pointToClient(hitTest.copy()));
            Point result = hitTest.copy();
            Target hitTarget = this.findTopHitTarget(result);
            IndicatorSubHitTests.Underlying subHitTest = IndicatorSubHitTests.None.mUnderlyingValue.copy();

            // make sure clear previous drag state.
            if (DragState.opInequality(this.dragState, (DragState) null).mValue)
            {
                this.setCurrentCursor(this.dragState.getRenderHost());
                this.dragState = (DragState) null;
            }

            if (com.belnevo.sfxnet.System.Object.opInequality(hitTarget, (Target) null).mValue && hitTarget.getHitObject() instanceof Indicator)
            {
                Indicator indicator = (Indicator) hitTarget.getHitObject();
                // Choice of the part to drag. Drag interaction with isDraggableDefault takes the
                // part from an IndicatorHitTarget, or None for any other target. Drag interaction
                // without the default uses All. Any other interaction gets None. Example: a Drag
                // indicator hit through a plain Target with isDraggableDefault true gets None, so
                // no drag starts.
                if (IndicatorInteraction.Underlying.isEqual(indicator.getInteraction(),
                        IndicatorInteraction.Drag.mUnderlyingValue).mValue && indicator.isDraggableDefault().mValue)
                {
                    if (hitTarget instanceof IndicatorHitTarget)
                    {
                        final IndicatorHitTarget propertyHit = (IndicatorHitTarget) hitTarget;
                        subHitTest.assign(propertyHit.getSubHitTest());
                    }
                    else
                    {
                        subHitTest.assign(IndicatorSubHitTests.None.mUnderlyingValue);
                    }
                }
                else if (IndicatorInteraction.Underlying.isEqual(indicator.getInteraction(),
                        IndicatorInteraction.Drag.mUnderlyingValue).mValue)
                {
                    subHitTest.assign(IndicatorSubHitTests.All.mUnderlyingValue);
                }
                else
                {
                    subHitTest.assign(IndicatorSubHitTests.None.mUnderlyingValue);
                }

                // None means nothing can be dragged. Otherwise the current cursor is stored in the
                // new state, to be restored later, before the indicator's drag cursor is shown.
                if (IndicatorSubHitTests.Underlying.notEquals(subHitTest,
                        IndicatorSubHitTests.None.mUnderlyingValue).mValue)
                {
                    this.dragState = new DragState(indicator, subHitTest.copy(), this.getCurrentCursor());
                    this.setCurrentCursor(indicator.getDraggableCursor());
                }
            }
        }
        else
        {
            if (this.dragState.getDragging().mValue)
            {
                this.setValueFromPoint(e, this.dragState.getIndicator(), this.dragState.getHitTest().copy());
            }
        }

        super.onMouseDownInteraction(e);
    }

    @Override
    protected void onMouseUpInteraction(MouseEventArgs e)
    {
        // A mouse-up over a pending drag state marks it as dragging and raises dragHandler for its
        // indicator. From then on, mouse-downs move the value, until a click clears the state.
        if (DragState.opInequality(this.dragState, (DragState) null).mValue)
        {
            this.dragState.markDragging();
            if (IndicatorEventHandler.opInequality(this.dragHandler, (IndicatorEventHandler) null).mValue)
            {
                this.dragHandler.invoke(new Object[]{
                        this, new IndicatorEventArgs(this.dragState.getIndicator())});
            }
        }
        super.onMouseUpInteraction(e);
    }

    @Override
    protected void onClickInteraction(MouseEventArgs e)
    {
        // A marked drag is ended here: the saved cursor comes back, clickHandler is raised, and
        // the state is dropped. With no marked drag, an active indicator whose interaction is
        // Click takes its value from the click point, using the All sub-hit-test. That branch
        // calls getOrCreateIndicator, so it may create an indicator.
        if (DragState.opInequality(this.dragState, (DragState) null).mValue && this.dragState.getDragging().mValue)
        {
            this.setCurrentCursor(this.dragState.getRenderHost());
            if (IndicatorEventHandler.opInequality(this.clickHandler, (IndicatorEventHandler) null).mValue)
            {
                this.clickHandler.invoke(new Object[]{
                        this, new IndicatorEventArgs(this.dragState.getIndicator())});
            }
            this.dragState = (DragState) null;
        }
        else if (IndicatorInteraction.Underlying.isEqual(this.getOrCreateIndicator().getInteraction(),
                IndicatorInteraction.Click.mUnderlyingValue).mValue)
        {
            this.setValueFromPoint(e, this.getOrCreateIndicator(),
                    IndicatorSubHitTests.All.mUnderlyingValue.copy());
        }
        super.onClickInteraction(e);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        // The source must be a Gauge, or the cast throws. Scales, renderer, drag state and the
        // changed-handler chain become shared references with the source, while shadow is assigned
        // into this instance's own holder.
        super.copyFrom((Gauge) source);
        Gauge gaugeSource = (Gauge) source;

        this.scales = gaugeSource.scales;
        this.renderer = gaugeSource.renderer;
        this.shadow.assign(gaugeSource.shadow);
        this.changedHandler = gaugeSource.changedHandler;
        this.dragState = gaugeSource.dragState;

        return this;
    }

    @Override
    public void reinitialize()
    {
        // The base class resets its own state first, and then this class's fields are reset.
        super.reinitialize();
        this.initializeGaugeFields();
    }

    /** The fields of this class only; BaseGauge.reinitialize sets up its own. */
    private void initializeGaugeFields()
    {
        // Replaced with a fresh default value rather than a copy of defaultShadow, unlike what the
        // protected constructor does.
        this.shadow = new ShadowEffect.Underlying();
    }

    // Holds the state of an indicator being dragged with the mouse.
    private static class DragState extends com.belnevo.sfxnet.System.Object implements Serializable
    {
        private static final long serialVersionUID = -1552233917L;

        /**
         * The indicator under the pointer when the drag began; setValueFromPoint moves its value.
         */
        private Indicator indicator = (Indicator) null;
        /**
         * The sub-hit-test part chosen at mouse-down, passed on to valueFromPoint; it is never
         * None while the state exists in the gauge.
         */
        private IndicatorSubHitTests.Underlying hitTest = new IndicatorSubHitTests.Underlying();
        /**
         * False until onMouseUpInteraction calls markDragging; only a marked state moves values or
         * raises clickHandler.
         */
        private Boolean isDragging = new Boolean(false);
        /**
         * The cursor that was current before the drag cursor was shown; the mouse-down and click
         * handlers restore it.
         */
        private Cursor renderHost = (Cursor) null;

        public DragState(Indicator indicator, IndicatorSubHitTests.Underlying subHitTest, Cursor renderHost)
        {
            this.indicator = indicator;
            this.hitTest.assign(subHitTest);
            this.renderHost = renderHost;
        }

        public Indicator getIndicator()
        {
            return this.indicator;
        }

        public IndicatorSubHitTests.Underlying getHitTest()
        {
            return this.hitTest;
        }

        public Cursor getRenderHost()
        {
            return this.renderHost;
        }

        public Boolean getDragging()
        {
            return this.isDragging;
        }

        /**
         * Only sets the flag; nothing in this class clears it except resetState, reset through
         * resetFields.
         */
        public void markDragging()
        {
            this.isDragging = new Boolean(true);
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
        {
            super.copyFrom((DragState) source);
            DragState spSource = (DragState) source;

            this.renderHost = spSource.renderHost;
            this.indicator = spSource.indicator;
            this.hitTest.assign(spSource.hitTest);
            this.isDragging.assign(spSource.isDragging);

            return this;
        }

        @Override
        public void resetFields()
        {
            super.resetFields();
            this.resetState();
        }

        /**
         * Gives hitTest and isDragging fresh default values and leaves the indicator and the saved
         * cursor untouched.
         */
        public void resetState()
        {
            this.hitTest = new IndicatorSubHitTests.Underlying();
            this.isDragging = new Boolean();
        }

        /**
         * Writes a one-byte marker of 1, then the cursor, indicator, hitTest and isDragging
         * fields, in exactly the order readObject reads them back.
         */
        private void writeObject(final java.io.ObjectOutputStream jos) throws java.io.IOException
        {
            jos.write(1);

            jos.writeObject(renderHost);
            jos.writeObject(indicator);
            jos.writeObject(hitTest);
            jos.writeObject(isDragging);
        }

        private void readObject(final java.io.ObjectInputStream jis) throws java.io.IOException, ClassNotFoundException
        {
            // Reads the marker byte first so the field reads line up, then fills the fields in the
            // order writeObject wrote them.
            final byte version = jis.readByte();

            this.resetState();

            renderHost = (Cursor) jis.readObject();
            indicator = (Indicator) jis.readObject();
            hitTest = (IndicatorSubHitTests.Underlying) jis.readObject();
            isDragging = (Boolean) jis.readObject();
        }
    }

    /**
     * Writes a one-byte marker of 1, then scales, renderer, shadow, changedHandler and dragState,
     * then the five event-handler chains. readObject relies on this order and on the marker to
     * know whether the handler chains follow.
     */
    private void writeObject(final java.io.ObjectOutputStream jos) throws java.io.IOException
    {
        jos.write(1);

        jos.writeObject(scales);
        jos.writeObject(renderer);
        jos.writeObject(shadow);

        jos.writeObject(changedHandler);
        jos.writeObject(dragState);
        jos.writeObject(valueChangedHandler2);
        jos.writeObject(mouseDownHandler);
        jos.writeObject(mouseUpHandler);
        jos.writeObject(dragHandler);
        jos.writeObject(clickHandler);
    }

    private void readObject(final java.io.ObjectInputStream jis) throws java.io.IOException, ClassNotFoundException
    {
        final byte version = jis.readByte();

        // initializeFields runs before any field is read, so the values read from the stream then
        // overwrite what it set.
        this.initializeFields();

        scales = (ScaleCollection) jis.readObject();
        renderer = (ShadowRenderer) jis.readObject();
        shadow = (ShadowEffect.Underlying) jis.readObject();
        changedHandler = (ValueChangedHandler2) jis.readObject();
        dragState = (DragState) jis.readObject();

        // The five handler chains are read only when the marker is above 0, so a stream whose
        // marker is 0 supplies just the first five fields.
        if (version > 0)
        {
            valueChangedHandler2 = (IndicatorEventHandler) jis.readObject();
            mouseDownHandler = (NativeRangeEventHandler) jis.readObject();
            mouseUpHandler = (NativeRangeEventHandler) jis.readObject();
            dragHandler = (IndicatorEventHandler) jis.readObject();
            clickHandler = (IndicatorEventHandler) jis.readObject();
        }
    }

    /**
     * Returns a new descriptor object for the containing assembly on every call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * addValueChanged, addChangedHandler and addChangedListener, with their remove counterparts,
     * all edit the same changedHandler chain.
     */
    public void addValueChanged(ValueChangedHandler2 value) { addChangedHandler(value); }

    public void removeValueChanged(ValueChangedHandler2 value) { removeChangedHandler(value); }

    public void addChangedHandler(ValueChangedHandler2 value)
    {
        this.changedHandler = (ValueChangedHandler2) ValueChangedHandler2.combine(this.changedHandler, value);
    }

    public void removeChangedHandler(ValueChangedHandler2 value)
    {
        this.changedHandler = (ValueChangedHandler2) ValueChangedHandler2.remove(this.changedHandler, value);
    }

    public void addChangedListener(ValueChangedHandler2 value)
    {
        this.changedHandler = (ValueChangedHandler2) ValueChangedHandler2.combine(this.changedHandler, value);
    }

    public void removeChangedListener(ValueChangedHandler2 value)
    {
        this.changedHandler = (ValueChangedHandler2) ValueChangedHandler2.remove(this.changedHandler, value);
    }

    /**
     * Raised by onValueChangedEvent for every indicator's change, whether or not that indicator is
     * active.
     */
    private IndicatorEventHandler valueChangedHandler2 = (IndicatorEventHandler) null;

    public void addValueChangedHandler2(IndicatorEventHandler value)
    {
        this.valueChangedHandler2 = (IndicatorEventHandler) IndicatorEventHandler.combine(this.valueChangedHandler2, value);
    }

    public void removeValueChangedHandler2(IndicatorEventHandler value)
    {
        this.valueChangedHandler2 = (IndicatorEventHandler) IndicatorEventHandler.remove(this.valueChangedHandler2, value);
    }

    /**
     * Raised by onMouseDownEvent with the NativeRangeEvent it receives.
     */
    private NativeRangeEventHandler mouseDownHandler = (NativeRangeEventHandler) null;

    public void addMouseDownHandler(NativeRangeEventHandler value)
    {
        this.mouseDownHandler = (NativeRangeEventHandler) NativeRangeEventHandler.combine(this.mouseDownHandler, value);
    }

    public void removeMouseDownHandler(NativeRangeEventHandler value)
    {
        this.mouseDownHandler = (NativeRangeEventHandler) NativeRangeEventHandler.remove(this.mouseDownHandler, value);
    }

    /**
     * Raised by onMouseUpEvent with the NativeRangeEvent it receives.
     */
    private NativeRangeEventHandler mouseUpHandler = (NativeRangeEventHandler) null;

    public void addMouseUpHandler(NativeRangeEventHandler value)
    {
        this.mouseUpHandler = (NativeRangeEventHandler) NativeRangeEventHandler.combine(this.mouseUpHandler, value);
    }

    public void removeMouseUpHandler(NativeRangeEventHandler value)
    {
        this.mouseUpHandler = (NativeRangeEventHandler) NativeRangeEventHandler.remove(this.mouseUpHandler, value);
    }

    /**
     * Raised from onMouseUpInteraction whenever a drag state exists, carrying that state's
     * indicator.
     */
    private IndicatorEventHandler dragHandler = (IndicatorEventHandler) null;

    public void addDragHandler(IndicatorEventHandler value)
    {
        this.dragHandler = (IndicatorEventHandler) IndicatorEventHandler.combine(this.dragHandler, value);
    }

    public void removeDragHandler(IndicatorEventHandler value)
    {
        this.dragHandler = (IndicatorEventHandler) IndicatorEventHandler.remove(this.dragHandler, value);
    }

    /**
     * Raised from onClickInteraction when a marked drag ends, just before the drag state is
     * dropped.
     */
    private IndicatorEventHandler clickHandler = (IndicatorEventHandler) null;

    public void addClickHandler(IndicatorEventHandler value)
    {
        this.clickHandler = (IndicatorEventHandler) IndicatorEventHandler.combine(this.clickHandler, value);
    }

    public void removeClickHandler(IndicatorEventHandler value)
    {
        this.clickHandler = (IndicatorEventHandler) IndicatorEventHandler.remove(this.clickHandler, value);
    }
}
