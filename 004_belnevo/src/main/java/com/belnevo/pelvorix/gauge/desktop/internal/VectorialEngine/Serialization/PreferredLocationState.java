/*
 * Persists a list of PreferredLocationMetaDatum items through ObjectSerializer and through Java
 * serialization. syncProperties stores the item count under PrefLocCount and, only when that count
 * is above zero, stores the list itself under PrefLoc as a collection. The list is created lazily
 * by getLocations.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.PreferredLocationMetaDatum;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PreferredLocationState extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable
{

    /**
     * Stays null until getLocations first runs; copyFrom and readObject set it directly, and
     * either can set it to null.
     */
    private List<PreferredLocationMetaDatum> locations = (List<PreferredLocationMetaDatum>)null;

    private static final long serialVersionUID = 727118160L;

    public List<PreferredLocationMetaDatum> getLocations()
    {
        // Creates an empty list on first use, so callers of getLocations never get null back.
        if(List.areEqual(locations, (List<PreferredLocationMetaDatum>)null).mValue)
            locations = new List<PreferredLocationMetaDatum>();
        return locations;
    }

    public void syncProperties(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer)
    {
        // On save the count is the list's current size. On load it starts at the existing list's
        // size, 0 for a new state, and is then replaced by the stored count, which defaults to 0.
        Int32 count = getLocations().getCount().copy();
        ObjectSerializer.Int32Property countProperty = new ObjectSerializer.Int32Property(new com.belnevo.sfxnet.System.String("PrefLocCount"), count, new Int32(0));
        serializer.syncProperty(countProperty).copy();
        count.assign(countProperty.value);
        // A count of 0 or less skips the collection entirely, so on load the list stays as
        // getLocations left it. The list from getLocations is passed with the Collection, Reuse
        // and NoType flags combined.
        if(Int32.greaterThan(count, new Int32(0)).mValue)
            serializer.syncObject(new com.belnevo.sfxnet.System.String("PrefLoc"), getLocations(), (com.belnevo.sfxnet.System.String)null, ObjFlags.Underlying.or(ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Reuse.mUnderlyingValue), ObjFlags.NoType.mUnderlyingValue).toFlags());
    }




    /**
     * Shares the source's list reference instead of copying its items.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom((PreferredLocationState)source);
        locations = ((PreferredLocationState)source).locations;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }


    /**
     * Writes a version byte of 1, then the list as it is, which may be null.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // format version
        stream.write(1);
        stream.writeObject(locations);
    }

    /**
     * Skips the version byte, then reads the list back; a null read leaves getLocations to create
     * an empty list later.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int version = 0;
        stream.readByte();
        locations = (List<PreferredLocationMetaDatum>)stream.readObject();
    }
}
