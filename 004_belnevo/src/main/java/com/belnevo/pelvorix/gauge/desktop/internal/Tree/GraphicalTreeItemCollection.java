/*
 * Holds a group's child items and keeps each item's parent link in step with membership. Inserts
 * that pass through the CollectionBase hooks set the item's parent to the owning group. Removals
 * through the hooks clear the parent and dispose the item, and Clear removes items one at a time
 * so each goes through that hook. setItemAt and removeItem work on the inner list directly, so
 * those hooks do not run for them.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Tree;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ExcludedElement;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.pelvorix.gauge.desktop.internal.TreeElement;
import com.belnevo.pelvorix.gauge.desktop.internal.GraphicalTreeItem;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GraphicalTreeItemCollection extends CollectionBase implements Serializable
{
	/**
	 * The group whose children these are; onInsert sets it as each added item's parent.
	 */
	private DigitGroup owner = (DigitGroup) null;

	public GraphicalTreeItemCollection(DigitGroup owner)
	{
		super();
		this.owner = (DigitGroup) owner;
	}

	public GraphicalTreeItem getItemGraphicalTreeItem(Int32 index)
	{
		return (GraphicalTreeItem) ((GraphicalTreeItem) this.getInnerList().getItemObject(index.copy()));
	}

	public Int32 indexOf(GraphicalTreeItem graphicalTreeItem)
	{
		return (Int32) this.getInnerList().indexOf((Object) graphicalTreeItem);
	}

	@Override
	protected void onInsert(Int32 index, Object value)
	{
		((GraphicalTreeItem) value).setParent((DigitGroup) this.owner);
		super.onInsert(index.copy(), value);
	}

	@Override
	protected void onRemove(Int32 index, Object value)
	{
		// The removed item is detached and disposed here, before the base removal.
		GraphicalTreeItem item = (GraphicalTreeItem) value;
		GraphicalTreeItem graphicalTreeItem = (GraphicalTreeItem) item;
		graphicalTreeItem.setParent((DigitGroup) null);
		graphicalTreeItem.dispose();
		super.onRemove(index.copy(), value);
	}

	// Removes the items one by one so each one is detached and disposed.
	@Override
	protected void onClear()
	{
		// Each removeAt(0) call goes through onRemove, so three items take three calls, and the
		// list is empty by the time super.onClear runs.
		while ((Int32.greaterThan((Int32) this.getCount(), (Int32) new Int32(0))).mValue)
		{
			this.removeAt(new Int32(0));
		}
		super.onClear();
	}

	/**
	 * Inserts rather than replaces: index 1 in [a, b] gives [a, new, b]. It uses the inner list,
	 * so the new item's parent is not set.
	 */
	public void setItemAt(Int32 index, GraphicalTreeItem value)
	{
		this.getInnerList().insert(index.copy(), value);
	}

	/**
	 * ExcludedElement values are dropped silently. Unlike setItemAt, this goes through onInsert,
	 * so the item's parent is the owner: its group's transform and clipping apply to it.
	 */
	public void Add(TreeElement value)
	{
		if ((Boolean.not(new Boolean(value instanceof ExcludedElement))).mValue)
		{
			this.add((Object) value);
		}
	}

	public void remove(GraphicalTreeItem value) { removeItem(value); }

	/**
	 * Removes through the inner list, so onRemove does not run: the item keeps its parent and is
	 * not disposed.
	 */
	public void removeItem(GraphicalTreeItem value)
	{
		this.getInnerList().remove((Object) value);
	}

	public static Assembly GetAssembly()
	{
		return (Assembly) new PelvoRix_WinForms_Gauge();
	}
	
	private static final long serialVersionUID = 2005515588;

	/**
	 * Writes a version byte and the owner only.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.write(1);
		out.writeObject(this.owner);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		byte ver = in.readByte();
		if (ver > 0)
		{
			this.owner = (DigitGroup) in.readObject();
		}
	}

	
}
