package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * One binding of a gauge property as the binding editor lists it: the binding itself, where its
 * data comes from and the property it sets.
 */
public interface BindingItem
{
	com.belnevo.sfxnet.System.Object getBinding();

	BindingSourceInfo getSource();

	com.belnevo.sfxnet.System.String getPropertyName();
}
