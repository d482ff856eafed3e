package com.belnevo.pelvorix.server.internal;

/**
 * Adds GetAssembly and the instance id; all chart behavior is inherited from Chart.
 */
public class ChartServer extends com.belnevo.pelvorix.server.internal.Chart {
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
	    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}

	/** The id the page's callbacks name this chart by (its client id), which keys its session entries. */
	public String getInstanceId() { return getControlId(); }
}
