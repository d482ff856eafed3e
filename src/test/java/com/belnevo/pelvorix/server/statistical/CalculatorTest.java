/*
 * Checks the single-series Calculator, the two-series CalculatorMulti, a study stripe, the R
 * chart's sigma and range limits against values worked by hand. The multi-series cases build a
 * public Chart with chartOf, unwrap it to the internal chart, and accumulate its data into an
 * internal calculator before reading results. The stripe and R chart cases reach internal objects
 * through each wrapper's Resolver, and the R chart is also reached by reflection. Tolerances are
 * tight for exact arithmetic and looser where a distribution is evaluated.
 */
package com.belnevo.pelvorix.server.statistical;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.server.Chart;

/** Values worked by hand on {2,4,4,4,5,5,7,9}: mean 5, population sigma 2, x = index 0..7. */
class CalculatorTest
{
    /**
     * Squared deviations from the mean are 9, 1, 1, 1, 0, 0, 4 and 16, which sum to 32; 32 / 8 =
     * 4, so the population sigma is 2.
     */
    static final double[] DATA = { 2, 4, 4, 4, 5, 5, 7, 9 };

    @org.junit.jupiter.api.Test
    void analysesZScoresIntervalAndTests()
    {
        Calculator c = new Calculator(DATA);
        // Calls every analysis once, so any analysis that throws on this data fails the test.
        for (Analysis analysis : Analysis.values())
            c.get(analysis);
        assertEquals(8, c.get(Analysis.N));
        // The middle pair of the eight sorted values is (4 + 5) / 2.
        assertEquals(4.5, c.get(Analysis.MEDIAN), 1e-12);
        // The upper half {5, 5, 7, 9} has the median (5 + 7) / 2 = 6.
        assertEquals(6, c.get(Analysis.UPPER_QUARTILE), 1e-12);
        assertEquals(2, c.get(Analysis.STANDARD_DEVIATION), 1e-12);
        // 8 / (7 * 6) * sum (d / 2)^3 = 8 / 42 * 42 / 8
        assertEquals(1, c.get(Analysis.SKEWNESS), 1e-12);
        // Sxy 34, Sxx 42.
        assertEquals(17.0 / 21, c.get(Analysis.LINEAR_REGRESSION_M), 1e-12);
        // The intercept is the mean of y minus m times the mean of x, which is 3.5 for the indices
        // 0 to 7.
        assertEquals(5 - 3.5 * 17 / 21, c.get(Analysis.LINEAR_REGRESSION_B), 1e-12);
        // z = (9 - 5) / 2.
        assertEquals(2, c.calculateZScore(9), 1e-12);
        // Confidence is 0.95, and the two trailing arguments are output slots that start at 0 and
        // are filled by calculateMeanInterval.
        Calculator.CalculateMeanInterval_Double_Double_r_Double_r interval =
            new Calculator.CalculateMeanInterval_Double_Double_r_Double_r(0.95, 0, 0);
        c.calculateMeanInterval(interval);
        com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec spec =
            (com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec)
                Calculator.CalculateMeanInterval_Double_Double_r_Double_r.Resolver.getNETObject(interval);
        // The upper bound is 5 + 1.95996 * 2 / sqrt(8), about 6.386, which uses the normal
        // quantile with the population sigma.
        assertEquals(5 + 1.95996 * 2 / Math.sqrt(8), spec.upper.mValue, 1e-4);
        // One regressor: F = t^2, so P(F < F0) = 2 P(T < t0) - 1.
        assertEquals(2 * c.performTest(Test.REGRESSION_TTEST) - 1, c.performTest(Test.REGRESSION_FTEST), 1e-6);
        // Eight rising points break the run rule.
        assertEquals(1, c.performTest(Test.WECO));
        assertEquals(0, new Calculator(new double[] { 1, 2, 3, 4, 5, 6, 7, 8 }).performTest(Test.WECO));
    }

    @org.junit.jupiter.api.Test
    void capabilityTakesSpecLimitsAndAGivenSigma()
    {
        Calculator c = new Calculator(DATA);
        // JUnit's double assertEquals counts NaN as equal to NaN. CP stays NaN until the spec
        // limits are set.
        assertEquals(Double.NaN, c.get(Analysis.CP));
        c.setLsl(0);
        c.setUsl(10);
        // CP = (USL - LSL) / (6 sigma) = 10 / 12.
        assertEquals(10.0 / 12, c.get(Analysis.CP), 1e-12);
        // CPK = min(10 - 5, 5 - 0) / (3 * 2) = 5 / 6.
        assertEquals(5.0 / 6, c.get(Analysis.CPK), 1e-12);
        c.setSigma(1);
        // With a given sigma of 1, CP becomes 10 / 6.
        assertEquals(10.0 / 6, c.get(Analysis.CP), 1e-12);
        // PP still uses the data's sigma of 2, not the given one.
        assertEquals(10.0 / 12, c.get(Analysis.PP), 1e-12);
    }

    @org.junit.jupiter.api.Test
    void wecoKeepsTheInputOrderAfterASetterRecomputes()
    {
        // Mend b8233afd: the recompute ran the run rules on the sorted values (1..7 rising).
        Calculator c = new Calculator(new double[] { 4, 1, 7, 2, 6, 3, 5 });
        // Flagged on the first computation, before any setter has run.
        assertEquals(1, c.performTest(Test.WECO));
        c.setSigma(Double.NaN);
        assertEquals(1, c.performTest(Test.WECO));
    }

    @org.junit.jupiter.api.Test
    void twoSeriesOfAChart()
    {
        // {2,4,6}, {5,7,9}: variances 4, means 4 and 7.
        Chart chart = chartOf(new double[] { 2, 4, 6 }, new double[] { 5, 7, 9 });
        // The internal calculator accumulates the internal chart's data and is then wrapped for
        // the public get and performTest calls.
        com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti core =
            new com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti();
        core.accumulate(((com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart)).getData(),
            new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
        CalculatorMulti multi = new CalculatorMulti(core);
        // t = (4 - 7) / sqrt(4/3 + 4/3), about -1.837, with the pooled variance 4 and three values
        // in each series.
        double t = -3 / Math.sqrt(4.0 / 3 + 4.0 / 3);
        // ((3 - 1) * 4 + (3 - 1) * 4) / (6 - 2) = 4.
        assertEquals(4, multi.get(AnalysisMulti.POOLED_ESTIMATOR), 1e-12);
        assertEquals(t, multi.get(AnalysisMulti.SAME_VARIANCES_T), 1e-12);
        // Three values each: the pooled t tail with 4 df, not the normal.
        assertEquals(Distributions.cumulativeT(t, 4), multi.performTest(TestMulti.TTEST_EQUAL_VARIANCES), 1e-6);
        // SSTR 3 (1.5^2 + 1.5^2), SSE 8 + 8, F = 13.5 / 4 = t^2.
        assertEquals(13.5, multi.get(AnalysisMulti.ANOVA_SSTR), 1e-12);
        // Each series has squared deviations 4 + 0 + 4 = 8.
        assertEquals(16, multi.get(AnalysisMulti.ANOVA_SSE), 1e-12);
        // (13.5 / 1) / (16 / 4) = 3.375, which equals 9 / (8/3) = t squared.
        assertEquals(t * t, multi.get(AnalysisMulti.ANOVA_F), 1e-12);
        assertEquals(2 * Distributions.cumulativeT(-t, 4) - 1, multi.performTest(TestMulti.ANOVA_F), 1e-4);
        // Equal variances: F(2, 2) at 1 is 1 / (1 + 1).
        assertEquals(0.5, multi.performTest(TestMulti.FTEST_EQUAL), 1e-5);
    }

    @org.junit.jupiter.api.Test
    void anovaOfSeriesOfUnequalSizeMeasuresFromThePooledMean()
    {
        // {1,3}, {4,6,8}: pooled mean 4.4, SSTR 2 * 2.4^2 + 3 * 1.6^2, SSE 2 + 8, F = t^2.
        Chart chart = chartOf(new double[] { 1, 3, Chart.HIDDEN }, new double[] { 4, 6, 8 });
        // Chart.HIDDEN pads series 0 to the point count, so that series holds only 1 and 3, with
        // mean 2, while series 1 has mean 6.
        com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti core =
            new com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti();
        core.accumulate(((com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart)).getData(),
            new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
        CalculatorMulti multi = new CalculatorMulti(core);
        assertEquals(19.2, multi.get(AnalysisMulti.ANOVA_SSTR), 1e-12);
        // (1 - 2)^2 + (3 - 2)^2 = 2, plus (4 - 6)^2 + 0 + (8 - 6)^2 = 8.
        assertEquals(10, multi.get(AnalysisMulti.ANOVA_SSE), 1e-12);
        // F equals t squared for two groups even when the group sizes differ.
        assertEquals(Math.pow(multi.get(AnalysisMulti.SAME_VARIANCES_T), 2), multi.get(AnalysisMulti.ANOVA_F), 1e-12);
    }

    @org.junit.jupiter.api.Test
    void multiSeriesStripeIsCenteredOnTheOverallMean()
    {
        // {2,4,6}, {5,7,9}: average range 4 around the overall mean 5.5, not series 0's mean 4.
        Chart chart = chartOf(new double[] { 2, 4, 6 }, new double[] { 5, 7, 9 });
        com.belnevo.pelvorix.server.internal.Statistical.Statistics core =
            (com.belnevo.pelvorix.server.internal.Statistical.Statistics) Statistics.Resolver.getNETObject(new Statistics());
        core.getCalculators().accumulate(((com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart)).getData(),
            new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
        com.belnevo.pelvorix.server.internal.Statistical.StudyStripe stripe =
            (com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) StudyStripe.Resolver.getNETObject(
                new StudyStripe(StudyType.ANALYSIS_MULTI, 20, StripeType.MIDDLE));
        // attach must come before bindCalculator, because binding reads the calculators that the
        // attached statistics hold.
        stripe.attach(core);
        stripe.bindCalculator();
        com.belnevo.pelvorix.server.internal.AxisSection section = ((com.belnevo.pelvorix.server.internal.AxisSection[])
            com.belnevo.sfxnet.System.Array.unwrap(stripe.getSections()))[0];
        // Both series have a range of 4 (6 - 2 and 9 - 5), so the stripe is 5.5 - 4 to 5.5 + 4.
        assertEquals(1.5, section.getFromValue(), 1e-12);
        assertEquals(9.5, section.getToValue(), 1e-12);
    }

    @org.junit.jupiter.api.Test
    void rChartSigmaReadsTheFactorsOfItsSubgroupSize() throws Exception
    {
        // {2,6}, {5,9}: subgroups of 2, average range 4, sigma d3 * R / d2 = 0.853 * 4 / 1.128.
        Chart chart = chartOf(new double[] { 2, 6 }, new double[] { 5, 9 });
        Statistics stats = new Statistics();
        com.belnevo.pelvorix.server.internal.Statistical.Statistics core =
            (com.belnevo.pelvorix.server.internal.Statistical.Statistics) Statistics.Resolver.getNETObject(stats);
        core.getCalculators().accumulate(((com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart)).getData(),
            new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
        RChart rChart = stats.getGallery().getRChart();
        // The chart's attach (behind the licence) hands the statistics to its galleries.
        java.lang.reflect.Method attach = com.belnevo.pelvorix.server.internal.Statistical.SpcChart.class
            .getDeclaredMethod("setStatistics", core.getClass());
        attach.setAccessible(true);
        attach.invoke(RChart.Resolver.getNETObject(rChart), core);
        // Setting NaN makes the R chart work out sigma from its subgroup factors instead of
        // keeping a given value.
        rChart.setSigma(Double.NaN);
        assertEquals(0.853 * 4 / 1.128, rChart.getSigma(), 1e-12);
    }

    @org.junit.jupiter.api.Test
    void rangeLimitsAreTheConfiguredRange()
    {
        com.belnevo.pelvorix.server.statistical.internal.RangeLimits limits =
            new com.belnevo.pelvorix.server.statistical.internal.RangeLimits();
        limits.setRange(new com.belnevo.sfxnet.System.Double(1), new com.belnevo.sfxnet.System.Double(5));
        com.belnevo.sfxnet.System.Double[] levels = { new com.belnevo.sfxnet.System.Double(0), new com.belnevo.sfxnet.System.Double(0) };
        // levels is filled in place.
        limits.computeBounds(levels, new com.belnevo.sfxnet.System.Double(10), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(2), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(1));
        assertEquals(1, levels[0].mValue);
        // The bounds come out as the configured range 1 and 5.
        assertEquals(5, levels[1].mValue);
    }

    @org.junit.jupiter.api.Test
    void nullAnalysisIsRejectedAndAnEmptyMultiCalculatorTestsNothing()
    {
        Calculator c = new Calculator(DATA);
        // A null analysis or test throws IllegalArgumentException instead of returning a value.
        assertThrows(IllegalArgumentException.class, () -> c.get(null));
        assertThrows(IllegalArgumentException.class, () -> c.performTest(null));
        // A CalculatorMulti with no data answers 0.
        assertEquals(0, new CalculatorMulti().performTest(TestMulti.ANOVA_F));
    }

    /** A chart whose series hold the given values, one array a series. */
    static Chart chartOf(double[]... series)
    {
        Chart chart = new Chart();
        chart.getData().setSeries(series.length);
        // The point count comes from the first series, so the other arrays must be at least as
        // long; Chart.HIDDEN pads a shorter series.
        chart.getData().setPoints(series[0].length);
        for (int s = 0; s < series.length; s++)
            for (int p = 0; p < series[s].length; p++)
                chart.getData().set(s, p, series[s][p]);
        return chart;
    }
}
