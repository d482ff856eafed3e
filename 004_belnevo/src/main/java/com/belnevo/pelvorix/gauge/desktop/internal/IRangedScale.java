package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks scales with a min and max.
 */
public interface IRangedScale
{
    double getMin();

    void setMin(double value);

    double getMax();

    void setMax(double value);
}
