/*
 * Base for the Data collections: its count is 0, its enumerator is null and its copyTo writes
 * nothing. DataColumnCollection replaces the count and enumerator with its list's, and all three
 * collection classes inherit copyTo as it stands.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class InternalDataCollectionBase extends com.belnevo.sfxnet.System.Object implements Enumerable, ICollection
{

    public Int32 getCount()
    {
        return new Int32(0);
    }

    public Enumerator getEnumerator()
    {
        return null;
    }

    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

    public void copyTo(Array array, Int32 index)
    {

    }

}
