package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.GetInfoStringFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.IDataXMethod;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.LicenseTypes;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.PropertyOwner;
import com.belnevo.sfxnet.internal.SimpleEventHandler;
import com.belnevo.sfxnet.internal.Stream;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.ConverterAttribute(com.belnevo.pelvorix.desktop.internal.ChartConverter.class)
public class Chart extends com.belnevo.sfxnet.internal.RuntimeContext implements com.belnevo.pelvorix.desktop.internal.ChartElement, ChartHost,
        Configurable, AdornmentOwner, IPersistable, IChartDataHost, Paintable2, com.belnevo.pelvorix.desktop.internal.ChartOwner,
        com.belnevo.sfxnet.internal.ServiceContainer, com.belnevo.sfxnet.internal.PaletteSource, PropertyOwner, Serializable {
    private DataValues dataValues2 = (DataValues) null;
    private DataValues dataValues = (DataValues) null;
    private ColorHolder backColor = new ColorHolder();
    private ColorHolder highlightColorStore = new ColorHolder();
    private ColorHolder borderColorStore = new ColorHolder();
    private Palette palette = (Palette) null;
    private LicenseChecker dataSource = (LicenseChecker) null;
    private ScaleInfo scaleInfo = (ScaleInfo) null;
    private ChartHitTester currentPaint = (ChartHitTester) null;
    private GlobalAttributes globalAttributes = (GlobalAttributes) null;
    private SeriesAttributesCollection seriesAttributes = (SeriesAttributesCollection) null;
    private ConditionalAttributesCollection conditionalAttributes = (ConditionalAttributesCollection) null;
    private ExtensionCollection extensions = (ExtensionCollection) null;
    private ChartController chartEngine = (ChartController) null;
    private Chart.ChartCommandHandler chartState = (Chart.ChartCommandHandler) null;

    private SizeEventHandler resizeHandler = (SizeEventHandler) null;

    private SizeEventHandler repaintHandler = (SizeEventHandler) null;

    private ScrollEventHandler scrollHandler = (ScrollEventHandler) null;

    private ClickEventHandler clickHandler = (ClickEventHandler) null;

    private DragEventHandler dragStartHandler = (DragEventHandler) null;

    private DragEventHandler dragEndHandler = (DragEventHandler) null;

    private FocusEventHandler focusHandler = (FocusEventHandler) null;

    private KeyEventHandler keyDownHandler = (KeyEventHandler) null;

    private KeyEventHandler keyUpHandler = (KeyEventHandler) null;

    private MouseDownEventHandler mouseDownHandler = (MouseDownEventHandler) null;

    private MouseUpEventHandler mouseUpHandler = (MouseUpEventHandler) null;

    private WheelEventHandler wheelHandler = (WheelEventHandler) null;

    private HoverEventHandler hoverHandler = (HoverEventHandler) null;

    private SimpleEventHandler dataHandler = (SimpleEventHandler) null;

    private static class LayoutState {
        public RenderOptions target = (RenderOptions) null;
        public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.internal.Bounds state = new com.belnevo.sfxnet.internal.Bounds();

        private LayoutState(RenderOptions target, com.belnevo.sfxnet.System.Boolean enabled, com.belnevo.sfxnet.internal.Bounds state) {
            this.target = target;
            this.enabled.assign(enabled);
            this.state = state;
        }
    }

    public static class IntTriple {
        public Int32 first = new Int32(0);
        public Int32 second = new Int32(0);
        public Int32 third = new Int32(0);

        public IntTriple(Int32 first, Int32 second, Int32 third) {
            this.first.assign(first);
            this.second = second;
            this.third = third;
        }
    }

    public static class TextHolder {
        public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String) null;

        public TextHolder(com.belnevo.sfxnet.System.String text) {
            this.text = text;
        }
    }

    public void onSeriesIndexChanged(Int32 series) {
        if (SeriesAttributesCollection.opInequality(seriesAttributes, (SeriesAttributesCollection) null).mValue) {
            seriesAttributes.update(series.copy());
        }
    }

    public void refreshLayout2() {
        applyDefaultGallery();
    }

    public com.belnevo.sfxnet.System.Boolean mapAxisValue(Axis axis, Int32 series, Int32 point, com.belnevo.sfxnet.System.Double value) {
        // The range test is taken before conditional attributes are evaluated. The result does not
        // depend on that evaluation.
        com.belnevo.sfxnet.System.Boolean isBetween = axis.isInRange(value.copy()).copy();
        if (ConditionalAttributesCollection.opInequality(conditionalAttributes, (ConditionalAttributesCollection) null).mValue) {
            conditionalAttributes.evaluate(dataValues, series.copy(), point.copy());
        }
        return isBetween;
    }

    public void onSeriesChanged(DataProvider data) {
        if (SeriesAttributesCollection.opInequality(seriesAttributes, (SeriesAttributesCollection) null).mValue) {
            seriesAttributes.attach((DataProvider) dataValues);
        }
        applyAttributeCode(RepaintFlags.Underlying.opBitwiseOr(RepaintFlags.RecalcLayout.mUnderlyingValue,
                RepaintFlags.GalleryCheck.mUnderlyingValue).copy());
    }

    public void onDataSourceChanged(DataProvider data) {
        // Extension and gallery notifications fire only for changes in dataValues2. The stacked
        // rescale below runs for any provider.
        if (com.belnevo.sfxnet.System.Object.opEquality(data, dataValues2).mValue) {
            if (ExtensionCollection.opInequality(extensions, (ExtensionCollection) null).mValue) {
                extensions.invoke(ExtensionInterface.IDataX.mUnderlyingValue.copy(), IDataXMethod.DataChanged.mUnderlyingValue.copy(),
                        new com.belnevo.sfxnet.System.Object[0]);
            }
            if (com.belnevo.sfxnet.System.Object.opInequality(globalAttributes.getGalleryTypeEx(), (IGalleryTypeEx) null).mValue) {
                // The extended gallery type is told the current count so it can adjust to the new
                // data.
                globalAttributes.getGalleryTypeEx().onDataChanged(globalAttributes.getCount().copy());
            }
        }
        // Stacked charts need a scale recalculation whenever data changes, because totals change.
        // globalAttributes must be non-null here.
        if (Stacked.Underlying.opInequality(globalAttributes.getCurrent().stacked, Stacked.No.mUnderlyingValue).mValue
                || globalAttributes.hasFlag(MultiFlag.Stacked.mUnderlyingValue.copy()).mValue) {
            applyAttributeCode(RepaintFlags.RecalcScale.mUnderlyingValue.copy());
        }
    }

    public void resetAutoAxes() {
        for (Axis axis : getAxes(new com.belnevo.sfxnet.System.Boolean(true))) {
            if (axis.isEnabled().mValue) {
                axis.resetAuto();
            }
        }
    }

    public void resetAxisStyles() {
        for (Axis axis : getAxes(new com.belnevo.sfxnet.System.Boolean(true))) {
            // Axes whose style includes DoNotReset keep their settings.
            if (axis.isEnabled().mValue && AxisStyles.Underlying.opEquality(AxisStyles.Underlying.opBitwiseAnd(axis.getStyle(),
                    AxisStyles.DoNotReset.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) {
                axis.reset();
            }
        }
    }

    public SeriesAttributesCollection getSeriesAttributes(DataProvider data) {
        // Providers other than the main dataValues use the series state held by chartState, when
        // one exists. This also applies to getAxisAttributes below.
        if (com.belnevo.sfxnet.System.Object.opInequality(data, dataValues).mValue
                && Chart.ChartCommandHandler.opInequality(chartState, (Chart.ChartCommandHandler) null).mValue) {
            return chartState.seriesState;
        }
        return getSeriesAttributesCollection();
    }

    public AxisLabel getAxisAttributes(DataProvider data, com.belnevo.sfxnet.System.Boolean secondary) {
        if (com.belnevo.sfxnet.System.Object.opInequality(data, dataValues).mValue
                && Chart.ChartCommandHandler.opInequality(chartState, (Chart.ChartCommandHandler) null).mValue) {
            if (secondary.mValue) {
                return chartState.secondaryState;
            }
            return chartState.primaryState;
        } else if (secondary.mValue) {
            return getAxisX().getSecondaryLabel();
        } else {
            return getAxisX().getPrimaryLabel();
        }
    }

    public void replaceData(ArrayDataAdapter data) {
        // The current data source is captured before setData, which may replace it. It is then
        // restored on the data source settings afterwards.
        com.belnevo.sfxnet.System.Object source = (com.belnevo.sfxnet.System.Object) getDataSource();
        setData((DataAdapter) data);
        getDataSourceSettings().setDataSource(source);
    }

    public void setDataValues(DataValues values) {
        dataValues = values;
        // The scale was derived from the previous values, so it is reset here. scaleInfo must
        // already exist.
        scaleInfo.reset();
    }

    public void clearData() {
        // Clearing applies only at design time. At run time this method does nothing.
        if (com.belnevo.sfxnet.System.Boolean.opLogicalNot(isDesignTime()).mValue) {
            return;
        }
        FieldMapCollection collection = getDataSourceSettings().getFields();
        if (FieldMapCollection.opInequality(collection, (FieldMapCollection) null).mValue) {
            collection.Clear();
        }
        DataProvider source = this.dataValues2;
        if (com.belnevo.sfxnet.System.Object.opInequality(source, (DataContainer) null).mValue) {
            source.getValues().clear();
        }
        applyAttributeCode(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
    }

    public com.belnevo.sfxnet.System.String getInfoString(com.belnevo.sfxnet.System.String string, CommandCallback item) {
        Int32 series = ((Int32) item.get(UIValue.Series.mUnderlyingValue.copy())).copy();
        Int32 point = ((Int32) item.get(UIValue.Point.mUnderlyingValue.copy())).copy();
        return getInfoString(string, item.getItem().getData(), series.copy(), point.copy(), GetInfoStringFlag.Url.mUnderlyingValue.copy());
    }

    public Int32 getExtensionValue(com.belnevo.sfxnet.System.Object object) {
        if (ExtensionCollection.opInequality(extensions, (ExtensionCollection) null).mValue) {
            return extensions.indexOf(object instanceof IExtension ? (IExtension) object : (IExtension) null);
        }
        // Returns -1 when there are no extensions. An object that is not an IExtension is looked
        // up as null.
        return Int32.opUnaryNegation(new Int32(1));
    }

    public void initialize(Configurable.InitArgs args) {
        // The options inherit this chart's colors and engine state, and the chart becomes their
        // owner. They are not docked to any border.
        args.options.foreColor.assign(getForeColor());
        args.options.state = chartEngine.getState();
        args.options.backColor.assign(getBackColor());
        args.options.owner = this;
        args.options.dockBorder.assign(DockBorder.None.mUnderlyingValue);
    }

    public void draw(Configurable.DrawArgs args) {
        // The clip keeps the content inside the given bounds. It is reset afterwards, so later
        // drawing on the same graphics is not clipped.
        args.target.getGraphics().setClip(args.bounds.getRectangle());
        paintContent(args.layout.getItem(), args.target);
        args.target.getGraphics().resetClip();
    }

    public com.belnevo.sfxnet.System.Boolean tryRecalcScale() {
        // The RecalcScale bit is cleared before recalculating, so each request triggers at most
        // one recalculation. The method returns true only when a request was pending.
        if (RepaintFlags.Underlying.opInequality(RepaintFlags.Underlying.opBitwiseAnd(scaleInfo.repaintFlags, RepaintFlags.RecalcScale.mUnderlyingValue),
                new RepaintFlags.Underlying(0)).mValue) {
            scaleInfo.repaintFlags = RepaintFlags.Underlying.opBitwiseAnd(scaleInfo.repaintFlags,
                    RepaintFlags.Underlying.opOnesComplement(RepaintFlags.RecalcScale.mUnderlyingValue));
            dataValues.recalculate();
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void reset2() {
        resetChart();
    }

    public Font getDefaultFont() {
        return getFont();
    }

    public Color[] getPaletteColors() {
        return palette.getColors();
    }

    // Mode 0 turns pixel positions into axis values, mode 1 turns axis values into pixel positions
    public com.belnevo.sfxnet.System.Boolean convert(ChartHost.ConvertArgs args) {
        // Conversion only applies to galleries that have axes. Otherwise it returns false and
        // leaves args untouched.
        if (GalleryProp.Underlying.opEquality(GalleryProp.Underlying.opBitwiseAnd(scaleInfo.galleryProps, GalleryProp.Axis.mUnderlyingValue),
                new GalleryProp.Underlying(0L)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        switch (args.mode.mValue) {
            case 0:
                // In horizontal charts the X axis runs vertically. Pixel Y maps to X values, and
                // pixel X maps to Y values.
                if (scaleInfo.horizontal.mValue) {
                    args.valueX.assign(getAxisX().pixelToValue(args.pixelY.copy()));
                    args.valueY.assign(getAxisY().pixelToValue(args.pixelX.copy()));
                } else {
                    args.valueX.assign(getAxisX().pixelToValue(args.pixelX.copy()));
                    args.valueY.assign(getAxisY().pixelToValue(args.pixelY.copy()));
                }
                return new com.belnevo.sfxnet.System.Boolean(true);
            case 1:
                if (scaleInfo.horizontal.mValue) {
                    args.pixelY.assign(getAxisX().valueToPixel(args.valueX.copy()));
                    args.pixelX.assign(getAxisY().valueToPixel(args.valueY.copy()));
                } else {
                    args.pixelX.assign(getAxisX().valueToPixel(args.valueX.copy()));
                    args.pixelY.assign(getAxisY().valueToPixel(args.valueY.copy()));
                }
                return new com.belnevo.sfxnet.System.Boolean(true);
            // Any mode other than 0 or 1 returns false without touching args.
            default:
                return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }

    public void updateBorder(ToolBarHost host, com.belnevo.sfxnet.System.Boolean flag) {
        paintTo(host);
    }

    public void setBorder(ToolBarHost host) {
        if (com.belnevo.sfxnet.System.Object.opInequality(host, (ToolBarHost) null).mValue) {
            chartEngine.attach(host);
        }
    }

    public PersistenceContext createRenderer(Stream stream) {
        return new ChartObjectSerializer(stream);
    }

    public PersistenceContext createAltRenderer(Stream stream) {
        // This is the binary alternative to the renderer above, over the same stream.
        return new BinaryStateWriter(stream);
    }

    public IGalleryType getGalleryType(Gallery.Underlying underlying) {
        IGalleryType type = (IGalleryType) null;
        IGalleryTypeEx typeEx = (IGalleryTypeEx) null;
        GlobalAttributes.GalleryState state = new GlobalAttributes.GalleryState(underlying, type, typeEx);
        // lookupGallery fills both types into state. Only the basic gallery type is returned, and
        // the extended one is dropped.
        globalAttributes.lookupGallery(state);
        IGalleryType galleryType = state.galleryType;
        IGalleryTypeEx galleryTypeEx = state.galleryTypeEx;
        return galleryType;
    }

    public LicenseTypes.Underlying checkLicense(ChartHost.LicenseArgs args) {
        // The message is cleared first, so a valid or trial license leaves it null. Only the
        // expired and null/empty paths set it.
        args.message = (com.belnevo.sfxnet.System.String) null;
        com.belnevo.sfxnet.System.String license = dataSource.getFieldValue(args.productName);
        if (!com.belnevo.sfxnet.System.String.opEquality(license, (com.belnevo.sfxnet.System.String) null).mValue
                && !Int32.opEquality(license.getLength(), new Int32(0)).mValue) {
            try {
                switch (license.charAt(new Int32(0)).copy().mValue) {
                    case 'B':
                    case 'T':
                        {
                            // After the type letter come the start day and the length of the trial, separated by commas
                            Int32 start = new Int32(2);
                            Int32 comma = license.indexOf(new Char(','), start.copy()).copy();
                            // The fields follow the type letter and one separator character, so
                            // parsing starts at index 2. For "T,100,30", the first comma is at 5,
                            // so startDay = "100". The next search finds no comma, so the end
                            // becomes the length (8) and days = "30". substring takes a start and
                            // a length, not an end index.
                            Int32 startDay = Int32.parse(license.substring(start.copy(), Int32.opSubtraction(comma, start).copy()), CultureInfo.getInvariantCulture()).copy();
                            start.assign(Int32.opAddition(comma, new Int32(1)));
                            comma.assign(license.indexOf(new Char(','), start.copy()));
                            // The last field may run to the end of the string without a closing
                            // comma.
                            if (Int32.opEquality(comma, Int32.opUnaryNegation(new Int32(1))).mValue) {
                                comma.assign(license.getLength());
                            }
                            Int32 days = Int32.parse(license.substring(start.copy(), Int32.opSubtraction(comma, start).copy()), CultureInfo.getInvariantCulture()).copy();
                            // trialStart is on the same day scale as DateTime.toOADate, so it can
                            // be compared with now. The window is half-open. With days = 30, the
                            // license is a trial from trialStart up to, but not including,
                            // trialStart + 30.
                            com.belnevo.sfxnet.System.Double trialStart = com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.fromInt32(startDay),
                                    new com.belnevo.sfxnet.System.Double(37622.0)).copy();
                            com.belnevo.sfxnet.System.Double now = DateTime.getNow().toOADate().copy();
                            if (com.belnevo.sfxnet.System.Double.opGreaterThanOrEqual(now, trialStart).mValue
                                    && com.belnevo.sfxnet.System.Double.opLessThan(now,
                                    com.belnevo.sfxnet.System.Double.opAddition(trialStart,
                                    com.belnevo.sfxnet.System.Double.fromInt32(days))).mValue) {
                                return LicenseTypes.Trial.mUnderlyingValue;
                            }
                            args.message = com.belnevo.sfxnet.System.String.format(getCulture(),
                                    new com.belnevo.sfxnet.System.String("{0} License has expired"),
                                    new com.belnevo.sfxnet.System.Object[]{args.productName});
                            // An expired trial returns Trial, Expired and Invalid together, so
                            // callers can test for any of the three bits.
                            return LicenseTypes.Underlying.opBitwiseOr(LicenseTypes.Underlying.opBitwiseOr(LicenseTypes.Trial.mUnderlyingValue,
                                    LicenseTypes.Expired.mUnderlyingValue), LicenseTypes.Invalid.mUnderlyingValue);
                        }
                    case 'I':
                    case 'P':
                    case 'R':
                    case 'S':
                    case 'W':
                        return new LicenseTypes.Underlying(0);
                    // This letter refreshes the snapshot before it reports a license with no type
                    // bits set.
                    case 'L':
                        {
                            updateSnapshot(new com.belnevo.sfxnet.System.Boolean(false),
                                    new com.belnevo.sfxnet.System.Boolean(true),
                                    new com.belnevo.sfxnet.System.Boolean(true));
                            LicenseTypes.Underlying underlying = new LicenseTypes.Underlying(0);
                            return underlying;
                        }
                    default:
                        break;
                }
            } catch (com.belnevo.sfxnet.internal.ArgumentOutOfRangeException ignored) {} catch (FormatException ignored) {}
            return LicenseTypes.Invalid.mUnderlyingValue;
        }
        // This is reached only for a null or empty license string.
        args.message = com.belnevo.sfxnet.System.String.format(getCulture(),
                new com.belnevo.sfxnet.System.String("Invalid {0} License"),
                new com.belnevo.sfxnet.System.Object[]{args.productName});
        return LicenseTypes.Invalid.mUnderlyingValue;
    }

    public PaintAttributes applyPointAttributes(Int32 series, Int32 point, com.belnevo.sfxnet.System.Object object) {
        if (GlobalAttributes.opEquality(globalAttributes, (GlobalAttributes) null).mValue) {
            return (PaintAttributes) null;
        }
        PaintAttributes attributes = globalAttributes.getCurrent().getPaintAttributes();
        // A series or point of -1 skips the computed defaults. The attributes passed in as object
        // are still copied onto the current paint attributes.
        if (PaintAttributes.opInequality(attributes, (PaintAttributes) null).mValue && Int32.opInequality(series, Int32.opUnaryNegation(new Int32(1))).mValue
                && Int32.opInequality(point, Int32.opUnaryNegation(new Int32(1))).mValue) {
            Int32 colorIndex = series.copy();
            com.belnevo.sfxnet.System.Boolean eachPoint = new com.belnevo.sfxnet.System.Boolean(false);
            // In one-series galleries, or when EachBar is set, colors and hatches follow the point
            // instead of the series. For example, series 2, point 5 in a one-series gallery uses
            // index 5 for both.
            if (GalleryProp.Underlying.opEquality(GalleryProp.Underlying.opBitwiseAnd(globalAttributes.getGalleryProps(), GalleryProp.OneSeries.mUnderlyingValue),
                    new GalleryProp.Underlying(0L)).mValue) {
                eachPoint.assign(attributes.hasFlag(AttributesFlags.EachBar.mUnderlyingValue.copy()));
            } else {
                eachPoint = new com.belnevo.sfxnet.System.Boolean(true);
            }
            if (eachPoint.mValue) {
                colorIndex.assign(point);
            }
            attributes.hatch.assign(HatchStyle.Underlying.fromInt32(colorIndex));
            attributes.color.assign(((ColorSource) this).getColorAt(colorIndex.copy()));
            attributes.borderColor.assign(com.belnevo.pelvorix.desktop.internal.BorderColorHelper.getColor(BorderEffect.Opposite.mUnderlyingValue.copy(),
                    attributes.color.getValue()));
            // Overrides are layered in order: the defaults above, then series settings, then point
            // settings, then monochrome. Reordering these changes which setting wins.
            getSeriesAttributesCollection().applyTo(series.copy(), attributes);
            getPointAttributesCollection().applyTo(series.copy(), point.copy(), attributes);
            if (ChartHitTester.opInequality(currentPaint, (ChartHitTester) null).mValue) {
                currentPaint.applyMonochrome(attributes);
            }
        }
        // The caller's PointAttributes are applied last, so they win over everything computed
        // above.
        PointAttributes pointAttributes = (PointAttributes) object;
        if (PointAttributes.opInequality(pointAttributes, (PointAttributes) null).mValue && PaintAttributes.opInequality(attributes, (PaintAttributes) null).mValue) {
            pointAttributes.copyAttributesTo(attributes);
        }
        return attributes;
    }

    public void redraw() {
        applyDefaultGallery();
    }

    public CommandCallback asChartItem(com.belnevo.sfxnet.System.Object object) {
        CellStyleSet hit = object instanceof CellStyleSet ? (CellStyleSet) object : (CellStyleSet) null;
        if (CellStyleSet.opInequality(hit, (CellStyleSet) null).mValue) {
            // A hit is ignored only when both series and point are negative. A hit with just one
            // negative index still produces a handler. Legend hits are passed as not-plot hits.
            if (Int32.opLessThan(hit.series, new Int32(0)).mValue && Int32.opLessThan(hit.point, new Int32(0)).mValue) {
                return (CommandCallback) null;
            }
            return new SeriesPointHitHandler(this, hit.series.copy(), hit.point.copy(), com.belnevo.sfxnet.System.Boolean.opLogicalNot(hit.legend).copy(),
                    hit.legend.copy());
        }
        return object instanceof CommandCallback ? (CommandCallback) object : (CommandCallback) null;
    }

    public void raiseResize(SizeEventArgs args) {
        // Events reach the handler only when the default flag is set and a handler is registered.
        // The chart is always the sender. Every raise method below follows the same rule.
        if (getDefaultFlag().mValue && SizeEventHandler.opInequality(resizeHandler, (SizeEventHandler) null).mValue) {
            resizeHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseRepaint(SizeEventArgs args) {
        if (getDefaultFlag().mValue && SizeEventHandler.opInequality(repaintHandler, (SizeEventHandler) null).mValue) {
            repaintHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseScroll(ScrollEventArgs args) {
        if (getDefaultFlag().mValue && ScrollEventHandler.opInequality(scrollHandler, (ScrollEventHandler) null).mValue) {
            scrollHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseClick(ClickEventArgs args) {
        if (getDefaultFlag().mValue && ClickEventHandler.opInequality(clickHandler, (ClickEventHandler) null).mValue) {
            clickHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseDragStart(DragEventArgs args) {
        if (getDefaultFlag().mValue && DragEventHandler.opInequality(dragStartHandler, (DragEventHandler) null).mValue) {
            dragStartHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseDragEnd(DragEventArgs args) {
        if (getDefaultFlag().mValue && DragEventHandler.opInequality(dragEndHandler, (DragEventHandler) null).mValue) {
            dragEndHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseMouseUp(MouseUpEventArgs args) {
        if (getDefaultFlag().mValue && MouseUpEventHandler.opInequality(mouseUpHandler, (MouseUpEventHandler) null).mValue) {
            mouseUpHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseWheel(WheelEventArgs args) {
        if (getDefaultFlag().mValue && WheelEventHandler.opInequality(wheelHandler, (WheelEventHandler) null).mValue) {
            wheelHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseHover(HoverEventArgs args) {
        if (getDefaultFlag().mValue && HoverEventHandler.opInequality(hoverHandler, (HoverEventHandler) null).mValue) {
            hoverHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseKeyDown(KeyEventArgs args) {
        if (getDefaultFlag().mValue && KeyEventHandler.opInequality(keyDownHandler, (KeyEventHandler) null).mValue) {
            keyDownHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseKeyUp(KeyEventArgs args) {
        if (getDefaultFlag().mValue && KeyEventHandler.opInequality(keyUpHandler, (KeyEventHandler) null).mValue) {
            keyUpHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseMouseDown(MouseDownEventArgs args) {
        if (getDefaultFlag().mValue && MouseDownEventHandler.opInequality(mouseDownHandler, (MouseDownEventHandler) null).mValue) {
            mouseDownHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseFocus(FocusEventArgs args) {
        if (getDefaultFlag().mValue && FocusEventHandler.opInequality(focusHandler, (FocusEventHandler) null).mValue) {
            focusHandler.invoke(new Object[]{this, args});
        }
    }

    public void raiseChartEvent(EventArgs args) {
        if (getDefaultFlag().mValue && SimpleEventHandler.opInequality(dataHandler, (SimpleEventHandler) null).mValue) {
            dataHandler.invoke(new Object[]{this, args});
        }
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColor() {
        return com.belnevo.sfxnet.System.Boolean.opLogicalNot(backColor.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeForeColor() {
        return com.belnevo.sfxnet.System.Boolean.opLogicalNot(borderColorStore.isDefault());
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializePlotAreaColor() {
        return com.belnevo.sfxnet.System.Boolean.opLogicalNot(highlightColorStore.isDefault());
    }

    public void resetBackColor() {
        setHighlightColor(Color.empty);
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeBorder() {
        com.belnevo.sfxnet.System.Object object = (com.belnevo.sfxnet.System.Object) chartEngine.getBorder();
        ImageBorder border = object instanceof ImageBorder ? (ImageBorder) object : (ImageBorder) null;
        // Anything other than an ImageBorder, including null, is always serialized. An ImageBorder
        // is skipped only when it is RoundedShadow with its default color.
        if (ImageBorder.opEquality(border, (ImageBorder) null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
        return new com.belnevo.sfxnet.System.Boolean(ImageBorderType.Underlying.opInequality(border.getType(),
                ImageBorderType.RoundedShadow.mUnderlyingValue).mValue || border.ShouldSerializeColor().mValue);
    }

    public void resetStyles() {
        ((AdornmentOwner) this).resetSettings(new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
        refreshStyles();
    }
}
