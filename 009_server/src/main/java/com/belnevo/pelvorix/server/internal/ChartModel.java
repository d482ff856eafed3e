/*
 * Declares what a chart model exposes to its painters. It offers the culture and the label, grid
 * and stacking switches, along with axes, series attributes and data-point renderers. It also has
 * per-index colours, validity and visibility checks, localized text and command state. The
 * remaining methods set axes and the index, apply repaint flags, and lay out, bind, paint and
 * finish an update, with no call order enforced by the interface itself. The nested classes are
 * holders with public mutable fields for grouped arguments, and AsObject returns a new
 * PelvoRix_WebForms assembly object.
 */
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
	void addDockState(ChartModel.AxisPair listHeader);
	void setIndex(Int32 point);
	void setAxes(Axis x, Axis y);
	com.belnevo.sfxnet.System.Boolean matchesKey(com.belnevo.sfxnet.System.Object key, Int32 index);
	void paintTo(Canvas canvas);
	void applyRepaintFlags(RepaintFlags.Underlying flags);
	void resetState();
	void updateLayout();
	void bindSeries(Canvas bufferSurface, com.belnevo.sfxnet.System.Boolean calculateAnchor, com.belnevo.sfxnet.internal.Bounds diva);
	void finishUpdate();

	/**
	 * Bundles an index with an X axis and a Y axis; it is the argument type of addDockState.
	 */
	public static class AxisPair
	{
		public Int32 index = new Int32(0);
		public AxisX xAxis = (AxisX)null;
		public AxisY yAxis = (AxisY)null;
		public AxisPair(Int32 index, AxisX xAxis, AxisY yAxis)
		{
			// assign is called on the Int32 this object created itself, so the field keeps its own
			// instance instead of the caller's, while the two axes below are stored as the
			// caller's references.
			this.index.assign(index);
			this.xAxis = xAxis;
			this.yAxis = yAxis;
		}
	}

	/**
	 * What DataFunction.evaluate is told about the first tick (008's AxisScale.Interval): the first
	 * visible value, the value ticks are counted from, the step, and whether ticks are centred.
	 */
	public static class EvalArgs
	{
		public com.belnevo.sfxnet.System.Double target;
		public com.belnevo.sfxnet.System.Double start;
		public com.belnevo.sfxnet.System.Double context;
		public com.belnevo.sfxnet.System.Boolean result;
		public EvalArgs(com.belnevo.sfxnet.System.Double target, com.belnevo.sfxnet.System.Double start, com.belnevo.sfxnet.System.Double context, com.belnevo.sfxnet.System.Boolean result)
		{
			// copy() is called on every argument, so a null argument throws NullPointerException
			// here; the fields hold what copy() returns, not the caller's objects.
			this.target = target.copy();
			this.start = start.copy();
			this.context = context.copy();
			this.result = result.copy();
		}
	}

	/**
	 * What DataFunction.accumulate is told about the next tick (008's AxisScale.Extent): the current
	 * value, the maximum, whether data stepping is active, whether the tick is a full step, and the
	 * position reached.
	 */
	public static class AccumArgs
	{
		public com.belnevo.sfxnet.System.Double value;
		public com.belnevo.sfxnet.System.Double context;
		public com.belnevo.sfxnet.System.Boolean hasValue;
		public com.belnevo.sfxnet.System.Boolean isValid;
		public com.belnevo.sfxnet.System.Double result;
		public AccumArgs(com.belnevo.sfxnet.System.Double value, com.belnevo.sfxnet.System.Double context, com.belnevo.sfxnet.System.Boolean hasValue, com.belnevo.sfxnet.System.Boolean isValid, com.belnevo.sfxnet.System.Double result)
		{
			// As in EvalArgs, all five arguments go through copy() and must be non-null.
			this.value = value.copy();
			this.context = context.copy();
			this.hasValue = hasValue.copy();
			this.isValid = isValid.copy();
			this.result = result.copy();
		}
	}

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
