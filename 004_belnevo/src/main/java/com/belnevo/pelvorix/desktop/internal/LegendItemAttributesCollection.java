/*
 * Maps keys made of a chart item and an index to LegendItemAttributes objects in a hashtable, and
 * passes the owning chart host to each attributes object so its setters can request repaints.
 * Index -1 stands for attributes of the whole item. Indexer callers address entries by a pair of
 * integers: a position in the owner's series array and an item index. While there is no owner,
 * those pairs are stored as raw wrapped arrays and keysNeedConversion is set. onEvent then
 * rewrites them into ItemKey keys and hands the owner to every value. OrderIndexComparer sorts
 * items by their whole-item order index, and removeAt renumbers an item's later entries so they
 * stay contiguous.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.Serializable;

public class LegendItemAttributesCollection extends com.belnevo.sfxnet.System.Object implements DrawListener, ChartIndexer, com.belnevo.sfxnet.internal.NetCollection, Serializable {
	private ChartHost2 owner = (ChartHost2)null;
	private Hashtable items = (Hashtable)null;
	/**
	 * Set by toKey whenever it has to store a raw index array because no owner is known; cleared
	 * once onEvent has converted the keys.
	 */
	private com.belnevo.sfxnet.System.Boolean keysNeedConversion = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * Two keys are equal only when both the item (by equalsBoxed) and the index match. The hash xors
	 * both, so equal keys hash alike.
	 */
	private static class ItemKey extends com.belnevo.sfxnet.System.Object implements Serializable {
		private ChartContract item = (ChartContract)null;
		private Int32 index = new Int32(0);

		public ItemKey(ChartContract item, Int32 index) {
			this.item = item;
			this.index.assign(index);
		}
		public ChartContract getItem() {
			return this.item;
		}
		public Int32 getIndex() {
			return this.index;
		}
		/**
		 * The other key's item is compared with this one's through netEquals, and the indices with
		 * Int32.equalTo; any other object type gives false.
		 */
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj) {
			final com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey itemKey = obj instanceof LegendItemAttributesCollection.ItemKey ? (LegendItemAttributesCollection.ItemKey)obj : (LegendItemAttributesCollection.ItemKey)null;
			if(com.belnevo.sfxnet.System.Object.notEqualOp(itemKey, (LegendItemAttributesCollection.ItemKey)null).mValue) {
				return new com.belnevo.sfxnet.System.Boolean(((com.belnevo.sfxnet.System.Object)itemKey.item).netEquals((com.belnevo.sfxnet.System.Object)this.item).mValue && Int32.equalTo(itemKey.index, this.index).mValue);
			} else {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
		}
		public Int32 getHashCodeValue() {
			return com.belnevo.sfxnet.System.Int32.xor(((com.belnevo.sfxnet.System.Object)this.item).getHashCodeValue(), this.index.getHashValue());
		}
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
			super.copyFrom((LegendItemAttributesCollection.ItemKey)object);
			this.item = ((LegendItemAttributesCollection.ItemKey)object).item;
			this.index.assign(((LegendItemAttributesCollection.ItemKey)object).index);
			return this;
		}
		@Override
		public void reinitialize() {
			super.reinitialize();
			this.reset();
		}
		/**
		 * Only the index is reset; the item reference is kept.
		 */
		public void reset() {
			this.index = new Int32();
		}
		
		private static final long serialVersionUID = 1814747522L;
		private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
			stream.write(0);
			stream.writeObject(this.item);
			stream.writeObject(this.index);
		}
		private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
			stream.readByte();
			this.reset();
			this.item = (ChartContract)stream.readObject();
			this.index = (Int32)stream.readObject();
		}
	}
	/**
	 * Orders chart items by the order index of their whole-item attributes, looked up through the
	 * collection's get(item), so the index -1 entry. An item without attributes, or an object that
	 * is not a ChartContract (looked up as null), counts as -1. Example: order 3 against no
	 * attributes gives 3 - (-1) = 4, so the attributed item sorts after.
	 */
	private static class OrderIndexComparer extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.IComparer, Serializable {
		private com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection collection = (com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection)null;

		public OrderIndexComparer(com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection collection) {
			this.collection = collection;
		}
		public Int32 compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y) {
			final LegendItemAttributes attrX = this.collection.get((x instanceof ChartContract ? (ChartContract)x : (ChartContract)null));
			final LegendItemAttributes attrY = this.collection.get((y instanceof ChartContract ? (ChartContract)y : (ChartContract)null));
			Int32 indexX = com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)).copy();
			if(LegendItemAttributes.notEqualOp(attrX, (LegendItemAttributes)null).mValue) {
				indexX.assign(attrX.getOrderIndex());
			}
			Int32 indexY = com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)).copy();
			if(LegendItemAttributes.notEqualOp(attrY, (LegendItemAttributes)null).mValue) {
				indexY.assign(attrY.getOrderIndex());
			}
			return Int32.subtract(indexX, indexY);
		}
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
			super.copyFrom((LegendItemAttributesCollection.OrderIndexComparer)object);
			this.collection = ((LegendItemAttributesCollection.OrderIndexComparer)object).collection;
			return this;
		}
		
		private static final long serialVersionUID = -224329851L;
		private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
			stream.write(0);
			stream.writeObject(this.collection);
		}
		private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
			stream.readByte();
			this.collection = (com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection)stream.readObject();
		}
	}

	public LegendItemAttributesCollection() {
		this((ChartHost2)null);
	}
	/**
	 * The owner may be null here; keys added through the indexer are then kept raw until onEvent
	 * supplies one.
	 */
	public LegendItemAttributesCollection(ChartHost2 owner) {
		this.owner = owner;
		this.items = new Hashtable();
	}
	public Int32 getCount() {
		return this.items.getCount();
	}
	public com.belnevo.sfxnet.System.Object getSyncRoot() {
		return this.items.getSyncRoot();
	}
	public com.belnevo.sfxnet.System.Boolean isSynchronized() {
		return this.items.isSynchronized();
	}
	/**
	 * A lookup miss creates fresh attributes with the constructor defaults and stores them through
	 * attach, so the new object is given the current owner.
	 */
	private LegendItemAttributes getOrCreateValue(com.belnevo.sfxnet.System.Object obj) {
		LegendItemAttributes attr1 = (LegendItemAttributes)this.items.get(obj);
		if(LegendItemAttributes.equalOp(attr1, (LegendItemAttributes)null).mValue) {
			attr1 = new LegendItemAttributes();
			this.attach(obj, attr1);
		}
		return attr1;
	}
	/**
	 * The index is copied so the stored key does not share the caller's Int32 object.
	 */
	public LegendItemAttributes getOrCreate(ChartContract item, Int32 index) {
		return this.getOrCreateValue((new com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey(item, index.copy())));
	}
	/**
	 * A null attr removes the key; otherwise attach replaces any existing value for the same item
	 * and index.
	 */
	public void set(ChartContract item, Int32 index, LegendItemAttributes attr) {
		final com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey itemKey = new com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey(item, index.copy());
		if(LegendItemAttributes.equalOp(attr, (LegendItemAttributes)null).mValue) {
			this.items.remove(itemKey);
		} else {
			this.attach(itemKey, attr);
		}
	}
	/**
	 * Index -1 addresses the whole-item attributes of item.
	 */
	public LegendItemAttributes getOrCreate(ChartContract item) {
		return this.getOrCreate(item, com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)).copy());
	}
	public void set(ChartContract item, LegendItemAttributes attr) {
		this.set(item, com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)).copy(), attr);
	}
	/**
	 * The keys are converted first, because toKey only builds ItemKey keys once this.owner is set;
	 * after that, every stored value receives the new owner.
	 */
	public void onEvent(ChartHost2 owner) {
		this.owner = owner;
		if(this.keysNeedConversion.mValue) {
			// Keys stored as raw index arrays while there was no owner; turn them into item keys now.
			final com.belnevo.sfxnet.internal.NetEnumerable oldItems = this.items;
			this.items = new Hashtable();
			try {
				for(final com.belnevo.sfxnet.internal.Enumerator enumerator = oldItems.getEnumerator(); com.belnevo.sfxnet.System.Boolean.equalTo(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;) {
					final com.belnevo.sfxnet.internal.HashEntry entry = (com.belnevo.sfxnet.internal.HashEntry)enumerator.getCurrent();
					// Keys that are already ItemKey are copied across unchanged; only wrapped
					// index arrays go through toKey.
					if(entry.getKey() instanceof LegendItemAttributesCollection.ItemKey) {
						this.items.set(entry.getKey(), entry.getValue());
						continue;
					}
					final Int32[] indices = (Int32[])(Int32[])Array.unwrap((Array)entry.getKey());
					this.items.set(this.toKey(indices), entry.getValue());
				}
			} finally {
			}
			this.keysNeedConversion = new com.belnevo.sfxnet.System.Boolean(false);
		}
		try {
			// Each value is cast to DrawListener, so every stored value must implement it,
			// including values placed through setValues.
			for(final com.belnevo.sfxnet.internal.Enumerator iter = ((com.belnevo.sfxnet.internal.NetEnumerable)this.items).getEnumerator(); com.belnevo.sfxnet.System.Boolean.equalTo(iter.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;) {
				final com.belnevo.sfxnet.internal.HashEntry de = (com.belnevo.sfxnet.internal.HashEntry)iter.getCurrent();
				((DrawListener)de.getValue()).onEvent(owner);
			}
		} finally {
		}
	}
	public com.belnevo.sfxnet.internal.IComparer getComparer() {
		return new com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.OrderIndexComparer(this);
	}
	/**
	 * Entries come back as HashEntry pairs in hashtable order, not sorted by order index.
	 */
	public Enumerator getEnumerator() {
		return this.items.getEnumerator();
	}
	public void copyTo(Array array, Int32 index) {
		this.items.copyTo(array, index.copy());
	}
	public void copyTo(final PointAttributes[] array, Int32 index) {
		this.items.copyTo(com.belnevo.sfxnet.System.Array.wrap((Object)array), index.copy());
	}
	/**
	 * Names the two indexer arguments, list and index, matching the two-element arrays that
	 * setValues, getValues and toKey take.
	 */
	public Int32 lookupIndex(ChartIndexer.NameList nameList) {
		nameList.names = new com.belnevo.sfxnet.System.String[]{new com.belnevo.sfxnet.System.String("list"), new com.belnevo.sfxnet.System.String("index")};
		return new com.belnevo.sfxnet.System.Int32(2);
	}
	/**
	 * Unlike set, the value is stored without attach, so it does not receive the owner until the
	 * next onEvent.
	 */
	public void setValues(Int32[] indices, com.belnevo.sfxnet.System.Object value) {
		final com.belnevo.sfxnet.System.Object itemKey = this.toKey(indices);
		this.items.set(itemKey, value);
	}
	/**
	 * A null entry key gives an empty tag and a new two-element index array. Otherwise entry.key
	 * must be a HashEntry from this table with an ItemKey key, and its indices come from
	 * toIndices, which can be null.
	 */
	public void add(ChartIndexer.IndexEntry entry) {
		if(com.belnevo.sfxnet.System.Object.equalOp(entry.key, (com.belnevo.sfxnet.System.Object)null).mValue) {
			entry.tag = (com.belnevo.sfxnet.System.Object)null;
			entry.indices = com.belnevo.sfxnet.System.Int32.newArray(new com.belnevo.sfxnet.System.Int32(2));
		} else {
			final com.belnevo.sfxnet.internal.HashEntry dictEntry = ((com.belnevo.sfxnet.internal.HashEntry)entry.key).copy();
			entry.tag = dictEntry.getValue();
			entry.indices = this.toIndices((com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey)dictEntry.getKey());
		}
	}
	/**
	 * Creates attributes on a miss, like getOrCreate; without an owner, the new entry is stored
	 * under a raw index array.
	 */
	public com.belnevo.sfxnet.System.Object getValues(Int32[] indices) {
		return this.getOrCreateValue(this.toKey(indices));
	}
	/**
	 * With an owner, {2, 5} becomes ItemKey(owner.getSeries()[2], 5), so indices[0] must lie
	 * inside the series array. Without an owner, the array itself is wrapped and used as the key.
	 */
	private com.belnevo.sfxnet.System.Object toKey(Int32[] indices) {
		if(com.belnevo.sfxnet.System.Object.notEqualOp(this.owner, (ChartHost2)null).mValue) {
			final ChartHost3 series = this.owner.getSeries()[indices[0].mValue];
			return new com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey(series, indices[1].copy());
		} else {
			// No owner yet: keep the raw indices until one is set.
			this.keysNeedConversion = new com.belnevo.sfxnet.System.Boolean(true);
			return (com.belnevo.sfxnet.System.Object)Array.wrap((Object)indices);
		}
	}
	/**
	 * The reverse of toKey, and it requires an owner. It searches the series array linearly for
	 * the key's item with Object.equalOp. Example: item found at position 1 with key index 4 gives
	 * {1, 4}; an item not in the series gives null.
	 */
	private Int32[] toIndices(com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey itemKey) {
		com.belnevo.sfxnet.internal.Assertions.check(com.belnevo.sfxnet.System.Object.notEqualOp(this.owner, (ChartHost2)null).copy());
		final ChartHost3[] series = this.owner.getSeries();
		final ChartContract series1 = itemKey.getItem();
		final Int32 seriesIndex = com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)).copy();
		for(Int32 i = new Int32(0); Int32.lessThan(i, new Int32(series.length)).mValue; Int32.increment(i)) {
			if(com.belnevo.sfxnet.System.Object.equalOp(series[i.mValue], (ChartHost3)series1).mValue) {
				seriesIndex.assign(i);
				break;
			}
		}
		if(Int32.greaterOrEqual(seriesIndex, new Int32(0)).mValue) {
			final Int32[] indices = com.belnevo.sfxnet.System.Int32.newArray(new com.belnevo.sfxnet.System.Int32(2));
			indices[0].assign(seriesIndex);
			indices[1].assign(itemKey.getIndex());
			return indices;
		} else {
			return (Int32[])null;
		}
	}
	/**
	 * The owner is applied to attr before it is stored, so the attributes can request repaints as
	 * soon as they are reachable.
	 */
	private void attach(com.belnevo.sfxnet.System.Object obj, LegendItemAttributes attr) {
		ChartUtil.applyToContainer(attr, this.owner);
		this.items.set(obj, attr);
	}
	/**
	 * Never creates anything; returns null when no entry exists for this item and index.
	 */
	public LegendItemAttributes get(ChartContract item, Int32 index) {
		return (LegendItemAttributes)this.items.get(new com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey(item, index.copy()));
	}
	public LegendItemAttributes get(ChartContract item) {
		return this.get(item, com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)).copy());
	}
	/**
	 * The legend box asks with its item lists; only a list that is a legend-box item list can have
	 * attributes, any other gets none.
	 */
	public LegendItemAttributes get(AxisHost item, Int32 index) {
		return item instanceof ChartContract ? this.get((ChartContract)item, index) : (LegendItemAttributes)null;
	}
	public LegendItemAttributes get(AxisHost item) {
		return item instanceof ChartContract ? this.get((ChartContract)item) : (LegendItemAttributes)null;
	}
	/**
	 * The legend box's added entries: the item lists that list nothing in the legend by themselves
	 * but whose whole-list attributes are visible; the legend lists them after the chart's own.
	 */
	public com.belnevo.sfxnet.System.Collections.ArrayList getEntries() {
		final com.belnevo.sfxnet.System.Collections.ArrayList entries = new com.belnevo.sfxnet.System.Collections.ArrayList();
		for(final Enumerator enumerator = this.items.getEnumerator(); enumerator.moveNext().mValue;) {
			final com.belnevo.sfxnet.internal.HashEntry entry = (com.belnevo.sfxnet.internal.HashEntry)enumerator.getCurrent();
			final com.belnevo.sfxnet.System.Object key = entry.getKey();
			// Only whole-item keys (index -1) qualify, and only when the item is an AxisHost, is
			// not attached to the legend, and its attributes are visible.
			if(key instanceof ItemKey && ((ItemKey)key).getIndex().mValue == -1 && ((ItemKey)key).getItem() instanceof AxisHost
					&& !((AxisHost)((ItemKey)key).getItem()).isLegendAttached().mValue && ((LegendItemAttributes)entry.getValue()).getVisible().mValue)
				entries.add((com.belnevo.sfxnet.System.Object)((ItemKey)key).getItem());
		}
		return entries;
	}
	/**
	 * Drops every entry, including raw keys still waiting for conversion.
	 */
	public void Clear() {
		this.items.Clear();
	}
	/**
	 * Example: removing index 2 of an item that has keys 1, 3 and 4 leaves 1 and moves 3 to 2 and
	 * 4 to 3. The shifted entries are collected before any change, because the table is being
	 * enumerated. All of them are removed before any is re-added, since adding 4 as 3 while the
	 * old key 3 still exists would collide.
	 */
	public void removeAt(ChartContract item, Int32 index) {
		final com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey itemKey = new com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey(item, index.copy());
		this.items.remove(itemKey);
		// Entries of the same item after the removed index move down by one.
		final com.belnevo.sfxnet.System.Collections.ArrayList cancel_list = new com.belnevo.sfxnet.System.Collections.ArrayList();
		try {
			for(final com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.NetEnumerable)this.items).getEnumerator(); com.belnevo.sfxnet.System.Boolean.equalTo(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;) {
				final com.belnevo.sfxnet.internal.HashEntry entry = (com.belnevo.sfxnet.internal.HashEntry)enumerator.getCurrent();
				// Every key is cast to ItemKey here, so this expects the raw index keys to have
				// been converted already.
				final com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey itemKey3 = (com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey)entry.getKey();
				if(com.belnevo.sfxnet.System.Object.equalOp(itemKey3.getItem(), item).mValue && Int32.greaterThan(itemKey3.getIndex(), index).mValue) {
					cancel_list.add((com.belnevo.sfxnet.System.Object)entry.copy());
				}
			}
		} finally {
		}
		try {
			for(final com.belnevo.sfxnet.internal.Enumerator enumerator1 = ((com.belnevo.sfxnet.internal.NetEnumerable)cancel_list).getEnumerator(); com.belnevo.sfxnet.System.Boolean.equalTo(enumerator1.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;) {
				final com.belnevo.sfxnet.internal.HashEntry staleEntry = (com.belnevo.sfxnet.internal.HashEntry)enumerator1.getCurrent();
				this.items.remove(staleEntry.getKey());
			}
		} finally {
		}
		try {
			for(final com.belnevo.sfxnet.internal.Enumerator enumerator2 = ((com.belnevo.sfxnet.internal.NetEnumerable)cancel_list).getEnumerator(); com.belnevo.sfxnet.System.Boolean.equalTo(enumerator2.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;) {
				final com.belnevo.sfxnet.internal.HashEntry shiftedEntry = (com.belnevo.sfxnet.internal.HashEntry)enumerator2.getCurrent();
				final com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey itemKey4 = (com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey)shiftedEntry.getKey();
				this.items.add(new com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.ItemKey(itemKey4.getItem(), Int32.subtract(itemKey4.getIndex(), new com.belnevo.sfxnet.System.Int32(1)).copy()), shiftedEntry.getValue());
			}
		} finally {
		}

	}
	/**
	 * The hashtable reference itself is shared, so both collections then read and change the same
	 * entries.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
		super.copyFrom((LegendItemAttributesCollection)object);
		this.owner = ((LegendItemAttributesCollection)object).owner;
		this.items = ((LegendItemAttributesCollection)object).items;
		this.keysNeedConversion.assign(((LegendItemAttributesCollection)object).keysNeedConversion);
		return this;
	}
	@Override
	public void reinitialize() {
		super.reinitialize();
		this.reset();
	}
	/**
	 * Only the conversion flag is reset; owner and entries stay.
	 */
	public void reset() {
		this.keysNeedConversion = new com.belnevo.sfxnet.System.Boolean();
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
	
	private static final long serialVersionUID = -2045960234L;
	/**
	 * Writes the zero marker byte, the hashtable and the conversion flag, but not the owner. A
	 * deserialized collection needs onEvent before its values can request repaints or its raw keys
	 * are converted.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
		stream.write(0);
		stream.writeObject(this.items);
		stream.writeObject(this.keysNeedConversion);
	}
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
		stream.readByte();
		this.reset();
		this.items = (Hashtable)stream.readObject();
		this.keysNeedConversion = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
	}
}
