/*
 * Keeps CellAttributes keyed by a row and column pair. A row index with column -1 holds attributes
 * for a whole row, and -1 with a column index holds those for a whole column. Lookups create and
 * store an empty entry on a miss, so reads can grow the collection. applyAttributes merges the
 * row, column and exact-cell entries into one result in that order, so the most specific setting
 * wins. The ambient is passed to every stored entry, and the persist methods address entries by
 * two indices named row and column.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.DictionaryEntry;
import com.belnevo.sfxnet.internal.KeyLookup;

public final class CellAttributesCollection 
		extends com.belnevo.sfxnet.internal.BaseAdornment
		implements IRequiresAmbient, IListPersist, 
		com.belnevo.sfxnet.internal.Enumerable {

	private IAmbient ambient;
	/**
	 * Keys are SeriesPointIndex values built from (row, column). A -1 in either position stands
	 * for the whole row or column.
	 */
	private Dictionary<SeriesPointIndex, CellAttributes> cells; 

	public CellAttributesCollection() {
		super();
		this.ambient = null;
		this.cells = null;
		this.cells = new Dictionary();
	}

	public CellAttributesCollection(IAmbient ambient) {
		super();
		this.ambient = null;
		this.cells = null;
		this.cells = new Dictionary();
		this.ambient = ambient;
	}

	public int getCount() {
		// Counts every stored key, including entries created only by lookups.
		return cells.getCount().mValue;
	}

	public boolean isSynchronized() {
		return false;
	}

	public com.belnevo.sfxnet.System.Object syncRoot() {
		return cells;
	}

	public CellAttributes getItemCellAttributes(int index) {
		// Column -1 selects the row-wide entry, the one applyAttributes merges first.
		return getCellAttributes(index, -1);
	}

	public void setItemCellAttributes(int index, CellAttributes value) {
		setCellAttributes(index, -1, value);
	}

	public CellAttributes getCellAttributes(int row, int column) {
		SeriesPointIndex key = new SeriesPointIndex(row, column);
		Dictionary.KeyValuePair lookup = new Dictionary.KeyValuePair(key, null);

		// tryGetEntry reports success and leaves any found value in lookup.value. On a miss that
		// value is discarded and replaced.
		boolean lookupSuccessful = cells.tryGetEntry(lookup).mValue;
		CellAttributes result = (CellAttributes)lookup.value;
		if (!lookupSuccessful)	{
			// The new entry gets the current ambient and is stored. The same instance comes back
			// on the next call, edits to it persist, and getCount rises by one.
			result = new CellAttributes(ambient);
			cells.setItem(key, result);
		}
		return result;
	}


	public void setCellAttributes(int row, int column, CellAttributes value) {
		SeriesPointIndex key = new SeriesPointIndex(row, column);

		// Null removes the key. Any other value takes this collection's ambient and then replaces
		// an existing entry at the same position.
		if (value == null) {
			cells.remove(key);
		} else {
			AmbientUtils.applyAmbient(value, ambient);
			cells.setItem(key, value);
		}
	}

	public boolean applyAttributes(CellAttributes result, int rowIndex, int cellIndex){
		SeriesPointIndex key;
		boolean changed = false;

		// Example: row 2 sets BackColor and cell (2, 5) sets another color. The cell merge runs
		// last, so its color wins, while a row-only setting such as border width survives if the
		// cell leaves it unset.
		key = new SeriesPointIndex(rowIndex, -1);
		if (cells.containsKey(key).mValue) {
			changed = result.mergeFrom((CellAttributes)cells.getItem(key));
		}

		key = new SeriesPointIndex(-1, cellIndex);
		if (cells.containsKey(key).mValue) {
			// mergeFrom sits left of || so it still runs when changed is already true. The result
			// is true when any of the three keys exists.
			changed = result.mergeFrom((CellAttributes)cells.getItem(key)) || changed;
		}

		key = new SeriesPointIndex(rowIndex, cellIndex);
		if (cells.containsKey(key).mValue){
			changed = result.mergeFrom((CellAttributes)cells.getItem(key)) || changed;
		}

		return changed;
	}

	public void setAmbient(IAmbient value) {
		this.ambient = value;
		try {
			// Each stored value is cast to IRequiresAmbient, which CellAttributes implements, so
			// every entry follows the new ambient.
			IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)cells).getEnumerator();
			while (enumerator.moveNext()) {
				((IRequiresAmbient)((DictionaryEntry)enumerator.getCurrent()).getValue()).setAmbient(value);
			}
		}
		finally {
		}
	}

	public void Clear() {
		cells.Clear();
	}

	public void copyTo(CellAttributes[] array, int index) {
		cells.getValues().copyTo(Array.wrap(array), new com.belnevo.sfxnet.System.Int32(index));
	}

	public void saveState(PersistGetArgs args) { getPersistItem(args); }

	public void getPersistItem(PersistGetArgs value) {
		value.value = null;
		// Output starts as null with indices {0, 0}. The caller sees exactly that when item is
		// null or no stored entry matches.
		value.indices = new int[2];

		if (com.belnevo.sfxnet.System.Object.op_Inequality(value.item, null)) {
			try {
				IEnumerator enumerator = 
					((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)cells).getEnumerator();
				while (enumerator.moveNext()) {
					DictionaryEntry item = (DictionaryEntry)enumerator.getCurrent();

					// Matches by reference, so only the stored instance itself is found, never an
					// equal copy. The key's seriesIndex becomes the row and its pointIndex the
					// column.
					if (item.getValue() == value.item)	{
						value.value = (com.belnevo.sfxnet.System.Object)item.getValue();
						SeriesPointIndex key = (SeriesPointIndex)item.getKey();
						value.indices = new int[] {key.seriesIndex, key.pointIndex };
						break;
					}
				}
			}
			finally {
			}
		}
	}

	public int getPersistProperties(PersistNamesArgs args) { return getPersistNames(args); }

	public int getPersistNames(PersistNamesArgs value) {
		value.names = new String[] { "row", "column" };
		// The two names correspond to the two positions of the indices array used by getObjectAt
		// and setObjectAt.
		return 2;
	}

	public com.belnevo.sfxnet.System.Object getItem(int[] indices) { return getObjectAt(indices); }

	public com.belnevo.sfxnet.System.Object getObjectAt(int[] value) {
		// Goes through getCellAttributes, so reading a missing position creates and stores an
		// entry.
		return getCellAttributes(value[0], value[1]);
	}

	public void setItem(int[] indices, com.belnevo.sfxnet.System.Object value) { setObjectAt(indices, value); }

	public void setObjectAt(int[] value, com.belnevo.sfxnet.System.Object obj) {
		// A null obj removes the entry. Any object that is not a CellAttributes throws
		// ClassCastException.
		setCellAttributes(value[0], value[1], (CellAttributes)obj);
	}

	//IEnumerable
	public com.belnevo.sfxnet.internal.Enumerator getEnumerator() {
		// Enumerates values only. Keys are exposed just through getPersistItem.
		return cells.getValues().getIterator();
	}

	//ICollection
	public void copyTo(Array value, int index) {
		cells.getValues().copyTo(value, new com.belnevo.sfxnet.System.Int32(index));
	}

	//IEnumerable:
	public com.belnevo.sfxnet.internal.Enumerator getNonGenericEnumerator() {
		return cells.getValues().getIterator();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object value ) {
    		super._shallowCopyFrom( (CellAttributesCollection)value );
    		this.ambient = ((CellAttributesCollection)value).ambient;
        	// Takes the other collection's dictionary itself, so both collections then read and
        	// change the same entries.
        	this.cells = ((CellAttributesCollection)value).cells;
	    return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
	    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
