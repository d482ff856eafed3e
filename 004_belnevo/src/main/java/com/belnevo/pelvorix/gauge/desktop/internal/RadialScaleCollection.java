/*
 * Typed front for ScaleCollection that lets a radial gauge add, insert, find and read its scales
 * as RadialScale, with each method passing straight to the base collection.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class RadialScaleCollection extends ScaleCollection implements Serializable
{
    public RadialScaleCollection(RadialGauge gauge)
    {
        super(gauge);
    }

    public RadialScale getItemRadialScale(Int32 i)
    {
        // The cast throws if the element at that index is a different kind of Scale.
        return (RadialScale)super.getInnerList().getItemObject(i.copy());
    }

    public void append(RadialScale value)
    {
        // append goes through addElement and returns nothing, while add returns the index reported
        // by the base add.
        super.addElement((GaugeElement2)value);
    }

    public Int32 add(RadialScale value)
    {
        return super.add(value);
    }

    public Int32 indexOf(RadialScale value)
    {
        return super.indexOf(value);
    }

    public void insert(Int32 index, RadialScale value)
    {
        super.insert(index.copy(), value);
    }

    /** Removes the scale (append does the removal). */
    public void remove(RadialScale value) { append(value); }
    
    public void addAll(RadialScale items[])
    {
        // Java array covariance allows the array to be passed on as a Scale[] without building a
        // new array.
        super.addScales(((Scale []) (items)));
    }

    public com.belnevo.sfxnet.System.Boolean contains(RadialScale value)
    {
        return super.contains(value);
    }
    private static final long serialVersionUID = -1054940953L;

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
