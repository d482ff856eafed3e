/*
 * Samples a reflected one-argument formula at evenly spaced x positions across the chart's current
 * x-axis display range, then paints the samples as a line, a spline or a filled area. Painting and
 * the range getters all go through updateRange. It compares the axis range with the cached
 * minX/maxX and reruns computeValues only when that range moved or the dirty flag was raised.
 * Setters that change the sample data (steps, formula, multi-series) raise the dirty flag through
 * markDirty, while setters that only change the look (fill, spline, normalize) just invalidate.
 * The cached samples sit in one array per series, and drawSeries turns each array into pixel
 * points on the x axis and the chosen y axis.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.pelvorix.server.statistical.internal.ReflectedDoubleMethod;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineJoin;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.ql;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Double;

public class StudyFormula extends StudyLine implements IStatisticsPainter {
    private com.belnevo.sfxnet.System.Boolean spline = new com.belnevo.sfxnet.System.Boolean(false);
    private Int32 steps = new Int32(0);
    private com.belnevo.sfxnet.System.Boolean fillArea = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean normalize = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Set by markDirty, by bindCalculator and by any x-range change; updateRange clears it before
     * resampling, so one change leads to one computeValues run.
     */
    private com.belnevo.sfxnet.System.Boolean dirty = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * The outer index is the series and the inner index the sample step. It stays null until
     * computeValues runs with a formula set, and paintStudy draws nothing while it is null.
     */
    private com.belnevo.sfxnet.System.Double[][] values = (com.belnevo.sfxnet.System.Double[][])null;
    /**
     * computeValues lowers this to any sample below it, so after a run it holds the smallest
     * sample, while minValue holds the largest; scaleValue relies on this pairing.
     */
    private com.belnevo.sfxnet.System.Double maxValue = new com.belnevo.sfxnet.System.Double(0.000000);
    private com.belnevo.sfxnet.System.Double minValue = new com.belnevo.sfxnet.System.Double(0.000000);
    /**
     * The x-axis display range last seen by updateRange; computeValues spaces its samples across
     * it, and drawSeries reuses it to place points when no x values are passed.
     */
    private com.belnevo.sfxnet.System.Double minX = new com.belnevo.sfxnet.System.Double(0.000000);
    private com.belnevo.sfxnet.System.Double maxX = new com.belnevo.sfxnet.System.Double(0.000000);
    private ReflectedDoubleMethod formula = (ReflectedDoubleMethod)null;
    private com.belnevo.sfxnet.System.Boolean multiSeries = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Set to the series being sampled just before each formula call, so code that reads
     * getSeriesIndex during that call sees which series is being computed.
     */
    private Int32 seriesIndex = new Int32(0);

    protected com.belnevo.sfxnet.System.Boolean getNormalize() {
        return this.normalize;
    }

    protected void setNormalize(com.belnevo.sfxnet.System.Boolean flag) {
        this.normalize.setBool(flag);
        // Only invalidates, because normalizing changes how cached samples are scaled at draw
        // time, not the samples themselves.
        this.invalidate();
    }

    protected com.belnevo.sfxnet.System.Boolean getMultiSeries() {
        return this.multiSeries;
    }

    protected void setMultiSeries(com.belnevo.sfxnet.System.Boolean flag) {
        this.multiSeries.setBool(flag);
        // The number of series arrays depends on this flag, so the samples must be recomputed.
        this.markDirty();
    }

    protected Int32 getSeriesIndex() {
        return this.seriesIndex;
    }

    public Int32 getSteps() {
        return this.steps;
    }

    public void setSteps(Int32 int32) {
        this.steps.assign(int32);
        // The length of every cached array equals steps, so a new count forces resampling on the
        // next updateRange.
        this.markDirty();
    }

    public com.belnevo.sfxnet.System.Boolean getFillArea() {
        return this.fillArea;
    }

    public void setFillArea(com.belnevo.sfxnet.System.Boolean flag) {
        this.fillArea.setBool(flag);
        this.invalidate();
    }

    public com.belnevo.sfxnet.System.Boolean getSpline() {
        return this.spline;
    }

    public void setSpline(com.belnevo.sfxnet.System.Boolean flag) {
        this.spline.setBool(flag);
        this.invalidate();
    }

    public com.belnevo.sfxnet.System.Double getMaxValue() {
        this.updateRange();
        return this.maxValue;
    }

    public com.belnevo.sfxnet.System.Double getMinValue() {
        this.updateRange();
        return this.minValue;
    }

    public com.belnevo.sfxnet.System.Double getMinX() {
        this.updateRange();
        return this.minX;
    }

    public com.belnevo.sfxnet.System.Double getMaxX() {
        this.updateRange();
        return this.maxX;
    }

    public ReflectedDoubleMethod getFormula() {
        return this.formula;
    }

    public void setFormula(ReflectedDoubleMethod formula) {
        this.formula = formula;
        this.markDirty();
    }

    /**
     * Sets 50 steps, spline on and dirty raised, so a new study samples on its first paint;
     * serializeFields uses the same defaults of 50 and spline on. New wrapper objects replace the
     * old ones, so a caller holding an earlier getter result keeps the old instance.
     */
    private void initDefaults() {
        this.steps = new Int32(50);
        this.fillArea = new com.belnevo.sfxnet.System.Boolean(false);
        this.spline = new com.belnevo.sfxnet.System.Boolean(true);
        this.dirty = new com.belnevo.sfxnet.System.Boolean(true);
        this.normalize = new com.belnevo.sfxnet.System.Boolean(false);
    }

    public StudyFormula() {
        this.initDefaults();
    }

    /**
     * This constructor skips initDefaults, so the study keeps the field initializer values: zero
     * steps, spline off and dirty clear.
     */
    public StudyFormula(Int32 lineColor) {
        super(lineColor);
    }

    public StudyFormula(StudyType.Underlying type, Int32 lineColor) {
        super(type, lineColor);
        this.initDefaults();
    }

    /**
     * Uses the custom study type and installs the formula directly rather than through setFormula;
     * initDefaults has already raised dirty, so the first paint samples the formula.
     */
    public StudyFormula(Int32 lineColor, ReflectedDoubleMethod formula) {
        super(StudyType.Custom.mUnderlyingValue, lineColor);
        this.initDefaults();
        this.formula = formula;
    }

    /**
     * Each parameter is registered with the store under its name and default, and the field then
     * takes the parameter's value back, so after registration the field holds whatever the store
     * left in the parameter. The serializing flag is passed only to the base class.
     */
    @Override
    protected void serializeFields(com.belnevo.sfxnet.System.Boolean serializing, PropertyStore store) {
        super.serializeFields(serializing.copyBoolean(), store);
        PropertyStore.IntParameter intParameter = new PropertyStore.IntParameter(new com.belnevo.sfxnet.System.String("Steps"), this.steps, new Int32(50));
        store.register(intParameter).copyBoolean();
        this.steps.assign(intParameter.value);
        PropertyStore.IntParameter intParameter2 = new PropertyStore.IntParameter(new com.belnevo.sfxnet.System.String("Steps"), this.steps, new Int32(50));
        store.register(intParameter2).copyBoolean();
        this.steps.assign(intParameter2.value);
        PropertyStore.BoolParameter boolParameter = new PropertyStore.BoolParameter(new com.belnevo.sfxnet.System.String("FillArea"), this.fillArea, new com.belnevo.sfxnet.System.Boolean(false));
        store.register(boolParameter).copyBoolean();
        this.fillArea.setBool(boolParameter.value);
        PropertyStore.BoolParameter boolParameter2 = new PropertyStore.BoolParameter(new com.belnevo.sfxnet.System.String("Spline"), this.spline, new com.belnevo.sfxnet.System.Boolean(true));
        store.register(boolParameter2).copyBoolean();
        this.spline.setBool(boolParameter2.value);
    }

    /**
     * Marks the samples dirty after the base rebind, so the next updateRange reruns computeValues.
     */
    @Override
    public void bindCalculator() {
        super.bindCalculator();
        this.markDirty();
    }

    // Samples the formula at evenly spaced x positions across the current x range.
    protected void computeValues() {
        // Without a formula nothing is sampled, and the earlier samples, ranges and a null values
        // array stay as they were.
        if (ReflectedDoubleMethod.referenceEquals(this.formula, (ReflectedDoubleMethod)null).mValue) {
            return;
        }
        // The trackers start at opposite extremes so the first ordinary sample replaces maxValue;
        // minValue is then raised to every sample above it.
        this.maxValue.set(Double.MaxValue);
        this.minValue.set(Double.MinValue);
        // With multiSeries off a single series is computed; otherwise there is one array per
        // series reported by getSeriesCount.
        Int32 countSource = this.multiSeries.mValue ? this.getSeriesCount() : new Int32(1);
        Int32 seriesCount = countSource.copy();
        this.values = new com.belnevo.sfxnet.System.Double[seriesCount.mValue][];
        Int32 series = new Int32(0);
        while (Int32.less(series, seriesCount).mValue) {
            this.values[series.mValue] = com.belnevo.sfxnet.System.Double.createArray(this.steps);
            Int32 step = new Int32(0);
            while (Int32.less(step, this.steps).mValue) {
                // x = minX + step * (maxX - minX) / (steps - 1), so the first and last samples
                // land on the range ends. With minX 0, maxX 10 and 50 steps, step 1 gives 10/49 ≈
                // 0.204 and step 49 gives 10.
                com.belnevo.sfxnet.System.Double x = com.belnevo.sfxnet.System.Double.opAddition(this.minX,
                        com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt(step),
                        com.belnevo.sfxnet.System.Double.opSubtraction(this.maxX, this.minX)),
                        com.belnevo.sfxnet.System.Double.fromInt(Int32.opSubtraction(this.steps, new Int32(1))))).cloneDouble();
                this.seriesIndex.assign(series);
                com.belnevo.sfxnet.System.Double y = this.formula.invokeForDouble(x.cloneDouble()).cloneDouble();
                this.values[series.mValue][step.mValue].set(y);
                if (com.belnevo.sfxnet.System.Double.lessThan(y, this.maxValue).mValue) {
                    this.maxValue.set(y);
                }
                if (com.belnevo.sfxnet.System.Double.greaterThan(y, this.minValue).mValue) {
                    this.minValue.set(y);
                }
                Int32.increment(step);
            }
            Int32.increment(series);
        }
    }

    // Recomputes the samples when the x-axis range changed or the study is marked dirty.
    protected void updateRange() {
        // getDisplayRange is given an Axis.Range holder, and its min and max are then read back
        // into local doubles.
        Axis axisX = this.getStatistics().getChart().getAxisX();
        com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.000000);
        com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.000000);
        Axis.Range wrapper = new Axis.Range(min.mValue, max.mValue);
        axisX.getDisplayRange(wrapper);
        min.set(new com.belnevo.sfxnet.System.Double(wrapper.min));
        max.set(new com.belnevo.sfxnet.System.Double(wrapper.max));
        // A change at either end of the x range invalidates every cached sample, since each x
        // position is derived from both ends.
        if (com.belnevo.sfxnet.System.Double.notEqual(min, this.minX).mValue || com.belnevo.sfxnet.System.Double.notEqual(max, this.maxX).mValue) {
            this.minX.set(min);
            this.maxX.set(max);
            this.dirty = new com.belnevo.sfxnet.System.Boolean(true);
        }
        // The flag is cleared before computeValues runs. A run that returns early for a missing
        // formula still leaves the study clean, so sampling waits for a later markDirty or range
        // change.
        if (this.dirty.mValue) {
            this.dirty = new com.belnevo.sfxnet.System.Boolean(false);
            this.computeValues();
        }
    }

    protected void markDirty() {
        this.dirty = new com.belnevo.sfxnet.System.Boolean(true);
        this.invalidate();
    }

    @Override
    protected com.belnevo.sfxnet.System.Boolean paintStudy(Canvas paintArgs, Bounds graphics, com.belnevo.sfxnet.System.Boolean active, Int32 marketDepth, Int32 startIndex) {
        // Brings the samples up to date with the axis and settings before anything is drawn.
        this.updateRange();
        Int32 countSource = this.multiSeries.mValue ? this.getSeriesCount() : new Int32(1);
        Int32 seriesCount = countSource.copy();
        if (this.values == null) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        Int32 series = new Int32(0);
        while (Int32.less(series, seriesCount).mValue) {
            // Passing null x values makes drawSeries space the points evenly over minX..maxX, the
            // same positions computeValues sampled. The result of drawSeries is ignored, and
            // paintStudy always returns false.
            this.drawSeries(paintArgs, graphics.copy(), active.copyBoolean(), marketDepth.copy(), startIndex.copy(), (com.belnevo.sfxnet.System.Double[])null, this.values[series.mValue]);
            Int32.increment(series);
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    protected com.belnevo.sfxnet.System.Boolean drawSeries(Canvas paintArgs, Bounds graphics, com.belnevo.sfxnet.System.Boolean active, Int32 marketDepth, Int32 startIndex, com.belnevo.sfxnet.System.Double[] xValues, com.belnevo.sfxnet.System.Double[] yValues) {
        // Draws nothing when this bit of the chart's option flags is set.
        if ((this.getStatistics().getChart().getOptionFlags() & 1048576) != 0) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (Array.areEqual((Object)yValues, (Object)(com.belnevo.sfxnet.System.Double[])null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        Axis statisticsAxis = this.getStatistics().getAxis();
        // The study's own axis is used first, then the statistics axis, then the chart's main y
        // axis.
        Axis axisY = Axis.notEquals(this.getAxis(), (Axis)null).mValue ? this.getAxis()
                : Axis.notEquals(statisticsAxis, (Axis)null).mValue ? statisticsAxis : this.getStatistics().getChart().getAxisY();
        Axis axisX = this.getStatistics().getChart().getAxisX();
        com.belnevo.sfxnet.System.Double min = new com.belnevo.sfxnet.System.Double(0.000000);
        com.belnevo.sfxnet.System.Double max = new com.belnevo.sfxnet.System.Double(0.000000);
        Axis.Range wrapper = new Axis.Range(min.mValue, max.mValue);
        // The y display range serves twice: as the target range when normalizing, and at its
        // minimum as the fill baseline.
        axisY.getDisplayRange(wrapper);
        min.set(new com.belnevo.sfxnet.System.Double(wrapper.min));
        max.set(new com.belnevo.sfxnet.System.Double(wrapper.max));
        Int32 count = new Int32((yValues).length).copy();
        Point[] points = Point.createArray(count);
        // Caller-supplied x values are used as given; they need at least as many entries as
        // yValues, since the loop indexes both up to yValues' length.
        if (Array.notEqual(xValues, (com.belnevo.sfxnet.System.Double[])null).mValue) {
            Int32 index = new Int32(0);
            while (Int32.less(index, count).mValue) {
                com.belnevo.sfxnet.System.Double x = xValues[index.mValue].cloneDouble();
                com.belnevo.sfxnet.System.Double y = yValues[index.mValue].cloneDouble();
                points[index.mValue].setX(axisX.valueToPixel(x.cloneDouble()));
                points[index.mValue].setY(axisY.valueToPixel(this.scaleValue(y.cloneDouble(), min.cloneDouble(), max.cloneDouble()).cloneDouble()));
                Int32.increment(index);
            }
        } else {
            com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opSubtraction(this.maxX, this.minX),
                    com.belnevo.sfxnet.System.Double.fromInt(Int32.opSubtraction(count, new Int32(1)))).cloneDouble();
            Int32 index = new Int32(0);
            while (Int32.less(index, count).mValue) {
                // Recomputes each x from the point index exactly as computeValues did, so with 50
                // points index 0 sits at minX and index 49 at maxX.
                com.belnevo.sfxnet.System.Double x = com.belnevo.sfxnet.System.Double.opAddition(this.minX,
                        com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.fromInt(index),
                        com.belnevo.sfxnet.System.Double.opSubtraction(this.maxX, this.minX)),
                        com.belnevo.sfxnet.System.Double.fromInt(Int32.opSubtraction(count, new Int32(1))))).cloneDouble();
                com.belnevo.sfxnet.System.Double y = yValues[index.mValue].cloneDouble();
                points[index.mValue].setX(axisX.valueToPixel(x.cloneDouble()));
                points[index.mValue].setY(axisY.valueToPixel(this.scaleValue(y.cloneDouble(), min.cloneDouble(), max.cloneDouble()).cloneDouble()));
                Int32.increment(index);
            }
        }
        // The clip is the chart's bounds, so curve parts mapped outside them are not painted.
        Region clip = new Region(Bounds.fromRectangle(this.getStatistics().getChart().getBounds2().toAwt()));
        paintArgs.setClip(clip);
        Pen stroke = this.createPen();
        if (this.fillArea.mValue) {
            // The pixel row of the y-axis minimum, which the filled shape runs down to.
            Int32 baseline = axisY.valueToPixel(min.cloneDouble()).copy();
            stroke.setLineJoin(LineJoin.Round.mUnderlyingValue);
            GraphicsPath graphicsPath = new GraphicsPath();
            // The spline flag selects 0.5 rather than 0 as the curve's last argument; the unfilled
            // branch below makes the same choice.
            if (this.spline.mValue) {
                graphicsPath.addCurve(points, new Int32(0), Int32.opSubtraction(count, new Int32(1)), new Single(0.5F));
            } else {
                graphicsPath.addCurve(points, new Int32(0), Int32.opSubtraction(count, new Int32(1)), new Single(0.0F));
            }
            // Closes the area with a baseline segment from the last point's x back to the first
            // point's x, and closeFigure then joins back up to the first curve point.
            graphicsPath.addLine(points[Int32.opSubtraction(count, new Int32(1)).mValue].getX().copy(), baseline.copy(), points[0].getX().copy(), baseline.copy());
            graphicsPath.closeFigure();
            // The fill uses the pen colour at alpha 128, and the same path is then stroked with
            // the pen so the outline sits over the fill.
            ql brush = new SolidBrush(Color.fromArgb(new Int32(128), stroke.getColor().copyColor()).copyColor());
            paintArgs.drawPath((com.belnevo.sfxnet.internal.Brush) brush, graphicsPath);
            paintArgs.drawPath(stroke, graphicsPath);
            brush.b();
            graphicsPath.dispose();
        } else {
            { GraphicsPath curve = new GraphicsPath(); curve.addCurve(points, new Int32(0), Int32.opSubtraction(count, new Int32(1)).copy(), (this.spline.mValue ? new Single(0.5F) : new Single(0.0F)).cloneSingle()); paintArgs.drawPath(stroke, curve); curve.dispose(); }
        }
        // The pen, path and clip region are disposed after use, and the clip is reset to null
        // before its region is disposed.
        stroke.dispose();
        paintArgs.setClip((Region)null);
        clip.dispose();
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    // When normalizing, maps the value from the computed value range onto [minNew, maxNew].
    private com.belnevo.sfxnet.System.Double scaleValue(com.belnevo.sfxnet.System.Double value, com.belnevo.sfxnet.System.Double minNew, com.belnevo.sfxnet.System.Double maxNew) {
        // Maps the smallest cached sample (held in maxValue) to minNew and the largest (held in
        // minValue) to maxNew. For samples 2 to 10 on an axis range of 0 to 100, the value 6
        // becomes (6 - 2) / (10 - 2) * 100 + 0 = 50. When normalize is off, the value passes
        // through unchanged.
        return this.normalize.mValue
                ? com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opSubtraction(value,
                this.maxValue), com.belnevo.sfxnet.System.Double.opSubtraction(this.minValue, this.maxValue)), com.belnevo.sfxnet.System.Double.opSubtraction(maxNew, minNew)), minNew)
                : value;
    }

    /**
     * Scalar settings are copied into this study's own wrappers, but values and formula are taken
     * by reference. Both studies therefore share one sample array until either runs computeValues,
     * which allocates a fresh outer array. The source must be a StudyFormula or the casts throw.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object sourceInfo) {
        super.copyFrom((StudyFormula)sourceInfo);
        this.spline.setBool(((StudyFormula)sourceInfo).spline);
        this.steps.assign(((StudyFormula)sourceInfo).steps);
        this.fillArea.setBool(((StudyFormula)sourceInfo).fillArea);
        this.normalize.setBool(((StudyFormula)sourceInfo).normalize);
        this.dirty.setBool(((StudyFormula)sourceInfo).dirty);
        this.values = ((StudyFormula)sourceInfo).values;
        this.maxValue.set(((StudyFormula)sourceInfo).maxValue);
        this.minValue.set(((StudyFormula)sourceInfo).minValue);
        this.minX.set(((StudyFormula)sourceInfo).minX);
        this.maxX.set(((StudyFormula)sourceInfo).maxX);
        this.formula = ((StudyFormula)sourceInfo).formula;
        this.multiSeries.setBool(((StudyFormula)sourceInfo).multiSeries);
        this.seriesIndex.assign(((StudyFormula)sourceInfo).seriesIndex);
        return this;
    }

    /**
     * Base state is reset first, and then this class's wrappers are replaced.
     */
    @Override
    public void reinitialize() {
        super.reinitialize();
        this.resetFields();
    }

    /**
     * Replaces each wrapper with a new default instance rather than resetting it in place; values
     * and formula are left untouched, and earlier getter results keep pointing at the old
     * wrappers.
     */
    @Override
    public void resetFields() {
        this.spline = new com.belnevo.sfxnet.System.Boolean();
        this.steps = new Int32();
        this.fillArea = new com.belnevo.sfxnet.System.Boolean();
        this.normalize = new com.belnevo.sfxnet.System.Boolean();
        this.dirty = new com.belnevo.sfxnet.System.Boolean();
        this.maxValue = new com.belnevo.sfxnet.System.Double();
        this.minValue = new com.belnevo.sfxnet.System.Double();
        this.minX = new com.belnevo.sfxnet.System.Double();
        this.maxX = new com.belnevo.sfxnet.System.Double();
        this.multiSeries = new com.belnevo.sfxnet.System.Boolean();
        this.seriesIndex = new Int32();
    }

    /**
     * Returns a new PelvoRix_WebForms_Statistical as the Assembly for this type.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Statistical();
    }
}
