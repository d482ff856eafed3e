package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * The product name and version of an assembly, read from its display name; getInstance gives the
 * gauges' own.
 */
public class ProductInfo extends com.belnevo.sfxnet.System.Object
{
	private static ProductInfo instance;
	private final Assembly assembly;

	public ProductInfo(Assembly assembly)
	{
		this.assembly = assembly;
	}

	public static synchronized ProductInfo getInstance()
	{
		if (instance == null)
		{
			instance = new ProductInfo(new PelvoRix_WinForms_Gauge());
		}
		return instance;
	}

	public String getProductName()
	{
		return this.assembly.getAssemblyName().getName();
	}

	public String getVersion()
	{
		return new String(this.assembly.getVersion().toString());
	}
}
