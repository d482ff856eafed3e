package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.LayerCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The layers a gauge is drawn in, in drawing order (by layer type: background first, glare
 * last). Each layer keeps its last drawing until it is invalidated; an invalidated layer is drawn
 * again on the next render. Elements register the tree nodes they draw in each layer, so a change
 * under a node redraws its layer only.
 */
public class GaugeLayers extends com.belnevo.sfxnet.System.Object implements Enumerable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final LayerCollection layers = new LayerCollection();
	private transient Map<GraphicalTreeItem, GaugeLayer> nodeLayers = new IdentityHashMap<GraphicalTreeItem, GaugeLayer>();

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		nodeLayers = new IdentityHashMap<GraphicalTreeItem, GaugeLayer>();
	}

	public LayerCollection getLayers()
	{
		return layers;
	}

	public Enumerator getEnumerator()
	{
		return layers.getEnumerator();
	}

	/** Puts the group's nodes in the layer of its type, adding that layer in drawing order if new. */
	public void register(LayerNodeGroup group, java.lang.Object owner)
	{
		GaugeLayer layer = findLayer(group.getLayerType());
		for (GraphicalTreeItem node : group.getNodes())
		{
			nodeLayers.put(node, layer);
		}
	}

	private GaugeLayer findLayer(GaugeLayerType.Underlying type)
	{
		int i = 0;
		for (; i < layers.getCount().mValue; i++)
		{
			GaugeLayer layer = layers.get(new Int32(i));
			if (layer.getLayerType().mValue == type.mValue)
			{
				return layer;
			}
			if (layer.getLayerType().mValue > type.mValue)
			{
				break;
			}
		}
		GaugeLayer layer = new GaugeLayer(type);
		layers.insert(new Int32(i), layer);
		return layer;
	}

	/** An element was put in a collection of the gauge: its root node is drawn in the layer given. */
	public void elementAdded(java.lang.Object element, GaugeLayerType.Underlying layerType)
	{
		if (element instanceof GaugeElement2 && ((GaugeElement2) element).getRootObject() instanceof GraphicalTreeItem)
		{
			LayerNodeGroup group = new LayerNodeGroup(layerType);
			group.addNode((GraphicalTreeItem) ((GaugeElement2) element).getRootObject());
			register(group, element);
		}
	}

	/** The same as elementAdded, for elements a collection brings along when it joins the gauge. */
	public void addItem(java.lang.Object element, GaugeLayerType.Underlying layerType)
	{
		elementAdded(element, layerType);
	}

	/** An inner gauge placed in this gauge: its root node is drawn in the inner gauge layer. */
	public void add(IElementOwner owner)
	{
		elementAdded(owner, GaugeLayerType.InnerGauge.mUnderlyingValue);
	}

	/** An element left the gauge: its root node is no longer drawn in a layer of its own. */
	public void elementRemoved(java.lang.Object element, GaugeLayerType.Underlying layerType)
	{
		if (element instanceof GaugeElement2)
		{
			nodeLayers.remove(((GaugeElement2) element).getRootObject());
		}
	}

	/** Marks the layer to be drawn again. */
	public void refresh(GaugeLayer layer)
	{
		layer.invalidate();
	}

	/** Marks every layer to be drawn again, as after a full rebuild of the tree. */
	public void reset()
	{
		for (int i = 0; i < layers.getCount().mValue; i++)
		{
			layers.get(new Int32(i)).invalidate();
		}
	}

	/**
	 * A part of a tree changed: the layer of the nearest registered node holding it is drawn
	 * again; with no registered node above it, every layer of the tree is.
	 */
	public static void notifyInvalidated(DigitGroup item)
	{
		GraphicalTree tree = item.getTree();
		if (tree == null || tree.getLayers() == null)
		{
			return;
		}
		tree.getLayers().refreshNode(item);
	}

	/**
	 * Marks the layer of the nearest registered node holding the item to be drawn again; with no
	 * registered node above it, every layer.
	 */
	/** The layer of the nearest registered group around the item, the item included; null when none. */
	public GaugeLayer getLayer(GraphicalTreeItem item)
	{
		for (GraphicalTreeItem node = item; node != null; node = node.getParent())
		{
			GaugeLayer layer = nodeLayers.get(node);
			if (layer != null)
			{
				return layer;
			}
		}
		return null;
	}

	public void refreshNode(GraphicalTreeItem item)
	{
		for (GraphicalTreeItem node = item; node != null; node = node.getParent())
		{
			GaugeLayer layer = nodeLayers.get(node);
			if (layer != null)
			{
				layer.invalidate();
				return;
			}
		}
		reset();
	}
}
