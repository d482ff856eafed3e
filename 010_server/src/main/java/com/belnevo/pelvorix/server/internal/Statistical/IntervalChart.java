/*
 * Sorts the per-series values held by a Statistics calculator into an interval chart. The range
 * from a minimum to a maximum is split into intervalCount equal intervals, and each series gets
 * one data point per interval, built from the values that fall inside it, or a running total when
 * accumulate is on. Calling setAttachedChart with active true replaces the chart's X axis with the
 * class's own interval axis, saves the Y-axis settings and records the chart in activeChart. While
 * a chart is recorded, changing the count or the data bounds recomputes the points and repaints
 * the host. Deactivating puts the saved axis settings back.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.AxisPosition;
import com.belnevo.pelvorix.server.internal.AxisStyles;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartView;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.ChartExtension;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.System.Double;

/**
 * Subclasses can hook onIntervalsCalculated and read the computed size, range and accumulate flag
 * through the protected accessors. All numeric state is held in mutable wrapper objects, which are
 * mostly updated in place.
 */
public abstract class IntervalChart extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx {
    public com.belnevo.sfxnet.System.Boolean isEqualTo(java.lang.Object other) { return new com.belnevo.sfxnet.System.Boolean(equals(other)); }

    /**
     * Returns a new assembly object on every call, so callers should not rely on getting the same
     * instance back.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Statistical();
    }

    /**
     * Supplies the calculator, the galleries, the extension slot and the repaint listener.
     * setAttachedChart and calculateIntervals dereference it without a check, so it must be set
     * before a chart is attached.
     */
    public Statistics statistics = (Statistics) null;
    public IGalleryType galleryType = (IGalleryType) null;
    private Int32 intervalCount = new Int32(0);
    /**
     * The axis the class adds to the chart in place of the X axis. It is created in initialize and
     * spans rangeMin to rangeMax.
     */
    private com.belnevo.pelvorix.server.internal.AxisX intervalAxis = (com.belnevo.pelvorix.server.internal.AxisX) null;
    /**
     * The chart's own X axis, captured at activation so deactivation can make it visible again.
     */
    private com.belnevo.pelvorix.server.internal.AxisX savedAxisX = (com.belnevo.pelvorix.server.internal.AxisX) null;
    private com.belnevo.pelvorix.server.internal.AxisY savedAxisY = (com.belnevo.pelvorix.server.internal.AxisY) null;
    /**
     * When true, interval sums are not reset between intervals, so each point holds the total up
     * to and including its interval.
     */
    private com.belnevo.sfxnet.System.Boolean accumulate = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Double intervalSize = new com.belnevo.sfxnet.System.Double(0.0);
    private Galleries.Gallery.Underlying galleryState = new Galleries.Gallery.Underlying();
    /**
     * Non-null only between activation and deactivation. The setters and refreshIntervals use it
     * to decide whether to recompute.
     */
    private Chart activeChart = (Chart) null;
    /**
     * Y-axis min and max taken by saveAxisState and written back by restoreAxisState.
     */
    private com.belnevo.sfxnet.System.Double savedAxisMin = new com.belnevo.sfxnet.System.Double(0.0);
    private com.belnevo.sfxnet.System.Double savedAxisMax = new com.belnevo.sfxnet.System.Double(0.0);
    private com.belnevo.sfxnet.System.Double savedScaleMin = new com.belnevo.sfxnet.System.Double(0.0);
    private com.belnevo.sfxnet.System.Double savedScaleMax = new com.belnevo.sfxnet.System.Double(0.0);
    private Int32 savedDecimals = new Int32(0);
    /**
     * Bounds set by the user, NaN by default. Double.G on each bound decides whether
     * calculateIntervals uses the bound or the calculator's overall extreme.
     */
    private com.belnevo.sfxnet.System.Double dataMin = new com.belnevo.sfxnet.System.Double(0.0);
    private com.belnevo.sfxnet.System.Double dataMax = new com.belnevo.sfxnet.System.Double(0.0);
    /**
     * The bounds actually used by the last calculateIntervals run.
     */
    private com.belnevo.sfxnet.System.Double rangeMin = new com.belnevo.sfxnet.System.Double(0.0);
    private com.belnevo.sfxnet.System.Double rangeMax = new com.belnevo.sfxnet.System.Double(0.0);
    /**
     * Label decimals for the interval axis. They are applied at activation, read back from the
     * axis at deactivation and persisted as "Decimals".
     */
    private Int32 decimals = new Int32(0);

    /**
     * Returns the repaint listener of statistics, or null when no statistics object has been set.
     */
    protected ChartHost getOwnerElement() {
        if (Statistics.notEqual(this.statistics, (Statistics) null).mValue) {
            return this.statistics.getRepaintListener();
        }
        else {
            return (ChartHost) null;
        }

    }

    protected com.belnevo.sfxnet.System.Double getIntervalSize() {
        return this.intervalSize;
    }

    protected Galleries.Gallery.Underlying getGalleryState() {
        return this.galleryState;
    }

    protected void setGalleryState(Galleries.Gallery.Underlying value) {
        this.galleryState.assign(value);
    }

    /**
     * Despite the name, returns rangeMin, the lower bound from the last calculation, and not the
     * saved Y-axis minimum.
     */
    protected com.belnevo.sfxnet.System.Double getSavedAxisMin() {
        return this.rangeMin;
    }

    /**
     * Returns rangeMax, the upper bound from the last calculation, and not the saved Y-axis
     * maximum.
     */
    protected com.belnevo.sfxnet.System.Double getSavedAxisMax() {
        return this.rangeMax;
    }

    /**
     * Runs initialize, so every new instance starts with 20 intervals, NaN bounds and its own
     * interval axis.
     */
    public IntervalChart() {
        this.initialize();
    }

    protected com.belnevo.sfxnet.System.Boolean getAccumulate() {
        return this.accumulate;
    }

    protected void setAccumulate(com.belnevo.sfxnet.System.Boolean value) {
        this.accumulate.setBool(value);
    }

    public com.belnevo.pelvorix.server.internal.AxisX getIntervalAxis() {
        return this.intervalAxis;
    }

    public Int32 getIntervalCount() {
        return this.intervalCount;
    }

    /**
     * The new count is stored first, so the recomputation uses it. Nothing is recomputed or
     * repainted until a chart is attached.
     */
    public void setIntervalCount(Int32 value) {
        this.intervalCount.assign(value);
        if (com.belnevo.sfxnet.System.Object.notEqual(this.activeChart, (Chart) null).mValue) {
            this.calculateIntervals(this.activeChart);
            this.refreshOwner();
        }

    }

    public com.belnevo.sfxnet.System.Double getDataMin() {
        return this.dataMin;
    }

    /**
     * A NaN-style bound lets calculateIntervals fall back to the calculator's overall minimum.
     * Recalculation happens only while a chart is attached.
     */
    public void setDataMin(com.belnevo.sfxnet.System.Double value) {
        this.dataMin.set(value);
        if (com.belnevo.sfxnet.System.Object.notEqual(this.activeChart, (Chart) null).mValue) {
            this.calculateIntervals(this.activeChart);
            this.refreshOwner();
        }

    }

    public com.belnevo.sfxnet.System.Double getDataMax() {
        return this.dataMax;
    }

    /**
     * Same pattern as setDataMin, applied to the upper bound.
     */
    public void setDataMax(com.belnevo.sfxnet.System.Double value) {
        this.dataMax.set(value);
        if (com.belnevo.sfxnet.System.Object.notEqual(this.activeChart, (Chart) null).mValue) {
            this.calculateIntervals(this.activeChart);
            this.refreshOwner();
        }

    }

    /**
     * intervalCount is replaced by a new wrapper, while the bounds are overwritten in place.
     * ForceZero is turned off so the interval axis can start at a nonzero data minimum.
     */
    public void initialize() {
        this.intervalCount = new Int32(20);
        this.dataMin.set(Double.NaN);
        this.dataMax.set(Double.NaN);
        this.intervalAxis = new com.belnevo.pelvorix.server.internal.AxisX();
        this.intervalAxis.setForceZero(false);
    }

    public void setStatistics(Statistics value) {
        this.statistics = value;
    }

    /**
     * Passes the direction flag straight through to syncProperties.
     */
    public void serialize(com.belnevo.sfxnet.System.Boolean writing, PropertyStore store) { syncProperties(writing, store); }

    /**
     * Each property is sent through the store with its key and its default (Intervals 20, DataMin
     * and DataMax NaN, Decimals 0). Afterwards the parameter's value is copied back into the
     * field, so the same code serves both directions of the producer flag.
     */
    public void syncProperties(com.belnevo.sfxnet.System.Boolean producer, PropertyStore pt) {
        PropertyStore.IntParameter ipu = new PropertyStore.IntParameter(new com.belnevo.sfxnet.System.String("Intervals"), this.intervalCount, new Int32(20));
        pt.transfer(ipu).copyBoolean();
        this.intervalCount.assign(ipu.value);
        PropertyStore.DoubleProperty dpu = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("DataMin"), this.dataMin, Double.NaN);
        pt.transfer(dpu).copyBoolean();
        this.dataMin.set(dpu.value);
        dpu = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("DataMax"), this.dataMax, Double.NaN);
        pt.transfer(dpu).copyBoolean();
        this.dataMax.set(dpu.value);
        ipu = new PropertyStore.IntParameter(new com.belnevo.sfxnet.System.String("Decimals"), this.decimals, new Int32(0));
        pt.transfer(ipu).copyBoolean();
        this.decimals.assign(ipu.value);
    }

    public void onGalleryChanged() {
    }

    /**
     * Reports a single series whatever gallery type is asked for.
     */
    public Int32 getSeriesCount(Int32 galleryType) {
        return new Int32(1);
    }

    /**
     * Combines seven gallery flags into one value. The result is the same for every index.
     */
    public GalleryProp.Underlying getGalleryProps(Int32 index) {
        return GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Axis.mUnderlyingValue, GalleryProp.NoMulti.mUnderlyingValue), GalleryProp.MustCluster.mUnderlyingValue), GalleryProp.ForcePointLabel.mUnderlyingValue), GalleryProp.Marker.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue);
    }

    /**
     * Returns null for every attribute and ignores the supplied default.
     */
    public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 galleryType, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object _default, ChartModelBase context) {
        return (com.belnevo.sfxnet.System.Object) null;
    }

    /**
     * Both results end up zero. The second is set from the first after the first is replaced.
     */
    public void processPoint(IGalleryType.ProcessPointArgs args) {
        args.firstResult = new Int32(0);
        args.secondResult.assign(args.firstResult);
    }

    /**
     * The Y axis is captured before either branch, so both the deactivation and the activation
     * paths work on the chart's current Y axis.
     */
    public void setAttachedChart(Int32 galleryType, com.belnevo.sfxnet.System.Boolean active, Int32 index, Chart chart) {
        com.belnevo.pelvorix.server.internal.Chart chartControl = (com.belnevo.pelvorix.server.internal.Chart) chart;
        this.savedAxisY = chartControl.getAxisY();
        // Deactivation relies on savedAxisX and the saved Y values captured by an earlier
        // activation. Clearing activeChart first stops the setters from recomputing on a chart
        // that is being released.
        if (com.belnevo.sfxnet.System.Boolean.negate(active).mValue) {
            this.statistics.getGalleries().setUnderlying(Galleries.Gallery.None.mUnderlyingValue);
            this.activeChart = (Chart) null;
            chart.setActive2(false);
            this.restoreAxisState();
            this.savedAxisY.setScaleMin(this.savedScaleMin.mValue);
            this.savedAxisY.setScaleMax(this.savedScaleMax.mValue);
            this.savedAxisY.getLabelsFormat().setDecimals(this.savedDecimals.mValue);
            // The interval axis's current decimals are copied back, so any label change made while
            // active is persisted and reapplied at the next activation.
            this.decimals.assign(new Int32(this.intervalAxis.getLabelsFormat().getDecimals()));
            chartControl.getAxesX().remove(this.intervalAxis);
            this.savedAxisX.setVisible(true);
            this.statistics.setExtension((ChartExtension) null);
            this.statistics.setAxis((com.belnevo.pelvorix.server.internal.Axis) null);
        }
        else {
            // The stored gallery is reapplied before the axes are swapped.
            this.statistics.getGalleries().setUnderlying(this.galleryState);
            this.statistics.getGalleries().applyGallery();
            this.savedAxisX = chartControl.getAxisX();
            this.savedAxisX.setVisible(false);
            chartControl.getAxesX().Add(this.intervalAxis);
            this.intervalAxis.getLabelsFormat().setDecimals(this.decimals.mValue);
            this.intervalAxis.setPosition(AxisPosition.Near.mUnderlyingValue.mValue);
            // The Y min, max, scale and decimals are saved before Y decimals are forced to 0, so
            // deactivation can restore the original formatting.
            this.saveAxisState();
            this.savedScaleMin.set(new com.belnevo.sfxnet.System.Double(this.savedAxisY.getScaleMin()));
            this.savedScaleMax.set(new com.belnevo.sfxnet.System.Double(this.savedAxisY.getScaleMax()));
            this.savedDecimals.assign(new Int32(this.savedAxisY.getLabelsFormat().getDecimals()));
            this.savedAxisY.getLabelsFormat().setDecimals(0);
            this.statistics.setExtension((this instanceof ChartExtension) ? (ChartExtension) this : (ChartExtension) null);
            this.statistics.setAxis(this.intervalAxis);
            // The X display labels are copied out before calculateIntervals clears and refills the
            // data, and written back afterwards, so the refill does not replace them.
            com.belnevo.sfxnet.System.String[] savedLabels = StatisticalHelper.getStrings(chartControl.getAxisX().getDisplayLabels());
            // The chart is marked active and recorded before the first calculation, because
            // calculateIntervals and later setter calls depend on activeChart.
            chart.setActive2(true);
            this.activeChart = chart;
            this.calculateIntervals(chart);
            StatisticalHelper.setStrings(chartControl.getAxisX().getDisplayLabels(), savedLabels);
        }

    }

    private void saveAxisState() {
        this.savedAxisMin.set(new com.belnevo.sfxnet.System.Double(this.savedAxisY.getMin()));
        this.savedAxisMax.set(new com.belnevo.sfxnet.System.Double(this.savedAxisY.getMax()));
    }

    /**
     * Min and max are restored only when the Y axis is auto-scaling. Auto-scale is switched back
     * on after the explicit min and max have been written.
     */
    private void restoreAxisState() {
        if (this.savedAxisY.isAutoScale()) {
            this.savedAxisY.setMin(this.savedAxisMin.mValue);
            this.savedAxisY.setMax(this.savedAxisMax.mValue);
            this.savedAxisY.setAutoScale(true);
        }

    }

    /**
     * Only index -1 counts as the interval index. Every other index returns false.
     */
    public com.belnevo.sfxnet.System.Boolean isIntervalIndex(Int32 galleryType, Int32 index) {
        return Int32.equal(index, Int32.opUnaryNegation(new Int32(1)));
    }

    /**
     * Returns false and does nothing without an attached chart. Otherwise it saves the Y range
     * again before recomputing, so a later deactivation restores the latest range.
     */
    public com.belnevo.sfxnet.System.Boolean refreshIntervals(Int32 galleryType) {
        if (com.belnevo.sfxnet.System.Object.equal(this.activeChart, (Chart) null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        else {
            this.saveAxisState();
            this.calculateIntervals(this.activeChart);
            return new com.belnevo.sfxnet.System.Boolean(true);
        }

    }

    /**
     * Always returns false. Its only effect is the possible change to the interval axis start.
     */
    public com.belnevo.sfxnet.System.Boolean adjustAxisRange(IGalleryTypeEx.GalleryLayoutArgs args) {
        com.belnevo.sfxnet.System.Double range = new com.belnevo.sfxnet.System.Double(this.intervalAxis.getScaleMin());
        // a negative start is moved to a whole multiple of the interval size
        if (com.belnevo.sfxnet.System.Double.lessThan(range, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
            // The new minimum is intervalSize multiplied by a value derived from range divided by
            // intervalSize.
            this.intervalAxis.setScaleMin(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.K(ap.g(com.belnevo.sfxnet.System.Double.opDivision(ap.c(range.cloneDouble()), this.intervalSize).cloneDouble())), this.intervalSize).mValue);
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void onLayoutChanged(ChartView view) {
    }

    /**
     * Runs only when the chart's data reports values. It sizes the data to one series per
     * calculator item and one point per interval, then fills each point with the value built for
     * that interval.
     */
    private void calculateIntervals(Chart chart) {
        if (!com.belnevo.sfxnet.System.Boolean.negate(((ChartDataSource) chart.getData()).getValues().hasValues()).mValue) {
            chart.setActive2(true);
            com.belnevo.pelvorix.server.internal.ChartDataSource data = chart.getState();
            com.belnevo.pelvorix.server.internal.Axis axisY = ((com.belnevo.pelvorix.server.internal.Chart) chart).getAxisY();
            this.rangeMin.set(com.belnevo.sfxnet.System.Double.G(this.dataMin.cloneDouble()).mValue ? this.statistics.getCalculator().getResult(AnalysisMulti.OverallMin.mUnderlyingValue) : this.dataMin);
            this.rangeMax.set(com.belnevo.sfxnet.System.Double.G(this.dataMax.cloneDouble()).mValue ? this.statistics.getCalculator().getResult(AnalysisMulti.OverallMax.mUnderlyingValue) : this.dataMax);
            // Example: rangeMin 0, rangeMax 100 and 20 intervals give an intervalSize of 5.
            this.intervalSize.set(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opSubtraction(this.rangeMax, this.rangeMin), com.belnevo.sfxnet.System.Double.fromInt(this.intervalCount)));
            Int32 seriesCount = this.statistics.getCalculator().getItemCount().copy();
            // The data is cleared and resized before the Y axis bounds are reset, so the old
            // points cannot affect auto-scaling.
            data.Clear();
            ((ChartDataSource) data).setSeriesCount(seriesCount);
            ((ChartDataSource) data).setPointCount(this.intervalCount);
            if (axisY.isAutoScale()) {
                axisY.resetMinMax();
            }

            this.intervalAxis.setMin(this.rangeMin.mValue);
            this.intervalAxis.setMax(this.rangeMax.mValue);
            this.intervalAxis.setVisible(true);
            this.intervalAxis.setAutoScale(true);
            // DoNotReset is added to the interval axis's existing style bits, which are kept.
            this.intervalAxis.setStyle(this.intervalAxis.getStyle() | (int) AxisStyles.Underlying.DoNotReset);
            // Subclasses are called after the range, size and axis are set, but before any points
            // are written.
            this.onIntervalsCalculated();
            for (Int32 seriesIndex = new Int32(0); Int32.less(seriesIndex, seriesCount).mValue; Int32.increment(seriesIndex)) {
                Calculator calculator = this.statistics.getCalculator().getItemCalculator(seriesIndex.copy());
                Int32 valueCount = calculator.getCount().copy();
                com.belnevo.sfxnet.System.Double[] values = calculator.getValues();
                Int32 pointIndex = new Int32(0);
                // skip the values below the start of the range
                for (pointIndex = new Int32(0); Int32.less(pointIndex, valueCount).mValue && !com.belnevo.sfxnet.System.Double.greaterOrEqual(values[pointIndex.mValue], this.rangeMin).mValue; Int32.increment(pointIndex)) {
                }

                // The first interval is [rangeMin, rangeMin + intervalSize]. With size 5 that is
                // [0, 5].
                com.belnevo.sfxnet.System.Double intervalMin = this.rangeMin.cloneDouble();
                com.belnevo.sfxnet.System.Double intervalMax = com.belnevo.sfxnet.System.Double.opAddition(this.rangeMin, this.intervalSize).cloneDouble();
                com.belnevo.sfxnet.System.Double intervalSum = new com.belnevo.sfxnet.System.Double(0.0);
                Int32 intervalIndex = new Int32(0);
                // a value past the current interval closes it and is checked again against the next one
                while (Int32.less(pointIndex, valueCount).mValue) {
                    com.belnevo.sfxnet.System.Double val = values[pointIndex.mValue].cloneDouble();
                    if (com.belnevo.sfxnet.System.Double.lessThan(val, intervalMin).mValue) {
                        continue;
                    }

                    // A value above rangeMax ends the scan. The remaining intervals are then
                    // filled by the loop after this one.
                    if (com.belnevo.sfxnet.System.Double.greaterThan(val, this.rangeMax).mValue) {
                        break;
                    }

                    // Both ends are inclusive, so a value exactly at intervalMax belongs to the
                    // lower interval. With size 5, the value 5 goes into interval 0, and 5.1
                    // closes interval 0 and is checked again against [5, 10].
                    if (com.belnevo.sfxnet.System.Double.greaterOrEqual(val, intervalMin).mValue && com.belnevo.sfxnet.System.Double.lessOrEqual(val, intervalMax).mValue) {
                        // intervalSum is updated through Double.N, and only then does the scan
                        // move to the next value.
                        com.belnevo.sfxnet.System.Double.N(intervalSum);
                        Int32.increment(pointIndex);
                    }
                    else {
                        ((ChartDataSource) data).getValues().setValue(seriesIndex.copy(), intervalIndex.copy(), intervalSum);
                        Int32.increment(intervalIndex);
                        // Without accumulate, each interval starts from zero. With it, the running
                        // total carries forward.
                        if (com.belnevo.sfxnet.System.Boolean.negate(this.accumulate).mValue) {
                            intervalSum = new com.belnevo.sfxnet.System.Double(0.0);
                        }

                        intervalMin.set(intervalMax);
                        // The last interval ends exactly at rangeMax. Other upper bounds are
                        // computed as rangeMin + (index + 1) * size rather than by adding the size
                        // again and again, so rounding does not build up. Example: at index 1 the
                        // bounds become [5, 10].
                        if (Int32.equal(intervalIndex, Int32.opSubtraction(this.intervalCount, new Int32(1))).mValue) {
                            intervalMax.set(this.rangeMax);
                        }
                        else {
                            intervalMax.set(com.belnevo.sfxnet.System.Double.opAddition(this.rangeMin, com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt(Int32.opAddition(intervalIndex, new Int32(1))), this.intervalSize)));
                        }

                    }

                }

                // Writes the interval still open when the scan stopped, then every interval that
                // had no values. The later intervals get 0, or repeat the last total when
                // accumulate is on.
                while (Int32.less(intervalIndex, this.intervalCount).mValue) {
                    ((ChartDataSource) data).getValues().setValue(seriesIndex.copy(), intervalIndex.copy(), intervalSum);
                    if (com.belnevo.sfxnet.System.Boolean.negate(this.accumulate).mValue) {
                        intervalSum = new com.belnevo.sfxnet.System.Double(0.0);
                    }

                    Int32.increment(intervalIndex);
                }

            }

            data.commit();
            // After the data is committed, an auto-scaling Y axis gets one extra unit of headroom
            // above its maximum, and auto-scale is set back on after setMax.
            if (axisY.isAutoScale()) {
                axisY.setMax(axisY.getMax() + 1.0);
                axisY.setAutoScale(true);
            }

        }

    }

    /**
     * Invalidates the host so it repaints after a recalculation. When no statistics object or host
     * is available, nothing happens.
     */
    protected void refreshOwner() {
        // The owner element is cast to ChartHost, so the repaint listener of statistics must be
        // one.
        if (com.belnevo.sfxnet.System.Object.notEqual(this.getOwnerElement(), (ChartHost) null).mValue) {
            ((ChartHost) this.getOwnerElement()).invalidate();
        }

    }

    /**
     * Empty hook called from calculateIntervals once the interval range and axis are ready.
     */
    protected void onIntervalsCalculated() {
    }

    /**
     * Copies the state of another IntervalChart into this one. The source must be an
     * IntervalChart, or the cast fails.
     */
    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source) {
        super.a((IntervalChart) source);
        // Object fields such as statistics, the axes and activeChart end up pointing at the
        // source's objects, while the wrapper fields are updated in place through assign, set or
        // setBool.
        this.statistics = ((IntervalChart) source).statistics;
        this.galleryType = ((IntervalChart) source).galleryType;
        this.intervalCount.assign(((IntervalChart) source).intervalCount);
        this.intervalAxis = ((IntervalChart) source).intervalAxis;
        this.savedAxisX = ((IntervalChart) source).savedAxisX;
        this.savedAxisY = ((IntervalChart) source).savedAxisY;
        this.accumulate.setBool(((IntervalChart) source).accumulate);
        this.intervalSize.set(((IntervalChart) source).intervalSize);
        this.galleryState.assign(((IntervalChart) source).galleryState);
        this.activeChart = ((IntervalChart) source).activeChart;
        this.savedAxisMin.set(((IntervalChart) source).savedAxisMin);
        this.savedAxisMax.set(((IntervalChart) source).savedAxisMax);
        this.savedScaleMin.set(((IntervalChart) source).savedScaleMin);
        this.savedScaleMax.set(((IntervalChart) source).savedScaleMax);
        this.savedDecimals.assign(((IntervalChart) source).savedDecimals);
        this.dataMin.set(((IntervalChart) source).dataMin);
        this.dataMax.set(((IntervalChart) source).dataMax);
        this.rangeMin.set(((IntervalChart) source).rangeMin);
        this.rangeMax.set(((IntervalChart) source).rangeMax);
        this.decimals.assign(((IntervalChart) source).decimals);
        return this;
    }

    /**
     * Runs the base class's gk before replacing this class's wrapper fields.
     */
    @Override
    public void gk() {
        super.gk();
        this.resetFields();
    }

    /**
     * Gives each wrapper field a fresh instance from its no-arg constructor, not the 20 or NaN
     * that initialize sets. The reference fields, such as statistics, the axes and activeChart,
     * are left untouched.
     */
    public void resetFields() {
        this.intervalCount = new Int32();
        this.accumulate = new com.belnevo.sfxnet.System.Boolean();
        this.intervalSize = new com.belnevo.sfxnet.System.Double();
        this.galleryState = new Galleries.Gallery.Underlying();
        this.savedAxisMin = new com.belnevo.sfxnet.System.Double();
        this.savedAxisMax = new com.belnevo.sfxnet.System.Double();
        this.savedScaleMin = new com.belnevo.sfxnet.System.Double();
        this.savedScaleMax = new com.belnevo.sfxnet.System.Double();
        this.savedDecimals = new Int32();
        this.dataMin = new com.belnevo.sfxnet.System.Double();
        this.dataMax = new com.belnevo.sfxnet.System.Double();
        this.rangeMin = new com.belnevo.sfxnet.System.Double();
        this.rangeMax = new com.belnevo.sfxnet.System.Double();
        this.decimals = new Int32();
    }
}
