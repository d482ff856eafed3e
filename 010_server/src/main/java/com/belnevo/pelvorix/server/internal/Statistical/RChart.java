/*
 * Builds a range control chart in which each plotted point is the range of one subgroup, read from
 * the item calculator with the same index. The centre line is the average range over the
 * subgroups. Sigma is derived from that average using bias and range factor tables indexed by
 * subgroup size. attachStatistics installs the host's line gallery to draw the series, and
 * getAttributeValue answers the gallery queries.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class RChart extends SpcChart implements IGalleryType
{
	public RChart()
	{
		setGallery(Galleries.Gallery.RChart.mUnderlyingValue);
	}

	@Override
	public void attachStatistics(Statistics statistics)
	{
		super.attachStatistics(statistics);
		// The line gallery comes from the host of the statistics just attached by the base call.
		setGalleryType(statistics.getHost().getLineType(Gallery.Lines.mUnderlyingValue.copy()));
	}

	@Override
	public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 index, GalleryAttribute.Underlying id, com.belnevo.sfxnet.System.Object param0, ChartModelBase context)
	{
		switch (id.mValue)
		{
		case 2:
			initStudies();
			break;
		case 3:
			return StatisticalHelper.loadBitmap(new String("RChart"));
		case 4:
			return new Int32(1);
		case 6:
			return Array.wrap((Object) new String[]{getStatistics().getString(new String("rchart"))});
		default:
			break;
		}
		return null;
	}

	@Override
	protected Double calculateValue(ChartDataSource source, Int32 index)
	{
		// The source data is not read; the point index is used directly as the item calculator
		// index.
		return getStatistics().getCalculators().getItemCalculator(index.copy()).getResult(Analysis.Range.mUnderlyingValue.copy());
	}

	@Override
	protected Double getDefaultMean()
	{
		return getStatistics().getCalculators().getResult(AnalysisMulti.AverageRange.mUnderlyingValue.copy());
	}

	@Override
	protected Double getDefaultSigma()
	{
		Int32 m = Int32.fromDouble(getStatistics().getCalculators().getResult(AnalysisMulti.SampleSize.mUnderlyingValue.copy())).copy();
		// A sample size below 2 gives a sigma of 0 and never touches the factor tables.
		if (Int32.isLessThan(m, new Int32(2)).mValue)
		{
			return new Double(0.0);
		}
		// factor tables start at a sample size of 2 and stop at 25, so the index is min(m, 25) - 2
		Int32 ind = Int32.subtract(MathHelper.min(m.copy(), new Int32(25)), new Int32(2)).copy();
		Double ar = getStatistics().getCalculators().getResult(AnalysisMulti.AverageRange.mUnderlyingValue.copy()).getValue();
		// A sample size of 5 gives index 3, and a size of 30 is clamped to 25, giving index 23.
		// Sigma is biasFactors[ind] * averageRange / rangeFactors[ind].
		Double b = Double.multiply(CalculatorMulti.biasFactors[ind.mValue], ar);
		return Double.divide(b, CalculatorMulti.rangeFactors[ind.mValue]);
	}

	@Override
	protected String getStudyName()
	{
		return new String("R");
	}

	@Override
	public String getDescription()
	{
		return new String("R-bar (SPC)");
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}
}
