/*
 * setSourceTable only stores the reference. getCount and getEnumerator read it again through
 * getTable's InternalDataTable cast on every call and then go to the table's rows, so a change of
 * table shows on the next call. The site and service members hold nothing: getSite and getService
 * return null, and setSite ignores its argument.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ComponentBase;
import com.belnevo.sfxnet.internal.DataTableInfo;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.IDataView;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IFontMarker;
import com.belnevo.sfxnet.internal.ISite;

/**
 * A view of the table set by setSourceTable: its count and enumerator are the table's rows. Without
 * a table the count is 0; contains is false, lookups return null, and add, insert, set, remove and
 * clear leave it unchanged.
 */
public class DataView extends ComponentBase implements IList, Enumerable, IDataView, IFontMarker, IComponent, ICollection
{
    /**
     * Null until setSourceTable is called. Because getTable casts this field to InternalDataTable,
     * a DataTableInfo of any other class makes getCount and getEnumerator throw
     * ClassCastException.
     */
    private DataTableInfo table;

    public Int32 getCount()
    {
        return getTable() != null ? getTable().getRows().getCount() : new Int32(0);
    }

    @Override
    public ISite getSite()
    {
        return null;
    }

    @Override
    public void setSite(ISite site)
    {

    }

    /** The table the view shows (.NET DataView.Table). */
    public com.belnevo.sfxnet.internal.InternalDataTable getTable() { return (com.belnevo.sfxnet.internal.InternalDataTable) getSourceTable(); }

    public DataTableInfo getSourceTable()
    {
        return this.table;
    }

    public void setSourceTable(DataTableInfo value)
    {
        // No copy is taken, so later changes to the table's rows show through this view.
        this.table = value;
    }

    public Int32 add(com.belnevo.sfxnet.System.Object item)
    {
        return new Int32(0);
    }

    public void Clear()
    {

    }

    public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object item)
    {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    @Override
    public void flush()
    {

    }

    public Enumerator getEnumerator()
    {
        // Unlike getCount, which falls back to 0, the no-table case here returns null instead of
        // an empty enumerator, so callers must check it before iterating.
        return getTable() != null ? getTable().getRows().getEnumerator() : null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getService(Type type)
    {
        return null;
    }

    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

    public Int32 indexOf(com.belnevo.sfxnet.System.Object item)
    {
        // Returns null rather than a number for every item, with or without a table, so there is
        // no -1 result to test for.
        return null;
    }

    public void insert(Int32 index, com.belnevo.sfxnet.System.Object item)
    {

    }

    public void asObject(com.belnevo.sfxnet.System.Object item)
    {

    }

    public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
    {
        return null;
    }

    public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value)
    {

    }

    public void copyTo(Array array, Int32 index)
    {

    }

    public void removeAt(Int32 index)
    {

    }

}
