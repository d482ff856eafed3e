package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IData
{
	/**
	 * Series range holder passed to getValueRange. The constructor stores its series argument into
	 * index.
	 */
	public static class ValueRange
	{
		public ValueRange(int series, double start, double end)
		{
			this.index = series;
			this.start = start;
			this.end = end;
		}
		
		public double getStart()
		{
			return this.start;
		}
		
		public double getEnd()
		{
			return this.end;
		}
		
		public int index = 0;
		public double start = 0;
		public double end = 0;
	}
	
	/**
	 * Same layout as ValueRange but a separate type, so an axis range and a series range cannot be
	 * passed in each other's place.
	 */
	public static class AxisValueRange
	{
		public AxisValueRange(int index, double start, double end)
		{
			this.index = index;
			this.start = start;
			this.end = end;
		}
		
		public double getStart()
		{
			return this.start;
		}
		
		public double getEnd()
		{
			return this.end;
		}
		
		public int index = 0;
		public double start = 0;
		public double end = 0;
	}
	
	boolean hasValues();

	int getPoints();
	void setPoints(int value);

	int getPointCountX();

	int getPointCountY();

	int getCapacity();

	int getSeries();
	void setSeries(int index);

	IDataElement getElement();

	IDataElement getElementEx();

	IDataElement getStaticElement();

	int getSeriesStart(int index);

	int getSeriesEnd(int index);

	int getSeriesSize(int index);

	double getValueRange(ValueRange vr);

	ILabelCollection getLabels();

	double getAxisRange(AxisValueRange avr);

	ILabelCollection getLabelsFor(boolean horizontal);

	boolean isPointVisible(int point, int series);

	void resetData();

	void clearCache();

	// The painters' values, in the core's value stores: the Y values, the X values, the initial
	// (Y-from) values of floating items and the base values; the point the real-time buffer writes
	// next, a shown point's data index, whether hidden values are interpolated and a hidden value.
	com.belnevo.pelvorix.server.internal.DoubleData getValues();

	com.belnevo.pelvorix.server.internal.DoubleData getXValues();

	com.belnevo.pelvorix.server.internal.DoubleData getIniValues();

	com.belnevo.pelvorix.server.internal.DoubleData getBaseValues();

	int getCurrentPoint();

	int mapPoint(int point);

	boolean isInterpolated();

	boolean isHidden(int series, int point);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
