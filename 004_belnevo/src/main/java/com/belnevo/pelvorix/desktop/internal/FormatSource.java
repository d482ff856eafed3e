package com.belnevo.pelvorix.desktop.internal;

/**
 * An object that takes a value from its container (its owner or a state object).
 */
public interface FormatSource
{
	public void setValue(com.belnevo.sfxnet.System.Object value);
}
