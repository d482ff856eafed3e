package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The glare of a border as an element of its own: the owner the gauge's layers give for the glare
 * layer, so what is drawn or hit there is told apart from the border itself.
 */
public class GlareElement extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
}
