package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Holds the ".8" suffix. GetAssembly returns a new PelvoRix_WebForms_8 on every call.
 */
public class ChartAssemblyInfo extends com.belnevo.sfxnet.System.Object {
	public ChartAssemblyInfo() {
		super();
	}
	public static final String versionSuffix = ".8";
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

}
