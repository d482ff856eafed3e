/*
 * Computes descriptive statistics, a least-squares line of values on x values, capability indices
 * and a control-chart stability check for one series of numbers, storing each figure in a results
 * array read back by index. Data arrive either as arrays in the constructor or from a
 * ChartDataSource series through load. Both paths drop empty entries, pair each value with an x
 * value or its input position, and keep an unsorted copy. The constructor then always calls
 * computeStatistics, and load does so when data is present. computeStatistics fills the moments
 * and regression figures, calls computeIntervals, then sorts values with their x values and
 * derives order statistics. The limit and sigma setters rerun only computeIntervals, and the
 * interval and test methods read results, so they need a completed computation first.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.DataValues;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.ValueGrid;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalDistributions;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MathUtil;

public class Calculator extends Object implements ChangeListener {

  /**
   * Non-empty input values in the first count slots; slots past count are never written.
   * computeStatistics sorts this range in place.
   */
  private Double[] values = (Double[])null;
  /**
   * X value paired with each entry of values, taken from the caller's weights or X grid, otherwise
   * the value's position in the input; the sort moves it along with its value.
   */
  private Double[] weights = (Double[])null;
  private Double[] originalValues = (Double[])null;
  // Computed statistics, indexed by Analysis.Underlying
  private Double[] results = (Double[])null;

  /**
   * Number of filled slots in values and weights; every loop and the regression degrees of freedom
   * use it rather than the array length.
   */
  private Int32 count = new Int32(0);

  /**
   * When true, variance divides by count minus 1 instead of count.
   */
  private Boolean sample = new Boolean(false);

  /**
   * Limit read by computeIntervals; NaN after construction, which makes every capability figure
   * that uses it NaN.
   */
  private Double lsl = new Double(0.0D);

  private Double usl = new Double(0.0D);

  /**
   * Sigma override for computeIntervals; NaN means use the computed standard deviation results[8].
   */
  private Double sigma = new Double(0.0D);

  /**
   * Series index read from the data source; set to -1 when values are passed as arrays.
   */
  private Int32 series = new Int32(0);

  public Calculator()
  {
  }

  /**
   * Used alone, this constructor leaves values and results null, so computeStatistics and
   * computeIntervals return at once until load runs.
   */
  public Calculator(Boolean sample)
  {
    this.sample.set(sample);
    this.lsl.set(Double.NaN);
    this.usl.set(this.lsl);
    this.sigma.set(Double.NaN);
  }

  public Calculator(Double[] values) {
    this(values, (Double[])null);
  }

  public Calculator(Double[] values, Double[] weights) {
    this(new Boolean(false));
    this.series.set(Int32.negate(new Int32(1)));
    Int32 length = new Int32(values.length).copyValue();
    this.values = Double.newArray(length);
    this.weights = Double.newArray(length);
    // results gets one slot per Analysis.Underlying constant; computeStatistics and
    // computeIntervals write indexes up to 43, so that enum needs at least 44 constants.
    this.results = Double.newArray(Enum.getValues(Type.typeOf(Analysis.Underlying.class)).getLength());

    this.count = new Int32(0);
    Int32 i = new Int32(0);
    while (Int32.lessThan(i, length).mValue) {
      Double v = values[i.mValue].copyValue();
      if (Double.notEqual(v, DataValues.emptyValue).mValue) {
        this.values[this.count.mValue].set(v);
        // Without a weights array the x value is the position in the input, not in the compacted
        // array, so skipped entries leave gaps: values {5, empty, 7} become values {5, 7} with x
        // values {0, 2}.
        this.weights[this.count.mValue].set(Array.referenceNotEquals(weights, (Double[])null).mValue ? weights[i.mValue] : Double.fromInt32(i));

        Int32.increment(this.count);
      }
      Int32.increment(i);
    }
    // Snapshot taken before computeStatistics sorts values; isStable walks it in load order.
    this.originalValues = this.values.clone();
    computeStatistics();
  }

  public Boolean getSample()
  {
    return this.sample;
  }
  /**
   * Reruns the full computation, sort included, on the already sorted pairs; the sums do not
   * depend on order.
   */
  public void setSample(Boolean value) {
    this.sample.set(value);
    computeStatistics();
  }

  public Int32 getCount() {
    return this.count;
  }

  public Int32 getSeries() {
    return this.series;
  }

  public Double getUsl() {
    return this.usl;
  }
  /**
   * Passing true leaves the control limits and stability flag as they are; only capability figures
   * change. setLsl does the same.
   */
  public void setUsl(Double value) {
    this.usl.set(value);
    computeIntervals(new Boolean(true));
  }

  public Double getLsl() {
    return this.lsl;
  }
  public void setLsl(Double value) {
    this.lsl.set(value);
    computeIntervals(new Boolean(true));
  }

  public Double getSigma() {
    return this.sigma;
  }
  /**
   * Unlike the limit setters this passes false, because sigma also sets the control limits and
   * feeds the stability check.
   */
  public void setSigma(Double value) {
    this.sigma.set(value);
    computeIntervals(new Boolean(false));
  }

  public Double[] getValues() {
    return this.values;
  }
  // Values in the order loaded; values itself is sorted by computeStatistics.
  public Double[] getOriginalValues() {
    return this.originalValues;
  }
  public Double[] getWeights() {
    return this.weights;
  }

  /**
   * Each property starts from the current field with a NaN default, and whatever value the bag
   * leaves in it is written back to the field. Fields are assigned directly, bypassing the
   * setters, so no recomputation runs here; recomputeIntervals must be called if results should
   * reflect the new values.
   */
  public void handleChange(boolean withSeries, ChartPropertyBag store) {
    ChartPropertyBag.DoubleRangeProperty dblProp = new ChartPropertyBag.DoubleRangeProperty("LSL", this.lsl.mValue, java.lang.Double.NaN);
    store.setDoubleRangeProperty(dblProp);
    this.lsl.mValue = dblProp.value;

    dblProp = new ChartPropertyBag.DoubleRangeProperty("USL", this.usl.mValue, java.lang.Double.NaN);
    store.setDoubleRangeProperty(dblProp);
    this.usl.mValue = dblProp.value;

    dblProp = new ChartPropertyBag.DoubleRangeProperty("Sigma", this.sigma.mValue, java.lang.Double.NaN);
    store.setDoubleRangeProperty(dblProp);
    this.sigma.mValue = dblProp.value;

    // Series is read only from store version 2 on (the bag's column count is the file's build); older stores keep the current series.
    if (store.getColumnCount() >= 2) {
      ChartPropertyBag.IntProperty intProp = new ChartPropertyBag.IntProperty("Series", this.series.mValue, -1);
      store.serializeInt(intProp);
      this.series.mValue = intProp.value;
    }
  }

  /**
   * results is replaced before the null and empty checks, so a load with no data leaves a fresh
   * results array while values, weights and count keep their previous contents.
   */
  public void load(ChartDataSource data, Int32 series) {
    this.series.set(series);
    this.results = Double.newArray(Enum.getValues(Type.typeOf(Analysis.Underlying.class)).getLength());

    if (Object.equal(data, (ChartDataSource)null).mValue) {
      return;
    }
    // The same series index selects the row in both the values grid and the X-value grid, with i
    // as the point index.
    ValueGrid values = (ValueGrid)data.getValues();
    if (!values.hasData()) {
      return;
    }
    ValueGrid weights = (ValueGrid)data.getXValues();
    // Arrays are sized by the point count; empty points are skipped, so count may end smaller.
    Int32 count = new Int32(data.getPoints());

    Boolean hasWeights = new Boolean(weights.hasData());

    this.values = Double.newArray(count);
    this.weights = Double.newArray(count);
    this.count = new Int32(0);
    Int32 i = new Int32(0);
    while (Int32.lessThan(i, count).mValue) {
      Double v = new Double(values.getValue(series.mValue, i.mValue));
      if (Double.notEqual(v, DataValues.emptyValue).mValue) {
        this.values[this.count.mValue].set(v);

        this.weights[this.count.mValue].set(hasWeights.mValue ? new Double(weights.getValue(series.mValue, i.mValue)) : Double.fromInt32(i));

        Int32.increment(this.count);
      }
      Int32.increment(i);
    }
    this.originalValues = this.values.clone();
    computeStatistics();
  }

  /**
   * Two passes over the first count pairs: the first gives sums and means, the second central
   * moments of values and x values plus their cross products. Once values is present, results[0]
   * holds count and the rest are reset to NaN, so any figure not reached below stays NaN, for
   * example everything but the count when count is 0.
   */
  private void computeStatistics() {
    if (Array.referenceEquals((java.lang.Object)this.values, (java.lang.Object)(Double[])null).mValue) {
      return;
    }
    Int32 count = this.count.copyValue();

    this.results[0].set(Double.fromInt32(count));
    Int32 i = new Int32(1);
    while (Int32.lessThan(i, new Int32(this.results.length)).mValue) {
      this.results[i.mValue].set(Double.NaN);
      Int32.increment(i);
    }
    if (Int32.lessThan(count, new Int32(1)).mValue) {
      return;
    }

    Double sum = new Double(0.0D);
    Double sumWeights = new Double(0.0D);
    i = new Int32(0);
    while (Int32.lessThan(i, count).mValue) {
      sum = Double.add(sum, this.values[i.mValue]);
      sumWeights = Double.add(sumWeights, this.weights[i.mValue]);
      Int32.increment(i);
    }
    Double ave = Double.divide(sum, Double.fromInt32(count)).copyValue();
    Double aveWeights = Double.divide(sumWeights, Double.fromInt32(count)).copyValue();

    Double sumSquares = new Double(0.0D);
    Double sumSquaresWeights = new Double(0.0D);
    Double sumSquaresMerged = new Double(0.0D);
    Double sumCubes = new Double(0.0D);
    Double sumCubesWeights = new Double(0.0D);
    Double sumQuads = new Double(0.0D);
    i = new Int32(0);
    while (Int32.lessThan(i, count).mValue) {
      Double val = Double.subtract(this.values[i.mValue].copyValue(), ave).copyValue();
      Double wt = Double.subtract(this.weights[i.mValue].copyValue(), aveWeights).copyValue();

      sumSquares = Double.add(sumSquares, Double.multiply(val, val));
      sumSquaresWeights = Double.add(sumSquaresWeights, Double.multiply(wt, wt));

      sumCubes = Double.add(sumCubes, Double.multiply(Double.multiply(val, val), val));
      sumCubesWeights = Double.add(sumCubesWeights, Double.multiply(Double.multiply(wt, wt), wt));

      sumSquaresMerged = Double.add(sumSquaresMerged, Double.multiply(val, wt));

      sumQuads = Double.add(sumQuads, Double.multiply(Double.multiply(Double.multiply(val, val), val), val));

      Int32.increment(i);
    }
    this.results[3].set(sum);
    this.results[5].set(ave);

    // Example: five values give div 4 in sample mode and 5 otherwise; one value in sample mode
    // gives div 0, handled next.
    Int32 div = this.sample.mValue ? Int32.subtract(count, new Int32(1)) : count;
    div = div.copyValue();

    // Reached only for a single value in sample mode: minimum, maximum and median equal that value
    // and the range is 0, while computeIntervals and the sort are skipped, so capability, control
    // and regression figures stay NaN.
    if (Int32.lessThan(div, new Int32(1)).mValue) {
      this.results[4].set(this.values[0]);

      this.results[4].set(this.results[4]);
      this.results[2].set(this.results[4]);
      this.results[1].set(this.results[2]);
      this.results[15] = new Double(0.0D); return;
    }

    Double variance = Double.divide(sumSquares, Double.fromInt32(div)).copyValue();
    Double varianceWeights = Double.divide(sumSquaresWeights, Double.fromInt32(div)).copyValue();
    Double covariance = Double.divide(sumSquaresMerged, Double.fromInt32(div));

    Double stdevp = MathUtil.sqrt(variance.copyValue()).copyValue();
    Double stdevpWeights = MathUtil.sqrt(varianceWeights.copyValue()).copyValue();
    // Standard deviation over the square root of count; applyLimits scales its interval by this.
    Double cv = Double.divide(stdevp, MathUtil.sqrt(Double.fromInt32(count.copyValue()))).copyValue();

    // Bias-corrected skewness n·Σd³ / ((n−1)(n−2)s³), defined only for more than two values; s is
    // whichever deviation the sample flag produced.
    if (Int32.greaterThan(count, new Int32(2)).mValue) {
      sumCubes.set(Double.divide(Double.multiply(sumCubes, Double.fromInt32(count)), Double.multiply(Double.multiply(Double.multiply(Double.multiply(stdevp, stdevp), stdevp), Double.fromInt32(Int32.subtract(count, new Int32(1)))), Double.fromInt32(Int32.subtract(count, new Int32(2))))));
    } else {
      sumCubes.set(Double.NaN);
    }

    // Excess kurtosis n(n+1)·Σd⁴ / ((n−1)(n−2)(n−3)s⁴) − 3(n−1)² / ((n−2)(n−3)), defined only for
    // more than three values.
    if (Int32.greaterThan(count, new Int32(3)).mValue) {
      sumQuads.set(Double.subtract(Double.divide(Double.multiply(Double.multiply(sumQuads, Double.fromInt32(count)), Double.fromInt32(Int32.add(count, new Int32(1)))), Double.multiply(Double.multiply(Double.multiply(Double.multiply(Double.multiply(Double.multiply(stdevp, stdevp), stdevp), stdevp), Double.fromInt32(Int32.subtract(count, new Int32(1)))), Double.fromInt32(Int32.subtract(count, new Int32(2)))), Double.fromInt32(Int32.subtract(count, new Int32(3))))), Double.divide(Double.multiply(Double.multiply(new Double(3.0D), Double.fromInt32(Int32.subtract(count, new Int32(1)))), Double.fromInt32(Int32.subtract(count, new Int32(1)))), Double.fromInt32(Int32.multiply(Int32.subtract(count, new Int32(2)), Int32.subtract(count, new Int32(3)))))));
    }
    else
    {
      sumQuads.set(Double.NaN);
    }

    this.results[7].set(variance);
    this.results[8].set(stdevp);
    // Standard deviation as a percentage of the mean.
    this.results[9].set(Double.multiply(Double.divide(stdevp, ave), new Double(100.0D)));

    this.results[10].set(cv);

    this.results[14].set(sumCubes);

    this.results[16].set(sumQuads);

    this.results[17].set(covariance);
    // Correlation of values with x values: covariance over the product of both standard
    // deviations.
    this.results[18].set(Double.divide(covariance, Double.multiply(stdevp, stdevpWeights)));

    // Least-squares slope of values on x values; results[20] is the intercept, mean minus slope
    // times mean x. trend reads both, so they must be set before the residual loop.
    Double correl = Double.divide(covariance, varianceWeights).copyValue();
    this.results[19].set(correl);

    this.results[20].set(Double.subtract(ave, Double.multiply(correl, aveWeights)));

    Double sse = new Double(0.0D);

    // Residual sum of squares around the fitted line, using the x value stored with each value.
    i = new Int32(0);
    while (Int32.lessThan(i, count).mValue) {
      Double val = Double.subtract(this.values[i.mValue].copyValue(), trend(weights[i.mValue].copyValue().copyValue())).copyValue();
      sse = Double.add(sse, Double.multiply(val, val));
      Int32.increment(i);
    }

    // mqe is the total sum of squares minus the residual sum (the explained part), ssm is sse over
    // count − 2, rmse its root, mse is mqe over the total (the coefficient of determination) and
    // vcmpw is rmse over the root of the x sum of squares, the slope's standard error.
    Double mqe = Double.subtract(sumSquares, sse).copyValue();
    Double ssm = Double.divide(sse, Double.fromInt32(Int32.subtract(count, new Int32(2)))).copyValue();
    Double rmse = MathUtil.sqrt(ssm.copyValue()).copyValue();
    Double mse = Double.divide(mqe, sumSquares).copyValue();
    Double vcmpw = Double.divide(rmse, MathUtil.sqrt(sumSquaresWeights.copyValue())).copyValue();

    this.results[21].set(mse);
    this.results[22].set(rmse);
    this.results[23].set(mqe);
    this.results[24].set(sse);
    this.results[25].set(sumSquares);
    this.results[26].set(mqe);
    this.results[27].set(ssm);
    // Slope over its standard error and explained sum over ssm are the t and F statistics that
    // getTestValue turns into tail probabilities.
    this.results[28].set(Double.divide(correl, vcmpw));
    this.results[29].set(Double.divide(mqe, ssm));

    // Runs before the sort; it needs the mean and standard deviation set above and reads
    // originalValues, not values.
    computeIntervals(new Boolean(false));

    // Sorts the first count values ascending and moves each x value with its value, so the figures
    // below read order statistics by position.
    Array.sortDoublesRange(this.values, this.weights, new Int32(0), count.copyValue());

    this.results[1].set(this.values[0]);

    this.results[2].set(this.values[Int32.subtract(count, new Int32(1)).mValue]);

    this.results[15].set(Double.subtract(this.values[Int32.subtract(count, new Int32(1)).mValue], this.values[0]));

    // Median: for count 4 sorted {1, 2, 3, 4} it averages values[2] and values[1] to 2.5; for odd
    // count 5 it takes values[2].
    this.results[4].set(Int32.equal(Int32.remainder(count, new Int32(2)), new Int32(0)).mValue ? Double.divide(Double.add(this.values[Int32.divide(count, new Int32(2)).mValue], this.values[Int32.subtract(Int32.divide(count, new Int32(2)), new Int32(1)).mValue]), new Double(2.0D)) : this.values[Int32.divide(count, new Int32(2)).mValue]);

    // Lower quartile at position count/4: count 8 averages values[2] and values[1], count 5 takes
    // values[1].
    this.results[11].set(Int32.equal(Int32.remainder(count, new Int32(4)), new Int32(0)).mValue ? Double.divide(Double.add(this.values[Int32.divide(count, new Int32(4)).mValue], this.values[Int32.subtract(Int32.divide(count, new Int32(4)), new Int32(1)).mValue]), new Double(2.0D)) : this.values[Int32.divide(count, new Int32(4)).mValue]);

    // Upper quartile at 3·count/4: count 4 averages values[3] and values[2], count 5 takes
    // values[3]. results[13] is upper minus lower.
    this.results[12].set(Int32.equal(Int32.remainder(Int32.multiply(count, new Int32(3)), new Int32(4)), new Int32(0)).mValue ? Double.divide(Double.add(this.values[Int32.divide(Int32.multiply(count, new Int32(3)), new Int32(4)).mValue], this.values[Int32.subtract(Int32.divide(Int32.multiply(count, new Int32(3)), new Int32(4)), new Int32(1)).mValue]), new Double(2.0D)) : this.values[Int32.divide(Int32.multiply(count, new Int32(3)), new Int32(4)).mValue]);

    this.results[13].set(Double.subtract(this.results[12], this.results[11]));

    // Called after the sort, so equal values are adjacent and the longest run is the most frequent
    // value.
    this.results[6].set(longestRun(count.copyValue()));
  }

  // Value of the longest run of equal consecutive values
  private Double longestRun(Int32 count)
  {
    Int32 longestCount = new Int32(0);
    Int32 curCt = new Int32(0);
    Double longestVal = new Double(0.0D);
    // Starting below ordinary values makes the first element open a new run; the zero-length
    // starting run never wins because the comparison is strict.
    Double val = Double.MinValue.copyValue();
    Int32 i = new Int32(0);
    while (Int32.lessThan(i, count).mValue) {
      Double curval = this.values[i.mValue].copyValue();
      if (Double.equal(curval, val).mValue) {
        Int32.increment(curCt);
      } else {
        // Strictly greater keeps the earlier run on ties: sorted {1, 2, 2, 3, 3} returns 2, and
        // all-distinct input returns the first value.
        if (Int32.greaterThan(curCt, longestCount).mValue) {
          longestVal.set(val);
          longestCount.set(curCt);
        }
        val.set(curval);
        curCt = new Int32(1);
      }
      Int32.increment(i);
    }
    // Closes the final run, which the loop records only when a different value follows.
    if (Int32.greaterThan(curCt, longestCount).mValue) {
      longestVal.set(val);
    }
    return longestVal;
  }

  /**
   * Afterwards computeStatistics and computeIntervals return at once, leaving results as they
   * were.
   */
  public void clearValues() {
    this.values = (Double[])null;
  }

  public void recomputeIntervals() {
    computeIntervals(new Boolean(false));
  }

  // Capability indices; when controlMode is set the control limits and stability flag are left as they are
  private void computeIntervals(Boolean controlMode)
  {
    // Also guards isStable, which reads originalValues[0] unconditionally.
    if ((Array.referenceEquals((java.lang.Object)this.values, (java.lang.Object)(Double[])null).mValue) || (Int32.equal(this.count, new Int32(0)).mValue)) {
      return;
    }
    // A NaN override falls back to the computed standard deviation.
    Double sigma = (Double.isNaN(this.sigma.copyValue()).mValue ? this.results[8] : this.sigma).copyValue();
    Double ave = this.results[5].copyValue();
    Double lsl = this.lsl.copyValue();
    Double usl = this.usl.copyValue();

    // Example: mean 10, sigma 1, limits 7 and 16 give distances 6 and 3, so results[41] is 3/3 = 1
    // and results[42] is 9/6 = 1.5.
    Double upok = Double.divide(Double.subtract(usl, ave), sigma).copyValue();
    Double lowok = Double.divide(Double.subtract(ave, lsl), sigma).copyValue();
    this.results[38].set(lsl);
    this.results[37].set(usl);
    this.results[41].set(Double.divide(MathUtil.min(upok.copyValue(), lowok.copyValue()), new Double(3.0D)));
    this.results[42].set(Double.divide(Double.subtract(usl, lsl), Double.multiply(new Double(6.0D), sigma)));

    // The same pair of figures is recomputed with the computed standard deviation only, into
    // results[39] and results[40]; with no override both pairs match.
    Double sigma2 = this.results[8].copyValue();
    upok.set(Double.divide(Double.subtract(usl, ave), sigma2));
    lowok.set(Double.divide(Double.subtract(ave, lsl), sigma2));
    this.results[39].set(Double.divide(MathUtil.min(upok.copyValue(), lowok.copyValue()), new Double(3.0D)));
    this.results[40].set(Double.divide(Double.subtract(usl, lsl), Double.multiply(new Double(6.0D), sigma2)));

    // Limit changes stop here; the 1, 2 and 3 sigma control figures and the stability flag depend
    // only on sigma and the mean.
    if (controlMode.mValue) {
      return;
    }
    this.results[36].set(sigma);
    this.results[35].set(Double.multiply(sigma, new Double(2.0D)));
    this.results[34].set(Double.multiply(sigma, new Double(3.0D)));

    Boolean isInControl = isStable(sigma.copyValue(), ave.copyValue());
    // Stored as 1 for stable and 0 otherwise; getTestValue case 2 returns it.
    this.results[43].set(Double.fromInt32(isInControl.mValue ? new Int32(1) : new Int32(0)));
  }

  // Checks the values against control chart run rules; true when no rule is broken
  private Boolean isStable(Double sigma, Double ave)
  {
    Int32 upper3sig = new Int32(0);
    Int32 lower3sig = new Int32(0);
    Int32 upper2sig = new Int32(0);
    Int32 lower2sig = new Int32(0);
    Int32 upperave = new Int32(0);
    Int32 lowerave = new Int32(0);
    Int32 size = new Int32(0);
    Int32 size2 = new Int32(0);
    Int32 upDown = new Int32(0);

    // Starting from the first value makes the first step neither a rise nor a fall, so both trend
    // counters reset.
    Double lastval = this.originalValues[0].copyValue();
    Int32 iDir = new Int32(0);
    Int32 i = new Int32(0);
    // Each rule exits the loop on its first breach; only a loop that reaches count makes the final
    // comparison true.
    while (Int32.lessThan(i, this.count).mValue) {
      Double v = this.originalValues[i.mValue].copyValue();
      // One point beyond 3 sigma on either side fails at once.
      if (Double.greaterThan(v, Double.add(ave, Double.multiply(new Double(3.0D), sigma))).mValue) {
        break;
      }
      if (Double.lessThan(v, Double.subtract(ave, Double.multiply(new Double(3.0D), sigma))).mValue) {
        break;
      }

      // Two consecutive points beyond 2 sigma on the same side fail; a point inside resets that
      // side's counter.
      if (Double.greaterThan(v, Double.add(ave, Double.multiply(new Double(2.0D), sigma))).mValue) {
        Int32.increment(upper2sig);
        if (Int32.greaterOrEqual(upper2sig, new Int32(2)).mValue) {
          break;
        }
      } else {
        upper2sig = new Int32(0);
      }
      if (Double.lessThan(v, Double.subtract(ave, Double.multiply(new Double(2.0D), sigma))).mValue) {
        Int32.increment(lower2sig);
        if (Int32.greaterOrEqual(lower2sig, new Int32(2)).mValue) {
          break;
        }
      } else {
        lower2sig = new Int32(0);
      }

      // Four consecutive points beyond 1 sigma on one side fail.
      if (Double.greaterThan(v, Double.add(ave, sigma)).mValue) {
        Int32.increment(upper3sig);
        if (Int32.greaterOrEqual(upper3sig, new Int32(4)).mValue) {
          break;
        }
      } else {
        upper3sig = new Int32(0);
      }
      if (Double.lessThan(v, Double.subtract(ave, sigma)).mValue) {
        Int32.increment(lower3sig);
        if (Int32.greaterOrEqual(lower3sig, new Int32(4)).mValue) {
          break;
        }
      } else {
        lower3sig = new Int32(0);
      }

      // Eight consecutive points strictly above, or strictly below, the mean fail; a point equal
      // to the mean resets both counters.
      if (Double.greaterThan(v, ave).mValue) {
        Int32.increment(upperave);
        if (Int32.greaterOrEqual(upperave, new Int32(8)).mValue) {
          break;
        }
      } else {
        upperave = new Int32(0);
      }
      if (Double.lessThan(v, ave).mValue) {
        Int32.increment(lowerave);
        if (Int32.greaterOrEqual(lowerave, new Int32(8)).mValue) {
          break;
        }
      } else {
        lowerave = new Int32(0);
      }

      // lastRise keeps the rise count from before this step, because a fall resets size just below
      // and the fall branch must still know whether the previous step rose. Six rises or six falls
      // in a row fail.
      Int32 lastRise = size.copyValue();
      if (Double.greaterThan(v, lastval).mValue) {
        if (Int32.greaterThan(size2, new Int32(0)).mValue) {
          Int32.increment(upDown);
        } else {
          upDown = new Int32(0);
        }
        Int32.increment(size);
        if (Int32.greaterOrEqual(size, new Int32(6)).mValue)
          break;
      }
      else {
        size = new Int32(0);
      }
      if (Double.lessThan(v, lastval).mValue) {
        if (Int32.greaterThan(lastRise, new Int32(0)).mValue) {
          Int32.increment(upDown);
        } else {
          upDown = new Int32(0);
        }
        Int32.increment(size2);
        if (Int32.greaterOrEqual(size2, new Int32(6)).mValue) {
          break;
        }
      } else {
        size2 = new Int32(0);
      }

      // upDown counts consecutive direction changes: a rise after a fall or a fall after a rise
      // adds one, a repeated direction resets it; 14 fail.
      if (Int32.greaterOrEqual(upDown, new Int32(14)).mValue) {
        break;
      }
      lastval.set(v);
      Int32.increment(i);
    }
    return Int32.greaterOrEqual(i, this.count);
  }

  /**
   * Bell shape without the normalising factor: 1 at the mean and exp(-0.5), about 0.607, one
   * standard deviation away; it uses the variance results[7].
   */
  public Double normalize(Double value) {
    Double v = Double.subtract(value, this.results[5]).copyValue();
    return MathUtil.exp(Double.divide(Double.negate(Double.multiply(v, v)), Double.multiply(new Double(2.0D), this.results[7])).copyValue().copyValue());
  }

  /**
   * Reads results by the constant's ordinal; the aliases below forward here, and getAnalysisValue
   * takes a raw index.
   */
  public Double getStatistic(Analysis.Underlying type) {
    return this.results[Analysis.Underlying.toInt32(type).mValue];
  }
  public Double getValue(Analysis.Underlying type) { return getStatistic(type); }
  public Double getResult(Analysis.Underlying type) { return getStatistic(type); }
  public Double calculate(Analysis.Underlying type) { return getStatistic(type); }
  public Double getAnalysisValue(Int32 type) { return this.results[type.mValue]; }
  public Double getValue(Test.Underlying test) { return getTestValue(test); }

  /**
   * Point on the fitted line: intercept results[20] plus slope results[19] times x.
   */
  public Double trend(Double x) {
    return Double.add(this.results[20], Double.multiply(this.results[19], x));
  }

  /**
   * With mean 10 and standard deviation 2, upperDistance(14) is 2 and lowerDistance(2) is 14: the
   * second undoes the first.
   */
  public Double upperDistance(Double value) {
    return Double.divide(Double.subtract(value, this.results[5]), this.results[8]);
  }

  public Double lowerDistance(Double value) {
    return Double.add(Double.multiply(value, this.results[8]), this.results[5]);
  }

  public void applyLimits(Spec spec) {
    // Two-sided level: value 0.95 passes 0.975 to normalQuantile; the result scales results[10].
    // Writes into the caller's objects held by spec.
    Double val = Double.multiply(StatisticalDistributions.normalQuantile(Double.subtract(new Double(1.0D), Double.divide(Double.subtract(new Double(1.0D), spec.value), new Double(2.0D))).copyValue()), this.results[10]).copyValue();
    // The interval is symmetric around the mean results[5].
    spec.lower.set(Double.subtract(this.results[5], val));
    spec.upper.set(Double.add(this.results[5], val));
  }

  /**
   * val is count − 1 times the variance; first divides it by the chi-square quantile at (1 −
   * input)/2 and second by the one at 1 − (1 − input)/2, both with count − 1 degrees of freedom,
   * so input 0.95 uses 0.025 and 0.975. Results land in the objects the Projection was built with.
   */
  public void project(Projection proj) {
    Double val = Double.multiply(Double.fromInt32(Int32.subtract(this.count, new Int32(1))), this.results[7]).copyValue();

    proj.first.set(Double.divide(val, StatisticalDistributions.chiSquareQuantile(Double.divide(Double.subtract(new Double(1.0D), proj.input), new Double(2.0D)).copyValue(), Int32.subtract(this.count, new Int32(1)).copyValue())));

    proj.second.set(Double.divide(val, StatisticalDistributions.chiSquareQuantile(Double.subtract(new Double(1.0D), Double.divide(Double.subtract(new Double(1.0D), proj.input), new Double(2.0D))).copyValue(), Int32.subtract(this.count, new Int32(1)).copyValue())));
  }

  public void bound(Bounds bounds)
  {
    // The Projection holds bounds.upperBound as first and bounds.lowerBound as second, so project
    // writes straight into them; the square roots then turn the variance bounds into
    // standard-deviation bounds.
    Projection proj = new Projection(bounds.input, bounds.upperBound, bounds.lowerBound);
    project(proj);
    bounds.lowerBound.set(proj.second);
    bounds.upperBound.set(proj.first);
    bounds.lowerBound.set(MathUtil.sqrt(bounds.lowerBound.copyValue()));
    bounds.upperBound.set(MathUtil.sqrt(bounds.upperBound.copyValue()));
  }

  public Double getTestValue(Test.Underlying test) {
    // Case 0 is the upper-tail t probability of results[28] with count − 2 degrees of freedom,
    // case 1 the upper-tail F probability of results[29] with 1 and count − 2, case 2 the
    // stability flag; any other test gives NaN.
    switch (test.mValue) {
    case 0:
      return StatisticalDistributions.tUpperTail(this.results[28].copyValue(), Int32.subtract(this.count, new Int32(2)).copyValue());
    case 1:
      return StatisticalDistributions.fUpperTail(this.results[29].copyValue(), new Int32(1), Int32.subtract(this.count, new Int32(2)).copyValue());
    case 2:
      return this.results[43];
    }
    return Double.NaN;
  }

  /**
   * Passes when the test value is at least signif; for the stability test a signif of 1 passes
   * only a stable series.
   */
  public Boolean passes(Test.Underlying test, Double signif)
  {
    return Double.greaterOrEqual(getTestValue(test.copyValue()), signif);
  }

  @Override
  public Object copy(Object obj)
  {
    super.copy((Calculator)obj);

    // Arrays are shared with obj, not cloned, so element writes through either calculator show in
    // both until load allocates new ones; the scalar fields are copied into this object's own
    // boxes with set.
    this.values = ((Calculator)obj).values;
    this.weights = ((Calculator)obj).weights;
    this.originalValues = ((Calculator)obj).originalValues;
    this.results = ((Calculator)obj).results;
    this.count.set(((Calculator)obj).count);
    this.sample.set(((Calculator)obj).sample);
    this.lsl.set(((Calculator)obj).lsl);
    this.usl.set(((Calculator)obj).usl);
    this.sigma.set(((Calculator)obj).sigma);
    this.series.set(((Calculator)obj).series);

    return this;
  }

  @Override
  public void gk()
  {
    super.gk();

    resetFields();
  }

  /**
   * Replaces each boxed scalar field with a new object; the arrays are left as they are.
   */
  public void resetFields() {
    this.count = new Int32();
    this.sample = new Boolean();
    this.lsl = new Double();
    this.usl = new Double();
    this.sigma = new Double();
    this.series = new Int32();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Statistical();
  }

  /**
   * input is copied, but lowerBound and upperBound keep the caller's objects, so bound writes its
   * results where the caller can read them; Projection and Spec below follow the same pattern.
   */
  public static class Bounds {
    public Double input = new Double(0.0D);
    public Double lowerBound = new Double(0.0D);
    public Double upperBound = new Double(0.0D);

    public Bounds(Double input, Double lower, Double upper) {
      this.input.set(input);
      this.lowerBound = lower;
      this.upperBound = upper;
    }
  }

  public static class Projection {
    public Double input = new Double(0.0D);
    public Double first = new Double(0.0D);
    public Double second = new Double(0.0D);

    public Projection(Double input, Double first, Double second) {
      this.input.set(input);
      this.first = first;
      this.second = second;
    }
  }

  public static class Spec
  {
    public Double value = new Double(0.0D);
    public Double lower = new Double(0.0D);
    public Double upper = new Double(0.0D);

    public Spec(Double value, Double lower, Double upper) {
      this.value.set(value);
      this.lower = lower;
      this.upper = upper;
    }
  }
}
