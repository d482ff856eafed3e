package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.LayerCollection;
import com.belnevo.sfxnet.System.Int32;

/**
 * The layers a gauge is drawn in, in drawing order. Each layer keeps its last drawing until it is
 * invalidated; an invalidated layer is drawn again on the next render.
 */
public class GaugeLayers extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final LayerCollection layers = new LayerCollection();

	public LayerCollection getLayers()
	{
		return layers;
	}

	/** Marks every layer to be drawn again, as after a full rebuild of the tree. */
	public void reset()
	{
		for (int i = 0; i < layers.getCount().mValue; i++)
		{
			layers.getItemAt(new Int32(i)).invalidate();
		}
	}

	/**
	 * A part of a tree changed: the layers of the tree that holds it are drawn again. The tree
	 * does not record which layer an item is drawn in, so all of them are.
	 */
	public static void notifyInvalidated(DigitGroup item)
	{
		GraphicalTree tree = item.getTree();
		if (tree != null && tree.getLayers() != null)
		{
			tree.getLayers().reset();
		}
	}
}
