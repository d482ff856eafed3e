package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InternalDataTable;

/**
 * Sample data for a chart without a source (the server core's SampleDataSource): a table of
 * seriesCount numeric columns, named as the legend names series ("Series #1", ... or the chart's
 * localized mask, formatted with the culture), and pointCount rows of random whole values from 0
 * to 100. The chart binds it as any data table.
 */
public final class RandomDataSource extends InternalDataTable
{
	public RandomDataSource(Chart chart, Int32 seriesCount, Int32 pointCount, CultureInfo culture)
	{
		com.belnevo.sfxnet.System.String mask = chart == null ? null : chart.localize(new com.belnevo.sfxnet.System.String("LegMask.Series"));
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(mask).mValue)
		{
			mask = new com.belnevo.sfxnet.System.String("Series #{0}");
		}
		for (int s = 0; s < seriesCount.mValue; s++)
		{
			addColumn(com.belnevo.sfxnet.System.String.format(culture, mask, new Int32(s + 1)), Type.typeOf(com.belnevo.sfxnet.System.Double.class));
		}
		java.util.Random random = new java.util.Random();
		for (int p = 0; p < pointCount.mValue; p++)
		{
			com.belnevo.sfxnet.System.Object[] values = new com.belnevo.sfxnet.System.Object[seriesCount.mValue];
			for (int s = 0; s < seriesCount.mValue; s++)
			{
				values[s] = new com.belnevo.sfxnet.System.Double(random.nextInt(101));
			}
			addRow(values);
		}
	}
}
