package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks views that give a scale's angles.
 */
public interface AngleSource
{
    /** Where the scale starts, in degrees. */
    com.belnevo.sfxnet.System.Single getStartAngle();

    /** How far the scale turns from its start, in degrees (negative: counter-clockwise). */
    com.belnevo.sfxnet.System.Single getSweepAngle();
}
