/*
 * An IList of trace listeners whose members keep no state. The count and every index lookup report
 * 0, contains is false, getItemObject and getEnumerator return null, and add, insert, asObject,
 * removeAt, Clear and copyTo change nothing.
 */
package com.belnevo.sfxnet.System.Diagnostics;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TraceListenerEntry;

public class TraceListenerCollection extends com.belnevo.sfxnet.System.Object implements IList, Enumerable, ICollection
{

    /**
     * Java serialization reads this only if a supertype is Serializable, because this class does
     * not declare the interface itself.
     */
    private static final long serialVersionUID = 1604873526L;

    public Int32 getCount()
    {
        return new Int32(0);
    }

    public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
    {
        return null;
    }

    public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value)
    {

    }

    public Int32 add(com.belnevo.sfxnet.System.Object item)
    {
        // add returns 0, and indexOf and indexOfListener also return 0, which is a valid first
        // position. A 0 result therefore does not show that an item is present; contains is the
        // check, and it is always false.
        return new Int32(0);
    }

    public Int32 indexOfListener(TraceListenerEntry listener)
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

    public Enumerator getEnumerator()
    {
        return null;
    }

    public Int32 indexOf(com.belnevo.sfxnet.System.Object item)
    {
        return new Int32(0);
    }

    public void insert(Int32 index, com.belnevo.sfxnet.System.Object item)
    {

    }

    public void asObject(com.belnevo.sfxnet.System.Object item)
    {

    }

    public void removeAt(Int32 index)
    {

    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

    public void copyTo(Array array, Int32 index)
    {

    }

}
