/*
 * Keeps DataColumnInfo entries in insertion order in an ArrayList and exposes the count,
 * positional lookup and enumeration of that list. get, both getItem overloads and getColumn all
 * end in getColumn. getColumn casts the stored item back, and that cast holds because add accepts
 * only DataColumnInfo.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataColumnInfo;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public final class DataColumnCollection extends InternalDataCollectionBase implements Enumerable, ICollection
{

    /**
     * Package-private; the public constructor sets it to an empty list.
     */
    ArrayList columns;

    @Override
    public Int32 getCount()
    {
        // Reads the list's own count, so it goes up by one on each add, and adding the same column
        // twice counts twice.
        return columns.getCount();
    }

    public DataColumnCollection() { columns = new ArrayList(); }

    public void add(DataColumnInfo column) { columns.add(column); }

    public DataColumnInfo get(Int32 index) { return getColumn(index); }

    /**
     * Wraps the plain int in Int32 so that it takes the same path as the Int32 overloads.
     */
    public DataColumnInfo getItem(int index) { return getColumn(new Int32(index)); }

    public DataColumnInfo getItem(Int32 index) { return getColumn(index); }

    public DataColumnInfo getColumn(Int32 index)
    {
        // Range checking is left to ArrayList.getItemObject.
        return (DataColumnInfo) columns.getItemObject(index);
    }

    @Override
    public Enumerator getEnumerator()
    {
        return columns.getEnumerator();
    }

    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

}
