package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;

/**
 * A value of the chart's data by series and point, under the name the maps extension gives it
 * (DataValues answers it from its Y values).
 */
public interface ValueGridSource
{
	Double getValue(Int32 series, Int32 point);
}
