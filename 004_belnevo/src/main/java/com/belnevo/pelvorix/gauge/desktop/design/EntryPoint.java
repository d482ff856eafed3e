/*
 * The constructor sets the inherited package and jar names, so both are in place before main hands
 * the command-line arguments to run.
 */
package com.belnevo.pelvorix.gauge.desktop.design;

public class EntryPoint extends com.belnevo.sfxnet.sfxUtils.EntryPoint
{
	public EntryPoint()
	{
		packageName = "com.belnevo.pelvorix.gauge.desktop.design";
		jarName = "gauges20.desktop.design.jar";
	}

	public static void main(String[] args)
	{
		new EntryPoint().run(args);
	}
}
