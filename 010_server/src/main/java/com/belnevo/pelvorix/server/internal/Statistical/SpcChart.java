/*
 * Draws a statistical process control chart: a derived series built point by point from the host
 * chart's data, with mean, lower and upper control limit lines. Subclasses supply each derived
 * value and the default mean, sigma and study name. applyChart switches the chart on or off,
 * saving and restoring Y axis settings and adding or removing the three limit studies.
 * populateSeries refills the series and then calls recalculate, which moves the limit lines and
 * widens an auto-scaled axis to keep them in view. attachStatistics must run before the studies
 * are registered or their values set, since those steps all go through the attached Statistics.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.AxisFormat;
import com.belnevo.pelvorix.server.internal.AxisStyles;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.CustomGridLine;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CollectionException;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * Base for the SPC gallery types; each subclass provides calculateValue, getStudyName,
 * getDefaultMean and getDefaultSigma.
 */
public abstract class SpcChart extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, Copyable {

    /**
     * Owning control; null until attachStatistics runs, and most methods dereference it without a
     * check.
     */
    private Statistics statistics;
    private IGalleryType galleryType;
    /**
     * Gallery setting applied on attach; updateStudies compares the control's current gallery with
     * it to tell whether this chart is active.
     */
    private Galleries.Gallery.Underlying gallery;
    /**
     * Set only while attached; updateChart returns false when it is null.
     */
    private Chart currentChart;

    /**
     * savedMinX and savedMaxX hold the Y axis minimum and maximum captured by saveAxisRange.
     */
    private com.belnevo.sfxnet.System.Double savedMinX;
    private com.belnevo.sfxnet.System.Double savedMaxX;
    /**
     * savedMinY and savedMaxY hold the Y axis step and minor step captured on attach and restored
     * on detach.
     */
    private com.belnevo.sfxnet.System.Double savedMinY;
    private com.belnevo.sfxnet.System.Double savedMaxY;
    private AxisFormat.Underlying axisFormat;

    private StudyConstant lclStudy;
    private StudyConstant uclStudy;
    private StudyConstant meanStudy;

    /**
     * NaN in sigma or mean means use the subclass default, so getSigma and getMean fall back to
     * it.
     */
    private com.belnevo.sfxnet.System.Double sigma;
    private com.belnevo.sfxnet.System.Double mean;

    private AxisY axisY;
    private com.belnevo.sfxnet.System.Boolean showLimits;

    // Ids of the mean, lower limit and upper limit studies start here
    private static final int STUDY_ID_BASE = 43280;
    /**
     * initStudies gives the mean study this id, the lower limit study this id plus 1 and the upper
     * limit study this id plus 2, that is 43280, 43281 and 43282.
     */
    private static final Int32 studyIdBase = new Int32(STUDY_ID_BASE);

    /**
     * Fields get zero or empty values first, then initStudies replaces sigma and mean with NaN,
     * sets showLimits to true and creates the three studies.
     */
    public SpcChart() {
        statistics = (Statistics)null;
        galleryType = (IGalleryType)null;
        gallery = new Galleries.Gallery.Underlying();
        currentChart = (Chart)null;
        savedMinX = new com.belnevo.sfxnet.System.Double(0.0);
        savedMaxX = new com.belnevo.sfxnet.System.Double(0.0);
        savedMinY = new com.belnevo.sfxnet.System.Double(0.0);
        savedMaxY = new com.belnevo.sfxnet.System.Double(0.0);
        axisFormat = new AxisFormat.Underlying();
        lclStudy = (StudyConstant)null;
        uclStudy = (StudyConstant)null;
        meanStudy = (StudyConstant)null;
        sigma = new com.belnevo.sfxnet.System.Double(0.0);
        mean = new com.belnevo.sfxnet.System.Double(0.0);
        axisY = (AxisY)null;
        showLimits = new com.belnevo.sfxnet.System.Boolean(false);

        galleryType = (IGalleryType)null;
        initStudies();
    }

    protected AxisY getAxisY() {
        return axisY;
    }

    protected Statistics getStatistics() {
        return statistics;
    }

    protected void setStatistics(Statistics value) {
        statistics = value;
    }

    protected IGalleryType getGalleryType() {
        return galleryType;
    }

    protected void setGalleryType(IGalleryType value) {
        galleryType = value;
    }

    protected Galleries.Gallery.Underlying getGallery() {
        return gallery;
    }

    protected void setGallery(Galleries.Gallery.Underlying value) {
        // Assigns into the existing gallery object instead of replacing the reference.
        gallery.assign(value);
    }

    public com.belnevo.sfxnet.System.Double getSigma() {
        // A stored NaN returns getDefaultSigma, so calling setSigma with NaN brings back the
        // default.
        return (com.belnevo.sfxnet.System.Double.isNaN(sigma.copy())).mValue ? getDefaultSigma() : sigma;
    }

    /**
     * Stores the value and, only when a control with a chart is attached, recalculates the limit
     * lines and repaints; otherwise the value waits for the next recalculate.
     */
    public void setSigma(com.belnevo.sfxnet.System.Double value) {
        sigma.assign(value);
        if ((Statistics.notEquals(statistics, (Statistics)null)).mValue && Chart.notEquals(statistics.getChart(), (Chart)null).mValue) {
            recalculate();
            invalidate();
        }
    }

    public com.belnevo.sfxnet.System.Double getMean() {
        return (com.belnevo.sfxnet.System.Double.isNaN(mean.copy())).mValue ? getDefaultMean() : mean;
    }

    public void setMean(com.belnevo.sfxnet.System.Double value) {
        mean.assign(value);
        if ((Statistics.notEquals(statistics, (Statistics)null)).mValue && Chart.notEquals(statistics.getChart(), (Chart)null).mValue) {
            recalculate();
            invalidate();
        }
    }

    /**
     * Three sigma above the mean; with mean 10 and sigma 2 this gives 10 + 3 × 2 = 16.
     */
    public com.belnevo.sfxnet.System.Double getUpperControlLimit() {
        return com.belnevo.sfxnet.System.Double.add(getMean(), (com.belnevo.sfxnet.System.Double.multiply(new com.belnevo.sfxnet.System.Double(3.0), getSigma())));
    }

    /**
     * Three sigma below the mean; with mean 10 and sigma 2 this gives 10 − 3 × 2 = 4.
     */
    public com.belnevo.sfxnet.System.Double getLowerControlLimit() {
        return com.belnevo.sfxnet.System.Double.subtract(getMean(), (com.belnevo.sfxnet.System.Double.multiply(new com.belnevo.sfxnet.System.Double(3.0), getSigma())));
    }

    public com.belnevo.sfxnet.System.Boolean getShowLimits() {
        return showLimits;
    }

    /**
     * updateStudies adds or removes the limit studies only while this chart is the active gallery;
     * invalidate then asks the host to repaint.
     */
    public void setShowLimits(com.belnevo.sfxnet.System.Boolean value) {
        showLimits.assign(value);
        updateStudies();
        invalidate();
    }

    public StudyConstant getMeanStudy() {
        return meanStudy;
    }

    public StudyConstant getLclStudy() {
        return lclStudy;
    }

    public StudyConstant getUclStudy() {
        return uclStudy;
    }

    /**
     * Rebuilds all three studies as expanded, labelled Custom studies and resets mean and sigma to
     * NaN so their defaults apply. Each call makes new StudyConstant objects, so any studies
     * already registered with the control stay as they were.
     */
    public void initStudies() {
        sigma.assign(com.belnevo.sfxnet.System.Double.NaN);
        mean.assign(com.belnevo.sfxnet.System.Double.NaN);
        showLimits = new com.belnevo.sfxnet.System.Boolean(true);
        StudyType.Underlying meanType = StudyType.Custom.mUnderlyingValue;
        meanStudy = new StudyConstant(meanType.copy(), studyIdBase.copy());
        meanStudy.setExpanded(new com.belnevo.sfxnet.System.Boolean(true));
        meanStudy.setShowLabel(new com.belnevo.sfxnet.System.Boolean(true));
        StudyType.Underlying lclType = StudyType.Custom.mUnderlyingValue;
        lclStudy = new StudyConstant(lclType.copy(), Int32.add(studyIdBase, new Int32(1)).copy());
        lclStudy.setExpanded(new com.belnevo.sfxnet.System.Boolean(true));
        lclStudy.setShowLabel(new com.belnevo.sfxnet.System.Boolean(true));
        StudyType.Underlying uclType = StudyType.Custom.mUnderlyingValue;
        uclStudy = new StudyConstant(uclType.copy(), Int32.add(studyIdBase, new Int32(2)).copy());
        uclStudy.setExpanded(new com.belnevo.sfxnet.System.Boolean(true));
        uclStudy.setShowLabel(new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Must run before applyChart, updateStudies or recalculate. It takes the limit study texts
     * from the control's "lcl" and "ucl" strings; the mean study text is set later in recalculate.
     */
    public void attachStatistics(Statistics chartWebControl) {
        statistics = chartWebControl;
        lclStudy.setText(statistics.getString(new com.belnevo.sfxnet.System.String("lcl")));
        uclStudy.setText(statistics.getString(new com.belnevo.sfxnet.System.String("ucl")));
    }

    /**
     * Passes the flag straight on to loadSettings, so the same property exchange serves both
     * directions.
     */
    public void serialize(com.belnevo.sfxnet.System.Boolean writing, PropertyStore store) { loadSettings(writing, store); }

    /**
     * Exchanges each setting with the store and takes back the resulting value: Mean and Sigma
     * default to NaN, which selects the subclass defaults, and ShowLimits defaults to true.
     */
    public void loadSettings(com.belnevo.sfxnet.System.Boolean loading, PropertyStore store) {
        PropertyStore.DoubleProperty property = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("Mean"), mean, com.belnevo.sfxnet.System.Double.NaN);
        (store.exchangeDouble(property)).complete();
        mean.assign(property.value);

        property = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("Sigma"), sigma, com.belnevo.sfxnet.System.Double.NaN);
        (store.exchangeDouble(property)).complete();
        sigma.assign(property.value);

        PropertyStore.BoolParameter parameter = new PropertyStore.BoolParameter(new com.belnevo.sfxnet.System.String("ShowLimits"), showLimits, new com.belnevo.sfxnet.System.Boolean(true));
        (store.exchangeBoolean(parameter)).complete();
        showLimits.assign(parameter.value);

        // The three studies are exchanged with the Reuse flag, and the returned objects replace
        // the fields.
        meanStudy = (StudyConstant)store.exchangeObject(new com.belnevo.sfxnet.System.String("StudyMean"), meanStudy, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
        lclStudy = (StudyConstant)store.exchangeObject(new com.belnevo.sfxnet.System.String("StudyLCL"), lclStudy, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
        uclStudy = (StudyConstant)store.exchangeObject(new com.belnevo.sfxnet.System.String("StudyUCL"), uclStudy, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
    }

    public void onReady() {

    }

    /**
     * Each series reports exactly one value.
     */
    public Int32 getValueCount(Int32 seriesIndex) {
        return new Int32(1);
    }

    /**
     * Combines six gallery flags: Axis, NoMulti, Marker, Centered, Connected and NeedPen.
     */
    public GalleryProp.Underlying getGalleryProperties(Int32 seriesIndex) {
        return GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Axis.mUnderlyingValue, GalleryProp.NoMulti.mUnderlyingValue), GalleryProp.Marker.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue), GalleryProp.NeedPen.mUnderlyingValue);
    }

    /**
     * Returns null for every attribute.
     */
    public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object defValue, ChartModelBase context) {
        return (com.belnevo.sfxnet.System.Object)null;
    }

    public void processPoint(IGalleryType.ProcessPointArgs args) {
        Int32 lvCount = Int32.add(new Int32(args.context.scrollOffset), (Int32.multiply((Int32.subtract(new Int32(args.context.pointCount), new Int32(args.context.seriesCount))), new Int32(2)))).copy();
        // Forwards the point to the wrapped gallery type with a new argument object whose first
        // argument is 2.
        IGalleryType.ProcessPointArgs lContextLast = new IGalleryType.ProcessPointArgs(new Int32(2), args.context, args.firstResult, args.secondResult);
        galleryType.processPoint(lContextLast);
        args.firstResult.assign(lContextLast.firstResult);
        args.secondResult.assign(lContextLast.secondResult);
        args.firstResult = new Int32(0);
        args.secondResult = new Int32(1);
    }

    /**
     * attach false undoes what attach true set up, in reverse: gallery set to None, chart
     * deactivated, axis range, step, minor step and label format restored, limit studies removed
     * and pending calculators reset. On attach the axis state is saved before populateSeries,
     * because populateSeries resets an auto-scaled axis.
     */
    public void applyChart(Int32 seriesIndex, com.belnevo.sfxnet.System.Boolean attach, Int32 oldChart, Chart chart) {
        Chart lChart = (Chart)chart;
        axisY = lChart.getAxisY();
        if ( (com.belnevo.sfxnet.System.Boolean.not(attach)).mValue ) {
            statistics.getGallerySettings().setUnderlying(Galleries.Gallery.None.mUnderlyingValue);
            currentChart = (Chart)null;
            chart.setActive2(false);
            restoreAxisRange();
            axisY.setStep(savedMinY.mValue);
            axisY.setMinorStep(savedMaxY.mValue);
            (axisY.getLabelsFormat()).setFormatCode(axisFormat.mValue);
            removeStudies();
            statistics.resetPendingCalculators();
        } else {
            statistics.getGallerySettings().setUnderlying(gallery);
            saveAxisRange();
            savedMinY.assign(new com.belnevo.sfxnet.System.Double(axisY.getStep()));
            savedMaxY.assign(new com.belnevo.sfxnet.System.Double(axisY.getMinorStep()));
            axisFormat.assign(new AxisFormat.Underlying((axisY.getLabelsFormat()).getFormatCode()));
            // Limit studies are added only when showLimits is set; setShowLimits adds them later
            // if needed.
            if ( showLimits.mValue ) {
                storeStudies();
            }
            applyLabels(chart, lChart);
            currentChart = chart;
            populateSeries(chart);
        }
    }

    /**
     * Reads the parent's X axis display labels before activating the chart and writes them back
     * afterwards, so activation leaves the displayed labels as they were.
     */
    protected void applyLabels(Chart chart, Chart parent) {
        com.belnevo.sfxnet.System.String[] lLabels = StatisticalHelper.getStrings(parent.getAxisX().getDisplayLabels());
        (chart).setActive2(true);
        StatisticalHelper.setStrings((parent).getAxisX().getDisplayLabels(), lLabels);
    }

    /**
     * The saved minimum and maximum come from the Y axis, even though the fields end in X.
     */
    private void saveAxisRange() {
        savedMinX.assign(new com.belnevo.sfxnet.System.Double(axisY.getMin()));
        savedMaxX.assign(new com.belnevo.sfxnet.System.Double(axisY.getMax()));
    }

    /**
     * Restores only an auto-scaled axis, and clears the DoNotReset flag that adjustAxisRange sets,
     * so the axis can rescale normally again.
     */
    private void restoreAxisRange() {
        if ( (axisY.isAutoScale()) ) {
            axisY.setMin(savedMinX.mValue);
            axisY.setMax(savedMaxX.mValue);
            axisY.setStyle(axisY.getStyle() & ~(int) AxisStyles.Underlying.DoNotReset);
            axisY.invalidate();
        }
    }

    /**
     * True only when the value is −1; the series index is not used.
     */
    public com.belnevo.sfxnet.System.Boolean compareIndex(Int32 series, Int32 value) {
        return Int32.areEqual(value, (Int32.negate(new Int32(1))));
    }

    /**
     * Refreshes an attached chart: saves the axis range again and repopulates the series. Returns
     * false without doing anything when no chart is attached.
     */
    public com.belnevo.sfxnet.System.Boolean updateChart(Int32 seriesIndex) {
        if ( (com.belnevo.sfxnet.System.Object.areEqual(currentChart, (Chart)null)).mValue ) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        } else {
            saveAxisRange();
            populateSeries(currentChart);
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
    }

    public com.belnevo.sfxnet.System.Boolean handleContext(com.belnevo.sfxnet.System.Object context) {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void onEvent(com.belnevo.sfxnet.System.Object e) {

    }

    /**
     * Registers upper, mean and lower studies in that order, and stores back whatever
     * registerStudy leaves in the holder, so each field ends up pointing at the study instance the
     * control holds.
     */
    private void storeStudies() {
        ConstantHolder lHolder = new ConstantHolder(uclStudy);
        registerStudy(lHolder);
        uclStudy = lHolder.constant;
        lHolder = new ConstantHolder(meanStudy);
        registerStudy(lHolder);
        meanStudy = lHolder.constant;
        lHolder = new ConstantHolder(lclStudy);
        registerStudy(lHolder);
        lclStudy = lHolder.constant;
    }

    /**
     * Removes the mean, lower and upper studies; each removal is done on its own, so a failure in
     * one does not stop the others.
     */
    private void removeStudies() {
        removeStudyConstant(meanStudy);
        removeStudyConstant(lclStudy);
        removeStudyConstant(uclStudy);
    }

    /**
     * Does nothing when no control is attached or the control's current gallery differs from this
     * chart's gallery, so studies are added or removed only while this chart is shown.
     */
    private void updateStudies() {
        if ( (Statistics.areEqual(statistics, (Statistics)null)).mValue || (Galleries.Gallery.Underlying.notEquals(statistics.getGallerySettings().getUnderlying(), gallery)).mValue ) {
            return;
        }
        if ( showLimits.mValue ) {
            storeStudies();
        } else {
            removeStudies();
        }
    }

    // Reuses a study with the same id that is already registered, otherwise adds the holder's study
    private void registerStudy(ConstantHolder holder) {
        // Looks the study up by id, so after a settings load or a second attach an existing study
        // is reused rather than added twice.
        Study lStudy = statistics.getStudies().findStudyById((holder.constant.getId()).copy());
        // A match that is not a StudyConstant is not reused; the holder's study is added beside
        // it.
        if ( (Study.notEquals(lStudy, (Study)null)).mValue && (new com.belnevo.sfxnet.System.Boolean(lStudy instanceof StudyConstant)).mValue ) {
            holder.constant = (StudyConstant)lStudy;
        } else {
            statistics.getStudies().Add(holder.constant);
        }
    }

    /**
     * Any CollectionException thrown by the removal is ignored, so detaching carries on with the
     * remaining studies.
     */
    private void removeStudyConstant(StudyConstant study) {
        try {
            statistics.getStudies().remove(study);
        } catch ( CollectionException e ) {
        }
    }

    /**
     * Does nothing when the chart's data has no values. Otherwise it commits the source, resets an
     * auto-scaled axis, fills the chart's state with one series of calculated values and then
     * calls recalculate, so the limit lines and axis widening apply to the new data.
     */
    protected void populateSeries(Chart chart) {
        ChartDataSource lSource = chart.getData();
        if ( (com.belnevo.sfxnet.System.Boolean.not(lSource.getValues().hasValues())).mValue ) {
            return;
        }
        (((ChartDataSource)chart.getData())).commit();
        if ( (axisY.isAutoScale()) ) {
            axisY.resetMinMax();
        }

        // The point count comes from the control's chart, not from the chart passed in; the loop
        // fills indexes 0 to count − 1.
        Int32 lArgument = new Int32(statistics.getChart().getData().getPoints());
        Int32 lcount = lArgument.copy();
        ChartDataSource target = chart.getState();
        target.Clear();
        ((ChartDataSource)target).setSeriesCount(new Int32(1));
        ((ChartDataSource)target).setPointCount(lcount);

        Int32 index = new Int32(0);
        while ( (Int32.lessThan(index, lcount)).mValue ) {
            ((ChartDataSource)target).getValues().setValue(new Int32(0), index.copy(), calculateValue(lSource, index));
            Int32.increment(index);
        }

        // The target is committed before prepareComparison and refresh so both see the new values.
        target.commit();
        statistics.prepareComparison();
        chart.refresh();
        recalculate();
    }

    protected abstract com.belnevo.sfxnet.System.Double calculateValue(ChartDataSource source, Int32 index);

    /**
     * Pushes the current sigma to the first item calculator, re-attaches every study to the
     * control, sets mean grid line fonts to italic, then moves the three lines to the mean and to
     * mean ∓ 3 sigma. The limits are computed once and reused for both the studies and the axis
     * check.
     */
    protected void recalculate() {
        statistics.getCalculators().getItemCalculator(new Int32(0)).setSigma(getSigma());
        statistics.getStudies().attachAll(statistics);
        try {
            Array lCol = (meanStudy.getGridLines());

            Enumerator lEnum = (lCol.getEnumerator());
            while ( (com.belnevo.sfxnet.System.Boolean.areEqual(lEnum.moveNext(), new com.belnevo.sfxnet.System.Boolean(true))).mValue ) {
                CustomGridLine lLine = (CustomGridLine)lEnum.getCurrent();
                lLine.setFont(new Font(lLine.getFont(), FontStyle.Italic.mUnderlyingValue.copy()));
            }
        } catch ( Throwable e ) {
            throw e;
        }
        // The mean study's text comes from the subclass on each recalculation.
        meanStudy.setText(getStudyName());
        meanStudy.setValue(getMean());
        com.belnevo.sfxnet.System.Double lcl = getLowerControlLimit().copy();
        com.belnevo.sfxnet.System.Double ucl = getUpperControlLimit().copy();
        lclStudy.setValue(lcl);
        uclStudy.setValue(ucl);
        // Both limits are checked so an auto-scaled axis covers the whole band between them.
        adjustAxisRange(lcl.copy());
        adjustAxisRange(ucl.copy());
    }

    // Widens the axis by a margin of 10% of the value when the value falls outside it
    private void adjustAxisRange(com.belnevo.sfxnet.System.Double value) {
        // An axis with a fixed scale is never changed.
        if ( !axisY.isAutoScale() ) {
            return;
        }
        com.belnevo.sfxnet.System.Boolean lUpdate = new com.belnevo.sfxnet.System.Boolean(false);
        if ( (com.belnevo.sfxnet.System.Double.lessThan(value, new com.belnevo.sfxnet.System.Double(axisY.getMin()))).mValue ) {
            // For value −5 with minimum −3 the new minimum is −5 − 0.1 × 5 = −5.5; abs keeps the
            // margin pointing away from the data for negative values.
            axisY.setMin(com.belnevo.sfxnet.System.Double.subtract(value, (com.belnevo.sfxnet.System.Double.multiply(new com.belnevo.sfxnet.System.Double(0.1), (MathHelper.abs(value.copy()))))).mValue);
            lUpdate = new com.belnevo.sfxnet.System.Boolean(true);
        }
        if ((com.belnevo.sfxnet.System.Double.greaterThan(value, new com.belnevo.sfxnet.System.Double(axisY.getMax()))).mValue) {
            // For value 16 with maximum 15 the new maximum is 16 + 0.1 × 16 = 17.6.
            axisY.setMax(com.belnevo.sfxnet.System.Double.add(value, (com.belnevo.sfxnet.System.Double.multiply(new com.belnevo.sfxnet.System.Double(0.1), (MathHelper.abs(value.copy()))))).mValue);
            lUpdate = new com.belnevo.sfxnet.System.Boolean(true);
        }
        // After a change the axis is invalidated and adjusted, and DoNotReset is set so the
        // widened range stays; restoreAxisRange clears this flag on detach.
        if ( lUpdate.mValue ) {
            axisY.invalidate();
            axisY.adjustMinMax();
            axisY.setStyle(axisY.getStyle() | (int) AxisStyles.Underlying.DoNotReset);
        }
    }

    /**
     * Does nothing unless both the control and its host exist, so setters may be called before
     * attachment.
     */
    protected void invalidate() {
        if ( (Statistics.notEquals(statistics, (Statistics)null)).mValue && (com.belnevo.sfxnet.System.Object.notEquals(statistics.getHost(), (ChartHost)null)).mValue ) {
            ((ChartHost)statistics.getHost()).invalidate();
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o) {
        super.copyFrom(((SpcChart)o));

        statistics = ((SpcChart)o).statistics;
        galleryType = ((SpcChart)o).galleryType;
        gallery.assign(((SpcChart)o).gallery);
        currentChart = ((SpcChart)o).currentChart;
        savedMinX.assign(((SpcChart)o).savedMinX);
        savedMaxX.assign(((SpcChart)o).savedMaxX);
        savedMinY.assign(((SpcChart)o).savedMinY);
        savedMaxY.assign(((SpcChart)o).savedMaxY);
        axisFormat.assign(((SpcChart)o).axisFormat);
        lclStudy = ((SpcChart)o).lclStudy;
        uclStudy = ((SpcChart)o).uclStudy;
        meanStudy = ((SpcChart)o).meanStudy;
        sigma.assign(((SpcChart)o).sigma);
        mean.assign(((SpcChart)o).mean);
        axisY = ((SpcChart)o).axisY;
        showLimits.assign(((SpcChart)o).showLimits);
        return this;
    }

    @Override
    public void reinitialize() {
        super.reinitialize();
        resetFields();
    }

    /**
     * Replaces the boxed value fields with new default instances; the control, gallery type, axis,
     * current chart and studies are kept.
     */
    public void resetFields() {
        gallery = new Galleries.Gallery.Underlying();
        savedMinX = new com.belnevo.sfxnet.System.Double();
        savedMaxX = new com.belnevo.sfxnet.System.Double();
        savedMinY = new com.belnevo.sfxnet.System.Double();
        savedMaxY = new com.belnevo.sfxnet.System.Double();
        axisFormat = new AxisFormat.Underlying();
        sigma = new com.belnevo.sfxnet.System.Double();
        mean = new com.belnevo.sfxnet.System.Double();
        showLimits = new com.belnevo.sfxnet.System.Boolean();
    }

    protected abstract com.belnevo.sfxnet.System.String getStudyName();
    protected abstract com.belnevo.sfxnet.System.Double getDefaultMean();
    protected abstract com.belnevo.sfxnet.System.Double getDefaultSigma();

    /**
     * Wraps Java equals in the library's Boolean type.
     */
    public com.belnevo.sfxnet.System.Boolean isEqualTo(java.lang.Object other) { return new com.belnevo.sfxnet.System.Boolean(equals(other)); }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Statistical();
    }

    /**
     * Lets registerStudy swap the study it was given for one already registered, and pass the
     * result back to storeStudies.
     */
    private static class ConstantHolder {
        public StudyConstant constant;

        private ConstantHolder(StudyConstant value) {
            constant = (StudyConstant)null;
            constant = value;
        }
    }

}
