package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * What a copy of a gauge hands on (to the clipboard or a designer): the gauge, whose copy is made
 * when it is asked for, so later changes to the gauge are in it.
 */
public class GaugeCopyable extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private final BaseGauge gauge;

	public GaugeCopyable(BaseGauge gauge)
	{
		this.gauge = gauge;
	}

	/** A new gauge like the copied one, made by exporting and importing it. */
	public com.belnevo.sfxnet.System.Object getCopy()
	{
		return gauge.cloneGauge();
	}
}
