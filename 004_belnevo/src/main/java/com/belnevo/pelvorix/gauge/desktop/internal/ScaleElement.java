package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements placed on a scale: indicators, strips and sections.
 */
public interface ScaleElement
{
    Scale getScale();

    void setScale(Scale value);

    /** The scale the element is placed on (getScale). */
    default Scale getScale3()
    {
        return getScale();
    }
}
