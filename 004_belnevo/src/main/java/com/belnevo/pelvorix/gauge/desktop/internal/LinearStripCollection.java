/*
 * Typed wrapper for the strips of a linear scale. Each method narrows its argument or result to
 * LinearStrip and forwards to the inherited StripCollection, which holds the items. Java
 * serialization reads and writes only one version byte of its own.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LinearStripCollection extends StripCollection implements Serializable
{
    public LinearStripCollection(LinearScale scale)
    {
        super(scale);
    }

    public LinearStrip getItemLinearStrip(Int32 index)
    {
        // Casts the base item at that position to LinearStrip; an item of another type there fails
        // with ClassCastException.
        return (LinearStrip)super.getItemObject(index.copy());
    }

    public Int32 indexOfStrip(LinearStrip strip)
    {
        return super.indexOf(strip);
    }

    /**
     * Returns the index the base collection reports for the added strip.
     */
    public Int32 addStrip(LinearStrip strip)
    {
        return super.add(strip);
    }

    public void setStrip(Int32 index, LinearStrip strip)
    {
        super.setItemObject(index.copy(), strip);
    }

    public void appendStrip(LinearStrip strip)
    {
        // Goes through addElement, so unlike addStrip no index comes back.
        super.addElement((GaugeElement2)strip);
    }

    /**
     * Inserts at the given position through the base insert, passing a copy of the index.
     */
    public void insertStrip(Int32 index, LinearStrip strip) { super.insert(index.copy(), strip); }
    
    /** Removes the strip (appendStrip does the removal). */
    public void removeStrip(LinearStrip strip) { appendStrip(strip); }
    
    /**
     * Adds each strip in array order through addStrip; an empty array adds nothing.
     */
    public void addStrips(LinearStrip[] strips)
    {
        for (LinearStrip obj : strips) {
			addStrip(obj);
		}
    }

    public com.belnevo.sfxnet.System.Boolean containsStrip(LinearStrip strip)
    {
        return super.contains(strip);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.write(0x01);
    }

    /**
     * The version byte is read only to stay aligned with writeObject; its value is ignored.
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

    private static final long serialVersionUID = -2521695;
}
