package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InternalDataTable;

/**
 * The sample data a chart shows while no data is bound: a table of seriesCount numeric columns by
 * pointCount rows of random whole values from 0 to 100. A column takes the name of the chart's
 * field descriptor at its index where there is one, "Series n" otherwise.
 */
public class SampleDataSource extends InternalDataTable implements IMarker
{
	public SampleDataSource(ChartDataModel chart, int seriesCount, int pointCount, PropertyDescriptorCollection descriptors)
	{
		int named = descriptors == null ? 0 : descriptors.getCount().mValue;
		for (int s = 0; s < seriesCount; s++)
		{
			String name = s < named ? descriptors.getDescriptor(new com.belnevo.sfxnet.System.Int32(s)).getName().mValue : "Series " + (s + 1);
			addColumn(new com.belnevo.sfxnet.System.String(name), Type.typeOf(com.belnevo.sfxnet.System.Double.class));
		}
		java.util.Random random = new java.util.Random();
		for (int p = 0; p < pointCount; p++)
		{
			com.belnevo.sfxnet.System.Object[] values = new com.belnevo.sfxnet.System.Object[seriesCount];
			for (int s = 0; s < seriesCount; s++)
				values[s] = new com.belnevo.sfxnet.System.Double(random.nextInt(101));
			addRow(values);
		}
	}
}
