/*
 * Carries a series index, a point index and an attributes value with an event. All three are
 * mutable through setters and copied together by copyFromObject.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PointEventArgs
extends EventArgs
{
    private int series;
    private int point;
    private int attributes;

    public PointEventArgs(int series, int point)
    {
        super();
        // Despite the zero assignments, a new instance ends with the given series and point, and
        // with attributes of -1 until setAttributes is called.
        this.series = 0;
        this.point = 0;
        this.attributes = 0;
        this.attributes = -1;
        this.series = series;
        this.point = point;
    }
    public int getSeries()
    {
        return series;
    }
    public void setSeries(int value)
    {
        series = value;
    }
    public int getPoint()
    {
        return point;
    }
    public void setPoint(int value)
    {
        point = value;
    }
    public int getAttributes()
    {
        return attributes;
    }
    public void setAttributes(int value)
    {
        attributes = value;
    }

    // copyFrom
    @Override
    public com.belnevo.sfxnet.System.Object copyFromObject(com.belnevo.sfxnet.System.Object object)
    {
        // Casts first, so passing any other type throws ClassCastException before anything is
        // copied.
        super.copyFromObject((PointEventArgs)object);
        series = ((PointEventArgs)object).series;
        point = ((PointEventArgs)object).point;
        attributes = ((PointEventArgs)object).attributes;
        return this;
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
