/*
 * Defines the chart data model that a chart host works through. It adds and removes series, sets
 * axis ranges, visibility and values, builds label lists, and hands out property descriptors. The
 * default resetData maps to invalidate.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;

public interface ChartDataModel extends ChartHost
{
	ScaleInfo getLayout2();

	PropertyDescriptorCollection getDescriptors();

	boolean hitTestAxis(Axis axis, int pixel, int index, double value);

	void addSeries(ChartSeriesSource series);

	void removeSeries(ChartSeriesSource series);

	void beginUpdate();

	void endUpdate();

	SeriesAttributesCollection getSeriesAttributes(ChartSeriesSource source);

	LabelList createLabels(ChartSeriesSource source, boolean xType);

	void setRange(int index, long seriesImpl, boolean minimum, boolean useDefault, int dataSourceImpl);

	void setVisibility(int index, boolean visible, boolean axisVisible);

	void setValues(DataValues values);

	void invalidate();

	PropertyDescriptorCollection getDescriptorsFor(com.belnevo.sfxnet.System.Object source);

	void setDataSource(DataViewSource source);

	/**
	 * AsObject gives the interface a static GetAssembly, which returns a new PelvoRix_WebForms
	 * assembly object on every call.
	 */
	public class AsObject
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}
	}
	/** The web forms designer's name of invalidate: the data is read again. */
	default void resetData() { invalidate(); }
}
