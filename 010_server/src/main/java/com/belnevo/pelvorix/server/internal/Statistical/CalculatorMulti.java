/*
 * Reads a chart data source series by series into one Calculator each, skipping the listed ignored
 * series, and then combines their per-series statistics into a fixed-slot results array.
 * accumulate sizes and fills the calculators and, when asked, runs computeStatistics. That method
 * writes the overall minimum, maximum, grand mean, mean range and mean count, and with two or more
 * series it adds one-way ANOVA sums of squares, mean squares, degrees of freedom and the F ratio,
 * plus two-sample z, pooled t, Welch t, paired t and variance-ratio figures for the first two kept
 * series. getResult(AnalysisMulti) reads a raw slot, while getResult(TestMulti) turns slots into
 * distribution tail values through StatisticalDistributions. handleChange and serialize persist
 * the results, calculators and ignored series.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.PropertyStore;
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

public class CalculatorMulti extends Object implements ChangeListener, Copyable
{
  /**
   * Sized to the full series count of the data source, ignored series included. Only the first
   * seriesCount slots hold loaded series, packed in source order.
   */
  private Calculator[] calculators = (Calculator[])null;
  /**
   * computeStatistics writes slots 0 through 24 by literal index, so this array must have at least
   * 25 entries.
   */
  private Double[] results = (Double[])null;
  /**
   * After accumulate this is the number of series actually loaded, that is the source's series
   * count minus the ignored entries that matched.
   */
  private Int32 seriesCount = new Int32(0);
  /**
   * Sum of N over the kept series, rebuilt on every computeStatistics run. It feeds the
   * within-group and total degrees of freedom.
   */
  private Int32 totalCount = new Int32(0);
  /**
   * Matched in order against an ascending series loop, so entries must be ascending. With [3, 1]
   * only series 3 is skipped, and with [2, 2] series 2 is skipped once.
   */
  private Int32[] ignoredSeries_field = (Int32[])null;
  /**
   * Both tables have 24 entries, are filled once when the class loads and are shared by every
   * instance.
   */
  public static Double[] rangeFactors = (Double[])null;
  public static Double[] biasFactors = (Double[])null;

  static {
    rangeFactors = new Double[] { new Double(1.128D), new Double(1.693D), new Double(2.059D), new Double(2.326D), new Double(2.534D), new Double(2.704D), new Double(2.847D), new Double(2.97D), new Double(3.078D), new Double(3.173D), new Double(3.258D), new Double(3.336D), new Double(3.407D), new Double(3.472D), new Double(3.532D), new Double(3.588D), new Double(3.64D), new Double(3.689D), new Double(3.735D), new Double(3.778D), new Double(3.819D), new Double(3.858D), new Double(3.895D), new Double(3.931D) };

    biasFactors = new Double[] { new Double(0.853D), new Double(0.888D), new Double(0.88D), new Double(0.864D), new Double(0.848D), new Double(0.833D), new Double(0.82D), new Double(0.808D), new Double(0.797D), new Double(0.787D), new Double(0.778D), new Double(0.77D), new Double(0.763D), new Double(0.756D), new Double(0.75D), new Double(0.744D), new Double(0.739D), new Double(0.734D), new Double(0.729D), new Double(0.724D), new Double(0.72D), new Double(0.716D), new Double(0.712D), new Double(0.708D) };
  }

  /**
   * Calculators stay null until accumulate or a load supplies them.
   */
  public CalculatorMulti()
  {
    this.seriesCount = new Int32(0);

    // one result slot per AnalysisMulti value
    this.results = Double.newArray(Enum.getValues(Type.typeOf(AnalysisMulti.Underlying.class)).getLength());
  }

  /**
   * Forwards the flag to every calculator. It reads calculators.length, so calling it before
   * accumulate or a load throws NullPointerException.
   */
  public void applyFlag(Boolean flag) {
    Int32 count = new Int32(this.calculators.length).copy(); for (Int32 i = new Int32(0); Int32.lessThan(i, count).mValue; Int32.increment(i))
      this.calculators[i.mValue].setSample(flag);
  }

  /**
   * Counts only loaded series; getCount and getItemCount return the same value.
   */
  public Int32 getSeriesCount()
  {
    return this.seriesCount;
  }
  public Int32 getCount() { return getSeriesCount(); }
  public Int32 getItemCount() { return getSeriesCount(); }
  /**
   * Returns the raw result slot, not a probability.
   */
  public Double calculate(AnalysisMulti.Underlying type) { return getResult(type); }

  public Int32[] getIgnoredSeries() {
    return this.ignoredSeries_field;
  }
  public void setIgnoredSeries(Int32[] value) {
    this.ignoredSeries_field = value;
  }

  /**
   * Clamps to the last slot, so index 7 with 3 calculators returns calculators[2]. The clamp uses
   * the array length, which includes ignored series, not seriesCount, and negative indexes are not
   * clamped.
   */
  public Calculator getItemCalculator(Int32 index)
  {
    return this.calculators[MathUtil.min(index.copy(), Int32.subtract(new Int32(this.calculators.length), new Int32(1)).copy()).mValue];
  }

  /**
   * Each key is exchanged and the field is reassigned from the return, so one call serves both
   * saving and loading. IgnoredSeries is exchanged only when the bag reports at least 2 columns,
   * otherwise the field keeps its value. seriesCount and totalCount are not stored, so a load into
   * a new instance leaves seriesCount at 0 and getResult(TestMulti) returns 0 until accumulate
   * runs.
   */
  public void handleChange(boolean create, ChartPropertyBag st)
  {
    this.results = (Double[])Array.unwrap((Array)st.serializeObject("Results", Array.wrap(this.results), null, ObjFlags.Underlying.Array));

    this.calculators = (Calculator[])Array.unwrap((Array)st.serializeObject("Calculators", Array.wrap(this.calculators), null, ObjFlags.Underlying.Array | ObjFlags.Underlying.External));

    if (st.getColumnCount() >= 2)
      this.ignoredSeries_field = ((Int32[])Array.unwrap((Array)st.serializeObject("IgnoredSeries", Array.wrap(this.ignoredSeries_field), null, ObjFlags.Underlying.Array)));
  }

  /**
   * Saves or loads through a property store (which knows the direction) with the keys, order and
   * version rule of handleChange.
   */
  public void serialize(Boolean writing, PropertyStore store)
  {
    this.results = (Double[])Array.unwrap((Array)store.exchange(new String("Results"), Array.wrap(this.results), null, new ObjFlags.Underlying(ObjFlags.Underlying.Array)));

    this.calculators = (Calculator[])Array.unwrap((Array)store.exchange(new String("Calculators"), Array.wrap(this.calculators), null, new ObjFlags.Underlying(ObjFlags.Underlying.Array | ObjFlags.Underlying.External)));

    // Stores below version 2 skip IgnoredSeries and leave the field as it was.
    if (store.getVersion().mValue >= 2)
      this.ignoredSeries_field = ((Int32[])Array.unwrap((Array)store.exchange(new String("IgnoredSeries"), Array.wrap(this.ignoredSeries_field), null, new ObjFlags.Underlying(ObjFlags.Underlying.Array))));
  }

  /**
   * A null source returns with every field unchanged. When the series count changes, the existing
   * calculators are kept as a prefix: 3 calculators and a 5-series source keep slots 0 to 2 with
   * their state, and slots 3 and 4 are created in the loop below.
   */
  public void accumulate(ChartDataSource ds, Boolean newBatch, Boolean calcResultsNow)
  {
    if (Object.equal(ds, (ChartDataSource)null).mValue)
      return;
    this.seriesCount.set(new Int32(ds.getSeries()));

    if (Array.equal(this.calculators, (Calculator[])null).mValue)
      this.calculators = new Calculator[this.seriesCount.mValue];
    else if (Int32.notEqual(new Int32(this.calculators.length), this.seriesCount).mValue) {
      Calculator[] resized = new Calculator[this.seriesCount.mValue];
      Array.copy(Array.wrap(this.calculators), new Int32(0), Array.wrap(resized), new Int32(0), MathUtil.min(this.seriesCount.copy(), new Int32(this.calculators.length).copy()).copy());

      this.calculators = ((Calculator[])resized);
    }

    // i walks the ignored series, j counts skipped ones, k is the next calculator slot
    Int32 i = new Int32(0); Int32 j = new Int32(0); Int32 k = new Int32(0); for (Int32 l = new Int32(0); Int32.lessThan(l, this.seriesCount).mValue; Int32.increment(l)) {
      // The slot is filled before the ignore check, so an ignored series can create a calculator
      // at k that the next kept series then loads into. newBatch reaches only newly created
      // calculators.
      if (Calculator.equal(this.calculators[k.mValue], (Calculator)null).mValue) {
        this.calculators[k.mValue] = new Calculator(newBatch.copy());
      }
      // Trace with 4 series and ignored [1]: series 0 loads into slot 0, series 1 is skipped (i
      // and j become 1), and series 2 and 3 load into slots 1 and 2, so seriesCount ends at 3.
      if ((Array.notEqual(this.ignoredSeries_field, (Int32[])null).mValue) && (Int32.lessThan(i, new Int32(this.ignoredSeries_field.length)).mValue) && (Int32.equal(this.ignoredSeries_field[i.mValue], l).mValue)) {
        Int32.increment(i);
        Int32.increment(j);
      }
      else {
        // Slot k receives source series l, so after a skip the slot and series indexes differ.
        this.calculators[k.mValue].load(ds, l.copy());

        Int32.increment(k);
      }
    }
    this.seriesCount = Int32.subtract(this.seriesCount, j);

    // When false, results keep the values from the previous computation.
    if (Boolean.isTrue(calcResultsNow).mValue) {
      computeStatistics();
    }
  }

  /**
   * With no series nothing is written. With one series only slots 20 to 24 are refreshed, and in
   * every case any slot not written keeps its earlier value.
   */
  private void computeStatistics()
  {
    if (Int32.lessThan(this.seriesCount, new Int32(1)).mValue) {
      return;
    }

    new Int32(0);

    Double sumMeans = new Double(0.0D); Double sumVariances = new Double(0.0D); Double sumRanges = new Double(0.0D);
    Double sumValues = new Double(0.0D); Double valueCount = new Double(0.0D);

    // The running maximum starts at -MaxValue: MinValue is the smallest positive double here.
    Double minimum = Double.MaxValue.copy(); Double maximum = Double.negate(Double.MaxValue);

    // Reads the first seriesCount calculators, which accumulate has packed with the kept series.
    for (Int32 i = new Int32(0); Int32.lessThan(i, this.seriesCount).mValue; Int32.increment(i)) {
      sumMeans = Double.add(sumMeans, this.calculators[i.mValue].getStatistic(Analysis.Mean.mUnderlyingValue.copy()));
      sumRanges = Double.add(sumRanges, this.calculators[i.mValue].getStatistic(Analysis.Range.mUnderlyingValue.copy()));
      sumVariances = Double.add(sumVariances, this.calculators[i.mValue].getStatistic(Analysis.Variance.mUnderlyingValue.copy()));
      sumValues = Double.add(sumValues, this.calculators[i.mValue].getStatistic(Analysis.Sum.mUnderlyingValue.copy()));
      valueCount = Double.add(valueCount, this.calculators[i.mValue].getStatistic(Analysis.N.mUnderlyingValue.copy()));

      Double value = new Double(0.0D);

      value.set(this.calculators[i.mValue].getStatistic(Analysis.Min.mUnderlyingValue.copy()));

      if (Double.lessThan(value, minimum).mValue) {
        minimum.set(value);
      }

      value.set(this.calculators[i.mValue].getStatistic(Analysis.Max.mUnderlyingValue.copy()));

      if (Double.greaterThan(value, maximum).mValue) {
        maximum.set(value);
      }
    }

    // Slot 23 holds the lowest Min and slot 24 the highest Max across all kept series.
    this.results[23].set(minimum);
    this.results[24].set(maximum);

    // This is the unweighted mean of the series means. Means 2 and 4 with counts 1 and 3 give 3,
    // not the pooled 3.5 (the mean of all values) that ssBetween below measures from.
    Double grandMean = Double.divide(sumMeans, Double.fromInt32(this.seriesCount));
    // Total of all values over the total count, used as the reference point for ssBetween.
    Double pooledMean = Double.divide(sumValues, valueCount);
    Double meanRange = Double.divide(sumRanges, Double.fromInt32(this.seriesCount));
    Double meanVariance = Double.divide(sumVariances, Double.fromInt32(this.seriesCount));

    Double ssBetween = new Double(0.0D);
    Double ssWithin = new Double(0.0D); Double sumSquaredDeviations = new Double(0.0D);
    Double sumCounts = new Double(0.0D);

    // Reset before summing so repeated runs don't add onto the last total.
    totalCount = new Int32(0);

    Double firstMean = this.calculators[0].getStatistic(Analysis.Mean.mUnderlyingValue.copy()).copy();
    for (Int32 j = new Int32(0); Int32.lessThan(j, this.seriesCount).mValue; Int32.increment(j)) {
      // N is held as a double and converted to Int32 here for the degrees of freedom.
      Int32 count = Int32.fromDouble(this.calculators[j.mValue].getStatistic(Analysis.N.mUnderlyingValue.copy())).copy();
      sumCounts = Double.add(sumCounts, Double.fromInt32(count));
      Double mean = this.calculators[j.mValue].getStatistic(Analysis.Mean.mUnderlyingValue.copy()).copy();

      totalCount = Int32.add(totalCount, count);

      // Adds (n − 1) times the series variance, which is the within-group sum of squares when
      // Variance is the n − 1 sample variance. Counts 1 and 3 with variances 0 and 1 give 0 + 2 =
      // 2.
      ssWithin = Double.add(ssWithin, Double.multiply(Double.fromInt32(Int32.subtract(count, new Int32(1))), this.calculators[j.mValue].getStatistic(Analysis.Variance.mUnderlyingValue.copy())));

      Double deviation = Double.subtract(mean, pooledMean).copy();
      // Adds n·(mean − pooledMean)². Means 2 and 4 with counts 1 and 3 and a pooled mean of 3.5
      // give 2.25 + 0.75 = 3.
      ssBetween = Double.add(ssBetween, Double.multiply(Double.multiply(Double.fromInt32(count), deviation), deviation));

      sumSquaredDeviations = Double.add(sumSquaredDeviations, Double.multiply(deviation, deviation));
    }

    // Slot 21 takes the grand mean, slot 20 the mean range and slot 22 the average count per
    // series.
    this.results[21].set(grandMean);
    this.results[20].set(meanRange);
    this.results[22].set(Double.divide(sumCounts, Double.fromInt32(this.seriesCount)));

    // The ANOVA and two-sample slots need at least two series and keep their old values otherwise.
    if (Int32.lessThan(this.seriesCount, new Int32(2)).mValue) {
      return;
    }

    // Continuing the example: msBetween = 3 / (2 − 1) = 3 and msWithin = 2 / (4 − 2) = 1, so slot
    // 19 gets F = 3.
    Double msBetween = Double.divide(ssBetween, Double.fromInt32(Int32.subtract(this.seriesCount, new Int32(1)))).copy();
    Double msWithin = Double.divide(ssWithin, Double.fromInt32(Int32.subtract(this.totalCount, this.seriesCount))).copy();

    // Slots 11 to 15 hold the between, within and total sums and means of squares, and slots 16 to
    // 18 the between, within and total degrees of freedom.
    this.results[12].set(ssBetween);
    this.results[11].set(msBetween);
    this.results[13].set(ssWithin);
    this.results[15].set(msWithin);
    this.results[14].set(Double.add(ssBetween, ssWithin));

    this.results[16].set(Double.fromInt32(Int32.subtract(this.seriesCount, new Int32(1))));
    this.results[17].set(Double.fromInt32(Int32.subtract(this.totalCount, this.seriesCount)));
    this.results[18].set(Double.fromInt32(Int32.subtract(this.totalCount, new Int32(1))));
    this.results[19].set(Double.divide(msBetween, msWithin));

    // two-sample tests compare the first two series
    Int32 numeratorIndex = new Int32(0);
    Int32 denominatorIndex = new Int32(0);

    // Indexes 0 and 1 are the first two kept series, not necessarily source series 0 and 1.
    Double n1 = this.calculators[0].getStatistic(Analysis.N.mUnderlyingValue.copy()).copy();
    Double n2 = this.calculators[1].getStatistic(Analysis.N.mUnderlyingValue.copy()).copy();

    Double variance1 = this.calculators[0].getStatistic(Analysis.Variance.mUnderlyingValue.copy()).copy();
    Double variance2 = this.calculators[1].getStatistic(Analysis.Variance.mUnderlyingValue.copy()).copy();

    // (m1 − m2) / √(v1/n1 + v2/n2), stored in slot 0 and used by the large-sample branch of test
    // 1.
    Double zStatistic = Double.divide(Double.subtract(this.calculators[0].getStatistic(Analysis.Mean.mUnderlyingValue.copy()), this.calculators[1].getStatistic(Analysis.Mean.mUnderlyingValue.copy())), MathUtil.sqrt(Double.add(Double.divide(variance1, n1), Double.divide(variance2, n2)).copy())).copy();

    this.results[0].set(zStatistic);

    // ((n1 − 1)v1 + (n2 − 1)v2) / (n1 + n2 − 2). With n1 = n2 = 3, v1 = 1 and v2 = 3 this gives 8
    // / 4 = 2.
    Double pooledVariance = Double.divide(Double.add(Double.multiply(Double.subtract(n1, new Double(1.0D)), variance1), Double.multiply(Double.subtract(n2, new Double(1.0D)), variance2)), Double.subtract(Double.add(n1, n2), new Double(2.0D))).copy();

    this.results[1].set(pooledVariance);
    // The pooled-variance t goes to slot 2, with n1 + n2 − 2 degrees of freedom in slot 3.
    Double tStatistic = Double.divide(Double.subtract(this.calculators[0].getStatistic(Analysis.Mean.mUnderlyingValue.copy()), this.calculators[1].getStatistic(Analysis.Mean.mUnderlyingValue.copy())), MathUtil.sqrt(Double.multiply(pooledVariance, Double.add(Double.divide(new Double(1.0D), n1), Double.divide(new Double(1.0D), n2))).copy())).copy();

    this.results[2].set(tStatistic);

    this.results[3].set(Double.subtract(Double.add(n1, n2), new Double(2.0D)));

    // Same expression as the z statistic, so slot 4 equals slot 0. Slot 2 took its value through
    // set, so reusing this object leaves slot 2 unchanged.
    tStatistic.set(Double.divide(Double.subtract(this.calculators[0].getStatistic(Analysis.Mean.mUnderlyingValue.copy()), this.calculators[1].getStatistic(Analysis.Mean.mUnderlyingValue.copy())), MathUtil.sqrt(Double.add(Double.divide(variance1, n1), Double.divide(variance2, n2)).copy())));

    this.results[4].set(tStatistic);

    Double varianceSum = Double.add(Double.divide(variance1, n1), Double.divide(variance2, n2)).copy();

    Double varianceTerm1 = Double.divide(variance1, n1).copy();
    Double varianceTerm2 = Double.divide(variance2, n2).copy();

    // Welch–Satterthwaite degrees of freedom (a + b)² / (a²/(n1 − 1) + b²/(n2 − 1)) with a = v1/n1
    // and b = v2/n2. With n1 = n2 = 3, v1 = 1 and v2 = 3: (16/9) / (1/18 + 1/2) = 3.2.
    this.results[5].set(Double.divide(Double.multiply(varianceSum, varianceSum), Double.add(Double.divide(Double.multiply(varianceTerm1, varianceTerm1), Double.subtract(n1, new Double(1.0D))), Double.divide(Double.multiply(varianceTerm2, varianceTerm2), Double.subtract(n2, new Double(1.0D))))));

    // The paired test runs only with equal counts; otherwise slots 6 and 7 keep earlier values.
    // The sum difference over n is the mean of the pairwise differences.
    if (Double.equal(n1, n2).mValue) {
      Double meanDifference = Double.divide(Double.subtract(this.calculators[0].getStatistic(Analysis.Sum.mUnderlyingValue.copy()), this.calculators[1].getStatistic(Analysis.Sum.mUnderlyingValue.copy())), n1).copy();

      Double sumSquares = new Double(0.0D);

      // Pairs values by position, so both calculators' original values must hold at least n1
      // entries.
      for (Int32 k = new Int32(0); Double.lessThan(Double.fromInt32(k), n1).mValue; Int32.increment(k))
      {
        Double pairDeviation = Double.subtract(Double.subtract(this.calculators[0].getOriginalValues()[k.mValue], this.calculators[1].getOriginalValues()[k.mValue]), meanDifference).copy();

        sumSquares = Double.add(sumSquares, Double.multiply(pairDeviation, pairDeviation));
      }

      Double differenceVariance = Double.divide(sumSquares, Double.subtract(n1, new Double(1.0D)));

      // d̄ / (s_d / √n) goes to slot 6 and n − 1 to slot 7.
      this.results[6].set(Double.divide(meanDifference, Double.divide(MathUtil.sqrt(differenceVariance.copy()), MathUtil.sqrt(n1.copy()))));

      this.results[7].set(Double.subtract(n1, new Double(1.0D)));
    }

    // the larger variance goes in the numerator of the F ratio
    if (Double.greaterThan(variance2, variance1).mValue) {
      numeratorIndex = new Int32(1);
      denominatorIndex = new Int32(0);
    }
    else {
      numeratorIndex = new Int32(0);
      denominatorIndex = new Int32(1);
    }

    // The ratio is at least 1. With v1 = 1 and v2 = 3, series 1 is the numerator, F = 3 and the
    // degrees of freedom are n2 − 1 and n1 − 1. On a tie series 0 is the numerator.
    this.results[8].set(Double.divide(this.calculators[numeratorIndex.mValue].getStatistic(Analysis.Variance.mUnderlyingValue.copy()), this.calculators[denominatorIndex.mValue].getStatistic(Analysis.Variance.mUnderlyingValue.copy())));

    this.results[9].set(Double.subtract(this.calculators[numeratorIndex.mValue].getStatistic(Analysis.N.mUnderlyingValue.copy()), new Double(1.0D)));

    this.results[10].set(Double.subtract(this.calculators[denominatorIndex.mValue].getStatistic(Analysis.N.mUnderlyingValue.copy()), new Double(1.0D)));
  }

  /**
   * Reads the slot for the enum value with no check on seriesCount, so it returns whatever the
   * last computation, or none, left there.
   */
  public Double getResult(AnalysisMulti.Underlying type)
  {
    return this.results[AnalysisMulti.Underlying.toInt32(type).mValue];
  }

  /**
   * Returns 0 for fewer than two series, and NaN for an unknown test value.
   */
  public Double getResult(TestMulti.Underlying type)
  {
    if (Int32.lessThan(this.seriesCount, new Int32(2)).mValue) {
      return new Double(0.0D);
    }

    switch (type.mValue)
    {
    // Chooses between the equal-variance and unequal-variance t results through a recursive call:
    // when the F-test result is at most 0.95 the equal-variance result is returned.
    case 0:
      if (isBelowThreshold(TestMulti.FTestEqual.mUnderlyingValue.copy(), new Double(0.95D)).mValue) {
        return getResult(TestMulti.TTestEqualVariances.mUnderlyingValue.copy());
      }

      return getResult(TestMulti.TTestDifferentVariances.mUnderlyingValue.copy());
    case 1:
      // When both samples have more than 30 values, 2 * normalCdf(z) - 1 is returned from the z
      // statistic. Otherwise the t tail with pooled degrees of freedom is used.
      if ((Double.greaterThan(this.calculators[0].getStatistic(Analysis.N.mUnderlyingValue.copy()), new Double(30.0D)).mValue) && (Double.greaterThan(this.calculators[1].getStatistic(Analysis.N.mUnderlyingValue.copy()), new Double(30.0D)).mValue))
      {
        return Double.subtract(Double.multiply(new Double(2.0D), StatisticalDistributions.normalCdf(this.results[0].copy())), new Double(1.0D));
      }

      return StatisticalDistributions.tUpperTail(this.results[2].copy(), Int32.fromDouble(this.results[3].copy()));
    case 2:
      // The Welch degrees of freedom are converted to Int32 before the tail lookup.
      return StatisticalDistributions.tUpperTail(this.results[4].copy(), Int32.fromDouble(this.results[5].copy()));
    case 3:
      // Slots 6 and 7 reflect the last computation in which the first two counts were equal.
      return StatisticalDistributions.tUpperTail(this.results[6].copy(), Int32.fromDouble(this.results[7].copy()));
    case 4:
      // Cases 4 and 5 compute the same value from slots 8 to 10.
      return StatisticalDistributions.fUpperTail(this.results[8].copy(), Int32.fromDouble(this.results[9].copy()), Int32.fromDouble(this.results[10].copy()));
    case 5:
      return StatisticalDistributions.fUpperTail(this.results[8].copy(), Int32.fromDouble(this.results[9].copy()), Int32.fromDouble(this.results[10].copy()));
    case 6:
      // The ANOVA F ratio is checked against the between and within degrees of freedom.
      return StatisticalDistributions.fUpperTail(this.results[19].copy(), Int32.fromDouble(this.results[16].copy()), Int32.fromDouble(this.results[17].copy()));
    default:
      return Double.NaN;
    }
  }

  /**
   * True when the test result is at or below datum; case 0 calls it with 0.95.
   */
  public Boolean isBelowThreshold(TestMulti.Underlying type, Double datum)
  {
    return Double.lessThanOrEqual(getResult(type.copy()), datum);
  }

  @Override
  public Object copyFrom(Object copy)
  {
    // The cast throws ClassCastException when the source is not a CalculatorMulti.
    super.copyFrom((CalculatorMulti)copy);

    // The arrays are shared by reference, so a later computeStatistics on either instance writes
    // into the same result objects. The counts below are copied into this instance's own Int32
    // objects.
    this.calculators = ((CalculatorMulti)copy).calculators;
    this.results = ((CalculatorMulti)copy).results;

    this.seriesCount.set(((CalculatorMulti)copy).seriesCount);
    this.totalCount.set(((CalculatorMulti)copy).totalCount);

    this.ignoredSeries_field = ((CalculatorMulti)copy).ignoredSeries_field;

    return this;
  }

  @Override
  public void gk()
  {
    // The base class runs first, then both counts are replaced.
    super.gk();
    resetCounts();
  }

  /**
   * New Int32 objects replace the fields rather than being set, so an Int32 obtained earlier from
   * getSeriesCount no longer follows the field.
   */
  public void resetCounts() {
    this.seriesCount = new Int32();
    this.totalCount = new Int32();
  }

  /**
   * Returns a new assembly object on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Statistical();
  }
}
