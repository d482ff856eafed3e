package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Internal.BaseDelayedReference;

import java.io.Serializable;

/**
 * A gauge value a data source can be bound to: the property name a binding names, and the
 * delayed reference that finds the value when the bound data arrives.
 */
public class BindableValue extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final com.belnevo.sfxnet.System.String name;
	private final BaseDelayedReference reference;

	public BindableValue(com.belnevo.sfxnet.System.String name, BaseDelayedReference reference)
	{
		this.name = name;
		this.reference = reference;
	}

	public com.belnevo.sfxnet.System.String getName()
	{
		return name;
	}

	public BaseDelayedReference getReference()
	{
		return reference;
	}
}
