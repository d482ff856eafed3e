/*
 * A row collection that reports a count of 0 and returns null from getEnumerator; copyTo is
 * inherited from InternalDataCollectionBase.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public final class DataRowCollection extends InternalDataCollectionBase implements Enumerable, ICollection
{
    @Override
    public Int32 getCount()
    {
        return new Int32(0);
    }

    @Override
    public Enumerator getEnumerator()
    {
        // The result is null, not an empty enumerator, so callers must check it before iterating.
        return null;
    }

    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

}
