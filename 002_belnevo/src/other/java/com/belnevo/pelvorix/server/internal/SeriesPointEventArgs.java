/*
 * Holds a series index, a point index and an attributes value for series-point handlers. All three
 * have public setters, so any holder of the object can change them after construction.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SeriesPointEventArgs extends EventArgs
{
	public SeriesPointEventArgs(int series, int point)
	{
		// The constructor replaces the field's initial 0 with -1, while series and point take the
		// given values unchanged.
		setAttributes(-1);
		setSeries(series);
		setPoint(point);
	};

	private int attributes = 0;
	public int getAttributes()
	{
		return attributes;
	};

	public void setAttributes(int value)
	{
		attributes = value;
	};

	private int point = 0;
	public int getPoint()
	{
		return point;
	};

	public void setPoint(int value)
	{
		point = value;
	};

	private int series = 0;
	public int getSeries()
	{
		return series;
	};

	public void setSeries(int value)
	{
		series = value;
	};

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom)
	{
		super._shallowCopyFrom((SeriesPointEventArgs)copyFrom);
		// Copies all three int values, so the copy is independent of later changes to the source.
		attributes = ((SeriesPointEventArgs)copyFrom).attributes;
		point = ((SeriesPointEventArgs)copyFrom).point;
		series = ((SeriesPointEventArgs)copyFrom).series;
		return this;
	};

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
