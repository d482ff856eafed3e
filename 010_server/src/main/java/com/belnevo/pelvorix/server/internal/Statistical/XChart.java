/*
 * Supplies the X-bar variant of an SPC chart: each plotted point is the mean of one subgroup, read
 * from that subgroup's item calculator, while the default centre line and sigma come from results
 * computed over all subgroups. The inherited chart code uses calculateValue, getDefaultMean and
 * getDefaultSigma, and gallery metadata is answered through getAttributeValue. Once statistics are
 * attached, attachStatistics binds the chart to the host's line gallery type.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.DataValues;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathUtil;

public final class XChart extends SpcChart implements IGalleryType
{
    /**
     * The gallery id is fixed at construction, so every instance reports the XChart gallery.
     */
    public XChart()
    {
        this.setGallery(Galleries.Gallery.XChart.mUnderlyingValue);
    }

    @Override
    public void attachStatistics(Statistics statistics)
    {
        // The base attachment runs first; only then is the gallery type replaced with the one the
        // host returns for the line gallery.
        super.attachStatistics(statistics);
        this.setGalleryType(statistics.getHost().getGalleryType(Gallery.Lines.mUnderlyingValue.copy()));
    }

    @Override
    public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChartModelBase context)
    {
        // Codes without a case, and codes 0, 1 and 5, yield null. Code 2 has a side effect: it
        // runs initStudies and still returns null. Code 4 returns the integer 1, and code 6
        // returns a one-element array holding the text the statistics object gives for the key
        // "xchart".
        switch(attribute.mValue)
        {
        case 0:
            return null;
        case 1:
            return null;
        case 2:
            this.initStudies();
            return null;
        case 3:
            return StatisticalHelper.loadBitmap(new com.belnevo.sfxnet.System.String("xChart"));
        case 4:
            return new Int32(1);
        case 5:
            return null;
        case 6:
            return Array.fromJavaArray((Object) new com.belnevo.sfxnet.System.String[]{this.getStatistics().getString(new com.belnevo.sfxnet.System.String("xchart"))});
        }
        return null;
    }

    @Override
    protected com.belnevo.sfxnet.System.Double calculateValue(ChartDataSource dataSource, Int32 index)
    {
        // The index selects which subgroup's calculator computes the mean; a NaN mean is returned
        // as DataValues.emptyValue instead of a number.
        com.belnevo.sfxnet.System.Double mean = this.getStatistics().getCalculators().getItemCalculator(index.copy()).calculate(Analysis.Mean.mUnderlyingValue.copy()).copy();
        if(com.belnevo.sfxnet.System.Double.isNaN(mean.copy()).mValue)
            return DataValues.emptyValue;
        return mean;
    }

    @Override
    protected com.belnevo.sfxnet.System.Double getDefaultMean()
    {
        return this.getStatistics().getCalculators().getResult(AnalysisMulti.OverallMean.mUnderlyingValue.copy());
    }

    @Override
    protected com.belnevo.sfxnet.System.Double getDefaultSigma()
    {
        // The sample size arrives as a double result and is truncated to an integer; below 2 no
        // range factor applies and sigma is 0.
        Int32 sampleSize = Int32.fromDouble(this.getStatistics().getCalculators().getResult(AnalysisMulti.SampleSize.mUnderlyingValue.copy())).copy();
        // Example: sample size 5 gives factor index 3, so sigma is average range / rangeFactors[3]
        // / sqrt(5); sample size 30 is capped to index 23 for the factor, yet the square root
        // still uses 30.
        if(Int32.lessThan(sampleSize, new Int32(2)).mValue)
            return new com.belnevo.sfxnet.System.Double(0.0);
        else
        {
            // Range factors start at a sample size of 2 and stop at 25
            Int32 factorIndex = Int32.subtract(MathUtil.min(sampleSize.copy(), new Int32(25)), new Int32(2)).copy();
            // Sigma of the sample mean: average range / range factor / sqrt(sample size)
            return com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.divide(this.getStatistics().getCalculators().getResult(AnalysisMulti.AverageRange.mUnderlyingValue.copy()), CalculatorMulti.rangeFactors[factorIndex.mValue]).copy(), MathUtil.sqrt(com.belnevo.sfxnet.System.Double.fromInt32(sampleSize.copy())));
        }
    }

    @Override
    protected com.belnevo.sfxnet.System.String getStudyName()
    {
        return new com.belnevo.sfxnet.System.String("x");
    }

    @Override
    public com.belnevo.sfxnet.System.String getName()
    {
        return new com.belnevo.sfxnet.System.String("X-bar (SPC)");
    }

    /**
     * Each call builds a new assembly descriptor object.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Statistical();
    }
}
