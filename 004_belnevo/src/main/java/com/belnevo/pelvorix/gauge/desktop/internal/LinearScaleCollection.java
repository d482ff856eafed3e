/*
 * Typed wrapper for the scale list of a linear gauge. Each method narrows its argument or result
 * to LinearScale and forwards to the inherited ScaleCollection, which holds the items. Java
 * serialization writes and reads only one version byte of its own.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LinearScaleCollection extends ScaleCollection implements Serializable
{
    public LinearScaleCollection(LinearGauge gauge)
    {
        super(gauge);
    }

    /**
     * Casts the base item at the given position to LinearScale, so an item of another type there
     * fails with ClassCastException.
     */
    public LinearScale getItemLinearScale(Int32 index)
    {
        return (LinearScale)super.getItemObject(index.copy());
    }

    /**
     * Uses addElement rather than add, so unlike addScale it returns no index.
     */
    public void appendScale(LinearScale scale)
    {
        super.addElement((GaugeElement2)scale);
    }

    public Int32 indexOfScale(LinearScale scale)
    {
        return super.indexOf(scale);
    }

    public Int32 addScale(LinearScale scale)
    {
        return super.add(scale);
    }

    public void setScale(Int32 index, LinearScale scale)
    {
        super.setItemObject(index.copy(), scale);
    }

    /**
     * Adds the scales one at a time through addScale, in array order; an empty array adds nothing.
     */
    public void addScales(LinearScale[] scales)
    {
        for (LinearScale obj : scales) {
			addScale(obj);
		}
    }

    public com.belnevo.sfxnet.System.Boolean containsScale(LinearScale scale)
    {
        return super.contains(scale);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.write(0x01);
    }

    /**
     * The version byte is read to keep the stream aligned, but its value is not checked.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        int version = in.readByte();
    }


    /// <summary>
    /// Gets the Assembly object for the PelvoRix.WinForms.Gauge assembly.
    /// </summary>
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    private static final long serialVersionUID = 944626569;
}
