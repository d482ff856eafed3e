package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Internal.BaseDelayedReference;
import com.belnevo.pelvorix.gauge.desktop.internal.Internal.DelayedReferenceType;
import com.belnevo.pelvorix.gauge.desktop.internal.Internal.MainDelayedReference;

import java.io.Serializable;

/**
 * The bindable values of one gauge: a gauge with a main indicator offers its main value ("Value"),
 * found through a reference to the gauge's own property; other gauges offer none.
 */
public class BindableValueList extends BindableValueCollection implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final BaseGauge owner;

	public BindableValueList(BaseGauge owner)
	{
		this.owner = owner;
	}

	@Override
	public BindableValue[] getItems()
	{
		if (!(owner instanceof Gauge))
		{
			return new BindableValue[0];
		}
		com.belnevo.sfxnet.System.String name = new com.belnevo.sfxnet.System.String("Value");
		return new BindableValue[] { new BindableValue(name, new MainDelayedReference(new DelayedReferenceType.Underlying(DelayedReferenceType.Underlying.Gauge), name, BaseDelayedReference.NO_INDEX_VALUE)) };
	}
}
