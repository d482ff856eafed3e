/*
 * Stores PaletteMapping items in the inner list that CollectionBase provides. Add rejects a
 * mapping that PaletteMapping.areEqual reports as equal to null, and getItemPaletteMapping casts
 * stored entries back to PaletteMapping. Custom serialization hooks write one version byte and
 * read it back.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Customization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.PaletteMapping;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** 
 Defines a set of PaletteMapping structures.
*/
public final class PaletteMappingCollection extends CollectionBase implements Serializable
{
    private static final long serialVersionUID = -1264617502L;
    
    public PaletteMappingCollection()
    {
    }

        /// <summary>
        /// Gets the PaletteMapping at the specified index.
        /// </summary>
    public PaletteMapping getItemPaletteMapping(final Int32 index)
    {
        // If the stored object is not a PaletteMapping, the cast throws ClassCastException.
        return (PaletteMapping)getInnerList().getItemObject(index.copyValue());
    }

    public void Add(final PaletteMapping item)
    {
        // Whether an item counts as null is decided by PaletteMapping.areEqual compared against
        // null. When it reports a match, nothing is added.
        if (PaletteMapping.areEqual(item, (PaletteMapping)null).mValue)
        {
            throw new ArgumentNullException();
        }

        getInnerList().add(item);
    }

    public static
    Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }

    private static final byte m_InternalSerialVersion = 1;

    private void writeObject(final ObjectOutputStream out)
            throws IOException
    {
        // write(int) emits only the low eight bits as a single byte, which matches the readByte in
        // readObject; the two methods must stay in step.
        out.write(m_InternalSerialVersion);
    }

    private void readObject(final ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        final byte version = in.readByte();
    }
}
