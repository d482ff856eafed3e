/*
 * Persists a width and a height as two Single properties, Width and Height, each defaulting to 0,
 * through ObjectSerializer, and also has a Java serialization form. serializeSize wraps a copy of
 * the caller's size, passes it to syncObject with the Reuse flag and keeps the object returned. On
 * load it assigns that object's size back into args.size. RectangleFState calls serializeSize for
 * the Size part of a rectangle.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.SizeCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SizeFState extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable
{

    /**
     * The size being saved, or the size being filled on load.
     */
    private SizeCollection size = new SizeCollection();

    private static final long serialVersionUID = -1030527869L;

    /**
     * Private, so instances in this code are created only by serializeSize.
     */
    private SizeFState(SizeCollection source)
    {
        size.assign(source);
    }

    public void syncProperties(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer)
    {
        // Works on copies of width and height, so the size itself is changed only at the end and
        // only when loading.
        Single width = size.getWidth().copy();
        Single height = size.getHeight().copy();
        ObjectSerializer.SingleProperty widthProperty = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Width"), width, new Single(0.0F));
        serializer.syncProperty(widthProperty).copy();
        width.assign(widthProperty.value);
        ObjectSerializer.SingleProperty heightProperty = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Height"), height, new Single(0.0F));
        serializer.syncProperty(heightProperty).copy();
        height.assign(heightProperty.value);
        // On load both dimensions are applied in a single set call with a new SizeF; on save the
        // size is left as it is.
        if(com.belnevo.sfxnet.System.Boolean.not(saving).mValue)
            size.set(new com.belnevo.sfxnet.internal.SizeF(width.copy(), height.copy()));
    }

    public static void serializeSize(SizeArgs args)
    {
        // The state holds a copy of the caller's size rather than the caller's own instance.
        SizeFState state = new SizeFState(args.size.copy());
        // syncObject's return value replaces state, and the cast requires it to be a SizeFState;
        // the load step reads from this returned object.
        state = (SizeFState)args.serializer.syncObject(args.name, state, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.toFlags());
        if(com.belnevo.sfxnet.System.Boolean.not(args.saving).mValue)
            args.size.assign(state.size);
    }


    /**
     * Inputs for serializeSize; size also carries the loaded value back to the caller.
     */
    public static class SizeArgs
    {

        public SizeArgs(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer, SizeCollection size, com.belnevo.sfxnet.System.String name)
        {
            this.saving.assign(saving);
            this.serializer = serializer;
            this.size = size;
            this.name = name;
        }


        public com.belnevo.sfxnet.System.Boolean saving = new com.belnevo.sfxnet.System.Boolean(false);

        public ObjectSerializer serializer = (ObjectSerializer)null;

        public SizeCollection size = new SizeCollection();

        public com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;
    }


    /**
     * Assigns the source's size into this object's own instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom((SizeFState)source);
        size.assign(((SizeFState)source).size);
        return this;
    }

    /**
     * Resets the base fields first, then replaces the size with a new default instance.
     */
    public void clear()
    {
        super.resetFields();
        reset();
    }

    public void reset()
    {
        size = new SizeCollection();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }


    /**
     * Writes a version byte of 1, then the size.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // format version
        stream.write(1);
        stream.writeObject(size);
    }

    /**
     * Skips the version byte and resets, then replaces the size with the one read from the stream.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int version = 0;
        stream.readByte();
        reset();
        size = (SizeCollection)stream.readObject();
    }


}
