package com.belnevo.pelvorix.server.internal;

/**
 * Adds only GetAssembly; all chart behavior is inherited from Chart.
 */
public class ChartServer extends com.belnevo.pelvorix.server.internal.Chart {
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
	    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
