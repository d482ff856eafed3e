package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartModel extends ItemFormatter, AttributeHolder
{
	com.belnevo.sfxnet.System.Boolean isInitialized();
	CultureInfo getCulture();
	com.belnevo.sfxnet.System.Boolean isLabelsEnabled();
	com.belnevo.sfxnet.System.Boolean isGridEnabled();
	com.belnevo.sfxnet.System.Boolean isStacked();
	HighlightTarget getCoordinateSystem();
	ChartLayoutBase getAxisCollection();
	SeriesAttributesCollection getSeriesCollection();
	ChartRenderer[] getDataPoints();
	Color getForeColor(Int32 index);
	Color getBackColor(Int32 index);
	com.belnevo.sfxnet.System.String localize(com.belnevo.sfxnet.System.String text);
	IChartCommandState getCommand(CommandId.Underlying item);
	com.belnevo.sfxnet.System.Boolean isIndexValid(Int32 i);
	com.belnevo.sfxnet.System.Boolean isIndexVisible(Int32 item);
	/**
	 * The AxisPair argument carries an index together with the X and Y axes.
	 */
	void addDockState(ChartModel.AxisPair listHeader);
	void setIndex(Int32 point);
	/**
	 * Takes the general Axis type, whereas AxisPair holds AxisX and AxisY.
	 */
	void setAxes(Axis x, Axis y);
	com.belnevo.sfxnet.System.Boolean matchesKey(com.belnevo.sfxnet.System.Object key, Int32 index);
	void paintTo(Canvas canvas);
	void applyRepaintFlags(RepaintFlags.Underlying flags);
	void resetState();
	void updateLayout();
	void bindSeries(Canvas bufferSurface, com.belnevo.sfxnet.System.Boolean calculateAnchor, com.belnevo.sfxnet.internal.dw diva);
	void finishUpdate();

	/**
	 * index keeps its own Int32 and receives the argument through an; both axes start null and are
	 * stored by reference.
	 */
	public static class AxisPair
	{
		public Int32 index = new Int32(0);
		public AxisX xAxis = (AxisX)null;
		public AxisY yAxis = (AxisY)null;
		public AxisPair(Int32 index, AxisX xAxis, AxisY yAxis)
		{
			this.index.an(index);
			this.xAxis = xAxis;
			this.yAxis = yAxis;
		}
	}

	public static class AsObject
	{
		/**
		 * Returns a new assembly object on every call.
		 */
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
