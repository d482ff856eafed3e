/*
 * Persists one PointF as X and Y properties through ObjectSerializer, each property defaulting to
 * the matching coordinate of a default point, and also has a Java serialization form. Callers use
 * serializePoint or serializePointWithDefault. The latter builds a state object from copies of the
 * args, passes it to syncObject with the Reuse flag, keeps the object returned, and on load
 * assigns that object's point into args.point. serializePoint is the same call with PointF.EMPTY
 * as the default, and RectangleFState uses it for a rectangle's Location.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.PointF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PointFState extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable
{

    /**
     * The point being saved, or the point being filled on load.
     */
    private PointF point = new PointF();

    /**
     * Supplies the per-coordinate defaults given to the serializer and is never changed by
     * syncProperties.
     */
    private PointF defaultPoint = new PointF();

    private static final long serialVersionUID = 787269708L;

    public PointFState(PointF initialPoint, PointF initialDefault)
    {
        point.assign(initialPoint);
        defaultPoint.assign(initialDefault);
    }

    public PointFState()
    {
        this(PointF.EMPTY, PointF.EMPTY);
    }

    public void syncProperties(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer)
    {
        // Works on copies of X and Y, so the point itself is changed only at the end and only when
        // loading.
        Single x = point.getX().copy();
        Single y = point.getY().copy();
        ObjectSerializer.SingleProperty xProperty = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("X"), x, defaultPoint.getX());
        serializer.syncProperty(xProperty).copy();
        x.assign(xProperty.value);
        ObjectSerializer.SingleProperty yProperty = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Y"), y, defaultPoint.getY());
        serializer.syncProperty(yProperty).copy();
        y.assign(yProperty.value);
        // On save the point is left as it is; on load both coordinates are set together from what
        // the serializer returned.
        if(com.belnevo.sfxnet.System.Boolean.not(saving).mValue)
            point.set(x.copy(), y.copy());
    }

    public static void serializePoint(PointArgs args)
    {
        // A plain point uses PointF.EMPTY as its default.
        PointWithDefaultArgs withDefault = new PointWithDefaultArgs(args.saving, args.serializer, args.point, args.name, PointF.EMPTY);
        serializePointWithDefault(withDefault);
        args.point.assign(withDefault.point);
    }

    public static void serializePointWithDefault(PointWithDefaultArgs args)
    {
        // The state is built from copies, so the serializer works on its own point and default
        // rather than on the caller's.
        PointFState state = new PointFState(args.point.copy(), args.defaultPoint.copy());
        // syncObject's return value replaces state, and the cast requires it to be a PointFState;
        // the load step below reads from this returned object.
        state = (PointFState)args.serializer.syncObject(args.name, state, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.toFlags());
        if(com.belnevo.sfxnet.System.Boolean.not(args.saving).mValue)
            args.point.assign(state.point);
    }





    /**
     * Assigns both the point and the default into this object's own instances.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom((PointFState)source);
        point.assign(((PointFState)source).point);
        defaultPoint.assign(((PointFState)source).defaultPoint);
        return this;
    }

    /**
     * Resets the base fields first, then replaces point and default with new PointF instances.
     */
    public void clear()
    {
        super.resetFields();
        reset();
    }

    public void reset()
    {
        point = new PointF();
        defaultPoint = new PointF();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }


    /**
     * Inputs for serializePoint; point also carries the loaded value back to the caller.
     */
    public static class PointArgs
    {

        public PointArgs(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer, PointF point, com.belnevo.sfxnet.System.String name)
        {
            this.saving.assign(saving);
            this.serializer = serializer;
            this.point = point;
            this.name = name;
        }


        public com.belnevo.sfxnet.System.Boolean saving = new com.belnevo.sfxnet.System.Boolean(false);

        public ObjectSerializer serializer = (ObjectSerializer)null;

        public PointF point = new PointF();

        public com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;
    }


    /**
     * Same as PointArgs plus a default. The default is assigned into this object's own instance,
     * while point keeps the caller's reference.
     */
    public static class PointWithDefaultArgs
    {

        public PointWithDefaultArgs(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer, PointF point, com.belnevo.sfxnet.System.String name, PointF initialDefault)
        {
            this.saving.assign(saving);
            this.serializer = serializer;
            this.point = point;
            this.name = name;
            defaultPoint.assign(initialDefault);
        }


        public com.belnevo.sfxnet.System.Boolean saving = new com.belnevo.sfxnet.System.Boolean(false);

        public ObjectSerializer serializer = (ObjectSerializer)null;

        public PointF point = new PointF();

        public com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;

        public PointF defaultPoint = new PointF();
    }


    /**
     * Writes a version byte of 1, then point, then defaultPoint; readObject reads them back in
     * that order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // format version
        stream.write(1);
        stream.writeObject(point);
        stream.writeObject(defaultPoint);
    }

    /**
     * Skips the version byte and resets, then replaces both points from the stream.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int version = 0;
        stream.readByte();
        reset();
        point = (PointF)stream.readObject();
        defaultPoint = (PointF)stream.readObject();
    }


}
