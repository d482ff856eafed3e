/*
 * Stores PointAttributes in a Hashtable keyed by PointKey(series index, point index), where series
 * index -1 holds entries for a point index on its own. putPointAttributes is the shared write
 * path: it registers the value with the owner, stamps the indices into it, stores it or removes
 * the key when the value is null, then invalidates the owner. getPointAttributes creates and
 * stores an entry on a miss, and the IIndexedStore members expose the table as a two-index store
 * named series and point. ItemSnapshot copies the entries into a PointData array.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.CollectionBase;
import com.belnevo.sfxnet.internal.DictionaryEntry;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICollection;

public final class PointAttributesCollection extends CollectionBase implements IIndexedStore, Attachable, ICollection, AdornmentBase
{
	/**
	 * May be null, and then BarRegistry registration and every invalidation are skipped.
	 */
	private ChartModel owner = (ChartModel) null;
	/**
	 * Never holds null values, because putting null removes the key.
	 */
	private Hashtable attributesTable = (Hashtable) null;

	public PointAttributesCollection()
	{
		attributesTable = new Hashtable();
	}
	
	public PointAttributesCollection(ChartModel model)
	{
		attributesTable = new Hashtable();
		owner = model;
	}

	public Object getSyncRoot()
	{
		return attributesTable.getSyncRoot();
	}

	public Boolean isSynchronized()
	{
		return attributesTable.isSynchronized();
	}
	
	public Int32 getCount()
	{
		return attributesTable.getCount();
	}

	/**
	 * Get-or-create: on a miss a new PointAttributes for owner is stored through
	 * putPointAttributes, which also invalidates. Calling (0,5) twice therefore returns the same
	 * object, and only the first call changes the table.
	 */
	public PointAttributes getPointAttributes(Int32 seriesIndex, Int32 pointIndex)
	{
		PointKey key = new PointKey(seriesIndex.copy(), pointIndex.copy());

		PointAttributes pa = (PointAttributes) attributesTable.getItem(key);
		if (PointAttributes.notEqual(pa, (PointAttributes) null).mValue)
			return pa;

		pa = new PointAttributes(owner);
		putPointAttributes(seriesIndex.copy(), pointIndex.copy(), pa);	
		return (PointAttributes) pa;
	}

	public void setPointAttributes(Int32 seriesIndex, Int32 pointIndex, PointAttributes pointAttributes)
	{
		putPointAttributes(seriesIndex.copy(), pointIndex.copy(), pointAttributes);
		// This invalidation adds Invalidate and LegendBox on top of the AttributesChanged one that
		// putPointAttributes already sent.
		if (com.belnevo.sfxnet.System.Object.notEqual(owner, (ChartModel) null).mValue)
			owner.invalidate(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.LegendBox.mUnderlyingValue).copy());
	}

	public PointAttributes getItemPointAttributes(Int32 pointIndex)
	{
		// Series index -1 is the key used for a point on its own.
		return getPointAttributes(Int32.negate(new Int32(1)).copy(), pointIndex.copy());
	}

	public void setItemPointAttributes(Int32 pointIndex, PointAttributes pointAttributes)
	{
		setPointAttributes(Int32.negate(new Int32(1)).copy(), pointIndex.copy(), pointAttributes);
	}	

	/**
	 * Each stored value must implement Attachable, or the cast throws ClassCastException partway
	 * through the loop.
	 */
	public void setOwner(ChartModel model)
	{
		owner = model;
		
		if (Hashtable.notEqual(attributesTable, (Hashtable) null).mValue)
		{
			try
			{
				Enumerator enumerator = ((ICollection) attributesTable).getEnumerator();
				while (Boolean.equalTo(enumerator.moveNext(), new Boolean(true)).mValue)
				{
					((Attachable) ((DictionaryEntry) enumerator.getCurrent()).getValue()).setOwner(owner);
				}
			}
			catch (Throwable __t__) { throw __t__; }
		}
	}

	public void refresh()
	{
		if (Hashtable.notEqual(attributesTable, (Hashtable) null).mValue)
		{
			try
			{
				Enumerator enumerator = ((ICollection) attributesTable).getEnumerator();
				while (Boolean.equalTo(enumerator.moveNext(), new Boolean(true)).mValue)
				{
					((AdornmentBase) ((DictionaryEntry) enumerator.getCurrent()).getValue()).refresh();
				}
			}
			catch (Throwable __t__) { throw __t__; }
		}
	}

	public void invalidate(RepaintFlags.Underlying repaintFlags)
	{
		if (com.belnevo.sfxnet.System.Object.notEqual(owner, (ChartModel) null).mValue)
		{
			owner.invalidate(repaintFlags.copy());		
		}
	}

	public Boolean hasAttributeFor(Int32 seriesIndex, Int32 pointIndex, AttributeFilter filter)
	{
		// First checks the series -1 entry for this point, then the entry for the given series,
		// and ORs the two results. If (-1,3) matches and (2,3) does not, hasAttributeFor(2,3,f) is
		// true.
		PointKey key = new PointKey(Int32.negate(new Int32(1)).copy(), pointIndex.copy());
		Boolean found = new Boolean(false);

		PointAttributes pa = (PointAttributes) attributesTable.getItem(key);
		if (PointAttributes.notEqual(pa, (PointAttributes) null).mValue
			)
		{
			found.assign(pa.matchesFilter(filter));
		}
		
		// The same key object is retargeted to the specific series for the second lookup.
		key.seriesIndex.assign(seriesIndex);
		pa = (PointAttributes) attributesTable.getItem(key);
		if (PointAttributes.notEqual(pa, (PointAttributes) null).mValue)
		{
			found.assign(new Boolean(pa.matchesFilter(filter).mValue || found.mValue));
		}

		return found;
	}

	/**
	 * Unlike getPointAttributes, a miss returns null and adds nothing.
	 */
	public PointAttributes findPointAttributes(Int32 seriesIndex, Int32 pointIndex)
	{
		PointKey key = new PointKey(seriesIndex.copy(), pointIndex.copy());
		return (PointAttributes) attributesTable.getItem(key);
	}

	public void putPointAttributes(Int32 seriesIndex, Int32 pointIndex, PointAttributes pa)
	{
		// Storing under an existing key replaces the old value, and null removes the key instead.
		PointKey key = new PointKey(seriesIndex.copy(), pointIndex.copy());
		if (PointAttributes.notEqual(pa, (PointAttributes) null).mValue)
		{
			if (com.belnevo.sfxnet.System.Object.notEqual(owner, (ChartModel) null).mValue)
				BarRegistry.register(pa, owner);

			pa.setSeriesIndex(seriesIndex);
			pa.setPointIndex(pointIndex);

			attributesTable.setItem(key, (PointAttributes) pa);
		}
		else
			attributesTable.remove(key);

		// Both the store and the remove branch end with an AttributesChanged invalidation.
		invalidate(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());	
	}

	/**
	 * True when every stored value is null or has the attribute. An empty table gives 0 == 0 and
	 * returns true.
	 */
	public Boolean countMatching(AttributeCode.Underlying underlyingCode)
	{
		PointAttributes pa = (PointAttributes) null;
		Int32 matched = new Int32(0);

		try
		{
			Enumerator enumerator = ((ICollection) attributesTable).getEnumerator();
			while (Boolean.equalTo(enumerator.moveNext(), new Boolean(true)).mValue)
			{
				pa = (PointAttributes) ((DictionaryEntry) enumerator.getCurrent()).getValue();
				if (PointAttributes.areEqual(pa, (PointAttributes) null).mValue || (pa.hasAttribute(underlyingCode.copy()).mValue))
					Int32.increment(matched);
			}
		}
		catch (Throwable __t__) { throw __t__; }

		return Int32.equalTo(matched, attributesTable.getCount());
	}

	public Enumerator getEnumerator()
	{
		return attributesTable.getEnumerator();
	}

	public void copyTo(Array objects, Int32 index)
	{
		attributesTable.copyTo(objects, index.copy());
	}

	/**
	 * Fills the array from index onward in the table's enumeration order, and a short array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void copyTo(PointAttributes[] points, Int32 index)
	{
		int i = index.mValue;
		Enumerator enumerator = ((ICollection) attributesTable).getEnumerator();
		while (Boolean.equalTo(enumerator.moveNext(), new Boolean(true)).mValue)
		{
			points[i] = (PointAttributes) ((DictionaryEntry) enumerator.getCurrent()).getValue();
			i++;
		}
	}

	public Int32 indexOf(NameArray names)
	{
		// Names the two dimensions and returns their count.
		names.names = new String[] { new String("series"), new String("point") };
		return new Int32(2);
	}

	/**
	 * indexes[0] is the series and indexes[1] the point, and a null value removes that entry.
	 */
	public void setValues(Int32[] indexes, Object value)
	{
		PointAttributes pointAttributes = (PointAttributes) value;

		this.putPointAttributes(indexes[0].copy(), indexes[1].copy(), pointAttributes);
	}

	public void add(IndexedEntry indexedEntry)
	{
		// A null key yields a null value and a new two-element index array. Otherwise the key is
		// expected to be a DictionaryEntry, whose value and PointKey indices are copied out.
		if (com.belnevo.sfxnet.System.Object.areEqual(indexedEntry.key, (Object) null).mValue)
		{
			indexedEntry.value = (Object) null;
			indexedEntry.indexes = Int32.newArray(new Int32(2));
		}
		else
		{
			DictionaryEntry entry = ((DictionaryEntry) indexedEntry.key).copy();
			indexedEntry.value = entry.getValue();
			PointKey key = (PointKey) entry.getKey();
			indexedEntry.indexes = new Int32[]{ key.seriesIndex, key.pointIndex };
		}
	}

	public Object getValues(Int32[] indexes)
	{
		// Goes through getPointAttributes, so reading a missing position creates and stores an
		// entry.
		Object pointAttributes = (Object) this.getPointAttributes(indexes[0].copy(), indexes[1].copy());
		return pointAttributes;
	}

	public void Clear()
	{
		// Empties the table without calling invalidate, unlike putPointAttributes.
		attributesTable.Clear();
	}

	@Override
	public Object copyFrom(Object value)
	{
		super.copyFrom((PointAttributesCollection) value);

		owner = ((PointAttributesCollection) value).owner;
		// The Hashtable object is shared with the source, so a later put on either collection
		// shows in both.
		attributesTable = ((PointAttributesCollection) value).attributesTable;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	public static class ItemSnapshot extends com.belnevo.sfxnet.System.Object
	{
		public ItemSnapshot(PointAttributesCollection collection)
		{
			this.collection = collection;
		}

		public PointData[] snapshot()
		{
			Hashtable hashtable = collection.attributesTable;

			// The array is sized to the count and filled from the last slot downward. With 3 keys,
			// the first key enumerated lands in slot 2 and the last in slot 0.
			PointData[] items = new PointData[hashtable.getCount().mValue];
			Int32 index = Int32.subtract(new Int32(items.length), new Int32(1)).copy();
			
			try
			{
				Enumerator enumerator = ((ICollection) hashtable.getKeys()).getEnumerator();
				while (Boolean.equalTo(enumerator.moveNext(), new Boolean(true)).mValue)
				{
					com.belnevo.sfxnet.System.Object entryKey = enumerator.getCurrent();
					items[index.mValue] = new PointData(hashtable, (PointKey)entryKey, (PointAttributes)hashtable.getItem(entryKey));

					Int32.decrement(index);
				}

				return items;
			}
			catch(Throwable __t__) { throw __t__; }
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super.copyFrom((ItemSnapshot) value);
			collection = ((ItemSnapshot) value).collection;

			return this;
		}

		private PointAttributesCollection collection = (PointAttributesCollection) null;
	}

}
