package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * An extension that is tied to one chart, which it is told of and gives back.
 */
public interface ILinkedExtension
{
	Chart getChart();

	void setChart(Chart chart);

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
