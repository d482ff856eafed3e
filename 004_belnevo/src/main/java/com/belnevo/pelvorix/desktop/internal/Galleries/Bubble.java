/*
 * Draws each point of a bubble chart as a marker whose size is scaled from the value of the
 * following series at that point, and keeps the maximum bubble size setting. A host arrives
 * through onEvent or setValue; filter needs it to bind axes, and setMaxBubbleSize uses it to
 * request repaints. filter flips the busy flag on every call, hiding the point on some calls and
 * drawing it on others; reset clears that flag. The size setting is persisted by onStateChanged
 * and carried over by assign and by Java serialization.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Axis;
import com.belnevo.pelvorix.desktop.internal.AxisX;
import com.belnevo.pelvorix.desktop.internal.AxisY;
import com.belnevo.pelvorix.desktop.internal.ChartHost2;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.DataValues;
import com.belnevo.pelvorix.desktop.internal.DrawListener;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.Outside;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.Point3D;
import com.belnevo.pelvorix.desktop.internal.StateListener;
import com.belnevo.pelvorix.desktop.internal.ValueHolder;
import com.belnevo.pelvorix.desktop.internal.ValueScale;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.System.Object;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Bubble extends Object implements IGalleryType, DrawListener, ValueHolder, StateListener, Serializable
{
    private ChartHost2 host;
    /**
     * Updated in place with copyFrom, so an object returned earlier by getMaxBubbleSize sees later
     * changes until initialize or readObject replaces the field.
     */
    private Int32 maxBubbleSize;
    private Boolean busy;
    private static final int DEFAULT_BUBBLE_SIZE = 20;
    private static final Int32 defaultBubbleSize = new Int32(20);
    private static final long serialVersionUID = -849038665L;

    public Bubble()
    {
        this.host = (ChartHost2)null;
        this.maxBubbleSize = new Int32(0);
        this.busy = new Boolean(false);
        this.maxBubbleSize.copyFrom(defaultBubbleSize);
    }

    /**
     * Returns the live field, not a copy; mutating the result changes the setting without
     * requesting a repaint.
     */
    public Int32 getMaxBubbleSize()
    {
        return this.maxBubbleSize;
    }

    /**
     * Copies into the existing field, then asks the host, if one is set, to invalidate and refresh
     * special objects.
     */
    public void setMaxBubbleSize(Int32 myValue)
    {
        this.maxBubbleSize.copyFrom(myValue);
        this.invalidateChart();
    }

    public void onEvent(ChartHost2 host)
    {
        this.host = host;
    }

    public Boolean isActive()
    {
        return Object.notEquals(this.host, (ChartHost2)null);
    }

    public Object getState()
    {
        return (Object)this.host;
    }

    /**
     * Casts the value to ChartHost2 and stores it through onEvent; a non-null value of another
     * type throws ClassCastException.
     */
    public void setValue(Object myValue)
    {
        (this instanceof DrawListener ? (DrawListener)this : (DrawListener)null).onEvent((ChartHost2)myValue);
    }

    /**
     * The entry carries the current value and the default 20 under the key MaximumBubbleSize;
     * whatever the store leaves in its first value is copied back, and this runs the same way
     * whether loading or saving.
     */
    public void onStateChanged(Boolean isLoading, PersistenceHost formatStore)
    {
        PersistenceHost.Int32Entry e1 = new PersistenceHost.Int32Entry(new String("MaximumBubbleSize"), this.maxBubbleSize, defaultBubbleSize);
        formatStore.persist(e1).copy();
        this.maxBubbleSize.copyFrom(e1.first);
    }

    public void reset()
    {
        this.busy = new Boolean(false);
    }

    public Int32 getItem(Int32 row)
    {
        return new Int32(2);
    }

    public GalleryProp.Underlying getProp(Int32 column)
    {
        return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Horz.mUnderlyingValue, GalleryProp.Centered.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.Marker.mUnderlyingValue);
    }

    /**
     * Only attribute value 1 yields a result, a new ValueScale; every other attribute gives null.
     */
    public Object setAttribute(Int32 column, GalleryAttribute.Underlying attr, Object value, ChartElement4 cm)
    {
        switch (attr.mValue)
        {
        case 1:
            return new ValueScale();
        default:
            return (Object)null;
        }
    }

    /**
     * Taking busy as it was before the call, drawing happens when busy is true and pass is at
     * least passCount, or when busy is false and pass exceeds passCount; otherwise the point is
     * hidden. So with pass equal to passCount and busy false, the first call hides the point and
     * the next call draws it.
     */
    public void filter(IGalleryType.GalleryArgs args)
    {
        if ((new Boolean(Int32.isLess(args.owner.pass, args.owner.passCount).mValue && this.busy.mValue)).mValue || (new Boolean(Int32.isLessOrEqual(args.owner.pass, args.owner.passCount).mValue && Boolean.not(this.busy).mValue)).mValue)
        {
            args.owner.visible = new Boolean(false);
            args.row = new Int32(1);
            args.column = new Int32(0);
            this.busy.copyFrom(Boolean.not(this.busy));
        }
        else
        {
            this.busy.copyFrom(Boolean.not(this.busy));
            Int32 dx = args.owner.position.x.copy();
            Int32 dy = args.owner.position.y.copy();
            // addBounds fills in the x and y axes bound to the next series; the range of that y
            // axis scales the bubble size.
            ChartHost2.AxisBinding bnds = new ChartHost2.AxisBinding(Int32.add(args.owner.seriesIndex, new Int32(1)), (AxisX)null, (AxisY)null);
            this.host.addBounds(bnds);
            AxisX xAxis = bnds.xAxis;
            AxisY yAxis = bnds.yAxis;
            Double maxValue = new Double(0.0D);

            // When there is no next series, the size value stays 0.
            if (Int32.isLess(Int32.add(args.owner.seriesIndex, new Int32(1)), args.owner.data.getLength()).mValue)
            {
                maxValue.copyFrom(DataValues.validValue(args.owner.data.getTopLayout().getCell(Int32.add(args.owner.seriesIndex, new Int32(1)).copy(), args.owner.point.copy()).copy()));
            }
            else
            {
                maxValue = new Double(0.0D);
            }

            Int32 totalScatters = IntMath.min(args.owner.plotArea.getWidth().copy(), args.owner.plotArea.getHeight().copy()).copy();
            Double minVal = new Double(0.0D);
            Double maxVal = new Double(0.0D);
            Axis.BoundsWithFlag ar = new Axis.BoundsWithFlag(minVal, maxVal, new Boolean(true));
            yAxis.fillRange(ar);
            minVal.copyFrom(ar.min);
            maxVal.copyFrom(ar.max);
            // size = (value - min) / (max - min) * maxBubbleSize * min(width, height) / 200. For
            // example, a value halfway up a 0..100 axis, with size 20 on a 400 by 300 plot, gives
            // 0.5 * 20 * 300 / 200 = 15.
            Double intercept = Double.subtract(maxValue, minVal);
            Double range = Double.subtract(maxVal, minVal);
            Double ratio = Double.divide(intercept, range);
            Double sizeFactor = Double.fromInt32(Int32.multiply(this.maxBubbleSize, totalScatters));
            Double maxSize = new Double(200.0D);
            Int32 size = Int32.fromDouble(Double.multiply(ratio, Double.divide(sizeFactor, maxSize))).copy();

            // Only visible points with Outside None are drawn, placed at mid-depth, z + depth / 2.
            if (args.owner.visible.mValue && Outside.Underlying.isEqual(args.owner.outside, Outside.None.mUnderlyingValue).mValue)
            {
                Point3D p = new Point3D();
                p.x.copyFrom(dx);
                p.y.copyFrom(dy);
                p.z.copyFrom(Int32.add(args.owner.position.z, Int32.divide(args.owner.depth, new Int32(2))));

                // A selection object, when set, is made current for the marker, and restoreObject
                // is put back afterwards.
                if (Object.notEquals(args.owner.selectedObject, (Object)null).mValue)
                {
                    args.owner.graphics.setCurrentObject(args.owner.selectedObject);
                }

                args.owner.drawMarker(p.x.copy(), p.y.copy(), p.z.copy(), size.copy());

                if (Object.notEquals(args.owner.selectedObject, (Object)null).mValue)
                {
                    args.owner.graphics.setCurrentObject(args.owner.restoreObject);
                }
            }

            args.row = new Int32(1);
            args.column = new Int32(0);
        }
    }

    private void invalidateChart()
    {
        if (Object.notEquals(this.host, (ChartHost2)null).mValue)
        {
            this.host.requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RefreshSpecialObjects.mUnderlyingValue).copy());
        }
    }

    public String getName()
    {
        return new String("Bubble");
    }

    @Override
    public Object assign(Object a)
    {
        super.assign((Bubble)a);
        this.host = ((Bubble)a).host;
        this.maxBubbleSize.copyFrom(((Bubble)a).maxBubbleSize);
        this.busy.copyFrom(((Bubble)a).busy);
        return this;
    }

    public void initializeMembers()
    {
        super.initializeClone();
        this.initialize();
    }

    /**
     * Replaces both fields with fresh objects; readObject calls this before reading the stored
     * ones.
     */
    public void initialize()
    {
        this.maxBubbleSize = new Int32();
        this.busy = new Boolean();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    /**
     * Writes a leading byte 0, then the size and the flag. The host is not written, so a
     * deserialized instance stays inactive until a host is supplied. readObject reads in this same
     * order.
     */
    private void writeObject(ObjectOutputStream o) throws IOException
    {
        o.write(0);
        o.writeObject(this.maxBubbleSize);
        o.writeObject(this.busy);
    }

    private void readObject(ObjectInputStream o) throws IOException, ClassNotFoundException
    {
        o.readByte();
        this.initialize();
        this.maxBubbleSize = (Int32)o.readObject();
        this.busy = (Boolean)o.readObject();
    }
}
