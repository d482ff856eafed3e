package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.Pivot;
import com.belnevo.sfxnet.internal.PointF;

import java.io.Serializable;

/**
 * A point as the property grid edits it (a scale pivot, a layout anchor point): the pair of
 * coordinates given when it was made.
 */
public final class PivotValue extends com.belnevo.sfxnet.System.Object implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final PointF point;

    public PivotValue(PointF point)
    {
        this.point = point.copy();
    }

    /** The point as a pivot. */
    public static Pivot fromValue(PivotValue value)
    {
        return new Pivot(value.point.getX(), value.point.getY());
    }

    public static PointF toPointF(PivotValue value)
    {
        return value.point.copy();
    }
}
