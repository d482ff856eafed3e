package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * One layer of a gauge's drawing (background, scales, indicators, glare...), drawn and cached
 * apart from the others: its kind, its place in the gauge's layers, and whether what it shows
 * has to be drawn again.
 */
public class GaugeLayer extends com.belnevo.sfxnet.System.Object implements IndexedLayer, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final GaugeLayerType.Underlying layerType;
	private Int32 index = new Int32(-1);
	private Boolean invalidated = new Boolean(true);
	private final java.util.List<LayerItemGroup> groups = new java.util.ArrayList<LayerItemGroup>();

	public GaugeLayer(GaugeLayerType.Underlying layerType)
	{
		this.layerType = layerType.copy();
	}

	public GaugeLayerType.Underlying getLayerType()
	{
		return layerType.copy();
	}

	public Int32 getIndex()
	{
		return index.copy();
	}

	public void setIndex(Int32 value)
	{
		index = value.copy();
	}

	/** Adds a group laid out in this layer; invalidating the layer invalidates the group too. */
	public void add(LayerItemGroup group)
	{
		groups.add(group);
	}

	/** Marks the layer, and the groups laid out in it, to be drawn again the next time the gauge is drawn. */
	public void invalidate()
	{
		invalidated = new Boolean(true);
		for (LayerItemGroup group : new java.util.ArrayList<LayerItemGroup>(groups))
		{
			group.invalidate();
		}
	}

	/** True until the layer has been drawn since it last changed. */
	public Boolean isInvalidated()
	{
		return invalidated.copy();
	}
}
