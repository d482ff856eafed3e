package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Views that place a scale's tickmarks.
 */
public interface TickSettings
{
    /** The length of the scale in layout units (degrees of the sweep, pixels of a bar). */
    com.belnevo.sfxnet.System.Single getStepValue();

    /** The smallest distance between two major tickmarks, in the same units. */
    com.belnevo.sfxnet.System.Single getMinValue();

    com.belnevo.sfxnet.System.Single getMaxValue();

    /** How many major divisions the automatic step aims at, at most. */
    com.belnevo.sfxnet.System.Int32 getDivisionCount();

    /** The distance between two major tickmarks of the scale, in layout units. */
    com.belnevo.sfxnet.System.Single getSpacing();

    default com.belnevo.sfxnet.System.Single getMinimumSpacing()
    {
        return getMinValue();
    }
}
