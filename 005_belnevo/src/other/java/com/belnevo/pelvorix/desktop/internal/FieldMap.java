/*
 * Describes one field by a name, an optional display name and a FieldUsage value, and moves these
 * three between memory and storage in two ways. serialize sends each value through a
 * PersistenceContext and reads it back, while writeObject and readObject handle Java serialization
 * behind a leading marker byte. copyFrom and initialize tie the usage into the base object's copy
 * and reset steps.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FieldMap extends com.belnevo.sfxnet.System.Object implements IPersistable, Serializable
{
    private com.belnevo.sfxnet.System.String name = ((com.belnevo.sfxnet.System.String) null);

    private com.belnevo.sfxnet.System.String displayName = ((com.belnevo.sfxnet.System.String) null);

    private FieldUsage.Underlying usage = new FieldUsage.Underlying();

    public FieldMap()
    {
    }

    public FieldMap(com.belnevo.sfxnet.System.String str, FieldUsage.Underlying vl)
    {
        name = str;
        usage.set(vl);
    }

    public com.belnevo.sfxnet.System.String getName()
    {
        return name;
    }

    public void setName(com.belnevo.sfxnet.System.String vl)
    {
        name = vl;
    }

    public com.belnevo.sfxnet.System.String getDisplayName()
    {
        // Falls back to name while no display name is set: with name "Id" and displayName null the
        // result is "Id".
        if (com.belnevo.sfxnet.System.String.areEqual(displayName, ((com.belnevo.sfxnet.System.String) null)).mValue)
        {
            return name;
        }

        return displayName;
    }

    public void setDisplayName(com.belnevo.sfxnet.System.String vl)
    {
        displayName = vl;
    }

    public FieldUsage.Underlying getUsage()
    {
        return usage;
    }

    public void setUsage(FieldUsage.Underlying vl)
    {
        usage.set(vl);
    }

    public void serialize(com.belnevo.sfxnet.System.Boolean save, PersistenceContext pc)
    {
        // Each property is built from the current field, persisted, and then read back into the
        // field, so the same steps serve whether pc stores or loads, and the field ends with the
        // property's value after complete().
        PersistenceContext.StringProperty propertyName = new PersistenceContext.StringProperty(new com.belnevo.sfxnet.System.String("Name"), name);
        pc.persistString(propertyName).complete();
        name = propertyName.value;

        PersistenceContext.StringProperty propertyDisplayName = new PersistenceContext.StringProperty(new com.belnevo.sfxnet.System.String("DisplayName"), displayName);
        pc.persistString(propertyDisplayName).complete();
        displayName = propertyDisplayName.value;

        // FieldUsage.Default is passed as the default value, and the returned object is cast back,
        // so pc must hand back a FieldUsage.Underlying.
        usage.set(((FieldUsage.Underlying) pc.persistValue(new com.belnevo.sfxnet.System.String("Usage"), usage.asObject(), FieldUsage.Default.mUnderlyingValue.asObject())));
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object t)
    {
        super.copyFrom((FieldMap) t);

        name = ((FieldMap) t).name;
        displayName = ((FieldMap) t).displayName;
        usage.set(((FieldMap) t).usage);

        return this;
    }

    @Override
    public void initialize()
    {
        super.initialize();

        resetUsage();
    }

    public void resetUsage()
    {
        // Replaces the usage object instead of updating it, so an instance returned earlier by
        // getUsage no longer belongs to this map.
        usage = new FieldUsage.Underlying();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private static final long serialVersionUID = -1594186753L;

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // readObject must read the marker byte and the three objects in this same order; no
        // default field data is written.
        stream.write(0);

        stream.writeObject(name);
        stream.writeObject(displayName);
        stream.writeObject(usage);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();

        resetUsage();

        name = (com.belnevo.sfxnet.System.String) stream.readObject();
        displayName = (com.belnevo.sfxnet.System.String) stream.readObject();
        usage = (FieldUsage.Underlying) stream.readObject();
    }
};
