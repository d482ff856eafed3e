package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTreeItemCollection;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.PointF;

/**
 * A group of the drawing tree: its children, drawn in order, moved by its offset and clipped to
 * its clipping area. Before the tree is drawn, each group's update handlers are called with the
 * group and the render context, and rebuild its children.
 */
public class DigitGroup extends GraphicalTreeItem
{
	private static final long serialVersionUID = 1L;

	private final GraphicalTreeItemCollection children = new GraphicalTreeItemCollection(this);
	private ClippingRegion clipping;
	private PointF offset = new PointF();
	private NodeUpdateHandler updateHandler;
	private Boolean topLevel = new Boolean(false);
	private GraphicalTree tree;

	public GraphicalTreeItemCollection getChildren()
	{
		return children;
	}

	public void add(GraphicalTreeItem item)
	{
		children.Add(item);
	}

	public ClippingRegion getClipping()
	{
		return clipping;
	}

	public void setClipping(ClippingRegion value)
	{
		clipping = value;
	}

	public PointF getOffset()
	{
		return offset.copy();
	}

	public void setOffset(PointF value)
	{
		offset = value.copy();
	}

	/** Makes the handler the only one called on update. */
	public void setUpdateHandler(NodeUpdateHandler handler)
	{
		updateHandler = handler;
	}

	public void addUpdateHandler(NodeUpdateHandler handler)
	{
		updateHandler = (NodeUpdateHandler) NodeUpdateHandler.combine(updateHandler, handler);
	}

	public void removeUpdateHandler(NodeUpdateHandler handler)
	{
		updateHandler = (NodeUpdateHandler) NodeUpdateHandler.remove(updateHandler, handler);
	}

	/** Calls the update handlers with (this group, context), which rebuild the children. */
	public void raiseUpdate(java.lang.Object context)
	{
		if (updateHandler != null)
		{
			updateHandler.dynamicInvoke(this, context);
		}
	}

	public Boolean isTopLevel()
	{
		return topLevel.copy();
	}

	public void setTopLevel(Boolean value)
	{
		topLevel = value.copy();
	}

	public void setTree(GraphicalTree value)
	{
		tree = value;
	}

	GraphicalTree getOwnTree()
	{
		return tree;
	}

	/** Disposes every child, then lets go of the group's own references. */
	@Override
	public void dispose()
	{
		for (int i = children.getCount().mValue - 1; i >= 0; i--)
		{
			children.getItemGraphicalTreeItem(new Int32(i)).dispose();
		}
		clipping = null;
		updateHandler = null;
		super.dispose();
	}
}
