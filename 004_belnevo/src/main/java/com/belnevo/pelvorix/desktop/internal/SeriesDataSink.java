/*
 * Declares a target for series values. It reports a first and last index, fills a Double array
 * through fillValues with a RandomGenerator, index, point count, step and offset, takes a min/max
 * range, and returns a label for each index.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.RandomGenerator;

public interface SeriesDataSink 
{
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}

	public Int32 getFirstIndex();

	public Int32 getLastIndex();

	public void fillValues(Double[] values, RandomGenerator iterator, Int32 index, Int32 pointsCount, Int32 step, Int32 offset);

	public void setRange(Double minValue, Double maxValue);

	public String getLabel(Int32 index);
}
