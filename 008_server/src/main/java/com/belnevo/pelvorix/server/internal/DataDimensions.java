package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * The size of the chart's data as the maps extension reads it: a row per point and a column per
 * series (DataValues answers it).
 */
public interface DataDimensions
{
	Int32 getRowCount();

	Int32 getColumnCount();
}
