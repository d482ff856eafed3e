package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartComponent;

public class WebFormsDataHost extends ChartComponent
{
	/**
	 * Reports the PelvoRix_WebForms_Data assembly; every call returns a new instance.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Data();
	}
}
