package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.Gallery;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Gallery type for scatter charts: every point is a marker placed by its X and Y values, with no
 * connecting line, so the type keeps no state between points.
 */
public final class Scatter extends com.belnevo.sfxnet.System.Object implements IGalleryType, Serializable
{
    private static final long serialVersionUID = -726754610;

    @Override
    public void reset()
    {
    }

    @Override
    public Int32 getItem(Int32 index)
    {
        // One dimension, whatever the index.
        return new Int32(1);
    }

    @Override
    public GalleryProp.Underlying getProp(Int32 index)
    {
        // Markers on an XY axis: the same flags for every index.
        return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Horz.mUnderlyingValue, GalleryProp.Marker.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object setAttribute(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChartElement4 change)
    {
        // Only attribute 7 is answered, with the Scatter gallery attributes from Chart; every
        // other attribute yields null.
        if (attribute.mValue == 7)
        {
            return Chart.getPointAttributes(Gallery.Scatter.mUnderlyingValue.copy(), value);
        }
        return (com.belnevo.sfxnet.System.Object)null;
    }

    /**
     * A point with a value, on the paint pass, gets its marker at its place (the server's Scatter
     * hands that place to its painter, which draws the marker); the pass goes on along the series.
     */
    @Override
    public void filter(IGalleryType.GalleryArgs args)
    {
        if (args.owner.hasValue.mValue && args.owner.pass.mValue == 0)
            args.owner.drawMarker(args.owner.currentPoint.x, args.owner.currentPoint.y, args.owner.currentPoint.z);
        args.row = new Int32(0);
        args.column = new Int32(1);
    }

    @Override
    public com.belnevo.sfxnet.System.String n()
    {
        return new com.belnevo.sfxnet.System.String("Scatter");
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // The class has no fields of its own, so its stream holds only the version byte.
        stream.write(0);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
    }
}
