/*
 * Passes each list operation unchanged to CollectionBase, and adds an indexOf overload typed for
 * CounterCreationEntry plus Java serialization hooks. The hooks write and read a single version
 * byte. Whatever CollectionBase holds is serialized, or rebuilt, under its own rules and not by
 * this class.
 */
package com.belnevo.sfxnet.System.Diagnostics;

import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CounterCreationEntry;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CounterCreationDataCollection extends CollectionBase implements IList, Enumerable, ICollection, Serializable
{

    /**
     * Keep this fixed, or streams written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1119221198L;

    @Override
    public Int32 getCount()
    {
        return super.getCount();
    }

    @Override
    public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
    {
        return super.getItemObject(index);
    }

    @Override
    public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value)
    {
        super.setItemObject(index, value);
    }

    @Override
    public Int32 add(com.belnevo.sfxnet.System.Object item)
    {
        return super.add(item);
    }

    /**
     * Calls super.indexOf, so this call returns the item's position without changing the list.
     */
    public Int32 indexOf(CounterCreationEntry item)
    {
        return super.indexOf(item);
    }

    @Override
    public void Clear()
    {
        super.Clear();
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object item)
    {
        return super.contains(item);
    }

    @Override
    public Enumerator getEnumerator()
    {
        return super.getEnumerator();
    }

    @Override
    public Int32 indexOf(com.belnevo.sfxnet.System.Object item)
    {
        // Ends in the same super.indexOf as the CounterCreationEntry overload, so the result is
        // the same whichever overload the compiler picks from the argument's static type.
        return super.indexOf(item);
    }

    @Override
    public void insert(Int32 index, com.belnevo.sfxnet.System.Object item)
    {
        super.insert(index, item);
    }

    @Override
    public void asObject(com.belnevo.sfxnet.System.Object item)
    {
        super.asObject(item);
    }

    @Override
    public void removeAt(Int32 index)
    {
        super.removeAt(index);
    }

    public static Assembly GetAssembly()
    {
        // Reports the System assembly, whereas the Data collections report System_Data.
        return new com.belnevo.sfxnet.Assemblies.System();
    }
    
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        // Writes format version 1 and nothing else, so readObject must read exactly one byte to
        // stay in step with the stream.
        oos.writeByte(1);
    }
    
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        int version = 0;
        // Consumes the one byte that writeObject wrote, leaving the stream positioned at whatever
        // follows.
        version = ois.readByte();
    }
    
}
