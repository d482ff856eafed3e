package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTreeItemCollection;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Collections.Queue;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.TransformState;

/**
 * A group of the drawing tree: its children, drawn in order, moved by its offset and clipped to
 * its clipping area. Before the tree is drawn, each group's update handlers are called with the
 * group and the render context, and rebuild its children.
 */
public class DigitGroup extends GraphicalTreeItem implements IStripObserver
{
	private static final long serialVersionUID = 1L;

	private final GraphicalTreeItemCollection children = new GraphicalTreeItemCollection(this);
	private ClippingRegion clipping;
	private PointF offset = new PointF();
	private NodeUpdateHandler updateHandler;
	private Boolean topLevel = new Boolean(false);
	private GraphicalTree tree;
	private SingleRange range = SingleRange.Default;
	private Single scale = new Single(1.0f);
	private Single sizeRatio = new Single(1.0f);
	private Matrix transform;
	private Boolean enabled = new Boolean(true);
	private Boolean embedded = new Boolean(false);
	private Single radiusValue = new Single(1.0f);
	private Single radius = new Single(0.0f);
	private Single pivotAngle = new Single(0.0f);
	private PostUpdateHandler postUpdateHandler;

	public GraphicalTreeItemCollection getChildren()
	{
		return children;
	}

	public GraphicalTreeItemCollection getNodes()
	{
		return children;
	}

	/** Moves the group to the end of its parent's children, so it is drawn over its siblings. */
	public void bringToFront()
	{
		DigitGroup parent = getParent();
		if (parent != null)
		{
			parent.children.removeItem(this);
			parent.children.setItemAt(parent.children.getCount(), this);
		}
	}

	/**
	 * Queues the groups from the given one up through its parents to this one, innermost first,
	 * so their transforms taken in queue order map the given group's coordinates to this one's;
	 * queues nothing when the given group is not inside this one.
	 */
	public void collectPath(DigitGroup inner, Queue path)
	{
		java.util.List<DigitGroup> groups = new java.util.ArrayList<DigitGroup>();
		for (DigitGroup group = inner; group != null; group = group.getParent())
		{
			groups.add(group);
			if (group == this)
			{
				for (DigitGroup item : groups)
				{
					path.enqueue(item);
				}
				return;
			}
		}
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

	/** The turn of everything in the group, from the start to the end angle (degrees). */
	public SingleRange getRange()
	{
		return range;
	}

	public void setRange(SingleRange value)
	{
		range = value;
	}

	public Single getScale()
	{
		return scale.copy();
	}

	public void setScale(Single value)
	{
		scale = value.copy();
	}

	/** A second scale, applied with the first (the share of the gauge the inside items take). */
	public Single getSizeRatio()
	{
		return sizeRatio.copy();
	}

	public void setSizeRatio(Single value)
	{
		sizeRatio = value.copy();
	}

	/** Places the group in its parent, after its offset; null places it by the offset alone. */
	public void setTransform(Matrix value)
	{
		transform = value == null ? null : value.cloneMatrix();
	}

	/** The group's coordinates to its parent's: the offset, the placing, the turn, then the scales. */
	public TransformState getLocalTransform()
	{
		TransformState local = new TransformState();
		local.translate(offset.getX(), offset.getY());
		if (transform != null)
		{
			local.multiply(transform, MatrixOrder.Prepend.mUnderlyingValue);
		}
		float sweep = range.getEnd().mValue - range.getStart().mValue;
		if (sweep % 360.0f != 0.0f)
		{
			local.rotate(sweep);
		}
		local.scale(scale.mValue * sizeRatio.mValue, scale.mValue * sizeRatio.mValue);
		return local;
	}

	/** Multiplies the group's own transform into the matrix, before what it holds. */
	public void fillTransform(Matrix matrix)
	{
		matrix.multiply(getLocalTransform(), MatrixOrder.Prepend.mUnderlyingValue);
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

	/** The group's content changed: the tree it is in updates and redraws it; outside a tree nothing happens. */
	public void invalidate()
	{
		GraphicalTree owner = getTree();
		if (owner != null)
		{
			owner.invalidateItem(this);
		}
	}

	/** Empties the group and puts its placing back to none: no offset, transform or turn, scale 1. */
	public void initialize()
	{
		children.Clear();
		offset = new PointF();
		transform = null;
		range = SingleRange.Default;
		scale = new Single(1.0f);
		sizeRatio = new Single(1.0f);
	}

	/** Whether the group is enabled (an annotation marks its root node disabled once it is placed). */
	public Boolean isEnabled()
	{
		return enabled.copy();
	}

	public void setEnabled(Boolean value)
	{
		enabled = value.copy();
	}

	/** Whether the group is the root of a gauge drawn inside another gauge. */
	public Boolean isEmbedded()
	{
		return embedded.copy();
	}

	public void setEmbedded(Boolean value)
	{
		embedded = value.copy();
	}

	/** The radius the group's radial items are drawn at, as a part of the gauge's radius. */
	public Single getRadiusValue()
	{
		return radiusValue.copy();
	}

	public void setRadiusValue(Single value)
	{
		radiusValue = value.copy();
	}

	/** The radius of the group's area (an inner radial gauge's), in logical units. */
	public Single getRadius()
	{
		return radius.copy();
	}

	public void setRadius(Single value)
	{
		radius = value.copy();
	}

	/** The angle (degrees) at which the group's pivot is seen from the gauge's centre. */
	public Single getPivotAngle()
	{
		return pivotAngle.copy();
	}

	public void setPivotAngle(Single value)
	{
		pivotAngle = value.copy();
	}

	/** Handlers called with (this group, PostUpdateEventArgs) after the whole tree was updated. */
	public void addPostUpdateHandler(PostUpdateHandler handler)
	{
		postUpdateHandler = (PostUpdateHandler) PostUpdateHandler.combine(postUpdateHandler, handler);
	}

	public void removePostUpdateHandler(PostUpdateHandler handler)
	{
		postUpdateHandler = (PostUpdateHandler) PostUpdateHandler.remove(postUpdateHandler, handler);
	}

	public boolean hasPostUpdateHandlers()
	{
		return postUpdateHandler != null;
	}

	/** Calls the post-update handlers with (this group, args). */
	public void raisePostUpdate(PostUpdateEventArgs args)
	{
		if (postUpdateHandler != null)
		{
			postUpdateHandler.dynamicInvoke(this, args);
		}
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
