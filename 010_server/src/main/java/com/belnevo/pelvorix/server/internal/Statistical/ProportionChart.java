/*
 * Base for the proportion charts, which turn two input series into one plotted series.
 * populateSeries clears the builder's state and copies the source's point count and any X values.
 * It then fills series 0 with the subclass's calculateValue for each point, commits, and runs
 * comparison, refresh and recalculation in that order. attachStatistics draws the series with the
 * host's line gallery. applyLabels keeps the X axis labels when the builder is switched.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ProportionChart extends SpcChart implements IGalleryTypeEx
{
	@Override
	public void attachStatistics(Statistics statistics)
	{
		super.attachStatistics(statistics);
		setGalleryType(statistics.getHost().getLineType(Gallery.Lines.mUnderlyingValue.copy()));
	}

	@Override
	public Int32 getValueCount(Int32 series)
	{
		// Every series reports one value per point, matching the single derived series.
		return new Int32(1);
	}

	@Override
	public Boolean compareIndex(Int32 index1, Int32 index2)
	{
		// Both indexes are ignored. The result is true only when the calculators hold exactly two
		// series.
		return Int32.isEqualTo(getStatistics().getCalculators().getSeriesCount(), new Int32(2));
	}

	@Override
	protected void applyLabels(Chart builder, Chart chart)
	{
		// keep the interval axis labels while the builder enables its own
		String[] axisLabels = StatisticalHelper.getStrings(chart.getAxisX().getDisplayLabels());
		builder.setActive2(true);
		StatisticalHelper.setStrings(chart.getAxisX().getDisplayLabels(), axisLabels);
	}

	@Override
	protected void populateSeries(Chart builder)
	{
		ChartDataSource src = builder.getData();
		// With no source values, the state is left untouched and no recalculation happens.
		if (Boolean.not(src.getValues().hasValues()).mValue)
		{
			return;
		}

		if (getAxisY().isVisible())
		{
			getAxisY().invalidate();
		}

		Int32 seriesCount = getStatistics().getCalculators().getSeriesCount().copy();

		//presume 1 series
		Int32 pointCount = new Int32(src.getPoints());
		ChartDataSource target = builder.getState();
		// Clearing first drops any earlier derived data before the state is resized to one series
		// of the source's point count.
		target.Clear();

		((ChartDataSource) target).setSeriesCount(new Int32(1));
		((ChartDataSource) target).setPointCount(pointCount);

		if (src.getXValues().hasValues().mValue)
		{
			// X values are copied only when the source has them; otherwise the target keeps none.
			for (Int32 i = new Int32(0); Int32.isLessThan(i, pointCount).mValue; Int32.increment(i))
			{
				((ChartDataSource) target).getXValues().setItemDouble(i.mValue, src.getXValues().getItemDouble(i.mValue));
			}
		}

		for (Int32 i = new Int32(0); Int32.isLessThan(i, pointCount).mValue; Int32.increment(i))
		{
			((ChartDataSource) target).getValues().setValue(new Int32(0), i.copy(), calculateValue(src, i));
		}

		// The written series is committed before prepareComparison, refresh and recalculate run.
		target.commit();
		getStatistics().prepareComparison();

		builder.refresh();
		recalculate();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}
}
