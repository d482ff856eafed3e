package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree nodes an element draws in one layer of the gauge; registered with the gauge's layers, so
 * a change under one of the nodes redraws that layer only.
 */
public class LayerNodeGroup extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final GaugeLayerType.Underlying layerType;
	private final List<GraphicalTreeItem> nodes = new ArrayList<GraphicalTreeItem>();

	public LayerNodeGroup(GaugeLayerType.Underlying layerType)
	{
		this.layerType = layerType.copy();
	}

	public GaugeLayerType.Underlying getLayerType()
	{
		return layerType.copy();
	}

	public void addNode(GraphicalTreeItem node)
	{
		nodes.add(node);
	}

	public List<GraphicalTreeItem> getNodes()
	{
		return nodes;
	}
}
