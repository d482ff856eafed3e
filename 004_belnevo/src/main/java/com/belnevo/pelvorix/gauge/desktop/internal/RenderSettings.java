package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Drawing settings a gauge keeps (and serializes) with itself; the gauge reads none of them.
 */
public class RenderSettings extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
}
