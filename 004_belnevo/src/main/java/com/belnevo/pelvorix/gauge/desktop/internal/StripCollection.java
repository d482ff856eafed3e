/*
 * Typed Strip access over a scale's element collection: getItem casts the stored element to Strip,
 * and indexOf returns the last position holding the strip, which Strip uses as its palette index.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ScaleElementCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class StripCollection extends ScaleElementCollection
  implements Serializable
{
    public StripCollection(Scale scale)
    {
        super(scale);
    }

    public Strip getItem(Int32 index)
    {
        return (Strip)super.getInnerList().getItemObject(index.copy());
    }

    public Int32 indexOf(Strip item)
    {
        // Uses the last index, so a strip stored twice reports its later position.
        return super.lastIndexOfElement(item);
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }

    private static final long serialVersionUID = 443992370L;

    /**
     * Only the version byte is written, and readObject just consumes it; these methods write no
     * elements.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // stream format version
        stream.write(1);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
    }
}
