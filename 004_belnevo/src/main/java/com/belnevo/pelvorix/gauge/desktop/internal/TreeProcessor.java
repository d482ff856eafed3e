package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTreeItemCollection;
import com.belnevo.sfxnet.System.Int32;

/**
 * A walk over a built tree, group before children, children in drawing order, with the tree's
 * item states at hand. Hidden items and everything inside them are skipped.
 */
public abstract class TreeProcessor<T extends TreeProcessor<T>> extends com.belnevo.sfxnet.System.Object
{
	private TreeContext context;

	@SuppressWarnings("unchecked")
	public T withContext(TreeContext context)
	{
		this.context = context;
		return (T) this;
	}

	public TreeContext getContext()
	{
		return context;
	}

	public void process(GraphicalTreeItem item)
	{
		if (!item.isVisible().mValue)
		{
			return;
		}
		visit(item, context.getItemState(item));
		if (item instanceof DigitGroup)
		{
			GraphicalTreeItemCollection children = ((DigitGroup) item).getChildren();
			for (int i = 0; i < children.getCount().mValue; i++)
			{
				process(children.getItemGraphicalTreeItem(new Int32(i)));
			}
		}
	}

	/** Called for each shown item before its children. */
	protected abstract void visit(GraphicalTreeItem item, TreeContext.ItemState state);
}
