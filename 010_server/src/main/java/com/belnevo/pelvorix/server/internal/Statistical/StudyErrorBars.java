/*
 * Draws error bars on every data point of either one selected series or all series. The bar
 * half-length comes from an analysis computed per series (standard error by default), or from the
 * study's fixed value when one is set. paintStudy converts that half-length to pixels on the
 * series' Y axis, centers a vertical bar on the point's plotted position, and caps it with
 * horizontal ticks sized from markerSize. Changing the analysis or the marker size rebinds the
 * calculator. Both values are serialized, copied and reset along with StudyLine's fields.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.DoubleData;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Point;

public final class StudyErrorBars extends StudyLine implements IStatisticsPainter {
    private static final int DEFAULT_MARKER_SIZE = 4;
    /**
     * Shared default for markerSize, set to 4 in the static initializer and used by the
     * constructors, serialization and reset.
     */
    private static final Int32 defaultMarkerSize;
    private Analysis.Underlying analysis;
    private Int32 markerSize;

    public StudyErrorBars() {
        // Passes the Analysis study type to StudyLine, with 32 as the second value.
        super(StudyType.Analysis.mUnderlyingValue, new Int32(32));
        this.analysis = new Analysis.Underlying();
        this.markerSize = new Int32(0);
        this.analysis.assign(Analysis.StandardError.mUnderlyingValue);
        this.markerSize.assign(defaultMarkerSize);
    }

    public StudyErrorBars(Int32 seriesIndex) {
        super(seriesIndex);
        this.analysis = new Analysis.Underlying();
        this.markerSize = new Int32(0);
        this.analysis.assign(Analysis.StandardError.mUnderlyingValue);
        this.markerSize.assign(defaultMarkerSize);
    }

    public Analysis.Underlying getAnalysis() {
        return this.analysis;
    }

    /**
     * Sets the analysis kind used by calculateValue and rebinds the calculator so the change takes
     * effect.
     */
    public void createFromTestMulti(Analysis.Underlying value) {
        this.analysis.assign(value);
        this.bindCalculator();
    }

    public Int32 getMarkerSize() {
        return this.markerSize;
    }

    public void setMarkerSize(Int32 value) {
        this.markerSize.assign(value);
        this.bindCalculator();
    }

    @Override
    protected void serializeFields(Boolean serialize, PropertyStore store) {
        super.serializeFields(serialize.copy(), store);
        PropertyStore.IntParameter markerSize = new PropertyStore.IntParameter(new String("MarkerSize"), this.markerSize, defaultMarkerSize);
        store.serialize(markerSize).copy();
        this.markerSize.assign(markerSize.value);
        // The analysis is stored as an enum under the key Analysis, with StandardError as its
        // default.
        this.analysis.assign((Analysis.Underlying)store.serializeEnum(new String("Analysis"), this.analysis.copy(), Analysis.StandardError.mUnderlyingValue.copy()));
    }

    @Override
    protected Boolean paintStudy(Canvas args, Bounds g, Boolean highlight, Int32 fromItem, Int32 countItems) {
        // Example: a selected series of 2 gives from = to = 2, so only that series is drawn. A
        // value of -1 runs from 0 to getSeriesCount() − 1.
        Int32 count = this.getStatistics().getSelectedSeries().copy();
        Int32 from = new Int32(0);
        Int32 to = new Int32(0);
        // -1 means every series is drawn
        if (Int32.equal(count, Int32.negate(new Int32(1))).mValue) {
            from = new Int32(0);
            to.assign(Int32.subtract(this.getSeriesCount(), new Int32(1)));
        } else {
            to.assign(count);
            from.assign(to);
        }

        ChartHost host = (ChartHost)this.getStatistics().getHost();
        ChartDataSource source = ((com.belnevo.pelvorix.server.internal.Chart) host).getData();
        DoubleData values = source.getValues();
        Int32 items = new Int32(source.getPoints());
        Pen brush = this.createPen();
        // Tick half-width in pixels, from markerSize as measured by the chart.
        Int32 gap = new Int32(this.getStatistics().getChart().measure(this.markerSize.mValue));
        Int32 i = from.copy();

        for(; Int32.lessOrEqual(i, to).mValue; Int32.increment(i)) {
            // Half-length of the bar in data units, the same for every point of this series.
            Double yValue = this.calculateValue(i.copy()).copy();
            // Each series is drawn against the Y axis of the series its calculator reports.
            Int32 axisIndex = this.getCalculators().getItemCalculator(i.copy()).getSeries().copy();
            Axis axisY = this.getAxis(axisIndex.copy());
            Int32 j = new Int32(0);

            for(; Int32.lessThan(j, items).mValue; Int32.increment(j)) {
                // Screen position of point j, which becomes the bar's center.
                Point r = Point.fromJava(this.getStatistics().getChart().getContentBounds(axisIndex.mValue, j.mValue).toAwt());
                Double value = new Double(values.get(i.mValue, j.mValue));
                Int32 y1 = axisY.valueToPixel(Double.subtract(value, yValue).copy()).copy();
                Int32 y2 = axisY.valueToPixel(Double.add(value, yValue).copy()).copy();
                // Center the bar on the marker
                Int32 center = Int32.divide(Int32.subtract(y1, y2), new Int32(2)).copy();
                y1.assign(Int32.subtract(r.getY(), center));
                y2.assign(Int32.add(r.getY(), center));
                // The vertical bar first, then caps at both ends that span 2 × gap pixels.
                args.drawLine(brush, r.getX().copy(), y1.copy(), r.getX().copy(), y2.copy());
                args.drawLine(brush, Int32.subtract(r.getX(), gap).copy(), y1.copy(), Int32.add(r.getX(), gap).copy(), y1.copy());
                args.drawLine(brush, Int32.subtract(r.getX(), gap).copy(), y2.copy(), Int32.add(r.getX(), gap).copy(), y2.copy());
            }
        }

        // Disposed only after both loops, because every line is drawn with this one pen.
        brush.dispose();
        return new Boolean(false);
    }

    // A NaN value means the analysis is computed for each series
    @Override
    protected Double calculateValue(Int32 seriesIndex) {
        // Otherwise the study's own value gives every series the same half-length.
        return Double.isNaN(this.getValue().copy()).mValue ? this.getCalculators().getItemCalculator(seriesIndex.copy()).calculate(this.analysis.copy()) : this.getValue();
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object vFrom) {
        super.copyFrom((StudyErrorBars)vFrom);
        this.analysis.assign(((StudyErrorBars)vFrom).analysis);
        this.markerSize.assign(((StudyErrorBars)vFrom).markerSize);
        return this;
    }

    @Override
    public void reinitialize() {
        super.reinitialize();
        this.resetFields();
    }

    @Override
    public void resetFields() {
        // Restores StandardError, matching what both constructors set.
        this.analysis.assign(Analysis.StandardError.mUnderlyingValue);
        // After a reset the marker size is the default of 4.
        this.markerSize.assign(defaultMarkerSize);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Statistical();
    }

    static {
        defaultMarkerSize = new Int32(4);
    }
}
