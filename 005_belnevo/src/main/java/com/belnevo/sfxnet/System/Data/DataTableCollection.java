/*
 * A table collection whose count is 0, whose lookups by index or by name return null, and whose
 * enumerator is null; copyTo is inherited from InternalDataCollectionBase.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataTableInfo;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public final class DataTableCollection extends InternalDataCollectionBase implements Enumerable, ICollection
{

    @Override
    public Int32 getCount()
    {
        return new Int32(0);
    }

    public DataTableInfo getTable(Int32 index)
    {
        return null;
    }

    public DataTableInfo findTable(com.belnevo.sfxnet.System.String tableName)
    {
        // Any name, including one that differs only in case, gives null, which is the same answer
        // as a missing table, so callers must treat null as "not found".
        return null;
    }

    @Override
    public Enumerator getEnumerator()
    {
        return null;
    }

    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

}
