package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Double;

/**
 * Ranges of a scale with a min and a max.
 */
public interface IRange
{
    Scale getScale();

    Double getMin();

    Double getMax();

    void setMin(Double min);

    void setMax(Double max);
}
