package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.sfxnet.System.Boolean;

/**
 * An item of a gauge's drawing tree: its place in the tree (parent group), the element that owns
 * it, whether it is shown, and the item whose subtree is redrawn when it changes.
 */
public abstract class GraphicalTreeItem extends com.belnevo.sfxnet.System.Object implements TreeElement, com.belnevo.sfxnet.internal.Cloneable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private DigitGroup parent;
	private java.lang.Object owner;
	private Boolean visible = new Boolean(true);
	private Boolean invalidating = new Boolean(false);

	public DigitGroup getParent()
	{
		return parent;
	}

	public void setParent(DigitGroup value)
	{
		parent = value;
	}

	public java.lang.Object getOwner()
	{
		return owner;
	}

	public void setOwner(java.lang.Object value)
	{
		owner = value;
	}

	public Boolean isVisible()
	{
		return visible.copy();
	}

	public void setVisible(Boolean value)
	{
		visible = value.copy();
	}

	/** True while the tree redraws the subtree this item changed. */
	public Boolean isInvalidating()
	{
		return invalidating.copy();
	}

	public void setInvalidating(Boolean value)
	{
		invalidating = value.copy();
	}

	/**
	 * The item whose subtree is redrawn when this one changes: the nearest group, this item
	 * included, that has a clipping area (nothing drawn inside it reaches beyond it), or else the
	 * top of the tree.
	 */
	public GraphicalTreeItem getInvalidationRoot()
	{
		GraphicalTreeItem item = this;
		while (true)
		{
			if (item instanceof DigitGroup && ((DigitGroup) item).getClipping() != null)
			{
				return item;
			}
			if (item.parent == null)
			{
				return item;
			}
			item = item.parent;
		}
	}

	/** The tree the item is in, known to the top of the tree; null while the item is in none. */
	public GraphicalTree getTree()
	{
		GraphicalTreeItem item = this;
		while (item.parent != null)
		{
			item = item.parent;
		}
		return item instanceof DigitGroup ? ((DigitGroup) item).getOwnTree() : null;
	}

	/** Lets go of the owner; a group disposes its children too. */
	public void dispose()
	{
		owner = null;
	}
}
