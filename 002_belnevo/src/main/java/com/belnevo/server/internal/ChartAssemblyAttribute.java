package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Attribute with no state. GetAssembly returns a new PelvoRix_WebForms_8 on every call.
 */
public class ChartAssemblyAttribute extends Attribute {
	public ChartAssemblyAttribute() {
		super();
	}
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

}
