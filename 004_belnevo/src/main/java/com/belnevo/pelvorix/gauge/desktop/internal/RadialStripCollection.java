/*
 * Typed front for StripCollection that lets a radial scale's strips be added, inserted, found and
 * read back as RadialStrip. Most methods pass straight to the base collection, and the bulk adds
 * loop over an array through add.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class RadialStripCollection extends StripCollection implements Serializable
{
    public RadialStripCollection(Scale sc)
    {
        super(sc);
    }

    public RadialStrip getItemRadialStrip(Int32 i)
    {
        // The cast throws if the element at that index is not a RadialStrip.
        return (RadialStrip)super.getInnerList().getItemObject(i.copy());
    }

    public Int32 add(RadialStrip strip)
    {
        return super.add(strip);
    }

    public Int32 indexOf(RadialStrip strip)
    {
        return super.indexOf(strip);
    }

    public void insert(Int32 index, RadialStrip value)
    {
        super.insert(index.copy(), value);
    }

    public void append(RadialStrip strip)
    {
        // append uses addElement and returns nothing, while add returns the index from the base
        // add.
        super.addElement((GaugeElement2)strip);
    }

    /**
     * addRange and addAll do the same thing: each strip is added through add in array order, and a
     * null array throws when its length is read.
     */
    public void addRange(RadialStrip items[]) { addAll(items); }
    
    /** Removes the strip (append does the removal). */
    public void remove(RadialStrip strip) { append(strip); }
    
    public void addAll(RadialStrip items[])
    {
        RadialStrip array[] = items;
        int count = array.length;
        for(int index = 0; index < count; index++)
        {
            RadialStrip itm = array[index];
            add(itm);
        }

    }

    public com.belnevo.sfxnet.System.Boolean contains(RadialStrip value)
    {
        return super.contains(value);
    }
    private static final long serialVersionUID = -962664493L;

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
