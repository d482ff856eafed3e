package com.belnevo.pelvorix.gauge.desktop.internal.Customization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** 
 The PaletteColorCollection class defines a collection of Color structures, which are indexed by integers.
*/
public final class PaletteColorCollection extends CollectionBase implements Serializable
{
    private static final long serialVersionUID = -1682245821L;
    
    public PaletteColorCollection()
    {
    }

        /// <summary>
        /// Gets the Color at the specified index.
        /// </summary>
    public Color getItemColor(final Int32 index)
    {
        return (Color)getInnerList().getItemObject(index.copyValue());
    }

        /// <summary>
        /// Adds the specified Color to the collection.
        /// </summary>
    public Int32 addColor(final Color item)
    {
        return getInnerList().add(item.copyColor());
    }

    public static
    Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }

    private static final byte m_InternalSerialVersion = 1;

    /**
     * Only a one-byte format version is written. readObject has to read exactly this byte for the
     * stream to stay in step.
     */
    private void writeObject(final ObjectOutputStream out)
            throws IOException
    {
        // write(int) emits only the low 8 bits of its argument.
        out.write(m_InternalSerialVersion);
    }

    private void readObject(final ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        // Reads the version byte that writeObject wrote; the two methods must stay symmetric.
        final byte version = in.readByte();
    }
}
