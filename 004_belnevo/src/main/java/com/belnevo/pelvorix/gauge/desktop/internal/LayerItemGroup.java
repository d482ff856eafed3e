package com.belnevo.pelvorix.gauge.desktop.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer a scale lays its tickmark labels out in, and the elements that are drawn from that
 * layout: invalidating the layer invalidates each of them, in the order they were added.
 */
public class LayerItemGroup extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final List<IStripObserver> observers = new ArrayList<IStripObserver>();

	public LayerItemGroup()
	{
	}

	public void addObserver(IStripObserver observer)
	{
		this.observers.add(observer);
	}

	public void add(IStripObserver observer)
	{
		this.addObserver(observer);
	}

	public void removeObserver(java.lang.Object observer)
	{
		this.observers.remove(observer);
	}

	public void invalidate()
	{
		for (IStripObserver observer : new ArrayList<IStripObserver>(this.observers))
			observer.getObserver().invalidate();
	}
}
