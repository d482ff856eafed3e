/*
 * Keeps a list of chart items together with the chart host that owns them, and passes that owner
 * on to the items. Items added through Add, addRange, insertItem or setItemObject while an owner
 * is set are handed to ChartUtil.applyToContainer. When index tracking is on, items that implement
 * IndexNotifier are told their position. Add, addRange, insertItem, removeAt and clearItems then
 * ask the owner for a repaint with the flags given at construction; with no owner, no repaint is
 * asked for.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.ChartHost2;
import com.belnevo.pelvorix.desktop.internal.ChartUtil;
import com.belnevo.pelvorix.desktop.internal.DrawListener;
import com.belnevo.pelvorix.desktop.internal.IndexNotifier;
import com.belnevo.pelvorix.desktop.internal.ValueHolder;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.NetCollection;
import com.belnevo.sfxnet.internal.NetCollectionBase;
import com.belnevo.sfxnet.internal.NetEnumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Updatable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class RequiresAmbientCollection
	extends NetCollectionBase
	implements DrawListener, ValueHolder, Updatable, NetCollection, com.belnevo.sfxnet.internal.Renderable, Serializable
{
	/**
	 * Owner of the items. While it is null, no item is attached and no repaint is asked for.
	 */
	private ChartHost2 ambient;
	private com.belnevo.sfxnet.System.Collections.ArrayList items;
	/**
	 * When true, items that implement IndexNotifier are kept told of their current position.
	 */
	private Boolean trackIndices;
	/**
	 * Flags sent with every repaint request, kept in a holder of this object's own.
	 */
	private RepaintFlags.Underlying repaintFlags;


	private static final long serialVersionUID = -111218098;

	protected RequiresAmbientCollection(Boolean pTrackIndices, RepaintFlags.Underlying pRepaintFlags)
	{
		this((ChartHost2) null, pTrackIndices, pRepaintFlags);
	}

	protected RequiresAmbientCollection(ChartHost2 pAmbient, Boolean pTrackIndices, RepaintFlags.Underlying pRepaintFlags)
	{
		this.ambient = null;

		this.repaintFlags = new RepaintFlags.Underlying(0);

		this.trackIndices = new Boolean(false);



		this.ambient = pAmbient;
		// copyFrom copies the value into this field's holder, so later writes to the caller's
		// pRepaintFlags are not seen here.
		this.repaintFlags.copyFrom(pRepaintFlags);
		this.items = new ArrayList();
		this.trackIndices.set(pTrackIndices);
	}


	public Boolean isReadOnly()
	{
		return this.items.isReadOnly();
	}

	public Object syncRoot()
	{
		return this.items.getSyncRoot();
	}


	protected ChartHost2 getOwner()
	{
		return this.ambient;
	}

	protected void setOwner(ChartHost2 pAmbient)
	{
		this.ambient = pAmbient;
	}


	public Int32 getCount()
	{
		return this.items.getCount();
	}


	protected Object getItemObject(Int32 pIndex)
	{
		Int32 vIndex = pIndex.copyValue();
		return this.items.getItemObject(vIndex);
	}

	/**
	 * Attaches the new item at its index, but asks for no repaint and tells the replaced item
	 * nothing.
	 */
	protected void setItemObject(Int32 pIndex, Object pValue)
	{
		Int32 vIndex = pIndex.copyValue();
		this.items.setItemObject(vIndex, pValue);
		attachItem(pValue, pIndex.copyValue());
	}


	public void onEvent(ChartHost2 pAmbient)
	{
		propagateOwner(pAmbient);
	}

	/** The chart attaches the collection: the owner is stored and passed to the items. */
	public void onAttached(com.belnevo.pelvorix.desktop.internal.ChartContext pAmbient) { propagateOwner(pAmbient); }

	/**
	 * Stores the owner first, then applies it to every current item; a null owner is passed to
	 * each item as well.
	 */
	protected void propagateOwner(ChartHost2 pAmbient)
	{
		this.ambient = pAmbient;
		Enumerator vIterator = getEnumerator();
		try
		{
			while (Boolean.areEqual(vIterator.moveNext(), new Boolean(true)).mValue)
			{
				ChartUtil.applyToContainer(vIterator.getCurrent(), pAmbient);
			}
		}
		finally
		{
		}
	}

	public Boolean isActive()
	{
		return Object.notEqual(this.ambient, (ChartHost2) null);
	}

	public Object getState()
	{
		return (Object) this.ambient;
	}

	/**
	 * pState must be a ChartHost2 or null; anything else makes the cast throw ClassCastException.
	 */
	public void setValue(Object pState)
	{
		onEvent((ChartHost2) pState);
	}


	public void copyTo(Array pArray, Int32 pIndex)
	{
		Int32 vIndex = pIndex.copyValue();
		this.items.copyTo(pArray, vIndex);
	}

	public Enumerator getEnumerator()
	{
		return this.items.getEnumerator();
	}


	/**
	 * Updates only items that implement Updatable and skips the rest.
	 */
	public void updateItems()
	{
		Enumerator vIterator = getEnumerator();
		try
		{
			while (Boolean.areEqual(vIterator.moveNext(), new Boolean(true)).mValue)
			{
				Object vItem = vIterator.getCurrent();
				Updatable vDataRefe = (Updatable)(vItem instanceof Updatable ? vItem : null);
				if (Object.notEqual(vDataRefe, (Updatable) null).mValue) {
					vDataRefe.updateItems();
				}
			}
		}
		finally
		{
		}
	}


	/** The chart disposes its collections (Renderable): the items that hold resources are disposed, as the server core's collections do. */
	public void dispose()
	{
		// Items stay in the list and the owner stays set after each item is disposed.
		Enumerator vIterator = getEnumerator();
		while (Boolean.areEqual(vIterator.moveNext(), new Boolean(true)).mValue)
		{
			Object vItem = vIterator.getCurrent();
			if (vItem instanceof com.belnevo.sfxnet.internal.Disposable)
				((com.belnevo.sfxnet.internal.Disposable) vItem).dispose();
		}
	}


	protected abstract Object createItem();


	protected void requestRepaint()
	{
		if (Object.notEqual(this.ambient, (ChartHost2) null).mValue) {
			this.ambient.refresh();
		}
	}

	/**
	 * Unlike requestRepaint, this passes a copy of the flags to requestRepaint2.
	 */
	protected void requestRepaintFlags(RepaintFlags.Underlying pRepaintFlags)
	{
		if (Object.notEqual(this.ambient, (ChartHost2) null).mValue) {
			this.ambient.requestRepaint2(pRepaintFlags.copy());
		}
	}


	/**
	 * The owner is applied before the index is reported. An index of -1 is still sent when
	 * tracking is on.
	 */
	protected void attachItem(Object pItem, Int32 pIndex)
	{
		if (Object.notEqual(this.ambient, (ChartHost2) null).mValue) {
			ChartUtil.applyToContainer(pItem, this.ambient);
		}
		if (this.trackIndices.mValue) {
			trackIndex(pItem, pIndex.copyValue());
		}
	}

	private static void trackIndex(Object pItem, Int32 pIndex)
	{
		IndexNotifier vItem;
		vItem = pItem instanceof IndexNotifier ? (IndexNotifier)pItem : null;
		if (Object.notEqual(vItem, (IndexNotifier) null).mValue) {
			vItem.onIndexChanged(pIndex.copyValue());
		}
	}


	/**
	 * When the item is absent, the index is negative, so nothing is removed and no repaint is
	 * asked for.
	 */
	protected void removeItem(Object pItem)
	{
		Int32 vIndex = this.items.indexOf(pItem).copyValue();
		if (Int32.greaterOrEqual(vIndex, new Int32(0)).mValue) {
			removeAt(vIndex.copyValue());
		}
	}

	protected void Add(Object pItem)
	{
		// Attached with the current count, which is the index the item gets once appended: with
		// three items, the new one is told 3.
		attachItem(pItem, getCount().copyValue());
		this.items.add(pItem);
		requestRepaintFlags(this.repaintFlags.copy());
	}

	protected void addRange(NetCollection pItems)
	{
		Int32 vCount = getCount().copyValue();
		// pItems must also be a NetEnumerable or the cast throws. It is read here for attaching
		// and then passed whole to the list's addRange.
		Enumerator vIterator = ((NetEnumerable) pItems).getEnumerator();
		try
		{
			while (Boolean.areEqual(vIterator.moveNext(), new Boolean(true)).mValue) {
				// Indices run on from the current count: adding three items to a list of two gives
				// them 2, 3 and 4.
				attachItem(vIterator.getCurrent(), Int32.postIncrement(vCount).copyValue());
			}
		}
		finally {
		}
		this.items.addRange(pItems);
		requestRepaintFlags(this.repaintFlags.copy());
	}

	/** Inserts the item at the index; the collections that handle each insertion override this. */
	protected void insert(Object pItem, Int32 pIndex) { insertItem(pIndex, pItem); }

	protected void insertItem(Int32 pIndex, Object pItem)
	{
		// attached with index -1; the real indices are assigned below
		attachItem(pItem, Int32.negate(new Int32(1)).copyValue());

		// Renumbers from pIndex to the end, which covers the new item and every item it pushed
		// right. Inserting x at 1 into [a, b, c] tells x 1, b 2 and c 3, and then tells x 1 once
		// more.
		this.items.insert(pIndex.copyValue(), pItem);
		if (this.trackIndices.mValue)
		{
			Int32 vI = pIndex.copyValue();
			while (Int32.lessThan(vI, this.items.getCount()).mValue)
			{
				trackIndex(this.items.getItemObject(vI.copyValue()), vI.copyValue());
				Int32.postIncrement(vI);
			}
			trackIndex(pItem, pIndex.copyValue());
		}
		requestRepaintFlags(this.repaintFlags.copy());
	}

	/**
	 * Copies this collection's items into pItems from pIndex on; the collection itself is not
	 * changed.
	 */
	protected void insertArray(Object[] pItems, Int32 pIndex)
	{
		Int32 vIndex = pIndex.copyValue();
		this.items.copyTo(Array.wrap((java.lang.Object) pItems), vIndex);
	}

	/**
	 * Appends without attaching, index tracking or repaint.
	 */
	protected void setItems(ICollection pItems)
	{
		this.items.addRange(pItems);
	}


	/**
	 * Orders the items with the comparer; no attaching, index tracking or repaint happens here.
	 */
	protected void sort(com.belnevo.sfxnet.internal.IComparer pComparer)
	{
		this.items.sort(pComparer);
	}

	public void clearItems()
	{
		// Removed items are not notified and keep their owner and last index.
		this.items.Clear();
		requestRepaintFlags(this.repaintFlags.copy());
	}

	public void removeAt(Int32 pIndex)
	{
		Int32 vIndex = pIndex.copyValue();
		this.items.removeAt(vIndex);
		// Renumbers the items that moved left: removing index 1 from [a, b, c, d] tells c 1 and d
		// 2. The removed item is told nothing.
		if (this.trackIndices.mValue)
		{
			Int32 vI = pIndex.copyValue();
			while (Int32.lessThan(vI, this.items.getCount()).mValue)
			{
				trackIndex(this.items.getItemObject(vI.copyValue()), vI.copyValue());
				Int32.postIncrement(vI);
			}
		}
		requestRepaintFlags(this.repaintFlags.copy());
	}


	public Int32 indexOf(Object pItem)
	{
		return this.items.indexOf(pItem);
	}

	public Boolean contains(Object pItem)
	{
		return this.items.contains(pItem);
	}


	@Override
	public Object assignFrom(Object pSource)
	{
		super.assignFrom((RequiresAmbientCollection) pSource);
		RequiresAmbientCollection vSource = (RequiresAmbientCollection)pSource;
		this.ambient = vSource.ambient;
		// The list object is shared, not copied, so later changes made through either collection
		// show in both.
		this.items = vSource.items;
		this.trackIndices.set(vSource.trackIndices);
		this.repaintFlags.copyFrom(vSource.repaintFlags);
		return this;
	}

	@Override
	public void initializeFields()
	{
		super.initializeFields();
		resetState();
	}

	/**
	 * Replaces the two flag fields with fresh defaults and leaves the list and owner as they are.
	 */
	public void resetState()
	{
		this.trackIndices = new Boolean();
		this.repaintFlags = new RepaintFlags.Underlying();
	}


	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}


	/**
	 * Serializable holder of a collection; its toArray reads the owner's list at the time of the
	 * call.
	 */
	private static class ItemSnapshot
		extends Object
		implements Serializable
	{
		private RequiresAmbientCollection owner;

		private static final long serialVersionUID = -127259494;

		public ItemSnapshot(RequiresAmbientCollection pOwner)
		{
			owner = null;

			owner = pOwner;
		}

		public Object[] toArray()
		{
			// Returns null, not an empty array, when the owner's list is null.
			if (ArrayList.areEqual(this.owner.items, (ArrayList) null).mValue) {
				return null;
			}
			return this.owner.items.toArray();
		}

		@Override
		public Object assignFrom(Object pSource)
		{
			super.assignFrom((ItemSnapshot) pSource);

			ItemSnapshot vSource = (ItemSnapshot)pSource;
			this.owner = vSource.owner;
			return this;
		}

		private void writeObject(ObjectOutputStream pOut)
			throws IOException
		{
			// Writes a zero byte before the owner. readObject reads and discards that byte, so the
			// two must keep the same order.
			pOut.write(0);
			pOut.writeObject(this.owner);
		}

		private void readObject(ObjectInputStream pIn)
			throws IOException, ClassNotFoundException
		{
			int vRecordId = 0;
			vRecordId = pIn.readByte();
			this.owner = ((RequiresAmbientCollection)pIn.readObject());
		}
	}

	/**
	 * The owner is neither written nor read, so a read collection has no owner, and isActive gives
	 * false until setOwner or propagateOwner runs.
	 */
	private void writeObject(ObjectOutputStream pOut)
		throws IOException
	{
		pOut.write(0);
		pOut.writeObject(this.items);
		pOut.writeObject(this.trackIndices);
		pOut.writeObject(this.repaintFlags);
	}

	private void readObject(ObjectInputStream pIn)
		throws IOException, ClassNotFoundException
	{
		int vRecordId = 0;
		vRecordId = pIn.readByte();
		// resetState runs first; the three fields read next replace its defaults, in the order
		// writeObject wrote them.
		resetState();
		this.items = ((ArrayList)pIn.readObject());
		this.trackIndices = ((Boolean)pIn.readObject());
		this.repaintFlags = ((RepaintFlags.Underlying)pIn.readObject());
	}
}
