/*
 * Draws a Pareto chart: for each point it draws a bar and a segment of a running-total line built
 * from the bars' values. filter is called per point in order; accumulatedValue holds the running
 * total and prevX holds the x where the previous segment ended, and both are cleared or reset at
 * startIndex. The line itself reuses Line.drawSegment and Line.drawMarkers, and each call advances
 * the owner's barOffset so the next bar lands in the next slot.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.ChangeEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Pareto extends com.belnevo.sfxnet.System.Object implements IGalleryType, Serializable
{

    private Int32 prevX = new Int32(0);
    /**
     * Running sum of scaleFactor over the points already handled in this pass.
     */
    private com.belnevo.sfxnet.System.Double accumulatedValue = new com.belnevo.sfxnet.System.Double(0.0D);
    private static final long serialVersionUID = 89890538;

    @Override
    public void reset()
    {
    }

    @Override
    public Int32 getItem(Int32 index)
    {
        return new Int32(1);
    }

    @Override
    public GalleryProp.Underlying getProp(Int32 index)
    {
        // Returns the same flag set for every index, including AcumSeries and AcumScale for the
        // cumulative scale.
        return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Marker.mUnderlyingValue, GalleryProp.AcumSeries.mUnderlyingValue), GalleryProp.MustCluster.mUnderlyingValue), GalleryProp.No3DView.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.Percentage.mUnderlyingValue), GalleryProp.AcumScale.mUnderlyingValue), GalleryProp.NeedPen.mUnderlyingValue), GalleryProp.NoCrossTab.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object setAttribute(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChangeEvent change)
    {
        // Ignores every attribute and always returns null.
        return (com.belnevo.sfxnet.System.Object)null;
    }

    @Override
    public void filter(IGalleryType.GalleryArgs args)
    {
        Int32 x = new Int32(0);
        Int32 y = new Int32(0);

        y.bF(args.owner.baseValue);
        // Centres a bar of width depth in its slot, using integer division. For example, barOffset
        // 100, barSpacing 40 and depth 20 give x = 100 + 10 = 110.
        x.assign(Int32.opAddition(args.owner.barOffset, Int32.opDivision(Int32.opSubtraction(args.owner.barSpacing, args.owner.depth), new Int32(2))));
        if (Int32.equal(args.owner.pointIndex, args.owner.startIndex).mValue)
        {
            this.accumulatedValue = new com.belnevo.sfxnet.System.Double(0.0D);
        }

        if (args.owner.drawEnabled.mValue)
        {
            Bar.drawBar(args.owner, x.copy(), y.copy(), args.owner.depth.copy(), args.owner.plotHeight.lx(), args.owner.basePoint.z.lx(), args.owner.depthStep.lx(), Face.All.mUnderlyingValue.copy());
            if (com.belnevo.sfxnet.System.Boolean.negate(args.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue)
            {
                // In 2D the line point moves to the bar's right edge; with the example above, x
                // becomes 130.
                x = Int32.opAddition(x, args.owner.depth);
            }

            // The cumulative line connects the running totals before and after this point.
            if (com.belnevo.sfxnet.System.Boolean.negate(args.owner.suppressMarkers).mValue && Int32.notEqual(args.owner.pointIndex, args.owner.startIndex).mValue && com.belnevo.sfxnet.System.Double.greaterThan(args.owner.yScale, new com.belnevo.sfxnet.System.Double(0.0D)).mValue)
            {
                // Each total maps to pixels as plotHeight minus total times (plotHeight -
                // plotOffset) / yScale. For example, plotHeight 400, plotOffset 0, yScale 100,
                // total 30 and scaleFactor 20 give baseY 280 and topY 200.
                Int32 baseY = Int32.opSubtraction(args.owner.plotHeight, Int32.w(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(accumulatedValue, com.belnevo.sfxnet.System.Double.fromInt(Int32.opSubtraction(args.owner.plotHeight, args.owner.plotOffset))), args.owner.yScale))).lx();
                Int32 topY = Int32.opSubtraction(args.owner.plotHeight, Int32.w(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opMultiply(com.belnevo.sfxnet.System.Double.opAddition(accumulatedValue, args.owner.scaleFactor), com.belnevo.sfxnet.System.Double.fromInt(Int32.opSubtraction(args.owner.plotHeight, args.owner.plotOffset))), args.owner.yScale))).lx();
                // Joins the previous point at the old total to this point at the new total.
                Line.drawSegment(args.owner, x.copy(), topY.copy(), this.prevX.copy(), baseY.copy());
                Line.drawMarkers(args.owner, this.prevX.copy(), baseY.copy(), x.copy(), topY.copy(), com.belnevo.sfxnet.System.Boolean.negate(args.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).copyBoolean());
            }
        }

        // The total grows even when drawing is disabled, so later points keep correct heights.
        this.accumulatedValue = com.belnevo.sfxnet.System.Double.opAddition(this.accumulatedValue, args.owner.scaleFactor);
        this.prevX.assign(x);
        // Advances the slot by layout width times barSpacing halved. For example, width 2 and
        // spacing 40 move it by 40.
        args.owner.barOffset.bF(Int32.opAddition(args.owner.barOffset, Int32.opDivision(Int32.opMultiply(Int32.valueOf(args.owner.layout.width), args.owner.barSpacing), new Int32(2))));
        args.owner.refresh();
        args.row = new Int32(0);
        args.column = new Int32(1);
    }

    @Override
    public com.belnevo.sfxnet.System.String n()
    {
        return new com.belnevo.sfxnet.System.String("Pareto");
    }

    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object object)
    {
        // Copies the running state from another Pareto. Passing any other type fails at the cast.
        super.a((Pareto)object);
        this.prevX.assign(((Pareto)object).prevX);
        this.accumulatedValue.set(((Pareto)object).accumulatedValue);
        return this;
    }

    @Override
    public void gk()
    {
        super.gk();
        this.initFields();
    }

    public void initFields()
    {
        this.prevX = new Int32();
        this.accumulatedValue = new com.belnevo.sfxnet.System.Double();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // Format version byte.
        stream.write(0);
        stream.writeObject(this.prevX);
        stream.writeObject(this.accumulatedValue);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int i = 0;
        // The version byte is discarded, then the fields are read in writeObject's order.
        stream.readByte();
        this.initFields();
        this.prevX = (Int32)stream.readObject();
        this.accumulatedValue = (com.belnevo.sfxnet.System.Double)stream.readObject();
    }

}
