package com.belnevo.pelvorix.gauge.desktop.design;

import com.belnevo.sfxnet.internal.BaseEntryPoint;

public class EntryPoint extends BaseEntryPoint
{
	public EntryPoint()
	{
		// Both values must stay in step with this package's name and the jar it is built into.
		packageName = "com.belnevo.pelvorix.gauge.desktop.design";
		jarFileName = "gauges20.desktop.design.jar";
	}
}
