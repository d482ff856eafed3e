/*
 * Extends the chart ambient with data handling: getting and setting the data provider, adding and
 * removing IData sets, reloading, reading cell values and labels, and setting per-series flags.
 * The parents repeated in the extends list are already reached through IAmbient.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.DataValues;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Internal.ILinkHost;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataAmbient extends IAmbient, IDisplayAmbient, IFrameAmbient, ILinkHost, IStringAmbient
{
	IDataProvider getDataProvider();
	
	void refreshData();

	void reloadAll();

	void setData(IData data);

	void removeData(IData data);

	com.belnevo.sfxnet.System.Object getCellValue(int x, int y);

	ILabelCollection getLabelsForData(IData data);

	ILabelCollection getLabelsWith(IData data, boolean withValues);

	/**
	 * Sets a series' flags, visibility, enabled state and stack mode in one call; setSeriesFlags
	 * below changes only visibility and enabled state.
	 */
	void configureSeries(int index, long flags, boolean visible, boolean enabled, int stackMode);

	void setDataProvider(IDataProvider value);
	
	void clearData();
	
	void setSeriesFlags(int index, boolean visible, boolean enabled);

	/**
	 * Loads a DataValues block; clearData and refreshData are the related reset and reload calls.
	 */
	void loadValues(DataValues values);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
