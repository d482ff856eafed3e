/*
 * A Hashtable subtype whose overrides replace the table's storage: put and add discard their
 * pairs, get returns null for any key, getCount stays 0, and getEnumerator and cloneObject return
 * null. onValidate accepts every value, since it neither checks nor throws.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IValidationCallback;

public class PropertyCollection extends Hashtable implements IDictionary, Enumerable, IValidationCallback, ICollection, ICloneable
{

    @Override
    public Int32 getCount()
    {
        return new Int32(0);
    }

    @Override
    public com.belnevo.sfxnet.System.Object get(com.belnevo.sfxnet.System.Object key)
    {
        // Null here stands both for a missing key and for a stored null, and with put discarding
        // pairs every key reads as missing.
        return null;
    }

    @Override
    public void put(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
    {

    }

    @Override
    public void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
    {

    }

    @Override
    public com.belnevo.sfxnet.System.Object cloneObject()
    {
        // Callers that clone must handle a null result, because no copy is made.
        return null;
    }

    @Override
    public Enumerator getEnumerator()
    {
        return null;
    }

    @Override
    public void onValidate(com.belnevo.sfxnet.System.Object value)
    {

    }

    @Override
    public void asObject(com.belnevo.sfxnet.System.Object key)
    {

    }

    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

}
