/*
 * Adapts a chart component to a web-forms design surface by extending a control designer. At
 * construction it fetches an optional designer host, and it sends verbs, action lists, chart state
 * and refreshes to that host whenever one exists. initialize subscribes OnAdornmentDirty to the
 * chart's adornment-dirty event, so each adornment change is reported as a change to the
 * SpecialObjects property. onPaint fills a cached preview bitmap that onComponentChanged throws
 * away, and some changed members also reset the chart or renotify its extensions. The nested
 * SerializePropFlag enum pairs each Java constant with a mutable bit-flag wrapper that offers
 * arithmetic, comparison and set conversion.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.AutoSentinels;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartBase;
import com.belnevo.pelvorix.server.internal.ChartModel2;
import com.belnevo.pelvorix.server.internal.DesignerHost;
import com.belnevo.pelvorix.server.internal.DesignerUtil;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.GraphicsWrapper;
import com.belnevo.pelvorix.server.internal.RegisteredControl;
import com.belnevo.pelvorix.server.internal.WebFormsBase;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerActionListCollection;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerVerbCollection;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BackgroundStyle;
import com.belnevo.sfxnet.internal.ComponentChangeService;
import com.belnevo.sfxnet.internal.ComponentChangedArgs;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.internal.ControlDesigner;
import com.belnevo.sfxnet.internal.EventHandler;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.InsertPosition;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MemberInfo;
import com.belnevo.sfxnet.internal.ObjectCollection;
import com.belnevo.sfxnet.internal.ObjectEnumerator;
import com.belnevo.sfxnet.internal.PaintArgs;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.Site;
import com.belnevo.sfxnet.internal.TypeDescriptors;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public class WebFormsDesigner extends ControlDesigner
{
    /**
     * Cached off-screen render of the chart. Null means nothing is cached: onPaint creates it at
     * the view's size, and onComponentChanged disposes it and sets it back to null.
     */
    private Bitmap previewBitmap;
    /**
     * Null when DesignerUtil.getDesignerHost supplies no host. Every use checks for null first and
     * then falls back to base behaviour or does nothing.
     */
    private DesignerHost designerHelper;

    public WebFormsDesigner()
    {
        this.previewBitmap = (Bitmap)null;
        this.designerHelper = (DesignerHost)null;

        this.designerHelper = DesignerUtil.getDesignerHost();

        // With no host the constructor stops here. Otherwise the host is linked back to this
        // designer so it can call into it.
        if (!com.belnevo.sfxnet.System.Object.refNotEquals(this.designerHelper, (DesignerHost)null).mValue)
            return;
        this.designerHelper.setDesigner(this);
    }

    private Chart getViewChart()
    {
        return ((Chart)getViewControl());
    }

    private Chart getComponentChart()
    {
        return ((Chart)getComponent());
    }

    public DesignerVerbCollection getDesignerVerbs()
    {
        // Without a host this returns null, not an empty collection, so callers must handle null.
        if (com.belnevo.sfxnet.System.Object.refEquals(this.designerHelper, (DesignerHost)null).mValue)
            return (DesignerVerbCollection)null;
        return this.designerHelper.getDesignerVerbs();
    }

    @Override
    public DesignerActionListCollection getActionLists()
    {
        // Without a host the base lists come back unchanged. With one, the host receives the base
        // lists and its result is returned in their place.
        if (com.belnevo.sfxnet.System.Object.refEquals(this.designerHelper, (DesignerHost)null).mValue)
            return super.getActionLists();
        return this.designerHelper.getActionLists(super.getActionLists());
    }

    public com.belnevo.sfxnet.System.Object getGallery()
    {
        Chart chart = getComponentChart();
        // When the gallery model implements IGalleryType, the design-string attribute is applied
        // at index 0 with the chart's current layout before the model is returned. Any other model
        // is returned untouched.
        com.belnevo.sfxnet.System.Object object = (com.belnevo.sfxnet.System.Object)chart.getGalleryModel();
        IGalleryType type = object instanceof IGalleryType ? (IGalleryType)object : (IGalleryType)null;
        if (com.belnevo.sfxnet.System.Object.refEquals(type, (IGalleryType)null).mValue)
            return (com.belnevo.sfxnet.System.Object)chart.getGalleryModel();
        type.applyAttribute(new Int32(0), GalleryAttribute.DesignString.mUnderlyingValue.copyValue(), chart.getGalleryLayout().getValue(), (ChartBase)null);
        return ((com.belnevo.sfxnet.System.Object)type);
    }

    public void setGallery(com.belnevo.sfxnet.System.Object object)
    {
        // A null value is ignored and the current gallery stays in place.
        if (com.belnevo.sfxnet.System.Object.refEquals(object, (com.belnevo.sfxnet.System.Object)null).mValue)
            return;
        // The cast requires a Gallery.Underlying value. Marking adornments dirty and refreshing
        // the host come before the type-descriptor refresh, so the property grid reads properties
        // that already reflect the new gallery type.
        getComponentChart().setGalleryType((Gallery.Underlying)object);
        OnAdornmentDirty((com.belnevo.sfxnet.System.Object)null, EventArgs.Empty);
        updateHelper();
        TypeDescriptors.refresh(getComponentChart());
    }

    protected com.belnevo.sfxnet.System.Boolean isEmptyFlag() {
        // Always false; the designer never reports itself as empty.
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void invalidateLayout()
    {
        getComponentChart().invalidateLayout();
    }

    public void updateLayout()
    {
        getComponentChart().updateLayout();
    }

    public void refreshDesigner()
    {
        // Asks the base designer to rebuild the design view from the component's current state.
        super.updateDesignView();
    }

    @Override
    protected void preFilterProperties(IDictionary properties)
    {
        super.preFilterProperties(properties);

        // Registers a "GalleryAttributes" property on the component tied to this designer's
        // "Gallery" accessor pair. Its flags are the Copy and CopyAttributes values combined with
        // a bitwise OR.
        DesignerUtil.addProperty(new com.belnevo.sfxnet.System.String("GalleryAttributes"), this, properties, new com.belnevo.sfxnet.System.String("Gallery"), PropertyFlags.Underlying.maskOr(PropertyFlags.Copy.mUnderlyingValue, PropertyFlags.CopyAttributes.mUnderlyingValue).copyValue());
    }

    @Override
    public void initialize(IComponent component)
    {
        // Base initialization runs first, so the component and view are set up before the
        // chart-specific wiring below.
        super.initialize(component);

        // The component is assumed to be a Chart; any other type throws ClassCastException here.
        Chart chart = (Chart)component;

        if (com.belnevo.sfxnet.System.Object.refNotEquals(this.designerHelper, (DesignerHost)null).mValue)
            this.designerHelper.setChartState(component);

        // The handler is bound by the method name "OnAdornmentDirty", so renaming that method
        // breaks this subscription without a compile error.
        chart.addAdornmentDirtyHandler(new EventHandler(this, new com.belnevo.sfxnet.System.String("OnAdornmentDirty")));
        // Turns on custom painting so the view is drawn by onPaint below.
        setViewFlags(BackgroundStyle.CustomPaint.mUnderlyingValue.copyValue(), new com.belnevo.sfxnet.System.Boolean(true));

        // Types are registered only when the root designer has a component, which ensures a root
        // exists to hold the references.
        if (com.belnevo.sfxnet.System.Object.refNotEquals(getRootDesigner().getComponent(), (IComponent)null).mValue)
        {
            getRootDesigner().getReferences().registerType(Type.fromClass(RegisteredControl.class));
            getRootDesigner().getReferences().registerType(Type.fromClass(WebFormsBase.class));
        }
    }

    public void addComponents(IComponent[] components, Control target)
    {
        try
        {
            // Goes through the array in order. Entries that are not Control instances become null
            // and are skipped.
            ObjectEnumerator enumerator = ((ObjectCollection)Array.asCollection(components)).getEnumerator();
            while (com.belnevo.sfxnet.System.Boolean.equalValues(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
            {
                com.belnevo.sfxnet.System.Object current = enumerator.getCurrent();
                Control control = current instanceof Control ? (Control)current : (Control)null;
                if (!Control.refNotEquals(control, (Control)null).mValue)
                    continue;
                // Every control is placed relative to the same target, not relative to the
                // previous one.
                moveComponent(control, target);
            }
        }
        catch (Throwable throwable)
        {
            throw throwable;
        }
        // The charts are notified once, after all moves, and receive the whole array, including
        // entries that were skipped above.
        DesignerUtil.notifyCharts(components, target);
    }

    public void moveComponent(Control control, Control reference)
    {
        // The control's type is registered before the control is added, so the reference exists
        // when the control is placed.
        getRootDesigner().getReferences().registerType(control.getType());

        getRootDesigner().addControl(control, reference, InsertPosition.After.mUnderlyingValue.copyValue());
    }

    public void OnAdornmentDirty(com.belnevo.sfxnet.System.Object sender, EventArgs args)
    {
        // Looks up the SpecialObjects descriptor on the chart and raises a change with null old
        // and new values. This tells listeners something changed without saying what.
        raiseComponentChanged(TypeDescriptors.getProperties(getComponentChart()).find(new com.belnevo.sfxnet.System.String("SpecialObjects")), (com.belnevo.sfxnet.System.Object)null, (com.belnevo.sfxnet.System.Object)null);
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeGallery()
    {
        com.belnevo.sfxnet.System.Object object = ((com.belnevo.sfxnet.System.Object)getComponent());
        // Finds a method named ShouldSerializeGallery on the component's runtime type by
        // reflection and calls it with no arguments. The result is cast to Boolean, so that method
        // must return one.
        return ((com.belnevo.sfxnet.System.Boolean)object.getType().getMethod(new com.belnevo.sfxnet.System.String("ShouldSerializeGallery")).invoke(object, new com.belnevo.sfxnet.System.Object[0])).copyValue();
    }

    public void updateHelper()
    {
        // Does nothing when no host exists.
        if (com.belnevo.sfxnet.System.Object.refNotEquals(this.designerHelper, (DesignerHost)null).mValue)
            this.designerHelper.refresh();
    }

    @Override
    public com.belnevo.sfxnet.System.String getDesignTimeHtml()
    {
        Chart chart = getComponentChart();

        // Interactivity is on only while the base HTML is generated and is switched back off
        // before returning. For example, a chart that starts non-interactive ends non-interactive.
        chart.setInteractive(new com.belnevo.sfxnet.System.Boolean(true));
        com.belnevo.sfxnet.System.String html = super.getDesignTimeHtml();
        chart.setInteractive(new com.belnevo.sfxnet.System.Boolean(false));
        return html;
    }

    public com.belnevo.sfxnet.System.String getImageHtml()
    {
        Chart chart = getViewChart();
        // The invariant culture keeps the numbers free of locale-specific separators. If width and
        // height format as 400 and 300, the result is <img width="400" height="300"/>.
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("<img width=\"{0}\" height=\"{1}\"/>"), new com.belnevo.sfxnet.System.Object[] { chart.getWidth(), chart.getHeight() });
    }

    @Override
    public void onComponentChanged(com.belnevo.sfxnet.System.Object sender, ComponentChangedArgs args)
    {
        // Every component change drops the cached preview and disposes it to free its image
        // resources, so the next onPaint renders again.
        if (Bitmap.refNotEquals(this.previewBitmap, (Bitmap)null).mValue)
        {
            this.previewBitmap.dispose();
            this.previewBitmap = (Bitmap)null;
        }
            // dispatch on the hash of the changed member's name
            if (MemberInfo.refNotEquals(args.getMember(), (MemberInfo)null).mValue)
                switch (args.getMember().getName().hashCode()) {
                    // One member-name hash triggers resetChart and another triggers
                    // refreshChildren. A null member, or any other name, only clears the preview
                    // and goes on to the base handler.
                    case -1057082272:
                        resetChart();
                        break;
                    case 1468337970:
                        refreshChildren();
                        break;
                }
        // The base handler runs last, after the local reset, so it sees the updated chart.
        super.onComponentChanged(sender, args);
    }

    private void resetChart()
    {
        // The chart must also be a ChartModel2 for the state reset below to work.
        Chart chart = getComponentChart();

        ((ChartModel2)chart).resetState2();

        // The data source is cleared only when one is set, and the random data is reset after
        // that, last in the sequence.
        if (com.belnevo.sfxnet.System.Object.refNotEquals(chart.getDataSource(), (AutoSentinels)null).mValue)
            chart.setDataSource((AutoSentinels)null);

        chart.getRandomData().reset();
    }

    private void refreshChildren()
    {
        // Without a view chart there are no extensions to renotify.
        if (Chart.refEquals(getViewChart(), (Chart)null).mValue)
            return;

        // Each extension that is an IComponent goes through notifyChange. Extensions of other
        // types are skipped.
        ObjectCollection extensions = getViewChart().getExtensions();
        try
        {
            ObjectEnumerator enumerator = extensions.getEnumerator();
            while (com.belnevo.sfxnet.System.Boolean.equalValues(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
            {
                com.belnevo.sfxnet.System.Object current = enumerator.getCurrent();
                IComponent component = current instanceof IComponent ? (IComponent)current : (IComponent)null;
                if (!com.belnevo.sfxnet.System.Object.refEquals(component, (IComponent)null).mValue)
                    notifyChange(component);
            }
        }
        catch (Throwable throwable)
        {
            throw throwable;
        }
    }

    protected void onPaint(PaintArgs args)
    {
        // The chart comes from the view control, not the component, so the preview shows what the
        // view holds.
        Chart chart = getViewChart();
        // the preview image is rendered once and reused until the component changes
        if (Bitmap.refEquals(this.previewBitmap, (Bitmap)null).mValue)
        {
            // The bitmap is sized to the view bounds at the moment of rendering. It keeps that
            // size until a component change clears it.
            Bounds bounds = getView().getBounds();
            this.previewBitmap = new Bitmap(bounds.getWidth().copyValue(), bounds.getHeight().copyValue());

            GraphicsHandle handle = GraphicsHandle.fromImage(this.previewBitmap);
            GraphicsWrapper graphics = new GraphicsWrapper(handle);
            // Renders the chart into the off-screen graphics over the view's bounds rectangle.
            chart.paint(graphics, bounds.toDrawRect(), new com.belnevo.sfxnet.System.Boolean(false));
            // Only the graphics wrapper is disposed. The bitmap stays cached for later paints.
            graphics.dispose();
        }

        // The cached image is drawn at the origin of the paint surface, so it covers the view from
        // its top-left corner.
        args.getGraphics().drawImage(this.previewBitmap, new Int32(0), new Int32(0));
    }

    @Override
    protected void initializeDefaults()
    {
        // Base defaults are applied first. The view chart's random sample data is then reset, and
        // a change is announced so listeners and the property grid pick up the new data.
        super.initializeDefaults();
        getViewChart().getRandomData().reset();
        notifyChange(getViewChart());
    }

    private static void notifyChange(IComponent component)
    {
        // The service stays null for an unsited component. Such a component gets no change
        // notification but still gets the descriptor refresh.
        ComponentChangeService service = (ComponentChangeService)null;

        if (com.belnevo.sfxnet.System.Object.refNotEquals(component.getSite(), (Site)null).mValue)
            service = (ComponentChangeService)((ServiceProvider)component.getSite()).getService(Type.fromClass(ComponentChangeService.class));
        if (com.belnevo.sfxnet.System.Object.refNotEquals(service, (ComponentChangeService)null).mValue)
            service.notifyComponentChanged((com.belnevo.sfxnet.System.Object)component, (MemberInfo)null, (com.belnevo.sfxnet.System.Object)null, (com.belnevo.sfxnet.System.Object)null);

        // Runs in every case, sited or not, so cached property descriptors are rebuilt.
        TypeDescriptors.refresh((com.belnevo.sfxnet.System.Object)component);
    }

    public ObjectCollection selectCollection(com.belnevo.sfxnet.System.Boolean primary)
    {
        // True selects the primary components and false the secondary ones.
        return (primary.mValue) ? getPrimaryComponents() : getSecondaryComponents();
    }

    @Override
    public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object object)
    {
        // The argument must be a WebFormsDesigner. The bitmap and host references are shared with
        // it, so disposing the bitmap through either designer affects both.
        super.assignFrom((WebFormsDesigner)object);

        this.previewBitmap = ((WebFormsDesigner)object).previewBitmap;
        this.designerHelper = ((WebFormsDesigner)object).designerHelper;

        return this;
    }

    public static Assembly GetAssembly()
    {
        // Returns a new assembly object on each call.
        return new PelvoRix_WebForms();
    }

    /**
     * The values are distinct powers of two (1, 2, 4, 8), so any combination fits in one int bit
     * mask.
     */
    public static enum SerializePropFlag
    {
        GetProp(1), CheckDefault(2), CheckShould(4), CheckSerialization(8);

        /**
         * Each constant owns one wrapper instance. fromFlag hands out that same instance, so
         * changing its mValue changes the constant's value for everyone.
         */
        public final Underlying mUnderlyingValue;

        private SerializePropFlag(int value)
        {
            this.mUnderlyingValue = new Underlying(value);
        }

        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int GetProp = 1;
            public static final int CheckDefault = 2;
            public static final int CheckShould = 4;
            public static final int CheckSerialization = 8;
            /**
             * Public and mutable. The assign, increment and decrement methods write to it; every
             * other operator only reads it.
             */
            public int mValue;

            public Underlying()
            {
                this(0);
            }

            public Underlying(int value)
            {
                this.mValue = value;
            }

            public Underlying(WebFormsDesigner.SerializePropFlag flag)
            {
                // Copies the flag's value through assignFrom, so this wrapper does not share the
                // constant's instance.
                copyFrom(flag.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object object)
            {
                // Throws ClassCastException when the argument is not an Underlying.
                super.assignFrom(object);
                this.mValue = ((Underlying)object).mValue;
                return this;
            }

            public Underlying copyFrom(Underlying source) {
                return ((Underlying)assignFrom((com.belnevo.sfxnet.System.Object)source));
            }

            public Underlying copyValue() {
                // memberwiseClone yields an independent wrapper, so changing the copy leaves this
                // one alone.
                return ((Underlying)memberwiseClone());
            }

            public static Underlying assign(Underlying left, Underlying right)
            {
                // Changes left in place and returns a copy of it, like the value of an assignment
                // expression.
                left.mValue = right.mValue;
                return left.copyValue();
            }

            public static Underlying and(Underlying left, Underlying right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying or(Underlying left, Underlying right) {
                return new Underlying(left.mValue | right.mValue);
            }

            /**
             * Same result as and. Both build a new wrapper and leave their inputs unchanged.
             */
            public static Underlying maskAnd(Underlying left, Underlying right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying maskOr(Underlying left, Underlying right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Underlying left, Underlying right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying add(Underlying left, Underlying right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying subtract(Underlying left, Underlying right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            public static Underlying postIncrement(Underlying value) {
                // Returns the old value and increments the argument in place. For example, 2
                // returns a wrapper holding 2 and leaves the argument at 3, while preIncrement
                // would return 3.
                return new Underlying(value.mValue++);
            }

            public static Underlying preIncrement(Underlying value) {
                return new Underlying(++value.mValue);
            }

            public static Underlying postDecrement(Underlying value) {
                return new Underlying(value.mValue--);
            }

            public static Underlying preDecrement(Underlying value) {
                return new Underlying(--value.mValue);
            }

            public static Underlying assign(Underlying left, Int32 right)
            {
                left.mValue = right.mValue;
                return left.copyValue();
            }

            public static Underlying and(Underlying left, Int32 right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying or(Underlying left, Int32 right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying maskAnd(Underlying left, Int32 right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying maskOr(Underlying left, Int32 right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Underlying left, Int32 right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying add(Underlying left, Int32 right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying subtract(Underlying left, Int32 right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying left, Int32 right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            /**
             * Writes into the Int32 argument and returns a copy of it.
             */
            public static Int32 assignTo(Int32 left, Underlying right)
            {
                left.mValue = right.mValue;
                return left.copyValue();
            }

            /**
             * With an Int32 on the left, and and or return an Int32, while maskAnd, maskOr and xor
             * return an Underlying.
             */
            public static Int32 and(Int32 left, Underlying right) {
                return new Int32(left.mValue & right.mValue);
            }

            public static Int32 or(Int32 left, Underlying right) {
                return new Int32(left.mValue | right.mValue);
            }

            public static Underlying maskAnd(Int32 left, Underlying right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying maskOr(Int32 left, Underlying right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Int32 left, Underlying right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying add(Int32 left, Underlying right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying subtract(Int32 left, Underlying right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equalTo(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqualTo(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 left, Underlying right) {
                return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            }

            public static Underlying fromInt32(Int32 value) {
                return new Underlying(value.mValue);
            }

            public static Int32 toInt32(Underlying value) {
                return new Int32(value.mValue);
            }

            public Underlying complement()
            {
                // XOR with all ones flips every bit. For example, 1 (GetProp) becomes -2, and
                // undefined high bits get set as well.
                return new Underlying(this.mValue ^ 0xFFFFFFFF);
            }

            public static Underlying complement(Underlying value) {
                return new Underlying(value.mValue ^ 0xFFFFFFFF);
            }

            public boolean isValid()
            {
                // Always true, whatever bits are set.
                return true;
            }

            public static Underlying fromFlag(WebFormsDesigner.SerializePropFlag flag)
            {
                return flag.mUnderlyingValue;
            }

            public static Underlying combine(EnumSet<WebFormsDesigner.SerializePropFlag> set)
            {
                // ORs the values of all flags in the set; an empty set gives 0. For example,
                // {GetProp, CheckShould} gives 1 | 4 = 5.
                int i = 0;
                for (WebFormsDesigner.SerializePropFlag flag : set)
                    i |= flag.mUnderlyingValue.mValue;
                return new Underlying(i);
            }

            public static WebFormsDesigner.SerializePropFlag toFlag(Underlying value)
            {
                // Matches only the exact value of a single constant. Combined values such as 3, or
                // 0, throw IllegalArgumentException.
                WebFormsDesigner.SerializePropFlag[] flags = WebFormsDesigner.SerializePropFlag.values();
                for (WebFormsDesigner.SerializePropFlag flag : flags)
                    if (flag.mUnderlyingValue.mValue == value.mValue)
                        return flag;
                throw new IllegalArgumentException();
            }

            public static EnumSet<WebFormsDesigner.SerializePropFlag> toFlags(Underlying value)
            {
                WebFormsDesigner.SerializePropFlag[] flags = WebFormsDesigner.SerializePropFlag.values();
                // Enum sorting follows declaration order, which here is ascending value order. A
                // flag is added when all its bits remain, and those bits are then subtracted. For
                // example, 13 yields GetProp (rest 12), skips CheckDefault, then adds CheckShould
                // (rest 8) and CheckSerialization (rest 0). Bits above 8, such as 16, are ignored,
                // and 0 gives an empty set.
                Arrays.sort(flags);
                EnumSet set = EnumSet.noneOf(WebFormsDesigner.SerializePropFlag.class);
                int i = value.mValue;
                for (WebFormsDesigner.SerializePropFlag flag : flags)
                {
                    int j = flag.mUnderlyingValue.mValue;
                    if ((i & j) != j)
                        continue;
                    i -= j;
                    set.add(flag);
                }

                return set;
            }

            public Enum<?> toFlagEnum()
            {
                // Throws for combined or zero values; toFlagSet handles those.
                return toFlag(this);
            }

            public EnumSet<?> toFlagSet()
            {
                return toFlags(this);
            }

            protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object object)
            {
                if (object == null)
                    return new com.belnevo.sfxnet.System.Boolean(false);

                // Requires the exact class, so instances of a subclass never compare equal.
                if (!object.getClass().equals(Underlying.class))
                    return new com.belnevo.sfxnet.System.Boolean(false);

                return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)object).mValue);
            }

            protected Int32 getHashValue()
            {
                // Adds the class hash code to the value. Int overflow wraps around silently.
                return new Int32(this.mValue + WebFormsDesigner.SerializePropFlag.Underlying.class.hashCode());
            }

            public static Assembly GetAssembly()
            {
                return new PelvoRix_WebForms();
            }

            public com.belnevo.sfxnet.System.Enum asEnum() {
                // Returns a copy, so changes made through the result do not reach this wrapper.
                return copyValue();
            }

            public ValueType asValueType() {
                // Also a copy, with the same isolation as asEnum.
                return copyValue();
            }
        }
    }
}
