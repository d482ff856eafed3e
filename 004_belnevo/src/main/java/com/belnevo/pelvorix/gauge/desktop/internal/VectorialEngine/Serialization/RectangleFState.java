/*
 * Persists a rectangle as two nested objects, Location and Size, by calling
 * PointFState.serializePoint and SizeFState.serializeSize from its own syncProperties.
 * serializeRect is the entry point: it wraps a copy of the caller's rectangle, passes that state
 * to syncObject with the Reuse flag, and on load assigns the state's rectangle back into
 * args.rect. A separate Java serialization form writes the rectangle after a version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.SizeCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RectangleFState extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable
{

    /**
     * The rectangle being saved, or the rectangle being rebuilt on load.
     */
    private RectangleConverter rect = new RectangleConverter();

    private static final long serialVersionUID = -375423625L;

    /**
     * Private, so instances in this code are created only by serializeRect.
     */
    private RectangleFState(RectangleConverter source)
    {
        rect.assign(source);
    }

    public void syncProperties(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer)
    {
        // Location and size are read into copies; each helper writes its result into its args, and
        // that result is assigned back into the copy, so the rectangle is rebuilt once at the end.
        PointF location = rect.getLocation().copy();
        PointFState.PointArgs locationArgs = new PointFState.PointArgs(saving, serializer, location, new com.belnevo.sfxnet.System.String("Location"));
        PointFState.serializePoint(locationArgs);
        location.assign(locationArgs.point);
        SizeCollection extent = rect.getSize().copy();
        SizeFState.SizeArgs sizeArgs = new SizeFState.SizeArgs(saving, serializer, extent, new com.belnevo.sfxnet.System.String("Size"));
        SizeFState.serializeSize(sizeArgs);
        extent.assign(sizeArgs.size);
        // On save the rectangle is left as it is; on load it is set from the two loaded parts.
        if(com.belnevo.sfxnet.System.Boolean.not(saving).mValue)
            rect.set(location.copy(), extent.copy());
    }

    public static void serializeRect(RectangleArgs args)
    {
        // The state holds a copy of the caller's rectangle rather than the caller's own instance.
        RectangleFState state = new RectangleFState(args.rect.copy());
        // The value that syncObject returns is not kept, so the load step below reads from this
        // same state object.
        args.serializer.syncObject(args.name, state, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.toFlags());
        if(com.belnevo.sfxnet.System.Boolean.not(args.saving).mValue)
            args.rect.assign(state.rect);
    }


    /**
     * Inputs for serializeRect; rect also carries the loaded value back to the caller.
     */
    public static class RectangleArgs
    {

        public RectangleArgs(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer, RectangleConverter rect, com.belnevo.sfxnet.System.String name)
        {
            this.saving.assign(saving);
            this.serializer = serializer;
            this.rect = rect;
            this.name = name;
        }


        public com.belnevo.sfxnet.System.Boolean saving = new com.belnevo.sfxnet.System.Boolean(false);

        public ObjectSerializer serializer = (ObjectSerializer)null;

        public RectangleConverter rect = new RectangleConverter();

        public com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;
    }


    /**
     * Assigns the source's rectangle into this object's own instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom((RectangleFState)source);
        rect.assign(((RectangleFState)source).rect);
        return this;
    }

    /**
     * Resets the base fields first, then replaces the rectangle with a new default instance.
     */
    public void clear()
    {
        super.resetFields();
        reset();
    }

    public void reset()
    {
        rect = new RectangleConverter();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }


    /**
     * Writes a version byte of 1, then the rectangle.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // format version
        stream.write(1);
        stream.writeObject(rect);
    }

    /**
     * Skips the version byte and resets, then replaces the rectangle with the one read from the
     * stream.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int version = 0;
        stream.readByte();
        reset();
        rect = (RectangleConverter)stream.readObject();
    }
}
