package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The chart as the holder of its data: the values it draws, and whether they are a preview copy
 * (a different instance from the base values) rather than the base values themselves.
 */
public interface IChartDataHost
{
	DataValues getData();

	Boolean isDataValuesChanged();
}
