/*
 * Stores point attributes in a Hashtable keyed by an IntPair of series index and point index,
 * where series -1 holds the attributes shared by all series. Writes go through putAttributes,
 * which attaches the attributes to the owner, stamps them with their two indices, stores or
 * removes them and asks the owner for a repaint. getOrCreateAttributes and getValues create and
 * store an entry for a missing key, while findAttributes and get only look. onEvent passes the
 * owner to every entry, and the ChartIndexer methods expose the same table as a two-index list
 * named series and point.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.HashEntry;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.NetCollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.pelvorix.desktop.internal.Refreshable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PointAttributesCollection extends CollectionBase implements FormatOwner, ChartIndexer, FormatSource, Refreshable, NetCollection, Serializable
{
    /**
     * Null after the no-argument constructor and after deserialization, since it is not written;
     * every repaint request checks it first.
     */
    private ChartOwner owner = (ChartOwner)null;
    /**
     * Every lookup builds a new IntPair, so an entry is found only when two IntPair objects with
     * the same numbers count as the same key.
     */
    private Hashtable attributesTable = (Hashtable)null;
    private static final long serialVersionUID = -108694216L;

    public PointAttributesCollection() {
        attributesTable = new Hashtable();
    }

    public PointAttributesCollection(ChartOwner owner) {
        attributesTable = new Hashtable();
        this.owner = owner;
    }

    public com.belnevo.sfxnet.System.Object getSyncRoot() {
        return attributesTable.getSyncRoot();
    }

    public com.belnevo.sfxnet.System.Boolean isSynchronized() {
        return attributesTable.isSynchronized();
    }

    public Int32 getCount() {
        return attributesTable.getCount();
    }

    /**
     * A missing entry is created with the owner as its context and stored through putAttributes,
     * so reading an empty cell adds an entry and requests a repaint; with no owner the new
     * attributes get a null context.
     */
    public PointAttributes getOrCreateAttributes(Int32 row, Int32 column) {
        IntPair intPair = new IntPair(row.copy(), column.copy());
        PointAttributes values = (PointAttributes)attributesTable.get(intPair);
        if (PointAttributes.isNotEqual(values, (PointAttributes)null).mValue) {
            return values;
        }
        PointAttributes pointAttributes = new PointAttributes((ChartContext)owner);
        putAttributes(row.copy(), column.copy(), pointAttributes);
        return pointAttributes;
    }

    /**
     * putAttributes already requests an attributes-changed repaint; this adds a second request for
     * Invalidate together with LegendBox. Passing null removes the entry.
     */
    public void setAttributes(Int32 row2, Int32 column, PointAttributes pointAttributes) {
        putAttributes(row2.copy(), column.copy(), pointAttributes);
        if (com.belnevo.sfxnet.System.Object.isNotEqual(owner, (ChartOwner)null).mValue) {
            owner.requestRepaint2(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.LegendBox.mUnderlyingValue).copy());
        }
    }

    // a series index of -1 addresses the attributes shared by all series
    public PointAttributes getItemPointAttributes(Int32 row) {
        return getOrCreateAttributes(Int32.negate(new Int32(1)).copy(), row.copy());
    }

    /**
     * Stores under key (-1, row1), the shared entry; a null value removes it.
     */
    public void setItemPointAttributes(Int32 row1, PointAttributes pointAttributes) {
        setAttributes(Int32.negate(new Int32(1)).copy(), row1.copy(), pointAttributes);
    }

    /**
     * Each stored value must implement FormatOwner; the new owner replaces the old one here before
     * it is passed to every entry.
     */
    public void onEvent(final ChartOwner owner) {
        this.owner = owner;
        if (Hashtable.isNotEqual(attributesTable, (Hashtable)null).mValue) {
            try {
                final Enumerator netObjectIterator = ((Enumerable)attributesTable).getEnumerator();
                while (com.belnevo.sfxnet.System.Boolean.equalTo(netObjectIterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                    ((FormatOwner)((HashEntry)netObjectIterator.getCurrent()).getValue()).onEvent(owner);
                }
            }
            catch (Throwable e) {
                throw e;
            }
        }
    }

    public com.belnevo.sfxnet.System.Boolean hasOwner() {
        return com.belnevo.sfxnet.System.Object.isNotEqual(owner, (ChartOwner)null);
    }

    public com.belnevo.sfxnet.System.Object getOwnerObject() {
        return (com.belnevo.sfxnet.System.Object)owner;
    }

    /**
     * The instanceof test always holds because the class implements FormatOwner, so this is
     * onEvent with the object cast to ChartOwner; any other type fails that cast.
     */
    public void setValue(com.belnevo.sfxnet.System.Object object) {
        (this instanceof FormatOwner ? this : (FormatOwner)null).onEvent((ChartOwner)object);
    }

    public void refresh() { refreshAll(); }

    public void refreshAll() {
        if (Hashtable.isNotEqual(attributesTable, (Hashtable)null).mValue) {
            try {
                final Enumerator netObjectIterator = ((Enumerable)attributesTable).getEnumerator();
                while (com.belnevo.sfxnet.System.Boolean.equalTo(netObjectIterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                    ((PointAttributes)((HashEntry)netObjectIterator.getCurrent()).getValue()).refresh();
                }
            }
            catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Without an owner the flags are dropped, not queued.
     */
    public void invalidate(RepaintFlags.Underlying flags) {
        if (com.belnevo.sfxnet.System.Object.isNotEqual(owner, (ChartOwner)null).mValue) {
            owner.requestRepaint2(flags.copy());
        }
    }

    // checks the entry shared by all series first, then the entry of the given series
    public com.belnevo.sfxnet.System.Boolean anyMatch(Int32 row, final Int32 column, final AttributesData attributeMatcher) {
        IntPair intPair = new IntPair(Int32.negate(new Int32(1)).copy(), column.copy());
        final com.belnevo.sfxnet.System.Boolean boolean1 = new com.belnevo.sfxnet.System.Boolean(false);
        PointAttributes values = (PointAttributes)attributesTable.get(intPair);
        if (PointAttributes.isNotEqual(values, (PointAttributes)null).mValue) {
            boolean1.assign(values.copyAttributesTo(attributeMatcher));
        }
        // The same key object is reused with its first index changed from -1 to row; it is never
        // stored, so changing it affects only this lookup.
        intPair.first.assign(row);
        PointAttributes seriesValues = (PointAttributes)attributesTable.get(intPair);
        if (PointAttributes.isNotEqual(seriesValues, (PointAttributes)null).mValue) {
            boolean1.assign(new com.belnevo.sfxnet.System.Boolean(seriesValues.copyAttributesTo(attributeMatcher).mValue || boolean1.mValue));
        }
        return boolean1;
    }

    /**
     * Returns null for a missing key and never creates an entry, unlike getOrCreateAttributes.
     */
    public PointAttributes findAttributes(final Int32 row, Int32 column) {
        IntPair intPair = new IntPair(row.copy(), column.copy());
        return (PointAttributes)attributesTable.get(intPair);
    }

    public PointAttributes get(Int32 row, Int32 column) { return findAttributes(row, column); }

    /**
     * A non-null value replaces whatever was stored under the key, after being attached to the
     * owner when one is set and stamped with row as its X value and column as its Y value. Null
     * removes the key. The repaint is requested in both cases, even when nothing was stored.
     */
    public void putAttributes(final Int32 row, Int32 column, final PointAttributes attributes) {
        final IntPair intPair = new IntPair(row.copy(), column.copy());
        if (PointAttributes.isNotEqual(attributes, (PointAttributes)null).mValue) {
            if (com.belnevo.sfxnet.System.Object.isNotEqual(owner, (ChartOwner)null).mValue) {
                ChartUtil.applyToContainer(attributes, owner);
            }
            attributes.setXValue(row);
            attributes.setYValue(column);
            attributesTable.put(intPair, attributes);
        }
        else {
            attributesTable.remove(intPair);
        }
        invalidate(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());
    }

    /**
     * Not a read-only query: the code is removed from every non-null entry, whatever the result.
     */
    public com.belnevo.sfxnet.System.Boolean countAttributes(AttributeCode.Underlying attributeCode) {
        PointAttributes attributes = (PointAttributes)null;
        Int32 count = new Int32(0);
        try {
            final Enumerator netObjectIterator = ((Enumerable)attributesTable).getEnumerator();
            while (com.belnevo.sfxnet.System.Boolean.equalTo(netObjectIterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                PointAttributes entryAttributes = (PointAttributes)((HashEntry)netObjectIterator.getCurrent()).getValue();
                // The code is removed from each entry. Null entries and entries left empty are
                // counted. All others are skipped.
                if (!PointAttributes.isEqual(entryAttributes, (PointAttributes)null).mValue && !entryAttributes.removeAttribute(attributeCode.copy()).mValue) {
                    continue;
                }
                Int32.increment(count);
            }
        }
        catch (Throwable e) {
            throw e;
        }
        // True only when every entry is left empty. For example, 3 entries with 1 keeping another
        // attribute gives false. An empty table gives true.
        return Int32.equalTo(count, attributesTable.getCount());
    }

    /**
     * Yields the table's entries, each a HashEntry whose value is the attributes, as onEvent and
     * refreshAll read them.
     */
    public Enumerator getEnumerator() {
        return attributesTable.getEnumerator();
    }

    public void copyTo(Array array, Int32 index) {
        attributesTable.copyTo(array, index.copy());
    }

    public void copyTo(PointAttributes[] array, Int32 index) {
        attributesTable.copyTo(Array.wrap((Object)array), index.copy());
    }

    /**
     * Reports two indices named series and point; setValues and getValues read them as arr[0] and
     * arr[1].
     */
    public Int32 lookupIndex(ChartIndexer.NameList nameList) {
        nameList.names = new com.belnevo.sfxnet.System.String[] { new com.belnevo.sfxnet.System.String("series"), new com.belnevo.sfxnet.System.String("point") };
        return new Int32(2);
    }

    /**
     * The object must be PointAttributes or null; null removes the entry at (arr[0], arr[1]).
     */
    public void setValues(Int32[] arr, com.belnevo.sfxnet.System.Object object) {
        putAttributes(arr[0].copy(), arr[1].copy(), (PointAttributes)object);
    }

    /**
     * A null key yields no tag and a new array of two Int32 values. Otherwise the key must be a
     * KeyValueEntry from the table: its value becomes the tag, and its IntPair key gives the
     * series and point indices, placed in the array as the same Int32 objects without copy().
     */
    public void add(ChartIndexer.IndexEntry indexEntry) {
        if (com.belnevo.sfxnet.System.Object.isEqual(indexEntry.key, (com.belnevo.sfxnet.System.Object)null).mValue) {
            indexEntry.tag = (com.belnevo.sfxnet.System.Object)null;
            indexEntry.indices = Int32.newArray(new Int32(2));
        }
        else {
            KeyValueEntry entry = ((KeyValueEntry)indexEntry.key).copy();
            indexEntry.tag = (com.belnevo.sfxnet.System.Object)entry.getValue();
            IntPair item = (IntPair)entry.getKey();
            indexEntry.indices = new Int32[] { item.first, item.second };
        }
    }

    /**
     * As with getOrCreateAttributes, a missing cell is created and stored.
     */
    public com.belnevo.sfxnet.System.Object getValues(Int32[] arr) {
        return getOrCreateAttributes(arr[0].copy(), arr[1].copy());
    }

    /**
     * Empties the table without requesting a repaint, unlike putAttributes.
     */
    public void Clear() {
        attributesTable.Clear();
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object object) {
        super.copyFrom((PointAttributesCollection)object);
        owner = ((PointAttributesCollection)object).owner;
        attributesTable = ((PointAttributesCollection)object).attributesTable;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * A 0 byte comes before the table; the owner is not written, so it stays null after reading
     * until onEvent sets it.
     */
    private void writeObject(final ObjectOutputStream stream) throws IOException {
        stream.write(0);
        stream.writeObject(attributesTable);
    }

    private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
        attributesTable = (Hashtable)stream.readObject();
    }

    /**
     * Holds a reference to a collection, not a copy of its entries, so toArray reflects the table
     * as it is when called.
     */
    public static class PointAttributesSnapshot extends com.belnevo.sfxnet.System.Object implements Serializable
    {
        private PointAttributesCollection collection = (PointAttributesCollection)null;
        private static final long serialVersionUID = -1770175953L;

        public PointAttributesSnapshot(PointAttributesCollection collection) {
            this.collection = collection;
        }

        // entries are written from the last slot backwards
        public PointStyleSet[] toArray() {
            Hashtable table = collection.attributesTable;
            // The array is sized from the table's count and filled from index count - 1 down to 0.
            // With 3 keys, the first key enumerated goes to slot 2 and the last to slot 0. Each
            // set receives the table, its key and the attributes stored under that key.
            final PointStyleSet[] sets = new PointStyleSet[table.getCount().mValue];
            final Int32 index = Int32.subtract(new Int32(sets.length), new Int32(1)).copy();
            try {
                final Enumerator netObjectIterator = ((Enumerable)table.getKeys()).getEnumerator();
                while (com.belnevo.sfxnet.System.Boolean.equalTo(netObjectIterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                    com.belnevo.sfxnet.System.Object key = netObjectIterator.getCurrent();
                    sets[index.mValue] = new PointStyleSet(table, (IntPair)key, (PointAttributes)table.get(key));
                    Int32.decrement(index);
                }
                return sets;
            }
            catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object object) {
            super.copyFrom((PointAttributesCollection.PointAttributesSnapshot)object);
            collection = ((PointAttributesCollection.PointAttributesSnapshot)object).collection;
            return this;
        }

        /**
         * Writes a 0 byte and then the collection, which writes its own table in turn.
         */
        private void writeObject(final ObjectOutputStream stream) throws IOException {
            stream.write(0);
            stream.writeObject(collection);
        }

        private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException {
            int i = 0;
            stream.readByte();
            collection = (PointAttributesCollection)stream.readObject();
        }
    }
}
