/*
 * Produces values across a configured numeric range. setRange stores the range as a midpoint
 * (origin) and a width (span). fillValues turns one draw from the supplied RandomGenerator into a
 * position in that range and writes it into values[1]. Both index getters return -1, and getLabel
 * returns null. Until setRange is called, origin and span are 0, so every position is 0.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RandomGenerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LinearAxisScale extends com.belnevo.sfxnet.System.Object implements SeriesDataSink, Serializable
{
    private Double span = new Double(0.0);
    private Double origin = new Double(0.0);

    private static final long serialVersionUID = 2019262897L;

    public Int32 getFirstIndex()
    {
        return Int32.opUnaryNegation(new Int32(1));
    }

    public Int32 getLastIndex()
    {
        return Int32.opUnaryNegation(new Int32(1));
    }

    public void fillValues(Double [] values, RandomGenerator directionLineGeometry, Int32 axisIndex, Int32 direction, Int32 line, Int32 area)
    {
        // Position is origin minus half the span plus the draw times the span. After setRange(10,
        // 30), a draw of 0.25 gives 20 - 10 + 5 = 15.
        Double position = Double.opAddition(Double.opSubtraction(this.origin, Double.opDivision(this.span, new Double(2.0))), Double.opMultiply(directionLineGeometry.nextDouble(), this.span)).cloneDouble();
        // set writes into the existing element, so values needs at least two entries and a
        // non-null values[1]; otherwise the access or call throws.
        values[1].set(position);
    }


    public void setRange(Double min, Double max)
    {
        // The midpoint is computed as min plus half the difference: setRange(10, 30) gives origin
        // 20 and span 20.
        this.origin.set(Double.opAddition(min, Double.opDivision(Double.opSubtraction(max, min), new Double(2.0))));
        this.span.set(Double.opSubtraction(max, min));
    }

    public com.belnevo.sfxnet.System.String getLabel(Int32 index)
    {
        return null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object object) {
        super.a((LinearAxisScale) object);
        // Copies both values into this object's existing fields instead of sharing the other
        // object's instances.
        this.span.set(((LinearAxisScale) object).span);
        this.origin.set(((LinearAxisScale) object).origin);
        return this;
    }

    @Override
    public void gk() {
        super.gk();
        resetFields();
    }

    public void resetFields() {
        this.span = new Double();
        this.origin = new Double();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        stream.write(0);
        stream.writeObject(span);
        stream.writeObject(origin);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
        // Fresh objects are set first and then replaced by the reads, which follow writeObject's
        // order: span, then origin.
        resetFields();
        span = (Double) stream.readObject();
        origin = (Double) stream.readObject();
    }

}
