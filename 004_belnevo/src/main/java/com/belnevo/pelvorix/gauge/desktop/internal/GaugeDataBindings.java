package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Binding;
import com.belnevo.sfxnet.internal.CollectionChangeEventArgs;
import com.belnevo.sfxnet.internal.CollectionChangeEventHandler;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.Serializable;

/**
 * Stand-in for the WinForms control's data bindings collection, which has no host here: it holds
 * only the bindings made through it in this run (property name, data source, member) and tells
 * its change handlers about each one added or removed. No data source is read or written back.
 */
public class GaugeDataBindings extends com.belnevo.sfxnet.System.Object implements Enumerable, Serializable
{
	private static final long serialVersionUID = 1L;

	private final java.util.List<Binding> bindings = new java.util.ArrayList<Binding>();
	private CollectionChangeEventHandler collectionChanged;

	public void addCollectionChangedHandler(CollectionChangeEventHandler handler)
	{
		collectionChanged = (CollectionChangeEventHandler) CollectionChangeEventHandler.combine(collectionChanged, handler);
	}

	/** Binds the named property to the member of the data source. */
	public Binding add(String propertyName, com.belnevo.sfxnet.System.Object dataSource, String dataMember)
	{
		Binding binding = new Binding(propertyName, dataSource, dataMember);
		bindings.add(binding);
		onCollectionChanged(new CollectionChangeEventArgs(new Boolean(true), binding));
		return binding;
	}

	public void remove(Binding binding)
	{
		if (bindings.remove(binding))
		{
			onCollectionChanged(new CollectionChangeEventArgs(new Boolean(false), binding));
		}
	}

	public Int32 getCount()
	{
		return new Int32(bindings.size());
	}

	@Override
	public Enumerator getEnumerator()
	{
		final java.util.List<Binding> items = new java.util.ArrayList<Binding>(bindings);
		return new Enumerator()
		{
			private int index = -1;

			public com.belnevo.sfxnet.System.Object getCurrent()
			{
				return items.get(index);
			}

			public Boolean moveNext()
			{
				return new Boolean(++index < items.size());
			}

			public void reset()
			{
				index = -1;
			}
		};
	}

	private void onCollectionChanged(CollectionChangeEventArgs e)
	{
		if (collectionChanged != null)
		{
			collectionChanged.dynamicInvoke(this, e);
		}
	}
}
