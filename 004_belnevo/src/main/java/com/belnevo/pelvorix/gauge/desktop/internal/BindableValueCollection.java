package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The values of a gauge that bindings can set.
 */
public abstract class BindableValueCollection extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	public abstract BindableValue[] getItems();
}
