package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;

/**
 * A data provider that reshapes another one (the crosstab): the data-source settings hand it the
 * field maps and the series and point counts, and read back the inner provider, the series
 * descriptors and whether the data comes in order.
 */
public interface MappedDataProvider
{
	DataProvider getInnerProvider();

	com.belnevo.sfxnet.System.Object getBindingSource(Chart chart);

	/**
	 * True when the provider updates itself, so the settings refresh the chart from it.
	 */
	Boolean forcesRefresh();

	FieldMapCollection mapFields(FieldMapCollection fieldMaps);

	void setSeriesCount(Int32 count);

	void setPointCount(Int32 count);

	/**
	 * True when the rows come sorted, so points can be taken in sequence.
	 */
	Boolean isSequential();

	void setCurrentUsage(FieldUsage.Underlying usage);

	PropertyDescriptorCollection getSeriesDescriptors();
}
