/*
 * Plots a p control chart: each point is series 0 divided by series 1, shown on a percentage Y
 * axis. It reuses ProportionChart.populateSeries, which calls calculateValue per point to fill one
 * derived series. The centre line and spread come from getDefaultMean and getDefaultSigma, which
 * read the statistics calculators. Unlike NPChart, the plotted value is not multiplied by the mean
 * size; sigma divides by that mean instead.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.AxisFormat;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.DataValues;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.statistical.internal.RangeLimits;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class PChart extends ProportionChart implements IGalleryType
{
	public PChart()
	{
		setGallery(Galleries.Gallery.PChart.mUnderlyingValue);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 index, GalleryAttribute.Underlying id, com.belnevo.sfxnet.System.Object param0, ChartModelBase context)
	{
		// Ids 1, 3, 4 and 6 return a value. Id 2 runs initStudies and then returns null, as all
		// other ids do.
		switch (id.mValue)
		{
		case 1:
			return new RangeLimits();
		case 2:
			initStudies();
			break;
		case 3:
			return StatisticalHelper.loadBitmap(new String("pChart"));
		case 4:
			return new Int32(1);
		case 6:
			return Array.wrap((Object) new String[]{getStatistics().getString(new String("pchart"))});
		default:
			break;
		}
		return null;
	}

	@Override
	protected void applyLabels(Chart builder, Chart chart)
	{
		// The Y axis is set to percentage format before the shared label step runs. That step
		// saves the X labels and switches the builder.
		getAxisY().getFormat().setFormatCode(AxisFormat.Percentage.mUnderlyingValue.mValue);
		super.applyLabels(builder, chart);
	}

	@Override
	protected Double calculateValue(ChartDataSource source, Int32 index)
	{
		Double numerator = new Double(source.getValues().getValue(0, index.mValue));
		Double denominator = new Double(source.getValues().getValue(1, index.mValue));
		// If the numerator or the denominator is empty, the point is empty. Otherwise, 3 out of 50
		// plots as 0.06.
		if (!Double.isEqual(numerator, DataValues.emptyValue).mValue && !Double.isEqual(denominator, DataValues.emptyValue).mValue)
		{
			return Double.divide(numerator, denominator);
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
		// A mean sample size of exactly 1 gives a sigma of 0 without reading the primary mean.
		if (Double.isEqual(da, new Double(1.0)).mValue)
		{
			return new Double(0.0);
		}
		Double d = getStatistics().getPrimaryCalculators().getItemCalculator(new Int32(0)).getResult(Analysis.Mean.mUnderlyingValue.copy()).getValue();
		Double p = d;
		// Sigma is sqrt(p * (1 - p) / da), where p is the mean proportion. With p = 0.06 and da =
		// 40, this is sqrt(0.0564 / 40) ≈ 0.0376.
		return MathHelper.sqrt(Double.divide(Double.multiply(d, Double.subtract(new Double(1.0), p)), da).getValue());
	}

	@Override
	protected String getStudyName()
	{
		return new String("p");
	}

	@Override
	public String getDescription()
	{
		return new String("p-Chart (SPC)");
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}
}
