/*
 * A chart component subtype that adds only a static GetAssembly, which returns a new
 * PelvoRix_WebForms assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartComponent;

public class ChartPart extends ChartComponent
{
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
