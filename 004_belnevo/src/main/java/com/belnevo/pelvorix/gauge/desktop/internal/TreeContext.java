package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.TransformState;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The state a built tree keeps for each of its items: the transform from the item's coordinates
 * to the drawing surface. It is made when the tree is built, from the surface's transform at that
 * time, and refreshed item by item when part of the tree changes.
 */
public class TreeContext extends com.belnevo.sfxnet.System.Object implements Disposable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final GraphicalTree tree;
	private final TransformState baseTransform;
	private final transient Map<GraphicalTreeItem, ItemState> states = new IdentityHashMap<GraphicalTreeItem, ItemState>();

	public TreeContext(GraphicalTree tree, Matrix transform)
	{
		this.tree = tree;
		this.baseTransform = toState(transform);
	}

	public GraphicalTree getTree()
	{
		return tree;
	}

	/**
	 * The item's state, made from its parent's on first request: the parent's transform followed
	 * by the item's own transform (a group's offset, placing, turn and scales move everything
	 * drawn inside it).
	 */
	public ItemState getItemState(GraphicalTreeItem item)
	{
		ItemState state = states.get(item);
		if (state == null)
		{
			state = createState(item);
			states.put(item, state);
		}
		return state;
	}

	/** Makes the item's state again from its parent's current one (parents are refreshed first). */
	public void refreshItem(GraphicalTreeItem item)
	{
		ItemState old = states.remove(item);
		if (old != null)
		{
			old.dispose();
		}
		states.put(item, createState(item));
	}

	private ItemState createState(GraphicalTreeItem item)
	{
		TransformState transform = item.getParent() == null ? baseTransform.copy() : getItemState(item.getParent()).getTransform().copy();
		if (item instanceof DigitGroup)
		{
			transform.multiply(((DigitGroup) item).getLocalTransform(), MatrixOrder.Prepend.mUnderlyingValue);
		}
		return new ItemState(transform);
	}

	private static TransformState toState(Matrix m)
	{
		float[] e = m.getElements();
		return new TransformState(new com.belnevo.sfxnet.System.Single(e[0]), new com.belnevo.sfxnet.System.Single(e[1]), new com.belnevo.sfxnet.System.Single(e[2]),
			new com.belnevo.sfxnet.System.Single(e[3]), new com.belnevo.sfxnet.System.Single(e[4]), new com.belnevo.sfxnet.System.Single(e[5]));
	}

	public void dispose()
	{
		for (ItemState state : states.values())
		{
			state.dispose();
		}
		states.clear();
	}

	public static Boolean opInequality(TreeContext a, TreeContext b)
	{
		return new Boolean(a != b);
	}

	/** What the tree knows of one item once it is built. */
	public static class ItemState extends com.belnevo.sfxnet.System.Object
	{
		private final TransformState transform;

		public ItemState(TransformState transform)
		{
			this.transform = transform;
		}

		/** Item coordinates to surface coordinates. */
		public TransformState getTransform()
		{
			return transform;
		}

		public void dispose()
		{
			transform.dispose();
		}
	}
}
