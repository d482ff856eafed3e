/*
 * Contract for a source of plot values that reports a count and dimension, fills a double array
 * from given positions with a PseudoRandom, takes a range and labels each index.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PseudoRandom;

public interface IPlotSource
{
	int getCount();
	int getDimension();
	void fillValues(double[] values, PseudoRandom random, int pos, int destPos, int startIndex, int length);
	void setRange(double min, double max);
	String getLabel(int index);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
