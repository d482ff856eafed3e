/*
 * Plots an np control chart from two input series, with series 0 holding counts and series 1 the
 * sizes they are measured against. ProportionChart.populateSeries calls calculateValue once per
 * point to build a single derived series. The inherited SPC logic then asks getDefaultMean and
 * getDefaultSigma for the centre line and spread. Both read the statistics object's calculators:
 * the mean of series 1 from the ordinary calculators, and the mean of the derived series from the
 * primary calculators.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.DataValues;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.statistical.internal.RangeLimits;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class NPChart extends ProportionChart implements IGalleryType
{
	public NPChart()
	{
		setGallery(Galleries.Gallery.NPChart.mUnderlyingValue);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 index, GalleryAttribute.Underlying id, com.belnevo.sfxnet.System.Object param0, ChartModelBase context)
	{
		// Ids 1, 3, 4 and 6 return a value. Id 2 runs initStudies and then returns null, as every
		// other id does.
		switch (id.mValue)
		{
		case 1:
			return new RangeLimits();
		case 2:
			initStudies();
			break;
		case 3:
			return StatisticalHelper.loadBitmap(new String("npChart"));
		case 4:
			return new Int32(1);
		case 6:
			return Array.wrap((Object) new String[]{getStatistics().getString(new String("npchart"))});
		default:
			break;
		}
		return null;
	}

	@Override
	protected Double calculateValue(ChartDataSource source, Int32 index)
	{
		Double numerator = new Double(source.getValues().getValue(0, index.mValue));
		Double denominator = new Double(source.getValues().getValue(1, index.mValue));
		// If either the count or the size is empty, the point stays empty instead of being
		// divided. For example, a count of 3 over a size of 50, with a mean size of 40, plots as 3
		// / 50 * 40 = 2.4.
		if (!Double.isEqual(numerator, DataValues.emptyValue).mValue && !Double.isEqual(denominator, DataValues.emptyValue).mValue)
		{
			// proportion scaled by the mean of the second series
			Double mi = getStatistics().getCalculators().getItemCalculator(new Int32(1)).getResult(Analysis.Mean.mUnderlyingValue.copy()).getValue();
			return Double.multiply(Double.divide(numerator, denominator), mi);
		}
		return DataValues.emptyValue;
	}

	@Override
	protected Double getDefaultMean()
	{
		return getStatistics().getPrimaryCalculators().getItemCalculator(new Int32(0)).getResult(Analysis.Mean.mUnderlyingValue.copy());
	}

	@Override
	protected Double getDefaultSigma()
	{
		Double da = getStatistics().getCalculators().getItemCalculator(new Int32(1)).getResult(Analysis.Mean.mUnderlyingValue.copy()).getValue();
		// A mean size of exactly 1 gives a sigma of 0 without reading the primary mean.
		if (Double.isEqual(da, new Double(1.0)).mValue)
		{
			return new Double(0.0);
		}
		Double d = getStatistics().getPrimaryCalculators().getItemCalculator(new Int32(0)).getResult(Analysis.Mean.mUnderlyingValue.copy()).getValue();
		// Sigma is sqrt(d * (1 - d / da)), where d is the mean plotted value. With d = 2.4 and da
		// = 40, p = 0.06 and sigma = sqrt(2.256) ≈ 1.50.
		Double p = Double.divide(d, da).getValue();
		return MathHelper.sqrt(Double.multiply(d, Double.subtract(new Double(1.0), p)).getValue());
	}

	@Override
	protected String getStudyName()
	{
		return new String("np");
	}

	@Override
	public String getDescription()
	{
		return new String("np-Chart (SPC)");
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}
}
