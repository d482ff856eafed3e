package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentElement;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IPaintXMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.SerializationSupport;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.LicenseProviderAttribute(LicenseProvider.class)
public class Chart extends RuntimeContext implements ChartElement, ChangeNotifier, Configurable, AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartHost, com.belnevo.sfxnet.internal.ComponentSupport,
        com.belnevo.sfxnet.internal.InitializeSupport, SerializationSupport, Serializable {

    private DataValues dataValues2 = null;
    private DataSourceSettings dataSourceSettings = null;
    private Margins margins = null;
    private ChartStyles.Underlying chartStyles = new ChartStyles.Underlying();
    private AllowChanges.Underlying allowChanges = new AllowChanges.Underlying();
    private ColorHolder backColor = new ColorHolder();
    private Attributes3D attributes3D = null;
    private ScaleInfo scaleInfo = null;
    private ChartHitTester currentPaint = null;
    private Adornment cursorController = null;
    private AxisXCollection axisXCollection = null;
    private GlobalAttributes globalAttributes = null;
    private SeriesAttributesCollection seriesAttributes = null;
    private PointAttributesCollection pointAttributes = null;
    private TitleCollection titles = null;
    private PaneCollection panes = null;
    private ConditionalAttributesCollection conditionalAttributes = null;
    private PersonalizeAttributes personalizeAttributes = null;
    private ExtensionCollection extensions = null;
    private Printer printer = null;
    private LegendBox legendBox = null;
    private DataGrid dataGrid = null;
    private ChartController chartEngine = null;
    private ToolBar toolBar = null;
    private ToolBar secondaryToolBar = null;

    private static class LayoutState {
        public Graphics2 target = null;
        public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
        public Bounds state = new Bounds();

        private LayoutState(Graphics2 renderOptions, com.belnevo.sfxnet.System.Boolean supportsDynamicLayout, Bounds layoutBeforeDraw) {
            this.target = renderOptions;
            this.enabled.set(supportsDynamicLayout);
            this.state = layoutBeforeDraw;
        }
    }

    public static class TextHolder {
        public com.belnevo.sfxnet.System.String text = null;

        public TextHolder(com.belnevo.sfxnet.System.String text) {
            this.text = text;
        }
    }

    /**
     * first copies the value it is given, while second and third keep the caller's Int32 objects.
     */
    public static class IntTriple {
        public Int32 first = new Int32(0);
        public Int32 second = new Int32(0);
        public Int32 third = new Int32(0);

        public IntTriple(Int32 f, Int32 s, Int32 t) {
            this.first.set(f);
            this.second = s;
            this.third = t;
        }
    }

    private static class RepaintState {
        public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();

        private RepaintState(RepaintFlags.Underlying flags) {
            this.flags = flags;
        }
    }

    /**
     * Prepares a paint pass for the parts selected in paintMask. The returned hit tester also
     * becomes currentPaint, so later calls in the pass see the same mask and graphics.
     */
    public ChartHitTester preparePaint(PaintBar.Underlying paintMask, Graphics2 renderOptions) {
        // Extensions get their background call only when the Background bit is requested. The call
        // carries the plot area, the dynamic-layout setting and the origin.
        if ((PaintBar.Underlying.notEqual(PaintBar.Underlying.bitAnd(paintMask, PaintBar.Background.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)) {
            if ((ExtensionCollection.notEqual(this.extensions, (ExtensionCollection) null)).mValue) {
                this.extensions.invoke(ExtensionInterface.IPaintX.mUnderlyingValue.copy(), IPaintXMethod.PaintBackground.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Object[]{(com.belnevo.sfxnet.System.Object) renderOptions, LayoutRectangle.toBounds(this.scaleInfo.plotArea.cloneRectangle()), this.scaleInfo.supportsDynamicLayout(), Int32.valueOf(this.scaleInfo.originX), Int32.valueOf(this.scaleInfo.originY)});
            }
            // A full-background request also paints the full border when the border is visible.
            // The mask is widened before it is copied into the hit tester.
            if ((PaintBar.Underlying.notEqual(PaintBar.Underlying.bitAnd(paintMask, PaintBar.FullBackground.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) && (this.chartEngine.isBorderVisible()).mValue) {
                paintMask = PaintBar.Underlying.bitOr(paintMask, PaintBar.FullBorder.mUnderlyingValue);
            }
        }
        ChartHitTester hitTester = new ChartHitTester(this, new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true));
        hitTester.paintMask.set(paintMask);
        hitTester.graphics = renderOptions;
        this.currentPaint = hitTester;
        Int32 dataLabelCustomIndex = new Int32(0);
        ChartHitTester.IndexedItem indexedItem = new ChartHitTester.IndexedItem(this.chartEngine, dataLabelCustomIndex);
        hitTester.placeLabel(indexedItem);
        dataLabelCustomIndex.set(indexedItem.index);
        return hitTester;
    }

    /**
     * Recomputes layout and then size, as the repaint flags require. It does nothing while the
     * update lock count is above zero, so no temporary target is created in that case.
     */
    private void applyLayout(LayoutState context) {
        if ((Int32.greater(this.chartEngine.getUpdateLockCount(), new Int32(0))).mValue) {
            return;
        }

        // A temporary drawing target is created when none was given and released at the end
        com.belnevo.sfxnet.System.Boolean usedTransientTarget = new com.belnevo.sfxnet.System.Boolean(false);
        if ((com.belnevo.sfxnet.System.Object.equal(context.target, (Graphics2) null)).mValue) {
            context.target = ChartDrawingHelper.wrapDrawing(this);
            usedTransientTarget = new com.belnevo.sfxnet.System.Boolean(true);
        }

        // Layout runs before the size pass, so recalcSize works on the freshly laid-out chart.
        if ((RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.bitAnd(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0))).mValue) {
            layoutChart(context.target, new com.belnevo.sfxnet.System.Boolean(false));
        }

        if ((RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.bitAnd(this.scaleInfo.repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue), new RepaintFlags.Underlying(0))).mValue) {
            // An empty starting rectangle means no size was given, so the draw root is measured
            // instead.
            if ((context.state.isEmpty()).mValue) {
                context.state.set(getDrawRoot());
            }
            ScaleInfo.SizeArgs layoutState = new ScaleInfo.SizeArgs(context.target, context.enabled, context.state);
            this.scaleInfo.recalcSize(layoutState);
            context.state.set(layoutState.bounds);
        }

        // Only a target created above is disposed; a target passed in by the caller stays open.
        if (usedTransientTarget.mValue) {
            ((Renderable) context.target).dispose();
        }
    }

    private void runLayout() {
        Bounds beforeLayout = Bounds.EMPTY.copy();
        // Passing a null target makes applyLayout create and dispose its own drawing target.
        LayoutState context = new LayoutState(null, this.scaleInfo.supportsDynamicLayout(), beforeLayout);
        applyLayout(context);
        beforeLayout.set(context.state);
    }

    private void runLayoutFor(Graphics2 renderOptions, com.belnevo.sfxnet.System.Boolean enabled) {
        Bounds beforeLayout = Bounds.EMPTY.copy();
        LayoutState context = new LayoutState(renderOptions, enabled, beforeLayout);
        applyLayout(context);
        beforeLayout.set(context.state);
    }

    /**
     * The style bits are kept in two places, here and in scaleInfo, and both must always change
     * together.
     */
    private void applyChartStyles(ChartStyles.Underlying value) {
        this.chartStyles.set(value);
        this.scaleInfo.chartStyles.set(value);
    }

    /**
     * Setting turns on every bit in style, and clearing turns off every bit in style; other bits
     * are kept. For example, 0b0110 with style 0b0010 cleared gives 0b0100.
     */
    private void mergeChartStyles(ChartStyles.Underlying style, com.belnevo.sfxnet.System.Boolean enable) {
        if (enable.mValue) {
            this.chartStyles = ChartStyles.Underlying.bitOr(this.chartStyles, style);
        } else {
            this.chartStyles = ChartStyles.Underlying.bitAnd(this.chartStyles, ChartStyles.Underlying.complement(style));
        }
        this.scaleInfo.chartStyles.set(this.chartStyles);
    }

    /**
     * True when any bit of style is set, not only when all are. With styles 0b0100, asking for
     * 0b0110 returns true.
     */
    public com.belnevo.sfxnet.System.Boolean hasChartStyle(ChartStyles.Underlying style) {
        return (ChartStyles.Underlying.notEqual(ChartStyles.Underlying.bitAnd(this.chartStyles, style), new ChartStyles.Underlying(0))).mValue ? new com.belnevo.sfxnet.System.Boolean(true) : new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Like hasChartStyle, this is true when at least one of the given bits is allowed.
     */
    public com.belnevo.sfxnet.System.Boolean isAllowed(AllowChanges.Underlying value) {
        return (AllowChanges.Underlying.notEqual(AllowChanges.Underlying.bitAnd(this.allowChanges, value), new AllowChanges.Underlying(0))).mValue ? new com.belnevo.sfxnet.System.Boolean(true) : new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Series -1 stands for the global attributes. A series with no entry of its own, or a chart
     * with no collection, gets its attributes from globalAttributes.
     */
    public SeriesAttributes getSeriesAttributes(Int32 series) {
        if ((Int32.equal(series, Int32.negate(new Int32(1)))).mValue) {
            return this.globalAttributes;
        }
        SeriesAttributes seriesAttributes = (SeriesAttributes) null;
        if ((SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection) null)).mValue) {
            seriesAttributes = this.seriesAttributes.getItem(series.copy());
        }
        if ((SeriesAttributes.equal(seriesAttributes, (SeriesAttributes) null)).mValue) {
            seriesAttributes = globalAttributes.getSeriesAttributes(series.copy());
        }
        return seriesAttributes;
    }

    /**
     * Takes a series index in values.first and writes the first series of its group to second and
     * the group size to third.
     */
    public void drawItem(IntTriple values) {
        com.belnevo.sfxnet.System.Object attributes = (com.belnevo.sfxnet.System.Object) null;
        if ((com.belnevo.sfxnet.System.Boolean.evaluate(this.globalAttributes.isMulti(MultiFlag.Gallery.mUnderlyingValue.copy()))).mValue || (com.belnevo.sfxnet.System.Boolean.evaluate(hasMixedGalleries())).mValue) {
            SeriesAttributes seriesAttributes = this.globalAttributes;
            if ((SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection) null)).mValue) {
                seriesAttributes = this.seriesAttributes.getItem(values.first.copy());
            }
            values.third.set(seriesAttributes.getGroupSize());
            // For a group size above 1 the start is rounded down to a multiple of the size. For
            // example, first 7 with size 3 gives 7/3 = 2, and 2*3 = 6.
            if ((Int32.equal(values.third, new Int32(1))).mValue) {
                values.second.set(values.first);
            } else {
                Int32 gallery = Int32.divide(values.first, values.third).copy();
                values.second.set(Int32.multiply(gallery, values.third));
            }
            return;
        }
        // Steps through the series groups until one spans values.first
        Int32 currentPoint;
        Int32 currentSeries = new Int32(0);
        // Defaults that remain if no group spans values.first: start -1 and size 1.
        values.third = new Int32(1);
        values.second.set(Int32.negate(new Int32(1)));
        while ((Int32.less(currentSeries, scaleInfo.seriesCount)).mValue) {
            SeriesAttributes itemSeriesAttributes = getSeriesAttributesCollection().getItemSeriesAttributes(currentSeries.copy());
            IGalleryType type = itemSeriesAttributes.getGalleryType();
            Int32 series = itemSeriesAttributes.getSeriesIndex().copy();
            // A gallery's NumSeriesPaint attribute, when it is an Int32, gives the number of
            // series one group covers. Otherwise the gallery's series count is used.
            com.belnevo.sfxnet.System.Object pointsCountObj = type.getAttribute(series.copy(), GalleryAttribute.NumSeriesPaint.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) null, (GalleryContext) null);
            currentPoint = new Int32(0);
            if (pointsCountObj instanceof Int32) {
                currentPoint.set((Int32) pointsCountObj);
            } else {
                Int32 gallery = type.getSeriesCount(series.copy());
                currentPoint.set(gallery);
            }
            // With groups of 2 and 3 and first = 3, the first group covers 0..1. The second group
            // starts at 2, and 2 + 3 > 3, so second = 2 and third = 3.
            if ((Int32.greater(Int32.add(currentSeries, currentPoint), values.first)).mValue) {
                values.third.set(currentPoint);
                values.second.set(currentSeries);
                return;
            }
            currentSeries = Int32.add(currentSeries, currentPoint);
        }
    }

    public static com.belnevo.sfxnet.System.String qualifiedDataFlagName(com.belnevo.sfxnet.System.String name) {
        // Builds the name as the namespace of DataFlags, then ".", then the name.
        return com.belnevo.sfxnet.System.String.concat(Type.forClass(com.belnevo.pelvorix.desktop.internal.DataFlags.Underlying.class).getNamespace(), new com.belnevo.sfxnet.System.String("."), name);
    }

    public static ResourceManager createFieldDescriptor(com.belnevo.sfxnet.System.String fieldName, Type fieldType) {
        return new ResourceManager(qualifiedDataFlagName(fieldName), Type.forClass(com.belnevo.pelvorix.desktop.internal.Chart.class).getAssembly(), fieldType);
    }

    public static com.belnevo.sfxnet.System.String getPersonalizedKey(com.belnevo.sfxnet.System.String fieldName) {
        // The invariant culture keeps the key the same on every locale. For example, "Foo" becomes
        // "_Foo_pers".
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("_{0}_pers"), new com.belnevo.sfxnet.System.Object[]{fieldName});
    }

    public com.belnevo.sfxnet.internal.ResourceSet createStringResource(com.belnevo.sfxnet.System.String fieldName, Type fieldType) {
        return createFieldDescriptor(fieldName, fieldType).getResourceSet(getCulture(), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
    }

    private com.belnevo.sfxnet.internal.ResourceSet cfxStrings = (com.belnevo.sfxnet.internal.ResourceSet) null;

    /**
     * The string set is loaded once for the chart's culture at that time and reused after that.
     */
    public void ensureStringResources() {
        if ((com.belnevo.sfxnet.internal.ResourceSet.equal(this.cfxStrings, (com.belnevo.sfxnet.internal.ResourceSet) null)).mValue) {
            this.cfxStrings = createStringResource(new com.belnevo.sfxnet.System.String("CfxStrings"), (Type) null);
        }
    }

    public com.belnevo.sfxnet.System.Object getAdornmentValue(Graphics2 renderOptions, AdornmentElement.Underlying element) {
        // Only element 0, the title docked at the top, has a value, which is its measured height.
        // Everything else, including a missing title, returns null.
        switch (element.mValue) {
            case 0: {
                Title title = findTitle(element.copy());
                if ((Title.notEqual(title, (Title) null)).mValue) {
                    return title.measureHeight(renderOptions);
                }
                break;
            }
            default:
                break;
        }
        return (com.belnevo.sfxnet.System.Object) null;
    }

    public void setAdornmentValue(AdornmentElement.Underlying element, com.belnevo.sfxnet.System.Object value) {
        switch (element.mValue) {
            case 1:
                // A value that is not a Color, null included, is cast to ElementColor. Any other
                // type throws ClassCastException.
                if (value instanceof Color) {
                    this.backColor.setColor(((Color) value).copy());
                } else {
                    this.backColor.setElementColor((ElementColor.Underlying) value);
                }
                break;
            default:
                break;
        }
    }

    public void handleAdornmentLayout(AdornmentOwner.LayoutArgs layoutParams) {
        Title title = findTitle(layoutParams.element.copy());
        if ((Title.notEqual(title, (Title) null)).mValue) {
            // Without graphics the title cannot be measured, so it is only flagged HiddenByBorder.
            // Either way the title is invalidated afterwards.
            if ((com.belnevo.sfxnet.System.Object.equal(layoutParams.graphics, (Graphics2) null)).mValue) {
                title.setFlags(TitleFlags.Underlying.bitOr(title.getFlags(), TitleFlags.HiddenByBorder.mUnderlyingValue));
            } else {
                ChartHitTester hitTester = new ChartHitTester(layoutParams.graphics);
                Title.LayoutArgs titleParams = new Title.LayoutArgs(hitTester, null, layoutParams.bounds, new com.belnevo.sfxnet.System.Boolean(true), HighlightState.Normal.mUnderlyingValue);
                title.layoutTitle(titleParams);
                // The bounds the title used are written back into the caller's layout arguments.
                layoutParams.bounds.set(titleParams.bounds);
                title.setFlags(TitleFlags.Underlying.bitOr(title.getFlags(), TitleFlags.Hidden.mUnderlyingValue));
            }
            this.chartEngine.invalidate(title);
        }
    }

    public void handleAdornmentPaint(AdornmentOwner.PaintArgs paintParams) {
        // With no controller nothing is painted, and the caller's state and bounds are left
        // untouched.
        if ((com.belnevo.sfxnet.System.Object.notEqual(this.chartEngine, (ChartController) null)).mValue) {
            ChartDrawingHelper.AdornmentItemParams adornmentItemParams = new ChartDrawingHelper.AdornmentItemParams(paintParams.state, paintParams.bounds, this.chartEngine.getBackgroundAdornment(), getBorderColor());
            ChartDrawingHelper.paintAdornmentItem(adornmentItemParams);
            paintParams.state.set(adornmentItemParams.itemState);
            paintParams.bounds.set(adornmentItemParams.rect);
        }
    }

    private Title findTitle(AdornmentElement.Underlying element) {
        DockArea.Underlying dock = new DockArea.Underlying();
        if ((TitleCollection.equal(this.titles, (TitleCollection) null)).mValue) {
            return (Title) null;
        }
        switch (element.mValue) {
            case 0:
                dock.copyFrom(DockArea.Top.mUnderlyingValue);
                // Only titles docked at the top are searched, with ExcludeFromBorder passed to
                // find.
                Title title = this.titles.find(dock.cloneValue(), TitleFlags.ExcludeFromBorder.mUnderlyingValue.copy());
                return title;

            default:
                return (Title) null;
        }
    }

    /**
     * Reconnects every child object to this chart and then requests a full repaint. dataValues2,
     * globalAttributes, scaleInfo and chartEngine must be non-null here. The other members may be
     * null.
     */
    public void refreshAll(com.belnevo.sfxnet.System.Object attachedTo) {
        this.globalAttributes.attach(this);
        // Reads visibility only after globalAttributes is attached to this chart.
        this.scaleInfo.seriesVisible.set(this.globalAttributes.isVisible());
        ((CacheOwner) this).clearCachedPoints();
        ObjectAttacher.attach(this.titles, this);
        ObjectAttacher.attach(this.dataValues2, this);
        ObjectAttacher.attach(this.seriesAttributes, this);
        ObjectAttacher.attach(this.pointAttributes, this);
        ObjectAttacher.attach(this.printer, this);
        ObjectAttacher.attach(this.conditionalAttributes, this);
        ObjectAttacher.attach(this.panes, this);
        ObjectAttacher.attach(this.axisXCollection, this);
        ObjectAttacher.attach(this.dataGrid, this);
        ObjectAttacher.attach(this.legendBox, this);
        ObjectAttacher.attach(this.toolBar, this);
        ObjectAttacher.attach(this.secondaryToolBar, this);
        ObjectAttacher.attach(this.margins, this);
        ObjectAttacher.attach(this.attributes3D, this);
        bindTo(this.cursorController);
        bindTo(this.chartEngine.getBorderAdornment());
        bindTo(this.chartEngine.getBackgroundAdornment());
        if ((DataSourceSettings.notEqual(this.dataSourceSettings, (DataSourceSettings) null)).mValue) {
            this.dataSourceSettings.attach(this);
        }
        // A nonzero default value is passed back through its setter. A default of 0.0 is left as
        // it is.
        if ((com.belnevo.sfxnet.System.Double.notEqual(this.dataValues2.getDefaultValue(), new com.belnevo.sfxnet.System.Double(0.0))).mValue) {
            this.dataValues2.setDefaultValue(this.dataValues2.getDefaultValue().copy());
        }
        if ((PersonalizeAttributes.notEqual(this.personalizeAttributes, (PersonalizeAttributes) null)).mValue) {
            this.personalizeAttributes.attach(this);
        }
        // Serialization ends only after all children are attached. The cache, gallery state and
        // conditional attributes are then refreshed in that order, before the repaint flags are
        // raised.
        endSerializing();
        updateCacheImage();
        updateGalleryState();
        if ((ConditionalAttributesCollection.notEqual(this.conditionalAttributes, (ConditionalAttributesCollection) null)).mValue) {
            this.conditionalAttributes.refresh();
        }
        // Raises every layout, size, 3D, ordering and command flag at once, so the next paint
        // rebuilds the whole chart.
        applyRepaintFlags(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.Underlying.bitOr(RepaintFlags.NoDirty.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue), RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Update3D.mUnderlyingValue), RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.ReorderSeries.mUnderlyingValue), RepaintFlags.CommandsAll.mUnderlyingValue).copy());
    }

    /**
     * Null adornments are skipped, so optional adornments may be passed directly.
     */
    private void bindTo(Adornment objectItem) {
        if ((com.belnevo.sfxnet.System.Object.notEqual(objectItem, (Adornment) null)).mValue) {
            objectItem.attach(this);
        }
    }

    public void applyRepaint(com.belnevo.sfxnet.System.Boolean value, PropertyStore newStore) {
        loadFile(value.copy(), newStore);
    }

}
