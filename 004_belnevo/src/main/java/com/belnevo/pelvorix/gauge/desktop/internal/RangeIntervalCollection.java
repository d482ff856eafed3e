/*
 * Holds RangeInterval objects in the list provided by CollectionBase, with typed methods to read,
 * add, insert, find and clear them.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RangeIntervalCollection extends CollectionBase implements Serializable
{

    public RangeInterval getItemRangeInterval(Int32 i)
    {
        // The cast throws if the stored element is not a RangeInterval.
        return (RangeInterval)getList().getItemObject(i.copy());
    }

    public Int32 add(RangeInterval interval)
    {
        return getList().add(interval);
    }

    public void insert(Int32 i, RangeInterval value)
    {
        getList().insert(i.copy(), value);
    }

    /**
     * Each interval is added through add in array order, and a null array throws when its length
     * is read.
     */
    public void addAll(RangeInterval items[])
    {
        RangeInterval array[] = items;
        int count = array.length;
        for(int index = 0; index < count; index++)
        {
            RangeInterval item = array[index];
            add(item);
        }

    }

    public Int32 indexOf(RangeInterval value)
    {
        return getList().indexOf(value);
    }

    public void remove(RangeInterval obj)
    {
        getList().asObject(obj);
    }

    public void clear()
    {
        // Empties the underlying list.
        getList().Clear();
    }
    private static final long serialVersionUID = -1879502256L;

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }


    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Writes only a version byte of 1; readObject reads that byte without checking it.
        out.write(1);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.readByte();
    }
}
